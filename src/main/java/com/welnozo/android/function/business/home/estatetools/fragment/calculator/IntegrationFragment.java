/*
 * Drives a mortgage calculator screen that takes two loan amounts, one in mEdBusiness and one in
 * mEdgjj. Each time the fragment becomes visible it fetches a default term, rate text and two
 * rates, and fills them in while the fields are still empty. Picking a term or rate in a list
 * activity comes back through onActivityResult, which then refreshes the two rate fields from the
 * server. The calculate button validates every field, builds a request map and calls one of two
 * endpoints chosen by the repayment-type text, then opens a detail screen. The fields year and
 * rateIndex carry the parsed term and the picked rate id between these steps.
 */
package com.welnozo.android.function.business.home.estatetools.fragment.calculator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.BasePskFragment;
import com.welnozo.android.function.business.home.bank.FunctionListActivity;
import com.welnozo.android.function.business.home.bank.FunctionNetListActivity;
import com.welnozo.android.function.business.home.estatetools.activity.CalculatorDetailActivity;
import com.welnozo.android.net.AsyncTask;
import com.welnozo.android.net.CacheAsyncTask;
import com.welnozo.android.net.ResultCode;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseQueryHouseInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.CalculatorDetailInfo;
import com.welnozo.android.request.bean.DefautlRateInfo;
import com.welnozo.android.request.bean.RatesInfo;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.utils.ResourceUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lint's check is suppressed because a constructor below takes a Context argument.
 */
@SuppressLint("ValidFragment")
public class IntegrationFragment extends BasePskFragment {

    @Bind(R.id.ed_integration_business)
    EditText mEdBusiness;

    @Bind(R.id.ed_integration_gjj)
    EditText mEdgjj;


    @Bind(R.id.tv_integration_year)
    TextView mTvYear;

    @Bind(R.id.tv_integration_rate)
    TextView mTvRate;

    @Bind(R.id.tv_integration_syrate)
    TextView mEdSyrate;

    @Bind(R.id.tv_integration_gjjrate)
    TextView mEdGjjrate;


    @Bind(R.id.tv_integration_time)
    TextView mTvTime;

    @Bind(R.id.tv_integration_type)
    TextView mTvType;

    /**
     * Defaults from the last successful default-rate load that found mEdGjjrate empty; null until
     * then, in which case ClearText leaves the term and rates as they are.
     */
    private DefautlRateInfo.DataEntity mDefautlInfo;

    /**
     * Term in whole years, parsed from the text before the first 年 in mTvYear: "30年" gives 30,
     * which startCalculator turns into 360 months.
     */
    private int year;
    /**
     * Id of the rate option last picked in the rate list; it stays 0 until a pick is made and is
     * sent together with year by CalculatorRate.
     */
    private int rateIndex;

    /**
     * Loan type code: sent as id to the list screens, parsed to an int for the rate request and
     * passed on to the detail screen. The default-rate request and its cache key use the literal 3
     * separately.
     */
    private String LoanType = "3";

    /**
     * Request codes for startActivityForResult; onActivityResult matches INTEGRATIONYEAR,
     * INTEGRATIONRATE and INTEGRATIONTYPE.
     */
    private final int INTEGRATIONFORMULA = 64;
    private final int INTEGRATIONPERCENTAGE = 65;
    private final int INTEGRATIONYEAR = 66;
    private final int INTEGRATIONRATE = 67;
    private final int INTEGRATIONTYPE = 68;
    /**
     * Today's date as yyyy-MM-dd, set in onViewCreated. The picker changes only mTvTime, so
     * ClearText can restore this value.
     */
    private String time;

    /**
     * Context for the network tasks, set either by the second constructor or by onAttach.
     */
    private Context cxt;

    /**
     * No-argument constructor for when the system recreates the fragment; cxt then comes from
     * onAttach.
     */
    public IntegrationFragment() {
    }

    public IntegrationFragment(Context cxt) {
        this.cxt = cxt;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A context passed to the constructor is kept; the hosting activity is used only as a
        // fallback.
        if (cxt == null) {
            cxt = activity;
        }
    }

    @Override
    protected View initRootView(LayoutInflater inflater, ViewGroup container) {
        return View.inflate(mAct, R.layout.fragment_integration, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        time = formatter.format(curDate);
        mTvTime.setText(time);

        // The picker is built once per view and opened from onClick. Its callback writes the
        // chosen date in the same yyyy-MM-dd format as the default.
        pwTime = new TimePickerBuilder(mAct, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View view) {//选中事件回调
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                mTvTime.setText(formatter.format(date));
            }
        }).build();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Defaults are requested again each time the hint becomes true; calls made while the
        // fragment is hidden do nothing.
        if (!isVisibleToUser) {
            return;
        }
        new CacheAsyncTask<Void, Void, DefautlRateInfo>(cxt, "mortgage#defautlRate#3", 0) {
            @Override
            protected DefautlRateInfo doConnectNetwork(Void... params) throws Exception {
                return RequestParameter.DefaultRate(3);
            }

            @Override
            protected void onPostExecuteSafely(DefautlRateInfo defautlRateInfo, Exception e) throws Exception {
                super.onPostExecuteSafely(defautlRateInfo, e);
                if ((defautlRateInfo != null) && ResultCode.isSuccess(defautlRateInfo.code)) {
                    // A non-empty mEdGjjrate means values are already on screen, from an earlier
                    // load or from the user, so they are kept and mDefautlInfo is not replaced.
                    if (!TextUtils.isEmpty(mEdGjjrate.getText().toString())) {
                        return;
                    }
                    mDefautlInfo = defautlRateInfo.getData();
                    mEdSyrate.setText("" + defautlRateInfo.getData().getSd());
                    mEdGjjrate.setText("" + defautlRateInfo.getData().getGjj());
                    mTvYear.setText(defautlRateInfo.getData().getYear());
                    // The default term text must contain 年 with digits before it, or substring or
                    // parseInt throws. For example, "20年" sets year to 20.
                    year = Integer.parseInt(mTvYear.getText().toString().substring(0, mTvYear.getText().toString().indexOf("年")));
                    mTvRate.setText(defautlRateInfo.getData().getRateContent());
                }
            }
        }.execute();
    }

    private TimePickerView pwTime;

    @OnClick({R.id.ll_integration_year, R.id.ll_integration_rate, R.id.ll_integration_time, R.id.ll_integration_type, R.id.bt_calulator_start, R.id.bt_calulator_re})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the repayment-type case fills this list, with the two options offered by the list
        // screen.
        List<String> list = new ArrayList<>();
        switch (v.getId()) {
            case R.id.ll_integration_year:
                // Opens a server-backed list of terms; the pick comes back to onActivityResult
                // under INTEGRATIONYEAR.
                StartResultActivity(INTEGRATIONYEAR, "选择按揭年限", mTvYear.getText().toString(), LoanType, "estate/agent/plus/tools/calc/v/getLoanYear");
                break;
            case R.id.ll_integration_rate:
                StartResultActivity(INTEGRATIONRATE, "选择贷款利率", mTvRate.getText().toString(), LoanType, "/estate/agent/plus/tools/calc/v/baseData");
                break;
            case R.id.ll_integration_time:
                // Shows the picker built in onViewCreated, which updates only mTvTime.
                pwTime.show();
                break;
            case R.id.ll_integration_type:
                list.add("等额本息");
                list.add("等额本金");
                // false is sent as the multiple extra, and the current type text goes as
                // indexName.
                StartResultActivity(INTEGRATIONTYPE, "还款方式", mTvType.getText().toString(), false, list);
                break;
            case R.id.bt_calulator_start:
                startCalculator();
                break;
            case R.id.bt_calulator_re:
                ClearText();
                break;
            default:
                break;
        }
    }

    /**
     * Net-list variant: the list screen gets the loan type as id, the endpoint path as url, and
     * the request code both as an extra and as the code the result returns with.
     */
    public void StartResultActivity(int requestCode, String title, String name, String id, String URL) {
        Intent intent = new Intent(mAct, FunctionNetListActivity.class);
        intent.putExtra("request", requestCode);
        intent.putExtra("tv_title", title);
        intent.putExtra("id", id);
        intent.putExtra("indexName", name);
        intent.putExtra("url", URL);
        startActivityForResult(intent, requestCode);
    }


    /**
     * Local-list variant: the options travel as a Serializable extra, so list must be a
     * serializable List such as the ArrayList built in onClick.
     */
    public void StartResultActivity(int requestCode, String title, String index, boolean isList, List<String> list) {
        Intent intent = new Intent(mAct, FunctionListActivity.class);
        intent.putExtra("request", requestCode);
        intent.putExtra("tv_title", title);
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("multiple", isList);
        intent.putExtra("indexName", index);
        startActivityForResult(intent, requestCode);
    }

    /**
     * The checks run in order and stop at the first failure with a toast: both amounts, the term,
     * the rate text, both rate fields non-empty, then neither rate equal to "0".
     */
    private void startCalculator() {
        Map<String, Object> map = new HashMap<>();
        if (TextUtils.isEmpty(mEdBusiness.getText().toString().trim())) {
            showToast("请填写商业性");
            return;
        }
        if (TextUtils.isEmpty(mEdgjj.getText().toString().trim())) {
            showToast("请填写公积金");
            return;
        }
        if (TextUtils.isEmpty(mTvYear.getText().toString().trim())) {
            showToast("请选择按揭年数");
            return;
        }
        if (TextUtils.isEmpty(mTvRate.getText().toString().trim())) {
            showToast("请选择贷款利率");
            return;
        }
        if (TextUtils.isEmpty(mEdSyrate.getText().toString().trim())) {
            showToast("请输入商业率");
            return;
        }
        if (TextUtils.isEmpty(mEdGjjrate.getText().toString().trim())) {
            showToast("请输入公积金率");
            return;
        }
        // Only the exact trimmed text "0" is rejected here; anything else reaches parseDouble
        // below, which throws on text that is not a number.
        if (mEdSyrate.getText().toString().trim().equals("0")) {
            showToast("请输入正确的商业率");
            return;
        }
        if (mEdGjjrate.getText().toString().trim().equals("0")) {
            showToast("请输入正确的公积金率");
            return;
        }
        String year2 = mTvYear.getText().toString();
        // Re-parses the term from its displayed text, so the term on screen is the one sent: "25年"
        // gives year 25 and months 300.
        year = Integer.parseInt(year2.substring(0, year2.indexOf("年")));
        // Amounts are entered in units of 10,000 and sent as strings, so "50" becomes 500000.0 and
        // then the text "500000.0".
        String syTotal = Double.parseDouble(mEdBusiness.getText().toString().trim()) * 10000 + "";
        String gjjTotal = Double.parseDouble(mEdgjj.getText().toString().trim()) * 10000 + "";
        map.put("loanType", LoanType);
        map.put("syTotal", syTotal);
        map.put("gjjTotal", gjjTotal);
        // The rates are sent as doubles parsed from the untrimmed text.
        map.put("syRates", Double.parseDouble(mEdSyrate.getText().toString()));
        map.put("gjjRates", Double.parseDouble(mEdGjjrate.getText().toString()));
        map.put("months", year * 12);
        map.put("firstDate", mTvTime.getText().toString());
        // The wait dialog is closed in each of the three callbacks below. The endpoint depends on
        // whether the type text contains 本息; any other text, empty included, goes to
        // calculateSameBj.
        showWaitDialog("正在计算…");
        (mTvType.getText().toString().contains("本息")
                ? App.getInstance().getKuaiGeApi().calculateSameBx(RequestParameter.calculateSameBx(map))
                : App.getInstance().getKuaiGeApi().calculateSameBj(RequestParameter.calculateSameBj(map)))
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<CalculatorDetailInfo>() {
                    // The label for the detail screen uses the same 本息 test, reading mTvType again
                    // at the moment the result arrives.
                    @Override
                    public void onSuccess(CalculatorDetailInfo info) {
                        dismissWaitDialog();
                        Intent intent = new Intent(mAct, CalculatorDetailActivity.class);
                        intent.putExtra("Data", info.getData());
                        if (mTvType.getText().toString().contains("本息")) {
                            intent.putExtra("text", "每月月供：");
                        } else {
                            intent.putExtra("text", "每月本金：");
                        }
                        intent.putExtra("LoanType", LoanType);
                        startActivity(intent);
                    }

                    // Server-side failure: shows the server's message, or the default error text
                    // when that message is empty.
                    @Override
                    public void onFailed(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                        if (!TextUtils.isEmpty(baseResutInfo.msg)) {
                            showToast(baseResutInfo.msg);
                        } else {
                            showToast(ResourceUtils.getString(R.string.base_status_error_default));
                        }
                    }

                    // Error path: base handling runs first, then the dialog is closed and a
                    // generic error toast is shown.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        dismissWaitDialog();
                        showToast(ResourceUtils.getString(R.string.base_status_error_default));
                    }
                });
    }


    /**
     * Refreshes both rate fields for the current term and rate choice. It does nothing until both
     * texts are set, and it reads year and rateIndex, so callers must update those fields first,
     * as onActivityResult does.
     */
    public void CalculatorRate() {
        if (TextUtils.isEmpty(mTvYear.getText().toString()) || TextUtils.isEmpty(mTvRate.getText().toString())) {
            return;
        }
        new AsyncTask<Void, Void, RatesInfo>() {
            @Override
            protected RatesInfo doInBackgroundSafely(Void... params) throws Exception {
                return RequestParameter.CalculatorRate(Integer.parseInt(LoanType), year, rateIndex);
            }

            @Override
            protected void onPostExecuteSafely(RatesInfo ratesInfo, Exception e) throws Exception {
                super.onPostExecuteSafely(ratesInfo, e);

                // A null result shows a fixed toast; a non-success code shows the server message
                // and leaves the rate fields unchanged.
                if (ratesInfo != null) {
                    if (ResultCode.isSuccess(ratesInfo.code)) {
                        mEdSyrate.setText("" + ratesInfo.getData().getSd());
                        mEdGjjrate.setText("" + ratesInfo.getData().getGjj());
                    } else {
                        showToast(ratesInfo.msg);
                    }
                } else {
                    showToast("计算利率失败");
                }
            }
        }.execute();
    }


    /**
     * Resets the form: clears both amounts, restores the term, rate text and both rates from
     * mDefautlInfo when it exists, and sets the date back to time. The repayment type is left as
     * it is.
     */
    public void ClearText() {
        mEdBusiness.setText("");
        mEdgjj.setText("");
        if (mDefautlInfo != null) {

            mTvYear.setText(mDefautlInfo.getYear());
            String year2 = mTvYear.getText().toString();
            // Keeps year in step with the restored term text, which must contain 年.
            year = Integer.parseInt(year2.substring(0, year2.indexOf("年")));
            mTvRate.setText(mDefautlInfo.getRateContent());
            mEdSyrate.setText("" + mDefautlInfo.getSd());
            mEdGjjrate.setText("" + mDefautlInfo.getGjj());
        }
        mTvTime.setText(time);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; only a non-null data intent decides whether a pick is
        // applied.
        switch (requestCode) {
            case INTEGRATIONYEAR:
                if (data != null) {
                    // Data must be a BaseQueryHouseInfo whose name is the term text. It is parsed
                    // as in startCalculator ("10年" gives 10) before the rates are fetched again.
                    BaseQueryHouseInfo info = (BaseQueryHouseInfo) data.getSerializableExtra("Data");
                    mTvYear.setText(info.getName());
                    String year2 = mTvYear.getText().toString();
                    year = Integer.parseInt(year2.substring(0, year2.indexOf("年")));
                    CalculatorRate();
                }
                break;
            case INTEGRATIONRATE:
                if (data != null) {
                    BaseQueryHouseInfo info = (BaseQueryHouseInfo) data.getSerializableExtra("Data");
                    mTvRate.setText(info.getName());
                    // The picked option's id must be an integer string; it becomes rateIndex for
                    // CalculatorRate.
                    rateIndex = Integer.parseInt(info.getId());
                    CalculatorRate();
                }
                break;
            case INTEGRATIONTYPE:
                if (data != null) {
                    // The list screen returns the chosen text as content, and that text drives the
                    // 本息 test in startCalculator.
                    String content = data.getStringExtra("content");
                    mTvType.setText(content);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the generated binder.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}

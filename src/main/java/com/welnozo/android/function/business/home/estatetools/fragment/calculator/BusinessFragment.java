/*
 * Provides a loan repayment calculator page for a commercial loan (LoanType "1") or a housing fund
 * loan ("2"). Each time the page becomes visible it loads default settings through a
 * CacheAsyncTask and fills in the year, percentage, rate and calculated-rate fields. Option rows
 * open list screens for a result, and onActivityResult writes the choice back; a new year or rate
 * also requests a recalculated rate. startCalculation checks the inputs, builds a parameter map
 * from either unit price and area or a total amount, and calls one of two repayment endpoints
 * chosen by the repayment-type text, then opens a detail screen. The fields year, computeType,
 * rateIndex and mDefautlInfo are shared between these paths, and the reset button reuses
 * mDefautlInfo.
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
import android.widget.LinearLayout;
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

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The lint check is suppressed because of the two-argument constructor; that constructor also
 * stores LoanType in the arguments so onAttach can restore it when the no-argument constructor is
 * used.
 */
@SuppressLint("ValidFragment")
public class BusinessFragment extends BasePskFragment {

    /**
     * Parsed from mTvYear's text; sent to CalculatorRate as years and turned into months in
     * startCalculation.
     */
    private int year;//选择的年限
    /**
     * Request codes for startActivityForResult, matched in onActivityResult; they must stay
     * distinct from each other.
     */
    private final int BUSINESSFORMULA = 48;
    private final int BUSINESSPERCENTAGE = 49;
    private final int BUSINESSYEAR = 50;
    private final int BUSINESSRATE = 51;
    private final int BUSINESSTYPE = 52;

    /**
     * Sent to the server as calcType. onViewCreated sets it to 1, so total-amount mode is the
     * starting mode despite this initial value.
     */
    private int computeType = 2;// 是否是面积  1表示金额  2 表示单价 面积
    @Bind(R.id.tv_business_formula)
    TextView mTvFormula;
    @Bind(R.id.ed_business_price)
    EditText mEdPrice;
    @Bind(R.id.ed_business_area)
    EditText mEdArea;
    @Bind(R.id.tv_business_percentage)
    TextView mTvPercentage;
    @Bind(R.id.tv_business_year)
    TextView mTvYear;
    @Bind(R.id.tv_business_rate)
    TextView mTvRate;
    @Bind(R.id.tv_business_time)
    TextView mTvTime;
    @Bind(R.id.tv_business_type)
    TextView mTvType;
    @Bind(R.id.ed_business_calrate)
    EditText mEdCalRate;
    @Bind(R.id.ll_business_isarea)
    LinearLayout mLlIsArea;
    @Bind(R.id.ll_business_totalprice)
    LinearLayout mLlTotalPrice;
    @Bind(R.id.ed_business_totalprice)
    TextView mEdTotalPrice;

    /**
     * Parsed as an int in several switches; where it is compared with "1" by equals, every other
     * value takes the housing fund branch.
     */
    private String LoanType = "1";// 1商 2 公
    /**
     * Stays null until a default-rate response succeeds; ClearText restores the defaults only when
     * it is set.
     */
    private DefautlRateInfo.DataEntity mDefautlInfo; // 默认的商贷 公积金宏
    /**
     * Today's date, set once in onViewCreated and restored by ClearText; a date picked later goes
     * only into mTvTime.
     */
    private  String  time;
    private TimePickerView pwTime;
    /**
     * Id of the chosen rate option, sent with year to CalculatorRate; it stays 0 until a rate is
     * picked.
     */
    private int rateIndex=0;// 利率选择的index
    /**
     * Context for the cache task; it comes from the constructor or, if that left it null, from the
     * host activity in onAttach.
     */
    private Context cxt;
    public BusinessFragment(Context cxt,String LoanType) {
        this.LoanType=LoanType;
        this.cxt=cxt;
        Bundle args = new Bundle();
        args.putString("LoanType", LoanType);
        setArguments(args);
    }

    /**
     * The system recreates the page with this constructor; onAttach then takes LoanType from the
     * arguments and cxt from the host.
     */
    public BusinessFragment() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Keeps a context passed to the constructor and falls back to the host activity only when
        // none was given.
        if (cxt == null) {
            cxt = activity;
        }
        // Restores LoanType from the arguments, which the two-argument constructor filled; this
        // covers the case where the fragment was built with the empty constructor.
        if (getArguments() != null) {
            LoanType = getArguments().getString("LoanType");
        }
    }

    @Override
    protected View initRootView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with no parent, so container is not used for the root view's layout.
        return View.inflate(mAct, R.layout.fragment_business, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
        time= format.format(new Date(System.currentTimeMillis()));
        mTvTime.setText(time);

        //时间选择器
         pwTime = new TimePickerBuilder(mAct, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
                mTvTime.setText(format.format(date));
            }
        }).build();
        // Starts in total-amount mode: the unit price and area row is hidden, the total row is
        // shown, and year starts at 30 until defaults arrive.
        computeType = 1;
        mLlIsArea.setVisibility(View.GONE);
        mLlTotalPrice.setVisibility(View.VISIBLE);
        year = 30;
    }

    //Fragment切换时触发
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        // Nothing is loaded while the page is hidden; each time it becomes visible the default
        // request runs again.
        if (!isVisibleToUser) {

            return;
        }
        String cacheKey="";
        // Only types 1 and 2 get a cache key; any other value leaves the key empty.
        switch (Integer.parseInt(LoanType)){
            case 1: //商贷
               cacheKey="mortgage#defautlRate#1";

                break;
            case 2:
                cacheKey="mortgage#defautlRate#2";

                break;
        }
            final CacheAsyncTask< Void, Void,DefautlRateInfo> cacheAsyncTask =new CacheAsyncTask<Void, Void, DefautlRateInfo>(cxt, cacheKey,0) {
                @Override
                protected DefautlRateInfo doConnectNetwork(Void... params) throws Exception {
                    return RequestParameter.DefaultRate(Integer.parseInt(LoanType));
                }

                @Override
                protected void onPostExecuteSafely(DefautlRateInfo res, Exception e) throws Exception {

                    super.onPostExecuteSafely(res, e);
                    // A null response or a failure code leaves every field unchanged.
                    if ( res!= null && ResultCode.isSuccess(res.code)) {
                        mDefautlInfo = res.getData();
                        //设置选中的默认利率
                        if (!TextUtils.isEmpty(mEdCalRate.getText().toString())) return;
                        switch (Integer.parseInt(LoanType)) {
                            case 1: //商贷
                                mEdCalRate.setText(res.getData().getSd() + "");
                                break;
                            case 2:
                                mEdCalRate.setText(res.getData().getGjj() + "");
                                break;
                        }
                        //默认设置
                        mTvYear.setText(res.getData().getYear());
                        // Keeps the digits before the year character, e.g. "30年" gives indexOf 2,
                        // substring "30" and year 30.
                        year = Integer.parseInt(mTvYear.getText().toString().substring(0, mTvYear.getText().toString().indexOf("年")));
                        mTvPercentage.setText(res.getData().getPercentage());
                        mTvRate.setText(res.getData().getRateContent());
                    }
                }
            };
            cacheAsyncTask.execute();
    }

    @Override
    @OnClick({R.id.ll_business_formula, R.id.ll_business_percentage, R.id.ll_business_time, R.id.ll_business_year, R.id.ll_business_rate, R.id.ll_business_type, R.id.bt_calulator_start, R.id.bt_calulator_re})
    public void onClick(View v) {
        super.onClick(v);
        // Filled only for the two rows whose options are local; the other rows load their options
        // from a server path.
        List<String> list = new ArrayList<String>();
        switch (v.getId()) {
            case R.id.ll_business_formula:
                list.add("根据单价面积计算");
                list.add("根据贷款总额计算");
                StartResultActivity(BUSINESSFORMULA, "计算公式", mTvFormula.getText().toString(), false, list);
                break;
            case R.id.ll_business_percentage://按揭成数
                // Server-backed lists get LoanType as the id and a request path, handled by the
                // first StartResultActivity overload.
                StartResultActivity(BUSINESSPERCENTAGE, "选择按揭成数", mTvPercentage.getText().toString(), LoanType, "estate/agent/plus/tools/calc/v/getLoanPercent");
                break;
            case R.id.ll_business_time:
                pwTime.show();
                break;
            case R.id.ll_business_year://按揭年限
                StartResultActivity(BUSINESSYEAR, "选择按揭年限", mTvYear.getText().toString(), LoanType, "estate/agent/plus/tools/calc/v/getLoanYear");
                break;
            case R.id.ll_business_rate://贷款利率
                StartResultActivity(BUSINESSRATE, "选择贷款利率", mTvRate.getText().toString(), LoanType, "/estate/agent/plus/tools/calc/v/baseData");
                break;
            case R.id.ll_business_type:
                list.add("等额本息");
                list.add("等额本金");
                StartResultActivity(BUSINESSTYPE, "还款方式", mTvType.getText().toString(), false, list);
                break;
            case R.id.bt_calulator_start:

                startCalculation();
                break;
            case R.id.bt_calulator_re:
                ClearText();
                break;
        }


    }

    /**
     * Opens the server-backed list screen. The request code travels both as an extra and as the
     * result code, and the current text is passed as indexName.
     */
    public void StartResultActivity(int RequestCode, String title, String indexName, String id, String url) {
        Intent intent = new Intent(mAct, FunctionNetListActivity.class);
        intent.putExtra("request", RequestCode);
        intent.putExtra("tv_title", title);
        intent.putExtra("id", id);
        intent.putExtra("indexName", indexName);
        intent.putExtra("url", url);
        startActivityForResult(intent, RequestCode);
    }

    /**
     * Opens the local list screen with the given options; the ArrayList built in onClick satisfies
     * the Serializable cast.
     */
    public void StartResultActivity(int RequestCode, String title, String indexName, boolean multiple, List<String> list) {
        Intent intent = new Intent(mAct, FunctionListActivity.class);
        intent.putExtra("request", RequestCode);
        intent.putExtra("tv_title", title);
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("multiple", multiple);
        intent.putExtra("indexName", indexName);
        startActivityForResult(intent, RequestCode);
    }

    /**
     * 重置
     */
    public void ClearText() {
        // Reset clears the amount inputs but leaves the formula, the repayment type and
        // computeType as they are.
        mEdPrice.setText("");
        mEdArea.setText("");
        mEdTotalPrice.setText("");
        if (mDefautlInfo != null) {
            //默认设置
            mTvYear.setText(mDefautlInfo.getYear());
            String s = mTvYear.getText().toString();
            year = Integer.parseInt(s.substring(0, s.indexOf("年")));
            mTvRate.setText(mDefautlInfo.getRateContent());
            mTvPercentage.setText(mDefautlInfo.getPercentage());

            //设置选中的默认利率
            if (Integer.parseInt(LoanType) == 1) //商贷
                mEdCalRate.setText(mDefautlInfo.getSd() + "");
            else if (Integer.parseInt(LoanType) == 2)
                mEdCalRate.setText(mDefautlInfo.getGjj() + "");
        }
        // Puts back the date captured in onViewCreated, undoing any picker choice.
        mTvTime.setText(time);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case BUSINESSFORMULA: //计算公式
                if (data != null) {
                    String nowitem = data.getStringExtra("content");
                    mTvFormula.setText(nowitem);
                    // The first formula option contains this text and selects unit price and area
                    // mode (2); any other choice selects total-amount mode (1).
                    if (nowitem.contains("单价面积")) {
                        computeType = 2;
                        mLlIsArea.setVisibility(View.VISIBLE);
                        mLlTotalPrice.setVisibility(View.GONE);
                    } else {
                        computeType = 1;
                        mLlIsArea.setVisibility(View.GONE);
                        mLlTotalPrice.setVisibility(View.VISIBLE);
                    }
                }

                break;
            case BUSINESSPERCENTAGE: // 按揭成数
                if (data != null) {
                    // The list screen returns its choice as a BaseQueryHouseInfo under "Data";
                    // only its name is shown here.
                    BaseQueryHouseInfo info = (BaseQueryHouseInfo) data.getSerializableExtra("Data");
                    mTvPercentage.setText(info.getName().trim());
                }
                break;
            case BUSINESSYEAR: // 选择年限
                if (data != null) {
                    BaseQueryHouseInfo info = (BaseQueryHouseInfo) data.getSerializableExtra("Data");
                    mTvYear.setText(info.getName());

                    String s = mTvYear.getText().toString();
                    // year is updated before CalculatorRate because that request sends year.
                    year = Integer.parseInt(s.substring(0, s.indexOf("年")));
                    CalculatorRate();
                }
                break;
            case BUSINESSRATE: // 选择 利率
                if (data != null) {
                    BaseQueryHouseInfo info = (BaseQueryHouseInfo) data.getSerializableExtra("Data");
                    mTvRate.setText(info.getName());
                    // The option's id becomes rateIndex, which is sent with year to recalculate
                    // the rate.
                    rateIndex=Integer.parseInt(info.getId());
                    CalculatorRate();
                }
                break;

            case BUSINESSTYPE:// 还款方式
                if (data != null) {
                    String nowitem = data.getStringExtra("content");
                    mTvType.setText(nowitem);
                }
                break;

        }
    }

    /***
     * 计算利率
     */

    public  void  CalculatorRate(){
        // No request is made until both a year and a rate option are shown.
        if (TextUtils.isEmpty(mTvYear.getText().toString()) || TextUtils.isEmpty(mTvRate.getText().toString())) return;
        new AsyncTask<Void,Void, RatesInfo>(){

            @Override
            protected RatesInfo doInBackgroundSafely(Void... params) throws Exception {
                // Runs in the background with the current LoanType, year and rateIndex, read when
                // the task runs.
                return  RequestParameter.CalculatorRate(Integer.parseInt(LoanType),year,rateIndex);
            }

            @Override
            protected void onPostExecuteSafely(RatesInfo ratesInfo, Exception e) throws Exception {
                super.onPostExecuteSafely(ratesInfo, e);
                // A null result shows a generic failure toast; a failure code shows the server's
                // message instead.
                if (ratesInfo != null) {
                    if (ResultCode.isSuccess(ratesInfo.code)) {
                        // The commercial value sd is used for "1", and the fund value gjj for
                        // every other type.
                        if (LoanType.equals("1")) {
                            mEdCalRate.setText("" + ratesInfo.getData().getSd());
                        } else {
                            mEdCalRate.setText("" + ratesInfo.getData().getGjj());
                        }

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
     * 开始计算
     */
    public void startCalculation() {
        Map<String, Object> mQuery = new HashMap<>();
        // Unit price and area mode checks price, area, percentage and rate in that order, and
        // stops at the first problem with a toast.
        if (computeType == 2) { //面积 单价 计算

            // Price and area must be positive whole numbers to pass this check.
            if (TextUtils.isEmpty(mEdPrice.getText().toString().trim()) || Integer.parseInt(mEdPrice.getText().toString().trim()) <= 0) {
                showToast("请输入单价");
                return;
            }
            if (TextUtils.isEmpty(mEdArea.getText().toString().trim()) || Integer.parseInt(mEdArea.getText().toString().trim()) <= 0) {
                showToast("请输入面积");
                return;
            }
            if (TextUtils.isEmpty(mTvPercentage.getText().toString().trim())) {
                showToast("请选择成数");
                return;
            }
            if (TextUtils.isEmpty(mEdCalRate.getText().toString().trim())) {
                showToast("请填写正确的利率数");
                return;
            }

            // The check compares text, so only exactly "0" is rejected here.
            if (mEdCalRate.getText().toString().trim().equals("0")) {
                showToast("请填写正确的利率数");
                return;
            }
            Float area = Float.parseFloat(mEdArea.getText().toString().trim());
            String unitPrice = mEdPrice.getText().toString().trim();
            // Takes the digits before the percentage character, e.g. "7成" gives 7.
            int percentage = Integer.parseInt(mTvPercentage.getText().toString().trim().substring(0, mTvPercentage.getText().toString().indexOf("成")));
            mQuery.put("area", area);
            mQuery.put("unitPrice", Double.parseDouble(unitPrice));
            mQuery.put("percentage", percentage);

        } else  //按总金额计算
        {
            // Total-amount mode needs a total that is not empty and not exactly "0", plus a rate.
            if (TextUtils.isEmpty(mEdTotalPrice.getText().toString().trim()) || mEdTotalPrice.getText().toString().trim().equals("0")) {
                showToast("请输入贷款总额");
                return;
            }
            if (TextUtils.isEmpty(mEdCalRate.getText().toString().trim())) {
                showToast("请填写正确的利率数");
                return;
            }

            if (mEdCalRate.getText().toString().trim().equals("0")) {
                showToast("请填写正确的利率数");
                return;
            }

            // The entered total is multiplied by 10000 and sent as text, e.g. "120" becomes
            // "1200000.0".
            String total = "" + Double.parseDouble(mEdTotalPrice.getText().toString().trim())*10000;
            // The total is sent under syTotal for a commercial loan and gjjTotal otherwise.
            if (LoanType.equals("1")) {
                mQuery.put("syTotal", total);
            } else {
                mQuery.put("gjjTotal", total);
            }
        }
        // These checks run for both modes, after the mode-specific ones.
        if (TextUtils.isEmpty(mTvYear.getText().toString())) {
            showToast("请选择按揭年数");
            return;
        }
        if (TextUtils.isEmpty(mTvRate.getText().toString())) {
            showToast("请选择贷款利率");
            return;
        }

        // Both branches above already reject an empty rate, so this condition holds whenever this
        // point is reached.
        if (!TextUtils.isEmpty(mEdCalRate.getText().toString().trim())) {
            if (LoanType.equals("1")) {
                mQuery.put("syRates", Double.parseDouble(mEdCalRate.getText().toString()));
            } else {
                mQuery.put("gjjRates", Double.parseDouble(mEdCalRate.getText().toString()));
            }
        }
        String s = mTvYear.getText().toString();
        // year is parsed again from the shown text, e.g. "30年" gives 30, which becomes 360 months.
        year = Integer.parseInt(s.substring(0, s.indexOf("年")));

        mQuery.put("loanType", Integer.parseInt(LoanType));
        mQuery.put("months", year * 12);
        mQuery.put("firstDate", mTvTime.getText().toString());
        // calcType tells the server which inputs were sent: 2 for price and area, 1 for a total.
        mQuery.put("calcType", computeType);
        // The wait dialog is closed in each of onSuccess, onFailed and onError.
        showWaitDialog("正在计算…");
        //等额本息 / 等额本金
        (mTvType.getText().toString().contains("本息")
                ? App.getInstance().getKuaiGeApi().calculateSameBx(RequestParameter.calculateSameBx(mQuery))
                : App.getInstance().getKuaiGeApi().calculateSameBj(RequestParameter.calculateSameBj(mQuery)))
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<CalculatorDetailInfo>() {
                    @Override
                    public void onSuccess(CalculatorDetailInfo baseResutInfo) {
                        // The label passed to the detail screen follows the same "本息" check that
                        // chose the endpoint.
                        dismissWaitDialog();
                        //计算详情Activity
                        Intent intent = new Intent(mAct, CalculatorDetailActivity.class);
                        intent.putExtra("Data", baseResutInfo.getData());
                        if (mTvType.getText().toString().contains("本息")) {
                            //等额本息
                            intent.putExtra("text", "每月月供：");
                        } else {                   //等额本金
                            intent.putExtra("text", "每月本金：");
                        }
                        // LoanType is passed on so the detail screen receives the loan type along
                        // with the result.
                        intent.putExtra("LoanType",LoanType);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailed(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                        // Shows the server message when there is one, otherwise a generic network
                        // error.
                        if (!TextUtils.isEmpty(baseResutInfo.msg)) {
                            showToast(baseResutInfo.msg);
                        } else {
                            showToast("网络错误");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Closes the dialog after the base class handles the error, then shows a
                        // network error toast.
                        dismissWaitDialog();
                        showToast("网络错误");
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone, so later code must not touch them
        // until the view is created again.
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

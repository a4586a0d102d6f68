/*
 * Shows a searchable list of names fetched from one of several server endpoints, picked by the
 * "url" intent extra, and hands the chosen entry back to the caller through setResult before
 * finishing. onCreate reads the extras, wires up the list, adapter and search box, then calls
 * Classify, which shows the wait dialog and starts the one loader that matches the URL. Every
 * loader appends BaseQueryHouseInfo rows to the shared mData list and refreshes the adapter.
 * Typing filters mData into TempData, and while TempData holds matches a tap returns a row from
 * it. For "enquiry/companyAppEnable" the screen is multi-select instead: taps toggle names in
 * mChecked, and the header button returns them joined by commas.
 */
package com.welnozo.android.function.business.home.bank;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;

import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.home.bank.adapter.CAdapter;
import com.welnozo.android.function.business.home.bank.request.BankInfo;
import com.welnozo.android.function.business.home.bank.request.CalculatorRateInfo;
import com.welnozo.android.function.business.home.bank.request.PeriodLoanInfo;
import com.welnozo.android.function.business.home.bank.request.UsedHouseInfo;
import com.welnozo.android.function.otherbase.MultiItemTypeSupport;
import com.welnozo.android.function.otherbase.ViewHolder;
import com.welnozo.android.net.AsyncTask;
import com.welnozo.android.net.CacheAsyncTask;
import com.welnozo.android.net.ResultCode;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseQueryHouseInfo;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.SystemUtility;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 联网列表界面
 */
public class FunctionNetListActivity extends SwipeBackActivity implements AdapterView.OnItemClickListener, TextWatcher {
    /**
     * 业务选择---联网菜单的缓存key
     */
    public static final String NET_CACHE_KEY = "mortgage#";

    /**
     * Bound by FunctionNetListActivity$$ViewBinder, which assigns these package-visible fields
     * directly and sets them to null in unbind, so they cannot be made private.
     */
    @Bind(R.id.lv_base)
    ListView mLvBase;
    @Bind(R.id.ed_base_list_search)
    EditText mEdBaseListSearch;
    @Bind(R.id.ll_base_list_search)
    LinearLayout mLlBaseListSearch;
    /**
     * Code passed to setResult on every return. It comes from the "request" extra and is 0 when
     * absent. onItemClick treats 8 specially by returning only the row name.
     */
    private int resultCode;
    private String Title = "";
    private String Url = "";
    /**
     * All loaded rows. The adapter is built on this same list, so loaders just append and call
     * refresh. It is never cleared, and it is what the list shows whenever the search box is
     * empty.
     */
    private List<BaseQueryHouseInfo> mData = new ArrayList<>();
    /**
     * Rows whose names contain the current search text. onItemClick indexes into it whenever it is
     * non-empty, because the adapter is then showing it instead of mData. afterTextChanged empties
     * it when the text is cleared.
     */
    private List<BaseQueryHouseInfo> TempData = new ArrayList<>();
    /**
     * Header text views returned by initHeader. The multi-select branch of Classify writes to
     * index 2, so the array needs at least three entries there.
     */
    private TextView[] mTexts;
    private FunctionNetListAdapter mAdapter;
    /**
     * The "id" extra, whose format depends on the URL. getLoanPeriod needs two comma-separated
     * parts, and getConfigfielList needs three with the first two numeric. getLoanPercent,
     * getLoanYear and getLoanRate need a single integer, and getQueryBranchBack passes it
     * unchanged.
     */
    private String id;
    /**
     * The "indexName" extra. In single-select mode the row whose name equals it shows a checked
     * radio button. In multi-select mode it is a comma-separated list of names that start checked.
     */
    private String IndexName;
    /**
     * Names checked in multi-select mode. Kept apart from the row views, so rows scrolled out of
     * view or bound again keep their state.
     */
    private List<String> mChecked = new ArrayList<>();
    /**
     * Footer row added to the list but kept hidden. Only getCompanyReport touches it, setting its
     * text to the server message while leaving it GONE.
     */
    private TextView mFooterView;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_base_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing string extra comes back null. A null Url matches no branch in Classify,
        // because every comparison calls equals on the literal.
        Title = getIntent().getStringExtra("tv_title");
        Url = getIntent().getStringExtra("url");
        id = getIntent().getStringExtra("id");
        resultCode = getIntent().getIntExtra("request", 0);
        IndexName = getIntent().getStringExtra("indexName");
        // The adapter wraps mData itself, which is why loaders can add to mData and refresh with
        // the same list. The null last argument passes no multi-item type support.
        mAdapter = new FunctionNetListAdapter(mAct, mData, R.layout.base_list_item, null);
        //footerview
        mFooterView = new TextView(mAct);
        // Sets 10dp left and 20dp top padding, converted to pixels. The footer is added before
        // setAdapter, which older Android ListView versions require.
        mFooterView.setPadding(SystemUtility.dip2px(mAct,10),SystemUtility.dip2px(mAct,20),0,0);
        mLvBase.addFooterView(mFooterView);
        mFooterView.setVisibility(View.GONE);

        mLvBase.setAdapter(mAdapter);
        mLvBase.setOnItemClickListener(this);

        mEdBaseListSearch.addTextChangedListener(this);

        // mTexts must be assigned before Classify runs, because the multi-select branch there
        // writes to mTexts[2] straight away.
        mTexts = initHeader(Title);
        Classify(Url);
    }

    /**
     * 因为右上角的选择事件触发
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Classify registers this activity as the click listener of mTexts[2] only in
            // multi-select mode. With nothing checked the screen stays open with a toast.
            // Otherwise the joined names go back under "estimate" and the activity finishes.
            case R.id.right:
                if (TextUtils.isEmpty(getEstimate())) {
                    showToast("至少选择一项");
                } else {
                    Intent i = new Intent();
                    i.putExtra("estimate", getEstimate());
                    setResult(resultCode, i);
                    finish();
                }
                break;
        }
    }

    /**
     * Builds a comma-joined string of the checked names, in list order, whether or not their rows
     * are on screen.
     */
    public String getEstimate() {
        // Walks mData rather than mChecked, so the output follows list order and skips names that
        // are checked but not loaded. With mData names A, B, C and mChecked [C, A, X], the result
        // is "A,C". A name that appears twice in mData is written twice, and nothing checked gives
        // an empty string.
        StringBuffer sb = new StringBuffer("");
        for (int x = 0; x < mData.size(); x++) {
            if (mChecked.contains(mData.get(x).getName())) {
                if (sb.length() > 0) {
                    sb.append("," + mData.get(x).getName());
                } else {
                    sb.append(mData.get(x).getName());
                }
            }
        }
        return sb.toString();
    }

    /**
     * 分类
     *
     * @param Url
     */
    public void Classify(String Url) {
        // The wait dialog is shown for every URL. The AsyncTask loaders below dismiss it, as do
        // the branches that load nothing here.
        showWaitDialog();
        /**
         * 查询银行
         */
        if ("ds//tools/enquiry/v/getBanks".equals(Url)) {
            getQueryBank();
        } else if ("estate/agent/plus/tools/enquiry/v/getBuilding".equals(Url) || "estate/agent/plus/tools/enquiry/v/getHouses".equals(Url)) {
            // 不在此处加载
            dismissWaitDialog();
        } else if ("ds//sec/v/selProduceConfig".equals(Url)) {
            getLoanPeriod();
        } else if ("ds//product/configFieldList".equals(Url)) {
            getConfigfielList();
        } else if ("ds//tools/enquiry/v/getSubBanks".equals(Url)) {
            getQueryBranchBack();
        } else if ("estate/agent/plus/tools/calc/v/getLoanPercent".equals(Url)) {
            getLoanPercent();
        } else if ("estate/agent/plus/tools/calc/v/getLoanYear".equals(Url)) {
            getLoanYear();
        } else if ("/estate/agent/plus/tools/calc/v/baseData".equals(Url)) {
            getLoanRate();
        } else if ("ds//tools/archive/archiveYue".equals(Url)) {
            // 不在此处加载
            dismissWaitDialog();
        } else if ("order/foreclosure/v/listArea".equals(Url)) {
            getListArea();
        } else if ("enquiry/companyAppEnable".equals(Url)) {
            getCompanyReport();
            // getCompanyReport has only started its request at this point, so the preselected
            // names below are already in mChecked when its rows arrive and convert marks them.
            mTexts[2].setText("完成");
            mTexts[2].setTextColor(Color.WHITE);
            mTexts[2].setOnClickListener(this);
            // The preselected names, e.g. "A,B", start checked. Needs IndexName to be non-null.
            mChecked.addAll(Arrays.asList(IndexName.split(",")));

        } else if ("order/foreclosure/v/getCompanyMan".equals(Url)) {
            getCompanyMan();
        } else if ("loan/bank/getBanks".equals(Url)) {
            getBankLoan();
        } else if ("loan/limit/getLoanLimits".equals(Url)) {
            getLimitLoan();
        } else if ("loan/payroll/v/getPayrolls".equals(Url)) {
            getWages();
        }
    }

    /**
     * Rx-based loader. applySchedulers and the isFunc1Success filter run before
     * MySubscriber.onMyNext, which copies each returned entry's id and name into a new
     * BaseQueryHouseInfo, appends it to mData and refreshes the list. getCompanyMan, getBankLoan,
     * getLimitLoan and getCompanyReport follow the same shape.
     */
    public void getWages() {
        //发请求获取工资
        App.getInstance().getKuaiGeApi().Wages(RequestParameter.Wages())//
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(mAct))
                .subscribe(new MySubscriber<BankInfo>(mAct) {
                    @Override
                    protected void onMyNext(BankInfo result) {
                        for (int x = 0; x < result.getData().size(); x++) {
                            BaseQueryHouseInfo info = new BaseQueryHouseInfo();
                            info.setId(result.getData().get(x).getId());
                            info.setName(result.getData().get(x).getName());
                            mData.add(info);
                        }
                        mAdapter.refresh(mData);
                    }
                });
    }

    /**
     * Same flow as getWages, but with the CompanyMan request parameters.
     */
    public void getCompanyMan() {
        App.getInstance().getKuaiGeApi().CompanyMan(RequestParameter.CompanyMan())//
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(mAct))
                .subscribe(new MySubscriber<BankInfo>(mAct) {
                    @Override
                    protected void onMyNext(BankInfo result) {
                        for (int x = 0; x < result.getData().size(); x++) {
                            BaseQueryHouseInfo info = new BaseQueryHouseInfo();
                            info.setId(result.getData().get(x).getId());
                            info.setName(result.getData().get(x).getName());
                            mData.add(info);
                        }
                        mAdapter.refresh(mData);
                    }
                });
    }

    /**
     * 快赁链接
     */
    public void getBankLoan() {
        //发请求获取快贷银行
        App.getInstance().getKuaiGeApi().applyLoanBanks()//
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BankInfo>(mAct) {
                    @Override
                    protected void onMyNext(BankInfo result) {
                        // The request is built without parameters, and the copied rows keep the
                        // order the server returned them in.
                        for (int x = 0; x < result.getData().size(); x++) {
                            BaseQueryHouseInfo info = new BaseQueryHouseInfo();
                            info.setId(result.getData().get(x).getId());
                            info.setName(result.getData().get(x).getName());
                            mData.add(info);
                        }
                        mAdapter.refresh(mData);
                    }
                });
    }

    /**
     * 快赁链接
     */
    public void getLimitLoan() {
        // Same flow as getBankLoan, calling applyLoanLimit instead of applyLoanBanks.
        App.getInstance().getKuaiGeApi().applyLoanLimit()//
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BankInfo>(mAct) {
                    @Override
                    protected void onMyNext(BankInfo result) {
                        for (int x = 0; x < result.getData().size(); x++) {
                            BaseQueryHouseInfo info = new BaseQueryHouseInfo();
                            info.setId(result.getData().get(x).getId());
                            info.setName(result.getData().get(x).getName());
                            mData.add(info);
                        }
                        mAdapter.refresh(mData);
                    }
                });
    }

    /**
     * Loader for the multi-select mode. Besides adding the rows, it stores result.msg as the
     * footer text but keeps the footer hidden, so the message never appears on screen.
     */
    public void getCompanyReport() {
        //发请求获取营业执照
        App.getInstance().getKuaiGeApi().companyReprot(RequestParameter.CompanyReport())//
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(mAct))
                .subscribe(new MySubscriber<BankInfo>(mAct) {
                    @Override
                    protected void onMyNext(BankInfo result) {
                        for (int x = 0; x < result.getData().size(); x++) {
                            BaseQueryHouseInfo info = new BaseQueryHouseInfo();
                            info.setId(result.getData().get(x).getId());
                            info.setName(result.getData().get(x).getName());
                            mData.add(info);
                        }
                        mAdapter.refresh(mData);
                        mFooterView.setVisibility(View.GONE);
                        mFooterView.setText(result.msg);
                    }
                });
    }

    /**
     * 全国地址
     */
    public void getListArea() {
        // Loads the region list through CacheAsyncTask, cached under the key "mortgage#ListArea"
        // with the extra argument 5. Each row takes the entry's code as its id, whereas the other
        // loaders use the entry's id.
        new CacheAsyncTask<Void, Void, UsedHouseInfo>(mAct,NET_CACHE_KEY+"ListArea",5) {
            @Override
            protected UsedHouseInfo doConnectNetwork(Void... params) throws Exception {
                return RequestParameter.getListArea();
            }

            @Override
            protected void onPostExecuteSafely(UsedHouseInfo result, Exception e) throws Exception {
                super.onPostExecuteSafely(result, e);
                dismissWaitDialog();
                // Same result handling as every AsyncTask loader here. The dialog is dismissed
                // first. A null result then shows the generic toast_err message, a non-success
                // code shows the server's msg, and success appends rows.
                if (result != null) {
                    if (ResultCode.isSuccess(result.code)) {
                        for (int x = 0; x < result.getData().size(); x++) {
                            BaseQueryHouseInfo info = new BaseQueryHouseInfo();
                            info.setId(result.getData().get(x).getCode());
                            info.setName(result.getData().get(x).getName());
                            mData.add(info);
                        }
                        mAdapter.refresh(mData);
                    } else {
                        showToast(result.msg);
                    }
                } else {
                    showToast(getString(R.string.toast_err));
                }
            }
        }.execute();
    }

    /**
     * 获取存管银行
     */
    public void getQueryBank() {
        // Cached under "mortgage#querybank", without the extra argument that getListArea passes.
        new CacheAsyncTask<Void, Void, BankInfo>(this,NET_CACHE_KEY+"querybank") {
            @Override
            protected BankInfo doConnectNetwork(Void... params) throws Exception {
                return RequestParameter.GetBank();
            }

            @Override
            protected void onPostExecuteSafely(BankInfo result, Exception e) throws Exception {
                super.onPostExecuteSafely(result, e);
                dismissWaitDialog();
                if (result != null) {
                    if (ResultCode.isSuccess(result.code)) {
                        for (int x = 0; x < result.getData().size(); x++) {
                            BaseQueryHouseInfo info = new BaseQueryHouseInfo();
                            info.setId(result.getData().get(x).getId());
                            info.setName(result.getData().get(x).getName());
                            mData.add(info);
                        }
                        mAdapter.refresh(mData);
                    } else {
                        showToast(result.msg);
                    }
                } else {
                    showToast(getString(R.string.toast_err));
                }
            }
        }.execute();
    }

    /**
     * 获取分行
     */
    public void getQueryBranchBack() {
        // Plain AsyncTask with no cache key. The request takes the "id" extra as its argument.
        new AsyncTask<Void, Void, BankInfo>() {
            @Override
            protected BankInfo doInBackgroundSafely(Void... voids) throws Exception {
                return RequestParameter.getBranchBank(id);
            }

            @Override
            protected void onPostExecuteSafely(BankInfo result, Exception e) throws Exception {
                super.onPostExecuteSafely(result, e);
                dismissWaitDialog();
                if (result != null) {
                    if (ResultCode.isSuccess(result.code)) {
                        for (int x = 0; x < result.getData().size(); x++) {
                            BaseQueryHouseInfo info = new BaseQueryHouseInfo();
                            info.setId(result.getData().get(x).getId());
                            info.setName(result.getData().get(x).getName());
                            mData.add(info);
                        }
                        mAdapter.refresh(mData);
                    } else {
                        showToast(result.msg);
                    }
                } else {
                    showToast(getString(R.string.toast_err));
                }
            }
        }.execute();
    }

    /**
     * 获取借款期限
     */
    public void getLoanPeriod() {
        // Splitting happens on the calling thread and indexing happens inside the task: id "5,2"
        // sends "5" and "2". An id with no comma leaves parts[1] out of range when the background
        // step runs.
        final String[] parts = id.split(",");
        new AsyncTask<Void, Void, PeriodLoanInfo>() {
            @Override
            protected PeriodLoanInfo doInBackgroundSafely(Void... voids) throws Exception {
                return RequestParameter.PersiodLoan(parts[0], parts[1]);
            }

            @Override
            protected void onPostExecuteSafely(PeriodLoanInfo result, Exception e) throws Exception {
                super.onPostExecuteSafely(result, e);
                dismissWaitDialog();
                if (result != null) {
                    if (ResultCode.isSuccess(result.code)) {
                        for (int x = 0; x < result.getData().size(); x++) {
                            BaseQueryHouseInfo info = new BaseQueryHouseInfo();
                            // These endpoints return plain strings, so every row gets id "0" and
                            // rows differ only by name. The same holds in getConfigfielList,
                            // getLoanPercent and getLoanYear.
                            info.setId("0");
                            info.setName(result.getData().get(x));
                            mData.add(info);
                        }
                        mAdapter.refresh(mData);
                    } else {
                        showToast(result.msg);
                    }
                } else {
                    showToast(getString(R.string.toast_err));
                }
            }
        }.execute();
    }

    /**
     * 获取配置字段列表
     */
    public void getConfigfielList() {
        // Parsing runs here, on the UI thread inside Classify, before any task starts. For
        // example, id "12,2,x" gives productId 12, payType 2 and the string "x". A non-numeric
        // first or second part, or fewer than two parts, fails in this call. Exactly two parts
        // fails at parts[2] in the background step.
        final String[] parts = id.split(",");
        final int productId = Integer.parseInt(parts[0]);
        final int payType = Integer.parseInt(parts[1]);
        new AsyncTask<Void, Void, PeriodLoanInfo>() {
            @Override
            protected PeriodLoanInfo doInBackgroundSafely(Void... voids) throws Exception {
                return RequestParameter.ConfigfieldList(productId, payType, parts[2]);
            }

            @Override
            protected void onPostExecuteSafely(PeriodLoanInfo result, Exception e) throws Exception {
                super.onPostExecuteSafely(result, e);
                dismissWaitDialog();
                if (result != null) {
                    if (ResultCode.isSuccess(result.code)) {
                        for (int x = 0; x < result.getData().size(); x++) {
                            BaseQueryHouseInfo info = new BaseQueryHouseInfo();
                            info.setId("0");
                            info.setName(result.getData().get(x));
                            mData.add(info);
                        }
                        mAdapter.refresh(mData);
                    } else {
                        showToast(result.msg);
                    }
                } else {
                    showToast(getString(R.string.toast_err));
                }
            }
        }.execute();
    }

    /**
     * 获取按揭成数
     */
    public void getLoanPercent() {
        new AsyncTask<Void, Void, PeriodLoanInfo>() {
            @Override
            protected PeriodLoanInfo doInBackgroundSafely(Void... voids) throws Exception {
                // Unlike in getConfigfielList, id is parsed inside the background step, so a
                // non-numeric id fails there rather than on the UI thread.
                return RequestParameter.getLoanPercent(Integer.parseInt(id));
            }

            @Override
            protected void onPostExecuteSafely(PeriodLoanInfo result, Exception e) throws Exception {
                super.onPostExecuteSafely(result, e);
                dismissWaitDialog();
                if (result != null) {
                    if (ResultCode.isSuccess(result.code)) {
                        for (int x = 0; x < result.getData().size(); x++) {
                            BaseQueryHouseInfo info = new BaseQueryHouseInfo();
                            info.setId("0");
                            info.setName(result.getData().get(x));
                            mData.add(info);
                        }
                        mAdapter.refresh(mData);
                    } else {
                        showToast(result.msg);
                    }
                } else {
                    showToast(getString(R.string.toast_err));
                }
            }
        }.execute();
    }

    /**
     * 获取借款年限
     */
    public void getLoanYear() {
        new AsyncTask<Void, Void, PeriodLoanInfo>() {
            @Override
            protected PeriodLoanInfo doInBackgroundSafely(Void... voids) throws Exception {
                return RequestParameter.getLoanYear(Integer.parseInt(id));
            }

            @Override
            protected void onPostExecuteSafely(PeriodLoanInfo result, Exception e) throws Exception {
                super.onPostExecuteSafely(result, e);
                dismissWaitDialog();
                if (result != null) {
                    if (ResultCode.isSuccess(result.code)) {
                        for (int x = 0; x < result.getData().size(); x++) {
                            BaseQueryHouseInfo info = new BaseQueryHouseInfo();
                            info.setId("0");
                            info.setName(result.getData().get(x));
                            mData.add(info);
                        }
                        mAdapter.refresh(mData);
                    } else {
                        showToast(result.msg);
                    }
                } else {
                    showToast(getString(R.string.toast_err));
                }
            }
        }.execute();
    }

    /**
     * 获取房贷利率
     */
    public void getLoanRate() {
        new AsyncTask<Void, Void, CalculatorRateInfo>() {
            @Override
            protected CalculatorRateInfo doInBackgroundSafely(Void... voids) throws Exception {
                return RequestParameter.getLoanRate(Integer.parseInt(id));
            }

            @Override
            protected void onPostExecuteSafely(CalculatorRateInfo result, Exception e) throws Exception {
                super.onPostExecuteSafely(result, e);
                dismissWaitDialog();
                if (result != null) {
                    if (ResultCode.isSuccess(result.code)) {
                        for (int x = 0; x < result.getData().getRates().size(); x++) {
                            BaseQueryHouseInfo info = new BaseQueryHouseInfo();
                            // Rows take their position as their id ("0", "1", and so on), because
                            // the rates list carries only strings.
                            info.setId("" + x);
                            info.setName(result.getData().getRates().get(x));
                            mData.add(info);
                        }
                        mAdapter.refresh(mData);
                    } else {
                        showToast(result.msg);
                    }
                } else {
                    showToast(getString(R.string.toast_err));
                }
            }
        }.execute();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent();
        // In multi-select mode a tap only toggles the row's radio button and its name in mChecked.
        // The result is returned later by the header button.
        if (TextUtils.equals(Url, "enquiry/companyAppEnable")) {
            // The name is read from the tapped row's text view, so the toggle works the same
            // whether the adapter shows mData or the filtered TempData.
            RadioButton r = (RadioButton) view.findViewById(R.id.tv_base_list_rb);
            String name = ((TextView) view.findViewById(R.id.tv_base_list_text)).getText().toString();
            if (r.isChecked()) {
                r.setChecked(false);
                mChecked.remove(name);
            } else {
                r.setChecked(true);
                mChecked.add(name);
            }
        } else {
            // While a search has matches the adapter shows TempData, so position i belongs to that
            // list. The whole row object goes back under "Data" here, even when resultCode is 8.
            if (TempData != null && TempData.size() > 0) {
                intent.putExtra("Data", TempData.get(i));
                setResult(resultCode, intent);
                finish();
            } else {
                // Without a filter, code 8 returns only the name string under "name". Every other
                // code returns the whole BaseQueryHouseInfo under "Data".
                if (resultCode == 8) {
                    intent.putExtra("name", mData.get(i).getName());
                } else {
                    intent.putExtra("Data", mData.get(i));
                }
                setResult(resultCode, intent);
                finish();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        //搜索
        if (TextUtils.isEmpty(s.toString())) {
            TempData.clear();
            mAdapter.refresh(mData);
        } else {
            if (mData != null) {
                TempData.clear();
                for (int x = 0; x < mData.size(); x++) {
                    // Case-sensitive substring match, run over the full mData each time, so
                    // deleting characters widens the result again. For example, "Bank" matches
                    // "City Bank" but not "bank". With no match, TempData stays empty and the list
                    // shows no rows.
                    if (mData.get(x).getName().contains(s.toString())) {
                        TempData.add(mData.get(x));
                    }
                }
                mAdapter.refresh(TempData);
            }
        }
    }

    class FunctionNetListAdapter extends CAdapter<BaseQueryHouseInfo> {

        public FunctionNetListAdapter(Context context, List<BaseQueryHouseInfo> datas, int lyaout, MultiItemTypeSupport<BaseQueryHouseInfo> support) {
            super(context, datas, lyaout, support);
        }

        /**
         * Binds one row: first the name text, then the radio button according to the mode that Url
         * selects.
         */
        @Override
        public void convert(ViewHolder holder, BaseQueryHouseInfo baseQueryHouseInfo, int i) {
            holder.setText(R.id.tv_base_list_text, baseQueryHouseInfo.getName());
            RadioButton radioButton = (RadioButton) holder.getView(R.id.tv_base_list_rb);
            if (TextUtils.equals(Url, "enquiry/companyAppEnable")) {
                radioButton.setVisibility(View.VISIBLE);
                // Shows the row's current checked state, which starts from the preselected names.
                radioButton.setChecked(mChecked.contains(baseQueryHouseInfo.getName()));
            } else {
                // Single-select mode: only the row equal to IndexName shows a checked button, and
                // the others hide it. With IndexName empty or null, the button's visibility and
                // state are left as the row view already has them.
                if (!TextUtils.isEmpty(IndexName)) {
                    if (TextUtils.equals(IndexName, baseQueryHouseInfo.getName())) {
                        radioButton.setVisibility(View.VISIBLE);
                        radioButton.setChecked(true);
                    } else {
                        radioButton.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

}

/*
 * Shows the result of one loan inquiry. startAct passes an inquiry number in the Intent; onCreate
 * reads it, attaches adapters over shared lists to three RecyclerViews and requests the match
 * detail while a loading state shows. On success, the customer name and loan amount come from the
 * detail's LoanPlan, and the matches are split by matchType into basic, asset and credit lists,
 * with basic expanded and the others collapsed. Each section header is a CheckedTextView whose
 * click flips its checked state and its list's visibility; on failure, an error view offers a
 * retry that reruns the load.
 */
package com.welnozo.android.function.business.consult.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.smart.adapter.SmartMatchAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.LoanPlan;
import com.welnozo.android.request.bean.SmartMatch;
import com.welnozo.android.request.bean.SmartMatchDetail;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看贷款询价结果详情页
 */
public class SmartConsultDetailAct500 extends SwipeBackActivity {
    private static final String KEY_INQUIRY_NO = "inquiry_no";

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_loan_amount)
    TextView tvLoanAmount;
    @Bind(R.id.ctv_basic_info)
    CheckedTextView ctvBasicInfo;
    @Bind(R.id.rv_of_basic_info)
    RecyclerView rvOfBasicInfo;
    @Bind(R.id.ctv_asset_info)
    CheckedTextView ctvAssetInfo;
    @Bind(R.id.rv_of_asset_info)
    RecyclerView rvOfAssetInfo;
    @Bind(R.id.ctv_credit_info)
    CheckedTextView ctvCreditInfo;
    @Bind(R.id.rv_of_credit_info)
    RecyclerView rvOfCreditInfo;
    @Bind(R.id.statusview)
    StatusView statusView;

    private String mInquiryNo; //询价单号

    private String mMatchName; //客户名称
    private double mLoanAmount; //匹配的贷款金额

    /**
     * Holds the latest response's matches; processData rebuilds the three per-type lists from it.
     */
    private ArrayList<SmartMatch> mAllMatchs; //所有匹配项
    private List<SmartMatch> mBasicMatchs; //基本信息，matchType == 0
    private List<SmartMatch> mAssetMatchs; //资产信息，matchType == 1
    private List<SmartMatch> mCreditMatchs; //信用信息，matchType == 2

    /**
     * Each adapter is handed one of the list objects above in initVar. Those lists are cleared and
     * refilled in place, never reassigned, and bindView then calls notifyDataSetChanged so the
     * adapters show the new contents.
     */
    private SmartMatchAdapter mBasicAdapter;
    private SmartMatchAdapter mAssetAdapter;
    private SmartMatchAdapter mCreditAdapter;

    /**
     * 启动智能询价详情页
     */
    public static void startAct(Context context, String inquiryNo) {
        // The inquiry number travels as an Intent extra under KEY_INQUIRY_NO, and initVar reads it
        // back with the same key.
        Intent intent = new Intent(context, SmartConsultDetailAct500.class);
        intent.putExtra(KEY_INQUIRY_NO, inquiryNo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.consult_activity_smart_consult_detail_v500;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initVar must run first: it creates the adapters that initView attaches and sets
        // mInquiryNo, which firstLoad sends in the request.
        initVar();
        initView();
        initEvent();

        firstLoad();
    }

    @OnClick({R.id.btn_left, R.id.ctv_basic_info, R.id.ctv_credit_info, R.id.ctv_asset_info})
    @Override
    public void onClick(View v) {
        // Dispatches by view id. A view whose id has no case here does nothing.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.ctv_basic_info:
                toggleBasicInfo();
                break;

            case R.id.ctv_asset_info:
                toggleAssetInfo();
                break;

            case R.id.ctv_credit_info:
                toggleCreditInfo();
                break;
        }
    }

    private void initVar() {
        mInquiryNo = getIntent().getStringExtra(KEY_INQUIRY_NO);

        mAllMatchs = new ArrayList<>();
        mBasicMatchs = new ArrayList<>();
        mAssetMatchs = new ArrayList<>();
        mCreditMatchs = new ArrayList<>();

        mBasicAdapter = new SmartMatchAdapter(mAct, mBasicMatchs);
        mAssetAdapter = new SmartMatchAdapter(mAct, mAssetMatchs);
        mCreditAdapter = new SmartMatchAdapter(mAct, mCreditMatchs);
    }

    private void initView() {
        // The activity title is shown until bindView replaces it with the customer name, if the
        // response carried one.
        tvTitle.setText(getTitle());
        rvOfBasicInfo.setLayoutManager(new LinearLayoutManager(mAct));
        rvOfBasicInfo.setAdapter(mBasicAdapter);
        // Nested scrolling is disabled on each list, so the list does not dispatch nested scroll
        // events to a scrolling parent.
        rvOfBasicInfo.setNestedScrollingEnabled(false);

        rvOfAssetInfo.setLayoutManager(new LinearLayoutManager(mAct));
        rvOfAssetInfo.setAdapter(mAssetAdapter);
        rvOfAssetInfo.setNestedScrollingEnabled(false);

        rvOfCreditInfo.setLayoutManager(new LinearLayoutManager(mAct));
        rvOfCreditInfo.setAdapter(mCreditAdapter);
        rvOfCreditInfo.setNestedScrollingEnabled(false);
    }

    private void initEvent() {
    }

    /**
     * Rebuilds the three section lists from scratch on every call, so a reload never duplicates
     * entries. A match whose type is not 0, 1 or 2 is dropped, and a null list leaves all three
     * sections empty. For example, types [0, 2, 0, 5] give two basic entries, no asset entries and
     * one credit entry.
     */
    private void processData(List<SmartMatch> matches) {
        mBasicMatchs.clear();
        mAssetMatchs.clear();
        mCreditMatchs.clear();

        if (matches != null) {
            for (SmartMatch match : matches) {
                switch (match.getMatchType()) {
                    case 0:
                        mBasicMatchs.add(match);
                        break;

                    case 1:
                        mAssetMatchs.add(match);
                        break;

                    case 2:
                        mCreditMatchs.add(match);
                        break;
                }
            }
        }

        // bindView runs even when matches is null, so the header texts and section states are
        // still reset.
        bindView();
    }

    private void bindView() {
        // Falls back to the activity title when the name is null or empty, e.g. on a first load
        // whose response had no LoanPlan.
        tvTitle.setText(TextUtils.isEmpty(mMatchName) ? getTitle() : mMatchName);
        tvLoanAmount.setText(StringUtil.formatMoney(mLoanAmount));

        mBasicAdapter.notifyDataSetChanged();
        // Every bind resets the sections to basic expanded and asset and credit collapsed,
        // discarding any toggling done before a reload.
        ctvBasicInfo.setChecked(true);
        rvOfBasicInfo.setVisibility(View.VISIBLE);

        mAssetAdapter.notifyDataSetChanged();
        ctvAssetInfo.setChecked(false);
        rvOfAssetInfo.setVisibility(View.GONE);

        mCreditAdapter.notifyDataSetChanged();
        ctvCreditInfo.setChecked(false);
        rvOfCreditInfo.setVisibility(View.GONE);
    }

    private void toggleBasicInfo() {
        // Flips the header's checked state and then reads it back, so the list's visibility
        // matches the header after each click.
        boolean checked = ctvBasicInfo.isChecked();
        ctvBasicInfo.setChecked(!checked);

        if (ctvBasicInfo.isChecked()) {
            rvOfBasicInfo.setVisibility(View.VISIBLE);
        } else {
            rvOfBasicInfo.setVisibility(View.GONE);
        }
    }

    private void toggleAssetInfo() {
        // Same flip-then-match logic as toggleBasicInfo, for the asset section.
        boolean checked = ctvAssetInfo.isChecked();
        ctvAssetInfo.setChecked(!checked);

        if (ctvAssetInfo.isChecked()) {
            rvOfAssetInfo.setVisibility(View.VISIBLE);
        } else {
            rvOfAssetInfo.setVisibility(View.GONE);
        }
    }

    private void toggleCreditInfo() {
        // Same flip-then-match logic as toggleBasicInfo, for the credit section.
        boolean checked = ctvCreditInfo.isChecked();
        ctvCreditInfo.setChecked(!checked);

        if (ctvCreditInfo.isChecked()) {
            rvOfCreditInfo.setVisibility(View.VISIBLE);
        } else {
            rvOfCreditInfo.setVisibility(View.GONE);
        }
    }

    private void firstLoad() {
        // The loading state is shown here rather than in requestSmartMatches, so the retry in
        // onRequestSmartMatchesFailed also shows it by calling firstLoad.
        statusView.showLoading();
        requestSmartMatches();
    }

    private void requestSmartMatches() {
        App.getInstance().getKuaiGeApi().getLoanInquiryMatch(RequestParameter.getLoanInquiryMatch(mInquiryNo))
                .compose(App.getInstance().<BaseDataRequestInfo<SmartMatchDetail>>applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<SmartMatchDetail>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<SmartMatchDetail> info) {
                        // A response with no body or no data is handled the same way as a failed
                        // call.
                        if (info != null && info.getData() != null) {
                            onRequestSmartMatchesSucceeded(info.getData());
                        } else {
                            onRequestSmartMatchesFailed();
                        }
                    }

                    @Override
                    public void onFailed(BaseResutInfo info) {
                        onRequestSmartMatchesFailed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base class's error handling is kept, and the error view is shown
                        // after it.
                        super.onError(e);
                        onRequestSmartMatchesFailed();
                    }
                });
    }

    private void onRequestSmartMatchesSucceeded(@NonNull SmartMatchDetail matchDetail) {
        dismissWaitDialog();
        // Hides the loading state before the content is filled in.
        statusView.hide();

        LoanPlan match = matchDetail.getMatch();
        // Without a LoanPlan, the previous name and amount are kept, which on a first load means
        // null and 0.
        if (match != null) {
            mLoanAmount = match.getLoanAmount();
            mMatchName = match.getCustName();
        }

        mAllMatchs.clear();
        // getMatchs is passed straight to addAll, so it must not return null, or ArrayList.addAll
        // throws a NullPointerException.
        mAllMatchs.addAll(matchDetail.getMatchs());

        processData(mAllMatchs);
    }

    private void onRequestSmartMatchesFailed() {
        dismissWaitDialog();

        // The retry listener calls firstLoad, so the loading state replaces the error before the
        // new request goes out, and a failure can be retried any number of times.
        statusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                firstLoad();
            }
        });
    }

}

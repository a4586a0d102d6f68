/*
 * Shows the user's recently contacted loan experts and acts on a tapped row in one of two modes,
 * chosen by the launching intent. In select mode the tapped EaseMobAccount goes back to the caller
 * as an activity result. In share mode a confirm dialog appears, and on confirm the product is
 * sent to that expert and a chat opens. onCreate reads the extras, sets up the list, then calls
 * fistLoad, which shows the loading state and requests the list. Success fills mData through
 * bindData, while failure or error shows a retry view that calls fistLoad again.
 */
package com.welnozo.android.function.business.consult.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.consult.adapter.RecentLoanExpertAdapter;
import com.welnozo.android.function.business.dialog.ConfirmShareProductDialog;
import com.welnozo.android.function.external.easemob.activity.ChatActivity;
import com.welnozo.android.function.external.easemob.manager.EaseManager;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.EaseMobAccount;
import com.welnozo.android.request.bean.ProductDetail;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近沟通专家列表
 */
public class RecentLoanExpertListAct extends SwipeBackActivity {

    /**
     * The keys are private, so callers build a valid intent only through startForResult or
     * startShareProduct.
     */
    private static final String EXTRA_MODE = "extra_mode";
    private static final String EXTRA_PRODUCT_DETAIL = "extra_product_detail";
    private static final String EXTRA_PRODUCT_REGION_CODE = "extra_product_region_code";

    /**
     * These are the values stored under EXTRA_MODE. initVar falls back to -1 when the extra is
     * absent, and then row taps match neither branch and do nothing.
     */
    private static final int MODE_SELECT_EXPERT = 1;
    private static final int MODE_SHARE_PRODUCT = 2;

    /**
     * setResultBack puts the chosen EaseMobAccount in the result intent under this key.
     */
    public static final String EXTRA_LOAN_EXPERT = "extra_loan_expert";// EaseMobAccount

    @Bind(R.id.rl_tool_bar_btn_back)
    RelativeLayout rlToolBarBtnBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv_of_loan_expert)
    RecyclerView rvOfLoanExpert;
    @Bind(R.id.dev)
    DataEmptyView dataEmptyView;
    @Bind(R.id.sv)
    StatusView statusView;

    private int mode;
    private RecentLoanExpertAdapter mAdapter;
    /**
     * This is the same list instance the adapter was built on. bindData mutates it in place so the
     * adapter always sees the current rows.
     */
    private List<EaseMobAccount> mData;
    private ProductDetail mProductDetail;
    private String mRegionCode;

    /**
     * The dialog is created on the first share tap and then reused. Its callback reads
     * mSelectedExpert instead of capturing the expert, so later taps act on the newly chosen row.
     */
    private ConfirmShareProductDialog mConfirmShareProductDialog;
    // 当前确认对话框对应的专家
    private EaseMobAccount mSelectedExpert;

    @Override
    @OnClick(R.id.rl_tool_bar_btn_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_tool_bar_btn_back:
                finish();
                break;
        }
    }

    /**
     * 选择专家
     */
    public static void startForResult(Activity activity, int requestCode) {
        // Select mode adds no product extras, so mProductDetail and mRegionCode stay null; only
        // share mode reads them.
        Intent intent = new Intent(activity, RecentLoanExpertListAct.class);
        intent.putExtra(EXTRA_MODE, MODE_SELECT_EXPERT);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 分享产品
     */
    public static void startShareProduct(Context context, ProductDetail productDetail, String regionCode) {
        Intent intent = new Intent(context, RecentLoanExpertListAct.class);
        intent.putExtra(EXTRA_MODE, MODE_SHARE_PRODUCT);
        // ProductDetail travels as a Parcelable and is read back with getParcelableExtra in
        // initVar.
        intent.putExtra(EXTRA_PRODUCT_DETAIL, productDetail);
        intent.putExtra(EXTRA_PRODUCT_REGION_CODE, regionCode);
        // The activity starts without a result request, because share mode ends by opening a chat
        // rather than returning data.
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.consult_activity_recent_loan_expert_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off the swipe-to-close gesture of SwipeBackActivity for this screen.
        setSwipeBackEnable(false);

        // Order matters: initVar creates mAdapter, which initView attaches and initEvent gives a
        // listener, so calling either of those first would hit a null adapter.
        initVar();
        initView();
        initEvent();

        fistLoad();
    }

    private void initVar() {
        Intent intent = getIntent();
        mode = intent.getIntExtra(EXTRA_MODE, -1);
        mProductDetail = intent.getParcelableExtra(EXTRA_PRODUCT_DETAIL);
        mRegionCode = intent.getStringExtra(EXTRA_PRODUCT_REGION_CODE);
        mData = new ArrayList<>();
        mAdapter = new RecentLoanExpertAdapter(this, mData);
    }

    private void initView() {
        // The toolbar shows the activity's own title, which is its label unless changed.
        tvTitle.setText(getTitle());

        // RecyclerView
        LinearLayoutManager llm = new LinearLayoutManager(this);
        rvOfLoanExpert.setLayoutManager(llm);
        rvOfLoanExpert.setAdapter(mAdapter);
    }

    private void initEvent() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int adapterPosition, View view) {
                // adapterPosition indexes mData directly, which holds because the adapter renders
                // that same list.
                if (mode == MODE_SELECT_EXPERT) {
                    setResultBack(mData.get(adapterPosition));
                } else if(mode == MODE_SHARE_PRODUCT) {
                    showConfirmDialog(mData.get(adapterPosition));
                }
            }
        });
    }

    /**
     * 返回上一个页面结果
     */
    private void setResultBack(EaseMobAccount loanExpert) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_LOAN_EXPERT, loanExpert);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 展示选择后的对话框
     */
    private void showConfirmDialog(final EaseMobAccount expert) {
        // The field is set on every tap, before the dialog exists, so the callback below, created
        // once, uses the latest expert and not the first one.
        mSelectedExpert = expert;
        if (mConfirmShareProductDialog == null) {
            mConfirmShareProductDialog = new ConfirmShareProductDialog(mAct);
            mConfirmShareProductDialog.setCallback(new ConfirmShareProductDialog.Callback() {
                @Override
                public void onEnsure() {
                    // When the product is missing, for example share mode launched with a null
                    // productDetail, a toast is shown and the screen stays open for another try.
                    if (mProductDetail != null) {
                        EaseManager.sendProduct(mProductDetail, mRegionCode, mSelectedExpert.getEaseMobUserName());
                        ChatActivity.startAct(mAct, mSelectedExpert.getEaseMobUserName());
                        // Finishing after starting the chat removes this list from the back stack,
                        // so pressing back in the chat skips it.
                        finish();
                    } else {
                        showToast("产品数据出错，分享失败");
                    }
                }
            });
        }
        // A null expert gives an empty name in the dialog text.
        String expertName = expert != null ? expert.getName() : "";
        mConfirmShareProductDialog.setData(expertName, mProductDetail);
        mConfirmShareProductDialog.show();
    }

    /**
     * 加载数据
     */
    private void bindData(List<EaseMobAccount> data) {
        // Clearing first makes a reload replace the rows instead of appending. With null data the
        // list stays empty and the empty view is shown.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }

        if (mData.size() > 0) {
            dataEmptyView.hide();
        } else {
            dataEmptyView.show();
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * 展示重试界面
     */
    private void showErrorView() {
        statusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                // Retry goes back through fistLoad, which shows loading again and issues a fresh
                // request. Each tap starts another request.
                fistLoad();
            }
        });
    }

    /**
     * 第一次加载
     */
    private void fistLoad() {
        statusView.showLoading();
        requestRecentLoanExpert();
    }

    /**
     * 获取最近沟通的贷款专家
     */
    private void requestRecentLoanExpert() {
        App.getInstance().getKuaiGeApi().getMineTalkedAides(RequestParameter.getMineTalkedAides())
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<List<EaseMobAccount>>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<List<EaseMobAccount>> result) {
                        // The status view is hidden before binding so the list or the empty view
                        // becomes visible. A null result is treated like an empty list.
                        dismissWaitDialog();
                        statusView.hide();

                        if (result == null) {
                            bindData(null);
                        } else {
                            bindData(result.getData());
                        }
                    }

                    @Override
                    public void onFailed(BaseResutInfo result) {
                        dismissWaitDialog();
                        statusView.hide();
                        showErrorView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first, and then the same retry view as in
                        // onFailed is shown.
                        super.onError(e);
                        dismissWaitDialog();
                        statusView.hide();
                        showErrorView();
                    }
                });
    }
}

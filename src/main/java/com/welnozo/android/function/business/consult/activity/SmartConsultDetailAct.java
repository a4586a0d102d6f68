/*
 * Shows one smart consultation: a loan amount, matched conditions grouped into basic, asset and
 * credit sections, the selected products, and a short list of recommended products. onCreate reads
 * the match number, name and region code from the launching intent, builds lists and the adapters
 * that share them, wires the lists and item clicks, and then loads. A load shows a loading state
 * and requests the detail. On success processData refills the lists and bindView refreshes the
 * adapters and resets section visibility; on failure an error view offers a retry that runs the
 * same load. Tapping a section header toggles its list, and the view-all button expands the
 * recommendations from three to all.
 */
package com.welnozo.android.function.business.consult.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.product.activity.ProductDetailAct500;
import com.welnozo.android.function.business.product.adapter.ProductAdapter;
import com.welnozo.android.function.business.product.adapter.SmartConsultDetailProductAdapter;
import com.welnozo.android.function.business.smart.adapter.SmartMatchAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.LoanProduct;
import com.welnozo.android.request.bean.SmartConsultDetail;
import com.welnozo.android.request.bean.SmartMatch;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能咨询详情
 */

public class SmartConsultDetailAct extends SwipeBackActivity {
    /**
     * These extra keys are shared by startAct and initVar; renaming one side alone would leave the
     * matching field null.
     */
    private static final String KEY_MATCH_NO = "match_no";
    private static final String KEY_MATCH_NAME = "match_name";
    private static final String KEY_REGION_CODE = "region_code";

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
    @Bind(R.id.rv_of_selected_product)
    RecyclerView rvOfSelectedProduct;
    @Bind(R.id.rv_of_recommend_product)
    RecyclerView rvOfRecommendProduct;
    @Bind(R.id.rl_layout_recommend_product)
    RelativeLayout rlLayoutRecommendProduct;
    @Bind(R.id.status_view)
    StatusView statusView;


    /**
     * mMatchNo and mRegionCode are sent with every load, while mMatchName only sets the title.
     */
    private String mMatchNo;
    private String mMatchName;
    private String mRegionCode;
    private double mLoanAmount;
    /**
     * Each list is owned by the activity and handed to its adapter in initVar. Changing the list
     * and calling notifyDataSetChanged then updates the screen without building a new adapter.
     */
    private List<SmartMatch> mBasicMatchs;
    private SmartMatchAdapter mBasicAdapter;
    private List<SmartMatch> mAssetMatchs;
    private SmartMatchAdapter mAssetAdapter;
    private List<SmartMatch> mCreditMatchs;
    private SmartMatchAdapter mCreditAdapter;
    private List<LoanProduct> mSelectedProducts;
    private SmartConsultDetailProductAdapter mSelectedProductAdapter;
    /**
     * mAllProducts holds every recommended product from the response. mAllProductShow is what the
     * recommend list displays: the first three by default, or all of them after view-all.
     */
    private List<LoanProduct> mAllProducts;
    private List<LoanProduct> mAllProductShow;
    private SmartConsultDetailProductAdapter mAllProductAdapter;

    /**
     * Arguments come in the order name, number, region, which differs from the order the extras
     * are put.
     */
    public static void startAct(Context ctx, String matchName, String matchNo, String regionCode) {
        Intent intent = new Intent(ctx, SmartConsultDetailAct.class);
        intent.putExtra(KEY_MATCH_NO, matchNo);
        intent.putExtra(KEY_MATCH_NAME, matchName);
        intent.putExtra(KEY_REGION_CODE, regionCode);
        ctx.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.consult_activity_smart_consult_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initVar must run before initView, which attaches the adapters it creates, and both must
        // run before the load whose result fills those lists.
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        initEvent();
        firstLoad();
    }

    private void initVar() {
        Intent intent = getIntent();
        mMatchNo = intent.getStringExtra(KEY_MATCH_NO);
        mMatchName = intent.getStringExtra(KEY_MATCH_NAME);
        mRegionCode = intent.getStringExtra(KEY_REGION_CODE);

        mBasicMatchs = new ArrayList<>();
        mAssetMatchs = new ArrayList<>();
        mCreditMatchs = new ArrayList<>();
        mSelectedProducts = new ArrayList<>();
        mAllProducts = new ArrayList<>();
        mAllProductShow = new ArrayList<>();

        mBasicAdapter = new SmartMatchAdapter(mAct, mBasicMatchs);
        mAssetAdapter = new SmartMatchAdapter(mAct, mAssetMatchs);
        mCreditAdapter = new SmartMatchAdapter(mAct, mCreditMatchs);
        mSelectedProductAdapter = new SmartConsultDetailProductAdapter(mAct, mSelectedProducts);
        mAllProductAdapter = new SmartConsultDetailProductAdapter(mAct, mAllProductShow);
    }

    private void initView() {
        // Falls back to the activity's title when the name extra is null or empty.
        tvTitle.setText(TextUtils.isEmpty(mMatchName) ? getTitle() : mMatchName);
        rvOfBasicInfo.setLayoutManager(new LinearLayoutManager(mAct));
        rvOfBasicInfo.setAdapter(mBasicAdapter);
        // Each list has nested scrolling turned off, so it does not take part in a parent's nested
        // scroll.
        rvOfBasicInfo.setNestedScrollingEnabled(false);

        rvOfAssetInfo.setLayoutManager(new LinearLayoutManager(mAct));
        rvOfAssetInfo.setAdapter(mAssetAdapter);
        rvOfAssetInfo.setNestedScrollingEnabled(false);

        rvOfCreditInfo.setLayoutManager(new LinearLayoutManager(mAct));
        rvOfCreditInfo.setAdapter(mCreditAdapter);
        rvOfCreditInfo.setNestedScrollingEnabled(false);

        rvOfSelectedProduct.setLayoutManager(new LinearLayoutManager(mAct));
        rvOfSelectedProduct.setAdapter(mSelectedProductAdapter);
        rvOfSelectedProduct.setNestedScrollingEnabled(false);

        rvOfRecommendProduct.setLayoutManager(new LinearLayoutManager(mAct));
        rvOfRecommendProduct.setAdapter(mAllProductAdapter);
        rvOfRecommendProduct.setNestedScrollingEnabled(false);
    }

    private void initEvent() {
        mSelectedProductAdapter.setOnItemClickListener(new ProductAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int position, View view) {
                // position indexes mSelectedProducts, the same list this adapter was given.
                LoanProduct product = mSelectedProducts.get(position);
                ProductDetailAct500.startAct(mAct, product.getProductId());
            }
        });

        mAllProductAdapter.setOnItemClickListener(new ProductAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int position, View view) {
                // Looks up mAllProducts rather than mAllProductShow. The two agree on position
                // while the shown list holds the leading items of mAllProducts, which is how the
                // first-three loop and viewAllRecommendProduct build it.
                LoanProduct product = mAllProducts.get(position);
                ProductDetailAct500.startAct(mAct, product.getProductId());
            }
        });
    }

    /**
     * Stored data is reset before it is refilled, so a null response leaves an amount of 0 and
     * empty sections rather than the previous result.
     */
    private void processData(SmartConsultDetail rds) {
        mLoanAmount = 0;
        mBasicMatchs.clear();
        mAssetMatchs.clear();
        mCreditMatchs.clear();
        mSelectedProducts.clear();
        mAllProducts.clear();

        if (null != rds) {
            mLoanAmount = rds.getLoanAmount();
            List<SmartMatch> matchs = rds.getMatchs();
            if (null != matchs) {
                for (SmartMatch match : matchs) {
                    // The match type picks the section: 0 is basic, 1 is asset and 2 is credit.
                    // Any other type is dropped and never displayed.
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
            mSelectedProducts.addAll(rds.getSelects());
            mAllProducts.addAll(rds.getAlls());
            // show at most the first three recommended products
            for (int i = 0; i < mAllProducts.size(); i++) {
                // With five products the loop copies indices 0, 1 and 2 and breaks at i = 3. With
                // two products it copies both and stops when the size is reached.
                if (i >= 3) {
                    break;
                }
                mAllProductShow.add(mAllProducts.get(i));
            }
        }
        // bindView runs even when rds is null, so the screen is redrawn from the emptied lists.
        bindView();
    }

    private void bindView() {
        // A response without data shows the formatted value of 0.
        tvLoanAmount.setText(StringUtil.formatMoney(mLoanAmount));

        mBasicAdapter.notifyDataSetChanged();
        // Every refresh reopens the basic section and closes asset and credit, replacing whatever
        // the user had toggled.
        ctvBasicInfo.setChecked(true);
        rvOfBasicInfo.setVisibility(View.VISIBLE);

        mAssetAdapter.notifyDataSetChanged();
        ctvAssetInfo.setChecked(false);
        rvOfAssetInfo.setVisibility(View.GONE);

        mCreditAdapter.notifyDataSetChanged();
        ctvCreditInfo.setChecked(false);
        rvOfCreditInfo.setVisibility(View.GONE);

        // setNewData receives the same list the adapter already holds, and notifyDataSetChanged
        // then redraws it.
        mSelectedProductAdapter.setNewData(mSelectedProducts);
        mSelectedProductAdapter.notifyDataSetChanged();

        mAllProductAdapter.setNewData(mAllProductShow);
        mAllProductAdapter.notifyDataSetChanged();

        // The view-all row shows whenever any recommendation is on screen, including when there
        // are fewer than three.
        if (mAllProductShow.size() > 0) {
            rlLayoutRecommendProduct.setVisibility(View.VISIBLE);
        } else {
            rlLayoutRecommendProduct.setVisibility(View.GONE);
        }
    }

    private void showErrorView() {
        // Retry reruns firstLoad, which shows the loading state again and repeats the same
        // request.
        statusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                firstLoad();
            }
        });
    }

    @Override
    @OnClick({R.id.btn_back, R.id.ctv_basic_info, R.id.ctv_asset_info, R.id.ctv_credit_info, R.id.btn_view_all_recommend_product})
    public void onClick(View v) {
        // Handles the five views given listeners in the binder; any other id does nothing.
        switch (v.getId()) {
            case R.id.btn_back:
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
            case R.id.btn_view_all_recommend_product:
                viewAllRecommendProduct();
                break;
        }
    }

    private void toggleBasicInfo() {
        // Flips the checked state and then sets visibility from the new state, so the header and
        // its list stay in step; the asset and credit toggles below do the same for their
        // sections.
        boolean isShow = ctvBasicInfo.isChecked();
        ctvBasicInfo.setChecked(!isShow);
        if (ctvBasicInfo.isChecked()) {
            rvOfBasicInfo.setVisibility(View.VISIBLE);
        } else {
            rvOfBasicInfo.setVisibility(View.GONE);
        }
    }

    private void toggleAssetInfo() {
        boolean isShow = ctvAssetInfo.isChecked();
        ctvAssetInfo.setChecked(!isShow);
        if (ctvAssetInfo.isChecked()) {
            rvOfAssetInfo.setVisibility(View.VISIBLE);
        } else {
            rvOfAssetInfo.setVisibility(View.GONE);
        }
    }

    private void toggleCreditInfo() {
        boolean isShow = ctvCreditInfo.isChecked();
        ctvCreditInfo.setChecked(!isShow);
        if (ctvCreditInfo.isChecked()) {
            rvOfCreditInfo.setVisibility(View.VISIBLE);
        } else {
            rvOfCreditInfo.setVisibility(View.GONE);
        }
    }

    private void viewAllRecommendProduct() {
        // Copies every product into the shown list and hides the view-all row, since nothing more
        // remains to reveal. The row stays hidden until a later bindView finds products to show.
        mAllProductShow.clear();
        mAllProductShow.addAll(mAllProducts);
        mAllProductAdapter.setNewData(mAllProductShow);
        mAllProductAdapter.notifyDataSetChanged();
        rlLayoutRecommendProduct.setVisibility(View.GONE);
    }

    private void firstLoad() {
        // The loading state comes first; the success path hides statusView, and the failure path
        // swaps it for the error view.
        statusView.showLoading();
        requestData();
    }

    private void requestData() {
        // Requests the detail for mMatchNo in mRegionCode and passes the response through the
        // app's applySchedulers transformer before the subscriber below receives it.
        App.getInstance().getKuaiGeApi().getIntelligentConsultDetail(RequestParameter.getIntelligentConsultDetail(mMatchNo, mRegionCode))
                .compose(App.getInstance().<BaseDataRequestInfo<SmartConsultDetail>>applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<SmartConsultDetail>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<SmartConsultDetail> rds) {
                        dismissWaitDialog();
                        // After hiding the loading view, a null wrapper is handled like empty
                        // data, so processData still resets and redraws the screen.
                        statusView.hide();
                        if (null == rds) {
                            processData(null);
                        } else {
                            processData(rds.getData());
                        }
                    }

                    @Override
                    public void onFailed(BaseResutInfo baseResutInfo) {
                        // Failure keeps whatever lists were already loaded and shows the error
                        // view with its retry.
                        dismissWaitDialog();
                        showErrorView();
                    }
                });
    }
}

/*
 * Shows a loan product's detail page. It fetches a ProductDetail by product id and region, fills
 * the header views, and splits the rest across five RecyclerViews, each with its own
 * ProductDetailAdapter and item list. Scrolling the outer NestedScrollView drives the title bar's
 * opacity, the tab bar's visibility, the back-to-top button and the selected tab, all by comparing
 * scrollY with hook offsets that are recomputed on every layout; tapping a tab scrolls to those
 * same offsets. Calculator choices (loan amount, refund way, period) are stored on the LoanProduct
 * itself, edited through dialogs and a keyboard-hide check, then pushed back to the calculator
 * adapter. onCreate must run initVar, initView, initEvent and firstLoad in that order.
 */
package com.welnozo.android.function.business.product.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.EMMessageReceivedEvent;
import com.welnozo.android.eventbus.ProductFavouriteEvent;
import com.welnozo.android.function.addition.RoleHelper;
import com.welnozo.android.function.addition.SpManager;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.business.MainActivity;
import com.welnozo.android.function.business.common.issue.activity.AddIssueActivity;
import com.welnozo.android.function.business.common.issue.activity.IssueListActivity;
import com.welnozo.android.function.business.consult.activity.RecentConsultAgentListAct;
import com.welnozo.android.function.business.consult.activity.RecentLoanExpertListAct;
import com.welnozo.android.function.business.dialog.BottomSheetMenuDialog;
import com.welnozo.android.function.business.dialog.ProductDetailIncomeExplainDialog;
import com.welnozo.android.function.business.dialog.ProductDetailMoreFlowOrMaterialDialog;
import com.welnozo.android.function.business.dialog.ShareProductDialog;
import com.welnozo.android.function.business.order.activity.LoanApplyAct;
import com.welnozo.android.function.business.product.adapter.ProductDetailAdapter;
import com.welnozo.android.function.business.product.holder.ProductDetailCalculatorHolder;
import com.welnozo.android.function.business.product.holder.ProductDetailIncomeHolder;
import com.welnozo.android.function.business.product.holder.ProductDetailLoanFlowHolder;
import com.welnozo.android.function.business.product.holder.ProductDetailLoanMaterialHolder;
import com.welnozo.android.function.business.product.holder.ProductDetailMediaHolder;
import com.welnozo.android.function.business.product.holder.ProductDetailPolicyHistoryHolder;
import com.welnozo.android.function.business.product.holder.ProductDetailQuestionHolder;
import com.welnozo.android.function.business.product.holder.ProductDetailServiceGuaranteeHolder;
import com.welnozo.android.function.business.web.WebActivity;
import com.welnozo.android.function.external.easemob.activity.ChatListAct;
import com.welnozo.android.function.external.easemob.cache.manager.BrowseHistoryManager;
import com.welnozo.android.function.external.easemob.util.EaseHelper;
import com.welnozo.android.holder.ExpertListHolder;
import com.welnozo.android.module.relationship.util.FriendRequestUtil;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.LoanProduct;
import com.welnozo.android.request.bean.Media;
import com.welnozo.android.request.bean.ProductDetail;
import com.welnozo.android.request.bean.ProductItem;
import com.welnozo.android.request.bean.ProductRate;
import com.welnozo.android.request.bean.Tag;
import com.welnozo.android.request.newbean.Expert;
import com.welnozo.android.request.param.RelationParam;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.AnalyticsUtil;
import com.welnozo.android.utils.DensityUtils;
import com.welnozo.android.utils.KeyboardUtils;
import com.welnozo.android.utils.RefundAmountUtil;
import com.welnozo.android.utils.ResourceUtils;
import com.welnozo.android.utils.ShareUtil;
import com.welnozo.android.utils.StatusBarUtil;
import com.welnozo.android.utils.SystemStatisticsUtil;
import com.welnozo.android.utils.SystemUtility;
import com.welnozo.android.utils.keyboard.callback.IkeyBoardCallback;
import com.welnozo.android.utils.keyboard.core.KeyBoardEventBus;
import com.welnozo.android.widget.CircleImageView;
import com.welnozo.android.widget.RoundImageView;
import com.welnozo.android.widget.ShareDialog;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.TabEntity;
import com.welnozo.android.widget.supertextview.SuperTextView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

/**
 * 产品详情
 */
public class ProductDetailAct500 extends SwipeBackActivity implements IkeyBoardCallback {

    /**
     * 屏幕高度，滚动超过后显示返回顶部按钮
     */
    private final int mScreenHeight = SystemUtility.getScreenHeight();

    /**
     * The startAct variants write these intent keys and initVar reads them back. Three of the four
     * starters put empty strings for source and invitation code, so those two reads return ""
     * rather than null for those callers.
     */
    private static final String EXTRA_PRODUCT_ID = "extra_product_id";
    private static final String EXTRA_CITY_CODE = "extra_city_code";
    private static final String EXTRA_PRODUCT_SOURCE = "extra_product_source";
    private static final String EXTRA_PRODUCT_INVITATION_CODE = "extra_product_invitation_code";
    private static final String EXTRA_FROM_IM = "extra_from_im";
    private static final String EXTRA_FROM_SMART_MATCH = "extra_from_smart_match";

    /**
     * 添加问题
     */
    private static final int CODE_ADD_QUESTION = 0x1001;

    /*视图组件*/
    //region
    @Bind(com.hyphenate.easeui.R.id.v_divider)
    View dividerOfTitleBar;
    /**
     * Its alpha, from 0 to 1, is set only by toggleTitleBar. That is how the title bar fades in as
     * the page scrolls.
     */
    @Bind(R.id.ll_tool_bar_bg)
    LinearLayout llToolBarBg;

    @Bind(R.id.stv_product_type)
    SuperTextView stvProductType;//'产品标签
    @Bind(R.id.stv_agency_type)
    SuperTextView stvAgencyType;//'机构类型
    @Bind(R.id.ll_product_tag_container)
    LinearLayout llProductTagContainer;//标签列表容器
    @Bind(com.welnozo.android.R.id.tab_layout)
    CommonTabLayout mTabLayout;

    /**
     * This black set of toolbar buttons is made visible only when the title bar is fully opaque;
     * see toggleTitleBar.
     */
    @Bind(R.id.tool_bar_btn_back_black)
    View toolBarBtnBackBlack;//黑色返回按钮
    @Bind(R.id.tool_bar_btn_close_black)
    View toolBarBtnCloseBlack;//黑色关闭按钮
    @Bind(R.id.btn_favorite_black)
    CheckedTextView btnFavoriteBlack;//黑色收藏按钮
    @Bind(R.id.btn_message_black)
    TextView btnMessageBlack;//黑色消息按钮
    @Bind(R.id.btn_share_black)
    TextView btnShareBlack;//黑色分享按钮

    /**
     * Its checked state mirrors the product's favorite flag after bindData, and favoriteProduct
     * toggles it locally.
     */
    @Bind(R.id.btn_favorite)
    CheckedTextView btnFavorite;//收藏按钮
    @Bind(R.id.btn_message)
    TextView btnMessage;//消息按钮
    @Bind(R.id.stv_message_point)
    SuperTextView stvMessagePoint;//消息按钮小红点
    @Bind(R.id.btn_share)
    TextView btnShare;//分享按钮

    @Bind(R.id.tool_bar_btn_back)
    View toolBarBtnBack;
    @Bind(R.id.tool_bar_btn_close)
    View toolBarBtnClose;//关闭
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.tv_product_name)
    TextView tvProductName;//'产品名称
    @Bind(R.id.ll_product_name)
    LinearLayout llProductName;
    @Bind(R.id.riv_product_logo)
    RoundImageView rivProductLogo;//'头像
    @Bind(R.id.iv_direct_product)
    ImageView ivDirectProduct;
    @Bind(R.id.tv_product_intro)
    TextView tvProductIntro;//'描述

    //region RecyclerView
    @Bind(com.welnozo.android.R.id.rv_of_header)
    RecyclerView rvOfHeader;
    @Bind(R.id.rv_of_intro)
    RecyclerView rvOfIntro;
    @Bind(R.id.rv_of_calculator)
    RecyclerView rvOfCalculator;
    @Bind(R.id.rv_of_strategy)
    RecyclerView rvOfStrategy;
    /**
     * initView sets this container's height from the screen height, a fixed dp sum and the status
     * bar height. Its size does not depend on the question list.
     */
    @Bind(com.welnozo.android.R.id.fl_question)
    FrameLayout flQuestion;
    @Bind(R.id.rv_of_question)
    RecyclerView rvOfQuestion;
//endregion

    //    Hook
    @Bind(R.id.hook_of_intro)
    View hookViewOfIntro;
    @Bind(R.id.hook_of_calculator)
    View hookViewOfCalculator;
    @Bind(R.id.hook_of_strategy)
    View hookViewOfStrategy;
    @Bind(R.id.hook_of_question)
    View hookViewOfQuestion;
    @Bind(R.id.btn_back_to_top)
    ImageView btnBackToTop;

    @Bind(R.id.scroll_view)
    NestedScrollView mScrollView;

    @Bind(R.id.civ_loan_expert_recommend)
    CircleImageView civLoanExpertRecommend;
    @Bind(R.id.iv_expert_collected)
    ImageView ivExpertCollected;
    @Bind(R.id.tv_loan_expert_name)
    TextView tvLoanExpertName;
    @Bind(R.id.tv_loan_expert_city)
    TextView tvLoanExpertCity;
    @Bind(R.id.tv_loan_expert_city_region)
    TextView tvLoanExpertCityRegion;


    @Bind(R.id.rl_layout_bottom_of_agent)
    RelativeLayout rlLayoutBottomOfAgent;

    @Bind(R.id.ll_layout_bottom_of_expert)
    LinearLayout llLayoutBottomOfExpert;

    @Bind(R.id.app_status_view)
    StatusView mStatusView;
    //endregion

    //region Adapter
    private ProductDetailAdapter mHeaderAdapter;
    /**
     * Each list is shared by reference with its adapter. bindData clears and refills the list,
     * then notifies the adapter, so the list objects must never be replaced.
     */
    private List<ProductItem> mHeaderItems;

    private ProductDetailAdapter mIntroAdapter;
    private List<ProductItem> mIntroItems;

    private ProductDetailAdapter mCalcAdapter;
    private List<ProductItem> mCalcItems;

    private ProductDetailAdapter mStrategyAdapter;
    private List<ProductItem> mStrategyItems;

    private ProductDetailAdapter mQuestionAdapter;
    private List<ProductItem> mQuestionItems;
    //endregion

    private ProductDetailIncomeExplainDialog mIncomeExplainDialog;

    //region Fields
    private boolean isFromSmart;//是否来自智能匹配
    private boolean isChannelManager;//是否渠道经理

    /**
     * Null until the first successful response. Many listeners in initEvent dereference it without
     * a check, so they rely on the page having loaded.
     */
    private ProductDetail mProductDetail;
    /**
     * Holds -1 when the intent carries no product id; the value is then sent as-is in the detail
     * request.
     */
    private long mProductId;
    /**
     * The first entry of the detail's user experts, or null when there are none. It feeds the
     * expert card and the profile buttons.
     */
    private Expert mExpert;
    private ArrayList<CustomTabEntity> mTabEntities;
    /**
     * The order of these four titles fixes the tab indexes 0 to 3 used by onTabSelect and by
     * reactionScrollToTab's hook comparisons.
     */
    private String[] mTabTitles = {"产品详情", "月供计算", "贷款攻略", "常见问题"};

    /**
     * Refund-way codes taken from the product's rates; index 0 becomes the default refund way in
     * handleData.
     */
    private List<Integer> mRefundWayList;
    /**
     * Maps each refund way to its periods. For example, way 1 might map to [12, 24], where the
     * first entry is that way's default period.
     */
    private SparseArray<List<Integer>> mRefundWayAndPeriods;
    //endregion

    private BottomSheetMenuDialog mPeriodDialog;//周期选择

    private ShareProductDialog mShareProductDialog;

    /**
     * This is the edit text the calculator holder last reported. validLoanAmount reads it and
     * writes the clamped amount back to the row at mLoanAmountPosition.
     */
    private EditText mLoanAmountEditText;
    private int mLoanAmountPosition;//贷款金额输入项的位置
    /**
     * Set when the keyboard is shown and cleared on hide, so the amount is checked only on a real
     * shown-to-hidden change.
     */
    private boolean isKeyboardOpen;

    private BottomSheetMenuDialog mRepaymentWayDialog;//还款方式
    private ProductDetailMoreFlowOrMaterialDialog mProductDetailMoreFlowOrMaterialDialog;

    private boolean isFromIM;
    private String source;
    private String invitationCode;

    /**
     * A city code that goes into the detail request, the share URL, the loan application and the
     * share-to-contact screens.
     */
    private String mProductRegion;

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //跳转
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    @OnClick({R.id.tool_bar_btn_back, R.id.btn_apply, R.id.btn_expert_apply, R.id.btn_back_to_top, R.id.btn_share, R.id.civ_loan_expert_recommend, R.id.btn_favorite, R.id.btn_message})
    public void onClick(View view) {
        // The back button, apply button and expert avatar all act on mExpert, while the
        // expert-apply button opens the loan application for this product and region.
        switch (view.getId()) {
            case R.id.tool_bar_btn_back:
                finish();
                break;
            case R.id.btn_apply:
                viewChannelManagerProfile(mExpert);
                break;
            case R.id.btn_expert_apply:
                LoanApplyAct.startAct(mAct, mProductId, mProductRegion);
                break;
            case R.id.btn_back_to_top:
                // Jumping to the top fires the scroll listener. That call then hides the tab bar
                // and this button and sets the title bar back to transparent.
                mScrollView.scrollTo(0, 0);
                break;

            case R.id.btn_favorite:
                favoriteProduct();
                break;

            case R.id.btn_share:
                // The dialog is created in initView and gets its listener in initEvent, so this
                // tap depends on onCreate having finished.
                mShareProductDialog.show();
                break;

            case R.id.btn_message:
                ChatListAct.startAct(mAct);
                break;
            case R.id.civ_loan_expert_recommend:
                viewChannelManagerProfile(mExpert);
                break;
        }
    }

    /**
     * The plain entry point, with no IM, smart-match or city-code extra. The region therefore
     * comes from the stored location city.
     */
    public static void startAct(Context context, long productId) {
        Intent intent = new Intent(context, ProductDetailAct500.class);
        intent.putExtra(EXTRA_PRODUCT_ID, productId);

        intent.putExtra(EXTRA_PRODUCT_SOURCE, "");
        intent.putExtra(EXTRA_PRODUCT_INVITATION_CODE, "");
        context.startActivity(intent);
    }

    /**
     * Marks the screen as opened from chat. initVar then uses the city code passed here as the
     * region instead of the stored location.
     */
    public static void startFromIM(Context context, long productId, String cityCode) {
        Intent intent = new Intent(context, ProductDetailAct500.class);
        intent.putExtra(EXTRA_PRODUCT_ID, productId);

        intent.putExtra(EXTRA_PRODUCT_SOURCE, "");
        intent.putExtra(EXTRA_PRODUCT_INVITATION_CODE, "");
        intent.putExtra(EXTRA_FROM_IM, true);
        intent.putExtra(EXTRA_CITY_CODE, cityCode);
        context.startActivity(intent);
    }

    /**
     * Passes the caller's source and invitation code as-is; initVar stores them in fields.
     */
    public static void startActFromMLink(Context context, long productId, String source, String invitationCode) {
        Intent intent = new Intent(context, ProductDetailAct500.class);
        intent.putExtra(EXTRA_PRODUCT_ID, productId);

        intent.putExtra(EXTRA_PRODUCT_SOURCE, source);
        intent.putExtra(EXTRA_PRODUCT_INVITATION_CODE, invitationCode);
        context.startActivity(intent);
    }

    /**
     * Sets the smart-match flag, which requestData passes to the detail request parameters.
     */
    public static void startFromSmart(Context context, long productId) {
        Intent intent = new Intent(context, ProductDetailAct500.class);
        intent.putExtra(EXTRA_PRODUCT_ID, productId);

        intent.putExtra(EXTRA_PRODUCT_SOURCE, "");
        intent.putExtra(EXTRA_PRODUCT_INVITATION_CODE, "");
        intent.putExtra(EXTRA_FROM_SMART_MATCH, true);
        context.startActivity(intent);
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //初始化
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The keyboard event bus is registered here and unregistered in onDestroy. Between those
        // calls this activity gets onKeyBoardShow and onKeyBoardHidden.
        super.onCreate(savedInstanceState);
        KeyBoardEventBus.getDefault().register(this);

        // Swipe-to-go-back is turned off for this screen.
        setSwipeBackEnable(false);

        // The order matters. initVar creates the adapters, lists and tab entities that initView
        // attaches; initView creates the share dialog that initEvent gives a listener; and
        // firstLoad shows the loading state before the request starts.
        initVar();
        initView();
        initEvent();
        firstLoad();
    }

    @Override
    protected void initStatusBar() {
        // On API 23 and above the status bar is made transparent, and on older versions
        // translucent. Both start in dark mode to match the transparent title bar.
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtil.setTransparentForImageView(this, null);
        } else {
            StatusBarUtil.setTranslucentForImageView(this, null);
        }
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The unread-message dot is recomputed on each resume, because messages may have been read
        // on another screen.
        refreshMessageButton();
    }

    @Override
    protected void onPause() {
        // Records the leave event only when the activity is actually finishing and the base
        // class's isNeedAnalytic flag is set; notifyIsAnalyticed runs first.
        if (isFinishing() && isNeedAnalytic) {
            notifyIsAnalyticed();
            AnalyticsUtil.getInstance().analyticCount(this, "ExpertOrder", "跳出");
        }

        super.onPause();
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.product_product_detail_act;
    }

    @Override
    protected void onDestroy() {
        // Removes the global layout listener so calcHookDistance stops running once the activity
        // is destroyed. The null check guards the scroll view field.
        super.onDestroy();
        KeyBoardEventBus.getDefault().unregister(this);
        if (mScrollView != null) {
            mScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful add-question result reloads the data, through refresh's wait dialog
        // rather than the full loading view. Any other request code goes to super.
        switch (requestCode) {
            case CODE_ADD_QUESTION:
                if (resultCode == RESULT_OK) {
                    refresh();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onKeyBoardShow() {
        isKeyboardOpen = true;
    }

    @Override
    public void onKeyBoardHidden() {
        // The check happens only when the keyboard was open, so a hide event without a prior show
        // does not clamp the amount again.
        if (isKeyboardOpen) {
            isKeyboardOpen = false;
            validLoanAmount();
        }
    }

    private void initVar() {
        isChannelManager = RoleHelper.hasChannelPrivilege();

        Intent intent = getIntent();
        // Defaults to -1 when the extra is missing.
        mProductId = intent.getLongExtra(EXTRA_PRODUCT_ID, -1);

        isFromSmart = intent.getBooleanExtra(EXTRA_FROM_SMART_MATCH, false);


        source = intent.getStringExtra(EXTRA_PRODUCT_SOURCE);
        invitationCode = intent.getStringExtra(EXTRA_PRODUCT_INVITATION_CODE);

        isFromIM = intent.getBooleanExtra(EXTRA_FROM_IM, false);
        // Uses the city code from the intent when the screen was opened from IM, and the stored
        // location city otherwise.
        mProductRegion = isFromIM ? intent.getStringExtra(EXTRA_CITY_CODE) : SpManager.getInstance().getLocationCityCode();

        mTabEntities = new ArrayList<>();
        for (String s : mTabTitles) {
            // Each tab gets the same icon for its selected and unselected states. Only the title
            // from mTabTitles differs between tabs.
            mTabEntities.add(new TabEntity(s, R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }

        //初始化适配器
        mHeaderItems = new ArrayList<>();
        // mProductDetail is still null when the adapters are built. bindData passes the loaded
        // detail through setProductDetail before notifying them.
        mHeaderAdapter = new ProductDetailAdapter(this, mProductDetail, mHeaderItems);

        mIntroItems = new ArrayList<>();
        mIntroAdapter = new ProductDetailAdapter(this, mProductDetail, mIntroItems);

        mCalcItems = new ArrayList<>();
        mCalcAdapter = new ProductDetailAdapter(this, mProductDetail, mCalcItems);

        mStrategyItems = new ArrayList<>();
        mStrategyAdapter = new ProductDetailAdapter(this, mProductDetail, mStrategyItems);

        mQuestionItems = new ArrayList<>();
        mQuestionAdapter = new ProductDetailAdapter(this, mProductDetail, mQuestionItems);

        mRefundWayList = new ArrayList<>();
        mRefundWayAndPeriods = new SparseArray<>();
    }

    private void initView() {
        // The title text and divider stay hidden. The bar starts fully opaque until a successful
        // response calls toggleTitleBar(0).
        tvTitle.setVisibility(View.GONE);
        dividerOfTitleBar.setVisibility(View.GONE);
        toggleTitleBar(1);

        // Channel managers see the expert bottom bar and everyone else sees the agent bottom bar,
        // based on the role read in initVar.
        if (isChannelManager) {
            rlLayoutBottomOfAgent.setVisibility(View.GONE);
            llLayoutBottomOfExpert.setVisibility(View.VISIBLE);
        } else {
            rlLayoutBottomOfAgent.setVisibility(View.VISIBLE);
            llLayoutBottomOfExpert.setVisibility(View.GONE);
        }

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flQuestion.getLayoutParams();
        // The height is the screen height minus 157dp and the status bar height. For example, on a
        // 1920px screen at density 3 with a 72px status bar, that gives 1920 - 471 - 72 = 1377px.
        layoutParams.height = SystemUtility.getScreenHeight() - DensityUtils.dp2px(20 + 69 + 68) - getResources().getDimensionPixelOffset(R.dimen.statusbar_view_height);
        flQuestion.setLayoutParams(layoutParams);

        //tab
        mTabLayout.setTabData(mTabEntities);
        mTabLayout.setCurrentTab(0);
        // Styles tab 0 as selected, since setCurrentTab alone leaves the title text at the size
        // and weight set in the layout.
        changeSelectTabText(0);

        rvOfHeader.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the outer NestedScrollView handles every scroll. The header
        // list and the four lists below it then behave as parts of one scrolling page.
        rvOfHeader.setNestedScrollingEnabled(false);
        rvOfHeader.setAdapter(mHeaderAdapter);

        rvOfIntro.setLayoutManager(new LinearLayoutManager(this));
        rvOfIntro.setNestedScrollingEnabled(false);
        rvOfIntro.setAdapter(mIntroAdapter);

        rvOfCalculator.setLayoutManager(new LinearLayoutManager(this));
        rvOfCalculator.setNestedScrollingEnabled(false);
        rvOfCalculator.setAdapter(mCalcAdapter);

        rvOfStrategy.setLayoutManager(new LinearLayoutManager(this));
        rvOfStrategy.setNestedScrollingEnabled(false);
        rvOfStrategy.setAdapter(mStrategyAdapter);

        rvOfQuestion.setLayoutManager(new LinearLayoutManager(this));
        rvOfQuestion.setNestedScrollingEnabled(false);
        rvOfQuestion.setAdapter(mQuestionAdapter);

        mShareProductDialog = new ShareProductDialog(this);
        // Turns on the share-to-agent option in the share dialog. Its shareAgent callback is
        // handled in initEvent.
        mShareProductDialog.setShareToAgent(true);
    }


    private void initEvent() {
        // Only the black close button gets a listener here, which returns to the home page. The
        // light close button is bound but gets no listener in this class.
        toolBarBtnCloseBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.goToHomeCurrentPage(mAct);
            }
        });

        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                reactionScrollToTab(v, scrollX, scrollY, oldScrollX, oldScrollY);
            }
        });
        // Hook offsets are recomputed after every layout pass, because the section tops move as
        // the adapters fill and the tab bar changes visibility.
        mScrollView.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);

        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                changeSelectTabText(position);
                // Each tab index maps to its hook offset. The scroll then fires
                // reactionScrollToTab, which selects the same tab again from scrollY.
                switch (position) {
                    case 0:
                        scrollToHook(hookOfIntro);
                        break;
                    case 1:
                        scrollToHook(hookOfCalculator);
                        break;
                    case 2:
                        scrollToHook(hookOfStrategy);
                        break;
                    case 3:
                        scrollToHook(hookOfQuestion);
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mShareProductDialog.setDialogClickListener(new ShareProductDialog.DialogClickListener() {
            @Override
            public void shareWechat() {
                shareProductToWechat();
            }

            @Override
            public void shareMoments() {
                shareProductToMoments();
            }

            @Override
            public void shareExpert() {
                RecentLoanExpertListAct.startShareProduct(mAct, mProductDetail,mProductRegion);
            }

            @Override
            public void shareAgent() {
                RecentConsultAgentListAct.shareProduct(mAct, mProductDetail,mProductRegion);
            }
        });

        mHeaderAdapter.setOnIncomeClickListener(new ProductDetailIncomeHolder.OnIncomeClickListener() {
            @Override
            public void onClick(int position, View v) {
                showIncomeExplainDialog();
            }
        });

        mIntroAdapter.setOnPolicyHistoryClickListener(new ProductDetailPolicyHistoryHolder.OnPolicyHistoryClickListener() {
            @Override
            public void onClick() {
                String url = "";
                long id = 0;
                // If the detail or its element is missing, the policy screen opens with an empty
                // URL and an id of 0.
                if (mProductDetail != null && mProductDetail.getElement() != null) {
                    url = mProductDetail.getElement().getPolicyLink();
                    id = mProductDetail.getElement().getProductId();
                }
                PolicyDocumentDetailAct.startAct(mAct, url, id);
            }
        });
        mIntroAdapter.setOnServiceGuaranteeClickListener(new ProductDetailServiceGuaranteeHolder.OnServiceGuaranteeClickListener() {
            @Override
            public void onClick(int position) {
                WebActivity.startNormal(mAct, "服务保障", RequestParameter.getServiceGuaranteeUrl());
            }
        });

        mIntroAdapter.setOnChannelManagerClickListener(new ExpertListHolder.OnItemEventListener() {
            @Override
            public void onItemClick(@Nullable Expert expert) {
                // A missing expert or an empty uid shows a toast instead of opening the profile.
                // viewChannelManagerProfile follows the same rule.
                if (expert == null || TextUtils.isEmpty(expert.getUid())) {
                    showToast("该专家不存在");
                    return;
                }
                WebActivity.startNormal(mAct, "个人主页", RelationParam.getPersonalIndex(UserAccountManager.getInstance().getInvitationCode(), expert.getUid()));
            }

            @Override
            public void onAddFriendClick(@Nullable Expert expert) {
                if (expert == null || TextUtils.isEmpty(expert.getUid())) {
                    showToast("该专家不存在");
                    return;
                }
                FriendRequestUtil.onFriendApplyEvent(mAct, expert.getUid(), new FriendRequestUtil.OnFriendRequestListener<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        showToast("请求已发送");
                    }

                    @Override
                    public void onFailed(@Nullable String msg) {
                        showToast("发送失败");
                    }

                    @Override
                    public void onError() {
                        showToast("发送失败");
                    }
                });
            }
        });

        mCalcAdapter.setOnLoanAmountInputListener(new ProductDetailCalculatorHolder.OnLoanAmountInputListener() {
            @Override
            public void onAmountInputted(int position, View editText) {
                // Remembers which row and which edit text to update. The keyboard-hide check later
                // clamps the typed amount and refreshes that row.
                mLoanAmountPosition = position;
                mLoanAmountEditText = (EditText) editText;
                KeyboardUtils.showSoftInput(mLoanAmountEditText);
            }
        });
        mCalcAdapter.setOnLoanPeriodSelectedListener(new ProductDetailCalculatorHolder.OnLoanPeriodSelectedListener() {
            @Override
            public void onPeriodSelected(int pos) {
                showPeriodDialog(pos);
            }
        });
        mCalcAdapter.setOnRepaymentPlanClickListener(new ProductDetailCalculatorHolder.OnRepaymentPlanClickListener() {
            @Override
            public void onClick(int position) {
                //金额以万为单位，利率为百分数
                double amount = mProductDetail.getProduct().getTempLoanAmount() * 10000;
                int period = mProductDetail.getProduct().getTempLoanPeriod();
                int refundWay = mProductDetail.getProduct().getTempRefundWay();
                double rate = RefundAmountUtil.getRateByPeriodAndRefundWay(mProductDetail.getRates(), refundWay, period);
                rate = rate / 100;
                ProductRepaymentScheduleActivity.startAct(mAct, amount, refundWay, period, rate);
            }
        });
        mCalcAdapter.setOnRepaymentWayClickListener(new ProductDetailCalculatorHolder.OnRepaymentWayClickListener() {
            @Override
            public void onClick(int pos) {
                showRepaymentWayDialog(pos);
            }
        });


        mStrategyAdapter.setOnMediaItemClickListener(new ProductDetailMediaHolder.OnMediaItemClickListener() {
            @Override
            public void onClick(int parentPosition, int position, Media bean, View view) {
                // Opens the analysis screen for the tapped media item's id.
                ProductAnalysisAct.startAct(mAct, bean.getMediaId());
            }
        });
        mStrategyAdapter.setOnLoanFlowClickListener(new ProductDetailLoanFlowHolder.OnLoanFlowClickListener() {
            @Override
            public void onClick(int position, View itemView) {
                showLoanFlowDialog();
            }
        });
        mStrategyAdapter.setLoanMaterialClickListener(new ProductDetailLoanMaterialHolder.OnLoanMaterialClickListener() {
            @Override
            public void onClick(int position, View view) {
                showLoanMaterialDialog();
            }
        });

        mQuestionAdapter.setOnQuestionAddClickListener(new ProductDetailQuestionHolder.OnQuestionAddClickListener() {
            @Override
            public void onClick(int position) {
                // Uses CODE_ADD_QUESTION so that onActivityResult can reload the page after a
                // question is added.
                AddIssueActivity.startActForResult(mAct, CODE_ADD_QUESTION, mProductDetail.getProduct().getLoanAgencyName(), mProductId);
            }
        });
        mQuestionAdapter.setOnQuestionMoreClickListener(new ProductDetailQuestionHolder.OnQuestionMoreClickListener() {
            @Override
            public void onClick(int position) {
                IssueListActivity.startAct(mAct, mProductDetail.getProduct().getLoanAgencyName(), mProductId);
            }
        });
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //滚动切换tab
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private void changeSelectTabText(int index) {
        // The selected tab's title is 16sp bold and every other title 14sp regular. This is called
        // both from tab taps and from scroll-driven selection.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            if (i == index) {
                mTabLayout.getTitleView(i).setTextSize(16);
                mTabLayout.getTitleView(i).setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                mTabLayout.getTitleView(i).setTextSize(14);
                mTabLayout.getTitleView(i).setTypeface(Typeface.DEFAULT);
            }
        }
    }

    /**
     * These are scroll Y values, not view positions. They stay 0 until the first layout runs
     * calcHookDistance.
     */
    private int hookOfIntro;
    private int hookOfCalculator;
    private int hookOfStrategy;
    private int hookOfQuestion;

    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            calcHookDistance();
        }
    };

    private void calcHookDistance() {
        // The offset is the status bar height plus 50dp plus the tab bar height, minus 8dp. For
        // example, with a 72px status bar, density 3 and a 120px tab bar: 72 + 150 + 120 - 24 =
        // 318, so a hook whose top is 900 gives a target of 582.
        int offset = (int) getResources().getDimension(R.dimen.statusbar_view_height) + DensityUtils.dp2px(50) + mTabLayout.getHeight() - DensityUtils.dp2px(8);

        hookOfIntro = hookViewOfIntro.getTop() - offset;
        hookOfCalculator = hookViewOfCalculator.getTop() - offset;
        hookOfStrategy = hookViewOfStrategy.getTop() - offset;
        hookOfQuestion = hookViewOfQuestion.getTop() - offset;
    }


    /**
     * The title bar's alpha rises linearly over the first 200px of scroll. For example, scrollY 50
     * gives 0.25, and any value of 200 or more gives a fully opaque bar.
     */
    private void reactionScrollToTab(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        //state:控制标题栏的透明度
        int maxY = 200;
        if (scrollY >= maxY) {
            toggleTitleBar(1);
        } else {
            toggleTitleBar(scrollY * 1F / maxY);
        }


        //state:控制Tab的显示和隐藏
        //滚动到产品详情锚点时，显示Tab
        if (scrollY >= hookOfIntro) {
            mTabLayout.setVisibility(View.VISIBLE);
        } else {
            mTabLayout.setVisibility(View.GONE);
        }

        //state:控制返回顶部按钮的显示和隐藏
        if (scrollY >= mScreenHeight) {
            btnBackToTop.setVisibility(View.VISIBLE);
        } else {
            btnBackToTop.setVisibility(View.GONE);
        }

        // The checks run from the last section to the first, so the deepest hook already passed
        // wins. For example, with hooks 500, 1400, 2300 and 3100, a scrollY of 1500 selects tab 1.
        if (scrollY >= hookOfQuestion) {
            selectTabByHook(3);
        } else if (scrollY >= hookOfStrategy) {
            selectTabByHook(2);
        } else if (scrollY >= hookOfCalculator) {
            selectTabByHook(1);
        } else {
            selectTabByHook(0);
        }
    }

    private void selectTabByHook(int index) {
        // Returns early for an index outside the accepted range; otherwise the text style and the
        // current tab are updated together.
        if (index < 0 || index > mTabLayout.getTabCount()) return;
        changeSelectTabText(index);
        mTabLayout.setCurrentTab(index);
    }

    private void scrollToHook(int hook) {
        // A zero-velocity fling replaces any fling still running, so leftover momentum does not
        // move the page after the jump below.
        mScrollView.fling(0);
        mScrollView.scrollTo(0, hook);
    }


    /**
     * Below full opacity, the status bar stays dark and all the black buttons are hidden. At full
     * opacity, the status bar switches to light mode and the black back, favorite and message
     * buttons appear. The black close button appears only if the light one is visible, and the
     * black share button is hidden in both cases.
     */
    private void toggleTitleBar(float alpha) {
        llToolBarBg.setAlpha(alpha);

        if (alpha < 1) {//未完全不透明
            StatusBarUtil.setDarkMode(this);

            toolBarBtnBackBlack.setVisibility(View.GONE);
            toolBarBtnCloseBlack.setVisibility(View.GONE);
            btnFavoriteBlack.setVisibility(View.GONE);
            btnMessageBlack.setVisibility(View.GONE);
            btnShareBlack.setVisibility(View.GONE);
        } else {//不透明
            StatusBarUtil.setLightMode(this);

            toolBarBtnBackBlack.setVisibility(View.VISIBLE);
            if (toolBarBtnClose.getVisibility() == View.VISIBLE) {
                toolBarBtnCloseBlack.setVisibility(View.VISIBLE);
            }
            btnFavoriteBlack.setVisibility(View.VISIBLE);
            btnMessageBlack.setVisibility(View.VISIBLE);
            btnShareBlack.setVisibility(View.GONE);
        }

    }


    private void handleData(ProductDetail data) {
        this.mProductDetail = data;
        // The browse history is saved before the null check; saveBrowseHistory does its own null
        // check on the product.
        if (mProductDetail != null) {
            saveBrowseHistory(mProductDetail.getProduct());
        }
        if (mProductDetail == null) {
            showErrorView("");
            return;
        }
        List<ProductRate> rates = mProductDetail.getRates();

        // Rebuilds the refund-way list and the periods for each way from the rates. When there are
        // no rates, both are emptied, so the calculator dialogs show no choices.
        if (rates != null) {
            mRefundWayList = RefundAmountUtil.getRefundWayList(rates);
            for (int refundWay : mRefundWayList) {
                mRefundWayAndPeriods.put(refundWay, RefundAmountUtil.getPeriodsByRefundWay(rates, refundWay));
            }
        } else {
            mRefundWayList.clear();
            mRefundWayAndPeriods.clear();
        }

        if (mProductDetail.getElement() != null) {
            // The calculator's starting amount is the element's default amount.
            mProductDetail.getProduct().setTempLoanAmount(mProductDetail.getElement().getAmount());
        }

        // The defaults are the first refund way and that way's first period, or 0 when none
        // exists. For example, ways [2, 1] with way 2 mapped to [12, 24] give refund way 2 and
        // period 12.
        int refundWay = 0;
        if (mRefundWayList != null && mRefundWayList.size() > 0) {
            refundWay = mRefundWayList.get(0);
        }

        int period = 0;
        if (mRefundWayAndPeriods != null) {
            List<Integer> periodList = mRefundWayAndPeriods.get(refundWay);

            if (periodList != null && periodList.size() > 0) {
                period = periodList.get(0);
            }
        }

        if (mProductDetail.getProduct() != null) {
            mProductDetail.getProduct().setTempRefundWay(refundWay);
            mProductDetail.getProduct().setTempLoanPeriod(period);
        }

        if (mProductDetail.getUserExperts() != null && mProductDetail.getUserExperts().size() > 0) {
            mExpert = mProductDetail.getUserExperts().get(0);
        } else {
            mExpert = null;
        }

        bindData();
    }

    /**
     * The five lists are cleared before the detail is checked, so a refresh always starts the item
     * lists from empty.
     */
    private void bindData() {
        mHeaderItems.clear();
        mIntroItems.clear();
        mCalcItems.clear();
        mStrategyItems.clear();
        mQuestionItems.clear();

        if (mProductDetail == null) return;
        LoanProduct product = mProductDetail.getProduct();
        if (product == null) return;

        // The displayed name is the agency name and the product name joined by a hyphen.
        tvProductName.setText(String.format("%1$s-%2$s", product.getLoanAgencyName(), product.getProductName()));
        if (product.isHot()) {
            Drawable drawable = ContextCompat.getDrawable(mAct, R.mipmap.product_icon_hot);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvProductName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            tvProductName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        Glide.with(mAct).load(product.getLoanAgencyIcon()).dontAnimate().error(R.mipmap.icon_default_agency_avatar).into(rivProductLogo);
        stvProductType.setText(product.getDefTag());
        stvAgencyType.setText(product.getLoanAgencyType());

        List<Tag> tags = product.getTags();
        // The old tag views are removed first so that a refresh does not add duplicates.
        llProductTagContainer.removeAllViews();
        if (tags != null) {
            for (int index = 0; index < tags.size(); index++) {
                Tag tag = tags.get(index);
                SuperTextView superTextView = new SuperTextView(mAct);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The first tag has no left margin and each later one has 10, in raw pixels, as
                // are the padding values below.
                if (index > 0) {
                    params.setMargins(10, 0, 0, 0);
                } else {
                    params.setMargins(0, 0, 0, 0);
                }
                superTextView.setLayoutParams(params);
                superTextView.setMaxLines(1);

                superTextView.setEllipsize(TextUtils.TruncateAt.END);
                superTextView.setIncludeFontPadding(false);

                superTextView.setPadding(8, 4, 8, 4);
                superTextView.setText(tag.getTagName());
                superTextView.setStrokeWidth(1);
                superTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                int color = ContextCompat.getColor(mAct, R.color.font_c1);
                int solid = ContextCompat.getColor(mAct, R.color.color_ececec);
                superTextView.setTextColor(color);
                superTextView.setSolid(solid);
                superTextView.setCorner(5);
                superTextView.setLeftTopCornerEnable(true);
                superTextView.setLeftBottomCornerEnable(true);
                superTextView.setRightTopCornerEnable(true);
                superTextView.setRightBottomCornerEnable(true);
                llProductTagContainer.addView(superTextView);
            }
        }

        tvProductIntro.setText(product.getProductDesc());
        ivDirectProduct.setVisibility(!product.isDirect() ? View.GONE : View.VISIBLE);//是否是直发产品

        //header
        if (isChannelManager) {
            ProductItem productItem = new ProductItem(ProductItem.TYPE_INCOME_EXPERT);
            mHeaderItems.add(productItem);
        } else if (RoleHelper.isVip() || RoleHelper.isPartnerRole() || RoleHelper.isProAuthSuccess()) {
            ProductItem productItem = new ProductItem(ProductItem.TYPE_INCOME);
            mHeaderItems.add(productItem);
        }

        //intro 产品详情
        ProductItem type_intro_c1 = new ProductItem(ProductItem.TYPE_BASIC_ELEMENT);
        mIntroItems.add(type_intro_c1);

        ProductItem type_intro_c2 = new ProductItem(ProductItem.TYPE_POLICY_HISTORY);
        mIntroItems.add(type_intro_c2);

        if (!isChannelManager) {
            ProductItem type_intro_c3 = new ProductItem(ProductItem.TYPE_SERVICE_GUARANTEE);
            mIntroItems.add(type_intro_c3);
        }

        if (!isChannelManager) {
            ProductItem type_intro_c4 = new ProductItem(ProductItem.TYPE_CHANNEL_MANAGER);
            mIntroItems.add(type_intro_c4);
        }


        ProductItem item_calculator_c1 = new ProductItem(ProductItem.TYPE_CALCULATOR);
        mCalcItems.add(item_calculator_c1);

        //strategy 贷款攻略
        if (mProductDetail.getMedias() != null && mProductDetail.getMedias().size() > 0) {
            ProductItem item_strategy_c1 = new ProductItem(ProductItem.TYPE_MEDIA);
            mStrategyItems.add(item_strategy_c1);
        }
        if (mProductDetail.getFlows() != null && mProductDetail.getFlows().size() > 0) {
            ProductItem item_strategy_c2 = new ProductItem(ProductItem.TYPE_LOAN_FLOW);
            mStrategyItems.add(item_strategy_c2);
        }
        if (mProductDetail.getMaterials() != null && mProductDetail.getMaterials().size() > 0) {
            ProductItem item_strategy_c3 = new ProductItem(ProductItem.TYPE_LOAN_MATERIAL);
            mStrategyItems.add(item_strategy_c3);
        }

        //question
        ProductItem productItem = new ProductItem(ProductItem.TYPE_QUESTION);
        mQuestionItems.add(productItem);


        // Each adapter gets the new detail before notifyDataSetChanged, so the rebuilt rows bind
        // against current data.
        mHeaderAdapter.setProductDetail(mProductDetail);
        mHeaderAdapter.notifyDataSetChanged();

        mIntroAdapter.setProductDetail(mProductDetail);
        mIntroAdapter.notifyDataSetChanged();

        mCalcAdapter.setProductDetail(mProductDetail);
        mCalcAdapter.notifyDataSetChanged();

        mStrategyAdapter.setProductDetail(mProductDetail);
        mStrategyAdapter.notifyDataSetChanged();

        mQuestionAdapter.setProductDetail(mProductDetail);
        mQuestionAdapter.notifyDataSetChanged();


        initButtons();
    }


    private void initButtons() {
        if (mProductDetail != null && mProductDetail.getProduct() != null) {
            // The favorite button starts from the server's favorite flag, or unchecked when there
            // is no product.
            btnFavorite.setChecked(mProductDetail.getProduct().isFavorite());
        } else {
            btnFavorite.setChecked(false);
        }

        refreshMessageButton();
        if (mExpert != null) {
            Glide.with(mAct).load(mExpert.getCover()).error(R.mipmap.icon_default_avatar_gray).into(civLoanExpertRecommend);
            tvLoanExpertName.setText(mExpert.getName());
            tvLoanExpertCity.setText(mExpert.getCity());
            tvLoanExpertCityRegion.setText("");
            ivExpertCollected.setVisibility(View.GONE);
        } else {
            // Without an expert, the card shows the default avatar and fixed placeholder texts for
            // name and agency.
            Glide.with(mAct).load(R.mipmap.icon_default_avatar_gray).into(civLoanExpertRecommend);
            tvLoanExpertName.setText("名字");
            tvLoanExpertCity.setText("机构");
            tvLoanExpertCityRegion.setText("");
            ivExpertCollected.setVisibility(View.GONE);
        }
    }

    private void refreshMessageButton() {
        // The null check covers calls from onResume and from the message event while the views are
        // not bound.
        if (stvMessagePoint == null) return;
        int count = EaseHelper.getUnreadMessageCount();
        if (count > 0)
            stvMessagePoint.setVisibility(View.VISIBLE);
        else
            stvMessagePoint.setVisibility(View.GONE);
    }


    /**
     * Parses the typed amount. An empty value or a lone "." counts as 0, and 0 means the product's
     * default amount. Any other value is clamped, with amountlt as the maximum and amountgt as the
     * minimum. For example, with a range of 10 to 500 and a default of 100: 800 becomes 500, 5
     * becomes 10, and an empty field becomes 100.
     */
    private void validLoanAmount() {
        if (mLoanAmountEditText == null) return;

        String s = mLoanAmountEditText.getText().toString().trim();
        double amount = 0;
        if (TextUtils.isEmpty(s) || TextUtils.equals(".", s)) {
            amount = 0;
        } else {
            amount = Double.valueOf(s);
        }

        double loanAmountMax = 0;
        double loanAmountMin = 0;
        double loanAmountTemp = 0;
        if (mProductDetail != null && mProductDetail.getElement() != null) {
            loanAmountMax = mProductDetail.getElement().getAmountlt();
            loanAmountMin = mProductDetail.getElement().getAmountgt();
            loanAmountTemp = mProductDetail.getElement().getAmount();
        }

        if (amount == 0) {
            amount = loanAmountTemp;
        } else if (amount > loanAmountMax) {
            amount = loanAmountMax;
        } else if (amount < loanAmountMin) {
            amount = loanAmountMin;
        }

        // Writes the amount back to the product and refreshes only the calculator row that
        // reported the input.
        mProductDetail.getProduct().setTempLoanAmount(amount);
        mCalcAdapter.setProductDetail(mProductDetail);
        mCalcAdapter.notifyItemChanged(mLoanAmountPosition);
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //弹出窗
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////


    /**
     * 错误页
     *
     * @param msg
     */
    private void showErrorView(String msg) {
        // Forces the title bar opaque so it stays visible over the error. An empty message falls
        // back to the default error string, and the retry button calls firstLoad.
        toggleTitleBar(1);
        if (TextUtils.isEmpty(msg)) {
            msg = ResourceUtils.getString(R.string.base_status_error_default);
        }
        mStatusView.showError(msg, new StatusView.Button("点击刷新", new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                firstLoad();
            }
        }));
    }

    private void showPeriodDialog(int pos) {
        // The dialog is created once and reused, but its items are rebuilt on every open from the
        // current refund way's periods.
        if (mPeriodDialog == null) {
            mPeriodDialog = new BottomSheetMenuDialog(this);
            mPeriodDialog.setTitle("选择贷款年限");
        }

        int refundWay1 = mProductDetail.getProduct().getTempRefundWay();
        final List<Integer> periods = mRefundWayAndPeriods.get(refundWay1);
        List<String> items = new ArrayList<>();
        if (periods != null) {
            for (int i = 0; i < periods.size(); i++) {
                // Each label is the period count followed by a month suffix. For example, periods
                // [12, 24] give two items whose positions index back into the same list.
                items.add(String.format("%1$d个月", periods.get(i)));
            }
        }

        mPeriodDialog.setItems(items, new BottomSheetMenuDialog.OnItemClickListener() {
            @Override
            public void onItemClicked(int position) {
                mProductDetail.getProduct().setTempLoanPeriod(periods.get(position));

                mCalcAdapter.setProductDetail(mProductDetail);
                // pos is the calculator row position passed in by the holder, so only that row is
                // redrawn.
                mCalcAdapter.notifyItemChanged(pos);
            }
        });
        mPeriodDialog.show();
    }

    private void showRepaymentWayDialog(int pos) {
        if (mRepaymentWayDialog == null) {
            mRepaymentWayDialog = new BottomSheetMenuDialog(this);
            mRepaymentWayDialog.setTitle("选择还款方式");
        }

        List<String> items = new ArrayList<>();
        if (mRefundWayList != null) {
            for (int i = 0; i < mRefundWayList.size(); i++) {
                items.add(RefundAmountUtil.getRefundName(mRefundWayList.get(i)));
            }
        }
        mRepaymentWayDialog.setItems(items, new BottomSheetMenuDialog.OnItemClickListener() {
            @Override
            public void onItemClicked(int position) {
                // Choosing a refund way also resets the period to that way's first period, or 0
                // when it has none. The period then always belongs to the chosen way.
                int refundWay1 = mRefundWayList.get(position);
                List<Integer> periodList = mRefundWayAndPeriods.get(refundWay1);
                int period1 = 0;
                if (periodList != null && periodList.size() > 0) {
                    period1 = periodList.get(0);
                }

                mProductDetail.getProduct().setTempRefundWay(refundWay1);
                mProductDetail.getProduct().setTempLoanPeriod(period1);

                mCalcAdapter.setProductDetail(mProductDetail);
                mCalcAdapter.notifyItemChanged(pos);
            }
        });
        mRepaymentWayDialog.show();
    }

    /**
     * The flow and material dialogs share one instance. Both lists are set on each open because a
     * refresh can replace mProductDetail.
     */
    private void showLoanFlowDialog() {
        if (mProductDetailMoreFlowOrMaterialDialog == null) {
            mProductDetailMoreFlowOrMaterialDialog = new ProductDetailMoreFlowOrMaterialDialog(mAct);
        }
        mProductDetailMoreFlowOrMaterialDialog.setData(mProductDetail.getFlows(), mProductDetail.getMaterials());
        mProductDetailMoreFlowOrMaterialDialog.showMoreFlow();
    }

    private void showLoanMaterialDialog() {
        if (mProductDetailMoreFlowOrMaterialDialog == null) {
            mProductDetailMoreFlowOrMaterialDialog = new ProductDetailMoreFlowOrMaterialDialog(mAct);
        }
        mProductDetailMoreFlowOrMaterialDialog.setData(mProductDetail.getFlows(), mProductDetail.getMaterials());
        mProductDetailMoreFlowOrMaterialDialog.showMoreMaterial();

    }

    private void showIncomeExplainDialog() {
        if (mIncomeExplainDialog == null) {
            mIncomeExplainDialog = new ProductDetailIncomeExplainDialog(mAct);
        }
        // Gets the current detail's income list each time it opens, so it reflects the latest
        // load.
        mIncomeExplainDialog.setData(mProductDetail.getIncomes());
        mIncomeExplainDialog.show();
    }

    /**
     * 分享产品到微信
     */
    private void shareProductToWechat() {
        // Records a share statistic for this product before sharing. The link is built from the
        // product id and the region.
        SystemStatisticsUtil.statisticsShareProduct(mProductId);
        ShareUtil.shareWeiChat(
                ResourceUtils.getString(R.string.base_share_product_title),
                ResourceUtils.getString(R.string.base_share_product_subtitle),
                "https://resources.example/app/images/common/app-logo.png",
                RequestParameter.productShareUrl(mProductId, mProductRegion),
                new ShareDialog.ShareCallback() {
                    @Override
                    public void onSuccess() {
                        showToast("分享成功");
                    }

                    @Override
                    public void onFailed() {
                        showToast("分享失败");
                    }

                    @Override
                    public void onCancel() {
                        showToast("分享取消");
                    }
                }
        );
    }

    /**
     * 分享产品到朋友圈
     */
    private void shareProductToMoments() {
        // Works like the chat share above, except that it posts to the moments feed.
        SystemStatisticsUtil.statisticsShareProduct(mProductId);
        ShareUtil.shareWeiChatCircle(
                ResourceUtils.getString(R.string.base_share_product_title),
                ResourceUtils.getString(R.string.base_share_product_subtitle),
                "https://resources.example/app/images/common/app-logo.png",
                RequestParameter.productShareUrl(mProductId, mProductRegion),
                new ShareDialog.ShareCallback() {
                    @Override
                    public void onSuccess() {
                        showToast("分享成功");
                    }

                    @Override
                    public void onFailed() {
                        showToast("分享失败");
                    }

                    @Override
                    public void onCancel() {
                        showToast("分享取消");
                    }
                }
        );
    }

    /**
     * 查看渠道经理
     */
    private void viewChannelManagerProfile(Expert expert) {
        if (expert == null || TextUtils.isEmpty(expert.getUid())) {
            showToast("该专家不存在");
            return;
        }
        // Opens the expert's personal page in a web view. The URL is built from the current user's
        // invitation code and the expert's uid.
        WebActivity.startNormal(mAct, "个人主页", RelationParam.getPersonalIndex(UserAccountManager.getInstance().getInvitationCode(), expert.getUid()));
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //数据相关
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private void firstLoad() {
        // The first load covers the page with the loading state, while refresh shows a wait dialog
        // over the content that is already there.
        mStatusView.showLoading();
        requestData();
    }

    private void refresh() {
        showWaitDialog();
        requestData();
    }

    private void requestData() {
        // On a result, the status view is hidden. A product-invalid code shows the error view with
        // the server's message or the default one. Any other response sets the title bar
        // transparent and passes the data to handleData. A failed request shows the default error.
        JSONObject jsonObject = RequestParameter.getProductDetail(mProductId, isFromSmart, mProductRegion);
        App.getInstance().getKuaiGeApi().getProductDetail(jsonObject)
                .compose(App.getInstance().<BaseDataRequestInfo<ProductDetail>>applySchedulers())
                .filter(new isFunc1Success<BaseDataRequestInfo<ProductDetail>>(this))
                .subscribe(new MySubscriber<BaseDataRequestInfo<ProductDetail>>() {
                    @Override
                    protected void onMyNext(BaseDataRequestInfo<ProductDetail> data) {
                        mStatusView.hide();
                        if (data != null && !"API_PRODUCT_INVALID".equals(data.code)) {
                            toggleTitleBar(0);
                            handleData(data.getData());
                        } else {
                            String msg = "";
                            if (data != null && !TextUtils.isEmpty(data.msg)) {
                                msg = data.msg;
                            }
                            showErrorView(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErrorView("");
                    }
                });
    }

    private void saveBrowseHistory(LoanProduct product) {
        // History is saved only for a logged-in user with a non-empty mobile number, keyed by the
        // name in agency-product form.
        if (product == null) return;
        String mobile = "";
        if (UserAccountManager.getInstance().getData() != null) {
            mobile = UserAccountManager.getInstance().getData().getMobile();
        }
        if (!TextUtils.isEmpty(mobile)) {
            BrowseHistoryManager.save(product.getLoanAgencyName() + "-" + product.getProductName(), mobile);
        }
    }

    /**
     * 收藏
     */
    private void favoriteProduct() {
        // The request is sent and the button's checked state flips at once, independent of the
        // response, whose handler does nothing. When a product is loaded, an event carrying its
        // product type is posted.
        App.getInstance().getKuaiGeApi().favoriteProduct(RequestParameter.favoriteProduct(mProductId))
                .compose(App.getInstance().<BaseResutInfo>applySchedulers())
                .filter(new isFunc1Success<BaseResutInfo>(this))
                .subscribe(new MySubscriber<BaseResutInfo>() {
                    @Override
                    protected void onMyNext(BaseResutInfo data) {

                    }
                });
        btnFavorite.setChecked(!btnFavorite.isChecked());

        if (mProductDetail != null
                && mProductDetail.getProduct() != null) {
            //通知产品收藏状态变化
            ProductFavouriteEvent event = new ProductFavouriteEvent();
            event.setProductType(mProductDetail.getProduct().getProductType());
            EventBus.getDefault().post(event);
        }
    }


    /**
     * Delivered on the main thread, so the dot can be updated directly when a message arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventEMMessageRecived(EMMessageReceivedEvent event) {
        refreshMessageButton();
    }

    private void jumpToApply(Expert expert) {}
}

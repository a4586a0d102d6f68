/*
 * Shows loan products of one kind (0 credit loan, 1 house pledge, any other value car pledge,
 * taken from the PRODUCT_TYPE extra) as a header of banners, recommended products and condition
 * tags above a paged, filterable product list. onCreate prepares state, views and listeners in
 * that order, then requestHeader loads the header and, when the server reports products, chains
 * into requestProductList for page 1. Filters come from popups (sort, amount, period), from child
 * screens answered in onActivityResult (agency, more conditions) and from removable chips in the
 * flexbox. Each filter change writes shared fields such as smartSort, loanAmount, loanPeriod,
 * loanAgency and selectedTags, then reloads from page 1. start holds the next page to fetch, and
 * productRequestSeq lets only the latest list request update the screen.
 */
package com.welnozo.android.function.business.product.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.google.android.flexbox.FlexboxLayout;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.SwitchCityEvent;
import com.welnozo.android.function.addition.SpManager;
import com.welnozo.android.function.business.common.city.CitySelectActivity;
import com.welnozo.android.function.business.product.adapter.ProductAdapter;
import com.welnozo.android.function.business.product.adapter.ProductTagAdapter;
import com.welnozo.android.function.business.product.adapter.RecommendProductAdapter;
import com.welnozo.android.function.external.easemob.cache.manager.AdvertisementManager;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.Banner;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.CoincideProductInfo460;
import com.welnozo.android.request.bean.LoanAgency;
import com.welnozo.android.request.bean.LoanProduct;
import com.welnozo.android.request.bean.ProductCondition;
import com.welnozo.android.request.bean.ProductConditionInfo;
import com.welnozo.android.request.bean.Tag;
import com.welnozo.android.request.bean.TypeBean;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.AdvertLinkUtil;
import com.welnozo.android.utils.GestureUtil;
import com.welnozo.android.utils.SystemStatisticsUtil;
import com.welnozo.android.utils.ToastUtil;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.ImageSlideView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.XGridView;
import com.welnozo.android.widget.supertextview.SuperTextView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 产品列表
 */
public class ProductHomeAct extends SwipeBackActivity implements OnRefreshListener, OnLoadmoreListener {
    /**
     * Intent extra key for the loan kind; startAct writes it and initVar reads it back, falling
     * back to 0.
     */
    public static final String PRODUCT_TYPE = "product_type";
    /**
     * Values for mFilterSelectedFlag, recording which filter button was tapped last; the app bar
     * listener uses it to choose the popup to open once the bar has collapsed, and DEFAULT means
     * nothing is pending.
     */
    private static final int FILTER_SELECTED_SMART_SORT = 0;
    private static final int FILTER_SELECTED_AMOUNT = 1;
    private static final int FILTER_SELECTED_AGENCY = 2;
    private static final int FILTER_SELECTED_PEROID = 3;
    private static final int FILTER_SELECTED_MORE = 4;
    private static final int FILTER_SELECTED_DEFAULT = -1;

    @Bind(R.id.fl_product_search)
    FrameLayout flProductSearch;

    @Bind(R.id.layout_product_home_banner)
    LinearLayout llProductHomeBanner;
    @Bind(R.id.banner_view)
    ImageSlideView bannerView;
    @Bind(R.id.layout_product_home_recommend)
    LinearLayout layoutProductRecommend;
    @Bind(R.id.xgv_product_home_tag)
    XGridView xgvProductTag;
    @Bind(R.id.tv_more_condition)
    TextView tvMoreCondition;
    @Bind(R.id.layout_product_count)
    LinearLayout layoutProductCount;
    @Bind(R.id.btn_smart_sort)
    AppCompatCheckedTextView btnSmartSort;
    @Bind(R.id.fl_smart_sort)
    FrameLayout flSmartSort;
    @Bind(R.id.btn_policy)
    AppCompatCheckedTextView btnPolicy;
    @Bind(R.id.fl_policy)
    FrameLayout flAgency;
    @Bind(R.id.btn_amount)
    AppCompatCheckedTextView btnAmount;
    @Bind(R.id.fl_amount)
    FrameLayout flAmount;
    @Bind(R.id.btn_period)
    AppCompatCheckedTextView btnPeriod;
    @Bind(R.id.fl_period)
    FrameLayout flPeriod;
    @Bind(R.id.btn_more)
    AppCompatCheckedTextView btnMore;
    @Bind(R.id.fl_more)
    FrameLayout flMore;
    @Bind(R.id.layout_selector)
    LinearLayout layoutSelector;
    @Bind(R.id.abl_product_home)
    AppBarLayout ablProductHome;
    @Bind(R.id.rv_product_home)
    RecyclerView rvProductHome;
    @Bind(R.id.srl_product_home)
    SmartRefreshLayout srlProductHome;
    @Bind(R.id.flex_product_home)
    FlexboxLayout flexProductHome;
    @Bind(R.id.xgv_product_home)
    XGridView xgvProductHome;

    @Bind(R.id.empty_product_home)
    DataEmptyView emptyProductHome;
    @Bind(R.id.status_product_home)
    StatusView statusProductHome;
    @Bind(R.id.layout_product_home_tag)
    LinearLayout layoutProductHomeTag;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.cdnl_product_home)
    CoordinatorLayout cdnlProductHome;
    @Bind(R.id.nscroll_product_home)
    NestedScrollView nScrollProductHome;

    /**
     * Holds the five filter buttons so the popup's dismiss listener can uncheck all of them in one
     * pass.
     */
    private List<CheckedTextView> checkedList;
    /**
     * One popup is reused for sort, amount and period; its content view is replaced each time it
     * opens.
     */
    private PopupWindow popupWindow;

    private List<Banner> mBanners;
    private List<LoanProduct> mRecommendProducts;
    /**
     * Tag groups as served in the header reply; initConditionTags flattens the non-empty groups
     * into mTags for the grid.
     */
    private List<List<Tag>> mTagsList;
    private List<Tag> mTags;
    private List<LoanProduct> mLoanProducts;

    private LinearLayoutManager layoutManager;
    private RecommendProductAdapter mRecommendProductAdapter;
    private ProductTagAdapter mProductTagAdapter;
    private ProductAdapter mLoanProductAdapter;

    /**
     * Loan kind from the intent; it picks the title, the amount ceiling and the period list, and
     * it is sent with every request.
     */
    private int mType;
    /**
     * The last amount confirmed in the amount popup; it prefills the input on the next opening,
     * even after the amount filter has been cleared.
     */
    private double lastLoanAmount;
    private ProductCondition mLoanCondition;
    /**
     * Category keys stored as the view tag of each chip in flexProductHome; deleteTag reads the
     * tag back to learn which filter field a removed chip belongs to.
     */
    private final String TAG_AGENCY = "AGENCY", TAG_AGENCY_TYPE = "AGENCY_TYPE", TAG_TAG = "TAG", TAG_REBATE_TYPE = "REBATE_TYPE",
            TAG_REFUND_WAY = "REFUND_WAY", TAG_WITH_HOLD = "WITH_HOLD", TAG_TYPES = "TYPE", TAG_LOAN_AMOUNT = "LOAN_AMOUNT",
            TAG_LOAN_PERIOD = "LOAN_PERIOD", TAG_KEYWORD = "KEYWORD";
    /**
     * Request code for the agency picker; onActivityResult tests it before the generic result-code
     * branch.
     */
    public static final int REQUEST_SELECT_AGENCY = 0x1001;
    /**
     * Period choices in months, where 0 means no limit; initPeriod picks the array by mType.
     */
    private final int[] CREDIT_PERIOD = {0, 3, 6, 12, 24, 36, 60, 120};
    private final int[] PLEDGE_HOUSE_PERIOD = {0, 6, 12, 36, 60, 120, 240, 360};
    private final int[] PLEDGE_CAR_PERIOD = {0, 3, 6, 12, 24, 36, 60, 120};
    /**
     * Amount bounds in units of 万, the unit used by the amount labels and toasts. For example, a
     * house pledge accepts 0.1 to 3000.
     */
    private final double LOAN_AMOUNT_MIN = 0.1, LOAN_AMOUNT_CREDIT_MAX = 1000d,
            LOAN_AMOUNT_PLEDGE_HOUSE_MAX = 3000d, LOAN_AMOUNT_PLEDGE_CAR_MAX = 1000d;
    /**
     * 0 means no amount filter and is what the amount popup shows as unlimited. Removing the
     * amount chip or resetting sets -1, and every place that adds a chip only tests for a value
     * above 0.
     */
    private double loanAmount = 0d;
    /**
     * smartSort is the sort mode sent with each product request: 0 default, 1 rate, 2 rebate.
     * beforeSmartSort keeps the previous mode when a sort item is tapped.
     */
    private int beforeSmartSort = 0, smartSort = 0;
    /**
     * Selected period in months; both 0 (the initial value) and -1 (after removal) mean no period
     * filter.
     */
    private int loanPeriod;
    private LoanAgency loanAgency;
    private TypeBean loanType = null;
    /**
     * Tags chosen on the more-conditions screen; null until that screen returns a result, and
     * getFormattedTagIds sends them as parent-child id pairs.
     */
    private ArrayList<Tag> selectedTags;
    private List<String> selectLoanAgencies = new ArrayList<>();
    private List<String> selectLoanAgencyTypes = new ArrayList<>();
    /**
     * Parallel lists of chosen tag ids and tag names, kept in step by addTag and deleteTag for
     * TAG_TAG chips.
     */
    private List<String> selectProductTags = new ArrayList<>(), selectProductTagNames = new ArrayList<>();
    private List<String> selectRebateTypes = new ArrayList<>();
    private List<String> selectRefundWays = new ArrayList<>();
    private List<String> selectIsWithHold = new ArrayList<>();
    private List<LoanAgency> loanAgencies;
    @Bind(R.id.btn_back)
    FrameLayout toolBarBtnBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(com.hyphenate.easeui.R.id.ab_action)
    TextView abAction;
    @Bind(R.id.view_line_filter)
    View viewLineFilter;
    @Bind(R.id.view_shadow)
    View viewShadow;
    private String refundWays = "", rebateTypes = "";
    private String loanAgencyTypes = "";
    private String loanAgencyIds = "";
    private String loanAgencyName = "";
    private String isWithHold = "";
    private ProductConditionInfo.Data conditionData = null;

    /**
     * start is the 1-based page the next list request asks for; it is set back to 1 on every
     * reload and incremented after each accepted reply.
     */
    private int start = 1, pageSize = 10;
    /**
     * Incremented for each list request; a reply whose captured number differs from the current
     * value belongs to an older request and is ignored.
     */
    private int productRequestSeq = 0;
    /**
     * True unless the app bar is fully collapsed; it decides the double-tap action and whether the
     * product count tip is shown.
     */
    private boolean isAppbarExpanded = true;
    private int mFilterSelectedFlag = FILTER_SELECTED_DEFAULT;
    private String turnToMore;

    /**
     * Starts this screen for one loan kind. Values other than 0, 1 or 2 get the car-pledge title,
     * the 1000 amount ceiling and a period list that holds only the no-limit choice.
     */
    public static void startAct(Context context, int type) {
        Intent intent = new Intent(context, ProductHomeAct.class);
        intent.putExtra(PRODUCT_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_product_home_460;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The three steps must run in this order: initView attaches the adapters that initVar
        // creates, and registerListener uses views and adapters prepared by both.
        initVar();
        initView();
        registerListener();

        // The loading state stays until a header or product reply hides it or replaces it with an
        // error or empty state.
        statusProductHome.showLoading();
        requestHeader();
    }

    protected void initVar() {
        // A missing extra falls back to 0, the credit-loan kind.
        mType = getIntent().getIntExtra(PRODUCT_TYPE, 0);

        mBanners = new ArrayList<>();
        mRecommendProducts = new ArrayList<>();
        mTagsList = new ArrayList<>();
        mTags = new ArrayList<>();
        mLoanProducts = new ArrayList<>();

        mRecommendProductAdapter = new RecommendProductAdapter(this, mRecommendProducts);
        mProductTagAdapter = new ProductTagAdapter(this, mTags);
        mLoanProductAdapter = new ProductAdapter(this, mLoanProducts);
        checkedList = new ArrayList<>();
    }

    protected void initView() {
        String title;
        if (mType == 0) {
            title = "信用贷款";
        } else if (mType == 1) {
            title = "房产抵押";
        } else {
            title = "车辆抵押";
        }
        tvTitle.setText(title);
        setTitle(title);
        // The city label also works as the button that opens city selection; onEventSwitchCity
        // updates its text.
        abAction.setText(SpManager.getInstance().getLocationCityName());
        abAction.setVisibility(View.VISIBLE);

        xgvProductHome.setAdapter(mRecommendProductAdapter);
        xgvProductTag.setAdapter(mProductTagAdapter);

        layoutManager = new LinearLayoutManager(this);
        rvProductHome.setLayoutManager(layoutManager);
        rvProductHome.setAdapter(mLoanProductAdapter);

        // enableLoadmore决定初始状态下有没有加载更多
        srlProductHome.setEnableLoadmore(true);

        // The list is only ever iterated to uncheck every button, so the order of these entries
        // has no effect.
        checkedList.add(btnSmartSort);
        checkedList.add(btnAmount);
        checkedList.add(btnPolicy);
        checkedList.add(btnPeriod);
        checkedList.add(btnMore);

        popupWindow = new PopupWindow(this);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a transparent background, focus and outside touches enabled, a tap outside the
        // popup dismisses it, which in turn runs the dismiss listener below.
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.color.transparent));
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every dismissal, whatever its cause, hides the shadow that showPopupWindow
                // showed and unchecks every filter button, undoing the checked state set when the
                // popup opened.
                viewShadow.setVisibility(View.GONE);
                Iterator iterator = checkedList.iterator();

                while (iterator.hasNext()) {
                    CheckedTextView checkedView = (CheckedTextView) iterator.next();
                    checkedView.setChecked(false);
                }

            }
        });
    }

    protected void registerListener() {
        toolBarBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductHomeAct.this.finish();
            }
        });
        abAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CitySelectActivity.startAct(ProductHomeAct.this);
            }
        });
        srlProductHome.setOnRefreshListener(this);
        srlProductHome.setOnLoadmoreListener(this);

        flProductSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchProductKeywordActivity.startAct(ProductHomeAct.this, mType, "");
            }
        });

        xgvProductHome.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击产品推荐跳转到产品详情
                ProductDetailAct500.startAct(ProductHomeAct.this, mRecommendProducts.get(position).getProductId());
            }
        });

        xgvProductTag.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击推荐条件进入筛选页
                ArrayList<Tag> tmpList = new ArrayList<>();
                // A tapped recommended condition opens the filter screen with only that one tag
                // preselected.
                tmpList.add(mTags.get(position));
                FiltrateProductActivity.startAct(ProductHomeAct.this, mType, tmpList, null, null);
            }
        });

        tvMoreCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击更多条件进入筛选页
                FiltrateProductActivity.startAct(ProductHomeAct.this, mType, null, null, null);
            }
        });


        mLoanProductAdapter.setOnItemClickListener(new ProductAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int position, View v) {
                //点击贷款产品
                LoanProduct loanProduct = mLoanProducts.get(position);
                ProductDetailAct500.startAct(ProductHomeAct.this, loanProduct.getProductId());
            }
        });


        /**
         * 点击筛选按钮
         */
        flSmartSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each popup filter closes any open popup, records which popup it wants and
                // collapses the app bar at once. The popup itself is opened by the offset listener
                // after the bar is fully collapsed, so it drops below the filter row at its final
                // position.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                mFilterSelectedFlag = FILTER_SELECTED_SMART_SORT;
                ablProductHome.setExpanded(false, false);
            }
        });
        flAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                mFilterSelectedFlag = FILTER_SELECTED_AMOUNT;
                ablProductHome.setExpanded(false, false);
            }
        });
        flAgency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agency filter opens a separate screen instead of a popup; its answer arrives
                // in onActivityResult under REQUEST_SELECT_AGENCY, and the AGENCY flag makes the
                // offset listener open nothing.
                SelectAgencyActivity.startActForResult(ProductHomeAct.this, -1, REQUEST_SELECT_AGENCY);

                mFilterSelectedFlag = FILTER_SELECTED_AGENCY;
                ablProductHome.setExpanded(false, false);
            }
        });
        flPeriod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }

                mFilterSelectedFlag = FILTER_SELECTED_PEROID;
                ablProductHome.setExpanded(false, false);
            }
        });
        flMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // convertData refreshes the joined filter strings before the current choices go to
                // the more-conditions screen, whose answer returns with result code 1.
                convertData();
                MoreConditionActivity.startActForResult(ProductHomeAct.this, mType, selectedTags, loanAgency, loanAmount, loanPeriod, "");

                mFilterSelectedFlag = FILTER_SELECTED_MORE;
                ablProductHome.setExpanded(false, false);
            }
        });

        ablProductHome.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //通过判断总高度和已偏离高度的关系，来判断appbar是否展开（true为展开）
                if (Math.abs(verticalOffset) < ablProductHome.getTotalScrollRange()) {
                    isAppbarExpanded = true;
                    return;
                }
                // Reached only at full collapse. For example, with a scroll range of 300, offsets
                // 0 to -299 return above and only -300 gets here.
                isAppbarExpanded = false;
                // The pending popup opens once and the flag is cleared afterwards, so later
                // scrolls that collapse the bar open nothing. AGENCY and MORE have no popup in
                // this switch.
                switch (mFilterSelectedFlag) {
                    case FILTER_SELECTED_SMART_SORT:
                        btnSmartSort.setChecked(true);
                        popupWindow.setContentView(initSmartSort());
                        showPopupWindow();
                        break;
                    case FILTER_SELECTED_AMOUNT:
                        btnAmount.setChecked(true);
                        popupWindow.setContentView(initAmount());
                        showPopupWindow();
                        break;
                    case FILTER_SELECTED_AGENCY:
                        break;
                    case FILTER_SELECTED_PEROID:
                        btnPeriod.setChecked(true);
                        popupWindow.setContentView(initPeriod());
                        showPopupWindow();
                        break;

                }
                mFilterSelectedFlag = FILTER_SELECTED_DEFAULT;
            }
        });

        GestureUtil.doubleClick(toolbar, new GestureUtil.OnDoubleClickListener() {
            @Override
            public void onDoubleClick(View v) {
                // A double tap first scrolls the content back to the top if it is scrolled. Only
                // when the content is already at the top does it toggle the app bar: collapse when
                // expanded, expand when collapsed.
                if (isAppbarExpanded) {
                    if (nScrollProductHome.getScrollY() != 0) {
                        nScrollProductHome.fling(0);
                        nScrollProductHome.fullScroll(NestedScrollView.FOCUS_UP);
                    } else {
                        ablProductHome.setExpanded(false);
                    }
                } else {
                    if (nScrollProductHome.getScrollY() != 0) {
                        nScrollProductHome.fling(0);
                        nScrollProductHome.fullScroll(NestedScrollView.FOCUS_UP);
                    } else {
                        ablProductHome.setExpanded(true);
                    }
                }
            }
        });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Load more keeps the current filters and asks for page start, which already points past
        // the last page loaded.
        requestProductList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh turns load more back on, since a short last page may have switched it
        // off, then reloads the header; the header reply requests page 1.
        srlProductHome.setLoadmoreFinished(false);
        start = 1;
        requestHeader();
    }

    //从第一页重新加载产品
    private void refreshProduct() {
        // Used after every filter change: it restarts at page 1 and leaves the header as it is.
        start = 1;
        requestProductList();
    }

    /**
     * 把获取到的数据传入List
     *
     * @param banners
     * @param tagsList
     * @param products
     */
    private void setHeaderData(List<Banner> banners, List<List<Tag>> tagsList, List<LoanProduct> products) {
        // Fresh lists on each call, so the banner click handler and the recommended grid read the
        // latest reply. Banners that AdvertisementManager rejects are left out, and a null
        // argument leaves its list empty.
        mBanners = new ArrayList<>();
        mTagsList = new ArrayList<>();
        mRecommendProducts = new ArrayList<>();

        if (banners != null) {
            for (Banner banner : banners) {
                if (AdvertisementManager.isNeedShow(banner)) {
                    mBanners.add(banner);
                }
            }
        }
        if (tagsList != null) {
            mTagsList.addAll(tagsList);
        }
        if (products != null) {
            mRecommendProducts.addAll(products);
        }
    }

    private void refreshHeader() {
        initBanner();
        initRecommendProduct();
        initConditionTags();
    }

    //设置banner效果
    private void initBanner() {
        // The whole banner block is hidden when no banner passed the filter.
        if (mBanners != null && mBanners.size() > 0) {
            llProductHomeBanner.setVisibility(View.VISIBLE);
            if (bannerView != null) {
                // Old images are cleared first so a refresh does not append to the previous set;
                // each image gets an empty title, and commit applies the batch.
                bannerView.clearData();
            }
            for (Banner banner : mBanners) {
                bannerView.addImageTitle(banner.getImg(), "");
            }
            bannerView.commit();
            bannerView.setOnItemClickListener(new ImageSlideView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // position indexes mBanners, which holds the banners in the same order they
                    // were added above.
                    Banner banner = mBanners.get(position);

                    AdvertLinkUtil.handleExtra(mAct, banner);
                    SystemStatisticsUtil.statisticsOpenAvd(banner.getAdvertId());
                }
            });
        } else {
            llProductHomeBanner.setVisibility(View.GONE);
        }
    }

    private void initRecommendProduct() {
        // The recommended block is hidden when the reply had no featured products.
        if (mRecommendProducts != null && mRecommendProducts.size() > 0) {
            layoutProductRecommend.setVisibility(View.VISIBLE);
            mRecommendProductAdapter.setNewData(mRecommendProducts);
        } else {
            layoutProductRecommend.setVisibility(View.GONE);
        }
    }

    private void initConditionTags() {
        // Empty groups are skipped and the rest are concatenated, so the groups [a,b], [], [c]
        // give a, b, c in the grid. The tag layout is shown even when no group has tags.
        mTags.clear();
        mTags = new ArrayList<>();
        layoutProductHomeTag.setVisibility(View.VISIBLE);
        for (int i = 0; i < mTagsList.size(); i++) {
            final List<Tag> tags = mTagsList.get(i);
            if (tags == null || tags.size() == 0) {
                continue;
            }
            mTags.addAll(tags);
            mProductTagAdapter.setNewData(mTags);
        }
    }

    /**
     * 点击展示popWindow
     */
    private void showPopupWindow() {
        // The popup drops below the filter divider line; the dismiss listener hides the shadow
        // again.
        popupWindow.showAsDropDown(viewLineFilter);
        viewShadow.setVisibility(View.VISIBLE);
    }

    /**
     * 智能排序PopupWindow
     *
     * @return
     */
    private View initSmartSort() {
        // The view is built fresh on every opening so the checked item matches the current
        // smartSort; any other value leaves all three items unchecked.
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_window_smart_sort, null);
        CheckedTextView btnSortDefault = (CheckedTextView) popupView.findViewById(R.id.btn_sort_default);
        CheckedTextView btnSortRate = (CheckedTextView) popupView.findViewById(R.id.btn_sort_rate);
        CheckedTextView btnSortRebate = (CheckedTextView) popupView.findViewById(R.id.btn_sort_rebate);

        btnSortDefault.setChecked(false);
        btnSortRate.setChecked(false);
        btnSortRebate.setChecked(false);

        switch (smartSort) {
            case 0:
                //默认排序
                btnSortDefault.setChecked(true);
                break;
            case 1:
                //利率排序
                btnSortRate.setChecked(true);
                break;
            case 2:
                //返利排序
                btnSortRebate.setChecked(true);
                break;
        }

        btnSortDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each sort item records the old mode, sets the new one, relabels the sort button
                // and reloads page 1 behind a wait dialog. Dismissing first also unchecks the
                // filter buttons.
                beforeSmartSort = smartSort;
                smartSort = 0;
                btnSmartSort.setText(getString(R.string.prompt_pw_sort_default));

                popupWindow.dismiss();
                showWaitDialog();
                refreshProduct();
            }
        });
        btnSortRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beforeSmartSort = smartSort;
                smartSort = 1;
                btnSmartSort.setText(getString(R.string.prompt_pw_sort_rate_sort));

                popupWindow.dismiss();
                showWaitDialog();
                refreshProduct();
            }
        });
        btnSortRebate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beforeSmartSort = smartSort;
                smartSort = 2;
                btnSmartSort.setText(getString(R.string.prompt_pw_sort_rebate_sort));

                popupWindow.dismiss();
                showWaitDialog();
                refreshProduct();
            }
        });
        return popupView;
    }

    /**
     * 金额筛选PopupWindow
     *
     * @return
     */
    private View initAmount() {
        // Ceiling by kind: 1000 for credit and car pledge, 3000 for house pledge, and 1000 for any
        // other kind.
        double maxAmount = LOAN_AMOUNT_CREDIT_MAX;
        switch (mType) {
            case 0:
                maxAmount = LOAN_AMOUNT_CREDIT_MAX;
                break;
            case 1:
                maxAmount = LOAN_AMOUNT_PLEDGE_HOUSE_MAX;
                break;
            case 2:
                maxAmount = LOAN_AMOUNT_PLEDGE_CAR_MAX;
                break;
        }
        final double finalMaxAmount = maxAmount;
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_window_amount, null);
        CheckedTextView ctvAmountUnlimited = (CheckedTextView) popupView.findViewById(R.id.ctv_amount_unlimited);
        final EditText etAmount = (EditText) popupView.findViewById(R.id.et_loan_amount);
        SuperTextView stvEnsureAmount = (SuperTextView) popupView.findViewById(R.id.stv_ensure_amount);
        TextView tvAmountLimit = (TextView) popupView.findViewById(R.id.tv_loan_amount_limit);

        // Unlimited shows as checked only while loanAmount is exactly 0.
        if (loanAmount == 0d) {
            ctvAmountUnlimited.setChecked(true);
        } else {
            ctvAmountUnlimited.setChecked(false);
        }
        // The hint shows the accepted range, for example 0.1 and 3000 for a house pledge.
        tvAmountLimit.setText(String.format(getString(R.string.prompt_pw_amount_limit), LOAN_AMOUNT_MIN, maxAmount));
        if (lastLoanAmount > 0) {
            etAmount.setText(String.valueOf(lastLoanAmount));
            etAmount.setSelection(etAmount.getText().toString().length());
        }
        ctvAmountUnlimited.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing unlimited first removes the chip for the current amount. Its label is
                // rebuilt with the same one-decimal format used when it was added (5 gives
                // "5.0万"), so the text comparison in deleteTag finds it.
                if (loanAmount > 0) {
                    String amountStr = String.format("%1$.1f万", loanAmount);
                    deleteTag(amountStr, amountStr);
                }

                loanAmount = 0d;

                popupWindow.dismiss();
                showWaitDialog();
                refreshProduct();
            }
        });
        stvEnsureAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String amountStr = etAmount.getText().toString().trim();
                // Empty input and a lone "." are refused before parsing. A parsed value outside
                // the range keeps the popup open and shows a toast naming the bound. For a credit
                // loan, 0.05 reports the 0.1 minimum and 1500 reports the 1000 maximum, while 20
                // replaces any old amount chip with "20.0万" and reloads page 1.
                if (!TextUtils.isEmpty(amountStr) && !TextUtils.equals(amountStr, ".")) {
                    double loanSum = Double.valueOf(amountStr);
                    if (loanSum >= LOAN_AMOUNT_MIN && loanSum <= finalMaxAmount) {
                        if (loanAmount > 0) {
                            String amountStr2 = String.format("%1$.1f万", loanAmount);
                            deleteTag(amountStr2, amountStr2);
                        }

                        loanAmount = loanSum;
                        lastLoanAmount = loanAmount;
                        popupWindow.dismiss();
                        if (loanAmount > 0) {
                            String amountStr2 = String.format("%1$.1f万", loanAmount);
                            addTag(amountStr2, TAG_LOAN_AMOUNT, amountStr2);
                        }

                        showWaitDialog();
                        refreshProduct();
                    } else {
                        if (loanSum < LOAN_AMOUNT_MIN) {
                            showToast("金额不能小于" + LOAN_AMOUNT_MIN + "万");
                        } else {
                            showToast("金额不能大于" + finalMaxAmount + "万");
                        }
                    }
                } else {
                    showToast("请输入正确金额");
                }
            }
        });

        return popupView;
    }

    /**
     * 贷款时间筛选PopupWindow
     *
     * @return
     */
    private View initPeriod() {
        // Unknown kinds get only the no-limit choice.
        int[] periodArray;
        switch (mType) {
            case 0:
                periodArray = CREDIT_PERIOD;
                break;
            case 1:
                periodArray = PLEDGE_HOUSE_PERIOD;
                break;
            case 2:
                periodArray = PLEDGE_CAR_PERIOD;
                break;
            default:
                periodArray = new int[]{0};
        }
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_window_period, null);
        LinearLayout llContainer = (LinearLayout) popupView.findViewById(R.id.ll_container);
        for (int i = 0; i < periodArray.length; i++) {
            final int itemValue = periodArray[i];
            StringBuffer name = new StringBuffer();
            // Labels: 0 or less reads as no limit, whole years read as years and the rest as
            // months. For example, 36 gives "3年" and 6 gives "6个月".
            if (itemValue <= 0) {
                name.append("不限期限");
            } else if (itemValue % 12 == 0) {
                name.append(itemValue / 12);
                name.append("年");
            } else {
                name.append(itemValue);
                name.append("个月");
            }

            final String nameStr = name.toString();

            View itemView = LayoutInflater.from(this).inflate(R.layout.popup_window_menu_item, llContainer, false);
            CheckedTextView ctvName = (CheckedTextView) itemView.findViewById(R.id.ctv_name);
            ctvName.setText(nameStr);
            // The item equal to loanPeriod shows as checked; after a removal loanPeriod is -1,
            // which matches no item.
            if (loanPeriod == itemValue) {
                ctvName.setChecked(true);
            } else {
                ctvName.setChecked(false);
            }

            ctvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chip label always uses months, whatever the list label says: 24, listed
                    // as "2年", gets the chip "24个月", and the old chip is found again with the same
                    // format. Picking the no-limit item removes the old chip and adds none.
                    if (loanPeriod > 0) {
                        String periodStr = String.format("%1$d个月", loanPeriod);
                        deleteTag(periodStr, periodStr);
                    }

                    loanPeriod = itemValue;

                    popupWindow.dismiss();
                    if (loanPeriod > 0) {
                        String periodStr2 = String.format("%1$d个月", loanPeriod);
                        addTag(periodStr2, TAG_LOAN_PERIOD, periodStr2);
                    }

                    showWaitDialog();
                    refreshProduct();
                }
            });
            llContainer.addView(itemView);
        }
        return popupView;
    }

    /**
     * 添加筛选条件
     *
     * @param content
     */
    private void addTag(String content, String tag, String value) {
        // Adds a chip without reloading; callers that change filters reload on their own.
        addTag(content, tag, value, false);
    }

    private void deleteTag(String content, String value) {
        deleteTag(content, value, false);
    }

    /**
     * Creates a chip whose view tag is the category key, so deleteTag can map a removed chip back
     * to its filter field. Only TAG_TAG updates state here, and it skips an id already in
     * selectProductTags so the parallel id and name lists stay in step.
     */
    private void addTag(final String content, final String tag, final String value, boolean isRefresh) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_product_tag, null);
        view.setTag(tag);
        final TextView tagName = (TextView) view.findViewById(R.id.tag_name);
        TextView btnDelete = (TextView) view.findViewById(R.id.btn_delete);

        tagName.setText(content);
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chip's own delete button removes the chip and reloads page 1.
                deleteTag(content, value, true);
            }
        });

        switch (tag) {
            case TAG_AGENCY:
                break;
            case TAG_AGENCY_TYPE:
                break;
            case TAG_TAG:
                if (!selectProductTags.contains(value)) {
                    selectProductTags.add(value);
                    selectProductTagNames.add(content);
                }
                break;
            case TAG_TYPES:
                break;
        }

        // Keeps the reset chip last: a trailing reset view is removed, the new chip is appended,
        // then a fresh reset chip is added after it. For example, [A, reset] plus B becomes [A, B,
        // reset].
        int count2 = flexProductHome.getChildCount();
        if (count2 > 0) {
            View lastView = flexProductHome.getChildAt(count2 - 1);
            if (lastView.getTag() != null && TextUtils.equals("reset", (String) lastView.getTag())) {
                flexProductHome.removeView(lastView);
            }
        }
        flexProductHome.addView(view);

        View viewReset = LayoutInflater.from(this).inflate(R.layout.item_product_condition_reset, flexProductHome, false);
        viewReset.setTag("reset");
        viewReset.findViewById(R.id.ll_layout_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetCondition();
            }
        });
        flexProductHome.addView(viewReset);
        if (flexProductHome.getVisibility() == View.GONE) {
            flexProductHome.setVisibility(View.VISIBLE);
        }

        if (isRefresh) {
            refreshProduct();
        }
    }

    /**
     * Removes every chip whose label equals content, and clears the filter field named by that
     * chip's category tag.
     */
    private void deleteTag(String content, String value, boolean isRefresh) {
        for (int i = 0; i < flexProductHome.getChildCount(); i++) {
            View childView = flexProductHome.getChildAt(i);
            TextView tvTagName = (TextView) childView.findViewById(R.id.tag_name);
            if (tvTagName.getText().equals(content)) {
                flexProductHome.removeView(childView);
                // Steps back after a removal so the child that slid into slot i is still checked.
                i--;
                Object tag = childView.getTag();
                switch (tag.toString()) {
                    case TAG_AGENCY:
                        loanAgency = null;
                        break;
                    case TAG_AGENCY_TYPE:
                        break;
                    case TAG_TAG:
                        // For a tag chip, value is the tag id as a string; the matching Tag is
                        // also removed from selectedTags, so getFormattedTagIds stops sending it.
                        selectProductTags.remove(value);
                        selectProductTagNames.remove(content);

                        Tag deleteTag = null;
                        for (Tag victim : selectedTags) {
                            if (TextUtils.equals(String.valueOf(victim.getTagId()), value)) {
                                deleteTag = victim;
                            }
                        }
                        if (deleteTag != null) selectedTags.remove(deleteTag);
                        break;
                    case TAG_TYPES:
                        break;
                    case TAG_LOAN_AMOUNT:
                        // -1 here, as in resetCondition, counts as no filter for every check that
                        // requires a value above 0.
                        loanAmount = -1d;
                        break;
                    case TAG_LOAN_PERIOD:
                        loanPeriod = -1;
                        break;
                }

                if (loanType != null && content.equals(loanType.getName())) {
                    loanType = null;
                }
            }
        }
        int count = flexProductHome.getChildCount();
        // If only the reset chip is left, it is removed and the row is hidden, so the row never
        // shows a reset with nothing to reset.
        if (count == 0) {
            flexProductHome.setVisibility(View.GONE);
        } else if (count == 1) {
            Object tag = flexProductHome.getChildAt(0).getTag();
            if (tag instanceof String && TextUtils.equals("reset", (String) tag)) {
                flexProductHome.removeAllViews();
                flexProductHome.setVisibility(View.GONE);
            }
        }

        if (isRefresh) {
            showWaitDialog();
            refreshProduct();
        }
    }

    /**
     * 点击重置按钮
     */
    private void resetCondition() {
        // Drops all chips and every tag, agency, amount and period choice, then reloads page 1;
        // smartSort is kept.
        flexProductHome.removeAllViews();
        flexProductHome.setVisibility(View.GONE);
        selectProductTags.clear();
        selectProductTagNames.clear();

        if (selectedTags != null) {
            selectedTags.clear();
        }

        loanAgency = null;
        loanAmount = -1d;
        loanPeriod = -1;

        showWaitDialog();
        refreshProduct();
    }

    //头部信息请求
    private void requestHeader() {
        // The header request depends only on mType; the isFunc1Success filter stops any reply it
        // does not accept before onMyNext.
        App.getInstance().getKuaiGeApi().getSearchLoanAgentCondition(RequestParameter.getMoreCondition460(mType))
                .compose(App.getInstance().<BaseDataRequestInfo<ProductCondition>>applySchedulers())
                .filter(new isFunc1Success<BaseDataRequestInfo<ProductCondition>>(this))
                .subscribe(new MySubscriber<BaseDataRequestInfo<ProductCondition>>() {
                    // Set only by onMyNext, so onCompleted can tell whether any reply got through
                    // the filter.
                    private boolean answered;

                    @Override
                    protected void onMyNext(BaseDataRequestInfo<ProductCondition> baseInfo) {
                        answered = true;
                        // A reply with no products shows the not-supported empty view and loads no
                        // list. A reply with products fills the header and chains into the page
                        // request, which hides the loading state and ends the refresh.
                        if (baseInfo.getData() != null && baseInfo.getData().getProductCount() > 0) {
                            mLoanCondition = baseInfo.getData();
                            setHeaderData(baseInfo.getData().getCarousels(), baseInfo.getData().getProductTags(), baseInfo.getData().getFeaturedProducts());
                            refreshHeader();
                            requestProductList();
                        } else {
                            srlProductHome.finishRefresh();
                            statusProductHome.hide();
                            emptyProductHome.show(getString(R.string.base_status_not_support), R.mipmap.icon_common_status_not_support);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        srlProductHome.finishRefresh();
                        srlProductHome.finishLoadmore();
                        // The retry button repeats only the header request; a successful reply
                        // then loads the list again.
                        statusProductHome.showError("网络错误", new StatusView.Button("点击刷新", new StatusView.Button.OnClickListener() {
                            @Override
                            public void onClick() {
                                requestHeader();
                            }
                        }));
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                        // A reply that isFunc1Success refuses reaches neither onMyNext nor onError;
                        // an answered one hands the refresh on to the product list.
                        if (!answered) {
                            srlProductHome.finishRefresh();
                        }
                    }
                });
    }


    //商品请求
    private void requestProductList(){
        // convertData must run first so that loanAgencyIds reflects the current agency when the
        // request is built.
        convertData();
        final JSONObject jsonObject = RequestParameter.getCoincideProducts(String.valueOf(mType), getFormattedTagIds(), null, loanAgencyTypes, loanAgencyIds, smartSort, loanAmount, loanPeriod, start, pageSize, "");
        // The sequence number is captured for each request, and a reply that arrives after a newer
        // request was made is dropped below. For example, tapping two sort modes quickly sends
        // requests 1 and 2, and only the reply to 2 changes the list.
        final int requestSeq = ++productRequestSeq;

        App.getInstance().getKuaiGeApi().getCoincideProducts460(jsonObject)
                .compose(App.getInstance().<CoincideProductInfo460>applySchedulers())
                .filter(new isFunc1Success<CoincideProductInfo460>(this))
                .subscribe(new MySubscriber<CoincideProductInfo460>() {
                    @Override
                    protected void onMyNext(CoincideProductInfo460 data) {
                        if (requestSeq != productRequestSeq) {
                            return;
                        }
                        dismissWaitDialog();
                        statusProductHome.hide();
                        srlProductHome.finishRefresh();
                        srlProductHome.finishLoadmore();

                        if (data == null || data.getData().getDatas() == null || data.getData().getDatas().size() == 0) {
                            // An empty first page clears the list and returns without advancing
                            // start. An empty later page turns load more off and still runs the
                            // rest, so start moves on.
                            if (start == 1) {
                                showToast("暂无数据");
                                mLoanProducts = new ArrayList<>();
                                mLoanProductAdapter.setNewData(mLoanProducts);
                                mLoanProductAdapter.notifyDataSetChanged();
                                return;
                            } else {
                                srlProductHome.setLoadmoreFinished(true);
                            }
                        } else {
                            emptyProductHome.hide();
                        }
                        // Page 1 replaces the list and scrolls back to the top; the count tip
                        // appears only when the app bar is collapsed and the reply reports more
                        // than zero products.
                        if (start == 1) {
                            mLoanProducts = new ArrayList<>();
                            //滑动到顶部
                            nScrollProductHome.scrollTo(0, 0);
                            //数字框提示
                            if (data.getData().getCount() > 0 && !isAppbarExpanded) {
                                ToastUtil.tip(ProductHomeAct.this, toolbar, String.format(getString(R.string.loan_product_item_count_tip), data.getData().getCount()));
                            }
                        }
                        // Advances after each accepted reply: after page 1, start becomes 2, which
                        // the next load more asks for.
                        start++;
                        if (data.getData().getDatas() != null) {
                            mLoanProducts.addAll(data.getData().getDatas());
                        }
                        mLoanProductAdapter.setNewData(mLoanProducts);
                        mLoanProductAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This error path has no sequence check, so a failing older request still
                        // stops the spinners and shows the toast.
                        dismissWaitDialog();
                        srlProductHome.finishRefresh();
                        srlProductHome.finishLoadmore();
                        showToast("网络无响应，请稍后重试");
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                        // A reply that isFunc1Success refuses reaches neither onMyNext nor onError.
                        if (requestSeq == productRequestSeq) {
                            // Only the latest request ends the spinners here, so an older request
                            // finishing late cannot end the refresh of a newer one.
                            srlProductHome.finishRefresh();
                            srlProductHome.finishLoadmore();
                        }
                    }
                });
    }

    private String getFormattedTagIds() {
        // Joins each selected tag as "parentId-tagId" separated by commas; tags (3,7) and (3,9)
        // give "3-7,3-9". No selection gives "".
        if (selectedTags == null) return "";
        StringBuffer sb = new StringBuffer();
        int index = 0;
        for (Tag tag : selectedTags) {
            if (index > 0) sb.append(",");
            sb.append(tag.getPTagId());
            sb.append("-");
            sb.append(tag.getTagId());
            index++;
        }

        return sb.toString();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The agency picker's answer swaps the agency chip: the old chip is removed by name before
        // the new one is added, then page 1 reloads. A result without an agency leaves loanAgency
        // null, which clears the filter.
        if (requestCode == REQUEST_SELECT_AGENCY && data != null) {
            LoanAgency loanAgencyNew = data.getParcelableExtra("loanAgency");
            if (loanAgency != null) {
                deleteTag(loanAgency.getName(), String.valueOf(loanAgency.getId()));
            }

            loanAgency = loanAgencyNew;
            if (loanAgency != null) {
                addTag(loanAgency.getName(), TAG_AGENCY, String.valueOf(loanAgency.getId()));
            }

            showWaitDialog();
            refreshProduct();
        } else if (resultCode == 1 && data != null) {
            flexProductHome.removeAllViews();

            String json = data.getStringExtra("dataBean");
            if (!TextUtils.isEmpty(json)) {
                conditionData = JSONObject.parseObject(json, ProductConditionInfo.Data.class);
            }

            // The parallel id and name lists are rebuilt from the returned tags before one chip is
            // added per tag.
            selectedTags = data.getParcelableArrayListExtra("selectedTags");
            selectProductTags.clear();
            selectProductTagNames.clear();
            if (selectedTags != null) {
                for (Tag tag : selectedTags) {
                    selectProductTags.add(String.valueOf(tag.getTagId()));
                    selectProductTagNames.add(tag.getTagName());
                }
                for (int i = 0; i < selectProductTags.size(); i++) {
                    addTag(selectProductTagNames.get(i), TAG_TAG, selectProductTags.get(i));
                }
            }

            LoanAgency loanAgencyNew = data.getParcelableExtra("loanAgency");
            // Every chip was removed above, so these deleteTag calls find no chip to remove; the
            // fields are overwritten from the extras right after.
            if (loanAgency != null) {
                deleteTag(loanAgency.getName(), String.valueOf(loanAgency.getId()));
            }

            loanAgency = loanAgencyNew;
            if (loanAgency != null) {
                addTag(loanAgency.getName(), TAG_AGENCY, String.valueOf(loanAgency.getId()));
            }

            if (loanAmount > 0) {
                String amountStr = String.format("%1$.1f万", loanAmount);
                deleteTag(amountStr, amountStr);
            }

            // A missing extra gives -1, which adds no chip and means no amount filter; loanPeriod
            // below works the same way.
            loanAmount = data.getDoubleExtra("loanAmount", -1d);
            if (loanAmount > 0) {
                String amountStr = String.format("%1$.1f万", loanAmount);
                addTag(amountStr, TAG_LOAN_AMOUNT, amountStr);
            }

            if (loanPeriod > 0) {
                String periodStr = String.format("%1$d个月", loanPeriod);
                deleteTag(periodStr, periodStr);
            }

            loanPeriod = data.getIntExtra("loanPeriod", -1);
            if (loanPeriod > 0) {
                String periodStr = String.format("%1$d个月", loanPeriod);
                addTag(periodStr, TAG_LOAN_PERIOD, periodStr);
            }

            showWaitDialog();
            refreshProduct();
        }
    }

    private void convertData() {
        // Joins each selection list with commas, so ["a","b"] gives "a,b" and an empty list gives
        // "". loanAgencyIds is the agency id as text, or "" when no agency is chosen.
        refundWays = selectRefundWays.size() == 0 ? "" : TextUtils.join(",", selectRefundWays);
        rebateTypes = selectRebateTypes.size() == 0 ? "" : TextUtils.join(",", selectRebateTypes);
        loanAgencyTypes = selectLoanAgencyTypes.size() == 0 ? "" : TextUtils.join(",", selectLoanAgencyTypes);
        loanAgencyIds = String.valueOf(loanAgency == null ? "" : loanAgency.getId());
        isWithHold = selectIsWithHold.size() == 0 ? "" : TextUtils.join(",", selectIsWithHold);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSwitchCity(SwitchCityEvent event) {
        String cityName = event.getCityName();
        String cityCode = event.getCityCode();

        if (!TextUtils.isEmpty(cityName)) {
            abAction.setText(cityName);
        }
        statusProductHome.showLoading();
        // start must go back to 1 because the header reply chains into a page request that uses
        // it.
        start = 1;
        requestHeader();
    }
}

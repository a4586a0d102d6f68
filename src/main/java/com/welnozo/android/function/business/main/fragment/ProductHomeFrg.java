/*
 * Drives a loan-product home screen: three header grids (default tags, hot tags, agencies) and a
 * paged product list under a collapsible app bar with a filter bar. refresh calls
 * getProductCondition. On success it fills the grids through refreshHeaderData and starts the list
 * at page 1 through refreshProduct and getProductList. Before each list request, convertParams
 * turns the shared filter state (productType, loanAgency, loanAmount, selectedTags, sequence) into
 * request strings. Filter changes come from the sort and amount popups, which open once the app
 * bar has fully collapsed, and from activity results. Removable chips in flexProductHome mirror
 * that state, with a reset chip kept last.
 */
package com.welnozo.android.function.business.main.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.google.android.flexbox.FlexboxLayout;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.SwitchCityEvent;
import com.welnozo.android.function.addition.AppConstant;
import com.welnozo.android.function.addition.SpManager;
import com.welnozo.android.function.business.MainActivity;
import com.welnozo.android.function.business.base.BaseLazyFragment;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.common.city.CitySelectActivity;
import com.welnozo.android.function.business.main.adapter.ProductAgencyTagAdapter;
import com.welnozo.android.function.business.main.adapter.ProductDefaultTagAdapter;
import com.welnozo.android.function.business.main.adapter.ProductHotTagAdapter;
import com.welnozo.android.function.business.product.activity.FavoriteProductActivity;
import com.welnozo.android.function.business.product.activity.FiltrateProductActivity500;
import com.welnozo.android.function.business.product.activity.ProductDetailAct500;
import com.welnozo.android.function.business.product.activity.ProductMoreConditionActivity;
import com.welnozo.android.function.business.product.activity.SearchProductKeywordActivity;
import com.welnozo.android.function.business.product.activity.SelectAgencyActivity;
import com.welnozo.android.function.business.product.adapter.ProductAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.CoincideProduct;
import com.welnozo.android.request.bean.DefaultTag;
import com.welnozo.android.request.bean.LoanAgency;
import com.welnozo.android.request.bean.LoanProduct;
import com.welnozo.android.request.bean.ProductCondition500;
import com.welnozo.android.request.bean.Tag;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.ToastUtil;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.supertextview.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 首页
 */
public class ProductHomeFrg extends BaseLazyFragment {

    /**
     * Request code for SelectAgencyActivity. onActivityResult tests it before the resultCode 1
     * branch, so an agency result is never treated as a full condition result.
     */
    public static final int REQUEST_SELECT_AGENCY = 0x1001;
    /**
     * Intent extra keys read by the resultCode 1 branch of onActivityResult; KEY_LOAN_AGENCY is
     * also read for the agency request.
     */
    public static final String KEY_SELECT_TAG = "selectedTags";
    public static final String KEY_PRODUCT_TYPE = "productType";
    public static final String KEY_LOAN_AGENCY = "loanAgency";
    public static final String KEY_LOAN_AMOUNT = "loanAmount";
    public static final String KEY_KEYWORD = "keyword";

    /**
     * These condition types serve two purposes. They are the chip views' tags in flexProductHome,
     * which deleteTag matches against, and they are the switch keys in addTag and delete. Only
     * PRODUCT_TYPE, LOAN_PERIOD and TAG put a Tag into selectedTags.
     */
    public static final String TAG_PRODUCT_TYPE = "PRODUCT_TYPE";
    public static final String TAG_LOAN_PERIOD = "LOAN_PERIOD";
    public static final String TAG_NORMAL = "TAG";
    public static final String TAG_LOAN_AGENCY = "AGENCY";
    public static final String TAG_LOAN_AMOUNT = "LOAN_AMOUNT";
    public static final String TAG_KEYWORD = "KEYWORD";

    /**
     * Pending popup choice set by the filter-bar clicks and consumed by the app bar offset
     * listener. Only SMART_SORT and AMOUNT open a popup there; AGENCY and MORE are simply cleared
     * back to DEFAULT once the bar collapses.
     */
    private static final int FILTER_SELECTED_SMART_SORT = 0;
    private static final int FILTER_SELECTED_AMOUNT = 1;
    private static final int FILTER_SELECTED_AGENCY = 2;
    private static final int FILTER_SELECTED_MORE = 4;
    private static final int FILTER_SELECTED_DEFAULT = -1;

    /**
     * Bound by the ButterKnife binder for the layout from getLayoutRes and nulled again on unbind,
     * so these are only usable while the view exists.
     */
    @Bind(R.id.fl_select_city)
    FrameLayout flSelectCity;
    @Bind(R.id.tv_select_city)
    TextView tvSelectCity;
    @Bind(R.id.fl_product_search)
    FrameLayout flProductSearch;
    @Bind(R.id.iv_favorite)
    ImageView ivFavoriteProduct;

    @Bind(R.id.rv_product_type)
    RecyclerView rvProductType;
    @Bind(R.id.rv_hot_tag)
    RecyclerView rvHotTag;
    @Bind(R.id.rv_hot_agency)
    RecyclerView rvHotAgency;
    @Bind(R.id.tv_more_product)
    TextView tvMoreProduct;

    /**
     * The four filter-bar buttons are checked and bolded while their popup is shown, and all four
     * are unchecked together in the popup's dismiss listener.
     */
    @Bind(R.id.btn_smart_sort)
    AppCompatCheckedTextView btnSmartSort;
    @Bind(R.id.fl_smart_sort)
    FrameLayout flSmartSort;

    @Bind(R.id.btn_policy)
    AppCompatCheckedTextView btnPolicy;
    @Bind(R.id.fl_policy)
    FrameLayout flPolicy;

    @Bind(R.id.btn_amount)
    AppCompatCheckedTextView btnAmount;
    @Bind(R.id.fl_amount)
    FrameLayout flAmount;

    @Bind(R.id.btn_more)
    AppCompatCheckedTextView btnMore;
    @Bind(R.id.fl_more)
    FrameLayout flMore;

    /**
     * Anchor for showAsDropDown, so every popup opens directly under the filter bar.
     */
    @Bind(R.id.view_line_filter)
    View viewLineFilter;

    /**
     * Holds one chip per active condition plus a trailing chip tagged "reset"; addTag and
     * deleteTag keep the reset chip last and hide the layout when only it would remain.
     */
    @Bind(R.id.flex_product_home)
    FlexboxLayout flexProductHome;
    @Bind(R.id.layout_selector)
    LinearLayout layoutSelector;

    @Bind(R.id.abl_product_home)
    AppBarLayout ablProductHome;
    @Bind(R.id.rv_product_home)
    RecyclerView rvProductHome;
    /**
     * Dimming overlay shown by showPopupWindow and hidden in the popup's dismiss listener.
     */
    @Bind(R.id.view_shadow)
    View viewShadow;
    @Bind(R.id.cdnl_product_home)
    CoordinatorLayout cdnlProductHome;
    @Bind(R.id.srl_product_home)
    SmartRefreshLayout srlProductHome;
    @Bind(R.id.empty_product_home)
    DataEmptyView emptyProductHome;
    @Bind(R.id.status_product_home)
    StatusView statusProductHome;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.fl_back)
    FrameLayout flBack;

    /**
     * Starts null. Only the resultCode 1 branch of onActivityResult assigns a list; isTagSelected,
     * findTagById and both tag formatters treat null as no tags selected.
     */
    private ArrayList<Tag> selectedTags;
    private LoanAgency loanAgency;
    /**
     * Amount in units of 万, as the chip label shows. 0 means unlimited and checks the unlimited
     * option in the amount popup. delete and resetCondition set -1 instead, which neither checks
     * that option nor fills the input. Both values fail every "> 0" test, so no amount chip exists
     * for them.
     */
    private double loanAmount;

    /**
     * Written only when an amount is confirmed in the popup.
     */
    private double lastLoanAmount;

    /**
     * Input bounds for the amount popup. getAmountPopView uses the largest of the three maxima as
     * its single upper limit, so with 1000, 3000 and 1000 the accepted range is 0.1 to 3000.
     */
    private final double LOAN_AMOUNT_MIN = 0.1;
    private final double LOAN_AMOUNT_CREDIT_MAX = 1000;

    private final double LOAN_AMOUNT_PLEDGE_HOUSE_MAX = 3000;
    private final double LOAN_AMOUNT_PLEDGE_CAR_MAX = 1000;

    private String keyword;
    /**
     * Kept by the offset listener. It is true whenever the bar is not fully collapsed, even if it
     * is partly scrolled away.
     */
    private boolean isAppbarExpanded = true;
    private int mFilterSelectedFlag = FILTER_SELECTED_DEFAULT;

    /**
     * These lists are created once in initVar and handed to their adapters. The refresh methods
     * clear and refill the same instances so adapter and fragment keep sharing them.
     */
    private List<DefaultTag> defTags;
    private List<Tag> hotTags;
    private List<LoanAgency> agencies;

    private ProductHotTagAdapter hotTagAdapter;
    private ProductAgencyTagAdapter agencyTagAdapter;
    private ProductDefaultTagAdapter defTagAdapter;

    /**
     * Shared with loanProductAdapter. An empty first page replaces it with a new empty list, and
     * setNewData then hands that new list to the adapter.
     */
    private List<LoanProduct> loanProducts;

    private ProductAdapter loanProductAdapter;

    private LinearLayoutManager productLayoutManager;

    /**
     * One window reused for both popups; setContentView swaps in a freshly inflated sort or amount
     * view before every show.
     */
    private PopupWindow popupWindow;

    // 格式化后的请求参数
    private String productTypes;
    /**
     * These strings are rebuilt by convertParams at the start of every getProductList call, so
     * values left by resetProductFilter only last until the next request.
     */
    private String loanAgencyIds;
    private String tagIds;
    private String rangeTagIds;
    /**
     * Sort index 0 to 4, matching the five buttons in the sort popup. It is sent as a number and
     * not reformatted by convertParams.
     */
    private int sequence;

    /**
     * Reply from getProductCondition. refreshDefTag, refreshHotTag and refreshAgencyTag
     * dereference it, so they may only run after a successful reply.
     */
    private ProductCondition500 productCondition;

    /**
     * -1 means no product type; getFormattedProductTypes turns any negative value into an empty
     * string.
     */
    private int productType = -1;
    /**
     * 1-based page number of the next list request. refreshProduct and pull-to-refresh reset it to
     * 1, and each non-empty page advances it by one.
     */
    private int start = 1;
    private int pageSize = 10;


    public ProductHomeFrg() {
    }

    public static ProductHomeFrg createFrg() {
        return new ProductHomeFrg();
    }

    /**
     * The EventBus registration lasts from view creation until onDestroyView. That matches the
     * lifetime of the views onEventSwitchCity writes to, and a second registration without an
     * unregister in between would fail.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.product_frg_product_home;
    }

    /**
     * Lists and adapters are created here, and initView attaches them to the RecyclerViews, so
     * this has to run before initView. resetProductFilter only seeds the formatted strings,
     * loanAmount and sequence.
     */
    @Override
    protected void initVar() {
        defTags = new ArrayList<>();
        hotTags = new ArrayList<>();
        agencies = new ArrayList<>();
        loanProducts = new ArrayList<>();

        defTagAdapter = new ProductDefaultTagAdapter(getContext(), defTags);
        hotTagAdapter = new ProductHotTagAdapter(getContext(), hotTags);
        agencyTagAdapter = new ProductAgencyTagAdapter(getContext(), agencies);
        loanProductAdapter = new ProductAdapter(getContext(), loanProducts);

        productLayoutManager = new LinearLayoutManager(getContext());
        resetProductFilter();

    }

    /**
     * The three header grids use 4 columns. Nested scrolling is turned off on them so only
     * rvProductHome drives the CoordinatorLayout's scrolling, and auto load-more is off so extra
     * pages come only from an explicit pull-up.
     */
    @Override
    @SuppressWarnings("all")
    protected void initView() {
        tvSelectCity.setText(SpManager.getInstance().getLocationCityName());

        srlProductHome.setEnableAutoLoadmore(false);
        rvProductType.setNestedScrollingEnabled(false);
        rvHotTag.setNestedScrollingEnabled(false);
        rvHotAgency.setNestedScrollingEnabled(false);

        rvProductType.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvHotTag.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvHotAgency.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvProductHome.setLayoutManager(productLayoutManager);

        rvProductType.setAdapter(defTagAdapter);
        rvHotTag.setAdapter(hotTagAdapter);
        rvHotAgency.setAdapter(agencyTagAdapter);
        rvProductHome.setAdapter(loanProductAdapter);

        // A full-width popup with a transparent background. Together with setOutsideTouchable and
        // setFocusable, a tap outside or the back key dismisses it and fires the listener below.
        popupWindow = new PopupWindow(getContext());
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.color.transparent));
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // All four filter buttons are unchecked no matter which popup was open, and the shadow is
        // hidden. Picking a sort or amount also ends here, because those handlers call dismiss.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewShadow.setVisibility(View.GONE);
                btnSmartSort.setChecked(false);
                btnPolicy.setChecked(false);
                btnAmount.setChecked(false);
                btnMore.setChecked(false);
            }
        });

        // Inside MainActivity nothing is loaded here, so the first load comes from lazyLoad. Any
        // other host loads at once and shows a back button that finishes the activity.
        if (getActivity() instanceof MainActivity) {
            flBack.setVisibility(View.GONE);
        } else {
            refresh();
            flBack.setVisibility(View.VISIBLE);
        }

    }

    @Override
    @SuppressWarnings("all")
    protected void initEvent() {
        flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        flProductSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchProductKeywordActivity.startAct(getActivity(), -1, "");
            }
        });

        flSelectCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CitySelectActivity.startAct(getContext());
            }
        });

        ivFavoriteProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavoriteProductActivity.startAct(getContext());
            }
        });

        // Pull-to-refresh goes back to getProductCondition rather than straight to the list. On
        // success that refills the header grids and then reloads page 1 through refreshProduct.
        srlProductHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                srlProductHome.setLoadmoreFinished(false);
                start = 1;
                getProductCondition();
            }
        });

        // stopScroll halts any fling before the next page, numbered by start, is requested.
        srlProductHome.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                rvProductHome.stopScroll();
                getProductList();
            }
        });

        // A default-tag cell opens the filter screen with only that tag's type; the hot-tag and
        // agency cells below pass their item instead, with -1 as the type.
        defTagAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                List<Tag> selectTag = new ArrayList<>();

                FiltrateProductActivity500.startAct(getContext(), defTags.get(position).getTagType(), null, null, null);

            }
        });
        hotTagAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                ArrayList<Tag> selectedTags = new ArrayList<>();
                selectedTags.add(hotTags.get(position));
                FiltrateProductActivity500.startAct(getContext(), -1, selectedTags, null, null);

            }
        });
        agencyTagAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                FiltrateProductActivity500.startAct(getContext(), -1, null, agencies.get(position), null);
            }
        });

        tvMoreProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FiltrateProductActivity500.startAct(getContext(), -1, null, null, null);

            }
        });
        // The popup is not opened here. Collapsing the app bar without animation makes the offset
        // listener see a full collapse, and that listener shows the sort popup because of the flag
        // set here. Any popup already open is dismissed first.
        flSmartSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                mFilterSelectedFlag = FILTER_SELECTED_SMART_SORT;
                ablProductHome.setExpanded(false, false);
            }
        });
        // The agency choice returns through onActivityResult with REQUEST_SELECT_AGENCY. The flag
        // only makes the offset listener reset the button typefaces and clear it.
        flPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectAgencyActivity.startActForResult(ProductHomeFrg.this, productType, REQUEST_SELECT_AGENCY);
                mFilterSelectedFlag = FILTER_SELECTED_AGENCY;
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

        // The current product type, tags, agency and amount are passed in. onActivityResult then
        // rebuilds all chips from any result with resultCode 1 and data.
        flMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFilterSelectedFlag = FILTER_SELECTED_MORE;
                ProductMoreConditionActivity.startActForResult(ProductHomeFrg.this, productType, selectedTags, loanAgency, loanAmount, "");
                ablProductHome.setExpanded(false, false);
            }
        });

        // "Expanded" means any offset smaller than the total scroll range. For example, with a
        // range of 600, an offset of -599 is still expanded, while -600 runs the popup switch. The
        // flag is reset after every full collapse, so one filter tap opens at most one popup.
        ablProductHome.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (Math.abs(verticalOffset) < ablProductHome.getTotalScrollRange()) {
                    isAppbarExpanded = true;
                } else {
                    isAppbarExpanded = false;
                    btnSmartSort.setTypeface(Typeface.DEFAULT);
                    btnAmount.setTypeface(Typeface.DEFAULT);
                    switch (mFilterSelectedFlag){
                        case FILTER_SELECTED_SMART_SORT:
                            btnSmartSort.setChecked(true);
                            btnSmartSort.setTypeface(Typeface.DEFAULT_BOLD);
                            popupWindow.setContentView(getSequencePopView());
                            showPopupWindow();
                            break;
                        case FILTER_SELECTED_AMOUNT:
                            btnAmount.setChecked(true);
                            btnAmount.setTypeface(Typeface.DEFAULT_BOLD);
                            popupWindow.setContentView(getAmountPopView());
                            showPopupWindow();
                            break;
                    }
                    mFilterSelectedFlag = FILTER_SELECTED_DEFAULT;

                }
            }
        });

        // Opens the detail screen for the tapped product's id, read from the shared loanProducts
        // list.
        loanProductAdapter.setOnItemClickListener(new ProductAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int position, View view) {
                ProductDetailAct500.startAct(getContext(), loanProducts.get(position).getProductId());
            }
        });

    }

    /**
     * Same path as a manual refresh: loading status, then conditions, then the first product page.
     */
    @Override
    protected void lazyLoad() {
        refresh();
    }

    /**
     * Only sets defaults for the request strings, loanAmount and sequence; selectedTags,
     * productType and loanAgency are left untouched.
     */
    private void resetProductFilter() {
        productTypes = "";
        loanAgencyIds = "";
        loanAmount = 0;
        tagIds = "";
        sequence = 0;
    }

    /**
     * The status view stays in loading state until getProductCondition's success or failure
     * callback hides it or shows the error.
     */
    private void refresh() {
        statusProductHome.showLoading();
        getProductCondition();

    }

    /**
     * Re-enables load-more, which an earlier empty later page may have switched off, and restarts
     * from page 1 with the current filters.
     */
    private void refreshProduct() {
        srlProductHome.setLoadmoreFinished(false);
        start = 1;
        getProductList();
    }

    /**
     * Each refresh reads productCondition, so this must only follow a successful
     * getProductCondition reply.
     */
    private void refreshHeaderData() {
        refreshDefTag();
        refreshHotTag();
        refreshAgencyTag();
    }

    /**
     * The list is cleared and refilled rather than replaced, so an adapter built in initVar keeps
     * the same instance; the null branch only matters if the field was cleared.
     */
    private void refreshDefTag() {
        if (defTags == null) {
            defTags = new ArrayList<>();
        }
        defTags.clear();
        defTags.addAll(productCondition.getDefTags());
        defTagAdapter.refresh(defTags);
    }

    private void refreshHotTag() {
        if (hotTags == null) {
            hotTags = new ArrayList<>();
        }
        hotTags.clear();
        hotTags.addAll(productCondition.getHotTags());
        hotTagAdapter.refresh(hotTags);
    }

    private void refreshAgencyTag() {
        if (agencies == null) {
            agencies = new ArrayList<>();
        }
        agencies.clear();
        agencies.addAll(productCondition.getAgencies());
        agencyTagAdapter.refresh(agencies);
    }

    /**
     * On success, a product count of zero or below stops the refresh spinner and shows the
     * not-supported empty view, leaving the header and list as they were. A positive count hides
     * the empty view, refills the header and reloads page 1. On failure both spinners stop and the
     * status view offers a retry that calls refresh again.
     */
    private void getProductCondition() {
        JSONObject params = RequestParameter.getProductCondition();
        App.getInstance().getKuaiGeApi().getProductCondition(params)
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<ProductCondition500>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<ProductCondition500> info) {
                        statusProductHome.hide();
                        productCondition = info.getData();
                        if (productCondition.getProductCount() <= 0){
                            srlProductHome.finishRefresh(0);
                            emptyProductHome.show(getString(R.string.base_status_not_support), R.mipmap.icon_common_status_not_support);
                        } else {
                            emptyProductHome.hide();
                            refreshHeaderData();
                            refreshProduct();
                        }
                    }

                    @Override
                    public void onFailed(BaseResutInfo info) {
                        srlProductHome.finishRefresh(0);
                        srlProductHome.finishLoadmore(0);
                        emptyProductHome.setVisibility(View.GONE);
                        statusProductHome.showError("网络错误", new StatusView.Button("点击刷新", new StatusView.Button.OnClickListener() {
                            @Override
                            public void onClick() {
                                refresh();
                            }
                        }));
                    }

                });
    }

    /**
     * convertParams runs first so the request reflects the filter state at call time. Replies
     * rejected by the isFunc1Success filter skip onMyNext, leaving only onCompleted to stop the
     * spinners.
     */
    private void getProductList() {

        dismissWaitDialog();
        convertParams();
        JSONObject params = RequestParameter.getCoincideProducts(productTypes, tagIds, rangeTagIds, "", loanAgencyIds, sequence, loanAmount, 0, start, pageSize, "");
        App.getInstance().getKuaiGeApi().getCoincideProduct500(params)
                .compose(App.getInstance().<BaseDataRequestInfo<CoincideProduct>>applySchedulers())
                .filter(new isFunc1Success<BaseDataRequestInfo<CoincideProduct>>(this))
                .subscribe(new MySubscriber<BaseDataRequestInfo<CoincideProduct>>() {
                    @Override
                    protected void onMyNext(BaseDataRequestInfo<CoincideProduct> info) {
                        dismissWaitDialog();
                        statusProductHome.hide();
                        srlProductHome.finishRefresh(0);
                        srlProductHome.finishLoadmore(0);
                        // An empty first page clears the list and returns. An empty later page
                        // marks load-more as finished and returns too.
                        if (info == null || info.getData().getDatas() == null || info.getData().getDatas().size() == 0) {
                            if (start == 1) {
                                showToast("暂无数据");
                                loanProducts = new ArrayList<>();
                                loanProductAdapter.setNewData(loanProducts);
                                loanProductAdapter.notifyDataSetChanged();
                                return;
                            } else {
                                //没有更多数据
                                srlProductHome.setLoadmoreFinished(true);
                                return;
                            }

                        } else {
                            emptyProductHome.hide();
                        }

                        // On page 1 the list is cleared and the view scrolled back to the top if
                        // it showed items. The count tip appears only when the app bar is
                        // collapsed and the fragment is visible to the user.
                        if (start == 1) {
                            loanProducts.clear();
                            if (loanProductAdapter.getItemCount() > 0) {
                                rvProductHome.scrollToPosition(0);
                            }

                            if (info.getData().getCount() > 0 && !isAppbarExpanded && getUserVisibleHint()) {
                                ToastUtil.tip(getContext(), toolbar, String.format(getString(R.string.loan_product_item_count_tip), info.getData().getCount()));

                            }
                        }
                        // start is the next page to request. It advances after every response that
                        // reaches this point.
                        start += 1;
                         // The adapter is always given the same loanProducts list, so later pages
                         // append to what is already shown.
                         loanProducts.addAll(info.getData().getDatas());
                        loanProductAdapter.setNewData(loanProducts);
                        loanProductAdapter.notifyDataSetChanged();

                    }

                    // Stops both spinners and hides the status view before the toast, so a failed
                    // page leaves the existing list in place.
                    @Override
                    public void onError(Throwable e) {

                        dismissWaitDialog();
                        srlProductHome.finishRefresh(0);
                        srlProductHome.finishLoadmore(0);
                        statusProductHome.hide();
                        showToast("网络无响应，请稍后重试");
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                        // A reply that isFunc1Success refuses reaches neither onMyNext nor onError.
                        srlProductHome.finishRefresh(0);
                        // Together with the call above, this ensures neither spinner is left
                        // running for a reply with no items to process.
                        srlProductHome.finishLoadmore(0);
                    }
                });
    }

    /**
     * The shadow is made visible first; the popup is anchored under the filter bar line.
     */
    private void showPopupWindow() {
        viewShadow.setVisibility(View.VISIBLE);
        popupWindow.showAsDropDown(viewLineFilter);
    }

    /**
     * A new popup view is inflated on every show. All five options are first reset to plain and
     * unchecked, then the one matching sequence is checked and bolded. For example, sequence 2
     * marks btnSortFast; a value outside 0 to 4 marks none. Each option stores its index, relabels
     * btnSmartSort, dismisses, shows the wait dialog and reloads page 1.
     */
    @SuppressWarnings("all")
    private View getSequencePopView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_window_smart_sort_500, null);

        CheckedTextView btnSortDefault = view.findViewById(R.id.btn_sort_default);
        CheckedTextView btnSortRate = view.findViewById(R.id.btn_sort_rate);
        CheckedTextView btnSortFast = view.findViewById(R.id.btn_sort_fast);
        CheckedTextView btnSortPeriod = view.findViewById(R.id.btn_sort_period);
        CheckedTextView btnSortAmount = view.findViewById(R.id.btn_sort_amount);


        btnSortDefault.setChecked(false);
        btnSortRate.setChecked(false);
        btnSortFast.setChecked(false);
        btnSortPeriod.setChecked(false);
        btnSortAmount.setChecked(false);

        btnSortDefault.setTypeface(Typeface.DEFAULT);
        btnSortRate.setTypeface(Typeface.DEFAULT);
        btnSortFast.setTypeface(Typeface.DEFAULT);
        btnSortPeriod.setTypeface(Typeface.DEFAULT);
        btnSortAmount.setTypeface(Typeface.DEFAULT);


        switch (sequence){
            case 0:
                btnSortDefault.setTypeface(Typeface.DEFAULT_BOLD);
                btnSortDefault.setChecked(true);
                break;
            case 1:
                btnSortRate.setTypeface(Typeface.DEFAULT_BOLD);
                btnSortRate.setChecked(true);
                break;
            case 2:
                btnSortFast.setTypeface(Typeface.DEFAULT_BOLD);
                btnSortFast.setChecked(true);
                break;
            case 3:
                btnSortPeriod.setTypeface(Typeface.DEFAULT_BOLD);
                btnSortPeriod.setChecked(true);
                break;
            case 4:
                btnSortAmount.setTypeface(Typeface.DEFAULT_BOLD);
                btnSortAmount.setChecked(true);
                break;
        }

        btnSortDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sequence = 0;
                btnSmartSort.setText(getString(R.string.prompt_pw_sort_default));
                popupWindow.dismiss();
                showWaitDialog();
                refreshProduct();
            }
        });
        btnSortRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sequence = 1;
                btnSmartSort.setText(getString(R.string.prompt_pw_sort_rate_sort));
                popupWindow.dismiss();
                showWaitDialog();
                refreshProduct();

            }
        });
        btnSortFast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sequence = 2;
                btnSmartSort.setText(getString(R.string.prompt_pw_sort_fast_sort));
                popupWindow.dismiss();
                showWaitDialog();
                refreshProduct();
            }
        });
        btnSortPeriod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sequence = 3;
                btnSmartSort.setText(getString(R.string.prompt_pw_sort_period_sort));
                popupWindow.dismiss();
                showWaitDialog();
                refreshProduct();
            }
        });
        btnSortAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sequence = 4;
                btnSmartSort.setText(getString(R.string.prompt_pw_sort_amount_sort));
                popupWindow.dismiss();
                showWaitDialog();
                refreshProduct();
            }
        });
        return view;
    }


    /**
     * The single upper bound is the largest of the three maxima: max(1000, max(1000, 3000)) gives
     * 3000. The hint therefore shows a range of 0.1 to 3000.
     */
    @SuppressWarnings("all")
    private View getAmountPopView() {
        final double CREDIT_PRODUCT = LOAN_AMOUNT_CREDIT_MAX;
        final double HOUSE_PRODUCT = LOAN_AMOUNT_PLEDGE_HOUSE_MAX;
        final double CAR_PRODUCT = LOAN_AMOUNT_PLEDGE_CAR_MAX;
        final double finalMaxAmount = Math.max(CREDIT_PRODUCT, Math.max(CAR_PRODUCT, HOUSE_PRODUCT));

        View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_window_amount, null);

        CheckedTextView ctvUnlimited = view.findViewById(R.id.ctv_amount_unlimited);
        EditText etAmount = view.findViewById(R.id.et_loan_amount);
        SuperTextView stvConfirm = view.findViewById(R.id.stv_ensure_amount);
        TextView tvAmountRange = view.findViewById(R.id.tv_loan_amount_limit);

        // Only exactly 0 checks the unlimited option. A value of -1 leaves both the option
        // unchecked and the input empty.
        if (loanAmount == 0) {
            ctvUnlimited.setChecked(true);
            ctvUnlimited.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            ctvUnlimited.setChecked(false);
            ctvUnlimited.setTypeface(Typeface.DEFAULT);
        }

        tvAmountRange.setText(String.format(getString(R.string.prompt_pw_amount_limit), LOAN_AMOUNT_MIN, finalMaxAmount));

        if (loanAmount > 0){
            etAmount.setText(String.valueOf(loanAmount));
            etAmount.setSelection(etAmount.getText().toString().length());
        }

        // Choosing unlimited first removes the existing amount chip, since deleteTag still needs a
        // chip typed TAG_LOAN_AMOUNT to find. It then stores 0 and reloads page 1.
        ctvUnlimited.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (loanAmount > 0) {
                    // The label format keeps one decimal, so an amount of 10 reads "10.0万".
                    // deleteTag matches chips by condition type only, so the name passed here does
                    // not have to equal the chip's text.
                    String tagName = String.format("%1$.1f万", loanAmount);
                    deleteTag(tagName, TAG_LOAN_AMOUNT, null, tagName, false);
                }

                loanAmount = 0;
                etAmount.setText("");

                popupWindow.dismiss();
                showWaitDialog();
                refreshProduct();
            }
        });

        // Confirming applies several checks and steps in order. Empty input and a lone "." are
        // rejected before Double.valueOf runs. The bounds are inclusive: 0.1 and 3000 are
        // accepted, 0.09 and 3000.1 are refused with a toast. A valid value replaces the old chip;
        // for example, 2.5 removes any previous amount chip, stores 2.5, adds "2.5万" and reloads
        // page 1.
        stvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String amount = etAmount.getText().toString().trim();
                if (TextUtils.isEmpty(amount) || TextUtils.equals(amount, ".")) {
                    showToast("请输入正确金额");
                    return;
                }

                double value = Double.valueOf(amount);
                if (value < LOAN_AMOUNT_MIN) {
                    showToast("金额不能小于" + LOAN_AMOUNT_MIN + "万");
                    return;
                }

                if (value > finalMaxAmount) {
                    showToast("金额不能大于" + finalMaxAmount + "万");
                    return;
                }

                if (loanAmount > 0) {
                    String tagName = String.format("%1$.1f万", loanAmount);
                    deleteTag(tagName, TAG_LOAN_AMOUNT, null, tagName, false);
                }

                loanAmount = value;
                lastLoanAmount = loanAmount;
                ctvUnlimited.setChecked(false);

                popupWindow.dismiss();

                if (loanAmount > 0) {
                    String label = String.format("%1$.1f万", loanAmount);
                    addTag(label, TAG_LOAN_AMOUNT, null, label, false);
                }

                showWaitDialog();
                refreshProduct();

            }
        });
        return view;
    }

    /**
     * Two tags count as the same when both pTagId and tagId match; object identity and names are
     * ignored.
     */
    private boolean isTagSelected(Tag tag) {
        if (selectedTags != null) {
            for (Tag item : selectedTags) {
                if (item.getPTagId() == tag.getPTagId() && item.getTagId() == tag.getTagId()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * The four-argument overloads of addTag and deleteTag pass isAutoFresh as false, so callers
     * that use them trigger their own reload.
     */
    private void addTag(final String tagName, final String conditionType, final Tag tag, final String value) {
        addTag(tagName, conditionType, tag, value, false);
    }

    private void deleteTag(final String tagName, final String conditionType, final Tag tag, final String value) {
        deleteTag(tagName, conditionType, tag, value, false);
    }

    /**
     * The chip view is tagged with conditionType so deleteTag can find it later. Its delete button
     * calls deleteTag with isAutoFresh true, which reloads the list. When onActivityResult adds
     * tags that are already in selectedTags, isTagSelected returns true and no duplicate is added.
     */
    private void addTag(final String tagName, final String conditionType, final Tag tag, final String value, boolean isAutoFresh) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_product_tag, null);
        view.setTag(conditionType);
        TextView tvName = view.findViewById(R.id.tag_name);
        TextView tvDel = view.findViewById(R.id.btn_delete);
        tvName.setText(tagName);
        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteTag(tagName, conditionType, tag, value, true);
            }
        });

        switch (conditionType) {
            case TAG_PRODUCT_TYPE:
                if (!isTagSelected(tag)) {
                    selectedTags.add(tag);
                }
                break;
            case TAG_LOAN_PERIOD:
                if (!isTagSelected(tag)) {
                    selectedTags.add(tag);
                }
                break;
            case TAG_NORMAL:
                if (!isTagSelected(tag)) {
                    selectedTags.add(tag);
                }
                break;
        }

        // The reset chip is taken off and appended again after the new chip so it stays last. For
        // example, chips [A, reset] become [A, B, reset].
        int count = flexProductHome.getChildCount();
        if (count > 0) {
            View reset = flexProductHome.getChildAt(count - 1);
            if (reset.getTag() != null && TextUtils.equals("reset", (String) reset.getTag())) {
                flexProductHome.removeView(reset);
            }
        }

        flexProductHome.addView(view);
        View resetView = LayoutInflater.from(getContext()).inflate(R.layout.item_product_condition_reset, flexProductHome, false);
        resetView.setTag("reset");
        resetView.findViewById(R.id.ll_layout_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetCondition();
            }
        });
        flexProductHome.addView(resetView);

        if (flexProductHome.getVisibility() == View.GONE) {
            flexProductHome.setVisibility(View.VISIBLE);
        }

        if (isAutoFresh) {
            refreshProduct();
        }

    }


    /**
     * Only the first chip whose tag equals conditionType is removed, and delete updates the state
     * for that type only when such a chip exists. When afterwards only the reset chip would
     * remain, the whole row is cleared and hidden.
     */
    private void deleteTag(final String tagName, final String conditionType, final Tag tag, final String value, boolean isAutoFresh) {
        for (int i = 0; i < flexProductHome.getChildCount(); i++) {
            View view = flexProductHome.getChildAt(i);
            if (conditionType.equals(view.getTag().toString())) {
                flexProductHome.removeView(view);
                delete(tagName, conditionType, tag, value, isAutoFresh);
                break;
            }
        }

        int count = flexProductHome.getChildCount();

        if (count == 0) {
            flexProductHome.setVisibility(View.GONE);
        } else if (count == 1) {
            Object object = flexProductHome.getChildAt(0).getTag();
            if (object instanceof String && TextUtils.equals("reset", (String) object)) {
                flexProductHome.removeAllViews();
                flexProductHome.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Undoes the state behind one chip: product type to -1, a tag taken out of selectedTags,
     * agency to null, amount to -1 or keyword to "". For a product type, exactly one reload
     * happens either way: here when isAutoFresh is false, otherwise at the end of this method.
     */
    private void delete(final String tagName, final String conditionType, final Tag tag, final String value, boolean isAutoFresh) {
        switch (conditionType) {
            case TAG_PRODUCT_TYPE: {
                productType = -1;
                Tag delete = findTagById(selectedTags, tag);
                if (delete != null) {
                    selectedTags.remove(delete);
                }

                showWaitDialog();
                if (!isAutoFresh) {
                    refreshProduct();
                }
            }
            break;
            case TAG_LOAN_PERIOD: {
                Tag delete = findTagById(selectedTags, tag);
                if (tag != null) {
                    selectedTags.remove(delete);
                }
            }
            break;
            case TAG_LOAN_AGENCY:
                loanAgency = null;
                break;
            case TAG_NORMAL: {
                Tag delete = findTagById(selectedTags, tag);
                if (tag != null) {
                    selectedTags.remove(delete);
                }
            }
            break;
            case TAG_LOAN_AMOUNT:
                loanAmount = -1;
                break;
            case TAG_KEYWORD:
                keyword = "";
                break;

        }

        if (isAutoFresh) {
            refreshProduct();
        }

    }

    /**
     * Returns the list's own element rather than the argument, so the later List.remove call finds
     * it even if Tag does not override equals. An empty or null list gives null.
     */
    private Tag findTagById(List<Tag> tags, Tag tag) {
        if (tags == null || tags.size() == 0) {
            return null;
        }

        for (Tag item : tags) {
            if (item.getTagId() == tag.getTagId() && item.getPTagId() == tag.getPTagId()) {
                return item;
            }
        }

        return null;
    }

    /**
     * Clears every chip, the selected tags, the product type, the sort (including the button
     * label), the agency and the amount (to -1), then reloads page 1.
     */
    private void resetCondition() {
        flexProductHome.removeAllViews();
        flexProductHome.setVisibility(View.GONE);
        if (selectedTags != null) {
            selectedTags.clear();
        }
        productType = -1;
        sequence = 0;
        btnSmartSort.setText(getString(R.string.prompt_pw_sort_default));
        loanAgency = null;
        loanAmount = -1;

        showWaitDialog();
        refreshProduct();
    }

    /**
     * Must run before each list request, because the request reads only these strings plus
     * sequence and loanAmount.
     */
    private void convertParams() {
        productTypes = getFormattedProductTypes();
        loanAgencyIds = getFormattedAgencyIds();
        tagIds = getFormattedTagIds();
        rangeTagIds = getFormattedRangeIds();
    }

    private String getFormattedProductTypes() {
        if (productType >= 0) {
            return String.valueOf(productType);
        } else {
            return "";
        }
    }

    private String getFormattedAgencyIds() {
        if (loanAgency == null) {
            return "";
        } else {
            return String.valueOf(loanAgency.getId());
        }
    }

    /**
     * Only tags whose tagType is the range type are included. Each contributes "tagId:low-high",
     * joined by commas, with bounds scaled by an integer maxPeriod. For example, limitgt 0 and
     * limitlt 60 give maxPeriod 12, so rangegt 5 and rangelt 10 give bounds 3 and 6. This filters
     * on tagType, unlike getFormattedTagIds, which filters on conditionType.
     */
    private String getFormattedRangeIds() {
        if (selectedTags == null || selectedTags.size() == 0) {
            return "";
        } else {
            StringBuffer sb = new StringBuffer();

            int period = 0;
            for (Tag tag : selectedTags) {
                if (tag.getTagType() != AppConstant.Tag.TAG_TYPE_RANGE) {
                    continue;
                }

                if (period > 0) {
                    sb.append(",");
                }

                int maxPeriod = Double.valueOf((tag.getLimitlt() + tag.getLimitgt()) / 5.0d).intValue();
                sb.append(tag.getTagId()).append(":").append((tag.getRangegt() * maxPeriod)/20).append("-").append((tag.getRangelt() * maxPeriod) / 20);
                period++;
            }

            return sb.toString();
        }
    }

    /**
     * Only tags whose conditionType is TAG are included, written as "pTagId-tagId" and joined by
     * commas. For example, tags (3, 11) and (3, 12) give "3-11,3-12".
     */
    private String getFormattedTagIds() {
        if (selectedTags == null || selectedTags.size() == 0) {
            return "";
        } else {
            StringBuffer sb = new StringBuffer();

            int tagCount = 0;
            for (Tag tag : selectedTags) {
                if (!TextUtils.equals(TAG_NORMAL, tag.getConditionType())) {
                    continue;
                }

                if (tagCount > 0) {
                    sb.append(",");
                }

                String pTagId = String.valueOf(tag.getPTagId());
                String tagId = String.valueOf(tag.getTagId());
                sb.append(pTagId).append("-").append(tagId);
                tagCount++;

            }

            return sb.toString();
        }

    }

    /**
     * Public entry that does nothing while the list is empty. Each call moves one step closer to a
     * refresh: first scroll the list to the top, then expand the app bar. Only when already
     * expanded at the top does it start a pull-to-refresh. In the collapsed case it expands with
     * animation and does not refresh.
     */
    public void autoRefresh() {

        if (productLayoutManager == null || loanProducts == null || loanProducts.isEmpty()) {
            return;
        }

        if (isAppbarExpanded) {
            if (productLayoutManager.findFirstVisibleItemPosition() != 0) {
                rvProductHome.fling(0, 0);
                rvProductHome.smoothScrollToPosition(0);
            } else {
                ablProductHome.setExpanded(true, false);
                srlProductHome.autoRefresh(0);
            }

        } else {
            if (productLayoutManager.findFirstVisibleItemPosition() != 0) {
                rvProductHome.fling(0, 0);
                rvProductHome.smoothScrollToPosition(0);
            } else {
                ablProductHome.setExpanded(true);
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The agency branch removes the old agency chip before replacing the agency. A null result
        // therefore just clears the agency, and page 1 reloads either way.
        if (requestCode == REQUEST_SELECT_AGENCY && data != null) {
            LoanAgency tempAgency = data.getParcelableExtra(KEY_LOAN_AGENCY);

            if (loanAgency != null) {//原有的删除
                deleteTag(loanAgency.getName(), TAG_LOAN_AGENCY, null, String.valueOf(loanAgency.getId()), false);
            }

            loanAgency = tempAgency;
            if (loanAgency != null) {
                addTag(loanAgency.getName(), TAG_LOAN_AGENCY, null, String.valueOf(loanAgency.getId()), false);
            }
            showWaitDialog();
            refreshProduct();
        } else if (resultCode == 1 && data != null) {
            flexProductHome.removeAllViews();

            selectedTags = data.getParcelableArrayListExtra(KEY_SELECT_TAG);
            if (selectedTags != null && selectedTags.size() > 0) {
                flexProductHome.setVisibility(View.VISIBLE);
                for (int i = 0; i < selectedTags.size() ; i++ ) {
                    if (TextUtils.equals(selectedTags.get(i).getConditionType(), TAG_LOAN_PERIOD)){
                        addTag(selectedTags.get(i).getRangeName(),selectedTags.get(i).getConditionType(),selectedTags.get(i),"");
                    } else {
                        addTag(selectedTags.get(i).getTagName(),selectedTags.get(i).getConditionType(),selectedTags.get(i),"");
                    }
                }

            } else {
                flexProductHome.setVisibility(View.GONE);
            }

            productType = data.getIntExtra(KEY_PRODUCT_TYPE, -1);

            LoanAgency tempAgency = data.getParcelableExtra(KEY_LOAN_AGENCY);
            if (loanAgency != null) {//原有的删除
                deleteTag(loanAgency.getName(), TAG_LOAN_AGENCY, null, String.valueOf(loanAgency.getId()), false);
            }
            loanAgency = tempAgency;
            if (loanAgency != null) {
                addTag(loanAgency.getName(), TAG_LOAN_AGENCY, null, String.valueOf(loanAgency.getId()), false);
            }

            if (loanAmount > 0) {
                String oldAmount = String.format("%1$.1f万", loanAmount);
                deleteTag(oldAmount, TAG_LOAN_AMOUNT, null, oldAmount, false);
            }
            loanAmount = data.getDoubleExtra(KEY_LOAN_AMOUNT, -1);
            if (loanAmount > 0) {
                String amount = String.format("%1$.1f万", loanAmount);
                addTag(amount, TAG_LOAN_AMOUNT, null, amount, false);
            }

            if (!TextUtils.isEmpty(keyword)) {
                deleteTag(keyword, TAG_KEYWORD, null, keyword, false);
            }
            keyword = data.getStringExtra(KEY_KEYWORD);
            if (!TextUtils.isEmpty(keyword)) {
                addTag(keyword, TAG_KEYWORD, null, keyword, false);
            }

            showWaitDialog();
            refreshProduct();


        }
    }

    /**
     * Runs on the main thread and updates the city label only when a name is given. It then
     * reloads conditions and the first page; the condition request built here takes no city
     * argument.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSwitchCity(SwitchCityEvent event) {
        String cityName = event.getCityName();
        String cityCode = event.getCityCode();
        if (!TextUtils.isEmpty(cityName)) {
            tvSelectCity.setText(cityName);
        }

        statusProductHome.showLoading();
        refresh();
    }

}

/*
 * Shows a paged list of loan products and lets the user narrow it by sort order, amount, agency,
 * tags, product type and keyword. The filter state lives in fields such as selectedTags,
 * productType, loanAgency, loanAmount, sequence and keyword. Each change also updates the chip row
 * through addTag or deleteTag and usually ends in refresh, which resets paging and calls
 * requestProduct. requestProduct builds the request from the fields through convertParams and
 * passes the reply to updateUI, which fills the data list the adapter shows. Conditions picked on
 * other screens come back through onActivityResult, and in select mode a tapped product is
 * returned to the caller instead of opening its detail page.
 */
package com.welnozo.android.function.business.product.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.android.flexbox.FlexboxLayout;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.ProductListCloseEvent;
import com.welnozo.android.eventbus.SwitchCityEvent;
import com.welnozo.android.function.addition.AppConstant;
import com.welnozo.android.function.addition.SpManager;
import com.welnozo.android.function.business.common.city.CitySelectActivity;
import com.welnozo.android.function.business.product.adapter.ProductAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.CoincideProduct;
import com.welnozo.android.request.bean.LoanAgency;
import com.welnozo.android.request.bean.LoanProduct;
import com.welnozo.android.request.bean.Tag;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.ProductUtil;
import com.welnozo.android.utils.ToastUtil;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.supertextview.SuperTextView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 筛选贷款产品页面
 */
public class FiltrateProductActivity500 extends SwipeBackActivity
{

    /**
     * These condition-type keys have two uses. addTag stores one as each chip view's tag, so
     * deleteTag can find the chip by type. They are also compared with Tag.getConditionType to
     * decide how a tag is labelled and whether it goes into selectedTags.
     */
    public static final String TAG_NORMAL = "TAG"; // 标签

    public static final String TAG_PRODUCT_TYPE = "PRODUCT_TYPE"; // 产品分类

    public static final String TAG_PRODUCT_TYPE_STR = "TAG_PRODUCT_TYPE_STR"; // 产品分类

    public static final String TAG_LOAN_AGENCY = "AGENCY"; // 放款机构

    public static final String TAG_LOAN_AMOUNT = "LOAN_AMOUNT"; // 借款金额

    public static final String TAG_LOAN_PERIOD = "LOAN_PERIOD"; // 借款期限

    public static final String TAG_KEYWORD = "KEYWORD"; // 关键字

    /**
     * Extra under which setResultBack returns the chosen LoanProduct in select mode.
     */
    public static final String EXTRA_SELECTED_PRODUCT = "selectedProduct";

    /**
     * Extra keys shared by the start helpers, onCreate and the more-conditions reply in
     * onActivityResult.
     */
    public static final String KEY_KEYWORD = "keyword";

    public static final String KEY_PRODUCT_TYPE = "productType";

    public static final String KEY_SELECT_TAG = "selectedTags";

    public static final String KEY_LOAN_AGENCY = "loanAgency";

    public static final String KEY_LOAN_AMOUNT = "loanAmount";

    /**
     * Request codes for the keyword search and agency screens. Any other request code, such as the
     * city picker's 0, reaches the final branch of onActivityResult.
     */
    private static final int REQUEST_SEARCH_KEYWORD = 0x1001; // 搜索关键字

    private static final int REQUEST_SELECT_AGENCY = 0x1002;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.view_line_filter)
    View viewLineFilter;

    @Bind(R.id.ab_action)
    TextView right;

    @Bind(R.id.v_divider)
    View dividerBelowTitleBar;

    @Bind(R.id.btn_smart_sort)
    AppCompatCheckedTextView btnSmartSort;

    @Bind(R.id.btn_policy)
    AppCompatCheckedTextView btnPolicy;

    @Bind(R.id.btn_amount)
    AppCompatCheckedTextView btnAmount;

    @Bind(R.id.btn_more)
    AppCompatCheckedTextView btnMore;

    @Bind(R.id.fbl_container_tag)
    FlexboxLayout fblContainerTag;

    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.dataEmptyView)
    DataEmptyView mDataEmptyView;

    @Bind(R.id.statusView)
    StatusView mStatusView;

    @Bind(R.id.view_shadow)
    View viewShadow;

    /**
     * A single popup serves both the sort menu and the amount menu. onClick swaps its content view
     * before each show, and it is created in initView.
     */
    private PopupWindow popupWindow;

    private ProductAdapter adapter;

    /**
     * This list is created in initView and handed to the adapter. updateUI changes it in place,
     * and item clicks index into it by adapter position.
     */
    private List<LoanProduct> data;

    private int beforeSmartSort = 0; // 智能排序

    private LoanAgency loanAgency;

    /**
     * Amount in 万 (ten thousand). 0 means the unlimited option was chosen, -1 means it was cleared
     * by a reset or by deleting the chip, and a positive value is an active filter. All three are
     * sent as-is with each request.
     */
    private double loanAmount;

    private double lastLoanAmount;

    /**
     * Set to -1 in onCreate and resetCondition and not changed anywhere else in this class; it
     * goes into each request unchanged.
     */
    private int loanPeriod; // 借款期限

    /**
     * Bounds checked by the amount popup. The popup accepts up to the largest of the three caps,
     * which is 3000.
     */
    private final double LOAN_AMOUNT_MIN = 0.1; // 借款金额最小值_万

    private final double LOAN_AMOUNT_CREDIT_MAX = 1000; // 信用借款最大金额

    private final double LOAN_AMOUNT_PLEDGE_HOUSE_MAX = 3000; // 房屋抵押金额最大金额

    private final double LOAN_AMOUNT_PLEDGE_CAR_MAX = 1000; // 车辆抵押金额最大金额

    private final int[] CREDIT_PERIOD = {
            0, 3, 6, 12, 24, 36, 60, 120
    }; // 信用

    private final int[] PLEDGE_HOUSE_PERIOD = {
            0, 6, 12, 36, 60, 120, 240, 360
    }; // 房屋抵押

    private final int[] PLEDGE_CAR_PERIOD = {
            0, 3, 6, 12, 24, 36, 60, 120
    }; // 车辆抵押

    /**
     * Page number, starting at 1. firstLoad and refresh set it back to 1, loadMore increments it,
     * and updateUI treats page 1 as a replacement and later pages as appends.
     */
    private int start = 1;

    private int pageSize = 10;

    /**
     * Set by updateUI when a reply is short or missing. While it is true, loadMore requests
     * nothing.
     */
    private boolean isLastPage = false;

    /**
     * Sort choice from 0 to 4, matching the five rows of the sort popup. It is sent with each
     * request, and resetCondition sets it back to 0.
     */
    private int sequence;

    /**
     * These strings are rebuilt from the fields by convertParams before each request. Only
     * productTypes and tagIds are then passed to getCoincideProducts.
     */
    private String productTypes;

    private String rangeTagIds;

    private String tagIds;

    private String loanAgencyIds;

    private List<CheckedTextView> checkedList;

    /**
     * Read from the needSelect extra, so it is true only when started through startActFromSelect.
     * It switches an item tap from opening the detail page to returning the product.
     */
    private boolean isNeedSelect = false;

    /**
     * Tags chosen on other screens. addTag adds a tag here only if no entry has the same pTagId
     * and tagId. The list feeds getFormattedTagIds and getFormattedRangeIds.
     */
    private ArrayList<Tag> selectedTags;

    /**
     * -1 means no product-type filter, and getFormattedProductTypes then sends an empty string.
     */
    private int productType;

    private String productTypeStr;

    private String keyword;

    /**
     * A single handler for every bound clickable view, dispatched on the view id. The agency,
     * more-conditions, city and search screens report back through onActivityResult.
     */
    @Override
    @OnClick({
            R.id.fl_smart_sort, R.id.fl_policy, R.id.fl_amount, R.id.fl_more, R.id.title, R.id.right, R.id.back
    }) public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.back:
                finish();
                break;
            case R.id.fl_smart_sort:
                // An open popup is dismissed first. Its dismiss listener unchecks every filter
                // button, so setChecked has to come after the dismiss or the new button would be
                // unchecked at once.
                if (popupWindow.isShowing())
                {
                    popupWindow.dismiss();
                }
                btnSmartSort.setChecked(true);
                popupWindow.setContentView(getSmartSortPopView());
                showPopupWindow();
                break;
            case R.id.fl_policy:
                // The agency reply is applied whenever data comes back, whatever the result code.
                SelectAgencyActivity.startActForResult(this, productType, REQUEST_SELECT_AGENCY);
                break;
            case R.id.fl_amount:
                if (popupWindow.isShowing())
                {
                    popupWindow.dismiss();
                }
                btnAmount.setChecked(true);
                popupWindow.setContentView(getAmountPopView());
                showPopupWindow();
                break;
            case R.id.fl_more:
                // The current conditions are passed so the next screen can prefill them. Its reply
                // is applied only when the result code is 1.
                ProductMoreConditionActivity.startActForResult(this, productType, selectedTags, loanAgency, loanAmount, keyword);
                break;
            case R.id.right:
                // Request code 0 reaches the final branch of onActivityResult, which acts only on
                // result code 1.
                startActivityForResult(new Intent(this, CitySelectActivity.class), 0);
                break;
            case R.id.title:
                SearchProductKeywordActivity.startActForResult(this, REQUEST_SEARCH_KEYWORD, productType, keyword);
                break;
            default:
                break;
        }
    }

    /**
     * 清空筛选条件
     *
     * @param needUpdate 是否更新界面
     */
    private void resetCondition(boolean needUpdate)
    {
        // Removing every child also drops the reset button. addTag appends a new one the next time
        // a chip is added.
        fblContainerTag.removeAllViews();
        fblContainerTag.setVisibility(View.GONE);
        dividerBelowTitleBar.setVisibility(View.GONE);

        //标签
        if (selectedTags != null)
        {
            selectedTags.clear();
        }

        //产品分类
        productType = -1;
        productTypeStr = null;

        //放款机构
        loanAgency = null;

        //借款金额
        loanAmount = -1;

        //借款期限
        loanPeriod = -1;

        //关键字
        keyword = "";

        //智能排序
        sequence = 0;
        // Restores the default label so the sort button matches sequence 0.
        btnSmartSort.setText(getString(R.string.prompt_pw_sort_default));

        // keyword was just emptied, so this clears the title.
        title.setText(keyword);

        // Callers that pass false apply new conditions first and refresh afterwards, as the
        // keyword search reply does.
        if (needUpdate)
        {
            refresh();
        }
    }

    /**
     * Opens the list in browse mode, where a tapped item opens its detail page. Null tags or
     * agency are left out of the intent; onCreate then uses an empty tag list and a null agency.
     */
    public static void startAct(Context context, int productType, ArrayList<Tag> selectedTags, LoanAgency loanAgency, String keyword)
    {
        Intent intent = new Intent(context, FiltrateProductActivity500.class);
        intent.putExtra(KEY_PRODUCT_TYPE, productType);
        if (selectedTags != null)
        {
            intent.putParcelableArrayListExtra(KEY_SELECT_TAG, selectedTags);
        }
        if (loanAgency != null)
        {
            intent.putExtra(KEY_LOAN_AGENCY, loanAgency);
        }
        intent.putExtra(KEY_KEYWORD, keyword);
        intent.putExtra("needSelect", false);
        context.startActivity(intent);
    }

    /**
     * Takes the same extras as startAct, but sets select mode. The tapped product comes back to
     * the caller with RESULT_OK under requestCode.
     */
    public static void startActFromSelect(Activity context, int productType, ArrayList<Tag> selectedTags,
                                          LoanAgency loanAgency, String keyword, int requestCode)
    {
        Intent intent = new Intent(context, FiltrateProductActivity500.class);
        intent.putExtra(KEY_PRODUCT_TYPE, productType);
        if (selectedTags != null)
        {
            intent.putParcelableArrayListExtra(KEY_SELECT_TAG, selectedTags);
        }
        if (loanAgency != null)
        {
            intent.putExtra(KEY_LOAN_AGENCY, loanAgency);
        }
        intent.putExtra(KEY_KEYWORD, keyword);
        intent.putExtra("needSelect", true);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResID()
    {
        return R.layout.activity_filtrate_product_500;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        isNeedSelect = intent.getBooleanExtra("needSelect", false);
        // -1 when the extra is missing, meaning no product-type filter.
        productType = intent.getIntExtra(KEY_PRODUCT_TYPE, -1);
        productTypeStr = ProductUtil.getProductTypeStr(productType);
        loanPeriod = -1;
        selectedTags = intent.getParcelableArrayListExtra(KEY_SELECT_TAG); // 标签筛选
        if (selectedTags == null)
        {
            // Makes sure selectedTags is not null, because addTag adds to it while initView
            // rebuilds the chips.
            selectedTags = new ArrayList<>();
        }
        loanAgency = intent.getParcelableExtra(KEY_LOAN_AGENCY); // 放款机构筛选
        keyword = intent.getStringExtra(KEY_KEYWORD); // 关键字筛选

        // initView has to run before firstLoad, because it creates data, adapter and popupWindow,
        // which the request path and updateUI use.
        initView();
        firstLoad();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    /**
     * 首次加载
     */
    private void firstLoad()
    {
        // Uses the full-page loading state instead of the wait dialog. Any reply hides it, or
        // replaces it with the error state.
        mStatusView.showLoading();

        start = 1;
        isLastPage = false;
        refreshLayout.setLoadmoreFinished(false);
        requestProduct(false);
    }

    /**
     * 下拉刷新
     */
    private void refresh()
    {
        // Re-enables load more, which updateUI switches off on the last page, then requests page 1
        // with the wait dialog.
        start = 1;
        isLastPage = false;
        refreshLayout.setLoadmoreFinished(false);
        requestProduct(true);
    }

    /**
     * 上拉加载更多
     */
    private void loadMore()
    {
        // A new page is requested only when the previous reply was a full page.
        if (!isLastPage)
        {
            start++;
            requestProduct(false);
        }
    }

    /**
     * Same mapping as getFormattedProductTypes: a non-negative type becomes its decimal text, and
     * -1 becomes an empty string.
     */
    private void refreshProductTypes()
    {
        if (productType >= 0)
        {
            productTypes = String.valueOf(productType);
        }
        else
        {
            productTypes = "";
        }
    }

    private void requestProduct(boolean needDialog)
    {
        if (needDialog)
        {
            showWaitDialog();
        }

        // Holds the selected agency's id as text, or an empty string when no agency is set. It is
        // passed as the fifth argument of getCoincideProducts.
        String loanAmountId = "";
        if (loanAgency != null)
        {
            loanAmountId = String.valueOf(loanAgency.getId());
        }

        // Rebuilds productTypes and tagIds from the current fields, so each request reflects the
        // latest chip changes.
        convertParams();

        // The page is start and the size is pageSize. loanAmount and loanPeriod are sent even when
        // they are 0 or -1.
        JSONObject parameter = RequestParameter
                .getCoincideProducts(productTypes, tagIds, null, "", loanAmountId, sequence, loanAmount,
                        loanPeriod, start, pageSize, keyword);
        // The same request serves first load, pull-to-refresh and load-more. For that reason each
        // callback below ends both the refresh animation and the load-more animation.
        App.getInstance().getKuaiGeApi().getCoincideProduct500(parameter).compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseDataRequestInfo<CoincideProduct>>()
                {
                    @Override
                    protected void onMyNext(BaseDataRequestInfo<CoincideProduct> requestInfo)
                    {
                        dismissWaitDialog();
                        refreshLayout.finishRefresh(0);
                        refreshLayout.finishLoadmore(0);
                        mStatusView.hide();

                        // A reply without data is handled as an empty page, which also marks the
                        // last page.
                        if (requestInfo != null && requestInfo.getData() != null)
                        {
                            updateUI(requestInfo.getData().getDatas(), requestInfo.getData().getCount());
                        }
                        else
                        {
                            updateUI(null, 0);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable)
                    {
                        super.onError(throwable);
                        // On page 1 this empties the list. On a later page the items already shown
                        // stay, and load more is switched off.
                        updateUI(null, 0);
                        dismissWaitDialog();
                        refreshLayout.finishRefresh(0);
                        refreshLayout.finishLoadmore(0);
                        // The retry button reloads from page 1 with the full-page loading state.
                        mStatusView.showError(new StatusView.Button(getString(R.string.base_status_btn_refresh), new StatusView.Button.OnClickListener()
                        {
                            @Override
                            public void onClick()
                            {
                                firstLoad();
                            }
                        }));
                    }

                    @Override
                    public void onCompleted()
                    {
                        // A reply that isFunc1Success refuses reaches neither onMyNext nor onError.
                        refreshLayout.finishRefresh(0);
                        refreshLayout.finishLoadmore(0);
                    }
                });
    }

    private void updateUI(List<LoanProduct> datas, int count)
    {
        // Page 1 replaces the list; later pages append to it.
        if (start == 1)
        {
            data.clear();
        }

        if (datas == null)
        {
            isLastPage = true;
        }
        else
        {
            // A short page means there are no more pages. With pageSize 10, a total of 25 arrives
            // as 10, 10 and 5, and the third reply sets isLastPage.
            if (datas.size() < pageSize)
            {
                isLastPage = true;
            }
            data.addAll(datas);
        }

        // The total-count toast appears only for page 1, anchored to the divider below the title
        // bar.
        if (start == 1 && count > 0)
        {
            ToastUtil
                    .tip(this, dividerBelowTitleBar, String.format(getString(R.string.loan_product_item_count_tip), count));
        }

        if (isLastPage)
        {
            refreshLayout.setLoadmoreFinished(true);
        }

        if (data.size() > 0)
        {
            mDataEmptyView.hide();
        }
        else
        {
            mDataEmptyView.show();
        }

        // The adapter receives the shared list and then redraws every row.
        adapter.setNewData(data);
        adapter.notifyDataSetChanged();
    }

    private void initView()
    {
        // The title bar's right button shows the saved city name.
        right.setText(SpManager.getInstance().getLocationCityName());

        dividerBelowTitleBar.setVisibility(View.GONE);

        //标签
        if (selectedTags != null)
        {
            // Rebuilds chips for the tags passed in. Loan-period tags show their range name and
            // the others show their tag name. Because these tags already sit in selectedTags,
            // isTagSelected stops addTag from adding them a second time.
            for (Tag mTag : selectedTags)
            {
                if (TextUtils.equals(mTag.getConditionType(), TAG_LOAN_PERIOD))
                {
                    addTag(mTag.getRangeName(), mTag.getConditionType(), mTag, String.valueOf(mTag.getTagId()));
                }
                else
                {
                    addTag(mTag.getTagName(), mTag.getConditionType(), mTag, String.valueOf(mTag.getTagId()));
                }
            }
        }

        //产品分类
        if (!TextUtils.isEmpty(productTypeStr))
        {
            // The product-type chip uses the _STR type. Deleting it clears productType and
            // productTypeStr and leaves selectedTags alone.
            addTag(productTypeStr, TAG_PRODUCT_TYPE_STR, null, String.valueOf(productType));
        }

        //放款机构
        if (loanAgency != null)
        {
            addTag(loanAgency.getName(), TAG_LOAN_AGENCY, null, String.valueOf(loanAgency.getId()));
        }

        //关键字
        if (!TextUtils.isEmpty(keyword))
        {
            addTag(keyword, TAG_KEYWORD, null, keyword);
        }

        checkedList = new ArrayList<>();
        checkedList.add(btnSmartSort);
        checkedList.add(btnAmount);
        checkedList.add(btnMore);

        // The popup is focusable and accepts outside touches, so tapping outside closes it and
        // runs the dismiss listener below.
        popupWindow = new PopupWindow(this);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.color.transparent));
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
        {

            @Override
            public void onDismiss()
            {
                // Any dismissal, whether by an outside tap or by code, hides the shadow overlay
                // and unchecks all four filter buttons.
                viewShadow.setVisibility(View.GONE);
                btnSmartSort.setChecked(false);
                btnPolicy.setChecked(false);
                btnAmount.setChecked(false);
                btnMore.setChecked(false);
            }
        });

        data = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ProductAdapter(this, data);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ProductAdapter.OnItemClickListener()
        {
            @Override
            public void onClickItem(int position, View view)
            {
                // In select mode the tapped product is returned and the screen closes. Otherwise
                // its detail page opens by product id.
                if (isNeedSelect)
                {
                    //获取产品结果，然后返回
                    setResultBack(position);
                }
                else
                {
                    LoanProduct loanProduct = data.get(position);
                    ProductDetailAct500.startAct(FiltrateProductActivity500.this, loanProduct.getProductId());
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(RefreshLayout refreshLayout)
            {
                refresh();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener()
        {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout)
            {
                loadMore();
            }
        });
    }

    private void showPopupWindow()
    {
        // Drops the popup just below the filter bar line and shows the shadow, which the dismiss
        // listener hides again.
        popupWindow.showAsDropDown(viewLineFilter);
        viewShadow.setVisibility(View.VISIBLE);
    }

    /**
     * 智能排序弹窗，当前排序项加粗选中
     */
    private View getSmartSortPopView()
    {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_window_smart_sort_500, null);
        final CheckedTextView tvDefault = (CheckedTextView) view.findViewById(R.id.btn_sort_default);
        final CheckedTextView tvRate = (CheckedTextView) view.findViewById(R.id.btn_sort_rate);
        final CheckedTextView tvFastSort = (CheckedTextView) view.findViewById(R.id.btn_sort_fast);
        final CheckedTextView tvPeriodSort = (CheckedTextView) view.findViewById(R.id.btn_sort_period);
        final CheckedTextView tvAmountSort = (CheckedTextView) view.findViewById(R.id.btn_sort_amount);

        // Every row is reset first. Then the row for the current sequence is checked and shown
        // bold, and a sequence outside 0 to 4 leaves every row plain.
        tvDefault.setChecked(false);
        tvRate.setChecked(false);
        tvFastSort.setChecked(false);
        tvPeriodSort.setChecked(false);
        tvAmountSort.setChecked(false);

        tvDefault.setTypeface(Typeface.DEFAULT);
        tvRate.setTypeface(Typeface.DEFAULT);
        tvFastSort.setTypeface(Typeface.DEFAULT);
        tvPeriodSort.setTypeface(Typeface.DEFAULT);
        tvAmountSort.setTypeface(Typeface.DEFAULT);
        switch (sequence)
        {
            case 0:
                tvDefault.setTypeface(Typeface.DEFAULT_BOLD);
                tvDefault.setChecked(true);
                break;
            case 1:
                tvRate.setTypeface(Typeface.DEFAULT_BOLD);
                tvRate.setChecked(true);
                break;
            case 2:
                tvFastSort.setTypeface(Typeface.DEFAULT_BOLD);
                tvFastSort.setChecked(true);
                break;
            case 3:
                tvPeriodSort.setTypeface(Typeface.DEFAULT_BOLD);
                tvPeriodSort.setChecked(true);
                break;
            case 4:
                tvAmountSort.setTypeface(Typeface.DEFAULT_BOLD);
                tvAmountSort.setChecked(true);
                break;
        }
        // Each row sets sequence, relabels the sort button, closes the popup and reloads page 1.
        // Sequence 0 uses the same label that resetCondition restores.
        tvDefault.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                sequence = 0;
                btnSmartSort.setText(getString(R.string.prompt_pw_sort_default));
                popupWindow.dismiss();
                showWaitDialog();
                refresh();
            }
        });

        tvRate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                sequence = 1;
                btnSmartSort.setText(getString(R.string.prompt_pw_sort_rate_sort));
                popupWindow.dismiss();
                showWaitDialog();
                refresh();
            }
        });

        tvFastSort.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                sequence = 2;
                btnSmartSort.setText(getString(R.string.prompt_pw_sort_fast_sort));
                popupWindow.dismiss();
                showWaitDialog();
                refresh();
            }
        });

        tvPeriodSort.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                sequence = 3;
                btnSmartSort.setText(getString(R.string.prompt_pw_sort_period_sort));
                popupWindow.dismiss();
                showWaitDialog();
                refresh();
            }
        });

        tvAmountSort.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                sequence = 4;
                btnSmartSort.setText(getString(R.string.prompt_pw_sort_amount_sort));
                popupWindow.dismiss();
                showWaitDialog();
                refresh();
            }
        });
        return view;
    }

    private View getAmountPopView()
    {
        // max(1000, max(3000, 1000)) gives 3000, the same cap whichever product type is active.
        final double finalMaxAmount = Math.max(LOAN_AMOUNT_CREDIT_MAX, Math.max(LOAN_AMOUNT_PLEDGE_HOUSE_MAX, LOAN_AMOUNT_PLEDGE_CAR_MAX));

        View view = LayoutInflater.from(this).inflate(R.layout.popup_window_amount, null);
        final CheckedTextView unLimit = (CheckedTextView) view.findViewById(R.id.ctv_amount_unlimited);
        final EditText amount = (EditText) view.findViewById(R.id.et_loan_amount);
        final SuperTextView enSure = (SuperTextView) view.findViewById(R.id.stv_ensure_amount);
        TextView tvLoanAmountLimit = (TextView) view.findViewById(R.id.tv_loan_amount_limit);
        // Unlimited is highlighted only when loanAmount is exactly 0. The -1 left by a reset or by
        // a deleted chip shows it unselected, with an empty input field.
        if (loanAmount == 0)
        {
            unLimit.setChecked(true);
            unLimit.setTypeface(Typeface.DEFAULT_BOLD);
        }
        else
        {
            unLimit.setChecked(false);
            unLimit.setTypeface(Typeface.DEFAULT);
        }
        // Fills the prompt with the limits 0.1 and 3000.0.
        tvLoanAmountLimit.setText(String.format(getString(R.string.prompt_pw_amount_limit), LOAN_AMOUNT_MIN, finalMaxAmount));

        // A positive amount is put back into the field with the cursor at the end, for example
        // 12.0.
        if (loanAmount > 0)
        {
            amount.setText(String.valueOf(loanAmount));
            amount.setSelection(amount.getText().toString().length());
        }

        unLimit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Removes the chip for the old amount before switching to unlimited, and 0 gets no
                // chip. deleteTag matches chips only by TAG_LOAN_AMOUNT, so the rebuilt text does
                // not choose which chip is removed.
                if (loanAmount > 0)
                {
                    String temp = String.format("%1$.1f万", loanAmount);
                    deleteTag(temp, TAG_LOAN_AMOUNT, null, temp);
                }
                loanAmount = 0;
                amount.setText("");
                popupWindow.dismiss();
                showWaitDialog();
                refresh();
            }
        });
        enSure.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String temp = amount.getText().toString().trim();
                // A lone dot is rejected along with empty input, because Double.valueOf would
                // throw on it.
                if (TextUtils.isEmpty(temp) || TextUtils.equals(temp, "."))
                {
                    showToast("请输入正确金额");
                    return;
                }
                else
                {
                    double amount1 = Double.valueOf(temp);
                    // The range check is in 万: 0.05 is refused, 0.1 and 3000 pass, and 3000.5 is
                    // refused.
                    if (amount1 < LOAN_AMOUNT_MIN)
                    {
                        showToast("金额不能小于0.1万");
                        return;
                    }
                    else if (amount1 > finalMaxAmount)
                    {
                        showToast("金额不能大于" + finalMaxAmount + "万");
                        return;
                    }
                    // The old chip is removed before the new one is added, so this path leaves one
                    // amount chip. For example, entering 12 produces the chip 12.0万, then page 1
                    // reloads.
                    if (loanAmount > 0)
                    {
                        String tag = String.format("%1$.1f万", loanAmount);
                        deleteTag(tag, TAG_LOAN_AMOUNT, null, tag);
                    }
                    loanAmount = amount1;
                    lastLoanAmount = loanAmount;
                    popupWindow.dismiss();
                    if (loanAmount > 0)
                    {
                        String tag = String.format("%1$.1f万", loanAmount);
                        addTag(tag, TAG_LOAN_AMOUNT, null, tag);
                    }
                    showWaitDialog();
                    refresh();
                }
            }
        });
        return view;
    }

    /**
     * A tag counts as selected when an entry has the same pTagId and tagId; no other field is
     * compared.
     */
    private boolean isTagSelected(Tag tag)
    {
        if (selectedTags != null)
        {
            for (Tag mTag : selectedTags)
            {
                if (mTag.getPTagId() == tag.getPTagId() && mTag.getTagId() == tag.getTagId())
                {
                    return true;
                }
            }
        }
        return false;
    }

    private void addTag(final String content, final String tagType, final Tag tag, final String value)
    {
        addTag(content, tagType, tag, value, false);
    }

    private void deleteTag(final String content, final String tagType, final Tag tag, final String value)
    {
        deleteTag(content, tagType, tag, value, false);
    }

    /**
     * Inflates a chip whose view tag is tagType, and adds TAG, PRODUCT_TYPE and LOAN_PERIOD tags
     * to selectedTags unless they are already present. The row then ends with a fresh reset
     * button, and the row is shown.
     */
    private void addTag(final String content, final String tagType, final Tag tag, final String value,
                        boolean refresh)
    {
        View view = LayoutInflater.from(this).inflate(R.layout.item_product_tag, null);
        view.setTag(tagType);
        TextView tvTag = (TextView) view.findViewById(R.id.tag_name);
        TextView btnDelete = (TextView) view.findViewById(R.id.btn_delete);
        tvTag.setText(content);
        // The chip's delete button passes refresh true, so removing a chip by hand also reloads
        // the list.
        btnDelete.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                deleteTag(content, tagType, tag, value, true);
            }
        });
        // Agency, amount, keyword and product-type label chips are held in their own fields, not
        // in selectedTags.
        switch (tagType)
        {
            case TAG_NORMAL:
                if (!isTagSelected(tag))
                {
                    selectedTags.add(tag);
                }
                break;
            case TAG_PRODUCT_TYPE:
                if (!isTagSelected(tag))
                {
                    selectedTags.add(tag);
                }
                break;
            case TAG_LOAN_PERIOD:
                if (!isTagSelected(tag))
                {
                    selectedTags.add(tag);
                }
                break;
            default:
                break;
        }

        //移除末尾已有的清空筛选条件按钮
        int count = fblContainerTag.getChildCount();
        // The trailing reset button is taken off so the new chip lands before it; a fresh one is
        // appended below.
        if (count > 0)
        {
            View lastView = fblContainerTag.getChildAt(count - 1);
            if (lastView.getTag() != null && TextUtils.equals("reset", (String) lastView.getTag()))
            {
                fblContainerTag.removeView(lastView);
            }
        }

        fblContainerTag.addView(view);

        // 底部添加清空筛选条件的按钮
        View resetBottom = LayoutInflater.from(this)
                .inflate(R.layout.item_product_condition_reset, fblContainerTag, false);
        resetBottom.setTag("reset");
        resetBottom.findViewById(R.id.ll_layout_reset).setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                resetCondition(true);
            }
        });
        fblContainerTag.addView(resetBottom);

        // The row may have been hidden by resetCondition or deleteTag, so adding a chip shows it
        // again.
        if (fblContainerTag.getVisibility() == View.GONE)
        {
            fblContainerTag.setVisibility(View.VISIBLE);
        }

        if (refresh)
        {
            refresh();
        }
    }

    /**
     * Removes the first child whose view tag equals tagType, then clears that type's state in
     * delete. content and value play no part in choosing the chip. When no child matches, delete
     * is not called and the state is left as it is.
     */
    private void deleteTag(String content, String tagType, Tag tag, String value,
                           boolean refresh)
    {
        for (int i = 0; i < fblContainerTag.getChildCount(); i++)
        {
            View itemView = fblContainerTag.getChildAt(i);
            // Every child carries a string tag, either a type key or "reset", because addTag sets
            // one on each. "reset" never equals a type key.
            String type = itemView.getTag().toString();
            if (tagType.equals(type))
            {
                fblContainerTag.removeView(itemView);
                delete(content, tagType, tag, value, refresh);
                break;
            }
        }
        int itemViewSize = fblContainerTag.getChildCount();
        // With no children left the row is hidden. With one child left, the check below hides the
        // row if that child is only the reset button.
        if (itemViewSize == 0)
        {
            fblContainerTag.setVisibility(View.GONE);
        }
        else if (itemViewSize == 1)
        {
            View child = fblContainerTag.getChildAt(0);
            if (child.getTag() instanceof String && TextUtils.equals("reset", (String) child.getTag()))
            {//只有清空筛选, 则隐藏
                fblContainerTag.removeAllViews();
                fblContainerTag.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Clears the state behind one chip type. Only PRODUCT_TYPE also reloads straight away,
     * whatever the value of refresh. The amount goes to -1 and the keyword to an empty string.
     */
    private void delete(String content, String tagType, Tag tag, String value, boolean refresh)
    {
        switch (tagType)
        {
            case TAG_NORMAL:
                Tag temp = findTagById(selectedTags, tag);
                if (tag != null)
                {
                    selectedTags.remove(temp);
                }
                break;
            case TAG_PRODUCT_TYPE:
                productType = -1;
                Tag temp1 = findTagById(selectedTags, tag);
                if (temp1 != null)
                {
                    selectedTags.remove(temp1);
                }
                showWaitDialog();
                refresh();
                break;

            case TAG_PRODUCT_TYPE_STR:
                productType = -1;
                productTypeStr = "";
                break;
            case TAG_LOAN_PERIOD:
                Tag temp2 = findTagById(selectedTags, tag);
                if (tag != null)
                {
                    selectedTags.remove(temp2);
                }
                break;
            case TAG_LOAN_AGENCY:
                loanAgency = null;
                break;
            case TAG_LOAN_AMOUNT:
                loanAmount = -1;
                break;
            case TAG_KEYWORD:
                keyword = "";
                break;
            default:
                break;
        }

        if (refresh)
        {
            refresh();
        }
    }

    /**
     * Finds the stored instance with the same pTagId and tagId as isTagSelected uses, so remove
     * drops that exact object. Returns null for an empty list or when nothing matches.
     */
    private Tag findTagById(List<Tag> list, Tag mTag)
    {
        Tag tag = null;
        if (list == null || list.size() == 0)
            return null;

        for (Tag temp : list)
        {
            if (temp.getTagId() == mTag.getTagId() && temp.getPTagId() == mTag.getPTagId())
            {
                tag = temp;
                break;
            }
        }
        return tag;
    }

    /**
     * Runs before every request so the string parameters always match the current fields.
     */
    private void convertParams()
    {
        productTypes = getFormattedProductTypes();
        loanAgencyIds = getFormattedAgencyIds();
        tagIds = getFormattedTagIds();
        rangeTagIds = getFormattedRangeIds();
    }

    private String getFormattedProductTypes()
    {
        return productType >= 0 ? String.valueOf(productType) : "";
    }

    private String getFormattedAgencyIds()
    {
        return loanAgency == null ? "" : String.valueOf(loanAgency.getId());
    }

    /**
     * Builds a comma-separated list of id:low-high entries from range-type tags only, scaling both
     * bounds by int((limitlt + limitgt) / 5.0) / 20. Limits summing to 100 give a factor of 20, so
     * a range of 4 to 8 stays 4-8. Limits summing to 50 give 10, so the same range becomes 2-4.
     */
    private String getFormattedRangeIds()
    {
        if (selectedTags == null || selectedTags.size() == 0)
        {
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        int index = 0;
        for (Tag tag : selectedTags)
        {
            if (tag.getTagType() != AppConstant.Tag.TAG_TYPE_RANGE)
            {
                continue;
            }
            if (index > 0)
            {
                buffer.append(",");
            }
            // The factor is truncated, not rounded: limits summing to 99 give 19.8, which becomes
            // 19.
            double timeFactor = Double.valueOf((tag.getLimitlt() + tag.getLimitgt()) / 5.0);
            int timeFactor2 = Double.valueOf(timeFactor).intValue();
            buffer.append(tag.getTagId()).append(":").append(tag.getRangegt() * timeFactor2 / 20).append("-")
                    .append(tag.getRangelt() * timeFactor2 / 20);
            index++;
        }
        return buffer.toString();
    }

    /**
     * Only tags whose condition type is TAG contribute, each written as pTagId-tagId and joined by
     * commas, for example 3-15,3-16. index counts the entries written so commas go only between
     * them.
     */
    private String getFormattedTagIds()
    {
        if (selectedTags == null || selectedTags.size() == 0)
        {
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        int index = 0;
        for (Tag tag : selectedTags)
        {
            if (TextUtils.equals(TAG_NORMAL, tag.getConditionType()))
            {
                if (index > 0)
                {
                    buffer.append(",");
                }
                String ptagId = String.valueOf(tag.getPTagId());
                String tagId = String.valueOf(tag.getTagId());
                buffer.append(ptagId).append("-").append(tagId);
                index++;
            }
        }

        return buffer.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        // 搜索关键字
        if (requestCode == REQUEST_SEARCH_KEYWORD)
        {
            if (resultCode == RESULT_OK && intent != null)
            {
                // The search reply replaces every condition. Everything is reset without a reload,
                // the keyword and tags are applied, and the list reloads once at the end.
                resetCondition(false);
                keyword = intent.getStringExtra(KEY_KEYWORD);
                if (!TextUtils.isEmpty(keyword))
                {
                    title.setText(keyword);
                    addTag(keyword, TAG_KEYWORD, null, keyword);
                }
                else
                {
                    title.setText("");
                }

                // selectedTags is replaced by the returned list. The chips built from it are not
                // added again, because isTagSelected finds each tag already in the new list.
                selectedTags = intent.getParcelableArrayListExtra("select_tag");
                if (selectedTags != null && selectedTags.size() > 0)
                {
                    fblContainerTag.setVisibility(View.VISIBLE);
                    dividerBelowTitleBar.setVisibility(View.VISIBLE);
                    for (int i = 0; i < selectedTags.size(); i++)
                    {
                        addTag(TextUtils.equals(selectedTags.get(i).getConditionType(), TAG_LOAN_PERIOD)
                                ? selectedTags.get(i).getRangeName() : selectedTags.get(i).getTagName(), selectedTags.get(i).getConditionType(),
                                selectedTags.get(i), "");
                    }
                }

                refresh();
            }
        }
        else if (requestCode == REQUEST_SELECT_AGENCY)
        {
            // The agency reply is applied whenever data came back. The old agency chip is removed
            // before the new one is added.
            if (intent != null)
            {
                //放款机构筛选
                LoanAgency temp = intent.getParcelableExtra("loanAgency");

                //放款机构
                if (loanAgency != null)
                {
                    deleteTag(loanAgency.getName(), TAG_LOAN_AGENCY, null, String.valueOf(loanAgency.getId()));
                }

                // A null agency in the reply clears the agency filter.
                loanAgency = temp;

                //放款机构
                if (loanAgency != null)
                {
                    addTag(loanAgency.getName(), TAG_LOAN_AGENCY, null, String.valueOf(loanAgency.getId()));
                }

                refresh();
            }
        }
        else
        {
            // 更多
            if (resultCode == 1 && intent != null)
            {
                // 清空已选标签
                fblContainerTag.removeAllViews();
                // Handles the more-conditions reply and any other request code that returns result
                // code 1. The row was emptied above, including its reset button, and the returned
                // tags are rebuilt as chips from scratch.
                selectedTags = intent.getParcelableArrayListExtra(KEY_SELECT_TAG);

                if (selectedTags != null && selectedTags.size() > 0)
                {
                    fblContainerTag.setVisibility(View.VISIBLE);
                    dividerBelowTitleBar.setVisibility(View.VISIBLE);
                    for (int i = 0; i < selectedTags.size(); i++)
                    {
                        if (TextUtils.equals(selectedTags.get(i).getConditionType(), TAG_LOAN_PERIOD))
                        {
                            addTag(selectedTags.get(i).getRangeName(), selectedTags.get(i).getConditionType(),
                                    selectedTags.get(i), "");
                        }
                        else
                        {
                            addTag(selectedTags.get(i).getTagName(), selectedTags.get(i).getConditionType(),
                                    selectedTags.get(i), "");
                        }
                    }
                }
                else
                {
                    fblContainerTag.setVisibility(View.GONE);
                    dividerBelowTitleBar.setVisibility(View.GONE);
                }

                //产品分类
                productType = intent.getIntExtra(KEY_PRODUCT_TYPE, -1);
                productTypeStr = ProductUtil.getProductTypeStr(productType);
                // When no label comes back for the returned type, a product-type chip is removed;
                // otherwise a new one is added.
                if (TextUtils.isEmpty(productTypeStr))
                {
                    deleteTag(productTypeStr, TAG_PRODUCT_TYPE_STR, null, String.valueOf(productType));
                }
                else
                {
                    addTag(productTypeStr, TAG_PRODUCT_TYPE_STR, null, String.valueOf(productType));
                }

                //放款机构筛选
                LoanAgency temp = intent.getParcelableExtra(KEY_LOAN_AGENCY);

                //放款机构
                if (loanAgency != null)
                {
                    // Since the row was emptied above, the deleteTag calls in this branch remove a
                    // chip only if one of that type was added since. Each field is then
                    // overwritten from the intent anyway.
                    deleteTag(loanAgency.getName(), TAG_LOAN_AGENCY, null, String.valueOf(loanAgency.getId()));
                }

                loanAgency = temp;

                //放款机构
                if (loanAgency != null)
                {
                    addTag(loanAgency.getName(), TAG_LOAN_AGENCY, null, String.valueOf(loanAgency.getId()));
                }

                //借款金额
                if (loanAmount > 0)
                {
                    String tag = String.format("%1$.1f万", loanAmount);
                    deleteTag(tag, TAG_LOAN_AMOUNT, null, tag);
                }

                // -1 when the extra is missing. Only a positive amount gets a chip, for example
                // 12.0万.
                loanAmount = intent.getDoubleExtra(KEY_LOAN_AMOUNT, -1);
                if (loanAmount > 0)
                {
                    String tag = String.format("%1$.1f万", loanAmount);
                    addTag(tag, TAG_LOAN_AMOUNT, null, tag);
                }

                //关键字
                if (!TextUtils.isEmpty(keyword))
                {
                    deleteTag(keyword, TAG_KEYWORD, null, keyword);
                }

                keyword = intent.getStringExtra(KEY_KEYWORD);
                if (!TextUtils.isEmpty(keyword))
                {
                    addTag(keyword, TAG_KEYWORD, null, keyword);
                }

                // A single reload after every returned condition has been applied.
                refresh();

            }
        }
    }

    private void setResultBack(int position)
    {
        // position indexes the shared data list the adapter shows. The product goes back under
        // EXTRA_SELECTED_PRODUCT, and the screen closes.
        LoanProduct loanProduct = data.get(position);
        Intent intent = new Intent();
        intent.putExtra(EXTRA_SELECTED_PRODUCT, loanProduct);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventClose(ProductListCloseEvent event)
    {
        // A posted ProductListCloseEvent closes this screen on the main thread.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSwitchCity(SwitchCityEvent switchCityEvent)
    {
        String cityName = switchCityEvent.getCityName();
        switchCityEvent.getCityCode();

        if (!TextUtils.isEmpty(cityName))
        {
            // Names longer than two characters are cut to their first two characters followed by
            // "...", so a four-character name shows as two characters plus the dots.
            if (cityName.length() > 2)
            {
                cityName = cityName.substring(0, 2) + "...";
            }
            right.setText(cityName);
        }

        // Reloads even when the event carries no city name.
        refresh();
    }

}

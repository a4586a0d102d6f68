/*
 * Shows a paged list of loan products filtered by a set of conditions and lets the user change
 * those conditions. Conditions arrive in the start intent, from three drop-down popups (sort,
 * amount, period), and from the keyword, agency and more-condition screens through
 * onActivityResult. Each active condition appears as a removable chip in fblContainerTag, followed
 * by one reset chip. Any change calls refresh, which resets paging and sends requestProduct; the
 * reply goes to updateUI, which rewrites the data list shared with ProductAdapter. initView must
 * run before the first load, because it creates that list, the adapter and the popup.
 */
package com.welnozo.android.function.business.product.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.welnozo.android.function.addition.SpManager;
import com.welnozo.android.function.business.common.city.CitySelectActivity;
import com.welnozo.android.function.business.product.adapter.ProductAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.CoincideProductInfo460;
import com.welnozo.android.request.bean.LoanAgency;
import com.welnozo.android.request.bean.LoanProduct;
import com.welnozo.android.request.bean.ProductConditionInfo;
import com.welnozo.android.request.bean.TypeBean;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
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

public class FiltrateProductActivity extends SwipeBackActivity {

    /**
     * Request codes that onActivityResult matches. The city picker uses request code 0, and the
     * more-condition screen is recognised by result code 1 instead of a request code.
     */
    private static final int REQUEST_SEARCH_KEYWORD = 0x1001;
    private static final int REQUEST_SELECT_AGENCY = 0x1002;

    @Bind(R.id.ab_title)
    TextView title;
    @Bind(R.id.ab_action)
    TextView right;
    @Bind(R.id.v_divider)
    View dividerBelowTitleBar;
    @Bind(R.id.btn_smart_sort)
    AppCompatCheckedTextView btnSmartSort;
    @Bind(R.id.btn_amount)
    AppCompatCheckedTextView btnAmount;
    @Bind(R.id.btn_period)
    AppCompatCheckedTextView btnPeriod;
    @Bind(R.id.btn_more)
    AppCompatCheckedTextView btnMore;
    @Bind(R.id.cutting_line)
    View cuttingLine;
    @Bind(R.id.fbl_container_tag)
    FlexboxLayout fblContainerTag;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.mDataEmptyView)
    DataEmptyView mDataEmptyView;
    @Bind(R.id.mStatusView)
    StatusView mStatusView;
    @Bind(R.id.viewShadow)
    View viewShadow;

    /**
     * Category markers stored as each chip view's tag; deleteTag switches on them to decide which
     * filter field to clear. None of them may equal "reset", which is the tag of the trailing
     * reset chip.
     */
    private final String TAG_AGENCY = "AGENCY";
    private final String TAG_AGENCY_TYPE = "AGENCY_TYPE";
    private final String TAG_TAG = "TAG";
    private final String TAG_REBATE_TYPE = "REBATE_TYPE";
    private final String TAG_REFUND_WAY = "REFUND_WAY";
    private final String TAG_WITH_HOLD = "WITH_HOLD";
    private final String TAG_TYPES = "TYPE";
    private final String TAG_LOAN_AMOUNT = "LOAN_AMOUNT";
    private final String TAG_LOAN_PERIOD = "LOAN_PERIOD";
    private final String TAG_KEYWORD = "KEYWORD";

    /**
     * Amount bounds, in the unit shown by the 万 suffix of the amount labels. initAmount picks the
     * upper bound by productType.
     */
    private final double LOAN_AMOUNT_MIN = 0.1;
    private final double LOAN_AMOUNT_CREDIT_MAX = 1000;
    private final double LOAN_AMOUNT_PLEDGE_HOUSE_MAX = 3000;
    private final double LOAN_AMOUNT_PLEDGE_CAR_MAX = 1000;

    /**
     * Period choices in months for each product type. 0 is the no-limit entry, and values
     * divisible by 12 are labelled in years.
     */
    private final int[] CREDIT_PERIOD = new int[]{0, 3, 6, 12, 24, 36, 60, 120};
    private final int[] PLEDGE_HOUSE_PERIOD = new int[]{0, 6, 12, 36, 60, 120, 240, 360};
    private final int[] PLEDGE_CAR_PERIOD = new int[]{0, 3, 6, 12, 24, 36, 60, 120};

    /**
     * Selected period in months. 0 selects the no-limit entry, -1 is the cleared value, and only
     * positive values get a chip.
     */
    private int loanPeriod;
    private LoanAgency loanAgency;
    private int productType = 0;//0-信用贷；1-抵押房；2-抵押车
    /**
     * Selected amount. 0 marks the unlimited choice, -1 is the cleared value set by resetCondition
     * and deleteTag, and only values above 0 get a chip.
     */
    private double loanAmount = 0;
    /**
     * Last amount confirmed in the amount popup, used only to prefill its edit box. Neither reset
     * nor the unlimited option changes it.
     */
    private double lastLoanAmount;
    //0 默认综合排序 1-利率排序 2-返佣排序
    private int beforeSmartSort = 0;
    /**
     * Paired with beforeSmartSort. The popup's dismiss listener reloads only when the two differ,
     * then copies smartSort into beforeSmartSort.
     */
    private int smartSort = 0;
    private String keyword;
    private TypeBean loanType = null;

    /**
     * Ids and names of TAG_TAG chips, kept index-aligned. addTag skips an id that is already
     * present, so both lists always gain entries together.
     */
    private List<String> selectProductTags = new ArrayList<>();
    private List<String> selectProductTagNames = new ArrayList<>();
    /**
     * One popup window is reused for the sort, amount and period menus; only its content view
     * changes.
     */
    private PopupWindow popupWindow;
    /**
     * The four header buttons; all of them are unchecked whenever the popup closes.
     */
    private List<CheckedTextView> checkedList;
    private ProductConditionInfo.Data conditionData = null;
    /**
     * Tags picked on the more-condition screen. They are sent to the server as pTagId-tagId pairs
     * and passed back to that screen to prefill it.
     */
    private ArrayList<com.welnozo.android.request.bean.Tag> selectedTags;
    /**
     * 1-based page index. refresh sets it to 1, which makes updateUI replace the list instead of
     * appending to it.
     */
    private int start = 1;
    private int pageSize = 10;
    /**
     * Set by updateUI when a page comes back short or empty. loadMore returns early while it is
     * true.
     */
    private boolean isLastPage = false;
    /**
     * Backing list handed to ProductAdapter. It is changed in place, so the adapter reads the same
     * list.
     */
    private List<LoanProduct> data;
    private ProductAdapter adapter;

    /**
     * Single dispatcher for the header views bound by the ViewBinder and for the items of the sort
     * popup, which register the activity itself as their listener.
     */
    @Override
    @OnClick({R.id.ab_back, R.id.ab_action, R.id.ab_title, R.id.btn_smart_sort, R.id.btn_amount, R.id.btn_period,
            R.id.btn_more, R.id.btn_agency})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ab_action:
                startActivityForResult(new Intent(this, CitySelectActivity.class), 0);
                break;
            case R.id.title:
                SearchProductKeywordActivity.startActForResult(this, REQUEST_SEARCH_KEYWORD, productType, keyword);
                break;
            case R.id.btn_smart_sort:
                // Closing an open popup first unchecks every header button through the dismiss
                // listener. The tapped button is then checked and the popup reopens with this
                // button's content.
                if (popupWindow.isShowing()) popupWindow.dismiss();
                btnSmartSort.setChecked(true);
                popupWindow.setContentView(initSmartSort());
                showPopupWindow();
                break;
            case R.id.btn_amount:
                if (popupWindow.isShowing()) popupWindow.dismiss();
                btnAmount.setChecked(true);
                popupWindow.setContentView(initAmount());
                showPopupWindow();
                break;
            case R.id.btn_period:
                if (popupWindow.isShowing()) popupWindow.dismiss();
                btnPeriod.setChecked(true);
                popupWindow.setContentView(initPeriod());
                showPopupWindow();
                break;
            case R.id.btn_more:
                MoreConditionActivity.startActForResult(this, productType, selectedTags, loanAgency, loanAmount, loanPeriod, keyword);
                break;
            case R.id.btn_agency:
                SelectAgencyActivity.startActForResult(this, productType, REQUEST_SELECT_AGENCY);
                break;
            case R.id.btn_sort_default:
                // Remembers the sort in force before the change, so the dismiss listener that the
                // dismiss call below triggers can tell whether a reload is needed. For example,
                // with sort 0, tapping rate sets 0 and 1; these differ, so the list reloads.
                beforeSmartSort = smartSort;
                smartSort = 0;
                btnSmartSort.setText(getString(R.string.prompt_pw_sort_default));
                popupWindow.dismiss();
                break;
            case R.id.btn_sort_rate:
                beforeSmartSort = smartSort;
                smartSort = 1;
                btnSmartSort.setText(getString(R.string.prompt_pw_sort_rate_sort));
                popupWindow.dismiss();
                break;
            case R.id.btn_sort_rebate:
                beforeSmartSort = smartSort;
                smartSort = 2;
                btnSmartSort.setText(getString(R.string.prompt_pw_sort_rebate_sort));
                popupWindow.dismiss();
                break;
        }
    }

    /**
     * Clears every filter and chip. When canRefresh is false, the caller can set new conditions
     * first and reload once itself.
     */
    private void resetCondition(boolean canRefresh) {
        fblContainerTag.removeAllViews();
        fblContainerTag.setVisibility(View.GONE);
        selectProductTags.clear();
        selectProductTagNames.clear();
        if (selectedTags != null)
            selectedTags.clear();
        loanAgency = null;
        // The value is -1, not 0, so the cleared amount and period are not positive and tag code
        // later treats them as absent.
        loanAmount = -1;
        loanPeriod = -1;
        keyword = "";
        title.setText(keyword);
        if (canRefresh) refresh();
    }

    /**
     * Starts this screen with initial filters. Tags and agency are put only when non-null, and
     * onCreate turns missing tags into an empty list.
     */
    public static void startAct(Context mContext, int productType, ArrayList<com.welnozo.android.request.bean.Tag> selectedTags, LoanAgency agency, String keyword) {
        Intent intent = new Intent(mContext, FiltrateProductActivity.class);
        intent.putExtra("productType", productType);
        if (selectedTags != null) {
            intent.putParcelableArrayListExtra("selectedTags", selectedTags);
        }
        if (agency != null)
            intent.putExtra("loanAgency", agency);
        // keyword is put even when it is null; onCreate then reads null and initView adds no
        // keyword chip.
        intent.putExtra("keyword", keyword);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_filtrate_product;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing productType reads as -1, which matches no case in initAmount or initPeriod.
        // The credit amount limit and a single no-limit period then apply.
        productType = intent.getIntExtra("productType", -1);
        selectedTags = intent.getParcelableArrayListExtra("selectedTags");
        if (selectedTags == null) {
            selectedTags = new ArrayList<>();
        }
        loanAgency = intent.getParcelableExtra("loanAgency");
        keyword = intent.getStringExtra("keyword");
        // initView creates the adapter, the list and the popup that firstLoad's reply handling
        // needs, so this order must hold.
        initView();
        firstLoad();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The initial load shows the full-screen loading state instead of the wait dialog. The retry
     * button shown on error also comes here.
     */
    private void firstLoad() {
        mStatusView.showLoading();
        start = 1;
        isLastPage = false;
        refreshLayout.setLoadmoreFinished(false);
        requestProduct(false);
    }

    /**
     * Starts again from page 1 and reopens load-more. Every condition change and pull-to-refresh
     * use this path.
     */
    private void refresh() {
        start = 1;
        isLastPage = false;
        refreshLayout.setLoadmoreFinished(false);
        requestProduct(true);
    }

    /**
     * No request is sent once updateUI has marked the last page. Otherwise the page index advances
     * before the request, so updateUI appends the results.
     */
    private void loadMore() {
        if (isLastPage)
            return;
        start++;
        requestProduct(true);
    }

    private void requestProduct(boolean showDialog) {
        if (showDialog)
            showWaitDialog();
        String agencyId = loanAgency != null ? String.valueOf(loanAgency.getId()) : "";
        // The request is built from all current filters. Tags go through getFormattedTagIds, a
        // missing agency sends an empty id, and amount and period pass their sentinel values
        // unchanged.
        JSONObject param = RequestParameter.getCoincideProducts(String.valueOf(productType), getFormattedTagIds(), null, "", agencyId, smartSort, loanAmount, loanPeriod, start, pageSize, keyword);
        // The reply passes through the app's schedulers and is then filtered by isFunc1Success, so
        // only replies it accepts reach onMyNext.
        App.getInstance().getKuaiGeApi().getCoincideProducts460(param)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<CoincideProductInfo460>() {
                    @Override
                    protected void onMyNext(CoincideProductInfo460 data) {
                        // Both finish calls run whether the request came from a refresh or a
                        // load-more, so either spinner stops.
                        dismissWaitDialog();
                        refreshLayout.finishRefresh(0);
                        refreshLayout.finishLoadmore(0);
                        mStatusView.hide();
                        // A null body or null data is treated as an empty page, which marks the
                        // last page.
                        if (data == null || data.getData() == null) {
                            updateUI(null, 0);
                        } else {
                            updateUI(data.getData().getDatas(), data.getData().getCount());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // updateUI runs before the error view, so a first-page failure clears the
                        // old rows and stops further load-more.
                        updateUI(null, 0);
                        dismissWaitDialog();
                        refreshLayout.finishRefresh(0);
                        refreshLayout.finishLoadmore(0);
                        // The retry button restarts from page 1 with the loading state.
                        mStatusView.showError(new StatusView.Button(getString(R.string.base_status_btn_refresh), new StatusView.Button.OnClickListener() {
                            @Override
                            public void onClick() {
                                firstLoad();
                            }
                        }));
                    }

                    @Override
                    public void onCompleted() {
                        // A reply that isFunc1Success refuses reaches neither onMyNext nor onError.
                        refreshLayout.finishRefresh(0);
                        refreshLayout.finishLoadmore(0);
                    }
                });
    }

    /**
     * Merges one page into data: page 1 replaces the list and later pages append to it. A null
     * page, or a page shorter than pageSize such as 7 rows with pageSize 10, ends paging.
     */
    private void updateUI(List<LoanProduct> loanProductList, int totalCount) {
        if (start == 1)
            data.clear();
        if (loanProductList == null) {
            isLastPage = true;
        } else {
            if (loanProductList.size() < pageSize)
                isLastPage = true;
            data.addAll(loanProductList);
        }

        // The count toast appears only for the first page, so loading more pages does not repeat
        // it.
        if (start == 1 && totalCount > 0) {
            ToastUtil.tip(this, dividerBelowTitleBar, String.format(getString(R.string.loan_product_item_count_tip), totalCount));
        }

        // Stops the refresh layout from offering load-more until refresh reopens it.
        if (isLastPage) {
            refreshLayout.setLoadmoreFinished(true);
        }
        // The empty view follows the merged list, not the latest page, so an empty later page
        // keeps the earlier rows visible.
        if (data.size() > 0) {
            mDataEmptyView.hide();
        } else {
            mDataEmptyView.show();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Joins tags as pTagId-tagId separated by commas; for example, tags (3,7) and (3,9) give
     * "3-7,3-9". A null or empty selection gives an empty string.
     */
    private String getFormattedTagIds() {
        if (selectedTags == null)
            return "";
        StringBuffer formattedTags = new StringBuffer();
        int count = 0;
        for (com.welnozo.android.request.bean.Tag tag : selectedTags) {
            if (count > 0)
                formattedTags.append(",");
            formattedTags.append(tag.getPTagId());
            formattedTags.append("-");
            formattedTags.append(tag.getTagId());
            count++;
        }
        return formattedTags.toString();
    }

    /**
     * Builds chips for the conditions from the intent, then sets up the popup, the list and the
     * refresh listeners.
     */
    private void initView() {
        right.setText(SpManager.getInstance().getLocationCityName());
        right.setVisibility(View.VISIBLE);
        dividerBelowTitleBar.setVisibility(View.GONE);
        // Chips for intent conditions are added without a reload, because firstLoad follows in
        // onCreate.
        if (selectedTags != null) {
            for (com.welnozo.android.request.bean.Tag tag : selectedTags) {
                addTag(tag.getTagName(), TAG_TAG, String.valueOf(tag.getTagId()));
            }
        }
        if (loanAgency != null)
            addTag(loanAgency.getName(), TAG_AGENCY, String.valueOf(loanAgency.getId()));
        if (!TextUtils.isEmpty(keyword))
            addTag(keyword, TAG_KEYWORD, keyword);
        checkedList = new ArrayList<>();
        checkedList.add(btnSmartSort);
        checkedList.add(btnAmount);
        checkedList.add(btnPeriod);
        checkedList.add(btnMore);
        popupWindow = new PopupWindow(this);
        popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.color.transparent));
        // The popup is focusable and outside-touchable, so a tap outside or the back key closes it
        // and fires the dismiss listener below.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Every way of closing the popup ends here: the shadow is hidden, the header buttons are
        // unchecked, and the list reloads only if the sort changed since the last reload.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewShadow.setVisibility(View.GONE);
                for (CheckedTextView checkedTextView : checkedList) {
                    checkedTextView.setChecked(false);
                }
                if (beforeSmartSort != smartSort) {
                    refresh();
                    beforeSmartSort = smartSort;
                }
            }
        });

        data = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ProductAdapter(this, data);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ProductAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int position, View childView) {
                // position indexes the same data list that the adapter shows.
                LoanProduct product = data.get(position);
                ProductDetailAct500.startAct(FiltrateProductActivity.this, product.getProductId());
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadMore();
            }
        });
    }

    /**
     * The popup is anchored under cuttingLine with the shadow view shown behind it. The dismiss
     * listener hides the shadow again.
     */
    private void showPopupWindow() {
        popupWindow.showAsDropDown(cuttingLine);
        viewShadow.setVisibility(View.VISIBLE);
    }

    /**
     * The sort popup is inflated anew each time it opens, with the current smartSort checked. Its
     * items route to onClick through the activity.
     */
    private View initSmartSort() {
        View moreView = LayoutInflater.from(this).inflate(R.layout.popup_window_smart_sort, null);
        CheckedTextView btnDefaultSort = (CheckedTextView) moreView.findViewById(R.id.btn_sort_default);
        CheckedTextView btnRateSort = (CheckedTextView) moreView.findViewById(R.id.btn_sort_rate);
        CheckedTextView btnRebateSort = (CheckedTextView) moreView.findViewById(R.id.btn_sort_rebate);
        btnDefaultSort.setChecked(false);
        btnRateSort.setChecked(false);
        btnRebateSort.setChecked(false);
        switch (smartSort) {
            case 0://默认综合排序
                btnDefaultSort.setChecked(true);
                break;
            case 1://利率排序
                btnRateSort.setChecked(true);
                break;
            case 2://返佣排序
                btnRebateSort.setChecked(true);
                break;
        }
        btnDefaultSort.setOnClickListener(this);
        btnRateSort.setOnClickListener(this);
        btnRebateSort.setOnClickListener(this);
        return moreView;
    }

    /**
     * 借款金额筛选
     */
    private View initAmount() {
        // Upper bound by product type; an unknown type keeps the credit bound of 1000.
        double productType_limit = LOAN_AMOUNT_CREDIT_MAX;
        switch (productType) {
            case 0:
                productType_limit = LOAN_AMOUNT_CREDIT_MAX;
                break;
            case 1:
                productType_limit = LOAN_AMOUNT_PLEDGE_HOUSE_MAX;
                break;
            case 2:
                productType_limit = LOAN_AMOUNT_PLEDGE_CAR_MAX;
                break;
        }
        View moreView = LayoutInflater.from(this).inflate(R.layout.popup_window_amount, null);
        CheckedTextView limitless = (CheckedTextView) moreView.findViewById(R.id.ctv_amount_unlimited);
        EditText edit = (EditText) moreView.findViewById(R.id.et_loan_amount);
        SuperTextView suredoBtn = (SuperTextView) moreView.findViewById(R.id.stv_ensure_amount);
        TextView limitTxt = (TextView) moreView.findViewById(R.id.tv_loan_amount_limit);
        // Unlimited shows as checked only when loanAmount is exactly 0.
        if (loanAmount == 0) {
            limitless.setChecked(true);
        } else {
            limitless.setChecked(false);
        }

        limitTxt.setText(String.format(getString(R.string.prompt_pw_amount_limit), LOAN_AMOUNT_MIN, productType_limit));
        // Prefills the box with the last confirmed amount and puts the cursor at the end.
        if (lastLoanAmount > 0) {
            edit.setText(String.valueOf(lastLoanAmount));
            edit.setSelection(edit.getText().toString().length());
        }
        limitless.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The amount chip is found by its label, so the old label must be rebuilt from the
                // old amount before loanAmount changes.
                if (loanAmount > 0) {
                    String value = String.format("%1$.1f万", loanAmount);
                    deleteTag(value, value);
                }
                loanAmount = 0;
                popupWindow.dismiss();
                refresh();
            }
        });
        // Copied to a final local so that the listener can read it.
        final double finalProductType_limit = productType_limit;
        suredoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tmp = edit.getText().toString().trim();
                // A blank entry or a lone dot is rejected before parsing.
                if (TextUtils.isEmpty(tmp) || TextUtils.equals(tmp, ".")) {
                    showToast("请输入正确金额");
                    return;
                }
                // Example for credit loans: 50 falls within 0.1 to 1000 and yields the chip
                // "50.0万", while 0.05 or 1500 shows a toast and keeps the popup open.
                double amount = Double.valueOf(tmp);
                if (amount < LOAN_AMOUNT_MIN) {
                    showToast("金额不能小于0.1万");
                    return;
                }
                if (amount > finalProductType_limit) {
                    showToast("金额不能大于" + finalProductType_limit + "万");
                    return;
                }
                // Same order as the unlimited option: drop the old chip, store the value, dismiss,
                // then add the new chip and reload.
                if (loanAmount > 0) {
                    String value = String.format("%1$.1f万", loanAmount);
                    deleteTag(value, value);
                }
                loanAmount = amount;
                lastLoanAmount = loanAmount;
                popupWindow.dismiss();
                if (loanAmount > 0) {
                    String value = String.format("%1$.1f万", loanAmount);
                    addTag(value, TAG_LOAN_AMOUNT, value);
                }
                refresh();
            }
        });
        return moreView;
    }

    /**
     * 借款期限筛选
     */
    private View initPeriod() {
        // An unknown productType leaves the one-element default, so the popup lists only the
        // no-limit entry.
        int[] periods = new int[1];
        switch (productType) {
            case 0:
                periods = CREDIT_PERIOD;
                break;
            case 1:
                periods = PLEDGE_HOUSE_PERIOD;
                break;
            case 2:
                periods = PLEDGE_CAR_PERIOD;
                break;
        }
        View moreView = LayoutInflater.from(this).inflate(R.layout.popup_window_period, null);
        LinearLayout layout = (LinearLayout) moreView.findViewById(R.id.ll_container);
        for (int i = 0; i < periods.length; i++) {
            final int itemValue = periods[i];
            StringBuffer buffer = new StringBuffer();
            // Labels work as follows: 0 gives the no-limit text, 24 gives "2年" and 6 gives "6个月".
            // The chip always uses months, so 24 becomes "24个月".
            if (itemValue <= 0) {
                buffer.append("不限期限");
            } else if (itemValue % 12 == 0) {
                buffer.append(itemValue / 12);
                buffer.append("年");
            } else {
                buffer.append(itemValue);
                buffer.append("个月");
            }
            final String name = buffer.toString();
            View itemView = LayoutInflater.from(this).inflate(R.layout.popup_window_menu_item, layout, false);
            CheckedTextView ctvName = (CheckedTextView) itemView.findViewById(R.id.ctv_name);
            ctvName.setText(name);
            // The entry equal to the current period is checked; after a reset to -1, no entry is
            // checked.
            if (loanPeriod == itemValue) {
                ctvName.setChecked(true);
            } else {
                ctvName.setChecked(false);
            }
            ctvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Drops the old period's chip by its month label before switching. Choosing
                    // the no-limit entry (0) adds no chip.
                    if (loanPeriod > 0) {
                        String value = String.format("%1$d个月", loanPeriod);
                        deleteTag(value, value);
                    }
                    // itemValue is captured per entry, so each row sets its own period.
                    loanPeriod = itemValue;
                    popupWindow.dismiss();
                    if (loanPeriod > 0) {
                        String value = String.format("%1$d个月", loanPeriod);
                        addTag(value, TAG_LOAN_PERIOD, value);
                    }
                    refresh();
                }
            });
            layout.addView(itemView);
        }
        return moreView;
    }

    /**
     * These short forms change chips without reloading; their callers reload themselves.
     */
    private void addTag(String name, String tag, String value) {
        addTag(name, tag, value, false);
    }

    private void deleteTag(final String name, final String value) {
        deleteTag(name, value, false);
    }

    /**
     * Appends a chip whose view tag holds the category; the chip's delete button removes it and
     * reloads. The reset chip stays last because it is removed before the append and a fresh one
     * is added after.
     */
    private void addTag(final String name, String tag, final String value, boolean refresh) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_product_tag, null);
        view.setTag(tag);
        TextView nameTV = (TextView) view.findViewById(R.id.tag_name);
        TextView deleteBT = (TextView) view.findViewById(R.id.btn_delete);
        nameTV.setText(name);
        deleteBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteTag(name, value, true);
            }
        });
        // Only TAG_TAG chips are recorded in the id and name lists. Other categories live in their
        // own fields, which the caller sets.
        switch (tag) {
            case TAG_TAG:
                if (!selectProductTags.contains(value)) {
                    selectProductTags.add(value);
                    selectProductTagNames.add(name);
                }
                break;
            default:
                break;
        }
        int child = fblContainerTag.getChildCount();
        if (child > 0) {
            View lastView = fblContainerTag.getChildAt(child - 1);
            if (lastView.getTag() != null && TextUtils.equals("reset", (String) lastView.getTag())) {
                fblContainerTag.removeView(lastView);
            }
        }
        fblContainerTag.addView(view);
        // Inflated against the container to get its layout params, but attached only by the
        // addView call below.
        View resetView = LayoutInflater.from(this).inflate(R.layout.item_product_condition_reset, fblContainerTag, false);
        resetView.setTag("reset");
        resetView.findViewById(R.id.ll_layout_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetCondition(true);
            }
        });
        fblContainerTag.addView(resetView);
        if (fblContainerTag.getVisibility() == View.GONE) {
            fblContainerTag.setVisibility(View.VISIBLE);
        }
        if (refresh)
            refresh();
    }

    /**
     * Finds chips by their shown name and clears the field for each match's category. Amount and
     * period go to -1, agency to null and keyword to empty.
     */
    private void deleteTag(String name, String value, boolean refresh) {
        for (int i = 0; i < fblContainerTag.getChildCount(); i++) {
            View childAt = fblContainerTag.getChildAt(i);
            TextView nameTV = (TextView) childAt.findViewById(R.id.tag_name);
            // Matching is by name only, so every chip with this label matches.
            if (nameTV.getText().equals(name)) {
                fblContainerTag.removeView(childAt);
                switch (childAt.getTag().toString()) {
                    case TAG_AGENCY:
                        loanAgency = null;
                        break;
                    case TAG_TAG:
                        selectProductTags.remove(value);
                        selectProductTagNames.remove(name);
                        com.welnozo.android.request.bean.Tag tag = null;
                        // The Tag object is found by comparing its tagId, as a string, with value.
                        // If several match, the last one is removed.
                        for (com.welnozo.android.request.bean.Tag selectedTag : selectedTags) {
                            if (TextUtils.equals(String.valueOf(selectedTag.getTagId()), value)) {
                                tag = selectedTag;
                            }
                        }
                        if (tag != null) selectedTags.remove(tag);
                        break;
                    case TAG_LOAN_AMOUNT:
                        loanAmount = -1;
                        break;
                    case TAG_LOAN_PERIOD:
                        loanPeriod = -1;
                        break;
                    case TAG_AGENCY_TYPE:
                        break;
                    case TAG_KEYWORD:
                        keyword = "";
                        title.setText("");
                        break;
                    case TAG_TYPES:

                        break;
                }
                // loanType is cleared when its name matches the removed chip's name, whatever the
                // chip's category.
                if (loanType != null && name.equals(loanType.getName())) {
                    loanType = null;
                }
            }
        }
        // If nothing is left, or only the reset chip, the container is emptied and hidden.
        int child = fblContainerTag.getChildCount();
        if (child == 0) {
            fblContainerTag.setVisibility(View.GONE);
        } else if (child == 1) {
            Object tag = fblContainerTag.getChildAt(0).getTag();
            if (tag instanceof String && TextUtils.equals("reset", (String) tag)) {
                fblContainerTag.removeAllViews();
                fblContainerTag.setVisibility(View.GONE);
            }
        }
        if (refresh)
            refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SEARCH_KEYWORD) {//搜索关键字结果
            if (resultCode == RESULT_OK && data != null) {
                // All conditions are dropped without a reload before the new keyword becomes the
                // only chip.
                resetCondition(false);
                keyword = data.getStringExtra("keyword");
                if (!TextUtils.isEmpty(keyword)) {
                    title.setText(keyword);
                    addTag(keyword, TAG_KEYWORD, keyword, true);
                } else {
                    title.setText("");
                }
                refresh();
            }
        } else if (requestCode == REQUEST_SELECT_AGENCY && data != null) {
            // The agency screen's result is used whenever data is present; the result code is not
            // checked. The old agency chip is removed by name before the new one is added.
            com.welnozo.android.request.bean.LoanAgency agency = data.getParcelableExtra("loanAgency");
            if (this.loanAgency != null) {
                deleteTag(this.loanAgency.getName(), String.valueOf(this.loanAgency.getId()));
            }
            this.loanAgency = agency;
            if (this.loanAgency != null)
                addTag(this.loanAgency.getName(), TAG_AGENCY, String.valueOf(this.loanAgency.getId()));
            refresh();
        } else if (resultCode == 1 && data != null) {//更多筛选结果
            // Every chip is removed first, so the tag chips are rebuilt from the returned
            // selectedTags, which also replace the field.
            fblContainerTag.removeAllViews();
            String dataBeanStr = data.getStringExtra("dataBean");
            if (!TextUtils.isEmpty(dataBeanStr)) {
                conditionData = JSONObject.parseObject(dataBeanStr, ProductConditionInfo.Data.class);
            }
            // This may be null when the extra is absent; the null check below then skips
            // rebuilding the tag chips.
            selectedTags = data.getParcelableArrayListExtra("selectedTags");
            selectProductTags.clear();
            selectProductTagNames.clear();
            if (selectedTags != null) {
                for (com.welnozo.android.request.bean.Tag tag : selectedTags) {
                    selectProductTags.add(String.valueOf(tag.getTagId()));
                    selectProductTagNames.add(tag.getTagName());
                }
                for (int i = 0; i < selectProductTags.size(); i++) {
                    addTag(selectProductTagNames.get(i), TAG_TAG, selectProductTags.get(i));
                }
            }

            LoanAgency agency = data.getParcelableExtra("loanAgency");
            if (this.loanAgency != null) {
                deleteTag(this.loanAgency.getName(), String.valueOf(this.loanAgency.getId()));
            }
            this.loanAgency = agency;
            if (this.loanAgency != null)
                addTag(this.loanAgency.getName(), TAG_AGENCY, String.valueOf(this.loanAgency.getId()));

            // Old amount, period and keyword chips are looked up by labels built from the current
            // fields before each field takes the returned value.
            if (loanAmount > 0) {
                String value = String.format("%1$.1f万", loanAmount);
                deleteTag(value, value);
            }
            // A missing extra gives -1, which adds no chip.
            loanAmount = data.getDoubleExtra("loanAmount", -1);
            if (loanAmount > 0) {
                String value = String.format("%1$.1f万", loanAmount);
                addTag(value, TAG_LOAN_AMOUNT, value);
            }

            if (loanPeriod > 0) {
                String value = String.format("%1$d个月", loanPeriod);
                deleteTag(value, value);
            }
            loanPeriod = data.getIntExtra("loanPeriod", -1);
            if (loanPeriod > 0) {
                String value = String.format("%1$d个月", loanPeriod);
                addTag(value, TAG_LOAN_PERIOD, value);
            }

            // keyword still holds the value from before this result.
            if (!TextUtils.isEmpty(keyword)) {
                deleteTag(keyword, keyword);
            }
            keyword = data.getStringExtra("keyword");
            if (!TextUtils.isEmpty(keyword)) {
                addTag(keyword, TAG_KEYWORD, keyword);
            }

            refresh();
        }
    }

    /**
     * EventBus delivers these events on the main thread, so the handlers can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventClose(ProductListCloseEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSwitchCity(SwitchCityEvent event) {
        final String cityName = event.getCityName();
        event.getCityCode();
        if (!TextUtils.isEmpty(cityName)) {
            String titleCityName = cityName;
            // Names longer than two characters are cut to the first two plus "...", so a
            // four-character name shows two characters and the ellipsis.
            if (cityName.length() > 2)
                titleCityName = cityName.substring(0, 2) + "...";
            right.setText(titleCityName);
        }
        refresh();
    }
}

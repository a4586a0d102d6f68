/*
 * Shows a filter screen for loan products: it loads a condition tree for a product type, lays out
 * group tabs on the left and selectable child tags on the right, and keeps a row of removable
 * chips for everything chosen. Toggling a child, deleting a chip, resetting, or returning from the
 * tag search screen or another screen that supplies a loan agency updates selectedTags and related
 * fields. It then requests the number of matching products and shows that number on the next
 * button. The two scroll panes stay in step through offset maps that layout listeners recompute,
 * and a flag keeps the scroll listener from overriding a tab click. Leaving returns the selection
 * with result code 1, or, when opened from the product home, posts a close event instead.
 */
package com.welnozo.android.function.business.product.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckedTextView;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.ProductListCloseEvent;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.IntegerResultInfo;
import com.welnozo.android.request.bean.LoanAgency;
import com.welnozo.android.request.bean.ProductConditionInfo;
import com.welnozo.android.request.bean.Tag;
import com.welnozo.android.request.bean.TypeBean;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.DensityUtils;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述 更多筛选条件
 */
public class MoreConditionActivity extends SwipeBackActivity {

    /**
     * Request code for the tag search screen; onActivityResult treats every other request code as
     * a result that may carry a loan agency.
     */
    private final static int REQUEST_CODE_SEARCH_TAG = 0x1001;

    /**
     * These views are set by the view binder's bind and set back to null by its unbind.
     */
    @Bind(R.id.btn_next)
    CheckedTextView btnNext;
    @Bind(R.id.layout_condition)
    LinearLayout layoutCondition;
    @Bind(R.id.layout_condition_group)
    LinearLayout layoutConditionGroup;
    @Bind(R.id.scrollview_of_condition_tab)
    NestedScrollView scrollViewOfConditionTab;
    @Bind(R.id.scrollview_of_condition)
    NestedScrollView scrollViewOfCondition;
    @Bind(R.id.ab_action)
    TextView tvAction;
    @Bind(R.id.divider_below_tags)
    View dividerBelowTags;
    /**
     * Holds one chip per active condition plus a trailing reset chip; addTag and deleteTag keep
     * the reset chip last and hide the row when nothing else is left.
     */
    @Bind(R.id.fbl_tag_container)
    FlexboxLayout fblTagContainer;
    @Bind(R.id.mStatusView)
    StatusView mStatusView;
    /**
     * Amount and period use -1, and keyword an empty or null string, to mean unset; chip building
     * checks them with > 0 and isEmpty.
     */
    private String keyword;
    private double loanAmount;//贷款金额
    private int loanPeriod;//贷款期限
    /**
     * Is -1 when the intent carries no product type; it is sent with both the condition request
     * and the count request.
     */
    private int productType;
    /**
     * Last count shown by requestCount, handed on to the tag search screen.
     */
    private int productCount;//符合条件的产品数量
    private boolean isFromProductHome;

    /**
     * Whole response of the condition request, serialized to JSON into the result under dataBean.
     */
    private ProductConditionInfo.Data data;//更多条件
    private List<TypeBean> loanAgencyTypes;//机构类型
    private LoanAgency loanAgency;
    /**
     * Top-level groups: each child becomes a section in the right pane and each grandchild a
     * selectable leaf.
     */
    private List<Tag> productTags;

    /**
     * These keys are stored on each chip view with setTag, and deleteTag reads them back to decide
     * which state to clear.
     */
    private final String TAG_AGENCY = "AGENCY";//机构
    private final String TAG_AGENCY_TYPE = "AGENCY_TYPE";//机构类型tag
    private final String TAG_TAG = "TAG";//产品标签
    private final String TAG_REBATE_TYPE = "REBATE_TYPE";//返点方式
    private final String TAG_REFUND_WAY = "REFUND_WAY";//还款方式
    private final String TAG_WITH_HOLD = "WITH_HOLD";
    private final String TAG_TYPES = "TYPE";
    private final String TAG_LOAN_AMOUNT = "LOAN_AMOUNT";//贷款金额
    private final String TAG_LOAN_PERIOD = "LOAN_PERIOD";//贷款期限
    private final String TAG_KEYWORD = "KEYWORD";//搜索关键词

    /**
     * Tags currently chosen, sent as parent-child id pairs in the count request and returned in
     * the result; onActivityResult may replace this list object with the one the search screen
     * returns.
     */
    private ArrayList<Tag> selectedTags;
    private GridLayout agencyTypeLayout;
    private GridLayout rebateTypeLayout;
    private GridLayout refundWayLayout;
    private GridLayout isWithHoldLayout;
    private GridLayout productTypeLayout;
    /**
     * Only chips of type AGENCY_TYPE add to or remove from this list.
     */
    private List<String> selectLoanAgencyTypes = new ArrayList<>();
    /**
     * Every leaf tag of the loaded tree, which addTag searches to find the Tag object for an id;
     * it stays empty until initConditions runs.
     */
    private List<Tag> productAllTags = new ArrayList<>();
    /**
     * Ids of tags that have a chip, kept as strings; initConditions pre-checks any leaf whose id
     * is here, and addTag uses it to ignore a repeated id.
     */
    private List<String> selectTagIds = new ArrayList<>();
    private List<String> selectTagNames = new ArrayList<>();

    /**
     * Leaf checkbox view per tag name; a later leaf with the same name replaces an earlier entry,
     * and refreshCondition and deleteTag look views up by name.
     */
    private Map<String, CheckedTextView> viewMap = new HashMap<>();

    /**
     * One left-pane tab per group in group order; null until initConditions adds the first.
     */
    private List<View> tabViews;
    /**
     * First right-pane section of each group, used as the scroll target for the tab with the same
     * index.
     */
    private List<View> tabItemViews;

    /**
     * tab展示的View相对scrollviewOfLeft纵坐标距离
     */
    private SparseIntArray tabPos2Distance = new SparseIntArray();
    /**
     * 相对scrollviewOfLeft纵坐标距离tab展示的View的位置
     */
    private SparseIntArray tabDistance2Pos = new SparseIntArray();

    /**
     * tab展示的View相对scrollviewOfRight纵坐标距离
     */
    private SparseIntArray itemPos2Distance = new SparseIntArray();
    /**
     * 相对scrollviewOfRight纵坐标距离tab展示的View的位置
     */
    private SparseIntArray itemDistance2Pos = new SparseIntArray();

    /**
     * 是否是tab点击触发的选中事件
     */
    private boolean isTabClicking = false;

    /**
     * 右边布局的纵向滑动距离
     */
    private int yScrollItem = 0;

    /**
     * Launches the screen with request code 1; selected tags and the agency are put only when
     * non-null, and onCreate supplies defaults for anything absent.
     */
    public static void startActForResult(Activity context, int productType, ArrayList<Tag> defaultSelectedTags, LoanAgency agency,
                                         double loanAmount, int loanPeriod, String keyword) {
        Intent mIntent = new Intent(context, MoreConditionActivity.class);
        mIntent.putExtra("productType", productType);
        if (defaultSelectedTags != null) mIntent.putExtra("selectedTags", defaultSelectedTags);
        if (agency != null) mIntent.putExtra("loanAgency", agency);
        mIntent.putExtra("loanAmount", loanAmount);
        mIntent.putExtra("loanPeriod", loanPeriod);
        mIntent.putExtra("keyword", keyword);
        context.startActivityForResult(mIntent, 1);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_more_condition;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        productType = intent.getIntExtra("productType", -1);
        selectedTags = intent.getParcelableArrayListExtra("selectedTags");
        if (selectedTags == null) {
            selectedTags = new ArrayList<>();
        } else {
            // Each incoming tag gets a chip and its id in selectTagIds without a count request;
            // productAllTags is still empty here, so addTag does not add the tag to selectedTags a
            // second time.
            for (Tag tag : selectedTags) {
                addTag(tag.getTagName(), TAG_TAG, String.valueOf(tag.getTagId()), false);
            }
        }
        loanAgency = intent.getParcelableExtra("loanAgency");
        loanAmount = intent.getDoubleExtra("loanAmount", -1);
        loanPeriod = intent.getIntExtra("loanPeriod", -1);
        keyword = intent.getStringExtra("keyword");
        // startActForResult never puts this extra, so it is false unless the launching intent
        // carries it.
        isFromProductHome = intent.getBooleanExtra("fromProductHome", false);
        initView();
        // The layout callbacks return early while tabViews or tabItemViews are null, so
        // registering them before the data arrives is harmless for them.
        registerListener();

    }

    private void initView() {
        tvAction.setText("\u91CD\u7F6E");//重置
        tvAction.setVisibility(View.VISIBLE);
        getMoreConditions(productType);
    }

    /**
     * Shows the loading state and fetches the condition tree. On success it hides the status view,
     * builds both panes and requests the first count; on failure it shows an error view whose
     * retry repeats this call and sets the button count to 0.
     */
    private void getMoreConditions(int productType) {
        mStatusView.showLoading();
        JSONObject params = RequestParameter.getMoreCondition460(productType);
        App.getInstance().getKuaiGeApi()
                .getMoreConditions(params)
                .compose(App.getInstance().<ProductConditionInfo>applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<ProductConditionInfo>() {
                    @Override
                    protected void onMyNext(ProductConditionInfo productConditionInfo) {
                        mStatusView.hide();
                        data = productConditionInfo.getData();
                        loanAgencyTypes = data.getLoanAgencyTypes();
                        productTags = data.getProductTags();
                        initConditions();
                        requestCount();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErrorView();
                        btnNext.setText(String.format(getString(R.string.prompt_loan_product_count), 0));
                        dismissWaitDialog();
                    }
                });
    }

    private void showErrorView() {
        mStatusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                getMoreConditions(productType);
            }
        });
    }

    private void registerListener() {
        // Recomputes tab offsets on every layout pass of the left pane, so the map stays current
        // after tabs are added or resized.
        layoutConditionGroup.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        calcEachTabDistance2Top();//计算每个tab距离顶部的距离
                    }
                });
        // Recomputes the top of each group's first section on every layout pass of the right pane.
        layoutCondition.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        calcEachGroupFirstItemDistance2Top();//计算每个group的第一个条目距离顶部的距离
                    }
                });
        scrollViewOfCondition.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Because it starts at 0 and adds each delta, yScrollItem tracks the pane's
                // current vertical scroll offset.
                yScrollItem += scrollY - oldScrollY;
                // Skipped while a tab click is scrolling the pane, so the programmatic scroll does
                // not pick a tab of its own.
                if (!isTabClicking) {
                    int focusTabIndex = 0;
                    // Keeps the last group whose top is at or above the offset: with tops 0, 400
                    // and 900 and an offset of 500 the loop ends at index 1. This works because
                    // the tops grow with the index.
                    for (int i = 0; i < itemPos2Distance.size(); i++) {
                        int top = itemPos2Distance.get(i);
                        if (yScrollItem >= top) {
                            focusTabIndex = i;
                        }
                    }
                    selectTab(focusTabIndex);
                }
            }
        });
    }

    /**
     * 给第position个tab设置选中状态
     * @param position  下标,
     */
    private void selectTab(int position) {
        if (position < 0 || position >= tabViews.size()) {
            return;
        }
        // Checks only the chosen tab's background, then scrolls the left pane to that tab's stored
        // top; SparseIntArray.get returns 0 for a position not yet measured.
        for (int i = 0; i < tabViews.size(); i++) {
            View tab = tabViews.get(i);
            CheckedTextView ctvBg = (CheckedTextView) tab.findViewById(R.id.ctv_bg);
            ctvBg.setChecked(i == position ? true : false);
        }
        int top = tabPos2Distance.get(position);
        scrollViewOfConditionTab.scrollTo(0,top);//左侧tab栏滚动到指定位置
    }

    /**
     * 滚动纵向滚动控制条至指定条目的顶部
     * @param positionItem  position
     */
    private void scrollConditionItemToPosition(int positionItem) {
        // The scrollTo call also reaches the scroll listener, which is why tab clicks wrap this
        // call in isTabClicking.
        if (positionItem < 0 ||positionItem >= tabItemViews.size()) return;
        int top = itemPos2Distance.get(positionItem);
        scrollViewOfCondition.scrollTo(0,top);
    }

    /**
     * 计算所有tab距离父Layout顶部距离
     */
    private void calcEachTabDistance2Top() {
        // Stores each tab's top within its parent, keyed both by position and by distance; two
        // tabs with the same top leave only the later position in tabDistance2Pos.
        if (tabViews == null) return;
        for (int i = 0; i < tabViews.size(); i++) {
            View tab = tabViews.get(i);
            int top = tab.getTop();
            tabPos2Distance.put(i, top);
            tabDistance2Pos.put(top, i);
        }
    }

    /**
     * 计算所有item距离父Layout顶部距离,
     */
    private void calcEachGroupFirstItemDistance2Top() {
        // Same mapping as for tabs, but over the first section of each group in the right pane.
        if (tabItemViews == null) return;
        for (int i = 0; i < tabItemViews.size(); i++) {
            View tabItem = tabItemViews.get(i);
            int top = tabItem.getTop();
            itemPos2Distance.put(i, top);
            itemDistance2Pos.put(top, i);
        }
    }

    /**
     * Builds the left tabs and right sections from productTags, then adds chips for the agency,
     * amount, period and keyword passed in, without a count request.
     */
    private void initConditions() {
        //初始化左侧tab
        if (productTags != null && productTags.size() > 0) {
            productAllTags.clear();
            int position = 0;
            for (Tag tag : productTags) {
                // position is raised before use, so the first group has position 1 and starts
                // checked, and pos = position - 1 is the zero-based index the click handler uses.
                position++;
                View viewGroup = LayoutInflater.from(this)
                        .inflate(R.layout.item_mc_tag_group, layoutConditionGroup, false);
                ImageView ivIcon = (ImageView) viewGroup.findViewById(R.id.iv_icon);
                TextView tvName = (TextView) viewGroup.findViewById(R.id.tv_name);
                CheckedTextView ctvBg = (CheckedTextView) viewGroup.findViewById(R.id.ctv_bg);
                Glide.with(this).load(tag.getTagIcon())
                        .error(R.mipmap.icon_image_default).into(ivIcon);
                tvName.setText(tag.getTagName());
                ctvBg.setChecked(false);
                if (position == 1) {
                    ctvBg.setChecked(true);
                }
                final int pos = position - 1;
                viewGroup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is true only while selectTab and the scroll it causes run, so
                        // the scroll listener leaves the clicked tab selected.
                        isTabClicking = true;
                        selectTab(pos);
                        scrollConditionItemToPosition(pos);
                        isTabClicking = false;
                    }
                });
                layoutConditionGroup.addView(viewGroup);
                if (tabViews == null) {
                    tabViews = new ArrayList<>();
                }
                tabViews.add(viewGroup);
                int itemPosition = 0;
                //初始化右侧筛选信息
                for (Tag selectTag : tag.getChildren()) {
                    View item = LayoutInflater.from(this)
                            .inflate(R.layout.item_mc_select, layoutCondition, false);
                    TextView tvTitle = (TextView) item.findViewById(R.id.item_title);
                    tvTitle.setText(selectTag.getTagName());
                    // Only a group's first section goes into tabItemViews, which
                    // scrollConditionItemToPosition and the scroll listener index by tab position.
                    if (itemPosition == 0) {
                        if (tabItemViews == null) {
                            tabItemViews = new ArrayList<>();
                        }
                        tabItemViews.add(item);
                    }
                    itemPosition++;
                    GridLayout itemChildrenLayout = (GridLayout) item.findViewById(R.id.item_layout_children);
                    itemChildrenLayout.removeAllViews();
                    for (final Tag childrenTag : selectTag.getChildren()) {
                        productAllTags.add(childrenTag);
                        View childrenItem = LayoutInflater.from(this)
                                .inflate(R.layout.item_mc_select_child, null);
                        final CheckedTextView itemChild = (CheckedTextView) childrenItem.findViewById(R.id.item_child);
                        itemChild.setText(childrenTag.getTagName());
                        viewMap.put(childrenTag.getTagName(), itemChild);
                        // Leaves whose id came in with the intent start checked, because onCreate
                        // filled selectTagIds before the tree loaded.
                        if (selectTagIds.contains(String.valueOf(childrenTag.getTagId()))) {
                            itemChild.setChecked(true);  // 设置初始化的时候被选中
                        }
                        itemChild.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Flips the leaf, then adds or removes its chip through the
                                // overloads that also request a new count.
                                itemChild.setChecked(!itemChild.isChecked());
                                if (itemChild.isChecked()) {
                                    addTag(childrenTag.getTagName(), TAG_TAG, String.valueOf(childrenTag.getTagId()));
                                } else {
                                    deleteTag(childrenTag.getTagName(), String.valueOf(childrenTag.getTagId()));
                                }
                            }
                        });
                        itemChildrenLayout.addView(childrenItem);
                    }
                    layoutCondition.addView(item);
                }

                View divider = new View(this);
                LinearLayout.LayoutParams dividerLayoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                dividerLayoutParams.height = 1;
                // A divider follows every group except the last, so three groups get two; it is 1
                // px high with 16 dp side margins and an 8 dp top margin.
                if (pos < productTags.size() - 1) {
                    int margin = DensityUtils.dp2px(16);
                    dividerLayoutParams.setMargins(margin, DensityUtils.dp2px(8), margin, 0);
                    divider.setLayoutParams(dividerLayoutParams);
                    divider.setBackgroundColor(ContextCompat.getColor(this, R.color.color_e6e6e6));
                    layoutCondition.addView(divider);
                }
            }
        }
        if (loanAgency != null) {
            addTag(loanAgency.getName(), TAG_AGENCY, String.valueOf(loanAgency.getId()), false);
        }
        if (loanAmount > 0) {
            // An amount of 5.0 is shown as 5 followed by the unit string, because the pattern
            // drops decimals; the full value becomes the chip id.
            addTag(String.format("%1$1.0f%2$s", loanAmount, getString(R.string.base_unit_wan)), TAG_LOAN_AMOUNT,
                    String.valueOf(loanAmount), false);
        }
        if (loanPeriod > 0) {
            // A period of 12 is shown as 12 followed by the month suffix in the pattern.
            addTag(String.format("%1$d个月", loanPeriod), TAG_LOAN_PERIOD, String.valueOf(loanPeriod), false);
        }
        if (!TextUtils.isEmpty(keyword)) {
            addTag(keyword, TAG_KEYWORD, keyword, false);
        }
    }


    /**
     * 清空所有条件
     */
    private void clearCondition() {
        // Resets every selection field to its unset value, removes all chips including the reset
        // chip, unchecks every leaf in viewMap and requests the unfiltered count.
        selectedTags.clear();
        selectTagIds.clear();
        selectTagNames.clear();
        selectLoanAgencyTypes.clear();
        loanAgency = null;
        loanAmount = -1;
        loanPeriod = -1;
        keyword = "";
        fblTagContainer.removeAllViews();
        for (Map.Entry<String, CheckedTextView> stringStringEntry : viewMap.entrySet()) {
            stringStringEntry.getValue().setChecked(false);
        }
        requestCount();
    }

    /**
     * 搜索标签返回后，刷新筛选条件
     */
    private void refreshCondition() {
        // Rebuilds the chip row from selectedTags, which onActivityResult may have just replaced,
        // and then requests a new count.
        fblTagContainer.removeAllViews(); // 清空已选标签栏
        selectTagIds.clear();
        selectTagNames.clear();
        List<String> checkTagName = new ArrayList<>();
        if(selectedTags != null) {
            for (Tag selectedTag : selectedTags) {
                checkTagName.add(selectedTag.getTagName());
                addTag(selectedTag.getTagName(), TAG_TAG, String.valueOf(selectedTag.getTagId()), false);
            }
        }

        // Leaves are matched by name rather than id, and every entry is set explicitly so the
        // checkboxes mirror the new list.
        for (Map.Entry<String, CheckedTextView> stringStringEntry : viewMap.entrySet()) {
            if (checkTagName.contains(stringStringEntry.getKey())) {
                stringStringEntry.getValue().setChecked(true);
            } else {
                stringStringEntry.getValue().setChecked(false);
            }
        }

        // The non-tag chips were removed with the row, so they are added again from the fields.
        if (loanAgency != null) {
            addTag(loanAgency.getName(), TAG_AGENCY, String.valueOf(loanAgency.getId()), false);
        }
        if (loanAmount > 0) {
            addTag(String.format("%1$1.0f%2$s", loanAmount, getString(R.string.base_unit_wan)), TAG_LOAN_AMOUNT,
                    String.valueOf(loanAmount), false);
        }
        if (loanPeriod > 0) {
            addTag(String.format("%1$d个月", loanPeriod), TAG_LOAN_PERIOD, String.valueOf(loanPeriod), false);
        }
        if (!TextUtils.isEmpty(keyword)) {
            addTag(keyword, TAG_KEYWORD, keyword, false);
        }
        requestCount();
    }

    /**
     * Joins each selected tag as parent id, a dash and its own id, separated by commas: tags 12
     * and 15 under parent 3 give 3-12,3-15. A null or empty list gives an empty string.
     */
    private String getFormattedTagIds() {
        if (selectedTags == null || selectedTags.size() == 0) {
            return "";
        }
        StringBuffer tagIds = new StringBuffer();
        int i = 0;
        for (Tag selectedTag : selectedTags) {
            if (i > 0) {
                tagIds.append(",");
            }
            String pTagId = String.valueOf(selectedTag.getPTagId());
            String childTagId = String.valueOf(selectedTag.getTagId());
            tagIds.append(pTagId).append("-").append(childTagId);
            i++;
        }
        return tagIds.toString();
    }

    /**
     * 根据所选条件，请求产品数量，并且更新UI
     */
    private void requestCount() {
        String tagIds = getFormattedTagIds();
        String loanAgencyIds = "";
        if (loanAgency != null) {
            loanAgencyIds = loanAgency.getId() + "";
        }

        // Sends the product type, tag pairs, agency id, amount, period and keyword, with empty
        // strings in the other two filter slots; an unset amount or period goes out as -1.
        JSONObject params = RequestParameter.getCoincideProductCount(productType + "", tagIds,
                loanAgencyIds, "", loanAmount, loanPeriod, "", keyword);

        App.getInstance().getKuaiGeApi()
                .getCoincideProductCount(params)
                .compose(App.getInstance().<IntegerResultInfo>applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<IntegerResultInfo>() {
                    @Override
                    protected void onMyNext(IntegerResultInfo integerResultInfo) {
                        // A null count is treated as 0, and a count of 0 also shows a toast.
                        Integer data = integerResultInfo.getData() == null ? 0:integerResultInfo.getData();
                        productCount = data;
                        btnNext.setText(String.format(getString(R.string.prompt_loan_product_count), data));
                        dismissWaitDialog();
                        if (data == 0) {
                            showToast("暂无匹配条件的产品");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the button shows a count of 0.
                        btnNext.setText(String.format(getString(R.string.prompt_loan_product_count), 0));
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * These overloads request a new count after the change; the four-argument forms with
     * needRequest false skip it, so a caller making several changes can request once.
     */
    private void addTag(final String name, final String type, final String id) {
        addTag(name, type, id, true);
    }

    private void deleteTag(String name, String id) {
        deleteTag(name, id, true);
    }

    /**
     * Inflates a chip whose view tag is the condition type and whose delete button removes it by
     * name. For TAG_TAG the id is recorded once, and the Tag object goes into selectedTags only if
     * it is among the loaded leaves and not already selected.
     */
    private void addTag(final String name, final String type, final String id, final boolean needRequest) {
        View flowTagItem = LayoutInflater.from(this).inflate(R.layout.item_product_tag, null);
        flowTagItem.setTag(type);
        TextView tag_name = (TextView) flowTagItem.findViewById(R.id.tag_name);
        TextView btn_delete = (TextView) flowTagItem.findViewById(R.id.btn_delete);
        tag_name.setText(name);
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteTag(name, id);
                // Hides the row and its divider when the deletion left no children.
                if (fblTagContainer.getChildCount() == 0) {
                    dividerBelowTags.setVisibility(View.GONE);
                    fblTagContainer.setVisibility(View.GONE);
                }
            }
        });

        // Only AGENCY_TYPE and TAG change selection lists here; the other types only get a chip,
        // because their values are already held in fields.
        switch (type) {
            case TAG_AGENCY_TYPE:
                if (!selectLoanAgencyTypes.contains(id)) {
                    selectLoanAgencyTypes.add(id);
                }
                break;
            case TAG_TAG:
                if (!selectTagIds.contains(id)) {
                    selectTagIds.add(id);
                    selectTagNames.add(name);
                    Tag addTag = findTagByTagIds(productAllTags, id);
                    Tag selectedTag = findTagByTagIds(selectedTags, id);
                    if (addTag != null && selectedTag == null) {
                        selectedTags.add(addTag);
                    }
                }
                break;
            case TAG_REBATE_TYPE:
                break;
            case TAG_REFUND_WAY:
                break;
            case TAG_WITH_HOLD:
                break;
            case TAG_AGENCY:
                break;
            case TAG_LOAN_AMOUNT:
                break;
            case TAG_LOAN_PERIOD:
                break;
            case TAG_KEYWORD:
                break;
        }

        // 末尾若是 reset 标签，先移除，保证其始终在最后
        int childCount = fblTagContainer.getChildCount();

        // When a reset chip exists it is always the last child, so only that position needs
        // checking.
        if (childCount > 0) {
            View tagResetItem = fblTagContainer.getChildAt(childCount - 1);
            if (tagResetItem.getTag() != null && TextUtils.equals("reset", (String) tagResetItem.getTag())) {
                fblTagContainer.removeView(tagResetItem);
            }
        }

        // 先添加标签
        fblTagContainer.addView(flowTagItem);

        // 再添加 reset 标签
        View tagResetItem = LayoutInflater.from(this).inflate(R.layout.item_product_condition_reset, fblTagContainer, false);
        // This string marks the reset chip; addTag and deleteTag compare against it.
        tagResetItem.setTag("reset");
        View resetBtn = tagResetItem.findViewById(R.id.ll_layout_reset);
        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCondition();
            }
        });

        fblTagContainer.addView(tagResetItem); // 重置键永远在最后
        // Shows the divider and row again in case a deletion or reset hid them earlier.
        if (dividerBelowTags.getVisibility() == View.GONE) {
            dividerBelowTags.setVisibility(View.VISIBLE);
        }
        if (fblTagContainer.getVisibility() == View.GONE) {
            fblTagContainer.setVisibility(View.VISIBLE);
        }
        if (needRequest) requestCount();
    }


    /**
     * Removes the first chip whose displayed text equals name, reads its type from the view tag to
     * clear the matching state, and then hides the row if nothing remains or only the reset chip
     * is left.
     */
    private void deleteTag(String name, String id, boolean needRequest) {
        for (int i = 0; i < fblTagContainer.getChildCount(); i++) {
            View flowTagItem = fblTagContainer.getChildAt(i);
            TextView tag_name = (TextView) flowTagItem.findViewById(R.id.tag_name);
            if (tag_name.getText().equals(name)) {
                fblTagContainer.removeView(flowTagItem);
                String type = flowTagItem.getTag().toString();
                switch (type) {
                    case TAG_AGENCY_TYPE:
                        clearCheckState(agencyTypeLayout, name);
                        selectLoanAgencyTypes.remove(id);
                        break;
                    case TAG_TAG:
                        // Unchecks the leaf, drops its id and name, and removes the selected Tag
                        // with that id.
                        if (viewMap.get(name) != null) {
                            viewMap.get(name).setChecked(false);
                        }
                        selectTagIds.remove(id);
                        selectTagNames.remove(name);
                        Tag selectedTag = findTagByTagIds(selectedTags, id);
                        if (selectedTag != null) {
                            selectedTags.remove(selectedTag);
                        }
                        break;
                    case TAG_REBATE_TYPE:
                        break;
                    case TAG_REFUND_WAY:
                        break;
                    case TAG_WITH_HOLD:
                        break;
                    case TAG_AGENCY:
                        loanAgency = null;
                        break;
                    case TAG_LOAN_AMOUNT:
                        loanAmount = -1;
                        break;
                    case TAG_LOAN_PERIOD:
                        loanPeriod = -1;
                        break;
                    case TAG_KEYWORD:
                        keyword = "";
                        break;
                }
                break;
            }
        }
        int tagIndex = fblTagContainer.getChildCount();
        if (tagIndex == 0) {
            fblTagContainer.setVisibility(View.GONE);
        } else if (tagIndex == 1) { // 可能只剩下 reset标签
            Object tagResetObj = fblTagContainer.getChildAt(0).getTag();
            if (tagResetObj instanceof String) {
                String tagReset = (String) tagResetObj;
                if (TextUtils.equals("reset", tagReset)) { // 只剩 reset 标签时一并清空
                    fblTagContainer.removeAllViews();
                    fblTagContainer.setVisibility(View.GONE);
                }
            }
        }
        if (needRequest) requestCount();
    }

    /**
     * Compares the string form of each tag's id with tagId and returns the first match, or null
     * for a null or empty list or no match.
     */
    private Tag findTagByTagIds(List<Tag> tags, String tagId) {
        if (tags == null || tags.size() == 0) {
            return null;
        }

        for (Tag tag : tags) {
            if (TextUtils.equals(String.valueOf(tag.getTagId()), tagId)) {
                return tag;
            }
        }

        return null;
    }

    /**
     * Unchecks each child of the grid whose item_child text equals name; a null or empty grid is
     * left alone.
     */
    private void clearCheckState(GridLayout gridLayout, String name) {
        if (gridLayout == null || gridLayout.getChildCount() <= 0) {
            return;
        }

        for (int i = 0; i < gridLayout.getChildCount(); i++) {
            View itemView = gridLayout.getChildAt(i);
            CheckedTextView itemChild = (CheckedTextView) itemView.findViewById(R.id.item_child);
            if (itemChild != null && itemChild.getText().equals(name)) {
                itemChild.setChecked(false);
            }
        }
    }

    @Override
    @OnClick({R.id.mBtnMenu, R.id.btn_next, R.id.stv_search, R.id.ab_action})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mBtnMenu:
                // From the product home, the menu button closes through an event without a result;
                // otherwise it returns the selection like the next button.
                if (isFromProductHome) {
                    closeBeforePage();
                } else {
                    setDataAndFinish();
                }
                break;
            case R.id.ab_action:
                clearCondition();
                break;
            case R.id.btn_next:
                setDataAndFinish();
                break;
            case R.id.stv_search:
                String loanAgencyId = "";
                if (loanAgency != null) {
                    loanAgencyId = String.valueOf(loanAgency.getId());
                }
                // Passes the whole group tree, the current selection and the current filters to
                // the tag search screen; its answer arrives in onActivityResult under
                // REQUEST_CODE_SEARCH_TAG.
                SearchProductTagActivity.startActForResult(this,
                        REQUEST_CODE_SEARCH_TAG, productType, (ArrayList<Tag>) productTags,
                        selectedTags, loanAgencyId, "", productCount, loanAmount, loanPeriod, keyword);
                break;
        }
    }

    /**
     * 关闭筛选页面
     */
    private void closeBeforePage() {
        // Posts a ProductListCloseEvent on the default EventBus, then finishes without setting a
        // result.
        EventBus.getDefault().post(new ProductListCloseEvent());
        finish();
    }

    /**
     * Returns result code 1 with the selected tags, agency, amount, period, keyword and the loaded
     * data as JSON; the refund, rebate, agency type and with-hold extras are always empty strings.
     */
    private void setDataAndFinish() {
        Intent intent = new Intent();
        intent.putExtra("refundWay", "");
        intent.putExtra("rebateType", "");
        intent.putParcelableArrayListExtra("selectedTags", selectedTags);
        intent.putExtra("loanAgencyType", "");
        intent.putExtra("isWith", "");
        intent.putExtra("loanAgency", loanAgency);
        intent.putExtra("loanAmount", loanAmount);
        intent.putExtra("loanPeriod", loanPeriod);
        intent.putExtra("keyword", keyword);
        intent.putExtra("dataBean", JSONObject.toJSONString(data));
        setResult(1, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Makes the same choice as the menu button before the default back handling runs.
        if (isFromProductHome) {
            closeBeforePage();
        } else {
            setDataAndFinish();
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A search result with code 1 replaces selectedTags, and code 2 replaces them and returns
        // at once; refreshCondition then runs for every search result, including a cancel,
        // rebuilding chips from whichever list is current.
        if (requestCode == REQUEST_CODE_SEARCH_TAG) {
            if (resultCode == 1 && data != null) {
                ArrayList<Tag> selectTagResult = data.getParcelableArrayListExtra("extra_selected_tags");
                if (selectTagResult != null) {
                    selectedTags = selectTagResult;
                }
            } else if (resultCode == 2 && data != null) {
                ArrayList<Tag> selectTagResult = data.getParcelableArrayListExtra("extra_selected_tags");
                if (selectTagResult != null) {
                    selectedTags = selectTagResult;
                }
                setDataAndFinish();
            }
            refreshCondition();
        } else {
            // For any other request code, result 1 carries a loan agency: the old agency chip is
            // removed and the new one added without their own requests, followed by a single count
            // request.
            if (resultCode == 1 && data != null) {
                LoanAgency agency = data.getParcelableExtra("loanAgency");
                if (this.loanAgency != null) deleteTag(this.loanAgency.getName(),
                        String.valueOf(this.loanAgency.getId()), false);
                this.loanAgency = agency;
                if (loanAgency != null)
                    addTag(loanAgency.getName(), TAG_AGENCY, String.valueOf(loanAgency.getId()), false);
                requestCount();
            }
        }
    }
}

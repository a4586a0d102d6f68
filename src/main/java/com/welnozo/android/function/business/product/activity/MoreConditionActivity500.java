/*
 * Screen where the user refines a product search with filter conditions and sees how many products
 * match. A caller starts it through startActForResult with the current filters. onCreate reads
 * them into fields, and initView loads the server's condition groups, which initConditions turns
 * into grids of checkable child tags plus removable chips in fblTagContainer. Every chip add or
 * delete updates the shared filter state (selectedTags, productType, loanAgency, loanAmount,
 * loanPeriod, keyword) and, when asked, calls requestCount, which posts that state and shows the
 * match count on btnNext. setDataAndFinish hands the final state back to the caller with result
 * code 1.
 */
package com.welnozo.android.function.business.product.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.android.flexbox.FlexboxLayout;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.ProductListCloseEvent;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.IntegerResultInfo;
import com.welnozo.android.request.bean.LoanAgency;
import com.welnozo.android.request.bean.ProductConditionInfo500;
import com.welnozo.android.request.bean.Tag;
import com.welnozo.android.request.bean.TypeBean;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.DensityUtils;
import com.welnozo.android.utils.ProductUtil;
import com.welnozo.android.utils.SystemUtility;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 更多筛选条件
 */
public class MoreConditionActivity500
        extends SwipeBackActivity {
    /**
     * Codes set as the view tag of each chip so that deleteTag can tell which filter a chip stands
     * for; addTag and deleteTag switch on them.
     */
    private final String TAG_AGENCY                  = "AGENCY";
    private final String TAG_PRODUCT_TYPE            = "PRODUCT_TYPE";
    private final String TAG_AGENCY_TYPE             = "AGENCY_TYPE";
    private final String TAG_TAG                     = "TAG";
    private final String TAG_REBATE_TYPE             = "REBATE_TYPE";
    private final String TAG_REFUND_WAY              = "REFUND_WAY";
    private final String TAG_WITH_HOLD               = "WITH_HOLD";
    private final String TAG_TYPES                   = "TYPE";
    private final String TAG_LOAN_AMOUNT             = "LOAN_AMOUNT";
    private final String TAG_LOAN_PERIOD             = "LOAN_PERIOD";
    private final String TAG_KEYWORD                 = "KEYWORD";
    @Bind(R.id.ab_action)
    TextView          tvAction;
    @Bind(R.id.divider_below_tags)
    View              dividerBelowTags;
    @Bind(R.id.fbl_tag_container)
    FlexboxLayout     fblTagContainer;
    @Bind(R.id.layout_condition)
    LinearLayout      layoutCondition;
    @Bind(R.id.btn_next)
    CheckedTextView   btnNext;
    @Bind(R.id.scrollview_of_condition)
    NestedScrollView  scrollViewOfCondition;
    @Bind(R.id.mStatusView)
    StatusView        mStatusView;
    /**
     * Condition groups from the server, each with child tags; setDataAndFinish also returns this
     * list as JSON.
     */
    private List<Tag>                data;
    private List<TypeBean>           loanAgencyTypes;
    private LoanAgency               loanAgency;
    /**
     * -1 means no product type; refreshProductTypes turns negative values into an empty request
     * field.
     */
    private int                      productType;
    /**
     * Last count received from requestCount, forwarded to the tag search screen.
     */
    private int                      productCount;
    /**
     * Display text for the product-type chip; null or empty means no such chip is added.
     */
    private String                   productTypeStr = "";
    private String                   productTypes   = "";
    private double                   loanAmount;
    private int                      loanPeriod;
    private String                   keyword;
    private List<String>             selectLoanAgencyTypes = new ArrayList<>();
    /**
     * Current tag selection and the source of truth for checkbox state; onCreate makes it
     * non-null, and onActivityResult replaces it only with a non-null list.
     */
    private ArrayList<Tag>           selectedTags;
    /**
     * Every child tag of every group, rebuilt by initConditions; addTag puts a tag into
     * selectedTags only if a tag with the same ids is found here.
     */
    private List<Tag>                productAllTags        = new ArrayList<>();
    private List<String>             selectTagNames        = new ArrayList<>();
    private boolean                  isFromProductHome;
    /**
     * 0x1001 (4097) separates results from the tag search screen from other results in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_SEARCH_TAG = 0x1001;
    private List<Tag>            productTags;
    /**
     * Links each child tag to its checkbox so that removing a chip can uncheck the box; lookups
     * depend on Tag's equals and hashCode.
     */
    private Map<Tag, CheckedTextView> viewMap = new HashMap<>();
    /**
     * Holds only the view of the first condition group, created lazily.
     */
    private List<View>                tabItemViews;


    /**
     * Packs the caller's current filters into extras and starts the screen with request code 1.
     * Null tag lists or agencies are left out, so the receiver reads null for them, while keyword
     * is put even when null.
     */
    public static void startActForResult(
            Activity act
            , int productType
            , ArrayList<Tag> selectedTag
            , LoanAgency loanAgency
            , double loanAmount
            , int loanPeriod
            , String keyword) {
        Intent     intent = new Intent(act, MoreConditionActivity500.class);
        intent.putExtra("productType", productType);
        if (selectedTag != null) {
            intent.putExtra("selectedTags", selectedTag);
        }
        if (loanAgency != null) {
            intent.putExtra("loanAgency", loanAgency);
        }
        intent.putExtra("loanAmount", loanAmount);
        intent.putExtra("loanPeriod", loanPeriod);
        intent.putExtra("keyword", keyword);
        act.startActivityForResult(intent, 1);
    }

    /**
     * Same packing as the Activity variant, but started from the fragment so that the result is
     * delivered to the fragment's onActivityResult.
     */
    public static void startActForResult(
            Fragment fragment
            , int productType
            , ArrayList<Tag> selectedTag
            , LoanAgency loanAgency
            , double loanAmount
            , int loanPeriod
            , String keyword) {
        Intent     intent = new Intent(fragment.getContext(), MoreConditionActivity500.class);
        intent.putExtra("productType", productType);
        if (selectedTag != null) {
            intent.putExtra("selectedTags", selectedTag);
        }
        if (loanAgency != null) {
            intent.putExtra("loanAgency", loanAgency);
        }
        intent.putExtra("loanAmount", loanAmount);
        intent.putExtra("loanPeriod", loanPeriod);
        intent.putExtra("keyword", keyword);
        fragment.startActivityForResult(intent, 1);
    }

    @Override
    protected int getLayoutResID() {
        return (R.layout.activity_more_condition_500);
    }

    @Override
    @OnClick({R.id.ab_back
            , R.id.ab_action
            , R.id.stv_search
            , R.id.btn_next
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ab_back:
                // When the screen was entered from the product home, back closes the list pages
                // through an event instead of returning filters.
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
                // An empty agency id means no agency is chosen.
                String     agencyId       = (loanAgency == null) ? "" : String.valueOf(loanAgency.getId());
                // The cast requires productTags to be an ArrayList or null; the search screen gets
                // the full tag tree, current selection and filters, and answers under
                // REQUEST_CODE_SEARCH_TAG.
                SearchProductTagActivity500.startActForResult(this
                        , REQUEST_CODE_SEARCH_TAG
                        , productType
                        , (ArrayList<Tag>) productTags
                        , selectedTags
                        , agencyId
                        , ""
                        , productCount
                        , loanAmount
                        , loanPeriod
                        , keyword);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // -1 when the extra is absent, matching the "none" value used by clearCondition.
        productType = intent.getIntExtra("productType", -1);

        // 标签
        selectedTags = intent.getParcelableArrayListExtra("selectedTags");

        // At this point productAllTags is still empty and each tag is already in selectedTags, so
        // addTag only creates its chip; with needRefresh false, no count request is sent before
        // the conditions load.
        if (selectedTags == null) {
            selectedTags = new ArrayList<>();
        } else {
            for (Tag tag : selectedTags) {
                addTag(tag.getTagName(), TAG_TAG, tag, "", false);
            }
        }

        productTypeStr = ProductUtil.getProductTypeStr(productType);
        // 机构
        loanAgency = intent.getParcelableExtra("loanAgency");
        // 金额
        loanAmount = intent.getDoubleExtra("loanAmount", -1);
        // 期限
        loanPeriod = intent.getIntExtra("loanPeriod", -1);
        // keyword
        keyword = intent.getStringExtra("keyword");
        //是否是入口进入产品列表
        isFromProductHome = intent.getBooleanExtra("fromProductHome", false);

        initView();
        registerListener();
    }

    private void initView() {
        // The action-bar button becomes the reset control; onClick routes it to clearCondition.
        this.tvAction.setText("重置");
        this.tvAction.setVisibility(View.VISIBLE);

        getMoreConditions();
    }

    /**
     * @Description: 刷新产品大类
     */
    private void refreshProductTypes() {
        // For example, productType 3 gives "3", while -1 gives "".
        this.productTypes = (productType >= 0) ? String.valueOf(productType) : "";
    }

    /**
     * 获取更多筛选条件
     */
    private void getMoreConditions() {
        // The loading state stays until the response arrives; on failure, showErrorView offers a
        // retry that calls this method again.
        this.mStatusView.showLoading();
        refreshProductTypes();
        JSONObject jsonObject = RequestParameter.getMoreCondition500("");
        App.getInstance().getKuaiGeApi()
                .getMoreConditions500(jsonObject)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<ProductConditionInfo500>() {
                    @Override
                    protected void onMyNext(ProductConditionInfo500 entry) {
                        mStatusView.hide();

                        data = entry.getData();
                        // data and productTags refer to the same list.
                        productTags = data;

                        // The grid is built before the count is requested so that pre-selected
                        // checkboxes and chips exist first.
                        initConditions();
                        requestCount();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErrorView();
                        // A failed load still resets the button text to a count of 0.
                        btnNext.setText(String.format(getString(R.string.prompt_loan_product_count), 0));
                        dismissWaitDialog();
                    }
                });
    }

    private void showErrorView() {
        this.mStatusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                getMoreConditions();
            }
        });
    }


    private void initConditions() {
        // Without groups, the grid is skipped, but chips for the non-tag filters below are still
        // added.
        if (productTags != null && productTags.size() > 0) {
            productAllTags.clear();
            int margin = DensityUtils.dp2px(12);
            // Usable width is the screen width minus 12dp on each side; for example, 1080px at 3x
            // density gives 1080 - 72 = 1008, so each child below is 336px wide.
            int width  = (SystemUtility.getScreenWidth(this) - margin * 2);

            int index = 0;
            for (Tag tag : productTags) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_mc_select, layoutCondition, false);
                TextView titleTv = (TextView) view.findViewById(R.id.item_title);
                titleTv.setText(tag.getTagName());


                if(index == 0){
                    if(tabItemViews == null){
                        tabItemViews = new ArrayList<>();
                    }
                    tabItemViews.add(view);
                }
                index++;

                GridLayout childLayout = (GridLayout) view.findViewById(R.id.item_layout_children);

                // Clears the freshly inflated grid before filling it with child checkboxes.
                childLayout.removeAllViews();

                for (final Tag childTag : tag.getChildren()) {
                    // productAllTags was cleared above, so repeated calls do not collect a child
                    // twice.
                    productAllTags.add(childTag);

                    View itemView = LayoutInflater.from(this).inflate(R.layout.item_mc_select_child, null);
                    final CheckedTextView itemChild = (CheckedTextView) itemView.findViewById(R.id.item_child);
                    itemChild.setText(childTag.getTagName());

                    viewMap.put(childTag, itemChild);

                    // Children already in selectedTags start checked.
                    if (isTagSelected(childTag)) {
                        itemChild.setChecked(true);
                    }

                    itemChild.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Toggles first and then reads the new state; the four-argument
                            // overloads pass needRefresh true, so every tap refreshes the count.
                            itemChild.setChecked(!itemChild.isChecked());
                            if (itemChild.isChecked()) {

                                addTag(childTag.getTagName(), TAG_TAG, childTag, "");
                            } else {
                                deleteTag(childTag.getTagName(), TAG_TAG, childTag, "");
                            }
                        }
                    });
                    childLayout.addView(itemView);

                    GridLayout.LayoutParams lp = (GridLayout.LayoutParams) itemView.getLayoutParams();
                    // Each child is sized to a third of the usable width computed above.
                    lp.width = width / 3;
                    itemView.setLayoutParams(lp);
                }

                layoutCondition.addView(view);
            }

            // 添加纯色分割线
            View divider = new View(this);
            LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // A 1px-high divider line.
            lps.height = 1;
            if (index < (productTags.size() - 1)) {
                margin = DensityUtils.dp2px(16);
                int marTop = DensityUtils.dp2px(8);
                lps.setMargins(margin, marTop, margin, 0);

                divider.setLayoutParams(lps);
                divider.setBackgroundColor(ContextCompat.getColor(this, R.color.color_e6e6e6));
                layoutCondition.addView(divider);
            }
        }

        // The remaining filters get chips without their own refresh, because onMyNext calls
        // requestCount right after this method.
        if (!TextUtils.isEmpty(productTypeStr)) {
            addTag(productTypeStr, TAG_PRODUCT_TYPE, null, String.valueOf(productType), false);
        }

        if (loanAgency != null) {
            addTag(loanAgency.getName(), TAG_AGENCY, null, String.valueOf(loanAgency.getId()), false);
        }

        if (loanAmount > 0) {
            // "%1$1.0f" rounds the amount to a whole number, so 5.0 becomes "5" followed by the
            // unit string.
            String loanAmountStr = String.format("%1$1.0f%2$s", loanAmount, getString(R.string.base_unit_wan));
            addTag(loanAmountStr, TAG_LOAN_AMOUNT, null, String.valueOf(loanAmount), false);
        }

        if (loanPeriod > 0) {
            // For example, loanPeriod 12 gives "12个月".
            String loanPeriodStr = String.format("%1$d个月", loanPeriod);
            addTag(loanPeriodStr, TAG_LOAN_PERIOD, null, String.valueOf(loanPeriod), false);
        }


        if (!TextUtils.isEmpty(keyword)) {
            addTag(keyword, TAG_KEYWORD, null, keyword, false);
        }
    }

    /**
     * @Description: 清空筛选条件
     */
    private void clearCondition() {
        // Resets each filter to the same "none" values used when extras are absent (-1 numbers,
        // null agency, empty keyword), hides the chips, unchecks every grid box, and then asks for
        // the unfiltered count.
        selectedTags.clear();
        selectTagNames.clear();

        selectLoanAgencyTypes.clear();
        loanAgency = null;
        productTypeStr = null;
        productType = -1;
        loanAmount = -1;
        loanPeriod = -1;
        keyword = "";

        fblTagContainer.removeAllViews();

        dividerBelowTags.setVisibility(View.GONE);
        fblTagContainer.setVisibility(View.GONE);

        for (Map.Entry<Tag, CheckedTextView> entry : viewMap.entrySet()) {
            CheckedTextView view = entry.getValue();
            view.setChecked(false);
        }

        requestCount();
    }


    /**
     * Rebuilds all chips and checkbox states from the fields after selectedTags has been replaced
     * by the search screen, then sends one count request. Chips are added with needRefresh false
     * to avoid one request per chip.
     */
    private void refreshCondition() {
        fblTagContainer.removeAllViews();

        List<String> selectTagNames = new ArrayList<>();
        if(selectedTags != null) {
            for (Tag tag : selectedTags) {
                selectTagNames.add(tag.getTagName());
                addTag(tag.getTagName(), TAG_TAG, tag, "", false);
            }
        }
        for (Map.Entry<Tag, CheckedTextView> entry : viewMap.entrySet()) {
            Tag key = entry.getKey();

            if (isTagSelected(key)) {
                CheckedTextView view = entry.getValue();
                view.setChecked(true);
            } else {
                CheckedTextView view = entry.getValue();
                view.setChecked(false);
            }
        }

        if (!TextUtils.isEmpty(productTypeStr)) {
            addTag(productTypeStr, TAG_PRODUCT_TYPE, null, String.valueOf(productType), false);
        }

        if (loanAgency != null) {
            addTag(loanAgency.getName(), TAG_AGENCY, null, String.valueOf(loanAgency.getId()), false);
        }

        if (loanAmount > 0) {
            String loanAmountStr = String.format("%1$1.0f%2$s", loanAmount, getString(R.string.base_unit_wan));
            addTag(loanAmountStr, TAG_LOAN_AMOUNT, null, String.valueOf(loanAmount), false);
        }

        if (loanPeriod > 0) {
            String loanPeriodStr = String.format("%1$d个月", loanPeriod);
            addTag(loanPeriodStr, TAG_LOAN_PERIOD, null, String.valueOf(loanPeriod), false);
        }


        if (!TextUtils.isEmpty(keyword)) {
            addTag(keyword, TAG_KEYWORD, null, keyword, false);
        }

        requestCount();
    }

    /**
     * @Description: 格式化具体Tag, 发给服务端进行搜索
     */
    private String getFormattedTagIds() {
        // Joins "pTagId-tagId" pairs with commas; for example, tags (2,5) and (2,7) give
        // "2-5,2-7", and an empty or null selection gives "".
        if (selectedTags == null || selectedTags.size() == 0) {
            return "";
        } else {
            StringBuffer buffer = new StringBuffer();

            int index = 0;
            for (Tag tag : selectedTags) {
                if (index > 0) {
                    buffer.append(",");
                }

                String pTagIdStr = String.valueOf(tag.getPTagId());
                String tagIdStr = String.valueOf(tag.getTagId());
                buffer.append(pTagIdStr);
                buffer.append("-");
                buffer.append(tagIdStr);

                index++;
            }
            return buffer.toString();
        }
    }



    /**
     * @Description: 根据条件的变化, 重新请求符合产品的数量
     */
    private void requestCount() {
        String formattedTags = getFormattedTagIds();
        String selAgencyIds = (this.loanAgency != null) ? String.valueOf(loanAgency.getId()) : "";

        // Refreshes productTypes first, because deletions and clearCondition change productType
        // without updating it.
        refreshProductTypes();

        JSONObject jsonObject = RequestParameter.getCoincideProductCount(productTypes
                , formattedTags
                , selAgencyIds
                , ""
                , loanAmount
                , loanPeriod
                , ""
                , keyword
        );
        App.getInstance().getKuaiGeApi()
                .getCoincideProductCount(jsonObject)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<IntegerResultInfo>() {
                    @Override
                    protected void onMyNext(IntegerResultInfo entry) {
                        // A null count is shown as 0.
                        Integer count = (entry.getData() == null) ? 0 : entry.getData();

                        productCount = count;
                        btnNext.setText(String.format(getString(R.string.prompt_loan_product_count), count));
                        dismissWaitDialog();
                        if (count == 0){
                            showToast("暂无匹配条件的产品");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        btnNext.setText(String.format(getString(R.string.prompt_loan_product_count), 0));
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * These overloads always refresh the count; the five-argument forms let bulk rebuilds skip it.
     */
    private void addTag(final String tagName, final String tagCode, final Tag tag, final String tagId) {
        addTag(tagName, tagCode, tag, tagId, true);
    }

    private void deleteTag(final String tagName, final String tagCode, final Tag tag, final String tagId) {
        deleteTag(tagName, tagCode, tag, tagId, true);
    }

    /**
     * Inflates a chip tagged with tagCode whose delete button removes it again. It records TAG_TAG
     * and TAG_AGENCY_TYPE selections in state, appends the chip before a single reset view at the
     * end of the container, shows the container, and requests a count when needRefresh is true.
     * Other codes only add a chip, because their callers set the fields beforehand.
     */
    private void addTag(final String tagName, final String tagCode, final Tag tag, final String tagId, boolean needRefresh) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_product_tag, null);
        view.setTag(tagCode);

        TextView nameTv   = (TextView) view.findViewById(R.id.tag_name);
        TextView deleteTv = (TextView) view.findViewById(R.id.btn_delete);

        nameTv.setText(tagName);
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteTag(tagName, tagCode, tag, "");
                // The container is hidden once the delete leaves no children.
                if (fblTagContainer.getChildCount() == 0) {
                    dividerBelowTags.setVisibility(View.GONE);
                    fblTagContainer.setVisibility(View.GONE);
                }
            }
        });

        switch (tagCode) {
            case TAG_TAG:
                // Adds the tag only when it is not already selected, exists among the loaded
                // children, and has no copy in selectedTags, so duplicates are not stored.
                if (!isTagSelected(tag)) {
                    selectTagNames.add(tagName);

                    Tag selTag  = findTagByTagIds(selectedTags, tag);
                    Tag dataTag = findTagByTagIds(productAllTags, tag);

                    if (dataTag != null && selTag == null) {
                        selectedTags.add(dataTag);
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
            case TAG_AGENCY_TYPE:
                // Agency type ids are kept unique.
                if(!selectLoanAgencyTypes.contains(tagId))
                    selectLoanAgencyTypes.add(tagId);
                break;
            case TAG_LOAN_AMOUNT:

                break;
            case TAG_LOAN_PERIOD:

                break;
            case TAG_KEYWORD:

                break;
            case TAG_TYPES:

                break;
            default:
                break;
        }

        // 保证"重置"按钮始终位于最后
        int childCount = fblTagContainer.getChildCount();
        if (childCount > 0) {
            View lastView = fblTagContainer.getChildAt(childCount - 1);
            if(lastView.getTag() != null && TextUtils.equals("reset", (String)lastView.getTag()))
                fblTagContainer.removeView(lastView);
        }
        fblTagContainer.addView(view);

        view = LayoutInflater.from(this).inflate(R.layout.item_product_condition_reset, fblTagContainer, false);
        view.setTag("reset");
        // The reset view is added hidden, so it never shows, but it still counts as a child.
        view.setVisibility(View.GONE);
        view.findViewById(R.id.ll_layout_reset).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                clearCondition();
            }
        });
        fblTagContainer.addView(view);

        dividerBelowTags.setVisibility(View.VISIBLE);
        fblTagContainer.setVisibility(View.VISIBLE);

        if (needRefresh) {
            requestCount();
        }
    }

    /**
     * @param needRefresh 是否需要重新请求符合数量
     */
    private void deleteTag(final String tagName, final String tagCode, final Tag tag, final String tagId, boolean needRefresh) {
        // Removes only the first chip whose text and code both match, then clears the filter that
        // chip represents. The break below stops the loop because removal shifts the indices.
        for (int i = 0; i < fblTagContainer.getChildCount(); i++) {
            View     view    = fblTagContainer.getChildAt(i);
            TextView nameTv  = (TextView) view.findViewById(R.id.tag_name);

            if (nameTv.getText().equals(tagName) && (tagCode.equals(String.valueOf(view.getTag())))) {
                fblTagContainer.removeView(view);

                String tag2 = view.getTag().toString();
                switch (tag2) {
                    case TAG_AGENCY:
                        this.loanAgency = null;
                        break;
                    case TAG_AGENCY_TYPE:
                        selectLoanAgencyTypes.remove(tagId);
                        break;
                    case TAG_PRODUCT_TYPE:
                        this.productTypeStr = null;
                        this.productType = -1;
                        break;
                    case TAG_TAG:
                        // Unchecks the grid box linked to this tag, when there is one.
                        CheckedTextView btn = viewMap.get(tag);
                        if(btn != null){
                            btn.setChecked(false);
                        }

                        this.selectTagNames.add(tagName);

                        // findTagByTagIds returns the passed tag itself, so the removal relies on
                        // List.remove matching it by Tag equality.
                        Tag tagToRemove = findTagByTagIds(selectedTags, tag);

                        if (tagToRemove != null) {
                            selectedTags.remove(tagToRemove);
                        }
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
                    case TAG_TYPES:

                        break;
                    case TAG_REBATE_TYPE:
                        break;
                    case TAG_REFUND_WAY:
                        break;
                    case TAG_WITH_HOLD:
                        break;
                }

                break;
            }
        }

        // 只剩"重置"按钮时一并移除
        int childCount = fblTagContainer.getChildCount();
        if (childCount == 0) {
            fblTagContainer.setVisibility(View.GONE);
        }else if(childCount == 1){
            View lastView = fblTagContainer.getChildAt(0);
            Object tag1 = lastView.getTag();
            if(tag1 instanceof String && TextUtils.equals("reset", (String) tag1)){
                fblTagContainer.removeAllViews();
                dividerBelowTags.setVisibility(View.GONE);
                fblTagContainer.setVisibility(View.GONE);
            }
        }

        if (needRefresh) {
            requestCount();
        }
    }

    /**
     * Matches on both tagId and pTagId and returns the passed comparison tag, not the list
     * element; it returns null when the list is null, empty or has no match.
     */
    private Tag findTagByTagIds(List<Tag> sourceList, Tag comparison) {
        Tag tag = null;
        if (sourceList != null && sourceList.size() != 0) {
            for (Tag t : sourceList) {
                if (t.getTagId() == comparison.getTagId()&& t.getPTagId() == comparison.getPTagId()) {
                    tag = comparison;
                    break;
                }
            }
        }

        return tag;
    }

    /**
     * 判断当前标签是否已被选中
     */
    private boolean isTagSelected(Tag tag) {
        // Selection is decided by the pair (pTagId, tagId), not by object identity; a null
        // selection list means nothing is selected.
        if (selectedTags != null) {
            for (Tag t : selectedTags) {
                if (t.getPTagId() == tag.getPTagId() && t.getTagId() == tag.getTagId()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 清除标签选择(从GridLayout中找出该Tag, 并取消选择)
     * @param layout
     * @param tagName
     */
    private void clearCheckState(GridLayout layout, String tagName) {
        // Unchecks every child checkbox in the grid whose text equals tagName; an empty or null
        // layout is ignored.
        if (layout == null || layout.getChildCount() <= 0) return;

        for (int i = 0; i < layout.getChildCount(); i++) {
            View view = layout.getChildAt(i);
            CheckedTextView itemChild = (CheckedTextView) view.findViewById(R.id.item_child);

            if (itemChild != null && itemChild.getText().equals(tagName)) {
                itemChild.setChecked(false);
            }
        }
    }

    private void registerListener() {

    }

    /**
     * Posts a ProductListCloseEvent on the default EventBus so that its subscribers can close too,
     * and then finishes this screen.
     */
    private void closeBeforePage() {
        ProductListCloseEvent productListCloseEvent = new ProductListCloseEvent();
        EventBus.getDefault().post(productListCloseEvent);
        finish();
    }

    /**
     * Returns the filters with result code 1. The refund, rebate, agency-type and "isWith" keys
     * are always sent empty, and the server's condition list is sent as a fastjson string under
     * "dataBean".
     */
    private void setDataAndFinish() {
        Intent intent = new Intent();
        intent.putExtra("refundWay", "");
        intent.putExtra("rebateType", "");
        intent.putParcelableArrayListExtra("selectedTags", selectedTags);
        intent.putExtra("loanAgencyType", "");
        intent.putExtra("isWith", "");
        intent.putExtra("productType", productType);
        intent.putExtra("loanAgency", loanAgency);
        intent.putExtra("loanAmount", loanAmount);
        intent.putExtra("loanPeriod", loanPeriod);
        intent.putExtra("keyword", keyword);

        String props = JSONObject.toJSONString(data);
        intent.putExtra("dataBean", props);

        setResult(1, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Uses the same branching as the back button in onClick.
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
        // A result code of 0x01 replaces the selection, while 0x02 replaces it and returns
        // straight to the caller. refreshCondition runs for every result from the search screen,
        // including other codes.
        if (requestCode == REQUEST_CODE_SEARCH_TAG) {
            // 返回检索标签
            if (resultCode == 0x01 && data != null) {
                ArrayList<Tag> selTags = data.getParcelableArrayListExtra("extra_selected_tags");

                if (selTags != null) {
                    selectedTags = selTags;
                }
            } else if (resultCode == 0x02 && data != null) {
                ArrayList<Tag> selTags = data.getParcelableArrayListExtra("extra_selected_tags");

                if (selTags != null) {
                    selectedTags = selTags;
                }

                setDataAndFinish();
            }

            refreshCondition();
        } else {
            // 机构
            if (resultCode == 0x01 && data != null) {
                // Swaps the agency chip without refreshing and then requests a single count for
                // the new agency.
                LoanAgency newAgency = data.getParcelableExtra("loanAgency");

                if (loanAgency != null) {
                    deleteTag(loanAgency.getName(), TAG_AGENCY, null, String.valueOf(loanAgency.getId()), false);
                }

                loanAgency = newAgency;

                if (loanAgency != null) {
                    addTag(loanAgency.getName(), TAG_AGENCY, null, String.valueOf(loanAgency.getId()), false);
                }
                requestCount();
            }
        }
    }
}

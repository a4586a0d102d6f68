/*
 * Screen for picking product filter conditions. On create it reads the caller's current filters
 * from the intent and fetches the condition tree from the server. It shows the groups in two
 * RecyclerViews, a tab list and a content list, marks the selected leaf tags and renders each
 * selection as a removable chip in a flex container. After each change it asks the server how many
 * products match, and the next button shows that count. Selections live in selectedTags plus
 * scalar fields for product type, agency, amount and keyword; add and delete change that state,
 * then refreshCondition and refreshTag redraw from it. Back and next both return all filters to
 * the caller with result code 1.
 */
package com.welnozo.android.function.business.product.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.android.flexbox.FlexboxLayout;
import com.hyphenate.easeui.R;
import com.welnozo.android.App;
import com.welnozo.android.function.addition.AppConstant;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.product.adapter.ConditionAdapter;
import com.welnozo.android.function.business.product.adapter.ConditionContainerAdapter;
import com.welnozo.android.function.business.product.adapter.ConditionTabAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.IntegerResultInfo;
import com.welnozo.android.request.bean.LoanAgency;
import com.welnozo.android.request.bean.ProductConditionInfo500;
import com.welnozo.android.request.bean.Tag;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多条件
 */
public class ProductMoreConditionActivity extends SwipeBackActivity {
    //<editor-fold desc="静态常量">
    public static final String KEY_PRODUCT_TYPE = "productType";
    /**
     * These keys are used both for the launch intent and for the result intent built in
     * setDataAndFinish, so callers read results under the same names.
     */
    public static final String KEY_SELECT_TAG = "selectedTags";
    public static final String KEY_LOAN_AMOUNT = "loanAmount";
    public static final String KEY_LOAN_AGENCY = "loanAgency";
    public static final String KEY_KEYWORD = "keyword";

    /**
     * Condition types: add and delete switch on them, they are stored on each Tag through
     * setConditionType, and addTag sets them as each chip view's tag so deleteTag can find a chip
     * by type.
     */
    public static final String TAG_NORMAL = "TAG";
    public static final String TAG_LOAN_PERIOD = "LOAN_PERIOD";
    public static final String TAG_LOAN_AMOUNT = "LOAN_AMOUNT";
    public static final String TAG_LOAN_AGENCY = "AGENCY";
    public static final String TAG_PRODUCT_TYPE = "PRODUCT_TYPE";
    public static final String TAG_KEYWORD = "KEYWORD";




    /**
     * Lets onActivityResult tell the search screen's result apart; any other request returning
     * result 1 is handled as an agency choice.
     */
    private static final int REQUEST_CODE_SEARCH_TAG = 4097;
    //</editor-fold>


    @Bind(R.id.ab_action)
    TextView abAction;
    @Bind(com.welnozo.android.R.id.fbl_tag_container)
    FlexboxLayout fblTagContainer;
    @Bind(com.welnozo.android.R.id.divider_below_tags)
    View dividerBelowTags;
    @Bind(com.welnozo.android.R.id.rv_condition_tab)
    RecyclerView rvConditionTab;
    @Bind(com.welnozo.android.R.id.rv_condition)
    RecyclerView rvCondition;
    @Bind(com.welnozo.android.R.id.btn_next)
    CheckedTextView btnNext;
    @Bind(R.id.status_view)
    StatusView statusView;


    /**
     * Second-level categories of the current product type. They are appended to conditionTags as
     * extra groups and must be removed before the product type changes, or the groups would be
     * listed twice.
     */
    private ArrayList<Tag> productTypeChildTags;
    /**
     * Both adapters are built on this same list, so tab positions line up with content positions.
     */
    private List<Tag> conditionTags;
    /**
     * Server groups without the appended product type children; getFilterTags builds the search
     * screen's tree from it.
     */
    private List<Tag> originTags;
    private ConditionTabAdapter conditionTabAdapter;
    private ConditionContainerAdapter conditionContainerAdapter;
    private LinearLayoutManager conditionTabLayoutManager;
    private LinearLayoutManager conditionLayoutManager;
    /**
     * Tags are matched by the (pTagId, tagId) pair, not by object identity, so tags that arrive as
     * parcels from another screen still match.
     */
    private ArrayList<Tag> selectedTags;
    /**
     * -1 means no product type; otherwise the value is both the request parameter and the tag id
     * looked up under the product type group.
     */
    private int productType;
    private LoanAgency loanAgency;
    /**
     * -1 means no amount; only a positive value produces a chip.
     */
    private double loanAmount;
    private String keyword;
    /**
     * Last count from the server, passed on to the search screen.
     */
    private int productCount = 0;

    /**
     * Request parameters, filled by convertParams just before each count request.
     */
    private String productTypes;
    private String loanAgencyIds;
    private String tagIds;
    private String rangeTagIds;

    //<editor-fold desc="静态启动方法">
    public static void startActForResult(Activity act, int productType, ArrayList<Tag> tags, LoanAgency agency, double loanAmount, String keyword) {
        // Tags and agency are put only when non-null, and initVar falls back to an empty list and
        // a null agency; the request code is fixed at 1.
        Intent intent = new Intent(act, ProductMoreConditionActivity.class);
        intent.putExtra(KEY_PRODUCT_TYPE, productType);

        if (tags != null) {
            intent.putExtra(KEY_SELECT_TAG, tags);
        }

        if (agency != null) {
            intent.putExtra(KEY_LOAN_AGENCY, agency);
        }
        intent.putExtra(KEY_LOAN_AMOUNT, loanAmount);
        intent.putExtra(KEY_KEYWORD, keyword);
        act.startActivityForResult(intent, 1);
    }

    /**
     * Same extras as the Activity overload, but the result goes to the fragment's
     * onActivityResult.
     */
    public static void startActForResult(Fragment fragment, int productType, ArrayList<Tag> tags, LoanAgency agency, double loanAmount, String keyword) {
        Intent intent = new Intent(fragment.getContext(), ProductMoreConditionActivity.class);
        intent.putExtra(KEY_PRODUCT_TYPE, productType);

        if (tags != null) {
            intent.putExtra(KEY_SELECT_TAG, tags);
        }

        if (agency != null) {
            intent.putExtra(KEY_LOAN_AGENCY, agency);
        }
        intent.putExtra(KEY_LOAN_AMOUNT, loanAmount);
        intent.putExtra(KEY_KEYWORD, keyword);

        fragment.startActivityForResult(intent, 1);
    }
    //</editor-fold>


    @Override
    protected int getLayoutResID() {
        return com.welnozo.android.R.layout.product_activity_more_condition;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initVar must run first because initView attaches the adapters it creates, and initEvent
        // comes last because it registers listeners on those adapters and views.
        initVar();
        initView();
        initEvent();
    }

    private void initVar() {
        // The -1 defaults match the "none" values checked by getFormattedProductTypes and
        // refreshCondition.
        productType = getIntent().getIntExtra(KEY_PRODUCT_TYPE, -1);
        loanAgency = getIntent().getParcelableExtra(KEY_LOAN_AGENCY);
        loanAmount = getIntent().getDoubleExtra(KEY_LOAN_AMOUNT, -1);
        selectedTags = getIntent().getParcelableArrayListExtra(KEY_SELECT_TAG);
        keyword = getIntent().getStringExtra(KEY_KEYWORD);

        // A caller that sent no tags leaves this null; an empty list spares every later loop and
        // add a null check.
        if (selectedTags == null) {
            selectedTags = new ArrayList<>();
        }

        productTypeChildTags = new ArrayList<>();
        conditionTags = new ArrayList<>();
        originTags = new ArrayList<>();
        // Both adapters receive conditionTags, so a change to that list shows in both after
        // notifyDataSetChanged.
        conditionTabAdapter = new ConditionTabAdapter(mAct, conditionTags);
        conditionContainerAdapter = new ConditionContainerAdapter(mAct, conditionTags);
        conditionTabLayoutManager = new LinearLayoutManager(this);
        conditionLayoutManager = new LinearLayoutManager(this);

    }

    private void initView() {
        abAction.setVisibility(View.VISIBLE);
        abAction.setText("重置");

        rvConditionTab.setLayoutManager(conditionTabLayoutManager);
        rvConditionTab.setAdapter(conditionTabAdapter);
        rvCondition.setLayoutManager(conditionLayoutManager);
        rvCondition.setAdapter(conditionContainerAdapter);

        // The count request comes only after the conditions load, in onConditionRequestSuccess.
        requestMoreConditions();
    }



    private void initEvent() {
        conditionTabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Scrolls the content list so the group at the clicked tab's position sits at the
                // top; the item count check skips positions the content list lacks.
                if (conditionContainerAdapter.getItemCount() > position) {
                    conditionLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
        rvCondition.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Highlights the tab of the first visible group while scrolling.
                // canScrollVertically(-1) is false at the very top, so no change is pushed there,
                // and an unchanged position is skipped.
                int position = conditionLayoutManager.findFirstVisibleItemPosition();
                if (rvCondition.canScrollVertically(-1) && conditionTabAdapter.getSelectedPosition() != position) {
                    conditionTabAdapter.setSelected(position);
                }
            }
        });
        conditionContainerAdapter.setTagSelectListener(new ConditionAdapter.OnTagSelectListener() {
            @Override
            public void onNormalTagSelect(CheckedTextView tv, Tag tag, int position) {
                // A normal tag click toggles it: a selected tag goes through deleteTag, an
                // unselected one through add, and both re-query the count.
                if (isTagSelected(tag)) {
                    deleteTag(tag.getTagName(),TAG_NORMAL,tag,"",true);
                } else {
                    add(tag.getTagName(), TAG_NORMAL, tag, "", true);
                }
            }

            @Override
            public void onRangeSelect(String startRange, Tag tag, boolean selected) {
                // A range change uses the range name as its chip label and the loan period type.
                if (selected) {
                    add(tag.getRangeName(), TAG_LOAN_PERIOD, tag, "", true);
                    // 向 Selected tag 添加一个 Tag
                } else {
                    deleteTag(tag.getRangeName(), TAG_LOAN_PERIOD, tag, "", true);
                }
            }

            @Override
            public void onProductTypeTagSelect(TextView tv, Tag tag, int position) {
                // switchProductType stores the adapter position as productType.
                switchProductType(tag, position);
            }

        });
    }

    @OnClick({R.id.btn_back, com.welnozo.android.R.id.stv_search, R.id.ab_action, com.welnozo.android.R.id.btn_next})
    @Override
    public void onClick(View v) {
        // One handler serves all four clickable views bound by the ViewBinder.
        switch (v.getId()) {
            case R.id.ab_action:
                clearCondition();
                break;
            case com.welnozo.android.R.id.btn_next:
                setDataAndFinish();
                break;
            case com.welnozo.android.R.id.stv_search:
                // The agency id goes as an empty string when none is set; the search screen gets
                // the filtered tree, the current selection, the last count, the amount and the
                // keyword.
                String agencyId = loanAgency == null ? "" : String.valueOf(loanAgency.getId());
                ArrayList<Tag> filterTags = getFilterTags();
                SearchProductTagActivity500.startActForResult(this,REQUEST_CODE_SEARCH_TAG,productType,filterTags,selectedTags,agencyId, "",productCount,loanAmount,-1,keyword);
                break;
            // Back commits the selection the same way as next.
            case R.id.btn_back:
                setDataAndFinish();
                break;
        }
    }

    private void requestMoreConditions() {
        // The loading view stays until a callback replaces it: hide on success, an error view with
        // retry on failure.
        statusView.showLoading();

        JSONObject json = RequestParameter.getMoreCondition500("");
        App.getInstance().getKuaiGeApi()
                .getMoreConditions500(json)
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<ProductConditionInfo500>() {
                    @Override
                    public void onSuccess(ProductConditionInfo500 conditionInfo500) {
                        onConditionRequestSuccess(conditionInfo500.getData());
                    }

                    @Override
                    public void onFailed(BaseResutInfo resultInfo) {
                        onConditionRequestFailed();
                    }

                    // onError runs the base handling first, then shows the error view.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onConditionRequestFailed();
                    }
                });
    }

    private void onConditionRequestSuccess(List<Tag> tagGroups){
        statusView.hide();
        // A null or empty list only hides the status view; the lists stay empty and no count is
        // requested.
        if (tagGroups != null && tagGroups.size() > 0) {
            // originTags keeps the server groups without the product type children that are
            // appended below.
            conditionTags.clear();
            conditionTags.addAll(tagGroups);
            originTags.clear();
            originTags.addAll(tagGroups);
            // Order matters. checkProductType reads group 0 of the filled conditionTags and may
            // add the product type tag to selectedTags. checkRangeTag then syncs the range tags
            // from selectedTags, and only after that are the children appended and the views
            // redrawn.
            checkProductType();
            checkRangeTag();
            if (productTypeChildTags != null && !productTypeChildTags.isEmpty()) {
                conditionTags.addAll(productTypeChildTags);
            }
            refreshCondition();
            refreshTag();
            requestProductCount();
        }
    }

    private void onConditionRequestFailed(){
        // Retry requests the conditions again and resets the button text to a count of 0.
        statusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                requestMoreConditions();
                setCommitBtnText(0);
            }
        });
    }


    private void checkProductType() {
        // -1 is the reset state, which has no product type children.
        if (productType == -1) {
            //清除为重置状态
            if (productTypeChildTags != null){
                productTypeChildTags.clear();
            }
            return;
        }
        if(productTypeChildTags == null){
            productTypeChildTags = new ArrayList<>();
        }
        productTypeChildTags.clear();

        Tag selected = null;
        // Cases 0, 1 and 2 look up the same id. Any other value leaves selected null, so no
        // children and no tag are added.
        switch (productType) {
            case 0:
                selected = findProductTypeChild(0);
                break;

            case 1:
                selected = findProductTypeChild(1);
                break;
            case 2:
                selected = findProductTypeChild(2);
                break;
            default:
                if (productTypeChildTags != null){
                    productTypeChildTags.clear();
                }
                break;
        }
        if (selected != null && selected.getChildren() != null) {
            productTypeChildTags.addAll(selected.getChildren());
        }

        // 添加到 Tag
        if (selected != null && !isTagSelected(selected)){
            // The matching tag is marked as a product type condition and added only once, so
            // returning from another screen does not duplicate it.
            selected.setConditionType(TAG_PRODUCT_TYPE);
            selectedTags.add(selected);
        }
    }

    private Tag findProductTypeChild(int productType) {
        // Expects conditionTags to be non-empty, with the product type tag among the first group's
        // children. It returns the child of that tag whose id equals productType, or null; for
        // example, productType 1 finds the entry with tag id 1.
        if (conditionTags.get(0) != null){
            if (conditionTags.get(0).getChildren() != null){
                for (Tag tag :conditionTags.get(0).getChildren()){
                    if (tag.getTagId() == AppConstant.Tag.TAG_PRODUCT_TYPE_ID){
                        // A product type tag without children ends the search at once, without
                        // checking later siblings.
                        if (tag.getChildren() == null){
                            return null;
                        }
                        for (Tag tag2 : tag.getChildren()){
                            if (tag2.getTagId() == productType){
                                return tag2;
                            }
                        }
                    }

                }

            }
        }
        return null;
    }

    private void checkSingleTag(Tag fatherSelectTag) {
        if (conditionTags == null) {
            return;
        }
        //获取所有只支持单选的将其子类从已选中删除
        for (Tag pclass : conditionTags) {
            if (pclass.getChildren() == null) {
                continue;
            }
            for (Tag sonclass : pclass.getChildren()) {
                // Finds the parent of fatherSelectTag, the second-level tag whose id equals its
                // pTagId. If that parent allows only one choice, each selected child of it is
                // removed. For example, with A selected under a single-select parent, choosing B
                // removes A, and add then adds B.
                if (sonclass.getSelectType() == AppConstant.Tag.SELECT_TYPE_SINGLE && sonclass.getTagId() == fatherSelectTag.getPTagId() && sonclass.getChildren() != null) {
                    for (Tag granclass : sonclass.getChildren()) {
                        Tag selected = findTagById(selectedTags, granclass);
                        if (selected != null){
                            selectedTags.remove(selected);
                        }
                    }
                }
            }
        }
    }

    private void checkRangeTag() {
        if (conditionTags == null) {
            return;
        }
        // 区间标签：已选中则同步已选的区间，否则重置为不限
        for (Tag pclass : conditionTags) {
            if (pclass.getChildren() == null) {
                continue;
            }
            for (Tag sonclass : pclass.getChildren()) {
                // A range tag gets the selected range copied onto it; if it has no selected entry
                // it resets to the default name, with gt 0 and lt 100. The same values go to the
                // container adapter in both cases.
                if (sonclass.getTagType() == AppConstant.Tag.TAG_TYPE_RANGE) {
                    Tag finded = findTagById(selectedTags, sonclass);
                    if (finded != null) {
                        sonclass.setRangeName(finded.getRangeName());
                        sonclass.setRangelt(finded.getRangelt());
                        sonclass.setRangegt(finded.getRangegt());
                        conditionContainerAdapter.setRange(finded.getRangeName(), finded.getRangelt(), finded.getRangegt());
                    } else {
                        sonclass.setRangeName("不限年限");
                        sonclass.setRangegt(0);
                        sonclass.setRangelt(100);
                        conditionContainerAdapter.setRange("不限年限", 100, 0);
                    }
                }
            }
        }
    }

    private void requestProductCount() {
        // The four parameter strings are built first; the request fills its other slots with an
        // empty string and 0.
        convertParams();

        JSONObject json = RequestParameter.getCoincideProductCount(
                productTypes, tagIds, loanAgencyIds, "",
                loanAmount, 0, rangeTagIds, keyword);

        App.getInstance().getKuaiGeApi()
                .getCoincideProductCount(json)
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<IntegerResultInfo>() {
                    @Override
                    public void onSuccess(IntegerResultInfo resultInfo) {
                        onProductCountRequestSuccess(resultInfo.getData());
                    }

                    @Override
                    public void onFailed(BaseResutInfo resultInfo) {
                        onProductCountRequestFailed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onProductCountRequestFailed();
                    }
                });
    }

    private void onProductCountRequestSuccess(Integer productCount) {
        dismissWaitDialog();
        // A null count is treated as 0, which also triggers the no-match toast.
        if (productCount == null) {
            productCount = 0;
        }
        if (productCount == 0) {
            showToast("暂无匹配条件的产品");
        }
        // Stored for the search screen; the button always shows the latest value.
        this.productCount = productCount;
        setCommitBtnText(productCount);
    }

    private void onProductCountRequestFailed() {
        dismissWaitDialog();
        // A failed count shows 0 rather than a stale number.
        setCommitBtnText(0);
    }

    private void refreshTag() {
        // With nothing selected, every leaf flag is cleared and the adapters are redrawn, and the
        // lookup loop below is skipped.
        if (selectedTags == null || selectedTags.isEmpty()) {
            for (Tag tabClass : conditionTags) {
                if (tabClass.getChildren() == null) {
                    continue;
                }
                for (Tag pClass : tabClass.getChildren()) {
                    if (pClass.getChildren() == null) {
                        continue;
                    }
                    for (Tag rangClass : pClass.getChildren()) {
                        rangClass.setSelected(false);
                    }
                }
            }
            conditionTabAdapter.notifyDataSetChanged();
            conditionContainerAdapter.notifyDataSetChanged();
            return;
        }
        // 遍历 改变 Tag 选中状态
        for (Tag tabClass : conditionTags) {
            if (tabClass.getChildren() == null) {
                continue;
            }
            for (Tag pClass : tabClass.getChildren()) {
                if (pClass.getChildren() == null) {
                    continue;
                }
                // Walks group, then second-level tag, then leaf. Leaves are all cleared first and
                // then set from selectedTags, so a removed selection shows unchecked; only
                // third-level tags get flags here.
                for (Tag rangClass : pClass.getChildren()) {
                    rangClass.setSelected(false);
                }
                for (Tag rangClass : pClass.getChildren()) {
                    if (isTagSelected(rangClass)) {
                        rangClass.setSelected(true);
                    }
                }
            }
        }
        conditionTabAdapter.notifyDataSetChanged();
        conditionContainerAdapter.notifyDataSetChanged();
    }

    private void refreshCondition() {
        // 清空Condition 输出条件
        fblTagContainer.removeAllViews();
        // Chips are rebuilt from the current state rather than patched, so the order is
        // selectedTags, then agency, amount and keyword.
        for (Tag tag : selectedTags) {
            if (TextUtils.equals(tag.getConditionType(), TAG_LOAN_PERIOD)) {
                addTag(tag.getRangeName(), tag.getConditionType(), tag, "",false);
            } else {
                addTag(tag.getTagName(), tag.getConditionType(), tag, "",false);
            }
        }
        if (loanAgency != null) {
            addTag(loanAgency.getName(),TAG_LOAN_AGENCY,null,String.valueOf(loanAgency.getId()),false);
        }
        // The amount is formatted with no decimals and followed by the unit string, so 50.0
        // becomes "50" plus the unit; values of 0 or -1 show no chip.
        if (loanAmount > 0){
            addTag(String.format("%1$1.0f%2$s",loanAmount, getString(com.welnozo.android.R.string.base_unit_wan)),TAG_LOAN_AMOUNT,null,String.valueOf(loanAmount),false);
        }
        if (!TextUtils.isEmpty(keyword)){
            addTag(keyword,TAG_KEYWORD,null,keyword,false);
        }
    }

    /**
     * 切换产品类型：已选中则取消，否则选中并展示其二级分类，再发起请求
     *
     * @param tag      当前点击的 tag
     * @param position 当前点击的产品类型
     */
    private void switchProductType(Tag tag, int position) {
        // Created here if it was never set.
        if(productTypeChildTags == null){
            productTypeChildTags = new ArrayList<>();
        }
        /*
        已选存在，点击则在已选中移除
         */
        if (isTagSelected(tag)){
            // Clicking the product type that is already selected removes it instead.
            deleteTag(tag.getTagName(),TAG_PRODUCT_TYPE,tag,"",true);
        }else {
            /*
            已选不存在，点击则在已选中添加、且二级产品分类添加到条件列表中
             */
            checkRangeTag();
            // The clicked position becomes productType. The old child groups leave conditionTags
            // before the new ones are appended, so only one product type's groups are listed; add
            // then redraws and re-queries the count.
            productType = position;
            conditionTags.removeAll(productTypeChildTags);
            productTypeChildTags.clear();
            if (tag.getChildren()!= null){
                productTypeChildTags.addAll(tag.getChildren());
            }
            conditionTags.addAll(productTypeChildTags);
            //放在已选中added，调用add方法
            add(tag.getTagName(),TAG_PRODUCT_TYPE,tag,"",true);
        }

    }


    /**
     * 清空所有条件
     */
    private void clearCondition() {
        // The child groups must leave conditionTags before productTypeChildTags is cleared, or
        // removeAll would have nothing to match.
        conditionTags.removeAll(productTypeChildTags);
        productTypeChildTags.clear();

        selectedTags.clear();

        // Runs after selectedTags is cleared, so every range tag falls back to its default.
        checkRangeTag();

        loanAgency = null;
        productType = -1;
        loanAmount = -1;
        keyword = "";

        fblTagContainer.removeAllViews();
        dividerBelowTags.setVisibility(View.GONE);
        fblTagContainer.setVisibility(View.GONE);

        // The scroll and tab resets are guarded so that empty lists, with no conditions loaded,
        // are left alone.
        if (conditionContainerAdapter.getItemCount() > 0) {
            conditionLayoutManager.scrollToPositionWithOffset(0, 0);
        }
        if (conditionTabAdapter.getItemCount() > 0) {
            conditionTabAdapter.setSelected(0);
        }
        refreshTag();
        requestProductCount();
    }

    private void add(String tagName, String tagType, Tag tag, String args, boolean isRequestCount) {
        // refreshCondition later reads this condition type to pick the label, and
        // getFormattedTagIds sends only the entries typed TAG.
        if (tag != null){
            tag.setConditionType(tagType);
        }
        /**
         * 进行条件传递
         */
        switch (tagType) {
            // The labels "PRODUCT_TYPE" and "TAG" hold the same values as TAG_PRODUCT_TYPE and
            // TAG_NORMAL.
            case "PRODUCT_TYPE":
                /*
                    产品分类
                 */
                if (!isTagSelected(tag)){
                    checkSingleTag(tag);
                    selectedTags.add(tag);
                }
                refreshCondition();
                refreshTag();
                break;
            case TAG_LOAN_PERIOD:
                /*
                    年限
                 */
                if (tag != null) {
                    // The adapter range is updated on every call. A repeat selection updates the
                    // stored entry in place instead of adding a second one.
                    conditionContainerAdapter.setRange(tag.getRangeName(), tag.getRangelt(), tag.getRangegt());
                    //防止重复点击时再次添加至 已选中tag
                    if (!isTagSelected(tag)) {
                        selectedTags.add(tag);
                        refreshCondition();

                    } else {
                        Tag finded = findTagById(selectedTags, tag);
                        finded.setRangegt(tag.getRangegt());
                        finded.setRangelt(tag.getRangelt());
                        finded.setRangeName(tagName);
                        refreshCondition();
                    }
                }
                break;
            // Agency, amount and keyword are not added here; refreshCondition renders them from
            // their fields.
            case TAG_LOAN_AGENCY:
                /*
                    机构
                 */
                break;
            case "TAG":
                /*
                    普通Tag
                 */
                if (!isTagSelected(tag)){
                    checkSingleTag(tag);
                    selectedTags.add(tag);
                }
                refreshCondition();
                refreshTag();
                break;
            case TAG_LOAN_AMOUNT:
                break;
            case TAG_KEYWORD:
                break;
        }
        // Callers pass true after a user change, so the button count follows the new selection.
        if (isRequestCount){
            requestProductCount();
        }
    }

    //需要删除已选的标签
    private void delete(String tagName, String tagType, Tag tag, String args,boolean isRequestCount) {

        //标签类型
        switch (tagType) {
            case "PRODUCT_TYPE":
                /*
                    产品分类
                 */
                productType = -1;
                // Clearing the product type also removes its child groups, but only while all of
                // them are still in conditionTags.
                Tag finded = findTagById(selectedTags,tag);
                if (finded != null){
                    selectedTags.remove(finded);
                    if (productTypeChildTags != null && (conditionTags.containsAll(productTypeChildTags))){
                        conditionTags.removeAll(productTypeChildTags);
                    }
                }
                refreshCondition();
                refreshTag();
                break;
            case TAG_LOAN_PERIOD:
                /*
                    年限
                 */
                tag.setRangeName("不限年限");
                tag.setRangegt(0);
                tag.setRangelt(100);
                // The tag object is reset to the default range and the adapter is told, so the
                // list shows the default again; then its stored entry is dropped.
                conditionContainerAdapter.setRange(tag.getRangeName(), tag.getRangelt(), tag.getRangegt());

                finded =  findTagById(selectedTags,tag);
                if (finded != null){
                    selectedTags.remove(finded);
                }
                refreshCondition();
                break;
            // Agency, amount and keyword only clear their field here. deleteTag has already
            // removed the chip, and no redraw follows.
            case TAG_LOAN_AGENCY:
                /*
                    机构
                 */
                loanAgency = null;
                break;
            case TAG_NORMAL:
                /*
                    普通Tag
                 */
                Tag removedTag = findTagById(selectedTags, tag);
                // removedTag is the stored entry found by ids, because tag may be a different
                // object with the same ids.
                if (tag != null){
                    selectedTags.remove(removedTag);
                }
                refreshCondition();
                refreshTag();
                break;
            case TAG_LOAN_AMOUNT:
                loanAmount = -1;
                break;
            case TAG_KEYWORD:
                keyword = "";
                break;
        }
        if (isRequestCount){
            requestProductCount();
        }
    }

    private void addTag(String tagName, String tagType, Tag tag, String args,boolean isRequestCount) {
        // Inflated without a parent view; the view tag holds the condition type so deleteTag can
        // find this chip.
        View tagView = LayoutInflater.from(ProductMoreConditionActivity.this).inflate(
                com.welnozo.android.R.layout.item_product_tag, null);
        tagView.setTag(tagType);
        TextView tagText = (TextView) tagView.findViewById(com.welnozo.android.R.id.tag_name);
        TextView cancelBtn = (TextView) tagView.findViewById(com.welnozo.android.R.id.btn_delete);
        tagText.setText(tagName);
        // The cancel button captures this chip's values and hides the container if no chip is
        // left.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteTag(tagName, tagType, tag, "", true);
                if (fblTagContainer.getChildCount() == 0) {
                    dividerBelowTags.setVisibility(View.GONE);
                    fblTagContainer.setVisibility(View.GONE);
                }
            }
        });

        // 重置按钮始终保持在最后
        int childCount = fblTagContainer.getChildCount();
        // Keeps one reset view at the end: a reset view in the last slot is removed, the chip is
        // added, and a fresh hidden reset view follows.
        if (childCount > 0) {
            View lastChild = fblTagContainer.getChildAt(childCount - 1);
            if (lastChild.getTag() != null && TextUtils.equals("reset", (String) lastChild.getTag())) {
                fblTagContainer.removeView(lastChild);
            }
        }
        fblTagContainer.addView(tagView);
        View resetBtn = LayoutInflater.from(ProductMoreConditionActivity.this).inflate(com.welnozo.android.R.layout.item_product_condition_reset, fblTagContainer, false);
        resetBtn.setTag("reset");
        resetBtn.setVisibility(View.GONE);
        resetBtn.findViewById(com.welnozo.android.R.id.ll_layout_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCondition();
            }
        });
        fblTagContainer.addView(resetBtn);

        // 展示 分割线、空间、重置按钮

        dividerBelowTags.setVisibility(View.VISIBLE);
        // Adding any chip makes the container and the divider visible.
        fblTagContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Removes only the first chip whose view tag equals tagType and then runs delete for that
     * type. If no chip of that type exists, delete is not called and the state stays unchanged.
     * For types whose delete calls refreshCondition, all chips are rebuilt anyway.
     */
    private void deleteTag(String tagName, String tagType, Tag tag, String args,boolean isRequestCount) {
        //寻找标签，在已选区操作
        for (int i = 0; i < fblTagContainer.getChildCount(); i++) {
            View tagView = fblTagContainer.getChildAt(i);
            String Tag = tagView.getTag().toString();
            if (tagType.equals(Tag)) {
                fblTagContainer.removeView(tagView);
                delete(tagName, tagType, tag, args,isRequestCount);
                break;
            }
        }
        // When only the reset view remains, it is removed as well and the container is hidden, so
        // an empty container never shows.
        int childCount = fblTagContainer.getChildCount();
        if (childCount == 0) {
            fblTagContainer.setVisibility(View.GONE);
            dividerBelowTags.setVisibility(View.GONE);
        } else if (childCount == 1) {
            Object childTag = fblTagContainer.getChildAt(0).getTag();
            if (childTag instanceof String && TextUtils.equals("reset", (String) childTag)) {
                fblTagContainer.removeAllViews();
                dividerBelowTags.setVisibility(View.GONE);
                fblTagContainer.setVisibility(View.GONE);
            }
        }

    }

    private Tag findTagById(List<Tag> tags, Tag tag) {
        if (tags == null || tags.size() == 0) {
            return null;
        }

        for (Tag entry : tags) {
            // Both ids must match, so tags with equal tagId under different parents count as
            // distinct; the first match wins.
            if (entry.getTagId() == tag.getTagId() && entry.getPTagId() == tag.getPTagId()) {
                return entry;
            }
        }
        return null;
    }


    /*
    检查是否在已选中中
     */
    private boolean isTagSelected(Tag tag) {
        if (selectedTags != null) {
            for (Tag selected : selectedTags) {
                // Uses the same (pTagId, tagId) rule as findTagById; a null list means nothing is
                // selected.
                if (selected.getPTagId() == tag.getPTagId() && selected.getTagId() == tag.getTagId()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 参数转化，组装
     */
    private void convertParams() {
        // Must run right before the count request, because these fields are not updated anywhere
        // else.
        productTypes = getFormattedProductTypes();
        loanAgencyIds = getFormattedAgencyIds();
        tagIds = getFormattedTagIds();
        rangeTagIds = getFormattedRangeIds();
    }

    //获取单个产品类型的请求参数
    private String getFormattedProductTypes() {
        // A negative product type is sent as an empty string.
        return productType >= 0 ? String.valueOf(productType) : "";
    }
    //获取单个机构信息的请求参数
    private String getFormattedAgencyIds() {
        return loanAgency == null ? "" : String.valueOf(loanAgency.getId());
    }


    //对年限标签进行重新排列，形成请求参数
    private String getFormattedRangeIds() {
        if (selectedTags == null || selectedTags.size() == 0) {
            return "";
        }
        // Each selected range tag adds "tagId:low-high", and entries are separated by commas.
        StringBuffer rangeTagIds = new StringBuffer();
        int rangeCount = 0;
        for (Tag entry : selectedTags) {
            if (entry.getTagType() != AppConstant.Tag.TAG_TYPE_RANGE) {
                continue;
            }
            if (rangeCount > 0) {
                rangeTagIds.append(",");
            }
            // low and high scale the stored range by xRange/20, where xRange is the sum of limitlt
            // and limitgt divided by 5 and truncated. For example, limits summing to 50 give
            // xRange 10, so gt 20 and lt 60 are sent as 10 and 30.
            int xRange = Double.valueOf((entry.getLimitlt() + entry.getLimitgt()) / 5.0).intValue();
            rangeTagIds.append(entry.getTagId());
            rangeTagIds.append(":");
            rangeTagIds.append(entry.getRangegt() * xRange / 20);
            rangeTagIds.append("-");
            rangeTagIds.append(entry.getRangelt() * xRange / 20);
            rangeCount++;
        }

        return rangeTagIds.toString();
    }

    private String getFormattedTagIds() {
        if (selectedTags == null || selectedTags.size() == 0) {
            return "";
        }

        StringBuffer tagIds = new StringBuffer();
        int tagCount = 0;
        // Only entries typed TAG are sent, each as "pTagId-tagId"; tags 12 and 15 under parent 3
        // give "3-12,3-15". Product type and range entries go in their own parameters.
        for (Tag entry : selectedTags) {
            if (!TextUtils.equals(TAG_NORMAL, entry.getConditionType())) {
                continue;
            }
            if (tagCount > 0) {
                tagIds.append(",");
            }
            String gParentTagId = String.valueOf(entry.getPTagId());
            String parentTagId = String.valueOf(entry.getTagId());
            tagIds.append(gParentTagId);
            tagIds.append("-");
            tagIds.append(parentTagId);
            tagCount++;
        }
        return tagIds.toString();
    }

    private void setCommitBtnText(int productCount) {
        // The count is bolded: the span runs from just after the first "到" to the first "个", so
        // the formatted prompt must contain both characters in that order.
        String commitStr = String.format(getString(com.welnozo.android.R.string.prompt_loan_product_count), productCount);
        int startPos = commitStr.indexOf("到") + 1;
        int endPos = commitStr.indexOf("个");

        SpannableString spannableString = new SpannableString(commitStr);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(boldSpan, startPos, endPos, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        btnNext.setText(spannableString);
    }


    //过滤处理子类之间的包含关系
    private ArrayList<Tag> getFilterTags() {
        // Builds the search screen's tree from originTags. Each group is cloned with its range
        // tags dropped, and the second-level categories under every product type are appended at
        // the end as extra groups.
        List<Tag> cacheTagGroups = new ArrayList<>();
        List<Tag> otherTags = new ArrayList<>();
        for (Tag originGroup : originTags) {
            if (originGroup.getChildren() == null) {
                continue;
            }
            List<Tag> tempTags = new ArrayList<>();
            for (Tag tag : originGroup.getChildren()) {
                if (tag.getTagType() == AppConstant.Tag.TAG_TYPE_RANGE) {
                    continue;
                }
                if (tag.getTagId() == AppConstant.Tag.TAG_PRODUCT_TYPE_ID && tag.getChildren() != null) {
                    for (Tag child : tag.getChildren()) {
                        if (child.getChildren() == null) {
                            continue;
                        }
                        otherTags.addAll(child.getChildren());
                    }
                }
                tempTags.add(tag);
            }
            try {
                // Replacing the children on the copy leaves the original group's child list
                // untouched; if cloning fails, that group is left out.
                Tag copyTag = (Tag) originGroup.clone();
                copyTag.setChildren(tempTags);
                cacheTagGroups.add(copyTag);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        cacheTagGroups.addAll(otherTags);
        // The cast holds because the list was created as an ArrayList.
        return (ArrayList<Tag>) cacheTagGroups;
    }

    private void setDataAndFinish() {
        Intent intent = new Intent();
        // Returns every current filter with result code 1; a null agency is put as null.
        intent.putParcelableArrayListExtra(KEY_SELECT_TAG, selectedTags);
        intent.putExtra(KEY_PRODUCT_TYPE, productType);
        intent.putExtra(KEY_LOAN_AGENCY, loanAgency);
        intent.putExtra(KEY_LOAN_AMOUNT, loanAmount);
        intent.putExtra(KEY_KEYWORD, keyword);
        setResult(1, intent);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1 takes the search screen's selection and product type, and result 2 does the
        // same and then finishes at once. For these and any other result code, the product type
        // child groups are rebuilt and the chips and flags redrawn.
        if (requestCode == REQUEST_CODE_SEARCH_TAG) {
            if (resultCode == 1 && data != null) {
                ArrayList<Tag> tempSelectedType; // 更多产品选择结果
                tempSelectedType = data.getParcelableArrayListExtra("extra_selected_tags");
                if(tempSelectedType != null){
                    // A missing list keeps the current selection, while a missing product type
                    // becomes -1.
                    selectedTags = tempSelectedType;
                }
                productType = data.getIntExtra("extra_product_type", -1);
            } else if (resultCode == 2 && data != null) {
                ArrayList<Tag> tempSelectedType; // 更多产品选择结果
                tempSelectedType = data.getParcelableArrayListExtra("extra_selected_tags");
                if (tempSelectedType != null) {
                    selectedTags = tempSelectedType;
                }
                productType = data.getIntExtra("extra_product_type", -1);

                setDataAndFinish();
            }
            //防止产品类型的二级分类重复添加
            if ( (conditionTags.containsAll(productTypeChildTags)) ){
                // checkProductType recomputes productTypeChildTags, so the old children must leave
                // conditionTags first or both sets would stay listed.
                conditionTags.removeAll(productTypeChildTags);
            }
            //conditionTags添加产品类型
            checkProductType();
            conditionTags.addAll(productTypeChildTags);
            //Tag在Condition展示
            refreshCondition();
            //刷新列表条件
            refreshTag();
        }else {

            // For any other request, result 1 is read as a loan agency choice: the old agency chip
            // is removed, the new one is shown, and the count is queried again.
            if (resultCode == 1 && data != null) {
                LoanAgency temp = data.getParcelableExtra(KEY_LOAN_AGENCY);
                if (loanAgency != null){
                    deleteTag(loanAgency.getName(),TAG_LOAN_AGENCY,null,String.valueOf(loanAgency.getId()),false);
                }

                loanAgency = temp;
                if (loanAgency != null){
                    addTag(loanAgency.getName(),TAG_LOAN_AGENCY,null,String.valueOf(loanAgency.getId()),false);
                }
                requestProductCount();
            }
        }
    }


}

/*
 * Lets the user narrow a three-level tag tree by typed text, pick tags, and see how many products
 * match before returning the choice to the caller. startActForResult packs the tree, any earlier
 * selection and the fixed query values into the intent, and initVar unpacks them. Each keystroke
 * rebuilds resultTags from originalTags and redraws the grid with initCondition. Taps go through
 * addTag or deleteTag, which edit selectedTags, redraw, and call requestCount to ask the server
 * for the matching count shown on the confirm button. Cancel and confirm both return selectedTags
 * and productType, but with result codes 1 and 2.
 */
package com.welnozo.android.function.business.product.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.addition.AppConstant;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.IntegerResultInfo;
import com.welnozo.android.request.bean.LoanAgency;
import com.welnozo.android.request.bean.Tag;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.DensityUtils;
import com.welnozo.android.utils.SystemUtility;
import com.welnozo.android.widget.ClearEditText;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 贷款产品条件搜索(金融产品搜索和贷款搜索)
 */
public class SearchProductTagActivity500 extends SwipeBackActivity {

    /**
     * Each TAG_ constant is both a switch key in addTag and deleteTag and the condition type
     * stamped on a chosen tag; getFormattedTagIds sends only tags stamped TAG_NORMAL.
     */
    public static final String TAG_KEYWORD = "KEYWORD"; // 品牌搜索

    public static final String TAG_NORMAL = "TAG"; // 普通tag

    public static final String TAG_PRODUCT_TYPE = "PRODUCT_TYPE"; // 金融产品大类

    public static final String TAG_LOAN_AMOUNT = "LOAN_AMOUNT"; // 贷款额度

    public static final String TAG_LOAN_PERIOD = "LOAN_PERIOD"; // 贷款期限

    public static final String TAG_LOAN_AGENCY = "AGENCY"; // 贷款机构


    @Bind(R.id.ab_action)
    TextView tvAction;
    @Bind(R.id.et_search)
    ClearEditText etSearch;
    @Bind(R.id.layout_container)
    LinearLayout layoutContainer;
    @Bind(R.id.btn_ensure)
    CheckedTextView btnEnsure;
    @Bind(R.id.tip_list_empty)
    DataEmptyView mDataEmptyView;

    /**
     * EXTRA_ keys are shared by startActForResult, initVar and setDataAndFinish; the result intent
     * carries only the selected tags and the product type.
     */
    public static final String EXTRA_PRODUCT_TYPE = "extra_product_type"; //产品类型
    public static final String EXTRA_ORIGINAL_TAGS = "extra_original_tags"; //原始查询条件
    public static final String EXTRA_SELECTED_TAGS = "extra_selected_tags"; //被选中筛选项
    public static final String EXTRA_LOAN_AGENCY_IDS = "extra_loan_agency_ids"; //贷款机构ID
    public static final String EXTRA_PRODUCT_IDS = "extra_product_ids"; //产品ID
    public static final String EXTRA_PRODUCT_COUNT = "extra_product_count"; //可选产品数量
    public static final String EXTRA_LOAN_AMOUNT = "extra_loan_amount"; //贷款额度
    public static final String EXTRA_LOAN_PERIOD = "extra_loan_period"; //贷款期限
    public static final String EXTRA_KEYWORD = "extra_keyword"; //搜索关键词

    private Map<String, View> checkViewMap = new HashMap<>();
    /**
     * 产品类型
     */
    private int productType;
    /**
     * 原始传递过来的条件
     */
    private ArrayList<Tag> originalTags;
    /**
     * 被选中的标签
     */
    private ArrayList<Tag> selectedTags;
    /**
     * 本地查询条件
     */
    private ArrayList<Tag> resultTags;
    /**
     * 贷款机构
     */
    private LoanAgency loanAgency;

    /**
     * 产品ID集合
     */
    private String productIds;

    /**
     * Passed through from the intent to the count request unchanged.
     */
    private String loanAgencyIds;

    /**
     * 借款金额
     */
    private double loanAmount;

    /**
     * 借款期限
     */
    private int loanPeriod;


    /**
     * 产品类型条件
     */
    private ArrayList<Tag> productTypeChildTags;
    /**
     * 请求后台所需参数
     */
    private String productTypes;
    /**
     * tagIds, rangeTagIds and productTypes are rebuilt by convertParams before every count
     * request, so their values between requests are not meaningful.
     */
    private String tagIds;
    private String rangeTagIds;
    private String keyword;

    /**
     * 品牌条件
     */
    private List<Tag> conditionTags;

    /**
     * A null tag list is left out of the intent, and initVar then substitutes an empty list.
     * productCount only sets the confirm button's first label before any request has run.
     */
    public static void startActForResult(Activity act,
                                         int requestCode,
                                         int productType,
                                         ArrayList<Tag> originalTags,
                                         ArrayList<Tag> selectedTags,
                                         String loanAgencyIds,
                                         String productIds,
                                         int productCount, double loanAmount, int loanPeriod,
                                         String keyword) {
        Intent i = new Intent(act, SearchProductTagActivity500.class);

        if (originalTags != null) {
            i.putParcelableArrayListExtra(EXTRA_ORIGINAL_TAGS, originalTags);
        }
        if (selectedTags != null) {
            i.putParcelableArrayListExtra(EXTRA_SELECTED_TAGS, selectedTags);
        }
        i.putExtra(EXTRA_PRODUCT_TYPE, productType);
        i.putExtra(EXTRA_LOAN_AGENCY_IDS, loanAgencyIds);
        i.putExtra(EXTRA_PRODUCT_IDS, productIds);

        i.putExtra(EXTRA_PRODUCT_COUNT, productCount);
        i.putExtra(EXTRA_LOAN_AMOUNT, loanAmount);
        i.putExtra(EXTRA_LOAN_PERIOD, loanPeriod);

        i.putExtra(EXTRA_KEYWORD, keyword);

        act.startActivityForResult(i, requestCode);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initVar();
        initView();
        registerListener();
    }

    /**
     * 初始化变量
     */
    private void initVar() {
        Intent i = getIntent();
        // A missing product type becomes -1, which getFormattedProductTypes sends as an empty
        // string; loanAmount and loanPeriod likewise default to -1 and are sent as they are.
        productType = i.getIntExtra(EXTRA_PRODUCT_TYPE, -1);
        loanAgencyIds = i.getStringExtra(EXTRA_LOAN_AGENCY_IDS);
        productIds = i.getStringExtra(EXTRA_PRODUCT_IDS);

        originalTags = i.getParcelableArrayListExtra(EXTRA_ORIGINAL_TAGS);
        if (originalTags == null) {
            originalTags = new ArrayList<>();
        }
        selectedTags = i.getParcelableArrayListExtra(EXTRA_SELECTED_TAGS);
        if (selectedTags == null) {
            selectedTags = new ArrayList<>();
        }
        loanAmount = i.getDoubleExtra(EXTRA_LOAN_AMOUNT, -1);
        loanPeriod = i.getIntExtra(EXTRA_LOAN_PERIOD, -1);
        keyword = i.getStringExtra(EXTRA_KEYWORD);
        int productCount = i.getIntExtra(EXTRA_PRODUCT_COUNT, 0);

        // This writes to btnEnsure, so the views must already be bound when onCreate calls
        // initVar.
        btnEnsure.setText(String.format(getString(R.string.prompt_loan_product_count), (productCount)));

        // Starts empty, so nothing is listed until the user types a non-empty key.
        resultTags = new ArrayList<>();
    }


    /**
     * 初始化View以及相关变量
     */
    private void initView() {
        tvAction.setText("取消");
        tvAction.setVisibility(View.VISIBLE);

        etSearch.requestFocus();

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * 注册监听
     */
    private void registerListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The field is read and trimmed rather than using the Editable argument, so a key
                // of only spaces counts as empty and clears the list.
                String key = etSearch.getText().toString().trim();
                searchLocalTag(key);
            }
        });
    }

    @Override
    @OnClick({R.id.ab_action, R.id.btn_ensure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ab_action:
                setDataAndFinish(1);
                break;
            case R.id.btn_ensure:
                setDataAndFinish(2);
                break;
        }
    }

    /**
     * 根据输入条件进行本地查询
     */
    private void searchLocalTag(String key) {
        // Cleared first so each search starts from scratch; an empty key or missing tree leaves it
        // empty, and initCondition then draws nothing.
        resultTags.clear();
        if (originalTags == null || TextUtils.isEmpty(key)) {
            initCondition();
            return;
        }
        // Only third-level names are matched, with a case-sensitive substring test. Each
        // second-level group that has a match is cloned with just its matching children, and
        // first-level tags themselves are never added. For example, with key "car", a group whose
        // children are "car loan" and "house" yields a clone holding only "car loan".
        for (Tag firstTag : originalTags) {
            if (firstTag.getChildren() == null) {
                continue;
            }

            List<Tag> firstTags = new ArrayList<>();

            for (Tag secondTag : firstTag.getChildren()) {
                if (secondTag.getChildren() == null) {
                    continue;
                }

                List<Tag> thirdTags = new ArrayList<>();
                for (Tag thirdTag : secondTag.getChildren()) {
                    if (thirdTag.getTagName().contains(key)) {
                        thirdTags.add(thirdTag);
                    }
                }

                if (thirdTags.size() > 0) {
                    try {
                        // Cloning keeps the shared group in originalTags unchanged while the
                        // copy's children are replaced. The kept children are the original tag
                        // objects, so later changes to them, such as setConditionType, reach the
                        // tree. If cloning fails, that group is left out.
                        Tag newSecondTag = (Tag) secondTag.clone();
                        newSecondTag.setChildren(thirdTags);
                        firstTags.add(newSecondTag);
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
            }

            if (firstTags.size() > 0) {
                resultTags.addAll(firstTags);
            }
        }

        initCondition();

    }

    /**
     * 加载条件筛选
     */
    private void initCondition() {
        // Three items share each row. For example, on a 1080 px screen where dp2px(12) is 36, the
        // padding is 72 and each item is (1080 - 72) / 3 = 336 px wide.
        int widthPixels = SystemUtility.getScreenWidth(this);

        int padding = DensityUtils.dp2px(12) * 2;
        int itemWidth = (int) ((widthPixels - padding) / 3.0f);


        // The whole list is rebuilt on every call, so checked states always come from selectedTags
        // rather than from old views.
        layoutContainer.removeAllViews();
        for (Tag tag : resultTags) {
            View customView = LayoutInflater.from(this).inflate(R.layout.item_mc_select, layoutContainer, false);

            TextView title = (TextView) customView.findViewById(R.id.item_title);
            title.setText(tag.getTagName());

            final GridLayout layoutChildren = (GridLayout) customView.findViewById(R.id.item_layout_children);
            layoutChildren.setColumnCount(3);
            layoutChildren.removeAllViews();
            // A group without children is skipped before customView is added, so it shows no
            // header either.
            if (tag.getChildren() == null) {
                continue;
            }

            for (final Tag childTag : tag.getChildren()) {
                View childView;
                // 父id为产品类型的标签使用带图标的样式
                if (childTag.getPTagId() == AppConstant.Tag.TAG_PRODUCT_TYPE_ID) {
                    childView = LayoutInflater.from(this)
                            .inflate(R.layout.product_condition_item_product_type_child, layoutChildren, false);
                    final LinearLayout llContainer = (LinearLayout) childView
                            .findViewById(R.id.ll_condition_product_type);

                    ImageView ivIcon = (ImageView) childView.findViewById(R.id.iv_tag_icon);
                    TextView tvName = (TextView) childView.findViewById(R.id.tv_tag_name);

                    Glide.with(this).load(childTag.getTagIcon()).into(ivIcon);
                    tvName.setText(getUnNullString(childTag.getTagName()));

                    // The click handler below chooses between add and delete from this visual
                    // state, which is why it must match selectedTags exactly.
                    if (isTagSelected(childTag)) {
                        llContainer.setSelected(true);
                    } else {
                        llContainer.setSelected(false);
                    }

                    llContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!llContainer.isSelected()) {
                                // addTag and deleteTag redraw the whole list, so the state of this
                                // view is not toggled here.
                                addTag(TAG_PRODUCT_TYPE, childTag);
                            } else {
                                deleteTag(TAG_PRODUCT_TYPE, childTag);
                            }
                        }
                    });
                } else {
                    childView = LayoutInflater.from(this).inflate(R.layout.item_mc_select_child, layoutChildren, false);
                    final CheckedTextView itemChild = (CheckedTextView) childView.findViewById(R.id.item_child);
                    itemChild.setText(childTag.getTagName());


                    if (isTagSelected(childTag)) {
                        itemChild.setChecked(true);
                    } else {
                        itemChild.setChecked(false);
                    }

                    itemChild.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!itemChild.isChecked()) {
                                addTag(TAG_NORMAL, childTag);
                            } else {
                                deleteTag(TAG_NORMAL, childTag);
                            }
                        }
                    });

                }
                layoutChildren.addView(childView);

                // The cast works because the child was inflated with layoutChildren as its root,
                // which gives it GridLayout params.
                GridLayout.LayoutParams params = (GridLayout.LayoutParams) childView.getLayoutParams();
                params.width = itemWidth; // 取整会丢失精度  px
                childView.setLayoutParams(params);
            }
            layoutContainer.addView(customView);
        }
    }


    /**
     * Stamping the condition type alters the tag object the caller passed, which for grid taps is
     * the same object held in originalTags. An already selected tag is not added again, but the
     * count request still runs for every type.
     */
    private void addTag(String tag, Tag oneTag) {
        if (oneTag != null) {
            oneTag.setConditionType(tag);
        }
        switch (tag) {
            case TAG_NORMAL:
                if (!isTagSelected(oneTag)) {
                    // Siblings in a single-select group must be cleared before the add; in the
                    // other order, checkSingleTag would also remove the tag just added.
                    checkSingleTag(oneTag);
                    selectedTags.add(oneTag);
                    initCondition();
                }
                break;
            case TAG_PRODUCT_TYPE:
                if (!isTagSelected(oneTag)) {
                    // Picking a product-type tag also sets the product type that is sent as
                    // productTypes and returned to the caller.
                    productType = oneTag.getTagKind();
                    checkSingleTag(oneTag);
                    selectedTags.add(oneTag);
                    initCondition();
                }
                break;
            case TAG_KEYWORD:
            default:
                break;
        }

        requestCount();

    }

    /**
     * 删除标签
     */
    private void deleteTag(String type, Tag tag) {
        Tag removeTag = null;
        switch (type) {
            case TAG_LOAN_AGENCY:
                loanAgency = null;
                break;

            case TAG_KEYWORD:
                keyword = "";
                break;
            case TAG_NORMAL:
                // The lookup by parent id and tag id returns the element actually held in
                // selectedTags, so removal works even when the tapped tag is a different instance,
                // such as one rebuilt from the intent.
                tag = findTagById(selectedTags, tag);
                if (tag != null) {
                    selectedTags.remove(tag);
                }
                initCondition();
                break;
            case TAG_PRODUCT_TYPE:
                // -1 makes getFormattedProductTypes send an empty product type.
                productType = -1;
                removeTag = findTagById(selectedTags, tag);

                if (removeTag != null) {
                    selectedTags.remove(removeTag);
                }
                initCondition();
                break;
            case TAG_LOAN_AMOUNT:
                loanAmount = -1;
                break;

        }

        requestCount();
    }

    /**
     * 查询集合中是否包含参数tag
     */
    private boolean isContains(List<Tag> collection, Tag tag) {
        if (collection == null || tag == null) {
            return false;
        }

        for (int i = 0; i < collection.size(); i++) {
            if (tag.getTagId() == collection.get(i).getTagId() && tag.getTagId() != 0) {
                return true;
            }
        }

        return false;
    }


    /**
     * Identity is the pair of parent id and tag id, so equal tag ids under different parents are
     * different tags; tag must not be null.
     */
    private boolean isTagSelected(Tag tag) {
        if (selectedTags != null) {
            for (Tag selected : selectedTags) {
                if (selected.getPTagId() == tag.getPTagId()
                        && selected.getTagId() == tag.getTagId()) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 根据id,查询tag传递所有数据
     */
    private Tag findTagById(List<Tag> tags, Tag tag) {
        if (tags != null && tags.size() != 0) {
            for (Tag item : tags) {
                if (item.getTagId() == tag.getTagId()
                        && item.getPTagId() == tag.getPTagId()) {
                    return item;
                }
            }

        }
        return null;
    }


    /**
     * 单选标签
     *
     * @param tag 单选标签
     */
    private void checkSingleTag(Tag tag) {
        if (originalTags == null) {
            return;
        }
        for (Tag firstTag : originalTags) {
            if (firstTag.getChildren() == null) {
                continue;
            }

            for (Tag secondTag : firstTag.getChildren()) {
                // 单选根据父id删除已经选中Tag
                if (secondTag.getSelectType() == AppConstant.Tag.SELECT_TYPE_SINGLE && secondTag.getTagId() == tag.getPTagId()) {
                    // 遍历单选tag的所有子节点
                    if (secondTag.getChildren() != null) {
                        for (Tag thirdTag : secondTag.getChildren()) {
                            Tag removeTag = findTagById(selectedTags, thirdTag);
                            if (removeTag != null) {
                                selectedTags.remove(removeTag);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 实时产品筛选当前可选产品数量
     */
    private void requestCount() {
        // Parameters are rebuilt from the current selection just before the request, so the count
        // always matches what is checked.
        convertParams();
        final JSONObject object = RequestParameter.getCoincideProductCount(
                productTypes,
                tagIds,
                loanAgencyIds,
                productIds,
                loanAmount,
                loanPeriod, rangeTagIds, keyword);

        App.getInstance().getKuaiGeApi().getCoincideProductCount(object)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<IntegerResultInfo>() {
                    @Override
                    protected void onMyNext(IntegerResultInfo integerResultInfo) {
                        // A missing count is shown as 0 and triggers the no-match toast, the same
                        // as a real zero.
                        Integer data = integerResultInfo.getData() == null ? 0 : integerResultInfo.getData();
                        btnEnsure.setText(String.format(getString(R.string.prompt_loan_product_count), data));
                        dismissWaitDialog();

                        if (data == 0) {
                            showToast("暂无匹配条件的产品");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the button shows 0 rather than the last known count.
                        btnEnsure.setText(String.format(getString(R.string.prompt_loan_product_count), 0));
                        dismissWaitDialog();
                    }
                });
    }


    /**
     * 转换所有请求参数
     */
    private void convertParams() {
        productTypes = getFormattedProductTypes();
        tagIds = getFormattedTagIds();
        rangeTagIds = getFormattedRangeIds();
    }

    /**
     * Any negative value, including the -1 default, means no product type.
     */
    private String getFormattedProductTypes() {
        if (productType >= 0) {
            return String.valueOf(productType);
        } else {
            return "";
        }
    }

    /**
     * 获取所选区间标签参数
     */
    private String getFormattedRangeIds() {
        if (selectedTags == null || selectedTags.size() == 0) {
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        int index = 0;
        for (Tag tag : selectedTags) {
            // 只处理区间类型的标签
            if (tag.getTagType() != AppConstant.Tag.TAG_TYPE_RANGE) {
                continue;
            }
            if (index > 0) {
                buffer.append(",");
            }

            // gap is a fifth of the limit sum, truncated to an int. For example, limitlt 100 and
            // limitgt 0 give gap 20; a tag with id 7, rangegt 5 and rangelt 15 then adds "7:5-15"
            // for integer fields. Parts are joined with commas.
            int gap = Double.valueOf((tag.getLimitlt() + tag.getLimitgt()) / 5d).intValue();

            buffer.append(tag.getTagId()).append(":").append(tag.getRangegt() * gap / 20).append("-").append(tag.getRangelt() * gap / 20);
            index++;
        }

        return buffer.toString();
    }

    /**
     * 获取所选tags Ids
     */
    private String getFormattedTagIds() {
        if (selectedTags == null || selectedTags.size() == 0) {
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        int index = 0;
        for (Tag tag : selectedTags) {
            // Only TAG_NORMAL tags are sent, so product-type selections go out through
            // productTypes instead. For example, tags (3, 12) and (3, 14) give "3-12,3-14".
            if (!TextUtils.equals(TAG_NORMAL, tag.getConditionType())) {
                continue;
            }
            if (index > 0) {
                buffer.append(",");
            }
            String pTagId = String.valueOf(tag.getPTagId());
            String tagId = String.valueOf(tag.getTagId());
            buffer.append(pTagId).append("-").append(tagId);

            index++;
        }

        return buffer.toString();
    }


    /**
     * 设置数据对外传递
     */
    private void setDataAndFinish(int resultCode) {
        // Both the cancel and the confirm paths return the current selection; the caller can tell
        // them apart only by result code 1 or 2.
        Intent intent = new Intent();

        intent.putParcelableArrayListExtra(EXTRA_SELECTED_TAGS, selectedTags);
        intent.putExtra(EXTRA_PRODUCT_TYPE, productType);

        setResult(resultCode, intent);
        finish();
    }

    /**
     * Overrides the base class hook with the search screen's layout.
     */
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_search_product_tag;
    }

}

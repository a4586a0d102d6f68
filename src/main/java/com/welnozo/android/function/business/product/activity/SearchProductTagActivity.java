/*
 * Lets the user filter a three-level tag tree by text, check leaf tags, and return the checked
 * tags to the caller. A caller starts it through startActForResult with the tree, any tags already
 * chosen and the loan filters; initVar reads those extras, and a text watcher runs searchLocalTag
 * on each edit. searchLocalTag trims the tree down to branches whose leaf names contain the key,
 * and initCondition turns that into sections of checkable leaves. Each check or uncheck updates
 * selectedTags and asks the server how many products match, showing the count on the confirm
 * button.
 */
package com.welnozo.android.function.business.product.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.IntegerResultInfo;
import com.welnozo.android.request.bean.Tag;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.widget.ClearEditText;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchProductTagActivity extends SwipeBackActivity{

    /**
     * Keys for the extras exchanged with the caller; EXTRA_SELECTED_TAGS carries the selection
     * both into this screen and back out in the result.
     */
    public static final String EXTRA_PRODUCT_TYPE = "extra_product_type";
    public static final String EXTRA_ORIGINAL_TAGS = "extra_original_tags";
    public static final String EXTRA_SELECTED_TAGS = "extra_selected_tags";
    public static final String EXTRA_LOAN_AGENCY_IDS = "extra_loan_agency_ids";
    public static final String EXTRA_PRODUCT_IDS = "extra_product_ids";
    public static final String EXTRA_PRODUCT_COUNT = "extra_product_count";
    public static final String EXTRA_LOAN_AMOUNT = "extra_loan_amount";
    public static final String EXTRA_LOAN_PERIOD = "extra_loan_period";
    public static final String EXTRA_KEYWORD = "extra_keyword";

    @Bind(R.id.ab_action) TextView tvAction;
    @Bind(R.id.et_search) ClearEditText etSearch;
    @Bind(R.id.layout_container) LinearLayout layoutContainer;
    @Bind(R.id.btn_ensure) CheckedTextView btnEnsure;
    @Bind(R.id.dataEmpty) DataEmptyView mDataEmptyView;

    private int productType;
    private String loanAgencyIds;
    private String productIds;
    private String keyword;
    /**
     * Tag tree from the caller: top-level tags whose children are section tags, whose children in
     * turn are the checkable leaves.
     */
    private ArrayList<Tag> originalTags;
    /**
     * Tags currently checked: seeded from the caller, changed by addTag and deleteTag, and
     * returned on finish.
     */
    private ArrayList<Tag> selectedTags;
    /**
     * Top-level tags matching the current key, rebuilt by searchLocalTag on every edit and read by
     * initCondition.
     */
    private ArrayList<Tag> resultTags;
    private double loanAmount;
    private int loanPeriod;

    /**
     * Maps each leaf's name to its checkbox and is rebuilt along with the views; two leaves
     * sharing a name keep only the later view.
     */
    private Map<String,CheckedTextView> checkViewMap = new HashMap<>();

    @Override
    @OnClick({R.id.ab_action,R.id.btn_ensure})
    public void onClick(View v) {
        // The action text and the confirm button both finish with the current selection and differ
        // only in the result code.
        switch (v.getId()) {
            case R.id.ab_action:
                setDataAndFinish(1);
                break;
            case R.id.btn_ensure:
                setDataAndFinish(2);
                break;
            default:
                break;
        }
    }

    /**
     * Null tag lists are left out of the intent, and initVar turns a missing list into an empty
     * one; the string values are always written and may come back as null.
     */
    public static void startActForResult(Activity act, int requestCode, int productType, ArrayList<Tag> originalTags,
                                         ArrayList<Tag> selectedTags, String loanAgencyIds, String productIds,
                                         int productCount, double loanAmount, int loanPeriod, String keyword) {
        Intent intent = new Intent(act, SearchProductTagActivity.class);
        intent.putExtra(EXTRA_PRODUCT_TYPE, productType);
        if(originalTags != null) {
            intent.putParcelableArrayListExtra(EXTRA_ORIGINAL_TAGS, originalTags);
        }
        if(selectedTags != null) {
            intent.putParcelableArrayListExtra(EXTRA_SELECTED_TAGS, selectedTags);
        }
        intent.putExtra(EXTRA_LOAN_AGENCY_IDS, loanAgencyIds);
        intent.putExtra(EXTRA_PRODUCT_IDS, productIds);
        intent.putExtra(EXTRA_PRODUCT_COUNT, productCount);
        intent.putExtra(EXTRA_LOAN_AMOUNT, loanAmount);
        intent.putExtra(EXTRA_LOAN_PERIOD, loanPeriod);
        intent.putExtra(EXTRA_KEYWORD, keyword);
        act.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableCloseButton(false);
        // initVar runs before initView and the watcher because it fills the fields they use and
        // sets the button's first text.
        initVar();
        initView();
        registerListener();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_search_product_tag;
    }

    private void initVar() {
        Intent intent = getIntent();
        // Missing numeric extras fall back to -1 (or 0 for the count), and requestCount passes
        // them to the server unchanged.
        productType = intent.getIntExtra(EXTRA_PRODUCT_TYPE, -1);
        loanAgencyIds = intent.getStringExtra(EXTRA_LOAN_AGENCY_IDS);
        productIds = intent.getStringExtra(EXTRA_PRODUCT_IDS);
        originalTags = intent.getParcelableArrayListExtra(EXTRA_ORIGINAL_TAGS);
        if(originalTags == null)
            originalTags = new ArrayList<>();
        selectedTags = intent.getParcelableArrayListExtra(EXTRA_SELECTED_TAGS);
        if(selectedTags == null)
            selectedTags = new ArrayList<>();
        loanAmount = intent.getDoubleExtra(EXTRA_LOAN_AMOUNT, -1);
        loanPeriod = intent.getIntExtra(EXTRA_LOAN_PERIOD, -1);
        keyword = intent.getStringExtra(EXTRA_KEYWORD);
        int productCount = intent.getIntExtra(EXTRA_PRODUCT_COUNT, 0);
        // The button shows the caller's count until the first requestCount reply replaces it;
        // prompt_loan_product_count is a format string taking that integer.
        btnEnsure.setText(String.format(getString(R.string.prompt_loan_product_count), productCount));
        resultTags = new ArrayList<>();
    }

    private void initView(){
        tvAction.setText("取消");
        tvAction.setVisibility(View.VISIBLE);

        etSearch.requestFocus();
        // Forces the soft keyboard open along with the focus so the user can type straight away.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void registerListener(){
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reruns the search with the trimmed text, so clearing the field also
                // empties the displayed list.
                String key = etSearch.getText().toString().trim();
                searchLocalTag(key);
            }
        });
    }

    /**
     * Matching is a case-sensitive substring test on leaf names only. For key "ab", a section with
     * leaves "abc" and "xy" keeps only "abc", and its parent keeps only that section and goes into
     * resultTags. Sections and parents with no match are dropped.
     */
    private void searchLocalTag(String key){
        resultTags.clear();
        List<Tag> prunedTags = new ArrayList<>();
        List<List<Tag>> savedChildren = new ArrayList<>();
        // An empty or blank key skips the search, leaving resultTags empty, so initCondition
        // clears the screen.
        if(originalTags != null && !TextUtils.isEmpty(key)){
            for(Tag parent:originalTags){
                // A tag with no child list at either level is skipped rather than treated as
                // empty.
                if(parent.getChildren() == null)
                    continue;
                List<Tag> resultParentList = new ArrayList<>();
                for(Tag child:parent.getChildren()){
                    if(child.getChildren() == null)
                        continue;
                    List<Tag> resultChildList = new ArrayList<>();
                    for(Tag item:child.getChildren()){
                        if(item.getTagName().contains(key))
                            resultChildList.add(item);
                    }
                    if(resultChildList.size() > 0) {
                        // This replaces the child's list inside the tag objects passed in, not in
                        // a copy, and the old list is put back once the views are built.
                        prunedTags.add(child);
                        savedChildren.add(child.getChildren());
                        child.setChildren(resultChildList);
                        resultParentList.add(child);
                    }
                }
                if(resultParentList.size() > 0){
                    prunedTags.add(parent);
                    savedChildren.add(parent.getChildren());
                    parent.setChildren(resultParentList);
                    resultTags.add(parent);
                }
            }

            initCondition();
            // The restore has to come after initCondition, which reads the trimmed lists. Index i
            // of savedChildren holds the original list of prunedTags at index i, so each tag gets
            // back its own children. Without this, the next search would see only leaves that
            // matched an earlier key.
            for(int i=0; i<prunedTags.size(); i++){
                prunedTags.get(i).setChildren(savedChildren.get(i));
            }
        }else{
            initCondition();
        }
    }

    /**
     * Builds one section per second-level tag in resultTags: its name as a title, then a
     * four-column grid with one checkable view per leaf. Check state is looked up in selectedTags
     * by id, so picks survive a new search even though every view is rebuilt on each call.
     */
    private void initCondition(){
        layoutContainer.removeAllViews();
        checkViewMap.clear();
        for (Tag parentTag : resultTags) {
            if(parentTag.getChildren() == null)
                continue;
            for (final Tag childTag : parentTag.getChildren()) {
                View viewTagParent = LayoutInflater.from(this).inflate(R.layout.item_mc_select, layoutContainer, false);
                TextView title = (TextView) viewTagParent.findViewById(R.id.item_title);
                title.setText(childTag.getTagName());
                GridLayout layoutChildren = (GridLayout) viewTagParent.findViewById(R.id.item_layout_children);
                layoutChildren.setColumnCount(4);
                layoutChildren.removeAllViews();
                // A section without a leaf list is skipped before it is added, so even its title
                // is not shown.
                if (childTag.getChildren() == null)
                    continue;
                for (final Tag child : childTag.getChildren()) {
                    final View viewTagChild = LayoutInflater.from(this).inflate(R.layout.item_mc_select_child, layoutChildren, false);
                    final CheckedTextView childCheckedTextView = (CheckedTextView)viewTagChild.findViewById(R.id.item_child);
                    childCheckedTextView.setText(child.getTagName());
                    checkViewMap.put(child.getTagName(), childCheckedTextView);
                    if(isContains(selectedTags, child)){
                        childCheckedTextView.setChecked(true);
                    }
                    // The listener flips the box itself and then updates selectedTags to match;
                    // every toggle sends a fresh count request.
                    childCheckedTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            childCheckedTextView.setChecked(!childCheckedTextView.isChecked());
                            if(childCheckedTextView.isChecked()){
                                addTag(child);
                            }else{
                                deleteTag(child);
                            }
                        }
                    });
                    layoutChildren.addView(viewTagChild);
                }
                layoutContainer.addView(viewTagParent);
            }
        }
    }

    private void addTag(Tag tag){
        if(tag == null)
            return;

        if(!isContains(selectedTags, tag)) {
            selectedTags.add(tag);
        }

        requestCount();
    }

    private void deleteTag(Tag tag){
        if(tag == null)
            return;

        // Removal goes by id, because the instance in selectedTags may be a different object that
        // came in through the caller's extras.
        Tag oldTag = findTagById(selectedTags, tag.getTagId());
        if(oldTag != null) {
            selectedTags.remove(oldTag);
        }

        requestCount();
    }

    /**
     * Compares tag ids only; a tag whose id is 0 never counts as present, even in a list that
     * holds it.
     */
    private boolean isContains(List<Tag> tags, Tag tag){
        if(tags == null || tag == null)
            return false;
        for(int i=0; i<tags.size(); i++){
            if(tag.getTagId() == tags.get(i).getTagId() && tag.getTagId() != 0){
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first tag with the given id, including id 0, or null when nothing matches or the
     * list is null.
     */
    private Tag findTagById(List<Tag> tags, long id){
        if(tags == null)
            return null;
        for(Tag tag:tags){
            if(tag.getTagId() == id){
                return tag;
            }
        }
        return null;
    }

    /**
     * Joins each tag as parent id, dash, tag id, with commas between them. Parent 3 with tags 7
     * and 9 gives "3-7,3-9"; an empty or null list gives "".
     */
    private String getFormattedTagIds(List<Tag> tags){
        if(tags == null)
            return "";
        StringBuffer tagIds = new StringBuffer();
        int i = 0;
        for(Tag tag:tags){
            if(i > 0){
                tagIds.append(",");
            }
            tagIds.append(tag.getPTagId());
            tagIds.append("-");
            tagIds.append(tag.getTagId());
            i++;
        }
        return tagIds.toString().trim();
    }

    private void requestCount() {
        // Sends the whole current selection with the filters read in initVar. Replies that
        // isFunc1Success rejects are filtered out and never reach onMyNext.
        String formattedTagIds = getFormattedTagIds(selectedTags);
        JSONObject req = RequestParameter.getCoincideProductCount(
                String.valueOf(productType), formattedTagIds, loanAgencyIds, productIds, loanAmount, loanPeriod, "", keyword);
        App.getInstance().getKuaiGeApi().getCoincideProductCount(req)
                .compose(App.getInstance().<IntegerResultInfo>applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<IntegerResultInfo>() {
                    @Override
                    protected void onMyNext(IntegerResultInfo integerResultInfo) {
                        // A reply without data counts as 0, which also brings up the toast below.
                        Integer productCount = integerResultInfo.getData() == null?0:integerResultInfo.getData();
                        btnEnsure.setText(String.format(getString(R.string.prompt_loan_product_count), productCount));
                        dismissWaitDialog();

                        if(productCount == 0){
                            showToast("暂无匹配条件的产品");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the button shows a count of 0 rather than keeping the last
                        // number.
                        btnEnsure.setText(String.format(getString(R.string.prompt_loan_product_count), 0));
                        dismissWaitDialog();
                    }
                });
    }

    private void setDataAndFinish(int result){
        Intent intent = new Intent();
        // The checked tags go back under both result codes, so closing through the action text
        // still returns whatever was checked.
        intent.putParcelableArrayListExtra(EXTRA_SELECTED_TAGS, selectedTags);
        setResult(result, intent);
        finish();
    }
}

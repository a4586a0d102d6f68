/*
 * Runs the product keyword search screen: stored search and browse history plus server hot tags
 * while the box is blank, and server suggestions as the user types. The start method used sets
 * resultType: 1 sends the chosen keyword back to the caller as a result, and 2 opens the product
 * filter screen with it. Every pick (search key, history chip, browsed product row, hot tag or
 * suggestion row) goes through that same choice. Both exits save the keyword to search history and
 * close through finishActivity, which hides the keyboard first.
 */
package com.welnozo.android.function.business.product.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.android.flexbox.FlexboxLayout;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.addition.SpManager;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.product.adapter.ProductKeywordAdapter;
import com.welnozo.android.function.external.easemob.cache.manager.BrowseHistoryManager;
import com.welnozo.android.function.external.easemob.cache.manager.SearchHistoryManager;
import com.welnozo.android.function.external.easemob.cache.tablebean.BrowseHistory;
import com.welnozo.android.function.external.easemob.cache.tablebean.SearchHistory;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.ProductKeywordInfo;
import com.welnozo.android.request.bean.Tag;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.CollectionsUtil;
import com.welnozo.android.widget.ClearEditText;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.dialog.AskDialog;
import com.welnozo.android.widget.supertextview.SuperTextView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索产品关键字页面
 */

public class SearchProductKeywordActivity extends SwipeBackActivity {

    public static final String EXTRA_KEY_PRODUCT_TYPE = "extra_key_product_type";
    //搜索旧的关键字
    public static final String EXTRA_KEY_OLD_KEYWORD = "EXTRA_KEY_OLD_KEYWORD";
    /**
     * Private because only this class's start methods set it: 2 in startAct and 1 in both
     * startActForResult overloads.
     */
    private static final String EXTRA_KEY_RESULT_TYPE = "EXTRA_KEY_RESULT_TYPE";

    public static final String EXTRA_KEY_KEYWORD = "extra_key_keyword";

    @Bind(R.id.et_search) ClearEditText etSearch;
    @Bind(R.id.ab_action) TextView tvAction;
    @Bind(R.id.rv_keyword_list) RecyclerView rvKeyword;
    @Bind(R.id.status_view) StatusView mStatusView;
    @Bind(R.id.data_empty_view) DataEmptyView mDataEmptyView;

    @Bind(R.id.ns_history_layout)
    NestedScrollView nsHistoryLayout;

    @Bind(R.id.ll_search_history_layout) LinearLayout llSearchHistoryLayout;
    @Bind(R.id.flex_box_history) FlexboxLayout mFlexBoxLayoutSearchHistory;

    @Bind(R.id.flex_box_hot) FlexboxLayout mFlexBoxLayoutSearchHot;

    @Bind(R.id.ll_browse_history_layout) LinearLayout llBrowseHistoryLayout;
    @Bind(R.id.ll_product_history) LinearLayout llProductHistory;

    /**
     * Shared with mAdapter: requestSuggestion refills it in place and the item click handler reads
     * it by position, so it must stay the instance the adapter was given.
     */
    private List<String> mKeywordList;
    private ProductKeywordAdapter mAdapter;

    /**
     * Read from the intent and passed unchanged to the filter screen; it is -1 when the extra is
     * missing.
     */
    private int productType;
    //老的关键字
    private String oldKeyword;
    /**
     * 关键字返回处理类型，如果resultType==1表示关键字返回，如果resultType==2，表示把关键字传给下一个页面
     */
    private int resultType;


    /**
     * Filled once by initHistory from local storage. They stay null when no mobile number is
     * known, and initHistory treats null the same as empty.
     */
    private List<SearchHistory> searchHistoryList;
    private List<BrowseHistory> browseHistoryList;

    /**
     * hotTags holds the server tags shown under hot search. selectedTags holds at most the one hot
     * tag last tapped and is sent with every result, so it is empty unless a hot tag was tapped.
     */
    private List<Tag> hotTags;
    private ArrayList<Tag> selectedTags;

    /**
     * Pass-on mode (type 2): a chosen keyword opens the filter screen instead of going back to
     * fromAct.
     */
    public static void startAct(Activity fromAct, int productType, String oldKeyword) {
        Intent intent = new Intent(fromAct, SearchProductKeywordActivity.class);
        intent.putExtra(EXTRA_KEY_PRODUCT_TYPE, productType);
        intent.putExtra(EXTRA_KEY_OLD_KEYWORD, oldKeyword);
        intent.putExtra(EXTRA_KEY_RESULT_TYPE, 2);
        fromAct.startActivity(intent);
    }

    /**
     * Result mode (type 1) from a fragment. The result reaches fromFgt's onActivityResult under
     * requestCode, carrying "keyword" and "select_tag".
     */
    public static void startActForResult(Fragment fromFgt, int requestCode, int productType, String oldKeyword) {
        Intent intent = new Intent(fromFgt.getContext(), SearchProductKeywordActivity.class);
        intent.putExtra(EXTRA_KEY_PRODUCT_TYPE, productType);
        intent.putExtra(EXTRA_KEY_OLD_KEYWORD, oldKeyword);
        intent.putExtra(EXTRA_KEY_RESULT_TYPE, 1);
        fromFgt.startActivityForResult(intent, requestCode);
    }

    /**
     * Same result mode, started from an activity.
     */
    public static void startActForResult(Activity fromAct, int requestCode, int productType, String oldKeyword) {
        Intent intent = new Intent(fromAct, SearchProductKeywordActivity.class);
        intent.putExtra(EXTRA_KEY_PRODUCT_TYPE, productType);
        intent.putExtra(EXTRA_KEY_OLD_KEYWORD, oldKeyword);
        intent.putExtra(EXTRA_KEY_RESULT_TYPE, 1);
        fromAct.startActivityForResult(intent, requestCode);
    }

    /**
     * The extras and tag lists are set up before initView, because initView uses oldKeyword, its
     * handlers read resultType and the hot tag callback fills hotTags.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableCloseButton(false);
        productType = getIntent().getIntExtra(EXTRA_KEY_PRODUCT_TYPE, -1);
        //老的关键字
        oldKeyword = getIntent().getStringExtra(EXTRA_KEY_OLD_KEYWORD);

        // The handlers act only on 1 or 2, so with the extra missing (-1) pressing search or
        // tapping a keyword does nothing.
        resultType = getIntent().getIntExtra(EXTRA_KEY_RESULT_TYPE, -1);

        hotTags = new ArrayList<>();
        selectedTags = new ArrayList<>();

        initView();
        registerListener();
        startLogic();
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_search_product_keyword;
    }

    private void startLogic() {

    }

    private void initView() {
        tvAction.setText("取消");
        tvAction.setVisibility(View.VISIBLE);

        mKeywordList = new ArrayList<>();
        mAdapter = new ProductKeywordAdapter(this, mKeywordList);
        rvKeyword.setLayoutManager(new LinearLayoutManager(this));
        rvKeyword.setAdapter(mAdapter);

        // registerListener has not run yet, so setText here does not fire the text watcher; the
        // suggestion request for the old keyword is therefore made explicitly.
        if(!TextUtils.isEmpty(oldKeyword)){
            etSearch.setText(oldKeyword);
            requestSuggestion(oldKeyword);
            initHistory();
            // initHistory makes the history visible again, so it is hidden once more to leave the
            // old keyword's suggestions in view.
            nsHistoryLayout.setVisibility(View.GONE);
        }else{
            initHistory();
        }

        // Focus plus the always-visible input mode opens the keyboard on entry; finishActivity
        // hides it on every exit.
        etSearch.requestFocus();
        //如果软键盘没有弹出，这个方法会强制弹出软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        //键盘搜索按键
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. The keyword is trimmed, so "  tea " is passed
                // as "tea" and a blank box passes an empty string. Returning false leaves the
                // editor's default handling in place.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    String keyword = etSearch.getText().toString().trim();
                    if(resultType == 1){
                        setResultBack(keyword);
                    }else if(resultType == 2){
                        passResultToNext(keyword);
                    }
                    return false;
                }
                return false;
            }
        });

        // The hot tag request runs on every open, whatever the history state.
        requestHotKeyword();
    }

    /**
     * Turns each stored search keyword into a chip and each browsed product into a row, then hides
     * any section whose list is null or empty. Views are appended without clearing the containers,
     * so a second call would show each entry twice.
     */
    private void initHistory() {
        mStatusView.hide();
        nsHistoryLayout.setVisibility(View.VISIBLE);
        String mobile = getMobile();

        // With no account data getMobile returns "", both lookups are skipped, the lists stay null
        // and both sections end up hidden.
        if(!TextUtils.isEmpty(mobile)){
            searchHistoryList = SearchHistoryManager.getAll(mobile);
            browseHistoryList = BrowseHistoryManager.getAll(mobile);
        }

        LayoutInflater inflater = LayoutInflater.from(this);
        if(searchHistoryList != null) {
            for (int i = 0; i < searchHistoryList.size(); i++) {
                final String keyword = searchHistoryList.get(i).getText();

                View historyView = inflater.inflate(R.layout.widget_product_keyword_history, null);
                SuperTextView tv = (SuperTextView) historyView.findViewById(R.id.stv_content);
                tv.setText(keyword);

                // Each chip captures its own keyword in a final local, so a tap sends that entry
                // through the same result choice as the search key.
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(resultType == 1){
                            setResultBack(keyword);
                        }else if(resultType == 2){
                            passResultToNext(keyword);
                        }
                    }
                });
                mFlexBoxLayoutSearchHistory.addView(historyView);
            }
        }

        // Browsed products use a different layout, the whole row is clickable, and the product
        // name is sent as the keyword.
        if(browseHistoryList != null){
            for(int i = 0 ; i < browseHistoryList.size(); i++){
                final String productName = browseHistoryList.get(i).getText();

                View historyView = inflater.inflate(R.layout.widget_product_search_history, null);
                TextView tv = (TextView) historyView.findViewById(R.id.tv_content);
                tv.setText(productName);

                historyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if(resultType == 1){
                            setResultBack(productName);
                        }else if(resultType == 2){
                            passResultToNext(productName);
                        }
                    }
                });

                llProductHistory.addView(historyView);

            }
        }

        // Visibility follows the lists, not the added views: a list of size 0 hides its section
        // just as null does.
        boolean hasSearchHistory = false;
        boolean hasBrowseHistory = false;
        if(searchHistoryList != null && searchHistoryList.size() > 0){
            hasSearchHistory = true;
        }
        if(browseHistoryList != null && browseHistoryList.size() > 0){
            hasBrowseHistory = true;
        }
        if(!hasSearchHistory){
            llSearchHistoryLayout.setVisibility(View.GONE);
        }else{
            llSearchHistoryLayout.setVisibility(View.VISIBLE);
        }

        if(!hasBrowseHistory){
            llBrowseHistoryLayout.setVisibility(View.GONE);
        }else{
            llBrowseHistoryLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Adds one chip per entry in hotTags to the hot section; the hot keyword response calls it
     * after refilling hotTags.
     */
    private void initHotTags() {

        LayoutInflater inflater = LayoutInflater.from(this);
        if (hotTags != null) {
            for (int i = 0; i < hotTags.size(); i++) {
                final Tag tag = hotTags.get(i);

                View tagView = inflater.inflate(R.layout.widget_product_keyword_history,  null);
                SuperTextView tv = (SuperTextView) tagView.findViewById(R.id.stv_content);
                tv.setText(tag.getTagName());

                //重新点击 取消其他热点选中的标签

                tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //把已经选中的热点标签全部取消
                    selectedTags.clear();
                    // Clearing first keeps exactly one tag, the one just tapped. The result is
                    // then sent with a null keyword, so the tag alone carries the choice.
                    selectedTags.add(tag);
                    if(resultType == 1){
                        setResultBack(null);
                    }else if(resultType == 2){
                        passResultToNext(null);
                    }

                }
            });

                mFlexBoxLayoutSearchHot.addView(tagView);

            }
        }
    }

    /**
     * The text watcher switches the screen between history and suggestions.
     */
    private void registerListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String keyword = editable.toString().trim();
                // Text that is blank after trimming, such as "   ", counts as empty: the no-match
                // view and list are hidden, history is shown and no request is sent.
                if(TextUtils.isEmpty(keyword)){
                    mDataEmptyView.hide();
                    nsHistoryLayout.setVisibility(View.VISIBLE);
                    rvKeyword.setVisibility(View.GONE);
                    return;
                }
                // A request goes out on every edit; requestSuggestion drops replies that no longer
                // match the current text.
                requestSuggestion(keyword);
            }
        });

        // initView has already built mAdapter, so the handler is attached. position indexes
        // mKeywordList, the list the adapter shows.
        if(mAdapter != null){
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position, View view) {
                    if(resultType == 1){
                        setResultBack(mKeywordList.get(position));
                    }else if(resultType == 2){
                        passResultToNext(mKeywordList.get(position));
                    }
                }
            });
        }
    }

    /**
     * The action text is a two-stage cancel: while suggestions show, it clears the box and returns
     * to history; otherwise it closes the screen. The delete links each ask for confirmation
     * first.
     */
    @OnClick({R.id.ab_action, R.id.tv_delete_browse_history, R.id.tv_delete_search_history})
    public void clickView(View view){
        switch (view.getId()){
            case R.id.ab_action:
                if(rvKeyword.getVisibility() == View.VISIBLE){
                    // Setting empty text also fires the watcher's blank branch, which hides the
                    // no-match view too.
                    etSearch.setText("");
                    nsHistoryLayout.setVisibility(View.VISIBLE);
                    rvKeyword.setVisibility(View.GONE);
                    break;
                }
                // Reached whenever the suggestion list is hidden, including while the no-match
                // message shows, because that path hides the list.
                finishActivity();
                break;
            case R.id.tv_delete_browse_history:
                clearBrowseHistory();
                break;
            case R.id.tv_delete_search_history:
                clearSearchHistory();
                break;
        }
    }

    /**
     * On confirm, stored browse history is deleted only when a mobile number is known, but the
     * on-screen rows are removed either way.
     */
    private void clearBrowseHistory(){
        new AskDialog.Builder(this)
                .title("提示")
                .tip("删除产品浏览记录")
                .cancelText("取消")
                .ensureText("删除")
                .addEnsureListener(new AskDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                        if(!TextUtils.isEmpty(getMobile())){
                            BrowseHistoryManager.delete(getMobile());
                        }
                        // The section is hidden only if it had rows; with none, initHistory
                        // already hid it.
                        if(llProductHistory.getChildCount() > 0){
                            llProductHistory.removeAllViews();
                            llBrowseHistoryLayout.setVisibility(View.GONE);
                        }
                    }
                }).show();
    }

    /**
     * Same flow as clearBrowseHistory, applied to stored search keywords and their chip container.
     */
    private void clearSearchHistory(){
        new AskDialog.Builder(this)
                .title("提示")
                .tip("删除搜索记录")
                .cancelText("取消")
                .ensureText("删除")
                .addEnsureListener(new AskDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                        if(!TextUtils.isEmpty(getMobile())){
                            SearchHistoryManager.delete(getMobile());
                        }
                        if(mFlexBoxLayoutSearchHistory.getChildCount() > 0){
                            mFlexBoxLayoutSearchHistory.removeAllViews();
                            llSearchHistoryLayout.setVisibility(View.GONE);
                        }
                    }
                }).show();
    }

    /**
     * Result-mode exit: save the keyword to history, then return RESULT_OK with it under "keyword"
     * and the tags under "select_tag". After a hot tag tap, keyword is null.
     */
    private void setResultBack(String keyword){
        SearchHistoryManager.save(keyword, getMobile());

        Intent intent = new Intent();
        intent.putExtra("keyword", keyword);

        // The list goes through putExtra's Serializable overload, since ArrayList implements
        // Serializable.
        intent.putExtra("select_tag", selectedTags);

        setResult(RESULT_OK, intent);
        finishActivity();
    }

    /**
     * Pass-on exit: keyword, selectedTags and productType go to the filter screen, and finishing
     * here means going back from there skips this screen.
     */
    private void passResultToNext(String keyword){
        SearchHistoryManager.save(keyword, getMobile());
        FiltrateProductActivity500.startAct(this, productType, selectedTags, null, keyword);
        finishActivity();
    }

    /**
     * 热门搜索关键字
     */
    private void requestHotKeyword(){
        // The wait dialog is dismissed on both success and failure.
        showWaitDialog();

        App.getInstance().getKuaiGeApi().getHotProductKeyword(RequestParameter.getHotProductKeyword())
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<List<Tag>>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<List<Tag>> listBaseDataRequestInfo) {
                        dismissWaitDialog();
                       // A response with null data leaves hotTags and the hot section unchanged.
                       if(listBaseDataRequestInfo.getData() != null){
                           hotTags.clear();
                           // The server list is passed to createRandomList with 8. hotTags is
                           // cleared first so a repeat response does not add to the old entries.
                           hotTags.addAll(CollectionsUtil.createRandomList(listBaseDataRequestInfo.getData(), 8));
                           //随机取8个
                           initHotTags();
                       }
                    }

                    @Override
                    public void onFailed(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 搜索提示
     */
    private void requestSuggestion(final String keyword){
        // History is hidden as soon as a request starts; the list or the no-match message takes
        // its place when the reply arrives.
        nsHistoryLayout.setVisibility(View.GONE);
        JSONObject object = RequestParameter.listSearchProductSuggestion(keyword,
                SpManager.getInstance().getLocationCityCode());
        // Responses pass through the isFunc1Success filter first, so only those it accepts reach
        // onMyNext.
        App.getInstance().getKuaiGeApi().listSearchProductSuggestion(object)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<ProductKeywordInfo>() {
                    @Override
                    protected void onMyNext(ProductKeywordInfo productKeywordInfo) {
                        // Replies can arrive out of order, so one whose keyword differs from the
                        // current trimmed text is ignored. For example, with "te" then "tea"
                        // typed, a late "te" reply leaves the "tea" suggestions in place.
                        if(!keyword.trim().equals(etSearch.getText().toString().trim())){
                            return;
                        }
                       mStatusView.hide();
                        // A null info object, null data or an empty list all show the no-match
                        // message instead of the list.
                        if(productKeywordInfo == null || productKeywordInfo.getData() == null || productKeywordInfo.getData().size() == 0){
                            rvKeyword.setVisibility(View.GONE);
                            mDataEmptyView.show("无匹配结果，换一个词试试~");
                            return;
                        }

                        mDataEmptyView.hide();
                        rvKeyword.setVisibility(View.VISIBLE);
                        // Refilled in place, with the adapter notified, because the adapter holds
                        // this same list.
                        mKeywordList.clear();
                        mKeywordList.addAll(productKeywordInfo.getData());
                        mAdapter.notifyDataSetChanged();
                    }

                    // After the base subscriber handles the error, the status view offers a retry.
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        showErrorView();
                    }
                });

    }

    private void showErrorView(){
        mStatusView.showError(new StatusView.Button.OnClickListener(){
            @Override
            public void onClick() {
                // Retry reads the box at click time rather than the keyword that failed, so edits
                // made in between are used.
                String keyword = etSearch.getText().toString().trim();
                requestSuggestion(keyword);
            }
        });
    }

    /**
     * Back goes through finishActivity so the forced keyboard is hidden before the screen closes.
     */
    @Override
    public void onBackPressed() {
        finishActivity();
    }

    /**
     * Returns "" when no account data is loaded; the callers that read or delete history check it
     * with TextUtils.isEmpty first.
     */
    private String getMobile(){
        if(UserAccountManager.getInstance().getData() != null){
            return  UserAccountManager.getInstance().getData().getMobile();
        }
        return "";
    }
    private void finishActivity(){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when an input method is active and a focused view has a
        // window token, so hideSoftInputFromWindow never gets a null token.
        if(imm.isActive()&&getCurrentFocus()!=null){
            if (getCurrentFocus().getWindowToken()!=null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        finish();
    }

}

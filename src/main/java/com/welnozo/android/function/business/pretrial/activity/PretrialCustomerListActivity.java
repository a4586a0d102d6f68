/*
 * Shows a searchable list of pretrial customers loaded from the server and sorted with
 * PinyinComparator. It runs in one of two modes chosen by the launching intent: picking returns
 * the tapped customer to the caller as JSON, and browsing opens a summary on tap and offers
 * deletion on long press. The first load, pull-to-refresh, each search edit and a successful
 * delete all go through requestData with the current trimmed search text. Its success path refills
 * mPretrialCustomerList, sorts it and calls updateUI, which rebuilds the letter index. The
 * adapter, section decoration, index bar and scroll listener all read that one list, and mIndexMap
 * maps each letter to the row where it first appears.
 */
package com.welnozo.android.function.business.pretrial.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.easeui.R;
import com.welnozo.android.App;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.base.OnItemLongClickListener;
import com.welnozo.android.function.business.common.pinyinsort.PinyinComparator;
import com.welnozo.android.function.business.pretrial.adapter.PretrialCustomerAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.PretrialCustomer;
import com.welnozo.android.request.bean.PretrialCustomerInfo;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.DensityUtils;
import com.welnozo.android.widget.AlertUtils;
import com.welnozo.android.widget.ClearEditText;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.OKIndexView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.indexBar.decoration.GroupListener;
import com.welnozo.android.widget.indexBar.decoration.SectionDecoration;
import com.welnozo.android.widget.supertextview.SuperTextView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class PretrialCustomerListActivity extends SwipeBackActivity {

    /**
     * onCreate reads this key with a default of -1, which matches neither mode constant. A launch
     * without it therefore gets no tap action and no long-press delete.
     */
    private static final String EXTRA_TYPE = "extra_type";

    // 选择客户并将其返回给调用方
    private static final int TYPE_PICK_UP = 1;

    // 浏览客户，点击查看预审汇总，长按可删除
    private static final int TYPE_LOAN_HISTORY = 2;

    @Bind(com.welnozo.android.R.id.rl_tool_back)
    RelativeLayout rlToolBack;
    @Bind(com.welnozo.android.R.id.et_search)
    ClearEditText etSearch;
    @Bind(R.id.v_divider)
    View dividerOfToolBar;

    @Bind(com.welnozo.android.R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @Bind(com.welnozo.android.R.id.rv_content)
    RecyclerView mRecyclerView;
    @Bind(com.welnozo.android.R.id.view_empty)
    DataEmptyView mDataEmptyView;

    @Bind(com.welnozo.android.R.id.stv_hint_text)
    SuperTextView stvHintText;
    @Bind(com.welnozo.android.R.id.status_view)
    StatusView mStatusView;
    @Bind(com.welnozo.android.R.id.index_view)
    OKIndexView mIndexView;

    @Bind(com.welnozo.android.R.id.layout_common_hint_text)
    LinearLayout layoutCommonHintText;
    @Bind(com.welnozo.android.R.id.tv_common_hint_text)
    TextView tvCommonHintText;

    private PretrialCustomerAdapter mAdapter;
    /**
     * requestData refills this list in place with clear and addAll rather than reassigning it.
     * initView hands this same object to the adapter, and the decoration's group lookup reads it
     * by position.
     */
    private List<PretrialCustomer> mPretrialCustomerList;
    /**
     * Maps each distinct getPinyin value to the index of its first row. getIndexData clears and
     * rebuilds it on every load.
     */
    private Map<String, Integer> mIndexMap = new HashMap<>();
    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Holds TYPE_PICK_UP, TYPE_LOAN_HISTORY, or -1 when the intent carries no mode.
     */
    private int type;

    /**
     * Starts in pick mode and expects a result. setResultDataAndFinish answers with RESULT_OK and
     * the chosen customer under the "json" extra.
     */
    public static void startAct(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, PretrialCustomerListActivity.class);
        intent.putExtra(EXTRA_TYPE, TYPE_PICK_UP);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts in browse mode with no result expected, so a plain Context is enough because
     * startActivity is used instead of startActivityForResult.
     */
    public static void startAct(Context context) {
        Intent intent = new Intent(context, PretrialCustomerListActivity.class);
        intent.putExtra(EXTRA_TYPE, TYPE_LOAN_HISTORY);
        context.startActivity(intent);
    }

    @OnClick({com.welnozo.android.R.id.rl_tool_back, com.welnozo.android.R.id.iv_common_hint_close})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.welnozo.android.R.id.rl_tool_back:
                finish();
                break;
            case com.welnozo.android.R.id.iv_common_hint_close:
                // Closing the hint only hides the view on this screen instance, and nothing is
                // stored.
                layoutCommonHintText.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // This must be read before registerListener, which registers the long-press listener only
        // when type is TYPE_LOAN_HISTORY at that moment.
        type = getIntent().getIntExtra(EXTRA_TYPE, -1);

        initView();
        registerListener();

        // firstLoad alone shows the full-screen loading state, while refresh and search reload
        // without it.
        firstLoad();
    }




    private void initView() {
        rlToolBack.setVisibility(View.VISIBLE);
        etSearch.setHint("输入客户姓名进行搜索");
        dividerOfToolBar.setVisibility(View.GONE);

        layoutCommonHintText.setVisibility(View.VISIBLE);
        tvCommonHintText.setText(getString(com.welnozo.android.R.string.pretrial_customer_list_hint));

        mPretrialCustomerList = new ArrayList<>();
        mAdapter = new PretrialCustomerAdapter(this, mPretrialCustomerList);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // Group names are read by position from the live list, so they follow whatever requestData
        // loaded last.
        SectionDecoration decoration = new SectionDecoration(new GroupListener() {
            @Override
            public String getGroupName(int position) {
                return mPretrialCustomerList.get(position).getPinyin();
            }
        });
        // The values are converted from dp to pixels: 15dp text on a 16dp-high header band,
        // indented 16dp from the left.
        decoration.setTextSize(DensityUtils.dp2px(15));
        decoration.setTextColor(ContextCompat.getColor(this, com.welnozo.android.R.color.color_333333));
        decoration.setBackgroundColor(ContextCompat.getColor(this, com.welnozo.android.R.color.white));
        decoration.setHeight(DensityUtils.dp2px(16));
        decoration.setPaddingLeft(DensityUtils.dp2px(16));
        mRecyclerView.addItemDecoration(decoration);

    }

    private void registerListener() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
        // Every edit sends a new request, with no delay and no cancelling of earlier ones. Several
        // requests can be in flight at once, and each response that arrives replaces the list, so
        // the last one processed decides what is shown.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                search();
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int pos, View view) {

                // Pick mode returns the tapped customer and closes. Browse mode opens the summary
                // with the row's getName and getIdCardNo values. With type -1 a tap does nothing.
                if (type == TYPE_PICK_UP) {
                    setResultDataAndFinish(mPretrialCustomerList.get(pos));
                } else if (type == TYPE_LOAN_HISTORY) {
                    PretrialSummaryActivity.startAct(PretrialCustomerListActivity.this
                            , mPretrialCustomerList.get(pos).getName()
                            , mPretrialCustomerList.get(pos).getIdCardNo());
                }

            }
        });
        // In pick mode a long press has no listener, so no delete menu appears.
        if (type == TYPE_LOAN_HISTORY) {
            mAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public void OnLongClick(int pos, View v) {
                    showDeleteMenu(pos);
                }
            });
        }

        mIndexView.addOnSelectedListener(new OKIndexView.OnSelectedListener() {
            @Override
            public void onSelected(String text, int position, boolean isFinished) {
                // isFinished ends a touch on the index bar and hides the floating letter.
                // Otherwise the list jumps to that letter's first row and the letter is shown in
                // stvHintText.
                if (isFinished) {
                    stvHintText.setVisibility(View.GONE);
                } else {
                    // Looks up the first row for the touched letter, as recorded by getIndexData
                    // for the current load.
                    int index = mIndexMap.get(text);
                    if (index >= 0 && position < mPretrialCustomerList.size()) {
                        // An offset of 0 places the row's top at the list's top edge, where plain
                        // scrollToPosition would only bring it into view.
                        mLinearLayoutManager.scrollToPositionWithOffset(index, 0);
                    }
                    stvHintText.setText(text);
                    stvHintText.setVisibility(View.VISIBLE);
                }
            }
        });

        // Highlights the first visible row's letter on the index bar whenever the scroll state
        // changes, so the bar follows manual scrolling.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    // A position of -1 means no row is visible. The size check keeps the lookup
                    // inside the list if it shrank after a reload.
                    if (firstVisibleItemPosition >= 0 && firstVisibleItemPosition < mPretrialCustomerList.size()) {
                        String index = mPretrialCustomerList.get(firstVisibleItemPosition).getPinyin();
                        mIndexView.setSelectedText(index);
                    }
                }
            }
        });
    }


    private void firstLoad() {
        mStatusView.showLoading();
        requestData(getSearchName());
    }

    private void refresh() {
        requestData(getSearchName());
    }

    private void search() {
        requestData(getSearchName());
    }

    private String getSearchName() {
        // Trimmed, so leading and trailing spaces never reach the request.
        return etSearch.getText().toString().trim();
    }

    private void showDeleteMenu(final int pos) {
        // Guards against a stale position, for example a long press on row 5 after a reload left
        // only 3 rows.
        if (pos < 0 || pos >= mPretrialCustomerList.size()) {
            return;
        }
        final ArrayList<String> menuItemTexts = new ArrayList<>();
        menuItemTexts.add("删除");
        // Index 0 is the only entry, the delete item, so no other index has an action.
        AlertUtils.showMenuListDialog(this, menuItemTexts, new AlertUtils.OnMenuItemClickListener() {
            @Override
            public void onItemClick(int index) {
                switch (index) {
                    case 0:
                        requestToDeleteCustomer(pos);
                        break;
                }
            }
        });
    }

    private void requestData(String keyWord) {
        JSONObject param = RequestParameter.getMineCustomers(keyWord);
        App.getInstance().getKuaiGeApi().getMineCustomers(param)
                .compose(App.getInstance().<PretrialCustomerInfo>applySchedulers())
                .filter(new isFunc1Success<PretrialCustomerInfo>(this))
                .subscribe(new MySubscriber<PretrialCustomerInfo>() {
                    @Override
                    protected void onMyNext(PretrialCustomerInfo info) {
                        // Hides the loading or error state and ends any pull-to-refresh animation
                        // before the list changes.
                        mStatusView.hide();
                        mSmartRefreshLayout.finishRefresh();
                        // The list is cleared before the null check, so a reply without data
                        // empties it and updateUI shows the empty view instead of keeping old
                        // rows.
                        mPretrialCustomerList.clear();
                        if (info != null && info.getData() != null) {
                            mPretrialCustomerList.addAll(info.getData());
                            // Sorting must come before updateUI. getIndexData records the first
                            // index of each letter, and that marks the start of the letter's block
                            // only when equal letters are adjacent. Unsorted A, B, A gives A=0,
                            // yet the second A row sits after the B row.
                            Collections.sort(mPretrialCustomerList, new PinyinComparator());
                        }
                        updateUI();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mSmartRefreshLayout.finishRefresh();
                        // The error state covers the list, and its button reruns firstLoad, so the
                        // loading state shows again.
                        mStatusView.showError(new StatusView.Button(getString(com.welnozo.android.R.string.base_status_btn_refresh), new StatusView.Button.OnClickListener() {
                            @Override
                            public void onClick() {
                                firstLoad();
                            }
                        }));
                    }

                    @Override
                    public void onCompleted() {
                        // A reply that isFunc1Success refuses reaches neither onMyNext nor onError.
                        mSmartRefreshLayout.finishRefresh();
                    }
                });
    }

    private void requestToDeleteCustomer(final int position) {
        // The row's getIdCardNo is read from the list as it stands when the delete is confirmed.
        JSONObject param = RequestParameter.deleteMineCustomer(mPretrialCustomerList.get(position).getIdCardNo());
        showWaitDialog();
        App.getInstance().getKuaiGeApi().deleteMineCustomer(param)
                .compose(App.getInstance().<BaseResutInfo>applySchedulers())
                .filter(new isFunc1Success<BaseResutInfo>(this))
                .subscribe(new MySubscriber<BaseResutInfo>() {
                    @Override
                    protected void onMyNext(BaseResutInfo info) {
                        dismissWaitDialog();
                        showToast("删除成功");
                        // On success the list is reloaded with the current search text rather than
                        // dropping the row locally, so the index, headers and empty view are all
                        // rebuilt.
                        refresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                    }
                });
    }

    private void updateUI() {
        // The empty view shows when the load produced zero customers and hides otherwise. The
        // index bar letters and all rows are then redrawn from the same list.
        if (mPretrialCustomerList.size() == 0) {
            mDataEmptyView.show(getString(com.welnozo.android.R.string.base_status_empty_pretrial_customer));
        } else {
            mDataEmptyView.hide();
        }
        mIndexView.setTextList(getIndexData(mPretrialCustomerList));
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Walks the list once and keeps each letter the first time it appears. For example, pinyin
     * values A, A, B, D give [A, B, D] and mIndexMap {A=0, B=2, D=3}. mIndexMap is refilled as a
     * side effect, so the bar's letters and the map describe the same load.
     */
    private List<String> getIndexData(@NonNull List<PretrialCustomer> list) {

        List<String> indexList = new ArrayList<>();
        mIndexMap.clear();
        for (int i = 0; i < list.size(); i++) {
            String letter = list.get(i).getPinyin();

            if (!mIndexMap.containsKey(letter)) {
                indexList.add(letter);
                mIndexMap.put(letter, i);
            }
        }
        return indexList;
    }

    private void setResultDataAndFinish(PretrialCustomer customer) {
        // A null customer still finishes the activity, but without setResult, so the caller
        // receives RESULT_CANCELED.
        if (customer == null) {
            showToast("数据为空");
        } else {
            // The whole customer is serialized with fastjson, so the caller has to parse the
            // "json" extra back into a PretrialCustomer.
            String json = JSONObject.toJSONString(customer);

            Intent data = new Intent();
            data.putExtra("json", json);
            setResult(RESULT_OK, data);
        }
        finish();
    }

    @Override
    protected int getLayoutResID() {
        // Every id that the view binder requires must exist in this layout, or binding fails.
        return com.welnozo.android.R.layout.activity_pretrial_customer_list;
    }

}

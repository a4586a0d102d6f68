/*
 * Shows a searchable list of earlier users for the given product ids and returns the tapped user
 * to the caller as an activity result. A caller starts it through startForResult or
 * startForResultFromBook, and the boolean extra each one sets picks which API endpoint is queried.
 * onCreate reads the extras, sets up the list, hooks up search text, item taps and index-bar
 * selection, and then loads. Each text change sends a new request, and a sequence counter drops
 * every response except the one for the latest request. mUsers is shared by the adapter, the
 * section headers and the index map, so updateList sorts it in place and rebuilds the index before
 * it tells the adapter.
 */
package com.welnozo.android.function.business.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.common.pinyinsort.PinyinComparator;
import com.welnozo.android.function.business.order.adapter.ChannelHistoryUserAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.ChannelHistoricalUser;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.utils.DensityUtils;
import com.welnozo.android.widget.ClearEditText;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.OKIndexView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.indexBar.decoration.GroupListener;
import com.welnozo.android.widget.indexBar.decoration.SectionDecoration;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 渠道历史客户
 */

public class ChannelHistoricalUserAct extends SwipeBackActivity {

    /**
     * Intent extra keys; the product ids travel as one string that is passed unchanged into every
     * request.
     */
    private static final String KEY_PRODUCT_ID = "product_id";
    private static final String KEY_IS_BOOK = "is_book";

    private String mProductIds;
    /**
     * Stays null until the first text change, so the first load sends no keyword.
     */
    private String mKeyword;
    /**
     * Goes up once per request; a response is applied only if the number it captured still equals
     * this value.
     */
    private int mRequestSeq;
    /**
     * The same list instance for the whole life of the activity; it is cleared and refilled but
     * never reassigned.
     */
    private List<ChannelHistoricalUser> mUsers;
    private LinearLayoutManager mLayoutManager;

    private ChannelHistoryUserAdapter mAdapter;
    /**
     * Maps each pinyin value to the position of its first user in the sorted mUsers;
     * handleIndexData rebuilds it on every list update.
     */
    private Map<String, Integer> mIndexMap = new HashMap<>();
    /**
     * True selects getHistoryAgents, false selects getChannelHistoryUser.
     */
    private boolean isFromBook = false;

    @Bind(R.id.view_btn_back)
    View toolBarBtnBack;
    @Bind(R.id.et_search)
    ClearEditText etSearch;
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.data_empty_view)
    DataEmptyView dataEmptyView;
    @Bind(R.id.index_view)
    OKIndexView indexView;
    @Bind(R.id.status_view)
    StatusView statusView;

    @Override
    @OnClick({R.id.view_btn_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * The chosen user comes back to the caller's onActivityResult under the extra "user" with
     * RESULT_OK.
     */
    public static void startForResult(Activity act, int requestCode, String productIds) {
        Intent intent = new Intent(act, ChannelHistoricalUserAct.class);
        intent.putExtra(KEY_PRODUCT_ID, productIds);
        intent.putExtra(KEY_IS_BOOK, false);
        act.startActivityForResult(intent, requestCode);
    }

    public static void startForResultFromBook(Activity act, int requestCode, String productIds) {
        Intent intent = new Intent(act, ChannelHistoricalUserAct.class);
        intent.putExtra(KEY_PRODUCT_ID, productIds);
        intent.putExtra(KEY_IS_BOOK, true);
        act.startActivityForResult(intent, requestCode);
    }

    /**
     * Order matters: initVar creates the adapter and layout manager that initView attaches and
     * initEvent hooks up, and those must exist before firstLoad can deliver data.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        initEvent();
        firstLoad();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.order_act_historical_user;
    }

    /**********************************************************************************************
     ****************************************** 初始化 ******************************************
     **********************************************************************************************/

    private void initVar() {
        Intent intent = getIntent();
        mProductIds = intent.getStringExtra(KEY_PRODUCT_ID);
        isFromBook = intent.getBooleanExtra(KEY_IS_BOOK, false);
        mUsers = new ArrayList<>();
        // mUsers is handed to the adapter here; updateList later changes this same list in place
        // and then calls notifyDataSetChanged.
        mAdapter = new ChannelHistoryUserAdapter(mAct, mUsers);
        mLayoutManager = new LinearLayoutManager(mAct);
    }

    private void initView() {
        toolBarBtnBack.setVisibility(View.VISIBLE);

        etSearch.setHint("搜索用户姓名、账号");
        rv.setLayoutManager(mLayoutManager);
        rv.setAdapter(mAdapter);
        // The header for each row comes from that row's pinyin, read straight from mUsers by
        // position, so mUsers must match what the adapter shows.
        SectionDecoration decoration = new SectionDecoration(new GroupListener() {
            @Override
            public String getGroupName(int position) {
                return mUsers.get(position).getPinyin();
            }
        });

        // Sizes are given in dp and turned into pixels here.
        decoration.setTextSize(DensityUtils.dp2px(15));
        decoration.setTextColor(ContextCompat.getColor(mAct, R.color.font_c1));
        decoration.setBackgroundColor(ContextCompat.getColor(mAct, R.color.color_eeeff0));
        decoration.setHeight(DensityUtils.dp2px(30));
        decoration.setPaddingLeft(DensityUtils.dp2px(18));
        rv.addItemDecoration(decoration);
    }

    private void initEvent() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit, including clearing the field, starts a request; a cleared field
                // sends an empty keyword.
                mKeyword = etSearch.getText().toString().trim();
                search();
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The adapter position indexes mUsers directly, which works because the adapter
                // shows mUsers in order.
                ChannelHistoricalUser user = mUsers.get(position);
                passDataAndFinish(user);
            }
        });

        indexView.addOnSelectedListener(new OKIndexView.OnSelectedListener() {
            @Override
            public void onSelected(String text, int position, boolean oneself) {
                // Finds the first row whose pinyin matches the tapped index entry, using the map
                // filled by handleIndexData.
                int p = mIndexMap.get(text);

                if (p >= 0 && position < mUsers.size()) {
                    // An offset of 0 puts that row at the top edge of the list.
                    mLayoutManager.scrollToPositionWithOffset(p, 0);
                }
            }
        });
    }

    /**********************************************************************************************
     *************************************** 业务逻辑 ***************************************
     **********************************************************************************************/

    private void firstLoad() {
        // The loading state is shown only on the first load and on retry; searches replace the
        // list without it.
        statusView.showLoading();
        requestData();
    }

    private void search() {
        requestData();
    }

    /**
     * isFromBook only picks the endpoint. Both take the same parameters and return the same list
     * type. Earlier requests are not cancelled, but only the response to the latest one is used.
     */
    private void requestData() {
        // Example: typing "a" then "b" sends request 1 and then request 2; if request 1 answers
        // last, 1 != 2 and its data is dropped.
        final int seq = ++mRequestSeq;
        (isFromBook
                ? App.getInstance().getKuaiGeApi()
                .getHistoryAgents(RequestParameter.getChannelHistoryUser(mProductIds, mKeyword))
                : App.getInstance().getKuaiGeApi()
                .getChannelHistoryUser(RequestParameter.getChannelHistoryUser(mProductIds, mKeyword)))
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<List<ChannelHistoricalUser>>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<List<ChannelHistoricalUser>> result) {
                        if (seq != mRequestSeq) {
                            return;
                        }
                        // The status view is hidden before the result is checked, and a null
                        // result then shows the error state again.
                        requestSuccess();
                        if (result == null) {
                            requestFailed();
                        } else {
                            updateList(result.getData());
                        }
                    }

                    @Override
                    public void onFailed(BaseResutInfo result) {
                        if (seq != mRequestSeq) {
                            return;
                        }
                        // The error state's retry calls firstLoad, which searches again with
                        // whatever keyword is current.
                        requestFailed();
                    }
                });
    }

    private void requestSuccess() {
        dismissWaitDialog();
        statusView.hide();
    }

    private void requestFailed() {
        dismissWaitDialog();
        statusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                firstLoad();
            }
        });
    }

    private void updateList(List<ChannelHistoricalUser> data) {
        mUsers.clear();
        mUsers.addAll(data);

        // Sorting comes before building the index so each pinyin's first occurrence is the start
        // of its group.
        Collections.sort(mUsers, new PinyinComparator());

        if (mUsers.size() > 0) {
            dataEmptyView.hide();
        } else {
            dataEmptyView.show();
        }

        // The index text list is rebuilt from the freshly sorted users before the adapter is
        // notified.
        indexView.setTextList(handleIndexData());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Example: sorted pinyins A, A, B, D give the list A, B, D and the map {A:0, B:2, D:3}.
     */
    private List<String> handleIndexData() {
        String pinyin;
        List<String> pinyins = new ArrayList<>();
        mIndexMap.clear();
        for (int i = 0; i < mUsers.size(); i++) {
            pinyin = mUsers.get(i).getPinyin();
            // Only the first user of each pinyin is recorded, so the list holds no duplicates and
            // keeps the sorted order.
            if (!mIndexMap.containsKey(pinyin)) {
                pinyins.add(pinyin);
                mIndexMap.put(pinyin, i);
            }
        }
        return pinyins;
    }

    /**
     * Sets RESULT_OK and finishes at once, so picking a row both answers and closes the screen.
     */
    private void passDataAndFinish(ChannelHistoricalUser user) {
        Intent intent = new Intent();
        intent.putExtra("user", user);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}

/*
 * A picker screen that loads historical users from the network, filtered by the search keyword. It
 * shows them sorted with PinyinComparator, with section headers and a side index, and returns the
 * tapped user to the caller. Every text edit sends a new request, and a sequence counter lets only
 * the reply to the latest request change the screen. updateList rebuilds the shared list, the
 * empty view and the letter-to-position map that the side index scrolls by. Tapping a user
 * finishes the screen with RESULT_OK and the user in the "user" extra.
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
import com.welnozo.android.function.business.order.adapter.HistoricalUserAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.HistoricalUser;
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

public class HistoricalUserAct extends SwipeBackActivity {

    /**
     * Back finishes without calling setResult, so the caller gets RESULT_CANCELED and no data.
     */
    @Override
    @OnClick({R.id.toolBarBtnBack})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolBarBtnBack:
                finish();
                break;
        }
    }

    /**
     * The caller receives the chosen user in onActivityResult under this requestCode.
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, HistoricalUserAct.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Bind(R.id.toolBarBtnBack)
    View toolBarBtnBack;
    @Bind(R.id.et_search)
    ClearEditText etSearch;
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.data_empty_view)
    DataEmptyView dataEmptyView;
    @Bind(R.id.index_view)
    OKIndexView indexView;
    @Bind(R.id.statusView)
    StatusView statusView;

    private HistoricalUserAdapter mAdapter;
    /**
     * This one list is shared by the adapter, the section decoration, the click handler and the
     * index. updateList changes it in place and then notifies the adapter.
     */
    private List<HistoricalUser> mUsers;
    private LinearLayoutManager mLayoutManager;

    /**
     * Maps each pinyin group name to the position of its first user in the sorted list.
     */
    private Map<String, Integer> mIndexMap = new HashMap<>();
    //关键字
    private String mKeyword;
    //最近一次请求的序号
    private int mRequestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initVar must run first, because initView hands its adapter and layout manager to the
        // RecyclerView. firstLoad then requests with mKeyword still null.
        initVar();
        initView();
        initEvent();
        firstLoad();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.order_act_historical_user;
    }

    private void initVar() {
        mUsers = new ArrayList<>();
        mAdapter = new HistoricalUserAdapter(mAct, mUsers);
        mLayoutManager = new LinearLayoutManager(mAct);
    }

    private void initView() {
        toolBarBtnBack.setVisibility(View.VISIBLE);
        etSearch.setHint("搜索申请人姓名");

        rv.setLayoutManager(mLayoutManager);
        rv.setAdapter(mAdapter);

        // Header group names are read from each user's pinyin, the same key the side index is
        // built from.
        SectionDecoration sectionDecoration = new SectionDecoration(new GroupListener() {
            @Override
            public String getGroupName(int position) {
                return mUsers.get(position).getPinyin();
            }
        });
        // Text size, height and padding are given in dp and converted to pixels.
        sectionDecoration.setTextSize(DensityUtils.dp2px(15));
        sectionDecoration.setTextColor(ContextCompat.getColor(mAct, R.color.font_c1));
        sectionDecoration.setBackgroundColor(ContextCompat.getColor(mAct, R.color.color_eeeff0));
        sectionDecoration.setHeight(DensityUtils.dp2px(30));
        sectionDecoration.setPaddingLeft(DensityUtils.dp2px(18));
        rv.addItemDecoration(sectionDecoration);
    }

    private void initEvent() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit, including clearing the field, sends a request with the trimmed text.
                // Typing "ab" sends one request for "a" and one for "ab", and only the "ab" reply
                // is applied.
                mKeyword = etSearch.getText().toString().trim();
                search();
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                HistoricalUser user = mUsers.get(position);
                passDataAndFinish(user);
            }
        });

        indexView.addOnSelectedListener(new OKIndexView.OnSelectedListener() {
            @Override
            public void onSelected(String text, int index, boolean isTouch) {
                // The letter is looked up in the map, and the list scrolls so that group's first
                // user sits at the top, with offset 0.
                int position = mIndexMap.get(text);
                if (position >= 0 && index < mUsers.size()) {
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
    }

    private void firstLoad() {
        // The full loading view appears only here and on retry, not on keyword searches.
        statusView.showLoading();
        requestData();
    }

    /**
     * 搜索
     */
    private void search() {
        requestData();
    }

    /**
     * 请求网络数据
     */
    private void requestData() {
        // Each request keeps its own number. With requests 1 and 2 in flight, reply 1 sees 1 != 2
        // and is ignored, whether it succeeds or fails.
        final int seq = ++mRequestSeq;
        App.getInstance().getKuaiGeApi().getHistoryRcmds(RequestParameter.getHistoryRcmds(mKeyword))
                .compose(App.getInstance().<BaseDataRequestInfo<List<HistoricalUser>>>applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<List<HistoricalUser>>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<List<HistoricalUser>> data) {
                        if (seq != mRequestSeq) {
                            return;
                        }
                        // The status view is hidden first, so when the body is null, requestFailed
                        // can show the error view over it.
                        requestSuccess();

                        if (data == null) {
                            requestFailed();
                        } else {
                            updateList(data.getData());
                        }
                    }

                    @Override
                    public void onFailed(BaseResutInfo info) {
                        if (seq != mRequestSeq) {
                            return;
                        }
                        requestFailed();
                    }
                });
    }

    /**
     * 请求成功
     */
    private void requestSuccess() {
        dismissWaitDialog();
        statusView.hide();
    }

    /**
     * 请求失败
     */
    private void requestFailed() {
        dismissWaitDialog();
        // Retry goes through firstLoad, so it shows loading again and requests with the current
        // keyword.
        statusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                firstLoad();
            }
        });
    }

    /**
     * 更新列表
     */
    private void updateList(List<HistoricalUser> users) {
        // Clearing, refilling and sorting in place means that the decoration, the clicks and the
        // index map all use positions in sorted order.
        mUsers.clear();
        mUsers.addAll(users);
        Collections.sort(mUsers, new PinyinComparator());

        if (mUsers.size() > 0) {
            dataEmptyView.hide();
        } else {
            dataEmptyView.show();
        }

        // The index is rebuilt after sorting and before the adapter is notified, so its positions
        // match what the list shows.
        indexView.setTextList(handleIndexData());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 处理索引
     */
    private List<String> handleIndexData() {
        List<String> indexData = new ArrayList<>();
        mIndexMap.clear();

        // Walks the sorted list and keeps only the first user seen for each pinyin. For example,
        // pinyins A, A, B give the index [A, B] and the map A→0, B→2.
        for (int i = 0; i < mUsers.size(); i++) {
            HistoricalUser user = mUsers.get(i);
            String pinyin = user.getPinyin();

            if (!mIndexMap.containsKey(pinyin)) {
                indexData.add(pinyin);
                mIndexMap.put(pinyin, i);
            }
        }

        return indexData;
    }

    private void passDataAndFinish(HistoricalUser user) {
        Intent intent = new Intent();
        intent.putExtra("user", user);
        // The result is set before finish, so the caller receives RESULT_OK together with the
        // user.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}

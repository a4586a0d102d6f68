/*
 * Shows a list of team members fetched from the server, filtered by the member type given to
 * createFrg plus an optional level and search keyword kept in fields. lazyLoad starts the first
 * request, and each response goes through updateUI. updateUI rebuilds mMemberList as copies of
 * star members in a leading group, followed by all members sorted with PinyinComparator, then
 * refreshes the empty view, the side index and the adapter. The section headers, index-bar taps
 * and scroll handling all read mMemberList and mIndexMap, so updateUI rebuilds both together.
 * search, sort and refresh() are the calls used from outside to reload.
 */
package com.welnozo.android.function.business.partner.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.BaseLazyFragment;
import com.welnozo.android.function.business.common.pinyinsort.PinyinComparator;
import com.welnozo.android.function.business.partner.activity.MemberDetailAct;
import com.welnozo.android.function.business.partner.adapter.MemberAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.Member;
import com.welnozo.android.request.bean.TeamMemberInfo;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.DensityUtils;
import com.welnozo.android.utils.ResourceUtils;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.OKIndexView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.indexBar.decoration.SectionDecoration;
import com.welnozo.android.widget.supertextview.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description：我的行业伙伴列表
 * 我的行业伙伴列表，具备搜索、按等级筛选的功能
 */
public class MemberListFrg extends BaseLazyFragment {
    /**
     * Argument key under which createFrg stores the member type and initVar reads it back.
     */
    private static final String BUNDLE_MEMBER_TYPE = "bundle_member_type";
    /**
     * 成员类型：全部成员
     */
    public static final int TYPE_ALL = 0;
    /**
     * 成员类型：星标成员
     */
    public static final int TYPE_STAR = 1;
    /**
     * 会员类型： 新会员
     */
    public static final int TYPE_NEW = 2;
    /**
     * 会员类型： 直接邀请
     */
    public static final int TYPE_DIRECT = 3;
    /**
     * STAR_CHARACTER is the index-bar key for the star group. STAR_MEMBER_CHARACTER is written
     * into the chinese field of each star copy, and every grouping check compares against that
     * field to tell copies from ordinary members.
     */
    private static final String STAR_CHARACTER = "★";
    private static final String STAR_MEMBER_CHARACTER = STAR_CHARACTER + " 星标成员";

    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout srlLayout;
    @Bind(R.id.rv_member_list)
    RecyclerView mRecyclerView;
    @Bind(R.id.data_empty_view)
    DataEmptyView mDataEmptyView;
    @Bind(R.id.stv_hint_text)
    SuperTextView stvHintText;
    @Bind(R.id.view_status)
    StatusView mStatusView;
    @Bind(R.id.index_view)
    OKIndexView mIndexView;

    /**
     * Kept as a field so the index-bar listener scrolls with the same manager that initView
     * installs.
     */
    private LinearLayoutManager mLayoutManager;
    /**
     * 我的行业伙伴列表
     * 用于显示在界面方便
     */
    private MemberAdapter mAdapter;
    /**
     * 我的行业伙伴列表
     */
    private List<Member> mSortList, mStarList;
    /**
     * The rows the adapter shows: star copies first unless memberType is TYPE_STAR, then every
     * member in pinyin order. Positions in mIndexMap and in the section decoration refer to this
     * list.
     */
    private List<Member> mMemberList;
    /**
     * 成员类型
     */
    private int memberType = TYPE_ALL;
    /**
     * 等级
     */
    private String mLevelNo;
    /**
     * 搜索关键字
     */
    private String mKeyword;
    /**
     * 建立索引的集合
     */
    private Map<String, Integer> mIndexMap = new HashMap<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.frg_member_list;
    }

    public static MemberListFrg createFrg(int memberType) {
        MemberListFrg frg = new MemberListFrg();
        Bundle args = new Bundle();
        args.putInt(BUNDLE_MEMBER_TYPE, memberType);
        frg.setArguments(args);
        return frg;
    }

    @Override
    protected void initVar() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If arguments exist but lack the key, memberType becomes -1. That is not TYPE_STAR,
            // so the star group is still shown. With no arguments at all, memberType stays
            // TYPE_ALL.
            memberType = bundle.getInt(BUNDLE_MEMBER_TYPE, -1);
        }
        // initView attaches mAdapter and mLayoutManager, and updateUI refills these same list
        // objects, so all of them are created here first.
        mMemberList = new ArrayList<>();
        mStarList = new ArrayList<>();
        mSortList = new ArrayList<>();
        mAdapter = new MemberAdapter(getContext(), mMemberList);
        mLayoutManager = new LinearLayoutManager(getContext());
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        //列表分组悬浮头部
        SectionDecoration decoration = new SectionDecoration(position -> {
            //排序时，需要进行排序的字段
            String pinyin = mMemberList.get(position).getPinyin();
            //若是以“★”命首的星标成员，是以中文命首的，需要单独处理
            String chinese = mMemberList.get(position).getChinese();
            // Star copies are grouped under the full "★ 星标成员" text held in chinese. Every other
            // row is grouped by its pinyin.
            if (TextUtils.equals(STAR_MEMBER_CHARACTER, chinese)) {
                return chinese;
            }
            return pinyin;
        });
        // Header sizes are converted from dp to pixels: 15dp text, 30dp height and 18dp left
        // padding.
        decoration.setTextSize(DensityUtils.dp2px(15f));
        decoration.setTextColor(ContextCompat.getColor(getContext(), R.color.font_c1));
        decoration.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_eeeff0));
        decoration.setHeight(DensityUtils.dp2px(30));
        decoration.setPaddingLeft(DensityUtils.dp2px(18));
        mRecyclerView.addItemDecoration(decoration);


    }

    @Override
    protected void initEvent() {
        mAdapter.setOnSelectedUserListener(new MemberAdapter.OnSelectedUserListener() {
            @Override
            public void onItemClick(Member member) {
                // Opens the member's detail screen, looked up by mobile number.
                MemberDetailAct.startByMobile(getContext(), member.getMobile());
            }

            @Override
            public void onCallClick(Member member) {
            }

            @Override
            public void onChatClick(int position) {
            }
        });
        mIndexView.addOnSelectedListener(new OKIndexView.OnSelectedListener() {
            @Override
            public void onSelected(String text, int position, boolean reset) {
                // reset is true when the index bar is released. Only the hint is hidden, and the
                // list stays where it scrolled.
                if (reset) {
                    //释放指示器，隐藏它
                    stvHintText.setVisibility(View.GONE);
                } else {
                    // mIndexMap holds the first row in mMemberList for each key, as built by
                    // getIndexData. For example, with ★→0 and L→2, touching L scrolls row 2 to the
                    // top, because the offset is 0.
                    int index = mIndexMap.get(text);
                    if (index >= 0 && position < mMemberList.size()) {
                        //滚动到该索引的第一项，并置顶显示
                        mLayoutManager.scrollToPositionWithOffset(index, 0);
                    }
                    // The touched key is echoed in the hint view while the bar is held.
                    stvHintText.setText(text);
                    stvHintText.setVisibility(View.VISIBLE);
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Read from the RecyclerView; this local name shadows the mLayoutManager field.
                RecyclerView.LayoutManager mLayoutManager =
                        recyclerView.getLayoutManager();

                if (mLayoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) mLayoutManager;
                    // Keeps the index bar highlight on the index key of the top visible item. It is
                    // updated only when the scroll state changes.
                    int firstItemPos = linearManager.findFirstVisibleItemPosition();

                    // findFirstVisibleItemPosition returns -1 when nothing is visible, and the
                    // upper bound keeps get within mMemberList.
                    if (firstItemPos >= 0
                            && firstItemPos < mMemberList.size()) {
                        Member first = mMemberList.get(firstItemPos);
                        // Star copies map back to STAR_CHARACTER rather than their label, so the
                        // highlighted text matches a key produced by getIndexData.
                        String s = TextUtils.equals(STAR_MEMBER_CHARACTER, first.getChinese())
                                ? STAR_CHARACTER : first.getPinyin();
                        mIndexView.setSelectedText(s);
                    }
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // The first visible load shows the loading state and requests without the wait dialog.
        firstLoad();
    }

    /**
     * 索引表——根据排序数据源返回一个索引数据源
     */
    private List<String> getIndexData(@NonNull List<Member> members) {
        // Only the first row of each key is recorded, so indexList keeps keys in the order they
        // first appear, with no duplicates. For example, rows [★ copy, ★ copy, B(L), A(Z), C(Z)]
        // give ["★","L","Z"], with ★→0, L→2 and Z→3.
        List<String> indexList = new ArrayList<>();
        // Cleared first so keys left from an earlier list cannot point at the wrong rows.
        mIndexMap.clear();
        for (int i = 0; i < members.size(); i++) {
            String s = members.get(i).getPinyin();

            //星标成员
            if (TextUtils.equals(STAR_MEMBER_CHARACTER, members.get(i).getChinese())) {
                if (!mIndexMap.containsKey(STAR_CHARACTER)) {
                    indexList.add(STAR_CHARACTER);
                    mIndexMap.put(STAR_CHARACTER, i);
                }
            } else if (!mIndexMap.containsKey(s)) {
                indexList.add(s);
                mIndexMap.put(s, i);
            }
        }
        return indexList;
    }

    /**
     * 更新界面上所有数据
     */
    private void updateUI(List<Member> list) {
        // All three lists are emptied and refilled in place, so mMemberList stays the same object
        // handed to the adapter in initVar.
        mMemberList.clear();
        mStarList.clear();
        mSortList.clear();
        //分类“星标成员”
        if (list != null) {
            for (Member info : list) {
                // Star members are copied field by field with chinese overwritten, which leaves
                // the originals untouched. The originals also go into mSortList, so a star member
                // appears twice whenever the star group is kept.
                if (info.isStar()) {
                    Member item = new Member();
                    item.setName(info.getName());
                    item.setMarkName(info.getMarkName());
                    item.setMobile(info.getMobile());
                    item.setCover(info.getCover());
                    item.setNewJoin(info.isNewJoin());
                    item.setNewVip(info.isNewVip());
                    item.setEaseMobUserName(info.getEaseMobUserName());
                    item.setCreateTimeStr(info.getCreateTimeStr());
                    item.setLevelNo(info.getLevelNo());
                    item.setInviter(info.getInviter());
                    item.setTeamName(info.getTeamName());
                    item.setInvites(info.getInvites());
                    item.setLoans(info.getLoans());
                    item.setWorkNo(info.getWorkNo());
                    item.setPretrials(info.getPretrials());
                    item.setStar(info.isStar());
                    item.setDirectly(info.isDirectly());
                    item.setVip(info.isVip());
                    item.setPartner(info.isPartner());
                    item.setBizGrade(info.getBizGrade());
                    item.setLevelName(info.getLevelName());
                    item.setChinese(STAR_MEMBER_CHARACTER);
                    mStarList.add(item);
                }
            }

            //全部成员按拼音排序
            mSortList.addAll(list);
        }
        // A null list skips both steps above, so sorting runs on an empty list and the empty view
        // is shown.
        Collections.sort(mSortList, new PinyinComparator());

        //除星标成员类型外，列表顶部添加星标成员分组
        if (memberType != TYPE_STAR) {
            // Only TYPE_STAR leaves out the leading group; every other value, including -1,
            // prepends it.
            mMemberList.addAll(mStarList);
        }
        mMemberList.addAll(mSortList);
        //空界面显示
        if (mMemberList.size() == 0) {
            mDataEmptyView.show(getString(R.string.base_status_empty_team_member));
        } else {
            mDataEmptyView.hide();
        }
        //建立索引
        mIndexView.setTextList(getIndexData(mMemberList));
        // Called last, after the index bar and empty view already reflect the new mMemberList.
        mAdapter.notifyDataSetChanged();
    }

    private void firstLoad() {
        // The loading state is cleared by hide() in onMyNext or replaced by showError in onError.
        mStatusView.showLoading();
        refresh(false);
    }

    private void refresh(boolean isShowWaitingDlg) {
        // Only sort passes true. The dialog is dismissed in both onMyNext and onError.
        if (isShowWaitingDlg) {
            showWaitDialog();
        }
        // Uses the stored type, level and keyword, so a filter set by sort or search stays in
        // effect for later reloads.
        requestMemberListData(memberType, mLevelNo, mKeyword);
    }

    /**
     * 请求团队成员数据
     */
    private void requestMemberListData(int memberType, String levelNo, String keyword) {
        JSONObject formBody = RequestParameter.getMineTeamMember(memberType, levelNo, keyword, 0, 0, 0);
        // isFunc1Success(this) decides which responses reach onMyNext. Each one that does ends
        // both the refresh and load-more animations and hides the status view before the list is
        // updated.
        App.getInstance().getKuaiGeApi().getMineTeamMember(formBody)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<TeamMemberInfo>() {
                    @Override
                    protected void onMyNext(TeamMemberInfo response) {
                        dismissWaitDialog();
                        srlLayout.finishRefresh();
                        srlLayout.finishLoadmore();
                        mStatusView.hide();
                        // A null response is shown as an empty list rather than ignored.
                        if (response == null) {
                            updateUI(null);
                        } else {
                            updateUI(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                        srlLayout.finishRefresh();
                        srlLayout.finishLoadmore();
                        // The retry button calls firstLoad, which shows the loading state again
                        // and repeats the request with the same filters.
                        mStatusView.showError(new StatusView.Button(
                                ResourceUtils.getString(R.string.base_status_btn_refresh),
                                new StatusView.Button.OnClickListener() {
                                    @Override
                                    public void onClick() {
                                        firstLoad();
                                    }
                                }));
                    }
                });
    }

    /**
     * 外部调用接口
     * 刷新数据
     */
    public void refresh() {
        // Reloads with the current type, level and keyword, without the wait dialog.
        refresh(false);
    }

    /**
     * 通过名称搜索
     */
    public void search(String name) {
        // The new keyword replaces the previous one and stays in effect for later refreshes.
        mKeyword = name;
        refresh(false);
    }

    public void sort(String levelNo) {
        // The level filter persists like the keyword. This is the only reload that shows the wait
        // dialog.
        mLevelNo = levelNo;
        refresh(true);
    }
}

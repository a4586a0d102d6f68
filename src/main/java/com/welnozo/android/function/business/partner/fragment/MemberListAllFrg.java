/*
 * Shows a paged, pull-to-refresh list of team members fetched from the server, with a filter bar
 * to sort by invite count or register time, plus keyword and level filters set from outside. Every
 * change of sort, keyword or level goes through refresh, which resets paging, bumps a request
 * sequence number and calls requestData. Responses whose sequence no longer matches are dropped.
 * updateUI merges each page into mMembers, the one list that both the adapter and the section
 * decoration read. Scrolling hides the filter bar, and the bar slides back when the list goes
 * idle.
 */
package com.welnozo.android.function.business.partner.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.BaseLazyFragment;
import com.welnozo.android.function.business.partner.activity.MemberDetailAct;
import com.welnozo.android.function.business.partner.adapter.MemberAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.Member;
import com.welnozo.android.request.bean.TeamMemberInfo;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.utils.DensityUtils;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.indexBar.decoration.GroupListener;
import com.welnozo.android.widget.indexBar.decoration.SectionDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class MemberListAllFrg extends BaseLazyFragment {

    private static final String BUNDLE_MEMBER_TYPE = "bundle_member_type";

    private static final int TYPE_ALL = 0;//我的所有会员

    /**排序类型*/
    private static final int SORT_WORK_NO_DESC = 0;//工号排序(默认排序)
    private static final int SORT_REGISTER_TIME_DESC = 1;//注册时间降序
    private static final int SORT_REGISTER_TIME_ASC = 2;//注册时间升序
    private static final int SORT_INVITE_NUMBER_DESC = 3;//邀请人数降序
    private static final int SORT_INVITE_NUMBER_ASC = 4;//邀请人数升序

    @Bind(R.id.rv_member)
    RecyclerView rvMember;
    @Bind(R.id.dev_empty)
    DataEmptyView mDataEmptyView;
    @Bind(R.id.srl_layout)
    SmartRefreshLayout srlLayout;

    @Bind(R.id.btn_filter_invite_number)
    CheckedTextView btnFilterInviteNumber;
    @Bind(R.id.btn_filter_register_time)
    CheckedTextView btnFilterRegisterTime;
    @Bind(R.id.ll_layout_filter)
    LinearLayout llLayoutFilter;//筛选布局

    @Bind(R.id.sv_status)
    StatusView mStatusView;
    /**
     * Backing list shared with the adapter and the decoration callback. It is cleared and refilled
     * in place, so both always see the same instance.
     */
    private List<Member> mMembers;
    private MemberAdapter mAdapter;

    private int memberType = TYPE_ALL;
    private int mSort = SORT_WORK_NO_DESC;
    private String mLevelNo;
    private String mKeyword;
    /**
     * Page to request next, starting at 1. refresh sets it back to 1, and loadMore advances it
     * before requesting.
     */
    private int pageNo = 1;
    /**
     * This is also the end-of-data threshold: a page shorter than this marks the last page.
     */
    private int pageSize = 50;
    /**
     * 是否是最后一页数据
     */
    private boolean isLastPage = false;
    /**
     * 当前查询的序号，重置列表时递增，旧查询的返回结果将被忽略
     */
    private int mRequestSeq = 0;

    /**
     * Animator for the filter bar's current slide, or null when none is running. animateTo sets it
     * and the end listener clears it.
     */
    private ViewPropertyAnimator mAnimator;

    /**
     * Takes no arguments, so memberType stays TYPE_ALL.
     */
    public static MemberListAllFrg createFrg() {
        return new MemberListAllFrg();
    }

    @OnClick({R.id.btn_filter_invite_number, R.id.btn_filter_register_time})
    @Override
    public void onClick(View v) {
        // Both sort buttons share this handler. Any other id does nothing.
        switch (v.getId()) {
            case R.id.btn_filter_invite_number:
                clickSortInviteNumber();
                break;
            case R.id.btn_filter_register_time:
                clickSortRegisterTime();
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.frg_member_list_all;
    }

    @Override
    protected void initVar() {
        mMembers = new ArrayList<>();
        mAdapter = new MemberAdapter(getContext(), mMembers);
        // Headers split members into "new" and "older than seven days" by reading each member's
        // isNewMember flag in mMembers at the given position, so the list must match what the
        // adapter shows.
        decorationNew = new SectionDecoration(new GroupListener() {
            @Override
            public String getGroupName(int position) {
                //获取组名，用于区分新成员和7天前的成员
                if (mMembers.get(position).isNewMember()) {
                    return "新成员";
                } else {
                    return "7天前";
                }
            }
        });
        decorationNew.setTextSize(DensityUtils.dp2px(15));//设置字号
        decorationNew.setTextColor(ContextCompat.getColor(getContext(), R.color.font_c1));//设置字色
        decorationNew.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_eeeff0));//背景色
        decorationNew.setHeight(DensityUtils.dp2px(30));//每组高度
        decorationNew.setPaddingLeft(DensityUtils.dp2px(18));//左边距
    }

    @Override
    protected void initView() {
        rvMember.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMember.setAdapter(mAdapter);
        // The decoration starts attached because the sort starts as the default and the keyword is
        // empty, which matches the rule in refresh.
        rvMember.addItemDecoration(decorationNew);
        TextView rvGroupHeader = new TextView(getContext());
    }

    @Override
    protected void initEvent() {
        // Pull-to-refresh reloads page 1 without the wait dialog. Pulling at the bottom asks for
        // the next page.
        srlLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh(false);
            }
        });
        mAdapter.setOnSelectedUserListener(new MemberAdapter.OnSelectedUserListener() {
            @Override
            public void onItemClick(Member member) {
                MemberDetailAct.startByMobile(getContext(), member.getMobile());
            }

            @Override
            public void onCallClick(Member member) {

            }

            @Override
            public void onChatClick(int position) {

            }
        });
        rvMember.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //根据newState是否等于0，判断RecyclerView处于空闲状态还是滑动状态
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    slideUp();
                } else {
                    slideDown();
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Uses the full-screen loading state instead of the wait dialog, since nothing is on
        // screen yet.
        firstLoad();
    }

    /**
     * Section-header decoration. It stays attached only while the list is in default order with no
     * keyword.
     */
    private SectionDecoration decorationNew;

    private void clickSortInviteNumber() {
        // Group headers do not apply to a re-sorted list, so the decoration is removed. The count
        // check avoids a remove when nothing is attached.
        if (rvMember.getItemDecorationCount() > 0) {
            rvMember.removeItemDecoration(decorationNew);
        }
        //这里会重叠!要重置一下
        btnFilterRegisterTime.setSelected(false);
        // Clicking the already selected button flips the direction. Coming from the other button
        // always starts at descending. Example: the first click gives SORT_INVITE_NUMBER_DESC (3),
        // the next gives SORT_INVITE_NUMBER_ASC (4), and a third goes back to 3.
        if (btnFilterInviteNumber.isSelected()) {
            btnFilterInviteNumber.setChecked(!btnFilterInviteNumber.isChecked());
        } else {
            btnFilterInviteNumber.setSelected(true);
            btnFilterInviteNumber.setChecked(true);
        }
        if (btnFilterInviteNumber.isChecked()) {
            mSort = SORT_INVITE_NUMBER_DESC;
        } else {
            mSort = SORT_INVITE_NUMBER_ASC;
        }
        refresh(true);
    }

    private void clickSortRegisterTime() {
        if (rvMember.getItemDecorationCount() > 0) {
            rvMember.removeItemDecoration(decorationNew);
        }
        //这里会重叠!要重置一下
        btnFilterInviteNumber.setSelected(false);
        // Same toggle as for invite count: the first click selects descending register time (1),
        // and a repeat click switches to ascending (2).
        if (btnFilterRegisterTime.isSelected()) {
            btnFilterRegisterTime.setChecked(!btnFilterRegisterTime.isChecked());
        } else {
            btnFilterRegisterTime.setSelected(true);
            btnFilterRegisterTime.setChecked(true);
        }
        if (btnFilterRegisterTime.isChecked()) {
            mSort = SORT_REGISTER_TIME_DESC;
        } else {
            mSort = SORT_REGISTER_TIME_ASC;
        }
        refresh(true);
    }

    private void slideUp() {
        // Cancelling a running slide first lets the new slide start from wherever the bar is now,
        // instead of fighting the old animation.
        if (mAnimator != null) {
            mAnimator.cancel();
            llLayoutFilter.clearAnimation();
        }
        animateTo(llLayoutFilter, 0, 225, new FastOutSlowInInterpolator());
    }

    private void slideDown() {
        if (mAnimator != null) {
            mAnimator.cancel();
            llLayoutFilter.clearAnimation();
        }
        // An offset equal to the bar's own height pushes it fully down. This slide is faster (175
        // ms) than the 225 ms slide that brings it back to 0.
        animateTo(llLayoutFilter, llLayoutFilter.getHeight(), 175, new FastOutLinearInInterpolator());
    }

    private void animateTo(View view, int offset, long duration, TimeInterpolator interpolator) {
        // The end listener clears mAnimator, so the slide methods only cancel an animation that is
        // still tracked.
        mAnimator = view.animate().translationY(offset).setDuration(duration).setInterpolator(interpolator).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimator = null;
            }
        });
    }

    /**
     * 首次加载
     */
    private void firstLoad() {
        mStatusView.showLoading();
        requestData();
    }

    /**
     * 刷新列表
     */
    public void refresh(boolean isShowDialog) {
        if (TextUtils.isEmpty(mKeyword) && mSort == SORT_WORK_NO_DESC) {//无排序、无搜索才显示分组
            // The count check keeps the decoration from being added twice.
            if (rvMember.getItemDecorationCount() <= 0) {
                rvMember.addItemDecoration(decorationNew);
            }
        } else {
            if (rvMember.getItemDecorationCount() > 0) {
                rvMember.removeItemDecoration(decorationNew);
            }
        }
        if (isShowDialog) {
            showWaitDialog();
        }
        // Paging must be reset before requestData reads pageNo, because updateUI clears the old
        // rows only when pageNo is 1.
        pageNo = 1;
        isLastPage = false;
        // Bumping the sequence makes every reply still in flight for the old filters get ignored.
        // For example, a reply tagged 3 that arrives after this line raises mRequestSeq to 4 is
        // dropped.
        mRequestSeq++;
        srlLayout.setLoadmoreFinished(false);/*需要在刷新时重置没有更多数据的状态*/
        requestData();
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Once the last page is known, a load-more pull sends no request. updateUI has already
        // marked load-more as finished.
        if (!isLastPage) {
            pageNo++;
            requestData();
        }
    }

    /**
     * 请求数据
     */
    private void requestData() {
        // The body takes the current filters and page, so those fields must be set before this
        // call.
        JSONObject body = RequestParameter.getMineTeamMember(memberType, mLevelNo, mKeyword, mSort, pageNo, pageSize);
        // Captures the sequence at send time. Each callback returns early on a mismatch, so a
        // stale reply neither ends the loading UI nor touches the list.
        final int seq = mRequestSeq;
        App.getInstance().getKuaiGeApi().getMineTeamMember(body).compose(App.getInstance().<TeamMemberInfo>applySchedulers())
                .subscribe(new BaseSubscriber<TeamMemberInfo>() {
                    @Override
                    public void onSuccess(TeamMemberInfo data) {
                        if (seq != mRequestSeq) {
                            return;
                        }
                        requestEnd();
                        updateUI(data.getData());
                    }

                    @Override
                    public void onFailed(BaseResutInfo data) {
                        if (seq != mRequestSeq) {
                            return;
                        }
                        requestEnd();
                        showError();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (seq != mRequestSeq) {
                            return;
                        }
                        requestEnd();
                        showError();
                    }
                });
    }

    private void requestEnd() {
        dismissWaitDialog();
        mStatusView.hide();
        // Finishes both the refresh and load-more indicators with no delay, whichever one started
        // the request.
        srlLayout.finishRefresh(0);
        srlLayout.finishLoadmore(0);
    }

    /**
     * 显示链接错误布局
     */
    private void showError() {
        // Retry goes back through firstLoad with the full-screen loading state and the current
        // filters and pageNo.
        mStatusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                firstLoad();
            }
        });
    }

    /**
     * 刷新UI
     *
     * @param memberList
     */
    private void updateUI(List<Member> memberList) {
        //上啦刷新或者搜索时，清空老数据
        if (pageNo == 1) {
            mMembers.clear();
        }
        // A null page leaves isLastPage unchanged. With pageSize 50, a page of 30 sets it. A page
        // of exactly 50 does not, so one more load runs, and loading stops only when a shorter or
        // empty page returns.
        if (memberList != null) {
            mMembers.addAll(memberList);
            if (memberList.size() < pageSize) {
                isLastPage = true;
            }
        }
        if (isLastPage) {
            srlLayout.setLoadmoreFinished(true);
        }
        // Emptiness is judged on the merged list, so an empty later page keeps the earlier rows
        // visible.
        if (mMembers.size() > 0) {
            mDataEmptyView.hide();
        } else {
            mDataEmptyView.show();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 搜索
     *
     * @param keyword
     */
    public void search(String keyword) {
        // A non-empty keyword makes refresh drop the section headers. No wait dialog is shown.
        mKeyword = keyword;
        refresh(false);
    }

    /**
     * 根据级别排序
     *
     * @param levelNo
     */
    public void sort(String levelNo) {
        // Sets the level filter sent with the request, not the sort order, then reloads from page
        // 1 with the wait dialog.
        mLevelNo = levelNo;
        refresh(true);
    }
}

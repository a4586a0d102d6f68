/*
 * Shows the partner home screen: a header with name, company, level and avatar, a four-column grid
 * of follow-up shortcuts that open other screens, and a three-column grid of twelve team figures.
 * initVar builds the shortcut items and both adapters over lists the fragment owns, and initView
 * attaches those adapters. Later refreshes only clear and refill the same lists and then notify.
 * Each onResume starts a chain: the homepage request fills the header and shortcut counts, and
 * whatever its outcome, the statistics request follows and fills the figure grid. On failure or
 * missing data, both binders fall back to placeholder text and zero counts.
 */
package com.welnozo.android.function.business.main;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.BaseLazyFragment;
import com.welnozo.android.function.business.main.adapter.TeamAnalysisAdapter;
import com.welnozo.android.function.business.main.adapter.TeamFollowAdapter;
import com.welnozo.android.function.business.partner.activity.InvitePartnerAct;
import com.welnozo.android.function.business.partner.activity.MemberListActivity;
import com.welnozo.android.function.business.partner.activity.PartnerProfileAct;
import com.welnozo.android.function.business.partner.activity.TeamAppointListAct;
import com.welnozo.android.function.business.partner.activity.TeamConsultListAct;
import com.welnozo.android.function.business.partner.activity.TeamOrderAct465;
import com.welnozo.android.function.business.partner.activity.TeamReportActivity;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.PartnerHomeStatistics;
import com.welnozo.android.request.bean.PartnerHomepage;
import com.welnozo.android.request.bean.TeamAnalysisItem;
import com.welnozo.android.request.bean.TeamFollowItem;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：合伙人主页
 */

public class PartnerFrg extends BaseLazyFragment {

    /**
     * Filled by the view binder and set back to null on unbind, so code that touches these fields
     * must run while the view exists.
     */
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.riv_avatar)
    RoundImageView rivAvatar;
    @Bind(R.id.tv_partner_level)
    TextView tvPartnerLevel;
    @Bind(R.id.tv_partner_company)
    TextView tvPartnerCompany;
    @Bind(R.id.rv_of_follow)
    RecyclerView rvOfFollow;
    @Bind(R.id.rv_of_analysis)
    RecyclerView rvOfAnalysis;

    /**
     * Kept as fields so bindView can update counts on the same objects on every refresh instead of
     * rebuilding them. Each click handler opens its screen from mAct.
     */
    private TeamFollowItem followItemStatistics;
    private TeamFollowItem followItemMember;
    private TeamFollowItem followItemExpand;
    private TeamFollowItem followItemLoanFollow;
    private TeamFollowItem followItemConsultFollow;
    private TeamFollowItem followItemAppointFollow;

    /**
     * These lists are only mutated in place and then the adapters that received them in initVar
     * are notified.
     */
    private TeamFollowAdapter mFollowAdapter;
    private List<TeamFollowItem> mFollowItems;

    private List<TeamAnalysisItem> mAnalysisItems;
    private TeamAnalysisAdapter mAnalysisAdapter;

    /**
     * Loading is driven by onResume rather than lazyLoad, and the always-load flag is set before
     * the fragment is returned.
     */
    public static PartnerFrg createFrg() {
        PartnerFrg frg = new PartnerFrg();
        frg.setIsAlwaysLoad(true);
        return frg;
    }

    @Override
    protected void initVar() {
        // This item never gets a count set in bindView, unlike the other four count-bearing items.
        followItemStatistics = new TeamFollowItem(R.mipmap.partner_icon_team_statistics, "团队统计", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeamReportActivity.startAct(mAct);
            }
        });
        followItemMember = new TeamFollowItem(R.mipmap.partner_icon_team_member, "成员名单", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MemberListActivity.startAct(mAct);
            }
        });
        // This item appears in the grid only when homepage data is present and marks the partner
        // as able to recommend.
        followItemExpand = new TeamFollowItem(R.mipmap.partner_icon_team_expand, "推荐合伙人", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InvitePartnerAct.startAct(mAct);
            }
        });
        followItemLoanFollow = new TeamFollowItem(R.mipmap.partner_icon_team_business, "贷款跟进", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeamOrderAct465.startAct(mAct);
            }
        });
        followItemConsultFollow = new TeamFollowItem(R.mipmap.partner_icon_team_consult_follow, "询单跟进", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeamConsultListAct.startAct(mAct);
            }
        });
        followItemAppointFollow = new TeamFollowItem(R.mipmap.partner_icon_team_appoint_follow, "预约跟进", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeamAppointListAct.startAct(mAct);
            }
        });

        // Both lists stay empty until the first bindView or bindAnalysis call.
        mFollowItems = new ArrayList<>();
        mFollowAdapter = new TeamFollowAdapter(mAct, mFollowItems);

        mAnalysisItems = new ArrayList<>();
        mAnalysisAdapter = new TeamAnalysisAdapter(mAct, mAnalysisItems);

    }

    @Override
    protected void initView() {
        // With four columns, five shortcuts fill one row of four plus one, and six shortcuts fill
        // four plus two.
        rvOfFollow.setLayoutManager(new GridLayoutManager(mAct, 4));
        rvOfFollow.setAdapter(mFollowAdapter);
        // The grid does not take part in nested scrolling with a scrolling parent.
        rvOfFollow.setNestedScrollingEnabled(false);
        // The list is still empty at this point, and items appear after the first bindView.
        mFollowAdapter.notifyDataSetChanged();

        // Twelve figures in three columns make four full rows.
        rvOfAnalysis.setLayoutManager(new GridLayoutManager(mAct, 3));
        rvOfAnalysis.setAdapter(mAnalysisAdapter);
        rvOfAnalysis.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Left empty because requestData runs on every onResume instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.main_partner_frg;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests are re-sent each time the fragment resumes, so returning from an opened
        // screen refreshes the counts.
        requestData();
    }

    /**
     * The statistics request is chained from every branch so the figure grid is filled even when
     * the homepage call fails.
     */
    private void requestData() {
        JSONObject object = RequestParameter.getPartnerHomepageInfo();
        App.getInstance().getKuaiGeApi().getPartnerHomepageInfo(object)
                .compose(App.getInstance().<BaseDataRequestInfo<PartnerHomepage>>applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<PartnerHomepage>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<PartnerHomepage> info) {
                        dismissWaitDialog();
                        // getData may return null, and bindView then shows placeholders.
                        bindView(info.getData());
                        requestStatistics();
                    }

                    @Override
                    public void onFailed(BaseResutInfo info) {
                        // Placeholders and zero counts replace whatever was shown before, and the
                        // statistics request still follows.
                        bindView(null);
                        requestStatistics();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        bindView(null);
                        requestStatistics();
                    }
                });
    }

    //请求合伙人统计
    private void requestStatistics() {
        JSONObject object = RequestParameter.getPartnerStatistics();
        App.getInstance().getKuaiGeApi().getPartnerStatistics(object)
                .compose(App.getInstance().<BaseDataRequestInfo<PartnerHomeStatistics>>applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<PartnerHomeStatistics>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<PartnerHomeStatistics> baseDataRequestInfo) {
                        // A null response and a null data field both end in bindAnalysis(null),
                        // which shows twelve zeros.
                        if (baseDataRequestInfo == null)
                            bindAnalysis(null);
                        else
                            bindAnalysis(baseDataRequestInfo.getData());
                    }

                    @Override
                    public void onFailed(BaseResutInfo info) {
                        bindAnalysis(null);
                    }
                });
    }

    @OnClick(R.id.btn_partner_profile)
    @Override
    public void onClick(View view) {
        // Only the profile button is handled, and any other id falls through with no action.
        switch ((view.getId())) {
            case R.id.btn_partner_profile:
                PartnerProfileAct.startAct(getContext());
                break;
        }
    }

    /**
     * Fills the header, then updates counts on the kept items before rebuilding the shortcut list.
     * With null data the avatar loads the gray default image; otherwise the cover URL is loaded
     * with that image as the error fallback.
     */
    private void bindView(PartnerHomepage data) {
        if (data == null) {
            tvName.setText("昵称");
            tvPartnerCompany.setText("加盟商");
            tvPartnerLevel.setText("等级");
            Glide.with(mAct).load(R.mipmap.icon_default_avatar_gray).into(rivAvatar);
            followItemMember.setNum(0);
            followItemLoanFollow.setNum(0);
            followItemConsultFollow.setNum(0);
            followItemAppointFollow.setNum(0);
        } else {
            tvName.setText(data.getName());
            tvPartnerCompany.setText(data.getBizName());
            tvPartnerLevel.setText(data.getGradeName());
            Glide.with(mAct).load(data.getCover()).error(R.mipmap.icon_default_avatar_gray).into(rivAvatar);
            followItemMember.setNum(data.getMembers());
            followItemLoanFollow.setNum(data.getOrders());
            followItemConsultFollow.setNum(data.getConsults());
            followItemAppointFollow.setNum(data.getAppoints());
        }

        // The list is cleared before re-adding so repeated resumes never duplicate items. The
        // order is always statistics, members, loans, consults, appoints, then the optional invite
        // item last.
        mFollowItems.clear();
        mFollowItems.add(followItemStatistics);
        mFollowItems.add(followItemMember);
        mFollowItems.add(followItemLoanFollow);
        mFollowItems.add(followItemConsultFollow);
        mFollowItems.add(followItemAppointFollow);

        // Null data drops the invite item, so the grid shrinks from six to five cells after a
        // failed refresh.
        if (data != null && data.isRecommend()) {
            mFollowItems.add(followItemExpand);
        }
        mFollowAdapter.notifyDataSetChanged();
    }

    /**
     * All counters start at zero, so null statistics still yields twelve cells, each showing zero.
     */
    private void bindAnalysis(PartnerHomeStatistics statistics) {
        int todayOrder = 0, appoint = 0, member = 0, yesterdayLive = 0, todayLive = 0, todayConsult = 0, todayNew = 0, lower = 0, todayView = 0, todayCollect = 0, todayMatch = 0;
        // The loan amount is the only fractional figure, shown in units of ten thousand with two
        // decimals.
        double todayLoan = 0;
        if (statistics != null) {
            todayOrder = statistics.getTodayOrders();
            appoint = statistics.getAppoints();
            todayLoan = statistics.getTodayAmount();
            lower = statistics.getDirectlies();
            member = statistics.getMembers();
            todayNew = statistics.getTodayNewMembers();
            yesterdayLive = statistics.getYdayLives();
            todayConsult = statistics.getTodayConsults();
            todayLive = statistics.getTodayLives();
            todayView = statistics.getTodayBrowses();
            todayCollect = statistics.getTodayFavorites();
            todayMatch = statistics.getTodayMatchs();
        }
        mAnalysisItems.clear();
        // Under Java formatting, "%1$1.0f" prints a whole number with no decimal point, so 7 shows
        // as 7, while "%1$.2f" keeps two decimals, so 12.5 shows as 12.50.
        mAnalysisItems.add(new TeamAnalysisItem("今日订单数", todayOrder, "%1$1.0f"));
        mAnalysisItems.add(new TeamAnalysisItem("待申请", appoint, "%1$1.0f"));
        mAnalysisItems.add(new TeamAnalysisItem("今日放款量(万)", todayLoan, "%1$.2f"));
        mAnalysisItems.add(new TeamAnalysisItem("累计发展下线", lower, "%1$1.0f"));
        mAnalysisItems.add(new TeamAnalysisItem("团队人数", member, "%1$1.0f"));
        mAnalysisItems.add(new TeamAnalysisItem("今日新增成员", todayNew, "%1$1.0f"));
        mAnalysisItems.add(new TeamAnalysisItem("昨日活跃", yesterdayLive, "%1$1.0f"));
        mAnalysisItems.add(new TeamAnalysisItem("今日询单", todayConsult, "%1$1.0f"));
        mAnalysisItems.add(new TeamAnalysisItem("今日活跃", todayLive, "%1$1.0f"));
        mAnalysisItems.add(new TeamAnalysisItem("今日被浏览产品", todayView, "%1$1.0f"));
        mAnalysisItems.add(new TeamAnalysisItem("今日被收藏产品", todayCollect, "%1$1.0f"));
        mAnalysisItems.add(new TeamAnalysisItem("今日出贷款方案", todayMatch, "%1$1.0f"));
        // The grid redraws only after all twelve items are re-added.
        mAnalysisAdapter.notifyDataSetChanged();
    }

}

/*
 * Shows the expert user's home screen: a banner carousel with a placeholder image, a greeting
 * based on the time of day, and count badges for five order stages, plus tiles that open order
 * lists, web pages, a loan dialog or another bottom tab. onViewCreated registers with EventBus,
 * prepares state and views, and then calls refresh. refresh starts two independent network
 * requests and updates the greeting right away. Pull-to-refresh, city switch events and order
 * state events all run refresh again. Network callbacks check a bound field for null before
 * touching views, because onDestroyView unbinds those fields and unregisters from EventBus.
 */
package com.welnozo.android.function.business.home.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.BottomTabSwitchEvent;
import com.welnozo.android.eventbus.OrderStateChangeEvent;
import com.welnozo.android.eventbus.SwitchCityEvent;
import com.welnozo.android.function.addition.AppProperty;
import com.welnozo.android.function.addition.SpManager;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.business.base.BasePskFragment;
import com.welnozo.android.function.business.common.city.CitySelectActivity;
import com.welnozo.android.function.business.dialog.StartLoanDialog;
import com.welnozo.android.function.business.order.activity.ExpertUnifyOrderListActivity;
import com.welnozo.android.function.business.web.WebActivity;
import com.welnozo.android.function.external.easemob.cache.manager.AdvertisementManager;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.RequestUrl;
import com.welnozo.android.request.bean.Banner;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.LoanTrail;
import com.welnozo.android.request.newbean.User;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.utils.AdvertLinkUtil;
import com.welnozo.android.utils.MD5;
import com.welnozo.android.utils.SystemStatisticsUtil;
import com.welnozo.android.widget.ImageSlideView;
import com.welnozo.android.widget.RoundImageView;
import com.welnozo.android.widget.supertextview.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ExpertHomeFrg（专家首页）
 */
public class ExpertHomeFrg extends BasePskFragment {

    /**
     * The ViewBinder assigns these fields, and they are null before bind and again after
     * onDestroyView.
     */
    @Bind(R.id.tv_location_city)
    TextView tvLocationCity;
    @Bind(R.id.fake_banner_view)
    RoundImageView fakeBannerView;
    @Bind(R.id.banner_view)
    ImageSlideView bannerView;
    @Bind(R.id.tv_greeting)
    TextView tvGreeting;
    @Bind(R.id.srl_manager_home)
    SmartRefreshLayout srlManagerHome;
    @Bind(R.id.stv_unread_wait_reply)
    SuperTextView stvUnreadWaitReply;
    @Bind(R.id.stv_unread_wait_appoint)
    SuperTextView stvUnreadWaitAppoint;
    @Bind(R.id.stv_unread_wait_apply)
    SuperTextView stvUnreadWaitApply;
    @Bind(R.id.stv_unread_wait_loan)
    SuperTextView stvUnreadWaitLoan;
    @Bind(R.id.stv_unread_wait_pay)
    SuperTextView stvUnreadWaitPay;
    /**
     * The dialog is created on the first tap of the smart match tile and then reused.
     */
    private StartLoanDialog mLoanDialog;
    /**
     * 广告列表
     */
    private List<Banner> mBanners;//经纪人首页banner

    public static ExpertHomeFrg createFrg() {
        return new ExpertHomeFrg();
    }

    @Override
    protected View initRootView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.home_frg_expert_home, container, false);
    }

    /**
     * initView and initEvent dereference bound fields, so the views must already be bound when
     * this runs. refresh runs last because it depends on mBanners from initVar and on the refresh
     * listener being set up.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This registration pairs with the unregister in onDestroyView. EventBus throws if the
        // same subscriber registers twice without unregistering in between.
        EventBus.getDefault().register(this);

        initVar();
        initView();
        initEvent();

        refresh();
    }

    protected void initVar() {
        mBanners = new ArrayList<>();
    }

    protected void initView() {
        // The stored city name is shown at full length here, whereas onEventSwitchCity shortens
        // long names.
        tvLocationCity.setText(SpManager.getInstance().getLocationCityName());
    }

    protected void initEvent() {
        // Only the banner request's callbacks call finishRefresh. The pull indicator therefore
        // stops when banners return, whether or not the order counts have arrived.
        srlManagerHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    /**
     * Each case maps one tile to one action. The five waiting-stage tiles and cl_all pass indexes
     * 0 to 5 to the order list screen, in the same order as the badges.
     */
    @Override
    @OnClick({R.id.tv_location_city, R.id.cl_wait_reply, R.id.cl_wait_appoint, R.id.cl_wait_apply, R.id.cl_wait_loan, R.id.cl_wait_pay, R.id.cl_all, R.id.cl_smart_match, R.id.cl_credit, R.id.cl_net, R.id.cl_product})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvLocationCity:
                CitySelectActivity.startAct(getContext());
                break;
            case R.id.cl_wait_reply:
                ExpertUnifyOrderListActivity.startAct(getContext(), 0);
                break;
            case R.id.cl_wait_appoint:
                ExpertUnifyOrderListActivity.startAct(getContext(), 1);
                break;
            case R.id.cl_wait_apply:
                ExpertUnifyOrderListActivity.startAct(getContext(), 2);
                break;
            case R.id.cl_wait_loan:
                ExpertUnifyOrderListActivity.startAct(getContext(), 3);
                break;
            case R.id.cl_wait_pay:
                ExpertUnifyOrderListActivity.startAct(getContext(), 4);
                break;
            case R.id.cl_all:
                ExpertUnifyOrderListActivity.startAct(getContext(), 5);
                break;
            case R.id.cl_smart_match:
                showLoanDialog();
                break;
            case R.id.cl_credit:
                // Builds BASE_URL + path + "?version=V&inviteCode=H&regionCode=C". H is the MD5
                // digest of the invitation code's bytes, so the raw code is not placed in the URL,
                // and C is the stored location city code.
                StringBuilder sbCredit = new StringBuilder();
                sbCredit.append(RequestUrl.BASE_URL)
                        .append("app/extra/loan/product/credit/card/index").append("?")
                        .append("version=").append(AppProperty.getVersion()).append("&")
                        .append("inviteCode=").append(MD5.getMessageDigest(UserAccountManager.getInstance().getInvitationCode().getBytes())).append("&")
                        .append("regionCode=").append(SpManager.getInstance().getLocationCityCode());
                WebActivity.startNormal(getContext(), "信用卡", sbCredit.toString());
                break;
            case R.id.cl_net:
                // This URL uses the same query layout as the credit card tile; only the path and
                // the page title differ.
                StringBuilder sbNet = new StringBuilder();
                sbNet.append(RequestUrl.BASE_URL)
                        .append("app/extra/loan/product/web/index").append("?")
                        .append("version=").append(AppProperty.getVersion()).append("&")
                        .append("inviteCode=").append(MD5.getMessageDigest(UserAccountManager.getInstance().getInvitationCode().getBytes())).append("&")
                        .append("regionCode=").append(SpManager.getInstance().getLocationCityCode());
                WebActivity.startNormal(getContext(), "极速网贷", sbNet.toString());
                break;
            case R.id.cl_product:
                // No screen is started here. The event carries tab position 1 to whatever
                // subscriber handles BottomTabSwitchEvent.
                BottomTabSwitchEvent bottomTabSwitchEvent = new BottomTabSwitchEvent();
                bottomTabSwitchEvent.setTabPosition(1);
                EventBus.getDefault().post(bottomTabSwitchEvent);
                break;
        }
    }

    /**
     * 刷新
     */
    private void refresh() {
        // The two requests have no ordering between them, and either one may finish first.
        // updateGreeting runs right away and needs tvGreeting to be bound.
        requestExpertAdverts();
        requestOrderCount();
        updateGreeting();
    }

    /**
     * 请求首页广告接口
     */
    private void requestExpertAdverts() {
        App.getInstance().getKuaiGeApi().getExpertAdverts(RequestParameter.getExpertAdverts())
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<List<Banner>>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<List<Banner>> info) {
                        // A response can arrive after onDestroyView has unbound the views. This
                        // check stops the callback from touching null fields.
                        if (srlManagerHome == null) {
                            return;
                        }
                        srlManagerHome.finishRefresh();
                        updateBannerAdverts(info.getData());
                    }

                    @Override
                    public void onFailed(BaseResutInfo info) {
                        if (srlManagerHome == null) {
                            return;
                        }
                        // finishRefresh is also called on failure, so a failed banner request does
                        // not leave the pull indicator spinning. The carousel then keeps its
                        // previous content.
                        srlManagerHome.finishRefresh();
                    }
                });
    }

    /**
     * 请求各种订单的数量
     */
    private void requestOrderCount() {
        App.getInstance().getKuaiGeApi().getLoanTrail(RequestParameter.getLoanTrail())
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<LoanTrail>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<LoanTrail> info) {
                        // Checking one badge stands in for all five, because bind and unbind set
                        // and clear them together.
                        if (stvUnreadWaitReply == null) {
                            return;
                        }
                        updateOrderUnreadCount(info.getData());
                    }

                    @Override
                    public void onFailed(BaseResutInfo info) {
                        if (stvUnreadWaitReply == null) {
                            return;
                        }
                        // On failure, null is passed, which hides all five badges instead of
                        // leaving stale counts on screen.
                        updateOrderUnreadCount(null);
                    }
                });
    }

    /**
     * 更新首页广告列表
     */
    private void updateBannerAdverts(List<Banner> data) {
        // The list is cleared in place, so the click listener set below, which reads mBanners,
        // always sees the latest filtered set.
        if (mBanners == null) {
            mBanners = new ArrayList<>();
        } else {
            mBanners.clear();
        }

        if (data != null) {
            for (Banner b : data) {
                // Banners that AdvertisementManager.isNeedShow rejects never reach the carousel or
                // the position-to-banner mapping.
                if (AdvertisementManager.isNeedShow(b)) {
                    mBanners.add(b);
                }
            }
        }

        if (mBanners != null && mBanners.size() > 0) {
            if (bannerView != null) {
                bannerView.clearData();
            }
            // Carousel positions follow the order of mBanners. For example, if the server returns
            // three banners and the second is filtered out, carousel position 1 maps to the third
            // server item.
            for (Banner b : mBanners) {
                bannerView.addImageTitle(b.getImg(), "");
            }
            bannerView.commit();

            // The listener looks up mBanners at click time, so a later refresh changes what each
            // position opens.
            bannerView.setOnItemClickListener(new ImageSlideView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Banner b = mBanners.get(position);
                    AdvertLinkUtil.handleExtra(mAct, mBanners.get(position));
                    SystemStatisticsUtil.statisticsOpenAvd(b.getAdvertId());
                }
            });

            // The placeholder image appears when no banner passes the filter, including when data
            // is null. The carousel's old images are not cleared in that case.
            fakeBannerView.setVisibility(View.GONE);
        } else {
            fakeBannerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新问候语
     */
    private void updateGreeting() {
        User data = UserAccountManager.getInstance().getData();
        // With no user data, the greeting is hidden entirely rather than shown without a name.
        if (data == null) {
            tvGreeting.setVisibility(View.GONE);
        } else {
            tvGreeting.setVisibility(View.VISIBLE);
            String userName = data.getNickName();
            Calendar mCalendar = Calendar.getInstance();
            // HOUR_OF_DAY runs from 0 to 23 in local time. The ranges are [0,6) early morning with
            // a moon, [6,12) morning, [12,14) midday, [14,18) afternoon, and [18,24) evening with
            // a moon. For example, 13:45 gives hour 13, which is midday with the sun icon.
            int mHour = mCalendar.get(Calendar.HOUR_OF_DAY);
            String strGreeting;
            if (mHour >= 0 && mHour < 6) {
                strGreeting = String.format(getString(R.string.home_greeting_early_morning), userName);
                tvGreeting.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.mipmap.icon_home_moon), null, null, null);
            } else if (mHour < 12) {
                strGreeting = String.format(getString(R.string.home_greeting_morning), userName);
                tvGreeting.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.mipmap.icon_home_sun), null, null, null);
            } else if (mHour < 14) {
                strGreeting = String.format(getString(R.string.home_greeting_midday), userName);
                tvGreeting.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.mipmap.icon_home_sun), null, null, null);
            } else if (mHour < 18) {
                strGreeting = String.format(getString(R.string.home_greeting_afternoon), userName);
                tvGreeting.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.mipmap.icon_home_sun), null, null, null);
            } else {
                strGreeting = String.format(getString(R.string.home_greeting_evening), userName);
                tvGreeting.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.mipmap.icon_home_moon), null, null, null);
            }
            tvGreeting.setText(strGreeting);
        }
    }

    /**
     * 更新各种工单数量提醒
     */
    private void updateOrderUnreadCount(LoanTrail loanTrail) {
        // A null value means there is no data, so every badge gets zero and is hidden.
        if (loanTrail == null) {
            setOrderUnreadCount(stvUnreadWaitReply, 0);
            setOrderUnreadCount(stvUnreadWaitAppoint, 0);
            setOrderUnreadCount(stvUnreadWaitApply, 0);
            setOrderUnreadCount(stvUnreadWaitLoan, 0);
            setOrderUnreadCount(stvUnreadWaitPay, 0);
        } else {
            setOrderUnreadCount(stvUnreadWaitReply, loanTrail.getPending());
            setOrderUnreadCount(stvUnreadWaitAppoint, loanTrail.getAppoints());
            setOrderUnreadCount(stvUnreadWaitApply, loanTrail.getApplies());
            setOrderUnreadCount(stvUnreadWaitLoan, loanTrail.getLoans());
            setOrderUnreadCount(stvUnreadWaitPay, loanTrail.getPays());
        }
    }

    /**
     * A count of zero or less hides the badge. Counts from 1 to 99 show digits, so 42 shows "42",
     * and anything above 99 shows an ellipsis, so 100 shows "···".
     */
    private void setOrderUnreadCount(SuperTextView superTextView, int total) {
        if (total <= 0) {// 没有未读时隐藏
            superTextView.setVisibility(View.GONE);
        } else if (total > 99) {
            // 数量大于99时显示省略号
            superTextView.setVisibility(View.VISIBLE);
            superTextView.setText("···");
        } else {
            superTextView.setVisibility(View.VISIBLE);
            superTextView.setText(String.format("%1$d", total));
        }
    }

    /**
     * 弹出快速贷款对话框
     */
    private void showLoanDialog() {
        // The dialog is built with mAct and kept for reuse, so later taps show the same instance.
        if (mLoanDialog == null) {
            mLoanDialog = new StartLoanDialog(mAct);
        }
        mLoanDialog.show();
    }

    /**
     * 向服务器上报城市使用频率
     *
     * @param cityCode 城市编码
     */
    private void saveCityHistory(String cityCode) {
        // An empty code or "0" sends nothing. Any other value goes through Integer.parseInt, which
        // throws NumberFormatException for non-numeric text. The server's response is ignored.
        if (TextUtils.isEmpty(cityCode) || TextUtils.equals("0", cityCode)) {
        } else {
            JSONObject recordRegionParams = RequestParameter.recordRegion(Integer.parseInt(cityCode));
            App.getInstance().getKuaiGeApi().recordRegion(recordRegionParams)
                    .compose(App.getInstance().applySchedulers())
                    .subscribe(new MySubscriber<BaseResutInfo>() {
                        @Override
                        protected void onMyNext(BaseResutInfo info) {
                        }
                    });
        }
    }


    @Override
    public void onDestroyView() {
        // Unregistering comes before unbinding, so no event handler runs against views that are
        // being cleared. Network callbacks already in flight are handled by their own null checks.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * 切换城市
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSwitchCity(SwitchCityEvent switchCityEvent) {
        // Names longer than 3 characters keep the first 3 plus "...", so "ABCDE" becomes "ABC..."
        // while "ABC" stays as it is. An empty name leaves the old label in place, but refresh
        // still runs.
        String cityName = switchCityEvent.getCityName();
        switchCityEvent.getCityCode();
        if (TextUtils.isEmpty(cityName)) {
        } else {
            String strResultCityName = cityName.length() > 3 ? cityName.substring(0, 3) + "..." : cityName;
            tvLocationCity.setText(strResultCityName);
        }
        refresh();
    }

    /**
     * 订单状态变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOrderChange(OrderStateChangeEvent event) {
        // Any order state change reloads the banners, the counts and the greeting, not only the
        // counts.
        refresh();
    }
}

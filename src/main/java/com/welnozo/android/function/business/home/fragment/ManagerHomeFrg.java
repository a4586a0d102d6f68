/*
 * Builds a manager's home screen: a slide banner of adverts, a popup poster, a greeting that
 * depends on the time of day, four order badges and buttons that open tools. On view creation it
 * registers with EventBus, sets up pull-to-refresh and calls refresh, which starts three network
 * requests and updates the greeting at once. Each reply updates the bound view fields, and the
 * order counts are also posted to EventBus for the bottom tab. Clicks either post tab-switch
 * events or start a tool activity, and an OrderChannelReadEvent reloads the counts.
 */
package com.welnozo.android.function.business.home.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.BottomTabOrderCountEvent;
import com.welnozo.android.eventbus.BottomTabSwitchEvent;
import com.welnozo.android.eventbus.ChannelOrderHomeTabEvent;
import com.welnozo.android.eventbus.OrderChannelReadEvent;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.business.base.BasePskFragment;
import com.welnozo.android.function.business.home.estatetools.activity.AppointmentWebActivity;
import com.welnozo.android.function.business.home.estatetools.activity.CalculatorActivity;
import com.welnozo.android.function.business.home.estatetools.activity.DocSearchActivity;
import com.welnozo.android.function.business.home.estatetools.activity.FreeQueryActivity;
import com.welnozo.android.function.business.home.estatetools.activity.TransferPriceActivity;
import com.welnozo.android.function.external.easemob.cache.manager.AdvertisementManager;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.Banner;
import com.welnozo.android.request.bean.BannerInfo;
import com.welnozo.android.request.bean.ChannelManagerBannerInfo;
import com.welnozo.android.request.bean.ManagerOrderCaseInfo;
import com.welnozo.android.request.newbean.User;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.AdvertLinkUtil;
import com.welnozo.android.utils.SystemStatisticsUtil;
import com.welnozo.android.widget.AlertUtils;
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

public class ManagerHomeFrg extends BasePskFragment {

    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @Bind(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @Bind(R.id.toolbar)
    Toolbar toolBar;
    @Bind(R.id.toolbarReplace)
    Toolbar toolbarReplace;

    /**
     * mBannerView shows the adverts that pass filtering; fakeBannerView is a placeholder shown
     * only when none pass.
     */
    @Bind(R.id.banner_view)
    ImageSlideView mBannerView;
    @Bind(R.id.fake_banner_view)
    RoundImageView fakeBannerView;

    @Bind(R.id.iv_grade)
    ImageView ivGrade;
    @Bind(R.id.tv_greeting)
    TextView tvGreeting;

    /**
     * One badge per order stage; setOrderUnreadCount decides whether each is shown and what it
     * reads.
     */
    @Bind(R.id.stv_unread_point_of_order_wait_reply)
    SuperTextView stvUnreadPointOfOrderWaitReply;
    @Bind(R.id.stv_unread_point_of_order_wait_book)
    SuperTextView stvUnreadPointOfOrderWaitBook;
    @Bind(R.id.stv_unread_point_of_order_wait_sign)
    SuperTextView stvUnreadPointOfOrderWaitSign;
    @Bind(R.id.stv_unread_point_of_order_wait_lend)
    SuperTextView stvUnreadPointOfOrderWaitLend;

    /**
     * posterDialog is kept so the poster's click handler can dismiss it; isPosterClicked tells the
     * dismiss listener whether the close came from that click.
     */
    private Dialog posterDialog;
    private boolean isPosterClicked = false;
    /**
     * The adverts currently in mBannerView, in slide order, so a slide's click position indexes
     * straight into this list.
     */
    private List<Banner> mBanners;

    public static ManagerHomeFrg createFrg() {
        return new ManagerHomeFrg();
    }

    @Override
    protected View initRootView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.frg_manager_home_460, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering before refresh starts means events arriving while the requests run are
        // received; onDestroyView undoes it so events stop reaching a fragment whose views are
        // gone.
        EventBus.getDefault().register(this);
        initVar();
        initView();
        registerListener();
        // The first load runs the same path as a pull-to-refresh.
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void initVar() {
        mBanners = new ArrayList<>();
    }

    private void initView() {

    }

    private void registerListener() {
        // Each pull calls refresh. Only the banner request's callbacks call finishRefresh, so the
        // spinner stops when that reply ends, whatever the other two requests are doing.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
    }

    /**
     * Only the first popup is used. A null list returns at once, and so does a list whose first
     * entry AdvertisementManager rejects; an empty list passes the first check but fails the
     * second, so no dialog opens.
     */
    private void updatePosterAdverts(final BannerInfo.Data data) {
        if (data.getPopups() == null ) {
            return;
        } else {
            if(data.getPopups().size() > 0){
                if (!AdvertisementManager.isNeedShow(data.getPopups().get(0))) {
                    return;
                }
            }
        }


        if (data.getPopups() != null && data.getPopups().size() > 0) {
            data.getPopups().get(0).getUrl();
            String img = data.getPopups().get(0).getImg();
            final int advertId = data.getPopups().get(0).getAdvertId();
            // A click sets isPosterClicked before calling dismiss because dismiss fires the
            // listener below, which reads the flag: a click records an open, and closing the
            // poster any other way records a close for the same advertId.
            posterDialog = AlertUtils.posterDialog(mAct, img, advertId, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isPosterClicked = true;
                    AdvertLinkUtil.handleExtra(mAct, data.getPopups().get(0));
                    SystemStatisticsUtil.statisticsOpenAvd(advertId);
                    posterDialog.dismiss();
                }
            });
            posterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (!isPosterClicked) {
                        SystemStatisticsUtil.statisticsCloseAvd(advertId);
                    }
                }
            });
            posterDialog.show();
        }
    }

    /**
     * Rebuilds mBanners from banners, keeping only entries that AdvertisementManager.isNeedShow
     * accepts. For example, three adverts with the middle one rejected give two slides, and
     * positions 0 and 1 map to the first and third inputs. A null or fully rejected list leaves
     * mBanners empty and shows fakeBannerView instead.
     */
    private void updateBannerAdverts(List<Banner> banners) {
        if (mBanners == null) {
            mBanners = new ArrayList<>();
        } else {
            mBanners.clear();
        }
        if (banners != null) {
            for (Banner banner : banners) {
                if (AdvertisementManager.isNeedShow(banner)) {
                    mBanners.add(banner);
                }
            }
        }
        if (mBanners != null && mBanners.size() > 0 ) {
            if (mBannerView != null) {
                // Clearing first keeps slides from an earlier refresh from piling up under the new
                // ones.
                mBannerView.clearData();
            }
            for (Banner banner : mBanners) {
                mBannerView.addImageTitle(banner.getImg(), "");
            }
            // commit follows all the addImageTitle calls; every title is an empty string, so only
            // images appear.
            mBannerView.commit();
            mBannerView.setOnItemClickListener(new ImageSlideView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // position matches mBanners because the slides were added from this list in
                    // the same order; the click opens the advert's link and records an open
                    // statistic.
                    Banner banner = mBanners.get(position);
                    AdvertLinkUtil.handleExtra(mAct, mBanners.get(position));
                    SystemStatisticsUtil.statisticsOpenAvd(banner.getAdvertId());
                }
            });
            fakeBannerView.setVisibility(View.GONE);
        } else {
            fakeBannerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the greeting and the grade icon when UserAccountManager has no user; otherwise picks a
     * string by the device's current hour and fills in the nickname.
     */
    private void updateGreeting() {
        User user = UserAccountManager.getInstance().getData();
        if (user == null) {
            tvGreeting.setVisibility(View.GONE);
            ivGrade.setVisibility(View.GONE);
        } else {
            tvGreeting.setVisibility(View.VISIBLE);
            ivGrade.setVisibility(View.VISIBLE);
            String nickName = user.getNickName();
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            String greeting;
            // The chain of tests gives hours 1–5 the early-morning string, 6–11 morning, 12–13
            // midday, 14–17 afternoon and 18–23 evening; for example, hour 13 fails the first two
            // tests and passes hour < 14, so it gets midday.
            if (hour > 0 && hour < 6) {
                greeting = String.format(getString(R.string.home_greeting_early_morning), nickName);
            } else if (hour < 12) {
                greeting = String.format(getString(R.string.home_greeting_morning), nickName);
            } else if (hour < 14) {
                greeting = String.format(getString(R.string.home_greeting_midday), nickName);
            } else if (hour < 18) {
                greeting = String.format(getString(R.string.home_greeting_afternoon), nickName);
            } else {
                greeting = String.format(getString(R.string.home_greeting_evening), nickName);
            }
            tvGreeting.setText(greeting);
            // The level is fixed at 4 here, whoever the user is.
            ivGrade.setImageLevel(4);
        }
    }

    /**
     * Null data, from an empty reply or an error, hides all four badges and posts 0 to the bottom
     * tab. Otherwise each badge gets its own field, and the tab gets getNoReads, which is not
     * computed from the four shown counts.
     */
    private void updateOrderUnreadCount(ManagerOrderCaseInfo.Data data) {
        if (data == null) {
            setOrderUnreadCount(stvUnreadPointOfOrderWaitReply, 0);
            setOrderUnreadCount(stvUnreadPointOfOrderWaitBook, 0);
            setOrderUnreadCount(stvUnreadPointOfOrderWaitSign, 0);
            setOrderUnreadCount(stvUnreadPointOfOrderWaitLend, 0);
            EventBus.getDefault().post(new BottomTabOrderCountEvent(0));
        } else {
            setOrderUnreadCount(stvUnreadPointOfOrderWaitReply, data.getNoReplies());
            setOrderUnreadCount(stvUnreadPointOfOrderWaitBook, data.getNoAppoints());
            setOrderUnreadCount(stvUnreadPointOfOrderWaitSign, data.getNoInters());
            setOrderUnreadCount(stvUnreadPointOfOrderWaitLend, data.getNoLoans());
            EventBus.getDefault().post(new BottomTabOrderCountEvent(data.getNoReads()));
        }
    }

    /**
     * Zero or less hides the badge, 1 to 99 shows the number, and anything above 99 shows a fixed
     * ellipsis; for example, 7 shows "7" and 100 shows the dots.
     */
    private void setOrderUnreadCount(SuperTextView stv, int count) {
        if (count <= 0) {
            stv.setVisibility(View.GONE);
        } else if (count > 99) {
            stv.setVisibility(View.VISIBLE);
            stv.setText("···");
        } else {
            stv.setVisibility(View.VISIBLE);
            stv.setText(String.format("%1$d", count));
        }
    }

    ///////////////////////////////////////////// 请求 //////////////////////////////////////////////

    private void refresh() {
        // The three requests run asynchronously and can finish in any order, while updateGreeting
        // runs at once, so the greeting is current before any reply arrives.
        requestChannelManagerBannerAdverts();
        requestPosterAdverts();
        requestOrderCount();
        updateGreeting();
    }

    @Override
    @OnClick({
            R.id.cl_btn_order_wait_reply,
            R.id.cl_btn_order_wait_book,
            R.id.cl_btn_order_wait_sign,
            R.id.cl_btn_order_wait_lend,
            R.id.fl_btn_tools_house_archive,
            R.id.fl_btn_tools_make_appointment,
            R.id.fl_btn_tools_loan_calc,
            R.id.fl_btn_tools_transfer_fee,
            R.id.fl_btn_tools_article_query
            })
    public void onClick(View view) {
        // The four order buttons switch the bottom tab to position 1, then post which order
        // sub-tab to select: 0 to 3 for reply, book, sign and lend. Each tool button starts one
        // activity with mAct as its context.
        switch (view.getId()) {

            case R.id.cl_btn_order_wait_reply:
                BottomTabSwitchEvent switchEvent0 = new BottomTabSwitchEvent();
                switchEvent0.setTabPosition(1);
                EventBus.getDefault().post(switchEvent0);
                EventBus.getDefault().post(new ChannelOrderHomeTabEvent(0));
                break;
            case R.id.cl_btn_order_wait_book:
                BottomTabSwitchEvent switchEvent1 = new BottomTabSwitchEvent();
                switchEvent1.setTabPosition(1);
                EventBus.getDefault().post(switchEvent1);
                EventBus.getDefault().post(new ChannelOrderHomeTabEvent(1));
                break;
            case R.id.cl_btn_order_wait_sign:
                BottomTabSwitchEvent switchEvent2 = new BottomTabSwitchEvent();
                switchEvent2.setTabPosition(1);
                EventBus.getDefault().post(switchEvent2);
                EventBus.getDefault().post(new ChannelOrderHomeTabEvent(2));
                break;
            case R.id.cl_btn_order_wait_lend:
                BottomTabSwitchEvent switchEvent3 = new BottomTabSwitchEvent();
                switchEvent3.setTabPosition(1);
                EventBus.getDefault().post(switchEvent3);
                EventBus.getDefault().post(new ChannelOrderHomeTabEvent(3));
                break;




            case R.id.fl_btn_tools_loan_calc:
                startActivity(new Intent(mAct, CalculatorActivity.class));
                break;


            case R.id.fl_btn_tools_house_archive:
                startActivity(new Intent(mAct, FreeQueryActivity.class));
                break;




             case R.id.fl_btn_tools_make_appointment:
                 startActivity(new Intent(mAct, AppointmentWebActivity.class));
                break;



            case R.id.fl_btn_tools_transfer_fee:
                startActivity(new Intent(mAct, TransferPriceActivity.class));
                break;





            case R.id.fl_btn_tools_article_query:
                startActivity(new Intent(mAct, DocSearchActivity.class));
                break;




            default:
                break;
        }
    }

    /**
     * Fetches channel-manager adverts for the slide banner; replies that isFunc1Success rejects
     * are filtered out of the stream.
     */
    private void requestChannelManagerBannerAdverts() {
        App.getInstance().getKuaiGeApi().getChannelManagerAdverts(RequestParameter.getChannelManagerAdverts())
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(getContext()))
                .subscribe(new MySubscriber<ChannelManagerBannerInfo>() {
                    @Override
                    protected void onMyNext(ChannelManagerBannerInfo channelManagerBannerInfo) {
                        // finishRefresh runs before the null check so the pull spinner stops even
                        // when the reply carries no data.
                        smartRefreshLayout.finishRefresh();
                        if (channelManagerBannerInfo != null && channelManagerBannerInfo.getData() != null) {
                            updateBannerAdverts(channelManagerBannerInfo.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error also stops the spinner, and the banner keeps whatever it showed
                        // before, since updateBannerAdverts is not called.
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onCompleted() {
                        // A reply that isFunc1Success refuses reaches neither onMyNext nor onError.
                        smartRefreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Loads popup adverts; a reply without data leaves the screen unchanged, and this request
     * never touches the refresh spinner.
     */
    private void requestPosterAdverts() {
        App.getInstance().getKuaiGeApi().getAdvert(RequestParameter.getAdverts())
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(getContext()))
                .subscribe(new MySubscriber<BannerInfo>(this) {
                    @Override
                    protected void onMyNext(BannerInfo bannerInfo) {
                        if (bannerInfo != null && bannerInfo.getData() != null) {
                            updatePosterAdverts(bannerInfo.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void requestOrderCount() {
        App.getInstance().getKuaiGeApi().getManagerOrderCase(RequestParameter.getManagerOrderCase())
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<ManagerOrderCaseInfo>() {
                    @Override
                    protected void onMyNext(ManagerOrderCaseInfo orderCaseInfo) {
                        if (orderCaseInfo == null) {
                            updateOrderUnreadCount(null);
                        } else {
                            updateOrderUnreadCount(orderCaseInfo.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A null reply and an error both end in updateOrderUnreadCount(null), so a
                        // failed reload clears the old badges and the bottom-tab count rather than
                        // leaving old numbers.
                        updateOrderUnreadCount(null);
                    }
                });
    }

    ////////////////////////////////////// EventBus //////////////////////////////////////////////

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOrderChannelRead(OrderChannelReadEvent event) {
        // Runs on the main thread as the annotation requests, so the reply handling can update
        // views; only the counts are reloaded, not the adverts or the greeting.
        requestOrderCount();
    }

}

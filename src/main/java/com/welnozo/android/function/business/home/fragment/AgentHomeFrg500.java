/*
 * Drives an agent home screen. When its view is created it registers with EventBus, sizes the
 * banner and advert strip from the screen width, and loads ads. The load fills a carousel banner,
 * an advert strip and a poster dialog, and pull-to-refresh repeats it. One onClick handles the
 * clickable areas: it opens a chat screen, switches the bottom tab through an event, opens web
 * pages whose query carries version, hashed invitation code and city code, shows a smart-match
 * dialog, or opens city selection. Location events can offer a city switch at most once per
 * calendar day. A switch is saved and posted as a SwitchCityEvent, which this fragment also
 * receives to update its city label.
 */
package com.welnozo.android.function.business.home.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.BDLocationEvent;
import com.welnozo.android.eventbus.BottomTabSwitchEvent;
import com.welnozo.android.eventbus.SwitchCityEvent;
import com.welnozo.android.function.addition.AppProperty;
import com.welnozo.android.function.addition.SpManager;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.business.base.BasePskFragment;
import com.welnozo.android.function.business.common.city.CitySelectActivity;
import com.welnozo.android.function.business.dialog.StartLoanDialog;
import com.welnozo.android.function.business.web.WebActivity;
import com.welnozo.android.function.external.easemob.activity.CustomerChatActivity;
import com.welnozo.android.function.external.easemob.cache.manager.AdvertisementManager;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.RequestUrl;
import com.welnozo.android.request.bean.Banner;
import com.welnozo.android.request.bean.BannerInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.AdvertLinkUtil;
import com.welnozo.android.utils.DensityUtils;
import com.welnozo.android.utils.MD5;
import com.welnozo.android.utils.SystemStatisticsUtil;
import com.welnozo.android.utils.SystemUtility;
import com.welnozo.android.widget.AlertUtils;
import com.welnozo.android.widget.ImageSlideView;
import com.welnozo.android.widget.RoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AgentHomeFrg500 extends BasePskFragment {
    @Bind(R.id.srl_agent_home)
    SmartRefreshLayout srlAgentHome;
    @Bind(R.id.iv_smart_match)
    ImageView ivSmartMatch;
    @Bind(R.id.banner_home)
    ImageSlideView bannerHome;
    @Bind(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @Bind(R.id.tv_location_city)
    TextView tvLocationCity;
    @Bind(R.id.fake_banner_view)
    RoundImageView fakeBannerView; //替代图（在Banner为空时显示）
    @Bind(R.id.advert_home)
    ImageSlideView advertHome;
    /**
     * Created on the first smart-match click and reused afterwards.
     */
    private StartLoanDialog mLoanDialog;
    /**
     * The filtered carousel entries, in the same order the images were added to bannerHome; the
     * banner click listener indexes this list by slide position.
     */
    private List<Banner> mBanners;
    private List<Banner> mAdverts;
    /**
     * Replaced each time a load brings a showable popup; the click listener dismisses whichever
     * dialog is stored here at that moment.
     */
    private Dialog posterDialog;
    /**
     * Set when the poster is tapped, and read by the dismiss listener to decide whether to log a
     * close.
     */
    private boolean isPosterClicked = false;

    public static AgentHomeFrg500 createFrg() {
        return new AgentHomeFrg500();
    }

    /**
     * The ids listed here must match those the generated binder wires to this method; each case
     * navigates or opens a dialog and keeps no state of its own, apart from the lazily created
     * smart-match dialog.
     */
    @OnClick({R.id.cl_fast_question, R.id.cl_net, R.id.cl_credit_card, R.id.cl_bank_product, R.id.iv_smart_match, R.id.tv_location_city})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_fast_question:
                CustomerChatActivity.startAct(mAct);
                break;
            case R.id.cl_bank_product:
                // The switch is posted as an event with position 1, and whichever subscriber owns
                // the bottom tabs performs it.
                BottomTabSwitchEvent event = new BottomTabSwitchEvent();
                event.setTabPosition(1);
                EventBus.getDefault().post(event);
                break;
            case R.id.cl_credit_card:
                // The URL is BASE_URL plus a fixed path, then a query of app version, the MD5
                // digest of the invitation code's bytes and the stored location city code.
                String creditCard_url = RequestUrl.BASE_URL + "app/extra/loan/product/credit/card/" +
                        "index?version=" + AppProperty.getVersion()
                        + "&inviteCode=" + MD5.getMessageDigest(UserAccountManager.getInstance().getInvitationCode().getBytes())
                        + "&regionCode=" + SpManager.getInstance().getLocationCityCode();
                WebActivity.startNormal(getContext(), "信用卡", creditCard_url);
                break;
            case R.id.cl_net:
                // Same query as the credit-card page; only the path and the page title differ.
                String net_url = RequestUrl.BASE_URL + "app/extra/loan/product/web/" +
                        "index?version=" + AppProperty.getVersion()
                        + "&inviteCode=" + MD5.getMessageDigest(UserAccountManager.getInstance().getInvitationCode().getBytes())
                        + "&regionCode=" + SpManager.getInstance().getLocationCityCode();
                WebActivity.startNormal(getContext(), "极速网贷", net_url);
                break;
            case R.id.iv_smart_match:
                showSmartDialog();
                break;
            case R.id.tv_location_city:
                //选择城市
                CitySelectActivity.startAct(getActivity());
                break;
        }
    }

    @Override
    protected View initRootView(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.home_frg_agent_home, parent, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister in onDestroyView, so the subscriber methods, which touch
        // bound views, only run while those views exist.
        EventBus.getDefault().register(this);
        initVar();
        initView();
        initEvent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    protected void initView() {
        // Load-more is turned off, so the layout offers only pull-down refresh.
        srlAgentHome.setEnableLoadmore(false);
        srlAgentHome.setEnableAutoLoadmore(false);
        initLocationInformation();
        // asGif makes Glide play the resource as an animated image in the smart-match button.
        Glide.with(getContext()).load(R.mipmap.btn_home_smart_match).asGif().into(ivSmartMatch);
        initBannerAndAdvert();
    }

    protected void initVar() {

    }

    protected void initEvent() {
        // Each pull-down runs the same ad request as the first load; the refresh indicator is
        // ended in that request's callbacks.
        srlAgentHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getAdvert();
            }
        });

    }

    /**
     * Both heights follow from the screen width. For example, on a 1080px screen where dp2px(18)
     * is 54 and dp2px(23) is 69: the banner width is 1080-108=972 and its height is
     * 972/340*140≈400. The strip base is 1080-138=942, so its height is 942/330*50≈142.
     */
    private void initBannerAndAdvert() {
        // Without an attached activity the layout is not resized and no request is sent.
        if (getActivity() == null) {
            return;
        }
        int screenWidth = SystemUtility.getScreenWidth();
        int width = screenWidth - 2 * DensityUtils.dp2px(18);
        int height = (int) (width / 340.0 * 140.0);
        double adTopLineHeight = screenWidth - DensityUtils.dp2px(23) * 2;
        ViewGroup.LayoutParams advertHomeParams = advertHome.getLayoutParams();
        advertHomeParams.height = (int) (adTopLineHeight / 330.0 * 50.0);
        advertHome.setLayoutParams(advertHomeParams);
        ViewGroup.LayoutParams bannerParams = bannerHome.getLayoutParams();
        bannerParams.height = height;
        bannerHome.setLayoutParams(bannerParams);
        // The placeholder gets the banner's height so the page layout does not shift when one
        // replaces the other.
        ViewGroup.LayoutParams fakeParams = fakeBannerView.getLayoutParams();
        fakeParams.height = height;
        fakeBannerView.setLayoutParams(fakeParams);

        getAdvert();
    }

    private void getAdvert() {
        // The request is built from RequestParameter.getAdverts and run on the schedulers App
        // supplies; isFunc1Success filters the reply before the subscriber sees it.
        App.getInstance().getKuaiGeApi().getAdvert(RequestParameter.getAdverts())
                .compose(App.getInstance().<BannerInfo>applySchedulers()).filter(new isFunc1Success(getContext()))
                .subscribe(new MySubscriber<BannerInfo>(this) {
                    @Override
                    protected void onMyNext(BannerInfo bannerInfo) {
                        // finishRefresh(0) is called in every callback. On success it runs twice
                        // (here and in onCompleted), which only ends the already-finished refresh
                        // again.
                        srlAgentHome.finishRefresh(0);
                        //更新海报，banner，广告条
                        if (bannerInfo != null && bannerInfo.getData() != null) {
                            updatePosterAdvertAndBanner(bannerInfo.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // super.onError runs first so MySubscriber's shared error handling still
                        // happens before the indicator is stopped.
                        srlAgentHome.finishRefresh(0);
                    }

                    @Override
                    public void onCompleted() {
                        // A reply that isFunc1Success refuses reaches neither onMyNext nor onError.
                        srlAgentHome.finishRefresh(0);
                    }
                });

    }

    /**
     * The three ad kinds come from separate lists of one reply and are updated independently; the
     * poster dialog is shown last, after the page content is filled.
     */
    private void updatePosterAdvertAndBanner(BannerInfo.Data data) {
        updateBanner(data.getCarousels());
        updateAdvert(data.getSoles());
        updatePopups(data.getPopups());
    }

    /**
     * 更新首页banner
     */
    private void updateBanner(List<Banner> banners) {
        // The list is reused rather than replaced, so the click listener's index lookups always
        // see the current contents. A null or fully filtered input leaves it empty. For example,
        // three carousels with one rejected by isNeedShow give two slides, and the placeholder is
        // hidden.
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
        if (mBanners != null && mBanners.size() > 0) {
            if (bannerHome != null) {
                bannerHome.clearData();
            }
            for (Banner banner : mBanners) {
                bannerHome.addImageTitle(banner.getImg(), "");
            }
            bannerHome.commit();
            bannerHome.setOnItemClickListener(new ImageSlideView.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int which) {
                    // which is a slide position, valid because slides were added from mBanners in
                    // order and the list is only rebuilt together with the slides.
                    Banner banner = mBanners.get(which);
                    AdvertLinkUtil.handleExtra(mAct, mBanners.get(which));
                    //统计打开的广告
                    SystemStatisticsUtil.statisticsOpenAvd(banner.getAdvertId());
                }
            });
            fakeBannerView.setVisibility(View.GONE);
        } else {
            // With no showable entries only the placeholder is made visible; bannerHome is not
            // cleared here.
            fakeBannerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新广告条
     */
    private void updateAdvert(List<Banner> adverts) {
        // Filtered the same way as the banner, but with no placeholder: when nothing passes, the
        // strip keeps whatever it already showed.
        if (mAdverts == null) {
            mAdverts = new ArrayList<>();
        } else {
            mAdverts.clear();
        }
        if (adverts != null) {
            for (Banner banner : adverts) {
                if (AdvertisementManager.isNeedShow(banner)) {
                    mAdverts.add(banner);
                }
            }
        }

        if (mAdverts != null && mAdverts.size() > 0) {
            if (advertHome != null) {
                advertHome.clearData();
            }
            for (Banner banner : mAdverts) {
                advertHome.addImageTitle(banner.getImg(), "");
            }
            advertHome.commit();
            advertHome.setOnItemClickListener(new ImageSlideView.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int which) {
                    Banner banner = mAdverts.get(which);
                    AdvertLinkUtil.handleExtra(mAct, mAdverts.get(which));
                    //统计打开的广告
                    SystemStatisticsUtil.statisticsOpenAvd(banner.getAdvertId());
                }
            });
        }
    }

    private void updatePopups(final List<Banner> popups) {
        // Only the first popup is considered, and only if isNeedShow accepts it. Each successful
        // load, refreshes included, can create and show a new poster dialog.
        if (popups != null && popups.size() > 0) {
            if (!AdvertisementManager.isNeedShow(popups.get(0))) {
                return;
            }
            String imageUrl = popups.get(0).getImg();
            final int advertId = popups.get(0).getAdvertId();
            posterDialog = AlertUtils.posterDialog(mAct, imageUrl, advertId, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is set before dismiss because dismiss fires the dismiss listener,
                    // which reads it to skip the close statistic.
                    isPosterClicked = true;
                    AdvertLinkUtil.handleExtra(mAct, popups.get(0));
                    //统计打开的广告
                    SystemStatisticsUtil.statisticsOpenAvd(advertId);
                    posterDialog.dismiss();
                }
            });
            // Dismissal by any means other than the poster click counts as closing the ad.
            posterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    //统计关弹窗广告
                    if (!isPosterClicked) {
                        SystemStatisticsUtil.statisticsCloseAvd(advertId);
                    }
                }
            });
            posterDialog.show();
        }
    }

    /**
     * 初始化当前定位城市信息
     */
    private void initLocationInformation() {
        String cityName = SpManager.getInstance().getLocationCityName();
        // An empty stored name falls back to the placeholder label.
        if (TextUtils.isEmpty(cityName)) {
            tvLocationCity.setText("城市");
        } else {
            tvLocationCity.setText(cityName);
        }
    }

    /**
     * 保存历史访问地区记录
     */
    private void saveCityHistory(String regionId) {
        // Empty ids and "0" are ignored; any other value must be numeric, since Integer.parseInt
        // throws otherwise. The server reply is not used.
        if (TextUtils.isEmpty(regionId) || TextUtils.equals("0", regionId)) {
            return;
        }
        JSONObject history = RequestParameter.recordRegion(Integer.parseInt(regionId));
        App.getInstance().getKuaiGeApi().recordRegion(history).compose(App.getInstance().<BaseResutInfo>applySchedulers())
                .subscribe(new MySubscriber<BaseResutInfo>() {
                    @Override
                    protected void onMyNext(BaseResutInfo baseResult) {

                    }
                });
    }

    /**
     * 智能匹配
     */
    private void showSmartDialog() {
        // The dialog is configured once on creation; later clicks only show it again.
        if (mLoanDialog == null) {
            mLoanDialog = new StartLoanDialog(mAct);
            mLoanDialog.setAnimDirection(2);
        }
        mLoanDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLocation(BDLocationEvent event) {
        // Compares the stored city with the located one. For example, stored code A, located code
        // B and no date saved for today: the today date is saved and the dialog is shown. A second
        // event the same day returns at the date check. A located code equal to A, or an empty
        // one, always returns.
        String sp_cityName = SpManager.getInstance().getLocationCityName();
        String sp_cityCode = SpManager.getInstance().getLocationCityCode();
        final String bd_cityName = event.getCityName();
        final String bd_cityCode = event.getCityCode();

        String sp_dateOfDialogShowUp = SpManager.getInstance().getDateOfSwitchCityDialogShowUp();
        // Today's date as yyyyMMdd in the device's default time zone, compared as a plain string
        // with the saved value.
        String now = new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime());

        boolean isOutOfDated = TextUtils.isEmpty(sp_dateOfDialogShowUp) || !TextUtils.equals(sp_dateOfDialogShowUp, now);
        boolean isCityValid = !TextUtils.equals(sp_cityCode, bd_cityCode) && !TextUtils.isEmpty(bd_cityCode);
        if (!isOutOfDated || !isCityValid) {
            return;
        }
        // Today's date is saved before the dialog appears, so the once-per-day limit holds however
        // the dialog is closed.
        SpManager.getInstance().saveDateOfSwitchCityDialogShowUp(now);
        AlertUtils.chooseBusinessCity(getContext(),
                sp_cityName,
                bd_cityName,
                new AlertUtils.OnSwitchCityCallback() {

                    @Override
                    public void onClickLocationCity() {
                        // Choosing the located city switches to it. Choosing another city opens
                        // selection for a result. Keeping the current city does nothing.
                        switchCity(bd_cityCode, bd_cityName);
                    }

                    @Override
                    public void onClickOtherCity() {
                        CitySelectActivity.startActForResult(getActivity());
                    }

                    @Override
                    public void onClickCurrentCity() {
                    }
                });
    }

    private void switchCity(String cityCode, String cityName) {
        // Both parts are required; a half-known city is neither saved nor announced.
        if (TextUtils.isEmpty(cityCode) || TextUtils.isEmpty(cityName)) {
            return;
        }
        SpManager.getInstance().saveLocationCityInformation(cityName, cityCode);
        SwitchCityEvent event = new SwitchCityEvent();
        event.setCityCode(cityCode);
        event.setCityName(cityName);
        // This fragment is itself subscribed, so the post comes back to onEventSwitchCity on the
        // main thread and updates the label.
        EventBus.getDefault().post(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSwitchCity(SwitchCityEvent event) {
        // Names longer than three characters are cut to their first three plus "...", so a
        // five-character name shows as three characters and "..."; an empty name leaves the label
        // unchanged.
        String cityName = event.getCityName();
        event.getCityCode();
        if (!TextUtils.isEmpty(cityName)) {
            if (cityName.length() > 3) {
                cityName = cityName.substring(0, 3) + "...";
            }
            tvLocationCity.setText(cityName);
        }
    }
}

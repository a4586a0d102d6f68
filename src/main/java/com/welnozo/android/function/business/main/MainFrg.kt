/*
 * Runs the home screen as a fragment. When its view is created it registers with EventBus, builds
 * its lists, adapter and dialog, then fills in the city label, a four-column menu grid and an
 * advert carousel with an optional poster popup, using two network requests. Pull-to-refresh
 * reruns both requests, and the advert response ends the refresh animation whether it succeeds or
 * fails. The menus list is shared with the grid adapter, and mBanners holds the banners the
 * carousel shows, so a tapped position can be looked up in it. initVar must run before initView
 * and initEvent, because those use the lateinit fields it sets.
 */
package com.welnozo.android.function.business.main

import android.app.Dialog
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.hyphenate.chat.ChatClient
import com.welnozo.android.App
import com.welnozo.android.R
import com.welnozo.android.adapter.MainMenuAdapter
import com.welnozo.android.eventbus.BDLocationEvent
import com.welnozo.android.eventbus.SwitchCityEvent
import com.welnozo.android.function.addition.RoleHelper
import com.welnozo.android.function.addition.SpManager
import com.welnozo.android.function.business.base.BasePskFragment
import com.welnozo.android.function.business.common.city.CitySelectActivity
import com.welnozo.android.function.business.dialog.StartLoanDialog
import com.welnozo.android.function.business.main.activity.StrategyActivity
import com.welnozo.android.function.business.main.activity.TrendsActivity
import com.welnozo.android.function.business.personal.activity.InviteFriendActivity
import com.welnozo.android.function.external.easemob.activity.CustomerChatActivity
import com.welnozo.android.function.external.easemob.cache.manager.AdvertisementManager
import com.welnozo.android.request.RequestParameter
import com.welnozo.android.request.bean.Banner
import com.welnozo.android.request.bean.BannerInfo
import com.welnozo.android.request.bean.BaseDataRequestInfo
import com.welnozo.android.request.bean.BaseResutInfo
import com.welnozo.android.request.bean.MainMenu
import com.welnozo.android.request.rxandroid.BaseSubscriber
import com.welnozo.android.request.rxandroid.MySubscriber
import com.welnozo.android.utils.AdvertLinkUtil
import com.welnozo.android.utils.DensityUtils
import com.welnozo.android.utils.SystemStatisticsUtil
import com.welnozo.android.utils.SystemUtility
import com.welnozo.android.widget.AlertUtils
import com.welnozo.android.widget.ImageSlideView
import com.welnozo.android.widget.RoundImageView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Home fragment. Its view setup runs from onViewCreated, and its EventBus subscription lasts until
 * onDestroyView.
 */
class MainFrg:BasePskFragment() {

    /**
     * Holds only the carousel banners that passed AdvertisementManager.isNeedShow, in display
     * order, so a carousel position indexes it directly.
     */
    private lateinit var mBanners:ArrayList<Banner>
    /**
     * The same list object is handed to MainMenuAdapter, so it is changed in place and followed by
     * notifyDataSetChanged; assigning a new list would cut it off from the grid.
     */
    private lateinit var menus:ArrayList<MainMenu>

    private lateinit var adapter:MainMenuAdapter

    //评估弹窗
    private lateinit var assessDialog:StartLoanDialog

    /**
     * Tells a dismissal caused by tapping the poster apart from a plain close, so the close
     * statistic is recorded only in the second case.
     */
    private var isPosterClicked = false
    private lateinit var posterDialog: Dialog

    override fun initRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.main_frg_main,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering here and unregistering in onDestroyView limits event delivery to the time
        // the view exists, which the handlers rely on when they call view!!.
        EventBus.getDefault().register(this)
        // Order matters: initView attaches the adapter created in initVar, and initEvent binds
        // click handlers that use assessDialog.
        initVar()
        initView()
        initEvent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    fun initVar(){
        mBanners = ArrayList()
        menus = ArrayList()

        // A new dialog and adapter are built each time the view is recreated, and both are tied to
        // the current activity and context.
        assessDialog = StartLoanDialog(activity)
        adapter = MainMenuAdapter(context,menus)
    }

    fun initView(){
        if (RoleHelper.isAgentRole() && !RoleHelper.isProAuthSuccess()){
            //如果是代理，没有p认证
            view!!.findViewById<ConstraintLayout>(R.id.cl_assessment).visibility = View.GONE
        } else{
            view!!.findViewById<ConstraintLayout>(R.id.cl_assessment).visibility = View.GONE
        }

        // Only pull-to-refresh is used; load-more is turned off because the menu and adverts
        // arrive in single responses.
        view!!.findViewById<SmartRefreshLayout>(R.id.srl_frg_main).setEnableLoadmore(false)
        // Turning off nested scrolling lets the grid scroll together with the outer refresh layout
        // instead of on its own.
        view!!.findViewById<RecyclerView>(R.id.rv_menu_main).isNestedScrollingEnabled = false
        view!!.findViewById<RecyclerView>(R.id.rv_menu_main).layoutManager = GridLayoutManager(context,4)
        view!!.findViewById<RecyclerView>(R.id.rv_menu_main).adapter = adapter

        // The label is filled from the stored city right away; onEventSwitchCity replaces it
        // later.
        initLocationInformation()

        requestMainMenu()
        initBannerAndAdvert()
    }

    fun initEvent(){
        view!!.findViewById<TextView>(R.id.tv_location_city).setOnClickListener {
            CitySelectActivity.startAct(activity)
        }
        view!!.findViewById<ConstraintLayout>(R.id.cl_quick_consult).setOnClickListener {
            var chatClient = ChatClient.getInstance()
            if(chatClient.isLoggedInBefore){
                CustomerChatActivity.startAct(context)
            }else{
                showToast("当前尚未登录环信账号")
            }
        }
        view!!.findViewById<ConstraintLayout>(R.id.cl_strategy).setOnClickListener {
            StrategyActivity.startAct(context)
        }
        view!!.findViewById<ConstraintLayout>(R.id.cl_assessment).setOnClickListener {
            startAssessment()
        }
        view!!.findViewById<ConstraintLayout>(R.id.cl_invite_friend).setOnClickListener {
            InviteFriendActivity.startAct(activity)
        }
        view!!.findViewById<ConstraintLayout>(R.id.cl_trends).setOnClickListener {
            TrendsActivity.startAct(context)
        }
        // A refresh reruns the menu and advert requests only; the banner height and the city label
        // are not recomputed.
        view!!.findViewById<SmartRefreshLayout>(R.id.srl_frg_main).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                requestMainMenu()
                getAdvert()
            }
        })
    }

    /**
     * 主页菜单
     */
    private fun requestMainMenu(){
        App.getInstance().kuaiGeApi.getHomeMenu(RequestParameter.getHomeMenu())
            .compose(App.getInstance().applySchedulers())
            .subscribe(object : BaseSubscriber<BaseDataRequestInfo<List<MainMenu>>> (){
                // On failure the grid is emptied instead of keeping old items.
                override fun onFailed(resultInfo: BaseResutInfo?) {
                    menus.clear()
                    adapter.notifyDataSetChanged()
                }
                override fun onSuccess(t: BaseDataRequestInfo<List<MainMenu>>?) {
                    menus.clear()
                    // While the audit flag is set, or when the data is null or empty, the list
                    // stays cleared and the grid shows no items.
                    if (!SpManager.getInstance().isAudit && t != null && t.data != null && t.data.isNotEmpty()) {
                        menus.addAll(t.data)
                    }
                    adapter.notifyDataSetChanged()
                }
            })
    }

    /**
     * 广告和信息
     */
    private fun initBannerAndAdvert(){
        // Without an attached activity the screen width and the view lookups cannot be used, so
        // sizing and the advert request are both skipped.
        if (activity == null){
            return
        }
        // The banner fills the screen width minus 18dp of margin on each side. For example, at
        // 1080px wide with 18dp = 54px, the width is 1080 - 108 = 972.
        val width = SystemUtility.getScreenWidth() - DensityUtils.dp2px(18f) * 2
        // Keeps a 340:140 aspect ratio: 972 / 340 * 140 ≈ 400.2, truncated to 400px. The carousel
        // and the fallback image get the same height.
        val height = (width/340.00 * 140.00).toInt()
        val layoutParams  = view!!.findViewById<ImageSlideView>(R.id.ilv_banner_main).layoutParams
        layoutParams.height = height
        view!!.findViewById<ImageSlideView>(R.id.ilv_banner_main).layoutParams = layoutParams
        val layoutParamsD  = view!!.findViewById<RoundImageView>(R.id.riv_banner_default).layoutParams
        layoutParamsD.height = height
        view!!.findViewById<RoundImageView>(R.id.riv_banner_default).layoutParams = layoutParamsD

        getAdvert()
    }

    /**
     * 获取广告
     */
    private fun getAdvert(){

        App.getInstance().kuaiGeApi.getAdvert(RequestParameter.getAdverts())
            .compose(App.getInstance().applySchedulers())
            .subscribe(object:MySubscriber<BannerInfo>(this){
                override fun onMyNext(t: BannerInfo?) {
                    // Called on every response, including the first load when no refresh is
                    // running; a delay of 0 stops the animation at once.
                    this@MainFrg.view!!.findViewById<SmartRefreshLayout>(R.id.srl_frg_main).finishRefresh(0)
                    if (t!=null && t.data!=null){
                        updatePosterAdvertAndBanner(t.data)
                    }

                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // The error path also stops the refresh animation, so a failed request never
                    // leaves the spinner running.
                    this@MainFrg.view!!.findViewById<SmartRefreshLayout>(R.id.srl_frg_main).finishRefresh(0)
                }
            })
    }

    /**
     * 更新广告和banner
     */
    private fun updatePosterAdvertAndBanner(bannerData : BannerInfo.Data){

        // The carousel and the popup are updated from the same response, and each handles its own
        // null list.
        updateBanner(bannerData.carousels)

        updatePopups(bannerData.popups)

    }

    /**
     * 设置banner
     */
    private fun updateBanner(banners:List<Banner>?){
        // Cleared first so that a response with no showable banners falls through to the default
        // image instead of keeping old entries.
        mBanners.clear()

        if (banners!=null){

            for (banner in banners){
                if (AdvertisementManager.isNeedShow(banner)){
                    mBanners.add(banner)
                }
            }
        }

        if (mBanners.size>0){
            // The slider is emptied, given every image with an empty title, then committed, so it
            // holds exactly the contents of mBanners.
            view!!.findViewById<ImageSlideView>(R.id.ilv_banner_main)?.clearData()
            for (banner in mBanners){
                view!!.findViewById<ImageSlideView>(R.id.ilv_banner_main).addImageTitle(banner.img,"")
            }
            view!!.findViewById<ImageSlideView>(R.id.ilv_banner_main).commit()
            // The listener reads mBanners when the tap happens, so positions match the most recent
            // commit.
            view!!.findViewById<ImageSlideView>(R.id.ilv_banner_main).setOnItemClickListener(object : ImageSlideView.OnItemClickListener {
                override fun onItemClick(v: View?, position: Int) {
                    val item = mBanners[position]
                    AdvertLinkUtil.handleExtra(mAct,mBanners[position])
                    SystemStatisticsUtil.statisticsOpenAvd(item.advertId)
                }
            })
            view!!.findViewById<RoundImageView>(R.id.riv_banner_default).visibility = View.GONE
        }else{
            // The fallback image is shown only when no banner passed the filter, or none were
            // sent.
            view!!.findViewById<RoundImageView>(R.id.riv_banner_default).visibility = View.VISIBLE
        }
    }

    /**
     * 弹窗
     */
    private fun updatePopups(popups : List<Banner>?){
        if (popups.isNullOrEmpty()){
            return
        }
        // Only the first popup is considered; if it fails isNeedShow, no poster appears even when
        // later entries would pass.
        val item = popups[0].takeIf { AdvertisementManager.isNeedShow(it) } ?: return
        val imgUrl = item.img
        val advertId = item.advertId
        // Reset for each new poster so a tap on an earlier poster does not hide this one's close
        // statistic.
        isPosterClicked = false
        posterDialog = AlertUtils.posterDialog(mAct,imgUrl,advertId,View.OnClickListener {
            isPosterClicked = true
            AdvertLinkUtil.handleExtra(mAct,popups[0])
            SystemStatisticsUtil.statisticsOpenAvd(advertId)
            // Dismissing here fires the dismiss listener, but the flag is already true, so only
            // the open statistic is recorded.
            posterDialog.dismiss()
        })
        posterDialog.setOnDismissListener {
            if (!isPosterClicked) {
                SystemStatisticsUtil.statisticsCloseAvd(advertId)
            }
        }
        posterDialog.show()

    }

    /**
     * 贷款评估
     */
    private fun startAssessment(){
        assessDialog.show()
    }

    /**
     * 初始化定位消息
     */
    private fun initLocationInformation(){
        val locationCityName = SpManager.getInstance().locationCityName
        if (TextUtils.isEmpty(locationCityName)){
            // A placeholder label is shown when no city has been stored.
            view!!.findViewById<TextView>(R.id.tv_location_city).text = "城市"
        }else{
            view!!.findViewById<TextView>(R.id.tv_location_city).text = locationCityName
        }
    }

    /**
     * 保存当前城市历史
     */
    private fun saveCityHistory(cityCode:String){
        // Empty codes and the code "0" are ignored, so no request is sent for them.
        if (TextUtils.isEmpty(cityCode) || TextUtils.equals("0",cityCode)){
            return
        }
        // The code goes into the request as an integer, so it is expected to hold digits only.
        val requestParameter = RequestParameter.recordRegion(cityCode.toInt())
        App.getInstance().kuaiGeApi.recordRegion(requestParameter)
            .compose(App.getInstance().applySchedulers())
            .subscribe(object :MySubscriber<BaseResutInfo>(){
                override fun onMyNext(t: BaseResutInfo) {

                }
            })
    }

    /**
     * 切换当前城市
     */
    private fun switchCity(cityCode:String,cityName:String){
        // Both parts are required; a switch with only a code or only a name changes nothing.
        if (TextUtils.isEmpty(cityCode) || TextUtils.isEmpty(cityName)){
            return
        }
        SpManager.getInstance().saveLocationCityInformation(cityName,cityCode)

        var event = SwitchCityEvent()
        event.cityCode = cityCode
        event.cityName = cityName
        // This fragment is itself subscribed to SwitchCityEvent, so the post also updates its own
        // city label through onEventSwitchCity.
        EventBus.getDefault().post(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventLocation(event:BDLocationEvent){
        val cityCode = SpManager.getInstance().locationCityCode
        SpManager.getInstance().locationCityName

        val newCityCode = event.cityCode
        event.cityName

        val dataOfDialogShowUp = SpManager.getInstance().dateOfSwitchCityDialogShowUp

        // Eight digits in year, month, day order, so two equal strings mean the same calendar day.
        val format = SimpleDateFormat("yyyyMMdd")
        val nowDate = Calendar.getInstance()
        val nowTime = format.format(nowDate.time)

        // The comparison results are not used; no city switch is performed here
        if (!TextUtils.isEmpty(dataOfDialogShowUp)){
            TextUtils.equals(dataOfDialogShowUp,nowTime)
        }
        if (!TextUtils.equals(cityCode,newCityCode)){
            TextUtils.isEmpty(newCityCode)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventSwitchCity(event:SwitchCityEvent){
        var cityName = event.cityName
        val cityCode = event.cityCode
        // An empty name leaves the current label as it is, even when a code is present.
        if (!TextUtils.isEmpty(cityName)){

            // Names longer than three characters are cut to three plus "...", so a five-character
            // name becomes its first three characters followed by the dots; names of three or
            // fewer are shown whole.
            if(cityName.length > 3){
                cityName = cityName.substring(0,3) + "..."
            }
            view!!.findViewById<TextView>(R.id.tv_location_city).text = cityName
        }
    }

    companion object {
        /**
         * Lets Java callers write MainFrg.createFrg() without going through Companion.
         */
        @JvmStatic
        fun createFrg():MainFrg{
            return MainFrg()
        }
    }
}

/*
 * Shows a filterable, paged list of experts with an advert carousel above it. onCreate builds the
 * shared lists, adapters and popup, wires the views, then starts three independent requests:
 * filter menu, adverts and page 1 of the list. Every filter control ends the same way: it writes
 * one of the filter fields, then calls refreshExpertList, which resets paging and sends all fields
 * again through requestExpertList. The field start is the only paging state; only
 * onExpertListRequestSuccess advances it, and only refreshExpertList sets it back to 1. The popup
 * and the end drawer each clear their header UI or read their selection in their own close
 * callbacks, not in the click handlers.
 */
package com.welnozo.android.module.relationship.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.AppCompatCheckedTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.welnozo.android.App
import com.welnozo.android.R
import com.welnozo.android.adapter.ExpertFilterMenuAdapter
import com.welnozo.android.adapter.ExpertListAdapter
import com.welnozo.android.eventbus.SwitchCityEvent
import com.welnozo.android.function.addition.SpManager
import com.welnozo.android.function.addition.UserAccountManager
import com.welnozo.android.function.business.common.city.CitySelectActivity
import com.welnozo.android.function.business.product.activity.SelectAgencyActivity
import com.welnozo.android.function.business.web.WebActivity
import com.welnozo.android.holder.ExpertListHolder
import com.welnozo.android.module.relationship.util.FriendRequestUtil
import com.welnozo.android.request.bean.Banner
import com.welnozo.android.request.bean.BaseDataRequestInfo
import com.welnozo.android.request.bean.BaseResutInfo
import com.welnozo.android.request.bean.LoanAgency
import com.welnozo.android.request.newbean.Expert
import com.welnozo.android.request.newbean.ExpertFilterGroup
import com.welnozo.android.request.newbean.ExpertFilterMenuGroup
import com.welnozo.android.request.param.RelationParam
import com.welnozo.android.request.rxandroid.BaseSubscriber
import com.welnozo.android.utils.AdvertLinkUtil
import com.welnozo.android.utils.DensityUtils
import com.welnozo.android.utils.ResourceUtils
import com.welnozo.android.utils.SystemStatisticsUtil
import com.welnozo.android.utils.SystemUtility
import com.welnozo.android.widget.DataEmptyView
import com.welnozo.android.widget.ImageSlideView
import com.welnozo.android.widget.StatusView
import com.welnozo.android.widget.swipeback.SwipeBackActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @ClassName ExpertListActivity
 * @Description 专家列表页
 *
 */
class ExpertListActivity: SwipeBackActivity() {
    /**
     * CODE_REQUEST_AGENCY is matched in onActivityResult against the agency picker's result.
     * EXTRA_TYPE is the key under which start() stores the business type and initVar reads it
     * back.
     */
    companion object{
        const val CODE_REQUEST_AGENCY=1
        const val EXTRA_TYPE="type"
        /**
         * Opens the list with no type extra, so initVar falls back to an empty type and the type
         * tab shows its generic label. A null context means nothing is started.
         */
        @JvmStatic
        fun start(context: Context?){
            val intent=Intent(context,ExpertListActivity::class.java)
            context?.startActivity(intent)
        }

        /**
         * 打开列表页
         * @param context 上下文对象
         * @param type 业务类型，取值"0"~"5"
         */
        @JvmStatic
        fun start(context: Context?,type: String?){
            val intent=Intent(context,ExpertListActivity::class.java)
            // A null type is stored as a null extra, which initVar turns into "" as well.
            intent.putExtra(EXTRA_TYPE,type)
            context?.startActivity(intent)
        }
    }

    /**
     * 当前列表的类型
     */
    private var type:String=""
    /**
     * 专家列表
     */
    private lateinit var experts:ArrayList<Expert>
    /**
     * 专家列表适配器
     */
    private lateinit var adapter:ExpertListAdapter
    /**
     * 筛选的菜单组数据
     */
    private lateinit var filterGroup:ArrayList<ExpertFilterMenuGroup>
    /**
     * 筛选的菜单适配器
     */
    private lateinit var filterMenuAdapter:ExpertFilterMenuAdapter
    /**
     * 气泡弹窗
     */
    private lateinit var popMenu:PopupWindow

    /**
     * 列表排序方式
     */
    private var orderBy:Int=0
    /**
     * 服务机构ID
     */
    private var loanAgencyId:String=""
    /**
     * 擅长业务筛选参数
     */
    private var adeptId:String=""
    /**
     * 从业年限筛选参数
     */
    private var term:String=""
    /**
     * 机构类型筛选参数
     */
    private var loanAgencyType:String = ""
    /**
     * 搜索关键词
     */
    private var keyword=""
    /**
     * 列表分页
     */
    private var start=1
    /**
     * start is the 1-based page number sent with each list request, and pageSize is the page
     * length. With the default of 10, page 2 holds experts 11 to 20.
     */
    private var pageSize=10


    /**
     * The order matters. initVar creates the lateinit adapters and popup that initView attaches
     * and registerEvent uses, so calling either of those first would throw on an uninitialized
     * property. The three requests run in parallel. The list's loading state is hidden only by the
     * expert list response, success or failure, and never by the filter or advert responses.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initVar()
        initView()
        registerEvent()
        findViewById<StatusView>(R.id.status_expert_list).showLoading()
        //获取筛选的菜单数据
        requestFilterMenu()
        //获取广告数据
        requestAdvert()
        //刷新专家列表
        refreshExpertList()
    }

    /**
     * 初始化变量
     */
    private fun initVar(){
        // A missing extra becomes "", which matches none of the "0" to "5" cases in initView or
        // getTypeView.
        type=intent.getStringExtra(EXTRA_TYPE) ?: ""

        experts=ArrayList()
        // The adapter keeps the same experts instance, so onExpertListRequestSuccess edits this
        // list in place and then notifies. Swapping in a new list object would leave the adapter
        // showing the old one.
        adapter=ExpertListAdapter(this,experts,true)

        filterGroup = ArrayList()
        // The filter adapter shares filterGroup in the same way. convertFilterData and the failure
        // callbacks change it in place, then call notifyDataSetChanged.
        filterMenuAdapter=ExpertFilterMenuAdapter(this,filterGroup)

        // Full width, height that fits the content. Because the popup is focusable and touchable
        // outside, a tap outside it dismisses it, which runs the dismiss listener below.
        popMenu= PopupWindow(this)
        popMenu.width=ViewGroup.LayoutParams.MATCH_PARENT
        popMenu.height=ViewGroup.LayoutParams.WRAP_CONTENT
        popMenu.setBackgroundDrawable(ContextCompat.getDrawable(this,R.color.transparent))
        popMenu.isFocusable=true
        popMenu.isTouchable=true
        popMenu.isOutsideTouchable=true
        // This is the one place that unchecks the four header tabs and hides the shadow. It runs
        // on every dismiss: after choosing an option, after a tap outside, and when a tab handler
        // dismisses a popup that is already showing.
        popMenu.setOnDismissListener(object :PopupWindow.OnDismissListener{
            override fun onDismiss() {
                findViewById<View>(R.id.view_shadow).visibility= View.GONE
                findViewById<AppCompatCheckedTextView>(R.id.ctv_expert_filter_smart).isChecked=false
                findViewById<AppCompatCheckedTextView>(R.id.ctv_expert_filter_type).isChecked=false
                findViewById<AppCompatCheckedTextView>(R.id.ctv_expert_filter_agency).isChecked=false
                findViewById<AppCompatCheckedTextView>(R.id.ctv_expert_filter_more).isChecked=false
            }
        })
    }

    /**
     * 显示内容
     */
    private fun initView(){
        //审核状态下隐藏筛选栏
        if (SpManager.getInstance().isAudit){
            // When SpManager reports audit mode, the whole filter bar is hidden. The list still
            // loads with the default, empty filters.
            findViewById<LinearLayout>(R.id.ll_expert_filter_container).visibility= View.GONE
        }else{
            findViewById<LinearLayout>(R.id.ll_expert_filter_container).visibility= View.VISIBLE
        }

        //显示当前选择的城市信息
        findViewById<TextView>(R.id.tv_select_city).text= SpManager.getInstance().locationCityName ?: ""
        val layoutManager=LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_expert_list).layoutManager=layoutManager
        findViewById<RecyclerView>(R.id.rv_expert_list).adapter=adapter

        val menuLayoutManager=LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_expert_filter_condition).layoutManager=menuLayoutManager
        findViewById<RecyclerView>(R.id.rv_expert_filter_condition).adapter=filterMenuAdapter

        // The type tab label follows the launch type. An empty or unknown type falls to the
        // generic else label, and getTypeView then leaves every option unchecked.
        findViewById<AppCompatCheckedTextView>(R.id.ctv_expert_filter_type).text=when(type){
            "0"-> ResourceUtils.getString(R.string.relation_expert_filter_type_credit)
            "1"-> ResourceUtils.getString(R.string.relation_expert_filter_type_house)
            "2"-> ResourceUtils.getString(R.string.relation_expert_filter_type_car)
            "3"-> ResourceUtils.getString(R.string.relation_expert_filter_type_ticket)
            "4"-> ResourceUtils.getString(R.string.relation_expert_filter_type_web)
            "5"-> ResourceUtils.getString(R.string.relation_expert_filter_type_credit_card)
            else -> "业务类型"
        }

        //修改广告位的高度
        initAdvertView()
    }

    /**
     * 注册事件
     */
    private fun registerEvent(){
        // The toolbar back button does the same as the system back key.
        findViewById<FrameLayout>(R.id.tool_bar_btn_back).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })
        //注册刷新事件
        findViewById<SmartRefreshLayout>(R.id.srl_expert_list).setOnRefreshListener(object :OnRefreshListener{
            // Pull-to-refresh requests the adverts again and resets the list to page 1. The filter
            // menu already loaded in the drawer is kept.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                requestAdvert()
                //只重新刷新列表，不重新拉取筛选条件
                refreshExpertList()
            }
        })
        //注册加载更多事件
        findViewById<SmartRefreshLayout>(R.id.srl_expert_list).setOnLoadmoreListener(object :OnLoadmoreListener{
            override fun onLoadmore(refreshLayout: RefreshLayout) {
                // Load-more does not touch start. It asks for whatever page the last successful
                // response advanced it to, for example page 2 after page 1 came back non-empty.
                requestExpertList()
            }
        })
        //搜索按钮点击事件
        findViewById<FrameLayout>(R.id.fl_expert_search).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Search opens a separate screen. keyword here stays "" because nothing in this
                // class assigns it.
                SearchExpertActivity.start(this@ExpertListActivity)
            }
        })
        //注册选择城市事件
        findViewById<FrameLayout>(R.id.fl_select_city).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                CitySelectActivity.startAct(this@ExpertListActivity)
            }
        })

        findViewById<FrameLayout>(R.id.fl_expert_filter_smart).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // If another popup is showing, it is dismissed first. Its dismiss listener clears
                // all tab checks synchronously, so the next line can mark only this tab as
                // checked.
                if (popMenu.isShowing){
                    popMenu.dismiss()
                }
                findViewById<AppCompatCheckedTextView>(R.id.ctv_expert_filter_smart).isChecked=true
                showPopMenu(getSortView())
            }
        })

        // Same sequence as the sort tab, but it builds the business-type option view.
        findViewById<FrameLayout>(R.id.fl_expert_filter_type).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if (popMenu.isShowing){
                    popMenu.dismiss()
                }
                findViewById<AppCompatCheckedTextView>(R.id.ctv_expert_filter_type).isChecked=true
                showPopMenu(getTypeView())
            }
        })

        findViewById<FrameLayout>(R.id.fl_expert_filter_agency).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // The chosen agency comes back through onActivityResult under CODE_REQUEST_AGENCY.
                // That handler, not this click, updates loanAgencyId and reloads the list.
                SelectAgencyActivity.startActForResult(this@ExpertListActivity,-1,CODE_REQUEST_AGENCY)
            }
        })

        findViewById<FrameLayout>(R.id.fl_expert_filter_more).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Opening the drawer sends no request. The filters are read and applied only once
                // the drawer closes.
                findViewById<DrawerLayout>(R.id.dl_expert_list).openDrawer(Gravity.END)
            }
        })

        // Both item actions need a non-null expert with a non-empty uid. Without one they show the
        // same "not found" toast and send no request.
        adapter.setOnItemEventListener(object :ExpertListHolder.OnItemEventListener{
            override fun onItemClick(expert: Expert?) {
                if (expert!=null&&!TextUtils.isEmpty(expert.uid)){
                    WebActivity.startNormal(this@ExpertListActivity,"个人主页"
                            , RelationParam.getPersonalIndex(UserAccountManager.getInstance().invitationCode,expert.uid))
                } else {
                    showToast("该专家不存在，请刷新后再试")
                }
            }

            override fun onAddFriendClick(expert: Expert?) {
                if (expert!=null&&!TextUtils.isEmpty(expert.uid)){
                    // FriendRequestUtil does the network call. This callback only turns its three
                    // outcomes into toasts, and uses a default text when the failure message is
                    // null.
                    FriendRequestUtil.onFriendApplyEvent(this@ExpertListActivity,expert.uid,object :FriendRequestUtil.OnFriendRequestListener<String>{
                        override fun onSuccess(data: String) {
                            showToast("请求已发送")
                        }

                        override fun onFailed(failedMsg: String?) {
                            showToast(failedMsg ?: "发送失败")
                        }

                        override fun onError() {
                            showToast("发送失败")
                        }
                    })
                } else {
                    showToast("该专家不存在，请刷新后再试")
                }
            }
        })

        findViewById<TextView>(R.id.tv_expert_filter_reset).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Reset only clears the selections in the menu adapter. The new filter values are
                // read, and the list reloaded, when the drawer closes.
                filterMenuAdapter.resetAll()
            }
        })

        findViewById<TextView>(R.id.tv_expert_filter_confirm).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Confirm only closes the drawer. The actual filtering is done by onDrawerClosed.
                findViewById<DrawerLayout>(R.id.dl_expert_list).closeDrawer(Gravity.END)
            }
        })

        findViewById<DrawerLayout>(R.id.dl_expert_list).addDrawerListener(object :DrawerLayout.DrawerListener{
            override fun onDrawerStateChanged(newState: Int) {
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerOpened(drawerView: View) {
            }

            // This runs whenever the drawer finishes closing, whether through confirm, a swipe or
            // a tap on the scrim. So every close shows the wait dialog and reloads page 1 with the
            // drawer's current selections.
            override fun onDrawerClosed(drawerView: View) {
                //触发刷新
                showWaitDialog()
                // The arguments 0, 1 and 2 are the group ids that convertFilterData gives to the
                // skills, years-of-experience and agency-type groups.
                adeptId=filterMenuAdapter.getSelectedMenuIds(0)
                term=filterMenuAdapter.getSelectedMenuIds(1)
                loanAgencyType=filterMenuAdapter.getSelectedMenuIds(2)
                refreshExpertList()
            }

        })
    }

    /**
     * 初始化广告区
     */
    private fun initAdvertView(){
        // The carousel width is the screen width minus 23dp on each side. The height keeps that
        // width in a 333:50 ratio. For example, on a 1080px screen at density 3, width = 1080 -
        // 2*69 = 942, so height = 942/333*50 ≈ 141.4, which becomes 141px.
        val width:Double=(SystemUtility.getScreenWidth()-DensityUtils.dp2px(23f)*2).toDouble()
        val height:Double=50.toDouble()
        val layoutParams=findViewById<ImageSlideView>(R.id.isv_expert_list).layoutParams
        layoutParams.height=(width/333*height).toInt()
        findViewById<ImageSlideView>(R.id.isv_expert_list).layoutParams=layoutParams
    }

    /**
     * 获取广告数据
     */
    private fun requestAdvert(){
        // Asks for adverts of type 7. A failed response is ignored, so the carousel keeps whatever
        // it showed before.
        App.getInstance().kuaiGeApi.getAdvertByType(RelationParam.getAdvertByType(7))
                .compose(App.getInstance().applySchedulers())
                .subscribe(object :BaseSubscriber<BaseDataRequestInfo<List<Banner>>>(){
                    override fun onSuccess(resp: BaseDataRequestInfo<List<Banner>>?) {
                        onAdvertRequestSuccess(resp?.data)
                    }

                    override fun onFailed(resp: BaseResutInfo?) {
                    }
                })
    }

    /**
     * The carousel is emptied first, so a pull-to-refresh replaces the old images instead of
     * adding to them. commit() runs even when the list is empty and the view is hidden.
     */
    private fun onAdvertRequestSuccess(adverts:List<Banner>?){
        findViewById<ImageSlideView>(R.id.isv_expert_list).clearData()
        if (adverts == null || adverts.isEmpty()){
            findViewById<ImageSlideView>(R.id.isv_expert_list).visibility=View.GONE
        }else{
            findViewById<ImageSlideView>(R.id.isv_expert_list).visibility=View.VISIBLE
            adverts.forEach {
                findViewById<ImageSlideView>(R.id.isv_expert_list).addImageTitle(it.img,"")
            }
        }
        findViewById<ImageSlideView>(R.id.isv_expert_list).commit()
        // The listener captures this response's adverts. position is used as the index into that
        // list, which lines up because images were added in list order. A missing banner is
        // reported to statistics with id -1.
        findViewById<ImageSlideView>(R.id.isv_expert_list).setOnItemClickListener(object :ImageSlideView.OnItemClickListener{
            override fun onItemClick(view: View?, position: Int) {
                val banner=adverts?.get(position)
                AdvertLinkUtil.handleExtra(mAct,banner)
                SystemStatisticsUtil.statisticsOpenAvd(banner?.advertId ?: -1)
            }
        })
    }

    /**
     * 获取筛选菜单数据
     */
    private fun requestFilterMenu(){
        // The drawer shows its own loading state. Whatever the outcome, convertFilterData or one
        // of the failure callbacks hides it.
        findViewById<StatusView>(R.id.status_expert_filter_condition).showLoading()
        App.getInstance().kuaiGeApi.getExpertFilterGroup(RelationParam.getExpertFilterGroup())
                .compose(App.getInstance().applySchedulers())
                .subscribe(object :BaseSubscriber<BaseDataRequestInfo<ExpertFilterGroup>>(){
                    override fun onSuccess(resp: BaseDataRequestInfo<ExpertFilterGroup>?) {
                        convertFilterData(resp?.data)
                    }

                    // A failed response or a thrown error both end the same way: the drawer is
                    // left with no groups and shows the empty message. The list can still be
                    // loaded with empty filter values.
                    override fun onFailed(resp: BaseResutInfo?) {
                        findViewById<StatusView>(R.id.status_expert_filter_condition).hide()
                        findViewById<DataEmptyView>(R.id.empty_expert_filter_condition).show("暂无筛选条件")
                        filterGroup.clear()
                        filterMenuAdapter.notifyDataSetChanged()
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        findViewById<StatusView>(R.id.status_expert_filter_condition).hide()
                        findViewById<DataEmptyView>(R.id.empty_expert_filter_condition).show("暂无筛选条件")
                        filterGroup.clear()
                        filterMenuAdapter.notifyDataSetChanged()
                    }
                })
    }

    /**
     * Each category that is not null becomes one group, with fixed ids 0, 1 and 2 that
     * onDrawerClosed later reads by. A null category is skipped. For example, if only terms and
     * agencyTypes are present, the drawer shows two groups with ids 1 and 2. A null response
     * clears the list.
     */
    private fun convertFilterData(expertFilterGroup: ExpertFilterGroup?){
        findViewById<StatusView>(R.id.status_expert_filter_condition).hide()
        if (expertFilterGroup != null) {
            expertFilterGroup.bizs?.let { bizs->
                filterGroup.add(ExpertFilterMenuGroup(0,"擅长业务",bizs))
            }
            expertFilterGroup.terms?.let { terms->
                filterGroup.add(ExpertFilterMenuGroup(1,"从业年限",terms))
            }
            expertFilterGroup.agencyTypes?.let { agencyTypes ->
                filterGroup.add(ExpertFilterMenuGroup(2,"机构类型",agencyTypes))
            }
        } else {
            filterGroup.clear()
        }
        filterMenuAdapter.notifyDataSetChanged()
        //更新空布局状态
        if (filterGroup.isEmpty()){
            findViewById<DataEmptyView>(R.id.empty_expert_filter_condition).show("暂无筛选条件")
        } else {
            findViewById<DataEmptyView>(R.id.empty_expert_filter_condition).hide()
        }
    }

    /**
     * 刷新列表
     */
    private fun refreshExpertList(){
        // This undoes setLoadmoreFinished(true) from an earlier empty page, so a new filter or
        // refresh can page again.
        findViewById<SmartRefreshLayout>(R.id.srl_expert_list).setLoadmoreFinished(false)
        start=1
        requestExpertList()
    }

    /**
     * 加载列表
     */
    private fun requestExpertList(){
        // Every request sends the full current filter state along with start and pageSize.
        // Changing any field takes effect on the next refresh or load-more.
        App.getInstance().kuaiGeApi
                .getFilterExpertList(RelationParam.getFilterExpertList(orderBy, type, loanAgencyId, adeptId, term, loanAgencyType, keyword, start, pageSize))
                .compose(App.getInstance().applySchedulers())
                .subscribe(object :BaseSubscriber<BaseDataRequestInfo<List<Expert>>>(){
                    override fun onSuccess(resp: BaseDataRequestInfo<List<Expert>>?) {
                        onExpertListRequestSuccess(resp?.data)
                    }

                    override fun onFailed(resp: BaseResutInfo?) {
                        onExpertListRequestFailed(resp?.msg)
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        onExpertListRequestFailed(null)
                    }
                })
    }

    /**
     * Trace: page 1 returns 10 experts, so the list is replaced and start becomes 2. A load-more
     * returns 4, which are appended, and start becomes 3. The next one returns none, so load-more
     * is turned off. If page 1 is empty, the list is cleared, the empty view is shown and start
     * stays at 1.
     */
    private fun onExpertListRequestSuccess(experts:List<Expert>?){
        onRefreshComplete()
        findViewById<StatusView>(R.id.status_expert_list).hide()
        // start == 1 means the request came from refreshExpertList, or from a load-more that
        // followed an empty first page. Either way the old rows are cleared before the new ones
        // are added.
        if (start==1){
            this.experts.clear()
            if (experts==null||experts.isEmpty()){
                findViewById<DataEmptyView>(R.id.empty_expert_list).show("暂无专家")
                adapter.notifyDataSetChanged()
            } else {
                this.experts.addAll(experts)
                adapter.notifyDataSetChanged()
                findViewById<DataEmptyView>(R.id.empty_expert_list).hide()
                start++
            }
        } else {
            // A later page never shows the empty view, even when it has no rows, because earlier
            // pages are still on screen.
            findViewById<DataEmptyView>(R.id.empty_expert_list).hide()
            if (experts == null || experts.isEmpty()){
                findViewById<SmartRefreshLayout>(R.id.srl_expert_list).setLoadmoreFinished(true)
            }else{
                this.experts.addAll(experts)
                adapter.notifyDataSetChanged()
                start++
            }
        }
    }

    /**
     * The list status view shows the error state for a failed load-more too, not only for page 1.
     * Its retry button goes back through refreshExpertList, so a retry always restarts from page
     * 1.
     */
    private fun onExpertListRequestFailed(errorMsg:String?){
        onRefreshComplete()
        showToast(errorMsg ?: "请求出错")
        findViewById<StatusView>(R.id.status_expert_list).showError(object :StatusView.Button.OnClickListener{
            override fun onClick() {
                findViewById<StatusView>(R.id.status_expert_list).showLoading()
                refreshExpertList()
            }
        })
    }

    /**
     * 刷新完成
     */
    private fun onRefreshComplete(){
        // Both indicators are stopped, and the wait dialog closed, whichever action started the
        // request. This works for refresh, load-more and filter changes alike.
        findViewById<SmartRefreshLayout>(R.id.srl_expert_list).finishRefresh(0)
        findViewById<SmartRefreshLayout>(R.id.srl_expert_list).finishLoadmore()
        dismissWaitDialog()
    }

    /**
     * The popup drops down under the filter-bar divider, and the shadow view is shown behind it.
     * The popup's dismiss listener hides the shadow again.
     */
    private fun showPopMenu(view:View){
        popMenu.contentView=view
        popMenu.showAsDropDown(findViewById<View>(R.id.view_divider_expert_filter))
        findViewById<View>(R.id.view_shadow).visibility=View.VISIBLE
    }

    /**
     * Inflated without a parent because the PopupWindow becomes its container. A new view is built
     * on every open, so the checked option always comes from the current orderBy.
     */
    @SuppressLint("InflateParams")
    private fun getSortView():View {
        val view = LayoutInflater.from(this).inflate(R.layout.relation_expert_list_filter_pop_sort, null)
        val smartCheckedTextView=view.findViewById<CheckedTextView>(R.id.ctv_expert_filter_sort_smart)
        val scoreCheckedTextView=view.findViewById<CheckedTextView>(R.id.ctv_expert_filter_sort_score)
        val hotCheckedTextView=view.findViewById<CheckedTextView>(R.id.ctv_expert_filter_sort_hot)
        smartCheckedTextView.isChecked=false
        scoreCheckedTextView.isChecked=false
        hotCheckedTextView.isChecked=false
        // orderBy 0, 1 or 2 checks the matching option. Any other value leaves all three
        // unchecked.
        when(orderBy){
            0->smartCheckedTextView.isChecked=true
            1->scoreCheckedTextView.isChecked=true
            2->hotCheckedTextView.isChecked=true
        }
        // Each sort option follows the same steps: store orderBy, relabel the sort tab, dismiss
        // the popup (which unchecks the tab), show the wait dialog, and reload page 1.
        smartCheckedTextView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                orderBy=0
                findViewById<AppCompatCheckedTextView>(R.id.ctv_expert_filter_smart).setText(R.string.relation_expert_filter_sort_smart)
                popMenu.dismiss()
                showWaitDialog()
                refreshExpertList()
            }
        })
        scoreCheckedTextView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                orderBy=1
                findViewById<AppCompatCheckedTextView>(R.id.ctv_expert_filter_smart).setText(R.string.relation_expert_filter_sort_score_most)
                popMenu.dismiss()
                showWaitDialog()
                refreshExpertList()
            }
        })
        hotCheckedTextView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                orderBy=2
                findViewById<AppCompatCheckedTextView>(R.id.ctv_expert_filter_smart).setText(R.string.relation_expert_filter_sort_hotest)
                popMenu.dismiss()
                showWaitDialog()
                refreshExpertList()
            }
        })
        return view
    }

    @SuppressLint("InflateParams")
    private fun getTypeView():View {
        val view = LayoutInflater.from(this).inflate(R.layout.relation_expert_list_filter_pop_type, null)
        val creditCheckedTextView=view.findViewById<CheckedTextView>(R.id.ctv_expert_filter_type_credit)
        val houseCheckedTextView=view.findViewById<CheckedTextView>(R.id.ctv_expert_filter_type_house)
        val carCheckedTextView=view.findViewById<CheckedTextView>(R.id.ctv_expert_filter_type_car)
        val ticketCheckedTextView=view.findViewById<CheckedTextView>(R.id.ctv_expert_filter_type_ticket)
        val webCheckedTextView=view.findViewById<CheckedTextView>(R.id.ctv_expert_filter_type_web)
        val creditCardCheckedTextView=view.findViewById<CheckedTextView>(R.id.ctv_expert_filter_type_credit_card)
        creditCheckedTextView.isChecked=false
        when(type){
            "0"->creditCheckedTextView.isChecked=true
            "1"->houseCheckedTextView.isChecked=true
            "2"->carCheckedTextView.isChecked=true
            "3"->ticketCheckedTextView.isChecked=true
            "4"->webCheckedTextView.isChecked=true
            "5"->creditCardCheckedTextView.isChecked=true
        }
        // Each option sets type to its string code and relabels the type tab to match initView's
        // mapping, then dismisses the popup and reloads from page 1.
        creditCheckedTextView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                type="0"
                findViewById<AppCompatCheckedTextView>(R.id.ctv_expert_filter_type).setText(R.string.relation_expert_filter_type_credit)
                popMenu.dismiss()
                showWaitDialog()
                refreshExpertList()
            }
        })
        houseCheckedTextView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                type="1"
                findViewById<AppCompatCheckedTextView>(R.id.ctv_expert_filter_type).setText(R.string.relation_expert_filter_type_house)
                popMenu.dismiss()
                showWaitDialog()
                refreshExpertList()
            }
        })
        carCheckedTextView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                type="2"
                findViewById<AppCompatCheckedTextView>(R.id.ctv_expert_filter_type).setText(R.string.relation_expert_filter_type_car)
                popMenu.dismiss()
                showWaitDialog()
                refreshExpertList()
            }
        })
        ticketCheckedTextView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                type="3"
                findViewById<AppCompatCheckedTextView>(R.id.ctv_expert_filter_type).setText(R.string.relation_expert_filter_type_ticket)
                popMenu.dismiss()
                showWaitDialog()
                refreshExpertList()
            }
        })
        webCheckedTextView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                type="4"
                findViewById<AppCompatCheckedTextView>(R.id.ctv_expert_filter_type).setText(R.string.relation_expert_filter_type_web)
                popMenu.dismiss()
                showWaitDialog()
                refreshExpertList()
            }
        })
        creditCardCheckedTextView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                type="5"
                findViewById<AppCompatCheckedTextView>(R.id.ctv_expert_filter_type).setText(R.string.relation_expert_filter_type_credit_card)
                popMenu.dismiss()
                showWaitDialog()
                refreshExpertList()
            }
        })
        return view
    }

    /**
     * Only resultCode 1 is handled. Any other result, such as a cancelled picker, leaves the
     * agency filter and the list unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            CODE_REQUEST_AGENCY->{
                if (resultCode==1){
                    val selectedAgency=data?.getParcelableExtra<LoanAgency>("loanAgency")
                    // A result without an agency clears the filter and restores the default tab
                    // label. A chosen agency sends its id as a string and shows its name, or the
                    // default label if the name is null.
                    if (selectedAgency==null){
                        loanAgencyId=""
                        findViewById<AppCompatCheckedTextView>(R.id.ctv_expert_filter_agency).text="服务机构"
                    }else{
                        loanAgencyId=selectedAgency.id.toString()
                        findViewById<AppCompatCheckedTextView>(R.id.ctv_expert_filter_agency).text=selectedAgency.name ?: "服务机构"
                    }
                    showWaitDialog()
                    refreshExpertList()
                }
            }
        }
    }

    /**
     * Runs on the main thread when a SwitchCityEvent is delivered. The city label is shortened to
     * 3 characters plus "...", so a 5-character name shows its first 3 characters and then "...".
     * An empty name leaves the label unchanged, but the list is reloaded in either case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventSwitchCity(event: SwitchCityEvent){
        var tempCityName=event.cityName
        if (!TextUtils.isEmpty(tempCityName)) {
            if (tempCityName.length>3){
                tempCityName=tempCityName.substring(0,3)+"..."
            }
            findViewById<TextView>(R.id.tv_select_city).text=tempCityName
        }
        refreshExpertList()
    }

    /**
     * The layout that the base activity inflates. Every findViewById id in this class must exist
     * in it.
     */
    override fun getLayoutResID(): Int {
        return R.layout.relation_activity_expert_list
    }
}

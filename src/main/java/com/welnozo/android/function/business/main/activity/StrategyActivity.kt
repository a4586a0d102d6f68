/*
 * Paged list of beginner strategy posts: requests pages of AgentCircle items, keeps them in one
 * list shown by a StrategyAdapter, and drives the refresh layout, the loading/error overlay and
 * the empty view from each response. The counter start holds the next page number; refresh and
 * pull-down reset it to 0, each non-empty page advances it by one, and an empty page past the
 * first marks load-more as finished. Failures keep the loaded items and show an error whose retry
 * starts over from page 0.
 */
package com.welnozo.android.function.business.main.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.welnozo.android.App
import com.welnozo.android.R
import com.welnozo.android.adapter.StrategyAdapter
import com.welnozo.android.request.RequestParameter
import com.welnozo.android.request.bean.AgentCircle
import com.welnozo.android.request.bean.BaseDataRequestInfo
import com.welnozo.android.request.bean.BaseResutInfo
import com.welnozo.android.request.rxandroid.BaseSubscriber
import com.welnozo.android.widget.DataEmptyView
import com.welnozo.android.widget.StatusView
import com.welnozo.android.widget.swipeback.SwipeBackActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * 新手攻略列表
 */
class StrategyActivity: SwipeBackActivity(){
    private lateinit var adapter :StrategyAdapter
    private lateinit var circles:ArrayList<AgentCircle>
    /**
     * Next page to request, counted in pages, not items: after two full pages it is 2 while the
     * list holds 20 items.
     */
    private var start = 0
    /**
     * Items per page, sent with every request.
     */
    private val pageSize = 10
    companion object {
        @JvmStatic
        fun startAct(context: Context?){
            var intent = Intent(context,StrategyActivity::class.java)
            context?.startActivity(intent)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initVar must run before initView, which hands the lateinit adapter to the RecyclerView;
        // refresh comes last so the listeners and views are in place when results arrive.
        initVar()
        initView()
        initEvent()
        refresh()
    }
    fun initVar(){
        circles = arrayListOf()
        adapter = StrategyAdapter(this,circles)
    }
    fun initView(){
        findViewById<TextView>(R.id.tv_title).text = "新手攻略"
        findViewById<View>(R.id.v_divider).visibility = View.GONE
        findViewById<RecyclerView>(R.id.rv_list).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_list).adapter = adapter

    }
    fun initEvent(){
        findViewById<RelativeLayout>(R.id.tool_bar_btn_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                this@StrategyActivity.finish()
            }
        })
        findViewById<SmartRefreshLayout>(R.id.srl_strategy).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout?) {
                start = 0
                // Re-enables load-more in case an earlier empty page had marked it finished.
                findViewById<SmartRefreshLayout>(R.id.srl_strategy).setLoadmoreFinished(false)
                requestStrategy()
            }
        })
        findViewById<SmartRefreshLayout>(R.id.srl_strategy).setOnLoadmoreListener(object : OnLoadmoreListener {
            override fun onLoadmore(refreshLayout: RefreshLayout?) {
                // Load-more sends start as it stands, because the last successful page already
                // advanced it.
                requestStrategy()
            }
        })
    }

    override fun getLayoutResID(): Int {
        return R.layout.main_activity_strategy
    }
    private fun refresh(){
        start =0
        findViewById<SmartRefreshLayout>(R.id.srl_strategy).setLoadmoreFinished(false)
        findViewById<StatusView>(R.id.status_strategy).showLoading()
        requestStrategy()
    }
    private fun requestStrategy(){
        // The first argument is always 0 here; start and pageSize select which page comes back.
        App.getInstance().kuaiGeApi.getCircleSpeak(RequestParameter.getCircleSpeak(0,start, pageSize))
                .compose(App.getInstance().applySchedulers())
                .subscribe(object:BaseSubscriber<BaseDataRequestInfo<List<AgentCircle>>>(){
                    override fun onSuccess(t: BaseDataRequestInfo<List<AgentCircle>>?) {
                        onRequestSucceed(t?.data)
                    }

                    override fun onFailed(resultInfo: BaseResutInfo?) {
                        onRequestFailed()
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        onRequestFailed()
                    }
                })
    }
    private fun onRequestSucceed(circles:List<AgentCircle>?){
        findViewById<SmartRefreshLayout>(R.id.srl_strategy).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.srl_strategy).finishLoadmore()
        findViewById<StatusView>(R.id.status_strategy).hide()
        // Null and empty data are treated alike: on page 0 this means there are no posts at all,
        // and past page 0 it means the end was reached.
        if(circles == null || circles.isEmpty()){
            if(start==0){
                this.circles.clear()
                findViewById<DataEmptyView>(R.id.empty_strategy).show("暂无攻略")
            }else{
                findViewById<SmartRefreshLayout>(R.id.srl_strategy).setLoadmoreFinished(true)
            }
        }else{
            findViewById<DataEmptyView>(R.id.empty_strategy).hide()
            if(start==0){
                // Page 0 replaces the list, so a refresh never duplicates old items; later pages
                // append.
                this.circles.clear()
            }
            this.circles.addAll(circles)
            // Advanced only on non-empty pages, so a failed load-more asks for the same page
            // number again.
            start++
        }
        // The list was changed in place above, never reassigned, and the adapter is told to redraw
        // every row.
        adapter.notifyDataSetChanged()
    }
    private fun onRequestFailed(){
        findViewById<SmartRefreshLayout>(R.id.srl_strategy).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.srl_strategy).finishLoadmore()
        // On failure, even during load-more, the overlay's error state is shown; its button calls
        // refresh, which resets start to 0 and refetches from the first page.
        findViewById<StatusView>(R.id.status_strategy).showError(object :StatusView.Button.OnClickListener{
            override fun onClick() {
                refresh()
            }
        })
    }
}

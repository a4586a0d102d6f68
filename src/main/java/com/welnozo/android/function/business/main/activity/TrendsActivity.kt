/*
 * Shows a paged list of AgentCircle items fetched from getCircleSpeak, with pull-to-refresh and
 * load-more on srl_strategy. onCreate builds the list and adapter, sets up the views, wires the
 * refresh and load-more listeners, then loads the first page. Each request ends in either
 * onRequestSucceed or onRequestFailed. onRequestSucceed replaces or appends items in the list the
 * adapter shares and advances start. onRequestFailed shows an error view whose retry reloads from
 * page zero. start is the shared paging state: it is reset to 0 on every refresh and advanced once
 * per non-empty page.
 */
package com.welnozo.android.function.business.main.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.welnozo.android.App
import com.welnozo.android.R
import com.welnozo.android.adapter.TrendsAdapter
import com.welnozo.android.request.RequestParameter
import com.welnozo.android.request.bean.AgentCircle
import com.welnozo.android.request.bean.BaseDataRequestInfo
import com.welnozo.android.request.bean.BaseResutInfo
import com.welnozo.android.request.rxandroid.BaseSubscriber
import com.welnozo.android.widget.StatusView
import com.welnozo.android.widget.swipeback.SwipeBackActivity
import kotlinx.android.synthetic.main.main_activity_strategy.*

class TrendsActivity : SwipeBackActivity() {
    companion object {
        @JvmStatic
        fun startAct(context: Context?) {
            val intent = Intent(context, TrendsActivity::class.java)
            context?.startActivity(intent)
        }
    }

    // The same list instance is handed to the adapter in initVar and is then only mutated in
    // place. Reassigning it would leave the adapter showing a stale list.
    private lateinit var circles: ArrayList<AgentCircle>
    private lateinit var adapter: TrendsAdapter

    // Counts pages, not items: it is 0 for the first page and goes up by one per non-empty
    // response. For example, after two full pages of 10 it is 2.
    private var start = 0
    private val pageSize = 10

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initVar must run before initView, since initView reads the lateinit adapter.
        initVar()
        initView()
        initEvent()
        refresh()
    }

    override fun getLayoutResID(): Int = R.layout.main_activity_strategy

    fun initVar() {
        circles = ArrayList()
        adapter = TrendsAdapter(this, circles)
    }

    fun initView() {
        tv_title.text = "行业动态"
        v_divider.visibility = View.GONE
        rv_list.isNestedScrollingEnabled = false
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = adapter
    }

    fun initEvent() {
        tool_bar_btn_back.setOnClickListener { finish() }

        srl_strategy.setOnRefreshListener {
            start = 0
            // Re-enables load-more, because an earlier empty page may have switched it off.
            srl_strategy.setLoadmoreFinished(false)
            requestStrategy()
        }

        srl_strategy.setOnLoadmoreListener {
            requestStrategy()
        }
    }

    private fun refresh() {
        start = 0
        srl_strategy.setLoadmoreFinished(false)
        status_strategy.showLoading()
        requestStrategy()
    }

    private fun requestStrategy() {
        App.getInstance().getKuaiGeApi().getCircleSpeak(RequestParameter.getCircleSpeak(1, start, pageSize))
                .compose(App.getInstance().applySchedulers())
                .subscribe(object : BaseSubscriber<BaseDataRequestInfo<List<AgentCircle>>>() {
                    override fun onSuccess(t: BaseDataRequestInfo<List<AgentCircle>>?) {
                        // A null response becomes null data, which is handled like an empty page.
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

    private fun onRequestSucceed(circles: List<AgentCircle>?) {
        srl_strategy.finishRefresh()
        srl_strategy.finishLoadmore()
        status_strategy.hide()

        // An empty result on page 0 clears stale items and shows the empty view. On a later page
        // it only marks that there is no more to load.
        if (circles == null || circles.isEmpty()) {
            if (start == 0) {
                this.circles.clear()

                empty_strategy.show("暂无动态")
            } else {
                srl_strategy.setLoadmoreFinished(true)
            }
        } else {
            empty_strategy.hide()

            // On page 0 the fetched items replace the list; on later pages they are appended.
            if (start == 0) {
                this.circles.clear()
            }
            this.circles.addAll(circles)

            // start advances only on a non-empty page, so the next load-more asks for the next
            // page index.
            start++
        }

        // Runs in every success branch, so a list cleared above is also redrawn.
        adapter.notifyDataSetChanged()
    }

    // Failure leaves start and the list untouched. The error view's retry calls refresh, which
    // restarts from page 0 with the loading view shown.
    private fun onRequestFailed() {
        srl_strategy.finishRefresh()
        srl_strategy.finishLoadmore()

        status_strategy.showError(object : StatusView.Button.OnClickListener {
            override fun onClick() {
                refresh()
            }
        })
    }
}

/*
 * Workbench tab of the main screen: loads the workbench menu from the server and builds one
 * vertical list per non-empty menu group inside a container layout. The first lazy load and the
 * error retry show a loading overlay before requesting, while pull-to-refresh requests directly. A
 * success hides the overlay, ends the refresh and rebuilds the groups if data came back; a failure
 * ends the refresh and shows an error whose button repeats the full refresh.
 */
package com.welnozo.android.function.business.main

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.LinearLayout
import android.widget.TextView
import android.view.View
import com.welnozo.android.App
import com.welnozo.android.R
import com.welnozo.android.adapter.WorkMenuAdapter
import com.welnozo.android.function.business.base.BaseLazyFragment
import com.welnozo.android.request.RequestParameter
import com.welnozo.android.request.bean.BaseDataRequestInfo
import com.welnozo.android.request.bean.BaseResutInfo
import com.welnozo.android.request.bean.MainMenu
import com.welnozo.android.request.bean.WorkMenu
import com.welnozo.android.request.rxandroid.BaseSubscriber
import com.welnozo.android.utils.DensityUtils
import com.welnozo.android.widget.StatusView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 主页的工作台
 */
class MainWorkFrg : BaseLazyFragment() {
    override fun initVar() {
    }

    override fun initView() {
        view!!.findViewById<TextView>(R.id.tv_title).text = "工作台"
        view!!.findViewById<View>(R.id.v_divider).visibility = View.GONE
        // The menu arrives in one request, so only pull-down refresh is enabled and load-more is
        // switched off.
        view!!.findViewById<SmartRefreshLayout>(R.id.srl_work_main).setEnableLoadmore(false)
    }

    override fun initEvent() {
        view!!.findViewById<SmartRefreshLayout>(R.id.srl_work_main)
                .setOnRefreshListener {
                    // Pull-to-refresh skips the loading overlay, so the current menu stays visible
                    // while the request runs.
                    requestMenu()
                }
    }

    override fun lazyLoad() {
        refresh()
    }

    private fun refresh(){
        view!!.findViewById<StatusView>(R.id.status_work_menu).showLoading()
        requestMenu()
    }
    private fun requestMenu(){
        App.getInstance().kuaiGeApi.getWorkBenchMenu(RequestParameter.getWorkBenchMenu())
                .compose(App.getInstance().applySchedulers())
                .subscribe(object:BaseSubscriber<BaseDataRequestInfo<WorkMenu>>(){
                    override fun onSuccess(t: BaseDataRequestInfo<WorkMenu>?) {
                        // Data may be null here; onRequestSucceeded then keeps the existing menu
                        // rather than clearing it.
                        onRequestSucceeded(t?.data)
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
    private fun onRequestSucceeded(menus:WorkMenu?){
        view!!.findViewById<StatusView>(R.id.status_work_menu).hide()
        view!!.findViewById<SmartRefreshLayout>(R.id.srl_work_main).finishRefresh()
        // With null data the overlay is still hidden and the refresh still ended, but the
        // previously built groups stay on screen.
        menus?.also {
            loadMenu(it)
        }
    }
    private fun onRequestFailed(){
        view!!.findViewById<SmartRefreshLayout>(R.id.srl_work_main).finishRefresh()
        view!!.findViewById<StatusView>(R.id.status_work_menu).showError(object :StatusView.Button.OnClickListener{
            override fun onClick() {
                refresh()
            }
        })
    }
    private fun loadMenu(menus:WorkMenu){
        // Old group lists are removed first, so each successful load replaces the groups rather
        // than appending to them.
        view!!.findViewById<LinearLayout>(R.id.ll_work_menu_container).removeAllViews()
        var webLoan = menus.webLoans
        var loans = menus.loans
        var commons = menus.commons
        // Groups are added in the fixed order loans, webLoans, commons, skipping null or empty
        // ones, so the index below says nothing about which field a group came from.
        var menuGroups = arrayListOf<List<MainMenu>>()
        loans?.also {
            if(it.isNotEmpty()) menuGroups.add(it)
        }
        webLoan?.also {
            if(it.isNotEmpty())menuGroups.add(it)
        }
        commons?.also {
            if(it.isNotEmpty())menuGroups.add(it)
        }
        menuGroups.forEachIndexed { index, list ->

            var recycler = RecyclerView(context)
            recycler.isNestedScrollingEnabled = false
            recycler.layoutManager = LinearLayoutManager(recycler.context)
            recycler.adapter = WorkMenuAdapter(recycler.context,list)

            // The view must be added before its margins are touched: a new RecyclerView has no
            // layoutParams until the LinearLayout assigns its own type on addView, which is what
            // makes the casts below work.
            view!!.findViewById<LinearLayout>(R.id.ll_work_menu_container).addView(recycler)

            // Margins: the first group gets top 0; later groups get top 40dp, with a 40dp bottom
            // only on the last. With three groups that is 0/none, 40/0, 40/40. A single group is
            // index 0 and gets no bottom margin.
            if(index>0){
                (recycler.layoutParams as LinearLayout.LayoutParams).topMargin = DensityUtils.dp2px(40.0f)
                if(index==menuGroups.lastIndex){
                    (recycler.layoutParams as LinearLayout.LayoutParams).bottomMargin = DensityUtils.dp2px(40.0f)
                }else{
                    (recycler.layoutParams as LinearLayout.LayoutParams).bottomMargin = DensityUtils.dp2px(0.0f)
                }
            }else{
                (recycler.layoutParams as LinearLayout.LayoutParams).topMargin = DensityUtils.dp2px(.0f)
            }
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.main_frg_work
    }

    companion object {

        @JvmStatic
        fun createFrg(): MainWorkFrg {
            return MainWorkFrg()
        }
    }
}

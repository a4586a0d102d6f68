/*
 * Searches experts by keyword and shows the results in a paged list with load-more. An editor
 * action on the search field shows a wait dialog and calls searchExpert, which restarts paging at
 * page 1 only for a new keyword. requestExpertList asks for page start of pageSize items, and its
 * callbacks replace, append or clear the shown list. The fields experts, start and keyWord carry
 * state between these calls, and start advances only after a non-empty page arrives. Tapping an
 * item opens a profile in a web page, and the add-friend button sends a request with toast
 * feedback.
 */
package com.welnozo.android.module.relationship.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import com.welnozo.android.App
import com.welnozo.android.R
import com.welnozo.android.adapter.ExpertListAdapter
import com.welnozo.android.function.addition.UserAccountManager
import com.welnozo.android.function.business.web.WebActivity
import com.welnozo.android.holder.ExpertListHolder
import com.welnozo.android.module.relationship.util.FriendRequestUtil
import com.welnozo.android.request.bean.BaseDataRequestInfo
import com.welnozo.android.request.bean.BaseResutInfo
import com.welnozo.android.request.newbean.Expert
import com.welnozo.android.request.param.RelationParam
import com.welnozo.android.request.rxandroid.BaseSubscriber
import com.welnozo.android.widget.ClearEditText
import com.welnozo.android.widget.DataEmptyView
import com.welnozo.android.widget.swipeback.SwipeBackActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener

class SearchExpertActivity : SwipeBackActivity() {
    /**
     * Handed to the adapter in initVar and then only changed in place, each change followed by
     * notifyDataSetChanged. Assigning a new list here would leave the adapter showing the old one.
     */
    private lateinit var experts: ArrayList<Expert>
    private lateinit var adapter: ExpertListAdapter
    /**
     * 1-based number of the next page to request. For example, after pages 1 and 2 load it is 3,
     * and a new keyword sets it back to 1.
     */
    private var start = 1
    private var pageSize = 10
    /**
     * Keyword behind the shown results. Because it starts empty, submitting an empty field first
     * sends no request and just dismisses the dialog.
     */
    private var keyWord = ""

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            val intent = Intent(context, SearchExpertActivity::class.java)
            context?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initVar()
        initView()
        registerEvent()
    }

    override fun getLayoutResID(): Int {
        return R.layout.relation_activity_expert_search
    }

    private fun initVar() {
        experts = arrayListOf()
        adapter = ExpertListAdapter(this, experts, true)
    }

    private fun initView() {
        findViewById<ClearEditText>(R.id.et_search).hint = "请输入姓名、公司、职位"

        findViewById<TextView>(R.id.ab_action).visibility = View.VISIBLE
        findViewById<TextView>(R.id.ab_action).text = "取消"

        findViewById<RecyclerView>(R.id.rv_expert_search).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_expert_search).adapter = adapter
    }

    private fun registerEvent() {
        findViewById<TextView>(R.id.ab_action).setOnClickListener {
            finish()
        }

        findViewById<ClearEditText>(R.id.et_search)
                .setOnEditorActionListener(object : TextView.OnEditorActionListener {
                    // Any editor action starts a search: the action id and key event are not
                    // checked, and the event is always consumed.
                    override fun onEditorAction(p0: TextView?, p1: Int, p2: KeyEvent?): Boolean {
                        showWaitDialog()
                        searchExpert(findViewById<ClearEditText>(R.id.et_search).text.toString())
                        return true
                    }
                })

        findViewById<SmartRefreshLayout>(R.id.srl_expert_search).setOnLoadmoreListener(object : OnLoadmoreListener {
            override fun onLoadmore(refreshlayout: RefreshLayout?) {
                // Load-more reuses the current keyWord and start, so it fetches the page after the
                // last one that returned items.
                requestExpertList()
            }
        })

        adapter.setOnItemEventListener(object : ExpertListHolder.OnItemEventListener {
            override fun onItemClick(expert: Expert?) {
                // Both item handlers reject a null expert or empty uid with the same toast before
                // the uid is used.
                if (expert == null || expert.uid.isNullOrEmpty()) {
                    showToast("该专家不存在，请刷新后再试")
                } else {
                    val userInfo = UserAccountManager.getInstance()
                    // The profile address is built from the signed-in account's invitation code
                    // and the expert's uid.
                    WebActivity.startNormal(this@SearchExpertActivity, "个人主页", RelationParam.getPersonalIndex(userInfo.invitationCode, expert.uid))
                }
            }

            override fun onAddFriendClick(expert: Expert?) {
                if (expert == null || expert.uid.isNullOrEmpty()) {
                    showToast("该专家不存在，请刷新后再试")
                } else {
                    FriendRequestUtil.onFriendApplyEvent(this@SearchExpertActivity,
                            expert.uid, object : FriendRequestUtil.OnFriendRequestListener<String> {
                        override fun onSuccess(data: String) {
                            showToast("请求已发送")
                        }

                        override fun onFailed(msg: String?) {
                            showToast(msg ?: "发送失败")
                        }

                        override fun onError() {
                            showToast("发送失败")
                        }
                    })
                }
            }
        })
    }

    private fun searchExpert(keyWord: String) {
        // The load-more flag is reset even when the keyword repeats. An unchanged keyword sends
        // no request and keeps the shown list and its paging.
        findViewById<SmartRefreshLayout>(R.id.srl_expert_search).setLoadmoreFinished(false)
        if (keyWord != this.keyWord) {
            this.keyWord = keyWord
            // With start at 1, the success handler clears the old rows before adding the new page.
            start = 1
            requestExpertList()
        } else {
            dismissWaitDialog()
        }
    }

    private fun requestExpertList() {
        // Only the keyword and the paging values vary; the other filter arguments are fixed.
        App.getInstance().kuaiGeApi.getFilterExpertList(RelationParam.getFilterExpertList(
                0, null, null, null, null, null,
                keyWord, start, pageSize))
                .compose(App.getInstance().applySchedulers<BaseDataRequestInfo<List<Expert>>>())
                .subscribe(object : BaseSubscriber<BaseDataRequestInfo<List<Expert>>>() {
                    override fun onSuccess(resp: BaseDataRequestInfo<List<Expert>>?) {
                        // A null response or null data reaches the handler as null, which is
                        // treated like an empty page.
                        onExpertListRequestSuccess(resp?.data)
                    }

                    override fun onFailed(resp: BaseResutInfo?) {
                        onExpertListRequestFailed()
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        // Network or parsing errors end the same way as a failed response.
                        onExpertListRequestFailed()
                    }
                })
    }

    private fun onExpertListRequestSuccess(list: List<Expert>?) {
        // Every outcome closes the wait dialog and stops the load-more spinner, whichever of the
        // two started the request.
        dismissWaitDialog()
        findViewById<SmartRefreshLayout>(R.id.srl_expert_search).finishLoadmore()
        if (list == null || list.isEmpty()) {
            // An empty page 1 means no matches, so stale rows are cleared and the empty view is
            // shown. An empty later page means the end was reached, so load-more is turned off
            // until the next search resets the flag.
            if (start == 1) {
                findViewById<DataEmptyView>(R.id.empty_expert_search).show("暂无专家")
                experts.clear()
                adapter.notifyDataSetChanged()
            } else {
                findViewById<SmartRefreshLayout>(R.id.srl_expert_search).setLoadmoreFinished(true)
            }
        } else {
            findViewById<DataEmptyView>(R.id.empty_expert_search).hide()
            // Page 1 replaces the list and later pages append. For example, a second page of 10
            // items gives 20 rows and sets start to 3.
            if (start == 1)
                experts.clear()
            experts.addAll(list)
            adapter.notifyDataSetChanged()
            start++
        }
    }

    /**
     * A failure on any page, load-more included, clears every row and shows the empty view, while
     * start keeps its value.
     */
    private fun onExpertListRequestFailed() {
        dismissWaitDialog()
        findViewById<SmartRefreshLayout>(R.id.srl_expert_search).finishLoadmore()
        findViewById<DataEmptyView>(R.id.empty_expert_search).show("暂无专家")
        experts.clear()
        adapter.notifyDataSetChanged()
    }
}

/*
 * Shows a relationship hub screen with friend and request counts, a stack of expert avatars, a
 * grid of menu entries and a list of recommended experts. initVar builds the backing lists and
 * their adapters, and both must exist before initView attaches them and initEvent sets their
 * listeners. refresh fires two independent requests, on the first lazy load and on each resume
 * while visible, and their results clear and refill the shared lists in place before notifying the
 * adapters. The recommended-expert area switches between loading, content, empty and error states,
 * and retry is offered from the error state.
 */
package com.welnozo.android.module.main.fragment

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.MotionEvent
import android.view.View

import com.hyphenate.chat.EMClient
import com.welnozo.android.App
import com.welnozo.android.R
import com.welnozo.android.adapter.AvatarStackAdapter
import com.welnozo.android.adapter.ExpertListAdapter
import com.welnozo.android.adapter.RelationCircleMenuAdapter
import com.welnozo.android.function.addition.SpManager
import com.welnozo.android.function.addition.UserAccountManager
import com.welnozo.android.function.business.base.BaseLazyFragment
import com.welnozo.android.function.business.web.WebActivity
import com.welnozo.android.holder.ExpertListHolder
import com.welnozo.android.holder.RelationCircleMenuHolder
import com.welnozo.android.module.relationship.activity.ExpertListActivity
import com.welnozo.android.module.relationship.activity.FriendApplyActivity
import com.welnozo.android.module.relationship.activity.FriendListActivity
import com.welnozo.android.module.relationship.activity.HistoryConsultActivity
import com.welnozo.android.module.relationship.util.FriendRequestUtil
import com.welnozo.android.request.bean.BaseDataRequestInfo
import com.welnozo.android.request.bean.BaseResutInfo
import com.welnozo.android.request.newbean.Expert
import com.welnozo.android.request.newbean.RelationCircleMenu
import com.welnozo.android.request.newbean.RelationSketch
import com.welnozo.android.request.param.RelationParam
import com.welnozo.android.request.rxandroid.BaseSubscriber
import com.welnozo.android.utils.ResourceUtils
import com.welnozo.android.utils.ZPLog
import com.welnozo.android.widget.StatusView

import kotlinx.android.synthetic.main.main_fragment_relation.*

import kotlin.jvm.JvmStatic

class RelationCircleFragment : BaseLazyFragment() {

    /**
     * The lists are created once and then only mutated, because each adapter holds the same
     * instance; assigning a new list would leave its adapter showing the old one.
     */
    private lateinit var expertCover: MutableList<String>
    private lateinit var coverStackAdapter: AvatarStackAdapter
    private lateinit var experts: MutableList<Expert>
    private lateinit var expertAdapter: ExpertListAdapter
    private lateinit var menus: MutableList<RelationCircleMenu>
    private lateinit var menuAdapter: RelationCircleMenuAdapter

    override fun getLayoutRes(): Int {
        return R.layout.main_fragment_relation
    }

    override fun initVar() {
        expertCover = ArrayList<String>()
        coverStackAdapter = AvatarStackAdapter(context, expertCover)

        experts = ArrayList<Expert>()
        expertAdapter = ExpertListAdapter(context, experts, false)

        menus = ArrayList<RelationCircleMenu>()
        menuAdapter = RelationCircleMenuAdapter(context, menus)
    }

    override fun initView() {
        tv_title.text = "人脉"
        v_divider.visibility = View.GONE
        empty_relation_expert_recommend.setBackgroundColor(ResourceUtils.getColor(R.color.white))
        empty_relation_expert_recommend.hide()

        val spManager = SpManager.getInstance()
        // In audit mode only the grid's visibility changes; menu data still loads into it on every
        // refresh.
        if (spManager.isAudit) {
            rv_relation_circle_menu.visibility = View.GONE
        } else {
            rv_relation_circle_menu.visibility = View.VISIBLE
        }
        rv_relation_bank.apply {
            isNestedScrollingEnabled = false
            // The third argument reverses the layout, so the first cover sits at the end edge of
            // the horizontal row.
            layoutManager = LinearLayoutManager(this@RelationCircleFragment.context, LinearLayoutManager.HORIZONTAL, true)
            adapter = coverStackAdapter
        }
        rv_relation_circle_menu.apply {
            isNestedScrollingEnabled = false
            // Three columns, so for example seven menus fill three rows, with one item in the last
            // row.
            layoutManager = GridLayoutManager(this@RelationCircleFragment.context, 3)
            adapter = menuAdapter
        }
        rv_relation_expert_recommend.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@RelationCircleFragment.context)
            adapter = expertAdapter
        }
    }

    override fun initEvent() {
        cl_friend_list.setOnClickListener {
            FriendListActivity.start(context)
        }
        cl_friend_apply_request.setOnClickListener {
            FriendApplyActivity.start(context)
        }
        // Tapping the avatar stack behaves like tapping the expert bank entry
        rv_relation_bank.setOnTouchListener { _, event ->
            if (MotionEvent.ACTION_UP == event.action) {
                cl_relation_bank.performClick()
            }
            // Any finger lift counts as a tap, including one that ends a drag. Returning false
            // leaves the event unconsumed, so the list still gets its own touch handling.
            return@setOnTouchListener false
        }
        cl_relation_bank.setOnClickListener {
            ExpertListActivity.start(context)
        }
        cl_history.setOnClickListener {
            HistoryConsultActivity.start(context)
        }
        menuAdapter.setOnItemClickListener(object : RelationCircleMenuHolder.OnCircleTypeMenuClickListener {
            override fun onItemClick(menu: RelationCircleMenu?) {
                // Calling toString on the nullable type gives the text "null" when either the menu
                // or its type is null.
                ExpertListActivity.start(context, menu?.type.toString())
            }
        })
        expertAdapter.setOnItemEventListener(object : ExpertListHolder.OnItemEventListener {
            override fun onItemClick(expert: Expert?) {
                // The profile address is built from the current user's invitation code and the
                // tapped expert's uid.
                val uid = UserAccountManager.getInstance().invitationCode
                WebActivity.startNormal(context, "个人主页",
                        RelationParam.getPersonalIndex(uid, expert?.uid)
                )
            }

            override fun onAddFriendClick(expert: Expert?) {
                FriendRequestUtil.onFriendApplyEvent(context, expert?.uid, object : FriendRequestUtil.OnFriendRequestListener<String> {
                    override fun onSuccess(data: String) {
                        showToast("请求已发送")
                    }

                    override fun onFailed(msg: String?) {
                        showToast(msg)
                    }

                    override fun onError() {
                        showToast("发送失败")
                    }
                })
            }
        })
    }

    override fun lazyLoad() {
        // The spinner shows only while isAlwaysLoad is still false, and the flag is set right
        // after, so later lazy loads refresh without the spinner.
        if (!isAlwaysLoad) {
            status_relation_expert_recommend.showLoading()
        }
        setIsAlwaysLoad(true)
        refresh()
    }

    override fun onResume() {
        super.onResume()
        // A visible fragment refreshes on every resume, so counts change after returning from a
        // friend, request or expert screen.
        if (userVisibleHint) {
            refresh()
        }
    }

    /**
     * The two requests do not wait for each other, and their callbacks may arrive in either order.
     */
    private fun refresh() {
        requestRelationSketch()
        requestRecommendExpert()
    }

    private fun requestRelationSketch() {
        App.getInstance().kuaiGeApi.getRelationSketch(RelationParam.getRelationSketch())
                .compose(App.getInstance().applySchedulers())
                .subscribe(object : BaseSubscriber<BaseDataRequestInfo<RelationSketch>>() {
                    override fun onSuccess(resp: BaseDataRequestInfo<RelationSketch>?) {
                        val relationSketch = resp?.data
                        // A missing body or missing data leaves the previous counts, covers and
                        // menus on screen.
                        if (null != relationSketch) {
                            onRelationSketchRequestSuccess(relationSketch)
                        }
                    }

                    // Failure and network error are only logged, and the header keeps its last
                    // values.
                    override fun onFailed(resp: BaseResutInfo?) {
                        ZPLog.getInstance().debug("RelationSketch-" + (resp?.msg ?: "获取失败"))
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        ZPLog.getInstance().debug("RelationSketch-" + "网络错误")
                    }
                })
    }

    private fun onRelationSketchRequestSuccess(relationSketch: RelationSketch) {
        tv_friend_list_count.text = relationSketch.friends.toString()
        tv_friend_apply_count.text = relationSketch.friendApplys.toString()
        tv_relation_bank_count.text = relationSketch.experts.toString()
        // Covers are cleared even when the response has none, which empties the stack. Menus, by
        // contrast, are kept unchanged when the response omits them.
        expertCover.clear()
        relationSketch.expertCovers?.apply {
            expertCover.addAll(this)
        }
        coverStackAdapter.notifyDataSetChanged()
        relationSketch.menus?.apply {
            menus.clear()
            menus.addAll(this)
            menuAdapter.notifyDataSetChanged()
        }
        // This count is the number of chat conversations known to the local chat client, not a
        // server value, and it shows 0 when that map is null.
        tv_history_count.text = (EMClient.getInstance().chatManager().allConversations?.size ?: 0).toString()
    }

    private fun requestRecommendExpert() {
        App.getInstance().kuaiGeApi.getRecommendExpert(RelationParam.getRecommendExpert())
                .compose(App.getInstance().applySchedulers())
                .subscribe(object : BaseSubscriber<BaseDataRequestInfo<List<Expert>>>() {
                    override fun onSuccess(resp: BaseDataRequestInfo<List<Expert>>?) {
                        // When the response has no data, the spinner is hidden and the empty view
                        // shown, but the expert section and its list keep their previous state.
                        status_relation_expert_recommend.hide()
                        val experts = resp?.data
                        if (null != experts) {
                            onRecommendExpertRequestSuccess(experts)
                        } else {
                            empty_relation_expert_recommend.show()
                        }
                    }

                    override fun onFailed(resp: BaseResutInfo?) {
                        onRecommendExpertRequestFailed()
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        onRecommendExpertRequestFailed()
                    }
                })
    }

    private fun onRecommendExpertRequestSuccess(experts: List<Expert>) {
        status_relation_expert_recommend.hide()
        // An empty result hides the section, which already clears the list; the addAll that
        // follows then adds nothing.
        if (!experts.isEmpty()) {
            showRecommendExpertView()
        } else {
            hideRecommendExpertView()
        }
        // The qualifier is needed because the parameter has the same name as the field.
        this@RelationCircleFragment.experts.clear()
        this@RelationCircleFragment.experts.addAll(experts)
        expertAdapter.notifyDataSetChanged()
    }

    private fun onRecommendExpertRequestFailed() {
        // The list and the empty view are hidden so that only the error view shows. Its retry
        // reloads only the recommended experts, not the sketch.
        hideRecommendExpertView()
        empty_relation_expert_recommend.hide()
        status_relation_expert_recommend.showError(object : StatusView.Button.OnClickListener {
            override fun onClick() {
                status_relation_expert_recommend.showLoading()
                requestRecommendExpert()
            }
        })
    }

    private fun showRecommendExpertView() {
        ll_relation_expert_recommend.visibility = View.VISIBLE
    }

    private fun hideRecommendExpertView() {
        ll_relation_expert_recommend.visibility = View.GONE
        // Hiding also drops the data, so stale experts cannot reappear when the section is shown
        // again before new data arrives.
        experts.clear()
        expertAdapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * Lets Java callers use RelationCircleFragment.create() as a static method.
         */
        @JvmStatic
        fun create(): RelationCircleFragment {
            return RelationCircleFragment()
        }
    }
}

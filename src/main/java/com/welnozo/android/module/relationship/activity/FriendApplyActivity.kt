/*
 * Shows a screen of pending friend requests fetched from the network and splits them into two
 * labelled sections with a list decoration. onCreate builds the shared list, the adapter and the
 * decoration, then wires the views and the adapter's action callbacks. It then requests the list
 * once with an empty keyword. A search from the adapter reruns the same request with its keyword.
 * On success, the recent and older requests are tagged with a group name and a divider flag,
 * copied into the shared list in that order, and the adapter is notified; failures and errors
 * close the wait dialog and show a toast.
 */
package com.welnozo.android.module.relationship.activity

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
import com.welnozo.android.adapter.ApplyFriendAdapter
import com.welnozo.android.function.addition.UserAccountManager
import com.welnozo.android.function.business.web.WebActivity
import com.welnozo.android.holder.ApplyFriendHolder
import com.welnozo.android.request.bean.BaseDataRequestInfo
import com.welnozo.android.request.bean.BaseResutInfo
import com.welnozo.android.request.newbean.ApplyFriend
import com.welnozo.android.request.newbean.ApplyFriendList
import com.welnozo.android.request.param.RelationParam
import com.welnozo.android.request.rxandroid.BaseSubscriber
import com.welnozo.android.utils.DensityUtils
import com.welnozo.android.utils.ResourceUtils
import com.welnozo.android.widget.dialog.AskDialog
import com.welnozo.android.widget.indexBar.decoration.GroupListener
import com.welnozo.android.widget.indexBar.decoration.SectionDecoration
import com.welnozo.android.widget.swipeback.SwipeBackActivity

/**
 * @describe:待处理的好友请求
 */
class FriendApplyActivity : SwipeBackActivity() {
    /**
     * This one list instance is shared by the adapter and the decoration's group lookup, so it is
     * cleared and refilled in place rather than replaced.
     */
    private lateinit var applies: ArrayList<ApplyFriend>
    private lateinit var sectionDecoration: SectionDecoration
    private lateinit var adapter: ApplyFriendAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView reads adapter and sectionDecoration, so initVar must run before it.
        initVar()
        initView()
        registerEvent()
        refresh(true, "")
    }

    override fun getLayoutResID(): Int {
        return R.layout.relation_activity_friend_apply
    }

    private fun initVar() {
        applies = ArrayList()
        adapter = ApplyFriendAdapter(this, applies)
        // 设置好友分组Name
        sectionDecoration = SectionDecoration(object : GroupListener {
            // List positions 0 and 1 are header rows and get an empty name, so data starts at
            // position 2; for example, position 5 reads applies[3].
            override fun getGroupName(position: Int): String {
                // 列表头部占两个位置
                return if (position < 2) {
                    ""
                } else applies[position - 2]?.groupName ?: ""
            }
        })
        sectionDecoration.apply {
            textSize = DensityUtils.dp2px(13F)
            textColor = ResourceUtils.getColor(R.color.color_888888)
            backgroundColor = ResourceUtils.getColor(R.color.color_eeeff0)
            height = DensityUtils.dp2px(30F)
            paddingLeft = DensityUtils.dp2px(18F)
        }
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "待处理好友请求"
        findViewById<View>(R.id.v_divider).visibility = View.GONE
        findViewById<RecyclerView>(R.id.rv_friend_apply).apply {
            layoutManager = LinearLayoutManager(this@FriendApplyActivity)
            adapter = this@FriendApplyActivity.adapter
            addItemDecoration(sectionDecoration)
        }
    }

    private fun registerEvent() {
        findViewById<RelativeLayout>(R.id.tool_bar_btn_back)
                .setOnClickListener { onBackPressed() }
        adapter!!.setApplyActionListener(object : ApplyFriendHolder.OnApplyFriendActionListener {
            // The keyword may be null and is passed unchanged into the request parameters.
            override fun onSearchAction(keyword: String?) {
                showWaitDialog()
                requestApplyList(keyword)
            }

            override fun onAddFriendAction() {
                ExpertListActivity.start(this@FriendApplyActivity)
            }

            override fun onBrowserFriendAction(apply: ApplyFriend) {
                // The profile page address is built from the current user's invitation code and
                // the applicant's uid.
                WebActivity.startNormal(mAct as Context, "个人主页",
                        RelationParam.getPersonalIndex(UserAccountManager.getInstance().invitationCode, apply.uid))
            }
        })
    }

    /**
     * 刷新数据
     *
     * @param showWaiting 是否需要显示加载框
     * @param keyWord     关键字
     */
    private fun refresh(showWaiting: Boolean, keyWord: String?) {
        if (showWaiting) {
            showWaitDialog()
        }
        requestApplyList(keyWord)
    }

    /**
     * 获取好友申请列表
     *
     * @param keyWord 关键字
     */
    private fun requestApplyList(keyWord: String?) {
        // The result is delivered through applySchedulers; every outcome path closes the wait
        // dialog, either directly or through the success and failure handlers.
        App.getInstance().kuaiGeApi.getApplyFriendList(RelationParam.getApplyFriendList(keyWord))
                .compose(App.getInstance().applySchedulers())
                .subscribe(object : BaseSubscriber<BaseDataRequestInfo<ApplyFriendList>>() {
                    override fun onSuccess(resp: BaseDataRequestInfo<ApplyFriendList>?) {
                        // A successful response without data only closes the dialog, and the list
                        // keeps whatever it showed before.
                        if (resp?.data != null) {
                            onApplyListRequestSuccess(resp.data!!)
                        } else {
                            dismissWaitDialog()
                        }
                    }

                    override fun onFailed(resp: BaseResutInfo?) {
                        onApplyListRequestFailed(resp?.msg)
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        dismissWaitDialog()
                        showToast(ResourceUtils.getString(R.string.base_status_error_default))
                    }
                })
    }

    private fun onApplyListRequestSuccess(applyFriendList: ApplyFriendList) {
        dismissWaitDialog()
        // 将请求分类
        applyFriendList.recents?.forEachIndexed { index, apply ->
            apply?.showDivider = index != applyFriendList.recents!!.size - 1
            apply?.groupName = "近三天"
        }
        applyFriendList.befores?.forEach { apply ->
            apply?.showDivider = true
            apply?.groupName = "三天前"
        }
        // Recent items are added before older ones, so items with the same group name stay next to
        // each other in the list.
        applies!!.clear()
        if (applyFriendList.recents != null) {
            applies!!.addAll(applyFriendList.recents!!)
        }
        if (applyFriendList.befores != null) {
            applies!!.addAll(applyFriendList.befores!!)
        }
        adapter!!.notifyDataSetChanged()
    }

    private fun onApplyListRequestFailed(msg: String?) {
        dismissWaitDialog()
        // A null server message falls back to a fixed failure text.
        showToast(msg ?: "好友列表请求失败")
    }

    private fun showRequestLimitDialog() {
        AskDialog.Builder(this)
                .title("提示")
                .tip("用户每天最多能添加3次好友。您今天的添加机会已经用完了哦")
                .ensureText("确定")
                .cancelText("取消")
                .show()
    }

    companion object {

        @JvmStatic
        fun start(context: Context?) {
            val intent = Intent(context, FriendApplyActivity::class.java)
            // With a null context the safe call skips startActivity, so nothing is launched.
            context?.startActivity(intent)
        }
    }
}

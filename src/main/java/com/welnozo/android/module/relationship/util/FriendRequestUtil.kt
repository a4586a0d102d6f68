/*
 * Sends and accepts friend requests and reports each outcome through a three-way callback.
 * onFriendApplyEvent shows a prompt dialog whose tip is prefilled with the current user's
 * nickname, and confirming it passes the entered remark to sendFriendApply, which posts the apply
 * request. onAgreeFriendApplyEvent posts the accept request directly, with no dialog. Both
 * requests run through the app's shared schedulers. A server success goes to onSuccess with an
 * empty string, a server failure goes to onFailed with the server message or a fallback text, and
 * a thrown error goes to onError.
 */
package com.welnozo.android.module.relationship.util

import android.content.Context

import com.welnozo.android.App
import com.welnozo.android.function.addition.UserAccountManager
import com.welnozo.android.request.bean.BaseResutInfo
import com.welnozo.android.request.param.RelationParam
import com.welnozo.android.request.rxandroid.BaseSubscriber
import com.welnozo.android.widget.dialog.PromptDialog

object FriendRequestUtil{


    @JvmStatic
    fun onFriendApplyEvent(context: Context? , beUid: String?, listener: OnFriendRequestListener<String>) {
        // Only the ensure listener calls sendFriendApply, so cancelling the dialog or tapping
        // outside it sends nothing.
        PromptDialog.Builder(context)
                .title("申请添加好友")
                .tip("我是${UserAccountManager.getInstance().data.nickName}，加个好友吧！")
                .outsideCancelable(true)
                .ensureText("发送")
                .cancelText("取消")
                .addEnsureListener { remark -> sendFriendApply(beUid, remark, listener) }
                .setCancelable(true)
                .show()
    }

    @JvmStatic
    private fun sendFriendApply(beUid: String?, remark: String?, listener: OnFriendRequestListener<String>) {
        App.getInstance()
                .kuaiGeApi
                .applyAddFriend(RelationParam.applyAddFriend(beUid, remark))
                .compose(App.getInstance().applySchedulers())
                .subscribe(object : BaseSubscriber<BaseResutInfo?>() {
                    override fun onSuccess(resp: BaseResutInfo?) {
                        // The response carries no payload that is used, so onSuccess always
                        // receives an empty string.
                        listener.onSuccess("")
                    }

                    override fun onFailed(resp: BaseResutInfo?) {
                        listener.onFailed(resp?.msg ?: "发送失败")
                    }

                    override fun onError(e: Throwable?) {
                        // Calling super first keeps BaseSubscriber's own handling of the error
                        // before the listener gets onError.
                        super.onError(e)
                        listener.onError()
                    }
                })
    }

    @JvmStatic
    fun onAgreeFriendApplyEvent(beUid: String?, listener: OnFriendRequestListener<String>) {
        App.getInstance()
                .kuaiGeApi
                .agreeFriendApply(RelationParam.agreeFriendApply(beUid))
                .compose(App.getInstance().applySchedulers())
                .subscribe(object : BaseSubscriber<BaseResutInfo?>() {
                    override fun onSuccess(resp: BaseResutInfo?) {
                        listener.onSuccess("")
                    }

                    override fun onFailed(resp: BaseResutInfo?) {
                        listener.onFailed(resp?.msg ?: "请求失败")
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        listener.onError()
                    }
                })
    }

    interface OnFriendRequestListener<T> {
        fun onSuccess(data: T)
        fun onFailed(msg: String?)
        fun onError()
    }




}

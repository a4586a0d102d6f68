/*
 * Shows the user's profile page. initView hides two entries while an audit flag is set, and
 * initEvent wires each row to its screen. lazyLoad, or onResume while the fragment is visible,
 * fires two requests. One request fills the balance and the count badges. The other fills the
 * avatar and nickname, saving the user locally on success and showing that saved user on failure
 * or error. All UI writes go through view!!, so these steps must run while the fragment's view
 * exists.
 */
package com.welnozo.android.module.main.fragment

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.welnozo.android.App
import com.welnozo.android.R
import com.welnozo.android.function.addition.SpManager
import com.welnozo.android.function.addition.UserAccountManager
import com.welnozo.android.function.business.base.BaseLazyFragment
import com.welnozo.android.function.business.earning.activity.MyEarningsAct
import com.welnozo.android.function.business.main.fragment.users.activity.FeedbackAct
import com.welnozo.android.function.business.main.fragment.users.activity.SettingAct
import com.welnozo.android.function.business.personal.activity.InviteFriendActivity
import com.welnozo.android.function.business.product.activity.FavoriteProductActivity
import com.welnozo.android.function.business.smart.activity.CustomerAssetRecordAct
import com.welnozo.android.module.personal.activity.PersonalActivity
import com.welnozo.android.request.RequestParameter
import com.welnozo.android.request.bean.BaseDataRequestInfo
import com.welnozo.android.request.bean.BaseResutInfo
import com.welnozo.android.request.newbean.User
import com.welnozo.android.request.newbean.UserBrief
import com.welnozo.android.request.param.UserParam
import com.welnozo.android.request.rxandroid.BaseSubscriber
import com.welnozo.android.utils.ZPLog
import com.welnozo.android.utils.os.CallSmsHelper
import com.welnozo.android.widget.CircleImageView
import com.welnozo.android.widget.shadow.ShadowView
import com.welnozo.android.widget.supertextview.SuperTextView

/**
 * 我的
 */
class MeFragment : BaseLazyFragment() {

    companion object {
        /**
         * Builds the fragment with no arguments set.
         */
        @JvmStatic
        fun create(): MeFragment {
            return MeFragment()
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.main_fragment_me
    }

    override fun initVar() {
    }

    override fun initView() {
        val spManager = SpManager.getInstance()
        // Both branches set visibility explicitly, so the match and collect rows always follow the
        // current audit flag, not their earlier state.
        if (spManager.isAudit) {//审核中
            view!!.findViewById<FrameLayout>(R.id.fl_me_match).visibility = View.GONE
            view!!.findViewById<FrameLayout>(R.id.fl_me_collect).visibility = View.GONE
        } else {
            view!!.findViewById<FrameLayout>(R.id.fl_me_match).visibility = View.VISIBLE
            view!!.findViewById<FrameLayout>(R.id.fl_me_collect).visibility = View.VISIBLE
        }
    }

    override fun initEvent() {

        //头像
        view!!.findViewById<ShadowView>(R.id.shadow_me_avatar).setOnClickListener {
            // The avatar, the nickname and the modify-info link all open the same personal screen.
            PersonalActivity.start(context)
        }
        //昵称
        view!!.findViewById<TextView>(R.id.tv_me_nickname).setOnClickListener {
            PersonalActivity.start(context)
        }
        //修改信息
        view!!.findViewById<TextView>(R.id.tv_me_modify_info).setOnClickListener {
            PersonalActivity.start(context)
        }

        //我的账户
        view!!.findViewById<FrameLayout>(R.id.fl_me_wallet).setOnClickListener {
            MyEarningsAct.startAct(context)
        }

        //我的订单
        view!!.findViewById<FrameLayout>(R.id.fl_me_order).setOnClickListener {

        }

        //我的收藏
        view!!.findViewById<FrameLayout>(R.id.fl_me_collect).setOnClickListener {
            FavoriteProductActivity.startAct(context)
        }

        //我的配对
        view!!.findViewById<FrameLayout>(R.id.fl_me_match).setOnClickListener {
            CustomerAssetRecordAct.startAct(context)
        }

        //分享
        view!!.findViewById<FrameLayout>(R.id.fl_me_share).setOnClickListener {
            InviteFriendActivity.startAct(context)
        }

        //联系客服
        view!!.findViewById<FrameLayout>(R.id.fl_me_service).setOnClickListener {
            CallSmsHelper.getInstance().call(mAct, "0000-00000000")
        }

        //意见反馈
        view!!.findViewById<FrameLayout>(R.id.fl_me_feedback).setOnClickListener {
            FeedbackAct.startAct(context)
        }

        //系统设置
        view!!.findViewById<FrameLayout>(R.id.fl_me_setting).setOnClickListener {
            SettingAct.startAct(context)
        }

    }

    override fun onResume() {
        super.onResume()
        // Both requests repeat on each resume, but only while the fragment is marked visible to
        // the user; lazyLoad runs the same pair.
        if (userVisibleHint) {
            requestBriefInfo()
            requestUserInfo()
        }
    }

    override fun lazyLoad() {
        requestBriefInfo()
        requestUserInfo()
    }

    //获取简要信息
    private fun requestBriefInfo() {
        // This request drives only the balance text and the three count badges.
        App.getInstance().kuaiGeApi.getUserBrief(UserParam.getUserBriefInfo())
            .compose(App.getInstance().applySchedulers<BaseDataRequestInfo<UserBrief>>())
            .subscribe(object : BaseSubscriber<BaseDataRequestInfo<UserBrief>>() {

                override fun onSuccess(resp: BaseDataRequestInfo<UserBrief>?) {
                    // A null response or null data is ignored: no field is touched and nothing is
                    // logged.
                    resp?.data?.run {
                        onBriefInfoRequestSuccess(this)
                    }
                }

                override fun onFailed(resp: BaseResutInfo?) {
                    // A failure only logs; unlike the user-info request there is no local
                    // fallback, so earlier values stay on screen.
                    ZPLog.getInstance().debug(resp?.msg ?: "简要信息请求出错")
                }

                override fun onError(e: Throwable?) {
                    ZPLog.getInstance().debug(e?.message ?: "")
                    super.onError(e)
                }
            })
    }

    //请求成功回调
    private fun onBriefInfoRequestSuccess(userBrief: UserBrief) {

        //用户账户
        val money = userBrief.money
        // A null or non-positive balance shows "0.00"; otherwise it is formatted to two decimals,
        // e.g. 3.5 becomes "3.50".
        val moneyStr = if (money == null || money <= 0) "0.00" else String.format("%1$.2f", userBrief.money)
        view!!.findViewById<TextView>(R.id.tv_me_account_amount).text = moneyStr


        //订单数量
        view!!.findViewById<SuperTextView>(R.id.stv_me_order_count).visibility =
            if ((userBrief.orders ?: 0) <= 0) View.GONE else View.VISIBLE
        // Null counts are read as 0 here and in the visibility check above, which hides the badge
        // at 0 or below. For example, orders = 3 shows a visible "3", while null leaves a hidden
        // "0".
        view!!.findViewById<SuperTextView>(R.id.stv_me_order_count).text =
            "${userBrief.orders ?: 0}"

        //收藏数量
        view!!.findViewById<SuperTextView>(R.id.stv_me_collect_count).visibility =
            if ((userBrief.favorites ?: 0) <= 0) View.GONE else View.VISIBLE
        // The favorites badge follows the same null-as-zero and hide-at-zero rule.
        view!!.findViewById<SuperTextView>(R.id.stv_me_collect_count).text =
            "${userBrief.favorites ?: 0}"

        //配对数量
        view!!.findViewById<SuperTextView>(R.id.stv_me_match_count).visibility =
            if ((userBrief.matchs ?: 0) <= 0) View.GONE else View.VISIBLE
        // The match badge follows the same rule.
        view!!.findViewById<SuperTextView>(R.id.stv_me_match_count).text =
            "${userBrief.matchs ?: 0}"
    }


    //用户信息
    private fun requestUserInfo() {
        App.getInstance().kuaiGeApi.getMineInformation(RequestParameter.getMineInformation())
            .compose(App.getInstance().applySchedulers<BaseDataRequestInfo<User>>())
            .subscribe(object : BaseSubscriber<BaseDataRequestInfo<User>>() {
                override fun onSuccess(info: BaseDataRequestInfo<User>?) {
                    // A null response or null data leaves the avatar and nickname unchanged and
                    // triggers no local fallback.
                    info?.data?.run {
                        onUserInfoRequestSuccess(this)
                    }
                }

                override fun onFailed(resultInfo: BaseResutInfo?) {
                    // On a server-side failure, the locally stored user is shown instead.
                    loadLocalUserData()
                }

                override fun onError(e: Throwable?) {
                    // super.onError runs first, then the stored user is shown, so a network error
                    // still leaves a profile on screen.
                    super.onError(e)
                    loadLocalUserData()
                }
            })
    }


    //请求用户信息成功后的回调
    private fun onUserInfoRequestSuccess(user: User) {
        //用户头像
        Glide.with(context).load(user.cover)
            .error(R.mipmap.icon_default_avatar_gray)
            .into(view!!.findViewById<CircleImageView>(R.id.civ_me_avatar))
        //用户昵称
        view!!.findViewById<TextView>(R.id.tv_me_nickname).text = user.nickName
        //保存本地user
        UserAccountManager.getInstance().doSaveLoginInfo(user)
    }

    //加载本地的数据
    private fun loadLocalUserData() {
        // The stored user fills the same two views as a successful request; the gray default
        // avatar appears if its cover fails to load.
        val userInfo = UserAccountManager.getInstance().userInfo
        //用户头像
        Glide.with(context).load(userInfo.cover)
            .error(R.mipmap.icon_default_avatar_gray)
            .into(view!!.findViewById<CircleImageView>(R.id.civ_me_avatar))
        //用户昵称
        view!!.findViewById<TextView>(R.id.tv_me_nickname).text = userInfo.nickName
    }

}

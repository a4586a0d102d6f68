package com.welnozo.android.module.login.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View

import com.welnozo.android.R
import com.welnozo.android.eventbus.LoginSuccessEvent
import com.welnozo.android.function.business.base.BasePskActivity
import com.welnozo.android.function.otherbase.FragmentViewPagerAdapter
import com.welnozo.android.module.login.fragment.LoginWithPasswordFragment
import com.welnozo.android.module.login.fragment.LoginWithSmsFragment
import com.welnozo.android.setCurrentWithoutAnim

import kotlinx.android.synthetic.main.login_activity_default.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 默认登录页：未登录时的入口（启动页、退出登录后进入），没有返回按钮。
 * Hosts the SMS login (page 0) and the password login (page 1) like LoginNormalActivity; QQ and
 * Weibo login run in SocialLoginTransActivity, WeChat login in WXEntryActivity. Every login path
 * opens MainActivity itself and posts LoginSuccessEvent (or finishes this screen directly), so
 * this screen only has to close.
 */
class LoginDefaultActivity : BasePskActivity() {

    companion object {
        private const val KEY_LINK_EXTRA = "wechatMLinkExtra"

        /**
         * @param mLinkExtra the MagicWindow/WeChat link payload from the splash screen, passed on to
         * MainActivity after login ("" when there is none)
         */
        @JvmStatic
        fun startActFirstOpen(context: Context?, mLinkExtra: String?) {
            if (context == null) {
                return
            }
            val intent = Intent(context, LoginDefaultActivity::class.java)
            intent.putExtra(KEY_LINK_EXTRA, mLinkExtra)
            context.startActivity(intent)
        }
    }

    private val smsFragment: LoginWithSmsFragment = LoginWithSmsFragment.create()
    private val pwdFragment: LoginWithPasswordFragment = LoginWithPasswordFragment.create()
    private lateinit var fragments: List<Fragment>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        fragments = arrayListOf<Fragment>(smsFragment, pwdFragment)
        initView()
        registerEvent()
    }

    override fun getLayoutResID(): Int {
        return R.layout.login_activity_default
    }

    private fun initView() {
        tv_title.text = ""
        // Nothing lies behind this screen, so there is no back button.
        tool_bar_btn_back.visibility = View.GONE
        ab_action.visibility = View.VISIBLE
        ab_action.text = "注册"
        ab_action.typeface = Typeface.DEFAULT_BOLD
        v_divider.visibility = View.GONE

        pager_login_page.setNoScroll(true)
        pager_login_page.adapter = FragmentViewPagerAdapter(supportFragmentManager, fragments)
        pager_login_page.offscreenPageLimit = fragments.size
    }

    private fun registerEvent() {
        ab_action.setOnClickListener {
            // 进入注册页
            RegisterActivity.startAct(this, intent.getStringExtra(KEY_LINK_EXTRA) ?: "")
        }
    }

    /**
     * 切换登录模式
     *
     * @param type  0 - 验证码登录  1 - 账号密码登录
     */
    fun changeLoginMode(type: Int) {
        pager_login_page.setCurrentWithoutAnim(type)
    }

    /**
     * Keeps the phone number of the hidden page in step with the one being typed.
     */
    fun onMobileChange(mobile: String?) {
        if (pager_login_page.currentItem == 0) {
            pwdFragment.setMobile(mobile)
        } else {
            smsFragment.setMobile(mobile)
        }
    }

    /** 三方登录 - QQ (platform 1 of SocialLoginTransActivity) */
    fun loginQQ() {
        SocialLoginTransActivity.startAct(this, 1)
    }

    /** 三方登录 - 微博 (platform 2 of SocialLoginTransActivity) */
    fun loginWb() {
        SocialLoginTransActivity.startAct(this, 2)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(event: LoginSuccessEvent) {
        finish()
    }
}

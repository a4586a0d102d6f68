/*
 * Drives the account screens under Robolectric against the backend reached through AppHarness:
 * registering, resetting a forgotten password, setting a password while signed in, binding a phone
 * after a third-party login, and third-party login buttons when their apps are missing. Most tests
 * fill a screen through codeFor, which requests an SMS code and types the one the backend recorded
 * for that number. They then tap confirm and judge the outcome by the next started activity, the
 * account held by UserAccountManager, or a blocking password login through passwordLogin. setUp
 * takes the backend from AppHarness before each test.
 */
package com.welnozo.android.module.login;

import android.app.Activity;
import android.content.Intent;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMClient;
import com.welnozo.android.App;
import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.business.MainActivity;
import com.welnozo.android.module.login.activity.ForgetPasswordActivity;
import com.welnozo.android.module.login.activity.LoginBindPhoneActivity;
import com.welnozo.android.module.login.activity.LoginDefaultActivity;
import com.welnozo.android.module.login.activity.RegisterActivity;
import com.welnozo.android.module.login.activity.SocialLoginTransActivity;
import com.welnozo.android.module.login.fragment.LoginWithSmsFragment;
import com.welnozo.android.module.personal.activity.SetUpPasswordActivity;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.newbean.User;
import com.welnozo.android.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Third-party login, binding a phone, registering, resetting and setting a password. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Backend from AppHarness; codeFor reads from it the SMS code recorded for a mobile number.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppHarness.backend();
    }

    /**
     * Launches the activity with a plain explicit intent for its class; screens that need extras
     * get an intent built by the test instead, as in the phone-binding test.
     */
    private static <T extends Activity> T open(Class<T> cls) {
        return AppHarness.launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Types the number, asks for a code and types the code the stand-in sent. */
    private void codeFor(Activity screen, String mobile) {
        // The number is typed before the send tap because the code is requested for whatever the
        // mobile field holds; the wait polls the backend for up to 10000 ms until a code exists
        // for that number, and only then is the code read and typed.
        AppHarness.type(screen.findViewById(R.id.et_mobile), mobile);
        AppHarness.tap(screen.findViewById(R.id.ctv_send_valid));
        AppHarness.waitFor(() -> backend.smsCode(mobile) != null, 10000);
        AppHarness.type(screen.findViewById(R.id.et_valid_code), backend.smsCode(mobile));
    }

    /**
     * Calls the app's password login with the RequestParameter.login420 parameters and blocks on
     * the first emitted result through toBlocking().first(), so the test gets the server's answer
     * synchronously; tests use the returned user to prove that a password took effect.
     */
    private static User passwordLogin(String mobile, String password) {
        BaseDataRequestInfo<User> info = App.getInstance().getKuaiGeApi()
                .loginWithPassword(RequestParameter.login420(mobile, password)).toBlocking().first();
        return info.getData();
    }

    /** A new account gets its chat account, password and invite code: its chat signs in. */
    @Test
    public void registeringOpensMainAndThePasswordWorks() {
        // Logs the chat client out first, so the chat user compared at the end of the test has to
        // come from this registration.
        ChatClient.getInstance().logout(true, null);
        RegisterActivity register = open(RegisterActivity.class);
        codeFor(register, "13900000006");
        // A five-character password is refused on confirm with a toast, and the register screen
        // stays open, so the same fields are reused for the valid attempt.
        AppHarness.type(register.findViewById(R.id.et_password), "12345");
        AppHarness.tap(register.findViewById(R.id.ctv_agree_protocol));
        AppHarness.tap(register.findViewById(R.id.ctv_confirm));
        assertEquals("密码不能少于6位数", ShadowToast.getTextOfLatestToast());

        // Eight characters pass the length check, and this confirm is expected to open the main
        // screen within 10000 ms.
        AppHarness.type(register.findViewById(R.id.et_password), "pass1234");
        AppHarness.tap(register.findViewById(R.id.ctv_confirm));
        assertEquals(MainActivity.class.getName(), AppHarness.waitForStart(10000).getComponent().getClassName());
        assertEquals("13900000006", UserAccountManager.getInstance().getData().getMobile());
        assertNotNull(passwordLogin("13900000006", "pass1234"));
        User user = UserAccountManager.getInstance().getData();
        assertNotNull(user.getInviteCode());
        // The chat account is filled in asynchronously, so the wait polls until the user's chat
        // account is set and equals the chat client's current user.
        AppHarness.waitFor(() -> user.getEmAccount() != null && user.getEmAccount().equals(EMClient.getInstance().getCurrentUser()), 10000);
    }

    @Test
    public void aForgottenPasswordIsReset() throws Exception {
        // Signs in first and resets the password for the same number; success is shown by the
        // screen finishing and by a password login with the new password returning that mobile.
        AppHarness.signIn("13900000007");
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class);
        codeFor(forget, "13900000007");
        AppHarness.type(forget.findViewById(R.id.et_password), "newpass77");
        AppHarness.tap(forget.findViewById(R.id.ctv_confirm));
        AppHarness.waitFor(forget::isFinishing, 10000);
        assertEquals("13900000007", passwordLogin("13900000007", "newpass77").getMobile());
    }

    /** The send button stays off while the countdown runs, and after it only for an 11-digit number. */
    @Test
    public void theCodeButtonWaitsForTheCountdownAndElevenDigits() {
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class);
        android.widget.TextView send = forget.findViewById(R.id.ctv_send_valid);
        codeFor(forget, "13900000009");
        // Once the code is sent the button turns disabled for the countdown; typing another
        // 11-digit number does not re-enable it while the countdown runs.
        AppHarness.waitFor(() -> !send.isEnabled(), 10000);
        AppHarness.type(forget.findViewById(R.id.et_mobile), "13900000010");
        assertFalse(send.isEnabled());

        // Ten digits are typed, then 61000 ms idled so the countdown ends: the label returns to
        // its default text, yet the button stays disabled because the number is one digit short.
        AppHarness.type(forget.findViewById(R.id.et_mobile), "1390000001");
        AppHarness.idle(61000);
        assertEquals("获取验证码", send.getText().toString());
        assertFalse(send.isEnabled());
    }

    @Test
    public void aPasswordIsSetWhileSignedIn() throws Exception {
        // Same flow as the forgotten-password test, but on the screen for setting a password while
        // signed in.
        AppHarness.signIn("13900000008");
        SetUpPasswordActivity setUp = open(SetUpPasswordActivity.class);
        codeFor(setUp, "13900000008");
        AppHarness.type(setUp.findViewById(R.id.et_password), "setpass88");
        AppHarness.tap(setUp.findViewById(R.id.ctv_confirm));
        AppHarness.waitFor(setUp::isFinishing, 10000);
        assertEquals("13900000008", passwordLogin("13900000008", "setpass88").getMobile());
    }

    @Test
    public void bindingAPhoneAfterAThirdPartyLoginOpensMain() {
        // The extras describe the third-party login being completed: channel 1, a nickname and an
        // open id. Binding 13800000002 signs in as the backend's account for that number, so the
        // nickname checked afterwards is the backend's, not the one passed in.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginBindPhoneActivity.class)
                .putExtra("login_channel", 1).putExtra("user_nickname", "QQ用户").putExtra("open_id", "qq-openid-5");
        LoginBindPhoneActivity bind = AppHarness.launch(LoginBindPhoneActivity.class, intent);
        codeFor(bind, "13800000002");
        AppHarness.tap(bind.findViewById(R.id.ctv_confirm));
        assertEquals(MainActivity.class.getName(), AppHarness.waitForStart(10000).getComponent().getClassName());
        assertEquals("李经理", UserAccountManager.getInstance().getData().getNickName());
    }

    @Test
    public void thirdPartyLoginsWithoutTheirAppsSayNotInstalled() {
        LoginDefaultActivity login = open(LoginDefaultActivity.class);
        // The WeChat and QQ buttons live in the SMS login fragment's view, found among the
        // activity's attached fragments.
        android.view.View sms = null;
        for (android.support.v4.app.Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoginWithSmsFragment) sms = f.getView();
        }
        AppHarness.tap(sms.findViewById(R.id.iv_login_with_wx));
        assertEquals("你的手机尚未安装微信", ShadowToast.getTextOfLatestToast());

        // QQ does not toast in place: it starts SocialLoginTransActivity, which, once launched
        // with that intent, shows the not-installed toast and finishes itself.
        AppHarness.tap(sms.findViewById(R.id.iv_login_with_qq));
        Intent qq = AppHarness.nextStarted();
        assertEquals(SocialLoginTransActivity.class.getName(), qq.getComponent().getClassName());
        SocialLoginTransActivity trans = AppHarness.launch(SocialLoginTransActivity.class, qq);
        assertEquals("你的手机尚未安装该应用", ShadowToast.getTextOfLatestToast());
        assertTrue(trans.isFinishing());

        // WeChat's answer to a cancelled authorisation closes its callback screen
        WXEntryActivity callback = open(WXEntryActivity.class);
        SendAuth.Resp cancelled = new SendAuth.Resp();
        // The cancel code is set on a hand-made response and passed straight to onResp.
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        callback.onResp(cancelled);
        assertTrue(callback.isFinishing());
    }
}

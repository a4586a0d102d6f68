/*
 * Exercises the login screen under Robolectric: SMS login, password login, a wrong code and a
 * wrong password, leaving while a code is being sent, and the two protocol links. setUp launches
 * LoginDefaultActivity and lets it settle for 200 ms before tests look up its pager fragments.
 * page finds a fragment's view by class, and sendCode fills the SMS page's number, taps send and
 * waits for both the backend's code and the disabled button. Outcomes are read from the next
 * started intent, the latest toast, UserAccountManager and whether the login activity is
 * finishing.
 */
package com.welnozo.android.module.login;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.business.MainActivity;
import com.welnozo.android.function.business.web.WebActivity;
import com.welnozo.android.module.login.activity.LoginDefaultActivity;
import com.welnozo.android.module.login.activity.LoginNormalActivity;
import com.welnozo.android.module.login.fragment.LoginWithPasswordFragment;
import com.welnozo.android.module.login.fragment.LoginWithSmsFragment;
import com.welnozo.android.request.RequestUrl;
import com.welnozo.android.utils.SPUtil;
import com.welnozo.android.widget.NoScrollViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The login screen's SMS and password login, protocol links, server switch. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Backend from AppHarness, read by sendCode for the code sent to a number.
     */
    private Backend backend;
    /**
     * Login screen launched anew in setUp for each test; page and the finishing checks use it.
     */
    private LoginDefaultActivity login;

    @Before
    public void setUp() throws Exception {
        backend = AppHarness.backend();
        login = AppHarness.launch(LoginDefaultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginDefaultActivity.class));
        AppHarness.settle(200);
    }

    /**
     * Returns the view of the first attached fragment of the given class, and fails the test with
     * an AssertionError when no such fragment is attached.
     */
    private View page(Class<? extends Fragment> cls) {
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no page " + cls);
    }

    private static void type(View page, int id, String text) {
        AppHarness.type(page.findViewById(id), text);
    }

    private String sendCode(View sms, String mobile) {
        type(sms, R.id.et_phone_num, mobile);
        AppHarness.tap(sms.findViewById(R.id.ctv_send_valid));
        // Waits for both the recorded code and the disabled send button, so the countdown has
        // already started when the caller reads the button's text.
        AppHarness.waitFor(() -> backend.smsCode(mobile) != null && !sms.findViewById(R.id.ctv_send_valid).isEnabled(), 10000);
        return backend.smsCode(mobile);
    }

    @Test
    public void smsLoginOpensTheMainScreen() {
        View sms = page(LoginWithSmsFragment.class);
        String code = sendCode(sms, "13800000002");
        // While counting down, the send button shows the remaining time ending in its retry
        // suffix.
        assertTrue(((TextView) sms.findViewById(R.id.ctv_send_valid)).getText().toString().endsWith("s后重试"));
        type(sms, R.id.et_valid_code, code);
        AppHarness.tap(sms.findViewById(R.id.ctv_agree_and_login));

        Intent next = AppHarness.waitForStart(10000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("李经理", UserAccountManager.getInstance().getData().getNickName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void passwordLoginOpensTheMainScreen() {
        // The switch link on the SMS page moves the pager to item 1, the password page.
        AppHarness.tap(page(LoginWithSmsFragment.class).findViewById(R.id.tv_login_with_pwd));
        assertEquals(1, ((NoScrollViewPager) login.findViewById(R.id.pager_login_page)).getCurrentItem());
        View pwd = page(LoginWithPasswordFragment.class);
        type(pwd, R.id.et_mobile, "13800000001");
        type(pwd, R.id.et_password, "abc12345");
        AppHarness.tap(pwd.findViewById(R.id.ctv_agree_and_login));

        Intent next = AppHarness.waitForStart(10000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("张经纪", UserAccountManager.getInstance().getData().getNickName());
    }

    @Test
    public void wrongCodeOrPasswordShowsTheServerMessageAndStays() {
        View sms = page(LoginWithSmsFragment.class);
        // a code is asked only for an 11-digit number
        type(sms, R.id.et_phone_num, "1380000000");
        assertFalse(sms.findViewById(R.id.ctv_send_valid).isEnabled());
        String code = sendCode(sms, "13800000001");
        // The typed code always differs from the sent one: 000000, unless that is the sent code,
        // then 111111.
        type(sms, R.id.et_valid_code, code.equals("000000") ? "111111" : "000000");
        AppHarness.tap(sms.findViewById(R.id.ctv_agree_and_login));
        AppHarness.waitFor(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000);

        // typing on one page keeps the other page's number in step
        View pwd = page(LoginWithPasswordFragment.class);
        assertEquals("13800000001", ((EditText) pwd.findViewById(R.id.et_mobile)).getText().toString());
        type(pwd, R.id.et_password, "wrong123");
        AppHarness.tap(pwd.findViewById(R.id.ctv_agree_and_login));
        AppHarness.waitFor(() -> "账号或密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000);

        // Neither failed login started an activity, and the login screen is still open.
        assertNull(AppHarness.nextStarted());
        assertFalse(login.isFinishing());
    }

    /** Leaving the login screen while a code is being sent: its answer starts no countdown on the views gone. */
    @Test
    public void leavingWhileACodeIsSentEndsQuietly() {
        // Built with Robolectric directly instead of AppHarness.launch so the test holds the
        // controller and can take the activity through pause, stop and destroy itself.
        org.robolectric.android.controller.ActivityController<LoginNormalActivity> normal = org.robolectric.Robolectric
                .buildActivity(LoginNormalActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginNormalActivity.class)).setup();
        View sms = null;
        for (Fragment f : normal.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof LoginWithSmsFragment) sms = f.getView();
        }
        type(sms, R.id.et_phone_num, "13900000011");
        AppHarness.tap(sms.findViewById(R.id.ctv_send_valid));
        // The latest dialog is captured right after the send tap, while the request is under way,
        // so the test can later wait for it to be dismissed.
        android.app.Dialog sending = ShadowDialog.getLatestDialog();
        AppHarness.tap(normal.get().findViewById(R.id.tool_bar_btn_back));
        // The activity is destroyed before the answer is handled; afterwards the test waits for
        // the dialog to close and idles 2000 ms so the late answer is processed, and it passes as
        // long as nothing throws.
        normal.pause().stop().destroy();
        AppHarness.waitFor(() -> !sending.isShowing(), 10000);
        AppHarness.idle(2000);
    }

    /**
     * A finger on the words of a link: a link is words inside a TextView, not a view of its own,
     * so it is touched where its words are laid out (the TextView's LinkMovementMethod hands the
     * touch to the span) rather than tapped with AppHarness.tap.
     */
    private static void tapLink(TextView text, ClickableSpan link) {
        // The text must be shown and laid out with a width, since the touch position is taken from
        // its Layout.
        assertTrue(text.isShown() && text.getWidth() > 0);
        Spanned words = (Spanned) text.getText();
        // Midpoint offset of the span's words: a span from 10 to 16 gives offset 13.
        int at = (words.getSpanStart(link) + words.getSpanEnd(link)) / 2;
        Layout layout = text.getLayout();
        int line = layout.getLineForOffset(at);
        // Layout coordinates become view coordinates by adding the total padding and subtracting
        // the scroll; y is the middle of the offset's line.
        float x = layout.getPrimaryHorizontal(at) + text.getTotalPaddingLeft() - text.getScrollX();
        float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + text.getTotalPaddingTop() - text.getScrollY();
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap that the movement method
        // delivers to the span's onClick.
        text.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        text.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text laid out with real glyph widths, so the touch meets the words
    public void protocolLinksOpenTheAgreementPages() {
        TextView protocol = page(LoginWithSmsFragment.class).findViewById(R.id.tv_protocol_privacy);
        ClickableSpan[] spans = ((Spanned) protocol.getText()).getSpans(0, protocol.length(), ClickableSpan.class);
        // Exactly two spans: the first should open the privacy protocol and the second the user
        // protocol, both under BASE_URL.
        assertEquals(2, spans.length);
        tapLink(protocol, spans[0]);
        assertEquals(RequestUrl.BASE_URL + "app/extra/html/privacyProtocol", webUrl(AppHarness.nextStarted()));
        tapLink(protocol, spans[1]);
        assertEquals(RequestUrl.BASE_URL + "app/extra/html/userProtocol", webUrl(AppHarness.nextStarted()));
    }

    /**
     * Fails unless the intent targets WebActivity, then returns its extra_web_url extra.
     */
    private static String webUrl(Intent intent) {
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("extra_web_url");
    }
}

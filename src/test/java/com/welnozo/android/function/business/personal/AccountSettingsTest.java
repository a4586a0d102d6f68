/*
 * Robolectric tests for the account settings screens: security, phone change, identity check,
 * password change, addresses, feedback, protocol pages, WeChat unbinding and logout. Each test
 * signs in itself and opens screens through open. It fills fields and taps buttons, then checks
 * toasts, dialogs, the class of the next started activity, and backend records. Robolectric
 * records started activities rather than running them, so a test opens the next screen itself with
 * open after checking what was started. The static helpers also serve other tests: wheels and turn
 * drive the region picker, ensureDialog confirms the latest dialog, and wrong makes a code that is
 * sure to fail.
 */
package com.welnozo.android.function.business.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.welnozo.android.App;
import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.business.MainActivity;
import com.welnozo.android.function.business.main.fragment.users.activity.AccountPhoneAct;
import com.welnozo.android.function.business.main.fragment.users.activity.AccountPhoneChangeAct;
import com.welnozo.android.function.business.main.fragment.users.activity.AccountPhoneIdentityAct;
import com.welnozo.android.function.business.main.fragment.users.activity.AccountPhoneVerifyAct;
import com.welnozo.android.function.business.main.fragment.users.activity.AccountSecurityActivity;
import com.welnozo.android.function.business.main.fragment.users.activity.AddressEditAct;
import com.welnozo.android.function.business.main.fragment.users.activity.AddressManagementAct;
import com.welnozo.android.function.business.main.fragment.users.activity.FeedbackAct;
import com.welnozo.android.function.business.main.fragment.users.activity.ModifyPwdActivity;
import com.welnozo.android.function.business.main.fragment.users.activity.ProtocolAndPolicyAct;
import com.welnozo.android.function.business.main.fragment.users.activity.SettingAct;
import com.welnozo.android.function.business.main.fragment.users.activity.WechatSettingAct;
import com.welnozo.android.function.business.product.Rows;
import com.welnozo.android.function.business.web.WebActivity;
import com.welnozo.android.module.login.activity.LoginDefaultActivity;
import com.welnozo.android.module.login.fragment.LoginWithPasswordFragment;
import com.welnozo.android.request.RequestParameter;
import com.contrarywind.view.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    /**
     * The explicit intent names the class, so screens that read no extras can be opened without
     * further setup.
     */
    static <T extends Activity> T open(Class<T> cls) {
        return AppHarness.launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /**
     * This waits up to 5 seconds for the next started intent and returns only its target class
     * name.
     */
    static String next() {
        return AppHarness.waitForStart(5000).getComponent().getClassName();
    }

    static void type(Activity a, int id, String text) {
        AppHarness.type(a.findViewById(id), text);
    }

    /** The wheels under root, in layout order. */
    public static List<WheelView> wheels(View root, List<WheelView> into) {
        // Children are visited depth-first in child order. A picker's wheels therefore come back
        // in the order they are laid out, for example province, then city, then region. The list
        // passed in is filled and returned, so a caller can pass a new list inline.
        if (root instanceof WheelView) into.add((WheelView) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) wheels(((ViewGroup) root).getChildAt(i), into);
        }
        return into;
    }

    /** Turns a picker wheel to the item as a finger does: drags of one item each, let go slowly. */
    public static void turn(WheelView wheel, String item) {
        // The loop does not stop at the first match, so with duplicate items the last match
        // becomes the target. A missing item leaves -1, and the assertion below fails.
        int target = -1;
        for (int i = 0; i < wheel.getAdapter().getItemsCount(); i++) {
            if (item.equals(String.valueOf(wheel.getAdapter().getItem(i)))) target = i;
        }
        assertTrue(item + " is on the wheel", target >= 0);
        float step = wheel.getHeight() / 5f; // the wheel shows five items
        // A negative dy drags upward and moves the wheel to a later item. For example, going from
        // item 0 to item 2 takes two upward drags of one step each. The cap of 100 drags stops the
        // loop if the wheel no longer moves, and the final assertion then reports where it
        // stopped.
        for (int turns = 0; wheel.getCurrentItem() != target && turns < 100; turns++) {
            float dy = wheel.getCurrentItem() < target ? -step : step;
            long t = SystemClock.uptimeMillis();
            // Each drag is a down, a move and an up at x=10, a second apart. This makes the
            // release slow enough that the wheel settles on the next item instead of flinging on.
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, 200 + dy, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10, 200 + dy, 0));
        }
        assertEquals(target, wheel.getCurrentItem());
    }

    static void ensureDialog() {
        // This needs a shown dialog that has an R.id.tv_ensure button. It is used for every
        // confirm dialog in these tests.
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure));
    }

    @Test
    public void accountSecurityShowsTheMaskedPhoneAndOpensItsPages() throws Exception {
        AppHarness.signIn("13800000001");
        AccountSecurityActivity security = open(AccountSecurityActivity.class);
        assertTrue(AppHarness.shows(security, "138****0001"));
        AppHarness.tap(security.findViewById(R.id.layout_modify_password));
        assertEquals(ModifyPwdActivity.class.getName(), next());
        AppHarness.tap(security.findViewById(R.id.layout_modify_phone));
        assertEquals(AccountPhoneAct.class.getName(), next());
        AccountPhoneAct phone = open(AccountPhoneAct.class);
        assertTrue(AppHarness.shows(phone, "138****0001"));
        AppHarness.tap(phone.findViewById(R.id.btn_change_mobile));
        ensureDialog();
        assertEquals(AccountPhoneVerifyAct.class.getName(), next());
    }

    /** A code other than the one sent. */
    static String wrong(String code) {
        // The result is always a six-digit code that differs from the one sent. "000000" gives
        // "111111", and any other code, or null, gives "000000".
        return "000000".equals(code) ? "111111" : "000000";
    }

    @Test
    public void phoneChangeVerifiesTheOldNumberAndStoresTheNewOne() throws Exception {
        Backend backend = AppHarness.backend();
        AppHarness.signIn("13900000077");
        AccountPhoneVerifyAct verify = open(AccountPhoneVerifyAct.class);
        // Nothing in the test asks for a code, so opening the verify screen is what makes the
        // backend record one for the old number. The wait lasts until it exists.
        AppHarness.waitFor(() -> backend.smsCode("13900000077") != null, 10000);
        type(verify, R.id.et_code, wrong(backend.smsCode("13900000077")));
        AppHarness.tap(verify.findViewById(R.id.btn_verify_mobile));
        AppHarness.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 10000);
        type(verify, R.id.et_code, backend.smsCode("13900000077"));
        AppHarness.tap(verify.findViewById(R.id.btn_verify_mobile));
        assertEquals(AccountPhoneChangeAct.class.getName(), AppHarness.waitForStart(10000).getComponent().getClassName());

        AccountPhoneChangeAct change = open(AccountPhoneChangeAct.class);
        type(change, R.id.et_mobile, "13900000078");
        AppHarness.tap(change.findViewById(R.id.btn_get_code));
        AppHarness.waitFor(() -> backend.smsCode("13900000078") != null, 10000);
        // a wrong code changes nothing
        type(change, R.id.et_code, wrong(backend.smsCode("13900000078")));
        AppHarness.tap(change.findViewById(R.id.btn_submit));
        AppHarness.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // After the refused code, no user record may carry the new number yet.
        for (Map<String, Object> user : backend.records("user")) assertNotEquals("13900000078", user.get("mobile"));
        type(change, R.id.et_code, backend.smsCode("13900000078"));
        AppHarness.tap(change.findViewById(R.id.btn_submit));
        // Success is judged in the backend: some user record must now hold the new number.
        AppHarness.waitFor(() -> {
            for (Map<String, Object> user : backend.records("user")) if ("13900000078".equals(user.get("mobile"))) return true;
            return false;
        }, 10000);
        // the wait dialog is the latest one until the app has the answer
        AppHarness.waitFor(() -> {
            android.widget.TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_title);
            return title != null && "更换成功".equals(title.getText().toString());
        }, 10000);
    }

    @Test
    public void phoneChecksShowTheCodesOwnMessages() throws Exception {
        AppHarness.signIn("13800000001");
        AccountPhoneChangeAct change = open(AccountPhoneChangeAct.class);
        type(change, R.id.et_mobile, "1390000");
        AppHarness.tap(change.findViewById(R.id.btn_get_code));
        assertEquals("请正确输入11位的手机号", ShadowToast.getTextOfLatestToast());
        AppHarness.tap(change.findViewById(R.id.btn_submit));
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());

        AccountPhoneIdentityAct identity = open(AccountPhoneIdentityAct.class);
        AppHarness.tap(identity.findViewById(R.id.btn_submit));
        assertEquals("请完善身份证后6位", ShadowToast.getTextOfLatestToast());
        type(identity, R.id.et_identity_no, "123456");
        AppHarness.tap(identity.findViewById(R.id.btn_submit));
        assertEquals("请输入登录密码", ShadowToast.getTextOfLatestToast());
        // the last six of the ID number the user certified with (card 5001) and the login password
        type(identity, R.id.et_password, "abc12345");
        // The first attempt pairs the wrong ID digits with the right password, and the second
        // pairs the right digits with a wrong password. Each one must show its own error dialog,
        // which is then dismissed.
        AppHarness.tap(identity.findViewById(R.id.btn_submit));
        AppHarness.waitFor(() -> com.welnozo.android.function.business.pretrial.Ui.dialogShows("身份证后6位不正确"), 10000);
        ensureDialog();
        type(identity, R.id.et_identity_no, "152416");
        type(identity, R.id.et_password, "abc54321");
        AppHarness.tap(identity.findViewById(R.id.btn_submit));
        AppHarness.waitFor(() -> com.welnozo.android.function.business.pretrial.Ui.dialogShows("登录密码错误"), 10000);
        ensureDialog();
        // The ID field keeps the right digits from before, so only the password is retyped for the
        // attempt that should pass.
        type(identity, R.id.et_password, "abc12345");
        AppHarness.tap(identity.findViewById(R.id.btn_submit));
        assertEquals(AccountPhoneChangeAct.class.getName(), AppHarness.waitForStart(10000).getComponent().getClassName());
    }

    @Test
    public void passwordChangeChecksLengthRepeatAndTheOldOne() throws Exception {
        Backend backend = AppHarness.backend();
        AppHarness.signIn("13800000001");
        ModifyPwdActivity pwd = open(ModifyPwdActivity.class);
        type(pwd, R.id.edit_old_password, "abc54321");
        type(pwd, R.id.edit_new_password, "abc");
        type(pwd, R.id.edit_verify_password, "abc");
        AppHarness.tap(pwd.findViewById(R.id.bt_modifypwd_confirm));
        assertEquals("新密码必须为6-16位字符", ShadowToast.getTextOfLatestToast());
        type(pwd, R.id.edit_new_password, "abc123456");
        AppHarness.tap(pwd.findViewById(R.id.bt_modifypwd_confirm));
        assertEquals("两次填写的新密码不一致", ShadowToast.getTextOfLatestToast());
        type(pwd, R.id.edit_verify_password, "abc123456");
        AppHarness.tap(pwd.findViewById(R.id.bt_modifypwd_confirm));
        AppHarness.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertFalse(pwd.isFinishing());
        type(pwd, R.id.edit_old_password, "abc12345");
        AppHarness.tap(pwd.findViewById(R.id.bt_modifypwd_confirm));
        AppHarness.waitFor(pwd::isFinishing, 10000);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        // The new password must be the one stored on the signed-in user's backend record.
        assertEquals("abc123456", backend.records("user").stream()
                .filter(u -> "13800000001".equals(u.get("mobile"))).findFirst().get().get("password"));
        // the password login takes the new one and no longer the old one
        LoginDefaultActivity login = open(LoginDefaultActivity.class);
        AppHarness.settle(200);
        AppHarness.tap(login.findViewById(R.id.tv_login_with_pwd));
        // The password fragment is looked up only after the tab is tapped, because that tap is
        // what switches the login screen to password sign-in.
        View page = login.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LoginWithPasswordFragment).findFirst().get().getView();
        AppHarness.type(page.findViewById(R.id.et_mobile), "13800000001");
        AppHarness.type(page.findViewById(R.id.et_password), "abc12345");
        AppHarness.tap(page.findViewById(R.id.ctv_agree_and_login));
        // The old password must now be refused. The new one must succeed and start MainActivity.
        AppHarness.waitFor(() -> "账号或密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000);
        AppHarness.type(page.findViewById(R.id.et_password), "abc123456");
        AppHarness.tap(page.findViewById(R.id.ctv_agree_and_login));
        assertEquals(MainActivity.class.getName(), AppHarness.waitForStart(10000).getComponent().getClassName());
    }

    @Test
    public void addressesAreListedAddedAndDeleted() throws Exception {
        Backend backend = AppHarness.backend();
        AppHarness.signIn("13800000001");
        AddressManagementAct list = open(AddressManagementAct.class);
        AppHarness.waitFor(() -> AppHarness.shows(list, "体育西路1号"), 10000);
        AppHarness.tap(list.findViewById(R.id.ctv_add_address));
        assertEquals(AddressEditAct.class.getName(), next());

        AddressEditAct edit = open(AddressEditAct.class);
        type(edit, R.id.et_name, "王五");
        type(edit, R.id.et_phone, "13800000005");
        type(edit, R.id.et_address, "珠江新城8号");
        // no region yet: it can't be saved
        assertFalse(edit.findViewById(R.id.ctv_save).isEnabled());
        AppHarness.tap(edit.findViewById(R.id.tv_select_city));
        // The region picker is a dialog, so its wheels are looked for under the dialog window's
        // decor view, not the activity's.
        AppHarness.idle(10);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<WheelView> wheels = wheels(picker, new ArrayList<>());
        turn(wheels.get(0), "广东省");
        turn(wheels.get(1), "广州市");
        turn(wheels.get(2), "天河区");
        AppHarness.tap(Rows.withText(picker, "确定"));
        // The three picks appear as one joined string of province, city and region.
        assertTrue(AppHarness.shows(edit, "广东省广州市天河区"));
        AppHarness.tap(edit.findViewById(R.id.ctv_save));
        AppHarness.waitFor(edit::isFinishing, 10000);
        AppHarness.waitFor(() -> AppHarness.shows(list, "珠江新城8号"), 10000);

        // The test reads index 0 as the address just added. After the delete, index 0 must hold
        // the address that was there first.
        Map<String, Object> saved = backend.records("address").get(0);
        assertEquals("广东省", saved.get("province"));
        assertEquals("广州市", saved.get("city"));
        assertEquals("天河区", saved.get("region"));
        // Only the id and street are filled in, and that is what the edit-mode launch is given.
        // The screen's title then shows the edit mode.
        com.welnozo.android.request.bean.Address address = new com.welnozo.android.request.bean.Address();
        address.setAddressId(Long.parseLong(String.valueOf(saved.get("addressId"))));
        address.setAddress("珠江新城8号");
        AddressEditAct.startActFromEdit(list, address);
        AddressEditAct delete = AppHarness.launch(AddressEditAct.class, AppHarness.waitForStart(5000));
        assertTrue(AppHarness.shows(delete, "编辑预约地址"));
        // In edit mode, the action-bar button deletes the address after a confirm dialog.
        AppHarness.tap(delete.findViewById(R.id.ab_action));
        ensureDialog();
        AppHarness.waitFor(delete::isFinishing, 10000);
        assertEquals("体育西路1号", backend.records("address").get(0).get("address"));
    }

    @Test
    public void feedbackIsStoredAndAnEmptyOneRefused() throws Exception {
        AppHarness.signIn("13800000001");
        FeedbackAct feedback = open(FeedbackAct.class);
        // An empty submit is refused with a toast before anything is sent. The typed text must
        // then be stored as the first feedback record.
        AppHarness.tap(feedback.findViewById(R.id.bt_feedback_submit));
        assertEquals("未填写内容", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.ed_feedback_content, "希望增加夜间模式");
        AppHarness.tap(feedback.findViewById(R.id.bt_feedback_submit));
        AppHarness.waitFor(() -> "意见反馈成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("希望增加夜间模式", AppHarness.backend().records("feedback").get(0).get("content"));
    }

    @Test
    public void protocolsAndAboutUsOpenTheirPages() throws Exception {
        AppHarness.signIn("13800000001");
        ProtocolAndPolicyAct protocol = open(ProtocolAndPolicyAct.class);
        AppHarness.tap(protocol.findViewById(R.id.tv_user_privacy_policy));
        Intent web = AppHarness.waitForStart(5000);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The link's target is checked only as a path contained in the extras' string form, so the
        // key under which the URL is passed is not tied down.
        assertTrue(web.getExtras().toString().contains("app/extra/html/privacyProtocol"));

        SettingAct settings = open(SettingAct.class);
        assertTrue(AppHarness.shows(settings, "当前版本"));
        // The environment switch must be hidden in this build's settings.
        assertEquals(View.GONE, settings.findViewById(R.id.cl_change_environment).getVisibility());
        AppHarness.tap(settings.findViewById(R.id.layout_about_us));
        assertTrue(AppHarness.waitForStart(5000).getExtras().toString().contains("app/extra/html/aboutUs"));
    }

    @Test
    public void wechatServiceAccountIsUnbound() throws Exception {
        AppHarness.signIn("13900000088");
        App app = (App) RuntimeEnvironment.getApplication();
        // Both API calls block until they answer. The open id is bound first, then the refreshed
        // user info is saved locally, so the WeChat screen opens already in the bound state.
        app.getKuaiGeApi().bindOpenPlatform(RequestParameter.bindOpenPlatform("wx-open-88", 0)).toBlocking().first();
        UserAccountManager.getInstance().doSaveLoginInfo(app.getKuaiGeApi()
                .getMineInformation(RequestParameter.getMineInformation()).toBlocking().first().getData());
        WechatSettingAct wechat = open(WechatSettingAct.class);
        assertEquals(View.VISIBLE, wechat.findViewById(R.id.rl_layout_wechat_enable).getVisibility());
        AppHarness.tap(wechat.findViewById(R.id.btn_unbind));
        // In this dialog, the tv_cancel button is the one that leads to unbinding, as the waits
        // that follow show. The bound panel must hide, the unbound panel must show, and the stored
        // open id must be cleared.
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        AppHarness.waitFor(() -> wechat.findViewById(R.id.rl_layout_wechat_enable).getVisibility() == View.GONE, 10000);
        assertEquals(View.VISIBLE, wechat.findViewById(R.id.ll_layout_wechat_disable).getVisibility());
        assertNull(UserAccountManager.getInstance().getData().getOpenId());
    }

    @Test
    public void logoutClearsTheUserAndReturnsToLogin() throws Exception {
        AppHarness.signIn("13800000001");
        SettingAct settings = open(SettingAct.class);
        AppHarness.tap(settings.findViewById(R.id.layout_logout));
        // After the confirm, the settings screen must finish, the login screen must start, and the
        // stored user data must be gone.
        ensureDialog();
        AppHarness.waitFor(settings::isFinishing, 10000);
        assertEquals(LoginDefaultActivity.class.getName(), next());
        assertNull(UserAccountManager.getInstance().getData());
    }
}

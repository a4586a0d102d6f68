/*
 * Robolectric tests that drive the personal-centre screens against a local Backend through
 * AppHarness. Each test signs in, opens or launches an activity, taps views, polls with waitFor,
 * and then checks shown text, the latest toast or dialog, started intents, or the records the
 * backend holds. The latest toast and latest dialog are global to Robolectric, so each assertion
 * only sees what the most recent step produced, and the order of taps matters. The helpers
 * swipeUp, restMode, recordsOf and bind are shared between tests, and bind is public so other test
 * classes can reuse it.
 */
package com.welnozo.android.function.business.personal;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welnozo.android.App;
import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.MainActivity;
import com.welnozo.android.function.business.personal.activity.AuthProAct;
import com.welnozo.android.function.business.personal.activity.AuthProUploadAct;
import com.welnozo.android.function.business.personal.activity.ExpertWorkSettingsActivity;
import com.welnozo.android.function.business.personal.activity.InviteFriendActivity;
import com.welnozo.android.function.business.personal.activity.InviteListAct;
import com.welnozo.android.function.business.personal.activity.ManagerWorkSettingsActivity;
import com.welnozo.android.function.business.personal.activity.MyBrowseHistoryAct;
import com.welnozo.android.function.business.personal.activity.QrCodeInviteAct;
import com.welnozo.android.function.business.personal.qrcode.QRCodeScanActivity;
import com.welnozo.android.function.business.product.Rows;
import com.welnozo.android.utils.OssUtils;
import com.welnozo.android.utils.SPUtil;
import com.welnozo.android.widget.AlertUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;

import static com.welnozo.android.function.business.personal.AccountSettingsTest.ensureDialog;
import static com.welnozo.android.function.business.personal.AccountSettingsTest.open;
import static com.welnozo.android.function.business.personal.AccountSettingsTest.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest {

    @Test
    public void channelProductsOfTheManagerShow() throws Exception {
        // Sign-in comes first because the opened screen loads the signed-in user's data.
        AppHarness.signIn("13800000002");
        ChannelProductActivity products = open(ChannelProductActivity.class);
        // The list loads asynchronously, so the asserts wait up to 10000 ms for the first row;
        // asserting earlier would see an empty list.
        AppHarness.waitFor(() -> AppHarness.shows(products, "建行快贷"), 10000);
        assertTrue(AppHarness.shows(products, "建设银行-建行快贷"));
        assertTrue(AppHarness.shows(products, "月利率0.38%"));
    }

    /** A pull-to-refresh the server refuses ends the refresh. */
    @Test
    public void channelProductsRefreshRefusedEndsTheRefresh() throws Exception {
        AppHarness.signIn("13800000002");
        ChannelProductActivity products = open(ChannelProductActivity.class);
        AppHarness.waitFor(() -> AppHarness.shows(products, "建行快贷"), 10000);
        // Hands the refresh layout to the harness, which does the refused pull-to-refresh and
        // checks the refresh ends.
        AppHarness.refusedRefreshEnds(products.findViewById(R.id.srl_channel_product));
    }

    /** A next page that failed and is fetched again by the error's retry shows with the error gone. */
    @Test
    public void retriedNextPageOfChannelProductsClearsTheError() throws Exception {
        Backend backend = AppHarness.backend();
        AppHarness.signIn("13800000002");
        // Adds ten products with productId 411 to 420 (410 + i) and names 新品1 to 新品10; the later
        // wait expects the seeded 建行快贷 only after swiping further down.
        for (int i = 1; i <= 10; i++) backend.add("channelProduct", "{\"uid\":\"1002\",\"productId\":" + (410 + i) + ",\"productName\":\"新品" + i + "\",\"loanAgencyName\":\"建设银行\",\"rategt\":0.4}");
        ChannelProductActivity products = open(ChannelProductActivity.class);
        AppHarness.waitFor(() -> AppHarness.shows(products, "新品1"), 10000);
        int closed;
        // Binding port 0 picks a free loopback port, and closing the socket when the try block
        // ends leaves a port nothing listens on, so requests sent there fail.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        // Points the app at the closed port by replacing only the first ":<digits>/" in the
        // backend URL; with a backend at host:8080/ and a closed port of 54321, requests go to
        // host:54321/.
        com.welnozo.android.utils.AppUtil.setEnvironment(1000, backend.url().replaceFirst(":\\d+/", ":" + closed + "/"));
        View retry = products.findViewById(R.id.tv_error_btn);
        // Swipes again on every poll, because one swipe may not reach the end of the list where
        // the next-page load and its error appear.
        AppHarness.waitFor(() -> {
            swipeUp(products, products.findViewById(R.id.rv_channel_product));
            return retry.isShown();
        }, 10000);
        // The backend URL must be restored before the retry tap, or the retried request would fail
        // again.
        com.welnozo.android.utils.AppUtil.setEnvironment(1000, backend.url());
        AppHarness.tap(retry);
        AppHarness.waitFor(() -> {
            swipeUp(products, products.findViewById(R.id.rv_channel_product));
            return AppHarness.shows(products, "建行快贷");
        }, 10000);
        // The retried page showing is not enough; the failure text must also be gone.
        assertFalse(AppHarness.shows(products, "加载失败"));
    }

    /** A user's swipe up over the view, from near its bottom to near its top. */
    private static void swipeUp(Activity screen, View view) {
        // getLocationInWindow gives window coordinates, which suit events dispatched to the
        // activity's window.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Uses the horizontal centre and runs from 90% to 10% of the view's height; a view at top
        // 200 with height 1000 swipes from y 1100 to y 300.
        float x = at[0] + view.getWidth() / 2f, from = at[1] + view.getHeight() * 0.9f, to = at[1] + view.getHeight() * 0.1f;
        long now = android.os.SystemClock.uptimeMillis();
        // Sends a DOWN, then ten MOVEs 30 ms apart, then an UP at 400 ms, all sharing one down
        // time, so the gesture reads as a drag and not a tap.
        screen.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            // (to - from) is a float, so i / 10 keeps fractions; at i = 5 the pointer is halfway
            // between from and to.
            screen.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 30 * i, android.view.MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        screen.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 400, android.view.MotionEvent.ACTION_UP, x, to, 0));
        // Idling lets the scroll and any load it triggers run before the caller checks the screen.
        AppHarness.idle(500);
    }

    @Test
    public void nicknameEditIsStoredAndTooLongRefused() throws Exception {
        AppHarness.signIn("13800000002");
        // The extras choose the nickname mode and prefill the field with the current name.
        ModifyActivity modify = AppHarness.launch(ModifyActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ModifyActivity.class).putExtra("type", ModifyActivity.NAME).putExtra("text", "李经理"));
        assertTrue(AppHarness.shows(modify, "修改昵称"));
        // Eleven characters, over the eight allowed, so the save tap is refused with a toast.
        type(modify, R.id.ed_modify, "李经理建设银行广州分行");
        AppHarness.tap(modify.findViewById(R.id.right));
        assertEquals("长度不能超过8字符", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.ed_modify, "李经理");
        AppHarness.tap(modify.findViewById(R.id.right));
        // The screen finishes only when the save succeeded.
        AppHarness.waitFor(modify::isFinishing, 10000);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        boolean stored = false;
        // Scans every user record; stored becomes true if any one has this nickname and uid
        // "1002".
        for (Map<String, Object> user : AppHarness.backend().records("user")) stored |= "李经理".equals(user.get("nickName")) && "1002".equals(user.get("uid"));
        assertTrue(stored);
    }

    @Test
    public void favouritePlannerIsListedAndUnfavourited() throws Exception {
        AppHarness.signIn("13800000001");
        MyFavoriteExpertListAct favorites = open(MyFavoriteExpertListAct.class);
        AppHarness.waitFor(() -> AppHarness.shows(favorites, "赵专家"), 10000);
        RecyclerView list = favorites.findViewById(R.id.rv_favorite_expert);
        // Long-pressing the first row is what brings up the dialog that ensureDialog then handles.
        list.getChildAt(0).performLongClick();
        ensureDialog();
        // recordsOf counts favoriteExpert records of every user, so this waits until none is left
        // at all.
        AppHarness.waitFor(() -> recordsOf("favoriteExpert") == 0, 10000);
    }

    @Test
    public void proAuthShowsItsFormChecksAndUploadOpensTheCamera() throws Exception {
        Backend backend = AppHarness.backend();
        AppHarness.signIn("13900000066"); // a new user, who has asked for nothing yet
        AuthProAct auth = open(AuthProAct.class);
        View status = auth.findViewById(R.id.status_view).findViewById(R.id.root_view);
        // Waits until the backend has answered the auth query and the status view has either
        // hidden or shown its failure text; the next line rules out the failure.
        AppHarness.waitFor(() -> backend.answered.contains("estate/agent/plus/pro/auth/v/getAgentProAuth")
                && (status.getVisibility() != View.VISIBLE || AppHarness.shows(auth, "加载失败")), 10000);
        assertFalse(AppHarness.shows(auth, "加载失败"));
        // 提交审核 takes taps once name, mobile, company, industry and a proof are given
        View commit = auth.findViewById(R.id.btn_commit_auth_info);
        // With nothing filled in, the commit button starts disabled.
        assertFalse(commit.isEnabled());
        type(auth, R.id.et_name, "张经纪");
        // Seven digits are enough to enable the button but too few to pass the length check at
        // submit.
        type(auth, R.id.et_mobile, "1380000");
        AppHarness.tap(auth.findViewById(R.id.tv_industry));
        // Picks 房产 from the industry dialog, which is the latest dialog.
        Rows.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "房产");
        AppHarness.tap(auth.findViewById(R.id.btn_upload_auth_file));
        // Instead of running the upload screen, the test takes its start request and feeds back a
        // result carrying a card URL, as a finished upload would.
        Intent proof = shadowOf(auth).getNextStartedActivityForResult().intent;
        shadowOf(auth).receiveResult(proof, Activity.RESULT_OK, new Intent()
                .putExtra(AuthProUploadAct.EXTRA_AUTH_FILE_VISITING_CARD, backend.url() + "welnozo/reviewInfo/card.jpg"));
        assertFalse(commit.isEnabled()); // no company chosen
        // the companies come by a request of their own: a tap before they have come shows only a
        // toast, and the user taps again
        AppHarness.waitFor(() -> {
            // Re-taps on every poll because a tap before the companies arrive shows only a toast;
            // the wait ends once the company dialog lists 安居地产天河分公司.
            AppHarness.tap(auth.findViewById(R.id.tv_biz_company));
            return com.welnozo.android.function.business.pretrial.Ui.dialogShows("安居地产天河分公司");
        }, 10000);
        Rows.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "安居地产越秀分公司");
        // Only now are all the required fields given, so the button enables.
        assertTrue(commit.isEnabled());
        AppHarness.tap(commit);
        // An enabled button still checks the mobile length at submit and refuses with this toast.
        assertEquals("输入的联系电话不足11位", ShadowToast.getTextOfLatestToast());
        type(auth, R.id.et_name, "");
        // Emptying the name disables the button again, so the check runs on every edit.
        assertFalse(commit.isEnabled());
        // submitted, the waiting view names the operator of the chosen company
        type(auth, R.id.et_name, "林小北");
        type(auth, R.id.et_mobile, "13900000066");
        AppHarness.tap(commit);
        TextView operator = auth.findViewById(R.id.tv_biz_company_in_waiting);
        // Waits until the waiting view is shown and names the chosen company.
        AppHarness.waitFor(() -> operator.isShown() && "安居地产越秀分公司".equals(operator.getText().toString()), 10000);

        // Grants camera and storage first, so the upload screen's picker goes ahead without a
        // permission prompt.
        AppHarness.allowCameraAndStorage();
        AuthProUploadAct upload = open(AuthProUploadAct.class);
        AppHarness.tap(upload.findViewById(R.id.btn_upload_visiting_card));
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_take_photo));
        // The take-photo choice must start the system image-capture intent.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, AppHarness.waitForStart(5000).getAction());
    }

    /**
     * A proof picture from the album goes to the storage service, and its link comes back
     * to the certification form, which shows it.
     */
    @Test
    public void proAuthPictureIsUploadedAndReturned() throws Exception {
        Backend backend = AppHarness.backend();
        AppHarness.signIn("13800000001");
        AppHarness.allowCameraAndStorage();
        AuthProAct auth = open(AuthProAct.class);
        AppHarness.waitFor(() -> backend.answered.contains("estate/agent/plus/pro/auth/v/getAgentProAuth"), 10000);
        AppHarness.tap(auth.findViewById(R.id.btn_upload_auth_file));
        Intent started = shadowOf(auth).getNextStartedActivityForResult().intent;
        // Launches the upload screen with the very intent the form started, so its result can be
        // handed back to the form.
        AuthProUploadAct upload = AppHarness.launch(AuthProUploadAct.class, started);
        AppHarness.tap(upload.findViewById(R.id.btn_upload_visiting_card));
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_gallery));
        // Feeds a generated picture to the upload screen as if it had been picked from the album.
        AppHarness.pickPhotos(upload, AppHarness.photo("名片.jpg", 0xCC3333));
        AppHarness.waitFor(upload::isFinishing, 10000);

        Intent result = shadowOf(upload).getResultIntent();
        String card = result.getStringExtra(AuthProUploadAct.EXTRA_AUTH_FILE_VISITING_CARD);
        // Passes card as the message, so a failing run prints the URL that came back.
        assertTrue(card, card.startsWith(backend.url() + "welnozo/reviewInfo/"));
        // The stored object must hold exactly the bytes the harness reports as the compressed
        // upload.
        assertArrayEquals(AppHarness.compressed(), AppHarness.fetch(card));
        // Returns the upload result to the form under the same request intent.
        shadowOf(auth).receiveResult(started, Activity.RESULT_OK, result);
        // After a proof arrives, the form shows its preview and hides the upload button.
        assertEquals(View.VISIBLE, auth.findViewById(R.id.iv_auth_file_in_not_yet).getVisibility());
        assertEquals(View.GONE, auth.findViewById(R.id.btn_upload_auth_file).getVisibility());
    }

    /** An upload the storage service refuses (no such bucket) shows the failure and returns nothing. */
    @Test
    public void refusedUploadShowsTheFailureAndReturnsNothing() throws Exception {
        Backend backend = AppHarness.backend();
        AppHarness.signIn("13800000001");
        // Stores a bucket name the storage service does not have, so the upload is refused.
        SPUtil.put(OssUtils.KEY_BUCKET, "no-such-bucket");
        AppHarness.allowCameraAndStorage();
        AuthProUploadAct upload = open(AuthProUploadAct.class);
        AppHarness.tap(upload.findViewById(R.id.btn_upload_job_prove));
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_gallery));
        AppHarness.pickPhotos(upload, AppHarness.photo("在职证明.jpg", 0x3399CC));
        AppHarness.waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // On failure, the upload screen stays open and the backend keeps no stored object.
        assertFalse(upload.isFinishing());
        assertTrue(backend.records("ossObject").isEmpty());
    }

    @Test
    public void restModeTogglesAndIsStored() throws Exception {
        AppHarness.signIn("13800000002");
        ManagerWorkSettingsActivity manager = open(ManagerWorkSettingsActivity.class);
        // Settling lets the screen's initial load finish before the switch is tapped.
        AppHarness.settle(1000);
        AppHarness.tap(manager.findViewById(R.id.v_switch_click_area));
        // The confirm dialog is a support AlertDialog, so it is cast to reach its positive button.
        AppHarness.tap(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));
        // Waits until the backend holds rest mode on for uid "1002", the account signed in above.
        AppHarness.waitFor(() -> Boolean.TRUE.equals(restMode("1002")), 10000);

        // a new expert, who has no setting stored yet
        String uid = AppHarness.signIn("13900000097").getUid();
        ExpertWorkSettingsActivity expert = open(ExpertWorkSettingsActivity.class);
        AppHarness.settle(1000);
        AppHarness.tap(expert.findViewById(R.id.v_switch_click_area));
        AppHarness.tap(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));
        AppHarness.waitFor(() -> Boolean.TRUE.equals(restMode(uid)), 10000);
        // switched on already: a second tap turns it off without asking
        AppHarness.waitFor(() -> ((android.widget.Checkable) expert.findViewById(R.id.switch_btn)).isChecked(), 10000);
        AppHarness.tap(expert.findViewById(R.id.v_switch_click_area));
        AppHarness.waitFor(() -> Boolean.FALSE.equals(restMode(uid)), 10000);
    }

    /**
     * Returns the restMode value of the first record whose uid matches, or null when none does;
     * any exception from the backend is rethrown as an AssertionError, so callers need not declare
     * it.
     */
    private static Object restMode(String uid) {
        try {
            for (Map<String, Object> r : AppHarness.backend().records("restMode")) if (uid.equals(r.get("uid"))) return r.get("restMode");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return null;
    }

    /** A pull-to-refresh of the invites the server refuses ends the refresh. */
    @Test
    public void invitesRefreshRefusedEndsTheRefresh() throws Exception {
        AppHarness.signIn("13800000001");
        InviteListAct list = open(InviteListAct.class);
        AppHarness.waitFor(() -> AppHarness.shows(list, "王小二"), 10000);
        AppHarness.refusedRefreshEnds(list.findViewById(R.id.smart_refresh_layout));
    }

    @Test
    public void inviteFriendsShowsTheCodeCopiesItAndListsInvites() throws Exception {
        AppHarness.signIn("13800000001");
        InviteFriendActivity invite = open(InviteFriendActivity.class);
        // The screen shows the signed-in user's invite code.
        assertTrue(AppHarness.shows(invite, "A1001"));
        AppHarness.tap(invite.findViewById(R.id.btn_copy_invite_code));
        assertEquals("邀请码复制成功，可以发给朋友们了。", ShadowToast.getTextOfLatestToast());
        AppHarness.tap(invite.findViewById(R.id.ab_action));
        // The action-bar button must open the invite list; waitForStart returns the next started
        // intent within 5000 ms.
        assertEquals(InviteListAct.class.getName(), AppHarness.waitForStart(5000).getComponent().getClassName());
        AppHarness.tap(invite.findViewById(R.id.btn_generate_poster));
        assertEquals(QrCodeInviteAct.class.getName(), AppHarness.waitForStart(5000).getComponent().getClassName());

        InviteListAct list = open(InviteListAct.class);
        AppHarness.waitFor(() -> AppHarness.shows(list, "王小二"), 10000);

        QrCodeInviteAct posters = open(QrCodeInviteAct.class);
        assertTrue(AppHarness.shows(posters, "A1001"));
        android.support.v4.view.ViewPager pages = posters.findViewById(R.id.view_pager);
        // Two right taps move the pager from page 0 to page 2.
        for (int i = 0; i < 2; i++) AppHarness.tap(posters.findViewById(R.id.btn_right));
        assertEquals(2, pages.getCurrentItem());
        // the last poster: no arrow to a page beyond it
        assertEquals(android.view.View.GONE, posters.findViewById(R.id.btn_right).getVisibility());
        assertEquals(android.view.View.VISIBLE, posters.findViewById(R.id.btn_left).getVisibility());
        // The left arrow steps back one page, to page 1.
        AppHarness.tap(posters.findViewById(R.id.btn_left));
        assertEquals(1, pages.getCurrentItem());
    }

    @Test
    public void browseHistoryDeletesTheTickedProduct() throws Exception {
        AppHarness.signIn("13800000001");
        MyBrowseHistoryAct history = open(MyBrowseHistoryAct.class);
        // the user's browsed products of other parts come first: scroll to the last row
        RecyclerView rows = history.findViewById(R.id.rv_browse_history);
        // Waits for rows before scrolling, since on an empty adapter the last position would be
        // -1.
        AppHarness.waitFor(() -> rows.getAdapter().getItemCount() > 0, 10000);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        AppHarness.waitFor(() -> AppHarness.shows(history, "经营信用贷"), 10000);
        assertTrue(AppHarness.shows(history, "招商银行-经营信用贷"));
        assertTrue(AppHarness.shows(history, "月利率0.6%"));
        AppHarness.tap(history.findViewById(R.id.tv_edit));
        AppHarness.tap(history.findViewById(R.id.ctv_delete));
        // Deleting with nothing ticked is refused with a toast and deletes nothing.
        assertEquals("请选择要删除的浏览记录", ShadowToast.getTextOfLatestToast());
        AppHarness.tap(history.findViewById(R.id.ctv_select_all));
        AppHarness.tap(history.findViewById(R.id.ctv_delete));
        // recordsOf counts every user's browse records, so this waits until none remain.
        AppHarness.waitFor(() -> recordsOf("browseProduct") == 0, 10000);
    }

    @Test
    public void browseHistoryIsClearedForTheUserOnly() throws Exception {
        Backend backend = AppHarness.backend();
        AppHarness.signIn("13800000001");
        // Adds a browse record owned by uid "1002", another user, so the test can check that
        // clearing leaves it.
        backend.add("browseProduct", "{\"uid\":\"1002\",\"productId\":303,\"groupName\":\"今天\",\"productName\":\"薪金贷\"}");
        MyBrowseHistoryAct history = open(MyBrowseHistoryAct.class);
        RecyclerView rows = history.findViewById(R.id.rv_browse_history);
        AppHarness.waitFor(() -> rows.getAdapter().getItemCount() > 0, 10000);
        AppHarness.tap(history.findViewById(R.id.tv_clear));
        ensureDialog();
        AppHarness.waitFor(() -> AppHarness.shows(history, "暂无浏览记录"), 10000);
        // Exactly one record survives, and it is the other user's.
        assertEquals(1, recordsOf("browseProduct"));
        assertEquals("1002", backend.records("browseProduct").get(0).get("uid"));
    }

    private static int recordsOf(String kind) {
        try {
            return AppHarness.backend().records(kind).size();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A code copied from one new account's 邀请好友 brings up 填写邀请码 when another's MainActivity
     * starts; his own code is refused, the copied one binds (on the user and in the owner's
     * invites), and a second binding (手动输入 on the scan screen) is refused.
     */
    @Test
    public void copiedInviterCodeIsOfferedAndBoundOnce() throws Exception {
        AppHarness.signIn("13900000092");
        InviteFriendActivity invite = open(InviteFriendActivity.class);
        // Reads the inviter's code from the screen before copying it.
        String inviterCode = ((TextView) invite.findViewById(R.id.tv_invite_code)).getText().toString();
        // Copying puts the code on the clipboard, and the next user's MainActivity reads it from
        // there.
        AppHarness.tap(invite.findViewById(R.id.btn_copy_invite_code));
        // The second account's own code is used later to check that binding one's own code is
        // refused.
        String own = AppHarness.signIn("13900000093").getInviteCode();
        AppHarness.launch(MainActivity.class, new Intent());
        // Waits until the latest dialog is the one with the code field.
        AppHarness.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_code) != null, 5000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("填写邀请码", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // The dialog shows the copied code from its fifth character on; for a code "WXYZ1234" it
        // shows "1234".
        assertEquals(inviterCode.substring(4), ((TextView) dialog.findViewById(R.id.stv_code_005)).getText().toString());
        bind(dialog, own, "不能绑定自己的邀请码");
        bind(dialog, inviterCode, null);
        // A successful bind closes the code dialog.
        AppHarness.waitFor(() -> !dialog.isShowing(), 10000);
        QRCodeScanActivity scan = open(QRCodeScanActivity.class);
        AppHarness.tap(scan.findViewById(R.id.tv_input));
        // The scan screen's manual input leads to a second binding, which is refused.
        bind(ShadowDialog.getLatestDialog(), inviterCode, "已绑定过邀请人，不能再次绑定");
        AppHarness.signIn("13900000092");
        InviteListAct invites = open(InviteListAct.class);
        // Back as the inviter, the invite list must show the new account's mobile.
        AppHarness.waitFor(() -> AppHarness.shows(invites, "13900000093"), 10000);
    }

    /** The camera request of the scan screen is interrupted (the system answers with no permissions): the notice shows. */
    @Test
    public void interruptedCameraRequestShowsTheNotice() throws Exception {
        QRCodeScanActivity scan = open(QRCodeScanActivity.class);
        // Answers the screen's last permission request with empty arrays, as the system does when
        // a request is interrupted.
        scan.onRequestPermissionsResult(shadowOf(scan).getLastRequestedPermission().requestCode, new String[0], new int[0]);
        assertTrue(AppHarness.shows(scan, "没有相机权限"));
    }

    /** Types the code into 填写邀请码, confirms it and the inviter it names; the refusal, if one is given, shows. */
    public static void bind(Dialog dialog, String code, String refusal) {
        // Remembers the current latest dialog, so the wait below can tell when a new one appears
        // after the confirm tap.
        Dialog shown = ShadowDialog.getLatestDialog();
        AppHarness.type(dialog.findViewById(R.id.et_code), code);
        AppHarness.tap(dialog.findViewById(R.id.ctv_btn_confirm));
        // The confirm tap brings up another dialog; once it is there, ensureDialog handles it.
        AppHarness.waitFor(() -> ShadowDialog.getLatestDialog() != shown, 10000);
        ensureDialog();
        // With no refusal expected, the caller checks the outcome itself.
        if (refusal != null) AppHarness.waitFor(() -> refusal.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    @Test
    public void invitationCodeDialogCopiesAndCityDialogCallsBack() throws Exception {
        String own = AppHarness.signIn("13700000146").getInviteCode();
        Activity host = open(InviteListAct.class);
        // Builds the dialog with the host activity and shows it, so its views can be found and
        // tapped.
        Dialog code = AlertUtils.invitationCode(host);
        code.show();
        assertEquals(own, ((TextView) code.findViewById(R.id.tv_invitation_code)).getText().toString());
        AppHarness.tap(code.findViewById(R.id.btn_copy));
        ClipboardManager clipboard = (ClipboardManager) App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text wraps the code in '¥' marks; from "…¥A1001¥…" the substring between the
        // first and last mark is "A1001".
        assertEquals(own, copied.substring(copied.indexOf('¥') + 1, copied.lastIndexOf('¥')));

        // A one-element array lets the anonymous callbacks record which choice was tapped.
        String[] picked = new String[1];
        // The second city argument is the one the location row shows, as the next assert checks.
        AlertUtils.chooseBusinessCity(host, "深圳", "广州", new AlertUtils.OnSwitchCityCallback() {
            public void onClickCurrentCity() { picked[0] = "current"; }
            public void onClickLocationCity() { picked[0] = "located"; }
            public void onClickOtherCity() { picked[0] = "other"; }
        });
        Dialog city = ShadowDialog.getLatestDialog();
        assertEquals("广州", ((TextView) city.findViewById(R.id.tv_location_city)).getText().toString());
        AppHarness.tap(city.findViewById(R.id.tv_location_city));
        // Tapping the location row calls onClickLocationCity and dismisses the dialog.
        assertEquals("located", picked[0]);
        assertFalse(city.isShowing());
    }
}

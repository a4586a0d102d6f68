/*
 * Tests screens around the chat feature under Robolectric on a tall screen: place search,
 * notification routing, a manager's choice of consult to book or to give feedback on,
 * channel-manager sharing, image preview and editing, and the quick-phrase menu. Most tests launch
 * one activity through AppHarness with the extras it reads, act on it by tapping views, typing or
 * dispatching touches, and check a toast, the next started intent, the result intent or the
 * backend's records. Activities started for result are answered by hand through the shadow
 * activity, and the start queue is drained before a tap whose start is awaited. Rows are found by
 * their visible text, so only laid-out rows can be reached, which is why lists are scrolled before
 * lookups.
 */
package com.welnozo.android.function.external.easemob;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.addition.SpManager;
import com.welnozo.android.function.business.MainActivity;
import com.welnozo.android.function.business.common.TestDevice;
import com.welnozo.android.function.business.consult.activity.ManagerConsultFeedbackListAct;
import com.welnozo.android.function.business.order.activity.LoanBookAct;
import com.welnozo.android.function.business.partner.Views;
import com.welnozo.android.function.external.easemob.activity.ChooseConsultToAppointAct;
import com.welnozo.android.function.external.easemob.activity.ChooseConsultToFeedbackAct;
import com.welnozo.android.function.external.easemob.activity.EditImageActivity;
import com.welnozo.android.function.external.easemob.activity.ImagePreviewActivity;
import com.welnozo.android.function.external.easemob.activity.OrderShareListActivity;
import com.welnozo.android.function.external.easemob.widget.EaseFrequentWordMenu;
import com.welnozo.android.request.bean.ManagerConsult;
import com.welnozo.android.function.business.order.activity.AgentOrderDetailAct;
import com.welnozo.android.function.external.easemob.activity.ChatActivity;
import com.welnozo.android.function.external.easemob.activity.NotificationActivity;
import com.welnozo.android.function.external.easemob.activity.SearchLocationAct;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import backend.Backend;
import me.kareluo.imaging.IMGEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ExternalJobsTest {

    @Test
    public void aPlaceSearchListsTheCitysMatchesAndReturnsThePickedOne() {
        // The city extra limits the search to that city; the test expects matches from other
        // cities to be left out.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchLocationAct.class).putExtra("city", "深圳");
        Activity search = AppHarness.launch(SearchLocationAct.class, intent);
        AppHarness.type(search.findViewById(R.id.et_search), "科技");
        AppHarness.waitFor(() -> AppHarness.shows(search, "深圳湾科技生态园"), 5000);
        assertTrue(AppHarness.shows(search, "科技园地铁站"));
        assertTrue(!AppHarness.shows(search, "广州塔"));

        AppHarness.type(search.findViewById(R.id.et_search), "没有这个地方");
        // A query with no match shows the empty text.
        AppHarness.waitFor(() -> AppHarness.shows(search, "未找到结果~"), 5000);
    }

    @Test
    public void aPlaceFoundOnlyInAnotherCityIsSuggestedInsteadOfTheLastResults() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchLocationAct.class).putExtra("city", "深圳");
        Activity search = AppHarness.launch(SearchLocationAct.class, intent);
        AppHarness.type(search.findViewById(R.id.et_search), "科技");
        AppHarness.waitFor(() -> AppHarness.shows(search, "深圳湾科技生态园"), 5000);

        // A place found only in another city replaces the list with a suggestion naming that city,
        // and the earlier results must no longer show.
        AppHarness.type(search.findViewById(R.id.et_search), "广州塔");
        AppHarness.waitFor(() -> AppHarness.shows(search, "在广州,找到结果"), 5000);
        assertFalse(AppHarness.shows(search, "深圳湾科技生态园"));
    }

    @Test
    public void aTappedNotificationOpensTheScreenItsActionNames() throws Exception {
        AppHarness.signIn("13800000001"); // a chat opens with another user than the signed-in one
        // Each case pairs an em_apns_ext payload with the activity that must start; the data field
        // is itself a JSON string, hence the double escaping, and an empty payload falls back to
        // the main screen.
        String[][] cases = {
                {"{\"action\":\"orderDetail\",\"data\":\"{\\\"orderNo\\\":\\\"D1001\\\"}\"}", AgentOrderDetailAct.class.getName()},
                {"{\"action\":\"imChat\",\"data\":\"{\\\"easeMobUserName\\\":\\\"manager1002\\\"}\"}", ChatActivity.class.getName()},
                {"", MainActivity.class.getName()},
        };
        for (String[] c : cases) {
            Intent tapped = new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class).putExtra("em_apns_ext", c[0]);
            // Only create() runs: the screen routes and finishes in onCreate, so it must already
            // be finishing.
            NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class, tapped).create().get();
            assertTrue(screen.isFinishing());
            // The routed start is recorded on the application's shadow; each call takes it off the
            // queue, so every case reads its own start.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(c[1], next.getComponent().getClassName());
        }
    }

    /** The list row showing that text. */
    private static View row(ViewGroup list, String text) {
        // Works on any ViewGroup, including a ListView and a RecyclerView, but only on rows
        // currently laid out; a miss fails with every text in the list.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (String.join("|", AppHarness.texts(list.getChildAt(i))).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row with " + text + " in " + AppHarness.texts(list));
    }

    @Test
    public void aManagerPicksAnAgentsConsultToBookItOrToGiveFeedbackOnIt() throws Exception {
        AppHarness.signIn("13800000002");
        Views.clicksOn();
        Intent forAgent = new Intent().putExtra("agent_easemob", "agent1001");
        ChooseConsultToAppointAct appoint = AppHarness.launch(ChooseConsultToAppointAct.class, forAgent);
        AppHarness.waitFor(() -> AppHarness.shows(appoint, "招商银行-经营快贷"), 10000);
        assertTrue(AppHarness.shows(appoint, "郑十"));
        // Tapping book-with-consult before any consult is chosen only raises a toast.
        AppHarness.tap(appoint.findViewById(R.id.ctv_appoint_with_consult));
        assertEquals("请选择需要进行预约的咨询~", ShadowToast.getTextOfLatestToast());
        AppHarness.idle(100);
        // Choosing a consult disables the direct-booking option.
        AppHarness.tap(row(appoint.findViewById(R.id.rv_of_consult), "郑十"));
        assertFalse(appoint.findViewById(R.id.ctv_appoint_direct).isEnabled());
        while (AppHarness.nextStarted() != null) ;
        // With a consult chosen, the button starts LoanBookAct carrying that consult as a
        // parcelable under manager_consult.
        AppHarness.tap(appoint.findViewById(R.id.ctv_appoint_with_consult));
        Intent book = AppHarness.waitForStart(5000);
        assertEquals(LoanBookAct.class.getName(), book.getComponent().getClassName());
        assertEquals("I1001", ((ManagerConsult) book.getParcelableExtra("manager_consult")).getInquiryNo());

        ChooseConsultToFeedbackAct feedback = AppHarness.launch(ChooseConsultToFeedbackAct.class, forAgent);
        AppHarness.waitFor(() -> AppHarness.shows(feedback, "郑十"), 10000);
        // Here a row tap alone starts the feedback list, passing the consult's inquiry number as a
        // string extra.
        AppHarness.tap(row(feedback.findViewById(R.id.rv_of_consult), "郑十"));
        Intent list = AppHarness.waitForStart(5000);
        assertEquals(ManagerConsultFeedbackListAct.class.getName(), list.getComponent().getClassName());
        assertEquals("I1001", list.getStringExtra("inquiry_no"));
    }

    @Test
    public void aProductsChannelManagersAreListedAndTheTappedOneIsReturned() throws Exception {
        AppHarness.signIn("13800000001");
        // productId selects the product whose channel managers are loaded.
        OrderShareListActivity share = AppHarness.launch(OrderShareListActivity.class, new Intent().putExtra("productId", 101L));
        AppHarness.waitFor(() -> AppHarness.shows(share, "赵经理"), 10000);
        assertTrue(AppHarness.shows(share, "王经理"));
        // Tapping a manager finishes with RESULT_OK and a one-element list holding that manager's
        // IM user name.
        AppHarness.tap(row(share.findViewById(R.id.rv_ease_user), "赵经理"));
        assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
        assertEquals(Arrays.asList("cm2002"), shadowOf(share).getResultIntent().getStringArrayListExtra(OrderShareListActivity.EASE_USERNAME_LIST));
    }

    @Test
    public void sharingToPartnersTellsWhenTheProductHasNone() throws Exception {
        AppHarness.signIn("13800000001");
        OrderShareListActivity share = AppHarness.launch(OrderShareListActivity.class, new Intent().putExtra("productId", 101L));
        AppHarness.waitFor(() -> AppHarness.shows(share, "赵经理"), 10000);
        // The share-to-partner action only raises a toast when the product has no partners.
        AppHarness.tap(share.findViewById(R.id.tv_share_to_partner));
        assertEquals("暂无合伙人信息", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Writes a blank 40 by 30 PNG into the cache directory and returns its absolute path; the same
     * name overwrites an earlier file.
     */
    private static String image(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    @Test
    public void previewedImagesComeBackEditedAndAtFullSize() throws Exception {
        Views.clicksOn();
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(image("a.png"), image("b.png")));
        Intent intent = new Intent().putStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGE_URLS, paths);
        ImagePreviewActivity preview = AppHarness.launch(ImagePreviewActivity.class, intent);
        // Edit starts IMGEditActivity for result with the path the edited copy is to be saved at;
        // the editor never runs, the test only answers with RESULT_OK.
        AppHarness.tap(preview.findViewById(R.id.tv_edit));
        Intent edit = shadowOf(preview).getNextStartedActivityForResult().intent;
        assertEquals(IMGEditActivity.class.getName(), edit.getComponent().getClassName());
        String edited = edit.getStringExtra(IMGEditActivity.EXTRA_IMAGE_SAVE_PATH);
        // The OK result carries no data, so the preview must take the edited path from the request
        // it sent.
        shadowOf(preview).receiveResult(edit, Activity.RESULT_OK, new Intent());
        AppHarness.idle(100);
        // Ticks the full-size box before confirming.
        AppHarness.tap(preview.findViewById(R.id.cb_full_size));
        AppHarness.tap(preview.findViewById(R.id.tv_ok));

        Intent result = shadowOf(preview).getResultIntent();
        // The first path is replaced by the edit's save path, the second is kept, and the
        // full-size flag comes back true.
        assertEquals(Arrays.asList(edited, paths.get(1)), result.getStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGE_URLS));
        assertTrue(result.getBooleanExtra(ImagePreviewActivity.EXTRA_IS_FULL_SIZE, false));
    }

    @Test
    public void anEditOfTheSecondImageSurvivesTurningTheDevice() throws Exception {
        TestDevice.prepare(); // the FileProvider reads this test's folders
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(image("a.png"), image("b.png")));
        Intent intent = new Intent().putStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGE_URLS, paths);
        ActivityController<ImagePreviewActivity> screen = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup();
        // Selects the second thumbnail so that the edit applies to index 1.
        AppHarness.tap(((RecyclerView) screen.get().findViewById(R.id.rv_thumbnail)).getChildAt(1));
        AppHarness.tap(screen.get().findViewById(R.id.tv_edit));
        Intent edit = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        String edited = edit.getStringExtra(IMGEditActivity.EXTRA_IMAGE_SAVE_PATH);
        ImagePreviewActivity preview = screen.recreate().get(); // turned while the editor is open
        // The result reaches the recreated activity, which must still know which image was being
        // edited.
        shadowOf(preview).receiveResult(edit, Activity.RESULT_OK, new Intent());
        AppHarness.idle(100);
        AppHarness.tap(preview.findViewById(R.id.tv_ok));

        // Only the second path is swapped for the edited one.
        assertEquals(Arrays.asList(paths.get(0), edited), shadowOf(preview).getResultIntent().getStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGE_URLS));
    }

    @Test
    public void aDrawingOnAnImageIsSavedAsANewPicture() throws Exception {
        Views.clicksOn();
        String source = image("c.png");
        EditImageActivity editor = AppHarness.launch(EditImageActivity.class, new Intent().putExtra("filePath", source));
        // The drawing surface is the container's first child.
        View surface = ((ViewGroup) editor.findViewById(R.id.ll_container)).getChildAt(0);
        // Down at (5,5), a move to (30,20) and up there draw one stroke across the surface.
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 30, 20, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 30, 20, 0));
        // The header's right action saves the drawing and returns.
        AppHarness.tap(editor.findViewById(R.id.tv_header_right));

        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        File saved = new File(shadowOf(editor).getResultIntent().getStringExtra(EditImageActivity.RESULT_IMAGE_PATH));
        // The saved file must be non-empty and at a path other than the source.
        assertTrue(saved.length() > 0);
        assertTrue(!saved.getAbsolutePath().equals(source));
    }

    @Test
    public void quickPhrasesAreTappedInAddedToTheServerAndDeleted() throws Exception {
        Backend backend = AppHarness.backend();
        AppHarness.signIn("13800000001");
        // A bare activity hosts the menu so it can be tested without the chat screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EaseFrequentWordMenu menu = new EaseFrequentWordMenu(host);
        host.setContentView(menu);
        // Lets the menu's initial load run before its list is read.
        AppHarness.idle(100);
        String[] inserted = new String[1];
        menu.setOnFrequentWordClickCallback(content -> inserted[0] = content);
        ListView words = menu.findViewById(R.id.list_word);

        // Tapping a phrase hands its text to the click callback; the position and id passed are
        // not checked.
        words.performItemClick(row(words, "早上好"), 1, 0);
        assertEquals("早上好", inserted[0]);

        // The count is taken before adding so the later waits can check for exactly one more and
        // then one fewer.
        int before = words.getCount();
        // The add row is a footer, so the list is scrolled to its end and given a moment to lay it
        // out before the lookup.
        words.setSelection(words.getCount() - 1); // scrolled down to the footer
        AppHarness.idle(20);
        AppHarness.tap(row(words, "添加常用语"));
        Dialog add = ShadowDialog.getLatestDialog();
        AppHarness.type(add.findViewById(R.id.et_input), "请问您名下有房产吗？");
        AppHarness.tap(add.findViewById(R.id.tv_ensure));
        // The new phrase is first awaited among the backend's freqWord records, then in the list,
        // whose count must grow by one.
        AppHarness.waitFor(() -> backend.records("freqWord").stream().anyMatch(w -> "请问您名下有房产吗？".equals(w.get("content"))), 10000);
        // the added phrase shows in the list, and deleting it there deletes it on the server
        AppHarness.waitFor(() -> words.getCount() == before + 1, 10000);
        words.setSelection(words.getCount() - 1);
        AppHarness.idle(20);
        View added = row(words, "请问您名下有房产吗？");
        // Calls the long-click listener directly, with the position the list reports for that row.
        words.getOnItemLongClickListener().onItemLongClick(words, added, words.getPositionForView(added), 0);
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure));
        AppHarness.waitFor(() -> words.getCount() == before, 10000);
        // Deleting it leaves the backend with no freqWord record at all.
        assertTrue(backend.records("freqWord").isEmpty());

        words.setSelection(0); // scrolled back up
        AppHarness.idle(20);
        // This phrase is expected to be kept locally rather than on the server, so after deleting
        // it the test checks the locally kept list in SpManager.
        words.getOnItemLongClickListener().onItemLongClick(words, row(words, "你好"), 0, 0);
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure));
        AppHarness.idle(100);
        assertTrue(!AppHarness.texts(words).contains("你好"));
        assertTrue(SpManager.getInstance().getLocalFakeFrequentWord().stream().noneMatch(w -> "你好".equals(w.getContent())));
    }

    /** The phrases a user keeps on the server show when the menu opens. */
    @Test
    public void quickPhrasesKeptOnTheServerShowWhenTheMenuOpens() throws Exception {
        Backend backend = AppHarness.backend();
        // Seeds one phrase record in the backend before sign-in, so the menu's load can find it.
        backend.add("freqWord", "{\"uid\":\"1001\",\"wordId\":9001,\"content\":\"请问您的征信有逾期吗？\",\"flag\":0}");
        AppHarness.signIn("13800000001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EaseFrequentWordMenu menu = new EaseFrequentWordMenu(host);
        host.setContentView(menu);
        ListView words = menu.findViewById(R.id.list_word);
        // Waits until the backend has answered the getFreqWords request, then settles so that
        // answer reaches the list.
        AppHarness.waitFor(() -> backend.answered.contains("estate/agent/plus/freq/word/v/getFreqWords"), 10000);
        AppHarness.settle(300);
        // Scrolls to the end so the seeded phrase's row is laid out before its text is read.
        words.setSelection(words.getCount() - 1); // scrolled down
        AppHarness.idle(20);
        assertTrue(AppHarness.texts(words).contains("请问您的征信有逾期吗？"));
    }
}

/*
 * Drives the free property-archive query form as a signed-in user and checks what each step shows.
 * Each test starts from @Before, which signs in and launches a fresh form. Each test then picks a
 * query type and a book type by tapping the choice row and calling HomeUi.pick. Two helpers do the
 * shared work: fill types the two fields, and submit taps query and insists that the next started
 * screen is the detail. The tests cover the submitted result, the records list with its
 * per-account scope and deletion, the one-time re-query, and the order of the validation toasts.
 */
package com.welnozo.android.function.business.home;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.home.estatetools.activity.ChaDangRecordActivity;
import com.welnozo.android.function.business.home.estatetools.activity.FreeQueryActivity;
import com.welnozo.android.function.business.home.estatetools.activity.FreeQueryDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PropertyArchiveTest {

    private FreeQueryActivity query;

    @Before
    public void open() throws Exception {
        AppHarness.signIn("13700000111");
        query = AppHarness.launch(FreeQueryActivity.class, new Intent());
    }

    /**
     * Only types into the two fields; it neither picks types nor submits, so callers must make the
     * choices first.
     */
    private void fill(String number, String id) {
        AppHarness.type(query.findViewById(R.id.edit_query_number), number);
        AppHarness.type(query.findViewById(R.id.edit_query_id), id);
    }

    private FreeQueryDetailActivity submit() {
        AppHarness.tap(query.findViewById(R.id.btn_query));
        Intent next = AppHarness.waitForStart(10000);
        // If validation stops the tap with a toast, no detail screen starts and this assertion
        // fails rather than launching the wrong screen.
        assertEquals(FreeQueryDetailActivity.class.getName(), next.getComponent().getClassName());
        return AppHarness.launch(FreeQueryDetailActivity.class, next);
    }

    @Test
    public void aSubmittedQueryShowsItsResultAndInTheRecordsWhereItIsDeleted() throws Exception {
        AppHarness.tap(query.findViewById(R.id.layout_query_type));
        HomeUi.pick("分户");
        AppHarness.tap(query.findViewById(R.id.layout_book_type));
        HomeUi.pick("房地产权");
        fill("粤房地权证穗字第0123456号", "440101199001011234");
        FreeQueryDetailActivity detail = submit();
        // The detail fills in after its request returns, so the test waits for the ID number
        // before asserting on the other texts.
        AppHarness.waitFor(() -> AppHarness.shows(detail, "440101199001011234"), 10000);
        assertTrue(AppHarness.shows(detail, "分户"));
        assertTrue(AppHarness.shows(detail, "查档申请已提交，正在查询"));

        // The records screen is opened from the form's action-bar button, not from the detail
        // screen.
        AppHarness.tap(query.findViewById(R.id.ab_action));
        ChaDangRecordActivity records = AppHarness.launch(ChaDangRecordActivity.class, AppHarness.waitForStart(5000));
        AppHarness.waitFor(() -> AppHarness.shows(records, "粤房地权证穗字第0123456号"), 10000);
        assertTrue(AppHarness.shows(records, "查询中"));
        // another user's records don't show it
        assertFalse(AppHarness.showsTo("13800000001", ChaDangRecordActivity.class, "estate/agent/plus/tools/archive/v/findAllArchive", "粤房地权证穗字第0123456号"));
        // Puts the session back on the test's own number after the check under another account, so
        // the delete below runs for the user who owns the row.
        AppHarness.signIn("13700000111");

        // 管理: tick the row, delete
        AppHarness.tap(records.findViewById(R.id.ab_action));
        ListView rows = records.findViewById(R.id.lv_msgcenter_list);
        // Position 0 ticks the first row, where the record this test just created is expected; the
        // delete button then acts on the ticked rows.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        AppHarness.tap(records.findViewById(R.id.bt_msgcenter_delete));
        // The row leaving the list shows that the deletion reached the list; the toast is read
        // only after that.
        AppHarness.waitFor(() -> !AppHarness.shows(records, "粤房地权证穗字第0123456号"), 10000);
        assertEquals("删除成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void queryAgainIsOfferedOnceUntilTheResultIsBack() {
        AppHarness.tap(query.findViewById(R.id.layout_query_type));
        HomeUi.pick("分栋");
        AppHarness.tap(query.findViewById(R.id.layout_book_type));
        HomeUi.pick("房地产权");
        fill("粤房地权证穗字第0654321号", "440101198001011234");
        FreeQueryDetailActivity detail = submit();
        // The button is fetched once, so the wait lambda and the later tap work on the same view.
        View again = detail.findViewById(R.id.bt_query_detail_query);
        AppHarness.waitFor(() -> AppHarness.shows(detail, "分栋"), 10000);
        assertTrue(again.isEnabled());

        AppHarness.tap(again);
        // Offered once: the button that was enabled after the result arrived becomes disabled
        // after one tap, and the tip text shows in its place.
        AppHarness.waitFor(() -> !again.isEnabled(), 10000);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_tip_text).getVisibility());
    }

    @Test
    public void eachChoiceAndFieldIsAskedForInTurn() {
        // With nothing chosen, the first check to fail is the query type; each later tap fails on
        // the next missing item.
        AppHarness.tap(query.findViewById(R.id.btn_query));
        assertEquals("请选择查档类型", ShadowToast.getTextOfLatestToast());
        AppHarness.tap(query.findViewById(R.id.layout_query_type));
        HomeUi.pick("分户");
        AppHarness.tap(query.findViewById(R.id.btn_query));
        assertEquals("请选择产权类型", ShadowToast.getTextOfLatestToast());
        // 不动产权 needs the year of the register
        AppHarness.tap(query.findViewById(R.id.layout_book_type));
        HomeUi.pick("不动产权");
        AppHarness.tap(query.findViewById(R.id.btn_query));
        // Choosing 不动产权 adds the register-year check, which comes before the text fields are
        // checked.
        assertEquals("请选择立册年份", ShadowToast.getTextOfLatestToast());
        AppHarness.tap(query.findViewById(R.id.layout_query_year));
        HomeUi.pick("粤2016");
        // The ID is a single space, so the completeness toast still fires even though both fields
        // hold text.
        fill("0123456", " ");
        AppHarness.tap(query.findViewById(R.id.btn_query));
        assertEquals("请把资料填写完整", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Checks the house valuation form as a signed-in user. @Before launches the form, and pickRoom
 * goes through the property picker one level at a time (estate, building, room). The picker's
 * result is then fed back into the form, which fills in the property name and the room's area. The
 * tests check the valuation result, the records list with its per-account scope, deletion and
 * refused refresh, a decimal area, and the order of the form's checks.
 */
package com.welnozo.android.function.business.home;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.home.bank.SearchPropertyActivity;
import com.welnozo.android.function.business.home.estatetools.activity.HouseQueryActivity;
import com.welnozo.android.function.business.home.estatetools.activity.HouseQueryDetailActivity;
import com.welnozo.android.function.business.home.estatetools.activity.InquiryRecordActivity;
import com.welnozo.android.function.business.product.Rows;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ValuationTest {

    /**
     * The form under test, launched fresh for each test in open().
     */
    private HouseQueryActivity query;

    @Before
    public void open() throws Exception {
        AppHarness.signIn("13800000001");
        query = AppHarness.launch(HouseQueryActivity.class, new Intent());
    }

    /** Taps the row of the property picker that shows this text, once the picker lists it. */
    private void choose(SearchPropertyActivity picker, String text) {
        // Waits until the picker lists the text, because each level loads after the previous pick.
        AppHarness.waitFor(() -> AppHarness.shows(picker, text), 10000);
        ListView rows = picker.findViewById(R.id.lv_property);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (Rows.withText(rows.getChildAt(i), text) != null) {
                // Child i is only the i-th visible row, so its adapter position is the first
                // visible position plus i.
                rows.performItemClick(rows.getChildAt(i), rows.getFirstVisiblePosition() + i, 0);
                // Gives the picker time to load the next level or finish before the next choose
                // call.
                AppHarness.idle(10);
                return;
            }
        }
    }

    /** Picks 翠苑小区, 1栋, 101房 in the property picker the form opens, and hands the pick back. */
    private void pickRoom() {
        AppHarness.tap(query.findViewById(R.id.ll_house_query_property));
        // The picker's launch intent is kept so that the result can be returned against that same
        // request.
        Intent pick = AppHarness.nextStarted();
        SearchPropertyActivity picker = AppHarness.launch(SearchPropertyActivity.class, HomeUi.delivered(pick));
        AppHarness.type(picker.findViewById(R.id.ed_property_search), "翠苑");
        choose(picker, "翠苑小区");
        choose(picker, "1栋");
        choose(picker, "101房");
        // Picking the room level ends the picker, which shows that it has returned its result.
        assertTrue(picker.isFinishing());
        // Delivers the picker's result code and intent to the form as a result for the pick
        // request; without this the form never learns the choice.
        shadowOf(query).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void estateBuildingAndRoomPickedThenTheValuationShowsAndIsDeletedFromTheRecords() throws Exception {
        pickRoom();
        assertEquals("翠苑小区1栋101房", ((TextView) query.findViewById(R.id.tv_house_query_property)).getText().toString());
        // The area comes from the picked room, not from anything typed.
        assertEquals("89", ((EditText) query.findViewById(R.id.ed_house_query_area)).getText().toString());

        AppHarness.tap(query.findViewById(R.id.bt_house_query_confirm));
        Intent next = AppHarness.waitForStart(10000);
        HouseQueryDetailActivity detail = AppHarness.launch(HouseQueryDetailActivity.class, next);
        // 3115000 is 89 m² × 35000 per m², the unit price the next assertion checks.
        AppHarness.waitFor(() -> AppHarness.shows(detail, "3115000元"), 10000);
        assertTrue(AppHarness.shows(detail, "建筑面积：89㎡"));
        assertTrue(AppHarness.shows(detail, "35000元"));

        AppHarness.tap(query.findViewById(R.id.ab_action));
        InquiryRecordActivity records = AppHarness.launch(InquiryRecordActivity.class, AppHarness.waitForStart(5000));
        AppHarness.waitFor(() -> AppHarness.shows(records, "翠苑小区 1栋 101房 89㎡"), 10000);
        // The list shows the value in units of ten thousand: 3115000 / 10000 = 311.5, shown as
        // 311万.
        assertTrue(AppHarness.shows(records, "311万"));
        // a new account's records don't show it
        assertFalse(AppHarness.showsTo("13700000131", InquiryRecordActivity.class, "estate/agent/plus/tools/enquiry/v/enquiryList", "翠苑小区 1栋 101房 89㎡"));
        // Restores this test's account after the check under the other number, so the delete below
        // acts on its own records.
        AppHarness.signIn("13800000001");

        // 管理: tick the record, delete
        AppHarness.tap(records.findViewById(R.id.right));
        ListView rows = records.findViewById(R.id.lv_onelist);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        // The 管理 button turns on row ticking, and the delete then removes the ticked first row.
        AppHarness.tap(records.findViewById(R.id.bt_inqiry_delete));
        AppHarness.waitFor(() -> !AppHarness.shows(records, "翠苑小区 1栋 101房 89㎡"), 10000);
        assertEquals("删除成功!", ShadowToast.getTextOfLatestToast());
    }

    /** A pull-to-refresh of the records the server refuses ends the refresh. */
    @Test
    public void recordsRefreshRefusedEndsTheRefresh() throws Exception {
        AppHarness.tap(query.findViewById(R.id.ab_action));
        InquiryRecordActivity records = AppHarness.launch(InquiryRecordActivity.class, AppHarness.waitForStart(5000));
        // The empty-list text marks the end of the first load, so the refresh is tried from a
        // settled list.
        AppHarness.waitFor(() -> AppHarness.shows(records, "亲，暂时没有评估记录哦~"), 10000);
        AppHarness.refusedRefreshEnds(records.findViewById(R.id.smart_refresh_layout));
    }

    @Test
    public void anAreaWithDecimalsIsValued() {
        pickRoom();
        // Replaces the area filled by the pick with 89.5; getting to the detail screen shows the
        // decimal passed the checks.
        AppHarness.type(query.findViewById(R.id.ed_house_query_area), "89.5");
        AppHarness.tap(query.findViewById(R.id.bt_house_query_confirm));
        assertEquals(HouseQueryDetailActivity.class.getName(), AppHarness.waitForStart(10000).getComponent().getClassName());
    }

    @Test
    public void theFormAsksForPropertyAndAnAreaBelowTenThousand() {
        AppHarness.tap(query.findViewById(R.id.bt_house_query_confirm));
        assertEquals("请选择物业名称", ShadowToast.getTextOfLatestToast());
        // the property is picked (it fills in the room's area), the area then cleared
        pickRoom();
        AppHarness.type(query.findViewById(R.id.ed_house_query_area), "");
        AppHarness.tap(query.findViewById(R.id.bt_house_query_confirm));
        assertEquals("请输入建筑面积", ShadowToast.getTextOfLatestToast());
        // Exactly 10000 is refused, so the area must be strictly below ten thousand.
        AppHarness.type(query.findViewById(R.id.ed_house_query_area), "10000");
        AppHarness.tap(query.findViewById(R.id.bt_house_query_confirm));
        assertEquals("建筑面积不能大于一万平米", ShadowToast.getTextOfLatestToast());
        // with taxes the registered price is asked for
        AppHarness.type(query.findViewById(R.id.ed_house_query_area), "89");
        // The first radio button turns on taxes, which adds the registered-price check.
        AppHarness.tap(((android.widget.RadioGroup) query.findViewById(R.id.rg_house_query_taxation)).getChildAt(0));
        AppHarness.tap(query.findViewById(R.id.bt_house_query_confirm));
        assertEquals("请输入登记价格", ShadowToast.getTextOfLatestToast());
    }
}

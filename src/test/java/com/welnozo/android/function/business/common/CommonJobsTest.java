/*
 * Robolectric tests for the shared screens: the no-network help page, choosing and searching a
 * city, a product's question list, the question form, and a check of manifest titles across many
 * screens. Before each test, setUp signs a user in, readies the device through TestDevice and
 * launches a host screen. Most screens are started from that host and opened with open, which
 * checks the intent that was just started before launching it. The current city lives in
 * SpManager, so the city tests save a known city first and read its code back after a pick.
 * Backend records show what the question form sent.
 */
package com.welnozo.android.function.business.common;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.welnozo.android.App;
import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.addition.SpManager;
import com.welnozo.android.function.business.common.city.CitySearchActivity;
import com.welnozo.android.function.business.common.city.CitySelectActivity;
import com.welnozo.android.function.business.common.issue.activity.AddIssueActivity;
import com.welnozo.android.function.business.common.issue.activity.IssueListActivity;
import com.welnozo.android.widget.StatusView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** No-network help, city choice and search, product Q&A; the screens' own titles. */
@RunWith(RobolectricTestRunner.class)
public class CommonJobsTest {

    /**
     * Kept so tests can read the records the screens sent after their actions.
     */
    private Backend backend;
    private App app;
    private android.app.Activity host;

    /**
     * Runs before every test: online network, reopened click guard and cleared FileProvider cache
     * come from TestDevice.prepare, and the host screen is launched only after that.
     */
    @Before
    public void setUp() throws Exception {
        backend = AppHarness.backend();
        AppHarness.signIn("13800000001");
        com.welnozo.android.function.business.common.TestDevice.prepare();
        app = (App) RuntimeEnvironment.getApplication();
        host = com.welnozo.android.function.business.common.TestDevice.hostScreen();
    }

    /**
     * Takes the intent of the screen the app just started, fails unless it targets cls, and
     * launches that screen from the same intent so its extras arrive.
     */
    private static <T extends Activity> T open(Class<T> cls) {
        Intent intent = AppHarness.nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return AppHarness.launch(cls, intent);
    }

    /**
     * The city list loads asynchronously, so this waits until the adapter holds more than 4 items,
     * giving up after a timeout of 10000.
     */
    private static void waitForCities(CitySelectActivity cities) {
        RecyclerView list = (RecyclerView) cities.findViewById(R.id.rv_city);
        AppHarness.waitFor(() -> list.getAdapter().getItemCount() > 4, 10000);
        // Lays the list out 20000 tall so rows past the first screenful become children; row()
        // only searches children, so without this a lower city would not be found.
        TestDevice.layoutWhole(list);
        // Confirms that a city known to be in the data is shown before any test taps a row.
        assertTrue(AppHarness.texts(list).contains("长沙市"));
    }

    /** A row of a list whose text is the given one (the row itself, for its click). */
    private static View row(ViewGroup list, String text) {
        // Checks only the views that are currently children, in order; when two rows match, the
        // first one wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (AppHarness.texts(child).contains(text)) return child;
        }
        // Lists every text in the list in the failure message, so a missing or renamed row is easy
        // to see.
        throw new AssertionError("no row " + text + " in " + AppHarness.texts(list));
    }

    /**
     * Starts the city list from the host, checks that it was the screen started, and returns once
     * the list is loaded and fully laid out.
     */
    private CitySelectActivity openCities() {
        CitySelectActivity.startAct(host);
        CitySelectActivity cities = open(CitySelectActivity.class);
        waitForCities(cities);
        return cities;
    }

    /** The status view's no-network button opens the help page; its back closes it. */
    @Test
    public void noNetworkHelp() {
        CitySelectActivity cities = openCities();
        StatusView status = (StatusView) cities.findViewById(R.id.status_view);
        // Puts the status view into its error state with a retry button that does nothing, which
        // makes the no-network guide link visible to tap.
        status.showError(new StatusView.Button("重新加载", () -> { }));
        AppHarness.tap(cities.findViewById(R.id.tv_btn_no_network_guide));
        NoNetworkGuideAct help = open(NoNetworkGuideAct.class);
        assertFalse(AppHarness.texts(help).isEmpty());
        // the toolbar's back closes the page
        AppHarness.tap(help.findViewById(R.id.back));
        assertTrue(help.isFinishing());
    }

    /** The city list from the stand-in; a picked city becomes the current one and a recent one. */
    @Test
    public void chooseTheCurrentCity() {
        // Saves a known current city (code 440100) so the header text can be checked and the later
        // pick seen as a change.
        SpManager.getInstance().saveLocationCityInformation("广州", "440100");
        CitySelectActivity cities = openCities();
        assertTrue(AppHarness.shows(cities, "当前城市-广州"));
        assertTrue(AppHarness.shows(cities, "热门城市"));
        RecyclerView list = (RecyclerView) cities.findViewById(R.id.rv_city);
        // Picking a row finishes the list and saves that city's code, here 440300 in place of
        // 440100.
        AppHarness.tap(row(list, "深圳市"));
        assertTrue(cities.isFinishing());
        assertEquals("440300", SpManager.getInstance().getLocationCityCode());

        // A second opening reads the saved choice back: the header names the new city and a
        // recent-cities section lists it.
        CitySelectActivity again = openCities();
        assertTrue(AppHarness.shows(again, "当前城市-深圳"));
        assertTrue(AppHarness.shows(again, "最近访问的城市"));
        assertTrue(AppHarness.texts(again).contains("深圳市"));
    }

    /** Searching by name lists the matching cities; a pick goes back to the city list. */
    @Test
    public void searchACity() {
        SpManager.getInstance().saveLocationCityInformation("广州", "440100");
        CitySelectActivity cities = openCities();
        AppHarness.tap(cities.findViewById(R.id.fl_search_layout));
        // The search screen is started for a result, so its intent is read from the for-result
        // record rather than through open; the same request intent is used again below when the
        // result is delivered.
        Intent request = shadowOf(cities).getNextStartedActivityForResult().intent;
        CitySearchActivity search = AppHarness.launch(CitySearchActivity.class, request);
        AppHarness.type(search.findViewById(R.id.etSearch), "长");
        ListView result = (ListView) search.findViewById(R.id.lv_city_search);
        // Typing one character must narrow the results to exactly one city before the test clicks.
        AppHarness.waitFor(() -> result.getAdapter().getCount() == 1, 10000);
        // Makes the ListView create its item views so that getChildAt(0) has a row to click.
        shadowOf(result).populateItems();
        result.performItemClick(result.getChildAt(0), 0, 0);
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        // Hands the search's result intent back to the city list by hand; only then does the list
        // save the picked city, code 430100.
        shadowOf(cities).receiveResult(request, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertEquals("430100", SpManager.getInstance().getLocationCityCode());
    }

    /** A product's questions and answers from the stand-in. */
    @Test
    public void readAProductsQuestions() {
        // Starts the question list for a product name and product id 3001, which the list uses to
        // load that product's questions.
        IssueListActivity.startAct(host, "建设银行", 3001);
        IssueListActivity issues = open(IssueListActivity.class);
        AppHarness.waitFor(() -> AppHarness.shows(issues, "公积金可以提前还款吗？"), 10000);
        assertTrue(AppHarness.shows(issues, "可以，满一年后可申请提前还款。"));
    }

    /** A pull-to-refresh of the questions that the server refuses ends the refresh. */
    @Test
    public void questionsRefreshRefusedEndsTheRefresh() throws Exception {
        IssueListActivity.startAct(host, "建设银行", 3001);
        IssueListActivity issues = open(IssueListActivity.class);
        AppHarness.waitFor(() -> AppHarness.shows(issues, "公积金可以提前还款吗？"), 10000);
        // The first load has to finish before the pull-to-refresh is triggered on the
        // swipe-refresh layout.
        AppHarness.refusedRefreshEnds(issues.findViewById(R.id.srl_issue_list));
    }

    /** A question can be sent once it has text; it is sent, stored for the product and listed with its questions. */
    @Test
    public void askAQuestion() {
        // A launched screen is needed as the caller because the form is started for a result with
        // request code 7.
        Activity caller = AppHarness.launch(NoNetworkGuideAct.class, new Intent(app, NoNetworkGuideAct.class));
        AddIssueActivity.startActForResult(caller, 7, "建设银行", 3001);
        AddIssueActivity ask = open(AddIssueActivity.class);
        // 提交 takes taps once there is a question (spaces alone are none)
        assertFalse(ask.findViewById(R.id.btn_commit).isEnabled());
        // Three spaces count as no question, so the submit button stays disabled.
        AppHarness.type(ask.findViewById(R.id.et_question), "   ");
        assertFalse(ask.findViewById(R.id.btn_commit).isEnabled());

        AppHarness.type(ask.findViewById(R.id.et_question), "可以异地贷款吗？");
        AppHarness.tap(ask.findViewById(R.id.btn_commit));
        // Success is seen only through the latest toast's text, which is polled until the timeout.
        AppHarness.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(Activity.RESULT_OK, shadowOf(ask).getResultCode());
        // Only the first stored question is checked; the product id is compared through
        // String.valueOf whether it was stored as a number or as text.
        List<Map<String, Object>> stored = backend.records("productIssue");
        assertEquals("3001", String.valueOf(stored.get(0).get("productId")));
        assertTrue(stored.get(0).containsValue("可以异地贷款吗？"));

        // Reopening the list shows that the new question is loaded together with the product's
        // other questions.
        IssueListActivity.startAct(host, "建设银行", 3001);
        IssueListActivity issues = open(IssueListActivity.class);
        AppHarness.waitFor(() -> AppHarness.shows(issues, "可以异地贷款吗？"), 10000);
    }

    /** The question's count follows the text down to nothing: a question typed and deleted again counts 0. */
    @Test
    public void aDeletedQuestionCountsNothing() {
        Activity caller = AppHarness.launch(NoNetworkGuideAct.class, new Intent(app, NoNetworkGuideAct.class));
        AddIssueActivity.startActForResult(caller, 7, "建设银行", 3001);
        AddIssueActivity ask = open(AddIssueActivity.class);
        TextView count = (TextView) ask.findViewById(R.id.tv_tip);
        AppHarness.type(ask.findViewById(R.id.et_question), "可以异地贷款吗？");
        // The counter shows the length of the text: the question is 8 characters including its
        // final question mark, so it reads 8.
        assertEquals("8", count.getText().toString());
        // Typing an empty string clears the field, and the counter must fall back to 0.
        AppHarness.type(ask.findViewById(R.id.et_question), "");
        assertEquals("0", count.getText().toString());
    }

    /** Picked for a result (signing up), the city is handed back and the current city stays. */
    @Test
    public void cityPickedForAResultIsReturnedNotSwitched() {
        // Code 440100 is saved first so the test can show that the current city is unchanged after
        // the pick.
        SpManager.getInstance().saveLocationCityInformation("广州", "440100");
        Activity caller = AppHarness.launch(NoNetworkGuideAct.class, new Intent(app, NoNetworkGuideAct.class));
        // Started for a result from a caller, so the request intent is taken from the caller's
        // for-result record.
        CitySelectActivity.startActForResult(caller);
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        CitySelectActivity cities = AppHarness.launch(CitySelectActivity.class, request);
        waitForCities(cities);
        // In for-result mode the list shows a different title.
        assertTrue(AppHarness.shows(cities, "选择城市"));
        AppHarness.tap(row((RecyclerView) cities.findViewById(R.id.rv_city), "长沙市"));
        // The pick comes back as two extras, the city name and its code, and the code saved in
        // SpManager stays 440100.
        Intent result = shadowOf(cities).getResultIntent();
        assertEquals("长沙市", result.getStringExtra(CitySelectActivity.CITY_SELECTED));
        assertEquals("430100", result.getStringExtra(CitySelectActivity.CITY_CODE_SELECTED));
        assertEquals("440100", SpManager.getInstance().getLocationCityCode());
    }

    /** The screens that take their title from the manifest show their own, not the app's name. */
    @Test
    public void screensShowTheirOwnTitles() throws Exception {
        // Flat pairs: each even index holds a class path under the business package and the next
        // index holds the title that screen must show.
        String[] screens = {
                "consult.activity.RecentLoanExpertListAct", "最近沟通专家", "consult.activity.SmartConsultDetailAct500", "询价结果",
                "consult.activity.SmartConsultDetailAct", "询价结果",
                "consult.activity.RecentConsultAgentListAct", "最近联系人", "order.activity.LoanApplyAct", "申请贷款",
                "order.activity.BatchApplyAct", "批量申请", "order.activity.LoanBookAct", "预约客户",
                "order.activity.LoanBookRecordAct", "导入客户", "partner.activity.TeamAppointHistoryAct", "无效预约",
                "partner.activity.PartnerProfileAct", "合伙人信息", "partner.activity.TeamAppointListAct", "预约跟进",
                "partner.activity.TeamAppointDetailAct", "预约详情", "partner.activity.ExpandTeamActivity", "拓展团队",
                "pretrial.activity.PretrialApplyAct500", "预审申请", "pretrial.activity.BatchPretrialApplyAct500", "批量预审",
                "pretrial.activity.BatchApplySuccessAct500", "提交成功", "personal.activity.AuthProAct", "专业认证",
                "personal.activity.InviteFriendActivity", "邀请好友", "personal.activity.AuthProUploadAct", "认证资料",
                "personal.activity.QrCodeInviteAct", "邀请海报", "main.fragment.users.activity.AccountPhoneVerifyAct", "验证旧手机号",
                "main.fragment.users.activity.AccountPhoneChangeAct", "更换手机号", "main.fragment.users.activity.WechatSettingAct", "微信设置",
                "main.fragment.users.activity.AccountPhoneAct", "手机号", "mainfake.activity.FakeInviteAct", "邀请经纪人",
                "product.activity.PolicyDocumentDetailAct", "政策详情"};
        // Steps by 2 so that i names the class and i + 1 names its title.
        for (int i = 0; i < screens.length; i += 2) {
            // asSubclass fails the test at once if a listed class is not an Activity.
            Class<? extends Activity> cls = Class.forName("com.welnozo.android.function.business." + screens[i]).asSubclass(Activity.class);
            Activity screen = AppHarness.launch(cls, new Intent(app, cls));
            // The failure message includes every text on the screen, to show what title appeared
            // instead.
            assertTrue(screens[i] + " " + AppHarness.texts(screen), AppHarness.shows(screen, screens[i + 1]));
            // The app's name must not appear on any of these screens.
            assertFalse(screens[i], AppHarness.shows(screen, "Welnozo"));
        }
    }
}

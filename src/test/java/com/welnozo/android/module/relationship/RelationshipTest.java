/*
 * Robolectric tests of the relationship screens: the expert list and its filters, expert search
 * with paging, friend requests accepted through the web page's JavaScript bridge, the consultation
 * history built from chat conversations, and the friend list's search. Data come from
 * AppHarness.backend(); a test can extend it with add(kind, json) before signing in. Its answered
 * list records the path of each request it served, so a test can wait on one particular request.
 * Some tests switch the signed-in account part-way through, so the order of their steps decides
 * whose data each screen loads.
 */
package com.welnozo.android.module.relationship;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.addition.SpManager;
import com.welnozo.android.function.business.product.Rows;
import com.welnozo.android.function.business.web.WebActivity;
import com.welnozo.android.function.business.web.bridge.ZpJavaScriptInterface;
import com.welnozo.android.function.external.easemob.activity.ChatActivity;
import com.welnozo.android.module.relationship.activity.ExpertListActivity;
import com.welnozo.android.module.relationship.activity.FriendApplyActivity;
import com.welnozo.android.module.relationship.activity.FriendListActivity;
import com.welnozo.android.module.relationship.activity.HistoryConsultActivity;
import com.welnozo.android.module.relationship.activity.SearchExpertActivity;
import com.welnozo.android.request.newbean.User;
import com.welnozo.android.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RelationshipTest {

    /**
     * An explicit intent for the given activity, built on the Robolectric application context.
     */
    private static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    @Test
    public void expertListFiltersByTypeAndOpensAnExpertsPage() throws Exception {
        AppHarness.signIn("13800000001");
        // as the main screen's version check leaves it: the server's app info says not in audit
        // (in audit the filter bar is hidden)
        SPUtil.put(SpManager.APP_INFO_IS_AUDIT, false);
        ExpertListActivity experts = AppHarness.launch(ExpertListActivity.class,
                intent(ExpertListActivity.class).putExtra(ExpertListActivity.EXTRA_TYPE, "1"));
        AppHarness.waitFor(() -> AppHarness.shows(experts, "李经理"), 10000);
        assertFalse(AppHarness.shows(experts, "陈顾问"));
        // the "more" drawer holds the stand-in's filter groups
        AppHarness.tap(experts.findViewById(R.id.fl_expert_filter_more));
        RecyclerView filters = experts.findViewById(R.id.rv_expert_filter_condition);
        // The drawer's groups load asynchronously; the wait ends once the adapter holds exactly
        // three.
        AppHarness.waitFor(() -> filters.getAdapter().getItemCount() == 3, 10000);
        RecyclerView list = experts.findViewById(R.id.rv_expert_list);
        // tapping the row opens the expert's homepage
        AppHarness.tap(list.getChildAt(0));
        Intent web = AppHarness.waitForStart(5000);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The extras are checked as the Bundle's text, so only the homepage path and the expert's
        // beUid of 1002 have to be present, not the key they sit under.
        assertTrue(web.getExtras().toString().contains("app/extra/user/expert/index"));
        assertTrue(web.getExtras().toString().contains("beUid=1002"));
    }

    @Test
    public void searchFindsExpertsByKeyword() throws Exception {
        AppHarness.signIn("13800000001");
        SearchExpertActivity search = AppHarness.launch(SearchExpertActivity.class, intent(SearchExpertActivity.class));
        EditText box = search.findViewById(R.id.et_search);
        AppHarness.type(box, "招商");
        // Sends the keyboard's search action, which is what submits the typed keyword.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // other parts' experts of the same bank come first: scroll to the last row
        RecyclerView found = search.findViewById(R.id.rv_expert_search);
        AppHarness.waitFor(() -> found.getAdapter().getItemCount() > 0, 10000);
        // A RecyclerView binds only rows near its visible window, so the list is scrolled to its
        // last position before that row's text can be found.
        found.scrollToPosition(found.getAdapter().getItemCount() - 1);
        AppHarness.waitFor(() -> AppHarness.shows(search, "陈顾问"), 10000);
        assertFalse(AppHarness.shows(search, "李经理"));
    }

    /** A row that showed one expert's tags shows none for the next search's expert who has none. */
    @Test
    public void searchRowShowsNoTagsOfTheExpertItShowedBefore() throws Exception {
        AppHarness.backend().add("expert", "{\"uid\":\"2101\",\"name\":\"赵经理\",\"company\":\"工商银行\",\"post\":\"客户经理\",\"city\":\"广州\",\"grade\":4,\"type\":\"1\"}");
        AppHarness.signIn("13800000001");
        SPUtil.put(SpManager.APP_INFO_IS_AUDIT, false);
        SearchExpertActivity search = AppHarness.launch(SearchExpertActivity.class, intent(SearchExpertActivity.class));
        EditText box = search.findViewById(R.id.et_search);
        AppHarness.type(box, "建设");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waiting for the first result's tag text makes sure rows were bound with tags before the
        // second search rebinds them.
        AppHarness.waitFor(() -> AppHarness.shows(search, "房贷"), 10000);
        AppHarness.type(box, "工商");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHarness.waitFor(() -> AppHarness.shows(search, "赵经理"), 10000);
        // A row recycled for the tagless expert must not keep the previous expert's tag text.
        assertFalse(AppHarness.shows(search, "房贷"));
    }

    /**
     * Loading more twice, submitting the same keyword again and loading more once more leaves the
     * three pages in order: the second load-more starts, and the resubmitted keyword keeps the paging.
     */
    @Test
    public void searchLoadsMoreAfterALoadMoreAndAResubmittedKeyword() throws Exception {
        List<String> all = new ArrayList<>();
        // Counting down and inserting at index 0 mirrors the backend, which puts each added expert
        // first: after i = 25 and then i = 24 both lists read 24, 25, and at the end they run 01
        // to 25.
        for (int i = 25; i >= 1; i--) { // each goes to the head of the stand-in's list: 01 comes first
            // uids run 2201 to 2225, and the %02d padding keeps the names in the same order as
            // their numbers.
            AppHarness.backend().add("expert", "{\"uid\":\"" + (2200 + i) + "\",\"name\":\"兴业专家" + String.format("%02d", i) + "\",\"company\":\"兴业银行\"}");
            all.add(0, "兴业专家" + String.format("%02d", i));
        }
        AppHarness.signIn("13800000001");
        SearchExpertActivity search = AppHarness.launch(SearchExpertActivity.class, intent(SearchExpertActivity.class));
        EditText box = search.findViewById(R.id.et_search);
        RecyclerView found = search.findViewById(R.id.rv_expert_search);
        AppHarness.type(box, "兴业");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Pages hold ten experts: the counts go 10, 20, then 25 once the third page brings the
        // last five.
        AppHarness.waitFor(() -> found.getAdapter().getItemCount() == 10, 10000);
        pullUp(search);
        AppHarness.waitFor(() -> found.getAdapter().getItemCount() == 20, 10000);
        pullUp(search);
        AppHarness.waitFor(() -> found.getAdapter().getItemCount() == 25, 10000);
        // the same keyword again, then one more load-more (the stand-in has no fourth page)
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        List<String> answered = AppHarness.backend().answered;
        // Counts the expert-search requests answered so far, so the wait below can demand one
        // more; that proves the load-more after the resubmitted keyword actually issued a request.
        int asked = Collections.frequency(answered, "app/interior/user/expert/getUserExperts");
        pullUp(search);
        SmartRefreshLayout layout = search.findViewById(R.id.srl_expert_search);
        AppHarness.waitFor(() -> Collections.frequency(answered, "app/interior/user/expert/getUserExperts") > asked
                && !layout.isLoading(), 10000);
        // All 25 names in order, with none repeated or lost across the resubmission.
        assertEquals(all, names(found));
    }

    /** A user's pull up on the search list scrolled to its end: a real drag of 200 px. */
    private static void pullUp(SearchExpertActivity search) {
        RecyclerView list = search.findViewById(R.id.rv_expert_search);
        // The refresh layout starts a load-more only when the list is at its end, so it is
        // scrolled there first and given time to settle.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHarness.idle(50);
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // The drag starts 20 px above the list's bottom edge, at its horizontal centre, in window
        // coordinates because the events go to the activity.
        float x = at[0] + list.getWidth() / 2f, y = at[1] + list.getHeight() - 20;
        long down = SystemClock.uptimeMillis();
        // Dispatching on the activity sends the events through the whole view tree, so the refresh
        // layout sees the drag as it would a finger's.
        search.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 20 px each, 20 ms apart, carry the finger up to 200 px above where it went
        // down.
        for (int dy = 20; dy <= 200; dy += 20) {
            search.dispatchTouchEvent(MotionEvent.obtain(down, down + dy, MotionEvent.ACTION_MOVE, x, y - dy, 0));
        }
        // Lifting at the drag's end point releases the pull and starts the load.
        search.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, x, y - 200, 0));
        AppHarness.idle(50);
    }

    /** The names the list's rows show, from its first row to its last. */
    private static List<String> names(RecyclerView list) {
        // Keyed by adapter position, the sorted map keeps the rows in list order and holds each
        // position once, even when one row is seen at several scroll steps.
        Map<Integer, String> rows = new TreeMap<>();
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            // Scrolling to each position in turn gets every row bound at least once, since only
            // rows near the window exist as children.
            list.scrollToPosition(p);
            AppHarness.idle(10);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // getChildAdapterPosition maps the recycled child view back to the item it
                // currently shows.
                rows.put(list.getChildAdapterPosition(row), ((TextView) row.findViewById(R.id.tv_expert_item_name)).getText().toString());
            }
        }
        return new ArrayList<>(rows.values());
    }

    /**
     * A newcomer asks an expert with the add icon of the expert list; accepting on the requester's
     * page: each is in the other's friend list, the icon is gone, and the expert isn't among his own experts.
     */
    @Test
    public void acceptingARequestMakesBothFriends() throws Exception {
        // The returned user's uid and chat account are used later to accept the request and to
        // check the chat that opens.
        User newcomer = AppHarness.signIn("13900000051");
        ExpertListActivity experts = AppHarness.launch(ExpertListActivity.class,
                intent(ExpertListActivity.class).putExtra(ExpertListActivity.EXTRA_TYPE, "1"));
        AppHarness.waitFor(() -> AppHarness.shows(experts, "李经理"), 10000);
        // The add icon of the first row opens a prompt dialog, whose message field and confirm
        // button the next two lines use.
        AppHarness.tap(((RecyclerView) experts.findViewById(R.id.rv_expert_list)).getChildAt(0).findViewById(R.id.iv_expert_item_add_friend));
        AppHarness.type(ShadowDialog.getLatestDialog().findViewById(R.id.et_prompt_dialog_message), "我是新来的同事");
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure));
        AppHarness.waitFor(() -> "请求已发送".equals(ShadowToast.getTextOfLatestToast()), 10000);

        // Switches to the expert's account, the receiver of the request.
        AppHarness.signIn("13800000002");
        FriendApplyActivity applies = AppHarness.launch(FriendApplyActivity.class, intent(FriendApplyActivity.class));
        RecyclerView applyList = applies.findViewById(R.id.rv_friend_apply);
        // The newcomer's request is the third entry, so the list must hold more than two before it
        // is scrolled to position 2.
        AppHarness.waitFor(() -> applyList.getAdapter().getItemCount() > 2, 10000);
        applyList.scrollToPosition(2);
        AppHarness.waitFor(() -> AppHarness.shows(applies, "我是新来的同事"), 10000);
        AppHarness.tap(applies.findViewById(R.id.ctv_apply_browser));
        WebActivity page = AppHarness.launch(WebActivity.class, AppHarness.nextStarted());
        // the page's accept button
        ZpJavaScriptInterface js = (ZpJavaScriptInterface) shadowOf((WebView) page.findViewById(R.id.web_view)).getJavascriptInterface("scbjs");
        // Calls openAppView with the JSON an accept button would send, carrying the newcomer's uid
        // and chat account.
        js.openAppView("{\"action\":\"acceptFriendReq\",\"data\":{\"beUid\":\"" + newcomer.getUid()
                + "\",\"emAccount\":\"" + newcomer.getEmAccount() + "\"}}");
        // Accepting opens a chat with the newcomer, so the started intent names the newcomer's
        // chat account.
        assertEquals(newcomer.getEmAccount(), AppHarness.waitForStart(10000).getStringExtra(ChatActivity.EXTRA_USER_ID));

        FriendApplyActivity again = AppHarness.launch(FriendApplyActivity.class, intent(FriendApplyActivity.class));
        RecyclerView againList = again.findViewById(R.id.rv_friend_apply);
        AppHarness.waitFor(() -> againList.getAdapter().getItemCount() > 2, 10000);
        againList.scrollToPosition(2);
        // A fresh screen reloads the requests, and the accepted one now shows its added status.
        AppHarness.waitFor(() -> AppHarness.shows(again, "已添加"), 10000);
        FriendListActivity mine = AppHarness.launch(FriendListActivity.class, intent(FriendListActivity.class));
        // The expert's friend list shows the newcomer by mobile number.
        AppHarness.waitFor(() -> AppHarness.shows(mine, "13900000051"), 10000);
        ExpertListActivity own = AppHarness.launch(ExpertListActivity.class,
                intent(ExpertListActivity.class).putExtra(ExpertListActivity.EXTRA_TYPE, "1"));
        // The expert's own expert list shows its empty state.
        AppHarness.waitFor(() -> AppHarness.shows(own, "暂无专家"), 10000);
        assertFalse(AppHarness.shows(own, "李经理"));

        // Back on the newcomer's account, the expert is in the friend list, and the add icon of
        // that expert's row is hidden.
        AppHarness.signIn("13900000051");
        FriendListActivity theirs = AppHarness.launch(FriendListActivity.class, intent(FriendListActivity.class));
        AppHarness.waitFor(() -> AppHarness.shows(theirs, "李经理"), 10000);
        ExpertListActivity after = AppHarness.launch(ExpertListActivity.class,
                intent(ExpertListActivity.class).putExtra(ExpertListActivity.EXTRA_TYPE, "1"));
        AppHarness.waitFor(() -> AppHarness.shows(after, "李经理"), 10000);
        assertEquals(View.GONE, ((RecyclerView) after.findViewById(R.id.rv_expert_list)).getChildAt(0)
                .findViewById(R.id.iv_expert_item_add_friend).getVisibility());
    }

    @Test
    public void consultHistoryListsConversationsAndFiltersThem() throws Exception {
        AppHarness.signIn("13800000001");
        // The history is built from the chat SDK's conversations, so the SDK is logged in and
        // given time to settle first.
        ChatClient.getInstance().login("agent1001", "im1001", null);
        AppHarness.settle(200);
        for (String id : EMClient.getInstance().chatManager().getAllConversations().keySet()) {
            EMClient.getInstance().chatManager().deleteConversation(id, true); // an earlier test's chats
        }
        // A single sent message creates exactly one conversation, with expert1003.
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("您好", "expert1003"));
        AppHarness.launch(HistoryConsultActivity.class, intent(HistoryConsultActivity.class));
        // the chat users' names come with the next showing of the list
        java.util.List<String> answered = AppHarness.backend().answered;
        // The first launch only triggers the request for the chat users' names; waiting for it
        // means the second launch already has them.
        AppHarness.waitFor(() -> answered.contains("app/interior/user/em/getUserEms"), 10000);
        HistoryConsultActivity history = AppHarness.launch(HistoryConsultActivity.class, intent(HistoryConsultActivity.class));
        AppHarness.waitFor(() -> AppHarness.shows(history, "陈顾问"), 10000);
        // The placeholder nickname must not show once the real name has arrived.
        assertFalse(AppHarness.shows(history, "NickName"));
        AppHarness.type(history.findViewById(R.id.et_search_history_consult), "无此人");
        // The filter runs as the text changes, without a search action, so a short settle is
        // enough before the empty state is checked.
        AppHarness.settle(300);
        assertTrue(AppHarness.shows(history, "暂无记录"));
    }

    /** The friend list's search keeps the friends whose name or company holds the words. */
    @Test
    public void friendListSearchKeepsTheMatchingFriends() throws Exception {
        AppHarness.signIn("13800000001");
        // Two friends added for user 1001, each with a different company, so a company keyword can
        // tell them apart.
        AppHarness.backend().add("friend", "{\"beUid\":\"1001\",\"uid\":\"2101\",\"name\":\"周明\",\"company\":\"平安银行\"}");
        AppHarness.backend().add("friend", "{\"beUid\":\"1001\",\"uid\":\"2102\",\"name\":\"吴芳\",\"company\":\"中信银行\"}");
        FriendListActivity friends = AppHarness.launch(FriendListActivity.class, intent(FriendListActivity.class));
        // Rows.listShows is used for the first wait, until both friends are listed.
        AppHarness.waitFor(() -> Rows.listShows(friends, "周明") && Rows.listShows(friends, "吴芳"), 10000);
        EditText box = friends.findViewById(R.id.et_search);
        AppHarness.type(box, "平安");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The non-matching friend disappearing shows the filter ran; the matching one stays, and
        // an expert who is not a friend never appears.
        AppHarness.waitFor(() -> !AppHarness.shows(friends, "吴芳"), 10000);
        assertTrue(AppHarness.shows(friends, "周明"));
        assertFalse(AppHarness.shows(friends, "陈顾问"));
    }
}

package com.welnozo.android.function.business.partner;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.pretrial.Ui;
import com.welnozo.android.function.business.earning.activity.MyEarningsAct;
import com.welnozo.android.function.business.appoint.activity.ManagerAppointCancelAct;
import com.welnozo.android.function.business.appoint.AppointTest;
import com.welnozo.android.function.business.partner.activity.ExpandTeamActivity;
import com.welnozo.android.function.business.partner.activity.InvitePartnerAct;
import com.welnozo.android.function.business.partner.activity.MemberDetailAct;
import com.welnozo.android.function.business.partner.activity.MemberListActivity;
import com.welnozo.android.function.business.partner.activity.PartnerInviteInFaceAct;
import com.welnozo.android.function.business.partner.activity.PartnerInviteInfoAct;
import com.welnozo.android.function.business.partner.activity.PartnerProfileAct;
import com.welnozo.android.function.business.partner.activity.TeamHomeActivity;
import com.welnozo.android.function.business.partner.activity.TeamReportActivity;
import com.welnozo.android.function.business.personal.PersonalCentreTest;
import com.welnozo.android.function.business.personal.activity.InviteFriendActivity;
import com.welnozo.android.function.business.personal.activity.MyBrowseHistoryAct;
import com.welnozo.android.function.business.personal.qrcode.QRCodeScanActivity;
import com.welnozo.android.function.business.product.Rows;
import com.welnozo.android.function.business.product.activity.ProductDetailAct500;
import com.welnozo.android.function.business.web.WebActivity;
import com.welnozo.android.utils.StringUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The partner home, profile and the partner invitation screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PartnerHomeJobsTest {

    @Before
    public void signIn() throws Exception {
        AppHarness.signIn("13800000001");
        Views.clicksOn();
    }

    /**
     * The home's cells are counted from the team's records: members, today's orders, loans and
     * consults of its members, their pending bookings, the members who signed in today and
     * yesterday, and the products they browsed and starred today.
     */
    @Test
    public void teamHomeShowsProfileStatisticsAndOpensMemberList() throws Exception {
        backend.Backend server = AppHarness.backend();
        // two new members: one signs in again, opens two products and stars both; the other opens one
        join("13800000001", "13900000081");
        AppHarness.signIn("13900000081");
        open(101, true);
        open(501, true);
        join("13800000001", "13900000082");
        open(101, false);
        // a manager books two appointments for the second member and cancels one: one is pending
        AppHarness.signIn("13700000083");
        AppointTest.book("孙悦", "440101199505056789", "新成员", "13900000082", "面签", "广州市海珠区");
        AppointTest.book("周航", "440101199505056789", "新成员", "13900000082", "面签", "广州市海珠区");
        ManagerAppointCancelAct cancel = AppHarness.launch(ManagerAppointCancelAct.class, new Intent()
                .putExtra(ManagerAppointCancelAct.EXTRA_APPOINT_NO, String.valueOf(server.records("managerAppoint").get(0).get("appointNo"))));
        AppHarness.type(cancel.findViewById(R.id.ed_content), "客户改期");
        AppHarness.tap(cancel.findViewById(R.id.bt_submit));
        AppHarness.waitFor(cancel::isFinishing, 10000);
        // the leader's own browse and favourite are not his team's
        AppHarness.signIn("13800000001");
        open(501, true);
        AppHarness.waitFor(() -> server.records("favorite").size() == 4, 10000);
        // three more members, two of them direct, and another leader's: the team counts its own
        for (String m : new String[]{"1001\",\"agentUid\":\"5001\",\"directly\":true", "1001\",\"agentUid\":\"5002\",\"directly\":true",
                "1001\",\"agentUid\":\"5003\",\"directly\":false", "1002\",\"agentUid\":\"5004\",\"directly\":true"}) {
            server.add("teamMember", "{\"name\":\"新成员\",\"createTimeStr\":\"2020-01-01\",\"leader\":\"" + m + "}");
        }
        String today = java.time.LocalDate.now().toString();
        // today: two orders of the team, one of them lent (42.5), one consult; another team's order and an older one
        server.add("loanOrder", "{\"orderNo\":\"LO5001\",\"agentUid\":\"5001\",\"type\":0,\"loanAmount\":42.5,\"applyTimeStr\":\"" + today + "\",\"loanTimeStr\":\"" + today + "\"}");
        server.add("loanOrder", "{\"orderNo\":\"LO5003\",\"agentUid\":\"5003\",\"type\":0,\"loanAmount\":20,\"applyTimeStr\":\"" + today + "\"}");
        server.add("loanOrder", "{\"orderNo\":\"LO5004\",\"agentUid\":\"5004\",\"type\":0,\"loanAmount\":30,\"applyTimeStr\":\"" + today + "\",\"loanTimeStr\":\"" + today + "\"}");
        server.add("loanOrder", "{\"orderNo\":\"LO5002\",\"agentUid\":\"5002\",\"type\":0,\"loanAmount\":10,\"applyTimeStr\":\"2020-02-02\",\"loanTimeStr\":\"2020-02-03\"}");
        server.add("consult", "{\"consultNo\":\"C5002\",\"agentUid\":\"5002\",\"sketch\":\"经营贷\",\"createTimeStr\":\"" + today + " 09:30\"}");
        // yesterday's sign-ins: a member's, and another team's
        String yesterday = java.time.LocalDate.now().minusDays(1).toString();
        server.add("signIn", "{\"uid\":\"5001\",\"createTimeStr\":\"" + yesterday + " 08:00:00\"}");
        server.add("signIn", "{\"uid\":\"5004\",\"createTimeStr\":\"" + yesterday + " 08:00:00\"}");
        TeamHomeActivity home = AppHarness.launch(TeamHomeActivity.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(home, "42.50"), 10000);
        String[][] cells = {{"成员名单", "7"}, {"团队人数", "7"}, {"累计发展下线", "5"}, {"今日订单数", "2"}, {"今日询单", "1"},
                {"今日新增成员", "2"}, {"待申请", "1"}, {"今日活跃", "2"}, {"昨日活跃", "1"}, {"今日被浏览产品", "3"}, {"今日被收藏产品", "2"}};
        for (String[] cell : cells) {
            assertTrue(cell[0], AppHarness.texts(Ui.row(home.getWindow().getDecorView(), cell[0])).contains(cell[1]));
        }
        assertTrue(AppHarness.shows(home, "金牌合伙人"));
        assertTrue(AppHarness.shows(home, "广州安居加盟商"));
        // the recommend flag adds the sixth shortcut
        assertTrue(AppHarness.shows(home, "推荐合伙人"));
        Views.tapRow(home, "成员名单");
        assertEquals(MemberListActivity.class.getName(), AppHarness.nextStarted().getComponent().getClassName());
    }

    /**
     * A product a member viewed on an earlier day and opens again today moves to today in his
     * 我的足迹 (the day drawn over its row) and counts in his leader's 今日被浏览产品.
     */
    @Test
    public void aProductViewedAgainIsDatedToday() throws Exception {
        String member = AppHarness.signIn("13650500021").getUid();
        String earlier = java.time.LocalDate.now().minusDays(3).toString();
        backend.Backend server = AppHarness.backend();
        server.add("browseProduct", "{\"uid\":\"" + member + "\",\"productId\":102,\"productName\":\"快e贷\",\"loanAgencyName\":\"招商银行\",\"groupName\":\"" + earlier + "\"}");
        server.add("browseProduct", "{\"uid\":\"" + member + "\",\"productId\":101,\"productName\":\"薪易贷\",\"loanAgencyName\":\"建设银行\",\"groupName\":\"" + earlier + "\"}");
        join("13650500020", "13650500021");
        open(101, false);
        MyBrowseHistoryAct history = AppHarness.launch(MyBrowseHistoryAct.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(history, "建设银行-薪易贷") && AppHarness.shows(history, "招商银行-快e贷"), 10000);
        AppHarness.settle(100);
        assertEquals(java.time.LocalDate.now().toString(), dayOver(history, "建设银行-薪易贷"));
        assertEquals(earlier, dayOver(history, "招商银行-快e贷"));
        AppHarness.signIn("13650500020");
        TeamHomeActivity home = AppHarness.launch(TeamHomeActivity.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(home, "今日被浏览产品") && AppHarness.texts(Ui.row(home.getWindow().getDecorView(), "今日被浏览产品")).contains("1"), 10000);
    }

    /** The day 我的足迹 draws over the row showing text: the last section header drawn above it. */
    private static String dayOver(MyBrowseHistoryAct history, String text) {
        android.support.v7.widget.RecyclerView list = history.findViewById(R.id.rv_browse_history);
        int top = Ui.row(list, text).getTop();
        String[] day = {null};
        float[] at = {Float.NEGATIVE_INFINITY};
        list.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(list.getWidth(), list.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String drawn, float x, float y, android.graphics.Paint paint) {
                if (drawn.matches("\\d{4}-\\d{2}-\\d{2}") && y <= top && y > at[0]) {
                    at[0] = y;
                    day[0] = drawn;
                }
            }
        });
        return day[0];
    }

    /** The signed-in user opens a product's detail (his browse) and, if star, stars it. */
    static void open(long id, boolean star) {
        ProductDetailAct500.startAct(Rows.caller(), id);
        ProductDetailAct500 detail = AppHarness.launch(ProductDetailAct500.class, AppHarness.nextStarted());
        AppHarness.waitFor(() -> AppHarness.shows(detail, id == 101 ? "建设银行-薪易贷" : "建设银行-安居贷"), 10000);
        if (star) Rows.tap(detail, R.id.btn_favorite);
    }

    /** member binds leader's invite code as a user does (手动输入 on the scan screen), and stays signed in. */
    public static void join(String leader, String member) throws Exception {
        AppHarness.signIn(leader);
        String code = ((TextView) AppHarness.launch(InviteFriendActivity.class, new Intent()).findViewById(R.id.tv_invite_code)).getText().toString();
        AppHarness.signIn(member);
        QRCodeScanActivity scan = AppHarness.launch(QRCodeScanActivity.class, new Intent());
        AppHarness.tap(scan.findViewById(R.id.tv_input));
        PersonalCentreTest.bind(ShadowDialog.getLatestDialog(), code, null);
        AppHarness.waitFor(scan::isFinishing, 10000);
    }

    /**
     * Bindings add the binder to his inviter's team and, as an indirect member, to the teams the
     * inviter is in: the leader's home counts them (today's new ones apart from an older member),
     * 全部 lists his member's invitee with her inviter named, the inviter's 邀请人数 counts her, and
     * 团队统计 shows the direct one.
     */
    @Test
    public void aBinderJoinsTheInvitersTeam() throws Exception {
        String leader = AppHarness.signIn("13900000094").getUid();
        AppHarness.backend().add("teamMember", "{\"leader\":\"" + leader + "\",\"agentUid\":\"4001\",\"name\":\"老会员\",\"directly\":false,\"createTimeStr\":\"2020-05-01\"}");
        join("13900000094", "13900000095");
        join("13900000095", "13900000093");
        AppHarness.signIn("13900000094");
        TeamHomeActivity home = AppHarness.launch(TeamHomeActivity.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(home, "今日新增成员") && AppHarness.shows(home, "13900000094"), 10000);
        String[][] cells = {{"成员名单", "3"}, {"团队人数", "3"}, {"累计发展下线", "1"}, {"今日新增成员", "2"}};
        for (String[] cell : cells) {
            AppHarness.waitFor(() -> AppHarness.texts(Ui.row(home.getWindow().getDecorView(), cell[0])).contains(cell[1]), 10000);
        }
        MemberListActivity members = AppHarness.launch(MemberListActivity.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(members, "13900000093"), 10000);
        Views.tapRow(members, "13900000093");
        MemberDetailAct indirect = AppHarness.launch(MemberDetailAct.class, AppHarness.nextStarted());
        TextView inviter = indirect.findViewById(R.id.tv_invite_by_who);
        AppHarness.waitFor(() -> StringUtil.cutString("13900000095").equals(inviter.getText().toString()), 10000);
        MemberDetailAct direct = AppHarness.launch(MemberDetailAct.class, new Intent().putExtra("extra_mobile", "13900000095"));
        TextView invites = direct.findViewById(R.id.tv_total_invite_people);
        AppHarness.waitFor(() -> AppHarness.shows(direct, "13900000095"), 10000);
        AppHarness.waitFor(() -> "1".equals(invites.getText().toString()), 10000);
        TeamReportActivity report = AppHarness.launch(TeamReportActivity.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(report, "13900000095"), 10000);
        assertEquals("1", ((TextView) report.findViewById(R.id.tv_new_member)).getText().toString());
    }

    @Test
    public void profileShowsThePartnersDetails() {
        PartnerProfileAct profile = AppHarness.launch(PartnerProfileAct.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(profile, "金牌合伙人"), 10000);
        assertTrue(AppHarness.shows(profile, "张经纪"));
        assertTrue(AppHarness.shows(profile, "男"));
        assertTrue(AppHarness.shows(profile, "2018-03-01"));
    }

    @Test
    public void invitePartnerShowsRewardsAndOpensRules() {
        InvitePartnerAct invite = AppHarness.launch(InvitePartnerAct.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(invite, "600.00"), 10000);
        assertTrue(AppHarness.shows(invite, "2"));
        // no WeChat on this device: the share reports failure
        AppHarness.tap(invite.findViewById(R.id.tv_share_we_chat));
        AppHarness.settle(200);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        AppHarness.tap(invite.findViewById(R.id.fl_action));
        assertEquals(WebActivity.class.getName(), AppHarness.nextStarted().getComponent().getClassName());
    }

    @Test
    public void faceToFaceInviteDrawsQrAndSavesPoster() {
        PartnerInviteInFaceAct face = AppHarness.launch(PartnerInviteInFaceAct.class, new Intent());
        AppHarness.settle(100);
        assertTrue(((ImageView) face.findViewById(R.id.iv_qr_code)).getDrawable() instanceof BitmapDrawable);
        AppHarness.tap(face.findViewById(R.id.ab_action));
        AppHarness.settle(200);
        assertNotNull(face.getSupportFragmentManager().findFragmentByTag("Share"));
        // the poster is drawn and handed to the media store; this JVM device keeps no photos, so
        // the app's answer is one of its two save messages
        AppHarness.tap(face.findViewById(R.id.btn_save_poster));
        AppHarness.settle(300);
        assertTrue(Arrays.asList("已保存到相册", "保存失败").contains(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void inviteInfoListsRewardedPartnersAndOpensEarnings() {
        PartnerInviteInfoAct info = AppHarness.launch(PartnerInviteInfoAct.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(info, "王小明"), 10000);
        assertTrue(AppHarness.shows(info, "600.00"));
        assertTrue(AppHarness.shows(info, "陈丽"));
        AppHarness.tap(info.findViewById(R.id.tv_view_my_earn));
        assertEquals(MyEarningsAct.class.getName(), AppHarness.nextStarted().getComponent().getClassName());
    }

    @Test
    public void expandTeamPosterCarriesQrAndOpensShare() {
        ExpandTeamActivity expand = AppHarness.launch(ExpandTeamActivity.class, new Intent());
        assertTrue(((ImageView) expand.findViewById(R.id.iv_qr_code)).getDrawable() instanceof BitmapDrawable);
        AppHarness.tap(expand.findViewById(R.id.ab_action));
        AppHarness.settle(200);
        assertNotNull(expand.getSupportFragmentManager().findFragmentByTag("Share"));
    }
}

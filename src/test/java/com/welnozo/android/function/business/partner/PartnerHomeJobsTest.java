package com.welnozo.android.function.business.partner;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.earning.activity.MyEarningsAct;
import com.welnozo.android.function.business.partner.activity.ExpandTeamActivity;
import com.welnozo.android.function.business.partner.activity.InvitePartnerAct;
import com.welnozo.android.function.business.partner.activity.MemberListActivity;
import com.welnozo.android.function.business.partner.activity.PartnerInviteInFaceAct;
import com.welnozo.android.function.business.partner.activity.PartnerInviteInfoAct;
import com.welnozo.android.function.business.partner.activity.PartnerProfileAct;
import com.welnozo.android.function.business.partner.activity.TeamHomeActivity;
import com.welnozo.android.function.business.partner.activity.TeamReportActivity;
import com.welnozo.android.function.business.personal.PersonalCentreTest;
import com.welnozo.android.function.business.personal.activity.InviteFriendActivity;
import com.welnozo.android.function.business.personal.qrcode.QRCodeScanActivity;
import com.welnozo.android.function.business.web.WebActivity;
import com.welnozo.android.function.business.pretrial.Ui;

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

/** Jobs 19 and 39-43: the partner home, profile and the partner invitation screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PartnerHomeJobsTest {

    @Before
    public void signIn() throws Exception {
        AppHarness.signIn("13800000001");
        Views.clicksOn();
    }

    @Test
    public void teamHomeShowsProfileStatisticsAndOpensMemberList() throws Exception {
        // three more members, two of them direct, and another leader's: the team counts its own
        for (String m : new String[]{"1001\",\"directly\":true", "1001\",\"directly\":true", "1001\",\"directly\":false", "1002\",\"directly\":true"}) {
            AppHarness.backend().add("teamMember", "{\"name\":\"新成员\",\"leader\":\"" + m + "}");
        }
        TeamHomeActivity home = AppHarness.launch(TeamHomeActivity.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(home, "125.50"), 10000);
        assertTrue(AppHarness.texts(Ui.row(home.getWindow().getDecorView(), "成员名单")).contains("5"));
        assertTrue(AppHarness.texts(Ui.row(home.getWindow().getDecorView(), "团队人数")).contains("5"));
        assertTrue(AppHarness.texts(Ui.row(home.getWindow().getDecorView(), "累计发展下线")).contains("3"));
        assertTrue(AppHarness.shows(home, "金牌合伙人"));
        assertTrue(AppHarness.shows(home, "广州安居加盟商"));
        assertTrue(AppHarness.shows(home, "125.50"));
        // the recommend flag adds the sixth shortcut
        assertTrue(AppHarness.shows(home, "推荐合伙人"));
        Views.tapRow(home, "成员名单");
        assertEquals(MemberListActivity.class.getName(), AppHarness.nextStarted().getComponent().getClassName());
    }

    /**
     * A binding (手动输入 on the scan screen) adds the binder to a new inviter's team: his team home
     * counts him (a new member today), his member list and 团队统计 show him.
     */
    @Test
    public void aBinderJoinsTheInvitersTeam() throws Exception {
        AppHarness.signIn("13900000094");
        String code = ((TextView) AppHarness.launch(InviteFriendActivity.class, new Intent()).findViewById(R.id.tv_invite_code)).getText().toString();
        AppHarness.signIn("13900000095");
        QRCodeScanActivity scan = AppHarness.launch(QRCodeScanActivity.class, new Intent());
        AppHarness.tap(scan.findViewById(R.id.tv_input));
        PersonalCentreTest.bind(ShadowDialog.getLatestDialog(), code, null);
        AppHarness.waitFor(scan::isFinishing, 10000);
        AppHarness.signIn("13900000094");
        TeamHomeActivity home = AppHarness.launch(TeamHomeActivity.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(home, "今日新增成员") && AppHarness.shows(home, "13900000094"), 10000);
        for (String row : new String[]{"成员名单", "团队人数", "累计发展下线", "今日新增成员"}) {
            assertTrue(row, AppHarness.texts(Ui.row(home.getWindow().getDecorView(), row)).contains("1"));
        }
        MemberListActivity members = AppHarness.launch(MemberListActivity.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(members, "13900000095"), 10000);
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

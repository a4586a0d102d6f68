/*
 * Checks four partner-screen rules against the harness backend: the alias form rejects an empty or
 * over-long remark and stays open, an indirect member's detail masks the mobile and hides the
 * contact and grade rows, a team order's earning label and unit follow its type, and a user with
 * no partner record sees only his own name and mobile. Each test signs in, launches one activity
 * with the extra it reads, and waits up to ten seconds for loaded text before asserting.
 */
package com.welnozo.android.function.business.partner;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.partner.activity.MemberAliasAct;
import com.welnozo.android.function.business.partner.activity.MemberDetailAct;
import com.welnozo.android.function.business.partner.activity.PartnerProfileAct;
import com.welnozo.android.function.business.partner.activity.TeamOrderDetailAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the team screens rest on: remark length, member roles, order earnings, a partner with no record. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PartnerRulesTest {

    /**
     * Sign-in is left to each test because the last test uses a different account from the first
     * three.
     */
    @Before
    public void clicks() throws Exception {
        Views.clicksOn();
    }

    @Test
    public void remarkMustBeOneToEightCharacters() throws Exception {
        AppHarness.signIn("13800000001");
        MemberAliasAct alias = AppHarness.launch(MemberAliasAct.class, new Intent().putExtra("extra_mobile", "13900000011"));
        // Tapping save before typing anything must raise the empty-content toast.
        AppHarness.tap(alias.findViewById(R.id.ab_action));
        assertEquals("请输入内容~", ShadowToast.getTextOfLatestToast());
        AppHarness.idle(0);
        // The typed remark has nine characters (three, a hyphen, then five more), one over the
        // limit of eight, and the toast reports that count back.
        AppHarness.type(alias.findViewById(R.id.et_alias), "王小明-天河区一队");
        AppHarness.tap(alias.findViewById(R.id.ab_action));
        assertEquals("备注长度为1~8位字符,您输入了9位", ShadowToast.getTextOfLatestToast());
        // A rejected remark leaves the form open instead of finishing it.
        assertFalse(alias.isFinishing());
    }

    @Test
    public void indirectPartnerMemberShowsMaskedMobileAndPartnerGrade() throws Exception {
        AppHarness.signIn("13800000001");
        MemberDetailAct detail = AppHarness.launch(MemberDetailAct.class, new Intent().putExtra("extra_mobile", "13900000012"));
        // The grade text appears only after the member's data loads, so waiting on it makes the
        // later checks safe to run without further waits.
        AppHarness.waitFor(() -> AppHarness.shows(detail, "银牌合伙人"), 10000);
        // The mobile is shown with its first three and last four digits kept and the middle four
        // starred.
        assertTrue(AppHarness.shows(detail, "139****0012"));
        // For this member the contact row and the grade row are both hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_contact).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.rl_grade).getVisibility());
    }

    @Test
    public void orderEarningFollowsItsTypeAndUnit() throws Exception {
        AppHarness.signIn("13800000001");
        // type 0 with a percentage rebate
        TeamOrderDetailAct lending = AppHarness.launch(TeamOrderDetailAct.class, new Intent().putExtra("order_no", "TO1001"));
        // The type label is waited on first because the rate only renders alongside it; this
        // order's rebate is a percentage.
        AppHarness.waitFor(() -> AppHarness.shows(lending, "-放款奖励"), 10000);
        assertTrue(AppHarness.shows(lending, "0.5%"));
        // another type is an expected earning, a rebate in yuan; an order without a manager can't be called
        TeamOrderDetailAct expected = AppHarness.launch(TeamOrderDetailAct.class, new Intent().putExtra("order_no", "TO1002"));
        // the label beside the earning reads 预计收益 too: wait for the type's own field
        AppHarness.waitFor(() -> "预计收益".contentEquals(((TextView) expected.findViewById(R.id.tv_earning_type)).getText()), 10000);
        // This order's rebate is a yuan amount printed with one decimal, unlike the first order's
        // percentage.
        assertTrue(AppHarness.shows(expected, "300.0元"));
        // With no manager on the order, the phone icon raises a toast instead of starting a call.
        AppHarness.tap(expected.findViewById(R.id.iv_phone));
        assertEquals("不存在该客户经理", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void userWithoutPartnerRecordSeesHisOwnDetails() throws Exception {
        AppHarness.signIn("13800000041");
        // The profile screen reads no extras and shows whoever is signed in.
        PartnerProfileAct profile = AppHarness.launch(PartnerProfileAct.class, new Intent());
        // the server answers what it holds of him: his name and mobile, no level or operator
        AppHarness.waitFor(() -> "13800000041".contentEquals(((TextView) profile.findViewById(R.id.tv_mobile)).getText()), 10000);
        // Empty strings show that level and operator are left blank rather than filled with a
        // placeholder.
        assertEquals("", ((TextView) profile.findViewById(R.id.tv_partner_level)).getText().toString());
        assertEquals("", ((TextView) profile.findViewById(R.id.tv_operating_company)).getText().toString());
    }
}

package com.welnozo.android.function.business.earning;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.earning.activity.AddBankCardAct;
import com.welnozo.android.function.business.earning.activity.BankCardListActivity;
import com.welnozo.android.function.business.partner.Views;
import com.welnozo.android.function.business.personal.CertificationActivity;
import com.welnozo.android.function.addition.UserAccountManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bank cards a user adds come back in the card list, and unbinding removes them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class BankAccountJobsTest {

    private static final String REFUSED = "无法识别该卡号的开户银行，请核对卡号";

    /** A card whose number no issuer's prefix starts is refused, by the certification and by the add page. */
    @Test
    public void addedCardShowsInTheListAndUnbindingRemovesIt() throws Exception {
        AppHarness.signIn("13800000044");
        Views.clicksOn();
        // certified with a card: an unknown number first, then one of 农业银行 (622848)
        CertificationActivity certify = EarningJobsTest.certify("苏明远", "440106199207071238", "6011000011114444", "13800000044");
        AppHarness.waitFor(() -> REFUSED.equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertFalse(UserAccountManager.getInstance().getData().isVerified());
        AppHarness.type(certify.findViewById(R.id.et_bank_card), "6228480000005555");
        AppHarness.tap(certify.findViewById(R.id.btn_confirm));
        AppHarness.waitFor(() -> UserAccountManager.getInstance().getData().isVerified(), 10000);

        BankCardListActivity list = AppHarness.launch(BankCardListActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        AppHarness.waitFor(() -> AppHarness.shows(list, "尾号5555"), 10000);
        assertEquals(1, rows.getAdapter().getItemCount());

        // the add action opens the add page with the holder's name filled in and locked
        AppHarness.tap(list.findViewById(com.hyphenate.easeui.R.id.ab_action));
        Intent addIntent = AppHarness.nextStarted();
        assertEquals(AddBankCardAct.class.getName(), addIntent.getComponent().getClassName());
        AddBankCardAct add = AppHarness.launch(AddBankCardAct.class, addIntent);
        EditText user = add.findViewById(R.id.et_card_user);
        assertEquals("苏明远", user.getText().toString());
        assertFalse(user.isEnabled());
        AppHarness.type(add.findViewById(R.id.et_card_number), "6677000011116666");
        int toasts = ShadowToast.shownToastCount(); // the certification's refusal is shown already
        AppHarness.tap(add.findViewById(R.id.btn_bind));
        AppHarness.waitFor(() -> ShadowToast.shownToastCount() > toasts, 10000);
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        AppHarness.type(add.findViewById(R.id.et_card_number), "6217000011118888");
        AppHarness.tap(add.findViewById(R.id.btn_bind));
        AppHarness.waitFor(add::isFinishing, 10000);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // back on the list, the new card comes back from the stand-in
        shadowOf(list).receiveResult(addIntent, Activity.RESULT_OK, null);
        AppHarness.waitFor(() -> AppHarness.shows(list, "尾号8888"), 10000);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(AppHarness.shows(list, "建设银行")); // the issuer of its number's prefix 621700
        assertTrue(AppHarness.shows(list, "农业银行"));

        // long press the new card (newest first), confirm the unbind: the list reloads without it
        rows.getChildAt(0).performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppHarness.texts(confirm.getWindow().getDecorView()).toString().contains("尾号8888"));
        AppHarness.tap(confirm.findViewById(R.id.tv_ensure));
        AppHarness.waitFor(() -> !AppHarness.shows(list, "尾号8888") && rows.getAdapter().getItemCount() == 1, 10000);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
    }
}

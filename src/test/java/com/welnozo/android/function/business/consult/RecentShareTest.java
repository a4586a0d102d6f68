package com.welnozo.android.function.business.consult;

import android.content.Intent;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.consult.activity.RecentLoanExpertListAct;
import com.welnozo.android.function.business.pretrial.Ui;
import com.welnozo.android.function.external.easemob.activity.ChatActivity;
import com.welnozo.android.request.bean.LoanProduct;
import com.welnozo.android.request.bean.ProductDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class RecentShareTest {

    /** Job 32: a product is shared to a recently talked planner after the confirmation, landing in the chat. */
    @Test
    public void shareProductToRecentPlanner() throws Exception {
        AppHarness.signIn("13800000001");
        LoanProduct product = new LoanProduct();
        product.setProductName("安居抵押贷");
        product.setLoanAgencyName("建设银行");
        ProductDetail detail = new ProductDetail();
        detail.setProduct(product);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecentLoanExpertListAct.class);
        intent.putExtra("extra_mode", 2);
        intent.putExtra("extra_product_detail", detail);
        intent.putExtra("extra_product_region_code", "340");
        RecentLoanExpertListAct act = AppHarness.launch(RecentLoanExpertListAct.class, intent);
        AppHarness.waitFor(() -> AppHarness.shows(act, "陈规划"), 10000);
        Ui.click(Ui.row(act.getWindow().getDecorView(), "陈规划"));
        Ui.clickInDialog(R.id.btn_ensure);
        Intent chat = AppHarness.nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertTrue(act.isFinishing());
    }
}

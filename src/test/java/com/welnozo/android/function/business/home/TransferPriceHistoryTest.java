/*
 * Opens the transfer-price lookup history for one account and checks that rows show the person's
 * ID number and price or the company's name and a failure status. The second row is built straight
 * from the list adapter.
 */
package com.welnozo.android.function.business.home;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.home.estatetools.activity.TransferPriceHisActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TransferPriceHistoryTest {

    @Test
    public void myLookupsAreListedWithPriceOrFailure() throws Exception {
        AppHarness.signIn("13800000001");
        TransferPriceHisActivity history = AppHarness.launch(TransferPriceHisActivity.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(history, "粤房地权证穗字第0777001号"), 10000);
        // a person's lookup shows the ID number and the price, a company's its name and the failure
        assertTrue(AppHarness.shows(history, "身份证号：440101199001011234"));
        assertTrue(AppHarness.shows(history, "2,850,000.00元"));
        ListView rows = history.findViewById(R.id.lv_chadang);
        // Building position 1 from the adapter gives the second record whether or not the ListView
        // has laid it out as a child.
        View second = rows.getAdapter().getView(1, null, rows);
        assertTrue(AppHarness.texts(second).contains("单位名称：安居地产"));
        assertTrue(AppHarness.texts(second).contains("查询失败"));
    }
}

package com.welnozo.android.function.business.main;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.product.activity.ProductHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** A4 job 18: the product home's filter conditions come from the server. */
@RunWith(RobolectricTestRunner.class)
public class ProductHomeTest {

    private static int items(ProductHomeActivity home, int list) {
        RecyclerView rv = home.findViewById(list);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    @Test
    public void conditionsFillTheFiltersUnlessTheCityHasNoProducts() throws Exception {
        AppHarness.signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductHomeActivity.class);
        ProductHomeActivity home = AppHarness.launch(ProductHomeActivity.class, intent);
        AppHarness.waitFor(() -> items(home, R.id.rv_hot_agency) == 2, 10000);
        assertEquals(2, items(home, R.id.rv_hot_tag));
        assertEquals(3, items(home, R.id.rv_product_type));
        assertEquals(View.GONE, home.findViewById(R.id.empty_product_home).getVisibility());

        Map<String, Object> condition = AppHarness.backend().records("productHomeCondition").get(0);
        condition.put("productCount", 0);
        try {
            ProductHomeActivity none = AppHarness.launch(ProductHomeActivity.class, intent);
            AppHarness.waitFor(() -> AppHarness.shows(none, "当前城市暂未开通"), 10000);
            assertEquals(0, items(none, R.id.rv_hot_agency));
        } finally {
            condition.put("productCount", 12);
        }
    }
}

package com.welnozo.android.function.business.main;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.common.TestDevice;
import com.welnozo.android.function.business.common.city.CitySelectActivity;
import com.welnozo.android.function.business.pretrial.Ui;
import com.welnozo.android.function.business.product.Rows;
import com.welnozo.android.function.business.product.activity.FiltrateProductActivity500;
import com.welnozo.android.function.business.product.activity.ProductHomeActivity;
import com.welnozo.android.function.business.product.activity.ProductMoreConditionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The product home's filter conditions come from the server. */
@RunWith(RobolectricTestRunner.class)
public class ProductHomeTest {

    private static int items(ProductHomeActivity home, int list) {
        RecyclerView rv = home.findViewById(list);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Picks the city in the city picker the product home's city button opens. */
    private static void pickCity(ProductHomeActivity home, String city) {
        AppHarness.tap(home.findViewById(R.id.flSelectCity));
        pickCity(AppHarness.nextStarted(), city);
    }

    /** Picks the city in the city picker (CitySelectActivity) a screen's city button opens with this intent. */
    public static void pickCity(Intent picker, String city) {
        CitySelectActivity cities = AppHarness.launch(CitySelectActivity.class, picker);
        RecyclerView list = cities.findViewById(R.id.rv_city);
        AppHarness.waitFor(() -> list.getAdapter().getItemCount() > 4, 10000);
        TestDevice.layoutWhole(list);
        Rows.clickText(cities, city);
    }

    /**
     * Each city lists its own products (as it counts them); for a city without products the
     * not-open notice stands in place of the list, its words where the list starts (within a
     * 360x640 window): the previous city's rows don't take a touch.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp") // the list's first row shows below the header
    public void conditionsFillTheFiltersUnlessTheCityHasNoProducts() throws Exception {
        AppHarness.signIn("13700000046");
        AppHarness.backend().add("product", "{\"productId\":146,\"regionCodes\":[\"420100\"],\"productName\":\"江城贷\",\"loanAgencyName\":\"汉口银行\",\"agencyId\":46,"
                + "\"productType\":0,\"amountgt\":1,\"amountlt\":20,\"rategt\":0.5,\"ratelt\":0.9,\"loanDay\":2,\"periodgt\":12,\"periodlt\":12,\"agencyType\":1}");
        AppHarness.backend().add("product", "{\"productId\":147,\"regionCodes\":[\"440300\"],\"productName\":\"鹏城贷\",\"loanAgencyName\":\"平安银行\",\"agencyId\":47,"
                + "\"productType\":0,\"amountgt\":1,\"amountlt\":40,\"rategt\":0.45,\"ratelt\":0.9,\"loanDay\":2,\"periodgt\":12,\"periodlt\":24,\"agencyType\":1}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductHomeActivity.class);
        ProductHomeActivity home = AppHarness.launch(ProductHomeActivity.class, intent);
        AppHarness.waitFor(() -> items(home, R.id.rv_hot_agency) == 2, 10000);
        assertEquals(2, items(home, R.id.rv_hot_tag));
        assertEquals(3, items(home, R.id.rv_product_type));
        assertEquals(View.GONE, home.findViewById(R.id.empty_product_home).getVisibility());

        pickCity(home, "深圳市");
        AppHarness.waitFor(() -> AppHarness.shows(home, "平安银行-鹏城贷"), 10000);
        assertFalse(AppHarness.shows(home, "江城贷"));
        pickCity(home, "武汉市");
        AppHarness.waitFor(() -> AppHarness.shows(home, "汉口银行-江城贷"), 10000);
        assertFalse(AppHarness.shows(home, "鹏城贷"));
        Rows.tap(home, R.id.fl_more); // 更多 counts 武汉's products, as its list shows them
        ProductMoreConditionActivity more = AppHarness.launch(ProductMoreConditionActivity.class, Rows.askedFor(home, ProductMoreConditionActivity.class).intent);
        AppHarness.waitFor(() -> AppHarness.shows(more, "找到1个产品"), 10000);

        // a city where no product is offered (the count is of the products of the city picked)
        pickCity(home, "北京市");
        AppHarness.waitFor(() -> AppHarness.shows(home, "当前城市暂未开通"), 10000);
        View notice = Rows.withText(home.getWindow().getDecorView(), "当前城市暂未开通");
        int[] words = new int[2];
        notice.getLocationInWindow(words);
        assertTrue(words[1] + notice.getHeight() <= home.getWindow().getDecorView().getHeight());
        // a person's touch where 武汉's row was meets the notice, not the row
        View row = Ui.row(home.getWindow().getDecorView(), "汉口银行-江城贷");
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float x = at[0] + row.getWidth() / 2f, y = at[1] + row.getHeight() / 2f;
        while (AppHarness.nextStarted() != null) ;
        long now = SystemClock.uptimeMillis();
        home.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        home.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppHarness.idle(100);
        assertNull(AppHarness.nextStarted());
    }

    /** After a product type picked under 更多 is removed with its chip, each product is listed once. */
    @Test
    public void removingTheProductTypeChipListsEachProductOnce() throws Exception {
        AppHarness.signIn("13800000001");
        ProductHomeActivity home = AppHarness.launch(ProductHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductHomeActivity.class));
        AppHarness.waitFor(() -> items(home, R.id.rv_product_home) > 0, 10000);
        int all = items(home, R.id.rv_product_home);

        Rows.tap(home, R.id.fl_more);
        ShadowActivity.IntentForResult asked = Rows.askedFor(home, ProductMoreConditionActivity.class);
        ProductMoreConditionActivity more = AppHarness.launch(ProductMoreConditionActivity.class, asked.intent);
        AppHarness.waitFor(() -> Rows.listShows(more, "车抵贷"), 10000);
        Rows.clickText(more, "车抵贷");
        AppHarness.settle(300);
        Rows.tap(more, R.id.btn_next);
        shadowOf(home).receiveResult(asked.intent, 1, shadowOf(more).getResultIntent());
        AppHarness.settle(300);

        View chip = Rows.withText(home.findViewById(R.id.flex_product_home), "车抵贷");
        AppHarness.tap(((View) chip.getParent()).findViewById(R.id.btn_delete));
        AppHarness.waitFor(() -> items(home, R.id.rv_product_home) >= all, 10000);
        AppHarness.settle(500);
        assertEquals(all, items(home, R.id.rv_product_home));
    }

    /** A load-more the server refuses ends. */
    @Test
    @Config(qualifiers = "h2000dp") // the list shows below the header
    public void aLoadMoreTheServerRefusesEnds() throws Exception {
        AppHarness.signIn("13800000001");
        ProductHomeActivity home = AppHarness.launch(ProductHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductHomeActivity.class));
        AppHarness.waitFor(() -> items(home, R.id.rv_product_home) > 0, 10000);
        Rows.refusedLoadMoreEnds(home.findViewById(R.id.srl_product_home));
    }

    /** The product list a header tile opens, once its products show. */
    private static FiltrateProductActivity500 tile(ProductHomeActivity home, int list, int position) {
        RecyclerView rv = home.findViewById(list);
        AppHarness.tap(rv.findViewHolderForAdapterPosition(position).itemView);
        FiltrateProductActivity500 products = AppHarness.launch(FiltrateProductActivity500.class, AppHarness.nextStarted());
        AppHarness.waitFor(() -> AppHarness.shows(products, "-"), 10000);
        return products;
    }

    /** Each type tile, hot tag and hot agency lists the products that are its own. */
    @Test
    public void eachTileListsItsOwnProducts() throws Exception {
        AppHarness.signIn("13800000001");
        ProductHomeActivity home = AppHarness.launch(ProductHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductHomeActivity.class));
        AppHarness.waitFor(() -> items(home, R.id.rv_hot_agency) == 2, 10000);

        FiltrateProductActivity500 pledge = tile(home, R.id.rv_product_type, 1); // 抵押贷
        assertTrue(AppHarness.shows(pledge, "建设银行-安居抵押贷"));
        assertFalse(AppHarness.shows(pledge, "薪易贷"));
        FiltrateProductActivity500 tagged = tile(home, R.id.rv_hot_tag, 1); // 社保
        assertTrue(AppHarness.shows(tagged, "招商银行-快e贷"));
        assertFalse(AppHarness.shows(tagged, "安居抵押贷"));
        FiltrateProductActivity500 agency = tile(home, R.id.rv_hot_agency, 0); // 建设银行
        assertTrue(AppHarness.shows(agency, "建设银行-薪易贷"));
        assertFalse(AppHarness.shows(agency, "快e贷"));
    }
}

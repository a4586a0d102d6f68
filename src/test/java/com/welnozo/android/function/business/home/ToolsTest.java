/*
 * Checks that the tool home lists the tools the server sends and that tapping an entry starts the
 * matching tool screen. It also checks that the fixed tools menu opens the free archive query.
 * Before each tap, the queue of started intents is drained, so the waitForStart that follows reads
 * the intent from that tap.
 */
package com.welnozo.android.function.business.home;

import android.content.Intent;
import android.view.View;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.home.activity.MyToolsAct;
import com.welnozo.android.function.business.home.activity.ToolHomeAct;
import com.welnozo.android.function.business.home.estatetools.activity.CalculatorActivity;
import com.welnozo.android.function.business.home.estatetools.activity.DocSearchActivity;
import com.welnozo.android.function.business.home.estatetools.activity.FreeQueryActivity;
import com.welnozo.android.function.business.product.Rows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    @Test
    public void theServersToolsAreListedAndATapOpensTheTool() throws Exception {
        AppHarness.signIn("13800000002");
        ToolHomeAct tools = AppHarness.launch(ToolHomeAct.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(tools, "办文查询"), 10000);
        while (AppHarness.nextStarted() != null) ;
        View calculator = Rows.withText(tools.findViewById(R.id.fl_layout_tool), "房贷计算器");
        // The click handler sits on the label's parent row, so the parent is tapped rather than
        // the text view.
        AppHarness.tap((View) calculator.getParent());
        assertEquals(CalculatorActivity.class.getName(), AppHarness.waitForStart(10000).getComponent().getClassName());
        AppHarness.tap((View) Rows.withText(tools.findViewById(R.id.fl_layout_tool), "办文查询").getParent());
        assertEquals(DocSearchActivity.class.getName(), AppHarness.waitForStart(10000).getComponent().getClassName());

        // the fixed menu
        MyToolsAct menu = AppHarness.launch(MyToolsAct.class, new Intent());
        while (AppHarness.nextStarted() != null) ;
        // The menu's house-query entry is a fixed layout, found by id rather than by a
        // server-supplied label.
        AppHarness.tap(menu.findViewById(R.id.fl_layout_house_query));
        assertEquals(FreeQueryActivity.class.getName(), AppHarness.waitForStart(10000).getComponent().getClassName());
    }
}

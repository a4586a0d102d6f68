package com.welnozo.android.function.external.easemob;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.baidu.mapapi.search.core.PoiInfo;
import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.MainActivity;
import com.welnozo.android.function.business.order.activity.AgentOrderDetailAct;
import com.welnozo.android.function.external.easemob.activity.ChatActivity;
import com.welnozo.android.function.external.easemob.activity.NotificationActivity;
import com.welnozo.android.function.external.easemob.activity.SearchLocationAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ExternalJobsTest {

    @Test
    public void aPlaceSearchListsTheCitysMatchesAndReturnsThePickedOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchLocationAct.class).putExtra("city", "深圳");
        Activity search = AppHarness.launch(SearchLocationAct.class, intent);
        ((EditText) search.findViewById(R.id.et_search)).setText("科技");
        AppHarness.waitFor(() -> AppHarness.shows(search, "深圳湾科技生态园"), 5000);
        assertTrue(AppHarness.shows(search, "科技园地铁站"));
        assertTrue(!AppHarness.shows(search, "广州塔"));

        ((EditText) search.findViewById(R.id.et_search)).setText("没有这个地方");
        AppHarness.waitFor(() -> AppHarness.shows(search, "未找到结果~"), 5000);
    }

    @Test
    public void aTappedNotificationOpensTheScreenItsActionNames() {
        String[][] cases = {
                {"{\"action\":\"orderDetail\",\"data\":\"{\\\"orderNo\\\":\\\"D1001\\\"}\"}", AgentOrderDetailAct.class.getName()},
                {"{\"action\":\"imChat\",\"data\":\"{\\\"easeMobUserName\\\":\\\"manager1002\\\"}\"}", ChatActivity.class.getName()},
                {"", MainActivity.class.getName()},
        };
        for (String[] c : cases) {
            Intent tapped = new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class).putExtra("em_apns_ext", c[0]);
            NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class, tapped).create().get();
            assertTrue(screen.isFinishing());
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(c[1], next.getComponent().getClassName());
        }
    }
}

package com.welnozo.android.function.business.order;

import android.content.Intent;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.appoint.activity.ExpertAppointDetailAct;
import com.welnozo.android.function.business.order.activity.ExpertOrderDetailAct;
import com.welnozo.android.function.business.order.activity.ExpertUnifyOrderListActivity;
import com.welnozo.android.function.business.order.activity.ExpertUnifyOrderSearchActivity;
import com.welnozo.android.function.external.easemob.activity.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.welnozo.android.AppHarness.shows;
import static com.welnozo.android.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class ExpertOrderTest {

    /** Job 17: consults, appointments and orders by tab; a consult row opens its chat. */
    @Test
    public void expertListOpensAnOrder() throws Exception {
        AppHarness.signIn("13800000002");
        ExpertUnifyOrderListActivity list = AppHarness.launch(ExpertUnifyOrderListActivity.class, new Intent());
        waitFor(() -> shows(list, "咨询内容：想了解安居贷的利率"), 10000);
        assertTrue(shows(list, "咨询来源：产品详情"));
        // a consult row opens the chat with its agent
        AppHarness.tap(AgentOrderTest.row(AgentOrderTest.list(list, "想了解安居贷的利率"), "想了解安居贷的利率"));
        Intent chat = AppHarness.nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
    }

    /** Job 18: searching by mobile number when the keyboard hides. */
    @Test
    public void expertSearchFiltersByMobile() throws Exception {
        AppHarness.signIn("13800000002");
        ExpertUnifyOrderSearchActivity search = AppHarness.launch(ExpertUnifyOrderSearchActivity.class, new Intent());
        AppHarness.type(search.findViewById(R.id.et_search), "13900000009");
        search.onKeyBoardShow();
        search.onKeyBoardHidden();
        waitFor(() -> shows(search, "钱经纪"), 10000);
        assertFalse(shows(search, "张经纪"));
    }

    /** Job 13: the expert's order detail; the ID number is revealed on demand. */
    @Test
    public void expertOrderDetailRevealsIdNumber() throws Exception {
        AppHarness.signIn("13800000002");
        ExpertOrderDetailAct detail = AppHarness.launch(ExpertOrderDetailAct.class,
                new Intent().putExtra(ExpertOrderDetailAct.KEY_ORDER_NO, "LO20261201001"));
        waitFor(() -> shows(detail, "王小明"), 10000);
        assertTrue(shows(detail, "签约成功"));
        assertFalse(shows(detail, "440101199001011234"));
        AppHarness.tap(detail.findViewById(R.id.ctv_show_id_card_no));
        assertTrue(shows(detail, "440101199001011234"));
    }

    /** Job 31 (expert view): an appointment's detail. */
    @Test
    public void expertAppointDetailShows() throws Exception {
        AppHarness.signIn("13800000002");
        ExpertAppointDetailAct detail = AppHarness.launch(ExpertAppointDetailAct.class,
                new Intent().putExtra(ExpertAppointDetailAct.KEY_APPOINT_NO, "AP20261205002"));
        waitFor(() -> shows(detail, "刘洋"), 10000);
        assertTrue(shows(detail, "广州市越秀区中山五路2号"));
    }
}

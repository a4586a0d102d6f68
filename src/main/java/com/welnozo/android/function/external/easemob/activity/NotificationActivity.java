/*
 * Opens the screen named by the JSON in the "em_apns_ext" extra, then finishes so that it never
 * stays in the back stack. A missing or empty extra opens the home screen. Otherwise handleHook
 * switches on the action string from ExtParser. Actions with a payload parse it into a typed
 * object and open nothing when that parse yields null. Unknown actions open nothing either.
 */
package com.welnozo.android.function.external.easemob.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.welnozo.android.function.business.MainActivity;
import com.welnozo.android.function.business.appoint.activity.AgentAppointDetailAct;
import com.welnozo.android.function.business.earning.activity.EarningsListAct;
import com.welnozo.android.function.business.earning.activity.MineWithdrawRecordAct;
import com.welnozo.android.function.business.order.activity.AgentOrderDetailAct;
import com.welnozo.android.function.business.order.activity.ExpertOrderDetailAct;
import com.welnozo.android.function.business.partner.activity.MemberListActivity;
import com.welnozo.android.function.business.partner.activity.TeamAppointDetailAct;
import com.welnozo.android.function.business.partner.activity.TeamOrderDetailAct;
import com.welnozo.android.function.business.personal.activity.AuthProAct;
import com.welnozo.android.function.external.actionext.data.ExtAppointDetail;
import com.welnozo.android.function.external.actionext.data.ExtChat;
import com.welnozo.android.function.external.actionext.data.ExtOrderDetail;
import com.welnozo.android.function.external.actionext.util.ExtParser;
import com.welnozo.android.module.relationship.activity.FriendApplyActivity;

/*
 * Description：派送通知
 */
public class NotificationActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String ext_json = getIntent().getStringExtra("em_apns_ext");
        if (TextUtils.isEmpty(ext_json))
            MainActivity.goToHome(this);
        else
            handleHook(ext_json);
        // The activity finishes on every path, after the target screen has been started.
        finish();

    }

    /**
     * ExtParser.getAction must not return null, since a switch on a null String throws
     * NullPointerException.
     */
    private void handleHook(String jsonStr) {
        switch (ExtParser.getAction(jsonStr)) {
            case "appHome":
                MainActivity.goToHome(this);
                break;
            case "orderDetail":
                ExtOrderDetail orderDetail = ExtParser.getData(jsonStr, ExtOrderDetail.class);
                if (orderDetail != null)
                    AgentOrderDetailAct.startAct(this, orderDetail.getOrderNo());
                break;
            case "appointDetail":
                ExtAppointDetail appointDetail = ExtParser.getData(jsonStr, ExtAppointDetail.class);
                if (appointDetail != null)
                    AgentAppointDetailAct.startAct(this, appointDetail.getAppointNo());
                break;
            // The team variants parse the same data classes as the agent cases above but open team
            // screens.
            case "memberOrderDetail":
                ExtOrderDetail teamOrderDetail = ExtParser.getData(jsonStr, ExtOrderDetail.class);
                if (teamOrderDetail != null)
                    TeamOrderDetailAct.startAct(this, teamOrderDetail.getOrderNo());
                break;
            case "memberAppointDetail":
                ExtAppointDetail teamAppointDetail = ExtParser.getData(jsonStr, ExtAppointDetail.class);
                if (teamAppointDetail != null)
                    TeamAppointDetailAct.startAct(this, teamAppointDetail.getAppointNo());
                break;
            case "memberTeams":
                MemberListActivity.startAct(this);
                break;
            // Opens a chat with the easemob user name carried in the payload.
            case "imChat":
                ExtChat chat = ExtParser.getData(jsonStr, ExtChat.class);
                if (chat != null)
                    com.welnozo.android.function.external.easemob.activity.ChatActivity.startAct(this, chat.getEaseMobUserName());
                break;
            case "proAuth":
                AuthProAct.startAct(this);
                break;
            case "mineEarnings":
                EarningsListAct.startAct(this);
                break;
            case "mineWithDraws":
                MineWithdrawRecordAct.startAct(this);
                break;
            // Parses the same ExtOrderDetail as orderDetail but opens the expert order screen.
            case "aideOrderDetail":
                ExtOrderDetail aideOrderDetail = ExtParser.getData(jsonStr, ExtOrderDetail.class);
                if (aideOrderDetail != null)
                    ExpertOrderDetailAct.startAct(this, aideOrderDetail.getOrderNo());
                break;
            case "friendReqs":
                FriendApplyActivity.start(this);
                break;
            // An unknown action starts no screen, and onCreate still finishes the activity.
            default:
                break;
        }
    }

}

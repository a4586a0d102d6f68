/*
 * Lists the stored system notifications for one notify id and turns taps on them into navigation
 * to other screens. The intent extras choose the notify id and the title, and requestData fills a
 * list that the screen shares with SystemMessageAdapter. A tap on a row passes that notification's
 * ext string to handleHook, which opens the screen its action names. A long press asks for
 * confirmation, deletes the notification through SystemNotifyManager and reloads the list.
 */
package com.welnozo.android.function.business.notification.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welnozo.android.R;
import com.welnozo.android.function.business.MainActivity;
import com.welnozo.android.function.business.appoint.activity.AgentAppointDetailAct;
import com.welnozo.android.function.business.earning.activity.EarningsListAct;
import com.welnozo.android.function.business.earning.activity.MineWithdrawRecordAct;
import com.welnozo.android.function.business.notification.adapter.SystemMessageAdapter;
import com.welnozo.android.function.business.order.activity.AgentOrderDetailAct;
import com.welnozo.android.function.business.order.activity.ManagerOrderDetailAct;
import com.welnozo.android.function.business.partner.activity.MemberListActivity;
import com.welnozo.android.function.business.partner.activity.TeamAppointDetailAct;
import com.welnozo.android.function.business.partner.activity.TeamOrderDetailAct;
import com.welnozo.android.function.business.personal.activity.AuthProAct;
import com.welnozo.android.function.business.web.WebActivity;
import com.welnozo.android.function.external.actionext.data.ExtAppointDetail;
import com.welnozo.android.function.external.actionext.data.ExtChat;
import com.welnozo.android.function.external.actionext.data.ExtOrderDetail;
import com.welnozo.android.function.external.actionext.util.ExtParser;
import com.welnozo.android.function.external.easemob.activity.ChatActivity;
import com.welnozo.android.function.external.easemob.cache.manager.SystemNotifyManager;
import com.welnozo.android.module.relationship.activity.FriendApplyActivity;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.SystemNotify;
import com.welnozo.android.widget.blurpopupwindow.BlurPopupWindow;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageAct extends SwipeBackActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.empty_view)
    TextView emptyView;

    private SystemMessageAdapter adapter;
    private LinearLayoutManager manager;
    /**
     * Shared by reference with the adapter. requestData clears and refills this same instance and
     * never reassigns it, so the adapter's reference stays valid.
     */
    private List<SystemNotify> data;
    private SystemMessageAdapter.OnItemClickListener listener;

    /**
     * Kept in a field so the popup's own buttons can dismiss it; null until showNoPermissionWindow
     * builds one.
     */
    private BlurPopupWindow popupWindow;

    /**
     * Chooses which notifications requestData loads; initVar falls back to 0 when the intent has
     * no notifyId extra.
     */
    private int notifyId = 0;
    private String title;

    /**
     * The extra keys "notifyId" and "tv_title" must match the ones initVar reads, or the screen
     * loads id 0 and shows the default title.
     */
    public static void startAct(Context context, int notifyId, String title) {
        Intent intent = new Intent(context, SystemMessageAct.class);
        intent.putExtra("notifyId", notifyId);
        intent.putExtra("tv_title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_system_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: initView builds the adapter over the list that initVar creates, and
        // requestData calls notifyDataSetChanged on that adapter, so it must run after initView.
        initVar();
        initView();
        requestData();
    }

    private void initVar() {
        Intent intent = getIntent();
        notifyId = intent.getIntExtra("notifyId", 0);
        // May be null when the extra is absent; initView then shows the default title string.
        title = intent.getStringExtra("tv_title");
        data = new ArrayList<>();
    }

    private void initView() {
        // TextUtils.isEmpty is true for both null and "", so either case falls back to the default
        // title resource.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setText(getString(R.string.title_activity_system_message));
        } else {
            tvTitle.setText(title);
        }

        manager = new LinearLayoutManager(this);
        listener = new SystemMessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // position indexes the same list the adapter displays. Rows whose ext is null or
                // empty do nothing on tap.
                SystemNotify notify = data.get(position);
                String ext = notify.getExt();
                if (!TextUtils.isEmpty(ext)) {
                    handleHook(ext);
                }
            }

            @Override
            public void onItemLongClickListener(int position) {
                // Deletion happens only from the positive button; the negative button just closes
                // the dialog.
                new AlertDialog.Builder(SystemMessageAct.this)
                        .setMessage("是否删除该系统通知？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The notification is looked up again when the button is pressed,
                                // using the position captured at the long press.
                                SystemNotify notify = data.get(position);
                                SystemNotifyManager.deleteNotify(notify);
                                // Reloads from SystemNotifyManager instead of removing the row
                                // locally, so the list and the empty view match what is stored
                                // after the delete.
                                requestData();
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        };
        adapter = new SystemMessageAdapter(this, data, listener);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    @OnClick({R.id.back, R.id.empty_view})
    public void onClick(View view) {
        // Back closes the screen. Tapping the empty view reloads, which lets the user retry while
        // the list is empty. Any other id is ignored.
        switch (view.getId()) {

            case R.id.back:
                finish();
                break;

            case R.id.empty_view:
                requestData();
                break;
        }
    }

    /**
     * Reads the action name from ext and opens the matching screen. Actions that need an id
     * (order, appointment, chat user) first parse ext into a typed payload with ExtParser.getData
     * and do nothing when that returns null. The other actions open their screen directly. An
     * action not listed here is ignored.
     */
    private void handleHook(@NonNull String ext) {

        switch (ExtParser.getAction(ext)) {

            // orderDetail, memberOrderDetail and aideOrderDetail all use the ExtOrderDetail
            // payload and differ only in which detail screen receives the order number.
            case "orderDetail":

                ExtOrderDetail orderDetail = ExtParser.getData(ext, ExtOrderDetail.class);
                if (orderDetail != null) {
                    AgentOrderDetailAct.startAct(mAct, orderDetail.getOrderNo());
                }

                break;
            // appointDetail and memberAppointDetail both read an ExtAppointDetail and differ only
            // in the target screen: the agent view or the team view.
            case "appointDetail":

                ExtAppointDetail appointDetail = ExtParser.getData(ext, ExtAppointDetail.class);
                if (appointDetail != null) {
                    AgentAppointDetailAct.startAct(mAct, appointDetail.getAppointNo());
                }

                break;
            case "memberOrderDetail":

                ExtOrderDetail memberOrderDetail = ExtParser.getData(ext, ExtOrderDetail.class);
                if (memberOrderDetail != null) {
                    TeamOrderDetailAct.startAct(mAct, memberOrderDetail.getOrderNo());
                }

                break;
            case "memberAppointDetail":

                ExtAppointDetail memberAppointDetail = ExtParser.getData(ext, ExtAppointDetail.class);
                if (memberAppointDetail != null) {
                    TeamAppointDetailAct.startAct(mAct, memberAppointDetail.getAppointNo());
                }

                break;
            case "memberTeams":
                MemberListActivity.startAct(mAct);
                break;
            // Opens a chat with the user name carried in the ExtChat payload.
            case "imChat":

                ExtChat extChat = ExtParser.getData(ext, ExtChat.class);
                if (extChat != null) {
                    ChatActivity.startAct(mAct, extChat.getEaseMobUserName());
                }

                break;
            case "appHome":
                MainActivity.goToHomeCurrentPage(mAct);
                break;
            case "proAuth":
                AuthProAct.startAct(mAct);
                break;
            case "mineEarnings":
                EarningsListAct.startAct(mAct);
                break;
            case "mineWithDraws":
                MineWithdrawRecordAct.startAct(mAct);
                break;
            case "aideOrderDetail":

                ExtOrderDetail aideOrderDetail = ExtParser.getData(ext, ExtOrderDetail.class);
                if (aideOrderDetail != null) {
                    ManagerOrderDetailAct.startAct(mAct, aideOrderDetail.getOrderNo());
                }
                break;
            case "friendReqs":
                FriendApplyActivity.start(this);
                break;
        }
    }

    /**
     * Clears first so that a reload never duplicates rows. Both branches notify the adapter, so
     * rows left from an earlier load disappear even when nothing comes back. The empty view shows
     * only when the manager returns null or an empty list.
     */
    private void requestData() {

        data.clear();

        List<SystemNotify> notifyList = SystemNotifyManager.getListByNotifyId(notifyId);

        if (notifyList != null && notifyList.size() > 0) {
            data.addAll(notifyList);
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(View.GONE);
        } else {
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a blurred popup from the no-permission layout and anchors it to tvTitle. Upgrade
     * dismisses the popup and opens the payment page in WebActivity; cancel only dismisses it.
     */
    private void showNoPermissionWindow() {

        View view = LayoutInflater.from(this).inflate(R.layout.popup_window_team_order_detail_no_permission, null);
        view.findViewById(R.id.btn_upgrade).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                WebActivity.startToPay(mAct, "升级金牌经纪人", RequestParameter.getPayToUpgradeUrl());
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        // Assigned before show, so the field is already set when either button handler reads it.
        popupWindow = new BlurPopupWindow.Builder(this)
                .setContent(view)
                .build();

        popupWindow.show(tvTitle);
    }
}

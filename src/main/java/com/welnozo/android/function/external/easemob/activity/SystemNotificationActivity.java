/*
 * Lists locally cached system notifications with their unread counts, and lets the user open,
 * refresh or delete them. requestData rebuilds the shared data list from SystemNotifyManager,
 * fills each entry's unread count by its notify id, and toggles the empty tip. onCreate,
 * pull-to-refresh and a confirmed delete all call it. Tapping an entry marks it read, both in the
 * manager and in the row, before opening SystemMessageAct for that notify id. A long press asks
 * for confirmation before deleting by notify id.
 */
package com.welnozo.android.function.external.easemob.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welnozo.android.R;
import com.welnozo.android.function.business.notification.activity.SystemMessageAct;
import com.welnozo.android.function.external.easemob.adapter.SystemNotificationAdapter;
import com.welnozo.android.function.external.easemob.cache.manager.SystemNotifyManager;
import com.welnozo.android.request.bean.SystemNotify;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

public class SystemNotificationActivity extends SwipeBackActivity {
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.empty_tip)
    TextView emptyTip;

    /**
     * Owned here and handed to the adapter; requestData clears and refills it in place, so the
     * adapter's reference stays valid.
     */
    private List<SystemNotify> data;
    private SystemNotificationAdapter adapter;
    private LinearLayoutManager manager;
    private SystemNotificationAdapter.OnItemClickListener listener;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_system_notification;
    }

    @OnClick(R.id.tv_back)
    public void clickLeft() {
        finish();
    }

    public static void startAct(Context mContext) {
        Intent intent = new Intent(mContext, SystemNotificationActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(getString(R.string.title_activity_system_notification));
        data = new ArrayList<>();
        listener = new SystemNotificationAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // The read mark is written only when the entry has unread messages, so opening an
                // entry already read skips the manager write and the row redraw.
                if (data.get(position).getUnreadCount() != 0) {
                    SystemNotifyManager.setReadWithNotifyId(data.get(position).getNotifyId());
                    // The count is also zeroed on the loaded object, so the row updates without
                    // reloading from the manager.
                    data.get(position).setUnreadCount(0);
                    adapter.notifyItemChanged(position);
                }
                SystemMessageAct.startAct(SystemNotificationActivity.this, data.get(position).getNotifyId(), data.get(position).getNotifyTitle());
            }

            @Override
            public void onItemLongClickListener(final int position) {
                // position is captured when the dialog opens, and the delete uses whatever entry
                // sits at that index when the user confirms.
                new AlertDialog.Builder(SystemNotificationActivity.this)
                        .setMessage("是否删除" + data.get(position).getTitle() + "系统通知？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // After deleting from the store, requestData reloads the whole
                                // list instead of removing one row, which also recomputes every
                                // unread count.
                                SystemNotifyManager.deleteByNotifyId(data.get(position).getNotifyId());
                                requestData();
                                dialog.dismiss();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        };
        adapter = new SystemNotificationAdapter(this, data, listener);
        manager = new LinearLayoutManager(this);
        // requestData only touches data and the adapter, so it can run before the adapter is
        // attached; the rows appear once setAdapter runs.
        requestData();
        //初始化RecyclerView.
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        //设置SwipeRefreshLayout.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
            }
        });
    }

    private void requestData() {
        // The load is synchronous, so the wait dialog is shown and dismissed within this one call.
        showWaitDialog();
        data.clear();
        List<SystemNotify> systemNotifyList = SystemNotifyManager.getSystemNotifyList();
        // A null list and an empty list both count as no notifications and show the empty tip.
        if (systemNotifyList != null && systemNotifyList.size() > 0) {
            for (int i = 0; i < systemNotifyList.size(); i++) {
                SystemNotify systemNotify = systemNotifyList.get(i);
                // Unread counts are looked up per notify id and written onto the loaded objects
                // before they enter data. For example, a notification with 3 stored unread
                // messages shows 3 until it is tapped.
                systemNotify.setUnreadCount(SystemNotifyManager.getUnreadCountByNotifyId(systemNotify.getNotifyId()));
            }
            data.addAll(systemNotifyList);
            emptyTip.setVisibility(View.GONE);
            // Refreshing is stopped in both branches, so the pull-to-refresh spinner ends after
            // every reload.
            refreshLayout.setRefreshing(false);
        } else {
            emptyTip.setVisibility(View.VISIBLE);
            refreshLayout.setRefreshing(false);
        }
        adapter.notifyDataSetChanged();
        dismissWaitDialog();
    }
}

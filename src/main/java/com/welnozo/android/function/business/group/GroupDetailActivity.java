/*
 * Shows one chat group's details: its name, a switch that silences the group's messages, and a
 * five-column grid of its members. The group id arrives as the Intent extra "group_id" set by
 * startAct. onCreate calls initVar, which gets the EMGroup and only then runs initView and
 * initEvent, because both read mGroup. initView fills the views and requests the member list, and
 * initEvent wires the back button and the switch. A switch change sends a request, and on success
 * the full list of silenced group ids is reloaded into SilenceGroupManager; mRevertingSwitch keeps
 * programmatic rollbacks from sending another request.
 */
package com.welnozo.android.function.business.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.exceptions.HyphenateException;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.external.easemob.bean.EUser;
import com.welnozo.android.function.external.easemob.cache.manager.SilenceGroupManager;
import com.welnozo.android.function.external.easemob.util.SilenceGroupHelper;
import com.welnozo.android.net.ResultCode;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.ZPLog;
import com.welnozo.android.widget.SwitchButton;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 群信息界面
 */

public class GroupDetailActivity extends SwipeBackActivity {

    @Bind(R.id.rl_toolbar_btn_back)
    RelativeLayout toolBarBtnBack;
    @Bind(R.id.tv_title)
    TextView title;
    @Bind(R.id.switch_block_group_msg)
    SwitchButton switchBlockGroupMsg;
    @Bind(R.id.tv_group_member_count)
    TextView tvGroupMemberCount;
    @Bind(R.id.rv_group_member)
    RecyclerView rvGroupMember;
    @Bind(R.id.srl_group_detail)
    SmartRefreshLayout srlGroupDetail;

    /**
     * Assigned on the UI thread from the local lookup, or on the worker thread from the server;
     * initView and the adapter read it, so they run only after it is assigned.
     */
    private EMGroup mGroup;
    /**
     * Stays null when the Intent lacks the "group_id" extra, and is then passed on unchanged to
     * the lookups and requests.
     */
    private String mGroupId;
    /**
     * Starts empty so the adapter gets a non-null list; requestGroupMember later replaces it, and
     * setNewData copies its contents into a list of the adapter's own.
     */
    private List<EUser> mEUsers;
    private GroupMemberSumAdapter mAdapter;
    /**
     * True only while revertSwitch is setting the switch back, so the change listener ignores that
     * change.
     */
    private boolean mRevertingSwitch;

    /**
     * The id goes into the "group_id" extra, which initVar reads back.
     */
    public static void startAct(Context context, String groupId) {
        Intent intent = new Intent(context, GroupDetailActivity.class);
        intent.putExtra("group_id", groupId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup may finish later than onCreate, on the UI thread, after a background fetch.
        initVar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_group_detail;
    }

    /**
     * Builds the views only once an EMGroup is available: from the local cache at once, or else
     * from the server on a background thread. If the server fetch throws, a toast says so and the
     * screen closes.
     */
    protected void initVar() {
        // Created before the group lookup so that initView hands the adapter a non-null list on
        // either path.
        mEUsers = new ArrayList<>();
        if (getIntent() != null) {
            if (getIntent().getStringExtra("group_id") != null)
                mGroupId = getIntent().getStringExtra("group_id");
        }
        // Local lookup first; a null result sends control down the server path.
        mGroup = EMClient.getInstance().groupManager().getGroup(mGroupId);
        if (mGroup == null) {
            Runnable fetchGroup = new Runnable() {
                @Override
                public void run() {
                    try {
                        // A blocking call, which is why it runs on its own thread; mGroup is
                        // written here and read by the Runnable posted next.
                        mGroup = EMClient.getInstance().groupManager().getGroupFromServer(mGroupId);
                        // Views may only be touched on the UI thread, so setup is posted there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                initView();
                                initEvent();
                            }
                        });
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                        // Without a group initView cannot run, so failure ends the screen instead.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast("获取群信息失败~");
                                finish();
                            }
                        });
                    }
                }
            };
            new Thread(fetchGroup).start();
        } else {
            initView();
            initEvent();
        }


    }

    /**
     * Needs mGroup: it reads the group name and passes the group to the adapter, which compares
     * each member with the owner.
     */
    protected void initView() {
        mAdapter = new GroupMemberSumAdapter(this, mEUsers, mGroup);
        title.setText(mGroup.getGroupName());
        // Starts from the locally stored silenced state; initView runs before initEvent adds the
        // listener, so this setChecked sends no request.
        switchBlockGroupMsg.setChecked(SilenceGroupHelper.isSilence(mGroupId));

        //设置SmartRefreshLayout
        srlGroupDetail.setEnableRefresh(false);
        // Pull-to-refresh is switched off, while over-scroll drag and bounce stay on.
        srlGroupDetail.setLoadmoreFinished(false);
        srlGroupDetail.setEnableOverScrollDrag(true);
        srlGroupDetail.setEnableOverScrollBounce(true);
        //设置RecyclerView
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        // GridLayoutManager with a span count of 5 puts five members in each row.
        rvGroupMember.setLayoutManager(manager);
        rvGroupMember.setAdapter(mAdapter);

        // Either callback of requestGroupMember closes this wait dialog.
        showWaitDialog();
        requestGroupMember();
    }


    /**
     * Runs after initView, so the initial switch state has been set before the listener exists.
     */
    protected void initEvent() {
        toolBarBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        switchBlockGroupMsg.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Skips changes made by revertSwitch, which would otherwise start the opposite
                // request.
                if (mRevertingSwitch) return;
                if (isChecked) {
                    //屏蔽群消息
                    blockGroupMsg();
                } else {
                    //取消屏蔽群消息
                    unBlockGroupMsg();
                }
            }
        });
    }

    /**
     * 请求群成员
     */
    private void requestGroupMember() {
        // Only results that pass the isFunc1Success filter reach onMyNext; onError closes the wait
        // dialog on failure.
        App.getInstance().getKuaiGeApi()
                .getGroupAgentListMobs(RequestParameter.getGroupAgentMobs(mGroupId))
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseDataRequestInfo<List<EUser>>>() {
                    @Override
                    protected void onMyNext(BaseDataRequestInfo<List<EUser>> listInfo) {
                        dismissWaitDialog();

                        // A fresh list on each response, and a null or empty payload gives an
                        // empty grid. setNewData then moves the owner to the front, so for example
                        // [A, Owner, B] shows as [Owner, A, B].
                        mEUsers = new ArrayList<>();
                        if (listInfo.getData() != null && listInfo.getData().size() > 0) {
                            mEUsers.addAll(listInfo.getData());
                        }
                        mAdapter.setNewData(mEUsers);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 屏蔽群消息
     */
    private void blockGroupMsg() {
        showWaitDialog("请求中…");

        App.getInstance().getKuaiGeApi()
                .shieldEasemobGroup(RequestParameter.shieldEasemobGroup(mGroupId))
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber() {

                    @Override
                    protected void onMyNext(BaseResutInfo o) {
                        BaseResutInfo info = o;
                        // Only a success code counts: the switch is then set to checked, and the
                        // silenced id list is reloaded so the local store matches the server.
                        if (info != null && ResultCode.isSuccess(info.code)) {
                            dismissWaitDialog();
                            ZPLog.getInstance().info("开启免打扰成功");
                            switchBlockGroupMsg.setChecked(true);
                            //重新请求屏蔽群ID
                            requestAllSilenceGroupIds();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                        // Sets the switch back to unchecked through revertSwitch, so the rollback
                        // does not reach the listener and start unBlockGroupMsg.
                        revertSwitch(false);
                        showToast("操作失败~");
                    }
                });
    }


    /**
     * 取消屏蔽群消息
     */
    private void unBlockGroupMsg() {
        // Same request and flow as blockGroupMsg, mirrored: success leaves the switch unchecked,
        // and failure sets it back to checked.
        showWaitDialog("请求中…");

        App.getInstance().getKuaiGeApi()
                .shieldEasemobGroup(RequestParameter.shieldEasemobGroup(mGroupId))
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber() {
                    @Override
                    protected void onMyNext(BaseResutInfo o) {
                        BaseResutInfo info = o;
                        if (info != null && ResultCode.isSuccess(info.code)) {
                            dismissWaitDialog();
                            ZPLog.getInstance().info("解除免打扰成功");
                            switchBlockGroupMsg.setChecked(false);
                            //重新请求屏蔽群ID
                            requestAllSilenceGroupIds();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                        revertSwitch(true);
                        showToast("操作失败~");
                    }
                });
    }

    /**
     * Raises the flag around setChecked, so that if the switch calls its listener during the call,
     * the listener returns at once.
     */
    private void revertSwitch(boolean checked) {
        mRevertingSwitch = true;
        switchBlockGroupMsg.setChecked(checked);
        mRevertingSwitch = false;
    }

    /**
     * 请求屏蔽群ID
     */
    private void requestAllSilenceGroupIds() {
        // Replaces the stored silenced-group list for the current account's mobile number with the
        // server's full list.
        showWaitDialog();

        App.getInstance().getKuaiGeApi()
                .getShieldEasemobGroups(RequestParameter.getShieldEasemobGroups())
                .compose(App.getInstance().applySchedulers())
                .subscribe(new MySubscriber<BaseDataRequestInfo<List<String>>>() {

                    @Override
                    protected void onMyNext(BaseDataRequestInfo<List<String>> listBaseDataRequestInfo) {
                        dismissWaitDialog();

                        if (listBaseDataRequestInfo != null) {
                            List<String> groupIds = listBaseDataRequestInfo.getData();
                            // A null list is stored as an empty string, which clears the account's
                            // silenced groups.
                            if (groupIds == null)
                                SilenceGroupManager.save(UserAccountManager.getInstance().getMobile(), "");
                            else {
                                // Joins the ids with commas and no trailing separator, e.g. [g1,
                                // g2, g3] becomes "g1,g2,g3".
                                StringBuffer sb = new StringBuffer();
                                for (int i = 0; i < groupIds.size(); i++) {
                                    if (i > 0) sb.append(",");
                                    sb.append(groupIds.get(i));
                                }
                                SilenceGroupManager.save(UserAccountManager.getInstance().getMobile(), sb.toString());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                    }
                });
    }


}

/*
 * Lists channel managers for the product id passed in the launch intent, loading pages through
 * getChannelManagerList into ChannelManagerListAdapter. onCreate runs initVar, initView and
 * initEvent in that order: the list and adapter must exist before the view attaches them, and
 * initView fires the first request through refresh. The page counter start is shared by refresh,
 * which resets it to 1, and by the success handler, which advances it after a non-empty page. Row
 * actions open a manager's home page, copy a WeChat id and offer to open WeChat, or place a call,
 * with a toast when no phone number is given.
 */
package com.welnozo.android.function.business.product.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.product.adapter.ChannelManagerListAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.ChannelManager;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.utils.ResourceUtils;
import com.welnozo.android.utils.os.CallSmsHelper;
import com.welnozo.android.utils.os.ClipboardUtils;
import com.welnozo.android.utils.os.WeChatHelper;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.dialog.AskDialog;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 客户经理列表
 */
@Deprecated
public class ChannelManagerListAct extends SwipeBackActivity {

    /**
     * Intent extra key under which startAct stores the product id as a long.
     */
    public static final String KEY_PRODUCT_ID = "product_id";

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.v_divider)
    View vDivider;
    @Bind(R.id.rv_manager_list)
    RecyclerView rvManagerList;
    @Bind(R.id.srl_manager_list)
    SmartRefreshLayout srlManagerList;
    @Bind(R.id.empty_manager_list)
    DataEmptyView emptyManagerList;
    @Bind(R.id.status_manager_list)
    StatusView statusManagerList;

    /**
     * The adapter is built on this list, so it is cleared and refilled in place and the rows
     * follow it.
     */
    private List<ChannelManager> managers;
    private ChannelManagerListAdapter adapter;

    /**
     * -1 when the activity was started without the extra; it is still sent unchanged with every
     * request.
     */
    private long productId;
    /**
     * 1-based number of the next page to fetch.
     */
    private int start = 1;
    private int pageSize = 10;

    public static void startAct(Context context, long productId) {
        Intent intent = new Intent(context, ChannelManagerListAct.class);
        intent.putExtra(KEY_PRODUCT_ID, productId);
        context.startActivity(intent);
    }

    /**
     * Reached through the binder's debounced back-button listener; other ids fall through and do
     * nothing.
     */
    @OnClick(R.id.tool_bar_btn_back)
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tool_bar_btn_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initVar();
        initView();
        initEvent();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.manager_act_manager_list;
    }

    protected void initVar() {
        managers = new ArrayList<>();
        adapter = new ChannelManagerListAdapter(mAct, managers);
        // Read here, before initView sends the first request that needs it.
        productId = getIntent().getLongExtra(KEY_PRODUCT_ID, -1);
    }

    protected void initView() {
        title.setText(R.string.label_channel_manager_list);
        vDivider.setVisibility(View.GONE);
        // Load-more is switched off, so only the first page is requested; the load-more listener
        // below stays wired in case it is switched back on.
        srlManagerList.setEnableLoadmore(false);
        rvManagerList.setLayoutManager(new LinearLayoutManager(mAct));
        rvManagerList.setAdapter(adapter);
        // The loading overlay stays until the success handler hides it or the failure handler
        // replaces it with an error.
        statusManagerList.showLoading();
        refresh();
    }

    protected void initEvent() {
        srlManagerList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        srlManagerList.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                requestManagerList();
            }
        });
        adapter.setOnClickListener(new ChannelManagerListAdapter.OnChannelManagerClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The home URL is derived from the manager's EaseMob user name; position indexes
                // managers directly because the adapter shares that list.
                ManagerHomeAct.startAct(mAct, managers.get(position), RequestParameter.
                        getChannelManagerHomeUrl(managers.get(position).getEaseMobUserName()));
            }

            @Override
            public void onCopyWeChat(String weChat) {
                copyWeChatNo(weChat);
            }

            @Override
            public void onPhoneCall(String phone) {
                // An empty or null number shows a toast rather than starting a call.
                if (TextUtils.isEmpty(phone)) {
                    showToast("无法获取客户经理联系方式");
                } else {
                    CallSmsHelper.getInstance().call(mAct, phone);
                }
            }
        });
    }

    /**
     * Resets paging and re-enables load-more, which an empty later page may have marked finished,
     * before requesting page 1.
     */
    private void refresh() {
        start = 1;
        srlManagerList.setLoadmoreFinished(false);
        requestManagerList();
    }

    private void requestManagerList() {
        // onFailed and onError both route to the same failure handler, so a refused reply and a
        // transport error look the same to the user.
        App.getInstance().getKuaiGeApi().getChannelManagerList(RequestParameter.getChannelManagerList(start, pageSize, productId))
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<List<ChannelManager>>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<List<ChannelManager>> listBaseDataRequestInfo) {
                        onManagerListRequestSuccess(listBaseDataRequestInfo);
                    }

                    @Override
                    public void onFailed(BaseResutInfo dataError) {
                        onManagerListRequestFailed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onManagerListRequestFailed();
                    }
                });
    }

    /**
     * Stops both indicators and the loading overlay before deciding between filling the list,
     * showing empty, or ending load-more.
     */
    private void onManagerListRequestSuccess(BaseDataRequestInfo<List<ChannelManager>> listBaseDataRequestInfo) {
        srlManagerList.finishRefresh();
        srlManagerList.finishLoadmore();
        statusManagerList.hide();
        if (listBaseDataRequestInfo.getData() != null && listBaseDataRequestInfo.getData().size() > 0) {
            emptyManagerList.hide();
            // Page 1 replaces the list and later pages append; e.g. 10 managers on page 1 set
            // start to 2, so a load-more would fetch page 2.
            if (start == 1) {
                managers.clear();
            }
            managers.addAll(listBaseDataRequestInfo.getData());
            adapter.notifyDataSetChanged();
            start++;
        } else {
            // An empty first page shows the empty view with a message and clears the rows; an
            // empty later page keeps them and only ends load-more.
            if (start == 1) {
                emptyManagerList.show("暂时没有客户经理哦");
                managers.clear();
                adapter.notifyDataSetChanged();
            } else {
                srlManagerList.setLoadmoreFinished(true);
            }
        }
    }

    /**
     * Unlike the success path, failure always clears the list, so the error overlay never sits
     * over rows from an earlier page.
     */
    private void onManagerListRequestFailed() {
        srlManagerList.finishRefresh();
        srlManagerList.finishLoadmore();
        emptyManagerList.hide();
        managers.clear();
        adapter.notifyDataSetChanged();
        statusManagerList.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                // Shows the loading overlay again before restarting from page 1, matching the
                // first load.
                statusManagerList.showLoading();
                refresh();
            }
        });
    }

    /**
     * The id is copied to the clipboard first, so it is there whether or not the user chooses to
     * open WeChat.
     */
    private void copyWeChatNo(String weChatNo) {
        ClipboardUtils.copyText(mAct, weChatNo);
        new AskDialog.Builder(mAct)
                .title("")
                .tip(String.format(ResourceUtils.getString(R.string.manager_copy_we_chat_tip), weChatNo))
                .ensureText("打开微信")
                .cancelText("暂不打开")
                .addEnsureListener(new AskDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {

                        // Only runs when the user confirms; cancelling just closes the dialog with
                        // the id still copied.
                        WeChatHelper.getInstance().callWeChatHome(mAct);
                    }
                }).show();
    }
}

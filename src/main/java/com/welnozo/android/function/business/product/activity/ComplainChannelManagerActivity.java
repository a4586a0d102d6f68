/*
 * Fetches a list of complaint reasons from the server, lets the user pick one and submits it
 * against the channel manager account passed in the launch intent. onCreate reads that account,
 * builds the adapter over a list this class keeps, shows loading and requests the reasons. The
 * response is appended to that same list, so notifyDataSetChanged is enough to redraw it. On
 * submit, the adapter's checked position picks an item of that list, and its complaint id is
 * posted with the account; the screen closes on a SUCCESS code.
 */
package com.welnozo.android.function.business.product.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.product.adapter.ComplainChannelAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.SystemComplain;
import com.welnozo.android.request.bean.SystemComplainInfo;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

//渠道经理投诉列表
public class ComplainChannelManagerActivity extends SwipeBackActivity {
    private static final String TAG = "ComplainChannelManagerA";
    /**
     * startAct writes the account under this key and onCreate reads it back under the same key.
     */
    private static final String EXTRA_KEY_EASE_MOB_ACCOUNT = "extra_key_ease_mob_account";

    @Bind(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @Bind(R.id.rv_complain_list)
    RecyclerView mRecyclerView;
    @Bind(R.id.status_view)
    StatusView mStatusView;

    /**
     * This list is handed to the adapter by reference in initView, so it must be changed in place
     * and never reassigned, or the adapter keeps showing the old list.
     */
    private List<SystemComplain> mSystemComplainList;
    private String mChannelManagerEasemobAccount;
    private ComplainChannelAdapter mAdapter;

    //渠道经理投诉列表
    public static void startAct(@NonNull Activity activity, @NonNull String easemobAccount) {
        Intent intent = new Intent(activity, ComplainChannelManagerActivity.class);
        intent.putExtra(EXTRA_KEY_EASE_MOB_ACCOUNT, easemobAccount);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_complain_channel_manager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is null if the activity is started without startAct; sendComplainToServer checks
        // for empty before submitting.
        mChannelManagerEasemobAccount = getIntent().getStringExtra(EXTRA_KEY_EASE_MOB_ACCOUNT);
        initView();
        registerListener();
        mStatusView.showLoading();
        requestListData();
    }

    private void initView(){
        tvHeaderTitle.setText("投诉");
        mSystemComplainList = new ArrayList<>();
        mAdapter = new ComplainChannelAdapter(this, mSystemComplainList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void refreshView() {
        // This method is only called from onMyNext. An empty result is shown as the error view
        // with its retry button rather than as a blank list.
        if (mSystemComplainList == null) {
            return;
        }
        if (mSystemComplainList.size() == 0) {
            showNetworkErrorView();
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void registerListener() {
    }

    private void showNetworkErrorView() {
        // The retry action shows loading again and repeats requestListData, whose results are
        // added to mSystemComplainList with addAll.
        mStatusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                mStatusView.showLoading();
                requestListData();
            }
        });
    }

    private void requestListData(){
        JSONObject params = RequestParameter.getSystemComplains();
        // Responses rejected by the isFunc1Success filter never reach onMyNext.
        App.getInstance().getKuaiGeApi().getSystemComplains(params)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<SystemComplainInfo>(){

                    @Override
                    protected void onMyNext(SystemComplainInfo mySystemComplainInfo) {
                        if (mySystemComplainInfo != null && mySystemComplainInfo.getData() != null) {
                            mSystemComplainList.addAll(mySystemComplainInfo.getData());
                        }
                        refreshView();
                        dismissWaitDialog();
                        mStatusView.hide();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                        showNetworkErrorView();

                    }
                });
    }

    private void sendComplainToServer() {
        // The adapter reports -1 when nothing is checked, and a missing adapter is treated the
        // same way, so the toast asks the user to pick a reason.
        int checkPosition = mAdapter != null ? mAdapter.getmCheckedPosition() : -1;
        if (checkPosition == -1) {
            showToast("请选择投诉内容");
            return;
        }
        //投诉对象
        if(TextUtils.isEmpty(mChannelManagerEasemobAccount)){
            showToast("投诉对象为空");
            return;
        }
        // checkPosition indexes mSystemComplainList directly, so adapter positions must match this
        // list's order one to one.
        JSONObject params = RequestParameter.applyAgentComplain(
                mSystemComplainList.get(checkPosition).getComplainId(),
                mChannelManagerEasemobAccount);
        // The wait dialog opened here is dismissed in both onMyNext and onError.
        showWaitDialog("正在提交…");
        App.getInstance().getKuaiGeApi().applyAgentComplain(params)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseResutInfo>() {

                    @Override
                    protected void onMyNext(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                        // Only the exact code SUCCESS closes the screen. Any other code, or a null
                        // body, keeps the screen open with a hint to submit again.
                        if (baseResutInfo != null && TextUtils.equals("SUCCESS", baseResutInfo.code)) {
                            showToast("您的投诉我们已经收到，感谢您的反馈！");
                            finish();
                        } else {
                            showToast("很抱歉，投诉失败，您可以尝试再提交一次");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * Handles both buttons bound in the view binder by view id; back finishes without asking for
     * confirmation.
     */
    @OnClick({R.id.back, R.id.btn_ensure_complain})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.btn_ensure_complain:
                sendComplainToServer();
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }
}

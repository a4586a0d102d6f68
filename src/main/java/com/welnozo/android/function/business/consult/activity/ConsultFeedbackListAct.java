/*
 * Shows the feedback entries for one consultation, identified either by an ease-mob user name or
 * by a numeric consult id passed in the Intent. onCreate reads the extras and wires the views, and
 * every onResume requests the list again, so the list is reloaded each time the screen comes back.
 * A successful response replaces the feedbacks field, and setConsultFeedback then chooses between
 * the list and the empty view and decides whether the add button shows. Failures switch the status
 * view to an error state whose retry button issues the request again.
 */
package com.welnozo.android.function.business.consult.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.consult.adapter.ConsultFeedbackAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.ConsultFeedback;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈列表
 */
public class ConsultFeedbackListAct extends SwipeBackActivity {

    /**
     * Intent extra keys: each start method sets only one of them, so the other keeps its default,
     * a null name or an id of -1.
     */
    public static final String KEY_EASE_MOB_USER_NAME = "ease_mob_user_name";
    public static final String KEY_CONSULT_ID = "consult_id";
    @Bind(R.id.tool_bar_btn_back)
    RelativeLayout toolBarBtnBack;
    @Bind(2131299371)
    TextView title;
    @Bind(R.id.v_divider)
    View vDivider;
    @Bind(R.id.iv_add_feedback)
    ImageView ivAddFeedback;
    @Bind(R.id.rv_consult_feedback)
    RecyclerView rvConsultFeedback;
    @Bind(R.id.empty_consult_feedback)
    DataEmptyView emptyConsultFeedback;
    @Bind(R.id.status_consult_feedback)
    StatusView statusConsultFeedback;

    // 环信名字
    private String easeMobUserName = "";
    // 问询编号
    private long consultId = -1;
    // 数据
    private List<ConsultFeedback> feedbacks;
    // 适配器
    private ConsultFeedbackAdapter feedbackAdapter;

    /**
     * Only the name is put in the Intent, so initVar reads consultId back as -1.
     */
    public static void startActByEaseName(Context context, String easeMobUserName) {
        Intent intent = new Intent(context, ConsultFeedbackListAct.class);
        intent.putExtra(KEY_EASE_MOB_USER_NAME, easeMobUserName);
        context.startActivity(intent);
    }

    /**
     * Only the id is set, so easeMobUserName reads back as null, which TextUtils.isEmpty treats as
     * empty.
     */
    public static void startActByConsultId(Context context, long consultId) {
        Intent intent = new Intent(context, ConsultFeedbackListAct.class);
        intent.putExtra(KEY_CONSULT_ID, consultId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initVar must run first so the adapter exists before initView attaches it to the
        // RecyclerView.
        initVar();
        initView();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here rather than in onCreate reloads the list each time the activity resumes,
        // for example after the add-feedback screen closes.
        requestConsultFeedbackList();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.consult_activity_consult_feedback_list;
    }

    /**
     * 初始化变量
     */
    protected void initVar() {
        easeMobUserName = getIntent().getStringExtra(KEY_EASE_MOB_USER_NAME);
        consultId = getIntent().getLongExtra(KEY_CONSULT_ID, -1);
        feedbacks = new ArrayList<>();
        feedbackAdapter = new ConsultFeedbackAdapter(this, feedbacks);
    }

    /**
     * 初始化布局
     */
    protected void initView() {
        title.setText("");
        vDivider.setVisibility(View.GONE);
        // 反馈列表
        rvConsultFeedback.setLayoutManager(new LinearLayoutManager(this));
        rvConsultFeedback.setAdapter(feedbackAdapter);
    }

    /**
     * 初始化点击事件
     */
    protected void initEvent() {
        toolBarBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivAddFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add screen receives only the user name; consultId is not passed on.
                ApplyConsultFeedbackAct.startAct(mAct, easeMobUserName);
            }
        });
    }

    /**
     * 反馈列表
     */
    private void requestConsultFeedbackList() {
        // The request is skipped only when both identifiers are missing (a null or empty name and
        // a negative id). If either one is present, the request goes out carrying both values.
        if (TextUtils.isEmpty(easeMobUserName) && consultId < 0) {
            showToast("反馈列表为空");
            ivAddFeedback.setVisibility(View.GONE);
            emptyConsultFeedback.show("暂无反馈");
            return;
        }
        App.getInstance()
                .getKuaiGeApi()
                .getConsultFeedbackList(RequestParameter.getConsultFeedbackList(easeMobUserName, consultId))
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<List<ConsultFeedback>>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<List<ConsultFeedback>> baseResutInfo) {
                        // Hides the loading or error state; setConsultFeedback then picks the list
                        // or the empty view.
                        statusConsultFeedback.hide();
                        // The data may be null or empty; setConsultFeedback handles both cases.
                        feedbacks = baseResutInfo.getData();
                        setConsultFeedback();
                    }

                    @Override
                    public void onFailed(BaseResutInfo baseResutInfo) {
                        // onFailed handles a failure the server reported and toasts its msg;
                        // onError below handles thrown exceptions and adds no toast of its own.
                        ivAddFeedback.setVisibility(View.GONE);
                        emptyConsultFeedback.hide();
                        statusConsultFeedback.showError(new StatusView.Button.OnClickListener() {
                            @Override
                            public void onClick() {
                                // Retry shows the loading state before issuing the same request
                                // again; the next onSuccess hides it.
                                statusConsultFeedback.showLoading();
                                requestConsultFeedbackList();
                            }
                        });
                        showToast(baseResutInfo.msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ivAddFeedback.setVisibility(View.GONE);
                        emptyConsultFeedback.hide();
                        statusConsultFeedback.showError(new StatusView.Button.OnClickListener() {
                            @Override
                            public void onClick() {
                                statusConsultFeedback.showLoading();
                                requestConsultFeedbackList();
                            }
                        });
                    }
                });
    }

    /**
     * 展示反馈列表
     */
    private void setConsultFeedback() {
        if (feedbacks != null && feedbacks.size() > 0) {
            emptyConsultFeedback.hide();
            // Only the last entry's status decides the add button: it hides when that status
            // equals 2 and shows otherwise. For example, statuses [1, 2] hide it, while [2, 1]
            // show it.
            if (feedbacks.get(feedbacks.size() - 1).getStatus() == 2)
                ivAddFeedback.setVisibility(View.GONE);
            else
                ivAddFeedback.setVisibility(View.VISIBLE);
            feedbackAdapter.setFeedbacks(feedbacks);
        } else {
            ivAddFeedback.setVisibility(View.GONE);
            showToast("反馈数据出错");
            // The response list may be null, so a fresh list is created before clear; the adapter
            // therefore always receives a non-null, empty list.
            if (feedbacks == null)
                feedbacks = new ArrayList<>();
            feedbacks.clear();
            feedbackAdapter.setFeedbacks(feedbacks);
            emptyConsultFeedback.show("暂无反馈");
        }
    }
}

/*
 * Shows the feedback trail of one inquiry, picked by the inquiry number in the start intent, under
 * a header with the agency logo, agent name and agency-product line. onCreate reads that number
 * and builds the list and adapter, and every onResume reloads from the API, so coming back from
 * the add-feedback screen refreshes the list. requestConsultFeedbackList cancels any earlier
 * request before issuing a new one and passes the result to setConsultFeedback, which refills the
 * shared trail list in place. On failure an error view offers a retry that re-enters the same
 * request method, and onDestroy cancels any pending request.
 */
package com.welnozo.android.function.business.consult.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.addition.AppConstant;
import com.welnozo.android.function.business.consult.adapter.ManagerConsultFeedbackAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.InquiryTrail;
import com.welnozo.android.request.bean.ManagerConsult;
import com.welnozo.android.request.bean.ManagerConsultFeedback;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.RoundImageView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Subscription;

public class ManagerConsultFeedbackListAct extends SwipeBackActivity {

    public static final String KEY_INQUIRY_NO = "inquiry_no";

    @Bind(R.id.tool_bar_btn_back)
    RelativeLayout toolBarBtnBack;
    @Bind(R.id.title)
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
    @Bind(R.id.iv_agency_logo)
    RoundImageView ivAgencyLogo;
    @Bind(R.id.tv_agent_name)
    TextView tvAgentName;
    @Bind(R.id.tv_product_agency_name)
    TextView tvProductAgencyName;
    @Bind(R.id.cl_product_info)
    ConstraintLayout clProductInfo;

    /**
     * initVar overwrites this with getStringExtra, which yields null when the extra is missing;
     * the request method checks it with TextUtils.isEmpty, which covers both null and "".
     */
    private String inquiryNo = "";

    /**
     * The adapter is built with this same list instance, so it is only cleared and refilled, never
     * reassigned; a new list here would leave the adapter showing old data.
     */
    private List<InquiryTrail> mTrails;
    private ManagerConsultFeedbackAdapter mFeedbackAdapter;
    /**
     * Holds the latest request so a new request or onDestroy can cancel it; stays null if no
     * request was ever made.
     */
    private Subscription mFeedbackSubscription;

    public static void startAct(Context context, String inquiryNo) {
        Intent intent = new Intent(context, ManagerConsultFeedbackListAct.class);
        intent.putExtra(KEY_INQUIRY_NO, inquiryNo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.consult_activity_consult_feedback_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initVar must come first because initView attaches the adapter that initVar creates.
        initVar();
        initView();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate makes the list refresh each time the screen comes
        // back to the front.
        requestConsultFeedbackList();
    }

    @Override
    protected void onDestroy() {
        if (mFeedbackSubscription != null) {
            mFeedbackSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    protected void initVar() {
        inquiryNo = getIntent().getStringExtra(KEY_INQUIRY_NO);
        mTrails = new ArrayList<>();
        mFeedbackAdapter = new ManagerConsultFeedbackAdapter(ManagerConsultFeedbackListAct.this, mTrails);
    }

    protected void initView() {
        title.setText("");
        vDivider.setVisibility(View.GONE);
        rvConsultFeedback.setLayoutManager(new LinearLayoutManager(ManagerConsultFeedbackListAct.this));
        rvConsultFeedback.setAdapter(mFeedbackAdapter);
    }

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
                // Opens the apply-feedback screen for the same inquiry; the new entry shows up
                // through the reload in onResume on return.
                ManagerApplyConsultFeedbackAct.startAct(mAct, inquiryNo);
            }
        });
    }

    private void requestConsultFeedbackList() {
        // With no inquiry number nothing is requested: the header and add button are hidden and
        // the empty view is shown instead.
        if (TextUtils.isEmpty(inquiryNo)) {
            showToast("反馈列表为空");
            clProductInfo.setVisibility(View.GONE);
            ivAddFeedback.setVisibility(View.GONE);
            emptyConsultFeedback.show("暂无反馈");
            return;
        }
        // Cancelling the previous subscription keeps a slower earlier response from overwriting
        // the result of a later one.
        if (mFeedbackSubscription != null) {
            mFeedbackSubscription.unsubscribe();
        }
        mFeedbackSubscription = App.getInstance().getKuaiGeApi().getManagerConsultFeedback(RequestParameter.getManagerInquiryTrail(inquiryNo))
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<ManagerConsultFeedback>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<ManagerConsultFeedback> requestInfo) {
                        // The status view is hidden on any success; setConsultFeedback then
                        // decides between the list, the header and the empty view.
                        statusConsultFeedback.hide();
                        setConsultFeedback(requestInfo);
                    }

                    @Override
                    public void onFailed(BaseResutInfo baseResutInfo) {
                        clProductInfo.setVisibility(View.GONE);
                        ivAddFeedback.setVisibility(View.GONE);
                        emptyConsultFeedback.hide();
                        // The retry shows the loading state and then calls this same method again,
                        // which replaces mFeedbackSubscription.
                        statusConsultFeedback.showError(new StatusView.Button.OnClickListener() {
                            @Override
                            public void onClick() {
                                statusConsultFeedback.showLoading();
                                requestConsultFeedbackList();
                            }
                        });
                        showToast(baseResutInfo.msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same error view and retry as onFailed, but no toast is shown here, since
                        // there is no server message to display.
                        super.onError(e);
                        clProductInfo.setVisibility(View.GONE);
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

    private void setConsultFeedback(BaseDataRequestInfo<ManagerConsultFeedback> requestInfo) {
        // No data at all: header, add button and list are cleared and the empty view gets its
        // message.
        if (requestInfo.getData() == null) {
            clProductInfo.setVisibility(View.GONE);
            emptyConsultFeedback.show("暂无反馈哦");
            ivAddFeedback.setVisibility(View.GONE);
            mTrails.clear();
            mFeedbackAdapter.notifyDataSetChanged();
            return;
        }

        ManagerConsult inquiry = requestInfo.getData().getInquiry();
        List<InquiryTrail> trails = requestInfo.getData().getTrails();

        // A missing inquiry hides only the header and add button; any trails are still shown
        // below.
        if (inquiry == null) {
            clProductInfo.setVisibility(View.GONE);
            ivAddFeedback.setVisibility(View.GONE);
        } else {
            clProductInfo.setVisibility(View.VISIBLE);

            Glide.with(mAct)
                    .load(inquiry.getLoanAgencyIcon())
                    .error(R.mipmap.icon_default_agency_avatar)
                    .into(ivAgencyLogo);
            tvAgentName.setText(getUnNullString(inquiry.getAgentName()));
            // For agency "X" and product "Y" this shows "X-Y"; a null value prints as "null",
            // because String.format writes nulls that way.
            tvProductAgencyName.setText(String.format(Locale.CHINA, "%1$s-%2$s", inquiry.getLoanAgencyName(), inquiry.getProductName()));

            // Only the closed and finished statuses hide the add button; every other status shows
            // it.
            if (inquiry.getStatus() == AppConstant.ChannelConsult.CONSULT_STATUS_CLOSE || inquiry.getStatus() == AppConstant.ChannelConsult.CONSULT_STATUS_FINISH) {
                ivAddFeedback.setVisibility(View.GONE);
            } else {
                ivAddFeedback.setVisibility(View.VISIBLE);
            }
        }

        // Both branches clear the list first, so an empty or null trail list leaves the adapter
        // empty; with three trails the list holds exactly those three.
        if (trails != null && trails.size() > 0) {
            mTrails.clear();
            mTrails.addAll(trails);
            mFeedbackAdapter.notifyDataSetChanged();
        } else {
            mTrails.clear();
            mFeedbackAdapter.notifyDataSetChanged();
        }
    }

}

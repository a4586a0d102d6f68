/*
 * Shows the details of one consult, chosen by the number passed in the launching Intent. onCreate
 * reads that number, creates the credit-report adapter, sets up the views and wires image clicks.
 * onResume then requests the detail each time the screen comes back to the foreground. A
 * successful response fills the agent, agency, consult, customer and credit-report sections and
 * picks the visible operation buttons from the consult status. A failure shows a retry state that
 * repeats the request. mConsult holds the last loaded consult and is read by the click handlers.
 */
package com.welnozo.android.function.business.consult.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.R;
import com.welnozo.android.App;
import com.welnozo.android.function.addition.AppConstant;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.order.adapter.CommonPicAdapter;
import com.welnozo.android.function.external.easemob.activity.ChatActivity;
import com.welnozo.android.function.external.easemob.activity.CustomerChatActivity;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.ManagerConsult;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.utils.ConsultUtil;
import com.welnozo.android.utils.StatusBarUtil;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.utils.os.CallSmsHelper;
import com.welnozo.android.utils.os.ClipboardUtils;
import com.welnozo.android.utils.pictureviewer.ui.ImagePagerActivity;
import com.welnozo.android.utils.pictureviewer.util.PictureConfig;
import com.welnozo.android.widget.CircleImageView;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.RoundImageView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

public class ManagerConsultDetailAct extends SwipeBackActivity {

    /**
     * Key under which startAct stores the consult number and initVar reads it back.
     */
    public static final String EXTRA_CONSULT_NO = "consult_no";

    /**
     * The consult number travels only as a String extra. If it is null, initVar stores null and
     * that null is what the detail request is built from.
     */
    public static void startAct(Context context, String consultNo) {
        Intent intent = new Intent(context, ManagerConsultDetailAct.class);
        intent.putExtra(EXTRA_CONSULT_NO, consultNo);
        context.startActivity(intent);
    }

    /**
     * Fields are package-private so the view binder in this package can assign them. Ids mix the
     * app's R class and the imported library R.
     */
    @Bind(com.welnozo.android.R.id.title)
    TextView title;
    @Bind(R.id.ab_action)
    TextView abAction;
    @Bind(R.id.v_divider)
    View vDivider;
    @Bind(com.welnozo.android.R.id.tv_consult_status)
    TextView tvConsultStatus;
    @Bind(com.welnozo.android.R.id.tv_progress_check_tip)
    TextView tvProgressCheckTip;
    @Bind(com.welnozo.android.R.id.ctv_operate_failed)
    CheckedTextView ctvOperateFailed;
    @Bind(com.welnozo.android.R.id.ctv_operate_success)
    CheckedTextView ctvOperateSuccess;
    @Bind(com.welnozo.android.R.id.civ_agent_cover)
    CircleImageView civAgentCover;
    @Bind(com.welnozo.android.R.id.tv_agent_name)
    TextView tvAgentName;
    @Bind(com.welnozo.android.R.id.tv_agent_mobile)
    TextView tvAgentMobile;
    @Bind(com.welnozo.android.R.id.iv_phone)
    ImageView ivPhone;
    @Bind(com.welnozo.android.R.id.iv_chat)
    ImageView ivChat;
    @Bind(com.welnozo.android.R.id.iv_agency_logo)
    RoundImageView ivAgencyLogo;
    @Bind(com.welnozo.android.R.id.fl_agency_logo)
    FrameLayout flAgencyLogo;
    @Bind(com.welnozo.android.R.id.tv_agency_product_name)
    TextView tvAgencyProductName;
    @Bind(com.welnozo.android.R.id.tv_region_name)
    TextView tvRegionName;
    @Bind(com.welnozo.android.R.id.tv_consult_no)
    TextView tvConsultNo;
    @Bind(com.welnozo.android.R.id.tv_loan_time)
    TextView tvLoanTime;
    @Bind(com.welnozo.android.R.id.tv_applicant)
    TextView tvApplicant;
    @Bind(com.welnozo.android.R.id.tv_id_card_no)
    TextView tvIdCardNo;
    @Bind(com.welnozo.android.R.id.ctv_show_id_card_no)
    CheckedTextView ctvShowIdCardNo;
    @Bind(com.welnozo.android.R.id.tv_copy_id_card_no)
    TextView tvCopyIdCardNo;
    @Bind(com.welnozo.android.R.id.rv_credit_report)
    RecyclerView rvCreditReport;
    @Bind(com.welnozo.android.R.id.empty_consult_detail)
    DataEmptyView emptyOrderDetail;
    @Bind(com.welnozo.android.R.id.status_consult_detail)
    StatusView statusOrderDetail;
    @Bind(com.welnozo.android.R.id.fl_smart_match)
    FrameLayout flSmartMatch;
    @Bind(com.welnozo.android.R.id.ll_credit_report)
    LinearLayout llCreditReport;

    /**
     * mConsultNo comes from the Intent and feeds both the request and the close screen. mConsult
     * stays null until the first load that returns data, and each later load replaces it.
     */
    private String mConsultNo;
    private ManagerConsult mConsult;
    private CommonPicAdapter mCreditReportAdapter;
    /**
     * Shared between the adapter, the image pager and resetView. resetView replaces it on each
     * load.
     */
    private List<String> mCreditReports;

    @Override
    protected int getLayoutResID() {
        return com.welnozo.android.R.layout.consult_act_manager_consult_detail;
    }

    /**
     * initVar must run before initView, because initView attaches mCreditReportAdapter, which
     * initVar creates. initEvent comes last because it sets the listener on that adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        initEvent();
    }

    /**
     * Reloading on every resume means that after the close or feedback screen opened from here
     * returns, the status and buttons reflect the server's current data.
     */
    @Override
    protected void onResume() {
        super.onResume();
        requestConsultDetail();
    }

    /**
     * Colors the status bar with color_eeeff0 for the swipe-back layout, then switches it to light
     * mode.
     */
    @Override
    protected void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColorForSwipeBack(this, ContextCompat.getColor(this, com.welnozo.android.R.color
                    .color_eeeff0), 0);
        } else {
            StatusBarUtil.setColorForSwipeBack(this, ContextCompat.getColor(this, com.welnozo.android.R.color
                    .color_eeeff0), 0);
        }
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Only the view ids listed here reach this switch, through the debounced listeners. The
     * smart-match case reads mConsult without a null check. This relies on flSmartMatch being GONE
     * until resetView has stored a consult whose match number is non-empty.
     */
    @Override
    @OnClick({com.welnozo.android.R.id.back, R.id.ab_action, com.welnozo.android.R.id.ctv_show_id_card_no,
              com.welnozo.android.R.id.tv_copy_id_card_no, com.welnozo.android.R.id.iv_phone, com.welnozo.android.R.id.iv_chat,
              com.welnozo.android.R.id.tv_consult_no, com.welnozo.android.R.id.fl_smart_match})
    public void onClick(View v) {
        switch (v.getId()) {
            case com.welnozo.android.R.id.back:
                finish();
                break;
            case R.id.ab_action:
                CustomerChatActivity.startAct(mAct);
                break;
            case com.welnozo.android.R.id.ctv_show_id_card_no:
                toggleIdCardNo();
                break;
            case com.welnozo.android.R.id.tv_copy_id_card_no:
                copyIdCardNo();
                break;
            case com.welnozo.android.R.id.iv_phone:
                callAgent();
                break;
            case com.welnozo.android.R.id.iv_chat:
                chatWithAgent();
                break;
            case com.welnozo.android.R.id.tv_consult_no:
                copyConsultNo();
                break;
            case com.welnozo.android.R.id.fl_smart_match:
                SmartConsultDetailAct500.startAct(mAct, mConsult.getInquiryNo());
                break;
            default:
                break;
        }
    }

    /**
     * Starts with an empty list so the grid has an adapter before any data arrives. resetView
     * later swaps the list in with setNewData.
     */
    protected void initVar() {
        mConsultNo = getIntent().getStringExtra(EXTRA_CONSULT_NO);
        mCreditReports = new ArrayList<>();
        mCreditReportAdapter = new CommonPicAdapter(this, mCreditReports);
    }

    protected void initView() {
        title.setText("询单详情");
        vDivider.setVisibility(View.GONE);
        // The drawable is placed to the right of the action button's text.
        Drawable drawable = ContextCompat.getDrawable(this, com.welnozo.android.R.mipmap.icon_customer_service_black);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        abAction.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        abAction.setVisibility(View.VISIBLE);
        // The loading state stays until the first response either hides it or replaces it with the
        // error view.
        statusOrderDetail.showLoading();
        // Credit report images are laid out five per row.
        rvCreditReport.setLayoutManager(new GridLayoutManager(this, 5));
        rvCreditReport.setAdapter(mCreditReportAdapter);
    }

    protected void initEvent() {
        // mCreditReports is read when the item is clicked, not when the listener is set. The pager
        // therefore opens at the tapped position within the list from the most recent load.
        mCreditReportAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                PictureConfig pictureConfig = new PictureConfig.Builder()
                        .setIsShowNumber(true)
                        .setPosition(position)
                        .setListData((ArrayList<String>) mCreditReports)
                        .setPlacrHolder(com.welnozo.android.R.drawable.ease_default_image)
                        .build();
                ImagePagerActivity.startActivity(mAct, pictureConfig);
            }
        });
    }

    /**
     * Builds the request from mConsultNo and runs it with the app's shared schedulers. A business
     * failure and a thrown error both end in the same retry state. onError calls the base handler
     * first.
     */
    private void requestConsultDetail() {
        App.getInstance().getKuaiGeApi().getInquiryDetail(RequestParameter.getInquiryDetail(mConsultNo))
                .compose(App.getInstance().<BaseDataRequestInfo<ManagerConsult>>applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<ManagerConsult>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<ManagerConsult> requestInfo) {
                        onConsultDetailRequestSucceed(requestInfo);
                    }

                    @Override
                    public void onFailed(BaseResutInfo baseRequestInfo) {
                        onConsultDetailRequestFailed();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        onConsultDetailRequestFailed();
                    }
                });
    }

    /**
     * The loading state is hidden on every success. A response without data shows the empty view
     * and leaves mConsult and the views from any earlier load untouched.
     */
    private void onConsultDetailRequestSucceed(BaseDataRequestInfo<ManagerConsult>
                                                       dataRequestInfo) {
        statusOrderDetail.hide();
        if (dataRequestInfo.getData() == null) {
            emptyOrderDetail.show();
            return;
        }

        resetView(dataRequestInfo.getData());
    }

    private void onConsultDetailRequestFailed() {
        // The retry button shows loading again before re-requesting. Another failure reinstalls
        // this same error state, so retries can repeat indefinitely.
        statusOrderDetail.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                statusOrderDetail.showLoading();
                requestConsultDetail();
            }
        });
    }

    /**
     * The consult is stored before the null check. That way the click handlers and resetStatusView
     * always read the consult that was just shown.
     */
    private void resetView(ManagerConsult consult) {
        mConsult = consult;
        if (consult == null) {
            emptyOrderDetail.show();
            return;
        }

        // 是否显示智能匹配入口
        if (!TextUtils.isEmpty(consult.getMatchNo())) {
            // The smart-match entry appears only when the consult has a non-empty match number.
            flSmartMatch.setVisibility(View.VISIBLE);
        } else {
            flSmartMatch.setVisibility(View.GONE);
        }

        // 根据询单状态设置操作按钮
        resetStatusView();

        // 联系方式
        Glide.with(mAct).load(consult.getAgentCover()).error(com.welnozo.android.R.mipmap
                .icon_default_avatar_gray).into(civAgentCover);
        tvAgentName.setText(getUnNullString(consult.getAgentName()));
        // Only the masked mobile is displayed. callAgent reads the unmasked number from mConsult.
        tvAgentMobile.setText(StringUtil.maskMobile(consult.getAgentMobile()));

        // 信贷机构
        Glide.with(mAct).load(consult.getLoanAgencyIcon()).error(com.welnozo.android.R.mipmap
                .icon_default_agency_avatar).into(ivAgencyLogo);
        // The agency and product names are joined with a dash and cut to 14 characters plus an
        // ellipsis. For example, "ABC Bank" and "Quick Loan" give "ABC Bank-Quick Loan" (19
        // characters), which is shown as "ABC Bank-Quick…".
        String agencyProductName = String.format("%1$s-%2$s", getUnNullString(consult
                .getLoanAgencyName()), getUnNullString(consult.getProductName()));
        if (agencyProductName.length() > 14) {
            agencyProductName = agencyProductName.substring(0, 14) + "…";
        }
        tvAgencyProductName.setText(agencyProductName);
        // The region name is shown in parentheses, for example "(North)".
        tvRegionName.setText(String.format("(%1$s)", getUnNullString(consult.getRegionName())));

        // 询单信息
        tvConsultNo.setText(getUnNullString(consult.getInquiryNo()));
        tvLoanTime.setText(getUnNullString(consult.getApplyTimeStr()));

        // 客户信息
        tvApplicant.setText(getUnNullString(consult.getCustName()));
        // The ID card number starts masked. toggleIdCardNo switches between the masked and full
        // forms.
        tvIdCardNo.setText(StringUtil.maskIdCardNo(consult.getIdCardNo()));

        // 征信报告图片
        mCreditReports = consult.getCreditReportImgs();
        // A non-empty image list is shown and given to the adapter. If the list is null or empty,
        // the section is hidden and a new empty list is used, so the adapter and pager never
        // receive null.
        if (mCreditReports != null && mCreditReports.size() > 0) {
            mCreditReportAdapter.setNewData(mCreditReports);
            llCreditReport.setVisibility(View.VISIBLE);
        } else {
            llCreditReport.setVisibility(View.GONE);
            mCreditReports = new ArrayList<>();
            mCreditReportAdapter.setNewData(mCreditReports);
        }
    }

    /**
     * Sets the status text, then chooses the operation buttons. Each status method sets its own
     * visibility and listeners, so the result from a previous load is overwritten.
     */
    private void resetStatusView() {
        tvConsultStatus.setText(ConsultUtil.getConsultStatusStr(mConsult.getStatus()));

        switch (mConsult.getStatus()) {
            case AppConstant.ChannelConsult.CONSULT_STATUS_UN_FEEDBACK:
                statusUnFeedback();
                break;
            case AppConstant.ChannelConsult.CONSULT_STATUS_UN_APPOINT:
                statusUnAppoint();
                break;
            case AppConstant.ChannelConsult.CONSULT_STATUS_CLOSE:
                statusClose();
                break;
            case AppConstant.ChannelConsult.CONSULT_STATUS_FINISH:
                statusFinish();
                break;
            default: // 未知状态码
                // An unrecognized status code hides both operation buttons.
                statusError();
                break;
        }
    }

    /**
     * Both buttons are shown. The close button opens the close screen with the number from the
     * Intent. The feedback button opens the feedback list with the inquiry number from the loaded
     * consult.
     */
    private void statusUnFeedback() {
        ctvOperateFailed.setText("关闭询单");
        ctvOperateSuccess.setText("咨询反馈");
        ctvOperateFailed.setVisibility(View.VISIBLE);
        ctvOperateSuccess.setVisibility(View.VISIBLE);
        ctvOperateFailed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ManagerConsultCloseAct.startAct(mAct, mConsultNo);
            }
        });
        ctvOperateSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ManagerConsultFeedbackListAct.startAct(mAct, mConsult.getInquiryNo());
            }
        });
    }

    /**
     * Gives the same buttons, text and targets as the un-feedback status.
     */
    private void statusUnAppoint() {
        ctvOperateFailed.setText("关闭询单");
        ctvOperateSuccess.setText("咨询反馈");
        ctvOperateFailed.setVisibility(View.VISIBLE);
        ctvOperateSuccess.setVisibility(View.VISIBLE);
        ctvOperateFailed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ManagerConsultCloseAct.startAct(mAct, mConsultNo);
            }
        });
        ctvOperateSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ManagerConsultFeedbackListAct.startAct(mAct, mConsult.getInquiryNo());
            }
        });
    }

    /**
     * Only the feedback button is shown. The close button keeps any text and listener from an
     * earlier status, but it is hidden.
     */
    private void statusClose() {
        ctvOperateSuccess.setText("咨询反馈");
        ctvOperateFailed.setVisibility(View.GONE);
        ctvOperateSuccess.setVisibility(View.VISIBLE);
        ctvOperateSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ManagerConsultFeedbackListAct.startAct(mAct, mConsult.getInquiryNo());
            }
        });
    }

    /**
     * Same as the close status: only the feedback button is visible.
     */
    private void statusFinish() {
        ctvOperateSuccess.setText("咨询反馈");
        ctvOperateFailed.setVisibility(View.GONE);
        ctvOperateSuccess.setVisibility(View.VISIBLE);
        ctvOperateSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ManagerConsultFeedbackListAct.startAct(mAct, mConsult.getInquiryNo());
            }
        });
    }

    // 状态码错误
    private void statusError() {
        ctvOperateSuccess.setVisibility(View.GONE);
        ctvOperateFailed.setVisibility(View.GONE);
    }

    /**
     * A missing consult and an empty mobile show the same toast. Otherwise the unmasked mobile is
     * passed to the call helper.
     */
    private void callAgent() {
        if (mConsult == null) {
            showToast("无法获取联系方式");
            return;
        }

        if (TextUtils.isEmpty(mConsult.getAgentMobile())) {
            showToast("无法获取联系方式");
            return;
        }
        CallSmsHelper.getInstance().call(mAct, mConsult.getAgentMobile());
    }

    /**
     * The chat opens with the agent's chat user name from the consult. A missing consult or an
     * empty name gets the same toast as callAgent.
     */
    private void chatWithAgent() {
        if (mConsult == null) {
            showToast("无法获取联系方式");
            return;
        }

        if (TextUtils.isEmpty(mConsult.getAgentEaseMobUserName())) {
            showToast("无法获取联系方式");
            return;
        }
        ChatActivity.startAct(mAct, mConsult.getAgentEaseMobUserName());
    }

    /**
     * Copies the inquiry number from mConsult rather than the TextView's text, then confirms with
     * a toast.
     */
    private void copyConsultNo() {
        ClipboardUtils.copyText(mAct, mConsult.getInquiryNo());
        showToast("复制成功");
    }

    /**
     * The checked state is flipped first, and the new state then picks the text. For example, the
     * first tap after load checks the view and shows the full number; the second tap restores the
     * masked form.
     */
    private void toggleIdCardNo() {
        ctvShowIdCardNo.setChecked(!ctvShowIdCardNo.isChecked());
        if (ctvShowIdCardNo.isChecked()) {
            tvIdCardNo.setText(getUnNullString(mConsult.getIdCardNo()));
        } else {
            tvIdCardNo.setText(StringUtil.maskIdCardNo(mConsult.getIdCardNo()));
        }
    }

    /**
     * Copies the full, unmasked ID card number whether or not it is currently shown.
     */
    private void copyIdCardNo() {
        ClipboardUtils.copyText(mAct, mConsult.getIdCardNo());
        showToast("复制成功");
    }

}

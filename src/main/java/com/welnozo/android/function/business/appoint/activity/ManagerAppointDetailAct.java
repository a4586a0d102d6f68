/*
 * Shows one manager appointment, looked up by the appointment number that the launching intent
 * carries, and offers actions on it. onCreate reads the number, sets up the action bar and calls
 * refresh, and onResume calls refresh again. refresh shows the loading state and starts the
 * request. On success the appointment is stored in a field and rendered; on failure an error state
 * with a retry back into refresh is shown. The click handler and its helpers read that stored
 * appointment, which only a successful load sets.
 */
package com.welnozo.android.function.business.appoint.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hyphenate.easeui.R;
import com.welnozo.android.App;
import com.welnozo.android.function.business.consult.activity.ManagerConsultDetailAct;
import com.welnozo.android.function.business.order.activity.LoanApplyAct;
import com.welnozo.android.function.external.easemob.activity.CustomerChatActivity;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.ManagerAppoint;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.utils.StatusBarUtil;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.utils.os.CallSmsHelper;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

/**
 * 经理人预约详情
 */
public class ManagerAppointDetailAct extends SwipeBackActivity {

    /**
     * Intent extra key shared by startAct and initVar; both must use it for the number to reach
     * the activity.
     */
    public static final String KEY_APPOINT_NO = "appoint_NO";

    /* 视图变量 */
    @Bind(R.id.ab_action)
    TextView abAction;
    @Bind(com.welnozo.android.R.id.title)
    TextView title;
    @Bind(R.id.v_divider)
    View vDivider;
    @Bind(com.welnozo.android.R.id.tv_appoint_time)
    TextView tvAppointTime;
    @Bind(com.welnozo.android.R.id.tv_appoint_no)
    TextView tvAppointNo;
    @Bind(com.welnozo.android.R.id.tv_apply_product)
    TextView tvApplyProduct;
    @Bind(com.welnozo.android.R.id.tv_apply_time)
    TextView tvApplyTime;
    @Bind(com.welnozo.android.R.id.tv_applicant)
    TextView tvApplicant;
    @Bind(com.welnozo.android.R.id.tv_id_card_no)
    TextView tvIdCardNo;
    @Bind(com.welnozo.android.R.id.tv_contact)
    TextView tvContact;
    @Bind(com.welnozo.android.R.id.tv_mobile)
    TextView tvMobile;
    @Bind(com.welnozo.android.R.id.tv_call)
    TextView tvCall;
    @Bind(com.welnozo.android.R.id.tv_appoint_address)
    TextView tvAppointAddress;
    @Bind(com.welnozo.android.R.id.tv_appoint_remark)
    TextView tvAppointRemark;
    @Bind(com.welnozo.android.R.id.empty_appoint_detail)
    DataEmptyView emptyAppointDetail;
    @Bind(com.welnozo.android.R.id.status_appoint_detail)
    StatusView statusAppointDetail;
    @Bind(com.welnozo.android.R.id.ll_operation)
    LinearLayout llOperation;
    @Bind(com.welnozo.android.R.id.ll_consult_record)
    LinearLayout llConsultRecord;

    @Bind(com.welnozo.android.R.id.iv_status_cancel)
    ImageView ivStatusCancel;

    @Bind(com.welnozo.android.R.id.ctv_show_id_card)
    CheckedTextView ctvShowIdCardNo;

    /**
     * Read once in initVar. When it is null or empty, refresh shows the empty view and never sends
     * a request.
     */
    private String appointNo;
    /**
     * Stays null until a request succeeds and is replaced on each successful refresh. The click
     * helpers read it.
     */
    private ManagerAppoint appoint;

    /**
     * 启动页面
     *
     * @param context
     */
    public static void startAct(Context context, String appointNo) {
        // Only the appointment number travels in the intent; the detail itself is fetched inside
        // the activity.
        Intent i = new Intent(context, ManagerAppointDetailAct.class);
        i.putExtra(KEY_APPOINT_NO, appointNo);
        context.startActivity(i);
    }

    @Override
    protected int getLayoutResID() {
        return com.welnozo.android.R.layout.appoint_activity_manager_appoint_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initVar must run first, because initView ends by calling refresh, which reads appointNo.
        initVar();
        initView();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate on the first launch, so the first display requests from
        // both initView and here. Each later return to this screen fetches the detail again.
        refresh();
    }

    @Override
    protected void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColorForSwipeBack(this, ContextCompat.getColor(this, com.welnozo.android.R.color.color_eeeff0),
                    0);
        } else {
            StatusBarUtil.setColorForSwipeBack(this, ContextCompat.getColor(this, com.welnozo.android.R.color.color_eeeff0),
                    0);
        }
        StatusBarUtil.setLightMode(this);
    }

    protected void initVar() {
        appointNo = getIntent().getStringExtra(KEY_APPOINT_NO);
    }

    protected void initView() {
        title.setText(getString(com.welnozo.android.R.string.label_appoint_detail));
        vDivider.setVisibility(View.GONE);
        // Puts the customer service icon to the right of the action text and shows the action; a
        // tap on it opens the customer chat screen through onClick.
        Drawable drawable = ContextCompat.getDrawable(this, com.welnozo.android.R.mipmap.icon_customer_service_black);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        abAction.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        abAction.setVisibility(View.VISIBLE);
        // First request, made once all bound views exist.
        refresh();
    }

    protected void initEvent() {

    }

    /**
     * 请求预约详情
     */
    private void requestAppointDetail() {
        // Builds the request parameters from appointNo, applies the app's scheduler composition,
        // then handles the outcome in the subscriber callbacks below.
        App.getInstance().getKuaiGeApi().getManagerAppointDetail(RequestParameter.getManagerAppointDetail(appointNo))
                .compose(App.getInstance().<BaseDataRequestInfo<ManagerAppoint>>applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<ManagerAppoint>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<ManagerAppoint> appoints) {
                        // The loading state is hidden before rendering. A response whose data is
                        // null still reaches setAppointDetail, which then shows the empty message.
                        statusAppointDetail.hide();
                        appoint = appoints.getData();
                        setAppointDetail();
                    }

                    @Override
                    public void onFailed(BaseResutInfo baseResutInfo) {
                        // The empty view is hidden so only the error state shows. Its retry button
                        // calls refresh, which shows loading again and re-sends the request.
                        emptyAppointDetail.hide();
                        statusAppointDetail.showError(new StatusView.Button.OnClickListener() {
                            @Override
                            public void onClick() {
                                refresh();
                            }
                        });
                    }
                });
    }

    /**
     * 刷新页面
     */
    private void refresh() {
        // With no number there is nothing to fetch, so the empty message is shown and no request
        // is made.
        if (TextUtils.isEmpty(appointNo)) {
            emptyAppointDetail.show("暂无预约详情");
            return;
        }
        statusAppointDetail.showLoading();
        requestAppointDetail();
    }

    /**
     * 显示详情
     */
    private void setAppointDetail() {
        if (appoint == null) {
            emptyAppointDetail.show("暂无预约详情");
            return;
        }
        emptyAppointDetail.hide();

        // Status 0 shows the operation bar and hides the cancelled badge. Status 4 shows only the
        // badge. Any other status hides both, so no cancel or loan actions are offered.
        if (appoint.getStatus() == 0) { // 待处理
            ivStatusCancel.setVisibility(View.GONE);
            llOperation.setVisibility(View.VISIBLE);
        } else if (appoint.getStatus() == 4) { // 已取消
            ivStatusCancel.setVisibility(View.VISIBLE);
            llOperation.setVisibility(View.GONE);
        } else {
            ivStatusCancel.setVisibility(View.GONE);
            llOperation.setVisibility(View.GONE);
        }

        tvAppointTime.setText(getUnNullString(appoint.getAppointTime()));
        tvAppointNo.setText(StringUtil.getUnNullString(appoint.getAppointNo()));

        String loanAgencyName = getUnNullString(appoint.getLoanAgencyName());
        String productName = getUnNullString(appoint.getProductName());
        String regionName = getUnNullString(appoint.getRegionName());

        // Agency and product are joined with a hyphen and cut to 15 characters plus an ellipsis
        // before the region is added, so the region is never cut. Example: a 10-character agency
        // and an 8-character product give 19 characters, which become the first 15 plus "…",
        // followed by the region in parentheses.
        String desc = String.format("%1$s-%2$s", loanAgencyName, productName);

        if (desc.length() > 15) {
            desc = desc.substring(0, 15).concat("…");
        }

        desc = String.format("%1$s(%2$s)", desc, regionName);

        tvApplyProduct.setText(desc);
        tvApplyTime.setText(getUnNullString(appoint.getApplyTimeStr()));
        tvApplicant.setText(StringUtil.getUnNullString(appoint.getName()));
        // The ID number starts masked. toggleIdCardNo switches between this masked text and the
        // full number.
        tvIdCardNo.setText(StringUtil.maskIdCardNo(appoint.getIdCardNo()));
        tvContact.setText(getUnNullString(appoint.getContact()));
        tvMobile.setText(getUnNullString(appoint.getMobile()));
        tvAppointTime.setText(getUnNullString(appoint.getAppointTime()));
        tvAppointAddress.setText(getUnNullString(appoint.getAddress()));
        tvAppointRemark.setText(getUnNullString(appoint.getRemark()));
        // The consult record row appears only when the appointment has an inquiry number, because
        // that number is what a tap on the row opens.
        if (TextUtils.isEmpty(appoint.getInquiryNo())) {
            llConsultRecord.setVisibility(View.GONE);
        } else {
            llConsultRecord.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ab_action, com.welnozo.android.R.id.ll_consult_record, com.welnozo.android.R.id.ctv_show_id_card,
            com.welnozo.android.R.id.tv_mobile, com.welnozo.android.R.id.tv_call, com.welnozo.android.R.id.ctv_loan_apply,
            com.welnozo.android.R.id.ctv_cancel_appoint, com.welnozo.android.R.id.iv_back_actionbar})
    @Override
    public void onClick(View v) {
        // Every click bound in the binder arrives here and is routed by view id. Mobile and call
        // share one branch.
        switch (v.getId()) {
            case com.welnozo.android.R.id.iv_back_actionbar:
                finish();
                break;
            case R.id.ab_action:
                CustomerChatActivity.startAct(mAct);
                break;
            case com.welnozo.android.R.id.ll_consult_record:
                // Reachable only while the row is visible, which setAppointDetail allows only when
                // the inquiry number is non-empty.
                ManagerConsultDetailAct.startAct(mAct, appoint.getInquiryNo());
                break;
            case com.welnozo.android.R.id.ctv_show_id_card:
                toggleIdCardNo();
                break;
            case com.welnozo.android.R.id.tv_mobile:
            case com.welnozo.android.R.id.tv_call:
                callAgent();
                break;
            case com.welnozo.android.R.id.ctv_loan_apply:
                loanApply();
                break;
            case com.welnozo.android.R.id.ctv_cancel_appoint:
                cancelAppoint();
                break;
            default:
                break;
        }
    }

    /**
     * 显示隐藏身份证号
     */
    private void toggleIdCardNo() {
        // The check state is flipped first and then read, so the checked state always means the
        // full number is shown.
        ctvShowIdCardNo.setChecked(!ctvShowIdCardNo.isChecked());
        if (ctvShowIdCardNo.isChecked()) {
            tvIdCardNo.setText(appoint.getIdCardNo());
        } else {
            tvIdCardNo.setText(StringUtil.maskIdCardNo(appoint.getIdCardNo()));
        }
    }

    /**
     * 致电经纪人
     */
    private void callAgent() {
        // A null or empty mobile shows a toast instead of dialling.
        if (TextUtils.isEmpty(appoint.getMobile())) {
            showToast("无法获取联系方式");
            return;
        }
        CallSmsHelper.getInstance().call(mAct, appoint.getMobile());
    }

    /**
     * 取消预约
     */
    private void cancelAppoint() {
        // Passes the number taken from the intent, not the one inside the loaded appointment.
        ManagerAppointCancelAct.startAct(mAct, appointNo);
    }

    /**
     * 贷款申请
     */
    private void loanApply() {
        // Hands both the product id and the whole loaded appointment to the loan application
        // screen.
        LoanApplyAct.startActFromAppointDetail(mAct, appoint.getProductId(), appoint);
    }
}

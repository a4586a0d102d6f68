/*
 * Shows one expert loan order, fetched by its order number, and lets the user act on the order's
 * current progress node. startAct passes the number as an extra. onCreate reads it, sets up the
 * toolbar, starts the detail request and attaches listeners. A successful response is stored in
 * order. initOrderDetail then fills the views, picks one initOperate method by node code, and
 * rebuilds the confirm dialog and the progress-trail dialog. Actions either open another screen
 * for a result, and any result reloads the order, or call completeOrderProgress, which posts
 * OrderStateChangeEvent and reloads. Click handlers that read order assume a detail has already
 * been loaded.
 */
package com.welnozo.android.function.business.order.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.R;
import com.welnozo.android.App;
import com.welnozo.android.eventbus.OrderStateChangeEvent;
import com.welnozo.android.function.addition.AppConstant;
import com.welnozo.android.function.business.appoint.activity.ExpertAppointDetailAct;
import com.welnozo.android.function.business.consult.activity.ConsultFeedbackListAct;
import com.welnozo.android.function.business.web.WebActivity;
import com.welnozo.android.function.external.easemob.activity.ChatActivity;
import com.welnozo.android.function.external.easemob.activity.CustomerChatActivity;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.ExpertOrder;
import com.welnozo.android.request.bean.ExpertOrderDetail;
import com.welnozo.android.request.bean.OrderServiceCharge;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.utils.StatusBarUtil;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.utils.os.CallSmsHelper;
import com.welnozo.android.utils.os.ClipboardUtils;
import com.welnozo.android.utils.pictureviewer.ui.ImagePagerActivity;
import com.welnozo.android.utils.pictureviewer.util.PictureConfig;
import com.welnozo.android.widget.AlertUtils;
import com.welnozo.android.widget.CircleImageView;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.RoundImageView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.dialog.AskDialog;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * mAct, showToast and getUnNullString are used without being declared here, so they come from the
 * SwipeBackActivity hierarchy. The base class is also asked for the layout through getLayoutResID.
 */
public class ExpertOrderDetailAct extends SwipeBackActivity {
    /**
     * ab_action and v_divider use the easeui R class, and all other bindings use the app's R.
     * These fields are filled and cleared by ExpertOrderDetailAct$$ViewBinder.
     */
    @Bind(R.id.ab_action)
    TextView abAction;
    @Bind(com.welnozo.android.R.id.tv_order_status)
    TextView tvOrderStatus;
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
    @Bind(com.welnozo.android.R.id.tv_agency_product_name)
    TextView tvAgencyProductName;
    @Bind(com.welnozo.android.R.id.tv_region_name)
    TextView tvRegionName;
    @Bind(com.welnozo.android.R.id.tv_order_no)
    TextView tvOrderNo;
    @Bind(com.welnozo.android.R.id.tv_copy_order_no)
    TextView tvCopyOrderNo;
    @Bind(com.welnozo.android.R.id.tv_amount)
    TextView tvAmount;
    @Bind(com.welnozo.android.R.id.tv_period)
    TextView tvPeriod;
    @Bind(com.welnozo.android.R.id.tv_loan_time)
    TextView tvLoanTime;
    @Bind(com.welnozo.android.R.id.tv_applicant)
    TextView tvApplicant;
    @Bind(com.welnozo.android.R.id.tv_id_card_no)
    TextView tvIdCardNo;
    @Bind(com.welnozo.android.R.id.tv_copy_id_card_no)
    TextView tvCopyIdCardNo;
    @Bind(com.welnozo.android.R.id.iv_id_card_front)
    ImageView ivIdCardFront;
    @Bind(com.welnozo.android.R.id.iv_id_card_reverse)
    ImageView ivIdCardReverse;
    @Bind(com.welnozo.android.R.id.tv_service_charge_rate)
    TextView tvServiceChargeRate;
    @Bind(com.welnozo.android.R.id.tv_charge_low)
    TextView tvChargeLow;
    @Bind(com.welnozo.android.R.id.tv_service_charge)
    TextView tvServiceCharge;
    @Bind(com.welnozo.android.R.id.ll_service_charge)
    LinearLayout llServiceCharge;
    @Bind(com.welnozo.android.R.id.divider_between_record)
    View dividerBetweenRecord;
    @Bind(com.welnozo.android.R.id.tv_consult_record)
    TextView tvConsultRecord;
    @Bind(com.welnozo.android.R.id.tv_appoint_record)
    TextView tvAppointRecord;
    @Bind(com.welnozo.android.R.id.empty_order_detail)
    DataEmptyView emptyOrderDetail;
    @Bind(com.welnozo.android.R.id.status_order_detail)
    StatusView statusOrderDetail;
    @Bind(com.welnozo.android.R.id.toolbar_btn_back)
    RelativeLayout toolBarBtnBack;
    @Bind(com.welnozo.android.R.id.title)
    TextView title;
    @Bind(R.id.v_divider)
    View vDivider;
    @Bind(com.welnozo.android.R.id.ctv_operate_failed)
    CheckedTextView ctvOperateFailed;
    @Bind(com.welnozo.android.R.id.ctv_operate_success)
    CheckedTextView ctvOperateSuccess;
    @Bind(com.welnozo.android.R.id.ctv_show_id_card_no)
    CheckedTextView ctvShowIdCardNo;
    @Bind(com.welnozo.android.R.id.tv_progress_check_tip)
    TextView tvProgressCheckTip;
    @Bind(com.welnozo.android.R.id.ll_idcard)
    LinearLayout llIdCard;

    /**
     * Intent extra key that carries the order number. startAct is the only place shown that sets
     * it.
     */
    public static final String KEY_ORDER_NO = "order_no";
    /**
     * Read once in initVar and sent with every request. If it is null or empty, refresh shows the
     * empty view and makes no request.
     */
    private String orderNo;
    /**
     * The detail wrapper, which holds the inner ExpertOrder, the service charge and the progress
     * list. It is null until the first successful response and is replaced on every reload.
     * result.getData() may leave it null.
     */
    private ExpertOrderDetail order;
    /**
     * Rebuilt on each load from the progress list. It is null when that list is null or empty, and
     * tapping the status text then does nothing.
     */
    private Dialog progressTrailDialog;
    /**
     * Request codes handed to the child screens. onActivityResult reloads for any code, so these
     * values are passed through and never compared.
     */
    private static final int REQUEST_CODE_SIGN = 1000;
    private static final int REQUEST_CODE_LEND = 1001;
    private static final int REQUEST_CODE_RATE = 1002;
    private static final int REQUEST_CODE_FAIL = 1003;
    private static final int REQUEST_CODE_CHARGE = 1004;
    /**
     * Rebuilt by every initOrderDetail so its prompt names the current next node. Its ensure
     * action calls completeOrderProgress. Only the success button set up in initOperateOther shows
     * it.
     */
    private AskDialog successDialog;

    /**
     * Starts this screen for the given order number, which is put under KEY_ORDER_NO.
     */
    public static void startAct(Context context, String orderNo) {
        Intent it = new Intent(context, ExpertOrderDetailAct.class);
        it.putExtra(KEY_ORDER_NO, orderNo);
        context.startActivity(it);
    }

    @Override
    protected int getLayoutResID() {
        return com.welnozo.android.R.layout.expert_order_act_order_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initVar must run before initView, because initView ends in refresh, which reads orderNo.
        // initEvent runs afterwards. The request is asynchronous, so listeners are attached before
        // its result arrives.
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        initEvent();
    }

    @Override
    protected void initStatusBar() {
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.M) {
            StatusBarUtil.setColorForSwipeBack(this, ContextCompat.getColor(this, com.welnozo.android.R.color.color_eeeff0),0);
        }else {
            StatusBarUtil.setColorForSwipeBack(this, ContextCompat.getColor(this, com.welnozo.android.R.color.color_eeeff0),0);
        }
        StatusBarUtil.setLightMode(this);
    }

    protected void initVar() {
        orderNo = getIntent().getStringExtra(KEY_ORDER_NO);
    }

    protected void initView() {
        // Sets the toolbar title and hides the divider under the toolbar.
        title.setText(com.welnozo.android.R.string.label_order_detail);
        vDivider.setVisibility(View.GONE);
        // Places the customer-service icon at the right end of the action text. Tapping it opens
        // the customer chat, as wired in initEvent.
        Drawable consult = ContextCompat.getDrawable(this, com.welnozo.android.R.mipmap.icon_customer_service_black);
        consult.setBounds(0, 0, consult.getMinimumWidth(), consult.getMinimumHeight());
        abAction.setCompoundDrawablesWithIntrinsicBounds(null, null, consult, null);
        abAction.setVisibility(View.VISIBLE);

        // Starts the first load. This shows the loading state, or the empty view if there is no
        // order number.
        refresh();
    }

    protected void initEvent() {
        toolBarBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvOrderStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only shows the dialog when initOrderDetail built it and it is not already on
                // screen. The window width is set to MATCH_PARENT after show(), so the dialog
                // spans the screen width.
                if (progressTrailDialog != null && !progressTrailDialog.isShowing()) {
                    progressTrailDialog.show();
                    Window window = progressTrailDialog.getWindow();
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    window.setAttributes(layoutParams);
                }
            }
        });

        ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the agent mobile from the loaded order. The displayed number is masked,
                // but the call uses the full value.
                if (TextUtils.isEmpty(order.getOrder().getAgentMobile())) {
                    showToast("无法获取经纪人联系方式");
                } else {
                    CallSmsHelper.getInstance().call(mAct, order.getOrder().getAgentMobile());
                }
            }
        });

        ivChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat uses the agent's Easemob user name. If it is empty, the user sees a
                // toast instead of a chat.
                if (TextUtils.isEmpty(order.getOrder().getEaseMobUserName())) {
                    showToast("无法获取经纪人联系方式");
                } else {
                    ChatActivity.startAct(mAct, order.getOrder().getEaseMobUserName());
                }
            }
        });

        tvCopyOrderNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies whatever the order number view currently shows, which is the unmasked
                // order number.
                ClipboardUtils.copyText(mAct, tvOrderNo.getText().toString());
                showToast("复制成功");
            }
        });

        tvCopyIdCardNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the text currently shown, so the ID number is copied masked unless
                // ctvShowIdCardNo is checked.
                ClipboardUtils.copyText(mAct, tvIdCardNo.getText().toString());
                showToast("复制成功");
            }
        });

        abAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomerChatActivity.startAct(mAct);
            }
        });

        ctvShowIdCardNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles only when an ID number exists. Checked shows the full number, and
                // unchecked shows StringUtil.maskIdCardNo of it.
                if (!TextUtils.isEmpty(order.getOrder().getIdCardNo())) {
                    ctvShowIdCardNo.setChecked(!ctvShowIdCardNo.isChecked());
                    if (ctvShowIdCardNo.isChecked()) {
                        tvIdCardNo.setText(order.getOrder().getIdCardNo());
                    } else {
                        tvIdCardNo.setText(StringUtil.maskIdCardNo(order.getOrder().getIdCardNo()));
                    }
                }
            }
        });

        tvConsultRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty Easemob user name blocks both paths, even when consultId is positive.
                // Otherwise a positive consultId opens the list by consult id, and a zero or
                // negative one falls back to the user name.
                if (TextUtils.isEmpty(order.getOrder().getEaseMobUserName())) {
                    showToast("无法获取该用户的咨询记录");
                } else {
                    if (order.getOrder().getConsultId()>0){
                        ConsultFeedbackListAct.startActByConsultId(mAct, order.getOrder().getConsultId());
                    }else {
                        ConsultFeedbackListAct.startActByEaseName(mAct, order.getOrder().getEaseMobUserName());
                    }
                }
            }
        });

        tvAppointRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button is visible only when appointNo is non-empty, as set in
                // initOrderDetail.
                ExpertAppointDetailAct.startAct(mAct, order.getOrder().getAppointNo());
            }
        });

        ivIdCardFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 0 asks for the front image and 1 for the reverse. scanIdCard clamps the
                // index if fewer images exist.
                scanIdCard(0);
            }
        });
        ivIdCardReverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scanIdCard(1);
            }
        });

    }

    /**
     * The local order shadows the field. The local is the inner ExpertOrder used for display,
     * while this.order is the wrapper that still supplies the service charge and the progress list
     * below.
     */
    private void initOrderDetail() {
        final ExpertOrder order = this.order == null ? null : this.order.getOrder();
        if (order == null) {
            // A wrapper without an inner order shows the empty message and leaves the rest of the
            // views as they were.
            emptyOrderDetail.show("暂无订单详情");
            return;
        } else {
            emptyOrderDetail.hide();
        }
        // Shows the pending node name. initOperateComplete may replace it for finished orders.
        tvOrderStatus.setText(StringUtil.getUnNullString(order.getPendProgressName()));
        // The divider between the two record buttons is visible only when both are visible, that
        // is, when consultId > 0 and appointNo is non-empty.
        if (order.getConsultId()>0&&!TextUtils.isEmpty(order.getAppointNo())){
            dividerBetweenRecord.setVisibility(View.VISIBLE);
        }else {
            dividerBetweenRecord.setVisibility(View.GONE);
        }
        if (order.getConsultId()>0){
            tvConsultRecord.setVisibility(View.VISIBLE);
        }else {
            tvConsultRecord.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(order.getAppointNo())){
            tvAppointRecord.setVisibility(View.GONE);
        }else {
            tvAppointRecord.setVisibility(View.VISIBLE);
        }

        // The confirm prompt names the next node when one is given. Otherwise it asks the same
        // question without a name.
        String nextName = order.getNextProgressName();
        String content;
        if (!TextUtils.isEmpty(nextName)) {
            content = "确定要进入下一个节点‘" + nextName + "’？";
        } else {
            content = "确定要进入下一个节点？";
        }
        successDialog = new AskDialog.Builder(mAct)
                .title("提示")
                .tip(content)
                .ensureText("是")
                .cancelText("否")
                .addEnsureListener(new AskDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                            completeOrderProgress();
                    }
                }).create();

        // Dispatches on the order's node code. The API, sign, loan and charge nodes each get their
        // own buttons. Any other code goes to initOperateComplete if the order is finished, or to
        // initOperateOther with generic success and fail buttons.
        switch (order.getProgress()) {
            case AppConstant.ExpertOrder.EXPERT_ORDER_PROGRESS_API: {
                initOperateApi(order);
                break;
            }
            case AppConstant.ExpertOrder.EXPERT_ORDER_PROGRESS_SIGN: {
                initOperateSign(order);
                break;
            }
            case AppConstant.ExpertOrder.EXPERT_ORDER_PROGRESS_LOAN: {
                initOperateLoan(order);
                break;
            }
            case AppConstant.ExpertOrder.EXPERT_ORDER_PROGRESS_CHARGE: {
                initOperateCharge(order);
                break;
            }
            default: {
                if (order.isFinish()) {
                    initOperateComplete(order);
                } else {
                    initOperateOther(order);
                }
                break;
            }
        }
        // Glide shows the gray default avatar when the cover fails to load.
        Glide.with(mAct).load(order.getAgentCover())
                .error(com.welnozo.android.R.mipmap.icon_default_avatar_gray).into(civAgentCover);
        tvAgentName.setText(getUnNullString(order.getAgentName()));
        tvAgentMobile.setText(StringUtil.maskMobile(order.getAgentMobile()));

        Glide.with(mAct).load(order.getLoanAgencyIcon())
                .error(com.welnozo.android.R.mipmap.icon_default_agency_avatar).into(ivAgencyLogo);
        // Joins agency and product with a hyphen and cuts the result to 14 characters plus an
        // ellipsis. Example: "ABCDEFGH" and "IJKLMNOP" give "ABCDEFGH-IJKLMNOP", which is 17
        // characters, so the view shows "ABCDEFGH-IJKLM…".
        String agencyProduct = String.format("%1$s-%2$s", getUnNullString(order.getLoanAgencyName()), getUnNullString(order.getProductName()));
        if (agencyProduct.length() > 14) {
            agencyProduct = agencyProduct.substring(0, 14) + "…";
        }
        tvAgencyProductName.setText(agencyProduct);
        tvRegionName.setText(String.format("(%1$s)", getUnNullString(order.getRegionName())));

        tvOrderNo.setText(getUnNullString(order.getOrderNo()));
        // The amount string is shown with the unit 万 appended, so "50" becomes "50万".
        tvAmount.setText(String.format("%1$s万", getUnNullString(order.getLoanAmount())));
        tvPeriod.setText(getUnNullString(order.getLoanPeroid()));
        tvLoanTime.setText(getUnNullString(order.getApplyTimeStr()));

        tvApplicant.setText(getUnNullString(order.getName()));
        // The ID number always starts masked after a load. The show toggle reveals it.
        tvIdCardNo.setText(StringUtil.maskIdCardNo(order.getIdCardNo()));

        // The ID card row is hidden only when both image URLs are empty. Each image is then shown
        // or hidden on its own, with its own fallback drawable.
        if (TextUtils.isEmpty(order.getIdCardFrontImg())&&TextUtils.isEmpty(order.getIdCardVersonImg())){
            llIdCard.setVisibility(View.GONE);
        }else {
            llIdCard.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(order.getIdCardFrontImg())) {
            ivIdCardFront.setVisibility(View.VISIBLE);
            Glide.with(mAct).load(order.getIdCardFrontImg()).error(com.welnozo.android.R.mipmap.icon_pretrial_apply_card_front).into(ivIdCardFront);
        } else {
            ivIdCardFront.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(order.getIdCardVersonImg())) {
            ivIdCardReverse.setVisibility(View.VISIBLE);
            Glide.with(mAct).load(order.getIdCardVersonImg()).error(com.welnozo.android.R.mipmap.icon_pretrial_apply_card_back).into(ivIdCardReverse);
        } else {
            ivIdCardReverse.setVisibility(View.GONE);
        }

        // The service charge comes from the wrapper, not the inner order. With no charge object,
        // the section still shows: a blank rate, "(免费)" and "0元".
        OrderServiceCharge charge = this.order.getServiceCharge();
        if (charge == null) {
            llServiceCharge.setVisibility(View.VISIBLE);
            tvServiceChargeRate.setText("");
            tvChargeLow.setText("(免费)");
            tvServiceCharge.setText(String.format("%1$s元", "0"));

        } else {
            llServiceCharge.setVisibility(View.VISIBLE);
            // Each field falls back separately. For example, rate "0.5" shows "0.5%", because %%
            // writes a literal percent sign. A low charge of "100" shows "(最低100元)". An empty
            // income shows "0元".
            if (TextUtils.isEmpty(charge.getServiceCharge())) {
                tvServiceChargeRate.setText("(免费)");
            } else {
                tvServiceChargeRate.setText(String.format("%1$s%%", charge.getServiceCharge()));
            }
            if (TextUtils.isEmpty(charge.getLowCharge())) {
                tvChargeLow.setText("(免费)");
            } else {
                tvChargeLow.setText(String.format("(最低%1$s元)", charge.getLowCharge()));
            }
            if (TextUtils.isEmpty(charge.getIncome())) {
                tvServiceCharge.setText(String.format("%1$s元", "0"));
            } else {
                tvServiceCharge.setText(String.format("%1$s元", charge.getIncome()));
            }
        }

        // Here getProgress() is the wrapper's progress list, unlike the inner order's int node
        // code used in the switch above. A null or empty list leaves no trail dialog.
        if (this.order.getProgress() != null && this.order.getProgress().size() > 0) {
            progressTrailDialog = AlertUtils.orderProgressDialog(mAct, null, this.order.getProgress());
        } else {
            progressTrailDialog = null;
        }
    }

    /**
     * 初始化操作处理
     */
    private void initOperateApi(final ExpertOrder order) {

        // At the API node, a reply status shows only the success button, labelled with the node
        // name. The check, succeeded and failed statuses hide every control. Any other status
        // leaves visibility as earlier code left it.
        if (order.getProgressStatus() == AppConstant.ExpertOrder.EXPERT_PROGRESS_STATUS_REPLY) {
            ctvOperateSuccess.setVisibility(View.VISIBLE);
            ctvOperateFailed.setVisibility(View.GONE);
            tvProgressCheckTip.setVisibility(View.GONE);
            ctvOperateSuccess.setText(StringUtil.getUnNullString(order.getProgressName()));
        } else if (order.getProgressStatus() == AppConstant.ExpertOrder.EXPERT_PROGRESS_STATUS_CHECK) {//审核中
            ctvOperateSuccess.setVisibility(View.GONE);
            ctvOperateFailed.setVisibility(View.GONE);
            tvProgressCheckTip.setVisibility(View.GONE);
        } else if (order.getProgressStatus() == AppConstant.ExpertOrder.EXPERT_PROGRESS_STATUS_SUCCEED || order.getProgressStatus() == AppConstant.ExpertOrder.EXPERT_PROGRESS_STATUS_FAILED) {
            ctvOperateSuccess.setVisibility(View.GONE);
            ctvOperateFailed.setVisibility(View.GONE);
            tvProgressCheckTip.setVisibility(View.GONE);
        }

        // Success opens progressCustHint in the web screen with an empty title, and does nothing
        // when the hint is empty.
        ctvOperateSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(order.getProgressCustHint())) {
                    WebActivity.startNormal(mAct, "", order.getProgressCustHint());
                }
            }
        });
    }

    /**
     * 初始化签约操作处理
     */
    private void initOperateSign(final ExpertOrder order) {

        // At the sign node, a reply status shows both buttons, labelled with the node name plus 失败
        // or 成功. The other listed statuses hide every control.
        if (order.getProgressStatus() == AppConstant.ExpertOrder.EXPERT_PROGRESS_STATUS_REPLY) {
            ctvOperateSuccess.setVisibility(View.VISIBLE);
            ctvOperateFailed.setVisibility(View.VISIBLE);
            tvProgressCheckTip.setVisibility(View.GONE);
            ctvOperateFailed.setText(StringUtil.getUnNullString(order.getProgressName()) + "失败");
            ctvOperateSuccess.setText(StringUtil.getUnNullString(order.getProgressName()) + "成功");
        } else if (order.getProgressStatus() == AppConstant.ExpertOrder.EXPERT_PROGRESS_STATUS_CHECK) {//审核中
            ctvOperateSuccess.setVisibility(View.GONE);
            ctvOperateFailed.setVisibility(View.GONE);
            tvProgressCheckTip.setVisibility(View.GONE);
        } else if (order.getProgressStatus() == AppConstant.ExpertOrder.EXPERT_PROGRESS_STATUS_SUCCEED || order.getProgressStatus() == AppConstant.ExpertOrder.EXPERT_PROGRESS_STATUS_FAILED) {
            ctvOperateSuccess.setVisibility(View.GONE);
            ctvOperateFailed.setVisibility(View.GONE);
            tvProgressCheckTip.setVisibility(View.GONE);
        }

        ctvOperateSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Success opens the completion screen with the loan amount. Its result returns
                // under REQUEST_CODE_SIGN and triggers a reload.
                ChannelCompleteOrderProgressActivity.startActForResultToCompleteSign(mAct, order.getOrderNo(), order.getName(), order.getIdCardNo(), order.getLoanAmount(), REQUEST_CODE_SIGN);
            }
        });

        ctvOperateFailed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Failure opens the fail screen with type 1 for this node.
                ChannelFailOrderProgressActivity.startActForResult(mAct, order.getOrderNo(), 1, REQUEST_CODE_SIGN);
            }
        });
    }

    /**
     * 初始化放款操作处理
     */
    private void initOperateLoan(final ExpertOrder order) {
        // At the loan node, the check status shows the loan-checking tip instead of buttons. Reply
        // shows both buttons, as at the sign node.
        if (order.getProgressStatus() == AppConstant.ExpertOrder.EXPERT_PROGRESS_STATUS_REPLY) {
            ctvOperateSuccess.setVisibility(View.VISIBLE);
            ctvOperateFailed.setVisibility(View.VISIBLE);
            tvProgressCheckTip.setVisibility(View.GONE);
            ctvOperateFailed.setText(StringUtil.getUnNullString(order.getProgressName()) + "失败");
            ctvOperateSuccess.setText(StringUtil.getUnNullString(order.getProgressName()) + "成功");
        } else if (order.getProgressStatus() == AppConstant.ExpertOrder.EXPERT_PROGRESS_STATUS_CHECK) {//审核中
            ctvOperateSuccess.setVisibility(View.GONE);
            ctvOperateFailed.setVisibility(View.GONE);
            tvProgressCheckTip.setVisibility(View.VISIBLE);
            tvProgressCheckTip.setText(com.welnozo.android.R.string.order_detail_checking_loan_info);
        } else if (order.getProgressStatus() == AppConstant.ExpertOrder.EXPERT_PROGRESS_STATUS_SUCCEED || order.getProgressStatus() == AppConstant.ExpertOrder.EXPERT_PROGRESS_STATUS_FAILED) {
            ctvOperateSuccess.setVisibility(View.GONE);
            ctvOperateFailed.setVisibility(View.GONE);
            tvProgressCheckTip.setVisibility(View.GONE);
        }

        ctvOperateSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loan completion passes the interview amount, unlike the sign step, which
                // passes the loan amount.
                ChannelCompleteOrderProgressActivity.startActForResultToCompleteLend(mAct, order.getOrderNo(), order.getName(), order.getIdCardNo(), order.getInterviewAmount(), REQUEST_CODE_LEND);
            }
        });
        ctvOperateFailed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loan failure passes type 2 and REQUEST_CODE_LEND.
                ChannelFailOrderProgressActivity.startActForResult(mAct, order.getOrderNo(), 2, REQUEST_CODE_LEND);
            }
        });

    }

    /**
     * 初始化服务费操作处理
     */
    private void initOperateCharge(final ExpertOrder order) {

        // At the charge node, a reply status shows only the success button, formatted as the node
        // name plus 成功.
        if (order.getProgressStatus() == AppConstant.ExpertOrder.EXPERT_PROGRESS_STATUS_REPLY) {
            ctvOperateSuccess.setVisibility(View.VISIBLE);
            ctvOperateFailed.setVisibility(View.GONE);
            tvProgressCheckTip.setVisibility(View.GONE);
            ctvOperateSuccess.setText(String.format("%1$s成功", getUnNullString(order.getProgressName())));
        } else if (order.getProgressStatus() == AppConstant.ExpertOrder.EXPERT_PROGRESS_STATUS_CHECK) {//审核中
            ctvOperateSuccess.setVisibility(View.GONE);
            ctvOperateFailed.setVisibility(View.GONE);
            tvProgressCheckTip.setVisibility(View.GONE);
        } else if (order.getProgressStatus() == AppConstant.ExpertOrder.EXPERT_PROGRESS_STATUS_SUCCEED || order.getProgressStatus() == AppConstant.ExpertOrder.EXPERT_PROGRESS_STATUS_FAILED) {
            ctvOperateSuccess.setVisibility(View.GONE);
            ctvOperateFailed.setVisibility(View.GONE);
            tvProgressCheckTip.setVisibility(View.GONE);
        }

        ctvOperateSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount sent is the wrapper's service charge income. Without a charge object,
                // the user sees a toast and no screen opens.
                if (ExpertOrderDetailAct.this.order.getServiceCharge() != null) {
                    ChannelCompleteOrderProgressActivity.startActForResultToCompleteServiceCharge(mAct, order.getOrderNo(), order.getName(), order.getIdCardNo(), ExpertOrderDetailAct.this.order.getServiceCharge().getIncome(), REQUEST_CODE_CHARGE);
                } else {
                    showToast("无法获取服务费信息");
                }
            }
        });

    }

    /**
     * 初始化其他节点的操作处理
     */
    private void initOperateOther(final ExpertOrder order) {

        // For other nodes, getUnNullString falls back to 节点 when the node name is null. This gives
        // labels such as "节点成功".
        if (order.getProgressStatus() == AppConstant.ExpertOrder.EXPERT_PROGRESS_STATUS_REPLY) {
            ctvOperateSuccess.setVisibility(View.VISIBLE);
            ctvOperateFailed.setVisibility(View.VISIBLE);
            tvProgressCheckTip.setVisibility(View.GONE);
            ctvOperateSuccess.setText(String.format("%1$s成功", StringUtil.getUnNullString(order.getProgressName(), "节点")));
            ctvOperateFailed.setText(String.format("%1$s失败", getUnNullString(order.getProgressName(), "节点")));
        } else if (order.getProgressStatus() == AppConstant.ExpertOrder.EXPERT_PROGRESS_STATUS_CHECK) {//审核中
            ctvOperateSuccess.setVisibility(View.GONE);
            ctvOperateFailed.setVisibility(View.GONE);
            tvProgressCheckTip.setVisibility(View.GONE);
        } else if (order.getProgressStatus() == AppConstant.ExpertOrder.EXPERT_PROGRESS_STATUS_SUCCEED || order.getProgressStatus() == AppConstant.ExpertOrder.EXPERT_PROGRESS_STATUS_FAILED) {
            ctvOperateSuccess.setVisibility(View.GONE);
            ctvOperateFailed.setVisibility(View.GONE);
            tvProgressCheckTip.setVisibility(View.GONE);
        }

        // Failure reuses the loan fail flow: type 2 with REQUEST_CODE_LEND.
        ctvOperateFailed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChannelFailOrderProgressActivity.startActForResult(mAct, order.getOrderNo(), 2, REQUEST_CODE_LEND);
            }
        });
        ctvOperateSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Success does not open another screen. It asks for confirmation, and confirming
                // calls completeOrderProgress directly.
                if (successDialog != null) {
                    successDialog.show();
                }
            }
        });
    }

    /**
     * 初始化完成状态的操作显示
     */
    private void initOperateComplete(final ExpertOrder order) {

        // Finished orders show the current node name in the status view instead of the pending
        // node name set earlier, and every action control is hidden.
        tvOrderStatus.setText(StringUtil.getUnNullString(order.getProgressName()));
        ctvOperateSuccess.setVisibility(View.GONE);
        ctvOperateFailed.setVisibility(View.GONE);
        tvProgressCheckTip.setVisibility(View.GONE);
    }

    /**
     * 浏览身份证原图
     */
    private void scanIdCard(int index) {
        // Returns early only when both URLs are null. Otherwise the non-empty URLs are collected
        // in front-then-reverse order.
        String front = order.getOrder().getIdCardFrontImg();
        String reverse = order.getOrder().getIdCardVersonImg();
        if (front == null && reverse == null) {
            return;
        }

        ArrayList<String> imgUrls = new ArrayList<String>();
        if (!TextUtils.isEmpty(order.getOrder().getIdCardFrontImg())) {
            imgUrls.add(order.getOrder().getIdCardFrontImg());
        }
        if (!TextUtils.isEmpty(order.getOrder().getIdCardVersonImg())) {
            imgUrls.add(order.getOrder().getIdCardVersonImg());
        }


        // Clamps the tapped index to the last image. For example, if only the reverse URL exists,
        // tapping the reverse image gives index 1, the list size is 1, and the index becomes 0,
        // which is the reverse image.
        if (index > imgUrls.size() - 1) {
            index = imgUrls.size() - 1;
        }
        // Opens the pager with download disabled and page numbers shown.
        PictureConfig.Builder builder = new PictureConfig.Builder().setListData(imgUrls).setPosition(index).needDownload(false).setIsShowNumber(true);
        PictureConfig pictureConfig = new PictureConfig(builder);
        ImagePagerActivity.startActivity(mAct, pictureConfig);
    }

    /**
     * The single reload path, used by initView, the error retry, a completed node and any activity
     * result.
     */
    private void refresh() {
        if (TextUtils.isEmpty(orderNo)) {
            emptyOrderDetail.show("暂无订单详情");
            showToast("订单号出错");
            return;
        }
        // Shows the loading state, which the success handler hides.
        statusOrderDetail.showLoading();

        requestOrderDetail();
    }

    private void requestOrderDetail() {
        // Success goes to onOrderDetailRequestSucceeded. Both a failed result and a thrown error
        // go to the same error state.
        App.getInstance().getKuaiGeApi().expertGetOrderDetail(RequestParameter.expertGetOrderDetail(orderNo))
                .compose(App.getInstance().<BaseDataRequestInfo<ExpertOrderDetail>>applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<ExpertOrderDetail>>() {

                    @Override
                    public void onSuccess(BaseDataRequestInfo<ExpertOrderDetail> result) {
                        onOrderDetailRequestSucceeded(result);
                    }

                    @Override
                    public void onFailed(BaseResutInfo baseResutInfo) {
                        onOrderDetailRequestFailed();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error state is shown first, then the base subscriber's own error
                        // handling runs.
                        onOrderDetailRequestFailed();
                        super.onError(t);
                    }
                });
    }

    private void onOrderDetailRequestSucceeded(BaseDataRequestInfo<ExpertOrderDetail> result) {
        // Hides the loading state even when the result is null. A null result only shows the empty
        // message.
        statusOrderDetail.hide();
        if (result == null) {
            emptyOrderDetail.show("暂无订单详情");
        } else {
            // getData may give null. initOrderDetail then shows the empty message.
            order = result.getData();
            initOrderDetail();
        }
    }

    private void onOrderDetailRequestFailed() {
        // Shows the error state with a retry button that runs refresh again.
        statusOrderDetail.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                refresh();
            }
        });
    }


    private void completeOrderProgress() {
        // Sends only the order number, with the other arguments fixed at "", -1.0 and "".
        App.getInstance().getKuaiGeApi().completeExpertOrderProgress(RequestParameter.completeExpertOrderProgress(orderNo, "", -1.0, ""))
                .compose(App.getInstance().<BaseResutInfo>applySchedulers())
                .subscribe(new BaseSubscriber<BaseResutInfo>() {
                    @Override
                    public void onSuccess(BaseResutInfo result) {
                        //修改成功
                        EventBus.getDefault().post(new OrderStateChangeEvent());
                        refresh();
                    }

                    @Override
                    public void onFailed(BaseResutInfo baseResutInfo) {
                        //操作失败
                    }
                });
    }

    private void failOrderProgress() {
        App.getInstance().getKuaiGeApi().failExpertOrderProgress(RequestParameter.failExpertOrderProgress(orderNo, "", -1))
                .compose(App.getInstance().<BaseResutInfo>applySchedulers())
                .subscribe(new BaseSubscriber<BaseResutInfo>() {
                    @Override
                    public void onSuccess(BaseResutInfo result) {
                        //修改成功
                        EventBus.getDefault().post(new OrderStateChangeEvent());
                        refresh();
                    }

                    @Override
                    public void onFailed(BaseResutInfo baseResutInfo) {
                        //操作失败
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        refresh();
    }
}

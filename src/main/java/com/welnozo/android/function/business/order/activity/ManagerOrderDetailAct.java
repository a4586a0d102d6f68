/*
 * Shows one order to a manager, loaded from the server by order number, and lets the manager move
 * the order through its progress nodes. startAct puts the order number in the intent, and onCreate
 * reads it, sets up the toolbar, calls refresh and attaches the fixed click listeners. refresh
 * requests the detail; on success the data is kept in the order field, and initOrderDetail fills
 * the views. initOrderDetail then picks one initOperate method by the order's progress code, which
 * decides which success and failure buttons show and what they do. Those buttons either open
 * another screen for a result or confirm through successDialog and call completeOrderProgress.
 * Both paths lead back to refresh, through onActivityResult or after a successful completion call.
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
import com.welnozo.android.function.business.appoint.activity.ManagerAppointDetailAct;
import com.welnozo.android.function.business.consult.activity.ManagerConsultFeedbackListAct;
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
 * getLayoutResID, initStatusBar, mAct, showToast and getUnNullString are not defined here and come
 * from SwipeBackActivity or its supertypes.
 */
public class ManagerOrderDetailAct extends SwipeBackActivity {

    /**
     * Opens the page for one order, storing orderNo under KEY_ORDER_NO for initVar to read. A null
     * or empty number still opens the page, which then shows the empty view and a toast instead of
     * loading.
     */
    public static void startAct(Context context, String orderNo) {
        Intent intent = new Intent(context, ManagerOrderDetailAct.class);
        intent.putExtra(KEY_ORDER_NO, orderNo);
        context.startActivity(intent);
    }

    /**
     * These are request codes for the screens that the operate buttons open for a result.
     * onActivityResult reloads for any code, so this class never checks these values.
     */
    private static final int REQUEST_CODE_SIGN = 1000;
    private static final int REQUEST_CODE_LEND = 1001;
    private static final int REQUEST_CODE_RATE = 1002;
    private static final int REQUEST_CODE_FAIL = 1003;
    private static final int REQUEST_CODE_CHARGE = 1004;

    /**
     * This is the intent extra key shared by startAct and initVar.
     */
    public static final String KEY_ORDER_NO = "order_no";

    /**
     * The toolbar ids come from the easeui R class imported above, while the page ids use
     * com.welnozo.android.R. The generated binder resolves them the same way, so both must change
     * together.
     */
    @Bind(R.id.ab_toolbar_back)
    RelativeLayout toolBarBtnBack;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.ab_action)
    TextView abAction;
    @Bind(R.id.v_divider)
    View vDivider;

    @Bind(com.welnozo.android.R.id.tv_order_status)
    TextView tvOrderStatus;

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
    @Bind(com.welnozo.android.R.id.tv_refund_way)
    TextView tvRefundWay;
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
    @Bind(com.welnozo.android.R.id.ctv_show_id_card_no)
    CheckedTextView ctvShowIdCardNo;

    @Bind(com.welnozo.android.R.id.ll_service_charge)
    LinearLayout llServiceCharge;
    @Bind(com.welnozo.android.R.id.tv_service_charge_rate)
    TextView tvServiceChargeRate;
    @Bind(com.welnozo.android.R.id.tv_charge_low)
    TextView tvChargeLow;

    @Bind(com.welnozo.android.R.id.tv_service_charge)
    TextView tvServiceCharge;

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

    /**
     * initVar sets orderNo once, and refresh and the completion calls reuse it. order is replaced
     * on each successful load and is read by the click listeners set in initEvent.
     */
    private String orderNo;
    private ExpertOrderDetail order;
    /**
     * Both dialogs are rebuilt by initOrderDetail on each load. progressTrailDialog is left null
     * when the detail has no progress list, and then a click on the status line does nothing.
     */
    private AskDialog successDialog;
    private Dialog progressTrailDialog;

    @Bind(com.welnozo.android.R.id.ll_idcard)
    LinearLayout llIdCard;

    /**
     * SwipeBackActivity inflates this layout. It must contain every id bound above, because each
     * binding is required.
     */
    @Override
    protected int getLayoutResID() {
        return com.welnozo.android.R.layout.order_act_manager_order_detail;
    }

    /**
     * Colors the status bar with color_eeeff0 for the swipe-back layout, then switches it to light
     * mode so its icons stay visible on the light color.
     */
    @Override
    protected void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColorForSwipeBack(this, ContextCompat.getColor(this, com.welnozo.android.R.color.color_eeeff0), 0);
        } else {
            StatusBarUtil.setColorForSwipeBack(this, ContextCompat.getColor(this, com.welnozo.android.R.color.color_eeeff0), 0);
        }
        StatusBarUtil.setLightMode(this);
    }

    /**
     * initVar must run before initView, because initView ends by calling refresh, which reads
     * orderNo. initEvent only attaches listeners, which fire later, once the user interacts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        initEvent();
    }

    protected void initVar() {
        orderNo = getIntent().getStringExtra(KEY_ORDER_NO);
    }

    /**
     * Turns the toolbar action into a customer-service icon and hides the divider under the
     * toolbar. It then starts the first load, so views show their layout defaults until the
     * response arrives.
     */
    protected void initView() {
        title.setText(com.welnozo.android.R.string.label_order_detail);
        vDivider.setVisibility(View.GONE);
        Drawable drawable = ContextCompat.getDrawable(this, com.welnozo.android.R.mipmap.icon_customer_service_black);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        abAction.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        abAction.setVisibility(View.VISIBLE);

        refresh();
    }

    /**
     * The listeners attached here stay for the life of the page. The operate buttons get theirs in
     * the initOperate methods instead, and those are replaced on every load.
     */
    protected void initEvent() {
        toolBarBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Shows the progress trail only when one was built for the current order and it is not
        // already on screen. After showing it, the method widens the dialog's window to
        // MATCH_PARENT.
        tvOrderStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (progressTrailDialog != null && !progressTrailDialog.isShowing()) {
                    progressTrailDialog.show();
                    Window window = progressTrailDialog.getWindow();
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    window.setAttributes(params);
                }
            }
        });

        // The phone and chat buttons read from order at click time, so they rely on a completed
        // load. An empty agent mobile or chat user name shows a toast instead of dialing or
        // opening chat.
        ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(order.getOrder().getAgentMobile())) {
                    showToast("无法获取经纪人联系方式");
                } else {
                    CallSmsHelper.getInstance().call(mAct, order.getOrder().getAgentMobile());
                }
            }
        });

        ivChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(order.getOrder().getEaseMobUserName())) {
                    showToast("无法获取经纪人联系方式");
                } else {
                    ChatActivity.startAct(mAct, order.getOrder().getEaseMobUserName());
                }
            }
        });

        // Copies the text currently displayed, not a value taken from order.
        tvCopyOrderNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardUtils.copyText(mAct, tvOrderNo.getText().toString());
                showToast("复制成功");
            }
        });

        // For the ID number this copies the masked text unless ctvShowIdCardNo has been checked to
        // reveal the full number.
        tvCopyIdCardNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardUtils.copyText(mAct, tvIdCardNo.getText().toString());
                showToast("复制成功");
            }
        });

        abAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomerChatActivity.startAct(mAct);
            }
        });

        // Toggles between the full and the masked ID number. When the order has no ID number, the
        // click changes nothing, not even the checked state.
        ctvShowIdCardNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // An empty inquiry number shows a toast. Otherwise the consult feedback list for that
        // inquiry opens.
        tvConsultRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(order.getOrder().getInquiryNo())) {
                    showToast("无法获取该用户的咨询记录");
                } else {
                    ManagerConsultFeedbackListAct.startAct(mAct, order.getOrder().getInquiryNo());
                }
            }
        });

        // This link has no empty check. initOrderDetail hides it whenever appointNo is empty.
        tvAppointRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ManagerAppointDetailAct.startAct(mAct, order.getOrder().getAppointNo());
            }
        });
        // Index 0 requests the front image and 1 the reverse. scanIdCard lowers the index when
        // fewer images exist.
        ivIdCardFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scanIdCard(0);
            }
        });
        ivIdCardReverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scanIdCard(1);
            }
        });
    }

    /**
     * Fills the page from order. Without a detail or its inner ExpertOrder, only the empty view is
     * shown and the method returns, so the other views keep whatever an earlier load put in them.
     */
    private void initOrderDetail() {
        final ExpertOrder order = this.order == null ? null : this.order.getOrder();
        if (order == null) {
            emptyOrderDetail.show("暂无订单详情");
            return;
        } else {
            emptyOrderDetail.hide();
        }

        tvOrderStatus.setText(StringUtil.getUnNullString(order.getPendProgressName()));

        // The divider between the two record links shows only when both inquiryNo and appointNo
        // are present. With just one of them, only that link shows and there is no divider.
        if (TextUtils.isEmpty(order.getInquiryNo()) || TextUtils.isEmpty(order.getAppointNo())) {
            dividerBetweenRecord.setVisibility(View.GONE);
        } else {
            dividerBetweenRecord.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(order.getInquiryNo())) {
            tvConsultRecord.setVisibility(View.GONE);
        } else {
            tvConsultRecord.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(order.getAppointNo())) {
            tvAppointRecord.setVisibility(View.GONE);
        } else {
            tvAppointRecord.setVisibility(View.VISIBLE);
        }

        // The confirmation names the next node when the server supplies one; for example, nextNode
        // 'X' gives 确定要进入下一个节点‘X’？. The dialog is rebuilt on each load, so the name follows the
        // latest data, and only initOperateOther's success button shows it.
        String nextNode = order.getNextProgressName();
        String message;
        if (!TextUtils.isEmpty(nextNode)) {
            message = "确定要进入下一个节点‘" + nextNode + "’？";
        } else {
            message = "确定要进入下一个节点？";
        }

        successDialog = new AskDialog.Builder(mAct)
                .title("提示")
                .tip(message)
                .ensureText("是")
                .cancelText("否")
                .addEnsureListener(new AskDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                        completeOrderProgress();
                    }
                })
                .create();

        // Picks the operate controls by the order's progress code. This runs after tvOrderStatus
        // is set above, which lets initOperateComplete replace that text for finished orders. Each
        // branch reassigns listeners on the shared buttons, replacing those from the previous
        // load.
        switch (order.getProgress()) {
            case AppConstant.ExpertOrder.EXPERT_ORDER_PROGRESS_API:
                initOperateApi(order);
                break;
            case AppConstant.ExpertOrder.EXPERT_ORDER_PROGRESS_SIGN:
                initOperateSign(order);
                break;
            case AppConstant.ExpertOrder.EXPERT_ORDER_PROGRESS_LOAN:
                initOperateLoan(order);
                break;
            case AppConstant.ExpertOrder.EXPERT_ORDER_PROGRESS_CHARGE:
                initOperateCharge(order);
                break;
            default:
                if (order.isFinish()) {
                    initOperateComplete(order);
                } else {
                    initOperateOther(order);
                }
                break;
        }

        // Glide loads the agent avatar and, below, the agency logo asynchronously, falling back to
        // a default drawable when a load fails.
        Glide.with(mAct)
                .load(order.getAgentCover())
                .error(com.welnozo.android.R.mipmap.icon_default_avatar_gray)
                .into(civAgentCover);
        tvAgentName.setText(getUnNullString(order.getAgentName()));
        // The mobile is shown masked, while the phone button dials the unmasked value read from
        // order.
        tvAgentMobile.setText(StringUtil.maskMobile(order.getAgentMobile()));

        Glide.with(mAct)
                .load(order.getLoanAgencyIcon())
                .error(com.welnozo.android.R.mipmap.icon_default_agency_avatar)
                .into(ivAgencyLogo);
        // Joins agency and product as 'agency-product' and cuts the result to 14 characters plus
        // an ellipsis. For example, 'ABCDEFGHIJ-KLMNOP' (17 characters) becomes 'ABCDEFGHIJ-KLM…',
        // while 14 characters or fewer are shown whole.
        String agencyProductName = String.format("%1$s-%2$s",
                getUnNullString(order.getLoanAgencyName()),
                getUnNullString(order.getProductName()));

        String shortName = agencyProductName.length() > 14 ?
                agencyProductName.substring(0, 14) + "…" :
                agencyProductName;

        tvAgencyProductName.setText(shortName);

        tvRegionName.setText(String.format("(%1$s)", getUnNullString(order.getRegionName())));
        tvOrderNo.setText(getUnNullString(order.getOrderNo()));

        // The loan amount is shown as the server sent it, with 万 appended and no number parsing.
        tvAmount.setText(String.format("%1$s万", getUnNullString(order.getLoanAmount())));
        tvPeriod.setText(getUnNullString(order.getLoanPeroid()));
        tvRefundWay.setText(getUnNullString(order.getRefundWayStr()));

        tvLoanTime.setText(getUnNullString(order.getApplyTimeStr()));

        tvApplicant.setText(getUnNullString(order.getName()));
        // Each load resets the ID number to its masked form.
        tvIdCardNo.setText(StringUtil.maskIdCardNo(order.getIdCardNo()));

        // The ID card row is hidden only when both image URLs are empty. Otherwise each image is
        // shown or hidden on its own, with a placeholder drawable if its load fails.
        if (TextUtils.isEmpty(order.getIdCardFrontImg()) && TextUtils.isEmpty(order.getIdCardVersonImg())) {
            llIdCard.setVisibility(View.GONE);
        } else {
            llIdCard.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(order.getIdCardFrontImg())) {
            ivIdCardFront.setVisibility(View.VISIBLE);
            Glide.with(mAct).load(order.getIdCardFrontImg())
                    .error(com.welnozo.android.R.mipmap.icon_pretrial_apply_card_front)
                    .into(ivIdCardFront);
        } else {
            ivIdCardFront.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(order.getIdCardVersonImg())) {
            ivIdCardReverse.setVisibility(View.VISIBLE);
            Glide.with(mAct).load(order.getIdCardVersonImg())
                    .error(com.welnozo.android.R.mipmap.icon_pretrial_apply_card_back)
                    .into(ivIdCardReverse);
        } else {
            ivIdCardReverse.setVisibility(View.GONE);
        }

        // The service charge comes from the detail, not from the inner order. With no charge
        // object the row shows free and 0元. Otherwise each part falls back on its own; for
        // example, serviceCharge '1.5', lowCharge '' and income '300' show '1.5%', '(免费)' and
        // '300元'.
        OrderServiceCharge orderServiceCharge = this.order.getServiceCharge();
        if (orderServiceCharge == null) {
            llServiceCharge.setVisibility(View.VISIBLE);
            tvServiceChargeRate.setText("");
            tvChargeLow.setText("(免费)");
            tvServiceCharge.setText(String.format("%1$s元", "0"));
        } else {
            llServiceCharge.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(orderServiceCharge.getServiceCharge())) {
                tvServiceChargeRate.setText("(免费)");
            } else {
                // In the format string, %% gives a literal percent sign after the rate.
                tvServiceChargeRate.setText(String.format("%1$s%%", orderServiceCharge.getServiceCharge()));
            }
            if (TextUtils.isEmpty(orderServiceCharge.getLowCharge())) {
                tvChargeLow.setText("(免费)");
            } else {
                tvChargeLow.setText(String.format("(最低%1$s元)", orderServiceCharge.getLowCharge()));
            }
            if (TextUtils.isEmpty(orderServiceCharge.getIncome())) {
                tvServiceCharge.setText(String.format("%1$s元", "0"));
            } else {
                tvServiceCharge.setText(String.format("%1$s元", orderServiceCharge.getIncome()));
            }
        }

        // Here getProgress on the detail returns the list of progress entries for the trail
        // dialog, not the progress code switched on above.
        if (this.order.getProgress() != null && this.order.getProgress().size() > 0) {
            progressTrailDialog = AlertUtils.orderProgressDialog(mAct, null, this.order.getProgress());
        } else {
            progressTrailDialog = null;
        }
    }

    /**
     * At the API node the manager can only view. In reply status a single success button, labelled
     * with the node name, opens the customer hint page if the order has one. The check, succeeded
     * and failed statuses hide all three operate controls.
     */
    private void initOperateApi(final ExpertOrder order) {
        if (order.getProgressStatus() == AppConstant.ExpertOrder.EXPERT_PROGRESS_STATUS_REPLY) {
            ctvOperateSuccess.setVisibility(View.VISIBLE);
            ctvOperateFailed.setVisibility(View.GONE);
            tvProgressCheckTip.setVisibility(View.GONE);
            ctvOperateSuccess.setText(StringUtil.getUnNullString(order.getProgressName()));
        } else if (order.getProgressStatus() == AppConstant.ExpertOrder.EXPERT_PROGRESS_STATUS_CHECK) {
            ctvOperateSuccess.setVisibility(View.GONE);
            ctvOperateFailed.setVisibility(View.GONE);
            tvProgressCheckTip.setVisibility(View.GONE);
        } else if (order.getProgressStatus() == AppConstant.ExpertOrder.EXPERT_PROGRESS_STATUS_SUCCEED ||
                order.getProgressStatus() == AppConstant.ExpertOrder.EXPERT_PROGRESS_STATUS_FAILED) {
            ctvOperateSuccess.setVisibility(View.GONE);
            ctvOperateFailed.setVisibility(View.GONE);
            tvProgressCheckTip.setVisibility(View.GONE);
        }

        ctvOperateSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(order.getProgressCustHint())) {
                    WebActivity.startNormal(mAct, "", order.getProgressCustHint());
                }
            }
        });
    }

    /**
     * At the sign node in reply status, both buttons show, labelled with the node name plus 成功 or
     * 失败. Success opens the completion screen with name, ID number and loan amount, and failure
     * opens the failure screen with type 1. Both use REQUEST_CODE_SIGN, and the page reloads when
     * either screen returns.
     */
    private void initOperateSign(final ExpertOrder order) {
        if (order.getProgressStatus() == AppConstant.ExpertOrder.EXPERT_PROGRESS_STATUS_REPLY) {
            ctvOperateSuccess.setVisibility(View.VISIBLE);
            ctvOperateFailed.setVisibility(View.VISIBLE);
            tvProgressCheckTip.setVisibility(View.GONE);
            ctvOperateFailed.setText(StringUtil.getUnNullString(order.getProgressName()) + "失败");
            ctvOperateSuccess.setText(StringUtil.getUnNullString(order.getProgressName()) + "成功");
        } else if (order.getProgressStatus() == AppConstant.ExpertOrder.EXPERT_PROGRESS_STATUS_CHECK) {
            ctvOperateSuccess.setVisibility(View.GONE);
            ctvOperateFailed.setVisibility(View.GONE);
            tvProgressCheckTip.setVisibility(View.GONE);
        } else if (order.getProgressStatus() == AppConstant.ExpertOrder.EXPERT_PROGRESS_STATUS_SUCCEED ||
                order.getProgressStatus() == AppConstant.ExpertOrder.EXPERT_PROGRESS_STATUS_FAILED) {
            ctvOperateSuccess.setVisibility(View.GONE);
            ctvOperateFailed.setVisibility(View.GONE);
            tvProgressCheckTip.setVisibility(View.GONE);
        }

        ctvOperateSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChannelCompleteOrderProgressActivity.startActForResultToCompleteSign(mAct,
                        order.getOrderNo(),
                        order.getName(),
                        order.getIdCardNo(),
                        order.getLoanAmount(),
                        REQUEST_CODE_SIGN);
            }
        });
        ctvOperateFailed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChannelFailOrderProgressActivity.startActForResult(mAct, order.getOrderNo(), 1, REQUEST_CODE_SIGN);
            }
        });
    }

    /**
     * The loan node works like the sign node, with three differences. The check status shows a tip
     * that the loan information is being checked, success passes the interview amount instead of
     * the loan amount, and failure uses type 2 with REQUEST_CODE_LEND.
     */
    private void initOperateLoan(final ExpertOrder order) {
        if (order.getProgressStatus() == AppConstant.ExpertOrder.EXPERT_PROGRESS_STATUS_REPLY) {
            ctvOperateSuccess.setVisibility(View.VISIBLE);
            ctvOperateFailed.setVisibility(View.VISIBLE);
            tvProgressCheckTip.setVisibility(View.GONE);
            ctvOperateFailed.setText(StringUtil.getUnNullString(order.getProgressName()) + "失败");
            ctvOperateSuccess.setText(StringUtil.getUnNullString(order.getProgressName()) + "成功");
        } else if (order.getProgressStatus() == AppConstant.ExpertOrder.EXPERT_PROGRESS_STATUS_CHECK) {
            ctvOperateSuccess.setVisibility(View.GONE);
            ctvOperateFailed.setVisibility(View.GONE);
            tvProgressCheckTip.setVisibility(View.VISIBLE);
            tvProgressCheckTip.setText(com.welnozo.android.R.string.order_detail_checking_loan_info);
        } else if (order.getProgressStatus() == AppConstant.ExpertOrder.EXPERT_PROGRESS_STATUS_SUCCEED ||
                order.getProgressStatus() == AppConstant.ExpertOrder.EXPERT_PROGRESS_STATUS_FAILED) {
            ctvOperateSuccess.setVisibility(View.GONE);
            ctvOperateFailed.setVisibility(View.GONE);
            tvProgressCheckTip.setVisibility(View.GONE);
        }

        ctvOperateSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChannelCompleteOrderProgressActivity.startActForResultToCompleteLend(mAct,
                        order.getOrderNo(),
                        order.getName(),
                        order.getIdCardNo(),
                        order.getInterviewAmount(),
                        REQUEST_CODE_LEND);
            }
        });
        ctvOperateFailed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChannelFailOrderProgressActivity.startActForResult(mAct, order.getOrderNo(), 2, REQUEST_CODE_LEND);
            }
        });
    }

    /**
     * The charge node offers only a success button. Its click reads the service charge from the
     * detail at click time and passes the income to the completion screen. With no charge object
     * it shows a toast instead.
     */
    private void initOperateCharge(final ExpertOrder order) {
        if (order.getProgressStatus() == AppConstant.ExpertOrder.EXPERT_PROGRESS_STATUS_REPLY) {
            ctvOperateSuccess.setVisibility(View.VISIBLE);
            ctvOperateFailed.setVisibility(View.GONE);
            tvProgressCheckTip.setVisibility(View.GONE);
            ctvOperateSuccess.setText(String.format("%1$s成功", getUnNullString(order.getProgressName())));
        } else if (order.getProgressStatus() == AppConstant.ExpertOrder.EXPERT_PROGRESS_STATUS_CHECK) {
            ctvOperateSuccess.setVisibility(View.GONE);
            ctvOperateFailed.setVisibility(View.GONE);
            tvProgressCheckTip.setVisibility(View.GONE);
        } else if (order.getProgressStatus() == AppConstant.ExpertOrder.EXPERT_PROGRESS_STATUS_SUCCEED ||
                order.getProgressStatus() == AppConstant.ExpertOrder.EXPERT_PROGRESS_STATUS_FAILED) {
            ctvOperateSuccess.setVisibility(View.GONE);
            ctvOperateFailed.setVisibility(View.GONE);
            tvProgressCheckTip.setVisibility(View.GONE);
        }

        ctvOperateSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ManagerOrderDetailAct.this.order.getServiceCharge() != null) {
                    ChannelCompleteOrderProgressActivity.startActForResultToCompleteServiceCharge(mAct,
                            order.getOrderNo(),
                            order.getName(),
                            order.getIdCardNo(),
                            ManagerOrderDetailAct.this.order.getServiceCharge().getIncome(),
                            REQUEST_CODE_CHARGE);
                } else {
                    showToast("无法获取服务费信息");
                }
            }
        });
    }

    /**
     * Handles any other unfinished node. Labels fall back to 节点 when the node has no name. Success
     * opens no screen; it asks through successDialog and then calls completeOrderProgress. Failure
     * opens the failure screen with type 2 and REQUEST_CODE_LEND.
     */
    private void initOperateOther(final ExpertOrder order) {
        if (order.getProgressStatus() == AppConstant.ExpertOrder.EXPERT_PROGRESS_STATUS_REPLY) {
            ctvOperateSuccess.setVisibility(View.VISIBLE);
            ctvOperateFailed.setVisibility(View.VISIBLE);
            tvProgressCheckTip.setVisibility(View.GONE);
            ctvOperateSuccess.setText(String.format("%1$s成功", StringUtil.getUnNullString(order.getProgressName(), "节点")));
            ctvOperateFailed.setText(String.format("%1$s失败", getUnNullString(order.getProgressName(), "节点")));
        } else if (order.getProgressStatus() == AppConstant.ExpertOrder.EXPERT_PROGRESS_STATUS_CHECK) {
            ctvOperateSuccess.setVisibility(View.GONE);
            ctvOperateFailed.setVisibility(View.GONE);
            tvProgressCheckTip.setVisibility(View.GONE);
        } else if (order.getProgressStatus() == AppConstant.ExpertOrder.EXPERT_PROGRESS_STATUS_SUCCEED ||
                order.getProgressStatus() == AppConstant.ExpertOrder.EXPERT_PROGRESS_STATUS_FAILED) {
            ctvOperateSuccess.setVisibility(View.GONE);
            ctvOperateFailed.setVisibility(View.GONE);
            tvProgressCheckTip.setVisibility(View.GONE);
        }

        ctvOperateFailed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChannelFailOrderProgressActivity.startActForResult(mAct,
                        order.getOrderNo(), 2,
                        REQUEST_CODE_LEND);
            }
        });
        ctvOperateSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (successDialog != null) {
                    successDialog.show();
                }
            }
        });
    }

    /**
     * Finished orders show the current node's name in the status line and hide the operate
     * controls.
     */
    private void initOperateComplete(ExpertOrder order) {
        tvOrderStatus.setText(StringUtil.getUnNullString(order.getProgressName()));
        ctvOperateSuccess.setVisibility(View.GONE);
        ctvOperateFailed.setVisibility(View.GONE);
        tvProgressCheckTip.setVisibility(View.GONE);
    }

    /**
     * Builds the viewer list from the non-empty image URLs, front first and then reverse, so the
     * indices shift when the front is missing. The requested position is clamped to the last
     * index; for example, asking for 1 with only one image gives 0.
     */
    private void scanIdCard(int position) {
        String front = order.getOrder().getIdCardFrontImg();
        String background = order.getOrder().getIdCardVersonImg();
        if (front == null && background == null) {
            return;
        }
        ArrayList<String> imgList = new ArrayList<>();
        if (!TextUtils.isEmpty(order.getOrder().getIdCardFrontImg())) {
            imgList.add(order.getOrder().getIdCardFrontImg());
        }
        if (!TextUtils.isEmpty(order.getOrder().getIdCardVersonImg())) {
            imgList.add(order.getOrder().getIdCardVersonImg());
        }
        if (position > imgList.size() - 1) {
            position = imgList.size() - 1;
        }

        PictureConfig.Builder builder = new PictureConfig.Builder()
                .setListData(imgList)
                .setPosition(position)
                .needDownload(false)
                .setIsShowNumber(true);
        ImagePagerActivity.startActivity(mAct, new PictureConfig(builder));
    }

    /**
     * 刷新数据
     */
    private void refresh() {
        // Without an order number no request is made. Otherwise the loading state covers the page
        // until requestOrderDetail reports back. refresh is called at start, from the retry
        // button, after a successful completion call and on every activity result.
        if (TextUtils.isEmpty(orderNo)) {
            emptyOrderDetail.show("暂无订单详情");
            showToast("订单号出错");
        } else {
            statusOrderDetail.showLoading();
            requestOrderDetail();
        }
    }

    /**
     * Sends the request through the app's scheduler transformer. Success goes to
     * onOrderDetailRequestSucceeded. Both a failed result and a thrown error go to
     * onOrderDetailRequestFailed, and the error is also passed on to BaseSubscriber's own
     * handling.
     */
    private void requestOrderDetail() {
        App.getInstance().getKuaiGeApi()
                .managerGetOrderDetail(RequestParameter.managerGetOrderDetail(orderNo))
                .compose(App.getInstance().<BaseDataRequestInfo<ExpertOrderDetail>>applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<ExpertOrderDetail>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<ExpertOrderDetail> baseDataRequestInfo) {
                        onOrderDetailRequestSucceeded(baseDataRequestInfo);
                    }

                    @Override
                    public void onFailed(BaseResutInfo baseResutInfo) {
                        onOrderDetailRequestFailed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        onOrderDetailRequestFailed();
                        super.onError(e);
                    }
                });
    }

    /**
     * Hides the loading state first, whatever the response holds. A null response shows the empty
     * view. A response with null data still goes to initOrderDetail, which shows the empty view
     * itself.
     */
    private void onOrderDetailRequestSucceeded(BaseDataRequestInfo<ExpertOrderDetail> response) {
        statusOrderDetail.hide();
        if (response == null) {
            emptyOrderDetail.show("暂无订单详情");
            return;
        }
        order = response.getData();
        initOrderDetail();
    }

    /**
     * Shows the error state with a retry button. Retry calls refresh, which shows loading again
     * and repeats the request.
     */
    private void onOrderDetailRequestFailed() {
        statusOrderDetail.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                refresh();
            }
        });
    }

    /**
     * Completes the current node of orderNo, passing an empty string, -1.0 and an empty string as
     * the other arguments. On success it posts OrderStateChangeEvent on the default EventBus so
     * other subscribers can update, then reloads. onFailed does nothing, so the page keeps its
     * current state.
     */
    private void completeOrderProgress() {
        App.getInstance().getKuaiGeApi()
                .completeManagerOrderProgress(RequestParameter.completeExpertOrderProgress(orderNo, "", -1.0d, ""))
                .compose(App.getInstance().<BaseResutInfo>applySchedulers())
                .subscribe(new BaseSubscriber<BaseResutInfo>() {
                    @Override
                    public void onSuccess(BaseResutInfo baseResutInfo) {
                        EventBus.getDefault().post(new OrderStateChangeEvent());
                        refresh();
                    }

                    @Override
                    public void onFailed(BaseResutInfo baseResutInfo) {
                    }
                });
    }

    /**
     * Follows the same pattern as completeOrderProgress but marks the node failed, passing an
     * empty string and -1 as the other arguments.
     */
    private void failOrderProgress() {
        App.getInstance().getKuaiGeApi()
                .failManagerOrderProgress(RequestParameter.failExpertOrderProgress(orderNo, "", -1))
                .compose(App.getInstance().<BaseResutInfo>applySchedulers())
                .subscribe(new BaseSubscriber<BaseResutInfo>() {
                    @Override
                    public void onSuccess(BaseResutInfo baseResutInfo) {
                        EventBus.getDefault().post(new OrderStateChangeEvent());
                        refresh();
                    }

                    @Override
                    public void onFailed(BaseResutInfo baseResutInfo) {
                    }
                });
    }

    /**
     * Any returning screen triggers a reload whatever its request or result code, so a cancelled
     * completion or failure screen also refetches the order.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        refresh();
    }

}

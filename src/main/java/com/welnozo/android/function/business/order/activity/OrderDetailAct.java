/*
 * Shows one loan order's details and lets the viewer act on it. onCreate calls initVar to read the
 * order number, order type and manager flag from the intent and to set up the lists. It then calls
 * requestData, which shows a wait dialog and calls one of two detail endpoints depending on
 * isManager. On success, initView keeps the response and fills every section, caching state,
 * progressId, amounts, mobile and account in fields that onClick reads later. A returned activity
 * result, a confirmed progress step or an OrderEvaluateEvent calls requestData again, so initView
 * can run many times for one screen.
 */
package com.welnozo.android.function.business.order.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.OrderChannelReadEvent;
import com.welnozo.android.eventbus.OrderEvaluateEvent;
import com.welnozo.android.function.addition.AppConstant;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.order.adapter.CommonPicAdapter;
import com.welnozo.android.function.business.order.adapter.ExpectEarningAdapter;
import com.welnozo.android.function.business.pretrial.activity.PretrialInformationAct;
import com.welnozo.android.function.external.easemob.activity.ChatActivity;
import com.welnozo.android.function.external.easemob.activity.CustomerChatActivity;
import com.welnozo.android.function.sys.sys.CallSysServiceManager;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.Agent;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.ChannelManager;
import com.welnozo.android.request.bean.EaseMobAccount;
import com.welnozo.android.request.bean.EaseMobAccountInfo;
import com.welnozo.android.request.bean.ExpectEarning;
import com.welnozo.android.request.bean.House;
import com.welnozo.android.request.bean.Identity;
import com.welnozo.android.request.bean.LoanProduct;
import com.welnozo.android.request.bean.NewOrderDetailInfo;
import com.welnozo.android.request.bean.Order;
import com.welnozo.android.request.bean.Progress;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.utils.pictureviewer.ui.ImagePagerActivity;
import com.welnozo.android.utils.pictureviewer.util.PictureConfig;
import com.welnozo.android.widget.AlertUtils;
import com.welnozo.android.widget.CircleImageView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类说明 : 订单详情页
 */
public class OrderDetailAct extends SwipeBackActivity {

    /**
     * Request codes passed to the progress screens. onActivityResult does not compare them, so any
     * returning screen reloads the order.
     */
    private static final int REQUEST_CODE_SIGN = 1000;
    private static final int REQUEST_CODE_LEND = 1001;
    private static final int REQUEST_CODE_RATE = 1002;
    private static final int REQUEST_CODE_FAIL = 1003;
    /**
     * Read once from the intent. True selects the manager endpoint, the forward and fail buttons,
     * and an agent contact card. False selects the rating button and a channel contact card.
     */
    private boolean isManager;
    @Bind(R.id.tv_loan_label)
    TextView tvLoanLabel;
    @Bind(R.id.tv_prove)
    TextView tvProve;
    @Bind(R.id.rv_prove_pic)
    RecyclerView rvProvePic;
    @Bind(R.id.ll_prove_pic)
    LinearLayout llProvePic;
    /**
     * Built in initView from the progress list, or set to null when that list is empty; onClick
     * tests it before showing it.
     */
    private Dialog followDialog;
    private CommonPicAdapter picAdapter;
    /**
     * URLs of the proof pictures shown in rvProvePic and handed to the picture viewer. initView
     * may point this field at a new list, and passes that list to picAdapter so both keep reading
     * the same list.
     */
    private List<String> orderPics;
    @Bind(R.id.title)
    TextView title;
    @Bind(com.hyphenate.easeui.R.id.ab_action)
    TextView abAction;
    @Bind(R.id.tv_status)
    TextView textStatus;
    @Bind(R.id.text_progress_remark)
    TextView textProgressRemark;
    @Bind(R.id.text_progress_hint)
    TextView textProgressHint;
    @Bind(R.id.btn_operation_fail)
    TextView btnOperationFail;
    @Bind(R.id.btn_operation_success)
    TextView btnOperationSuccess;
    @Bind(R.id.ll_operation)
    LinearLayout llOperation;
    @Bind(R.id.img_avatar)
    CircleImageView imgAvatar;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_desc)
    TextView textDesc;
    @Bind(R.id.text_manager_desc)
    TextView textManagerDesc;
    @Bind(R.id.btn_copy)
    TextView btnCopy;
    @Bind(R.id.text_order_customer)
    TextView textOrderCustomer;
    @Bind(R.id.text_order_id)
    TextView textOrderId;
    @Bind(R.id.text_order_time)
    TextView textOrderTime;
    @Bind(R.id.img_bank)
    ImageView imgBank;
    @Bind(R.id.bank_info)
    TextView bankInfo;
    @Bind(R.id.bank_introduce)
    TextView bankIntroduce;
    @Bind(R.id.bank_rate)
    TextView bankRate;
    @Bind(R.id.loan_amount)
    TextView textLoanAmount;
    @Bind(R.id.loan_period)
    TextView textLoanPeriod;
    @Bind(R.id.ll_layout_earnings)
    LinearLayout llLayoutEarnings;
    @Bind(R.id.tv_award_total_value)
    TextView tvAwardTotalValue;
    @Bind(R.id.loan_address)
    TextView textLoanAddress;
    @Bind(R.id.prompt_loan_address)
    TextView promptLoanAddress;
    @Bind(R.id.loan_area)
    TextView textLoanArea;
    @Bind(R.id.layout_pledge)
    RelativeLayout layoutPledge;
    @Bind(R.id.prompt_remark)
    TextView promptRemark;
    @Bind(R.id.loan_remark)
    TextView loanRemark;
    @Bind(R.id.cl_info)
    ConstraintLayout clInfo;
    @Bind(R.id.ll_identity)
    LinearLayout llIdentity;
    @Bind(R.id.rl_order)
    RelativeLayout rlOrder;
    @Bind(R.id.layout_product)
    RelativeLayout layoutProduct;
    @Bind(R.id.linear_layout)
    LinearLayout linearLayout;
    @Bind(R.id.rv_earning)
    RecyclerView rvEarning;
    private ExpectEarningAdapter earningAdapter;
    /**
     * Starts as the empty list given to earningAdapter; each load replaces it with the response's
     * list.
     */
    private List<ExpectEarning> expectEarnings;
    /**
     * Cached service account, filled from UserAccountManager or from the account request and
     * reused on later taps.
     */
    private EaseMobAccount mServiceAccount;
    private String orderNo;
    /**
     * One of the AppConstant.ORDER type constants. It decides which sub-order of the response
     * initView reads, and defaults to the credit type when the intent carries none.
     */
    private int orderType;
    /**
     * Pledge house details. They keep their earlier values when a later response has no house, and
     * loanArea stays at its previous value, 0 at first, when the house has no area.
     */
    private String loanAddress = "";
    private double loanAmount = 0;
    private double loanArea = 0;
    private String loanPeriod;
    /**
     * Confirmation dialog for moving to the next progress step. It is rebuilt on every initView
     * call so its message names the current next step.
     */
    private Dialog dialog;
    private String nextProgressName;
    private String pendProgressName;
    private String progressName;
    private ArrayList<Progress> progressList;
    // 订单状态
    private int state;
    /**
     * Progress step id of the order. Steps 4 and 5 get dedicated sign and lend screens in onClick;
     * any other id uses the generic confirm dialog or the custom failure screen.
     */
    private int progressId;
    // 年综合服务费率
    private double rebate;
    // 履约保证金
    private Double withHoldLimit = null;
    // 返佣规则
    private Integer rebateType;
    // 是否冻结保证金
    private boolean withHold;
    // 预计审核通过的放款金额
    private double predictAmount;
    // 放款成功调用的放款金额
    private double interviewAmount;
    private String pretrialNo;
    /**
     * Starts at -1 and is overwritten from the order, then from its product when there is one.
     */
    private long productId = -1;
    /**
     * Chat user name of the person in the contact card. Together with mobile it stays null until
     * an order with an agent or channel loads, and the chat and call taps check for that.
     */
    private String account;
    private String mobile;
    private boolean hasEvaluate;// 是否评价
    private String custName;
    private String idCardNo;
    private boolean finish;
    private NewOrderDetailInfo info;
    private String remark;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_order_detail;
    }

    /**
     * Single handler for all nine tappable views; the switch on the view id picks the action.
     * Several branches read fields set by initView, so before the first load they see default
     * values, such as state 0 and progressId 0.
     */
    @Override
    @OnClick({R.id.iv_close, com.hyphenate.easeui.R.id.ab_action, R.id.btn_chat, R.id.btn_call,
            R.id.btn_copy, R.id.btn_operation_fail, R.id.btn_operation_success,
            R.id.btn_pretrial_info, R.id.tv_status})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_status: // 跟随
                if (followDialog != null) {
                    followDialog.show();
                    // The window is widened to MATCH_PARENT after show so the progress dialog
                    // spans the screen width.
                    Window window = followDialog.getWindow();
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                    window.setAttributes(attributes);
                }
                break;
            case com.hyphenate.easeui.R.id.ab_action: // 在线客服
                // Uses the cached service account when there is one; otherwise it fetches one
                // first and then opens the chat.
                getServiceAccount();
                break;
            case R.id.btn_call:
                if (TextUtils.isEmpty(mobile)) {
                    showToast("无法获取客户经理联系方式");
                } else {
                    new CallSysServiceManager(this).launchCallInter(mobile);
                }
                break;
            case R.id.btn_chat:
                if (TextUtils.isEmpty(account)) {
                    showToast("无法获取客户经理联系方式");
                } else {
                    ChatActivity.startAct(this, account);
                }
                break;
            case R.id.btn_copy:
                if (TextUtils.isEmpty(orderNo)) {
                    showToast("订单号为空");
                    // Returns instead of breaking. Nothing follows the switch, so the effect is
                    // the same.
                    return;
                }
                // getSystemService may return null, so the copy and its toast happen only when a
                // clipboard service exists.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (cm != null) {
                    cm.setPrimaryClip(ClipData.newPlainText(null, orderNo));
                    showToast("订单号已复制");
                }
                break;
            case R.id.btn_operation_success:
                // Only a manager viewing a pending or handling order moves it forward here. Step 4
                // opens the signing form with the predicted amount and step 5 the lending form
                // with the interview amount, both as text, so 30.0 is passed as "30.0". Any other
                // step shows the confirm dialog, whose yes button completes the step on the
                // server.
                if (state == AppConstant.ORDER.REAL_STATUS_PENDING || state == AppConstant.ORDER.REAL_STATUS_HANDING) {
                    if (isManager) { // 平台经理
                        if (progressId == 4) { // 签约
                            ChannelCompleteOrderProgressActivity.startActForResultToCompleteSign(mAct, orderNo, custName, idCardNo, String.valueOf(predictAmount), REQUEST_CODE_SIGN);
                        } else if (progressId == 5) {// 放款
                            ChannelCompleteOrderProgressActivity.startActForResultToCompleteLend(mAct, orderNo, custName, idCardNo, String.valueOf(interviewAmount), REQUEST_CODE_LEND);
                        } else { // 其他节点弹出询问框
                            if (dialog != null)
                                dialog.show();
                        }
                    }
                }
                // A separate check, not an else. For a non-manager on a completed order the same
                // button opens the rating screen and passes the whole loaded response.
                if (state == AppConstant.ORDER.REAL_STATUS_COMPLETED && !isManager) {// 订单 已完成
                    // 进行评价跳转
                    AgentOrderRateActivity.startActFromOrderDetail(this, orderType, info);
                }
                break;
            case R.id.btn_operation_fail:
                // Steps 4 and 5 become failure kinds 1 and 2 by subtracting 3 (4 gives 1, 5 gives
                // 2). Every other step passes its step name to the custom failure screen instead.
                if (progressId == 4 || progressId == 5) {
                    ChannelFailOrderProgressActivity.startActForResult(mAct, orderNo, progressId - 3, REQUEST_CODE_FAIL);
                } else {
                    ChannelFailOrderCustomProgressActivity.startAct(mAct, orderNo, orderType, progressName, REQUEST_CODE_FAIL);
                }
                break;
            case R.id.btn_pretrial_info:
                PretrialInformationAct.startAct(mAct, pretrialNo);
                break;
            default:
                break;
        }

    }

    /**
     * The three extras written here are exactly the keys that initVar reads back.
     */
    public static void startAct(Context context, String orderNo, int orderType, boolean isManager) {
        Intent intent = new Intent(context, OrderDetailAct.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("orderType", orderType);
        intent.putExtra("isManager", isManager);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // initVar must run before requestData. It sets orderNo, orderType and isManager, which
        // choose the endpoint and its parameters, and it creates the adapters that initView later
        // fills.
        initVar();
        requestData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initVar() {
        Intent intent = getIntent();
        orderNo = intent.getStringExtra("orderNo");
        // A missing type falls back to the credit type, which makes initView read the credit
        // sub-order.
        orderType = intent.getIntExtra("orderType", AppConstant.ORDER.TYPE_CREDIT);
        isManager = intent.getBooleanExtra("isManager", false);
        expectEarnings = new ArrayList<>();
        earningAdapter = new ExpectEarningAdapter(this, expectEarnings, R.layout.item_expect_earning_indent);
        title.setText(getString(R.string.title_activity_new_order_detail));
        // setCompoundDrawables uses the drawable's bounds as they are, so the bounds are set first
        // to the icon's minimum size; without them the icon would not show at its size.
        Drawable drawable = ContextCompat.getDrawable(this,
                com.welnozo.android.R.mipmap.icon_customer_service_black);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        abAction.setCompoundDrawables(null, null, drawable, null);
        abAction.setVisibility(View.VISIBLE);
        orderPics = new ArrayList<>();
        picAdapter = new CommonPicAdapter(this, orderPics);
        // Five pictures per row; for example, seven proof pictures fill one row of five and a
        // second row of two.
        rvProvePic.setLayoutManager(new GridLayoutManager(this, 5));
        rvProvePic.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View childView) {
                // The tapped position becomes the first page shown in the picture viewer.
                scanPics(position);
            }
        });
        rvEarning.setLayoutManager(new LinearLayoutManager(this));
        rvEarning.setAdapter(earningAdapter);
    }

    private void requestData() {
        showWaitDialog();
        // Managers use the channel detail endpoint and, after each response that reaches onMyNext,
        // post OrderChannelReadEvent so the order list updates its unread marks. The other
        // endpoint posts nothing.
        if (isManager) {  // 平台经理
            App.getInstance().getKuaiGeApi()
                    .getChannelOrderDetailV430(RequestParameter.getChannelOrderDetailV430(orderNo, orderType))
                    .compose(App.getInstance().applySchedulers())
                    .filter(new isFunc1Success(this))
                    .subscribe(new MySubscriber<NewOrderDetailInfo>() {
                        @Override
                        protected void onMyNext(NewOrderDetailInfo info) {
                            // A null response or null data leaves the screen and the cached fields
                            // as they were, but the wait dialog is still dismissed.
                            if (info != null && info.getData() != null) {
                                OrderDetailAct.this.info = info;
                                initView(OrderDetailAct.this.info.getData());
                            }
                            dismissWaitDialog();
                            // 在订单列表 刷新数据 未读
                            EventBus.getDefault().post(new OrderChannelReadEvent());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On a failed request the screen keeps whatever the previous load
                            // showed; only the wait dialog is closed.
                            super.onError(e);
                            dismissWaitDialog();
                        }
                    });
        } else {
            App.getInstance().getKuaiGeApi()
                    .getNewOrderDetail(RequestParameter.getNewOrderDetail(orderNo, orderType))
                    .compose(App.getInstance().applySchedulers())
                    .filter(new isFunc1Success(this))
                    .subscribe(new MySubscriber<NewOrderDetailInfo>() {
                        @Override
                        protected void onMyNext(NewOrderDetailInfo info) {
                            if (info != null && info.getData() != null) {
                                OrderDetailAct.this.info = info;
                                initView(OrderDetailAct.this.info.getData());
                            }
                            dismissWaitDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            dismissWaitDialog();
                        }
                    });

        }
    }

    /**
     * Picks the sub-order that matches orderType and caches what onClick needs. It then sets each
     * section in turn: status and operation buttons, contact card, customer line, product,
     * expected earnings, proof pictures and loan figures. Each section is shown or hidden on every
     * call, so a reload after a progress change updates them all.
     */
    private void initView(NewOrderDetailInfo.Data info) {
        Order order = null;
        // Any type other than credit or pledge is read as the car order.
        if (orderType == AppConstant.ORDER.TYPE_CREDIT) {
            order = info.getCreditOrder();
        } else if (orderType == AppConstant.ORDER.TYPE_PLEDGE) {
            order = info.getPledgeOrder();
            if (order.getHouse() != null) {
                House house = order.getHouse();
                loanAddress = house.getHouseName();
                if (house.getHouseArea() != null) {
                    loanArea = house.getHouseArea();
                }
            }
        } else {
            order = info.getCarOrder();
        }
        // These names feed the dialog text, the status title and the operation button labels
        // below.
        pretrialNo = order.getPretrialNo();
        nextProgressName = order.getNextProgressName();
        pendProgressName = order.getPendProgressName();
        progressName = order.getProgressName();
        // The confirmation names the next step when it is known; an empty or null name falls back
        // to the generic question.
        String message = !TextUtils.isEmpty(nextProgressName) ? "确定要进入下一个节点‘" + nextProgressName + "’？"
                : "确定要进入下一个节点？";
        dialog = new AlertDialog.Builder(mAct)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // Completes the current step with empty strings and -1.0 for the other
                        // parameters, then calls requestData so the status and buttons reflect the
                        // new step.
                        App.getInstance().getKuaiGeApi()
                                .completeOrderProgressV430(RequestParameter.completeOrderProgressV430(orderNo, "", -1.0, ""))
                                .compose(App.getInstance().applySchedulers())
                                .filter(new isFunc1Success(OrderDetailAct.this))
                                .subscribe(new MySubscriber<BaseResutInfo>() {
                                    @Override
                                    protected void onMyNext(BaseResutInfo info) {
                                        requestData();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                    }
                                });
                    }
                })
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .create();

        // The cast needs getProgress to return an ArrayList or null; any other list type would
        // throw here.
        progressList = (ArrayList<Progress>) info.getProgress();
        if (progressList != null && progressList.size() > 0) {
            followDialog = AlertUtils.orderFollowDialog(mAct, linearLayout, progressList);
        } else {
            followDialog = null;
        }
        // Cached so that onClick can pick an action without the response at hand.
        state = order.getState();
        progressId = order.getProgressId();
        predictAmount = order.getPredictAmount();
        interviewAmount = order.getInterviewAmount();
        hasEvaluate = order.isHasEvaluate();
        textProgressHint.setText(order.getProgressHint());
        finish = order.isFinish();
        // For a manager, the fail and success buttons appear only while the order is pending or
        // handling and its step is not finished. Their labels join the step name with a suffix, so
        // step name S gives "S失败" and "S成功".
        if (isManager) { // 平台经理
            if (state == AppConstant.ORDER.REAL_STATUS_PENDING || state == AppConstant.ORDER.REAL_STATUS_HANDING) {
                if (TextUtils.isEmpty(pendProgressName)) {
                    textStatus.setText("订单状态");
                } else {
                    textStatus.setText(pendProgressName);
                }
                if (!finish) {
                    textProgressRemark.setVisibility(View.GONE);
                    llOperation.setVisibility(View.VISIBLE);
                    btnOperationFail.setText(progressName + "失败");
                    btnOperationSuccess.setText(progressName + "成功");
                    btnOperationFail.setVisibility(View.VISIBLE);
                    btnOperationSuccess.setVisibility(View.VISIBLE);
                } else {
                    textProgressRemark.setText(order.getProgressRemark());
                    textProgressRemark.setVisibility(View.VISIBLE);
                    llOperation.setVisibility(View.GONE);
                }
            } else {
                textProgressRemark.setText(order.getProgressRemark());
                textProgressRemark.setVisibility(View.VISIBLE);
                llOperation.setVisibility(View.GONE);
                setOrderStateText(state);
            }
            // 客户经理头像
            if (order.getAgent() != null) {
                Agent agent = order.getAgent();
                Glide.with(mAct)
                        .load(agent.getCover())
                        .error(R.mipmap.icon_default_avatar_gray)
                        .into(imgAvatar);
                textName.setText(agent.getName());
                mobile = agent.getMobile();
                // The phone number is shown through StringUtil.maskString with 4, while the full
                // number stays in mobile for the call button.
                textDesc.setText(StringUtil.maskString(mobile, 4));
                textManagerDesc.setVisibility(View.INVISIBLE);
                account = agent.getEaseMobUserName();
                clInfo.setVisibility(View.VISIBLE);
            } else {
                clInfo.setVisibility(View.GONE);
            }
        } else {
            // 业务员，渠道客服
            if (state == AppConstant.ORDER.REAL_STATUS_COMPLETED) {
                textStatus.setText("订单已完成");
                textProgressRemark.setVisibility(View.GONE);
                if (hasEvaluate) {
                    llOperation.setVisibility(View.VISIBLE);
                    btnOperationSuccess.setText("评价");
                    btnOperationFail.setVisibility(View.GONE);
                    btnOperationSuccess.setVisibility(View.VISIBLE);
                } else {
                    llOperation.setVisibility(View.GONE);
                }
            } else {
                if (state == AppConstant.ORDER.REAL_STATUS_PENDING || state == AppConstant.ORDER.REAL_STATUS_HANDING) {
                    if (TextUtils.isEmpty(pendProgressName)) {
                        textStatus.setText("订单状态");
                    } else {
                        textStatus.setText(pendProgressName);
                    }
                } else {
                    setOrderStateText(state);
                }

                textProgressRemark.setText(order.getProgressRemark());
                textProgressRemark.setVisibility(View.VISIBLE);
                llOperation.setVisibility(View.GONE);
            }

            // 客户经理头像
            if (order.getChannel() != null) {
                ChannelManager channel = order.getChannel();
                Glide.with(mAct)
                        .load(channel.getCover())
                        .error(R.mipmap.icon_default_avatar_gray)
                        .into(imgAvatar);
                textName.setText(channel.getName());
                mobile = channel.getMobile();
                // The channel's satisfaction value is formatted into the
                // prompt_channel_satisficing string, and the extra description line is made
                // visible for this case only.
                textDesc.setText(getString(R.string.prompt_channel_satisficing, channel.getSatisficing()));
                textManagerDesc.setVisibility(View.VISIBLE);
                account = channel.getEaseMobUserName();
                clInfo.setVisibility(View.VISIBLE);
            } else {
                clInfo.setVisibility(View.GONE);
            }
        }
        // 客户标识
        if (order.getIdentity() != null) {
            Identity identity = order.getIdentity();
            custName = identity.getName();
            idCardNo = identity.getIdCardNo();
            // The customer line joins the name and the masked ID number with no separator between
            // them.
            String value = custName + StringUtil.maskString(idCardNo, 2);
            textOrderCustomer.setText(value);
            textOrderId.setText(orderNo);
            textOrderTime.setText(order.getCreateTimeStr());
            llIdentity.setVisibility(View.VISIBLE);
        } else {
            llIdentity.setVisibility(View.GONE);
        }
        // 贷款机构
        productId = order.getProductId();
        // When the order carries a product, its id replaces the one read from the order just
        // above.
        LoanProduct product = order.getProduct();
        if (product != null) {
            productId = product.getProductId();
            Glide.with(this).load(product.getLoanAgencyIcon()).into(imgBank);
            if (TextUtils.isEmpty(product.getProductDesc())) {
                bankIntroduce.setText("无简介");
            } else {
                bankIntroduce.setText(product.getProductDesc());
            }
            // Joins agency and product names with a hyphen: agency A and product B give "A-B".
            bankInfo.setText(String.format("%1$s-%2$s", product.getLoanAgencyName(), product.getProductName()));
            // Concatenating with "" turns the rate into a string before it is formatted into the
            // rate prompt.
            bankRate.setText(String.format(getString(R.string.prompt_order_bank_rate), product.getRate() + ""));
            layoutProduct.setVisibility(View.VISIBLE);
        } else {
            layoutProduct.setVisibility(View.GONE);
        }
        // 贷款信息
        rebate = order.getRebate();
        withHoldLimit = order.getWithHoldLimit();
        rebateType = order.getRebateType();
        loanAmount = order.getLoanAmount();
        loanPeriod = order.getLoanPeriod();
        remark = order.getRemark();
        // A missing deposit limit is stored as 0.0, so later reads of withHoldLimit never see null
        // after a load.
        if (withHoldLimit == null) {
            withHoldLimit = 0.0;
        }
        // 预期收益
        expectEarnings = info.getExpectEarnings();
        if (expectEarnings != null && expectEarnings.size() > 0) {
            llLayoutEarnings.setVisibility(View.VISIBLE);
            rvEarning.setVisibility(View.VISIBLE);
            earningAdapter.setNewData(expectEarnings);
        } else {
            llLayoutEarnings.setVisibility(View.GONE);
        }
        if (isManager) {
            llLayoutEarnings.setVisibility(View.GONE);
        }

        if (isManager) {
            if (order.getProvePics() != null && order.getProvePics().size() > 0) {
                llProvePic.setVisibility(View.VISIBLE);
                tvProve.setText(String.format("放款证明(%d)", order.getProvePics().size()));
                orderPics.clear();
                // The old list is cleared before the field points at the response's list.
                // setNewData then hands that list to the adapter, so the grid and scanPics read
                // the same list.
                orderPics = order.getProvePics();
                picAdapter.setNewData(orderPics);
            } else {
                llProvePic.setVisibility(View.GONE);
            }
        } else {
            llProvePic.setVisibility(View.GONE);
        }

        //如果是已完成 和 流程结束  实际放款
        if (order.getState() == AppConstant.ORDER.REAL_STATUS_COMPLETED || order.getState() == AppConstant.ORDER.REAL_STATUS_FINISHED) {
            tvLoanLabel.setText("实际放款：");
        } else {
            tvLoanLabel.setText("申请金额：");
        }
        //如果是抵押贷
        if (orderType == AppConstant.ORDER.TYPE_PLEDGE && order.getHouse() != null) {
            textLoanAddress.setText(loanAddress);
            // A double concatenated with a string keeps its decimal part, so an area of 89 shows
            // as "89.0㎡".
            textLoanArea.setText(loanArea + "㎡");
            layoutPledge.setVisibility(View.VISIBLE);
        } else {
            layoutPledge.setVisibility(View.GONE);
        }
        // Shown with the suffix 万 added, so 50 shows as "50.0万"; the period and the remark show as
        // the server sent them, with "无" for an empty remark.
        textLoanAmount.setText(loanAmount + "万");
        textLoanPeriod.setText(loanPeriod);
        loanRemark.setText(TextUtils.isEmpty(remark) ? "无" : remark);
    }

    /**
     * 获取客服账号
     */
    private void getServiceAccount() {
        // The stored service account is used only when user data exists. An account already in the
        // field from an earlier tap is kept otherwise. When none is available it is fetched, saved
        // in UserAccountManager for later taps, and the chat opens.
        if (UserAccountManager.getInstance().getData() != null) {
            mServiceAccount = UserAccountManager.getInstance().getServiceAccount();
        }
        if (mServiceAccount == null) {
            // 获取专属客服账号信息
            showWaitDialog();
            App.getInstance().getKuaiGeApi()
                    .getIMEaseMobAccounts(RequestParameter.getIMEaseMobAccounts())
                    .compose(App.getInstance().applySchedulers())
                    .filter(new isFunc1Success(this))
                    .subscribe(new MySubscriber<EaseMobAccountInfo>() {
                        @Override
                        protected void onMyNext(EaseMobAccountInfo info) {
                            dismissWaitDialog();
                            if (info == null || info.getData() == null) {
                                // A response without data counts as a failure: nothing is cached,
                                // and the toast asks the user to retry.
                                showToast("获取客服信息失败，请稍候重试~");
                            } else {
                                mServiceAccount = info.getData().getServicer();
                                UserAccountManager.getInstance().saveServiceAccount(mServiceAccount);
                                jumpToCustomService();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            dismissWaitDialog();
                            showToast("获取客服信息失败，请稍候重试~");
                        }
                    });
        } else {
            jumpToCustomService();
        }
    }

    /**
     * 跳转自定义客服页
     */
    private void jumpToCustomService() {
        // The chat screen opens only if the chat client has logged in before; otherwise only a
        // toast appears.
        if (ChatClient.getInstance().isLoggedInBefore()) {
            startActivity(new IntentBuilder(this)
                    .setTargetClass(CustomerChatActivity.class)
                    .setServiceIMNumber(mServiceAccount.getEaseMobUserName())
                    .setTitleName("融小蜜")
                    .setShowUserNick(true)
                    .build());
        } else {
            showToast("当前尚未登录环形账号，\n请先登录~");
        }
    }

    /**
     * 设置订单进度
     */
    private void setOrderStateText(int state) {
        // Any state outside the four listed keeps the default word, so the status reads "订单流程".
        // The failed state, for example, gives "订单已失败".
        String text = "流程";
        if (state == AppConstant.ORDER.REAL_STATUS_COMPLETED) {
            text = "已完成";
        } else if (state == AppConstant.ORDER.REAL_STATUS_FAILED) {
            text = "已失败";
        } else if (state == AppConstant.ORDER.REAL_STATUS_REPEALED) {
            text = "已撤销";
        } else if (state == AppConstant.ORDER.REAL_STATUS_FINISHED) {
            text = "已结束";
        }
        textStatus.setText("订单" + text);
    }

    /**
     * 浏览图片
     */
    private void scanPics(int position) {
        // Opens the viewer at the tapped position and does nothing when there are no pictures. The
        // cast needs orderPics to be an ArrayList.
        if (orderPics != null && orderPics.size() > 0) {
            PictureConfig config = new PictureConfig.Builder()
                    .setIsShowNumber(false)
                    .setPosition(position)
                    .setIsShowNumber(true)
                    .setListData((ArrayList<String>) orderPics)
                    .setPlacrHolder(R.mipmap.icon_image_default)
                    .build();
            ImagePagerActivity.startActivity(this, config);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the request and result codes are, so backing out of a progress screen
        // also fetches the order again.
        requestData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOrderEvaluate(OrderEvaluateEvent event) {

        // Reloads after an OrderEvaluateEvent arrives. MAIN delivery runs this on the main thread,
        // so the reload's initView can update views.
        requestData();
    }
}

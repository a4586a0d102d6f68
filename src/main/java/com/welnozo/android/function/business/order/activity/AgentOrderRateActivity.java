/*
 * Screen where the user rates an order's agent: satisfied or dissatisfied, two star ratings and an
 * optional comment. It opens either with an order number, then fetches details, or with order
 * details passed as JSON, deriving the number from them. User input updates the fields, each
 * change re-checks whether confirm can be enabled, and confirm submits. On a success code it
 * toasts, posts `OrderEvaluateEvent` and closes.
 */
package com.welnozo.android.function.business.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.OrderEvaluateEvent;
import com.welnozo.android.function.addition.AppConstant;
import com.welnozo.android.function.business.base.BasePskActivity;
import com.welnozo.android.net.ResultCode;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.ChannelManager;
import com.welnozo.android.request.bean.Identity;
import com.welnozo.android.request.bean.LoanProduct;
import com.welnozo.android.request.bean.NewOrderDetailInfo;
import com.welnozo.android.request.bean.Order;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.widget.CircleImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * 经纪人订单评价
 */
public class AgentOrderRateActivity extends BasePskActivity {
    /**
     * Intent extra keys shared by the two start helpers and `onCreate`.
     */
    private final static String EXTRA_ORDER_NO = "extra_order_no";
    private final static String EXTRA_ORDER_TYPE = "extra_order_type";
    private final static String EXTRA_ORDER_DETAIL_INFO = "extra_order_detail_info";
    //服务是否满意
    private final int SERVICES_SATISFIED = 0;//满意
    /**
     * Values stored in `mServices`; -1 there means nothing is chosen yet.
     */
    private final int SERVICES_DISSATISFIED = 1;//不满意
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_agency_and_product_name)
    TextView tvAgencyAndProductName;
    @Bind(R.id.tv_customer_name)
    TextView tvCustomerName;
    @Bind(R.id.tv_lend_amount)
    TextView tvLendAmount;
    @Bind(R.id.ctv_btn_dissatisfied)
    CheckedTextView ctvBtnDissatisfied;//不满意
    @Bind(R.id.ctv_btn_satisfied)
    CheckedTextView ctvBtnSatisfied;//满意
    @Bind(R.id.civ_cm_avatar)
    CircleImageView civCMAvatar;
    @Bind(R.id.tv_cm_name)
    TextView tvCMName;
    @Bind(R.id.tv_cm_intro)
    TextView tvCMIntro;
    @Bind(R.id.rtb_majors)
    RatingBar rtbMajors;//专业评分
    @Bind(R.id.rtb_attitudes)
    RatingBar rtbAttitudes;//态度评分
    @Bind(R.id.et_opinion)
    EditText etOpinion;
    @Bind(R.id.tv_count_of_opinion)
    TextView tvCountOfOpinion;
    @Bind(R.id.btn_confirm)
    CheckedTextView btnConfirm;
    /**
     * Set from the extra, or from the matching sub-order of `mOrderDetailInfo` in `onCreate`. Used
     * for both the detail fetch and the submit request.
     */
    private String mOrderNo;
    private int mOrderType;
    private NewOrderDetailInfo mOrderDetailInfo;
    /**
     * The three -1 sentinels are what `checkParam` tests, so confirm stays disabled until each is
     * set.
     */
    private int mServices = -1;//是否满意
    private int mRateOfMajors = -1;//专业评分
    private int mRateOfAttitude = -1;//态度评分
    private String mOpinion;//反馈意见

    /**
     * Entry point when only the order number is known; `onCreate` then fetches the details.
     */
    public static void startAct(Context context, String orderNo, int orderType) {
        Intent intent = new Intent(context, AgentOrderRateActivity.class);
        intent.putExtra(EXTRA_ORDER_NO, orderNo);
        intent.putExtra(EXTRA_ORDER_TYPE, orderType);
        context.startActivity(intent);
    }

    /**
     * Details are serialized with fastjson because the intent carries them as a string. `onCreate`
     * parses them back into `NewOrderDetailInfo`.
     */
    public static void startActFromOrderDetail(Context context, int orderType, NewOrderDetailInfo mOrderDetailInfo) {
        Intent intent = new Intent(context, AgentOrderRateActivity.class);
        intent.putExtra(EXTRA_ORDER_TYPE, orderType);
        if (mOrderDetailInfo != null) {
            intent.putExtra(EXTRA_ORDER_DETAIL_INFO, JSONObject.toJSONString(mOrderDetailInfo));
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_agent_order_rate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOrderNo = getIntent().getStringExtra(EXTRA_ORDER_NO);
        // Defaults to -1 when missing, which matches no case in the type switches below.
        mOrderType = getIntent().getIntExtra(EXTRA_ORDER_TYPE, -1);
        String orderDetailStr = getIntent().getStringExtra(EXTRA_ORDER_DETAIL_INFO);
        // Only a non-empty string is parsed.
        if (!TextUtils.isEmpty(orderDetailStr)) {
            mOrderDetailInfo = JSONObject.parseObject(orderDetailStr, NewOrderDetailInfo.class);
        }
        if (mOrderDetailInfo != null) {
            if (mOrderDetailInfo.getData() != null) {
                // The order number comes from the sub-order matching the type. An unmatched type
                // or a null sub-order leaves `mOrderNo` as read from the extra.
                switch (mOrderType) {
                    case AppConstant.ORDER.TYPE_CREDIT:
                        if (mOrderDetailInfo.getData().getCreditOrder() != null) {
                            mOrderNo = mOrderDetailInfo.getData().getCreditOrder().getOrderNo();
                        }
                        break;
                    case AppConstant.ORDER.TYPE_PLEDGE:
                        if (mOrderDetailInfo.getData().getPledgeOrder() != null) {
                            mOrderNo = mOrderDetailInfo.getData().getPledgeOrder().getOrderNo();
                        }
                        break;
                    case AppConstant.ORDER.TYPE_PLEDGE_CAR:
                        if (mOrderDetailInfo.getData().getCarOrder() != null) {
                            mOrderNo = mOrderDetailInfo.getData().getCarOrder().getOrderNo();
                        }
                        break;
                }
            }
            // Rendered even when `getData()` is null; `initView` then shows its placeholder
            // values.
            initView(mOrderDetailInfo);
        } else {
            requestOrderDetailData();
        }
        // Listeners are attached in both branches, so input works while a fetch is still pending.
        registerListener();
    }

    @OnClick({R.id.iv_close, R.id.ctv_btn_dissatisfied, R.id.ctv_btn_satisfied, R.id.btn_confirm})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // 确认评价
                requestRatingTheOrder();
                break;
            case R.id.ctv_btn_dissatisfied:
                // 不满意
                mServices = SERVICES_DISSATISFIED;
                ctvBtnDissatisfied.setChecked(true);
                ctvBtnSatisfied.setChecked(false);
                updateConfirmButtonStatus();
                break;
            case R.id.ctv_btn_satisfied:
                // 满意
                mServices = SERVICES_SATISFIED;
                ctvBtnDissatisfied.setChecked(false);
                ctvBtnSatisfied.setChecked(true);
                updateConfirmButtonStatus();
                break;
            case R.id.iv_close:
                // Closes without submitting anything.
                finish();
                break;
        }
    }

    /**
     * Each text starts from a placeholder and is replaced only when the object it comes from is
     * present. For example, with no product both names stay "-", and the format prints "---".
     */
    private void initView(NewOrderDetailInfo orderDetailInfo) {
        tvTitle.setText(getString(R.string.title_activity_agent_order_rate));
        String agencyName = "-";
        String productName = "-";
        String customerName = "-";
        String agentName = "-";
        String agentIntro = "个人简介";
        String agentCoverUrl = "";
        double lendAmount = 0d;
        Order order = null;
        // The sub-order is chosen by `mOrderType` exactly as in `onCreate`, so the number and the
        // shown data come from the same order.
        if (orderDetailInfo != null && orderDetailInfo.getData() != null) {
            switch (mOrderType) {
                case AppConstant.ORDER.TYPE_CREDIT:
                    order = orderDetailInfo.getData().getCreditOrder();
                    break;
                case AppConstant.ORDER.TYPE_PLEDGE:
                    order = orderDetailInfo.getData().getPledgeOrder();
                    break;
                case AppConstant.ORDER.TYPE_PLEDGE_CAR:
                    order = orderDetailInfo.getData().getCarOrder();
                    break;
            }
        }
        Identity identity = null;
        LoanProduct loanProduct = null;
        ChannelManager channelManager = null;
        if (order != null) {
            identity = order.getIdentity();
            loanProduct = order.getProduct();
            channelManager = order.getChannel();
        }
        if (loanProduct != null) {
            agencyName = loanProduct.getLoanAgencyName();
            productName = loanProduct.getProductName();
        }
        tvAgencyAndProductName.setText(String.format("%1$s-%2$s", agencyName, productName));// 融资机构+产品名称
        if (identity != null) {
            customerName = identity.getName();
        }
        tvCustomerName.setText("申请客户：" + customerName);
        if (order != null) {
            // Stays 0 when there is no order, then goes through the resource format string below.
            lendAmount = order.getSucceedAmount();
        }
        String amountStr = String.format(getString(R.string.agent_order_rate_lend_amount), lendAmount);
        tvLendAmount.setText(amountStr);
        if (channelManager != null) {
            agentCoverUrl = channelManager.getCover();
        }
        // The gray default avatar shows while loading and again if the load fails.
        Glide.with(this).load(agentCoverUrl)
                .placeholder(ContextCompat.getDrawable(this, R.mipmap.icon_default_avatar_gray))
                .error(ContextCompat.getDrawable(this, R.mipmap.icon_default_avatar_gray))
                .into(civCMAvatar);
        if (channelManager != null) {
            agentName = channelManager.getName();
        }
        tvCMName.setText(agentName);
        if (channelManager != null) {
            agentIntro = channelManager.getIdentityIntro();
        }
        tvCMIntro.setText(agentIntro);
    }

    private void registerListener() {
        rtbMajors.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The cast drops the fraction, e.g. a rating of 4.5 is stored as 4. A rating of 0
                // is stored as 0, which `checkParam` accepts because only -1 blocks.
                mRateOfMajors = (int) rating;
                updateConfirmButtonStatus();
            }
        });
        rtbAttitudes.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                mRateOfAttitude = (int) rating;
                updateConfirmButtonStatus();
            }
        });
        // Caps input at 100 characters, the same limit shown in the counter text below.
        etOpinion.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        etOpinion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed before counting, so "  ok  " shows 2/100. The opinion is
                // stored for submission but is not needed to enable confirm.
                mOpinion = etOpinion.getText().toString().trim();
                int txtCount = 0;
                if (!TextUtils.isEmpty(mOpinion)) {
                    txtCount = mOpinion.length();
                }
                tvCountOfOpinion.setText(String.format("%1$d/%2$d", txtCount, 100));
                updateConfirmButtonStatus();
            }
        });
    }

    /**
     * 请求订单详情数据
     */
    private void requestOrderDetailData() {
        // Uses `mOrderNo` and `mOrderType` as set in `onCreate`.
        JSONObject params = RequestParameter.getNewOrderDetail(mOrderNo, mOrderType);
        App.getInstance().getKuaiGeApi().getNewOrderDetail(params)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success<NewOrderDetailInfo>(this))
                .subscribe(new MySubscriber<NewOrderDetailInfo>() {
                    @Override
                    protected void onMyNext(NewOrderDetailInfo newOrderDetailInfo) {
                        initView(newOrderDetailInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any wait dialog is dismissed before the base subscriber handles the
                        // error.
                        dismissWaitDialog();
                        super.onError(e);
                    }
                });
    }

    /**
     * 提交订单评价
     */
    private void requestRatingTheOrder() {
        // The dialog opened here is dismissed in both `onMyNext` and `onError`.
        showWaitDialog("正在提交…");
        // `mOpinion` stays null if the user never typed, and an empty string if they typed and
        // then cleared the text.
        JSONObject params = RequestParameter.evaluateOrder(mOrderNo, mServices, mRateOfMajors, mRateOfAttitude, mOpinion);
        App.getInstance().getKuaiGeApi().evaluateOrder(params)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success<BaseResutInfo>(this))
                .subscribe(new MySubscriber<BaseResutInfo>() {
                    @Override
                    protected void onMyNext(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                        // On a success code: toast, broadcast an event so EventBus subscribers can
                        // react, then close. Any other code only dismisses the dialog and keeps
                        // the screen open.
                        if (ResultCode.isSuccess(baseResutInfo.code)) {
                            showToast("评价成功");
                            EventBus.getDefault().post(new OrderEvaluateEvent());
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitDialog();
                        super.onError(e);
                    }
                });
    }

    /**
     * 检验参数
     * @return true 参数通过, false 参数不通过
     */
    private boolean checkParam() {
        // Only the three required choices are checked; the opinion text is optional.
        if (mServices == -1) {//是否满意
            return false;
        }
        if (mRateOfMajors == -1) {//专业评分
            return false;
        }
        if (mRateOfAttitude == -1) {//态度评分
            return false;
        }
        return true;
    }

    /**
     * Runs after every choice, rating or text change. Enabled and checked are always set together,
     * both true only when `checkParam` passes.
     */
    private void updateConfirmButtonStatus() {
        if (checkParam()) {
            btnConfirm.setEnabled(true);
            btnConfirm.setChecked(true);
        } else {
            btnConfirm.setEnabled(false);
            btnConfirm.setChecked(false);
        }
    }
}

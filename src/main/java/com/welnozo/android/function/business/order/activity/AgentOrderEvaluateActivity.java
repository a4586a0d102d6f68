/*
 * Screen where an agent rates an order: a caller packs order and expert details into an Intent via
 * startAct, and onCreate reads them back and fills the header views. The user picks satisfied or
 * dissatisfied, sets two star ratings and may type an opinion. Each input updates a shared field
 * and then re-runs updateConfirmButtonStatus, which enables confirm only once the service choice
 * and both ratings are set. Confirm sends the collected values to the server. On a success code
 * the screen shows a toast, posts an OrderEvaluateEvent on the default EventBus and closes.
 */
package com.welnozo.android.function.business.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.welnozo.android.function.business.base.BasePskActivity;
import com.welnozo.android.net.ResultCode;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.widget.CircleImageView;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("All")
public class AgentOrderEvaluateActivity extends BasePskActivity {

    /**
     * Extra keys shared by startAct, which writes them, and initVar, which reads them. Both sides
     * must use the same constant and value type for each key.
     */
    public static final String KEY_ORDER_NO = "order_no";
    public static final String KEY_ORDER_PRODUCT_NAME = "product_name";
    public static final String KEY_ORDER_AGENCY_NAME = "agency_name";
    public static final String KEY_APPLICANT = "applicant";
    public static final String KEY_SUCCESS_AMOUNT = "success_amount";

    public static final String KEY_EXPERT_COVER = "expert_cover";
    public static final String KEY_EXPERT_NAME = "expert_name";
    public static final String KEY_EXPERT_SIGNATURE = "expert_signature";

    /**
     * Views are filled by the generated ViewBinder in bind and reset to null in unbind. They are
     * package-visible so that the binder can assign them directly.
     */
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_agency_and_product_name)
    TextView tvAgencyAndProductName;
    @Bind(R.id.tv_customer_name)
    TextView tvCustomerName;
    @Bind(R.id.tv_lend_amount)
    TextView tvLendAmount;

    @Bind(R.id.ctv_btn_dissatisfied)
    CheckedTextView ctvBtnDissatisfied;
    @Bind(R.id.ctv_btn_satisfied)
    CheckedTextView ctvBtnSatisfied;

    @Bind(R.id.civ_cm_avatar)
    CircleImageView civCMAvatar;
    @Bind(R.id.tv_cm_name)
    TextView tvCMName;
    @Bind(R.id.tv_cm_intro)
    TextView tvCMIntro;

    @Bind(R.id.rtb_majors)
    RatingBar rtbMajors;
    @Bind(R.id.rtb_attitudes)
    RatingBar rtbAttitudes;

    @Bind(R.id.et_opinion)
    EditText etOpinion;
    @Bind(R.id.tv_count_of_opinion)
    TextView tvCountOfOpinion;

    @Bind(R.id.btn_confirm)
    CheckedTextView btnConfirm;


    /**
     * Builds the launch Intent. amount goes in as a double, matching the getDoubleExtra call in
     * initVar; every other value goes in as a string.
     */
    public static void startAct(Context context, String orderNo, String productName,
                                String agencyName, double amount,
                                String expertCover, String expertName, String expertSignature,
                                String applicantName) {
        Intent intent = new Intent(context, AgentOrderEvaluateActivity.class);
        intent.putExtra(KEY_ORDER_NO, orderNo);

        intent.putExtra(KEY_ORDER_PRODUCT_NAME, productName);
        intent.putExtra(KEY_ORDER_AGENCY_NAME, agencyName);
        intent.putExtra(KEY_SUCCESS_AMOUNT, amount);

        intent.putExtra(KEY_EXPERT_COVER, expertCover);
        intent.putExtra(KEY_EXPERT_NAME, expertName);
        intent.putExtra(KEY_EXPERT_SIGNATURE, expertSignature);

        intent.putExtra(KEY_APPLICANT, applicantName);
        context.startActivity(intent);
    }

    private String orderNo;
    private String agencyName;
    private String productName;
    private String applicant;
    private double successAmount;

    private String expertCover;
    private String expertName;
    private String expertSignature;

    /**
     * Values of mServices sent to the server: 0 for satisfied, 1 for dissatisfied.
     */
    private final int SERVICES_SATISFIED = 0;
    private final int SERVICES_DISSATISFIED = 1;
    /**
     * -1 marks an input the user has not given yet; checkParam treats any other value, including
     * 0, as given.
     */
    private int mServices = -1;
    private int mRateOfMajors = -1;
    private int mRateOfAttitude = -1;

    /**
     * Holds the trimmed opinion text, updated on every edit. It stays null until the user first
     * edits the field and is passed to the request as it is.
     */
    private String mOpinion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initVar must run before initView, which formats the fields initVar fills. initEvent
        // comes last, so the listeners are attached after the views hold their initial text.
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        initEvent();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_agent_order_rate;
    }

    @Override
    @OnClick({R.id.iv_close, R.id.ctv_btn_satisfied, R.id.ctv_btn_dissatisfied, R.id.btn_confirm})
    public void onClick(View view) {
        // Picking satisfied or dissatisfied checks that toggle and unchecks the other, so at most
        // one is checked. It then rechecks whether confirm can be enabled.
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.ctv_btn_satisfied:
                mServices = SERVICES_SATISFIED;
                ctvBtnDissatisfied.setChecked(false);
                ctvBtnSatisfied.setChecked(true);
                updateConfirmButtonStatus();
                break;
            case R.id.ctv_btn_dissatisfied:
                mServices = SERVICES_DISSATISFIED;
                ctvBtnDissatisfied.setChecked(true);
                ctvBtnSatisfied.setChecked(false);
                updateConfirmButtonStatus();
                break;
            // Confirm stays disabled until checkParam passes, and Android does not deliver clicks
            // to a disabled view. The request therefore goes out only with a service choice and
            // both ratings set.
            case R.id.btn_confirm:
                requestRatingTheOrder();
                break;
        }
    }


    private void initVar() {
        if (getIntent() != null) {
            // Missing string extras come back null, and the amount falls back to 0.
            orderNo = getIntent().getStringExtra(KEY_ORDER_NO);

            productName = getIntent().getStringExtra(KEY_ORDER_PRODUCT_NAME);
            agencyName = getIntent().getStringExtra(KEY_ORDER_AGENCY_NAME);
            applicant = getIntent().getStringExtra(KEY_APPLICANT);
            successAmount = getIntent().getDoubleExtra(KEY_SUCCESS_AMOUNT, 0);

            expertCover = getIntent().getStringExtra(KEY_EXPERT_COVER);
            expertName = getIntent().getStringExtra(KEY_EXPERT_NAME);
            expertSignature = getIntent().getStringExtra(KEY_EXPERT_SIGNATURE);
        }
    }

    private void initView() {
        tvTitle.setText(getString(R.string.title_activity_agent_order_rate));
        // Joins agency and product with a hyphen: agency A and product B give A-B. String.format
        // writes a null name as the text null.
        tvAgencyAndProductName.setText(String.format("%1$s-%2$s", agencyName, productName));
        tvCustomerName.setText(String.format(getString(R.string.agent_order_rate_customer_name), getUnNullString(applicant, "无")));
        // successAmount is passed to the lend-amount format resource as a double, so that
        // resource's placeholder must accept a floating-point value.
        tvLendAmount.setText(String.format(getString(R.string.agent_order_rate_lend_amount), successAmount));

        // Glide loads the expert cover into the round avatar and shows the gray default avatar if
        // loading fails.
        Glide.with(mAct).load(expertCover).error(R.mipmap.icon_default_avatar_gray).into(civCMAvatar);
        tvCMName.setText(getUnNullString(expertName));
        tvCMIntro.setText(getUnNullString(expertSignature));
    }

    private void initEvent() {
        rtbMajors.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The float rating is truncated, so 3.5 stars becomes 3.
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

        // LengthFilter caps the raw input at 100 characters, the same limit shown in the counter
        // below.
        etOpinion.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        etOpinion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the trimmed length, so leading and trailing spaces are not
                // counted: typing "  ok " shows 2/100.
                mOpinion = etOpinion.getText().toString().trim();
                int opinionSize = TextUtils.isEmpty(mOpinion) ? 0 : mOpinion.length();
                tvCountOfOpinion.setText(String.format("%1$d/%2$d", opinionSize, 100));
                updateConfirmButtonStatus();
            }
        });
    }

    private void requestRatingTheOrder() {
        // The wait dialog shown here is dismissed in onMyNext and in onError below.
        showWaitDialog("正在提交…");
        JSONObject param = RequestParameter.agentEvaluateOrder(orderNo, mServices, mRateOfMajors,
                mRateOfAttitude, mOpinion);
        // The response passes through applySchedulers and the isFunc1Success filter before it
        // reaches the subscriber.
        App.getInstance().getKuaiGeApi().agentEvaluateOrder(param)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseResutInfo>() {
                    @Override
                    protected void onMyNext(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                        // Only a success code triggers the toast, the OrderEvaluateEvent for other
                        // EventBus subscribers, and finish. Otherwise the screen stays open after
                        // the dialog closes.
                        if (ResultCode.isSuccess(baseResutInfo.code)) {
                            showToast("评价成功");
                            EventBus.getDefault().post(new OrderEvaluateEvent());
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitDialog();
                        // super.onError runs after the dialog is dismissed, keeping the error
                        // handling of MySubscriber in place.
                        super.onError(e);
                    }
                });
    }

    /**
     * Returns true only when the service choice and both ratings differ from -1; the opinion is
     * optional and not checked. For example, choosing satisfied and rating majors 4 but not
     * touching attitude leaves mRateOfAttitude at -1, so it returns false.
     */
    private boolean checkParam() {
        if (mServices == -1) {
            return false;
        }
        if (mRateOfMajors == -1) {
            return false;
        }
        if (mRateOfAttitude == -1) {
            return false;
        }
        return true;
    }

    /**
     * Keeps the enabled and checked states of the confirm button in step: both true when
     * checkParam passes, both false otherwise.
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

/*
 * Runs the screen where a manager applies for a loan for a customer. onCreate reads the product
 * ID, region code or an appointment from the Intent, fills in customer, recommender and
 * appointment data, then requests the product detail. The detail's rates supply the refund-way and
 * period choices, its policy the default and allowed loan amount, and its service charge the fee.
 * Typing, pickers and the results of other screens update member fields, which refreshView writes
 * back to the views. Commit checks those fields, sends them as a parameter map, and on success
 * posts an order event and leaves.
 */
package com.welnozo.android.function.business.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.OrderStateChangeEvent;
import com.welnozo.android.function.addition.SpManager;
import com.welnozo.android.function.business.dialog.BottomSheetMenuDialog;
import com.welnozo.android.function.business.dialog.RelatedAppointDialog;
import com.welnozo.android.function.business.web.WebActivity;
import com.welnozo.android.function.external.baiduocr.activity.BaiduOcrActivity;
import com.welnozo.android.function.external.baiduocr.bean.IDCardResult;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.RequestUrl;
import com.welnozo.android.request.bean.ApplyLoanResult;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.ChannelHistoricalUser;
import com.welnozo.android.request.bean.LoanProduct;
import com.welnozo.android.request.bean.ManagerAppoint;
import com.welnozo.android.request.bean.ProductDetail;
import com.welnozo.android.request.bean.ProductPolicy;
import com.welnozo.android.request.bean.ProductRate;
import com.welnozo.android.request.bean.ServiceCharge;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.utils.RefundAmountUtil;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.utils.keyboard.callback.IkeyBoardCallback;
import com.welnozo.android.utils.keyboard.core.KeyBoardEventBus;
import com.welnozo.android.utils.permission.FullCallback;
import com.welnozo.android.utils.permission.PermissionEnum;
import com.welnozo.android.utils.permission.PermissionManager;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 *@describe:     经理人申请贷款页
 */

public class LoanApplyAct extends SwipeBackActivity implements IkeyBoardCallback {

    /**
     * Intent extra keys. Only startAct puts EXTRA_REGION_CODE and only startActFromAppointDetail
     * puts EXTRA_MANAGER_APPOINT, so one of the two is missing whichever entry point was used.
     */
    private static final String EXTRA_PRODUCT_ID = "extra_product_id";

    private static final String EXTRA_REGION_CODE = "extra_region_code";

    private static final String EXTRA_MANAGER_APPOINT = "manager_appoint";

    /**
     * Request codes for the screens started for a result. onActivityResult switches on them, so
     * they must stay distinct; any other code falls through to the superclass.
     */
    private static final int CODE_CHOOSE_CUSTOMER_FROM_HISTORY = 4097;

    private static final int CODE_SCAN_ID_CARD = 4098;

    private static final int CODE_CHOOSE_HISTORICAL_USER = 4099;
    @Bind(R.id.tv_title)
    TextView      tvTitle;
    @Bind(R.id.tv_product_name)
    TextView      tvProductName;
    @Bind(R.id.et_loan_amount)
    EditText      etLoanAmount;
    @Bind(R.id.tv_refund_way)
    TextView      tvRefundWay;
    @Bind(R.id.tv_loan_period)
    TextView      tvLoanPeriod;
    @Bind(R.id.et_customer_name)
    EditText      etCustomerName;
    @Bind(R.id.et_customer_id_card)
    EditText      etCustomerIdCard;
    @Bind(R.id.et_customer_from_who)
    EditText      etCustomerFromWho;
    @Bind(R.id.rl_layout_appoint_no)
    RelativeLayout rlLayoutAppointNo;
    @Bind(R.id.label_appoint_or_inquiry_no)
    TextView      labelAppointOrInquiryNo;
    @Bind(R.id.tv_appoint_or_inquiry_no)
    TextView      tvAppointOrInquiryNo;
    @Bind(R.id.tv_label_service_charge)
    TextView      tvLabelServiceCharge;
    @Bind(R.id.tv_label_service_charge_hint)
    TextView      tvLabelServiceChargeHint;
    @Bind(R.id.tv_service_charge)
    TextView      tvServiceCharge;
    @Bind(R.id.ctv_agree_protocol)
    CheckedTextView ctvAgreeProtocol;
    @Bind(R.id.btn_commit)
    CheckedTextView btnCommit;
    @Bind(R.id.status_view)
    StatusView    mStatusView;
    /**
     * Both pickers are created on first use and then reused; their items are set again each time
     * they are shown.
     */
    private BottomSheetMenuDialog mRefundDialog;
    private BottomSheetMenuDialog mPeriodDialog;
    private RelatedAppointDialog mRelatedAppointDialog;
    /**
     * Read from the Intent, but relateManagerAppoint replaces it with the appointment's product ID
     * before firstLoad requests the detail.
     */
    private long              mProductId;
    private String            mRegionCode;
    private LoanProduct       mProduct;
    /**
     * Filled in onRequestProductSucceeded and null until the product detail arrives.
     */
    private List<ProductRate> mProductRates;
    private ProductPolicy     mProductPolicy;
    private ServiceCharge     mServiceCharge;
    /**
     * Refund-way codes in the order RefundAmountUtil returns them. A picker index maps directly
     * into this list.
     */
    private List<Integer>      mRefundWays;

    /**
     * Maps each refund-way code to its allowed periods in months. SparseArray.get returns null for
     * a code with no entry, and the callers check for that.
     */
    private SparseArray<List<Integer>> mRefundWayAndPeriods;
    /**
     * Loan amount in units of ten thousand: calcServiceCharge multiplies it by 10000, and the
     * range toasts label the bounds 万.
     */
    private                            double                   mLoanAmount;
    /**
     * -1 means no refund way is available and a period of 0 means none is chosen; checkAllParam
     * rejects both values.
     */
    private                            int                      mRefundWay;
    private                            int                      mLoanPeriod;
    private                            String                   mCustomerName;
    private                            String                   mCustomerIdCardNo;
    private                            String                   mRcmdMobile;
    /**
     * URLs of the scanned ID-card images. mCustomerInfoWatcher clears them when the name or ID
     * text changes, and composeParam sends them only when they are non-empty.
     */
    private                            String                   mCustomerIdCardFrontImg;
    private                            String                   mCustomerIdCardBackImg;
    /**
     * The three customer fields that must all be non-blank before the commit button is enabled.
     */
    private                            List<EditText>           mEditTextList;
    /**
     * Set when the keyboard opens, so onKeyBoardHidden validates only after a real open then
     * close.
     */
    private                            boolean                  isKeyboardOpen;
    private                            String                   mAppointNo;
    private                            String                   mInquiryNo;
    private                            ManagerAppoint           mManagerAppoint;
    /**
     * Registered on the name and ID fields. Any change to their text, including setText from code,
     * clears both image URLs, so code that sets image URLs must do it after setting the text.
     */
    private TextWatcher mCustomerInfoWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            //修改客户基本资料，则清除图片
            mCustomerIdCardFrontImg = "";
            mCustomerIdCardBackImg = "";
        }
    };

    /**
     * Entry with a region code. The appointment extra is absent here, so relateManagerAppoint
     * returns early.
     */
    public static void startAct(Context context, long productId, String regionCode) {
        Intent intent = new Intent(context, LoanApplyAct.class);
        intent.putExtra(EXTRA_PRODUCT_ID, productId);
        intent.putExtra(EXTRA_REGION_CODE, regionCode);
        context.startActivity(intent);
    }

    /**
     * Entry from an appointment. No region code is put, so composeParam falls back to the saved
     * location city code.
     */
    public static void startActFromAppointDetail(Context context, long productId, ManagerAppoint managerAppoint) {
        Intent intent = new Intent(context, LoanApplyAct.class);
        intent.putExtra(EXTRA_PRODUCT_ID, productId);
        intent.putExtra(EXTRA_MANAGER_APPOINT, managerAppoint);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.order_loan_apply_act;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribes to keyboard show and hide callbacks; onDestroy unsubscribes.
        KeyBoardEventBus.getDefault().register(this);
        // Order matters here. initVar reads the extras that relateManagerAppoint uses. initEvent
        // adds the watchers before the prefill, so its setText calls sync the member fields and
        // the commit button. relateManagerAppoint may replace mProductId before firstLoad requests
        // it.
        initVar();
        initView();
        initEvent();
        relateManagerAppoint();
        firstLoad();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyBoardEventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to PermissionManager so the callback given in scanCustomerIdCard can
        // run.
        PermissionManager.handleResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Customer picked from history: name and ID replace the current ones and the image
            // URLs are cleared. The recommender is replaced only when the returned mobile is
            // non-empty. The appointment or inquiry number is replaced even when both are empty,
            // which hides that row.
            case CODE_CHOOSE_CUSTOMER_FROM_HISTORY:
                if (resultCode == RESULT_OK && data != null) {
                    String customerName = data.getStringExtra("extra_customer_name");
                    String customerIdCardNo = data.getStringExtra("extra_customer_id_card");
                    //预约流水号
                    String appointNo = data.getStringExtra("extra_appoint_no");
                    //推单人
                    String agentMobile = data.getStringExtra("extra_agent_mobile");
                    //咨询编号
                    String consultNo = data.getStringExtra("extra_consult_no");
                    //关联客户
                    relateCustomer(customerName, customerIdCardNo, "", "");
                    //关联推单
                    if (!TextUtils.isEmpty(agentMobile)) {
                        relateRcmd(agentMobile);
                    }
                    //关联预约单或询单
                    relateAppointOrConsult(appointNo, consultNo);
                }
                break;
            case CODE_SCAN_ID_CARD:
                // Only data is checked here, not resultCode. The result is a JSON string that
                // fastjson parses into IDCardResult; its name and number are set together with the
                // two image URLs.
                if (data != null) {
                    String frontImgUrl = data.getStringExtra("idCardImageFrontUrl");
                    String backImgUrl = data.getStringExtra("idCardImageBackUrl");
                    String result = data.getStringExtra("idCardResult");
                    if (!TextUtils.isEmpty(result)) {
                        IDCardResult idCardResult = JSONObject.parseObject(result, IDCardResult.class);
                        if (idCardResult != null) {
                            relateCustomer(idCardResult.getName(), idCardResult.getIdCardNumber(), frontImgUrl, backImgUrl);
                        }
                    }

                }
                break;
            // Historical user picked: only the recommender mobile is replaced.
            case CODE_CHOOSE_HISTORICAL_USER:
                if (resultCode == RESULT_OK && data != null) {
                    ChannelHistoricalUser historicalUser = data.getParcelableExtra("user");
                    if (historicalUser != null) {
                        relateRcmd(historicalUser.getMobile());
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onKeyBoardShow() {
        isKeyboardOpen = true;
    }

    @Override
    public void onKeyBoardHidden() {
        // Validation runs only once per open-then-close, so a hide event with no matching show
        // does not clamp the amount.
        if (isKeyboardOpen) {
            isKeyboardOpen = false;
            // The typed amount is clamped into the product's range when the keyboard closes, not
            // on each keystroke.
            validateAmount();
        }
    }

    @OnClick({R.id.img_nav_back, R.id.tv_refund_way, R.id.tv_loan_period, R.id.btn_import_customer_from_consult, R.id.btn_scan_card, R.id.btn_view_protocol, R.id.ctv_agree_protocol, R.id.btn_choose_historical_user, R.id.btn_commit})
    @Override
    public void onClick(View v) {
        // Each ID handled here must also be in the @OnClick list so the binder attaches a
        // listener; any other ID falls into default and is ignored.
        switch (v.getId()) {
            case R.id.img_nav_back:
                finish();
                break;
            case R.id.tv_refund_way:
                showRefundWayPicker();
                break;
            case R.id.tv_loan_period:
                showPeriodPicker();
                break;
            case R.id.btn_import_customer_from_consult:
                chooseCustomerFromHistory();
                break;
            case R.id.btn_choose_historical_user:
                chooseHistoricalUser();
                break;
            case R.id.btn_scan_card:
                scanCustomerIdCard();
                break;
            case R.id.ctv_agree_protocol:
                toggleAgreeProtocol();
                break;
            case R.id.btn_view_protocol:
                viewProtocol();
                break;
            case R.id.btn_commit:
                requestCommit();
                break;
            default:
                break;
        }
    }

    private void initVar() {
        Intent intent = getIntent();
        // Becomes 0 when the extra is missing.
        mProductId = intent.getLongExtra(EXTRA_PRODUCT_ID, 0);
        mRegionCode = intent.getStringExtra(EXTRA_REGION_CODE);
        mManagerAppoint= intent.getParcelableExtra(EXTRA_MANAGER_APPOINT);
        mEditTextList = new ArrayList<>();
    }

    private void initView() {
        tvTitle.setText(getTitle());
    }

    private void initEvent() {
        // Each of these must be non-blank before toggleCommitButtonEnable enables commit.
        mEditTextList.add(etCustomerName);
        mEditTextList.add(etCustomerIdCard);
        mEditTextList.add(etCustomerFromWho);
        etCustomerName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps mCustomerName equal to the trimmed text, so checkAllParam and composeParam
                // see what is on screen; the same pattern follows for the ID number and the
                // recommender.
                mCustomerName = etCustomerName.getText().toString().trim();
                toggleCommitButtonEnable();
            }
        });
        etCustomerIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mCustomerIdCardNo = etCustomerIdCard.getText().toString().trim();
                toggleCommitButtonEnable();
            }
        });
        etCustomerFromWho.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mRcmdMobile = etCustomerFromWho.getText().toString().trim();
                toggleCommitButtonEnable();
            }
        });
        // Added after the field watchers, so on each change the member field is updated first and
        // then the image URLs are cleared.
        etCustomerName.addTextChangedListener(mCustomerInfoWatcher);
        etCustomerIdCard.addTextChangedListener(mCustomerInfoWatcher);
    }

    /**
     * Rewrites every field from the member values, then recalculates the fee. The setText calls
     * fire the text watchers; rewriting the same name and ID number keeps the ID-card image URLs.
     */
    private void refreshView() {
        String agencyName = "";
        String productName = "";
        if (mProduct != null) {
            agencyName = mProduct.getLoanAgencyName();
            productName = mProduct.getProductName();
        }
        // Gives "agency-product"; with no product both parts are empty and only "-" shows.
        tvProductName.setText(String.format("%1$s-%2$s", agencyName, productName));
        etLoanAmount.setText(StringUtil.formatMoneyNoSeparator(mLoanAmount));
        // Puts the cursor at the end of the rewritten amount, as the other field rewrites below
        // do.
        etLoanAmount.setSelection(etLoanAmount.getText().length());
        tvRefundWay.setText(RefundAmountUtil.getRefundName(mRefundWay));
        // The period is shown in months, for example 12 becomes "12个月".
        tvLoanPeriod.setText(String.format("%1$d个月", mLoanPeriod));
        String idCardFrontImg = mCustomerIdCardFrontImg, idCardBackImg = mCustomerIdCardBackImg;
        etCustomerName.setText(mCustomerName);
        etCustomerName.setSelection(etCustomerName.getText().length());
        etCustomerIdCard.setText(mCustomerIdCardNo);
        etCustomerIdCard.setSelection(mCustomerIdCardNo.length());
        mCustomerIdCardFrontImg = idCardFrontImg;
        mCustomerIdCardBackImg = idCardBackImg;
        etCustomerFromWho.setText(mRcmdMobile);
        etCustomerFromWho.setSelection(etCustomerFromWho.getText().length());
        calcServiceCharge();
    }

    /**
     * 关联线下预约
     **/
    private void relateManagerAppoint(){
        if(mManagerAppoint==null){
            return;
        }
        // Replaces the product ID taken from the Intent, so the detail request loads the
        // appointment's product.
        mProductId=mManagerAppoint.getProductId();
        relateCustomer(mManagerAppoint.getName(),mManagerAppoint.getIdCardNo(),"","");
        relateAppointOrConsult(mManagerAppoint.getAppointNo(),mManagerAppoint.getInquiryNo());
        relateRcmd(mManagerAppoint.getAgentMobile());
    }

    /**
     * 关联客户信息
     **/
    private void relateCustomer(String customerName, String customerIdCardNo, String idCardFrontImg, String idCardBackImg) {
        // The member fields are set first; the field watchers then set them again to the trimmed
        // text during setText.
        mCustomerName = customerName;
        mCustomerIdCardNo = customerIdCardNo;
        etCustomerName.setText(mCustomerName);
        etCustomerName.setSelection(etCustomerName.getText().length());
        etCustomerIdCard.setText(mCustomerIdCardNo);
        etCustomerIdCard.setSelection(etCustomerIdCard.getText().length());
        // Assigned after setText because mCustomerInfoWatcher clears the URLs during setText; in
        // the other order the scanned URLs would be lost.
        mCustomerIdCardFrontImg = idCardFrontImg;
        mCustomerIdCardBackImg = idCardBackImg;
    }

    /**
     * 关联推单
     **/
    private void relateRcmd(String agentMobile) {
        mRcmdMobile = agentMobile;
        etCustomerFromWho.setText(mRcmdMobile);
        etCustomerFromWho.setSelection(etCustomerFromWho.getText().length());
    }

    /**
     * 关联预约或询单
     **/
    private void relateAppointOrConsult(String appointNo, String inquiryNo) {
        mAppointNo = appointNo;
        mInquiryNo = inquiryNo;
        // The row is hidden only when both numbers are empty.
        if (TextUtils.isEmpty(appointNo) && TextUtils.isEmpty(inquiryNo)) {
            rlLayoutAppointNo.setVisibility(View.GONE);
        } else {
            rlLayoutAppointNo.setVisibility(View.VISIBLE);
        }
        // When both numbers are present, the appointment number is shown, but both stay stored and
        // composeParam sends both.
        if (!TextUtils.isEmpty(mAppointNo)) {
            labelAppointOrInquiryNo.setText("预约流水号");
            tvAppointOrInquiryNo.setText(appointNo);
        } else if (!TextUtils.isEmpty(inquiryNo)) {
            labelAppointOrInquiryNo.setText("询单号");
            tvAppointOrInquiryNo.setText(inquiryNo);
        }
    }

    private void calcServiceCharge() {
        double serviceChargePercent = 0D;
        double serviceChargeMinimum = 0D;
        if (mServiceCharge != null) {
            serviceChargePercent = mServiceCharge.getServiceCharge();
            serviceChargeMinimum = mServiceCharge.getServiceChargeLow();
        }
        // Example: an amount of 5 (万) at 1.5 percent gives 5 * 10000 * 0.015 = 750 元. With no
        // service charge loaded the percent is 0, so the fee is 0.
        double serviceChargeAmount = mLoanAmount * 10000 * (serviceChargePercent / 100);
        tvLabelServiceCharge.setText(String.format("服务费%1$s%%", String.valueOf(serviceChargePercent)));
        // The minimum is only shown as a hint; the amount computed above is not raised to it.
        if (serviceChargeMinimum <= 0) {
            tvLabelServiceChargeHint.setVisibility(View.GONE);
        } else {
            tvLabelServiceChargeHint.setVisibility(View.VISIBLE);
            tvLabelServiceChargeHint.setText(String.format("(最低%1$s元)", StringUtil.formatMoney(serviceChargeMinimum)));
        }
        tvServiceCharge.setText(String.format("%1$s元", StringUtil.formatMoney(serviceChargeAmount)));
    }

    private void showRefundWayPicker() {
        // Items are rebuilt on every show, so a reload of the product replaces the choices.
        if (mRefundDialog == null) {
            mRefundDialog = new BottomSheetMenuDialog(mAct);
            mRefundDialog.setTitle("选择还款方式");
        }
        List<String> items = new ArrayList<>();
        if (mRefundWays != null) {
            for (int i = 0; i < mRefundWays.size(); i++) {
                items.add(RefundAmountUtil.getRefundName(mRefundWays.get(i)));
            }
        }
        mRefundDialog.setItems(items, new BottomSheetMenuDialog.OnItemClickListener() {
            @Override
            public void onItemClicked(int which) {
                // Picking a refund way resets the period to the first one allowed for that way, or
                // to 0 if it has none, so a period from the previous way is not kept.
                mRefundWay = mRefundWays.get(which);
                mLoanPeriod = 0;
                List<Integer> list = mRefundWayAndPeriods.get(mRefundWay);
                if (list != null && list.size() > 0) {
                    mLoanPeriod = list.get(0);
                }
                refreshView();
            }
        });
        mRefundDialog.show();
    }

    private void showPeriodPicker() {
        if (mPeriodDialog == null) {
            mPeriodDialog = new BottomSheetMenuDialog(mAct);
            mPeriodDialog.setTitle("选择贷款期限");
        }
        final List<String> items = new ArrayList<>();
        // Held final so the listener maps the tapped index back to the same list that was shown.
        final List<Integer> periods = mRefundWayAndPeriods.get(mRefundWay);
        if (periods != null) {
            for (int i = 0; i < periods.size(); i++) {
                items.add(String.format("%1$s个月", periods.get(i)));
            }
        }
        mPeriodDialog.setItems(items, new BottomSheetMenuDialog.OnItemClickListener() {
            @Override
            public void onItemClicked(int which) {
                mLoanPeriod = periods.get(which);
                refreshView();
            }
        });
        mPeriodDialog.show();
    }

    private void chooseCustomerFromHistory() {
        LoanBookRecordAct.startForResult(mAct, CODE_CHOOSE_CUSTOMER_FROM_HISTORY);
    }

    private void chooseHistoricalUser() {
        // Passes the product ID to the user list as a string.
        ChannelHistoricalUserAct.startForResult(mAct, CODE_CHOOSE_HISTORICAL_USER,String.valueOf(mProductId));
    }

    private void scanCustomerIdCard() {
        // The scanner opens only in the granted callback. The two denied callbacks are empty, so a
        // denial leaves the form unchanged.
        new PermissionManager()
                .with(this)
                .key(100)
                .permission(PermissionEnum.CAMERA, PermissionEnum.WRITE_EXTERNAL_STORAGE, PermissionEnum.READ_EXTERNAL_STORAGE)
                .askagain(true)
                .callback(new FullCallback() {
                    @Override
                    public void grated(ArrayList<PermissionEnum> grantedList) {
                        BaiduOcrActivity.startActForResult(mAct, CODE_SCAN_ID_CARD);
                    }

                    @Override
                    public void deniedCancel(ArrayList<PermissionEnum> deniedList) {

                    }

                    @Override
                    public void deniedSetting(ArrayList<PermissionEnum> deniedList) {

                    }
                })
                .ask();
    }

    private void toggleAgreeProtocol() {
        boolean isAgreed = ctvAgreeProtocol.isChecked();
        // The click handler flips the checked state here itself, then rechecks whether commit can
        // be enabled.
        ctvAgreeProtocol.setChecked(!isAgreed);
        toggleCommitButtonEnable();
    }

    private void toggleCommitButtonEnable() {
        boolean isFilled = true;
        // Reads the text in the views rather than the member fields; text made only of spaces
        // counts as empty. Amount, refund way and period are not checked here; checkAllParam
        // checks them at commit.
        for (EditText editText : mEditTextList) {
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                isFilled = false;
                break;
            }
        }
        boolean isAgreed = ctvAgreeProtocol.isChecked();
        if (isFilled && isAgreed) {
            btnCommit.setEnabled(true);
        } else {
            btnCommit.setEnabled(false);
        }
    }

    private void viewProtocol() {
        // The protocol page sits under RequestUrl.BASE_URL and opens in the app's web screen.
        String url = RequestUrl.BASE_URL + "app/extra/html/userProtocol";
        WebActivity.startNormal(mAct, "生菜帮服务条款", url);
    }

    private void validateAmount() {
        // Both bounds stay 0 when no policy is loaded.
        double minimumAmount = 0D;
        double maximumAmount = 0D;
        if (mProductPolicy != null) {
            minimumAmount = mProductPolicy.getAmountgt();
            maximumAmount = mProductPolicy.getAmountlt();
        }
        String amountText = etLoanAmount.getText().toString().trim();
        // Empty text or a lone "." counts as 0, so a partly typed decimal point is read as 0.
        double loanAmount = TextUtils.isEmpty(amountText) || TextUtils.equals(".", amountText) ? 0 : Double.valueOf(amountText);
        // Example: with a range of 1 to 50, typing 0.5 shows the lower-bound toast and sets 1, and
        // typing 80 sets 50; refreshView then writes the clamped value back into the field.
        if (loanAmount < minimumAmount) {
            showToast(String.format("贷款金额不能小于%1$s万", StringUtil.formatMoney(minimumAmount)));
            loanAmount = minimumAmount;
        } else if (loanAmount > maximumAmount) {
            showToast(String.format("贷款金额不能大于%1$s万", StringUtil.formatMoney(maximumAmount)));
            loanAmount = maximumAmount;
        }
        mLoanAmount = loanAmount;
        refreshView();
    }

    private boolean checkAllParam() {
        // Checks run in form order; the first failure shows its toast and stops the commit.
        if (mLoanAmount <= 0) {
            showToast("请输入贷款金额");
            return false;
        }
        if (mRefundWay < 0) {
            showToast("请选择还款方式");
            return false;
        }
        if (mLoanPeriod <= 0) {
            showToast("请选择贷款期限");
            return false;
        }
        if (TextUtils.isEmpty(mCustomerName)) {
            showToast("请输入客户姓名");
            return false;
        }
        if (TextUtils.isEmpty(mCustomerIdCardNo)) {
            showToast("请输入客户身份证号码");
            return false;
        }
        if (TextUtils.isEmpty(mRcmdMobile)) {
            showToast("请输入推单用户手机号");
            return false;
        }
        if (!ctvAgreeProtocol.isChecked()) {
            showToast("请同意《生菜帮服务条款》");
            return false;
        }
        return true;
    }

    private Map<String, Object> composeParam() {
        Map<String, Object> params = new HashMap<>();
        params.put("productId", mProductId);
        // The inquiry and appointment numbers are added only when present, so the request carries
        // neither, one, or both.
        if (!TextUtils.isEmpty(mInquiryNo)) {
            params.put("inquiryNo", mInquiryNo);
        }
        if (!TextUtils.isEmpty(mAppointNo)) {
            params.put("appointNo", mAppointNo);
        }
        params.put("loanAmount", mLoanAmount);
        // The period is sent as text such as "12个月", while the refund way goes as its numeric
        // code.
        params.put("loanPeriod", String.format("%1$d个月", mLoanPeriod));
        params.put("refundWay", mRefundWay);
        params.put("name", mCustomerName);
        params.put("idCardNo", mCustomerIdCardNo);
        params.put("rcmdMobile", mRcmdMobile);
        // Falls back to the saved location city code when no region code came in, as with the
        // appointment entry point.
        params.put("regionCode", TextUtils.isEmpty(mRegionCode) ? SpManager.getInstance().getLocationCityCode(): mRegionCode);
        // The image URLs are present only after a scan with no later edit of name or ID.
        if (!TextUtils.isEmpty(mCustomerIdCardFrontImg)) {
            params.put("idCardFrontImg", mCustomerIdCardFrontImg);
        }
        if (!TextUtils.isEmpty(mCustomerIdCardBackImg)) {
            params.put("idCardVersonImg", mCustomerIdCardBackImg);
        }
        return params;
    }

    private void firstLoad() {
        // Also used as the retry action of the error view, so a retry shows loading again and
        // repeats the request.
        mStatusView.showLoading();
        requestProductDetail(mProductId);
    }

    private void requestProductDetail(long productId) {
        App.getInstance().getKuaiGeApi().getProductDetail(RequestParameter.getProductDetail(productId, false,SpManager.getInstance().getLocationCityCode()))
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<ProductDetail>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<ProductDetail> dataRequestInfo) {
                        // A null response wrapper is handled as a failure, the same as onFailed
                        // and onError.
                        if (dataRequestInfo == null) {
                            onRequestProductFailed();
                        } else {
                            onRequestProductSucceeded(dataRequestInfo.getData());
                        }
                    }

                    @Override
                    public void onFailed(BaseResutInfo baseResutInfo) {
                        onRequestProductFailed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The superclass handling runs first, then the error view is shown with
                        // its retry action.
                        super.onError(e);
                        onRequestProductFailed();
                    }
                });
    }

    private void onRequestProductSucceeded(ProductDetail productDetail) {
        dismissWaitDialog();
        mStatusView.hide();
        // With a null detail, mProduct, mProductRates and mProductPolicy keep their earlier
        // values.
        if (productDetail != null) {
            mProduct = productDetail.getProduct();
            mProductRates = productDetail.getRates();
            mProductPolicy = productDetail.getElement();
        }
        // Both collections are recreated, so a repeated load does not mix in old refund ways.
        mRefundWays = new ArrayList<>();
        mRefundWayAndPeriods = new SparseArray<>();
        if (mProductRates != null) {
            mRefundWays = RefundAmountUtil.getRefundWayList(mProductRates);
            for (Integer refundWay : mRefundWays) {
                List<Integer> periods = RefundAmountUtil.getPeriodsByRefundWay(mProductRates, refundWay);
                mRefundWayAndPeriods.put(refundWay, periods);
            }
        }
        // The starting amount is the policy's default amount, or 0 without a policy.
        mLoanAmount = mProductPolicy == null ? 0 : mProductPolicy.getAmount();
        // Example: refund ways [2, 1] give mRefundWay 2 and the first period listed for way 2; an
        // empty list gives -1 and period 0.
        mRefundWay = mRefundWays.size() > 0 ? mRefundWays.get(0) : -1;
        List<Integer> periods = mRefundWayAndPeriods.get(mRefundWay);
        if (periods != null && periods.size() > 0) {
            mLoanPeriod = periods.get(0);
        } else {
            mLoanPeriod = 0;
        }
        // refreshView computes the fee with the previous mServiceCharge, so calcServiceCharge runs
        // again after the new one is stored.
        refreshView();
        if (productDetail != null) {
            mServiceCharge = productDetail.getServiceCharge();
        } else {
            mServiceCharge = null;
        }
        calcServiceCharge();
    }

    private void onRequestProductFailed() {
        dismissWaitDialog();
        // The error view's button calls firstLoad to retry.
        mStatusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                firstLoad();
            }
        });
    }

    private void requestCommit() {
        // Nothing is sent and no dialog is shown when a field fails its check.
        if (!checkAllParam()) {
            return;
        }
        showWaitDialog("正在提交...");
        Map<String, Object> requestParams = composeParam();
        App.getInstance().getKuaiGeApi().managerApplyLoan(RequestParameter.managerApplyLoan(requestParams))
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<ApplyLoanResult>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<ApplyLoanResult> dataRequestInfo) {
                        dismissWaitDialog();
                        // A null wrapper, like onFailed, passes null, which handleApplyResult
                        // ignores, so the form stays filled for another try.
                        if (dataRequestInfo == null) {
                            handleApplyResult(null);
                        } else {
                            handleApplyResult(dataRequestInfo.getData());
                        }
                    }

                    @Override
                    public void onFailed(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                        handleApplyResult(null);
                    }
                });
    }

    /*处理申请结果*/
    private void handleApplyResult(ApplyLoanResult applyLoanResult) {
        if (applyLoanResult != null) {
            // Posted before leaving so subscribers to OrderStateChangeEvent learn of the new
            // order.
            EventBus.getDefault().post(new OrderStateChangeEvent());
            String orderNo = applyLoanResult.getOrderNo();
            String apiLink = applyLoanResult.getApiLink();
            // A non-empty apiLink opens in the web screen with an empty title; otherwise the order
            // detail opens by orderNo.
            if (!TextUtils.isEmpty(apiLink)) {
                WebActivity.startNormal(mAct, "", apiLink);
            } else {
                ManagerOrderDetailAct.startAct(mAct, orderNo);
            }
            // The screen closes only after a successful result.
            finish();
        }
    }

}

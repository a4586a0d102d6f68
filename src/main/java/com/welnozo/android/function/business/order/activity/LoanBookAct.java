/*
 * Collects a loan-intent appointment (product, applicant, contact, time, address and content) and
 * submits it to the server. The screen can be opened with a ManagerConsult that prefills the
 * inquiry number, product, applicant and contact. Product, contact and address come back from
 * other screens through onActivityResult, and the time comes from a picker. Each relate* method
 * stores its value in a field, shows it in a view and calls checkCommitButton. That method enables
 * submit only when a product is set, a time and address are chosen, and EditTextUtil reports the
 * five text fields filled. On submit, checkParams re-reads the text fields, composeParam builds
 * the request map, and on success a result screen replaces this one.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.main.fragment.users.activity.AddressManagementAct;
import com.welnozo.android.function.business.product.activity.FiltrateProductActivity500;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.ChannelHistoricalUser;
import com.welnozo.android.request.bean.LoanProduct;
import com.welnozo.android.request.bean.ManagerConsult;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.utils.EditTextUtil;
import com.welnozo.android.widget.CustomTimePicker;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description：借款意向预约
 */
public class LoanBookAct extends SwipeBackActivity {

    /**
     * These view fields are filled by the view binder and set to null again by its unbind.
     */
    @Bind(R.id.tv_title)
    TextView tvTitle;

    // 预约信息
    @Bind(R.id.layout_consult_number)
    View layoutConsultNumber; // 咨询单号面板
    @Bind(R.id.tv_consult_no)
    TextView tvConsultNo; // 咨询单号
    @Bind(R.id.tv_product)
    TextView tvProduct; // 产品名称
    @Bind(R.id.et_applicant_name)
    EditText etApplicantName; // 申请人姓名
    @Bind(R.id.et_applicant_idcard_no)
    EditText etApplicantIdcardNo; // 申请人身份证号
    @Bind(R.id.et_contact_name)
    EditText etContactName; // 联系人姓名
    @Bind(R.id.et_contact_mobile)
    EditText etContactMobile; // 联系人手机号
    @Bind(R.id.tv_book_time)
    TextView tvBookTime; // 预约时间
    @Bind(R.id.tv_book_region)
    TextView tvBookRegion; // 预约地址
    @Bind(R.id.et_book_content)
    EditText etBookContent; // 预约内容
    @Bind(R.id.tv_book_content_count)
    TextView tvBookContentCount; // 预约内容字数统计
    // 提交
    @Bind(R.id.btn_commit_book)
    CheckedTextView btnCommitBook;

    /**
     * startAct writes the consult under this key and initVar reads it back, so both sides must use
     * the same string.
     */
    private static final String KEY_MANAGER_CONSULT = "manager_consult";

    /** 选择产品 */
    private static final int CODE_CHOOSE_PRODUCT = 0x1001;
    /** 当从历史客户中导入信息时 */
    private static final int CODE_IMPORT_CUSTOMER = 0x1002;
    /** 选择地址 */
    private static final int CODE_CHOOSE_ADDRESS = 0x1003;

    /** 上个页面携带的咨询信息 */
    private ManagerConsult mConsult;
    // 参数
    private String mInquiryNo;
    /**
     * A value of 0 or less means no product is chosen; both checkParams and checkCommitButton test
     * for it.
     */
    private long mProductId;
    private String mProductName;
    private String mAgencyName;
    private String mContactName;
    private String mContactMobile;
    private String mApplicantName;
    private String mApplicantIdCardNo;
    /**
     * Time and address are held only in these fields, set by the picker and the address screen,
     * because no EditText backs them.
     */
    private String mAppointTime;
    private String mAppointAddress;
    private String mBookContent;

    /**
     * Holds the last flag from the EditTextUtil callback. It is false until that callback first
     * fires, so submit starts disabled.
     */
    private boolean isAllInputted;
    // 时间选择器
    private CustomTimePicker mTimePicker;

    /**
     * 使用携带好咨询信息的方式进来
     */
    public static void startAct(Context context, ManagerConsult consult) {
        // The consult travels as a Parcelable extra, read back with getParcelableExtra in initVar.
        Intent intent = new Intent(context, LoanBookAct.class);
        intent.putExtra(KEY_MANAGER_CONSULT, consult);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.order_loan_book_act;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initVar must run before initView, because relateConsult reads mConsult. Any prefilled
        // text is set before initEvent attaches its watchers.
        super.onCreate(savedInstanceState);

        initVar();
        initView();
        initEvent();
    }

    @OnClick({R.id.btn_back, R.id.tv_product, R.id.tv_book_time, R.id.tv_book_region,
            R.id.btn_commit_book, R.id.btn_import_customer})
    @Override
    public void onClick(View v) {
        // Each clickable id maps to one action; all of them are wired by the binder to this
        // method.
        switch (v.getId()) {
            case R.id.tv_product:
                chooseProduct();
                break;
            case R.id.tv_book_time:
                chooseAppointTime();
                break;
            case R.id.tv_book_region:
                chooseAppointAddress();
                break;
            case R.id.btn_commit_book:
                commitAppoint();
                break;
            case R.id.btn_import_customer:
                importCustomerFromHistory();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every known request code acts only on RESULT_OK with non-null data, so a cancelled pick
        // leaves the earlier selection in place.
        switch (requestCode) {
            case CODE_CHOOSE_PRODUCT:
                if (RESULT_OK == resultCode && data != null) {
                    LoanProduct selectedProduct = data.getParcelableExtra("selectedProduct");
                    if (selectedProduct == null) {
                        // A result without a product clears the selection: id 0 fails the "> 0"
                        // test, so submit becomes disabled.
                        relateProduct(0, "", "");
                    } else {
                        relateProduct(selectedProduct.getProductId(), selectedProduct.getProductName(), selectedProduct.getLoanAgencyName());
                    }
                }
                break;
            case CODE_IMPORT_CUSTOMER:
                if (RESULT_OK == resultCode && data != null) {
                    ChannelHistoricalUser user = data.getParcelableExtra("user");
                    if(user == null){
                        // A result without a user empties both contact fields.
                        relateContact("", "");
                    }else {
                        relateContact(user.getName(), user.getMobile());
                    }
                }
                break;
            case CODE_CHOOSE_ADDRESS:
                if (RESULT_OK == resultCode && data != null) {
                    // If the extra is missing this is null. TextUtils.isEmpty treats null as
                    // empty, so submit then stays disabled.
                    String selectedAddress = data.getStringExtra("selected_address");
                    relateAddress(selectedAddress);
                }
                break;
            default:
                // Request codes this screen did not start are passed on to the superclass.
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 初始化变量
     */
    private void initVar() {
        // This is null when the screen is opened without the extra; relateConsult handles that
        // case.
        mConsult = getIntent().getParcelableExtra(KEY_MANAGER_CONSULT);
    }

    /**
     * 初始化View
     */
    private void initView() {
        // The title comes from the activity's own label, not from a fixed string.
        tvTitle.setText(getTitle());
        relateConsult();
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        // 监听五个输入框
        List<EditText> editTexts = new ArrayList<>();
        // Only these five text fields feed isAllInputted; product, time and address are tracked
        // through fields instead.
        editTexts.add(etApplicantName);
        editTexts.add(etApplicantIdcardNo);
        editTexts.add(etContactName);
        editTexts.add(etContactMobile);
        editTexts.add(etBookContent);
        // On each report the flag is stored and the submit button state is recomputed, so typing
        // can enable or disable submit.
        new EditTextUtil(editTexts, new EditTextUtil.onEditTextAllChanged() {
            @Override
            public void editTextChanged(boolean isAllChanged) {
                isAllInputted = isAllChanged;
                checkCommitButton();
            }
        });

        // 当联系人的姓名或手机号改变时，恢复其颜色
        etContactName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit, including text set in code by relateContact, resets the colour to
                // font_c1.
                etContactName.setTextColor(ContextCompat.getColor(mAct, R.color.font_c1));
            }
        });
        etContactMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                etContactMobile.setTextColor(ContextCompat.getColor(mAct, R.color.font_c1));
            }
        });

        // 预约内容最大字数200
        etBookContent.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(200)
        });
        // The LengthFilter above caps the text at 200 characters, so the counter tops out at
        // "200/200".
        etBookContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = etBookContent.getText().toString();
                // Empty text counts as 0; otherwise the count is the raw length, spaces included.
                // For example, "hi there" shows "8/200".
                int currentCount = TextUtils.isEmpty(text) ? 0 : text.length();
                tvBookContentCount.setText(String.format("%1$d/%2$d", currentCount, 200));
            }
        });
    }

    /**
     * 校验预约参数
     *
     * @return 若校验通过返回true，否则返回false
     */
    private boolean checkParams() {
        // 获取输入参数
        mApplicantName = etApplicantName.getText().toString().trim();
        // Trimmed text overwrites any value set earlier by relateApplicant or relateContact, so
        // what is submitted is what the fields show now. Text made only of spaces trims to empty
        // and fails below.
        mApplicantIdCardNo = etApplicantIdcardNo.getText().toString().trim();
        mContactName = etContactName.getText().toString().trim();
        mContactMobile = etContactMobile.getText().toString().trim();
        mBookContent = etBookContent.getText().toString().trim();

        // Checks run in a fixed order, and only the first failure shows a toast before returning
        // false.
        if (mProductId <= 0) {
            showToast("请选择产品");
            return false;
        }
        if (TextUtils.isEmpty(mApplicantName)) {
            showToast("请输入申请人姓名");
            return false;
        }
        if (TextUtils.isEmpty(mApplicantIdCardNo)) {
            showToast("请输入申请人身份证号");
            return false;
        }
        if (TextUtils.isEmpty(mContactName)) {
            showToast("请输入联系人姓名");
            return false;
        }
        if (TextUtils.isEmpty(mContactMobile)) {
            showToast("请输入联系人电话");
            return false;
        }
        // Time and address are not read from views here; they come only from the picker callback
        // and relateAddress.
        if (TextUtils.isEmpty(mAppointTime)) {
            showToast("请选择预约时间");
            return false;
        }
        if (TextUtils.isEmpty(mAppointAddress)) {
            showToast("请选择预约地址");
            return false;
        }
        if (TextUtils.isEmpty(mBookContent)) {
            showToast("请输入预约业务");
            return false;
        }
        return true;
    }

    /**
     * 检查是否所有属性都赋值，如果都赋值则设置提交按钮可点，否则不可点
     */
    private void checkCommitButton() {
        // All four conditions must hold. For example, with product 12, a time chosen, the address
        // still null and all fields typed, the button stays disabled.
        if (mProductId > 0 && !TextUtils.isEmpty(mAppointTime) && !TextUtils.isEmpty(mAppointAddress) && isAllInputted) {
            btnCommitBook.setEnabled(true);
        } else {
            btnCommitBook.setEnabled(false);
        }
    }

    /**
     * 组装提交预约参数
     *
     * @return 参数
     */
    private Map<String, Object> composeParam() {
        // The map keys are the server's field names; productId goes in as a boxed long.
        Map<String, Object> params = new HashMap<>();
        params.put("name", mApplicantName);
        params.put("idCardNo", mApplicantIdCardNo);
        params.put("contact", mContactName);
        params.put("mobile", mContactMobile);
        params.put("appointTime", mAppointTime);
        params.put("address", mAppointAddress);
        params.put("remark", mBookContent);
        params.put("productId", mProductId);
        // 如果有咨询单号，则传入
        if (!TextUtils.isEmpty(mInquiryNo)) {
            // Without a consult, relateConsult sets mInquiryNo to "", so the key is left out
            // entirely.
            params.put("inquiryNo", mInquiryNo);
        }
        return params;
    }

    /****************************** Event *******************************/

    /**
     * 选择产品
     */
    private void chooseProduct() {
        // The chosen product comes back under CODE_CHOOSE_PRODUCT in the "selectedProduct" extra.
        FiltrateProductActivity500.startActFromSelect(mAct, -1, null, null, null, CODE_CHOOSE_PRODUCT);
    }

    /**
     * 选择时间
     */
    private void chooseAppointTime() {
        // The selectable window runs from now to 60 days ahead. Calendar.add rolls over into the
        // next year, so starting on day 340 ends on day 35 of the following year. A new picker is
        // built on every tap.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.DAY_OF_YEAR, 60);
        mTimePicker = new CustomTimePicker.Builder(mAct)
                .setStartDate(startDate)
                .setEndDate(endDate)
                .setOnTimeSelectedListener(new CustomTimePicker.OnTimeSelectedListener() {
                    @Override
                    public void onSelected(String selectedTime) {
                        // The picker's string is stored unchanged and later sent as appointTime,
                        // so its format is whatever CustomTimePicker produces.
                        mAppointTime = selectedTime;
                        tvBookTime.setText(selectedTime);
                        checkCommitButton();
                    }
                })
                .create();
        mTimePicker.show();
    }

    /**
     * 选择地址
     */
    private void chooseAppointAddress() {
        // The chosen address returns under CODE_CHOOSE_ADDRESS in the "selected_address" extra.
        AddressManagementAct.startActForResult(mAct, CODE_CHOOSE_ADDRESS);
    }

    /**
     * 从渠道历史用户中导入
     */
    private void importCustomerFromHistory() {
        // The product id is passed as text; it is "0" while no product is chosen.
        ChannelHistoricalUserAct.startForResultFromBook(mAct, CODE_IMPORT_CUSTOMER, String.valueOf(mProductId));
    }

    /*****************************准备数据*****************************/

    /**
     * 关联咨询信息
     */
    private void relateConsult() {
        // Without a consult the inquiry-number panel is hidden and every other field starts empty.
        if (mConsult == null) {
            layoutConsultNumber.setVisibility(View.GONE);
            mInquiryNo = "";
        } else {
            layoutConsultNumber.setVisibility(View.VISIBLE);
            mInquiryNo = mConsult.getInquiryNo();
            tvConsultNo.setText(mConsult.getInquiryNo());

            // Each relate call below also calls checkCommitButton, so the button state matches the
            // prefilled values.
            relateProduct(mConsult.getProductId(), mConsult.getProductName(), mConsult.getLoanAgencyName());
            relateApplicant(mConsult.getCustName(), mConsult.getIdCardNo());
            relateContact(mConsult.getAgentName(), mConsult.getAgentMobile());
        }
    }

    /**
     * 关联所选产品
     *
     * @param productId   产品ID
     * @param productName 产品名称
     * @param agencyName  机构名称
     */
    private void relateProduct(long productId, String productName, String agencyName) {
        mProductId = productId;
        mProductName = productName;
        mAgencyName = agencyName;
        // Text is shown only when at least one name is non-empty. For example, agency "A" with
        // product "B" shows "A-B", and both empty shows a blank.
        if (TextUtils.isEmpty(mProductName) && TextUtils.isEmpty(mAgencyName)) {
            tvProduct.setText("");
        } else {
            tvProduct.setText(TextUtils.concat(mAgencyName, "-", mProductName));
        }
        checkCommitButton();
    }

    /**
     * 关联申请人
     *
     * @param applicantName     申请人姓名
     * @param applicantIdCardNo 申请人身份证号
     */
    private void relateApplicant(String applicantName, String applicantIdCardNo) {
        mApplicantName = applicantName;
        mApplicantIdCardNo = applicantIdCardNo;
        etApplicantName.setText(mApplicantName);
        // Moving the cursor to the end lets the user keep typing after the prefilled text.
        etApplicantName.setSelection(etApplicantName.getText().length());
        etApplicantIdcardNo.setText(mApplicantIdCardNo);
        etApplicantIdcardNo.setSelection(etApplicantIdcardNo.getText().length());
        checkCommitButton();
    }

    /**
     * 关联联系人
     *
     * @param contactName   联系人姓名
     * @param contactMobile 联系人手机号
     */
    private void relateContact(String contactName, String contactMobile) {
        mContactName = contactName;
        mContactMobile = contactMobile;
        etContactName.setText(mContactName);
        etContactName.setSelection(etContactName.getText().length());
        etContactMobile.setText(mContactMobile);
        etContactMobile.setSelection(etContactMobile.getText().length());
        checkCommitButton();
    }

    /**
     * 关联预约地址
     *
     * @param address 地址
     */
    private void relateAddress(String address) {
        mAppointAddress = address;
        tvBookRegion.setText(mAppointAddress);
        checkCommitButton();
    }

    /*****************************提交*********************************/

    /**
     * 预约提交
     */
    private void commitAppoint() {
        // Submission stops on the first failed check, and checkParams has already shown the
        // reason.
        if (!checkParams()) return;

        // The wait dialog is dismissed in both the success and failure callbacks.
        showWaitDialog("正在提交…");
        // 提交
        Map<String, Object> params = composeParam();
        App.getInstance().getKuaiGeApi().applyInquiryAppoint(RequestParameter.applyInquiryAppoint(params))
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<String>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<String> result) {
                        dismissWaitDialog();
                        // The server's data string is handed to the success screen. finish()
                        // removes this form, so going back does not return to it.
                        LoanBookSucceedAct.startAct(mAct, result.getData());
                        finish();
                    }

                    @Override
                    public void onFailed(BaseResutInfo baseNetRespond) {
                        // On failure only the dialog is closed, and the form keeps its values so
                        // the user can submit again.
                        dismissWaitDialog();
                    }
                });
    }
}

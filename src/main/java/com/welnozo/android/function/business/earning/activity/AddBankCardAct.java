/*
 * Lets the user bind a bank card by entering the holder name, card number and phone, submits them
 * through addBankAccount, and returns RESULT_OK to the caller on success. An optional BankCard
 * passed in the intent prefills the holder name, which locks that field, and a masked phone. While
 * the phone field still shows the mask, the submit step swaps in the real number from that card.
 * The bind button's enabled state is driven by EditTextUtil through the editTextChanged callback.
 * All clicks arrive through onClick, which dispatches by view id.
 */
package com.welnozo.android.function.business.earning.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.personal.CertificationActivity;
import com.welnozo.android.function.business.web.WebActivity;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.RequestUrl;
import com.welnozo.android.request.bean.BankCard;
import com.welnozo.android.request.rxandroid.BaseResultFunc;
import com.welnozo.android.request.rxandroid.OrderSubscriber;
import com.welnozo.android.request.rxandroid.ResultException;
import com.welnozo.android.utils.EditTextUtil;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.widget.ClearEditText;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

/**
 * 描    述：银行卡添加页
 */
public class AddBankCardAct extends SwipeBackActivity implements EditTextUtil.onEditTextAllChanged {
    @Bind(com.hyphenate.easeui.R.id.ab_action)
    TextView abAction;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.et_card_user)
    EditText etCardUser;
    @Bind(R.id.et_card_number)
    EditText etCardNumber;
    @Bind(R.id.et_card_phone)
    ClearEditText etCardPhone;
    @Bind(R.id.btn_bind)
    CheckedTextView btnBind;
    @Bind(R.id.btn_check_protocol)
    TextView tvProtocol;
    @Bind(R.id.tool_bar_btn_close)
    RelativeLayout rlClose;
    /**
     * Built once in initView and shown only from the img_warm_user click, so initView must run
     * before any click can arrive.
     */
    private Dialog warmDialog;
    /**
     * The card passed in by startActForResult. It may be null, in which case no fields are
     * prefilled.
     */
    private BankCard bankCard;

    /**
     * Uses the fixed request code 1. After a successful bind the result is RESULT_OK with no data,
     * so callers only learn that something changed.
     */
    public static void startActForResult(Activity activity, BankCard bankCard) {
        Intent intent = new Intent(activity, AddBankCardAct.class);
        intent.putExtra("bankCard", bankCard);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    @OnClick({R.id.iv_back, R.id.btn_bind, R.id.btn_check_protocol, R.id.img_warm_user, com.hyphenate.easeui.R.id.ab_action})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_bind:
                cardName = etCardUser.getText().toString().trim();
                cardNo = etCardNumber.getText().toString().trim();
                // A '*' means the field still holds the masked prefill from initView, so the full
                // mobile stored on bankCard is sent instead of the masked text. This continues for
                // as long as the user has not cleared the field.
                if (etCardPhone.getText().toString().trim().contains("*")) {
                    cardPhone = bankCard.getMobile();
                } else
                    cardPhone = etCardPhone.getText().toString().trim();
                // onNext and onError each dismiss this dialog.
                showWaitDialog("绑定中…");
                App.getInstance().getKuaiGeApi().addBankAccount(RequestParameter.addBankAccount(cardName, cardNo, cardPhone))
                        .compose(App.getInstance().applySchedulers())
                        .map(new BaseResultFunc())
                        .subscribe(new OrderSubscriber() {
                            @Override
                            public void onError(Throwable e) {
                                dismissWaitDialog();
                                // A ResultException carries the server's own message, which is
                                // shown as is. When that message says real-name certification is
                                // required, the certification screen is opened on top of this one.
                                if (e instanceof ResultException) {
                                    ResultException re = (ResultException) e;
                                    //服务器返回的错误
                                    re.getCode();
                                    String msg = re.getMsg();
                                    re.getData();
                                    showToast(msg);
                                    if (!TextUtils.isEmpty(msg) && msg.contains("请先进行实名认证")) {
                                        CertificationActivity.startAct(AddBankCardAct.this);
                                    }
                                } else if (e instanceof SocketTimeoutException) {
                                    showToast("网络连接超时");
                                } else {
                                    showToast("网络错误~");
                                }
                            }

                            @Override
                            public void onNext(Object object) {
                                dismissWaitDialog();
                                showToast("添加成功");
                                // RESULT_OK is what makes BankCardListActivity reload its list.
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
                break;
            case R.id.btn_check_protocol:
                WebActivity.startNormal(this, "银行卡添加协议", RequestUrl.BASE_URL +
                        "html/protocol/bankaccount_protocol.html");
                break;
            case R.id.img_warm_user:
                warmDialog.show();
                break;
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    private String cardName;
    private String cardNo;
    private String cardPhone;

    private void initView() {
        title.setText(getString(R.string.title_activity_add_bank_card));
        rlClose.setVisibility(View.VISIBLE);
        tvProtocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        tvProtocol.getPaint().setAntiAlias(true); // 抗锯齿
        // The masked-phone fallback in onClick depends on this assignment, because it reads the
        // mobile from bankCard.
        bankCard = (BankCard) getIntent().getSerializableExtra("bankCard");
        if (bankCard != null) {
            // A known holder name is shown read-only, so the card is bound under that name. An
            // empty name leaves the field editable.
            if (!TextUtils.isEmpty(bankCard.getName())) {
                etCardUser.setText(bankCard.getName());
                etCardUser.setEnabled(false);
            } else {
                etCardUser.setEnabled(true);
            }
            if (!TextUtils.isEmpty(bankCard.getMobile()))
                etCardPhone.setText(StringUtil.maskString(bankCard.getMobile(), 2));
        }
        warmDialog = new AlertDialog.Builder(this).setTitle("持卡人说明")
                .setMessage("为保证账户资金安全，只能绑定认证用户本人的银行卡")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        // EditTextUtil watches these three fields and reports back through editTextChanged, which
        // sets btnBind's enabled state.
        List<EditText> editTextList = new ArrayList<>();
        editTextList.add(etCardNumber);
        editTextList.add(etCardPhone);
        editTextList.add(etCardUser);
        new EditTextUtil(editTextList, this);

        // 删除键清空已打码的手机号
        etCardPhone.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Pressing delete while the phone still shows a mask clears the whole field. The
                // user then starts a fresh number instead of editing a mask that onClick would
                // keep replacing with the stored mobile. Returning false lets the field still
                // handle the key as usual.
                if (i == KeyEvent.KEYCODE_DEL && !TextUtils.isEmpty(etCardPhone.getText().toString().trim())) {
                    if (etCardPhone.getText().toString().trim().contains("*"))
                        etCardPhone.setText("");
                }
                return false;
            }
        });
    }

    /**
     * isTotalKong is passed straight through as the enabled flag; its meaning is decided by
     * EditTextUtil.
     */
    @Override
    public void editTextChanged(boolean isTotalKong) {
        /**
         * 如果有edittext有内容，则提交按钮变色变可以点击，如果都没有则相反
         */
        btnBind.setEnabled(isTotalKong);
    }
}

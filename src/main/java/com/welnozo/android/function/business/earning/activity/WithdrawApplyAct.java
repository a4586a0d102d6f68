/*
 * Screen that reads a withdrawal amount and statement numbers from its Intent, loads the user's
 * bank accounts, shows the first one, and submits a withdrawal to that account. The user can pick
 * another card through BankCardListActivity, and the result comes back through onActivityResult.
 * cardInfo and mBankAccountId are set together, and only by initView when it is given a card.
 * checkParam blocks submission until both the account id and the amount are positive. A successful
 * submit opens WithdrawSuccessAct, posts EarningChangeEvent and finishes this screen.
 */
package com.welnozo.android.function.business.earning.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.EarningChangeEvent;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BandCardListInfo;
import com.welnozo.android.request.bean.BankCard;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Choose bank account and apply for withdraw
 */
public class WithdrawApplyAct extends SwipeBackActivity {

    @Bind(R.id.img_bank)
    ImageView ivBank;
    @Bind(R.id.text_bank)
    TextView tvBankName;
    @Bind(R.id.text_bank_card)
    TextView tvBankCard;
    @Bind(R.id.tv_withdraw_amount)
    TextView tvWithDrawAmount;
    @Bind(R.id.btn_confirm)
    CheckedTextView btnConfirm;
    @Bind(R.id.empty_view)
    DataEmptyView mEmptyView;
    @Bind(R.id.loading_status_view)
    StatusView mStatusView;

    @Bind(R.id.title_text)
    TextView tvTitle;

    /**
     * Intent keys written by startAct and read back in onCreate.
     */
    private static final String EXTRA_APPLY_AMOUNT = "extra_apply_amount";
    private static final String EXTRA_STATEMENT_NOS = "extra_statement";

    /**
     * Set only by initView with a non-null card, together with mBankAccountId; the submit success
     * handler reads its account number and bank name.
     */
    private BankCard cardInfo;
    /**
     * Stays 0 until a card is shown, and checkParam refuses to submit while it is 0 or less.
     */
    private long mBankAccountId;
    private double mApplyAmount;
    private String mStatementNos;

    /**
     * Matched in onActivityResult to recognise the card picker's reply.
     */
    private final int REQUEST_CODE_SELECT_BANK_CARD = 0x1001;


    @Override
    @OnClick({R.id.back_btn, R.id.cl_bank, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.cl_bank:
                // 跳转到选择银行卡界面
                BankCardListActivity.startActForResult(this, cardInfo != null ? cardInfo.getAccount() : "", REQUEST_CODE_SELECT_BANK_CARD);
                break;
            case R.id.btn_confirm:
                applyWithdrawals();
                break;
            default:
                break;
        }
    }

    public static void startAct(Activity activity, String statementNos, double applyAmount) {
        Intent intent = new Intent(activity, WithdrawApplyAct.class);
        intent.putExtra(EXTRA_APPLY_AMOUNT, applyAmount);
        intent.putExtra(EXTRA_STATEMENT_NOS, statementNos);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvTitle.setText("申请提现");

        Intent intent = getIntent();
        // A missing amount defaults to 0, which checkParam later rejects.
        mApplyAmount = intent.getDoubleExtra(EXTRA_APPLY_AMOUNT, 0);
        mStatementNos = intent.getStringExtra(EXTRA_STATEMENT_NOS);
        // Always two decimals with a '.' separator; for example 100.5 shows as "100.50".
        tvWithDrawAmount.setText(String.format(Locale.CHINA, "%1$.2f", mApplyAmount));
        requestBandCardInfo();
        // The button is enabled before the card request returns; checkParam is what stops a submit
        // without a chosen account.
        btnConfirm.setEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored for every request code, and super is not
        // called in that case.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_BANK_CARD:
                    // A returned card is parsed from the JSON extra and shown directly; an empty
                    // extra keeps the current card. With no data at all, the account list is
                    // fetched again and its first entry is shown.
                    if (data != null) {
                        String bankCardInfo = data.getStringExtra("extra_bank_card");
                        if (!TextUtils.isEmpty(bankCardInfo)) {
                            BankCard bankCard = JSONObject.parseObject(bankCardInfo, BankCard.class);
                            initView(bankCard);
                        }
                    } else {
                        requestBandCardInfo();
                    }
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_withdraw_apply;
    }

    /**
     * A null card only resets the icon and bank name; cardInfo, mBankAccountId and the card-number
     * text keep their previous values.
     */
    private void initView(BankCard card) {
        if (card == null) {
            Glide.with(this)
                    .load(R.mipmap.icon_default_avatar_gray)
                    .into(ivBank);
            tvBankName.setText("xx银行");
        } else {
            this.cardInfo = card;
            mBankAccountId = card.getAccountId();
            Glide.with(this)
                    .load(card.getBankImage())
                    .placeholder(R.mipmap.icon_default_avatar_gray)
                    .error(R.mipmap.icon_default_avatar_gray)
                    .into(ivBank);
            tvBankName.setText(getUnNullString(card.getBankName()));
            String cardNum;
            // Shows the last four characters, e.g. account "6222001234" shows "1234"; accounts of
            // four characters or fewer show "xxxx".
            if (TextUtils.isEmpty(card.getAccount()) || card.getAccount().length() <= 4) {
                cardNum = "xxxx";
            } else {
                cardNum = card.getAccount().substring(card.getAccount().length() - 4);
            }
            String userName = getUnNullString(card.getCardName());
            // The format string receives the card tail first and the holder name second.
            String showText = String.format(getString(R.string.str_withdraw_apply_bank_card), cardNum, userName);
            tvBankCard.setText(showText);
        }

    }

    /**
     * Shows the loading view, requests the user's bank accounts, and keeps only replies that pass
     * isFunc1Success. On error the status view offers a retry that calls this method again.
     */
    private void requestBandCardInfo() {
        mStatusView.showLoading();
        JSONObject params = RequestParameter.listMyBankAccount();
        App.getInstance().getKuaiGeApi()
                .listMyBankAccount(params)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BandCardListInfo>() {
                    @Override
                    protected void onMyNext(BandCardListInfo bankCardInfo) {
                        mStatusView.hide();
                        // A null reply, null list or empty list shows the empty view; otherwise
                        // the first account becomes the selected card.
                        if (bankCardInfo == null || bankCardInfo.getData() == null || bankCardInfo.getData().size() == 0) {
                            mEmptyView.show("暂无银行卡");
                        } else {
                            mEmptyView.hide();
                            initView(bankCardInfo.getData().get(0));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mStatusView.showError(new StatusView.Button.OnClickListener() {
                            @Override
                            public void onClick() {
                                requestBandCardInfo();
                            }
                        });
                    }
                });
    }

    /**
     * Validates first, then shows a wait dialog and submits the amount, statement numbers and
     * selected account id.
     */
    private void applyWithdrawals() {
        if (!checkParam()) {
            return;
        }
        showWaitDialog("提交中…");
        JSONObject params = RequestParameter.submitWithDrawApply(mApplyAmount, mStatementNos, mBankAccountId);
        App.getInstance().getKuaiGeApi()
                .submitWithdrawalsApply(params)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseResutInfo>() {
                    @Override
                    protected void onMyNext(BaseResutInfo BaseResutInfo) {
                        dismissWaitDialog();
                        // cardInfo is non-null here because checkParam required mBankAccountId >
                        // 0, and only initView sets that, in the same step as cardInfo.
                        String account = cardInfo.getAccount();
                        // Here only accounts shorter than four characters become "xxxx"; a
                        // four-character account is passed whole.
                        String bankCardStr = (TextUtils.isEmpty(account) || account.length() < 4) ? "xxxx" : account.substring(account.length() - 4);
                        WithdrawSuccessAct.startAct(WithdrawApplyAct.this, cardInfo.getBankName(), bankCardStr, String.valueOf(mApplyAmount));
                        // Posts the earnings change before finishing so that subscribers can
                        // refresh their data.
                        EventBus.getDefault().post(new EarningChangeEvent());
                        finish();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissWaitDialog();
                        super.onError(throwable);
                    }
                });

    }

    /**
     * Checks the account before the amount, so when both are missing only the bank-card toast is
     * shown.
     */
    private boolean checkParam() {
        if (mBankAccountId <= 0) {
            showToast("请选择提现收账的银行卡");
            return false;
        }
        if (mApplyAmount <= 0) {
            showToast("申请提现的金额不能为0");
            return false;
        }
        return true;
    }

}

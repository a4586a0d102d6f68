/*
 * Shows a web page inside a swipe-back screen, taking the title and URL from the starting intent
 * and hosting the page in a WebFragment placed in the layout's container. Three static starters
 * build that intent: a plain one with a title and URL from the caller, and two that build
 * loan-product URLs from the base request URL, the app version, a hashed invite code and the
 * stored city code. Only the credit-card starter sets the flag that shows an order-management
 * action. That action opens the order list in a separate WebActivity.
 */
package com.welnozo.android.function.business.product.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hyphenate.easeui.R;
import com.welnozo.android.function.addition.AppProperty;
import com.welnozo.android.function.addition.SpManager;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.business.web.WebActivity;
import com.welnozo.android.function.business.web.WebFragment;
import com.welnozo.android.request.RequestUrl;
import com.welnozo.android.utils.MD5;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

/**
 * 信用卡网页相关
 *
 */

public class CreditCardWebActivity extends SwipeBackActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ab_action)
    TextView tvAction;

    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_URL = "extra_url";
    private static final String EXTRA_FROM_CREDIT_CAR = "extra_from_credit_car";

    private String mUrl;
    private String mTitle;
    private boolean isFromCreditCar;

    public static void startActNormal(Context context, String title, String url) {
        Intent intent = new Intent(context, CreditCardWebActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    /**
     * web地址：app/extra/loan/product/credit/card/index
     *
     * @param context
     */
    public static void startActCreditCard(Context context) {
        // getMyInvitationCode gives an empty string when the account manager has no data, so the
        // URL then carries an empty inviteCode parameter rather than failing.
        String url = RequestUrl.BASE_URL + "app/extra/loan/product/credit/card/index?version=" + AppProperty.getVersion() +
                "&inviteCode=" + getMyInvitationCode() + "&regionCode=" + SpManager.getInstance().getLocationCityCode();

        Intent intent = new Intent(context, CreditCardWebActivity.class);
        intent.putExtra(EXTRA_TITLE, "信用卡");
        intent.putExtra(EXTRA_URL, url);
        // Only this starter sets the flag, so the order-management action appears only on the
        // credit-card page.
        intent.putExtra(EXTRA_FROM_CREDIT_CAR, true);
        context.startActivity(intent);
    }

    public static void startActSpeedLoan(Context context) {
        String url = RequestUrl.BASE_URL + "app/extra/loan/product/web/index?version=" + AppProperty.getVersion() +
                "&inviteCode=" + getMyInvitationCode() + "&regionCode=" + SpManager.getInstance().getLocationCityCode();

        Intent intent = new Intent(context, CreditCardWebActivity.class);
        intent.putExtra(EXTRA_TITLE, "极速小额贷");
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return com.welnozo.android.R.layout.activity_credit_card_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mUrl is null and the title is left at the layout default when the activity is started
        // without these extras.
        mTitle = getIntent().getStringExtra(EXTRA_TITLE);
        mUrl = getIntent().getStringExtra(EXTRA_URL);
        isFromCreditCar = getIntent().getBooleanExtra(EXTRA_FROM_CREDIT_CAR, false);

        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
        }

        if (isFromCreditCar) {
            tvAction.setText("订单管理");
            tvAction.setVisibility(View.VISIBLE);
        }

        WebFragment webFragment = WebFragment.createNormal(mUrl);

        // replace removes whatever fragment the container already holds before adding the new one.
        getSupportFragmentManager().beginTransaction().replace(com.welnozo.android.R.id.fl_container, webFragment).commit();
    }

    /**
     * Returns MD5.getMessageDigest of the current user's invite code, or an empty string when
     * there is no account data or no invite code, so callers can always append the result to a
     * URL.
     */
    private static String getMyInvitationCode() {
        String myCode = "";

        if (UserAccountManager.getInstance().getData() != null && UserAccountManager.getInstance().getData().getInviteCode() != null) {
            myCode = MD5.getMessageDigest(UserAccountManager.getInstance().getData().getInviteCode().getBytes());
        }

        return myCode;
    }

    @Override
    @OnClick({R.id.ab_action, R.id.ll_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;

            case R.id.ab_action:
                // The flag is checked again here, so the action does nothing unless the screen
                // came from startActCreditCard.
                if (isFromCreditCar) {
                    jumpToCreditCarOrder();
                }
                break;
        }
    }

    /**
     * 跳转到信用卡订单管理页面
     */
    private void jumpToCreditCarOrder() {
        // This URL sends the hashed code as invitationCode, not inviteCode as the entry pages do,
        // and it carries no regionCode.
        WebActivity.startNormal(this, "订单管理", RequestUrl.BASE_URL + "app/extra/loan/order/credit/card/orderListPage?version=" + AppProperty.getVersion()
                + "&invitationCode=" + getMyInvitationCode());
    }
}

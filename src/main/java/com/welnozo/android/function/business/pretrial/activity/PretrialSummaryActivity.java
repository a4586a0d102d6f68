/*
 * Shows one customer's order records. Callers start it with startAct or startActAndSwitchTab,
 * which put the customer name, the ID card number and optionally a status into the intent extras.
 * onCreate reads those extras and builds one PretrialSummaryFragment covering all statuses for
 * that ID card number. It places that fragment in the container and sets the title from the
 * customer's name. A back-icon click or a delivered HomePageEvent finishes the activity.
 */
package com.welnozo.android.function.business.pretrial.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welnozo.android.R;
import com.welnozo.android.eventbus.HomePageEvent;
import com.welnozo.android.function.business.pretrial.fragment.PretrialSummaryFragment;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 某位客户的订单记录
 */
public class PretrialSummaryActivity extends SwipeBackActivity {
    private static final String TAG = PretrialSummaryActivity.class.getSimpleName();

    @Bind(R.id.tv_title)
    TextView tvTitle;

    /**
     * These extra keys are shared by the start helpers, onCreate and initView, so renaming one
     * side breaks the other.
     */
    private static final String EXTRA_CUSTOMER_NAME = "extra_customer_name";
    private static final String EXTRA_ID_CARD_NO = "extra_id_card_no";
    private static final String EXTRA_STATUS = "extra_status";

    private PretrialSummaryFragment mPendingFragment;

    private String mCustomerName;
    private String mIdCardNo;

    public static void startAct(Context context, String customerName, String idCardNo) {
        Intent intent = new Intent(context, PretrialSummaryActivity.class);
        intent.putExtra(EXTRA_ID_CARD_NO, idCardNo);
        intent.putExtra(EXTRA_CUSTOMER_NAME, customerName);
        context.startActivity(intent);
    }

    public static void startActAndSwitchTab(Context context, String customerName, String idCardNo, int status) {
        Intent intent = new Intent(context, PretrialSummaryActivity.class);
        intent.putExtra(EXTRA_ID_CARD_NO, idCardNo);
        intent.putExtra(EXTRA_CUSTOMER_NAME, customerName);
        intent.putExtra(EXTRA_STATUS, status);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_pretrial_summary;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCustomerName = getIntent().getStringExtra(EXTRA_CUSTOMER_NAME);
        mIdCardNo = getIntent().getStringExtra(EXTRA_ID_CARD_NO);
        // A missing or empty name becomes "" so the title never shows the text "null" from
        // String.format.
        if (TextUtils.isEmpty(mCustomerName)) {
            mCustomerName = "";
        }

        // The extras must be read first, because initFragments needs mIdCardNo and initView needs
        // the normalized mCustomerName.
        initFragments();
        initView();
        registerListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.iv_titleBarBack})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_titleBarBack:
                finish();
                break;
            default:
                break;
        }
    }

    private void initFragments() {
        mPendingFragment = PretrialSummaryFragment.createAllStatusFragment(mIdCardNo);
        mPendingFragment.setCountBack(mCountBack);

        // replace leaves this fragment as the only one in fl_container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, mPendingFragment)
                .commit();
    }

    private void initView() {
        // When the caller used startAct, no status extra exists and the default -1 is returned.
        int status = getIntent().getIntExtra(EXTRA_STATUS, -1);
        // For example, the name "X" gives the title “X”的订单记录, and an empty name gives “”的订单记录.
        tvTitle.setText(String.format("“%1$s”的订单记录", mCustomerName));
    }

    /**
     * Closes this screen when a HomePageEvent is delivered; the MAIN thread mode runs finish on
     * the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHomePage(HomePageEvent home) {
        finish();
    }

    private void registerListener() {
    }

    /**
     * The fragment reports its prepare, bargaining and signed counts through this callback, which
     * is handed over in initFragments.
     */
    private PretrialSummaryFragment.CountBack mCountBack = new PretrialSummaryFragment.CountBack() {
        @Override
        public void count(int countPrepare, int countBargaining, int countSigned) {

        }
    };

}

/*
 * Shows the user's earnings summary. On creation it builds a dropdown menu for the action-bar
 * button, reads whether a bank account is on file, and requests the summary from the server. The
 * response fills four amount labels and a line chart, and then adjust() stretches two filler views
 * into the leftover screen height. onClick serves both the bound buttons and the menu items. The
 * bindCard flag decides whether a withdraw request first fetches the withdrawable amount or asks
 * for real-name certification, and event-bus events either set that flag or reload the summary.
 */
package com.welnozo.android.function.business.earning.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.LineChart;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.CertifyEvent;
import com.welnozo.android.eventbus.EarningChangeEvent;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.business.personal.CertificationActivity;
import com.welnozo.android.function.business.web.WebActivity;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.RequestUrl;
import com.welnozo.android.request.bean.DoubleResultInfo;
import com.welnozo.android.request.bean.Earning;
import com.welnozo.android.request.bean.MineEarning;
import com.welnozo.android.request.bean.MineEarningInfo;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.DensityUtils;
import com.welnozo.android.utils.JDateUtils;
import com.welnozo.android.utils.StatusBarUtil;
import com.welnozo.android.utils.SystemUtility;
import com.welnozo.android.utils.mpandroidchart.ChartBean;
import com.welnozo.android.utils.mpandroidchart.LineChartUtils;
import com.welnozo.android.widget.dialog.AskDialog;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyEarningsAct extends SwipeBackActivity {


    @Bind(com.hyphenate.easeui.R.id.ab_action)
    TextView abAction;
    @Bind(R.id.ll_scroll_view_container)
    LinearLayout llScrollViewContainer;
    @Bind(R.id.flexible_view_01)
    View flexibleView01;
    @Bind(R.id.flexible_view_02)
    View flexibleView02;
    @Bind(R.id.text_account_amount)
    TextView textAccountAmount;
    @Bind(R.id.text_predict_earnings)
    TextView textPredictEarnings;
    @Bind(R.id.text_total_earnings)
    TextView textTotalEarnings;
    @Bind(R.id.text_withdraw_amount)
    TextView textWithdrawAmount;
    @Bind(R.id.line_chart)
    LineChart lineChart;
    @Bind(R.id.title)
    TextView title;

    /**
     * Created in onCreate, so the onClick cases that use it rely on onCreate having run first.
     */
    private PopupWindow popupWindow;
    /**
     * 是否绑定银行卡
     */
    private boolean bindCard = false;
    /**
     * One instance is reused: each summary response calls init and then setData on the same chart.
     */
    private LineChartUtils mChartUtil = new LineChartUtils();

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_earnings;
    }

    @Override
    @OnClick({R.id.btn_withdraw_intro_explain, R.id.btn_apply_withdraw, com.hyphenate.easeui.R.id.ab_action, R.id.iv_ab_go_back})
    public void onClick(View view) {
        // Receives clicks from the bound buttons and from the two popup items, which register this
        // activity directly in onCreate. The popup cases dismiss the menu before navigating, so it
        // is not left open behind the next screen.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case com.hyphenate.easeui.R.id.ab_action:
                // The same button toggles the menu, so a second tap closes it instead of showing
                // it again.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    // Offsets are in pixels. The menu's left edge sits 500px to the right of the
                    // button's left edge, just below the button.
                    popupWindow.showAsDropDown(abAction, 500, 0);
                }
                break;
            case R.id.btn_earnings_list:
                popupWindow.dismiss();
                //收益列表
                EarningsListAct.startAct(this);
                break;
            case R.id.btn_withdraw_record:
                popupWindow.dismiss();
                //提现记录
                MineWithdrawRecordAct.startAct(this);
                break;
            case R.id.btn_apply_withdraw:
                //申请提现 先判断有没有绑定银行卡  请求可申请金额 然后进入
                if (bindCard) {
                    // With a card on record, the withdrawable amount is fetched before leaving.
                    // Otherwise the dialog sends the user to certification, and a later
                    // CertifyEvent sets bindCard.
                    requestBalanceAndIntoApply();
                } else {
                    new AskDialog.Builder(this)
                            .title("为保证您的资金安全，\n请先进行实名认证！")
                            .ensureText("去实名")
                            .addEnsureListener(new AskDialog.OnEnsureListener() {
                                @Override
                                public void onEnsure() {
                                    //去实名认证
                                    CertificationActivity.startAct(MyEarningsAct.this);
                                }
                            }).show();
                }
                break;
            case R.id.btn_withdraw_intro_explain:
                //提现说明
                WebActivity.startNormal(this, "提现说明", RequestUrl.BASE_URL + "html/help/withdraw_intro_explain.html");
                break;
        }
    }

    public static void startAct(Context context) {
        context.startActivity(new Intent(context, MyEarningsAct.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after super.onCreate, so binding and inflation must be
        // complete by then.
        super.onCreate(savedInstanceState);
        title.setText(getString(R.string.title_activity_my_earnings));
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.common_icon_ab_more_white);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Places the 'more' icon to the right of the action text.
        abAction.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        abAction.setVisibility(View.VISIBLE);
        // Inflated with a null parent because the PopupWindow hosts it, not a layout in this
        // screen.
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_window_my_earnings, null);
        TextView btnEarningsList = (TextView) popupView.findViewById(R.id.btn_earnings_list),
                btnWithdrawRecord = (TextView) popupView.findViewById(R.id.btn_withdraw_record);
        // Menu item clicks go into onClick through the btn_earnings_list and btn_withdraw_record
        // cases.
        btnEarningsList.setOnClickListener(this);
        btnWithdrawRecord.setOnClickListener(this);
        // A fixed width of 154dp is converted to pixels; the height wraps the content.
        int width = DensityUtils.dp2px(154f);
        popupWindow = new PopupWindow(popupView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background together with setOutsideTouchable lets a touch outside the menu dismiss it.
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.color.transparent));
        popupWindow.setFocusable(true);// 取得焦点
        popupWindow.setTouchable(true);
        //点击外部消失
        popupWindow.setOutsideTouchable(true);
        // bindCard changes only when account data exists, and otherwise keeps its initial false. A
        // non-null bank account is the only test.
        if (UserAccountManager.getInstance().getData() != null) {
            if (UserAccountManager.getInstance().getData().getBankAccount() != null) {
                bindCard = true;
            } else {
                bindCard = false;
            }
        }
        // The summary is requested on every creation, and onEarningChange repeats the request.
        requestData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initStatusBar() {
        // Marshmallow and later get a transparent status bar and older versions a translucent one.
        // setDarkMode is then applied in both cases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            StatusBarUtil.setTransparentForImageView(this, null);
        else
            StatusBarUtil.setTranslucentForImageView(this, null);
        StatusBarUtil.setDarkMode(this);
    }

    /**
     * 获取收益总览接口数据
     */
    private void requestData() {
        // The wait dialog is closed in both onMyNext and onError. Only responses that pass the
        // isFunc1Success filter reach onMyNext.
        showWaitDialog();
        App.getInstance().getKuaiGeApi()
                .mineEarningSummarize(RequestParameter.mineEarningSummarize())
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<MineEarningInfo>() {
                    @Override
                    protected void onMyNext(MineEarningInfo earningInfo) {
                        initView(earningInfo.getData());
                        dismissWaitDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                    }
                });
    }

    private void initView(MineEarning mineEarning) {
        // With earning data, amounts use %,.2f, so a balance of 12345.6 shows as 12,345.60 in a
        // locale that groups with commas. Without data, each label shows zero via %.2f, for
        // example 0.00, with no grouping.
        if (mineEarning.getEarning() != null) {//有数据
            Earning earning = mineEarning.getEarning();
            textAccountAmount.setText(String.format("%,.2f", earning.getBalance()));
            textPredictEarnings.setText(String.format(getString(R.string.str_predict_earning), earning.getPredictEarning()));
            textTotalEarnings.setText(String.format("%,.2f", earning.getTotalEarning()));
            textWithdrawAmount.setText(String.format("%,.2f", earning.getNewWithDrawalAmount()));
        } else {
            textAccountAmount.setText(String.format("%.2f", 0.0f));
            textPredictEarnings.setText(String.format(getString(R.string.str_predict_earning), 0.0f));
            textTotalEarnings.setText(String.format("%.2f", 0.0f));
            textWithdrawAmount.setText(String.format("%.2f", 0.0f));

        }
        //折线图
        lineChart.setExtraOffsets(16f, 0f, 24f, 0f);
        // The extra offsets (16 left, 24 right) are set before init. Because init and setData run
        // on every response, a reload rebuilds the chart.
        mChartUtil.init(lineChart);
        //初始化数据点
        ArrayList<ChartBean> valList = new ArrayList<>();
        // Each commission becomes one point labelled by its date, and a null money value becomes
        // 0. When commissions are null or empty, zero-valued points are built from JDateUtils'
        // yyyy-MM labels for the current date with -6, so the chart still shows an axis.
        if (mineEarning.getCommissions() != null && mineEarning.getCommissions().size() > 0) {
            for (int i = 0; i < mineEarning.getCommissions().size(); i++) {
                String date = mineEarning.getCommissions().get(i).getDate();
                float value = mineEarning.getCommissions().get(i).getMoney() == null ? 0 : mineEarning.getCommissions().get(i).getMoney().floatValue();
                valList.add(new ChartBean(date, value));
            }
        } else {//没有数据 生成假月份
            JDateUtils dateUtils = new JDateUtils();
            List<String> dateList = dateUtils.getDate(new Date(), -6, "yyyy-MM");
            for (int i = 0; i < dateList.size(); i++) {
                String date = dateList.get(i);
                valList.add(new ChartBean(date, 0f));
            }
        }
        mChartUtil.setData(lineChart, valList);
        // Runs after the labels and chart are filled, so the measured height includes them.
        adjust();
    }

    /**
     * Splits spare screen height 1:8 between the two filler views. For example, a 1920 screen with
     * a 144 navigation bar gives 1776, and content measuring 1200 leaves 576, so flexibleView01
     * gets 64 and flexibleView02 gets 512. When the content is at least as tall as the available
     * height, the filler heights are left unchanged.
     */
    private void adjust() {
        // 获取屏幕可用高度，有虚拟功能键时减去其高度
        int heightOrigin = SystemUtility.checkDeviceHasNavigationBar() ? SystemUtility.getScreenHeight() - SystemUtility.getVirtualBarHeigh()
                : SystemUtility.getScreenHeight();
        // 测量布局宽高
        llScrollViewContainer.measure(0, 0);
        // measure(0, 0) passes UNSPECIFIED specs, so this is the content's natural height whatever
        // the screen size.
        int heightX = llScrollViewContainer.getMeasuredHeight();
        int flexibleHeight = heightOrigin - heightX;

        // 内容布局高度小于屏幕高度时，调整填充view的高度
        if (flexibleHeight > 0) {
            ViewGroup.LayoutParams layoutParams = flexibleView01.getLayoutParams();
            // The int casts truncate, so the two heights can total less than flexibleHeight: 100
            // gives 11 and 88, which is 99.
            layoutParams.height = (int) (flexibleHeight * (1f / 9));
            flexibleView01.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams layoutParams2 = flexibleView02.getLayoutParams();
            layoutParams2.height = (int) (flexibleHeight * (8f / 9));
            flexibleView02.setLayoutParams(layoutParams2);
        }
    }

    /**
     * 获取可提现金额
     */
    private void requestBalanceAndIntoApply() {
        // Only the presence of data gates navigation; the fetched amount is not passed on to
        // WithdrawSelectStatementAct.
        showWaitDialog();
        JSONObject jsonObject = RequestParameter.getMyWithdrawalsAmount();
        App.getInstance().getKuaiGeApi()
                .getMyWithdrawalsAmount(jsonObject)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<DoubleResultInfo>() {
                    @Override
                    protected void onMyNext(DoubleResultInfo infoData) {
                        dismissWaitDialog();
                        // A missing payload and an error both show the same failure toast.
                        if (infoData != null && infoData.getData() != null) {
                            WithdrawSelectStatementAct.startAct(mAct);
                        } else {
                            showToast("获取可提现金额失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog and toast come before super.onError, so they happen
                        // regardless of what the base handler does.
                        dismissWaitDialog();
                        showToast("获取可提现金额失败");
                        super.onError(e);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == RESULT_OK)
            bindCard = true;
    }

    /**
     * A certification event marks the card as bound on the main thread, so the next withdraw tap
     * fetches the amount instead of showing the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCertify(CertifyEvent event) {
        bindCard = true;
    }

    /**
     * An earnings change reloads the summary, which repeats the wait dialog, labels, chart rebuild
     * and filler sizing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEarningChange(EarningChangeEvent event) {
        requestData();
    }


}

/*
 * Shows the tools menu. It has five tiles, and onClick opens a separate activity for each one.
 * Which tiles are visible depends on the location city code stored in SpManager. A SwitchCityEvent
 * updates the hidden city label and reruns initView, so tile visibility is recomputed from
 * SpManager's current code.
 */
package com.welnozo.android.function.business.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.android.flexbox.FlexboxLayout;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.SwitchCityEvent;
import com.welnozo.android.function.addition.SpManager;
import com.welnozo.android.function.business.common.city.CitySelectActivity;
import com.welnozo.android.function.business.home.estatetools.activity.AppointmentWebActivity;
import com.welnozo.android.function.business.home.estatetools.activity.CalculatorActivity;
import com.welnozo.android.function.business.home.estatetools.activity.DocSearchActivity;
import com.welnozo.android.function.business.home.estatetools.activity.FreeQueryActivity;
import com.welnozo.android.function.business.home.estatetools.activity.TransferPriceActivity;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的工具模块
 */
public class MyToolsAct extends SwipeBackActivity {


    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.ab_action)
    TextView tvCity;
    @Bind(R.id.flex_box_history)
    FlexboxLayout mFlexboxLayout;

    @Bind(R.id.fl_layout_house_query)
    FrameLayout flLayoutHouseQuery;

    @Bind(R.id.fl_layout_booking)
    FrameLayout flLayoutBooking;

    @Bind(R.id.fl_layout_loan_calc)
    FrameLayout flLayoutLoanCalc;

    @Bind(R.id.fl_layout_transfer_tax)
    FrameLayout flLayoutTransferTax;

    @Bind(R.id.fl_layout_office_query)
    FrameLayout flLayoutOfficeQuery;

    private String mCityCode;

    /**
     * Opens the screen without extras, so all of its state comes from SpManager in initView.
     */
    public static void startAct(Context context) {
        Intent intent = new Intent(context, MyToolsAct.class);
        context.startActivity(intent);
    }

    @Override
    @OnClick({R.id.ab_action, R.id.back, R.id.fl_layout_booking,
            R.id.fl_layout_house_query, R.id.fl_layout_loan_calc,
            R.id.fl_layout_transfer_tax, R.id.fl_layout_office_query})
    public void onClick(View v) {
        // Clicks bound through @OnClick arrive here and are told apart by view id; any id not
        // matched falls to default and does nothing.
        switch (v.getId()) {
            case R.id.ab_action:
                CitySelectActivity.startAct(this);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.fl_layout_booking:
                AppointmentWebActivity.startAct(mAct);
                break;
            case R.id.fl_layout_house_query:
                FreeQueryActivity.startAct(mAct);
                break;
            case R.id.fl_layout_loan_calc:
                CalculatorActivity.startAct(mAct);
                break;
            case R.id.fl_layout_transfer_tax:
                //过户测算
                TransferPriceActivity.startAct(mAct);
                break;
            case R.id.fl_layout_office_query:
                //文书查询
                DocSearchActivity.startAct(mAct);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_tools;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView reads the bound views, so it must run after super.onCreate has set the layout
        // and bound the fields.
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {

        title.setText(getString(R.string.title_activity_my_tools));
        // The city label is hidden but its text is still set, so it carries the current name if it
        // is ever made visible.
        tvCity.setVisibility(View.GONE);
        tvCity.setText(SpManager.getInstance().getLocationCityName());

        String cityCode = SpManager.getInstance().getLocationCityCode();

        // The check is an exact string match, so only code "340" shows all five tiles. Any other
        // code, including null or empty, shows just the loan calculator and transfer tax tiles;
        // for example, "25" hides booking, house query and office query.
        boolean isQingDao = TextUtils.equals("340", cityCode);
        // Both branches set every tile explicitly, so rerunning initView after a city switch can
        // turn tiles back on as well as off.
        if (isQingDao) {
            flLayoutBooking.setVisibility(View.VISIBLE);
            flLayoutHouseQuery.setVisibility(View.VISIBLE);
            flLayoutLoanCalc.setVisibility(View.VISIBLE);
            flLayoutOfficeQuery.setVisibility(View.VISIBLE);
            flLayoutTransferTax.setVisibility(View.VISIBLE);
        } else {
            flLayoutBooking.setVisibility(View.GONE);
            flLayoutHouseQuery.setVisibility(View.GONE);
            flLayoutLoanCalc.setVisibility(View.VISIBLE);
            flLayoutOfficeQuery.setVisibility(View.GONE);
            flLayoutTransferTax.setVisibility(View.VISIBLE);
        }

    }


    /**
     * 保存历史记录
     */
    private void saveCityHistory(String code) {
        // Empty and "0" codes return early. Any other code must be numeric, because
        // Integer.parseInt throws on something like "12a", while "25" is sent as 25.
        if (TextUtils.isEmpty(code) || TextUtils.equals("0", code)) return;
        JSONObject jsonObject = RequestParameter.recordRegion(Integer.parseInt(code));
        // The request runs through the app's schedulers, and onMyNext ignores the reply body.
        App.getInstance().getKuaiGeApi().recordRegion(jsonObject).compose(App.getInstance().applySchedulers()).subscribe(new MySubscriber<BaseResutInfo>() {
            @Override
            protected void onMyNext(BaseResutInfo response) {
            }
        });
    }

    /**
     * 改变城市
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSwitchCity(SwitchCityEvent event) {
        // Delivered on the main thread because the handler changes views.
        String cityName = event.getCityName();
        event.getCityCode();
        mCityCode = event.getCityCode();

        if (!TextUtils.isEmpty(cityName)) {
            // Names longer than three characters are cut to their first three plus "...", so a
            // five-character name shows three characters and the dots; names of three or fewer
            // show unchanged.
            String toBeShow = (cityName.length() > 3) ? (cityName.substring(0, 3) + "...") : cityName;
            tvCity.setText(toBeShow);
        }
        // Rerunning initView recomputes tile visibility from the code SpManager holds at this
        // point.
        initView();
    }
}

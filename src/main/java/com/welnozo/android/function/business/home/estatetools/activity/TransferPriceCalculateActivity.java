/*
 * Collects three option choices and a registration price, checks them, sends them with values
 * taken from the launching intent as a transfer-fee query, and on a success code opens the detail
 * screen and closes itself. onCreate runs initView, initDatas and initEvent in that order, and
 * initView needs the bound fields already set. Each option row opens a one-column picker whose
 * callback stores both the label shown and the chosen index. query reads the stored indices and
 * intent values, so a choice counts only once its picker callback has run.
 */
package com.welnozo.android.function.business.home.estatetools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.addition.AppProperty;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.StringResultInfo;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.CollectionsUtil;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用：过户费计算
 */
public class TransferPriceCalculateActivity extends SwipeBackActivity {


    /**
     * Intent extra keys read in initDatas; a launching screen must use these exact keys for the
     * values to reach the query.
     */
    public static final String TRANSFER_PRICE_ID = "id";
    public static final String OBLIGEE = "obligee";
    public static final String ESTATE_TYPE = "estateType";
    public static final String RESIDENCE_TYPE = "residenceType";


    @Bind(R.id.tv_range)
    TextView tvRange;
    @Bind(R.id.ll_range)
    LinearLayout llRange;
    @Bind(R.id.tv_onlyHouse)
    TextView tvOnlyHouse;
    @Bind(R.id.ll_onlyHouse)
    LinearLayout llOnlyHouse;
    @Bind(R.id.tv_firstHouse)
    TextView tvFirstHouse;
    @Bind(R.id.ll_firstHouse)
    LinearLayout llFirstHouse;
    @Bind(R.id.et_regPrice)
    EditText etRegPrice;
    @Bind(R.id.chtv_query)
    CheckedTextView chtvQuery;

    //头部
    @Bind(R.id.tool_bar_btn_close)
    RelativeLayout toolBarBtnClose;
    @Bind(R.id.tv_tool_bar_title)
    TextView title;

    /**
     * Loaded from string array resources; picker positions index into these lists.
     */
    private ArrayList<String> ranges;
    private ArrayList<String> onlyHouses;
    private ArrayList<String> firstHouses;

    private OptionsPickerView pickerView;

    /**
     * Empty-string defaults mean a missing extra is sent as "" rather than null.
     */
    private String id = "";
    private String obligee = "";
    private String estateType = "";
    private String residenceType = "";
    /**
     * The three choices hold the picked index as a decimal string, for example the third entry
     * gives "2"; an empty string means nothing picked yet, which query rejects.
     */
    private String range = "";
    private String onlyHouse = "";
    private String firstHouse = "";
    private String regPrice = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initDatas();
        initEvent();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_transferprice_calcu;
    }

    protected void initView() {
        title.setText("过户税费");
        toolBarBtnClose.setVisibility(View.VISIBLE);
    }

    protected void initEvent() {

    }

    protected void initDatas() {
        ranges = new ArrayList<>(getResArrayAsList(R.array.range));
        onlyHouses = new ArrayList<>(getResArrayAsList(R.array.onlyHouse));
        firstHouses = new ArrayList<>(getResArrayAsList(R.array.firstHouse));
        // Returning here keeps all intent-derived fields at "" while the option lists are already
        // loaded.
        if (getIntent() == null) return;
        // Each extra is copied only when present, so an absent one leaves its field at "".
        if (getIntent().getStringExtra(TRANSFER_PRICE_ID) != null) {
            id = getIntent().getStringExtra(TRANSFER_PRICE_ID);
        }
        if (getIntent().getStringExtra(RESIDENCE_TYPE) != null) {
            residenceType = getIntent().getStringExtra(RESIDENCE_TYPE);
        }
        if (getIntent().getStringExtra(OBLIGEE) != null){
            obligee = getIntent().getStringExtra(OBLIGEE);
        }
        if (getIntent().getStringExtra(ESTATE_TYPE) != null){
            estateType = getIntent().getStringExtra(ESTATE_TYPE);
        }
    }

    /**
     * The id list matches the listeners wired in the binder; the numeric id closes the screen, and
     * the other four open a picker or start the query.
     */
    @OnClick({2131298680, R.id.ll_range, R.id.ll_onlyHouse, R.id.ll_firstHouse, R.id.chtv_query})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131298680:
                finish();
                break;
            case R.id.ll_range:
                showRangePicker();
                break;
            case R.id.ll_onlyHouse:
                showOnlyHousePicker();
                break;
            case R.id.ll_firstHouse:
                showFirstHousePicker();
                break;
            case R.id.chtv_query: //查询过户费
                query();
                break;
        }
    }

    private void showRangePicker() {
        showPickerDialog(ranges, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvRange.setText(ranges.get(options1));
                // options1 is the zero-based position, so picking the first entry stores "0",
                // which is non-empty and passes the check in query.
                range = options1 + "";
            }
        });
    }

    private void showOnlyHousePicker() {
        showPickerDialog(onlyHouses, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvOnlyHouse.setText(onlyHouses.get(options1));
                onlyHouse = options1 + "";
            }
        });
    }

    private void showFirstHousePicker() {
        showPickerDialog(firstHouses, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvFirstHouse.setText(firstHouses.get(options1));
                firstHouse = options1 + "";
            }
        });
    }

    /**
     * 查询
     */
    private void query() {
        // Price is taken as raw text with no number parsing; TextUtils.isEmpty only rejects null
        // or zero-length text.
        regPrice = etRegPrice.getText().toString();
        // Checks run in on-screen order and stop at the first gap, so one tap shows at most one
        // message.
        if (TextUtils.isEmpty(range)) {
            showToast("请选择购房期限");
            return;
        }
        if (TextUtils.isEmpty(onlyHouse)) {
            showToast("请选择是否唯一住房");
            return;
        }
        if (TextUtils.isEmpty(firstHouse)) {
            showToast("请选择是否首套");
            return;
        }
        if (TextUtils.isEmpty(regPrice)) {
            showToast("请输入房产登记价格");
            return;
        }
        // The wait dialog is dismissed in onMyNext and in onError.
        showWaitDialog("查询中…");
        // All arguments are strings; version, "tax" and "1" are fixed, then the intent values, the
        // three indices, the price and the id follow.
        JSONObject jsonObject = RequestParameter.queryTransferPrice(AppProperty.getVersion() + "", "tax", "1", obligee, residenceType, estateType, range, onlyHouse, firstHouse, regPrice, id);
        // The response passes through applySchedulers and then the isFunc1Success filter; only
        // results that filter lets through reach onMyNext.
        App.getInstance()
                .getKuaiGeApi()
                .queryTransferPriceFromDetail(jsonObject)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success<StringResultInfo>(this))
                .subscribe(new MySubscriber<StringResultInfo>() {
                    @Override
                    protected void onMyNext(StringResultInfo stringResultInfo) {
                        dismissWaitDialog();
                        // On "SUCCESS" the id is passed on as "transferPriceId" and this screen
                        // finishes, so Back skips the form; any other code shows the server
                        // message, and a null result only closes the dialog.
                        if (stringResultInfo != null && "SUCCESS".equals(stringResultInfo.code)) {
                            Intent intent = new Intent(TransferPriceCalculateActivity.this, TransferPriceDetailActivity.class);
                            intent.putExtra("transferPriceId", id);
                            startActivity(intent);
                            finish();
                        } else if (stringResultInfo != null && !"SUCCESS".equals(stringResultInfo.code)) {
                            showToast(stringResultInfo.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The superclass handler runs first, then the dialog closes and a fixed
                        // failure message is shown.
                        super.onError(e);
                        dismissWaitDialog();
                        showToast("查询失败");
                    }
                });
    }

    /**
     * 动态显示一个选择框
     */
    private void showPickerDialog(ArrayList<String> item, OnOptionsSelectListener listener) {
        // A new picker is built on every call and replaces pickerView; the listener given decides
        // which field and label the choice updates.
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this, listener);
        //三级均不循环滚动
        optionsPickerBuilder.setCyclic(false, false, false);
        pickerView = optionsPickerBuilder.build();
        // Passing one list gives a single column, so only options1 carries a meaningful position
        // in the callbacks.
        pickerView.setPicker(item);
        pickerView.show();
    }

    /**
     * Turns a string-array resource into a list; initDatas copies it into a new ArrayList because
     * the fields and showPickerDialog take ArrayList.
     */
    private List<String> getResArrayAsList(int id) {
        return CollectionsUtil.array2List(getResources().getStringArray(id));
    }


}

/*
 * Collects the inputs for a property transfer-price calculation, validates them and sends them to
 * the server with a captcha answer. On success it opens a detail screen with the returned record
 * id. Each picker row opens a single-column options picker over a string array loaded from
 * resources, and its callback writes both the shown label and a field value. Edit texts are read
 * only when the query runs. The captcha image URL is fetched whenever the fragment becomes visible
 * or the image is tapped, kept in authCodeUrl, and sent back with the query.
 */
package com.welnozo.android.function.business.home.estatetools.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.addition.AppProperty;
import com.welnozo.android.function.business.base.BasePskFragment;
import com.welnozo.android.function.business.home.estatetools.activity.TransferPriceDetailActivity;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.StringResultInfo;
import com.welnozo.android.request.bean.TransferPriceAuthCodeInfo;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.CollectionsUtil;
import com.welnozo.android.utils.ZPLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：过户价格计算 Fragment
 */

public class TransferPriceCalculateFragment extends BasePskFragment {

    @Override
    protected View initRootView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with attachToRoot false, so the returned view is not yet added to container.
        return inflater.inflate(R.layout.fragment_transferprice_calculate, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the view exists and refills the picker lists. It resets the selections it
        // covers, so a recreated view starts with those choices empty.
        initDatas();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible to the user, a new captcha is requested,
        // replacing the previous image and authCodeUrl.
        if (isVisibleToUser) {
            getAuthCodeUrl();
        }
    }

    @Override
    @OnClick({R.id.chtv_query, R.id.iv_authCode, R.id.ll_estateType, R.id.ll_estateYear, R.id.ll_firstHouse,
            R.id.ll_obligee, R.id.ll_onlyHouse, R.id.ll_range, R.id.ll_residenceType, R.id.tv_authCode_unfix})
    public void onClick(View view) {
        // Dispatches on the clicked view's id; the captcha image and the text beside it share one
        // case, and any id not listed does nothing.
        switch (view.getId()) {
            case R.id.chtv_query:
                query();
                break;
            case R.id.iv_authCode:
            case R.id.tv_authCode_unfix:
                getAuthCodeUrl();
                break;
            case R.id.ll_estateType:
                showEstateTypePicker();
                break;
            case R.id.ll_estateYear:
                showEstateYearPicker();
                break;
            case R.id.ll_firstHouse:
                showFirstHousePicker();
                break;
            case R.id.ll_obligee:
                showObligeePicker();
                break;
            case R.id.ll_onlyHouse:
                showOnlyHousePicker();
                break;
            case R.id.ll_range:
                showRangePicker();
                break;
            case R.id.ll_residenceType:
                showResidenceTypePicker();
                break;
        }
    }

    /**
     * Each tv/ll pair is one picker row: the layout takes the click and the text view shows the
     * chosen label.
     */
    @Bind(R.id.tv_obligee)
    TextView tvObligee;
    @Bind(R.id.ll_obligee)
    LinearLayout llObligee;
    @Bind(R.id.tv_residenceType)
    TextView tvResidenceType;
    @Bind(R.id.ll_residenceType)
    LinearLayout llResidenceType;
    @Bind(R.id.tv_estateType)
    TextView tvEstateType;
    @Bind(R.id.ll_estateType)
    LinearLayout llEstateType;
    @Bind(R.id.et_identityNo)
    EditText etIdentityNo;
    @Bind(R.id.et_estateNo)
    EditText etEstateNo;
    @Bind(R.id.et_area)
    EditText etArea;
    @Bind(R.id.iv_authCode)
    ImageView ivAuthCode;
    @Bind(R.id.tv_authCode_unfix)
    TextView tvAuthCodeUnfix;
    @Bind(R.id.et_authCode)
    EditText etAuthCode;
    @Bind(R.id.chtv_query)
    CheckedTextView chtvQuery;
    @Bind(R.id.tv_estateYear)
    TextView tvEstateYear;
    @Bind(R.id.ll_estateYear)
    LinearLayout llEstateYear;
    @Bind(R.id.ll_container_estateYear)
    LinearLayout llContainerEstateYear;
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
    @Bind(R.id.ll_authCode)
    LinearLayout llAuthCode;
    @Bind(R.id.et_unitName)
    EditText etUnitName;
    @Bind(R.id.ll_unitName)
    LinearLayout llUnitName;
    @Bind(R.id.ll_identityNo)
    LinearLayout llIdentityNo;

    /**
     * 权利人类型
     */
    private ArrayList<String> obligees;
    /**
     * 住宅类型
     */
    private ArrayList<String> residenceTypes;
    /**
     * 取得年份
     */
    private ArrayList<String> estateYears;
    /**
     * 产权证书类型
     */
    private ArrayList<String> estateTypes;
    /**
     * 购房期限
     */
    private ArrayList<String> ranges;
    /**
     * 是否唯一住房
     */
    private ArrayList<String> onlyHouses;
    /**
     * 是否首套
     */
    private ArrayList<String> firstHouses;

    /**
     * 权利人类型
     */
    private String obligee;
    /**
     * 住宅类型
     */
    private String residenceType;
    /**
     * 取得年份
     */
    private String year;
    /**
     * 产权证书类型
     */
    private String estateType;
    /**
     * 购房期限
     */
    private String range;
    /**
     * 是否唯一住房
     */
    private String onlyHouse;
    /**
     * 是否首套
     */
    private String firstHouse;
    /**
     * 单位名称
     */
    private String unitName;
    /**
     * 身份证号
     */
    private String identityNo;

    /**
     * 房产证号
     */
    private String estateNo;

    /**
     * 建筑面积
     */
    private String area;

    /**
     * 房产登记证价
     */
    private String regPrice;

    /**
     * 图形验证码url
     */
    private String authCodeUrl = "";

    /**
     * Copies each resource string array into its own ArrayList. Several callbacks store the picked
     * index of these lists, so their order defines the values sent to the server.
     */
    private void initDatas() {
        obligees = new ArrayList<>(getResArrayAsList(R.array.obligees));
        residenceTypes = new ArrayList<>(getResArrayAsList(R.array.residenceTypes));
        estateYears = new ArrayList<>(getResArrayAsList(R.array.estateYears));
        estateTypes = new ArrayList<>(getResArrayAsList(R.array.estateTypes));
        ranges = new ArrayList<>(getResArrayAsList(R.array.range));
        onlyHouses = new ArrayList<>(getResArrayAsList(R.array.onlyHouse));
        firstHouses = new ArrayList<>(getResArrayAsList(R.array.firstHouse));
        // 默认值
        year = "2015";
        // An empty string means not chosen, and query's isEmpty checks reject it until a picker
        // sets a value. year starts as "2015", so its check passes without the year picker; range
        // is not set here and stays null, which isEmpty also treats as unchosen.
        onlyHouse = "";
        firstHouse = "";
        obligee = "";
        residenceType = "";
        estateNo = "";
        identityNo = "";
        estateType = "";
        area = "";
        unitName = "";
    }

    private void showObligeePicker() {
        // obligee stores the label text, not the index, because query compares it with "个人" and
        // "单位" to decide which of identity number or unit name is required.
        showPickerDialog(obligees, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvObligee.setText(obligees.get(options1));
                obligee = obligees.get(options1);
                //根据选中项动态更新布局样式 0：个人；1：单位
                if (options1 == 0) {
                    llUnitName.setVisibility(View.GONE);
                    llIdentityNo.setVisibility(View.VISIBLE);
                    unitName = "";
                } else {
                    llIdentityNo.setVisibility(View.GONE);
                    llUnitName.setVisibility(View.VISIBLE);
                    identityNo = "";
                }
            }
        });
    }

    private void showResidenceTypePicker() {
        showPickerDialog(residenceTypes, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvResidenceType.setText(residenceTypes.get(options1));
                // Stores the picked index as a string, so choosing the third item gives "2", not
                // its label.
                residenceType = options1 + "";
            }
        });
    }

    private void showEstateTypePicker() {
        showPickerDialog(estateTypes, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvEstateType.setText(estateTypes.get(options1));
                // Unlike the index-based pickers, this stores the label with "证书" appended.
                estateType = estateTypes.get(options1) + "证书";
                // Only option 1 shows the year row, preset to "粤2015" with year "2015". Every
                // choice resets year to "2015", so changing the estate type discards an earlier
                // year pick.
                if (1 == options1) {
                    llContainerEstateYear.setVisibility(View.VISIBLE);
                    tvEstateYear.setText("粤2015");
                    year = "2015";
                } else {
                    llContainerEstateYear.setVisibility(View.GONE);
                    year = "2015";
                }
            }
        });
    }

    private void showEstateYearPicker() {
        showPickerDialog(estateYears, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvEstateYear.setText(estateYears.get(options1));
                // Integer addition happens before string concatenation, so options1 = 2 gives 2015
                // + 2 = 2017 and then "2017". The stored year depends only on the position picked,
                // not on the label shown.
                year = 2015 + options1 + "";
            }
        });
    }

    private void showRangePicker() {
        showPickerDialog(ranges, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvRange.setText(ranges.get(options1));
                // Index as a string, for example "0" for the first option; this is the only way
                // range gets a value.
                range = options1 + "";
            }
        });
    }

    private void showOnlyHousePicker() {
        showPickerDialog(onlyHouses, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvOnlyHouse.setText(onlyHouses.get(options1));
                // The first option gives "0" and the second "1".
                onlyHouse = options1 + "";
            }
        });
    }

    private void showFirstHousePicker() {
        showPickerDialog(firstHouses, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvFirstHouse.setText(firstHouses.get(options1));
                // Index as a string, in the same way as the only-house picker.
                firstHouse = options1 + "";
            }
        });
    }

    /**
     * 获取图片验证码 链接
     */
    private void getAuthCodeUrl() {
        // Requests a captcha URL with the app version as a parameter, applies the app's
        // schedulers, and passes the result through an isFunc1Success filter; only items that
        // filter lets through reach onMyNext.
        App.getInstance().getKuaiGeApi().getTransferPriceAuthCode(RequestParameter.transferPriceAuthCode(AppProperty
                .getVersion() + ""))
                .compose(App.getInstance().<BaseDataRequestInfo<TransferPriceAuthCodeInfo>>applySchedulers())
                .filter(new isFunc1Success(getContext()))
                .subscribe(new MySubscriber<BaseDataRequestInfo<TransferPriceAuthCodeInfo>>() {

                    @Override
                    protected void onMyNext(BaseDataRequestInfo<TransferPriceAuthCodeInfo> authCodeInfo) {
                        // The success path needs a non-null response with a non-empty URL.
                        // authCodeUrl is saved before the context check, so query still sends it
                        // even when the image cannot be loaded.
                        if (authCodeInfo != null && !TextUtils.isEmpty
                                (authCodeInfo.getData().getUrl())) {
                            authCodeUrl = authCodeInfo.getData().getUrl();
                            // Glide.with needs a context; when the fragment has none, the image
                            // load is skipped.
                            if (null == getContext()) {
                                return;
                            }
                            Glide.with(getContext()).load(authCodeInfo.getData()
                                    .getUrl()).into(ivAuthCode);
                        } else {
                            // When the server code is not "SUCCESS", its message is shown;
                            // otherwise, including a null response, a generic failure toast
                            // appears.
                            if (authCodeInfo != null && !"SUCCESS".equals(authCodeInfo.code)) {
                                showToast(authCodeInfo.msg);
                            } else {
                                showToast("获取图形验证码失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs the parent error handling first, then tells the user the captcha
                        // could not be fetched.
                        super.onError(e);
                        showToast("获取图形验证码失败");
                    }
                });
    }


    /**
     * 过户价格计算
     */
    private void query() {
        // All text inputs are read at query time, so these values replace any that the picker
        // callbacks cleared.
        identityNo = etIdentityNo.getText().toString();
        unitName = etUnitName.getText().toString();
        estateNo = etEstateNo.getText().toString();
        regPrice = etRegPrice.getText().toString();
        area = etArea.getText().toString();
        String authCode = etAuthCode.getText().toString();

        // Checks run in a fixed order: picker choices first, then the identity number or unit
        // name, then the other texts, then the captcha. The first failure shows a toast and
        // returns, so the user sees one message at a time.
        if (TextUtils.isEmpty(obligee)) {
            showToast("请选择权利人类型");
            return;
        }
        if (TextUtils.isEmpty(residenceType)) {
            showToast("请选择住宅类型");
            return;
        }
        if (TextUtils.isEmpty(estateType)) {
            showToast("请选择产权证书");
            return;
        }
        if (TextUtils.isEmpty(year)) {
            showToast("请选择字号");
            return;
        }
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
        // Only one of identity number or unit name is required, chosen by the obligee label; if
        // obligee matches neither label, neither is required.
        if ("个人".equals(obligee) && TextUtils.isEmpty(identityNo)) {
            showToast("请输入身份证号");
            return;
        }
        if ("单位".equals(obligee) && TextUtils.isEmpty(unitName)) {
            showToast("请输入单位名称");
            return;
        }
        if (TextUtils.isEmpty(estateNo)) {
            showToast("请输入房产证号");
            return;
        }
        if (TextUtils.isEmpty(area)) {
            showToast("请输入建筑面积");
            return;
        }
        if (TextUtils.isEmpty(regPrice)) {
            showToast("请输入房产登记证价");
            return;
        }
        if (TextUtils.isEmpty(authCode)) {
            showToast("请输入验证码");
            return;
        }
        // The wait dialog appears only after validation passes; onMyNext and onError each dismiss
        // it.
        showWaitDialog("正在计算…");
        // Sends the version string, "add", 1 and the captcha URL from the last fetch, followed by
        // the selections and inputs in the order transferPriceQuery takes them.
        JSONObject jsonObject = RequestParameter.transferPriceQuery(AppProperty.getVersion() +
                        "", "add", 1, authCodeUrl, obligee, residenceType, estateType,
                year, range, onlyHouse, firstHouse, identityNo, unitName, estateNo,
                area, regPrice, authCode);
        App.getInstance().getKuaiGeApi().queryTransferPrice(jsonObject)
                .compose(App.getInstance().<StringResultInfo>applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<StringResultInfo>() {

                    @Override
                    protected void onMyNext(StringResultInfo stringResultInfo) {
                        // Dismissed before the data check, so the dialog also closes when no
                        // detail screen is opened.
                        dismissWaitDialog();
                        // Non-empty data is treated as the record id; it is kept in
                        // transferPriceRecordId and passed to the detail activity under the
                        // "transferPriceId" extra. Empty data only closes the dialog.
                        if (stringResultInfo != null && !TextUtils.isEmpty(stringResultInfo.getData())) {
                            ZPLog.getInstance().error("过户价格：" + stringResultInfo.getData());

                            transferPriceRecordId = stringResultInfo.getData();

                            Intent intent = new Intent(getActivity(), TransferPriceDetailActivity.class);
                            intent.putExtra("transferPriceId", transferPriceRecordId);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs the parent error handling, closes the wait dialog, and shows a
                        // query-failed toast.
                        super.onError(e);
                        dismissWaitDialog();
                        showToast("查询失败");
                    }
                });
    }

    /**
     * 显示选择器-----选中赋值写在回调里
     */
    private void showPickerDialog(ArrayList<String> datas, OnOptionsSelectListener listener) {
        // Builds a new picker on each call with mAct as its context and replaces the previous
        // pickerView. The listener's first index is the position of the chosen item in datas.
        OptionsPickerBuilder builder = new OptionsPickerBuilder(mAct, listener);
        builder.setCyclic(false, false, false);//只选择一级，所以第二第三参数都设置为false
        pickerView = builder.build();
        // With a single list there is one column, so the callbacks read only options1.
        pickerView.setPicker(datas);//添加数据源
        pickerView.show();
    }

    private OptionsPickerView pickerView;

    private List<String> getResArrayAsList(int resId) {
        // Converts the resource string array to a list, which initDatas then copies into an
        // ArrayList.
        return CollectionsUtil.array2List(getResources().getStringArray(resId));
    }

    /**
     * 过户价格查询请求ID
     */
    private String transferPriceRecordId;

}

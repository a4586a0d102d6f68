/*
 * Collects property details for a transfer price query, sends it, and opens a detail screen with
 * the record id the server returns. Four option pickers each set a label and a private string
 * field that the query later sends. A captcha image URL is fetched each time the fragment becomes
 * visible or the captcha is tapped, and the last URL is stored. query reads the text inputs,
 * checks the fields in a fixed order, and sends them together with the stored URL and the typed
 * code. initDatas runs in onViewCreated and fills the option lists that the pickers index into.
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
 * @描述: 过户价格
 */

public class TransferPriceFragment extends BasePskFragment {

    /**
     * These widgets are assigned by the view binder and are null before bind and after unbind.
     */
    @Bind(R.id.tv_obligee)
    TextView tvObligee;         // 权利人类型
    @Bind(R.id.ll_obligee)
    LinearLayout llObligee;
    @Bind(R.id.tv_residenceType)
    TextView tvResidenceType;   // 住宅类型
    @Bind(R.id.ll_residenceType)
    LinearLayout llResidenceType;
    @Bind(R.id.tv_estateType)
    TextView tvEstateType;      // 产权证书
    @Bind(R.id.ll_estateType)
    LinearLayout llEstateType;
    @Bind(R.id.et_identityNo)
    EditText etIdentityNo;      // 身份证号
    @Bind(R.id.et_estateNo)
    EditText etEstateNo;        // 房产证号
    @Bind(R.id.et_area)
    EditText etArea;            // 建筑面积
    @Bind(R.id.iv_authCode)
    ImageView ivAuthCode;      // 验证码图片
    @Bind(R.id.tv_authCode_unfix)
    TextView tvAuthCodeUnfix;
    @Bind(R.id.et_authCode)
    EditText etAuthCode;        // 验证码
    @Bind(R.id.chtv_query)
    CheckedTextView chtvQuery;
    @Bind(R.id.tv_estateYear)
    TextView tvEstateYear;      // 购买时间
    @Bind(R.id.ll_estateYear)
    LinearLayout llEstateYear;
    @Bind(R.id.ll_container_estateYear)
    LinearLayout llContainerEstateYear; // 购买时间所在的容器

    @Bind(R.id.et_unitName)
    EditText etUnitName;        // 单位名称
    @Bind(R.id.ll_unitName)
    LinearLayout llUnitName;

    /**
     * Holds only the most recently built picker; each showPickerDialog call replaces it.
     */
    private OptionsPickerView pickerView;

    /**
     * Filled from string array resources in initDatas; a picker's options1 index points into these
     * lists.
     */
    private ArrayList<String> obligees;         // 权利人类型
    private ArrayList<String> residenceTypes;   // 住宅类型
    private ArrayList<String> estateTypes;      // 产权证书
    private ArrayList<String> estateYears;      // 购买时间
    @Bind(R.id.ll_identityNo)
    LinearLayout llIdentityNo;                  // 身份证号

    /**
     * Set from a successful query's data and passed to the detail activity.
     */
    private String transferPriceRecordId;       // 查询后返回的记录Id

    /**
     * These are the values the query sends. obligee and estateType hold text, residenceType holds
     * an index as a string, and year holds a year number. Each starts as an empty string except
     * year, which starts as "2015".
     */
    private String obligee;         // 权利人类型
    private String residenceType;   // 住宅类型
    private String estateType;      // 产权证书
    private String year;            // 购买时间
    private String identityNo;      // 身份证号
    private String estateNo;        // 房产证号
    private String area;            // 建筑面积
    private String unitName;        // 单位名称


    @Override
    protected View initRootView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the inflated view is returned unattached to container.
        return inflater.inflate(R.layout.fragment_transferprice, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initDatas();
    }

    /**
     * Each time the fragment becomes visible, a new captcha is requested, so the image shown is
     * the one just fetched.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            getAuthCodeUrl();
        }
    }

    @Override
    @OnClick({R.id.ll_obligee, R.id.ll_residenceType, R.id.ll_estateType, R.id.ll_estateYear, R.id.iv_authCode, R.id.tv_authCode_unfix, R.id.chtv_query})
    public void onClick(View v) {
        // Both captcha views share one branch, and ids outside the listed cases do nothing.
        switch (v.getId()) {
            case R.id.ll_obligee:            // 权利人类型
                showObligeePicker();
                break;
            case R.id.ll_residenceType:      // 住宅类型
                showResidenceTypePicker();
                break;
            case R.id.ll_estateType:         // 产权证书
                showEstateTypePicker();
                break;
            case R.id.ll_estateYear:         // 购买时间
                showEstateYearPicker();
                break;
            case R.id.iv_authCode:           // 验证码
            case R.id.tv_authCode_unfix:
                getAuthCodeUrl();
                break;
            case R.id.chtv_query:            // 开始查询
                query();
                break;
        }
    }

    /**
     * 初始化数据
     */
    private void initDatas() {
        // The resource arrays are copied into ArrayLists because the fields and the picker's
        // setPicker take that type.
        obligees = new ArrayList<>(getResArrayAsList(R.array.obligees));
        residenceTypes = new ArrayList<>(getResArrayAsList(R.array.residenceTypes));
        estateYears = new ArrayList<>(getResArrayAsList(R.array.estateYears));
        estateTypes = new ArrayList<>(getResArrayAsList(R.array.estateTypes));

        obligee = "";
        residenceType = "";
        estateNo = "";
        // Starts at the same fixed year that showEstateTypePicker falls back to when the year row
        // is hidden.
        year = "2015";
        identityNo = "";
        estateType = "";
        area = "";
        unitName = "";
    }


    /**
     * 权利人类型
     */
    private void showObligeePicker() {
        showPickerDialog(tvObligee, obligees, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvObligee.setText(obligees.get(options1));
                // obligee keeps the chosen text, not the index, because query compares it against
                // the literal strings 个人 and 单位.
                obligee = obligees.get(options1);

                // Index 0 shows the identity number row and hides the unit name row; every other
                // index does the opposite.
                if (options1 == 0) {   // 个人
                    llUnitName.setVisibility(View.GONE);
                    llIdentityNo.setVisibility(View.VISIBLE);
                } else {                        // 非个人
                    llIdentityNo.setVisibility(View.GONE);
                    llUnitName.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 住宅类型
     */
    private void showResidenceTypePicker() {
        showPickerDialog(tvResidenceType, residenceTypes, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvResidenceType.setText(residenceTypes.get(options1));
                // Stores the position rather than the label. Picking the second entry gives "1",
                // and "0" for the first entry still passes the empty check in query.
                residenceType = options1 + "";
            }
        });
    }

    /**
     * 产权证书
     */
    private void showEstateTypePicker() {
        showPickerDialog(tvEstateType, estateTypes, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvEstateType.setText(estateTypes.get(options1));
                // Appends 证书 to the chosen text, so an entry "X" is sent as "X证书".
                estateType = estateTypes.get(options1) + "证书";

                // 仅第二项需要选择购买时间
                if (1 == options1) {
                    llContainerEstateYear.setVisibility(View.VISIBLE);
                } else {
                    llContainerEstateYear.setVisibility(View.GONE);
                    tvEstateYear.setText("粤2015");
                    year = "2015";
                }
            }
        });
    }

    /**
     * 购买时间
     */
    private void showEstateYearPicker() {
        showPickerDialog(tvEstateYear, estateYears, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvEstateYear.setText(estateYears.get(options1));
                // The year comes from the position, not the label text: index 0 gives "2015" and
                // index 3 gives "2018".
                year = (2015 + options1) + "";
            }
        });
    }

    /**
     * Holds the last captcha image URL, which query sends along with the typed code; it stays
     * empty until a fetch succeeds.
     */
    private String authCodeUrl = "";

    /**
     * 获取验证码图片地址
     */
    private void getAuthCodeUrl() {
        JSONObject object = RequestParameter.transferPriceAuthCode(AppProperty.getVersion() + "");
        App.getInstance().getKuaiGeApi()
                .getTransferPriceAuthCode(object)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(getContext()))
                .subscribe(new MySubscriber<BaseDataRequestInfo<TransferPriceAuthCodeInfo>>() {
                    @Override
                    protected void onMyNext(BaseDataRequestInfo<TransferPriceAuthCodeInfo> info) {
                        // Three outcomes: a non-empty URL is stored and loaded; otherwise a code
                        // other than SUCCESS shows the server message; anything else shows a
                        // generic failure toast.
                        if (null != info && null != info.getData() && !TextUtils.isEmpty(info.getData().getUrl())) {
                            authCodeUrl = info.getData().getUrl();
                            // The URL is stored before this check, so when the fragment has no
                            // context the next query still sends it, even though the image is not
                            // loaded.
                            if (null == getContext()) {
                                return;
                            }
                            Glide.with(getContext())
                                    .load(info.getData().getUrl())
                                    .into(ivAuthCode);
                        } else if (null != info && !"SUCCESS".equals(info.code)) {
                            showToast(info.msg);
                        } else {
                            showToast("获取图形验证码失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showToast("获取图形验证码失败");
                    }
                });
    }

    /**
     * 开始查询
     */
    private void query() {
        // The inputs are copied into fields before validation, so they keep the latest text even
        // when a check fails.
        identityNo = etIdentityNo.getText().toString();
        unitName = etUnitName.getText().toString();
        estateNo = etEstateNo.getText().toString();
        area = etArea.getText().toString();
        String authCode = etAuthCode.getText().toString();



        // Checks run in order and stop at the first failure with a toast. Year is the only value
        // that falls back to a default instead of being rejected.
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
            year = "2015";
        }
        // The identity and unit checks match the obligee text; for any other obligee text, neither
        // field is required.
        if ("个人".equals(obligee) && TextUtils.isEmpty(identityNo)) {   // 选择个人
            showToast("请输入身份证号");
            return;
        }
        if ("单位".equals(obligee) && TextUtils.isEmpty(unitName)) {    // 选择单位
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
        if (TextUtils.isEmpty(authCode)) {
            showToast("请输入验证码");
            return;
        }
        // The wait dialog opened here is dismissed in both onMyNext and onError.
        showWaitDialog("正在计算…");
        // Arguments are positional; the literal values are sent exactly as written, alongside the
        // collected fields and the stored captcha URL.
        JSONObject jsonObject = RequestParameter.transferPriceQuery(
                AppProperty.getVersion() + "",
                "add", 0, authCodeUrl,
                obligee, residenceType,
                estateType, year,
                "0", "1",
                "1", identityNo, unitName,
                estateNo, area, "0",
                authCode);

        App.getInstance().getKuaiGeApi()
                .queryTransferPrice(jsonObject)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(TransferPriceFragment.this))
                .subscribe(new MySubscriber<StringResultInfo>() {
                    @Override
                    protected void onMyNext(StringResultInfo info) {
                        dismissWaitDialog();
                        if (null == info) {
                            showToast("查询失败");
                        } else if (!TextUtils.isEmpty(info.getData())) {
                            ZPLog.getInstance().error("过户价格：" + info.getData());
                            transferPriceRecordId = info.getData();

                            Intent intent = new Intent(getActivity(), TransferPriceDetailActivity.class);
                            intent.putExtra("transferPriceId", transferPriceRecordId);
                            startActivity(intent);
                        } else {
                            // A response with empty data shows the server message instead.
                            showToast(info.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                        showToast("查询失败");
                    }
                });

    }

    /**
     * Builds a new single-level picker on mAct on every call, loads items into it and shows it.
     * The listener receives the chosen position in options1.
     */
    private void showPickerDialog(TextView textView, final ArrayList<String> items, OnOptionsSelectListener listener) {
        OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(mAct, listener);
        // Turns off wrap-around for all three levels, so scrolling stops at the first and last
        // items.
        pickerBuilder.setCyclic(false, false, false);
        pickerView = pickerBuilder.build();
        pickerView.setPicker(items);
        pickerView.show();
    }

    private List<String> getResArrayAsList(int arrayId) {
        // Needs the fragment to be attached, since getResources reads through its host.
        return CollectionsUtil.array2List(getResources().getStringArray(arrayId));
    }
}

/*
 * Screen for creating or editing one appointment address, with delete and save sent to a backend
 * API. Launch extras pick the mode: the edit flag shows the delete action and pre-fills the form
 * from the passed Address. The for-result flag changes the save button label and the content of
 * the change event. Name, phone and street fields report through EditTextUtil, and the region
 * picker fills province, city and region. The save button is enabled only when both are complete.
 * A successful save or delete posts an AddressChangeEvent on the default EventBus and closes the
 * screen.
 */
package com.welnozo.android.function.business.main.fragment.users.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.hyphenate.easeui.R;
import com.welnozo.android.App;
import com.welnozo.android.eventbus.AddressChangeEvent;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.Address;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.utils.EditTextUtil;
import com.welnozo.android.utils.ProvinceDataUtil;
import com.welnozo.android.widget.ClearEditText;
import com.welnozo.android.widget.SwitchButton;
import com.welnozo.android.widget.dialog.AskDialog;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class AddressEditAct extends SwipeBackActivity implements EditTextUtil.onEditTextAllChanged {

    /**
     * Intent extra keys read back in initVar; the static start methods are the only writers shown.
     */
    public static final String EXTRA_EDIT_MODE = "edit_mode";

    public static final String EXTRA_FOR_RESULT = "for_result";

    public static final String EXTRA_ADDRESS = "address";

    @Bind(R.id.ab_action)
    TextView abAction;
    @Bind(com.welnozo.android.R.id.tv_title)
    TextView title;

    @Bind(R.id.v_divider)
    View vDivider;

    @Bind(com.welnozo.android.R.id.et_name)
    EditText etName;
    @Bind(com.welnozo.android.R.id.et_phone)
    EditText etPhone;
    @Bind(com.welnozo.android.R.id.tv_select_city)
    TextView tvSelectCity;
    @Bind(com.welnozo.android.R.id.et_address)
    ClearEditText etAddress;
    @Bind(com.welnozo.android.R.id.switch_btn)
    SwitchButton switchBtn;
    @Bind(com.welnozo.android.R.id.ctv_save)
    CheckedTextView ctvSave;
    @Bind(com.welnozo.android.R.id.srl_address_edit)
    SmartRefreshLayout srlAddressEdit;

    private boolean isEditMode = false;  //是否编辑模式(true : 编辑 ； false : 新建)
    private boolean isForResult = false; //0 : 正常进入 ； 1 : 用于选择使用
    private boolean isAllInputted = false;  //输入框内容是否输入完全
    /**
     * Picker indices of the last confirmed choice, reapplied each time the picker opens so it
     * reopens on that choice; they start at 0.
     */
    private int lastProvinceSelect = 0;
    private int lastCitySelect = 0;
    private int lastAreaSelect = 0;
    /**
     * Region lists loaded on the first picker open; cities are indexed by province and areas by
     * province then city, matching the picker's three option indices.
     */
    private ArrayList<String> mProvinces;
    private ArrayList<ArrayList<String>> mCities;
    private ArrayList<ArrayList<ArrayList<String>>> mAreas;

    /**
     * Built lazily on the first chooseRegion call and reused afterwards.
     */
    private OptionsPickerView mRegionPicker;

    /**
     * Set only in edit mode; its address id decides whether save updates a record or creates one.
     */
    private Address mAddress;
    private String name;
    private String mobile;
    /**
     * Filled from the passed address in edit mode or from the picker, and sent as-is by
     * saveAddress and postAddressChangeEvent.
     */
    private String province;
    private String city;
    private String region;
    private String address;
    private boolean isDefault = false;

    public static void startAct(Context context) {
        Intent intent = new Intent(context, AddressEditAct.class);
        intent.putExtra(EXTRA_EDIT_MODE, false);
        context.startActivity(intent);
    }

    public static void startActFromEdit(Context context, Address address) {
        Intent intent = new Intent(context, AddressEditAct.class);
        intent.putExtra(EXTRA_EDIT_MODE, true);
        intent.putExtra(EXTRA_ADDRESS, address);
        context.startActivity(intent);
    }

    /**
     * Starts the screen in create mode with the for-result flag, which only changes the save label
     * and the event payload; it uses startActivity, not startActivityForResult.
     */
    public static void startActForResult(Context context) {
        Intent intent = new Intent(context, AddressEditAct.class);
        intent.putExtra(EXTRA_FOR_RESULT, true);
        context.startActivity(intent);
    }

    /**
     * One handler for all four bound clicks, dispatched by view id; the delete action is visible
     * only in edit mode, so confirmDelete is reached only there.
     */
    @Override
    @OnClick({com.welnozo.android.R.id.iv_back, R.id.ab_action, com.welnozo.android.R.id.tv_select_city, com.welnozo.android.R.id.ctv_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case com.welnozo.android.R.id.iv_back:
                finish();
                break;
            case R.id.ab_action:
                confirmDelete();
                break;
            case com.welnozo.android.R.id.tv_select_city:
                chooseRegion();
                break;
            case com.welnozo.android.R.id.ctv_save:
                saveAddress();
                break;
        }
    }

    /**
     * Called by EditTextUtil with whether the name, phone and address fields are all filled; the
     * region label is checked separately in checkCommitButton.
     */
    @Override
    public void editTextChanged(boolean allChanged) {
        isAllInputted = allChanged;
        //更改按钮状态
        checkCommitButton();
    }

    /**
     * initVar must run before initView, because initView branches on the mode flags and the
     * address that initVar reads from the intent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        initEvent();
    }

    @Override
    protected int getLayoutResID() {
        return com.welnozo.android.R.layout.address_act_edit_address;
    }

    protected void initVar() {
        isEditMode = getIntent().getBooleanExtra(EXTRA_EDIT_MODE, false);
        isForResult = getIntent().getBooleanExtra(EXTRA_FOR_RESULT, false);

        // Copying the region parts here lets an edited address be saved with its old region when
        // the picker is never opened.
        if (isEditMode) {
            mAddress = getIntent().getParcelableExtra(EXTRA_ADDRESS);
            province = mAddress.getProvince();
            city = mAddress.getCity();
            region = mAddress.getRegion();
        }
    }

    protected void initView() {
        vDivider.setVisibility(View.GONE);
        srlAddressEdit.setEnableRefresh(false);
        srlAddressEdit.setEnableLoadmore(false);
        srlAddressEdit.setEnableOverScrollDrag(true);
        srlAddressEdit.setEnableOverScrollBounce(true);
        if (isEditMode && mAddress != null) {
            //编辑
            title.setText("编辑预约地址");
            abAction.setText("删除");
            abAction.setTextColor(ContextCompat.getColor(mAct, com.welnozo.android.R.color.color_4e8cee));
            abAction.setVisibility(View.VISIBLE);
            initAddressData();
        } else {
            //新建
            title.setText("新建预约地址");
            abAction.setVisibility(View.GONE);
        }
        // The save label depends only on the for-result flag, so one screen can be both editing
        // and for-result.
        if (isForResult){
            ctvSave.setText("保存并使用");
        } else {
            ctvSave.setText("保存");
        }
    }

    protected void initEvent() {
        List<EditText> editTexts = new ArrayList<>();
        editTexts.add(etName);
        editTexts.add(etPhone);
        editTexts.add(etAddress);

        // The watcher object is not kept; it reports through this activity's editTextChanged.
        new EditTextUtil(editTexts, this);

        switchBtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                isDefault = isChecked;
            }
        });
    }

    private void initAddressData() {
        if (null == mAddress) {
            return;
        }
        etName.setText(getUnNullString(mAddress.getName()));
        tvSelectCity.setText(String.format(Locale.CHINA, "%1$s%2$s%3$s", getUnNullString(mAddress.getProvince()), getUnNullString(mAddress.getCity()), getUnNullString(mAddress.getRegion())));
        etPhone.setText(getUnNullString(mAddress.getMobile()));
        etAddress.setText(getUnNullString(mAddress.getAddress()));
        switchBtn.setChecked(mAddress.isIsDefault());

        // The fields were just filled from a saved address, so the form counts as complete without
        // waiting for a text change event.
        isAllInputted = true;
        checkCommitButton();
    }

    private void confirmDelete() {
        new AskDialog.Builder(mAct).title("提示").tip("确定删除该地址？").ensureText("确定").cancelText("取消")
                .addEnsureListener(new AskDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                        deleteAddress();
                    }
                }).show();
    }

    /**
     * deleteAddress sends the id of mAddress, which exists only in edit mode. On success it posts
     * the change event, then closes. A server failure shows the server message when present,
     * otherwise a default text. A transport error shows a network hint after the base handling.
     */
    private void deleteAddress() {
        App.getInstance().getKuaiGeApi().deleteAppointAddress(RequestParameter.deleteAppointAddress(mAddress.getAddressId()))
                .compose(App.getInstance().<BaseResutInfo>applySchedulers())
                .subscribe(new BaseSubscriber<BaseResutInfo>() {
                    @Override
                    public void onSuccess(BaseResutInfo info) {
                        postAddressChangeEvent();
                        finish();
                    }

                    @Override
                    public void onFailed(BaseResutInfo info) {
                        if (!TextUtils.isEmpty(info.msg)) {
                            showToast(info.msg);
                        } else {
                            showToast("删除失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showToast("删除失败，请检查您的网络连接");
                    }
                });
    }

    /**
     * Text and switch state are read at the moment of saving rather than tracked per keystroke;
     * the region parts come from initVar or the last picker choice.
     */
    private void saveAddress() {
        name = etName.getText().toString();
        mobile = etPhone.getText().toString();
        address = etAddress.getText().toString();
        isDefault = switchBtn.isChecked();

        // An id of -1 marks a new address; in edit mode the existing id is sent so the server
        // updates that record.
        long addressId;
        if (mAddress != null) {
            addressId = mAddress.getAddressId();
        } else {
            addressId = -1;
        }

        App.getInstance().getKuaiGeApi().saveAppointAddress(RequestParameter.saveAppointAddress(addressId, name, mobile, province, city, region, address, isDefault))
                .compose(App.getInstance().<BaseResutInfo>applySchedulers())
                .subscribe(new BaseSubscriber<BaseResutInfo>() {
                    @Override
                    public void onSuccess(BaseResutInfo info) {
                        postAddressChangeEvent();
                        finish();
                    }

                    @Override
                    public void onFailed(BaseResutInfo info) {
                        if (!TextUtils.isEmpty(info.msg)) {
                            showToast(info.msg);
                        } else {
                            showToast("保存失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showToast("保存失败，请检查您的网络连接");
                    }
                });
    }

    private void chooseRegion() {
        if (null == mRegionPicker) {
            mProvinces = ProvinceDataUtil.getProvinces();
            mCities = ProvinceDataUtil.getCities();
            mAreas = ProvinceDataUtil.getAreas();
            //条件选择器初始化
            OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    lastProvinceSelect = options1;
                    lastCitySelect = options2;
                    lastAreaSelect = options3;
                    province = mProvinces.get(options1);
                    city = mCities.get(options1).get(options2);
                    region = mAreas.get(options1).get(options2).get(options3);
                    String[] direct = {"北京", "天津", "上海", "重庆", "澳门", "香港"};//直辖市及特别行政区
                    boolean isDirectCity = false;
                    // Matching uses contains, so any province name that includes one of the listed
                    // names counts.
                    for (String directCity : direct) {
                        if (province.contains(directCity)) {
                            isDirectCity = true;
                            break;
                        }
                    }

                    // For those provinces the label shows province and region with the city left
                    // out; the city field is still set and sent on save.
                    if (isDirectCity) {
                        tvSelectCity.setText(String.format("%1$s%2$s", province, region));
                    } else {
                        tvSelectCity.setText(String.format("%1$s%2$s%3$s", province, city, region));
                    }
                    // A confirmed choice fills the label, which is one of the two conditions for
                    // enabling save.
                    checkCommitButton();
                }
            });

            builder.setTitleText("请选择城市");
            builder.setCancelColor(ContextCompat.getColor(mAct, com.welnozo.android.R.color.font_c3));
            builder.setTitleBgColor(ContextCompat.getColor(mAct, com.welnozo.android.R.color.white));
            builder.setBgColor(ContextCompat.getColor(mAct, com.welnozo.android.R.color.color_efeff4));
            //三级均不循环滚动
            builder.setCyclic(false, false, false);
            mRegionPicker = builder.build();

        }
        //设置选项
        mRegionPicker.setPicker(mProvinces, mCities, mAreas);
        mRegionPicker.setSelectOptions(lastProvinceSelect, lastCitySelect, lastAreaSelect);
        //显示
        mRegionPicker.show();
    }

    /**
     * Save is enabled only when the region label is non-empty and all three text fields are
     * filled; either gap disables it again.
     */
    private void checkCommitButton() {
        if (!TextUtils.isEmpty(tvSelectCity.getText()) && isAllInputted) {
            ctvSave.setEnabled(true);
        } else {
            ctvSave.setEnabled(false);
        }
    }

    private void postAddressChangeEvent() {
        AddressChangeEvent event = new AddressChangeEvent();
        // The address string is attached only in for-result mode; it joins province, city, region
        // and street with each part passed through getUnNullString.
        event.setForResult(isForResult);
        if (isForResult){
            event.setAddress(TextUtils.concat(getUnNullString(province), getUnNullString(city),getUnNullString(region),getUnNullString(address)).toString());
        }
        EventBus.getDefault().post(event);
    }
}

/*
 * Shows the user's address list and lets them pick, edit or add an address. onCreate reads whether
 * the screen was launched for a result and builds the adapter over the shared mAddresses list. It
 * then wires the views and listeners, shows a loading state and requests the list. A response
 * refills mAddresses in place and notifies the adapter; a failure switches the status view to an
 * error with a retry. In result mode, tapping a row returns its joined address text and finishes.
 * An AddressChangeEvent either returns its address as the result or triggers a reload.
 */
package com.welnozo.android.function.business.main.fragment.users.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.adapter.AddressManagementAdapter;
import com.welnozo.android.eventbus.AddressChangeEvent;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.Address;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 地址管理
 */

public class AddressManagementAct extends SwipeBackActivity {
    @Bind(R.id.rv_address)
    RecyclerView rvAddress;
    @Bind(R.id.empty_address)
    DataEmptyView emptyAddress;
    @Bind(R.id.srl_address)
    SmartRefreshLayout srlAddress;
    @Bind(R.id.status_address)
    StatusView statusAddress;
    @Bind(2131299371)
    TextView title;
    @Bind(com.hyphenate.easeui.R.id.v_divider)
    View vDivider;

    /**
     * 是否需要返回结果
     */
    private boolean isForResult = false;
    /**
     * Boolean extra written by all three launchers and read in initVar: startAct writes false, and
     * both startActForResult overloads write true.
     */
    public static final String EXTRA_IS_FOR_RESULT = "for_result";
    /**
     * Created once in initVar and handed to the adapter, so it is only cleared and refilled, never
     * replaced; assigning a new list would leave the adapter showing the old one.
     */
    private List<Address> mAddresses;
    private AddressManagementAdapter mAddressAdapter;

    /**
     * Result extra holding a String: either the concatenated parts built by setResultBack or the
     * address carried by an AddressChangeEvent.
     */
    public static final String EXTRA_SELECTED_ADDRESS = "selected_address";

    public static void startAct(Context context) {
        Intent intent = new Intent(context, AddressManagementAct.class);
        intent.putExtra(EXTRA_IS_FOR_RESULT, false);
        context.startActivity(intent);
    }


    public static void startActForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, AddressManagementAct.class);
        intent.putExtra(EXTRA_IS_FOR_RESULT, true);
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * Calling startActivityForResult on the fragment delivers the result to the fragment's
     * onActivityResult, not only to the host activity's.
     */
    public static void startActForResult(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), AddressManagementAct.class);
        intent.putExtra(EXTRA_IS_FOR_RESULT, true);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * The view with the numeric id closes the screen. Add-address opens AddressEditAct, using its
     * result-launch variant when this screen was itself started for a result.
     */
    @OnClick({2131298680, R.id.ctv_add_address})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131298680:
                finish();
                break;
            case R.id.ctv_add_address:// 添加地址
                if (isForResult) {
                    AddressEditAct.startActForResult(mAct);
                } else {
                    AddressEditAct.startAct(mAct);
                }
                break;
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.personal_act_manager_address_management;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initVar must run first because initView and initEvent both use mAddressAdapter, and the
        // request's response fills mAddresses.
        initVar();
        initView();
        initEvent();
        // Loading is shown before the request so the status view covers the list until the success
        // handler hides it or the failure handler replaces it with an error.
        statusAddress.showLoading();
        // 请求数据
        requestAddressList();
    }

    protected void initVar() {
        isForResult = getIntent().getBooleanExtra(EXTRA_IS_FOR_RESULT, false);
        mAddresses = new ArrayList<>();
        mAddressAdapter = new AddressManagementAdapter(this, mAddresses);
    }

    protected void initView() {
        title.setText("地址管理");
        vDivider.setVisibility(View.GONE);
        // Refresh and load-more are turned off, leaving only over-scroll bounce and drag. Reloads
        // therefore come only from the error retry or an AddressChangeEvent.
        srlAddress.setEnableRefresh(false);
        srlAddress.setEnableLoadmore(false);
        srlAddress.setEnableOverScrollBounce(true);
        srlAddress.setEnableOverScrollDrag(true);
        rvAddress.setLayoutManager(new LinearLayoutManager(this));
        rvAddress.setAdapter(mAddressAdapter);
    }

    protected void initEvent() {
        // What a row click does depends on isForResult: in result mode the tapped address is
        // returned and the screen closes, otherwise the row opens the editor. The edit button
        // always opens the editor. Positions index mAddresses directly, so they must match the
        // adapter's current data.
        mAddressAdapter.setOnOptionListener(new AddressManagementAdapter.OnAddressOptionListener() {
            @Override
            public void onItemClick(int position, View view) {
                if (isForResult) {
                    setResultBack(position);
                } else {
                    AddressEditAct.startActFromEdit(mAct, mAddresses.get(position));
                }
            }

            @Override
            public void OnEditClick(int position, View view) {
                AddressEditAct.startActFromEdit(mAct, mAddresses.get(position));
            }
        });
    }

    /**
     * 请求地址列表数据
     */
    private void requestAddressList() {
        // Both a non-success response (onFailed) and an exception (onError, after BaseSubscriber's
        // own handling) lead to onAddressListRequestFailed.
        App.getInstance().getKuaiGeApi()
                .getAddressList(RequestParameter.getAppointAddress())
                .compose(App.getInstance().<BaseDataRequestInfo<List<Address>>>applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<List<Address>>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<List<Address>> response) {
                        onAddressListRequestSucceeded(response);
                    }

                    @Override
                    public void onFailed(BaseResutInfo resutInfo) {
                        onAddressListRequestFailed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onAddressListRequestFailed();
                    }
                });
    }

    /**
     * 请求地址列表成功
     *
     * @param response 请求到的数据
     */
    private void onAddressListRequestSucceeded(BaseDataRequestInfo<List<Address>> response) {
        statusAddress.hide();
        // Null data and an empty list are both treated as no addresses. For example, a reload
        // returning 0 items shows the empty message and also clears rows left from an earlier
        // load.
        if (response.getData() == null || response.getData().size() <= 0) {
            emptyAddress.show("您还没有添加地址哦");
            mAddresses.clear();
            mAddressAdapter.notifyDataSetChanged();
        } else {
            emptyAddress.hide();
            // Clear-then-addAll keeps the list reference the adapter holds; reloading 3 addresses
            // after 5 leaves exactly 3 rows.
            mAddresses.clear();
            mAddresses.addAll(response.getData());
            mAddressAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 请求地址列表失败
     */
    private void onAddressListRequestFailed() {
        // The retry button restores the loading state and repeats the same request; every failure
        // installs a fresh listener on the error view.
        statusAddress.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                statusAddress.showLoading();
                //重新请求地址列表
                requestAddressList();
            }
        });
    }

    /**
     * Concatenates province, city, region and street, each passed through getUnNullString, with no
     * separator: province A, city B, region C and street D give ABCD.
     */
    private void setResultBack(int position) {
        String addressText = TextUtils.concat(
                getUnNullString(mAddresses.get(position).getProvince()),
                getUnNullString(mAddresses.get(position).getCity()),
                getUnNullString(mAddresses.get(position).getRegion()),
                getUnNullString(mAddresses.get(position).getAddress())).toString();
        Intent intent = new Intent();
        intent.putExtra(EXTRA_SELECTED_ADDRESS, addressText);
        // RESULT_OK with the text lets the caller that used startActForResult read
        // EXTRA_SELECTED_ADDRESS once this screen finishes.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Runs on the main thread, so it can set the result, finish or reload directly. If the event
     * is marked for result, its address string becomes the returned value instead of a list
     * selection; otherwise the list is fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAddressChange(AddressChangeEvent addressChangeEvent) {
        if (addressChangeEvent.isForResult()) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_SELECTED_ADDRESS, addressChangeEvent.getAddress());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            requestAddressList();
        }
    }
}

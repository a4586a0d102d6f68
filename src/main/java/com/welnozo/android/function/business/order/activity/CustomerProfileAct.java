/*
 * Lists the user's customer profiles, sorted and grouped by pinyin, with an index bar for jumping
 * between groups and a search box that queries the server again on every edit. The screen runs in
 * one of two modes read from the launch intent. In choose mode, a tap opens a confirmation dialog,
 * and confirming returns the customer's name, ID card number and agent mobile as the activity
 * result. In view mode, a tap opens that customer's order history. requestData fetches customers
 * by keyword and passes the list to processData, which refills the shared mCustomerProfiles list
 * and rebuilds mIndexMap and the index bar. The adapter, the section decoration and the scroll
 * listener all read that same list.
 */
package com.welnozo.android.function.business.order.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.common.pinyinsort.PinyinComparator;
import com.welnozo.android.function.business.dialog.ImportCustomerFromProfileDialog;
import com.welnozo.android.function.business.order.adapter.CustomerProfileAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.CustomerProfile;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.utils.DensityUtils;
import com.welnozo.android.widget.ClearEditText;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.OKIndexView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.indexBar.decoration.GroupListener;
import com.welnozo.android.widget.indexBar.decoration.SectionDecoration;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述: 客户档案
 */
public class CustomerProfileAct extends SwipeBackActivity {

    /**
     * This extra holds MODE_CHOOSE_CUSTOMER or MODE_VIEW_CUSTOMER_PROFILE. A missing extra reads
     * as -1, which matches neither mode, so item taps then do nothing.
     */
    private static final String EXTRA_MODE = "extra_mode";
    @Bind(R.id.rl_tool_back)
    RelativeLayout rlToolBack;
    @Bind(R.id.et_search)
    ClearEditText etSearch;
    @Bind(R.id.layout_common_hint_text)
    LinearLayout llLayoutTip;
    @Bind(R.id.tv_common_hint_text)
    TextView tvCommonHintText;
    @Bind(R.id.rv_of_customer)
    RecyclerView rvOfCustomer;
    @Bind(R.id.index_bar)
    OKIndexView indexBar;

    @Bind(R.id.empty_view)
    DataEmptyView emptyView;

    @Bind(R.id.status_view)
    StatusView statusView;

    /**
     * The adapter, the decoration and the listeners all hold this one list instance, so it is only
     * cleared and refilled, never replaced.
     */
    private List<CustomerProfile> mCustomerProfiles;
    private CustomerProfileAdapter mAdapter;
    /**
     * Maps each pinyin group name to the position of its first customer in the sorted list.
     * getIndexData rebuilds it on every load.
     */
    private Map<String, Integer> mIndexMap = new HashMap<>();
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Created on the first tap in choose mode and reused for every later tap.
     */
    private ImportCustomerFromProfileDialog mImportCustomerFromProfileDialog;
    //当前弹窗中展示的客户
    private CustomerProfile mSelectedProfile;

    //启动方式
    private int mode;

    //1、选择客户模式  2、查看客户档案
    private static final int MODE_CHOOSE_CUSTOMER = 1;
    private static final int MODE_VIEW_CUSTOMER_PROFILE = 2;

    @Override
    @OnClick({R.id.rl_tool_back, R.id.iv_common_hint_close})
    public void onClick(View v) {
        // The click annotation binds both the back row and the hint close icon to this method.
        // Closing the hint only hides it for this screen instance.
        switch (v.getId()) {
            case R.id.iv_common_hint_close:
                llLayoutTip.setVisibility(View.GONE);
                break;
            case R.id.rl_tool_back:
                finish();
                break;
        }
    }

    /**
     * 点击查看客户档案入口
     */
    public static void startAct(Context context) {
        Intent intent = new Intent(context, CustomerProfileAct.class);
        intent.putExtra(EXTRA_MODE, MODE_VIEW_CUSTOMER_PROFILE);
        context.startActivity(intent);
    }

    /**
     * 选择客户入口，结果通过 onActivityResult 返回
     */
    public static void startForResult(Activity activity, int requestCode) {
        // The caller receives RESULT_OK with extras extra_customer_name, extra_customer_id_card
        // and extra_agent_mobile once the user confirms a customer in the dialog.
        Intent intent = new Intent(activity, CustomerProfileAct.class);
        intent.putExtra(EXTRA_MODE, MODE_CHOOSE_CUSTOMER);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.order_customer_profile_act;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initVar must run first, because initView attaches mAdapter and mLinearLayoutManager,
        // which are still null before it.
        initVar();
        initView();
        initEvent();
        firstLoad();
    }

    private void initVar() {
        // When the extra is missing, the mode is -1.
        mode = getIntent().getIntExtra(EXTRA_MODE, -1);
        mCustomerProfiles = new ArrayList<>();
        mAdapter = new CustomerProfileAdapter(mAct, mCustomerProfiles);
        mLinearLayoutManager = new LinearLayoutManager(mAct);
    }

    private void initView() {
        rlToolBack.setVisibility(View.VISIBLE);
        etSearch.setHint("搜索客户姓名");
        tvCommonHintText.setText("系统自动为你保存客户的订单信息，方便快速提交订单");
        rvOfCustomer.setLayoutManager(mLinearLayoutManager);
        rvOfCustomer.setAdapter(mAdapter);

        // The decoration reads group names straight from mCustomerProfiles by adapter position, so
        // it stays correct only while that list matches what the adapter shows.
        final SectionDecoration decoration = new SectionDecoration(new GroupListener() {
            @Override
            public String getGroupName(int position) {
                return mCustomerProfiles.get(position).getPinyin();
            }
        });
        // All header sizes are given in dp and converted to pixels, so they scale with screen
        // density.
        decoration.setTextSize(DensityUtils.dp2px(15));
        decoration.setTextColor(ContextCompat.getColor(this, R.color.font_c1));
        decoration.setBackgroundColor(ContextCompat.getColor(this, R.color.color_eeeff0));
        decoration.setHeight(DensityUtils.dp2px(24));
        decoration.setPaddingLeft(DensityUtils.dp2px(18));
        rvOfCustomer.addItemDecoration(decoration);
    }

    private void initEvent() {

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the text, starts a new server request with the
                // current keyword.
                search();
            }
        });


        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {

                //处理点击事件
                if (MODE_CHOOSE_CUSTOMER == mode) {
                    //选择客户模式
                    passCustomerProfile(mCustomerProfiles.get(position));
                } else if (MODE_VIEW_CUSTOMER_PROFILE == mode) {

                    //查看客户档案模式
                    jumpToCustomerOrderHistory(mCustomerProfiles.get(position));
                }

            }
        });

        indexBar.addOnSelectedListener(new OKIndexView.OnSelectedListener() {
            @Override
            public void onSelected(String index, int position, boolean fromUser) {
                // The list scrolls only when fromUser is false. It then places the first customer
                // of the chosen group at the top; for example, with groups A at 0 and B at 3,
                // choosing B scrolls to position 3.
                if (!fromUser) {
                    Integer integer = mIndexMap.get(index);
                    if (integer >= 0 && position < mCustomerProfiles.size()) {
                        mLinearLayoutManager.scrollToPositionWithOffset(integer, 0);
                    }
                }

            }
        });

        rvOfCustomer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // On each scroll state change, the index bar highlights the group of the first
                // visible row, which keeps the bar in step with manual scrolling.
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    int firstPos = linearManager.findFirstVisibleItemPosition();
                    // findFirstVisibleItemPosition returns -1 when no row is shown, for example on
                    // an empty list, which is why the range is checked.
                    if (firstPos >= 0 && firstPos < mCustomerProfiles.size()) {
                        String currentIndex = mCustomerProfiles.get(firstPos).getPinyin();
                        indexBar.setSelectedText(currentIndex);
                    }
                }
            }
        });
    }

    private void firstLoad() {
        // The full-screen loading state appears only on the first load and on retries; searches
        // refresh the list without it.
        statusView.showLoading();
        requestData();
    }

    /**
     * 搜索
     */
    private void search() {
        requestData();
    }

    /**
     * 查看客户订单
     */
    private void jumpToCustomerOrderHistory(CustomerProfile data) {

        if (data == null) {
            showToast("数据出错");
            return;
        }

        // The order history screen receives the profile id, the customer name and the agent name.
        CustomerHistoryOrderAct.startAct(mAct, data.getProfilesId(), data.getName(), data.getAgentName());
    }

    /**
     * 传递客户信息
     */
    private void passCustomerProfile(final CustomerProfile data) {

        if (mImportCustomerFromProfileDialog == null) {

            mImportCustomerFromProfileDialog = new ImportCustomerFromProfileDialog(mAct);
            // The callback is created only once, so it reads mSelectedProfile instead of the data
            // argument. Reading the argument would keep returning the first customer ever tapped.
            mImportCustomerFromProfileDialog.setCallback(new ImportCustomerFromProfileDialog.Callback() {
                @Override
                public void onPositive() {
                    // The result is always RESULT_OK. If no profile is selected, the intent goes
                    // back without any extras.
                    Intent data2Profile = new Intent();
                    CustomerProfile profile = mSelectedProfile;
                    if (profile != null) {
                        data2Profile.putExtra("extra_customer_name", profile.getName());
                        data2Profile.putExtra("extra_customer_id_card", profile.getIdCardNo());
                        data2Profile.putExtra("extra_agent_mobile", profile.getAgentMobile());
                    }
                    setResult(RESULT_OK, data2Profile);
                    finish();
                }
            });
        }

        // The profile is stored before show, so confirming always returns the customer shown in
        // the dialog.
        mSelectedProfile = data;
        mImportCustomerFromProfileDialog.setData(data);
        mImportCustomerFromProfileDialog.show();
    }

    private void processData(List<CustomerProfile> list) {

        // The list is refilled in place, so every holder of the list sees the new data; a null
        // list counts as empty.
        mCustomerProfiles.clear();
        if (list != null) {
            mCustomerProfiles.addAll(list);
        }

        if (mCustomerProfiles.size() > 0) {
            // The list must be sorted before getIndexData runs, so that each group's first
            // position in mIndexMap matches an adapter position.
            Collections.sort(mCustomerProfiles, new PinyinComparator());
            emptyView.hide();

        } else {

            emptyView.show();
        }

        // For example, sorted pinyins A, A, B, C give the index list [A, B, C] and the map {A:0,
        // B:2, C:3}.
        indexBar.setTextList(getIndexData(mCustomerProfiles));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Besides returning the group names in list order, this method clears and refills mIndexMap as
     * a side effect.
     */
    private List<String> getIndexData(@NonNull List<CustomerProfile> list) {

        List<String> indexList = new ArrayList<>();
        mIndexMap.clear();

        for (int i = 0; i < list.size(); i++) {
            CustomerProfile customerProfile = list.get(i);
            String index = customerProfile.getPinyin();
            // Only the first occurrence of each group is recorded, so duplicates do not move a
            // group's start position.
            if (!mIndexMap.containsKey(index)) {
                indexList.add(index);
                mIndexMap.put(index, i);
            }
        }

        return indexList;

    }

    private void requestData() {

        // The keyword is trimmed, so a search of only spaces is sent as an empty keyword.
        String keyword = etSearch.getText().toString().trim();

        App.getInstance().getKuaiGeApi()
                .getCustomerProfiles(RequestParameter.getCustomerProfiles(keyword))
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<List<CustomerProfile>>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<List<CustomerProfile>> result) {
                        statusView.hide();
                        dismissWaitDialog();

                        // A null result is handled like an empty list, so the empty view appears.
                        if (result == null) {
                            processData(null);
                        } else {
                            processData(result.getData());
                        }

                    }

                    @Override
                    public void onFailed(BaseResutInfo error) {
                        dismissWaitDialog();
                        // Retry calls firstLoad, which shows the loading state again and requests
                        // data with the current search text.
                        statusView.showError(new StatusView.Button.OnClickListener() {
                            @Override
                            public void onClick() {
                                firstLoad();
                            }
                        });
                    }
                });

    }
}

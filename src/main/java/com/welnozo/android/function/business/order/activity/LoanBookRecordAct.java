/*
 * Lets a manager pick a customer to import and returns it to the caller as an activity result. The
 * customer can come from the inquiry or appointment records on two swipeable tabs, or from
 * CustomerProfileAct. onCreate builds the two list fragments and the tab entries, keeps the tabs
 * and the pager in step, and hooks row selection to confirm dialogs. It then loads both record
 * lists in one request and splits the response between the fragments. A confirmed dialog or a
 * customer returned by CustomerProfileAct ends in passData, which sets RESULT_OK with the extras
 * and finishes.
 */
package com.welnozo.android.function.business.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hyphenate.easeui.R;
import com.welnozo.android.App;
import com.welnozo.android.function.business.dialog.ImportCustomerFromAppointDialog;
import com.welnozo.android.function.business.dialog.ImportCustomerFromConsultDialog;
import com.welnozo.android.function.business.order.fragment.LoanBookRecordListFrg;
import com.welnozo.android.function.otherbase.FragmentViewPagerAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.ApplyRecord;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.ManagerAppoint;
import com.welnozo.android.request.bean.ManagerConsult;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.TabEntity;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约记录
 * 经理端：询单记录、预约记录，选择要导入的客户
 */

public class LoanBookRecordAct extends SwipeBackActivity {
    private static final int CODE_CHOOSE_CUSTOMER = 0x1001;

    /**
     * These keys are used both for this screen's result and for reading the result of
     * CustomerProfileAct, so that screen must return name, ID card and agent mobile under the same
     * keys.
     */
    public static final String EXTRA_CUSTOMER_NAME = "extra_customer_name";
    public static final String EXTRA_CUSTOMER_ID_CARD = "extra_customer_id_card";
    public static final String EXTRA_CONSULT_NO = "extra_consult_no";
    public static final String EXTRA_APPOINT_NO = "extra_appoint_no";
    public static final String EXTRA_AGENT_MOBILE = "extra_agent_mobile";

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ab_action)
    TextView abAction;
    @Bind(R.id.v_divider)
    View vDivider;
    @Bind(com.welnozo.android.R.id.tab_layout)
    CommonTabLayout tabLayout;
    @Bind(com.welnozo.android.R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.status_view)
    StatusView mStatusView;

    /**
     * Index 0 is inquiry records and index 1 is appointment records. This order must match the
     * fragment order in initView, because tab positions and pager positions are used
     * interchangeably.
     */
    private String[] mTabTexts = {"询单记录", "预约记录"};
    private ArrayList<CustomTabEntity> mTabEntities;
    private LoanBookRecordListFrg fmConsultRecord;
    private LoanBookRecordListFrg fmAppointRecord;
    private FragmentViewPagerAdapter mPagerAdapter;

    /**
     * Each dialog is created on first use and then reused; every show replaces its callback and
     * its data.
     */
    private ImportCustomerFromConsultDialog mImportCustomerFromConsultDialog;
    private ImportCustomerFromAppointDialog mImportCustomerFromAppointDialog;

    @OnClick({R.id.ab_back,R.id.ab_action})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.ab_action: // 选择客户
                // The answer comes back in onActivityResult under CODE_CHOOSE_CUSTOMER.
                CustomerProfileAct.startForResult(mAct,CODE_CHOOSE_CUSTOMER);
                break;
        }
    }

    /**
     *您可以使用以下EXTRA值获取客户数据
     *   LoanBookRecordAct.EXTRA_CUSTOMER_NAME
     *   LoanBookRecordAct.EXTRA_CUSTOMER_ID_CARD
     *   LoanBookRecordAct.EXTRA_CONSULT_NO
     *   LoanBookRecordAct.EXTRA_APPOINT_NO
     *   LoanBookRecordAct.EXTRA_AGENT_MOBILE
     *
     * @param activity Activity
     */
    public static void startForResult(Activity activity, int requestCode) {
        // The caller reads the extras in its own onActivityResult for this requestCode. Every
        // result this screen sets is RESULT_OK with data.
        activity.startActivityForResult(new Intent(activity, LoanBookRecordAct.class),requestCode);
    }

    @Override
    protected int getLayoutResID() {
        return com.welnozo.android.R.layout.order_loan_book_record_act;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The order matters: initVar creates the fragments and tab entities, initView installs
        // them, initEvent attaches callbacks to them, and firstLoad then fills the fragments.
        initVar();
        initView();
        initEvent();
        firstLoad();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case CODE_CHOOSE_CUSTOMER:
                // A cancelled pick or null data leaves this screen open. Otherwise the customer is
                // forwarded at once through the three-argument passData, so the caller gets no
                // consult or appointment number.
                if(resultCode == Activity.RESULT_OK && data!=null){
                    String name = data.getStringExtra(EXTRA_CUSTOMER_NAME);
                    String idCard = data.getStringExtra(EXTRA_CUSTOMER_ID_CARD);
                    String agentMobile = data.getStringExtra(EXTRA_AGENT_MOBILE);
                    passData(name,idCard,agentMobile);
                }
                break;
            default:
                super.onActivityResult(requestCode,resultCode,data);
                break;
        }
    }

    private void initVar(){
        fmConsultRecord = LoanBookRecordListFrg.createConsultFrg();
        fmAppointRecord = LoanBookRecordListFrg.createAppointFrg();

        mTabEntities = new ArrayList<>();
        // Both tabs use the launcher icon for the selected and the unselected state.
        for (int i = 0; i < mTabTexts.length; i++) {
            mTabEntities.add(new TabEntity(mTabTexts[i], com.welnozo.android.R.mipmap.ic_launcher,com.welnozo.android.R.mipmap.ic_launcher));
        }
    }

    private void initView(){
        tvTitle.setText(getTitle());
        vDivider.setVisibility(View.GONE);

        abAction.setText("旧客户");
        abAction.setVisibility(View.VISIBLE);

        tabLayout.setTabData(mTabEntities);
        tabLayout.setCurrentTab(0);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(fmConsultRecord);
        fragments.add(fmAppointRecord);
        // The fragments are added in mTabTexts order, so position i in the tab layout and in the
        // pager refers to the same list.
        mPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(mPagerAdapter);
    }

    private void initEvent(){
        // A tab tap moves the pager, and a swipe moves the tab highlight in the listener below, so
        // the two never drift apart.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) { }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });

        // Selecting a row never returns it directly; it first opens a confirm dialog for that
        // record.
        fmConsultRecord.setCallbackConsult(new LoanBookRecordListFrg.CallbackConsult() {
            @Override
            public void onSelected(final ManagerConsult consult) {
                // 询单记录选中
                showImportConsultConfirmDialog(consult);
            }
        });

        fmAppointRecord.setCallbackAppoint(new LoanBookRecordListFrg.CallbackAppoint() {
            @Override
            public void onSelected(final ManagerAppoint appoint) {
                // 预约记录选中
                showImportAppointConfirmDialog(appoint);
            }
        });
    }

    private void firstLoad(){
        // The loading state stays until the request answers. On failure the error view's retry
        // button runs firstLoad again, which shows loading anew.
        mStatusView.showLoading();
        requestApplyRecords();
    }

    private void requestApplyRecords(){
        // A single request fetches both record lists, and processData splits the response.
        App.getInstance().getKuaiGeApi()
                .getApplyRecords(RequestParameter.getApplyRecords())
                .compose(App.getInstance().<BaseDataRequestInfo<ApplyRecord>>applySchedulers())
            .subscribe(new BaseSubscriber<BaseDataRequestInfo<ApplyRecord>>() {
                           @Override
                           public void onSuccess(BaseDataRequestInfo<ApplyRecord> data) {
                               mStatusView.hide();
                               dismissWaitDialog();
                               // A null response is treated like an empty one: both fragments
                               // receive null instead of an error being shown.
                               if(data == null){
                                   processData(null);
                               }else {
                                   processData(data.getData());
                               }
                           }

                           @Override
                           public void onFailed(BaseResutInfo base) {
                               dismissWaitDialog();
                               mStatusView.showError(new StatusView.Button.OnClickListener() {
                                   @Override
                                   public void onClick() {
                                       // 重试
                                       firstLoad();
                                   }
                               });
                           }
                       }
            );
    }

    private void processData(ApplyRecord data){
        // Both fragments are always given a value; each gets null when the response carried no
        // ApplyRecord.
        if(data == null){
            fmConsultRecord.setConsultData(null);
            fmAppointRecord.setAppointData(null);
        }else {
            fmConsultRecord.setConsultData(data.getInquiries());
            fmAppointRecord.setAppointData(data.getAppoints());
        }
    }

    private void showImportConsultConfirmDialog(final ManagerConsult consult){
        if(mImportCustomerFromConsultDialog == null){
            mImportCustomerFromConsultDialog = new ImportCustomerFromConsultDialog(mAct);
        }
        // 每次更新回调，确保导入的是当前选中的记录
        mImportCustomerFromConsultDialog.setCallback(new ImportCustomerFromConsultDialog.Callback() {
            @Override
            public void onPositive() {
                // The null check runs on confirm rather than before showing, so a null record
                // still opens the dialog and fails here with a toast. An inquiry has no
                // appointment number, so an empty string is sent for EXTRA_APPOINT_NO.
                if(consult!=null){
                    passData(consult.getCustName(),consult.getIdCardNo(),consult.getInquiryNo(),"",consult.getAgentMobile());
                }else {
                    showToast("导入失败，数据出错~");
                }
            }
        });
        mImportCustomerFromConsultDialog.setData(consult);
        mImportCustomerFromConsultDialog.show();
    }

    private void showImportAppointConfirmDialog(final ManagerAppoint appoint){
        if(mImportCustomerFromAppointDialog == null){
            mImportCustomerFromAppointDialog = new ImportCustomerFromAppointDialog(mAct);
        }
        // 每次更新回调，确保导入的是当前选中的记录
        mImportCustomerFromAppointDialog.setCallback(new ImportCustomerFromAppointDialog.Callback() {
            @Override
            public void onPositive() {
                if(appoint !=null){
                    // An appointment carries both its inquiry number and its own appointment
                    // number, so all five extras are filled.
                    passData(appoint.getName(),appoint.getIdCardNo(),appoint.getInquiryNo(),appoint.getAppointNo(),appoint.getAgentMobile());
                }else {
                    showToast("导入失败，数据出错~");
                }
            }
        });
        mImportCustomerFromAppointDialog.setData(appoint);
        mImportCustomerFromAppointDialog.show();
    }

    /**
     * This short form serves customers picked in CustomerProfileAct. Only name, ID card and agent
     * mobile are set, so getStringExtra on the caller's side returns null for EXTRA_CONSULT_NO and
     * EXTRA_APPOINT_NO.
     */
    private void passData(String name,String idCard,String agentMobile){
        Intent data = new Intent();
        data.putExtra(EXTRA_CUSTOMER_NAME,name);
        data.putExtra(EXTRA_CUSTOMER_ID_CARD,idCard);
        data.putExtra(EXTRA_AGENT_MOBILE,agentMobile);
        setResult(Activity.RESULT_OK,data);
        finish();

    }

    /**
     * This full form serves confirmed records: it sets all five extras, reports RESULT_OK and
     * closes this screen.
     */
    private void passData(String name,String idCard,String consultNo,String appointNo,String agentMobile){
        Intent data = new Intent();
        data.putExtra(EXTRA_CUSTOMER_NAME,name);
        data.putExtra(EXTRA_CUSTOMER_ID_CARD,idCard);
        data.putExtra(EXTRA_CONSULT_NO,consultNo);
        data.putExtra(EXTRA_APPOINT_NO,appointNo);
        data.putExtra(EXTRA_AGENT_MOBILE,agentMobile);
        setResult(Activity.RESULT_OK,data);
        finish();
    }
}

/*
 * Lets the user type a document number and query how its handling is progressing, with shortcuts
 * to a records screen, a phone call and closing. onCreate runs the three init steps after
 * super.onCreate, and initView uses the bound views, so they must be bound by then. searchDoc
 * checks the input, shows a wait dialog and sends the request through an Rx chain. On success it
 * opens the detail screen and passes the result entity and its ids as intent extras.
 */
package com.welnozo.android.function.business.home.estatetools.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hyphenate.easeui.R;
import com.welnozo.android.App;
import com.welnozo.android.net.ParamsUtil;
import com.welnozo.android.net.ResultCode;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.DocSearchAddInfo;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.os.CallSmsHelper;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

/**
 * Class Note:
 * 办文查询
 */
public class DocSearchActivity extends SwipeBackActivity {


    /**
     * No extras are needed because the number is typed on the screen itself. No new-task flag is
     * set, so the context passed in should be an activity.
     */
    public static void startAct(Context context) {
        Intent intent = new Intent(context, DocSearchActivity.class);
        context.startActivity(intent);
    }

    @Bind(com.welnozo.android.R.id.tool_bar_btn_close)
    RelativeLayout toolBarBtnClose;
    @Bind(R.id.ab_action)
    TextView      abAction;
    @Bind(R.id.title)
    TextView      title;
    @Bind(R.id.v_divider)
    View vDivider;
    @Bind(com.welnozo.android.R.id.ctv_docsearch_phone)
    CheckedTextView ctvCallPhone;
    @Bind(com.welnozo.android.R.id.ed_docsearch_number)
    EditText etSearchNumber;
    @Bind(com.welnozo.android.R.id.ctv_docsearch_confirm)
    CheckedTextView ctvConfirm;

    /**
     * These ids must match the ones wired in the view binder. Each click arrives through a
     * debouncing listener, and any other id falls to the default branch and does nothing.
     */
    @OnClick({2131298680, R.id.ab_action, com.welnozo.android.R.id.ctv_docsearch_confirm, com.welnozo.android.R.id.ctv_docsearch_phone})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131298680:
                finish();
                break;
            case R.id.ab_action:
                // Opens the records screen without any extras.
                Intent it = new Intent(mAct, DocRecordActivity.class);
                startActivity(it);
                break;
            case com.welnozo.android.R.id.ctv_docsearch_confirm:
                searchDoc();
                break;
            case com.welnozo.android.R.id.ctv_docsearch_phone:
                // Dials the fixed number given here through the shared call helper.
                CallSmsHelper.getInstance().call(mAct, "000-0000-0000");
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutResID() {
        return com.welnozo.android.R.layout.activity_docsearch;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        initEvent();
    }

    protected void initVar() {

    }

    protected void initView() {
        // Sets the toolbar title, shows the close button and the action text, and hides the
        // divider.
        title.setText("办文查询");
        toolBarBtnClose.setVisibility(View.VISIBLE);
        abAction.setVisibility(View.VISIBLE);
        abAction.setText("记录");
        vDivider.setVisibility(View.GONE);
    }

    protected void initEvent() {

    }

    public void searchDoc() {
        // Trimming makes an input of only spaces count as empty, so it is rejected below. For
        // example, "  A12 " is sent as "A12".
        final String tempid = etSearchNumber.getText().toString().trim();
        if (TextUtils.isEmpty(tempid)) {
            showToast("请输入办文编号");
            return;
        }
        // The dialog is dismissed at the start of onMyNext.
        showWaitDialog("查询中…");
        // The parameters are the device id, the value from getUidRsa and the trimmed number.
        // applySchedulers sets the threads, and any response that isFunc1Success rejects never
        // reaches onMyNext.
        App.getInstance().getKuaiGeApi()
                .docSearch(RequestParameter.DocSearch(ParamsUtil.getDeviceId(), ParamsUtil.getUidRsa(), tempid))
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<DocSearchAddInfo>(this) {
                    @Override
                    protected void onMyNext(DocSearchAddInfo doc) {
                        dismissWaitDialog();
                        if(doc != null) {
                            if(ResultCode.isSuccess(doc.code)){
                                //跳转至查询结果页面
                                Intent intent = new Intent(mAct,DocSearchDetailActivity.class);
                                // The whole data entity goes under "Data", and its id goes under
                                // "id" as a string, so id 42 becomes "42". The detail screen reads
                                // both keys.
                                intent.putExtra("Data",doc.getData());
                                intent.putExtra("id",""+doc.getData().getId());
                                intent.putExtra("eggsurl",doc.getData().getEggshellurl());
                                intent.putExtra("eggsid",doc.getData().getWinnerId());
                                startActivity(intent);
                            }else{
                                // A response with a non-success code shows the server's message
                                // and stays on this screen.
                                showToast(doc.msg);
                            }
                        }else{
                            showToast(getString(com.welnozo.android.R.string.toast_err));
                        }
                    }
                });
    }
}

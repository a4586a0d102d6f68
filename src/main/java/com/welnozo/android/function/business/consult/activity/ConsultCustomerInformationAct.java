/*
 * Shows one customer's details for a consultation, keyed by a chat id passed in the starting
 * intent. onCreate reads the id, sets up the title bar and list, registers the adapter callbacks,
 * then requests the customer from the API. composeData turns the response into an ordered list of
 * typed rows and passes them, with the raw record, to the adapter. It also stores the mobile,
 * email and social lists that the click callbacks read later, so taps always act on the latest
 * loaded data. The edit button opens the modify screen for a result, and a RESULT_OK return
 * reloads.
 */
package com.welnozo.android.function.business.consult.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hyphenate.easeui.R;
import com.welnozo.android.App;
import com.welnozo.android.function.business.consult.adapter.ConsultCustomerInformationAdapter;
import com.welnozo.android.function.business.consult.holder.ConsultCustomerInformationEmailHolder;
import com.welnozo.android.function.business.consult.holder.ConsultCustomerInformationHeaderHolder;
import com.welnozo.android.function.business.consult.holder.ConsultCustomerInformationMobileHolder;
import com.welnozo.android.function.business.consult.holder.ConsultCustomerInformationSocialHolder;
import com.welnozo.android.function.business.dialog.ChooseEmailDialog;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.ConsultCustomerInformation;
import com.welnozo.android.request.bean.ConsultCustomerInformationAccount;
import com.welnozo.android.request.bean.ConsultCustomerInformationConsult;
import com.welnozo.android.request.bean.ConsultCustomerInformationItem;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.utils.ResourceUtils;
import com.welnozo.android.utils.os.CallSmsHelper;
import com.welnozo.android.utils.os.ClipboardUtils;
import com.welnozo.android.utils.os.EMailHelper;
import com.welnozo.android.utils.os.QQHelper;
import com.welnozo.android.utils.os.WeChatHelper;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.dialog.AskDialog;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 咨询界面方式顾客详细信息
 */
public class ConsultCustomerInformationAct extends SwipeBackActivity {


    /**
     * startAct puts the id under this key, and initVar reads it back.
     */
    public final static String KEY_EASE_USERNAME = "ease_username";//环信ID key

    @Bind(com.welnozo.android.R.id.tv_title)
    TextView tvTitle;//标题
    @Bind(R.id.ab_action)
    TextView abAction;//编辑
    @Bind(R.id.v_divider)
    View vDivider;//分割线
    @Bind(com.welnozo.android.R.id.rv)
    RecyclerView rv;//显示
    @Bind(com.welnozo.android.R.id.status_view)
    StatusView statusView;

    /**
     * mItems is reused across loads; composeData clears it before rebuilding.
     */
    private ConsultCustomerInformationAdapter mAdapter;//适配器
    private List<ConsultCustomerInformationItem> mItems;//列表item

    private String mEaseUsername;//环信id

    /**
     * Stays null until a response arrives, and the edit button passes whatever it holds at that
     * moment.
     */
    private ConsultCustomerInformation mCustomerInformation;

    /**
     * These four are null before the first load and are overwritten by every successful load.
     */
    private String defaultMobile;
    private List<ConsultCustomerInformationAccount> mobiles;
    private List<ConsultCustomerInformationAccount> emails;
    private List<ConsultCustomerInformationAccount> socials;

    /**
     * Created on first use and then reused.
     */
    private ChooseEmailDialog mChooseEmailDialog;

    @OnClick({com.welnozo.android.R.id.iv_return, R.id.ab_action})
    @Override
    public void onClick(View v) {
        // The edit branch starts the modify screen under CODE_MODY, and its answer comes back in
        // onActivityResult.
        switch (v.getId()) {
            case com.welnozo.android.R.id.iv_return:
                finish();
                break;
            case R.id.ab_action:
                ConsultCustomerInformationModifyAct.startForResult(mAct, mEaseUsername, mCustomerInformation, CODE_MODY);
                break;
        }
    }

    /**
     * Started for a result, so the caller's onActivityResult receives this request code when the
     * screen closes.
     */
    public static void startAct(Activity act, String easeUsername, int requestCode) {
        Intent intent = new Intent(act, ConsultCustomerInformationAct.class);
        intent.putExtra(KEY_EASE_USERNAME, easeUsername);
        act.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResID() {
        return com.welnozo.android.R.layout.consult_activity_consult_customer_information;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The order matters: initView and initEvent both use the adapter created in initVar, and
        // loading starts only after the list and its listeners are ready.
        initVar();
        initView();
        initEvent();
        firstLoad();
    }

    private static final int CODE_MODY = 0x1001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only CODE_MODY is handled here. A RESULT_OK reloads through refresh, which keeps the
        // list on screen behind a wait dialog; any other request code goes to the superclass.
        switch (requestCode) {
            case CODE_MODY:
                if (resultCode == RESULT_OK) {
                    // 刷新数据
                    refresh();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    private void initVar() {
        mEaseUsername = getIntent().getStringExtra(KEY_EASE_USERNAME);

        mItems = new ArrayList<>();
        mAdapter = new ConsultCustomerInformationAdapter(mAct);
    }

    private void initView() {
        // INVISIBLE rather than GONE keeps the title's space in the layout while hiding its text.
        tvTitle.setVisibility(View.INVISIBLE);
        vDivider.setVisibility(View.GONE);
        abAction.setVisibility(View.VISIBLE);
        abAction.setText("编辑");
        abAction.setTextColor(ContextCompat.getColor(mAct, com.welnozo.android.R.color.color_4e8cee));

        rv.setLayoutManager(new LinearLayoutManager(mAct));
        rv.setAdapter(mAdapter);
    }

    private void initEvent() {

        mAdapter.setHeaderClickListener(new ConsultCustomerInformationHeaderHolder.OnClickListener() {
            @Override
            public void onCall() {
                String mobile;
                // Calling uses the first listed mobile and falls back to the agent mobile when the
                // list is null or empty. Before any load both are null, so the dialog would show
                // 'null'.
                if (mobiles == null || mobiles.size() <= 0) {
                    mobile = defaultMobile;
                } else {
                    mobile = mobiles.get(0).getAccount();
                }
                jumpToCallHim(mobile);
            }

            @Override
            public void onText() {
                String mobile;
                if (mobiles == null || mobiles.size() <= 0) {
                    mobile = defaultMobile;
                } else {
                    mobile = mobiles.get(0).getAccount();
                }
                jumpToTextHim(mobile);
            }

            @Override
            public void onEmail() {
                // One address opens the mail app directly, two or more show the chooser, and a
                // null or empty list does nothing.
                if (emails != null && emails.size() > 0) {
                    if (emails.size() == 1) {
                        jumpToEmailHim(emails.get(0).getAccount());
                    } else {
                        showEmailChooseDialog();
                    }
                }
            }
        });

        mAdapter.setMobileClickListener(new ConsultCustomerInformationMobileHolder.OnClickListener() {
            @Override
            public void onMobileClick(String mobile) {
                jumpToCallHim(mobile);
            }
        });

        mAdapter.setEmailClickListener(new ConsultCustomerInformationEmailHolder.OnClickListener() {
            // Receives the tapped email address and opens the mail app with it.
            @Override
            public void onMobileClick(String email) {
                jumpToEmailHim(email);
            }
        });

        mAdapter.setSocialClickListener(new ConsultCustomerInformationSocialHolder.OnClickListener() {
            @Override
            public void onWechatAccountClick(String account) {
                copyWechatAccount(account);
            }

            @Override
            public void onQQAccountClick(String account) {
                openQQ(account);
            }
        });
    }

    /**
     * Shows the full-screen loading state; used on create and by both retry buttons.
     */
    private void firstLoad() {
        statusView.showLoading();

        requestData();
    }

    /**
     * Unlike firstLoad, this leaves the current list visible and shows a wait dialog.
     */
    private void refresh() {
        showWaitDialog();
        requestData();
    }

    private void requestData() {
        App.getInstance().getKuaiGeApi()
                .getInquiryCustomer(RequestParameter.getInquiryCustomer(mEaseUsername))
                .compose(App.getInstance().<BaseDataRequestInfo<ConsultCustomerInformation>>applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<ConsultCustomerInformation>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<ConsultCustomerInformation> obj) {
                        // The status view is hidden first, so composeData can replace it with the
                        // "not found" error when the data is missing.
                        afterRequestSuccess();

                        // A null response and a null data field are treated the same: both reach
                        // composeData as null.
                        if (obj == null) {
                            composeData(null);
                        } else {
                            ConsultCustomerInformation data = obj.getData();
                            composeData(data);
                        }
                    }

                    @Override
                    public void onFailed(BaseResutInfo baseResutInfo) {
                        afterRequestFailed();
                    }
                });
    }

    private void afterRequestSuccess() {
        dismissWaitDialog();
        statusView.hide();
    }

    private void afterRequestFailed() {
        dismissWaitDialog();

        // Retry goes through firstLoad, so the loading state shows again before the new request.
        statusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                firstLoad();
            }
        });
    }

    private void composeData(ConsultCustomerInformation data) {
        // Stored before the null check, so a missing customer also clears the record the edit
        // button passes on.
        mCustomerInformation = data;

        if (mCustomerInformation == null) {
            statusView.showError("该用户不存在~", new StatusView.Button("刷新", new StatusView.Button.OnClickListener() {
                @Override
                public void onClick() {
                    firstLoad();
                }
            }));
        } else {
            // Cleared so that a reload does not append a second copy of every row.
            mItems.clear();

            {
                // 1. info 个人信息
                ConsultCustomerInformationItem item = new ConsultCustomerInformationItem(1);
                // Row type 1 (the header) is always present. Types 2 and 7 appear only when their
                // data is non-empty, type 3 is always added, and types 4 to 6 add one row per
                // account.
                item.setEnableBottomDivider(true);
                mItems.add(item);
            }

            {
                // 2. consultInfo 咨询类型
                List<ConsultCustomerInformationConsult> consults = mCustomerInformation.getConsults();
                if (consults != null && consults.size() > 0) {
                    ConsultCustomerInformationItem item = new ConsultCustomerInformationItem(2);
                    item.setEnableBottomDivider(true);
                    mItems.add(item);
                }
            }

            {
                // 3. account title
                ConsultCustomerInformationItem item = new ConsultCustomerInformationItem(3);
                item.setEnableBottomDivider(true);
                mItems.add(item);
            }

            {
                // 4. mobile more
                defaultMobile = mCustomerInformation.getAgentMobile();
                // defaultMobile is set just above, and the header's call and text actions fall
                // back to it when this list is null or empty.
                mobiles = mCustomerInformation.getMobiles();
                if (mobiles != null) {
                    for (int i = 0; i < mobiles.size(); i++) {
                        ConsultCustomerInformationItem item = new ConsultCustomerInformationItem(4);
                        // Only the last row of each account group gets a bottom divider, which
                        // separates the groups. For example, three mobiles give dividers on the
                        // third row only.
                        if (i + 1 == mobiles.size()) {
                            item.setEnableBottomDivider(true);
                        }
                        item.setAccountType(mobiles.get(i).getType());
                        item.setAccount(mobiles.get(i).getAccount());
                        mItems.add(item);

                    }
                }
            }

            {
                // 5. email more
                emails = mCustomerInformation.getEmails();
                if (emails != null) {
                    for (int i = 0; i < emails.size(); i++) {
                        ConsultCustomerInformationItem item = new ConsultCustomerInformationItem(5);
                        if (i + 1 == emails.size()) {
                            item.setEnableBottomDivider(true);
                        }
                        item.setAccountType(emails.get(i).getType());
                        item.setAccount(emails.get(i).getAccount());
                        mItems.add(item);
                    }
                }
            }

            {
                // 6. social
                socials = mCustomerInformation.getSocialInfos();
                // Social accounts are only turned into rows here; the social callbacks receive the
                // account string directly.
                if (socials != null) {
                    for (int i = 0; i < socials.size(); i++) {
                        ConsultCustomerInformationItem item = new ConsultCustomerInformationItem(6);

                        if (i + 1 == socials.size()) {
                            item.setEnableBottomDivider(true);
                        }

                        item.setAccountType(socials.get(i).getType());
                        item.setAccount(socials.get(i).getAccount());

                        mItems.add(item);
                    }
                }
            }

            {
                // 7. text
                String note = mCustomerInformation.getRemark();
                // TextUtils.isEmpty treats both null and "" as empty, so neither adds a remark
                // row.
                if (!TextUtils.isEmpty(note)) {
                    ConsultCustomerInformationItem item = new ConsultCustomerInformationItem(7);
                    item.setNote(note);
                    mItems.add(item);
                }
            }


            // For example, no consults, two mobiles, one email, no socials and a remark give rows
            // 1, 3, 4, 4, 5, 7. The rows with dividers are the 1, the 3, the second 4 and the 5.
            mAdapter.setData(mCustomerInformation, mItems, true);
        }
    }

    /**
     * 跳转到打电话
     * @param mobile
     */
    private void jumpToCallHim(final String mobile) {
        // The call only starts after the user confirms; the number is shown quoted in the dialog
        // title.
        new AskDialog.Builder(mAct)
                .title("给'" + mobile + "'打电话？")
                .addEnsureListener(new AskDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                        CallSmsHelper.getInstance().call(mAct, mobile);
                    }
                })
                .show();
    }

    /**
     * 跳转到发短信
     * @param mobile
     */
    private void jumpToTextHim(final String mobile) {
        new AskDialog.Builder(mAct)
                .title("给'" + mobile +  "'发短信？")
                .addEnsureListener(new AskDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                        // Opens the SMS screen with an empty message body.
                        CallSmsHelper.getInstance().sms(mAct, mobile, "");
                    }
                })
                .show();
    }

    /**
     * 跳转到发邮件
     * @param email
     */
    private void jumpToEmailHim(String email) {
        // 跳转邮箱
        EMailHelper.sendTo(mAct, email, "", "");
    }

    /**
     * The callback is attached only when the dialog is created, but the accounts are reset on
     * every call, so after a reload it lists the current emails.
     */
    private void showEmailChooseDialog() {
        if (mChooseEmailDialog == null) {
            mChooseEmailDialog = new ChooseEmailDialog(mAct);
            mChooseEmailDialog.setCallback(new ChooseEmailDialog.OnChoosedEmailCallback() {
                @Override
                public void onChoosed(String email) {
                    jumpToEmailHim(email);
                }
            });
        }

        mChooseEmailDialog.setAccounts(emails);
        mChooseEmailDialog.show();
    }

    private void openQQ(final String account) {
        // Asks before opening a temporary QQ chat with the account; choosing cancel does nothing.
        new AskDialog.Builder(mAct)
                .title("打开与'" + account + "'的QQ临时会话？")
                .ensureText("打开")
                .cancelText("取消")
                .addEnsureListener(new AskDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                        // 聊天
                        QQHelper.openTempConverzation(mAct, account);
                    }
                }).show();
    }

    private void copyWechatAccount(final String account) {
        // The account is copied before the dialog appears, so it stays on the clipboard even if
        // the user declines to open WeChat.
        ClipboardUtils.copyText(mAct, account);
        new AskDialog.Builder(mAct)
                .title("提示")
                .tip(String.format(ResourceUtils.getString(com.welnozo.android.R.string.manager_copy_we_chat_tip), account))
                .ensureText("打开微信")
                .cancelText("暂不打开")
                .addEnsureListener(new AskDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                        // 微信
                        WeChatHelper.getInstance().callWeChatHome(mAct);
                    }
                })
                .show();
    }


}

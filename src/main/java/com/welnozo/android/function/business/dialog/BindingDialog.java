/*
 * Runs the invitation-code binding flow in a centered dialog. The code typed into etCode is echoed
 * one character per box into five display boxes, and the confirm button is enabled only when the
 * trimmed text has exactly five characters. Confirming first asks the server about the code and
 * shows the returned name in an AskDialog; only when the user accepts that is the code bound, the
 * returned user saved, the dialog dismissed and a BindEvent posted. The code stored in SpManager
 * is pre-filled on open and cleared whenever the dialog closes. init() must run before show() or
 * isShowing().
 */
package com.welnozo.android.function.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.BindEvent;
import com.welnozo.android.function.addition.SpManager;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.InvitationConfirmInfo;
import com.welnozo.android.request.newbean.User;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.ZPLog;
import com.welnozo.android.utils.os.ClipboardUtils;
import com.welnozo.android.widget.dialog.AskDialog;
import com.welnozo.android.widget.supertextview.SuperTextView;

import org.greenrobot.eventbus.EventBus;

/**
 * 邀请码对话框
 */
public class BindingDialog implements View.OnClickListener {

    private Context mContext;
    private Dialog dialog;
    private TextView tvTitle;
    private RelativeLayout rlBackLayout;

    /**
     * The code is always read back from etCode; the five stvCode boxes below only display its
     * characters and are never read.
     */
    private EditText etCode;
    private SuperTextView stvCode01;
    private SuperTextView stvCode02;
    private SuperTextView stvCode03;
    private SuperTextView stvCode04;
    private SuperTextView stvCode05;
    private CheckedTextView ctvBtnConfirm;

    /**
     * Only stores the context; the Dialog and all views are created later in init(), so calling
     * show() first would hit a null dialog.
     */
    public BindingDialog(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Builds the dialog, wires the clicks and the text watcher, and ends with checkClipboard().
     * Any setText it makes fires the watcher, so the boxes and the confirm button already match
     * the pre-filled code when the dialog appears.
     */
    public void init() {
        dialog = new Dialog(mContext, R.style.dialog);
        dialog.setContentView(R.layout.dialog_bind_agency);
        tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        rlBackLayout = (RelativeLayout) dialog.findViewById(R.id.rl_back_layout);
        etCode = (EditText) dialog.findViewById(R.id.et_code);
        ctvBtnConfirm = (CheckedTextView) dialog.findViewById(R.id.ctv_btn_confirm);
        stvCode01 = (SuperTextView) dialog.findViewById(R.id.stv_code_001);
        stvCode02 = (SuperTextView) dialog.findViewById(R.id.stv_code_002);
        stvCode03 = (SuperTextView) dialog.findViewById(R.id.stv_code_003);
        stvCode04 = (SuperTextView) dialog.findViewById(R.id.stv_code_004);
        stvCode05 = (SuperTextView) dialog.findViewById(R.id.stv_code_005);
        rlBackLayout.setOnClickListener(this);
        ctvBtnConfirm.setOnClickListener(this);
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed before display, so "  AB12C " is shown as A, B, 1, 2, C and
                // counts as five characters.
                String invitationCode = etCode.getText().toString().trim();
                refreshInvitationCode(invitationCode);
            }
        });

        Window win = dialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();

        win.setGravity(Gravity.CENTER);
        win.setAttributes(lp);
        win.setWindowAnimations(R.style.dialog_anim);
        dialog.setCanceledOnTouchOutside(false);  // 设置是否点击外部关闭dialog
        // This runs on every close path (back, successful bind, programmatic dismiss), so a later
        // open will not pre-fill a stale code from SpManager.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ZPLog.getInstance().debug("窗口关闭了");
                SpManager.getInstance().removeInvitationCode();
            }
        });
        tvTitle.setText(mContext.getString(R.string.prompt_binding_code_dialog_title));
        checkClipboard();
    }

    /**
     * Updates the confirm button first, then fills the boxes by index. For example, "AB3" gives A,
     * B, 3 and two empty boxes, and confirm stays disabled. An empty string clears all five boxes
     * early.
     */
    private void refreshInvitationCode(String invitationCode) {
        checkParam();
        if (TextUtils.isEmpty(invitationCode)) {
            stvCode01.setText("");
            stvCode02.setText("");
            stvCode03.setText("");
            stvCode04.setText("");
            stvCode05.setText("");
            return;
        }

        if (invitationCode.length() > 0) {
            stvCode01.setText(invitationCode.substring(0, 1));
        } else {
            stvCode01.setText("");
        }

        if (invitationCode.length() > 1) {
            stvCode02.setText(invitationCode.substring(1, 2));
        } else {
            stvCode02.setText("");
        }

        if (invitationCode.length() > 2) {
            stvCode03.setText(invitationCode.substring(2, 3));
        } else {
            stvCode03.setText("");
        }

        if (invitationCode.length() > 3) {
            stvCode04.setText(invitationCode.substring(3, 4));
        } else {
            stvCode04.setText("");
        }

        if (invitationCode.length() > 4) {
            // The fifth box takes the whole rest of the string, so "ABCDEFG" shows "EFG" there,
            // while checkParam keeps confirm disabled because the length is 7.
            stvCode05.setText(invitationCode.substring(4));
        } else {
            stvCode05.setText("");
        }
    }

    /**
     * Reads etCode itself rather than taking a parameter. Checked and enabled always change
     * together: on only for exactly five trimmed characters, off for anything else.
     */
    private void checkParam() {
        String invitationCode = etCode.getText().toString().trim();
        if (!TextUtils.isEmpty(invitationCode) && invitationCode.length() == 5) {
            ctvBtnConfirm.setChecked(true);
            ctvBtnConfirm.setEnabled(true);
        } else {
            ctvBtnConfirm.setChecked(false);
            ctvBtnConfirm.setEnabled(false);
        }
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * A code already stored in SpManager wins. The clipboard is read only when nothing is stored,
     * and it is cleared after copying so the same code is not offered again.
     */
    public void checkClipboard() {
        if (!TextUtils.isEmpty(SpManager.getInstance().getInvitationCode())) {
            etCode.setText(SpManager.getInstance().getInvitationCode());
        } else {
            if (!TextUtils.isEmpty(ClipboardUtils.getInvitationCodeFromClipboard())) {
                etCode.setText(ClipboardUtils.getInvitationCodeFromClipboard());
                ClipboardUtils.clearData();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back_layout:
                // Clears the stored code before dismissing; the dismiss listener clears it once
                // more.
                if (!TextUtils.isEmpty(SpManager.getInstance().getInvitationCode())) {
                    SpManager.getInstance().removeInvitationCode();
                }
                dialog.dismiss();
                break;
            case R.id.ctv_btn_confirm:
                String invitationCode = etCode.getText().toString().trim();
                // The button is enabled only at five characters, so this normally sends a
                // five-character code.
                confirmInvitationCodeInfo(invitationCode);
                break;
        }
    }

    /**
     * The code is final so the subscriber can pass it on to the confirmation step. The response
     * passes through applySchedulers and the isFunc1Success filter, and only then reaches
     * onMyNext.
     */
    private void confirmInvitationCodeInfo(final String invitationCode) {
        JSONObject paramsJson = RequestParameter.confirmInvitation(invitationCode);
        App.getInstance().getKuaiGeApi().confirmInvitation(paramsJson)
                .compose(App.getInstance().<InvitationConfirmInfo>applySchedulers())
                .filter(new isFunc1Success<InvitationConfirmInfo>(mContext))
                .subscribe(new MySubscriber<InvitationConfirmInfo>() {
                    @Override
                    protected void onMyNext(InvitationConfirmInfo bindAgencyInfo) {
                        showInvitationCodeInfo(invitationCode, bindAgencyInfo);
                    }
                });
    }

    private void showInvitationCodeInfo(final String invitationCode, InvitationConfirmInfo entity) {
        // A response with no data shows an error toast and the dialog stays open for another
        // attempt.
        if (entity != null && entity.getData() != null) {
            AskDialog.Builder builder = new AskDialog.Builder(mContext)
                    .title(String.format(mContext.getString(R.string.prompt_invitation_information_confirm), entity.getData().getName()))
                    .ensureText(mContext.getString(R.string.prompt_invitation_information_ensure))
                    .addEnsureListener(new AskDialog.OnEnsureListener() {
                        @Override
                        public void onEnsure() {
                            // Binding happens only after the user accepts the name shown in the
                            // confirmation dialog.
                            bindInvitationCode(invitationCode);
                        }
                    });
            builder.show();
        } else {
            showToast(mContext.getString(R.string.prompt_invitation_information_error));
        }
    }

    private void bindInvitationCode(String bindingCode){
        JSONObject paramsJson = RequestParameter.bindInvitationCode(bindingCode);
        App.getInstance().getKuaiGeApi().bindInvitationCode(paramsJson)
                .compose(App.getInstance().<BaseDataRequestInfo<User>>applySchedulers())
                .filter(new isFunc1Success<BaseDataRequestInfo<User>>(mContext))
                .subscribe(new MySubscriber<BaseDataRequestInfo<User>>() {
                    @Override
                    protected void onMyNext(BaseDataRequestInfo<User> baseDataRequestInfo) {
                        // The login info is saved only for a non-null response. The dismiss and
                        // the event still follow either way.
                        if(baseDataRequestInfo != null){
                            UserAccountManager.getInstance().doSaveLoginInfo(baseDataRequestInfo.getData());
                        }
                        // Dismissing here also fires the dismiss listener, which clears the stored
                        // code. BindEvent is then posted so other screens can react to the
                        // completed binding.
                        dialog.dismiss();
                        // 通知绑定完成
                        EventBus.getDefault().post(new BindEvent());
                        SpManager.getInstance().removeInvitationCode();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    /**
     * Skips the toast when the context is null.
     */
    private void showToast(String text){
        if(mContext != null){
            Toast.makeText(mContext,text, Toast.LENGTH_SHORT).show();
        }
    }
}

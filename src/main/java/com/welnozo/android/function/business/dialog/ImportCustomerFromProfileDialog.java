/*
 * Asks the user to confirm one customer profile, showing applicant name, ID card number and agent
 * name. findView binds the annotated fields, and setupView wires cancel to close and ensure to
 * call the Callback and then close. setData writes labelled lines from a CustomerProfile, or bare
 * labels when given null.
 */
package com.welnozo.android.function.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.function.business.base.BaseDialog;
import com.welnozo.android.request.bean.CustomerProfile;

public class ImportCustomerFromProfileDialog extends BaseDialog {

    @Bind(R.id.tv_applicant_name)
    TextView tvApplicantName;
    @Bind(R.id.tv_applicant_id_card_no)
    TextView tvApplicantIdCardNo;
    @Bind(R.id.tv_agent_name)
    TextView tvAgentName;
    @Bind(R.id.btn_cancel)
    TextView btnCancel;
    @Bind(R.id.btn_ensure)
    TextView btnEnsure;

    /**
     * Optional; while unset the ensure button only dismisses.
     */
    private Callback mCallback;

    public ImportCustomerFromProfileDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void findView(Dialog dialog) {
        // setupView and setData use the bound fields, so binding has to happen before either runs.
        ButterKnife.bind(this, dialog);
    }

    @Override
    protected void setupView() {
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is invoked before dismiss, so it runs while the dialog is still
                // open.
                if (mCallback != null) {
                    mCallback.onPositive();
                }
                dismiss();
            }
        });
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * Both branches set all three lines, so a null profile resets an earlier one.
     */
    public void setData(CustomerProfile profile) {
        if (profile == null) {
            tvApplicantName.setText("申请人：");
            tvApplicantIdCardNo.setText("身份证号：");
            tvAgentName.setText("推单用户：");
        } else {
            // Values are appended after their label; String.format renders a null getter result as
            // the word null.
            tvApplicantName.setText(String.format("申请人：%1$s", profile.getName()));
            tvApplicantIdCardNo.setText(String.format("身份证号：%1$s", profile.getIdCardNo()));
            tvAgentName.setText(String.format("推单用户：%1$s", profile.getAgentName()));
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_improt_customer_from_profile;
    }

    public interface Callback {
        void onPositive();
    }
}

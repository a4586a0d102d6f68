/*
 * Shows a confirmation dialog for one appointment record and reports whether the user confirmed.
 * getLayoutRes names the layout, findView binds the annotated fields through ButterKnife, and
 * setupView wires cancel to close and ensure to notify the Callback and then close. setData fills
 * the logo and four text lines from a ManagerAppoint, or resets them to bare labels when given
 * null.
 */
package com.welnozo.android.function.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.BaseDialog;
import com.welnozo.android.request.bean.ManagerAppoint;

public class ImportCustomerFromAppointDialog extends BaseDialog {

    @Bind(R.id.iv_agency_logo)
    ImageView ivAgencyLogo;
    @Bind(R.id.tv_agency_product_name)
    TextView tvAgencyProductName;
    @Bind(R.id.tv_customer_name)
    TextView tvCustomerName;
    @Bind(R.id.tv_appoint_time)
    TextView tvAppointTime;
    @Bind(R.id.tv_appoint_content)
    TextView tvAppointContent;
    @Bind(R.id.btn_cancel)
    TextView btnCancel;
    @Bind(R.id.btn_ensure)
    TextView btnEnsure;

    /**
     * Optional listener; while it is null the ensure button only closes the dialog.
     */
    private Callback mCallback;

    public ImportCustomerFromAppointDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void findView(Dialog dialog) {
        // Fills every @Bind field; setupView and setData dereference those fields, so they rely on
        // this having run first.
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
                // The callback runs before dismiss, so it still sees the dialog open.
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
     * Both branches write every view, so calling again with null clears an earlier record instead
     * of leaving stale text.
     */
    public void setData(ManagerAppoint appoint) {
        if (appoint == null) {
            Glide.with(getContext()).load(R.mipmap.icon_default_avatar_gray).into(ivAgencyLogo);
            tvAgencyProductName.setText("产品");
            tvCustomerName.setText("申请人：");
            tvAppointTime.setText("预约时间：");
            tvAppointContent.setText("预约业务：");
        } else {
            // Loads the agency icon and shows the gray default avatar if that load fails.
            Glide.with(getContext())
                    .load(appoint.getLoanAgencyIcon())
                    .error(R.mipmap.icon_default_avatar_gray)
                    .into(ivAgencyLogo);
            // Joins agency and product with a dash, e.g. agency "A" and product "P" give "A-P".
            tvAgencyProductName.setText(TextUtils.concat(appoint.getLoanAgencyName(), "-", appoint.getProductName()));
            // Each line keeps its label and appends the value; String.format prints a null value
            // as the word null.
            tvCustomerName.setText(String.format("申请人：%1$s", appoint.getName()));
            tvAppointTime.setText(String.format("预约时间：%1$s", appoint.getAppointTime()));
            tvAppointContent.setText(String.format("预约业务：%1$s", appoint.getRemark()));
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_improt_customer_from_appoint;
    }

    public interface Callback {
        void onPositive();
    }
}

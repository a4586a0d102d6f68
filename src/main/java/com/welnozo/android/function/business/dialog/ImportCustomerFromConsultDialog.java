/*
 * Shows a confirmation dialog for one consultation record and reports whether the user confirmed.
 * It displays the agency logo, agency and product name, customer name, masked ID card number,
 * apply time and contact. getLayoutRes names the layout, findView binds the annotated fields, and
 * setupView wires cancel to close and ensure to notify the Callback and then close. setData fills
 * the views from a ManagerConsult, or resets them to placeholder words when given null.
 */
package com.welnozo.android.function.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.BaseDialog;
import com.welnozo.android.request.bean.ManagerConsult;
import com.welnozo.android.utils.StringUtil;

public class ImportCustomerFromConsultDialog extends BaseDialog {
    @Bind(R.id.iv_agency_logo)
    ImageView ivAgencyLogo;
    @Bind(R.id.fl_agency_logo)
    FrameLayout flAgencyLogo;
    @Bind(R.id.tv_agency_and_product_name)
    TextView tvAgencyAndProductName;
    @Bind(R.id.tv_customer_name)
    TextView tvCustomerName;
    @Bind(R.id.tv_customer_id_card_no)
    TextView tvCustomerIdCardNo;
    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;
    @Bind(R.id.tv_contact)
    TextView tvContact;
    @Bind(R.id.btn_cancel)
    TextView btnCancel;
    @Bind(R.id.btn_ensure)
    TextView btnEnsure;

    /**
     * Optional; with none registered the ensure button just closes the dialog.
     */
    private Callback mCallback;

    public ImportCustomerFromConsultDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void findView(Dialog dialog) {
        // Assigns all @Bind fields, which setupView and setData then use, so this must run before
        // either of them.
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
                // The listener fires before dismiss, so it runs while the dialog is still showing.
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
     * Every view is written in both branches, so a null call wipes an earlier record. Values are
     * shown bare, without label prefixes, and the null branch blanks the creation time with an
     * empty string.
     */
    public void setData(ManagerConsult consult) {
        if (consult == null) {
            Glide.with(getContext()).load(R.mipmap.icon_image_default).into(ivAgencyLogo);
            tvAgencyAndProductName.setText("产品名");
            tvCustomerName.setText("姓名");
            tvCustomerIdCardNo.setText("身份证号码");
            tvCreateTime.setText("");
            tvContact.setText("联系人姓名");
        } else {
            // Loads the agency icon and shows the default image if that load fails.
            Glide.with(getContext())
                    .load(consult.getLoanAgencyIcon())
                    .error(R.mipmap.icon_image_default)
                    .into(ivAgencyLogo);
            // Produces "agency-product", e.g. "A" and "P" become "A-P".
            tvAgencyAndProductName.setText(TextUtils.concat(consult.getLoanAgencyName(), "-", consult.getProductName()));
            tvCustomerName.setText(consult.getCustName());
            // The ID card number reaches the view only after passing through
            // StringUtil.maskIdCardNo.
            tvCustomerIdCardNo.setText(StringUtil.maskIdCardNo(consult.getIdCardNo()));
            tvCreateTime.setText(consult.getApplyTimeStr());
            tvContact.setText(consult.getAgentName());
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_improt_customer_from_consult;
    }

    public interface Callback {
        void onPositive();
    }
}

/*
 * Shows one appointment linked to a customer, with refuse and agree buttons. It displays the
 * agent's avatar, name and status, plus the applicant name, appointment time and requested
 * business. setupView attaches the button listeners, setCallback supplies the receiver of the
 * choice, and setData fills the views from an Appoint.
 */
package com.welnozo.android.function.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.BaseDialog;
import com.welnozo.android.request.bean.Appoint;
import com.welnozo.android.widget.CircleImageView;
import com.welnozo.android.widget.supertextview.SuperTextView;

/**
 * 客户关联的预约信息
 */
public class RelatedAppointDialog extends BaseDialog {
    @Bind(R.id.civ_agent_avatar)
    CircleImageView civAgentAvatar;
    @Bind(R.id.tv_agent_name)
    TextView tvAgentName;
    @Bind(R.id.tv_appoint_status)
    TextView tvAppointStatus;
    @Bind(R.id.tv_customer_name)
    TextView tvCustomerName;
    @Bind(R.id.tv_appoint_time)
    TextView tvAppointTime;
    @Bind(R.id.tv_appoint_content)
    TextView tvAppointContent;
    @Bind(R.id.btn_refuse)
    SuperTextView btnRefuse;
    @Bind(R.id.btn_agree)
    SuperTextView btnAgree;
    /**
     * Optional; when it is null, the buttons only close the dialog.
     */
    private Callback mCallback;

    public RelatedAppointDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initAttribute() {
        super.initAttribute();
        // Lets both the back key and a touch outside the window close the dialog.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_related_appoint;
    }

    @Override
    protected void findView(Dialog dialog) {
        ButterKnife.bind(dialog);
    }

    @Override
    protected void setupView() {
        // The callback runs before dismiss, and the dialog closes whether or not a callback is
        // set.
        btnRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onRefuse();
                }
                dismiss();
            }
        });

        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onAgree();
                }
                dismiss();
            }
        });
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * 设置预约信息
     *
     * @param data 预约信息
     */
    public void setData(Appoint data) {
        // A null appointment returns early and leaves whatever the views showed before.
        if (data == null) {
            return;
        }

        // If the avatar fails to load, the grey default avatar is shown instead.
        Glide.with(getContext()).load(data.getAgentCover()).error(R.mipmap.icon_default_avatar_gray).into(civAgentAvatar);
        tvAgentName.setText(data.getAgentName());
        tvAppointStatus.setText(data.getStatusStr());
        // Each line gets a fixed label prefix. A null value is formatted as the text null.
        tvCustomerName.setText(String.format("申请人：%1$s", data.getName()));
        tvAppointTime.setText(String.format("预约时间：%1$s", data.getAppointTime()));
        tvAppointContent.setText(String.format("预约业务：%1$s", data.getRemark()));
    }

    /**
     * Receives the user's choice: the matching button calls onAgree or onRefuse just before the
     * dialog closes.
     */
    public interface Callback {
        void onAgree();

        void onRefuse();
    }
}

/*
 * Provides the RecyclerView row for choosing a consult: it inflates the row layout, injects its
 * views, and fills them from a ManagerConsult. Rows can be bound in two modes. bindView hides the
 * checkbox and passes taps to an OnItemClickListener. bindViewWithCheckBox shows the checkbox with
 * a given state, flips it on each tap and reports the new state to an OnItemCheckListener. Because
 * the constructor is private, holders are only built through create.
 */
package com.welnozo.android.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.request.bean.ManagerConsult;
import com.welnozo.android.utils.StringUtil;

/**
 * 选择咨询holder
 */
public class ChooseConsultHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.iv_agency_logo)
    ImageView ivAgencyLogo;
    @Bind(R.id.fl_agency_logo)
    FrameLayout flAgencyLogo;
    @Bind(R.id.tv_agency_and_product_name)
    TextView tvAgencyAndProductName;
    @Bind(R.id.ctv_check_box)
    CheckedTextView ctvCheckBox;
    @Bind(R.id.divider_below_product_info)
    View dividerBelowProductInfo;
    @Bind(R.id.label_customer_name)
    TextView labelCustomerName;
    @Bind(R.id.tv_customer_name)
    TextView tvCustomerName;
    @Bind(R.id.label_customer_id_card_number)
    TextView labelCustomerIdCardNumber;
    @Bind(R.id.tv_customer_id_card_number)
    TextView tvCustomerIdCardNumber;

    private ChooseConsultHolder(View view) {
        super(view);
        // Fills the @Bind fields through the generated binder; every later method depends on this
        // having run.
        ButterKnife.bind(this, view);
    }

    public static ChooseConsultHolder create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_chat_choose_consult, parent, false);
        return new ChooseConsultHolder(view);
    }

    /**
     * 绑定view
     */

    public void bindView(Context context, final int position,
                         ManagerConsult managerConsult, OnItemClickListener listener) {

        // Returns before touching any view, so the row keeps whatever an earlier bind showed.
        if (managerConsult == null) {
            return;
        }
        //设置 贷款平台Icon
        Glide.with(context).load(managerConsult.getLoanAgencyIcon())
                .error(R.mipmap.icon_image_default)
                .into(ivAgencyLogo);
        //设置 平台和产品名称
        tvAgencyAndProductName.setText(TextUtils.concat(managerConsult.getLoanAgencyName(),
                "-", managerConsult.getProductName()));

        //客户姓名
        tvCustomerName.setText(managerConsult.getCustName());
        //客户身份证号码
        tvCustomerIdCardNumber.setText(StringUtil.maskIdCardNo(managerConsult.getIdCardNo()));

        // Holders are recycled between both modes, so this bind must hide a checkbox that
        // bindViewWithCheckBox may have shown.
        ctvCheckBox.setVisibility(View.GONE);

        // Without a listener this bind sets no click handler at all.
        if (listener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when the row was bound, not the position it
                    // holds when tapped.
                    listener.onItemClick(position, v);
                }
            });
        }
    }

    public void bindViewWithCheckBox(Context context, final int position,
                                     ManagerConsult managerConsult, boolean checkState,
                                     final OnItemCheckListener listener) {

        if (managerConsult == null) {
            return;
        }
        //设置 贷款平台Icon
        Glide.with(context).load(managerConsult.getLoanAgencyIcon())
                .error(R.mipmap.icon_image_default)
                .into(ivAgencyLogo);
        //设置 平台和产品名称
        tvAgencyAndProductName.setText(TextUtils.concat(managerConsult.getLoanAgencyName(),
                "-", managerConsult.getProductName()));

        //客户姓名
        tvCustomerName.setText(managerConsult.getCustName());
        //客户身份证号码
        tvCustomerIdCardNumber.setText(StringUtil.maskIdCardNo(managerConsult.getIdCardNo()));

        // Shown explicitly because a recycled holder may have been hidden by bindView.
        ctvCheckBox.setVisibility(View.VISIBLE);
        //是否选中
        ctvCheckBox.setChecked(checkState);

        // The handler is set even when the listener is null, and the null check sits inside it, so
        // with no listener taps leave the checkbox unchanged.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The new state is derived from what the checkbox currently shows: a checked
                    // box becomes unchecked, and onChange receives the bound position with false.
                    boolean newState = !ctvCheckBox.isChecked();
                    ctvCheckBox.setChecked(newState);
                    listener.onChange(position, newState);
                }
            }
        });

    }

    /**
     * 条目选中改变
     */
    public interface OnItemCheckListener {
        /**
         * Receives the bind-time position and the state the checkbox was just set to.
         */
        void onChange(int position, boolean checked);
    }
}

/*
 * Row holder for a list of addresses. create inflates the row layout without attaching it to the
 * parent, and the constructor binds the row's views. bindView fills those views from one Address
 * and routes taps to the adapter's listener. The row position decides whether the top divider
 * shows, and the default flag decides whether the default label shows.
 */
package com.welnozo.android.function.business.main.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.adapter.AddressManagementAdapter;
import com.welnozo.android.request.bean.Address;
import com.welnozo.android.utils.StringUtil;

import java.util.Locale;

/**
 * 地址管理holder
 */
public class AddressManagementHolder extends RecyclerView.ViewHolder {

    @Bind(com.hyphenate.easeui.R.id.v_divider)
    View vDivider;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_mobile)
    TextView tvMobile;
    @Bind(R.id.tv_default)
    TextView tvDefault;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.iv_edit)
    ImageView ivEdit;

    public AddressManagementHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public static AddressManagementHolder create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.address_item_address_management, parent, false);
        return new AddressManagementHolder(view);
    }

    /**
     * A null address returns early and leaves the row showing whatever a previous bind wrote,
     * since recycled holders keep their views.
     */
    public void bindView(Context mContext, final Address address, final int position, final AddressManagementAdapter.OnAddressOptionListener optionListener) {
        if (address == null) {
            return;
        }
        // Only the first row hides the divider: at position 0 it is GONE, and at positions 1, 2
        // and onward it is VISIBLE.
        if (position == 0) {
            vDivider.setVisibility(View.GONE);
        } else {
            vDivider.setVisibility(View.VISIBLE);
        }
        tvName.setText(StringUtil.getUnNullString(address.getName()));
        tvMobile.setText(StringUtil.maskMobile(address.getMobile()));
        // Province, city, region and street address are joined with no separator, and each part is
        // passed through getUnNullString first.
        tvAddress.setText(String.format(Locale.CHINA, "%1$s%2$s%3$s%4$s",
                StringUtil.getUnNullString(address.getProvince()),
                StringUtil.getUnNullString(address.getCity()),
                StringUtil.getUnNullString(address.getRegion()),
                StringUtil.getUnNullString(address.getAddress())));
        if (address.isIsDefault()) {
            tvDefault.setVisibility(View.VISIBLE);
        } else {
            tvDefault.setVisibility(View.GONE);
        }
        // Both listeners capture the position given to this bind, so they keep reporting that
        // position until the holder is bound again.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionListener.onItemClick(position, v);
            }
        });
        ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionListener.OnEditClick(position, v);
            }
        });
    }

}

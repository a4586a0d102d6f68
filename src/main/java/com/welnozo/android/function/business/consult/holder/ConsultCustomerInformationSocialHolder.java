/*
 * Shows one social account row, with the label taken from the item's account type and the value
 * from its account. Taps on the value go to a callback chosen by that type. bind reads the item at
 * the given position from the adapter, sets the divider state, then installs a click handler when
 * a listener is supplied.
 */
package com.welnozo.android.function.business.consult.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.function.business.consult.adapter.ConsultCustomerInformationAdapter;
import com.welnozo.android.request.bean.ConsultCustomerInformationItem;

public class ConsultCustomerInformationSocialHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.tv_label)
    TextView tvLabel;

    @Bind(R.id.tv_value)
    TextView tvValue;

    @Bind(R.id.divider_bottom)
    View dividerBottom;

    private ConsultCustomerInformationSocialHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public static ConsultCustomerInformationSocialHolder create(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_consult_customer_info_account, parent, false);
        return new ConsultCustomerInformationSocialHolder(itemView);
    }

    public void bind(ConsultCustomerInformationAdapter adapter, int position, OnClickListener listener) {
        ConsultCustomerInformationItem item = adapter.getItem(position);
        if (item == null) {
            return;
        }
        tvLabel.setText(item.getAccountType());
        tvValue.setText(item.getAccount());
        // INVISIBLE rather than GONE keeps the divider's space, so a row keeps its height whether
        // or not the divider is drawn.
        if (item.isEnableBottomDivider()) {
            dividerBottom.setVisibility(View.VISIBLE);
        } else {
            dividerBottom.setVisibility(View.INVISIBLE);
        }
        // With a null listener, no click handler is set on the value.
        if (listener != null) {
            tvValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only an account type exactly equal to "QQ" goes to onQQAccountClick; every
                    // other type, including null, falls through to onWechatAccountClick.
                    if (TextUtils.equals("QQ", item.getAccountType())) {
                        listener.onQQAccountClick(item.getAccount());
                    } else {
                        listener.onWechatAccountClick(item.getAccount());
                    }
                }
            });
        }
    }

    /**
     * Both callbacks receive the account string itself, not the row position.
     */
    public interface OnClickListener {
        void onWechatAccountClick(String account);

        void onQQAccountClick(String account);
    }

}

/*
 * Lists customer profiles in a RecyclerView, one row per profile, showing the name with the agent
 * name and a masked ID number. The list passed to the constructor is kept by reference, not
 * copied. Each bound row forwards taps, with its position, to an optional OnItemClickListener.
 */
package com.welnozo.android.function.business.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.request.bean.CustomerProfile;
import com.welnozo.android.utils.StringUtil;

import java.util.List;

public class CustomerProfileAdapter extends RecyclerView.Adapter<CustomerProfileAdapter.Holder> {

    private Context mContext;
    /**
     * May be null, which getItemCount treats as an empty list.
     */
    private List<CustomerProfile> mCustomerProfiles;

    private OnItemClickListener mOnItemClickListener;

    public CustomerProfileAdapter(Context context, List<CustomerProfile> profiles) {
        mContext = context;
        mCustomerProfiles = profiles;
    }

    public void setOnItemClickListener(OnItemClickListener item) {
        this.mOnItemClickListener = item;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.order_item_customer_profile, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        CustomerProfile bean = mCustomerProfiles.get(position);
        // A null profile shows the two column titles as placeholder text in place of data, so a
        // recycled row shows no stale customer.
        if (bean == null) {
            holder.tvName.setText("客户姓名");
            holder.tvIdCardNo.setText("身份证号");
        } else {
            // The agent name follows after two spaces, in parentheses. For example, name N and
            // agent A give "N  (A)".
            holder.tvName.setText(String.format("%1$s  (%2$s)", bean.getName(), bean.getAgentName()));
            // The ID number is masked by StringUtil.maskIdCardNo before it is shown after its
            // label.
            holder.tvIdCardNo.setText(String.format("身份证号  %1$s", StringUtil.maskIdCardNo(bean.getIdCardNo())));
        }

        // Reports the position captured at bind time. Taps are ignored while no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCustomerProfiles != null ? mCustomerProfiles.size() : 0;
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_id_card_no)
        TextView tvIdCardNo;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

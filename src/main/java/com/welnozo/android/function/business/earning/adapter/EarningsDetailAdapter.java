/*
 * Shows earnings entries as rows with a logo, a name line, a description line, a time, an amount
 * and an unsettled marker. Row taps are reported by position through the adapter's own listener
 * interface.
 */
package com.welnozo.android.function.business.earning.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welnozo.android.R;
import com.welnozo.android.request.bean.EarningsDetail;

import java.util.List;

public class EarningsDetailAdapter extends RecyclerView.Adapter<EarningsDetailAdapter.EarningsDetailViewHolder> {

    private Context context;
    private List<EarningsDetail> data;
    private OnItemClickListener listener;

    public EarningsDetailAdapter(Context context, List<EarningsDetail> data, OnItemClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public EarningsDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_earnings, parent, false);
        return new EarningsDetailViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(EarningsDetailViewHolder holder, int position) {
        EarningsDetail detail = data.get(position);
        Glide.with(context).load(detail.getEarningsLogo()).into(holder.imgType);
        // A settle status of 0 shows the status label; any other value hides it.
        if (detail.getSettleStatus() == 0) {
            holder.tvSettleStatus.setVisibility(View.VISIBLE);
        } else {
            holder.tvSettleStatus.setVisibility(View.GONE);
        }

        StringBuffer nameSb = new StringBuffer();
        // The name reads "agency-product" when an agency name exists, otherwise just the product
        // name.
        if (!TextUtils.isEmpty(detail.getLoanAgencyName())) {
            nameSb.append(detail.getLoanAgencyName()).append("-");
        }
        nameSb.append(detail.getProductName());
        holder.textName.setText(nameSb.toString());

        StringBuffer desSb = new StringBuffer();
        // Type, two spaces, then borrower and cert number run together with no separator.
        desSb.append(detail.getEarningsType()).append("  ");
        desSb.append(detail.getBorrower()).append(detail.getCertNo());

        // A loan amount of 12.0 appends "_12万"; zero or negative amounts add nothing.
        if (detail.getLoanAmount() > 0) {
            desSb.append(String.format("_%1$1.0f万", detail.getLoanAmount()));
        }
        holder.textDes.setText(desSb.toString());
        holder.textTime.setText(detail.getCreateTimeStr());
        // Two decimals using the default locale, so 3.456 shows as "3.46".
        holder.textAmount.setText(String.format("%.2f", detail.getAmount()));

        // A fresh listener is set on every bind and captures the position it was bound at, so
        // items inserted or removed later without a rebind report a stale position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Static holder, with its fields filled by the view binder when it is constructed.
     */
    public static class EarningsDetailViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.img_type)
        ImageView imgType;
        @Bind(R.id.text_name)
        TextView textName;
        @Bind(R.id.text_amount)
        TextView textAmount;
        @Bind(R.id.text_des)
        TextView textDes;
        @Bind(R.id.text_time)
        TextView textTime;
        @Bind(R.id.tv_settle_status)
        TextView tvSettleStatus;

        public EarningsDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Nested listener that takes only the position; it is separate from the shared
     * OnItemClickListener used by other adapters in this package.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }
}

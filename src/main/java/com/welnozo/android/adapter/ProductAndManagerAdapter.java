/*
 * Shows pairs of product and channel manager in a RecyclerView. Each row shows the manager's
 * avatar and name, plus a line joining the agency and product names. A row whose item or manager
 * is null is blanked through clearRow. Row taps go to an optional OnItemClickListener with the
 * position and the tapped view.
 */
package com.welnozo.android.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.request.bean.ChannelManager;
import com.welnozo.android.request.bean.ProductAndManagerItem;
import com.welnozo.android.widget.CircleImageView;

import java.util.List;

public class ProductAndManagerAdapter extends RecyclerView.Adapter<ProductAndManagerAdapter.Holder> {
    /**
     * The caller's list is stored, not copied; a null list gives no rows.
     */
    private List<ProductAndManagerItem> mItems;
    private OnItemClickListener mOnItemClickListener;

    public ProductAndManagerAdapter(List<ProductAndManagerItem> items) {
        this.mItems = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // The context comes from the parent because the adapter keeps none of its own.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pretrial_item_product_and_expert, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        ProductAndManagerItem item = mItems.get(position);
        // A null item, or an item with no manager, clears the row and returns, so a recycled
        // row does not keep its previous contents.
        if (item == null) {
            clearRow(holder);
            return;
        }
        ChannelManager manager = item.getChannelManager();
        if (manager == null) {
            clearRow(holder);
            return;
        }
        // The request uses the row view's context; a failed load shows the grey default avatar.
        Glide.with(holder.itemView.getContext())
                .load(manager.getCover())
                .error(R.mipmap.icon_default_avatar_gray)
                .into(holder.civExpertAvatar);
        holder.tvExpertName.setText(manager.getName());

        // Joins agency and product with a hyphen: agency "A" and product "B" give "A-B". concat
        // keeps any styling spans carried by its parts.
        CharSequence content = TextUtils.concat(item.getAgencyName(), "-", item.getProductName());
        holder.tvProductInfo.setText(content);

        // The listener is read at bind time, so rows bound before setOnItemClickListener have no
        // handler from this adapter until they are rebound.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(position, v);
                }
            });
        }
    }

    /**
     * Loading a null model into the avatar replaces any earlier request for that view and, because
     * an error image is set, shows the grey default avatar. The method then empties both texts and
     * removes the row's click handler.
     */
    private static void clearRow(Holder holder) {
        Glide.with(holder.itemView.getContext())
                .load((String) null)
                .error(R.mipmap.icon_default_avatar_gray)
                .into(holder.civExpertAvatar);
        holder.tvExpertName.setText(null);
        holder.tvProductInfo.setText(null);
        holder.itemView.setOnClickListener(null);
    }

    @Override
    public int getItemCount() {
        return mItems != null ? mItems.size() : 0;
    }

    /**
     * Static, so it keeps no reference to the adapter; ButterKnife.bind fills its non-private
     * fields through ProductAndManagerAdapter$Holder$$ViewBinder.
     */
    static class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.civ_expert_avatar)
        CircleImageView civExpertAvatar;
        @Bind(R.id.tv_expert_name)
        TextView tvExpertName;
        @Bind(R.id.tv_product_info)
        TextView tvProductInfo;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

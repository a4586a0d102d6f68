/*
 * Lists batch pretrial entries, each pairing a loan product with an optional channel manager. Each
 * entry becomes one row showing agency logo, title, a rate and amount line, the product
 * description, and the manager's avatar and name. The constructor keeps the caller's list
 * reference and no setter exists, so edits to that list appear only after the owner notifies the
 * adapter. Taps on the row and on the manager avatar are reported separately to
 * CustomItemClickListener, each with the row position.
 */
package com.welnozo.android.function.business.smart.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welnozo.android.R;
import com.welnozo.android.request.bean.BatchPretrialProduct;
import com.welnozo.android.request.bean.ChannelManager;
import com.welnozo.android.request.bean.LoanProduct;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.widget.CircleImageView;

import java.util.List;

public class BatchPretrialProductAdapter extends RecyclerView.Adapter<BatchPretrialProductAdapter.Holder> {
    private Context mContext;
    /**
     * Refers to the caller's list directly, and may be null, in which case the count is 0.
     */
    private List<BatchPretrialProduct> mProducts;
    private CustomItemClickListener mCustomItemClickListener;

    public BatchPretrialProductAdapter(Context context, List<BatchPretrialProduct> products) {
        mContext = context;
        mProducts = products;
    }

    public interface CustomItemClickListener {
        void onClickItem(View v, int position);

        void onSelectManager(View v, int position);
    }

    public void setCustomItemClickListener(CustomItemClickListener customItemClickListener) {
        mCustomItemClickListener = customItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_batch_pretrial_select_manager, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        // A null entry is skipped, but getProduct's result is used without a check, so every
        // non-null entry must carry a product.
        BatchPretrialProduct pretrialProduct = mProducts.get(position);
        if (pretrialProduct == null) {
            return;
        }
        LoanProduct product = pretrialProduct.getProduct();
        ChannelManager manager = pretrialProduct.getManager();

        @SuppressLint("DefaultLocale")
        String title = String.format("%1$s-%2$s", product.getAgencyName(), product.getProductName());
        // %% puts a literal percent sign after the formatPercent value. The amounts fill a range
        // from amountgt to amountlt, each passed through formatMoney.
        @SuppressLint("DefaultLocale")
        String rateAndAmount = String.format("综合月利率 %1$s%% | 额度 %2$s~%3$s万", StringUtil.formatPercent(product.getRate()), StringUtil.formatMoney(product.getAmountgt()), StringUtil.formatMoney(product.getAmountlt()));
        String feature = product.getProductDesc();

        Glide.with(mContext)
                .load(product.getLoanAgencyIcon())
                .error(R.mipmap.icon_default_agency_avatar)
                .into(holder.ivAgencyLogo);
        holder.tvProductName.setText(title);
        holder.tvProductRateAndAmount.setText(rateAndAmount);
        holder.tvProductFeature.setText(feature);

        // Without a manager, the row shows the gray default avatar and a prompt text in the
        // font_c3 color. With a manager, it shows the manager's cover, falling back to the same
        // gray avatar, and the name in font_c1.
        if (manager == null) {
            Glide.with(mContext).load(R.mipmap.icon_default_avatar_gray).into(holder.civManagerAvatar);
            holder.tvManagerName.setText("请选择");
            holder.tvManagerName.setTextColor(ContextCompat.getColor(mContext, R.color.font_c3));
        } else {
            Glide.with(mContext).load(manager.getCover()).error(R.mipmap.icon_default_avatar_gray).into(holder.civManagerAvatar);
            holder.tvManagerName.setText(manager.getName());
            holder.tvManagerName.setTextColor(ContextCompat.getColor(mContext, R.color.font_c1));
        }

        // The top spacer shows only on the first row and the bottom spacer only on the last. With
        // three rows, row 0 gets the top spacer and row 2 the bottom one, while a single row shows
        // both.
        if (position == 0) {
            holder.topPaddingView.setVisibility(View.VISIBLE);
        } else {
            holder.topPaddingView.setVisibility(View.GONE);
        }

        if (position < mProducts.size() - 1) {
            holder.bottomPaddingView.setVisibility(View.GONE);
        } else {
            holder.bottomPaddingView.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCustomItemClickListener != null) {
                    mCustomItemClickListener.onClickItem(v, position);
                }
            }
        });

        // The avatar has its own listener, so a tap on it goes to onSelectManager rather than
        // onClickItem.
        holder.civManagerAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCustomItemClickListener != null) {
                    mCustomItemClickListener.onSelectManager(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mProducts != null ? mProducts.size() : 0;
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, which runs before any bind
     * uses them.
     */
    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.top_padding_view)
        View topPaddingView;
        @Bind(R.id.iv_agency_logo)
        ImageView ivAgencyLogo;
        @Bind(R.id.tv_product_name)
        TextView tvProductName;
        @Bind(R.id.tv_product_rate_and_amount)
        TextView tvProductRateAndAmount;
        @Bind(R.id.tv_product_feature)
        TextView tvProductFeature;
        @Bind(R.id.civ_manager_avatar)
        CircleImageView civManagerAvatar;
        @Bind(R.id.tv_manager_name)
        TextView tvManagerName;
        @Bind(R.id.bottom_padding_view)
        View bottomPaddingView;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

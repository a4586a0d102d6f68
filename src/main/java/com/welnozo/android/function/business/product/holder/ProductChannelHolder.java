/*
 * Row holder for the managers linked to a product. It fills avatar, name, an agency-and-product
 * line and an intro from a ChannelManager, and reports row taps with the bound position to an
 * OnItemClickListener. create inflates the row layout and the constructor binds the views;
 * bindView fills them and sets the click handler.
 */
package com.welnozo.android.function.business.product.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import com.welnozo.android.utils.ResourceUtils;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.widget.CircleImageView;

import java.util.Locale;

/**
 * Describe: 产品经纪人
 */
public class ProductChannelHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.civ_channel_avatar)
    CircleImageView civChannelAvatar;
    @Bind(R.id.tv_channel_name)
    TextView tvChannelName;
    @Bind(R.id.tv_agency_product)
    TextView tvAgencyProduct;
    @Bind(R.id.tv_channel_intro)
    TextView tvChannelIntro;

    public ProductChannelHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public static ProductChannelHolder create(Context context, ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated against the parent without attaching it, as RecyclerView item views require.
        View itemView = inflater.inflate(R.layout.product_item_product_channel, viewGroup, false);
        return new ProductChannelHolder(itemView);
    }

    public void bindView(Context context, final int position, final ChannelManager manager, final OnItemClickListener listener) {
        // A null manager leaves the row as it was, including any text and click handler from an
        // earlier bind.
        if (manager == null) {
            return;
        }

        // When the avatar fails to load, the gray default avatar is shown.
        Glide.with(context)
                .load(manager.getCover())
                .error(R.mipmap.icon_default_avatar_gray)
                .into(civChannelAvatar);
        tvChannelName.setText(StringUtil.getUnNullString(manager.getName()));
        // Fills the manager_agency_product_tip format with the agency name first and the product
        // name second, each passed through getUnNullString. Locale.CHINA fixes the formatting
        // locale.
        tvAgencyProduct.setText(String.format(Locale.CHINA, ResourceUtils.getString(R.string.manager_agency_product_tip),
                StringUtil.getUnNullString(manager.getLoanAgencyName()), StringUtil.getUnNullString(manager.getProductName())));
        tvChannelIntro.setText(StringUtil.getUnNullString(manager.getIdentityIntro()));

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arguments here are position then view, the reverse order of
                // ChannelManagerHolder's onItemClick.
                listener.onItemClick(position, v);
            }
        });
    }
}

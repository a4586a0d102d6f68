/*
 * Represents one row in a list of favorited experts. create inflates the row layout, the
 * constructor binds its views, and bindView fills them from a LoanExpert and routes taps to a
 * listener. Each row shows an avatar, a name, an optional region, a dimission marker and a masked
 * mobile number.
 */
package com.welnozo.android.function.business.personal.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welnozo.android.R;
import com.welnozo.android.function.business.personal.adapter.FavoriteExpertAdapter;
import com.welnozo.android.request.bean.LoanExpert;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.widget.CircleImageView;

public class FavoriteExpertHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.civ_expert_avatar)
    CircleImageView civExpertAvatar;
    @Bind(R.id.tv_expert_name)
    TextView tvExpertName;
    @Bind(R.id.tv_region_name)
    TextView tvRegionName;
    @Bind(R.id.tv_dimission)
    TextView tvDimission;
    @Bind(R.id.fl_expert_info)
    FrameLayout flExpertInfo;
    @Bind(R.id.tv_mobile)
    TextView tvMobile;


    public FavoriteExpertHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public static FavoriteExpertHolder create(@NonNull Context context, @NonNull ViewGroup parent) {
        // Passing false for attachToRoot keeps the view unattached, because RecyclerView adds row
        // views to the parent itself; the parent still supplies the layout params.
        View itemView = LayoutInflater.from(context).inflate(R.layout.mine_item_favorite_expert, parent, false);
        return new FavoriteExpertHolder(itemView);
    }

    /**
     * Called each time a row is bound. listener must be non-null, since both click handlers call
     * it directly, and the position reported is the one passed in at bind time.
     */
    public void bindView(Context context, final int position, LoanExpert expert, final FavoriteExpertAdapter.OnFavoriteExpertItemClickListener listener) {
        Glide.with(context)
                .load(expert.getCover())
                .error(R.mipmap.icon_default_avatar_gray)
                .into(civExpertAvatar);

        tvExpertName.setText(StringUtil.getUnNullString(expert.getName()));

        if (TextUtils.isEmpty(expert.getRegionName())) {
            tvRegionName.setVisibility(View.GONE);

        } else {
            tvRegionName.setVisibility(View.VISIBLE);
            // For a region name of Shanghai the text becomes (Shanghai); an empty or null region
            // hides the view instead.
            tvRegionName.setText(String.format("(%1$s)", expert.getRegionName()));
        }

        if (expert.isDimission()) {
            tvDimission.setVisibility(View.VISIBLE);
        } else {
            tvDimission.setVisibility(View.GONE);
        }

        tvMobile.setText(StringUtil.maskMobile(expert.getMobile()));

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });

        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                listener.onItemLongClick(v, position);
                // Returning false leaves the long press unconsumed, so the view may still run its
                // default long-click handling after the listener.
                return false;
            }
        });
    }
}

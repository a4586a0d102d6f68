/*
 * Shows LoanExpert entries as rows in a RecyclerView, all with one layout. onBindViewHolder copies
 * the expert's name, city, region, signature and cover image into the holder, and shows the
 * collected mark only for favorites. Each row has two tap areas that route to the
 * OnItemClickListener, one as a profile tap and one as a chat tap. Both pass the bound position
 * and the expert.
 */
package com.welnozo.android.function.business.product.adapter;

import android.content.Context;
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
import com.welnozo.android.request.bean.LoanExpert;
import com.welnozo.android.widget.CircleImageView;

import java.util.List;

public class LoanExpertAdapter extends RecyclerView.Adapter<LoanExpertAdapter.Holder> {

    private Context mContext;

    /**
     * The caller's list reference, read live for count and items. Changes need an adapter
     * notification.
     */
    private List<LoanExpert> mLoanExperts;

    private OnItemClickListener mOnItemClickListener;

    public LoanExpertAdapter(Context mContext, List<LoanExpert> mLoanExperts) {
        this.mContext = mContext;
        this.mLoanExperts = mLoanExperts;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.product_item_loan_expert, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        // A null entry returns early and leaves a recycled row with the previous expert's text,
        // image and listeners.
        final LoanExpert loanExpert = mLoanExperts.get(position);
        if (loanExpert == null) {
            return;
        }
        holder.tvName.setText(loanExpert.getName());
        holder.tvCity.setText(loanExpert.getCityName());
        holder.tvCityRegion.setText(loanExpert.getRegionName());
        holder.tvIntro.setText(loanExpert.getSignature());
        // Falls back to the gray default avatar when the cover fails to load.
        Glide.with(mContext)
                .load(loanExpert.getCover())
                .error(R.mipmap.icon_default_avatar_gray)
                .into(holder.civAvatar);
        // Visibility is set in both branches because holders are reused. Setting it only for
        // favorites would leave the mark on a recycled non-favorite row.
        if (loanExpert.isFavorite()) {
            holder.ivCollected.setVisibility(View.VISIBLE);
        } else {
            holder.ivCollected.setVisibility(View.GONE);
        }

        // Listeners are replaced on every bind, so each tap reports the expert bound last to this
        // holder.
        holder.btnLeftArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // position is the value captured at bind time, not re-read when the tap
                    // happens.
                    mOnItemClickListener.onClickProfile(position, loanExpert);
                }
            }
        });

        holder.btnRightArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClickChat(position, loanExpert);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mLoanExperts != null ? mLoanExperts.size() : 0;
    }

    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.civ_avatar)
        CircleImageView civAvatar;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_city)
        TextView tvCity;
        @Bind(R.id.tv_city_region)
        TextView tvCityRegion;
        @Bind(R.id.tv_intro)
        TextView tvIntro;
        @Bind(R.id.btn_left_area)
        View btnLeftArea;
        @Bind(R.id.btn_right_area)
        View btnRightArea;
        @Bind(R.id.iv_collected)
        ImageView ivCollected;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Both callbacks receive the row's bound position and its LoanExpert. The listener may be
     * null, in which case taps do nothing.
     */
    public interface OnItemClickListener {

        void onClickProfile(int position, LoanExpert loanExpert);

        void onClickChat(int position, LoanExpert loanExpert);
    }
}

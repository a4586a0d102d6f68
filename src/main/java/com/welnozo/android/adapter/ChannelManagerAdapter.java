/*
 * Shows channel managers in a RecyclerView, one inflated row per entry with name, city, region,
 * service text and an avatar loaded through Glide. Each row has a left and a right tap area that
 * report a profile tap or a chat tap, with the position and manager, to an optional listener. A
 * null list gives no rows, and a null entry gives a blanked row.
 */
package com.welnozo.android.adapter;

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
import com.welnozo.android.request.bean.ChannelManager;
import com.welnozo.android.widget.CircleImageView;

import java.util.List;

public class ChannelManagerAdapter extends RecyclerView.Adapter<ChannelManagerAdapter.Holder> {
    private Context mContext;
    /**
     * The caller's list is stored, not copied, so the caller must call a notify method after
     * changing it.
     */
    private List<ChannelManager> mChannelManagers;
    /**
     * May be null; each click handler checks it when the tap happens.
     */
    private OnItemClickListener mOnItemClickListener;
    public ChannelManagerAdapter(Context context, List<ChannelManager> managers) {
        this.mContext = context;
        this.mChannelManagers = managers;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.product_item_channel_manager, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        final ChannelManager manager = mChannelManagers.get(position);
        // A null entry clears the row's text, avatar and click handlers before returning, so a
        // recycled row shows nothing from its previous manager.
        if (manager == null) {
            holder.tvName.setText(null);
            holder.tvCity.setText(null);
            holder.tvCityRegion.setText(null);
            holder.tvIntro.setText(null);
            Glide.clear(holder.civAvatar);
            holder.civAvatar.setImageDrawable(null);
            holder.btnLeftArea.setOnClickListener(null);
            holder.btnRightArea.setOnClickListener(null);
            return;
        }
        holder.tvName.setText(manager.getName());
        holder.tvCity.setText(manager.getCityName());
        holder.tvCityRegion.setText(manager.getRegionName());
        holder.tvIntro.setText(manager.getServiceContent());
        // If the cover fails to load, the grey default avatar is shown instead.
        Glide.with(mContext)
                .load(manager.getCover())
                .error(R.mipmap.icon_default_avatar_gray)
                .into(holder.civAvatar);
        // The listener is read at tap time, not bind time, so a listener set after binding still
        // gets taps from rows already on screen.
        holder.btnLeftArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClickProfile(position, manager);
                }
            }
        });
        holder.btnRightArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClickChat(position, manager);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mChannelManagers != null ? mChannelManagers.size() : 0;
    }

    /**
     * The seven fields are filled by ChannelManagerAdapter$Holder$$ViewBinder when the constructor
     * calls ButterKnife.bind, and must stay non-private for that class to set them.
     */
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

        public Holder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onClickProfile comes from the left tap area and onClickChat from the right tap area, both
     * with the position the row was bound at.
     */
    public interface OnItemClickListener {
        void onClickProfile(int position, ChannelManager manager);
        void onClickChat(int position, ChannelManager manager);
    }
}

/*
 * Shows a list of AgentCircle items in a RecyclerView, each row with a title, a Glide-loaded logo
 * and a bottom divider. The adapter keeps the caller's list object, so the owner edits that list
 * and then calls a notify method. Row taps go to an optional OnItemClickListener that is set after
 * construction.
 */
package com.welnozo.android.function.business.mainfake.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.request.bean.AgentCircle;

import java.util.List;

public class AgentCircleAdapter extends RecyclerView.Adapter<AgentCircleAdapter.Holder> {

    private Context mContext;
    /**
     * Same list object the caller passed in; getItemCount treats null as an empty list.
     */
    private List<AgentCircle> mList;
    private OnItemClickListener mOnItemClickListener;

    public AgentCircleAdapter(Context context, List<AgentCircle> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int i) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.fake_item_agent_circle, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        AgentCircle bean = mList.get(position);
        // A null entry returns early, so a recycled row keeps whatever it showed at its last bind.
        if (holder == null || bean == null) return ;

        holder.tvTitle.setText(bean.getTitle());
        // If the logo fails to load, the default image resource is shown instead.
        Glide.with(mContext)
                .load(bean.getLogo())
                .error(R.mipmap.icon_image_default)
                .into(holder.ivImage);
        
        // The divider is hidden only under the last row: with 3 items, position 2 gives 2 + 1 ==
        // 3, so it is GONE. Positions 0 and 1 set it VISIBLE again, which is needed because
        // holders are reused.
        if (position + 1 == mList.size()) {
            holder.dividerOfBottom.setVisibility(View.GONE);
        } else {
            holder.dividerOfBottom.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored; the index reported is the position
                // captured at bind time.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    class Holder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        ImageView ivImage;
        View dividerOfBottom;

        public Holder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_img);
            dividerOfBottom = itemView.findViewById(R.id.v_divider_of_bottom);
        }

    }
}

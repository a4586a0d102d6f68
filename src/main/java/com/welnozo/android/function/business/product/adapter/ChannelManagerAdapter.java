/*
 * Lists channel managers with avatar, name, identity intro, service content, and either a resting
 * label or a consult button. The holder finds its views by id once. Each bind fills the row and
 * attaches fresh click handlers that pass the bound position to the ConsultListener given to the
 * constructor. That listener and the list must both be non-null, since neither is checked before
 * use. setNewData swaps in a copy of new data without notifying, so the caller must refresh the
 * view itself.
 */
package com.welnozo.android.function.business.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welnozo.android.R;
import com.welnozo.android.request.bean.ChannelManager;
import com.welnozo.android.widget.CircleImageView;

import java.util.ArrayList;

/**
 * 顾问列表
 */

public class ChannelManagerAdapter extends RecyclerView.Adapter<ChannelManagerAdapter.CMViewHolder> {
    private Context context;
    private ArrayList<ChannelManager> channelManagers;
    private LayoutInflater inflater;
    private ConsultListener consultListener;

    public ChannelManagerAdapter(Context context, ArrayList<ChannelManager> channelManagers,
                                 ConsultListener consultListener) {
        this.context = context;
        this.channelManagers = channelManagers;
        this.consultListener = consultListener;
        // The inflater is built once from the context and reused for every row.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public CMViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_channel_manager, parent, false);
        return new CMViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CMViewHolder holder, final int position) {
        ChannelManager channelManager = channelManagers.get(position);


        // dontAnimate disables Glide's transition when the image appears. The gray default avatar
        // shows if loading fails.
        Glide.with(context)
                .load(channelManager.getCover())
                .dontAnimate()
                .error(R.mipmap.icon_default_avatar_gray)
                .into(holder.avatar);
        holder.name.setText(channelManager.getName());
        holder.job.setText(channelManager.getIdentityIntro());
        holder.remark.setText(channelManager.getServiceContent());

        // Exactly one of the resting label and the consult button is visible, depending on isRest.
        if (channelManager.isRest()) {
            holder.textRest.setVisibility(View.VISIBLE);
            holder.btnConsult.setVisibility(View.GONE);
        } else {
            holder.textRest.setVisibility(View.GONE);
            holder.btnConsult.setVisibility(View.VISIBLE);
        }

        // A new listener is attached on every bind. It captures the position this row was bound
        // at, so the callback reports that value.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                consultListener.onItemClickListener(position);
            }
        });

        holder.btnConsult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only reachable when the consult button is visible, meaning the manager is not
                // resting.
                consultListener.consultChannelManager(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is never null-checked here, so construction with null would throw.
        return channelManagers.size();
    }


    /**
     * Caches the six child views found by id, so binding skips repeated lookups.
     */
    class CMViewHolder extends RecyclerView.ViewHolder {

        CircleImageView avatar;
        TextView name;
        TextView job;
        TextView remark;
        TextView btnConsult;
        TextView textRest;

        CMViewHolder(View itemView) {
            super(itemView);
            avatar = (CircleImageView) itemView.findViewById(R.id.img_avatar);
            name = (TextView) itemView.findViewById(R.id.channel_name);
            job = (TextView) itemView.findViewById(R.id.channel_job);
            remark = (TextView) itemView.findViewById(R.id.channel_remark);
            btnConsult = (TextView) itemView.findViewById(R.id.btn_consult);
            textRest = (TextView) itemView.findViewById(R.id.text_rest);
        }

    }

    /**
     * Both callbacks receive the adapter position. consultChannelManager comes from the consult
     * button, and onItemClickListener from a tap on the whole row.
     */
    public interface ConsultListener {
        void consultChannelManager(int position);

        void onItemClickListener(int position);
    }


    /**
     * Copies the entries into a new list, so later edits to the argument do not reach the adapter.
     * No notify call is made here.
     */
    public void setNewData(ArrayList<ChannelManager> channelManagerNewData) {
        channelManagers = new ArrayList<>();
        channelManagers.addAll(channelManagerNewData);
    }

}

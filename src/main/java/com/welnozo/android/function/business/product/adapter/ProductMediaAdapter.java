/*
 * Lists media items in a RecyclerView and forwards row clicks. The constructor and setNewData keep
 * a private copy of the Media list. onBindViewHolder fills each row's title, analyst name and
 * duration. It also attaches a click listener that reports the row's current adapter position to
 * the listener stored by setOnItemClickListener.
 */
package com.welnozo.android.function.business.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.request.bean.Media;
import com.welnozo.android.widget.HandyTextView;

import java.util.ArrayList;
import java.util.List;

public class ProductMediaAdapter extends RecyclerView.Adapter<ProductMediaAdapter.ProductMediaHolder>{



    private Context context;
    LayoutInflater inflater;
    private List<Media> medias;
    private OnItemClickListener itemClickListener;
    public ProductMediaAdapter(Context context, List<Media> medias) {
        this.context = context;
        // Holding a copy lets the caller change its own list without affecting the rows; the
        // argument must be non-null.
        this.medias = new ArrayList<>();
        this.medias.addAll(medias);
        inflater =LayoutInflater.from(this.context);
    }

    @Override
    public ProductMediaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       // Every row uses the same layout, whatever the viewType.
       return  new ProductMediaHolder(inflater.inflate(R.layout.item_product_media_player_500,parent,false));
    }

    @Override
    public void onBindViewHolder(final ProductMediaHolder holder, int position) {

            final  Media media = medias.get(position);
            // A null entry clears the text and click listener left from the row the holder showed
            // before, then returns early.
            if(null==media){
                holder.itemView.setOnClickListener(null);
                holder.tvMediaTitle.setText("");
                holder.tvAnalystName.setText("");
                holder.tvDuration.setText("");
                return;
            }
            // A new listener is attached on each bind, replacing the one left from the holder's
            // previous row.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so it follows moves made since
                    // binding; it can be RecyclerView.NO_POSITION while the item is being removed.
                    itemClickListener.onItemClick(holder.getAdapterPosition(),v);
                }
            });
            holder.tvMediaTitle.setText(media.getMediaName(),"");
            holder.tvAnalystName.setText(media.getAnalystName(),"未知");
            holder.tvDuration.setText(media.getMediaDurationStr());

    }

    @Override
    public int getItemCount() {
        return null == medias ? 0 : medias.size();
    }
    public void setNewData(List<Media> medias) {
        // Clears and refills the same private list, then notifyDataSetChanged rebinds all visible
        // rows.
        this.medias.clear();
        this.medias.addAll(medias);
        notifyDataSetChanged();
    }
    class ProductMediaHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.tv_media_title)
        HandyTextView tvMediaTitle;

        @Bind(R.id.tv_analyst_name)
        HandyTextView tvAnalystName;

        @Bind(R.id.tv_duration)
        HandyTextView tvDuration;

        public ProductMediaHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}

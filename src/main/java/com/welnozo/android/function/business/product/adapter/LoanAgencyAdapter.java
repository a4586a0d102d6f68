/*
 * Shows SortLoanAgency rows in a RecyclerView, where each row's getType() picks one of four
 * layouts: a grid of history agencies, a grid of hot agencies, a single no-limit entry, or one
 * agency with logo and name. getItemViewType passes the type to onCreateViewHolder, which inflates
 * the matching layout and holder. onBindViewHolder then dispatches on the holder's class to a bind
 * method. Every tap goes through the one OnItemClickListener, which is read when the tap happens.
 */
package com.welnozo.android.function.business.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welnozo.android.R;
import com.welnozo.android.request.bean.LoanAgency;
import com.welnozo.android.request.bean.SortLoanAgency;
import com.welnozo.android.widget.CircleImageView;
import com.welnozo.android.widget.MyGridView;

import java.util.List;

public class LoanAgencyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    /**
     * The caller's list is kept by reference; getItemCount and onBindViewHolder read it live.
     * After changing the list, the caller must notify the adapter.
     */
    private List<SortLoanAgency> data;

    /**
     * It is checked at tap time, not at bind time, so a listener set after rows are bound still
     * receives taps, and a null listener makes taps do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public LoanAgencyAdapter(Context context, List<SortLoanAgency> data) {
        this.mContext = context;
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Any type other than the three named constants falls through to the normal single-agency
        // layout.
        if (SortLoanAgency.TYPE_HISTORY == viewType) {
            View view = inflater.inflate(R.layout.item_agency_history, parent, false);
            return new HistoryHolder(view);
        } else if (SortLoanAgency.TYPE_HOT == viewType) {
            View view = inflater.inflate(R.layout.item_agency_hot, parent, false);
            return new HotHolder(view);
        } else if (SortLoanAgency.TYPE_NO_LIMIT == viewType) {
            View view = inflater.inflate(R.layout.item_agency_no_limit, parent, false);
            return new NoLimitHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_agency_normal, parent, false);
            return new NormalHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item is fetched before the null check. A null entry returns early and leaves a
        // recycled holder showing its previous content.
        SortLoanAgency itemData = data.get(position);
        if (holder == null || itemData == null) {
            return;
        }
        // Dispatch is on the holder's class, not on the item's type. The two agree because
        // getItemViewType and onCreateViewHolder both key off getType().
        if (holder instanceof HistoryHolder) {
            bindHistory((HistoryHolder) holder, itemData);
        } else if (holder instanceof HotHolder) {
            bindHot((HotHolder) holder, itemData);
        } else if (holder instanceof NoLimitHolder) {
            bindNoLimit((NoLimitHolder) holder, itemData);
        } else {
            // Anything not matched above is a NormalHolder, since onCreateViewHolder creates only
            // these four holder classes.
            bindNormal((NormalHolder) holder, itemData);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return data != null ? data.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the raw type constant. RecyclerView reuses a holder only for rows with the same
        // value, which keeps the cast in onBindViewHolder valid.
        return data.get(position).getType();
    }

    private void bindHistory(final HistoryHolder holder, final SortLoanAgency itemData) {
        // A new grid adapter is built on every bind, so a recycled holder shows this row's
        // histories, not the last row's.
        GridAgencyAdapter adapter = new GridAgencyAdapter(mContext, itemData.getHistories());
        holder.gridView.setAdapter(adapter);
        holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnItemClickListener != null) {
                    // The grid position indexes getHistories() again at tap time, so the list must
                    // still match what the grid adapter was given. For example, tapping the third
                    // cell reports getHistories().get(2).
                    mOnItemClickListener.onClickAgency(itemData.getHistories().get(position));
                }
            }
        });
    }

    private void bindHot(final HotHolder holder, final SortLoanAgency itemData) {
        // A fresh grid adapter per bind, as with histories, fed by getHots().
        GridAgencyAdapter adapter = new GridAgencyAdapter(mContext, itemData.getHots());
        holder.gridView.setAdapter(adapter);
        holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnItemClickListener != null) {
                    // Reports the tapped hot agency by its grid position in getHots().
                    mOnItemClickListener.onClickAgency(itemData.getHots().get(position));
                }
            }
        });
    }

    /**
     * Nothing from itemData is shown. The row only forwards whole-row taps as onClickNoLimit.
     */
    private void bindNoLimit(NoLimitHolder holder, SortLoanAgency itemData) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClickNoLimit();
                }
            }
        });
    }

    private void bindNormal(NormalHolder holder, final SortLoanAgency itemData) {
        // Loads the icon into the round logo view and falls back to the default agency avatar on
        // error. dontAnimate makes Glide show the image without its fade.
        Glide.with(mContext)
                .load(itemData.getLoanAgency().getIcon())
                .error(R.mipmap.icon_default_agency_avatar)
                .dontAnimate()
                .into(holder.civAgencyLogo);
        holder.tvAgencyName.setText(itemData.getLoanAgency().getName());
        // A whole-row tap reports the same LoanAgency this row displays.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClickAgency(itemData.getLoanAgency());
                }
            }
        });
    }

    /**
     * Holder for TYPE_HISTORY rows. ButterKnife.bind fills gridView from the inflated layout.
     */
    static class HistoryHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.grid_view)
        MyGridView gridView;

        public HistoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class HotHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.grid_view)
        MyGridView gridView;

        public HotHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This holder has no bound views, so its constructor does not call ButterKnife.bind.
     */
    static class NoLimitHolder extends RecyclerView.ViewHolder {
        public NoLimitHolder(View itemView) {
            super(itemView);
        }
    }

    static class NormalHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.civ_agency_logo)
        CircleImageView civAgencyLogo;
        @Bind(R.id.tv_agency_name)
        TextView tvAgencyName;

        public NormalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives agency taps from grid cells and normal rows, plus taps on the no-limit row.
     */
    public interface OnItemClickListener {

        void onClickAgency(LoanAgency loanAgency);

        void onClickNoLimit();
    }
}

/*
 * Shows match records as rows giving customer name, pretrial count, product count, loan amount,
 * sort type and creation time, in one of two modes. In normal mode a tap reports type 0, and a
 * long press marks the record and asks the listener to start selection. In delete mode each row
 * has a check button, and a tap toggles the record in the shared selection list before reporting
 * type 1. The mode flag sets the view type of all rows at once, and the selection list restores
 * checks when rows are reused.
 */
package com.welnozo.android.function.business.smart.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.request.bean.MatchRecord;
import com.welnozo.android.widget.supertextview.SuperTextView;

import java.util.ArrayList;
import java.util.List;

public class AssetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids that getItemViewType returns and onCreateViewHolder tests; any value other
     * than 0 inflates the delete layout.
     */
    private final int NORMAL_ITEM_VIEW_TYPE = 0;
    private final int DELETE_ITEM_VIEW_TYPE = 1;
    private Context context;
    private List<MatchRecord> data;
    private OnItemClickListener clickListener;
    private LayoutInflater inflater;
    /**
     * Mode flag shared by all rows; it is read when choosing view types and by the long-press
     * handler, which ignores long presses while the flag is true.
     */
    private boolean isDelete = false;
    /**
     * Selected records are kept here rather than in holders, so a recycled row is rechecked from
     * this list at bind; the list starts empty and getMatchNos hands it out live.
     */
    private List<MatchRecord> matchNos;

    /**
     * The list is kept by reference, not copied, so later changes to it appear once the adapter is
     * notified; a null list gives zero rows.
     */
    public AssetAdapter(Context context, List<MatchRecord> data, OnItemClickListener clickListener) {
        this.context = context;
        this.data = data;
        this.clickListener = clickListener;
        inflater = LayoutInflater.from(context);
        matchNos = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == NORMAL_ITEM_VIEW_TYPE) {
            View itemView = inflater.inflate(R.layout.item_asset_record_normal, parent, false);
            viewHolder = new NormalViewHolder(itemView);
        } else {
            View itemView = inflater.inflate(R.layout.item_asset_record_delete, parent, false);
            viewHolder = new DeleteViewHolder(itemView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The holder class follows the view type chosen in onCreateViewHolder, so this cast
        // matches the layout that was inflated.
        if (holder instanceof NormalViewHolder) {
            bindNormalViewHolder((NormalViewHolder) holder, position);
        } else {
            bindDeleteViewHolder((DeleteViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return null == data ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the same type, so a mode switch changes every row; setDelete alone
        // rebinds nothing, so rows keep their old layout until the adapter is notified.
        return isDelete ? DELETE_ITEM_VIEW_TYPE : NORMAL_ITEM_VIEW_TYPE;
    }

    private void bindNormalViewHolder(NormalViewHolder holder, final int position) {
        final MatchRecord record = data.get(position);
        holder.tvName.setText(record.getCustName());

        // Example: 3 pretrials shows the label filled with 3; a count of 0 or less hides it with
        // GONE, so it takes no space.
        int pretrials = record.getPretrials();
        if (pretrials > 0) {
            holder.stvPretrialCount.setVisibility(View.VISIBLE);
            holder.stvPretrialCount.setText(String.format(context.getString(R.string.asset_record_text_pretrial_count), pretrials));
        } else {
            holder.stvPretrialCount.setVisibility(View.GONE);
        }

        int productCount = record.getProductCount();
        holder.tvProductCount.setText(String.format("%1$d", productCount));

        double loanAmount = record.getLoanAmount();
        // The amount is a double, so the resource format must use a floating-point conversion; an
        // integer one such as %d would throw.
        holder.tvLoanAmount.setText(String.format(context.getString(R.string.asset_record_text_loan_amount), loanAmount));

        int sortType = record.getSortType();
        String sortTypeText;
        // Codes 0 to 3 map to their labels, e.g. 2 gives the _02 string; any other code leaves the
        // field empty.
        switch (sortType) {
            case 0:
                sortTypeText = context.getString(R.string.asset_record_text_sort_type_00);
                break;
            case 1:
                sortTypeText = context.getString(R.string.asset_record_text_sort_type_01);
                break;
            case 2:
                sortTypeText = context.getString(R.string.asset_record_text_sort_type_02);
                break;
            case 3:
                sortTypeText = context.getString(R.string.asset_record_text_sort_type_03);
                break;
            default:
                sortTypeText = "";
        }
        holder.tvSortType.setText(sortTypeText);
        String time = record.getCreateTimeStr();
        // A null or empty time becomes an empty string, so the field is cleared instead of keeping
        // text from a reused row.
        if (TextUtils.isEmpty(time)) {
            time = "";
        }
        holder.tvTime.setText(time);
        // Reports type 0 with the position captured when this row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClickListener(0, position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Acts only in normal mode. The record joins the selection once, so it shows
                // checked when delete rows bind, and returning true consumes the long press so no
                // click follows.
                if (clickListener != null && !isDelete) {
                    if (!matchNos.contains(record)) {
                        matchNos.add(record);
                    }
                    clickListener.onItemLongClickListener();
                    return true;
                }
                // With no listener, or when already in delete mode, the long press is left
                // unhandled.
                return false;
            }
        });
    }

    /**
     * Fills a delete-mode row the same way as a normal row, adds the check state, and makes a tap
     * toggle the record's selection.
     */
    private void bindDeleteViewHolder(DeleteViewHolder holder, final int position) {
        final MatchRecord record = data.get(position);
        // Consume all touches so the row cannot be scrolled by the user
        holder.scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        final AppCompatCheckedTextView btnCheck = holder.btnCheck;
        // The check is set from the selection list on each bind, because a recycled holder keeps
        // the state of the record it showed last.
        if (matchNos.contains(record)) {
            btnCheck.setChecked(true);
        } else {
            btnCheck.setChecked(false);
        }

        holder.tvName.setText(record.getCustName());

        int pretrials = record.getPretrials();
        if (pretrials > 0) {
            holder.stvPretrialCount.setVisibility(View.VISIBLE);
            holder.stvPretrialCount.setText(String.format(context.getString(R.string.asset_record_text_pretrial_count), pretrials));
        } else {
            holder.stvPretrialCount.setVisibility(View.GONE);
        }

        int productCount = record.getProductCount();
        holder.tvProductCount.setText(String.format("%1$d", productCount));

        double loanAmount = record.getLoanAmount();
        holder.tvLoanAmount.setText(String.format(context.getString(R.string.asset_record_text_loan_amount), loanAmount));

        int sortType = record.getSortType();
        String sortTypeText;
        switch (sortType) {
            case 0:
                sortTypeText = context.getString(R.string.asset_record_text_sort_type_00);
                break;
            case 1:
                sortTypeText = context.getString(R.string.asset_record_text_sort_type_01);
                break;
            case 2:
                sortTypeText = context.getString(R.string.asset_record_text_sort_type_02);
                break;
            case 3:
                sortTypeText = context.getString(R.string.asset_record_text_sort_type_03);
                break;
            default:
                sortTypeText = "";
        }
        holder.tvSortType.setText(sortTypeText);
        String time = record.getCreateTimeStr();
        if (TextUtils.isEmpty(time)) {
            time = "";
        }
        holder.tvTime.setText(time);
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // With a listener present, the tap flips the check first and then syncs the
                    // list to it; e.g. an unchecked row becomes checked and its record is added
                    // once. Without a listener the tap changes nothing.
                    btnCheck.setChecked(!btnCheck.isChecked());

                    if (btnCheck.isChecked()) {
                        // contains and remove use MatchRecord equality, so a record equal to one
                        // already selected is not added twice.
                        if (!matchNos.contains(record)) {
                            matchNos.add(record);
                        }
                    } else {
                        if (matchNos.contains(record)) {
                            matchNos.remove(record);
                        }
                    }

                    // Reports type 1 after the selection is updated, so the listener sees the new
                    // list.
                    clickListener.onItemClickListener(1, position);
                }
            }
        });
    }

    public boolean isDelete() {
        return isDelete;
    }

    /**
     * Only sets the flag; it neither clears the selection nor refreshes the rows.
     */
    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    /**
     * Returns the live list, so any change the caller makes alters which rows bind as checked.
     */
    public List<MatchRecord> getMatchNos() {
        return matchNos;
    }

    static class NormalViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.stv_pretrial_count)
        SuperTextView stvPretrialCount;
        @Bind(R.id.tv_loan_amount)
        TextView tvLoanAmount;
        @Bind(R.id.tv_sort_type)
        TextView tvSortType;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_product_count)
        TextView tvProductCount;

        NormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for delete rows; it adds the check button, the tappable row container and the scroll
     * view to the fields of a normal row.
     */
    static class DeleteViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.btn_check)
        AppCompatCheckedTextView btnCheck;
        @Bind(R.id.item_layout)
        RelativeLayout itemLayout;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.stv_pretrial_count)
        SuperTextView stvPretrialCount;
        @Bind(R.id.tv_loan_amount)
        TextView tvLoanAmount;
        @Bind(R.id.tv_sort_type)
        TextView tvSortType;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_product_count)
        TextView tvProductCount;
        @Bind(R.id.scroll_view)
        HorizontalScrollView scrollView;

        DeleteViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for row taps and long presses: type is 0 for a normal-mode tap and 1 for a
     * delete-mode tap, and position is the one captured at bind time.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int type, int position);

        void onItemLongClickListener();
    }
}

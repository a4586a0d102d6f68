/*
 * Lists PretrialSummary entries in a RecyclerView, each row showing the channel manager's avatar
 * and name, the agency icon, a formatted agency and product name, the creation time, the loan
 * amount and period, a status label, an expiry flag, an unread dot and a confirm button.
 * getItemViewType splits rows into expired and valid, and onBindViewHolder uses that split to pick
 * text colors, coloring the status label by status code only on valid rows. Row clicks, long
 * clicks and confirm-button clicks go, with the row position, to the listeners set through the two
 * setters; with no listener set they do nothing.
 */
package com.welnozo.android.function.business.pretrial.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.OnItemLongClickListener;
import com.welnozo.android.request.bean.ChannelManager;
import com.welnozo.android.request.bean.PretrialSummary;
import com.welnozo.android.utils.ZPLog;
import com.welnozo.android.widget.CircleImageView;
import com.welnozo.android.widget.supertextview.SuperTextView;

import java.util.List;

public class PretrialSummaryAdapter extends RecyclerView.Adapter<PretrialSummaryAdapter.Holder> {
    private static final String TAG = "PretrialSummaryAdapter";

    /**
     * Status codes compared with getStatus; any code the switch below doesn't list, including
     * STATUS_EXPIRE, hides the status label on valid rows.
     */
    private final int STATUS_PENDING = 0;
    private final int STATUS_PASSED = 1;
    private final int STATUS_DENIED = 2;
    private final int STATUS_APPLY = 3;
    private final int STATUS_EXPIRE = 4;
    private final int STATUS_CANCEL = 5;

    /**
     * View type values returned by getItemViewType; onCreateViewHolder ignores the type, so it
     * only changes colors at bind time.
     */
    private final int ITEM_IS_VALID = 1;
    private final int ITEM_IS_EXPIRED = 2;

    private Context mContext;
    /**
     * Held by reference; getItemCount treats null as empty.
     */
    private List<PretrialSummary> mPretrialSummaryList;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnItemClickListener mOnItemClickListener;

    /**
     * The click handlers read this field when a click happens, so a listener set after binding
     * still receives clicks.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }

    public PretrialSummaryAdapter(Context context, List<PretrialSummary> pretrialSummaryList) {
        mContext = context;
        mPretrialSummaryList = pretrialSummaryList;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pretrail_summary_of_agent, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        PretrialSummary pretrialSummary = mPretrialSummaryList.get(position);
        // A null entry logs an error and returns early, leaving whatever the recycled holder
        // showed before.
        if (pretrialSummary == null || holder == null) {
            ZPLog.getInstance().error(TAG, "the holder or the item data is null");
            return;
        }
        ChannelManager channelManager = pretrialSummary.getChannel();
        // Without a channel the avatar still loads, from a null source with the error avatar, so a
        // recycled row doesn't keep the previous avatar; the name is cleared.
        if (channelManager != null) {
            String cover = channelManager.getCover();
            Glide.with(mContext)
                    .load(cover)
                    .dontAnimate()
                    .error(R.mipmap.icon_default_avatar_gray)
                    .into(holder.civCmAvatar);
            String name = channelManager.getName();
            holder.tvCmName.setText(name);
        } else {
            Glide.with(mContext)
                    .load((String) null)
                    .dontAnimate()
                    .error(R.mipmap.icon_default_avatar_gray)
                    .into(holder.civCmAvatar);
            holder.tvCmName.setText("");
        }

        // The same default icon serves while loading and on failure.
        Glide.with(mContext)
                .load(pretrialSummary.getLoanAgencyIcon())
                .placeholder(R.mipmap.icon_image_default)
                .dontAnimate()
                .error(R.mipmap.icon_image_default)
                .into(holder.ivAgencyLogo);
        // The agency name and the product name fill the format string's two slots in that order.
        String agencyAndProductName = String.format(mContext.getString(R.string.pretrial_summary_agency_and_product_name), pretrialSummary.getLoanAgencyName(), pretrialSummary.getProductName());
        holder.tvAgencyAndProductName.setText(agencyAndProductName);
        holder.tvTime.setText(pretrialSummary.getCreateTimeStr());
        holder.tvLoanAmount.setText(String.format(mContext.getString(R.string.pretrial_summary_loan_amount), pretrialSummary.getLoanAmount()));
        holder.tvLoanPeriod.setText(String.format(mContext.getString(R.string.pretrial_summary_loan_period), pretrialSummary.getLoanPeriod()));

        int status = pretrialSummary.getStatus();
        String statusString = pretrialSummary.getStatusStr();
        // A null or empty status string shows as empty text.
        statusString = TextUtils.isEmpty(statusString) ? "" : statusString;
        holder.stvPretrialStatus.setText(statusString);
        // Visibility is reset on every bind because the default case below may have hidden the
        // label on this recycled holder.
        holder.stvPretrialStatus.setVisibility(View.VISIBLE);
        int grayColor;
        int color33;

        int itemViewType = getItemViewType(position);
        // Expired rows use grayColor for every text, including the status label, and show the
        // expire flag. The valid branch never hides ivExpireFlag; since RecyclerView reuses
        // holders only within one view type, a valid holder has never shown it.
        if (itemViewType == ITEM_IS_EXPIRED) {
            grayColor = ContextCompat.getColor(mContext, R.color.color_cccccc);
            holder.tvAgencyAndProductName.setTextColor(grayColor);
            holder.stvPretrialStatus.setTextColor(grayColor);
            holder.tvTime.setTextColor(grayColor);
            holder.tvLoanAmount.setTextColor(grayColor);
            holder.tvLoanPeriod.setTextColor(grayColor);
            holder.tvCmName.setTextColor(grayColor);
            holder.ivExpireFlag.setVisibility(View.VISIBLE);
        } else {
            color33 = ContextCompat.getColor(mContext, R.color.color_333333);
            grayColor = ContextCompat.getColor(mContext, R.color.color_999999);
            holder.tvAgencyAndProductName.setTextColor(color33);
            holder.tvTime.setTextColor(grayColor);
            holder.tvLoanAmount.setTextColor(grayColor);
            holder.tvLoanPeriod.setTextColor(grayColor);
            holder.tvCmName.setTextColor(color33);
            // E.g. status 1 (STATUS_PASSED) takes the color_55b936 resource, while status 4 falls
            // to default and hides the label.
            switch (status) {
                case STATUS_CANCEL:
                    holder.stvPretrialStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_cccccc));
                    break;
                case STATUS_APPLY:
                    holder.stvPretrialStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_72aefe));
                    break;
                case STATUS_DENIED:
                    holder.stvPretrialStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_e93b28));
                    break;
                case STATUS_PASSED:
                    holder.stvPretrialStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_55b936));
                    break;
                case STATUS_PENDING:
                    holder.stvPretrialStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffa95e));
                    break;
                default:
                    holder.stvPretrialStatus.setVisibility(View.GONE);
                    break;
            }
        }

        // The confirm button shows only on a row that isn't expired and has status 1, e.g. a
        // pending row or an expired passed row hides it.
        if (pretrialSummary.isExpire() || pretrialSummary.getStatus() != STATUS_PASSED) {
            holder.btnAffirm.setVisibility(View.GONE);
        } else {
            holder.btnAffirm.setVisibility(View.VISIBLE);
        }
        // Set both ways on every bind so a recycled holder never keeps another item's unread dot.
        if (pretrialSummary.isHasUnRead()) {
            holder.stvUnreadRedPoint.setVisibility(View.VISIBLE);
        } else {
            holder.stvUnreadRedPoint.setVisibility(View.GONE);
        }
        // Listeners are replaced on every bind and capture this bind's position, which is the
        // value onItemClick, OnLongClick and onAffirm receive.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returns true only when a listener handled the long press; with none it returns
                // false, so the touch can still end as an ordinary click.
                if (mOnItemLongClickListener != null) {
                    mOnItemLongClickListener.OnLongClick(position, v);
                    return true;
                }
                return false;
            }
        });
        holder.btnAffirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onAffirm(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPretrialSummaryList != null ? mPretrialSummaryList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Expiry alone decides the type, e.g. isExpire true gives ITEM_IS_EXPIRED (2) and false
        // gives ITEM_IS_VALID (1).
        boolean expire = mPretrialSummaryList.get(position).isExpire();
        return expire ? ITEM_IS_EXPIRED : ITEM_IS_VALID;
    }

    /**
     * onItemClick fires for taps on the whole row, and onAffirm fires for the confirm button,
     * which is visible only on unexpired rows with status 1.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onAffirm(int position);
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_agency_logo)
        ImageView ivAgencyLogo;
        @Bind(R.id.tv_agency_and_product_name)
        TextView tvAgencyAndProductName;
        @Bind(R.id.stv_pretrial_status)
        SuperTextView stvPretrialStatus;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_loan_amount)
        TextView tvLoanAmount;
        @Bind(R.id.tv_loan_period)
        TextView tvLoanPeriod;
        @Bind(R.id.tv_cm_name)
        TextView tvCmName;
        @Bind(R.id.civ_cm_avatar)
        CircleImageView civCmAvatar;
        @Bind(R.id.iv_expire_flag)
        ImageView ivExpireFlag;
        @Bind(R.id.stv_unread_red_point)
        SuperTextView stvUnreadRedPoint;
        @Bind(R.id.btn_affirm)
        CheckedTextView btnAffirm;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows a list of bank cards as rows with a logo, bank name, card tail and card name, and marks
 * the row whose account matches a given selected value. The adapter owns the list, the selected
 * value and two optional listeners. The inner holder reads those listeners when it is built and
 * forwards clicks and long clicks with its adapter position.
 */
package com.welnozo.android.function.business.earning.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.base.OnItemLongClickListener;
import com.welnozo.android.request.bean.BankCard;
import com.welnozo.android.utils.StringUtil;

import java.util.List;

public class BankCardAdapter extends RecyclerView.Adapter<BankCardAdapter.Holder> {
    private Context mContext;
    private List<BankCard> mBankCardList;

    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    /**
     * Compared with each card's account, not an id; the constructor overwrites the empty default,
     * and a null value passed in marks only cards whose account is also null.
     */
    private String mSelectedBankCardId = "";

    public BankCardAdapter(Context context, List<BankCard> data, String selectedBankCardId) {
        this.mContext = context;
        this.mBankCardList = data;
        this.mSelectedBankCardId = selectedBankCardId;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_bank_card, parent, false);
        return new Holder(itemView);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        mOnItemLongClickListener = itemLongClickListener;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        BankCard bankCard = mBankCardList.get(position);
        // The guard runs after the list lookup, so it only skips rows whose card entry is null.
        if (holder == null || bankCard == null) {
            return;
        }
        // The first row shows the top line and hides the divider, and every later row does the
        // reverse; both views are set each time because holders are reused.
        if (position == 0) {
            holder.viewDivider.setVisibility(View.GONE);
            holder.viewLineTop.setVisibility(View.VISIBLE);
        } else {
            holder.viewLineTop.setVisibility(View.GONE);
            holder.viewDivider.setVisibility(View.VISIBLE);
        }
        Glide.with(mContext).load(bankCard.getBankImage())
                .placeholder(R.mipmap.icon_default_avatar_gray)
                .error(R.mipmap.icon_default_avatar_gray)
                .into(holder.ivBank);
        holder.tvBankName.setText(StringUtil.getUnNullString(bankCard.getBankName()));
        String account = StringUtil.getUnNullString(bankCard.getAccount());
        // The card tail defaults to "xxxx"; an account of "6222020012345678" gives "5678", while
        // an account of four or fewer characters keeps the placeholder.
        String extraCardId = "xxxx";
        if (!TextUtils.isEmpty(account) && account.length() > 4) {
            extraCardId = account.substring(account.length() - 4);
        }
        String cardName = StringUtil.getUnNullString(bankCard.getCardName());
        holder.tvBankCard.setText(String.format(mContext.getString(R.string.str_withdraw_apply_bank_card), extraCardId, cardName));

        // Only the matching card shows the check view; the else branch hides it again on recycled
        // holders.
        if (TextUtils.equals(mSelectedBankCardId, bankCard.getAccount())) {
            holder.cbSelected.setVisibility(View.VISIBLE);
        } else {
            holder.cbSelected.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mBankCardList != null ? mBankCardList.size() : 0;
    }

    /**
     * Not static, so each holder reads the adapter's current listener fields.
     */
    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        @Bind(R.id.img_bank)
        ImageView ivBank;
        @Bind(R.id.text_bank)
        TextView tvBankName;
        @Bind(R.id.text_bank_card)
        TextView tvBankCard;
        @Bind(R.id.cb_check)
        TextView cbSelected;
        @Bind(R.id.view_line_top)
        View viewLineTop;
        @Bind(R.id.view_divider)
        View viewDivider;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Listeners are attached only if they are already set when the holder is created, so
            // the setters must be called before rows are first laid out; holders built earlier
            // never get a click handler.
            if (mOnItemClickListener != null) {
                itemView.setOnClickListener(this);
            }
            if (mOnItemLongClickListener != null) {
                itemView.setOnLongClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(getAdapterPosition(), v);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (mOnItemLongClickListener != null) {
                mOnItemLongClickListener.OnLongClick(getAdapterPosition(), v);
                // Returning true consumes the long press; with no long-click listener it returns
                // false and the press is not consumed.
                return true;
            }
            return false;
        }
    }
}

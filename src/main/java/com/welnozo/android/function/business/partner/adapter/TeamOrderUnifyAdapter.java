/*
 * Shows team loan orders in a RecyclerView, using rows held by TeamOrderUnifyHolder. The
 * constructor copies the given items into the adapter's own list. Later changes to the caller's
 * list therefore appear only after setNewData, which replaces the contents and redraws all rows.
 * The inflater and both colors are resolved once in the constructor and reused on every bind. Each
 * bind sets the icon, all six texts, the status color, the dot and the spacer, so a recycled row
 * keeps nothing from another order.
 */
package com.welnozo.android.function.business.partner.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.request.bean.TeamOrderUnify;
import com.welnozo.android.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class TeamOrderUnifyAdapter extends RecyclerView.Adapter<TeamOrderUnifyHolder> {

    private OnItemClickListener onItemClickListener;
    private Context context;
    private List<TeamOrderUnify> orderUnifies;
    private LayoutInflater inflater;
    private int colorFf643A;
    private int color999999;

    public TeamOrderUnifyAdapter(Context context, List<TeamOrderUnify> orderUnifies) {
        this.context = context;
        // The field is always a fresh list. A null argument throws from addAll here, so the field
        // is never null afterwards.
        this.orderUnifies = new ArrayList<>();
        this.orderUnifies.addAll(orderUnifies);
        inflater = LayoutInflater.from(context);
        // Both colors are resolved once, so binding a row needs no resource lookups.
        this.color999999 = ContextCompat.getColor(context, R.color.color_999999);
        this.colorFf643A = ContextCompat.getColor(context, R.color.color_ff643a);
    }

    @Override
    public TeamOrderUnifyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_team_order_unify, parent, false);
        return new TeamOrderUnifyHolder(view);
    }

    @Override
    public void onBindViewHolder(final TeamOrderUnifyHolder holder, final int position) {
        TeamOrderUnify teamOrderUnify = orderUnifies.get(position);

        Glide.with(context).load(teamOrderUnify.getLoanAgencyIcon()).error(R.mipmap.icon_default_agency_avatar).into(holder.ivAgencyIcon);
        // Agency and product names are joined as "agency-product" before any suffix is added.
        String content = String.format("%1$s-%2$s", StringUtil.getUnNullString(teamOrderUnify.getLoanAgencyName())
                , StringUtil.getUnNullString(teamOrderUnify.getProductName()));

        if (teamOrderUnify.isDirect()) {
            // Direct loans longer than 10 characters are cut to their first 10, followed by an
            // ellipsis and the fixed suffix. For example, a 14-character string keeps 10
            // characters, while a 10-character string is kept whole and only gains the suffix.
            if (content.length() > 10) {
                content = content.substring(0, 10) + "…" + "(直贷)";
            } else {
                content += "(直贷)";
            }
        }

        holder.tvAgencyAndProductName.setText(content);
        holder.tvUnifyOrderStatus.setText(teamOrderUnify.getProgressName());
        holder.tvCustomerName.setText(teamOrderUnify.getName());
        holder.tvCustomerIdCardNo.setText(StringUtil.maskIdCardNo(teamOrderUnify.getIdCardNo()));
        // The amount is formatted by StringUtil and followed by a fixed unit, with the loan period
        // in parentheses.
        holder.tvLoanAmountAndPeriod.setText(String.format("%1$s万(%2$s)"
                , StringUtil.formatMoneyNoSeparator(teamOrderUnify.getLoanAmount()), teamOrderUnify.getLoanPeriod()));
        holder.tvCreateTime.setText(teamOrderUnify.getApplyTimeStr());


        // Progress status 2 is drawn in color_999999. Every other status uses color_ff643a, and
        // both branches set a color so recycled rows are always recolored.
        if (teamOrderUnify.getProgressStatus() == 2) {
            holder.tvUnifyOrderStatus.setTextColor(color999999);
        } else {
            holder.tvUnifyOrderStatus.setTextColor(colorFf643A);
        }

        if (teamOrderUnify.isRead()) {
            // Read rows use INVISIBLE rather than GONE, so the dot keeps its space and the row's
            // layout does not shift.
            holder.stvRedPoint.setVisibility(View.INVISIBLE);
        } else {
            holder.stvRedPoint.setVisibility(View.VISIBLE);
        }

        // Only the last row shows the bottom spacer. With 3 orders, that is position 2.
        if ((position + 1) == orderUnifies.size()) {
            holder.bottomSpace.setVisibility(View.VISIBLE);
        } else {
            holder.bottomSpace.setVisibility(View.GONE);
        }
        // Clicks report the position captured at bind time. The listener field is read on each
        // click, so a listener set later is still used.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, holder.itemView);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return orderUnifies == null ? 0 : orderUnifies.size();
    }

    /**
     * Clears the list and then copies the new items, so the caller may keep and change its own
     * list. Passing null throws after the old rows have already been cleared.
     */
    public void setNewData(List<TeamOrderUnify> orderUnifies) {
        this.orderUnifies.clear();
        this.orderUnifies.addAll(orderUnifies);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}

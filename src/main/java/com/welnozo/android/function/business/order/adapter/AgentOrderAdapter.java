/*
 * Turns a list of AgentOrder objects into order rows. onCreateViewHolder inflates a row, and the
 * holder binds its views through ButterKnife. onBindViewHolder fills the logo, name, status,
 * applicant, masked ID number, amount and channel, then shows delete or evaluate buttons as the
 * order allows. Button clicks go to the operate listener with the bound position and order number,
 * a tap on the product name opens that product's detail screen, and a tap on the row goes to the
 * item click listener. The list is held by reference, so the caller changes it and notifies the
 * adapter.
 */
package com.welnozo.android.function.business.order.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.product.activity.ProductDetailAct500;
import com.welnozo.android.request.bean.AgentOrder;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.widget.RoundImageView;

import java.util.List;

public class AgentOrderAdapter extends RecyclerView.Adapter<AgentOrderAdapter.AgentOrderHolder> {
    private Context context;
    /**
     * Kept as given, not copied; getItemCount counts null as zero rows.
     */
    private List<AgentOrder> agentOrders;
    private LayoutInflater inflater;

    /**
     * Both listeners must be set before rows can be clicked, since the click handlers call them
     * directly.
     */
    private OnAgentOrderOperateListener operateListener;

    private OnItemClickListener itemClickListener;

    public AgentOrderAdapter(Context context, List<AgentOrder> agentOrders) {
        this.context = context;
        this.agentOrders = agentOrders;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public AgentOrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new AgentOrderHolder(inflater.inflate(R.layout.agent_order_item_my_order, parent, false));
    }

    @Override
    public void onBindViewHolder(AgentOrderHolder holder, final int position) {
        final AgentOrder order = agentOrders.get(position);

        // A null entry returns before anything is bound.
        if (order == null)
            return;

        // The agency placeholder icon is shown when the logo fails to load.
        Glide.with(context)
                .load(order.getLoanAgencyIcon())
                .error(R.mipmap.icon_default_agency_avatar)
                .into(holder.civAgencyLogo);

        // Agency "A" and product "B" give "A-B"; each part goes through getUnNullString first.
        String agencyProductName = String.format("%1$s-%2$s",
                StringUtil.getUnNullString(order.getLoanAgencyName()),
                StringUtil.getUnNullString(order.getProductName()));
        holder.tvAgencyProductName.setText(agencyProductName);

        holder.tvOrderStatus.setText(StringUtil.getUnNullString(order.getProgressName()));

        // The orange colour is used only when the status code is 0 and the order is not finished;
        // every other case is grey.
        if (order.getOrderStatus() == 0 && !order.isFinish()) {
            holder.tvOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.color_ff643a));
        } else {
            holder.tvOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        }

        holder.tvOrderApplicant.setText(StringUtil.getUnNullString(order.getName()));
        holder.tvOrderIdCard.setText(StringUtil.maskIdCardNo(order.getIdCardNo()));

        // A loan amount of 50 with period "12个月" shows "50万(12个月)"; "0个月" is the fallback passed
        // for the period.
        holder.tvOrderAmount.setText(String.format("%1$s万(%2$s)",
                String.valueOf(order.getLoanAmount()), StringUtil.getUnNullString(order.getLoanPeriod(), "0个月")));
        holder.tvOrderChannelManager.setText(StringUtil.getUnNullString(order.getChannelName()));

        // Holders are recycled, so each button's visibility is set on every bind, and listeners
        // are replaced to carry this row's position and order.
        if (order.isCanDetele() || order.isEvaluate()) {
            holder.flOperateOption.setVisibility(View.VISIBLE);

            /* 如果能够删除，则显示删除*/
            if (order.isCanDetele()) {
                holder.tvOperate1.setVisibility(View.VISIBLE);
                holder.tvOperate1.setText("删除订单");
                holder.tvOperate1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        operateListener.onDeleteOrder(position, order.getOrderNo());
                    }
                });
            } else {
                holder.tvOperate1.setVisibility(View.GONE);
            }

            if (order.isEvaluate()) {
                holder.tvOperate2.setVisibility(View.VISIBLE);
                holder.tvOperate2.setText("去评价");
                holder.tvOperate2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        operateListener.onEvaluateOrder(position, order.getOrderNo());
                    }
                });
            } else {
                holder.tvOperate2.setVisibility(View.GONE);
            }
        } else {
            holder.flOperateOption.setVisibility(View.GONE);
        }

        // Because the name view has its own listener, taps on it open the product detail and do
        // not reach the row listener.
        holder.tvAgencyProductName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductDetailAct500.startAct(context, order.getProductId());
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(position, v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return agentOrders == null ? 0 : agentOrders.size();
    }

    public void setOperateListener(OnAgentOrderOperateListener operateListener) {
        this.operateListener = operateListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * A non-static inner class; its constructor runs the generated binder to fill the annotated
     * fields.
     */
    class AgentOrderHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_agency_logo)
        RoundImageView civAgencyLogo;

        @Bind(R.id.tv_agency_product_name)
        TextView tvAgencyProductName;

        @Bind(R.id.tv_order_status)
        TextView tvOrderStatus;

        @Bind(R.id.tv_order_applicant)
        TextView tvOrderApplicant;

        @Bind(R.id.tv_order_id_card)
        TextView tvOrderIdCard;

        @Bind(R.id.tv_order_amount)
        TextView tvOrderAmount;

        @Bind(R.id.tv_order_channel_manager)
        TextView tvOrderChannelManager;

        @Bind(R.id.fl_operate_option)
        FrameLayout flOperateOption;

        @Bind(R.id.tv_operate_1)
        TextView tvOperate1;

        @Bind(R.id.tv_operate_2)
        TextView tvOperate2;

        public AgentOrderHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the bound row position and order number when a row's delete or evaluate button is
     * tapped.
     */
    public interface OnAgentOrderOperateListener {
        void onDeleteOrder(int position, String orderNo);

        void onEvaluateOrder(int position, String orderNo);
    }

}

/*
 * Feeds a RecyclerView with a mixed list of unified orders and draws each item with one of four
 * row layouts: consult, appointment, loan order or waiting-for-appointment. getItemViewType maps
 * each item's unify type to a view type. onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder casts the holder back and passes the item to the matching
 * set…Content method. Every row shows a status colored by its status and finish flag, and shows a
 * delete button when the item allows deletion. Row taps go to an OnItemClickListener, and delete
 * taps go to the OnOperateBtnClickListener callback for the row's kind. Both listeners are stored
 * by setters and read only when a tap happens.
 */
package com.welnozo.android.function.business.order.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.welnozo.android.R;
import com.welnozo.android.function.addition.AppConstant;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.order.holder.UnifyOrderAppointHolder;
import com.welnozo.android.function.business.order.holder.UnifyOrderConsultHolder;
import com.welnozo.android.function.business.order.holder.UnifyOrderOrderHolder;
import com.welnozo.android.function.business.order.holder.UnifyOrderWaitAppointHolder;
import com.welnozo.android.function.business.product.activity.ProductDetailAct500;
import com.welnozo.android.request.bean.UnifyOrder;
import com.welnozo.android.utils.StringUtil;

import java.util.List;

public class ExpertUnifyOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids that getItemViewType returns and that onCreateViewHolder and onBindViewHolder
     * switch on. They are this adapter's own ids, separate from the AppConstant unify type values
     * mapped onto them.
     */
    public static final int TYPE_CONSULT = 0;
    public static final int TYPE_APPOINT = 1;
    public static final int TYPE_ORDER = 2;
    /**
     * 待预约
     */
    public static final int TYPE_WAIT_APPOINT = 3;

    private Context context;
    private LayoutInflater inflater;
    /**
     * The caller's list, held by reference and not copied; a null list gives zero rows in
     * getItemCount, and changes to it show only after the caller notifies the adapter.
     */
    private List<UnifyOrder> unifyOrders;
    /**
     * Receives row taps with the position read at tap time; onClick calls it directly, so it must
     * be set before any row can be tapped.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Receives delete-button taps; onClick calls it directly, so it must be set before any
     * deletable row can be tapped.
     */
    private OnOperateBtnClickListener operateBtnClickListener;

    public ExpertUnifyOrderAdapter(Context context, List<UnifyOrder> unifyOrders) {
        this.context = context;
        this.unifyOrders = unifyOrders;
        // The inflater is created once here and reused by every onCreateViewHolder call.
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is always one of the four TYPE_ values, because getItemViewType returns nothing
        // else, so the default branch only mirrors the consult fallback.
        switch (viewType) {
            case TYPE_CONSULT:
                return new UnifyOrderConsultHolder(
                        inflater.inflate(R.layout.expert_order_item_unify_consult, parent, false));
            case TYPE_APPOINT:
                return new UnifyOrderAppointHolder(
                        inflater.inflate(R.layout.expert_order_item_unify_appoint, parent, false));
            case TYPE_ORDER:
                return new UnifyOrderOrderHolder(
                        inflater.inflate(R.layout.expert_order_item_unify_order, parent, false));
            case TYPE_WAIT_APPOINT:
                return new UnifyOrderWaitAppointHolder(
                        inflater.inflate(R.layout.order_item_unify_order_wait_appoint, parent, false));
            default:
                return new UnifyOrderConsultHolder(
                        inflater.inflate(R.layout.expert_order_item_unify_consult, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The casts below rely on getItemViewType giving the same answer here as when the holder
        // was created for an item of this kind.
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case TYPE_CONSULT:
                setConsultContent(unifyOrders.get(position), (UnifyOrderConsultHolder) holder);
                break;
            case TYPE_APPOINT:
                setAppointContent(unifyOrders.get(position), (UnifyOrderAppointHolder) holder);
                break;
            case TYPE_ORDER:
                setOrderContent(unifyOrders.get(position), (UnifyOrderOrderHolder) holder);
                break;
            case TYPE_WAIT_APPOINT:
                setWaitAppointContent(unifyOrders.get(position), (UnifyOrderWaitAppointHolder) holder);
                break;
            default:
                setConsultContent(unifyOrders.get(position), (UnifyOrderConsultHolder) holder);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return unifyOrders == null ? 0 : unifyOrders.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any unify type other than the four known constants falls back to TYPE_CONSULT, so an
        // unrecognised order kind is drawn with the consult layout.
        switch (unifyOrders.get(position).getUnifyType()) {
            case AppConstant.UnifyOrder.UNIFY_ORDER_TYPE_CONSULT:
                return TYPE_CONSULT;
            case AppConstant.UnifyOrder.UNIFY_ORDER_TYPE_APPOINT:
                return TYPE_APPOINT;
            case AppConstant.UnifyOrder.UNIFY_ORDER_TYPE_ORDER:
                return TYPE_ORDER;
            case AppConstant.UnifyOrder.UNIFY_ORDER_TYPE_WAIT_APPOINT:
                return TYPE_WAIT_APPOINT;
            default:
                return TYPE_CONSULT;
        }
    }

    /**
     * Consult rows show the consult source and consult content under labels, and their delete taps
     * go to onConsultDelete.
     */
    private void setConsultContent(final UnifyOrder consult, final UnifyOrderConsultHolder holder) {
        if (consult == null) {
            return;
        }
        Glide.with(context).load(consult.getAgentCover()).error(R.mipmap.icon_default_avatar_gray).into(holder.civAgentCover);
        holder.tvAgentName.setText(StringUtil.getUnNullString(consult.getAgentName()));
        holder.tvConsultStatus.setText(StringUtil.getUnNullString(consult.getProgressName()));
        // Status 0 with the finish flag unset is drawn in color_ff643a, and every other
        // combination in color_999999. For example, status 0 with the item finished gives
        // color_999999. Both branches set a color because a recycled holder would otherwise keep
        // the previous row's color.
        if (consult.getStatus() == 0 && !consult.isFinish()) {
            holder.tvConsultStatus.setTextColor(ContextCompat.getColor(context, R.color.color_ff643a));
        } else {
            holder.tvConsultStatus.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        }

        holder.tvConsultSource.setText(String.format("咨询来源：%1$s", StringUtil.getUnNullString(consult.getConsultSource())));
        holder.tvConsultContent.setText(String.format("咨询内容：%1$s", StringUtil.getUnNullString(consult.getUnifyContent())));
        holder.tvConsultCreateTime.setText(StringUtil.getUnNullString(consult.getCreateTimeStr()));

        // Visibility is set in both branches for the same recycling reason, while the button label
        // is written only when the button is shown.
        if (consult.isCanDetele()) {
            holder.flOperateOption.setVisibility(View.VISIBLE);
            holder.tvOperate1.setText("删除订单");
        } else {
            holder.flOperateOption.setVisibility(View.GONE);
        }

        // A new listener replaces the old one on every bind. getAdapterPosition is read at tap
        // time, so the reported position follows later inserts and removals rather than the
        // position bound here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(holder.getAdapterPosition(), view);
            }
        });

        holder.tvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operateBtnClickListener.onConsultDelete(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Follows the same rules as setConsultContent, but the middle of the row shows the latest
     * feedback taken from the unify content, plus the role name and operator.
     */
    private void setWaitAppointContent(final UnifyOrder consult, final UnifyOrderWaitAppointHolder holder) {
        if (consult == null) {
            return;
        }
        Glide.with(context).load(consult.getAgentCover()).error(R.mipmap.icon_default_avatar_gray).into(holder.civAgentCover);
        holder.tvAgentName.setText(StringUtil.getUnNullString(consult.getAgentName()));
        holder.tvConsultStatus.setText(StringUtil.getUnNullString(consult.getProgressName()));
        if (consult.getStatus() == 0 && !consult.isFinish()) {
            holder.tvConsultStatus.setTextColor(ContextCompat.getColor(context, R.color.color_ff643a));
        } else {
            holder.tvConsultStatus.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        }
        holder.tvFeedbackContent.setText(String.format("最近反馈：%1$s", StringUtil.getUnNullString(consult.getUnifyContent())));
        holder.tvRoleName.setText(consult.getRoleName());
        holder.tvOperator.setText(consult.getOperator());
        holder.tvConsultCreateTime.setText(StringUtil.getUnNullString(consult.getCreateTimeStr()));

        if (consult.isCanDetele()) {
            holder.flOperateOption.setVisibility(View.VISIBLE);
            holder.tvOperate1.setText("删除订单");
        } else {
            holder.flOperateOption.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(holder.getAdapterPosition(), view);
            }
        });

        holder.tvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting a waiting-for-appointment row is reported through onConsultDelete, the
                // same callback that consult rows use; the interface has no separate callback for
                // this kind.
                operateBtnClickListener.onConsultDelete(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Appointment rows show the applicant, the appointment time and the business taken from the
     * unify content, and their delete taps go to onAppointDelete.
     */
    private void setAppointContent(final UnifyOrder appoint, final UnifyOrderAppointHolder holder) {
        if (appoint == null) {
            return;
        }
        Glide.with(context).load(appoint.getAgentCover()).error(R.mipmap.icon_default_avatar_gray).into(holder.civAgentCover);
        holder.tvAgentName.setText(StringUtil.getUnNullString(appoint.getAgentName()));
        holder.tvAppointStatus.setText(StringUtil.getUnNullString(appoint.getProgressName()));
        if (appoint.getStatus() == 0 && !appoint.isFinish()) {
            holder.tvAppointStatus.setTextColor(ContextCompat.getColor(context, R.color.color_ff643a));
        } else {
            holder.tvAppointStatus.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        }

        holder.tvApplicant.setText(String.format("申请人：%1$s", StringUtil.getUnNullString(appoint.getApplicant())));
        holder.tvAppointTime.setText(String.format("预约时间：%1$s", StringUtil.getUnNullString(appoint.getAppointTime())));
        holder.tvAppointContent.setText(String.format("预约业务：%1$s", StringUtil.getUnNullString(appoint.getUnifyContent())));

        if (appoint.isCanDetele()) {
            holder.flOperateOption.setVisibility(View.VISIBLE);
            holder.tvOperate1.setText("删除订单");
        } else {
            holder.flOperateOption.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(holder.getAdapterPosition(), view);
            }
        });

        holder.tvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operateBtnClickListener.onAppointDelete(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Loan order rows use the agency icon with its own error image instead of the agent avatar,
     * and they also open product details when the agency and product name is tapped.
     */
    private void setOrderContent(final UnifyOrder unifyOrder, final UnifyOrderOrderHolder holder) {
        if (unifyOrder == null) {
            return;
        }
        Glide.with(context).load(unifyOrder.getLoanAgencyIcon()).error(R.mipmap.icon_default_agency_avatar).into(holder.civAgencyLogo);

        // Agency and product names are joined with a hyphen. For direct loans, a title longer than
        // 10 characters is cut to its first 10 and gets the ellipsis and the direct marker. For
        // example, "ABCDEF" and "GHIJKL" give "ABCDEF-GHIJKL" (13 characters), shown as
        // "ABCDEF-GHI…(直贷)". A title of 10 or fewer characters keeps its full text and only gets
        // the marker appended. Non-direct titles are never shortened.
        String agencyProductName = String.format("%1$s-%2$s", StringUtil.getUnNullString(unifyOrder.getLoanAgencyName()),
                StringUtil.getUnNullString(unifyOrder.getProductName()));
        if (unifyOrder.isDirect()) {
            if (agencyProductName.length() > 10) {
                agencyProductName = agencyProductName.substring(0, 10) + "…(直贷)";
            } else {
                agencyProductName += "(直贷)";
            }
        }
        holder.tvAgencyProductName.setText(agencyProductName);

        holder.tvOrderStatus.setText(StringUtil.getUnNullString(unifyOrder.getProgressName()));
        if (unifyOrder.getStatus() == 0 && !unifyOrder.isFinish()) {
            holder.tvOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.color_ff643a));
        } else {
            holder.tvOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        }
        holder.tvOrderApplicant.setText(StringUtil.getUnNullString(unifyOrder.getApplicant()));
        holder.tvOrderIdCard.setText(StringUtil.maskIdCardNo(unifyOrder.getIdCardNo()));
        // The loan amount and period fill the template %1$s万(%2$s), and the amount call passes "0"
        // as its second argument. For example, "50" and "36" give "50万(36)".
        holder.tvOrderAmount.setText(String.format("%1$s万(%2$s)", StringUtil.getUnNullString(unifyOrder.getLoanAmount(), "0"),
                StringUtil.getUnNullString(unifyOrder.getLoanPeriod())));
        holder.tvOrderApplyTime.setText(StringUtil.getUnNullString(unifyOrder.getCreateTimeStr()));

        if (unifyOrder.isCanDetele()) {
            holder.flOperateOption.setVisibility(View.VISIBLE);
            holder.tvOperate1.setText("删除订单");
        } else {
            holder.flOperateOption.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(holder.getAdapterPosition(), view);
            }
        });

        holder.tvAgencyProductName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // productId must hold a decimal long; Long.parseLong throws NumberFormatException
                // on null or non-numeric text, and here that happens inside the click handler.
                ProductDetailAct500.startAct(context, Long.parseLong(unifyOrder.getProductId()));
            }
        });

        holder.tvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operateBtnClickListener.onOrderDelete(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Replaces any earlier listener; rows that are already bound use the new one, because their
     * onClick reads this field at tap time.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces any earlier listener; as with the item listener, bound rows read the field at tap
     * time, so no rebind is needed.
     */
    public void setOperateBtnClickListener(OnOperateBtnClickListener operateBtnClickListener) {
        this.operateBtnClickListener = operateBtnClickListener;
    }

    /**
     * 操作按钮点击监听
     */
    public interface OnOperateBtnClickListener {

        /**
         * 删除意向单
         *
         * @param position
         */
        void onConsultDelete(int position);

        /**
         * 删除预约单
         *
         * @param position
         */
        void onAppointDelete(int position);

        /**
         * 删除进件单
         *
         * @param position
         */
        void onOrderDelete(int position);
    }

}

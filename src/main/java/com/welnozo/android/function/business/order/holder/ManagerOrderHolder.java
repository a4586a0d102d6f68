/*
 * Row holder for ManagerOrder entries. create inflates the order_item_manager_order layout, the
 * constructor binds its views, and bindView fills them from one order each time the row is used or
 * reused. bindView sets texts and the status color, toggles the bottom view and the operate area,
 * and wires three click targets. Visibility and listeners are set on every call, so a reused
 * holder drops those of its previous order.
 */
package com.welnozo.android.function.business.order.holder;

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
import com.welnozo.android.function.business.listener.OnOrderItemOperateListener;
import com.welnozo.android.function.business.product.activity.ProductDetailAct500;
import com.welnozo.android.request.bean.ManagerOrder;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.widget.RoundImageView;

/**
 * 机构经理页面订单列表item holder
 */

public class ManagerOrderHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.iv_agency_logo)
    RoundImageView ivAgencyLogo;
    @Bind(R.id.fl_agency_logo)
    FrameLayout flAgencyLogo;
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
    @Bind(R.id.tv_order_apply_time)
    TextView tvOrderApplyTime;
    @Bind(R.id.tv_order_agent)
    TextView tvOrderAgent;
    @Bind(R.id.view_bottom)
    View viewBottom;
    @Bind(R.id.tv_operate_1)
    TextView tvOperate1;
    @Bind(R.id.tv_operate_2)
    TextView tvOperate2;
    @Bind(R.id.fl_operate_option)
    FrameLayout flOperateOption;

    public ManagerOrderHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * attachToRoot is false because the RecyclerView adds the row itself; parent still supplies
     * the layout params.
     */
    public static ManagerOrderHolder create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.order_item_manager_order, parent, false);
        return new ManagerOrderHolder(view);
    }

    /**
     * A null order returns at once and leaves whatever an earlier bind put into these views. The
     * listeners capture position, so they report the value passed in this call.
     */
    public void bindView(final Context context, final ManagerOrder order, final int position, boolean isShowBottom, final OnItemClickListener onItemClickListener, final OnOrderItemOperateListener itemOperateListener) {
        if (order == null) return;
        if (isShowBottom) {
            viewBottom.setVisibility(View.VISIBLE);
        } else {
            viewBottom.setVisibility(View.GONE);
        }
        Glide.with(context).load(order.getLoanAgencyIcon()).error(R.mipmap.icon_default_agency_avatar).into(ivAgencyLogo);
        // Only direct orders are cut to 10 characters before the suffix. "ABCDEF" and "GHIJKL"
        // give "ABCDEF-GHIJKL" (13 characters), which is shown as "ABCDEF-GHI" plus the ellipsis
        // and suffix. A title of exactly 10 characters just gains the suffix.
        String title = String.format("%1$s-%2$s", StringUtil.getUnNullString(order.getLoanAgencyName()), StringUtil.getUnNullString(order.getProductName()));
        if (order.isDirect()){
            if (title.length()>10){
                title = title.substring(0,10)+"…(直贷)";
            }else{
                title = title +"(直贷)";
            }
        }
        tvAgencyProductName.setText(title);
        tvOrderStatus.setText(StringUtil.getUnNullString(order.getProgressName()));
        // Status 0 or 3 uses color_ff643a; any other value uses color_999999.
        if (order.getProgressStatus() == 0 || order.getProgressStatus() == 3 ) {
            tvOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.color_ff643a));
        } else {
            tvOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        }
        tvOrderApplicant.setText(StringUtil.getUnNullString(order.getApplicant()));
        tvOrderIdCard.setText(StringUtil.maskIdCardNo(order.getIdCardNo()));
        // An amount of 50 with period P shows as "50万(P)".
        tvOrderAmount.setText(String.format("%1$s万(%2$s)", StringUtil.getUnNullString(String.valueOf(order.getLoanAmount()), "0"), StringUtil.getUnNullString(order.getLoanPeriod())));
        tvOrderApplyTime.setText(StringUtil.getUnNullString(order.getCreateTimeStr()));
        tvOrderAgent.setText(StringUtil.getUnNullString(order.getAgentName()));
        // When the order is not deletable, the area is hidden and tvOperate1 keeps its old text,
        // which is not seen.
        if (order.isCanDelete()) {
            flOperateOption.setVisibility(View.VISIBLE);
            tvOperate1.setText("删除订单");
        } else {
            flOperateOption.setVisibility(View.GONE);
        }

        // Both listener arguments are called with no null check, so each must be non-null once its
        // view can be clicked.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(position, v);
            }
        });
        // A tap on the title opens the product detail screen for this order's product id instead
        // of firing the row click.
        tvAgencyProductName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductDetailAct500.startAct(context,order.getProductId());
            }
        });
        tvOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemOperateListener.onFirstBtnOperating(v, position);
            }
        });

    }

}

/*
 * Builds and fills one row of a RecyclerView list of ManagerConsult records. create inflates the
 * row layout, and the constructor binds its views into the annotated fields; the adapter then
 * calls bindView or bindViewStyle2 for each position. Both methods fill the same logo, name,
 * applicant, masked ID number, apply time and contact views, and both give the first row a 10dp
 * top margin. bindView also colors a status label and makes the product name open a product detail
 * screen, while bindViewStyle2 hides the status and removes the name's compound drawables.
 */
package com.welnozo.android.function.business.consult.holder;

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
import com.welnozo.android.function.addition.AppConstant;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.product.activity.ProductDetailAct500;
import com.welnozo.android.request.bean.ManagerConsult;
import com.welnozo.android.utils.ConsultUtil;
import com.welnozo.android.utils.DensityUtils;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.widget.RoundImageView;

/**
 * 额度管理 - 订单列表Holder
 */

public class ManagerConsultHolder extends RecyclerView.ViewHolder {

    /**
     * The fields stay package-private because ManagerConsultHolder$$ViewBinder assigns them
     * directly from the same package.
     */
    @Bind(R.id.iv_agency_logo)
    RoundImageView ivAgencyLogo;
    @Bind(R.id.fl_agency_logo)
    FrameLayout flAgencyLogo;
    @Bind(R.id.tv_agency_product_name)
    TextView tvAgencyProductName;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_applicant)
    TextView tvApplicant;
    @Bind(R.id.tv_id_card)
    TextView tvIdCard;
    @Bind(R.id.tv_apply_time)
    TextView tvApplyTime;
    @Bind(R.id.tv_contact)
    TextView tvContact;
    @Bind(R.id.tv_operate_1)
    TextView tvOperate1;
    @Bind(R.id.tv_operate_2)
    TextView tvOperate2;
    @Bind(R.id.fl_operate_option)
    FrameLayout flOperateOption;

    public ManagerConsultHolder(View itemView) {
        super(itemView);
        // Binding here means every field is set once the constructor returns; a layout missing one
        // of the ids fails at construction.
        ButterKnife.bind(this, itemView);
    }


    public static ManagerConsultHolder create(Context context, ViewGroup parent) {

        // When parent is the RecyclerView, inflating against it without attaching gives the row
        // RecyclerView.LayoutParams, which the bind methods cast when setting the top margin.
        View view = LayoutInflater.from(context).inflate(R.layout.consult_item_consult_list, parent, false);
        return new ManagerConsultHolder(view);
    }

    /**
     * A null item returns before any view or listener is changed.
     */
    public void bindView(final Context context, final ManagerConsult item, final int position, final OnItemClickListener itemClickListener) {

        if (item == null) {
            return;
        }

        // Holders are recycled, so the margin is set on every call; otherwise a holder first shown
        // at position 0 would keep its 10dp top margin at later positions.
        if (position == 0) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            lp.topMargin = DensityUtils.dp2px(10f);
            itemView.setLayoutParams(lp);
        } else {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            lp.topMargin = DensityUtils.dp2px(0f);
            itemView.setLayoutParams(lp);
        }

        tvStatus.setText(ConsultUtil.getConsultStatusStr(item.getStatus()));
        // Closed and finished consults use color_999999 and every other status uses color_ff643a,
        // while the label text comes from ConsultUtil for the same status value.
        if (item.getStatus() == AppConstant.ChannelConsult.CONSULT_STATUS_CLOSE || item.getStatus() == AppConstant.ChannelConsult.CONSULT_STATUS_FINISH) {
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        } else {
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_ff643a));
        }

        // If the icon fails to load, Glide shows the default agency avatar instead.
        Glide.with(context).load(item.getLoanAgencyIcon()).error(R.mipmap.icon_default_agency_avatar).into(ivAgencyLogo);
        //机构名称-产品名称:苏州银行-小微e贷
        String agencyProductNameTemplate = "%1$s-%2$s";
        // For agency name "A" and product name "B" the label reads "A-B".
        String agencyProductName = String.format(agencyProductNameTemplate, StringUtil.getUnNullString(item.getLoanAgencyName()),
                StringUtil.getUnNullString(item.getProductName()));
        tvAgencyProductName.setText(agencyProductName);
        tvApplicant.setText(StringUtil.getUnNullString(item.getCustName()));
        tvIdCard.setText(StringUtil.maskIdCardNo(item.getIdCardNo()));
        tvApplyTime.setText(StringUtil.getUnNullString(item.getApplyTimeStr()));
        tvContact.setText(StringUtil.getUnNullString(item.getAgentName()));

        //条目点击事件
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position passed to this bind call, not the holder's current adapter
                // position.
                itemClickListener.onItemClick(position, v);
            }
        });

        tvAgencyProductName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the name opens the product detail screen for this item's product id,
                // separately from the row click.
                ProductDetailAct500.startAct(context, item.getProductId());
            }
        });
    }

    /**
     * Shows the same row content as bindView, except that no status is shown and no click listener
     * is set on the name here.
     */
    public void bindViewStyle2(final Context context, final ManagerConsult item, final int position, final OnItemClickListener itemClickListener) {

        if (item == null) {
            return;
        }

        if (position == 0) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            lp.topMargin = DensityUtils.dp2px(10f);
            itemView.setLayoutParams(lp);
        } else {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            lp.topMargin = DensityUtils.dp2px(0f);
            itemView.setLayoutParams(lp);
        }

        tvStatus.setVisibility(View.GONE);
        //清除右侧向右箭头
        tvAgencyProductName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        Glide.with(context).load(item.getLoanAgencyIcon()).error(R.mipmap.icon_default_agency_avatar).into(ivAgencyLogo);
        //机构名称-产品名称:苏州银行-小微e贷
        String agencyProductNameTemplate = "%1$s-%2$s";
        String agencyProductName = String.format(agencyProductNameTemplate, StringUtil.getUnNullString(item.getLoanAgencyName()),
                StringUtil.getUnNullString(item.getProductName()));
        tvAgencyProductName.setText(agencyProductName);
        tvApplicant.setText(StringUtil.getUnNullString(item.getCustName()));
        tvIdCard.setText(StringUtil.maskIdCardNo(item.getIdCardNo()));
        tvApplyTime.setText(StringUtil.getUnNullString(item.getApplyTimeStr()));
        tvContact.setText(StringUtil.getUnNullString(item.getAgentName()));

        //条目点击事件
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(position, v);
            }
        });
    }
}

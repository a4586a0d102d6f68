/*
 * Shows one manager appointment as a row of a RecyclerView: create inflates the row layout and the
 * constructor binds the child views, then a caller passes the item, its position and a click
 * listener to bindView or bindViewStyle2. Both bind methods fill the same views from a
 * ManagerAppoint, give the first row a 10dp top margin and send row clicks back through the
 * listener with the bound position. bindView also shows the status text and opens the product
 * detail screen when the name is tapped; bindViewStyle2 hides the status and clears the name's
 * drawables.
 */
package com.welnozo.android.function.business.appoint.holder;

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
import com.welnozo.android.request.bean.ManagerAppoint;
import com.welnozo.android.utils.AppointUtil;
import com.welnozo.android.utils.DensityUtils;
import com.welnozo.android.utils.ResourceUtils;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.widget.RoundImageView;

import java.util.Locale;

/**
 * desc:    经理预约
 */
public class ManagerAppointHolder extends RecyclerView.ViewHolder {
    /**
     * Filled by ButterKnife.bind in the constructor from the ids in the annotations; all ten stay
     * null until then.
     */
    @Bind(R.id.iv_agency_logo)
    RoundImageView ivAgencyLogo;
    @Bind(R.id.fl_agency_logo)
    FrameLayout flAgencyLogo;
    @Bind(R.id.tv_agency_product_name)
    TextView tvAgencyProductName;
    @Bind(R.id.tv_order_status)
    TextView tvOrderStatus;
    @Bind(R.id.tv_applicant_name)
    TextView tvApplicantName;
    @Bind(R.id.tv_appoint_time)
    TextView tvAppointTime;
    @Bind(R.id.tv_appoint_content)
    TextView tvAppointContent;
    @Bind(R.id.tv_operate_1)
    TextView tvOperate1;
    @Bind(R.id.tv_operate_2)
    TextView tvOperate2;
    @Bind(R.id.fl_operate_option)
    FrameLayout flOperateOption;

    public ManagerAppointHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Inflates with the parent so the root gets RecyclerView layout params, but with attachToRoot
     * false because the RecyclerView adds the item view itself; the bind methods cast those
     * params.
     */
    public static ManagerAppointHolder create(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.appoint_item_manager_appoint, viewGroup, false);
        return new ManagerAppointHolder(view);
    }

    public void bindView(final Context context, final ManagerAppoint appoint, final int position,
                         final OnItemClickListener itemClickListener) {
        // A null item leaves the row untouched, so a recycled holder keeps the previous item's
        // text, image and click listeners.
        if (appoint == null) {
            return;
        }
        // Both branches are needed because holders are recycled: a holder first bound at position
        // 0 and reused at position 5 must have its 10dp margin reset to 0.
        if (position == 0) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            params.topMargin = DensityUtils.dp2px(10.0F);
            itemView.setLayoutParams(params);
        } else {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            params.topMargin = DensityUtils.dp2px(0.0F);
            itemView.setLayoutParams(params);
        }

        tvOrderStatus.setText(AppointUtil.getAppointStatusStr(appoint.getStatus()));
        // statuses 2, 3 and 4 are shown grey, all others highlighted
        if (4 != appoint.getStatus()
                && 2 != appoint.getStatus()
                && 3 != appoint.getStatus()) {
            tvOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.color_ff643a));
        } else {
            tvOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        }

        // Glide loads the agency icon asynchronously into the round image and shows the default
        // avatar if the load fails.
        Glide.with(context)
                .load(appoint.getLoanAgencyIcon())
                .error(R.mipmap.icon_default_agency_avatar)
                .into(ivAgencyLogo);

        // Joins agency and product names with a dash after passing each through getUnNullString,
        // e.g. agency "A" and product "B" give "A-B".
        String agencyProductName = String.format("%1$s-%2$s", StringUtil.getUnNullString(appoint.getLoanAgencyName()),
                StringUtil.getUnNullString(appoint.getProductName()));
        tvAgencyProductName.setText(agencyProductName);
        // A new listener replaces the previous one on every bind and captures this appoint, so a
        // tap opens this item's product id.
        tvAgencyProductName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductDetailAct500.startAct(context, appoint.getProductId());
            }
        });

        // Each label resource is a format string taking one argument; for the remark, a null value
        // is replaced by the fallback "无" passed to getUnNullString.
        tvApplicantName.setText(String.format(Locale.CHINA,
                ResourceUtils.getString(R.string.manager_appoint_label_applicant), StringUtil.getUnNullString(appoint.getName())));
        tvAppointTime.setText(String.format(Locale.CHINA,
                ResourceUtils.getString(R.string.manager_appoint_label_apply_time), StringUtil.getUnNullString(appoint.getAppointTime())));
        tvAppointContent.setText(String.format(Locale.CHINA,
                ResourceUtils.getString(R.string.manager_appoint_label_apply_content), StringUtil.getUnNullString(appoint.getRemark(), "无")));
        // The listener reports the position captured at this bind; itemClickListener must be
        // non-null or a tap throws.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(position, v);
            }
        });
    }

    /**
     * Same layout and data as bindView, but without the status text and without a click action on
     * the product name.
     */
    public void bindViewStyle2(final Context context, final ManagerAppoint appoint, final int position,
                               final OnItemClickListener itemClickListener) {
        if (appoint == null) {
            return;
        }
        if (position == 0) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            params.topMargin = DensityUtils.dp2px(10.0F);
            itemView.setLayoutParams(params);
        } else {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            params.topMargin = DensityUtils.dp2px(0.0F);
            itemView.setLayoutParams(params);
        }

        // Hides the status text and strips the left, top, right and bottom drawables from the name
        // for this style.
        tvOrderStatus.setVisibility(View.GONE);
        tvAgencyProductName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        if (4 != appoint.getStatus()
                && 2 != appoint.getStatus()
                && 3 != appoint.getStatus()) {
            tvOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.color_ff643a));
        } else {
            tvOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        }

        Glide.with(context)
                .load(appoint.getLoanAgencyIcon())
                .error(R.mipmap.icon_default_agency_avatar)
                .into(ivAgencyLogo);

        String agencyProductName = String.format("%1$s-%2$s", StringUtil.getUnNullString(appoint.getLoanAgencyName()),
                StringUtil.getUnNullString(appoint.getProductName()));
        tvAgencyProductName.setText(agencyProductName);

        tvApplicantName.setText(String.format(Locale.CHINA,
                ResourceUtils.getString(R.string.manager_appoint_label_applicant), StringUtil.getUnNullString(appoint.getName())));
        tvAppointTime.setText(String.format(Locale.CHINA,
                ResourceUtils.getString(R.string.manager_appoint_label_apply_time), StringUtil.getUnNullString(appoint.getAppointTime())));
        tvAppointContent.setText(String.format(Locale.CHINA,
                ResourceUtils.getString(R.string.manager_appoint_label_apply_content), StringUtil.getUnNullString(appoint.getRemark(), "无")));
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(position, v);
            }
        });
    }
}

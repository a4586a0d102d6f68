/*
 * Fills a row with the agent's name and masked mobile, the role, the region and an optional
 * industry line, all read from the adapter's single information object. create inflates the layout
 * and binds the fields. bind writes the text and decides whether the industry group is shown.
 */
package com.welnozo.android.function.business.consult.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.function.business.consult.adapter.ConsultCustomerInformationAdapter;
import com.welnozo.android.request.bean.ConsultCustomerInformation;
import com.welnozo.android.utils.StringUtil;

public class ConsultCustomerInformationSimpleInfoHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.tv_nickname)
    TextView tvNickname;

    @Bind(R.id.tv_role_name)
    TextView tvRoleName;

    @Bind(R.id.tv_region_name)
    TextView tvRegionName;

    @Bind(R.id.ll_layout_industry)
    LinearLayout llLayoutIndustry;

    @Bind(R.id.tv_industry)
    TextView tvIndustry;

    @Bind(R.id.divider_bottom)
    View dividerBottom;

    private ConsultCustomerInformationSimpleInfoHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public static ConsultCustomerInformationSimpleInfoHolder create(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_consult_customer_info_simple_info, parent, false);
        return new ConsultCustomerInformationSimpleInfoHolder(itemView);
    }

    /**
     * When information is null, bind returns without touching the views, so earlier text stays.
     */
    public void bind(ConsultCustomerInformationAdapter adapter, int position) {
        ConsultCustomerInformation information = adapter.getInformation();
        if (information == null) {
            return;
        }
        // The name comes first and the masked mobile follows in parentheses; for the name "Li" and
        // a mobile that StringUtil masks to m, the text reads "Li(m)".
        tvNickname.setText(String.format("%1$s(%2$s)", information.getAgentName(), StringUtil.maskMobile(information.getAgentMobile())));
        tvRoleName.setText(information.getRoleName());
        tvRegionName.setText(information.getRegionName());
        String industry = information.getIndustry();
        // A null or empty industry hides the whole industry group with GONE, so it takes no space;
        // the single literal compared below does the same.
        if (TextUtils.isEmpty(industry)) {
            llLayoutIndustry.setVisibility(View.GONE);
        } else {
            if (TextUtils.equals(industry, "其他")) {
                llLayoutIndustry.setVisibility(View.GONE);
            } else {
                // VISIBLE is set explicitly because a recycled holder may still carry GONE from an
                // earlier bind.
                llLayoutIndustry.setVisibility(View.VISIBLE);
                tvIndustry.setText(information.getIndustry());
            }
        }
    }

}

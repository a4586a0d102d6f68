/*
 * Renders one row of the browsed-products list from a LoanProduct: agency logo and name, loan
 * amount and rate ranges, description, up to four tags, a role-dependent earnings area, and a
 * checkbox shown only in edit mode. The adapter builds the holder through create and calls
 * bindView for each position. bindView sets the dividers and selection state, runs the five init
 * helpers, then installs click handlers that report the bound position to the adapter's listener.
 * Because holders are recycled, every branch sets visibility both ways and the tag container is
 * emptied before refilling, so nothing from a previous product survives a rebind.
 */
package com.welnozo.android.function.business.personal.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.welnozo.android.R;
import com.welnozo.android.function.addition.RoleHelper;
import com.welnozo.android.function.business.personal.adapter.BrowseProductAdapter;
import com.welnozo.android.request.bean.LoanProduct;
import com.welnozo.android.request.bean.Tag;
import com.welnozo.android.utils.ResourceUtils;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.widget.RoundImageView;

public class BrowseProductHolder extends RecyclerView.ViewHolder {


    @Bind(R.id.ctv_select)
    CheckedTextView ctvSelect;
    @Bind(R.id.fl_select_view)
    FrameLayout flSelectView;
    @Bind(R.id.v_divider_of_top)
    View vDividerOfTop;
    @Bind(R.id.iv_agency_logo)
    RoundImageView ivAgencyLogo;
    @Bind(R.id.iv_direct_product)
    ImageView ivDirectProduct;
    @Bind(R.id.fl_agency_logo)
    FrameLayout flAgencyLogo;
    @Bind(R.id.tv_product_name)
    TextView tvProductName;
    @Bind(R.id.fl_product_name)
    FrameLayout flProductName;
    @Bind(R.id.flex_product_item)
    FlexboxLayout flexProductItem;
    @Bind(R.id.fl_flex_tag)
    FrameLayout flFlexTag;
    @Bind(R.id.tv_product_description)
    TextView tvProductDescription;
    @Bind(R.id.tv_product_rate)
    TextView tvProductRate;
    @Bind(R.id.tv_product_amount)
    TextView tvProductAmount;
    @Bind(R.id.layout_rate_and_amount)
    LinearLayout layoutRateAndAmount;
    @Bind(R.id.tv_award_label)
    TextView tvAwardLabel;
    @Bind(R.id.tv_award_value)
    TextView tvAwardValue;
    @Bind(R.id.ll_layout_award)
    LinearLayout llLayoutAward;
    @Bind(R.id.tv_no_earning)
    TextView tvNoEarning;
    @Bind(R.id.ll_layout_award_container)
    LinearLayout llLayoutAwardContainer;
    @Bind(R.id.v_divider_of_bottom)
    View vDividerOfBottom;

    /**
     * Kept as a field but reloaded from resources on each bind of a hot product.
     */
    private Drawable iconHot;

    public BrowseProductHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public static BrowseProductHolder create(Context context, ViewGroup parent) {
        return new BrowseProductHolder(LayoutInflater.from(context).inflate(R.layout.mine_item_browse_product, parent, false));
    }

    public void bindView(Context context, final int position, LoanProduct product, String lastGroupName,
                         final BrowseProductAdapter.OnBrowseItemClickListener itemClickListener, boolean editMode, boolean checked) {
        // A null product leaves the row as it was last bound, including its old click handlers.
        if (product == null) {
            return;
        }
        if (position == 0) {
            vDividerOfTop.setVisibility(View.VISIBLE);
        } else {
            vDividerOfTop.setVisibility(View.GONE);
        }

        if (editMode) {
            flSelectView.setVisibility(View.VISIBLE);
        } else {
            flSelectView.setVisibility(View.GONE);
        }

        ctvSelect.setChecked(checked);

        // This check runs after the position check and sets the top divider's final state: visible
        // only when the previous row's group name equals this product's, hidden at the start of
        // each new group.
        if (!lastGroupName.equals(product.getGroupName())) {
            vDividerOfTop.setVisibility(View.GONE);
        } else {
            vDividerOfTop.setVisibility(View.VISIBLE);
        }

        // The helpers below assume a non-null product, which the check above ensures.
        initProductInfo(context, product);
        initRate(product);
        initDescription(product);
        initProductTag(context, product);
        initEarning(product);

        // Edit mode routes clicks to onEditModeClick and removes the long-click handler, so a
        // recycled row first bound in normal mode stops reacting to long presses. The listener
        // must be set on the adapter before rows are clicked, since it is called directly.
        if (editMode) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onEditModeClick(view, position);
                }
            });
            itemView.setOnLongClickListener(null);
        } else {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onNormalClick(view, position);
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Returning true consumes the long press, so no normal click is delivered
                    // after it.
                    itemClickListener.onItemLongClick(view, position);
                    return true;
                }
            });
        }
    }


    /**
     * Picks the rate text from the two bounds. With rategt 0.5 and ratelt 1.2 both positive, the
     * two-value string gets 0.5 then 1.2; with only one positive, the single-value string gets
     * that one; with neither, it gets 0. Each bound goes through StringUtil.formatLeave3 before
     * formatting.
     */
    private void initRate(LoanProduct p) {
        String rateHint;
        if (p.getRatelt() > 0 && p.getRategt() > 0) {
            rateHint = String.format(ResourceUtils.getString(R.string.product_home_mark_product_item_rate_value_2),
                    StringUtil.formatLeave3(p.getRategt()),
                    StringUtil.formatLeave3(p.getRatelt()));
        } else if (p.getRatelt() > 0) {
            rateHint = String.format(ResourceUtils.getString(R.string.product_home_mark_product_item_rate_value)
                    , StringUtil.formatLeave3(p.getRatelt()));
        } else if (p.getRategt() > 0) {
            rateHint = String.format(ResourceUtils.getString(R.string.product_home_mark_product_item_rate_value)
                    , StringUtil.formatLeave3(p.getRategt()));
        } else {
            rateHint = String.format(ResourceUtils.getString(R.string.product_home_mark_product_item_rate_value)
                    , 0);
        }
        tvProductRate.setText(rateHint);
    }

    private void initDescription(LoanProduct p) {
        if (TextUtils.isEmpty(p.getProductDesc())) {
            tvProductDescription.setVisibility(View.GONE);
        } else {
            tvProductDescription.setVisibility(View.VISIBLE);
            tvProductDescription.setText(p.getProductDesc());
        }
    }

    /**
     * Fills the logo, the name as agency and product joined by a hyphen (agency A and product B
     * give A-B), the amount range with amountgt first and amountlt second, and the direct and hot
     * markers.
     */
    private void initProductInfo(Context context, LoanProduct p) {
        // product logo
        Glide.with(context).load(p.getLoanAgencyIcon()).dontAnimate().error(R.mipmap.icon_default_agency_avatar).into(ivAgencyLogo);
        // product name
        String name = String.format("%1$s-%2$s", p.getLoanAgencyName(), p.getProductName());
        tvProductName.setText(name);
        // loan amount
        String amount = String.format(context.getString(R.string.product_home_mark_product_item_amount_value), p.getAmountgt(), p.getAmountlt());
        tvProductAmount.setText(amount);

        if (p.isDirect()) {
            ivDirectProduct.setVisibility(View.VISIBLE);
        } else {
            ivDirectProduct.setVisibility(View.GONE);
        }

        if (p.isHot()) {
            // The hot icon goes at the end of the name text; the else branch clears it so a
            // recycled row does not keep it.
            iconHot = ContextCompat.getDrawable(context, R.mipmap.product_icon_hot);
            iconHot.setBounds(0, 0, iconHot.getMinimumWidth(), iconHot.getMinimumHeight());
            tvProductName.setCompoundDrawablesWithIntrinsicBounds(null, null, iconHot, null);
        } else {
            tvProductName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

    }

    /**
     * Makes two separate decisions. The container's visibility depends only on the user's role:
     * hidden for experts, otherwise shown for VIP, pro-auth-success or partner-privilege users.
     * The award text inside is set from the product whether or not the container is shown.
     */
    private void initEarning(LoanProduct product) {
        if (RoleHelper.isExpert()) {
            llLayoutAwardContainer.setVisibility(View.GONE);
        } else {
            if (RoleHelper.isVip() || RoleHelper.isProAuthSuccess() || RoleHelper.hasPartnerPrivilege()) {
                llLayoutAwardContainer.setVisibility(View.VISIBLE);
            } else {
                llLayoutAwardContainer.setVisibility(View.GONE);
            }
        }
        // A missing award object and an empty award string are handled alike: the no-earning label
        // shows, the award row hides, and the value text gets the fixed placeholder.
        if (product.getAward() == null) {
            tvNoEarning.setVisibility(View.VISIBLE);
            llLayoutAward.setVisibility(View.GONE);
            tvAwardValue.setText("暂无收益");
        } else {
            if (TextUtils.isEmpty(product.getAward().getAward())) {
                tvNoEarning.setVisibility(View.VISIBLE);
                llLayoutAward.setVisibility(View.GONE);
                tvAwardValue.setText("暂无收益");
            } else {
                tvNoEarning.setVisibility(View.GONE);
                llLayoutAward.setVisibility(View.VISIBLE);
                tvAwardValue.setText(product.getAward().getAward());
            }
        }

    }

    /**
     * removeAllViews comes first because the holder is reused; without it, tags from earlier
     * products would pile up.
     */
    private void initProductTag(Context context, LoanProduct product) {
        flexProductItem.removeAllViews();
        if (product.getTags() == null || product.getTags().size() <= 0) {
            flFlexTag.setVisibility(View.GONE);
        } else {
            flFlexTag.setVisibility(View.VISIBLE);
            // The first tag uses the default-tag layout and the rest use the plain tag layout.
            // With six tags, indices 0 to 3 are shown and 4 and 5 are dropped, since the loop
            // stops at min(4, size).
            Tag tag = product.getTags().get(0);
            View viewDefTag = LayoutInflater.from(context).inflate(R.layout.item_product_list_item_def_tag, null, false);
            TextView tvTag = (TextView) viewDefTag.findViewById(R.id.item_child);
            tvTag.setText(tag.getTagName());
            flexProductItem.addView(viewDefTag);
            // at most three further tags after the first one
            for (int i = 1; i < Math.min(4, product.getTags().size()); i++) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_product_list_item_tag, null, false);
                tvTag = (TextView) view.findViewById(R.id.item_child);
                tag = product.getTags().get(i);
                tvTag.setText(tag.getTagName());
                flexProductItem.addView(view);
            }
        }
    }
}

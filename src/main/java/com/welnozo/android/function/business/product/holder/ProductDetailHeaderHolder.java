/*
 * Renders the header of a product detail: the name with its agency, a logo, two type labels, a row
 * of tag chips, a description and a direct-product mark. create inflates the layout and binds the
 * eight views. bindView reads the LoanProduct from the ProductDetail and writes each view from it.
 * It loads the agency icon with Glide and builds one styled SuperTextView per tag in the tag
 * container.
 */
package com.welnozo.android.function.business.product.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welnozo.android.R;
import com.welnozo.android.request.bean.LoanProduct;
import com.welnozo.android.request.bean.ProductDetail;
import com.welnozo.android.request.bean.Tag;
import com.welnozo.android.widget.RoundImageView;
import com.welnozo.android.widget.supertextview.SuperTextView;

import java.util.List;

/**
 * Row holder for the top of the product detail list; it must be built through create so the views
 * are bound.
 */
public class ProductDetailHeaderHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_product_name)
    TextView tvProductName;
    @Bind(R.id.ll_product_name)
    LinearLayout llProductName;
    @Bind(R.id.riv_product_logo)
    RoundImageView rivProductLogo;
    @Bind(R.id.iv_direct_product)
    ImageView ivDirectProduct;
    @Bind(R.id.stv_product_type)
    SuperTextView stvProductType;
    @Bind(R.id.stv_agency_type)
    SuperTextView stvAgencyType;
    @Bind(R.id.ll_product_tag_container)
    LinearLayout llProductTagContainer;
    @Bind(R.id.tv_product_intro)
    TextView tvProductIntro;

    private ProductDetailHeaderHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public static ProductDetailHeaderHolder create(@NonNull Context context, @NonNull ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.product_product_detail_item_header, parent, false);
        return new ProductDetailHeaderHolder(view);
    }

    public void bindView(final Context context, final int position, ProductDetail detail){
        // A null detail or null product returns before any view is touched, so a recycled row
        // keeps its previous content.
        if (detail == null){
            return;
        }

        LoanProduct product = detail.getProduct();
        if (product == null){
            return;
        }

        // Example: agency "A" and product "B" give "A-B". A null part is formatted as "null".
        tvProductName.setText(String.format("%1$s-%2$s", product.getLoanAgencyName(), product.getProductName()));

        // Hot products get the hot icon at the end of the name. The else branch clears it so a
        // recycled row does not keep an old icon.
        if (product.isHot()) {
            Drawable hot = ContextCompat.getDrawable(context, R.mipmap.product_icon_hot);
            hot.setBounds(0, 0, hot.getMinimumWidth(), hot.getMinimumHeight());
            tvProductName.setCompoundDrawablesWithIntrinsicBounds(null, null, hot, null);
        } else {
            tvProductName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // dontAnimate shows the image without a transition, and a failed load falls back to the
        // default agency avatar.
        Glide.with(context).load(product.getLoanAgencyIcon())
                .dontAnimate()
                .error(R.mipmap.icon_default_agency_avatar)
                .into(rivProductLogo);

        stvProductType.setText(product.getDefTag());
        stvAgencyType.setText(product.getLoanAgencyType());

        List<Tag> tagList = product.getTags();
        // Chips are rebuilt from scratch on each bind, and a null tag list leaves the container
        // empty.
        llProductTagContainer.removeAllViews();
        if (tagList != null){
            for (int index = 0; index < tagList.size(); index++) {
                Tag tag = tagList.get(index);

                SuperTextView tv = new SuperTextView(context);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Only chips after the first get a left margin of 10 pixels, so chips are spaced
                // apart without a leading gap.
                if (index > 0) {
                    layoutParams.setMargins(10, 0, 0, 0);
                } else {
                    layoutParams.setMargins(0, 0, 0, 0);
                }
                tv.setLayoutParams(layoutParams);
                tv.setMaxLines(1);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setIncludeFontPadding(false);
                // Padding, stroke width and corner radius are raw numbers, while the text size is
                // set in sp as 10.
                tv.setPadding(8, 4, 8, 4);
                tv.setText(tag.getTagName());
                tv.setStrokeWidth(1);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                int tag_color = ContextCompat.getColor(context, R.color.font_c1);
                int tag_day = ContextCompat.getColor(context, R.color.color_ececec);

                tv.setTextColor(tag_color);
                tv.setSolid(tag_day);
                tv.setCorner(5);
                // All four corner flags are enabled, so the corner radius of 5 rounds every side
                // of the chip.
                tv.setLeftTopCornerEnable(true);
                tv.setLeftBottomCornerEnable(true);
                tv.setRightTopCornerEnable(true);
                tv.setRightBottomCornerEnable(true);

                llProductTagContainer.addView(tv);
            }
        }

        tvProductIntro.setText(product.getProductDesc());
        // The direct mark is set on every bind with a product, so recycled rows never keep a stale
        // mark.
        ivDirectProduct.setVisibility(product.isDirect() ? View.VISIBLE : View.GONE);
    }

}

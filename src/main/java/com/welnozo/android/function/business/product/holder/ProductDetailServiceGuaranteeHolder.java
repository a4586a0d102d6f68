/*
 * Shows a product's service guarantees as a horizontal row of icon-and-name items, with one text
 * area holding the selected guarantee's content. Each bindView rebuilds the row from the product's
 * securities and selects the first item. It then spreads any width left over on the screen as
 * equal gaps between items and attaches the detail button's callback. A tap on an item hides every
 * indicator, looping over the views kept in a SparseArray, then shows its own indicator and
 * content.
 */
package com.welnozo.android.function.business.product.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welnozo.android.R;
import com.welnozo.android.request.bean.ProductDetail;
import com.welnozo.android.request.bean.ServiceGuarantee;
import com.welnozo.android.utils.SystemUtility;
import com.welnozo.android.widget.supertextview.SuperTextView;

import java.util.List;

/**
 * 产品详情 - 服务和保证
 */
public class ProductDetailServiceGuaranteeHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.btn_service_guarantee_detail)
    RelativeLayout btnServiceGuaranteeDetail; // 查看详情

    @Bind(R.id.ll_container)
    LinearLayout llContainer; // 容器

    @Bind(R.id.stv_guarantee_content)
    SuperTextView stvGuaranteeContent; // 保障内容

    private ProductDetailServiceGuaranteeHolder(View view) {
        super(view);

        ButterKnife.bind(this, view);
    }

    public static ProductDetailServiceGuaranteeHolder create(@NonNull Context context, @NonNull ViewGroup parent) {

        View view = LayoutInflater.from(context).inflate(R.layout.product_product_detail_item_service_guarantee, parent, false);

        return new ProductDetailServiceGuaranteeHolder(view);
    }

    public void bindView(Context context, final int position, ProductDetail productDetail, final OnServiceGuaranteeClickListener onServiceGuaranteeClickListener) {

        // Returns without touching any views when there is no data.
        if (productDetail == null || productDetail.getSecurities() == null) {
            return;
        }

        // Clears the previous children so a rebind does not append to the old row.
        llContainer.removeAllViews();

        final List<ServiceGuarantee> guarantees = productDetail.getSecurities();

        // Keys run 0..n-1 with no gaps, so the click loop's get(j) matches size(); every listener
        // from this bind shares this array.
        final SparseArray<View> itemViewList = new SparseArray<>();

        for (int i = 0; i < guarantees.size(); i++) {

            final ServiceGuarantee guarantee = guarantees.get(i);

            // Passing llContainer as the parent without attaching gives the child
            // LinearLayout.LayoutParams, which the margin loop later casts to.
            View view = LayoutInflater.from(context).inflate(R.layout.product_product_detail_item_service_guarantee_child, llContainer, false);

            final ImageView ivLogo = (ImageView) view.findViewById(R.id.iv_logo);
            final TextView tvName = (TextView) view.findViewById(R.id.tv_name);
            final ImageView indicator = (ImageView) view.findViewById(R.id.indicator);
            final View leftPadding = view.findViewById(R.id.left_padding);
            final View rightPadding = view.findViewById(R.id.right_padding);

            itemViewList.put(i, view);

            tvName.setText(guarantee.getSecurityName());

            Glide.with(context).load(guarantee.getSecurityIcon()).error(R.mipmap.icon_image_default).into(ivLogo);

            // Each listener captures its own guarantee and indicator from this iteration.
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // 切换选中项
                    for (int j = 0; j < itemViewList.size(); j++) {

                        itemViewList.get(j).findViewById(R.id.indicator).setVisibility(View.INVISIBLE);
                    }

                    stvGuaranteeContent.setText(guarantee.getSecurityContent());

                    indicator.setVisibility(View.VISIBLE);
                }
            });

            // The first item starts selected; with an empty list the content text keeps its old
            // value.
            if (i == 0) {

                // 保障内容
                indicator.setVisibility(View.VISIBLE);

                stvGuaranteeContent.setText(guarantee.getSecurityContent());

            } else {

                indicator.setVisibility(View.INVISIBLE);
            }

            // Only the outer ends get padding: with three items the first shows left and the last
            // shows right, and a single item shows both.
            leftPadding.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            rightPadding.setVisibility(i == guarantees.size() - 1 ? View.VISIBLE : View.GONE);

            llContainer.addView(view);
        }

        // 剩余宽度平均分配到各项间距
        int screenWidth = SystemUtility.getScreenWidth();

        // A spec of 0 means UNSPECIFIED, so the measured width is the children's natural total
        // width.
        llContainer.measure(0, 0);

        int layoutWidth = llContainer.getMeasuredWidth();

        if (layoutWidth < screenWidth) {

            int count = llContainer.getChildCount();

            // Example: screen 1080, row 781, 4 children give 299 / 3 = 99 px per gap, and the
            // remainder is dropped. With one child the divisor is 1, but the loop below does not
            // run.
            int margin = (screenWidth - layoutWidth) / (count > 1 ? (count - 1) : 1);

            // Starts at 1, so the first child's margin is untouched and gaps fall only between
            // items.
            for (int i = 1; i < count; i++) {

                View childView = llContainer.getChildAt(i);

                LinearLayout.LayoutParams childLayoutParams = (LinearLayout.LayoutParams) childView.getLayoutParams();

                childLayoutParams.leftMargin = margin;

                childView.setLayoutParams(childLayoutParams);
            }
        }

        // Like the item taps, this listener is replaced on every bind and ignores a null callback.
        btnServiceGuaranteeDetail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (onServiceGuaranteeClickListener != null) {
                    onServiceGuaranteeClickListener.onClick(position);
                }
            }
        });
    }

    public interface OnServiceGuaranteeClickListener {
        void onClick(int position);
    }
}

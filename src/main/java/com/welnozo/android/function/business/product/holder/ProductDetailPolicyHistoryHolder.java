/*
 * Shows the latest policy release of a product detail, with its number, time and content, plus a
 * button that opens the release history. create inflates the layout, and the private constructor
 * binds the four text fields. bindView fills those fields from the detail's element and hands
 * button taps to an OnPolicyHistoryClickListener, whose callback takes no arguments.
 */
package com.welnozo.android.function.business.product.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.request.bean.ProductDetail;
import com.welnozo.android.request.bean.ProductPolicy;
import com.welnozo.android.utils.ResourceUtils;

public class ProductDetailPolicyHistoryHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.btn_release_history)
    TextView btnReleaseHistory;
    @Bind(R.id.tv_release_no)
    TextView tvReleaseNo;
    @Bind(R.id.tv_release_time)
    TextView tvReleaseTime;
    @Bind(R.id.tv_release_content)
    TextView tvReleaseContent;

    private ProductDetailPolicyHistoryHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public static ProductDetailPolicyHistoryHolder create(@NonNull Context mContext, @NonNull ViewGroup mParent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.product_product_detail_item_policy_history, mParent, false);
        return new ProductDetailPolicyHistoryHolder(view);
    }

    public void bindView(Context mContext, int position, ProductDetail productDetail, final OnPolicyHistoryClickListener onPolicyHistoryClickListener) {
        ProductPolicy productPolicy = null;
        if (productDetail != null ){
            productPolicy = productDetail.getElement();
        }
        // A missing detail or element clears the number and time and puts a fixed placeholder in
        // the content. This keeps a recycled holder from showing an earlier product's release.
        if (productPolicy == null){
            tvReleaseNo.setText("");
            tvReleaseTime.setText("");
            tvReleaseContent.setText("暂无记录~");
        } else {
            // The release number is inserted by String.format into the
            // product_detail_text_policy_release_no string resource, which supplies the
            // surrounding text.
            tvReleaseNo.setText(String.format(ResourceUtils.getString(R.string.product_detail_text_policy_release_no), productPolicy.getReleaseNo()));
            tvReleaseTime.setText(productPolicy.getCreateTimeStr());
            tvReleaseContent.setText(productPolicy.getUpdateContent());
        }
        // The listener is replaced on every bind, and a null listener makes taps do nothing. The
        // position is not passed on, so the callback cannot tell which row was tapped.
        btnReleaseHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onPolicyHistoryClickListener != null){
                    onPolicyHistoryClickListener.onClick();
                }
            }
        });
    }

    public interface OnPolicyHistoryClickListener {
        void onClick();
    }

}

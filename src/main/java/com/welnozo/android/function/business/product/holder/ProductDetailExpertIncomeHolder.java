/*
 * Fills the expert commission section of a product detail, which holds a table of income rows and
 * a service fee line. create inflates the row, and the constructor binds the four views. bindView
 * rebuilds the table from detail.getIncomes(), inflating one table row per NewIncome into
 * llTableItemContainer, and then sets the fee text from the LoanProduct. The column two and column
 * three headers are rewritten inside the loop, so the last income in the list decides their text.
 */
package com.welnozo.android.function.business.product.holder;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.welnozo.android.request.bean.LoanProduct;
import com.welnozo.android.request.bean.NewIncome;
import com.welnozo.android.request.bean.ProductDetail;

import java.util.List;

/**产品详情-专家佣金部分布置*/
public class ProductDetailExpertIncomeHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_service_fee)
    TextView tvServiceFee;
    @Bind(R.id.tv_table_title_column_02)
    TextView tvTableTitleColumn02;
    @Bind(R.id.tv_table_title_column_03)
    TextView tvTableTitleColumn03;
    @Bind(R.id.ll_table_item_container)
    LinearLayout llTableItemContainer;

    private ProductDetailExpertIncomeHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public static ProductDetailExpertIncomeHolder create(@NonNull Context context, @NonNull ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.product_product_detail_item_income_expert, parent, false);
        return new ProductDetailExpertIncomeHolder(view);
    }

    public void bindView(final Context context, final int position, ProductDetail detail){
        // A null detail returns before anything is cleared, so a recycled row keeps its earlier
        // table and fee.
        if (detail == null){
            return;
        }

        LoanProduct product = detail.getProduct();
        List<NewIncome> list = detail.getIncomes();

        // Clearing first stops rows from an earlier bind of this recycled holder from piling up. A
        // null list leaves the table empty, but the headers keep whatever text they had before.
        llTableItemContainer.removeAllViews();
        if (list != null){
            for (NewIncome income : list) {
                tvTableTitleColumn02.setText(String.format("放款奖励\n(%1$s)", income.getSettleDateType()));

                // Example: an empty interval gives the bare header. An interval of "T+1" gives the
                // header followed by "(T+1)" on a second line.
                if (TextUtils.isEmpty(income.getSettleInterval())){
                    tvTableTitleColumn03.setText(String.format("服务奖励"));
                } else {
                    tvTableTitleColumn03.setText(String.format("服务奖励\n(%1$s)", income.getSettleInterval()));
                }

                // Passing false for attachToRoot gives the row the container's layout params; the
                // row is added explicitly at the end of the loop.
                View item = LayoutInflater.from(context).inflate(R.layout.table_item_income_explain, llTableItemContainer, false);

                TextView tvColumn01 = (TextView) item.findViewById(R.id.tv_table_item_column_01);
                TextView tvColumn02 = (TextView) item.findViewById(R.id.tv_table_item_column_02);
                TextView tvColumn03 = (TextView) item.findViewById(R.id.tv_table_item_column_03);

                tvColumn01.setText(income.getIncomeType());
                tvColumn02.setText(income.getIncome());
                // An empty service award is shown as "0%" instead of a blank cell.
                tvColumn03.setText(TextUtils.isEmpty(income.getServiceAward()) ? "0%" : income.getServiceAward());

                llTableItemContainer.addView(item);
            }
        }

        // Direct products show the free label. Other products join tip award and tip hint with no
        // separator, skipping empty ones, so if both are empty the fee text is empty.
        if (product == null) {
            tvServiceFee.setText("");
        } else {
            if (product.isDirect()){
                tvServiceFee.setText("免费");
            } else {
                StringBuilder builder = new StringBuilder();
                if (!TextUtils.isEmpty(product.getTipAward())){
                    builder.append(product.getTipAward());
                }
                if (!TextUtils.isEmpty(product.getTipHint())){
                    builder.append(product.getTipHint());
                }
                tvServiceFee.setText(builder.toString());
            }
        }

    }
}

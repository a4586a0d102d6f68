/*
 * Shows a ranked list of income entries, one row per NewIncome, and answers two questions about
 * the highlighted entry. The adapter keeps its own copy of the list, filled in the constructor and
 * replaced by addNewData, and every other method reads that copy. onBindViewHolder styles each row
 * by its highlight flag and picks an image marker or a rank number by list size.
 * getCurrentSettleDateType and isShowProfessionAward scan the same list and cache their last
 * answer in fields.
 */
package com.welnozo.android.function.business.product.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.request.bean.NewIncome;
import com.welnozo.android.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductAwardAdapter extends RecyclerView.Adapter<ProductAwardAdapter.ProductAwardHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<NewIncome> incomes;
    private String currentSettleDateType;
    private boolean isShowProfessionAward;

    public ProductAwardAdapter(Context context, List<NewIncome> incomes) {
        this.context = context;
        // Copied into a new list so later changes to the caller's list do not alter what is shown;
        // addNewData refills this copy.
        this.incomes = new ArrayList<>();
        this.incomes.addAll(incomes);
        layoutInflater = LayoutInflater.from(context);
        currentSettleDateType = "";
        isShowProfessionAward = false;
    }

    @Override
    public ProductAwardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = layoutInflater.inflate(R.layout.product_item_award, parent, false);
        return new ProductAwardHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ProductAwardHolder holder, int position) {
        NewIncome incomeInfo = incomes.get(position);
        holder.tvAwardIncomeType.setText(incomeInfo.getIncomeType());
        holder.tvAwardIncome.setText(incomeInfo.getIncome());
        // Every style property is set in both branches because holders are reused: without the
        // reset, a row that was once highlighted would keep its bold text and colours.
        if (incomeInfo.isHighLight()) {
            holder.tvAwardIcon.setSelected(true);
            holder.tvAwardIncomeType.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.tvAwardIncome.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.tvAwardIncome.setTextColor(ContextCompat.getColor(context, R.color.color_ff643a));
            holder.tvAwardIncomeType.setTextColor(ContextCompat.getColor(context, R.color.black));
            // 执行红利
            if (!TextUtils.isEmpty(incomeInfo.getProIncome())) {
                holder.tvAwardProfession.setVisibility(View.VISIBLE);
                // The profession bonus is formatted into a string resource with the raw proIncome
                // value; the line is hidden when that value is null or empty.
                holder.tvAwardProfession.setText(String.format(ResourceUtils.getString(R.string.product_detail_text_award_profession), incomeInfo.getProIncome()));
            } else {
                holder.tvAwardProfession.setVisibility(View.GONE);
            }
        } else {
            holder.tvAwardIcon.setSelected(false);
            holder.tvAwardIncomeType.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.tvAwardIncome.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.tvAwardIncome.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            holder.tvAwardIncomeType.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            holder.tvAwardProfession.setVisibility(View.GONE);
        }
        // With three or more rows each row shows its rank instead of the icon, so position 0 shows
        // "1" and position 2 shows "3"; shorter lists show the icon and no number.
        if (getItemCount() >= 3) {
            holder.ivAwardIcon.setVisibility(View.GONE);
            holder.tvAwardIcon.setVisibility(View.VISIBLE);
            holder.tvAwardIcon.setText(String.valueOf(position + 1));
        } else {
            holder.ivAwardIcon.setVisibility(View.VISIBLE);
            holder.tvAwardIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return incomes == null ? 0 : incomes.size();
    }

    /**
     * Replaces the whole list and redraws every row, since the rank numbers and the icon choice
     * depend on the total count.
     */
    public void addNewData(List<NewIncome> incomes) {
        this.incomes.clear();
        this.incomes.addAll(incomes);
        notifyDataSetChanged();
    }

    /**
     * 获取高亮的结息日类型，三个以上的排名需要找到高亮的返回
     */
    public String getCurrentSettleDateType() {
        // Returns "" for an empty list. With three or more rows it returns the settle date type of
        // the first highlighted row, or "" if none is highlighted; with one or two rows it returns
        // the first row's type whether or not it is highlighted. The result is also kept in
        // currentSettleDateType.
        if (incomes == null) {
            return "";
        }
        currentSettleDateType = "";
        if (incomes.size() >= 3) {
            for (NewIncome income : incomes) {
                if (income.isHighLight()) {
                    currentSettleDateType = income.getSettleDateType();
                    break;
                }
            }
        } else {
            for (NewIncome income : incomes) {
                currentSettleDateType = income.getSettleDateType();
                break;
            }
        }
        return currentSettleDateType;
    }

    /**
     * 是否显示执行红利
     */
    public boolean isShowProfessionAward() {
        // True only when some highlighted row has a non-empty proIncome, the same test that makes
        // onBindViewHolder show the profession line; the answer is also kept in
        // isShowProfessionAward.
        if (incomes == null) {
            return isShowProfessionAward;
        }
        isShowProfessionAward = false;
        for (NewIncome incomeInfo : incomes) {
            if (incomeInfo.isHighLight() && !TextUtils.isEmpty(incomeInfo.getProIncome())) {
                isShowProfessionAward = true;
                break;
            }
        }
        return isShowProfessionAward;
    }

    class ProductAwardHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_award_icon)
        ImageView ivAwardIcon;
        @Bind(R.id.tv_award_icon)
        TextView tvAwardIcon;
        @Bind(R.id.tv_award_type)
        TextView tvAwardIncomeType;
        @Bind(R.id.tv_award_profession)
        TextView tvAwardProfession;
        @Bind(R.id.tv_award_income)
        TextView tvAwardIncome;

        public ProductAwardHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

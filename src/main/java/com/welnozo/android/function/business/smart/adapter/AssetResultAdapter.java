/*
 * Shows loan products in a RecyclerView, one row each with agency logo, name, rate and amount
 * ranges, description, up to four tags, an award area and a check box. setData copies the caller's
 * list into the adapter's own list and rebuilds a SparseArray of per-row check flags keyed by
 * position. selectAll, unSelectAll, check-box taps and getCheckedProducts all read or write that
 * array, and every change is followed by a full notifyDataSetChanged. Row taps and check toggles
 * are reported through OnItemClickListener. mCheckArray is created only in initCheckedMap, so the
 * selection methods do nothing until setData has run.
 */
package com.welnozo.android.function.business.smart.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.welnozo.android.R;
import com.welnozo.android.function.addition.RoleHelper;
import com.welnozo.android.request.bean.ChannelManager;
import com.welnozo.android.request.bean.LoanProduct;
import com.welnozo.android.request.bean.Tag;
import com.welnozo.android.utils.ResourceUtils;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.utils.ToastUtil;
import com.welnozo.android.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class AssetResultAdapter extends RecyclerView.Adapter<AssetResultAdapter.Holder> {
    private Context mContext;
    private List<LoanProduct> mProductList;
    /**
     * This flag is read only while a row is being bound, so a change shows on the next rebind.
     */
    private boolean isHideSelectButton = false;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Holds one flag per row, keyed 0..n-1 and inserted in order, so keyAt(i) equals i and
     * valueAt(position) works as a lookup by position.
     */
    private SparseArray<Boolean> mCheckArray;
    /**
     * The hot marker is loaded once in the constructor and shared by every row whose product is
     * hot.
     */
    private Drawable iconHot;


    public AssetResultAdapter(Context context) {
        mContext = context;
        iconHot = ContextCompat.getDrawable(mContext, R.mipmap.product_icon_hot);
        iconHot.setBounds(0, 0, iconHot.getMinimumWidth(), iconHot.getMinimumHeight());
    }

    /**
     * The list is created on the first call and refilled on each later call, so the adapter never
     * holds the caller's list itself. A null argument leaves an empty list with an empty check
     * array.
     */
    public void setData(List<LoanProduct> data) {
        if (mProductList == null) {
            mProductList = new ArrayList<>();
        }
        mProductList.clear();
        if (data != null) {
            mProductList.addAll(data);
        }
        // 重置勾选状态
        initCheckedMap();
        notifyDataSetChanged();
    }

    /**
     * No notify is issued here, so callers set this before data is bound or refresh the list
     * themselves.
     */
    public void setHideSelectButton(boolean setHideSelectButton) {
        isHideSelectButton = setHideSelectButton;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Checks only the rows whose product has at least one channel manager and unchecks every other
     * row. selectItem's limit of five is not applied here, so eight products with managers give
     * eight checked rows.
     */
    public void selectAll() {
        if (mCheckArray == null) {
            return;
        }
        for (int i = 0; i < mProductList.size(); i++) {
            ArrayList<ChannelManager> managers = mProductList.get(i).getChannelManagers();
            if (managers != null && managers.size() > 0) {
                mCheckArray.put(i, true);
            } else {
                mCheckArray.put(i, false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The keys are 0..size-1, so put(i, false) overwrites each existing entry instead of adding a
     * new one.
     */
    public void unSelectAll() {
        if (mCheckArray == null) {
            return;
        }
        for (int i = 0; i < mCheckArray.size(); i++) {
            mCheckArray.put(i, false);
        }
        notifyDataSetChanged();
    }

    // 初始化
    private void initCheckedMap() {
        // Reuses the array across calls and refills it with one false entry per product, which
        // keeps each key equal to its index.
        if (mCheckArray == null) {
            mCheckArray = new SparseArray<>();
        }
        mCheckArray.clear();
        for (int i = 0; i < mProductList.size(); i++) {
            mCheckArray.put(i, false);
        }
    }


    /**
     * onClickItem reports a tap on the whole row. onSelectItem fires after a check box toggle has
     * been stored, and passes the new state.
     */
    public interface OnItemClickListener {
        void onClickItem(int index, View v);

        void onSelectItem(boolean isChecked, int position, View v);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the parent's layout params and
        // leaves attaching the row to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_product_list_450_with_checkbox, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        // get runs before the null check, so position must lie inside the list, and only a null
        // entry is skipped.
        final LoanProduct product = mProductList.get(position);
        if (holder == null || product == null) {
            return;
        }
        Glide.with(mContext)
                .load(product.getLoanAgencyIcon())
                .dontAnimate()
                .error(R.mipmap.icon_default_agency_avatar)
                .into(holder.ivAgencyLogo);
        String nameAndTitle = String.format("%1$s-%2$s", product.getLoanAgencyName(), product.getProductName());
        holder.tvProductName.setText(nameAndTitle);

        String rateString;
        // The template depends on which bounds are positive. With both, the two-value template
        // gets rategt first and then ratelt; with one, the single-value template gets that bound;
        // with neither, the single-value template gets 0.
        if (product.getRatelt() > 0 && product.getRategt() > 0) {
            rateString = String.format(ResourceUtils.getString(R.string.product_home_mark_product_item_rate_value_2),
                    StringUtil.formatLeave3(product.getRategt()),
                    StringUtil.formatLeave3(product.getRatelt()));
        } else if (product.getRatelt() > 0) {
            rateString = String.format(ResourceUtils.getString(R.string.product_home_mark_product_item_rate_value),
                    StringUtil.formatLeave3(product.getRatelt()));
        } else if (product.getRategt() > 0) {
            rateString = String.format(ResourceUtils.getString(R.string.product_home_mark_product_item_rate_value),
                    StringUtil.formatLeave3(product.getRategt()));
        } else {
            rateString = String.format(ResourceUtils.getString(R.string.product_home_mark_product_item_rate_value), 0);
        }
        holder.tvProductRate.setText(rateString);

        // The lower bound amountgt fills the first slot and the upper bound amountlt fills the
        // second.
        String amountRangeString = String.format(mContext.getString(R.string.product_home_mark_product_item_amount_value), product.getAmountgt(), product.getAmountlt());
        holder.tvProductAmount.setText(amountRangeString);

        // TextUtils.isEmpty treats null the same as "", so a missing description also hides the
        // view.
        if (TextUtils.isEmpty(product.getProductDesc())) {
            holder.tvProductDescription.setVisibility(View.GONE);
        } else {
            holder.tvProductDescription.setVisibility(View.VISIBLE);
            holder.tvProductDescription.setText(product.getProductDesc());
        }

        if (product.isDirect()) {
            holder.ivDirect.setVisibility(View.VISIBLE);
        } else {
            holder.ivDirect.setVisibility(View.GONE);
        }

        // Both branches set the compound drawables, so a recycled row never keeps the previous
        // product's hot icon.
        if (product.isHot()) {
            holder.tvProductName.setCompoundDrawablesWithIntrinsicBounds(null, null, iconHot, null);
        } else {
            holder.tvProductName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // 标签
        initProductTag(holder, product);

        // 专家不显示收益；VIP、专业认证成功或有合伙人权限时显示
        if (RoleHelper.isExpert()) {
            // Expert is tested first, so an expert who is also VIP still has the award area
            // hidden.
            holder.llLayoutAwardContainer.setVisibility(View.GONE);
        } else if (RoleHelper.isVip() || RoleHelper.isProAuthSuccess() || RoleHelper.hasPartnerPrivilege()) {
            holder.llLayoutAwardContainer.setVisibility(View.VISIBLE);
        } else {
            holder.llLayoutAwardContainer.setVisibility(View.GONE);
        }

        // A null award and an award with empty text take the same path. Every branch sets both
        // visibilities and the value text, so recycled rows don't carry over an earlier state.
        if (product.getAward() == null) {
            holder.tvNoEarning.setVisibility(View.VISIBLE);
            holder.llLayoutAward.setVisibility(View.GONE);
            holder.tvAwardValue.setText("暂无收益");
        } else if (TextUtils.isEmpty(product.getAward().getAward())) {
            holder.tvNoEarning.setVisibility(View.VISIBLE);
            holder.llLayoutAward.setVisibility(View.GONE);
            holder.tvAwardValue.setText("暂无收益");
        } else {
            holder.tvNoEarning.setVisibility(View.GONE);
            holder.llLayoutAward.setVisibility(View.VISIBLE);
            holder.tvAwardValue.setText(product.getAward().getAward());
        }

        if (isHideSelectButton) {
            holder.ctvCheck.setVisibility(View.GONE);
        } else {
            holder.ctvCheck.setVisibility(View.VISIBLE);
        }

        // 条目
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClickItem(position, v);
                }
            }
        });

        // 勾选
        holder.ctvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectItem(view, position);
            }
        });

        // This depends on the array having exactly one entry per row in position order, as set up
        // by initCheckedMap.
        boolean isChecked = mCheckArray.valueAt(position);
        holder.ctvCheck.setChecked(isChecked);
    }

    @Override
    public int getItemCount() {
        // Before the first setData the list is null, so the count is 0 and no row is bound.
        return mProductList != null ? mProductList.size() : 0;
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor and must be bound before
     * onBindViewHolder touches them.
     */
    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.ctv_check)
        CheckedTextView ctvCheck;
        @Bind(R.id.iv_agency_logo)
        RoundImageView ivAgencyLogo;
        @Bind(R.id.iv_direct_product)
        ImageView ivDirect;
        @Bind(R.id.tv_no_earning)
        TextView tvNoEarning;
        @Bind(R.id.tv_product_name)
        TextView tvProductName;
        @Bind(R.id.tv_product_rate)
        TextView tvProductRate;
        @Bind(R.id.tv_product_amount)
        TextView tvProductAmount;
        @Bind(R.id.tv_product_description)
        TextView tvProductDescription;
        @Bind(R.id.flex_product_item)
        FlexboxLayout flexTagContainer;
        @Bind(R.id.ll_layout_award_container)
        LinearLayout llLayoutAwardContainer;
        @Bind(R.id.ll_layout_award)
        LinearLayout llLayoutAward;

        @Bind(R.id.tv_award_label)
        TextView tvAwardLabel;
        @Bind(R.id.tv_award_value)
        TextView tvAwardValue;
        @Bind(R.id.v_divider_of_bottom)
        View vDividerOfBottom;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Old tag views are removed first because holders are recycled. The first tag uses its own
     * layout, and up to three more use the regular one. For example, 6 tags give tag 0 in the
     * first layout, tags 1 to 3 in the regular layout, and tags 4 and 5 are dropped.
     */
    private void initProductTag(Holder holder, LoanProduct product) {
        holder.flexTagContainer.removeAllViews();
        if (product.getTags() == null || product.getTags().size() <= 0) {
            return;
        }
        Tag firstTag = product.getTags().get(0);
        View firstTagView = LayoutInflater.from(mContext).inflate(R.layout.item_product_list_item_def_tag, null, false);
        TextView firstTV = (TextView) firstTagView.findViewById(R.id.item_child);
        firstTV.setText(firstTag.getTagName());
        holder.flexTagContainer.addView(firstTagView);

        for (int i = 1; i < Math.min(4, product.getTags().size()); i++) {
            View tagView = LayoutInflater.from(mContext).inflate(R.layout.item_product_list_item_tag, null, false);
            TextView itemChild = (TextView) tagView.findViewById(R.id.item_child);
            itemChild.setText(product.getTags().get(i).getTagName());
            holder.flexTagContainer.addView(tagView);
        }
    }

    /**
     * 勾选
     */
    private void selectItem(View view, int position) {
        // With no listener set, taps on the check box change nothing.
        if (mOnItemClickListener == null) {
            return;
        }
        boolean isChecked = mCheckArray.valueAt(position);
        // The limit applies only when checking. With five rows already checked, a sixth is refused
        // with a toast, while unchecking is never blocked. The count is rebuilt from the whole
        // array on each tap.
        if (!isChecked && getCheckedProducts().size() >= 5) {
            ToastUtil.toast("最多选择5个产品");
            return;
        }
        isChecked = !isChecked;
        mCheckArray.put(position, isChecked);
        // The state is stored and the list refreshed before the callback, so the listener sees the
        // new selection if it calls getCheckedProducts.
        notifyDataSetChanged();
        mOnItemClickListener.onSelectItem(isChecked, position, view);
    }

    /**
     * Returns the checked products in position order, or an empty list when setData has not run.
     * keyAt maps each entry back to its list index.
     */
    public List<LoanProduct> getCheckedProducts() {
        List<LoanProduct> checkedProducts = new ArrayList<>();
        if (mCheckArray == null) {
            return checkedProducts;
        }
        for (int i = 0; i < mCheckArray.size(); i++) {
            int index = mCheckArray.keyAt(i);
            if (mCheckArray.valueAt(i)) {
                checkedProducts.add(mProductList.get(index));
            }
        }
        return checkedProducts;
    }
}

/*
 * Fills a RecyclerView with loan product rows built from the list given to the constructor.
 * onCreateViewHolder inflates a row, and the Holder binds its view fields through ButterKnife.
 * onBindViewHolder then writes the name with an optional highlighted word, the rate and amount
 * text, the description, the badges, up to four tags, and an award section whose visibility
 * depends on the current user's role. The list, the highlight word and the click listener are
 * shared state read on each bind. Changes to them show only after the caller notifies the adapter.
 */
package com.welnozo.android.function.business.product.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.welnozo.android.R;
import com.welnozo.android.function.addition.RoleHelper;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.request.bean.LoanProduct;
import com.welnozo.android.request.bean.Tag;
import com.welnozo.android.utils.ResourceUtils;
import com.welnozo.android.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品列表Adapter
 *
 */
public class FavouriteProductAdapter extends RecyclerView.Adapter<FavouriteProductAdapter.Holder> {


    /**
     * Used for inflation, Glide loads, and string and color lookups, so it must stay valid for as
     * long as the adapter is in use.
     */
    private Context mContext;
    /**
     * Refers to the caller's own list rather than a copy, so edits on either side are shared.
     * getItemCount treats null as empty.
     */
    private List<LoanProduct> mProducts;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Substring to colour in product names. Null or empty means no highlight.
     */
    private String mHighLightWord;
    /**
     * Created once per adapter and reused as the trailing icon on every hot product's name.
     */
    private Drawable iconHot;

    public FavouriteProductAdapter(Context context, List<LoanProduct> protucts) {
        mContext = context;
        mProducts = new ArrayList<>();
        mProducts = protucts;

        iconHot = ContextCompat.getDrawable(mContext, R.mipmap.product_icon_hot);
        iconHot.setBounds(0, 0, iconHot.getMinimumWidth(), iconHot.getMinimumHeight());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Takes effect only when rows are bound again. No refresh is triggered here.
     */
    public void setHighLightWord(String highLightWord) {
        mHighLightWord = highLightWord;
    }

    /**
     * Clears and refills the list passed to the constructor, so the caller sees the change too;
     * the items are copied first, so passing that same list keeps them. No notify call is made
     * here, so the caller must refresh the view.
     */
    public void setNewData(List<LoanProduct> productList) {
        List<LoanProduct> items = new ArrayList<>(productList);
        mProducts.clear();
        mProducts.addAll(items);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the RecyclerView's layout params to
        // the row, while leaving the attaching to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_product_list_500, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // Both branches set the divider because holders are recycled. A holder last used for row 0
        // would otherwise keep showing it.
        if (position == 0) {
            // 仅首项显示顶部分割线
            holder.vDividerOfTop.setVisibility(View.VISIBLE);
        } else {
            holder.vDividerOfTop.setVisibility(View.GONE);
        }
        LoanProduct loanProduct = mProducts.get(position);
        if (holder == null || loanProduct == null) {
            return;
        }
        // 显示基本信息
        Glide.with(mContext)
                .load(loanProduct.getLoanAgencyIcon())
                .dontAnimate()
                .error(R.mipmap.icon_default_agency_avatar)
                .into(holder.ivAgencyLogo);
        //名称显示为 机构-产品名称
        String shopName = String.format("%1$s-%2$s", loanProduct.getLoanAgencyName(), loanProduct.getProductName());
        // Example: agency "A", product "Loan" and highlight word "Lo" give "A-Loan" with
        // characters 2 to 3 coloured.
        SpannableString spannableString = getHighlightString(shopName, mHighLightWord);
        holder.tvProductName.setText(spannableString);

        String productRate = "";
        // The rate text is chosen by which bounds are positive. If both are, the two-value format
        // gets rategt then ratelt. If only one is, the single format gets that one. If neither is,
        // the single format gets 0. For example, rategt 0.5 and ratelt 1.2 pass formatLeave3(0.5)
        // then formatLeave3(1.2).
        if (loanProduct.getRatelt() > 0 && loanProduct.getRategt() > 0) {
            productRate = String.format(ResourceUtils.getString(R.string.product_home_mark_product_item_rate_value_2),
                    StringUtil.formatLeave3(loanProduct.getRategt()), StringUtil.formatLeave3(loanProduct.getRatelt()));
        } else {
            if (loanProduct.getRatelt() > 0) {
                productRate = String.format(ResourceUtils.getString(R.string.product_home_mark_product_item_rate_value),
                        StringUtil.formatLeave3(loanProduct.getRatelt()));
            } else if (loanProduct.getRategt() > 0) {
                productRate = String.format(ResourceUtils.getString(R.string.product_home_mark_product_item_rate_value),
                        StringUtil.formatLeave3(loanProduct.getRategt()));
            } else {
                productRate = String.format(ResourceUtils.getString(R.string.product_home_mark_product_item_rate_value),
                        0);
            }
        }
        holder.tvProductRate.setText(productRate);
        // Always passes amountgt then amountlt, with no check for zero values.
        String productAmount = String.format(mContext.getString(R.string.product_home_mark_product_item_amount_value),
                loanProduct.getAmountgt(), loanProduct.getAmountlt());
        holder.tvProductAmount.setText(productAmount);
        // TextUtils.isEmpty covers both null and "". The else branch makes the view visible again
        // because a recycled row may have hidden it.
        if (TextUtils.isEmpty(loanProduct.getProductDesc())) {
            holder.tvProductDescription.setVisibility(View.GONE);
        } else {
            holder.tvProductDescription.setVisibility(View.VISIBLE);
            holder.tvProductDescription.setText(loanProduct.getProductDesc());
        }

        //显示会员直通车
        if (loanProduct.isDirect()) {
            holder.ivDirect.setVisibility(View.VISIBLE);
        } else {
            holder.ivDirect.setVisibility(View.GONE);
        }
        // Clearing all drawables in the else branch removes a hot icon left by a previously bound
        // product.
        if (loanProduct.isHot()) {
            holder.tvProductName.setCompoundDrawablesWithIntrinsicBounds(null, null, iconHot, null);
        } else {
            holder.tvProductName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        //设置产品标签
        initProductTag(holder, loanProduct);
        //只有VIP,资质认证经纪人或有合伙人权限者才能看到收益
        if(RoleHelper.isExpert()){
            //专属专家不显示收益
            holder.llLayoutAwardContainer.setVisibility(View.GONE);
        }else if (RoleHelper.isVip() || RoleHelper.isProAuthSuccess() || RoleHelper.hasPartnerPrivilege()) {
            holder.llLayoutAwardContainer.setVisibility(View.VISIBLE);

        } else {
            holder.llLayoutAwardContainer.setVisibility(View.GONE);
        }
        // A null award object and an empty award string lead to the same state: the no-earning
        // text is shown and the award row is hidden. Only a non-empty award string shows the
        // value. All of this sits inside the container whose visibility the role check set.
        if (loanProduct.getAward() == null) {
            holder.tvNoEarning.setVisibility(View.VISIBLE);
            holder.llLayoutAward.setVisibility(View.GONE);
            holder.tvAwardValue.setText("暂无收益");
        } else {
            if (TextUtils.isEmpty(loanProduct.getAward().getAward())) {
                holder.tvNoEarning.setVisibility(View.VISIBLE);
                holder.llLayoutAward.setVisibility(View.GONE);
                holder.tvAwardValue.setText("暂无收益");
            } else {
                holder.tvNoEarning.setVisibility(View.GONE);
                holder.llLayoutAward.setVisibility(View.VISIBLE);
                holder.tvAwardValue.setText(loanProduct.getAward().getAward());
            }
        }

        // A new listener replaces the one from the row's earlier use. It reports the position
        // captured at bind time. mOnItemClickListener is read at click time, so a listener set
        // after binding still receives clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemClick(position, v);
                }
            }
        });
    }

    /**
     * 设置产品标签,最多显示4个
     *
     * @param holder
     * @param loanProduct
     */
    private void initProductTag(Holder holder, LoanProduct loanProduct) {
        //移出所有的View
        holder.flexTagContainer.removeAllViews();
        //添加标签
        if (loanProduct.getTags() != null && loanProduct.getTags().size() > 0) {
            //第一个标签使用默认样式
            Tag tag = loanProduct.getTags().get(0);
            // Inflated with no parent, so the layout_ attributes on the tag layout's root are not
            // applied before addView.
            View firstTagView = LayoutInflater.from(mContext).inflate(R.layout.item_product_list_item_def_tag, null, false);
            TextView tvItemDef = (TextView) firstTagView.findViewById(R.id.item_child);
            tvItemDef.setText(tag.getTagName());
            holder.flexTagContainer.addView(firstTagView);
            //不足四个,以实际为准
            int showSize = Math.min(4, loanProduct.getTags().size());
            for (int i = 1; i < showSize; i++) {
                View addTagView = LayoutInflater.from(mContext).inflate(R.layout.item_product_list_item_tag, null, false);
                TextView textTagChild = (TextView) addTagView.findViewById(R.id.item_child);
                Tag addTag = loanProduct.getTags().get(i);
                textTagChild.setText(addTag.getTagName());
                holder.flexTagContainer.addView(addTagView);
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mProducts != null ? mProducts.size() : 0;
    }

    /**
     * 获取关键字高亮字符串
     *
     * @param content     内容
     * @param highlightStr 需要高亮的字符串
     * @return 高亮字符串
     */
    private SpannableString getHighlightString(String content, String highlightStr) {
        // Empty content returns an empty span without looking at the highlight word.
        if (TextUtils.isEmpty(content)) {
            return new SpannableString("");
        }
        SpannableString spannableString = new SpannableString(content);
        if (!TextUtils.isEmpty(highlightStr)) {
            // Only the first occurrence is coloured, and indexOf matches case-sensitively.
            // Example: "ab-ab" with "ab" colours positions 0 to 1 only.
            int searchStartPos = content.indexOf(highlightStr);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_f85032));
            if (searchStartPos != -1) {
                // The end index is exclusive, so exactly highlightStr.length() characters are
                // coloured.
                spannableString.setSpan(foregroundColorSpan, searchStartPos, searchStartPos + highlightStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_agency_logo)
        ImageView ivAgencyLogo;
        @Bind(R.id.iv_direct_product)
        ImageView ivDirect;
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
        @Bind(R.id.tv_no_earning)
        TextView tvNoEarning;
        @Bind(R.id.v_divider_of_bottom)
        View vDividerOfBottom;
        @Bind(R.id.v_divider_of_top)
        View vDividerOfTop;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Renders loan products as RecyclerView rows and reports taps and long presses on them. The
 * constructor copies the given products into the adapter's own list and prepares a shared
 * hot-product icon. setNewData replaces that list's contents, and setHighLightWord sets a keyword
 * that getHighlightString colours inside each row's title. onBindViewHolder fills a recycled row
 * from one LoanProduct: the logo through Glide, the rate and amount texts from string templates,
 * an optional description, the direct and hot markers, up to four tags via initProductTag, and an
 * award area whose visibility depends on RoleHelper checks.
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
import com.welnozo.android.function.business.base.OnItemLongClickListener;
import com.welnozo.android.request.bean.LoanProduct;
import com.welnozo.android.request.bean.Tag;
import com.welnozo.android.utils.ResourceUtils;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.Holder> {

    private Context mContext;

    private List<LoanProduct> mProducts;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Keyword to colour in product titles; null or empty means no highlight. It is read at bind
     * time, so a change shows only on rows bound afterwards.
     */
    private String mHighLightWord;

    /**
     * A single drawable instance, sized in the constructor and shared by the title of every hot
     * row.
     */
    private Drawable iconHot;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }

    public void setHighLightWord(String highLightWord) {
        mHighLightWord = highLightWord;
    }

    /**
     * Replaces the contents in place, and a null argument fails in addAll after the old items are
     * already cleared. The adapter is not told about the change here, so the caller has to notify
     * it for the rows to redraw.
     */
    public void setNewData(List<LoanProduct> products) {
        mProducts.clear();
        mProducts.addAll(products);
    }

    public ProductAdapter(Context context, List<LoanProduct> data) {
        mContext = context;
        mProducts = new ArrayList<>();
        // Copying into a new ArrayList keeps setNewData's clear from touching the caller's list;
        // data must not be null.
        mProducts.addAll(data);

        iconHot = ContextCompat.getDrawable(mContext,R.mipmap.product_icon_hot);
        iconHot.setBounds(0, 0, iconHot.getMinimumWidth(), iconHot.getMinimumHeight());
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_product_list_500, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        final LoanProduct product = mProducts.get(position);
        if (null == holder || null == product) {
            return;
        }
        // dontAnimate shows the loaded image without a transition, and the default agency avatar
        // appears if loading the icon fails.
        Glide.with(mContext)
                .load(product.getLoanAgencyIcon())
                .dontAnimate()
                .error(R.mipmap.icon_default_agency_avatar)
                .into(holder.ivAgencyLogo);
        // The title is the agency name, a hyphen, then the product name, with the first occurrence
        // of the highlight word coloured.
        SpannableString sp = getHighlightString(String.format("%1$s-%2$s", product.getLoanAgencyName(), product.getProductName()), mHighLightWord);
        holder.tvProductName.setText(sp);

        String temp = "";
        // The rate template depends on which bounds are positive. With rategt 0.3 and ratelt 0.5,
        // the range template gets rategt first and ratelt second. If only one bound is positive,
        // that single value is used. If neither is, the single-value template gets 0.
        if (product.getRatelt() > 0d && product.getRategt() > 0d){
            temp = String.format(ResourceUtils.getString(R.string.product_home_mark_product_item_rate_value_2),
                    StringUtil.formatLeave3(product.getRategt()), StringUtil.formatLeave3(product.getRatelt()));
        } else if (product.getRatelt() > 0d){
            temp = String.format(ResourceUtils.getString(R.string.product_home_mark_product_item_rate_value),
                    StringUtil.formatLeave3(product.getRatelt()));
        } else if (product.getRategt() > 0d){
            temp = String.format(ResourceUtils.getString(R.string.product_home_mark_product_item_rate_value),
                    StringUtil.formatLeave3(product.getRategt()));
        } else {
            temp = String.format(ResourceUtils.getString(R.string.product_home_mark_product_item_rate_value), 0);
        }
        holder.tvProductRate.setText(temp);

        String amount = String.format(mContext.getString(R.string.product_home_mark_product_item_amount_value),
                product.getAmountgt(), product.getAmountlt());
        holder.tvProductAmount.setText(amount);

        // Every visibility here and below is set on both branches because a recycled holder still
        // carries the state of the product it showed before.
        if (TextUtils.isEmpty(product.getProductDesc())) {
            holder.tvProductDescription.setVisibility(View.GONE);
        } else {
            holder.tvProductDescription.setVisibility(View.VISIBLE);
            holder.tvProductDescription.setText(product.getProductDesc());
        }

        // 如果是直营产品
        if (product.isDirect()) {
            holder.ivDirect.setVisibility(View.VISIBLE);
        } else {
            holder.ivDirect.setVisibility(View.GONE);
        }
        // 如果是热销产品 显示标识
        if (product.isHot()){
            holder.tvProductName.setCompoundDrawablesWithIntrinsicBounds(null,null,iconHot,null);
        } else {
            holder.tvProductName.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        }

        initProductTag(holder, product);

        // isExpert is checked first, so an expert never sees the award area even if a later check
        // would also pass. Other users see it only when isVip, isProAuthSuccess or
        // hasPartnerPrivilege is true.
        if (RoleHelper.isExpert()){
            holder.llLayoutAwardContainer.setVisibility(View.GONE);
        } else if (RoleHelper.isVip() || RoleHelper.isProAuthSuccess() || RoleHelper.hasPartnerPrivilege()){
            holder.llLayoutAwardContainer.setVisibility(View.VISIBLE);
        } else {
            holder.llLayoutAwardContainer.setVisibility(View.GONE);
        }

        if (null == product.getAward()) { // 产品收益为空或产品收益内容为空则显示暂无收益
            holder.tvNoEarning.setVisibility(View.VISIBLE);
            holder.llLayoutAward.setVisibility(View.GONE);
            holder.tvAwardValue.setText("暂无收益");
        } else {
            if (TextUtils.isEmpty(product.getAward().getAward())) {
                holder.tvNoEarning.setVisibility(View.VISIBLE);
                holder.llLayoutAward.setVisibility(View.GONE);
                holder.tvAwardValue.setText("暂无收益");
            } else {
                holder.tvNoEarning.setVisibility(View.GONE);
                holder.llLayoutAward.setVisibility(View.VISIBLE);
                holder.tvAwardValue.setText(product.getAward().getAward());
            }
        }

        // Passes the bind-time position and reads mOnItemClickListener when the row is tapped,
        // doing nothing if no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClickItem(position, view);
                }
            }
        });

        // Returning true consumes the long press only when a listener handled it; false lets the
        // view treat the press as unhandled.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mOnItemLongClickListener != null) {
                    mOnItemLongClickListener.OnLongClick(position, view);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 产品标签
     * @param productItemHolder
     * @param loanProduct
     */
    private void initProductTag(final Holder productItemHolder, LoanProduct loanProduct){
        // Clearing first keeps the tags of a previously bound product from piling up in the
        // recycled container.
        productItemHolder.flexTagContainer.removeAllViews();
        if(loanProduct.getTags() != null && loanProduct.getTags().size()>0){

            productItemHolder.flFlexTag.setVisibility(View.VISIBLE);

            View view;
            // The first tag uses the default-tag layout, and the loop adds tags 1 to 3 with the
            // other layout, so at most four show. With six tags, indexes 0 to 3 appear; with one
            // tag, the loop adds nothing.
            Tag first = loanProduct.getTags().get(0);//第一个标签

            //添加第第一个默认标签
            view = LayoutInflater.from(mContext).inflate(R.layout.item_product_list_item_def_tag,null,false);
            TextView textView = (TextView) view.findViewById(R.id.item_child);
            textView.setText(first.getTagName());
            productItemHolder.flexTagContainer.addView(view);

            //添加其他的以标签
            for (int i = 1; i < Math.min(4,loanProduct.getTags().size()); i++) {
                Tag tag = loanProduct.getTags().get(i);
                // Inflating with a null root drops the layout attributes of the tag layout's root,
                // so addView gives the view the container's default layout params.
                view = LayoutInflater.from(mContext).inflate(R.layout.item_product_list_item_tag,null,false);
                ((TextView) view.findViewById(R.id.item_child)).setText(tag.getTagName());

                productItemHolder.flexTagContainer.addView(view);
            }
        }else {
            // With no tags or a null tag list, the whole tag frame is hidden.
            productItemHolder.flFlexTag.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return null != mProducts ? mProducts.size() : 0;
    }

    /**
     * 将一个字符串中的关键字高亮显示
     *
     * @param string
     * @param keyWord
     * @return
     */
    private SpannableString getHighlightString(String string, String keyWord) {
        // A null or empty input gives an empty SpannableString, and an empty keyword returns the
        // text with no span.
        if (TextUtils.isEmpty(string)) {
            return new SpannableString("");
        }
        SpannableString sp = new SpannableString(string);
        if (TextUtils.isEmpty(keyWord)) {
            return sp;
        }
        // indexOf is case-sensitive and finds only the first match. For "AgencyX-Loan" with
        // keyword "Loan", start is 8 and the span covers 8 to 12. A miss (-1) leaves the text
        // unstyled.
        int start = string.indexOf(keyWord);
        // 需要显示的关键字的颜色
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_f85032));
        if (start != -1) {
            sp.setSpan(span, start, start + keyWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }

    public interface OnItemClickListener {
        void onClickItem(int position, View view);
    }

    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_agency_logo)
        RoundImageView ivAgencyLogo;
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
        @Bind(R.id.fl_flex_tag)
        FrameLayout flFlexTag;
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

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}

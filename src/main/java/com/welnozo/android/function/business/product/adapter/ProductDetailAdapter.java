/*
 * Renders a product detail screen as a list of sections of different kinds. mItems supplies only
 * the kind of each position; all content comes from the single ProductDetail, which every section
 * holder receives along with its position. onCreateViewHolder maps each kind to a holder class
 * through its static create, and onBindViewHolder casts to the same class and calls bindView with
 * the listeners that section needs. The setters store those listeners in fields until the next
 * bind, so section order and count follow mItems while the detail can be swapped without changing
 * the list.
 */
package com.welnozo.android.function.business.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.Space;

import com.welnozo.android.function.business.product.holder.ProductDetailBasicElementHolder;
import com.welnozo.android.function.business.product.holder.ProductDetailCalculatorHolder;
import com.welnozo.android.function.business.product.holder.ProductDetailChannelManagerHolder;
import com.welnozo.android.function.business.product.holder.ProductDetailExpertIncomeHolder;
import com.welnozo.android.function.business.product.holder.ProductDetailHeaderHolder;
import com.welnozo.android.function.business.product.holder.ProductDetailIncomeHolder;
import com.welnozo.android.function.business.product.holder.ProductDetailLoanFlowHolder;
import com.welnozo.android.function.business.product.holder.ProductDetailLoanMaterialHolder;
import com.welnozo.android.function.business.product.holder.ProductDetailMediaHolder;
import com.welnozo.android.function.business.product.holder.ProductDetailOrderFlowHolder;
import com.welnozo.android.function.business.product.holder.ProductDetailPolicyHistoryHolder;
import com.welnozo.android.function.business.product.holder.ProductDetailQuestionHolder;
import com.welnozo.android.function.business.product.holder.ProductDetailServiceGuaranteeHolder;
import com.welnozo.android.holder.ExpertListHolder;
import com.welnozo.android.request.bean.ProductDetail;
import com.welnozo.android.request.bean.ProductItem;

import java.util.List;

public class ProductDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Shared source of content for every section; replaced by setProductDetail.
     */
    private ProductDetail mProductDetail;
    private List<ProductItem> mItems;

    /**
     * Stored by the setters below and read only in onBindViewHolder, so each one reaches its
     * section when that section is next bound; any listener still null is passed on as null.
     */
    private ProductDetailIncomeHolder.OnIncomeClickListener mOnIncomeClickListener;
    private ProductDetailServiceGuaranteeHolder.OnServiceGuaranteeClickListener mOnServiceGuaranteeClickListener;
    private ExpertListHolder.OnItemEventListener onItemEventListener;
    private ProductDetailCalculatorHolder.OnLoanAmountInputListener mOnLoanAmountInputListener;
    private ProductDetailCalculatorHolder.OnLoanPeriodSelectedListener mOnLoanPeriodSelectedListener;
    private ProductDetailCalculatorHolder.OnRepaymentPlanClickListener mOnRepaymentPlanClickListener;
    private ProductDetailCalculatorHolder.OnRepaymentWayClickListener mOnRepaymentWayClickListener;
    private ProductDetailPolicyHistoryHolder.OnPolicyHistoryClickListener mOnPolicyHistoryClickListener;
    private ProductDetailLoanFlowHolder.OnLoanFlowClickListener mOnLoanFlowClickListener;
    private ProductDetailLoanMaterialHolder.OnLoanMaterialClickListener mLoanMaterialClickListener;
    private ProductDetailQuestionHolder.OnQuestionMoreClickListener mOnQuestionMoreClickListener;
    private ProductDetailQuestionHolder.OnQuestionAddClickListener mOnQuestionAddClickListener;

    private ProductDetailMediaHolder.OnMediaItemClickListener mOnMediaItemClickListener;

    /**
     * The detail and list are kept by reference, not copied, so changes the caller makes to the
     * list change getItemCount and the kinds read at the next layout.
     */
    public ProductDetailAdapter(Context context, ProductDetail productDetail, List<ProductItem> itemList) {
        mContext = context;
        mProductDetail = productDetail;
        mItems = itemList;
    }

    /**
     * Only swaps the field; rows already bound keep the old content until they are bound again,
     * for example after a notify call.
     */
    public void setProductDetail(ProductDetail productDetail) {
        mProductDetail = productDetail;
    }

    /**
     * Setters only store the listener; set them before rows are bound, or rebind the rows, for a
     * listener to reach its section.
     */
    public void setOnIncomeClickListener(ProductDetailIncomeHolder.OnIncomeClickListener onIncomeClickListener) {
        mOnIncomeClickListener = onIncomeClickListener;
    }

    public void setOnServiceGuaranteeClickListener(ProductDetailServiceGuaranteeHolder.OnServiceGuaranteeClickListener onServiceGuaranteeClickListener) {
        mOnServiceGuaranteeClickListener = onServiceGuaranteeClickListener;
    }

    public void setOnChannelManagerClickListener(ExpertListHolder.OnItemEventListener onItemClickListener) {
        onItemEventListener = onItemClickListener;
    }

    /**
     * The four calculator listeners are set separately but all go to the calculator section
     * together in a single bindView call.
     */
    public void setOnLoanAmountInputListener(ProductDetailCalculatorHolder.OnLoanAmountInputListener onLoanAmountInputListener) {
        mOnLoanAmountInputListener = onLoanAmountInputListener;
    }

    public void setOnLoanPeriodSelectedListener(ProductDetailCalculatorHolder.OnLoanPeriodSelectedListener onLoanPeriodSelectedListener) {
        mOnLoanPeriodSelectedListener = onLoanPeriodSelectedListener;
    }

    public void setOnRepaymentPlanClickListener(ProductDetailCalculatorHolder.OnRepaymentPlanClickListener onRepaymentPlanClickListener) {
        mOnRepaymentPlanClickListener = onRepaymentPlanClickListener;
    }

    public void setOnRepaymentWayClickListener(ProductDetailCalculatorHolder.OnRepaymentWayClickListener onRepaymentWayClickListener) {
        mOnRepaymentWayClickListener = onRepaymentWayClickListener;
    }

    public void setOnPolicyHistoryClickListener(ProductDetailPolicyHistoryHolder.OnPolicyHistoryClickListener onPolicyHistoryClickListener) {
        mOnPolicyHistoryClickListener = onPolicyHistoryClickListener;
    }

    public void setOnMediaItemClickListener(ProductDetailMediaHolder.OnMediaItemClickListener onMediaItemClickListener) {
        mOnMediaItemClickListener = onMediaItemClickListener;
    }

    public void setOnLoanFlowClickListener(ProductDetailLoanFlowHolder.OnLoanFlowClickListener onLoanFlowClickListener) {
        mOnLoanFlowClickListener = onLoanFlowClickListener;
    }

    public void setLoanMaterialClickListener(ProductDetailLoanMaterialHolder.OnLoanMaterialClickListener loanMaterialClickListener) {
        mLoanMaterialClickListener = loanMaterialClickListener;
    }

    /**
     * The question section receives both question listeners in one call, the more listener first
     * and the add listener second.
     */
    public void setOnQuestionAddClickListener(ProductDetailQuestionHolder.OnQuestionAddClickListener onQuestionAddClickListener) {
        mOnQuestionAddClickListener = onQuestionAddClickListener;
    }

    public void setOnQuestionMoreClickListener(ProductDetailQuestionHolder.OnQuestionMoreClickListener onQuestionMoreClickListener) {
        mOnQuestionMoreClickListener = onQuestionMoreClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the value getItemViewType returned, that is the item's getType.
        RecyclerView.ViewHolder holder;
        // Each case here needs a matching case in onBindViewHolder that casts to the same holder
        // class; a kind created here but bound as another kind would fail the cast.
        switch (viewType) {
            case ProductItem.TYPE_HEADER:
                holder = ProductDetailHeaderHolder.create(mContext, parent);
                break;
            case ProductItem.TYPE_INCOME:
                holder = ProductDetailIncomeHolder.create(mContext, parent);
                break;
            case ProductItem.TYPE_POLICY_HISTORY:
                holder = ProductDetailPolicyHistoryHolder.create(mContext, parent);
                break;
            case ProductItem.TYPE_BASIC_ELEMENT:
                holder = ProductDetailBasicElementHolder.create(mContext, parent);
                break;
            case ProductItem.TYPE_MEDIA:
                holder = ProductDetailMediaHolder.create(mContext, parent);
                break;
            case ProductItem.TYPE_ORDER_FLOW:
                holder = ProductDetailOrderFlowHolder.create(mContext, parent);
                break;
            case ProductItem.TYPE_QUESTION:
                holder = ProductDetailQuestionHolder.create(mContext, parent);
                break;
            case ProductItem.TYPE_CALCULATOR:
                holder = ProductDetailCalculatorHolder.create(mContext, parent);
                break;
            case ProductItem.TYPE_SERVICE_GUARANTEE:
                holder = ProductDetailServiceGuaranteeHolder.create(mContext, parent);
                break;
            case ProductItem.TYPE_CHANNEL_MANAGER:
                holder = ProductDetailChannelManagerHolder.create(mContext, parent);
                break;
            case ProductItem.TYPE_LOAN_FLOW:
                holder = ProductDetailLoanFlowHolder.create(mContext, parent);
                break;
            case ProductItem.TYPE_LOAN_MATERIAL:
                holder = ProductDetailLoanMaterialHolder.create(mContext, parent);
                break;
            case ProductItem.TYPE_INCOME_EXPERT:
                holder = ProductDetailExpertIncomeHolder.create(mContext, parent);
                break;
            default:
                // Unknown kinds get an empty Space row through an anonymous subclass, because
                // RecyclerView.ViewHolder is abstract; onBindViewHolder skips them, so they show
                // nothing instead of failing.
                holder = new RecyclerView.ViewHolder(new Space(mContext)) {
                };
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch uses getItemViewType rather than the holder's class, relying on RecyclerView
        // giving each position a holder created for that same type.
        switch (getItemViewType(position)) {
            case ProductItem.TYPE_HEADER:
                ((ProductDetailHeaderHolder) holder).bindView(mContext, position, mProductDetail);
                break;
            // Sections with a single listener get it as the last argument; the header, basic
            // element, order flow and expert income sections take none.
            case ProductItem.TYPE_INCOME:
                ((ProductDetailIncomeHolder) holder).bindView(mContext, position, mProductDetail, mOnIncomeClickListener);
                break;
            case ProductItem.TYPE_POLICY_HISTORY:
                ((ProductDetailPolicyHistoryHolder) holder).bindView(mContext, position, mProductDetail, mOnPolicyHistoryClickListener);
                break;
            case ProductItem.TYPE_BASIC_ELEMENT:
                ((ProductDetailBasicElementHolder) holder).bindView(mContext, position, mProductDetail);
                break;
            case ProductItem.TYPE_MEDIA:
                ((ProductDetailMediaHolder) holder).bindView(mContext, position, mProductDetail, mOnMediaItemClickListener);
                break;
            case ProductItem.TYPE_ORDER_FLOW:
                ((ProductDetailOrderFlowHolder) holder).bindView(mContext, position, mProductDetail);
                break;
            case ProductItem.TYPE_QUESTION:
                ((ProductDetailQuestionHolder) holder).bindView(mContext, position, mProductDetail, mOnQuestionMoreClickListener, mOnQuestionAddClickListener);
                break;
            // The calculator section gets the amount input, period selection, repayment plan and
            // repayment way listeners in that order.
            case ProductItem.TYPE_CALCULATOR:
                ((ProductDetailCalculatorHolder) holder).bindView(mContext, position, mProductDetail, mOnLoanAmountInputListener, mOnLoanPeriodSelectedListener, mOnRepaymentPlanClickListener, mOnRepaymentWayClickListener);
                break;
            case ProductItem.TYPE_SERVICE_GUARANTEE:
                ((ProductDetailServiceGuaranteeHolder) holder).bindView(mContext, position, mProductDetail, mOnServiceGuaranteeClickListener);
                break;
            // The channel manager section receives the ExpertListHolder event listener set through
            // setOnChannelManagerClickListener.
            case ProductItem.TYPE_CHANNEL_MANAGER:
                ((ProductDetailChannelManagerHolder) holder).bindView(mContext, position, mProductDetail, onItemEventListener);
                break;
            case ProductItem.TYPE_LOAN_FLOW:
                ((ProductDetailLoanFlowHolder) holder).bindView(mContext, position, mProductDetail, mOnLoanFlowClickListener);
                break;
            case ProductItem.TYPE_LOAN_MATERIAL:
                ((ProductDetailLoanMaterialHolder) holder).bindView(mContext, position, mProductDetail, mLoanMaterialClickListener);
                break;
            case ProductItem.TYPE_INCOME_EXPERT:
                ((ProductDetailExpertIncomeHolder) holder).bindView(mContext, position, mProductDetail);
                break;
            // Matches the Space fallback in onCreateViewHolder: there is nothing to bind.
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so getItemViewType, which reads mItems without a check, is
        // not asked for any position then.
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: items of types HEADER, INCOME and CALCULATOR give rows 0, 1 and 2 with those
        // sections, each bound from the same ProductDetail.
        return mItems.get(position).getType();
    }
}

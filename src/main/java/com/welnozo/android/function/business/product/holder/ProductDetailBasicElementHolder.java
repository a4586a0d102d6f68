/*
 * Shows one RecyclerView row of a loan product's basic terms, all taken from the ProductPolicy
 * element of a ProductDetail: amount range, monthly rate, period range, repayment methods, time
 * until the money arrives, and an optional HTML rate explanation. create inflates the row layout
 * and the private constructor binds the views through the matching ViewBinder. bindView then fills
 * those views on each bind. The only state is in the views, so the branches of bindView set or
 * reset text, listeners and visibility themselves, because a recycled row still carries whatever
 * its last bind left.
 */
package com.welnozo.android.function.business.product.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.request.bean.ProductDetail;
import com.welnozo.android.request.bean.ProductPolicy;
import com.welnozo.android.utils.ResourceUtils;

/**
 * @desc 产品详情基本要素item
 */
public class ProductDetailBasicElementHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.prompt_product_summary_amount_scope)
    TextView promptProductSummaryAmountScope;
    @Bind(R.id.text_product_summary_amount_scope)
    TextView textProductSummaryAmountScope;
    @Bind(R.id.prompt_product_monthly_rate)
    TextView promptProductMonthlyRate;
    @Bind(R.id.text_product_monthly_rate)
    TextView textProductMonthlyRate;
    @Bind(R.id.prompt_product_summary_period_scope)
    TextView promptProductSummaryPeriodScope;
    @Bind(R.id.text_product_summary_period_scope)
    TextView textProductSummaryPeriodScope;
    @Bind(R.id.prompt_product_summary_refund_way)
    TextView promptProductSummaryRefundWay;
    @Bind(R.id.text_product_summary_refund_way)
    TextView textProductSummaryRefundWay;
    @Bind(R.id.text_product_summary_refund_way_detail)
    TextView textProductSummaryRefundWayDetail;
    @Bind(R.id.prompt_product_summary_lend_time)
    TextView promptProductSummaryLendTime;
    @Bind(R.id.text_product_summary_lend_time)
    TextView textProductSummaryLendTime;
    @Bind(R.id.web_view_rate_explain)
    WebView webViewRateExplain;
    @Bind(R.id.ll_layout_rate_web_view)
    LinearLayout llLayoutRateWebView;

    /**
     * Private so that rows come only from create, which supplies the right layout.
     */
    private ProductDetailBasicElementHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Inflates against parent without attaching (false), because RecyclerView attaches the item
     * view itself; the parent still supplies the layout params.
     */
    public static ProductDetailBasicElementHolder create(@NonNull Context context, @NonNull ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.product_product_detail_item_basic_element, parent, false);
        return new ProductDetailBasicElementHolder(view);
    }

    /**
     * Returns early when there is no element, in which case every view keeps the content of its
     * previous bind.
     */
    public void bindView(final Context context, int position, ProductDetail productDetail) {
        if (productDetail == null || productDetail.getElement() == null) {
            return;
        }
        ProductPolicy element = productDetail.getElement();
        // The resource string gets two arguments, the lower bound first and then the upper bound.
        textProductSummaryAmountScope.setText(String.format(
                ResourceUtils.getString(R.string.product_detail_text_product_summary_amount_scope),
                element.getAmountgt(), element.getAmountlt()));

        final double rategt = element.getRategt();
        final double ratelt = element.getRatelt();
        // Picks a rate text by sign: rategt 0.8 and ratelt 1.2 give "0.8~1.2", and only rategt 0.8
        // gives "0.8". When neither rate is above zero the text is not set and the old value
        // stays. String.valueOf prints whole values with a decimal, so 1 appears as "1.0".
        if (rategt > 0.00 && ratelt > 0.00) {
            textProductMonthlyRate.setText(String.format("%1$s~%2$s", String.valueOf(rategt), String.valueOf(ratelt)));
        } else if (rategt > 0.00) {
            textProductMonthlyRate.setText(String.format("%1$s", String.valueOf(rategt)));
        } else if (ratelt > 0.00) {
            textProductMonthlyRate.setText(String.format("%1$s", String.valueOf(ratelt)));
        }

        // Same pattern as the amount range: a lower and upper period bound passed into a resource
        // format.
        textProductSummaryPeriodScope.setText(String.format(ResourceUtils.getString(R.string.product_detail_text_period_scope), element.getPeriodgt(), element.getPeriodlt()));

        // 处理还款方式
        String refundWayStr = element.getRefundWayStr();
        String[] refundWay;
        // A null or empty string gives an empty array, which takes the short branch below and sets
        // an empty text.
        if (TextUtils.isEmpty(refundWayStr)) {
            refundWay = new String[]{};
        } else {
            // Splits on the "、" separator; split drops trailing empty parts, so "A、B、" yields two
            // items.
            refundWay = refundWayStr.split("、");
        }
        // Three or more methods get a collapsible pair. For "A、B、C" the collapsed view shows "A"
        // with a down arrow, and the detail view shows all three joined again with "、".
        if (refundWay.length >= 3) {
            StringBuilder refundWayDetail = new StringBuilder();
            for (int i = 0; i < refundWay.length; i++) {
                if (i > 0) {
                    refundWayDetail.append("、");
                }
                refundWayDetail.append(refundWay[i]);
            }

            textProductSummaryRefundWay.setText(refundWay[0]);
            textProductSummaryRefundWayDetail.setText(refundWayDetail);

            // The arrow goes on the right end of the collapsed text, marking it as tappable.
            Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_arrow_gray_small_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textProductSummaryRefundWay.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            // The two click listeners swap which view is visible, so each tap toggles between the
            // first method and the full list.
            textProductSummaryRefundWay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textProductSummaryRefundWay.setVisibility(View.GONE);
                    textProductSummaryRefundWayDetail.setVisibility(View.VISIBLE);
                }
            });
            textProductSummaryRefundWayDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textProductSummaryRefundWay.setVisibility(View.VISIBLE);
                    textProductSummaryRefundWayDetail.setVisibility(View.GONE);
                }
            });
        } else {
            // Fewer than three methods are all shown in full in the main view, for example "A、B".
            StringBuilder refundWayDetail = new StringBuilder();
            for (int i = 0; i < refundWay.length; i++) {
                if (i > 0) {
                    refundWayDetail.append("、");
                }
                refundWayDetail.append(refundWay[i]);
            }
            textProductSummaryRefundWay.setText(refundWayDetail);

            // Removes the arrow and the toggle listeners and forces the main view visible, so a
            // recycled row that was collapsible, or left expanded, shows this plain state.
            textProductSummaryRefundWay.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            textProductSummaryRefundWay.setOnClickListener(null);
            textProductSummaryRefundWayDetail.setOnClickListener(null);
            textProductSummaryRefundWay.setVisibility(View.VISIBLE);
            textProductSummaryRefundWayDetail.setVisibility(View.GONE);
        }


        //到账时间
        textProductSummaryLendTime.setText(String.format(ResourceUtils.getString(R.string.product_detail_text_product_summary_lend_time), element.getLoanDay()));
        //利率说明
        String euriborDesc = element.getEuriborDesc();
        // An empty description hides the whole container instead of loading blank HTML.
        if (!TextUtils.isEmpty(euriborDesc)) {
            llLayoutRateWebView.setVisibility(View.VISIBLE);
            webViewRateExplain.getSettings().setDefaultTextEncodingName("UTF-8");
            // The charset is given in the MIME type so that non-ASCII HTML is decoded as UTF-8.
            webViewRateExplain.loadData(euriborDesc, "text/html; charset=UTF-8", null);
            // Lets the WebView keep horizontal drags while the scrolling parents take vertical
            // ones. The start point is kept in the listener's own fields between events.
            webViewRateExplain.setOnTouchListener(new View.OnTouchListener() {
                private float startX, startY;
                private float offsetX, offsetY;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN: {
                            // On touch down the ancestors are told not to intercept, so the first
                            // MOVE events also reach the WebView.
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            startX = event.getX();
                            startY = event.getY();
                            break;
                        }

                        case MotionEvent.ACTION_MOVE: {
                            offsetX = Math.abs(event.getX() - startX);
                            offsetY = Math.abs(event.getY() - startY);
                            // Decides by the larger offset. Moving 30px right and 10px down keeps
                            // the block; moving 5px right and 40px down lifts it so the list can
                            // scroll. Equal offsets count as vertical.
                            if (offsetX > offsetY) {
                                v.getParent().requestDisallowInterceptTouchEvent(true);
                            } else {
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                            break;
                        }

                        default: {
                            break;
                        }
                    }
                    // Returning false leaves the event unconsumed, so the WebView still handles
                    // its own scrolling and clicks.
                    return false;
                }
            });
        } else {
            llLayoutRateWebView.setVisibility(View.GONE);
        }
    }
}

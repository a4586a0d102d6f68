/*
 * Shows a bottom sheet that explains product income. It has two label paragraphs, whose wording
 * depends on whether the user has partner privilege, and a table with one row per income entry.
 * Every constructor runs init, which inflates the layout, binds the fields, fills and colours the
 * labels, wires the close button and makes the sheet open fully expanded. setData then rebuilds
 * the table. Rows flagged as highlighted are drawn bold in a second colour, and they also set the
 * table's two column titles.
 */
package com.welnozo.android.function.business.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.function.addition.RoleHelper;
import com.welnozo.android.request.bean.NewIncome;
import com.welnozo.android.utils.ResourceUtils;

import java.util.List;

/**
 * 产品详情的收益说明
 */
public class ProductDetailIncomeExplainDialog extends BottomSheetDialog {
    @Bind(R.id.tv_table_title_column_02)
    TextView tvTableTitleColumn02;
    @Bind(R.id.tv_table_title_column_03)
    TextView tvTableTitleColumn03;
    @Bind(R.id.table_container)
    LinearLayout llTableContainer;
    @Bind(R.id.layout_explain_text)
    LinearLayout layoutExplainText;
    @Bind(R.id.tv_label_01)
    TextView tvLabel01;
    @Bind(R.id.tv_label_02)
    TextView tvLabel02;
    @Bind(R.id.btn_close)
    TextView btnClose;
    /**
     * Kept from construction so that setData and highlightItem can inflate rows and resolve
     * colours.
     */
    private Context mContext;

    public ProductDetailIncomeExplainDialog(@NonNull Context context) {
        super(context);
        this.init(context);
    }

    public ProductDetailIncomeExplainDialog(@NonNull Context context, int theme) {
        super(context, theme);
        this.init(context);
    }

    protected ProductDetailIncomeExplainDialog(@NonNull Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.init(context);
    }

    /**
     * Binding must happen right after setContentView and before the labels are used, because
     * tvLabel01, tvLabel02 and btnClose stay null until ButterKnife.bind fills them.
     */
    private void init(Context context) {
        this.mContext = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_product_detail_income_explain, null);
        this.setContentView(contentView);
        ButterKnife.bind(this, contentView);
        if (RoleHelper.hasPartnerPrivilege()) {
            tvLabel01.setText(ResourceUtils.getString(R.string.product_product_detail_income_explain_01));
            tvLabel02.setText(ResourceUtils.getString(R.string.product_product_detail_income_explain_02));
        } else {
            tvLabel01.setText(ResourceUtils.getString(R.string.product_product_detail_income_explain_auth_pro_01));
            tvLabel02.setText(ResourceUtils.getString(R.string.product_product_detail_income_explain_auth_pro_02));
        }
        // Highlighting runs after setText because highlightText copies the label's current text
        // into a span. If a label's string lacks the phrase, the text is set back unchanged.
        highlightText(tvLabel01, "放款奖励", ContextCompat.getColor(mContext, R.color.font_c1));
        highlightText(tvLabel02, "服务奖励", ContextCompat.getColor(mContext, R.color.font_c1));
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The bottom sheet container is looked up when the dialog is shown. If it is not found,
        // the sheet keeps its default state.
        this.setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = (FrameLayout) d.findViewById(android.support.design.R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                    // 调整弹出时的高度，默认是可以预览一部分，调整为直接满屏
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });
    }

    /**
     * Colours every non-overlapping occurrence of targetText in the view's current text and sets
     * the result back on the view. The search resumes just past each match: with text "AB放款奖励C"
     * and a four-character target, the span covers 2 to 6 and the next search starts at 6, finding
     * nothing. A null view or an empty target leaves the view untouched.
     */
    private void highlightText(TextView tv,String targetText, int highlightColor) {
        if (tv != null) {
            if (!TextUtils.isEmpty(targetText)) {
                CharSequence text = tv.getText();
                SpannableString spannableString = new SpannableString(text);
                int index = text.toString().indexOf(targetText);
                while (index >= 0) {
                    spannableString.setSpan(new ForegroundColorSpan(highlightColor),index,index + targetText.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    index = text.toString().indexOf(targetText,index+ targetText.length());
                }
                tv.setText(spannableString);
            }
        }
    }

    /**
     * Rebuilds the table from scratch on every call. Old rows are removed first, so a null list
     * leaves the table empty, and rows keep list order. When several entries are highlighted, the
     * column titles come from the last one; when none are, the titles are not changed here.
     */
    public void setData(List<NewIncome> data) {
        // 清空
        llTableContainer.removeAllViews();
        if (data == null) {
            return;
        }
        for (NewIncome mode : data) {
            // Inflating with the container as parent, but not attaching, gives the row the
            // container's layout params. The row is added explicitly at the end of the loop.
            View rootView = LayoutInflater.from(mContext).inflate(R.layout.table_item_income_explain, llTableContainer, false);
            TextView tvColumn01 = (TextView) rootView.findViewById(R.id.tv_table_item_column_01);
            TextView tvColumn02 = (TextView) rootView.findViewById(R.id.tv_table_item_column_02);
            TextView tvColumn03 = (TextView) rootView.findViewById(R.id.tv_table_item_column_03);
            // 赋值
            tvColumn01.setText(mode.getIncomeType());
            tvColumn02.setText(mode.getIncome());
            // A null or empty service award is shown as 0% instead of a blank cell.
            tvColumn03.setText(TextUtils.isEmpty(mode.getServiceAward()) ? "0%" : mode.getServiceAward());
            // 设置标题的显示内容,以及高亮的样式
            if (mode.isHighLight()) {
                tvTableTitleColumn02.setText(String.format("放款奖励\n(%1$s)", mode.getSettleDateType()));
                // Without a settle interval, the third title drops its bracketed second line. The
                // second title always has one, built from the settle date type.
                if (TextUtils.isEmpty(mode.getSettleInterval())) {
                    tvTableTitleColumn03.setText("服务奖励");
                } else {
                    tvTableTitleColumn03.setText(String.format("服务奖励\n(%1$s)", mode.getSettleInterval()));
                }

                // 是否要高亮显示
                highlightItem(true, tvColumn01, tvColumn02, tvColumn03);
            } else {
                // Rows that are not highlighted are set explicitly to normal weight and the plain
                // colour.
                highlightItem(false, tvColumn01, tvColumn02, tvColumn03);
            }
            llTableContainer.addView(rootView);
        }
    }

    /**
     * 是否高亮显示Item
     *
     * @param isHighLight 是否高亮
     * @param textViews   目标TextView
     */
    private void highlightItem(boolean isHighLight, TextView... textViews) {
        // Both colours are resolved on every call. The flag only chooses between bold with the
        // highlight colour and normal weight with the plain colour, and that choice is applied to
        // each given view.
        int textColor = ContextCompat.getColor(mContext, R.color.font_c1);
        int textColorHighLight = ContextCompat.getColor(mContext, R.color.color_4e8cee);
        if (textViews != null) {
            for (TextView tv : textViews) {
                if (isHighLight) {
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv.setTextColor(textColorHighLight);
                } else {
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv.setTextColor(textColor);
                }
            }
        }
    }
}

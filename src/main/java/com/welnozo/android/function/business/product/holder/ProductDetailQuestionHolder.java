/*
 * Renders the common-questions row of a product detail list. It shows at most the first two of the
 * product's issues, or a "no questions" layout when there are none. It passes the row position to
 * callbacks when the add or browse-all buttons are tapped. Instances come only from create, which
 * inflates the row layout and lets the private constructor fill the @Bind fields through
 * ButterKnife. Each bindView call builds a new adapter over a new list, switches which layout is
 * visible and replaces both click listeners.
 */
package com.welnozo.android.function.business.product.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.function.business.common.issue.adapter.IssueAdapter;
import com.welnozo.android.request.bean.ProductDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品详情 - 常见问题
 */

public class ProductDetailQuestionHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.prompt_product_question)
    TextView promptProductQuestion; // 常见问题

    @Bind(R.id.btn_add_question)
    TextView btnAddQuestion; // 添加问题

    @Bind(R.id.rv_of_product_question)
    RecyclerView rvOfProductQuestion; // 最新问题列表

    @Bind(R.id.btn_browse_all_question)
    TextView btnBrowseAllQuestion; // 查看全部问题

    @Bind(R.id.fl_layout_product_question_none)
    FrameLayout flLayoutProductQuestionNone; // 无问题布局

    @Bind(R.id.ll_layout_product_question_newest)
    LinearLayout llLayoutProductQuestionNewest; // 最新问题布局

    /**
     * Private, so every holder is built through create; ButterKnife.bind fills the annotated
     * fields from the view.
     */
    private ProductDetailQuestionHolder(View view) {
        super(view);

        ButterKnife.bind(this, view);
    }

    public static ProductDetailQuestionHolder create(@NonNull Context context, @NonNull ViewGroup parent) {

        // The parent supplies layout params only; attachToRoot is false because RecyclerView adds
        // the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.product_product_detail_item_question, parent, false);

        return new ProductDetailQuestionHolder(view);
    }

    public void bindView(Context context, final int position, ProductDetail productDetail,
                         final OnQuestionMoreClickListener onQuestionMoreClickListener, final OnQuestionAddClickListener onQuestionAddClickListener) {

        // A null product detail or a null issue list falls through to the empty branch below.
        final List questions = productDetail != null ? productDetail.getIssues() : null;

        final List singleQuestions = new ArrayList<>();

        final IssueAdapter questionAdapter = new IssueAdapter(singleQuestions, context);
        // A fresh layout manager and adapter replace the previous ones on every bind, so a
        // recycled holder never shows the last product's issues.
        rvOfProductQuestion.setLayoutManager(new LinearLayoutManager(context));
        rvOfProductQuestion.setAdapter(questionAdapter);

        if (questions != null && questions.size() > 0) {

            flLayoutProductQuestionNone.setVisibility(View.GONE);
            llLayoutProductQuestionNewest.setVisibility(View.VISIBLE);

            singleQuestions.clear();

            for (int i = 0; i < questions.size(); i++) {

                // Only indices 0 and 1 are kept, so five issues show two and one issue shows one;
                // the loop breaks at i == 2.
                if (i <= 1) {
                    singleQuestions.add(questions.get(i));
                } else {
                    break;
                }
            }

            // The adapter was created before the list was filled, so it is told to refresh here.
            questionAdapter.notifyDataSetChanged();

        } else {

            flLayoutProductQuestionNone.setVisibility(View.VISIBLE);
            llLayoutProductQuestionNewest.setVisibility(View.GONE);
        }

        // The position is captured when bindView runs, and a null listener makes the tap do
        // nothing.
        btnAddQuestion.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (onQuestionAddClickListener != null) {
                    onQuestionAddClickListener.onClick(position);
                }
            }
        });

        btnBrowseAllQuestion.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (onQuestionMoreClickListener != null) {
                    onQuestionMoreClickListener.onClick(position);
                }
            }
        });
    }

    /**
     * Receives the adapter position that was passed to bindView.
     */
    public interface OnQuestionAddClickListener {
        void onClick(int position);
    }

    public interface OnQuestionMoreClickListener {
        void onClick(int position);
    }
}

/*
 * Connects the reply screen's layout to PretrialReplyCMActivity. bind looks up each view by id in
 * the given source, casts it to the field's type and stores it on the activity. It also routes
 * taps on five views to the activity's single onClick(View); three of those views are stored as
 * fields, while the back icon and the action button only get a listener. unbind clears the stored
 * view fields, so it pairs with an earlier bind on the same target. Every lookup is a required
 * one, so the layout must contain each id listed here.
 */
package com.welnozo.android.function.business.pretrial.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;
import com.welnozo.android.widget.CircleImageView;
import com.welnozo.android.widget.supertextview.SuperTextView;

/**
 * The bound T lets this binder serve PretrialReplyCMActivity or a subclass of it, writing straight
 * into the package-visible fields the activity declares.
 */
public class PretrialReplyCMActivity$$ViewBinder<T extends PretrialReplyCMActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each lookup passes a description naming the field and, where present, the method.
     * ButterKnife's finder puts it in the error it raises when the id is missing or the view has
     * the wrong type, so a layout change fails here at bind time rather than later as a null
     * field.
     */
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each view that needs both a field and a click listener, so one lookup serves
        // both purposes.
        View view;
        target.llRootView = (LinearLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.root_view,"field 'llRootView'"),R.id.root_view,"field 'llRootView'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_title,"field 'tvTitle'"),R.id.tv_title,"field 'tvTitle'");
        target.civAgentAvatar = (CircleImageView) finder.castView((View) finder.findRequiredView(source,
                R.id.civ_agent_avatar,"field 'civAgentAvatar'"),R.id.civ_agent_avatar,"field 'civAgentAvatar'");
        target.tvAgentName = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_agent_name,"field 'tvAgentName'"),R.id.tv_agent_name,"field 'tvAgentName'");
        target.ivAgencyLogo = (ImageView) finder.castView((View) finder.findRequiredView(source,
                R.id.iv_agency_logo,"field 'ivAgencyLogo'"),R.id.iv_agency_logo,"field 'ivAgencyLogo'");
        target.tvProductInfo = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_product_info,"field 'tvProductInfo'"),R.id.tv_product_info,"field 'tvProductInfo'");
        target.tvCustomerInfo = (TextView) finder.castView((View)finder.findRequiredView(source,
                R.id.tv_customer_info,"field 'tvCustomerInfo'"),R.id.tv_customer_info,"field 'tvCustomerInfo'");
        // This view is looked up once and used twice: it is cast into ctvJudgePassed, and it gets
        // a listener that forwards to onClick, which then switches on the view id.
        view = (View)finder.findRequiredView(source,R.id.ctv_judge_passed,"field 'ctvJudgePassed' and method 'onClick'");
        target.ctvJudgePassed = (CheckedTextView) finder.castView(view,R.id.ctv_judge_passed,"field 'ctvJudgePassed'");
        // DebouncingOnClickListener ignores further clicks until its posted reset runs on the main
        // thread. The activity's onClick also runs its own isFastClick check, so a tap must pass
        // both before anything happens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Same pattern as the pass option. Both options share one onClick, which is where they are
        // kept mutually exclusive.
        view = (View)finder.findRequiredView(source,R.id.ctv_judge_denied,"field 'ctvJudgeDenied' and method 'onClick'");
        target.ctvJudgeDenied = (CheckedTextView) finder.castView(view,R.id.ctv_judge_denied,"field 'ctvJudgeDenied'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.clPassLayout = (ConstraintLayout) finder.castView((View)finder.findRequiredView(source,R.id.cl_pass_layout,"field 'clPassLayout'"),R.id.cl_pass_layout,"field 'clPassLayout'");
        target.clRefuseLayout = (ConstraintLayout) finder.castView((View)finder.findRequiredView(source,R.id.cl_refuse_layout,"field 'clRefuseLayout'"),R.id.cl_refuse_layout,"field 'clRefuseLayout'");
        target.etLoanAmount = (EditText) finder.castView((View)finder.findRequiredView(source,R.id.et_loan_amount,"field 'etLoanAmount'"),R.id.et_loan_amount,"field 'etLoanAmount'");
        target.etOpinion = (EditText) finder.castView((View)finder.findRequiredView(source,R.id.et_opinion,"field 'etOpinion'"),R.id.et_opinion,"field 'etOpinion'");
        target.tvCountOfOpinion = (TextView) finder.castView((View)finder.findRequiredView(source,R.id.tv_count_of_opinion,"field 'tvCountOfOpinion'"),R.id.tv_count_of_opinion,"field 'tvCountOfOpinion'");
        // The reason chooser is both a field and a click target. Its tap makes the activity load
        // or open the refuse-reason popup.
        view = (View)finder.findRequiredView(source,R.id.stv_choose_reason,"field 'stvChooseReason' and method 'onClick'");
        target.stvChooseReason = (SuperTextView) finder.castView(view,R.id.stv_choose_reason,"field 'stvChooseReason'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tvReasonTitle = (TextView) finder.castView((View)finder.findRequiredView(source,R.id.tv_reason_title,"field 'tvReasonTitle'"),R.id.tv_reason_title,"field 'tvReasonTitle'");
        target.clLayoutOtherReason = (ConstraintLayout) finder.castView((View)finder.findRequiredView(source,R.id.cl_layout_other_reason,"field 'clLayoutOtherReason'"),R.id.cl_layout_other_reason,"field 'clLayoutOtherReason'");
        target.etOtherReason = (EditText) finder.castView((View)finder.findRequiredView(source,R.id.et_other_reason,"field 'etOtherReason'"),R.id.et_other_reason,"field 'etOtherReason'");
        target.tvCountOfOtherReason = (TextView) finder.castView((View)finder.findRequiredView(source,R.id.tv_count_of_other_reason,"field 'tvCountOfOtherReason'"),R.id.tv_count_of_other_reason,"field 'tvCountOfOtherReason'");
        target.civCMAvatar = (CircleImageView) finder.castView((View)finder.findRequiredView(source,R.id.civ_cm_avatar,"field 'civCMAvatar'"),R.id.civ_cm_avatar,"field 'civCMAvatar'");
        target.tvCMName = (TextView) finder.castView((View)finder.findRequiredView(source,R.id.tv_cm_name,"field 'tvCMName'"),R.id.tv_cm_name,"field 'tvCMName'");

        // The back icon and the action button get listeners only. No field holds them, so unbind
        // has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.iv_left, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ab_action, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Sets each of the 21 view fields bound above to null, so the activity keeps no references to
     * its views after unbinding. The click listeners set in bind stay on the views themselves.
     */
    public void unbind(T target) {
        target.llRootView = null;
        target.tvTitle = null;
        target.civAgentAvatar = null;
        target.tvAgentName = null;
        target.ivAgencyLogo = null;
        target.tvProductInfo = null;
        target.tvCustomerInfo = null;
        target.ctvJudgePassed = null;
        target.ctvJudgeDenied = null;
        target.clPassLayout = null;
        target.clRefuseLayout = null;
        target.etLoanAmount = null;
        target.etOpinion = null;
        target.tvCountOfOpinion = null;
        target.stvChooseReason = null;
        target.tvReasonTitle = null;
        target.clLayoutOtherReason = null;
        target.etOtherReason = null;
        target.tvCountOfOtherReason = null;
        target.civCMAvatar = null;
        target.tvCMName = null;
    }
}

/*
 * Puts the detail screen's views into the fields of a ManagerConsultDetailAct and sends their
 * clicks to the activity's single onClick handler. bind looks up each view by resource id in
 * source through the Finder, casts it to the field's declared type and stores it on target. Eight
 * of the views also get a DebouncingOnClickListener that forwards to target.onClick. unbind clears
 * the same fields, so bind must run first and unbind only after the activity is done with its
 * views.
 */
package com.welnozo.android.function.business.consult.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.R;

/**
 * T is bounded by the activity so the same binder can fill a subclass. The binder writes the
 * activity's package-private fields directly, so it has to stay in the activity's package.
 */
public class ManagerConsultDetailAct$$ViewBinder<T extends ManagerConsultDetailAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. Each lookup is followed by a cast into
        // a field and, for clickable views, a listener on the same view before the next lookup
        // overwrites it.
        View view;
        // Ids come from two R classes: the app's own, written in full, and the imported library R
        // used for ab_action and v_divider. The last argument to findRequiredView and castView is
        // the text ButterKnife puts in its error when the view is missing or has the wrong type.
        view = finder.findRequiredView(source, com.welnozo.android.R.id.title, "field 'title'");
        target.title = finder.castView(view, com.welnozo.android.R.id.title, "field 'title'");
        // The description names both the field and the method, so a missing ab_action view is
        // reported as needed by both bindings.
        view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction' and method 'onClick'");
        target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is captured as final, and every handler forwards the clicked view itself.
                // The activity's onClick tells the buttons apart only by p0.getId().
                target.onClick(p0);
            }
        });
        // vDivider is declared as a plain View, so no cast is needed.
        view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
        target.vDivider = view;
        view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_consult_status, "field 'tvConsultStatus'");
        target.tvConsultStatus = finder.castView(view, com.welnozo.android.R.id.tv_consult_status, "field 'tvConsultStatus'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_progress_check_tip, "field 'tvProgressCheckTip'");
        target.tvProgressCheckTip = finder.castView(view, com.welnozo.android.R.id.tv_progress_check_tip, "field 'tvProgressCheckTip'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.ctv_operate_failed, "field 'ctvOperateFailed'");
        target.ctvOperateFailed = finder.castView(view, com.welnozo.android.R.id.ctv_operate_failed, "field 'ctvOperateFailed'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.ctv_operate_success, "field 'ctvOperateSuccess'");
        target.ctvOperateSuccess = finder.castView(view, com.welnozo.android.R.id.ctv_operate_success, "field 'ctvOperateSuccess'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.civ_agent_cover, "field 'civAgentCover'");
        target.civAgentCover = finder.castView(view, com.welnozo.android.R.id.civ_agent_cover, "field 'civAgentCover'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_agent_name, "field 'tvAgentName'");
        target.tvAgentName = finder.castView(view, com.welnozo.android.R.id.tv_agent_name, "field 'tvAgentName'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_agent_mobile, "field 'tvAgentMobile'");
        target.tvAgentMobile = finder.castView(view, com.welnozo.android.R.id.tv_agent_mobile, "field 'tvAgentMobile'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.iv_phone, "field 'ivPhone' and method 'onClick'");
        target.ivPhone = finder.castView(view, com.welnozo.android.R.id.iv_phone, "field 'ivPhone'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, com.welnozo.android.R.id.iv_chat, "field 'ivChat' and method 'onClick'");
        target.ivChat = finder.castView(view, com.welnozo.android.R.id.iv_chat, "field 'ivChat'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, com.welnozo.android.R.id.iv_agency_logo, "field 'ivAgencyLogo'");
        target.ivAgencyLogo = finder.castView(view, com.welnozo.android.R.id.iv_agency_logo, "field 'ivAgencyLogo'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.fl_agency_logo, "field 'flAgencyLogo'");
        target.flAgencyLogo = finder.castView(view, com.welnozo.android.R.id.fl_agency_logo, "field 'flAgencyLogo'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_agency_product_name, "field 'tvAgencyProductName'");
        target.tvAgencyProductName = finder.castView(view, com.welnozo.android.R.id.tv_agency_product_name, "field 'tvAgencyProductName'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_region_name, "field 'tvRegionName'");
        target.tvRegionName = finder.castView(view, com.welnozo.android.R.id.tv_region_name, "field 'tvRegionName'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_consult_no, "field 'tvConsultNo' and method 'onClick'");
        target.tvConsultNo = finder.castView(view, com.welnozo.android.R.id.tv_consult_no, "field 'tvConsultNo'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_loan_time, "field 'tvLoanTime'");
        target.tvLoanTime = finder.castView(view, com.welnozo.android.R.id.tv_loan_time, "field 'tvLoanTime'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_applicant, "field 'tvApplicant'");
        target.tvApplicant = finder.castView(view, com.welnozo.android.R.id.tv_applicant, "field 'tvApplicant'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_id_card_no, "field 'tvIdCardNo'");
        target.tvIdCardNo = finder.castView(view, com.welnozo.android.R.id.tv_id_card_no, "field 'tvIdCardNo'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.ctv_show_id_card_no, "field 'ctvShowIdCardNo' and method 'onClick'");
        target.ctvShowIdCardNo = finder.castView(view, com.welnozo.android.R.id.ctv_show_id_card_no, "field 'ctvShowIdCardNo'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_copy_id_card_no, "field 'tvCopyIdCardNo' and method 'onClick'");
        target.tvCopyIdCardNo = finder.castView(view, com.welnozo.android.R.id.tv_copy_id_card_no, "field 'tvCopyIdCardNo'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, com.welnozo.android.R.id.rv_credit_report, "field 'rvCreditReport'");
        target.rvCreditReport = finder.castView(view, com.welnozo.android.R.id.rv_credit_report, "field 'rvCreditReport'");
        // The view id is empty_consult_detail but the field is emptyOrderDetail. The description
        // uses the field name, so an error points to the field.
        view = finder.findRequiredView(source, com.welnozo.android.R.id.empty_consult_detail, "field 'emptyOrderDetail'");
        target.emptyOrderDetail = finder.castView(view, com.welnozo.android.R.id.empty_consult_detail, "field 'emptyOrderDetail'");
        // Same mismatch here: status_consult_detail is stored in statusOrderDetail.
        view = finder.findRequiredView(source, com.welnozo.android.R.id.status_consult_detail, "field 'statusOrderDetail'");
        target.statusOrderDetail = finder.castView(view, com.welnozo.android.R.id.status_consult_detail, "field 'statusOrderDetail'");
        // This frame is both kept in a field and clickable. The activity toggles its visibility
        // per load, but it must still exist in the layout because the lookup is required.
        view = finder.findRequiredView(source, com.welnozo.android.R.id.fl_smart_match, "field 'flSmartMatch' and method 'onClick'");
        target.flSmartMatch = finder.castView(view, com.welnozo.android.R.id.fl_smart_match, "field 'flSmartMatch'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, com.welnozo.android.R.id.ll_credit_report, "field 'llCreditReport'");
        target.llCreditReport = finder.castView(view, com.welnozo.android.R.id.ll_credit_report, "field 'llCreditReport'");
        // The back view has no field; it is looked up only to attach the click listener. Its
        // lookup is still required, so the layout must contain it.
        view = finder.findRequiredView(source, com.welnozo.android.R.id.back, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.title = null;
        target.abAction = null;
        target.vDivider = null;
        target.tvConsultStatus = null;
        target.tvProgressCheckTip = null;
        target.ctvOperateFailed = null;
        target.ctvOperateSuccess = null;
        target.civAgentCover = null;
        target.tvAgentName = null;
        target.tvAgentMobile = null;
        target.ivPhone = null;
        target.ivChat = null;
        target.ivAgencyLogo = null;
        target.flAgencyLogo = null;
        target.tvAgencyProductName = null;
        target.tvRegionName = null;
        target.tvConsultNo = null;
        target.tvLoanTime = null;
        target.tvApplicant = null;
        target.tvIdCardNo = null;
        target.ctvShowIdCardNo = null;
        target.tvCopyIdCardNo = null;
        target.rvCreditReport = null;
        target.emptyOrderDetail = null;
        target.statusOrderDetail = null;
        target.flSmartMatch = null;
        target.llCreditReport = null;
    }
}

/*
 * Copies the views of one ManagerConsultHolder row into the holder's fields and later clears them.
 * bind looks up each of eleven view ids in the source with findRequiredView, which throws when an
 * id is absent and uses the quoted field description in its message. castView then converts that
 * view to the field's declared type. unbind sets the same eleven fields back to null, so a holder
 * must be bound again before its views are used.
 */
package com.welnozo.android.function.business.consult.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.RoundImageView;

/**
 * The type parameter T lets this binder serve ManagerConsultHolder and any subclass of it, whose
 * fields it writes directly because they share this package.
 */
public class ManagerConsultHolder$$ViewBinder<T extends ManagerConsultHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each lookup and cast pair must name the same id so
        // that the error message and the cast refer to the same view.
        View view;
        view = finder.findRequiredView(source, R.id.iv_agency_logo, "field 'ivAgencyLogo'");
        target.ivAgencyLogo = finder.castView(view, R.id.iv_agency_logo, "field 'ivAgencyLogo'");
        view = finder.findRequiredView(source, R.id.fl_agency_logo, "field 'flAgencyLogo'");
        target.flAgencyLogo = finder.castView(view, R.id.fl_agency_logo, "field 'flAgencyLogo'");
        view = finder.findRequiredView(source, R.id.tv_agency_product_name, "field 'tvAgencyProductName'");
        target.tvAgencyProductName = finder.castView(view, R.id.tv_agency_product_name, "field 'tvAgencyProductName'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
        target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
        view = finder.findRequiredView(source, R.id.tv_applicant, "field 'tvApplicant'");
        target.tvApplicant = finder.castView(view, R.id.tv_applicant, "field 'tvApplicant'");
        view = finder.findRequiredView(source, R.id.tv_id_card, "field 'tvIdCard'");
        target.tvIdCard = finder.castView(view, R.id.tv_id_card, "field 'tvIdCard'");
        view = finder.findRequiredView(source, R.id.tv_apply_time, "field 'tvApplyTime'");
        target.tvApplyTime = finder.castView(view, R.id.tv_apply_time, "field 'tvApplyTime'");
        view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
        target.tvContact = finder.castView(view, R.id.tv_contact, "field 'tvContact'");
        view = finder.findRequiredView(source, R.id.tv_operate_1, "field 'tvOperate1'");
        target.tvOperate1 = finder.castView(view, R.id.tv_operate_1, "field 'tvOperate1'");
        view = finder.findRequiredView(source, R.id.tv_operate_2, "field 'tvOperate2'");
        target.tvOperate2 = finder.castView(view, R.id.tv_operate_2, "field 'tvOperate2'");
        view = finder.findRequiredView(source, R.id.fl_operate_option, "field 'flOperateOption'");
        target.flOperateOption = finder.castView(view, R.id.fl_operate_option, "field 'flOperateOption'");
    }

    /**
     * Drops each view reference without touching the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.ivAgencyLogo = null;
        target.flAgencyLogo = null;
        target.tvAgencyProductName = null;
        target.tvStatus = null;
        target.tvApplicant = null;
        target.tvIdCard = null;
        target.tvApplyTime = null;
        target.tvContact = null;
        target.tvOperate1 = null;
        target.tvOperate2 = null;
        target.flOperateOption = null;
    }
}

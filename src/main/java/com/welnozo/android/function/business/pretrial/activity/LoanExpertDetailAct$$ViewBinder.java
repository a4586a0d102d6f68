/*
 * Binds each view field of the loan planner detail activity to its layout view by resource id, and
 * clears those fields again on unbind. Each lookup pairs a find in the source with a cast to the
 * field's declared type, and both calls carry the quoted field name for their error message. The
 * bind method fills eighteen fields and the unbind method nulls the same eighteen, so the two
 * lists must change together whenever a bound field is added or removed.
 */
package com.welnozo.android.function.business.pretrial.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class LoanExpertDetailAct$$ViewBinder<T extends LoanExpertDetailAct> implements ButterKnife.ViewBinder<T> {
    /**
     * Every view here is required: findRequiredView fails with the quoted field description when
     * the id is absent from the source, so a layout missing any of these ids stops binding at that
     * lookup and the later fields stay unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; its value only matters between a find and the cast
        // that follows it.
        View view;
        view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
        // The cast target comes from the field's declared type, so a layout view of another class
        // fails here with the same field description rather than later at use.
        target.toolBarBtnBack = finder.castView(view, R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
        // The field is named title while the id is title_name; the description string always
        // follows the field name, not the id.
        view = finder.findRequiredView(source, R.id.title_name, "field 'title'");
        target.title = finder.castView(view, R.id.title_name, "field 'title'");
        view = finder.findRequiredView(source, R.id.tv_expert_name, "field 'tvExpertName'");
        target.tvExpertName = finder.castView(view, R.id.tv_expert_name, "field 'tvExpertName'");
        view = finder.findRequiredView(source, R.id.tv_expert_city, "field 'tvExpertCity'");
        target.tvExpertCity = finder.castView(view, R.id.tv_expert_city, "field 'tvExpertCity'");
        view = finder.findRequiredView(source, R.id.tv_expert_sign, "field 'tvExpertSign'");
        target.tvExpertSign = finder.castView(view, R.id.tv_expert_sign, "field 'tvExpertSign'");
        view = finder.findRequiredView(source, R.id.tv_expert_background, "field 'tvExpertBackground'");
        target.tvExpertBackground = finder.castView(view, R.id.tv_expert_background, "field 'tvExpertBackground'");
        view = finder.findRequiredView(source, R.id.fl_expert_content, "field 'flExpertContent'");
        target.flExpertContent = finder.castView(view, R.id.fl_expert_content, "field 'flExpertContent'");
        view = finder.findRequiredView(source, R.id.iv_expert_avatar, "field 'ivExpertAvatar'");
        target.ivExpertAvatar = finder.castView(view, R.id.iv_expert_avatar, "field 'ivExpertAvatar'");
        view = finder.findRequiredView(source, R.id.flex_expert_tag, "field 'flexExpertTag'");
        target.flexExpertTag = finder.castView(view, R.id.flex_expert_tag, "field 'flexExpertTag'");
        view = finder.findRequiredView(source, R.id.tv_expert_description, "field 'tvExpertDescription'");
        target.tvExpertDescription = finder.castView(view, R.id.tv_expert_description, "field 'tvExpertDescription'");
        view = finder.findRequiredView(source, R.id.empty_expert_detail, "field 'emptyExpertDetail'");
        target.emptyExpertDetail = finder.castView(view, R.id.empty_expert_detail, "field 'emptyExpertDetail'");
        view = finder.findRequiredView(source, R.id.status_expert_detail, "field 'statusExpertDetail'");
        target.statusExpertDetail = finder.castView(view, R.id.status_expert_detail, "field 'statusExpertDetail'");
        view = finder.findRequiredView(source, R.id.ctv_collect, "field 'ctvCollect'");
        target.ctvCollect = finder.castView(view, R.id.ctv_collect, "field 'ctvCollect'");
        view = finder.findRequiredView(source, R.id.ctv_online, "field 'ctvOnline'");
        target.ctvOnline = finder.castView(view, R.id.ctv_online, "field 'ctvOnline'");
        view = finder.findRequiredView(source, R.id.ctv_phone_call, "field 'ctvPhoneCall'");
        target.ctvPhoneCall = finder.castView(view, R.id.ctv_phone_call, "field 'ctvPhoneCall'");
        view = finder.findRequiredView(source, R.id.ll_expert_option, "field 'llExpertOption'");
        target.llExpertOption = finder.castView(view, R.id.ll_expert_option, "field 'llExpertOption'");
        view = finder.findRequiredView(source, R.id.ctv_more_tag, "field 'ctvMoreTag'");
        target.ctvMoreTag = finder.castView(view, R.id.ctv_more_tag, "field 'ctvMoreTag'");
        view = finder.findRequiredView(source, R.id.fl_flex_tag, "field 'flFlexTag'");
        target.flFlexTag = finder.castView(view, R.id.fl_flex_tag, "field 'flFlexTag'");
    }

    /**
     * Nulls the fields in the same order bind set them, so the activity stops referring to its
     * views; it only clears these references and changes nothing on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.toolBarBtnBack = null;
        target.title = null;
        target.tvExpertName = null;
        target.tvExpertCity = null;
        target.tvExpertSign = null;
        target.tvExpertBackground = null;
        target.flExpertContent = null;
        target.ivExpertAvatar = null;
        target.flexExpertTag = null;
        target.tvExpertDescription = null;
        target.emptyExpertDetail = null;
        target.statusExpertDetail = null;
        target.ctvCollect = null;
        target.ctvOnline = null;
        target.ctvPhoneCall = null;
        target.llExpertOption = null;
        target.ctvMoreTag = null;
        target.flFlexTag = null;
    }
}

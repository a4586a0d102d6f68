/*
 * Wires a PartnerProfileAct to its layout through ButterKnife. bind looks up nine TextViews by
 * resource id, casts them into the activity's fields, and attaches a debounced click listener to
 * the back area that forwards to the activity's onClick. unbind clears the same nine fields,
 * leaving the target without view references. The click listener set in bind is not touched there.
 */
package com.welnozo.android.function.business.partner.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

/**
 * The type bound T lets this binder serve PartnerProfileAct or any subclass, since every field it
 * writes is declared on PartnerProfileAct.
 */
public class PartnerProfileAct$$ViewBinder<T extends PartnerProfileAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each findRequiredView fails with an error naming
        // the field from its description string when the id is absent from source, so a layout
        // lacking any of these ids stops bind at that lookup.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.tv_gender, "field 'tvGender'");
        target.tvGender = (TextView) finder.castView(view, R.id.tv_gender, "field 'tvGender'");
        view = (View) finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
        target.tvBirthday = (TextView) finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
        view = (View) finder.findRequiredView(source, R.id.tv_partner_level, "field 'tvPartnerLevel'");
        target.tvPartnerLevel = (TextView) finder.castView(view, R.id.tv_partner_level, "field 'tvPartnerLevel'");
        view = (View) finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
        target.tvMobile = (TextView) finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
        view = (View) finder.findRequiredView(source, R.id.tv_identity_no, "field 'tvIdentityNo'");
        target.tvIdentityNo = (TextView) finder.castView(view, R.id.tv_identity_no, "field 'tvIdentityNo'");
        view = (View) finder.findRequiredView(source, R.id.tv_join_time, "field 'tvJoinTime'");
        target.tvJoinTime = (TextView) finder.castView(view, R.id.tv_join_time, "field 'tvJoinTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_operating_company, "field 'tvOperatingCompany'");
        target.tvOperatingCompany = (TextView) finder.castView(view, R.id.tv_operating_company, "field 'tvOperatingCompany'");
        // The back area is looked up only to attach its listener and is never stored on the
        // target, which is why unbind has no field to clear for it.
        view = (View) finder.findRequiredView(source, R.id.layout_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Taps reach the activity through DebouncingOnClickListener, so rapid repeated
                // taps are dropped instead of calling onClick, and therefore finish, several
                // times.
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Fields are nulled in the same order bind set them. After this, any activity code that
        // touches them would throw NullPointerException.
        target.tvTitle = null;
        target.tvName = null;
        target.tvGender = null;
        target.tvBirthday = null;
        target.tvPartnerLevel = null;
        target.tvMobile = null;
        target.tvIdentityNo = null;
        target.tvJoinTime = null;
        target.tvOperatingCompany = null;
    }
}

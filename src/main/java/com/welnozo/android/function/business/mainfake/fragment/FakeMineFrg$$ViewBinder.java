/*
 * Binds FakeMineFrg for ButterKnife. bind stores the avatar, name and mobile views in the target's
 * fields. It attaches debouncing click listeners that send taps on the profile area and the
 * invite, setting and feedback rows to target.onClick. unbind nulls only the three fields and
 * leaves the row listeners on their views.
 */
package com.welnozo.android.function.business.mainfake.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class FakeMineFrg$$ViewBinder<T extends FakeMineFrg> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView reports the description string if the id is missing from the layout,
        // and castView reports it if the view's type does not match the field.
        target.civAvatar = finder.castView(finder.findRequiredView(source, R.id.civ_avatar, "field 'civAvatar'"), R.id.civ_avatar, "field 'civAvatar'");
        target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvMobile = finder.castView(finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'"), R.id.tv_mobile, "field 'tvMobile'");
        // The four rows have no fields; each lookup only serves to attach its listener, and the
        // `view` variable is reused for the next row.
        view = finder.findRequiredView(source, R.id.profile_click_area, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_invite, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_setting, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_feedback, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.civAvatar = null;
        target.tvName = null;
        target.tvMobile = null;
    }
}

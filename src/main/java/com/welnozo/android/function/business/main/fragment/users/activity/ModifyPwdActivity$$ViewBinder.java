/*
 * Connects a ModifyPwdActivity to its layout. bind fills the title, the three password inputs and
 * the confirm control from source. It routes clicks on the confirm control and on the view with
 * the other numeric id to target.onClick through debouncing listeners. unbind nulls the five
 * fields that bind set.
 */
package com.welnozo.android.function.business.main.fragment.users.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

/**
 * GENERATED CODE，DON NOT REVISE!!
 */
public class ModifyPwdActivity$$ViewBinder<T extends ModifyPwdActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Fails at bind time with the field description if the id is not in the inflated view
        // hierarchy.
        view = finder.findRequiredView(source, 2131299371, "field 'headerTitle'");
        target.headerTitle = finder.castView(view, 2131299371, "field 'headerTitle'");
        view = finder.findRequiredView(source, R.id.edit_old_password, "field 'oldPassword'");
        target.oldPassword = finder.castView(view, R.id.edit_old_password, "field 'oldPassword'");
        view = finder.findRequiredView(source, R.id.edit_new_password, "field 'newPassword'");
        target.newPassword = finder.castView(view, R.id.edit_new_password, "field 'newPassword'");
        view = finder.findRequiredView(source, R.id.edit_verify_password, "field 'verifyPassword'");
        target.verifyPassword = finder.castView(view, R.id.edit_verify_password, "field 'verifyPassword'");
        // The confirm view is both stored in mBtConfirm and given the click listener, so a single
        // lookup serves both uses.
        view = finder.findRequiredView(source, R.id.bt_modifypwd_confirm, "field 'mBtConfirm' and method 'onClick'");
        target.mBtConfirm = finder.castView(view, R.id.bt_modifypwd_confirm, "field 'mBtConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, 2131298680, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.headerTitle = null;
        target.oldPassword = null;
        target.newPassword = null;
        target.verifyPassword = null;
        target.mBtConfirm = null;
    }
}

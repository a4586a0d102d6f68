/*
 * Connects an AddressManagementAct to its inflated layout. bind looks up each required view in
 * source through the finder, casts it and stores it in the matching target field. It then routes
 * clicks on the view with the numeric id and on the add-address view to target.onClick through
 * debouncing listeners. unbind clears the same six view fields so the target no longer holds the
 * views; the click listeners stay attached.
 */
package com.welnozo.android.function.business.main.fragment.users.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

/**
 * GENERATED CODE，DON NOT REVISE!!
 */
public class AddressManagementAct$$ViewBinder<T extends AddressManagementAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the given description if the id is absent from source, so
        // each of these views must exist in the layout; castView converts the view to the field's
        // declared type.
        view = finder.findRequiredView(source, 2131299371, "field 'title'");
        target.title = finder.castView(view, 2131299371, "field 'title'");
        view = finder.findRequiredView(source, R.id.rv_address, "field 'rvAddress'");
        target.rvAddress = finder.castView(view, R.id.rv_address, "field 'rvAddress'");
        view = finder.findRequiredView(source, R.id.empty_address, "field 'emptyAddress'");
        target.emptyAddress = finder.castView(view, R.id.empty_address, "field 'emptyAddress'");
        view = finder.findRequiredView(source, R.id.srl_address, "field 'srlAddress'");
        target.srlAddress = finder.castView(view, R.id.srl_address, "field 'srlAddress'");
        view = finder.findRequiredView(source, R.id.status_address, "field 'statusAddress'");
        target.statusAddress = finder.castView(view, R.id.status_address, "field 'statusAddress'");
        // vDivider is declared as a plain View, so it is assigned without castView; its id comes
        // from the easeui library's R class.
        view = finder.findRequiredView(source, com.hyphenate.easeui.R.id.v_divider, "field 'vDivider'");
        target.vDivider = view;
        // Both listeners call the same target.onClick, which switches on the view id. The
        // debouncing listener ignores a further click that arrives before handling of the previous
        // one is released on the main thread.
        view = finder.findRequiredView(source, 2131298680, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ctv_add_address, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled; the listeners set in bind remain on their views.
        target.title = null;
        target.rvAddress = null;
        target.emptyAddress = null;
        target.srlAddress = null;
        target.statusAddress = null;
        target.vDivider = null;
    }
}

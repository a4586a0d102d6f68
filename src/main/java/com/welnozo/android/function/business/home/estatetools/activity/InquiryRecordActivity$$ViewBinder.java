/*
 * Connects the inquiry record screen's views to the activity: bind finds the pager and the delete
 * button by id, stores them in the target's fields, and sends clicks on the delete button and on
 * the view with id right to the target's onClick through debouncing listeners, while unbind clears
 * the two stored fields.
 */
package com.welnozo.android.function.business.home.estatetools.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class InquiryRecordActivity$$ViewBinder<T extends InquiryRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.vp_inqiry_pager, "field 'mVpPager'");
        target.mVpPager = finder.castView(view, R.id.vp_inqiry_pager, "field 'mVpPager'");
        view = finder.findRequiredView(source, R.id.bt_inqiry_delete, "field 'mBtDelete' and method 'onClick'");
        target.mBtDelete = finder.castView(view, R.id.bt_inqiry_delete, "field 'mBtDelete'");
        // The listener goes on the delete button here, before view is reassigned to the right view
        // below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The right view is only given a listener and is not kept in a field, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.right, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mVpPager = null;
        target.mBtDelete = null;
    }
}

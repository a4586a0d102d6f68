/*
 * Generated ButterKnife binder for PolicyDocumentDetailAct: bind looks up each required view in
 * the source, casts it and stores it in the activity's fields, and wires one view's clicks to the
 * activity's onClick; unbind clears those fields again.
 */
package com.welnozo.android.function.business.product.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;
import com.welnozo.android.widget.StatusView;

public class PolicyDocumentDetailAct$$ViewBinder<T extends PolicyDocumentDetailAct> implements ButterKnife.ViewBinder<T> {
    public PolicyDocumentDetailAct$$ViewBinder() {

    }

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        // Apart from flTbsParent, which uses R.id, the ids here are literal integers, so they must
        // stay equal to the ids in the layout for findRequiredView to find the views.
        target.tvTitle = (TextView)finder.castView((View) finder.findRequiredView(source, 2131299371, "field 'tvTitle'"), 2131299371, "field 'tvTitle'");
        target.flTbsParent = (FrameLayout)finder.castView((View)finder.findRequiredView(source, R.id.fl_tbs_parent, "field 'flTbsParent'"), R.id.fl_tbs_parent, "field 'flTbsParent'");
        // The click listener is a DebouncingOnClickListener, so quick repeated taps are collapsed
        // before reaching target.onClick.
        target.mStatusView = (StatusView)finder.castView((View)finder.findRequiredView(source, 2131298398, "field \'mStatusView\'"), 2131298398, "field \'mStatusView\'");
        ((View)finder.findRequiredView(source, 2131298680, "method \'onClick\'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });


    }

    @Override
    public void unbind(T target) {

        // Only the three view fields are cleared here; the click listener set in bind stays on its
        // view.
        target.tvTitle = null;
        target.flTbsParent = null;
        target.mStatusView = null;

    }
}

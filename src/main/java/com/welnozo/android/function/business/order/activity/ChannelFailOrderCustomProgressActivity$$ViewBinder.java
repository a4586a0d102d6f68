/*
 * Wires the custom-progress activity to its layout: four fields are filled from required views,
 * and both the confirm button and the close icon send their clicks to the activity's onClick.
 * Clicks go through DebouncingOnClickListener, so quick repeated taps are dropped instead of each
 * reaching onClick. unbind clears the four fields but leaves the listeners on the views.
 */
package com.welnozo.android.function.business.order.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class ChannelFailOrderCustomProgressActivity$$ViewBinder<T extends ChannelFailOrderCustomProgressActivity> implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_reason, "field 'etReason'");
        target.etReason = finder.castView(view, R.id.et_reason, "field 'etReason'");
        view = finder.findRequiredView(source, R.id.tv_count_of_other_reason, "field 'tvCountOfOtherReason'");
        target.tvCountOfOtherReason = finder.castView(view, R.id.tv_count_of_other_reason, "field 'tvCountOfOtherReason'");
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_label_subtitle, "field 'tvSubtitle'");
        target.tvSubtitle = finder.castView(view, R.id.tv_label_subtitle, "field 'tvSubtitle'");
        // iv_close has no field; it is looked up only to attach the click listener, yet it is
        // still required in the layout.
        view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.etReason = null;
        target.tvCountOfOtherReason = null;
        target.btnConfirm = null;
        target.tvSubtitle = null;
    }
}

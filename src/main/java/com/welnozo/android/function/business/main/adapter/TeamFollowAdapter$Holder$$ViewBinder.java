/*
 * Binds the four views of a TeamFollowAdapter.Holder row through ButterKnife: icon, label, space
 * and count badge. bind finds each id as a required view and casts it to the field's type, and
 * unbind sets all four fields back to null.
 */
package com.welnozo.android.function.business.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.supertextview.SuperTextView;

public class TeamFollowAdapter$Holder$$ViewBinder<T extends TeamFollowAdapter.Holder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Lookups run in field order, and the first missing id stops the bind.
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = (ImageView) finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'");
        target.tvLabel = (TextView) finder.castView(view, R.id.tv_label, "field 'tvLabel'");
        view = finder.findRequiredView(source, R.id.v_space, "field 'vSpace'");
        target.vSpace = (Space) finder.castView(view, R.id.v_space, "field 'vSpace'");
        // castView fails, quoting the field description, if the view at stv_num is not a
        // SuperTextView.
        view = finder.findRequiredView(source, R.id.stv_num, "field 'stvNum'");
        target.stvNum = (SuperTextView) finder.castView(view, R.id.stv_num, "field 'stvNum'");
    }

    @Override
    public void unbind(T target) {
        target.ivIcon = null;
        target.tvLabel = null;
        target.vSpace = null;
        target.stvNum = null;
    }
}

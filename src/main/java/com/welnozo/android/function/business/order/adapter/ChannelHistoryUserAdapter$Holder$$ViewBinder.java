/*
 * Wires each view field of a ChannelHistoryUserAdapter.Holder to its child view in the inflated
 * row by resource id, and clears all of them again on unbind. bind fills the holder's five fields;
 * unbind sets every one of them back to null.
 */
package com.welnozo.android.function.business.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.CircleImageView;
import com.welnozo.android.widget.supertextview.SuperTextView;

public class ChannelHistoryUserAdapter$Holder$$ViewBinder<T extends ChannelHistoryUserAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails rather than returning null when the id is missing from the row,
        // and castView checks the found view against the field's type; the quoted field name
        // appears in either failure message.
        target.civAvatar = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.civ_avatar, "field 'civAvatar'"), R.id.civ_avatar, "field 'civAvatar'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvMobile = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'"), R.id.tv_mobile, "field 'tvMobile'");
        target.stvRoleLabel = (SuperTextView) finder.castView((View) finder.findRequiredView(source, R.id.stv_role_label, "field 'stvRoleLabel'"), R.id.stv_role_label, "field 'stvRoleLabel'");
        // dividerBottom is typed as a plain View, so it needs no castView step.
        target.dividerBottom = (View) finder.findRequiredView(source, R.id.divider_bottom, "field 'dividerBottom'");
    }

    @Override
    public void unbind(T target) {
        target.civAvatar = null;
        target.tvName = null;
        target.tvMobile = null;
        target.stvRoleLabel = null;
        target.dividerBottom = null;
    }
}

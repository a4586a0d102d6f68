/*
 * Wires an OrderShareListActivity to its layout through ButterKnife. bind looks up each view by id
 * in source and casts it into the matching field of the target. It also hooks the back,
 * header-right and share-to-partner views to target.clickView. unbind sets the same nine fields
 * back to null, so the target stops referring to the views, but the click listeners stay attached
 * to the views themselves. The field types declared on OrderShareListActivity must match the
 * layout's views, because castView checks each one against its field.
 */
package com.welnozo.android.function.external.easemob.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class OrderShareListActivity$$ViewBinder<T extends OrderShareListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup: each result is consumed by the cast, and where
        // needed by the listener, before the next lookup overwrites it.
        View view;
        // findRequiredView throws if the id is absent, and the description string names the field
        // and method in that error, so a layout missing any of these ids cannot be bound.
        view = finder.findRequiredView(source, R.id.tv_header_back, "field 'tvHeaderBack' and method 'clickView'");
        target.tvHeaderBack = finder.castView(view, R.id.tv_header_back, "field 'tvHeaderBack'");
        // DebouncingOnClickListener drops further clicks until its posted reset runs, so a quick
        // double tap on back cannot call clickView twice; the clicked view is forwarded so
        // clickView can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
        target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
        view = finder.findRequiredView(source, R.id.tv_header_right, "field 'tvHeaderRight' and method 'clickView'");
        target.tvHeaderRight = finder.castView(view, R.id.tv_header_right, "field 'tvHeaderRight'");
        // The header-right view forwards to the same clickView, where its id decides what happens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_share_to_partner, "field 'tvShareToPartner' and method 'clickView'");
        target.tvShareToPartner = finder.castView(view, R.id.tv_share_to_partner, "field 'tvShareToPartner'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // From here on the views are only assigned to fields; none of them gets a click listener.
        view = finder.findRequiredView(source, R.id.ll_multi_select, "field 'llMultiSelect'");
        target.llMultiSelect = finder.castView(view, R.id.ll_multi_select, "field 'llMultiSelect'");
        view = finder.findRequiredView(source, R.id.ll_user_avatar_container, "field 'llUserAvatarContainer'");
        target.llUserAvatarContainer = finder.castView(view, R.id.ll_user_avatar_container, "field 'llUserAvatarContainer'");
        view = finder.findRequiredView(source, R.id.tv_select_from_contact, "field 'tvSelectFromContact'");
        target.tvSelectFromContact = finder.castView(view, R.id.tv_select_from_contact, "field 'tvSelectFromContact'");
        view = finder.findRequiredView(source, R.id.rv_ease_user, "field 'rvEaseUser'");
        target.rvEaseUser = finder.castView(view, R.id.rv_ease_user, "field 'rvEaseUser'");
        view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
        target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared, so code that touches these views on the target after unbind
        // will find null.
        target.tvHeaderBack = null;
        target.tvHeaderTitle = null;
        target.tvHeaderRight = null;
        target.tvShareToPartner = null;
        target.llMultiSelect = null;
        target.llUserAvatarContainer = null;
        target.tvSelectFromContact = null;
        target.rvEaseUser = null;
        target.llEmpty = null;
    }
}

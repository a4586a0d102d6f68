/*
 * Binds four views of a TeamPretrialFrg layout into the fragment's fields and clears them again:
 * bind looks each one up by id and casts it, and unbind nulls the same fields.
 */
package com.welnozo.android.function.business.partner.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeamPretrialFrg$$ViewBinder<T extends TeamPretrialFrg> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup before its cast result is stored in the target
        // field.
        View view;
        // A required lookup fails when the id is absent; the quoted field text names the field in
        // that failure.
        view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
        target.mSmartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
        view = finder.findRequiredView(source, R.id.data_empty_view, "field 'mDataEmptyView'");
        target.mDataEmptyView = finder.castView(view, R.id.data_empty_view, "field 'mDataEmptyView'");
        view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
        target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
        view = finder.findRequiredView(source, R.id.rv_team_pretrial, "field 'rvTeamPretrial'");
        target.rvTeamPretrial = finder.castView(view, R.id.rv_team_pretrial, "field 'rvTeamPretrial'");
    }

    @Override
    public void unbind(T target) {
        // These are the same four fields bind fills, so the fragment keeps no view references
        // after unbinding.
        target.mSmartRefreshLayout = null;
        target.mDataEmptyView = null;
        target.mStatusView = null;
        target.rvTeamPretrial = null;
    }
}

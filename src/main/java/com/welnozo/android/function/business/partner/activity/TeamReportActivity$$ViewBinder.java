/*
 * Connects TeamReportActivity's view fields to the views in its layout for ButterKnife. bind looks
 * up each of seventeen ids in the given source through the Finder, casts each view to the declared
 * type of its field and assigns it to the target. unbind sets the same seventeen fields back to
 * null. Each lookup also passes a quoted field name, so the Finder can name the field when a
 * lookup or cast fails. The activity must not read these fields before bind has run, and after
 * unbind every one of them is null again.
 */
package com.welnozo.android.function.business.partner.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SegmentTabLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.welnozo.android.R;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;

/**
 * Binder for TeamReportActivity and its subclasses; it writes straight into the activity's
 * package-visible fields, so it has to stay in the same package as the activity.
 */
public class TeamReportActivity$$ViewBinder<T extends TeamReportActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it only carries each view from findRequiredView to
        // castView.
        View view;
        // A required lookup, so ButterKnife treats a missing id as an error and does not leave the
        // field null; the string names the field in that error.
        view = (View) finder.findRequiredView(source, R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
        target.toolBarBtnBack = (FrameLayout) finder.castView(view, R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
        view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.tab_kind, "field 'tabKind'");
        // The cast target must match the field type exactly; a layout view of another class would
        // make castView fail for the field 'tabKind'.
        target.tabKind = (SegmentTabLayout) finder.castView(view, R.id.tab_kind, "field 'tabKind'");
        view = (View) finder.findRequiredView(source, R.id.time_tab_layout, "field 'timeTabLayout'");
        target.timeTabLayout = (CommonTabLayout) finder.castView(view, R.id.time_tab_layout, "field 'timeTabLayout'");
        view = (View) finder.findRequiredView(source, R.id.tv_new_member, "field 'tvNewMember'");
        target.tvNewMember = (TextView) finder.castView(view, R.id.tv_new_member, "field 'tvNewMember'");
        view = (View) finder.findRequiredView(source, R.id.tv_lend_amount, "field 'tvLendAmount'");
        target.tvLendAmount = (TextView) finder.castView(view, R.id.tv_lend_amount, "field 'tvLendAmount'");
        view = (View) finder.findRequiredView(source, R.id.tv_pretrial_count, "field 'tvPretrialCount'");
        target.tvPretrialCount = (TextView) finder.castView(view, R.id.tv_pretrial_count, "field 'tvPretrialCount'");
        view = (View) finder.findRequiredView(source, R.id.tv_order_count, "field 'tvOrderCount'");
        target.tvOrderCount = (TextView) finder.castView(view, R.id.tv_order_count, "field 'tvOrderCount'");
        // The four analysis tabs are bound one by one to separate CheckedTextView fields, which
        // the activity toggles as a group.
        view = (View) finder.findRequiredView(source, R.id.tab_analysis_01, "field 'tabAnalysis01'");
        target.tabAnalysis01 = (CheckedTextView) finder.castView(view, R.id.tab_analysis_01, "field 'tabAnalysis01'");
        view = (View) finder.findRequiredView(source, R.id.tab_analysis_02, "field 'tabAnalysis02'");
        target.tabAnalysis02 = (CheckedTextView) finder.castView(view, R.id.tab_analysis_02, "field 'tabAnalysis02'");
        view = (View) finder.findRequiredView(source, R.id.tab_analysis_03, "field 'tabAnalysis03'");
        target.tabAnalysis03 = (CheckedTextView) finder.castView(view, R.id.tab_analysis_03, "field 'tabAnalysis03'");
        view = (View) finder.findRequiredView(source, R.id.tab_analysis_04, "field 'tabAnalysis04'");
        target.tabAnalysis04 = (CheckedTextView) finder.castView(view, R.id.tab_analysis_04, "field 'tabAnalysis04'");
        view = (View) finder.findRequiredView(source, R.id.text_line_chart_y, "field 'textLineChartY'");
        target.textLineChartY = (TextView) finder.castView(view, R.id.text_line_chart_y, "field 'textLineChartY'");
        view = (View) finder.findRequiredView(source, R.id.line_chart, "field 'lineChart'");
        target.lineChart = (LineChart) finder.castView(view, R.id.line_chart, "field 'lineChart'");
        view = (View) finder.findRequiredView(source, R.id.rv_table, "field 'rvTable'");
        target.rvTable = (RecyclerView) finder.castView(view, R.id.rv_table, "field 'rvTable'");
        view = (View) finder.findRequiredView(source, R.id.status_team_report, "field 'statusTeamReport'");
        target.statusTeamReport = (StatusView) finder.castView(view, R.id.status_team_report, "field 'statusTeamReport'");
        view = (View) finder.findRequiredView(source, R.id.empty_team_report, "field 'emptyTeamReport'");
        target.emptyTeamReport = (DataEmptyView) finder.castView(view, R.id.empty_team_report, "field 'emptyTeamReport'");
    }

    /**
     * Clears every field that bind set, in the same order, so the activity no longer holds
     * references to views after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.toolBarBtnBack = null;
        target.title = null;
        target.tabKind = null;
        target.timeTabLayout = null;
        target.tvNewMember = null;
        target.tvLendAmount = null;
        target.tvPretrialCount = null;
        target.tvOrderCount = null;
        target.tabAnalysis01 = null;
        target.tabAnalysis02 = null;
        target.tabAnalysis03 = null;
        target.tabAnalysis04 = null;
        target.textLineChartY = null;
        target.lineChart = null;
        target.rvTable = null;
        target.statusTeamReport = null;
        target.emptyTeamReport = null;
    }
}

/*
 * Connects the views of a selectable statement row to a WithdrawStatementHolder's fields, and
 * releases them again. bind looks up each id under source with the ButterKnife finder, whose
 * required lookup fails when a view is missing, and then casts the view to the field type. This
 * means ctv_select has to be a CheckedTextView in the layout. unbind nulls the same eight fields.
 */
package com.welnozo.android.function.business.earning.holder;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class WithdrawStatementHolder$$ViewBinder<T extends WithdrawStatementHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // viewDivider is declared as a plain View, so it needs no cast.
        target.viewDivider = finder.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
        target.ctvSelect = finder.castView(finder.findRequiredView(source, R.id.ctv_select, "field 'ctvSelect'"), R.id.ctv_select, "field 'ctvSelect'");
        target.tvStatementNo = finder.castView(finder.findRequiredView(source, R.id.tv_statement_no, "field 'tvStatementNo'"), R.id.tv_statement_no, "field 'tvStatementNo'");
        target.tvAmount = finder.castView(finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'");
        target.tvDesc = finder.castView(finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
        target.tvAwardType = finder.castView(finder.findRequiredView(source, R.id.tv_award_type, "field 'tvAwardType'"), R.id.tv_award_type, "field 'tvAwardType'");
        target.tvCreateTime = finder.castView(finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'"), R.id.tv_create_time, "field 'tvCreateTime'");
        target.tvStatus = finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'");
    }

    @Override
    public void unbind(T target) {
        target.viewDivider = null;
        target.ctvSelect = null;
        target.tvStatementNo = null;
        target.tvAmount = null;
        target.tvDesc = null;
        target.tvAwardType = null;
        target.tvCreateTime = null;
        target.tvStatus = null;
    }
}

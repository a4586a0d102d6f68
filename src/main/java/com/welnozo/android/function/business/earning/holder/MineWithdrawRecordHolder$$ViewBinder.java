/*
 * Connects the views of a withdrawal-record row to the matching fields of a
 * MineWithdrawRecordHolder, and later releases them. bind resolves each id under source through
 * the ButterKnife finder. The finder's required lookup fails when a view is absent, and its result
 * is cast to the field's declared type. unbind nulls the same eight fields, so the holder no
 * longer references the row's views.
 */
package com.welnozo.android.function.business.earning.holder;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class MineWithdrawRecordHolder$$ViewBinder<T extends MineWithdrawRecordHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvStatementNo = finder.castView(finder.findRequiredView(source, R.id.tv_statement_no, "field 'tvStatementNo'"), R.id.tv_statement_no, "field 'tvStatementNo'");
        target.tvAmount = finder.castView(finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'");
        target.tvDesc = finder.castView(finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
        target.tvAwardType = finder.castView(finder.findRequiredView(source, R.id.tv_award_type, "field 'tvAwardType'"), R.id.tv_award_type, "field 'tvAwardType'");
        target.tvBankInfo = finder.castView(finder.findRequiredView(source, R.id.tv_bank_info, "field 'tvBankInfo'"), R.id.tv_bank_info, "field 'tvBankInfo'");
        target.tvCreateTime = finder.castView(finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'"), R.id.tv_create_time, "field 'tvCreateTime'");
        target.tvStatus = finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'");
        // viewDivider is a plain View field, so it is assigned straight from the lookup with no
        // cast.
        target.viewDivider = finder.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    }

    @Override
    public void unbind(T target) {
        target.tvStatementNo = null;
        target.tvAmount = null;
        target.tvDesc = null;
        target.tvAwardType = null;
        target.tvBankInfo = null;
        target.tvCreateTime = null;
        target.tvStatus = null;
        target.viewDivider = null;
    }
}

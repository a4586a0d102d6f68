/*
 * Assigns the four views of an AddConsultDialog by id from the source: the content editor, its
 * character counter, and the cancel and confirm buttons. Each goes through findRequiredView, which
 * throws when an id is missing, and castView to the field's type; unbind nulls the same four
 * fields.
 */
package com.welnozo.android.function.business.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class AddConsultDialog$$ViewBinder<T extends AddConsultDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
        target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
        view = finder.findRequiredView(source, R.id.tv_content_count, "field 'tvContentCount'");
        target.tvContentCount = finder.castView(view, R.id.tv_content_count, "field 'tvContentCount'");
        view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
        target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
        view = finder.findRequiredView(source, R.id.btn_ensure, "field 'btnEnsure'");
        target.btnEnsure = finder.castView(view, R.id.btn_ensure, "field 'btnEnsure'");
    }

    /**
     * After unbind, the dialog's view fields are null until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.etContent = null;
        target.tvContentCount = null;
        target.btnCancel = null;
        target.btnEnsure = null;
    }
}

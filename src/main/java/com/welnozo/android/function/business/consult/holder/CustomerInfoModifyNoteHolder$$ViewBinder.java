/*
 * Finds the note row's text field by id, stores it in the holder's etNote field and nulls it on
 * unbind; findRequiredView fails if the layout lacks that id.
 */
package com.welnozo.android.function.business.consult.holder;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class CustomerInfoModifyNoteHolder$$ViewBinder<T extends CustomerInfoModifyNoteHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;

        view = finder.findRequiredView(source, R.id.et_note, "field 'etNote'");
        target.etNote = finder.castView(view, R.id.et_note, "field 'etNote'");
    }

    @Override
    public void unbind(T target) {
        target.etNote = null;
    }
}

package com.welnozo.android.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches a group of fields and tells the listener, on every edit, whether all of them hold
 * non-blank text (used to enable confirm buttons). The listener is also told the state once at
 * creation.
 */
public class EditTextUtil {

    public interface onEditTextAllChanged {
        void editTextChanged(boolean isAll);
    }

    private final List<EditText> mEditTexts;
    private final onEditTextAllChanged mListener;

    public EditTextUtil(List<EditText> editTexts, onEditTextAllChanged listener) {
        mEditTexts = editTexts == null ? new ArrayList<EditText>() : editTexts;
        mListener = listener;
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                notifyListener();
            }
        };
        for (EditText editText : mEditTexts) {
            editText.addTextChangedListener(watcher);
        }
        notifyListener();
    }

    private void notifyListener() {
        if (mListener == null) {
            return;
        }
        boolean all = true;
        for (EditText editText : mEditTexts) {
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                all = false;
                break;
            }
        }
        mListener.editTextChanged(all);
    }
}

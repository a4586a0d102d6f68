/*
 * Shows a dialog for typing follow-up text of at most 200 characters with a live count, and hands
 * the trimmed text to a caller-supplied Callback when confirmed. findView binds the views through
 * ButterKnife and setupView then uses them, so findView has to run first.
 */
package com.welnozo.android.function.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.function.business.base.BaseDialog;

/**
 * 额度管理 - 添加跟进弹框
 */

public class AddConsultDialog extends BaseDialog {

    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_content_count)
    TextView tvContentCount;
    @Bind(R.id.btn_cancel)
    TextView btnCancel;
    @Bind(R.id.btn_ensure)
    TextView btnEnsure;

    public static interface Callback {
        void onEnsure(String content);
    }

    /**
     * May stay null, in which case confirming does nothing.
     */
    private Callback mCallback;

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public AddConsultDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_add_consult;
    }

    @Override
    protected void findView(Dialog dialog) {
        ButterKnife.bind(this, dialog);
    }

    @Override
    protected void setupView() {
        // LengthFilter cuts any input, typed or pasted, beyond 200 characters, so the counter
        // never goes past 200.
        final int maxLength = 200;
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                String content = etContent.getText().toString();
                int tmpLength = content.length();
                // Typing 15 characters shows "15/200"; the count is updated only after an edit, so
                // the counter shows its layout text until the first change.
                tvContentCount.setText(String.format("%1$d/%2$d", tmpLength, maxLength));
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Surrounding whitespace is trimmed, so blank input arrives as an empty string;
                // confirm does not dismiss the dialog and leaves that to the callback.
                String content = etContent.getText().toString().trim();
                if (mCallback != null) {
                    mCallback.onEnsure(content);
                }
            }
        });
    }
}

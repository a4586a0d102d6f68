/*
 * Shows a centered input dialog with a title, an editable text field and cancel and ensure
 * buttons. On ensure, it hands the field's current text to the listener. The private constructor
 * inflates the layout, finds the views, wires both buttons and creates the AlertDialog at once, so
 * each setter acts on a live dialog. Callers build it through the nested Builder, which forwards
 * every chained call to one PromptDialog. Its calls mirror the confirmation dialog, with a
 * string-taking ensure callback and a setting for closing on an outside touch.
 */
package com.welnozo.android.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.welnozo.android.R;

public class PromptDialog {

    private View rootView;
    private TextView tvTitle;
    /**
     * Despite its name, this is the editable input field; setTipText fills it and the ensure click
     * reads from it.
     */
    private EditText tvTipText;
    private TextView tvCancel;
    private TextView tvEnsure;
    private Dialog dialog;
    private OnCancelListener mCancelListener;

    /**
     * Stores the last setShowCancel value; the visibility itself is changed directly in that
     * method.
     */
    private boolean isShowCancel = true;
    private boolean canCancelable = true;
    /**
     * False by default and applied when the constructor builds the dialog; setOutsideCancelable
     * changes it later.
     */
    private boolean outsideCancelable = false;

    private OnEnsureListener mEnsureListener;

    public interface OnCancelListener {
        void onCancel();
    }

    public interface OnEnsureListener {
        /**
         * Receives the input field's text as it is at the moment ensure is tapped, possibly empty.
         */
        void onEnsure(String s);
    }

    /**
     * A custom layout must provide tv_title, et_prompt_dialog_message, tv_cancel and tv_ensure,
     * because all four are looked up here.
     */
    private PromptDialog(Context context, int layoutResID) {
        rootView = LayoutInflater.from(context).inflate(layoutResID, null);
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvTipText = rootView.findViewById(R.id.et_prompt_dialog_message);
        tvCancel = rootView.findViewById(R.id.tv_cancel);
        tvEnsure = rootView.findViewById(R.id.tv_ensure);

        // This click is the only place onCancel is called, so a back-key cancel or an outside
        // touch does not call mCancelListener. The listener runs before the dialog is dismissed.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCancelListener != null) {
                    mCancelListener.onCancel();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        // The text is read before dismiss, so the listener gets exactly what the user typed, not a
        // later state of the field.
        tvEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEnsureListener != null) {
                    mEnsureListener.onEnsure(tvTipText.getText().toString());
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });


        // canCancelable is still its initial true here, since field initializers run before the
        // constructor body.
        dialog = new AlertDialog.Builder(context)
                .setView(rootView)
                .setCancelable(canCancelable)
                .create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(outsideCancelable);
        Window window = dialog.getWindow();
        // Transparent, so only the layout's own background is drawn rather than the default dialog
        // frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_anim);
    }


    /**
     * Null or empty text hides the title; non-empty text sets it and shows it again.
     */
    public void setTitleText(String text) {
        if (TextUtils.isEmpty(text)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(text);
            tvTitle.setVisibility(View.VISIBLE);
        }
    }

    public void setTitleColor(int color) {
        tvTitle.setTextColor(color);
    }

    /**
     * Prefills the input field. The setSelection call puts the cursor after the last character so
     * typing continues the text; for "abc" the length is 3, so the cursor sits at index 3. Null or
     * empty text hides the field, but an ensure click still reads whatever text it holds.
     */
    public void setTipText(String text) {
        if (!TextUtils.isEmpty(text)) {
            tvTipText.setText(text);
            tvTipText.setVisibility(View.VISIBLE);
            tvTipText.setSelection(tvTipText.getText().length());
        } else {
            tvTipText.setVisibility(View.GONE);
        }
    }

    public void setTipColor(int color) {
        tvTipText.setTextColor(color);
    }

    /**
     * GONE, so the hidden cancel button takes no room in the layout.
     */
    public void setShowCancel(boolean showCancel) {
        isShowCancel = showCancel;
        if (isShowCancel) {
            tvCancel.setVisibility(View.VISIBLE);
        } else {
            tvCancel.setVisibility(View.GONE);
        }
    }

    /**
     * Sets both the flag and the live dialog; when false, the back key no longer closes it.
     */
    public void setCanCancelable(boolean canCancelable) {
        this.canCancelable = canCancelable;
        if (dialog != null) {
            dialog.setCancelable(canCancelable);
        }
    }

    /**
     * Null or empty text is ignored, keeping the button's earlier or default label.
     */
    public void setCancelText(String text) {
        if (!TextUtils.isEmpty(text)) {
            tvCancel.setText(text);
        }
    }

    public void setCancelColor(int color) {
        tvCancel.setTextColor(color);
    }

    public void setEnsureText(String text) {
        if (!TextUtils.isEmpty(text)) {
            tvEnsure.setText(text);
        }
    }

    public void setEnsureColor(int color) {
        tvEnsure.setTextColor(color);
    }

    public void setCancelListener(OnCancelListener cancelListener) {
        mCancelListener = cancelListener;
    }

    public void setEnsureListener(OnEnsureListener ensureListener) {
        mEnsureListener = ensureListener;
    }

    /**
     * Unlike the confirmation dialog, this one lets the caller choose whether tapping outside
     * closes it.
     */
    public void setOutsideCancelable(boolean outsideCancelable) {
        this.outsideCancelable = outsideCancelable;
        // The dialog already exists, so apply the setting to it directly
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(outsideCancelable);
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * The dialog is built in the Builder's constructor, and every chained call edits that one
     * instance. create returns it without copying, so Builder calls made after create still change
     * the returned dialog.
     */
    public static class Builder {
        private PromptDialog promptDialog;

        public Builder(Context context) {
            promptDialog = new PromptDialog(context, R.layout.widget_dialog_prompt);
        }

        public Builder(Context context, int layoutResID) {
            promptDialog = new PromptDialog(context, layoutResID);
        }

        public Builder title(String text) {
            promptDialog.setTitleText(text);
            return this;
        }

        public Builder titleColor(int color) {
            promptDialog.setTitleColor(color);
            return this;
        }

        public Builder showCancel(boolean showCancel) {
            promptDialog.setShowCancel(showCancel);
            return this;
        }

        public Builder setCancelable(boolean canCancelable) {
            promptDialog.setCanCancelable(canCancelable);
            return this;
        }

        public Builder tip(String text) {
            promptDialog.setTipText(text);
            return this;
        }

        public Builder tipColor(int color) {
            promptDialog.setTipColor(color);
            return this;
        }

        public Builder cancelText(String text) {
            promptDialog.setCancelText(text);
            return this;
        }

        public Builder cancelColor(int color) {
            promptDialog.setCancelColor(color);
            return this;
        }

        public Builder ensureText(String text) {
            promptDialog.setEnsureText(text);
            return this;
        }

        public Builder ensureColor(int color) {
            promptDialog.setEnsureColor(color);
            return this;
        }

        /**
         * An outside-touch close only dismisses the dialog; neither listener is called.
         */
        public Builder outsideCancelable(boolean cancelable) {
            promptDialog.setOutsideCancelable(cancelable);
            return this;
        }

        public Builder addCancelListener(OnCancelListener cancelListener) {
            promptDialog.setCancelListener(cancelListener);
            return this;
        }

        public Builder addEnsureListener(OnEnsureListener ensureListener) {
            promptDialog.setEnsureListener(ensureListener);
            return this;
        }

        public PromptDialog create() {
            return promptDialog;
        }

        /**
         * Shows the dialog without returning it, for callers that need no handle afterwards.
         */
        public void show() {
            promptDialog.show();
        }
    }
}

/*
 * Builds a centered confirmation dialog from an inflated layout that holds a title, a tip message
 * and cancel and ensure buttons. The private constructor inflates the layout, finds the four
 * views, wires both buttons and creates the underlying AlertDialog right away, so every later
 * setter changes a dialog that already exists. Callers reach it through the nested Builder, which
 * forwards each chained call to one AskDialog instance. A button click first runs the matching
 * listener, if one is set, and then dismisses the dialog.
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
import android.widget.TextView;

import com.welnozo.android.R;

public class AskDialog {

    private View rootView;
    private TextView tvTitle;
    private TextView tvTipText;
    private TextView tvCancel;
    private TextView tvEnsure;
    private Dialog dialog;
    private OnCancelListener mCancelListener;
    private OnEnsureListener mEnsureListener;

    /**
     * Holds the last value passed to setShowCancel; the button's visibility is changed directly in
     * that method.
     */
    private boolean isShowCancel = true;
    /**
     * True by default and read only once, when the constructor builds the AlertDialog; later
     * changes reach the dialog through setCanCancelable.
     */
    private boolean canCancelable = true;

    public interface OnCancelListener {
        void onCancel();
    }

    public interface OnEnsureListener {
        void onEnsure();
    }

    private AskDialog(Context context, int layoutResID) {
        // Inflated without a parent; setView below attaches it to the dialog.
        rootView = LayoutInflater.from(context).inflate(layoutResID, null);
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvTipText = rootView.findViewById(R.id.tv_tip_text);
        tvCancel = rootView.findViewById(R.id.tv_cancel);
        tvEnsure = rootView.findViewById(R.id.tv_ensure);

        // The listener runs before dismiss, so it sees the dialog still showing. This click is the
        // only place onCancel is called, so a back-key cancel does not reach mCancelListener.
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

        // As with cancel, onEnsure runs first and the dialog is dismissed after it returns.
        tvEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEnsureListener != null) {
                    mEnsureListener.onEnsure();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        // Field initializers run before this body, so the dialog always starts cancelable.
        dialog = new AlertDialog.Builder(context)
                .setView(rootView)
                .setCancelable(canCancelable)
                .create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touching outside never closes this dialog, and no setter changes it.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // Transparent, so only the inflated layout's own background is drawn rather than the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_anim);
    }


    /**
     * Null or empty text hides the title. Non-empty text sets it and makes it visible again, so a
     * hidden title comes back on the next non-empty call.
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
     * Same rule as the title: null or empty hides the tip, anything else shows it.
     */
    public void setTipText(String text) {
        if (!TextUtils.isEmpty(text)) {
            tvTipText.setText(text);
            tvTipText.setVisibility(View.VISIBLE);
        } else {
            tvTipText.setVisibility(View.GONE);
        }
    }

    public void setTipColor(int color) {
        tvTipText.setTextColor(color);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden button takes no space and the ensure button can
     * use the freed width.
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
     * Updates both the stored flag and the live dialog. A non-cancelable dialog ignores the back
     * key, so only the two buttons can close it.
     */
    public void setCanCancelable(boolean canCancelable) {
        this.canCancelable = canCancelable;
        if (dialog != null) {
            dialog.setCancelable(canCancelable);
        }
    }

    /**
     * Null or empty text is ignored, so the button keeps its earlier label or the layout's
     * default.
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

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * The constructor creates the AskDialog at once, and every chained call edits that same
     * object. create returns it without copying, so calling create twice gives the same dialog,
     * and later Builder calls still change it.
     */
    public static class Builder {
        private AskDialog askDialog;

        public Builder(Context context) {
            askDialog = new AskDialog(context, R.layout.widget_dialog_ask);
        }

        /**
         * For a custom layout, which still needs the tv_title, tv_tip_text, tv_cancel and
         * tv_ensure ids that the constructor looks up.
         */
        public Builder(Context context, int layoutResID) {
            askDialog = new AskDialog(context, layoutResID);
        }

        public Builder title(String text) {
            askDialog.setTitleText(text);
            return this;
        }

        public Builder titleColor(int color) {
            askDialog.setTitleColor(color);
            return this;
        }

        public Builder showCancel(boolean showCancel) {
            askDialog.setShowCancel(showCancel);
            return this;
        }

        public Builder setCancelable(boolean canCancelable) {
            askDialog.setCanCancelable(canCancelable);
            return this;
        }

        public Builder tip(String text) {
            askDialog.setTipText(text);
            return this;
        }

        public Builder tipColor(int color) {
            askDialog.setTipColor(color);
            return this;
        }

        public Builder cancelText(String text) {
            askDialog.setCancelText(text);
            return this;
        }

        public Builder cancelColor(int color) {
            askDialog.setCancelColor(color);
            return this;
        }

        public Builder ensureText(String text) {
            askDialog.setEnsureText(text);
            return this;
        }

        public Builder ensureColor(int color) {
            askDialog.setEnsureColor(color);
            return this;
        }

        public Builder addCancelListener(OnCancelListener cancelListener) {
            askDialog.setCancelListener(cancelListener);
            return this;
        }

        public Builder addEnsureListener(OnEnsureListener ensureListener) {
            askDialog.setEnsureListener(ensureListener);
            return this;
        }

        public AskDialog create() {
            return askDialog;
        }

        /**
         * Shows the dialog without handing it to the caller, so the caller cannot change it
         * afterwards.
         */
        public void show() {
            askDialog.show();
        }
    }
}

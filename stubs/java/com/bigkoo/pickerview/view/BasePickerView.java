/* Stand-in for Android-PickerView's com.bigkoo.pickerview.view.BasePickerView (Android-PickerView is
 * not served by any registry): a picker shown as a dialog at the bottom of the screen; subclasses put
 * their views into contentContainer. */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public class BasePickerView {

    protected final Context context;
    protected PickerOptions mPickerOptions;
    protected ViewGroup contentContainer;
    private Dialog dialog;
    private boolean outSideCancelable = true;

    public BasePickerView(Context context) {
        this.context = context;
    }

    /** Creates the container the picker's views go into. */
    protected void initViews() {
        FrameLayout container = new FrameLayout(context);
        container.setBackgroundColor(Color.WHITE);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        contentContainer = container;
    }

    /** Kept for callers; the dialog's own window animation is used. */
    protected void initAnim() {
    }

    /** The picker is always shown in a dialog here; this only makes the dialog cancelable. */
    public void setDialogOutSideCancelable() {
        outSideCancelable = true;
    }

    protected BasePickerView setOutSideCancelable(boolean isCancelable) {
        outSideCancelable = isCancelable;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(isCancelable);
        }
        return this;
    }

    /** Puts a cancel / confirm bar (the library's words 取消 / 确定) above body in the container; confirm calls onSubmit then dismisses. */
    void setBody(View body, final View.OnClickListener onSubmit) {
        if (contentContainer == null) {
            initViews();
        }
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        TextView cancel = new TextView(context);
        // The cancel and confirm captions are fixed here. The library takes them from the
        // builder's setCancelText and setSubmitText.
        cancel.setText("取消");
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView submit = new TextView(context);
        submit.setText("确定");
        submit.setPadding(pad, pad, pad, pad);
        submit.setGravity(Gravity.END);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit.onClick(v);
                dismiss();
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (mPickerOptions != null && mPickerOptions.textContentTitle != null) {
            TextView title = new TextView(context);
            title.setText(mPickerOptions.textContentTitle);
            title.setGravity(Gravity.CENTER);
            title.setPadding(pad, pad, pad, pad);
            bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
        }
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (mPickerOptions != null) {
            if (mPickerOptions.textColorCancel != 0) cancel.setTextColor(mPickerOptions.textColorCancel);
            if (mPickerOptions.bgColorTitle != 0) bar.setBackgroundColor(mPickerOptions.bgColorTitle);
            if (mPickerOptions.bgColorWheel != 0) body.setBackgroundColor(mPickerOptions.bgColorWheel);
        }
        column.addView(bar);
        column.addView(body);
        contentContainer.removeAllViews();
        contentContainer.addView(column);
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    /**
     * In this stub the picker is always shown in a Dialog anchored to the bottom of the screen.
     * The library uses a dialog only when the picker is built as one; otherwise it adds the
     * picker's root view to the activity's decor view and plays a slide-in animation.
     */
    public void show() {
        if (contentContainer == null) {
            initViews();
        }
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(contentContainer);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

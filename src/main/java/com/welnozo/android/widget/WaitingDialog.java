/*
 * Shows a modal loading dialog with an optional text label. showWaiting sets the label, starts the
 * animation and shows the dialog. dismissWaiting closes it and stops the animation. onStop
 * releases the animation's resources.
 */
package com.welnozo.android.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.welnozo.android.R;

public class WaitingDialog extends AppCompatDialog {

    private LoadingView ivLoadingAnim;

    private TextView tvDialogProgressText;

    public WaitingDialog(@NonNull Context context) {
        super(context,R.style.alert_dialog);
        if (getWindow() != null) {
            getWindow().setWindowAnimations(R.style.dialog_anim);
        }
        setContentView(R.layout.dialog_loading);
        ivLoadingAnim = (LoadingView) findViewById(R.id.loading_dialog);
        tvDialogProgressText = (TextView) findViewById(R.id.tv_dialog_progress_text);
        // Back can close the dialog, but a tap outside it cannot.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void show() {
        super.show();
    }

    public void showWaiting(){
       showWaiting("加载中");
    }

    public void showWaiting(String progressText) {
        // A null or empty string hides the label completely instead of showing an empty line.
        if (TextUtils.isEmpty(progressText)) {
            tvDialogProgressText.setVisibility(View.GONE);
        } else {
            tvDialogProgressText.setVisibility(View.VISIBLE);
            tvDialogProgressText.setText(progressText);
        }
        ivLoadingAnim.startLoading();
        show();
    }

    public void dismissWaiting() {
        dismiss();
        ivLoadingAnim.stopLoading();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ivLoadingAnim.release();
    }
}

/*
 * Builds a centered celebration dialog in the constructor. It ignores touches outside the dialog
 * and closes only through its close text or a programmatic dismiss. Every dismissal logs and
 * clears the invitation code stored in SpManager.
 */
package com.welnozo.android.function.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnozo.android.R;
import com.welnozo.android.function.addition.SpManager;
import com.welnozo.android.utils.ZPLog;

/**
 * 庆祝对话框
 */
public class CelebrateDialog {
    private Context mContext;
    private Dialog dialog;
    private ImageView ivLevel;
    private TextView tvClose;

    /**
     * The dialog is built right here, so show() can be called immediately after construction.
     */
    public CelebrateDialog(Context mContext) {
        this.mContext = mContext;
        init();

    }

    private void init() {
        dialog = new Dialog(mContext, R.style.dialog);
        dialog.setContentView(R.layout.dialog_celebrate);
        ivLevel = (ImageView) dialog.findViewById(R.id.iv_level);
        tvClose = (TextView) dialog.findViewById(R.id.tv_close);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Window win = dialog.getWindow();
        win.setWindowAnimations(R.style.dialog_anim);
        WindowManager.LayoutParams lp = win.getAttributes();
        win.setGravity(Gravity.CENTER);
        win.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);  // 设置是否点击外部关闭dialog
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ZPLog.getInstance().debug("窗口关闭了");
                // Runs on every close, including the close button, so the stored invitation code
                // does not outlive this dialog.
                SpManager.getInstance().removeInvitationCode();
            }
        });
    }

    public void show() {
        dialog.show();
    }


}

/*
 * Guide overlay that steps through a sequence of drawable images. Tapping the image advances to
 * the next one and closes after the last, while the skip text closes at once. init must be called
 * before show, because it creates the Dialog that show uses.
 */
package com.welnozo.android.function.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnozo.android.R;

/**
 * 引导页弹窗
 */

public class TeachDialog implements View.OnClickListener {

    private Dialog dialog;

    private Context mContext;
    private ImageView ivTeach;
    private TextView tvSkip;

    private int[] imageIds;
    private int currentIndex;

    public TeachDialog(Context context) {
        this.mContext = context;
        // Holds a single image, so the first image tap already closes the overlay.
        imageIds = new int[]{
                R.mipmap.img_teach_01,
        };
    }

    public void init() {
        dialog = new Dialog(mContext, R.style.dialog);
        dialog.setContentView(R.layout.dialog_teach_guide);
        ivTeach = (ImageView) dialog.findViewById(R.id.iv_teach);
        tvSkip = (TextView) dialog.findViewById(R.id.tv_skip);
        ivTeach.setOnClickListener(this);
        tvSkip.setOnClickListener(this);
        ivTeach.setImageDrawable(ContextCompat.getDrawable(mContext, imageIds[0]));
        // Reset on each init, so a rebuilt overlay starts again from the first image.
        currentIndex = 0;

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        // Touches outside the window are ignored; the image or the skip text closes it.
        dialog.setCanceledOnTouchOutside(false);
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_teach:
                // With the single entry, currentIndex 0 is not below length-1 = 0, so the tap goes
                // to dismiss.
                if (currentIndex < imageIds.length - 1) {
                    currentIndex++;
                    ivTeach.setImageDrawable(ContextCompat.getDrawable(mContext, imageIds[currentIndex]));
                } else {
                    dialog.dismiss();
                }
                break;
            case R.id.tv_skip:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
}

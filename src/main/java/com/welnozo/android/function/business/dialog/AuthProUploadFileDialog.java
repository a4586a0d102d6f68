/*
 * Shows a full-screen dialog with a sample image and three choices: take a photo, pick from the
 * gallery, or cancel. The private constructor leaves the three static factories as the only way to
 * build it, and each loads a different template image into ivTemplate. Picking camera or gallery
 * calls the matching OnUploadTypeSelect method if one is set and then dismisses, while cancel only
 * dismisses. loadTemplate reads ivTemplate, so the factories rely on findView having run during
 * construction.
 */
package com.welnozo.android.function.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnozo.android.R;
import com.welnozo.android.function.business.base.BaseDialog;
import com.welnozo.android.utils.DensityUtils;

/**
 * «专业认证-中介用户-工作照上传文件»选择弹框
 */

public class AuthProUploadFileDialog extends BaseDialog {

    private ImageView ivTemplate;
    private TextView btnTakePhoto;
    private TextView btnGallery;
    private TextView btnCancel;

    public static interface OnUploadTypeSelect {
        void uploadFromCamera();
        void uploadFromGallery();
    }

    /**
     * Optional; with none set, the photo and gallery buttons just close the dialog.
     */
    private OnUploadTypeSelect mOnUploadTypeSelect;

    public void setOnUploadTypeSelect(OnUploadTypeSelect onUploadTypeSelect) {
        mOnUploadTypeSelect = onUploadTypeSelect;
    }

    public static AuthProUploadFileDialog createVisitingCardDialog(@NonNull Context context) {
        AuthProUploadFileDialog dialog = new AuthProUploadFileDialog(context);
        dialog.loadTemplate(R.mipmap.user_icon_auth_pro_upload_template_visiting_card);
        return dialog;
    }

    public static AuthProUploadFileDialog createJobProveDialog(@NonNull Context context) {
        AuthProUploadFileDialog dialog = new AuthProUploadFileDialog(context);
        dialog.loadTemplate(R.mipmap.user_icon_auth_pro_upload_template_job_prove);
        return dialog;
    }

    public static AuthProUploadFileDialog createWorkCardDialog(@NonNull Context context) {
        AuthProUploadFileDialog dialog = new AuthProUploadFileDialog(context);
        dialog.loadTemplate(R.mipmap.user_icon_auth_pro_upload_template_work_card);
        return dialog;
    }

    private AuthProUploadFileDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_auth_pro_upload;
    }

    @Override
    protected void initAttribute() {
        // Keeps the base window attributes and only adds the bottom sheet enter and exit
        // animation.
        super.initAttribute();
        Window window = getWindow();
        //设置过渡动画
        window.setWindowAnimations(R.style.bottomSheet_animation);
    }

    @Override
    protected void findView(Dialog dialog) {
        ivTemplate = (ImageView) dialog.findViewById(R.id.iv_template);
        btnTakePhoto = (TextView) dialog.findViewById(R.id.btn_take_photo);
        btnGallery = (TextView) dialog.findViewById(R.id.btn_gallery);
        btnCancel = (TextView) dialog.findViewById(R.id.btn_cancel);
    }

    @Override
    protected void setupView() {
        btnTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnUploadTypeSelect != null) {
                    mOnUploadTypeSelect.uploadFromCamera();
                }
                // Dismisses after the callback returns, so the callback runs while the dialog is
                // still showing.
                dismiss();
            }
        });
        btnGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnUploadTypeSelect != null) {
                    mOnUploadTypeSelect.uploadFromGallery();
                }
                dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // The layout is set after super.show() on every showing, so the window fills the screen in
        // both directions.
        super.show();
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }


    /**
     * Scales the template to a 340dp-wide box: the view's height is 340dp in pixels times the
     * drawable's height over its width, and the width is left to the layout.
     */
    private void loadTemplate(@DrawableRes int resId) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        // A missing drawable leaves the image view and its height unchanged.
        if (drawable != null) {
            int intrinsicWidth = drawable.getMinimumWidth();
            int intrinsicHeight = drawable.getMinimumHeight();
            // For a 600x400 drawable, if dp2px(340f) returns 680, maxHeight is 680 * 400 / 600 =
            // 453.33, which is truncated to 453.
            double maxWidth = DensityUtils.dp2px(340f);
            double maxHeight = maxWidth * (intrinsicHeight * 1.0 / intrinsicWidth);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ViewGroup.LayoutParams lp = ivTemplate.getLayoutParams();
            lp.height = (int) maxHeight;
            ivTemplate.setLayoutParams(lp);
            ivTemplate.setImageDrawable(drawable);
        }
    }
}

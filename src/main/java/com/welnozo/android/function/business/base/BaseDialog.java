/*
 * Sets up a dialog's window, then its content from the subclass: the constructor applies window
 * attributes, sets the layout from getLayoutRes, then calls findView and setupView in that order.
 */
package com.welnozo.android.function.business.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.welnozo.android.R;

/**
 * desc:   dialog 基类
 */

public abstract class BaseDialog extends Dialog {
    /**
     * initAttribute must run before init because requestWindowFeature has to be called before
     * setContentView.
     */
    public BaseDialog(@NonNull Context context) {
        super(context);
        initAttribute();
        // findView and setupView run inside this constructor, before the subclass's own field
        // initialisers and constructor body, so they must not rely on those fields.
        init();
    }

    protected abstract void setupView();

    protected abstract void findView(Dialog dialog);

    protected abstract int getLayoutRes();

    protected void initAttribute() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        //设置背景
        dialogWindow.setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        //设置弹出、隐藏动画
        dialogWindow.setWindowAnimations(R.style.dialog_anim);
    }

    private void init() {
        setContentView(getLayoutRes());
        findView(this);
        setupView();
    }


    /**
     * 将dialog宽度设置为全屏
     */
    protected void widthFillParent(){
        // Widens the dialog to the full width of its window's parent while keeping its height.
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.FILL_PARENT;
        window.setAttributes(params);
    }
}

/*
 * Shows an example credit report image in a bottom sheet, which closes through its close button or
 * a touch outside. setupView fetches the image from a fixed remote address into ivTemplate and
 * shows a default image if that fails. show widens the window through BaseDialog once the dialog
 * is displayed.
 */
package com.welnozo.android.function.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.BaseDialog;

/**
 * 征信报告示例弹窗
 */
public class CreditReportExampleDialog extends BaseDialog {
  @Bind(R.id.btn_close)
  ImageView btnClose;
  @Bind(R.id.tv_title)
  TextView tvTitle;
  @Bind(R.id.iv_template)
  ImageView ivTemplate;

  public CreditReportExampleDialog(@NonNull Context context) {
    super(context);
  }

  @Override
  protected void initAttribute() {
    super.initAttribute();
    Window window = getWindow();
    window.setGravity(Gravity.BOTTOM);
    window.setWindowAnimations(R.style.bottomSheet_animation);
    // A touch outside the sheet cancels it, in addition to the close button.
    setCanceledOnTouchOutside(true);
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.dialog_credit_report_example;
  }

  @Override
  protected void findView(Dialog view) {
    ButterKnife.bind(this, view);
  }

  @Override
  protected void setupView() {
    btnClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
      }
    });
    Glide.with(getContext()).load("http://assets.example/commom/loan-pic-credit.png")
    .error(R.mipmap.icon_image_default).into(ivTemplate);
  }

  @Override
  public void show() {
    super.show();
    // Called only after super.show(), so it acts on the window that is already displayed.
    widthFillParent();
  }
}

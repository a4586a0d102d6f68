/*
 * Bottom sheet offering WeChat, Moments, expert and agent share targets plus a cancel button. Each
 * target button forwards to an optional DialogClickListener and then closes the sheet. BaseDialog
 * hooks supply the layout, window setup and view binding. show stretches the window to full width
 * once it appears, and setShareToAgent stores a flag and reruns setupView to apply the visibility
 * of the expert and agent rows.
 */
package com.welnozo.android.function.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.welnozo.android.R;
import com.welnozo.android.function.business.base.BaseDialog;

public class ShareProductDialog extends BaseDialog {

  /**
   * Optional: every button handler checks it for null and dismisses the sheet even when it is
   * unset.
   */
  private DialogClickListener      mDialogClickListener;
  /**
   * Read only by setupView; changing it through setShareToAgent reapplies row visibility at once.
   */
  private boolean                  isShareToAgent;
  /**
   * Bound in findView; setupView dereferences both rows, so it must not run before findView has
   * bound them.
   */
  FrameLayout flLayoutShareExpert;
  FrameLayout flLayoutShareAgent;

  public ShareProductDialog(@NonNull Context context) {
    super(context);
  }

  public void setDialogClickListener(DialogClickListener dialogClickListener) {
    mDialogClickListener = dialogClickListener;
  }

  @Override
  protected void initAttribute() {
    // Base setup runs first, then the window is pinned to the bottom edge and given the
    // bottom-sheet enter and exit animation.
    super.initAttribute();
    Window window = getWindow();
    window.setGravity(Gravity.BOTTOM);
    window.setWindowAnimations(R.style.bottomSheet_animation);
  }

  @Override
  protected void findView(Dialog dialog) {
    flLayoutShareExpert = ((FrameLayout) findViewById(R.id.fl_layout_share_expert));
    flLayoutShareAgent = ((FrameLayout) findViewById(R.id.fl_layout_share_agent));

    findViewById(R.id.btn_share_wechat).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (mDialogClickListener != null) {
          mDialogClickListener.shareWechat();
        }
        // Dismissal comes after the callback, so the sheet is still showing while the listener
        // method runs.
        dismiss();
      }
    });
    findViewById(R.id.btn_share_moments).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (mDialogClickListener != null) {
          mDialogClickListener.shareMoments();
        }
        dismiss();
      }
    });
    findViewById(R.id.btn_share_expert).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (mDialogClickListener != null) {
          mDialogClickListener.shareExpert();
        }
        dismiss();
      }
    });
    findViewById(R.id.btn_share_share_agent).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (mDialogClickListener != null) {
          mDialogClickListener.shareAgent();
        }
        dismiss();
      }
    });
    // Cancel only closes the sheet; no listener method is called.
    findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
      }
    });
  }

  @Override
  protected void setupView() {

    if (isShareToAgent) {
      flLayoutShareExpert.setVisibility(View.GONE);
      flLayoutShareAgent.setVisibility(View.GONE);
    } else {
      flLayoutShareExpert.setVisibility(View.GONE);
      flLayoutShareAgent.setVisibility(View.GONE);
    }

  }

  public interface DialogClickListener{
    void shareWechat();
    void shareMoments();
    void shareExpert();
    void shareAgent();
  }

  @Override
  public void show() {
    // Size is set after super.show(), so each show sets the window to full screen width and
    // content height.
    super.show();
    Window dialogWindow = getWindow();
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    dialogWindow.setAttributes(lp);
  }

  public void setShareToAgent(boolean shareToAgent) {
    isShareToAgent = shareToAgent;
    // Reapplies visibility immediately, which needs findView to have bound the two FrameLayouts
    // first.
    setupView();
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.dialog_share_product;
  }
}

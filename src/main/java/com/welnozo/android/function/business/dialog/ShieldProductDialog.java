/*
 * Small popup that lists options for blocking a product next to a tapped anchor view.
 * setOptionData fills a FlexboxLayout with a label followed by one clickable chip per option.
 * setLocation records the list position and places the window beside the anchor: below it when the
 * screen has room, above it otherwise. Placement measures the window content with unspecified
 * specs, so options should be set before setLocation for the size to include them. Tapping a chip
 * reports the stored position and option to the listener, then closes the popup.
 */
package com.welnozo.android.function.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.flexbox.FlexboxLayout;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.BaseDialog;
import com.welnozo.android.request.bean.ProductShieldOption;
import com.welnozo.android.utils.DensityUtils;
import com.welnozo.android.utils.SystemUtility;
import com.welnozo.android.widget.supertextview.SuperTextView;

import java.util.List;

/**
 * 屏蔽产品选项的弹窗，显示在点击位置旁边
 */
public class ShieldProductDialog extends BaseDialog {

  private FlexboxLayout    mFlexboxLayout;
  /**
   * Set by setLocation and read only when a chip is tapped, so the chip reports the position from
   * the latest setLocation call.
   */
  private int              position;
  private OptionClickListener mOptionClickListener;

  public ShieldProductDialog(@NonNull Context context) {
    super(context);
  }

  @Override
  protected void findView(Dialog dialog) {
    mFlexboxLayout = dialog.findViewById(R.id.flex_box_history);
  }

  @Override
  protected void setupView() {
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.dialog_shield_product;
  }

  public void setOptionClickListener(OptionClickListener optionClickListener) {
    mOptionClickListener = optionClickListener;
  }

  public interface OptionClickListener{
    void onClick(int position, ProductShieldOption option);
  }

  public void setOptionData(List<ProductShieldOption> options) {
    // Clearing first keeps repeated calls from stacking chips; the label is always added, so a
    // null or empty list leaves only the label.
    mFlexboxLayout.removeAllViews();
    View itemView = LayoutInflater.from(getContext()).inflate(R.layout.widget_shield_product_item_label, null);
    mFlexboxLayout.addView(itemView);
    if (options != null) {
      for (final ProductShieldOption op : options) {

        itemView = LayoutInflater.from(getContext()).inflate(R.layout.widget_shield_product_item, null);
        SuperTextView textView = itemView.findViewById(R.id.stv_shield_item);
        textView.setText(op.getOptName());
        textView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {

            if (mOptionClickListener != null) {
              mOptionClickListener.onClick(position, op);
            }
            dismiss();
          }
        });
        mFlexboxLayout.addView(itemView);
      }
    }
  }

  public void setLocation(int position,int[] location, int viewWidth, int viewHeight) {
    this.position = position;
    int[] offset = calcOffset(location, viewWidth, viewHeight);

    Window dialogWindow = getWindow();
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    // LEFT|TOP gravity makes lp.x and lp.y offsets from the top-left corner, matching what
    // calcOffset returns.
    lp.gravity = Gravity.LEFT | Gravity.TOP;
    lp.x = offset[0];
    lp.y = offset[1];
    dialogWindow.setAttributes(lp);
  }

  //计算弹窗的偏移位置
  private int[] calcOffset(int[] location, int viewWidth, int viewHeight) {
    int offset[] = new int[2];
    int x = location[0];
    int y = location[1];

    int arrowWidth = DensityUtils.dp2px(16);
    int arrowHeight = DensityUtils.dp2px(8);
    int arrowToRight = DensityUtils.dp2px(16);//箭头距右边的距离
    int contenWidth = calcContentWidth();
    int contentHeight = calcContentHeight();
    int statusHeight = SystemUtility.getStatusBarHeight();

    //下方空间足够时显示在下方，否则显示在上方
    if (isEnoughSpaceShowAtBottom(x, y)) {
      // The popup's right edge sits arrowToRight inside the anchor's right edge. Example at 2px
      // per dp: x=500, viewWidth=100, arrowToRight=32, contentWidth=400 gives 500+68-400=168, so
      // the popup spans 168 to 568 and ends 32px short of the anchor's right edge at 600.
      offset[0] = x + (viewWidth - arrowToRight) - contenWidth ;
      // The top edge goes arrowHeight above the anchor's bottom. Example: y=300, viewHeight=80,
      // arrowHeight=16, statusHeight=50 gives 314.
      offset[1] = y + (viewHeight - arrowHeight) - statusHeight;

      //设置弹窗背景
      mFlexboxLayout.setBackgroundResource(R.drawable.dialog_shield_product_bg_below);
    } else {
      offset[0] = x + (viewWidth - arrowToRight) - contenWidth ;
      // Here the popup's bottom lands arrowWidth below the anchor's top. Example: y=300,
      // arrowWidth=32, contentHeight=200, statusHeight=50 gives 82, so the bottom is at 282.
      offset[1] = y + arrowWidth - contentHeight - statusHeight;

      //设置弹窗背景
      mFlexboxLayout.setBackgroundResource(R.drawable.dialog_shield_product_bg_above);
    }
    return offset;
  }

  //判断距底部距离是否足够
  private boolean isEnoughSpaceShowAtBottom(int locationX, int locationY) {
    // Only locationY counts: the room from the anchor's top down to the reduced screen height is
    // compared with the whole content height.
    return (getScreenHeight() - locationY) >= calcContentHeight();
  }

  //计算弹窗的高度
  private int calcContentHeight() {
    Window dialogWindow = getWindow();
    View decorView = dialogWindow.getDecorView();
    View contentView = decorView.getRootView();
    // measure(0,0) passes UNSPECIFIED specs for both dimensions, so the result is the natural size
    // of whatever views are attached at this moment.
    contentView.measure(0, 0);
    return contentView.getMeasuredHeight();
  }

  //计算弹窗的宽度
  private int calcContentWidth() {
    Window dialogWindow = getWindow();
    View decorView = dialogWindow.getDecorView();
    View contentView = decorView.getRootView();
    contentView.measure(0, 0);
    return contentView.getMeasuredWidth();
  }

  //获取屏幕的高度（去除底部虚拟按键栏）
  private int getScreenHeight() {
    // A fixed 60dp is always subtracted, for example 180px at 3px per dp, with no check for
    // whether a bar is present.
    int virtualBottomHeight = DensityUtils.dp2px(60);
    return SystemUtility.getScreenHeight() - virtualBottomHeight;
  }
}

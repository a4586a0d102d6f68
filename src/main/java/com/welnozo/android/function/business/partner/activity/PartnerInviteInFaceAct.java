/*
 * Builds a shareable poster for inviting a partner in person. It draws a QR code for the partner
 * payment page and sizes the poster background and QR frame from the screen width. The user can
 * then share or save the poster view. onCreate runs initVar, initView and initEvent in order, and
 * initView calls composePoster, which sets the QR image and then runs adjust. The share dialog is
 * created on first use and reused, and saving shows a wait dialog that the save callback closes.
 */
package com.welnozo.android.function.business.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.welnozo.android.R;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.utils.ImageDownloadUtil;
import com.welnozo.android.utils.StatusBarUtil;
import com.welnozo.android.utils.SystemUtility;
import com.welnozo.android.utils.qrcode.QrCreate;
import com.welnozo.android.widget.ShareDialog;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

/** 面对面邀请合伙人 */
public class PartnerInviteInFaceAct extends SwipeBackActivity implements View.OnClickListener{

  @Bind(R.id.iv_poster_bg_part_01)
  ImageView ivPosterBgPart01;
  @Bind(R.id.iv_qr_code)
  ImageView ivQrCode;
  @Bind(R.id.rl_poster)
  FrameLayout rlPoster;
  @Bind(R.id.fl_qr_code)
  FrameLayout flQrCode;
  @Bind(R.id.ab_title)
  TextView tvTitle;
  @Bind(R.id.ab_action)
  TextView tvAbAction;
  /**
   * Null until the first share, then kept so later shares reuse the same configured dialog.
   */
  private ShareDialog mShareDialog;

  public static void startAct(Context context){
    context.startActivity(new Intent(context, PartnerInviteInFaceAct.class));
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initVar();
    initView();
    initEvent();
  }

  /**
   * API 23 and up gets a transparent status bar, older versions a translucent one; both then
   * switch to dark mode.
   */
  @Override protected void initStatusBar() {
    if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M){
      StatusBarUtil.setTransparentForImageView(this, null);
    } else {
      StatusBarUtil.setTranslucentForImageView(this, null);
    }
    StatusBarUtil.setDarkMode(this);
  }

  protected void initVar() {
  }

  protected void initView() {
    tvTitle.setText("推荐合伙人");
    tvAbAction.setText("分享");
    tvAbAction.setVisibility(View.VISIBLE);
    // composePoster uses ivQrCode, ivPosterBgPart01 and flQrCode, so it must run after those
    // fields are bound.
    composePoster();
  }

  private void composePoster() {
    try {
      String url = RequestParameter.getPartnerPaymentH5();
      Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
      // Encodes the partner payment page url into a bitmap, passing the launcher icon along to
      // createCode.
      Bitmap qrCodeBitmap = QrCreate.getInstance(this).createCode(url, icon);
      ivQrCode.setImageBitmap(qrCodeBitmap);
    } catch (WriterException e) {
      e.printStackTrace();
    }
    adjust();
  }

  private void adjust() {
    int screenWidth = SystemUtility.getScreenWidth();
    Drawable drawable = ivPosterBgPart01.getDrawable();
    // 调整背景的宽度为屏幕宽度，然后按比例调整高度
    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ivPosterBgPart01.getLayoutParams();
    lp.width = screenWidth;
    // Height follows the drawable's aspect ratio at screen width, e.g. a 750x1334 drawable on a
    // 1080 screen gives 1334/750*1080 = 1920.96, truncated by intValue to 1920.
    lp.height = Double.valueOf(drawable.getMinimumHeight() * 1.0 / drawable.getMinimumWidth() * screenWidth).intValue();
    ivPosterBgPart01.setLayoutParams(lp);

    // 当海报上的二维码距离顶端和宽度的调整
    FrameLayout.LayoutParams lpFlQrCode = (FrameLayout.LayoutParams) flQrCode.getLayoutParams();
    // The QR frame is a square 0.432 of the screen width: on a 1080 screen that is 466.56, so
    // width and height become 466. The top margin uses the unrounded size, 466.56*2.6419753... =
    // 1232.64, which becomes 1232.
    double qrFrameSize = screenWidth * 0.432;
    lpFlQrCode.width = Double.valueOf(qrFrameSize).intValue();
    lpFlQrCode.height = lpFlQrCode.width;
    lpFlQrCode.topMargin = Double.valueOf(qrFrameSize * 2.6419753086419755).intValue();
    flQrCode.setLayoutParams(lpFlQrCode);

    FrameLayout.LayoutParams lpQrCode = (FrameLayout.LayoutParams) ivQrCode.getLayoutParams();
    // The QR image inside the frame is a smaller square: 1080*0.357333... = 385.92, which becomes
    // 385.
    lpQrCode.width = Double.valueOf(screenWidth * 0.35733333333333334).intValue();
    lpQrCode.height = lpQrCode.width;
    ivQrCode.setLayoutParams(lpQrCode);

  }

  protected void initEvent() {}

  @Override protected int getLayoutResID() { return R.layout.partner_act_invite_in_face; }

  /**
   * Handles the three ids the view binder wires up; any other id falls through the switch and does
   * nothing.
   */
  @OnClick({R.id.btn_left, R.id.ab_action, R.id.btn_save_poster}) @Override public void onClick(View view) {
    switch (view.getId()){
      case R.id.btn_left: finish(); break;
      case R.id.ab_action: sharePoster(); break;
      case R.id.btn_save_poster: savePoster(); break;
    }
  }

  private void sharePoster() {
    if(mShareDialog == null){
      mShareDialog = new ShareDialog();
      mShareDialog.setHideQQ(true);
      mShareDialog.setEnableShareView(true);
      mShareDialog.setName("好东西就是要分享给幸运的你，透明贷款上示例应用！");
      mShareDialog.setShareContent("全场景化产品，标准化收费，有温度的社群等你加入");
      // The shared view is the poster frame rlPoster, which holds the background and the QR code.
      mShareDialog.setSharedView(rlPoster);
    }
    mShareDialog.showShare(this);
  }

  private void savePoster(){
    showWaitDialog("正在保存…");
    // Both callbacks dismiss the wait dialog, so it closes whether the save succeeds or fails.
    ImageDownloadUtil.instance().save(this, rlPoster, true, new ImageDownloadUtil.Callback() {
      @Override public void onSuccess() {
        dismissWaitDialog();
      }

      @Override public void onFailure(String msg) {
        dismissWaitDialog();
      }
    });
  }
}

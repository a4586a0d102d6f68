/*
 * Opens the system dialer with a number filled in, or an SMS composer with a recipient and body,
 * through one lazily created instance that holds no state. Both methods build an implicit intent
 * and ask the PackageManager whether any activity can handle it. They start it only if one can,
 * and otherwise show a toast.
 */
package com.welnozo.android.utils.os;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.welnozo.android.utils.ToastUtil;

import java.util.List;

/**
 * Description :拨打电话 、发送信息
 */

public class CallSmsHelper {
  private static CallSmsHelper sCallSmsHelper;

  private CallSmsHelper() {

  }

  /**
   * 拨打电话、发送信息实例
   *
   * @return CallSmsHelper实例
   */
  public static CallSmsHelper getInstance() {
    // The outer null check skips locking once the instance exists; the inner check inside the lock
    // stops two threads that both saw null from each building one.
    if (sCallSmsHelper == null) {
      synchronized (CallSmsHelper.class) {
        if (sCallSmsHelper == null) {
          sCallSmsHelper = new CallSmsHelper();
        }
      }
    }
    return sCallSmsHelper;
  }

  /**
   * 拨打电话
   *
   * @param context 调用者
   * @param phone 拨打电话号码
   */
  public void call(Context context, String phone) {
    // ACTION_DIAL only shows the number in the dialer, and the user still has to press call.
    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    PackageManager pkgManager = context.getPackageManager();
    // 查询打电话是否存在
    List<ResolveInfo> list = pkgManager.queryIntentActivities(intent,
        PackageManager.MATCH_DEFAULT_ONLY);
    if (list != null && list.size() > 0) {
      context.startActivity(intent);
    } else {
      ToastUtil.toast("您的手机不支持拨号");
    }
  }

  /**
   * 发送短信
   *
   * @param context 调用者
   * @param phone 发送电话号码
   * @param content 短信内容
   */
  public void sms(Context context, String phone, String content) {
    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
    // 设置短信内容
    intent.putExtra("sms_body", content);
    PackageManager pm = context.getPackageManager();
    List<ResolveInfo> list = pm.queryIntentActivities(intent,
        PackageManager.MATCH_DEFAULT_ONLY);
    if (list != null && list.size() > 0) {
      context.startActivity(intent);
    } else {
      ToastUtil.toast("您的手机不支持发短信");
    }
  }
}

/*
 * Starts a view intent for an mqqwpa chat URI with the given number as uin; startActivity throws
 * ActivityNotFoundException when no app handles it.
 */
package com.welnozo.android.utils.os;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Description :打开qq临时会话
 */

public class QQHelper {
  public static void openTempConverzation(Context context, String qq) {
    final String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;// uin是聊天对象的qq号码
    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }
}

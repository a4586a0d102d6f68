/*
 * Wraps the system clipboard: copyText writes a string, getInvitationCodeFromClipboard scans the
 * current clip for a code, and clearData blanks it. The last two reach the clipboard through the
 * application instance, so they need no caller context.
 */
package com.welnozo.android.utils.os;

import android.content.ClipData;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.ClipboardManager;
import android.text.TextUtils;

import com.welnozo.android.App;

/**
 * 剪切版工具类
 *
 */
public class ClipboardUtils {

  /** 复制文本 到 剪贴版 */
  public static void copyText(@NonNull Context context, String text) {
    // Null or empty text returns early and leaves the clipboard unchanged.
    if (TextUtils.isEmpty(text)) {
      return;
    }
    ClipboardManager cmb =
        (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    if (cmb != null) {
      cmb.setText(text);
    }
  }

  /** 注册码粘贴板获取 */
  public static String getInvitationCodeFromClipboard() {
    String invitationCode = "";
    android.content.ClipboardManager clipboardManager =
        (android.content.ClipboardManager) App.getInstance().
            getSystemService(Context.CLIPBOARD_SERVICE);
    if (clipboardManager != null && clipboardManager.hasPrimaryClip()) {
      ClipData clipData = clipboardManager.getPrimaryClip();
      if (clipData != null && clipData.getItemCount() > 0) {
        // 从数据集中获取（粘贴）第一条文本数据
        CharSequence content =
            clipData.getItemAt(0).getText() == null ? null
                : clipData.getItemAt(0).getText().toString()
                    .trim();
        if (content != null) {
          String contentStr = content.toString();
          if (contentStr.contains("\u00a5")) {
            String[] contentArr = contentStr.split("\u00a5");
            for (String str : contentArr) {
              if (str.length() == 5 && str.matches("[0-9a-zA-Z]*")) {
                invitationCode = str;
                break;
              }
            }
          }
        }
      }
    }
    return invitationCode;
  }

  /** 剪切板置为空。 */
  public static void clearData() {
    android.content.ClipboardManager clipboardManager =
        (android.content.ClipboardManager) App.getInstance().
            getSystemService(Context.CLIPBOARD_SERVICE);
    // Only an existing clip is overwritten, and it is replaced by an empty plain-text clip rather
    // than removed.
    if (clipboardManager != null && clipboardManager.hasPrimaryClip()) {
      clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""));
    }
  }
}

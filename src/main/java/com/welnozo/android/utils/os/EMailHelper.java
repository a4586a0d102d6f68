/*
 * Builds a SENDTO intent for a mailto: address with subject and body extras and shows it through a
 * chooser; when no app can take it, a toast appears instead of a crash.
 */
package com.welnozo.android.utils.os;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.welnozo.android.utils.ToastUtil;

/**
 * Opens the user's mail app with a new message.
 */
public class EMailHelper {

    public static void sendTo(Context context, String email, String subject, String content) {
        // A null address becomes a bare "mailto:", so the mail app opens with no recipient filled
        // in.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (email == null ? "" : email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        try {
            context.startActivity(Intent.createChooser(intent, "发送邮件"));
        } catch (ActivityNotFoundException e) {
            ToastUtil.toast("未找到邮件应用");
        }
    }
}

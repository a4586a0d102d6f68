/*
 * Prompts a user who is not a VIP member about a loan reward they could miss, and offers two
 * choices. findView looks up the message and two buttons by id, and setupView wires each button to
 * its OptionCallback method followed by dismiss. setEarning writes the reward amount into the
 * message with the amount in bold. It uses tvMessage, so it must run after findView.
 */
package com.welnozo.android.function.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.welnozo.android.R;
import com.welnozo.android.function.business.base.BaseDialog;
import com.welnozo.android.utils.StringUtil;

public class MissEarningDialog extends BaseDialog {

    /**
     * Format string with one slot, %1$s, which setEarning fills with the formatted amount plus the
     * currency character.
     */
    private final String PATTERN = "您当前还不是VIP会员，可能会与我们平台发放的 %1$s 放款奖励完美错过哦！";
    private TextView tvMessage;
    private CheckedTextView btnCheckPrivilege;
    private CheckedTextView btnIgnore;

    /**
     * Optional; when it is null either button still closes the dialog.
     */
    private OptionCallback mOptionCallback;

    public MissEarningDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void findView(Dialog dialog) {
        tvMessage = (TextView) dialog.findViewById(R.id.tv_message);
        btnCheckPrivilege = (CheckedTextView) dialog.findViewById(R.id.btn_check_privilege);
        btnIgnore = (CheckedTextView) dialog.findViewById(R.id.btn_ignore);
    }

    @Override
    protected void setupView() {
        tvMessage.setText(PATTERN);
        btnCheckPrivilege.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Callback first, then dismiss, so the handler runs while the dialog is still
                // showing.
                if (mOptionCallback != null) {
                    mOptionCallback.checkPrivilege();
                }
                dismiss();
            }
        });
        btnIgnore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOptionCallback != null) {
                    mOptionCallback.ignorePrivilege();
                }
                dismiss();
            }
        });
    }

    public void setOptionCallback(OptionCallback optionCallback) {
        mOptionCallback = optionCallback;
    }

    /**
     * Example: if StringUtil.formatMoney returns "100.00", suffix is "100.00元". It goes into the
     * slot, and boldText bolds those seven characters where they appear in the sentence.
     */
    public void setEarning(double v) {
        String suffix = StringUtil.formatMoney(v) + "元";
        SpannableString message = boldText(String.format(PATTERN, suffix), suffix);
        tvMessage.setText(message);
    }

    /**
     * Returns an empty span for empty text and unstyled text for an empty target string. Otherwise
     * it bolds the first occurrence of prefix, but only when it is found after index 0. A match at
     * the very start, or no match (-1), leaves the text plain.
     */
    private SpannableString boldText(CharSequence text, String prefix) {
        if (TextUtils.isEmpty(text)) {
            return SpannableString.valueOf("");
        }
        if (TextUtils.isEmpty(prefix)) {
            return SpannableString.valueOf(text);
        }
        SpannableString str = new SpannableString(text);
        int start = text.toString().indexOf(prefix);
        if (start > 0) {
            // SPAN_INCLUSIVE_INCLUSIVE makes text inserted at either edge of the range bold as
            // well.
            str.setSpan(new StyleSpan(Typeface.BOLD), start, start + prefix.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return str;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_miss_earning;
    }

    public interface OptionCallback {
        void checkPrivilege();

        void ignorePrivilege();
    }
}

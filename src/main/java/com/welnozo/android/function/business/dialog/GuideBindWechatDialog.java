/*
 * Builds a centered prompt dialog once, in the constructor, that sends the user to the
 * WechatSettingAct screen. init inflates the layout, finds the prompt and two buttons, and colors
 * a key word inside the prompt text. The guide button starts WechatSettingAct through its startAct
 * helper and dismisses; the close button only dismisses. show and dismiss forward to the wrapped
 * Dialog.
 */
package com.welnozo.android.function.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.welnozo.android.R;
import com.welnozo.android.function.business.main.fragment.users.activity.WechatSettingAct;

/**
 * 引导绑定公众号的弹窗
 */
public class GuideBindWechatDialog {
    private Context mContext;
    /**
     * Created once in init and reused by every show and dismiss call.
     */
    private Dialog dialog;
    //引导提醒view
    private TextView promptGuide;
    private CheckedTextView btnCheckGuide;
    private CheckedTextView btnClose;
    private ConstraintLayout clParent;

    public GuideBindWechatDialog(Context context) {
        mContext = context;
        init();
    }

    private void init() {
        dialog = new Dialog(mContext, R.style.dialog);
        //设置要显示的布局
        dialog.setContentView(R.layout.dialog_guide_bind_wechat);
        //找控件
        clParent = (ConstraintLayout) dialog.findViewById(R.id.cl_parent);
        promptGuide = (TextView) dialog.findViewById(R.id.prompt_guide);
        btnCheckGuide = (CheckedTextView) dialog.findViewById(R.id.btn_check_guide);
        btnClose =  (CheckedTextView) dialog.findViewById(R.id.btn_close);
        //获取字符串并且高亮
        String str = promptGuide.getText().toString().trim();
        SpannableString spannableString = getHighlightString(str,"生菜帮");
        promptGuide.setText(spannableString);

        btnCheckGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToCheckGuideHtml();
                dialog.dismiss();
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置Gravity
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);

        //设置动画
        window.setWindowAnimations(R.style.dialog_anim_2);

        // A touch outside does not dismiss, so the user leaves through one of the two buttons or
        // the system back action.
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 跳转至查看引导页面
     */
    private void jumpToCheckGuideHtml(){
        WechatSettingAct.startAct(mContext);
    }


    /**
     * 设置高亮字体颜色
     */
    private SpannableString getHighlightString(String content, String key){
        // Returns an empty SpannableString for null or empty content. An empty key, or a key that
        // does not occur, returns the text unstyled.
        if (TextUtils.isEmpty(content)) return new SpannableString("");
        SpannableString spannableString = new SpannableString(content);
        if (TextUtils.isEmpty(key)) return spannableString;

        // Only the first occurrence is colored. For content "abc key abc key" and key "key", start
        // is 4 and the span covers indices 4 to 7, leaving the second match plain.
        int start = content.indexOf(key);
        ForegroundColorSpan foregroundColorSpan =
                new ForegroundColorSpan(ContextCompat.
                        getColor(
                                mContext, R.color.color_ff643a));

        if (start != -1){
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the word from taking
            // the color.
            spannableString.setSpan(foregroundColorSpan, start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    public void show(){
        if (null!= dialog){
            dialog.show();
        }
    }

    public void dismiss(){
        if (null != dialog){
            dialog.dismiss();
        }
    }
}

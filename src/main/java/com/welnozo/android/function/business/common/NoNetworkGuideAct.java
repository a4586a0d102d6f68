/*
 * Shows a static guide for when the network is unavailable. onCreate calls initView, which sets
 * the title, makes the refresh layout a bounce-only scroller and bolds key phrases in three text
 * views through boldText. boldText rebuilds a view's text with a bold span on each occurrence of a
 * phrase, keeping any spans already there.
 */
package com.welnozo.android.function.business.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welnozo.android.R;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 无网络页面
 */
public class NoNetworkGuideAct extends SwipeBackActivity
{

    /**
     * Filled by the generated view binder; initView uses them without null checks.
     */
    @Bind(R.id.tv_title) TextView tvTitle;
    @Bind(R.id.smart_refresh_layout) SmartRefreshLayout srlNoNetwork;

    @Bind(R.id.tv_text_01) TextView tvText01;
    @Bind(R.id.tv_text_02) TextView tvText02;
    @Bind(R.id.tv_text_03) TextView tvText03;

    public static void startAct(Context context)
    {
        Intent intent = new Intent(context, NoNetworkGuideAct.class);
        context.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override protected int getLayoutResID()
    {
        return R.layout.act_no_network_guide;
    }

    @OnClick({ R.id.iv_back }) @Override public void onClick(View v)
    {
        if (v.getId() == R.id.back)
        {
            finish();
        }
    }

    private void initView()
    {
        tvTitle.setText(getString(R.string.title_activity_no_network_guide));
        // With refresh and load-more off, dragging past the edges only bounces back and never
        // starts a load.
        srlNoNetwork.setEnableRefresh(false);
        srlNoNetwork.setEnableLoadmore(false);
        srlNoNetwork.setEnableOverScrollDrag(true);//是否启用越界拖动（仿苹果效果）
        srlNoNetwork.setEnableOverScrollBounce(true);//是否启用越界回弹
        boldText(tvText01, "无线局域网设置");
        boldText(tvText02, "移动网络");
        // Each call starts from the view's current spanned text, so repeated calls on one view add
        // spans rather than replace earlier ones.
        boldText(tvText02, "停机");
        boldText(tvText03, "无线局域网热点");
        boldText(tvText03, "互联网");
        boldText(tvText03, "热点");
        boldText(tvText03, "访问互联网");
    }

    private void boldText(TextView view, String text)
    {
        // An empty phrase must be rejected: indexOf would keep matching at the same position and
        // the loop would never end.
        if (view == null || TextUtils.isEmpty(text))
        {
            return;
        }
        String viewString = view.getText().toString().trim();
        SpannableString spannableString = new SpannableString(view.getText());
        int startPos = viewString.indexOf(text);
        while (startPos >= 0)
        {
            StyleSpan styleSpan =
                new StyleSpan(android.graphics.Typeface.BOLD);
            spannableString.setSpan(styleSpan, startPos, startPos + text.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // Searching resumes after the end of the match, so overlapping occurrences are not
            // bolded twice.
            startPos = viewString.indexOf(text, startPos + text.length());
        }
        view.setText(spannableString);
    }
}

/*
 * Connects WechatSettingAct to its layout. bind looks up four required views and stores them in
 * the activity's fields. It then attaches click listeners to three buttons, and all three forward
 * to the activity's single onClick, which switches on the view id. unbind clears only the four
 * fields and leaves the listeners on the views.
 */
package com.welnozo.android.function.business.main.fragment.users.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class WechatSettingAct$$ViewBinder<T extends WechatSettingAct> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, which fails with the quoted description in its message
     * when the id is absent from source. castView then checks the found view against the field's
     * type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.ll_layout_wechat_disable, "field 'llLayoutWechatDisable'");
        target.llLayoutWechatDisable = finder.castView(view, R.id.ll_layout_wechat_disable, "field 'llLayoutWechatDisable'");
        view = finder.findRequiredView(source, R.id.rl_layout_wechat_enable, "field 'rlLayoutWechatEnable'");
        target.rlLayoutWechatEnable = finder.castView(view, R.id.rl_layout_wechat_enable, "field 'rlLayoutWechatEnable'");
        view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'ivQRCode'");
        target.ivQRCode = finder.castView(view, R.id.iv_qr_code, "field 'ivQRCode'");
        // Each of the three listeners wraps target.onClick in a DebouncingOnClickListener, which
        // filters rapid repeated taps before they reach the activity. The tapped view is passed
        // through, and its id selects the branch in onClick.
        view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_save_qrcode, "method 'onClick'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_unbind, "method 'onClick'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.llLayoutWechatDisable = null;
        target.rlLayoutWechatEnable = null;
        target.ivQRCode = null;
    }
}

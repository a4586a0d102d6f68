/*
 * Connects the invite screen's views to fields of an InviteFriendActivity and sends taps on six
 * views to its single onClick method. bind looks up each view by id in the given source, casts it
 * to the field's type and stores it on the target. For clickable views, bind also attaches a
 * debouncing listener that passes the tapped View to target.onClick, so the activity tells its
 * buttons apart by id. unbind sets the same eleven fields back to null, so those fields read null
 * after it runs.
 */
package com.welnozo.android.function.business.personal.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.R;

public class InviteFriendActivity$$ViewBinder<T extends InviteFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is not in the source, and the
    // quoted text names the field in that error. This id is written as a raw number rather than an
    // R constant.
    view = finder.findRequiredView(source, 2131299371, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131299371, "field 'tvTitle'");
    // The description names both the field and the method because this view is stored on the
    // target and also made clickable.
    view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction' and method 'onClick'");
    target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
    // DebouncingOnClickListener ignores taps that follow the first one in quick succession, so a
    // fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_divider, "field 'dividerOfTitleBar'");
    // Stored as a plain View, so no castView type check is needed.
    target.dividerOfTitleBar = view;
    view = finder.findRequiredView(source, com.welnozo.android.R.id.iv_header_bg, "field 'ivHeaderBg'");
    target.ivHeaderBg = finder.castView(view, com.welnozo.android.R.id.iv_header_bg, "field 'ivHeaderBg'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.iv_qr_code, "field 'ivQrCode'");
    target.ivQrCode = finder.castView(view, com.welnozo.android.R.id.iv_qr_code, "field 'ivQrCode'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.fl_container_qrcode, "field 'flContainerQrcode'");
    target.flContainerQrcode = finder.castView(view, com.welnozo.android.R.id.fl_container_qrcode, "field 'flContainerQrcode'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.label_invite_code, "field 'labelInviteCode'");
    target.labelInviteCode = finder.castView(view, com.welnozo.android.R.id.label_invite_code, "field 'labelInviteCode'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_invite_code, "field 'tvInviteCode'");
    target.tvInviteCode = finder.castView(view, com.welnozo.android.R.id.tv_invite_code, "field 'tvInviteCode'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.btn_copy_invite_code, "field 'btnCopyInviteCode' and method 'onClick'");
    target.btnCopyInviteCode = finder.castView(view, com.welnozo.android.R.id.btn_copy_invite_code, "field 'btnCopyInviteCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.welnozo.android.R.id.cl_layout_qrcode, "field 'clLayoutQrcode'");
    target.clLayoutQrcode = finder.castView(view, com.welnozo.android.R.id.cl_layout_qrcode, "field 'clLayoutQrcode'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.btn_view_rule, "field 'btnViewRule' and method 'onClick'");
    target.btnViewRule = finder.castView(view, com.welnozo.android.R.id.btn_view_rule, "field 'btnViewRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view only gets a listener and has no field on the target, which is why unbind has
    // nothing to clear for it or for the two views after it.
    view = finder.findRequiredView(source, 2131298680, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.welnozo.android.R.id.btn_generate_poster, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.welnozo.android.R.id.btn_share_link, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the field references; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.abAction = null;
    target.dividerOfTitleBar = null;
    target.ivHeaderBg = null;
    target.ivQrCode = null;
    target.flContainerQrcode = null;
    target.labelInviteCode = null;
    target.tvInviteCode = null;
    target.btnCopyInviteCode = null;
    target.clLayoutQrcode = null;
    target.btnViewRule = null;
  }
}

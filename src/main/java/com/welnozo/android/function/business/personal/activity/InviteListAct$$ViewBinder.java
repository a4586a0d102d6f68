package com.welnozo.android.function.business.personal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.R;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InviteListAct$$ViewBinder<T extends InviteListAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131299371, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131299371, "field 'tvTitle'");
    // tvAction is bound as a field only and gets no click listener.
    view = finder.findRequiredView(source, R.id.ab_action, "field 'tvAction'");
    target.tvAction = finder.castView(view, R.id.ab_action, "field 'tvAction'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.smart_refresh_layout, "field 'srlLayout'");
    target.srlLayout = finder.castView(view, com.welnozo.android.R.id.smart_refresh_layout, "field 'srlLayout'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.rv_invite_list, "field 'rvInviteList'");
    target.rvInviteList = finder.castView(view, com.welnozo.android.R.id.rv_invite_list, "field 'rvInviteList'");
    view = finder.findRequiredView(source, 2131296906, "field 'mDataEmptyView'");
    target.mDataEmptyView = finder.castView(view, 2131296906, "field 'mDataEmptyView'");
    view = finder.findRequiredView(source, 2131298398, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, 2131298398, "field 'mStatusView'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.fl_invite_list_head, "field 'flInviteHeader'");
    target.flInviteHeader = finder.castView(view, com.welnozo.android.R.id.fl_invite_list_head, "field 'flInviteHeader'");
    // The only click handler wired here; rapid repeat taps are debounced.
    view = finder.findRequiredView(source, 2131298680, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field bound above; they must not be used after unbind.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvAction = null;
    target.srlLayout = null;
    target.rvInviteList = null;
    target.mDataEmptyView = null;
    target.mStatusView = null;
    target.flInviteHeader = null;
  }
}

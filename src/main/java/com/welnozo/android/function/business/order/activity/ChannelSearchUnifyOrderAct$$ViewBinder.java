/*
 * Wires the search activity's views to its fields and its back button to its click handler. bind
 * looks up each view by id, casts it to the field's type and stores it on the target, then sets a
 * debounced listener on iv_back. unbind clears the same four fields.
 */
package com.welnozo.android.function.business.order.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.R;
import com.welnozo.android.widget.ClearEditText;

/**
 * Only the v_divider id comes from the imported easeui R class; every other id is spelled with the
 * app's com.welnozo.android.R.
 */
public class ChannelSearchUnifyOrderAct$$ViewBinder<T extends ChannelSearchUnifyOrderAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_title, "field 'title'");
    target.title = finder.<TextView>castView(view, com.welnozo.android.R.id.tv_title, "field 'title'");
    // ButterKnife's findRequiredView fails with an error naming the quoted field when the id is
    // absent, so a layout without any of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    // vDivider is declared as a plain View, so it is assigned without a castView step.
    target.vDivider = view;
    view = finder.findRequiredView(source, com.welnozo.android.R.id.fl_unify_order, "field 'flUnifyOrder'");
    target.flUnifyOrder = finder.<FrameLayout>castView(view, com.welnozo.android.R.id.fl_unify_order, "field 'flUnifyOrder'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.<ClearEditText>castView(view, com.welnozo.android.R.id.et_search, "field 'etSearch'");
    // The quoted text names the click method rather than a field, because iv_back is only used to
    // attach the listener.
    view = finder.findRequiredView(source, com.welnozo.android.R.id.iv_back, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          // The debounced listener swallows rapid repeat taps before they reach the activity's
          // onClick.
          target.onClick(v);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared; the listener set on iv_back is left on that view.
    target.title = null;
    target.vDivider = null;
    target.flUnifyOrder = null;
    target.etSearch = null;
  }
}

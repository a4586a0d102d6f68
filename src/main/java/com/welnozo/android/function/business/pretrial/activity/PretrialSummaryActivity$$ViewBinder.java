/*
 * Connects PretrialSummaryActivity to its layout. bind looks up the title text view and stores it
 * on the target, then sends clicks on the back icon to the target's onClick through a debouncing
 * listener. unbind clears the stored view reference.
 */
package com.welnozo.android.function.business.pretrial.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class PretrialSummaryActivity$$ViewBinder<T extends com.welnozo.android.function.business.pretrial.activity.PretrialSummaryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view must exist; the quoted text names the binding in the error raised when the id is
    // not found.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The back icon gets no field; it is looked up only so the click listener can be attached.
    view = finder.findRequiredView(source, R.id.iv_titleBarBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
  }
}

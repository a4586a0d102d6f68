/*
 * Connects CreditReportExampleDialog's close button, title and template image fields to views of
 * its layout, casting each required view to its field type. unbind nulls the three fields so the
 * dialog no longer references them.
 */
package com.welnozo.android.function.business.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class CreditReportExampleDialog$$ViewBinder<T extends CreditReportExampleDialog>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn_close, "field 'btnClose'");
    target.btnClose = (ImageView) finder.castView(view, R.id.btn_close, "field 'btnClose'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // ivTemplate must exist before setupView starts its image load into it.
    view = (View) finder.findRequiredView(source, R.id.iv_template, "field 'ivTemplate'");
    target.ivTemplate = (ImageView) finder.castView(view, R.id.iv_template, "field 'ivTemplate'");
  }

  @Override public void unbind(T target) {
    target.btnClose = null;
    target.tvTitle = null;
    target.ivTemplate = null;
  }
}

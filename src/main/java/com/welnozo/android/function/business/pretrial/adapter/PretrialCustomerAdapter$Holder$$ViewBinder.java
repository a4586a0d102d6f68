/*
 * Binds the four row views of PretrialCustomerAdapter.Holder when ButterKnife.bind runs in the
 * Holder constructor, and nulls them again in unbind.
 */
package com.welnozo.android.function.business.pretrial.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.supertextview.SuperTextView;

public class PretrialCustomerAdapter$Holder$$ViewBinder<T extends PretrialCustomerAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must exist in the row layout. findRequiredView fails immediately and names the field,
   * and castView fits the view to the field's declared type.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stv_last_name, "field 'stvLastName'");
    target.stvLastName = finder.castView(view, R.id.stv_last_name, "field 'stvLastName'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_id_card_no, "field 'tvIdCardNo'");
    target.tvIdCardNo = finder.castView(view, R.id.tv_id_card_no, "field 'tvIdCardNo'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  /**
   * Releases the four view references held by the holder.
   */
  @Override public void unbind(T target) {
    target.stvLastName = null;
    target.tvName = null;
    target.tvIdCardNo = null;
    target.tvTime = null;
  }
}

/*
 * Fills stvSerialNumber, tvTitle and tvContent of a LoanMaterialAdapter.Holder from its item view
 * by id, and sets them back to null on unbind.
 */
package com.welnozo.android.function.business.product.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.supertextview.SuperTextView;

public class LoanMaterialAdapter$Holder$$ViewBinder<T extends LoanMaterialAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup fails with a message naming its field if the material row layout lacks that id.
    // castView casts the serial view to SuperTextView.
    target.stvSerialNumber = finder.castView((View) finder.findRequiredView(source, R.id.stv_serial_number, "field 'stvSerialNumber'"), R.id.stv_serial_number, "field 'stvSerialNumber'");
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
  }

  @Override public void unbind(T target) {
    target.stvSerialNumber = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}

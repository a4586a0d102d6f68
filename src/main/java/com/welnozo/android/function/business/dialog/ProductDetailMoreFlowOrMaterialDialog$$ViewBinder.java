/*
 * Connects the flow-or-material dialog's tab bar, pager and close button to views in its layout,
 * and clears them again on unbind.
 */
package com.welnozo.android.function.business.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.welnozo.android.R;
import com.welnozo.android.widget.NoScrollViewPager;

public class ProductDetailMoreFlowOrMaterialDialog$$ViewBinder<T extends ProductDetailMoreFlowOrMaterialDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id, or a view of the wrong type, makes bind throw an exception naming the field, so
   * the layout must keep the tab bar and pager types shown here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.view_pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose'");
    target.btnClose = finder.castView(view, R.id.btn_close, "field 'btnClose'");
  }

  @Override public void unbind(T target) {
    target.mTabLayout = null;
    target.mPager = null;
    target.btnClose = null;
  }
}

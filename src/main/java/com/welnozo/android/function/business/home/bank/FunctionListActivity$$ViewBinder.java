/*
 * ButterKnife binder for FunctionListActivity. bind finds the required list view, assigns it to
 * mLvBase and registers an item click listener that hands every click, footer rows included, to
 * the activity's onItemClick. unbind clears only the field reference.
 */
package com.welnozo.android.function.business.home.bank;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class FunctionListActivity$$ViewBinder<T extends FunctionListActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.lv_base, "field 'mLvBase' and method 'onItemClick'");
    target.mLvBase = (ListView) finder.castView(view, R.id.lv_base, "field 'mLvBase'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          target.onItemClick(parent, itemView, position, id);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mLvBase = null;
  }
}

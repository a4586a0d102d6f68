/*
 * Connects three views in FunctionNetListActivity's layout to its ListView, EditText and
 * LinearLayout fields, and later releases them. bind looks up each id with findRequiredView and
 * casts the view to the field's type. unbind sets the same fields back to null.
 */
package com.welnozo.android.function.business.home.bank;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class FunctionNetListActivity$$ViewBinder<T extends com.welnozo.android.function.business.home.bank.FunctionNetListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view must exist in source. The quoted string only labels the field in the failure
    // message.
    view = finder.findRequiredView(source, R.id.lv_base, "field 'mLvBase'");
    target.mLvBase = finder.castView(view, R.id.lv_base, "field 'mLvBase'");
    view = finder.findRequiredView(source, R.id.ed_base_list_search, "field 'mEdBaseListSearch'");
    target.mEdBaseListSearch = finder.castView(view, R.id.ed_base_list_search, "field 'mEdBaseListSearch'");
    view = finder.findRequiredView(source, R.id.ll_base_list_search, "field 'mLlBaseListSearch'");
    target.mLlBaseListSearch = finder.castView(view, R.id.ll_base_list_search, "field 'mLlBaseListSearch'");
  }

  @Override
  public void unbind(T target) {
    target.mLvBase = null;
    target.mEdBaseListSearch = null;
    target.mLlBaseListSearch = null;
  }
}

/*
 * Binds six views of the favorites screen by id to the activity's fields: back button, title,
 * list, empty view, refresh layout and status view. unbind clears the same six fields.
 * findRequiredView makes binding fail if any id is missing from the layout.
 */
package com.welnozo.android.function.business.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class MyFavoriteExpertListAct$$ViewBinder<T extends com.welnozo.android.function.business.personal.MyFavoriteExpertListAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up and cast to its field type. A view whose class does not match the field
   * fails here.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
    target.toolBarBtnBack = finder.castView(view, R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.rv_favorite_expert, "field 'rvFavoriteExpert'");
    target.rvFavoriteExpert = finder.castView(view, R.id.rv_favorite_expert, "field 'rvFavoriteExpert'");
    view = finder.findRequiredView(source, R.id.empty_favorite_expert, "field 'emptyFavoriteExpert'");
    target.emptyFavoriteExpert = finder.castView(view, R.id.empty_favorite_expert, "field 'emptyFavoriteExpert'");
    view = finder.findRequiredView(source, R.id.srl_favorite_expert, "field 'srlFavoriteExpert'");
    target.srlFavoriteExpert = finder.castView(view, R.id.srl_favorite_expert, "field 'srlFavoriteExpert'");
    view = finder.findRequiredView(source, R.id.status_favorite_expert, "field 'statusFavoriteExpert'");
    target.statusFavoriteExpert = finder.castView(view, R.id.status_favorite_expert, "field 'statusFavoriteExpert'");
  }

  /**
   * Clearing the fields drops the activity's references to the views.
   */
  @Override
  public void unbind(T target) {
    target.toolBarBtnBack = null;
    target.title = null;
    target.rvFavoriteExpert = null;
    target.emptyFavoriteExpert = null;
    target.srlFavoriteExpert = null;
    target.statusFavoriteExpert = null;
  }
}

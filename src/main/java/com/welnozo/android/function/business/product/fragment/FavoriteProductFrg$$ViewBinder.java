/*
 * Connects the four views of FavoriteProductFrg's layout to its fields and releases them again.
 * bind looks up each id under the source and casts the found view to the field's type, failing
 * when a view is missing. unbind sets the same four fields back to null, so the two methods must
 * change together whenever a bound field is added or removed.
 */
package com.welnozo.android.function.business.product.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FavoriteProductFrg$$ViewBinder<T extends FavoriteProductFrg> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name only appears in the error raised when the id is missing or the cast
    // does not fit.
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_favorite, "field 'rvFavorite'");
    target.rvFavorite = finder.castView(view, R.id.rv_favorite, "field 'rvFavorite'");
    view = finder.findRequiredView(source, R.id.data_empty_view, "field 'mDataEmptyView'");
    target.mDataEmptyView = finder.castView(view, R.id.data_empty_view, "field 'mDataEmptyView'");
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
  }

  @Override
  public void unbind(T target) {
    target.mSmartRefreshLayout = null;
    target.rvFavorite = null;
    target.mDataEmptyView = null;
    target.mStatusView = null;
  }
}

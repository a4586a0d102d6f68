/*
 * Binds CitySearchActivity's search box, action-bar text and result list to their views by id, and
 * nulls them again in unbind. The ids come from two R classes and one raw number, and
 * findRequiredView throws if any view is missing.
 */
package com.welnozo.android.function.business.common.city;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hyphenate.easeui.R;
import com.welnozo.android.widget.ClearEditText;

public class CitySearchActivity$$ViewBinder<T extends CitySearchActivity>
    implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131297088, "field 'etSearch'");
    target.etSearch = finder.castView(view, 2131297088, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction'");
    target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.lv_city_search, "field 'lvCitySearch'");
    target.lvCitySearch = finder.castView(view, com.welnozo.android.R.id.lv_city_search, "field 'lvCitySearch'");
  }

  /**
   * No listeners are set in bind, so unbind only clears the three fields.
   */
  @Override public void unbind(T target) {
    target.etSearch = null;
    target.abAction = null;
    target.lvCitySearch = null;
  }
}

/*
 * Wires the four view fields of ExpertUnifyOrderSearchActivity to views found in the given source,
 * and clears them again on unbind. Three ids come from the easeui R class and the container id
 * comes from the app's own R class, so both resource sets must define these ids.
 */
package com.welnozo.android.function.business.order.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.hyphenate.easeui.R;

public class ExpertUnifyOrderSearchActivity$$ViewBinder<T extends ExpertUnifyOrderSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails on a missing view, and the quoted text names the field in that error;
    // castView then turns it into the field's declared type.
    view = finder.findRequiredView(source, R.id.toolBarBtnBack, "field 'toolBarBtnBack'");
    target.toolBarBtnBack = finder.castView(view, R.id.toolBarBtnBack, "field 'toolBarBtnBack'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction'");
    target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.fl_container, "field 'flContainer'");
    target.flContainer = finder.castView(view, com.welnozo.android.R.id.fl_container, "field 'flContainer'");
  }

  @Override
  public void unbind(T target) {
    // Setting the fields back to null drops the activity's references to views from the finished
    // layout.
    target.toolBarBtnBack = null;
    target.etSearch = null;
    target.abAction = null;
    target.flContainer = null;
  }
}

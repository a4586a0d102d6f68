/*
 * Looks up the six views of an ExpertUnifyOrderListActivity by id and stores them in its fields;
 * no click listeners are attached here. Each lookup goes through findRequiredView, and most also
 * go through castView, with a description string naming the field. The ids v_divider and ab_action
 * come from the imported R class, and the others come from com.welnozo.android.R. unbind clears
 * every field bound here.
 */
package com.welnozo.android.function.business.order.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.hyphenate.easeui.R;

public class ExpertUnifyOrderListActivity$$ViewBinder<T extends ExpertUnifyOrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.toolBarBtnBack = (RelativeLayout) finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.tool_bar_btn_back, "field 'toolBarBtnBack'"), com.welnozo.android.R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
    target.title = (TextView) finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.title, "field 'title'"), com.welnozo.android.R.id.title, "field 'title'");
    // This view skips castView because the field is declared as a plain View.
    target.vDivider = (View) finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.tabUnifyOrder = (SlidingTabLayout) finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.tab_unify_order, "field 'tabUnifyOrder'"), com.welnozo.android.R.id.tab_unify_order, "field 'tabUnifyOrder'");
    target.pagerUnifyOrder = (ViewPager) finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.pager_unify_order, "field 'pagerUnifyOrder'"), com.welnozo.android.R.id.pager_unify_order, "field 'pagerUnifyOrder'");
    target.abAction = (TextView) finder.castView(finder.findRequiredView(source, R.id.ab_action, "field 'abAction'"), R.id.ab_action, "field 'abAction'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these fields ensures the activity no longer holds references to its views after
    // unbinding.
    target.toolBarBtnBack = null;
    target.title = null;
    target.vDivider = null;
    target.tabUnifyOrder = null;
    target.pagerUnifyOrder = null;
    target.abAction = null;
  }
}

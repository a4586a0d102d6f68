/*
 * Connects the list screen's layout views to its fields and its back button to its close handler,
 * then drops those field references on unbind. bind looks up each id in the given source and
 * stores the view on the target, so bind must run before the target reads any of these fields.
 * unbind only nulls the six view fields; the click listener stays on the back button view.
 */
package com.welnozo.android.function.business.product.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.R;

public class ChannelManagerListActivity$$ViewBinder<T extends ChannelManagerListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so the layout must contain every one of these ids or binding fails
    // on that field.
    view = finder.findRequiredView(source, com.welnozo.android.R.id.t_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, com.welnozo.android.R.id.t_tv_title, "field 'tvTitle'");
    // The divider id comes from the R class imported at the top rather than the app's own R,
    // matching the field's binding annotation; this field needs no cast because it is a plain
    // View.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDividerOfToolbar'");
    target.vDividerOfToolbar = view;
    view = finder.findRequiredView(source, com.welnozo.android.R.id.img_avatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, com.welnozo.android.R.id.img_avatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.text_location, "field 'textLocation'");
    target.textLocation = finder.castView(view, com.welnozo.android.R.id.text_location, "field 'textLocation'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.content_tip, "field 'contentTip'");
    target.contentTip = finder.castView(view, com.welnozo.android.R.id.content_tip, "field 'contentTip'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, com.welnozo.android.R.id.recyclerView, "field 'recyclerView'");
    // The back button is found but not stored; only its debounced click is wired, which calls the
    // target's no-argument onClick.
    view = finder.findRequiredView(source, com.welnozo.android.R.id.back_imgbtn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling these fields lets the views be released with the layout; after this the target must
    // not touch them until bind runs again.
    target.tvTitle = null;
    target.vDividerOfToolbar = null;
    target.imgAvatar = null;
    target.textLocation = null;
    target.contentTip = null;
    target.recyclerView = null;
  }
}

/*
 * Binds MemberListAllFrg's layout views into its fields and sends clicks on its two sort buttons
 * to its onClick. unbind then clears those fields. bind must run after the layout is inflated,
 * because every lookup is required. unbind only nulls the fields and leaves the click listeners on
 * the views.
 */
package com.welnozo.android.function.business.partner.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class MemberListAllFrg$$ViewBinder<T extends MemberListAllFrg> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field in that failure. castView then casts the view to the field's declared type.
    target.rvMember = finder.castView((View) finder.findRequiredView(source, R.id.rv_member, "field 'rvMember'"), R.id.rv_member, "field 'rvMember'");
    target.mDataEmptyView = finder.castView((View) finder.findRequiredView(source, R.id.dev_empty, "field 'mDataEmptyView'"), R.id.dev_empty, "field 'mDataEmptyView'");
    target.srlLayout = finder.castView((View) finder.findRequiredView(source, R.id.srl_layout, "field 'srlLayout'"), R.id.srl_layout, "field 'srlLayout'");
    View view;
    // One lookup serves both the field and the click listener for each button.
    view = (View) finder.findRequiredView(source, R.id.btn_filter_invite_number, "field 'btnFilterInviteNumber' and method 'onClick'");
    target.btnFilterInviteNumber = finder.castView(view, R.id.btn_filter_invite_number, "field 'btnFilterInviteNumber'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not toggle the sort twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_filter_register_time, "field 'btnFilterRegisterTime' and method 'onClick'");
    target.btnFilterRegisterTime = finder.castView(view, R.id.btn_filter_register_time, "field 'btnFilterRegisterTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLayoutFilter = finder.castView((View) finder.findRequiredView(source, R.id.ll_layout_filter, "field 'llLayoutFilter'"), R.id.ll_layout_filter, "field 'llLayoutFilter'");
    target.mStatusView = finder.castView((View) finder.findRequiredView(source, R.id.sv_status, "field 'mStatusView'"), R.id.sv_status, "field 'mStatusView'");
  }

  @Override
  public void unbind(T target) {
    target.rvMember = null;
    target.mDataEmptyView = null;
    target.srlLayout = null;
    target.btnFilterInviteNumber = null;
    target.btnFilterRegisterTime = null;
    target.llLayoutFilter = null;
    target.mStatusView = null;
  }
}

/*
 * Binds each widget of the transfer price form into the fragment's fields and sends clicks on the
 * tappable ones to its single onClick. bind looks up every view by resource id in a fixed order
 * and casts it to the field's declared type. For the seven clickable ids it also attaches a
 * debounced listener that passes the clicked view on. unbind clears the same nineteen fields, so
 * the fields are valid only between bind and unbind.
 */
package com.welnozo.android.function.business.home.estatetools.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class TransferPriceFragment$$ViewBinder<T extends TransferPriceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup, and each listener is attached right after the
    // cast, so the cast and setOnClickListener always act on the same widget.
    View view;
    // findRequiredView raises an error naming the quoted field when the id is absent from source,
    // so a layout missing any of these ids stops binding there, with the earlier fields already
    // assigned.
    view = finder.findRequiredView(source, R.id.tv_obligee, "field 'tvObligee'");
    // castView converts the view to the field's declared type; the description string appears only
    // in the error raised on a type mismatch.
    target.tvObligee = finder.castView(view, R.id.tv_obligee, "field 'tvObligee'");
    view = finder.findRequiredView(source, R.id.ll_obligee, "field 'llObligee' and method 'onClick'");
    target.llObligee = finder.castView(view, R.id.ll_obligee, "field 'llObligee'");
    // DebouncingOnClickListener drops a tap that arrives while a previous debounced click is still
    // being handled, so a fast double tap on a row reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same target.onClick, which switches on the view id
        // to choose the action.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_residenceType, "field 'tvResidenceType'");
    target.tvResidenceType = finder.castView(view, R.id.tv_residenceType, "field 'tvResidenceType'");
    view = finder.findRequiredView(source, R.id.ll_residenceType, "field 'llResidenceType' and method 'onClick'");
    target.llResidenceType = finder.castView(view, R.id.ll_residenceType, "field 'llResidenceType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_estateType, "field 'tvEstateType'");
    target.tvEstateType = finder.castView(view, R.id.tv_estateType, "field 'tvEstateType'");
    view = finder.findRequiredView(source, R.id.ll_estateType, "field 'llEstateType' and method 'onClick'");
    target.llEstateType = finder.castView(view, R.id.ll_estateType, "field 'llEstateType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_identityNo, "field 'etIdentityNo'");
    target.etIdentityNo = finder.castView(view, R.id.et_identityNo, "field 'etIdentityNo'");
    view = finder.findRequiredView(source, R.id.et_estateNo, "field 'etEstateNo'");
    target.etEstateNo = finder.castView(view, R.id.et_estateNo, "field 'etEstateNo'");
    view = finder.findRequiredView(source, R.id.et_area, "field 'etArea'");
    target.etArea = finder.castView(view, R.id.et_area, "field 'etArea'");
    // The captcha image and the text beside it both get listeners; the fragment treats either tap
    // as a request to refresh the captcha.
    view = finder.findRequiredView(source, R.id.iv_authCode, "field 'ivAuthCode' and method 'onClick'");
    target.ivAuthCode = finder.castView(view, R.id.iv_authCode, "field 'ivAuthCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_authCode_unfix, "field 'tvAuthCodeUnfix' and method 'onClick'");
    target.tvAuthCodeUnfix = finder.castView(view, R.id.tv_authCode_unfix, "field 'tvAuthCodeUnfix'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_authCode, "field 'etAuthCode'");
    target.etAuthCode = finder.castView(view, R.id.et_authCode, "field 'etAuthCode'");
    // A tap on this view starts the query in the fragment.
    view = finder.findRequiredView(source, R.id.chtv_query, "field 'chtvQuery' and method 'onClick'");
    target.chtvQuery = finder.castView(view, R.id.chtv_query, "field 'chtvQuery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_estateYear, "field 'tvEstateYear'");
    target.tvEstateYear = finder.castView(view, R.id.tv_estateYear, "field 'tvEstateYear'");
    view = finder.findRequiredView(source, R.id.ll_estateYear, "field 'llEstateYear' and method 'onClick'");
    target.llEstateYear = finder.castView(view, R.id.ll_estateYear, "field 'llEstateYear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The estate year container gets no listener; the fragment only toggles its visibility.
    view = finder.findRequiredView(source, R.id.ll_container_estateYear, "field 'llContainerEstateYear'");
    target.llContainerEstateYear = finder.castView(view, R.id.ll_container_estateYear, "field 'llContainerEstateYear'");
    view = finder.findRequiredView(source, R.id.et_unitName, "field 'etUnitName'");
    target.etUnitName = finder.castView(view, R.id.et_unitName, "field 'etUnitName'");
    view = finder.findRequiredView(source, R.id.ll_unitName, "field 'llUnitName'");
    target.llUnitName = finder.castView(view, R.id.ll_unitName, "field 'llUnitName'");
    view = finder.findRequiredView(source, R.id.ll_identityNo, "field 'llIdentityNo'");
    target.llIdentityNo = finder.castView(view, R.id.ll_identityNo, "field 'llIdentityNo'");
  }

  /**
   * Sets every bound field to null so the fragment keeps no widget references after its view is
   * gone; the click listeners stay on the views. Code that reads these fields after unbind sees
   * null.
   */
  @Override
  public void unbind(T target) {
    target.tvObligee = null;
    target.llObligee = null;
    target.tvResidenceType = null;
    target.llResidenceType = null;
    target.tvEstateType = null;
    target.llEstateType = null;
    target.etIdentityNo = null;
    target.etEstateNo = null;
    target.etArea = null;
    target.ivAuthCode = null;
    target.tvAuthCodeUnfix = null;
    target.etAuthCode = null;
    target.chtvQuery = null;
    target.tvEstateYear = null;
    target.llEstateYear = null;
    target.llContainerEstateYear = null;
    target.etUnitName = null;
    target.llUnitName = null;
    target.llIdentityNo = null;
  }
}

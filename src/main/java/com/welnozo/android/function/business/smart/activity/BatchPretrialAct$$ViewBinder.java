package com.welnozo.android.function.business.smart.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

// Generated code from Butter Knife. Do not modify!
public class BatchPretrialAct$$ViewBinder<T extends com.welnozo.android.function.business.smart.activity.BatchPretrialAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_pledge, "field 'layoutPledge'");
    target.layoutPledge = finder.castView(view, R.id.layout_pledge, "field 'layoutPledge'");
    view = finder.findRequiredView(source, R.id.edit_area, "field 'editArea'");
    target.editArea = finder.castView(view, R.id.edit_area, "field 'editArea'");
    view = finder.findRequiredView(source, R.id.btn_house_location_picker, "field 'btnHouseLocationPicker' and method 'onClick'");
    target.btnHouseLocationPicker = finder.castView(view, R.id.btn_house_location_picker, "field 'btnHouseLocationPicker'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_product_detail, "field 'llProductDetail'");
    target.llProductDetail = finder.castView(view, R.id.ll_product_detail, "field 'llProductDetail'");
    view = finder.findRequiredView(source, R.id.iv_card_front, "field 'ivCardFront' and method 'onClick'");
    target.ivCardFront = finder.castView(view, R.id.iv_card_front, "field 'ivCardFront'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_card_back, "field 'ivCardBack' and method 'onClick'");
    target.ivCardBack = finder.castView(view, R.id.iv_card_back, "field 'ivCardBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cl_id_pic, "field 'clIdPic'");
    target.clIdPic = finder.castView(view, R.id.cl_id_pic, "field 'clIdPic'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_card_num, "field 'etCardNum'");
    target.etCardNum = finder.castView(view, R.id.et_card_num, "field 'etCardNum'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.text_recycler_view, "field 'textRecyclerView'");
    target.textRecyclerView = finder.castView(view, R.id.text_recycler_view, "field 'textRecyclerView'");
    view = finder.findRequiredView(source, R.id.vision_recycler_view, "field 'visionRecyclerView'");
    target.visionRecyclerView = finder.castView(view, R.id.vision_recycler_view, "field 'visionRecyclerView'");
    view = finder.findRequiredView(source, R.id.check_agree, "field 'checkAgree'");
    target.checkAgree = finder.castView(view, R.id.check_agree, "field 'checkAgree'");
    view = finder.findRequiredView(source, R.id.layout_common_hint_text, "field 'layoutCommonHintText'");
    target.layoutCommonHintText = finder.castView(view, R.id.layout_common_hint_text, "field 'layoutCommonHintText'");
    view = finder.findRequiredView(source, R.id.tv_common_hint_text, "field 'tvCommonHintText'");
    target.tvCommonHintText = finder.castView(view, R.id.tv_common_hint_text, "field 'tvCommonHintText'");
    view = finder.findRequiredView(source, R.id.iv_common_hint_close, "field 'ivCommonHintClose' and method 'onClick'");
    target.ivCommonHintClose = finder.castView(view, R.id.iv_common_hint_close, "field 'ivCommonHintClose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_load_customer, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_scan_id, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text_protocol, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.btnSubmit = null;
    target.layoutPledge = null;
    target.editArea = null;
    target.btnHouseLocationPicker = null;
    target.llProductDetail = null;
    target.ivCardFront = null;
    target.ivCardBack = null;
    target.clIdPic = null;
    target.etName = null;
    target.etCardNum = null;
    target.etAddress = null;
    target.textRecyclerView = null;
    target.visionRecyclerView = null;
    target.checkAgree = null;
    target.layoutCommonHintText = null;
    target.tvCommonHintText = null;
    target.ivCommonHintClose = null;
  }
}

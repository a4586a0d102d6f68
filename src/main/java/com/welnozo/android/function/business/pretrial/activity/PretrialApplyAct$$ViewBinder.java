/*
 * Connects the PretrialApplyAct screen to its layout. bind finds each view by id in source, casts
 * it to the type of the matching field on the target and stores it there. It also attaches click
 * listeners that all forward to the target's single onClick(View). unbind later clears the stored
 * field references. Every lookup is required, so bind must run only after a layout holding all
 * listed ids is in place, and the target's onClick has to tell clicks apart by the id of the view
 * it receives.
 */
package com.welnozo.android.function.business.pretrial.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

/**
 * T lets this binder serve PretrialApplyAct or any subclass of it. The binder writes the target's
 * fields directly, so those fields must be visible from this package and cannot be private.
 */
public class PretrialApplyAct$$ViewBinder<T extends com.welnozo.android.function.business.pretrial.activity.PretrialApplyAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through ButterKnife's Finder on source. findRequiredView fails instead of
   * returning null when an id is absent, and castView fails when the view is not of the field's
   * type. The quoted string is used only to name the field or method in that failure message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call must come straight
    // after the lookup of its own view. Putting another lookup between them would attach the
    // listener to the wrong view.
    View view;
    // Unlike most lookups, this id is a literal number rather than an R.id constant. It must equal
    // the id in the built resources, and a mismatch shows up only as a failed lookup when bind
    // runs.
    view = finder.findRequiredView(source, 2131299371, "field 'title'");
    target.title = finder.castView(view, 2131299371, "field 'title'");
    view = finder.findRequiredView(source, R.id.cl_manager_none, "field 'clManagerNone'");
    target.clManagerNone = finder.castView(view, R.id.cl_manager_none, "field 'clManagerNone'");
    // clManager is both stored in a field and made clickable, so the description names both uses.
    // A missing view then reports both the field and onClick.
    view = finder.findRequiredView(source, R.id.cl_manager, "field 'clManager' and method 'onClick'");
    target.clManager = finder.castView(view, R.id.cl_manager, "field 'clManager'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending.
    // A quick double tap, even across views bound here, therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        // v is the view that was tapped, so the target's shared onClick must compare v's id with
        // R.id.cl_manager to recognise this click.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.img_avatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.text_manager_name, "field 'textManagerName'");
    target.textManagerName = finder.castView(view, R.id.text_manager_name, "field 'textManagerName'");
    view = finder.findRequiredView(source, R.id.text_manager_job, "field 'textManagerJob'");
    target.textManagerJob = finder.castView(view, R.id.text_manager_job, "field 'textManagerJob'");
    view = finder.findRequiredView(source, R.id.text_manager_intro, "field 'textManagerIntro'");
    target.textManagerIntro = finder.castView(view, R.id.text_manager_intro, "field 'textManagerIntro'");
    view = finder.findRequiredView(source, R.id.text_product, "field 'textProduct'");
    target.textProduct = finder.castView(view, R.id.text_product, "field 'textProduct'");
    view = finder.findRequiredView(source, R.id.et_loan_amount, "field 'etLoanAmount'");
    target.etLoanAmount = finder.castView(view, R.id.et_loan_amount, "field 'etLoanAmount'");
    // textPeriod is stored as a text field and also used as a button. Its clicks go to the same
    // onClick as every other listener here.
    view = finder.findRequiredView(source, R.id.text_period, "field 'textPeriod' and method 'onClick'");
    target.textPeriod = finder.castView(view, R.id.text_period, "field 'textPeriod'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_withhold_limit, "field 'textWithholdLimit'");
    target.textWithholdLimit = finder.castView(view, R.id.text_withhold_limit, "field 'textWithholdLimit'");
    view = finder.findRequiredView(source, R.id.edit_withhold_rate, "field 'editWithholdRate'");
    target.editWithholdRate = finder.castView(view, R.id.edit_withhold_rate, "field 'editWithholdRate'");
    view = finder.findRequiredView(source, R.id.layout_withhold_limit, "field 'layoutWithholdLimit'");
    target.layoutWithholdLimit = finder.castView(view, R.id.layout_withhold_limit, "field 'layoutWithholdLimit'");
    view = finder.findRequiredView(source, R.id.layout_withhold, "field 'layoutWithhold'");
    target.layoutWithhold = finder.castView(view, R.id.layout_withhold, "field 'layoutWithhold'");
    // The location picker is stored and clickable. Because its handler is shared, onClick must
    // branch on R.id.btn_house_location_picker to react to it.
    view = finder.findRequiredView(source, R.id.btn_house_location_picker, "field 'btnHouseLocationPicker' and method 'onClick'");
    target.btnHouseLocationPicker = finder.castView(view, R.id.btn_house_location_picker, "field 'btnHouseLocationPicker'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.edit_area, "field 'editArea'");
    target.editArea = finder.castView(view, R.id.edit_area, "field 'editArea'");
    view = finder.findRequiredView(source, R.id.layout_pledge, "field 'layoutPledge'");
    target.layoutPledge = finder.castView(view, R.id.layout_pledge, "field 'layoutPledge'");
    // The front and back card images get separate listeners that call the same handler. onClick
    // can tell which side was tapped only by comparing v's id.
    view = finder.findRequiredView(source, R.id.iv_card_front, "field 'ivCardFront' and method 'onClick'");
    target.ivCardFront = finder.castView(view, R.id.iv_card_front, "field 'ivCardFront'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_card_back, "field 'ivCardBack' and method 'onClick'");
    target.ivCardBack = finder.castView(view, R.id.iv_card_back, "field 'ivCardBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_card_num, "field 'etCardNum'");
    target.etCardNum = finder.castView(view, R.id.et_card_num, "field 'etCardNum'");
    view = finder.findRequiredView(source, R.id.layout_withhold_protocol, "field 'layoutWithholdProtocol'");
    target.layoutWithholdProtocol = finder.castView(view, R.id.layout_withhold_protocol, "field 'layoutWithholdProtocol'");
    view = finder.findRequiredView(source, R.id.text_earnings, "field 'textEarnings'");
    target.textEarnings = finder.castView(view, R.id.text_earnings, "field 'textEarnings'");
    view = finder.findRequiredView(source, R.id.rl_layout_predict_award_rebate, "field 'rlLayoutPredictAwardRebate'");
    target.rlLayoutPredictAwardRebate = finder.castView(view, R.id.rl_layout_predict_award_rebate, "field 'rlLayoutPredictAwardRebate'");
    view = finder.findRequiredView(source, R.id.tv_predict_award_rebate, "field 'tvPredictAwardRebate'");
    target.tvPredictAwardRebate = finder.castView(view, R.id.tv_predict_award_rebate, "field 'tvPredictAwardRebate'");
    view = finder.findRequiredView(source, R.id.rl_layout_predict_award_partner, "field 'rlLayoutPredictAwardPartner'");
    target.rlLayoutPredictAwardPartner = finder.castView(view, R.id.rl_layout_predict_award_partner, "field 'rlLayoutPredictAwardPartner'");
    view = finder.findRequiredView(source, R.id.tv_predict_award_partner, "field 'tvPredictAwardPartner'");
    target.tvPredictAwardPartner = finder.castView(view, R.id.tv_predict_award_partner, "field 'tvPredictAwardPartner'");
    view = finder.findRequiredView(source, R.id.rl_layout_predict_award_service_fee, "field 'rlLayoutPredictAwardServiceFee'");
    target.rlLayoutPredictAwardServiceFee = finder.castView(view, R.id.rl_layout_predict_award_service_fee, "field 'rlLayoutPredictAwardServiceFee'");
    view = finder.findRequiredView(source, R.id.tv_predict_award_service_fee, "field 'tvPredictAwardServiceFee'");
    target.tvPredictAwardServiceFee = finder.castView(view, R.id.tv_predict_award_service_fee, "field 'tvPredictAwardServiceFee'");
    view = finder.findRequiredView(source, R.id.ll_text, "field 'llText'");
    target.llText = finder.castView(view, R.id.ll_text, "field 'llText'");
    view = finder.findRequiredView(source, R.id.text_recycler_view, "field 'textRecyclerView'");
    // castView checks the found view against the declared type of textRecyclerView. If the layout
    // holds an element of another class, bind fails here instead of at the field's first use.
    target.textRecyclerView = finder.castView(view, R.id.text_recycler_view, "field 'textRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_vision, "field 'llVision'");
    target.llVision = finder.castView(view, R.id.ll_vision, "field 'llVision'");
    view = finder.findRequiredView(source, R.id.vision_recycler_view, "field 'visionRecyclerView'");
    target.visionRecyclerView = finder.castView(view, R.id.vision_recycler_view, "field 'visionRecyclerView'");
    view = finder.findRequiredView(source, R.id.check_agree, "field 'checkAgree'");
    target.checkAgree = finder.castView(view, R.id.check_agree, "field 'checkAgree'");
    view = finder.findRequiredView(source, R.id.agree_withhold, "field 'agreeWithhold'");
    target.agreeWithhold = finder.castView(view, R.id.agree_withhold, "field 'agreeWithhold'");
    view = finder.findRequiredView(source, R.id.cl_id_pic, "field 'clIdPic'");
    target.clIdPic = finder.castView(view, R.id.cl_id_pic, "field 'clIdPic'");
    view = finder.findRequiredView(source, R.id.switch_btn, "field 'switchBtn'");
    target.switchBtn = finder.castView(view, R.id.switch_btn, "field 'switchBtn'");
    view = finder.findRequiredView(source, R.id.cl_rebate, "field 'clRebate'");
    target.clRebate = finder.castView(view, R.id.cl_rebate, "field 'clRebate'");
    view = finder.findRequiredView(source, R.id.layout_common_hint_text, "field 'layoutCommonHintText'");
    target.layoutCommonHintText = finder.castView(view, R.id.layout_common_hint_text, "field 'layoutCommonHintText'");
    view = finder.findRequiredView(source, R.id.tv_common_hint_text, "field 'tvCommonHintText'");
    target.tvCommonHintText = finder.castView(view, R.id.tv_common_hint_text, "field 'tvCommonHintText'");
    // ivCommonHintClose is the last view that is both stored and clickable. Its listener, like the
    // others, forwards the tapped view to onClick.
    view = finder.findRequiredView(source, R.id.iv_common_hint_close, "field 'ivCommonHintClose' and method 'onClick'");
    target.ivCommonHintClose = finder.castView(view, R.id.iv_common_hint_close, "field 'ivCommonHintClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // From here on, views are only made clickable. No target field holds them, so the target
    // reaches them only through the v passed to onClick. Like the title lookup, this one uses a
    // literal id number instead of an R.id constant.
    view = finder.findRequiredView(source, 2131298680, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // tv_choose_manager shares onClick with cl_manager. The handler has to check both ids if the
    // two are meant to act alike.
    view = finder.findRequiredView(source, R.id.tv_choose_manager, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_protocol, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_withhold_protocol, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // Debouncing also covers the submit button, so a rapid second tap is dropped before it can
    // reach onClick.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_load_customer, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_scan_id, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // switchBtn itself gets no listener in bind. Only this separate view forwards clicks for that
    // area to onClick.
    view = finder.findRequiredView(source, R.id.v_switch_click_area, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the target's references to its bound views so they can be released with the layout. The
   * listeners set in bind stay attached to the views, and the click-only views are not touched.
   * After this call the target sees null in every field listed here.
   */
  @Override
  public void unbind(T target) {
    // Fields are cleared in the order bind set them. A field added to bind must also be nulled
    // here, or the target keeps holding that view after unbind.
    target.title = null;
    target.clManagerNone = null;
    target.clManager = null;
    target.imgAvatar = null;
    target.textManagerName = null;
    target.textManagerJob = null;
    target.textManagerIntro = null;
    target.textProduct = null;
    target.etLoanAmount = null;
    target.textPeriod = null;
    target.textWithholdLimit = null;
    target.editWithholdRate = null;
    target.layoutWithholdLimit = null;
    target.layoutWithhold = null;
    target.btnHouseLocationPicker = null;
    target.etAddress = null;
    target.editArea = null;
    target.layoutPledge = null;
    target.ivCardFront = null;
    target.ivCardBack = null;
    target.etName = null;
    target.etCardNum = null;
    target.layoutWithholdProtocol = null;
    target.textEarnings = null;
    target.rlLayoutPredictAwardRebate = null;
    target.tvPredictAwardRebate = null;
    target.rlLayoutPredictAwardPartner = null;
    target.tvPredictAwardPartner = null;
    target.rlLayoutPredictAwardServiceFee = null;
    target.tvPredictAwardServiceFee = null;
    target.llText = null;
    target.textRecyclerView = null;
    target.llVision = null;
    target.visionRecyclerView = null;
    target.checkAgree = null;
    target.agreeWithhold = null;
    target.clIdPic = null;
    target.switchBtn = null;
    target.clRebate = null;
    target.layoutCommonHintText = null;
    target.tvCommonHintText = null;
    // This is the last field bind stores. The eight click-only views bound after it have no field,
    // so nothing for them needs clearing here.
    target.ivCommonHintClose = null;
  }
}

/*
 * Connects the view fields of PretrialInformationAct to views found in a layout source, and wires
 * up its click handling. For each field, bind looks up the view by id through the Finder, casts it
 * to the field's type and stores it on the target. Four views also get a DebouncingOnClickListener
 * that forwards the click to target.onClick, where a switch on the view id picks the action.
 * unbind sets every field that bind filled back to null, so bind must run before the activity
 * touches these fields.
 */
package com.welnozo.android.function.business.pretrial.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.supertextview.SuperTextView;

/**
 * Typed on T so that one binder serves the activity and any subclass of it, with fields reached
 * directly on the target.
 */
public class PretrialInformationAct$$ViewBinder<T extends com.welnozo.android.function.business.pretrial.activity.PretrialInformationAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument is the description that ButterKnife puts in the exception message, naming
    // the field whose view could not be found.
    view = finder.findRequiredView(source, 2131299371, "field 'title'");
    // castView converts the found View to the field's declared type; if the layout holds a
    // different widget class for this id, the cast fails with the same description in the message.
    target.title = finder.castView(view, 2131299371, "field 'title'");
    view = finder.findRequiredView(source, R.id.tool_bar_btn_close, "field 'rlToolBarBtnClose'");
    target.rlToolBarBtnClose = finder.castView(view, R.id.tool_bar_btn_close, "field 'rlToolBarBtnClose'");
    view = finder.findRequiredView(source, com.hyphenate.easeui.R.id.ab_action, "field 'abAction'");
    target.abAction = finder.castView(view, com.hyphenate.easeui.R.id.ab_action, "field 'abAction'");
    view = finder.findRequiredView(source, com.hyphenate.easeui.R.id.v_divider, "field 'vDivider'");
    // vDivider is declared as a plain View, so the found view is stored as it is, without a
    // castView step.
    target.vDivider = view;
    view = finder.findRequiredView(source, R.id.cl_info, "field 'clInfo'");
    target.clInfo = finder.castView(view, R.id.cl_info, "field 'clInfo'");
    view = finder.findRequiredView(source, R.id.text_user_name, "field 'textUserName'");
    target.textUserName = finder.castView(view, R.id.text_user_name, "field 'textUserName'");
    // The description names both the field and the method because this view is stored on the
    // target and also receives a click listener below.
    view = finder.findRequiredView(source, R.id.text_id_card_no, "field 'textIdCardNo' and method 'onClick'");
    target.textIdCardNo = finder.castView(view, R.id.text_id_card_no, "field 'textIdCardNo'");
    // DebouncingOnClickListener collapses rapid repeated clicks into a single doClick, so one
    // burst of taps triggers at most one toggle or preview.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in bind forwards the clicked view itself, and the activity's onClick
        // tells the cases apart by that view's id.
        target.onClick(p0);
      }
    });
    // The front and back card images share onClick; the activity maps this id to preview position
    // 0 and iv_card_back to position 1.
    view = finder.findRequiredView(source, R.id.iv_card_front, "field 'ivCardFront' and method 'onClick'");
    target.ivCardFront = finder.castView(view, R.id.iv_card_front, "field 'ivCardFront'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_card_back, "field 'ivCardBack' and method 'onClick'");
    target.ivCardBack = finder.castView(view, R.id.iv_card_back, "field 'ivCardBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_text, "field 'llText'");
    target.llText = finder.castView(view, R.id.ll_text, "field 'llText'");
    view = finder.findRequiredView(source, R.id.rv_vision, "field 'rvVision'");
    target.rvVision = finder.castView(view, R.id.rv_vision, "field 'rvVision'");
    view = finder.findRequiredView(source, 2131298398, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, 2131298398, "field 'mStatusView'");
    view = finder.findRequiredView(source, R.id.ll_pretrial, "field 'llPretrial'");
    target.llPretrial = finder.castView(view, R.id.ll_pretrial, "field 'llPretrial'");
    view = finder.findRequiredView(source, R.id.img_product, "field 'imgProduct'");
    target.imgProduct = finder.castView(view, R.id.img_product, "field 'imgProduct'");
    view = finder.findRequiredView(source, R.id.text_product_name, "field 'textProductName'");
    target.textProductName = finder.castView(view, R.id.text_product_name, "field 'textProductName'");
    view = finder.findRequiredView(source, R.id.text_pretrial_status, "field 'textPretrialStatus'");
    target.textPretrialStatus = finder.castView(view, R.id.text_pretrial_status, "field 'textPretrialStatus'");
    view = finder.findRequiredView(source, R.id.text_pretrial_no, "field 'textPretrialNo'");
    target.textPretrialNo = finder.castView(view, R.id.text_pretrial_no, "field 'textPretrialNo'");
    view = finder.findRequiredView(source, R.id.text_pretrial_amount, "field 'textPretrialAmount'");
    target.textPretrialAmount = finder.castView(view, R.id.text_pretrial_amount, "field 'textPretrialAmount'");
    view = finder.findRequiredView(source, R.id.text_pretrial_period, "field 'textPretrialPeriod'");
    target.textPretrialPeriod = finder.castView(view, R.id.text_pretrial_period, "field 'textPretrialPeriod'");
    view = finder.findRequiredView(source, R.id.text_pretrial_time, "field 'textPretrialTime'");
    target.textPretrialTime = finder.castView(view, R.id.text_pretrial_time, "field 'textPretrialTime'");
    view = finder.findRequiredView(source, R.id.cl_pledge, "field 'clPledge'");
    target.clPledge = finder.castView(view, R.id.cl_pledge, "field 'clPledge'");
    view = finder.findRequiredView(source, R.id.text_house_name, "field 'textHouseName'");
    target.textHouseName = finder.castView(view, R.id.text_house_name, "field 'textHouseName'");
    view = finder.findRequiredView(source, R.id.text_house_area, "field 'textHouseArea'");
    target.textHouseArea = finder.castView(view, R.id.text_house_area, "field 'textHouseArea'");
    view = finder.findRequiredView(source, R.id.cl_layout_pretrial_reply, "field 'clLayoutPretrialReply'");
    target.clLayoutPretrialReply = finder.castView(view, R.id.cl_layout_pretrial_reply, "field 'clLayoutPretrialReply'");
    view = finder.findRequiredView(source, R.id.text_pretrial_reply_no, "field 'textPretrialReplyNo'");
    target.textPretrialReplyNo = finder.castView(view, R.id.text_pretrial_reply_no, "field 'textPretrialReplyNo'");
    view = finder.findRequiredView(source, R.id.text_pretrial_reply_time, "field 'textPretrialReplyTime'");
    target.textPretrialReplyTime = finder.castView(view, R.id.text_pretrial_reply_time, "field 'textPretrialReplyTime'");
    view = finder.findRequiredView(source, R.id.prompt_pretrial_reply_loan_amount, "field 'promptPretrialReplyLoanAmount'");
    target.promptPretrialReplyLoanAmount = finder.castView(view, R.id.prompt_pretrial_reply_loan_amount, "field 'promptPretrialReplyLoanAmount'");
    view = finder.findRequiredView(source, R.id.text_pretrial_reply_loan_amount, "field 'textPretrialReplyLoanAmount'");
    target.textPretrialReplyLoanAmount = finder.castView(view, R.id.text_pretrial_reply_loan_amount, "field 'textPretrialReplyLoanAmount'");
    view = finder.findRequiredView(source, R.id.prompt_pretrial_reply_opinion, "field 'promptPretrialReplyOpinion'");
    target.promptPretrialReplyOpinion = finder.castView(view, R.id.prompt_pretrial_reply_opinion, "field 'promptPretrialReplyOpinion'");
    view = finder.findRequiredView(source, R.id.text_pretrial_reply_opinion, "field 'textPretrialReplyOpinion'");
    target.textPretrialReplyOpinion = finder.castView(view, R.id.text_pretrial_reply_opinion, "field 'textPretrialReplyOpinion'");
    view = finder.findRequiredView(source, R.id.text_pretrial_reply_opinion_desc, "field 'textPretrialReplyOpinionDesc'");
    target.textPretrialReplyOpinionDesc = finder.castView(view, R.id.text_pretrial_reply_opinion_desc, "field 'textPretrialReplyOpinionDesc'");
    view = finder.findRequiredView(source, R.id.text_pretrial_reply_pretrial_no, "field 'textPretrialReplyPretrialNo'");
    target.textPretrialReplyPretrialNo = finder.castView(view, R.id.text_pretrial_reply_pretrial_no, "field 'textPretrialReplyPretrialNo'");
    view = finder.findRequiredView(source, R.id.img_pretrial_reply_status, "field 'imgPretrialReplyStatus'");
    target.imgPretrialReplyStatus = finder.castView(view, R.id.img_pretrial_reply_status, "field 'imgPretrialReplyStatus'");
    // This view gets a click binding only and no field, so unbind has nothing to clear for it; its
    // listener stays attached to the view.
    view = finder.findRequiredView(source, 2131298680, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.rlToolBarBtnClose = null;
    target.abAction = null;
    target.vDivider = null;
    target.clInfo = null;
    target.textUserName = null;
    target.textIdCardNo = null;
    target.ivCardFront = null;
    target.ivCardBack = null;
    target.llText = null;
    target.rvVision = null;
    target.mStatusView = null;
    target.llPretrial = null;
    target.imgProduct = null;
    target.textProductName = null;
    target.textPretrialStatus = null;
    target.textPretrialNo = null;
    target.textPretrialAmount = null;
    target.textPretrialPeriod = null;
    target.textPretrialTime = null;
    target.clPledge = null;
    target.textHouseName = null;
    target.textHouseArea = null;
    target.clLayoutPretrialReply = null;
    target.textPretrialReplyNo = null;
    target.textPretrialReplyTime = null;
    target.promptPretrialReplyLoanAmount = null;
    target.textPretrialReplyLoanAmount = null;
    target.promptPretrialReplyOpinion = null;
    target.textPretrialReplyOpinion = null;
    target.textPretrialReplyOpinionDesc = null;
    target.textPretrialReplyPretrialNo = null;
    target.imgPretrialReplyStatus = null;
  }
}

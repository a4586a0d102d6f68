/*
 * Connects the views of the order detail layout to the fields of OrderDetailAct and sends taps on
 * nine of those views to its single onClick method. bind walks the ids one at a time: it finds
 * each view under source through the Finder, casts it to the field's type, and, for clickable ids,
 * attaches a listener that forwards to the activity. Because every lookup is required, the layout
 * must contain every id listed here, or bind stops at the first one that is absent. unbind clears
 * the same view fields afterwards, so activity code that runs after it must not touch them.
 */
package com.welnozo.android.function.business.order.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;
import com.welnozo.android.widget.CircleImageView;

/**
 * Typed on T so the same binder fits OrderDetailAct or any subclass. The fields it writes have no
 * access modifier in the activity, which is why this class must sit in the same package.
 */
public class OrderDetailAct$$ViewBinder<T extends OrderDetailAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines first finds the view and then casts
    // it into the field, so a listener set right after a cast attaches to that same view.
    View view;
    // findRequiredView throws when no view with this id exists under source. The quoted text names
    // the field, so the error points at the member that needs it.
    view = finder.findRequiredView(source, R.id.tv_loan_label, "field 'tvLoanLabel'");
    // castView checks the found view against the field's declared type, here TextView. A layout
    // that uses another widget class for this id fails at this point, with a message that names
    // the field.
    target.tvLoanLabel = finder.castView(view, R.id.tv_loan_label, "field 'tvLoanLabel'");
    view = finder.findRequiredView(source, R.id.tv_prove, "field 'tvProve'");
    target.tvProve = finder.castView(view, R.id.tv_prove, "field 'tvProve'");
    view = finder.findRequiredView(source, R.id.rv_prove_pic, "field 'rvProvePic'");
    target.rvProvePic = finder.castView(view, R.id.rv_prove_pic, "field 'rvProvePic'");
    view = finder.findRequiredView(source, R.id.ll_prove_pic, "field 'llProvePic'");
    target.llProvePic = finder.castView(view, R.id.ll_prove_pic, "field 'llProvePic'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // This id comes from the chat library's resource class rather than the app's own R. The merged
    // layout must still hold a view with that id. The description mentions both the field and
    // onClick because this view feeds both.
    view = finder.findRequiredView(source, com.hyphenate.easeui.R.id.ab_action, "field 'abAction' and method 'onClick'");
    target.abAction = finder.castView(view, com.hyphenate.easeui.R.id.ab_action, "field 'abAction'");
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // handled. A quick double tap therefore does not, for example, start the customer-service
    // request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here forwards to the one onClick, which picks the action from the view's
        // id. A new clickable view needs its id added both here and to that switch.
        target.onClick(p0);
      }
    });
    // In the activity, a tap on the status text shows the progress-history dialog, but only when
    // the loaded order had at least one progress entry.
    view = finder.findRequiredView(source, R.id.tv_status, "field 'textStatus' and method 'onClick'");
    target.textStatus = finder.castView(view, R.id.tv_status, "field 'textStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_progress_remark, "field 'textProgressRemark'");
    target.textProgressRemark = finder.castView(view, R.id.text_progress_remark, "field 'textProgressRemark'");
    view = finder.findRequiredView(source, R.id.text_progress_hint, "field 'textProgressHint'");
    target.textProgressHint = finder.castView(view, R.id.text_progress_hint, "field 'textProgressHint'");
    // Both operation buttons are bound and clickable at all times. initView decides whether they
    // can be reached by setting the visibility of these buttons and of llOperation.
    view = finder.findRequiredView(source, R.id.btn_operation_fail, "field 'btnOperationFail' and method 'onClick'");
    target.btnOperationFail = finder.castView(view, R.id.btn_operation_fail, "field 'btnOperationFail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_operation_success, "field 'btnOperationSuccess' and method 'onClick'");
    target.btnOperationSuccess = finder.castView(view, R.id.btn_operation_success, "field 'btnOperationSuccess'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_operation, "field 'llOperation'");
    target.llOperation = finder.castView(view, R.id.ll_operation, "field 'llOperation'");
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.img_avatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_desc, "field 'textDesc'");
    target.textDesc = finder.castView(view, R.id.text_desc, "field 'textDesc'");
    view = finder.findRequiredView(source, R.id.text_manager_desc, "field 'textManagerDesc'");
    target.textManagerDesc = finder.castView(view, R.id.text_manager_desc, "field 'textManagerDesc'");
    // Copies the current order number to the clipboard; onClick shows a toast instead when no
    // order number is known.
    view = finder.findRequiredView(source, R.id.btn_copy, "field 'btnCopy' and method 'onClick'");
    target.btnCopy = finder.castView(view, R.id.btn_copy, "field 'btnCopy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_order_customer, "field 'textOrderCustomer'");
    target.textOrderCustomer = finder.castView(view, R.id.text_order_customer, "field 'textOrderCustomer'");
    view = finder.findRequiredView(source, R.id.text_order_id, "field 'textOrderId'");
    target.textOrderId = finder.castView(view, R.id.text_order_id, "field 'textOrderId'");
    view = finder.findRequiredView(source, R.id.text_order_time, "field 'textOrderTime'");
    target.textOrderTime = finder.castView(view, R.id.text_order_time, "field 'textOrderTime'");
    view = finder.findRequiredView(source, R.id.img_bank, "field 'imgBank'");
    target.imgBank = finder.castView(view, R.id.img_bank, "field 'imgBank'");
    view = finder.findRequiredView(source, R.id.bank_info, "field 'bankInfo'");
    target.bankInfo = finder.castView(view, R.id.bank_info, "field 'bankInfo'");
    view = finder.findRequiredView(source, R.id.bank_introduce, "field 'bankIntroduce'");
    target.bankIntroduce = finder.castView(view, R.id.bank_introduce, "field 'bankIntroduce'");
    view = finder.findRequiredView(source, R.id.bank_rate, "field 'bankRate'");
    target.bankRate = finder.castView(view, R.id.bank_rate, "field 'bankRate'");
    view = finder.findRequiredView(source, R.id.loan_amount, "field 'textLoanAmount'");
    target.textLoanAmount = finder.castView(view, R.id.loan_amount, "field 'textLoanAmount'");
    view = finder.findRequiredView(source, R.id.loan_period, "field 'textLoanPeriod'");
    target.textLoanPeriod = finder.castView(view, R.id.loan_period, "field 'textLoanPeriod'");
    view = finder.findRequiredView(source, R.id.ll_layout_earnings, "field 'llLayoutEarnings'");
    target.llLayoutEarnings = finder.castView(view, R.id.ll_layout_earnings, "field 'llLayoutEarnings'");
    view = finder.findRequiredView(source, R.id.tv_award_total_value, "field 'tvAwardTotalValue'");
    target.tvAwardTotalValue = finder.castView(view, R.id.tv_award_total_value, "field 'tvAwardTotalValue'");
    view = finder.findRequiredView(source, R.id.loan_address, "field 'textLoanAddress'");
    target.textLoanAddress = finder.castView(view, R.id.loan_address, "field 'textLoanAddress'");
    view = finder.findRequiredView(source, R.id.prompt_loan_address, "field 'promptLoanAddress'");
    target.promptLoanAddress = finder.castView(view, R.id.prompt_loan_address, "field 'promptLoanAddress'");
    view = finder.findRequiredView(source, R.id.loan_area, "field 'textLoanArea'");
    target.textLoanArea = finder.castView(view, R.id.loan_area, "field 'textLoanArea'");
    view = finder.findRequiredView(source, R.id.layout_pledge, "field 'layoutPledge'");
    target.layoutPledge = finder.castView(view, R.id.layout_pledge, "field 'layoutPledge'");
    view = finder.findRequiredView(source, R.id.prompt_remark, "field 'promptRemark'");
    target.promptRemark = finder.castView(view, R.id.prompt_remark, "field 'promptRemark'");
    view = finder.findRequiredView(source, R.id.loan_remark, "field 'loanRemark'");
    target.loanRemark = finder.castView(view, R.id.loan_remark, "field 'loanRemark'");
    view = finder.findRequiredView(source, R.id.cl_info, "field 'clInfo'");
    target.clInfo = finder.castView(view, R.id.cl_info, "field 'clInfo'");
    view = finder.findRequiredView(source, R.id.ll_identity, "field 'llIdentity'");
    target.llIdentity = finder.castView(view, R.id.ll_identity, "field 'llIdentity'");
    view = finder.findRequiredView(source, R.id.rl_order, "field 'rlOrder'");
    target.rlOrder = finder.castView(view, R.id.rl_order, "field 'rlOrder'");
    view = finder.findRequiredView(source, R.id.layout_product, "field 'layoutProduct'");
    target.layoutProduct = finder.castView(view, R.id.layout_product, "field 'layoutProduct'");
    view = finder.findRequiredView(source, R.id.linear_layout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.linear_layout, "field 'linearLayout'");
    // rv_earning and rv_prove_pic are only bound here. The activity's initVar gives them their
    // layout managers and adapters.
    view = finder.findRequiredView(source, R.id.rv_earning, "field 'rvEarning'");
    target.rvEarning = finder.castView(view, R.id.rv_earning, "field 'rvEarning'");
    // The last four views are click targets only. No field receives them, so the activity cannot
    // change their text or visibility, and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_chat and btn_call rely on account and mobile, which initView fills from the order's
    // agent or channel. Before a load succeeds, a tap on either only shows a toast.
    view = finder.findRequiredView(source, R.id.btn_chat, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_call, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Opens the pretrial screen with whatever pretrialNo the last load stored, which is null
    // before the first load.
    view = finder.findRequiredView(source, R.id.btn_pretrial_info, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the same forty fields that bind filled, in the same order. The click listeners are not
   * removed and keep their reference to target.
   */
  @Override
  public void unbind(T target) {
    target.tvLoanLabel = null;
    target.tvProve = null;
    target.rvProvePic = null;
    target.llProvePic = null;
    target.title = null;
    target.abAction = null;
    target.textStatus = null;
    target.textProgressRemark = null;
    target.textProgressHint = null;
    target.btnOperationFail = null;
    target.btnOperationSuccess = null;
    target.llOperation = null;
    target.imgAvatar = null;
    target.textName = null;
    target.textDesc = null;
    target.textManagerDesc = null;
    target.btnCopy = null;
    target.textOrderCustomer = null;
    target.textOrderId = null;
    target.textOrderTime = null;
    target.imgBank = null;
    target.bankInfo = null;
    target.bankIntroduce = null;
    target.bankRate = null;
    target.textLoanAmount = null;
    target.textLoanPeriod = null;
    target.llLayoutEarnings = null;
    target.tvAwardTotalValue = null;
    target.textLoanAddress = null;
    target.promptLoanAddress = null;
    target.textLoanArea = null;
    target.layoutPledge = null;
    target.promptRemark = null;
    target.loanRemark = null;
    target.clInfo = null;
    target.llIdentity = null;
    target.rlOrder = null;
    target.layoutProduct = null;
    target.linearLayout = null;
    target.rvEarning = null;
  }
}

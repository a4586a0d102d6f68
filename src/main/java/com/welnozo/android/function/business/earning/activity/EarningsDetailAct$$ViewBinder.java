/*
 * Wires the earnings-detail screen's views into the fields of an EarningsDetailAct and sends two
 * of their clicks back to it. bind looks up each required view in source through the Finder, casts
 * it to the field's type and stores it on target. The back button and the empty view also get a
 * debouncing listener that calls target.onClick. unbind nulls every field that bind sets, so the
 * two methods must list the same fields, and a field added to one has to be added to the other.
 */
package com.welnozo.android.function.business.earning.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

/**
 * T is the activity type whose package-visible fields are assigned directly, which is why those
 * fields cannot be private.
 */
public class EarningsDetailAct$$ViewBinder<T extends com.welnozo.android.function.business.earning.activity.EarningsDetailAct>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back view is both stored and given a listener, so it is looked up once and kept in the
    // local view instead of being found twice.
    view = finder.findRequiredView(source, 2131298680, "field 'toolBarBtnBack' and method 'onClick'");
    target.toolBarBtnBack = finder.castView(view, 2131298680, "field 'toolBarBtnBack'");
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolBarBtnClose = finder.castView(finder.findRequiredView(source, R.id.tool_bar_btn_close, "field 'toolBarBtnClose'"), R.id.tool_bar_btn_close, "field 'toolBarBtnClose'");
    // vDivider is a plain View, so no cast is needed, and its id comes from the easeui library's R
    // class rather than the app's.
    target.vDivider = finder.findRequiredView(source, com.hyphenate.easeui.R.id.v_divider, "field 'vDivider'");
    target.textAmount = finder.castView(finder.findRequiredView(source, R.id.text_amount, "field 'textAmount'"), R.id.text_amount, "field 'textAmount'");
    target.tvStatus = finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'");
    target.textSettlementNo = finder.castView(finder.findRequiredView(source, R.id.text_settlement_no, "field 'textSettlementNo'"), R.id.text_settlement_no, "field 'textSettlementNo'");
    target.textOrderId = finder.castView(finder.findRequiredView(source, R.id.text_order_id, "field 'textOrderId'"), R.id.text_order_id, "field 'textOrderId'");
    target.textDes = finder.castView(finder.findRequiredView(source, R.id.text_des, "field 'textDes'"), R.id.text_des, "field 'textDes'");
    target.llEarnNormal = finder.castView(finder.findRequiredView(source, R.id.ll_earn_normal, "field 'llEarnNormal'"), R.id.ll_earn_normal, "field 'llEarnNormal'");
    target.tvCheckNo = finder.castView(finder.findRequiredView(source, R.id.tv_check_no, "field 'tvCheckNo'"), R.id.tv_check_no, "field 'tvCheckNo'");
    target.tvRewardName = finder.castView(finder.findRequiredView(source, R.id.tv_reward_name, "field 'tvRewardName'"), R.id.tv_reward_name, "field 'tvRewardName'");
    target.tvRewardType = finder.castView(finder.findRequiredView(source, R.id.tv_reward_type, "field 'tvRewardType'"), R.id.tv_reward_type, "field 'tvRewardType'");
    target.llEarnReward = finder.castView(finder.findRequiredView(source, R.id.ll_earn_reward, "field 'llEarnReward'"), R.id.ll_earn_reward, "field 'llEarnReward'");
    target.tvElectSettleNo = finder.castView(finder.findRequiredView(source, R.id.tv_elect_settle_no, "field 'tvElectSettleNo'"), R.id.tv_elect_settle_no, "field 'tvElectSettleNo'");
    target.tvElectCheckNo = finder.castView(finder.findRequiredView(source, R.id.tv_elect_check_no, "field 'tvElectCheckNo'"), R.id.tv_elect_check_no, "field 'tvElectCheckNo'");
    target.llEarnElect = finder.castView(finder.findRequiredView(source, R.id.ll_earn_elect, "field 'llEarnElect'"), R.id.ll_earn_elect, "field 'llEarnElect'");
    target.textChannel = finder.castView(finder.findRequiredView(source, R.id.text_channel, "field 'textChannel'"), R.id.text_channel, "field 'textChannel'");
    target.llChannel = finder.castView(finder.findRequiredView(source, R.id.ll_channel, "field 'llChannel'"), R.id.ll_channel, "field 'llChannel'");
    target.textProduct = finder.castView(finder.findRequiredView(source, R.id.text_product, "field 'textProduct'"), R.id.text_product, "field 'textProduct'");
    target.llProduct = finder.castView(finder.findRequiredView(source, R.id.ll_product, "field 'llProduct'"), R.id.ll_product, "field 'llProduct'");
    target.textAgent = finder.castView(finder.findRequiredView(source, R.id.text_agent, "field 'textAgent'"), R.id.text_agent, "field 'textAgent'");
    target.llAgent = finder.castView(finder.findRequiredView(source, R.id.ll_agent, "field 'llAgent'"), R.id.ll_agent, "field 'llAgent'");
    target.textTime = finder.castView(finder.findRequiredView(source, R.id.text_time, "field 'textTime'"), R.id.text_time, "field 'textTime'");
    target.tvAccountTime = finder.castView(finder.findRequiredView(source, R.id.tv_account_time, "field 'tvAccountTime'"), R.id.tv_account_time, "field 'tvAccountTime'");
    target.textTypeStr = finder.castView(finder.findRequiredView(source, R.id.text_type_str, "field 'textTypeStr'"), R.id.text_type_str, "field 'textTypeStr'");
    target.textAbstract = finder.castView(finder.findRequiredView(source, R.id.text_abstract, "field 'textAbstract'"), R.id.text_abstract, "field 'textAbstract'");
    // The same pattern as the back button: the view is kept so it can be stored and also receive a
    // listener.
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'onClick'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    // Tapping the empty view reaches onClick, which the activity uses to run its request again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.srlEarnDetail = finder.castView(finder.findRequiredView(source, R.id.srl_earn_detail, "field 'srlEarnDetail'"), R.id.srl_earn_detail, "field 'srlEarnDetail'");
    // title is bound last with a numeric id rather than an R.id constant; the order of lookups has
    // no effect because each one is independent.
    target.title = finder.castView(finder.findRequiredView(source, 2131299371, "field 'title'"), 2131299371, "field 'title'");
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.toolBarBtnBack = null;
    target.toolBarBtnClose = null;
    target.vDivider = null;
    target.textAmount = null;
    target.tvStatus = null;
    target.textSettlementNo = null;
    target.textOrderId = null;
    target.textDes = null;
    target.llEarnNormal = null;
    target.tvCheckNo = null;
    target.tvRewardName = null;
    target.tvRewardType = null;
    target.llEarnReward = null;
    target.tvElectSettleNo = null;
    target.tvElectCheckNo = null;
    target.llEarnElect = null;
    target.textChannel = null;
    target.llChannel = null;
    target.textProduct = null;
    target.llProduct = null;
    target.textAgent = null;
    target.llAgent = null;
    target.textTime = null;
    target.tvAccountTime = null;
    target.textTypeStr = null;
    target.textAbstract = null;
    target.emptyView = null;
    target.srlEarnDetail = null;
    target.title = null;
  }
}

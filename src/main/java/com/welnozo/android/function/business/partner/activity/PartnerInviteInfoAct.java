/*
 * Shows the user's total partner-invitation reward and the list of rewarded invitees, loaded from
 * the server. onCreate builds the list and adapter, wires the bar and earnings buttons, shows the
 * loading state and starts the request. The result is stored in mInviteInfo: the data on success,
 * or null on failure or error. refreshView then draws either an error state with a retry that
 * repeats the request, or the total and the list.
 */
package com.welnozo.android.function.business.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.MainActivity;
import com.welnozo.android.function.business.earning.activity.MyEarningsAct;
import com.welnozo.android.function.business.partner.adapter.PartnerInviteListAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.PartnerInviteInfo;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/** 邀请合伙人收益列表 */
public class PartnerInviteInfoAct extends SwipeBackActivity {

  @Bind(R.id.btn_left)
  RelativeLayout toolBarBtnBack;
  @Bind(R.id.tool_bar_btn_close)
  RelativeLayout toolBarBtnClose;
  @Bind(R.id.ab_title)
  TextView title;
  @Bind(R.id.v_divider)
  View vDivider;
  @Bind(R.id.tv_reward_amount)
  TextView tvRewardAmount;
  @Bind(R.id.tv_view_my_earn)
  TextView tvViewMyEarn;
  @Bind(R.id.tv_partner_invite_list)
  RecyclerView rvPartnerInviteList;
  @Bind(R.id.empty_partner_invite_list)
  DataEmptyView emptyPartnerInviteList;
  @Bind(R.id.status_partner_invite_info)
  StatusView statusPartnerInviteInfo;

  private PartnerInviteListAdapter mAdapter;
  /**
   * The adapter is built around this list, so it has to be changed in place and never reassigned,
   * or the adapter would keep the old list.
   */
  private List<PartnerInviteInfo.RecAwardsBean> mAwards;
  private PartnerInviteInfo mInviteInfo;
  /**
   * Holds the last total from the server; it stays 0 until a response with data arrives.
   */
  private double mTotalAward = 0;

  public static void startAct(Context context){
    context.startActivity(new Intent(context, PartnerInviteInfoAct.class));
  }

  @Override protected int getLayoutResID() { return R.layout.partner_act_invite_info; }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initVar();
    initView();
    initEvent();
    // The loading state covers the content until refreshView either hides it or replaces it with
    // the error state.
    statusPartnerInviteInfo.showLoading();
    requestPartnerInvitationInfo();
  }

  protected void initVar() {
    mAwards = new ArrayList<>();
    // initVar must run before initView, which attaches this adapter to the RecyclerView.
    mAdapter = new PartnerInviteListAdapter(mAct, mAwards);
  }

  protected void initView() {
    title.setText("推荐合伙人");
    toolBarBtnClose.setVisibility(View.VISIBLE);
    rvPartnerInviteList.setLayoutManager(new LinearLayoutManager(mAct));
    rvPartnerInviteList.setAdapter(mAdapter);

  }

  protected void initEvent() {
    toolBarBtnBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    toolBarBtnClose.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Close leaves for the home page through MainActivity, while back only finishes this
        // screen.
        MainActivity.goToHomeCurrentPage(mAct);
      }
    });
    tvViewMyEarn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        MyEarningsAct.startAct(mAct);
      }
    });

  }

  private void refreshView(){

    if(mInviteInfo == null){
      // With no data, the error state's retry shows loading again and repeats the request; the
      // total and list keep their previous contents.
      statusPartnerInviteInfo.showError(new StatusView.Button.OnClickListener(){
        @Override
        public void onClick() {
          statusPartnerInviteInfo.showLoading();
          requestPartnerInvitationInfo();
        }
      });
      return;
    }
    statusPartnerInviteInfo.hide();

    mTotalAward = mInviteInfo.getTotal();
    // Clearing before refilling keeps repeated successful loads, such as after a retry, from
    // duplicating entries.
    mAwards.clear();

    // Formats the total with two decimals, e.g. 12.5 becomes "12.50"; the decimal separator
    // follows the default locale.
    tvRewardAmount.setText(String.format("%1$.2f", mTotalAward));
    // A null list and an empty list both show the empty view with its message.
    if(mInviteInfo.getRecAwards() != null && mInviteInfo.getRecAwards().size()>0){
      mAwards.addAll(mInviteInfo.getRecAwards());
      emptyPartnerInviteList.hide();
    }else {
      emptyPartnerInviteList.show("暂无推荐用户");
    }
    // Notifies in both branches so the list also redraws when it has just been emptied.
    mAdapter.notifyDataSetChanged();
  }

  private void requestPartnerInvitationInfo() {
    // The response goes to a BaseSubscriber, and its onSuccess, onFailed and onError callbacks
    // decide which path runs.
    App.getInstance().getKuaiGeApi()
      .getPartnerInviteInfo(RequestParameter.getPartnerInviteInfo())
      .compose(App.getInstance().<BaseDataRequestInfo<PartnerInviteInfo>>applySchedulers())
      .subscribe(new BaseSubscriber<BaseDataRequestInfo<PartnerInviteInfo>>() {
        @Override
        public void onSuccess(BaseDataRequestInfo<PartnerInviteInfo> info) {
          onInvitationInfoRequestSuccess(info);
        }

        @Override
        public void onFailed(BaseResutInfo info) {
          onInvitationInfoRequestFailed();
        }

        @Override
        public void onError(Throwable e) {
          // Keeps the base subscriber's error handling before treating the error like a failed
          // response.
          super.onError(e);
          onInvitationInfoRequestFailed();
        }
      });
  }

  private void onInvitationInfoRequestSuccess(BaseDataRequestInfo<PartnerInviteInfo> info) {
    // If getData returns null, refreshView shows the error state, just as for a failed request.
    mInviteInfo = info.getData();
    refreshView();
  }

  private void onInvitationInfoRequestFailed() {
    mInviteInfo = null;
    refreshView();
  }

}

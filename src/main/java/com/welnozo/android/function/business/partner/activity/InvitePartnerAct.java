/*
 * Shows a partner invitation screen. It sets the title and an action label, wires the share,
 * face-to-face invite and withdraw actions, then requests the partner's invitation figures and
 * writes the total award and the paid-referral count into the view. Every request outcome ends in
 * refreshView: success passes the response data, while a failure or error passes null, so both
 * figures fall back to "0". Back finishes the activity, and the action area opens the rule page in
 * a WebActivity.
 */
package com.welnozo.android.function.business.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hyphenate.easeui.R;
import com.welnozo.android.App;
import com.welnozo.android.function.business.web.WebActivity;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.PartnerInviteInfo;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.utils.ResourceUtils;
import com.welnozo.android.utils.ShareUtil;
import com.welnozo.android.widget.ShareDialog;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

public class InvitePartnerAct extends SwipeBackActivity {
    @Bind(R.id.ab_action)
    TextView abAction;
    @Bind(com.welnozo.android.R.id.fl_action) FrameLayout flAction;
    @Bind(com.welnozo.android.R.id.tv_title) TextView title;
    @Bind(com.welnozo.android.R.id.tv_share_we_chat) TextView tvShareWeChat;
    @Bind(com.welnozo.android.R.id.tv_share_in_face) TextView tvShareInFace;

    @Bind(com.welnozo.android.R.id.tv_label_award) TextView tvLabelAward;
    @Bind(com.welnozo.android.R.id.tv_withdraw) TextView tvWithdraw;
    @Bind(com.welnozo.android.R.id.tv_total_award) TextView tvTotalAward;
    @Bind(com.welnozo.android.R.id.tv_num_payed) TextView tvNumPayed;

    public static void startAct(Context ctx){
        Intent act = new Intent(ctx,InvitePartnerAct.class);
        ctx.startActivity(act);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        initEvent();
        // The request is issued last, after the views it fills have been set up.
        requestPartnerInvitationInfo();
    }

    @Override
    protected int getLayoutResID() {
        return com.welnozo.android.R.layout.partner_act_invite_partner;
    }

    protected void initVar() {

    }

    protected void initView() {
        title.setText(com.welnozo.android.R.string.label_invite_partner);
        abAction.setVisibility(View.VISIBLE);
        abAction.setText("推荐规则");
    }

    protected void initEvent() {
        // These listeners are set by hand because the binder only attaches clicks for iv_back and
        // fl_action.
        tvShareWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWeChat();
            }
        });
        tvShareInFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PartnerInviteInFaceAct.startAct(mAct);
            }
        });
        tvWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PartnerInviteInfoAct.startAct(mAct);
            }
        });
    }

    @OnClick({com.welnozo.android.R.id.iv_back,com.welnozo.android.R.id.fl_action})
    @Override public void onClick(View v) {
        // Ids other than iv_back and fl_action fall through with no action.
        int id = v.getId();
        if(id == com.welnozo.android.R.id.iv_back){
            finish();
        }else if(id == com.welnozo.android.R.id.fl_action){
            WebActivity.startNormal(mAct,"推荐规则", RequestParameter.getPartnerInviteRuleH5());
        }
    }

    //微信分享
    private void shareWeChat() {

        // Shares a fixed title, text and logo image pointing at the partner payment page; the
        // callback only reports the outcome with a toast.
        ShareUtil.shareWeiChat(ResourceUtils.getString(com.welnozo.android.R.string.partner_invite_share_title),
                ResourceUtils.getString(com.welnozo.android.R.string.partner_invite_share_content),
                "https://cdn.example/app/images/common/app-logo.png",
                RequestParameter.getPartnerPaymentH5(),
                new ShareDialog.ShareCallback() {
                    @Override
                    public void onSuccess() {
                        InvitePartnerAct.this.showToast("分享成功");
                    }

                    @Override
                    public void onFailed() {
                        InvitePartnerAct.this.showToast("分享失败");
                    }

                    @Override
                    public void onCancel() {
                        InvitePartnerAct.this.showToast("分享取消");
                    }
                });
    }

    /**
     * null means the request failed; both counters then show "0".
     */
    private void refreshView(PartnerInviteInfo info){
        if(info == null){
            tvNumPayed.setText("0");
            tvTotalAward.setText("0");
        }else{
            // Formats the total to two decimals through Double.valueOf, so a total of 12.5 shows
            // as "12.50".
            tvTotalAward.setText(String.format("%1$.2f",Double.valueOf(info.getTotal())));
            // The paid count is the number of reward records; a null or empty list shows "0".
            if(info.getRecAwards()!=null && info.getRecAwards().size()>0){
                tvNumPayed.setText(String.valueOf(info.getRecAwards().size()));
            }else{
                tvNumPayed.setText("0");
            }
        }
    }

    private void requestPartnerInvitationInfo(){
        App.getInstance().getKuaiGeApi()
                .getPartnerInviteInfo(RequestParameter.getPartnerInviteInfo())
                .compose(App.getInstance().<BaseDataRequestInfo<PartnerInviteInfo>>applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<PartnerInviteInfo>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<PartnerInviteInfo> partnerInviteInfo) {
                        onInvitationInfoRequestSuccess(partnerInviteInfo);
                    }

                    @Override
                    public void onFailed(BaseResutInfo baseResutInfo) {
                        onInvitationInfoRequestFailed();
                    }

                    // Runs the base error handling first, then falls back to the zero display, the
                    // same as a failed response.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onInvitationInfoRequestFailed();
                    }
                });

    }

    /**
     * Forwards only the response's data payload; if that payload is null, refreshView shows zeros
     * as it does for a failure.
     */
    private void onInvitationInfoRequestSuccess(BaseDataRequestInfo<PartnerInviteInfo> partnerInviteInfo){
        refreshView(partnerInviteInfo.getData());
    }
    private void onInvitationInfoRequestFailed(){
        refreshView(null);
    }
}

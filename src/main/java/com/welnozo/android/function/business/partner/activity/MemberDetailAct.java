/*
 * Shows one team member's profile, loaded from the server by mobile or by uid depending on which
 * start method the caller used. onCreate reads the extras and starts firstLoad, whose request
 * fills mData and lets setupView populate the screen, or else shows a retryable error view. The
 * star switch and the alias are edited from here: toggleMark calls the server and flips the
 * switch, while alias editing goes through MemberAliasAct for a result and onActivityResult
 * updates the label. Both changes post a TeamMemberMarkEvent on EventBus so subscribers can
 * refresh.
 */
package com.welnozo.android.function.business.partner.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.TeamMemberMarkEvent;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.Member;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.utils.os.CallSmsHelper;
import com.welnozo.android.widget.CircleImageView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.SwitchButton;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 * desc   : 团队成员详情
 * </pre>
 */
public class MemberDetailAct extends SwipeBackActivity {

    @Bind(R.id.ab_title)
    TextView tvTitle;
    @Bind(R.id.sv)
    StatusView mStatusView;

    @Bind(R.id.civ_member_avatar)
    CircleImageView civMemberAvatar;
    @Bind(R.id.tv_member_alias)
    TextView tvMemberAlias;
    @Bind(R.id.tv_member_nickname)
    TextView tvMemberNickname;
    @Bind(R.id.iv_direct)
    ImageView ivDirect;
    @Bind(R.id.tv_total_loan_amount)
    TextView tvTotalLoanAmount;
    @Bind(R.id.tv_total_invite_people)
    TextView tvTotalInvitePeople;
    @Bind(R.id.tv_total_pretrial)
    TextView tvTotalPretrial;
    @Bind(R.id.tv_member_mobile)
    TextView tvMemberMobile;
    @Bind(R.id.tv_member_employee_number)
    TextView tvMemberEmployeeNumber;
    @Bind(R.id.tv_member_register_time)
    TextView tvMemberRegisterTime;
    @Bind(R.id.tv_invite_by_who)
    TextView tvInviteByWho;
    @Bind(R.id.switch_btn)
    SwitchButton switchBtn;
    @Bind(R.id.iv_role_grade)
    ImageView ivRoleGrade;
    @Bind(R.id.tv_grade)
    TextView tvGrade;
    @Bind(R.id.rl_grade)
    RelativeLayout rlGrade;
    @Bind(R.id.tv_partner_grade)
    TextView tvPartnerGrade;
    @Bind(R.id.rl_partner_grade)
    RelativeLayout rlPartnerGrade;
    @Bind(R.id.ll_contact)
    LinearLayout llContact;

    /**
     * Matches the result of MemberAliasAct in onActivityResult; any other request code is ignored
     * there. 0X1001 is 4097.
     */
    private static final int REQUEST_CODE_EDIT_ALIAS = 0X1001;

    /**
     * Each start method puts only one of these two extras, so after initVar one of memberMobile
     * and memberUid is null when the screen was opened through them; both are sent to the detail
     * request.
     */
    private static final String EXTRA_MOBILE = "extra_mobile";
    private static final String EXTRA_AGENT_UID = "extra_agent_uid";


    private String memberMobile;
    private String memberUid;

    /**
     * The last successfully loaded member; null until requestData delivers one, and while it is
     * null setupView shows the error view. The click handlers read its mobile.
     */
    private Member mData;


    @Override
    protected int getLayoutResID() {
        return R.layout.team_activity_member_detail;
    }

    /**
     * 通过手机号跳转到当前页面
     *
     * @param context 上下文对象
     * @param mobile  成员手机号
     */
    public static void startByMobile(Context context, String mobile) {
        Intent intent = new Intent(context, MemberDetailAct.class);
        intent.putExtra(EXTRA_MOBILE, mobile);
        context.startActivity(intent);
    }

    /**
     * 通过 uid 跳转到当前页面
     *
     * @param context 上下文对象
     * @param uid     成员 uid
     */
    public static void startByUid(Context context, String uid) {
        Intent intent = new Intent(context, MemberDetailAct.class);
        intent.putExtra(EXTRA_AGENT_UID, uid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initVar must run before firstLoad, since requestData builds its parameters from the two
        // extras.
        initVar();
        initView();
        initEvent();
        firstLoad();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A non-empty returned alias is shown directly, which avoids a reload; a missing intent or
        // empty alias falls back to refresh, which refetches the whole member. Either way the
        // event below is posted.
        if (requestCode == REQUEST_CODE_EDIT_ALIAS && resultCode == Activity.RESULT_OK) {

            // 同步UI
            if (null != data && !TextUtils.isEmpty(data.getStringExtra("alias"))) {
                tvMemberAlias.setText(data.getStringExtra("alias"));
            } else {
                refresh();
            }

            // 通知列表页刷新数据
            EventBus.getDefault().post(new TeamMemberMarkEvent());
        }
    }

    private void initVar() {
        Intent intent = getIntent();
        memberMobile = intent.getStringExtra(EXTRA_MOBILE);
        memberUid = intent.getStringExtra(EXTRA_AGENT_UID);
    }

    private void initView() {
        tvTitle.setText(getString(R.string.title_activity_team_member_detail));
    }

    private void setupView() {
        if (null == mData) {
            showErrorView();
        } else {
            // Glide shows the gray default avatar if the cover fails to load.
            Glide.with(this).load(mData.getCover()).dontAnimate().error(R.mipmap.icon_default_avatar_gray).into(civMemberAvatar);

            // The alias falls back to the nickname: markName "" and name "Tom" show "Tom".
            final String alias = TextUtils.isEmpty(mData.getMarkName()) ? mData.getName() : mData.getMarkName();
            tvMemberAlias.setText(alias);

            final String nickname = TextUtils.isEmpty(mData.getName()) ? "无" : mData.getName();
            tvMemberNickname.setText(TextUtils.concat("昵称：", nickname));

            final String memberMobile = TextUtils.isEmpty(mData.getMobile()) ? "无" : mData.getMobile();
            // Direct members get the badge, the contact section and the full number. Others lose
            // the badge and contact section and see the number masked by StringUtil.maskMobile,
            // except that an empty number shows "无" unmasked.
            if (mData.isDirectly()) {
                ivDirect.setVisibility(View.VISIBLE);
                llContact.setVisibility(View.VISIBLE);
                tvMemberMobile.setText(memberMobile);
            } else {
                ivDirect.setVisibility(View.GONE);
                llContact.setVisibility(View.GONE);
                if (TextUtils.isEmpty(mData.getMobile())) {
                    tvMemberMobile.setText(memberMobile);
                } else {
                    tvMemberMobile.setText(StringUtil.maskMobile(memberMobile));
                }
            }

            // Partner is checked before VIP, so a member flagged as both gets the partner branch:
            // image level 1 and the partner grade row. VIP gets level 0 and the fixed "VIP会员"
            // label; anyone else gets no icon and "普通会员".
            if (mData.isPartner()) {
                ivRoleGrade.setVisibility(View.VISIBLE);
                ivRoleGrade.setImageLevel(1);

                rlGrade.setVisibility(View.GONE);
                rlPartnerGrade.setVisibility(View.VISIBLE);
                tvPartnerGrade.setText(StringUtil.getUnNullString(mData.getBizGrade()));
            } else if (mData.isVip()) {
                ivRoleGrade.setVisibility(View.VISIBLE);
                ivRoleGrade.setImageLevel(0);

                rlGrade.setVisibility(View.VISIBLE);
                rlPartnerGrade.setVisibility(View.GONE);
                tvGrade.setText("VIP会员");
            } else {
                ivRoleGrade.setVisibility(View.GONE);

                rlGrade.setVisibility(View.VISIBLE);
                rlPartnerGrade.setVisibility(View.GONE);
                tvGrade.setText("普通会员");
            }


            // The loan total is formatted by StringUtil.formatLeave3; the two counts go through
            // %1$d, which needs integral values.
            final String loans = String.format("%1$s", StringUtil.formatLeave3(mData.getLoans()));
            final String invites = String.format("%1$d", mData.getInvites());
            final String pretrials = String.format("%1$d", mData.getPretrials());
            tvTotalLoanAmount.setText(loans);
            tvTotalInvitePeople.setText(invites);
            tvTotalPretrial.setText(pretrials);

            String workNo = TextUtils.isEmpty(mData.getWorkNo()) ? "无" : mData.getWorkNo();
            tvMemberEmployeeNumber.setText(workNo);
            String createTimeStr = TextUtils.isEmpty(mData.getCreateTimeStr()) ? "无" : mData.getCreateTimeStr();
            tvMemberRegisterTime.setText(createTimeStr);
            String inviter = TextUtils.isEmpty(mData.getInviter()) ? "无" : mData.getInviter();
            // The inviter is shortened by StringUtil.cutString after the "无" fallback.
            tvInviteByWho.setText(StringUtil.cutString(inviter));
            // The switch mirrors the server's star flag on every load, replacing any state toggled
            // locally.
            switchBtn.setChecked(mData.isStar());
        }
    }

    /**
     * First load and retry use the full-screen loading state, while refresh (after an alias
     * change) uses a wait dialog instead. Both end in requestData, whose callbacks dismiss the
     * dialog and hide the status view, so either entry point is cleaned up.
     */
    private void firstLoad() {
        mStatusView.showLoading();
        requestData();
    }

    private void refresh() {
        showWaitDialog();
        requestData();
    }

    private void requestData() {
        JSONObject parameter = RequestParameter.getMineTeamMemberDetail(memberMobile, memberUid);
        App.getInstance().getKuaiGeApi().getMineTeamMemberDetail(parameter)
            .compose(App.getInstance().applySchedulers())
            .filter(new isFunc1Success(this))
            .subscribe(new MySubscriber<BaseDataRequestInfo<Member>>() {


                @Override
                protected void onMyNext(BaseDataRequestInfo<Member> data) {
                    dismissWaitDialog();
                    mStatusView.hide();

                    // A success response without a member payload is treated as a failure and
                    // shows the error view.
                    if (null != data && null != data.getData()) {
                        mData = data.getData();
                        setupView();
                    } else {
                        showErrorView();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);

                    // On network or parse failure, the dialog and loading state are cleared and
                    // the retryable error view is shown.
                    dismissWaitDialog();

                    mStatusView.hide();
                    showErrorView();
                }
            });
    }

    private void initEvent() {

    }

    /**
     * 显示失败
     */
    private void showErrorView() {
        // The retry button runs firstLoad, so the loading state comes back while the request
        // repeats.
        mStatusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                firstLoad();
            }
        });
    }

//=======================网络请求==========================/
    /**
     * 标星
     */
    private void toggleMark() {
        // Sends the member's mobile with an empty remark to the same endpoint that saveAlias in
        // MemberAliasAct uses; the switch's current state is not sent.
        showWaitDialog("操作中…");

        JSONObject parameter = RequestParameter.editMineTeamMemberMark(mData.getMobile(), "");
        App.getInstance().getKuaiGeApi().editMineTeamMemberMark(parameter)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber() {

                    @Override
                    protected void onMyNext(BaseResutInfo data) {
                        dismissWaitDialog();

                        // The new state is not read from the response; the switch is simply
                        // inverted on success.
                        if (switchBtn.isChecked()) {
                            switchBtn.setChecked(false);
                        } else {
                            switchBtn.setChecked(true);
                        }

                        // 通知列表页刷新数据
                        EventBus.getDefault().post(new TeamMemberMarkEvent());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the switch is left as it was.
                        dismissWaitDialog();
                    }
                });
    }

///=======================点击事件==========================/
    @OnClick({R.id.ab_back, R.id.btn_mark, R.id.btn_edit_alias, R.id.btn_chat_with_him, R.id.btn_call_him})
    @Override
    public void onClick(View v) {
        // All five ids reach here from the view binder; any other id does nothing.
        switch (v.getId()) {
            case R.id.ab_back:
                finish();
                break;
            case R.id.btn_mark:
                toggleMark();
                break;
            case R.id.btn_edit_alias:
                jumpToEditAlias();
                break;
            case R.id.btn_chat_with_him:
                jumpToSmsHim();
                break;
            case R.id.btn_call_him:
                jumpToCallHim();
                break;
        }
    }

    private void jumpToEditAlias() {
        // Uses the loaded member's mobile rather than the start extra, which is null when the
        // screen was opened by uid.
        MemberAliasAct.startAct(this, mData.getMobile(), REQUEST_CODE_EDIT_ALIAS);
    }

    private void jumpToSmsHim() {
        // An empty number shows a toast instead of opening the SMS screen; the message body is
        // empty.
        if (!TextUtils.isEmpty(mData.getMobile())) {
            CallSmsHelper.getInstance().sms(this, mData.getMobile(), "");
        } else {
            showToast("对方手机号为空~");
        }
    }

    private void jumpToCallHim() {
        // Same empty-number check as the SMS path, before handing the number to the dialer helper.
        if (!TextUtils.isEmpty(mData.getMobile())) {
            CallSmsHelper.getInstance().call(this, mData.getMobile());
        } else {
            showToast("对方手机号为空~");
        }
    }
}

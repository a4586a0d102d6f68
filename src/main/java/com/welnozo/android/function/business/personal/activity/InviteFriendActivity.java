/*
 * Shows the invite-a-friend screen: a QR code of the user's invite link and the user's invitation
 * code. Its buttons copy a share text, open a poster screen, share a link, open the rule page or
 * open the invite list. onCreate calls super.onCreate and then, in order, initVar loads the share
 * string arrays, initView fills the title and QR code, initEvent runs (it is empty), and adjust
 * resizes the header image and moves the QR panel by screen width. Every tap reaches onClick,
 * which dispatches on the view id.
 */
package com.welnozo.android.function.business.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.welnozo.android.R;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.business.web.WebActivity;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.RequestUrl;
import com.welnozo.android.utils.ResourceUtils;
import com.welnozo.android.utils.SystemUtility;
import com.welnozo.android.utils.os.ClipboardUtils;
import com.welnozo.android.utils.qrcode.QrCreate;
import com.welnozo.android.widget.ShareDialog;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

public class InviteFriendActivity extends SwipeBackActivity {

    /**
     * Created on the first share tap and reused for later ones.
     */
    private ShareDialog mShareDialog;
    private String[] shareTitles;
    private String[] shareSubs;//子标题

    @Bind(R.id.ab_action)
    TextView abAction;
    @Bind(R.id.v_divider)
    View dividerOfTitleBar;

    @Bind(R.id.iv_header_bg)
    ImageView ivHeaderBg;
    @Bind(R.id.iv_qr_code)
    ImageView ivQrCode;
    @Bind(R.id.fl_container_qrcode)
    FrameLayout flContainerQrcode;
    @Bind(R.id.label_invite_code)
    TextView labelInviteCode;
    @Bind(R.id.tv_invite_code)
    TextView tvInviteCode;
    @Bind(R.id.btn_copy_invite_code)
    TextView btnCopyInviteCode;
    @Bind(R.id.cl_layout_qrcode)
    ConstraintLayout clLayoutQrcode;
    @Bind(R.id.btn_view_rule)
    TextView btnViewRule;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    /**
     * Starts this screen with an Intent that has no extras; the screen reads the invitation code
     * from UserAccountManager, not from the Intent.
     */
    public static void startAct(Context activity) {
        Intent intent = new Intent(activity, InviteFriendActivity.class);
        activity.startActivity(intent);
    }

    /**
     * One handler serves every bound tap; the switch on view.getId picks the action, and an id
     * with no case falls to default and does nothing.
     */
    @OnClick({R.id.ab_action, R.id.btn_copy_invite_code, R.id.btn_generate_poster, R.id.iv_back, R.id.btn_share_link, R.id.btn_view_rule})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ab_action:
                // mAct is not declared in this class, so it comes from the base class.
                InviteListAct.startAct(mAct);
                break;
            case R.id.btn_copy_invite_code:
                copyInviteCode();
                break;
            case R.id.btn_generate_poster:
                QrCodeInviteAct.startAct(mAct);
                break;
            case R.id.btn_share_link:
                showShareDialog();
                break;
            case R.id.btn_view_rule:
                viewInviteRule();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_invite_friend;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        initEvent();
        adjust();
    }

    protected void initVar() {
        shareTitles = getResources().getStringArray(R.array.invite_friend_share_title);//分享的标题
        shareSubs = getResources().getStringArray(R.array.invite_friend_share_sub);//分享的子标题
    }

    /**
     * Fills views from current account data, so it must run after the views are bound and before
     * adjust reads ivHeaderBg.
     */
    protected void initView() {
        tvTitle.setText(getTitle());
        dividerOfTitleBar.setVisibility(View.GONE);
        abAction.setText("邀请明细");
        abAction.setVisibility(View.VISIBLE);
        // The same URL with the same channel suffix is used as the share link in showShareDialog;
        // change both together so the QR code and the shared link match.
        String header = RequestParameter.getInviteFriendWithParams() + "&channel=weiChatLink";
        // The launcher icon is passed to createCode as the logo for the code.
        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        try {
            Bitmap bitmap = QrCreate.getInstance(this).createCode(header, logoBitmap);
            ivQrCode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        tvInviteCode.setText(UserAccountManager.getInstance().getInvitationCode());
    }

    protected void initEvent() {
    }

    /**
     * Scales the header image to the full screen width while keeping its aspect ratio. For
     * example, a 1080 px screen and a drawable with a minimum size of 1080x600 give a height of
     * (int)(1080 * (600 * 1.0 / 1080)) = 600. The 1.0 factor keeps the division in floating point,
     * so a ratio below 1 is not cut to 0.
     */
    private void adjust() {
        int screenWidth = SystemUtility.getScreenWidth();
        Drawable drawable = ivHeaderBg.getDrawable();
        int height = drawable.getMinimumHeight();
        int width = drawable.getMinimumWidth();

        // New RelativeLayout params replace the ones from the layout file, so any margins or rules
        // set there for ivHeaderBg are dropped.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = screenWidth;
        layoutParams.height = (int) (screenWidth * (height * 1.0 / width));
        ivHeaderBg.setLayoutParams(layoutParams);

        // The cast requires clLayoutQrcode's parent to be a RelativeLayout; any other parent makes
        // it throw ClassCastException.
        RelativeLayout.LayoutParams containerLayoutParams = (RelativeLayout.LayoutParams) clLayoutQrcode.getLayoutParams();
        // The top margin is 37.6% of the screen width, so on a 1080 px screen the QR panel starts
        // (int)406.08 = 406 px down, keeping its place relative to the header on any width.
        containerLayoutParams.topMargin = (int) (screenWidth * 0.376);
        clLayoutQrcode.setLayoutParams(containerLayoutParams);
    }

    /**
     * Formats the string resource with the invitation code as the first argument and the copy link
     * as the second, copies the result to the clipboard, then confirms with a toast.
     */
    private void copyInviteCode() {
        String inviteCode = UserAccountManager.getInstance().getInvitationCode();//邀请码
        String inviteCopyLink = RequestParameter.getInviteFriendCopyLink();//复制内容
        String copyContent = String.format(ResourceUtils.getString(R.string.invite_invite_copy_content), inviteCode, inviteCopyLink);
        ClipboardUtils.copyText(this, copyContent);
        showToast("邀请码复制成功，可以发给朋友们了。");
    }

    private void viewInviteRule() {
        WebActivity.startNormal(mAct, "邀请规则", RequestUrl.BASE_URL + "app/extra/html/inviteFriendRule");
    }

    /**
     * Reuses one dialog across taps but sets every value again before each show, so the content
     * always reflects the current invitation code and link. QQ is hidden as a share target.
     */
    private void showShareDialog() {
        if (mShareDialog == null) {
            mShareDialog = new ShareDialog();
        }
        String inviteCode = UserAccountManager.getInstance().getInvitationCode();//邀请码
        String inviteCopyLink = RequestParameter.getInviteFriendCopyLink();//复制内容
        String shareContent = String.format(ResourceUtils.getString(R.string.invite_invite_copy_content), inviteCode, inviteCopyLink);
        String url = RequestParameter.getInviteFriendWithParams() + "&channel=weiChatLink";
        mShareDialog.setHideQQ(true);
        mShareDialog.setName("示例应用");
        mShareDialog.setShareContent(shareContent);
        mShareDialog.setShareImageUrl("https://assets.example/app/images/common/app-logo.png");
        mShareDialog.setShareUrl(url);
        mShareDialog.showShare(this);
    }
}

/*
 * Shows the logged-in user's invitation screen. On create it builds a share URL from the user's
 * invite code and renders it as a QR code together with a logo bitmap. It then fills in the
 * avatar, nickname and underlined code. The copy button puts the displayed code on the clipboard,
 * and the share button hands the same URL, kept in mShareUrl, to a share dialog.
 */
package com.welnozo.android.function.business.mainfake.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.zxing.WriterException;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.request.RequestUrl;
import com.welnozo.android.request.newbean.User;
import com.welnozo.android.utils.qrcode.QrCreate;
import com.welnozo.android.widget.CircleImageView;
import com.welnozo.android.widget.ShareDialog;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

/**
 * des:假的邀请码
 */
public class FakeInviteAct extends SwipeBackActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_qr_code)
    ImageView ivQrCode;
    @Bind(R.id.tv_invite_code)
    TextView tvInviteCode;
    @Bind(R.id.civ_avatar)
    CircleImageView civAvatar;
    @Bind(R.id.tv_name)
    TextView tvName;

    /** 分享的地址*/
    private String mShareUrl;

    public static void startAct(Context context) {
        context.startActivity(new Intent(context, FakeInviteAct.class));
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fake_activity_invite_agent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    @OnClick({R.id.iv_back, R.id.btn_copy_invite_code, R.id.btn_share})
    public void onClick(View view) {
        // Ids that no case matches are ignored.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_copy_invite_code:
                copyCode();
                break;
            case R.id.btn_share:
                showShareDialog();
                break;
        }
    }

    private void initView() {
        tvTitle.setText(getTitle());
        // With no user data the whole block is skipped: no QR code, avatar, name or code is shown,
        // and mShareUrl remains null.
        User data = UserAccountManager.getInstance().getData();
        if (data != null) {
            // Example: invite code ABC gives BASE_URL +
            // "estate/agent/v220/user/toUserH5Reg?invitationCode=ABC", the same string that is
            // later shared.
            mShareUrl = TextUtils.concat(RequestUrl.BASE_URL + "estate/agent/v220/user/toUserH5Reg",
                    "?invitationCode=", data.getInviteCode()).toString();
            // The decoded logo bitmap is handed to the QR generator along with the URL.
            Bitmap bm = BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_logo_125);
            try {
                Bitmap qrCodeWithLogo = QrCreate.getInstance(this).createCode(mShareUrl, bm);
                ivQrCode.setImageBitmap(qrCodeWithLogo);
            } catch (WriterException e) {
                e.printStackTrace();
            }
            Glide.with(this).load(data.getCover()).error(R.mipmap.icon_default_avatar_gray).into(civAvatar);
            tvName.setText(data.getNickName());
            tvInviteCode.setText(data.getInviteCode());
            // setFlags replaces all paint flags with the underline flag and so drops
            // anti-aliasing, which is why the next line turns it back on.
            tvInviteCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvInviteCode.getPaint().setAntiAlias(true);
        }
    }

    private void copyCode() {
        ClipboardManager cmb = (ClipboardManager) App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the text currently shown, trimmed, so with no user data it copies whatever text
        // the view already holds.
        cmb.setText(tvInviteCode.getText().toString().trim());
        showToast("邀请码复制成功，可以发给朋友们了。");
    }

    private void showShareDialog() {
        ShareDialog shareDialog = new ShareDialog();
        shareDialog.setShareContent("您收到一份重要的邀请！");
        // The dialog receives the same URL that the QR code encodes.
        shareDialog.setShareUrl(mShareUrl);
        shareDialog.setShareImageUrl("https://cdn.example/app" +
                "/images/common/app-logo.png");
        shareDialog.showShare(this);
    }

}

/*
 * Builds a shareable promotion poster. A QR code made from the QR URL extra and the app logo is
 * placed over a template image loaded from the other launch URL, together with the current user's
 * avatar and level text, and the poster is sized to the screen width. onCreate reads the extras
 * and the user data; createQrCode then feeds mergePoster, which fills the views and ends in
 * adjustPosterSize, which hides the loading view. The buttons share the poster to WeChat friends
 * or Moments or, once storage permission is granted, save it to the gallery; all three first
 * require both launch URLs.
 */
package com.welnozo.android.function.business.product.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.zxing.WriterException;
import com.welnozo.android.R;
import com.welnozo.android.function.addition.RoleHelper;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.business.base.BasePskActivity;
import com.welnozo.android.request.newbean.User;
import com.welnozo.android.utils.ImageDownloadUtil;
import com.welnozo.android.utils.ShareUtil;
import com.welnozo.android.utils.permission.FullCallback;
import com.welnozo.android.utils.permission.PermissionEnum;
import com.welnozo.android.utils.permission.PermissionManager;
import com.welnozo.android.utils.qrcode.QrCreate;
import com.welnozo.android.widget.CircleImageView;
import com.welnozo.android.widget.StatusView;

import java.util.ArrayList;

public class CreditCardPromoteAct extends BasePskActivity {

    /**
     * These keys are shared by startAct and initVar. If either value is missing, every poster
     * action shows the error view or a toast.
     */
    private static final String EXTRA_TEMPLATE_URL = "extra_template_url";
    private static final String EXTRA_QR_CODE_URL = "extra_qr_code_url";

    @Bind(R.id.slv_poster_view)
    ScrollView slvPosterView;
    @Bind(R.id.cl_poster_view)
    ConstraintLayout clPosterView;
    @Bind(R.id.iv_poster_bg)
    ImageView ivPosterBg;
    @Bind(R.id.iv_qr_code)
    ImageView ivQRCode;
    @Bind(R.id.civ_avatar)
    CircleImageView civAvatar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_level)
    TextView tvLevel;
    @Bind(R.id.status_view)
    StatusView mStatusView;
    @Bind(R.id.btn_share_wechat)
    TextView btnShareWechat;
    @Bind(R.id.btn_share_moments)
    TextView btnShareMoments;
    @Bind(R.id.btn_download)
    TextView btnDownload;

    private String mTemplateUrl;
    private String mQRCodeUrl;
    private String mAvatarUrl;
    private String mWordNo;
    private String mLevelName;
    private String mLevelNo;
    /**
     * Guards savePosterToGallery so only one save runs at a time. It is set before the save starts
     * and cleared in both callbacks.
     */
    private boolean hasDownloadTask = false;

    @Override
    @OnClick({R.id.btn_share_wechat, R.id.btn_share_moments, R.id.btn_download, R.id.btn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_share_wechat:
                share2Friends();
                break;
            case R.id.btn_share_moments:
                share2Moments();
                break;
            case R.id.btn_download:
                permissionForDownload();
                break;
            case R.id.btn_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    public static void startAct(Context context, String templateUrl, String qrCodeUrl) {
        Intent intent = new Intent(context, CreditCardPromoteAct.class);
        intent.putExtra(EXTRA_TEMPLATE_URL, templateUrl);
        intent.putExtra(EXTRA_QR_CODE_URL, qrCodeUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVar();
        initView();
    }

    /**
     * Passes the permission result on to PermissionManager, where the request made in
     * permissionForDownload with key 100 was registered.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handleResult(requestCode, permissions, grantResults);
    }

    private void initVar() {
        Intent intent = getIntent();
        mTemplateUrl = intent.getStringExtra(EXTRA_TEMPLATE_URL);
        mQRCodeUrl = intent.getStringExtra(EXTRA_QR_CODE_URL);

        // Without a logged-in user, mAvatarUrl and mLevelName stay null when mergePoster uses
        // them.
        User user = UserAccountManager.getInstance().getData();
        if (user != null) {
            mAvatarUrl = user.getCover();
            mLevelName = RoleHelper.getRoleString();
        }
    }

    private void initView() {
        createQrCode();
    }

    /**
     * The retry button reruns initView, which is the whole QR and poster build, using the same
     * URLs read once in initVar.
     */
    private void showErrorView() {
        mStatusView.showError("海报数据出错~", new StatusView.Button("重新获取",
                new StatusView.Button.OnClickListener() {
                    @Override
                    public void onClick() {
                        initView();
                    }
                }));
    }

    private void createQrCode() {
        // Both URLs are required, because the QR code is made from mQRCodeUrl and the background
        // comes from mTemplateUrl. An empty one goes straight to the error view.
        if (TextUtils.isEmpty(mTemplateUrl) || TextUtils.isEmpty(mQRCodeUrl)) {
            showErrorView();
            return;
        }

        mStatusView.showLoading();
        try {
            // The logo bitmap is passed to QrCreate along with the URL. An encoding failure raises
            // WriterException and shows the error view instead of a partial poster.
            Bitmap logo = BitmapFactory.decodeResource(getResources(),
                    R.mipmap.icon_logo_125);
            final Bitmap qrCode = QrCreate.getInstance(this)
                    .createCode(mQRCodeUrl, logo);
            mergePoster(qrCode);
        } catch (WriterException e) {
            e.printStackTrace();
            showErrorView();
        }
    }

    private void mergePoster(@NonNull final Bitmap qrCode) {
        // Glide loads both images asynchronously, so the poster can be sized and the loading view
        // hidden before the background and avatar appear.
        Glide.with(this)
                .load(mTemplateUrl)
                .into(ivPosterBg);
        Glide.with(this)
                .load(mAvatarUrl)
                .error(R.mipmap.icon_default_avatar_gray)
                .into(civAvatar);
        ivQRCode.setImageBitmap(qrCode);
        tvName.setText(String.format(getString(R.string.promote_poster_agent_name),
                mWordNo));
        tvLevel.setText(String.format(getString(R.string.promote_poster_agent_level),
                mLevelName));
        adjustPosterSize();
    }

    private void adjustPosterSize() {
        // Every size comes from the screen width. At 1080 px, the poster is (int)(1080 *
        // 1.7786666) = 1920 px tall. The QR code is 259 px square with a 144 px left margin and a
        // 345 px bottom margin. The avatar is 201 px square, 259 px from the right and 431 px from
        // the bottom.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int posterWidth = screenWidth;
        int posterHeight = (int) (posterWidth * 1.7786666f);

        int qrCodeWidth = (int) (posterWidth * 0.24f);
        int qrCodeHeight = (int) (posterWidth * 0.24f);
        int qrCodeLeftMargin = (int) (posterWidth * 0.13333334f);
        int qrCodeBottomMargin = (int) (posterHeight * 0.17991005f);

        int avatarWidth = (int) (posterWidth * 0.18666667f);
        int avatarHeight = (int) (posterWidth * 0.18666667f);
        // The avatar's right margin reuses the QR code width, so the two scale together.
        int avatarRightMargin = qrCodeWidth;
        int avatarBottomMargin = (int) (posterHeight * 0.22488755f);

        ViewGroup.LayoutParams params = clPosterView.getLayoutParams();
        params.width = posterWidth;
        params.height = posterHeight;
        clPosterView.setLayoutParams(params);

        // These casts rely on ivQRCode and civAvatar sitting in a ConstraintLayout; otherwise they
        // throw ClassCastException.
        ConstraintLayout.LayoutParams qrCodeParams = (ConstraintLayout.LayoutParams)
                ivQRCode.getLayoutParams();
        qrCodeParams.width = qrCodeWidth;
        qrCodeParams.height = qrCodeHeight;
        qrCodeParams.leftMargin = qrCodeLeftMargin;
        qrCodeParams.bottomMargin = qrCodeBottomMargin;
        ivQRCode.setLayoutParams(qrCodeParams);

        ConstraintLayout.LayoutParams avatarParams = (ConstraintLayout.LayoutParams)
                civAvatar.getLayoutParams();
        avatarParams.width = avatarWidth;
        avatarParams.height = avatarHeight;
        avatarParams.rightMargin = avatarRightMargin;
        avatarParams.bottomMargin = avatarBottomMargin;
        civAvatar.setLayoutParams(avatarParams);
        // Hiding the status view at the end of the synchronous build is what reveals the poster.
        mStatusView.hide();
    }

    private void share2Friends() {
        if (TextUtils.isEmpty(mTemplateUrl) || TextUtils.isEmpty(mQRCodeUrl)) {
            showToast("海报数据出错~");
            return;
        }
        // Passes clPosterView, the fixed-size poster layout, rather than the scroll view that
        // wraps it.
        ShareUtil.shareViewToWechatFriends("tv_title", clPosterView, null);
    }

    private void share2Moments() {
        if (TextUtils.isEmpty(mTemplateUrl) || TextUtils.isEmpty(mQRCodeUrl)) {
            showToast("海报数据出错~");
            return;
        }
        ShareUtil.shareViewToWechatMoments("tv_title", clPosterView, null);
    }

    private void permissionForDownload() {
        if (TextUtils.isEmpty(mTemplateUrl) || TextUtils.isEmpty(mQRCodeUrl)) {
            showToast("海报数据出错~");
            return;
        }

        // Only a grant goes on to savePosterToGallery; both denial callbacks leave the screen
        // unchanged.
        FullCallback callback = new FullCallback() {
            @Override
            public void grated(ArrayList<PermissionEnum> permissionEnums) {
                savePosterToGallery();
            }

            @Override
            public void deniedCancel(ArrayList<PermissionEnum> permissionEnums) {

            }

            @Override
            public void deniedSetting(ArrayList<PermissionEnum> permissionEnums) {

            }
        };

        PermissionManager manager = new PermissionManager();
        // Key 100 is the request code that comes back through onRequestPermissionsResult.
        manager.with(this)
                .key(100)
                .permission(PermissionEnum.WRITE_EXTERNAL_STORAGE)
                .askagain(true)
                .callback(callback)
                .ask();
    }

    private void savePosterToGallery() {
        // clPosterView is null only after unbinding. The flag check rejects a second tap while a
        // save is still running.
        if (clPosterView == null) {
            showToast("海报数据出错，尝试刷新~");
            return;
        } else if (hasDownloadTask) {
            showToast("有正在下载的任务，请稍候再操作~");
            return;
        }

        hasDownloadTask = true;
        showWaitDialog("正在保存…");
        // Both callbacks dismiss the dialog and clear the flag, so the user can save again after
        // either a success or a failure.
        ImageDownloadUtil.instance().save(this, clPosterView,
                new ImageDownloadUtil.Callback() {
                    @Override
                    public void onSuccess() {
                        dismissWaitDialog();
                        hasDownloadTask = false;
                    }

                    @Override
                    public void onFailure(String msg) {
                        dismissWaitDialog();
                        hasDownloadTask = false;
                    }
                });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.product_activity_credit_card_promote;
    }
}

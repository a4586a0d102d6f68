/*
 * Scans an invitation QR code, either live through the camera or from a gallery image, and binds
 * the invitation to the current account. Camera permission decides between showing the capture
 * fragment and showing the denied panel. Decoded text goes through handleQRCodeResult, which reads
 * the invitationCode parameter, asks the server to confirm it, and shows the inviter's name in a
 * dialog. On confirmation the bind request is sent. A successful bind saves the returned user and
 * posts a BindEvent, which this activity itself receives in order to close.
 */
package com.welnozo.android.function.business.personal.qrcode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.BindEvent;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.business.dialog.BindingDialog;
import com.welnozo.android.function.business.web.WebActivity;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.RequestUrl;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.InvitationConfirmInfo;
import com.welnozo.android.request.newbean.User;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.permission.FullCallback;
import com.welnozo.android.utils.permission.PermissionEnum;
import com.welnozo.android.utils.permission.PermissionManager;
import com.welnozo.android.widget.AlertUtils;
import com.welnozo.android.widget.dialog.AskDialog;
import com.welnozo.android.utils.pictureviewer.util.ImageUtil;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.net.URL;
import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 二维码扫描(扫描邀请码)
 */

public class QRCodeScanActivity extends AppCompatActivity implements View.OnClickListener {

    private static final int REQUEST_SCAN_QRCODE = 2001;    //来自界面
    private static final int REQUEST_PICK_PHOTO = 2002;     //来自手机相册

    @Bind(R.id.tv_header_title)
    TextView tvHeaderTitle;

    @Bind(R.id.v_divider)
    View vDivider;

    @Bind(R.id.ll_layout_permission_denied)
    LinearLayout llLayoutPermissionDenied;

    /**
     * Created at most once, on the first camera grant; restartScan relies on it being non-null.
     */
    private CaptureFragment captureFragment;

    public static void startAct(Context context) {
        context.startActivity(new Intent(context, QRCodeScanActivity.class));
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_qrcode_scan);
        ButterKnife.bind(this);
        // Registering lets onBindSuccessEvent receive the BindEvent posted after a bind; onDestroy
        // unregisters to match.
        EventBus.getDefault().register(this);

        tvHeaderTitle.setText(getString(R.string.title_activity_scan_code));
        vDivider.setVisibility(View.GONE);

        // Permission key 100 is the request code PermissionManager matches when the system result
        // comes back through onRequestPermissionsResult. A grant shows the scanner; either denial
        // path shows the denied panel instead.
        new PermissionManager().with(this).key(100).permission(PermissionEnum.CAMERA).askagain(true).callback(new FullCallback() {
            @Override
            public void grated(ArrayList<PermissionEnum> grantedPermission) {

                showScanFragment();
            }

            @Override
            public void deniedCancel(ArrayList<PermissionEnum> cancelPermission) {

                llLayoutPermissionDenied.setVisibility(View.VISIBLE);
            }

            @Override
            public void deniedSetting(ArrayList<PermissionEnum> deniedPermission) {
                llLayoutPermissionDenied.setVisibility(View.VISIBLE);
            }

        }).ask();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to PermissionManager so it can match it by key against the
        // requests made with ask().
        PermissionManager.handleResult(requestCode, permissions, grantResults);
    }


    @Override
    @OnClick({R.id.btn_header_left, R.id.tv_input, R.id.tv_gallery, R.id.tv_help})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_header_left:
                finish();
                break;

            case R.id.tv_input:
                // Manual entry of the code is handled entirely by BindingDialog; this screen only
                // opens it.
                BindingDialog bindingDialog = new BindingDialog(this);
                bindingDialog.init();
                bindingDialog.show();
                break;

            case R.id.tv_gallery:
                selectFromGallery();
                break;

            case R.id.tv_help:
                jumpToTutorial();
                break;

            default:
                break;
        }
    }

    /**
     * 跳转到相册
     */
    private void selectFromGallery() {
        // Uses the same key 100 as the camera request. If storage access is refused, nothing
        // happens and no message is shown.
        new PermissionManager().with(this).key(100).permission(PermissionEnum.READ_EXTERNAL_STORAGE).askagain(true).callback(new FullCallback() {
            @Override
            public void grated(ArrayList<PermissionEnum> grantedPermission) {

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);
                intent.setType("image/*");
                // Request code 88 is the value onActivityResult checks to recognise the picked
                // image.
                startActivityForResult(intent, 88);
            }

            @Override
            public void deniedCancel(ArrayList<PermissionEnum> cancelPermission) {

            }

            @Override
            public void deniedSetting(ArrayList<PermissionEnum> deniedPermission) {

            }
        }).ask();
    }

    /**
     * 显示扫描界面
     */
    private void showScanFragment() {
        llLayoutPermissionDenied.setVisibility(View.GONE);

        // The null check keeps a repeated grant from adding a second fragment to the container.
        if (null == captureFragment) {
            captureFragment = new CaptureFragment();

            // 为二维码扫描界面设置定制化界面
            CodeUtils.setFragmentArgs(captureFragment, R.layout.layout_qrcode_my_camera);
            // Decoded camera frames are reported to analyzeCallback below.
            captureFragment.setAnalyzeCallback(analyzeCallback);

            getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
        }
    }

    /**
     * 延时后，重新聚焦
     *
     * @param delayMillis 延时：毫秒
     */
    private void restartScan(long delayMillis) {
        // Posts the restart_preview message to the capture fragment's handler so it resumes
        // decoding after the delay. It is called only from analyzeCallback, which is set only on
        // an existing fragment, so captureFragment is non-null here.
        Message restartMessage = new Message();
        restartMessage.what = R.id.restart_preview;
        captureFragment.getHandler().sendMessageDelayed(restartMessage, delayMillis);
    }

    /**
     * Both outcomes schedule a restart after 1000 ms, so the camera keeps scanning while any
     * invitation requests proceed.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            handleQRCodeResult(result);
            restartScan(1000);
        }

        @Override
        public void onAnalyzeFailed() {
            Toast.makeText(QRCodeScanActivity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
            restartScan(1000);

        }
    };


    /**
     * 跳转到教程页(如何获得邀请码)
     */
    private void jumpToTutorial() {
        // Opens the help page at a fixed path under the API base URL in the in-app web view.
        WebActivity.startNormal(this, "如何获取", RequestUrl.BASE_URL + "/html/activity/invite-how-get-code.html");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a gallery pick with code 88 and a returned intent is handled. The image URI is
        // resolved to a file path and decoded once, with no restart, since the camera is not
        // involved.
        if (88 == requestCode && null != data) {
            Uri imageUri = data.getData();

            try {
                String imagePath = ImageUtil.getImageAbsolutePath(this, imageUri);
                CodeUtils.analyzeBitmap(imagePath, new CodeUtils.AnalyzeCallback() {
                    @Override
                    public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                        handleQRCodeResult(result);
                    }

                    @Override
                    public void onAnalyzeFailed() {
                        Toast.makeText(QRCodeScanActivity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
                    }
                });
            } catch (Exception e) {
                // Any failure while resolving the path or decoding the file is only printed to the
                // log.
                e.printStackTrace();
            }

        }

    }

    /**
     * 处理识别到的邀请码
     *
     * @param qrcodeResult
     */
    private void handleQRCodeResult(String qrcodeResult) {
        // A URL whose query is invitationCode=AB12&x=1 yields AB12. Text that is not a URL, or a
        // URL without that parameter, yields null and leads to the invalid-information dialog.
        URL invitationURL = ParamUtil.parseToURL(qrcodeResult);
        Map<String, String> params = ParamUtil.splitQuery(invitationURL);
        String invitationCode = params.get("invitationCode");

        if (!TextUtils.isEmpty(invitationCode)) {
            confirmInvitationCodeInfo(invitationCode);

        } else {
            AlertUtils.showCommonTipDialog(this, "", getString(R.string.prompt_invitation_information_invalid));
        }

    }


    /**
     * 第二步：确认邀请码的信息
     *
     * @param invitationCode
     */
    private void confirmInvitationCodeInfo(final String invitationCode) {
        JSONObject invitationJson = RequestParameter.confirmInvitation(invitationCode);
        // Responses rejected by the isFunc1Success filter never reach onMyNext; the captured
        // invitationCode is passed on so the later bind uses the same value.
        App.getInstance().getKuaiGeApi().confirmInvitation(invitationJson)
                .compose(App.getInstance().<InvitationConfirmInfo>applySchedulers())
                .filter(new isFunc1Success<InvitationConfirmInfo>(this))
                .subscribe(new MySubscriber<InvitationConfirmInfo>() {
                    @Override
                    protected void onMyNext(InvitationConfirmInfo invitationConfirmInfo) {
                        showInvitationCodeInfo(invitationCode, invitationConfirmInfo);
                    }

                });
    }


    private void showInvitationCodeInfo(final String invitationCode, InvitationConfirmInfo invitationConfirmInfo) {
        // Missing response data shows the error toast. Otherwise the confirm dialog's title is
        // formatted with the inviter's name, and its ensure button starts the bind.
        if (null != invitationConfirmInfo && null != invitationConfirmInfo.getData()) {
            new AskDialog.Builder(this).title(String.format(getString(R.string.prompt_invitation_information_confirm), invitationConfirmInfo.getData().getName())).ensureText(getString(R.string.prompt_invitation_information_ensure)).addEnsureListener(new AskDialog.OnEnsureListener() {
                @Override
                public void onEnsure() {

                    bindInvitationCode(invitationCode);
                }
            }).show();

        } else {
            Toast.makeText(this, getString(R.string.prompt_invitation_information_error), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 绑定邀请码
     *
     * @param invitationCode
     */
    private void bindInvitationCode(String invitationCode) {
        JSONObject invitationJson = RequestParameter.bindInvitationCode(invitationCode);
        App.getInstance().getKuaiGeApi().bindInvitationCode(invitationJson)
                .compose(App.getInstance().<BaseDataRequestInfo<User>>applySchedulers())
                .filter(new isFunc1Success<BaseDataRequestInfo<User>>(this))
                .subscribe(new MySubscriber<BaseDataRequestInfo<User>>() {

                    @Override
                    protected void onMyNext(BaseDataRequestInfo<User> user) {
                        // The saved login info is replaced with the user in the response, then the
                        // BindEvent closes this screen through onBindSuccessEvent; the event is
                        // posted even when the response is null.
                        if (null != user) {
                            UserAccountManager.getInstance().doSaveLoginInfo(user.getData());
                        }

                        EventBus.getDefault().post(new BindEvent());
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }

                });
    }


    /**
     * 绑定成功，关闭当前页
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindSuccessEvent(BindEvent event) {
        // ThreadMode.MAIN delivers the event on the main thread whichever thread posted it.
        finish();
    }
}

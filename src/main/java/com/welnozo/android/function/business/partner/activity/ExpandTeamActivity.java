/*
 * Shows a shareable invite poster. On creation it sets the title and action label, renders the
 * invite URL as a QR code inside the poster, and sizes the poster images to the screen width. Back
 * finishes the activity, the action label opens a share dialog for the poster layout, and the save
 * button stores that same layout as an image. Saving and sharing both read rlPoster, so they
 * capture whatever the QR code and sizing steps produced.
 */
package com.welnozo.android.function.business.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.welnozo.android.R;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.utils.ImageDownloadUtil;
import com.welnozo.android.utils.ResourceUtils;
import com.welnozo.android.utils.SystemUtility;
import com.welnozo.android.utils.qrcode.QrCreate;
import com.welnozo.android.widget.ShareDialog;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

public class ExpandTeamActivity extends SwipeBackActivity implements View.OnClickListener{

    @Bind(R.id.ab_action) TextView tvAbAction;
    @Bind(R.id.tv_title) TextView tvTitle;


    @Bind(R.id.iv_poster_bg_part_01) ImageView ivPosterBgPart01;
    @Bind(R.id.iv_qr_code) ImageView ivQrCode;


    @Bind(R.id.rl_poster) RelativeLayout rlPoster;

    public static void startAct(Context mContext){
        Intent intent = new Intent(mContext,ExpandTeamActivity.class);
        mContext.startActivity(intent);
    }
    /**
     * initView reads the bound view fields, so it relies on them being set by the time
     * super.onCreate returns.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        initEvent();
    }

    @Override protected int getLayoutResID() {
        return R.layout.activity_expand_team;
    }

    protected void initVar() {

    }

    protected void initView() {
        tvTitle.setText(getTitle());
        tvAbAction.setText("分享");
        tvAbAction.setVisibility(View.VISIBLE);

        composePoster();
    }

    protected void initEvent() {

    }

    /**
     * Appends a channel parameter to the invite URL and encodes the result as a QR bitmap. If
     * encoding throws a WriterException, the stack trace is printed and the QR view keeps its
     * previous image. adjust still runs, so the layout is sized either way.
     */
    private void composePoster(){
        try {
            String url = RequestParameter.getInviteFriendWithParams();
            url += "&channel=weiChatLink";
            Bitmap bitmap = QrCreate.getInstance(this).createCode(url,null);
            ivQrCode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        adjust();
    }

    private void adjust(){
        int w = SystemUtility.getScreenWidth();

        Drawable bg =  ivPosterBgPart01.getDrawable();
        RelativeLayout.LayoutParams params01 = (RelativeLayout.LayoutParams) ivPosterBgPart01.getLayoutParams();
        params01.width = w;
        // Scales the background to the screen width while keeping the drawable's aspect ratio. For
        // example, a 750 by 1334 drawable on a 1080-pixel screen gets a height of 1080 * 1334 /
        // 750 = 1920.96, truncated to 1920.
        params01.height = (int)(w * ((double)(bg.getMinimumHeight())/(bg.getMinimumWidth())*1.0));
        ivPosterBgPart01.setLayoutParams(params01);


        RelativeLayout.LayoutParams params02 = (RelativeLayout.LayoutParams) ivQrCode.getLayoutParams();
        // The QR code is a square 32% of the screen width, and its bottom margin is a fixed
        // fraction of that size. At w = 1080, qrSize is 345 and bottomMargin is 109.
        int qrSize = (int)(w * 0.32);
        params02.width = qrSize;
        params02.height = qrSize;
        params02.bottomMargin =(int)(qrSize * 0.31666666666666665);
        ivQrCode.setLayoutParams(params02);
    }

    @OnClick({R.id.iv_back,R.id.ab_action,R.id.btn_save_poster})
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ab_action:
                sharePoster();
                break;
            case R.id.btn_save_poster:
                savePoster();
                break;
        }
    }

    private void savePoster(){
        showWaitDialog("正在保存…");
        ImageDownloadUtil.instance().save(this, rlPoster, true, new ImageDownloadUtil.Callback() {
            @Override public void onSuccess() {
                dismissWaitDialog();

            }

            @Override public void onFailure(String msg) {
                dismissWaitDialog();
            }
        });
    }

    private ShareDialog mShareDialog;
    private void sharePoster() {
        // The dialog is built once, on the first share, and then reused, so its settings and the
        // shared view stay fixed after the first call.
        if (mShareDialog == null) {

            mShareDialog = new ShareDialog();
            mShareDialog.setHideQQ(true);
            mShareDialog.setEnableShareView(true);
            mShareDialog.setName(ResourceUtils.getString(R.string.base_share_title));
            mShareDialog.setShareContent(ResourceUtils.getString(R.string.base_share_subtitle));
            mShareDialog.setSharedView(rlPoster);
        }
        mShareDialog.showShare(this);
    }



}

/*
 * Lets the user supply one credential image for one of three slots (visiting card, job proof, work
 * card) and returns the uploaded file's key to the caller. A button click records the slot in
 * `type` and shows that slot's dialog, which reports back through the OnUploadTypeSelect
 * callbacks. The chosen source is permission-checked and then launched for a result.
 * onActivityResult passes the image path to upload, which compresses it, sends it to OSS under
 * "reviewInfo/", and on success calls resultAndFinish. There, `type` picks the extra that carries
 * the key. `type` and the camera's `tempFile` are kept in the saved instance state so they survive
 * recreation while another app is in front.
 */
package com.welnozo.android.function.business.personal.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.welnozo.android.R;
import com.welnozo.android.function.business.dialog.AuthProUploadFileDialog;
import com.welnozo.android.utils.DateUtils;
import com.welnozo.android.utils.DensityUtils;
import com.welnozo.android.utils.FileProviderUtils;
import com.welnozo.android.utils.OssUtils;
import com.welnozo.android.utils.PicUtils;
import com.welnozo.android.utils.SystemUtility;
import com.welnozo.android.utils.permission.FullCallback;
import com.welnozo.android.utils.permission.PermissionEnum;
import com.welnozo.android.utils.permission.PermissionHelper;
import com.welnozo.android.utils.permission.PermissionManager;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

public class AuthProUploadAct extends SwipeBackActivity implements AuthProUploadFileDialog.OnUploadTypeSelect {

    /**
     * Slot codes held in `type`; its default 0 matches none of them, and resultAndFinish then
     * neither sets a result nor finishes.
     */
    private static final int TYPE_VISITING_CARD = 1;
    private static final int TYPE_JOB_PROVE = 2;
    private static final int TYPE_WORK_CARD = 3;

    /**
     * Request codes that let onActivityResult tell camera results from gallery results; any other
     * code goes to super.
     */
    private static final int CODE_TAKE_PHOTO = 0x1001;
    private static final int CODE_SELECT_PHOTO = 0x1002;

    /**
     * Each result carries exactly one of these extras, chosen by the slot, with the uploaded key
     * as its value.
     */
    public static final String EXTRA_AUTH_FILE_VISITING_CARD = "extra_auth_file_visiting_card";
    public static final String EXTRA_AUTH_FILE_JOB_PROVE = "extra_auth_file_job_prove";
    public static final String EXTRA_AUTH_FILE_WORK_CARD = "extra_auth_file_work_card";

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_upload_visiting_card)
    ImageView btnUploadVisitingCard;
    @Bind(R.id.btn_upload_job_prove)
    ImageView btnUploadJobProve;
    @Bind(R.id.btn_upload_work_card)
    ImageView btnUploadWorkCard;
    /**
     * Target file for the camera's full-size image; it is assigned just before the camera is
     * launched and read back when the camera returns.
     */
    private File tempFile;

    @Override
    protected int getLayoutResID() {
        return R.layout.user_auth_pro_upload_act;
    }

    private AuthProUploadFileDialog dialogVisitingCard;
    private AuthProUploadFileDialog dialogJobProve;
    private AuthProUploadFileDialog dialogWorkCard;
    /**
     * Slot of the upload in progress, set by onClick and read only by resultAndFinish.
     */
    private int type;

    /**
     * The caller gets RESULT_OK with one of the EXTRA_AUTH_FILE_* keys when an upload succeeds.
     */
    public static void startForResult(Activity ctx, int req) {
        ctx.startActivityForResult(new Intent(ctx, AuthProUploadAct.class), req);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the slot and camera path saved in onSaveInstanceState; without this a recreated
        // activity would forget the camera file and the slot of the returning result.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type");
            String tempPath = savedInstanceState.getString("temp_file");
            if (tempPath != null) {
                tempFile = new File(tempPath);
            }
        }
        // initVar must run before initEvent, because initEvent registers listeners on the dialogs
        // that initVar creates.
        initVar();
        initView();
        initEvent();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("type", type);
        if (tempFile != null) {
            outState.putString("temp_file", tempFile.getPath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case CODE_TAKE_PHOTO:
                // The camera returns no path in `data`; the image was written to tempFile through
                // EXTRA_OUTPUT, so that path is uploaded.
                if (resultCode == Activity.RESULT_OK) {
                    if (tempFile != null) {
                        upload(tempFile.getPath());
                    }
                }
                break;
            case CODE_SELECT_PHOTO:
                // Only the first selected path is used, which matches the selector's count(1).
                if (data != null) {
                    List<String> result = data.getStringArrayListExtra("select_result");
                    if (result != null && result.size() > 0) {
                        upload(result.get(0));
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets PermissionManager run the callback given to ask() in
        // permissionCamera or permissionGallery.
        PermissionManager.handleResult(requestCode, permissions, grantResults);
    }

    private void initVar() {
        dialogVisitingCard = AuthProUploadFileDialog.createVisitingCardDialog(this);
        dialogJobProve = AuthProUploadFileDialog.createJobProveDialog(this);
        dialogWorkCard = AuthProUploadFileDialog.createWorkCardDialog(this);
    }

    private void initView() {
        tvTitle.setText(getTitle());
        adjustView();
    }

    private void initEvent() {
        dialogVisitingCard.setOnUploadTypeSelect(this);
        dialogJobProve.setOnUploadTypeSelect(this);
        dialogWorkCard.setOnUploadTypeSelect(this);
    }

    /**
     * Sizes the three image buttons for two columns with three 18dp gaps. Example: if the screen
     * is 1080px wide and dp2px(18) gives 54, w = (1080 - 162) / 2 = 459. Then h = (int)(459 *
     * 1.4025158) = 643.
     */
    private void adjustView() {
        int w = (int) ((SystemUtility.getScreenWidth() - DensityUtils.dp2px(18) - DensityUtils.dp2px(18) - DensityUtils.dp2px(18)) / 2.0);
        int h = (int) (w * 1.4025158f);
        List<View> list = new ArrayList<>();
        list.add(btnUploadVisitingCard);
        list.add(btnUploadJobProve);
        list.add(btnUploadWorkCard);

        // All three buttons get the same width and height.
        for (int i = 0; i < list.size(); i++) {
            View v = list.get(i);
            ViewGroup.LayoutParams params = v.getLayoutParams();
            params.width = w;
            params.height = h;
            v.setLayoutParams(params);
        }
    }

    @Override
    @OnClick({R.id.btn_upload_visiting_card, R.id.btn_upload_job_prove, R.id.btn_upload_work_card, R.id.iv_back})
    public void onClick(View v) {
        // Each button sets `type` before showing its dialog so the later upload result lands in
        // that slot's extra; nothing happens if the dialog was not created.
        switch (v.getId()) {
            case R.id.btn_upload_visiting_card:
                if (dialogVisitingCard != null) {
                    type = TYPE_VISITING_CARD;
                    dialogVisitingCard.show();
                }
                break;
            case R.id.btn_upload_job_prove:
                if (dialogJobProve != null) {
                    type = TYPE_JOB_PROVE;
                    dialogJobProve.show();
                }
                break;
            case R.id.btn_upload_work_card:
                if (dialogWorkCard != null) {
                    type = TYPE_WORK_CARD;
                    dialogWorkCard.show();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void uploadFromCamera() {
        permissionCamera();
    }

    @Override
    public void uploadFromGallery() {
        permissionGallery();
    }

    private void permissionCamera() {
        // Asks for camera and both storage permissions under key 100; the capture is launched only
        // from grated, once all are granted.
        new PermissionManager().with(this).key(100)
                .permission(PermissionEnum.CAMERA,
                        PermissionEnum.READ_EXTERNAL_STORAGE,
                        PermissionEnum.WRITE_EXTERNAL_STORAGE)
                .askagain(true)
                .callback(new FullCallback() {
                    @Override
                    public void grated(ArrayList<PermissionEnum> result) {
                        // The file is named from the current time with a .png suffix in external
                        // storage, and it is assigned before launch so onActivityResult can find
                        // it.
                        tempFile = new File(Environment.getExternalStorageDirectory(), DateUtils.getCurrentTime() + ".png");
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra("camerasensortype", 2);
                        intent.putExtra("autofocus", true);
                        intent.putExtra("fullScreen", false);
                        intent.putExtra("showActionIcons", false);
                        // The Uri comes from FileProviderUtils and is passed as EXTRA_OUTPUT so
                        // the camera writes the image into tempFile.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtils.getUriFromFile(tempFile));
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);//同一个TaskManager则不重新创建
                        startActivityForResult(intent, CODE_TAKE_PHOTO);
                    }

                    @Override
                    public void deniedSetting(ArrayList<PermissionEnum> result) {
                        // When the user has refused for good, this opens the app's system settings
                        // page; a plain cancel in deniedCancel does nothing.
                        PermissionHelper.openApplicationSettings(mAct, R.class.getPackage().getName());
                    }

                    @Override
                    public void deniedCancel(ArrayList<PermissionEnum> result) {

                    }
                }).ask();
    }

    private void permissionGallery() {
        // Requests the same permission set and key as permissionCamera.
        new PermissionManager().with(this).key(100)
                .permission(PermissionEnum.CAMERA,
                        PermissionEnum.READ_EXTERNAL_STORAGE,
                        PermissionEnum.WRITE_EXTERNAL_STORAGE)
                .askagain(true)
                .callback(new FullCallback() {
                    @Override
                    public void grated(ArrayList<PermissionEnum> result) {
                        // Opens a picker without a camera tile, limited to one image, whose result
                        // comes back under CODE_SELECT_PHOTO.
                        MultiImageSelector.create()
                                .showCamera(false)
                                .count(1)
                                .multi()
                                .start(mAct, CODE_SELECT_PHOTO);
                    }

                    @Override
                    public void deniedSetting(ArrayList<PermissionEnum> result) {
                        // Same handling as the camera path: a permanent refusal opens app
                        // settings.
                        PermissionHelper.openApplicationSettings(mAct, R.class.getPackage().getName());
                    }

                    @Override
                    public void deniedCancel(ArrayList<PermissionEnum> result) {

                    }
                }).ask();
    }

    private void upload(String path) {
        // An empty or null path stops here with a toast, and no upload is attempted.
        if (TextUtils.isEmpty(path)) {
            showToast("无效的文件路径，上传失败！");
            return;
        }
        // The image is compressed with the argument 70 before upload; a null result aborts with a
        // toast.
        File compressPic = PicUtils.compressImage(path, 70);
        if (compressPic == null) {
            showToast("上传失败~");
            return;
        }

        // The wait dialog is dismissed in both onSuccess and onFailure; upload progress is
        // ignored.
        showWaitDialog("正在上传…");
        OssUtils.uploadImage(this, "reviewInfo/", compressPic, new OssUtils.UploadCallback() {
            @Override
            public void onSuccess(String key) {
                dismissWaitDialog();
                // The key returned by OSS, not the local path, becomes the activity result.
                resultAndFinish(key);
            }

            @Override
            public void onFailure(String error) {
                dismissWaitDialog();
                showToast(error);
            }

            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }
        });
    }

    /**
     * Chooses the extra key from `type`, sets RESULT_OK and finishes; an unmatched `type` leaves
     * the activity open with no result set.
     */
    private void resultAndFinish(String path) {
        switch (type) {
            case TYPE_VISITING_CARD:
                Intent intent1 = new Intent();
                intent1.putExtra(EXTRA_AUTH_FILE_VISITING_CARD, path);
                setResult(RESULT_OK, intent1);
                finish();
                break;
            case TYPE_JOB_PROVE:
                Intent intent2 = new Intent();
                intent2.putExtra(EXTRA_AUTH_FILE_JOB_PROVE, path);
                setResult(RESULT_OK, intent2);
                finish();
                break;
            case TYPE_WORK_CARD:
                Intent intent3 = new Intent();
                intent3.putExtra(EXTRA_AUTH_FILE_WORK_CARD, path);
                setResult(RESULT_OK, intent3);
                finish();
                break;
        }
    }

}

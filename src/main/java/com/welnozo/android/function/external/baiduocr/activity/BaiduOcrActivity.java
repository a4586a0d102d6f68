/*
 * Takes a photo of an ID card or picks one from the gallery, shrinks it, sends it for OCR, uploads
 * the image, and returns the collected fields and image URLs to the caller. A camera preview is
 * sized inside its container once layout finishes, with a mask overlay in ID-card proportions. A
 * camera capture is cropped to the mask region, while a gallery image is only downsampled and
 * recompressed. Each saved JPEG is recognised as the front until isSuccessFront is set, and as the
 * back after that. OCR success starts the OSS upload, and only upload success posts
 * MSG_CODE_OCR_SUCCESS to the handler, which changes the prompt or, once both sides succeed,
 * finishes with RESULT_OK.
 */
package com.welnozo.android.function.external.baiduocr.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.welnozo.android.R;
import com.welnozo.android.function.external.baiduocr.bean.IDCardResult;
import com.welnozo.android.function.external.baiduocr.util.BitmapUtil;
import com.welnozo.android.function.external.baiduocr.util.IDCardHelper;
import com.welnozo.android.net.NetUtil;
import com.welnozo.android.utils.OssUtils;
import com.welnozo.android.widget.CameraPreview;
import com.welnozo.android.widget.CustomProgressDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @explain 百度AI OCR扫描组件
 */
public class BaiduOcrActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "BaiduOcrActivity";

    /**
     * Keys the caller uses to read the result intent after RESULT_OK. The result key holds a
     * fastjson string, and the two URL keys hold the URLs given by the upload callbacks.
     */
    public static final String EXTRA_KEY_ID_CARD_RESULT = "idCardResult";
    public static final String EXTRA_KEY_ID_CARD_IMAGE_FRONT_URL = "idCardImageFrontUrl";
    public static final String EXTRA_KEY_ID_CARD_IMAGE_BACK_URL = "idCardImageBackUrl";

    /**
     * Selectors for getOutputMediaFile; every call in this class passes MEDIA_TYPE_IMAGE.
     */
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;

    // 识别结果消息的code
    private static final int MSG_CODE_OCR_SUCCESS = 0x1001;
    /**
     * Failure messages carry the error text under the bundle key "msg"; success messages carry no
     * data.
     */
    private static final int MSG_CODE_OCR_FAILURE = 0x1002;

    //打开相册回调的code
    private static final int REQUEST_CODE_OPEN_GALLERY = 0x2001;

    // 是不是正在拍照中
    private boolean isTakingPicture = false;
    // 摄像头闪光灯是否打开【默认没开】
    private boolean isFlashLightOn = false;
    // 是否扫描正面成功
    private boolean isSuccessFront = false;
    // 是否扫描反面成功
    private boolean isSuccessBack = false;


    /**
     * Parent of the camera preview. Its measured size drives all preview and mask sizing in
     * calculateViewWidthAndHeight.
     */
    private FrameLayout flPreviewContainer;

    /**
     * Its text changes only after CameraPreview reports that the flash switch succeeded.
     */
    private CheckedTextView ctvFlash;
    /**
     * Direction prompt. It shows 正面 until the front succeeds and 背面 until the back succeeds, and
     * is hidden just before finishing.
     */
    private LinearLayout llDirectionTipLayout;
    private TextView tvDirectionTip;

    /**
     * Created in initView. It is stopped in onPause and started in onResume, and its preview is
     * restarted after each capture and after each success message.
     */
    private CameraPreview mCameraPreview;
    private View mMaskView;

    /**
     * Set in calculateViewWidthAndHeight: the preview fills the container height with a 3:4
     * width-to-height box.
     */
    private int cameraPreviewWidth;
    private int cameraPreviewHeight;

    /**
     * Container size measured after the first layout; it is only read by the debug log.
     */
    private int cameraContainerWidth;
    private int cameraContainerHeight;

    /**
     * Computed mask size. compressAndCrop reads the mask's measured size from the view instead of
     * these fields.
     */
    private int maskViewWidth;
    private int maskViewHeight;

    /**
     * One instance is reused: it is shown per recognition and hidden, not dismissed, on each
     * outcome. It is dismissed only in onDestroy.
     */
    private CustomProgressDialog mProgressDialog;
    /**
     * Collects the front fields and then the back fields across two recognitions; the whole object
     * is serialised when finishing.
     */
    private IDCardResult mIDCardResult = new IDCardResult();
    /**
     * Set in the upload success callback for the matching side.
     */
    private String idCardImageFrontUrl;
    private String idCardImageBackUrl;

    /**
     * Height-to-width ratio of the mask, so mask width = mask height / 1.6.
     */
    private final double ID_CARD_RATIO = 1.6;
    /**
     * Share of the preview height the mask takes. It is also the share of the captured image kept
     * along one axis when cropping.
     */
    private final double MASK_VIEW_HEIGHT_SCALE = 0.9;

    // 是否调试
    private boolean IS_DEBUGING = false;
    /**
     * Built with the activity without a Looper argument, so it handles messages on the thread that
     * constructed the activity. OCR and upload callbacks post to it to change the UI.
     */
    private MyHandler mHandler = new MyHandler();

    /**
     * Starting through the fragment routes the result to the fragment's onActivityResult with this
     * requestCode; read the data with the EXTRA_KEY_* constants.
     */
    public static void startActForResult(@NonNull Fragment fragment, @NonNull int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), BaiduOcrActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as the fragment variant, but the result returns to the activity's onActivityResult.
     */
    public static void startActForResult(@NonNull Activity activity, @NonNull int requestCode) {
        Intent intent = new Intent(activity, BaiduOcrActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidu_ocr);
        initView();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        // Removing before re-adding keeps exactly one preview child, because addView throws if the
        // view already has a parent. On the first resume the preview is already attached from
        // initView, so it is detached, attached again and then started.
        if (null != mCameraPreview) {
            flPreviewContainer.removeView(mCameraPreview);
            flPreviewContainer.addView(mCameraPreview);
            mCameraPreview.start();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Releases the camera preview before the activity leaves the foreground; onResume starts
        // it again.
        if (null != mCameraPreview) {
            mCameraPreview.stop();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog's window from outliving the activity.
        if (null != mProgressDialog) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Looks up views, registers the four click targets, shows the front prompt, adds the preview
     * and defers sizing until the mask is laid out. It needs setContentView to have run first.
     */
    private void initView() {
        flPreviewContainer = findViewById(R.id.fl_preview_container);

        ctvFlash = findViewById(R.id.ctv_flash);
        ctvFlash.setOnClickListener(this);

        llDirectionTipLayout = findViewById(R.id.ll_direction_tip_layout);

        tvDirectionTip = findViewById(R.id.tv_direction_tip);
        llDirectionTipLayout.setVisibility(View.VISIBLE);
        tvDirectionTip.setText("正面");

        findViewById(R.id.tv_gallery).setOnClickListener(this);
        findViewById(R.id.tv_capture).setOnClickListener(this);
        findViewById(R.id.tv_back).setOnClickListener(this);

        // 初始化相机
        mCameraPreview = new CameraPreview(this);
        flPreviewContainer.addView(mCameraPreview);


        mMaskView = findViewById(R.id.v_mask);
        // Views report zero sizes before the first layout pass, so sizing waits for it. The
        // listener removes itself after one run, because the new layout params trigger more layout
        // passes that would otherwise repeat the sizing.
        mMaskView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                calculateViewWidthAndHeight();
                mMaskView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // The tip is set once here and reused every time the dialog is shown.
        mProgressDialog = new CustomProgressDialog(this, R.style.CustomProgressDialog);
        mProgressDialog.setTip("正在识别身份证，请稍候...");
    }

    /**
     * 计算控件的宽度和高度
     */
    private void calculateViewWidthAndHeight() {

        // The preview height equals the container height and its width is three quarters of that.
        // The mask is 90% of the preview height with width = height / 1.6, and both are centered.
        // Example: a 1600-high container gives a 1200x1600 preview and a 900x1440 mask.
        cameraContainerWidth = flPreviewContainer.getWidth();
        cameraContainerHeight = flPreviewContainer.getHeight();

        // 计算相机预览的宽度和高度
        cameraPreviewHeight = cameraContainerHeight;
        // Multiplying before dividing keeps integer precision: a 1599 height gives a width of
        // 1199.
        cameraPreviewWidth = cameraPreviewHeight * 3 / 4;
        FrameLayout.LayoutParams cameraLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        cameraLp.width = cameraPreviewWidth;
        cameraLp.height = cameraPreviewHeight;
        cameraLp.gravity = Gravity.CENTER;
        mCameraPreview.setLayoutParams(cameraLp);

        // 遮盖层的大小计算
        maskViewHeight = (int) (cameraPreviewHeight * MASK_VIEW_HEIGHT_SCALE);
        // The floating-point result is truncated to int, e.g. 1440 / 1.6 = 900.
        maskViewWidth = (int) (maskViewHeight / ID_CARD_RATIO);

        FrameLayout.LayoutParams maskLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        maskLp.width = maskViewWidth;
        maskLp.height = maskViewHeight;
        maskLp.gravity = Gravity.CENTER;
        mMaskView.setLayoutParams(maskLp);

        if (IS_DEBUGING) {
            Log.e(TAG, "----------------调试布局参数----------------");
            Log.d(TAG, "相机容器width = " + cameraContainerWidth);
            Log.d(TAG, "相机容器height = " + cameraContainerHeight);
            Log.d(TAG, "相机预览width = " + cameraPreviewWidth);
            Log.d(TAG, "相机预览height = " + cameraPreviewHeight);
            Log.d(TAG, "遮盖层width = " + maskViewWidth);
            Log.d(TAG, "遮盖层height = " + maskViewHeight);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the ids registered in initView; any other id does nothing.
        switch (v.getId()) {
            case R.id.tv_gallery:
                selectPictureFromGallery();
                break;
            case R.id.tv_capture:
                takePicture();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.ctv_flash:
                toggleFlashMode();
                break;
        }
    }

    /**
     * 从相册中选择[拍照]
     */
    private void selectPictureFromGallery() {
        // The chosen image comes back in onActivityResult under REQUEST_CODE_OPEN_GALLERY.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_CODE_OPEN_GALLERY);
    }

    /**
     * 切换闪光灯的状态
     */
    private void toggleFlashMode() {
        // Requests the opposite of isFlashLightOn. The flag and the button text change only when
        // switchFlashMode returns true, so a failed switch leaves both unchanged.
        if (null == mCameraPreview) {
            return;
        }
        boolean isSuccess = false;
        if (isFlashLightOn) {
            isSuccess = mCameraPreview.switchFlashMode(false);
        } else {
            isSuccess = mCameraPreview.switchFlashMode(true);
        }

        if (isSuccess) {
            isFlashLightOn = !isFlashLightOn;
            if (isFlashLightOn) {
                ctvFlash.setText("打开");
            } else {
                ctvFlash.setText("关闭");
            }
        }
    }

    /**
     * 拍照并保存
     */
    private void takePicture() {
        if (null == mCameraPreview) {
            return;
        }
        // Rejects a new capture while the previous PictureCallback is still running.
        if (isTakingPicture) {
            Toast.makeText(this, "正在处理上一次拍照，稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        isTakingPicture = true;
        mCameraPreview.takePicture(new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // The preview restarts before processing so the camera is live again.
                // isTakingPicture is cleared only after compressAndCrop returns.
                mCameraPreview.restartPreview();
                compressAndCrop(data);
                isTakingPicture = false;
            }
        });
    }

    /**
     * Create a File for saving an image or video
     */
    private static File getOutputMediaFile(int type) {
        // 相册创建一个文件夹
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "Broker");

        // Files go in a Broker folder under the shared public Pictures directory, created on first
        // use. Returns null if the folder cannot be created or the type is unknown. Names use
        // one-second timestamps, so two calls in the same second give the same path.
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d("Broker", "failed to create directory");
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile;
        switch (type) {
            case MEDIA_TYPE_IMAGE:
                mediaFile = new File(mediaStorageDir.getPath() + File.separator +
                        "IMG_" + timeStamp + ".jpg");
                break;
            case MEDIA_TYPE_VIDEO:
                mediaFile = new File(mediaStorageDir.getPath() + File.separator +
                        "VID_" + timeStamp + ".mp4");
                break;
            default:
                return null;
        }
        return mediaFile;
    }

    /**
     * Writes the bytes to a new image file and returns its absolute path, or null if no file could
     * be created or the write failed. The inner finally closes the stream even when write throws.
     */
    private String saveFile(byte[] data) {
        FileOutputStream fos;
        File pictureFile = getOutputMediaFile(MEDIA_TYPE_IMAGE);
        if (pictureFile == null) {
            Log.d(TAG, "Error creating media file, check storage permissions: ");
            return null;
        }
        try {
            fos = new FileOutputStream(pictureFile);
            try {
                fos.write(data);
            } finally {
                fos.close();
            }
            return pictureFile.getAbsolutePath();
        } catch (FileNotFoundException e) {
            Log.d(TAG, "File not found: " + e.getMessage());
        } catch (IOException e) {
            Log.d(TAG, "Error accessing file: " + e.getMessage());
        }
        return null;
    }

    /**
     * 裁剪和压缩身份证图片
     *
     * @param data
     */
    private void compressAndCrop(byte[] data) {
        // Decodes the JPEG with sample size 4, crops the centered card region, saves it as JPEG
        // and starts recognition for the side not yet done. If decoding fails it returns without
        // feedback.
        Bitmap bitmap = null;
        bitmap = BitmapUtil.decodeByteToBitmap(data, 4);
        if (null == bitmap) {
            return;
        }

        // Measured sizes of the preview and mask at capture time; these locals hide the fields of
        // the same names.
        int previewWidth = mCameraPreview.getWidth();
        int previewHeight = mCameraPreview.getHeight();
        int maskViewWidth = mMaskView.getWidth();
        int maskViewHeight = mMaskView.getHeight();

        // 实际图片的大小
        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();
        int idCardWidth = 0;
        int idCardHeight = 0;
        // A portrait image keeps 90% of its width and the mask-to-preview height share of its
        // height; a landscape image swaps the axes. Example: a 750x1000 bitmap with a 1440-high
        // mask in a 1600-high preview gives a 675x900 crop.
        if (imageWidth < imageHeight) {
            idCardWidth = (int) (imageWidth * MASK_VIEW_HEIGHT_SCALE);
            idCardHeight = (int) (imageHeight * ((float) maskViewHeight / previewHeight));
        } else {
            idCardHeight = (int) (imageHeight * MASK_VIEW_HEIGHT_SCALE);
            idCardWidth = (int) (imageWidth * ((float) maskViewHeight / previewHeight));
        }

        // 裁剪的左边的偏移量
        int offsetX = (imageWidth - idCardWidth) / 2;
        int offsetY = (imageHeight - idCardHeight) / 2;

        if (IS_DEBUGING) {
            Log.d(TAG, "---------------- 裁剪的参数 ----------------");
            Log.d(TAG, "预览的宽度: " + previewWidth);
            Log.d(TAG, "预览的高度: " + previewHeight);
            Log.d(TAG, "遮盖物的宽度: " + maskViewWidth);
            Log.d(TAG, "遮盖物的高度: " + maskViewHeight);

            Log.d(TAG, "实际图片压缩后的宽度: " + imageWidth);
            Log.d(TAG, "实际图片压缩后的高度: " + imageHeight);
            Log.d(TAG, "实际图片中身份证的宽度: " + idCardWidth);
            Log.d(TAG, "实际图片中身份证的高度: " + idCardHeight);

            Log.d(TAG, "裁剪坐标x: " + offsetX);
            Log.d(TAG, "裁剪坐标y: " + offsetY);
            Log.d(TAG, "裁剪width: " + idCardWidth);
            Log.d(TAG, "裁剪height: " + idCardHeight);
        }

        // 裁剪图片
        Bitmap afterCropBitmap = Bitmap.createBitmap(bitmap, offsetX, offsetY, idCardWidth, idCardHeight, null, false);

        // 销毁图片
        bitmap.recycle();

        // The full bitmap is already recycled, so only afterCropBitmap is used from here on.
        File file = getOutputMediaFile(MEDIA_TYPE_IMAGE);
        if (null != file) {
            try {
                FileOutputStream fos = new FileOutputStream(file);

                // 根据图片尺寸，大致确定压缩质量
                int realWidth = afterCropBitmap.getWidth();
                int realHeight = afterCropBitmap.getHeight();
                // Quality falls as both sides grow: 90 by default, 70 above 1080, 30 above 1280,
                // 20 above 1920, and 10 at 3000 or more wide and over 3000 high. Each step needs
                // both sides past the bound, so a 2000x1000 crop keeps 90.
                int quality = 90;
                if (realWidth > 1080 && realHeight > 1080) {
                    quality = 70;
                    if (realWidth > 1280 && realHeight > 1280) {
                        quality = 30;
                        if (realWidth > 1920 && realHeight > 1920) {
                            if (realWidth >= 3000 && realHeight > 3000) {
                                quality = 10;
                            } else {
                                quality = 20;
                            }
                        }
                    }
                }

                try {
                    afterCropBitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
                    // Flushes the encoded bytes before close, so the file is complete before
                    // recognition reads it.
                    fos.flush();
                } finally {
                    fos.close();
                }

                // Saves are recognised as the front until the OCR callback sets isSuccessFront,
                // then as the back. Once both flags are set, the file is saved but not recognised.
                if (!isSuccessFront) {
                    recognizeIdCardFromFile(file.getAbsolutePath(), "front");
                } else if (!isSuccessBack) {
                    recognizeIdCardFromFile(file.getAbsolutePath(), "back");
                }

                // 销毁图片
                afterCropBitmap.recycle();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                afterCropBitmap.recycle();
            }
        }
    }

    /**
     * 识别身份证图片并处理结果
     *
     * @param filePath
     */
    private void recognizeIdCardFromFile(String filePath, String idcardSide) {
        // With no active network, only a toast is shown and the dialog stays hidden. Otherwise the
        // dialog is shown and IDCardHelper.recognize reports back: success stores fields and
        // uploads the image, failure posts MSG_CODE_OCR_FAILURE.
        if (!NetUtil.isNetworkActive(this)) {
            Toast.makeText(this, "没有网络", Toast.LENGTH_SHORT).show();
            return;
        }
        if (null != mProgressDialog) {
            mProgressDialog.show();
        }
        IDCardHelper.recognize(filePath, idcardSide, new IDCardHelper.OcrCallback() {
            @Override
            public void onSuccess(IDCardResult result, String side) {
                // Every field is read whatever the side; only the fields for the reported side are
                // kept below. The image is then uploaded using the idcardSide this method
                // received, and the UI moves on only after that upload succeeds.
                String name = result.getName();
                String gender = result.getGender();
                String nation = result.getNation();
                String birthday = result.getBirthday();
                String address = result.getAddress();
                String idCardNumber = result.getIdCardNumber();

                String issueOrgan = result.getIssueOrgan();
                String signDate = result.getSignDate();
                String expire = result.getExpire();

                if (IS_DEBUGING) {
                    Log.d(TAG, "-=-=-=-=-=-=-=-=-=-=-=-=--=--=-=-=-=-=-=-==-=-=-=");
                    Log.d(TAG, "姓名 :\t" + name);
                    Log.d(TAG, "性别 :\t" + gender);
                    Log.d(TAG, "民族 :\t" + nation);
                    Log.d(TAG, "出生 :\t" + birthday);
                    Log.d(TAG, "住址 :\t" + address);
                    Log.d(TAG, "身份证号码 :\t" + idCardNumber);

                    Log.d(TAG, "签发机关 :\t" + issueOrgan);
                    Log.d(TAG, "签发日期 :\t" + signDate);
                    Log.d(TAG, "失效期限 :\t" + expire);
                    Log.d(TAG, "-=-=-=-=-=-=-=-=-=-=-=-=--=--=-=-=-=-=-=-==-=-=-=");
                }

                // The side the callback reports picks the fields and the flag. Front stores the
                // identity fields; back stores issuing authority, sign date and expiry.
                if (TextUtils.equals(side, "front")) {
                    isSuccessFront = true;

                    mIDCardResult.setName(name);
                    mIDCardResult.setGender(gender);
                    mIDCardResult.setNation(nation);
                    mIDCardResult.setBirthday(birthday);
                    mIDCardResult.setAddress(address);
                    mIDCardResult.setIdCardNumber(idCardNumber);
                }
                if (TextUtils.equals(side, "back")) {
                    isSuccessBack = true;

                    mIDCardResult.setIssueOrgan(issueOrgan);
                    mIDCardResult.setSignDate(signDate);
                    mIDCardResult.setExpire(expire);
                }

                // 上传身份证图片到阿里云oss
                uploadImage(filePath, idcardSide);
            }

            @Override
            public void onFailure(String msg) {
                // 在主线程更新UI
                Message message = new Message();
                // The handler shows the error toast and hides the dialog on its own thread. No
                // flag changes, so the next image is tried for the same side.
                message.what = MSG_CODE_OCR_FAILURE;
                Bundle bundle = new Bundle();
                bundle.putString("msg", msg);
                message.setData(bundle);
                mHandler.sendMessage(message);

                if (IS_DEBUGING) {
                    Log.d(TAG, "onFailure: " + msg);
                }
            }
        });
    }

    /**
     * Uploads the file under the idCardImage/ prefix through OssUtils. Success stores the URL for
     * the side and posts MSG_CODE_OCR_SUCCESS. Failure clears the side's flag, hides the dialog
     * and shows a toast from inside the callback.
     */
    private void uploadImage(String filePath, String idcardSide) {
        // oss图片上传的文件目录
        String objectDirection = "idCardImage/";
        File file = new File(filePath);
        OssUtils.uploadImage(this, objectDirection, file, new OssUtils.UploadCallback() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }

            @Override
            public void onSuccess(String imageUrl) {
                // A side other than front or back stores no URL but still posts the success
                // message.
                if (TextUtils.equals(idcardSide, "front")) {
                    idCardImageFrontUrl = imageUrl;
                } else if (TextUtils.equals(idcardSide, "back")) {
                    idCardImageBackUrl = imageUrl;
                }

                Message message = new Message();
                message.what = MSG_CODE_OCR_SUCCESS;
                mHandler.sendMessage(message);

                if (IS_DEBUGING) {
                    Log.d(TAG, "onSuccess: 上传身份证成功：" + idcardSide + "\t" + imageUrl);
                }
            }

            @Override
            public void onFailure(String message) {
                if (IS_DEBUGING) {
                    Log.d(TAG, "onFailure: " + message);
                }
                // By this point the side's success flag was already set in the OCR callback. It is
                // cleared here so the next capture repeats this side.
                if (TextUtils.equals("front", idcardSide)) {
                    isSuccessFront = false;
                    Toast.makeText(BaiduOcrActivity.this, "身份证正面图片上传失败", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.equals("back", idcardSide)) {
                    isSuccessBack = false;
                    Toast.makeText(BaiduOcrActivity.this, "身份证背面图片上传失败", Toast.LENGTH_SHORT).show();
                }
                if (null != mProgressDialog) {
                    mProgressDialog.hide();
                }
            }
        });
    }

    /**
     * 弹出提示信息窗口
     */
    private void showAlertDialog(String msg) {
        // Modal notice with a single dismiss button; the handler uses it once the front side
        // succeeds.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage(msg);

        builder.setNegativeButton("确定", null);
        builder.show();
    }

    /**
     * Only the gallery request is handled here. resultCode is not checked, so a null data intent
     * just skips processing. Other request codes go to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_OPEN_GALLERY:
                if (data != null) {
                    Uri uri = null;
                    uri = data.getData();

                    InputStream is = null;
                    try {
                        ContentResolver cr = BaiduOcrActivity.this.getContentResolver();
                        is = cr.openInputStream(uri);

                        // The stream is read to its end. When it is empty, the array stays empty
                        // and the image is skipped.

                        // 实例化数组
                        ByteArrayOutputStream readBuffer = new ByteArrayOutputStream();
                        // Reads the stream in 8 KiB chunks until read returns -1, so the full
                        // image is in memory before its size picks a sample size.
                        byte[] chunk = new byte[8192];
                        int len;
                        while ((len = is.read(chunk)) != -1) {
                            readBuffer.write(chunk, 0, len);
                        }
                        byte[] bytes = readBuffer.toByteArray();

                        if (bytes.length > 0) {
                            // 开始压缩图片
                            int bytesLength = bytes.length;
                            // 1,2,4,6,8,10
                            int inSampleSize = 8;
                            // Sample size grows with file size in KiB: 1 up to 1 MiB, then 2, 4, 6
                            // and 8, and 10 above 64 MiB. The initial 8 is always replaced.
                            // Example: a 3,000,000-byte file gives kb = 2929, at most 4096, so
                            // inSampleSize = 2.
                            int kb = bytesLength / 1024;

                            // 需要对图片进行压缩处理
                            if (kb <= 1024) {
                                inSampleSize = 1;
                            } else if (kb <= 1024 * 4) {
                                inSampleSize = 2;
                            } else if (kb <= 1024 * 16) {
                                inSampleSize = 4;
                            } else if (kb <= 1024 * 32) {
                                inSampleSize = 6;
                            } else if (kb <= 1024 * 64) {
                                inSampleSize = 8;
                            } else {
                                inSampleSize = 10;
                            }

                            // 取得压缩后的图片
                            Bitmap compressedBitmap = BitmapUtil.decodeByteToBitmap(bytes, inSampleSize);
                            if (null == compressedBitmap) {
                                // break leaves the switch; the finally block still closes the
                                // stream.
                                break;
                            }

                            int width = compressedBitmap.getWidth();
                            int height = compressedBitmap.getHeight();
                            // i is the pixel count, and i / 1024 is integer division compared with
                            // 300. Example: 1000x800 = 800000 gives 781, so quality 70; 500x600 =
                            // 300000 gives 292, so quality 100.
                            int i = width * height;

                            // 设置压缩质量
                            int quality = 100;
                            double ref = 300;
                            if (i / 1024 > ref) {
                                quality = 70;
                            }

                            // 保存图片为文件
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            compressedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                            byte[] bytesNew = baos.toByteArray();
                            // Saves the recompressed bytes, not the chosen file. If saving fails,
                            // the bitmap is recycled and processing stops.
                            String filePath = saveFile(bytesNew);
                            if (null == filePath) {
                                compressedBitmap.recycle();
                                break;
                            }
                            File file = new File(filePath);
                            // Same side choice as after a camera capture: front until
                            // isSuccessFront is set, then back, then nothing.
                            if (!isSuccessFront) {
                                recognizeIdCardFromFile(filePath, "front");
                            } else if (!isSuccessBack) {
                                recognizeIdCardFromFile(filePath, "back");
                            }
                            baos.close();

                            if (IS_DEBUGING) {
                                Log.e(TAG, "----------------选择图片的压缩参数----------------");
                                Log.d(TAG, "压缩前w\t" + width);
                                Log.d(TAG, "压缩前h\t" + height);
                                Log.d(TAG, "压缩前size\t" + (width * height) * 4 / 1024 + "kb");
                                Log.d(TAG, "压缩后w\t" + compressedBitmap.getWidth());
                                Log.d(TAG, "压缩后h\t" + compressedBitmap.getHeight());
                                Log.d(TAG, "压缩后size\t" + (compressedBitmap.getWidth() * compressedBitmap.getHeight()) * 4 / 1024 + "kb");
                            }

                            // 销毁bitmap
                            compressedBitmap.recycle();
                        }
                        is.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (null != is) {
                            try {
                                is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * The recognised fields are passed as a fastjson string under EXTRA_KEY_ID_CARD_RESULT.
     */
    private void finishOcrActivity() {
        // Both URL extras are always added, whether or not they hold values. mIDCardResult is
        // never reassigned after construction, so the JSON extra is always present too.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_KEY_ID_CARD_IMAGE_FRONT_URL, idCardImageFrontUrl);
        intent.putExtra(EXTRA_KEY_ID_CARD_IMAGE_BACK_URL, idCardImageBackUrl);
        if (null != mIDCardResult) {
            intent.putExtra(EXTRA_KEY_ID_CARD_RESULT, JSONObject.toJSONString(mIDCardResult));
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Runs UI changes for the OCR and upload callbacks. Success restarts the preview and hides the
     * dialog, then picks the next step from the flags as they are now. If the front is pending it
     * shows the front prompt; if the back is pending it shows the back prompt and an alert; if
     * both are done it hides the prompt and finishes. Failure hides the dialog and shows the
     * message.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_CODE_OCR_SUCCESS:
                    if (null != mCameraPreview) {
                        mCameraPreview.restartPreview();
                    }
                    if (null != mProgressDialog) {
                        mProgressDialog.hide();
                    }
                    if (!isSuccessFront) {
                        llDirectionTipLayout.setVisibility(View.VISIBLE);
                        tvDirectionTip.setText("正面");
                    } else if (!isSuccessBack) {
                        llDirectionTipLayout.setVisibility(View.VISIBLE);
                        tvDirectionTip.setText("背面");
                        showAlertDialog("正面照识别成功！");
                    } else {
                        llDirectionTipLayout.setVisibility(View.GONE);
                        finishOcrActivity();
                    }
                    break;
                case MSG_CODE_OCR_FAILURE:
                    // 隐藏进度条
                    if (null != mProgressDialog) {
                        mProgressDialog.hide();
                    }
                    Bundle data = msg.getData();
                    // A null or empty message shows no toast.
                    String erroMsg = data.getString("msg");
                    if (!TextUtils.isEmpty(erroMsg)) {
                        Toast.makeText(BaiduOcrActivity.this, erroMsg, Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}

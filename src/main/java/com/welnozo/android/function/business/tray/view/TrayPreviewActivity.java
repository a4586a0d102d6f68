/*
 * Shows one file from the file tray, taking its name, remote link, local path and action-bar mode
 * from the launching intent. onCreate reads those extras, shows the loading view, builds the
 * action bar and the TBS reader, then asks for storage permission; only a grant continues to
 * checkFileCache. That method settles a local path inside the cache directory when none was given,
 * previews the file if it exists and otherwise downloads it first. previewFile sends jpg, jpeg and
 * png files to the zoomable image view and every other format to the TBS reader, while the action
 * button either posts the chosen file over EventBus and closes, or opens TrayActivity to save the
 * local file.
 */
package com.welnozo.android.function.business.tray.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.TraySelectFileEvent;
import com.welnozo.android.function.business.image.ZoomImageView;
import com.welnozo.android.function.sys.DownloadManager;
import com.welnozo.android.utils.SystemUtility;
import com.welnozo.android.utils.ZPLog;
import com.welnozo.android.utils.permission.FullCallback;
import com.welnozo.android.utils.permission.PermissionEnum;
import com.welnozo.android.utils.permission.PermissionManager;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 预览文件盘文件
 */

public class TrayPreviewActivity extends SwipeBackActivity implements TbsReaderView.ReaderCallback {

    @Bind(R.id.ab_action)
    TextView tvAction;
    @Bind(R.id.ab_title)
    TextView tvTitle;
    @Bind(R.id.fl_tbs_parent)
    FrameLayout flTbsParent;
    @Bind(R.id.ziv_photo)
    ZoomImageView zivPhotoViewer;
    @Bind(R.id.status_view)
    StatusView mStatusView;

    /** 文件名称 */
    private String mFileName;
    /** 文件网络链接 */
    private String mFileLink;
    /** 文件本地存放全路径 */
    private String mFileLocalPath;
    /**
     * Intent extra keys shared by the static start methods and onCreate; a start method that omits
     * a key leaves the matching field null or false.
     */
    private static final String EXTRA_KEY_FILE_NAME = "extra_key_file_name";
    private static final String EXTRA_KEY_FILE_LINK = "extra_key_file_link";
    private static final String EXTRA_KEY_FILE_LOCAL_PATH = "extra_key_file_local_path";
    private TbsReaderView mTbsReaderView;
    private PermissionManager mPermissionManager;
    private static final String EXTRA_KEY_IS_SHOW_ACTION_SEND = "extra_key_is_show_action_send";
    private static final String EXTRA_KEY_IS_SHOW_ACTION_SAVE = "extra_key_is_show_action_save";
    private static final String EXTRA_KEY_IS_BACK_REMOTE_URL = "extra_key_is_back_remote_url";
    /** 是否显示actionbar的发送 */
    private boolean isShowActionSend = false;
    /** 是否显示actionbar的保存 */
    private boolean isShowActionSave = false;
    /** 是否返回EventBus的文件网络链接 */
    private boolean isBackRemoteUrl = false;
    /** activity是否已经destroy了，用于过滤方法回调 */
    private boolean isActivityDestroy = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mStatusView is used right after this call, so the layout and the bound views must
        // already be in place when super.onCreate returns.
        super.onCreate(savedInstanceState);

        // Each extra is null or false when absent; the fields must be filled before initView and
        // the permission flow, which read them.
        mFileName = getIntent().getStringExtra(EXTRA_KEY_FILE_NAME);
        mFileLink = getIntent().getStringExtra(EXTRA_KEY_FILE_LINK);
        mFileLocalPath = getIntent().getStringExtra(EXTRA_KEY_FILE_LOCAL_PATH);
        isShowActionSend = getIntent().getBooleanExtra(EXTRA_KEY_IS_SHOW_ACTION_SEND, false);
        isShowActionSave = getIntent().getBooleanExtra(EXTRA_KEY_IS_SHOW_ACTION_SAVE, false);
        isBackRemoteUrl = getIntent().getBooleanExtra(EXTRA_KEY_IS_BACK_REMOTE_URL, false);

        // The loading view stays up until previewFile or one of the error paths hides it.
        mStatusView.showLoading();

        initView();
        checkPermission();
    }

    private void initView() {
        tvTitle.setText(mFileName);
        // Send takes precedence, so if both flags were set only the send text would show; the save
        // mode shows an icon with no text.
        if (isShowActionSend) {
            tvAction.setText("发送");
            tvAction.setVisibility(View.VISIBLE);
        } else if (isShowActionSave) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_common_save);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvAction.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            tvAction.setVisibility(View.VISIBLE);
        }

        // tbs控件
        mTbsReaderView = new TbsReaderView(this, this);
        // The reader fills its parent frame; previewFile later opens files in it and onPause
        // removes it.
        flTbsParent.addView(mTbsReaderView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @OnClick({R.id.iv_back, R.id.ab_action})
    @Override
    public void onClick(View v) {
        // Quick repeat taps are dropped here in addition to the listener's own debounce.
        if (SystemUtility.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.ab_action:
                if (isShowActionSend) {// 发送按钮类型
                    TraySelectFileEvent traySelectFileEvent = new TraySelectFileEvent();
                    // The event carries either the remote link or the local path, and setLocalPath
                    // tells the receiver which one filePath holds; the screen closes after
                    // posting.
                    if (isBackRemoteUrl) {// 返回网络链接
                        traySelectFileEvent.setLocalPath(false);
                        traySelectFileEvent.setFilePath(mFileLink);
                    } else {
                        traySelectFileEvent.setLocalPath(true);
                        traySelectFileEvent.setFilePath(mFileLocalPath);
                    }

                    EventBus.getDefault().post(traySelectFileEvent);
                    finish();
                } else if (isShowActionSave) {// 保存按钮类型
                    // Hands the file name and local path to TrayActivity's save flow; this screen
                    // stays open.
                    TrayActivity.startActToSaveFile(TrayPreviewActivity.this, 0L, "文件盘", mFileName, mFileLocalPath);
                }
                break;
        }
    }

    /**
     * 启动TrayPreviewActivity，一般類型
     */
    public static void startActNormal(Context context, String fileName, String fileLink) {
        // Only name and link are passed, so checkFileCache derives a path in the cache directory
        // and downloads there if the file is missing.
        Intent intent = new Intent(context, TrayPreviewActivity.class);
        intent.putExtra(TrayPreviewActivity.EXTRA_KEY_FILE_NAME, fileName);
        intent.putExtra(TrayPreviewActivity.EXTRA_KEY_FILE_LINK, fileLink);
        context.startActivity(intent);
    }

    /**
     * 启动TrayPreviewActivity，actionbar显示发送按钮
     */
    public static void startActWithSendButton(Context context, String fileName, String fileLink) {
        Intent intent = new Intent(context, TrayPreviewActivity.class);
        intent.putExtra(TrayPreviewActivity.EXTRA_KEY_FILE_NAME, fileName);
        intent.putExtra(TrayPreviewActivity.EXTRA_KEY_FILE_LINK, fileLink);
        intent.putExtra(EXTRA_KEY_IS_SHOW_ACTION_SEND, true);
        context.startActivity(intent);
    }

    /**
     * 启动TrayPreviewActivity，actionbar显示发送按钮，并且获取了文件网址
     */
    public static void startActWithSendButtonForRemoteUrl(Context context, String fileName, String fileLink) {
        Intent intent = new Intent(context, TrayPreviewActivity.class);
        intent.putExtra(TrayPreviewActivity.EXTRA_KEY_FILE_NAME, fileName);
        intent.putExtra(TrayPreviewActivity.EXTRA_KEY_FILE_LINK, fileLink);
        intent.putExtra(EXTRA_KEY_IS_SHOW_ACTION_SEND, true);
        intent.putExtra(EXTRA_KEY_IS_BACK_REMOTE_URL, true);
        context.startActivity(intent);
    }

    /**
     * 启动TrayPreviewActivity，EaseIM发送的文件消息，actionbar显示保存按钮
     */
    public static void startActFromEaseIM(Context context, String fileName, String filePath, String fileLink) {
        // Both a local path and a link are passed: an existing file at filePath is shown directly,
        // otherwise the link is downloaded to that path.
        Intent intent = new Intent(context, TrayPreviewActivity.class);
        intent.putExtra(TrayPreviewActivity.EXTRA_KEY_FILE_NAME, fileName);
        intent.putExtra(TrayPreviewActivity.EXTRA_KEY_FILE_LINK, fileLink);
        intent.putExtra(TrayPreviewActivity.EXTRA_KEY_FILE_LOCAL_PATH, filePath);
        intent.putExtra(EXTRA_KEY_IS_SHOW_ACTION_SAVE, true);
        context.startActivity(intent);
    }

    /**
     * 启动TrayPreviewActivity，actionbar显示保存按钮
     */
    public static void startActWithSaveButton(Context context, String filePath) {
        // An empty or null path starts nothing.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }

        String fileName;
        // The name is the text after the last slash, e.g. "/sdcard/doc/report.pdf" gives
        // "report.pdf"; a path without a slash is used whole, and one ending in a slash gives an
        // empty name.
        int queryIndex = filePath.lastIndexOf("/");
        if (queryIndex == -1) {
            fileName = filePath;
        } else {
            fileName = filePath.substring(queryIndex + 1);
        }

        Intent intent = new Intent(context, TrayPreviewActivity.class);
        intent.putExtra(EXTRA_KEY_FILE_NAME, fileName);
        intent.putExtra(TrayPreviewActivity.EXTRA_KEY_FILE_LOCAL_PATH, filePath);
        intent.putExtra(EXTRA_KEY_IS_SHOW_ACTION_SAVE, true);
        context.startActivity(intent);
    }

    private void checkPermission() {
        if (mPermissionManager == null) {
            mPermissionManager = new PermissionManager();
        }

        // Asks for read and write external storage; only grated continues, to checkFileCache,
        // while both denial callbacks do nothing, so the loading view remains.
        mPermissionManager
                .with(this)
                .key(100)
                .askagain(true)
                .permission(PermissionEnum.READ_EXTERNAL_STORAGE, PermissionEnum.WRITE_EXTERNAL_STORAGE)
                .callback(new FullCallback() {
                    @Override
                    public void grated(ArrayList<PermissionEnum> permissionforaddress) {
                        checkFileCache();
                    }

                    @Override
                    public void deniedCancel(ArrayList<PermissionEnum> permissionforaddress) {

                    }

                    @Override
                    public void deniedSetting(ArrayList<PermissionEnum> permissionforaddress) {

                    }
                })
                .ask();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system's answer on to PermissionManager's static handler, the only place in
        // this activity that receives the result of the request made in checkPermission.
        PermissionManager.handleResult(requestCode, permissions, grantResults);
    }

    /**
     * Reader callbacks from the TBS view are ignored.
     */
    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {

    }

    /**
     * 检查缓存文件
     */
    private void checkFileCache() {
        if (TextUtils.isEmpty(mFileLocalPath)) {// 没有本地路径
            // With no local path, the file is looked for as mFileName in the app cache directory,
            // e.g. cache "/data/data/app/cache" and name "plan.docx" give
            // "/data/data/app/cache/plan.docx".
            String cachePath = TextUtils.concat(getCacheDir().getAbsolutePath(), "/", mFileName).toString();
            // A name such as "../plan.docx" resolves outside the cache directory, so the path is
            // refused with the download-failed message and nothing is read or written.
            if (!isInCacheDir(new File(cachePath))) {
                mStatusView.hide();
                showToast("文件下载失败");
                return;
            }
            // The derived path is kept, so the later download and preview both use it.
            mFileLocalPath = cachePath;
        }

        File file = new File(mFileLocalPath);
        // An existing file is shown at once; otherwise the link is downloaded to mFileLocalPath
        // first.
        if (file.exists()) {
            previewFile();
        } else {
            downloadCacheFile();
        }
    }

    /**
     * 判断文件是否位于缓存目录内
     */
    private boolean isInCacheDir(File file) {
        try {
            // Canonical paths resolve ".." and symbolic links before comparing, and the trailing
            // separator makes a sibling such as ".../cache2/x" fail the prefix test; if resolution
            // throws, the file counts as outside.
            String basePath = getCacheDir().getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 下载文件
     */
    private void downloadCacheFile() {
        // A file missing locally with no link cannot be fetched, so the loading view is dropped
        // and an error shown.
        if (TextUtils.isEmpty(mFileLink)) {
            mStatusView.hide();
            showToast("文件下载链接为空");
            return;
        }

        // Progress updates are ignored; only the end result matters.
        DownloadManager.getInstance().download(mFileLink, mFileLocalPath, new DownloadManager.DownloadListener() {
            @Override
            public void onDownload(long completedSize, long totalSize) {

            }

            @Override
            public void onDownloadEnd(boolean downloadSuccess) {
                // onPause sets this flag once the activity is finishing, so a download that ends
                // afterwards touches no views.
                if (isActivityDestroy) {
                    return;
                }

                if (downloadSuccess) {
                    previewFile();
                } else {
                    mStatusView.hide();
                    showToast("文件下载失败");
                }
            }
        });
    }

    /**
     * 预览文件
     */
    private void previewFile() {
        mStatusView.hide();

        // The format is everything after the last dot and image detection ignores case, so
        // "a/b.PNG" goes to the image viewer.
        String format = parseFormat(mFileLocalPath);
        if (isImageFile(format)) {// 图片类=====================================================================
            zivPhotoViewer.setVisibility(View.VISIBLE);
            File file = new File(mFileLocalPath);
            if (file.exists()) {
                // Glide shows the default image while loading and if loading fails.
                Glide
                        .with(this)
                        .load(file)
                        .placeholder(R.mipmap.icon_image_default)
                        .error(R.mipmap.icon_image_default)
                        .into(zivPhotoViewer);
            } else {
                showToast("文件不存在");
            }
        } else {// 非图片类=================================================================================
            Bundle bundle = new Bundle();
            bundle.putString("filePath", mFileLocalPath);
            // The reader gets the file path plus the external storage root as its temporary
            // directory.
            bundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());
            // preOpen reports whether the reader can handle this format; if not, the file is not
            // opened and a message is logged and shown.
            if (mTbsReaderView.preOpen(format, false)) {
                mTbsReaderView.openFile(bundle);
            } else {
                ZPLog.getInstance().debug("不支持的文件格式");
                showToast("不支持的文件格式");
            }
        }
    }

    /**
     * 解析文件格式
     */
    private String parseFormat(String path) {
        // Without a dot, lastIndexOf gives -1 and the whole path is returned, e.g. "/x/readme"
        // yields "/x/readme", which matches no image format and goes to the reader.
        return path.substring(path.lastIndexOf(".") + 1);
    }

    /**
     * 判断是不是图片文件
     */
    private boolean isImageFile(String format) {
        // Null or empty formats are never images.
        if (TextUtils.isEmpty(format)) {
            return false;
        }

        List<String> imageFormatList = new ArrayList<>();
        imageFormatList.add("jpg");
        imageFormatList.add("jpeg");
        imageFormatList.add("png");

        boolean isImageFile = false;
        for (String imageFormat : imageFormatList) {
            if (imageFormat.equalsIgnoreCase(format)) {
                isImageFile = true;
                break;
            }
        }
        return isImageFile;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Teardown runs only when the activity is finishing, not on every pause: it marks the
        // activity gone for pending download callbacks, stops the reader and detaches it from its
        // parent.
        if (isFinishing()) {
            isActivityDestroy = true;

            if (mTbsReaderView != null) {
                mTbsReaderView.onStop();
                flTbsParent.removeView(mTbsReaderView);
            }
        }
    }

    @Override
    protected int getLayoutResID() {
        // Layout used for this screen.
        return R.layout.activity_tray_file_preview;
    }
}

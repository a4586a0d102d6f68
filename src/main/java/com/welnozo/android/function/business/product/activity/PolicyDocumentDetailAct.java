/*
 * Shows a policy document from a remote link inside a TbsReaderView. onCreate reads the link from
 * the intent and derives a local cache path from a hash of the link and its file extension, adds
 * the reader view, then asks for storage permissions. Once granted, previewFile opens the cached
 * file if it exists, otherwise cacheFile downloads it through DownloadManager and calls
 * previewFile again on success. StatusView shows loading and error states and is hidden once the
 * file opens. The isActivityDestroy flag, set in onPause while finishing, keeps a late download
 * result from touching the UI.
 */
package com.welnozo.android.function.business.product.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welnozo.android.R;
import com.welnozo.android.function.sys.DownloadManager;
import com.welnozo.android.utils.MD5;
import com.welnozo.android.utils.permission.FullCallback;
import com.welnozo.android.utils.permission.PermissionEnum;
import com.welnozo.android.utils.permission.PermissionManager;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.util.ArrayList;

public class PolicyDocumentDetailAct extends SwipeBackActivity implements TbsReaderView.ReaderCallback {

    @Bind(R.id.tv_title)
    TextView     tvTitle;
    @Bind(R.id.fl_tbs_parent)
    FrameLayout  flTbsParent;
    @Bind(R.id.mStatusView)
    StatusView   mStatusView;

    private String        mLink;                 // 下载地址
    private String        mCacheFileName;        // 缓存在本地的文件名
    private String        mCacheFileExtension;   // 缓存在本地的文件扩展名
    private String        mCacheFileLocalPath;   // 缓存在本地的文件路径
    private TbsReaderView mTbsReaderView;        // 文档显示控件
    private long          mProductId;            // 产品编号
    /**
     * Set only in onPause when the activity is finishing, and read by the download callback to
     * drop results that arrive afterwards.
     */
    private boolean       isActivityDestroy = false;

    @Override
    protected int getLayoutResID() {
        return R.layout.product_product_policy_document_detail_act;
    }

    @Override
    @OnClick({R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    private static final String EXTRA_POLICY_LINK = "extra_policy_link";
    private static final String EXTRA_PRODUCT_ID  = "extra_product_id";

    public static void startAct(Context context, String link, long productId) {
        Intent intent = new Intent(context, PolicyDocumentDetailAct.class);
        intent.putExtra(EXTRA_POLICY_LINK, link);
        intent.putExtra(EXTRA_PRODUCT_ID, productId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: initVar fills the link and cache path, and initView creates
        // mTbsReaderView; checkPermission needs the first and can lead to previewFile, which needs
        // both.
        initVar();
        initView();
        initEvent();

        checkPermission();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only when the activity is really leaving: the reader is stopped and detached, and the
        // flag tells a pending download not to update the UI.
        if (isFinishing()) {
            isActivityDestroy = true;

            if (mTbsReaderView != null) {
                mTbsReaderView.onStop();
                if (flTbsParent != null) {
                    flTbsParent.removeView(mTbsReaderView);
                }
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to PermissionManager so that the FullCallback given in checkPermission
        // is called.
        PermissionManager.handleResult(requestCode, permissions, grantResults);
    }

    private void initVar() {
        //获取参数
        Intent intent = getIntent();
        mLink = intent.getStringExtra(EXTRA_POLICY_LINK);
        mProductId = intent.getLongExtra(EXTRA_PRODUCT_ID, 0);

        // With an empty link the three cache fields stay null; checkPermission returns early in
        // that case, so nothing reads them.
        if (!TextUtils.isEmpty(mLink)) {
            mCacheFileName = getCacheName(mLink);
            mCacheFileExtension = getFileExtension(mLink);
            mCacheFileLocalPath = getCacheFileLocalPath(mCacheFileName, mCacheFileExtension);
        }
    }

    private void initView() {
        //显示标题
        tvTitle.setText(getTitle());

        //初始化文档显示组件
        mTbsReaderView = new TbsReaderView(this, this);
        flTbsParent.addView(mTbsReaderView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void initEvent() {
    }

    /**
     * 检查访问文件权限
     */
    private void checkPermission() {
        // A missing link ends here with an error and no permission request.
        if (TextUtils.isEmpty(mLink)) {
            mStatusView.showError("您查看的文件不存在", null);
            return;
        }

        mStatusView.showLoading();
        // A grant leads to previewFile; both kinds of denial show the same error.
        new PermissionManager().with(this)
                .key(100)
                .askagain(true)
                .permission(PermissionEnum.READ_EXTERNAL_STORAGE, PermissionEnum.WRITE_EXTERNAL_STORAGE)
                .callback(new FullCallback() {
                    @Override
                    public void grated(ArrayList<PermissionEnum> grated) {
                        previewFile();
                    }

                    @Override
                    public void deniedSetting(ArrayList<PermissionEnum> denied) {
                        showPermissionDenied();
                    }

                    @Override
                    public void deniedCancel(ArrayList<PermissionEnum> denied) {
                        showPermissionDenied();
                    }
                })
                .ask();
    }

    /**
     * 授权被拒绝
     */
    private void showPermissionDenied() {
        mStatusView.showError("查看政策详情需要您授权访问SD卡", null);
    }

    /**
     * 显示下载失败
     */
    private void showDownloadFail() {
        // The retry button calls cacheFile directly instead of checkPermission, since it is only
        // reached after permission was granted and a download failed.
        mStatusView.showError("加载文件失败", new StatusView.Button("刷新", new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                mStatusView.showLoading();
                cacheFile();
            }
        }));
    }


    /**
     * 不支持打开
     */
    private void showNotSupported() {
        mStatusView.showError("打开失败，不支持的文件格式", null);
    }

    /**
     * 预览文件
     */
    private void previewFile() {
        if (existCache()) {
            // 本地文件存在，显示
            Bundle bundle = new Bundle();
            bundle.putString("filePath", mCacheFileLocalPath);
            // The reader gets the cached file through filePath and uses the external storage root
            // as its tempPath.
            bundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());

            // preOpen is asked with the extension taken from the link; if it refuses, the file is
            // treated as an unsupported format instead of being opened.
            if (mTbsReaderView.preOpen(mCacheFileExtension, false)) {
                mTbsReaderView.openFile(bundle);
                mStatusView.hide();
            } else {
                showNotSupported();
            }
        } else {
            // 本地文件不存在，下载
            cacheFile();
        }
    }

    /**
     * 判断缓存文件是否存在
     *
     * @return false，不存在；否则是true
     */
    private boolean existCache() {
        // Only existence is checked, so any file already at the path is opened without
        // downloading.
        File file = new File(mCacheFileLocalPath);
        return file.exists();
    }

    /**
     * 缓存当前文件
     */
    private void cacheFile() {
        if (TextUtils.isEmpty(mLink)) {
            showToast("无效的文件地址");
            return;
        }

        // The file is written to mCacheFileLocalPath; on success previewFile runs again and now
        // finds the cache, and on failure the retry error is shown.
        DownloadManager.getInstance().download(mLink, mCacheFileLocalPath, new DownloadManager.DownloadListener() {
            @Override
            public void onDownloadEnd(boolean success) {
                if (isActivityDestroy) return;
                if (success) {
                    //打开文件
                    previewFile();
                } else {
                    showDownloadFail();
                }
            }

            @Override
            public void onDownload(long current, long total) {

            }
        });
    }

    /**
     * 获取缓存文件名
     *
     * @param link 网络文件地址
     * @return 缓存在本地的文件名
     */
    private String getCacheName(String link) {
        // The name depends only on the link, so the same link maps to the same cached file on each
        // visit.
        return MD5.simpleMD5(link);
    }

    /**
     * 获取缓存文件的扩展名
     *
     * @param link 网络文件地址
     * @return 该网络连接对应的文件扩展名，
     */
    private String getFileExtension(String link) {
        if (TextUtils.isEmpty(link)) return "";

        String fileName = "";
        if (link.contains("/")) {
            fileName = link.substring(link.lastIndexOf("/") + 1);
        }

        String fileExt = "";
        if (fileName.contains(".")) {
            fileExt = fileName.substring(fileName.lastIndexOf(".") + 1);
        }

        return fileExt;
    }

    /**
     * 获取文件本地全路径名
     *
     * @param cacheName 文件本地缓存名，并不包含扩展名
     * @param cacheExt  文件本地缓存扩展名，并不包含分隔号"."
     * @return 返回文件本地缓存的全路径名
     */
    private String getCacheFileLocalPath(String cacheName, String cacheExt) {
        // Example: name h and extension "pdf" give <cacheDir>/h.pdf; an empty extension leaves the
        // path ending in ".".
        return TextUtils.concat(getCacheDir().getAbsolutePath() + File.separator, cacheName, ".", cacheExt).toString();
    }

    /**
     * Reader events are received here but ignored.
     */
    @Override
    public void onCallBackAction(Integer integer, Object o, Object o2) {

    }
}

/*
 * Shows a list of image paths as full-screen pages, with a horizontal strip of thumbnails below
 * them, and lets the user edit one image or confirm the whole list. pagerPosition is the index
 * shared by three parallel structures: imgPaths, the pager adapter (which holds the same list
 * object) and thumbnailUriList. The edit action writes to a new cache file. When the editor
 * returns OK, the entry at pagerPosition is swapped in both lists. OK then returns the possibly
 * edited paths and the full-size flag to the caller. The current page, the path list and any
 * pending edit target are saved, so the activity survives recreation.
 */
package com.welnozo.android.function.external.easemob.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnozo.android.R;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.external.easemob.adapter.ImagePreviewAdapter;
import com.welnozo.android.utils.FileProviderUtils;
import com.welnozo.android.utils.pictureviewer.ui.ImageDetailFragment;
import com.welnozo.android.utils.pictureviewer.util.ImageUtil;
import com.welnozo.android.utils.pictureviewer.util.PictureConfig;
import com.welnozo.android.utils.pictureviewer.widget.HackyViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.kareluo.imaging.IMGEditActivity;

/**
 * 图片预览界面
 */
public class ImagePreviewActivity extends AppCompatActivity {
    private static final String TAG = "ImagePreviewActivity";
    /**
     * The same key carries the paths in from the starting intent and back out in the result.
     */
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_IS_FULL_SIZE = "is_full_size";
    private static final String STATE_POSITION = "STATE_POSITION";
    private static final String STATE_IMAGE_PATHS = "STATE_IMAGE_PATHS";
    private static final String STATE_IMAGE_FILE = "STATE_IMAGE_FILE";
    /**
     * Matched in onActivityResult to tell the editor's result apart from others.
     */
    private static final int REQUEST_CODE_EDIT_IMAGE = 1001;

    @Bind(R.id.cb_full_size)
    CheckBox cbFullSize;
    @Bind(R.id.rv_thumbnail)
    RecyclerView rvThumbnail;

    private HackyViewPager mPager;
    /**
     * Index of the page on screen. The edit action and the edit-result handler both read it to
     * choose the entry to replace.
     */
    private int pagerPosition;
    /**
     * The pager adapter is given this same list object, so set() calls here change what the
     * adapter shows.
     */
    private ArrayList<String> imgPaths;
    private ImagePagerAdapter mAdapter;
    /**
     * Save target of the latest edit launch. It is kept in saved state so a result that arrives
     * after recreation still finds it.
     */
    private File mImageFile;
    private ImagePreviewAdapter mThumbnailAdapter;
    /**
     * One URI per entry of imgPaths, in the same order, so index i is both page i and thumbnail i.
     */
    private List<Uri> thumbnailUriList;

    /**
     * @param fragment
     * @param list        url地址
     * @param requestCode 请求码
     */
    public static void startActivity(Fragment fragment, ArrayList<String> list, int requestCode) {
        new PictureConfig.Builder().setIsShowNumber(false)
                .setPosition(0).setListData(list).setPlacrHolder(R.mipmap.icon_image_default).build();
        Intent intent = new Intent(fragment.getContext(), ImagePreviewActivity.class);
        intent.putExtra(ImagePreviewActivity.EXTRA_IMAGE_URLS, PictureConfig.list);
        intent.putExtra(ImagePreviewActivity.EXTRA_IMAGE_INDEX, PictureConfig.position);
        // These are static assignments, so they also hold for any later ImageDetailFragment or
        // ImageUtil use in the process.
        ImageDetailFragment.mImageLoading = PictureConfig.resId;
        ImageDetailFragment.mNeedDownload = PictureConfig.needDownload;
        ImageUtil.path = PictureConfig.path;
        // The result goes to the fragment's onActivityResult under requestCode.
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_image_preview);
        ButterKnife.bind(this);
        pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        imgPaths = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        if (savedInstanceState != null) {
            // Restored paths keep earlier edits; the saved file receives a pending edit result.
            ArrayList<String> savedPaths = savedInstanceState.getStringArrayList(STATE_IMAGE_PATHS);
            if (savedPaths != null) {
                // The restored list replaces the intent's list before the adapter is built, so
                // earlier edits are not lost on recreation.
                imgPaths = savedPaths;
            }
            String savedFile = savedInstanceState.getString(STATE_IMAGE_FILE);
            if (savedFile != null) {
                mImageFile = new File(savedFile);
            }
        }
        mPager = (HackyViewPager) findViewById(R.id.pager);
        mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), imgPaths);
        mPager.setAdapter(mAdapter);
        // The listener is registered before the setCurrentItem call below, which runs before the
        // thumbnail adapter exists; the null check lets that early selection skip the thumbnail
        // sync.
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                pagerPosition = position;
                if (mThumbnailAdapter == null) {
                    return;
                }
                mThumbnailAdapter.setCheckedPosition(position);
                mThumbnailAdapter.notifyDataSetChanged();
                rvThumbnail.scrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        if (savedInstanceState != null) {
            // The saved page wins over the intent index. For example, with intent index 2, if the
            // user swipes to 4 and rotates, the activity reopens on 4.
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
        }
        mPager.setCurrentItem(pagerPosition);
        thumbnailUriList = new ArrayList<>();
        for (int i = 0; i < imgPaths.size(); i++) {
            File file = new File(imgPaths.get(i));
            Uri uriFromFile = FileProviderUtils.getUriFromFile(file);
            thumbnailUriList.add(uriFromFile);
        }
        mThumbnailAdapter = new ImagePreviewAdapter(this, thumbnailUriList);
        rvThumbnail.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvThumbnail.setAdapter(mThumbnailAdapter);
        // Covers the initial selection that onPageSelected skipped while the thumbnail adapter was
        // still null.
        mThumbnailAdapter.setCheckedPosition(pagerPosition);
        mThumbnailAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // When the page changes, onPageSelected also updates pagerPosition. The next two
                // lines also mark the thumbnail when the tapped item is already the current page.
                mPager.setCurrentItem(position);
                mThumbnailAdapter.setCheckedPosition(position);
                mThumbnailAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Read from the pager rather than pagerPosition, so the value matches what is on screen.
        outState.putInt(STATE_POSITION, mPager.getCurrentItem());
        // Saves the edited list, not the original intent extra.
        outState.putStringArrayList(STATE_IMAGE_PATHS, imgPaths);
        if (mImageFile != null) {
            outState.putString(STATE_IMAGE_FILE, mImageFile.getAbsolutePath());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    private class ImagePagerAdapter extends FragmentStatePagerAdapter {
        public List<String> fileList;

        public ImagePagerAdapter(FragmentManager fm, List<String> fileList) {
            super(fm);
            this.fileList = fileList;
        }

        @Override
        public int getCount() {
            return fileList == null ? 0 : fileList.size();
        }

        /**
         * After an edit, a position keeps its index but gets a new path. Returning POSITION_NONE
         * makes the fragment for that page be rebuilt and show the edited file.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            //force pages to be recreated on notifyDataSetChanged
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            ImageDetailFragment instance = ImageDetailFragment.newInstance(fileList.get(position).toString());
            instance.setExitOnPhotoTap(false);
            return instance;
        }
    }

    @OnClick({R.id.tv_edit, R.id.tv_ok})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.tv_edit://编辑
                String path = imgPaths.get(pagerPosition);
                // A fresh random name for each launch means the editor never overwrites the source
                // file. A second edit of the same page starts from the previous cache file.
                mImageFile = new File(getExternalCacheDir(), UUID.randomUUID().toString() + ".jpg");
                Uri mImageUri = null;
                // An empty path leaves the URI null, which shows the toast instead of opening the
                // editor.
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    mImageUri = FileProviderUtils.getUriFromFile(file);
                }
                if (mImageUri != null) {
                    Intent intent = new Intent(this, IMGEditActivity.class);
                    intent.putExtra("IMAGE_URI", mImageUri);
                    intent.putExtra("IMAGE_SAVE_PATH", mImageFile.getAbsolutePath());
                    startActivityForResult(intent, REQUEST_CODE_EDIT_IMAGE);
                } else {
                    Toast.makeText(this, "找不到文件，无法编辑", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_ok://确定
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The list may now hold cache-file paths from edits in place of the original
                // paths.
                bundle.putStringArrayList(EXTRA_IMAGE_URLS, imgPaths);
                bundle.putBoolean(EXTRA_IS_FULL_SIZE, cbFullSize.isChecked());
                intent.putExtras(bundle);
                // The result is set before finish so the caller receives it.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_EDIT_IMAGE:
                // A cancelled edit leaves both lists unchanged.
                if (RESULT_OK == resultCode) {
                    Uri mImageUri = null;
                    String mImagePath = "";
                    if (mImageFile != null) {
                        mImagePath = mImageFile.getAbsolutePath();
                        mImageUri = FileProviderUtils.getUriFromFile(mImageFile);
                    }
                    // A null mImageFile leaves the path empty and skips the replacement.
                    if (!TextUtils.isEmpty(mImagePath)) {
                        // pagerPosition is restored from saved state, so after recreation it still
                        // points at the edited page. For example, editing page 1 of 3 changes only
                        // imgPaths[1], to the cache file's path.
                        imgPaths.set(pagerPosition,mImagePath);
                        // Together with POSITION_NONE, this rebuilds the pages so the edited image
                        // appears.
                        mAdapter.notifyDataSetChanged();
                    }
                    if (mImageUri != null) {
                        // Keeps the thumbnail list parallel to imgPaths at the same index.
                        thumbnailUriList.set(pagerPosition,mImageUri);
                        mThumbnailAdapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                // Other request codes go to the superclass so its own result handling still runs.
                super.onActivityResult(requestCode, resultCode, data);
        }
    }
}

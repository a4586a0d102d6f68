/*
 * Lets the user draw over an image file and save the result. startAct passes the path as the
 * filePath extra and starts for a result, and onCreate binds views and places a CustomSurfaceView
 * for that file in llContainer. clickView handles every tap: confirm saves the surface bitmap as a
 * JPEG and returns its path, undo calls revocation, and the size and colour buttons toggle two
 * option rows. Which row is open is held in showingPosition, and picking any option closes both
 * rows.
 */
package com.welnozo.android.function.external.easemob.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.util.PathUtil;
import com.welnozo.android.R;
import com.welnozo.android.function.external.easemob.widget.CustomSurfaceView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class EditImageActivity extends AppCompatActivity {

    /**
     * Values for showingPosition, where 0 means no option row is open.
     */
    private static final int MENU_POSITION_SIZE = 1;
    private static final int MENU_POSITION_COLOR = 2;
    /**
     * Extra key under which the saved JPEG's absolute path is returned to the caller.
     */
    public static final String RESULT_IMAGE_PATH = "result_image_path";

    @Bind(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @Bind(R.id.tv_header_right)
    TextView tvHeaderRight;
    @Bind(com.hyphenate.easeui.R.id.v_divider)
    View vDivider;
    @Bind(R.id.ll_container)
    LinearLayout llContainer;
    @Bind(R.id.ll_paint_color_container)
    LinearLayout llPaintColorContainer;
    @Bind(R.id.ll_paint_size_container)
    LinearLayout llPaintSizeContainer;

    /**
     * 0 when no row is open, otherwise MENU_POSITION_SIZE or MENU_POSITION_COLOR.
     */
    private int showingPosition = 0;

    /**
     * Created only when filePath is non-empty, so it stays null otherwise.
     */
    private CustomSurfaceView surfaceView;
    private String filePath;
    private Bitmap mResultBitmap;

    /**
     * The caller receives the result in onActivityResult with the given request code.
     */
    public static void startAct(Activity activity, int request, String filePath) {
        Intent intent = new Intent(activity, EditImageActivity.class);
        intent.putExtra("filePath", filePath);
        activity.startActivityForResult(intent, request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResID());
        // Must follow setContentView, since binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        filePath = getIntent().getStringExtra("filePath");

        initView();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields when the activity is destroyed.
        ButterKnife.unbind(this);
    }

    private void initView() {
        tvHeaderTitle.setText("编辑图片");
        tvHeaderTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
        tvHeaderRight.setText("确定");
        tvHeaderRight.setTextColor(ContextCompat.getColor(this, R.color.white));
        vDivider.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(filePath)) {
            surfaceView = new CustomSurfaceView(EditImageActivity.this, filePath, false);
            llContainer.addView(surfaceView);
            surfaceView.setState(3);
            surfaceView.setPaintWidth(5);
            // Width 5 and #ff0000 match the small size and the first colour option, so the initial
            // paint equals picking those two.
            surfaceView.setPaintColor(Color.parseColor("#ff0000"));
        }
    }

    @OnClick({
        R.id.tv_header_back, R.id.tv_header_right, R.id.btn_undo,
        R.id.btn_paint_color, R.id.btn_paint_size,
        R.id.fl_paint_size_small, R.id.fl_paint_size_middle, R.id.fl_paint_size_large,
        R.id.fl_paint_color_01, R.id.fl_paint_color_02, R.id.fl_paint_color_03

    })
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.tv_header_back:
                finish();
                break;
            case R.id.tv_header_right:
                // Saves the drawn result and, only if writing succeeds, returns its path and
                // closes.
                mResultBitmap = surfaceView.getBitmap();
                // The name is the current user plus the current millis plus .jpg, e.g. user abc at
                // 123 gives abc123.jpg.
                File file = new File(PathUtil.getInstance().getImagePath(), EMClient.getInstance().getCurrentUser()
                    + System.currentTimeMillis() + ".jpg");
                BufferedOutputStream bos = null;
                try {
                    bos = new BufferedOutputStream(new FileOutputStream(file));
                    // JPEG at quality 100, the highest setting.
                    mResultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    bos.flush();
                    bos.close();
                    String path = file.getAbsolutePath();
                    Intent desPath = new Intent();
                    desPath.putExtra(RESULT_IMAGE_PATH, path);
                    // RESULT_OK carries the path; after an IOException the activity stays open and
                    // only a toast is shown.
                    setResult(RESULT_OK, desPath);
                    finish();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
                } finally {
                    if (bos != null) {
                        try {
                            bos.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                break;
            case R.id.btn_undo:
                surfaceView.revocation();
                // After undoing, the surface is put back into the same state initView set.
                surfaceView.setState(3);
                break;
            case R.id.btn_paint_size:
                switchPaintMenu(MENU_POSITION_SIZE);
                break;
            case R.id.btn_paint_color:
                switchPaintMenu(MENU_POSITION_COLOR);
                break;
            // Each size option sets a width of 5, 10 or 20, hides both rows and resets
            // showingPosition, so the next menu tap opens a row again.
            case R.id.fl_paint_size_small:
                surfaceView.setPaintWidth(5);
                resetMenu();
                showingPosition = 0;
                break;
            case R.id.fl_paint_size_middle:
                surfaceView.setPaintWidth(10);
                resetMenu();
                showingPosition = 0;
                break;
            case R.id.fl_paint_size_large:
                surfaceView.setPaintWidth(20);
                resetMenu();
                showingPosition = 0;
                break;
            // The colour options work like the size options, setting red, grey or white.
            case R.id.fl_paint_color_01:
                surfaceView.setPaintColor(Color.parseColor("#ff0000"));
                resetMenu();
                showingPosition = 0;
                break;
            case R.id.fl_paint_color_02:
                surfaceView.setPaintColor(Color.parseColor("#999999"));
                resetMenu();
                showingPosition = 0;
                break;
            case R.id.fl_paint_color_03:
                surfaceView.setPaintColor(Color.parseColor("#ffffff"));
                resetMenu();
                showingPosition = 0;
                break;
        }
    }

    /**
     * Toggles one option row. From 0, tapping size opens the size row and sets 1; tapping size
     * again closes it and resets to 0; tapping colour while size is open hides size, shows colour
     * and sets 2.
     */
    private void switchPaintMenu(int positon) {
        resetMenu();
        // Both rows are already hidden above, so only the requested row is made visible.
        if (showingPosition != positon) {
            showingPosition = positon;
            switch (positon) {
                case MENU_POSITION_SIZE:
                    llPaintSizeContainer.setVisibility(View.VISIBLE);
                    break;
                case MENU_POSITION_COLOR:
                    llPaintColorContainer.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            // Tapping the open row's own button closes it.
            resetMenu();
            showingPosition = 0;
        }

    }

    /**
     * Hides both option rows but leaves showingPosition to the caller.
     */
    private void resetMenu() {
        llPaintColorContainer.setVisibility(View.GONE);
        llPaintSizeContainer.setVisibility(View.GONE);
    }

    private int getLayoutResID() {
        return R.layout.activity_edit_image;
    }

    private void initListener() {

    }
}

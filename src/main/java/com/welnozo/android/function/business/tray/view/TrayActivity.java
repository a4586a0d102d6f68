/*
 * Shows the folders and files of one cloud folder, fetched from the server, in a mode read from
 * the launch intent: browse, select (local path or remote URL), move or save. Entering a subfolder
 * starts another instance of this activity with the same mode and the same carried extras, so each
 * folder level is its own screen on the back stack; the move, select and save events posted over
 * EventBus make those stacked screens finish. Listing goes requestData → handleData →
 * updateRecyclerView, and all of them share the one mTrayFileList that the adapter and the section
 * header decoration both read. Uploads go permission → picker → onActivityResult →
 * uploadFileToTray (type and size checks, OSS upload) → saveTrayFileInfo (registers the file with
 * the server) → refresh. onCreate must run initVar before initView and registerListener, because
 * those use the mode and the adapter it creates.
 */
package com.welnozo.android.function.business.tray.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.hyphenate.easeui.R;
import com.welnozo.android.App;
import com.welnozo.android.eventbus.TrayMoveFileEvent;
import com.welnozo.android.eventbus.TraySaveFileEvent;
import com.welnozo.android.eventbus.TraySelectFileEvent;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.tray.adapter.TrayListAdapter;
import com.welnozo.android.function.business.tray.bean.TrayFile;
import com.welnozo.android.function.business.tray.util.TrayMode;
import com.welnozo.android.net.ResultCode;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.TrayListInfo;
import com.welnozo.android.request.rxandroid.BaseResultFunc;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.OrderSubscriber;
import com.welnozo.android.request.rxandroid.ResultException;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.DensityUtils;
import com.welnozo.android.utils.FileUtils;
import com.welnozo.android.utils.OssUtils;
import com.welnozo.android.utils.SystemUtility;
import com.welnozo.android.utils.ZPLog;
import com.welnozo.android.utils.keyboard.callback.IkeyBoardCallback;
import com.welnozo.android.utils.keyboard.core.KeyBoardEventBus;
import com.welnozo.android.utils.permission.FullCallback;
import com.welnozo.android.utils.permission.PermissionEnum;
import com.welnozo.android.utils.permission.PermissionHelper;
import com.welnozo.android.utils.permission.PermissionManager;
import com.welnozo.android.widget.AlertUtils;
import com.welnozo.android.widget.ClearEditText;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.indexBar.decoration.GroupListener;
import com.welnozo.android.widget.indexBar.decoration.SectionDecoration;
import com.welnozo.android.widget.indexBar.decoration.SimpleDividerDecoration;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.io.File;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文件盘
 * 模式：1浏览文件、2选择文件、3选择文件(远程地址)、4移动文件、5保存文件
 */
public class TrayActivity extends SwipeBackActivity implements IkeyBoardCallback {

    // 模式
    private static final String EXTRA_KEY_TRAY_MODE               = "extra_key_tray_mode";
    // 标题文件夹名
    private static final String EXTRA_KEY_FOLDER_NAME             = "extra_key_folder_name";
    // 标题文件夹Id
    private static final String EXTRA_KEY_FOLDER_ID               = "extra_key_folder_id";
    // 文件移动：被移动的文件id
    private static final String EXTRA_KEY_TARGET_FILE_ID          = "extra_key_target_file_id";
    // 文件移动：被移动文件所在的文件夹id
    private static final String EXTRA_KEY_TARGET_FOLDER_ID        = "extra_key_target_folder_id";
    // 文件移动：被移动文件是否是文件夹
    private static final String EXTRA_KEY_MOVE_TARGET_IS_FOLDER   = "extra_key_move_target_is_folder";
    // 保存文件：目标保存文件地址
    private static final String EXTRA_KEY_SAVE_TARGET_FILE_LOCAL_PATH   = "extra_key_save_target_file_local_path";
    /**
     * Display name supplied by the caller; in save mode uploadFileToTray registers the upload
     * under this name instead of the local file's own name.
     */
    private static final String EXTRA_KEY_SAVE_TARGET_FILE_NAME   = "extra_key_save_target_file_name";
    // 请求code（本地文件）
    private final int REQUEST_CODE_SELECT_FILE = 0x1001;
    // 请求code（相册）
    private final int REQUEST_CODE_SELECT_PHOTO = 0x1002;

    /**
     * Bound fields stay package-visible because TrayActivity$$ViewBinder assigns them directly and
     * nulls them in unbind.
     */
    @Bind(com.welnozo.android.R.id.tv_title)
    TextView                tvTitle;                // title
    /**
     * ab_action and v_divider resolve through the imported easeui R class; every other id is
     * qualified with com.welnozo.android.R, so keep those prefixes when adding views.
     */
    @Bind(R.id.ab_action) TextView tvAction;      // action right
    @Bind(R.id.v_divider)
    View dividerBelowTitleBar;
    /**
     * Bottom bar that is made visible only in move and save modes; tapping it runs the move or
     * save request for the folder currently shown.
     */
    @Bind(com.welnozo.android.R.id.ll_save_file_layout)
    LinearLayout llSaveFileLayout;
    /**
     * Its text color signals whether a move is allowed here: red when the current folder is the
     * item's own parent, blue otherwise.
     */
    @Bind(com.welnozo.android.R.id.tv_save_file_text)
    TextView tvSaveFileText;

    /**
     * Every text change re-runs the list request with the trimmed text as the keyword; sort and
     * refresh requests also read it, so a filter stays applied.
     */
    @Bind(com.welnozo.android.R.id.et_search)
    ClearEditText           etSearch;               // 搜索
    @Bind(com.welnozo.android.R.id.rv_tray_list)
    RecyclerView            mRvTrayList;            // list view
    @Bind(com.welnozo.android.R.id.data_empty_view)
    DataEmptyView           mDataEmptyView;         // data empty view
    @Bind(com.welnozo.android.R.id.status_view)
    StatusView              mStatusView;            // status view

    private int             mTrayMode;              // 模式
    private String          mTitle;                 // title
    /**
     * The only list instance, created in initVar and handed to the adapter; handleData clears and
     * refills it in place, so the adapter and the GroupListener always read the current data.
     */
    private List<TrayFile>  mTrayFileList;          // 数据列表
    private TrayListAdapter mAdapter;               // list adapter
    /**
     * Folder whose contents are shown; 0 when the extra is missing, and the move entry points
     * start from 0 with the title "文件盘".
     */
    private long            mCurrentFolderId;       // 文件夹id
    /**
     * showSortDialog stores the tapped menu index here, so the menu entries must stay in exactly
     * this code order.
     */
    private int             mSortType;              // 排序类型 （0:按名称排序-升序, 1:按名称排序-降序, 2:按大小排序-升序, 3:按大小排序-降序, 4:按时间排序-升序, 5:按时间排序-降序）
    /**
     * Id of the item being moved; for a folder move, moveFolder puts the folder's own id here.
     */
    private long            mTargetFileId;
    /**
     * Parent folder of the item being moved; when it equals mCurrentFolderId the move is refused,
     * both in the bar's color and in clickView.
     */
    private long            mTargetFolderId;
    private boolean         isFolderOfMoveTarget;   // 文件夹 or 文件
    private String          mSaveTargetFileName;    // 外部的文件名 非真实的文件名
    private String          mSaveTargetFileLocalPath;// 保存文件：目标保存文件地址

    /**
     * Total size last reported by the OSS progress callback; it is sent to the server as the file
     * size once the upload succeeds. It starts at 0 and keeps its value across uploads.
     */
    private double mCurrentFileTotalSize = 0;
    // 进入浏览文件模式
    public static void startActToBrowseFile(Context context, long folderId, String folderName) {
        // Each entry point builds an explicit intent whose mode extra decides the title bar
        // controls in initView and what item taps do; subfolder taps call these same methods
        // again.
        Intent intent = new Intent(context, TrayActivity.class);
        intent.putExtra(EXTRA_KEY_FOLDER_ID , folderId);
        intent.putExtra(EXTRA_KEY_FOLDER_NAME, folderName);
        intent.putExtra(EXTRA_KEY_TRAY_MODE, TrayMode.BROWSE_FILE);
        context.startActivity(intent);
    }

    // 进入选择文件模式
    public static void startActToSelectFile(Context context, long folderId, String folderName) {
        Intent intent = new Intent(context, TrayActivity.class);
        // In this mode tapping a file opens TrayPreviewActivity with a send button, and a
        // TraySelectFileEvent closes every stacked instance.
        intent.putExtra(EXTRA_KEY_FOLDER_ID, folderId);
        intent.putExtra(EXTRA_KEY_FOLDER_NAME, folderName);
        intent.putExtra(EXTRA_KEY_TRAY_MODE, TrayMode.SELECT_FILE_FOR_LOCAL_PATH);
        context.startActivity(intent);
    }

    // 进入选择文件模式 web端之外的地址
    public static void startActToSelectFileForRemoteUrl(Context context, long folderId, String folderName) {
        // Same as local select, except that files open the preview variant that works with the
        // remote URL, and initView's default branch hides the bottom bar.
        Intent intent = new Intent(context, TrayActivity.class);
        intent.putExtra(EXTRA_KEY_FOLDER_ID, folderId);
        intent.putExtra(EXTRA_KEY_FOLDER_NAME, folderName);
        intent.putExtra(EXTRA_KEY_TRAY_MODE, TrayMode.SELECT_FILE_FOR_REMOTE_URL);
        context.startActivity(intent);
    }

    // 进入移动文件模式
    public static void startActToMoveFile(Context context, long folderId, String folderName, long targetFileId, long targetFolderId, boolean isFolderOfMoveTarget) {
        // The target ids and the folder flag are passed on unchanged to every nested level, so the
        // move can be confirmed from any folder the user opens.
        Intent intent = new Intent(context, TrayActivity.class);
        intent.putExtra(EXTRA_KEY_TRAY_MODE, TrayMode.MOVE_FILE);
        intent.putExtra(EXTRA_KEY_FOLDER_ID, folderId);
        intent.putExtra(EXTRA_KEY_FOLDER_NAME, folderName);
        intent.putExtra(EXTRA_KEY_TARGET_FILE_ID, targetFileId);
        intent.putExtra(EXTRA_KEY_TARGET_FOLDER_ID, targetFolderId);
        intent.putExtra(EXTRA_KEY_MOVE_TARGET_IS_FOLDER, isFolderOfMoveTarget);
        context.startActivity(intent);
    }

    // 进入保存文件模式
    public static void startActToSaveFile(Context context, long folderId, String folderName, String saveFileName, String saveFileLocalPath) {
        // The name and the local path travel with each nested level, so saveFileToHere can upload
        // from whichever folder the user confirms.
        Intent intent = new Intent(context, TrayActivity.class);
        intent.putExtra(EXTRA_KEY_TRAY_MODE, TrayMode.SAVE_FILE);
        intent.putExtra(EXTRA_KEY_FOLDER_ID, folderId);
        intent.putExtra(EXTRA_KEY_FOLDER_NAME, folderName);
        intent.putExtra(EXTRA_KEY_SAVE_TARGET_FILE_NAME, saveFileName);
        intent.putExtra(EXTRA_KEY_SAVE_TARGET_FILE_LOCAL_PATH, saveFileLocalPath);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return com.welnozo.android.R.layout.activity_tray;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initVar uses mRvTrayList right away, so the views must already be bound when
        // super.onCreate returns.
        super.onCreate(savedInstanceState);

        // Registered first so keyboard callbacks reach this screen. It is unregistered in
        // onPause when finishing, or in onDestroy otherwise.
        KeyBoardEventBus.getDefault().register(this);
        // Reads the extras and creates the adapter; initView needs mTrayMode and mTitle, and
        // registerListener needs mAdapter.
        initVar();
        initView();
        registerListener();
        // Loading starts only after listeners exist, so the item click handler is in place when
        // rows first appear.
        firstLoad();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering while finishing stops keyboard callbacks for a screen that is going away;
        // otherwise onDestroy handles it.
        if (this.isFinishing()) {
            KeyBoardEventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Destroyed without finishing, e.g. on a configuration change; onPause kept the registration.
        if (!this.isFinishing()) {
            KeyBoardEventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    // action、back click
    @OnClick({R.id.ab_action, com.welnozo.android.R.id.tv_sort, com.welnozo.android.R.id.back, com.welnozo.android.R.id.et_search, com.welnozo.android.R.id.ll_save_file_layout})
    public void clickView(View view) {
        // Ids come from two R classes; only action, sort, back and the save bar are handled, so
        // any other id, such as et_search, falls through with no effect.
        switch (view.getId()) {
            case R.id.ab_action:
                showActionDialog();
                break;
            case com.welnozo.android.R.id.tv_sort:
                showSortDialog();
                break;
            case com.welnozo.android.R.id.back:
                finish();
                break;
            case com.welnozo.android.R.id.ll_save_file_layout:
                // The bar is visible in move mode even when the move is disallowed, so the same
                // folder comparison as in initView is repeated here to block the request.
                if (mTrayMode == TrayMode.MOVE_FILE) {
                    // 移动文件
                    // 移动目标文件夹和当前文件夹相同，则文件重复，且无法操作，按钮显示红色且无点击事件
                    if (mCurrentFolderId == mTargetFolderId) {
                        showToast("文件已经存在，不能移动到此");
                        return;
                    }
                    // Both branches send mTargetFileId as the item id and mCurrentFolderId as the
                    // destination; only the endpoint differs.
                    if (isFolderOfMoveTarget) {
                        // 移动文件夹
                        moveFolderToHere();
                    } else {
                        // 移动文件
                        moveFileToHere();
                    }
                } else if (mTrayMode == TrayMode.SAVE_FILE) {
                    // 保存文件
                    saveFileToHere();
                }
                break;
        }
    }

    /* ================= private functions ================= */

    // 初始化参数
    private void initVar() {
        // A launch without a mode extra behaves as browse mode.
        mTrayMode = getIntent().getIntExtra(EXTRA_KEY_TRAY_MODE, TrayMode.BROWSE_FILE);
        mTitle = getIntent().getStringExtra(EXTRA_KEY_FOLDER_NAME);
        mCurrentFolderId = getIntent().getLongExtra(EXTRA_KEY_FOLDER_ID, 0);
        // The sort resets to ascending by name for every instance, because the entry points do not
        // pass the sort choice on to subfolders.
        mSortType = 0;
        mTargetFileId = getIntent().getLongExtra(EXTRA_KEY_TARGET_FILE_ID, 0);
        mTargetFolderId = getIntent().getLongExtra(EXTRA_KEY_TARGET_FOLDER_ID, 0);
        isFolderOfMoveTarget = getIntent().getBooleanExtra(EXTRA_KEY_MOVE_TARGET_IS_FOLDER, false);
        mSaveTargetFileName = getIntent().getStringExtra(EXTRA_KEY_SAVE_TARGET_FILE_NAME);
        mSaveTargetFileLocalPath = getIntent().getStringExtra(EXTRA_KEY_SAVE_TARGET_FILE_LOCAL_PATH);

        // The list must exist before the adapter is built, because the adapter receives this same
        // instance along with the mode.
        mTrayFileList = new ArrayList<>();
        mAdapter = new TrayListAdapter(this, mTrayFileList, mTrayMode);
        mRvTrayList.setAdapter(mAdapter);
    }

    // 初始化View
    private void initView() {
        // A null or empty folder name falls back to the default title "文件盘".
        if (TextUtils.isEmpty(mTitle)) {
            tvTitle.setText("文件盘");
        } else {
            tvTitle.setText(mTitle);
        }

        // The divider below the title bar is hidden in every mode.
        dividerBelowTitleBar.setVisibility(View.GONE);
        // Select-for-local-path changes nothing and leaves the bottom bar as the layout declares
        // it, while select-for-remote-URL reaches default and hides it explicitly.
        switch (mTrayMode) {
            case TrayMode.BROWSE_FILE: // 浏览文件
                Drawable drawable1 = ContextCompat.getDrawable(this, com.welnozo.android.R.mipmap.icon_tray_add);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                // Puts the add icon to the right of the action text; only browse and save modes
                // show this button, and it opens the upload/new-folder menu.
                tvAction.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable1, null);
                tvAction.setVisibility(View.VISIBLE);
                break;
            case TrayMode.SELECT_FILE_FOR_LOCAL_PATH: // 选择文件
                break;
            case TrayMode.MOVE_FILE: // 移动文件
                llSaveFileLayout.setVisibility(View.VISIBLE);
                // Example: an item whose parent is folder 7, with the user now inside folder 7,
                // gets red text; inside any other folder the text is blue.
                if (mCurrentFolderId == mTargetFolderId) {
                    // 移动目标文件夹和当前文件夹相同，则文件重复，且无法操作，按钮显示红色且无点击事件
                    tvSaveFileText.setTextColor(ContextCompat.getColor(this, com.welnozo.android.R.color.color_f85032));
                } else {
                    tvSaveFileText.setTextColor(ContextCompat.getColor(this, com.welnozo.android.R.color.color_4e8cee));
                }
                break;
            case TrayMode.SAVE_FILE: // 保存文件
                Drawable drawable2 = ContextCompat.getDrawable(this, com.welnozo.android.R.mipmap.icon_tray_add);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                tvAction.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable2, null);
                tvAction.setVisibility(View.VISIBLE);

                // Save mode shows both the add button, so the user can create a destination
                // folder, and the save bar.
                llSaveFileLayout.setVisibility(View.VISIBLE);
                tvSaveFileText.setTextColor(ContextCompat.getColor(this, com.welnozo.android.R.color.color_4e8cee));
                break;
            default:
                llSaveFileLayout.setVisibility(View.GONE);
                break;
        }

        // Headers are computed per position: folders are named "文件夹" and files "文件". Because
        // handleData puts all folders before all files, the list forms at most these two groups.
        SectionDecoration decoration = new SectionDecoration(new GroupListener() {
            @Override
            public String getGroupName(int position) {
                TrayFile keGeFile = mTrayFileList.get(position);
                if (keGeFile.isFolder() ) {
                    return "文件夹";
                } else {
                    return "文件";
                }
            }
        });
        decoration.setBackgroundColor(ContextCompat.getColor(this, com.welnozo.android.R.color.white));
        // Header height and text size are given in dp and converted to pixels, so they scale with
        // screen density.
        decoration.setHeight(DensityUtils.dp2px(24));
        decoration.setTextColor(ContextCompat.getColor(this, com.welnozo.android.R.color.color_999999));
        decoration.setTextSize(DensityUtils.dp2px(12));
        SimpleDividerDecoration dividerDecoration = new SimpleDividerDecoration();
        dividerDecoration.setColor(ContextCompat.getColor(this, com.welnozo.android.R.color.color_e6e6e6));
        // The divider height is 1 raw pixel, not converted from dp, while its side margins are 16
        // dp each.
        dividerDecoration.setHeight(1);
        dividerDecoration.setMarginLeft(DensityUtils.dp2px(16));
        dividerDecoration.setMarginRight(DensityUtils.dp2px(16));
        mRvTrayList.setLayoutManager(new LinearLayoutManager(this));
        mRvTrayList.addItemDecoration(decoration);
        mRvTrayList.addItemDecoration(dividerDecoration);
    }

    // 注册Listener
    private void registerListener() {
        // 搜索框文本监听
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke sends a new list request without the wait dialog that doRefresh
                // shows.
                search();
            }
        });

        // 弹出menu
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final int position, View view) {
                // Taps arriving too quickly after the previous one are ignored, so double taps do
                // not open two menus or screens.
                if (SystemUtility.isFastClick()) {
                    return ;
                }

                // The item is read by adapter position before the switch; the menu branches pass
                // only the position and read the item again later.
                final TrayFile file = mTrayFileList.get(position);
                // The menu icons on file and folder rows have their own ids; a tap anywhere else
                // on the row reaches default.
                switch (view.getId()) {
                    /* pre handle */
                    case com.welnozo.android.R.id.tv_file_menu:
                        showFileMenu(position);
                        break;
                    case com.welnozo.android.R.id.tv_folder_menu:
                        showFolderMenu(position);
                        break;
                    /* do business */
                    default:
                        // Opening a folder starts a new instance in the same mode and carries over
                        // the mode-specific extras, so move and save state survives the
                        // navigation.
                        if (file.isFolder()) {
                            // 进入文件夹
                            long folderId = file.getFolderId();
                            String folderName = file.getFolderName();
                            if (mTrayMode == TrayMode.BROWSE_FILE) {
                                startActToBrowseFile(mAct, folderId, folderName);
                            } else if (mTrayMode == TrayMode.MOVE_FILE) {
                                startActToMoveFile(mAct, folderId, folderName, mTargetFileId, mTargetFolderId, isFolderOfMoveTarget);
                            } else if (mTrayMode == TrayMode.SELECT_FILE_FOR_LOCAL_PATH) {
                                startActToSelectFile(mAct, folderId, folderName);
                            } else if (mTrayMode == TrayMode.SELECT_FILE_FOR_REMOTE_URL) {
                                startActToSelectFileForRemoteUrl(mAct, folderId, folderName);
                            } else if (mTrayMode == TrayMode.SAVE_FILE) {
                                startActToSaveFile(mAct, folderId, folderName, mSaveTargetFileName, mSaveTargetFileLocalPath);
                            }
                        } else {
                            // 查看文件
                            String fileName = mTrayFileList.get(position).getFileName();
                            String fileUrl = mTrayFileList.get(position).getFileLink();
                            if (mTrayMode == TrayMode.BROWSE_FILE) {
                                TrayPreviewActivity.startActNormal(mAct, fileName, fileUrl);
                            } else if (mTrayMode == TrayMode.SELECT_FILE_FOR_LOCAL_PATH) {
                                TrayPreviewActivity.startActWithSendButton(mAct, fileName, fileUrl);
                            } else if (mTrayMode == TrayMode.SELECT_FILE_FOR_REMOTE_URL) {
                                TrayPreviewActivity.startActWithSendButtonForRemoteUrl(mAct, fileName, fileUrl);
                            }
                        }
                        break;
                }
            }
        });
    }

    // 第一次加载
    private void firstLoad() {
        // The status view shows loading until the first response arrives; the error view's retry
        // button calls this method again.
        mStatusView.showLoading();
        doRefresh();
    }

    // 刷新
    private void doRefresh() {
        showWaitDialog();
        // The wait dialog is dismissed in both the onMyNext and onError paths of requestData.
        requestData(mCurrentFolderId, mSortType);
    }

    // 搜索：按输入的关键字重新请求列表
    private void search() {
        requestData(mCurrentFolderId, mSortType);
    }

    // 请求数据 (暂时不分页)
    private void requestData(long fId, int sortType) {
        // Sends the trimmed search text, the folder id and the sort code; the whole folder arrives
        // in one response with no paging.
        JSONObject json = RequestParameter.listTrayFile(etSearch.getText().toString().trim(), fId, sortType);
        App.getInstance().getKuaiGeApi().listTrayFile(json)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<TrayListInfo>() {
                    @Override
                    protected void onMyNext(TrayListInfo trayListInfo) {
                        dismissWaitDialog();
                        mStatusView.hide();
                        // The status view is hidden before the list is filled, so an empty result
                        // is shown through mDataEmptyView instead.
                        handleData(trayListInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                        // On failure the status view switches to an error state whose refresh
                        // button restarts loading through firstLoad.
                        mStatusView.showError(new StatusView.Button(getString(com.welnozo.android.R.string.base_status_btn_refresh), new StatusView.Button.OnClickListener() {
                            @Override
                            public void onClick() {
                                firstLoad();
                            }
                        }));
                    }
                });
    }

    // 处理数据
    private void handleData(TrayListInfo info) {
        // Both temporary lists start empty, so a missing files or folders array in the response
        // counts as zero items.
        List<TrayFile> tmpFileList = new ArrayList<>();
        List<TrayFile> tmpFolderList = new ArrayList<>();
        // The list is cleared before the response is checked, so a null info or null data leaves
        // the screen empty.
        mTrayFileList.clear();

        if (info != null && info.getData() != null) {
            if (info.getData().getFiles() != null) {
                tmpFileList = info.getData().getFiles();
            }

            if (info.getData().getFolders() != null) {
                tmpFolderList = info.getData().getFolders();
            }
        }

        for (TrayFile folder : tmpFolderList) {
            // The folder flag is set here, based on which response array an item came from;
            // isFolder drives the adapter's rows, the section headers and the click handling.
            folder.setFolder(true);
        }

        // 文件夹在前，文件在后
        mTrayFileList.addAll(tmpFolderList);
        // Folders are added first and files second; the two-group headers depend on this order.
        mTrayFileList.addAll(tmpFileList);
        updateRecyclerView();
    }

    // 刷新列表
    private void updateRecyclerView() {
        if (mTrayFileList == null || mTrayFileList.size() == 0) {
            // A null or empty list shows the empty-cloud-file message; otherwise the empty view is
            // hidden.
            mDataEmptyView.show(getString(com.welnozo.android.R.string.base_status_empty_cloud_file));
        } else {
            mDataEmptyView.hide();
        }
        // The list was changed in place, so a full data-set notification makes the adapter redraw
        // every row.
        mAdapter.notifyDataSetChanged();
    }

    // 上传按钮
    private void showActionDialog() {
        ArrayList<String> menus = new ArrayList<>();
        // Menu index 0 opens the upload choices and index 1 the new-folder dialog, in the order
        // these entries are added.
        menus.add("上传文件");
        menus.add("新建文件夹");

        AlertUtils.showCommonBottomMenu(this, "", menus, new AlertUtils.OnMenuItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        showUploadFileDialog();
                        break;
                    case 1:
                        showAddFolderDialog();
                        break;
                }
            }
        });
    }

    // 弹出排序
    private void showSortDialog() {
        ArrayList<String> menus = new ArrayList<>();
        menus.add("按名称排序-升序");
        menus.add("按名称排序-降序");
        menus.add("按大小排序-升序");
        menus.add("按大小排序-降序");
        menus.add("按时间排序-升序");
        menus.add("按时间排序-降序");

        // Example: tapping the fourth entry, "按大小排序-降序", stores 3 and reloads with that sort; the
        // search text is kept because requestData reads etSearch again.
        AlertUtils.showCommonBottomMenu(this, "", menus, new AlertUtils.OnMenuItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mSortType = position;
                doRefresh();
            }
        });
    }

    // 上传文件
    private void showUploadFileDialog() {
        ArrayList<String> menus = new ArrayList<>();
        menus.add("从本地文件上传");
        menus.add("从相册选择");

        AlertUtils.showCommonBottomMenu(this, "", menus, new AlertUtils.OnMenuItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        // Both choices ask for storage read permission first, and the request code
                        // is carried through to readStorageAfterGrant to pick the picker.
                        requestPermission(REQUEST_CODE_SELECT_FILE);
                        break;
                    case 1:
                        requestPermission(REQUEST_CODE_SELECT_PHOTO);
                        break;
                }
            }
        });
    }

    // 新建文件夹
    private void showAddFolderDialog() {
        AlertUtils.commonSingleLineInputDialog(this, "新建文件夹", "请输入文件夹名称", "确认添加", "文件夹名", 200, new AlertUtils.SingleInputCallback() {
            @Override
            public void onEnsure(String name) {
                // Only a null or empty name is rejected; a name of spaces passes this check.
                if (TextUtils.isEmpty(name)) {
                    showToast("文件名称不能为空");
                    return ;
                }

                showWaitDialog("请稍候…");
                // The new folder is created inside the folder currently shown.
                JSONObject json = RequestParameter.trayAddFolder(mCurrentFolderId, name);
                App.getInstance().getKuaiGeApi().trayAddFolder(json)
                        .compose(App.getInstance().applySchedulers())
                        .filter(new isFunc1Success(mAct))
                        .subscribe(new MySubscriber() {
                            @Override
                            protected void onMyNext(BaseResutInfo baseResutInfo) {
                                dismissWaitDialog();
                                // The list reloads only when the result code is a success.
                                if (ResultCode.isSuccess(baseResutInfo.code)) {
                                    showToast("添加成功");
                                    doRefresh();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissWaitDialog();
                                super.onError(e);
                            }
                        });
            }
        }).show();
    }

    // 文件Menu
    private void showFileMenu(final int filePosition) {
        // Menu positions map to 0 rename, 1 delete and 2 move; showFolderMenu uses the same menu
        // with the folder variants.
        AlertUtils.showFileBottomMenu(this, new AlertUtils.OnMenuItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        renameFile(filePosition);
                        break;
                    case 1:
                        deleteFile(filePosition);
                        break;
                    case 2:
                        moveFile(filePosition);
                        break;
                }
            }
        });
    }

    // 文件夹Menu
    private void showFolderMenu(final int filePosition) {
        AlertUtils.showFileBottomMenu(this, new AlertUtils.OnMenuItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        renameFolder(filePosition);
                        break;
                    case 1:
                        deleteFolder(filePosition);
                        break;
                    case 2:
                        moveFolder(filePosition);
                        break;
                }
            }
        });
    }

    // 重命名文件夹
    private void renameFolder(int position) {
        // The name and id are read when the menu item is chosen; the current name pre-fills the
        // input, and the id is captured for the callback.
        String name = mTrayFileList.get(position).getFolderName();
        final long folderId = mTrayFileList.get(position).getFolderId();
        AlertUtils.commonSingleLineInputDialog(this, "重命名", "请输入文件夹名称", "确认", name, 200, new AlertUtils.SingleInputCallback() {
            @Override
            public void onEnsure(String newName) {
                if (TextUtils.isEmpty(newName)) {
                    showToast("名字不能为空");
                    return ;
                }

                showWaitDialog("请稍候…");
                JSONObject json = RequestParameter.trayRenameFolder(newName, folderId);
                App.getInstance().getKuaiGeApi().trayRenameFolder(json)
                        .compose(App.getInstance().applySchedulers())
                        .map(new BaseResultFunc())
                        .subscribe(new OrderSubscriber() {
                            @Override
                            public void onError(Throwable e) {
                                dismissWaitDialog();
                                // A ResultException shows the server's own message, a
                                // SocketTimeoutException shows a timeout text, and anything else shows
                                // a generic network error.
                                if (e instanceof ResultException) {
                                    ResultException exception = (ResultException) e;
                                    exception.getCode();
                                    String msg = exception.getMsg();
                                    exception.getData();
                                    showToast(msg);
                                } else if (e instanceof SocketTimeoutException) {
                                    showToast("网络连接超时");
                                } else {
                                    showToast("网络错误~");
                                }
                            }

                            @Override
                            public void onNext(Object o) {
                                // On success the list reloads before the success toast is shown.
                                dismissWaitDialog();
                                doRefresh();
                                showToast("重命名成功");
                            }
                        });
            }
        }).show();
    }

    // 移动文件夹
    private void moveFolder(int position) {
        // 跳到选择移动的目录的activity
        startActToMoveFile(this, 0, "文件盘", mTrayFileList.get(position).getFolderId(), mTrayFileList.get(position).getFolderPid(), true);
    }

    // 删除文件夹
    private void deleteFolder(int position) {
        String name = mTrayFileList.get(position).getFolderName();
        final long folderId = mTrayFileList.get(position).getFolderId();
        // Builds a title such as 删除文件夹“Docs” from the folder name; the message warns that the
        // folder's files are deleted too.
        StringBuilder sb = new StringBuilder("删除文件夹");
        sb.append("“").append(name).append("”");

        AlertUtils.commonDeleteDialog(this, sb.toString(), "将同时删除该文件夹内的文件", "删除", new AlertUtils.DeleteCallback() {
            @Override
            public void onDelete() {
                showWaitDialog("正在删除…");
                JSONObject json = RequestParameter.trayDeleteFolder(folderId);
                App.getInstance().getKuaiGeApi().trayDeleteFolder(json)
                        .compose(App.getInstance().applySchedulers())
                        .filter(new isFunc1Success(mAct))
                        .subscribe(new MySubscriber() {
                            @Override
                            protected void onMyNext(BaseResutInfo baseResutInfo) {
                                dismissWaitDialog();
                                if (ResultCode.isSuccess(baseResutInfo.code)) {
                                    showToast("删除成功");
                                }
                                // The list reloads whether or not the result code was a success.
                                doRefresh();
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissWaitDialog();
                                super.onError(e);
                            }
                        });
            }
        }).show();
    }

    // 重命名文件
    private void renameFile(int position) {
        // The original name is captured so its extension can be reattached to whatever name the
        // user types.
        final String name = mTrayFileList.get(position).getFileName();
        final long fileId = mTrayFileList.get(position).getFileId();
        AlertUtils.commonSingleLineInputDialog(this, "重命名", "请输入文件名称", "确定", name, 200, new AlertUtils.SingleInputCallback() {
            @Override
            public void onEnsure(String fName) {
                // Only the base name is typed; the check runs before the extension is added, so an
                // empty input is rejected.
                if (TextUtils.isEmpty(fName)) {
                    showToast("文件名不能为空");
                    return ;
                }

                // 获取后缀名
                String extension = FileUtils.getFileExtension(name);

                // 获取输入框文件名+后缀名
                fName = new StringBuilder(fName).append(".").append(extension).toString();

                // Example: renaming "report.pdf" with the input "q3" sends "q3.pdf", because the
                // extension of the old name is appended after a dot.
                JSONObject json = RequestParameter.trayRenameFile(fName, fileId);
                showWaitDialog("请稍候…");
                App.getInstance().getKuaiGeApi().trayRenameFile(json)
                        .compose(App.getInstance().applySchedulers())
                        .map(new BaseResultFunc())
                        .subscribe(new OrderSubscriber() {
                            @Override
                            public void onError(Throwable e) {
                                dismissWaitDialog();
                                if (e instanceof ResultException) {
                                    ResultException exception = (ResultException) e;
                                    exception.getCode();
                                    String msg = exception.getMsg();
                                    exception.getData();
                                    showToast(msg);
                                } else if (e instanceof SocketTimeoutException) {
                                    showToast("网络连接超时");
                                } else {
                                    showToast("网络错误~");
                                }
                            }

                            @Override
                            public void onNext(Object o) {
                                dismissWaitDialog();
                                doRefresh();
                                showToast("重命名成功");
                            }
                        });
            }
        }).show();
    }

    // 删除文件
    private void deleteFile(final int position) {
        final long fileId = mTrayFileList.get(position).getFileId();
        // The dialog title is built from the file name, as in 删除文件“a.pdf”, with an empty message.
        AlertUtils.commonDeleteDialog(this, new StringBuilder("删除文件").append("“").append(mTrayFileList.get(position).getFileName()).append("”").toString(), "", "删除", new AlertUtils.DeleteCallback() {
            @Override
            public void onDelete() {
                showWaitDialog("正在删除…");
                JSONObject json = RequestParameter.trayDeleteFile(fileId);
                App.getInstance().getKuaiGeApi().trayDeleteFile(json)
                        .compose(App.getInstance().applySchedulers())
                        .filter(new isFunc1Success(mAct))
                        .subscribe(new MySubscriber() {
                            @Override
                            protected void onMyNext(BaseResutInfo baseResutInfo) {
                                dismissWaitDialog();
                                if (ResultCode.isSuccess(baseResutInfo.code)) {
                                    showToast("删除成功");
                                }
                                // As with folders, the list reloads after any delete response that
                                // passes the filter.
                                doRefresh();
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissWaitDialog();
                                super.onError(e);
                            }
                        });
            }
        }).show();
    }

    // 移动文件
    private void moveFile(int position) {
        // 跳到选择移动的目录的activity
        startActToMoveFile(this, 0, "文件盘", mTrayFileList.get(position).getFileId(), mTrayFileList.get(position).getFolderId(), false);
    }

    // 6.0+系统使用外置存储，必须同意权限才可以访问
    private void requestPermission(final int code) {
        // The manager's own request key is fixed at 100; the picker request code is kept
        // separately in the closure and used only after the permission is granted.
        new PermissionManager()
                .with(this)
                .key(100)
                .permission(PermissionEnum.READ_EXTERNAL_STORAGE)
                .askagain(true)
                .callback(new FullCallback() {
                    @Override
                    public void grated(ArrayList<PermissionEnum> arrayList) {
                        // Only a granted permission continues to the picker; a plain denial does
                        // nothing.
                        readStorageAfterGrant(code);
                    }

                    @Override
                    public void deniedCancel(ArrayList<PermissionEnum> deniedCancelPermission) {

                    }

                    @Override
                    public void deniedSetting(ArrayList<PermissionEnum> deniedNeverAskAgainPermission) {
                        // When the user has chosen never to be asked again, the system settings
                        // page for this package is opened so the permission can be granted there.
                        PermissionHelper.openApplicationSettings(mAct, com.welnozo.android.R.class.getPackage().getName());
                    }
                }).ask();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets PermissionManager run the callback that was registered in
        // requestPermission.
        PermissionManager.handleResult(requestCode, permissions, grantResults);
    }

    // 6.0+读取存储权限获取成功之后的操作
    private void readStorageAfterGrant(int requestCode) {
        // Local file upload uses an ACTION_GET_CONTENT chooser for any MIME type, limited to
        // openable content; the photo branch opens a single-image selector without the camera.
        if (requestCode == REQUEST_CODE_SELECT_FILE) {
            // 从本地文件选择上传
            // 创建 ACTION_GET_CONTENT 隐式Intent
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");// 设置类型，*/*表所有文件
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, "选择文件"), REQUEST_CODE_SELECT_FILE);
        } else if (requestCode == REQUEST_CODE_SELECT_PHOTO) {
            // 从相册选择
            MultiImageSelector.create()
                    .showCamera(false)
                    .count(1)
                    .single()
                    .start(this, REQUEST_CODE_SELECT_PHOTO);
        }
    }

    /* ================= private functions ================= */

    /* ================= override functions ================= */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any result other than RESULT_OK, such as a cancelled picker, is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_FILE) {
                // 从本地文件上传
                Uri uri = data.getData();
                // The content Uri is turned into a filesystem path by FileUtils before a File is
                // built from it.
                String path = FileUtils.getPath(this, uri);
                File uploadFile = new File(path);
                if (uploadFile.exists()) {
                    uploadFileToTray(uploadFile);
                } else {
                    ZPLog.getInstance().debug("上传文件到网盘失败 -->> 文件不存在");
                    return ;
                }
            } else if (requestCode == REQUEST_CODE_SELECT_PHOTO) {
                // 从相机胶卷选择上传
                List<String> uploadFilePathList = data.getStringArrayListExtra("select_result");
                // The image selector returns paths under "select_result"; only the first path is
                // used, and an empty or missing list does nothing.
                if (uploadFilePathList != null && uploadFilePathList.size() > 0) {
                    File uploadFile = new File(uploadFilePathList.get(0));
                    if (uploadFile.exists()) {
                        uploadFileToTray(uploadFile);
                    } else {
                        ZPLog.getInstance().debug("上传文件到网盘失败 -->> 文件不存在");
                        return ;
                    }
                }
            }
        }
    }

    // 上传文件逻辑
    private void uploadFileToTray(@NonNull final File uploadFile) {
        // The @NonNull annotation is not enforced at runtime, so null is still checked and
        // reported with a toast.
        if (uploadFile == null) {
            showToast("文件不存在");
            return ;
        }

        if (!uploadFile.exists()) {
            showToast("文件不存在");
            return ;
        }

        // 文件类型校验：图片、文档、pdf
        // 常用的文件类型后缀
        String[] acceptExtension = {"jpg", "jpeg", "png", "gif", "doc", "docx", "ppt", "pptx", "xls", "xlsx", "pdf"};
        // The match ignores case, so "IMG.JPG" is accepted, while "notes.txt" shows a dialog
        // naming the '.txt' format.
        String currentExtension = FileUtils.getFileExtension(uploadFile.getName());
        boolean supported = false;
        for (String ex : acceptExtension) {
            if (ex.equalsIgnoreCase(currentExtension)) {
                supported = true;
                break;
            }
        }
        if (!supported) {
            AlertUtils.showCommonTipDialog(this, "提示", new StringBuilder("不支持上传'.").append(currentExtension).append("'格式的文件").toString());
            return ;
        }

        // 大小校验：50M
        if (uploadFile.length() > 52428800L) {
            // 52428800 is 50 × 1024 × 1024 bytes; the check is strictly greater, so a file of
            // exactly that size is allowed.
            AlertUtils.showCommonTipDialog(this, "提示", new StringBuilder("单个文件不能超过50M").toString());
            return ;
        }

        String currentUserMobile = "";
        // 文件夹名称
        String folderName = "";
        // The user's mobile number becomes the OSS folder prefix; without it the upload stops,
        // with only a debug log and no message to the user.
        if (UserAccountManager.getInstance().getData() != null) {
            currentUserMobile = UserAccountManager.getInstance().getData().getMobile();
        }

        if (TextUtils.isEmpty(currentUserMobile)) {
            ZPLog.getInstance().debug("上传文件当网盘失败 -->> 当前用户的手机号码为空，无法创建目录");
            return ;
        }
        // The prefix ends with "/", so the object is stored under a folder named after the mobile
        // number.
        folderName = new StringBuilder(currentUserMobile).append("/").toString();

        // aliName is the storage object name produced by OssUtils, while realFileName is the name
        // the user sees in the list.
        final String aliName = OssUtils.getTrayFileName(uploadFile);
        final String realFileName = mTrayMode == TrayMode.SAVE_FILE ? mSaveTargetFileName : FileUtils.getFileName(uploadFile);
        // The dialog stays open until saveTrayFileInfo finishes or the OSS upload reports a
        // failure.
        showWaitDialog("正在上传…");
        OssUtils.uploadFileToTray(this, folderName, aliName, uploadFile, new OssUtils.UploadCallback() {
            // 上传进度
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Only the total is kept; the current progress is not shown.
                if(mCurrentFileTotalSize!=totalSize){//获取文件总大小
                    mCurrentFileTotalSize = totalSize;
                }
            }

            @Override
            public void onSuccess(String fileUrl) {
                // 上传文件信息到接口
                saveTrayFileInfo(aliName, realFileName, mCurrentFileTotalSize, fileUrl, mCurrentFolderId);//上传的总大小
                if (mTrayMode == TrayMode.SAVE_FILE) {
                    // 发送保存文件成功通知
                    EventBus.getDefault().post(new TraySaveFileEvent());
                }
            }

            @Override
            public void onFailure(String error) {
                // A failed OSS upload closes the dialog without a message, and nothing is
                // registered with the server.
                dismissWaitDialog();
            }
        });
    }

    // 上传文件信息到接口：上传文件信息完成依赖上传oss成功，所以这里约定成功是onSuccess，失败是onFailure
    private void saveTrayFileInfo(@NonNull String  aliName,
                                  @NonNull String fileName,
                                  double fileSize,
                                  @NonNull String fileUrl,
                                  long mCurrentFolderId) {
        // aliName, fileName and fileUrl must all be non-empty before anything is sent to the
        // server.
        if (TextUtils.isEmpty(aliName) || TextUtils.isEmpty(fileName)) {
            showToast("文件名为空，上传失败");
            return ;
        }
        if (TextUtils.isEmpty(fileUrl)) {
            showToast("文件链接为空，上传失败");
            return ;
        }

        // Inside this method the parameter mCurrentFolderId shadows the field of the same name;
        // the caller passes the field's value.
        JSONObject json = RequestParameter.trayAddFile(aliName, fileName, fileSize, fileUrl, mCurrentFolderId);
        App.getInstance().getKuaiGeApi().trayAddFile(json)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber() {
                    @Override
                    protected void onMyNext(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                        // On success the dialog closes and the list reloads to show the new file.
                        doRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitDialog();
                        super.onError(e);
                    }
                });
    }

    // 文件移动到此处
    private void moveFileToHere() {
        showWaitDialog("请稍候…");
        // The item id comes from the move extras and the destination is the folder now shown.
        JSONObject json = RequestParameter.trayMoveFile(mTargetFileId, mCurrentFolderId);
        App.getInstance().getKuaiGeApi().trayMoveFile(json)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber() {
                    @Override
                    protected void onMyNext(BaseResutInfo baseResutInfo) {
                        // The posted event makes every instance in move mode finish and every
                        // other instance reload.
                        dismissWaitDialog();
                        // 通知界面浏览需要刷新
                        EventBus.getDefault().post(new TrayMoveFileEvent());
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitDialog();
                        super.onError(e);
                    }
                });
    }

    // 文件夹移动到此处
    private void moveFolderToHere() {
        showWaitDialog("操作中…");
        // For a folder move, mTargetFileId holds the folder's own id, as set by moveFolder.
        JSONObject json = RequestParameter.trayMoveFolder(mTargetFileId, mCurrentFolderId);
        App.getInstance().getKuaiGeApi().trayMoveFolder(json)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber() {
                    @Override
                    protected void onMyNext(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                        // 通知界面浏览需要刷新
                        EventBus.getDefault().post(new TrayMoveFileEvent());
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitDialog();
                        super.onError(e);
                    }
                });
    }

    // 保存到此处
    private void saveFileToHere() {
        // A null or empty path stops the save with a toast; otherwise the file goes through the
        // same checks and upload as a normal upload.
        if (TextUtils.isEmpty(mSaveTargetFileLocalPath)) {
            showToast("文件为空");
            return ;
        }
        File file = new File(mSaveTargetFileLocalPath);
        uploadFileToTray(file);
    }

    // event bus移动文件通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMoveFile(TrayMoveFileEvent e) {
        // Move-mode screens close after a move, and browse screens below them reload to show the
        // new location.
        if (mTrayMode == TrayMode.MOVE_FILE) {
            finish();
        } else {
            doRefresh();
        }
    }

    // event bus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSlecteFile(TraySelectFileEvent e) {
        // Any instance handling this event closes, so all the select screens on the stack finish
        // together.
        finish();
    }

    // event bus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSaveFile(TraySaveFileEvent e) {
        // Each save-mode screen finishes once the save event arrives, returning the user past the
        // folder levels they opened.
        finish();
    }

    /* ================= override functions ================= */

    @Override
    public void onKeyBoardShow() {
        // Only records the state; onKeyBoardHidden acts on it.
        isKeyboardOpening = true;
    }

    @Override
    public void onKeyBoardHidden() {
        // The flag limits this to a hide that follows a show; requesting focus on the root view
        // takes focus away from the search box when the keyboard closes.
        if (isKeyboardOpening) {
            isKeyboardOpening = false;
            Window window = getWindow();
            View decorView = window.getDecorView();
            View rootView = decorView.getRootView();
            // 键盘收起时让根布局获取焦点
            rootView.requestFocus();
        }
    }

    /**
     * Set by the keyboard callbacks above and read only in onKeyBoardHidden.
     */
    private boolean isKeyboardOpening;
}

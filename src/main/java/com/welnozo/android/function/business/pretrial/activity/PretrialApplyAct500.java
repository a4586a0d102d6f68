/*
 * Screen for filing a pretrial loan application for one product. It loads the product's channel
 * managers into one row per item, and each row can open a chooser. The user adds a loan
 * description, customer name and ID number (typed, imported from history, or scanned), and
 * credit-report pictures from the camera, the gallery or a file tray. Picked pictures are
 * compressed and kept as local paths in mCreditReportPictures. On submit, handler walks that list
 * by index, uploads each non-http entry and replaces it with the returned URL, then submitHandler
 * sends the application. isSubmitting blocks a second submit until a failure resets it.
 */
package com.welnozo.android.function.business.pretrial.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.adapter.ProductAndManagerAdapter;
import com.welnozo.android.eventbus.TraySelectFileEvent;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.dialog.CreditReportExampleDialog;
import com.welnozo.android.function.business.order.activity.HistoricalUserAct;
import com.welnozo.android.function.business.order.adapter.SimpleImgPickAdapter;
import com.welnozo.android.function.business.product.activity.ProductChannelAct;
import com.welnozo.android.function.business.tray.view.TrayActivity;
import com.welnozo.android.function.business.web.WebActivity;
import com.welnozo.android.function.external.baiduocr.activity.BaiduOcrActivity;
import com.welnozo.android.function.external.baiduocr.bean.IDCardResult;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.RequestUrl;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.ChannelManager;
import com.welnozo.android.request.bean.HistoricalUser;
import com.welnozo.android.request.bean.PretrialApplyResult;
import com.welnozo.android.request.bean.ProductAndManagerItem;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.utils.DateUtils;
import com.welnozo.android.utils.EditTextUtil;
import com.welnozo.android.utils.FileProviderUtils;
import com.welnozo.android.utils.OssUtils;
import com.welnozo.android.utils.PicUtils;
import com.welnozo.android.utils.PretrialApplyUtil;
import com.welnozo.android.utils.ZPLog;
import com.welnozo.android.utils.permission.FullCallback;
import com.welnozo.android.utils.permission.PermissionEnum;
import com.welnozo.android.utils.permission.PermissionHelper;
import com.welnozo.android.utils.permission.PermissionManager;
import com.welnozo.android.utils.pictureviewer.ui.ImagePagerActivity;
import com.welnozo.android.utils.pictureviewer.util.PictureConfig;
import com.welnozo.android.widget.AlertUtils;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mAct, showWaitDialog, dismissWaitDialog and showToast are not declared here, so they come from
 * SwipeBackActivity or its bases. onClick overrides a method declared there too.
 */
public class PretrialApplyAct500 extends SwipeBackActivity {
    /**
     * These fields are filled by PretrialApplyAct500$$ViewBinder, which uses the same ids. Any id
     * changed here must match it.
     */
    @Bind(2131299371)
    TextView tvTitle;
    @Bind(com.hyphenate.easeui.R.id.v_divider)
    View vDivider;
    @Bind(R.id.rv_of_loan_expert)
    RecyclerView rvOfLoanExpert;
    @Bind(R.id.et_loan_description)
    EditText etLoanDescription;
    @Bind(R.id.tv_loan_description_count)
    TextView tvLoanDescriptionCount;
    @Bind(R.id.et_customer_name)
    EditText etCustomerName;
    @Bind(R.id.et_customer_id_number)
    EditText etCustomerIdNumber;
    @Bind(R.id.rv_of_credit_report)
    RecyclerView rvOfCreditReport;
    @Bind(R.id.ctv_agree_user_protocol)
    CheckedTextView ctvAgreeUserProtocol;
    /**
     * Its enabled state is driven only by checkApplyButton.
     */
    @Bind(R.id.btn_apply)
    CheckedTextView btnApply;
    @Bind(2131298398)
    StatusView mStatusView;

    private static final String KEY_PRODUCT_ID = "product_id";
    private static final String KEY_CHANNEL_MANAGER_FROM_DETAIL = "channel_manager_from_detail";
    /**
     * Request codes for startActivityForResult, each handled in its own branch of
     * onActivityResult.
     */
    private static final int CODE_IMPORT_CUSTOMER_FROM_HISTORY = 4097;
    private static final int CODE_SCAN_ID_CARD = 4098;
    private static final int CODE_CHOOSE_CHANNEL_MANAGER = 4099;
    private static final int CODE_PICK_PHOTO = 4100;
    private static final int CODE_TAKE_PHOTO = 4101;
    /**
     * Holds the product id as a string. It is "0" when the intent lacks the extra, because
     * getLongExtra defaults to 0.
     */
    private String mProductId;
    /**
     * Holds the last value reported by EditTextUtil for the name and ID fields.
     */
    private boolean isAllMustInputDone;
    private SimpleImgPickAdapter mCreditReportAdapter;
    /**
     * This list is shared with mCreditReportAdapter. Entries are either local file paths or http
     * URLs. The upload step overwrites local paths in place with URLs, so a resubmit after a
     * failed upload skips pictures already sent.
     */
    private List<String> mCreditReportPictures;
    private List<ProductAndManagerItem> mProductAndManagerItems;
    private ProductAndManagerAdapter mProductAndManagerAdapter;
    /**
     * Maps a product id to its managers. It is filled by
     * PretrialApplyUtil.divideChannelManagerByProductId and read when a row opens the chooser.
     */
    private HashMap<Long, List<ChannelManager>> mChannelManagers;
    /**
     * 从经理详情跳转过来，会带一个客户经理的信息，此信息之有一个，即是经理详情经理的信息
     */
    private ChannelManager mChannelManagerFromDetail;
    /**
     * The row index tapped before opening the manager chooser. The CODE_CHOOSE_CHANNEL_MANAGER
     * result is written back to this row.
     */
    private int mChoosingManagerPosition;
    /**
     * Set when a submit starts and cleared only on upload or request failure. A successful submit
     * finishes the activity instead.
     */
    private boolean isSubmitting;

    /**
     * ID card image URLs taken from a history import or a scan. mCustomerInformationTextWatcher
     * blanks both whenever the name or ID text changes.
     */
    private String customerIdCardImgFront;
    private String customerIdCardImgBack;
    private Dialog mCreditReportUploadDialog;
    private CreditReportExampleDialog mCreditReportExampleDialog;
    /**
     * The file the camera writes into. Its path is saved in the instance state, so it survives the
     * activity being recreated while the camera is open.
     */
    private File tempFile;

    /**
     * managerFromDetail may be null. In that case the rows are built from every manager loaded for
     * the product, not from that single manager.
     */
    public static void startAct(Context context, long productId, ChannelManager managerFromDetail) {
        Intent intent = new Intent(context, PretrialApplyAct500.class);
        intent.putExtra(KEY_PRODUCT_ID, productId);
        intent.putExtra(KEY_CHANNEL_MANAGER_FROM_DETAIL, managerFromDetail);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.pretrial_apply_v500;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the path saved by onSaveInstanceState, so a CODE_TAKE_PHOTO result can still
        // find the photo after recreation.
        if (savedInstanceState != null && savedInstanceState.getString("temp_file") != null) {
            tempFile = new File(savedInstanceState.getString("temp_file"));
        }
        // The order matters. initVar creates the lists and adapters that initView attaches and
        // initEvent puts listeners on. firstLoad goes last because it starts the network request
        // that fills those lists.
        initVar();
        initView();
        initEvent();
        firstLoad();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tempFile != null) {
            outState.putString("temp_file", tempFile.getPath());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping pending messages stops an upload step or the final submit from running after
        // the screen is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (submitHandler != null) {
            submitHandler.removeCallbacksAndMessages(null);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case CODE_IMPORT_CUSTOMER_FROM_HISTORY:
                // setText fires mCustomerInformationTextWatcher, which blanks both image fields.
                // The image URLs are therefore assigned after the two setText calls, so the
                // imported values survive.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    HistoricalUser user = data.getParcelableExtra("user");
                    etCustomerName.setText(user.getCustName());
                    etCustomerIdNumber.setText(user.getIdCardNo());
                    customerIdCardImgFront = user.getIdCardFrontImg();
                    customerIdCardImgBack = user.getIdCardVersonImg();
                }
                break;
            case CODE_SCAN_ID_CARD:
                // The result is applied whenever data carries a non-empty idCardResult JSON
                // string, which is parsed into IDCardResult. As with the import, the images are
                // set after setText so the watcher does not wipe them.
                if (data != null) {
                    String idCardResult = data.getStringExtra("idCardResult");
                    if (!TextUtils.isEmpty(idCardResult)) {
                        IDCardResult result = JSONObject.parseObject(idCardResult, IDCardResult.class);
                        etCustomerName.setText(result.getName());
                        etCustomerIdNumber.setText(result.getIdCardNumber());
                        customerIdCardImgFront = data.getStringExtra("idCardImageFrontUrl");
                        customerIdCardImgBack = data.getStringExtra("idCardImageBackUrl");
                    }
                }
                break;
            case CODE_CHOOSE_CHANNEL_MANAGER:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ChannelManager manager = data.getParcelableExtra("extra_select_manager");
                    // The chosen manager is written to the row that was tapped to open the chooser.
                    mProductAndManagerItems.get(mChoosingManagerPosition).setChannelManager(manager);
                    // Only the changed row is redrawn.
                    mProductAndManagerAdapter.notifyItemChanged(mChoosingManagerPosition);
                }
                break;
            case CODE_PICK_PHOTO:
                // Each selected path is compressed and appended to the picture list. Uploading to
                // the server is deferred until submit.
                if (data != null) {
                    ArrayList<String> imagePaths = data.getStringArrayListExtra("select_result");
                    showWaitDialog("正在上传图片…");
                    compressAndUploadPic(imagePaths);
                    dismissWaitDialog();
                }
                break;
            case CODE_TAKE_PHOTO:
                if (resultCode == RESULT_OK) {
                    showWaitDialog("正在上传图片…");
                    // The camera wrote the photo to tempFile through EXTRA_OUTPUT, so only that
                    // path needs compressing.
                    compressAndUploadPic(tempFile.getPath());
                    dismissWaitDialog();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to PermissionManager lets the grated or denied callbacks given to
        // ask() run.
        PermissionManager.handleResult(requestCode, permissions, grantResults);
    }

    private void initVar() {
        Intent intent = getIntent();
        if (intent != null) {
            mProductId = String.valueOf(intent.getLongExtra(KEY_PRODUCT_ID, 0));
            mChannelManagerFromDetail = intent.getParcelableExtra(KEY_CHANNEL_MANAGER_FROM_DETAIL);
        }

        // Both adapters wrap these exact list instances. The code changes the lists in place and
        // notifies the adapters, so these fields must never be reassigned.
        mChannelManagers = new HashMap<>();
        mProductAndManagerItems = new ArrayList<>();
        mProductAndManagerAdapter = new ProductAndManagerAdapter(mProductAndManagerItems);

        mCreditReportPictures = new ArrayList<>();
        mCreditReportAdapter = new SimpleImgPickAdapter(mAct, mCreditReportPictures,
                Integer.MAX_VALUE);
    }

    /**
     * 点击Done进行上传，一张一张地上传；已经是网络地址的不需要上传
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.arg1 is the index of the picture to handle next. The Message from submitApply
            // leaves arg1 at 0, so the walk starts at the first picture.
            uploadPic(msg.arg1);
        }

    };

    /**
     * One instance backs each button of the credit-report dialog. type chooses the action, and the
     * dialog is then closed. Any other type only closes the dialog.
     */
    private class DialogListener implements View.OnClickListener {
        private int type;

        public DialogListener(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            switch (this.type) {
                case 0://拍照添加风控资料
                    addCreditReportByTakePhoto();
                    break;
                case 1://从相册中获取
                    addCreditReportFromGallery();
                    break;
                case 2://从文件柜中获取
                    addCreditReportFromTray();
                    break;
                default:
                    break;
            }
            if (mCreditReportUploadDialog != null) {
                mCreditReportUploadDialog.dismiss();
            }
        }
    }

    private void initView() {

        tvTitle.setText(getTitle());
        vDivider.setVisibility(View.GONE);
        // The dialog is built once, with listeners for camera (0), gallery (1) and tray (2), and
        // is shown again each time the add cell is tapped.
        mCreditReportUploadDialog = AlertUtils.creditTemplateDialog(mAct,
                "http://images.example/commom/loan-pic-credit.png", new
                DialogListener(0), new DialogListener(1), new DialogListener(2));

        rvOfLoanExpert.setLayoutManager(new LinearLayoutManager(mAct));
        rvOfLoanExpert.setAdapter(mProductAndManagerAdapter);
        // With nested scrolling off, this list scrolls together with its parent instead of on its
        // own.
        rvOfLoanExpert.setNestedScrollingEnabled(false);

        // Credit-report pictures are shown five per row.
        rvOfCreditReport.setLayoutManager(new GridLayoutManager(mAct, 5));
        rvOfCreditReport.setAdapter(mCreditReportAdapter);
    }

    /**
     * 文本框输入变化的监听，和同步客户信息后回显的监听
     */
    private TextWatcher mCustomerInformationTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any change to the name or ID text, including a setText from an import or scan, drops
            // the stored ID card images. Code that sets the text and the images together must
            // therefore assign the images after setText.
            customerIdCardImgFront = "";
            customerIdCardImgBack = "";
        }
    };

    private void initEvent() {
        List<EditText> editTexts = new ArrayList<>();
        editTexts.add(etCustomerName);
        editTexts.add(etCustomerIdNumber);
        // EditTextUtil reports whether both the name and ID fields are done. The result is stored
        // and the apply button is re-evaluated right away.
        new EditTextUtil(editTexts, new EditTextUtil.onEditTextAllChanged() {
            @Override
            public void editTextChanged(boolean isAllDone) {
                PretrialApplyAct500.this.isAllMustInputDone = isAllDone;
                checkApplyButton();
            }
        });

        etLoanDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over the limit; for example, 57 characters
                // show "57/200". The LengthFilter below keeps the count from passing 200.
                int textLength = etLoanDescription.getText().length();
                tvLoanDescriptionCount.setText(TextUtils.concat(String.valueOf(textLength), "/200"));
            }
        });
        etLoanDescription.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});//设置长度过滤器
        mProductAndManagerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The position is stored before the chooser opens, so onActivityResult knows which
                // row receives the chosen manager.
                mChoosingManagerPosition = position;
                long productId = mProductAndManagerItems.get(position).getProductId();
                List<ChannelManager> managersByProductId = PretrialApplyUtil.getChannelManagerByProductId
                        (mChannelManagers, productId);
                // The managers are copied into an ArrayList, the list type the chooser's start
                // method takes.
                jumpToChooseChannelManager(new ArrayList<>(managersByProductId));
            }
        });

        etCustomerName.addTextChangedListener(mCustomerInformationTextWatcher);

        etCustomerIdNumber.addTextChangedListener(mCustomerInformationTextWatcher);

        mCreditReportAdapter.setOnItemClickListener(new SimpleImgPickAdapter.OnImgPickItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The add cell opens the source dialog. The width is set after show(), and the
                // window is widened to fill the screen width.
                if (mCreditReportAdapter.getItemViewType(position) == SimpleImgPickAdapter.TYPE_ADD) {
                    //添加风控资料
                    mCreditReportUploadDialog.show();
                    Window window = mCreditReportUploadDialog.getWindow();
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    window.setAttributes(params);
                } else {
                    // A picture cell opens the pager at the tapped position. The cast holds
                    // because initVar created this list as an ArrayList.
                    if (mCreditReportAdapter.getItemViewType(position) == SimpleImgPickAdapter.TYPE_PICTURE
                            && mCreditReportPictures != null && mCreditReportPictures.size() > 0) {
                        PictureConfig config = new PictureConfig.Builder()
                                .setPosition(position)
                                .setIsShowNumber(true)
                                .setListData((ArrayList<String>) mCreditReportPictures)
                                .setPlacrHolder(R.mipmap.icon_image_default)
                                .build();
                        ImagePagerActivity.startActivity(mAct, config);
                    }
                }
            }

            @Override
            public void onDeleteClick(int position) {
                // The entry is removed from the shared list, so later pictures move down one index
                // before the adapter redraws.
                mCreditReportPictures.remove(position);
                mCreditReportAdapter.setNewData(mCreditReportPictures);
            }
        });
    }

    private void addCreditReportByTakePhoto() {
        // Camera and storage permissions are asked first. Only on a grant is a new tempFile chosen
        // and the camera started.
        new PermissionManager()
                .with(this)
                .key(100)
                .permission(PermissionEnum.CAMERA, PermissionEnum.WRITE_EXTERNAL_STORAGE, PermissionEnum
                        .READ_EXTERNAL_STORAGE)
                .askagain(true)
                .callback(new FullCallback() {
                    @Override
                    public void grated(ArrayList<PermissionEnum> permissionGrated) {//申请通过
                        // 定义文件名及路径
                        tempFile = new File(Environment.getExternalStorageDirectory(), getPhotoFileName());
                        ZPLog.getInstance().debug("tempFile-" + tempFile.getPath());

                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        cameraIntent.putExtra("camerasensortype", 2);    //调用前置摄像头
                        cameraIntent.putExtra("autofocus", true);    //自动对焦
                        cameraIntent.putExtra("fullScreen", false);
                        cameraIntent.putExtra("showActionIcons", false);
                        // FileProviderUtils turns tempFile into the Uri the camera writes to. The
                        // result comes back as CODE_TAKE_PHOTO.
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtils.getUriFromFile(tempFile));
                        cameraIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivityForResult(cameraIntent, CODE_TAKE_PHOTO);
                    }

                    @Override
                    public void deniedCancel(ArrayList<PermissionEnum> permissionDenied) {//取消申请

                    }

                    @Override
                    public void deniedSetting(ArrayList<PermissionEnum> permissionAskagain) {
                        // On this denial callback the app's system settings page for this package
                        // is opened.
                        PermissionHelper.openApplicationSettings(mAct, R.class.getPackage().getName());
                    }
                }).ask();
    }

    private String getPhotoFileName() {
        // The file is named from the current time plus ".png", in the external storage root chosen
        // by the caller.
        return DateUtils.getCurrentTime() + ".png";
    }

    private void addCreditReportFromGallery() {
        new PermissionManager()
                .with(this)
                .key(100)
                .permission(PermissionEnum.CAMERA, PermissionEnum.WRITE_EXTERNAL_STORAGE, PermissionEnum
                        .READ_EXTERNAL_STORAGE)
                .askagain(true)
                .callback(new FullCallback() {
                    @Override
                    public void grated(ArrayList<PermissionEnum> permissionGrated) {//申请通过
                        // The picker allows up to 9 images and returns their paths under
                        // "select_result" to CODE_PICK_PHOTO.
                        MultiImageSelector.create()
                                .showCamera(false) // 走自己封装的相机
                                .count(9)
                                .multi() // multi mode (default mode)
                                .start(mAct, CODE_PICK_PHOTO);
                    }

                    @Override
                    public void deniedCancel(ArrayList<PermissionEnum> permissionDenied) {//取消申请

                    }

                    @Override
                    public void deniedSetting(ArrayList<PermissionEnum> permissionAskagain) {
                        PermissionHelper.openApplicationSettings(mAct, R.class.getPackage().getName());
                    }
                }).ask();
    }

    private void addCreditReportFromTray() {
        // The chosen file does not come back through onActivityResult. It arrives as a
        // TraySelectFileEvent in onEventSelectedFileFromTray.
        TrayActivity.startActToSelectFileForRemoteUrl(this, 0L, "文件盘");
    }

    /**
     * 刷新风控资料
     */
    private void refreshCreditReport() {
        // The same list instance is handed back to the adapter to redraw it.
        mCreditReportAdapter.setNewData(mCreditReportPictures);
    }

    private void compressAndUploadPic(List<String> localFilePaths) {
        // Empty or null paths in the selection are skipped.
        for (String localPath : localFilePaths) {
            if (!TextUtils.isEmpty(localPath)) {
                compressAndUploadPic(localPath);
            }
        }
    }

    /**
     * 压缩图片并加入风控资料列表，上传在提交时由{@link #handler}处理
     *
     * @param localFilePath 本地文件地址
     */
    private void compressAndUploadPic(String localFilePath) {
        // The compressed file's path is stored, not the original's, so the upload at submit sends
        // the compressed copy.
        File uploadPicFile = PicUtils.compressImage(200, localFilePath);
        mCreditReportPictures.add(uploadPicFile.getPath());
        refreshCreditReport();
    }


    private void toggleAgreeUserProtocol() {
        // The box is flipped first, so checkApplyButton sees the new state.
        boolean checked = !ctvAgreeUserProtocol.isChecked();
        ctvAgreeUserProtocol.setChecked(checked);
        checkApplyButton();
    }

    private void browserUserProtocol() {
        // The protocol page address is built from the request base URL.
        String userDeclarationUrl = RequestUrl.BASE_URL + "app/extra/html/userProtocol";
        WebActivity.startNormal(mAct, "生菜帮服务条款", userDeclarationUrl);
    }

    private void checkApplyButton() {
        // Both conditions are needed; for example, filled fields with the box unchecked leave the
        // button disabled.
        if (ctvAgreeUserProtocol.isChecked() && isAllMustInputDone) {
            btnApply.setEnabled(true);
        } else {
            btnApply.setEnabled(false);
        }
    }

    /**
     * 进行提交：先在handler中逐个上传本地图片（已经是网络地址的跳过），
     * 全部完成后由submitHandler提交申请
     */
    private void submitApply() {
        // Repeat taps are ignored while a submit is running.
        if (isSubmitting) {
            return;
        }
        isSubmitting = true;
        Message msg = new Message();
        // arg1 is left at its default of 0, so the upload walk begins at index 0.
        msg.what = 0;
        handler.sendMessage(msg);
    }

    private void firstLoad() {
        // The loading view stays until a success hides it or a failure replaces it with an error
        // view that retries.
        mStatusView.showLoading();
        requestProductChannelManagers();
    }

    private void requestProductChannelManagers() {
        App.getInstance().getKuaiGeApi()
                .getProductChannel(RequestParameter.getProductChannel(mProductId))
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<List<List<ChannelManager>>>>() {
                    @Override
                    public void onSuccess(
                            BaseDataRequestInfo<List<List<ChannelManager>>> response) {
                        // A null response is handled like a success with null data.
                        if (response == null) {
                            onProductChannelRequestSucceeded(null);
                        } else {
                            onProductChannelRequestSucceeded(response.getData());
                        }
                    }

                    @Override
                    public void onFailed(BaseResutInfo errorResponse) {
                        onProductChannelRequestFailed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onProductChannelRequestFailed();
                    }
                });
    }

    private void onProductChannelRequestSucceeded(List<List<ChannelManager>> response) {
        dismissWaitDialog();
        mStatusView.hide();
        // The map is filled first, because generateItems reads it. The rows are cleared before
        // being rebuilt so a retry does not duplicate them. A manager passed from the detail
        // screen yields exactly one row.
        PretrialApplyUtil.divideChannelManagerByProductId(mChannelManagers, response);

        mProductAndManagerItems.clear();
        if (mChannelManagerFromDetail == null) {
            mProductAndManagerItems.addAll(PretrialApplyUtil.generateItems(mChannelManagers));
        } else {
            mProductAndManagerItems.add(new ProductAndManagerItem(mChannelManagerFromDetail));
        }
        mProductAndManagerAdapter.notifyDataSetChanged();
    }

    private void onProductChannelRequestFailed() {
        dismissWaitDialog();
        mStatusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                // Retrying goes through firstLoad, so the loading view is shown again before the
                // request.
                firstLoad();
            }
        });
    }

    @Override
    @OnClick({R.id.btnBack, R.id.btn_import_customer_from_history, R.id.btn_scan_id_card, R.id.btn_apply, R.id.ctv_agree_user_protocol, R.id.btn_credit_report_help, R.id.tv_user_protocol})
    public void onClick(View v) {
        // Every click bound through the view binder arrives here and is dispatched by view id.
        int id = v.getId();
        switch (id) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_apply:
                submitApply();
                break;
            case R.id.btn_import_customer_from_history:
                jumpToImportCustomer();
                break;
            case R.id.btn_scan_id_card:
                jumpToScanIdCard();
                break;
            case R.id.ctv_agree_user_protocol:
                toggleAgreeUserProtocol();
                break;
            case R.id.btn_credit_report_help:
                showCreditReportHelp();
                break;
            case R.id.tv_user_protocol:
                browserUserProtocol();
                break;
            default:
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler submitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message starts the final request. Uploads reach it by posting here rather than
            // calling it directly.
            requestSubmitApply();
        }

    };

    private void uploadPic(int size) {
        // With no pictures, the application is sent at once with an empty picture string.
        if (mCreditReportPictures == null || mCreditReportPictures.size() <= 0) {
            requestSubmitApply();
        } else {
            // size is the current index. For example, with [localA, httpB], index 0 uploads localA
            // and replaces it with its URL. Because 0 < 1, index 1 is posted next. httpB is
            // already a URL and 1 is the last index, so submitHandler fires.
            String picPath = mCreditReportPictures.get(size);
            if (!TextUtils.isEmpty(picPath)) {
                if (!picPath.startsWith("http")) {
                    uploadPicToServer(picPath, size);
                } else {
                    if (size < mCreditReportPictures.size() - 1) {
                        Message msg = handler.obtainMessage();
                        msg.arg1 = size + 1;
                        handler.sendMessage(msg);
                    } else {
                        submitHandler.sendEmptyMessage(1);
                    }
                }
            }
        }
    }

    private void uploadPicToServer(String picPath, final int size) {
        // Each local picture is sent under the "reviewInfo/" prefix. The callback either continues
        // the walk or stops it.
        OssUtils.uploadImage(this, "reviewInfo/", new File(picPath), new OssUtils.UploadCallback() {
            @Override
            public void onSuccess(String s) {
                // Replacing the local path with the returned URL in place means both the final
                // join and any later retry see it as already uploaded.
                mCreditReportPictures.set(size, s);
                if (size < mCreditReportPictures.size() - 1) {
                    Message msg = handler.obtainMessage();
                    msg.arg1 = size + 1;
                    handler.sendMessage(msg);
                } else {
                    submitHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onFailure(String s) {
                // The walk stops here and submit is allowed again. Entries uploaded before this
                // point keep their URLs.
                isSubmitting = false;
                showToast("图片上传失败，请重新上传");
            }

            @Override
            public void onProgress(PutObjectRequest putObjectRequest, long l, long l1) {

            }
        });
    }

    private void requestSubmitApply() {
        String desc = etLoanDescription.getText().toString().trim();
        String customerName = etCustomerName.getText().toString().trim();
        String customerIdNumber = etCustomerIdNumber.getText().toString().trim();
        // Entries are joined with commas; for example, ["u1","u2"] becomes "u1,u2", and an empty
        // list gives "".
        String creditReportUrl = TextUtils.join(",", mCreditReportPictures);
        Map<String, Object> parameter = PretrialApplyUtil.composeParams(0, mProductAndManagerItems,
                desc, customerName, customerIdNumber, customerIdCardImgFront,
                customerIdCardImgBack, creditReportUrl);

        showWaitDialog();
        App.getInstance().getKuaiGeApi()
                .pretrialApply(RequestParameter.pretrialApply(parameter, null))
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<PretrialApplyResult>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<PretrialApplyResult> response) {
                        onSubmitRequestSucceeded(response.getData());
                    }

                    @Override
                    public void onFailed(BaseResutInfo errorResponse) {
                        onSubmitRequestFailed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onSubmitRequestFailed();
                    }
                });
    }

    private void onSubmitRequestSucceeded(PretrialApplyResult response) {
        dismissWaitDialog();
        String desc = etLoanDescription.getText().toString().trim();
        String customerName = etCustomerName.getText().toString().trim();
        // The name and description are read again from the fields and passed with the result to
        // PretrialApplyUtil. The screen then closes, so isSubmitting is not reset.
        PretrialApplyUtil.dealWithSingleApply(mAct, mProductAndManagerItems, response, customerName, desc);
        finish();
    }

    private void onSubmitRequestFailed() {
        // Resetting the flag lets the user tap apply again. Pictures already replaced by URLs are
        // not uploaded a second time.
        isSubmitting = false;
        dismissWaitDialog();
    }

    private void jumpToImportCustomer() {
        HistoricalUserAct.startForResult(mAct, CODE_IMPORT_CUSTOMER_FROM_HISTORY);
    }

    private void jumpToScanIdCard() {
        new PermissionManager()
                .with(this)
                .key(100)
                .permission(PermissionEnum.CAMERA, PermissionEnum.WRITE_EXTERNAL_STORAGE, PermissionEnum
                        .READ_EXTERNAL_STORAGE)
                .askagain(true)
                .callback(new FullCallback() {
                    @Override
                    public void grated(ArrayList<PermissionEnum> permissionGrated) {//申请通过
                        // The scanner is started only after the permissions are granted. Its
                        // result returns as CODE_SCAN_ID_CARD. Both denial callbacks do nothing.
                        BaiduOcrActivity.startActForResult(mAct, CODE_SCAN_ID_CARD);
                    }

                    @Override
                    public void deniedCancel(ArrayList<PermissionEnum> permissionDenied) {//取消申请

                    }

                    @Override
                    public void deniedSetting(ArrayList<PermissionEnum> permissionAskagain) {

                    }
                }).ask();

    }

    private void jumpToChooseChannelManager(ArrayList<ChannelManager> channelManagers) {
        ProductChannelAct.startActFromLoanApply(mAct, CODE_CHOOSE_CHANNEL_MANAGER, channelManagers);
    }

    private void showCreditReportHelp() {
        // The dialog is created on first use and reused on later taps.
        if (mCreditReportExampleDialog == null) {
            mCreditReportExampleDialog = new CreditReportExampleDialog(mAct);
        }
        mCreditReportExampleDialog.show();
    }

    /**
     * This handler runs on the main thread because it changes the adapter's list. The path is
     * stored as given: an http path is skipped at upload, and any other path is uploaded at
     * submit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectedFileFromTray(TraySelectFileEvent event) {
        String filePath = event.getFilePath();
        if (TextUtils.isEmpty(filePath)) {
            // An empty path only shows a toast and leaves the list unchanged.
            showToast("文件路径无效");
            return;
        }
        mCreditReportPictures.add(filePath);
        refreshCreditReport();
    }
}

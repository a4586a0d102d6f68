/*
 * Screen for a batch pretrial application that covers several products at once. On creation it
 * fetches channel managers for the product ids passed in and groups them by product into a list of
 * product/manager rows, which can be shown collapsed or expanded. The user picks a manager per row
 * in another activity, enters customer details by typing, importing from history or scanning an ID
 * card, and adds credit report images from the camera, the gallery or a file tray. On apply, a
 * Handler chain uploads each local image to OSS one at a time and replaces its path with the
 * returned URL. Once the last image is done, a second Handler sends the application and finishes
 * the screen.
 */
package com.welnozo.android.function.business.pretrial.activity;

import android.annotation.SuppressLint;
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

public class BatchPretrialApplyAct500 extends SwipeBackActivity {
    private static final String KEY_PRODUCT_ID = "product_id";
    private static final String KEY_MATCH_NO = "match_no";
    /**
     * Request codes passed to startActivityForResult and to the helper activities.
     * onActivityResult switches on them, so each one must stay distinct.
     */
    private static final int CODE_IMPORT_CUSTOMER_FROM_HISTORY = 0x1001;
    private static final int CODE_SCAN_ID_CARD = 0x1002;
    private static final int CODE_CHOOSE_CHANNEL_MANAGER = 0x1003;
    private static final int CODE_PICK_PHOTO = 0x1004;
    private static final int CODE_TAKE_PHOTO = 0x1005;

    private Dialog mCreditReportUploadDialog;
    private CreditReportExampleDialog mCreditReportExampleDialog;
    private ProductAndManagerAdapter mProductAndManagerAdapter;
    /**
     * mItemsAll holds every product/manager row. mItemShow is the list the adapter actually
     * renders, and it is always a prefix of mItemsAll, either the first two rows or all of them.
     */
    private List<ProductAndManagerItem> mItemsAll;
    private List<ProductAndManagerItem> mItemShow;

    private SimpleImgPickAdapter mCreditReportAdapter;
    private List<String> mCreditReportPictures;

    /**
     * Set by the EditTextUtil callback for the name and ID number fields. Together with the
     * protocol checkbox, it decides whether the apply button is enabled.
     */
    private boolean isAllMustInputDone;
    /**
     * Guards against starting a second upload-and-submit chain. It is cleared only when an image
     * upload fails or the submit request fails; on success the screen finishes.
     */
    private boolean isSubmitting;
    /**
     * Index into mItemsAll of the row whose manager is being chosen. It is reset to -1 after every
     * manager-choice result.
     */
    private int positionToRefreshManager;
    /**
     * Channel managers keyed by product id. It is filled from the channel request and read back
     * when the user opens the manager chooser for a row.
     */
    private HashMap<Long, List<ChannelManager>> mChannelManagers;
    /**
     * ID card image URLs that go with the current customer. They are cleared whenever the name or
     * ID number text changes.
     */
    private String customerIdCardImgFront;
    private String customerIdCardImgBack;

    /**
     * Target file for the camera capture. It is kept across instance state so that the capture
     * result can still be found after the activity is recreated.
     */
    private File tempFile;//拍照的图片保存到这里
    private String mProductIds;
    private String mMatchNo;

    /**
     * Shared by the name and ID number fields. Any edit means the stored ID card images may no
     * longer belong to the typed customer, so both are dropped.
     */
    private TextWatcher mCustomerInformationTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            customerIdCardImgFront = "";
            customerIdCardImgBack = "";
        }
    };

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_loan_description_count)
    TextView tvLoanDescriptionCount;
    @Bind(R.id.rv_of_credit_report)
    RecyclerView rvOfCreditReport;
    @Bind(R.id.btn_toggle_spread)
    CheckedTextView btnToggleSpread;
    @Bind(R.id.rv_of_loan_expert)
    RecyclerView rvOfLoanExpert;
    @Bind(R.id.et_loan_description)
    EditText etLoanDescription;
    @Bind(R.id.et_customer_name)
    EditText etCustomerName;
    @Bind(R.id.et_customer_id_number)
    EditText etCustomerIdNumber;
    @Bind(R.id.ctv_agree_user_protocol)
    CheckedTextView ctvAgreeUserProtocol;
    @Bind(R.id.btn_apply)
    CheckedTextView btnApply;
    @Bind(R.id.status_view)
    StatusView mStatusView;
    @Bind(R.id.v_divider)
    View vDivider;

    @OnClick({R.id.back, R.id.btn_toggle_spread, R.id.btn_scan_id_card,
            R.id.btn_apply, R.id.tv_user_protocol, R.id.ctv_agree_user_protocol
            , R.id.btn_import_customer_from_history, R.id.btn_credit_report_help})
    @Override
    public void onClick(View v) {
        // Dispatches the clicks that the view binder forwards from every bound button.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_import_customer_from_history:
                jumpToImportCustomer();
                break;
            case R.id.btn_toggle_spread:
                toggleSpreadOrNot();
                break;
            case R.id.btn_scan_id_card:
                jumpToScanIdCard();
                break;
            case R.id.ctv_agree_user_protocol:
                toggleAgreeUserProtocol();
                break;
            case R.id.tv_user_protocol:
                browserUserProtocol();
                break;
            case R.id.btn_apply:
                submitApply();
                break;
            case R.id.btn_credit_report_help:
                showCreditReportHelp();
                break;

        }
    }

    /**
     * Product ids are passed as one string and forwarded unchanged to the channel request. The
     * match number is sent along with the final apply request.
     */
    public static void startAct(Context context, String productIds, String matchNo) {
        Intent intent = new Intent(context, BatchPretrialApplyAct500.class);
        intent.putExtra(KEY_PRODUCT_ID, productIds);
        intent.putExtra(KEY_MATCH_NO, matchNo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before initVar and the UI setup, so that a CODE_TAKE_PHOTO result arriving
        // after recreation still has the capture path.
        if (savedInstanceState != null && savedInstanceState.getString("temp_file") != null) {
            tempFile = new File(savedInstanceState.getString("temp_file"));
        }
        initVar();
        initView();
        initEvent();
        firstLoad();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only when a capture has been started. onCreate treats a missing key as no pending
        // capture.
        if (tempFile != null) {
            outState.putString("temp_file", tempFile.getPath());
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.pretrial_batch_apply_v500;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued upload or submit step, so that the chain does not keep posting work to
        // a destroyed activity.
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
                // setText fires mCustomerInformationTextWatcher, which blanks the image fields.
                // That is why the image URLs are assigned only after both texts are set; reversing
                // the order would lose them.
                if (resultCode == RESULT_OK && data != null) {
                    HistoricalUser historicalUser = data.getParcelableExtra("user");
                    etCustomerName.setText(historicalUser.getCustName());
                    etCustomerIdNumber.setText(historicalUser.getIdCardNo());
                    customerIdCardImgFront = historicalUser.getIdCardFrontImg();
                    customerIdCardImgBack = historicalUser.getIdCardVersonImg();
                }
                break;
            case CODE_SCAN_ID_CARD:
                // The OCR result arrives as a JSON string that is parsed into IDCardResult. An
                // empty string leaves the form unchanged. As with the history import, the image
                // URLs are assigned after setText so that the watcher does not clear them.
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
                if (resultCode == RESULT_OK && data != null) {
                    ChannelManager channelManager = data.getParcelableExtra("extra_select_manager");
                    // The bounds check covers a reset index of -1 and a list that changed while
                    // the chooser was open. The row is updated in place and only that adapter item
                    // is redrawn.
                    if (positionToRefreshManager >= 0 && positionToRefreshManager < mItemsAll.size()) {
                        mItemsAll.get(positionToRefreshManager).setChannelManager(channelManager);
                        mProductAndManagerAdapter.notifyItemChanged(positionToRefreshManager);
                    }
                }
                //无论如何都要将选中的归为-1
                positionToRefreshManager = -1;
                break;
            case CODE_PICK_PHOTO:
                if (data != null) {
                    // Each selected path is compressed and added locally. Nothing goes to the
                    // server until apply.
                    ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                    showWaitDialog("正在上传图片…");
                    compressAndUploadPic(paths);
                    dismissWaitDialog();
                }
                break;
            case CODE_TAKE_PHOTO:
                if (resultCode == RESULT_OK) {
                    showWaitDialog("正在上传图片…");
                    // Uses the tempFile that was set when the capture was started or restored in
                    // onCreate.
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
        // Permission results are forwarded to PermissionManager, which routes them to the
        // FullCallback registered by the request that asked.
        PermissionManager.handleResult(requestCode, permissions, grantResults);
    }

    private void initVar() {
        Intent intent = getIntent();
        if (intent != null) {
            mProductIds = intent.getStringExtra(KEY_PRODUCT_ID);
            mMatchNo = intent.getStringExtra(KEY_MATCH_NO);

        }
        // The adapters are built on these very list instances, so later code must mutate the lists
        // rather than replace them.
        mChannelManagers = new HashMap<>();
        mItemShow = new ArrayList<>();
        mItemsAll = new ArrayList<>();
        mProductAndManagerAdapter = new ProductAndManagerAdapter(mItemShow);
        mCreditReportPictures = new ArrayList<>();
        // Integer.MAX_VALUE is passed as the image limit, so the credit report grid has no
        // practical cap.
        mCreditReportAdapter = new SimpleImgPickAdapter(mAct, mCreditReportPictures, Integer.MAX_VALUE);

    }


    private void initView() {
        tvTitle.setText(getTitle());
        vDivider.setVisibility(View.GONE);
        // The three listeners are created with types 0, 1 and 2, which DialogListener maps to
        // camera, gallery and tray, in that order.
        mCreditReportUploadDialog = AlertUtils.creditTemplateDialog(mAct, "http://images.example/commom/loan-pic-credit.png",
                new DialogListener(0), new DialogListener(1), new DialogListener(2));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mAct);
        layoutManager.setSmoothScrollbarEnabled(true);
        rvOfLoanExpert.setLayoutManager(layoutManager);
        rvOfLoanExpert.setAdapter(mProductAndManagerAdapter);
        // Nested scrolling is turned off so that the manager list scrolls together with the outer
        // page instead of on its own.
        rvOfLoanExpert.setNestedScrollingEnabled(false);

        // Credit report thumbnails are laid out five per row.
        rvOfCreditReport.setLayoutManager(new GridLayoutManager(mAct, 5));
        rvOfCreditReport.setAdapter(mCreditReportAdapter);
    }


    private void initEvent() {
        List<EditText> editTexts = new ArrayList<>();
        editTexts.add(etCustomerName);
        editTexts.add(etCustomerIdNumber);
        // EditTextUtil reports whether both required fields are filled, and the apply button state
        // is recomputed on every such change.
        new EditTextUtil(editTexts, new EditTextUtil.onEditTextAllChanged() {
            @Override
            public void editTextChanged(boolean isDone) {
                isAllMustInputDone = isDone;
                checkApplyButton();
            }
        });
        etLoanDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                int count = etLoanDescription.getText().length();
                // Shows the current length against the 200-character cap, for example "37/200".
                tvLoanDescriptionCount.setText(TextUtils.concat(String.valueOf(count), "/200"));
            }
        });
        // The length filter enforces the 200-character cap that the counter displays.
        etLoanDescription.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        mProductAndManagerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The clicked position comes from mItemShow, but because that list is a prefix of
                // mItemsAll the same index is valid there.
                positionToRefreshManager = position;
                long productId = mItemsAll.get(position).getProductId();
                List<ChannelManager> channelManagersOfExtra = PretrialApplyUtil.getChannelManagerByProductId(mChannelManagers, productId);
                // Copies the managers into an ArrayList, the concrete type that the chooser
                // activity accepts.
                ArrayList<ChannelManager> handlerManager = new ArrayList<>(channelManagersOfExtra);
                jumpToChooseChannelManager(handlerManager);
            }
        });
        etCustomerName.addTextChangedListener(mCustomerInformationTextWatcher);
        etCustomerIdNumber.addTextChangedListener(mCustomerInformationTextWatcher);
        mCreditReportAdapter.setOnItemClickListener(new SimpleImgPickAdapter.OnImgPickItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The adapter has an extra add cell. Tapping it opens the upload source dialog,
                // widened to full width after it is shown.
                if (mCreditReportAdapter.getItemViewType(position) == SimpleImgPickAdapter.TYPE_ADD) {
                    mCreditReportUploadDialog.show();
                    final Window window = mCreditReportUploadDialog.getWindow();
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    window.setAttributes(layoutParams);
                } else if (mCreditReportAdapter.getItemViewType(position) == SimpleImgPickAdapter.TYPE_PICTURE) {
                    // Tapping a picture cell opens the full-screen pager at that index, with all
                    // current paths or URLs as its data.
                    if (mCreditReportPictures != null && mCreditReportPictures.size() > 0) {
                        PictureConfig config = new PictureConfig.Builder().setPosition(position).
                                setIsShowNumber(true).setListData((ArrayList<String>) mCreditReportPictures).setPlacrHolder(R.mipmap.icon_image_default).build();
                        ImagePagerActivity.startActivity(mAct, config);
                    }
                }
            }

            @Override
            public void onDeleteClick(int position) {
                // Removing from the backing list and then resetting the adapter keeps the
                // positions used by the upload chain in step with the grid.
                mCreditReportPictures.remove(position);
                mCreditReportAdapter.setNewData(mCreditReportPictures);
            }

        });
    }


    /**
     * 从历史提单用户中导入用户信息
     */
    private void jumpToImportCustomer() {
        HistoricalUserAct.startForResult(mAct, CODE_IMPORT_CUSTOMER_FROM_HISTORY);
    }

    /**
     * 扫描身份证
     */
    private void jumpToScanIdCard() {
        // The scanner starts only after camera and storage permissions are granted. Both denial
        // callbacks do nothing, so the tap is silently dropped.
        new PermissionManager()
                .with(this)
                .key(100)
                .permission(PermissionEnum.CAMERA, PermissionEnum.WRITE_EXTERNAL_STORAGE, PermissionEnum.READ_EXTERNAL_STORAGE)
                .askagain(true)
                .callback(new FullCallback() {
                    @Override
                    public void deniedCancel(ArrayList<PermissionEnum> deniedPermissions) {

                    }

                    @Override
                    public void deniedSetting(ArrayList<PermissionEnum> deniedPermissions) {

                    }

                    @Override
                    public void grated(ArrayList<PermissionEnum> grantedPermissions) {
                        BaiduOcrActivity.startActForResult(mAct, CODE_SCAN_ID_CARD);
                    }
                })
                .ask();
    }

    /**
     * 选择渠道经理
     */
    private void jumpToChooseChannelManager(ArrayList<ChannelManager> mlist) {
        ProductChannelAct.startActFromLoanApply(mAct, CODE_CHOOSE_CHANNEL_MANAGER, mlist);
    }

    /**
     * 查看征信报告图片示例
     */
    private void showCreditReportHelp() {
        if (mCreditReportExampleDialog == null) {
            mCreditReportExampleDialog = new CreditReportExampleDialog(mAct);
        }
        mCreditReportExampleDialog.show();
    }


    /**
     * 拍照
     */
    private void addCreditReportByTakePhoto() {
        new PermissionManager()
                .with(this)
                .key(100)
                .permission(PermissionEnum.CAMERA, PermissionEnum.WRITE_EXTERNAL_STORAGE, PermissionEnum.READ_EXTERNAL_STORAGE)
                .askagain(true)
                .callback(new FullCallback() {
                    @Override
                    public void deniedCancel(ArrayList<PermissionEnum> deniedPermissions) {
                    }

                    @Override
                    public void deniedSetting(ArrayList<PermissionEnum> deniedPermissions) {
                        PermissionHelper.openApplicationSettings(mAct, R.class.getPackage().getName());
                    }

                    @Override
                    public void grated(ArrayList<PermissionEnum> grantedPermissions) {
                        // The file name comes from the current time, and the path is stored in the
                        // field so that onActivityResult and onSaveInstanceState can see it.
                        tempFile = new File(Environment.getExternalStorageDirectory(), getPhotoFileName());
                        ZPLog.getInstance().debug("tempFile-" + tempFile.getPath());
                        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intentFromCapture.putExtra("camerasensortype", 2);
                        intentFromCapture.putExtra("autofocus", true);// 自动对焦
                        intentFromCapture.putExtra("fullScreen", false);// 全屏
                        intentFromCapture.putExtra("showActionIcons", false);
                        // The camera writes the full image to tempFile through a content Uri, so
                        // the result Intent carries no data and CODE_TAKE_PHOTO checks only
                        // resultCode.
                        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtils.getUriFromFile(tempFile));
                        intentFromCapture.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivityForResult(intentFromCapture, CODE_TAKE_PHOTO);
                    }
                })
                .ask();

    }

    private String getPhotoFileName() {
        // Names a capture by the current time from DateUtils with a .png suffix.
        return DateUtils.getCurrentTime() + ".png";
    }

    /**
     * 从相册获取图片
     */
    private void addCreditReportFromGallery() {
        new PermissionManager()
                .with(this)
                .key(100)
                .permission(PermissionEnum.CAMERA, PermissionEnum.WRITE_EXTERNAL_STORAGE, PermissionEnum.READ_EXTERNAL_STORAGE)
                .askagain(true)
                .callback(new FullCallback() {
                    @Override
                    public void grated(ArrayList<PermissionEnum> grantedPermissions) {
                        // Allows a multi-selection of up to nine images without a camera tile. The
                        // paths come back as select_result under CODE_PICK_PHOTO.
                        MultiImageSelector.create()
                                .showCamera(false)
                                .count(9)
                                .multi()
                                .start(mAct, CODE_PICK_PHOTO);

                    }

                    @Override
                    public void deniedSetting(ArrayList<PermissionEnum> deniedPermissions) {
                        PermissionHelper.openApplicationSettings(mAct, R.class.getPackage().getName());
                    }

                    @Override
                    public void deniedCancel(ArrayList<PermissionEnum> deniedPermissions) {
                    }

                })
                .ask();

    }

    private void addCreditReportFromTray() {
        // The tray screen does not return through onActivityResult. Its selection arrives as a
        // TraySelectFileEvent handled by onEventSelectedFileFromTray.
        TrayActivity.startActToSelectFileForRemoteUrl(this,0,"文件盘");
    }

    private void refreshCreditReport() {
        mCreditReportAdapter.setNewData(mCreditReportPictures);
    }

    private void compressAndUploadPic(List<String> paths) {
        // Empty entries are skipped, so a blank selection adds nothing to the grid.
        for (String path : paths) {
            if (!TextUtils.isEmpty(path)) {
                compressAndUploadPic(path);
            }
        }
    }

    private void compressAndUploadPic(String path) {
        // Only the compressed copy's path is kept; the original file is not referenced afterwards.
        File tempFile = PicUtils.compressImage(200, path);
        mCreditReportPictures.add(tempFile.getPath());
        refreshCreditReport();
    }


    /**
     * Single click handler for the three buttons of the upload source dialog. Its type chooses the
     * source, and the dialog is closed in every case.
     */
    private class DialogListener implements View.OnClickListener {

        private int type;

        public DialogListener(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View view) {
            // Type 0 is camera, 1 is gallery and 2 is the file tray, matching the order used in
            // initView.
            switch (this.type) {
                case 0:
                    addCreditReportByTakePhoto();
                    break;
                case 1:
                    addCreditReportFromGallery();
                    break;
                case 2:
                    addCreditReportFromTray();
                    break;
            }

            // The dialog is dismissed after the source is launched, including when a permission
            // prompt is still pending.
            if (mCreditReportUploadDialog != null) {
                mCreditReportUploadDialog.dismiss();
            }
        }
    }


    private void toggleSpreadOrNot() {
        // Flips the checked state, and the new state picks the view: checked shows all rows,
        // unchecked shows the first two.
        boolean checked = btnToggleSpread.isChecked();
        btnToggleSpread.setChecked(!checked);
        if (btnToggleSpread.isChecked()) {
            showAllItem();
        } else {
            showLessItem();
        }
    }

    private void showAllItem() {
        btnToggleSpread.setChecked(true);
        btnToggleSpread.setText("点击收起");
        mItemShow.clear();
        mItemShow.addAll(mItemsAll);
        mProductAndManagerAdapter.notifyDataSetChanged();
    }

    private void showLessItem() {
        btnToggleSpread.setChecked(false);
        btnToggleSpread.setText("展开更多");
        mItemShow.clear();
        // Copies at most the first two rows. With five rows, indices 0 and 1 are added and the
        // loop stops at 2; with one row, only that row is shown.
        for (int i = 0; i < mItemsAll.size(); i++) {
            if (i > 1) {
                break;
            } else {
                mItemShow.add(mItemsAll.get(i));
            }
        }
        mProductAndManagerAdapter.notifyDataSetChanged();
    }

    private void toggleAgreeUserProtocol() {
        boolean checked = ctvAgreeUserProtocol.isChecked();
        ctvAgreeUserProtocol.setChecked(!checked);
        checkApplyButton();
    }

    private void browserUserProtocol() {
        String infoUrl = RequestUrl.BASE_URL + "app/extra/html/userProtocol";
        WebActivity.startNormal(mAct, "示例应用服务条款", infoUrl);
    }

    private void checkApplyButton() {
        // Apply is enabled only when the protocol is checked and both required fields are filled.
        if (ctvAgreeUserProtocol.isChecked() && isAllMustInputDone) {
            btnApply.setEnabled(true);
        } else {
            btnApply.setEnabled(false);
        }
    }

    private void submitApply() {
        // A tap while a chain is already running is ignored.
        if (isSubmitting) {
            return;
        }
        isSubmitting = true;
        // A new Message has arg1 = 0, so the upload chain always starts from the first picture.
        Message message = new Message();
        message.what = 0;
        handler.sendMessage(message);
    }

    private void firstLoad() {
        // Also used as the retry action from the error view, so a failed load can be repeated from
        // the loading state.
        mStatusView.showLoading();
        requestProductChannelManagers();
    }


    /**
     * 请求产品渠道
     */
    private void requestProductChannelManagers() {
        // Asks for channel managers for all product ids at once. The response is a list of lists
        // that is later split by product id.
        App.getInstance().getKuaiGeApi().getProductChannel(RequestParameter.getProductChannel(mProductIds))
                .compose(App.getInstance().<BaseDataRequestInfo<List<List<ChannelManager>>>>applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<List<List<ChannelManager>>>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<List<List<ChannelManager>>> response) {
                        // A null response is treated as success with no data, and the grouping
                        // helper receives null.
                        if (response == null) {
                            onProductChannelRequestSucceeded(null);
                        } else {
                            onProductChannelRequestSucceeded(response.getData());
                        }
                    }

                    @Override
                    public void onFailed(BaseResutInfo baseResutInfo) {
                        onProductChannelRequestFailed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onProductChannelRequestFailed();
                    }

                });
    }

    private void onProductChannelRequestSucceeded(List<List<ChannelManager>> channelManagersYouWantDivide) {
        dismissWaitDialog();
        mStatusView.hide();
        // Regroups the managers into the map, then rebuilds every row from it and starts collapsed
        // at two rows.
        PretrialApplyUtil.divideChannelManagerByProductId(mChannelManagers, channelManagersYouWantDivide);
        mItemsAll.clear();
        List<ProductAndManagerItem> items = PretrialApplyUtil.generateItems(mChannelManagers);
        mItemsAll.addAll(items);
        showLessItem();
    }

    private void onProductChannelRequestFailed() {
        dismissWaitDialog();
        // The error view's button restarts the whole first load.
        mStatusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                firstLoad();
            }
        });

    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            uploadPic(msg.arg1);
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler submitHandler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            requestSubmitApply();
        }
    };

    /**
     * 依次将本地图片上传至oss服务器，全部完成后提交申请
     */
    private void uploadPic(int position) {
        // Walks the pictures by index, one message per step. Local paths are uploaded and
        // replaced; entries already starting with http are skipped. For [local, http, local], step
        // 0 uploads and posts 1, step 1 posts 2, and step 2 uploads and then triggers the submit.
        // An empty list submits straight away.
        if (mCreditReportPictures != null && mCreditReportPictures.size() > 0) {
            String path = mCreditReportPictures.get(position);
            if (!TextUtils.isEmpty(path)) {
                // Anything not starting with http is taken as a local file that still needs
                // uploading.
                if (!path.startsWith("http")) {
                    uploadPicToServer(path, position);
                } else {
                    // When an entry is already uploaded, the chain moves to the next index, or
                    // submits if this was the last one.
                    if (position < mCreditReportPictures.size() - 1) {
                        Message message = handler.obtainMessage();
                        message.arg1 = ++position;
                        handler.sendMessage(message);
                    } else {
                        submitHandler.sendEmptyMessage(1);
                    }
                }
            }
        } else {
            // With no pictures, the submit goes straight out without any upload step.
            requestSubmitApply();
        }

    }

    /**
     * 上传一张图片到服务器，然后将图片对应的地址刷新
     */
    private void uploadPicToServer(String path, int position) {
        // Uploads into the reviewInfo/ folder on OSS. The callback continues the chain that
        // uploadPic started.
        OssUtils.uploadImage(this, "reviewInfo/", new File(path), new OssUtils.UploadCallback() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }

            @Override
            public void onSuccess(String url) {
                // The local path is replaced by the remote URL in place. A retried chain therefore
                // skips this picture, and the final join sends URLs.
                mCreditReportPictures.set(position, url);
                if (position < mCreditReportPictures.size() - 1) {
                    Message message = handler.obtainMessage();
                    message.arg1 = position + 1;
                    handler.sendMessage(message);
                } else {
                    submitHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onFailure(String message) {
                // Stops the chain and allows apply again. Pictures uploaded earlier keep their
                // URLs, so a retry uploads only what is left.
                isSubmitting = false;
                showToast("图片上传失败，请重新上传");

            }
        });
    }

    /**
     * 提交渠道经理的初审申请
     */
    private void requestSubmitApply() {
        String loanDescription = etLoanDescription.getText().toString().trim();
        String customerName = etCustomerName.getText().toString().trim();
        String customerIdNumber = etCustomerIdNumber.getText().toString().trim();
        // Every picture, now a URL, is sent as one comma-separated string.
        String creditReportPhoto = TextUtils.join(",", mCreditReportPictures);
        Map<String, Object> params = PretrialApplyUtil.composeParams(1, mItemsAll
                , loanDescription, customerName, customerIdNumber, customerIdCardImgFront, customerIdCardImgBack, creditReportPhoto);
        showWaitDialog();
        App.getInstance().getKuaiGeApi().pretrialApply(RequestParameter.pretrialApply(params, mMatchNo))
                .compose(App.getInstance().<BaseDataRequestInfo<PretrialApplyResult>>applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<PretrialApplyResult>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<PretrialApplyResult> response) {
                        // A missing body or missing data is passed on as null to the success
                        // handling.
                        if (response == null || response.getData() == null) {
                            onSubmitRequestSucceeded(null);
                        } else {
                            onSubmitRequestSucceeded(response.getData());
                        }
                    }

                    @Override
                    public void onFailed(BaseResutInfo resultInfo) {
                        onSubmitRequestFailed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onSubmitRequestFailed();
                    }

                });

    }

    private void onSubmitRequestSucceeded(PretrialApplyResult result) {
        dismissWaitDialog();
        String loanDescription = etLoanDescription.getText().toString().trim();
        String customerName = etCustomerName.getText().toString().trim();
        // The results for the multiple products are handled by PretrialApplyUtil using every row,
        // and the screen then closes.
        PretrialApplyUtil.dealWithMultiApply(mAct, mItemsAll, result, customerName, loanDescription);
        finish();
    }

    private void onSubmitRequestFailed() {
        // The wait dialog is closed and apply is allowed again; the form and uploaded URLs stay
        // for another attempt.
        isSubmitting = false;
        dismissWaitDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectedFileFromTray(TraySelectFileEvent event) {
        String filePath = event.getFilePath();
        if (TextUtils.isEmpty(filePath)) {
            showToast("文件路径无效");
        } else {
            mCreditReportPictures.add(filePath);
            refreshCreditReport();
        }
    }

}

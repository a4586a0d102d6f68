/*
 * Collects one borrower's identity, optional property details and the answers and images that a
 * set of loan products ask for, then files a pretrial application for all of those products in one
 * request. The product ids given to startAct drive requestData, which builds one row per product
 * plus full lists of text questions and image items. refreshText and refreshVision filter those
 * lists into the shown ones each time an answer changes, because some items only appear once
 * certain option ids are chosen. Images from the camera, the album or the file tray are stored as
 * local paths or remote URLs on the shown vision options. On submit, checkParams validates the
 * form, uploadPic walks the visions through Handler messages and swaps local paths for uploaded
 * ones, and only when that walk ends does submitData post the flattened parameters.
 */
package com.welnozo.android.function.business.smart.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.TraySelectFileEvent;
import com.welnozo.android.function.addition.RoleHelper;
import com.welnozo.android.function.addition.SpManager;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.business.dialog.MissEarningDialog;
import com.welnozo.android.function.business.pretrial.activity.PretrialCustomerListActivity;
import com.welnozo.android.function.business.pretrial.activity.PretrialSuccessAct;
import com.welnozo.android.function.business.pretrial.adapter.PretrialTextAdapter;
import com.welnozo.android.function.business.pretrial.adapter.PretrialVisionAdapter;
import com.welnozo.android.function.business.tray.view.TrayActivity;
import com.welnozo.android.function.business.tray.view.TrayPreviewActivity;
import com.welnozo.android.function.business.web.WebActivity;
import com.welnozo.android.function.external.baiduocr.activity.BaiduOcrActivity;
import com.welnozo.android.function.external.baiduocr.bean.IDCardResult;
import com.welnozo.android.net.ParamsUtil;
import com.welnozo.android.net.ResultCode;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.RequestUrl;
import com.welnozo.android.request.bean.ApplyPretrialResultInfo;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.BatchPretrialInfo;
import com.welnozo.android.request.bean.Identity;
import com.welnozo.android.request.bean.LoanProduct;
import com.welnozo.android.request.bean.NewRebate;
import com.welnozo.android.request.bean.PredictAward;
import com.welnozo.android.request.bean.Pretrial;
import com.welnozo.android.request.bean.PretrialCustomer;
import com.welnozo.android.request.bean.PretrialOption;
import com.welnozo.android.request.bean.PretrialText;
import com.welnozo.android.request.bean.PretrialVision;
import com.welnozo.android.request.newbean.User;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.AnalyticsUtil;
import com.welnozo.android.utils.DateUtils;
import com.welnozo.android.utils.FileProviderUtils;
import com.welnozo.android.utils.NumberUtils;
import com.welnozo.android.utils.OssUtils;
import com.welnozo.android.utils.PicUtils;
import com.welnozo.android.utils.ProvinceDataUtil;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.utils.ZPLog;
import com.welnozo.android.utils.keyboard.callback.IkeyBoardCallback;
import com.welnozo.android.utils.keyboard.core.KeyBoardEventBus;
import com.welnozo.android.utils.permission.FullCallback;
import com.welnozo.android.utils.permission.PermissionEnum;
import com.welnozo.android.utils.permission.PermissionHelper;
import com.welnozo.android.utils.permission.PermissionManager;
import com.welnozo.android.utils.pictureviewer.ui.ImagePagerActivity;
import com.welnozo.android.utils.pictureviewer.util.PictureConfig;
import com.welnozo.android.widget.AlertUtils;
import com.welnozo.android.widget.CircleImageView;
import com.welnozo.android.widget.RoundImageView;
import com.welnozo.android.widget.SwitchButton;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：批量预审
 */
//此页面已不再使用
@Deprecated
public class BatchPretrialAct extends SwipeBackActivity implements IkeyBoardCallback {
    /**
     * Request code for BaiduOcrActivity, started by openCamera. onActivityResult reads the scanned
     * name, id number and both card image URLs back under it.
     */
    private static final int REQUEST_CODE_TAKE_PHOTO = 1003;
    /**
     * Request code for the customer list. Its result starts a second fetch of that customer's
     * earlier answers for the same productIds.
     */
    private static final int REQUEST_CODE_MY_CUSTOMER = 1004;
    /**
     * Request code whose result copies a returned Pretrial's period, amount, withholding and house
     * fields onto the product at the returned row position.
     */
    private static final int REQUEST_CODE_EDIT_PRETRIAL = 1005;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.btn_submit)
    CheckedTextView btnSubmit;
    @Bind(R.id.layout_pledge)
    LinearLayout layoutPledge;
    @Bind(R.id.edit_area)
    EditText editArea;
    @Bind(R.id.btn_house_location_picker)
    TextView btnHouseLocationPicker;
    @Bind(R.id.ll_product_detail)
    LinearLayout llProductDetail;
    @Bind(R.id.iv_card_front)
    RoundImageView ivCardFront;
    @Bind(R.id.iv_card_back)
    RoundImageView ivCardBack;
    @Bind(R.id.cl_id_pic)
    ConstraintLayout clIdPic;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_card_num)
    EditText etCardNum;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.text_recycler_view)
    RecyclerView textRecyclerView;
    @Bind(R.id.vision_recycler_view)
    RecyclerView visionRecyclerView;
    @Bind(R.id.check_agree)
    AppCompatCheckBox checkAgree;
    @Bind(R.id.layout_common_hint_text)
    LinearLayout layoutCommonHintText;
    @Bind(R.id.tv_common_hint_text)
    TextView tvCommonHintText;
    @Bind(R.id.iv_common_hint_close)
    ImageView ivCommonHintClose;
    private InputMethodManager imm;
    /**
     * Area names indexed [province][city][area], aligned with mProvinces and mCities so the
     * picker's three indexes can be used together. All three lists are loaded once, when the
     * province picker is first built.
     */
    private ArrayList<ArrayList<ArrayList<String>>> mAreas;
    private ArrayList<ArrayList<String>> mCities;
    private OptionsPickerView mProvincePicker;
    private ArrayList<String> mProvinces;
    private int lastProvinceSelect = 0;//省份上次的选择
    private int lastCitySelect = 0;//城市上次的选择
    private int lastAreaSelect = 0;//区域上次的选择

    /**
     * Type of the vision item last opened for adding images. compressAndUploadPic appends to the
     * option's comma list when it is 0 and replaces the option's value otherwise.
     */
    private int currentVisionType;

    private PretrialTextAdapter textAdapter;
    private PretrialTextAdapter.OnItemClickListener textListener;
    /**
     * Texts currently shown: a filtered subset of originTextList that refreshText rebuilds.
     * Adapter positions index this list, so a position read before a refresh can refer to a
     * different text afterwards.
     */
    private List<PretrialText> textData;
    private LinearLayoutManager textManager;

    private PretrialVisionAdapter visionAdapter;
    private PretrialVisionAdapter.OnItemClickListener visionListener;
    /**
     * Visions currently shown, rebuilt by refreshVision. checkParams, uploadPic and submitData all
     * walk this list, so hidden items are neither checked, uploaded nor sent.
     */
    private List<PretrialVision> visionData;
    private LinearLayoutManager visionManager;
    /**
     * Option ids chosen so far, as strings, taken from the text adapter. refreshText adds the
     * preset choices of unconditional texts to this list before it is used for filtering.
     */
    private List<String> selectedOptIdList;
    /**
     * Full, unfiltered text and vision lists from the server. requestData appends to them, while
     * the customer reload clears them before refilling.
     */
    private List<PretrialText> originTextList = new ArrayList<>();
    private List<PretrialVision> originVisionList = new ArrayList<>();

    //图片
    private PictureConfig config;
    /**
     * Upper bound on images for the current vision item. selectPic lets the album add IMAGE_SIZE -
     * imgSize more; for example, a limit of 9 with 4 already chosen allows 5.
     */
    private int IMAGE_SIZE = 100;
    private Dialog picDialog;
    private Dialog picAndFileDialog;
    private File tempFile;
    /**
     * Count of images the current item already holds. The add listener sets it, and the
     * single-option click listener resets it to 0.
     */
    private int imgSize = -1;

    private String productIds;
    /**
     * Amount passed in by the caller, in the same 万 units that the amount toasts use. Each product
     * starts from it before showSimpleView clamps it to the product's bounds.
     */
    private double expectAmount;
    private int pretrialType;//预审类型，0普通预审，1抵押预审
    /**
     * matchNo and matchInfos identify the match the batch came from. submitData sends matchNo when
     * it is present and otherwise merges every matchInfos entry into the top-level parameters.
     */
    private String matchNo;
    private Map<String, Object> matchInfos;

    /**
     * checkParams builds this as houseCity followed by the detail address. It is sent as each
     * product's houseName when pretrialType is 1.
     */
    private String address = "";
    private String houseCity = "";
    private String houseAddressDetail = "";
    /**
     * Property area parsed in checkParams. A blank field or a lone "." becomes 0, which fails the
     * area check.
     */
    private double area = 0;

    /**
     * Product and amount field of the detail view opened most recently. onKeyBoardHidden clamps
     * only this field; detail views opened earlier rely on their own focus listener.
     */
    private LoanProduct mProductCurrent;
    private EditText mEtCurrent;

    private String custName = "";
    private String idCardNo = "";
    private String idCardFrontImg;
    private String idCardBackImg;

    /**
     * Row i of llProductDetail is inflated for productList.get(i). The edit result, both row views
     * and submitData all index products by that same position.
     */
    private List<LoanProduct> productList;

    private OptionsPickerView mLoanPeriodPicker;
    private LoanProduct mLoanPeriodProduct;//期限选择器所属的产品
    /**
     * Shared by showDetailView and showPeriodPicker. period holds the text last put in a period
     * field, such as "24个月".
     */
    private List<Integer> periods;
    private String period = "";
    private double loanAmount = 0;
    private double predictEarnings = 0;
    private MissEarningDialog mMissEarningDialog;

    /**
     * Request codes for the album picker and the system camera. Both results feed
     * compressAndUploadPic for the option at visionIndex and optionIndex.
     */
    private static final int PICK_RESULT = 1;
    private static final int OPEN_RESULT = 2;
    /**
     * Target of the next image. The add and item-click listeners set these before a dialog opens,
     * and the camera, album or file tray result reads them later, so a result goes to whichever
     * item was opened last.
     */
    private int optionIndex;
    private int visionIndex;

    private Integer archiveWay;
    private String assess;

    /**
     * Set when the keyboard shows, so that onKeyBoardHidden clamps only after a real
     * show-then-hide pair.
     */
    private boolean isKeyboardOpening;

    //从VIP开通页面返回
    private boolean isBackFromVipPage;

    @Override
    @OnClick({R.id.img_back, R.id.btn_house_location_picker, R.id.btn_load_customer, R.id.btn_scan_id, R.id.iv_card_front,
            R.id.iv_card_back, R.id.btn_submit, R.id.text_protocol,R.id.iv_common_hint_close})
    public void onClick(View view) {
        // Single handler for the bound views. btn_submit runs checkParams and, only if that
        // passes, the upload-then-submit chain.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_house_location_picker:
                showProvincePicker();
                break;
            case R.id.btn_load_customer:
                // The customer list returns the chosen customer as JSON under
                // REQUEST_CODE_MY_CUSTOMER.
                PretrialCustomerListActivity.startAct(this, REQUEST_CODE_MY_CUSTOMER);
                break;
            case R.id.btn_scan_id:
                // Starts the OCR id card scan behind a permission request. This is not the plain
                // camera used for vision images.
                openCamera();
                break;
            case R.id.iv_card_front:
                // 0 asks for the front image and 1 for the back. previewIdCardBigImage maps 1 to
                // the back only when both images exist.
                previewIdCardBigImage(0);
                break;
            case R.id.iv_card_back:
                previewIdCardBigImage(1);
                break;
            case R.id.btn_submit:
                clickSubmit();
                break;
            case R.id.iv_common_hint_close:
                layoutCommonHintText.setVisibility(View.GONE);
                break;
            case R.id.text_protocol:
                //用户协议
                WebActivity.startNormal(this, "用户协议", RequestUrl.BASE_URL + "app/extra/html/userProtocol");
                break;
        }
    }

    /**
     * @param expectAmount 总金额
     * @param productIds   id
     */
    public static void startAct(Context context, double expectAmount, String productIds, int pretrialType, String matchNo, Map<String, Object> matchInfos) {
        // matchNo is put only when non-empty, and matchInfos only when non-null, as a fastjson
        // string that initVar parses back into a Map. With neither, submitData sends no match key
        // and only logs an error.
        Intent starter = new Intent(context, BatchPretrialAct.class);
        starter.putExtra("expectAmount", expectAmount);
        starter.putExtra("productIds", productIds);
        starter.putExtra("pretrialType", pretrialType);
        if (!TextUtils.isEmpty(matchNo))
            starter.putExtra("matchNo", matchNo);
        if (matchInfos != null)
            starter.putExtra("matchInfos", JSONObject.toJSONString(matchInfos));
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_batch_pretrial;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registers for keyboard show and hide callbacks, which onDestroy unregisters. initVar
        // must run before requestData, because the response handler uses the adapters and lists
        // that initVar creates.
        super.onCreate(savedInstanceState);
        KeyBoardEventBus.getDefault().register(this);
        initVar();
        requestData();
    }

    /**
     * Reads the launch extras, shows the pledge section only for pretrialType 1, and wires both
     * RecyclerViews to lists that later refreshes fill in place.
     */
    private void initVar() {
        title.setText(getString(R.string.title_activity_batch_pretrial));
        tvCommonHintText.setText(R.string.pretrial_detail_cm_first_trail_tip);
        Intent intent = getIntent();
        expectAmount = intent.getDoubleExtra("expectAmount", 0.0);
        productIds = intent.getStringExtra("productIds");
        // A missing pretrialType reads as -1. That shows no pledge section and skips every house
        // check, the same as 0.
        pretrialType = intent.getIntExtra("pretrialType", -1);

        matchNo = intent.getStringExtra("matchNo");
        String matchInfoStr = intent.getStringExtra("matchInfos");
        if (!TextUtils.isEmpty(matchInfoStr)) {
            // Parsed back into a Map whose entries submitData merges unchanged into the request.
            matchInfos = JSONObject.parseObject(matchInfoStr, Map.class);
        }

        if (pretrialType == 1) {
            layoutPledge.setVisibility(View.VISIBLE);
        } else {
            layoutPledge.setVisibility(View.GONE);
        }
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        textManager = new LinearLayoutManager(BatchPretrialAct.this);
        visionManager = new LinearLayoutManager(BatchPretrialAct.this);
        textData = new ArrayList<>();
        textListener = new PretrialTextAdapter.OnItemClickListener() {
            @Override
            public void onChildClickListener(int position, int optionPosition) {
                // position indexes the shown textData, and optionPosition indexes that text's
                // options. Storing both the option value and its id on the text makes it count as
                // answered in checkParams and submitData.
                PretrialOption pretrialOption = textData.get(position).getOptions().get(optionPosition);
                textData.get(position).setSelectedOptValue(pretrialOption.getOptionValue());
                textData.get(position).setSelectedOptId(pretrialOption.getOptionId());
                textAdapter.notifyItemChanged(position);

                // After one answer changes, both lists are rebuilt from the full originals. An
                // item that depended on the old answer disappears, and one unlocked by the new
                // answer appears. refreshText runs first because it can add ids to the list that
                // refreshVision then filters with.
                selectedOptIdList = textAdapter.getSelectedOptIdList();
                refreshText(originTextList, selectedOptIdList);
                refreshVision(originVisionList, selectedOptIdList);
            }

            @Override
            public void onClickTipListener(int position) {
                showToast(textData.get(position).getTextHint());
            }
        };
        // Both adapters hold the same list objects that refreshText and refreshVision clear and
        // refill, so a notify call is enough to redraw them.
        textAdapter = new PretrialTextAdapter(BatchPretrialAct.this, textData, textListener);
        textRecyclerView.setLayoutManager(textManager);
        textRecyclerView.setAdapter(textAdapter);
        textRecyclerView.setNestedScrollingEnabled(false);

        visionData = new ArrayList<>();
        visionListener = new PretrialVisionAdapter.OnItemClickListener() {
            @Override
            public void onTipClickListener(int position) {
                showToast(visionData.get(position).getVisionHint());
            }

            @Override
            public void onSingleItemClickListener(int position, int childPosition) {
                //跳转图片预览
                List<PretrialOption> options = visionData.get(position).getOptions();
                // The item's files live in its first option as a comma-joined list of local paths
                // or remote URLs. childPosition indexes that list.
                String value = options.get(0).getSelectedValue();
                ArrayList<String> imgList = new ArrayList<>();
                Collections.addAll(imgList, value.split(","));
                String path = imgList.get(childPosition);
                // Images open in the pager with a list of only the image entries, at the tapped
                // one's position. Other files open in TrayPreviewActivity under the text after the
                // last "/". Example: entries a.jpg, b.pdf, c.png with c.png tapped give the list
                // a.jpg, c.png at position 1.
                if (path.endsWith(".jpg") || path.endsWith(".png") || path.endsWith(".jpeg")) {
                    ArrayList<String> filterList = new ArrayList<>();
                    for (String filePath : imgList) {
                        if (filePath.endsWith(".jpg") || filePath.endsWith(".png") || filePath.endsWith(".jpeg")) {
                            filterList.add(filePath);
                        }
                    }
                    int imgIndex = 0;
                    // indexOf returns -1 only if the tapped path were absent from the filtered
                    // list, which then falls back to the first image.
                    if (filterList.indexOf(path) != -1) {
                        imgIndex = filterList.indexOf(path);
                    }
                    config = new PictureConfig.Builder().setIsShowNumber(true).
                            setPosition(imgIndex).setListData(filterList).setPlacrHolder(R.drawable.ease_default_image).build();
                    ImagePagerActivity.startActivity(mAct, config);
                } else {
                    String fileName = path.substring(path.lastIndexOf("/") + 1);
                    TrayPreviewActivity.startActNormal(mAct, fileName, path);
                }
            }

            @Override
            public void onSingleItemAddListener(int position, int imgSize, int imgSizeCount) {
                //点击添加按钮
                currentVisionType = visionData.get(position).getVisionType();
                visionIndex = position;
                optionIndex = 0;
                BatchPretrialAct.this.imgSize = imgSize;
                IMAGE_SIZE = imgSizeCount;
                //1、打开拍照、相册、网盘弹框
                picAndFileDialog = AlertUtils.creditTemplateDialog(mAct, visionData.get(position).getOptions().get(optionIndex).getOptionPicUrl(), new DialogListener(0), new DialogListener(1), new DialogListener(2));
                picAndFileDialog.show();
                // The window width is set after show() so that the dialog spans the full screen
                // width.
                Window window = picAndFileDialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
            }

            @Override
            public void onMultiItemClickListener(int position, int childPosition) {
                //点击Item
                currentVisionType = visionData.get(position).getVisionType();
                visionIndex = position;
                optionIndex = childPosition;
                //1、打开拍照、相册弹框
                IMAGE_SIZE = 1;
                imgSize = 0;
                picDialog = AlertUtils.creditTemplateDialog(mAct, visionData.get(position).getOptions().get(childPosition).getOptionPicUrl(), new DialogListener(0), new DialogListener(1), null);
                picDialog.show();
                Window window = picDialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
            }

            @Override
            public void onItemClickDelete(int position, int childPosition) {
                //删除Item
                String value = visionData.get(position).getOptions().get(0).getSelectedValue();
                ArrayList<String> imgList = new ArrayList<>();
                Collections.addAll(imgList, value.split(","));
                imgList.remove(childPosition);
                //刷新Item
                visionData.get(position).getOptions().get(0).setSelectedValue(TextUtils.join(",", imgList));
                visionAdapter.notifyItemChanged(position);
            }
        };
        visionAdapter = new PretrialVisionAdapter(BatchPretrialAct.this, visionData, visionListener);
        visionRecyclerView.setLayoutManager(visionManager);
        visionRecyclerView.setAdapter(visionAdapter);
        visionRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Loads products, text questions and vision items for productIds. The product rows are built
     * first; then the adapter's current selected ids filter the texts and visions. The originals
     * are appended to, not replaced.
     */
    private void requestData() {
        showWaitDialog();
        App.getInstance().getKuaiGeApi().getBatchPretrials(RequestParameter.getBatchPretrials(productIds))
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BatchPretrialInfo>() {
                    @Override
                    protected void onMyNext(BatchPretrialInfo batchPretrialInfo) {
                        if (null != batchPretrialInfo && null != batchPretrialInfo.getData()) {
                            productList = batchPretrialInfo.getData().getProducts();
                            initProduct(productList);
                            selectedOptIdList = textAdapter.getSelectedOptIdList();
                            if (batchPretrialInfo.getData().getTexts() != null) {
                                originTextList.addAll(batchPretrialInfo.getData().getTexts());
                            }
                            refreshText(originTextList, selectedOptIdList);
                            if (batchPretrialInfo.getData().getVisions() != null) {
                                originVisionList.addAll(batchPretrialInfo.getData().getVisions());
                            }
                            refreshVision(originVisionList, selectedOptIdList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * Fetches the signed-in user's profile and hands it to UserAccountManager when the result code
     * is a success. The wait dialog is dismissed on every outcome.
     */
    private void requestLastProfile() {
        showWaitDialog();
        JSONObject params = RequestParameter.getMineInformation();
        App.getInstance().getKuaiGeApi().getMineInformation(params)
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<User>>() {

                    @Override
                    public void onSuccess(BaseDataRequestInfo<User> result) {
                        dismissWaitDialog();
                        if (null != result && ResultCode.isSuccess(result.code)) {
                            UserAccountManager.getInstance().refreshData(result.getData());
                        }
                    }

                    @Override
                    public void onFailed(BaseResutInfo errorData) {
                        dismissWaitDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * Clears llProductDetail and inflates one row per product; an empty or null list leaves the
     * container empty. Each product's amount is reset to expectAmount and then clamped by
     * showSimpleView. Tapping the name toggles the checked state and switches between the summary
     * and the editable detail view.
     */
    private void initProduct(List<LoanProduct> data) {
        llProductDetail.removeAllViews();
        View view;
        if (null != data && data.size() > 0) {
            for (int index = 0; index < data.size(); index++) {
                LoanProduct product = data.get(index);
                view = LayoutInflater.from(this).inflate(R.layout.item_batch_pretrial_product_detail, llProductDetail, false);
                final CircleImageView ivIcon = (CircleImageView) view.findViewById(R.id.img_avatar);
                final CheckedTextView name = (CheckedTextView) view.findViewById(R.id.text_name);
                final LinearLayout llSimple = (LinearLayout) view.findViewById(R.id.ll_simple);
                final LinearLayout llDetail = (LinearLayout) view.findViewById(R.id.ll_detail);
                Glide.with(this).load(product.getLoanAgencyIcon()).into(ivIcon);
                name.setText(product.getLoanAgencyName() + "-" + product.getProductName());
                product.setAmount(expectAmount);
                //显示简约视图
                showSimpleView(llSimple, index);
                // Ties the listener to the productList index that both showSimpleView and
                // showDetailView use.
                final int position = index;
                name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        name.setChecked(!name.isChecked());
                        if (name.isChecked()) {
                            llSimple.setVisibility(View.GONE);
                            //显示详细视图
                            showDetailView(llDetail, position);
                        } else {
                            llDetail.setVisibility(View.GONE);
                            //显示简约视图
                            showSimpleView(llSimple, position);
                        }
                    }
                });
                llProductDetail.addView(view);
            }
        }
    }

    /**
     * Besides writing the summary line, this updates the product's amount, withhold rate and
     * estimated total earning. submitData therefore sends the clamped amount even if the detail
     * view is never opened.
     */
    private void showSimpleView(LinearLayout llSimple, int position) {
        LoanProduct product = productList.get(position);
        TextView text_desc = (TextView) llSimple.findViewById(R.id.text_desc);

        // The product's amountlt is used as the upper bound and amountgt as the lower bound, the
        // same way showDetailView reads them. The product's amount (the expected amount until the
        // user enters one) is clamped into that range. For example, with bounds 5 to 200, 300
        // becomes 200 and 2 becomes 5.
        double amountGt = product.getAmountlt();
        double amountLt = product.getAmountgt();
        double amountDefault;
        if (product.getAmount() > amountGt) {
            amountDefault = amountGt;
        } else if (product.getAmount() < amountLt) {
            amountDefault = amountLt;
        } else {
            amountDefault = product.getAmount();
        }
        product.setAmount(amountDefault);
        // Period priority: the one already chosen, then the default perioddf, then the first
        // allowed period, else "0个月". Example: no chosen period, perioddf 0 and periods [12, 24]
        // give "12个月".
        String str_period;
        if (!TextUtils.isEmpty(product.getPeriod())) {
            str_period = product.getPeriod();
        } else {
            if (product.getPerioddf() > 0) {
                str_period = String.format("%1$d个月", product.getPerioddf());
            } else {
                if (null != product.getPeriods() && product.getPeriods().size() > 0) {
                    str_period = String.valueOf(product.getPeriods().get(0)) + "个月";
                } else {
                    str_period = "0个月";
                }
            }
        }
        // The withholding limit is copied as text into withholdRate, or "0" when it is not
        // positive. submitData sends it as withHoldLimit only for products with isWithHold set.
        double withholdLimit = product.getWithHoldLimit();
        if (withholdLimit > 0) {
            product.setWithholdRate(String.valueOf(withholdLimit));
        } else {
            product.setWithholdRate("0");
        }

        String rebateShowText = "";
        String bizRebateShowText = "";
        String productRebateTemp = "";
        double productRebate = 0;
        double bizRebate = 0;
        PredictAward predictAward = product.getProductAward();
        // Rebate unit 1 means a percent of the amount in 万: 1.2 on 50 gives 50 × 10000 × 0.012 =
        // 6000 yuan. Any other unit is a flat yuan amount, used as is.
        if (predictAward != null) {
            productRebate = predictAward.getRebate();
            if (predictAward.getRebateUnit() == 1) {
                productRebate = product.getAmount() * 10000D * (productRebate / 100D);
                productRebateTemp = "放款奖励:" + StringUtil.formatPercent(predictAward.getRebate()) + "%";
            } else {
                productRebate = predictAward.getRebate();
                productRebateTemp = "放款奖励:" + StringUtil.formatPercent(predictAward.getRebate()) + "元";
            }
        }
        if (productRebate > 0) {
            rebateShowText = productRebateTemp;
        } else {
            rebateShowText = "放款奖励:无";
        }

        // The business rebate follows the same unit rule, and its text is dropped when it works
        // out to zero or less. Example: 0.5 percent on 50 gives 2500, so with the 6000 above the
        // stored total is 8500.
        if (predictAward != null) {
            if (predictAward.getBizRebateUnit() == 1) {
                bizRebate = predictAward.getBizRebate() / 100D * (product.getAmount() * 10000);
                bizRebateShowText = " 等级奖励:" + StringUtil.formatPercent(predictAward.getBizRebate()) + "%";
            } else {
                bizRebate = predictAward.getBizRebate();
                bizRebateShowText = " 等级奖励:" + StringUtil.formatPercent(predictAward.getBizRebate()) + "元";
            }
        }
        if (bizRebate <= 0) {
            bizRebateShowText = "";
        }
        product.setTempTotalEarning(productRebate + bizRebate);

        String showRebateSpan = "";
        // The reward text is added only for VIP, pro-authorized or partner users. Others see the
        // amount and period with an empty reward part.
        if (RoleHelper.isVip() || RoleHelper.isProAuthSuccess() || RoleHelper.hasPartnerPrivilege()) {
            showRebateSpan = TextUtils.concat(rebateShowText, bizRebateShowText).toString();
        }

        String desc = getString(R.string.batch_pretrial_product_desc,
                product.getAmount(),
                str_period,
                showRebateSpan);
        text_desc.setText(desc);
        llSimple.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the expandable detail view of one product with the amount field, the period picker,
     * the withholding limit and live earnings. It also makes this product and field the target of
     * onKeyBoardHidden.
     */
    private void showDetailView(LinearLayout llDetail, int position) {
        double amountLower = 0.0;
        double amountUpper = 0.0;
        final LoanProduct product = productList.get(position);
        final EditText etLoanAmount = (EditText) llDetail.findViewById(R.id.et_loan_amount);
        final TextView textPeriod = (TextView) llDetail.findViewById(R.id.text_period);
        final TextView textWithholdLimit = (TextView) llDetail.findViewById(R.id.text_withhold_limit);
        SwitchButton switchWithhold = (SwitchButton) llDetail.findViewById(R.id.switch_btn);
        View vSwitchClickArea = llDetail.findViewById(R.id.v_switch_click_area);
        final EditText editWithholdRate = (EditText) llDetail.findViewById(R.id.edit_withhold_rate);
        RelativeLayout layoutWithhold = (RelativeLayout) llDetail.findViewById(R.id.layout_withhold);
        RelativeLayout layoutWithholdLimit = (RelativeLayout) llDetail.findViewById(R.id.layout_withhold_limit);

        View rlLayoutRebate = llDetail.findViewById(R.id.cl_rebate);
        final TextView textEarnings = (TextView) llDetail.findViewById(R.id.text_earnings);
        final View rlLayoutPredictAwardRebate = llDetail.findViewById(R.id.rl_layout_predict_award_rebate);
        final View rlLayoutPredictAwardPartner = llDetail.findViewById(R.id.rl_layout_predict_award_partner);

        // The same role check as the summary line decides whether the earnings block is visible at
        // all.
        if (RoleHelper.isVip() || RoleHelper.isProAuthSuccess() || RoleHelper.hasPartnerPrivilege()) {
            rlLayoutRebate.setVisibility(View.VISIBLE);
        } else {
            rlLayoutRebate.setVisibility(View.GONE);
        }
        mEtCurrent = etLoanAmount;
        mProductCurrent = product;
        if (null != product) {
            amountLower = product.getAmountgt();
            amountUpper = product.getAmountlt();
        }
        // Long press, text selection and the selection action mode are all turned off.
        // onCreateActionMode returning false stops the copy and paste bar, so the amount can only
        // be typed.
        etLoanAmount.setLongClickable(false);
        etLoanAmount.setTextIsSelectable(false);
        etLoanAmount.setCustomSelectionActionModeCallback(new AbsListView.MultiChoiceModeListener() {
            @Override
            public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
            }

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
        // Copies of the bounds for the listeners below. Like in showSimpleView, amountgt is the
        // lower bound and amountlt the upper one.
        final double amountMin = amountLower;
        final double amountMax = amountUpper;
        etLoanAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //1、输入入款金额，预测收益动态变化
                String loan = etLoanAmount.getText().toString().trim();
                double dLoanAmount = 0.00;
                if (!TextUtils.isEmpty(loan) && !TextUtils.equals(".", loan)) {
                    dLoanAmount = Double.valueOf(loan);
                }
                product.setAmount(dLoanAmount);
                //2、更新预测收益
                updateRebate(product, product.getAmount(), textEarnings, rlLayoutPredictAwardRebate, rlLayoutPredictAwardPartner);
            }
        });

        etLoanAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Clamping runs only when the field loses focus. A value below amountMin is raised
                // and one above amountMax is lowered, each with a toast, and the field is
                // rewritten with two decimals. Example: bounds 5 to 200 and input 300 become
                // "200.00".
                if (!hasFocus) {
                    String loan = etLoanAmount.getText().toString().trim();
                    double dLoanAmount = 0.00;
                    if (!TextUtils.isEmpty(loan) && !TextUtils.equals(".", loan)) {
                        dLoanAmount = Double.valueOf(loan);
                    }
                    if (dLoanAmount < amountMin) {
                        dLoanAmount = amountMin;
                        etLoanAmount.setText(String.format("%1$.2f", dLoanAmount));
                        showToast(String.format("请输入大于%1$.2f万的贷款金额", amountMin));
                    }
                    if (dLoanAmount > amountMax) {
                        dLoanAmount = amountMax;
                        etLoanAmount.setText(String.format("%1$.2f", dLoanAmount));
                        showToast(String.format("请输入小于%1$.2f万的贷款金额", amountMax));
                    }
                    product.setAmount(dLoanAmount);
                    //更新预测收益
                    updateRebate(product, product.getAmount(), textEarnings, rlLayoutPredictAwardRebate, rlLayoutPredictAwardPartner);
                }
            }
        });
        // Set after the watcher is attached, so this call triggers afterTextChanged and the
        // earnings appear as soon as the view opens.
        etLoanAmount.setText(String.format("%1$.2f", product.getAmount()));

        //期限
        periods = product.getPeriods();
        if (!TextUtils.isEmpty(product.getPeriod())) {
            period = product.getPeriod();
        } else {
            if (product.getPerioddf() > 0) {
                period = String.format("%1$d个月", product.getPerioddf());
            } else {
                if (null != periods && periods.size() > 0) {
                    period = String.valueOf(periods.get(0)) + "个月";
                } else {
                    period = "0个月";
                }
            }
        }

        textPeriod.setText(period);
        textPeriod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPeriodPicker(product, textPeriod);
            }
        });

        // The withholding limit text is filled only for products that withhold; otherwise the
        // layout's own text stays.
        if (product.isWithHold()) {
            textWithholdLimit.setText(String.format(getString(R.string.prompt_withhold_limit), product.getWithHoldLimit()));
        }
        llDetail.setVisibility(View.VISIBLE);
    }

    /**
     * Recomputes the estimated earning for loanAmount, in 万, and stores it on the product as
     * tempTotalEarning. Each reward row is shown only when its value is positive. With no award
     * the total reads 0.00 yuan and the loan reward row is hidden.
     */
    private void updateRebate(LoanProduct product, double loanAmount, TextView earnings, View rebate, View partnerRebate) {
        PredictAward predictAward = product.getProductAward();
        if (predictAward == null) {
            earnings.setText("0.00元");
            rebate.setVisibility(View.GONE);
            return;
        }
        double minRebate = predictAward.getRebate();
        int rebateUnit = predictAward.getRebateUnit();
        double minMarketRebate = predictAward.getBizRebate();
        int marketRebateUnit = predictAward.getBizRebateUnit();

        if (rebateUnit == 1) {
            minRebate = minRebate / 100D * (10000D * loanAmount);
        }
        if (marketRebateUnit == 1) {
            minMarketRebate = minMarketRebate / 100D * (10000D * loanAmount);
        }
        //预测总收益
        double earningsTemp = minRebate + minMarketRebate;
        product.setTempTotalEarning(earningsTemp);

        // The format adds grouping separators and two decimals, so 6000 reads "6,000.00" followed
        // by the base unit string.
        earnings.setText(String.format("%1$,1.2f%2$s", earningsTemp, getString(R.string.base_unit_yuan)));

        if (minRebate > 0) {
            rebate.setVisibility(View.VISIBLE);
            TextView tvMinRebate = (TextView) rebate.findViewById(R.id.tv_predict_award_value);
            tvMinRebate.setText(String.format("%1$,1.2f%2$s", minRebate, getString(R.string.base_unit_yuan)));
        } else {
            rebate.setVisibility(View.GONE);
        }
        if (minMarketRebate > 0) {
            partnerRebate.setVisibility(View.VISIBLE);
            TextView tvMinPartnerRebate = (TextView) partnerRebate.findViewById(R.id.tv_predict_award_partner);
            tvMinPartnerRebate.setText(String.format("%1$,1.2f%2$s", minMarketRebate, getString(R.string.base_unit_yuan)));
        } else {
            partnerRebate.setVisibility(View.GONE);
        }
    }

    //显示贷款期限
    private void showPeriodPicker(final LoanProduct product, final TextView textPeriod) {
        // Opens a one-column picker of the product's allowed periods; a product with no periods
        // opens nothing. The chosen entry is written to the shared period field, the product and
        // the tapped TextView.
        periods = product.getPeriods();
        if (null == periods || periods.size() == 0)
            return;
        // The picker is built again when another product opens it. Its item list and selection
        // listener belong to the product it was built for.
        if (mLoanPeriodPicker == null || mLoanPeriodProduct != product) {
            mLoanPeriodProduct = product;
            final ArrayList<String> items = new ArrayList<>();
            for (int i = 0; i < periods.size(); i++) {
                items.add(String.valueOf(periods.get(i)) + "个月");
            }
            OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 indexes items. With periods [12, 24, 36], choosing the second entry
                    // stores "24个月".
                    if (null != periods) {
                        period = items.get(options1);
                        product.setPeriod(period);
                    }
                    textPeriod.setText(period);
                }
            });
            builder.setCyclic(false, false, false);
            mLoanPeriodPicker = builder.build();
            mLoanPeriodPicker.setPicker(items);
        }
        mLoanPeriodPicker.show();
    }

    /**
     * Builds the three-level region picker once with its data. Each later show reapplies the data
     * and the last chosen indexes, so the picker reopens on the previous choice.
     */
    private void showProvincePicker() {
        if (mProvincePicker == null) {
            mProvinces = ProvinceDataUtil.getProvinces();
            mCities = ProvinceDataUtil.getCities();
            mAreas = ProvinceDataUtil.getAreas();

            OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    lastProvinceSelect = options1;
                    lastCitySelect = option2;
                    lastAreaSelect = options3;
                    String province = mProvinces.get(options1);
                    String city = mCities.get(options1).get(option2);
                    String area = mAreas.get(options1).get(option2).get(options3);

                    // When the province name contains one of these names, the city level is left
                    // out and the result is province plus area; otherwise province, city and area
                    // are joined. Example: province P, city C, area A give "PCA", or "PA" for a
                    // listed name.
                    String[] hotCity = {"北京", "天津", "上海", "重庆", "澳门", "香港"};
                    boolean isZxs = false;
                    for (String value : hotCity) {
                        if (province.contains(value)) {
                            isZxs = true;
                            break;
                        }
                    }
                    if (isZxs) {
                        houseCity = String.format("%1$s%2$s", province, area);
                    } else {
                        houseCity = String.format("%1$s%2$s%3$s", province, city, area);
                    }
                    // houseCity is what checkParams requires when pretrialType is 1 and what it
                    // prefixes to the detail address.
                    btnHouseLocationPicker.setText(houseCity);
                }
            });
            builder.setCyclic(false, false, false);
            mProvincePicker = builder.build();
        }
        mProvincePicker.setPicker(mProvinces, mCities, mAreas);//三级选项
        mProvincePicker.setSelectOptions(lastProvinceSelect, lastCitySelect, lastAreaSelect);
        mProvincePicker.show();
    }

    /**
     * Rebuilds textData from the full list in two passes. The first adds the current selection of
     * each unconditional text to selectedOptIdList. The second keeps unconditional texts plus
     * conditional ones whose comma list of required option ids is fully selected. Example:
     * textOptionIds "3,7" is kept only when both "3" and "7" are selected.
     */
    private void refreshText(List<PretrialText> originTextList, List<String> selectedOptIdList) {
        textData.clear();
        if (originTextList != null && originTextList.size() > 0) {
            for (PretrialText text : originTextList) {
                if (TextUtils.isEmpty(text.getTextOptionIds())) {
                    if (text.getSelectedOptId() != null && !selectedOptIdList.contains(String.valueOf(text.getSelectedOptId()))) {
                        selectedOptIdList.add(String.valueOf(text.getSelectedOptId()));
                    }
                }
            }
            for (PretrialText text : originTextList) {
                if (!TextUtils.isEmpty(text.getTextOptionIds())) {
                    if (selectedOptIdList.containsAll(Arrays.asList(text.getTextOptionIds().split(",")))) {
                        textData.add(text);
                    }
                } else {
                    textData.add(text);
                }
            }
            // When nothing is kept the list is hidden without notifying the adapter, so its old
            // rows stay bound until the next notify.
            if (textData.size() > 0) {
                textAdapter.notifyDataSetChanged();
                textRecyclerView.setVisibility(View.VISIBLE);
            } else {
                textRecyclerView.setVisibility(View.GONE);
            }
        } else {
            textRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the same condition filter to visions but adds no ids, so it relies on refreshText
     * having run first with the same list, as both call sites do.
     */
    private void refreshVision(List<PretrialVision> originVisionList, List<String> selectedOptIdList) {
        visionData.clear();
        if (originVisionList != null && originVisionList.size() > 0) {
            for (PretrialVision vision : originVisionList) {
                if (!TextUtils.isEmpty(vision.getTextOptionIds())) {
                    if (selectedOptIdList.containsAll(Arrays.asList(vision.getTextOptionIds().split(",")))) {
                        visionData.add(vision);
                    }
                } else {
                    visionData.add(vision);
                }
            }
            if (visionData.size() > 0) {
                visionAdapter.notifyDataSetChanged();
                visionRecyclerView.setVisibility(View.VISIBLE);
            } else {
                visionRecyclerView.setVisibility(View.GONE);
            }
        } else {
            visionRecyclerView.setVisibility(View.GONE);
        }
    }

    //动态权限--相机
    private void permissionCamera() {
        // Once permissions are granted, starts the system camera writing to a time-named .png in
        // external storage. tempFile keeps that path for the OPEN_RESULT branch. A permanent
        // denial opens this app's settings page.
        new PermissionManager()
                .with(this)
                .key(100)
                .permission(PermissionEnum.CAMERA,
                        PermissionEnum.WRITE_EXTERNAL_STORAGE,
                        PermissionEnum.READ_EXTERNAL_STORAGE).askagain(true)
                .callback(new FullCallback() {
                    @Override
                    public void deniedCancel(ArrayList<PermissionEnum> grantedPermissions) {
                    }

                    @Override
                    public void grated(ArrayList<PermissionEnum> grantedPermissions) {
                        //打开相机
                        tempFile = new File(Environment.getExternalStorageDirectory(), getPhotoFileName());
                        Log.d("tempFile", tempFile.getPath());
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra("camerasensortype", 2);
                        intent.putExtra("autofocus", true);
                        intent.putExtra("fullScreen", false);
                        intent.putExtra("showActionIcons", false);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtils.getUriFromFile(tempFile));
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivityForResult(intent, OPEN_RESULT);
                    }

                    @Override
                    public void deniedSetting(ArrayList<PermissionEnum> deniedPermission) {
                        PermissionHelper.openApplicationSettings(mAct, R.class.getPackage().getName());
                    }
                })
                .ask();
    }

    //动态权限--图片
    private void selectPic() {
        // Opens the album for at most IMAGE_SIZE - imgSize images, with its in-picker camera off.
        // The paths return under PICK_RESULT.
        new PermissionManager()
                .with(this)
                .key(100)
                .permission(PermissionEnum.CAMERA,
                        PermissionEnum.WRITE_EXTERNAL_STORAGE,
                        PermissionEnum.READ_EXTERNAL_STORAGE).askagain(true)
                .callback(new FullCallback() {
                    @Override
                    public void deniedCancel(ArrayList<PermissionEnum> grantedPermissions) {
                    }

                    @Override
                    public void grated(ArrayList<PermissionEnum> grantedPermissions) {
                        //打开相册
                        MultiImageSelector.create().showCamera(false).
                                count(IMAGE_SIZE - imgSize).multi().start(mAct, PICK_RESULT);
                    }

                    @Override
                    public void deniedSetting(ArrayList<PermissionEnum> deniedPermission) {
                        PermissionHelper.openApplicationSettings(mAct, R.class.getPackage().getName());
                    }
                })
                .ask();
    }

    //选择文件盘文件
    private void selectFile() {
        // The chosen file comes back as a TraySelectFileEvent, handled by
        // onEventSelectedFileFromTray, not through onActivityResult.
        TrayActivity.startActToSelectFileForRemoteUrl(BatchPretrialAct.this, 0L, "文件盘");
    }

    private String getPhotoFileName() {
        // The camera file is named after the current time from DateUtils plus ".png".
        String dateTime = DateUtils.getCurrentTime();
        return dateTime + ".png";
    }

    //压缩图片
    private void compressAndUploadPic(List<String> paths) {
        // Empty paths are skipped, and the rest are handled one by one in the given order.
        for (String path : paths) {
            if (!TextUtils.isEmpty(path)) {
                compressAndUploadPic(path);
            }
        }
    }

    private void compressAndUploadPic(String path) {
        // Compresses the image to a new file and stores that local path on the current target
        // option; the upload happens only later, in uploadPic. For type 0 the path is appended, so
        // "a.jpg" plus a new "b.jpg" gives "a.jpg,b.jpg". For other types it replaces the value.
        File destFile = PicUtils.compressImage(200, path);
        StringBuffer imgList = new StringBuffer();
        if (currentVisionType == 0) {
            if (TextUtils.isEmpty(visionData.get(visionIndex).getOptions().get(optionIndex).getSelectedValue())) {
                imgList.append(destFile.getPath());
            } else {
                imgList.append(visionData.get(visionIndex).getOptions().get(optionIndex).getSelectedValue());
                imgList.append(",");
                imgList.append(destFile.getPath());
            }
        } else {
            imgList.append(destFile.getPath());
        }
        visionData.get(visionIndex).getOptions().get(optionIndex).setSelectedValue(imgList.toString());
        visionAdapter.notifyItemChanged(visionIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectedFileFromTray(TraySelectFileEvent event) {
        // Appends the tray file's path to the target option chosen when the dialog opened,
        // whatever the item's type. An entry starting with "http" is later skipped by uploadPic.
        String remoteUrl = event.getFilePath();
        if (TextUtils.isEmpty(remoteUrl)) {
            showToast("文件路径无效");
            return;
        }

        StringBuffer imgList = new StringBuffer();
        if (TextUtils.isEmpty(visionData.get(visionIndex).getOptions().get(optionIndex).getSelectedValue())) {
            imgList.append(remoteUrl);
        } else {
            imgList.append(visionData.get(visionIndex).getOptions().get(optionIndex).getSelectedValue());
            imgList.append(",");
            imgList.append(remoteUrl);
        }

        visionData.get(visionIndex).getOptions().get(optionIndex).setSelectedValue(imgList.toString());
        visionAdapter.notifyItemChanged(visionIndex);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //从VIP开通页面返回
        if (isBackFromVipPage) {
            isBackFromVipPage = false;
            requestLastProfile();//用于更新VIP状态
        }
    }

    @Override
    protected void onPause() {
        // Counts a "SmartMatch" exit event only when the activity is finishing and isNeedAnalytic
        // is set.
        if (isFinishing() && isNeedAnalytic) {
            notifyIsAnalyticed();
            AnalyticsUtil.getInstance().analyticCount(this, "SmartMatch", "跳出");
        }
        hideKeyboard();
        super.onPause();
    }

    //隐藏键盘
    private void hideKeyboard() {
        if (imm.isActive()) {
            // 2 is InputMethodManager.HIDE_NOT_ALWAYS. The title's window token identifies this
            // window to the input method.
            imm.hideSoftInputFromWindow(title.getWindowToken(), 2);//隐藏键盘
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyBoardEventBus.getDefault().unregister(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PICK_RESULT:
                if (null != data) {
                    //多张图片返回
                    ArrayList<String> picList = data.getStringArrayListExtra("select_result");
                    if (picList != null) {
                        showWaitDialog();
                        compressAndUploadPic(picList);
                        dismissWaitDialog();
                    }
                }
                break;
            case OPEN_RESULT:
                // Only a RESULT_OK capture is used, read from the tempFile that permissionCamera
                // set before opening the camera.
                if (resultCode == RESULT_OK) {
                    //拍照返回
                    showWaitDialog();
                    compressAndUploadPic(tempFile.getPath());
                    dismissWaitDialog();
                }
                break;
            case REQUEST_CODE_TAKE_PHOTO://摄像头返回
                if (null != data) {
                    // The OCR screen returns the card image URLs and a JSON IDCardResult. Name and
                    // number fill the form, and either image makes the preview row visible.
                    idCardFrontImg = data.getStringExtra("idCardImageFrontUrl");
                    idCardBackImg = data.getStringExtra("idCardImageBackUrl");
                    String result = data.getStringExtra("idCardResult");
                    if (!TextUtils.isEmpty(result)) {
                        IDCardResult idCardResult = JSONObject.parseObject(result, IDCardResult.class);
                        if (null != idCardResult) {
                            custName = idCardResult.getName();
                            idCardNo = idCardResult.getIdCardNumber();
                            etName.setText(custName);
                            etCardNum.setText(idCardNo);
                            if (!TextUtils.isEmpty(idCardFrontImg)) {
                                Glide.with(this).load(idCardFrontImg).into(ivCardFront);
                                clIdPic.setVisibility(View.VISIBLE);
                            }
                            if (!TextUtils.isEmpty(idCardBackImg)) {
                                Glide.with(this).load(idCardBackImg).into(ivCardBack);
                                clIdPic.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                break;
            case REQUEST_CODE_MY_CUSTOMER://我的客户
                if (null != data) {
                    // The chosen customer's id card number loads their earlier data for the same
                    // products. Identity fields fill the form, the texts are cleared and refilled,
                    // the visions are replaced only when the response has some, and both are
                    // refiltered.
                    PretrialCustomer customer = JSONObject.parseObject(data.getStringExtra("json"), PretrialCustomer.class);
                    showWaitDialog();
                    App.getInstance().getKuaiGeApi().getMineBatchCustPretrials(RequestParameter.getMineBatchCustPretrials(productIds, customer.getIdCardNo()))
                            .compose(App.getInstance().applySchedulers())
                            .filter(new isFunc1Success(this))
                            .subscribe(new MySubscriber<BatchPretrialInfo>() {
                                @Override
                                protected void onMyNext(BatchPretrialInfo batchPretrialInfo) {
                                    if (null != batchPretrialInfo && null != batchPretrialInfo.getData()) {
                                        Identity identity = batchPretrialInfo.getData().getIdentityInfo();
                                        if (null != identity) {
                                            custName = identity.getName();
                                            idCardNo = identity.getIdCardNo();
                                            etName.setText(custName);
                                            etCardNum.setText(idCardNo);
                                            idCardFrontImg = identity.getIdCardFrontImg();
                                            idCardBackImg = identity.getIdCardVersonImg();
                                            if (!TextUtils.isEmpty(idCardFrontImg)) {
                                                Glide.with(mAct).load(idCardFrontImg).into(ivCardFront);
                                                clIdPic.setVisibility(View.VISIBLE);
                                            }
                                            if (!TextUtils.isEmpty(idCardBackImg)) {
                                                Glide.with(mAct).load(idCardBackImg).into(ivCardBack);
                                                clIdPic.setVisibility(View.VISIBLE);
                                            }
                                        }
                                        //刷新问题
                                        selectedOptIdList = textAdapter.getSelectedOptIdList();
                                        originTextList.clear();
                                        if (batchPretrialInfo.getData().getTexts() != null)
                                            originTextList.addAll(batchPretrialInfo.getData().getTexts());
                                        refreshText(originTextList, selectedOptIdList);
                                        //刷新图片
                                        if (batchPretrialInfo.getData().getVisions() != null) {
                                            originVisionList.clear();
                                            originVisionList.addAll(batchPretrialInfo.getData().getVisions());
                                        }
                                        refreshVision(originVisionList, selectedOptIdList);
                                    }
                                    dismissWaitDialog();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    dismissWaitDialog();
                                }
                            });
                }
                break;
            case REQUEST_CODE_EDIT_PRETRIAL://编辑
                if (null != data) {
                    // Copies the edited values onto the product at the returned position, then
                    // rewrites only that row's name, icon and summary text. A position of -1, an
                    // out-of-range position or a missing Pretrial is ignored.
                    int position = data.getIntExtra("position", -1);
                    Pretrial pretrial = data.getParcelableExtra("pretrial");
                    if (position != -1 && position < productList.size() && null != pretrial) {
                        LoanProduct item = productList.get(position);
                        item.setPeriod(pretrial.getLoanPeriod());
                        item.setAmount(pretrial.getLoanAmount());
                        item.setWithHold(pretrial.isWithHold());
                        if (pretrial.isWithHold()) {
                            item.setWithHoldLimit(pretrial.getWithHoldLimit());
                        }
                        // House name and area are copied only for mortgage pretrials, matching the
                        // fields submitData sends.
                        if (pretrialType == 1) {
                            item.setHouseName(pretrial.getHouseName());
                            item.setHouseArea(pretrial.getHouseArea());
                        }

                        //刷新View
                        if (position < llProductDetail.getChildCount() && null != llProductDetail.getChildAt(position)) {
                            View view = llProductDetail.getChildAt(position);
                            CircleImageView ivIcon = (CircleImageView) view.findViewById(R.id.img_avatar);
                            TextView name = (TextView) view.findViewById(R.id.text_name);
                            TextView desc = (TextView) view.findViewById(R.id.text_desc);

                            Glide.with(this).load(item.getLoanAgencyIcon()).into(ivIcon);
                            // Unlike initProduct, the row name here is set to the product name
                            // alone.
                            name.setText(item.getProductName());

                            double minRebateRate = 0D;
                            if (null != item.getNewRebate()) {
                                minRebateRate = item.getNewRebate().getMinRebate();
                            }
                            String str_period;
                            String str_date;
                            double dRebate;
                            if (null != item.getPeriods() && item.getPeriods().size() > 0) {
                                str_period = String.valueOf(item.getPeriods().get(0)) + "个月";
                            } else {
                                str_period = "0个月";
                            }
                            if (null != item.getNewRebate()) {
                                NewRebate newRebate = item.getNewRebate();
                                dRebate = newRebate.getAmount();
                                String str_rebate;
                                if (item.getNewRebate().getRebateUnit() == 0) {
                                    dRebate = newRebate.getMinRebate() + dRebate * newRebate.getAddRebate() / 100D;
                                    str_rebate = NumberUtils.dm(dRebate, 2) + "元";
                                } else {
                                    dRebate = item.getAmount() * minRebateRate * 100D + (item.getAmount() * newRebate.getAddRebate()) * 100D;
                                    str_rebate = NumberUtils.dm(dRebate, 2) + "元";
                                }
                                str_date = str_rebate;
                            }

                            // Reward text: unit 1 shows the rate with two decimals and a percent
                            // sign ("%%" prints a literal "%"), other units show whole yuan, and
                            // zero or less shows none. Example: 1.5 gives "放款奖励：1.50%" and 300
                            // gives "放款奖励：300元".
                            PredictAward award = item.getProductAward();
                            if (null != award) {
                                double rebate = award.getRebate();
                                String str_date2;
                                if (rebate <= 0) {
                                    str_date2 = "放款奖励：无";
                                } else {
                                    if (award.getRebateUnit() == 1) {
                                        str_date2 = String.format("放款奖励：%1$1.2f%%", rebate);
                                    } else {
                                        str_date2 = String.format("放款奖励：%1$1.0f元", rebate);
                                    }
                                }
                                String str_desc = getString(R.string.batch_pretrial_product_desc,
                                        item.getAmount(),
                                        str_period,
                                        str_date2);
                                desc.setText(str_desc);
                            } else {
                                String str_desc = getString(R.string.batch_pretrial_product_desc,
                                        item.getAmount(),
                                        str_period,
                                        "放款奖励：无");
                                desc.setText(str_desc);
                            }
                        }
                    }
                }
                break;
        }
    }

    //打开相机
    private void openCamera() {
        // Requests camera and storage permissions, then opens the OCR scanner. Here a permanent
        // denial does nothing, while the vision pickers open the app settings.
        new PermissionManager()
                .with(this)
                .key(100)
                .permission(PermissionEnum.CAMERA,
                        PermissionEnum.WRITE_EXTERNAL_STORAGE,
                        PermissionEnum.READ_EXTERNAL_STORAGE).askagain(true)
                .callback(new FullCallback() {
                    @Override
                    public void deniedCancel(ArrayList<PermissionEnum> grantedPermissions) {
                    }

                    @Override
                    public void grated(ArrayList<PermissionEnum> grantedPermissions) {
                        BaiduOcrActivity.startActForResult(mAct, REQUEST_CODE_TAKE_PHOTO);
                    }

                    @Override
                    public void deniedSetting(ArrayList<PermissionEnum> deniedPermission) {
                    }
                })
                .ask();
    }

    /**
     * Checks run in order and stop at the first failure with a toast: products, name, id number,
     * house fields when pretrialType is 1, required texts, required visions, then the agreement
     * box. Along the way it stores the trimmed name, id, address and area that submitData sends.
     */
    private boolean checkParams() {
        if (TextUtils.isEmpty(productIds)) {
            showToast("产品信息出错");
            return false;
        }
        custName = etName.getText().toString().trim();
        if (TextUtils.isEmpty(custName)) {
            //验证姓名
            showToast("请输入贷款人姓名");
            return false;
        }
        idCardNo = etCardNum.getText().toString().trim();
        if (TextUtils.isEmpty(idCardNo)) {
            showToast("请输入贷款人身份证号");
            return false;
        }

        if (pretrialType == 1) {
            if (TextUtils.isEmpty(houseCity)) {
                showToast("请选择房产地区");
                return false;
            }
            houseAddressDetail = etAddress.getText().toString().trim();
            if (TextUtils.isEmpty(houseAddressDetail)) {
                showToast("请输入房产详细地址");
                return false;
            }
            address = TextUtils.concat(houseCity, houseAddressDetail).toString().trim();

            if (TextUtils.isEmpty(editArea.getText().toString().trim()) || TextUtils.equals(editArea.getText().toString().trim(), ".")) {
                area = 0D;
            } else {
                area = Double.valueOf(editArea.getText().toString().trim());
            }
            if (area <= 0) {
                showToast("请输入房产面积");
                return false;
            }
        }

        // Only shown texts are checked, so a required question hidden by the condition filter does
        // not block submission.
        if (null != textData && textData.size() > 0) {
            for (PretrialText text : textData) {
                if (text.isRequired()) {
                    if (TextUtils.isEmpty(text.getSelectedOptValue())) {
                        showToast("请完善" + text.getTextName() + "选项");
                        return false;
                    }
                }
            }
        }
        if (null != visionData && visionData.size() > 0) {
            for (PretrialVision vision : visionData) {
                // A required vision fails if any of its options is empty, so every slot of a
                // multi-option item must be filled. A required vision with no options passes.
                if (vision.isRequired()) {
                    if (vision.getOptions() != null && vision.getOptions().size() > 0) {
                        for (PretrialOption option : vision.getOptions()) {
                            if (TextUtils.isEmpty(option.getSelectedValue())) {
                                showToast("请完善" + vision.getVisionName() + "选项");
                                return false;
                            }
                        }
                    }
                }
            }
        }
        if (!checkAgree.isChecked()) {
            showToast("请先同意" + getString(R.string.prompt_protocol));
            return false;
        }
        return true;
    }

    private void clickSubmit() {
        //验证输入要素
        if (!checkParams()) {
            return;
        }
        beforeSubmit();
    }

    private void beforeSubmit() {
        // With any shown vision, starts the upload walk at item 0, entry 0 through the handler,
        // and submitData runs when the walk ends; with none it submits straight away. The wait
        // dialog stays up across the walk.
        showWaitDialog();
        if (null != visionData && visionData.size() > 0) {
            Message message = handler.obtainMessage();
            message.arg1 = 0;
            message.arg2 = 0;
            handler.sendMessage(message);
        } else {
            //直接提交
            submitData();
        }
    }

    /**
     * Flattens everything into indexed keys such as "pretrials[0].productId" and posts them as one
     * JSON object. On success it opens the result screen and closes. On failure it only records
     * analytics and dismisses the dialog, so the form stays for another try.
     */
    private void submitData() {
        Map<String, Object> params = ParamsUtil.getCommonParams4();
        int fileIndex = 0;
        for (int index = 0; index < productList.size(); index++) {
            LoanProduct item = productList.get(index);
            params.put("pretrials[" + index + "].productId", item.getProductId());
            // A product with no chosen period gets one by the same priority as the row views, and
            // it is stored on the product. With neither a default nor allowed periods, the period
            // stays empty.
            if (TextUtils.isEmpty(item.getPeriod())) {
                if (item.getPerioddf() > 0) {
                    item.setPeriod(item.getPerioddf() + "个月");
                } else {
                    if (null != item.getPeriods() && item.getPeriods().size() > 0) {
                        item.setPeriod(item.getPeriods().get(0) + "个月");
                    }
                }
            }
            params.put("pretrials[" + index + "].loanPeriod", item.getPeriod());
            params.put("pretrials[" + index + "].loanAmount", item.getAmount());
            params.put("pretrials[" + index + "].pretrialType", pretrialType);
            params.put("pretrials[" + index + "].isWithHold", item.isWithHold());
            if (item.isWithHold()) {
                String withholdLimit = "0";
                if(!TextUtils.isEmpty(item.getWithholdRate())){
                    withholdLimit = item.getWithholdRate();
                }
                params.put("pretrials[" + index + "].withHoldLimit", withholdLimit);
            }
            // Every product in a mortgage batch carries the same address and area.
            if (pretrialType == 1) {
                params.put("pretrials[" + index + "].houseName", address);
                params.put("pretrials[" + index + "].houseArea", area);
            }
        }
        params.put("name", custName);
        params.put("idCardNo", idCardNo);
        if (!TextUtils.isEmpty(idCardFrontImg)) {
            params.put("idCardFrontImg", idCardFrontImg);
        }
        if (!TextUtils.isEmpty(idCardBackImg)) {
            params.put("idCardVersonImg", idCardBackImg);
        }

        if (null != textData && textData.size() > 0) {
            // texts uses its own counter that grows only for answered texts, so the indexes stay
            // consecutive. Example: answers on the first and third shown text give texts[0] and
            // texts[1].
            int index = 0;
            for (int i = 0; i < textData.size(); i++) {
                PretrialText item = textData.get(i);
                if (!TextUtils.isEmpty(item.getSelectedOptValue())) {
                    params.put("texts[" + index + "].textId", item.getTextId());
                    params.put("texts[" + index + "].textOptId", item.getSelectedOptId());
                    params.put("texts[" + index + "].textOptValue", item.getSelectedOptValue());
                    params.put("texts[" + index + "].custId", item.getCustId());
                    index++;
                }
            }
        }
        // fileIndex counts filled options across all visions. Example: a vision whose second of
        // three options is empty, then a vision with one filled option, give visions[0],
        // visions[1] and visions[2]. Local paths here have already been swapped by the upload
        // walk.
        if (null != visionData && visionData.size() > 0) {
            for (int index = 0; index < visionData.size(); index++) {
                PretrialVision item = visionData.get(index);
                if (null != item.getOptions() && item.getOptions().size() > 0) {
                    for (PretrialOption option : item.getOptions()) {
                        if (!TextUtils.isEmpty(option.getSelectedValue())) {
                            params.put("visions[" + fileIndex + "].visionId", item.getVisionId());
                            params.put("visions[" + fileIndex + "].visionOptId", option.getOptionId());
                            params.put("visions[" + fileIndex + "].visionOptValue", option.getSelectedValue());
                            fileIndex++;
                        }
                    }
                }
            }
        }
        // The region code comes from the location city saved in SpManager, not from the property
        // region picked on this screen.
        String regionCode = SpManager.getInstance().getLocationCityCode();
        params.put("regionCode", regionCode);
        if (!TextUtils.isEmpty(matchNo)) {
            params.put("matchNo", matchNo);
        } else {
            if (matchInfos != null) {
                params.putAll(matchInfos);
            } else {
                ZPLog.getInstance().error("批量申请参数错误：matchInfos、matchNo同时为空");
            }
        }
        JSONObject jsonObject = RequestParameter.paramsToJsonObject(params);
        App.getInstance().getKuaiGeApi().applyBatchPretrial(jsonObject)
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<ApplyPretrialResultInfo>() {
                    @Override
                    public void onSuccess(ApplyPretrialResultInfo info) {
                        // The result screen gets the pretrial number, name, id number, hint and
                        // the success count out of the total. The activity finishes even when the
                        // response carries no data.
                        if (null != info.getData()) {
                            String hint = info.getData().getHint();
                            int total = info.getData().getTotal();
                            int success = info.getData().getSuccess();

                            PretrialSuccessAct.startActFromBatch(mAct, info.getData().getPretrialNo(), custName, idCardNo, hint, total, success);
                            analyticsCount("SmartMatch", "批量申请成功");
                        }
                        dismissWaitDialog();
                        finish();
                    }

                    @Override
                    public void onFailed(BaseResutInfo errorData) {
                        analyticsCount("SmartMatch", "批量申请失败:" + errorData.msg);
                        dismissWaitDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        analyticsCount("SmartMatch", "批量申请失败:没有网络");
                        super.onError(e);
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * Click handler for the photo dialogs: 0 is the camera, 1 the album and 2 the file tray. After
     * starting the action it dismisses whichever dialog exists.
     */
    private class DialogListener implements View.OnClickListener {
        private int type;

        public DialogListener(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            switch (type) {
                case 0:
                    permissionCamera();
                    break;
                case 1:
                    selectPic();
                    break;
                case 2:
                    selectFile();
                    break;
            }
            if (picDialog != null) {
                picDialog.dismiss();
            }
            if (picAndFileDialog != null) {
                picAndFileDialog.dismiss();
            }
        }
    }

    /**
     * Each message is one step of the upload walk, with arg1 as the vision position and arg2 as
     * the entry or option index. Created on the main thread with the activity, it runs each step
     * as its own main-thread message rather than as a nested call.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            uploadPic(msg.arg1, msg.arg2);
        }
    };

    /**
     * Receives the message sent when the walk passes the last vision, and runs submitData.
     */
    private Handler submitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            submitData();
        }
    };

    /**
     * Walks the shown visions in order and uploads each entry that does not start with "http".
     * Type 0 items walk the comma list of option 0, and other items walk their options by index. A
     * skipped entry posts the next step: index + 1 while entries remain, else the next vision at
     * index 0, else the submit message.
     */
    private void uploadPic(final int pos, final int index) {
        if (pos < visionData.size()) {
            if (visionData.get(pos).getVisionType() == 0) {
                if (!TextUtils.isEmpty(visionData.get(pos).getOptions().get(0).getSelectedValue())) {
                    String[] temp = visionData.get(pos).getOptions().get(0).getSelectedValue().split(",");
                    if (temp.length > index) {
                        String filePath = temp[index];
                        // A value starting with "http" counts as uploaded. After a failed upload,
                        // a retry skips the entries already replaced by remote paths.
                        if (!filePath.startsWith("http")) {
                            uploadPicToServer(filePath, pos, index);
                        } else {
                            if (index < temp.length - 1) {
                                Message message = handler.obtainMessage();
                                message.arg1 = pos;
                                message.arg2 = index + 1;
                                handler.sendMessage(message);
                            } else {
                                if (pos < visionData.size() - 1) {
                                    Message message = handler.obtainMessage();
                                    message.arg1 = pos + 1;
                                    message.arg2 = 0;
                                    handler.sendMessage(message);
                                } else {
                                    submitHandler.sendEmptyMessage(1);
                                }
                            }
                        }
                    }
                } else {
                    // A type 0 item with no files moves straight on to the next vision, or to
                    // submission if it was the last.
                    if (pos < visionData.size() - 1) {
                        Message message = handler.obtainMessage();
                        message.arg1 = pos + 1;
                        message.arg2 = 0;
                        handler.sendMessage(message);
                    } else {
                        submitHandler.sendEmptyMessage(1);
                    }
                }
            } else {
                if (visionData.get(pos).getOptions() != null && visionData.get(pos).getOptions().size() > 0) {
                    String filePath = visionData.get(pos).getOptions().get(index).getSelectedValue();
                    if (!TextUtils.isEmpty(filePath)) {
                        if (!filePath.startsWith("http")) {
                            uploadPicToServer(filePath, pos, index);
                        } else {
                            if (index < visionData.get(pos).getOptions().size() - 1) {
                                Message message = handler.obtainMessage();
                                message.arg1 = pos;
                                message.arg2 = index + 1;
                                handler.sendMessage(message);
                            } else {
                                if (pos < visionData.size() - 1) {
                                    Message message = handler.obtainMessage();
                                    message.arg1 = pos + 1;
                                    message.arg2 = 0;
                                    handler.sendMessage(message);
                                } else {
                                    submitHandler.sendEmptyMessage(1);
                                }
                            }
                        }
                    } else {
                        // An option left empty is skipped and the walk moves on to the next one.
                        if (index < visionData.get(pos).getOptions().size() - 1) {
                            Message message = handler.obtainMessage();
                            message.arg1 = pos;
                            message.arg2 = index + 1;
                            handler.sendMessage(message);
                        } else {
                            if (pos < visionData.size() - 1) {
                                Message message = handler.obtainMessage();
                                message.arg1 = pos + 1;
                                message.arg2 = 0;
                                handler.sendMessage(message);
                            } else {
                                submitHandler.sendEmptyMessage(1);
                            }
                        }
                    }
                }
            }
        } else {
            // A position past the last vision submits directly.
            submitData();
        }
    }

    //上传到服务器
    private void uploadPicToServer(String filePath, final int pos, final int index) {
        OssUtils.uploadImage(this, "reviewInfo/", new File(filePath), new OssUtils.UploadCallback() {
            @Override
            public void onSuccess(String remoteFilePath) {
                PretrialVision item = visionData.get(pos);
                if (item.getVisionType() == 0) {
                    // Arrays.asList gives a fixed-size list backed by the split array, which
                    // allows set. The entry is replaced in place and the list rejoined, so index 1
                    // of "x,y" becomes "x," followed by the remote path.
                    List<String> imgList = Arrays.asList(item.getOptions().get(0).getSelectedValue().split(","));
                    imgList.set(index, remoteFilePath);
                    String pathList = TextUtils.join(",", imgList);
                    item.getOptions().get(0).setSelectedValue(pathList);

                    if (index < imgList.size() - 1) {
                        Message message = handler.obtainMessage();
                        message.arg1 = pos;
                        message.arg2 = index + 1;
                        handler.sendMessage(message);

                    } else {
                        if (pos < visionData.size() - 1) {
                            Message message = handler.obtainMessage();
                            message.arg1 = pos + 1;
                            message.arg2 = 0;
                            handler.sendMessage(message);

                        } else {
                            submitHandler.sendEmptyMessage(1);
                        }
                    }
                } else {
                    // For multi-option items the option's single value is replaced outright by the
                    // remote path.
                    item.getOptions().get(index).setSelectedValue(remoteFilePath);

                    if (index < item.getOptions().size() - 1) {
                        Message message = handler.obtainMessage();
                        message.arg1 = pos;
                        message.arg2 = index + 1;
                        handler.sendMessage(message);

                    } else {
                        if (pos < visionData.size() - 1) {
                            Message message = handler.obtainMessage();
                            message.arg1 = pos + 1;
                            message.arg2 = 0;
                            handler.sendMessage(message);
                        } else {
                            submitHandler.sendEmptyMessage(1);
                        }
                    }
                }
            }

            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }

            @Override
            public void onFailure(String remoteFilePath) {
                dismissWaitDialog();
                showToast("图片上传失败，请重新上传");
            }
        });
    }

    //预览身份证大图
    private void previewIdCardBigImage(int index) {
        // Shows the id card images that exist in a pager. Index 1 opens the back only when both
        // images exist; with a single image, that image is at position 0 whichever one was tapped.
        if (TextUtils.isEmpty(idCardFrontImg) && TextUtils.isEmpty(idCardBackImg)) {
            showToast("暂无图片~");
            return;
        }
        ArrayList<String> picList = new ArrayList<>();
        if (!TextUtils.isEmpty(idCardFrontImg)) {
            picList.add(idCardFrontImg);
        }
        if (!TextUtils.isEmpty(idCardBackImg)) {
            picList.add(idCardBackImg);
        }
        if (index == 1 && picList.size() == 2) {
            index = 1;
        } else {
            index = 0;
        }
        if (picList.size() == 0) {
            return;
        }
        config = new PictureConfig.Builder().setIsShowNumber(true).
                setPosition(index).setListData(picList).setPlacrHolder(R.drawable.ease_default_image).build();
        ImagePagerActivity.startActivity(BatchPretrialAct.this, config);
    }

    @Override
    public void onKeyBoardShow() {
        // Marks that the keyboard is open, so the next hidden event is treated as the end of an
        // edit.
        isKeyboardOpening = true;
    }

    @Override
    public void onKeyBoardHidden() {
        // A hidden event without a preceding show is ignored, and the flag is cleared so one show
        // allows one clamp.
        if (isKeyboardOpening) {
            isKeyboardOpening = false;
        } else {
            return;
        }

        // Clamps the amount field of the last opened detail view to that product's bounds and
        // rewrites it with two decimals. The field's TextWatcher then stores the clamped amount
        // and refreshes the earnings, while a value inside the bounds is left as typed. Example:
        // bounds 5 to 200 and input 2 give a toast and "5.00".
        if (null != mProductCurrent && null != mEtCurrent) {
            double amountMax = mProductCurrent.getAmountlt();
            double amountMin = mProductCurrent.getAmountgt();
            String amountText = mEtCurrent.getText().toString().trim();
            double amount = 0.00;
            if (!TextUtils.isEmpty(amountText) && !TextUtils.equals(".", amountText)) {
                amount = Double.valueOf(amountText);
            }
            //做判断是否需要更新TextView
            if (amount > amountMax) {
                showToast(String.format("请输入小于%1$.2f万的贷款金额", amountMax));
                String loanAmount = String.format("%.2f", amountMax);
                mEtCurrent.setText(loanAmount);
            } else if (amount < amountMin) {
                showToast(String.format("请输入大于%1$.2f万的贷款金额", amountMin));
                String loanAmount = String.format("%.2f", amountMin);
                mEtCurrent.setText(loanAmount);
            }
        }
    }
}

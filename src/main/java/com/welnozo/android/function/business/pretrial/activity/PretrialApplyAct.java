/*
 * Collects a loan pre-application for one product and submits it to the backend. onCreate reads
 * the launch extras and then loads the product, the text questions, the picture/file slots and the
 * reward rates. Picking a text option re-filters which questions and slots are shown. Photos,
 * gallery images and file-tray files are stored as local paths in the chosen slot and uploaded
 * only at submit time. On submit, checkParams validates the form and fills the request fields. A
 * Handler-driven walk then uploads each local path to OSS and swaps in its URL before submitData
 * posts the form.
 */
package com.welnozo.android.function.business.pretrial.activity;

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
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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
import com.welnozo.android.function.business.pretrial.adapter.PretrialTextAdapter;
import com.welnozo.android.function.business.pretrial.adapter.PretrialVisionAdapter;
import com.welnozo.android.function.business.product.activity.ChannelManagerListActivity;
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
import com.welnozo.android.request.bean.ChannelManager;
import com.welnozo.android.request.bean.Identity;
import com.welnozo.android.request.bean.LoanProduct;
import com.welnozo.android.request.bean.PredictAward;
import com.welnozo.android.request.bean.Pretrial;
import com.welnozo.android.request.bean.PretrialCustomer;
import com.welnozo.android.request.bean.PretrialInfo;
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
import com.welnozo.android.utils.OssUtils;
import com.welnozo.android.utils.PicUtils;
import com.welnozo.android.utils.ProvinceDataUtil;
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
 * The screen keeps its form state in the fields below. The network callbacks, the picker callbacks
 * and the activity results all write these fields, and checkParams and submitData read them back
 * when the form is sent.
 */
public class PretrialApplyAct extends SwipeBackActivity {
    /**
     * Request codes for onActivityResult. They must not collide with PICK_RESULT (1) or
     * OPEN_RESULT (2), which share the same switch.
     */
    private static final int REQUEST_CODE_TAKE_PHOTO = 1003;
    private static final int REQUEST_CODE_MY_CUSTOMER = 1004;
    private static final int REQUEST_CODE_CHOOSE_MANAGER = 1005;

    @Bind(R.id.ll_text)
    LinearLayout llText;
    @Bind(R.id.text_recycler_view)
    RecyclerView textRecyclerView;

    @Bind(R.id.vision_recycler_view)
    RecyclerView visionRecyclerView;
    @Bind(R.id.ll_vision)
    LinearLayout llVision;

    @Bind(R.id.layout_common_hint_text)
    LinearLayout layoutCommonHintText;
    @Bind(R.id.tv_common_hint_text)
    TextView tvCommonHintText;
    @Bind(R.id.iv_common_hint_close)
    ImageView ivCommonHintClose;

    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_card_num)
    EditText etCardNum;
    @Bind(R.id.iv_card_front)
    RoundImageView ivCardFront;
    @Bind(R.id.iv_card_back)
    RoundImageView ivCardBack;


    @Bind(R.id.layout_pledge)
    LinearLayout layoutPledge;
    @Bind(R.id.btn_house_location_picker)
    TextView btnHouseLocationPicker;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.edit_area)
    EditText editArea;

    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.text_product)
    TextView textProduct;
    @Bind(R.id.text_period)
    TextView textPeriod;

    @Bind(R.id.img_avatar)
    CircleImageView imgAvatar;
    @Bind(R.id.text_manager_name)
    TextView textManagerName;
    @Bind(R.id.text_manager_job)
    TextView textManagerJob;
    @Bind(R.id.text_manager_intro)
    TextView textManagerIntro;
    @Bind(R.id.cl_manager)
    ConstraintLayout clManager;
    @Bind(R.id.cl_manager_none)
    ConstraintLayout clManagerNone;

    @Bind(R.id.check_agree)
    AppCompatCheckBox checkAgree;
    @Bind(R.id.et_loan_amount)
    EditText etLoanAmount;
    @Bind(R.id.cl_id_pic)
    ConstraintLayout clIdPic;
    @Bind(R.id.switch_btn)
    SwitchButton switchBtn;
    @Bind(R.id.layout_withhold)
    RelativeLayout layoutWithhold;
    @Bind(R.id.edit_withhold_rate)
    EditText editWithholdRate;
    @Bind(R.id.layout_withhold_limit)
    RelativeLayout layoutWithholdLimit;
    @Bind(R.id.agree_withhold)
    AppCompatCheckBox agreeWithhold;
    @Bind(R.id.text_withhold_limit)
    TextView textWithholdLimit;
    @Bind(R.id.layout_withhold_protocol)
    LinearLayout layoutWithholdProtocol;

    @Bind(R.id.tv_predict_award_partner)
    TextView tvPredictAwardPartner;
    @Bind(R.id.rl_layout_predict_award_partner)
    RelativeLayout rlLayoutPredictAwardPartner;
    @Bind(R.id.tv_predict_award_rebate)
    TextView tvPredictAwardRebate;
    @Bind(R.id.rl_layout_predict_award_rebate)
    RelativeLayout rlLayoutPredictAwardRebate;
    @Bind(R.id.rl_layout_predict_award_service_fee)
    RelativeLayout rlLayoutPredictAwardServiceFee;
    @Bind(R.id.tv_predict_award_service_fee)
    TextView tvPredictAwardServiceFee;
    @Bind(R.id.cl_rebate)
    ConstraintLayout clRebate;
    @Bind(R.id.text_earnings)
    TextView textEarnings;

    /**
     * Built each time a picture pager is opened and passed to ImagePagerActivity. It holds the
     * image list and the start index.
     */
    private PictureConfig config;
    private PredictAward mPredictAward;

    /**
     * productId stays -1 when no id was passed. In that case requestData queries by pretrialNo
     * alone, and checkParams refuses to submit.
     */
    private long productId = -1; // 贷款类别ID
    private String pretrialNo = ""; // 预申请订单编号
    private double loanAmount = 0d; // 贷款额度
    private String period = ""; //贷款期限
    private ChannelManager channelManager = null; //跟单客户经理实体

    /**
     * Bounds come from the loaded product and are compared with loanAmount in checkParams. Until
     * the product loads, maxAmount is Integer.MAX_VALUE, so the upper check cannot fail. The
     * toasts give these amounts in units of ten thousand (万).
     */
    private double minAmount = 0.0d; // 最小贷款金额
    private double maxAmount = Integer.MAX_VALUE; // 最大贷款金额
    private List<Integer> periods; // 贷款周期数
    private Integer archiveWay; // 放款方式

    //代收信息
    private boolean withHold = false; //是否代收
    /**
     * Filled from editWithholdRate only when withHold is on and checkParams passes. It is sent
     * only in that case.
     */
    private String withHoldLimit = "";//代收点

    private String address = "";//房产地址（房贷）
    private String houseCity = ""; //房产所在区域
    private String houseAddressDetail = ""; //房产详细地址
    private double area = 0.0d; //房产面积
    private String custName = ""; //贷款人姓名
    private String idCardNo = ""; //身份证号码
    /**
     * Either an OSS URL from the server identity or from the OCR result. Each is sent only when
     * non-empty and is also shown by the ID-card preview.
     */
    private String idCardFrontImg;// 身份证正面图片
    private String idCardBackImg;// 身份证反面图片
    /**
     * Set in initView from productType: 1 stays 1, 2 stays 2, and any other value becomes 0. Value
     * 1 turns on the house section in both validation and submission.
     */
    private int pretrialType = -1;// 预申请类型(0：小额，1：房贷，2：车贷)
    private int productType; // 1房贷 2车贷

    /**
     * textData is the filtered, visible subset of originTextList. originTextList holds every text
     * returned by the server and is the input for each re-filter.
     */
    private List<PretrialText> textData;
    private LinearLayoutManager textManager;
    private PretrialTextAdapter textAdapter;
    private PretrialTextAdapter.OnItemClickListener textListener;

    private List<PretrialVision> visionData;
    private LinearLayoutManager visionManager;
    private PretrialVisionAdapter visionAdapter;
    private PretrialVisionAdapter.OnItemClickListener visionListener;
    private File tempFile;

    /**
     * Full lists from the server. refreshText and refreshVision rebuild textData and visionData
     * from them, so a hidden item can reappear later with its state kept.
     */
    private List<PretrialText> originTextList = new ArrayList<>();
    private List<PretrialVision> originVisionList = new ArrayList<>();

    private InputMethodManager imm;

    private LoanProduct loanProduct;
    private Pretrial pretrial;
    /**
     * IDs of the option currently chosen in each text question, as reported by textAdapter. An
     * item that lists required option IDs in textOptionIds is shown only when all of them are in
     * this list.
     */
    private List<String> selectedOptIdList;

    /**
     * picDialog is used for one-picture slots (camera and gallery). picAndFileDialog is used for
     * multi-picture slots and also offers the file tray. DialogListener dismisses whichever of the
     * two exist.
     */
    private Dialog picDialog;
    private Dialog picAndFileDialog;
    private Dialog redPacketDialog;

    /**
     * The gallery picker limit is IMAGE_SIZE - selectedImageCount. For example, a slot allowing 9
     * with 3 already chosen lets 6 more be picked. A single-option slot sets these to 1 and 0, so
     * exactly one can be picked.
     */
    private int IMAGE_SIZE = 100; //pic最大数量
    private int selectedImageCount = -1;


    /**
     * Target slot remembered between opening a picker and getting its result. compressAndUploadPic
     * and onEventSelectedFileFromTray write into
     * visionData[visionPosition].options[childPosition].
     */
    private int visionType; //选择的visionList的类型
    private int visionPosition; //选择的visionList的position
    private int childPosition; //选择的visionList的position的合集的position
    private ArrayList<ChannelManager> mChannelManagerList;
    private MissEarningDialog mMissEarningDialog;
    /**
     * Sum of both computed rebates, recalculated by refreshPredictAward.
     */
    private double mTotalEarningAmount;
    private boolean isBackFromVipPage;


    /**
     * Request codes for the gallery picker (PICK_RESULT) and the system camera (OPEN_RESULT).
     */
    private static final int PICK_RESULT = 1;
    private static final int OPEN_RESULT = 2;
    private String productName;

    private String source;
    private String invitationCode;

    /**
     * The extra keys written here must match the ones initVar reads. channelManagers may hold
     * several candidates; only a single-element list pre-selects the manager.
     */
    public static void startAct(Context context, long productId, String pretrialNo, String idCardNo,
                                String productName, double loanAmount, String period, ArrayList<ChannelManager> channelManagers,
                                String source, String invitationCode) {
        Intent intent = new Intent(context, PretrialApplyAct.class);
        intent.putExtra("productId", productId);
        intent.putExtra("pretrialNo", pretrialNo);
        intent.putExtra("idCardNo", idCardNo);
        intent.putExtra("productName", productName);
        intent.putExtra("loanAmount", loanAmount);
        intent.putExtra("period", period);
        intent.putParcelableArrayListExtra("channelManagers", channelManagers);
        intent.putExtra("source", source);
        intent.putExtra("invitationCode", invitationCode);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_pretrial_apply;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initVar must run first so that productId and pretrialNo are set before requestData sends
        // them. The views that depend on the server response are built later, inside the response
        // callback.
        initVar();
        requestData();
    }

    /**
     * Copies the launch extras into fields and shows the manager card. It only touches views bound
     * at creation; the adapters do not exist yet.
     */
    private void initVar() {
        title.setText(getString(R.string.title_activity_pretrial_apply));
        Intent intent = getIntent();
        productId = intent.getLongExtra("productId", -1);
        pretrialNo = intent.getStringExtra("pretrialNo");
        mChannelManagerList = intent.getParcelableArrayListExtra("channelManagers");
        idCardNo = intent.getStringExtra("idCardNo");
        productName = intent.getStringExtra("productName");
        loanAmount = intent.getDoubleExtra("loanAmount", 0);
        period = intent.getStringExtra("period");
        source = intent.getStringExtra("source");
        invitationCode = intent.getStringExtra("invitationCode");

        if (period.contains("个月")) {
            period.substring(period.length() -2, period.length());
        }
        // With exactly one candidate manager it is chosen automatically. With none or several, the
        // empty card is shown and the user must pick one, since checkParams requires a manager.
        if (null != mChannelManagerList && mChannelManagerList.size() == 1) {
            channelManager = mChannelManagerList.get(0);
        }

        initManagerInfo();
    }

    /**
     * Called only from the requestData success path, after productType is set. It builds both
     * adapters, so nothing may use textAdapter or visionAdapter before the first response.
     */
    private void initView() {
        tvCommonHintText.setText(R.string.pretrial_detail_cm_first_trail_tip);
        textProduct.setText(productName);
        etLoanAmount.setText(String.format("%.2f", loanAmount));
        // The period may arrive as a bare number or with the month suffix. For example, "12" is
        // shown as "12个月", while "12个月" is shown unchanged.
        if (period.contains("个月")) {
            textPeriod.setText(period);
        } else {
            textPeriod.setText(String.format("%1$s个月", period));
        }

        if (1 == productType) {
            pretrialType = 1;
            layoutPledge.setVisibility(View.VISIBLE);
        } else if (2 == productType) {
            pretrialType = 2;
            layoutPledge.setVisibility(View.GONE);
        } else {
            pretrialType = 0;
            layoutPledge.setVisibility(View.GONE);
        }

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        textManager = new LinearLayoutManager(this);
        visionManager = new LinearLayoutManager(this);

        textData = new ArrayList<>();
        // Choosing an option records it on its question and then re-filters both lists. A choice
        // can therefore reveal or hide dependent questions and picture slots.
        textListener = new PretrialTextAdapter.OnItemClickListener() {
            @Override
            public void onChildClickListener(int position, int childPosition) {
                PretrialOption option = textData.get(position).getOptions().get(childPosition);
                textData.get(position).setSelectedOptValue(option.getOptionValue());
                textData.get(position).setSelectedOptId(option.getOptionId());
                textAdapter.notifyItemChanged(position);
                // The selected-ID list is read again from the adapter after the change, so the
                // re-filter sees the new choice.
                selectedOptIdList = textAdapter.getSelectedOptIdList();
                refreshText(originTextList, selectedOptIdList);
                refreshVision(originVisionList, selectedOptIdList);
            }

            @Override
            public void onClickTipListener(int position) {
                showToast(textData.get(position).getTextHint());
            }
        };

        textAdapter = new PretrialTextAdapter(this, textData, textListener);

        textRecyclerView.setLayoutManager(textManager);
        textRecyclerView.setAdapter(textAdapter);
        textRecyclerView.setNestedScrollingEnabled(false);

        visionData = new ArrayList<>();
        // The position values are indexes into visionData (the filtered list), not into
        // originVisionList.
        visionListener = new PretrialVisionAdapter.OnItemClickListener() {
            @Override
            public void onTipClickListener(int position) {
                showToast(visionData.get(position).getVisionHint());
            }

            @Override
            public void onSingleItemClickListener(int position, int childPosition) {
                // For a multi-picture slot, all entries sit comma-separated in option 0's selected
                // value. childPosition indexes that split list.
                List<PretrialOption> options = visionData.get(position).getOptions();
                String selectedValue = options.get(0).getSelectedValue();

                ArrayList<String> pictures = new ArrayList<>();
                Collections.addAll(pictures, selectedValue.split(","));

                String pictureUrl = pictures.get(childPosition);
                // Images open in the pager, with only image entries kept. For example, with
                // "a.pdf,b.jpg,c.png" and a tap on index 2, the pager gets [b.jpg, c.png] and
                // starts at 1. Any other file type goes to the tray preview using the text after
                // the last slash as its name.
                if (pictureUrl.endsWith(".jpg") || pictureUrl.endsWith(".png") || (pictureUrl.endsWith(".jpeg"))) {
                    ArrayList<String> listData = new ArrayList<>();
                    for (String picurl : pictures) {
                        if (picurl.endsWith(".jpg") || picurl.endsWith(".png") || (picurl.endsWith(".jpeg"))) {
                            listData.add(picurl);
                        }
                    }
                    int position1 = 0;
                    if (listData.indexOf(pictureUrl) != -1) {
                        position1 = listData.indexOf(pictureUrl);
                    }

                    config = new PictureConfig.Builder().setIsShowNumber(true)
                            .setPosition(position1)
                            .setListData(listData)// adapter的数据源，传入String类型的数据
                            .setPlacrHolder(R.drawable.ease_default_image)
                            .build();
                    ImagePagerActivity.startActivity(PretrialApplyAct.this, config);
                } else {
                    String fileName = pictureUrl.substring(pictureUrl.lastIndexOf("/") + 1);
                    TrayPreviewActivity.startActNormal(PretrialApplyAct.this, fileName, pictureUrl);
                }
            }

            @Override
            public void onSingleItemAddListener(int position, int selectedImageCount, int imageSizeTotal) {
                // Adding to a multi-picture slot always targets option 0, where every entry is
                // appended. The adapter supplies the current count and the slot's total for the
                // gallery limit.
                visionType = visionData.get(position).getVisionType();
                visionPosition = position;
                childPosition = 0;
                PretrialApplyAct.this.selectedImageCount = selectedImageCount;
                IMAGE_SIZE = imageSizeTotal;
                String visionPic = visionData.get(position).getOptions().get(childPosition).getOptionPicUrl();
                // The three listeners map to camera (0), gallery (1) and file tray (2). The window
                // is widened to full width after show(), once the dialog window exists.
                picAndFileDialog = AlertUtils.creditTemplateDialog(PretrialApplyAct.this, visionPic, new DialogListener(0), new DialogListener(1), new DialogListener(2));
                picAndFileDialog.show();
                Window window = picAndFileDialog.getWindow();
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(layoutParams);
            }

            @Override
            public void onMultiItemClickListener(int position, int childPosition) {
                visionType = visionData.get(position).getVisionType();
                visionPosition = position;
                PretrialApplyAct.this.childPosition = childPosition;
                // A one-picture slot replaces its option's value. The gallery limit is 1 - 0 = 1,
                // and the file tray is not offered (null third listener).
                IMAGE_SIZE = 1;
                selectedImageCount = 0;
                String visionPic = visionData.get(position).getOptions().get(childPosition).getOptionPicUrl();
                picDialog = AlertUtils.creditTemplateDialog(PretrialApplyAct.this, visionPic, new DialogListener(0), new DialogListener(1), null);
                picDialog.show();
                Window window = picDialog.getWindow();
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(layoutParams);
            }

            @Override
            public void onItemClickDelete(int position, int childPosition) {
                String selectedValue = visionData.get(position).getOptions().get(0).getSelectedValue();
                List<String> fileList = new ArrayList<>();
                Collections.addAll(fileList, selectedValue.split(","));
                fileList.remove(childPosition);
                visionData.get(position).getOptions().get(0).setSelectedValue(TextUtils.join(",", fileList));
                visionAdapter.notifyItemChanged(position);
            }
        };

        visionAdapter = new PretrialVisionAdapter(this, visionData, visionListener);
        visionRecyclerView.setLayoutManager(visionManager);
        visionRecyclerView.setAdapter(visionAdapter);
        visionRecyclerView.setNestedScrollingEnabled(false);

        // When an ID number was passed in, that customer's saved answers are loaded and replace
        // the lists just loaded for the product.
        if (!TextUtils.isEmpty(idCardNo)) {
            requestCusPretrial(idCardNo);
        }
    }

    /**
     * Shows either the chosen manager's card (avatar, name, title, service text) or the empty
     * placeholder. It is called again after a manager is picked.
     */
    private void initManagerInfo() {
        if (channelManager != null) {
            clManagerNone.setVisibility(View.GONE);
            clManager.setVisibility(View.VISIBLE);
            Glide.with(this).load(channelManager.getCover()).error(R.mipmap.icon_default_avatar_gray).into(imgAvatar);
            textManagerName.setText(channelManager.getName());
            textManagerJob.setText(channelManager.getIdentityIntro());
            textManagerIntro.setText(channelManager.getServiceContent());
        } else {
            clManagerNone.setVisibility(View.VISIBLE);
            clManager.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the pre-application data. The order inside the callback matters: productType must be
     * set before initView, and initView must create textAdapter before getSelectedOptIdList is
     * read.
     */
    private void requestData() {
        // -1 means no product id was passed, so null is sent and the query relies on pretrialNo.
        Long queryId = productId == -1 ? null : productId;
        showWaitDialog();
        App.getInstance().getKuaiGeApi()
                .getPretrial(RequestParameter.getPretrials(queryId, pretrialNo))
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(PretrialApplyAct.this))
                .subscribe(new MySubscriber<PretrialInfo>() {
                    @Override
                    protected void onMyNext(PretrialInfo pretrialInfo) {
                        if (pretrialInfo != null && pretrialInfo.getData() != null) {
                            pretrial = pretrialInfo.getData().getPretrialInfo();
                            loanProduct = pretrialInfo.getData().getProductInfo();
                            // 1 房贷 2 车贷
                            if (loanProduct != null) {
                                productType = loanProduct.getProductType();
                            }
                            // initView reads productType to choose pretrialType and the house
                            // section. Calling it before this assignment would leave both at the
                            // default value of 0.
                            initView();

                            initPredictAward(pretrialInfo.getData().getProductAward());
                            initIdentity(pretrialInfo.getData().getIdentityInfo());
                            initProduct(pretrialInfo.getData().getProductInfo());
                            // On the first load nothing has been chosen yet, so this is the
                            // adapter's current list. refreshText then adds the answers already
                            // stored on unconditional questions.
                            selectedOptIdList = textAdapter.getSelectedOptIdList();
                            if (pretrialInfo.getData().getTexts() != null) {
                                originTextList.addAll(pretrialInfo.getData().getTexts());
                            }
                            // originTextList is appended to here, not cleared. It relies on being
                            // empty when this callback runs.
                            refreshText(originTextList, selectedOptIdList);
                            if (pretrialInfo.getData().getVisions() != null) {
                                originVisionList.addAll(pretrialInfo.getData().getVisions());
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

    /**
     * Recomputes both estimated rebates from the current loanAmount. It runs on load, on every
     * edit of the amount field, and when withholding is toggled.
     */
    private void refreshPredictAward() {
        if (null == mPredictAward) {
            return;
        }
        double listedRebate = mPredictAward.getRebate();
        int listedRebateUnit = mPredictAward.getRebateUnit();
        double listedBizRebate = mPredictAward.getBizRebate();
        int listedBizRebateUnit = mPredictAward.getBizRebateUnit();

        //计算返点
        double predictAward = 0;
        if (listedRebate > 0) {
            if (1 == listedRebateUnit) { //百分比
                // A rebate with unit 1 is a percentage of the loan, where loanAmount is in
                // ten-thousands. For example, 1.5 with 50 gives 1.5 / 100 × 500000 = 7500. Any
                // other unit is a fixed amount used as is.
                predictAward = (listedRebate / 100) * (loanAmount * 10000);
            } else { //具体数值
                predictAward = listedRebate;
            }
        }
        //计算跑批返点
        double predictBizAward = 0;
        if (listedBizRebate > 0) {
            if (1 == listedBizRebateUnit) { //百分比
                // The business rebate uses the same rule. With 0.5 percent on 50 it is 0.005 ×
                // 500000 = 2500, so the total becomes 10000.
                predictBizAward = (listedBizRebate / 100) * (loanAmount * 10000);
            } else { //具体数值
                predictBizAward = listedBizRebate;
            }
        }

        //设置跑批分摊佣金(合作伙伴返点)
        double allRebate = predictAward + predictBizAward;
        mTotalEarningAmount = allRebate;
        if (predictAward > 0) {
            rlLayoutPredictAwardRebate.setVisibility(View.VISIBLE);
            // The ",1.2f" format groups thousands and keeps two decimals, so 7500 appears as
            // "7,500.00" followed by the currency unit string.
            tvPredictAwardRebate.setText(String.format("%1$,1.2f%2$s", predictAward, getString(R.string.base_unit_yuan)));
        } else {
            tvPredictAwardRebate.setText(String.format("%1$,1.2f%2$s", 0f, getString(R.string.base_unit_yuan)));
        }
        if (predictBizAward > 0) {
            rlLayoutPredictAwardPartner.setVisibility(View.VISIBLE);
            tvPredictAwardPartner.setText(String.format("%1$,1.2f%2$s", predictBizAward, getString(R.string.base_unit_yuan)));
        } else {
            tvPredictAwardPartner.setText(String.format("%1$,1.2f%2$s", 0f, getString(R.string.base_unit_yuan)));
        }

        //设置跑批佣金（推豆返点）
        if (RoleHelper.hasPartnerPrivilege() || RoleHelper.isVip() || RoleHelper.isProAuthSuccess()) {
            // The role check runs after the amount branch and overrides its visibility. Users
            // without partner, VIP or pro-auth status never see this row, even with a positive
            // rebate.
            rlLayoutPredictAwardRebate.setVisibility(View.VISIBLE);
        } else {
            rlLayoutPredictAwardRebate.setVisibility(View.GONE);
        }

        // The total shows the sum of both rebates whatever row visibility was chosen above.
        textEarnings.setText(String.format("%1$,1.2f%2$s", allRebate, getString(R.string.base_unit_yuan)));

    }

    /**
     * Only VIP, pro-authenticated or partner users get the reward block. For everyone else
     * mPredictAward stays null, so refreshPredictAward returns at once.
     */
    private void initPredictAward(PredictAward predictAward) {
        if (RoleHelper.isVip() || RoleHelper.isProAuthSuccess() || RoleHelper.hasPartnerPrivilege()) {
            this.mPredictAward = predictAward;
            if (null == mPredictAward) {
                clRebate.setVisibility(View.GONE);
                return;
            } else {
                clRebate.setVisibility(View.VISIBLE);
            }
            refreshPredictAward();
        } else {
            clRebate.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the name and ID fields and the card thumbnails from server data. A null identity
     * leaves everything as it was.
     */
    private void initIdentity(Identity identity) {
        if (identity != null) {
            etName.setText(identity.getName());
            etCardNum.setText(identity.getIdCardNo());
            idCardFrontImg = identity.getIdCardFrontImg();
            idCardBackImg = identity.getIdCardVersonImg();
            if (!TextUtils.isEmpty(idCardFrontImg)) {
                Glide.with(this).load(idCardFrontImg).into(ivCardFront);
                clIdPic.setVisibility(View.VISIBLE);
            } else {
                Glide.with(this).load(R.mipmap.icon_pretrial_apply_card_front).into(ivCardFront);
                clIdPic.setVisibility(View.GONE);
            }
            // The back image is checked second and sets the visibility of the shared picture row.
            // The back image alone therefore decides whether clIdPic shows.
            if (!TextUtils.isEmpty(idCardBackImg)) {
                Glide.with(this).load(idCardBackImg).into(ivCardBack);
                clIdPic.setVisibility(View.VISIBLE);
            } else {
                Glide.with(this).load(R.mipmap.icon_pretrial_apply_card_back).into(ivCardBack);
                clIdPic.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Applies the product's limits and periods and resets withholding to off. With no product, the
     * limits keep their defaults and the withholding UI is hidden.
     */
    private void initProduct(LoanProduct loanProduct) {
        if (loanProduct == null) {
            withHold = false;
            layoutWithhold.setVisibility(View.GONE);
            layoutWithholdProtocol.setVisibility(View.GONE);
        } else {
            loanProduct.setProductId(productId);
            textProduct.setText(loanProduct.getLoanAgencyName() + "-" + loanProduct.getProductName());
            periods = loanProduct.getPeriods();
            archiveWay = loanProduct.getArchiveWay();
            minAmount = loanProduct.getAmountgt();
            maxAmount = loanProduct.getAmountlt();

            // The watcher is added here rather than in initView. Amount edits therefore update the
            // rebate preview only once a product has loaded.
            etLoanAmount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String loanAmountStr = etLoanAmount.getText().toString().trim();
                    // An empty field or a lone "." counts as 0. Any other text is parsed with
                    // Double.valueOf, relying on the field's input to be numeric.
                    if (!TextUtils.isEmpty(loanAmountStr) && !TextUtils.equals(loanAmountStr, ".")) {
                        loanAmount = Double.valueOf(loanAmountStr.toString().trim());
                    } else {
                        loanAmount = 0;
                    }
                    refreshPredictAward();

                }
            });

            withHold = false;
            switchBtn.setChecked(false);
            layoutWithhold.setVisibility(View.GONE);
            layoutWithholdProtocol.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds textData from the full list. The first pass adds the stored selection of each
     * unconditional question to the selected list it was given. The second pass then shows
     * unconditional questions, plus conditional ones whose required option IDs are all selected.
     */
    private void refreshText(List<PretrialText> texts, List<String> selectedOptIdList) {
        textData.clear();
        if (texts != null && texts.size() > 0) {
            for (PretrialText pretrialText : texts) {
                if (TextUtils.isEmpty(pretrialText.getTextOptionIds()) && null != pretrialText.getSelectedOptId() && !selectedOptIdList.contains(String.valueOf(pretrialText.getSelectedOptId()))) {
                    selectedOptIdList.add(String.valueOf(pretrialText.getSelectedOptId()));
                }
            }

            for (PretrialText pretrialText : texts) {
                if (!TextUtils.isEmpty(pretrialText.getTextOptionIds())) {
                    String[] optionIds = pretrialText.getTextOptionIds().split(",");
                    // The condition is an AND over comma-separated IDs. For example, textOptionIds
                    // "3,7" needs both "3" and "7" in the list; "3" alone hides the item.
                    if (selectedOptIdList.containsAll(Arrays.asList(optionIds))) {
                        textData.add(pretrialText);
                    }
                } else {
                    textData.add(pretrialText);
                }
            }

            if (textData.size() > 0) {
                textAdapter.notifyDataSetChanged();
                llText.setVisibility(View.VISIBLE);
            } else {
                llText.setVisibility(View.GONE);
            }
        } else {
            llText.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same all-IDs-selected rule as refreshText, but skips the first pass. Picture slots
     * never add IDs to the selected list.
     */
    private void refreshVision(List<PretrialVision> visions, List<String> selectedOptIdList) {
        visionData.clear();
        if (visions != null && visions.size() > 0) {
            for (PretrialVision pretrialVision : visions) {
                if (!TextUtils.isEmpty(pretrialVision.getTextOptionIds())) {
                    String[] optionIds = pretrialVision.getTextOptionIds().split(",");
                    if (selectedOptIdList.containsAll(Arrays.asList(optionIds))) {
                        visionData.add(pretrialVision);
                    }
                } else {
                    visionData.add(pretrialVision);
                }
            }

            if (visionData.size() > 0) {
                visionAdapter.notifyDataSetChanged();
                llVision.setVisibility(View.VISIBLE);
            } else {
                llVision.setVisibility(View.GONE);
            }
        } else {
            llVision.setVisibility(View.GONE);
        }
    }

    @Override
    @OnClick({R.id.v_back, R.id.btn_scan_id, R.id.iv_card_front, R.id.iv_card_back, R.id.btn_load_customer,
            R.id.text_period, R.id.btn_submit, R.id.btn_house_location_picker, R.id.text_protocol, R.id.text_withhold_protocol,
            R.id.v_switch_click_area, R.id.iv_common_hint_close, R.id.tv_choose_manager, R.id.cl_manager})
    public void onClick(View view) {
        // Dispatches every bound click. The manager card and the "choose manager" button both open
        // the manager list.
        switch (view.getId()) {
            case R.id.iv_card_front:
                previewIdCardBigImageView(0);
                break;
            case R.id.iv_card_back:
                previewIdCardBigImageView(1);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.iv_common_hint_close:
                layoutCommonHintText.setVisibility(View.GONE);
                break;
            case R.id.btn_scan_id:
                openCamera();
                break;
            case R.id.btn_load_customer:
                PretrialCustomerListActivity.startAct(this, REQUEST_CODE_MY_CUSTOMER);
                break;
            case R.id.text_period:
                showPeriodPicker();
                break;
            // Toggling the switch also shows or hides the withholding-limit and service-fee rows.
            // withHold decides whether checkParams asks for a rate and whether submitData sends
            // one.
            case R.id.v_switch_click_area:
                if (switchBtn.isChecked()) {
                    switchBtn.setChecked(false);
                    withHold = false;
                    layoutWithholdLimit.setVisibility(View.GONE);
                    rlLayoutPredictAwardServiceFee.setVisibility(View.GONE);
                } else {
                    switchBtn.setChecked(true);
                    withHold = true;
                    layoutWithholdLimit.setVisibility(View.VISIBLE);
                    rlLayoutPredictAwardServiceFee.setVisibility(View.VISIBLE);
                }
                refreshPredictAward();
                break;
            case R.id.btn_submit:
                clickSubmit();
                break;
            case R.id.btn_house_location_picker:
                showProvincePicker();
                break;
            case R.id.tv_choose_manager:
            case R.id.cl_manager:
                jumpToChooseManager();
                break;
            case R.id.text_protocol:
                WebActivity.startNormal(PretrialApplyAct.this,"用户协议", RequestUrl.BASE_URL + "app/extra/html/userProtocol");
                break;
            case R.id.text_withhold_protocol:
                WebActivity.startNormal(PretrialApplyAct.this,"费用条款", RequestUrl.BASE_URL + "html/protocol/withhold_protocol.html");
                break;
            default:
                break;
        }
    }

    /**
     * Click handler for the picture-source dialogs. type selects camera, gallery or file tray, and
     * both dialogs are dismissed afterwards so neither stays open over the next screen.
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
            if (null != picDialog) {
                picDialog.dismiss();
            }
            if (null != picAndFileDialog) {
                picAndFileDialog.dismiss();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isBackFromVipPage) {
            isBackFromVipPage = false;
            requestLastProfile();
        }
    }

    @Override
    protected void onPause() {
        // The leave event is logged only when the activity is actually finishing and the inherited
        // isNeedAnalytic flag is still set. notifyIsAnalyticed is called before logging.
        if (isFinishing() && isNeedAnalytic) {
            notifyIsAnalyticed();
            AnalyticsUtil.getInstance().analyticCount(this, "ExpertOrder", "跳出");
        }
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch checks its own result conditions. Camera OCR, customer pick and gallery pick
        // act whenever data is non-null, while the manager pick and the system camera also require
        // RESULT_OK.
        switch (requestCode) {
            case REQUEST_CODE_TAKE_PHOTO:
                if (data != null) {
                    idCardFrontImg = data.getStringExtra("idCardImageFrontUrl");
                    idCardBackImg = data.getStringExtra("idCardImageBackUrl");
                    String idcardJson = data.getStringExtra("idCardResult");
                    if (!TextUtils.isEmpty(idcardJson)) {
                        // The OCR screen returns its result as JSON. The card image URLs are
                        // stored even when that JSON is empty.
                        IDCardResult idCardResult = JSONObject.parseObject(idcardJson, IDCardResult.class);
                        showIdCardInfo(idCardResult);
                    }
                }
                break;
            case REQUEST_CODE_MY_CUSTOMER:
                if (data != null) {
                    String json = data.getStringExtra("json");
                    // The chosen customer's ID number reloads that customer's saved answers. The
                    // wait dialog shown here is dismissed in requestCusPretrial's callbacks.
                    PretrialCustomer pretrialCustomer = JSONObject.parseObject(json, PretrialCustomer.class);
                    showWaitDialog();
                    requestCusPretrial(pretrialCustomer.getIdCardNo());
                }
                break;
            case REQUEST_CODE_CHOOSE_MANAGER:
                if (RESULT_OK == resultCode && data != null) {
                    channelManager = data.getParcelableExtra("channelManager");
                    initManagerInfo();
                }
                break;
            case PICK_RESULT:
                if (data != null) {
                    // Each picked path is compressed and recorded in the remembered slot.
                    // Uploading waits for submit, so the dialog is shown and dismissed
                    // synchronously around local work only.
                    ArrayList<String> images = data.getStringArrayListExtra("select_result");
                    showWaitDialog();
                    compressAndUploadPic(images);
                    dismissWaitDialog();
                }
                break;
            case OPEN_RESULT:
                if (RESULT_OK == resultCode) {
                    // 申请系统打开相机，返回成功否则不保存图片
                    showWaitDialog();
                    // tempFile was created when camera permission was granted. It is the
                    // EXTRA_OUTPUT target the camera wrote to.
                    compressAndUploadPic(tempFile.getPath());
                    dismissWaitDialog();
                }
                break;

        }
    }

    /**
     * Replaces the identity and both full lists with a saved customer's data. It then re-filters
     * with the current option selections.
     */
    private void requestCusPretrial(String idCardNo) {
        App.getInstance().getKuaiGeApi().getMineCustPretrials(RequestParameter.getMineCustPretrials(productId, idCardNo))
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(PretrialApplyAct.this))
                .subscribe(new MySubscriber<PretrialInfo>() {
                    @Override
                    protected void onMyNext(PretrialInfo data) {
                        if (data != null && data.getData() != null) {
                            initIdentity(data.getData().getIdentityInfo());
                            selectedOptIdList = textAdapter.getSelectedOptIdList();
                            // The full lists are cleared before the new data is added, so repeated
                            // customer loads do not accumulate items.
                            originTextList.clear();
                            if (data.getData().getTexts() != null) {
                                originTextList.addAll(data.getData().getTexts());
                            }
                            refreshText(originTextList, selectedOptIdList);
                            originVisionList.clear();
                            if (data.getData().getVisions() != null) {
                                originVisionList.addAll(data.getData().getVisions());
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

    /**
     * Reloads the current user's profile and stores it through UserAccountManager. A non-success
     * code leaves the stored data unchanged.
     */
    private void requestLastProfile() {
        showWaitDialog();
        JSONObject requestJson = RequestParameter.getMineInformation();

        App.getInstance().getKuaiGeApi()
                .getMineInformation(requestJson)
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<User>>() {

                    @Override
                    public void onSuccess(BaseDataRequestInfo<User> userBaseDataRequestInfo) {
                        dismissWaitDialog();
                        if (userBaseDataRequestInfo == null
                                || !ResultCode.isSuccess(userBaseDataRequestInfo.code)) {
                            return;
                        }
                        UserAccountManager.getInstance().refreshData(userBaseDataRequestInfo.getData());
                    }


                    @Override
                    public void onFailed(BaseResutInfo resutInfo) {
                        dismissWaitDialog();

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * Passes the current amount, period and product to the manager list. The choice comes back to
     * REQUEST_CODE_CHOOSE_MANAGER.
     */
    private void jumpToChooseManager() {
        ChannelManagerListActivity.startActForResult(this, REQUEST_CODE_CHOOSE_MANAGER, loanAmount, period, productId, productType, "",productName, mChannelManagerList);
    }

    private OptionsPickerView mPeriodPicker;

    /**
     * The picker is built once from periods on first open. Later opens reuse those items, and
     * nothing opens while no periods are loaded.
     */
    private void showPeriodPicker() {
        if (periods == null || periods.size() == 0) {
            return;
        }
        if (mPeriodPicker == null) {
            // Items carry the month suffix. A choice stores the label, for example "12个月", in
            // period, and checkParams later reads period back from textPeriod.
            final ArrayList<String> items = new ArrayList<>();
            for (int i = 0; i < periods.size(); i++) {
                items.add(String.valueOf(periods.get(i)) + "个月");
            }
            mPeriodPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    if (periods != null) {
                        period = items.get(options1);
                    }

                    textPeriod.setText(period);
                }
            }).setCyclic(false, false, false)
                    .build();
            mPeriodPicker.setPicker(items);

        }
        mPeriodPicker.show();
    }

    private int lastProvinceSelect = 0;
    private int lastCitySelect = 0;
    private int lastAreaSelect = 0;
    private OptionsPickerView mProvincePicker;

    private ArrayList<String> mProvinces;
    private ArrayList<ArrayList<String>> mCities;
    private ArrayList<ArrayList<ArrayList<String>>> mAreas;

    /**
     * The data lists are loaded and the picker built only on first open. Each open then resets the
     * data and reselects the last chosen indexes.
     */
    private void showProvincePicker() {
        if (mProvincePicker == null) {
            mProvinces = ProvinceDataUtil.getProvinces();
            mCities = ProvinceDataUtil.getCities();
            mAreas = ProvinceDataUtil.getAreas();
            OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // The indexes are saved so the next open starts at this choice.
                    lastProvinceSelect = options1;
                    lastCitySelect = options2;
                    lastAreaSelect = options3;

                    String province = mProvinces.get(options1);
                    String city = mCities.get(options1).get(options2);
                    String area = mAreas.get(options1).get(options2).get(options3);
                    // When the province name contains one of these names, the middle city level is
                    // dropped. Such a choice gives province + area; all others give province +
                    // city + area.
                    String[] mMunicipalities = {"北京", "天津", "上海", "重庆", "澳门", "香港"};
                    // 判断是否为为直辖市：直辖市只展示省+地
                    boolean isDirectCity = false;
                    for (String municipality : mMunicipalities) {
                        if (province.contains(municipality)) {
                            isDirectCity = true;
                            break;
                        }
                    }

                    if (isDirectCity) {
                        houseCity = String.format("%1$s%2$s", province, area);
                    } else {
                        houseCity = String.format("%1$s%2$s%3$s", province, city, area);
                    }
                    btnHouseLocationPicker.setText(houseCity);
                }
            });

            builder.setCyclic(false, false, false);

            mProvincePicker = builder.build();
        }
        // 设置数据源
        mProvincePicker.setPicker(mProvinces, mCities, mAreas);
        // 指定位置
        mProvincePicker.setSelectOptions(lastProvinceSelect, lastCitySelect, lastAreaSelect);
        mProvincePicker.show();
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast. Along the way it
     * copies loanAmount, withHoldLimit, period, custName, idCardNo, address and area into fields,
     * and submitData sends those copies rather than rereading the views.
     */
    private boolean checkParams() {
        if (productId == -1) {
            showToast("产品信息出错");
            return false;
        }
        if (channelManager == null) {
            showToast("请选择客户经理");
            return false;
        }

        // An empty field or a lone "." is rejected before parsing. Only then is Double.parseDouble
        // called.
        String loanAmountStr = etLoanAmount.getText().toString().trim();
        if (TextUtils.isEmpty(loanAmountStr) || TextUtils.equals(loanAmountStr, ".")) {
            loanAmount = 0;
            showToast("请输入贷款金额");
            return false;
        }

        loanAmount = Double.parseDouble(etLoanAmount.getText().toString().trim());

        // 代点验证
        if (withHold) {
            // The rate is required only while withholding is on. The raw trimmed text is kept as
            // the value to send.
            String withHoldStr = editWithholdRate.getText().toString().trim();
            if (TextUtils.isEmpty(withHoldStr) || TextUtils.equals(withHoldStr, ".")) {
                showToast("请输入代收点数");
                return false;
            } else {
                withHoldLimit = editWithholdRate.getText().toString().trim();
            }
        }

        // The limits are in ten-thousands. For example, with min 10 and max 100, 5 and 120 are
        // rejected and 50 passes.
        if (loanAmount < minAmount) {
            showToast("请输入大于" + minAmount + "万的贷款金额");
            return false;
        }

        if (loanAmount > maxAmount) {
            showToast("请输入小于" + maxAmount + "万的贷款金额");
            return false;
        }

        // The period is taken from the displayed label. A period picked earlier, or the launch
        // value, is read back from there.
        period = textPeriod.getText().toString().trim();
        if (TextUtils.isEmpty(period)) {
            showToast("请选择贷款期限");
            return false;
        }

        custName = etName.getText().toString().trim();
        if (TextUtils.isEmpty(custName)) {
            showToast("请输入贷款人姓名");
            return false;
        }

        idCardNo = etCardNum.getText().toString().trim();
        if (TextUtils.isEmpty(idCardNo)) {
            showToast("请输入贷款人身份证号");
            return false;
        }
        //房产信息验证
        houseAddressDetail = etAddress.getText().toString().trim();
        // House data is checked only for type 1. The address sent is the picked region followed by
        // the typed detail, and the area must parse to a value above 0.
        if (pretrialType == 1) {
            if (TextUtils.isEmpty(houseCity)) {
                showToast("请选择房产地区");
                return false;
            }
            if (TextUtils.isEmpty(houseAddressDetail)) {
                showToast("请输入房产详细地址");
                return false;
            }
            address = TextUtils.concat(houseCity, houseAddressDetail).toString().trim(); //拼接地址

            String areaStr = editArea.getText().toString().trim();
            if (TextUtils.isEmpty(areaStr) || TextUtils.equals(areaStr, ".")) {
                area = 0;
            } else {
                area = Double.valueOf(editArea.getText().toString().trim());
            }
            if (area <= 0) {
                showToast("请输入房产面积");
                return false;
            }
        }
        // Only visible questions are checked. Required questions hidden by the option filter do
        // not block submission.
        if (textData != null && textData.size() > 0) {
            for (PretrialText text : textData) {
                if (text.isRequired() && TextUtils.isEmpty(text.getSelectedOptValue())) {
                    showToast("请完善" + text.getTextName() + "选项");
                    return false;
                }
            }
        }
        if (visionData != null && visionData.size() > 0) {
            for (PretrialVision vision : visionData) {
                // For a required slot, every option must hold a value. In a multi-picture slot
                // only option 0 exists, so one entry is enough.
                if (vision.isRequired() && vision.getOptions() != null && vision.getOptions().size() > 0) {
                    for (PretrialOption option : vision.getOptions()) {
                        if (TextUtils.isEmpty(option.getSelectedValue())) {
                            showToast("请完善" + vision.getVisionName() + "选项");
                            return false;
                        }
                    }
                }
            }
        }

        //用户协议验证
        if (!checkAgree.isChecked()) {
            showToast("请先同意" + getString(R.string.prompt_protocol));
            return false;
        }

        // Both agreements must be checked whether or not withholding is on.
        if (!agreeWithhold.isChecked()) {
            showToast("请先同意" + getString(R.string.prompt_withhold_protocol));
            return false;
        }
        return true;
    }

    //提交按钮跳转
    private void clickSubmit() {
        // Submission starts only after checkParams has passed and filled the fields that
        // submitData reads.
        if (checkParams()) {
            beforeSubmit();
        }
    }

    /**
     * Starts the upload walk at vision 0, slot 0. With no visions it submits at once. The wait
     * dialog is dismissed in submitData's callbacks, or when a picture fails to upload.
     */
    private void beforeSubmit() {
        showWaitDialog("正在上传…");
        if (visionData != null && visionData.size() > 0) {
            Message message = handler.obtainMessage();
            message.arg1 = 0;
            message.arg2 = 0;
            handler.sendMessage(message);
        } else {
            submitData();
        }
    }

    /**
     * Each message is one step of the upload walk, with arg1 as the visionData index and arg2 as
     * the slot within it. Posting the next step as a message, instead of calling it directly,
     * returns to this handler's looper after each OSS callback.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            uploadPic(msg.arg1, msg.arg2);
        }
    };

    /**
     * Posted when the walk passes the last slot, so submitData runs on this handler's looper.
     */
    private Handler submitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            submitData();
        }
    };

    private void uploadPic(final int position, final int childPosition) {
        // Past the end of the list, it submits directly.
        if (position < visionData.size()) {
            // Type 0 slots keep all files in option 0 as a comma-separated list, and childPosition
            // indexes that list. Other types keep one value per option, and childPosition indexes
            // the options.
            if (visionData.get(position).getVisionType() == 0) {
                // An empty multi-picture slot is skipped as a whole, moving on to the next vision
                // at index 0.
                if (!TextUtils.isEmpty(visionData.get(position).getOptions().get(0).getSelectedValue())) {
                    String path = visionData.get(position).getOptions().get(0).getSelectedValue();
                    String[] pics = path.split(",");
                    if (pics.length > childPosition) {
                        String singlePic = pics[childPosition];
                        // Entries starting with "http" are already remote and are kept. Any other
                        // entry is treated as a local path and uploaded. After a failed submit, a
                        // retry therefore re-uploads only the entries still local.
                        if (!singlePic.startsWith("http")) {
                            uploadPicToServer(singlePic, position, childPosition);
                        } else {
                            // If this is not the last entry, the next step is the same vision at
                            // the next index. Otherwise it is the next vision from index 0, or the
                            // final submit.
                            if (childPosition < pics.length - 1) {
                                Message message = handler.obtainMessage();
                                message.arg1 = position;
                                message.arg2 = childPosition + 1;
                                handler.sendMessage(message);
                            } else {
                                if (position < visionData.size() - 1) {
                                    Message message = handler.obtainMessage();
                                    message.arg1 = position + 1;
                                    message.arg2 = 0;
                                    handler.sendMessage(message);
                                } else {
                                    submitHandler.sendEmptyMessage(1);
                                }
                            }
                        }
                    }
                } else {
                    if (position < visionData.size() - 1) {
                        Message message = handler.obtainMessage();
                        message.arg1 = position + 1;
                        message.arg2 = 0;
                        handler.sendMessage(message);
                    } else {
                        submitHandler.sendEmptyMessage(1);
                    }
                }
            } else {
                if (visionData.get(position).getOptions() != null && visionData.get(position).getOptions().size() > 0) {
                    // The value at this option index is one path or URL, not a list.
                    String singlePic = visionData.get(position).getOptions().get(childPosition).getSelectedValue();
                    if (!TextUtils.isEmpty(singlePic)) {
                        if (!singlePic.startsWith("http")) {
                            uploadPicToServer(singlePic, position, childPosition);
                        } else {
                            if (childPosition < visionData.get(position).getOptions().size() - 1) {
                                Message message = handler.obtainMessage();
                                message.arg1 = position;
                                message.arg2 = childPosition + 1;
                                handler.sendMessage(message);
                            } else {
                                if (position < visionData.size() - 1) {
                                    Message message = handler.obtainMessage();
                                    message.arg1 = position + 1;
                                    message.arg2 = 0;
                                    handler.sendMessage(message);
                                } else {
                                    submitHandler.sendEmptyMessage(1);
                                }
                            }
                        }
                    } else {
                        // 未填写的选项跳过，继续处理下一项
                        if (childPosition < visionData.get(position).getOptions().size() - 1) {
                            Message message = handler.obtainMessage();
                            message.arg1 = position;
                            message.arg2 = childPosition + 1;
                            handler.sendMessage(message);
                        } else {
                            if (position < visionData.size() - 1) {
                                Message message = handler.obtainMessage();
                                message.arg1 = position + 1;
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
            submitData();
        }
    }

    /**
     * Uploads one local file to the "reviewInfo/" folder. On success the returned URL replaces the
     * path in the same slot, so submitData sends remote URLs. Then the walk continues.
     */
    private void uploadPicToServer(String path, final int position, final int childPosition) {
        OssUtils.uploadImage(this, "reviewInfo/", new File(path), new OssUtils.UploadCallback() {
            @Override
            public void onSuccess(String url) {
                PretrialVision pretrialVision = visionData.get(position);
                if (pretrialVision.getVisionType() == 0) {
                    // Arrays.asList gives a fixed-size list that allows set, so the entry is
                    // replaced in place and the list is rejoined with commas.
                    List<String> pics = Arrays.asList(pretrialVision.getOptions().get(0).getSelectedValue().split(","));
                    pics.set(childPosition, url);
                    pretrialVision.getOptions().get(0).setSelectedValue(TextUtils.join(",", pics));
                    if (childPosition < pics.size() - 1) {
                        Message message = handler.obtainMessage();
                        message.arg1 = position;
                        message.arg2 = childPosition + 1;
                        handler.sendMessage(message);
                    } else {
                        if (position < visionData.size() - 1) {
                            Message message = handler.obtainMessage();
                            message.arg1 = position + 1;
                            message.arg2 = 0;
                            handler.sendMessage(message);
                        } else {
                            submitHandler.sendEmptyMessage(1);
                        }
                    }
                } else {
                    // In a one-picture option, the whole value is replaced by the URL.
                    pretrialVision.getOptions().get(childPosition).setSelectedValue(url);
                    if (childPosition < pretrialVision.getOptions().size() - 1) {
                        Message message = handler.obtainMessage();
                        message.arg1 = position;
                        message.arg2 = childPosition + 1;
                        handler.sendMessage(message);
                    } else {
                        if (position < visionData.size() - 1) {
                            Message message = handler.obtainMessage();
                            message.arg1 = position + 1;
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

            // A failed upload ends the walk without submitting. Slots uploaded before it already
            // hold URLs, and the user must press submit again.
            @Override
            public void onFailure(String errorMsg) {
                dismissWaitDialog();
                showToast("图片上传失败，请重新上传");
            }
        });
    }

    /**
     * Builds the flat form map from the fields checkParams filled and from the uploaded slot
     * values. On success it opens the detail screen for the returned pre-application number and
     * closes this one.
     */
    private void submitData() {
        // Common parameters come first, and the form fields are then added on top of them.
        Map<String, Object> map = ParamsUtil.getCommonParams4();
        map.put("productId", productId);
        map.put("loanPeriod", period);
        map.put("loanAmount", loanAmount);
        map.put("channelMobile", channelManager.getMobile());
        map.put("custName", custName);
        map.put("pretrialType", pretrialType);
        map.put("isWithHold", withHold);
        if (!TextUtils.isEmpty(source)) {
            map.put("source", source);
        }
        if (!TextUtils.isEmpty(invitationCode)) {
            map.put("invitationCode", invitationCode);
        }
        // The region code comes from the stored location city, not from the house location picker.
        map.put("regionCode", SpManager.getInstance().getLocationCityCode());

        if (withHold) {
            map.put("withHoldLimit", withHoldLimit);
        }
        // House name and area are sent only for type 1, matching the checks in checkParams.
        if (pretrialType == 1) { //房贷参数
            map.put("houseName", address);
            map.put("houseArea", area);
        }
        map.put("name", custName);
        map.put("idCardNo", idCardNo);
        if (!TextUtils.isEmpty(idCardFrontImg)) {
            map.put("idCardFrontImg", idCardFrontImg);
        }
        if (!TextUtils.isEmpty(idCardBackImg)) {
            map.put("idCardVersonImg", idCardBackImg);
        }
        // Indexes count only answered questions, so keys stay contiguous. For example, answers on
        // questions 0 and 2 are sent as texts[0] and texts[1].
        int textIndex = 0;
        if (textData != null && textData.size() > 0) {
            for (PretrialText text : textData) {
                if (!TextUtils.isEmpty(text.getSelectedOptValue())) {
                    map.put("texts[" + textIndex + "].textId", text.getTextId());
                    map.put("texts[" + textIndex + "].textOptId", text.getSelectedOptId());
                    map.put("texts[" + textIndex + "].textOptValue", text.getSelectedOptValue());
                    map.put("texts[" + textIndex + "].custId", text.getCustId());
                    textIndex++;
                }
            }
        }
        // Each non-empty option becomes one entry. A multi-picture slot sends its whole
        // comma-joined URL list as a single visionOptValue.
        int visionIndex = 0;
        if (visionData != null && visionData.size() > 0) {
            for (PretrialVision vision : visionData) {
                if (vision.getOptions() != null && vision.getOptions().size() > 0) {
                    for (PretrialOption option : vision.getOptions()) {
                        if (!TextUtils.isEmpty(option.getSelectedValue())) {
                            map.put("visions[" + visionIndex + "].visionId", vision.getVisionId());
                            map.put("visions[" + visionIndex + "].visionOptId", option.getOptionId());
                            map.put("visions[" + visionIndex + "].visionOptValue", option.getSelectedValue());
                            visionIndex++;
                        }
                    }
                }
            }
        }

        JSONObject jsonObject = RequestParameter.paramsToJsonObject(map);

        App.getInstance().getKuaiGeApi()
                .applyPretrial(jsonObject)
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<ApplyPretrialResultInfo>() {
                    @Override
                    public void onSuccess(ApplyPretrialResultInfo data) {
                        if (data != null && data.getData() != null) {
                            PretrialDetailActivity.startActFromApply(PretrialApplyAct.this, data.getData().getPretrialNo());
                            analyticsCount("ExpertOrder", "申请成功");
                        }
                        // The screen is finished even when the response has no data, so no detail
                        // screen opens in that case. Failures and errors keep the screen open for
                        // another try.
                        finish();
                        dismissWaitDialog();
                    }

                    @Override
                    public void onFailed(BaseResutInfo baseResutInfo) {
                        analyticsCount("ExpertOrder", "申请失败:" + baseResutInfo.msg);
                        dismissWaitDialog();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        dismissWaitDialog();
                        analyticsCount("ExpertOrder", "申请失败:没有网络");
                    }
                });

    }

    /**
     * Opens the pager over whichever card images exist, with the front first.
     */
    private void previewIdCardBigImageView(int index) {
        if (TextUtils.isEmpty(idCardFrontImg) && TextUtils.isEmpty(idCardBackImg)) {
            showToast("暂无图片~");
            return;
        } else {
            ArrayList<String> imageList = new ArrayList<>();
            if (!TextUtils.isEmpty(idCardFrontImg)) {
                imageList.add(idCardFrontImg);
            }
            if (!TextUtils.isEmpty(idCardBackImg)) {
                imageList.add(idCardBackImg);
            }
            // The back image is at index 1 only when both exist. With one image, either button
            // opens index 0.
            if (index == 1) {
                index = imageList.size() == 2 ? 1 : 0;
            } else {
                index = 0;
            }

            if (imageList.size() == 0) {
                return;
            }
            config = new PictureConfig.Builder().setIsShowNumber(true)
                    .setPosition(index)
                    .setListData(imageList)// adapter的数据源，传入String类型的数据
                    .setPlacrHolder(R.drawable.ease_default_image)
                    .build();
            ImagePagerActivity.startActivity(this, config);
        }
    }

    // 身份证识别
    private void openCamera() {
        // The OCR scan starts only once camera and storage permissions are granted. Denial does
        // nothing here.
        new PermissionManager()
                .with(this)
                .key(100)
                .permission(
                        PermissionEnum.CAMERA,
                        PermissionEnum.WRITE_EXTERNAL_STORAGE,
                        PermissionEnum.READ_EXTERNAL_STORAGE)
                .askagain(true)
                .callback(new FullCallback() {
                    @Override
                    public void grated(ArrayList<PermissionEnum> grantedList) {
                        BaiduOcrActivity.startActForResult(PretrialApplyAct.this, REQUEST_CODE_TAKE_PHOTO);
                    }

                    @Override
                    public void deniedCancel(ArrayList<PermissionEnum> deniedList) {

                    }

                    @Override
                    public void deniedSetting(ArrayList<PermissionEnum> deniedList) {

                    }
                })
                .ask();

    }

    // 显示身份证信息
    private void showIdCardInfo(IDCardResult result) {
        if (result != null) {
            custName = result.getName();
            idCardNo = result.getIdCardNumber();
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

    /**
     * On grant, a new output file is named from the current time and the system camera is asked to
     * write there. Its result returns as OPEN_RESULT.
     */
    private void permissionCamera() {
        new PermissionManager()
                .with(this)
                .key(100)
                .permission(
                        PermissionEnum.CAMERA,
                        PermissionEnum.WRITE_EXTERNAL_STORAGE,
                        PermissionEnum.READ_EXTERNAL_STORAGE)
                .askagain(true)
                .callback(new FullCallback() {
                    @Override
                    public void grated(ArrayList<PermissionEnum> grantedList) {
                        // The file sits in the external storage root and is kept in tempFile,
                        // which onActivityResult reads to find the photo.
                        tempFile = new File(Environment.getExternalStorageDirectory(),
                                getPhotoFileName());
                        Log.d("tempFile", tempFile.getPath());
                        // 跳转到调用系统相机
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra("camerasensortype", 2);// 调用前置摄像头
                        intent.putExtra("autofocus", true);// 自动对焦
                        intent.putExtra("fullScreen", false);// 非全屏
                        intent.putExtra("showActionIcons", false);
                        // The file is passed as a content URI from FileProviderUtils for the
                        // camera app to write to.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtils.getUriFromFile(tempFile));
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivityForResult(intent, OPEN_RESULT);
                    }

                    @Override
                    public void deniedCancel(ArrayList<PermissionEnum> deniedList) {
                    }

                    @Override
                    public void deniedSetting(ArrayList<PermissionEnum> deniedList) {
                        PermissionHelper.openApplicationSettings(PretrialApplyAct.this, R.class.getPackage().getName());
                    }
                })
                .ask();
    }

    /**
     * @MethodName selectPic
     * @Description 调用系统相册
     **/
    private void selectPic() {
        // Asks for the same permissions as the camera path, then opens the multi-select gallery
        // without a camera tile. The selection returns as PICK_RESULT.
        new PermissionManager()
                .with(this)
                .key(100)
                .permission(
                        PermissionEnum.CAMERA,
                        PermissionEnum.WRITE_EXTERNAL_STORAGE,
                        PermissionEnum.READ_EXTERNAL_STORAGE)
                .askagain(true)
                .callback(new FullCallback() {
                    @Override
                    public void grated(ArrayList<PermissionEnum> grantedList) {

                        // The count is the slot's remaining room, as set by the listener that
                        // opened the dialog.
                        MultiImageSelector.create()
                                .showCamera(false) // 是否显示相机
                                .count(IMAGE_SIZE - selectedImageCount) // 最大选择图片数量
                                .multi() // 多选模式
                                .start(PretrialApplyAct.this, PICK_RESULT);
                    }

                    @Override
                    public void deniedCancel(ArrayList<PermissionEnum> deniedList) {
                    }

                    @Override
                    public void deniedSetting(ArrayList<PermissionEnum> deniedList) {
                        PermissionHelper.openApplicationSettings(PretrialApplyAct.this, R.class.getPackage().getName());
                    }
                })
                .ask();
    }

    /**
     * @MethodName selectFile
     * @Description 从文件盘选择文件
     **/
    private void selectFile() {
        // The picked file does not come back through onActivityResult. It arrives as a
        // TraySelectFileEvent handled by onEventSelectedFileFromTray.
        TrayActivity.startActToSelectFileForRemoteUrl(PretrialApplyAct.this, 0L, "文件盘");
    }

    /**
     * The time-based name, with a ".png" suffix, gives each capture a new file.
     */
    private String getPhotoFileName() {
        return DateUtils.getCurrentTime() + ".png";
    }

    /**
     * 批量压缩图片并记录路径
     */
    private void compressAndUploadPic(List<String> pics) {
        // Empty paths are skipped. Each remaining path is appended to the same remembered slot in
        // order.
        for (String path : pics) {
            if (!TextUtils.isEmpty(path)) {
                compressAndUploadPic(path);
            }
        }
    }

    /**
     * 单张压缩图片并记录路径
     */
    private void compressAndUploadPic(String path) {
        // Despite the name, it only compresses and records the local path. The upload happens in
        // the submit walk.
        File picFile = PicUtils.compressImage(200, path);
        StringBuffer buffer = new StringBuffer();
        // For type 0, the path is appended to the comma-separated list; for example, "/a.png"
        // becomes "/a.png,/b.png". Other types replace the option's value with the new path.
        if (visionType == 0) {
            if (TextUtils.isEmpty(visionData.get(visionPosition).getOptions().get(childPosition).getSelectedValue())) {
                buffer.append(picFile.getPath());
            } else {
                buffer.append(visionData.get(visionPosition).getOptions().get(childPosition).getSelectedValue());
                buffer.append(",");
                buffer.append(picFile.getPath());
            }
        } else {
            buffer.append(picFile.getPath());
        }
        // The row is redrawn so the new thumbnail shows at once.
        visionData.get(visionPosition).getOptions().get(childPosition).setSelectedValue(buffer.toString());
        visionAdapter.notifyItemChanged(visionPosition);
    }

    /**
     * 选择文件盘文件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectedFileFromTray(TraySelectFileEvent evt) {
        // Handled on the main thread. An empty path is rejected with a toast and the slot is left
        // untouched.
        String filePath = evt.getFilePath();
        if (TextUtils.isEmpty(filePath)) {
            showToast("文件路径无效");
            return;
        }
        StringBuffer buffer = new StringBuffer();
        // The file path is appended with a comma whatever the slot type. The tray option is
        // offered only from the multi-picture dialog, where this matches how option 0 stores its
        // list.
        if (TextUtils.isEmpty(visionData.get(visionPosition).getOptions().get(childPosition).getSelectedValue())) {
            buffer.append(filePath);
        } else {
            buffer.append(visionData.get(visionPosition).getOptions().get(childPosition).getSelectedValue());
            buffer.append(",");
            buffer.append(filePath);
        }

        visionData.get(visionPosition).getOptions().get(childPosition).setSelectedValue(buffer.toString());
        visionAdapter.notifyItemChanged(visionPosition);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}

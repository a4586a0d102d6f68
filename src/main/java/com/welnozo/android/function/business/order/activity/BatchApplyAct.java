/*
 * Batch loan application screen: it takes a product id string from its start intent, loads the
 * matching loan products, shows each as an expandable row, collects customer name, ID number and
 * referrer mobile, and submits one request covering all products. Each LoanProduct object doubles
 * as its row's editing state: amount, period and refund-way choices are written back onto it and
 * read again by composeParam at submit time. The m-prefixed refund-way and period fields are
 * shared scratch state rebuilt by whichever row method ran last. Submission validates first, then
 * may ask the server for a related appointment and let the user link it, then posts the batch and
 * opens a success screen.
 */
package com.welnozo.android.function.business.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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
import com.bumptech.glide.Glide;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.OrderStateChangeEvent;
import com.welnozo.android.function.business.dialog.BottomSheetMenuDialog;
import com.welnozo.android.function.business.dialog.RelatedAppointDialog;
import com.welnozo.android.function.business.pretrial.activity.BatchApplySuccessAct;
import com.welnozo.android.function.business.web.WebActivity;
import com.welnozo.android.function.external.baiduocr.activity.BaiduOcrActivity;
import com.welnozo.android.function.external.baiduocr.bean.IDCardResult;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.RequestUrl;
import com.welnozo.android.request.bean.Appoint;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.BatchApplySuccess;
import com.welnozo.android.request.bean.ChannelHistoricalUser;
import com.welnozo.android.request.bean.LoanProduct;
import com.welnozo.android.request.bean.ProductRate;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.utils.EditTextUtil;
import com.welnozo.android.utils.RefundAmountUtil;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.utils.keyboard.callback.IkeyBoardCallback;
import com.welnozo.android.utils.keyboard.core.KeyBoardEventBus;
import com.welnozo.android.utils.permission.FullCallback;
import com.welnozo.android.utils.permission.PermissionEnum;
import com.welnozo.android.utils.permission.PermissionManager;
import com.welnozo.android.utils.pictureviewer.ui.ImagePagerActivity;
import com.welnozo.android.utils.pictureviewer.util.PictureConfig;
import com.welnozo.android.widget.RoundImageView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 批量申请
 */

public class BatchApplyAct extends SwipeBackActivity implements IkeyBoardCallback {
    /**
     * Intent key for the product id string; startAct writes it and initVar reads it back.
     */
    private static final String EXTRA_PRODUCT_IDS = "extra_product_ids";
    /**
     * Request codes for the three child screens; they must stay distinct, since onActivityResult
     * dispatches on them and passes any other code to super.
     */
    private static final int CODE_CHOOSE_CUSTOMER_FROM_HISTORY = 0x1001;
    private static final int CODE_SCAN_ID_CARD = 0x1002;
    private static final int CODE_CHOOSE_HISTORICAL_USER = 0x1003;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_customer_name)
    EditText etCustomerName;
    @Bind(R.id.et_customer_id_card)
    EditText etCustomerIdCard;   //客户身份证号
    @Bind(R.id.riv_id_card_front)
    RoundImageView rivIdCardFront;
    @Bind(R.id.riv_id_card_back)
    RoundImageView rivIdCardBack;
    @Bind(R.id.cl_layout_id_card)
    ConstraintLayout clLayoutIdCard;
    @Bind(R.id.et_customer_from_who)
    EditText etCustomerFromWho;
    @Bind(R.id.rl_layout_appoint_no)
    RelativeLayout rlLayoutAppointNo;

    @Bind(R.id.tv_appoint_no)
    TextView tvAppointNo;

    @Bind(R.id.ctv_agree_protocol)
    CheckedTextView ctvAgreeProtocol;
    @Bind(R.id.btn_commit)
    CheckedTextView btnCommit;

    @Bind(R.id.ll_product_list)
    LinearLayout llProductList;

    /**
     * Passed unchanged to the product-brief request and to the historical-user picker;
     * checkAllParam refuses to submit while it is empty.
     */
    private String productIds;
    /**
     * The customer strings here and below are kept in step with the edit texts by the change
     * callback in initEvent, and they, not the views, are what checkAllParam and composeParam
     * read.
     */
    private String mCustomerName;   //客人姓名
    private String mCustomerIdCardNo;
    /**
     * Image paths from the ID scan result; either may be empty, and initView hides the image row
     * only when both are.
     */
    private String mCustomerIdCardFrontImg;
    private String mCustomerIdCardBackImg;
    private String mRcmdMobile;

    /**
     * 关联的预约记录流水号：用户在请求预约关联时选择了关联，该字段填写预约记录流水号，否则填写空字符串。
     */
    private String mAppointNo;
    /**
     * Created lazily in askToRelateAppoint and reused for later submits.
     */
    private RelatedAppointDialog mRelatedAppointDialog;
    /**
     * Edit texts that must all be non-empty before btnCommit is enabled; filled once in initEvent.
     */
    private List<EditText> mEditTextList;

    /**
     * Scratch state from here down is rebuilt from whichever product row was last rendered or
     * picked; showSimpleView, showDetailView and both pickers overwrite it, so it is not tied to
     * one product.
     */
    private List<ProductRate> mProductRates;
    private List<LoanProduct> loanProducts;
    private BottomSheetMenuDialog mPeriodDialog;
    private BottomSheetMenuDialog mRefundDialog;
    /**
     * Working value for the clamped amount in showSimpleView.
     */
    private double expectAmount = 0;
    private String mPeriodStr = "";
    private String mRefundWayStr = "";
    private int mRefundWay;
    private List<Integer> mRefundWays;
    /**
     * Maps a refund-way code to the list of periods allowed for it, built from a product's rates.
     */
    private SparseArray<List<Integer>> mRefundWayAndPeriods;
    private List<Integer> mPeriods;
    /**
     * Row whose detail view opened most recently, and its amount field; onKeyBoardHidden clamps
     * that field against this product's limits.
     */
    private LoanProduct mProductCurrent;
    private EditText mEtCurrent;
    /**
     * Set on keyboard show so onKeyBoardHidden clamps only after a real show, not on a repeated
     * hidden event.
     */
    private boolean isKeyboardOpen;

    /**
     * The only way the screen gets its product ids; without the extra, productIds is null and
     * checkAllParam blocks submission.
     */
    public static void startAct(Context context, String productIds) {
        Intent intent = new Intent(context, BatchApplyAct.class);
        intent.putExtra(EXTRA_PRODUCT_IDS, productIds);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.order_act_batch_apply;
    }

    /**
     * Keyboard-bus registration precedes any typing so show and hide events arrive; initVar must
     * run before initView, whose length() calls need the strings it sets to empty, and before
     * initEvent, which fills mEditTextList.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KeyBoardEventBus.getDefault().register(this);
        initVar();
        initView();
        initEvent();
        requestProductList();
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the register in onCreate so the bus stops calling this activity
        // once it is destroyed.
        super.onDestroy();
        KeyBoardEventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handleResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case CODE_CHOOSE_CUSTOMER_FROM_HISTORY:
                // Each field is overwritten only when the returned value is non-empty, so a blank
                // extra keeps what the user typed; the appointment number is applied even when
                // empty, which clears any earlier link.
                if (resultCode == RESULT_OK && data != null) {
                    String customerName = data.getStringExtra("extra_customer_name");
                    String customerIdCard = data.getStringExtra("extra_customer_id_card");
                    String appointNo = data.getStringExtra("extra_appoint_no");
                    String agentMobile = data.getStringExtra("extra_agent_mobile");
                    if (!TextUtils.isEmpty(customerName)) {
                        etCustomerName.setText(customerName);
                        etCustomerName.setSelection(customerName.length());
                    }
                    if (!TextUtils.isEmpty(customerIdCard)) {
                        etCustomerIdCard.setText(customerIdCard);
                        etCustomerIdCard.setSelection(customerIdCard.length());
                    }
                    if (!TextUtils.isEmpty(agentMobile)) {
                        etCustomerFromWho.setText(agentMobile);
                        etCustomerFromWho.setSelection(agentMobile.length());
                    }
                    setAppointNo(appointNo);
                }
                break;
            case CODE_SCAN_ID_CARD:
                // This case does not check resultCode, so any returned intent replaces both image
                // paths, possibly with null.
                if (data != null) {
                    mCustomerIdCardFrontImg = data.getStringExtra("idCardImageFrontUrl");
                    mCustomerIdCardBackImg = data.getStringExtra("idCardImageBackUrl");
                    String idCardResultJson = data.getStringExtra("idCardResult");
                    if (!TextUtils.isEmpty(idCardResultJson)) {
                        // fastjson maps the JSON extra onto IDCardResult; name and number fill
                        // their fields only when present.
                        IDCardResult scanStringQuery = JSONObject.parseObject(idCardResultJson, IDCardResult.class);
                        if (scanStringQuery != null) {
                            String name = scanStringQuery.getName();
                            String idCardNumber = scanStringQuery.getIdCardNumber();
                            if (!TextUtils.isEmpty(name)) {
                                etCustomerName.setText(name);
                                etCustomerName.setSelection(name.length());
                            }
                            if (!TextUtils.isEmpty(idCardNumber)) {
                                etCustomerIdCard.setText(idCardNumber);
                                etCustomerIdCard.setSelection(idCardNumber.length());
                            }
                        }
                    }

                    // initView re-runs to show or hide the ID image row for the new paths and
                    // reload both images; it also rewrites the three edit texts from
                    // mCustomerName, mCustomerIdCardNo and mRcmdMobile.
                    initView();
                }
                break;
            case CODE_CHOOSE_HISTORICAL_USER:
                if (resultCode == RESULT_OK && data != null) {
                    // Only the picked user's mobile is used, as the referrer number.
                    ChannelHistoricalUser user = data.getParcelableExtra("user");
                    if (user != null) {
                        etCustomerFromWho.setText(user.getMobile());
                        etCustomerFromWho.setSelection(etCustomerFromWho.getText().length());
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onKeyBoardShow() {
        isKeyboardOpen = true;
    }

    @Override
    public void onKeyBoardHidden() {
        // The guard makes the clamp run once per show; a hidden event without a preceding show
        // does nothing.
        if (isKeyboardOpen) {
            isKeyboardOpen = false;
            if (mProductCurrent == null || mEtCurrent == null) return;
            double amountlt = mProductCurrent.getAmountlt();
            double amountgt = mProductCurrent.getAmountgt();
            String s = mEtCurrent.getText().toString().trim();
            // Empty text and a lone "." count as 0. Example with amountgt 1 and amountlt 50: "60"
            // gives a toast and "50.00", "" gives "1.00", "20" is left alone.
            double amount = !TextUtils.isEmpty(s) && !TextUtils.equals(".", s) ? Double.valueOf(s) : 0;
            if (amount > amountlt) {
                showToast(String.format("请输入小于%1$.2f万的贷款金额", amountlt));
                // Only the text is rewritten here; product.setAmount picks up the clamped value
                // through the afterTextChanged watcher added in showDetailView.
                mEtCurrent.setText(String.format("%.2f", amountlt));
            } else if (amount < amountgt) {
                showToast(String.format("请输入大于%1$.2f万的贷款金额", amountgt));
                mEtCurrent.setText(String.format("%.2f", amountgt));
            }
        }
    }

    @OnClick({R.id.btn_scan_card, R.id.btn_choose_historical_user, R.id.riv_id_card_front, R.id.riv_id_card_back,
            R.id.btn_commit, R.id.btn_view_protocol, R.id.btn_import_customer_from_consult, R.id.ctv_agree_protocol,
            R.id.iv_head_back})
    @Override
    public void onClick(View v) {
        // One handler for every click wired by the binder, branching on view id; ids not listed
        // are ignored.
        switch (v.getId()) {
            case R.id.iv_head_back:
                finish();
                break;
            case R.id.btn_import_customer_from_consult:
                //导入客人-选择历史咨询
                chooseCustomerFromHistory();
                break;
            case R.id.btn_choose_historical_user:
                //选择历史用户
                chooseHistoricalUser();
                break;
            case R.id.ctv_agree_protocol:
                //toggle是否同意协议
                toggleAgreeProtocol();
                break;
            case R.id.btn_scan_card:
                //扫描身份证
                scanCustomerIdCard();
                break;
            case R.id.btn_view_protocol:
                //查看服务协议
                viewProtocol();
                break;
            case R.id.riv_id_card_front:
                //查看身份证正面
                viewCustomerIdCard(0);
                break;
            case R.id.riv_id_card_back:
                //查看身份证背面
                viewCustomerIdCard(1);
                break;
            // Commit does not post directly: it validates, then looks for a related appointment
            // first.
            case R.id.btn_commit:
                //提交批量申请
                requestRelatedConsult();
                break;
        }
    }

    private void initVar() {
        // All string state starts as empty rather than null so initView's length() calls and the
        // TextUtils checks need no null handling.
        productIds = getIntent().getStringExtra(EXTRA_PRODUCT_IDS);
        mCustomerName = "";
        mCustomerIdCardNo = "";
        mCustomerIdCardFrontImg = "";
        mCustomerIdCardBackImg = "";
        mRcmdMobile = "";
        mEditTextList = new ArrayList<>();
    }

    private void initView() {
        tvTitle.setText(getTitle());
        etCustomerName.setText(mCustomerName);
        etCustomerName.setSelection(mCustomerName.length());
        etCustomerIdCard.setText(mCustomerIdCardNo);
        etCustomerIdCard.setSelection(mCustomerIdCardNo.length());
        etCustomerFromWho.setText(mRcmdMobile);
        etCustomerFromWho.setSelection(mRcmdMobile.length());
        // The ID image row is shown when at least one path is set; a side whose load fails shows
        // its own error drawable.
        if (TextUtils.isEmpty(mCustomerIdCardFrontImg) && TextUtils.isEmpty(mCustomerIdCardBackImg)) {
            clLayoutIdCard.setVisibility(View.GONE);
        } else {
            clLayoutIdCard.setVisibility(View.VISIBLE);
            Glide.with(this).load(mCustomerIdCardFrontImg).error(R.mipmap.icon_pretrial_apply_card_front).into(rivIdCardFront);
            Glide.with(this).load(mCustomerIdCardBackImg).error(R.mipmap.icon_pretrial_apply_card_back).into(rivIdCardBack);
        }
    }

    private void initEvent() {
        //监听输入框内容变化
        mEditTextList.add(etCustomerName);
        mEditTextList.add(etCustomerIdCard);
        mEditTextList.add(etCustomerFromWho);
        // The callback ignores isAllEditVis and recomputes everything itself:
        // toggleCommitButtonEnable reads the views directly, then the three trimmed strings are
        // refreshed for checkAllParam and composeParam.
        new EditTextUtil(mEditTextList, new EditTextUtil.onEditTextAllChanged() {
            @Override
            public void editTextChanged(boolean isAllEditVis) {
                toggleCommitButtonEnable();
                mCustomerName = etCustomerName.getText().toString().trim();
                mCustomerIdCardNo = etCustomerIdCard.getText().toString().trim();
                mRcmdMobile = etCustomerFromWho.getText().toString().trim();
            }
        });
    }

    private void requestProductList() {
        // The wait dialog is dismissed on every outcome; a null or empty list leaves loanProducts
        // null, so checkAllParam later refuses to submit with a product error.
        showWaitDialog();
        App.getInstance().getKuaiGeApi().getLoanProductBriefs(RequestParameter.getLoanProductBriefs(productIds))
                .compose(App.getInstance().applySchedulers()).subscribe(new BaseSubscriber<BaseDataRequestInfo<List<LoanProduct>>>() {
            @Override
            public void onSuccess(BaseDataRequestInfo<List<LoanProduct>> baseDataRequestInfo) {
                dismissWaitDialog();
                List<LoanProduct> data = baseDataRequestInfo.getData();
                if (data != null && data.size() > 0) {
                    loanProducts = baseDataRequestInfo.getData();
                    initProduct(loanProducts);
                }
            }


            @Override
            public void onFailed(BaseResutInfo errorInfo) {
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
     * show关联预约
     */
    private void setAppointNo(String appointNo) {
        // Stored as given, including null or empty; requestRelatedConsult treats any non-empty
        // value as an existing link and skips the lookup.
        mAppointNo = appointNo;
        if (TextUtils.isEmpty(appointNo)) {
            rlLayoutAppointNo.setVisibility(View.GONE);
            tvAppointNo.setText("");
        } else {
            rlLayoutAppointNo.setVisibility(View.VISIBLE);
            tvAppointNo.setText(appointNo);
        }
    }

    private void initProduct(List<LoanProduct> data) {
        // Rows are rebuilt from scratch, one inflated item per product, and each row's position is
        // the index into loanProducts that showSimpleView and showDetailView read back, so data
        // must be that same list.
        llProductList.removeAllViews();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                final LoanProduct product = data.get(i);
                final int position = i;
                View item = LayoutInflater.from(this).inflate(R.layout.order_item_batch_apply, llProductList, false);

                LinearLayout llBatchProductName = (LinearLayout) item.findViewById(R.id.ll_batch_product_name);
                ImageView ivBatchProductIcon = (ImageView) item.findViewById(R.id.iv_batch_product_icon);
                TextView tvBatchProductName = (TextView) item.findViewById(R.id.tv_batch_product_name);
                TextView tvBatchProductNgion = (TextView) item.findViewById(R.id.tv_batch_product_region_name);
                final CheckedTextView ctvBatchProductToggleDetail = (CheckedTextView) item.findViewById(R.id.ctv_batch_product_toggle_detail);
                final LinearLayout llBatchProductSimpleView = (LinearLayout) item.findViewById(R.id.ll_batch_product_simple_view);
                final LinearLayout llBatchProductDetailView = (LinearLayout) item.findViewById(R.id.ll_batch_product_detail_view);

                Glide.with(this).load(product.getLoanAgencyIcon()).into(ivBatchProductIcon);
                // The title is agency name and product name joined by a dash; the region, when
                // present, follows in parentheses.
                tvBatchProductName.setText(String.format("%1$s-%2$s", getUnNullString(product.getLoanAgencyName()), getUnNullString(product.getProductName())));
                if (TextUtils.isEmpty(product.getRegionName())) {
                    tvBatchProductNgion.setText("");
                } else {
                    tvBatchProductNgion.setText(String.format("(%1$s)", product.getRegionName()));
                }
                // Every row starts from the product's default amount, overwriting any earlier
                // amount; showSimpleView then clamps it into range.
                product.setAmount(product.getDefAmount());
                showSimpleView(llBatchProductSimpleView, position);

                // Tapping the header flips the checked state and swaps the two views; opening the
                // detail view also makes this product the one onKeyBoardHidden clamps.
                llBatchProductName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ctvBatchProductToggleDetail.setChecked(!ctvBatchProductToggleDetail.isChecked());
                        if (ctvBatchProductToggleDetail.isChecked()) {
                            llBatchProductSimpleView.setVisibility(View.GONE);
                            showDetailView(llBatchProductDetailView, position);
                        } else {
                            llBatchProductDetailView.setVisibility(View.GONE);
                            showSimpleView(llBatchProductSimpleView, position);
                        }
                    }
                });
                llProductList.addView(item);
            }
        }
    }

    private void showSimpleView(LinearLayout simpleView, int position) {
        // Clamps the amount into amountgt..amountlt and stores it back, so the summary and the
        // later submit use the clamped value. Example: default 0.5 with amountgt 1 and amountlt 50
        // becomes 1.
        LoanProduct product = loanProducts.get(position);
        TextView tvBatchProductDes = (TextView) simpleView.findViewById(R.id.tv_batch_product_des);
        expectAmount = product.getAmount();
        double amountlt = product.getAmountlt();
        double amountgt = product.getAmountgt();
        if (expectAmount > amountlt) {
            expectAmount = amountlt;
        } else if (expectAmount < amountgt) {
            expectAmount = amountgt;
        }
        product.setAmount(expectAmount);

        mProductRates = product.getRates();
        mRefundWays = new ArrayList<>();
        mRefundWayAndPeriods = new SparseArray<>();
        if (mProductRates != null) {
            mRefundWays = RefundAmountUtil.getRefundWayList(mProductRates);
            for (Integer refundWay : mRefundWays) {
                //处理refundWay对应的贷款期限
                List<Integer> periodList = RefundAmountUtil.getPeriodsByRefundWay(mProductRates, refundWay);
                mRefundWayAndPeriods.put(refundWay, periodList);
            }
        }
        // A refund way is chosen only while the product has no stored name: the first from the
        // rate list, or an empty name when there are none; a picker choice is kept after that.
        if (TextUtils.isEmpty(product.getTempRefundWayStr())) {
            if (mRefundWays != null && mRefundWays.size() > 0) {
                product.setTempRefundWay(mRefundWays.get(0));
                product.setTempRefundWayStr(RefundAmountUtil.getRefundName(mRefundWays.get(0)));
            } else {
                product.setTempRefundWayStr("");
            }
        }
        mRefundWay = product.getTempRefundWay();
        mRefundWayStr = product.getTempRefundWayStr();
        // A refund way missing from the map gives null here, which drops through to "0个月" below
        // unless a period was picked.
        mPeriods = mRefundWayAndPeriods.get(mRefundWay);
        String periodStr;
        // A period the user picked wins; otherwise the first period for the refund way is shown,
        // matching what composeParam sends.
        if (!TextUtils.isEmpty(product.getPeriod())) {
            periodStr = product.getPeriod();
        } else {
            if (mPeriods != null && mPeriods.size() > 0) {
                periodStr = String.valueOf(mPeriods.get(0)) + "个月";
            } else {
                periodStr = "0个月";
            }
        }

        double charge = product.getCharge();                          // 系数
        boolean isFreeCharge = product.isDirect();
        // The fee is charge × amount × 100, or 0 for a direct product. Example: charge 0.5 and
        // amount 2 give 100.0.
        double profit = isFreeCharge ? 0 : charge * product.getAmount() * 100;
        tvBatchProductDes.setText(getString(R.string.batch_product_description, product.getAmount(), periodStr, String.valueOf(profit)));

        simpleView.setVisibility(View.VISIBLE);
    }


    /**
     * Binds this product's detail view, makes it the current row for keyboard clamping, and
     * attaches its amount, refund-way and period controls.
     */
    private void showDetailView(final LinearLayout detailView, final int position) {
        final LoanProduct product = loanProducts.get(position);
        final EditText etLoanAmount = (EditText) detailView.findViewById(R.id.et_batch_product_loan_amount);
        final TextView tvRefundWay = (TextView) detailView.findViewById(R.id.tv_batch_product_refund_way);
        final TextView tvPeriod = (TextView) detailView.findViewById(R.id.tv_batch_product_period);
        TextView tvChargeLow = (TextView) detailView.findViewById(R.id.tv_batch_product_charge_low);
        TextView tvServiceCharge = (TextView) detailView.findViewById(R.id.tv_batch_product_service_charge);
        mEtCurrent = etLoanAmount;
        mProductCurrent = product;

        double amountgt = 0;
        double amountlt = 0;
        if (product != null) {
            amountgt = product.getAmountgt();
            amountlt = product.getAmountlt();
        }
        // Copied into finals so the focus listener can use them.
        final double amountMin = amountgt;
        final double amountMax = amountlt;

        //禁止长按复制和粘贴
        etLoanAmount.setLongClickable(false);
        // Long-press, selection and the action-mode menu are all turned off; returning false from
        // onCreateActionMode stops the copy and paste bar from appearing, so amounts can only be
        // typed.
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

        etLoanAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit writes straight into product.amount, unclamped; clamping happens on
                // focus loss or keyboard hide. Empty text or "." is stored as 0.
                String s1 = etLoanAmount.getText().toString().trim();
                double currentAmount = 0;
                if (!TextUtils.isEmpty(s1) && !TextUtils.equals(".", s1)) {
                    currentAmount = Double.valueOf(s1);
                }
                product.setAmount(currentAmount);
            }
        });

        etLoanAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Example with amountgt 1 and amountlt 50: "0.5" becomes "1.00" with a toast, "80"
                // becomes "50.00". Both checks run in turn, so the upper bound is applied last.
                if (!hasFocus) {
                    String s = etLoanAmount.getText().toString().trim();
                    double amount = 0;
                    if (!TextUtils.isEmpty(s) && !TextUtils.equals(".", s)) {
                        amount = Double.valueOf(s);
                    }
                    if (amount < amountMin) {
                        amount = amountMin;
                        etLoanAmount.setText(String.format("%1$.2f", amount));
                        showToast(String.format("请输入大于%1$.2f万的贷款金额", amountMin));
                    }
                    if (amount > amountMax) {
                        amount = amountMax;
                        etLoanAmount.setText(String.format("%1$.2f", amount));
                        showToast(String.format("请输入小于%1$.2f万的贷款金额", amountMax));
                    }
                    product.setAmount(amount);
                }
            }
        });
        // Setting the text fires the watcher just added, so product.amount is rewritten from the
        // two-decimal string, for example 3.456 becomes 3.46.
        etLoanAmount.setText(String.format("%1$.2f", product.getAmount()));

        // Same rebuild of refund ways and periods as in showSimpleView, so the map matches this
        // product even if another row was handled last.
        mProductRates = product.getRates();
        mRefundWays = new ArrayList<>();
        mRefundWayAndPeriods = new SparseArray<>();
        if (mProductRates != null) {
            mRefundWays = RefundAmountUtil.getRefundWayList(mProductRates);
            for (Integer refundWay : mRefundWays) {
                //处理refundWay对应的贷款期限
                List<Integer> periodList = RefundAmountUtil.getPeriodsByRefundWay(mProductRates, refundWay);
                mRefundWayAndPeriods.put(refundWay, periodList);
            }
        }
        if (TextUtils.isEmpty(product.getTempRefundWayStr())) {
            if (mRefundWays != null && mRefundWays.size() > 0) {
                product.setTempRefundWay(mRefundWays.get(0));
                product.setTempRefundWayStr(mRefundWayStr);
            } else {
                product.setTempRefundWayStr("");
            }
        }
        mRefundWayStr = product.getTempRefundWayStr();
        tvRefundWay.setText(mRefundWayStr);
        // The pickers receive this row's product and views, so a choice updates the right row even
        // though the dialogs are shared.
        tvRefundWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRefundWayPicker(product, tvPeriod, tvRefundWay);
            }
        });

        mRefundWay = product.getTempRefundWay();
        mPeriods = mRefundWayAndPeriods.get(mRefundWay);

        // The period text is the product's picked period, else the first allowed period, else
        // "0个月".
        if (!TextUtils.isEmpty(product.getPeriod())) {
            mPeriodStr = product.getPeriod();
        } else {
            if (mPeriods != null && mPeriods.size() > 0) {
                mPeriodStr = String.valueOf(mPeriods.get(0)) + "个月";
            } else {
                mPeriodStr = "0个月";
            }
        }
        tvPeriod.setText(mPeriodStr);
        tvPeriod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPeriodPicker(product, tvPeriod);
            }
        });

        detailView.setVisibility(View.VISIBLE);
        // The minimum charge is shown as a whole number with any fraction cut off: 12.9 shows as
        // 12.
        if (product.getLowCharge() > 0) {
            tvChargeLow.setText(String.format("(最低%1$s元)", String.valueOf(Double.valueOf(product.getLowCharge()).intValue())));
        } else {
            tvChargeLow.setText("");
        }
        if (product.getCharge() > 0) {
            tvServiceCharge.setText(String.format("%1$s%%", StringUtil.formatLeave3(product.getCharge())));
        } else {
            tvServiceCharge.setText("免费");
        }
        // Direct products override both fee texts, whatever charge and minimum were set above.
        if (product.isDirect()) {
            tvServiceCharge.setText("免费");
            tvChargeLow.setText("");
        }
    }

    private void showRefundWayPicker(final LoanProduct product, final TextView tvPeriod, final TextView tvRefundWay) {
        // The dialog is created once and reused; its items and listener are replaced on every
        // call.
        if (mRefundDialog == null) {
            mRefundDialog = new BottomSheetMenuDialog(mAct);
            mRefundDialog.setTitle("选择还款方式");
        }
        mProductRates = product.getRates();
        mRefundWays = new ArrayList<>();
        List<String> items = new ArrayList<>();
        if (mProductRates != null) {
            mRefundWays = RefundAmountUtil.getRefundWayList(mProductRates);
            for (Integer refundWay : mRefundWays) {
                //处理refundWay对应的贷款期限
                List<Integer> periodList = RefundAmountUtil.getPeriodsByRefundWay(mProductRates, refundWay);
                mRefundWayAndPeriods.put(refundWay, periodList);
            }
        }
        if (mRefundWays != null) {
            for (int i = 0; i < mRefundWays.size(); i++) {
                String name = RefundAmountUtil.getRefundName(mRefundWays.get(i));
                items.add(name);
            }
        }
        mRefundDialog.setItems(items, new BottomSheetMenuDialog.OnItemClickListener() {
            @Override
            public void onItemClicked(int position) {
                // Picking a refund way resets the period to that way's first period, or "0个月" when
                // it has none, and writes both choices onto the product so composeParam sends
                // them.
                mRefundWay = mRefundWays.get(position);
                mPeriodStr = "0个月";
                List<Integer> periods = mRefundWayAndPeriods.get(mRefundWay);
                if (periods != null && periods.size() > 0) {
                    mPeriodStr = String.valueOf(periods.get(0)) + "个月";
                }
                mRefundWayStr = RefundAmountUtil.getRefundName(mRefundWay);
                tvPeriod.setText(mPeriodStr);
                tvRefundWay.setText(mRefundWayStr);
                product.setPeriod(mPeriodStr);
                product.setTempRefundWayStr(mRefundWayStr);
                product.setTempRefundWay(mRefundWay);
            }
        });
        mRefundDialog.show();
    }

    private void showPeriodPicker(final LoanProduct product, final TextView tvPeriod) {
        // The period list comes from the product's current refund way, so it reflects the last
        // refund way picked for this row.
        mProductRates = product.getRates();
        mRefundWays = new ArrayList<>();
        mRefundWayAndPeriods = new SparseArray<>();
        if (mProductRates != null) {
            mRefundWays = RefundAmountUtil.getRefundWayList(mProductRates);
            for (Integer refundWay : mRefundWays) {
                //处理refundWay对应的贷款期限
                List<Integer> periodList = RefundAmountUtil.getPeriodsByRefundWay(mProductRates, refundWay);
                mRefundWayAndPeriods.put(refundWay, periodList);
            }
        }
        if (mPeriodDialog == null) {
            mPeriodDialog = new BottomSheetMenuDialog(mAct);
            mPeriodDialog.setTitle("选择贷款期限");
        }
        final List<String> items = new ArrayList<>();
        final List<Integer> periods = mRefundWayAndPeriods.get(product.getTempRefundWay());
        if (periods != null) {
            for (int i = 0; i < periods.size(); i++) {
                items.add(String.format("%1$s个月", periods.get(i)));
            }
        }
        mPeriodDialog.setItems(items, new BottomSheetMenuDialog.OnItemClickListener() {
            @Override
            public void onItemClicked(int position) {
                // The items shown are built from periods, so a click can only arrive when periods
                // was non-null.
                if (periods != null) {
                    mPeriodStr = items.get(position);
                    product.setPeriod(mPeriodStr);
                }
                tvPeriod.setText(mPeriodStr);
            }
        });
        mPeriodDialog.show();
    }

    /**
     * 从历史咨询记录中导入客户信息
     */
    private void chooseCustomerFromHistory() {
        //点击导入客户，打开历史咨询记录
        LoanBookRecordAct.startForResult(mAct, CODE_CHOOSE_CUSTOMER_FROM_HISTORY);
    }

    /**
     * productIds is passed along; the picked user comes back under CODE_CHOOSE_HISTORICAL_USER and
     * only its mobile is used.
     */
    private void chooseHistoricalUser() {
        //选择历史用户
        ChannelHistoricalUserAct.startForResult(mAct, CODE_CHOOSE_HISTORICAL_USER,productIds);
    }

    /**
     * 扫描客户身份证
     */
    private void scanCustomerIdCard() {
        //扫描身份证
        new PermissionManager()
                .with(this)
                .key(100)
                .permission(PermissionEnum.CAMERA, PermissionEnum.WRITE_EXTERNAL_STORAGE, PermissionEnum.READ_EXTERNAL_STORAGE)
                .askagain(true)
                .callback(new FullCallback() {
                    @Override
                    public void grated(ArrayList<PermissionEnum> grantedPermission) {
                        // The scanner starts only once camera and storage permissions are granted;
                        // both denial callbacks are empty, so a refusal leaves the form unchanged.
                        BaiduOcrActivity.startActForResult(mAct, CODE_SCAN_ID_CARD);
                    }

                    @Override
                    public void deniedCancel(ArrayList<PermissionEnum> deniedCancelPermission) {
                    }

                    @Override
                    public void deniedSetting(ArrayList<PermissionEnum> deniedSettingPermission) {
                    }
                }).ask();
    }

    /**
     * toggle协议同意状态
     */
    private void toggleAgreeProtocol() {
        // Commit enablement is recomputed right after the flip because it depends on this box as
        // well as the fields.
        boolean checked = ctvAgreeProtocol.isChecked();
        ctvAgreeProtocol.setChecked(!checked);
        toggleCommitButtonEnable();
    }

    /**
     * 根据输入框数据和服务条款同意状态，控制提交按钮的可点击状态
     */
    private void toggleCommitButtonEnable() {
        // Enabled only when every field in mEditTextList trims to non-empty and the protocol box
        // is checked; checkAllParam repeats these checks at submit time.
        boolean isAllEditVis = true;
        for (EditText editText : mEditTextList) {
            String s = editText.getText().toString().trim();
            if (TextUtils.isEmpty(s)) {
                isAllEditVis = false;
                break;
            }
        }
        boolean allowSubmit = ctvAgreeProtocol.isChecked();
        if (isAllEditVis && allowSubmit) {
            btnCommit.setEnabled(true);
        } else {
            btnCommit.setEnabled(false);
        }
    }

    private void viewProtocol() {
        String url = RequestUrl.BASE_URL + "app/extra/html/userProtocol";
        WebActivity.startNormal(mAct, "示例平台服务条款", url);
    }

    private void viewCustomerIdCard(int position) {
        // Nothing to show when both paths are empty.
        if (TextUtils.isEmpty(mCustomerIdCardFrontImg) && TextUtils.isEmpty(mCustomerIdCardBackImg)) {
            showToast("暂无图片~");
            return;
        }
        ArrayList<String> imgUrlList = new ArrayList<>();
        if (!TextUtils.isEmpty(mCustomerIdCardFrontImg)) {
            imgUrlList.add(mCustomerIdCardFrontImg);
        }
        // The list holds only non-empty paths, so index 1 is chosen only when both exist and the
        // back was tapped; tapping the back when only the back exists opens index 0, which is that
        // image.
        int index = 0;
        if (!TextUtils.isEmpty(mCustomerIdCardBackImg)) {
            imgUrlList.add(mCustomerIdCardBackImg);
            if (position == 1 && imgUrlList.size() == 2) {
                index = 1;
            }
        }
        if (imgUrlList.size() == 0) {
            return;
        }
        ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                .setIsShowNumber(true)
                .setPosition(index)
                .setListData(imgUrlList)
                .setPlacrHolder(R.drawable.ease_default_image)
                .build());
    }

    /**
     * Same conditions as the enabled commit button, plus a non-empty productIds and a loaded
     * product list. A toast names the first missing item.
     */
    private boolean checkAllParam() {
        // loanProducts stays null when the product request failed or returned nothing.
        if (TextUtils.isEmpty(productIds) || loanProducts == null) {
            showToast("产品信息出错");
            return false;
        }
        // These read the trimmed strings from the change callback, so whitespace-only input fails
        // here.
        if (TextUtils.isEmpty(mCustomerName)) {
            showToast("请输入客户姓名");
            return false;
        }
        if (TextUtils.isEmpty(mCustomerIdCardNo)) {
            showToast("请输入客户身份证号码");
            return false;
        }
        if (TextUtils.isEmpty(mRcmdMobile)) {
            showToast("请输入推单用户手机号");
            return false;
        }
        if (!ctvAgreeProtocol.isChecked()) {
            showToast("请同意《示例平台服务条款》");
            return false;
        }
        return true;
    }

    private void askToRelateAppoint(@NonNull final Appoint appoint) {
        // Either choice ends in requestCommit with the wait dialog still up from
        // requestRelatedConsult; refusing clears any appointment number first.
        if (mRelatedAppointDialog == null) {
            mRelatedAppointDialog = new RelatedAppointDialog(mAct);
            mRelatedAppointDialog.setCallback(new RelatedAppointDialog.Callback() {
                @Override
                public void onRefuse() {
                    setAppointNo("");
                    requestCommit();
                }

                @Override
                public void onAgree() {
                    setAppointNo(appoint.getAppointNo());
                    requestCommit();
                }
            });
        }
        mRelatedAppointDialog.setData(appoint);
        mRelatedAppointDialog.show();
    }

    private Map<String, Object> composeParam() {
        // Builds indexed keys per product, such as products[0].productId and
        // products[0].loanAmount, for the batch request.
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < loanProducts.size(); i++) {
            LoanProduct product = loanProducts.get(i);
            map.put("products[" + i + "].productId", product.getProductId());
            // The amount falls back to defAmount when it is 0 or below; if both are non-positive
            // the key is left out.
            if (product.getAmount() > 0) {
                map.put("products[" + i + "].loanAmount", product.getAmount());
            } else {
                if (product.getDefAmount() > 0) {
                    map.put("products[" + i + "].loanAmount", product.getDefAmount());
                }
            }
            // With no picked period, the first period of the product's current refund way is sent,
            // and only when positive; for example periods [6, 12] give "6个月".
            if (TextUtils.isEmpty(product.getPeriod())) {
                List<ProductRate> productRates = product.getRates();
                SparseArray<List<Integer>> periodsAndRefundWay = new SparseArray<>();
                if (productRates != null) {
                    List<Integer> refundWayList = RefundAmountUtil.getRefundWayList(productRates);
                    for (Integer refundWay : refundWayList) {
                        //处理refundWay对应的贷款期限
                        List<Integer> periodList = RefundAmountUtil.getPeriodsByRefundWay(productRates, refundWay);
                        periodsAndRefundWay.put(refundWay, periodList);
                    }
                }
                List<Integer> periods = periodsAndRefundWay.get(product.getTempRefundWay());
                if (periods != null && periods.size() > 0 && periods.get(0) > 0) {
                    map.put("products[" + i + "].loanPeriod", periods.get(0) + "个月");
                }
            } else {
                map.put("products[" + i + "].loanPeriod", product.getPeriod());
            }
            if (TextUtils.isEmpty(product.getTempRefundWayStr())) {
                List<ProductRate> productRates = product.getRates();
                List<Integer> refundWayList = new ArrayList<>();
                if (productRates != null) {
                    refundWayList = RefundAmountUtil.getRefundWayList(productRates);
                }
                if (refundWayList != null && refundWayList.size() > 0) {
                    String refundWay = RefundAmountUtil.getRefundName(refundWayList.get(0));
                    map.put("products[" + i + "].refundWay", refundWay);
                }
            } else {
                map.put("products[" + i + "].refundWay", product.getTempRefundWay());
            }
            // Customer fields are written on every pass under the same keys, so the map ends with
            // one copy of each; the appointment and image entries are left out when empty.
            map.put("name", mCustomerName);
            map.put("idCardNo", mCustomerIdCardNo);
            map.put("rcmdMobile", mRcmdMobile);
            if (!TextUtils.isEmpty(mAppointNo))
                map.put("appointNo", mAppointNo);
            if (!TextUtils.isEmpty(mCustomerIdCardFrontImg))
                map.put("idCardFrontImg", mCustomerIdCardFrontImg);
            if (!TextUtils.isEmpty(mCustomerIdCardBackImg))
                map.put("idCardVersonImg", mCustomerIdCardBackImg);
        }
        return map;
    }

    /**
     * 请求提交前先请求关联预约
     */
    private void requestRelatedConsult() {
        //1、检查所有参数是否正确
        if (!checkAllParam()) {
            // Returns before the wait dialog appears, so a failed check only shows its toast.
            return;
        }
        showWaitDialog();
        //2、如果已经关联了预约-》直接提交
        if (!TextUtils.isEmpty(mAppointNo)) {
            // An appointment already linked, from a history import or an earlier prompt, skips the
            // lookup.
            requestCommit();
        } else {
            //3、否则-》查询是否有关联预约
            App.getInstance().getKuaiGeApi().getRelevanceConsultAppoints(RequestParameter.getRelevanceConsultAppoints(mCustomerIdCardNo))
                    .compose(App.getInstance().applySchedulers()).subscribe(new BaseSubscriber<BaseDataRequestInfo<Appoint>>() {
                @Override
                public void onSuccess(BaseDataRequestInfo<Appoint> t) {
                    // The wait dialog stays up on success; requestCommit's callbacks dismiss it,
                    // whether reached directly or after the relate prompt.
                    if (t.getData() == null) {
                        //没有预约-》直接提交
                        requestCommit();
                    } else {
                        //有预约-》弹出窗询问用户要不要关联预约，然后-》提交
                        askToRelateAppoint(t.getData());
                    }
                }

                @Override
                public void onFailed(BaseResutInfo error) {
                    dismissWaitDialog();
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                    dismissWaitDialog();
                }
            });
        }
    }

    /**
     * 批量申请
     */
    private void requestCommit(){
        // Everything is read from fields at this moment, so an appointment chosen in the prompt is
        // already in mAppointNo.
        Map<String, Object> map = composeParam();
        App.getInstance().getKuaiGeApi().batchApplyOrder(RequestParameter.expertBatchApply(map))
                .compose(App.getInstance().applySchedulers()).subscribe(new BaseSubscriber<BaseDataRequestInfo<BatchApplySuccess>>() {
            @Override
            public void onSuccess(BaseDataRequestInfo<BatchApplySuccess> applySuccess) {
                dismissWaitDialog();
                // handleApplyResult acts only on non-null data, so a response without data leaves
                // the screen open for another try.
                if (applySuccess != null) {
                    handleApplyResult(applySuccess.getData());
                    analyticsCount("SmartMatch","批量申请成功");
                } else {
                    handleApplyResult(null);
                    analyticsCount("SmartMatch","批量申请失败");
                }

            }

            @Override
            public void onFailed(BaseResutInfo url) {
                dismissWaitDialog();
                if(url!=null && !TextUtils.isEmpty(url.msg)) {
                    analyticsCount("SmartMatch", "批量申请失败:" + url.msg);
                    showToast(url.msg);
                }else {
                    analyticsCount("SmartMatch", "批量申请失败");
                }
                // A server failure keeps the screen and its input; the server message, when
                // present, is shown and logged.
                handleApplyResult(null);
            }
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                dismissWaitDialog();
                analyticsCount("SmartMatch","批量申请失败:没有网络");
                showToast("提交失败");
            }
        });
    }

    /**
     * 申请结果
     */
    private void handleApplyResult(BatchApplySuccess applySuccess) {
        // On success, OrderStateChangeEvent is posted for any subscribers, the success screen
        // opens with the totals, and finish removes this form so back does not return to it.
        if (applySuccess != null) {
            //申请成功-》通知订单状态更新-》跳转到申请成功act-》结束自己
            EventBus.getDefault().post(new OrderStateChangeEvent());
            BatchApplySuccessAct.startActFromBatch(mAct, applySuccess.getProfileId(), applySuccess.getProfileName(),
                    applySuccess.getAgentName(), applySuccess.getTotal(), applySuccess.getSuccess());
            finish();
        }
    }

}

/*
 * Lets a channel manager finish one of three order steps, sign, lend or service charge, chosen by
 * the type extra that one of the static start methods sets. onCreate reads the extras and builds
 * the picture-source dialog; initView then shapes the layout for the type, and registerListener
 * wires the note counter and the picture list. Pictures come from the camera, the gallery picker
 * or the tray event, and collect in mPictures as local paths or remote URLs. Confirm walks
 * mPictures index by index through handler, uploading each local path and replacing it with its
 * URL. submitHandler then calls completeOrderProgress, which validates the input, posts the
 * request and, on success, posts an order-state event, returns RESULT_OK and finishes.
 */
package com.welnozo.android.function.business.order.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.OrderStateChangeEvent;
import com.welnozo.android.eventbus.TraySelectFileEvent;
import com.welnozo.android.function.business.base.BasePskActivity;
import com.welnozo.android.function.business.order.adapter.SimpleImgPickAdapter;
import com.welnozo.android.function.business.tray.view.TrayActivity;
import com.welnozo.android.net.ResultCode;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.DateUtils;
import com.welnozo.android.utils.FileProviderUtils;
import com.welnozo.android.utils.OssUtils;
import com.welnozo.android.utils.PicUtils;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.utils.ZPLog;
import com.welnozo.android.utils.permission.FullCallback;
import com.welnozo.android.utils.permission.PermissionEnum;
import com.welnozo.android.utils.permission.PermissionHelper;
import com.welnozo.android.utils.permission.PermissionManager;
import com.welnozo.android.utils.pictureviewer.ui.ImagePagerActivity;
import com.welnozo.android.utils.pictureviewer.util.PictureConfig;
import com.welnozo.android.widget.AlertUtils;
import com.welnozo.android.widget.dialog.AskDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 渠道经理完成订单操作
 */
public class ChannelCompleteOrderProgressActivity extends BasePskActivity {
    /**
     * Values of the type extra. onCreate defaults to -1 when the extra is absent, which matches
     * none of these, so initView leaves every section as inflated.
     */
    public static final  int TYPE_COMPLETE_SIGN           = 1;
    public static final  int TYPE_COMPLETE_LEND           = 2;
    public static final  int TYPE_COMPLETE_SERVICE_CHARGE = 3;
    /**
     * Request codes for the gallery picker and the camera; onActivityResult tells the two apart by
     * them.
     */
    private static final int PICK_RESULT = 1;
    private static final int OPEN_RESULT = 2;
    private static final String TAG = "ChannelCompleteOrderPro";

    /**
     * Intent keys written by the start methods and read back in onCreate. Each start method fills
     * only its own amount key, so the other two amount fields stay null.
     */
    private static final String EXTRA_TYPE  = "extra_type";
    private static final String EXTRA_ORDER_NO = "extra_order_no";
    private static final String EXTRA_CUSTOMER_NAME = "extra_customer_name";
    private static final String EXTRA_ID_CARD_NO = "extra_id_card_no";
    private static final String EXTRA_PREDICTED_AMOUNT = "extra_predicted_amount";
    private static final String EXTRA_LEND_OUT_AMOUNT = "extra_lend_out_amount";
    private static final String EXTRA_LEND_OUT_SERVICE_CHARGE = "extra_service_charge";

    @Bind(R.id.tv_label_subtitle)
    TextView         tvLabelSubtitle;
    @Bind(R.id.tv_tip_text)
    TextView         tvTipText;
    @Bind(R.id.tv_customer_info)
    TextView         tvCustomerInfo;
    @Bind(R.id.tv_amount_to_show)
    TextView         tvAmountToShow;
    @Bind(R.id.tv_amount_to_input_label)
    TextView         tvAmountToInputLabel;
    @Bind(R.id.et_amount)
    EditText         etAmount;
    @Bind(R.id.tv_warning_label)
    TextView         tvWarningLabel;
    @Bind(R.id.et_note)
    EditText         etNote;
    @Bind(R.id.tv_count_of_note)
    TextView         tvCountOfNote;
    @Bind(R.id.btn_confirm)
    CheckedTextView  btnConfirm;
    @Bind(R.id.item_title)
    TextView         itemTitle;
    @Bind(R.id.img_question_tip)
    ImageView        imgQuestionTip;
    @Bind(R.id.rv_prove)
    RecyclerView     rvProve;
    @Bind(R.id.cl_vision)
    ConstraintLayout clVision;
    @Bind(R.id.cl_input_amount)
    ConstraintLayout clInputAmount;
    @Bind(R.id.ll_service_charge)
    LinearLayout     llServiceCharge;
    @Bind(R.id.tv_service_charge)
    TextView         tvServiceCharge;

    // 订单相关
    private String mOrderNo;
    private String mCustomerName;
    private String mIdCardNo;
    private String mPredictedAmount;
    private String mLendOutAmount;
    private String mServiceCharge;

    /**
     * mType selects the layout and the validation. mNote is the trimmed note text, kept current by
     * the TextWatcher. mAmount is set by checkParam just before the request body is built.
     */
    private int         mType;
    private String      mNote;
    private double      mAmount;
    private Dialog      mImgPickerDialog;
    /**
     * Ordered list of proof pictures. An entry is a local file path until it is uploaded;
     * uploadPicToServer then overwrites it in place with the returned URL, so a retry skips
     * entries that already finished.
     */
    private List<String>               mPictures;
    private SimpleImgPickAdapter       mPickAdapter;
    /**
     * IMAGE_SIZE is passed to the adapter and bounds the gallery selection together with imgSize.
     * imgSize is the list size as of the last refreshProve, so the picker may add IMAGE_SIZE -
     * imgSize more, e.g. 3 - 1 = 2.
     */
    private int IMAGE_SIZE = 3;
    private int imgSize =0;
    /**
     * Camera output target. It is set just before the capture intent is launched, kept in the
     * saved instance state, and read back on OPEN_RESULT.
     */
    private File tempFile;
    /**
     * Set by confirm while its upload chain runs, so a second tap starts no second chain. Cleared
     * when an upload fails or the chain reaches the submission.
     */
    private boolean isUploading;
    /**
     * Drives the upload chain one picture per message, where arg1 is the index to handle next. The
     * handler is created on the main thread, so each step runs on the main looper even when an
     * upload callback arrives on another thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            uploadPic(msg.arg1);
        }
    };

    /**
     * An empty or null list goes straight to completeOrderProgress. A local path is uploaded; a
     * path starting with "http" counts as already remote, and the chain moves to position + 1, or
     * to submitHandler after the last index. For example, with [local, http…, local], index 0
     * uploads, index 1 is skipped, index 2 uploads, then the submission runs.
     */
    private void uploadPic(final int position) {
        if(mPictures != null && mPictures.size() > 0) {
            String file = mPictures.get(position);
            if (!TextUtils.isEmpty(file)) {
                if (!file.startsWith("http")) {
                    uploadPicToServer(file, position);
                } else {
                    if (position < mPictures.size() - 1) {
                        Message message = handler.obtainMessage();
                        message.arg1 = position + 1;
                        handler.sendMessage(message);
                    } else {
                       submitHandler.sendEmptyMessage(1);
                    }
                }
            }
        } else {
            completeOrderProgress();
        }
    }

    /**
     * Uploads one file under the "reviewInfo/" prefix through OssUtils; the callback decides
     * whether the chain continues.
     */
    private void uploadPicToServer(String path, final int position) {
        File picFile = new File(path);
        OssUtils.uploadImage(this, "reviewInfo/", picFile,
                new OssUtils.UploadCallback() {
                    @Override
                    public void onSuccess(String url) {
                        // Replacing the path with the URL marks the entry as done for a later
                        // retry and makes getUploadImgString send URLs.
                        mPictures.set(position,url);
                        // Same continue-or-submit step as in uploadPic, so the last successful
                        // upload hands off to submitHandler.
                        if (position < mPictures.size() - 1) {
                            Message message = handler.obtainMessage();
                            message.arg1 = position + 1;
                            handler.sendMessage(message);
                        } else {
                            submitHandler.sendEmptyMessage(1);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // Clearing the flag lets the user tap confirm again; pictures already
                        // replaced by URLs are not uploaded a second time.
                        isUploading = false;
                        showToast("图片上传失败，请重新上传");
                    }

                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                    }
                });

    }

    /**
     * Runs the final submission through a message rather than calling completeOrderProgress inside
     * the upload callback. It therefore runs on the main looper like the rest of the chain, and
     * onDestroy can cancel it.
     */
    @SuppressLint("HandlerLeak")
    private Handler submitHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            completeOrderProgress();
        }
    };

    /**
     * Opens the screen for the sign step. The amount goes under EXTRA_PREDICTED_AMOUNT and is only
     * shown as text; the amount submitted is the one the user types. The caller receives RESULT_OK
     * for reqCode once the submission succeeds.
     */
    public static void startActForResultToCompleteSign(Activity from, String orderNo,
                                                       String customerName, String idCardNo,
                                                       String amount, int reqCode) {
        Intent intent = new Intent(from, ChannelCompleteOrderProgressActivity.class);
        intent.putExtra(EXTRA_TYPE, ChannelCompleteOrderProgressActivity.TYPE_COMPLETE_SIGN);
        intent.putExtra(EXTRA_ORDER_NO, orderNo);
        intent.putExtra(EXTRA_CUSTOMER_NAME, customerName);
        intent.putExtra(EXTRA_ID_CARD_NO, idCardNo);
        intent.putExtra(EXTRA_PREDICTED_AMOUNT, amount);
        from.startActivityForResult(intent, reqCode);
    }

    /**
     * 渠道经理完成放款操作
     *
     * @param from          上下文
     * @param orderNo       订单编号
     * @param customerName  客户姓名
     * @param idCardNo      身份证号
     * @param amount        实放金额
     * @param reqCode       请求CODE
     */
    public static void startActForResultToCompleteLend(Activity from, String orderNo, String customerName,
                                                       String idCardNo, String amount, int reqCode) {
        Intent intent = new Intent(from, ChannelCompleteOrderProgressActivity.class);
        intent.putExtra(EXTRA_TYPE, ChannelCompleteOrderProgressActivity.TYPE_COMPLETE_LEND);
        intent.putExtra(EXTRA_ORDER_NO, orderNo);
        intent.putExtra(EXTRA_CUSTOMER_NAME, customerName);
        intent.putExtra(EXTRA_ID_CARD_NO, idCardNo);
        // Stored under the lend key, which initView reads only for TYPE_COMPLETE_LEND.
        intent.putExtra(EXTRA_LEND_OUT_AMOUNT, amount);
        from.startActivityForResult(intent, reqCode);
    }

    /**
     * 渠道经理完成付费操作
     *
     * @param from            上下文
     * @param orderNo         订单编号
     * @param customerName    客户姓名
     * @param idCardNo        身份证号
     * @param serviceCharge   服务费
     * @param reqCode         请求CODE
     */
    public static void startActForResultToCompleteServiceCharge(Activity from, String orderNo,
                                                                String customerName, String idCardNo,
                                                                String serviceCharge, int reqCode) {
        Intent intent = new Intent(from, ChannelCompleteOrderProgressActivity.class);
        intent.putExtra(EXTRA_TYPE, ChannelCompleteOrderProgressActivity.TYPE_COMPLETE_SERVICE_CHARGE);
        intent.putExtra(EXTRA_ORDER_NO, orderNo);
        intent.putExtra(EXTRA_CUSTOMER_NAME, customerName);
        intent.putExtra(EXTRA_ID_CARD_NO, idCardNo);
        // This amount is only displayed in tvServiceCharge; for this type checkParam submits an
        // amount of zero.
        intent.putExtra(EXTRA_LEND_OUT_SERVICE_CHARGE, serviceCharge);
        from.startActivityForResult(intent, reqCode);
    }

    /**
     * Restores the camera target first, so a capture result delivered after the activity was
     * recreated still finds its file.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getString("temp_file") != null) {
            tempFile = new File(savedInstanceState.getString("temp_file"));
        }
        mType = getIntent().getIntExtra(EXTRA_TYPE, -1);
        mOrderNo = getIntent().getStringExtra(EXTRA_ORDER_NO);
        mCustomerName = getIntent().getStringExtra(EXTRA_CUSTOMER_NAME);
        mIdCardNo = getIntent().getStringExtra(EXTRA_ID_CARD_NO);
        mPredictedAmount = getIntent().getStringExtra(EXTRA_PREDICTED_AMOUNT);
        mLendOutAmount = getIntent().getStringExtra(EXTRA_LEND_OUT_AMOUNT);
        mServiceCharge = getIntent().getStringExtra(EXTRA_LEND_OUT_SERVICE_CHARGE);

        mPictures = new ArrayList<>();
        // The three listeners carry types 0, 1 and 2, which DialogListener maps to camera, gallery
        // and tray file.
        mImgPickerDialog = AlertUtils.creditTemplateDialog(this , "http://img-bucket.example/images/app-images-loan-prove.png",
                new DialogListener(0),
                new DialogListener(1),
                new DialogListener(2));

        // initView creates mPickAdapter and registerListener attaches a listener to it, so these
        // two calls must stay in this order.
        initView();

        registerListener();
    }

    /**
     * Saves the camera target path; this is the counterpart of the restore in onCreate.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tempFile != null) {
            outState.putString("temp_file", tempFile.getPath());
        }
    }

    /**
     * One class serves all three picker-dialog buttons. The type fixed at construction picks the
     * action, and the dialog is dismissed whatever the type.
     */
    private class DialogListener implements View.OnClickListener{
        private int type ;
        public DialogListener(int type){
            this.type = type ;
        }
        @Override
        public void onClick(View v) {
            switch (type){
                case 1:
                    selectPic();
                    break;
                case 0:
                    permissionCamera();
                    break;
                case 2:
                    selectFile();
                    break;
                default:
                    break;
            }
            if(mImgPickerDialog != null){
                mImgPickerDialog.dismiss();
            }
        }
    }
    /**
     * The three ids are the views the view binder forwards here through its debouncing listeners.
     */
    @OnClick({
            R.id.btn_confirm,
            R.id.img_question_tip,
            R.id.iv_close
    })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // A chain is already running; ignoring the tap avoids a second parallel upload and
                // a duplicate submission.
                if (isUploading) {
                    break;
                }
                isUploading = true;
                // A fresh Message has arg1 = 0, so the chain starts at the first picture.
                Message msgX = new Message();
                msgX.what = 0;
                handler.sendMessage(msgX);
                break;
            case R.id.img_question_tip:
                showProveTip();
                break;
            case R.id.iv_close:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Masks the ID number only when it is longer than 7 characters and fills the customer line. It
     * then shows and labels the sections for mType: sign shows the amount input without proof
     * pictures, lend shows both, and service charge shows the pictures and the fee in place of the
     * input. Finally it builds the horizontal picture list over mPictures.
     */
    private void initView() {
        if(!TextUtils.isEmpty(mIdCardNo) && mIdCardNo.length() > 7){
            mIdCardNo = StringUtil.maskString(mIdCardNo,2);
        }
        String infoStr = String.format(getString(R.string.channel_order_complete_progress_customer_info), mCustomerName, mIdCardNo);
        tvCustomerInfo.setText(infoStr);
        if (mType == TYPE_COMPLETE_SIGN) {
            clVision.setVisibility(View.GONE);
            clInputAmount.setVisibility(View.VISIBLE);
            tvAmountToInputLabel.setVisibility(View.VISIBLE);
            llServiceCharge.setVisibility(View.GONE);

            tvLabelSubtitle.setText(getString(R.string.channel_order_complete_progress_subtitle_of_sign));
            tvTipText.setText(getString(R.string.channel_order_complete_progress_tips_of_sign));
            tvAmountToInputLabel.setText(getString(R.string.channel_order_complete_progress_amount_to_input_of_sign));
            tvWarningLabel.setText(getString(R.string.channel_order_complete_progress_warning_of_sign));
            // The amount line is hidden when no amount was passed in.
            if(TextUtils.isEmpty(mPredictedAmount)) {
                tvAmountToShow.setVisibility(View.GONE);
            } else {
                tvAmountToShow.setVisibility(View.VISIBLE);
                String amount = String.format(getString(R.string.channel_order_complete_progress_amount_to_show_of_sign), mPredictedAmount);
                tvAmountToShow.setText(amount);
            }
        } else if (mType == TYPE_COMPLETE_LEND) {
            clVision.setVisibility(View.VISIBLE);
            clInputAmount.setVisibility(View.VISIBLE);
            tvAmountToInputLabel.setVisibility(View.VISIBLE);
            llServiceCharge.setVisibility(View.GONE);
            tvLabelSubtitle.setText(getString(R.string.channel_order_complete_progress_subtitle_of_lend));
            tvTipText.setText(getString(R.string.channel_order_complete_progress_tips_of_lend));
            tvAmountToInputLabel.setText(getString(R.string.channel_order_complete_progress_amount_to_input_of_lend));
            tvWarningLabel.setText(getString(R.string.channel_order_complete_progress_warning_of_lend));

            if(TextUtils.isEmpty(mLendOutAmount)){
                tvAmountToShow.setVisibility(View.GONE);
            } else {
                tvAmountToShow.setVisibility(View.VISIBLE);
                String amount = String.format(getString(R.string.channel_order_complete_progress_amount_to_show_of_lend), mLendOutAmount);
                tvAmountToShow.setText(amount);
            }

            // mPictures is still empty here, so the title starts at a count of zero; refreshProve
            // updates it later.
            itemTitle.setText(String.format(getString(R.string.prompt_loan_prove_pic),mPictures.size()));
        } else if (mType == TYPE_COMPLETE_SERVICE_CHARGE) {
            clVision.setVisibility(View.VISIBLE);
            clInputAmount.setVisibility(View.GONE);
            tvAmountToInputLabel.setVisibility(View.GONE);
            tvAmountToShow.setVisibility(View.GONE);
            llServiceCharge.setVisibility(View.VISIBLE);
            tvLabelSubtitle.setText(getString(R.string.channel_order_complete_progress_subtitle_of_service_charge));
            tvTipText.setText(getString(R.string.channel_order_complete_progress_tips_of_service_charge));
            tvServiceCharge.setText(String.format(getString(R.string.channel_order_complete_progress_amount_to_input_of_service),
                    mServiceCharge));
            itemTitle.setText(String.format(getString(R.string.prompt_loan_prove_pic_service),mPictures.size()));

        }

        // The adapter receives the mPictures instance itself.
        mPickAdapter = new SimpleImgPickAdapter(this, mPictures, IMAGE_SIZE);
        rvProve.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));
        rvProve.setAdapter(mPickAdapter);

    }

    /**
     * Limits the note to 50 characters and keeps mNote and the "n/50" counter in step with it; for
     * example, "  ab " gives mNote "ab" and the text "2/50". Also routes picture-list taps: the
     * add cell opens the source dialog, a picture opens the viewer, and delete removes the
     * picture.
     */
    private void registerListener() {
        etNote.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        etNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mNote = etNote.getText().toString().trim();
                int count = TextUtils.isEmpty(mNote) ? 0 : mNote.length();
                tvCountOfNote.setText(String.format("%1$d/%2$d", count, 50));
            }
        });

        mPickAdapter.setOnItemClickListener(new SimpleImgPickAdapter.OnImgPickItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                if (mPickAdapter.getItemViewType(position) == SimpleImgPickAdapter.TYPE_ADD){
                    mImgPickerDialog.show();
                    // The dialog window is widened to full width after show.
                    Window window = mImgPickerDialog.getWindow();
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    window.setAttributes(lp);
                } else if (mPickAdapter.getItemViewType(position) == SimpleImgPickAdapter.TYPE_PICTURE) {
                    if(mPictures == null || mPictures.size() <= 0){
                        return;
                    }
                    // The cast holds because onCreate creates mPictures as an ArrayList; the
                    // viewer opens at the tapped position.
                    PictureConfig config = new PictureConfig.Builder()
                            .setPosition(position)
                            .setIsShowNumber(true)
                            .setListData((ArrayList<String>) mPictures)
                            .setPlacrHolder(R.mipmap.icon_image_default)
                            .build();

                    ImagePagerActivity.startActivity(ChannelCompleteOrderProgressActivity.this, config);
                }

            }

            @Override
            public void onDeleteClick(int position) {
                // refreshProve also lowers imgSize, so the gallery picker then allows one more
                // picture.
                mPictures.remove(position);
                refreshProve();
            }
        });
    }

    /**
     * Validates before the request and sets mAmount. An empty amount or a lone "." is rejected for
     * sign and lend; for service charge the input is hidden and mAmount is 0. Lend and service
     * charge also need at least one picture, while sign needs none.
     */
    private boolean checkParam() {
        String amountStr = etAmount.getText().toString().trim();
        if (TextUtils.isEmpty(amountStr) || TextUtils.equals(".", amountStr)) {
            if (mType == TYPE_COMPLETE_SIGN) {
                showToast("请输入预计可贷金额");
                return false;
            } else if (mType == TYPE_COMPLETE_LEND) {
                showToast("请输入真实放款金额");
                return false;
            }
        }

        if (mType == TYPE_COMPLETE_SERVICE_CHARGE) {
            mAmount = 0;
        } else {
            // Parses the trimmed text, e.g. "1200.5" gives 1200.5.
            mAmount = Double.valueOf(amountStr);
        }

        if (mType == TYPE_COMPLETE_LEND) {
            if (mPictures == null || mPictures.size() <= 0) {
                showToast("请上传放款证明");
                return false;
            }
        }

        if (mType == TYPE_COMPLETE_SERVICE_CHARGE) {
            if (mPictures == null || mPictures.size() <= 0) {
                showToast("请上传付费证明");
                return false;
            }
        }

        return true;
    }

    /**
     * Reached at the end of the upload chain, or directly when there are no pictures. It clears
     * isUploading before validating, so a rejected form can be confirmed again. The body carries
     * the order number, note, amount and the comma-joined pictures, in which every uploaded entry
     * already holds its URL.
     */
    private void completeOrderProgress() {
        isUploading = false;
        if (!checkParam()) return;

        showWaitDialog("操作中…");

        JSONObject body = RequestParameter.completeExpertOrderProgress(mOrderNo, mNote, mAmount, getUploadImgString());
        App.getInstance()
                .getKuaiGeApi()
                .completeManagerOrderProgress(body)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseResutInfo>() {
                    @Override
                    protected void onMyNext(BaseResutInfo baseResult) {
                        dismissWaitDialog();
                        // Only a success code closes the screen; for any other code the wait
                        // dialog is closed and the user stays on the form.
                        if (ResultCode.isSuccess(baseResult.code)) {
                            showToast("操作成功");
                            // OrderStateChangeEvent is posted for any subscribers, and RESULT_OK
                            // reaches the caller that used a start method.
                            EventBus.getDefault().post(new OrderStateChangeEvent());
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Dismisses the wait dialog first, then defers to MySubscriber's own error
                        // handling.
                        dismissWaitDialog();
                        super.onError(e);
                    }
                });
    }

    /**
     * The sign type sets no tip text, so only the title and the button show.
     */
    private void showProveTip() {
        AskDialog.Builder builder = new AskDialog.Builder(this)
                .title("提示")
                .ensureText("确定")
                .showCancel(false);
        if (mType == TYPE_COMPLETE_LEND) {
            builder.tip("请上传成功放款证明");
        } else if (mType == TYPE_COMPLETE_SERVICE_CHARGE) {
            builder.tip("请上传成功付费证明");
        }

        builder.show();
    }

    // 拍照权限
    @SuppressLint("WrongConstant")
    private void permissionCamera() {
        // Asks for camera and storage permissions under key 100, the same key selectPic uses. On
        // grant it creates a time-named PNG in external storage and has the camera app write to it
        // through a FileProviderUtils URI; the result comes back under OPEN_RESULT. A permanent
        // denial opens the app's settings page.
        new PermissionManager()
                .with(this)
                .key(100)
                .permission(PermissionEnum.CAMERA, PermissionEnum.WRITE_EXTERNAL_STORAGE, PermissionEnum.READ_EXTERNAL_STORAGE)
                .askagain(true)
                .callback(new FullCallback() {
                    @Override
                    public void grated(ArrayList<PermissionEnum> grantedPermissions) {
                        tempFile = new File(Environment.getExternalStorageDirectory(), getPhotoFileName());
                        ZPLog.getInstance().debug("tempFile-" +tempFile.getPath());
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra("camerasensortype", 2);
                        intent.putExtra("autofocus",true);
                        intent.putExtra("fullScreen",false);// 禁用全屏
                        intent.putExtra("showActionIcons",false);//禁用切换
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtils.getUriFromFile(tempFile));
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivityForResult(intent,OPEN_RESULT);
                    }

                    @Override
                    public void deniedCancel(ArrayList<PermissionEnum> deniedPermissions) {}

                    @Override
                    public void deniedSetting(ArrayList<PermissionEnum> deniedPermissions) {
                        PermissionHelper.openApplicationSettings(ChannelCompleteOrderProgressActivity.this,  R.class.getPackage().getName());
                    }
                }).ask();
    }

    // 取照片名称
    @SuppressLint("SimpleDateFormat")
    private String getPhotoFileName() {
        // Names the file from the current time, so captures do not overwrite one another as long
        // as those times differ.
        return DateUtils.getCurrentTime()+".png";
    }

    // 选取图片
    private void selectPic() {
        new PermissionManager()
                .with(this)
                .key(100)
                .permission(PermissionEnum.CAMERA, PermissionEnum.WRITE_EXTERNAL_STORAGE, PermissionEnum.READ_EXTERNAL_STORAGE)
                .askagain(true)
                .callback(new FullCallback() {
                    // Lets the picker select at most IMAGE_SIZE - imgSize images, e.g. 3 - 2 = 1
                    // when two are already listed; the results arrive under PICK_RESULT.
                    @Override
                    public void grated(ArrayList<PermissionEnum> grantedPermissions) {
                        // 多选
                        MultiImageSelector
                                .create()
                                .showCamera(false)
                                .count(IMAGE_SIZE-imgSize)
                                .multi()
                                .start(ChannelCompleteOrderProgressActivity.this,PICK_RESULT);
                    }

                    @Override
                    public void deniedCancel(ArrayList<PermissionEnum> deniedPermissions) {}

                    @Override
                    public void deniedSetting(ArrayList<PermissionEnum> deniedPermissions) {
                        PermissionHelper.openApplicationSettings(ChannelCompleteOrderProgressActivity.this,  R.class.getPackage().getName());
                    }
                }).ask();
    }

    /**
     * onActivityResult handles neither request code 0 nor any tray result. The only path in this
     * class that adds a tray file to mPictures is onEventSelectedFileFromTray.
     */
    private void selectFile() {
        TrayActivity.startActToSelectFileForRemoteUrl(this, 0, "文件盘");
    }

    /**
     * Skips empty paths; each remaining path is compressed and appended, so the list refreshes
     * once per image.
     */
    private void compressAndUploadPic(List<String> images){
        for (String image:images) {
            if(TextUtils.isEmpty(image)) continue;
            compressAndUploadPic(image);
        }
    }

    //图片压缩并加入待上传列表
    private void compressAndUploadPic(String filePath){
        // The path of the compressed copy, not the original, is listed and later uploaded.
        File file = PicUtils.compressImage(200, filePath);
        mPictures.add(file.getPath());
        refreshProve();
    }

    /**
     * Joins the entries with commas and drops the trailing comma, e.g. [a, b] becomes "a,b," and
     * then "a,b". An empty or null list gives an empty string.
     */
    private String getUploadImgString() {
        if (mPictures == null || mPictures.size() <= 0) return "";

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mPictures.size(); i++) {
            builder.append(mPictures.get(i));
            builder.append(",");
        }

        return builder.toString().substring(0, builder.toString().length() - 1);
    }

    /**
     * Keeps imgSize, the adapter and the picture-count title in step with mPictures; call it after
     * every change to the list.
     */
    private void refreshProve() {
        imgSize = mPictures.size();
        mPickAdapter.setNewData(mPictures);
        if (mType == TYPE_COMPLETE_LEND) {
            itemTitle.setText(String.format(getString(R.string.prompt_loan_prove_pic), mPictures.size()));
        } else if (mType == TYPE_COMPLETE_SERVICE_CHARGE) {
            itemTitle.setText(String.format(getString(R.string.prompt_loan_prove_pic_service), mPictures.size()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case PICK_RESULT:
                if(data == null){
                    return;
                }
                // "select_result" is the key under which the multi-image picker returns the chosen
                // paths.
                ArrayList<String> paths = data.getStringArrayListExtra("select_result");

                // Compression runs synchronously here, so the wait dialog covers only the time
                // between these calls.
                showWaitDialog("正在上传图片…");
                compressAndUploadPic(paths);
                dismissWaitDialog();
                break;
            case OPEN_RESULT:
                if(resultCode == RESULT_OK){
                    showWaitDialog("正在上传图片…");
                    // tempFile is the file the camera wrote, possibly restored in onCreate; a
                    // cancelled capture adds nothing.
                    compressAndUploadPic(tempFile.getPath());
                    dismissWaitDialog();
                }
                break;
        }
    }

    /**
     * Delivered on the main thread. The path is added as is, without compression, so a path
     * starting with "http" is later skipped by the upload chain.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectedFileFromTray(TraySelectFileEvent event) {
        String filePath = event.getFilePath();
        if(TextUtils.isEmpty(filePath)){
            showToast("文件路径无效");
            return;
        }
        mPictures.add(filePath);

        refreshProve();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping pending messages stops a queued upload step or the submission from running
        // after the screen is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        if (submitHandler != null) {
            submitHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_channel_complete_order_progress;
    }

}

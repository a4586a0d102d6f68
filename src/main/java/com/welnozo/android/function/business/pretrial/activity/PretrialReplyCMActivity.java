/*
 * Lets a customer manager reply to a pretrial case: pass it with an expected loan amount and an
 * optional opinion, or refuse it with a reason from a server list plus a text. startActForResult
 * sends the case and customer identity as JSON extras, which onCreate parses before initView fills
 * the screen and registerListener adds the 50-character counters. All taps go through onClick. The
 * action button runs checkParams, which copies the form into fields that sendPretrialReplyToServer
 * submits. On success the screen returns RESULT_OK, posts a PretrialReplyCMEvent and closes.
 */
package com.welnozo.android.function.business.pretrial.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.PretrialReplyCMEvent;
import com.welnozo.android.function.addition.AppConstant;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.business.base.BasePskActivity;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.pretrial.adapter.RefuseReasonAdapter;
import com.welnozo.android.net.ResultCode;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.Identity;
import com.welnozo.android.request.bean.Pretrial;
import com.welnozo.android.request.bean.RefuseReason;
import com.welnozo.android.request.bean.RefuseReasonInfo;
import com.welnozo.android.request.newbean.User;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.utils.SystemUtility;
import com.welnozo.android.widget.CircleImageView;
import com.welnozo.android.widget.supertextview.SuperTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Function:CM预审->回复结果->回复意见的UI
 *
 */
public class PretrialReplyCMActivity extends BasePskActivity {

    private static final String TAG = "PretrialReplyCMActivity";

    /**
     * Extra keys shared by startActForResult and onCreate; both objects travel as JSON strings.
     */
    private static final String EXTRA_PRETRIAL_JSON   = "extra_pretrial_json";
    private static final String EXTRA_IDENTITY_JSON = "extra_identity_json";

    /**
     * Limit shared by the pass opinion and the other-reason fields. It is used as their input
     * length filter and as the denominator of their counters.
     */
    private final int MAX_INPUT_OF_REPLY_OPINION = 50;

    @Bind(R.id.root_view)            LinearLayout        llRootView;
    @Bind(R.id.tv_title)             TextView            tvTitle;
    @Bind(R.id.civ_agent_avatar)     CircleImageView     civAgentAvatar;
    @Bind(R.id.tv_agent_name)        TextView            tvAgentName;
    @Bind(R.id.iv_agency_logo)       ImageView           ivAgencyLogo;
    @Bind(R.id.tv_product_info)      TextView            tvProductInfo;
    @Bind(R.id.tv_customer_info)     TextView            tvCustomerInfo;
    @Bind(R.id.ctv_judge_passed)     CheckedTextView     ctvJudgePassed;
    @Bind(R.id.ctv_judge_denied)     CheckedTextView     ctvJudgeDenied;
    @Bind(R.id.cl_pass_layout)       ConstraintLayout    clPassLayout;
    @Bind(R.id.et_loan_amount)       EditText            etLoanAmount;
    @Bind(R.id.et_opinion)           EditText            etOpinion;
    @Bind(R.id.tv_count_of_opinion)  TextView            tvCountOfOpinion;
    @Bind(R.id.cl_refuse_layout)     ConstraintLayout    clRefuseLayout;
    @Bind(R.id.stv_choose_reason)    SuperTextView       stvChooseReason;
    @Bind(R.id.tv_reason_title)      TextView            tvReasonTitle;
    @Bind(R.id.cl_layout_other_reason)    ConstraintLayout    clLayoutOtherReason;
    @Bind(R.id.et_other_reason)           EditText            etOtherReason;
    @Bind(R.id.tv_count_of_other_reason)  TextView            tvCountOfOtherReason;
    @Bind(R.id.civ_cm_avatar)             CircleImageView     civCMAvatar;
    @Bind(R.id.tv_cm_name)                TextView            tvCMName;

    /*待回复预审的单号*/
    private String mPretrialNo;
    /*回复的预审结果状态*/
    private int    mStatus;
   /*回复的预计可贷款额度(status=0时必填)*/
    private double mPredictAmount;
   /*回复意见(当status=0时作为通过意见，当status=1时作为拒绝原因)*/
    private String mOpinion;
   /*回复的拒绝理由id(系统拒绝理由列表中的id，当status=1时必填)*/
    private int    mReasonId = -1;

    /**
     * The popup, its adapter and its list are created together in initRefuseReasonPopupWindow and
     * stay null until the first tap on the reason chooser. onClick relies on the list being
     * non-null whenever the popup is.
     */
    private PopupWindow mRefuseReasonPopupwindow;
    private RefuseReasonAdapter mRefuseReasonAdapter;
    private List<RefuseReason> mRefuseReasonList;

    /**
     * Parsed from the launch extras. Either may stay null when its extra is missing or empty, and
     * initView and checkParams skip or fail the parts that need it.
     */
    private Pretrial mPretrial;
    private Identity mIdentity;

    /**
     * Serialises both objects with fastjson so they can be passed as string extras. The caller
     * receives RESULT_OK for requestCode only after a successful submission.
     */
    public static void startActForResult(@NonNull Activity activity, @NonNull Pretrial pretrial,
                                         @NonNull Identity identity, int requestCode) {
        Intent intent = new Intent(activity, PretrialReplyCMActivity.class);
        intent.putExtra(EXTRA_PRETRIAL_JSON, JSONObject.toJSONString(pretrial));
        intent.putExtra(EXTRA_IDENTITY_JSON, JSONObject.toJSONString(identity));
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_pretrial_reply_cm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String pretrialStr = intent.getStringExtra(EXTRA_PRETRIAL_JSON);
        String identityStr = intent.getStringExtra(EXTRA_IDENTITY_JSON);
        // An empty or missing extra leaves the object null instead of being parsed.
        if (!TextUtils.isEmpty(pretrialStr)) {
            mPretrial = JSONObject.parseObject(pretrialStr, Pretrial.class);
        }
        if (!TextUtils.isEmpty(identityStr)) {
            mIdentity = JSONObject.parseObject(identityStr, Identity.class);
        }

        // initView reads mPretrial and mIdentity, so it must run after the parsing above.
        initView();
        registerListener();
    }

    @OnClick({R.id.ab_action, R.id.ctv_judge_passed, R.id.ctv_judge_denied, R.id.stv_choose_reason, R.id.iv_left})
    public void onClick(View view) {
        // A tap that SystemUtility.isFastClick reports as too fast is ignored for every id, the
        // back icon included.
        if (SystemUtility.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ab_action :
                sendPretrialReplyToServer();
                break;
            case R.id.ctv_judge_passed:
                // Choosing pass shows the amount panel, hides the refuse panel and wipes the
                // refusal choice. It clears the reason title, hides the other-reason panel, resets
                // mReasonId to -1 and clears the adapter's check marks, so a later refuse starts
                // with no reason selected.
                ctvJudgePassed.setChecked(true);
                ctvJudgeDenied.setChecked(false);
                clPassLayout.setVisibility(View.VISIBLE);
                clRefuseLayout.setVisibility(View.GONE);
                //清空拒绝原因选项
                tvReasonTitle.setText("");
                clLayoutOtherReason.setVisibility(View.GONE);
                mReasonId = -1;
                if (null != mRefuseReasonAdapter) {
                    mRefuseReasonAdapter.clearCheckStatus();
                }

                break;
            case R.id.ctv_judge_denied:
                // Choosing refuse only swaps the panels; the pass fields keep their text.
                ctvJudgePassed.setChecked(false);
                ctvJudgeDenied.setChecked(true);
                clPassLayout.setVisibility(View.GONE);
                clRefuseLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.stv_choose_reason:
                // The first tap builds the window and fetches the list, and the window opens only
                // once that fetch succeeds. Later taps reuse the list, and fetch again while the
                // list is still empty.
                if (null == mRefuseReasonPopupwindow || mRefuseReasonList.isEmpty()) {
                    // initRefuseReasonPopupWindow replaces the list, adapter and window each time
                    // it runs, so a retry after a failed fetch starts from an empty list.
                    initRefuseReasonPopupWindow();
                } else {
                    showRefusePopupWindow();
                }

                break;
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }

    private void initView() {
        tvTitle.setText(getString(R.string.title_activity_pretrial_reply_cm));

        //代理人
        if (null != mPretrial) {
            // Each Glide load shows the grey default avatar both while loading and when the image
            // fails.
            Glide.with(this)
                    .load(mPretrial.getAgentCover())
                    .placeholder(ContextCompat.getDrawable(this, R.mipmap.icon_default_avatar_gray))
                    .error(ContextCompat.getDrawable(this, R.mipmap.icon_default_avatar_gray))
                    .into(civAgentAvatar);
            tvAgentName.setText(mPretrial.getAgentName());
        }

        //贷款产品
        if (null != mPretrial) {
            Glide.with(this)
                 .load(mPretrial.getLoanAgencyIcon())
                 .placeholder(ContextCompat.getDrawable(this, R.mipmap.icon_default_avatar_gray))
                 .error(ContextCompat.getDrawable(this, R.mipmap.icon_default_avatar_gray))
                 .into(ivAgencyLogo);
            // Fills the product template with agency name, product name, loan amount and period,
            // in that order; the template's placeholders must accept those four values.
            String productInfo = String.format(getString(R.string.pretrial_cm_reply_product_info),
                                     mPretrial.getLoanAgencyName(), mPretrial.getProductName(),
                                     mPretrial.getLoanAmount(), mPretrial.getLoanPeriod());
            tvProductInfo.setText(productInfo);
        }

        //客户信息
        if (null != mPretrial) {
            String customerName = "";
            String idCardNo = "";
            // Without an identity the customer line shows an empty name and ID. An ID longer than
            // 7 characters is passed to StringUtil.maskString with 2, and a shorter one is shown
            // as it is.
            if (null != mIdentity) {
                customerName = mIdentity.getName() ;
                idCardNo = mIdentity.getIdCardNo();
                if (!TextUtils.isEmpty(idCardNo) && idCardNo.length() > 7) {
                    idCardNo = StringUtil.maskString(idCardNo, 2);
                }
            }
            tvCustomerInfo.setText(String.format(getString(R.string.channel_order_list_item_customer_info),
                                                customerName, idCardNo));

            // Prefills the expected amount with the requested amount to two decimals, so 50000.0
            // becomes 50000.00. String.format uses the default locale, so this may read 50000,00;
            // checkParams turns the comma back into a point before parsing.
            etLoanAmount.setText(String.format("%1$.2f", mPretrial.getLoanAmount()));
        }

        //客户经理
        User user = UserAccountManager.getInstance().getData();
        if (null != user) {
            Glide.with(this)
                 .load(user.getCover())
                 .placeholder(ContextCompat.getDrawable(this, R.mipmap.icon_default_avatar_gray))
                 .error(ContextCompat.getDrawable(this, R.mipmap.icon_default_avatar_gray))
                 .into(civCMAvatar);
            tvCMName.setText(user.getNickName());

        }
    }

    private void registerListener() {
        // The length filter caps typed or pasted text at 50 characters, while the counter shows
        // the trimmed length. For example, "  ok " reads 2/50.
        etOtherReason.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_INPUT_OF_REPLY_OPINION)});
        etOtherReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count is recomputed from the whole field on every change, so it also updates
                // when a reason pick sets a preset message. beforeTextChanged and onTextChanged
                // are left empty.
                String opinion = etOtherReason.getText().toString().trim();
                int length = 0;
                if (!TextUtils.isEmpty(opinion)) {
                    length = opinion.length();
                }
                tvCountOfOtherReason.setText(String.format("%1$d/%2$d", length, MAX_INPUT_OF_REPLY_OPINION));
            }
        });

        etOpinion.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_INPUT_OF_REPLY_OPINION)});
        etOpinion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same trimmed counter as the other-reason field, here for the pass opinion.
                String opinion = etOpinion.getText().toString().trim();
                int length = 0;
                if (!TextUtils.isEmpty(opinion)) {
                    length = opinion.length();
                }
                tvCountOfOpinion.setText(String.format("%1$d/%2$d", length, MAX_INPUT_OF_REPLY_OPINION));
            }
        });
    }

    /**
     * 初始化拒绝理由列表(底部弹出型的菜单)
     */
    private void initRefuseReasonPopupWindow() {
        // The list and adapter exist before the request is sent, so onClick's isEmpty check and
        // the item listener always find a list. The list stays empty until the response arrives.
        mRefuseReasonList = new ArrayList<>();
        mRefuseReasonAdapter = new RefuseReasonAdapter(this, mRefuseReasonList);

        //初始化PopupWindow
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_pretrial_reply_refuse_list, null);
        RecyclerView rvOfReason = (RecyclerView) popupView.findViewById(R.id.rv_of_reason);
        View vCancelArea = popupView.findViewById(R.id.v_cancel_area);
        //点击取消区域的最小高度为屏幕高度的40%
        vCancelArea.setMinimumHeight((int)(SystemUtility.getScreenHeight() * 0.4));
        vCancelArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mRefuseReasonPopupwindow) {
                    mRefuseReasonPopupwindow.dismiss();
                }
            }
        });

        rvOfReason.setLayoutManager(new LinearLayoutManager(this));
        rvOfReason.setAdapter(mRefuseReasonAdapter);

        mRefuseReasonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                if (null != mRefuseReasonPopupwindow) {
                    mRefuseReasonPopupwindow.dismiss();
                }

                // Positions index the same list the adapter shows, which ends with the appended
                // entry that has id 0.
                mReasonId = mRefuseReasonList.get(position).getReasonId();
                String title = mRefuseReasonList.get(position).getTitle();
                String msg = mRefuseReasonList.get(position).getMsg();
                tvReasonTitle.setText(title);

                // An id above zero is treated as a preset, and its message is copied into the
                // editable field. Id 0, the appended entry, clears that field instead. Both cases
                // show the other-reason panel, so the refusal text can always be edited.
                if (mReasonId > 0) {
                    clLayoutOtherReason.setVisibility(View.VISIBLE);
                    //选取的是系统预设,将预设理由展示在“其他”文本输入框中
                    etOtherReason.setText(msg);
                    // The cursor goes to the end of the field's actual text, not of msg. The
                    // 50-character filter also trims setText, so using a longer message's length
                    // would put the selection out of range.
                    etOtherReason.setSelection(etOtherReason.getText().toString().length());
                } else {
                    clLayoutOtherReason.setVisibility(View.VISIBLE);
                    //选取的是“其他”,清空此选项中的输入数据
                    etOtherReason.setText("");
                }
            }
        });

        // A full-screen window whose transparent background and outside-touch setting let touches
        // outside its content dismiss it. The cancel area above the list closes it as well.
        mRefuseReasonPopupwindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                                                   ViewGroup.LayoutParams.MATCH_PARENT);
        mRefuseReasonPopupwindow.setContentView(popupView);
        mRefuseReasonPopupwindow.setOutsideTouchable(true);
        mRefuseReasonPopupwindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        // Requests the system reasons with argument 0. The window is shown only from the success
        // path, after the list has been filled.
        JSONObject jsonObject = RequestParameter.getSystemPretrialReplyReasons(0);
        App.getInstance().getKuaiGeApi().getSystemPretrialReplyReasons(jsonObject)
           .compose(App.getInstance().applySchedulers())
           .filter(new isFunc1Success(this))
           .subscribe(new MySubscriber<RefuseReasonInfo>() {
               @Override
               protected void onMyNext(RefuseReasonInfo refuseReasonInfo) {
                   // On a missing body or missing data the list stays empty, so the next tap on
                   // the chooser runs this method again.
                   if (null == refuseReasonInfo || null == refuseReasonInfo.getData()) {
                       showToast("获取不通过理由列表数据失败");
                       return;
                   }

                   mRefuseReasonList.addAll(refuseReasonInfo.getData());
                   // An entry with id 0 and an empty message is appended after the server reasons,
                   // so a free-text refusal is always offered.
                   RefuseReason reason = new RefuseReason();
                   reason.setReasonId(0);
                   reason.setTitle("其他");
                   reason.setMsg("");
                   mRefuseReasonList.add(reason);
                   mRefuseReasonAdapter.notifyDataSetChanged();
                   showRefusePopupWindow();
               }
           });
    }

    private void showRefusePopupWindow() {
        if (null == mRefuseReasonPopupwindow) {
            showToast("弹窗数据为空");
            return;
        }

        // showAtLocation is skipped while the popup is already open, so a repeated call does not
        // show it twice.
        if (!mRefuseReasonPopupwindow.isShowing()) {
            mRefuseReasonPopupwindow.showAtLocation(llRootView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Copies the form into the m-fields and reports whether it may be submitted, showing a toast
     * for the first problem found. Fields that the chosen branch does not set keep their earlier
     * values and are still sent.
     */
    private boolean checkParams() {
        if (null != mPretrial) {
            mPretrialNo = mPretrial.getPretrialNo();
        }

        // With no pretrial object, mPretrialNo stays null and the check stops here.
        if (TextUtils.isEmpty(mPretrialNo)) {
            showToast("订单号为空!");
            return false;
        }

        // If neither option is checked, mStatus keeps its last value (zero at first), and the
        // branch below follows from that value.
        if (ctvJudgePassed.isChecked()) {
            mStatus = AppConstant.Pretrial.REPLY_PASSED;
        } else if (ctvJudgeDenied.isChecked()) {
            mStatus = AppConstant.Pretrial.REPLY_REFUSE;
        }

        if (mStatus == AppConstant.Pretrial.REPLY_PASSED) {
            //审核通过
            String predictAmount = etLoanAmount.getText().toString().trim();
            if (TextUtils.isEmpty(predictAmount)) {
                showToast("请输入预计可贷金额");
                return false;
            }
            try {
                // A comma is turned into a point before parsing, so 1,5 gives 1.5. With a
                // thousands separator, 1,000.50 becomes 1.000.50, which fails to parse and brings
                // back the same toast.
                mPredictAmount = Double.valueOf(predictAmount.replace(',', '.'));
            } catch (NumberFormatException e) {
                showToast("请输入预计可贷金额");
                return false;
            }
            mOpinion = etOpinion.getText().toString().trim();
        } else {
            //审核不通过
            if (mReasonId == -1) {
                showToast("请选择拒绝理由");
                return false;
            }
            mOpinion = etOtherReason.getText().toString().trim();
            if (TextUtils.isEmpty(mOpinion)) {
                showToast("请填写拒绝原因");
                return false;
            }
        }

        return true;
    }

    private void sendPretrialReplyToServer() {
        if (!checkParams()) {
            return;
        }

        // The wait dialog is dismissed when the subscriber receives either a result or an error.
        showWaitDialog();

        JSONObject jsonObject = RequestParameter.submitPretrialReply(mPretrialNo, mStatus, mPredictAmount,
                                                                     mOpinion, mReasonId);
        App.getInstance().getKuaiGeApi().submitPretrialReply(jsonObject)
           .compose(App.getInstance().applySchedulers())
           .filter(new isFunc1Success(this))
           .subscribe(new MySubscriber<BaseResutInfo>() {
               @Override
               protected void onMyNext(BaseResutInfo baseResutInfo) {
                   dismissWaitDialog();
                   // Only a success code closes the screen. Otherwise the dialog goes away and the
                   // form stays as filled in, so the user can submit again.
                   if (ResultCode.isSuccess(baseResutInfo.code)) {
                       showToast("批复成功");
                       // RESULT_OK reports the reply to the launching activity, and the
                       // PretrialReplyCMEvent reports it to any EventBus subscriber.
                       setResult(RESULT_OK);
                       //发送预审回复完成事件
                       EventBus.getDefault().post(new PretrialReplyCMEvent());
                       finish();
                   }
               }

               @Override
               public void onError(Throwable e) {
                   // The dialog is closed before the base error handling runs.
                   dismissWaitDialog();
                   super.onError(e);
               }
           });
    }

}

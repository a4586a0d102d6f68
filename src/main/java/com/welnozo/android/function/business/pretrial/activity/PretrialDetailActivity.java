/*
 * Displays one pretrial record, looked up by the number passed in the intent, and offers the
 * follow-up actions that fit its state. onCreate reads the extras and starts two requests: the
 * detail and the support chat account. On success, the detail is stored in data and initView
 * rebuilds every section from it. initView chooses one header (expired, pending, repealed or
 * replied) and fills in the product, identity, text and image sections. The buttons open dialogs
 * or send requests, and their results either close the screen or call requestData again. While a
 * record is pending, a Timer ticks once a second through mHandler to redraw an elapsed-time clock
 * worked out from the creation timestamp.
 */
package com.welnozo.android.function.business.pretrial.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.HomePageEvent;
import com.welnozo.android.eventbus.PretrialRepealEvent;
import com.welnozo.android.function.addition.AppConstant;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.business.dialog.GuideBindWechatDialog;
import com.welnozo.android.function.business.order.activity.OrderDetailAct;
import com.welnozo.android.function.business.order.adapter.ExpectEarningAdapter;
import com.welnozo.android.function.business.pretrial.adapter.PretrialDetailVisionAdapter;
import com.welnozo.android.function.business.tray.view.TrayPreviewActivity;
import com.welnozo.android.function.external.easemob.activity.ChatActivity;
import com.welnozo.android.function.external.easemob.activity.CustomerChatActivity;
import com.welnozo.android.function.external.easemob.manager.EaseManager;
import com.welnozo.android.net.ResultCode;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.AffirmLoanInfo;
import com.welnozo.android.request.bean.ApplyPretrialResultInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.ChannelManager;
import com.welnozo.android.request.bean.EaseMobAccount;
import com.welnozo.android.request.bean.EaseMobAccountInfo;
import com.welnozo.android.request.bean.ExpectEarning;
import com.welnozo.android.request.bean.ExtInfo;
import com.welnozo.android.request.bean.Identity;
import com.welnozo.android.request.bean.Pretrial;
import com.welnozo.android.request.bean.PretrialDetailInfo;
import com.welnozo.android.request.bean.PretrialReply;
import com.welnozo.android.request.bean.PretrialVision;
import com.welnozo.android.request.bean.ProcessingOrder;
import com.welnozo.android.request.newbean.User;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.JDateUtils;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.utils.os.CallSmsHelper;
import com.welnozo.android.utils.os.ClipboardUtils;
import com.welnozo.android.utils.pictureviewer.ui.ImagePagerActivity;
import com.welnozo.android.utils.pictureviewer.util.PictureConfig;
import com.welnozo.android.widget.CircleImageView;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.OKMeterView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.dialog.AskDialog;
import com.welnozo.android.widget.supertextview.SuperTextView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PretrialDetailActivity extends SwipeBackActivity {

    /**
     * Request code checked in onActivityResult. Only a RESULT_OK result with this code is read for
     * a newly chosen channel manager.
     */
    private static final int REQUEST_CODE_PRETRIAL_AGAIN = 1003;

    /**
     * ButterKnife binds these fields from the layout given by getLayoutResID. onCreate first uses
     * them after super.onCreate returns, so binding must have happened by then.
     */
    @Bind(R.id.img_product)
    ImageView imgProduct;
    @Bind(R.id.text_product_name)
    TextView textProductName;
    @Bind(R.id.text_pretrial_amount)
    TextView textPretrialAmount;
    @Bind(R.id.text_pretrial_period)
    TextView textPretrialPeriod;
    @Bind(R.id.text_pretrial_time)
    TextView textPretrialTime;
    @Bind(R.id.text_house_name)
    TextView textHouseName;
    @Bind(R.id.text_house_area)
    TextView textHouseArea;
    @Bind(R.id.iv_card_front)
    ImageView ivCardFront;
    @Bind(R.id.iv_card_back)
    ImageView ivCardBack;
    @Bind(R.id.text_user_name)
    TextView textUserName;
    /**
     * A CheckedTextView, so its checked flag can record whether the full or the masked id number
     * is on screen. The text_id_card_no branch of onClick flips that flag.
     */
    @Bind(R.id.text_id_card_no)
    CheckedTextView textIdCardNo;
    @Bind(R.id.text_pretrial_customer_name)
    TextView textPretrialCustomerName;

    @Bind(R.id.rv_vision)
    RecyclerView rvVision;
    @Bind(R.id.tool_bar_btn_close)
    RelativeLayout rlToolBarBtnClose;
    @Bind(R.id.cl_layout_pretrial_reply)
    ConstraintLayout clLayoutPretrialReply;
    @Bind(R.id.cl_layout_pretrial_expired)
    ConstraintLayout clLayoutPretrialExpired;
    @Bind(R.id.cl_layout_pretrial_on_work)
    ConstraintLayout clLayoutPretrialPendingOnWork;
    @Bind(R.id.img_pretrial_reply_status)
    ImageView imgPretrialReplyStatus;
    @Bind(R.id.img_pretrial_cm_avatar)
    CircleImageView imgPretrialCmAvatar;
    @Bind(R.id.text_pretrial_cm_name)
    TextView textPretrialCmName;
    @Bind(R.id.text_pretrial_cm_intro)
    TextView textPretrialCmIntro;
    @Bind(R.id.btn_call_to_custom_manager)
    ImageView btnCallToChannelManager;
    @Bind(R.id.btn_chat_to_custom_manager)
    ImageView btnChatToCustomManager;
    @Bind(R.id.text_pretrial_reply_loan_amount)
    TextView textPretrialReplyLoanAmount;
    @Bind(R.id.text_pretrial_reply_opinion)
    TextView textPretrialReplyOpinion;
    @Bind(R.id.text_pretrial_reply_opinion_desc)
    TextView textPretrialReplyOpinionDesc;
    @Bind(R.id.text_pretrial_reply_no)
    TextView textPretrialReplyNo;
    @Bind(R.id.text_pretrial_reply_time)
    TextView textPretrialReplyTime;
    @Bind(R.id.text_pretrial_reply_pretrial_no)
    TextView textPretrialReplyPretrialNo;
    @Bind(R.id.text_pretrial_expired_pretrial_no)
    TextView textPretrialExpiredPretrialNo;
    /**
     * The three pending step markers. showPretrialHeaderValid checks one, two or all three of them
     * according to the audit status.
     */
    @Bind(R.id.ctv_status_pending_01)
    CheckedTextView ctvStatusPending01;
    @Bind(R.id.ctv_status_pending_02)
    CheckedTextView ctvStatusPending02;
    @Bind(R.id.ctv_status_pending_03)
    CheckedTextView ctvStatusPending03;
    @Bind(R.id.tv_status_pending_pretrial_no)
    TextView tvStatusPendingPretrialNo;
    /**
     * The pending and reply action buttons below are shown or hidden only by the two header
     * methods. onClick sends each one to its own dialog or navigation.
     */
    @Bind(R.id.ctv_btn_in_pending_repeal_pretrial)
    CheckedTextView ctvBtnInPendingRepealPretrial;
    @Bind(R.id.ctv_btn_in_pending_urge)
    CheckedTextView ctvBtnInPendingUrge;
    @Bind(R.id.ctv_btn_in_reply_affirm)
    CheckedTextView ctvBtnInReplyAffirm;
    @Bind(R.id.ctv_btn_in_reply_check_order)
    CheckedTextView ctvBtnInReplyCheckOrder;
    @Bind(R.id.ctv_btn_in_reply_again_pretrial)
    CheckedTextView ctvBtnInReplyAgainPretrial;
    @Bind(R.id.ctv_btn_in_reply_repeal_pretrial)
    CheckedTextView ctvBtnInReplyRepealPretrial;
    @Bind(R.id.ctv_btn_in_reply_service_help)
    CheckedTextView ctvBtnInReplyServiceHelp;
    @Bind(R.id.tv_status_pending_tip)
    TextView tvStatusPendingTip;
    @Bind(R.id.fl_layout_pretrial_repeal)
    FrameLayout flLayoutPretrialRepeal;

    @Bind(R.id.ll_layout_pretrial_expired_on_top)
    LinearLayout llLayoutPretrialExpiredOnTop;
    @Bind(R.id.ll_layout_pretrial_pending)
    LinearLayout llLayoutPretrialPending;
    @Bind(R.id.ll_layout_of_reply_option_button)
    LinearLayout llLayoutOfReplyOptionButton;
    @Bind(R.id.prompt_pretrial_reply_loan_amount)
    TextView promptPretrialReplyLoanAmount;
    @Bind(R.id.ll_layout_pretrial_pending_off_work_time)
    LinearLayout llLayoutPretrialPendingOffWorkTime;
    @Bind(R.id.prompt_pretrial_reply_opinion)
    TextView promptPretrialReplyOpinion;
    @Bind(R.id.text_pretrial_off_work_tip)
    SuperTextView textPretrialOffWorkTip;
    @Bind(R.id.text_pretrial_off_work_hour)
    TextView textPretrialOffWorkHour;
    @Bind(R.id.text_pretrial_off_work_hour_unit)
    TextView textPretrialOffWorkHourUnit;
    @Bind(R.id.text_pretrial_off_work_minute)
    TextView textPretrialOffWorkMinute;
    @Bind(R.id.text_pretrial_off_work_second)
    TextView textPretrialOffWorkSecond;
    /**
     * Gauge whose scope is set to 0 to 1,800,000 ms (half an hour) on the first on-work tick.
     * After that it is fed the elapsed milliseconds.
     */
    @Bind(R.id.ok_meter_view)
    OKMeterView mOKMeterView;
    @Bind(R.id.text_pretrial_on_work_minus_sign)
    TextView textPretrialOnWorkMinusSign;
    @Bind(R.id.text_pretrial_on_work_hour)
    TextView textPretrialOnWorkHour;
    @Bind(R.id.text_pretrial_on_work_minute)
    TextView textPretrialOnWorkMinute;
    @Bind(R.id.text_pretrial_on_work_second)
    TextView textPretrialOnWorkSecond;
    @Bind(R.id.text_pretrial_on_work_time_status)
    TextView textPretrialOnWorkTimeStatus;
    @Bind(R.id.text_pretrial_on_work_hour_unit)
    TextView textPretrialOnWorkHourUnit;
    @Bind(R.id.rv_team_order_expect_earning)
    RecyclerView rvTeamOrderExpectEarning;
    @Bind(R.id.ll_team_order_detail_earning)
    LinearLayout llEarning;
    /**
     * Bound to the id cl. requestData shows it with a message when the server returns a failed
     * result, and hides it on success or network error.
     */
    @Bind(R.id.cl)
    DataEmptyView mDataEmptyView;
    @Bind(R.id.ll_pledge)
    LinearLayout llPledge;
    @Bind(R.id.ll_info)
    LinearLayout llInfo;
    @Bind(R.id.ll_text)
    LinearLayout llText;
    @Bind(R.id.ll_pretrial)
    LinearLayout llPretrial;
    @Bind(R.id.tv_earning)
    TextView tvEarning;
    /**
     * Overlay for loading and error states. It shows loading in onCreate, is hidden once a
     * response arrives, and shows an error with a retry button through showErrorView.
     */
    @Bind(R.id.status_view)
    StatusView mStatusView;
    @Bind(R.id.title)
    TextView title;
    /**
     * These two ids come from com.hyphenate.easeui.R rather than the app's R, so they must exist
     * in that library's toolbar layout.
     */
    @Bind(com.hyphenate.easeui.R.id.v_divider)
    View vDivider;
    @Bind(com.hyphenate.easeui.R.id.ab_action)
    TextView abAction;

    /**
     * Created in initVar and handed to visionAdapter. Its callbacks read data, which is safe
     * because visionList only gets items after data has been set.
     */
    private PretrialDetailVisionAdapter.OnItemClickListener listener;

    /**
     * Payload of the latest successful detail request. It is null until the first success, and
     * every later requestData success replaces it.
     */
    private PretrialDetailInfo.Data data;
    /**
     * The number taken from the "pretrialNo" extra. The detail, urge, repeal, affirm and
     * apply-again requests all send it.
     */
    private String pretrialNo;
    /**
     * Rebuilt just before each launch of the image viewer. It only holds the last configuration
     * that was shown.
     */
    private PictureConfig config;
    /**
     * The same list instance goes into visionAdapter. initView clears and refills it in place, so
     * the adapter keeps a valid reference.
     */
    private List<PretrialVision> visionList;
    private LinearLayoutManager visionManager;
    private PretrialDetailVisionAdapter visionAdapter;
    /**
     * Built once in initVar around an empty list. Server data later reaches it only through
     * setNewData.
     */
    private ExpectEarningAdapter earningAdapter;
    /**
     * Starts as the empty list given to the adapter. initView then points it at the server's list,
     * which may be null.
     */
    private List<ExpectEarning> expectEarnings;

    /**
     * The full, unmasked id number used by the show-full toggle and by copy. It stays an empty
     * string until an identity arrives, and until then copyIdCardNo does nothing.
     */
    private String idCardNo = "";
    /*是否来自预约成功，用于成功后引导用户绑定微信*/
    private boolean isFromApply = false;
    /**
     * Posts the bind guide one second after initView when the screen was opened from an
     * application. onDestroy removes the pending runnable so it cannot run after the activity is
     * gone.
     */
    private Handler bindWeChatHandler = new Handler();
    private Runnable bindWeChatRunnable = new Runnable() {
        @Override
        public void run() {
            guideChannelManagerBindWechatAccount();
        }
    };

    /**
     * The support account filled in by getEaseMobAccount. It stays null until that request
     * succeeds with data, and jumpToContactService requests it again while it is null.
     */
    private EaseMobAccount customer = null;

    /**
     * Refuses an empty order number with a toast and starts nothing. Otherwise it sets fromApply
     * to false, so the bind guide is never scheduled.
     */
    public static void startAct(Context ctx, String orderNo) {
        if (TextUtils.isEmpty(orderNo)) {
            Toast.makeText(ctx, "无法获取订单编号~", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(ctx, PretrialDetailActivity.class);
        intent.putExtra("pretrialNo", orderNo);
        intent.putExtra("fromApply", false);
        ctx.startActivity(intent);
    }

    /**
     * 预约成功时，预约跳转过来
     */
    public static void startActFromApply(Context ctx, String orderNo) {
        // Same check as startAct, but it sets fromApply to true so initView schedules
        // guideChannelManagerBindWechatAccount after the data arrives.
        if (TextUtils.isEmpty(orderNo)) {
            Toast.makeText(ctx, "无法获取订单编号~", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(ctx, PretrialDetailActivity.class);
        intent.putExtra("pretrialNo", orderNo);
        intent.putExtra("fromApply", true);
        ctx.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_pretrial_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initVar must run before requestData. The success callback calls initView, which relies
        // on visionAdapter, earningAdapter and the lists that initVar creates.
        initVar();
        title.setText("订单详情");
        vDivider.setVisibility(View.GONE);

        rlToolBarBtnClose.setVisibility(View.VISIBLE);
        // Sets the icon's bounds to its minimum size. The next call then attaches it to the end
        // side of abAction, which opens support chat when tapped.
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_customer_service_black);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        abAction.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        abAction.setVisibility(View.VISIBLE);

        // Both requests start together. requestData leads to the screen contents, and
        // getEaseMobAccount only fills customer, so the support button is usually ready by the
        // time the user taps it.
        mStatusView.showLoading();
        requestData();
        getEaseMobAccount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the Timer and drops any MSG_REFRESH_TIME messages already queued, so no tick
        // reaches views after destroy.
        stopTimer();
        if (mHandler != null) {
            mHandler.removeMessages(MSG_REFRESH_TIME);
        }
        if (bindWeChatHandler != null) {
            bindWeChatHandler.removeCallbacks(bindWeChatRunnable);
        }
    }

    private void initVar() {
        // The fromApply extra defaults to false when missing. In that case only startActFromApply
        // turns the bind guide on.
        pretrialNo = getIntent().getStringExtra("pretrialNo");
        isFromApply = getIntent().getBooleanExtra("fromApply", false);
        expectEarnings = new ArrayList<>();
        earningAdapter = new ExpectEarningAdapter(this, expectEarnings, R.layout.item_expect_earning);

        visionList = new ArrayList<>();
        listener = new PretrialDetailVisionAdapter.OnItemClickListener() {
            @Override
            public void onSingleItemClickListener(int pos, int children_pos) {
                List<PretrialVision> child = data.getVisions().get(pos).getChildren();
                String value = child.get(0).getValue();
                // split neither trims spaces nor keeps trailing empty entries. A space after a
                // comma therefore stays part of the next URL.
                String[] urlArray = value.split(",");
                List<String> urlList = new ArrayList<>();
                Collections.addAll(urlList, urlArray);
                final String clickedUrl = urlList.get(children_pos);
                // The suffix test is case-sensitive. ".JPG" or ".PNG" fails it and goes to the
                // file preview branch instead.
                if (clickedUrl.endsWith(".jpg")
                        || clickedUrl.endsWith(".png")
                        || clickedUrl.endsWith(".jpeg")) {
                    // Only the image URLs are passed to the viewer. Continuing the example, the
                    // list is [b.jpg, c.png], so the viewer opens at index 1 rather than 2.
                    ArrayList<String> urlList2 = new ArrayList<>();
                    for (String url : urlList) {
                        if (url.endsWith(".jpg")
                                || url.endsWith(".png")
                                || url.endsWith(".jpeg")) {
                            urlList2.add(url);
                        }
                    }
                    int selectPosition = 0;
                    // clickedUrl passed the same suffix filter, so it is always found. If the URL
                    // appears twice, the first match wins.
                    if (urlList2.indexOf(clickedUrl) != -1) {
                        selectPosition = urlList2.indexOf(clickedUrl);
                    }
                    config = new PictureConfig
                            .Builder()
                            .setIsShowNumber(true)
                            .setPosition(selectPosition)
                            .setListData(urlList2)
                            .setPlacrHolder(R.drawable.ease_default_image)
                            .build();
                    ImagePagerActivity.startActivity(PretrialDetailActivity.this, config);
                } else {
                    // The title is the text after the last slash, so ".../docs/x.pdf" gives
                    // "x.pdf". Without a slash, lastIndexOf returns -1, and the +1 makes the whole
                    // URL the title.
                    String title = clickedUrl.substring(clickedUrl.lastIndexOf("/") + 1);
                    TrayPreviewActivity.startActNormal(PretrialDetailActivity.this, title, clickedUrl);
                }
            }

            @Override
            public void onMultiItemClickListener(int pos, int children_pos) {
                List<PretrialVision> info = data.getVisions();
                List<PretrialVision> visionList = info.get(pos).getChildren();
                ArrayList<String> list = new ArrayList<>();
                for (PretrialVision obj :
                        visionList) {
                    list.add(obj.getValue());
                }
                config = new PictureConfig
                        .Builder()
                        .setIsShowNumber(true)
                        .setPosition(children_pos)
                        .setListData(list)
                        .setPlacrHolder(R.drawable.ease_default_image)
                        .build();
                ImagePagerActivity.startActivity(PretrialDetailActivity.this, config);
            }
        };
        // Both RecyclerViews get their adapter once here. Later updates go through these same
        // adapter instances.
        visionManager = new LinearLayoutManager(this);
        visionAdapter = new PretrialDetailVisionAdapter(this, visionList, listener);
        rvVision.setLayoutManager(visionManager);
        rvVision.setAdapter(visionAdapter);

        rvTeamOrderExpectEarning.setLayoutManager(new LinearLayoutManager(this));
        rvTeamOrderExpectEarning.setAdapter(earningAdapter);
    }

    private void requestData() {
        // The wait dialog is dismissed in all three callbacks. A retry from the error view shows
        // it again.
        showWaitDialog();

        App.getInstance()
                .getKuaiGeApi()
                .getMinePretrialDetail(RequestParameter.getMinePretrialDetail(pretrialNo))
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<PretrialDetailInfo>() {
                    @Override
                    public void onSuccess(PretrialDetailInfo entity) {
                        // data is assigned before initView because initView reads the field rather
                        // than taking a parameter.
                        data = entity.getData();
                        initView();
                        dismissWaitDialog();
                        mStatusView.hide();
                        mDataEmptyView.hide();
                    }

                    @Override
                    public void onFailed(BaseResutInfo entity) {
                        dismissWaitDialog();
                        mStatusView.hide();
                        // A failed server result does not call initView, so whatever data and
                        // views an earlier success left stay underneath the empty view.
                        mDataEmptyView.show("该订单已撤销~");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                        mDataEmptyView.hide();
                        // A network error shows the retry view, whose button calls requestData
                        // again.
                        showErrorView();
                    }
                });
    }

    private void initView() {
        // Guards against a success response with no data block. In that case the retry view is
        // shown instead of the content.
        if (data == null) {
            showErrorView();
            return;
        }

        mStatusView.hide();

        // A missing pretrial counts as not expired, so showPretrialHeaderValid runs. That method
        // then handles the null pretrial itself.
        boolean isExpired = false;
        if (data.getPretrial() != null) {
            Pretrial pretrial = data.getPretrial();
            isExpired = pretrial.isExpire();
        }

        if (isExpired) {
            showPretrialHeaderExpired();
        } else {
            showPretrialHeaderValid();
        }
        //客户经理信息
        initManagerInfoLayout();

        //预约单信息
        if (data.getPretrial() != null) {
            Pretrial pretrial = data.getPretrial();
            // Product row. Amounts are formatted with two decimals and a 万 suffix, so 12.5 becomes
            // "12.50万" (using the default locale's decimal separator).
            Glide.with(this)
                    .load(pretrial.getLoanAgencyIcon())
                    .into(imgProduct);
            textProductName.setText(pretrial.getLoanAgencyName() + "-" + pretrial.getProductName());
            textPretrialAmount.setText(String.format("%.2f万", pretrial.getLoanAmount()));
            textPretrialPeriod.setText(pretrial.getLoanPeriod());
            textPretrialTime.setText(pretrial.getCreateTimeStr());

            // The field now points at the server's list. When that list is null or empty, only the
            // llEarning section is hidden.
            expectEarnings = data.getExpectEarnings();
            if (expectEarnings != null && expectEarnings.size() > 0) {
                llEarning.setVisibility(View.VISIBLE);
                rvTeamOrderExpectEarning.setVisibility(View.VISIBLE);
                earningAdapter.setNewData(expectEarnings);
            } else {
                llEarning.setVisibility(View.GONE);
            }

            //抵押
            if (TextUtils.isEmpty(pretrial.getHouseName())) {
                llPledge.setVisibility(View.GONE);
            } else {
                // The pledge block appears only when a house name is present. The area is shown
                // with a ㎡ suffix.
                llPledge.setVisibility(View.VISIBLE);
                textHouseName.setText(pretrial.getHouseName());
                textHouseArea.setText(pretrial.getHouseArea() + "㎡");
            }
            llPretrial.setVisibility(View.VISIBLE);
        } else {
            llPretrial.setVisibility(View.GONE);
        }
        //个人信息
        if (data.getIdentity() != null) {
            Identity identity = data.getIdentity();
            textUserName.setText(identity.getName());
            // The customer name falls back to "无" when it is null. The user name line above gets
            // the raw value.
            textPretrialCustomerName.setText(identity.getName() != null ? identity.getName() : "无");
            idCardNo = identity.getIdCardNo();
            // The masked form is shown first. idCardNo keeps the full value for the toggle and
            // copy actions.
            textIdCardNo.setText(StringUtil.maskString(idCardNo, 2));
            // If the image load fails, Glide shows the local card-front or card-back icon in its
            // place.
            Glide.with(this)
                    .load(identity.getIdCardFrontImg())
                    .error(R.mipmap.icon_pretrial_apply_card_front)
                    .into(ivCardFront);
            Glide.with(this)
                    .load(identity.getIdCardVersonImg())
                    .error(R.mipmap.icon_pretrial_apply_card_back)
                    .into(ivCardBack);
            llInfo.setVisibility(View.VISIBLE);
        } else {
            llInfo.setVisibility(View.GONE);
        }

        //text 补充素材
        llText.removeAllViews();
        // llText is emptied before rows are added, so calling initView again after affirm or
        // apply-again does not duplicate them.
        if (data.getTexts() != null && data.getTexts().size() > 0) {
            for (ExtInfo info : data.getTexts()) {
                // Inflated with llText as the parent so layout params resolve, but not attached.
                // addView then attaches the row exactly once.
                View view = LayoutInflater.from(this).inflate(R.layout.item_pretrial_detail_text, llText, false);
                TextView name = (TextView) view.findViewById(R.id.prompt_name);
                TextView value = (TextView) view.findViewById(R.id.text_name);
                name.setText(info.getName());
                value.setText(info.getValue());
                llText.addView(view);
            }
            llText.setVisibility(View.VISIBLE);
        } else {
            llText.setVisibility(View.GONE);
        }

        //vision 材料
        if (data.getVisions() != null && data.getVisions().size() > 0) {
            // Refilling in place and calling notifyDataSetChanged keeps the adapter and the
            // listener's list reference in step.
            visionList.clear();
            visionList.addAll(data.getVisions());
            visionAdapter.notifyDataSetChanged();
            rvVision.setVisibility(View.VISIBLE);
        } else {
            rvVision.setVisibility(View.GONE);
        }

        // This is posted on every initView call while isFromApply is true, including the refreshes
        // after affirm and apply-again.
        if (isFromApply) {
            /*引导用户绑定微信*/
            bindWeChatHandler.postDelayed(bindWeChatRunnable, 1000);
        }
    }

    /**
     * 显示错误信息界面
     */
    private void showErrorView() {
        // The retry button runs the full requestData flow again, including its wait dialog.
        mStatusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                requestData();
            }
        });
    }

    @OnClick({R.id.tool_bar_btn_close
            , com.hyphenate.easeui.R.id.ab_action
            , R.id.ctv_btn_in_pending_repeal_pretrial
            , R.id.btn_call_to_custom_manager
            , R.id.btn_chat_to_custom_manager
            , R.id.ctv_btn_in_pending_urge
            , R.id.ctv_btn_in_reply_affirm
            , R.id.ctv_btn_in_reply_again_pretrial
            , R.id.ctv_btn_in_reply_repeal_pretrial
            , R.id.ctv_btn_in_reply_check_order
            , R.id.ctv_btn_in_reply_service_help
            , R.id.btn_copy_id_card_no
            , R.id.text_id_card_no
            , R.id.iv_card_front
            , R.id.iv_card_back
    })
    @Override
    public void onClick(View v) {
        // One handler for all the ButterKnife-bound ids, dispatched by view id. Each case either
        // opens a dialog, sends a request or navigates.
        int id = v.getId();
        switch (id) {
            case R.id.back: {
                finish();
            }
            break;

            // Both repeal buttons share one confirmation dialog. The request is sent only after
            // the user confirms.
            case R.id.ctv_btn_in_pending_repeal_pretrial:
            case R.id.ctv_btn_in_reply_repeal_pretrial:
                showPretrialRepealDialog();
                break;
            case R.id.ctv_btn_in_pending_urge:
                // Sends the urge request with type 0. On success the result dialog offers a way
                // into support chat.
                requestPretrialUrge(pretrialNo, 0);
                break;
            case R.id.ctv_btn_in_reply_affirm:
                showPretrialAffirmDialog();
                break;
            case R.id.ctv_btn_in_reply_again_pretrial:
                pretrialApplyAgain();
                break;
            case R.id.ctv_btn_in_reply_check_order:
                jumpToOrderDetail();
                break;
            case R.id.ctv_btn_in_reply_service_help:
                showServiceHelpDialog();
                break;

            case R.id.btn_call_to_custom_manager: {
                // Dials only when the channel has a non-empty mobile number. Otherwise it shows a
                // toast.
                ChannelManager channel = data.getChannel();
                if (channel != null && !TextUtils.isEmpty(channel.getMobile())) {
                    CallSmsHelper.getInstance().call(PretrialDetailActivity.this, channel.getMobile());
                } else {
                    showToast("号码为空");
                }
            }
            break;
            case R.id.btn_chat_to_custom_manager:
                jumpToChatWithManager();
                break;
            case R.id.btn_copy_id_card_no:
                copyIdCardNo();
                break;
            case R.id.text_id_card_no: {
                // Flips the checked flag first and then shows either the full number or the masked
                // one to match it.
                textIdCardNo.setChecked(!textIdCardNo.isChecked());
                if (textIdCardNo.isChecked()) {
                    textIdCardNo.setText(idCardNo);
                } else {
                    textIdCardNo.setText(StringUtil.maskString(idCardNo, 2));
                }
            }
            break;
            case com.hyphenate.easeui.R.id.ab_action:
                jumpToContactService();
                break;
            case R.id.iv_card_front:
                // Index 0 asks for the front image and 1 for the back. previewIdCardBigImageView
                // corrects this when one of them is missing.
                previewIdCardBigImageView(0);
                break;
            case R.id.iv_card_back:
                previewIdCardBigImageView(1);
                break;
        }
    }

    private void showPretrialHeaderExpired() {
        // All four header blocks are hidden first, so exactly the ones chosen below end up
        // visible.
        clLayoutPretrialExpired.setVisibility(View.GONE);
        llLayoutPretrialPending.setVisibility(View.GONE);
        clLayoutPretrialReply.setVisibility(View.GONE);
        flLayoutPretrialRepeal.setVisibility(View.GONE);

        llLayoutPretrialExpiredOnTop.setVisibility(View.VISIBLE);

        // With no reply, the plain expired block is shown. With a reply, its contents are shown,
        // but the option row stays hidden unless the record has been affirmed.
        PretrialReply reply = data.getReply();
        if (reply == null) {
            clLayoutPretrialExpired.setVisibility(View.VISIBLE);

            // This local variable shadows the field and falls back to an empty string when
            // pretrial is null.
            String pretrialNo = data.getPretrial() != null ? data.getPretrial().getPretrialNo() : "";
            textPretrialExpiredPretrialNo.setText(String.format(getString(R.string.pretrial_detail_pretrial_no), pretrialNo));
        } else {
            clLayoutPretrialReply.setVisibility(View.VISIBLE);
            llLayoutOfReplyOptionButton.setVisibility(View.GONE);

            if (reply.getStatus() == AppConstant.Pretrial.REPLY_REFUSE/*拒绝*/) {
                promptPretrialReplyLoanAmount.setVisibility(View.GONE);
                textPretrialReplyLoanAmount.setVisibility(View.GONE);
                textPretrialReplyOpinionDesc.setVisibility(View.VISIBLE);
                promptPretrialReplyOpinion.setText(getString(R.string.pretrial_detail_reply_reason));
                // Fallback chain: use the reason title if present. If the title is null but a
                // message exists, show "其他理由". If both are empty, show "无".
                textPretrialReplyOpinion.setText(reply.getReasonTitle() != null
                        ? reply.getReasonTitle() : !TextUtils.isEmpty(reply.getReasonMsg()) ? "其他理由" : "无");
                textPretrialReplyOpinionDesc.setText(reply.getReasonMsg());
                // The image level marks the outcome: 1 for refused, 2 for any other reply, raised
                // to 3 when the pretrial status is STATUS_AFFIRM.
                imgPretrialReplyStatus.setImageLevel(1);
            } else {
                promptPretrialReplyLoanAmount.setVisibility(View.VISIBLE);
                textPretrialReplyLoanAmount.setVisibility(View.VISIBLE);
                textPretrialReplyOpinionDesc.setVisibility(View.GONE);
                // The reply's loan amount is formatted through the pretrial_agent_reply_predict
                // string resource.
                textPretrialReplyLoanAmount.setText(String.format(getString(R.string.pretrial_agent_reply_predict), reply.getLoanAmount()));
                promptPretrialReplyOpinion.setText(getString(R.string.pretrial_detail_reply_opinion));
                textPretrialReplyOpinion.setText(!TextUtils.isEmpty(reply.getOpinion()) ? reply.getOpinion() : "无");
                imgPretrialReplyStatus.setImageLevel(2);


                Pretrial pretrial = data.getPretrial();
                if (pretrial != null && pretrial.getStatus() == AppConstant.Pretrial.STATUS_AFFIRM) {
                    imgPretrialReplyStatus.setImageLevel(3);

                    // An expired record that was affirmed shows only the check-order button, so
                    // the user can still open the resulting order.
                    llLayoutOfReplyOptionButton.setVisibility(View.VISIBLE);
                    ctvBtnInReplyCheckOrder.setVisibility(View.VISIBLE);

                    ctvBtnInReplyRepealPretrial.setVisibility(View.GONE);
                    ctvBtnInReplyAffirm.setVisibility(View.GONE);
                    ctvBtnInReplyAgainPretrial.setVisibility(View.GONE);
                    ctvBtnInReplyServiceHelp.setVisibility(View.GONE);

                }
            }

            // The reply number uses the same pretrial_detail_pretrial_no format string as the
            // pretrial number.
            textPretrialReplyNo.setText(String.format(getString(R.string.pretrial_detail_pretrial_no), reply.getReplyNo()));
            textPretrialReplyTime.setText(reply.getReplyTimeStr());
            textPretrialReplyPretrialNo.setText(reply.getPretrialNo());
        }
    }

    private void showPretrialHeaderValid() {
        Pretrial pretrial = data.getPretrial();
        PretrialReply reply = data.getReply();

        // The hide-all step is repeated here, and the expired banner is hidden too, so a refresh
        // can switch headers cleanly.
        clLayoutPretrialExpired.setVisibility(View.GONE);
        llLayoutPretrialPending.setVisibility(View.GONE);
        clLayoutPretrialReply.setVisibility(View.GONE);
        flLayoutPretrialRepeal.setVisibility(View.GONE);

        llLayoutPretrialExpiredOnTop.setVisibility(View.GONE);

        // Three cases by status. Pending shows the pending block and starts the clock. Repealed
        // shows only the repeal block. Any other status shows the reply block, or no header at all
        // when there is no reply.
        if (pretrial != null && pretrial.getStatus() == AppConstant.Pretrial.STATUS_PENDING) {/*待处理*/
            llLayoutPretrialPending.setVisibility(View.VISIBLE);
            // isWorkTime decides which sub-block is visible. It is also the test each tick uses to
            // choose between refreshPendingTimeOnWork and refreshPendingTimeOffWork.
            if (pretrial.isWorkTime()) {
                llLayoutPretrialPendingOffWorkTime.setVisibility(View.GONE);
                clLayoutPretrialPendingOnWork.setVisibility(View.VISIBLE);
            } else {
                llLayoutPretrialPendingOffWorkTime.setVisibility(View.VISIBLE);
                clLayoutPretrialPendingOnWork.setVisibility(View.GONE);

                // The server hint is shown as the off-work tip, or an empty string when there is
                // none.
                textPretrialOffWorkTip.setText(data.getHint() != null ? data.getHint() : "");
            }

            tvStatusPendingPretrialNo.setText(String.format(getString(R.string.pretrial_detail_pretrial_no), pretrial.getPretrialNo()));

            //审核状态：0未读，1已读
            if (pretrial.getAuditStatus() == 1) {
                // Audit status 1 checks two steps and 2 checks all three, and both show the
                // reading tip. Any other value, including 0, checks only the first step and shows
                // the unread tip.
                ctvStatusPending01.setChecked(true);
                ctvStatusPending02.setChecked(true);
                ctvStatusPending03.setChecked(false);

                tvStatusPendingTip.setText(getString(R.string.pretrial_detail_cm_status_reading));
            } else if (pretrial.getAuditStatus() == 2) {
                ctvStatusPending01.setChecked(true);
                ctvStatusPending02.setChecked(true);
                ctvStatusPending03.setChecked(true);

                tvStatusPendingTip.setText(getString(R.string.pretrial_detail_cm_status_reading));
            } else {
                ctvStatusPending01.setChecked(true);
                ctvStatusPending02.setChecked(false);
                ctvStatusPending03.setChecked(false);

                tvStatusPendingTip.setText(getString(R.string.pretrial_detail_cm_status_unread));
            }

            // The first tick fires at once (zero delay), so the clock is filled before the first
            // second has passed.
            startTimer();
        } else if (pretrial != null && AppConstant.Pretrial.STATUS_REPEAL == pretrial.getStatus()) {
            flLayoutPretrialRepeal.setVisibility(View.VISIBLE);
        } else {/*已处理*/
            if (reply != null) {
                clLayoutPretrialReply.setVisibility(View.VISIBLE);
                // All reply buttons are hidden first. Afterwards a refusal enables again and
                // service help, an affirmed record enables check order, and any other reply
                // enables repeal and affirm.
                llLayoutOfReplyOptionButton.setVisibility(View.VISIBLE);

                ctvBtnInReplyRepealPretrial.setVisibility(View.GONE);
                ctvBtnInReplyAffirm.setVisibility(View.GONE);
                ctvBtnInReplyAgainPretrial.setVisibility(View.GONE);
                ctvBtnInReplyServiceHelp.setVisibility(View.GONE);

                ctvBtnInReplyCheckOrder.setVisibility(View.GONE);

                if (reply.getStatus() == AppConstant.Pretrial.REPLY_REFUSE/*拒绝*/) {
                    promptPretrialReplyLoanAmount.setVisibility(View.GONE);
                    textPretrialReplyLoanAmount.setVisibility(View.GONE);
                    textPretrialReplyOpinionDesc.setVisibility(View.VISIBLE);
                    promptPretrialReplyOpinion.setText(getString(R.string.pretrial_detail_reply_reason));
                    textPretrialReplyOpinion.setText(reply.getReasonTitle() != null
                            ? reply.getReasonTitle() : !TextUtils.isEmpty(reply.getReasonMsg()) ? "其他理由" : "无");
                    textPretrialReplyOpinionDesc.setText(reply.getReasonMsg());
                    imgPretrialReplyStatus.setImageLevel(1);

                    ctvBtnInReplyAgainPretrial.setVisibility(View.VISIBLE);
                    ctvBtnInReplyServiceHelp.setVisibility(View.VISIBLE);
                } else {
                    promptPretrialReplyLoanAmount.setVisibility(View.VISIBLE);
                    textPretrialReplyLoanAmount.setVisibility(View.VISIBLE);
                    textPretrialReplyOpinionDesc.setVisibility(View.GONE);
                    textPretrialReplyLoanAmount.setText(String.format(getString(R.string.pretrial_agent_reply_predict), reply.getLoanAmount()));
                    promptPretrialReplyOpinion.setText(getString(R.string.pretrial_detail_reply_opinion));
                    textPretrialReplyOpinion.setText(!TextUtils.isEmpty(reply.getOpinion()) ? reply.getOpinion() : "无");
                    imgPretrialReplyStatus.setImageLevel(2);

                    if (pretrial != null && pretrial.getStatus() == AppConstant.Pretrial.STATUS_AFFIRM) {
                        imgPretrialReplyStatus.setImageLevel(3);
                        ctvBtnInReplyCheckOrder.setVisibility(View.VISIBLE);
                    } else {
                        ctvBtnInReplyRepealPretrial.setVisibility(View.VISIBLE);
                        ctvBtnInReplyAffirm.setVisibility(View.VISIBLE);
                    }


                }

                textPretrialReplyNo.setText(String.format(getString(R.string.pretrial_detail_pretrial_no), reply.getReplyNo()));
                textPretrialReplyTime.setText(reply.getReplyTimeStr());
                textPretrialReplyPretrialNo.setText(reply.getPretrialNo());
            }
        }

    }

    private void initManagerInfoLayout() {
        // With no channel, the method returns and the manager views keep their layout defaults.
        ChannelManager channel = data.getChannel();
        if (channel == null) return;

        Pretrial pretrial = data.getPretrial();

        // The call button is visible only for a record that has not expired and whose status is
        // STATUS_PASSED or STATUS_AFFIRM.
        btnCallToChannelManager.setVisibility(View.GONE);
        if (pretrial != null && !pretrial.isExpire()) {
            int status = pretrial.getStatus();
            if (status == AppConstant.Pretrial.STATUS_PASSED || status == AppConstant.Pretrial.STATUS_AFFIRM) {
                btnCallToChannelManager.setVisibility(View.VISIBLE);
            }
        }

        Glide.with(this)
                .load(channel.getCover())
                .error(R.mipmap.icon_default_avatar_gray)
                .into(imgPretrialCmAvatar);
        textPretrialCmName.setText(channel.getName());
        textPretrialCmIntro.setText(channel.getServiceContent());

        // The chat button is shown whenever a channel exists, whatever the record's status.
        btnChatToCustomManager.setVisibility(View.VISIBLE);
    }

    /**
     * 订单重新发单
     */
    private void pretrialApplyAgain() {
        jumpToPretrialApply();
    }

    /**
     * 跳转到预约单绑定的用户经理的聊天界面
     */
    private void jumpToChatWithManager() {
        // Opens chat using the channel's getEaseMobUserName. If the data or channel is missing, it
        // shows a toast instead.
        if (data == null || data.getChannel() == null) {
            showToast("无法获取客户经理的聊天账号");
            return;
        }

        ChatActivity.startAct(this, data.getChannel().getEaseMobUserName());
    }

    /**
     * 跳转到客服聊天界面
     */
    private void jumpToContactService() {
        // With no account loaded yet, it starts another fetch and asks the user to try again.
        // Nothing is queued to open later.
        if (customer == null) {
            getEaseMobAccount();
            showToast("正在获取客服信息，请稍候再联系客服...");
            return;
        }

        // Opens support chat only if the chat client reports an earlier login. Otherwise it shows
        // a toast asking the user to log in.
        if (ChatClient.getInstance().isLoggedInBefore()) {
            startActivity(new IntentBuilder(this)
                    .setTargetClass(CustomerChatActivity.class)
                    .setServiceIMNumber(customer.getEaseMobUserName())
                    .setTitleName("融小蜜")
                    .setShowUserNick(true)
                    .build());
        } else {
            showToast("当前尚未登录环形账号，\n请先登录~");
        }
    }

    /**
     * 跳转到预约申请
     */
    private void jumpToPretrialApply() {
        // Each value defaults to 0 or an empty string when its section is missing. The local
        // idCardNo shadows the field and always takes the identity's value.
        long productId = 0;
        String productName = "";
        if (data.getProduct() != null) {
            productId = data.getProduct().getProductId();
            productName = data.getProduct().getProductName();
        }
        String idCardNo = "";
        if (data.getIdentity() != null) {
            idCardNo = data.getIdentity().getIdCardNo();
        }
        double loanAmount = 0;
        String loanPeriod = "";
        if (data.getPretrial() != null) {
            loanAmount = data.getPretrial().getLoanAmount();
            loanPeriod = data.getPretrial().getLoanPeriod();
        }

        // Passes the field pretrialNo, so the apply screen knows which record it is resubmitting.
        PretrialApplyAct.startAct(this, productId, pretrialNo, idCardNo, productName, loanAmount, loanPeriod, null, "", "");
    }

    /**
     * 进入订单详情
     */
    private void jumpToOrderDetail() {
        // Needs the pretrial's order number. An empty number shows a toast and stops before
        // navigation.
        if (data == null || data.getPretrial() == null) {
            showToast("订单数据出错");
            return;
        }

        Pretrial pretrial = data.getPretrial();
        String orderNo = pretrial.getOrderNo();
        int orderType = pretrial.getOrderType();
        if (TextUtils.isEmpty(orderNo)) {
            showToast("订单编号为空");
            return;
        }
        OrderDetailAct.startAct(this, orderNo, orderType, false);
    }

    /**
     * Builds a list from whichever of front and back are non-empty. If only the back exists, it
     * sits at index 0, so asking for position 1 still opens at 0.
     */
    private void previewIdCardBigImageView(int position) {
        if (data == null || data.getIdentity() == null) {
            showToast("暂无图片~");
            return;
        }

        String front = data.getIdentity().getIdCardFrontImg();
        String back = data.getIdentity().getIdCardVersonImg();
        ArrayList<String> picList = new ArrayList<>();
        if (!TextUtils.isEmpty(front)) {
            picList.add(front);
        }
        int selectPosition = 0;
        if (!TextUtils.isEmpty(back)) {
            picList.add(back);

            // Index 1 is chosen only when both images are present, which keeps the start index
            // inside the list.
            if (position == 1 && picList.size() == 2) {
                selectPosition = 1;
            }
        }

        // If neither image exists, the method returns without opening the viewer.
        if (picList.size() == 0) return;

        config = new PictureConfig
                .Builder()
                .setIsShowNumber(true)
                .setPosition(selectPosition)
                .setListData(picList)
                .setPlacrHolder(R.drawable.ease_default_image)
                .build();
        ImagePagerActivity.startActivity(this, config);
    }

    /**
     * 获取客服的环形账号
     */
    private void getEaseMobAccount() {
        // The filter passes only responses that isFunc1Success accepts. customer may still stay
        // null when the response has no data.
        App.getInstance()
                .getKuaiGeApi()
                .getIMEaseMobAccounts(RequestParameter.getIMEaseMobAccounts())
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<EaseMobAccountInfo>() {
                    @Override
                    protected void onMyNext(EaseMobAccountInfo easeMobAccountInfo) {
                        if (easeMobAccountInfo == null || easeMobAccountInfo.getData() == null) return;
                        customer = easeMobAccountInfo.getData().getServicer();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }


    /**
     * Inside this method, data is the result Intent, not the detail payload field of the same
     * name.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_PRETRIAL_AGAIN) {
                if (data == null) return;

                // Reads the manager picked on the other screen. isSameChannelManager then blocks
                // resubmitting to the manager who already handled this record.
                ChannelManager channelManager = data.getParcelableExtra("channelManager");
                if (isSameChannelManager(channelManager)) {
                    showToast("该客户经理已经审核过了此订单，请选择其他客户经理");
                } else {
                    requestPretrialAgain(channelManager);
                }
            }
        }
    }

    private void copyIdCardNo() {
        // Copies the full, unmasked number whatever the toggle state, and does nothing while it is
        // empty.
        if (!TextUtils.isEmpty(idCardNo)) {
            ClipboardUtils.copyText(this, idCardNo);
            showToast("复制成功");
        }
    }

    /**
     * Returns true only when the original mobile is non-empty and equal to the new one. With no
     * original mobile it returns false, so the request is sent.
     */
    private boolean isSameChannelManager(ChannelManager channelManager) {
        String oldChannelMobile = "";
        if (data != null && data.getPretrial() != null) {
            oldChannelMobile = data.getPretrial().getChannelMobile();
        }
        String currentMobile = channelManager != null ? channelManager.getMobile() : "";

        if (!TextUtils.isEmpty(oldChannelMobile) && TextUtils.equals(oldChannelMobile, currentMobile)) {
            return true;
        } else {
            return false;
        }
    }

    //region ---------------------------------------------下班时间处理------------------------------------------------------

    private static final int MSG_REFRESH_TIME = 1;

    /**
     * Lets the meter's scope and start animation be set just once. Later ticks only move the
     * progress or leave it alone.
     */
    private boolean isFirstTimeToSetupOkMeterView = true;
    /**
     * 服务器和本地时间差
     */
    private long offsetTimeMillis = 0;
    /**
     * Created lazily by startTimer and cancelled in onDestroy.
     */
    private Timer mTimer;
    /**
     * Runs on the Timer's background thread and only posts MSG_REFRESH_TIME. All view updates
     * therefore happen in mHandler.
     */
    private TimerTask mTimerTask = new TimerTask() {
        @Override
        public void run() {
            /*发送信息*/
            mHandler.sendEmptyMessage(MSG_REFRESH_TIME);
        }
    };
    /*主线程Handler更新UI*/
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Both refresh methods run on every tick. Each returns early unless the record's
            // work-time flag matches its own mode, so only one of them draws.
            switch (msg.what) {
                case MSG_REFRESH_TIME: {
                    refreshPendingTimeOffWork();
                    refreshPendingTimeOnWork();
                }
                break;
            }
        }
    };

    private void refreshPendingTimeOffWork() {
        // Counts up the time elapsed since creation, with no half-hour limit.
        if (data == null) return;

        Pretrial pretrial = data.getPretrial();
        if (pretrial == null) return;

        if (pretrial.isWorkTime()) return;/*上班时间，不进行处理*/

        long createTimeStamp = pretrial.getCreateTimeStamp();
        long currentTimeStamp = System.currentTimeMillis();

        /*本地设置当前服务器时间*/
        if (createTimeStamp > currentTimeStamp && offsetTimeMillis == 0) {
            offsetTimeMillis = createTimeStamp - currentTimeStamp;/*即"+"时间*/
        }
        if (offsetTimeMillis != 0) {
            currentTimeStamp += offsetTimeMillis;
        }


        long millionsDiffer = currentTimeStamp - createTimeStamp;
        // A negative difference is clamped to 0, so the clock never shows negative time.
        if (millionsDiffer < 0) {
            millionsDiffer = 0;
        }

        // The helper returns hours, minutes and seconds at indexes 0, 1 and 2.
        int[] time = JDateUtils.howManyHoursMinutesSeconds(millionsDiffer);
        int hour = time[0];
        int minute = time[1];
        int second = time[2];

        // Hours are unpadded, while minutes and seconds are zero-padded to two digits. A split of
        // 1, 2, 5 shows as 1, 02, 05.
        textPretrialOffWorkHour.setText(String.format("%1$d", hour));
        textPretrialOffWorkMinute.setText(String.format("%02d", minute));
        textPretrialOffWorkSecond.setText(String.format("%02d", second));

        // With at least one hour, the hour fields are shown at 22sp. Under an hour they are hidden
        // and minutes and seconds grow to 29sp.
        if (hour > 0){
            textPretrialOffWorkHour.setVisibility(View.VISIBLE);
            textPretrialOffWorkHourUnit.setVisibility(View.VISIBLE);
            textPretrialOffWorkHour.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            textPretrialOffWorkMinute.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            textPretrialOffWorkSecond.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        }else {
            textPretrialOffWorkHour.setVisibility(View.GONE);
            textPretrialOffWorkHourUnit.setVisibility(View.GONE);
            textPretrialOffWorkHour.setTextSize(TypedValue.COMPLEX_UNIT_SP, 29);
            textPretrialOffWorkMinute.setTextSize(TypedValue.COMPLEX_UNIT_SP, 29);
            textPretrialOffWorkSecond.setTextSize(TypedValue.COMPLEX_UNIT_SP, 29);
        }
    }

    private void refreshPendingTimeOnWork() {
        if (data == null) return;

        Pretrial pretrial = data.getPretrial();
        if (pretrial == null) return;

        // Same elapsed-time and offset steps as the off-work method, but measured against a
        // half-hour limit of 1,800,000 ms.
        if (!pretrial.isWorkTime()) return;/*下班时间，不进行处理*/

        long createTimeStamp = pretrial.getCreateTimeStamp();
        long currentTimeStamp = System.currentTimeMillis();

        /*本地设置当前服务器时间*/
        if (createTimeStamp > currentTimeStamp && offsetTimeMillis == 0) {
            offsetTimeMillis = createTimeStamp - currentTimeStamp;/*即"+"时间*/
        }
        if (offsetTimeMillis != 0) {
            currentTimeStamp += offsetTimeMillis;
        }

        long millionsDiffer = currentTimeStamp - createTimeStamp;
        if (millionsDiffer < 0) {
            millionsDiffer = 0;
        }


        int[] time;
        /*大于半小时为超时 OKMeterView超过半小时就不在进度计算，只显示时间*/
        if (millionsDiffer >= 30 * 60 * 1000) {
            /*以半小时为基准计算时间*/
            long subValue = millionsDiffer - 30 * 60 * 1000;
            // Past the limit, only the overrun is shown. An elapsed time of 2,100,000 ms shows 5
            // minutes, in red, with the minus sign and the timeout status.
            time = JDateUtils.howManyHoursMinutesSeconds(subValue);
            //显示符号
            textPretrialOnWorkMinusSign.setVisibility(View.VISIBLE);
            //数字颜色变成红色
            textPretrialOnWorkMinusSign.setTextColor(ContextCompat.getColor(PretrialDetailActivity.this, R.color.color_e93b28));
            textPretrialOnWorkHour.setTextColor(ContextCompat.getColor(PretrialDetailActivity.this, R.color.color_e93b28));
            textPretrialOnWorkMinute.setTextColor(ContextCompat.getColor(PretrialDetailActivity.this, R.color.color_e93b28));
            textPretrialOnWorkSecond.setTextColor(ContextCompat.getColor(PretrialDetailActivity.this, R.color.color_e93b28));
            //时间状态显示 超时
            textPretrialOnWorkTimeStatus.setText(getString(R.string.pretrial_detail_status_timeout));

            // The first time the limit is passed, the meter is set to full and animated once, and
            // after that it is left at full.
            if (isFirstTimeToSetupOkMeterView) {
                mOKMeterView.setNumberScope(0, 30 * 60 * 1000);
                mOKMeterView.notifyProgressChange(30 * 60 * 1000);
                mOKMeterView.startAnim();

                isFirstTimeToSetupOkMeterView = false;
            }
        } else {
            // Under the limit, the elapsed time is shown in grey. For example, 600,000 ms shows 10
            // minutes and the meter sits one third of the way along.
            time = JDateUtils.howManyHoursMinutesSeconds(millionsDiffer);
            //隐藏符号
            textPretrialOnWorkMinusSign.setVisibility(View.GONE);
            //数字颜色变成灰色
            textPretrialOnWorkMinusSign.setTextColor(ContextCompat.getColor(PretrialDetailActivity.this, R.color.color_333333));
            textPretrialOnWorkHour.setTextColor(ContextCompat.getColor(PretrialDetailActivity.this, R.color.color_333333));
            textPretrialOnWorkMinute.setTextColor(ContextCompat.getColor(PretrialDetailActivity.this, R.color.color_333333));
            textPretrialOnWorkSecond.setTextColor(ContextCompat.getColor(PretrialDetailActivity.this, R.color.color_333333));
            //时间状态显示 待处理
            textPretrialOnWorkTimeStatus.setText(getString(R.string.pretrial_detail_status_pending));

            // The first tick sets the scope and animates to the current progress. Each later tick
            // only updates the progress value.
            if (isFirstTimeToSetupOkMeterView) {
                mOKMeterView.setNumberScope(0, 30 * 60 * 1000);
                mOKMeterView.notifyProgressChange(millionsDiffer);
                mOKMeterView.startAnim();

                isFirstTimeToSetupOkMeterView = false;
            } else {
                mOKMeterView.notifyProgressChange(millionsDiffer);
            }
        }

        int hour = 0;
        int minute = 0;
        int second = 0;
        // Values default to 0 if the helper returns fewer than three entries.
        if (time.length >= 3) {
            hour = time[0];
            minute = time[1];
            second = time[2];
        }

        textPretrialOnWorkHour.setText(String.format("%1$d", hour));
        textPretrialOnWorkMinute.setText(String.format("%02d", minute));
        textPretrialOnWorkSecond.setText(String.format("%02d", second));

        // Same sizing rule as the off-work clock, and it also applies to the minus sign.
        if (hour > 0){
            textPretrialOnWorkHour.setVisibility(View.VISIBLE);
            textPretrialOnWorkHourUnit.setVisibility(View.VISIBLE);
            textPretrialOnWorkMinusSign.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            textPretrialOnWorkHour.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            textPretrialOnWorkMinute.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            textPretrialOnWorkSecond.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        }else {
            textPretrialOnWorkHour.setVisibility(View.GONE);
            textPretrialOnWorkHourUnit.setVisibility(View.GONE);
            textPretrialOnWorkMinusSign.setTextSize(TypedValue.COMPLEX_UNIT_SP, 29);
            textPretrialOnWorkHour.setTextSize(TypedValue.COMPLEX_UNIT_SP, 29);
            textPretrialOnWorkMinute.setTextSize(TypedValue.COMPLEX_UNIT_SP, 29);
            textPretrialOnWorkSecond.setTextSize(TypedValue.COMPLEX_UNIT_SP, 29);
        }
    }

    private void startTimer() {
        // A TimerTask can be scheduled only once, so this must run at most once for the shared
        // mTimerTask. Ticks repeat with a fixed 1000 ms delay between them.
        if (mTimer == null) mTimer = new Timer();
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    private void stopTimer() {
        // A cancelled Timer cannot accept new tasks. Cancel ends its thread after any task that is
        // currently running.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    //endregion ---------------------------------------------下班时间处理------------------------------------------------------


    //region ----------------------------------------自定义弹窗-------------------------------------------

    private void showPretrialRepealDialog() {
        // Confirming runs requestPretrialRepeal, and cancelling does nothing.
        new AskDialog.Builder(this)
                .title("是否撤销并删除该订单？")
                .ensureText("撤销并删除")
                .addEnsureListener(new AskDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                        requestPretrialRepeal();
                    }
                })
                .show();
    }

    private void showPretrialAffirmDialog() {
        // Confirming sends the affirm request. Its success handler may open chat and then
        // refreshes the detail.
        new AskDialog.Builder(this)
                .title("确认预约面签？")
                .addEnsureListener(new AskDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                        requestPretrialAffirm();
                    }
                })
                .show();
    }

    private void showPretrialUrgeDialog() {
        // Shown after a successful urge. The cancel button simply closes it, and the ensure button
        // opens support chat. Both use the same color resource.
        new AskDialog.Builder(this)
                .title("已通知客服催促客户经理尽快回复，请耐心等候！")
                .ensureText("转人工客服")
                .cancelText("确定")
                .ensureColor(ContextCompat.getColor(this, R.color.color_4e8cee))
                .cancelColor(ContextCompat.getColor(this, R.color.color_4e8cee))
                .addEnsureListener(new AskDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                        jumpToContactService();
                    }
                })
                .show();
    }

    private void showServiceHelpDialog() {
        // Offered on refused replies. Its ensure button leads to support chat through
        // jumpToContactService.
        new AskDialog.Builder(this)
                .title(getString(R.string.pretrial_detail_prompt_service_help))
                .cancelText("暂不需要")
                .ensureText("联系小融")
                .ensureColor(ContextCompat.getColor(this, R.color.color_ff643a))
                .cancelColor(ContextCompat.getColor(this, R.color.color_999999))
                .addEnsureListener(new AskDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                        jumpToContactService();
                    }
                })
                .show();
    }

    //endregion ----------------------------------------自定义弹窗-------------------------------------------

    //region ----------------------------------------中间请求相关-------------------------------------------

    /**
     * 待处理 - 催促处理预约单
     */
    private void requestPretrialUrge(String pretrialNo, int type) {

        // Blocks with the wait dialog until the urge response arrives. The success path then
        // replaces it with the result dialog.
        showWaitDialog();

        JSONObject jsonObject = RequestParameter.urgeMinePretrialNotify(pretrialNo, type);
        App.getInstance().getKuaiGeApi()
                .urgeMinePretrialNotify(jsonObject)
                .compose(App.getInstance().<BaseResutInfo>applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseResutInfo>() {

                    @Override
                    protected void onMyNext(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                        showPretrialUrgeDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitDialog();
                        super.onError(e);
                    }
                });
    }

    /**
     * 待处理 - 撤销并删除预约单
     */
    private void requestPretrialRepeal() {
        // On success it shows a toast, posts PretrialRepealEvent on the default EventBus for any
        // subscribers, and then finishes this screen.
        showWaitDialog();
        JSONObject jsonObject = RequestParameter.repealMinPretrial(pretrialNo);
        App.getInstance()
                .getKuaiGeApi()
                .repealMinPretrial(jsonObject)
                .compose(App.getInstance().<BaseResutInfo>applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseResutInfo>() {
                    @Override
                    protected void onMyNext(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                        showToast("撤销成功");
                        EventBus.getDefault().post(new PretrialRepealEvent());
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitDialog();
                        super.onError(e);
                    }
                });
    }

    /**
     * 确认预约面签
     */
    private void requestPretrialAffirm() {
        showWaitDialog();
        JSONObject jsonObject = RequestParameter.affirmLoanPretrial(pretrialNo);
        App.getInstance()
                .getKuaiGeApi()
                .affirmLoanPretrial(jsonObject)
                .compose(App.getInstance().<AffirmLoanInfo>applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<AffirmLoanInfo>() {
                    @Override
                    protected void onMyNext(AffirmLoanInfo affirmLoanInfo) {
                        dismissWaitDialog();
                        // The result code is checked again before the success branch. Only with a
                        // non-null order does it send the order message to the channel's chat
                        // account and open that chat.
                        if (affirmLoanInfo != null && ResultCode.isSuccess(affirmLoanInfo.code)) {
                            showToast("预约成功");
                            ProcessingOrder order = affirmLoanInfo.getData();
                            if (order != null) {
                                String channelEaseMobAccount = order.getChannleEaseMobAccount();
                                //发送出证通知消息
                                EaseManager.sendOrderRepublishMessage(channelEaseMobAccount, order);
                                //进入会话界面
                                ChatActivity.startAct(PretrialDetailActivity.this, channelEaseMobAccount);
                            }
                        }
                        // Runs whether or not the code check passed, so the header is redrawn from
                        // the latest status. It may happen behind the chat screen that was just
                        // opened.
                        requestData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitDialog();
                        super.onError(e);
                    }
                });
    }

    /**
     * 已处理 - 重新预约（重新发单）
     */
    private void requestPretrialAgain(ChannelManager channelManager) {
        // A null manager stops here with a toast, before any wait dialog is shown.
        if (channelManager == null) {
            showToast("客户经理信息出错");
            return;
        }
        showWaitDialog();
        JSONObject jsonObject = RequestParameter.applyPretrialAgain(pretrialNo, channelManager.getMobile());

        App.getInstance()
                .getKuaiGeApi()
                .applyPretrialAgain(jsonObject)
                .compose(App.getInstance().<ApplyPretrialResultInfo>applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<ApplyPretrialResultInfo>() {
                    @Override
                    protected void onMyNext(ApplyPretrialResultInfo applyPretrialResultInfo) {
                        // Opens the success screen with the new record's number and hint, then
                        // refreshes this record's detail.
                        if (applyPretrialResultInfo != null && applyPretrialResultInfo.getData() != null) {
                            PretrialSuccessAct.startActFromSingle(PretrialDetailActivity.this, applyPretrialResultInfo.getData().getPretrialNo(), applyPretrialResultInfo.getData().getHint());
                        }
                        requestData();
                        dismissWaitDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                    }
                });
    }

    //endregion ----------------------------------------中间请求相关-------------------------------------------

    //region ---------------------------------------APP内部事件------------------------------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHomePage(HomePageEvent event) {
        // Delivered on the main thread, and it only closes this screen.
        finish();
    }


    //endregion ---------------------------------------APP内部事件------------------------------------------

    //region --------------------------------------引导客户经理-----------------------------------------

    private void guideChannelManagerBindWechatAccount() {
        // The local data is a User and shadows the detail field. The guide dialog appears only for
        // a logged-in user whose openId is empty.
        User data = UserAccountManager.getInstance().getData();
        if (data != null && TextUtils.isEmpty(data.getOpenId())) {
            new GuideBindWechatDialog(this).show();
        }
    }

    //endregion --------------------------------------引导客户经理-----------------------------------------

}

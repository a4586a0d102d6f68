/*
 * Loads one pretrial record by its number and shows it: the agent, the loan product, applicant
 * identity, extra text rows, attached vision files, the reply and one status-dependent action.
 * onCreate prepares lists and adapters, then firstLoad calls requestData. Its success handler
 * stores the response in data and has initView redraw every section from it. refresh repeats the
 * request after the reply screen returns or an appointment is confirmed. data is the shared state
 * read by the click handlers, the vision listener and the pending-time ticker. While a pending
 * pretrial has no reply, a Timer ticks each second and a main-thread Handler updates the elapsed
 * waiting time; expiry, a reply or onDestroy cancel it.
 */
package com.welnozo.android.function.business.pretrial.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.welnozo.android.R;
import com.welnozo.android.App;
import com.welnozo.android.eventbus.HomePageEvent;
import com.welnozo.android.eventbus.OrderChannelReadEvent;
import com.welnozo.android.eventbus.PretrialConfirmEvent;
import com.welnozo.android.function.addition.AppConstant;
import com.welnozo.android.function.business.order.activity.OrderDetailAct;
import com.welnozo.android.function.business.pretrial.adapter.PretrialDetailVisionAdapter;
import com.welnozo.android.function.business.pretrial.adapter.PretrialMsgAdapter;
import com.welnozo.android.function.business.smart.activity.SmartMatchOptionActivity;
import com.welnozo.android.function.business.tray.view.TrayPreviewActivity;
import com.welnozo.android.function.external.easemob.activity.ChatActivity;
import com.welnozo.android.function.external.easemob.manager.EaseManager;
import com.welnozo.android.net.ResultCode;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.Agent;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.ExtInfo;
import com.welnozo.android.request.bean.Identity;
import com.welnozo.android.request.bean.Pretrial;
import com.welnozo.android.request.bean.PretrialDetailInfo;
import com.welnozo.android.request.bean.PretrialMessage;
import com.welnozo.android.request.bean.PretrialReply;
import com.welnozo.android.request.bean.PretrialVision;
import com.welnozo.android.request.bean.ProcessingOrder;
import com.welnozo.android.request.bean.SmartMatch;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.utils.JDateUtils;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.utils.os.CallSmsHelper;
import com.welnozo.android.utils.os.ClipboardUtils;
import com.welnozo.android.utils.pictureviewer.ui.ImagePagerActivity;
import com.welnozo.android.utils.pictureviewer.util.PictureConfig;
import com.welnozo.android.widget.CircleImageView;
import com.welnozo.android.widget.DataEmptyView;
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

public class PretrialDetailCMActivity extends SwipeBackActivity {

    @Bind(R.id.tool_bar_btn_close)
    RelativeLayout rlToolBarBtnClose;

    @Bind(R.id.tool_bar_title_name)
    TextView title;
    @Bind(com.hyphenate.easeui.R.id.ab_action)
    TextView abAction;
    @Bind(com.hyphenate.easeui.R.id.v_divider)
    View vDivider;

    @Bind(R.id.civ_ag_avatar)
    CircleImageView civAgentAvatar;
    @Bind(R.id.tv_ag_name)
    TextView tvAgentName;
    @Bind(R.id.tv_ag_mobile)
    TextView tvAgentMobile;

    @Bind(R.id.img_product)
    ImageView imgProduct;
    @Bind(R.id.text_product_name)
    TextView textProductName;
    /**
     * A SuperTextView, so initView can give text and stroke the same status colour.
     */
    @Bind(R.id.text_pretrial_status)
    SuperTextView textPretrialStatus;
    @Bind(R.id.text_pretrial_no)
    TextView textPretrialNo;
    @Bind(R.id.text_pretrial_amount)
    TextView textPretrialAmount;
    @Bind(R.id.text_pretrial_period)
    TextView textPretrialPeriod;
    @Bind(R.id.text_pretrial_time)
    TextView textPretrialTime;
    @Bind(R.id.text_user_name)
    TextView textUserName;
    /**
     * Its checked state records whether the full card number is shown instead of the masked one.
     */
    @Bind(R.id.text_id_card_no)
    CheckedTextView textIdCardNo;
    @Bind(R.id.iv_card_front)
    ImageView ivCardFront;
    @Bind(R.id.iv_card_back)
    ImageView ivCardBack;
    @Bind(R.id.ll_text)
    LinearLayout llText;
    @Bind(R.id.ll_pretrial)
    LinearLayout llPretrial;
    @Bind(R.id.ll_info)
    LinearLayout llInfo;
    @Bind(R.id.rv_vision)
    RecyclerView rvVision;

    @Bind(R.id.ll_pledge)
    LinearLayout llPledge;
    @Bind(R.id.text_house_name)
    TextView textHouseName;
    @Bind(R.id.text_house_area)
    TextView textHouseArea;

    @Bind(R.id.statusView)
    StatusView mStatusView;
    @Bind(R.id.data_empty)
    DataEmptyView mDataEmptyView;
    @Bind(R.id.layout_pretrial_waiting_reply)
    LinearLayout layoutPretrialWaitingReply;
    @Bind(R.id.text_pretrial_detail_cm_waiting_time_hour)
    TextView textPretrialDetailCmWaitingTimeHour;
    @Bind(R.id.text_pretrial_detail_cm_waiting_time_hour_unit)
    TextView textPretrialDetailCmWaitingTimeHourUnit;
    @Bind(R.id.text_pretrial_detail_cm_waiting_time_minute)
    TextView textPretrialDetailCmWaitingTimeMinute;
    @Bind(R.id.text_pretrial_detail_cm_waiting_time_minute_unit)
    TextView textPretrialDetailCmWaitingTimeMinuteUnit;
    @Bind(R.id.layout_pretrial_expired)
    LinearLayout layoutPretrialExpired;
    @Bind(R.id.layout_pretrial_repeal)
    LinearLayout layoutPretrialRepeal;

    @Bind(R.id.layout_pretrial_reply)
    FrameLayout layoutPretrialReply;
    @Bind(R.id.text_pretrial_reply_no)
    TextView textPretrialReplyNo;
    @Bind(R.id.text_pretrial_reply_time)
    TextView textPretrialReplyTime;
    @Bind(R.id.layout_pretrial_reply_loan_amount)
    RelativeLayout layoutPretrialReplyLoanAmount;
    @Bind(R.id.prompt_pretrial_reply_loan_amount)
    TextView promptPretrialReplyLoanAmount;
    @Bind(R.id.text_pretrial_reply_loan_amount)
    TextView textPretrialReplyLoanAmount;
    @Bind(R.id.prompt_pretrial_reply_opinion)
    TextView promptPretrialReplyOpinion;
    @Bind(R.id.text_pretrial_reply_opinion)
    TextView textPretrialReplyOpinion;
    @Bind(R.id.text_pretrial_reply_opinion_desc)
    TextView textPretrialReplyOpinionDesc;
    @Bind(R.id.text_pretrial_reply_pretrial_no)
    TextView textPretrialReplyPretrialNo;
    @Bind(R.id.img_pretrial_reply_status)
    ImageView imgPretrialReplyStatus;
    @Bind(R.id.btn_pretrial_reply)
    CheckedTextView btnPretrialReply;

    @Bind(R.id.ll_layout_pretrial_smart_match_information)
    LinearLayout llLayoutPretrialSmartMatchInformation;

    /**
     * Rebuilt for every preview; it is only held between building it and launching the image
     * viewer.
     */
    private PictureConfig config;

    private PretrialMsgAdapter adapter;
    private LinearLayoutManager manager;
    private List<PretrialMessage> msgList;

    /**
     * Backing list of visionAdapter. initView replaces its contents in place, so the adapter keeps
     * the same list instance.
     */
    private List<PretrialVision> visionList;
    private LinearLayoutManager visionManager;
    private PretrialDetailVisionAdapter visionAdapter;
    private PretrialDetailVisionAdapter.OnItemClickListener listener;

    /**
     * Latest response body. It is null before the first success, and also after a success whose
     * body is null. Every drawing and click path reads it.
     */
    private PretrialDetailInfo.Data data;
    /**
     * Taken from the launching intent. Every request uses it, and the header shows it in place of
     * any number inside the response.
     */
    private String pretrialNo;
    /**
     * Full card number of the last loaded identity, used by the unmask toggle and the copy button.
     * A later response without an identity leaves the old value in place.
     */
    private String idCardNo = "";
    /**
     * onActivityResult reloads only for this code with RESULT_OK.
     */
    private static final int REQUEST_CODE_CM_REPLY = 1001;
    private static final int MSG_REFRESH_TIME = 0x1;
    /**
     * The current ticker, replaced by each startTimer call; stopTimer cancels it but does not
     * clear the field.
     */
    private Timer mTimer;
    /**
     * Runs on the Timer's own thread, so it only posts a message and leaves all view work to
     * mHandler.
     */
    private TimerTask mTimerTask = new TimerTask() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(MSG_REFRESH_TIME);
        }
    };
    /**
     * Created without a Looper argument while the activity is being instantiated on the main
     * thread, so refreshPendingTime runs where views may be touched. Message codes other than
     * MSG_REFRESH_TIME are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_REFRESH_TIME:
                    refreshPendingTime();
                    break;
            }
        }
    };

    /**
     * Refuses to launch with a null or empty number: it shows a toast and returns, so the screen
     * never starts without the extra that requestData needs. The Intent is built first but is used
     * only on the non-empty path.
     */
    public static void startAct(Context mContext, String pretrialNo) {
        Intent intent = new Intent(mContext, PretrialDetailCMActivity.class);
        if (TextUtils.isEmpty(pretrialNo)) {
            Toast.makeText(mContext, "无法获取订单编号~", Toast.LENGTH_SHORT).show();
            return;
        }
        intent.putExtra("pretrialNo", pretrialNo);
        mContext.startActivity(intent);
    }


    /**
     * initVar touches rvVision, so the views must already be bound when super.onCreate returns.
     * The first load starts last, after the adapters exist, because its callback redraws through
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVar();
        registerListener();

        title.setText("订单详情");
        rlToolBarBtnClose.setVisibility(View.VISIBLE);

        firstLoad();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Cancels the ticker, then drops any tick already queued on the handler.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopTimer();
        if (mHandler != null) {
            mHandler.removeMessages(MSG_REFRESH_TIME);
        }
    }

    /**
     * Must run before the first response arrives, since initView fills visionList and notifies the
     * visionAdapter created here.
     */
    private void initVar() {
        pretrialNo = getIntent().getStringExtra("pretrialNo");

        msgList = new ArrayList<>();
        manager = new LinearLayoutManager(this);
        adapter = new PretrialMsgAdapter(this, msgList);

        visionList = new ArrayList<>();
        listener = new PretrialDetailVisionAdapter.OnItemClickListener() {
            @Override
            public void onSingleItemClickListener(int pPosition, int cPosition) {
                List<PretrialVision> childrenList = data.getVisions().get(pPosition).getChildren();
                // Reads data rather than visionList; both hold the same groups because initView
                // copies data.getVisions() into visionList. Needs at least one child and a
                // cPosition inside the split list.
                String value = childrenList.get(0).getValue();
                String[] array = value.split(",");
                List<String> visionImageList = new ArrayList();
                Collections.addAll(visionImageList, array);
                String currentUrl = visionImageList.get(cPosition);

                if (currentUrl.endsWith(".jpg") || currentUrl.endsWith(".png") || currentUrl.endsWith(".jpeg")) {
                    ArrayList<String> imageUrlList = new ArrayList<>();
                    for (String url : visionImageList) {
                        if (url.endsWith(".jpg") || url.endsWith(".png") || url.endsWith(".jpeg")) {
                            imageUrlList.add(url);
                        }
                    }
                    // The start page is the index in the filtered list, not cPosition. Example:
                    // value "a.pdf,b.jpg,c.png" with cPosition 2 gives currentUrl c.png,
                    // imageUrlList [b.jpg, c.png] and position 1. indexOf finds the first match,
                    // so a repeated URL opens at its first occurrence.
                    int position = 0;
                    if (imageUrlList.indexOf(currentUrl) != -1) {
                        position = imageUrlList.indexOf(currentUrl);
                    }
                    config = new PictureConfig.Builder()
                            .setIsShowNumber(true)
                            .setPosition(position)
                            .setListData(imageUrlList)
                            .setPlacrHolder(R.drawable.ease_default_image)
                            .build();
                    ImagePagerActivity.startActivity(PretrialDetailCMActivity.this, config);
                } else {
                    // The file name is everything after the last slash: "files/doc.pdf" gives
                    // "doc.pdf". With no slash, lastIndexOf returns -1 and the whole URL is used.
                    String fileName = currentUrl.substring(currentUrl.lastIndexOf("/") + 1);
                    TrayPreviewActivity.startActNormal(PretrialDetailCMActivity.this, fileName, currentUrl);
                }
            }

            @Override
            public void onMultiItemClickListener(int pPosition, int cPosition) {
                List<PretrialVision> childrenList = data.getVisions().get(pPosition).getChildren();
                ArrayList<String> localImageList = new ArrayList<>();
                for (PretrialVision pretrialVision : childrenList) {
                    localImageList.add(pretrialVision.getValue());
                }
                config = new PictureConfig.Builder()
                        .setIsShowNumber(true)
                        .setPosition(cPosition)
                        .setListData(localImageList)
                        .setPlacrHolder(R.drawable.ease_default_image)
                        .build();
                ImagePagerActivity.startActivity(PretrialDetailCMActivity.this, config);
            }
        };
        visionManager = new LinearLayoutManager(this);
        visionAdapter = new PretrialDetailVisionAdapter(this, visionList, listener);
        rvVision.setLayoutManager(visionManager);
        rvVision.setAdapter(visionAdapter);
    }

    /**
     * Called after each successful request. It resets what an earlier load may have left, such as
     * text rows, button visibility and section visibility, so repeated loads don't pile up. A null
     * body shows the retry error view instead.
     */
    private void initView() {
        if (data == null) {
            showErrorView();
        } else {
            mStatusView.hide();
            // The default when the response has no pretrial; it is then only compared in the
            // status checks just below.
            int pretrialStatus = -1;
            boolean pretrialExpired = false;
            if (data.getPretrial() != null) {
                pretrialStatus = data.getPretrial().getStatus();
                pretrialExpired = data.getPretrial().isExpire();
            }
            // Expiry wins over status: an expired pretrial shows only the expired layout and stops
            // the ticker, whatever its status. Otherwise, pending starts the waiting ticker and
            // repeal shows the repeal layout.
            if (pretrialExpired) {
                showPretrialExpiredLayout();
            } else {
                if (pretrialStatus == AppConstant.Pretrial.STATUS_PENDING) {
                    showPretrialPendingLayout();
                } else if (pretrialStatus == AppConstant.Pretrial.STATUS_REPEAL) {
                    showPretrialRepealLayout();
                }
            }
            // Order matters here: when a reply exists, this hides the waiting layout and stops the
            // ticker that a pending status may have just started.
            showPretrialReplyLayout();
            if (data.getAgent() != null) {
                Agent agent = data.getAgent();
                Glide.with(this).load(agent.getCover())
                        .placeholder(R.mipmap.icon_default_avatar_gray)
                        .dontAnimate().error(R.mipmap.icon_default_avatar_gray)
                        .into(civAgentAvatar);
                tvAgentName.setText(agent.getName());
                String mobile = agent.getMobile();
                // Mobiles of eight or more characters go through StringUtil.maskString with 4;
                // shorter or empty values are shown unchanged.
                if (!TextUtils.isEmpty(mobile) && mobile.length() > 7) {
                    mobile = StringUtil.maskString(mobile, 4);
                }
                tvAgentMobile.setText(mobile);
            }

            // Runs after showPretrialReplyLayout, so for an affirmed pretrial both calls set the
            // status image to level 3.
            initButtons();

            if (data.getPretrial() != null) {
                Pretrial pretrial = data.getPretrial();
                Glide.with(this).load(pretrial.getLoanAgencyIcon())
                        .placeholder(R.mipmap.icon_default_agency_avatar)
                        .error(R.mipmap.icon_default_agency_avatar)
                        .into(imgProduct);
                textProductName.setText(pretrial.getLoanAgencyName() + "-" + pretrial.getProductName());
                textPretrialNo.setText(pretrialNo);
                // Two decimals plus the unit suffix: 35.5 becomes "35.50万". String.format uses the
                // default locale, so the decimal separator follows the device setting.
                textPretrialAmount.setText(String.format("%.2f万", pretrial.getLoanAmount()));
                textPretrialPeriod.setText(pretrial.getLoanPeriod());
                textPretrialTime.setText(pretrial.getCreateTimeStr());

                // The pledge block appears only when a house name is present; the area is printed
                // with a square-metre suffix.
                if (TextUtils.isEmpty(pretrial.getHouseName())) {
                    llPledge.setVisibility(View.GONE);
                } else {
                    llPledge.setVisibility(View.VISIBLE);
                    textHouseName.setText(pretrial.getHouseName());
                    textHouseArea.setText(pretrial.getHouseArea() + "㎡");
                }
                textPretrialStatus.setVisibility(View.VISIBLE);
                textPretrialStatus.setText(pretrial.getStatusStr());
                // Each known status gives text and stroke one colour. Expired and repeal share
                // grey and replace the server's status text with a fixed label. Any other status
                // hides the badge, together with the text set just above.
                switch (pretrialStatus) {
                    case AppConstant.Pretrial.STATUS_PENDING:
                        int tempColor = ContextCompat.getColor(this, R.color.color_ffa95e);
                        textPretrialStatus.setTextColor(tempColor);
                        textPretrialStatus.setStrokeColor(tempColor);
                        break;
                    case AppConstant.Pretrial.STATUS_PASSED:
                        tempColor = ContextCompat.getColor(this, R.color.color_55b936);
                        textPretrialStatus.setTextColor(tempColor);
                        textPretrialStatus.setStrokeColor(tempColor);
                        break;
                    case AppConstant.Pretrial.STATUS_REFUSE:
                        tempColor = ContextCompat.getColor(this, R.color.color_e93b28);
                        textPretrialStatus.setTextColor(tempColor);
                        textPretrialStatus.setStrokeColor(tempColor);
                        break;
                    case AppConstant.Pretrial.STATUS_AFFIRM:
                        tempColor = ContextCompat.getColor(this, R.color.color_72aefe);
                        textPretrialStatus.setTextColor(tempColor);
                        textPretrialStatus.setStrokeColor(tempColor);
                        break;
                    case AppConstant.Pretrial.STATUS_EXPIRED:
                    case AppConstant.Pretrial.STATUS_REPEAL:
                        tempColor = ContextCompat.getColor(this, R.color.color_e6e6e6);
                        textPretrialStatus.setTextColor(tempColor);
                        textPretrialStatus.setStrokeColor(tempColor);
                        textPretrialStatus.setText("已撤销");
                        break;
                    default:
                        textPretrialStatus.setVisibility(View.GONE);
                        break;
                }
                llPretrial.setVisibility(View.VISIBLE);
            } else {
                llPretrial.setVisibility(View.GONE);
            }

            if (data.getIdentity() != null) {
                Identity identity = data.getIdentity();
                textUserName.setText(identity.getName());
                // Kept unmasked for the toggle and copy actions; the view itself gets the form
                // masked with 2.
                idCardNo = identity.getIdCardNo();
                textIdCardNo.setText(StringUtil.maskString(idCardNo, 2));
                Glide.with(this).load(identity.getIdCardFrontImg())
                        .error(R.mipmap.icon_pretrial_apply_card_front)
                        .into(ivCardFront);
                Glide.with(this).load(identity.getIdCardVersonImg())
                        .error(R.mipmap.icon_pretrial_apply_card_back)
                        .into(ivCardBack);
                llInfo.setVisibility(View.VISIBLE);
            } else {
                llInfo.setVisibility(View.GONE);
            }

            // Only the section's visibility depends on the matches here; jumpToSmartMatchOption
            // reads the list again when clicked.
            if (data.getMatchs() != null && data.getMatchs().size() > 0) {
                llLayoutPretrialSmartMatchInformation.setVisibility(View.VISIBLE);
            } else {
                llLayoutPretrialSmartMatchInformation.setVisibility(View.GONE);
            }

            // Cleared before refilling so a reload doesn't add the rows twice. Rows are inflated
            // with llText as parent but not attached, so they get its layout params, and are then
            // added one by one.
            llText.removeAllViews();
            if (data.getTexts() != null && data.getTexts().size() > 0) {
                for (ExtInfo extInfo : data.getTexts()) {
                    View view = LayoutInflater.from(this)
                            .inflate(R.layout.item_pretrial_detail_text, llText, false);
                    TextView promptName = (TextView) view.findViewById(R.id.prompt_name);
                    TextView textName = (TextView) view.findViewById(R.id.text_name);
                    promptName.setText(extInfo.getName());
                    textName.setText(extInfo.getValue());
                    llText.addView(view);
                }
                llText.setVisibility(View.VISIBLE);
            } else {
                llText.setVisibility(View.GONE);
            }

            if (data.getVisions() != null && data.getVisions().size() > 0) {
                // Replaces the adapter's contents in place. A null or empty list only hides the
                // view and leaves the old items in visionList.
                visionList.clear();
                visionList.addAll(data.getVisions());
                visionAdapter.notifyDataSetChanged();
                rvVision.setVisibility(View.VISIBLE);
            } else {
                rvVision.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Retry goes through firstLoad, so it shows the full loading state again rather than the wait
     * dialog.
     */
    private void showErrorView() {
        mStatusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                firstLoad();
            }
        });
    }

    private void registerListener() {
    }

    /**
     * Closes this screen when a HomePageEvent is delivered; ThreadMode.MAIN makes the call on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHomePage(HomePageEvent event) {
        finish();
    }


    @Override
    @OnClick({R.id.tool_bar_btn_back, com.hyphenate.easeui.R.id.ab_action, R.id.text_id_card_no, R.id.iv_card_front,
            R.id.iv_card_back, R.id.btn_pretrial_reply, R.id.btn_pretrial_smart_match_information,
            R.id.tv_ag_chat,
            R.id.tv_ag_call,
            R.id.btn_copy_id_card_no})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case com.hyphenate.easeui.R.id.ab_action:
                jumpToOrderDetail();
                break;
            case R.id.text_id_card_no:
                // Flips the checked state: checked shows the full number, unchecked the form
                // masked with 2.
                textIdCardNo.setChecked(!textIdCardNo.isChecked());
                if (textIdCardNo.isChecked()) {
                    textIdCardNo.setText(idCardNo);
                } else {
                    textIdCardNo.setText(StringUtil.maskString(idCardNo, 2));
                }
                break;
            case R.id.iv_card_front:
                previewIdCardBigImageView(0);
                break;
            case R.id.iv_card_back:
                previewIdCardBigImageView(1);
                break;
            case R.id.tv_ag_chat:
                // Breaks silently when nothing is loaded. An agent whose chat name is empty gets a
                // toast instead.
                if (data == null || data.getAgent() == null) break;
                String easeMobUserName = data.getAgent().getEaseMobUserName();
                if (TextUtils.isEmpty(easeMobUserName)) {
                    showToast("对方聊天账号为空");
                    break;
                }
                ChatActivity.startAct(this, easeMobUserName);
                break;
            case R.id.tv_ag_call:
                if (data == null || data.getAgent() == null) break;
                String mobile = data.getAgent().getMobile();
                if (TextUtils.isEmpty(mobile)) {
                    showToast("对方手机号为空");
                    break;
                }
                CallSmsHelper.getInstance().call(this, mobile);
                break;
            case R.id.btn_copy_id_card_no:
                // Copies idCardNo as it is at click time, even if no identity has loaded yet.
                ClipboardUtils.copyText(this, idCardNo);
                showToast("身份证号码已复制");
                break;
            case R.id.btn_pretrial_reply:
                clickPretrialBottomBtn();
                break;
            case R.id.btn_pretrial_smart_match_information:
                jumpToSmartMatchOption();
                break;
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_pretrial_detail_cm;
    }

    /**
     * Other request codes and other results leave the screen as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CM_REPLY) {
                refresh();
            }
        }
    }

    /**
     * Acts on the same two statuses for which initButtons shows the button. Pending opens the
     * reply screen for a result, and passed asks to confirm the appointment; other statuses do
     * nothing.
     */
    private void clickPretrialBottomBtn() {
        if (data != null && data.getPretrial() != null) {
            if (data.getPretrial().getStatus() == AppConstant.Pretrial.STATUS_PENDING) {
                PretrialReplyCMActivity.startActForResult(this, data.getPretrial(), data.getIdentity(), REQUEST_CODE_CM_REPLY);
            } else if (data.getPretrial().getStatus() == AppConstant.Pretrial.STATUS_PASSED) {
                showPretrialAffirmDialog(data.getPretrial().getPretrialNo());
            }
        }
    }

    /**
     * pretrialNo here is the number from data's pretrial, not the field of the same name. The
     * request is sent only after the user confirms.
     */
    private void showPretrialAffirmDialog(final String pretrialNo) {
        new AskDialog.Builder(mAct)
                .title("确认预约面签？")
                .addEnsureListener(new AskDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                        requestPretrialAffirm(pretrialNo);
                    }
                }).show();
    }

    /**
     * The wait dialog shown here is dismissed first thing in each of the three callbacks.
     */
    private void requestPretrialAffirm(String pretrialNo) {

        showWaitDialog();

        JSONObject object = RequestParameter.reserveInterView(pretrialNo);
        App.getInstance().getKuaiGeApi().reserveInterView(object)
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<ProcessingOrder>>() {

                    @Override
                    public void onSuccess(BaseDataRequestInfo<ProcessingOrder> requestInfo) {
                        dismissWaitDialog();
                        // A null body or a non-success code ends with the dialog dismissed and
                        // nothing else: no toast and no reload.
                        if (requestInfo != null && ResultCode.isSuccess(requestInfo.code)) {
                            showToast("预约成功");
                            // The event is posted before the order check, so subscribers hear of
                            // the confirmation even when no order comes back.
                            EventBus.getDefault().post(new PretrialConfirmEvent());
                            ProcessingOrder order = requestInfo.getData();
                            // With an order, this sends the order message to the agent's chat
                            // account, reloads this screen and opens that chat.
                            if (order != null) {
                                String ease_account = order.getAgentEaseMobAccount();
                                EaseManager.sendOrderRepublishMessage(ease_account, order);
                                refresh();
                                ChatActivity.startAct(mAct, ease_account);
                            }
                        }
                    }

                    @Override
                    public void onFailed(BaseResutInfo resultInfo) {
                        dismissWaitDialog();
                        showToast(resultInfo.msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitDialog();
                        super.onError(e);
                    }
                });
    }

    /**
     * Net result: repeal shown and expired hidden, since the first hide of repeal is overwritten
     * at once. The waiting layout is not touched here.
     */
    private void showPretrialRepealLayout() {
        layoutPretrialRepeal.setVisibility(View.GONE);
        layoutPretrialExpired.setVisibility(View.GONE);

        layoutPretrialRepeal.setVisibility(View.VISIBLE);
    }

    /**
     * The only caller is initView, after reading the status from a non-null pretrial, so the guard
     * passes there. It keeps the ticker from starting without a creation time to count from.
     */
    private void showPretrialPendingLayout() {
        layoutPretrialWaitingReply.setVisibility(View.VISIBLE);
        layoutPretrialExpired.setVisibility(View.GONE);
        layoutPretrialRepeal.setVisibility(View.GONE);

        if (data.getPretrial() == null) return;

        startTimer();
    }

    /**
     * Recomputes from the creation timestamp on every tick, so a missed tick only delays the
     * display. A negative difference, meaning a creation time ahead of the device clock, counts as
     * zero.
     */
    private void refreshPendingTime() {
        if (data == null) return;
        Pretrial pretrial = data.getPretrial();
        if (pretrial == null) return;
        long createTimeStamp = pretrial.getCreateTimeStamp();
        long totalDiff = System.currentTimeMillis() - createTimeStamp;
        if (totalDiff < 0) {
            totalDiff = 0;
        }
        int hour = 0;
        int minute = 0;
        int second = 0;
        // The first three entries are taken as hour, minute and second; a shorter array leaves all
        // three at zero. Seconds are not displayed. Example: {1, 5, 30} shows the hour views with
        // "1" and minutes "05"; {0, 7, 12} hides the hour views and shows "07".
        int[] ints = JDateUtils.howManyHoursMinutesSeconds(totalDiff);
        if (ints.length > 2) {
            hour = ints[0];
            minute = ints[1];
            second = ints[2];
        }
        if (hour > 0) {
            textPretrialDetailCmWaitingTimeHour.setVisibility(View.VISIBLE);
            textPretrialDetailCmWaitingTimeHourUnit.setVisibility(View.VISIBLE);
        } else {
            textPretrialDetailCmWaitingTimeHour.setVisibility(View.GONE);
            textPretrialDetailCmWaitingTimeHourUnit.setVisibility(View.GONE);
        }
        textPretrialDetailCmWaitingTimeHour.setText(String.format("%d", hour));
        textPretrialDetailCmWaitingTimeMinute.setText(String.format("%02d", minute));
    }

    /**
     * Stops any ticker still running from an earlier load.
     */
    private void showPretrialExpiredLayout() {
        layoutPretrialExpired.setVisibility(View.VISIBLE);
        layoutPretrialWaitingReply.setVisibility(View.GONE);
        layoutPretrialRepeal.setVisibility(View.GONE);
        stopTimer();
    }

    /**
     * Needs data to be non-null; initView calls it only in that branch.
     */
    private void showPretrialReplyLayout() {
        PretrialReply reply = data.getReply();
        if (reply == null) {
            layoutPretrialReply.setVisibility(View.GONE);
            return;
        }

        // A reply ends waiting: the waiting layout goes and the ticker stops, even if the pretrial
        // status is still pending.
        layoutPretrialReply.setVisibility(View.VISIBLE);
        layoutPretrialWaitingReply.setVisibility(View.GONE);
        stopTimer();

        int replyStatus = reply.getStatus();
        switch (replyStatus) {
            case AppConstant.Pretrial.REPLY_REFUSE:
                // 拒绝放款
                layoutPretrialReplyLoanAmount.setVisibility(View.GONE);
                textPretrialReplyOpinionDesc.setVisibility(View.VISIBLE);
                promptPretrialReplyOpinion.setText(getString(R.string.pretrial_detail_reply_reason));
                // For a refusal, the opinion line shows the reason title if there is one.
                // Otherwise it shows a fixed text chosen by whether a reason message exists.
                // Example: an empty title with message "X" shows the other-reason label, with "X"
                // as the description; both empty show the no-reason placeholder.
                textPretrialReplyOpinion.setText(TextUtils.isEmpty(reply.getReasonTitle()) ? (TextUtils.isEmpty(reply.getReasonMsg()) ? "无" : "其他理由") : reply.getReasonTitle());
                textPretrialReplyOpinionDesc.setText(reply.getReasonMsg());
                imgPretrialReplyStatus.setImageLevel(1);
                break;
            case AppConstant.Pretrial.REPLY_PASSED:
            // Every reply status other than REPLY_REFUSE, unknown ones included, is drawn as an
            // approval with the predicted amount and image level 2.
            case 2:
            default:
                // 同意放款
                layoutPretrialReplyLoanAmount.setVisibility(View.VISIBLE);
                textPretrialReplyOpinionDesc.setVisibility(View.GONE);
                textPretrialReplyLoanAmount.setText(String.format(getString(R.string.pretrial_agent_reply_predict), reply.getLoanAmount()));
                promptPretrialReplyOpinion.setText(getString(R.string.pretrial_detail_reply_opinion));
                textPretrialReplyOpinion.setText(TextUtils.isEmpty(reply.getOpinion()) ? "无" : reply.getOpinion());
                imgPretrialReplyStatus.setImageLevel(2);
                break;
        }
        // An affirmed pretrial overrides the reply's image level with 3, whatever the reply
        // status.
        if (data.getPretrial() != null && data.getPretrial().getStatus() == AppConstant.Pretrial.STATUS_AFFIRM) {
            imgPretrialReplyStatus.setImageLevel(3);
        }
        textPretrialReplyNo.setText(String.format(getString(R.string.pretrial_agent_reply_no), reply.getReplyNo()));
        textPretrialReplyTime.setText(reply.getReplyTimeStr());
        textPretrialReplyPretrialNo.setText(reply.getPretrialNo());
    }

    /**
     * Hides both actions first, so a reload starts from nothing, then shows at most one: reply for
     * pending, appointment for passed, the order link for affirmed. Refused, repealed and expired
     * pretrials get none, and so does a missing pretrial.
     */
    private void initButtons() {
        btnPretrialReply.setVisibility(View.GONE);
        abAction.setVisibility(View.GONE);
        if (data == null || data.getPretrial() == null) return;

        Pretrial pretrial = data.getPretrial();
        int pStatus = pretrial.getStatus();

        // 预约过期后 不显示任何按钮
        if (pretrial.isExpire()) return;

        switch (pStatus) {
            case AppConstant.Pretrial.STATUS_PENDING:
                // 待回复
                btnPretrialReply.setVisibility(View.VISIBLE);
                btnPretrialReply.setText("回复");
                break;
            case AppConstant.Pretrial.STATUS_PASSED:
                btnPretrialReply.setVisibility(View.VISIBLE);
                btnPretrialReply.setText("预约面签");
                break;
            case AppConstant.Pretrial.STATUS_AFFIRM:
                abAction.setText("查看订单");
                abAction.setVisibility(View.VISIBLE);
                imgPretrialReplyStatus.setImageLevel(3);
                break;
            case AppConstant.Pretrial.STATUS_REFUSE:
                break;
            case AppConstant.Pretrial.STATUS_REPEAL:
                break;
        }
    }

    /**
     * Passes the pretrial's order type as the process code along with the order number; an empty
     * order number stops with a toast.
     */
    private void jumpToOrderDetail() {
        if (data == null || data.getPretrial() == null) {
            showToast("订单数据出错");
            return;
        }
        Pretrial pretrial = data.getPretrial();
        String orderNo = pretrial.getOrderNo();
        int appProcessCode = pretrial.getOrderType();
        if (TextUtils.isEmpty(orderNo)) {
            showToast("订单编号为空");
            return;
        }
        OrderDetailAct.startAct(this, orderNo, appProcessCode, true);
    }

    private void jumpToSmartMatchOption() {
        if (data == null) {
            showToast("数据出错");
            return;
        }
        List<SmartMatch> matchList = data.getMatchs();
        if (matchList == null || matchList.size() == 0) {
            showToast(getString(R.string.pretrial_detail_cm_no_match_option));
            return;
        }
        // The cast requires getMatchs to return an ArrayList.
        SmartMatchOptionActivity.startAct(this, (ArrayList<SmartMatch>) matchList);
    }

    /**
     * Builds the page list from whichever card images exist and maps the tapped card to its page.
     * Example: with both images and cardPosition 1 the viewer starts at page 1; with the front
     * missing, tapping the back gives the one-item list [back] at page 0; with both missing,
     * nothing opens.
     */
    private void previewIdCardBigImageView(int cardPosition) {
        if (data == null || data.getIdentity() == null) {
            showToast("暂无图片~");
            return;
        }
        String frontImg = data.getIdentity().getIdCardFrontImg();
        String versonImg = data.getIdentity().getIdCardVersonImg();
        ArrayList<String> urlList = new ArrayList<>();
        if (!TextUtils.isEmpty(frontImg)) {
            urlList.add(frontImg);
        }
        int initPosition = 0;
        if (!TextUtils.isEmpty(versonImg)) {
            urlList.add(versonImg);
            if (cardPosition == 1) {
                if (urlList.size() == 2) {
                    initPosition = 1;
                }
            }
        }
        if (urlList.size() == 0) return;
        config = new PictureConfig.Builder()
                .setIsShowNumber(true)
                .setPosition(initPosition)
                .setListData(urlList)
                .setPlacrHolder(R.drawable.ease_default_image)
                .build();
        ImagePagerActivity.startActivity(this, config);
    }

    /**
     * Ticks at once, then every second. java.util.Timer rejects a task that is already scheduled or
     * cancelled, and a cancelled Timer accepts no new tasks, so each start uses a new Timer and task.
     */
    private void startTimer() {
        // Cancels any earlier Timer first, so two tick streams never run at once.
        stopTimer();
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(MSG_REFRESH_TIME);
            }
        };
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    /**
     * Leaves mTimer set. Cancelling an already cancelled Timer has no effect, so repeated calls
     * change nothing.
     */
    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    /**
     * Shows the status view's full loading state; refresh uses the wait dialog instead.
     */
    private void firstLoad() {
        mStatusView.showLoading();
        requestData();
    }

    private void refresh() {
        showWaitDialog();
        requestData();
    }

    /**
     * Shared by the first load and refresh; the callbacks decide which state to show. Each success
     * also posts OrderChannelReadEvent.
     */
    private void requestData() {
        JSONObject object = RequestParameter.getAgentPretrialDetail(pretrialNo);
        App.getInstance().getKuaiGeApi().getAgentPretrialDetail(object)
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<PretrialDetailInfo>() {

                    @Override
                    public void onSuccess(PretrialDetailInfo resultInfo) {
                        // Replaced even when the new body is null; initView then takes its error
                        // branch.
                        data = resultInfo.getData();
                        initView();
                        dismissWaitDialog();
                        mStatusView.hide();
                        mDataEmptyView.hide();
                        EventBus.getDefault().post(new OrderChannelReadEvent());
                    }

                    @Override
                    public void onFailed(BaseResutInfo resultInfo) {
                        dismissWaitDialog();
                        mStatusView.hide();
                        // Every failed result shows the same empty-view text, which says the order
                        // was revoked.
                        mDataEmptyView.show("该订单已撤销~");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path hides the empty view and shows the retry view, which
                        // reloads through firstLoad.
                        super.onError(e);
                        dismissWaitDialog();
                        mDataEmptyView.hide();
                        showErrorView();
                    }
                });
    }
}

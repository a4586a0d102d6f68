/*
 * Shows the details of one pretrial record, looked up by its number. startAct rejects an empty
 * number and otherwise starts the screen with the number as an intent extra. onCreate reads the
 * number back, sets up the attachments list and requests the details. The response is stored in
 * mData and split across five sections: summary, reply, applicant identity, text fields and
 * attachment groups, each hidden when its part is missing. mData is also read later by the click
 * handlers that open image and file previews. A missing or failed response shows a StatusView
 * error whose button repeats the request.
 */
package com.welnozo.android.function.business.pretrial.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.addition.AppConstant;
import com.welnozo.android.function.business.pretrial.adapter.PretrialDetailVisionAdapter;
import com.welnozo.android.function.business.tray.view.TrayPreviewActivity;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.ExtInfo;
import com.welnozo.android.request.bean.Identity;
import com.welnozo.android.request.bean.LoanProduct;
import com.welnozo.android.request.bean.Pretrial;
import com.welnozo.android.request.bean.PretrialDetailInfo;
import com.welnozo.android.request.bean.PretrialReply;
import com.welnozo.android.request.bean.PretrialVision;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.utils.pictureviewer.ui.ImagePagerActivity;
import com.welnozo.android.utils.pictureviewer.util.PictureConfig;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.supertextview.SuperTextView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;
import com.yalantis.ucrop.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/*
 * 预审信息界面
 */
public class PretrialInformationAct extends SwipeBackActivity {

    @Bind(com.hyphenate.easeui.R.id.ab_action)
    TextView abAction;
    @Bind(com.hyphenate.easeui.R.id.v_divider)
    View vDivider;
    @Bind(R.id.cl_info)
    ConstraintLayout clInfo;//申请人信息
    @Bind(R.id.text_user_name)
    TextView textUserName;
    @Bind(R.id.text_id_card_no)
    CheckedTextView textIdCardNo;
    @Bind(R.id.iv_card_front)
    ImageView ivCardFront;
    @Bind(R.id.iv_card_back)
    ImageView ivCardBack;
    @Bind(R.id.ll_text)
    LinearLayout llText;
    @Bind(R.id.rv_vision)
    RecyclerView rvVision;
    @Bind(R.id.status_view)
    StatusView mStatusView;

    /**
     * Key shared by startAct, which writes the number into the intent, and initVar, which reads it
     * back.
     */
    private static final String EXTRA_PRETRIAL_NO = "extra_pretrial_no";
    private String pretrialNo;//预审单号
    /**
     * Null until a successful response arrives; the preview handlers read the identity and
     * attachment groups from here.
     */
    private PretrialDetailInfo.Data mData;

    private PretrialDetailVisionAdapter.OnItemClickListener listener;

    /**
     * Rebuilt on every preview open, so it only carries the list and start position of the latest
     * preview.
     */
    private PictureConfig config;
    @Bind(R.id.ll_pretrial)
    LinearLayout llPretrial;
    /**
     * The bare numeric id in this list matches the numeric case in the switch below, which closes
     * the screen.
     */
    @OnClick({2131298680, R.id.iv_card_front, R.id.iv_card_back, R.id.text_id_card_no})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_id_card_no:
                // Each tap flips the checked state: checked shows the full stored number,
                // unchecked shows the form produced by StringUtil.maskString with 2.
                textIdCardNo.setChecked(!textIdCardNo.isChecked());
                if (textIdCardNo.isChecked()) {
                    textIdCardNo.setText(idCardNo);
                } else {
                    textIdCardNo.setText(StringUtil.maskString(idCardNo,2));
                }
                break;
            case R.id.iv_card_front:
                // Position 0 asks for the front image and 1 for the back;
                // previewIdCardBigImageView may move this to 0 when an image is missing.
                previewIdCardBigImageView(0);
                break;
            case R.id.iv_card_back:
                previewIdCardBigImageView(1);
                break;
            case 2131298680:
                finish();
                break;
            default:
                break;
        }
    }
    /**
     * Entry point for other screens. A null or empty number shows a toast and starts nothing, so
     * the screen always receives a non-empty extra this way.
     */
    public static void startAct(Context context, String pretrialNo) {
        if (TextUtils.isEmpty(pretrialNo)) {
            Toast.makeText(context, "订单编号为空", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(context, PretrialInformationAct.class);
        intent.putExtra(EXTRA_PRETRIAL_NO, pretrialNo);
        context.startActivity(intent);
    }

    @Bind(R.id.tool_bar_btn_close)
    RelativeLayout rlToolBarBtnClose;

    @Bind(R.id.tool_bar_title)
    TextView title;
    @Bind(R.id.img_product)
    ImageView imgProduct;//产品logo
    @Bind(R.id.text_product_name)
    TextView textProductName;//产品名称
    @Bind(R.id.text_pretrial_status)
    SuperTextView textPretrialStatus;//预审状态
    @Bind(R.id.text_pretrial_no)
    TextView textPretrialNo;//预审单号
    @Bind(R.id.text_pretrial_amount)
    TextView textPretrialAmount;//预审额度
    @Bind(R.id.text_pretrial_period)
    TextView textPretrialPeriod;//贷款期限
    @Bind(R.id.text_pretrial_time)
    TextView textPretrialTime;//预审日期
    @Bind(R.id.cl_pledge)
    ConstraintLayout clPledge;//抵押信息
    @Bind(R.id.text_house_name)
    TextView textHouseName;//楼盘名称
    @Bind(R.id.text_house_area)
    TextView textHouseArea;//楼盘面积
    @Bind(R.id.cl_layout_pretrial_reply)
    ConstraintLayout clLayoutPretrialReply;//回复信息
    @Bind(R.id.text_pretrial_reply_no)
    TextView textPretrialReplyNo;//回复订单编号
    @Bind(R.id.text_pretrial_reply_time)
    TextView textPretrialReplyTime;//回复时间
    @Bind(R.id.prompt_pretrial_reply_loan_amount)
    TextView promptPretrialReplyLoanAmount;//预测贷款方案
    @Bind(R.id.text_pretrial_reply_loan_amount)
    TextView textPretrialReplyLoanAmount;//预测贷款方案
    @Bind(R.id.prompt_pretrial_reply_opinion)
    TextView promptPretrialReplyOpinion;//意见
    @Bind(R.id.text_pretrial_reply_opinion)
    TextView textPretrialReplyOpinion;//意见
    @Bind(R.id.text_pretrial_reply_opinion_desc)
    TextView textPretrialReplyOpinionDesc;//意见描述
    @Bind(R.id.text_pretrial_reply_pretrial_no)
    TextView textPretrialReplyPretrialNo;//预审编号
    @Bind(R.id.img_pretrial_reply_status)
    ImageView imgPretrialReplyStatus;//预审回复状态
    /**
     * The same list instance is handed to the adapter in initVar, so showVisionsInfo refills it in
     * place instead of replacing it.
     */
    private List<PretrialVision> visionList;
    private PretrialDetailVisionAdapter visionAdapter;
    private LinearLayoutManager visionManager;

    /**
     * Starts empty rather than null so the masking and toggle calls always get a string;
     * showIdentityInfo overwrites it.
     */
    private String idCardNo = "";

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_pretrial_information;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initVar must run before the request, because the response path writes into visionList
        // and the adapter that initVar creates.
        initVar();
        registerListener();
        requestPretrialDetailData(pretrialNo);
    }

    @Override
    protected void onDestroy() {
        // Only delegates to the superclass; no request or binding cleanup happens here.
        super.onDestroy();
    }

    private void initVar() {
        pretrialNo = getIntent().getStringExtra(EXTRA_PRETRIAL_NO);
        visionList = new ArrayList<>();
        listener = new PretrialDetailVisionAdapter.OnItemClickListener() {
            @Override
            public void onSingleItemClickListener(int groupPosition, int childPosition) {
                // Guards against taps on the list before a response has arrived.
                if (mData == null || mData.getVisions() == null) {
                    return;
                }
                List<PretrialVision> children = mData.getVisions().get(groupPosition).getChildren();
                // All addresses for the group sit in the first child's value, comma-separated.
                // childPosition indexes into this split list. For example, "a.jpg,b.pdf,c.png"
                // with childPosition 2 gives item "c.png".
                String value = children.get(0).getValue();//多个地址以逗号分隔
                ArrayList<String> list = new ArrayList<>();
                Collections.addAll(list, value.split(","));
                int index = 0;
                String item = list.get(childPosition);
                // For an image item, only the image addresses are passed to the viewer. In the
                // example the list becomes [a.jpg, c.png], and c.png opens at position 1, not 2.
                if (item.endsWith(".jpg") || item.endsWith(".png") || item.endsWith(".jpeg")) {
                    ArrayList<String> imgPreviewList = new ArrayList<>();
                    for (String img : list) {
                        if (img.endsWith(".jpg") || img.endsWith(".png") || img.endsWith(".jpeg")){
                            imgPreviewList.add(img);
                        }
                    }
                    // The item itself passed the same suffix test, so it is in imgPreviewList and
                    // index becomes its position among the images alone.
                    if (imgPreviewList.indexOf(item)!=-1){
                        index = imgPreviewList.indexOf(item);
                    }
                    config = new PictureConfig.Builder().setIsShowNumber(true).setPosition(index).setListData(imgPreviewList).setPlacrHolder(R.drawable.ease_default_image).build();
                    ImagePagerActivity.startActivity(PretrialInformationAct.this, config);
                } else {
                    // Other files open in TrayPreviewActivity, titled with the text after the last
                    // slash; ".../docs/b.pdf" gives "b.pdf".
                    String title = item.substring(item.lastIndexOf("/") + 1);
                    TrayPreviewActivity.startActNormal(PretrialInformationAct.this, title, item);
                }
            }

            @Override
            public void onMultiItemClickListener(int groupPosition, int childPosition) {//多张图片预览
                // In multi-item groups each child holds exactly one image address, so
                // childPosition is used directly as the viewer's start position.
                List<PretrialVision> children = mData.getVisions().get(groupPosition).getChildren();
                ArrayList<String> list = new ArrayList<>();
                for (PretrialVision pv : children) {
                    list.add(pv.getValue());
                }
                config = new PictureConfig.Builder().setIsShowNumber(true).setPosition(childPosition).setListData(list).setPlacrHolder(R.drawable.ease_default_image).build();
                ImagePagerActivity.startActivity(PretrialInformationAct.this, config);
            }
        };
        visionManager = new LinearLayoutManager(this);
        visionAdapter = new PretrialDetailVisionAdapter(this, visionList, listener);
        rvVision.setLayoutManager(visionManager);
        rvVision.setAdapter(visionAdapter);
    }

    private void initView(final PretrialDetailInfo.Data data) {
        // The title is set before the null check so the header is correct even when only the error
        // view is shown.
        title.setText(getString(R.string.title_activity_pretrial_information));
        if (data == null) {
            showErrorView();
            return;
        }
        LoanProduct loanProduct = data.getProduct();
        Pretrial pretrial = data.getPretrial();
        PretrialReply reply = data.getReply();
        Identity identity = data.getIdentity();
        List<ExtInfo> texts = data.getTexts();
        List<PretrialVision> visions = data.getVisions();
        // Each section decides its own visibility from its part of the response, so a partial
        // response still shows whatever parts are present.
        showPretrialInfo(pretrial,loanProduct);//预审信息
        showReplyInfo(reply,pretrial);//回复信息
        showIdentityInfo(identity);//申请人信息
        showTextsInfo(texts);//文字信息
        showVisionsInfo(visions);//图片信息
    }

    private void showErrorView() {
        mStatusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                // Retries with the number taken from the intent, which is the same number as the
                // first request.
                requestPretrialDetailData(pretrialNo);
            }
        });
    }

    private void showPretrialInfo(Pretrial pretrial,LoanProduct loanProduct) {
        if (pretrial != null) {

            // The placeholder shows while loading, and the error image shows when the icon address
            // fails or is missing.
            Glide.with(this).load(pretrial.getLoanAgencyIcon()).placeholder(R.mipmap.icon_default_agency_avatar).error(R.mipmap.icon_default_agency_avatar).into(imgProduct);//代理商图标
            textProductName.setText(pretrial.getLoanAgencyName()+ "-" +pretrial.getProductName());//代理商名称

            textPretrialNo.setText(pretrialNo);// 预审编号
            // Two decimals plus the 万 suffix; for example a loan amount of 35.5 is shown as
            // "35.50万".
            textPretrialAmount.setText(String.format("%.2f万", pretrial.getLoanAmount()));//预审金额
            textPretrialPeriod.setText(pretrial.getLoanPeriod());//贷款期限
            textPretrialTime.setText(pretrial.getCreateTimeStr());// 预审日期
            if (loanProduct != null) {
                // Product type 1 shows the pledge block with the house name and area in ㎡; other
                // types hide it. When loanProduct is null, the block keeps its current visibility.
                if (loanProduct.getProductType() == 1) {
                    clPledge.setVisibility(View.VISIBLE);
                    textHouseName.setText(pretrial.getHouseName());//楼盘名称
                    textHouseArea.setText(pretrial.getHouseArea() + "㎡");
                } else {
                    clPledge.setVisibility(View.GONE);
                }
            }

            // The badge is made visible first, so only the default branch below, for an
            // unrecognised status, hides it again.
            textPretrialStatus.setVisibility(View.VISIBLE);
            textPretrialStatus.setText(pretrial.getStatusStr());
            switch (pretrial.getStatus()){
                case AppConstant.Pretrial.STATUS_PENDING:
                    int colorWaiting = ContextCompat.getColor(this, R.color.color_ffa95e);
                    textPretrialStatus.setTextColor(colorWaiting);
                    textPretrialStatus.setStrokeColor(colorWaiting);
                    break;
                case AppConstant.Pretrial.STATUS_PASSED:
                    int colorPass = ContextCompat.getColor(this, R.color.color_55b936);
                    textPretrialStatus.setTextColor(colorPass);
                    textPretrialStatus.setStrokeColor(colorPass);
                    break;
                case AppConstant.Pretrial.STATUS_REFUSE:
                    int colorNoPass = ContextCompat.getColor(this, R.color.color_e93b28);
                    textPretrialStatus.setTextColor(colorNoPass);
                    textPretrialStatus.setStrokeColor(colorNoPass);
                    break;
                case AppConstant.Pretrial.STATUS_AFFIRM:
                    int colorNoSubmit = ContextCompat.getColor(this, R.color.color_72aefe);
                    textPretrialStatus.setTextColor(colorNoSubmit);
                    textPretrialStatus.setStrokeColor(colorNoSubmit);
                    break;
                case AppConstant.Pretrial.STATUS_EXPIRED:
                // Expired and repealed records share the grey colour, and both replace the
                // server's status text with "已撤销".
                case AppConstant.Pretrial.STATUS_REPEAL:
                    int colorInvalid = ContextCompat.getColor(this, R.color.color_e6e6e6);
                    textPretrialStatus.setTextColor(colorInvalid);
                    textPretrialStatus.setStrokeColor(colorInvalid);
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

    }

    private void showReplyInfo(PretrialReply reply,Pretrial pretrial) {
        if (reply != null) {
            clLayoutPretrialReply.setVisibility(View.VISIBLE);
            // A refused reply hides the predicted loan amount and shows the refusal reason; any
            // other reply status takes the agreed branch.
            if (reply.getStatus() == AppConstant.Pretrial.REPLY_REFUSE) {//回复状态-不同意回复
                promptPretrialReplyLoanAmount.setVisibility(View.GONE);//隐藏预测的贷款方案显示域
                textPretrialReplyLoanAmount.setVisibility(View.GONE);
                //显示不通过原因
                textPretrialReplyOpinionDesc.setVisibility(View.VISIBLE);
                promptPretrialReplyOpinion.setText(getString(R.string.pretrial_detail_reply_reason));//不同意时候的回复意见是不通过原因
                // The reason title is used when it is non-null. Otherwise "其他理由" is shown if a
                // reason message exists, and "无" if neither exists.
                textPretrialReplyOpinion.setText(reply.getReasonTitle() != null ? reply.getReasonTitle() : !TextUtils.isEmpty(reply.getReasonMsg()) ? "其他理由" : "无");//回复意见
                textPretrialReplyOpinionDesc.setText(reply.getReasonMsg());//设置不通过原因描述
                // The status image level encodes the outcome: 1 for refused, 2 for agreed, and 3
                // for agreed while the pretrial status is STATUS_AFFIRM.
                imgPretrialReplyStatus.setImageLevel(1);
            } else {//回复状态-同意回复
                promptPretrialReplyLoanAmount.setVisibility(View.VISIBLE);//显示预测的贷款方案显示域
                textPretrialReplyLoanAmount.setVisibility(View.VISIBLE);
                textPretrialReplyOpinionDesc.setVisibility(View.GONE);
                textPretrialReplyLoanAmount.setText(String.format(getString(R.string.pretrial_agent_reply_predict), reply.getLoanAmount()));//代理商回复预审订单预估的贷款额度
                promptPretrialReplyOpinion.setText(getString(R.string.pretrial_detail_reply_opinion));//通过的回复意见
                textPretrialReplyOpinion.setText(!TextUtils.isEmpty(reply.getOpinion()) ? reply.getOpinion() : "无");//回复意见
                imgPretrialReplyStatus.setImageLevel(2);
                // Set after level 2, so it overrides that level only for agreed replies whose
                // pretrial is in the affirm status.
                if(pretrial!=null && pretrial.getStatus() == AppConstant.Pretrial.STATUS_AFFIRM){
                    imgPretrialReplyStatus.setImageLevel(3);
                }

            }

            //回复编码
            textPretrialReplyNo.setText(String.format(getString(R.string.pretrial_agent_reply_no),reply.getReplyNo()));
            //回复时间
            textPretrialReplyTime.setText(reply.getReplyTimeStr());
            //预审编码
            textPretrialReplyPretrialNo.setText(reply.getPretrialNo());
        } else {
            clLayoutPretrialReply.setVisibility(View.GONE);
        }
    }

    private void showIdentityInfo(Identity identity) {
        if (identity == null) {
            clInfo.setVisibility(View.GONE);
        } else {

            // Kept in a field because onClick swaps the shown text between this full number and
            // its masked form.
            idCardNo = identity.getIdCardNo();
            //申请人信息
            textUserName.setText(identity.getName());
            // The number is shown masked at first; taps on it switch between the full and masked
            // forms through onClick.
            textIdCardNo.setText(StringUtil.maskString(idCardNo,2));
            // When an ID card photo address is missing or fails to load, the default front or back
            // card icon is shown in its place.
            Glide.with(this).load(identity.getIdCardFrontImg()).error(R.mipmap.icon_pretrial_apply_card_front).into(ivCardFront);//身份证正面照
            Glide.with(this).load(identity.getIdCardVersonImg()).error(R.mipmap.icon_pretrial_apply_card_back).into(ivCardBack);//身份证反面照
            clInfo.setVisibility(View.VISIBLE);
        }
    }

    //文字
    private void showTextsInfo(List<ExtInfo> texts) {
        // Old rows are removed first, so a repeated response or retry does not duplicate the text
        // fields.
        llText.removeAllViews();
        if (texts != null && texts.size() > 0) {
            for (ExtInfo text : texts) {
                // Inflated against llText without attaching, so the LinearLayout parameters apply
                // while addView below controls the order.
                View view = LayoutInflater.from(this).inflate(R.layout.item_pretrial_detail_text, llText,false);
                TextView tvPromptName = (TextView) view.findViewById(R.id.prompt_name);
                TextView tvTextName = (TextView) view.findViewById(R.id.text_name);
                tvPromptName.setText(text.getName());
                tvTextName.setText(text.getValue());
                llText.addView(view);
            }
            View cutLine = LayoutInflater.from(this).inflate(R.layout.cutting_line, llText,false);
            // The cast holds because the line was inflated with llText, a LinearLayout, as its
            // parent; the 16dp top margin separates it from the last row.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cutLine.getLayoutParams();
            layoutParams.topMargin = ScreenUtils.dip2px(this,16);
            cutLine.setLayoutParams(layoutParams);
            llText.addView(cutLine);
            llText.setVisibility(View.VISIBLE);
        } else {
            llText.setVisibility(View.GONE);
        }
    }

    //图片信息
    private void showVisionsInfo(List<PretrialVision> visions) {
        // A null or empty group list only hides the RecyclerView and leaves the earlier contents
        // of visionList in place.
        if (visions != null && visions.size() > 0) {
            visionList.clear();
            visionList.addAll(visions);
            visionAdapter.notifyDataSetChanged();
            rvVision.setVisibility(View.VISIBLE);
        } else {
            rvVision.setVisibility(View.GONE);
        }
    }

    /**
     * @param index 图片的索引，0表示正面；1表示反面
     */
    private void previewIdCardBigImageView(int index) {
        if (mData != null && mData.getIdentity() != null) {
            String front = mData.getIdentity().getIdCardFrontImg();
            String back = mData.getIdentity().getIdCardVersonImg();
            ArrayList<String> lists = new ArrayList<>();
            // Only non-empty addresses enter the viewer list, so it holds zero, one or two images.
            if (!TextUtils.isEmpty(front)) {
                lists.add(front);
            }
            if (!TextUtils.isEmpty(back)) {
                lists.add(back);
                // The back position is kept only when both images exist. With the front missing
                // the list is [back], so a tap on the back opens position 0. With the back
                // missing, any tap opens the front.
                if (index == 1 && lists.size() == 2) {
                    index = 1;
                } else {
                    index = 0;
                }
            } else {
                index = 0;
            }
            // With no usable address the tap does nothing, while a null mData or identity shows
            // the toast below instead.
            if (lists.size() == 0) return;
            config = new PictureConfig.Builder().setIsShowNumber(true).setPosition(index).setListData(lists).setPlacrHolder(R.drawable.ease_default_image).build();
            ImagePagerActivity.startActivity(this, config);
        } else {
            showToast("暂无图片~");
        }
    }

    //-----------Request-----------//

    //请求预审详情
    private void requestPretrialDetailData(String pretrialNo) {
        // The loading state stays until onMyNext or onError replaces it. Only responses that pass
        // isFunc1Success reach onMyNext.
        mStatusView.showLoading();
        App.getInstance().getKuaiGeApi().getMinePretrialDetail(RequestParameter.getMinePretrialDetail(pretrialNo))
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<PretrialDetailInfo>() {
                    @Override
                    protected void onMyNext(PretrialDetailInfo loanDetailInfo) {
                        dismissWaitDialog();
                        mStatusView.hide();
                        if (loanDetailInfo == null) {
                            showErrorView();
                        } else {
                            // mData is set before initView so the preview handlers read the same
                            // data that is on screen.
                            mData = loanDetailInfo.getData();
                            initView(loanDetailInfo.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                        // Any failure in the chain ends in the retry error view; super.onError
                        // runs first for the subscriber's shared handling.
                        showErrorView();
                    }
                });
    }

    //--------------------Listener----------------//

    private void registerListener() {

    }
}

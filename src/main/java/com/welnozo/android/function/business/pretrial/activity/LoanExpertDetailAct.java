/*
 * Shows a loan planner's profile: a start helper puts a mobile number and an entry mode into the
 * intent, onCreate reads them, prepares the screen and requests the detail, and the response fills
 * the text, avatar and tag views. The entry flags decide whether the bottom action bar shows and
 * what the online-consult button does: from a product it posts a consult request and then opens
 * chat, from chat it closes this page, otherwise it opens chat directly. The expert field stays
 * null until a detail request succeeds and is checked by the collect, consult and call handlers
 * before use. The tag area's full height is measured on window focus changes and the more-tag
 * button switches it between one row and that height.
 */
package com.welnozo.android.function.business.pretrial.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.external.easemob.activity.ChatActivity;
import com.welnozo.android.function.external.easemob.manager.EaseManager;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.ExpertTag;
import com.welnozo.android.request.bean.LoanExpert;
import com.welnozo.android.request.bean.ProductDetail;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.utils.DensityUtils;
import com.welnozo.android.utils.StatusBarUtil;
import com.welnozo.android.utils.SystemUtility;
import com.welnozo.android.utils.os.CallSmsHelper;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

/**
 * 名称：贷款规划师详情
 */
public class LoanExpertDetailAct extends SwipeBackActivity {

    /**
     * Intent extra keys written by the start helpers below and read back in initVar.
     */
    public final static String KEY_EXPERT_MOBILE = "expert_mobile";
    public final static String KEY_REGION_CODE = "region_code";
    public final static String KEY_PRODUCT_DETAIL = "product_detail";
    public final static String KEY_FROM_SELF = "from_self";
    public final static String KEY_FROM_PRODUCT = "from_product";
    public final static String KEY_FROM_CHAT = "from_chat";
    public final static String KEY_LOAN_EXPERT = "loan_expert";

    @Bind(R.id.tool_bar_btn_back)
    RelativeLayout toolBarBtnBack;
    @Bind(R.id.title_name)
    TextView title;
    @Bind(R.id.tv_expert_name)
    TextView tvExpertName;
    @Bind(R.id.tv_expert_city)
    TextView tvExpertCity;
    @Bind(R.id.tv_expert_sign)
    TextView tvExpertSign;
    @Bind(R.id.tv_expert_background)
    TextView tvExpertBackground;
    @Bind(R.id.fl_expert_content)
    FrameLayout flExpertContent;
    @Bind(R.id.iv_expert_avatar)
    ImageView ivExpertAvatar;
    @Bind(R.id.flex_expert_tag)
    FlexboxLayout flexExpertTag;
    @Bind(R.id.tv_expert_description)
    TextView tvExpertDescription;
    @Bind(R.id.empty_expert_detail)
    DataEmptyView emptyExpertDetail;
    @Bind(R.id.status_expert_detail)
    StatusView statusExpertDetail;
    @Bind(R.id.ctv_collect)
    CheckedTextView ctvCollect;
    @Bind(R.id.ctv_online)
    CheckedTextView ctvOnline;
    @Bind(R.id.ctv_phone_call)
    CheckedTextView ctvPhoneCall;
    @Bind(R.id.ll_expert_option)
    LinearLayout llExpertOption;
    @Bind(R.id.ctv_more_tag)
    CheckedTextView ctvMoreTag;
    @Bind(R.id.fl_flex_tag)
    FrameLayout flFlexTag;

    /**
     * The helpers set at most one of these three flags; startAct sets none, and a missing extra
     * also reads as false.
     */
    private boolean isFromSelf = false;
    private boolean isFromProductDetail = false;
    private boolean isFromChat = false;
    private String expertMobile;
    /**
     * Full measured height of the tag flexbox, 0 until the first focus change; once it exceeds
     * tagItemHeight it is kept and used as the expanded height.
     */
    private int flexTagHeight = 0;
    /**
     * Height of one tag row, set from 33dp in initVar; it is both the collapsed height and the
     * threshold for showing the more-tag button.
     */
    private int tagItemHeight = 0;
    // 产品详情扩展信息
    private ProductDetail mProductDetail;
    private String mRegionCode;
    private LoanExpert expert;//贷款规划师详情

    /**
     * 从产品详情跳转到规划师详情页
     *
     * @param context
     * @param expertMobile  专家手机号
     * @param productDetail 产品详情
     * @param regionCode    区域码
     */
    public static void startActFromProduct(Context context, String expertMobile, ProductDetail productDetail, String regionCode) {
        // Only this entry passes the product detail and region code, and initVar reads them only
        // when the from-product flag is true.
        Intent intent = new Intent(context, LoanExpertDetailAct.class);
        intent.putExtra(KEY_EXPERT_MOBILE, expertMobile);
        intent.putExtra(KEY_PRODUCT_DETAIL, productDetail);
        intent.putExtra(KEY_REGION_CODE, regionCode);
        intent.putExtra(KEY_FROM_SELF, false);
        intent.putExtra(KEY_FROM_PRODUCT, true);
        intent.putExtra(KEY_FROM_CHAT, false);

        context.startActivity(intent);
    }

    /**
     * 以自身入口打开，不显示操作栏
     *
     * @param context
     * @param expertMobile 专家手机号
     */
    public static void startActFromSelf(Context context, String expertMobile) {
        // Self entry hides the action bar, both in initView and again after the detail loads.
        Intent intent = new Intent(context, LoanExpertDetailAct.class);
        intent.putExtra(KEY_EXPERT_MOBILE, expertMobile);
        intent.putExtra(KEY_FROM_SELF, true);
        intent.putExtra(KEY_FROM_PRODUCT, false);
        intent.putExtra(KEY_FROM_CHAT, false);

        context.startActivity(intent);
    }

    /**
     * 从聊天页面跳转
     *
     * @param context
     * @param expertMobile 专家手机号
     */
    public static void startActFromChat(Context context, String expertMobile) {
        // With the chat flag set, the online button finishes this page instead of opening a new
        // chat.
        Intent intent = new Intent(context, LoanExpertDetailAct.class);
        intent.putExtra(KEY_EXPERT_MOBILE, expertMobile);
        intent.putExtra(KEY_FROM_SELF, false);
        intent.putExtra(KEY_FROM_PRODUCT, false);
        intent.putExtra(KEY_FROM_CHAT, true);

        context.startActivity(intent);
    }


    /**
     * @param context
     * @param expertMobile 专家手机号
     */
    public static void startAct(Context context, String expertMobile) {
        // All three flags false: the action bar is shown and the online button opens chat with the
        // loaded expert directly.
        Intent intent = new Intent(context, LoanExpertDetailAct.class);
        intent.putExtra(KEY_EXPERT_MOBILE, expertMobile);
        intent.putExtra(KEY_FROM_SELF, false);
        intent.putExtra(KEY_FROM_PRODUCT, false);
        intent.putExtra(KEY_FROM_CHAT, false);

        context.startActivity(intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Once a multi-row height has been measured it is kept, along with the current expand state.
        if (flexTagHeight > tagItemHeight) {
            super.onWindowFocusChanged(hasFocus);
            return;
        }
        // getHeight is 0 before layout, so an early focus change stores 0, hides the button and
        // collapses, and the next change measures again; e.g. with tagItemHeight 99 and a measured
        // 200, the button shows, the area collapses to 99 and 200 becomes the expanded height.
        flexTagHeight = flexExpertTag.getHeight();
        if (flexExpertTag.getHeight() > tagItemHeight) {
            ctvMoreTag.setVisibility(View.VISIBLE);
        } else {
            ctvMoreTag.setVisibility(View.GONE);
        }

        // Runs on focus changes until a multi-row height has been measured, collapsing the tag area
        // to one row each time.
        resetTagFlexHeight(tagItemHeight);

        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initVar must run before initView, since initView reads isFromSelf and
        // requestExpertDetail needs expertMobile; initEvent then attaches the click handlers.
        initVar();
        initView();
        initEvent();
    }

    @Override
    protected void initStatusBar() {
        // From API 23 (M) the status bar is made transparent and on earlier versions translucent;
        // light mode is applied in both cases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setTransparentForImageView(this, null);
        } else {
            StatusBarUtil.setTranslucentForImageView(this, null);
        }
        StatusBarUtil.setLightMode(this);
    }

    protected void initVar() {
        isFromSelf = getIntent().getBooleanExtra(KEY_FROM_SELF, false);
        isFromProductDetail = getIntent().getBooleanExtra(KEY_FROM_PRODUCT, false);
        isFromChat = getIntent().getBooleanExtra(KEY_FROM_CHAT, false);

        // The mobile is read on both branches; product detail and region code are read only in
        // product mode and otherwise stay null, which requestProductConsult tolerates.
        if (isFromProductDetail) {
            expertMobile = getIntent().getStringExtra(KEY_EXPERT_MOBILE);
            mProductDetail = getIntent().getParcelableExtra(KEY_PRODUCT_DETAIL);
            mRegionCode = getIntent().getStringExtra(KEY_REGION_CODE);
        } else {
            expertMobile = getIntent().getStringExtra(KEY_EXPERT_MOBILE);
        }

        tagItemHeight = DensityUtils.dp2px(33);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.loan_expert_detail_activity;
    }

    protected void initView() {

        title.setText("融资规划师");

        // BottomSheetBehavior.from needs flExpertContent to carry that behavior inside a
        // CoordinatorLayout; e.g. with screen 1920, 300dp as 900, 48dp as 144 and both status-bar
        // heights 72, the peek is 1920 - 900 - 72 + 144 + 144 = 1236 px.
        BottomSheetBehavior.from(flExpertContent).setPeekHeight(SystemUtility.getScreenHeight() - DensityUtils.dp2px(300) - SystemUtility.getStatusBarHeight(this) + SystemUtility.getStatusBarHeight() * 2 + DensityUtils.dp2px(48));

        // The bar's visibility is set before the request so it is right while loading;
        // initExpertDetail sets it again from the result.
        if (isFromSelf) {
            llExpertOption.setVisibility(View.GONE);
        } else {
            llExpertOption.setVisibility(View.VISIBLE);
        }

        // Unchecked means collapsed, matching the one-row height that onWindowFocusChanged
        // applies.
        ctvMoreTag.setChecked(false);

        // The request comes last so the empty view and action bar are already configured when its
        // result arrives.
        requestExpertDetail();
    }

    protected void initEvent() {
        // 后退按钮事件
        toolBarBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 收藏按钮事件
        ctvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFavoriteExpert();
            }
        });

        // 在线咨询按钮事件
        ctvOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Product mode is checked first, so it wins over the chat flag; the expert is null
                // before the detail request succeeds and after it fails.
                if (isFromProductDetail) {
                    requestProductConsult();
                } else {
                    if (isFromChat) {
                        finish();
                    } else {
                        if (expert == null || TextUtils.isEmpty(expert.getEaseMobUserName())) {
                            showToast("暂时无法联系规划师");

                            return;
                        }

                        ChatActivity.startAct(mAct, expert.getEaseMobUserName());
                    }
                }
            }
        });

        // 电话按钮事件
        ctvPhoneCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callExpertPhone();
            }
        });

        // 展开、收起标签
        ctvMoreTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check state is flipped before it is read, so checked means expand to the
                // stored flexTagHeight and unchecked means collapse to one row.
                ctvMoreTag.setChecked(!ctvMoreTag.isChecked());
                if (ctvMoreTag.isChecked()) {
                    resetTagFlexHeight(flexTagHeight);
                } else {
                    resetTagFlexHeight(tagItemHeight);
                }
            }
        });

    }

    private void initExpertDetail() {
        // A null body from a successful request lands here, showing the empty view and hiding the
        // action bar.
        if (expert == null) {
            emptyExpertDetail.show("暂无详情");
            llExpertOption.setVisibility(View.GONE);

            return;
        }

        emptyExpertDetail.hide();

        if (isFromSelf) {
            llExpertOption.setVisibility(View.GONE);
        } else {
            llExpertOption.setVisibility(View.VISIBLE);
            // The collect check mark is set from the server only when the action bar is visible.
            ctvCollect.setChecked(expert.isFavorite());
        }

        tvExpertName.setText(expert.getName());
        tvExpertCity.setText(expert.getCityName());
        tvExpertSign.setText(expert.getSignature());
        tvExpertBackground.setText(expert.getExp());
        tvExpertDescription.setText(expert.getPostDesc());
        // Glide.with(this) ties the avatar load to this activity's lifecycle.
        Glide.with(this).load(expert.getCover()).into(ivExpertAvatar);

        // Tags are appended to the flexbox without clearing it first; a null or empty list hides
        // the whole tag frame.
        if (expert.getTags() != null && !expert.getTags().isEmpty()) {
            flFlexTag.setVisibility(View.VISIBLE);
            for (ExpertTag tag : expert.getTags()) {
                addFlexTag(tag);
            }
        } else {
            flFlexTag.setVisibility(View.GONE);
        }

    }

    private void addFlexTag(ExpertTag tag) {
        // Inflating with a null parent drops the item root's XML layout_ attributes, so the
        // flexbox applies its own default params on addView.
        View itemView = LayoutInflater.from(mAct).inflate(R.layout.item_expert_tag_expert_detail, null, false);
        TextView stvTag = (TextView) itemView.findViewById(R.id.stv_expert_detail_tag);
        stvTag.setText(getUnNullString(tag.getTagName()));

        if (!TextUtils.isEmpty(tag.getTagColor())) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            // The background is a solid fill with 4dp rounded corners.
            gradientDrawable.setCornerRadius(DensityUtils.dp2px(4));
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // both tag colors must be valid color strings or blank; blank keeps the layout's own
            // background or text color.
            gradientDrawable.setColor(Color.parseColor(tag.getTagColor()));
            stvTag.setBackground(gradientDrawable);
        }

        if (!TextUtils.isEmpty(tag.getTitleColor())) {
            stvTag.setTextColor(Color.parseColor(tag.getTitleColor()));
        }

        flexExpertTag.addView(itemView);
    }

    private void resetTagFlexHeight(int tagFlexHeight) {
        // The cast requires flFlexTag's parent to be a LinearLayout; width 0 and weight 1 are
        // re-applied on every call so only the height differs between collapsed and expanded.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flFlexTag.getLayoutParams();
        layoutParams.width = 0;
        layoutParams.height = tagFlexHeight;
        layoutParams.weight = 1;

        // Setting the params again triggers a new layout pass with the new height.
        flFlexTag.setLayoutParams(layoutParams);
    }

    private void requestExpertDetail() {
        // An empty mobile shows the empty view and hides the bar without any request or wait
        // dialog.
        if (TextUtils.isEmpty(expertMobile)) {
            emptyExpertDetail.show("暂无详情");
            llExpertOption.setVisibility(View.GONE);

            return;
        }

        // Both callbacks below dismiss this dialog, in onExpertDetailRequestSuccess and
        // onExpertDetailRequestFailed.
        showWaitDialog();
        App.getInstance().getKuaiGeApi().getExpertDetail(RequestParameter.getExpertDetail(expertMobile))
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<LoanExpert>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<LoanExpert> resultInfo) {
                        // getData may be null; initExpertDetail handles that case.
                        onExpertDetailRequestSuccess(resultInfo.getData());
                    }

                    @Override
                    public void onFailed(BaseResutInfo error) {
                        onExpertDetailRequestFailed(error);
                    }
                });
    }

    private void requestProductConsult() {
        // Missing product data sends 0 for id and type; without a loaded expert no request is sent.
        long productId = 0;
        int productType = 0;
        if (mProductDetail != null && mProductDetail.getProduct() != null) {
            productId = mProductDetail.getProduct().getProductId();
            productType = mProductDetail.getProduct().getProductType();
        }

        // This local shadows the field and holds the mobile from the loaded expert, not the one
        // passed in the intent.
        String expertMobile = "";
        String expertEasemobUserName = "";
        if (expert != null) {
            expertMobile = expert.getMobile();
            expertEasemobUserName = expert.getEaseMobUserName();
        }

        if (expert == null || TextUtils.isEmpty(expertEasemobUserName)) {
            showToast("暂时无法联系规划师");

            return;
        }

        showWaitDialog("请稍候…");

        // A final copy is needed so the anonymous subscriber can use the chat user name.
        final String expertUsername = expertEasemobUserName;
        App.getInstance().getKuaiGeApi().normalApplyConsult(RequestParameter.normalApplyConsult(productId, productType, mRegionCode, expertMobile))
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<String>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<String> stringBaseDataRequestInfo) {
                        dismissWaitDialog();

                        // The product card goes into the chat before the chat page opens, both
                        // addressed to the same expert user name.
                        EaseManager.sendProduct(mProductDetail, mRegionCode, expertUsername);

                        ChatActivity.startAct(mAct, expertUsername);
                    }

                    @Override
                    public void onFailed(BaseResutInfo error) {
                        dismissWaitDialog();
                        // The server's message is preferred, with the generic contact text as
                        // fallback.
                        if (!TextUtils.isEmpty(error.msg)) {
                            showToast(error.msg);
                        } else {
                            showToast("暂时无法联系规划师");
                        }
                    }
                });
    }

    private void onExpertDetailRequestSuccess(LoanExpert expert) {
        // The field is set before initExpertDetail, which reads it, and is replaced by each
        // successful response.
        this.expert = expert;

        dismissWaitDialog();
        initExpertDetail();
    }

    private void onExpertDetailRequestFailed(BaseResutInfo error) {
        // On failure the expert stays null and the action bar keeps the visibility initView gave
        // it.
        dismissWaitDialog();
        emptyExpertDetail.show("暂无详情");
    }

    private void toggleFavoriteExpert() {
        // The check mark flips when the request is sent and flips back if it fails; afterwards only
        // the server's message is shown.
        if (expert != null && !TextUtils.isEmpty(expert.getMobile())) {
            // Only runs with a loaded expert that has a mobile; otherwise the click does nothing
            // and shows no message.
            ctvCollect.setChecked(!ctvCollect.isChecked());
            App.getInstance().getKuaiGeApi().toggleFavoriteExpert(RequestParameter.toggleFavoriteExpert(expert.getMobile()))
                    .compose(App.getInstance().applySchedulers())
                    .subscribe(new BaseSubscriber<BaseResutInfo>() {
                        @Override
                        public void onSuccess(BaseResutInfo resultInfo) {
                            if (!TextUtils.isEmpty(resultInfo.msg)) {
                                showToast(resultInfo.msg);
                            }
                        }

                        @Override
                        public void onFailed(BaseResutInfo error) {
                            // This flips the current state rather than restoring a saved one, so
                            // it returns to the pre-click value only if nothing else changed the
                            // check mark meanwhile.
                            ctvCollect.setChecked(!ctvCollect.isChecked());
                            if (!TextUtils.isEmpty(error.msg)) {
                                showToast(error.msg);
                            }
                        }
                    });
        }
    }

    private void callExpertPhone() {
        // The missing-contact check comes before the departure check, so each case gets its own
        // message.
        if (expert == null || TextUtils.isEmpty(expert.getMobile())) {
            showToast("无法获取该客户经理的联系方式");

            return;
        }

        if (expert.isDimission()) {
            showToast("该规划师已离职");

            return;
        }

        // Dials the expert's own mobile from the response, not the one passed in the intent.
        CallSmsHelper.getInstance().call(mAct, expert.getMobile());
    }
}

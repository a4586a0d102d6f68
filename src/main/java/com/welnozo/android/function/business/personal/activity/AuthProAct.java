/*
 * Runs the authentication application screen. It loads the current application status from the
 * server and shows one of three panels: an application form, a read-only waiting summary or a
 * passed summary, with a retryable error view when loading fails. onCreate ends in firstLoad; that
 * request feeds bindView, which picks the panel by status, and showing the form also requests the
 * list of business companies. Form state is held in the three uploaded-file fields, the selected
 * company and the text views, and checkCommitButton re-evaluates all of it after each change.
 * Uploaded files arrive through onActivityResult, and a successful submit clears them and reloads
 * the status.
 */
package com.welnozo.android.function.business.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.dialog.BottomSheetMenuDialog;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.AgentProAuth;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.BizCompany;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.utils.DensityUtils;
import com.welnozo.android.utils.EditTextUtil;
import com.welnozo.android.utils.ResourceUtils;
import com.welnozo.android.utils.StatusBarUtil;
import com.welnozo.android.utils.pictureviewer.ui.ImagePagerActivity;
import com.welnozo.android.utils.pictureviewer.util.PictureConfig;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *专业用户认证申请
 */

public class AuthProAct extends SwipeBackActivity {

    /**
     * These fields are filled by the view binder and nulled on unbind. They are package-private
     * because the binder assigns them directly.
     */
    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.tv_title) TextView tvTitle;
    @Bind(R.id.v_divider) View dividerInToolBar;
    @Bind(R.id.nested_scroll_view) NestedScrollView mNestedScrollView;

    @Bind(R.id.ll_layout_privilege) LinearLayout llLayoutPrivilege;


    /**
     * Views of the application form. It is shown when the status is 3, and also for any status
     * other than 1, 2 or 4.
     */
    @Bind(R.id.ll_layout_auth_not_yet) LinearLayout llLayoutAuthNotYet;
    @Bind(R.id.tv_auth_status) TextView tvAuthStatus;
    @Bind(R.id.et_name) EditText etName;
    @Bind(R.id.et_mobile) EditText etMobile;
    @Bind(R.id.tv_biz_company) TextView tvBizCompany;//运营商
    @Bind(R.id.tv_industry) TextView tvIndustry;//所在行业，需手动选择
    @Bind(R.id.btn_upload_auth_file) TextView btnUploadAuthFile;
    @Bind(R.id.iv_auth_file_in_not_yet) ImageView ivAuthFileInNotYet;
    @Bind(R.id.btn_clear_auth_file) TextView btnClearAuthFile;
    @Bind(R.id.layout_bottom_button) LinearLayout layoutBottomButton;
    @Bind(R.id.btn_commit_auth_info) CheckedTextView btnCommitAuthInfo;

    /**
     * Read-only summary shown when the status is 1 or 2.
     */
    @Bind(R.id.ll_layout_auth_waiting) LinearLayout llLayoutAuthWaiting;
    @Bind(R.id.tv_name_in_waiting) TextView tvNameInWaiting;
    @Bind(R.id.tv_mobile_in_waiting) TextView tvMobileInWaiting;
    @Bind(R.id.tv_biz_company_in_waiting) TextView tvBizCompanyInWaiting;//运营商
    @Bind(R.id.tv_industry_in_waiting) TextView tvIndustryInWaiting;//所在行业
    @Bind(R.id.iv_auth_file_in_waiting) ImageView ivAuthFileInWaiting;

    /**
     * Read-only summary shown when the status is 4. The field is declared as FrameLayout, so the
     * layout's view with this id must be one.
     */
    @Bind(R.id.ll_layout_auth_pass) FrameLayout llLayoutAuthPass;
    @Bind(R.id.tv_name_in_pass) TextView tvNameInPass;
    @Bind(R.id.tv_mobile_in_pass) TextView tvMobileInPass;
    @Bind(R.id.tv_biz_company_in_pass) TextView tvBizCompanyInPass;//运营商
    @Bind(R.id.tv_industry_in_pass) TextView tvIndustryInPass;//所在行业
    @Bind(R.id.tv_company_name_in_pass) TextView tvCompanyNameInPass;//公司名称
    @Bind(R.id.tv_company_address_in_pass) TextView tvCompanyAddressInPass;//公司地址

    /**
     * Overlay for the loading and error states. It is hidden only after a successful status load.
     */
    @Bind(R.id.status_view) StatusView mStatusView;


    /**
     * The three uploaded files come back from the upload screen as strings. Any one of them being
     * non-empty is enough to allow a submit, and all three are passed to the request as they are.
     */
    private String mAuthFileVisitingCard;//名片
    private String mAuthFileWorkCard;//工卡
    private String mAuthFileJobProve;//在职证明
    /**
     * Stays null until the user picks a company or the server returns exactly one. checkParam
     * refuses to submit while it is null.
     */
    private BizCompany mBizCompany;//运营商

    /**
     * Latest status response, kept so previewAuthFile can add the files already on the server. It
     * becomes null after a failed load.
     */
    private AgentProAuth mAgentProAuth;

    /**
     * Both dialogs are created on first use and reused afterwards.
     */
    private BottomSheetMenuDialog mBizCompanyDialog;//业务公司列表
    /**
     * Company list from the latest requestBizCompany call. It is null when that call failed.
     */
    private List<BizCompany> mBizCompanies;
    private BottomSheetMenuDialog mIndustryDialog;//行业
    /**
     * Request code for the upload screen, matched in onActivityResult.
     */
    private static final int CODE_UPLOAD_AUTH_FILE = 4097;

    /**
     * No extras are passed; all state is loaded after the screen starts.
     */
    public static void startAct(Context mContext) {
        mContext.startActivity(new Intent(mContext, AuthProAct.class));
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.user_auth_pro_act;
    }

    @Override
    protected void initStatusBar() {
        // Starts with the light grey bar and dark icons that match the form panel. Each show
        // method reapplies the colour for its own panel.
        StatusBarUtil.setColorForSwipeBack(this, getCusStatusColor(R.color.color_eeeff0), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView and initEvent read the bound view fields, so they run after super.onCreate.
        // firstLoad comes last so the text watcher is in place before any panel appears.
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        initEvent();
        firstLoad();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the upload request is handled here; any other code goes to the base class.
        switch (requestCode){
            case CODE_UPLOAD_AUTH_FILE:
                // A cancelled upload or a missing intent leaves the previous files as they were.
                // On success, an extra missing from the intent reads as null and replaces the
                // earlier value for that slot.
                if(Activity.RESULT_OK==resultCode && null!=data){
                    mAuthFileVisitingCard = data.getStringExtra("extra_auth_file_visiting_card");
                    mAuthFileWorkCard = data.getStringExtra("extra_auth_file_work_card");
                    mAuthFileJobProve = data.getStringExtra("extra_auth_file_job_prove");
                    // Shows the chosen file and rechecks the commit button.
                    showAuthFileAfterUpload();
                }
                break;
            default:
                super.onActivityResult(requestCode,resultCode,data);
                break;
        }
    }

    private void initVar(){

    }

    private void initView(){
        // The toolbar title is taken from the activity's own title.
        tvTitle.setText(getTitle());
        dividerInToolBar.setVisibility(View.GONE);

    }

    private void initEvent(){
        List<EditText> list = new ArrayList<>();
        list.add(etName);
        list.add(etMobile);
        // Watches both text inputs. The emptiness flag is ignored because checkCommitButton
        // re-evaluates every condition, including the company, the industry and the files.
        new EditTextUtil(list, new EditTextUtil.onEditTextAllChanged() {
            @Override
            public void editTextChanged(boolean isNotEmpty) {
                checkCommitButton();
            }
        });
    }

    @Override
    @OnClick({R.id.leftBtn,R.id.btn_commit_auth_info,R.id.tv_biz_company,R.id.tv_industry,R.id.btn_upload_auth_file,R.id.iv_auth_file_in_not_yet,R.id.iv_auth_file_in_waiting,R.id.btn_clear_auth_file})
    public void onClick(View view) {
        // All bound click targets share this handler and are told apart by view id. Both preview
        // images open the same preview list.
        switch (view.getId()) {
            case R.id.leftBtn:
                finish();
                break;
            case R.id.btn_commit_auth_info://提交审核资料
                submitAuth();
                break;
            case R.id.tv_biz_company://所在运营商
                showBizCompanyDialog();
                break;
            case R.id.tv_industry://所在行业
                showIndustryDialog();
                break;
            case R.id.btn_upload_auth_file://上传认证资料
                jumpToUploadAuthFile();
                break;
            case R.id.btn_clear_auth_file://清空上传的资料
                removeAuthFile();
                break;
            case R.id.iv_auth_file_in_not_yet://预览上传的资料，认证未通过状态
                previewAuthFile();
                break;
            case R.id.iv_auth_file_in_waiting://预览上传的资料，待审核状态
                previewAuthFile();
                break;
            default:
                break;
        }
    }

    /**
     * 绑定服务端返回的内容
     * @param data
     * 此时的状态又四种
     * 1：待审核 2：审核中
     * 3：认证未通过 4：可用
     */
    private void bindView(AgentProAuth data) {
        // The response is stored before the branch so previewAuthFile can see it. A null result
        // therefore also clears the earlier response.
        mAgentProAuth = data;
        if (null == data) {//错误状态
            showErrorView();
        } else {
            int status = data.getStatus();
            // Status 1 or 2 shows the waiting summary, 3 shows the form and 4 shows the passed
            // summary. For example, status 0 or 5 falls through to the last branch and also shows
            // the form.
            if (1 == status || 2 == status) {
                showAuthWaitingView(data);
            } else if (3 == status) {
                showAuthNotYetView(data);
            } else if (4 == status) {
                showAuthPassView(data);
            } else {
                showAuthNotYetView(data);
            }
        }
    }

    /**
     * 错误视图
     */
    private void showErrorView() {
        // The retry button reruns firstLoad, which shows the loading state again before sending
        // the request.
        mStatusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                firstLoad();
            }
        });
    }

    /**
     * 认证未通过状态视图
     */
    private void showAuthNotYetView(AgentProAuth data) {
        // In the form state the toolbar and status bar turn light grey; in the other two states
        // they are white.
        mToolbar.setBackground(new ColorDrawable(ContextCompat.getColor(mAct, R.color.color_eeeff0)));
        StatusBarUtil.setColorForSwipeBack(this, getCusStatusColor(R.color.color_eeeff0), 0);
        StatusBarUtil.setLightMode(AuthProAct.this);

        llLayoutPrivilege.setVisibility(View.VISIBLE);

        llLayoutAuthNotYet.setVisibility(View.VISIBLE);
        llLayoutAuthWaiting.setVisibility(View.GONE);
        llLayoutAuthPass.setVisibility(View.GONE);

        layoutBottomButton.setVisibility(View.VISIBLE);

        mNestedScrollView.setBackgroundColor(ResourceUtils.getColor(R.color.white));
        // INVISIBLE rather than GONE keeps the status label's space in the layout. The label is
        // shown only in the waiting state.
        tvAuthStatus.setVisibility(View.INVISIBLE);

        // The company list is requested every time the form is shown. Its result decides whether
        // the company field is fixed or can be picked.
        requestBizCompany();

    }

    /**
     * 审核中的视图
     * @param data 如果为null，则显示为空白
     */
    private void showAuthWaitingView(AgentProAuth data) {
        mToolbar.setBackground(new ColorDrawable(ContextCompat.getColor(mAct, R.color.white)));
        StatusBarUtil.setColorForSwipeBack(this, getCusStatusColor(R.color.white), 0);
        StatusBarUtil.setLightMode(AuthProAct.this);

        llLayoutPrivilege.setVisibility(View.GONE);

        llLayoutAuthNotYet.setVisibility(View.GONE);
        llLayoutAuthWaiting.setVisibility(View.VISIBLE);
        llLayoutAuthPass.setVisibility(View.GONE);

        layoutBottomButton.setVisibility(View.GONE);

        mNestedScrollView.setBackgroundColor(ResourceUtils.getColor(R.color.white));
        tvAuthStatus.setVisibility(View.VISIBLE);

        // bindView never passes null here, but the method still handles it by clearing the texts
        // and loading the default image.
        if (null == data) {//显示为空白
            tvNameInWaiting.setText("");
            tvMobileInWaiting.setText("");
            tvBizCompanyInWaiting.setText("");
            tvIndustryInWaiting.setText("");
            Glide.with(this)
                    .load(R.mipmap.icon_image_default)
                    .into(ivAuthFileInWaiting);
        } else {
            tvNameInWaiting.setText(data.getName());
            tvMobileInWaiting.setText(data.getMobile());
            tvBizCompanyInWaiting.setText(data.getBizName());
            tvIndustryInWaiting.setText(data.getIndustry());

            String auth_visiting_card = data.getJobProve();
            String auth_work_card = data.getWorkCard();
            String auth_job_prove = data.getVisitCard();

            // Only one image is shown. The last non-empty value wins, in the order getJobProve,
            // getWorkCard, getVisitCard. For example, with a work card and a visit card present,
            // the visit card is loaded.
            String auth_file_path = "";
            if (!TextUtils.isEmpty(auth_visiting_card)) {
                auth_file_path = auth_visiting_card;
            }
            if (!TextUtils.isEmpty(auth_work_card)) {
                auth_file_path = auth_work_card;
            }
            if (!TextUtils.isEmpty(auth_job_prove)) {
                auth_file_path = auth_job_prove;
            }

            // The listener resizes the image view to the picture's proportions once it loads. If
            // loading fails, the default image is shown instead.
            Glide.with(this)
                    .load(auth_file_path)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            // The view field is null after unbind, so a load that finishes after
                            // the screen is gone changes nothing.
                            if (null == ivAuthFileInWaiting) {
                                return false;
                            }
                            // FIT_XY stretches the drawable to fill the view, and the layout
                            // params below size the view to the picture's proportions.
                            if (ivAuthFileInWaiting.getScaleType() != ImageView.ScaleType.FIT_XY) {
                                ivAuthFileInWaiting.setScaleType(ImageView.ScaleType.FIT_XY);
                            }
                            ViewGroup.LayoutParams imageParams = ivAuthFileInWaiting.getLayoutParams();
                            // The available height is the view height minus vertical padding. It
                            // is 0 before the view has been laid out, and then a 140dp default is
                            // used.
                            int maxheight = ivAuthFileInWaiting.getHeight()
                                    - ivAuthFileInWaiting.getPaddingTop()
                                    - ivAuthFileInWaiting.getPaddingBottom();

                            //如果没有填充值的时候拿不到高度
                            if (maxheight == 0) {
                                int defaultMaxHeight = DensityUtils.dp2px(140);
                                maxheight = defaultMaxHeight;
                            }

                            // Example, assuming dp2px(187) gives 187px: with a height of 200px and
                            // a 400x300 picture, scaleHeight is 200/300 ≈ 0.667. The width is
                            // 266.7, rounded to 267, which exceeds 187. So scale ≈ 0.700, the
                            // width becomes 187 and the height rounds to 140.
                            float scaleHeight = maxheight * 1.0f /  resource.getIntrinsicHeight();
                            float scaleWidth = resource.getIntrinsicWidth() * scaleHeight;
                            int cardWidth = Math.round(scaleWidth);
                            int cardHeight = maxheight;
                            //图片横向过长，等比例对横向进行缩放
                            int maxFullWidth = DensityUtils.dp2px(187);
                            if (cardWidth > maxFullWidth) {
                                float scale = maxFullWidth* 1.0f/ cardWidth;
                                cardWidth = maxFullWidth;
                                cardHeight = Math.round(cardHeight * scale);
                            }
                            // Padding is added back so the content area comes out at exactly
                            // cardWidth by cardHeight.
                            imageParams.width = cardWidth + ivAuthFileInWaiting.getPaddingLeft() + ivAuthFileInWaiting.getPaddingRight();
                            imageParams.height = cardHeight + ivAuthFileInWaiting.getPaddingTop() + ivAuthFileInWaiting.getPaddingBottom();
                            ivAuthFileInWaiting.setLayoutParams(imageParams);
                            // Returning false lets Glide still put the drawable into the view.
                            return false;
                        }
                    })
                    .error(R.mipmap.icon_image_default)
                    .into(ivAuthFileInWaiting);
        }
    }

    /**
     * 认证已通过 状态下，展示的视图
     * @param data
     */
    private void showAuthPassView(AgentProAuth data) {
        mToolbar.setBackground(new ColorDrawable(ContextCompat.getColor(mAct, R.color.white)));
        StatusBarUtil.setColorForSwipeBack(this, getCusStatusColor(R.color.white), 0);
        StatusBarUtil.setLightMode(AuthProAct.this);

        llLayoutPrivilege.setVisibility(View.GONE);

        llLayoutAuthNotYet.setVisibility(View.GONE);
        llLayoutAuthWaiting.setVisibility(View.GONE);
        llLayoutAuthPass.setVisibility(View.VISIBLE);

        layoutBottomButton.setVisibility(View.GONE);

        mNestedScrollView.setBackgroundColor(ResourceUtils.getColor(R.color.color_eeeff0));
        tvAuthStatus.setVisibility(View.INVISIBLE);
        if (null == data) {//显示为空白
            tvNameInPass.setText("");
            tvMobileInPass.setText("");
            tvBizCompanyInPass.setText("");
            tvIndustryInPass.setText("");
            tvCompanyNameInPass.setText("");
            tvCompanyAddressInPass.setText("");
        } else {
            tvNameInPass.setText(data.getName());
            tvMobileInPass.setText(data.getMobile());
            tvBizCompanyInPass.setText(data.getBizName());
            tvIndustryInPass.setText(data.getIndustry());
            tvCompanyNameInPass.setText(data.getCompany());
            tvCompanyAddressInPass.setText(data.getCompanyAddr());
        }
    }

    /**
     * 初始化业务公司视图
     */
    private void initBizCompanyLayoutInWaiting(List<BizCompany> data) {
        // The list is kept for the picker dialog even when it is null or empty.
        mBizCompanies = data;
        // With exactly one company, it is selected automatically and the field is locked with no
        // arrow. With none, a null list or several companies, the field stays clickable with a
        // right arrow and any earlier choice is kept.
        if (null != mBizCompanies && mBizCompanies.size() == 1) {
            mBizCompany = mBizCompanies.get(0);
            tvBizCompany.setText(mBizCompany.getCompany());
            tvBizCompany.setClickable(false);
            tvBizCompany.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            tvBizCompany.setClickable(true);
            Drawable arrowRightDrawable = ContextCompat.getDrawable(mAct,R.mipmap.icon_arrow_gray_normal_right);
            arrowRightDrawable.setBounds(0, 0, arrowRightDrawable.getMinimumWidth(), arrowRightDrawable.getMinimumHeight());
            tvBizCompany.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowRightDrawable, null);
        }

        // An automatically selected company may be the last missing input, so the button is
        // rechecked.
        checkCommitButton();
    }

    /**
     * 在未认证状态中上传资料后对资料进行展示，变为预览的状态
     */
    private void showAuthFileAfterUpload() {
        // Picks one file to show: the last non-empty value wins, in the order visiting card, work
        // card, job proof. With all three set, the job proof is shown.
        String auth_visiting_card = "";
        if (!TextUtils.isEmpty(mAuthFileVisitingCard)) {
            auth_visiting_card = mAuthFileVisitingCard;
        }
        if (!TextUtils.isEmpty(mAuthFileWorkCard)) {
            auth_visiting_card = mAuthFileWorkCard;
        }
        if (!TextUtils.isEmpty(mAuthFileJobProve)) {
            auth_visiting_card = mAuthFileJobProve;
        }

        // With no file, the preview and the clear button are hidden; the upload button is left as
        // it was.
        if (TextUtils.isEmpty(auth_visiting_card)) {
            ivAuthFileInNotYet.setVisibility(View.GONE);
            btnClearAuthFile.setVisibility(View.GONE);
        } else {
            ivAuthFileInNotYet.setVisibility(View.VISIBLE);
            btnClearAuthFile.setVisibility(View.VISIBLE);
            // Once a file exists, the preview and the clear button replace the upload button until
            // removeAuthFile brings it back.
            btnUploadAuthFile.setVisibility(View.GONE);

            final String finalAuth_visiting_card = auth_visiting_card;
            Glide.with(this)
                    .load(finalAuth_visiting_card)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            return false;
                        }
                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            if (null == ivAuthFileInNotYet) {
                                return false;
                            }
                            if (ivAuthFileInNotYet.getScaleType() != ImageView.ScaleType.FIT_XY) {
                                ivAuthFileInNotYet.setScaleType(ImageView.ScaleType.FIT_XY);
                            }
                            ViewGroup.LayoutParams imageParams = ivAuthFileInNotYet.getLayoutParams();
                            // Sizes the view the same way as the waiting panel's listener:
                            // proportions follow the picture and the width is capped at 187dp.
                            int maxheight = ivAuthFileInNotYet.getHeight()
                                    - ivAuthFileInNotYet.getPaddingTop()
                                    - ivAuthFileInNotYet.getPaddingBottom();

                            float scaleHeight = maxheight * 1.0f // 统一为浮点计算
                                    /  resource.getIntrinsicHeight();
                            float scaleWidth = resource.getIntrinsicWidth() * scaleHeight;
                            int cardWidth = Math.round(scaleWidth);//转为整数
                            int cardHeight = maxheight;
                            //图片横向过长，等比例对横向进行缩放
                            int maxFullWidth = DensityUtils.dp2px(187);
                            if (cardWidth > maxFullWidth) {
                                float scale = maxFullWidth* 1.0f /* 统一为浮点计算*/
                                        / cardWidth;
                                cardWidth = maxFullWidth;
                                cardHeight = Math.round(cardHeight * scale);
                            }
                            imageParams.width = cardWidth + ivAuthFileInNotYet.getPaddingLeft() + ivAuthFileInNotYet.getPaddingRight();
                            imageParams.height = cardHeight + ivAuthFileInNotYet.getPaddingTop() + ivAuthFileInNotYet.getPaddingBottom();
                            ivAuthFileInNotYet.setLayoutParams(imageParams);
                            return false;
                        }
                    })
                    .error(R.mipmap.icon_image_default)
                    .into(ivAuthFileInNotYet);
        }

        // Runs even when nothing was shown, since the upload result may have cleared every file.
        checkCommitButton();
    }

    /**
     * 检查提交按钮是否可以点击
     */
    private void checkCommitButton() {
        // The button is disabled first so every early return below leaves it off. It is enabled
        // only after the name, mobile, company, industry and at least one file all pass. Unlike
        // checkParam, this does not check the 11-character mobile length, so a 10-digit number
        // enables the button and the length error appears only on submit.
        btnCommitAuthInfo.setEnabled(false);
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            return;
        }

        String mobile = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            return;
        }

        if (null == mBizCompany) {
            return;
        }

        String industry = tvIndustry.getText().toString().trim();
        if (TextUtils.isEmpty(industry)) {
            return;
        }

        // One file of any of the three kinds is enough.
        if (TextUtils.isEmpty(mAuthFileVisitingCard) && TextUtils.isEmpty(mAuthFileJobProve) && TextUtils.isEmpty(mAuthFileWorkCard)) {
            return;
        }

        btnCommitAuthInfo.setEnabled(true);
    }

    /**
     * 检查参数
     * @return
     */
    private boolean checkParam(){
        // Checks run in display order and stop at the first failure, which shows its own toast.
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入姓名");
            return false;
        }

        String mobile = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入联系电话");
            return false;
        }

        // The length is counted after trimming and only in characters; whether they are digits is
        // not checked.
        if (mobile.length() != 11) {
            showToast("输入的联系电话不足11位");
            return false;
        }

        if (null == mBizCompany) {
            showToast("请选择运营商");
            return false;
        }

        String industry = tvIndustry.getText().toString().trim();
        if (TextUtils.isEmpty(industry)) {
            showToast("请选择所在行业");
            return false;
        }

        if (TextUtils.isEmpty(mAuthFileVisitingCard) && TextUtils.isEmpty(mAuthFileJobProve) && TextUtils.isEmpty(mAuthFileWorkCard)) {
            showToast("请上传证明材料");
            return false;
        }

        return true;
    }

    /**
     * 显示公司列表
     */
    private void showBizCompanyDialog() {
        // The list is null when the company request failed and empty when the server returned
        // none; in both cases there is nothing to pick.
        if (null == mBizCompanies || mBizCompanies.size() == 0) {
            showToast("获取运营商数据失败");
            return;
        }
        // The dialog and its names are built once, from the list present at first display, and
        // reused on later taps.
        if (null == mBizCompanyDialog) {
            ArrayList<String> bizCompanyNames = new ArrayList<>();
            for(BizCompany item: mBizCompanies){
                bizCompanyNames.add(item.getCompany());
            }
            mBizCompanyDialog = new BottomSheetMenuDialog(mAct);
            mBizCompanyDialog.setItems(bizCompanyNames, new BottomSheetMenuDialog.OnItemClickListener() {
                @Override
                public void onItemClicked(int position) {
                    // The position indexes mBizCompanies, in the same order the names were added.
                    mBizCompany = mBizCompanies.get(position);
                    tvBizCompany.setText(mBizCompany.getCompany());
                    checkCommitButton();
                }
            });
        }
        mBizCompanyDialog.show();
    }

    /**
     * 显示行业dialog
     */
    private void showIndustryDialog() {
        if (null == mIndustryDialog) {
            mIndustryDialog = new BottomSheetMenuDialog(mAct);
            // The industry choices are fixed in code. The chosen text is stored only in
            // tvIndustry, which checkCommitButton and submitAuth read.
            final List<String> items = Arrays.asList("金融", "房产", "保险", "汽车", "其他");
            mIndustryDialog.setItems(items, new BottomSheetMenuDialog.OnItemClickListener() {
                @Override
                public void onItemClicked(int position) {
                    tvIndustry.setText(items.get(position));
                    checkCommitButton();
                }
            });
        }
        mIndustryDialog.show();
    }

    /**
     * 预览认证资料
     */
    private void previewAuthFile() {
        // Files picked in this session come first, in the order visiting card, job proof, work
        // card. The same kinds from the loaded status follow, and the pager opens at the first
        // image.
        ArrayList<String> previews = new ArrayList<>();
        if (!TextUtils.isEmpty(mAuthFileVisitingCard)) {//刚刚上传的名片
            previews.add(mAuthFileVisitingCard);
        }
        if (!TextUtils.isEmpty(mAuthFileJobProve)) {//刚刚上传的在职证明
            previews.add(mAuthFileJobProve);
        }
        if (!TextUtils.isEmpty(mAuthFileWorkCard)) {//刚刚上传的工卡
            previews.add(mAuthFileWorkCard);
        }

        //再把申请中的资料加进去
        if (null != mAgentProAuth) {
            String remote_visiting_card = mAgentProAuth.getVisitCard();
            String remote_job_prove = mAgentProAuth.getJobProve();
            String remote_work_card = mAgentProAuth.getWorkCard();

            if (!TextUtils.isEmpty(remote_visiting_card)) {//申请中的名片
                previews.add(remote_visiting_card);
            }
            if (!TextUtils.isEmpty(remote_job_prove)) {//申请中的在职证明
                previews.add(remote_job_prove);
            }
            if (!TextUtils.isEmpty(remote_work_card)) {//申请中的工卡
                previews.add(remote_work_card);
            }
        }

        // With nothing to show, a toast appears instead of an empty pager.
        if (previews.size() == 0) {
            showToast("图片数据为空");
            return;
        }
        ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                .setIsShowNumber(true)//是否显示当前预览的页数
                .setPosition(0)//当前预览的第几张图片
                .setListData(previews)//待预览的图片数组
                .setPlacrHolder(R.drawable.ease_default_image)//默认的占位图
                .build());
    }

    /**
     * 清除上传的认证资料
     */
    private void removeAuthFile() {
        // Brings back the upload button and drops all three files. Since no file is left,
        // checkCommitButton always leaves the commit button disabled.
        btnUploadAuthFile.setVisibility(View.VISIBLE);
        ivAuthFileInNotYet.setVisibility(View.GONE);
        btnClearAuthFile.setVisibility(View.GONE);

        mAuthFileJobProve = null;
        mAuthFileWorkCard = null;
        mAuthFileVisitingCard = null;

        checkCommitButton();
    }

    /**
     * 跳转上传资料页面
     */
    private void jumpToUploadAuthFile() {
        // The upload screen returns its files through onActivityResult with this request code.
        AuthProUploadAct.startForResult(this, CODE_UPLOAD_AUTH_FILE);
    }

    /**
     * 首次加载的资料
     */
    private void firstLoad() {
        // The first load covers the screen with the status view. refresh uses a wait dialog
        // instead and keeps the current panel visible until the response arrives.
        mStatusView.showLoading();//加载提示
        getAgentProStatus();
    }

    /**
     * 刷新
     */
    private void refresh(){
        showWaitDialog();
        getAgentProStatus();
    }

    /**
     * 获取专业用户认证状态
     */
    private void getAgentProStatus(){
        // Shared by firstLoad and refresh. Every outcome dismisses the wait dialog, so it closes
        // whichever path started the call.
        JSONObject jsonObject = RequestParameter.getAgentProAuth();
        App.getInstance().getKuaiGeApi()
                .getAgentProAuth(jsonObject)
                .compose(App.getInstance().<BaseDataRequestInfo<AgentProAuth>>applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<AgentProAuth>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<AgentProAuth> result) {
                        dismissWaitDialog();
                        // The status view is hidden only on success. A null payload still reaches
                        // the error view through bindView.
                        mStatusView.hide();
                        bindView(result.getData());
                    }

                    @Override
                    public void onFailed(BaseResutInfo errInfo) {
                        dismissWaitDialog();
                        // Failure and error both go to bindView(null), which shows the retryable
                        // error view.
                        bindView(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                        bindView(null);
                    }
                });
    }

    /**
     * 请求业务公司信息
     */
    private void requestBizCompany() {
        // Every outcome reaches initBizCompanyLayoutInWaiting, with null on failure or error, so
        // the company field always ends up either locked or pickable.
        App.getInstance().getKuaiGeApi()
                .getBizCompany(RequestParameter.getBizCompany())
                .compose(App.getInstance().<BaseDataRequestInfo<List<BizCompany>>>applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<List<BizCompany>>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<List<BizCompany>> result) {
                        initBizCompanyLayoutInWaiting(result.getData());
                    }

                    @Override
                    public void onFailed(BaseResutInfo errInfo) {
                        initBizCompanyLayoutInWaiting(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        initBizCompanyLayoutInWaiting(null);
                    }
                });
    }

    /**
     * 提交认证
     */
    private void submitAuth() {
        // checkParam shows the toast for the first missing input and stops the submit.
        if (!checkParam()) {
            return;
        }

        showWaitDialog("正在提交…");
        // The 0L fallback is not reached once checkParam has passed, because checkParam rejects a
        // null company.
        JSONObject param = RequestParameter.applyAgentProAuth(
                null != mBizCompany ? mBizCompany.getBizId() : 0L,
                etName.getText().toString().trim(),
                etMobile.getText().toString().trim(),
                tvIndustry.getText().toString().trim(),
                mAuthFileVisitingCard,
                mAuthFileWorkCard,
                mAuthFileJobProve);

        App.getInstance().getKuaiGeApi()
                .applyAgentProAuth(param)
                .compose(App.getInstance().<BaseDataRequestInfo>applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo result) {
                        dismissWaitDialog();
                        // The files are cleared after a successful submit. refresh then reloads
                        // the status, and bindView picks the panel for the new status.
                        mAuthFileVisitingCard = null;//清空上传的凭证
                        mAuthFileJobProve = null;
                        mAuthFileWorkCard = null;
                        refresh();
                    }

                    @Override
                    public void onFailed(BaseResutInfo errInfo) {
                        // On failure the form keeps its inputs and files; only the wait dialog is
                        // closed.
                        dismissWaitDialog();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();

                    }
                });
    }

}

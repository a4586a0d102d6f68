/*
 * Shows a partner profile screen. onCreate sets the title, shows a wait dialog and requests the
 * partner homepage data once. Whichever callback ends the request dismisses the dialog and fills
 * the eight detail TextViews through bindView. A failed or erroring request, or a success without
 * data, leaves field-name placeholders instead of values. The back area is the only interaction
 * and closes the activity, and startAct is the way to open it.
 */
package com.welnozo.android.function.business.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.PartnerHomepage;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

/**
 * 合伙人信息
 */
public class PartnerProfileAct extends SwipeBackActivity {
    @Override
    protected int getLayoutResID() {
        return R.layout.partner_partner_profile_act;
    }

    /**
     * The binder assigns these fields by resource id, so they must stay non-private for it to
     * write them.
     */
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_gender)
    TextView tvGender;
    @Bind(R.id.tv_birthday)
    TextView tvBirthday;
    @Bind(R.id.tv_partner_level)
    TextView tvPartnerLevel;
    @Bind(R.id.tv_mobile)
    TextView tvMobile;
    @Bind(R.id.tv_identity_no)
    TextView tvIdentityNo;
    @Bind(R.id.tv_join_time)
    TextView tvJoinTime;
    @Bind(R.id.tv_operating_company)
    TextView tvOperatingCompany;

    /**
     * Only the back area is routed here by the binder. Any other id falls through the switch and
     * does nothing.
     */
    @OnClick({R.id.layout_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
        }
    }

    /**
     * Opens the screen with a bare intent carrying no extras, so the request parameters get
     * nothing from the caller.
     */
    public static void startAct(Context context) {
        Intent intent = new Intent(context, PartnerProfileAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first because initView dereferences tvTitle, so the bound
        // fields have to be set before the init steps run. firstLoad comes last so the request
        // callbacks find the views ready.
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        initEvent();
        firstLoad();
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Copies the activity's title into the custom title view.
        tvTitle.setText(getTitle());
    }


    /**
     * 第一次加载
     */
    private void firstLoad() {
        // The dialog shown here is dismissed in each of the three request callbacks, so every
        // outcome of the single request closes it.
        showWaitDialog();
        requestData();
    }

    /**
     * 请求数据
     */
    private void requestData() {
        JSONObject jsonObject = RequestParameter.getPartnerHomepageInfo();
        // The response reaches a BaseSubscriber with three outcomes. Each ends by calling
        // bindView, so the fields end up showing either data or placeholders.
        App.getInstance().getKuaiGeApi().getPartnerHomepageInfo(jsonObject)
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<PartnerHomepage>>() {

                    @Override
                    public void onSuccess(BaseDataRequestInfo<PartnerHomepage> baseDataRequestInfo) {
                        PartnerProfileAct.this.dismissWaitDialog();
                        PartnerProfileAct.this.bindView(baseDataRequestInfo.getData());
                    }

                    @Override
                    public void onFailed(BaseResutInfo baseResutInfo) {
                        PartnerProfileAct.this.dismissWaitDialog();
                        PartnerProfileAct.this.bindView(null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs first so the base subscriber's own error handling
                        // happens before the placeholder fallback.
                        super.onError(t);
                        PartnerProfileAct.this.dismissWaitDialog();
                        PartnerProfileAct.this.bindView(null);
                    }
                });
    }

    /**
     * Null means no data and covers failure, error, and a success whose getData returns null. Both
     * branches set all eight fields, so none keeps stale text.
     */
    private void bindView(PartnerHomepage partnerHomepage) {
        if (partnerHomepage==null) {
            tvName.setText("昵称");
            tvGender.setText("性别");
            tvBirthday.setText("生日");
            tvPartnerLevel.setText("合伙人等级");
            tvMobile.setText("手机号");
            tvIdentityNo.setText("身份证号");
            tvJoinTime.setText("加入时间");
            tvOperatingCompany.setText("运营商");
        } else {
            tvName.setText(partnerHomepage.getName());
            // A sex value of 1 shows female ('女'). Any other value, for example 0 or 2, shows male
            // ('男').
            tvGender.setText(partnerHomepage.getSex()==1?"女":"男");
            tvBirthday.setText(partnerHomepage.getBirthDay());
            tvPartnerLevel.setText(partnerHomepage.getGradeName());
            tvMobile.setText(partnerHomepage.getMobile());
            // The ID number goes through StringUtil.maskIdCardNo before display rather than being
            // shown as received.
            tvIdentityNo.setText(StringUtil.maskIdCardNo(partnerHomepage.getIdCardNo()));
            tvJoinTime.setText(partnerHomepage.getJoinTime());
            tvOperatingCompany.setText(partnerHomepage.getBizName());
        }
    }

    /**
     * 初始化控件事件
     */
    private void initEvent() {
    }

    /**
     * 初始化变量
     */
    private void initVar() {

    }
}

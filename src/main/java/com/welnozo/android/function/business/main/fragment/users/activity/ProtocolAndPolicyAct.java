/*
 * A screen that offers the user agreement and the privacy policy. onCreate binds the views and
 * sets the title. Taps on the back view and on the two rows reach onClick. Back closes the screen;
 * each row opens WebActivity on a page whose address is RequestUrl.BASE_URL followed by a fixed
 * path.
 */
package com.welnozo.android.function.business.main.fragment.users.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnozo.android.R;
import com.welnozo.android.function.business.web.WebActivity;
import com.welnozo.android.request.RequestUrl;
import com.welnozo.android.utils.ResourceUtils;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

public class ProtocolAndPolicyAct extends SwipeBackActivity {

    @Bind(R.id.title)
    TextView title;

    /**
     * Needs no extras, because everything the screen shows comes from resources and fixed URL
     * paths.
     */
    public static void startAct(Context mContext){
        mContext.startActivity(new Intent(mContext, ProtocolAndPolicyAct.class));
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.protocol_act_protocol_and_policy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, because title stays null until ButterKnife fills it.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        title.setText(ResourceUtils.getString(R.string.label_user_protocol_and_privacy_policy));
    }

    @Override
    @OnClick({R.id.back, R.id.tv_user_protocol, R.id.tv_user_privacy_policy})
    public void onClick(View view) {
        // An id not listed in these cases matches no case, so nothing happens.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_user_protocol:
                jumpToBrowserUserProtocol();
                break;
            case R.id.tv_user_privacy_policy:
                jumpToBrowserUserPrivacy();
                break;
        }
    }

    /**
     * 用户协议
     */
    private void jumpToBrowserUserProtocol() {
        // Relative to BASE_URL, so the page follows whatever base the request layer is set to; the
        // page title comes from a string resource.
        WebActivity.startNormal(ProtocolAndPolicyAct.this, getString(R.string.base_user_protocol), RequestUrl.BASE_URL + "app/extra/html/userProtocol");
    }

    /**
     * 隐私政策
     */
    private void jumpToBrowserUserPrivacy() {
        // The same pattern as the agreement row, with a different title resource and path.
        WebActivity.startNormal(ProtocolAndPolicyAct.this, getString(R.string.base_user_privacy_policy), RequestUrl.BASE_URL + "app/extra/html/privacyProtocol");
    }
}

/*
 * Profile tab that shows the current user's avatar, name and masked mobile number, and opens the
 * profile, invite, settings and feedback screens. initView reads the user from UserAccountManager
 * when the view is created. It runs again when the profile screen returns, which is how edits made
 * there reach this tab.
 */
package com.welnozo.android.function.business.mainfake.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welnozo.android.R;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.business.base.BasePskFragment;
import com.welnozo.android.function.business.main.fragment.users.activity.FeedbackAct;
import com.welnozo.android.function.business.main.fragment.users.activity.SettingAct;
import com.welnozo.android.function.business.mainfake.activity.FakeInviteAct;
import com.welnozo.android.module.personal.activity.PersonalActivity;
import com.welnozo.android.request.newbean.User;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.widget.CircleImageView;

public class FakeMineFrg extends BasePskFragment {
/**
 * Request code that ties the PersonalActivity launch to the reload in onActivityResult.
 */
private static final int REQUEST_CODE_PERSONAL =0x1001;
    @Bind(R.id.civ_avatar)
    CircleImageView civAvatar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_mobile)
    TextView tvMobile;

    public static FakeMineFrg create() {
        return new FakeMineFrg();
    }

    @Override
    protected View initRootView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fake_fragment_mine, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code and data are ignored, so any return from the profile screen, a cancel
        // included, reloads the views.
        if (requestCode==REQUEST_CODE_PERSONAL){
            initView();
        }
    }

    @Override
    @OnClick({R.id.profile_click_area, R.id.layout_invite, R.id.layout_setting, R.id.layout_feedback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.profile_click_area:
                // Started for a result so that coming back triggers onActivityResult and a reload.
                startActivityForResult(new Intent(getActivity(), PersonalActivity.class), REQUEST_CODE_PERSONAL);
                break;
            case R.id.layout_invite:
                FakeInviteAct.startAct(getActivity());
                break;
            case R.id.layout_setting:
                SettingAct.startAct(mAct);
                break;
            case R.id.layout_feedback:
                startActivity(new Intent(getActivity(), FeedbackAct.class));
                break;
        }
    }

    private void initView() {
        User user = UserAccountManager.getInstance().getData();
        // With no user, the views keep their layout defaults and no avatar is loaded.
        if (user != null) {
            Glide.with(getActivity())
                    .load(user.getCover())
                    .error(R.mipmap.icon_default_avatar_gray)
                    .into(civAvatar);
            tvName.setText(user.getNickName());
            // The number is shown through StringUtil.maskMobile, not as the raw value.
            tvMobile.setText(StringUtil.maskMobile(user.getMobile()));
        }
    }
}

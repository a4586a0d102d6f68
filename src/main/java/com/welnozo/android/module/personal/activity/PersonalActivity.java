/*
 * Shows the stored user's profile and lets five of its text fields be edited. onCreate finds the
 * views, wires each editable row through bindModify, then fills the screen once with showUser.
 * Tapping a row starts ModifyPersonInfoActivity with that field's code, title and current value
 * from currentValue. onActivityResult then writes the returned text into the User object from
 * UserAccountManager, refreshes the manager and calls showUser again. Every method reads the User
 * fresh from the manager; none is kept in a field here.
 */
package com.welnozo.android.module.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welnozo.android.R;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.request.newbean.User;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.widget.CircleImageView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

/**
 * 个人信息: shows the logged-in user's profile from UserAccountManager. Nickname, signature,
 * company, post and email open ModifyPersonInfoActivity; the value it returns is written back into
 * the stored user.
 */
public class PersonalActivity extends SwipeBackActivity {

    /**
     * View references are filled in onCreate and are null before it runs, so showUser must not be
     * called earlier.
     */
    private CircleImageView civAvatar;
    private TextView tvNickname;
    private TextView tvMobile;
    private TextView tvPersonSign;
    private TextView tvCompany;
    private TextView tvPost;
    private TextView tvEmail;
    private TextView tvWorkRegion;

    /**
     * Does nothing for a null context. No extras are passed, since the screen reads everything
     * from UserAccountManager.
     */
    public static void start(Context context) {
        if (context == null) {
            return;
        }
        context.startActivity(new Intent(context, PersonalActivity.class));
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.personal_activity_info;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText("个人信息");
        findViewById(R.id.tool_bar_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        civAvatar = (CircleImageView) findViewById(R.id.civ_avatar);
        tvNickname = (TextView) findViewById(R.id.tv_nickname);
        tvMobile = (TextView) findViewById(R.id.tv_mobile);
        tvPersonSign = (TextView) findViewById(R.id.tv_person_sign);
        tvCompany = (TextView) findViewById(R.id.tv_company);
        tvPost = (TextView) findViewById(R.id.tv_post);
        tvEmail = (TextView) findViewById(R.id.tv_email);
        tvWorkRegion = (TextView) findViewById(R.id.tv_work_region);

        // The same code goes out with the request and comes back to the switch in
        // onActivityResult, so a new editable row needs a case in both currentValue and
        // onActivityResult. Mobile and work region get no row listener here and stay read-only on
        // this screen.
        bindModify(R.id.rl_nickname, ModifyPersonInfoActivity.CODE_NICKNAME, "修改昵称");
        bindModify(R.id.rl_person_sign, ModifyPersonInfoActivity.CODE_PERSONAL_SIGN, "个人介绍");
        bindModify(R.id.rl_company, ModifyPersonInfoActivity.CODE_BELONG_COMPANY, "所在公司");
        bindModify(R.id.rl_post, ModifyPersonInfoActivity.CODE_BELONG_POST, "担任职务");
        bindModify(R.id.rl_email, ModifyPersonInfoActivity.CODE_EMAIL, "邮箱");

        // Runs after the views are bound; if no user is stored, the fields keep their layout
        // defaults.
        showUser();
    }

    /**
     * The current value is read at click time, not at bind time, so the editor opens with any edit
     * saved earlier.
     */
    private void bindModify(int rowId, final int code, final String title) {
        RelativeLayout row = (RelativeLayout) findViewById(rowId);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModifyPersonInfoActivity.Companion.startForResult(mAct, code, title, currentValue(code));
            }
        });
    }

    /**
     * The stored value of the field a modify code stands for ("" when there is none).
     */
    private String currentValue(int code) {
        User user = UserAccountManager.getInstance().getData();
        if (user == null) {
            return "";
        }
        // An unknown code matches no case and leaves value null, which ends as "". A null field
        // gives "" too, so with no email stored the email editor opens empty.
        String value = null;
        switch (code) {
            case ModifyPersonInfoActivity.CODE_NICKNAME:
                value = user.getNickName();
                break;
            case ModifyPersonInfoActivity.CODE_PERSONAL_SIGN:
                value = user.getPersonSign();
                break;
            case ModifyPersonInfoActivity.CODE_BELONG_COMPANY:
                value = user.getBelongCompany();
                break;
            case ModifyPersonInfoActivity.CODE_BELONG_POST:
                value = user.getBelongPost();
                break;
            case ModifyPersonInfoActivity.CODE_EMAIL:
                value = user.getEmail();
                break;
        }
        return value == null ? "" : value;
    }

    private void showUser() {
        User user = UserAccountManager.getInstance().getData();
        if (user == null) {
            return;
        }
        // Glide shows the gray default avatar when the cover fails to load.
        Glide.with(this)
                .load(user.getCover())
                .error(R.mipmap.icon_default_avatar_gray)
                .into(civAvatar);
        tvNickname.setText(getUnNullString(user.getNickName()));
        // The mobile number goes through StringUtil.maskMobile instead of the getUnNullString
        // fallback used by the other rows.
        tvMobile.setText(StringUtil.maskMobile(user.getMobile()));
        tvPersonSign.setText(getUnNullString(user.getPersonSign(), "未填写"));
        tvCompany.setText(getUnNullString(user.getBelongCompany(), "未填写"));
        tvPost.setText(getUnNullString(user.getBelongPost(), "未填写"));
        tvEmail.setText(getUnNullString(user.getEmail(), "未填写"));
        tvWorkRegion.setText(getUnNullString(user.getWorkRegionName(), "未填写"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled edits and results without an Intent leave the user untouched.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String value = data.getStringExtra(ModifyPersonInfoActivity.RESULT_VALUE);
        User user = UserAccountManager.getInstance().getData();
        // An empty returned value is ignored, so this path cannot clear a field: saving "" as the
        // email keeps the old email.
        if (user == null || TextUtils.isEmpty(value)) {
            return;
        }
        switch (requestCode) {
            case ModifyPersonInfoActivity.CODE_NICKNAME:
                user.setNickName(value);
                break;
            case ModifyPersonInfoActivity.CODE_PERSONAL_SIGN:
                user.setPersonSign(value);
                break;
            case ModifyPersonInfoActivity.CODE_BELONG_COMPANY:
                user.setBelongCompany(value);
                break;
            case ModifyPersonInfoActivity.CODE_BELONG_POST:
                user.setBelongPost(value);
                break;
            case ModifyPersonInfoActivity.CODE_EMAIL:
                user.setEmail(value);
                break;
            // An unrelated request code returns before refreshData and showUser, so nothing is
            // re-saved or redrawn.
            default:
                return;
        }
        // Keeps the cached account in step with what the server accepted.
        UserAccountManager.getInstance().refreshData(user);
        showUser();
    }
}

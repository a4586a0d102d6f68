/*
 * Lets the user set a remark for one team member, identified by the mobile number the caller
 * passes in. The caller opens it with startAct for a result. Tapping the action view runs
 * saveAlias, which checks that the trimmed input is 1 to 8 characters and sends it to the server;
 * on success it returns the input as the "alias" extra with RESULT_OK and finishes. The back view
 * finishes with no result set.
 */
package com.welnozo.android.function.business.partner.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

/**
 * <pre>
 * desc   : 团队成员备注
 * </pre>
 */
public class MemberAliasAct extends SwipeBackActivity {

    private static final String EXTRA_MOBILE = "extra_mobile";

    @Bind(R.id.ab_title)
    TextView tvTitle;
    @Bind(R.id.ab_action)
    TextView tvAction;
    @Bind(R.id.et_alias)
    EditText etAlias;

    private String mobile;


    @Override
    protected int getLayoutResID() {
        return R.layout.team_activity_member_alias;
    }

    /**
     * Uses startActivityForResult so the caller's onActivityResult receives the saved alias under
     * the given requestCode.
     */
    public static void startAct(Activity activity, String mobile, int requestCode) {
        Intent intent = new Intent(activity, MemberAliasAct.class);
        intent.putExtra(EXTRA_MOBILE, mobile);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        initEvent();
    }

    private void initVar() {
        // Null if the caller gave no extra; the value is passed unchanged into the request in
        // saveAlias.
        mobile = getIntent().getStringExtra(EXTRA_MOBILE);
    }

    private void initView() {
        tvTitle.setText(getString(R.string.title_activity_team_member_setting_alias));
        tvAction.setText(getString(R.string.team_activity_member_setting_action));
        tvAction.setVisibility(View.VISIBLE);

        etAlias.requestFocus();
        // Forcing the keyboard open together with focusing the field lets the user type at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


    private void initEvent() {
    }


    @OnClick({R.id.ab_back, R.id.ab_action})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ab_back:
                finish();
                break;
            case R.id.ab_action:
                saveAlias();
                break;
        }
    }

    /**
     * 保存备注
     */
    private void saveAlias() {
        // Trimming first means whitespace-only input counts as empty and the length limit ignores
        // outer spaces: "  abc  " becomes "abc", length 3.
        final String input = etAlias.getText().toString().trim();

        if (TextUtils.isEmpty(input)) {
            showToast("请输入内容~");
        } else if (input.length() > 8) {
            showToast(String.format("备注长度为1~8位字符,您输入了%1$d位", input.length()));
        } else {
            showWaitDialog("正在提交…");

            JSONObject parameter = RequestParameter.editMineTeamMemberMark(mobile, input);
            App.getInstance().getKuaiGeApi().editMineTeamMemberMark(parameter)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber() {

                    @Override
                    protected void onMyNext(BaseResutInfo data) {
                        dismissWaitDialog();

                        showToast("备注修改成功~");

                        // The trimmed text goes back under "alias", the key MemberDetailAct reads
                        // to update its label without reloading.
                        Intent intent = new Intent();
                        intent.putExtra("alias", input);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the dialog is dismissed; the screen stays open with the
                        // input kept, so the user can retry.
                        super.onError(e);
                        dismissWaitDialog();
                    }
                });
        }
    }
}

/*
 * Lets the user type a question about one product and submit it, returning RESULT_OK to the screen
 * that launched it when the submit succeeds. Callers start it through startActForResult, which
 * puts the agency name and product id into the intent, and onCreate reads them back before the
 * widgets are filled in. A text watcher on the question field keeps the commit button's enabled
 * and checked state and the length tip in step with the trimmed text. A commit click sends the
 * question through the app's API observable and finishes the screen only when the reply code is
 * SUCCESS.
 */
package com.welnozo.android.function.business.common.issue.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;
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

public class AddIssueActivity extends SwipeBackActivity {

    private static final String EXTRA_AGENCY_NAME = "extra_agency_name";
    private static final String EXTRA_PRODUCT_ID = "extra_product_id";

    @Bind(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @Bind(R.id.v_divider)
    View vDivider;

    @Bind(R.id.tool_bar_btn_close)
    RelativeLayout toolBarBtnClose;
    @Bind(R.id.tv_agency_name)
    TextView tvAgencyName;
    @Bind(R.id.et_question)
    EditText etQuestion;
    @Bind(R.id.tv_tip)
    TextView tvTip;
    @Bind(R.id.btn_commit)
    CheckedTextView btnCommit;

    private String agencyName = "";
    /**
     * Holds -1 when the launching intent carries no product id, and that value is sent unchanged
     * in the submit request.
     */
    private long productId = -1;

    /**
     * The caller's onActivityResult sees requestCode with RESULT_OK only after a successful
     * submit; leaving any other way gives the activity's default result.
     */
    public static void startActForResult(Activity activity, int requestCode, String agencyName, long productId) {
        Intent intent = new Intent(activity, AddIssueActivity.class);
        intent.putExtra(EXTRA_AGENCY_NAME, agencyName);
        intent.putExtra(EXTRA_PRODUCT_ID, productId);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extras are read before initWidget because initWidget shows agencyName;
        // getStringExtra gives null when the extra is absent.
        agencyName = getIntent().getStringExtra(EXTRA_AGENCY_NAME);
        productId = getIntent().getLongExtra(EXTRA_PRODUCT_ID, -1);

        initWidget();
        initListener();
    }

    private void initWidget() {
        tvHeaderTitle.setText("提问");
        toolBarBtnClose.setVisibility(View.VISIBLE);
        vDivider.setVisibility(View.GONE);

        tvAgencyName.setText(agencyName);
    }

    private void initListener() {
        etQuestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field again and trims it, so whitespace alone counts as empty. For "
                // ab " the button is enabled and checked and the tip shows 2, while the empty
                // branch always shows 0.
                String question = etQuestion.getText().toString().trim();
                if (TextUtils.isEmpty(question)) {
                    btnCommit.setEnabled(false);
                    btnCommit.setChecked(false);
                    tvTip.setText("" + question.length());
                } else {
                    btnCommit.setEnabled(true);
                    btnCommit.setChecked(true);

                    int length = question.length();
                    tvTip.setText("" + length);
                }
            }
        });
    }

    @OnClick({R.id.tool_bar_btn_close, R.id.btn_commit})
    @Override
    public void onClick(View view) {
        // The base class handles the click first; of the ids in the switch, only btn_commit leads
        // to a request.
        super.onClick(view);

        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_commit:
                commitQuestion();
                break;
        }
    }


    private void commitQuestion() {
        String question = etQuestion.getText().toString().trim();

        // Checked again here, so a click that arrives while the text is only whitespace shows a
        // toast and sends nothing.
        if (TextUtils.isEmpty(question)) {
            showToast("请输入问题描述");
        } else {
            JSONObject jsonObject = RequestParameter.submitAgentLoanProductNewIssue(productId, question);
            // Replies that isFunc1Success does not accept are dropped by filter and never reach
            // onMyNext.
            App.getInstance()
                    .getKuaiGeApi().submitAgentLoanProductNewIssue(jsonObject)
                                              .compose(App.getInstance().applySchedulers())
                                              .filter(new isFunc1Success(this))
                                              .subscribe(new MySubscriber<BaseResutInfo>() {
                                                  @Override
                                                  protected void onMyNext(BaseResutInfo baseResutInfo) {
                                                      // Only the code SUCCESS closes the screen with
                                                      // RESULT_OK; a reply that passes the filter with any
                                                      // other code leaves the screen open and shows
                                                      // nothing.
                                                      if (TextUtils.equals(baseResutInfo.code, "SUCCESS")) {
                                                          showToast("提交成功");
                                                          setResult(RESULT_OK);
                                                          finish();
                                                      }
                                                  }

                                                  @Override
                                                  public void onError(Throwable e) {
                                                      super.onError(e);
                                                      showToast("提交失败");
                                                  }
                                              });
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_add_issue;
    }
}

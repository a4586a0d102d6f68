/*
 * Collects the inputs for a property price enquiry and submits it. The user picks a property
 * through SearchPropertyActivity and a purchase term through FunctionListActivity, both started
 * for a result. onActivityResult writes those picks back into the form and keeps the chosen
 * property entries in mPropertyList. Three radio groups toggle which price sections are shown, and
 * SubmitQuearyHouse validates the form against that visibility. It then sends the first three
 * entries of mPropertyList with the area and, on a success code, opens HouseQueryDetailActivity
 * with the returned enquiry id. The ab_action view opens the enquiry record list instead.
 */
package com.welnozo.android.function.business.home.estatetools.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hyphenate.easeui.R;
import com.welnozo.android.App;
import com.welnozo.android.function.business.home.bank.FunctionListActivity;
import com.welnozo.android.function.business.home.bank.SearchPropertyActivity;
import com.welnozo.android.function.business.home.bank.request.PropertyInfo;
import com.welnozo.android.net.ParamsUtil;
import com.welnozo.android.net.ResultCode;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseQueryHouseInfo;
import com.welnozo.android.request.bean.HouseQueryInfo;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Deprecated
public class HouseQueryActivity extends SwipeBackActivity {
    @Bind(com.welnozo.android.R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ab_action)
    TextView abAction;
    @Bind(com.welnozo.android.R.id.tv_house_query_property)
    TextView mTvProperty;
    @Bind(com.welnozo.android.R.id.ll_house_query_cprice)
    LinearLayout mLlcPrice;
    @Bind(com.welnozo.android.R.id.tv_house_query_term)
    TextView mTvTerm;
    @Bind(com.welnozo.android.R.id.ed_house_query_area)
    EditText mEdArea;
    @Bind(com.welnozo.android.R.id.ed_house_query_price)
    EditText mEdPrice;
    @Bind(com.welnozo.android.R.id.ed_house_query_cprice)
    EditText mEdcPrice;
    @Bind(com.welnozo.android.R.id.rg_house_query_taxation)
    RadioGroup mRgTaxation;
    @Bind(com.welnozo.android.R.id.rg_house_query_obligee)
    RadioGroup mRgObligee;
    @Bind(com.welnozo.android.R.id.rg_house_query_isloan)
    RadioGroup mRgIsLoan;
    @Bind(com.welnozo.android.R.id.ll_house_query_isexpand)
    LinearLayout mLlIsexpand;
    /**
     * Request codes sent with startActivityForResult and matched in onActivityResult; the property
     * code is also passed to the picker as its requestCode extra.
     */
    private final int HOUSEQUERYESTIMATE = 1;
    private final int HOUSEQUERYBANK = 2;//银行
    private final int HOUSEQUERYPROPERTY = 3;//物业
    private final int HOUSEQUERYBUILDING = 4;//楼栋
    private final int HOUSEQUERYHOUSE = 5;
    private final int HOUSEQUERYTERM = 6;//购房期限
    private final int HOUSEQUERYOBLIGEE = 7;//地产权利人
    private PropertyInfo.DataEntity mPropertyInfo;
    private BaseQueryHouseInfo mBankInfo;
    /**
     * Filled only by the property pick result. SubmitQuearyHouse reads entries 0, 1 and 2 as
     * project, building and house, and its empty-property check on mTvProperty runs before those
     * reads.
     */
    private List<PropertyInfo.DataEntity> mPropertyList;
    private String BankId = "3";

    /**
     * Launches this screen with no extras; nothing in the form reads intent data.
     */
    public static void startAct(Context context) {
        Intent intent = new Intent(context, HouseQueryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("房产询价");
        abAction.setText("记录");
        abAction.setVisibility(View.VISIBLE);
        initView();
    }

    /**
     * Defaults are checked before any listener is attached, so these first checks don't run the
     * visibility logic below. The starting visibility of the expandable and deal-price sections
     * comes from the layout, and mRgObligee gets no tag until the user changes its choice.
     */
    public void initView() {
        ((RadioButton) mRgTaxation.getChildAt(1)).setChecked(true);
        ((RadioButton) mRgObligee.getChildAt(0)).setChecked(true);
        ((RadioButton) mRgIsLoan.getChildAt(1)).setChecked(true);
        mRgTaxation.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each listener finds the checked button by id and compares its tag with the
                // string "1". Showing mLlIsexpand turns on the registered-price check at submit,
                // and together with mLlcPrice it also turns on the deal-price check.
                if (((RadioButton) findViewById(radioGroup.getCheckedRadioButtonId())).getTag().equals("1")) {
                    mLlIsexpand.setVisibility(View.VISIBLE);
                } else {
                    mLlIsexpand.setVisibility(View.GONE);
                }
            }
        });
        mRgObligee.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (((RadioButton) findViewById(radioGroup.getCheckedRadioButtonId())).getTag().equals("1")) {
                    // The obligee choice is kept as a text tag on the group itself.
                    mRgObligee.setTag("个人");
                } else {
                    mRgObligee.setTag("单位");
                }
            }
        });
        mRgIsLoan.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // A tag of "1" hides the deal-price row, which also drops the deal-price
                // requirement in SubmitQuearyHouse.
                if (((RadioButton) findViewById(radioGroup.getCheckedRadioButtonId())).getTag().equals("1")) {
                    mLlcPrice.setVisibility(View.GONE);
                } else {
                    mLlcPrice.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    @OnClick({2131298680, com.welnozo.android.R.id.ll_house_query_property, com.welnozo.android.R.id.ll_house_query_term, com.welnozo.android.R.id.bt_house_query_confirm, R.id.ab_action})
    public void onClick(View v) {
        super.onClick(v);
        // A fresh list is made on each click; only the term branch fills it, with the two term
        // options in display order.
        List<String> list = new ArrayList<>();
        switch (v.getId()) {
            // This id has no field of its own; its click just closes the screen.
            case 2131298680:
                finish();
                break;
            case com.welnozo.android.R.id.ll_house_query_property:
                // Type 0 and requestCode 3 go to the picker, and its reply comes back through
                // onActivityResult under the same code.
                Intent intent2 = new Intent(mAct, SearchPropertyActivity.class);
                intent2.putExtra("type", 0);
                intent2.putExtra("requestCode", HOUSEQUERYPROPERTY);
                startActivityForResult(intent2, HOUSEQUERYPROPERTY);
                break;
            case com.welnozo.android.R.id.ll_house_query_term:
                list.clear();
                list.add("未满两年");
                list.add("满两年");
                // The current term text goes as indexName with multiple set to false; the reply's
                // "content" extra becomes the new term text.
                StartResultActivity(HOUSEQUERYTERM, "选择购房期限", mTvTerm.getText().toString(), false, list);
                break;
            case R.id.ab_action:
                startActivity(new Intent(mAct, InquiryRecordActivity.class));
                break;
            case com.welnozo.android.R.id.bt_house_query_confirm:
                SubmitQuearyHouse();
                break;
        }
    }

    /**
     * Opens FunctionListActivity for a result, with the same code passed both as the "request"
     * extra and as the request code. The list is passed as Serializable, which holds for the
     * ArrayList built in onClick.
     */
    public void StartResultActivity(int Request, String tvTitle, String indexName, boolean multiple, List<String> list) {
        Intent intent = new Intent(mAct, FunctionListActivity.class);
        intent.putExtra("request", Request);
        intent.putExtra("tv_title", tvTitle);
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("multiple", multiple);
        intent.putExtra("indexName", indexName);
        startActivityForResult(intent, Request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case HOUSEQUERYPROPERTY:
                if (data != null) {
                    mPropertyList = (List<PropertyInfo.DataEntity>) data.getSerializableExtra("Data");
                    String mPropertyName = "";
                    // Names are joined with no separator, so picks [A, B, C] show as "ABC".
                    for (int i = 0; i < mPropertyList.size(); i++) {
                        mPropertyName += mPropertyList.get(i).getProjectName();
                    }
                    mTvProperty.setText(mPropertyName);
                    // With more than one entry, the area is copied from the last one, which is the
                    // house when there are three entries. A single entry leaves the area field as
                    // it was.
                    if (mPropertyList.size() > 1) {
                        mEdArea.setText("" + mPropertyList.get(mPropertyList.size() - 1).getBuildArea());
                    }
                    // Moves the cursor to the end of whatever the area field now holds.
                    mEdArea.setSelection(mEdArea.getText().toString().length());
                }
                break;
            case HOUSEQUERYTERM:
                if (data != null) {
                    mTvTerm.setText(data.getStringExtra("content"));
                }
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast. Area must be above 0 and
     * below 10000.
     */
    public void SubmitQuearyHouse() {

        if (StringUtil.isEmptyOrNull(mTvProperty.getText().toString().trim())) {
            showToast("请选择物业名称");
            return;
        }
        if (StringUtil.isEmptyOrNull(mEdArea.getText().toString().trim())) {
            showToast("请输入建筑面积");
            return;
        }
        if (Double.parseDouble(mEdArea.getText().toString().trim()) <= 0) {
            showToast("建筑面积不能为0");
            return;
        }
        if (Double.parseDouble(mEdArea.getText().toString().trim()) >= 10000) {
            showToast("建筑面积不能大于一万平米");
            return;
        }
        // The registered price is required only while mLlIsexpand is shown. The deal price is
        // required only while both mLlcPrice and mLlIsexpand are shown. For example, with the tax
        // tag "1" and the loan tag "1", only the registered price is checked.
        if (StringUtil.isEmptyOrNull(mEdPrice.getText().toString().trim()) && mLlIsexpand.getVisibility() == View.VISIBLE) {
            showToast("请输入登记价格");
            return;
        }
        if (StringUtil.isEmptyOrNull(mEdcPrice.getText().toString().trim()) && mLlcPrice.getVisibility() == View.VISIBLE && mLlIsexpand.getVisibility() == View.VISIBLE) {
            showToast("请输入成交价格");
            return;
        }
        // The dialog opened here is closed in onMyNext.
        showWaitDialog();
        Map<String, Object> params = ParamsUtil.getCommonParams();
        // Entries 0, 1 and 2 go out as project, building and house name and id; besides these,
        // only the area text is added to the common params.
        params.put("projectName", mPropertyList.get(0).getProjectName());
        params.put("projectId", mPropertyList.get(0).getProjectId());
        params.put("buildingName", mPropertyList.get(1).getProjectName());
        params.put("buildingId", mPropertyList.get(1).getProjectId());
        params.put("houseName", mPropertyList.get(2).getProjectName());
        params.put("houseId", mPropertyList.get(2).getProjectId());
        params.put("buildArea", mEdArea.getText().toString());
        // The reply passes through the app's schedulers and the isFunc1Success filter before
        // onMyNext sees it.
        App.getInstance().getKuaiGeApi().queryHouse(RequestParameter.RxQueryHouse(params))
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<HouseQueryInfo>() {
                    @Override
                    protected void onMyNext(HouseQueryInfo queryInfo) {
                        dismissWaitDialog();
                        // A success code opens the detail screen with the returned data as
                        // "enquiryId" and mark 0; any other code shows the server's message.
                        if (ResultCode.isSuccess(queryInfo.code)) {
                            Intent intent = new Intent(mAct, HouseQueryDetailActivity.class);
                            intent.putExtra("enquiryId", queryInfo.getData());
                            intent.putExtra("mark", 0);
                            startActivity(intent);
                        } else {
                            showToast(queryInfo.msg);
                        }
                    }
                });
    }


    /**
     * Splits on commas: two or more parts give "1,2", so "A,B" maps to "1,2". A single part gives
     * "2" if it equals the one name checked and "1" otherwise.
     */
    public String getType(String type) {
        String[] res = type.split(",");
        String result = "";
        if (res.length > 1) {
            result = "1,2";
        } else {
            if (res[0].equals("同致诚")) {
                result = "2";
            } else {
                result = "1";
            }
        }
        return result;
    }

    @Override
    protected int getLayoutResID() {
        return com.welnozo.android.R.layout.activity_house_query;
    }

}

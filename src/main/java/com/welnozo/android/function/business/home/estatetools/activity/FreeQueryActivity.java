/*
 * Shows a property record query form with three choice dialogs: query type, certificate kind and,
 * for one kind, a year; the user also types a number and an ID. Dialog rows feed
 * typeClickListener, which writes the chosen code into type, estateType or yearNo and sets the
 * matching label. query() checks those fields and labels and sends them through the API's Rx
 * pipeline. It then either toasts a queue notice or opens FreeQueryDetailActivity with the
 * result's ids. The toolbar action opens ChaDangRecordActivity.
 */
package com.welnozo.android.function.business.home.estatetools.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.FreeChadangInfo;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.widget.AlertUtils;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 免费查档界面
 */
public class FreeQueryActivity extends SwipeBackActivity {

    @Bind(com.hyphenate.easeui.R.id.ab_action)
    TextView abAction;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.tool_bar_btn_close)
    RelativeLayout toolBarBtnClose;
    @Bind(R.id.text_query_type)
    TextView textQueryType;
    @Bind(R.id.text_book_type)
    TextView textBookType;
    @Bind(R.id.text_query_year)
    TextView textQueryYear;
    @Bind(R.id.layout_query_year)
    RelativeLayout layoutQueryYear;
    @Bind(R.id.edit_query_number)
    EditText queryNumber;
    @Bind(R.id.edit_query_id)
    EditText queryId;


    /**
     * Created once in onCreate and reused; the listeners dismiss them through these fields when a
     * row is picked.
     */
    private Dialog bookDialog, typeDialog, yearDialog;
    private List<View.OnClickListener> typeListener = new ArrayList<>();
    private List<View.OnClickListener> bookListener = new ArrayList<>();
    private List<View.OnClickListener> yearListener = new ArrayList<>();

    /**
     * -1 means nothing has been picked yet, and query() refuses to send while type or estateType
     * is still -1. yearNo stays empty until a year row is picked.
     */
    private int type = -1;//查档类型
    private int estateType = -1;//类型
    private String yearNo = "";//年份

    public static void startAct(Context ctx) {
        Intent intent = new Intent(ctx, FreeQueryActivity.class);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after this call, so they must already be bound when
        // super.onCreate returns.
        super.onCreate(savedInstanceState);

        title.setText("房产查档");
        toolBarBtnClose.setVisibility(View.VISIBLE);
        abAction.setText("记录");
        abAction.setVisibility(View.VISIBLE);

        // Item codes 1–2 set the query type, 3–4 the certificate kind and 5–7 the year. Each list
        // is built in the same order as the labels given to its dialog below.
        typeListener.add(new typeClickListener(1));
        typeListener.add(new typeClickListener(2));
        bookListener.add(new typeClickListener(3));
        bookListener.add(new typeClickListener(4));
        yearListener.add(new typeClickListener(5));
        yearListener.add(new typeClickListener(6));
        yearListener.add(new typeClickListener(7));

        // The listeners read these dialog fields only when clicked, so creating the dialogs after
        // the listeners works.
        typeDialog = AlertUtils.typeDialog(this, new String[]{"分户", "分栋"}, typeListener);
        bookDialog = AlertUtils.typeDialog(this, new String[]{"房地产权", "不动产权"}, bookListener);
        yearDialog = AlertUtils.typeDialog(this, new String[]{"粤2015", "粤2016", "粤2017"}, yearListener);
    }


    @Override
    @OnClick({R.id.tool_bar_btn_back, com.hyphenate.easeui.R.id.ab_action, R.id.layout_query_type, R.id
            .layout_book_type, R.id.layout_query_year, R.id.btn_query})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tool_bar_btn_back:
                finish();
                break;
            case com.hyphenate.easeui.R.id.ab_action:
                startActivity(new Intent(mAct, ChaDangRecordActivity.class));
                break;
            case R.id.layout_query_type:
                typeDialog.show();
                break;
            case R.id.layout_book_type:
                bookDialog.show();
                break;
            case R.id.layout_query_year:
                yearDialog.show();
                break;
            case R.id.btn_query:
                query();
                break;
        }
    }

    public void query() {

        // Both the label and the code are checked, so an empty label fails even when a code is
        // set.
        if (TextUtils.isEmpty(textQueryType.getText().toString().trim()) ||
                -1 == type) {
            showToast(getString(R.string.prompt_free_query_type));
            return;
        }

        if (TextUtils.isEmpty(textBookType.getText().toString().trim()) ||
                -1 == estateType) {
            showToast(getString(R.string.prompt_book_type));
            return;
        }

        // The year is required only for estateType 1 (picked via item 4), which is also when the
        // year row is shown. For estateType 0 the row is hidden and the year is not checked.
        if (1 == estateType && TextUtils.isEmpty(textQueryYear.getText().toString().trim())) {
            showToast(getString(R.string.prompt_query_year));
            return;
        }


        String No = queryNumber.getText().toString().trim();
        String id = queryId.getText().toString().trim();

        // The values were trimmed above, so input made only of spaces counts as missing.
        if (StringUtil.isEmptyOrNull(No) || StringUtil.isEmptyOrNull(id)) {
            showToast("请把资料填写完整");
            return;
        }

        showWaitDialog();


        JSONObject parameter;
        // For estateType 0 an empty year is sent even if yearNo still holds an earlier pick. For
        // example, choosing 不动产权 and 粤2016 and then switching to 房地产权 sends "" rather than "2016".
        if (this.estateType == 1) {
            parameter = RequestParameter.freeQueryRx(estateType, type, id, No, yearNo);
        } else {
            parameter = RequestParameter.freeQueryRx(estateType, type, id, No, "");
        }
        App.getInstance().getKuaiGeApi().freeQuery(parameter)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success<FreeChadangInfo>(mAct))
                .subscribe(new MySubscriber<FreeChadangInfo>(mAct) {
                    @Override
                    protected void onMyNext(FreeChadangInfo freeChadangInfo) {
                        dismissWaitDialog();
                        // The queue notice is recognised by exact text equality, so any other msg,
                        // including reworded text, takes the detail branch and reads getData().
                        if (TextUtils.equals(freeChadangInfo.msg, "抱歉!由于当前查档人数较多,您正处于排队中,请稍后前往[我的]-[查档详情]查看结果,感谢您的关注与支持.")) {
                            showToast(freeChadangInfo.msg);

                        } else {
                            // The target reads the "id" extra. No "type" extra is set here, so its
                            // getIntExtra("type", -1) yields -1 and it uses the three-argument
                            // FreeQueryDetail call.
                            Intent intent = new Intent(mAct, FreeQueryDetailActivity.class);
                            intent.putExtra("id", freeChadangInfo.getData().getArchiveId());//查档id
                            intent.putExtra("eggsurl", freeChadangInfo.getData().getEggshellurl());//蛋壳url
                            intent.putExtra("eggsid", freeChadangInfo.getData().getWinnerId());//蛋壳id
                            startActivity(intent);
                        }
                    }
                });

    }


    /**
     * There is one instance per dialog row. itemId selects which field and label the click sets,
     * and the owning dialog is then dismissed.
     */
    private class typeClickListener implements View.OnClickListener {
        private int itemId;

        public typeClickListener(int itemId) {
            this.itemId = itemId;
        }

        @Override
        public void onClick(View view) {
            switch (itemId) {
                case 1:
                    type = 1;
                    textQueryType.setText("分户");
                    typeDialog.dismiss();
                    break;
                case 2:
                    type = 2;
                    textQueryType.setText("分栋");
                    typeDialog.dismiss();
                    break;
                // Picking 房地产权 sets estateType 0 and hides the year row; picking 不动产权 (case 4)
                // sets 1 and shows it, which matches the year check in query().
                case 3:
                    estateType = 0;
                    textBookType.setText("房地产权");
                    layoutQueryYear.setVisibility(View.GONE);
                    bookDialog.dismiss();
                    break;
                case 4:
                    estateType = 1;
                    textBookType.setText("不动产权");
                    layoutQueryYear.setVisibility(View.VISIBLE);
                    bookDialog.dismiss();
                    break;
                // yearNo keeps only the digits; the 粤 prefix appears only in the displayed label.
                case 5:
                    yearNo = "2015";
                    textQueryYear.setText("粤2015");
                    yearDialog.dismiss();
                    break;
                case 6:
                    yearNo = "2016";
                    textQueryYear.setText("粤2016");
                    yearDialog.dismiss();
                    break;
                case 7:
                    yearNo = "2017";
                    textQueryYear.setText("粤2017");
                    yearDialog.dismiss();
                    break;
            }
        }
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_freequery;
    }
}

package com.welnozo.android.function.business.smart.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnozo.android.R;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

/**
 * 测算结果为空: shown when the smart-match questionnaire matched no loan product. Its button goes
 * back to the questionnaire to change the answers.
 */
public class AssessEmptyResultAct extends SwipeBackActivity {

    public static void startAct(Context context) {
        context.startActivity(new Intent(context, AssessEmptyResultAct.class));
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_assess_empty_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("测算结果");
        RelativeLayout btnBack = (RelativeLayout) findViewById(R.id.tool_bar_btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        DataEmptyView emptyView = (DataEmptyView) findViewById(R.id.empty_view);
        emptyView.show("暂时没有匹配到合适的产品，换个条件试试吧~",
                new DataEmptyView.Button("重新测算", new DataEmptyView.Button.OnButtonClickListener() {
                    @Override
                    public void onClick() {
                        finish();
                    }
                }));
    }
}

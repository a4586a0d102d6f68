/*
 * Shows a list of strings passed in the intent and returns the user's choice to the caller. In
 * single mode a tap returns that row's text at once under "content". In multiple mode taps toggle
 * entries in mChecked, and the header's third text view, relabelled 完成, returns the checked rows
 * joined by commas under "estimate". Preset selections come from the indexName extra, either a
 * single value or a comma-separated set, and seed both mChecked and the radio buttons drawn by the
 * inner adapter. Both results are sent with the incoming request code as the result code.
 */
package com.welnozo.android.function.business.home.bank;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.welnozo.android.R;
import com.welnozo.android.function.business.home.bank.adapter.CAdapter;
import com.welnozo.android.function.otherbase.MultiItemTypeSupport;
import com.welnozo.android.function.otherbase.ViewHolder;
import com.welnozo.android.utils.SystemUtility;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.Arrays;
import java.util.List;

public class FunctionListActivity extends SwipeBackActivity implements AdapterView.OnItemClickListener {


    @Bind(R.id.lv_base)
    ListView mLvBase;
    /**
     * Header text views returned by initHeader; index 2 becomes the done button in multiple mode.
     */
    private TextView[] mTexts;
    private List<String> mList;
    /**
     * Preset selection, compared as a whole string in single mode and split on commas in multiple
     * mode.
     */
    private String IndexName;
    private boolean isMultiple;
    /**
     * Count of preset values; stays 1 outside multiple mode.
     */
    private int Index = 1;
    private int requestCode;
    /**
     * Per-row selection flags, one per entry in mList. They set the radio state in multiple mode
     * and feed getEstimate.
     */
    private boolean[] mChecked;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All extras are read before the header and list are built, because the adapter and the
        // flag array depend on them.
        String title = getIntent().getStringExtra("tv_title");
        requestCode = getIntent().getIntExtra("request", 0);
        mList = getIntent().getStringArrayListExtra("list");
        isMultiple = getIntent().getBooleanExtra("multiple", false);
        IndexName = getIntent().getStringExtra("indexName");
        mTexts = initHeader(title);
        mLvBase.setAdapter(new FunctionListAdapter(mAct, mList, R.layout.base_list_item, null));
        if (isMultiple) {
            mTexts[2].setText("完成");
            mTexts[2].setTextColor(Color.WHITE);
            mTexts[2].setOnClickListener(this);
            // "A,B" gives 2, while a value with no comma gives 1, so the single-value rule below
            // applies to it.
            Index = IndexName.split(",").length;
            TextView tv = new TextView(this);
            tv.setPadding(SystemUtility.dip2px(mAct, 10), SystemUtility.dip2px(mAct, 20), 0, 0);
            tv.setText("温馨提示：目前支持同致诚、世联系统询价。若觉得价格低，可在询价后申请人工估价");
            // getEstimate and onItemClick skip this footer, which has no data row.
            mLvBase.addFooterView(tv);
        }
        // Sized 0 when no list was passed. Example: list [A,B,C] in multiple mode with indexName
        // "A,C" gives [true,false,true].
        mChecked = new boolean[mList == null ? 0 : mList.size()];
        for (int i = 0; i < mChecked.length; i++) {
            // With fewer than two preset values only the matching row starts checked. With two
            // or more, in multiple mode, each row among them starts checked.
            mChecked[i] = isMultiple && Index >= 2
                    ? Arrays.asList(IndexName.split(",")).contains(mList.get(i))
                    : TextUtils.equals(IndexName, mList.get(i));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the header's right view, wired to this listener in multiple mode, submits; every
        // click first goes to the base class.
        if (v.getId() == R.id.right) {
            // An empty join means nothing is checked, so the screen stays open.
            if (TextUtils.isEmpty(getEstimate())) {
                showToast("至少选择一项");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("estimate", getEstimate());
            setResult(requestCode, intent);
            finish();
        }
    }

    /**
     * Joins checked rows in list order with commas and no leading comma: flags [true,false,true]
     * over [A,B,C] give "A,C". With none checked the result is an empty string.
     */
    public String getEstimate() {
        StringBuffer sb = new StringBuffer("");
        for (int i = 0; i < mChecked.length; i++) {
            if (mChecked[i]) {
                if (sb.length() > 0) {
                    sb.append("," + mList.get(i));
                } else {
                    sb.append(mList.get(i));
                }

            }
        }
        return sb.toString();
    }

    @OnItemClick(R.id.lv_base)
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (isMultiple) {
            if (position >= mChecked.length) {
                return;
            }
            RadioButton radioButton = (RadioButton) view.findViewById(R.id.tv_base_list_rb);
            // The flag takes the opposite of the shown state and the button is then flipped, so
            // flag and button stay equal.
            mChecked[position] = !radioButton.isChecked();
            if (radioButton.isChecked()) {
                radioButton.setChecked(false);
            } else {
                radioButton.setChecked(true);
            }
        } else {
            // Single mode returns the tapped row's text at once and closes the screen.
            Intent intent = new Intent();
            intent.putExtra("content", mList.get(position));
            setResult(requestCode, intent);
            finish();
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_base_list;
    }

    class FunctionListAdapter extends CAdapter<String> {
        public FunctionListAdapter(Context context, List<String> datas, int layoutId, MultiItemTypeSupport<String> multiItemTypeSupport) {
            super(context, datas, layoutId, multiItemTypeSupport);
        }


        @Override
        public void convert(ViewHolder holder, String record, int position) {
            holder.setText(R.id.tv_base_list_text, record);
            RadioButton radioButton = (RadioButton) holder.getView(R.id.tv_base_list_rb);
            // In single mode only the row equal to the preset shows a radio button. Both branches
            // set visibility and checked state, because row views are reused for other records.
            if (!isMultiple) {
                if (TextUtils.equals(IndexName, record)) {
                    radioButton.setVisibility(View.VISIBLE);
                    radioButton.setChecked(true);
                } else {
                    radioButton.setChecked(false);
                    radioButton.setVisibility(View.GONE);
                }
            } else {
                radioButton.setVisibility(View.VISIBLE);
                // Shows the row's current checked state, which starts from the preset values.
                radioButton.setChecked(mChecked[position]);
            }
        }
    }
}

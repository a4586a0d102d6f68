/*
 * Shows a list of SmartMatch entries passed in the launch intent, grouped by match type into three
 * headed sections. initVar reads the list, and sort splits it into the base, asset and credit
 * lists. initView then fills the scroll container with a title row and the item rows for each
 * group in that order. If the list is null or empty, only the empty view is shown.
 */
package com.welnozo.android.function.business.smart.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welnozo.android.R;
import com.welnozo.android.request.bean.SmartMatch;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

public class SmartMatchOptionActivity extends SwipeBackActivity {

    /**
     * The key written by startAct and read by initVar.
     */
    private static final String EXTRA_MATCHES = "extra_matches";

    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.layout_scroll_view_container)
    LinearLayout layoutScrollViewContainer;
    @Bind(R.id.mEmptyView)
    DataEmptyView mEmptyView;

    private ArrayList<SmartMatch> mMatches;
    private List<SmartMatch> baseMatches;
    private List<SmartMatch> assetMatches;
    private List<SmartMatch> creditMatches;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_smart_match_option;
    }

    @Override
    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    public static void startAct(Context context, ArrayList<SmartMatch> matches) {
        Intent intent = new Intent(context, SmartMatchOptionActivity.class);
        // A null list leaves the extra unset, so initVar reads null and the empty view is shown.
        if (matches != null) {
            intent.putExtra(EXTRA_MATCHES, matches);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textTitle.setText(getString(R.string.title_activity_smart_match_option));
        initVar();
        // initVar must run first, since it fills the three group lists that initView renders.
        initView();
        registerListener();
    }

    private void initVar() {
        mMatches = getIntent().getParcelableArrayListExtra(EXTRA_MATCHES);
        baseMatches = new ArrayList<>();
        assetMatches = new ArrayList<>();
        creditMatches = new ArrayList<>();
        sort();
    }

    private void initView() {
        // Returns early, so the container is left untouched when there is nothing to show.
        if (mMatches == null || mMatches.size() == 0) {
            mEmptyView.show();
            return;
        } else {
            mEmptyView.hide();
        }
        // Clearing first keeps a repeated call from duplicating the rows.
        layoutScrollViewContainer.removeAllViews();
        // Each heading is added even when its group is empty.
        createOptionTitle(getString(R.string.prompt_smart_match_type_base));
        createOptionItem(baseMatches);
        createOptionTitle(getString(R.string.prompt_smart_match_type_asset));
        createOptionItem(assetMatches);
        createOptionTitle(getString(R.string.prompt_smart_match_type_credit));
        createOptionItem(creditMatches);
    }

    private void registerListener() {

    }

    private void sort() {
        if (mMatches == null) {
            return;
        }
        // Entries whose type is not 0, 1 or 2 match no case and are not shown.
        for (SmartMatch match : mMatches) {
            int type = match.getMatchType();
            // 0: base, 1: asset, 2: credit
            switch (type) {
                case 0:
                    baseMatches.add(match);
                    break;
                case 1:
                    assetMatches.add(match);
                    break;
                case 2:
                    creditMatches.add(match);
                    break;
            }
        }
    }

    private void createOptionTitle(String title) {
        // Inflating with the parent but without attaching gives the view the container's layout
        // params; addView attaches it.
        View titleView = LayoutInflater.from(this).inflate(R.layout.item_smart_match_option_title, layoutScrollViewContainer, false);
        TextView textTitle = (TextView) titleView.findViewById(R.id.text_option_title);
        textTitle.setText(title);
        layoutScrollViewContainer.addView(titleView);
    }

    private void createOptionItem(List<SmartMatch> matches) {
        if (matches == null) {
            return;
        }
        // index counts rows from 1 so the last one can be found; with 3 matches, only the third
        // row hides its divider.
        int index=0;
        for (SmartMatch match : matches) {
            index++;
            View optionView = LayoutInflater.from(this).inflate(R.layout.item_smart_match_option_content, layoutScrollViewContainer, false);
            TextView promptOptionName = (TextView) optionView.findViewById(R.id.prompt_option_name);
            TextView textOptionValue = (TextView) optionView.findViewById(R.id.text_option_value);
            View vDivider = optionView.findViewById(com.hyphenate.easeui.R.id.v_divider);
            promptOptionName.setText(match.getMatchName());
            textOptionValue.setText(match.getMatchValue());

            // Hiding the last divider leaves no line between a group's final row and the next
            // heading.
            if (index==matches.size()){
                vDivider.setVisibility(View.GONE);
            }

            layoutScrollViewContainer.addView(optionView);
        }
    }

}

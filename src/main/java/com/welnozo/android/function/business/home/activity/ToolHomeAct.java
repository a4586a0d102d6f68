/*
 * Shows a grid of tools fetched from the server. refresh shows a loading state and requests the
 * list. On success the list is stored in mTools and one tappable item is built per tool; on
 * failure the grid is cleared and a retry button calls refresh again. onCreate runs initVar,
 * initView, initEvent and refresh in that order, so mTools and the bound views exist before the
 * first request. A SwitchCityEvent updates the city label and repeats the request.
 */
package com.welnozo.android.function.business.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.hyphenate.easeui.R;
import com.welnozo.android.App;
import com.welnozo.android.eventbus.SwitchCityEvent;
import com.welnozo.android.function.addition.SpManager;
import com.welnozo.android.function.business.common.city.CitySelectActivity;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.Tool;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.utils.ResourceUtils;
import com.welnozo.android.utils.ToolsUtil;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ToolHomeAct extends SwipeBackActivity {

    @Bind(com.welnozo.android.R.id.title)
    TextView title;
    @Bind(R.id.ab_action)
    TextView abAction;
    @Bind(com.welnozo.android.R.id.fl_layout_tool)
    FlexboxLayout flexBoxTool;
    @Bind(com.welnozo.android.R.id.empty_tool)
    DataEmptyView emptyTool;
    @Bind(com.welnozo.android.R.id.status_tool)
    StatusView statusTool;


    /**
     * Null after a failed request, and possibly null after a success whose response holds no data;
     * checkLoadTools treats null the same as an empty list.
     */
    private List<Tool> mTools;

    public static void startAct(Context context) {
        Intent intent = new Intent(context, ToolHomeAct.class);
        context.startActivity(intent);
    }

    @Override
    @OnClick({R.id.ab_action, com.welnozo.android.R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ab_action:
                CitySelectActivity.startAct(mAct);
                break;
            case com.welnozo.android.R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutResID() {
        return com.welnozo.android.R.layout.tool_act_mine_tool_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        initEvent();
        refresh();
    }

    /**
     * Starts as an empty list so mTools is non-null before the first response.
     */
    protected void initVar() {
        mTools = new ArrayList<>();
    }

    /**
     * The label is hidden; its text is still filled from SpManager's city name.
     */
    protected void initView() {
        title.setText(com.welnozo.android.R.string.title_activity_my_tools);
        abAction.setText(SpManager.getInstance().getLocationCityName());
        abAction.setVisibility(View.GONE);
    }

    protected void initEvent() {

    }

    /**
     * A null or empty list clears old items and shows the no-tools message. One or more tools go
     * to loadTools, which hides that message.
     */
    private void checkLoadTools() {
        if (mTools != null && mTools.size() > 0) {
            loadTools();
        } else {
            flexBoxTool.removeAllViews();
            emptyTool.show(ResourceUtils.getString(com.welnozo.android.R.string.tool_no_tool_in_region));
        }
    }

    private void loadTools() {
        // Old items are removed first, so reloading after a city switch does not stack a second
        // copy of the grid.
        flexBoxTool.removeAllViews();

        for (Tool tool : mTools) { //添加到固定的自定义工具模块的子控件
            // Each item is inflated with attachToRoot false so the flexbox's layout params apply,
            // then added explicitly below. Items appear in list order, so three tools give three
            // items.
            View toolItem = LayoutInflater.from(mAct).inflate(com.welnozo.android.R.layout.tool_item_mine_tool_home, flexBoxTool, false);
            LinearLayout ll_layout_tool = (LinearLayout) toolItem.findViewById(com.welnozo.android.R.id.ll_layout_tool);
            ImageView iv_tool_icon = (ImageView) toolItem.findViewById(com.welnozo.android.R.id.iv_tool_icon);
            TextView tv_tool_name = (TextView) toolItem.findViewById(com.welnozo.android.R.id.tv_tool_name);

            Glide.with(mAct).load(tool.getIcon()).into(iv_tool_icon);
            tv_tool_name.setText(getUnNullString(tool.getName()));

            //设置每个item的点击事件
            ll_layout_tool.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleToolClick(tool.getUnifyId(), tool.getName(), tool.getLink());
                }
            });


            flexBoxTool.addView(toolItem);
        }
        emptyTool.hide();
    }

    /**
     * 处理工具点击事件
     */
    private void handleToolClick(int appId, String toolType, String externalAction) {
        //处理点击事件
        ToolsUtil.handleToolAction(mAct, appId, toolType, externalAction);
    }

    private void refresh() {
        // The loading state stays until a callback either hides it on success or replaces it with
        // the error view.
        statusTool.showLoading();
        // 请求统一工具
        requestToolUnify();
    }

    private void requestToolUnify() {
        // Each call starts a new request and nothing here cancels an earlier one, so after two
        // quick refreshes the reply handled last decides what the grid shows.
        App.getInstance().getKuaiGeApi().getToolUnify(RequestParameter.getToolUnify())
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<List<Tool>>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<List<Tool>> response) {
                        onToolUnifyRequestSucceeded(response);
                    }

                    @Override
                    public void onFailed(BaseResutInfo response) {
                        onToolUnifyRequestFailed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onToolUnifyRequestFailed();
                    }
                });
    }


    private void onToolUnifyRequestSucceeded(BaseDataRequestInfo<List<Tool>> response) {
        // The status view is hidden first so that whichever of the grid or the empty message
        // checkLoadTools chooses is visible.
        statusTool.hide();
        mTools = response.getData();
        checkLoadTools();
    }

    private void onToolUnifyRequestFailed() {
        // Dropping the list and the items means a retry starts from a blank grid. The retry button
        // calls refresh, which shows the loading state again.
        mTools = null;
        flexBoxTool.removeAllViews();
        statusTool.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                refresh();
            }
        });
    }

    /**
     * 保存历史
     */
    private void saveCityHistory(String code) {
        // Same guard as in MyToolsAct: empty or "0" codes return early, and other codes must parse
        // as integers or parseInt throws.
        if (TextUtils.isEmpty(code) || TextUtils.equals("0", code)) return;
        JSONObject jsonObject = RequestParameter.recordRegion(Integer.parseInt(code));
        // subscribe() is called without callbacks, so the reply is discarded.
        App.getInstance().getKuaiGeApi().recordRegion(jsonObject).compose(App.getInstance().applySchedulers()).subscribe();
    }


    /**
     * 改变城市
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSwitchCity(SwitchCityEvent event) {
        String cityName = event.getCityName();
        event.getCityCode();

        // Names over three characters are cut, so a four-character name shows its first three plus
        // "...".
        if (!TextUtils.isEmpty(cityName)) {
            String toBeShow = (cityName.length() > 3) ? (cityName.substring(0, 3) + "...") : cityName;
            abAction.setText(toBeShow);
        }
        // Reloads the tool list and puts the loading state over the current grid.
        refresh();
    }

}

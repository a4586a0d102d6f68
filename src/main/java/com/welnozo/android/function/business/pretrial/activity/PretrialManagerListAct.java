/*
 * Shows the channel managers passed in the intent as a stack of swipeable cards, where the card at
 * adapter index 0 is treated as the current choice. startAct packs the list and a callback flag
 * into extras; onCreate then runs initVar, initView and initEvent in that order. initVar builds
 * the adapter from the list, and initEvent wires the back button, the fling listeners, the two
 * arrow buttons and the choose button. When a card leaves, removeFirstObjectInAdapter passes index
 * 0 to the adapter's moveToBack. The choose button posts a ChannelManagerSelectedEvent with the
 * item at index 0 and closes the screen, but only when the callback flag was set.
 */
package com.welnozo.android.function.business.pretrial.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.welnozo.android.R;
import com.welnozo.android.eventbus.ChannelManagerSelectedEvent;
import com.welnozo.android.function.business.pretrial.adapter.PretrialManagerListAdapter;
import com.welnozo.android.request.bean.ChannelManager;
import com.welnozo.android.utils.StatusBarUtil;
import com.welnozo.android.widget.CircleImageView;
import com.welnozo.android.widget.flingswipe.SwipeFlingAdapterView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PretrialManagerListAct extends SwipeBackActivity implements SwipeFlingAdapterView.onFlingListener,SwipeFlingAdapterView.OnItemClickListener{
    /**
     * Extra keys used by startAct and read back in initVar; PretrialSearchChannelAct declares the
     * same literal values and forwards its list here.
     */
    public static final String KEY_CHANNEL_MANAGER_LIST = "channel_manager_list";
    public static final String KEY_CHANNEL_MANAGER_NEED_CALLBACK = "need_callback";
    @Bind(R.id.toolbar_btn_back)RelativeLayout toolBarBtnBack;
    @Bind(R.id.title)TextView title;
    @Bind(R.id.civ_product_head)CircleImageView civProductHead;
    @Bind(R.id.tv_product_name)TextView tvProductName;
    @Bind(R.id.swipe_view)SwipeFlingAdapterView swipeFlingView;
    @Bind(R.id.tv_choose_manager)TextView tvChooseManager;
    @Bind(R.id.iv_swipe_left)ImageView ivSwipeLeft;
    @Bind(R.id.iv_swipe_right)ImageView ivSwipeRight;
    /**
     * Read from the intent in initVar; when false, the choose button does nothing for a non-empty
     * list.
     */
    private boolean isNeedCallBack = false;
    private PretrialManagerListAdapter adapter;
    /**
     * The list taken from the intent; it is null if the extra was never put, and it is passed to
     * the adapter as is.
     */
    private List<ChannelManager> managers;


    /**
     * The list and the flag travel as intent extras under the two keys above, and initVar reads
     * them back with the same keys.
     */
    public static void startAct(Context context,ArrayList<ChannelManager> managers,boolean isNeedCallback){
        Intent intent = new Intent(context,PretrialManagerListAct.class);
        intent.putExtra(KEY_CHANNEL_MANAGER_LIST,managers);
        intent.putExtra(KEY_CHANNEL_MANAGER_NEED_CALLBACK, isNeedCallback);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initVar has to come before initEvent because every click handler set there reads
        // adapter, which initVar creates.
        initVar();
        initView();
        initEvent();
    }

    @Override
    protected void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            StatusBarUtil.setColorForSwipeBack(this,getCusStatusColor(R.color.color_22242a), 0);
        }else {
            StatusBarUtil.setColorForSwipeBack(this,getCusStatusColor(R.color.color_22242a), 0);
        }
        StatusBarUtil.setDarkMode(this);
    }
    protected void initVar() {
        isNeedCallBack = getIntent().getBooleanExtra(KEY_CHANNEL_MANAGER_NEED_CALLBACK,false);
        managers = getIntent().getParcelableArrayListExtra(KEY_CHANNEL_MANAGER_LIST);
        adapter = new PretrialManagerListAdapter(this,managers);
        // The adapter is attached before initEvent registers the fling listener, so the cards are
        // in place when swiping is enabled.
        swipeFlingView.setAdapter(adapter);
    }

    protected void initView() {
        // The toolbar title is a fixed literal rather than a string resource.
        title.setText("客户经理");
    }

    protected void initEvent() {
        toolBarBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Swiping is switched on, and this activity receives both the fling callbacks and item
        // clicks.
        swipeFlingView.setIsNeedSwipe(true);
        swipeFlingView.setFlingListener(this);
        swipeFlingView.setOnItemClickListener(this);
        ivSwipeLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no cards there is nothing to throw off, so the arrow buttons start a
                // programmatic swipe only when the adapter has at least one item.
                if(adapter.getCount() > 0){
                    swipeFlingView.swipeLeft(300);
                }
            }
        });
        ivSwipeRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(adapter.getCount() > 0){
                    swipeFlingView.swipeRight(300);
                }
            }
        });
        tvChooseManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty list shows a toast saying the product has no managers; a non-empty list
                // with the callback flag off shows nothing and keeps the screen open.
                if(adapter.getCount() <= 0){
                    showToast("该产品暂无客户经理");
                }else{
                    if(isNeedCallBack) {
                        // The manager at adapter index 0 is the one sent as selected, so the
                        // choice depends on how far removeFirstObjectInAdapter has rotated the
                        // list.
                        EventBus.getDefault().post(new ChannelManagerSelectedEvent(adapter.getItem(0)));
                        finish();
                    }
                }
            }
        });

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.pretrial_manager_list_act;
    }


    @Override
    public void removeFirstObjectInAdapter() {
        adapter.moveToBack(0);
    }

    /**
     * Card exits, scroll progress, near-empty notices and item clicks need no handling here,
     * because the only work after a swipe is done in removeFirstObjectInAdapter.
     */
    @Override
    public void onLeftCardExit(Object dataObject) {

    }

    @Override
    public void onRightCardExit(Object dataObject) {

    }

    @Override
    public void onAdapterAboutToEmpty(int itemsInAdapter) {
    }

    @Override
    public void onScroll(float scrollProgressPercent, float scrollYProgressPercent) {
    }

    @Override
    public void onItemClicked(MotionEvent event, View v, Object dataObject) {

    }

    /**
     * Finishes this screen whenever a ChannelManagerSelectedEvent is delivered to this subscriber
     * on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectManager(ChannelManagerSelectedEvent event){
        finish();
    }
}

/*
 * Shows a fixed list of channel managers handed in by the caller and, when opened from the loan
 * application flow, returns the tapped manager as the activity result. The two start methods
 * differ only in the boolean extra they set. onCreate runs initVar, initView and initEvent in that
 * order, because the list and adapter built in initVar are used by both later steps. When the
 * screen is opened through startAct, tapping an item does nothing and the user leaves through the
 * back button.
 */
package com.welnozo.android.function.business.product.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welnozo.android.R;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.product.adapter.ProductChannelAdapter;
import com.welnozo.android.request.bean.ChannelManager;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ProductChannelAct extends SwipeBackActivity {
    public static final String EXTRA_PRODUCT_CHANNEL = "product_channel";
    public static final String EXTRA_SELECTED_MANAGER = "extra_select_manager";
    public static final String EXTRA_FROM_LOAN_APPLY = "from_loan_apply";
    /**
     * Read from the intent in initVar. It decides whether a tapped item ends the screen with a
     * result.
     */
    private boolean isFromLoanApply = false;
    /**
     * Finishes only when the clicked view's id is R.id.back; a click on any other id is ignored.
     */
    @Override
    @OnClick(R.id.tool_bar_btn_back)
    public void onClick(View v){
        if(v.getId() == R.id.back){
            finish();
        }
    }

    @Bind(R.id.tool_bar_tv_title)
    TextView title;
    @Override
    protected int getLayoutResID() {
        return R.layout.product_act_product_channel;
    }

    @Bind(R.id.rv_product_channel)
    RecyclerView rvProductChannel;
    @Bind(R.id.srl_product_channel)
    SmartRefreshLayout srlProductChannel;
    @Bind(R.id.empty_product_channel)
    DataEmptyView emptyProductChannel;
    @Bind(R.id.status_product_channel)
    StatusView statusProductChannel;
    /**
     * The activity owns this list and the adapter reads the same instance, so it must be filled in
     * initVar before the adapter is created.
     */
    private List<ChannelManager> mManagers;
    private ProductChannelAdapter mAdapter;

    /**
     * Although the screen is started for a result, the flag is false here, so no manager is ever
     * returned on this path.
     */
    public static void startAct(Activity activity, int requestCode, ArrayList<ChannelManager> managers){
        Intent intent = new Intent(activity,ProductChannelAct.class);
        intent.putParcelableArrayListExtra(EXTRA_PRODUCT_CHANNEL, managers);
        intent.putExtra(EXTRA_FROM_LOAN_APPLY, false);
        activity.startActivityForResult(intent,requestCode);
    }

    /**
     * When an item is tapped, the caller's onActivityResult receives RESULT_OK with the chosen
     * manager under EXTRA_SELECTED_MANAGER.
     */
    public static void startActFromLoanApply(Activity activity, int requestCode, ArrayList<ChannelManager> managers){
        Intent intent = new Intent(activity,ProductChannelAct.class);
        intent.putParcelableArrayListExtra(EXTRA_PRODUCT_CHANNEL, managers);
        intent.putExtra(EXTRA_FROM_LOAN_APPLY, true);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initVar();
        this.initView();
        this.initEvent();
    }

    protected void initVar(){
        mManagers = new ArrayList<>();
        // Defaults to false when the extra is absent, so the screen falls back to browse-only
        // behaviour.
        isFromLoanApply = getIntent().getBooleanExtra(EXTRA_FROM_LOAN_APPLY, false);
        // A missing list leaves mManagers empty rather than null, so the later size check and the
        // adapter work on an empty list.
        if(getIntent()==null || getIntent().getParcelableArrayListExtra(EXTRA_PRODUCT_CHANNEL)==null){
            mManagers.clear();
        }else {
            mManagers.addAll(getIntent().getParcelableArrayListExtra(EXTRA_PRODUCT_CHANNEL));
        }
        mAdapter = new ProductChannelAdapter(this,mManagers);
    }

    protected void initView(){
        title.setText(R.string.label_channel_manager_list);
        // Pull-to-refresh and load-more are off because the list comes only from the intent.
        // Over-scroll bounce and drag stay on.
        srlProductChannel.setEnableRefresh(false);
        srlProductChannel.setEnableLoadmore(false);
        srlProductChannel.setEnableOverScrollBounce(true);
        srlProductChannel.setEnableOverScrollDrag(true);
        rvProductChannel.setLayoutManager(new LinearLayoutManager(this));
        rvProductChannel.setAdapter(mAdapter);

        // The empty view is decided once here, because this class never changes mManagers after
        // initVar.
        if(mManagers !=null && mManagers.size()>0){
            emptyProductChannel.hide();
        }else {
            emptyProductChannel.show();
        }
    }

    protected void initEvent(){
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View convertView) {
                // The adapter position is used directly as an index into mManagers.
                onManagerItemSelected(position);
            }
        });
    }

    private void onManagerItemSelected(int position) {
        if (isFromLoanApply) {
            Intent intent = new Intent();
            // ChannelManager is Parcelable, since the list arrived through
            // putParcelableArrayListExtra, so it can go back in the result intent.
            intent.putExtra(EXTRA_SELECTED_MANAGER, mManagers.get(position));
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}

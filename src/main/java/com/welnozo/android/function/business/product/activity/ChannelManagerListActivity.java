/*
 * Shows the channel managers for one product and hands the chosen manager back to the caller as
 * the "channelManager" extra with RESULT_OK. The two static starters pack the loan, product and
 * header data into the intent and refuse to start when productId is -1. onCreate reads those
 * extras, fills the header, and builds the adapter over the channelManagers list with a listener.
 * If the caller passed no list, it then requests managers for the product and the saved city and
 * swaps in the reply. A pick either returns at once or opens the profile screen, whose OK result
 * is forwarded through onActivityResult.
 */
package com.welnozo.android.function.business.product.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.addition.SpManager;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.business.product.adapter.ChannelManagerAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.ChannelManager;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * ==============================================================
 * 描    述：客户经理列表
 * <p>
 * ==============================================================
 */
public class ChannelManagerListActivity extends SwipeBackActivity {

    @Bind(R.id.t_tv_title)
    TextView tvTitle;
    @Bind(com.hyphenate.easeui.R.id.v_divider)
    View vDividerOfToolbar;
    @Bind(R.id.img_avatar)
    ImageView imgAvatar;
    @Bind(R.id.text_location)
    TextView textLocation;
    @Bind(R.id.content_tip)
    TextView contentTip;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Shared by the adapter and the listener; the listener reads this field at click time, so
     * after a network reply replaces it, positions index the new list.
     */
    private ArrayList<ChannelManager> channelManagers;
    private ChannelManagerAdapter adapter;
    private ChannelManagerAdapter.ConsultListener consultListener;
    /**
     * -1 marks a missing product id, matching the starters' check and the default used when
     * reading the extra.
     */
    private long productId = -1;
    private String avatar = "";
    private String content = "";
    private double loanAmount = 0;
    private String period = "";
    private int productType;

    /**
     * Tags the profile screen's result so onActivityResult can tell it apart from other results.
     */
    private static final int REQUEST_CODE_BROSWER_MANAGER_PROFILE = 0X1001;

    @OnClick({R.id.back_imgbtn})
    public void onClick() {
        finish();
    }

    /**
     * @param context
     * @param loanAmount
     * @param period
     * @param productId     产品ID
     * @param content       内容显示的标题
     * @param managers      客户经理列表 有则传，没有则null
     */
    public static void startAct(Context context, double loanAmount, String period, long productId, String productType, String avatar, String content, ArrayList<ChannelManager> managers) {
        // The product type arrives as a string and is stored as an int via parseProductType; the
        // list may be null, which later triggers a network fetch.
        Intent intent = new Intent(context, ChannelManagerListActivity.class);
        if (productId != -1) {
            intent.putExtra("productId", productId);
            intent.putExtra("loanAmount", loanAmount);
            intent.putExtra("period", period);
            intent.putExtra("productType", parseProductType(productType));
            intent.putExtra("avatar", avatar);
            intent.putExtra("tv_title", content);
            intent.putParcelableArrayListExtra("channelManagers", managers);
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "产品 ID 不可为空", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Yields -1 for any non-numeric input; for example "3" gives 3, while "abc" or null give -1
     * because Integer.parseInt throws NumberFormatException for both.
     */
    private static int parseProductType(String productType) {
        try {
            return Integer.parseInt(productType);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static void startActForResult(Activity activity, int requestCode, double loanAmount, String period, long productId, int productType, String avatar, String content, ArrayList<ChannelManager> managers) {
        // Same extras as startAct, but the product type is already an int and the caller gets the
        // chosen manager in its own onActivityResult under requestCode.
        Intent intent = new Intent(activity, ChannelManagerListActivity.class);
        if (productId != -1) {
            intent.putExtra("productId", productId);
            intent.putExtra("loanAmount", loanAmount);
            intent.putExtra("period", period);
            intent.putExtra("productType", productType);
            intent.putExtra("avatar", avatar);
            intent.putExtra("tv_title", content);
            intent.putParcelableArrayListExtra("channelManagers", managers);
            activity.startActivityForResult(intent, requestCode);
        } else {
            Toast.makeText(activity, "产品 ID 不可为空", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting alpha to 0.98 makes the whole window very slightly translucent.
        Window window = getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.alpha = 0.98f;
        window.setAttributes(windowParams);

        // Every extra has a fallback here: missing numbers become 0 or -1, and missing strings
        // become null.
        Intent intent = getIntent();
        loanAmount = intent.getDoubleExtra("loanAmount", 0);
        period = intent.getStringExtra("period");
        productId = intent.getLongExtra("productId", -1);
        productType = intent.getIntExtra("productType", -1);
        avatar = intent.getStringExtra("avatar");
        content = intent.getStringExtra("tv_title");

        // The bound fields are used directly after super.onCreate, so they must already be bound
        // by then; an empty title keeps the layout's own text.
        if (!TextUtils.isEmpty(content)) tvTitle.setText(content);

        vDividerOfToolbar.setVisibility(View.GONE);
        // Glide loads the avatar passed by the caller into imgAvatar.
        Glide.with(this).load(avatar).into(imgAvatar);

        contentTip.setText(getString(R.string.prompt_channel_manager_list_tip));

        // A missing list is replaced by an empty one so the adapter never gets null; the same null
        // test decides below whether to fetch.
        if (intent.<ChannelManager>getParcelableArrayListExtra("channelManagers") != null)
            channelManagers = intent.getParcelableArrayListExtra("channelManagers");
        else
            channelManagers = new ArrayList<>();

        // The city label is hidden when the saved city name is 全国 and shown with that name
        // otherwise.
        if (SpManager.getInstance().getLocationCityName().equals("全国")) {
            textLocation.setVisibility(View.GONE);
        } else {
            textLocation.setText(SpManager.getInstance().getLocationCityName());
            textLocation.setVisibility(View.VISIBLE);
        }

        consultListener = new ChannelManagerAdapter.ConsultListener() {
            @Override
            public void onItemClickListener(int position) {
                String title = "";
                if (!TextUtils.isEmpty(content)) {
                    int index = content.indexOf("-");
                    if (index > -1) title = content.substring(0, index);
                }
                // Unlike the consult action, a tap on your own entry still opens the profile; the
                // flag is passed along instead.
                boolean isChannelHimSelf = isChannelHimSelf(channelManagers.get(position));
                ChannelManagerProfileActivity.startActForResult(ChannelManagerListActivity.this, REQUEST_CODE_BROSWER_MANAGER_PROFILE, loanAmount, period, productId, productType, content, channelManagers.get(position), isChannelHimSelf);
            }

            @Override
            public void consultChannelManager(int position) {
                // Consulting yourself is blocked with a toast; any other manager is returned to
                // the caller at once.
                if (isChannelHimSelf(channelManagers.get(position))) {
                    showToast("不能给自己下单哦~");
                    return;
                }
                setResultAndFinish(channelManagers.get(position));
            }
        };
        adapter = new ChannelManagerAdapter(this, channelManagers, consultListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        // The fetch runs only when no list extra was given, so passing even an empty list skips
        // the request.
        if (intent.<ChannelManager>getParcelableArrayListExtra("channelManagers") == null)
            requestManagersByProId();
    }

    private boolean isChannelHimSelf(@NonNull ChannelManager channelManager) {
        // True only when a user account is loaded and its messaging account equals the manager's
        // messaging username; TextUtils.equals also treats two null names as equal.
        return UserAccountManager.getInstance().getData() != null && channelManager != null && TextUtils.equals(UserAccountManager.getInstance().getData().getEmAccount(), channelManager.getEaseMobUserName());
    }

    /**
     * 获取产品下的推荐渠道经理
     */
    private void requestManagersByProId() {
        // Builds the request from the product id and the saved city code; only replies that pass
        // isFunc1Success reach onMyNext.
        App.getInstance().getKuaiGeApi().getChannelManagerByProId(RequestParameter.getChannelManagerByProId(productId, SpManager.getInstance().getLocationCityCode()))
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseDataRequestInfo<List<ChannelManager>>>() {
                    @Override
                    protected void onMyNext(BaseDataRequestInfo<List<ChannelManager>> o) {
                        // A non-empty reply replaces the list with a fresh copy and passes that
                        // same object to the adapter, keeping the listener and adapter in sync; a
                        // null or empty reply keeps the current list and shows a toast.
                        if (o.getData() != null && o.getData().size() > 0) {
                            channelManagers = new ArrayList<>();
                            channelManagers.addAll(o.getData());
                            adapter.setNewData(channelManagers);
                            adapter.notifyDataSetChanged();
                        } else {
                            showToast("该产品暂无客户经理");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data from the profile request is forwarded; the manager it
        // carries is returned unchanged as this screen's own result.
        if (requestCode == REQUEST_CODE_BROSWER_MANAGER_PROFILE && resultCode == RESULT_OK && data != null) {
            setResultAndFinish(data.<ChannelManager>getParcelableExtra("channelManager"));
        }
    }

    private void setResultAndFinish(ChannelManager channelManager) {
        Intent intent = new Intent();
        // This extra key and RESULT_OK form the contract callers read; both pick paths end here.
        intent.putExtra("channelManager", channelManager);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected int getLayoutResID() {
        // This layout must contain every id the view binder requires.
        return R.layout.activity_channel_manager_list;
    }
}

/*
 * Lets the user pick chat recipients for sharing a product and returns their chat account names to
 * the Activity that started it. onCreate reads productId from the intent, sets up the header and
 * list, then requests the share-user list. The response's channel managers fill the RecyclerView,
 * and the whole response is kept for the partner button. Tapping a row returns that single
 * account, while the share-to-partner button returns every partner's account. Both paths go
 * through setResultToActivity, which packs easeUsernameList under EASE_USERNAME_LIST with
 * RESULT_OK and finishes.
 */
package com.welnozo.android.function.external.easemob.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.external.easemob.adapter.ShareUserListAdapter;
import com.welnozo.android.function.external.easemob.bean.EUser;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.OrderShareListInfo;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderShareListActivity extends SwipeBackActivity {
    @Bind(R.id.tv_header_back)
    TextView tvHeaderBack;
    @Bind(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @Bind(R.id.tv_header_right)
    TextView tvHeaderRight;
    @Bind(R.id.tv_share_to_partner)
    TextView tvShareToPartner;
    @Bind(R.id.ll_multi_select)
    LinearLayout llMultiSelect;
    @Bind(R.id.ll_user_avatar_container)
    LinearLayout llUserAvatarContainer;
    @Bind(R.id.tv_select_from_contact)
    TextView tvSelectFromContact;
    @Bind(R.id.rv_ease_user)
    RecyclerView rvEaseUser;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * Extra key under which the caller reads the selected account list from the result intent.
     */
    public static final String EASE_USERNAME_LIST = "ease_username_list";
    private ShareUserListAdapter adapter;
    /**
     * The adapter is given this same list; it is appended to in place rather than replaced, so the
     * adapter keeps seeing the rows.
     */
    private List<EUser> userList;
    /**
     * Accounts sent back to the caller; each selection path clears it before filling, so a result
     * never mixes a tapped row with partners.
     */
    private ArrayList<String> easeUsernameList = new ArrayList<>();
    /**
     * -1 when the launching intent carries no productId extra; it is passed as-is into the request
     * parameters.
     */
    private long productId;

    /**
     * Whole response, kept so the partner list is available later; it stays null until a response
     * passes the filter, which shareToPartner checks.
     */
    private OrderShareListInfo mOrderShareListInfo;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_order_share_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        productId = getIntent().getLongExtra("productId", -1);
        // Order matters: initView creates userList and adapter, which initListener and the
        // response handler both use.
        initView();
        initListener();
        requestRecentContact();
    }

    private void initView() {
        tvHeaderTitle.setText("选择一个聊天");
        tvHeaderTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
        tvHeaderBack.setText("关闭");
        tvHeaderBack.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tvHeaderBack.setTextColor(ContextCompat.getColor(this, R.color.white));

        userList = new ArrayList<>();
        // The adapter shares userList with the response handler, so notifyDataSetChanged alone is
        // enough to show appended rows.
        adapter = new ShareUserListAdapter(userList, this);
        rvEaseUser.setLayoutManager(new LinearLayoutManager(this));
        rvEaseUser.setAdapter(adapter);
    }

    private void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Example: tapping position 2 sends a one-element list holding the chat account of
                // userList.get(2).
                easeUsernameList.clear();
                easeUsernameList.add(userList.get(position).getEmAccount());
                setResultToActivity();
            }
        });
    }

    private void requestRecentContact() {
        JSONObject requestJson = RequestParameter.listShareUser(productId);
        // Responses that isFunc1Success rejects never reach onMyNext, so neither the list nor
        // mOrderShareListInfo is updated for them.
        App.getInstance().getKuaiGeApi().listShareUser(requestJson)
                .compose(App.getInstance().<OrderShareListInfo>applySchedulers())
                .filter(new isFunc1Success<OrderShareListInfo>(this))
                .subscribe(new MySubscriber<OrderShareListInfo>() {
                    @Override
                    protected void onMyNext(OrderShareListInfo data) {
                        mOrderShareListInfo = data;
                        if (data != null && data.getData() != null) {
                            // Only channel managers go into the visible list; partners stay in
                            // mOrderShareListInfo for the share button.
                            if (data.getData().getChannelManagers() != null) {
                                userList.addAll(data.getData().getChannelManagers());
                            }
                            // The empty view follows the list size after appending, so a missing
                            // or empty manager list shows it.
                            if (userList.size() == 0) {
                                llEmpty.setVisibility(View.VISIBLE);
                            } else {
                                llEmpty.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @OnClick({R.id.tv_header_back, R.id.tv_header_right, R.id.tv_share_to_partner})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.tv_header_back:
                finish();
                break;
            case R.id.tv_share_to_partner:
                shareToPartner();
                break;
        }
    }

    private void shareToPartner() {
        // A missing response, data or partner list shows the no-partner toast, and so does an
        // empty partner list below.
        if (mOrderShareListInfo == null || mOrderShareListInfo.getData() == null || mOrderShareListInfo.getData().getPartners() == null) {
            showToast("暂无合伙人信息");
        } else {
            if (mOrderShareListInfo.getData().getPartners().size() == 0) {
                showToast("暂无合伙人信息");
            } else {
                // Partners replace any earlier selection; with three partners, the result holds
                // their three accounts in list order.
                easeUsernameList.clear();
                for (EUser user : mOrderShareListInfo.getData().getPartners()) {
                    easeUsernameList.add(user.getEmAccount());
                }
            }
        }
        setResultToActivity();
    }

    /**
     * 将选中的环信账号列表返回给调用的Activity
     */
    private void setResultToActivity() {
        // setResult runs before finish, so the result is in place when the caller's
        // onActivityResult receives it.
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(OrderShareListActivity.EASE_USERNAME_LIST, easeUsernameList);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

}

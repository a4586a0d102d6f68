/*
 * Shows the user's bank cards so one can be picked, returning the chosen card as JSON to the
 * caller, and lets cards be added or unbound. onCreate binds the views, wires the refresh and item
 * listeners, shows the loading state and calls requestData. requestData replaces the contents of
 * mBankCardList with the server's list and refreshes the adapter through updateUI. A successful
 * add, reported through onActivityResult, and a successful unbind both call requestData again, so
 * the list is reloaded from the server rather than edited locally. mBankCardList is the one list
 * shared with BankCardAdapter, so it is cleared and refilled in place and never replaced.
 */
package com.welnozo.android.function.business.earning.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.base.OnItemLongClickListener;
import com.welnozo.android.function.business.earning.adapter.BankCardAdapter;
import com.welnozo.android.net.ResultCode;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BandCardListInfo;
import com.welnozo.android.request.bean.BankCard;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.widget.AlertUtils;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BankCardListActivity extends SwipeBackActivity {
    /**
     * The selected id comes in through the intent and is handed to the adapter. The picked card
     * goes back out as a fastjson string of the BankCard.
     */
    public static final String EXTRA_SELECTED_BANK_CARD_ID = "extra_selected_bank_card_id";
    public static final String EXTRA_BANK_CARD = "extra_bank_card";
    
    @Bind(R.id.title)
    TextView tvTitle;
    @Bind(R.id.tool_bar_btn_close)
    RelativeLayout rlClose;
    @Bind(com.hyphenate.easeui.R.id.ab_action)
    TextView tvAction;

    @Bind(R.id.status_view)
    StatusView mStatusView;
    @Bind(R.id.data_empty_view)
    DataEmptyView mDataEmptyView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    
    /**
     * This is the same instance the adapter holds; requestData clears and refills it in place so
     * the adapter sees the new rows.
     */
    private List<BankCard> mBankCardList;
    private BankCardAdapter mAdapter;
    /**
     * Overwritten in initView with the intent extra, which is null when the caller passed none.
     */
    private String mSelectedBankCardId = "";
    
    /**
     * requestCode is chosen by the caller and comes back unchanged in its onActivityResult.
     */
    public static void startActForResult(Activity activity, String cardId, int requestCode) {
        Intent intent = new Intent(activity, BankCardListActivity.class);
        intent.putExtra(EXTRA_SELECTED_BANK_CARD_ID, cardId);
        activity.startActivityForResult(intent, requestCode);
    }
    
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_bank_card_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        registerListener();
        
        mStatusView.showLoading();
        requestData();
    }

    @Override
    @OnClick({R.id.iv_back, com.hyphenate.easeui.R.id.ab_action})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case com.hyphenate.easeui.R.id.ab_action:
                // The add screen is opened with the first card so it can prefill the holder name
                // and masked phone. With an empty list the button does nothing.
                if (mBankCardList != null && mBankCardList.size() > 0){
                    AddBankCardAct.startActForResult(this, mBankCardList.get(0));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK triggers a reload, whatever the request code. The only request this
        // activity starts is AddBankCardAct's.
        if (resultCode == RESULT_OK) {
            requestData();
        }
    }

    private void initView() {
        mSelectedBankCardId = getIntent().getStringExtra(EXTRA_SELECTED_BANK_CARD_ID);

        tvTitle.setText("选择银行卡");
        rlClose.setVisibility(View.VISIBLE);
        // The drawable's own minimum size is used as its bounds, and it is placed to the right of
        // the action text as the add icon.
        Drawable drawableRight = ContextCompat.getDrawable(this, R.mipmap.icon_common_add_normal_black);
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        tvAction.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
        tvAction.setVisibility(View.VISIBLE);

        mBankCardList = new ArrayList<>();
        mAdapter = new BankCardAdapter(this, mBankCardList, mSelectedBankCardId);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void registerListener() {
        // Only pull-to-refresh is used; the list comes from a single request with no paging
        // parameter, so load-more stays off.
        mSmartRefreshLayout.setEnableLoadmore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData();
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                BankCard bankCard = mBankCardList.get(position);
                // A null entry finishes without calling setResult, so the caller sees
                // RESULT_CANCELED. A valid entry is returned as JSON under EXTRA_BANK_CARD.
                if (bankCard == null){
                    showToast("无效银行卡");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_BANK_CARD, JSONObject.toJSONString(bankCard));
                    setResult(RESULT_OK, intent);
                    
                }
                finish();
            }
        });
        mAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void OnLongClick(int position, View view) {
                showDeleteBankCardDialog(position);
            }
        });
    }

    /**
     * 查询银行卡列表
     */
    private void requestData() {
        // Called for the first load, for pull-to-refresh, for the error retry, after an add and
        // after an unbind. Each call shows a wait dialog that onMyNext and onError dismiss.
        showWaitDialog();
        JSONObject jsonObject = RequestParameter.listMyBankAccount();
        App.getInstance().getKuaiGeApi().listMyBankAccount(jsonObject)
                .compose(App.getInstance().<BandCardListInfo>applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BandCardListInfo>() {
                    @Override
                    protected void onMyNext(BandCardListInfo response) {
                        dismissWaitDialog();
                        mSmartRefreshLayout.finishRefresh();
                        mStatusView.hide();

                        // The list is cleared before the refill, so a reload never duplicates
                        // rows. A null data field yields an empty list and shows the empty view.
                        mBankCardList.clear();
                        if (response.getData() != null){
                            mBankCardList.addAll(response.getData());
                        }
                        updateUI();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitDialog();
                        mSmartRefreshLayout.finishRefresh();
                        // The error view's retry simply calls requestData again, and the error is
                        // then passed on to the base subscriber.
                        mStatusView.showError(new StatusView.Button.OnClickListener() {
                            @Override
                            public void onClick() {
                                requestData();
                            }
                        });
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                        // A reply that isFunc1Success refuses reaches neither onMyNext nor onError.
                        mSmartRefreshLayout.finishRefresh();
                    }
                });
    }

    private void updateUI() {
        // The empty-state view follows the list size. notifyDataSetChanged redraws all rows
        // because the list was rebuilt as a whole.
        if (mBankCardList.size() > 0){
            mDataEmptyView.hide();
        } else {
            mDataEmptyView.show();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 长按删除银行卡
     */
    private void showDeleteBankCardDialog(final int index) {
        // index comes from the long-pressed adapter position and indexes the same list the adapter
        // shows.
        final BankCard bankCard = mBankCardList.get(index);

        String cardString = "";
        // Only the last four characters are shown; for example "123456789" gives "6789". An
        // account of four or fewer characters shows no tail.
        if (!TextUtils.isEmpty(bankCard.getAccount()) && bankCard.getAccount().length() > 4){
            cardString = bankCard.getAccount().substring(bankCard.getAccount().length() - 4);
        }
        
        AlertUtils.commonDeleteDialog(this, TextUtils.concat("解绑'", bankCard.getBankName(), "-", bankCard.getCardName(), "尾号", cardString, "'").toString(), "", 
                "解绑", new AlertUtils.DeleteCallback() {
                    @Override
                    public void onDelete() {
                        deleteBankCardAccount(bankCard.getAccountId());
                    }
                }).show();
    }

    /**
     * 删除银行卡帐号
     */
    private void deleteBankCardAccount(long accountId) {
        if (accountId <= 0) {
            showToast("解绑失败，无效银行卡id");
            return;
        }

        // Unbinding is refused when only one card is left, so the account keeps a card for
        // withdrawals. The check uses the local list, which reflects the last successful
        // requestData.
        if (mBankCardList.size() == 1) {
            AlertUtils.showCommonTipDialog(this, "当前无法解绑银行卡", "为了保证可以申请提现，账号必须要保留一张银行卡");
            return;
        }

        showWaitDialog("正在解绑…");
        JSONObject jsonObject = RequestParameter.deleteBankAccount(accountId);
        App.getInstance()
                .getKuaiGeApi()
                .deleteBankAccount(jsonObject)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseResutInfo>() {
                    @Override
                    protected void onMyNext(BaseResutInfo response) {
                        dismissWaitDialog();
                        // The code is checked again here. Only on success is RESULT_OK set,
                        // telling the caller the list changed, and the list reloaded from the
                        // server.
                        if (ResultCode.isSuccess(response.code)) {
                            showToast("解绑成功");
                            setResult(RESULT_OK);
                            requestData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the wait dialog is closed here; the base subscriber handles the
                        // rest of the error.
                        dismissWaitDialog();
                        super.onError(e);
                    }
                });
    }
}

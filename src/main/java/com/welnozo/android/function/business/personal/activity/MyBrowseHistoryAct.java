/*
 * Shows the user's browsed products in a pull-to-refresh list grouped under section headers, and
 * lets the user delete some or all of them. onCreate builds the list, adapter and layout manager,
 * then the views and listeners, and starts the first load. Each load asks for page 1 with up to
 * 100 items, and the reply either refills mProducts or switches to the empty or error view.
 * isEditMode drives the toolbar texts, the bottom bar, whether refresh is on and the header
 * padding. Deleting sends the adapter's selected ids, joined by commas, and reloads on success.
 */
package com.welnozo.android.function.business.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.personal.adapter.BrowseProductAdapter;
import com.welnozo.android.function.business.product.activity.ProductDetailAct500;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.LoanProduct;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.utils.DensityUtils;
import com.welnozo.android.utils.GestureUtil;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.dialog.AskDialog;
import com.welnozo.android.widget.indexBar.decoration.GroupListener;
import com.welnozo.android.widget.indexBar.decoration.SectionDecoration;
import com.welnozo.android.widget.shadow.ShadowView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyBrowseHistoryAct extends SwipeBackActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_clear)
    TextView tvClear;
    @Bind(R.id.tv_edit)
    TextView tvEdit;
    @Bind(R.id.ctv_select_all)
    CheckedTextView ctvSelectAll;
    @Bind(R.id.layout_bottom)
    ShadowView layoutBottom;
    @Bind(R.id.fl_browse_history)
    FrameLayout flBrowseHistory;
    @Bind(R.id.rv_browse_history)
    RecyclerView rvBrowseHistory;
    @Bind(R.id.empty_browse_history)
    DataEmptyView emptyBrowseHistory;
    @Bind(R.id.srl_browse_history)
    SmartRefreshLayout srlBrowseHistory;
    @Bind(R.id.status_browse_history)
    StatusView statusBrowseHistory;
    @Bind(R.id.btn_back_to_top)
    ImageView btnBackToTop;

    private BrowseProductAdapter mProductAdapter;
    /**
     * Created once and afterwards only cleared and refilled, so the instance given to the adapter
     * and read by the header callback is the one that changes.
     */
    private List<LoanProduct> mProducts;
    private boolean isEditMode = false;
    private LinearLayoutManager mLayoutManager;
    private SectionDecoration mSectionDecoration;

    /**
     * Only refresh writes start, always back to 1, and load-more is disabled, so every request is
     * for the first page of at most pageSize items.
     */
    private int start = 1;
    private int pageSize = 100;

    public static void startAct(Context ctx) {
        Intent i = new Intent(ctx, MyBrowseHistoryAct.class);
        ctx.startActivity(i);
    }

    /**
     * The order matters: initView installs the adapter and layout manager that initVar creates,
     * and initEvent attaches a listener to that adapter. The loading overlay stays until the first
     * reply hides it or replaces it with an error.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initVar();
        initView();
        initEvent();

        statusBrowseHistory.showLoading();
        refresh();
    }

    protected void initVar() {
        mProducts = new ArrayList<>();
        mProductAdapter = new BrowseProductAdapter(this, mProducts);
        mLayoutManager = new LinearLayoutManager(this);
    }

    protected void initView() {
        tvTitle.setText("浏览记录");
        srlBrowseHistory.setEnableRefresh(true);
        srlBrowseHistory.setEnableLoadmore(false);
        layoutBottom.setVisibility(View.GONE);

        rvBrowseHistory.setLayoutManager(mLayoutManager);
        rvBrowseHistory.setAdapter(mProductAdapter);

        setSectionDecoration();
    }

    /**
     * Rebuilds the header decoration so its left padding matches the mode, 68dp in edit mode and
     * 18dp otherwise. The old one is removed first, or headers would be drawn once per call; on
     * the first call nothing is added yet, which the count check catches before the null field is
     * used.
     */
    private void setSectionDecoration() {
        if (rvBrowseHistory.getItemDecorationCount() > 0) {
            rvBrowseHistory.removeItemDecoration(mSectionDecoration);
        }

        // Header text is read by position from mProducts each time the decoration asks for it.
        mSectionDecoration = new SectionDecoration(new GroupListener() {
            @Override
            public String getGroupName(int position) {
                // 小标签展示内容
                return mProducts.get(position).getGroupName();
            }
        });

        mSectionDecoration.setTextSize(DensityUtils.dp2px(13));
        mSectionDecoration.setTextColor(ContextCompat.getColor(this, R.color.color_616a7d));
        mSectionDecoration.setBackgroundColor(ContextCompat.getColor(this, R.color.color_eeeff0));
        mSectionDecoration.setHeight(DensityUtils.dp2px(30));

        if (isEditMode) {
            mSectionDecoration.setPaddingLeft(DensityUtils.dp2px(68));
        } else {
            mSectionDecoration.setPaddingLeft(DensityUtils.dp2px(18));
        }

        rvBrowseHistory.addItemDecoration(mSectionDecoration);
    }

    protected void initEvent() {
        srlBrowseHistory.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });

        mProductAdapter.setOnItemClickListener(new BrowseProductAdapter.OnBrowseItemClickListener() {
            @Override
            public void onNormalClick(View view, int position) {
                ProductDetailAct500.startAct(mAct, mProducts.get(position).getProductId());
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // Long press only acts outside edit mode. It turns edit mode on, drops any earlier
                // selection and selects the pressed product; select-all ends up checked only if
                // that one item is the whole list, as in a list of one.
                if (!isEditMode) {
                    showEdit();

                    // 清空上次存储的选中信息
                    mProductAdapter.removeAll();
                    // 长按选中后，自动选中长按项
                    mProductAdapter.addSelectProductId(mProducts.get(position).getProductId());
                    if (mProducts.size() == mProductAdapter.getSelectProductIds().size()) {
                        ctvSelectAll.setChecked(true);
                    } else {
                        ctvSelectAll.setChecked(false);
                    }
                }
            }

            @Override
            public void onEditModeClick(View view, int position) {
                // Toggles the tapped product, then syncs select-all: with 5 products and 5
                // selected it is checked; deselecting one leaves 4 of 5 and unchecks it.
                mProductAdapter.toggleSelectProductId(mProducts.get(position).getProductId());
                if (mProducts.size() == mProductAdapter.getSelectProductIds().size()) {
                    ctvSelectAll.setChecked(true);
                } else {
                    ctvSelectAll.setChecked(false);
                }
            }
        });

        rvBrowseHistory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(-1) is true while the list is not at its top, which is when
                // the back-to-top button is shown.
                if (rvBrowseHistory.canScrollVertically(-1)) {
                    btnBackToTop.setVisibility(View.VISIBLE);
                } else {
                    btnBackToTop.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });

        btnBackToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scrolls only when not already at the top; a double tap on the title does the
                // same.
                if (rvBrowseHistory.canScrollVertically(-1)) {
                    rvBrowseHistory.smoothScrollToPosition(0);
                }
            }
        });

        GestureUtil.doubleClick(tvTitle, new GestureUtil.OnDoubleClickListener() {
            @Override
            public void onDoubleClick(View view) {
                if (rvBrowseHistory.canScrollVertically(-1)) {
                    rvBrowseHistory.smoothScrollToPosition(0);
                }
            }
        });

    }

    /**
     * The edit button switches modes according to isEditMode.
     */
    @OnClick({R.id.fl_back, R.id.tv_clear, R.id.tv_edit, R.id.ctv_select_all, R.id.ctv_delete})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.tv_clear:
                clearHistory();
                break;
            case R.id.tv_edit:
                if (isEditMode) {
                    completeEdit();
                } else {
                    showEdit();
                }
                break;
            case R.id.ctv_select_all:
                toggleSelectAll();
                break;
            case R.id.ctv_delete:
                deleteHistory();
                break;
        }
    }

    /**
     * Used by first load, pull-to-refresh, the retry button and after a delete, each starting
     * again from page 1.
     */
    private void refresh() {
        start = 1;
        requestBrowseProduct();
    }

    private void requestBrowseProduct() {
        App.getInstance().getKuaiGeApi()
                .getBrowserProducts(RequestParameter.getBrowseProducts(start, pageSize))
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<List<LoanProduct>>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<List<LoanProduct>> data) {
                        onBrowseProductRequestSuccess(data);
                    }

                    @Override
                    public void onFailed(BaseResutInfo resultInfo) {
                        onBrowseProductRequestFailed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, then the same failure path as a reply the
                        // server marked as failed.
                        super.onError(e);
                        onBrowseProductRequestFailed();
                    }
                });
    }

    private void onBrowseProductRequestSuccess(BaseDataRequestInfo<List<LoanProduct>> response) {
        srlBrowseHistory.finishRefresh();
        statusBrowseHistory.hide();

        // Null and empty data both count as no records: the empty view is shown and the list is
        // cleared, so rows from a previous load disappear.
        if (response.getData() == null || response.getData().size() <= 0) { // 无数据
            emptyBrowseHistory.show("暂无浏览记录");

            mProducts.clear();
            mProductAdapter.notifyDataSetChanged();
        } else {
            emptyBrowseHistory.hide();

            // Replaces rather than appends, since every request is for page 1.
            mProducts.clear();
            mProducts.addAll(response.getData());
            mProductAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Failure clears the list too, so old rows do not stay under the error view; its retry button
     * shows loading again and reloads from page 1.
     */
    private void onBrowseProductRequestFailed() {
        srlBrowseHistory.finishRefresh();

        statusBrowseHistory.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                statusBrowseHistory.showLoading();
                refresh();
            }
        });

        mProducts.clear();
        mProductAdapter.notifyDataSetChanged();
    }

    /**
     * Each outcome path dismisses the wait dialog shown here; a network error passes null to
     * onDeleteFailed so the fixed message is used.
     */
    private void deleteBrowseProduct(String productIds) {
        showWaitDialog();
        App.getInstance().getKuaiGeApi()
                .deleteBrowseProduct(RequestParameter.deleteBrowseProduct(productIds))
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseResutInfo>() {
                    @Override
                    public void onSuccess(BaseResutInfo data) {
                        onDeleteSuccess(data);
                    }

                    @Override
                    public void onFailed(BaseResutInfo resultInfo) {
                        onDeleteFailed(resultInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onDeleteFailed(null);
                    }
                });
    }

    /**
     * Reloads the list and clears the selection and the select-all check; edit mode itself stays
     * on.
     */
    private void onDeleteSuccess(BaseResutInfo response) {
        dismissWaitDialog();
        refresh();
        mProductAdapter.removeAll();
        ctvSelectAll.setChecked(false);
    }

    private void onDeleteFailed(BaseResutInfo response) {
        dismissWaitDialog();
        // Shows the server's msg when present and non-empty, otherwise the fixed failure text.
        if (null != response && !TextUtils.isEmpty(response.msg)) {
            showToast(response.msg);
        } else {
            showToast("删除失败");
        }
    }

    private void clearHistory() {
        new AskDialog.Builder(this)
                .title("提示")
                .tip("确定清空浏览记录？")
                .ensureText("确定")
                .cancelText("取消")
                .addEnsureListener(new AskDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                        // After confirmation a request is sent only when the list has items; an
                        // empty list just shows a toast without a server call.
                        if (mProducts != null && mProducts.size() > 0) {
                            deleteBrowseProduct("");
                        } else {
                            showToast("已清空浏览记录");
                        }
                    }
                })
                .show();
    }

    private void completeEdit() {
        // Leaving edit mode restores the edit and clear buttons, hides the bottom bar, turns
        // pull-to-refresh back on and moves headers back to 18dp.
        isEditMode = false;
        tvEdit.setText("编辑");
        tvClear.setVisibility(View.VISIBLE);
        layoutBottom.setVisibility(View.GONE);

        mProductAdapter.setEditMode(isEditMode);
        srlBrowseHistory.setEnableRefresh(true);
        setSectionDecoration();
    }

    private void showEdit() {
        // Pull-to-refresh is turned off while in edit mode, so the list is not reloaded during
        // selection, and headers move to 68dp.
        isEditMode = true;
        tvEdit.setText("完成");
        tvClear.setVisibility(View.GONE);
        layoutBottom.setVisibility(View.VISIBLE);

        mProductAdapter.setEditMode(isEditMode);
        srlBrowseHistory.setEnableRefresh(false);
        setSectionDecoration();
    }

    private void toggleSelectAll() {
        // The check is flipped first and then read back, so the branch acts on the new state:
        // checked selects every product, unchecked clears the selection.
        ctvSelectAll.setChecked(!ctvSelectAll.isChecked());

        if (ctvSelectAll.isChecked()) {
            mProductAdapter.selectAll();
        } else {
            mProductAdapter.removeAll();
        }
    }

    private void deleteHistory() {
        // A missing adapter and a null or empty selection both show the same prompt and send
        // nothing.
        if (null == mProductAdapter) {
            showToast("请选择要删除的浏览记录");
            return;
        }
        if (mProductAdapter.getSelectProductIds() == null || mProductAdapter.getSelectProductIds().isEmpty()) {
            showToast("请选择要删除的浏览记录");
            return;
        }
        deleteBrowseProduct(getDeleteProductIdStr());
    }

    /**
     * Joins the selected ids with commas and no trailing separator, e.g. ids 3, 7 and 9 give
     * "3,7,9"; isFirst puts a comma before every id but the first, in the order the adapter's
     * collection yields.
     */
    private String getDeleteProductIdStr() {
        StringBuilder productIdStr = new StringBuilder();
        boolean isFirst = true;
        for (long id : mProductAdapter.getSelectProductIds()) {
            if (isFirst) {
                isFirst = false;
            } else {
                productIdStr.append(",");
            }
            productIdStr.append(id);
        }
        return productIdStr.toString();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.mine_act_browse_history;
    }
}

/*
 * Shows a list of loan agencies from which the user picks one, either returning it to the caller
 * or opening the product filter page with it. onCreate reads the launch extras, builds the adapter
 * and decorations, wires the listeners, then requests agencies for the product type. convertData
 * turns the response plus locally saved history into one sorted list of rows: a history row "#", a
 * hot row "热", a no-limit row "*", then the normal agencies by pinyin. mDataList is shared by the
 * adapter, both section decorations, the index bar map and the comparator, so it must be rebuilt
 * before updateUI notifies the adapter.
 */
package com.welnozo.android.function.business.product.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.business.product.adapter.LoanAgencyAdapter;
import com.welnozo.android.function.external.easemob.cache.manager.AgencyHistoryManager;
import com.welnozo.android.function.external.easemob.cache.tablebean.AgencyHistory;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.LoanAgency;
import com.welnozo.android.request.bean.LoanAgencyInfo;
import com.welnozo.android.request.bean.SortLoanAgency;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.DensityUtils;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.OKIndexView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.indexBar.decoration.GroupListener;
import com.welnozo.android.widget.indexBar.decoration.SectionDecoration;
import com.welnozo.android.widget.indexBar.decoration.SimpleDividerDecoration;
import com.welnozo.android.widget.supertextview.SuperTextView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectAgencyActivity extends SwipeBackActivity{
    /**
     * Integer extra; when it is absent initVar falls back to -1, and that value is what the list
     * request is built with.
     */
    public static final String EXTRA_PRODUCT_TYPE = "productType";//贷款类型

    public static final String EXTRA_CHECKED_AGENCY_ID = "loanAgencyId";//选中的机构id

    /**
     * Boolean extra that decides whether a pick returns a result to the caller or opens the filter
     * page.
     */
    public static final String EXTRA_FOR_RESULT = "forResult";

    @Bind(R.id.v_divider)
    View vDivider;

    //顶部标题
    @Bind(R.id.tv_title)
    TextView tvTitle;

    //机构列表
    @Bind(R.id.rv_agency)
    RecyclerView rvAgency;

    //索引栏
    @Bind(R.id.index_bar)
    OKIndexView mIndexBar;

    //右边索引悬浮框
    @Bind(R.id.stv_hint_text)
    SuperTextView stvHintText;

    @Bind(R.id.data_empty_view)
    DataEmptyView mDataEmptyView;

    @Bind(R.id.status_view)
    StatusView mStatusView;

    //RecyclerView布局管理器
    private LinearLayoutManager mLayoutManager;

    private LoanAgencyAdapter mAdapter;

    /**
     * Set from the intent in initVar; stays -1 for the normal start paths, which never put a
     * product type.
     */
    private int mProductType = -1;

    /**
     * When true, item clicks call setResultAndFinish instead of starting
     * FiltrateProductActivity500.
     */
    private boolean isStartForResult = false;

    //数据列表
    private List<SortLoanAgency> mDataList;

    //分类装饰，灰色
    private SectionDecoration mSectionDecorationGray;

    //分类装饰，白色
    private SectionDecoration mSectionDecorationWhite;

    /**
     * Reused across loads and set back to null when there is no saved history, so a later load
     * creates it again.
     */
    private SortLoanAgency mConvertHistory;//历史

    private SortLoanAgency mConvertHot;//热门

    private SortLoanAgency mConvertNoLimit;//机构不限

    /**
     * Holds only the normal agency rows of the last conversion; updateUI checks its size to show
     * or hide the empty view.
     */
    private List<SortLoanAgency> mConvertAgency;

    // 索引map, key=拼音，value=位置
    private Map<String, Integer> mIndexMap = new HashMap<>();

    /**
     * Both normal starts leave out the product type, so the request is made with -1 and a pick
     * opens the filter page.
     */
    public static void startActNormal(Fragment from) {
        Intent intent = new Intent(from.getContext(), SelectAgencyActivity.class);
        intent.putExtra(EXTRA_FOR_RESULT, false);
        from.startActivity(intent);
    }

    public static void startActNormal(Context from) {
        Intent intent = new Intent(from, SelectAgencyActivity.class);
        intent.putExtra(EXTRA_FOR_RESULT, false);
        from.startActivity(intent);
    }

    /**
     * Both result starts pass the product type and forResult true; the caller receives
     * RESULT_FIRST_USER with a "loanAgency" extra.
     */
    public static void startActForResult(Activity from, int productType, int requestCode) {
        Intent intent = new Intent(from, SelectAgencyActivity.class);
        intent.putExtra(EXTRA_PRODUCT_TYPE, productType);
        intent.putExtra(EXTRA_FOR_RESULT, true);
        from.startActivityForResult(intent, requestCode);
    }

    public static void startActForResult(Fragment from, int productType, int requestCode) {
        Intent intent = new Intent(from.getContext(), SelectAgencyActivity.class);
        intent.putExtra(EXTRA_PRODUCT_TYPE, productType);
        intent.putExtra(EXTRA_FOR_RESULT, true);
        from.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_select_agency;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: initView needs the adapter made in initVar, registerListener needs
        // that adapter and the bound views, and requestData comes last so its result lands in a
        // ready list.
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        registerListener();
        requestData();
    }

    private void initVar() {
        mProductType = getIntent().getIntExtra(EXTRA_PRODUCT_TYPE, -1);
        isStartForResult = getIntent().getBooleanExtra(EXTRA_FOR_RESULT, false);
        mDataList = new ArrayList<>();
        mAdapter = new LoanAgencyAdapter(this, mDataList);
    }


    /**
     * Three decorations are added to the list: a gray pinyin header, a white header for the
     * history and hot rows, and a thin divider.
     */
    private void initView() {
        tvTitle.setText("选择放款机构");
        vDivider.setVisibility(View.GONE);
        mLayoutManager = new LinearLayoutManager(this);
        rvAgency.setLayoutManager(mLayoutManager);
        rvAgency.setAdapter(mAdapter);

        int grayColor = ContextCompat.getColor(this, R.color.color_eeeff0);
        int whiteColor = ContextCompat.getColor(this, R.color.white);
        // 灰色Item
        mSectionDecorationGray = new SectionDecoration(new GroupListener() {
            @Override
            public String getGroupName(int position) {
                String pinyin = mDataList.get(position).getPinyin();
                String chinese = mDataList.get(position).getChinese();

                if (TextUtils.equals("#", chinese) ||
                        TextUtils.equals("热", chinese)) {
                    return "";
                }
                return pinyin;
            }
        });
        mSectionDecorationGray.setTextSize(DensityUtils.dp2px(15f));
        mSectionDecorationGray.setTextColor(ContextCompat.getColor(this, R.color.font_c1));
        mSectionDecorationGray.setBackgroundColor(grayColor);
        mSectionDecorationGray.setHeight(DensityUtils.dp2px(30f));
        mSectionDecorationGray.setPaddingLeft(DensityUtils.dp2px(18f));

        // 白色Item
        mSectionDecorationWhite = new SectionDecoration(new GroupListener() {
            @Override
            public String getGroupName(int position) {
                String chinese = mDataList.get(position).getChinese();

                if (TextUtils.equals("#", chinese)) {
                    return "常用";
                } else if (TextUtils.equals("热", chinese)) {
                    return "热门机构";
                }
                return "";
            }
        });
        mSectionDecorationWhite.setTextSize(DensityUtils.dp2px(18f));
        mSectionDecorationWhite.setTextColor(ContextCompat.getColor(this, R.color.font_c1));
        mSectionDecorationWhite.setBackgroundColor(whiteColor);
        mSectionDecorationWhite.setHeight(DensityUtils.dp2px(30f));
        mSectionDecorationWhite.setPaddingLeft(DensityUtils.dp2px(18f));

        // The gray decoration is added before the white one, so it is drawn first.
        rvAgency.addItemDecoration(mSectionDecorationGray);
        rvAgency.addItemDecoration(mSectionDecorationWhite);

        SimpleDividerDecoration sdd = new SimpleDividerDecoration();
        sdd.setMarginLeft(DensityUtils.dp2px(16f));
        sdd.setHeight(1);
        sdd.setColor(ContextCompat.getColor(this, R.color.color_e6e6e6));
        rvAgency.addItemDecoration(sdd);

    }

    private void registerListener() {
        // A click on an agency saves it to history first, so it shows in the history row on the
        // next load; the no-limit click saves nothing.
        mAdapter.setOnItemClickListener(new LoanAgencyAdapter.OnItemClickListener() {
            @Override
            public void onClickAgency(LoanAgency loanAgency) {
                saveHistory(loanAgency);
                // 筛选页面
                if (isStartForResult) {
                    setResultAndFinish(loanAgency);
                } else {
                    // In the normal mode the selected agency goes to the filter page, with -1,
                    // null and "" in the other arguments.
                    FiltrateProductActivity500.startAct(mAct, -1, null, loanAgency, "");
                }
            }

            @Override
            public void onClickNoLimit() {

                // 筛选页面
                if (isStartForResult) {
                    // null here means no agency restriction; the caller receives a null
                    // "loanAgency" extra.
                    setResultAndFinish(null);
                } else {
                    FiltrateProductActivity500.startAct(mAct, -1, null, null, "");
                }
            }
        });

        // While a finger is on the index bar, the list jumps to the first row of the touched
        // letter and the letter floats in the hint box; on touch up the hint is hidden.
        mIndexBar.addOnSelectedListener(new OKIndexView.OnSelectedListener() {
            @Override
            public void onSelected(String index, int position, boolean isTouchUp) {
                if (isTouchUp) {
                    stvHintText.setVisibility(View.GONE);
                } else {
                    // The position comes from mIndexMap, which getIndexData fills with the first
                    // row of each index entry.
                    int pos = mIndexMap.get(index);
                    if (pos >= 0 && position < mDataList.size()) {
                        mLayoutManager.scrollToPositionWithOffset(pos, 0);
                    }
                    stvHintText.setText(index);
                    stvHintText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * History is stored under the user's mobile number, or "" when there is no account data, so
     * each account keeps its own list.
     */
    private void saveHistory(LoanAgency loanAgency) {
        if (loanAgency == null) {
            return;
        }
        AgencyHistoryManager.save(UserAccountManager.getInstance().getData() == null ?
                        "" :
                        UserAccountManager.getInstance().getData().getMobile(),
                loanAgency.getId(),
                loanAgency.getIcon(),
                loanAgency.getName());
    }

    /**
     * Reads history with the same mobile key saveHistory uses and copies id, name and logo into
     * new LoanAgency objects; it returns an empty list, never null, when nothing is stored.
     */
    private List<LoanAgency> queryHistory() {
        String mobile = UserAccountManager.getInstance().getData() == null ? "" : UserAccountManager.getInstance().getData().getMobile();
        List<LoanAgency> result = new ArrayList<>();
        List<AgencyHistory> history = AgencyHistoryManager.getAll(mobile);
        if (history != null) {
            LoanAgency temp;
            for (int i = 0; i < history.size(); i++) {
                temp = new LoanAgency();
                temp.setId(history.get(i).getAgencyId());
                temp.setName(history.get(i).getAgencyName());
                temp.setIcon(history.get(i).getAgencyLogo());
                result.add(temp);
            }
        }
        return result;
    }

    /**
     * Shows the loading state, then asks the API for agencies of mProductType; the call goes
     * through the app's shared schedulers and the isFunc1Success filter before reaching the
     * subscriber.
     */
    private void requestData() {
        mStatusView.showLoading();
        JSONObject params = RequestParameter.listLoanAgencies(mProductType);
        App.getInstance().getKuaiGeApi().listLoanAgencies(params)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<LoanAgencyInfo>() {
                    @Override
                    protected void onMyNext(LoanAgencyInfo data) {
                        // Hides loading before converting; a null response still goes through
                        // convertData, which clears the list and refreshes the UI.
                        mStatusView.hide();
                        if (data == null) {
                            convertData(null);
                        } else {
                            convertData(data.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The error state's refresh button calls requestData again, which shows
                        // loading and repeats the whole request.
                        mStatusView.showError(new StatusView.Button(getString(R.string.base_status_btn_refresh), new StatusView.Button.OnClickListener() {
                            @Override
                            public void onClick() {
                                requestData();
                            }
                        }));
                    }
                });
    }

    /**
     * Rebuilds mDataList from scratch on each response. History is added only when it is not
     * empty, hot only when the server sends some, no-limit always, then one TYPE_NORMAL row per
     * agency. The list is then sorted so the special rows come first whatever order they were
     * added in.
     */
    private void convertData(LoanAgencyInfo.Data parent) {
        mDataList.clear();

        if (parent == null) {
            updateUI();
            return;
        }

        // The history row is created lazily and its chinese is set to "#", the marker the
        // decorations, index and comparator use to find it.
        if (mConvertHistory == null) {
            mConvertHistory = new SortLoanAgency();
            mConvertHistory.setType(SortLoanAgency.TYPE_HISTORY);
            mConvertHistory.setChinese("#");
        }

        List<LoanAgency> history = queryHistory();

        if (history != null && history.size() > 0) {
            mConvertHistory.setHistories(history);
            mDataList.add(mConvertHistory);
        } else {
            // Dropping the row means the next load creates a fresh one if history has appeared.
            mConvertHistory = null;
        }

        if (parent.getHots() != null && parent.getHots().size() > 0) {
            if (mConvertHot == null) {
                mConvertHot = new SortLoanAgency();
                mConvertHot.setType(SortLoanAgency.TYPE_HOT);
                mConvertHot.setChinese("热");
            }
            mConvertHot.setHots(parent.getHots());
            mDataList.add(mConvertHot);
        } else
            mConvertHot = null;

        // The no-limit row is always present and carries "*" as its marker.
        if (mConvertNoLimit == null) {
            mConvertNoLimit = new SortLoanAgency();
            mConvertNoLimit.setType(SortLoanAgency.TYPE_NO_LIMIT);
            mConvertNoLimit.setChinese("*");
        }
        mDataList.add(mConvertNoLimit);

        if (mConvertAgency == null) {
            mConvertAgency = new ArrayList<>();
        }
        // Cleared on each load so agencies from an earlier response do not pile up.
        mConvertAgency.clear();
        if (parent.getDatas() != null) {
            SortLoanAgency temp;
            for (int i = 0; i < parent.getDatas().size(); i++) {
                temp = new SortLoanAgency();
                temp.setType(SortLoanAgency.TYPE_NORMAL);
                // The agency name goes into chinese; the pinyin used for grouping and sorting is
                // read from the row through getPinyin.
                temp.setChinese(parent.getDatas().get(i).getName());
                temp.setLoanAgency(parent.getDatas().get(i));

                mConvertAgency.add(temp);
            }

        }
        mDataList.addAll(mConvertAgency);
        // Sorting must happen before updateUI, because the index map records positions in the
        // sorted list.
        Collections.sort(mDataList, new MyComparator());

        updateUI();
    }

    /**
     * The empty view depends only on normal agencies: with history or hot rows but no agencies, it
     * is still shown.
     */
    private void updateUI() {
        if (mConvertAgency != null && mConvertAgency.size() > 0) {
            mDataEmptyView.hide();
        } else {
            mDataEmptyView.show();
        }
        mIndexBar.setTextList(getIndexData(mDataList));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Walks the sorted list and keeps the first position of each index key. The hot row is keyed
     * by "热" itself; every other row is keyed by its pinyin. For example, with rows "#", "热", "*"
     * and agencies with pinyin A, A, B, the entries for A and B map to the first A row and the B
     * row.
     */
    private List<String> getIndexData(@NonNull List<SortLoanAgency> dataList) {
        mIndexMap.clear();
        List<String> indexList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            String index = dataList.get(i).getPinyin();
            String chinese = dataList.get(i).getChinese();
            if (TextUtils.equals("热", chinese)) {
                if (!mIndexMap.containsKey(chinese)) {
                    indexList.add(chinese);
                    mIndexMap.put(chinese, i);
                }
            } else {
                if (!mIndexMap.containsKey(index)) {
                    indexList.add(index);
                    mIndexMap.put(index, i);
                }
            }
        }
        return indexList;
    }

    /**
     * Only the close button is wired to this handler, and it just finishes the activity.
     */
    @OnClick({R.id.iv_close})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            finish();
        }

    }

    /**
     * Orders the special rows as "#" history, then "热" hot, then "*" no limit, ahead of all normal
     * rows; two normal rows compare by pinyin string.
     */
    private class MyComparator implements Comparator<SortLoanAgency> {

        @Override
        public int compare(SortLoanAgency lhs, SortLoanAgency rhs) {
            // Computed for every pair but returned only when neither row is a special marker.
            int com = lhs.getPinyin().compareTo(rhs.getPinyin());

            String chinese1 = lhs.getChinese();
            String chinese2 = rhs.getChinese();

            // History is less than every other row and equal only to another history row.
            if (TextUtils.equals("#", chinese1)) {
                if (TextUtils.equals("#", chinese2)) {
                    return 0;
                } else if (TextUtils.equals("热", chinese2)) {
                    return -1;
                } else if (TextUtils.equals("*", chinese2)) {
                    return -1;
                } else {
                    return -1;
                }
            } else if (TextUtils.equals("热", chinese1)) {
                if (TextUtils.equals("#", chinese2)) {
                    return 1;
                } else if (TextUtils.equals("热", chinese2)) {
                    return 0;
                } else if (TextUtils.equals("*", chinese2)) {
                    return -1;
                } else {
                    return -1;
                }
            } else if (TextUtils.equals("*", chinese1)) {
                if (TextUtils.equals("#", chinese2) || TextUtils.equals("热", chinese2)) {
                    return 1;
                } else if (TextUtils.equals("*", chinese2)) {
                    return 0;
                } else {
                    return -1;
                }
            } else {
                // A normal row sorts after any special row.
                if (TextUtils.equals("#", chinese2) || TextUtils.equals("热", chinese2) || TextUtils.equals("*", chinese2)) {
                    return 1;
                } else {
                    return com;
                }
            }
        }
    }

    /**
     * The agency is put under the key "loanAgency", and may be null for the no-limit choice.
     */
    private void setResultAndFinish(LoanAgency loanAgency) {
        Intent intent = new Intent();
        intent.putExtra("loanAgency", loanAgency);
        // The result code is RESULT_FIRST_USER, not RESULT_OK, so callers checking for a pick must
        // match on that code.
        setResult(Activity.RESULT_FIRST_USER, intent);
        finish();
    }
}

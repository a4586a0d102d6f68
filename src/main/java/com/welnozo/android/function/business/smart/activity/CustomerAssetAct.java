/*
 * Activity that leads the user through three consecutive evaluation pages, each a
 * CustomerAssetFragment told its index, shown one at a time in layoutFrame while three checkable
 * nodes and three indicators mark progress. On a normal launch it first asks the server whether
 * intelligent matching is available and builds the pages only on a true answer; a re-evaluation
 * launch skips that check and builds them at once. showNext moves one page forward, and back
 * navigation through showBefore empties the page being left and steps back, finishing from the
 * first page. The public getters and setters hold per-page product id strings, selection counts
 * and selection maps between pages.
 */
package com.welnozo.android.function.business.smart.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.welnozo.android.R;
import com.welnozo.android.App;
import com.welnozo.android.function.business.base.BasePskFragment;
import com.welnozo.android.function.business.smart.fragment.CustomerAssetFragment;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BooleanResultInfo;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.utils.AnalyticsUtil;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.supertextview.SuperTextView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerAssetAct extends SwipeBackActivity {

    @Bind(R.id.layout_frame)
    FrameLayout layoutFrame;
    @Bind(R.id.layout_common_hint_text)
    LinearLayout layoutCommonHintText;
    @Bind(R.id.tv_common_hint_text)
    TextView textCommonHint;
    @Bind(R.id.view_first)
    CheckedTextView viewFirst;
    @Bind(R.id.view_second)
    CheckedTextView viewSecond;
    @Bind(R.id.view_third)
    CheckedTextView viewThird;
    @Bind(R.id.view_indicator_first)
    SuperTextView viewIndicatorFirst;
    @Bind(R.id.view_indicator_second)
    SuperTextView viewIndicatorSecond;
    @Bind(R.id.view_indicator_third)
    SuperTextView viewIndicatorThird;
    @Bind(R.id.ab_action)
    TextView abAction;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.status_asset)
    StatusView mStatusView;
    @Bind(R.id.data_empty_vie_asset)
    DataEmptyView mDataEmptyView;

    // 页码
    private final int BASE_PAGE = 0;
    /**
     * Page indices match positions in frgList, nodeList and viewList and the "index" argument each
     * fragment receives.
     */
    private final int ASSET_PAGE = 1;
    private final int CREDIT_PAGE = 2;

    /**
     * Index of the page now shown, kept in 0..2 by showNext and showBefore; showNode is the one
     * place that writes it after a move.
     */
    private int currentPage = 0;
    // 产品类型
    private int productType;

    // 存放fragment的集合
    private List<BasePskFragment> frgList = new ArrayList<>();
    // 记录每一个fragment中产品的id集合
    private String baseProductIds;
    private String assetProductIds;
    private String creditProductIds;
    // 存储最后匹配的产品id集合
    private String resultProductIds;

    // 记录fragment中勾选信息的参数
    // 基础信息
    private int baseSize = 0;
    /**
     * Stays null until the first setBaseMap call, which then allocates a map that is reused
     * afterwards.
     */
    private Map<String, Object> baseMap = null;

    // 资产服务
    private int assetSize = 0;
    private Map<String, Object> assetMap = null;

    // 信用评估
    private int creditSize = 0;
    private Map<String, Object> creditMap = null;

    // 最终的参数
    private Map<String, Object> finalMap = null;

    /**
     * Replaced in initVar by the launch extra, which is null if the intent carried no matchNo.
     */
    private String matchNo = "";

    // 存储节点的集合
    private List<CheckedTextView> nodeList = new ArrayList<>();

    // 存储 view 的集合
    private List<View> viewList = new ArrayList<>();


    private boolean baseNeedRequest = true;
    private boolean assetNeedRequest = true;
    private boolean creditNeedRequest = true;

    //上一个页面传递过来的贷款金额
    private double loanAmountFromReAsset;

    //是否有重新评估进入
    private boolean isReAsset = false;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_customer_asset;
    }


    /**
     * The record button opens the record screen, the close icon hides the hint banner, and the
     * back icon behaves like the hardware back key.
     */
    @OnClick({R.id.ab_action, R.id.iv_common_hint_close, R.id.iv_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ab_action:
                CustomerAssetRecordAct.startAct(mAct);
                break;
            case R.id.iv_common_hint_close:
                layoutCommonHintText.setVisibility(View.GONE);
                break;
            case R.id.iv_back:
                showBefore();
                break;
        }
    }

    /**
     * Rejects a productType outside 0..2 with a toast and starts nothing; for example, 3 never
     * opens the screen. reasset=false makes onCreate run the server support check.
     */
    public static void startAct(Context mActivity, int productType, String matchNo) {
        Intent intent = new Intent(mActivity, CustomerAssetAct.class);
        if (productType < 0 || productType > 2) {
            Toast.makeText(mActivity, "产品类型不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        intent.putExtra("productType", productType);
        intent.putExtra("matchNo", matchNo);
        intent.putExtra("reasset",false);
        mActivity.startActivity(intent);
    }

    /**
     * Same range check as startAct, but it carries the loan amount and sets reasset=true, so
     * onCreate hides the record button and builds the pages without asking the server.
     */
    public static void startActFromReAsset(Context mActivity, int productType, String matchNo, double loanAmount){
        Intent intent = new Intent(mActivity, CustomerAssetAct.class);
        if (productType < 0 || productType > 2) {
            Toast.makeText(mActivity, "产品类型不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        intent.putExtra("productType", productType);
        intent.putExtra("matchNo", matchNo);
        intent.putExtra("loanAmount",loanAmount);
        intent.putExtra("reasset",true);
        mActivity.startActivity(intent);
    }

    /**
     * Rereads matchNo, productType and the loan amount, returns to page 0 and rebuilds the pages
     * with isReset so the old fragments are removed. The reasset flag is not read here, so the
     * title, the record button and the support-check choice stay as onCreate set them.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        matchNo = intent.getStringExtra("matchNo");
        productType = intent.getIntExtra("productType", -1);
        currentPage = 0;
        loanAmountFromReAsset = intent.getDoubleExtra("loanAmount",0);
        initView(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableCloseButton(true);
        // Must run before the branches below because it sets isReAsset, which picks the title, the
        // record button state and the start path.
        initVar();
        if (isReAsset){
            title.setText(getString(R.string.label_smart_match_reasset));
            setTitle(R.string.label_smart_match_reasset);

        }else {
            title.setText(getString(R.string.title_activity_customer_asset_info));
            setTitle(R.string.title_activity_customer_asset_info);
        }
        textCommonHint.setText("根据客户资质智能评估，精准推荐贷款方案");

        final Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_customer_asset_record_black);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to the icon's minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (isReAsset){
            abAction.setVisibility(View.GONE);
        }else {
            abAction.setCompoundDrawables(null, null, drawable, null);
            abAction.setVisibility(View.VISIBLE);
        }

        // On the normal path the pages are built only inside the success callback of
        // checkCustomerAssetWhetherSupport, so until then frgList stays empty.
        if(isReAsset){
            initView(false);
        }else {
            mStatusView.showLoading();
            checkCustomerAssetWhetherSupport();
        }
    }

    @Override
    protected void onPause() {
        // Records an exit event under "SmartMatch" only when the activity is really finishing
        // rather than just pausing, was opened for re-evaluation, and isNeedAnalytic holds.
        if (isFinishing() && isReAsset && isNeedAnalytic){
            notifyIsAnalyticed();
            AnalyticsUtil.getInstance().analyticCount(this, "SmartMatch", "跳出");
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化页面参数变量
     */
    private void initVar() {
        // Defaults when an extra is missing: productType -1, isReAsset false, loan amount 0.
        Intent intent = getIntent();
        productType = intent.getIntExtra("productType", -1);
        matchNo = intent.getStringExtra("matchNo");
        isReAsset = intent.getBooleanExtra("reasset",false);
        loanAmountFromReAsset = intent.getDoubleExtra("loanAmount",0);
    }

    /**
     * Builds three fresh fragments and refills the node and indicator lists so that index i in
     * every list is the same page, then shows currentPage. With isReset, previously added
     * fragments are removed first; without that, showFragment would only manage the new ones and
     * the old ones would stay in layoutFrame.
     */
    private void initView(boolean isReset) {
        if(isReset && frgList != null){
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : frgList) {
                if(fragment.isAdded()){
                    fragmentTransaction.remove(fragment);
                }
            }
            fragmentTransaction.commit();
        }
        frgList.clear();
        nodeList.clear();
        viewList.clear();

        // Each fragment learns its page through the "index" argument, 0 to 2.
        for (int i = 0; i < 3; i++) {
            CustomerAssetFragment baseFragment = new CustomerAssetFragment();
            Bundle b = new Bundle();
            b.putInt("index", i);
            baseFragment.setArguments(b);
            frgList.add(baseFragment);
        }

        nodeList.add(viewFirst);
        nodeList.add(viewSecond);
        nodeList.add(viewThird);
        viewList.add(viewIndicatorFirst);
        viewList.add(viewIndicatorSecond);
        viewList.add(viewIndicatorThird);

        showNode(currentPage);
    }


    /**
     * 请求接口判断是否支持智能匹配
     */
    private void checkCustomerAssetWhetherSupport() {
        // The wait dialog is dismissed in both the success and the error callback, so it never
        // outlives the request.
        showWaitDialog();
        App.getInstance()
                .getKuaiGeApi()
                .canUseIntelligentMatch(RequestParameter.canUseIntelligentMatch())
                .compose(App.getInstance().applySchedulers())
                .subscribe(new MySubscriber<BooleanResultInfo>() {
                    @Override
                    protected void onMyNext(BooleanResultInfo booleanResultInfo) {
                        dismissWaitDialog();
                        mStatusView.hide();
                        // True builds the pages. False shows the not-supported empty view and
                        // hides the record button; no fragments are created, so the back key then
                        // finishes the activity.
                        if (booleanResultInfo.getData()){
                            mDataEmptyView.hide();
                            initView(false);
                        }else {
                            mDataEmptyView.show(getString(R.string.base_status_not_support),R.mipmap.icon_common_status_not_support);
                            abAction.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                        // The retry button shows the loading state again and repeats the same
                        // request; the record button stays hidden.
                        mStatusView.showError(new StatusView.Button.OnClickListener() {
                            @Override
                            public void onClick() {
                                mStatusView.showLoading();
                                checkCustomerAssetWhetherSupport();
                            }
                        });
                        abAction.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 初始化节点状态
     *
     * @param current 当前节点位置
     */
    private void showNode(int current) {
        // For example, current=1 checks nodes 0 and 1, unchecks node 2, and makes only indicator 1
        // visible. INVISIBLE rather than GONE keeps the space of the hidden indicators.
        for (int i = 0; i < 3; i++) {
            if (i > current) {
                nodeList.get(i).setChecked(false);
            } else {
                nodeList.get(i).setChecked(true);
            }
            if (i == current) {
                viewList.get(i).setVisibility(View.VISIBLE);
            } else {
                viewList.get(i).setVisibility(View.INVISIBLE);
            }
        }
        currentPage = current;
        showFragment(currentPage);
    }

    /**
     * 清除当前页快速匹配的数据
     */
    private void clearCurrentPageMatch(int currentPage) {
        // Only page 1 (asset) and page 2 (credit) are emptied; the base map, the counts and the
        // product id strings are left as they are. clear keeps the map object so the setters can
        // refill it.
        if (currentPage == 1) {
            if (assetMap != null)
                assetMap.clear();
        } else if (currentPage == 2) {
            if (creditMap != null)
                creditMap.clear();
        }
    }

    private void showFragment(int positionFragment) {
        // In one transaction, adds any fragment not yet added, hides every visible one, then shows
        // the chosen one. The show comes after the hides, so the chosen fragment ends up visible.
        // positionFragment must be a valid index into frgList.
        FragmentTransaction supportFragmentManager = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : frgList) {
            if (!fragment.isAdded()) {
                supportFragmentManager.add(R.id.layout_frame, fragment, "");
            }
            if (!fragment.isHidden()) {
                supportFragmentManager.hide(fragment);
            }
        }
        supportFragmentManager.show(frgList.get(positionFragment));
        supportFragmentManager.commit();
    }


    /**
     * 兼容物理返回按键返回上一页
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is fully handled by showBefore; returning true stops the default handling
        // from also finishing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showBefore();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回上一页
     */
    private void showBefore() {
        // For example, on page 2 the credit map is emptied and page 1 is shown. On page 0, or when
        // no pages were built, the activity finishes.
        if (frgList != null && frgList.size() >= 1 && currentPage != BASE_PAGE) {
            clearCurrentPageMatch(currentPage);
            currentPage--;
            showNode(currentPage);
        } else {
            finish();
        }
    }

    /**
     * 显示下一页
     */
    public void showNext() {
        // On the last page, index 2 of three fragments, this does nothing.
        if (currentPage < frgList.size() - 1) {
            currentPage++;
            showNode(currentPage);
        }
    }

    /**
     * Always 0..2 when launched through the start methods; -1 only if the extra was absent.
     */
    public int getProductType() {
        return productType;
    }

    public String getMatchNo() {
        return matchNo;
    }

    public String getBaseProductIds() {
        return baseProductIds;
    }

    public void setBaseProductIds(String baseProductIds) {
        this.baseProductIds = baseProductIds;
    }

    public String getAssetProductIds() {
        return assetProductIds;
    }

    public void setAssetProductIds(String assetProductIds) {
        this.assetProductIds = assetProductIds;
    }

    public String getCreditProductIds() {
        return creditProductIds;
    }

    public void setCreditProductIds(String creditProductIds) {
        this.creditProductIds = creditProductIds;
    }

    public String getResultProductIds() {
        return resultProductIds;
    }

    public void setResultProductIds(String resultProductIds) {
        this.resultProductIds = resultProductIds;
    }

    public int getBaseSize() {
        return baseSize;
    }

    public void setBaseSize(int baseSize) {
        this.baseSize = baseSize;
    }

    public Map<String, Object> getBaseMap() {
        return baseMap;
    }

    /**
     * Copies the entries into this activity's own map, so later changes to the argument do not
     * show up here. A null argument makes putAll throw. getBaseMap returns that internal map
     * itself, so callers can change it in place.
     */
    public void setBaseMap(Map<String, Object> baseMap) {
        if (this.baseMap == null) {
            this.baseMap = new HashMap<>();
        }
        this.baseMap.clear();
        this.baseMap.putAll(baseMap);
    }

    public int getAssetSize() {
        return assetSize;
    }

    public void setAssetSize(int assetSize) {
        this.assetSize = assetSize;
    }

    public Map<String, Object> getAssetMap() {
        return assetMap;
    }

    /**
     * Copies in the same way as setBaseMap; this is also the map emptied when going back from page
     * 1.
     */
    public void setAssetMap(Map<String, Object> assetMap) {
        if (this.assetMap == null) {
            this.assetMap = new HashMap<>();
        }
        this.assetMap.clear();
        this.assetMap.putAll(assetMap);
    }

    public int getCreditSize() {
        return creditSize;
    }

    public void setCreditSize(int creditSize) {
        this.creditSize = creditSize;
    }

    public Map<String, Object> getCreditMap() {
        return creditMap;
    }

    /**
     * Copies in the same way as setBaseMap; this is also the map emptied when going back from page
     * 2.
     */
    public void setCreditMap(Map<String, Object> creditMap) {
        if (this.creditMap == null) {
            this.creditMap = new HashMap<>();
        }
        this.creditMap.clear();
        this.creditMap.putAll(creditMap);
    }

    public Map<String, Object> getFinalMap() {
        return finalMap;
    }

    /**
     * Unlike the other map setters, this stores the given reference without copying it.
     */
    public void setFinalMap(Map<String, Object> finalMap) {
        this.finalMap = finalMap;
    }

    /**
     * Stays 0 unless the activity was started through startActFromReAsset.
     */
    public double getLoanAmountFromReAsset() {
        return loanAmountFromReAsset;
    }
}

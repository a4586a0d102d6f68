/*
 * Shows a full-width dialog at the bottom of the screen with up to two tabbed pages, one listing
 * loan steps and one listing required application materials. setupView wires the tab bar and pager
 * to follow each other, and creates the page list and its adapter. setData then fills pages and
 * tabs in the same order, so tab index and page index match. showMoreFlow and showMoreMaterial
 * pick a page before showing and fall back when a page is absent. setupView must run before
 * setData or the show methods, because the lists and adapter are created there.
 */
package com.welnozo.android.function.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.BaseDialog;
import com.welnozo.android.function.business.product.adapter.LoanFlowAdapter;
import com.welnozo.android.function.business.product.adapter.LoanMaterialAdapter;
import com.welnozo.android.function.business.splash.intro.adapter.MyPagerAdapter;
import com.welnozo.android.request.bean.LoanFlow;
import com.welnozo.android.request.bean.LoanMaterial;
import com.welnozo.android.widget.NoScrollViewPager;
import com.welnozo.android.widget.TabEntity;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailMoreFlowOrMaterialDialog extends BaseDialog {
    @Bind(R.id.tab_layout)
    CommonTabLayout mTabLayout;
    @Bind(R.id.view_pager)
    NoScrollViewPager mPager;
    @Bind(R.id.btn_close)
    TextView btnClose;
    private MyPagerAdapter mPagerAdapter;
    /**
     * Page views and tab entries are filled in step, so index i in both lists describes the same
     * page.
     */
    private List<View> mViews;
    private ArrayList<CustomTabEntity> mTabEntities;

    public ProductDetailMoreFlowOrMaterialDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initAttribute() {
        super.initAttribute();
        // Anchors the window to the bottom edge and uses the sheet-style enter and exit animation.
        final Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottomSheet_animation);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_product_detail_more_flow_or_material;
    }

    @Override
    protected void findView(Dialog dialog) {
        ButterKnife.bind(this, dialog);
    }

    @Override
    protected void setupView() {
        // 监听TabLayout的切换
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // 监听ViewPage的切换
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The lists are created once here, and setData refills them in place rather than replacing
        // them.
        mViews = new ArrayList<>();
        mTabEntities = new ArrayList<>();
        mPagerAdapter = new MyPagerAdapter(mViews);
        mPager.setAdapter(mPagerAdapter);
    }

    @Override
    public void show() {
        // The window's size is set after super.show(): it stretches to the full screen width while
        // its height follows the content.
        super.show();
        final Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    /**
     * 设置数据，贷款流程和贷款材料显示的数据
     *
     * @param loanFlows     贷款流程
     * @param loanMaterials 贷款材料
     */
    public void setData(List<LoanFlow> loanFlows, List<LoanMaterial> loanMaterials) {
        // Clearing first makes each call replace the previous pages. A null or empty list adds no
        // page and no tab, so with only materials the materials page becomes index 0. With both
        // lists empty there are no pages at all.
        mViews.clear();
        mTabEntities.clear();
        if (loanFlows != null && loanFlows.size() > 0) {
            LoanFlowAdapter loanFlowAdapter = new LoanFlowAdapter(getContext(), loanFlows);
            // Each page inflates its own copy of the same child layout and gets a vertical list
            // backed by its own adapter.
            View loanFlowView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_product_detail_more_flow_or_material_child, null);
            RecyclerView loanFlowRecyclerView = (RecyclerView) loanFlowView.findViewById(R.id.rv);
            loanFlowRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            loanFlowRecyclerView.setAdapter(loanFlowAdapter);
            mViews.add(loanFlowView);
            mTabEntities.add(new TabEntity("贷款流程", R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }

        if (loanMaterials != null && loanMaterials.size() > 0) {
            LoanMaterialAdapter loanMaterialAdapter = new LoanMaterialAdapter(getContext(), loanMaterials);
            View loanMaterialView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_product_detail_more_flow_or_material_child, null);
            RecyclerView loanMaterialRecyclerView = (RecyclerView) loanMaterialView.findViewById(R.id.rv);
            loanMaterialRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            loanMaterialRecyclerView.setAdapter(loanMaterialAdapter);
            mViews.add(loanMaterialView);
            mTabEntities.add(new TabEntity("申请资料", R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }
        // The pager adapter and the tab bar are both told about the new contents only after all
        // pages are added, so they agree on the count.
        mPagerAdapter.notifyDataSetChanged();
        mTabLayout.setTabData(mTabEntities);
        mTabLayout.notifyDataSetChanged();
    }

    /**
     * 直接显示贷款流程的界面
     */
    public void showMoreFlow() {
        // With no pages, the pager position is left alone and the dialog still shows. Page 0 holds
        // the loan steps only when flows were given; otherwise it is the materials page.
        if (mPagerAdapter.getCount() > 0) {
            mPager.setCurrentItem(0);
        }
        show();
    }

    /**
     * 直接显示贷款资料的界面
     */
    public void showMoreMaterial() {
        // Materials sit at index 1 only when both pages exist. With a single page this goes to
        // index 0, which is the materials page if flows were empty, but the flow page if only
        // flows were given.
        if (mPagerAdapter.getCount() > 1) {
            mPager.setCurrentItem(1);
        } else if (mPagerAdapter.getCount() > 0) {
            mPager.setCurrentItem(0);
        }
        show();
    }
}

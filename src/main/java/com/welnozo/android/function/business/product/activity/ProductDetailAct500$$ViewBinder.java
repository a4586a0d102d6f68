/*
 * Binds the product detail screen's views onto a ProductDetailAct500 instance and wires their
 * click handling. bind looks up each view by resource id in the given source, checks its type and
 * stores it in the matching field of the target. Eight views are routed to the target's single
 * onClick method: six that also fill a field, plus the apply and expert-apply buttons, which only
 * get a listener. unbind clears every field that bind filled.
 */
package com.welnozo.android.function.business.product.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.CommonTabLayout;
import com.welnozo.android.R;
import com.welnozo.android.widget.CircleImageView;
import com.welnozo.android.widget.RoundImageView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.supertextview.SuperTextView;

/**
 * T is bounded by ProductDetailAct500 so that bind can assign the activity's package-visible
 * fields and call its onClick directly. The class keeps no state of its own; everything it touches
 * belongs to the target.
 */
public class ProductDetailAct500$$ViewBinder<T extends ProductDetailAct500> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView call throws if the id is absent from source, and the quoted text names
     * the field or method in that error. One missing view therefore aborts the whole bind, and the
     * fields after it are left unassigned.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every view that needs both a field and a listener, so the listener is
        // attached to the same instance that was stored.
        View view;
        view = (View) finder.findRequiredView(source, com.welnozo.android.R.id.tool_bar_btn_back, "field 'toolBarBtnBack' and method 'onClick'");
        target.toolBarBtnBack = view;
        // ButterKnife's debouncing listener drops extra clicks that arrive before it re-enables
        // itself, so a fast double tap reaches target.onClick once. Every wired view shares that
        // one onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This field and the other plain-View fields skip castView, because any found view already
        // fits the type View.
        target.toolBarBtnClose = (View) finder.findRequiredView(source, R.id.tool_bar_btn_close, "field 'toolBarBtnClose'");
        // castView checks that the found view is a TextView and throws with the quoted description
        // if it is not. Changing the widget type in the layout without changing the field type
        // fails here, at bind time.
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, com.welnozo.android.R.id.tv_title, "field 'tvTitle'"), com.welnozo.android.R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.btn_favorite, "field 'btnFavorite' and method 'onClick'");
        target.btnFavorite = (CheckedTextView) finder.castView(view, R.id.btn_favorite, "field 'btnFavorite'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_message, "field 'btnMessage' and method 'onClick'");
        target.btnMessage = (TextView) finder.castView(view, R.id.btn_message, "field 'btnMessage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onClick'");
        target.btnShare = (TextView) finder.castView(view, R.id.btn_share, "field 'btnShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.stvMessagePoint = (SuperTextView) finder.castView((View) finder.findRequiredView(source, R.id.stv_message_point, "field 'stvMessagePoint'"), R.id.stv_message_point, "field 'stvMessagePoint'");
        // The divider id comes from the chat library's R class rather than the app's R. The layout
        // must therefore use the id that this library declares.
        target.dividerOfTitleBar = (View) finder.findRequiredView(source, com.hyphenate.easeui.R.id.v_divider, "field 'dividerOfTitleBar'");
        target.llToolBarBg = (LinearLayout) finder.castView((View) finder.findRequiredView(source, com.welnozo.android.R.id.ll_tool_bar_bg, "field 'llToolBarBg'"), com.welnozo.android.R.id.ll_tool_bar_bg, "field 'llToolBarBg'");
        target.toolBarBtnBackBlack = (View) finder.findRequiredView(source, R.id.tool_bar_btn_back_black, "field 'toolBarBtnBackBlack'");
        target.toolBarBtnCloseBlack = (View) finder.findRequiredView(source, R.id.tool_bar_btn_close_black, "field 'toolBarBtnCloseBlack'");
        target.btnFavoriteBlack = (CheckedTextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_favorite_black, "field 'btnFavoriteBlack'"), R.id.btn_favorite_black, "field 'btnFavoriteBlack'");
        target.btnMessageBlack = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_message_black, "field 'btnMessageBlack'"), R.id.btn_message_black, "field 'btnMessageBlack'");
        target.btnShareBlack = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_share_black, "field 'btnShareBlack'"), R.id.btn_share_black, "field 'btnShareBlack'");
        target.tvProductName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'"), R.id.tv_product_name, "field 'tvProductName'");
        target.llProductName = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_product_name, "field 'llProductName'"), R.id.ll_product_name, "field 'llProductName'");
        target.rivProductLogo = (RoundImageView) finder.castView((View) finder.findRequiredView(source, R.id.riv_product_logo, "field 'rivProductLogo'"), R.id.riv_product_logo, "field 'rivProductLogo'");
        target.ivDirectProduct = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_direct_product, "field 'ivDirectProduct'"), R.id.iv_direct_product, "field 'ivDirectProduct'");
        target.stvProductType = (SuperTextView) finder.castView((View) finder.findRequiredView(source, R.id.stv_product_type, "field 'stvProductType'"), R.id.stv_product_type, "field 'stvProductType'");
        target.stvAgencyType = (SuperTextView) finder.castView((View) finder.findRequiredView(source, R.id.stv_agency_type, "field 'stvAgencyType'"), R.id.stv_agency_type, "field 'stvAgencyType'");
        target.llProductTagContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_product_tag_container, "field 'llProductTagContainer'"), R.id.ll_product_tag_container, "field 'llProductTagContainer'");
        target.tvProductIntro = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_product_intro, "field 'tvProductIntro'"), R.id.tv_product_intro, "field 'tvProductIntro'");
        target.rvOfHeader = (RecyclerView) finder.castView((View) finder.findRequiredView(source, com.welnozo.android.R.id.rv_of_header, "field 'rvOfHeader'"), com.welnozo.android.R.id.rv_of_header, "field 'rvOfHeader'");
        target.rvOfIntro = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_of_intro, "field 'rvOfIntro'"), R.id.rv_of_intro, "field 'rvOfIntro'");
        target.rvOfCalculator = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_of_calculator, "field 'rvOfCalculator'"), R.id.rv_of_calculator, "field 'rvOfCalculator'");
        target.rvOfStrategy = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_of_strategy, "field 'rvOfStrategy'"), R.id.rv_of_strategy, "field 'rvOfStrategy'");
        target.flQuestion = (FrameLayout) finder.castView((View) finder.findRequiredView(source, com.welnozo.android.R.id.fl_question, "field 'flQuestion'"), com.welnozo.android.R.id.fl_question, "field 'flQuestion'");
        target.rvOfQuestion = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_of_question, "field 'rvOfQuestion'"), R.id.rv_of_question, "field 'rvOfQuestion'");
        // The tab bar is the third-party CommonTabLayout. Its tab data and select listener are set
        // later by the activity, not here.
        target.mTabLayout = (CommonTabLayout) finder.castView((View) finder.findRequiredView(source, com.welnozo.android.R.id.tab_layout, "field 'mTabLayout'"), com.welnozo.android.R.id.tab_layout, "field 'mTabLayout'");
        target.mScrollView = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'"), R.id.scroll_view, "field 'mScrollView'");
        // The four hook views are stored as plain Views. The activity reads only their top
        // positions to compute scroll targets.
        target.hookViewOfIntro = (View) finder.findRequiredView(source, R.id.hook_of_intro, "field 'hookViewOfIntro'");
        target.hookViewOfCalculator = (View) finder.findRequiredView(source, R.id.hook_of_calculator, "field 'hookViewOfCalculator'");
        target.hookViewOfStrategy = (View) finder.findRequiredView(source, R.id.hook_of_strategy, "field 'hookViewOfStrategy'");
        target.hookViewOfQuestion = (View) finder.findRequiredView(source, R.id.hook_of_question, "field 'hookViewOfQuestion'");
        view = (View) finder.findRequiredView(source, R.id.btn_back_to_top, "field 'btnBackToTop' and method 'onClick'");
        target.btnBackToTop = (ImageView) finder.castView(view, R.id.btn_back_to_top, "field 'btnBackToTop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.civ_loan_expert_recommend, "field 'civLoanExpertRecommend' and method 'onClick'");
        target.civLoanExpertRecommend = (CircleImageView) finder.castView(view, R.id.civ_loan_expert_recommend, "field 'civLoanExpertRecommend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivExpertCollected = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_expert_collected, "field 'ivExpertCollected'"), R.id.iv_expert_collected, "field 'ivExpertCollected'");
        target.tvLoanExpertName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_loan_expert_name, "field 'tvLoanExpertName'"), R.id.tv_loan_expert_name, "field 'tvLoanExpertName'");
        target.tvLoanExpertCity = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_loan_expert_city, "field 'tvLoanExpertCity'"), R.id.tv_loan_expert_city, "field 'tvLoanExpertCity'");
        target.tvLoanExpertCityRegion = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_loan_expert_city_region, "field 'tvLoanExpertCityRegion'"), R.id.tv_loan_expert_city_region, "field 'tvLoanExpertCityRegion'");
        target.rlLayoutBottomOfAgent = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_layout_bottom_of_agent, "field 'rlLayoutBottomOfAgent'"), R.id.rl_layout_bottom_of_agent, "field 'rlLayoutBottomOfAgent'");
        target.llLayoutBottomOfExpert = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_layout_bottom_of_expert, "field 'llLayoutBottomOfExpert'"), R.id.ll_layout_bottom_of_expert, "field 'llLayoutBottomOfExpert'");
        target.mStatusView = (StatusView) finder.castView((View) finder.findRequiredView(source, com.welnozo.android.R.id.app_status_view, "field 'mStatusView'"), com.welnozo.android.R.id.app_status_view, "field 'mStatusView'");
        // The apply button has only a method binding and no field. It is looked up just to attach
        // the listener, so unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.btn_apply, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Like the apply button above, the expert-apply button gets only a listener. Both apply
        // buttons go through the same target.onClick as the header buttons.
        view = (View) finder.findRequiredView(source, R.id.btn_expert_apply, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * unbind nulls every field in the same order bind filled them. The click listeners are left on
     * the views, so they still call target.onClick if those views are clicked after this runs.
     */
    @Override
    public void unbind(T target) {
        target.toolBarBtnBack = null;
        target.toolBarBtnClose = null;
        target.tvTitle = null;
        target.btnFavorite = null;
        target.btnMessage = null;
        target.btnShare = null;
        target.stvMessagePoint = null;
        target.dividerOfTitleBar = null;
        target.llToolBarBg = null;
        target.toolBarBtnBackBlack = null;
        target.toolBarBtnCloseBlack = null;
        target.btnFavoriteBlack = null;
        target.btnMessageBlack = null;
        target.btnShareBlack = null;
        target.tvProductName = null;
        target.llProductName = null;
        target.rivProductLogo = null;
        target.ivDirectProduct = null;
        target.stvProductType = null;
        target.stvAgencyType = null;
        target.llProductTagContainer = null;
        target.tvProductIntro = null;
        target.rvOfHeader = null;
        target.rvOfIntro = null;
        target.rvOfCalculator = null;
        target.rvOfStrategy = null;
        target.flQuestion = null;
        target.rvOfQuestion = null;
        target.mTabLayout = null;
        target.mScrollView = null;
        target.hookViewOfIntro = null;
        target.hookViewOfCalculator = null;
        target.hookViewOfStrategy = null;
        target.hookViewOfQuestion = null;
        target.btnBackToTop = null;
        target.civLoanExpertRecommend = null;
        target.ivExpertCollected = null;
        target.tvLoanExpertName = null;
        target.tvLoanExpertCity = null;
        target.tvLoanExpertCityRegion = null;
        target.rlLayoutBottomOfAgent = null;
        target.llLayoutBottomOfExpert = null;
        // This is the last field bind assigned. Adding a new bound field requires a matching null
        // assignment here.
        target.mStatusView = null;
    }
}

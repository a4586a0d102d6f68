/*
 * Connects the authentication screen's views to an AuthProAct instance and later releases them.
 * bind looks up each required view by resource id in the given source, casts it to the field's
 * type and stores it on the target. Views that react to taps also get a debouncing click listener,
 * which passes the tapped view to the target's single onClick; that method tells the sources apart
 * by view id. unbind is meant to follow bind and nulls every field bind stored, so the activity
 * stops holding its views. The click listeners set in bind stay on the views.
 */
package com.welnozo.android.function.business.personal.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

/**
 * Binder for AuthProAct or any subclass of it. Fields are assigned directly, so the activity's
 * bound fields must stay visible to this class in the same package, which rules out making them
 * private.
 */
public class AuthProAct$$ViewBinder<T extends AuthProAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per inflated layout, before the activity reads any bound field. Order matters only
   * in that each field is written before its listener is attached; the lookups do not depend on
   * one another.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of statements finds the view, then casts and
    // stores it, and the view is sometimes also given a listener.
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so every id in this method must exist there. castView fails in the same way when the view's
    // class does not match the field's declared type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'dividerInToolBar'");
    // The divider field is declared as plain View, so the found view is stored without a cast.
    target.dividerInToolBar = view;
    view = finder.findRequiredView(source, R.id.nested_scroll_view, "field 'mNestedScrollView'");
    target.mNestedScrollView = finder.castView(view, R.id.nested_scroll_view, "field 'mNestedScrollView'");
    view = finder.findRequiredView(source, R.id.ll_layout_privilege, "field 'llLayoutPrivilege'");
    target.llLayoutPrivilege = finder.castView(view, R.id.ll_layout_privilege, "field 'llLayoutPrivilege'");
    view = finder.findRequiredView(source, R.id.tv_auth_status, "field 'tvAuthStatus'");
    target.tvAuthStatus = finder.castView(view, R.id.tv_auth_status, "field 'tvAuthStatus'");
    view = finder.findRequiredView(source, R.id.ll_layout_auth_not_yet, "field 'llLayoutAuthNotYet'");
    target.llLayoutAuthNotYet = finder.castView(view, R.id.ll_layout_auth_not_yet, "field 'llLayoutAuthNotYet'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'");
    target.etMobile = finder.castView(view, R.id.et_mobile, "field 'etMobile'");
    // The description names both the field and the method, so a failed lookup reports every
    // binding that depends on this id.
    view = finder.findRequiredView(source, R.id.tv_biz_company, "field 'tvBizCompany' and method 'onClick'");
    target.tvBizCompany = finder.castView(view, R.id.tv_biz_company, "field 'tvBizCompany'");
    // ButterKnife's debouncing listener drops a repeat click that comes in before the previous one
    // has been released, then calls doClick. Every handler in this method forwards to the same
    // target.onClick.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry' and method 'onClick'");
    target.tvIndustry = finder.castView(view, R.id.tv_industry, "field 'tvIndustry'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_upload_auth_file, "field 'btnUploadAuthFile' and method 'onClick'");
    target.btnUploadAuthFile = finder.castView(view, R.id.btn_upload_auth_file, "field 'btnUploadAuthFile'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_auth_file_in_not_yet, "field 'ivAuthFileInNotYet' and method 'onClick'");
    target.ivAuthFileInNotYet = finder.castView(view, R.id.iv_auth_file_in_not_yet, "field 'ivAuthFileInNotYet'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_clear_auth_file, "field 'btnClearAuthFile' and method 'onClick'");
    target.btnClearAuthFile = finder.castView(view, R.id.btn_clear_auth_file, "field 'btnClearAuthFile'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bottom bar is stored without a listener; the activity only toggles its visibility. The
    // commit button that follows gets its own listener.
    view = finder.findRequiredView(source, R.id.layout_bottom_button, "field 'layoutBottomButton'");
    target.layoutBottomButton = finder.castView(view, R.id.layout_bottom_button, "field 'layoutBottomButton'");
    view = finder.findRequiredView(source, R.id.btn_commit_auth_info, "field 'btnCommitAuthInfo' and method 'onClick'");
    target.btnCommitAuthInfo = finder.castView(view, R.id.btn_commit_auth_info, "field 'btnCommitAuthInfo'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_layout_auth_waiting, "field 'llLayoutAuthWaiting'");
    target.llLayoutAuthWaiting = finder.castView(view, R.id.ll_layout_auth_waiting, "field 'llLayoutAuthWaiting'");
    view = finder.findRequiredView(source, R.id.tv_name_in_waiting, "field 'tvNameInWaiting'");
    target.tvNameInWaiting = finder.castView(view, R.id.tv_name_in_waiting, "field 'tvNameInWaiting'");
    view = finder.findRequiredView(source, R.id.tv_mobile_in_waiting, "field 'tvMobileInWaiting'");
    target.tvMobileInWaiting = finder.castView(view, R.id.tv_mobile_in_waiting, "field 'tvMobileInWaiting'");
    view = finder.findRequiredView(source, R.id.tv_biz_company_in_waiting, "field 'tvBizCompanyInWaiting'");
    target.tvBizCompanyInWaiting = finder.castView(view, R.id.tv_biz_company_in_waiting, "field 'tvBizCompanyInWaiting'");
    view = finder.findRequiredView(source, R.id.tv_industry_in_waiting, "field 'tvIndustryInWaiting'");
    target.tvIndustryInWaiting = finder.castView(view, R.id.tv_industry_in_waiting, "field 'tvIndustryInWaiting'");
    view = finder.findRequiredView(source, R.id.iv_auth_file_in_waiting, "field 'ivAuthFileInWaiting' and method 'onClick'");
    target.ivAuthFileInWaiting = finder.castView(view, R.id.iv_auth_file_in_waiting, "field 'ivAuthFileInWaiting'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views of the passed summary. Each show method in the activity makes one of the three
    // containers visible (not-yet, waiting, pass) and hides the other two.
    view = finder.findRequiredView(source, R.id.ll_layout_auth_pass, "field 'llLayoutAuthPass'");
    target.llLayoutAuthPass = finder.castView(view, R.id.ll_layout_auth_pass, "field 'llLayoutAuthPass'");
    view = finder.findRequiredView(source, R.id.tv_name_in_pass, "field 'tvNameInPass'");
    target.tvNameInPass = finder.castView(view, R.id.tv_name_in_pass, "field 'tvNameInPass'");
    view = finder.findRequiredView(source, R.id.tv_mobile_in_pass, "field 'tvMobileInPass'");
    target.tvMobileInPass = finder.castView(view, R.id.tv_mobile_in_pass, "field 'tvMobileInPass'");
    view = finder.findRequiredView(source, R.id.tv_biz_company_in_pass, "field 'tvBizCompanyInPass'");
    target.tvBizCompanyInPass = finder.castView(view, R.id.tv_biz_company_in_pass, "field 'tvBizCompanyInPass'");
    view = finder.findRequiredView(source, R.id.tv_industry_in_pass, "field 'tvIndustryInPass'");
    target.tvIndustryInPass = finder.castView(view, R.id.tv_industry_in_pass, "field 'tvIndustryInPass'");
    view = finder.findRequiredView(source, R.id.tv_company_name_in_pass, "field 'tvCompanyNameInPass'");
    target.tvCompanyNameInPass = finder.castView(view, R.id.tv_company_name_in_pass, "field 'tvCompanyNameInPass'");
    view = finder.findRequiredView(source, R.id.tv_company_address_in_pass, "field 'tvCompanyAddressInPass'");
    target.tvCompanyAddressInPass = finder.castView(view, R.id.tv_company_address_in_pass, "field 'tvCompanyAddressInPass'");
    // The status view is used by the activity for its loading and error overlays.
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
    // The back button is bound only for its click. No field is kept for it, so unbind has nothing
    // to clear for this id.
    view = finder.findRequiredView(source, R.id.leftBtn, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields bind assigned, in the same order. The listeners attached in bind are
   * not removed here.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.tvTitle = null;
    target.dividerInToolBar = null;
    target.mNestedScrollView = null;
    target.llLayoutPrivilege = null;
    target.tvAuthStatus = null;
    target.llLayoutAuthNotYet = null;
    target.etName = null;
    target.etMobile = null;
    target.tvBizCompany = null;
    target.tvIndustry = null;
    target.btnUploadAuthFile = null;
    target.ivAuthFileInNotYet = null;
    target.btnClearAuthFile = null;
    target.layoutBottomButton = null;
    target.btnCommitAuthInfo = null;
    target.llLayoutAuthWaiting = null;
    target.tvNameInWaiting = null;
    target.tvMobileInWaiting = null;
    target.tvBizCompanyInWaiting = null;
    target.tvIndustryInWaiting = null;
    target.ivAuthFileInWaiting = null;
    target.llLayoutAuthPass = null;
    target.tvNameInPass = null;
    target.tvMobileInPass = null;
    target.tvBizCompanyInPass = null;
    target.tvIndustryInPass = null;
    target.tvCompanyNameInPass = null;
    target.tvCompanyAddressInPass = null;
    target.mStatusView = null;
  }
}

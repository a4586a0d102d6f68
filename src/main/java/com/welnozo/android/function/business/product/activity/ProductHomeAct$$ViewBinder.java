/*
 * Fills each view field of ProductHomeAct from the inflated layout and clears those fields again.
 * bind looks up every view by its id through the ButterKnife finder, casts it to the field's
 * declared type and stores it on the target. unbind sets the same fields back to null. Both
 * methods must cover the same set of fields, so a new bound field needs a lookup in bind and a
 * matching null assignment in unbind.
 */
package com.welnozo.android.function.business.product.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

/**
 * 产品列表 ViewBinder
 */
public class ProductHomeAct$$ViewBinder<T extends ProductHomeAct> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup passes a description naming the field, and ButterKnife uses it in the exception
     * it throws when the id is missing from source or the view has another type. Every view here
     * is required, so a layout that lacks any one of these ids makes the whole bind fail.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
      // A single scratch variable is reused for every lookup; only the cast result is kept on the
      // target.
      View view;
      // These two lookups use literal numeric ids rather than R.id names. If the resource table
      // moves those ids, the lookups fail or pick up a different view, while the named lookups
      // below follow the change.
      view = finder.findRequiredView(source, 2131298680, "field 'toolBarBtnBack'");
      target.toolBarBtnBack = finder.castView(view, 2131298680, "field 'toolBarBtnBack'");
      view = finder.findRequiredView(source, 2131299371, "field 'tvTitle'");
      target.tvTitle = finder.castView(view, 2131299371, "field 'tvTitle'");
      // This id comes from the R class of another package, so the inflated layout must contain a
      // view from that package's resources with this id.
      view = finder.findRequiredView(source, com.hyphenate.easeui.R.id.ab_action, "field 'abAction'");
      target.abAction = finder.castView(view, com.hyphenate.easeui.R.id.ab_action, "field 'abAction'");

        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");

      view = finder.findRequiredView(source, R.id.fl_product_search, "field 'flProductSearch'");
      target.flProductSearch = finder.castView(view, R.id.fl_product_search, "field 'flProductSearch'");

      // The banner container and the banner widget inside it are bound separately, because the
      // activity hides the container when there are no banners but fills the widget itself.
      view = finder.findRequiredView(source, R.id.layout_product_home_banner, "field 'llProductHomeBanner'");
      target.llProductHomeBanner = finder.castView(view, R.id.layout_product_home_banner, "field 'llProductHomeBanner'");
      view = finder.findRequiredView(source, R.id.banner_view, "field 'bannerView'");
      target.bannerView = finder.castView(view, R.id.banner_view, "field 'bannerView'");
      view = finder.findRequiredView(source, R.id.layout_product_home_recommend, "field 'layoutProductRecommend'");
      target.layoutProductRecommend = finder.castView(view, R.id.layout_product_home_recommend, "field 'layoutProductRecommend'");

        view = finder.findRequiredView(source, R.id.xgv_product_home_tag, "field 'xgvProductTag'");
        target.xgvProductTag = finder.castView(view, R.id.xgv_product_home_tag, "field 'xgvProductTag'");

      view = finder.findRequiredView(source, R.id.tv_more_condition, "field 'tvMoreCondition'");
      target.tvMoreCondition = finder.castView(view, R.id.tv_more_condition, "field 'tvMoreCondition'");
      view = finder.findRequiredView(source, R.id.layout_product_count, "field 'layoutProductCount'");
      target.layoutProductCount = finder.castView(view, R.id.layout_product_count, "field 'layoutProductCount'");
      view = finder.findRequiredView(source, R.id.btn_smart_sort, "field 'btnSmartSort'");
      target.btnSmartSort = finder.castView(view, R.id.btn_smart_sort, "field 'btnSmartSort'");
      view = finder.findRequiredView(source, R.id.fl_smart_sort, "field 'flSmartSort'");
      target.flSmartSort = finder.castView(view, R.id.fl_smart_sort, "field 'flSmartSort'");
      view = finder.findRequiredView(source, R.id.btn_policy, "field 'btnPolicy'");
      target.btnPolicy = finder.castView(view, R.id.btn_policy, "field 'btnPolicy'");
      view = finder.findRequiredView(source, R.id.fl_policy, "field 'flAgency'");
      target.flAgency = finder.castView(view, R.id.fl_policy, "field 'flAgency'");
      view = finder.findRequiredView(source, R.id.btn_amount, "field 'btnAmount'");
      target.btnAmount = finder.castView(view, R.id.btn_amount, "field 'btnAmount'");
      view = finder.findRequiredView(source, R.id.fl_amount, "field 'flAmount'");
      target.flAmount = finder.castView(view, R.id.fl_amount, "field 'flAmount'");
      view = finder.findRequiredView(source, R.id.btn_period, "field 'btnPeriod'");
      target.btnPeriod = finder.castView(view, R.id.btn_period, "field 'btnPeriod'");
      view = finder.findRequiredView(source, R.id.fl_period, "field 'flPeriod'");
      target.flPeriod = finder.castView(view, R.id.fl_period, "field 'flPeriod'");
      view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
      target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
      view = finder.findRequiredView(source, R.id.fl_more, "field 'flMore'");
      target.flMore = finder.castView(view, R.id.fl_more, "field 'flMore'");
      view = finder.findRequiredView(source, R.id.layout_selector, "field 'layoutSelector'");
      target.layoutSelector = finder.castView(view, R.id.layout_selector, "field 'layoutSelector'");

        view = finder.findRequiredView(source, R.id.abl_product_home, "field 'ablProductHome'");
        target.ablProductHome = finder.castView(view, R.id.abl_product_home, "field 'ablProductHome'");

      // The product list and the refresh layout that wraps it are both needed: the activity
      // attaches its adapter to the first and its refresh and load-more callbacks to the second.
      view = finder.findRequiredView(source, R.id.rv_product_home, "field 'rvProductHome'");
      target.rvProductHome = finder.castView(view, R.id.rv_product_home, "field 'rvProductHome'");
      view = finder.findRequiredView(source, R.id.srl_product_home, "field 'srlProductHome'");
      target.srlProductHome = finder.castView(view, R.id.srl_product_home, "field 'srlProductHome'");

        view = finder.findRequiredView(source, R.id.flex_product_home, "field 'flexProductHome'");
        target.flexProductHome = finder.castView(view, R.id.flex_product_home, "field 'flexProductHome'");

      view = finder.findRequiredView(source, R.id.xgv_product_home, "field 'xgvProductHome'");
      target.xgvProductHome = finder.castView(view, R.id.xgv_product_home, "field 'xgvProductHome'");

      view = finder.findRequiredView(source, R.id.empty_product_home, "field 'emptyProductHome'");
      target.emptyProductHome = finder.castView(view, R.id.empty_product_home, "field 'emptyProductHome'");
      // The status view and the empty view are separate targets, because loading and error states
      // go to one and the not-supported message to the other.
      view = finder.findRequiredView(source, R.id.status_product_home, "field 'statusProductHome'");
      target.statusProductHome = finder.castView(view, R.id.status_product_home, "field 'statusProductHome'");
      view = finder.findRequiredView(source, R.id.layout_product_home_tag, "field 'layoutProductHomeTag'");
      target.layoutProductHomeTag = finder.castView(view, R.id.layout_product_home_tag, "field 'layoutProductHomeTag'");

        // viewLineFilter and viewShadow are declared as plain View, so the found view is stored
        // directly with no castView step.
        view = finder.findRequiredView(source, R.id.view_line_filter, "field 'viewLineFilter'");
        target.viewLineFilter = view;
        view = finder.findRequiredView(source, R.id.view_shadow, "field 'viewShadow'");
        target.viewShadow = view;

        view = finder.findRequiredView(source, R.id.cdnl_product_home, "field 'cdnlProductHome'");
        target.cdnlProductHome = finder.castView(view, R.id.cdnl_product_home, "field 'cdnlProductHome'");

        view = finder.findRequiredView(source, R.id.nscroll_product_home, "field 'nScrollProductHome'");
        target.nScrollProductHome = finder.castView(view, R.id.nscroll_product_home, "field 'nScrollProductHome'");
    }

    /**
     * Drops every reference that bind set, so the target no longer holds the views after
     * unbinding.
     */
    @Override
    public void unbind(T target) {
      target.toolBarBtnBack = null;
      target.tvTitle = null;
      target.abAction = null;
        target.toolbar = null;
      target.flProductSearch = null;
      target.llProductHomeBanner = null;
      target.bannerView = null;
      target.layoutProductRecommend = null;
        target.xgvProductTag = null;

      target.tvMoreCondition = null;
      target.layoutProductCount = null;
      target.btnSmartSort = null;
      target.flSmartSort = null;
      target.btnPolicy = null;
      target.flAgency = null;
      target.btnAmount = null;
      target.flAmount = null;
      target.btnPeriod = null;
      target.flPeriod = null;
      target.btnMore = null;
      target.flMore = null;
      target.layoutSelector = null;
        target.ablProductHome = null;
      target.rvProductHome = null;
      target.srlProductHome = null;
        target.flexProductHome = null;

      target.xgvProductHome = null;
      target.emptyProductHome = null;
      target.statusProductHome = null;
      target.layoutProductHomeTag = null;

        target.viewLineFilter = null;
        target.viewShadow = null;

        target.cdnlProductHome = null;
        target.nScrollProductHome = null;
    }
}

/*
 * Connects the views of the inflated home layout to the fields of ProductHomeFrg through
 * ButterKnife's ViewBinder contract. bind looks each view up by id in the source, casts it to the
 * field's type and assigns it. unbind sets the same 28 fields back to null. The two methods must
 * stay in step: a field added to one and not the other is either never filled or never released.
 */
package com.welnozo.android.function.business.main.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

/**
 * The fragment's view fields are package-private and written directly, so this binder has to live
 * in the fragment's package and T must be the fragment or a subclass of it.
 */
public class ProductHomeFrg$$ViewBinder<T extends com.welnozo.android.function.business.main.fragment.ProductHomeFrg> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup follows the same pair of steps. findRequiredView fails with an exception naming
     * the description string, such as "field 'flSelectCity'", when the id is absent from source.
     * castView then converts the found view to the field's declared type and fails with that same
     * description on a type mismatch.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A few lookups pass integer literals instead of R.id constants. Whatever the number, it
        // must match an id in the inflated layout, or findRequiredView fails at bind time.
        view = finder.findRequiredView(source, 2131297231, "field 'flSelectCity'");
        target.flSelectCity = finder.castView(view, 2131297231, "field 'flSelectCity'");
        view = finder.findRequiredView(source, 2131299306, "field 'tvSelectCity'");
        target.tvSelectCity = finder.castView(view, 2131299306, "field 'tvSelectCity'");
        // The description strings only appear in failure messages; the field names inside them
        // have to match the assignments for those messages to point at the right field.
        view = finder.findRequiredView(source, R.id.fl_product_search, "field 'flProductSearch'");
        target.flProductSearch = finder.castView(view, R.id.fl_product_search, "field 'flProductSearch'");
        view = finder.findRequiredView(source, R.id.iv_favorite, "field 'ivFavoriteProduct'");
        target.ivFavoriteProduct = finder.castView(view, R.id.iv_favorite, "field 'ivFavoriteProduct'");
        view = finder.findRequiredView(source, R.id.rv_product_type, "field 'rvProductType'");
        target.rvProductType = finder.castView(view, R.id.rv_product_type, "field 'rvProductType'");
        view = finder.findRequiredView(source, R.id.rv_hot_tag, "field 'rvHotTag'");
        target.rvHotTag = finder.castView(view, R.id.rv_hot_tag, "field 'rvHotTag'");
        view = finder.findRequiredView(source, R.id.rv_hot_agency, "field 'rvHotAgency'");
        target.rvHotAgency = finder.castView(view, R.id.rv_hot_agency, "field 'rvHotAgency'");
        view = finder.findRequiredView(source, R.id.tv_more_product, "field 'tvMoreProduct'");
        target.tvMoreProduct = finder.castView(view, R.id.tv_more_product, "field 'tvMoreProduct'");
        view = finder.findRequiredView(source, R.id.btn_smart_sort, "field 'btnSmartSort'");
        target.btnSmartSort = finder.castView(view, R.id.btn_smart_sort, "field 'btnSmartSort'");
        view = finder.findRequiredView(source, R.id.fl_smart_sort, "field 'flSmartSort'");
        target.flSmartSort = finder.castView(view, R.id.fl_smart_sort, "field 'flSmartSort'");
        view = finder.findRequiredView(source, R.id.btn_policy, "field 'btnPolicy'");
        target.btnPolicy = finder.castView(view, R.id.btn_policy, "field 'btnPolicy'");
        view = finder.findRequiredView(source, R.id.fl_policy, "field 'flPolicy'");
        target.flPolicy = finder.castView(view, R.id.fl_policy, "field 'flPolicy'");
        view = finder.findRequiredView(source, R.id.btn_amount, "field 'btnAmount'");
        target.btnAmount = finder.castView(view, R.id.btn_amount, "field 'btnAmount'");
        view = finder.findRequiredView(source, R.id.fl_amount, "field 'flAmount'");
        target.flAmount = finder.castView(view, R.id.fl_amount, "field 'flAmount'");
        view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
        target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
        view = finder.findRequiredView(source, R.id.fl_more, "field 'flMore'");
        target.flMore = finder.castView(view, R.id.fl_more, "field 'flMore'");
        // viewLineFilter is declared as a plain View, so the found view is assigned directly with
        // no castView step; viewShadow below is handled the same way.
        view = finder.findRequiredView(source, R.id.view_line_filter, "field 'viewLineFilter'");
        target.viewLineFilter = view;
        view = finder.findRequiredView(source, R.id.flex_product_home, "field 'flexProductHome'");
        target.flexProductHome = finder.castView(view, R.id.flex_product_home, "field 'flexProductHome'");
        view = finder.findRequiredView(source, R.id.layout_selector, "field 'layoutSelector'");
        target.layoutSelector = finder.castView(view, R.id.layout_selector, "field 'layoutSelector'");
        view = finder.findRequiredView(source, R.id.abl_product_home, "field 'ablProductHome'");
        target.ablProductHome = finder.castView(view, R.id.abl_product_home, "field 'ablProductHome'");
        view = finder.findRequiredView(source, R.id.rv_product_home, "field 'rvProductHome'");
        target.rvProductHome = finder.castView(view, R.id.rv_product_home, "field 'rvProductHome'");
        view = finder.findRequiredView(source, 2131299495, "field 'viewShadow'");
        target.viewShadow = view;
        view = finder.findRequiredView(source, R.id.cdnl_product_home, "field 'cdnlProductHome'");
        target.cdnlProductHome = finder.castView(view, R.id.cdnl_product_home, "field 'cdnlProductHome'");
        view = finder.findRequiredView(source, R.id.srl_product_home, "field 'srlProductHome'");
        target.srlProductHome = finder.castView(view, R.id.srl_product_home, "field 'srlProductHome'");
        view = finder.findRequiredView(source, R.id.empty_product_home, "field 'emptyProductHome'");
        target.emptyProductHome = finder.castView(view, R.id.empty_product_home, "field 'emptyProductHome'");
        view = finder.findRequiredView(source, R.id.status_product_home, "field 'statusProductHome'");
        target.statusProductHome = finder.castView(view, R.id.status_product_home, "field 'statusProductHome'");
        // The toolbar field is the view that ProductHomeFrg later passes to ToastUtil.tip when
        // showing its product-count hint.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        // flBack is bound whatever the host activity; the fragment only toggles its visibility, so
        // the view must exist in the layout in every case.
        view = finder.findRequiredView(source, 2131298680, "field 'flBack'");
        target.flBack = finder.castView(view, 2131298680, "field 'flBack'");
    }

    /**
     * unbind only drops the references. Listeners the fragment attached stay on the views
     * themselves, and any callback that runs after this point and touches a field will see null.
     */
    @Override
    public void unbind(T target) {
        target.flSelectCity = null;
        target.tvSelectCity = null;
        target.flProductSearch = null;
        target.ivFavoriteProduct = null;
        target.rvProductType = null;
        target.rvHotTag = null;
        target.rvHotAgency = null;
        target.tvMoreProduct = null;
        target.btnSmartSort = null;
        target.flSmartSort = null;
        target.btnPolicy = null;
        target.flPolicy = null;
        target.btnAmount = null;
        target.flAmount = null;
        target.btnMore = null;
        target.flMore = null;
        target.viewLineFilter = null;
        target.flexProductHome = null;
        target.layoutSelector = null;
        target.ablProductHome = null;
        target.rvProductHome = null;
        target.viewShadow = null;
        target.cdnlProductHome = null;
        target.srlProductHome = null;
        target.emptyProductHome = null;
        target.statusProductHome = null;
        target.toolbar = null;
        target.flBack = null;
    }
}

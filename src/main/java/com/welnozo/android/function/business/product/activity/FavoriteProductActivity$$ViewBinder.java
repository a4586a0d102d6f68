/*
 * Binds the favourites screen's title-bar views, tab layout and view pager into the activity's
 * fields, and hooks clicks on the action view and on the left title-bar area to the activity's
 * onClick. Every lookup is required, so each id must exist in the inflated layout. The tab and
 * pager ids come from the app's own R, while the title-bar ids come from the imported R. unbind
 * nulls the five view fields only.
 */
package com.welnozo.android.function.business.product.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.R;

public class FavoriteProductActivity$$ViewBinder<T extends FavoriteProductActivity> implements
        ButterKnife.ViewBinder<T> {
    /**
     * Binds the views and click listeners of the target.
     *
     * @param acceptor the acceptor
     * @param target   the target
     * @param source   the source
     */
    @Override
    public void bind(final ButterKnife.Finder acceptor, final T target, Object source) {
        target.tvTitle = acceptor.castView((View) acceptor.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        View view;
        // The action view is looked up once and used for both the tvAction field and its click
        // listener.
        view = (View) acceptor.findRequiredView(source, R.id.ab_action, "field 'tvAction' and method 'onClick'");
        target.tvAction = acceptor.castView(view, R.id.ab_action, "field 'tvAction'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The divider is stored as a plain View, so no cast is needed.
        target.vDividerOfTitleBar = acceptor.findRequiredView(source, R.id.v_divider, "field 'vDividerOfTitleBar'");
        target.tabFavoriteProduct = acceptor.castView((View) acceptor.findRequiredView(source, com.welnozo.android.R.id.tab_favorite_product, "field 'tabFavoriteProduct'"), com.welnozo.android.R.id.tab_favorite_product, "field 'tabFavoriteProduct'");
        target.mPager = acceptor.castView((View) acceptor.findRequiredView(source, com.welnozo.android.R.id.view_pager, "field 'mPager'"), com.welnozo.android.R.id.view_pager, "field 'mPager'");
        // The left area has no field; it is looked up only to attach the click listener.
        view = (View) acceptor.findRequiredView(source, R.id.ll_left, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.tvAction = null;
        target.vDividerOfTitleBar = null;
        target.tabFavoriteProduct = null;
        target.mPager = null;
    }
}

/*
 * Wires FakeHomeFrg's annotated views for ButterKnife. bind looks up each required view in the
 * source by id and casts it into the matching target field. It routes taps on the banner and the
 * two tool buttons to target.onClick through debouncing listeners. unbind clears only the four
 * fields and leaves the click listeners on the views.
 */
package com.welnozo.android.function.business.mainfake.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class FakeHomeFrg$$ViewBinder<T extends FakeHomeFrg> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The banner is both a field and a click target, so it is looked up once and the same view
        // is used for both.
        view = finder.findRequiredView(source, R.id.fake_banner, "field 'fakeBannerView' and method 'onClick'");
        target.fakeBannerView = finder.castView(view, R.id.fake_banner, "field 'fakeBannerView'");
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
        // handled, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.srlLayout = finder.castView(finder.findRequiredView(source, R.id.srl_layout, "field 'srlLayout'"), R.id.srl_layout, "field 'srlLayout'");
        target.rvOfArticle = finder.castView(finder.findRequiredView(source, R.id.rv_of_article, "field 'rvOfArticle'"), R.id.rv_of_article, "field 'rvOfArticle'");
        target.mDataEmptyView = finder.castView(finder.findRequiredView(source, R.id.dev_empty, "field 'mDataEmptyView'"), R.id.dev_empty, "field 'mDataEmptyView'");
        // The tool buttons have no fields; each lookup only serves to attach a listener, and the
        // `view` variable is reused for each.
        view = finder.findRequiredView(source, R.id.btn_tool_01, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_tool_02, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.fakeBannerView = null;
        target.srlLayout = null;
        target.rvOfArticle = null;
        target.mDataEmptyView = null;
    }
}

/*
 * Binds the fragment's layout to its fields and click handler with ButterKnife's Finder. bind
 * looks up each view by resource id in the given source and casts it into the matching field of
 * the target. For six ids it also installs a listener that forwards to the target's single
 * onClick. unbind nulls the seven view fields so the target stops holding its views; the listeners
 * stay on the views. bind needs the views to exist in the source already, so it runs after the
 * layout is inflated.
 */
package com.welnozo.android.function.business.home.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class AgentHomeFrg500$$ViewBinder<T extends AgentHomeFrg500> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error when the id is absent from the source, so every id
        // listed here must exist in the inflated layout; the quoted text only describes the
        // binding in that error message.
        view = finder.findRequiredView(source, R.id.srl_agent_home, "field 'srlAgentHome'");
        target.srlAgentHome = finder.castView(view, R.id.srl_agent_home, "field 'srlAgentHome'");
        // The same uncast view both fills the field and receives the listener, so field and click
        // handling always refer to one widget.
        view = finder.findRequiredView(source, R.id.iv_smart_match, "field 'ivSmartMatch' and method 'onClick'");
        target.ivSmartMatch = finder.castView(view, R.id.iv_smart_match, "field 'ivSmartMatch'");
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap reaches target.onClick
        // once even if the user taps several times quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.banner_home, "field 'bannerHome'");
        target.bannerHome = finder.castView(view, R.id.banner_home, "field 'bannerHome'");
        view = finder.findRequiredView(source, R.id.nested_scroll_view, "field 'nestedScrollView'");
        target.nestedScrollView = finder.castView(view, R.id.nested_scroll_view, "field 'nestedScrollView'");
        view = finder.findRequiredView(source, R.id.tv_location_city, "field 'tvLocationCity' and method 'onClick'");
        target.tvLocationCity = finder.castView(view, R.id.tv_location_city, "field 'tvLocationCity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fake_banner_view, "field 'fakeBannerView'");
        target.fakeBannerView = finder.castView(view, R.id.fake_banner_view, "field 'fakeBannerView'");
        view = finder.findRequiredView(source, R.id.advert_home, "field 'advertHome'");
        target.advertHome = finder.castView(view, R.id.advert_home, "field 'advertHome'");
        // These four ids have no field on the target; the view is looked up only to attach the
        // click forwarding, and unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.cl_fast_question, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cl_bank_product, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cl_credit_card, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cl_net, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls the seven bound fields; the four click-only views were never stored, so they need no
     * clearing.
     */
    @Override public void unbind(T target) {
        target.srlAgentHome = null;
        target.ivSmartMatch = null;
        target.bannerHome = null;
        target.nestedScrollView = null;
        target.tvLocationCity = null;
        target.fakeBannerView = null;
        target.advertHome = null;
    }
}

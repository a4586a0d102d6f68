/*
 * Binds the views of a ZPConversationListFrg to its fields and click handler, and clears those
 * fields again. bind looks up each required view by id inside source and casts it into its typed
 * field or stores it as a plain View. It then puts a debouncing listener on the close, tip and
 * action views, and each listener forwards to the target's one onClick. unbind nulls the seven
 * view fields; the click listeners stay on the views.
 */
package com.welnozo.android.function.external.easemob.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class ZPConversationListFrg$$ViewBinder<T extends ZPConversationListFrg>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent instead of returning null, and the quoted
        // text names the field in that failure message.
        view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
        target.mSmartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
        view = finder.findRequiredView(source, R.id.rv_conversation, "field 'rvConversation'");
        target.rvConversation = finder.castView(view, R.id.rv_conversation, "field 'rvConversation'");
        view = finder.findRequiredView(source, R.id.layout_tip, "field 'layoutTip'");
        target.layoutTip = finder.castView(view, R.id.layout_tip, "field 'layoutTip'");
        view = finder.findRequiredView(source, R.id.fl_error_item, "field 'errorItemContainer'");
        target.errorItemContainer = finder.castView(view, R.id.fl_error_item, "field 'errorItemContainer'");
        view = finder.findRequiredView(source, R.id.empty_conversation, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.empty_conversation, "field 'emptyView'");
        // fakeStatusBar and channelManagerStatusBar are declared as plain View, so the found view
        // is assigned without a cast.
        view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
        target.fakeStatusBar = view;
        view = finder.findRequiredView(source, R.id.ab_conversation_for_channel_manager, "field 'channelManagerStatusBar'");
        target.channelManagerStatusBar = view;
        // All three listeners call the same target.onClick, which tells them apart by the clicked
        // view's id. The debouncing listener drops repeated taps that come in quick succession.
        view = finder.findRequiredView(source, R.id.img_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.text_tip, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // This id comes from the chat UI library's R class, not the app's, so the inflated layout
        // must contain a view under that library id.
        view = finder.findRequiredView(source, com.hyphenate.easeui.R.id.ab_action, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Dropping these references lets a discarded view hierarchy be collected while the
        // fragment instance lives on.
        target.mSmartRefreshLayout = null;
        target.rvConversation = null;
        target.layoutTip = null;
        target.errorItemContainer = null;
        target.emptyView = null;
        target.fakeStatusBar = null;
        target.channelManagerStatusBar = null;
    }
}

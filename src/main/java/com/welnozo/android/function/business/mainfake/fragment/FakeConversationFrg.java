/*
 * Registers on the default EventBus once its view exists and unregisters when the view is
 * destroyed, so badge updates only run while that view is alive. Each update reads the chat unread
 * count from EaseHelper and writes it into the CircleView that FakeMainActivity exposes. The
 * fragment keeps no count of its own.
 */
package com.welnozo.android.function.business.mainfake.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnozo.android.R;
import com.welnozo.android.eventbus.BottomTabMessageCountEvent;
import com.welnozo.android.function.business.base.BasePskFragment;
import com.welnozo.android.function.business.mainfake.activity.FakeMainActivity;
import com.welnozo.android.function.external.easemob.fragment.ZPConversationListFrg;
import com.welnozo.android.function.external.easemob.util.EaseHelper;
import com.welnozo.android.widget.CircleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Message tab of FakeMainActivity: a "消息" title over the conversation list
 * (ZPConversationListFrg without its own toolbar). Keeps the tab's unread badge in step with the
 * chat unread count whenever BottomTabMessageCountEvent is posted.
 */
public class FakeConversationFrg extends BasePskFragment {

    public static FakeConversationFrg createFrg() {
        return new FakeConversationFrg();
    }

    @Override
    protected View initRootView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fake_fragment_conversation, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText("消息");
        // The list is added only when the container is empty. After re-creation, the child
        // manager's restored list is kept instead of being replaced by a new instance.
        if (getChildFragmentManager().findFragmentById(R.id.fl_conversation_container) == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_conversation_container, ZPConversationListFrg.createFrgWithoutToolbar())
                    .commit();
        }
        // Registering here pairs with the unregister in onDestroyView. Because EventBus throws on
        // a second register, the pairing must hold across view re-creation.
        EventBus.getDefault().register(this);
        // Fills the badge at once, without waiting for the first event.
        updateUnreadBadge();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessageCount(BottomTabMessageCountEvent event) {
        updateUnreadBadge();
    }

    private void updateUnreadBadge() {
        // Returns quietly when the fragment is hosted elsewhere or detached, since a null activity
        // fails instanceof.
        if (!(getActivity() instanceof FakeMainActivity)) {
            return;
        }
        CircleView unreadView = ((FakeMainActivity) getActivity()).getUnreadView();
        if (unreadView == null) {
            return;
        }
        int count = EaseHelper.getUnreadMessageCount();
        if (count > 0) {
            // A count of 150 shows "99+" and a count of 7 shows "7". Zero or less hides the badge.
            unreadView.setText(count > 99 ? "99+" : String.valueOf(count));
            unreadView.setVisibility(View.VISIBLE);
        } else {
            unreadView.setVisibility(View.GONE);
        }
    }
}

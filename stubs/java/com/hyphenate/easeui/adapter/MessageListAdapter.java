/* Written for the stand-ins, not a class of either SDK: the list handling that EaseMessageAdapter
 * and the helpdesk MessageAdapter share. */
package com.hyphenate.easeui.adapter;

import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages of one conversation, oldest first, reloaded from the chat stand-in on the main thread.
 */
public abstract class MessageListAdapter<M> extends BaseAdapter {

    private final ListView listView;
    private List<M> messages = new ArrayList<>();

    protected MessageListAdapter(ListView listView) {
        this.listView = listView;
    }

    /** Reads the conversation's messages and marks them read. */
    protected abstract List<M> load();

    protected void reload() {
        messages = load();
    }

    /** Reloads the messages on the main thread. */
    public void refresh() {
        listView.post(new Runnable() {
            @Override
            public void run() {
                reload();
                notifyDataSetChanged();
            }
        });
    }

    /** Reloads and scrolls to the last message. */
    public void refreshSelectLast() {
        listView.post(new Runnable() {
            @Override
            public void run() {
                reload();
                notifyDataSetChanged();
                if (!messages.isEmpty()) {
                    listView.setSelection(messages.size() - 1);
                }
            }
        });
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public M getItem(int position) {
        return position >= 0 && position < messages.size() ? messages.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}

/* Stand-in for the EaseUI library's EaseCustomChatRowProvider (the Hyphenate SDK is not served by any registry). */
package com.hyphenate.easeui.widget.chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

/**
 * Lets a chat screen show its own rows (e.g. product or order cards) for some messages.
 */
public interface EaseCustomChatRowProvider {

    /** Number of custom row types. */
    int getCustomChatRowTypeCount();

    /** 1..getCustomChatRowTypeCount() for a custom row, 0 or less for the default row. */
    int getCustomChatRowType(EMMessage message);

    /** The custom row for the message, or null for the default row. */
    EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}

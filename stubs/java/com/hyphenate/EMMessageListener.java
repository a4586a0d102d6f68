/* Stand-in for the Hyphenate IM SDK's EMMessageListener (the SDK is not served by any registry). */
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * Listener registered with EMChatManager.addMessageListener; called on the main thread.
 */
public interface EMMessageListener {

    void onMessageReceived(List<EMMessage> messages);

    void onCmdMessageReceived(List<EMMessage> messages);

    void onMessageRead(List<EMMessage> messages);

    void onMessageDelivered(List<EMMessage> messages);

    void onMessageRecalled(List<EMMessage> messages);

    /** Called when a message changes, e.g. its send status; change is the new value. */
    void onMessageChanged(EMMessage message, Object change);
}

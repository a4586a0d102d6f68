/* Stand-in for the Hyphenate IM SDK's EMMessage (the SDK is not served by any registry). */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

/**
 * IM message; fields, enums and ext attributes come from Message.
 */
public class EMMessage extends Message {

    private EMCallBack statusCallback;

    protected EMMessage(Type type) {
        super(type);
    }

    /** Text message to username, sent by the logged-in user as a one-to-one chat. */
    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = new EMMessage(Type.TXT);
        message.initSend(content, username);
        return message;
    }

    /** Incoming message of the given type; the caller sets from and body. */
    public static EMMessage createReceiveMessage(Type type) {
        EMMessage message = new EMMessage(type);
        message.setDirection(Direct.RECEIVE);
        message.setUnread(true);
        message.setTo(ChatSession.get().currentUser());
        return message;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.statusCallback = callback;
    }

    @Override
    void dispatchSendResult(boolean success, int code, String error) {
        super.dispatchSendResult(success, code, error);
        if (statusCallback != null) {
            if (success) {
                statusCallback.onSuccess();
            } else {
                statusCallback.onError(code, error);
            }
        }
    }
}

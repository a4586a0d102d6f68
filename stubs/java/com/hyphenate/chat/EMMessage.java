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

    /** The copy the receiver of this sent message gets: same id, body and ext, unread. */
    EMMessage receivedCopy() {
        EMMessage copy = new EMMessage(getType());
        copy.setMsgId(getMsgId());
        copy.setFrom(getFrom());
        copy.setTo(getTo());
        copy.setMsgTime(getMsgTime());
        copy.setChatType(getChatType());
        copy.setDirection(Direct.RECEIVE);
        copy.setStatus(Status.SUCCESS);
        copy.setUnread(true);
        EMMessageBody body = getBody();
        copy.setBody(body instanceof EMTextMessageBody ? new EMTextMessageBody(((EMTextMessageBody) body).getMessage()) : body);
        copy.copyAttributes(this);
        return copy;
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

/* Stand-in for the Hyphenate IM SDK's EMConversation (the SDK is not served by any registry). */
package com.hyphenate.chat;

/**
 * A one-to-one or group conversation, kept in memory for the logged-in user.
 */
public class EMConversation extends BaseConversation<EMMessage> {

    public enum EMConversationType {
        Chat, GroupChat, ChatRoom
    }

    private final EMConversationType type;

    EMConversation(String conversationId, EMConversationType type) {
        super(conversationId);
        this.type = type;
    }

    public EMConversationType getType() {
        return type;
    }

    public boolean isGroup() {
        return type == EMConversationType.GroupChat;
    }

    static EMConversationType typeOf(Message.ChatType chatType) {
        switch (chatType) {
            case GroupChat:
                return EMConversationType.GroupChat;
            case ChatRoom:
                return EMConversationType.ChatRoom;
            default:
                return EMConversationType.Chat;
        }
    }
}

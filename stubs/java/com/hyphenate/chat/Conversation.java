/* Stand-in for the Hyphenate helpdesk SDK's Conversation (the SDK is not served by any registry). */
package com.hyphenate.chat;

/**
 * A customer-service conversation, kept in memory for the logged-in user.
 */
public class Conversation extends BaseConversation<Message> {

    Conversation(String conversationId) {
        super(conversationId);
    }
}

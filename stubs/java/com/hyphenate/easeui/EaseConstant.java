/* Stand-in for the EaseUI library's EaseConstant (the Hyphenate SDK is not served by any registry). */
package com.hyphenate.easeui;

/**
 * Argument keys and chat types of the chat screens.
 */
public class EaseConstant {

    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;

    /** Argument: the other user's name, or the group id. */
    public static final String EXTRA_USER_ID = "userId";
    /** Argument: one of the CHATTYPE_ values. */
    public static final String EXTRA_CHAT_TYPE = "chatType";
}

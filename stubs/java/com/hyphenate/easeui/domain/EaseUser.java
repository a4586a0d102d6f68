/* Stand-in for the EaseUI library's EaseUser (the Hyphenate SDK is not served by any registry). */
package com.hyphenate.easeui.domain;

/**
 * Profile of a chat user as shown by the chat UI: user name plus nickname, avatar and the app's
 * extra fields (agency, channel flag, may-chat flag).
 */
public class EaseUser {

    private String username;
    private String nickname;
    private String avatar;
    private String agency;
    private boolean channel;
    private boolean canChat;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    /** The nickname, or the user name when no nickname is set. */
    public String getNickname() {
        return nickname != null ? nickname : username;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAgency() {
        return agency;
    }

    public void setAgency(String agency) {
        this.agency = agency;
    }

    public boolean isChannel() {
        return channel;
    }

    public void setChannel(boolean channel) {
        this.channel = channel;
    }

    public boolean isCanChat() {
        return canChat;
    }

    public void setCanChat(boolean canChat) {
        this.canChat = canChat;
    }
}

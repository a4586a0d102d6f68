/* Stand-in for the EaseUI library's EaseEmojicon (the Hyphenate SDK is not served by any registry). */
package com.hyphenate.easeui.domain;

/**
 * One expression: an optional icon resource and the text it stands for in a message.
 */
public class EaseEmojicon {

    private int icon;
    private String emojiText;

    public EaseEmojicon() {
    }

    public EaseEmojicon(int icon, String emojiText) {
        this.icon = icon;
        this.emojiText = emojiText;
    }

    /** Drawable resource id, 0 when the expression is shown as its text. */
    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getEmojiText() {
        return emojiText;
    }

    public void setEmojiText(String emojiText) {
        this.emojiText = emojiText;
    }
}

/* Stand-in for the EaseUI library's EaseAvatarOptions (the Hyphenate SDK is not served by any registry). */
package com.hyphenate.easeui.domain;

/**
 * Avatar look in chat rows: shape 0 default, 1 round, 2 rectangle.
 */
public class EaseAvatarOptions {

    private int avatarShape;

    public int getAvatarShape() {
        return avatarShape;
    }

    public void setAvatarShape(int avatarShape) {
        this.avatarShape = avatarShape;
    }
}

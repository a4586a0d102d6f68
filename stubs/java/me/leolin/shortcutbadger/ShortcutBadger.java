/* Stand-in for ShortcutBadger's me.leolin.shortcutbadger.ShortcutBadger (ShortcutBadger is not served
 * by any registry): launcher icon badges. The vendor-specific launcher protocols are not carried
 * over, so no launcher is recognised: badges are reported unsupported and setting one fails. */
package me.leolin.shortcutbadger;

import android.content.Context;

public final class ShortcutBadger {

    private ShortcutBadger() {
    }

    /** Whether the current launcher shows badge counts; no launcher is recognised here. */
    public static boolean isBadgeCounterSupported(Context context) {
        return false;
    }

    /** Sets the badge count; returns false as no supported launcher is present. */
    public static boolean applyCount(Context context, int badgeCount) {
        return false;
    }
}

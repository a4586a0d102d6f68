/*
 * Formats a version string into a dotted, V-prefixed label for the update dialog, through a lazily
 * created single instance.
 */
package com.welnozo.android.function.business.update.version;

public class VersionNameStyle {

    private static VersionNameStyle versionNameStyle;

    private VersionNameStyle() {
    }

    public static VersionNameStyle getInstance() {
        if (versionNameStyle == null) {
            versionNameStyle = new VersionNameStyle();
        }
        return versionNameStyle;
    }

    /**
     * Takes the first three characters as the three parts: "123" gives V1.2.3, and "1234" also
     * gives V1.2.3.
     */
    public String getStyle_f(String versionName) {
        String[] str = new String[3];
        for (int i = 0; i < versionName.length() && i < str.length; i++) {
            str[i] = String.valueOf(versionName.charAt(i));
        }
        return String.format("V%1$s.%2$s.%3$s", str[0], str[1], str[2]);
    }
}

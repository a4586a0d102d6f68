/*
 * A tag with an int type code, an icon reference and a display name; tagType defaults to 0 when
 * never set, which callers cannot tell apart from an explicit 0.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;

public class DefaultTag implements Serializable {
    private int tagType;
    private String tagIcon;
    private String tagName;

    public int getTagType() {
        return tagType;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    public String getTagIcon() {
        return tagIcon;
    }

    public void setTagIcon(String tagIcon) {
        this.tagIcon = tagIcon;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}

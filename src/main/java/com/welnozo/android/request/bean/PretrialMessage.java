/*
 * Holds one message with its channel's cover and name, the message text and a creation-time
 * string, all as plain Serializable strings.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;

public class PretrialMessage implements Serializable {
    /**
     * A reference string; nothing here loads or validates it.
     */
    private String channelCover;
    private String channelName;
    private String msg;
    /**
     * Kept as text exactly as set, so sorting by it compares strings, not times.
     */
    private String createTimeStr;

    public String getChannelCover() {
        return channelCover;
    }

    public void setChannelCover(String channelCover) {
        this.channelCover = channelCover;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }
}

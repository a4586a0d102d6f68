/*
 * Describes an image share request: three boolean switches for sending to a WeChat friend, posting
 * to WeChat moments and saving locally, plus the image file description. Booleans default to
 * false, so a fresh instance asks for no sharing and no saving.
 */
package com.welnozo.android.function.external.actionext.data;

import com.welnozo.android.tool.web.entity.ExtShareFile;

/**
 * 图片分享
 */
public class ExtShare {

    private boolean wxAppMessage;            // 分享到微信好友
    private boolean wxTimeLine;              // 分享到微信朋友圈
    private boolean saveToLocal;             // 保存到本地（默认不保存）
    /**
     * Null until set; the getter hands it back as is, with no fallback file.
     */
    private ExtShareFile file;               // 图片文件信息

    public boolean isWxTimeLine() {
        return wxTimeLine;
    }

    public void setWxTimeLine(boolean wxTimeLine) {
        this.wxTimeLine = wxTimeLine;
    }

    public boolean isWxAppMessage() {
        return wxAppMessage;
    }

    public void setWxAppMessage(boolean wxAppMessage) {
        this.wxAppMessage = wxAppMessage;
    }

    public boolean isSaveToLocal() {
        return saveToLocal;
    }

    public void setSaveToLocal(boolean saveToLocal) {
        this.saveToLocal = saveToLocal;
    }

    public ExtShareFile getFile() {
        return file;
    }

    public void setFile(ExtShareFile file) {
        this.file = file;
    }
}

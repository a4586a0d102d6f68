/*
 * Pairs a message id string with an int status number; nothing checks the status range, and it
 * reads zero until set.
 */
package com.welnozo.android.function.external.actionext.data;

public class ExtRowOrderChangeTip {

    private String messageId;
    private int    numberStatus;

    public int getNumberStatus() {
        return numberStatus;
    }

    public void setNumberStatus(int numberStatus) {
        this.numberStatus = numberStatus;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

}

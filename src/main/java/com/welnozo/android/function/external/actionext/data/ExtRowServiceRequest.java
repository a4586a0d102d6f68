/*
 * Wraps a single int status number, which reads zero until the setter assigns a value.
 */
package com.welnozo.android.function.external.actionext.data;

public class ExtRowServiceRequest {

    private int numberStatus;

    public int getNumberStatus() {
        return numberStatus;
    }

    public void setNumberStatus(int numberStatus) {
        this.numberStatus = numberStatus;
    }

}

/*
 * Mutable holder for an address string and a flag, both filled in through setters; they start as
 * null and false.
 */
package com.welnozo.android.eventbus;

/**
 * @description 地址变化通知
 */
public class AddressChangeEvent {
    private String address;
    private boolean isForResult;

    public boolean isForResult() {
        return isForResult;
    }

    public void setForResult(boolean forResult) {
        isForResult = forResult;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}

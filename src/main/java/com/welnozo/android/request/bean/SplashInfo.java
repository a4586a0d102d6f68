package com.welnozo.android.request.bean;

/**
 * Response wrapper. getData narrows the base result type to a single Banner.
 */
public class SplashInfo extends BaseResutInfo {

    private Banner data;

    @Override
    public Banner getData() {
        return data;
    }

    public void setData(Banner data) {
        this.data = data;
    }
}

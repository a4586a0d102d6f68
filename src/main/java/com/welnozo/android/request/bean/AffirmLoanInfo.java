/*
 * Response wrapper whose data payload is a single ProcessingOrder. Its getData narrows the Object
 * return type of BaseResutInfo to that class.
 */
package com.welnozo.android.request.bean;

public class AffirmLoanInfo extends BaseResutInfo {

    private ProcessingOrder data;

    public ProcessingOrder getData() {
        return data;
    }

    public void setData(ProcessingOrder data) {
        this.data = data;
    }
}

/*
 * Wraps one loan product passed to the constructor; the setter can replace it later, and the
 * getter returns the stored reference.
 */
package com.welnozo.android.eventbus;

import com.welnozo.android.request.bean.LoanProduct;

public class ChatShareProductEvent {

    private LoanProduct product;

    public ChatShareProductEvent(LoanProduct product) {
        this.product = product;
    }

    public LoanProduct getProduct() {
        return product;
    }

    public void setProduct(LoanProduct product) {
        this.product = product;
    }
}

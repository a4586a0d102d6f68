package com.welnozo.android.function.external.actionext.data;

/**
 * 产品详情
 */
public class ExtProductDetail {

    /**
     * A primitive long, so an absent key reads as 0, which callers treat as no product.
     */
    private long productId;    // 产品id

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

}

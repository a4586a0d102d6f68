/*
 * Holds one int product type that is set after construction. It reads 0 until setProductType is
 * called.
 */
package com.welnozo.android.eventbus;

/**
 * @description 产品收藏状态变化通知，带产品类型
 */
public class ProductFavouriteEvent {
    private int productType;

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }
}

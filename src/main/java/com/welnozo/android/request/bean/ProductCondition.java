/*
 * Plain holder for product listing data, and not Parcelable. It carries a product count, favorite
 * and featured LoanProduct lists, nested groups of Tags and carousel Banners, and nothing checks
 * or derives any field.
 */
package com.welnozo.android.request.bean;

import java.util.List;

/**
 * 产品信息
 */
public class ProductCondition {

    /**
     * Set independently of the lists below; nothing here keeps it equal to any list's size.
     */
    private int productCount;
    private List<LoanProduct> favoriteProducts;

    /**
     * A list of lists: each inner list is one group of Tag objects. Either level may be null when
     * unset.
     */
    private List<List<Tag>> productTags;
    private List<LoanProduct> featuredProducts; // 精选产品

    private List<Banner> carousels;

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public List<LoanProduct> getFavoriteProducts() {
        return favoriteProducts;
    }

    public void setFavoriteProducts(List<LoanProduct> favoriteProducts) {
        this.favoriteProducts = favoriteProducts;
    }

    public List<List<Tag>> getProductTags() {
        return productTags;
    }

    public void setProductTags(List<List<Tag>> productTags) {
        this.productTags = productTags;
    }

    public List<LoanProduct> getFeaturedProducts() {
        return featuredProducts;
    }

    public void setFeaturedProducts(List<LoanProduct> featuredProducts) {
        this.featuredProducts = featuredProducts;
    }

    public List<Banner> getCarousels() {
        return carousels;
    }

    public void setCarousels(List<Banner> carousels) {
        this.carousels = carousels;
    }
}

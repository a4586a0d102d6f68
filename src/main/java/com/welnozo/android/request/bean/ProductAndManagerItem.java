/*
 * Pairs a ChannelManager with an agency name, product name and long product id. The no-arg
 * constructor leaves all four unset; the one-arg constructor fills only the manager, so the names
 * stay null and productId stays 0 until set.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;

public class ProductAndManagerItem implements Serializable {
    private ChannelManager channelManager;
    private String agencyName;
    private String productName;
    private long productId;

    public ChannelManager getChannelManager() {
        return channelManager;
    }

    public void setChannelManager(ChannelManager channelManager) {
        this.channelManager = channelManager;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public ProductAndManagerItem() {
    }

    /**
     * Stores the given reference itself, so later changes to that ChannelManager object show
     * through this item.
     */
    public ProductAndManagerItem(ChannelManager channelManager) {
        this.channelManager = channelManager;
    }
}

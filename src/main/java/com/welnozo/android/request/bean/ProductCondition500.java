/*
 * Groups two tag lists of different element types (DefaultTag and Tag), a LoanAgency list and an
 * int product count in one Serializable holder.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;
import java.util.List;

public class ProductCondition500 implements Serializable {
    /**
     * Each list is null, not empty, until set.
     */
    private List<DefaultTag> defTags;
    private List<Tag> hotTags;
    private List<LoanAgency> agencies;
    /**
     * Stored as set; nothing checks it against any list's size.
     */
    private int productCount;

    public List<DefaultTag> getDefTags() {
        return defTags;
    }

    public void setDefTags(List<DefaultTag> defTags) {
        this.defTags = defTags;
    }

    public List<Tag> getHotTags() {
        return hotTags;
    }

    public void setHotTags(List<Tag> hotTags) {
        this.hotTags = hotTags;
    }

    public List<LoanAgency> getAgencies() {
        return agencies;
    }

    public void setAgencies(List<LoanAgency> agencies) {
        this.agencies = agencies;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }
}

/*
 * Pairs a double total with a list of award entries, each holding a name and a creation-time
 * string. Both levels are Serializable, so the whole tree serializes together.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;
import java.util.List;

public class PartnerInviteInfo implements Serializable {
    /**
     * A double, so decimal totals may show binary rounding unless formatted before display.
     */
    private double total;
    /**
     * Stays null until set, so iterating it unchecked throws NullPointerException.
     */
    private List<PartnerInviteInfo.RecAwardsBean> recAwards;

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public List<PartnerInviteInfo.RecAwardsBean> getRecAwards() {
        return recAwards;
    }

    public void setRecAwards(List<PartnerInviteInfo.RecAwardsBean> recAwards) {
        this.recAwards = recAwards;
    }

    public static class RecAwardsBean implements Serializable {

        private String name;
        private String createTimeStr;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }
    }
}

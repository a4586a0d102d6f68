/*
 * A list of LoanProduct entries alongside an int count; the two are set separately, so count need
 * not equal the list size.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;
import java.util.List;

public class CoincideProduct implements Serializable {
    private List<LoanProduct> datas;
    private int count;

    public List<LoanProduct> getDatas() {
        return datas;
    }

    public void setDatas(List<LoanProduct> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}

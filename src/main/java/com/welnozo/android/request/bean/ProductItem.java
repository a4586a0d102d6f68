/*
 * Tags a single section with an int kind chosen from thirteen distinct constants, 0x01 to 0x0D.
 * The constructor requires a kind and setType can change it later, but nothing checks that the
 * value is one of the constants.
 */
package com.welnozo.android.request.bean;

public class ProductItem {
    /**
     * The values are consecutive and unique, so they can serve directly as switch labels.
     */
    public static final int TYPE_HEADER = 0x01;//头部
    public static final int TYPE_INCOME = 0x02;//综合利率
    public static final int TYPE_POLICY_HISTORY = 0x03;//档期历史
    public static final int TYPE_BASIC_ELEMENT = 0x04;//基本要素
    public static final int TYPE_MEDIA = 0x05;//宣传材料
    public static final int TYPE_ORDER_FLOW = 0x06;//办单流程
    public static final int TYPE_QUESTION = 0x07;//常见问答
    public static final int TYPE_CALCULATOR = 0x08;//计算器
    public static final int TYPE_SERVICE_GUARANTEE = 0x09;//服务保证
    public static final int TYPE_CHANNEL_MANAGER = 0x0A;//渠道经理
    public static final int TYPE_LOAN_FLOW = 0x0B;//贷款全流程
    public static final int TYPE_LOAN_MATERIAL = 0x0C;//贷款材料
    public static final int TYPE_INCOME_EXPERT = 0x0D;//综合利率专家版
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ProductItem(int type) {
        this.type = type;
    }
}

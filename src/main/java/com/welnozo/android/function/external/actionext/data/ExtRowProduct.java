/*
 * Holds one shared-product message as eight text fields with a getter and setter each and an
 * implicit no-arg constructor; no field is parsed or checked, so each one stays null until it is
 * set.
 */
package com.welnozo.android.function.external.actionext.data;

/**
 * 分享产品消息。All values are display strings: productId is the id as text, rate and amount are
 * already formatted (e.g. "1.5%", "10~50万").
 */
public class ExtRowProduct {

    /**
     * Text, not a number: a caller that needs the numeric id must parse it and handle null or
     * non-digit text itself.
     */
    private String productId;
    private String productName;
    private String productDesc;
    private String loanAgencyName;
    private String loanAgencyIcon;
    /**
     * Kept as text, so a code with leading zeros keeps them.
     */
    private String cityCode;
    /**
     * Shown as is; the percent sign or range text is part of the value.
     */
    private String rate;
    private String amount;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getLoanAgencyName() {
        return loanAgencyName;
    }

    public void setLoanAgencyName(String loanAgencyName) {
        this.loanAgencyName = loanAgencyName;
    }

    public String getLoanAgencyIcon() {
        return loanAgencyIcon;
    }

    public void setLoanAgencyIcon(String loanAgencyIcon) {
        this.loanAgencyIcon = loanAgencyIcon;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}

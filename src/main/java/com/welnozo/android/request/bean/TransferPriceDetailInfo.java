/*
 * Serializable detail record of one transfer price entry: a long id, obligee, estate and identity
 * numbers, tax and fee figures, the transfer price with its unit name, a preformatted creation
 * time, and int codes for residence type, type and status. All members are plain accessors with no
 * checks or derived values. Most figures are Strings and come back exactly as set, while incomeTax
 * and incomeTaxHs are ints that default to 0 when unset. There is no explicit serialVersionUID, so
 * changing the field set changes the computed stream identity and copies serialized earlier can no
 * longer be read.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;

public class TransferPriceDetailInfo implements Serializable {
    /**
     * Held as a long rather than an int, so ids beyond the int range round-trip without overflow.
     */
    private long id;
    private String obligee;
    private String estateType;
    private int residenceType;
    private int type;
    /**
     * tax, landTax, deedTax, tranFees and regFees are text: any decimals or separators are kept as
     * delivered, and nothing here parses or sums them.
     */
    private String tax;
    /**
     * Held as an int, unlike the String tax fields, so a value that was never set is
     * indistinguishable from 0.
     */
    private int incomeTax;
    private int incomeTaxHs;
    private String landTax;
    private String deedTax;
    private String tranFees;
    private String regFees;
    private String applique;
    /**
     * identityNo and estateNo are Strings, so they keep leading zeros and letters that a numeric
     * type would lose.
     */
    private String identityNo;
    private String estateNo;
    private String transferPrice;
    private String unitName;
    private String createTimeStr;
    private int status;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getObligee() {
        return obligee;
    }

    public void setObligee(String obligee) {
        this.obligee = obligee;
    }

    public String getEstateType() {
        return estateType;
    }

    public void setEstateType(String estateType) {
        this.estateType = estateType;
    }

    public int getResidenceType() {
        return residenceType;
    }

    public void setResidenceType(int residenceType) {
        this.residenceType = residenceType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public int getIncomeTax() {
        return incomeTax;
    }

    public void setIncomeTax(int incomeTax) {
        this.incomeTax = incomeTax;
    }

    public int getIncomeTaxHs() {
        return incomeTaxHs;
    }

    public void setIncomeTaxHs(int incomeTaxHs) {
        this.incomeTaxHs = incomeTaxHs;
    }

    public String getLandTax() {
        return landTax;
    }

    public void setLandTax(String landTax) {
        this.landTax = landTax;
    }

    public String getDeedTax() {
        return deedTax;
    }

    public void setDeedTax(String deedTax) {
        this.deedTax = deedTax;
    }

    public String getTranFees() {
        return tranFees;
    }

    public void setTranFees(String tranFees) {
        this.tranFees = tranFees;
    }

    public String getRegFees() {
        return regFees;
    }

    public void setRegFees(String regFees) {
        this.regFees = regFees;
    }

    public String getApplique() {
        return applique;
    }

    public void setApplique(String applique) {
        this.applique = applique;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public String getEstateNo() {
        return estateNo;
    }

    public void setEstateNo(String estateNo) {
        this.estateNo = estateNo;
    }

    public String getTransferPrice() {
        return transferPrice;
    }

    public void setTransferPrice(String transferPrice) {
        this.transferPrice = transferPrice;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

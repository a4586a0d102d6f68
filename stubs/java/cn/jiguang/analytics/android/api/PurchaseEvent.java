/* Stand-in for the JAnalytics SDK's PurchaseEvent (the SDK is not served by any registry). */
package cn.jiguang.analytics.android.api;

/** A purchase. Setters return the event for chaining. */
public class PurchaseEvent extends Event {

    private String purchaseGoodsid;
    private String purchaseGoodsname;
    private double purchasePrice;
    private boolean purchaseSuccess;
    private Currency purchaseCurrency;
    private String purchaseGoodstype;
    private int purchaseGoodsCount;

    public PurchaseEvent setPurchaseGoodsid(String purchaseGoodsid) {
        this.purchaseGoodsid = purchaseGoodsid;
        return this;
    }

    public PurchaseEvent setPurchaseGoodsname(String purchaseGoodsname) {
        this.purchaseGoodsname = purchaseGoodsname;
        return this;
    }

    public PurchaseEvent setPurchasePrice(double purchasePrice) {
        this.purchasePrice = purchasePrice;
        return this;
    }

    public PurchaseEvent setPurchaseSuccess(boolean purchaseSuccess) {
        this.purchaseSuccess = purchaseSuccess;
        return this;
    }

    public PurchaseEvent setPurchaseCurrency(Currency purchaseCurrency) {
        this.purchaseCurrency = purchaseCurrency;
        return this;
    }

    public PurchaseEvent setPurchaseGoodstype(String purchaseGoodstype) {
        this.purchaseGoodstype = purchaseGoodstype;
        return this;
    }

    public PurchaseEvent setPurchaseGoodsCount(int purchaseGoodsCount) {
        this.purchaseGoodsCount = purchaseGoodsCount;
        return this;
    }

    public String getPurchaseGoodsid() {
        return purchaseGoodsid;
    }

    public String getPurchaseGoodsname() {
        return purchaseGoodsname;
    }

    public double getPurchasePrice() {
        return purchasePrice;
    }

    public boolean isPurchaseSuccess() {
        return purchaseSuccess;
    }

    public Currency getPurchaseCurrency() {
        return purchaseCurrency;
    }

    public String getPurchaseGoodstype() {
        return purchaseGoodstype;
    }

    public int getPurchaseGoodsCount() {
        return purchaseGoodsCount;
    }
}

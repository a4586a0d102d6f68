/*
 * Bundles one loan product with its policy and a dozen related lists, so the whole detail can
 * travel between Android components as a Parcelable. The getters and setters store and return
 * references directly. writeToParcel and the protected Parcel constructor hold the only logic, and
 * they must walk the fields in exactly the same order with matching write and read pairs, because
 * a Parcel holds no field names. CREATOR is what the platform calls to rebuild an instance, and it
 * delegates to that constructor.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.welnozo.android.request.newbean.Expert;

import java.util.List;

public class ProductDetail implements Parcelable {
    private LoanProduct product;
    private ProductPolicy element;
    private List<LoanFlow> flows;
    private List<LoanMaterial> materials;
    private List<Media> medias;
    private List<ProductRate> rates;
    /**
     * The element type is the nested DataBean of IssueInfo, so this list is rebuilt through
     * IssueInfo.DataBean.CREATOR.
     */
    private List<IssueInfo.DataBean> issues;
    private List<NewIncome> incomes;
    private List<ServiceGuarantee> securities;

    private List<LoanExpert> aides;
    private List<ChannelManager> channels;
    private List<Expert> userExperts;

    private ServiceCharge serviceCharge;//费用说明


    public LoanProduct getProduct() {
        return product;
    }

    public void setProduct(LoanProduct product) {
        this.product = product;
    }

    public ProductPolicy getElement() {
        return element;
    }

    public void setElement(ProductPolicy element) {
        this.element = element;
    }

    public List<LoanFlow> getFlows() {
        return flows;
    }

    public void setFlows(List<LoanFlow> flows) {
        this.flows = flows;
    }

    public List<LoanMaterial> getMaterials() {
        return materials;
    }

    public void setMaterials(List<LoanMaterial> materials) {
        this.materials = materials;
    }

    public List<Media> getMedias() {
        return medias;
    }

    public void setMedias(List<Media> medias) {
        this.medias = medias;
    }

    public List<ProductRate> getRates() {
        return rates;
    }

    public void setRates(List<ProductRate> rates) {
        this.rates = rates;
    }

    public List<IssueInfo.DataBean> getIssues() {
        return issues;
    }

    public void setIssues(List<IssueInfo.DataBean> issues) {
        this.issues = issues;
    }

    public List<NewIncome> getIncomes() {
        return incomes;
    }

    public void setIncomes(List<NewIncome> incomes) {
        this.incomes = incomes;
    }

    public List<ServiceGuarantee> getSecurities() {
        return securities;
    }

    public void setSecurities(List<ServiceGuarantee> securities) {
        this.securities = securities;
    }

    public List<LoanExpert> getAides() {
        return aides;
    }

    public void setAides(List<LoanExpert> aides) {
        this.aides = aides;
    }

    public List<ChannelManager> getChannels() {
        return channels;
    }

    public void setChannels(List<ChannelManager> channels) {
        this.channels = channels;
    }


    public ServiceCharge getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(ServiceCharge serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public List<Expert> getUserExperts() {
        return userExperts;
    }

    public void setUserExperts(List<Expert> userExperts) {
        this.userExperts = userExperts;
    }

    /**
     * The no-arg constructor leaves every field null. Parcel writing tolerates that:
     * writeParcelable and writeTypedList record a null marker, and the reading side turns it back
     * into null.
     */
    public ProductDetail() {
    }

    @Override
    public int describeContents() {
        // Zero tells the platform the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Single objects go through writeParcelable, which also records the class name. Lists go
        // through writeTypedList, which records only a count and each item's fields. The reading
        // constructor mirrors that split.
        dest.writeParcelable(this.product, flags);
        dest.writeParcelable(this.element, flags);
        dest.writeTypedList(this.flows);
        dest.writeTypedList(this.materials);
        dest.writeTypedList(this.medias);
        dest.writeTypedList(this.rates);
        dest.writeTypedList(this.issues);
        dest.writeTypedList(this.incomes);
        dest.writeTypedList(this.securities);
        dest.writeTypedList(this.aides);
        dest.writeTypedList(this.channels);
        // Adding a field means inserting its write here and its read at the same position in the
        // constructor; a mismatch shifts every later value.
        dest.writeTypedList(this.userExperts);
        dest.writeParcelable(this.serviceCharge, flags);
    }

    protected ProductDetail(Parcel in) {
        // readParcelable needs a class loader to resolve the recorded class name, so each call
        // passes the loader of the expected class.
        this.product = in.readParcelable(LoanProduct.class.getClassLoader());
        this.element = in.readParcelable(ProductPolicy.class.getClassLoader());
        // createTypedArrayList uses each element type's CREATOR and returns null where the writer
        // recorded a null list, so null lists stay null after a round trip.
        this.flows = in.createTypedArrayList(LoanFlow.CREATOR);
        this.materials = in.createTypedArrayList(LoanMaterial.CREATOR);
        this.medias = in.createTypedArrayList(Media.CREATOR);
        this.rates = in.createTypedArrayList(ProductRate.CREATOR);
        this.issues = in.createTypedArrayList(IssueInfo.DataBean.CREATOR);
        this.incomes = in.createTypedArrayList(NewIncome.CREATOR);
        this.securities = in.createTypedArrayList(ServiceGuarantee.CREATOR);
        this.aides = in.createTypedArrayList(LoanExpert.CREATOR);
        this.channels = in.createTypedArrayList(ChannelManager.CREATOR);
        this.userExperts = in.createTypedArrayList(Expert.CREATOR);
        this.serviceCharge = in.readParcelable(ServiceCharge.class.getClassLoader());
    }

    public static final Parcelable.Creator<ProductDetail> CREATOR = new Parcelable.Creator<ProductDetail>() {
        @Override
        public ProductDetail createFromParcel(Parcel source) {
            return new ProductDetail(source);
        }

        @Override
        public ProductDetail[] newArray(int size) {
            // Builds a sized array for the platform when it unpacks arrays of this type; its
            // elements start null.
            return new ProductDetail[size];
        }
    };
}

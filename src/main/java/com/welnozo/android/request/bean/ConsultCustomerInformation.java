/*
 * Carries an agent's details, a customer's details, a list of consult records and three lists of
 * contact accounts, and moves them between Android components as a Parcelable. writeToParcel emits
 * the ten strings and then the four typed lists in a fixed order. The Parcel constructor, reached
 * through CREATOR, reads them back in that same order, so the two must always change together.
 * Each list element is flattened by its own class, ConsultCustomerInformationConsult or
 * ConsultCustomerInformationAccount, so the nested formats are part of this one as well.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ConsultCustomerInformation implements Parcelable {
    private String agentName;
    private String agentMobile;
    private String agentCover;
    private String roleName;
    private String regionName;
    private String companyName;
    private String remark ;
    private String industry;
    private String firstName;
    private String lastName;
    private List<ConsultCustomerInformationConsult> consults;
    private List<ConsultCustomerInformationAccount> mobiles;
    private List<ConsultCustomerInformationAccount> emails;
    private List<ConsultCustomerInformationAccount> socialInfos;

    /**
     * Leaves every field null, so each getter returns null until a setter or a parcel read fills
     * it.
     */
    public ConsultCustomerInformation() {
    }


    /**
     * Reads fields by position, because a Parcel stores no field names. A new field needs its read
     * here at the same position as its write in writeToParcel; otherwise every later field picks
     * up the wrong value.
     */
    protected ConsultCustomerInformation(Parcel in) {
        agentName = in.readString();
        agentMobile = in.readString();
        agentCover = in.readString();
        roleName = in.readString();
        regionName = in.readString();
        companyName = in.readString();
        remark = in.readString();
        industry = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        // createTypedArrayList returns null when the writer stored a null list and an empty
        // ArrayList when it stored an empty one, so null and empty stay distinct across a round
        // trip.
        consults = in.createTypedArrayList(ConsultCustomerInformationConsult.CREATOR);
        // mobiles, emails and socialInfos share one element type, so swapping two of these reads
        // would not throw but would quietly move entries between the lists.
        mobiles = in.createTypedArrayList(ConsultCustomerInformationAccount.CREATOR);
        emails = in.createTypedArrayList(ConsultCustomerInformationAccount.CREATOR);
        socialInfos = in.createTypedArrayList(ConsultCustomerInformationAccount.CREATOR);
    }

    /**
     * Android finds this public static field by its name to rebuild instances; newArray returns an
     * array of the requested size filled with nulls.
     */
    public static final Creator<ConsultCustomerInformation> CREATOR = new Creator<ConsultCustomerInformation>() {
        @Override
        public ConsultCustomerInformation createFromParcel(Parcel in) {
            return new ConsultCustomerInformation(in);
        }

        @Override
        public ConsultCustomerInformation[] newArray(int size) {
            return new ConsultCustomerInformation[size];
        }
    };

    /**
     * Zero means the flattened data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all strings first and then all lists, in the same order the Parcel constructor reads
     * them; a null string is written so that readString returns null again.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.agentName);
        dest.writeString(this.agentMobile);
        dest.writeString(this.agentCover);
        dest.writeString(this.roleName);
        dest.writeString(this.regionName);
        dest.writeString(this.companyName);
        dest.writeString(this.remark);
        dest.writeString(this.industry);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        // writeTypedList stores the element count, or -1 for a null list, and then each element
        // through that element's own writeToParcel.
        dest.writeTypedList(this.consults);
        dest.writeTypedList(this.mobiles);
        dest.writeTypedList(this.emails);
        dest.writeTypedList(this.socialInfos);
    }


    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentMobile() {
        return agentMobile;
    }

    public void setAgentMobile(String agentMobile) {
        this.agentMobile = agentMobile;
    }


    public String getAgentCover() {
        return agentCover;
    }

    public void setAgentCover(String agentCover) {
        this.agentCover = agentCover;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }


    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show up in
     * this object.
     */
    public List<ConsultCustomerInformationConsult> getConsults() {
        return consults;
    }

    public void setConsults(List<ConsultCustomerInformationConsult> consults) {
        this.consults = consults;
    }

    public List<ConsultCustomerInformationAccount> getMobiles() {
        return mobiles;
    }

    public void setMobiles(List<ConsultCustomerInformationAccount> mobiles) {
        this.mobiles = mobiles;
    }

    public List<ConsultCustomerInformationAccount> getEmails() {
        return emails;
    }

    public void setEmails(List<ConsultCustomerInformationAccount> emails) {
        this.emails = emails;
    }

    public List<ConsultCustomerInformationAccount> getSocialInfos() {
        return socialInfos;
    }

    public void setSocialInfos(List<ConsultCustomerInformationAccount> socialInfos) {
        this.socialInfos = socialInfos;
    }
}

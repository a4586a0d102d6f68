/*
 * Parcelable holder for a guarantee entry made of three strings: a name, an icon and content text.
 * writeToParcel and the Parcel constructor write and read them in that order.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceGuarantee implements Parcelable {

    private String securityName;

    private String securityIcon;

    private String securityContent;

    public ServiceGuarantee() {
    }

    /**
     * All three fields are strings, so a reordering here would not fail at runtime. It would
     * simply give, for example, the icon value to securityName. Null strings round-trip as null.
     */
    protected ServiceGuarantee(Parcel in) {
        securityName = in.readString();
        securityIcon = in.readString();
        securityContent = in.readString();
    }

    /**
     * Framework hook that rebuilds an instance from a Parcel through the protected constructor and
     * allocates typed arrays for batch unparcelling.
     */
    public static final Creator<ServiceGuarantee> CREATOR = new Creator<ServiceGuarantee>() {
        @Override
        public ServiceGuarantee createFromParcel(Parcel in) {
            return new ServiceGuarantee(in);
        }

        @Override
        public ServiceGuarantee[] newArray(int size) {
            return new ServiceGuarantee[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(securityName);
        dest.writeString(securityIcon);
        dest.writeString(securityContent);
    }

    public String getSecurityName() {
        return securityName;
    }

    public void setSecurityName(String securityName) {
        this.securityName = securityName;
    }

    public String getSecurityIcon() {
        return securityIcon;
    }

    public void setSecurityIcon(String securityIcon) {
        this.securityIcon = securityIcon;
    }

    public String getSecurityContent() {
        return securityContent;
    }

    public void setSecurityContent(String securityContent) {
        this.securityContent = securityContent;
    }
}

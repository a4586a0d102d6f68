/*
 * Holds one address (contact name and mobile, province, city and region parts, the street text, a
 * default flag and an id) and moves it between components as a Parcelable. The Parcel constructor
 * reads the fields in exactly the order writeToParcel writes them. A Parcel carries no field
 * names, so reordering or adding a field in only one of the two shifts every later read.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** An appointment address; handed to AddressEditAct as a Parcelable extra. */
public class Address implements Parcelable {
    private String name;
    private String mobile;
    private String province;
    private String city;
    private String region;
    private String address;
    /**
     * Read and written through isIsDefault and setIsDefault; starts false on a new Address.
     */
    private boolean isDefault;
    private long addressId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public long getAddressId() {
        return addressId;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public Address() {
    }

    protected Address(Parcel in) {
        name = in.readString();
        mobile = in.readString();
        province = in.readString();
        city = in.readString();
        region = in.readString();
        address = in.readString();
        // Booleans travel as one byte: true is written as 1 and read back as 1 != 0, which is
        // true. False round-trips as 0.
        isDefault = in.readByte() != 0;
        addressId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(region);
        dest.writeString(address);
        dest.writeByte((byte) (isDefault ? 1 : 0));
        // addressId is last in both methods, so it must stay last here and in the Parcel
        // constructor.
        dest.writeLong(addressId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel uses this to rebuild Address objects and, through newArray, typed arrays of them.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}

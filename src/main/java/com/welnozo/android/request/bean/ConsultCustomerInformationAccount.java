/*
 * Holds one contact entry as a type and account string pair and flattens it into a Parcel, so it
 * can travel as an element of ConsultCustomerInformation's mobiles, emails and socialInfos lists.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ConsultCustomerInformationAccount implements Parcelable {
    private String type;
    private String account;

    public ConsultCustomerInformationAccount(){}


    /**
     * Reads type and then account, matching the write order; either one can come back null.
     */
    protected ConsultCustomerInformationAccount(Parcel in) {
        type = in.readString();
        account = in.readString();
    }

    /**
     * createTypedArrayList in ConsultCustomerInformation uses this to rebuild each list element.
     */
    public static final Creator<ConsultCustomerInformationAccount> CREATOR = new Creator<ConsultCustomerInformationAccount>() {
        @Override
        public ConsultCustomerInformationAccount createFromParcel(Parcel in) {
            return new ConsultCustomerInformationAccount(in);
        }

        @Override
        public ConsultCustomerInformationAccount[] newArray(int size) {
            return new ConsultCustomerInformationAccount[size];
        }
    };

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * type must stay ahead of account to match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.account);
    }
}

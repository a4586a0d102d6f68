/*
 * Holds one profile record and moves it between Android components through Parcel. writeToParcel
 * and the protected Parcel constructor form a pair: they must write and read the same fields in
 * the same order with the same types, because Parcel stores values by position, not by name. The
 * three nullable Integer fields each get a presence byte before their value, booleans travel as
 * single bytes, and the String list uses Parcel's string-list helpers. CREATOR is the entry point
 * the platform uses to rebuild instances.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Adding a field means adding a write and a matching read at the same position in both methods;
 * appending only to one side shifts every later read.
 */
public class ChannelManager implements Parcelable {
    private String name;
    private String mobile;
    private String cover;
    private String easeMobUserName;
    private String easeMobPassWord;
    private String identityIntro;
    /**
     * 服务宣言
     */
    private String serviceContent;

    private boolean rest;//是否在休息

    private String intro;

    private String backDrop;
    /**
     * Boxed Integer, so it may be null; the parcel code writes a marker byte before it for that
     * reason.
     */
    private Integer sex;
    //满意度
    private double satisficing;
    //评分
    private double grade;
    //是否沟通
    private boolean inproc;
    private String cityName;

    private String regionName;

    private Integer age;

    private String personSign;

    private Integer identity;

    /**
     * May be null; the parcel round trip keeps null as null, while a non-null list comes back as a
     * new list.
     */
    private List<String> miens;

    private String weiChat;

    /**
     * Primitive long, so an unset value reads 0 and is parcelled as-is.
     */
    private long productId;

    //合作的贷款机构
    private String loanAgencyName;

    private String loanAgencyIcon;

    private String productName;

    /**
     * Needed by any code that creates an empty instance, since the only other constructor is
     * protected and takes a Parcel.
     */
    public ChannelManager() {
    }

    public boolean isInproc() {
        return inproc;
    }

    public void setInproc(boolean inproc) {
        this.inproc = inproc;
    }

    public double getGrade() {
        return grade;
    }

    public void setGrade(double grade) {
        this.grade = grade;
    }

    public double getSatisficing() {
        return satisficing;
    }

    public void setSatisficing(double satisficing) {
        this.satisficing = satisficing;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getPersonSign() {
        return personSign;
    }

    public void setPersonSign(String personSign) {
        this.personSign = personSign;
    }

    public Integer getIdentity() {
        return identity;
    }

    public void setIdentity(Integer identity) {
        this.identity = identity;
    }

    public List<String> getMiens() {
        return miens;
    }

    public void setMiens(List<String> miens) {
        this.miens = miens;
    }

    public String getWeiChat() {
        return weiChat;
    }

    public void setWeiChat(String weiChat) {
        this.weiChat = weiChat;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getBackDrop() {
        return backDrop;
    }

    public void setBackDrop(String backDrop) {
        this.backDrop = backDrop;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getEaseMobPassWord() {
        return easeMobPassWord;
    }

    public void setEaseMobPassWord(String easeMobPassWord) {
        this.easeMobPassWord = easeMobPassWord;
    }

    public String getEaseMobUserName() {

        return easeMobUserName;
    }

    public void setEaseMobUserName(String easeMobUserName) {
        this.easeMobUserName = easeMobUserName;
    }

    /**
     * 头像
     */
    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getIdentityIntro() {
        return this.identityIntro;
    }

    public void setIdentityIntro(String identityIntro) {
        this.identityIntro = identityIntro;
    }

    public String getServiceContent() {
        return serviceContent;
    }

    public void setServiceContent(String serviceContent) {
        this.serviceContent = serviceContent;
    }

    public boolean isRest() {
        return rest;
    }

    public void setRest(boolean rest) {
        this.rest = rest;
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

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.mobile);
        dest.writeString(this.cover);
        dest.writeString(this.easeMobUserName);
        dest.writeString(this.easeMobPassWord);
        dest.writeString(this.identityIntro);
        dest.writeString(this.serviceContent);
        // A boolean goes out as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(rest ? (byte) 1 : (byte) 0);
        dest.writeString(this.intro);
        dest.writeString(this.backDrop);
        // Presence-byte scheme: sex == null writes only the byte 0, while sex == 2 writes byte 1
        // and then int 2. Writing the int without the marker would make the reader take the int's
        // first bytes as the marker.
        if (sex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.sex);
        }

        dest.writeDouble(this.satisficing);
        dest.writeDouble(this.grade);
        dest.writeByte(inproc ? (byte) 1 : (byte) 0);
        dest.writeString(this.cityName);
        dest.writeString(this.regionName);
        if (age == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.age);
        }

        dest.writeString(this.personSign);
        if (identity == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.identity);
        }

        // Writes a length and then each string; a null list is encoded so that the reader gets
        // null back.
        dest.writeStringList(this.miens);
        dest.writeString(this.weiChat);
        dest.writeLong(this.productId);
        dest.writeString(this.loanAgencyName);
        dest.writeString(this.loanAgencyIcon);
        dest.writeString(this.productName);
    }

    /**
     * Reads in the same order writeToParcel writes; any mismatch in order or type silently puts
     * values into the wrong fields or fails later reads.
     */
    protected ChannelManager(Parcel in) {
        this.name = in.readString();
        this.mobile = in.readString();
        this.cover = in.readString();
        this.easeMobUserName = in.readString();
        this.easeMobPassWord = in.readString();
        this.identityIntro = in.readString();
        this.serviceContent = in.readString();
        this.rest = in.readByte() != 0;
        this.intro = in.readString();
        this.backDrop = in.readString();
        // Byte 0 means the writer had null and wrote no int, so readInt must be skipped to stay
        // aligned with what follows.
        if (in.readByte() == 0) {
            sex = null;
        } else {
            sex = in.readInt();
        }
        this.satisficing = in.readDouble();
        this.grade = in.readDouble();
        this.inproc = in.readByte() != 0;
        this.cityName = in.readString();
        this.regionName = in.readString();
        if (in.readByte() == 0) {
            age = null;
        } else {
            age = in.readInt();
        }
        this.personSign = in.readString();
        if (in.readByte() == 0) {
            identity = null;
        } else {
            identity = in.readInt();
        }
        // Builds a new ArrayList from the parcel, or returns null when a null list was written.
        this.miens = in.createStringArrayList();
        this.weiChat = in.readString();
        this.productId = in.readLong();
        this.loanAgencyName = in.readString();
        this.loanAgencyIcon = in.readString();
        this.productName = in.readString();
    }

    /**
     * Must stay public, static, final and named CREATOR: Android finds the unmarshalling factory
     * by that field when reading this type from a Parcel.
     */
    public static final Creator<ChannelManager> CREATOR = new Creator<ChannelManager>() {
        @Override
        public ChannelManager createFromParcel(Parcel source) {
            return new ChannelManager(source);
        }

        @Override
        public ChannelManager[] newArray(int size) {
            return new ChannelManager[size];
        }
    };
}

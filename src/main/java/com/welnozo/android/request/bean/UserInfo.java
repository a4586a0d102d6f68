/*
 * Wraps a user profile in a nested Data object that the base type BaseResutInfo exposes through
 * getData. Data is a plain bean of fifty fields with getters and setters. It implements Parcelable
 * so a whole profile can be passed between Android components. writeToParcel and the Parcel
 * constructor must handle the fields in exactly the same sequence and with matching value types,
 * because a parcel carries no field names. CREATOR is the hook Android calls to rebuild a Data
 * from that stream.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Adds only the data payload on top of BaseResutInfo; anything else the base class holds is
 * inherited unchanged.
 */
public class UserInfo extends BaseResutInfo {
    /**
     * Stays null until setData assigns it, and getData then returns null, so callers should check
     * it before reading profile fields.
     */
    private Data data;

    /**
     * Overrides the base getData with the narrower Data return type, so code holding a UserInfo
     * gets the profile without a cast.
     */
    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without a UserInfo instance; CREATOR relies on
     * this when rebuilding one from a parcel.
     */
    public static class Data implements Parcelable {

        /**
         * Every field declared below is written by writeToParcel and read back by the Parcel
         * constructor. A new field must be added to both methods at the same position, or its
         * value is lost whenever the object crosses a parcel.
         */
        private int id;
        private String userName;
        private String trueName;
        private String mobile;
        private String deviceId;
        private int agencyId;
        private int storeId;
        private String uid;
        private int identity;
        private String intro;
        private String cover;
        private String accessToken;
        private String invitationCode;
        private int status;
        private String emAccount;
        private String emPassWord;
        private String bankCardName;
        private String bankCardAccount;
        private String bankCardCertId;
        private String masterName;
        private String agencyName;
        private String partnerName;
        private String partnerMobile;
        private int verify;
        private String enterpriseName;
        private String enterpriseRegistNo;
        private String enterpriseLegalName;
        private String enterpriseLegalCertId;

        private String levelName;//邑钻等级类型名称
        private double nextLevelPer;//距离下一等级钻石百分比
        private String levelNo;//用户邑钻等级编号

        /**
         * Parceled through writeParcelable and readParcelable, which record the object's class, so
         * a null servicer comes back as null.
         */
        private EaseMobAccount servicer;//服务人员
        private int isPay;
        /**
         * rest, initial, setPwd and iage are each carried in a parcel as a single byte: 1 for true
         * and 0 for false.
         */
        private boolean rest;
        private boolean initial;
        private int authStatus;
        private String openId;//	微信或QQ的openid
        private boolean setPwd;//	是否设置过密码（微信或QQ获取的）
        private String workNo;//工号
        private boolean iage;
        private int role;//用户角色
        private String roleName;//角色名称
        private int grade;//用户职业等级
        private String gradeName;//职位名称
        private String bizGrade;
        private String bizCompany;//所属公司
        private String regionName;//地区名称
        private String regionCode;//地区编码
        private int proAuthStatus;//专业认证信息

        private String nickName;

        /**
         * Leaves every field at its Java default: 0, 0.0, false or null.
         */
        public Data() {
        }

        /**
         * Rebuilds a Data from a parcel written by writeToParcel. The reads must follow the write
         * sequence exactly, and that sequence is not the declaration order: accessToken comes
         * second, and deviceId comes before mobile. Reading one value out of place shifts every
         * later read. For example, calling readString where agencyId's readInt belongs would
         * misalign all the fields after it.
         */
        protected Data(Parcel in) {
            id = in.readInt();
            accessToken = in.readString();
            userName = in.readString();
            trueName = in.readString();
            deviceId = in.readString();
            mobile = in.readString();
            agencyId = in.readInt();
            storeId = in.readInt();
            uid = in.readString();
            identity = in.readInt();
            intro = in.readString();
            cover = in.readString();
            invitationCode = in.readString();
            status = in.readInt();
            emAccount = in.readString();
            emPassWord = in.readString();
            bankCardName = in.readString();
            bankCardAccount = in.readString();
            bankCardCertId = in.readString();
            masterName=in.readString();
            agencyName = in.readString();
            partnerName = in.readString();
            partnerMobile = in.readString();
            verify = in.readInt();
            enterpriseName = in.readString();
            enterpriseRegistNo = in.readString();
            enterpriseLegalName = in.readString();
            enterpriseLegalCertId = in.readString();
            levelName = in.readString();
            // This is the only double in the stream, so it must be read with readDouble to match
            // writeDouble. A double takes eight bytes where an int takes four.
            nextLevelPer = in.readDouble();
            levelNo = in.readString();
            // Passes EaseMobAccount's class loader so the parcel can resolve that class while
            // unmarshalling. A servicer that was written as null is returned as null.
            servicer = in.readParcelable(EaseMobAccount.class.getClassLoader());
            isPay = in.readInt();
            // Any non-zero byte is read as true; writeToParcel only ever writes 1 or 0.
            rest = in.readByte() != 0;
            initial = in.readByte() != 0;
            authStatus = in.readInt();
            openId = in.readString();
            setPwd = in.readByte() != 0;
            workNo = in.readString();
            iage = in.readByte() != 0;
            // From here the order departs from the declarations again: bizCompany, regionName,
            // regionCode and proAuthStatus come before role, roleName, grade, gradeName and
            // bizGrade.
            bizCompany = in.readString();
            regionName = in.readString();
            regionCode = in.readString();
            proAuthStatus = in.readInt();
            role = in.readInt();
            roleName = in.readString();
            grade = in.readInt();
            gradeName = in.readString();
            bizGrade = in.readString();
            // This is the last value in the stream. A field added later belongs after it here, and
            // after writeString(nickName) in writeToParcel.
            nickName=in.readString();
        }

        /**
         * The Parcelable contract requires this field under exactly this name; Android looks it up
         * by reflection to rebuild Data objects and typed arrays.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                // Returns an array whose elements all start as null; the caller fills them.
                return new Data[size];
            }
        };

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getTrueName() {
            return trueName;
        }

        public void setTrueName(String trueName) {
            this.trueName = trueName;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getAgencyId() {
            return agencyId;
        }

        public void setAgencyId(int agencyId) {
            this.agencyId = agencyId;
        }

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public int getIdentity() {
            return identity;
        }

        public void setIdentity(int identity) {
            this.identity = identity;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        public void setInvitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
        }

        public String getEmAccount() {
            return emAccount;
        }

        public void setEmAccount(String emAccount) {
            this.emAccount = emAccount;
        }

        public String getEmPassWord() {
            return emPassWord;
        }

        public void setEmPassWord(String emPassWord) {
            this.emPassWord = emPassWord;
        }

        public String getBankCardName() {
            return bankCardName;
        }

        public void setBankCardName(String bankCardName) {
            this.bankCardName = bankCardName;
        }

        public String getBankCardAccount() {
            return bankCardAccount;
        }

        public void setBankCardAccount(String bankCardAccount) {
            this.bankCardAccount = bankCardAccount;
        }

        public String getBankCardCertId() {
            return bankCardCertId;
        }

        public void setBankCardCertId(String bankCardCertId) {
            this.bankCardCertId = bankCardCertId;
        }

        public String getMasterName() {
            return masterName;
        }

        public void setMasterName(String masterName) {
            this.masterName = masterName;
        }

        public String getAgencyName() {
            return agencyName;
        }

        public void setAgencyName(String agencyName) {
            this.agencyName = agencyName;
        }

        public String getPartnerName() {
            return partnerName;
        }

        public void setPartnerName(String partnerName) {
            this.partnerName = partnerName;
        }

        public String getPartnerMobile() {
            return partnerMobile;
        }

        public void setPartnerMobile(String partnerMobile) {
            this.partnerMobile = partnerMobile;
        }

        public int getVerify() {
            return verify;
        }

        public void setVerify(int verify) {
            this.verify = verify;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public String getEnterpriseRegistNo() {
            return enterpriseRegistNo;
        }

        public void setEnterpriseRegistNo(String enterpriseRegistNo) {
            this.enterpriseRegistNo = enterpriseRegistNo;
        }

        public String getEnterpriseLegalName() {
            return enterpriseLegalName;
        }

        public void setEnterpriseLegalName(String enterpriseLegalName) {
            this.enterpriseLegalName = enterpriseLegalName;
        }

        public String getEnterpriseLegalCertId() {
            return enterpriseLegalCertId;
        }

        public void setEnterpriseLegalCertId(String enterpriseLegalCertId) {
            this.enterpriseLegalCertId = enterpriseLegalCertId;
        }


        public String getLevelName() {
            return levelName;
        }

        /**
         * Unlike most setters here, this one returns this so calls can be chained, e.g.
         * data.setLevelName(name).setNextLevelPer(0.5).
         */
        public Data setLevelName(String levelName) {
            this.levelName = levelName;
            return this;
        }

        public double getNextLevelPer() {
            return nextLevelPer;
        }

        /**
         * Also returns this. setLevelNo, just after it, returns void, so a chain cannot continue
         * into that setter.
         */
        public Data setNextLevelPer(double nextLevelPer) {
            this.nextLevelPer = nextLevelPer;
            return this;
        }

        public String getLevelNo() {
            return levelNo;
        }

        public void setLevelNo(String levelNo) {
            this.levelNo = levelNo;
        }


        public EaseMobAccount getServicer() {
            return servicer;
        }

        public void setServicer(EaseMobAccount servicer) {
            this.servicer = servicer;
        }

        public int getIsPay() {
            return isPay;
        }

        public void setIsPay(int isPay) {
            this.isPay = isPay;
        }

        /**
         * Boolean properties use the is prefix, so rest is read through isRest rather than
         * getRest.
         */
        public boolean isRest() {
            return rest;
        }

        public void setRest(boolean rest) {
            this.rest = rest;
        }

        public boolean isInitial() {
            return initial;
        }

        public void setInitial(boolean initial) {
            this.initial = initial;
        }

        public boolean isSetPwd() {
            return setPwd;
        }

        /**
         * The property itself is named setPwd, which gives its setter the doubled name setSetPwd.
         */
        public void setSetPwd(boolean setPwd) {
            this.setPwd = setPwd;
        }

        public int getAuthStatus() {
            return authStatus;
        }

        public void setAuthStatus(int authStatus) {
            this.authStatus = authStatus;
        }

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public String getWorkNo() {
            return workNo;
        }

        public void setWorkNo(String workNo) {
            this.workNo = workNo;
        }

        public boolean isIage() {
            return iage;
        }

        public void setIage(boolean iage) {
            this.iage = iage;
        }

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public String getBizGrade() {
            return bizGrade;
        }

        public void setBizGrade(String bizGrade) {
            this.bizGrade = bizGrade;
        }

        public String getBizCompany() {
            return bizCompany;
        }

        public void setBizCompany(String bizCompany) {
            this.bizCompany = bizCompany;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public String getRegionCode() {
            return regionCode;
        }

        public void setRegionCode(String regionCode) {
            this.regionCode = regionCode;
        }

        public int getProAuthStatus() {
            return proAuthStatus;
        }

        public void setProAuthStatus(int proAuthStatus) {
            this.proAuthStatus = proAuthStatus;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(accessToken);
            dest.writeString(userName);
            dest.writeString(trueName);
            dest.writeString(deviceId);
            dest.writeString(mobile);
            dest.writeInt(agencyId);
            dest.writeInt(storeId);
            dest.writeString(uid);
            dest.writeInt(identity);
            dest.writeString(intro);
            dest.writeString(cover);
            dest.writeString(invitationCode);
            dest.writeInt(status);
            dest.writeString(emAccount);
            dest.writeString(emPassWord);
            dest.writeString(bankCardName);
            dest.writeString(bankCardAccount);
            dest.writeString(bankCardCertId);
            dest.writeString(masterName);
            dest.writeString(agencyName);
            dest.writeString(partnerName);
            dest.writeString(partnerMobile);
            dest.writeInt(verify);
            dest.writeString(enterpriseName);
            dest.writeString(enterpriseRegistNo);
            dest.writeString(enterpriseLegalName);
            dest.writeString(enterpriseLegalCertId);
            dest.writeString(levelName);
            dest.writeDouble(nextLevelPer);
            dest.writeString(levelNo);
            dest.writeParcelable(servicer, flags);
            dest.writeInt(isPay);
            // Each boolean becomes one byte: true writes 1 and false writes 0.
            dest.writeByte((byte) (rest ? 1 : 0));
            dest.writeByte((byte) (initial ? 1 : 0));
            dest.writeInt(authStatus);
            dest.writeString(openId);
            dest.writeByte((byte) (setPwd ? 1 : 0));
            dest.writeString(workNo);
            dest.writeByte((byte) (iage ? 1 : 0));
            dest.writeString(bizCompany);
            dest.writeString(regionName);
            dest.writeString(regionCode);
            dest.writeInt(proAuthStatus);
            dest.writeInt(role);
            dest.writeString(roleName);
            dest.writeInt(grade);
            dest.writeString(gradeName);
            dest.writeString(bizGrade);
            dest.writeString(nickName);
        }
    }
}

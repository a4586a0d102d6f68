/*
 * Plain data holder for one order record: strings, ints, a long, a double and boolean flags, each
 * with a getter and setter and no logic. Nothing is validated or copied. A field that is never set
 * keeps its Java default: null for strings, zero for numbers and false for flags. It is not
 * Parcelable, so unlike ManagerConsult it cannot be passed through a Parcel directly.
 */
package com.welnozo.android.request.bean;

/**
 * 客户经理端我的统一报单
 */

public class ManagerOrder {
    /**
     * 统一报单id
     */
    private String unifyNo;
    /**
     * 推荐类型
     */
    private int unifyType;
    /**
     * 代理名称
     */
    private String agentName;

    /**
     * 代理形象
     */
    private String agentCover;
    /**
     * 报单时间
     */
    private String createTimeStr;
    /**
     * 来源名称
     */
    private String consultSource;
    /**
     * 统一报单内容
     */
    private String unifyContent;
    /**
     * 申请人
     */
    private String applicant;
    /**
     * 预约上门时间
     */
    private String appointTime;
    /**
     * 当前进度
     */
    private int progressStatus;
    /**
     * 当前进度名称
     */
    private String progressName;
    /**
     * 贷款机构图标
     */
    private String loanAgencyIcon;
    /**
     * 贷款机构名称
     */
    private String loanAgencyName;
    /**
     * 产品id
     */
    private long productId;
    /**
     * 产品名称
     */
    private String productName;
    /**
     * 身份证号码
     */
    private String idCardNo;
    /**
     * 贷款金额
     */
    private double loanAmount;
    /**
     * 贷款期限
     */
    private String loanPeriod;

    /**
     * Stored as given with no format check. ManagerConsult keeps a field with a similar name,
     * agentEaseMobUserName.
     */
    private String easeMobUserName;

    /**
     * Exposed through isDirect, so bean-style mappers see a property named direct. It stays false
     * unless set.
     */
    private boolean direct;
    /**
     * 是否结案
     */
    private boolean finish;

    /**
     * 咨询内容
     */
    private String consultContent;

    /**
     * Exposed as isCanDelete, so the bean property name is canDelete. It stays false until a value
     * is set.
     */
    private boolean canDelete;

    /**
     * unifyType is a bare int and no codes for it are defined here. An unset record reports 0, so
     * code that switches on it must handle 0.
     */
    public int getUnifyType() {
        return unifyType;
    }

    public void setUnifyType(int unifyType) {
        this.unifyType = unifyType;
    }

    public String getUnifyNo() {
        return unifyNo;
    }

    public void setUnifyNo(String unifyNo) {
        this.unifyNo = unifyNo;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentCover() {
        return agentCover;
    }

    public void setAgentCover(String agentCover) {
        this.agentCover = agentCover;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getConsultSource() {
        return consultSource;
    }

    public void setConsultSource(String consultSource) {
        this.consultSource = consultSource;
    }

    public String getUnifyContent() {
        return unifyContent;
    }

    public void setUnifyContent(String unifyContent) {
        this.unifyContent = unifyContent;
    }

    public String getApplicant() {
        return applicant;
    }

    public void setApplicant(String applicant) {
        this.applicant = applicant;
    }

    public String getAppointTime() {
        return appointTime;
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }

    /**
     * progressStatus and progressName are separate fields and nothing links them, so setting one
     * does not update the other.
     */
    public int getProgressStatus() {
        return progressStatus;
    }

    public void setProgressStatus(int progressStatus) {
        this.progressStatus = progressStatus;
    }

    public String getProgressName() {
        return progressName;
    }

    public void setProgressName(String progressName) {
        this.progressName = progressName;
    }

    public String getLoanAgencyIcon() {
        return loanAgencyIcon;
    }

    public void setLoanAgencyIcon(String loanAgencyIcon) {
        this.loanAgencyIcon = loanAgencyIcon;
    }

    public String getLoanAgencyName() {
        return loanAgencyName;
    }

    public void setLoanAgencyName(String loanAgencyName) {
        this.loanAgencyName = loanAgencyName;
    }

    /**
     * productId is a long here, while ManagerConsult uses an int for its productId. Copying from
     * this class into that one needs a narrowing cast, which loses the high bits of values above
     * Integer.MAX_VALUE.
     */
    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    /**
     * Returned exactly as stored, with no rounding, so the caller must format it for display; for
     * example, 1500.5 still needs to be shown as 1500.50.
     */
    public double getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(double loanAmount) {
        this.loanAmount = loanAmount;
    }

    /**
     * loanPeriod is kept as text rather than a number, so any arithmetic on it must parse it
     * first.
     */
    public String getLoanPeriod() {
        return loanPeriod;
    }

    public void setLoanPeriod(String loanPeriod) {
        this.loanPeriod = loanPeriod;
    }

    public String getEaseMobUserName() {
        return easeMobUserName;
    }

    public void setEaseMobUserName(String easeMobUserName) {
        this.easeMobUserName = easeMobUserName;
    }

    public boolean isDirect() {
        return direct;
    }

    public void setDirect(boolean direct) {
        this.direct = direct;
    }

    /**
     * Pairs with the finish field, which defaults to false.
     */
    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public String getConsultContent() {
        return consultContent;
    }

    public void setConsultContent(String consultContent) {
        this.consultContent = consultContent;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }
}

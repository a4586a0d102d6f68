/*
 * Describes one entry in the unified application list. It has common fields for the applicant and
 * creation time, then groups of fields that each apply to one application type, plus flags and a
 * status for finish requests. Every member is a plain field with a getter and setter and no
 * validation. Primitive fields therefore read 0 or false whenever they were never set, and string
 * fields read null.
 */
package com.welnozo.android.request.bean;

public class UnifyOrder {
    private String agentName;//	string	用户名称
    private String agentCover;//    string	头像地址
    private String createTimeStr;//    string	创建时间
    /**
     * Which of the prefixed field groups below carry data depends on this value. A value of 0
     * means it was never set, since 0 is not one of the listed types.
     */
    private int unifyType;//    integer(int32)	申请类型 1.预约申请 2.订单申请 3.探客申请 4.完结申请
    private String unifyContent;//    string	唯一任务内容
    private String applicant;//    string	申请人
    private String appointTime;//    string	预约申请-预约时间
    private String unifyNo;//    string	预约申请编号
    /**
     * For a unique task this is left unset and reads 0 rather than empty. Since 0 is not one of
     * the listed progress values, the two cases stay apart.
     */
    private int progressStatus;//    integer(int32)	订单添加单据最新进度 2.待付款 4.待上款 6.已完结，唯一任务则为空
    private String progressName;//    string	订单进度名，唯一任务则为空
    private String loanAgencyIcon;//	string	订单申请-金融机构Icon
    private String loanAgencyName;//    string	订单申请-金融机构名
    private String productId;//    string	订单申请-产品ID
    private String productName;//    string	订单申请-产品名
    private String idCardNo;//    string	订单申请-申请人身份证
    /**
     * Amount and period are kept as strings, so any arithmetic or comparison on them needs parsing
     * first.
     */
    private String loanAmount;//    string	订单申请-贷款总额
    private String loanPeriod;//    string	订单申请-借款周期
    private String consultSource;//    string	探客申请-来自
    /**
     * An empty string and a null both mean no chat account, so a check for registration must treat
     * them alike.
     */
    private String easeMobUserName;//    string	是否注册即时聊天（是=IM用户名，否=空）
    /**
     * Both flags default to false when never set, which cannot be told apart from an explicit
     * false.
     */
    private boolean direct;//    boolean	是否是上级（是=是，否=否）
    private boolean finish;//    boolean	是否未跟进（是=是，否=否）
    private boolean canDetele;
    /**
     * 0 is both the not-passed state and the default for an unset int, so an entry whose status
     * was never filled reads as not passed.
     */
    private int status; // 完结申请状态 0：未通过，1：审核中，2：通过，3：未上传
    /**
     * roleName and operator are free text; this class gives them no fixed set of values.
     */
    private String roleName;
    private String operator;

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

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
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

    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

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

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public boolean isCanDetele() {
        return canDetele;
    }

    public void setCanDetele(boolean canDetele) {
        this.canDetele = canDetele;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}

/*
 * Serializable record of an agent's professional authentication: a status code, name and mobile,
 * business name, industry, three document fields, company and company address, each with a getter
 * and setter.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;

public class AgentProAuth implements Serializable {
    /**
     * This is the only int field. It is 0 on a new instance, and nothing here maps its values to
     * meanings.
     */
    private int status;
    private String name;
    private String mobile;
    private String bizName;
    private String industry;
    /**
     * jobProve, workCard and visitCard are plain strings; this class does not check their content
     * or format.
     */
    private String jobProve;
    private String workCard;
    private String visitCard;
    /**
     * company and companyAddr are kept as two separate strings, with no combined form here.
     */
    private String company;
    private String companyAddr;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public String getBizName() {
        return bizName;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getJobProve() {
        return jobProve;
    }

    public void setJobProve(String jobProve) {
        this.jobProve = jobProve;
    }

    public String getWorkCard() {
        return workCard;
    }

    public void setWorkCard(String workCard) {
        this.workCard = workCard;
    }

    public String getVisitCard() {
        return visitCard;
    }

    public void setVisitCard(String visitCard) {
        this.visitCard = visitCard;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompanyAddr() {
        return companyAddr;
    }

    public void setCompanyAddr(String companyAddr) {
        this.companyAddr = companyAddr;
    }
}

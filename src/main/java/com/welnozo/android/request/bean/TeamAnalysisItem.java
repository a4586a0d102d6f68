/*
 * Carries one labelled number for a team analysis display, with a pattern string kept beside the
 * value. The constructor fills all three fields, and the setters change them afterwards.
 */
package com.welnozo.android.request.bean;

/**
 * @描述 团队分析模块
 */
public class TeamAnalysisItem {

    private String label;
    private double value ;
    private String pattern;

    public TeamAnalysisItem(String label, double value, String pattern) {
        this.label = label;
        this.value = value;
        this.pattern = pattern;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Each setter returns this so calls can be chained; for example,
     * item.setLabel(a).setValue(3.5) updates two fields in one expression.
     */
    public TeamAnalysisItem setLabel(String label) {
        this.label = label;
        return this;
    }

    public double getValue() {
        return value;
    }

    public TeamAnalysisItem setValue(double value) {
        this.value = value;
        return this;
    }

    public String getPattern() {
        return pattern;
    }

    public TeamAnalysisItem setPattern(String pattern) {
        this.pattern = pattern;
        return this;
    }
}

package com.welnozo.android.utils;

/**
 * Labels of consult (inquiry) codes.
 */
public class ConsultUtil {

    /**
     * Status as the manager screens use it: 0 awaiting reply, 1 awaiting meeting, 2 closed,
     * 3 finished.
     */
    public static String getConsultStatusStr(int status) {
        switch (status) {
            case 0:
                return "待回复";
            case 1:
                return "待约见";
            case 2:
                return "已关闭";
            case 3:
                return "已完成";
            default:
                return "";
        }
    }

    /** Loan type of the quick consult form (QuickApplyConsultAct): 0 any, 1 credit, 2 house, 3 car. */
    public static String getConsultLoanTypeStr(int loanType) {
        switch (loanType) {
            case 1:
                return "信用贷";
            case 2:
                return "房贷";
            case 3:
                return "车贷";
            case 0:
            default:
                return "不限";
        }
    }
}

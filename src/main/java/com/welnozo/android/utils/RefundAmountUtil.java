package com.welnozo.android.utils;

import com.welnozo.android.request.bean.ProductRate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Repayment ways of a product's rate table and the monthly repayment arithmetic. Rates passed in
 * are monthly rates as fractions (0.008 for 0.8%), amounts in yuan, periods in months.
 * <p>
 * Refund way codes: 1 equal instalments (等额本息), 3 monthly interest with the principal at the
 * end (先息后本), 5 equal principal (等额本金), 6 equal principal and equal interest (等本等息),
 * 10 principal and interest at maturity (到期还本付息). Other codes are computed as equal
 * instalments and have no name.
 */
public class RefundAmountUtil {

    public static final int WAY_EQUAL_INSTALMENT = 1;
    public static final int WAY_INTEREST_FIRST = 3;
    public static final int WAY_EQUAL_PRINCIPAL = 5;
    public static final int WAY_FLAT = 6;
    public static final int WAY_AT_MATURITY = 10;

    public static String getRefundName(int refundWay) {
        switch (refundWay) {
            case WAY_EQUAL_INSTALMENT:
                return "等额本息";
            case WAY_INTEREST_FIRST:
                return "先息后本";
            case WAY_EQUAL_PRINCIPAL:
                return "等额本金";
            case WAY_FLAT:
                return "等本等息";
            case WAY_AT_MATURITY:
                return "到期还本付息";
            default:
                return "";
        }
    }

    /** The distinct refund ways of the rate rows, in the order they first appear. */
    public static List<Integer> getRefundWayList(List<ProductRate> rates) {
        List<Integer> ways = new ArrayList<>();
        if (rates == null) {
            return ways;
        }
        for (ProductRate rate : rates) {
            if (rate != null && !ways.contains(rate.getRefundWay())) {
                ways.add(rate.getRefundWay());
            }
        }
        return ways;
    }

    /** The distinct periods (months) offered for a refund way, ascending. */
    public static List<Integer> getPeriodsByRefundWay(List<ProductRate> rates, int refundWay) {
        List<Integer> periods = new ArrayList<>();
        if (rates == null) {
            return periods;
        }
        for (ProductRate rate : rates) {
            if (rate != null && rate.getRefundWay() == refundWay && !periods.contains(rate.getPeriod())) {
                periods.add(rate.getPeriod());
            }
        }
        Collections.sort(periods);
        return periods;
    }

    /** The rate (as listed, a monthly percentage) of the row with this way and period; 0 if none. */
    public static double getRateByPeriodAndRefundWay(List<ProductRate> rates, int refundWay, int period) {
        if (rates == null) {
            return 0;
        }
        for (ProductRate rate : rates) {
            if (rate != null && rate.getRefundWay() == refundWay && rate.getPeriod() == period) {
                return rate.getRate();
            }
        }
        return 0;
    }

    /**
     * The regular monthly repayment: the annuity for equal instalments, the interest alone for
     * interest-first, the first (largest) month for equal principal, principal share plus flat
     * interest for 等本等息, and 0 for repayment at maturity.
     */
    public static double getRefundAmountPerMonth(int refundWay, double monthlyRate, double amount, int periods) {
        if (periods <= 0) {
            return 0;
        }
        switch (refundWay) {
            case WAY_INTEREST_FIRST:
                return amount * monthlyRate;
            case WAY_EQUAL_PRINCIPAL:
            case WAY_FLAT:
                return amount / periods + amount * monthlyRate;
            case WAY_AT_MATURITY:
                return 0;
            case WAY_EQUAL_INSTALMENT:
            default:
                return annuity(monthlyRate, amount, periods);
        }
    }

    /** Total interest over the whole term. */
    public static double getRefundInterest(int refundWay, double monthlyRate, double amount, int periods) {
        if (periods <= 0) {
            return 0;
        }
        switch (refundWay) {
            case WAY_INTEREST_FIRST:
            case WAY_FLAT:
            case WAY_AT_MATURITY:
                return amount * monthlyRate * periods;
            case WAY_EQUAL_PRINCIPAL:
                // Interest falls with the remaining principal: P*r*(n+1)/2 in total.
                return amount * monthlyRate * (periods + 1) / 2;
            case WAY_EQUAL_INSTALMENT:
            default:
                return annuity(monthlyRate, amount, periods) * periods - amount;
        }
    }

    private static double annuity(double r, double amount, int n) {
        if (r == 0) {
            return amount / n;
        }
        double pow = Math.pow(1 + r, n);
        return amount * r * pow / (pow - 1);
    }
}

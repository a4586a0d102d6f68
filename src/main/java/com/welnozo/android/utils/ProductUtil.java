package com.welnozo.android.utils;

/**
 * Labels of product type codes (0 credit, 1 house pledge, 2 car pledge, 3 bill, 4 online,
 * 5 credit card, as in the smart-match and expert filter screens). Negative or unknown codes give
 * "".
 */
public class ProductUtil {

    public static String getProductTypeStr(int productType) {
        switch (productType) {
            case 0:
                return "信用贷";
            case 1:
                return "房抵贷";
            case 2:
                return "车抵贷";
            case 3:
                return "票据贷";
            case 4:
                return "网贷";
            case 5:
                return "信用卡";
            default:
                return "";
        }
    }
}

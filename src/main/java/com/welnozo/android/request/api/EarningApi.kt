/*
 * Holds relative endpoint paths for the earnings, withdrawal and bank-account requests as
 * compile-time constants in the companion object, so they can be used in annotations and other
 * constant expressions. None of the paths carries a scheme or host. Earnings paths share the
 * earnings prefix, withdrawal paths share the with/draw/apply prefix, and bank paths share the
 * bank/account prefix.
 */
package com.welnozo.android.request.api

interface EarningApi {
    companion object {
        //获取我的收益总计
        const val MY_EARN = "app/interior/finance/earnings/mineEarningSummarize"
        //获取我的具体收益
        const val EARN_LIST = "app/interior/finance/earnings/getMineEarningsDetails"
        //获取单个收益详情
        const val EARN_DETAIL = "app/interior/finance/earnings/getMineEarningsDetail"
        //获取我的提现记录
        const val WITHDRAW_RECORD = "app/interior/finance/with/draw/apply/getMineWithDrawRecords"
        //获取我的可提现列表
        const val EARN_WITHDRAW = "app/interior/finance/earnings/getEarningsWithDraws"
        //获取我的可提现金额
        const val WITHDRAW_AMOUNT = "app/interior/finance/with/draw/apply/getMineWithDrawalAmount"

        //获取我的银行账户
        const val BANK_ACCOUNT_LIST = "app/interior/finance/bank/account/getMineBankAccounts"
        //添加银行卡
        const val ADD_BANK_ACCOUNT = "app/interior/finance/bank/account/addBankAccount"
        //解除银行账户
        const val UNBIND_BANK_ACCOUNT = "app/interior/finance/bank/account/deleteBankAccount"
        //提交提现申请
        const val WITHDRAW_APPLY = "app/interior/finance/with/draw/apply/submitWithDrawApply"
    }
}

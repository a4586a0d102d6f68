/*
 * Answers role and membership questions about the signed-in user by comparing values read from
 * UserAccountManager with constants in AppConstant.USER, then combines those answers into
 * privilege checks. Role checks read getRole(), and membership checks read getAgentGrade(), where
 * 1 means VIP and 2 means a passed professional certification. The channel view check reads
 * getChannelViewVersion(). isVipWithDialog adds UI on top of this: it prompts a non-VIP user to
 * upgrade.
 */
package com.welnozo.android.function.addition;

import android.content.Context;

import com.welnozo.android.function.business.web.WebActivity;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.widget.dialog.AskDialog;

/**
 * 业务相关判断帮助类
 */

public class RoleHelper {

    public static boolean isVip() {
        return UserAccountManager.getInstance().getAgentGrade() == 1;
    }

    /**
     * Returns at once without waiting for the user: false after showing the upgrade prompt when
     * the user is not VIP, true otherwise. Choosing the ensure button opens the membership payment
     * page in WebActivity, and cancelling just closes the dialog, so callers should stop their
     * action whenever false comes back.
     */
    public static boolean isVipWithDialog(Context context) {
        if (!isVip()) {
            new AskDialog.Builder(context)
                    .title("VIP会员可直联资方客户经理，尊享一对一贷款服务")
                    .cancelText("以后再说")
                    .ensureText("马上开通")
                    .addEnsureListener(new AskDialog.OnEnsureListener() {
                        @Override
                        public void onEnsure() {
                            WebActivity.startToPay(context, "会员中心", RequestParameter.getPayToUpgradeUrl());
                        }
                    })
                    .show();
            return false;
        }
        return true;
    }

    /**
     * 是否为经纪人
     *
     * @return
     */
    public static boolean isAgentRole() {
        return UserAccountManager.getInstance().getRole() == AppConstant.USER.ROLE_AGENT;
    }

    /**
     * 是否为合伙人
     *
     * @return
     */
    public static boolean isPartnerRole() {
        return AppConstant.USER.ROLE_PARTNER == UserAccountManager.getInstance().getRole();
    }

    /**
     * 是否单纯是客户经理
     *
     * @return
     */
    public static boolean isChannelRole() {
        return AppConstant.USER.ROLE_CHANNEL == UserAccountManager.getInstance().getRole();
    }

    /**
     * 是否是渠道经理和合伙人
     *
     * @return
     */
    public static boolean isChannelAndPartnerRole() {
        return AppConstant.USER.ROLE_CHANNEL_PARTNER == UserAccountManager.getInstance().getRole();
    }


    /**
     * 是否评审者
     */
    public static boolean isExpert() {
        return AppConstant.USER.ROLE_EXPERT == UserAccountManager.getInstance().getRole();
    }

    public static boolean isReviewer() {
        return false;
    }

    /**
     * 是否拥有渠道经理特权
     *
     * @return
     */
    public static boolean hasChannelPrivilege() {
        // The combined channel-and-partner role counts as a channel role here, so a user with
        // ROLE_CHANNEL_PARTNER passes both this check and hasPartnerPrivilege.
        return isChannelRole() || isChannelAndPartnerRole();
    }

    /**
     * 是否拥有合伙人特权
     *
     * @return
     */
    public static boolean hasPartnerPrivilege() {
        return isPartnerRole() || isChannelAndPartnerRole();
    }

    /**
     * 渠道经理是否拥有进入代理版本里合伙人界面的能力
     */
    public static boolean isChannelManagerEnableAgentVersion() {
        // Only the stored value 1 enables the view. UserAccountManager.doSaveChannelViewVersion
        // stores 0, so this returns false after that call.
        return 1 == UserAccountManager.getInstance().getChannelViewVersion();
    }


    /**
     * 是否为专业版认证成功
     *
     * @return
     */
    public static boolean isProAuthSuccess() {
        return UserAccountManager.getInstance().getAgentGrade() == 2;
    }

    /**
     * 是否有工商企业权限
     *
     * @return
     */
    public static boolean hasBizCompany() {
        UserAccountManager.getInstance().getData();
        return false;
    }

    /**
     * @return 是否为经纪人且没认证"专业版
     */
    public static boolean isFakeRole() {
        // True for an agent whose grade is not 2, that is, an agent without the professional
        // certification.
        return isAgentRole() && !isProAuthSuccess();
    }

    /**
     * 当前角色的显示名称
     */
    public static String getRoleString() {
        // Any role not matched below, including an unknown value, falls back to the agent label.
        switch (UserAccountManager.getInstance().getRole()) {
            case AppConstant.USER.ROLE_AGENT:
                return "经纪人";
            case AppConstant.USER.ROLE_PARTNER:
                return "合伙人";
            case AppConstant.USER.ROLE_CHANNEL:
                return "客户经理";
            case AppConstant.USER.ROLE_CHANNEL_PARTNER:
                return "合伙人及客户经理";
        }
        return "经纪人";
    }

}

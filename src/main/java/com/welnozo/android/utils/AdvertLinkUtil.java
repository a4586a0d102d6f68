/*
 * Turns a promotional banner, or an action string carried with it, into navigation to a screen in
 * the app. The banner overload opens web links directly and hands action banners to the string
 * overload. The string overload reads an action name with ExtParser.getAction and switches on it
 * to start an activity or switch a main tab. Actions that need a payload parse it with
 * ExtParser.getData, and most of them fall back to the home screen when parsing yields null.
 * Partner-only actions check RoleHelper first, and nothing is stored between calls.
 */
package com.welnozo.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.welnozo.android.function.addition.AppProperty;
import com.welnozo.android.function.addition.RoleHelper;
import com.welnozo.android.function.addition.SpManager;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.business.MainActivity;
import com.welnozo.android.function.business.earning.activity.EarningsDetailAct;
import com.welnozo.android.function.business.earning.activity.EarningsListAct;
import com.welnozo.android.function.business.earning.activity.MineWithdrawRecordAct;
import com.welnozo.android.function.business.earning.activity.MyEarningsAct;
import com.welnozo.android.function.business.home.estatetools.activity.FreeQueryDetailActivity;
import com.welnozo.android.function.business.order.activity.AgentOrderDetailAct;
import com.welnozo.android.function.business.order.activity.AgentUnifyOrderListActivity460;
import com.welnozo.android.function.business.order.activity.CustomerProfileAct;
import com.welnozo.android.function.business.partner.activity.MemberListActivity;
import com.welnozo.android.function.business.partner.activity.MyFriendListAct;
import com.welnozo.android.function.business.partner.activity.TeamOrderDetailAct;
import com.welnozo.android.function.business.personal.CertificationActivity;
import com.welnozo.android.function.business.personal.activity.AuthProAct;
import com.welnozo.android.function.business.personal.activity.InviteFriendActivity;
import com.welnozo.android.function.business.personal.activity.QrCodeInviteAct;
import com.welnozo.android.function.business.product.activity.FavoriteProductActivity;
import com.welnozo.android.function.business.product.activity.ProductDetailAct500;
import com.welnozo.android.function.business.smart.activity.CustomerAssetAct;
import com.welnozo.android.function.business.smart.activity.CustomerAssetRecordAct;
import com.welnozo.android.function.business.tray.view.TrayActivity;
import com.welnozo.android.function.business.web.WebActivity;
import com.welnozo.android.function.external.actionext.data.ExtArchiveDetail;
import com.welnozo.android.function.external.actionext.data.ExtIncomeDetail;
import com.welnozo.android.function.external.actionext.data.ExtOrderDetail;
import com.welnozo.android.function.external.actionext.data.ExtProductDetail;
import com.welnozo.android.function.external.actionext.data.ExtProductInfoDetail;
import com.welnozo.android.function.external.actionext.util.ExtParser;
import com.welnozo.android.function.external.easemob.activity.CustomerChatActivity;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.RequestUrl;
import com.welnozo.android.request.bean.Banner;

public class AdvertLinkUtil {

    /**
     * A null banner does nothing; urlType 0 opens the URL in a web page titled with the banner
     * name, urlType 1 treats the extra string as an action, and any other urlType does nothing. An
     * empty URL with type 0 is ignored silently, while an empty extra with type 1 sends the user
     * home instead.
     */
    public static void handleExtra(Context context, Banner mBanner) {
        if (mBanner == null){
            return;
        }

        if (mBanner.getUrlType() == 0){
            if (!TextUtils.isEmpty(mBanner.getUrl())){
                WebActivity.startNormal(context, mBanner.getName(), mBanner.getUrl());
            }
        } else if (mBanner.getUrlType() == 1){
            String extra = mBanner.getExtStr();
            if (TextUtils.isEmpty(extra)){
                MainActivity.goToHome(context);
                return;
            }

            handleExtra(context, extra);
        }
    }

    /**
     * Returns without navigating when the string is empty or no action can be read from it; an
     * action that matches no case also falls through and does nothing.
     */
    public static void handleExtra(Context context, String extra) {
        if (TextUtils.isEmpty(extra)) return;

        String action = ExtParser.getAction(extra);
        if(TextUtils.isEmpty(action)) return;

        switch (action) {
            case "home":
                MainActivity.goToHome(context);
                break;
            case "messageCenter":
                MainActivity.goMessageTab(context);
                break;
            case "mineTeam":
            case "mineTeamMembers":
                // Both team actions lead to the member list only for users with partner privilege;
                // anyone else is sent home without a message, unlike orderTeamDetail below, which
                // also shows a toast.
                if (RoleHelper.hasPartnerPrivilege()){
                    MemberListActivity.startAct(context);
                }else {
                    MainActivity.goToHome(context);
                }
                break;
            case "inviteAgent":
                QrCodeInviteAct.startAct(context);
                break;
            case "minePayCard":
                WebActivity.startNormal(context, "交易记录", RequestParameter.getH5PayCard());
                break;
            case "productInfoDetail":
                // Only the link from the payload is used, shown under a fixed page title; a
                // payload that cannot be parsed sends the user home.
                ExtProductInfoDetail extWebLink = ExtParser.getData(extra, ExtProductInfoDetail.class);
                if(extWebLink == null) {
                    MainActivity.goToHome(context);
                    return;
                }
                WebActivity.startNormal(context, "产品政策", extWebLink.getLink());
                break;
            case "productDetail":
                ExtProductDetail extProductDetail = ExtParser.getData(extra, ExtProductDetail.class);
                // Unlike the other payload actions, a missing payload or a product id of zero or
                // below returns without going anywhere, so the user stays on the current screen.
                if(extProductDetail == null || extProductDetail.getProductId() <= 0) {
                    return;
                }
                ProductDetailAct500.startAct(context, extProductDetail.getProductId());
                break;
            case "identityVerify":
                CertificationActivity.startAct(context);
                break;
            case "orderMineReplying":
                // The context is cast to Activity, so this action (and orderMineAll) must be
                // triggered from an Activity context or the cast throws ClassCastException; the 0
                // passed here and the 4 passed for orderMineAll are forwarded unchanged.
                AgentUnifyOrderListActivity460.startAct((Activity) context, 0);
                break;
            case "orderDetail":
                ExtOrderDetail extOrderDetail = ExtParser.getData(extra, ExtOrderDetail.class);
                if(extOrderDetail == null) {
                    MainActivity.goToHome(context);
                    return;
                }
                AgentOrderDetailAct.startAct(context, extOrderDetail.getOrderNo());
                break;
            case "orderMineAll":
                AgentUnifyOrderListActivity460.startAct((Activity) context, 4);
                break;
            case "earnings":
                ExtIncomeDetail extEarnings = ExtParser.getData(extra, ExtIncomeDetail.class);
                if(extEarnings == null) {
                    MainActivity.goToHome(context);
                    return;
                }
                // Opens the settlement detail by its settlement number, using the variant of the
                // detail screen named for hiding its close control.
                EarningsDetailAct.startActHideClose(context, extEarnings.getSettlementNo());
                break;
            case "inviteFriend":
                InviteFriendActivity.startAct(context);
                break;
            case "levelUp":
                MainActivity.goMeTab(context);
                break;
            case "goldPrivilegePage":
            case "levelUpPage":
                // Two action names share one upgrade payment page, opened through startToPay
                // instead of startNormal.
                WebActivity.startToPay(context, "生菜帮", RequestParameter.getPayToUpgradeUrl());
                break;
            case "agentArchiveDetail":
                ExtArchiveDetail extArchiveDetail = ExtParser.getData(extra, ExtArchiveDetail.class);
                if(extArchiveDetail == null) {
                    MainActivity.goToHome(context);
                    return;
                }
                // The intent is built here instead of through a start helper, so the extra keys
                // "id" and "type" (fixed at 1) must match what FreeQueryDetailActivity reads.
                Intent intent = new Intent(context, FreeQueryDetailActivity.class);
                intent.putExtra("id", extArchiveDetail.getArchiveId());
                intent.putExtra("type", 1);
                context.startActivity(intent);
                break;
            // loanCredit, loanPledge and loanCar each lead only to the product tab; nothing
            // distinguishes them once there.
            case "loanCredit":
                MainActivity.goProductTab(context);
                break;
            case "loanPledge":
                MainActivity.goProductTab(context);
                break;
            case "loanCar":
                MainActivity.goProductTab(context);
                break;
            case "loanCreditCard":
                // Builds BASE_URL + path + "?version=<v>&inviteCode=<digest>&regionCode=<city
                // code>". The invitation code goes through MD5.getMessageDigest rather than being
                // sent as is. loanWeb below follows the same pattern with a different path.
                WebActivity.startNormal(context, "信用卡", RequestUrl.BASE_URL
                        + "app/extra/loan/product/credit/card/index?version="
                        + AppProperty.getVersion()
                        + "&inviteCode="
                        + MD5.getMessageDigest(UserAccountManager.getInstance().getInvitationCode().getBytes())
                        + "&regionCode="
                        + SpManager.getInstance().getLocationCityCode());
                break;
            case "loanWeb":
                WebActivity.startNormal(context, "极速小额贷", RequestUrl.BASE_URL
                        + "app/extra/loan/product/web/index?version="
                        + AppProperty.getVersion()
                        + "&inviteCode="
                        + MD5.getMessageDigest(UserAccountManager.getInstance().getInvitationCode().getBytes())
                        + "&regionCode="
                        + SpManager.getInstance().getLocationCityCode());
                break;
            case "mineCustomer":
                CustomerProfileAct.startAct(context);
                break;
            case "mineFavorite":
                FavoriteProductActivity.startAct(context);
                break;
            case "abilityCredit":
                // The three ability actions open the same asset screen with 0, 1 and 2
                // respectively and an empty string as the second argument.
                CustomerAssetAct.startAct(context, 0, "");
                break;
            case "abilityPledge":
                CustomerAssetAct.startAct(context, 1, "");
                break;
            case "abilityCar":
                CustomerAssetAct.startAct(context, 2, "");
                break;
            case "abilityRecord":
                CustomerAssetRecordAct.startAct(context);
                break;
            case "mineFriend":
                MyFriendListAct.startAct(context);
                break;
            case "mineService":
                CustomerChatActivity.startAct(context);
                break;
            case "mineIncome":
                MyEarningsAct.startAct(context);
                break;
            case "mineEarningsDetails":
                EarningsListAct.startAct(context);
                break;
            case "agentAuth":
                AuthProAct.startAct(context);
                break;
            case "extract":
                MineWithdrawRecordAct.startAct(context);
                break;
            case "orderTeamDetail":
                // Privilege is checked before the payload is parsed, so a user without partner
                // rights gets a short toast and goes home even when the payload is valid.
                if (RoleHelper.hasPartnerPrivilege()){
                    ExtOrderDetail extTeamOrderDetail = ExtParser.getData(extra, ExtOrderDetail.class);
                    if(extTeamOrderDetail == null) {
                        MainActivity.goToHome(context);
                        return;
                    }
                    TeamOrderDetailAct.startAct(context, extTeamOrderDetail.getOrderNo());
                }else {
                    Toast.makeText(context, "暂无权限访问~", Toast.LENGTH_SHORT).show();
                    MainActivity.goToHome(context);
                }
                break;
            case "mineTray":
                // Opens the file browser with 0L as the starting id and a fixed title.
                TrayActivity.startActToBrowseFile(context, 0L, "文件盘");
                break;
        }
    }
}

/*
 * Dispatches a tool entry by its integer code. Codes 1 to 6 each open a fixed screen through that
 * activity's startAct, passing only the context; any other code falls through to a configured web
 * link, so title and url matter only on that path.
 */
package com.welnozo.android.utils;

import android.content.Context;
import android.text.TextUtils;

import com.welnozo.android.function.business.home.estatetools.activity.AppointmentWebActivity;
import com.welnozo.android.function.business.home.estatetools.activity.CalculatorActivity;
import com.welnozo.android.function.business.home.estatetools.activity.DocSearchActivity;
import com.welnozo.android.function.business.home.estatetools.activity.FreeQueryActivity;
import com.welnozo.android.function.business.home.estatetools.activity.HouseQueryActivity;
import com.welnozo.android.function.business.home.estatetools.activity.TransferPriceActivity;
import com.welnozo.android.function.business.web.WebActivity;

public class ToolsUtil {

    /**
     * For example, code 3 opens the calculator screen whatever url holds, while code 9 goes to
     * handleExtraToolAction.
     */
    public static void handleToolAction(Context context, int code, String title, String url) {

        switch (code) {
            case 1:
                AppointmentWebActivity.startAct(context);
                break;
            case 2:
                FreeQueryActivity.startAct(context);
                break;
            case 3:
                CalculatorActivity.startAct(context);
                break;
            case 4:
               TransferPriceActivity.startAct(context);
                break;
            case 5://文档查询
                DocSearchActivity.startAct(context);
                break;
            case 6://房证查询
                HouseQueryActivity.startAct(context);
                break;
            default:
                handleExtraToolAction(context, code, title, url);
                break;
        }

    }

    /**
     * A null or empty url shows a toast saying the service is unavailable and asking the user to
     * update the app; otherwise the page opens in WebActivity with the given title, and code is
     * not used.
     */
    public static void handleExtraToolAction(Context context, int code, String title, String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtil.toast("服务不可用，请更新到最新版app以享用");
        } else {
            //如果有配置链接以此链接为准
            WebActivity.startNormal(context, title, url);
        }
    }

}

/*
 * Routes push setup by device brand. On Xiaomi devices it goes through XiaomiPushHelper, on Huawei
 * devices through HMSAgent, and on any other device each method does nothing. For Huawei,
 * initHMSAgent sets up HMSAgent with the Application, then getToken connects through an Activity
 * and requests a token, and unRegister deletes the token for a given push id. Results are never
 * returned to the caller; they only reach ZPLog under PushConfig.TAG.
 */
package com.welnozo.android.function.external.push;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.welnozo.android.function.external.push.huawei.HMSAgent;
import com.welnozo.android.function.external.push.huawei.common.handler.ConnectHandler;
import com.welnozo.android.function.external.push.huawei.push.handler.DeleteTokenHandler;
import com.welnozo.android.function.external.push.huawei.push.handler.GetTokenHandler;
import com.welnozo.android.function.external.push.xiaomi.XiaomiPushHelper;
import com.welnozo.android.utils.DeviceUtils;
import com.welnozo.android.utils.ZPLog;

/**
 * 推送工具类
 */
public class PushHelper {

    /**
     * 获取token
     *
     * @param context application context
     * @param activity activity context
     */
    public static void getToken(Context context, Activity activity) {
        // The Xiaomi check comes first, so a device matching both checks takes the Xiaomi path.
        // Xiaomi needs the context argument, while Huawei needs the activity argument.
        if (DeviceUtils.isXiaomi()) {
            if (context != null) {
                // Xiaomi push is initialised only when XiaomiPushHelper.shouldInit returns true
                // for this context.
                if (XiaomiPushHelper.shouldInit(context)) {
                    XiaomiPushHelper.init(context);
                }
            } else {
                ZPLog.getInstance().error(PushConfig.TAG, "初始化小米推送失败，application参数为空");
            }
        } else if (DeviceUtils.isHuawei()) {
            if (activity != null) {
                // The token request is nested in onConnect, so it starts after the connection
                // attempt ends, whatever code rst carries. Both result codes are only logged.
                HMSAgent.connect(activity, new ConnectHandler() {
                    @Override
                    public void onConnect(int rst) {
                        ZPLog.getInstance().debug(PushConfig.TAG, "HMS connect end : " + rst);
                        HMSAgent.Push.getToken(new GetTokenHandler() {
                            @Override
                            public void onResult(int rst) {
                                ZPLog.getInstance().debug(PushConfig.TAG, "HMS getToken end : " + rst);
                            }
                        });
                    }
                });
            } else {
                ZPLog.getInstance().error(PushConfig.TAG, "华为推送服务连接失败，activity参数为空");
            }
        }
    }

    /**
     * 取消注册
     */
    public static void unRegister(@NonNull Context context, String pushId) {
        // pushId is used only on the Huawei branch. On both branches the outcome goes nowhere but
        // the log.
        if (DeviceUtils.isXiaomi()) {
            XiaomiPushHelper.unRegister(context);
        } else if (DeviceUtils.isHuawei()) {
            HMSAgent.Push.deleteToken(pushId, new DeleteTokenHandler() {
                @Override
                public void onResult(int rst) {
                    ZPLog.getInstance().debug(PushConfig.TAG, "HMS deleteToken end : " + rst);
                }
            });
        }
    }

    /**
     * 初始化华为推送服务
     *
     * @param application app 对象
     */
    public static void initHMSAgent(Application application) {
        if (DeviceUtils.isHuawei()) {
            HMSAgent.init(application);
        }
    }

}

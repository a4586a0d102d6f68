package com.welnozo.android.function.external.push.huawei;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.welnozo.android.function.external.push.huawei.common.CallbackCodeRunnable;
import com.welnozo.android.function.external.push.huawei.common.HMSAgentLog;
import com.welnozo.android.function.external.push.huawei.common.handler.ConnectHandler;
import com.welnozo.android.function.external.push.huawei.push.handler.DeleteTokenHandler;
import com.welnozo.android.function.external.push.huawei.push.handler.GetTokenHandler;

/**
 * Thin entry point to Huawei HMS push: connect builds and connects the HMS client, getToken asks
 * the push API for the token (which arrives through the app's push receiver), deleteToken deletes
 * it. Every callback is delivered on the main thread.
 */
public final class HMSAgent {

    /**
     * Result codes of the agent (0 is success).
     */
    public static final class AgentResultCode {
        public static final int HMSAGENT_SUCCESS = 0;
        /** init(application) has not been called */
        public static final int HMSAGENT_NO_INIT = -1000;
        /** no activity to connect with */
        public static final int NO_ACTIVITY_FOR_USE = -1001;
        /** the HMS client is not available on this device */
        public static final int APICLIENT_NOT_AVAILABLE = -1002;
        /** an argument is empty or invalid */
        public static final int PARAM_INVALID = -1004;

        private AgentResultCode() {
        }
    }

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private static Application application;
    private static HuaweiApiClient client;

    private HMSAgent() {
    }

    /**
     * Remembers the application; must run before connect.
     */
    public static boolean init(Application app) {
        if (app == null) {
            HMSAgentLog.e("init: application is null");
            return false;
        }
        application = app;
        HMSAgentLog.d("init");
        return true;
    }

    /**
     * Connects to the HMS client and reports the result through the handler.
     */
    public static void connect(Activity activity, final ConnectHandler handler) {
        final int rst;
        if (application == null) {
            rst = AgentResultCode.HMSAGENT_NO_INIT;
        } else if (activity == null) {
            rst = AgentResultCode.NO_ACTIVITY_FOR_USE;
        } else {
            client = new HuaweiApiClient.Builder(application).build();
            client.connect(activity);
            rst = client.isConnected() ? AgentResultCode.HMSAGENT_SUCCESS : AgentResultCode.APICLIENT_NOT_AVAILABLE;
        }
        HMSAgentLog.d("connect end: " + rst);
        if (handler != null) {
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    handler.onConnect(rst);
                }
            });
        }
    }

    /**
     * Push API of the agent.
     */
    public static final class Push {

        private Push() {
        }

        /**
         * Asks for a push token over the connected client. The token arrives through the push
         * receiver; the handler gets whether the request was made.
         */
        public static void getToken(GetTokenHandler handler) {
            int rst;
            if (application == null) {
                rst = AgentResultCode.HMSAGENT_NO_INIT;
            } else if (client == null || !HuaweiPush.HuaweiPushApi.getToken(client)) {
                rst = AgentResultCode.APICLIENT_NOT_AVAILABLE;
            } else {
                rst = AgentResultCode.HMSAGENT_SUCCESS;
            }
            HMSAgentLog.d("getToken end: " + rst);
            MAIN_HANDLER.post(new CallbackCodeRunnable(handler, rst));
        }

        /**
         * Deletes the given push token.
         */
        public static void deleteToken(String token, DeleteTokenHandler handler) {
            int rst;
            if (TextUtils.isEmpty(token)) {
                rst = AgentResultCode.PARAM_INVALID;
            } else if (application == null) {
                rst = AgentResultCode.HMSAGENT_NO_INIT;
            } else if (client == null || !client.isConnected()) {
                rst = AgentResultCode.APICLIENT_NOT_AVAILABLE;
            } else if (HuaweiPush.HuaweiPushApi.deleteToken(client, token)) {
                rst = AgentResultCode.HMSAGENT_SUCCESS;
            } else {
                rst = AgentResultCode.PARAM_INVALID;
            }
            HMSAgentLog.d("deleteToken end: " + rst);
            MAIN_HANDLER.post(new CallbackCodeRunnable(handler, rst));
        }
    }
}

/*
 * Holds the status code strings for requests, plus helpers that test a code for success and turn
 * network exceptions into Chinese messages for the user.
 */
package com.welnozo.android.net;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public class ResultCode {
    /**
     * 请求成功
     */
    public static final String SUCCESS = "SUCCESS";

    /**
     * 请求失败
     */
    public static final String FAIL = "FAIL";

    /**
     * 无网络
     */
    public static final String NO_NET = "NO_NET";

    /**
     * 参数错误
     */
    public static final String PARAMETER_ERROR = "PARAMETER_ERROR";

    /**
     * 接口访问令牌错误
     */
    public static final String API_TOKEN_ERROR = "API_TOKEN_ERROR";

    /**
     * 接口产品标识无效
     */
    public static final String API_PRODUCT_INVALID = "API_PRODUCT_INVALID";

    /**
     * 系统错误
     */
    public static final String SYSTEM_ERROR = "SYSTEM_ERROR";

    /**
     * 会话无效
     */
    public static final String SESSION_INVALID = "SESSION_INVALID";

    /**
     * 在其他设备登录
     */
    public static final String ESTATE_AGENT_OTHER_DEVICE_LOGIN = "ESTATE_AGENT_OTHER_DEVICE_LOGIN";

    /**
     * 在其他设备退出
     */
    public static final String ESTATE_AGENT_OTHER_DEVICE_LOGOUT = "ESTATE_AGENT_OTHER_DEVICE_LOGOUT";

    /**
     * 请求超时
     */
    public static final String TIMEOUT = "REQUEST_TIMEOUT";

    /**
     * The constant is on the left, so a null result returns false rather than throwing.
     */
    public static boolean isSuccess(String result){
        if (SUCCESS.equals(result)){
            return true;
        }
        return false;
    }

    /**
     * A SocketTimeoutException gives the timeout message and a ConnectException gives the
     * connection-failed message. Every other exception gives an empty string, so callers must
     * check for empty before showing the result.
     */
    public static String handleException(Exception e) {
        if (e instanceof SocketTimeoutException) {
            return "请求超时";
        } else if (e instanceof ConnectException) {
            return "网络连接失败";
        } else {
            return "";
        }
    }

}

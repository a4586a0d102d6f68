/*
 * Holds a String code and a message, filled through setters after construction. Both stay null
 * until set, and neither is checked.
 */
package com.welnozo.android.eventbus;

/**
 * @description 登录失效/退出登录通知：返回码与提示信息
 */
public class LoginOutEvent {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

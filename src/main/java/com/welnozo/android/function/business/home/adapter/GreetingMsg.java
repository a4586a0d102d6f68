package com.welnozo.android.function.business.home.adapter;

/**
 * One line of the home page flipper: type 0 is a greeting, type 1 a notice.
 */
public class GreetingMsg {

    public static final int TYPE_GREETING = 0;
    public static final int TYPE_NOTICE = 1;

    private int type;
    private String msg;

    public GreetingMsg() {
    }

    public GreetingMsg(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

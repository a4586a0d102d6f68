package com.welnozo.android.request.rxandroid;

/**
 * Thrown by BaseResultFunc when the server answers with a code other than success. It carries the
 * server's code, message and data (the data as text, "" when there was none).
 */
public class ResultException extends RuntimeException {

    private final String code;
    private final String msg;
    private final String data;

    public ResultException(String code, String msg, String data) {
        super(msg);
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}

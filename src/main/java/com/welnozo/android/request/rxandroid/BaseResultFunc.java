/*
 * Rx mapping step that unwraps a NodeResult. Its data becomes a string, empty when absent, and is
 * returned; a non-success code is instead raised as a ResultException carrying the code, the
 * message and that string.
 */
package com.welnozo.android.request.rxandroid;

import android.text.TextUtils;

import com.welnozo.android.net.ResultCode;
import com.welnozo.android.request.bean.NodeResult;

import rx.functions.Func1;

/**
 * Describe: 检查返回码，成功则返回data，失败则抛出ResultException
 */

public class BaseResultFunc implements Func1{
    //函数的参数是请求网络返回的数据,返回值是解析后的数据
    @Override
    public Object call(Object o) {
        NodeResult nodeResult=(NodeResult) o;
        String code=nodeResult.code;
        String msg=nodeResult.msg;

        String resultDate = "";
        if (TextUtils.isEmpty(nodeResult.getData())){
            resultDate = "";
        }else {
            resultDate = String.valueOf(nodeResult.getData());
        }

        // The code is checked after the conversion so that the exception can carry the payload as
        // well.
        if(!ResultCode.isSuccess(code)){
            throw new ResultException(code,msg,resultDate);
        }
        return resultDate;
    }

}

/*
 * Rx function that returns a Boolean as an Object. Without a presenter, it dismisses the bound
 * dialog, logs the code and message, and yields true on success and false otherwise. On failure it
 * posts a LoginOutEvent for session or other-device codes and toasts the message for the rest.
 * With a presenter, the whole decision is left to that presenter's getFunc.
 */
package com.welnozo.android.request.rxandroid;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.welnozo.android.App;
import com.welnozo.android.eventbus.LoginOutEvent;
import com.welnozo.android.function.business.base.BasePskActivity;
import com.welnozo.android.function.business.base.BasePskFragment;
import com.welnozo.android.mvp.contract.base.BasePresenter;
import com.welnozo.android.net.ResultCode;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Func1;

/**
 * Describe: 先做code是否返回成功的判断，成功返回true，失败则在这里直接拦截，返回false
 */

public class isFunc1Success<T> implements Func1 {
    private BasePresenter basePresenter;
    private BasePskActivity mAct;
    private BasePskFragment mFrag;
    private Context context;

    /**
     * A bare Context binds no dialog; it is stored, but the failure toast below uses the
     * application context.
     */
    public isFunc1Success(Context context) {
        this.context = context;
    }

    public isFunc1Success(BasePresenter basePresenter) {
        this.basePresenter = basePresenter;
    }

    public isFunc1Success(BasePskActivity activity) {
        mAct = activity;
        context = activity;
    }

    public isFunc1Success(BasePskFragment fragment) {
        this.mFrag = fragment;
        this.context = fragment.getActivity();
    }

    @Override
    public Object call(Object o) {
        // The dialog is dismissed before the code check, so this happens on both success and
        // failure.
        if (basePresenter == null) {
            if (mFrag != null) {
                mFrag.dismissWaitDialog();
            }
            if (mAct != null) {
                mAct.dismissWaitDialog();
            }
            BaseResutInfo info = (BaseResutInfo) o;
            String code = info.code;
            String msg = info.msg;
            LogUtils.logDeBug("call", "code-->>" + code);
            LogUtils.logDeBug("call", "msg-->>" + msg);

            if (ResultCode.isSuccess(code)) { //返回码是否成功
                return true;
            }
            // Unlike BaseSubscriber, API_TOKEN_ERROR is not in this list and falls through to the
            // toast, and the event carries the server message for both codes.
            if (TextUtils.equals(code, "SESSION_INVALID") || TextUtils.equals(code, "ESTATE_AGENT_OTHER_DEVICE_LOGIN")) {//token 失效
                LoginOutEvent event = new LoginOutEvent();
                event.setCode(code);
                event.setMsg(msg);
                EventBus.getDefault().post(event);
                return false;
            } else {
                Toast.makeText(App.getInstance(), info.msg, Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            return basePresenter.getFunc(o);
        }

    }
}

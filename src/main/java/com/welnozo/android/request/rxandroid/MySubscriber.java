/*
 * Subscriber variant whose subclasses implement onMyNext. onNext dismisses the waiting dialog of a
 * bound fragment or activity, passes success responses to onMyNext and toasts the server message
 * for any other code. onError either delegates to a bound presenter, or dismisses the dialog and
 * toasts a message chosen by exception type. Unlike BaseSubscriber, it posts no logout event and
 * has no failure callback.
 */
package com.welnozo.android.request.rxandroid;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.welnozo.android.App;
import com.welnozo.android.function.business.base.BasePskActivity;
import com.welnozo.android.function.business.base.BasePskFragment;
import com.welnozo.android.mvp.contract.base.BasePresenter;
import com.welnozo.android.net.ResultCode;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.utils.ZPLog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit.HttpException;

import rx.Subscriber;

/**
 * 不用继承presenter也可以用presenter的mvp模式
 * @param <T>
 */

public abstract class MySubscriber<T extends BaseResutInfo> extends Subscriber<T> {

    private BasePresenter basePresenter;
    private BasePskActivity mAct;
    private BasePskFragment mFrag;
    /**
     * Set only by the activity and fragment constructors; it is read when a non-success code is
     * toasted.
     */
    private Context context;
    /**
     * Shared by all instances, so consecutive error toasts reuse one Toast.
     */
    private static Toast mToast;

    public MySubscriber() {
        super();
    }

    /**
     * This constructor leaves context null, so a failed code is toasted with the application
     * context.
     */
    public MySubscriber(BasePresenter basePresenter) {
        this.basePresenter = basePresenter;
    }

    public MySubscriber(BasePskActivity activity) {
        mAct = activity;
        context = activity;
    }

    public MySubscriber(BasePskFragment fragment) {
        this.mFrag = fragment;
        this.context = fragment.getActivity();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        ZPLog.getInstance().error("network_err:" + e.getMessage());
        // A bound presenter takes over completely, and no dialog is dismissed here in that case.
        if (basePresenter != null) {
            basePresenter.getFaildResponse(e);
        } else {
            if (mFrag != null) {
                mFrag.dismissWaitDialog();
            }
            if (mAct != null) {
                mAct.dismissWaitDialog();
            }

            //网络超时
            if (e instanceof SocketTimeoutException) {
                showToast("您的网络连接超时了哦~");
            } else if (e instanceof ConnectException) {
                //连接错误
                showToast("您的设备无法连接网络，请检查WiFi或移动网络是否正常");
            } else if (e instanceof HttpException) {
                HttpException httpException = (HttpException) e;
                int code = httpException.code();
                String msg = httpException.message();
                showToast(TextUtils.concat("网络请求错误:", String.valueOf(code), ",", msg).toString());
            } else {
                showToast("网络请求遇到了未知错误~");
            }
        }
    }

    @Override
    public void onNext(T t) {
        if (mFrag != null) {
            mFrag.dismissWaitDialog();
        }
        if (mAct != null) {
            mAct.dismissWaitDialog();
        }

        // Failure codes never reach the subclass; the toast below is the only feedback.
        if (ResultCode.isSuccess(t.code)) {
            onMyNext(t);
        } else {
            // 无页面上下文时退回到应用上下文
            Toast.makeText(context != null ? context : App.getInstance(), t.msg, Toast.LENGTH_SHORT).show();
        }
    }


    public void showToast(String showText) {
        if (mToast == null) {
            mToast = Toast.makeText(App.getInstance(), showText, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(showText);
        }
        mToast.show();
    }

    protected abstract void onMyNext(T t);
}

/*
 * Base Rx subscriber for BaseResutInfo responses. onNext closes the waiting dialog of any bound
 * activity or fragment and sends a success code to onSuccess. Token or session codes become a
 * LoginOutEvent on EventBus, and any other code is toasted and passed to onFailed. onError either
 * hands the throwable to a bound presenter, or closes the dialog and toasts a message chosen by
 * exception type. Each constructor binds one of an activity, a fragment or a presenter.
 */
package com.welnozo.android.request.rxandroid;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.JsonParseException;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.LoginOutEvent;
import com.welnozo.android.function.business.base.BasePskActivity;
import com.welnozo.android.function.business.base.BasePskFragment;
import com.welnozo.android.mvp.contract.base.BasePresenter;
import com.welnozo.android.net.ResultCode;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.utils.ResourceUtils;
import com.welnozo.android.utils.ZPLog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.greenrobot.eventbus.EventBus;

import retrofit.HttpException;

import rx.Subscriber;

/**
 * 普通observer的使用
 */

public abstract class BaseSubscriber<T extends BaseResutInfo> extends Subscriber<T> {
    private BasePresenter mPresenter;//最终回调的数据接口对象
    private BasePskActivity mActivity;
    private BasePskFragment mFragment;
    private Context mContext;
    /**
     * Static, so every subscriber instance shares one Toast, and a new message replaces the
     * previous text instead of stacking another toast.
     */
    private static Toast mToast;

    /**
     * With nothing bound, no dialog is dismissed and errors always fall through to the toast
     * branch.
     */
    public BaseSubscriber() {

    }

    public BaseSubscriber(BasePskActivity activity) {
        mActivity = activity;
        mContext = activity;
    }

    public BaseSubscriber(BasePskFragment fragment) {
        mFragment = fragment;
        mContext = fragment.getActivity();
    }

    public BaseSubscriber(BasePresenter presenter) {
        mPresenter = presenter;
    }


    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(T t) {
        ZPLog.getInstance().debug(t.msg);
        dismissWaitingDialog();

        if (ResultCode.isSuccess(t.code)) {
            onSuccess(t);
        } else {
            // These three codes skip both the toast and onFailed; only the logout event is posted.
            if (TextUtils.equals(t.code, "API_TOKEN_ERROR") || TextUtils.equals(t.code, "SESSION_INVALID") || TextUtils.equals(t.code, "ESTATE_AGENT_OTHER_DEVICE_LOGIN")) {//token 失效
                LoginOutEvent event = new LoginOutEvent();
                event.setCode(t.code);
                // For an other-device login the server message is kept; for the two token codes a
                // fixed string resource is shown instead.
                if (TextUtils.equals(t.code, "ESTATE_AGENT_OTHER_DEVICE_LOGIN")) {//异地登录，用最后一次登录返回的msg来当提示信息
                    event.setMsg(t.msg);
                } else {
                    event.setMsg(ResourceUtils.getString(R.string.base_response_code_tokens_invalid));
                }
                EventBus.getDefault().post(event);
            } else {
                showToast(t.msg);
                onFailed(t);
            }
        }
    }

    public abstract void onSuccess(T t);

    public abstract void onFailed(BaseResutInfo t);

    @Override
    public void onError(Throwable e) {
        ZPLog.getInstance().error("network_err:" + e.getMessage());
        // A bound presenter handles the error entirely, so in that case no dialog is dismissed and
        // no toast is shown here.
        if (mPresenter != null) {
            mPresenter.getFaildResponse(e);
        } else {
            dismissWaitingDialog();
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
                // For example, status 404 with message Not Found gives the toast text
                // 网络请求错误:404,Not Found.
                showToast(TextUtils.concat("网络请求错误:", String.valueOf(code), ",", msg).toString());
            }else if(e instanceof JsonParseException){  //Json解析错误
                showToast("数据解析失败");
            } else {
                showToast("网络请求遇到了未知错误~");
            }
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


    //关闭加载动画
    private void dismissWaitingDialog() {
        if (mActivity != null) {
            mActivity.dismissWaitDialog();
        }
        if (mFragment != null) {
            mFragment.dismissWaitDialog();
        }
    }
}

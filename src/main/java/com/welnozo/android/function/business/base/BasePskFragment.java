/*
 * Base fragment that inflates its root through a subclass, binds views to it and offers header,
 * toast, waiting-dialog and network-result helpers. The host activity, stored on attach, is the
 * context for toasts and the lazily created waiting dialog. The header helpers search the stored
 * root view, so they work only after onCreateView has run. The failure and result callbacks
 * dismiss the waiting dialog before reporting.
 */
package com.welnozo.android.function.business.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.net.ResultCode;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.widget.WaitingDialog;

import java.net.SocketTimeoutException;

/**
 * 公共fragment
 **/
public abstract class BasePskFragment extends BaseFragment implements View.OnClickListener {

    public BaseActivity mAct;
    private View mView;

    private WaitingDialog waitDialog;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity is not a BaseActivity.
        mAct = (BaseActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The root is kept so the header helpers can find views in it and onDestroyView knows
        // whether binding happened.
        mView = initRootView(inflater, container);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mView != null) {
            // Unbinds only if a root was created, since binding happened only then.
            ButterKnife.unbind(this);
        }
    }

    public void showToast(String text) {
        Toast.makeText(mAct, text, Toast.LENGTH_SHORT).show();
    }


    /**
     * 创建并返回根布局，必须实现
     */
    protected abstract View initRootView(LayoutInflater inflater, ViewGroup container);

    public void showWaitDialog() {
        if (waitDialog == null) {
            waitDialog = new WaitingDialog(mAct);
        }
        waitDialog.showWaiting();
    }

    /**
     * 初始化头部，并将左、中、右布局均返回
     */
    public TextView[] initHeader(String title) {
        TextView[] tvs = new TextView[3];
        mView.findViewById(R.id.header_parent);
        TextView center = (TextView) mView.findViewById(R.id.center);
        // Unlike the activity version, the title is set in full with no 15-character cut.
        center.setText(title);

        TextView left = (TextView) mView.findViewById(R.id.left);
        left.setOnClickListener(this);

        TextView right = (TextView) mView.findViewById(R.id.right);

        tvs[0] = left;
        tvs[1] = center;
        tvs[2] = right;

        return tvs;
    }

    public TextView[] initHeader(String title, int visibility) {
        TextView[] tvs = new TextView[3];
        mView.findViewById(R.id.header_parent);
        TextView center = (TextView) mView.findViewById(R.id.center);
        center.setText(title);

        TextView left = (TextView) mView.findViewById(R.id.left);
        left.setOnClickListener(this);
        // Takes a View visibility constant, e.g. View.GONE to hide the back button.
        left.setVisibility(visibility);

        TextView right = (TextView) mView.findViewById(R.id.right);

        tvs[0] = left;
        tvs[1] = center;
        tvs[2] = right;

        return tvs;
    }

    public TextView[] initHeader(String title, String color) {
        TextView[] tvs = initHeader(title);
        ((View) tvs[0].getParent()).setBackgroundColor(Color.parseColor(color));
        return tvs;
    }

    @Override
    public void onClick(View v) {

    }

    public void showWaitDialog(String message) {
        if (waitDialog == null) {
            waitDialog = new WaitingDialog(mAct);
        }
        waitDialog.showWaiting(message);
    }

    public void dismissWaitDialog() {
        // Dismisses without checking whether the dialog is showing.
        if (waitDialog != null) {
            waitDialog.dismissWaiting();
        }
    }


    public void faildResponse(Throwable t) {
        dismissWaitDialog();
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(getActivity(), "网络链接超时！", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), "网络异常！", Toast.LENGTH_SHORT).show();
            // String.valueOf makes a null exception message log as "null".
            Log.d("TAG", String.valueOf(t.getMessage()));
        }
    }

    public Object call(Object o) {
        dismissWaitDialog();
        if (ResultCode.isSuccess(((BaseResutInfo) o).code)) {

            return true;
        } else {
            // On failure the server's msg text is shown before returning false.
            Toast.makeText(getActivity(), ((BaseResutInfo) o).msg, Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}

/*
 * Base activity that builds the screen from a subclass layout, styles the status bar, wires a
 * header and close button, and on every resume may offer a binding dialog for an invitation code.
 * When the layout id is positive, onCreate sets the layout first, so the status bar, close-button
 * lookup and view binding all see the inflated views. One lazily created waiting dialog is shared
 * by the show and dismiss helpers and by the network callbacks faildResponse and call, which both
 * close it before reporting.
 */
package com.welnozo.android.function.business.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.function.addition.AppManager;
import com.welnozo.android.function.addition.SpManager;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.business.MainActivity;
import com.welnozo.android.function.business.dialog.BindingDialog;
import com.welnozo.android.net.ResultCode;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.utils.StatusBarUtil;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.utils.ToastUtil;
import com.welnozo.android.utils.ZPLog;
import com.welnozo.android.utils.os.ClipboardUtils;
import com.welnozo.android.widget.WaitingDialog;

import java.net.SocketTimeoutException;

/**
 * 公共activity
 **/
public abstract class BasePskActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Self reference set at the end of onCreate; used as the context for the waiting dialog and by
     * the close button's click handler.
     */
    public BasePskActivity mAct;

    /**
     * Created on first show and then reused for the activity's lifetime.
     */
    private WaitingDialog waitDialog;

    /**
     * Stays null when the layout has no close button view, so enableCloseButton does nothing then.
     */
    protected View closeButton;

    /**
     * Replaced by a new dialog on resumes that find no dialog showing.
     */
    protected BindingDialog bindingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout id of zero or less skips layout, status bar, close button and view binding; the
        // subclass must then do its own setup.
        if (getLayoutResID() > 0) {
            setContentView(getLayoutResID());
            initStatusBar();
            initCloseButton();
            ButterKnife.bind(this);
        }
        mAct = this;
    }

    @Override
    protected void onResume() {
        // Runs before the framework resume, so a dialog can be scheduled on every return to this
        // screen.
        checkInvitationCode();
        super.onResume();
    }

    @Override
    public void finish() {
        // Hides the keyboard while the focused view still has a window token; after finishing,
        // that token may be gone.
        hideSoftKeyboard();
        super.finish();
    }

    public void showToast(String text) {
        ToastUtil.toast(text);
    }

    /**
     * 沉浸式状态栏设置
     **/
    protected void initStatusBar() {

        // API 23 and up get a white status bar, since setLightMode can darken the status text
        // there; older versions get a grey one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this, getCusStatusColor(R.color.white), 0);
        } else {
            StatusBarUtil.setColor(this, getCusStatusColor(R.color.color_ececec), 0);
        }
        // 改变status字体颜色
        StatusBarUtil.setLightMode(this);


    }

    protected int getCusStatusColor(int colorId) {
        return ContextCompat.getColor(this, colorId);
    }

    /**
     * 返回studio生产的layout资源的id，必须实现
     */
    protected abstract @LayoutRes
    int getLayoutResID();

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Any system font scale other than 1 is replaced by a default configuration, so text keeps
        // the same size whatever the user's font setting.
        if (resources.getConfiguration().fontScale != 1) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * 初始化头部，并将左、中、右布局均返回
     */
    public TextView[] initHeader(String title) {
        // Slots are fixed: 0 is left, 1 is center, 2 is right.
        TextView[] tvs = new TextView[3];
        View rootView = this.findViewById(R.id.header_parent);
        TextView center = (TextView) rootView.findViewById(R.id.center);

        if (!TextUtils.isEmpty(title)) {
            // Titles longer than 15 characters are cut, e.g. a 20-character title shows its first
            // 15 characters plus "...", 18 in all; null or empty leaves the center text as it is.
            center.setText(title.length() > 15 ? title.substring(0, 15) + "..." : title);
        }

        TextView left = (TextView) rootView.findViewById(R.id.left);
        // Routes the left view to onClick, which finishes the activity.
        left.setOnClickListener(this);

        TextView right = (TextView) rootView.findViewById(R.id.right);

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

    public TextView[] initHeader(String title, int logout) {

        TextView[] tvs = initHeader(title);
        // Puts the drawable on the left side of the right view and shows that view.
        tvs[2].setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, logout), null, null, null);
        tvs[2].setVisibility(View.VISIBLE);
        return tvs;
    }

    private void initCloseButton() {
        closeButton = findViewById(R.id.tool_bar_btn_close);
        if (closeButton == null) {
            return;
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses mAct, which is set by the time any click can happen.
                MainActivity.goToHomeCurrentPage(mAct);
            }
        });

        // Shown only when more than two activities are on the stack and a user is logged in.
        if (AppManager.getAppManager().getActivityStack().size() > 2 && UserAccountManager.getInstance().isLogined()) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }
    }

    protected void enableCloseButton(boolean visible) {
        if (closeButton == null) {
            return;
        }
        closeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left) {
            finish();
        }
    }

    public void showWaitDialog() {
        if (waitDialog == null) {
            waitDialog = new WaitingDialog(mAct);
        }
        waitDialog.showWaiting();
    }

    public void showWaitDialog(String message) {
        if (waitDialog == null) {
            waitDialog = new WaitingDialog(mAct);
        }
        waitDialog.showWaiting(message);
    }

    public void dismissWaitDialog() {
        // Dismisses only a dialog that is currently showing, so extra calls are harmless.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismissWaiting();
        }
    }


    protected void checkInvitationCode() {


        // A user who already has a master is never offered binding.
        if (UserAccountManager.getInstance().hasMaster()) {
            return;
        }

        // A stored invitation code takes priority over the clipboard; each resume without a
        // showing dialog creates a new one, shown 500 ms later.
        if (!TextUtils.isEmpty(SpManager.getInstance().getInvitationCode())) {
            if (bindingDialog != null && bindingDialog.isShowing()) {
                return;
            }
            bindingDialog = new BindingDialog(BasePskActivity.this);
            bindingDialog.init();
            // The no-argument Handler posts to the current thread's looper, here the main thread,
            // so show runs on the UI thread.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    bindingDialog.show();
                }
            }, 500);

        } else if (!TextUtils.isEmpty(ClipboardUtils.getInvitationCodeFromClipboard()) && !TextUtils.equals(ClipboardUtils.getInvitationCodeFromClipboard(), UserAccountManager.getInstance().getInvitationCode())) {

            // A dialog already showing is reused: a waiting dialog covers a 500 ms delay, then the
            // dialog rechecks the clipboard.
            if (bindingDialog != null && bindingDialog.isShowing()) {
                if (TextUtils.equals("",ClipboardUtils.getInvitationCodeFromClipboard())){
                    return;
                }
                ClipboardUtils.getInvitationCodeFromClipboard();
                showWaitDialog();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bindingDialog.checkClipboard();
                        dismissWaitDialog();
                    }
                }, 500);

            } else {
                ClipboardUtils.getInvitationCodeFromClipboard();
                bindingDialog = new BindingDialog(BasePskActivity.this);
                bindingDialog.init();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bindingDialog.show();
                    }
                }, 500);
            }
        }
    }


    /**
     * A timeout gets its own message; any other failure gets a general message and a debug log of
     * the exception message.
     */
    public void faildResponse(Throwable t) {
        mAct.dismissWaitDialog();
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(this, "网络链接超时！", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "网络异常！", Toast.LENGTH_SHORT).show();
            ZPLog.getInstance().debug("TAG", t.getMessage());
        }
    }

    /**
     * Returns a boxed Boolean, true only for a success code; the argument must be a BaseResutInfo
     * or the cast throws.
     */
    public Object call(Object o) {
        mAct.dismissWaitDialog();
        if (ResultCode.isSuccess(((BaseResutInfo) o).code)) {
            return true;
        }
        return false;
    }

    private void hideSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Skips hiding when nothing has focus or the focused view has no window token.
        if (inputMethodManager.isActive() && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    protected String getUnNullString(String original) {
        return StringUtil.getUnNullString(original);
    }

    protected String getUnNullString(String original, String def) {
        return StringUtil.getUnNullString(original, def);
    }
}

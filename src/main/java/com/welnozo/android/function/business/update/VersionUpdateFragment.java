/*
 * Shows an update prompt for a newer app version as a dialog fragment and, on request, downloads
 * the APK and hands it to the system installer. Constructing the fragment shows it at once.
 * onCreateView locks the dialog when the update is forced, initView fills in the version text and
 * picks the button set, and onClick either records a reminder choice through SPUtil or calls
 * download. download opens a separate progress dialog, streams the file on an AsyncTask and, on
 * success, starts the install intent with CheckVersion.REQUESTCODE. The reminder keys written here
 * are the same ones CheckVersion reads when deciding whether to prompt again.
 */
package com.welnozo.android.function.business.update;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.welnozo.android.R;
import com.welnozo.android.function.business.update.version.CheckVersion;
import com.welnozo.android.function.business.update.version.VersionNameStyle;
import com.welnozo.android.request.bean.GetAppVersionInfo;
import com.welnozo.android.utils.FileProviderUtils;
import com.welnozo.android.utils.SPUtil;
import com.welnozo.android.widget.NumberProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

@SuppressLint("ValidFragment")
public class VersionUpdateFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Server response for the newest version. onCreateView, initView, onClick and download all
     * read its data, so it is set in the constructor before show is called.
     */
    private GetAppVersionInfo getAppVersionInfo;
    private Activity act;
    /**
     * Progress bar inside the download dialog. download assigns it before the task starts, so
     * onProgressUpdate can update it.
     */
    private NumberProgressBar npb;
    /**
     * Non-cancelable download progress dialog, separate from the fragment's own dialog; hideDialog
     * closes it.
     */
    private AlertDialog dialog;

    @SuppressLint("ValidFragment")
    public VersionUpdateFragment(Activity act, GetAppVersionInfo getAppVersionInfo) {
        this.getAppVersionInfo = getAppVersionInfo;
        this.act = act;
        // Calling show here means creating the fragment is what displays it; CheckVersion.response
        // only constructs it.
        show(act.getFragmentManager(), "version");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // For a forced update the dialog cannot be cancelled or closed by a touch outside. The key
        // listener returns true for the back key, which consumes it so the dialog stays open.
        if (null != getAppVersionInfo && null != getAppVersionInfo.getData() && getAppVersionInfo.getData().isForce()) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        }
        return initView(inflater.inflate(R.layout.fragment_dialog_update, container));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The width is set in onStart, once the dialog window exists, to 72% of the display width,
        // truncated: 1080 px gives 777 px. The height wraps the content.
        if (getDialog() != null) {
            DisplayMetrics dm = new DisplayMetrics();
            act.getWindowManager().getDefaultDisplay().getMetrics(dm);
            //调整dialog背景大小
            getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.72), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private View initView(View inflate) {
        TextView tv_update_newest_version = (TextView) inflate.findViewById(R.id.tv_update_newest_version);
        TextView tv_update_description = (TextView) inflate.findViewById(R.id.tv_update_description);
        View btn_update_now = inflate.findViewById(R.id.btn_update_now);
        View btn_ignore_this_version = inflate.findViewById(R.id.btn_ignore_this_version);
        View btn_notice_me_later = inflate.findViewById(R.id.btn_notice_me_later);
        View btn_update_by_force = inflate.findViewById(R.id.btn_update_by_force);
        btn_update_now.setOnClickListener(this);
        btn_ignore_this_version.setOnClickListener(this);
        btn_notice_me_later.setOnClickListener(this);
        btn_update_by_force.setOnClickListener(this);

        // The version string goes through VersionNameStyle, so "123" appears as V1.2.3 in the
        // heading.
        tv_update_newest_version.setText(String.format("%1$s版本更新啦！", VersionNameStyle.getInstance().getStyle_f(getAppVersionInfo.getData().getVersion())));
        tv_update_description.setText(getAppVersionInfo.getData().getRemark());
        // Forced updates offer only the single force button. Otherwise the now, ignore and later
        // choices are shown and the force button is hidden.
        if (this.getAppVersionInfo.getData().isForce()) {
            btn_update_now.setVisibility(View.GONE);
            btn_ignore_this_version.setVisibility(View.GONE);
            btn_notice_me_later.setVisibility(View.GONE);
            btn_update_by_force.setVisibility(View.VISIBLE);
        } else {
            btn_update_now.setVisibility(View.VISIBLE);
            btn_ignore_this_version.setVisibility(View.VISIBLE);
            btn_notice_me_later.setVisibility(View.VISIBLE);
            btn_update_by_force.setVisibility(View.GONE);
        }
        return inflate;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Later and ignore both close the prompt and write keys matching CheckVersion's
            // getVersionLastCheckTimeKey and getVersionIgnoreKey. nextCheckTimeout and
            // ignoreThisVersion read those keys on the next passive check.
            case R.id.btn_notice_me_later:
                dismiss();
                //记录本次提醒时间，到期后再提醒
                SPUtil.put(TextUtils.concat("version_last_check_time_", getAppVersionInfo.getData().getVersion()).toString(), System.currentTimeMillis());
                break;
            case R.id.btn_ignore_this_version:
                dismiss();
                //不再提醒这个版本
                SPUtil.put(TextUtils.concat("version_ignore_", getAppVersionInfo.getData().getVersion()).toString(), true);
                break;
            // Both update buttons close the prompt before download opens its own progress dialog.
            case R.id.btn_update_now:
                dismiss();
                download();
                break;
            case R.id.btn_update_by_force:
                dismiss();
                download();
                break;
            default:
                break;
        }
    }

    /**
     * Closes only the download progress dialog; it does nothing if download was never called.
     */
    public void hideDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void download() {
        View p = act.getLayoutInflater().inflate(R.layout.view_numberprogressbar, null);
        npb = (NumberProgressBar) p.findViewById(R.id.npb);
        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        builder.setView(p);
        // Because the dialog is not cancelable, it stays until hideDialog runs, either on failure
        // in onPostExecute or through CheckVersion.hideDialog.
        builder.setCancelable(false);
        dialog = builder.show();
        new AsyncTask<Void, Long, File>() {
            @Override
            protected File doInBackground(Void... params) {
                File file = null;
                FileOutputStream fos = null;
                InputStream is = null;
                HttpURLConnection conn = null;
                try {
                    URL url = new URL(getAppVersionInfo.getData().getLink());
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    // Only the connect phase is limited, to 5 s; no read timeout is set here.
                    conn.setConnectTimeout(5000);
                    conn.connect();
                    is = conn.getInputStream();//获取输入流
                    // Uses the external cache directory when external storage is mounted or not
                    // removable, and the internal cache otherwise.
                    String path = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                            !Environment.isExternalStorageRemovable() ?
                            act.getExternalCacheDir().getPath() : act.getCacheDir().getPath();
                    File apk = new File(path + "/" + getAppVersionInfo.getData().getAppName() + ".apk");
                    // The canonical path check rejects an app name that resolves outside the cache
                    // directory, such as one with ../ segments. It throws into the IOException
                    // handler, so null is returned.
                    String dirPath = new File(path).getCanonicalPath();
                    if (!apk.getCanonicalPath().startsWith(dirPath + File.separator)) {
                        throw new IOException("invalid file name: " + apk.getPath());
                    }
                    fos = new FileOutputStream(apk);//文件输出流
                    byte[] bytes = new byte[1024];//缓冲字节数组
                    int c;
                    long count = 0;
                    // getContentLength returns -1 when the server sends no length, and
                    // onProgressUpdate then skips the bar update.
                    long length = conn.getContentLength();
                    while ((c = is.read(bytes)) != -1) {
                        fos.write(bytes, 0, c);
                        // Publishes the running byte total, updated before it is passed, together
                        // with the total length.
                        publishProgress(count += c, length);
                    }
                    // 只有完整下载后才返回文件，失败时返回 null
                    file = apk;
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Each resource is closed in its own try, so a failure closing one still lets
                    // the others close.
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                return file;
            }

            @Override
            protected void onProgressUpdate(Long... values) {
                if (values[1] > 0) {
                    // The percentage is computed in long before the int cast: 512000 of 2048000
                    // bytes gives 25.
                    npb.setProgress((int) (100 * values[0] / values[1]));
                }
            }

            @Override
            protected void onPostExecute(File file) {
                // A null file means an IOException occurred, so the progress dialog is closed and
                // a failure toast is shown. On success the progress dialog stays up.
                if (file == null) {
                    hideDialog();
                    Toast.makeText(act, "下载失败", Toast.LENGTH_SHORT).show();
                } else {
                    // The install intent uses a FileProvider URI with read permission granted.
                    // REQUESTCODE lets the activity recognise the installer's result.
                    act.startActivityForResult(new Intent(Intent.ACTION_VIEW)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            .addCategory(Intent.CATEGORY_DEFAULT)
                            .setDataAndType(FileProviderUtils.getUriFromFile(file), "application/vnd.android.package-archive"), CheckVersion.REQUESTCODE);
                }
            }
        }.execute();
    }
}

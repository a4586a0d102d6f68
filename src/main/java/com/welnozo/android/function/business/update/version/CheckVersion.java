/*
 * Decides from a version response whether to show the update prompt, using flags stored through
 * SPUtil to limit passive prompts. response compares the server's numeric version with the
 * installed one. An active check shows the prompt directly, or a toast if the app is current. A
 * passive check requires that the version is not ignored, that no prompt was shown today and that
 * the reminder interval has passed. The key helpers build the same keys VersionUpdateFragment
 * writes.
 */
package com.welnozo.android.function.business.update.version;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.welnozo.android.function.addition.AppProperty;
import com.welnozo.android.function.business.update.VersionUpdateFragment;
import com.welnozo.android.request.bean.GetAppVersionInfo;
import com.welnozo.android.utils.SPUtil;
import com.welnozo.android.utils.ZPLog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CheckVersion {

    /**
     * Request code used when the installer is started, so the activity's onActivityResult can
     * recognise it.
     */
    public static int REQUESTCODE = 50;

    //是否主动点击更新
    public boolean isActive;

    private Activity act;
    private VersionUpdateFragment versionDialog;

    public CheckVersion(Activity act, boolean isActive) {
        this.isActive = isActive;
        this.act = act;
    }

    /**
     * 版本
     */
    public void response(GetAppVersionInfo getAppVersionInfo) {

        GetAppVersionInfo.data data = getAppVersionInfo.getData();

        int version = AppProperty.getVersion();

        // The audit flag is stored for every response, regardless of the version comparison.
        SPUtil.put("is_audit", data.isAudit());

        ZPLog.getInstance().debug("version", "current version -> " + version);
        ZPLog.getInstance().debug("version", "newest version -> " + data.getVersion());

        //判断是否需要升级
        if (Integer.parseInt(data.getVersion()) > version) {
            // 更新
            if (isActive) {//isActive 为 true 则直接显示，false 根据设置来显示
                versionDialog = new VersionUpdateFragment(act, getAppVersionInfo);
            } else {
                //检测是否已经提醒过
                String time = time();

                //对比时间
                boolean checkToday = checkToday(time);
                //忽略当前版本
                boolean ignoreThisVersion = ignoreThisVersion(data);
                //是否超过提醒频率
                boolean nextCheckTimeout = nextCheckTimeout(data);

                // All three conditions must hold. For a non-forced update today's date is then
                // marked, so later passive checks today skip. A forced update leaves the date
                // unmarked and is prompted on every check.
                if (!ignoreThisVersion && checkToday && nextCheckTimeout) {
                    //强制更新不记录更新日期用以规避该时间段不再提示
                    if (!data.isForce()) {
                        SPUtil.put(getVersionDateKey(time), true);
                    }
                    //显示
                    versionDialog = new VersionUpdateFragment(act, getAppVersionInfo);
                }
            }
        } else if (isActive) {
            //主动检查时提示已是最新版本
            Toast.makeText(act, "当前版本是最新", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Delegates to the fragment, closing its download progress dialog if one exists.
     */
    public void hideDialog() {
        if (versionDialog != null) {
            versionDialog.hideDialog();
        }
    }

    /**
     * 是否忽略此版本
     */
    public boolean ignoreThisVersion(GetAppVersionInfo.data getAppVersionInfoData) {
        return (Boolean) SPUtil.get(getVersionIgnoreKey(getAppVersionInfoData.getVersion()), false);
    }

    /**
     * 检测当前日期
     */
    public boolean checkToday(String time) {
        // True when today's date key is unset (default false), meaning no non-forced prompt was
        // shown today.
        return !(Boolean) SPUtil.get(getVersionDateKey(time), false);
    }

    /**
     * 获取当前日期
     */
    public String time() {
        // Today's date as yyyyMMdd in the default locale and time zone, used as the per-day key
        // suffix.
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    /**
     * 是否超时
     */
    private boolean nextCheckTimeout(GetAppVersionInfo.data data) {

        long currentTimeMillis = System.currentTimeMillis();

        Object versionLastCheckTime = SPUtil.get(getVersionLastCheckTimeKey(data.getVersion()), 0L);

        // The time since the last later choice must exceed expire days in milliseconds: expire 3
        // needs more than 259200000 ms. With no stored time the default 0 makes the difference
        // large, so the check passes.
        return currentTimeMillis - (Long) versionLastCheckTime > data.getExpire() * 24 * 60 * 60 * 1000;
    }

    /**
     * Despite the parameter name, response and checkToday pass the date string from time().
     */
    public String getVersionDateKey(String versionCode) {
        return TextUtils.concat("version_date_", versionCode).toString();
    }

    public String getVersionLastCheckTimeKey(String versionCode) {
        return TextUtils.concat("version_last_check_time_", versionCode).toString();
    }

    public String getVersionIgnoreKey(String versionCode) {
        return TextUtils.concat("version_ignore_", versionCode).toString();
    }
}

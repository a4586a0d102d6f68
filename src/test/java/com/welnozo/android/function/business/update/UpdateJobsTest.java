package com.welnozo.android.function.business.update;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.common.NoNetworkGuideAct;
import com.welnozo.android.function.business.main.fragment.users.activity.SettingAct;
import com.welnozo.android.function.business.update.version.CheckVersion;
import com.welnozo.android.request.bean.GetAppVersionInfo;
import com.welnozo.android.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The update check against the stand-in's getAppInfo, and the update. */
@RunWith(RobolectricTestRunner.class)
public class UpdateJobsTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.signIn("13800000001");
        com.welnozo.android.function.business.common.TestDevice.prepare();
    }

    private static DialogFragment updateDialog(Activity act) {
        return (DialogFragment) act.getFragmentManager().findFragmentByTag("version");
    }

    private static SettingAct checkFromSettings() throws Exception {
        return checkFromSettings("999", "{server}files/app/welnozo.apk");
    }

    private static SettingAct checkFromSettings(String version, String link) throws Exception {
        // the stand-in publishes a version newer than the app's
        AppHarness.backend().add("appInfo", "{\"version\":\"" + version + "\",\"audit\":false,\"force\":false,\"expire\":1,"
                + "\"remark\":\"1. 修复已知问题\\n2. 优化文件盘\",\"link\":\"" + link + "\",\"appName\":\"welnozo\"}");
        SettingAct settings = AppHarness.launch(SettingAct.class, new Intent(RuntimeEnvironment.getApplication(), SettingAct.class));
        AppHarness.tap(settings.findViewById(R.id.layout_version_code));
        AppHarness.waitFor(() -> updateDialog(settings) != null, 10000);
        AppHarness.idle(100);
        return settings;
    }

    /** "check update" in the settings asks the stand-in and shows the newer version. */
    @Test
    public void checkForANewVersion() throws Exception {
        SettingAct settings = checkFromSettings();
        View dialog = updateDialog(settings).getView();
        assertTrue(AppHarness.texts(dialog).contains("1. 修复已知问题\n2. 优化文件盘"));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_ignore_this_version).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_update_by_force).getVisibility());
    }

    /** "update now" downloads the package from the link and hands it to the installer. */
    @Test
    public void downloadAndInstallTheUpdate() throws Exception {
        // no external storage: the package goes to the app's cache, which the app's FileProvider serves
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_UNMOUNTED);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageRemovable(android.os.Environment.getExternalStorageDirectory(), true);
        SettingAct settings = checkFromSettings();
        AppHarness.tap(updateDialog(settings).getView().findViewById(R.id.btn_update_now));
        Intent install = AppHarness.waitForStart(10000);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("welnozo.apk"));
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0); // the installer may read it
    }

    /** A four-digit version is offered, not a crash. */
    @Test
    public void aFourDigitVersionIsOffered() throws Exception {
        SettingAct settings = checkFromSettings("1000", "{server}files/app/welnozo.apk");
        assertTrue(updateDialog(settings).getView().findViewById(R.id.btn_update_now).isShown());
    }

    /** A download that fails says so and closes its progress, so the app can be used again. */
    @Test
    public void aFailedDownloadClosesItsProgress() throws Exception {
        SettingAct settings = checkFromSettings("999", ""); // no package to fetch
        AppHarness.tap(updateDialog(settings).getView().findViewById(R.id.btn_update_now));
        AppHarness.waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static GetAppVersionInfo version(String version, boolean force) {
        GetAppVersionInfo info = com.alibaba.fastjson.JSON.parseObject("{\"code\":\"SUCCESS\",\"data\":{\"version\":\"" + version
                + "\",\"force\":" + force + ",\"expire\":2,\"remark\":\"r\",\"link\":\"\",\"appName\":\"a\"}}", GetAppVersionInfo.class);
        return info;
    }

    /** When the check speaks, when it keeps quiet: current version, ignored version, once a day, later. */
    @Test
    public void updateRemindersFollowTheUsersChoices() {
        Activity act = AppHarness.launch(NoNetworkGuideAct.class, new Intent(RuntimeEnvironment.getApplication(), NoNetworkGuideAct.class));

        // the installed version (104) is the newest: a manual check says so, an automatic one says nothing
        new CheckVersion(act, true).response(version("104", false));
        assertEquals("当前版本是最新", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        new CheckVersion(act, false).response(version("104", false));
        assertNull(ShadowToast.getLatestToast());

        // an ignored version is not offered automatically, only on a manual check
        SPUtil.put("version_ignore_200", true);
        new CheckVersion(act, false).response(version("200", false));
        AppHarness.idle(100);
        assertNull(updateDialog(act));

        // automatically a new version is offered once a day; "later" waits the server's days
        CheckVersion auto = new CheckVersion(act, false);
        auto.response(version("201", false));
        AppHarness.idle(100);
        assertNotNull(updateDialog(act));
        assertFalse(auto.checkToday(auto.time()));
        AppHarness.tap(updateDialog(act).getView().findViewById(R.id.btn_notice_me_later));
        AppHarness.idle(100);
        SPUtil.remove(auto.getVersionDateKey(auto.time()));
        new CheckVersion(act, false).response(version("201", false));
        AppHarness.idle(100);
        assertNull(updateDialog(act));

        // a forced update leaves only the force button and offers again the same day
        CheckVersion forced = new CheckVersion(act, false);
        forced.response(version("300", true));
        AppHarness.idle(100);
        View dialog = updateDialog(act).getView();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_update_by_force).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_notice_me_later).getVisibility());
        assertTrue(forced.checkToday(forced.time()));
    }
}

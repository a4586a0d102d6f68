package com.welnozo.android.function.business.tray;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welnozo.android.App;
import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.TraySelectFileEvent;
import com.welnozo.android.function.business.tray.view.TrayActivity;
import com.welnozo.android.function.business.tray.view.TrayPreviewActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The file tray, on the signed-in agent's files in the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TrayJobsTest {

    private Backend backend;
    private App app;
    private android.app.Activity host;

    @Before
    public void setUp() throws Exception {
        backend = AppHarness.backend();
        AppHarness.signIn("13800000001");
        com.welnozo.android.function.business.common.TestDevice.prepare();
        app = (App) RuntimeEnvironment.getApplication();
        host = com.welnozo.android.function.business.common.TestDevice.hostScreen();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static <T extends Activity> T open(Class<T> cls) {
        Intent intent = AppHarness.nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return AppHarness.launch(cls, intent);
    }

    private static TrayActivity tray(String shows) {
        TrayActivity tray = open(TrayActivity.class);
        RecyclerView list = (RecyclerView) tray.findViewById(R.id.rv_tray_list);
        AppHarness.waitFor(() -> list.getAdapter().getItemCount() > 0, 10000);
        AppHarness.idle(100);
        relayout(tray);
        assertTrue(AppHarness.texts(tray).toString(), AppHarness.shows(tray, shows));
        return tray;
    }

    /** Lays the list out whole after a change (the screen shows only its first rows). */
    private static void relayout(TrayActivity tray) {
        com.welnozo.android.function.business.common.TestDevice.layoutWhole((RecyclerView) tray.findViewById(R.id.rv_tray_list));
    }

    private static void waitUntil(TrayActivity tray, java.util.function.BooleanSupplier shown) {
        try {
            AppHarness.waitFor(() -> {
                relayout(tray);
                return shown.getAsBoolean();
            }, 10000);
        } catch (AssertionError e) {
            throw new AssertionError("timed out on " + AppHarness.texts(tray));
        }
    }

    /** The row of the tray list showing the name, for a tap. */
    private static View row(TrayActivity tray, String name) {
        relayout(tray);
        RecyclerView list = (RecyclerView) tray.findViewById(R.id.rv_tray_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHarness.texts(list.getChildAt(i)).contains(name)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + name + " in " + AppHarness.texts(list));
    }

    /** The tray's 上传文件 → 从相册选择, as a user picks them. */
    private static void uploadFromAlbum(TrayActivity tray) {
        AppHarness.tap(tray.findViewById(com.hyphenate.easeui.R.id.ab_action));
        menu("上传文件");
        menu("从相册选择");
    }

    /** Taps a line of the bottom menu that is showing. */
    private static void menu(String item) {
        AppHarness.idle(600); // past the app's fast-click guard
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (View v : dialog.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && item.equals(((TextView) v).getText().toString())) {
                AppHarness.tap(v);
                return;
            }
        }
        throw new AssertionError("no menu item " + item);
    }

    /** Whether the list shows the first name above the second. */
    private static boolean before(TrayActivity tray, String first, String second) {
        List<String> shown = AppHarness.texts(tray);
        return shown.contains(first) && shown.indexOf(first) < shown.indexOf(second);
    }

    /** Types into the input dialog that is showing and confirms. */
    private static void input(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText field = (EditText) dialog.findViewById(R.id.et_input);
        AppHarness.type(field, text);
        AppHarness.tap(dialog.findViewById(R.id.tv_ensure));
    }

    private static void fastClickGuard() throws InterruptedException {
        Thread.sleep(600);
    }

    /** The root shows its folders and files, a folder its own files, a keyword filters, a sort orders. */
    @Test
    public void browseAndSearchTheTray() throws Exception {
        TrayActivity.startActToBrowseFile(host, 0, null);
        TrayActivity root = tray("贷款合同.pdf");
        assertTrue(AppHarness.shows(root, "文件盘"));
        assertTrue(AppHarness.shows(root, "客户资料"));
        assertFalse(AppHarness.shows(root, "身份证.jpg"));

        TextView search = (TextView) root.findViewById(R.id.etSearch);
        AppHarness.type(search, "身份");
        waitUntil(root, () -> !AppHarness.shows(root, "贷款合同.pdf"));
        AppHarness.type(search, "");
        waitUntil(root, () -> AppHarness.shows(root, "客户资料"));

        // by name first; the size order puts the largest file first
        assertTrue(before(root, "收入证明.pdf", "贷款合同.pdf"));
        fastClickGuard();
        AppHarness.tap(root.findViewById(R.id.tv_sort));
        menu("按大小排序-降序");
        waitUntil(root, () -> before(root, "贷款合同.pdf", "评估报告.doc") && before(root, "征信报告.pdf", "收入证明.pdf"));

        fastClickGuard();
        AppHarness.tap(row(root, "客户资料"));
        TrayActivity folder = tray("身份证.jpg");
        assertTrue(AppHarness.shows(folder, "客户资料"));
    }

    /** An upload is checked for type and size before it goes to the storage service. */
    @Test
    public void uploadChecksTheFileType() throws Exception {
        TrayActivity.startActToBrowseFile(host, 0, null);
        TrayActivity root = tray("贷款合同.pdf");
        uploadFromAlbum(root);
        Intent pick = shadowOf(root).getNextStartedActivityForResult().intent;

        File text = new File(app.getCacheDir(), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(text)) {
            out.write("x".getBytes());
        }
        java.util.ArrayList<String> chosen = new java.util.ArrayList<>();
        chosen.add(text.getAbsolutePath());
        shadowOf(root).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(AppHarness.texts(tip.getWindow().getDecorView()).contains("不支持上传'.txt'格式的文件"));
    }

    /**
     * A photo picked from the album goes to the storage service under the user's folder,
     * is listed in the tray with the object's link, dated today and first by time, and opens from it.
     */
    @Test
    public void uploadAPhoto() throws Exception {
        TrayActivity.startActToBrowseFile(host, 0, null);
        TrayActivity root = tray("贷款合同.pdf");
        uploadFromAlbum(root);
        File photo = AppHarness.photo("房产证.jpg", 0x3366CC);
        AppHarness.pickPhotos(root, photo);
        waitUntil(root, () -> AppHarness.shows(root, "房产证.jpg"));

        String link = (String) backend.records("trayFile").get(0).get("fileLink");
        assertTrue(link, link.startsWith(backend.url() + "welnozo/13800000001/"));
        assertArrayEquals(java.nio.file.Files.readAllBytes(photo.toPath()), AppHarness.fetch(link));
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertTrue(AppHarness.texts(row(root, "房产证.jpg")).toString().contains(today));
        fastClickGuard();
        AppHarness.tap(root.findViewById(R.id.tv_sort));
        menu("按时间排序-降序");
        waitUntil(root, () -> before(root, "房产证.jpg", "征信报告.pdf"));

        fastClickGuard();
        AppHarness.tap(row(root, "房产证.jpg"));
        TrayPreviewActivity preview = open(TrayPreviewActivity.class);
        File cached = new File(preview.getCacheDir(), "房产证.jpg");
        AppHarness.waitFor(() -> cached.length() == photo.length(), 10000);
        assertArrayEquals(java.nio.file.Files.readAllBytes(photo.toPath()), java.nio.file.Files.readAllBytes(cached.toPath()));
    }

    /** A new folder is stored and listed, dated today, and sorted with the others. */
    @Test
    public void createAFolder() throws Exception {
        TrayActivity.startActToBrowseFile(host, 0, null);
        TrayActivity root = tray("贷款合同.pdf");
        AppHarness.tap(root.findViewById(com.hyphenate.easeui.R.id.ab_action));
        menu("新建文件夹");
        input("");
        assertEquals("文件名称不能为空", ShadowToast.getTextOfLatestToast());
        // the dialog closes on 确认添加 whatever was typed: the user opens it again
        AppHarness.tap(root.findViewById(com.hyphenate.easeui.R.id.ab_action));
        menu("新建文件夹");
        input("合同扫描件");
        waitUntil(root, () -> AppHarness.shows(root, "合同扫描件"));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1001", String.valueOf(backend.records("trayFolder").get(0).get("uid")));
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertTrue(AppHarness.texts(row(root, "合同扫描件")).toString().contains(today));
        // folders are sorted as the files are (the new one came first)
        fastClickGuard();
        AppHarness.tap(root.findViewById(R.id.tv_sort));
        menu("按名称排序-降序");
        waitUntil(root, () -> before(root, "客户资料", "合同扫描件"));
    }

    /** A file is renamed (its extension kept), then deleted. */
    @Test
    public void renameAndDeleteAFile() throws Exception {
        TrayActivity.startActToBrowseFile(host, 0, null);
        TrayActivity root = tray("贷款合同.pdf");
        AppHarness.tap(row(root, "收入证明.pdf").findViewById(R.id.tv_file_menu));
        Dialog menu = ShadowDialog.getLatestDialog();
        AppHarness.tap(menu.findViewById(R.id.tv_item_01));
        input("工资证明");
        waitUntil(root, () -> AppHarness.shows(root, "工资证明.pdf"));

        fastClickGuard();
        AppHarness.tap(row(root, "工资证明.pdf").findViewById(R.id.tv_file_menu));
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_item_02));
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure));
        waitUntil(root, () -> !AppHarness.shows(root, "工资证明.pdf"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    /** A file is moved into a folder through the move chooser. */
    @Test
    public void moveAFileIntoAFolder() throws Exception {
        TrayActivity.startActToBrowseFile(host, 0, null);
        TrayActivity root = tray("贷款合同.pdf");
        AppHarness.tap(row(root, "评估报告.doc").findViewById(R.id.tv_file_menu));
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_item_03));
        TrayActivity chooser = tray("客户资料");
        // the file's own folder can't take it
        AppHarness.tap(chooser.findViewById(R.id.ll_save_file_layout));
        assertEquals("文件已经存在，不能移动到此", ShadowToast.getTextOfLatestToast());

        fastClickGuard();
        AppHarness.tap(row(chooser, "客户资料"));
        TrayActivity target = tray("身份证.jpg");
        AppHarness.tap(target.findViewById(R.id.ll_save_file_layout));
        AppHarness.waitFor(target::isFinishing, 10000);
        waitUntil(root, () -> !AppHarness.shows(root, "评估报告.doc"));
    }

    public static class Picked {
        TraySelectFileEvent event;

        @Subscribe
        public void on(TraySelectFileEvent e) {
            event = e;
        }
    }

    /** Picking a file for an application hands back its link. */
    @Test
    public void pickAFileToAttach() throws Exception {
        Picked picked = new Picked();
        EventBus.getDefault().register(picked);
        TrayActivity.startActToSelectFileForRemoteUrl(host, 0, "选择文件");
        TrayActivity tray = tray("贷款合同.pdf");
        fastClickGuard();
        AppHarness.tap(row(tray, "贷款合同.pdf"));
        TrayPreviewActivity preview = open(TrayPreviewActivity.class);
        fastClickGuard();
        AppHarness.tap(preview.findViewById(com.hyphenate.easeui.R.id.ab_action));
        EventBus.getDefault().unregister(picked);
        assertEquals(backend.url() + "files/tray/contract.pdf", picked.event.getFilePath());
        assertTrue(preview.isFinishing());
    }

    /** A document is downloaded from its link and shown in the reader. */
    @Test
    public void previewADocument() throws Exception {
        TrayActivity.startActToBrowseFile(host, 0, null);
        TrayActivity root = tray("贷款合同.pdf");
        fastClickGuard();
        AppHarness.tap(row(root, "征信报告.pdf"));
        TrayPreviewActivity preview = open(TrayPreviewActivity.class);
        File cached = new File(preview.getCacheDir(), "征信报告.pdf");
        AppHarness.waitFor(cached::exists, 10000);
        // the reader shows the downloaded document (the stand-in page's size)
        AppHarness.waitFor(() -> AppHarness.shows(preview, "征信报告.pdf\n"), 10000);
        assertTrue(backend.unrouted.contains("files/tray/credit.pdf"));
    }

    /** An incoming file is offered for saving; "save" opens the tray's save mode and stores it there. */
    @Test
    public void saveAnIncomingFile() throws Exception {
        File incoming = new File(app.getCacheDir(), "报价单.xls");
        try (FileOutputStream out = new FileOutputStream(incoming)) {
            out.write(new byte[]{1, 2, 3});
        }
        TrayPreviewActivity.startActWithSaveButton(host, incoming.getAbsolutePath());
        TrayPreviewActivity preview = open(TrayPreviewActivity.class);
        fastClickGuard();
        AppHarness.tap(preview.findViewById(com.hyphenate.easeui.R.id.ab_action));
        TrayActivity save = tray("客户资料");
        assertEquals(View.VISIBLE, save.findViewById(R.id.ll_save_file_layout).getVisibility());
        AppHarness.tap(save.findViewById(R.id.ll_save_file_layout));
        // uploaded to the storage service, then stored in the tray under its own name
        AppHarness.waitFor(() -> backend.records("trayFile").get(0).get("fileName").equals("报价单.xls"), 10000);
        String link = (String) backend.records("trayFile").get(0).get("fileLink");
        assertArrayEquals(new byte[]{1, 2, 3}, AppHarness.fetch(link));
        AppHarness.waitFor(save::isFinishing, 10000);
    }

    /** An incoming file no longer on the phone has no link to fetch it from: the loading stops and says so. */
    @Test
    public void aMissingIncomingFileStopsLoading() throws Exception {
        TrayPreviewActivity.startActWithSaveButton(host, new File(app.getCacheDir(), "已删除.xls").getAbsolutePath());
        TrayPreviewActivity preview = open(TrayPreviewActivity.class);
        AppHarness.waitFor(() -> "文件下载链接为空".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertFalse(preview.findViewById(R.id.loading_status).isShown());
    }
}

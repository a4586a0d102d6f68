/*
 * Drives the ID-card scanner under Robolectric with native graphics, opening it from a loan
 * application screen and feeding it gallery picks of stored card photos. Each test opens the loan
 * screen with a product id and region code, taps its scan button, and launches the scanner with
 * the intent the loan screen started. Gallery requests are then answered by hand through the
 * shadow activity. Results are checked in the scanner's result intent, in the records the backend
 * keeps, and in the loan screen's fields once that intent is handed back to it. setUp must run
 * before any screen opens, so that a user is signed in and camera and storage are allowed.
 */
package com.welnozo.android.function.external.baiduocr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.common.TestDevice;
import com.welnozo.android.function.business.order.activity.LoanApplyAct;
import com.welnozo.android.function.business.product.Rows;
import com.welnozo.android.function.external.baiduocr.activity.BaiduOcrActivity;
import com.welnozo.android.function.external.baiduocr.util.BitmapUtil;
import com.welnozo.android.utils.OssUtils;
import com.welnozo.android.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ID-card scan, opened by a loan application, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IdCardScanTest {

    /**
     * Handle on the test backend from AppHarness; the tests read its base URL and its stored
     * loanOrder and ossObject records through it.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppHarness.backend();
        AppHarness.signIn("13800000002");
        TestDevice.prepare();
        // Grants these up front so that no test has to answer a permission request before the
        // gallery opens.
        AppHarness.allowCameraAndStorage();
    }

    /** The JPEG the scanner sends for a small photo: decoded whole, compressed at quality 100. */
    private static byte[] scanned(File photo) throws Exception {
        // The photo is decoded whole and re-encoded at quality 100; the uploaded bytes must equal
        // these exactly, so any change to how the scanner decodes or compresses a picture breaks
        // the byte comparisons below.
        Bitmap bitmap = BitmapUtil.decodeByteToBitmap(Files.readAllBytes(photo.toPath()), 1);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    /** Picks a picture in the gallery the scanner opened. */
    private static void pick(BaiduOcrActivity scan, File photo) {
        AppHarness.tap(scan.findViewById(R.id.tv_gallery));
        // The gallery tap must have started an activity for result;
        // getNextStartedActivityForResult takes it off the queue, so each pick reads its own
        // request.
        ShadowActivity.IntentForResult gallery = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // Answers that request with RESULT_OK and a file URI, as a gallery app would.
        shadowOf(scan).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /**
     * Taps the scan button, checks that the loan screen asked for BaiduOcrActivity, and launches
     * the scanner with that same intent so it sees the extras the loan screen set; callers keep
     * the loan screen to hand the scanner's result back to it.
     */
    private static BaiduOcrActivity openFromLoanApply(LoanApplyAct apply) {
        AppHarness.tap(apply.findViewById(R.id.btn_scan_card));
        ShadowActivity.IntentForResult started = shadowOf(apply).getNextStartedActivityForResult();
        assertEquals(BaiduOcrActivity.class.getName(), started.intent.getComponent().getClassName());
        return AppHarness.launch(BaiduOcrActivity.class, started.intent);
    }

    /**
     * Opens the loan application with a product id and a region code as extras, which the screen
     * reads on start.
     */
    private static LoanApplyAct loanApply() {
        return AppHarness.launch(LoanApplyAct.class, new Intent(RuntimeEnvironment.getApplication(), LoanApplyAct.class)
                .putExtra("extra_product_id", 501L).putExtra("extra_region_code", "440100"));
    }

    /**
     * The front and the back of the seed's card (the pictures the README names), picked
     * from the gallery, are recognised and uploaded; the loan application gets the name, the ID
     * number and both pictures' links.
     */
    @Test
    public void scannedCardFillsTheLoanApplication() throws Exception {
        File front = new File("stubs/backend/idcard-front.jpg");
        File back = new File("stubs/backend/idcard-back.jpg");
        // The expected bytes are built before the scan, from the same files the gallery will
        // return.
        byte[] frontJpeg = scanned(front), backJpeg = scanned(back);
        LoanApplyAct apply = loanApply();
        BaiduOcrActivity scan = openFromLoanApply(apply);
        // The scanner starts on the front side.
        assertTrue(AppHarness.shows(scan, "正面"));

        pick(scan, front);
        // Showing 背面 means the front was handled and the scanner moved on; the wait polls for up
        // to ten seconds because that step completes asynchronously.
        AppHarness.waitFor(() -> AppHarness.shows(scan, "背面"), 10000);
        // A dialog is still open at this point; only that it shows is checked, not its content.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        pick(scan, back);
        // After the back is handled the scanner finishes itself, leaving its result intent on the
        // shadow.
        AppHarness.waitFor(scan::isFinishing, 10000);

        Intent result = shadowOf(scan).getResultIntent();
        String frontUrl = result.getStringExtra(BaiduOcrActivity.EXTRA_KEY_ID_CARD_IMAGE_FRONT_URL);
        String backUrl = result.getStringExtra(BaiduOcrActivity.EXTRA_KEY_ID_CARD_IMAGE_BACK_URL);
        // The front link must lie under the backend's idCardImage folder; the message argument
        // prints the actual URL on failure.
        assertTrue(frontUrl, frontUrl.startsWith(backend.url() + "welnozo/idCardImage/"));
        // Fetching each link and comparing bytes shows that each side was stored under its own key
        // as the JPEG built by scanned.
        assertArrayEquals(frontJpeg, AppHarness.fetch(frontUrl));
        assertArrayEquals(backJpeg, AppHarness.fetch(backUrl));
        // The raw recognition result is returned as a string too, and is matched here only on one
        // text the card carries.
        assertTrue(result.getStringExtra(BaiduOcrActivity.EXTRA_KEY_ID_CARD_RESULT).contains("广州市公安局越秀分局"));

        // Hands the result to the loan screen with the request code of the intent that started the
        // scanner, as the platform would on return.
        shadowOf(apply).receiveResult(scan.getIntent(), shadowOf(scan).getResultCode(), result);
        // The name and ID number fields are filled from the recognition result; the links are kept
        // for the commit.
        assertEquals("林晓雯", ((EditText) apply.findViewById(R.id.et_customer_name)).getText().toString());
        assertEquals("440104199007080023", ((EditText) apply.findViewById(R.id.et_customer_id_card)).getText().toString());
    }

    /** The scanned card's pictures are sent with the loan application it filled, also after a period is picked. */
    @Test
    public void scannedPicturesAreSentWithTheApplication() throws Exception {
        LoanApplyAct apply = loanApply();
        // The period options must have loaded before the scan, since a period is picked from them
        // after it.
        AppHarness.waitFor(() -> AppHarness.shows(apply, "12个月"), 10000);
        BaiduOcrActivity scan = openFromLoanApply(apply);
        pick(scan, new File("stubs/backend/idcard-front.jpg"));
        AppHarness.waitFor(() -> AppHarness.shows(scan, "背面"), 10000);
        pick(scan, new File("stubs/backend/idcard-back.jpg"));
        AppHarness.waitFor(scan::isFinishing, 10000);
        Intent result = shadowOf(scan).getResultIntent();
        shadowOf(apply).receiveResult(scan.getIntent(), shadowOf(scan).getResultCode(), result);
        // A period is picked only after the form was filled by the scan, so the test covers the
        // links surviving that step.
        AppHarness.tap(apply.findViewById(R.id.tv_loan_period));
        // Rows.withText looks for the row in the period dialog's own view tree.
        AppHarness.tap(Rows.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "12个月"));

        // Completes the remaining input, ticks the agreement box and commits.
        AppHarness.type(apply.findViewById(R.id.et_customer_from_who), "13800000001");
        AppHarness.tap(apply.findViewById(R.id.ctv_agree_protocol));
        AppHarness.tap(apply.findViewById(R.id.btn_commit));
        // Waits up to ten seconds for the commit to start another activity.
        AppHarness.waitForStart(10000);
        Map<String, Object> order = null;
        // Finds the stored order by the scanned name; with several matches the last one wins, and
        // with none order stays null so the next line fails with a NullPointerException.
        for (Map<String, Object> r : backend.records("loanOrder")) if ("林晓雯".equals(r.get("name"))) order = r;
        // The order's picture fields, named idCardFrontImg and idCardVersonImg by the backend,
        // must equal the links the scanner returned.
        assertEquals(result.getStringExtra(BaiduOcrActivity.EXTRA_KEY_ID_CARD_IMAGE_FRONT_URL), order.get("idCardFrontImg"));
        assertEquals(result.getStringExtra(BaiduOcrActivity.EXTRA_KEY_ID_CARD_IMAGE_BACK_URL), order.get("idCardVersonImg"));
    }

    /** The back's picture fails to upload: the scanner says so, and the back picked again ends the scan. */
    @Test
    public void backPickedAgainAfterItsUploadFailed() throws Exception {
        BaiduOcrActivity scan = openFromLoanApply(loanApply());
        pick(scan, new File("stubs/backend/idcard-front.jpg"));
        AppHarness.waitFor(() -> AppHarness.shows(scan, "背面"), 10000);

        // the storage service refuses the upload (no such bucket)
        SPUtil.put(OssUtils.KEY_BUCKET, "gone");
        // With the bucket key pointing nowhere the back's upload fails.
        pick(scan, new File("stubs/backend/idcard-back.jpg"));
        // The failure is reported only through a toast, and the scanner stays open so the back can
        // be picked again.
        AppHarness.waitFor(() -> "身份证背面图片上传失败".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertFalse(scan.isFinishing());

        // The bucket is restored before the second pick; the front is not picked again.
        SPUtil.put(OssUtils.KEY_BUCKET, "welnozo");
        pick(scan, new File("stubs/backend/idcard-back.jpg"));
        AppHarness.waitFor(scan::isFinishing, 10000);
        assertNotNull(shadowOf(scan).getResultIntent().getStringExtra(BaiduOcrActivity.EXTRA_KEY_ID_CARD_IMAGE_BACK_URL));
    }

    /** A gallery file that is no picture is skipped: the scanner stays on the front and sends nothing. */
    @Test
    public void fileThatIsNoPictureIsSkipped() throws Exception {
        BaiduOcrActivity scan = openFromLoanApply(loanApply());
        // A text file under a picture's file name, written to the app's files directory.
        File notAPicture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "损坏.jpg");
        Files.write(notAPicture.toPath(), "not a picture".getBytes("UTF-8"));
        pick(scan, notAPicture);
        // Nothing here can be awaited, so the test lets half a second pass and then checks that
        // nothing changed.
        AppHarness.idle(500);
        assertTrue(AppHarness.shows(scan, "正面"));
        assertFalse(scan.isFinishing());
        // An empty ossObject list means nothing was uploaded.
        assertTrue(backend.records("ossObject").isEmpty());
    }

    /** A picture of no card the service holds is not recognised: the scanner says so and returns nothing. */
    @Test
    public void unknownPictureIsNotRecognised() throws Exception {
        BaiduOcrActivity scan = openFromLoanApply(loanApply());
        // A picture generated by AppHarness rather than one of the card photos.
        pick(scan, AppHarness.photo("风景.jpg", 0x22AA22));
        // Waits for the scanner's no-card toast; the scanner stays on the front and finishes
        // nothing.
        AppHarness.waitFor(() -> "上传的图片中不包含身份证".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertTrue(AppHarness.shows(scan, "正面"));
        assertFalse(scan.isFinishing());
        assertTrue(backend.records("ossObject").isEmpty());
    }
}

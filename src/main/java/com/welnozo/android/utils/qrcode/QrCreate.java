/*
 * Builds QR code bitmaps from text, optionally with a logo framed by a background image in the
 * middle, and saves them to the device gallery. getInstance must run first because it stores the
 * application Context that modifyLogo and saveBitmap read. createCode calls modifyLogo, scales the
 * framed logo to a fixed size, encodes the text at 800 pixels, then paints the modules and
 * overlays the logo pixels in the center. saveBitmap writes a PNG and registers it with the media
 * store, and getUrl builds a request address from the base URL and an MD5 of the user id.
 */
package com.welnozo.android.utils.qrcode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.welnozo.android.R;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.request.RequestUrl;
import com.welnozo.android.utils.FileProviderUtils;
import com.welnozo.android.utils.MD5;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Hashtable;

public class QrCreate {

    private static final int WHITE = -1;
    private static final int BLACK = -16777216;
    /**
     * 二维码尺寸
     */
    private static final int CODE_WIDTH = 800;
    /**
     * logo最大宽度
     */
    private static final int LOGO_WIDTH_MAX = 160;
    /**
     * logo最小宽度
     */
    private static final int LOGO_WIDTH_MIN = 160;
    /**
     * Created lazily and then reused; later getInstance calls replace the static Context but never
     * the instance.
     */
    private static QrCreate qrCreate;
    /**
     * 修改过的logo
     */
    private Bitmap newLogoBitmap;
    /**
     * Null until the first getInstance call, so modifyLogo and saveBitmap depend on that call
     * having happened.
     */
    private static Context mContext;
    /**
     * Content URI of the last file saved, used for the success toast.
     */
    private Uri imageFileUri;

    private QrCreate() {

    }

    /**
     * Any Context may be passed; only its application context is kept.
     */
    public static QrCreate getInstance(Context context) {
        mContext = context.getApplicationContext();
        if (qrCreate == null)
            qrCreate = new QrCreate();
        return qrCreate;
    }

    /**
     * 生成二维码（可带LOGO）
     *
     * @throws WriterException
     */
    public Bitmap createCode(String msg, Bitmap logoBitmap) throws WriterException {

        // A null logo takes the plain branch: only the character set hint and no overlay.
        boolean mFill_Logo = logoBitmap != null;
        Bitmap mLogo = null;
        if (mFill_Logo) {
            mLogo = modifyLogo(logoBitmap);
        }
        BitMatrix matrix;
        int mLogo_Height = 0;
        int mLogo_Width = 0;

        if (mFill_Logo && mLogo != null) {
            mLogo_Width = mLogo.getWidth();
            mLogo_Height = mLogo.getHeight();
            // 如果logo不为空，对logo的宽高进行缩放
            Matrix m = new Matrix();
            // Scales the framed logo to 160 * 1.3 = 208 pixels a side whatever its size; a
            // 104-pixel-wide logo gives sx = 2.0.
            float sx = LOGO_WIDTH_MAX * 1.3f / mLogo_Width;
            float sy = LOGO_WIDTH_MAX * 1.3f / mLogo_Height;
            m.setScale(sx, sy);// 设置缩放信息
            // Kept in a field because the pixel loop below reads from it.
            newLogoBitmap = Bitmap.createBitmap(mLogo, 0, 0, mLogo_Width,
                    mLogo_Height, m, false);
            mLogo_Width = newLogoBitmap.getWidth();
            mLogo_Height = newLogoBitmap.getHeight();

            Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
            hst.put(EncodeHintType.CHARACTER_SET, "UTF-8"); // 指定字符编码为“utf-8”
            // Highest error correction, so the code stays readable with its center covered by the
            // logo.
            hst.put(EncodeHintType.ERROR_CORRECTION,
                    ErrorCorrectionLevel.H);
            hst.put(EncodeHintType.MAX_SIZE, LOGO_WIDTH_MAX);
            hst.put(EncodeHintType.MIN_SIZE, LOGO_WIDTH_MIN);
            // No quiet zone around the modules.
            hst.put(EncodeHintType.MARGIN, 0);
            // 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
            matrix = new MultiFormatWriter().encode(msg,
                    BarcodeFormat.QR_CODE, CODE_WIDTH, CODE_WIDTH, hst);
        } else {
            Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
            hst.put(EncodeHintType.CHARACTER_SET, "UTF-8"); // 指定字符编码为“utf-8”
            // 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
            matrix = new MultiFormatWriter().encode(msg,
                    BarcodeFormat.QR_CODE, CODE_WIDTH, CODE_WIDTH, hst);
        }

        int width = matrix.getWidth();
        int height = matrix.getHeight();

        // LOGO为二维码页中间位置
        // 二维码中心的 X,Y坐标
        int middleW = width / 2;
        int middleH = height / 2;

        // One color value per pixel in row-major order, at index y * width + x.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // 判断是否需要设置logo
                if (mLogo != null
                        && x > middleW - mLogo_Width / 2
                        && x < middleW + mLogo_Width / 2
                        && y > middleH - mLogo_Height / 2
                        && y < middleH + mLogo_Height / 2) {
                    // For an 800-wide matrix and 208-pixel logo, middleW is 400, so x runs 297 to
                    // 503 and the logo column x - 400 + 104 runs 1 to 207; the strict comparisons
                    // leave the logo's first row and column unused.
                    pixels[y * width + x] = newLogoBitmap
                            .getPixel(x - middleW + mLogo_Width / 2, y
                                    - middleH + mLogo_Height / 2);
                    continue;
                }
                // Outside the logo area each set module becomes BLACK and each unset one WHITE.
                if (matrix.get(x, y)) {
                    pixels[y * width + x] = BLACK;
                } else {
                    pixels[y * width + x] = WHITE;
                }

            }
        }
        Bitmap bitmap = Bitmap
                .createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * 压缩修改logo文件
     */
    public Bitmap modifyLogo(@NonNull Bitmap logoBitmap) {
        // The background image sets the framed logo's size; the logo is shrunk to 90% of it and
        // centered on top.
        Bitmap bgBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_qr_bg);

        int bgBitmapWidth = bgBitmap.getWidth();
        int bgBitmapHeight = bgBitmap.getHeight();


        // OPTIONS_RECYCLE_INPUT lets ThumbnailUtils recycle the caller's bitmap, so callers should
        // not draw it after this call.
        logoBitmap = ThumbnailUtils.extractThumbnail(
                logoBitmap,
                (int) (bgBitmapWidth * 0.9),
                (int) (bgBitmapHeight * 0.9),
                ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        Bitmap fixLogo = Bitmap.createBitmap(bgBitmapWidth, bgBitmapHeight, Bitmap.Config.ARGB_8888);

        Canvas canvasTemp = new Canvas(fixLogo);

        canvasTemp.drawBitmap(bgBitmap, 0, 0, null);

        // The integer division runs before the float conversion: a 101-pixel background with a
        // 90-pixel thumbnail gives an offset of 5, not 5.5.
        float mLeft = (bgBitmapWidth - logoBitmap.getWidth()) / 2;
        float mTop = (bgBitmapHeight - logoBitmap.getHeight()) / 2;

        canvasTemp.drawBitmap(logoBitmap, mLeft, mTop, null);

        canvasTemp.save(Canvas.ALL_SAVE_FLAG);

        canvasTemp.restore();

        return fixLogo;
    }

    /**
     * 保存二维码
     */
    public void saveBitmap(Bitmap bitmap, String fileName) {
        String filePath = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        File fileDir = new File(filePath);
        File file = new File(fileDir, "/" + fileName);

        // Derived before the file is written and used only in the toast text.
        imageFileUri = FileProviderUtils.getUriFromFile(file);

        // An existing file with the same name is deleted first, so the new PNG replaces it.
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            // PNG ignores the quality value; on success the stream is flushed and closed, and the
            // finally block closes it again on every path.
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                Toast.makeText(mContext, "文件保存成功:" + imageFileUri.toString(),
                        Toast.LENGTH_LONG).show();
                outputStream.flush();
                outputStream.close();
            }
        } catch (Exception e) {
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception ignored) {
                }
            }
        }
        try {
            // Runs even when the write failed; it copies the file into the media store with
            // fileName as the title, and only FileNotFoundException is caught.
            MediaStore.Images.Media.insertImage(mContext.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        //通知图库更新
        mContext.sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"
                + file.getAbsolutePath())));


    }

    public String getUrl() {
        try {
            // Appends the MD5 of the current user's uid to the base request URL; any exception
            // yields an empty string.
            return RequestUrl.BASE_URL + "estate/h5/house/v/findSellHouseInfoByHouseId?" + MD5.md5(UserAccountManager.getInstance().getData().getUid());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * 回收资源
     */
    public void recycleBitmap() {
        // Only asks the runtime for a garbage collection; no bitmap is recycled here.
        System.gc();
    }
}

/*
 * Encodes text into a ZXing bit matrix, paints it into an ARGB bitmap of black and white pixels,
 * then may draw a centered logo onto that same bitmap.
 */
package cn.torroria.cityfreight.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR codes drawn with ZXing.
 */
public class QRCodeUtil {

    /**
     * This is the requested width and height in pixels; ZXing may return a larger matrix when the
     * code needs more modules, so the later steps use the matrix's own size.
     */
    private static final int SIZE = 600;

    private QRCodeUtil() {
    }

    /**
     * A square QR code of content with the picture logoResId in its middle (a fifth of its width).
     * The code uses the highest error correction, so it still reads with the logo on top. Returns
     * null when content is empty or cannot be encoded; without a readable logo the plain code is
     * returned.
     */
    public static Bitmap createLogoRQcodeBitmap(Context context, String content, int logoResId) {
        if (content == null || content.isEmpty()) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // A one-module quiet zone keeps the image compact while still leaving a border around the
        // code.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major index: pixel (x, y) lives at y * width + x, which matches setPixels
                // with stride width.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap qr = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        qr.setPixels(pixels, 0, width, 0, 0, width, height);

        Bitmap logo = null;
        if (context != null && logoResId != 0) {
            try {
                // decodeResource returns null for a resource that is not a bitmap, and the catch
                // covers ids that do not exist, so both cases fall through to the plain code.
                logo = BitmapFactory.decodeResource(context.getResources(), logoResId);
            } catch (RuntimeException ignored) {
                logo = null;
            }
        }
        if (logo == null) {
            return qr;
        }
        // For a 600 px code the logo is a 120 px square at (240, 240); the destination rect scales
        // the whole logo into that square.
        int logoSize = width / 5;
        int left = (width - logoSize) / 2;
        int top = (height - logoSize) / 2;
        Canvas canvas = new Canvas(qr);
        canvas.drawBitmap(logo, null, new Rect(left, top, left + logoSize, top + logoSize), null);
        return qr;
    }
}

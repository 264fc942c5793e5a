/*
 * Renders text as a square QR code Bitmap. ZXing encodes the content into a module matrix of the
 * requested size, which is copied pixel by pixel. Dark modules take the foreground colour, or the
 * matching pixel of an optional background image scaled to the same size. Light modules take the
 * background colour. An optional logo is then drawn scaled and centred on a copy. The shorter
 * overloads fill in black on white, no images and ratio 0.
 */
package cn.torroria.cityfreight.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.FloatRange;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class ErCodeUtil {
    /**
     * 创建二维码
     *
     * @param content
     * @param size                //生成的二维码宽高
     */
    public static Bitmap createQRCodeBitmap(String content, int size) {
        // Plain black-on-white code with no background image or logo.
        return createQRCodeBitmap(content, size, Color.BLACK, Color.WHITE, null, null, 0f);
    }

    /**
     * 创建二维码
     *
     * @param content
     * @param size
     * @param foregroundColor
     * @param backgroundColor
     */
    public static Bitmap createQRCodeBitmap(String content, int size, @ColorInt int foregroundColor, @ColorInt int backgroundColor) {
        return createQRCodeBitmap(content, size, foregroundColor, backgroundColor, null, null, 0f);
    }

    /**
     * 创建二维码
     *
     * @param content
     * @param size    //生成的二维码宽高
     * @param logo    //logo图片
     * @param ratio   //logo图片占二维码的比例，默认为0.2
     */
    public static Bitmap createQRCodeBitmap(String content, int size, Bitmap logo, float ratio) {
        // Black on white with a centred logo scaled by ratio.
        return createQRCodeBitmap(content, size, Color.BLACK, Color.WHITE, null, logo, ratio);
    }

    /**
     * 创建二维码
     *
     * @param content
     * @param size
     * @param back
     */
    public static Bitmap createQRCodeBitmap(String content, int size, Bitmap back) {
        // The back image supplies the colour of the dark modules; light modules stay white.
        return createQRCodeBitmap(content, size, Color.BLACK, Color.WHITE, back, null, 0f);
    }

    /**
     * 创建二维码
     *
     * @param content         //二维码内容
     * @param size            //二维码大小
     * @param foregroundColor //前景色   即二维码颜色
     * @param backgroundColor //背景色
     * @param back            //选填 背景图
     * @param logo            //选填 logo图片图片
     * @param logoRatio       //logo图片占二维码的比例，默认为0.2
     * @return
     */
    public static Bitmap createQRCodeBitmap(String content, int size, @ColorInt int foregroundColor, @ColorInt int backgroundColor, @Nullable Bitmap back, @Nullable Bitmap logo, @FloatRange(from = 0.0, to = 1.0) float logoRatio) {
        // 空值检测
        if (TextUtils.isEmpty(content)) return null;
        // Empty content or a non-positive size gives null; encoder failures also end in null.
        if (size <= 0) return null;
        try {
            MultiFormatWriter mutiWriter = new MultiFormatWriter();
            // Width and height are both size, so the matrix is indexed over a size by size square.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size);
            // Scaling back to size by size lets getPixel(x, y) below stay in range.
            if (back != null) {
                back = Bitmap.createScaledBitmap(back, size, size, false);
            }
            // Row-major pixel array: for size 200, module (x=3, y=2) is index 2*200+3 = 403.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    if (matrix.get(x, y)) {
                        if (back != null) {
                            pixels[y * size + x] = back.getPixel(x, y);
                        } else {
                            pixels[y * size + x] = foregroundColor;
                        }
                    } else {
                        pixels[y * size + x] = backgroundColor;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            // With a logo, the final image is a new Bitmap made by addLogo.
            if (logo != null) {
                return addLogo(bitmap, logo, logoRatio);
            } else {
                return bitmap;
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 二维码添加logo图片（图片水平垂直居中）
     *
     * @param bitmap    原二维码图片
     * @param logoBitmap 要添加的logo图片
     * @param ratio        logo占二维码的比例，约定0.2
     * @return 原图片添加logo图片后的图片
     */
    private static Bitmap addLogo(Bitmap bitmap, Bitmap logoBitmap, float ratio) {
        // A null logo returns the QR bitmap unchanged.
        if (bitmap == null) return null;
        if (logoBitmap == null) return bitmap;
        // A ratio outside 0 to 1 falls back to 0.2. The default overloads pass no logo, so their
        // ratio of 0 never reaches this point.
        if (ratio < 0 || ratio > 1) ratio = 0.2f;
        int qrBitmapWidth = bitmap.getWidth();
        int qrBitmapHeight = bitmap.getHeight();
        int logoBitmapWidth = logoBitmap.getWidth();
        int logoBitmapHeight = logoBitmap.getHeight();
        Bitmap blankBitmap = Bitmap.createBitmap(qrBitmapWidth, qrBitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(blankBitmap);
        canvas.drawBitmap(bitmap, 0, 0, null);
        int centerX = qrBitmapWidth / 2;
        int centerY = qrBitmapHeight / 2;
        // 以中心为基点缩放，使logo占二维码宽高的 ratio
        canvas.scale(qrBitmapWidth * ratio / logoBitmapWidth, qrBitmapHeight * ratio / logoBitmapHeight, centerX, centerY);
        // The scale is pivoted on the centre, so a logo drawn centred stays centred. For a
        // 400-pixel code, ratio 0.2 and a 100-pixel logo, the factor is 400*0.2/100 = 0.8. The
        // logo is drawn at 150 to 250 and ends up at 160 to 240, which is 80 pixels, or 20% of the
        // width.
        canvas.drawBitmap(logoBitmap, centerX - logoBitmapWidth / 2, centerY - logoBitmapHeight / 2, null);
        return blankBitmap;
    }

}

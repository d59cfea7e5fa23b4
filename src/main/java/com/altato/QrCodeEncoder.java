/*
 * Encodes text with ZXing into a bit matrix, copies it pixel by pixel into a black-and-white ARGB
 * bitmap, and can stamp a logo into the middle. The static encode method does all the work, and a
 * WriterException from ZXing reaches the caller.
 */
package com.altato;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws text as a square code image, with an optional logo in its centre.
 */
public final class QrCodeEncoder {

    private QrCodeEncoder() {
    }

    public static Bitmap encode(String contents, Bitmap logo, BarcodeFormat format, int dimension)
            throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        // The highest error correction is set only for QR codes; other formats get no such hint.
        if (format == BarcodeFormat.QR_CODE) {
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        }
        BitMatrix matrix = new MultiFormatWriter().encode(contents, format, dimension, dimension, hints);
        // Size is read back from the matrix and not assumed to equal dimension.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // Row-major buffer: pixel (x, y) sits at y * width + x, the layout setPixels expects with
        // a stride of width.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null) {
            // The logo covers a fifth of the side; level H error correction still reads the code.
            int size = width / 5;
            // Example: a 500-pixel image gives a 100-pixel logo square at left and top 200. The
            // null source rectangle scales the whole logo into it.
            int left = (width - size) / 2;
            int top = (height - size) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + size, top + size), null);
        }
        return bitmap;
    }
}

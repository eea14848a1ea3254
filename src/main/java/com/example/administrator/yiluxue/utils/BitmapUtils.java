/*
 * Converts bitmaps: to PNG bytes, through a JPEG round trip at quality 80, and to a new size. Each
 * call returns a new bitmap or array.
 */
package com.example.administrator.yiluxue.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    public static byte[] toBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality 100 is ignored.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * JPEG 质量压缩
     */
    public static Bitmap compress(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        byte[] bytes = out.toByteArray();
        // The decoded copy has no alpha, since JPEG stores none.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static Bitmap resize(Bitmap bitmap, double width, double height) {
        // The casts truncate, so a width of 99.9 becomes 99.
        return Bitmap.createScaledBitmap(bitmap, (int) width, (int) height, true);
    }
}

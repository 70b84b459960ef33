// Stand-in for the maker's private common library class com.valrerel.common.utils.ImageUtils (not available here).
package com.valrerel.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    private static final int MAX_SIDE = 1280;

    /**
     * Writes a JPEG copy, scaled down to at most about 1280 px a side, under a new unique name in
     * java.io.tmpdir (the app's cache folder on a device) and returns its path. A file that does not
     * decode is returned as given.
     */
    public static String getCompressImagePath(String srcPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return srcPath;
        }
        try {
            File out = File.createTempFile("compress_", ".jpg", new File(System.getProperty("java.io.tmpdir")));
            FileOutputStream stream = new FileOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            } finally {
                stream.close();
            }
            return out.getAbsolutePath();
        } catch (IOException e) {
            return srcPath;
        }
    }
}

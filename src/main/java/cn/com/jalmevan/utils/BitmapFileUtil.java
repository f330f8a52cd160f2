package cn.com.jalmevan.utils;

import android.content.Context;

import java.io.File;

/**
 * The folder where picked and downloaded images are kept; set up once the user accepted the rules.
 */
public class BitmapFileUtil {
    public static File imageDir;

    public static void init(Context context) {
        // Falls back to internal storage when external storage is unavailable. imageDir stays null
        // until this runs.
        imageDir = new File(context.getExternalFilesDir(null) != null ? context.getExternalFilesDir(null) : context.getFilesDir(), "images");
        imageDir.mkdirs();
    }
}

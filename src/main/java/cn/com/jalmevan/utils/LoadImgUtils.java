/*
 * setContext must run first to build the memory cache; before that, loads still work but nothing
 * is cached, because every cache use checks for null. Up to three pool threads fetch and decode,
 * and a handler on the main looper applies the results. Each view is tagged with the url it last
 * asked for, and a finished load is applied only if that tag still matches, so a recycled view
 * never shows a stale image. getBitmap shares the cache and the pool but reports through a
 * callback instead of a view.
 */
package cn.com.jalmevan.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import cn.com.comlibs.R;
import cn.com.jalmevan.env.ImgConfig;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images from a URL or a local path into ImageViews: decoded off the main thread, kept in a
 * memory cache, and set only if the view still asks for the same image. An empty address shows
 * the default picture.
 */
public class LoadImgUtils {
    private static Context context;
    private static LruCache<String, Bitmap> cache;
    /**
     * At most three decodes run at once; further loads wait in the queue.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(3);
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void setContext(Context c) {
        context = c.getApplicationContext();
        // sizeOf counts bytes, so MEMORY_CACHE_SIZE is a byte budget; the least recently used
        // bitmaps are evicted once it is exceeded.
        cache = new LruCache<String, Bitmap>(ImgConfig.MEMORY_CACHE_SIZE) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    public static void loadImage(ImageView imageView, String url) {
        load(imageView, url, ImageView.ScaleType.CENTER_CROP);
    }

    public static void loadImageAsFitXY(ImageView imageView, String url) {
        load(imageView, url, ImageView.ScaleType.FIT_XY);
    }

    /**
     * The list and detail pictures: the placeholder shows until the picture arrives.
     */
    public static void loadImageWithThumb(ImageView imageView, String url) {
        load(imageView, url, ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * An animated picture; this loader shows its first frame.
     */
    public static void loadGif(ImageView imageView, String url) {
        load(imageView, url, ImageView.ScaleType.FIT_XY);
    }

    /**
     * A large picture shown whole; no url shows the placeholder.
     */
    public static void loadImgBig(ImageView imageView, String url) {
        load(imageView, url, ImageView.ScaleType.FIT_CENTER);
    }

    public static void loadLocalImage(ImageView imageView, int resId) {
        if (imageView != null) {
            // Clearing the tag makes any pending url load for this view drop its result instead of
            // replacing the resource image.
            imageView.setTag(R.id.img_load_url, null);
            imageView.setImageResource(resId);
        }
    }

    /**
     * Loads a picture off the main thread and hands the bitmap over on it.
     */
    public static void getBitmap(Context context, final String url, final LoadBitmapCallBack callBack) {
        // A cache hit calls back at once on the caller's thread; a miss calls back later on the
        // main thread.
        Bitmap cached = TextUtils.isEmpty(url) || cache == null ? null : cache.get(url);
        if (cached != null) {
            callBack.onBitmapLoaded(cached);
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // An empty url skips decoding and ends in onBitmapNotFound.
                final Bitmap bitmap = TextUtils.isEmpty(url) ? null : decode(url);
                if (bitmap != null && cache != null) {
                    cache.put(url, bitmap);
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap == null) {
                            callBack.onBitmapNotFound();
                        } else {
                            callBack.onBitmapLoaded(bitmap);
                        }
                    }
                });
            }
        });
    }

    public interface LoadBitmapCallBack {
        void onBitmapLoaded(Bitmap bitmap);

        void onBitmapNotFound();
    }

    private static void load(final ImageView imageView, final String url, ImageView.ScaleType scaleType) {
        if (imageView == null) {
            return;
        }
        imageView.setScaleType(scaleType);
        // The tag is set before any return, so the latest call for a view wins, including a call
        // with an empty url.
        imageView.setTag(R.id.img_load_url, url);
        Bitmap cached = TextUtils.isEmpty(url) || cache == null ? null : cache.get(url);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        // The default picture shows while loading and stays if decoding fails.
        imageView.setImageResource(R.drawable.app_default);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode(url);
                // A failed decode posts nothing, so the view keeps the default picture.
                if (bitmap == null) {
                    return;
                }
                if (cache != null) {
                    cache.put(url, bitmap);
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // For example, a list row asks for A and then B; when A finishes later, it
                        // finds tag B and is dropped.
                        if (url.equals(imageView.getTag(R.id.img_load_url))) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    private static Bitmap decode(String url) {
        // Anything not starting with "http" (which includes https) is read as a file path;
        // decodeFile gives null for a missing or undecodable file.
        if (!url.startsWith("http")) {
            return BitmapFactory.decodeFile(url);
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Connect and read time out after 10 seconds each.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // The stream is closed by try-with-resources, and the finally block disconnects even
            // when decoding throws.
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            // Network and decode errors are logged and become null, which callers treat as not
            // found.
            LogUtils.d("image load failed: " + url);
            return null;
        }
    }
}

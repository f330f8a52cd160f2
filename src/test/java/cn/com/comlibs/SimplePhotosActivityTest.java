/*
 * Robolectric test of the photo viewer opened through BaseJumpUtils. It starts the viewer at index
 * 1 over a list holding a backend URL and a local PNG, then checks the current page, the "n/total"
 * title and that each page's image finishes loading. Finally it opens the viewer again with a
 * custom title.
 */
package cn.com.comlibs;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.com.jalmevan.TestSupport;
import cn.com.jalmevan.common.utils.BaseJumpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import static cn.com.jalmevan.TestSupport.follow;
import static cn.com.jalmevan.TestSupport.idle;
import static cn.com.jalmevan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SimplePhotosActivityTest {

    @Test
    public void pagesFromTheGivenIndexAndLoadsUrlsAndFiles() throws Exception {
        // The port comes from the test backend, which serves the seed photo.
        String url = "http://127.0.0.1:" + TestSupport.backend().port() + "/images/seed-photo.jpg";
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        File file = new File(from.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 30 by 20 PNG, so a loaded width of 30 shows that the file page displays this very
            // file.
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        BaseJumpUtils.toSimplePhotosActivity(from, 1, new ArrayList<>(Arrays.asList(url, file.getPath())));
        SimplePhotosActivity photos = follow(from);
        ViewPager pager = photos.findViewById(R.id.viewPager);
        TextView title = photos.findViewById(R.id.titleTV);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", title.getText().toString());
        // Images load off the main thread; waitFor keeps idling the main looper until the page
        // tagged with this path has a bitmap.
        waitFor(() -> loadedWidth(pager, file.getPath()) == 30);
        pager.setCurrentItem(0);
        idle();
        assertEquals("1/2", title.getText().toString());
        waitFor(() -> loadedWidth(pager, url) == 4);

        // The extra title argument replaces the position counter in the title view.
        BaseJumpUtils.toSimplePhotosActivity(from, 0, new ArrayList<>(Arrays.asList(url)), "营业执照");
        SimplePhotosActivity titled = follow(from);
        assertEquals("营业执照", ((TextView) titled.findViewById(R.id.titleTV)).getText().toString());
    }

    /**
     * Returns the bitmap width of the pager child whose load tag equals path, or -1 while no such
     * child has a bitmap drawable. Every pager child is cast to ImageView.
     */
    private static int loadedWidth(ViewPager pager, String path) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            ImageView view = (ImageView) pager.getChildAt(i);
            if (path.equals(view.getTag(R.id.img_load_url)) && view.getDrawable() instanceof BitmapDrawable) {
                return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
            }
        }
        return -1;
    }
}

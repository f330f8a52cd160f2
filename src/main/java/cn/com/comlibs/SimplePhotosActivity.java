/*
 * Full-screen viewer that pages through picture addresses passed in the intent, with one ImageView
 * per page. onCreate reads the extras, builds the pager adapter and a page listener, then jumps to
 * the start page. showTitle rewrites the header on each page change from the shared photos list
 * and title. The activity's content is the layout of getLayoutId, because getFragment gives no
 * fragment to host.
 */
package cn.com.comlibs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.jalmevan.base.BaseActivity;
import cn.com.jalmevan.utils.LoadImgUtils;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the pictures of "key-list" (URLs or local paths), starting at "key-int". The title
 * is "key-string" when given, otherwise the position, as "2/5". A tap on a picture closes the viewer.
 */
@Route(path = "/comlibs/simplePhotos")
public class SimplePhotosActivity extends BaseActivity {
    private List<String> photos;
    private String title;
    private TextView titleTV;

    /**
     * Null makes BaseActivity set getLayoutId as the content instead of hosting a fragment, and
     * the findViewById calls in onCreate depend on that.
     */
    @Override
    protected Fragment getFragment() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.comlibs_activity_simple_photos;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photos = (List<String>) getIntent().getSerializableExtra("key-list");
        // A missing extra becomes an empty list, so getCount and showTitle never meet null.
        if (photos == null) {
            photos = new ArrayList<>();
        }
        title = getIntent().getStringExtra("key-string");
        titleTV = findViewById(R.id.titleTV);
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so identity is
                // enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page gets a fresh ImageView, and destroyItem removes it again, so the
                // container holds only the pages the pager keeps alive.
                ImageView imageView = new ImageView(container.getContext());
                LoadImgUtils.loadImage(imageView, photos.get(position));
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
        int index = getIntent().getIntExtra("key-int", 0);
        // false jumps without animation; ViewPager clamps an out-of-range key-int to the first or
        // last page.
        viewPager.setCurrentItem(index, false);
        // The title is read from getCurrentItem rather than index because clamping can change the
        // position: key-int 7 with 5 photos gives 5/5.
        showTitle(viewPager.getCurrentItem());
    }

    private void showTitle(int position) {
        // Example: position 1 of 5 photos with no title gives "2/5"; a non-empty title replaces
        // the counter on every page.
        titleTV.setText(TextUtils.isEmpty(title) ? (position + 1) + "/" + photos.size() : title);
    }
}

/*
 * Shows a four-page swipeable guide of full-size images. Pages are built on demand by an anonymous
 * PagerAdapter. Only the last page shows the button that leaves the guide: it clears the first-run
 * flag, opens role selection and finishes this activity.
 */
package cn.com.jalmevan.purchase.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.jalmevan.base.BaseActivity;
import cn.com.jalmevan.net.AppSettingUtils;
import cn.com.jalmevan.purchase.R;
import cn.com.jalmevan.purchase.utils.JumpUtils;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/app/guide")
public class GuideActivity extends BaseActivity {

    @Override
    protected Fragment getFragment() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guide;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager vp=findViewById(R.id.guideVP);
        PagerAdapter adapter = new PagerAdapter() {
            @Override
            public boolean isViewFromObject(View view, Object o) {
                // Each page's key is the inflated view itself, so identity comparison is enough to
                // match a page to its key.
                return view == (View) o;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The range here must stay in step with getCount; any other position returns null
                // and adds nothing to the container.
                if (position > -1 && position < 4) {
                    View view = null;
                    LayoutInflater layoutInflater = LayoutInflater.from(GuideActivity.this);
                    // Inflated with a null parent and attached by addView below, so the adapter
                    // owns adding and removing the page.
                    view = layoutInflater.inflate(R.layout.layout_item_guide, null);
                    ImageView imageView = view.findViewById(R.id.guideIV);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    switch (position) {
                        case 0:
                            imageView.setImageResource(R.drawable.app_guide_0);
                            break;
                        case 1:
                            imageView.setImageResource(R.drawable.app_guide_1);
                            break;
                        case 2:
                            imageView.setImageResource(R.drawable.app_guide_2);
                            break;
                        // Given the range check, only position 3 reaches this branch.
                        default:
                            imageView.setImageResource(R.drawable.app_guide_3);
                    }
                    ImageView toMainView = view.findViewById(R.id.toMainTV);
                    // The listener is set on every page, but the button can only be tapped on the
                    // last page because it is hidden on the others.
                    toMainView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clearing this flag makes LaunchActivity skip the guide on later
                            // starts and route straight to login or the main screen.
                            AppSettingUtils.setFirstPlayFullVideo(false);
                            JumpUtils.toSelectUserRoleFragment(GuideActivity.this, false);
                            finish();
                        }
                    });

                    if (position == 3) {
                        toMainView.setVisibility(View.VISIBLE);
                    } else {
                        toMainView.setVisibility(View.GONE);
                    }
                    container.addView(view);
                    return view;
                }
                return null;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the same view that instantiateItem added and returned.
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                return 4;
            }
        };

        vp.setAdapter(adapter);
    }

}

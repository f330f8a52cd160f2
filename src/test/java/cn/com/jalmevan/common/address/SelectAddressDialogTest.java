/*
 * Opens the address dialog preset to province 12, city 1201 and area 120102 against the test
 * backend. It drags the city wheel up one row and confirms, then checks that the listener receives
 * the ids and the joined name of the new choice and that the dialog closes.
 */
package cn.com.jalmevan.common.address;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import cn.com.jalmevan.TestSupport;
import cn.com.jalmevan.commom.R;
import cn.com.jalmevan.widget.datewheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static cn.com.jalmevan.TestSupport.idle;
import static cn.com.jalmevan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class SelectAddressDialogTest {

    @Test
    public void wheelsFollowTheDistrictsAndConfirmHandsOnTheChoice() {
        TestSupport.backend();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SelectAddressDialog dialog = new SelectAddressDialog(activity, 0, false, "12", "1201", "120102");
        List<String> chosen = new ArrayList<>();
        dialog.setSelectAddressListener((p, c, a, str) -> chosen.add(p.getId() + " " + c.getId() + " " + a.getId() + " " + str));
        dialog.show();
        ViewGroup wheels = dialog.findViewById(R.id.addressLL);
        WheelView province = wheel(wheels, 0);
        WheelView city = wheel(wheels, 1);
        // The wheels fill from the network; the preset shows as city index 0 and area index 1.
        waitFor(() -> province.getData() != null && city.getCurrentItem() == 0 && wheel(wheels, 2).getCurrentItem() == 1);

        // The city wheel is dragged up by one row: Nanjing gives way to Suzhou and its areas.
        float row = city.getHeight() / 5f;
        long now = SystemClock.uptimeMillis();
        // The row height is taken as a fifth of the wheel. For a wheel 500 high the row is 100, so
        // the finger goes down at 300 and lifts at 200, exactly one row up.
        city.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, row * 3, 0));
        city.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, row * 2, 0));
        city.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, row * 2, 0));
        // Confirm hands the province, city and area with their joined name to the listener, then
        // dismisses the dialog.
        dialog.findViewById(R.id.confirmTV).performClick();
        idle();
        assertEquals("12 1202 120201 江苏省苏州市姑苏区", chosen.get(0));
        assertFalse(dialog.isShowing());
    }

    /**
     * Each child of the container holds its WheelView as its first child; indexes 0, 1 and 2 are
     * province, city and area.
     */
    private static WheelView wheel(ViewGroup wheels, int index) {
        return (WheelView) ((ViewGroup) wheels.getChildAt(index)).getChildAt(0);
    }
}

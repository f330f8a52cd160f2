/*
 * Checks the credit page against the credit info fetched directly from the backend. That same
 * response supplies the expected assessment time and the expected gauge values. The gauge is drawn
 * onto a Canvas subclass that records arc sweeps and text instead of painting, so its geometry can
 * be checked as numbers.
 */
package cn.com.jalmevan.transaction.mine;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.TextView;

import cn.com.jalmevan.TestSupport;
import cn.com.jalmevan.base.CommonActivity;
import cn.com.jalmevan.base.FRouter;
import cn.com.jalmevan.common.utils.UserInfoUtils;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.model.CreditBean;
import cn.com.jalmevan.transaction.utils.PurchaseRetrofit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static cn.com.jalmevan.TestSupport.follow;
import static cn.com.jalmevan.TestSupport.hosted;
import static cn.com.jalmevan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CreditFragmentTest {

    @Test
    public void theGaugeShowsTheScoreOutOfTheMaximumWithTheAssessmentTime() {
        TestSupport.backend();
        TestSupport.login("13800000001");
        // The credit info is fetched directly, and blockingGet waits for the single, to give the
        // expected values for the page.
        CreditBean credit = PurchaseRetrofit.getPhpService()
                .getCreditInfo(Constant.loginToken, UserInfoUtils.getAccountInfoBean().getAccountId()).blockingGet();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FRouter.getInstance().build("/transaction/credit").navigation(from);
        CommonActivity page = follow(from);
        assertTrue(hosted(page) instanceof CreditFragment);
        TextView date = page.findViewById(R.id.tvDate);
        // Polls until the page has loaded the same updatedAt value into the date line.
        waitFor(() -> date.getText().toString().equals("评估时间：" + credit.getUpdatedAt()));

        final List<Float> sweeps = new ArrayList<>();
        final List<String> texts = new ArrayList<>();
        SemicircleView gauge = page.findViewById(R.id.semicircleView);
        // drawArc and drawText only record their arguments, so the order in which the view draws
        // decides the list indices used below.
        gauge.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawArc(RectF oval, float start, float sweep, boolean useCenter, Paint paint) {
                sweeps.add(sweep);
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        int score = Integer.parseInt(credit.getScore()), max = Integer.parseInt(credit.getMaxCredit());
        // The test expects the second recorded arc to sweep 180 degrees times score over max,
        // within 0.01. For example, 600 of 900 gives 120 degrees.
        assertEquals(180f * score / max, sweeps.get(1), 0.01f);
        // The first text drawn is expected to be the score string itself.
        assertEquals(credit.getScore(), texts.get(0));
    }
}

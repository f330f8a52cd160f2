/*
 * Checks that AYJPayUtil.payOnAYJ, for a logged-in user whose account is not opened, shows a
 * dialog on the calling activity, hides it again and ends in fail with code -2000 and a message.
 * The payment runs twice, each time on a fresh activity that is destroyed at the end. The test
 * then checks the URL and JSON body of the request that MoneyRequestParemUtils builds for a bank
 * verification code.
 */
package cn.com.jalmevan.money;

import android.app.Activity;
import android.content.ContextWrapper;

import cn.com.jalmevan.TestSupport;
import cn.com.jalmevan.env.BaseUrlAddress;
import cn.com.jalmevan.money.interfaces.AyjCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okio.Buffer;

import static cn.com.jalmevan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AYJPayUtilTest {

    @Test
    public void transactionIsMadeThenTheChainEndsAsNotOpened() throws Exception {
        TestSupport.backend();
        TestSupport.login("13800000001");
        // Both callback methods append to ends, so each round can wait for exactly one result and
        // tell success from fail by its format.
        List<String> ends = new ArrayList<>();
        AyjCallBack callBack = new AyjCallBack() {
            @Override
            public void success(String code) {
                ends.add(code);
            }

            @Override
            public void fail(String code, String msg) {
                ends.add(code + " " + msg);
            }
        };
        // The second round uses a new activity after the first was destroyed, so its dialog must
        // bind to the new activity and not the old one.
        for (int payment = 1; payment <= 2; payment++) {
            ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
            AYJPayUtil.payOnAYJ(screen.get(), MoneyRequestParemUtils.getPayAyj(BaseUrlAddress.PURCHASE_PHP_URL + "/h5/index.html", "202612010001", "180.00"), "pay", callBack);
            // The dialog's context is a ContextWrapper, and its base context must be the very
            // activity passed in.
            assertSame(screen.get(), ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
            waitFor(() -> ends.size() == 1);
            // fail results are stored as code, a space and the message.
            assertEquals("-2000 还没有开通俺有金,快去开通吧", ends.remove(0));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            screen.destroy();
        }

        // The request is only built, not sent; its body is copied into an okio Buffer so it can be
        // read back as JSON.
        Request code = MoneyRequestParemUtils.getPFBankVerifyingCode(2, "6222020000000001", 0L).buildRequest();
        Buffer body = new Buffer();
        code.body().writeTo(body);
        // The path ends in the user id "1001" set by the login above.
        assertTrue(code.url().toString().endsWith("/v1/pay/pf/bank/code/1001"));
        String json = body.readUtf8();
        // Passing 0L as the third argument leaves userBankCardId out of the body, while provider
        // and cardNo are still present.
        assertTrue(json, json.contains("\"provider\":2") && json.contains("\"cardNo\":\"6222020000000001\"") && !json.contains("userBankCardId"));
    }
}

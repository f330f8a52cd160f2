/*
 * Tests the password-change screen against the backend from TestSupport. The first test gets a
 * verification token by requesting an SMS code for a number and exchanging the code the backend
 * recorded. It then opens the fragment with that token and runs the form's local checks before a
 * valid submit. Afterwards it replays the same two PHP service calls through a client that records
 * and aborts each request, to show the password travels in the request body and never in the URL.
 * The second test passes a token the server never issued and expects a server-side refusal that
 * leaves the screen open.
 */
package cn.com.jalmevan.purchase.login;

import android.app.Activity;
import android.view.View;

import backend.BackendServer;
import cn.com.jalmevan.TestSupport;
import cn.com.jalmevan.base.CommonActivity;
import cn.com.jalmevan.common.model.user.AccountInfoBean;
import cn.com.jalmevan.env.BaseUrlAddress;
import cn.com.jalmevan.purchase.R;
import cn.com.jalmevan.purchase.utils.JumpUtils;
import cn.com.jalmevan.purchase.utils.PhpService;
import cn.com.jalmevan.purchase.utils.PurchaseRetrofit;
import cn.com.jalmevan.retrofit.RetrofitManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okio.Buffer;

import static cn.com.jalmevan.TestSupport.click;
import static cn.com.jalmevan.TestSupport.follow;
import static cn.com.jalmevan.TestSupport.setText;
import static cn.com.jalmevan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ModifyPasswordFragmentTest {

    @Test
    public void checkedPasswordsAreChangedAndReportedOk() throws IOException {
        BackendServer backend = TestSupport.backend();
        // The SMS request has to come first, because latestCode reads the code the backend stored
        // for this number and getVerifyMoBile trades that code for the token the fragment sends
        // later.
        PurchaseRetrofit.getPhpService().getSendSMS("13800000002").blockingGet();
        String author = PurchaseRetrofit.getPhpService().getVerifyMoBile("13800000002", backend.latestCode("13800000002")).blockingGet();
        CommonActivity host = open("13800000002", author);
        View root = host.getWindow().getDecorView();

        // Submitting with both fields empty trips the first check. The three failing submits that
        // follow (empty, mismatch, too short) each fail one rule. "abc" goes in both fields so
        // that only the length rule fails.
        click(root, R.id.commitTV);
        assertEquals("密码不能为空~", ShadowToast.getTextOfLatestToast());
        setText(root, R.id.passwordET, "abcdef");
        setText(root, R.id.confirmPasswordET, "abcdeg");
        click(root, R.id.commitTV);
        assertEquals("两次输入的密码不一致~", ShadowToast.getTextOfLatestToast());
        setText(root, R.id.passwordET, "abc");
        setText(root, R.id.confirmPasswordET, "abc");
        click(root, R.id.commitTV);
        assertEquals("密码不能少于6位字符~", ShadowToast.getTextOfLatestToast());
        // None of the local failures may close the screen.
        assertFalse(host.isFinishing());

        setText(root, R.id.passwordET, "abcdef");
        setText(root, R.id.confirmPasswordET, "abcdef");
        click(root, R.id.commitTV);
        // The change is sent to the server asynchronously, so the test polls until the activity
        // finishes instead of asserting at once.
        waitFor(host::isFinishing);
        assertEquals("密码修改成功~", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());

        List<Request> sent = new ArrayList<>();
        // The interceptor stores each request and then throws, so no call goes out.
        // onErrorReturnItem below turns that IOException into a placeholder value so blockingGet
        // returns normally.
        OkHttpClient recorder = new OkHttpClient.Builder().addInterceptor(chain -> {
            sent.add(chain.request());
            throw new IOException("recorded");
        }).build();
        // Reuses the app's Retrofit for the PHP base URL with only the client swapped, so URL
        // building and body encoding stay the app's own.
        PhpService service = RetrofitManager.getInstance().getRetrofit(BaseUrlAddress.PURCHASE_PHP_URL).newBuilder().client(recorder).build().create(PhpService.class);
        service.getModifyPassword("13800000002", author, "abcdef", "abcdef").onErrorReturnItem("").blockingGet();
        service.getLoginIn("13800000002", "abcdef").onErrorReturnItem(new AccountInfoBean()).blockingGet();
        // One request per call: the password change, then the login.
        assertEquals(2, sent.size());
        for (Request request : sent) {
            Buffer body = new Buffer();
            // RequestBody can only be read by writing it out, so it is copied into a Buffer before
            // its text is searched.
            request.body().writeTo(body);
            assertFalse(request.url().toString().contains("abcdef"));
            assertTrue(body.readUtf8().contains("abcdef"));
        }
    }

    @Test
    public void staleVerificationIsRefusedByTheServer() {
        TestSupport.backend();
        // A token the backend never issued. The local checks all pass, so only the server can
        // reject it.
        CommonActivity host = open("13800000002", "not-the-author");
        View root = host.getWindow().getDecorView();
        setText(root, R.id.passwordET, "abcdef");
        setText(root, R.id.confirmPasswordET, "abcdef");
        click(root, R.id.commitTV);
        // Waits for the server's rejection toast. The activity must stay open afterwards.
        waitFor(() -> "验证信息已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(host.isFinishing());
    }

    /**
     * Launches the fragment from a bare activity through JumpUtils, as app code does, then follows
     * the started intent to the CommonActivity that hosts it.
     */
    private static CommonActivity open(String phone, String author) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JumpUtils.toModifyPasswordFragment(from, phone, author, false);
        CommonActivity host = follow(from);
        assertTrue(TestSupport.hosted(host) instanceof ModifyPasswordFragment);
        return host;
    }
}

/*
 * Checks that InitUtils.initUserInfo restores a stored login only while the saved open_app_time is
 * less than ninety days old. The test logs in to persist the session, clears the in-memory flag
 * and token, then moves the timestamp to 89 and then 91 days ago and checks what is restored.
 */
package cn.com.jalmevan.common.utils;

import cn.com.jalmevan.common.model.user.AccountInfoBean;
import cn.com.jalmevan.common.model.user.UserInfoBean;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.utils.PreferencesUtils;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static cn.com.jalmevan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InitUtilsTest {

    @Test
    public void storedSessionIsRestoredForNinetyDaysOnly() {
        LoginUtils.loginIn(Constant.gson.fromJson("{\"accountId\":\"1001\",\"token\":\"tok\"}", AccountInfoBean.class),
                Constant.gson.fromJson("{\"nickName\":\"老板\",\"cityId\":1101,\"checkStatus\":3}", UserInfoBean.class));
        // Clearing the in-memory state after loginIn means the asserts below can pass only if
        // initUserInfo restores it from storage.
        Constant.isLogin = false;
        Constant.setLoginToken("");
        // 89 days back is inside the window, so token "tok", user "1001" and city 1101 all come
        // back.
        PreferencesUtils.setPreferences("open_app_time", "open_app_time_key", System.currentTimeMillis() - 89 * ITime.ONE_DAY);
        InitUtils.initUserInfo();
        assertTrue(Constant.isLogin);
        assertEquals("tok", Constant.getLoginToken());
        assertEquals("1001", Constant.userId);
        assertEquals(1101, Constant.cityId);

        // 91 days back is outside the window: the login is dropped, the token is emptied,
        // isNeedLogin is set, and the stored beans are cleared later, hence the waitFor.
        PreferencesUtils.setPreferences("open_app_time", "open_app_time_key", System.currentTimeMillis() - 91 * ITime.ONE_DAY);
        InitUtils.initUserInfo();
        assertFalse(Constant.isLogin);
        assertTrue(Constant.isNeedLogin);
        assertEquals("", Constant.getLoginToken());
        waitFor(() -> UserInfoUtils.getAccountInfoBean() == null && UserInfoUtils.getShopInfoBean() == null);
    }
}

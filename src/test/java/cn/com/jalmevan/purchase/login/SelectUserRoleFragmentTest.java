/*
 * Tests the role picker. Tapping a role image moves the hollow marker onto that role. The next
 * button starts ApplyJoinFragment with the chosen role as the key-int extra: 1 after the student
 * image, 2 after the boss image. The login link opens LoginActivity. With the direct-login flag
 * set to true, the picker starts LoginActivity as soon as it opens.
 */
package cn.com.jalmevan.purchase.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.com.jalmevan.base.CommonActivity;
import cn.com.jalmevan.purchase.R;
import cn.com.jalmevan.purchase.utils.JumpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static cn.com.jalmevan.TestSupport.click;
import static cn.com.jalmevan.TestSupport.follow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectUserRoleFragmentTest {

    @Test
    public void roleChoiceLeadsToTheMatchingRegisterForm() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JumpUtils.toSelectUserRoleFragment(from, false);
        CommonActivity role = follow(from);
        View root = role.getWindow().getDecorView();
        // The boss role is preselected, so its marker is visible and the other marker is gone.
        assertEquals(View.VISIBLE, root.findViewById(R.id.roleBossHollow).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.roleStudentTudigongHollow).getVisibility());

        click(root, R.id.roleStudentTudigongIV);
        assertEquals(View.VISIBLE, root.findViewById(R.id.roleStudentTudigongHollow).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.roleBossHollow).getVisibility());
        click(root, R.id.tv_next);
        Intent next = shadowOf(role).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so each later call sees only the
        // intents started after it.
        assertEquals(ApplyJoinFragment.class.getName(), next.getStringExtra(CommonActivity.KEY_FRAGMENT));
        assertEquals(1, next.getIntExtra("key-int", 0));

        click(root, R.id.roleBossIV);
        click(root, R.id.tv_next);
        assertEquals(2, shadowOf(role).getNextStartedActivity().getIntExtra("key-int", 0));

        click(root, R.id.tv_login);
        assertEquals(LoginActivity.class.getName(), shadowOf(role).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void directLoginOpensLoginAtOnce() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // With true, the picker forwards straight to login without any click.
        JumpUtils.toSelectUserRoleFragment(from, true);
        CommonActivity role = follow(from);
        assertEquals(LoginActivity.class.getName(), shadowOf(role).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Covers the account screens reached from the main screen's "mine" tab: the profile page,
 * settings, login password, pay password and the agent application. Most tests open that tab
 * through mine(), which logs in and returns the tab's page once the profile is shown; next() waits
 * for a launch that happens later than the click. Form tests press submit over and over and expect
 * one toast per missing or wrong field, in the order the screen checks them. Results are then
 * checked in the server's records through me() and server, and in what MyApplication stores.
 */
package com.welbetro.dibancheng.ui.user_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.request.Request;
import com.welbetro.dibancheng.MyApplication;
import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.ShopTest;
import com.welbetro.dibancheng.ui.login.AccountJobsTest;
import com.welbetro.dibancheng.ui.login.LoginActivity;
import com.welbetro.dibancheng.ui.fragment.mine.FragmentMine;
import com.welbetro.dibancheng.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

/** J24 my page, J25 settings, J26 login password, J27 pay password, J28 agent application. */
public class UserInfoJobsTest extends ShopTest {

    private static void click(View root, int id) {
        tap(root.findViewById(id));
    }

    /** Logged in, on the main screen's "mine" tab once the profile has arrived: the tab's page. */
    private static View mine() {
        // Tab index 4 is the fifth tab of the main screen.
        loggedIn();
        MainActivity main = start(MainActivity.class);
        tab(main, 4);
        settle();
        // The fragment is found by type because the manager holds one fragment per visited tab;
        // get() throws if FragmentMine was never added.
        View page = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FragmentMine).findFirst().get().getView();
        // The page counts as loaded only when the nickname from the server's record is shown.
        waitFor("mine page", () -> text(page, R.id.name_txt).equals(me().nickname));
        return page;
    }

    private static <T extends Activity> T next(Class<T> type) {
        // Some screens are launched after the click returns, so this waits until a launch is
        // recorded; peek leaves the Intent in place for started to read.
        waitFor(type.getSimpleName(), () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return start(type, started(type));
    }

    @Test
    public void minePageShowsProfileOrderCountsAndCopiesReferralCode() {
        View page = mine();
        assertEquals("VIP会员", text(page, R.id.grade_txt));
        assertEquals("DB0001", text(page, R.id.code_txt));
        // A width above zero shows the code and its copy button are laid out and not hidden.
        assertTrue(page.findViewById(R.id.code_txt).getWidth() > 0 && page.findViewById(R.id.copy_btn).getWidth() > 0);
        assertEquals("1283.40", text(page, R.id.bro_txt));
        assertEquals("1", text(page, R.id.child_count_txt));
        assertEquals("1", text(page, R.id.need_payment_count));
        assertEquals(View.GONE, page.findViewById(R.id.payment_count).getVisibility());
        assertEquals("1", text(page, R.id.send_goods_count));
        assertEquals("1", text(page, R.id.finish_count));
        click(page, R.id.copy_btn);
        toast("推荐码已复制到剪贴板");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard is read back from the application's ClipboardManager, so the copy must
        // have gone through the system service.
        assertEquals("DB0001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void settingsChangeNicknameAndAvatarThenLogOutToHomeTab() throws Exception {
        View page = mine();
        click(page, R.id.settint_btn);
        // The controller is kept so the test can pause, resume and destroy this screen itself.
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class, started(SettingActivity.class)).setup();
        SettingActivity settings = c.get();
        String old = me().nickname;
        waitFor("nickname", () -> text(settings, R.id.name_txt).equals(old));
        click(settings, R.id.name_txt);
        ChangeUsernameActivity edit = start(ChangeUsernameActivity.class, started(ChangeUsernameActivity.class));
        assertEquals(old, text(edit, R.id.name_edit));
        type(edit, R.id.name_edit, "新昵称");
        click(edit, R.id.right_btn);
        // The edit screen finishes only after the save has been answered; the server's record is
        // checked next.
        waitFor("nickname saved", edit::isFinishing);
        assertEquals("新昵称", me().nickname);
        // A pause and resume makes the settings screen reload the profile, which is how the new
        // nickname reaches it.
        c.pause().resume();
        waitFor("new nickname shown", () -> text(settings, R.id.name_txt).equals("新昵称"));
        // Destroying settings returns to the mine page, which must then show the new nickname too.
        c.pause().stop().destroy();
        waitFor("mine page reloaded", () -> text(page, R.id.name_txt).equals("新昵称"));

        click(page, R.id.settint_btn);
        c = Robolectric.buildActivity(SettingActivity.class, started(SettingActivity.class)).setup();
        SettingActivity again = c.get();
        // A 4×4 PNG in a temp file is enough to stand as the picked image.
        File image = File.createTempFile("avatar", ".png");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", image);
        AccountJobsTest.pickImage(again, R.id.head_img_view, image);
        // The upload is counted as done once the stored avatar URL contains "/up/".
        waitFor("avatar uploaded", () -> me().headimgurl.contains("/up/"));
        settle();
        c.pause().resume(); // the reload on resume may have answered before the upload: the next one shows it
        View head = again.findViewById(R.id.head_img_view);
        // Glide keeps its request on the view under glide_custom_view_target_tag; it must be
        // complete, and its text must contain the new URL, for the new avatar to count as shown.
        waitFor("avatar shown", () -> head.getTag(R.id.glide_custom_view_target_tag) instanceof Request
                && ((Request) head.getTag(R.id.glide_custom_view_target_tag)).isComplete()
                && head.getTag(R.id.glide_custom_view_target_tag).toString().contains(me().headimgurl));

        click(again, R.id.out_login_btn);
        waitFor("logged out", again::isFinishing);
        assertFalse(MyApplication.isAutoLogin());
        // Logging out must clear both the auto-login flag and the stored password, and must drop
        // the token on the server.
        assertEquals("", MyApplication.getUserPwd());
        assertFalse(server.tokens.containsKey("test-token"));
        c.pause().stop().destroy();
        View tabs = (View) page.getParent();
        // The home tab counts as shown when the tab container lists the first seeded goods name
        // and the mine page is no longer visible.
        waitFor("home tab", () -> texts(tabs).contains(server.seed.goods.get(0).name) && page.getVisibility() != View.VISIBLE);
    }

    @Test
    public void changesLoginPasswordAfterChecksAndNewOneLogsIn() {
        loggedIn();
        click(start(SafeCenterActivity.class), R.id.change_pwd_btn);
        ChangePwdActivity change = start(ChangePwdActivity.class, started(ChangePwdActivity.class));
        // Checks run in this order: old password, new password, repeat, match, then old password
        // against the server; each step fills just enough to reach the next toast.
        click(change, R.id.submit_btn);
        toast("请输入原密码");
        type(change, R.id.oldpwd_edit, "bad");
        click(change, R.id.submit_btn);
        toast("请输入新密码");
        type(change, R.id.newpwd_edit, "pw2222");
        click(change, R.id.submit_btn);
        toast("请重新输入新密码");
        type(change, R.id.newpwd1_edit, "pw3333");
        click(change, R.id.submit_btn);
        toast("两次输入密码不一致请检查");
        type(change, R.id.newpwd1_edit, "pw2222");
        click(change, R.id.submit_btn);
        // "bad" passes every local check and is refused only as a wrong old password.
        toast("原密码错误");
        type(change, R.id.oldpwd_edit, PWD);
        click(change, R.id.submit_btn);
        toast("修改成功");
        assertTrue(change.isFinishing());
        assertEquals("pw2222", MyApplication.getUserPwd());
        // The new password must also work for a fresh login.
        try {
            LoginActivity login = start(LoginActivity.class);
            type(login, R.id.phone_edit, PHONE);
            type(login, R.id.pwd_edit, "pw2222");
            click(login, R.id.bottom_btn);
            waitFor("logged in", login::isFinishing);
        } finally {
            // The server record is shared by later tests that log in with PWD, so it is reset even
            // if this test fails.
            me().pwd = PWD;
        }
    }

    @Test
    public void setsPayPasswordWithSmsCodeAndKeepsLoginPassword() {
        loggedIn();
        click(start(SafeCenterActivity.class), R.id.change_paypwd_btn);
        ChangePayPwdActivity pay = start(ChangePayPwdActivity.class, started(ChangePayPwdActivity.class));
        // The phone is shown masked, with only its first three and last four digits.
        assertEquals("138****0000", text(pay, R.id.tel_txt));
        click(pay, R.id.submit_btn);
        toast("请输入验证码");
        click(pay, R.id.get_code_btn);
        // After the code is sent the button shows seconds left and stays disabled.
        waitFor("countdown", () -> text(pay, R.id.get_code_btn).matches("\\d+s"));
        assertFalse(pay.findViewById(R.id.get_code_btn).isEnabled());
        type(pay, R.id.code_edit, "x");
        click(pay, R.id.submit_btn);
        toast("请输入支付密码");
        type(pay, R.id.pwd_edit, "888888");
        click(pay, R.id.submit_btn);
        toast("验证码错误");
        // The right code is read from the server's record of the SMS sent to PHONE.
        type(pay, R.id.code_edit, server.sms.get(PHONE));
        click(pay, R.id.submit_btn);
        waitFor("pay password set", () -> me().pay_pwd.equals("888888"));
        // Setting a pay password must not change the stored login password.
        assertEquals(PWD, MyApplication.getUserPwd());
        // After 61 seconds the countdown has ended and the button is back to its first text and
        // enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", text(pay, R.id.get_code_btn));
        assertTrue(pay.findViewById(R.id.get_code_btn).isEnabled());
    }

    @Test
    public void appliesToBeAgentOnceThenServerRefusesAgain() {
        View page = mine();
        click(page, R.id.daili_btn);
        ApplyAgentActivity apply = next(ApplyAgentActivity.class);
        // Checks run region first, then name, then phone.
        click(apply, R.id.submit_btn);
        toast("请选择代理区域");
        click(apply, R.id.choose_region_txt);
        waitFor("region picker", () -> apply.findViewById(R.id.options2) != null && apply.findViewById(R.id.options2).getHeight() > 0);
        // Both taps go to the second wheel, so the city changes while the province stays as it
        // was.
        tapNextRow(apply.findViewById(R.id.options2));
        tapNextRow(apply.findViewById(R.id.options2));
        // Idling the main looper lets the wheel's selection callbacks run before finish_btn reads
        // the choice.
        shadowOf(Looper.getMainLooper()).idle();
        click(apply, R.id.finish_btn);
        // The screen shows the region as "广东东莞市", while the server stores "广东省东莞市"; both forms are
        // checked.
        assertEquals("广东东莞市", text(apply, R.id.choose_region_txt));
        click(apply, R.id.submit_btn);
        toast("请输入姓名");
        type(apply, R.id.name_edit, "赵六");
        click(apply, R.id.submit_btn);
        toast("请输入联系方式");
        type(apply, R.id.tel_edit, "13811112222");
        click(apply, R.id.submit_btn);
        toast("申请已提交，请等待审核");
        assertTrue(apply.isFinishing());
        assertEquals("赵六/13811112222/广东省东莞市", me().agent.get("name") + "/" + me().agent.get("tel") + "/" + me().agent.get("area"));
        // A second application is refused with a toast, and no screen is launched.
        click(page, R.id.daili_btn);
        toast("您已提交代理申请，请等待审核");
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}

/*
 * Drives the account screens end to end against the in-process shop server: logging in from the
 * Mine tab, registering with an SMS code, a region and a licence image, returning to login from
 * registration, and losing the session. Each test types into real views, taps through submit and
 * checks the toast each refusal shows. It then reads the server's tokens, sms codes, users and
 * uploads to confirm what the client sent. pickImage is public and static so other screens' tests
 * can feed an image back through the picker's result path.
 */
package com.welbetro.dibancheng.ui.login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.welbetro.dibancheng.MyApplication;
import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.ShopTest;
import com.welbetro.dibancheng.ui.main.MainActivity;
import com.welbetro.dibancheng.ui.register.RegisterActivity;
import com.welbetro.dibancheng.ui.user_info.ChangeUsernameActivity;
import com.welbetro.dibancheng.ui.update_img.UpdateImgActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

/** J1 log in, J2 register (with J20's licence upload), J35 session expiry. */
public class AccountJobsTest extends ShopTest {

    /** A tap on the form's button, which only a clickable button takes. */
    private static void submit(Activity a) {
        // Asserting first makes a disabled button fail the test here, instead of letting a tap
        // that does nothing pass unnoticed.
        assertTrue(a.findViewById(R.id.bottom_btn).isClickable());
        click(a, R.id.bottom_btn);
    }

    @Test
    public void logsInFromMineTabAndMainShowsMine() {
        MainActivity main = start(MainActivity.class);
        tab(main, 4);
        // The login screen is built from the intent MainActivity started and kept under a
        // controller, so its lifecycle can be ended by hand once it finishes.
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class, started(LoginActivity.class)).setup();
        LoginActivity login = c.get();
        // The title only matches once the login index request has answered with the seed's title2
        // value.
        waitFor("login index", () -> text(login, R.id.title_txt).equals(server.seed.login.get("title2").getAsString()));
        assertEquals(server.seed.login.get("xieyibiaoti").getAsString(), text(login, R.id.xieyi_btn));
        // Empty fields leave the button unclickable, and a phone number alone is still not enough.
        assertFalse(login.findViewById(R.id.bottom_btn).isClickable());
        type(login, R.id.phone_edit, PHONE);
        assertFalse(login.findViewById(R.id.bottom_btn).isClickable());
        // A single space makes the field non-empty, so the button takes the tap while the password
        // check still fails. When the phone is then blanked as well, the phone toast appears, so
        // the phone is checked before the password.
        type(login, R.id.pwd_edit, " ");
        submit(login);
        toast("请输入密码");
        type(login, R.id.phone_edit, " ");
        submit(login);
        toast("请输入正确的手机号码");
        type(login, R.id.phone_edit, PHONE);
        type(login, R.id.pwd_edit, "wrong");
        submit(login);
        toast("账号或密码错误");
        assertFalse(MyApplication.isAutoLogin());
        type(login, R.id.pwd_edit, PWD);
        submit(login);
        waitFor("login closed", login::isFinishing);
        // Success stores the password and a token that the server maps back to the demo phone.
        assertTrue(MyApplication.isAutoLogin());
        assertEquals(PWD, MyApplication.getUserPwd());
        assertEquals(PHONE, server.tokens.get(MyApplication.getToken()));
        // Ending the login screen lets MainActivity resume and reload the Mine tab, which then
        // shows the demo user's nickname.
        c.pause().stop().destroy();
        waitFor("mine tab", () -> texts(main.findViewById(R.id.main_fragment_container)).contains("演示用户"));
    }

    @Test
    public void registersWithSmsCodeRegionAndLicenceThenLogsIn() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.register_btn);
        RegisterActivity reg = start(RegisterActivity.class, started(RegisterActivity.class));
        assertEquals(server.seed.login.get("xieyibiaoti").getAsString(), text(reg, R.id.xieyi_btn));
        String tel = "13700000077";
        // Four digits are refused before any code is requested.
        type(reg, R.id.phone_edit, "1370");
        click(reg, R.id.get_code_btn);
        toast("请输入正确的手机号码");
        type(reg, R.id.phone_edit, tel);
        click(reg, R.id.get_code_btn);
        // The button text becomes a seconds countdown, and the button stays disabled while it
        // runs.
        waitFor("countdown", () -> text(reg, R.id.get_code_btn).matches("\\d+s"));
        assertFalse(reg.findViewById(R.id.get_code_btn).isEnabled());
        assertTrue(server.sms.containsKey(tel));

        // Spaces fill the code and both password fields so the button is clickable. The toasts
        // below then show the order of checks: name, phone, code, password, repeated password,
        // region.
        type(reg, R.id.code_edit, " ");
        type(reg, R.id.pwd_edit, " ");
        type(reg, R.id.pwd1_edit, " ");
        submit(reg);
        toast("请输入姓名");
        type(reg, R.id.name_edit, "王五");
        type(reg, R.id.phone_edit, "1370000007");
        submit(reg);
        toast("请输入正确的手机号码");
        type(reg, R.id.phone_edit, tel);
        submit(reg);
        toast("请输入验证码");
        // The code is read from what the server generated for this number.
        type(reg, R.id.code_edit, server.sms.get(tel));
        submit(reg);
        toast("请输入密码");
        type(reg, R.id.pwd_edit, "abc123");
        submit(reg);
        toast("请再次输入密码");
        type(reg, R.id.pwd1_edit, "abc123");
        submit(reg);
        toast("请选择所在地区");

        click(reg, R.id.choose_region_txt);
        waitFor("region picker", () -> reg.findViewById(R.id.finish_btn) != null);
        // Finishing the picker without changes keeps its preset region; the codes stored for that
        // region are checked against the new user below.
        click(reg, R.id.finish_btn);
        assertEquals("广东广州市天河区", text(reg, R.id.choose_region_txt));

        click(reg, R.id.update_btn);
        UpdateImgActivity up = start(UpdateImgActivity.class, started(UpdateImgActivity.class));
        assertEquals("上传营业照或者门店照片", text(up, R.id.title_txt));
        click(up, R.id.submit_btn);
        toast("请选择需要上传的图片");
        // Four known bytes let the upload be compared byte for byte once registration is stored.
        File image = File.createTempFile("licence", ".png");
        Files.write(image.toPath(), new byte[]{1, 2, 3, 4});
        pickImage(up, R.id.take_photo_view, image);
        assertEquals(View.VISIBLE, up.findViewById(R.id.img_view).getVisibility());
        click(up, R.id.submit_btn);
        waitFor("uploaded", up::isFinishing);
        assertEquals("图片已上传", text(reg, R.id.update_btn));

        submit(reg);
        toast("注册成功，请登录");
        assertTrue(reg.isFinishing());
        ShopServer.User user = server.users.get(tel);
        assertEquals("王五", user.nickname);
        assertEquals("440000/440100/440106", user.province + "/" + user.city + "/" + user.country);
        // user.yingye holds a path whose last segment is the upload key, so a value ending in
        // /up/x.png is looked up as x.png.
        assertArrayEquals(new byte[]{1, 2, 3, 4}, server.uploads.get(user.yingye.substring(user.yingye.lastIndexOf('/') + 1)));

        // The login screen from the start of the test is still alive under the finished register
        // screen, so the new account logs in there.
        type(login, R.id.phone_edit, tel);
        type(login, R.id.pwd_edit, "abc123");
        submit(login);
        waitFor("logged in", login::isFinishing);
        assertEquals(tel, server.tokens.get(MyApplication.getToken()));
    }

    @Test
    public void loginOpenedFromRegisterClosesTheEarlierLoginToo() {
        LoginActivity first = start(LoginActivity.class);
        click(first, R.id.register_btn);
        RegisterActivity reg = start(RegisterActivity.class, started(RegisterActivity.class));
        click(reg, R.id.login_btn);
        // Choosing login from the register screen finishes it and starts a fresh login screen.
        assertTrue(reg.isFinishing());
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class, started(LoginActivity.class)).setup();
        type(c.get(), R.id.phone_edit, PHONE);
        type(c.get(), R.id.pwd_edit, PWD);
        submit(c.get());
        waitFor("logged in", c.get()::isFinishing);
        // Destroying the second login screen and settling must leave the first one finishing as
        // well, so no earlier login stays behind.
        c.pause().stop().destroy();
        settle();
        assertTrue(first.isFinishing());
    }

    /** Opens the picker popup, taps the album, and PictureSelector hands the image back as the library does. */
    public static void pickImage(Activity activity, int opener, File image) {
        // The opener shows a popup, and the album button is taken from the most recently shown
        // popup window.
        click(activity, opener);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pick_album_btn).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The picker must be started for a result with request code 188; the result below is
        // delivered against that same started intent.
        assertEquals(188, pick.requestCode);
        LocalMedia media = new LocalMedia();
        // Only the compress path is set, which is enough for the licence screen to show the image
        // and send it.
        media.setCompressPath(image.getPath());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
    }

    @Test
    public void expiredSessionClearsLoginAndOpensLogin() {
        loggedIn();
        // Clearing the server's tokens makes the stored token unknown, so the next request answers
        // that the session has expired.
        server.tokens.clear();
        start(MainActivity.class);
        toast("登录状态失效，请重新登录");
        assertFalse(MyApplication.isAutoLogin());
        assertEquals("", MyApplication.getToken());
        assertEquals("", MyApplication.getUserPwd());
        // The login intent carries FLAG_ACTIVITY_REORDER_TO_FRONT, so an existing login screen is
        // brought forward rather than a second one stacked on it.
        assertTrue((started(LoginActivity.class).getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);

        // The same expiry handling must hold for a request sent from another screen, here the
        // username change.
        loggedIn();
        server.tokens.clear();
        click(start(ChangeUsernameActivity.class), R.id.right_btn);
        waitFor("login screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        started(LoginActivity.class);
        assertFalse(MyApplication.isAutoLogin());
    }
}

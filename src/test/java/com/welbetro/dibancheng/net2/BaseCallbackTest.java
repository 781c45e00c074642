/*
 * Checks BaseCallback with the JSON converter that MyApplication installs, against a MockWebServer
 * whose address reaches the app through the shop.server property. post() queues one canned reply,
 * sends a login-form POST through OkGo, pumps the main looper until onFinish sets finished, and
 * keeps the recorded request. The fields collect what the callback and the counting BaseView saw,
 * and the tests read them after post returns. The cases cover four things: the token and system
 * parameters added to requests, an expired-login status that clears the saved login, a status-only
 * reply that keeps it, and a reply that is not JSON.
 */
package com.welbetro.dibancheng.net2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.welbetro.dibancheng.MyApplication;
import com.welbetro.dibancheng.bean.BaseResponse;
import com.welbetro.dibancheng.bean.TokenBean;
import com.welbetro.dibancheng.ui.base.BaseView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** BaseCallback and JsonConverter as MyApplication joins them, against a local HTTP server. */
@RunWith(RobolectricTestRunner.class)
public class BaseCallbackTest {
    private static MockWebServer server;
    /**
     * Bumped by the view below; JUnit builds a new instance for each test, so these counters start
     * at zero every time.
     */
    private int logins, shown, hidden;
    private Object body;
    private boolean finished;
    private RecordedRequest request;

    /**
     * Records how BaseCallback drives a screen by counting calls, without showing anything.
     */
    private final BaseView view = new BaseView() {
        public void showLoading() { shown++; }
        public void hideLoading() { hidden++; }
        public void navigateToLogin() { logins++; }
    };

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.start();
        // Set before any request is sent, so the app's requests reach this server.
        System.setProperty("shop.server", "http://127.0.0.1:" + server.getPort());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        System.clearProperty("shop.server");
        server.shutdown();
    }

    private <T> void post(String reply, BaseCallback<T> callback) throws Exception {
        server.enqueue(new MockResponse().setBody(reply));
        // The URL names another host, yet the request is answered by the local server, as the path
        // check in the first test shows.
        OkGo.<T>post("https://m.shop.example/UserApi/login/login_sub").params("username", "13800000000").execute(callback);
        // Allows up to 500 rounds of 10 ms, about five seconds, alternating a real sleep with
        // running the main looper where the callback is delivered.
        for (int i = 0; i < 500 && !finished; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("request finished", finished);
        // takeRequest removes the oldest recorded request, so each post reads the request it just
        // caused.
        request = server.takeRequest();
    }

    private class Callback<T> extends BaseCallback<T> {
        Callback() { super(view, true); }
        @Override public void onSuccess(Response<T> response) { body = response.body(); }
        /**
         * BaseCallback's own finish handling runs before finished lets post return.
         */
        @Override public void onFinish() { super.onFinish(); finished = true; }
    }

    @Test
    public void requestCarriesTokenAndSystem() throws Exception {
        MyApplication.setToken("tk-1");
        post("{\"code\":\"200\",\"status\":\"1\",\"info\":\"ok\",\"data\":{\"token\":\"tk-2\"}}",
                new Callback<BaseResponse<TokenBean>>() {});
        assertEquals("/UserApi/login/login_sub", request.getPath());
        String form = request.getBody().readUtf8();
        // The form has to carry the caller's username, the token saved in MyApplication and
        // system=android added by the app.
        assertTrue(form, form.contains("username=13800000000") && form.contains("token=tk-1") && form.contains("system=android"));
        assertEquals("tk-2", ((BaseResponse<TokenBean>) body).data.token);
        // With a view given, one request shows loading once and hides it once.
        assertEquals("loading shown, then hidden", "1 1", shown + " " + hidden);
    }

    @Test
    public void expiredLoginClearsSavedLoginAndNavigates() throws Exception {
        MyApplication.setToken("old");
        MyApplication.setAutoLogin(true);
        // A status of -1 with a data object counts as an expired login: a toast, the token
        // cleared, auto-login off and one navigation to login.
        post("{\"code\":\"200\",\"status\":\"-1\",\"info\":\"expired\",\"data\":{}}", new Callback<BaseResponse<TokenBean>>() {});
        assertEquals("登录状态失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", MyApplication.getToken());
        assertEquals(false, MyApplication.isAutoLogin());
        assertEquals(1, logins);

        // A callback made without a view clears the login the same way.
        MyApplication.setToken("old");
        // Reset because post waits on this flag, which the first request left true.
        finished = false;
        post("{\"code\":\"200\",\"status\":\"-1\",\"info\":\"expired\",\"data\":{}}", new BaseCallback<BaseResponse<TokenBean>>() {
            @Override public void onSuccess(Response<BaseResponse<TokenBean>> response) {}
            @Override public void onFinish() { super.onFinish(); finished = true; }
        });
        assertEquals("", MyApplication.getToken());
    }

    @Test
    public void statusOnlyReplyWithMinusOneKeepsLogin() throws Exception {
        MyApplication.setToken("kept");
        // The same status without a data field reaches onSuccess as an ordinary reply and leaves
        // the token and navigation untouched.
        post("{\"code\":\"200\",\"status\":\"-1\",\"info\":\"no\"}", new Callback<BaseResponse<Void>>() {});
        assertEquals("-1", ((BaseResponse<Void>) body).status);
        assertEquals("kept", MyApplication.getToken());
        assertEquals(0, logins);
    }

    @Test
    public void replyThatIsNotJsonToastsParseError() throws Exception {
        // An HTML body cannot be parsed as JSON, and the callback shows a parse-error toast.
        post("<html>busy</html>", new Callback<BaseResponse<TokenBean>>() {});
        assertEquals("解析数据错误", ShadowToast.getTextOfLatestToast());
    }
}

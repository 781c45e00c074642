/*
 * Application subclass that, when the process starts, sets up the Mob SDK, multidex, Utils and the
 * OkGo network stack, then copies the installed package's version code and name into static
 * fields. Its static getters and setters keep login state (auto-login flag, token, user name,
 * password) in SpUtils under fixed keys, so a getter and its setter must use the same key.
 * getInstance returns the object stored in onCreate and is null before onCreate runs.
 */
package com.welbetro.dibancheng;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.mob.MobSDK;
import com.welbetro.dibancheng.net.OkGoSetup;
import com.welbetro.dibancheng.utils.Utils;
import com.welbetro.dibancheng.utils.SpUtils;

/**
 * 全局的application
 */
public class MyApplication extends MultiDexApplication {
    private static volatile MyApplication instance;
    public static int versionCode;
    public static String versionName = "";
    public static String channel = "";//渠道
    public static String appTag = "";
    @Override
    public void onCreate() {
        super.onCreate();
        // Must be assigned before OkGoSetup.init below, because that method passes getInstance()
        // to OkGo.
        instance = this;
        MobSDK.init(this);
        MultiDex.install(this);
        Utils.init(this.getApplicationContext());
        //网络请求初始化
        OkGoSetup.init();

        //获取版本号
        PackageManager packageManager = getApplicationContext().getPackageManager();
        // If the package lookup fails, versionCode stays 0 and versionName stays the empty string
        // it starts with.
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionCode = packageInfo.versionCode;
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
    /**
     * BaseCallback.onError sets this to false, together with clearing the name, password and
     * token, when a response reports a failed login.
     */
    public static void setAutoLogin(boolean isAutoLogin) {
        SpUtils.putBoolean("user_auto_login", isAutoLogin);
    }

    public static boolean isAutoLogin() {
        return SpUtils.getBoolean("user_auto_login");
    }

    public static String getToken() {
        return SpUtils.getString("request_token");
    }

    public static void setToken(String token) {
        SpUtils.putString("request_token", token);
    }

    public static String getUserName() {
        return SpUtils.getString("user_name");
    }

    public static void setUserName(String userName) {
        SpUtils.putString("user_name", userName);
    }

    public static String getUserPwd() {
        return SpUtils.getString("user_pwd");
    }

    public static void setUserPwd(String userPwd) {
        SpUtils.putString("user_pwd", userPwd);
    }

    /**
     * @return application对象
     */
    public static MyApplication getInstance() {
        return instance;
    }
}

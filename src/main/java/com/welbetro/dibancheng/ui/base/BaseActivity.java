/*
 * Base activity that links each screen to its presenter and runs a fixed setup sequence in
 * onCreate. The sequence is optional EventBus registration, presenter creation and attachment,
 * status bar styling, layout inflation, view binding, and then the subclass hooks initData and
 * setupViews. It also supplies the shared BaseView behaviour: a lazily created loading dialog,
 * toasts and a jump to login. On destroy it cancels OkGo requests tagged with this activity,
 * detaches the presenter, and unregisters from the bus if it registered.
 */
package com.welbetro.dibancheng.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.eventbus.BusSubscriber;
import com.welbetro.dibancheng.ui.login.LoginActivity;
import com.welbetro.dibancheng.utils.NetworkUtils;
import com.welbetro.dibancheng.utils.ToastUtils;
import com.welbetro.dibancheng.view.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity基类
 *
 */
public abstract class BaseActivity<V, P extends BasePresenter<V>> extends AppCompatActivity implements BaseView, NetworkUtils.NetworkListener {
    /**
     * Assigned in onCreate by createPresenter before initData runs, so subclasses can use it from
     * initData onward.
     */
    protected P presenter;
    protected Activity activity;
    protected  LoadingDialog loadingDialog;//加载dialog

    /**
     * 绑定Layout布局
     *
     * @return
     */
    protected abstract int getLayoutId();

    /**
     * 绑定控件Views
     */
    protected void bindViews() {
        ButterKnife.bind(activity);
    }

    /**
     * 初始化需要传入的数据
     *
     * @param savedInstanceState
     */
    protected abstract void initData(Bundle savedInstanceState);

    /**
     * 设置控件之间的关联等
     */
    protected abstract void setupViews();

    /**
     * 创建具体的Presenter
     *
     * @return
     */
    public abstract P createPresenter();


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //注册EventBus事件总线--该代码可配置注解方式，是否注册
        if (this.getClass().isAnnotationPresent(BusSubscriber.class)) {
            // Only classes annotated with BusSubscriber register here. onDestroy checks the same
            // annotation, which keeps register and unregister paired.
            EventBus.getDefault().register(this);
        }

        presenter = createPresenter();
        presenter.attachView((V) this, this);
        activity = this;

        initImmersionBar();
        // setContentView must come before bindViews, because ButterKnife looks up views in the
        // inflated layout.
        setContentView(getLayoutId());
        bindViews();
        // initData runs before setupViews, so setupViews can rely on the data it prepared.
        initData(savedInstanceState);
        setupViews();
    }

    public void initImmersionBar(){
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true,0.2f)
                .init();
    }

    /**
     * 显示加载动画
     */
    @Override
    public void showLoading() {
        // The dialog is built on first use and reused afterwards. hideLoading does nothing until
        // that has happened.
        if(loadingDialog == null){
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.showDialog();
    }

    /**
     * 隐藏加载动画
     */
    @Override
    public void hideLoading() {
        if(loadingDialog!=null) loadingDialog.dismissDialog();
    }

    /**
     * 提示信息
     * @param text
     */
    public void showToast(CharSequence text) {
        ToastUtils.showShort(text);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only requests whose tag is this activity instance.
        OkGo.getInstance().cancelTag(this);
        presenter.detachView();
        //反注册EventBus
        if (this.getClass().isAnnotationPresent(BusSubscriber.class)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attaches again on every resume. Right after onCreate this repeats the same assignment.
        presenter.attachView((V) this, this);
    }


    /**
     * 返回
     */
    public void back(View view) {
        onBackPressed();
    }

    @Override
    public void onNetworkError() {
        ToastUtils.showShort("网络连接异常，请检查网络");
    }

    @Override
    public void onNetworkChanged(NetworkUtils.NetworkType networkType) {

    }

    @Override
    public void navigateToLogin() {
        Intent intent = new Intent(activity, LoginActivity.class);
        // REORDER_TO_FRONT brings an existing login activity in the task to the front instead of
        // stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }
}

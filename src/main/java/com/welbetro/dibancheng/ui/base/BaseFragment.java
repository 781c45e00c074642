/*
 * Base fragment that creates and attaches its presenter in onCreate and inflates its layout only
 * once. It reuses that root view whenever the fragment's view is recreated. It provides the shared
 * BaseView behaviour: a lazily built loading dialog, toasts and a jump to login. EventBus
 * registration follows the BusSubscriber annotation, as in the activity base. onDestroy detaches
 * the presenter, cancels OkGo requests tagged with this fragment, and unregisters from the bus.
 */
package com.welbetro.dibancheng.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.welbetro.dibancheng.eventbus.BusSubscriber;
import com.welbetro.dibancheng.ui.login.LoginActivity;
import com.welbetro.dibancheng.utils.ToastUtils;
import com.welbetro.dibancheng.view.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment 基类
 *
 */

public abstract class BaseFragment<V, P extends BasePresenter<V>> extends Fragment implements BaseView {
    protected Context context;
    protected P presenter;
    private View rootView;
    /**
     * Becomes true once, the first time the fragment is both visible and has a root view. The
     * shown code never resets it.
     */
    private boolean dataLoaded = false;
    protected LoadingDialog loadingDialog;//加载dialog


    /**
     * 获取视图布局
     *
     * @return
     */
    protected abstract int getLayoutId();

    protected abstract void initViews();

    public abstract P createPresenter();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holds the host activity from onCreate on. Subclasses use it for the loading dialog,
        // Glide loads and intents.
        this.context = getActivity();
        presenter = createPresenter();
        presenter.attachView((V) this, getActivity());

        //注册EventBus事件总线--该代码可配置注解方式，是否注册
        if (this.getClass().isAnnotationPresent(BusSubscriber.class)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, binding and initViews happen only on the first call. Later calls return the
        // same view, so whatever initViews set up survives view recreation.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), null);
            ButterKnife.bind(this, rootView);
            initViews();
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A View can have only one parent. A cached root still attached to the old container is
        // therefore removed before it is returned for re-adding.
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getUserVisibleHint() && rootView != null && !dataLoaded) {
            dataLoaded = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser && this.isVisible() && rootView != null && !dataLoaded) {
            dataLoaded = true;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 显示加载动画
     */
    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.showDialog();
    }

    /**
     * 隐藏加载动画
     */
    @Override
    public void hideLoading() {
        if (loadingDialog != null) loadingDialog.dismissDialog();
    }

    /**
     * 提示信息
     *
     * @param text
     */
    public void showToast(CharSequence text) {
        ToastUtils.showShort(text);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-attaches on each resume, after the detach-free pause.
        presenter.attachView((V) this, getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        OkGo.getInstance().cancelTag(this);
        if (this.getClass().isAnnotationPresent(BusSubscriber.class)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void navigateToLogin() {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }
}

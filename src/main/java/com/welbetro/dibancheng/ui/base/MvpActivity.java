/*
 * Activity base that keeps a second presenter, mvpPresenter, and calls initViews. Both happen only
 * after BaseActivity's onCreate has finished its own setup, including initData and setupViews. It
 * attaches that presenter again on each resume. On destroy it detaches it and cancels requests
 * tagged with this activity before the parent's destroy runs.
 */
package com.welbetro.dibancheng.ui.base;

import android.os.Bundle;

import com.lzy.okgo.OkGo;

public abstract class MvpActivity<V,P extends BasePresenter<V>> extends BaseActivity {

    protected P mvpPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mvpPresenter = createPresenter();
        mvpPresenter.attachView((V) this,this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mvpPresenter.attachView((V) this,this);
    }

    /**
     * 实现子类的initView();
     */
    protected abstract void initViews();

    /**
     * 创建具体的Presenter
     *
     * @return
     */
    @Override
    public abstract P createPresenter();

    @Override
    protected void onDestroy() {
        mvpPresenter.detachView();
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}

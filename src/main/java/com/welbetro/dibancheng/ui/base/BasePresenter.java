/*
 * Holds the current view for a presenter: attachView sets it, and detachView clears it to null.
 */
package com.welbetro.dibancheng.ui.base;

import android.app.Activity;

public abstract class BasePresenter<T> {

    public T view;

    public void attachView(T view, Activity activity) {
            this.view = view;
    }

    public void detachView() {
        this.view = null;
    }


}

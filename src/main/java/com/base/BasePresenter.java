package com.base;

import android.content.Context;

/**
 * Presenter of a screen. The screen wires it through {@link #setVM} before its views are set up,
 * which starts it ({@link #onStart()}); {@link #onDestroy()} releases what it subscribed.
 */
public abstract class BasePresenter<E extends BaseModel, T> {

    public Context mContext;
    public E mModel;
    public T mView;
    public RxManager mRxManager = new RxManager();

    /**
     * onStart runs inside this call, after mView and mModel are set; calling setVM again starts
     * the presenter again.
     */
    public void setVM(T view, E model) {
        mView = view;
        mModel = model;
        onStart();
    }

    public abstract void onStart();

    public void onDestroy() {
        mRxManager.clear();
    }
}

package com.base;

/**
 * Presenter of the screens that do their work themselves.
 */
public class EmptyPresenter extends BasePresenter<EmptyModel, Object> {

    /**
     * Nothing to start; such screens work without presenter callbacks.
     */
    @Override
    public void onStart() {
    }
}

package com.dranolor.travel.event;

import android.support.v4.app.Fragment;

/**
 * A fragment handed to ContainerActivity through the sticky bus, with whether the container allows
 * swipe-back (by default it does).
 */
public class StickyFragment {

    public Fragment targetFragment;
    /**
     * Stays true unless setSupportSwipeBack(false) is called.
     */
    public boolean supportSwipeBack = true;

    public static class Builder<T extends Fragment> {

        /**
         * create() returns this same instance every time, so later setter calls still change a
         * StickyFragment that was already created.
         */
        private final StickyFragment stickyFragment = new StickyFragment();

        public Builder<T> setTarget(T fragment) {
            stickyFragment.targetFragment = fragment;
            return this;
        }

        public Builder<T> setSupportSwipeBack(boolean supportSwipeBack) {
            stickyFragment.supportSwipeBack = supportSwipeBack;
            return this;
        }

        public StickyFragment create() {
            return stickyFragment;
        }
    }
}

package com.base;

/**
 * View side of a screen's contract; each contract's View adds its callbacks.
 */
public interface BaseView {
}

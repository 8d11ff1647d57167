package com.base;

/**
 * Data source of a screen, handed to its presenter.
 */
public interface BaseModel {
}

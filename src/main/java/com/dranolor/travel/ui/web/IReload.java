/*
 * A one-method callback, onRefreshClick, for whatever handles a refresh click.
 */
package com.dranolor.travel.ui.web;

public interface IReload {
    void onRefreshClick();
}

/*
 * Callback receiving a header view with its docking status and an attach-created flag.
 */
package com.dranolor.travel.ui.adapter.controller;

import android.view.View;

public interface IDockingHeaderUpdateListener {
    void onUpdate(View headerView, int dockingStatus, boolean isAttachCreated);
}

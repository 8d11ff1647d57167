/*
 * Defines three header docking-state codes and a query returning one for given header and item
 * positions.
 */
package com.dranolor.travel.ui.adapter.controller;

public interface IDockingController {
    int DOCKING_HEADER_HIDDEN = 1;
    int DOCKING_HEADER_DOCKING = 2;
    int DOCKING_HEADER_DOCKED = 3;

    int getDockingState(int headerPosition, int position);
}

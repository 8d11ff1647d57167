/*
 * Declares a presenter class for the live screen; it has no members.
 */
package com.dranolor.travel.ui.live;

public class LivePresenter {
}

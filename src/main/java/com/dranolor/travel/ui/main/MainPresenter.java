/*
 * Holds no members.
 */
package com.dranolor.travel.ui.main;

class MainPresenter {
}

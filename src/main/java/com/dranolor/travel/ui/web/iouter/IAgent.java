/*
 * One callback that takes an alert message string and returns a boolean.
 */
package com.dranolor.travel.ui.web.iouter;

/**
 * Html 代理
 */

public interface IAgent {

    boolean promptOnJsAlert(final String message);

}

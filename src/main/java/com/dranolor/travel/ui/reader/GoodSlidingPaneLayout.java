/*
 * An empty public class with no fields, methods or superclass.
 */
package com.dranolor.travel.ui.reader;

public class GoodSlidingPaneLayout {
}

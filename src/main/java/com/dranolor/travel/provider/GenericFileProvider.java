/*
 * Extends the support library FileProvider without adding or overriding anything.
 */
package com.dranolor.travel.provider;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {

}

// Replacement of DBFlow 4's IProperty (not served): a column or function that a SELECT can name.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {

    String getQuery();
}

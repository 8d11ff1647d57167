// Replacement of DBFlow 4's BaseContentProvider (not served): only its PropertyConverter, which the *_Table classes implement.
package com.raizlabs.android.dbflow.runtime;

import android.content.ContentProvider;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public abstract class BaseContentProvider extends ContentProvider {

    public interface PropertyConverter {
        IProperty fromName(String name);
    }
}

/*
 * Declares one typed query property per DownLoadRecord column and resolves column names to those
 * properties. getAllColumnProperties lists them in table order, while getProperty and
 * PROPERTY_CONVERTER map a quoted or unquoted name to the matching property.
 */
package com.dranolor.travel.data.pojo;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

@SuppressWarnings("all")
public final class DownLoadRecord_Table {
  /**
   * Delegates to getProperty, so an unknown column name throws here too.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String columnName) {
        return getProperty(columnName);
    }
  };

  public static final LongProperty id = new LongProperty(DownLoadRecord.class, "id");

  public static final Property<String> task_url = new Property<String>(DownLoadRecord.class, "task_url");

  public static final IntProperty type = new IntProperty(DownLoadRecord.class, "type");

  public static final Property<String> model_json = new Property<String>(DownLoadRecord.class, "model_json");

  public static final Property<String> token = new Property<String>(DownLoadRecord.class, "token");

  /**
   * Typed as Boolean, though the adapter writes this column as the integer 1 or 0.
   */
  public static final Property<Boolean> checked = new Property<Boolean>(DownLoadRecord.class, "checked");

  public static final IProperty[] getAllColumnProperties() {
    // The order matches the creation query's columns. A new array is built on every call, so
    // callers may modify it.
    return new IProperty[]{id,task_url,type,model_json,token,checked};
  }

  public static BaseProperty getProperty(String columnName) {
    // Wrapping the name in backticks when they are absent lets both id and `id` reach the same
    // case label.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`task_url`": {
        return task_url;
      }
      case "`type`": {
        return type;
      }
      case "`model_json`": {
        return model_json;
      }
      case "`token`": {
        return token;
      }
      case "`checked`": {
        return checked;
      }
      default: {
        // Matching is exact and case-sensitive, so a name such as ID throws instead of returning
        // null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}

/*
 * Defines one typed property per DataCache column for building queries and binding values. The
 * interceptor uses url and params in its lookups, and the adapter uses each column's cursor key
 * when binding values. getProperty resolves a column name to its property.
 */
package com.dranolor.travel.data.cache;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * This is generated code. Please do not modify
 */
public final class DataCache_Table {
  /**
   * Lets content-provider code turn column names into properties through getProperty.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override  public IProperty fromName(String name) {
      return getProperty(name);
    }
  };

  public static final LongProperty id = new LongProperty(DataCache.class, "id");
  public static final Property<String> url = new Property<String> (DataCache.class, "url");
  public static final Property<String> params = new Property<String> (DataCache.class, "params");
  public static final Property<String> datas = new Property<String> (DataCache.class, "datas");
  //接口缓存的时间
  public static final IntProperty cache_time = new IntProperty(DataCache.class, "cache_time");
  //接口请求,添加缓存的时间
  public static final LongProperty add_time = new LongProperty(DataCache.class, "add_time");

  public static final IProperty[] getAllColumnProperties() {
    // The order matches the column order in the adapter's creation query.
    return new IProperty[]{id,url,params,datas,cache_time,add_time};
  }

  public static BaseProperty getProperty(String columnName) {
    // Normalizes the name to the backtick-quoted form that the case labels use, so "url" and
    // "`url`" both match.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": return id; 
      case "`url`": return url; 
      case "`params`": return params; 
      case "`datas`": return datas; 
      case "`cache_time`": return cache_time; 
      case "`add_time`": return add_time; 
      // Any name other than the six columns throws.
      default: throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}

/*
 * Declares one typed DBFlow query property for each DailyAudio column, used to build conditions
 * such as id.eq(...) and to turn column names back into properties. The property types set the
 * value types that comparisons accept. id and add_time are LongProperty, price is FloatProperty,
 * the counts, file_size and resource_id are IntProperty, and the text columns are
 * Property<String>. Name lookup goes through getProperty, which both the content-provider
 * converter and DailyAudio_Adapter use.
 */
package com.dranolor.travel.data.pojo;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.FloatProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class DailyAudio_Table {
  /**
   * DailyAudio_Adapter builds its only primary-key condition from this property.
   */
  public static final LongProperty id = new LongProperty(DailyAudio.class, "id");

  public static final Property<String> token = new Property<String>(DailyAudio.class, "token");

  public static final IntProperty like_count = new IntProperty(DailyAudio.class, "like_count");

  public static final Property<String> resource_content = new Property<String>(DailyAudio.class, "resource_content");

  public static final Property<String> image_url = new Property<String>(DailyAudio.class, "image_url");

  public static final Property<String> resource_type = new Property<String>(DailyAudio.class, "resource_type");

  public static final IntProperty file_size = new IntProperty(DailyAudio.class, "file_size");

  public static final Property<String> resource_enclosure = new Property<String>(DailyAudio.class, "resource_enclosure");

  public static final Property<String> category_id = new Property<String>(DailyAudio.class, "category_id");

  public static final FloatProperty price = new FloatProperty(DailyAudio.class, "price");

  public static final IntProperty worthy_count = new IntProperty(DailyAudio.class, "worthy_count");

  public static final IntProperty resource_id = new IntProperty(DailyAudio.class, "resource_id");

  public static final Property<String> resource_name = new Property<String>(DailyAudio.class, "resource_name");

  public static final LongProperty add_time = new LongProperty(DailyAudio.class, "add_time");

  public static final Property<String> audio_file_url = new Property<String>(DailyAudio.class, "audio_file_url");

  public static final IntProperty sold_count = new IntProperty(DailyAudio.class, "sold_count");

  /**
   * Builds a new array on each call in the table's column order, id first. A caller may change the
   * returned array without affecting later calls.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{id,token,like_count,resource_content,image_url,resource_type,file_size,resource_enclosure,category_id,price,worthy_count,resource_id,resource_name,add_time,audio_file_url,sold_count};
  }

  /**
   * Lets a content provider turn a column name into its property through the same lookup,
   * including the exception for unknown names.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String columnName) {
        return DailyAudio_Table.getProperty(columnName);
    }
  };

  /**
   * quoteIfNeeded wraps a bare name in backticks, so both "price" and "`price`" reach the `price`
   * case. The match is exact and case-sensitive, so "Price", or a column from another table, falls
   * to the default and throws.
   */
  public static BaseProperty getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`token`": {
        return token;
      }
      case "`like_count`": {
        return like_count;
      }
      case "`resource_content`": {
        return resource_content;
      }
      case "`image_url`": {
        return image_url;
      }
      case "`resource_type`": {
        return resource_type;
      }
      case "`file_size`": {
        return file_size;
      }
      case "`resource_enclosure`": {
        return resource_enclosure;
      }
      case "`category_id`": {
        return category_id;
      }
      case "`price`": {
        return price;
      }
      case "`worthy_count`": {
        return worthy_count;
      }
      case "`resource_id`": {
        return resource_id;
      }
      case "`resource_name`": {
        return resource_name;
      }
      case "`add_time`": {
        return add_time;
      }
      case "`audio_file_url`": {
        return audio_file_url;
      }
      case "`sold_count`": {
        return sold_count;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}

/*
 * Maps DailyAudio objects to and from rows of the DailyAudio SQLite table, following DBFlow's
 * ModelAdapter contract. Writes go two ways: ContentValues keyed by column name, or positional
 * binds into prepared INSERT statements whose column order is fixed by the two query strings
 * below. Reads copy each cursor column back through the model's setters or public fields. The id
 * column is the auto-increment key: it is left out of the plain insert so SQLite assigns it,
 * stored back through updateAutoIncrement, and used alone for existence checks. Column names and
 * typed properties come from DailyAudio_Table.
 */
package com.dranolor.travel.data.pojo;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class DailyAudio_Adapter extends ModelAdapter<DailyAudio> {
  public DailyAudio_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);

  }

  @Override
  public final Class<DailyAudio> getModelClass() {
    return DailyAudio.class;
  }

  @Override
  public final String getTableName() {
    return "`DailyAudio`";
  }

  /**
   * Stores the new key reported for an inserted row; longValue accepts any Number subtype, so an
   * Integer 42 and a Long 42 both give model.id = 42.
   */
  @Override
  public final void updateAutoIncrement(DailyAudio model, Number id) {
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(DailyAudio model) {
    return model.id;
  }

  /**
   * Must name the one AUTOINCREMENT column declared in getCreationQuery.
   */
  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return DailyAudio_Table.getAllColumnProperties();
  }

  /**
   * Fills the 15 columns other than id. A null string field becomes SQL NULL through putNull
   * rather than being left out, so every key is present in the ContentValues.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, DailyAudio model) {
    if (model.token != null) {
      values.put(DailyAudio_Table.token.getCursorKey(), model.token);
    } else {
      values.putNull(DailyAudio_Table.token.getCursorKey());
    }

      // Primitive getters cannot return null, so there is no null branch; a count that was never
      // set is stored as 0, not NULL.
      values.put(DailyAudio_Table.like_count.getCursorKey(), model.getLike_count());

    if (model.getResource_content() != null) {
      values.put(DailyAudio_Table.resource_content.getCursorKey(), model.getResource_content());
    } else {
      values.putNull(DailyAudio_Table.resource_content.getCursorKey());
    }

    if (model.getImage_url() != null) {
      values.put(DailyAudio_Table.image_url.getCursorKey(), model.getImage_url());
    } else {
      values.putNull(DailyAudio_Table.image_url.getCursorKey());
    }

    if (model.getResource_type() != null) {
      values.put(DailyAudio_Table.resource_type.getCursorKey(), model.getResource_type());
    } else {
      values.putNull(DailyAudio_Table.resource_type.getCursorKey());
    }

      values.put(DailyAudio_Table.file_size.getCursorKey(), model.getFile_size());

    if (model.getResource_enclosure() != null) {
      values.put(DailyAudio_Table.resource_enclosure.getCursorKey(), model.getResource_enclosure());
    } else {
      values.putNull(DailyAudio_Table.resource_enclosure.getCursorKey());
    }

    if (model.getCategory_id() != null) {
      values.put(DailyAudio_Table.category_id.getCursorKey(), model.getCategory_id());
    } else {
      values.putNull(DailyAudio_Table.category_id.getCursorKey());
    }

      values.put(DailyAudio_Table.price.getCursorKey(), model.getPrice());

      values.put(DailyAudio_Table.worthy_count.getCursorKey(), model.getWorthy_count());

      values.put(DailyAudio_Table.resource_id.getCursorKey(), model.resource_id);

    if (model.getResource_name() != null) {
      values.put(DailyAudio_Table.resource_name.getCursorKey(), model.getResource_name());
    } else {
      values.putNull(DailyAudio_Table.resource_name.getCursorKey());
    }

      values.put(DailyAudio_Table.add_time.getCursorKey(), model.getAdd_time());

    if (model.getAudio_file_url() != null) {
      values.put(DailyAudio_Table.audio_file_url.getCursorKey(), model.getAudio_file_url());
    } else {
      values.putNull(DailyAudio_Table.audio_file_url.getCursorKey());
    }

      values.put(DailyAudio_Table.sold_count.getCursorKey(), model.getSold_count());

  }

  /**
   * Same values as bindToInsertValues with id added first, so the values address a specific row; a
   * model that was never inserted carries whatever id it holds, often 0.
   */
  @Override
  public final void bindToContentValues(ContentValues values, DailyAudio model) {
    values.put(DailyAudio_Table.id.getCursorKey(), model.id);
    bindToInsertValues(values, model);
  }

  /**
   * Binds the 15 non-id columns at positions start+1 to start+15, in the order of
   * getInsertStatementQuery. With start 0 that gives placeholders 1 to 15. Moving one bind here
   * without changing both query strings shifts every later value into the wrong column.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DailyAudio model, int start) {
    if (model.token != null) {
      statement.bindString(start + 1, model.token);
    } else {
      statement.bindNull(start + 1);
    }

    statement.bindLong(start + 2, model.getLike_count());

    if (model.getResource_content() != null) {
      statement.bindString(start + 3, model.getResource_content());
    } else {
      statement.bindNull(start + 3);
    }

    if (model.getImage_url() != null) {
      statement.bindString(start + 4, model.getImage_url());
    } else {
      statement.bindNull(start + 4);
    }

    if (model.getResource_type() != null) {
      statement.bindString(start + 5, model.getResource_type());
    } else {
      statement.bindNull(start + 5);
    }

    statement.bindLong(start + 6, model.getFile_size());

    if (model.getResource_enclosure() != null) {
      statement.bindString(start + 7, model.getResource_enclosure());
    } else {
      statement.bindNull(start + 7);
    }

    if (model.getCategory_id() != null) {
      statement.bindString(start + 8, model.getCategory_id());
    } else {
      statement.bindNull(start + 8);
    }

    // Bound as a double into a REAL column; loadFromCursor reads it back with getFloat.
    statement.bindDouble(start + 9, model.getPrice());

    statement.bindLong(start + 10, model.getWorthy_count());

    statement.bindLong(start + 11, model.resource_id);

    if (model.getResource_name() != null) {
      statement.bindString(start + 12, model.getResource_name());
    } else {
      statement.bindNull(start + 12);
    }

    statement.bindLong(start + 13, model.getAdd_time());

    if (model.getAudio_file_url() != null) {
      statement.bindString(start + 14, model.getAudio_file_url());
    } else {
      statement.bindNull(start + 14);
    }

    statement.bindLong(start + 15, model.getSold_count());

  }

  /**
   * Puts id at placeholder 1 and passes start 1, so token lands at 2 and sold_count at 16. That
   * matches the 16 placeholders of getCompiledStatementQuery.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, DailyAudio model) {
    statement.bindLong(1 , model.id);
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Leaves out id so SQLite picks the next AUTOINCREMENT value; its 15 placeholders are filled by
   * bindToInsertStatement with start 0.
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `DailyAudio`(`token`,`like_count`,`resource_content`,`image_url`,`resource_type`,`file_size`,`resource_enclosure`,`category_id`,`price`,`worthy_count`,`resource_id`,`resource_name`,`add_time`,`audio_file_url`,`sold_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Lists id as the first of 16 columns, so the id held by the model is written as given rather
   * than assigned by SQLite.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DailyAudio`(`id`,`token`,`like_count`,`resource_content`,`image_url`,`resource_type`,`file_size`,`resource_enclosure`,`category_id`,`price`,`worthy_count`,`resource_id`,`resource_name`,`add_time`,`audio_file_url`,`sold_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * IF NOT EXISTS makes this do nothing when the table is already present, so editing the column
   * list here does not alter an existing table.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `DailyAudio`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`token` TEXT,`like_count` INTEGER,`resource_content` TEXT,`image_url` TEXT,`resource_type` TEXT,`file_size` INTEGER,`resource_enclosure` TEXT,`category_id` TEXT,`price` REAL,`worthy_count` INTEGER,`resource_id` INTEGER,`resource_name` TEXT,`add_time` INTEGER,`audio_file_url` TEXT,`sold_count` INTEGER);";
  }

  /**
   * Looks up each column by name, so the cursor may hold any subset of columns in any order. A
   * column that is absent or NULL resets its field to 0 or null instead of keeping the model's
   * earlier value, so a reused model carries no stale data.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, DailyAudio model) {
    int indexid = cursor.getColumnIndex("id");
    // -1 means the query did not select this column; isNull separates SQL NULL from a stored
    // value.
    if(indexid != -1 && !cursor.isNull(indexid)) {
      model.id = cursor.getLong(indexid);
    } else {
      model.id = 0;
    }
    int indextoken = cursor.getColumnIndex("token");
    if(indextoken != -1 && !cursor.isNull(indextoken)) {
      model.token = cursor.getString(indextoken);
    } else {
      model.token = null;
    }
    int indexlike_count = cursor.getColumnIndex("like_count");
    if(indexlike_count != -1 && !cursor.isNull(indexlike_count)) {
      model.setLike_count(cursor.getInt(indexlike_count));
    } else {
      model.setLike_count(0);
    }
    int indexresource_content = cursor.getColumnIndex("resource_content");
    if(indexresource_content != -1 && !cursor.isNull(indexresource_content)) {
      model.setResource_content(cursor.getString(indexresource_content));
    } else {
      model.setResource_content(null);
    }
    int indeximage_url = cursor.getColumnIndex("image_url");
    if(indeximage_url != -1 && !cursor.isNull(indeximage_url)) {
      model.setImage_url(cursor.getString(indeximage_url));
    } else {
      model.setImage_url(null);
    }
    int indexresource_type = cursor.getColumnIndex("resource_type");
    if(indexresource_type != -1 && !cursor.isNull(indexresource_type)) {
      model.setResource_type(cursor.getString(indexresource_type));
    } else {
      model.setResource_type(null);
    }
    int indexfile_size = cursor.getColumnIndex("file_size");
    if(indexfile_size != -1 && !cursor.isNull(indexfile_size)) {
      model.setFile_size(cursor.getInt(indexfile_size));
    } else {
      model.setFile_size(0);
    }
    int indexresource_enclosure = cursor.getColumnIndex("resource_enclosure");
    if(indexresource_enclosure != -1 && !cursor.isNull(indexresource_enclosure)) {
      model.setResource_enclosure(cursor.getString(indexresource_enclosure));
    } else {
      model.setResource_enclosure(null);
    }
    int indexcategory_id = cursor.getColumnIndex("category_id");
    if(indexcategory_id != -1 && !cursor.isNull(indexcategory_id)) {
      model.setCategory_id(cursor.getString(indexcategory_id));
    } else {
      model.setCategory_id(null);
    }
    int indexprice = cursor.getColumnIndex("price");
    if(indexprice != -1 && !cursor.isNull(indexprice)) {
      // getFloat narrows the stored REAL to float precision before it reaches setPrice.
      model.setPrice(cursor.getFloat(indexprice));
    } else {
      model.setPrice(0);
    }
    int indexworthy_count = cursor.getColumnIndex("worthy_count");
    if(indexworthy_count != -1 && !cursor.isNull(indexworthy_count)) {
      model.setWorthy_count(cursor.getInt(indexworthy_count));
    } else {
      model.setWorthy_count(0);
    }
    int indexresource_id = cursor.getColumnIndex("resource_id");
    if(indexresource_id != -1 && !cursor.isNull(indexresource_id)) {
      model.resource_id = cursor.getInt(indexresource_id);
    } else {
      model.resource_id = 0;
    }
    int indexresource_name = cursor.getColumnIndex("resource_name");
    if(indexresource_name != -1 && !cursor.isNull(indexresource_name)) {
      model.setResource_name(cursor.getString(indexresource_name));
    } else {
      model.setResource_name(null);
    }
    int indexadd_time = cursor.getColumnIndex("add_time");
    if(indexadd_time != -1 && !cursor.isNull(indexadd_time)) {
      model.setAdd_time(cursor.getLong(indexadd_time));
    } else {
      model.setAdd_time(0);
    }
    int indexaudio_file_url = cursor.getColumnIndex("audio_file_url");
    if(indexaudio_file_url != -1 && !cursor.isNull(indexaudio_file_url)) {
      model.setAudio_file_url(cursor.getString(indexaudio_file_url));
    } else {
      model.setAudio_file_url(null);
    }
    int indexsold_count = cursor.getColumnIndex("sold_count");
    if(indexsold_count != -1 && !cursor.isNull(indexsold_count)) {
      model.setSold_count(cursor.getInt(indexsold_count));
    } else {
      model.setSold_count(0);
    }
  }

  /**
   * Returns false for an id of 0 or below, such as the 0 set here for a missing id, without
   * querying. Otherwise it counts rows matching the id, so a model with id 7 exists only when a
   * row with id 7 is present.
   */
  @Override
  public final boolean exists(DailyAudio model, DatabaseWrapper wrapper) {
    return model.id > 0 && new Select(Method.count()).from(DailyAudio.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  /**
   * Identity is the id alone; the other 15 columns play no part, so two models with equal content
   * but different ids match different rows.
   */
  @Override
  public final ConditionGroup getPrimaryConditionClause(DailyAudio model) {
    ConditionGroup clause = ConditionGroup.clause();
        clause.and(DailyAudio_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final DailyAudio newInstance() {
    return new DailyAudio();
  }

  /**
   * Delegates to DailyAudio_Table.getProperty, which throws IllegalArgumentException for a name it
   * does not know.
   */
  @Override
  public final BaseProperty getProperty(String columnName) {
    return DailyAudio_Table.getProperty(columnName);
  }
}

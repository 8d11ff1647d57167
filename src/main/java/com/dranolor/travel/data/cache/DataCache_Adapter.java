/*
 * Maps DataCache objects to rows of the `DataCache` SQLite table for the ORM. Insert binding
 * covers the five data columns and leaves id to AUTOINCREMENT. Full binding prepends the id. Rows
 * are identified only by id, both for existence checks and for updates. Cursor loading turns
 * absent or NULL columns into null or 0.
 */
package com.dranolor.travel.data.cache;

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

/**
 * This is generated code. Please do not modify
 */
public final class DataCache_Adapter extends ModelAdapter<DataCache> {

  public DataCache_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    // The holder argument is not used; only the database definition reaches the superclass.
    super(databaseDefinition);
  }

  @Override
  public final Class<DataCache> getModelClass() {
    return DataCache.class;
  }

  @Override
  public final String getTableName() {
    return "`DataCache`";
  }

  @Override
  public final void updateAutoIncrement(DataCache model, Number id) {
    // Writes the row id SQLite generated back onto the model after an insert.
    model.id =  id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(DataCache model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return DataCache_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, DataCache model) {
    // Null strings become explicit SQL NULLs, so every data column is always present in the
    // values.
    if (model.getUrl() != null) {
      values.put(DataCache_Table.url.getCursorKey(), model.getUrl());
    } else {
      values.putNull(DataCache_Table.url.getCursorKey());
    }

    if (model.getParams() != null) {
      values.put(DataCache_Table.params.getCursorKey(), model.getParams());
    } else {
      values.putNull(DataCache_Table.params.getCursorKey());
    }

    if (model.getDatas() != null) {
      values.put(DataCache_Table.datas.getCursorKey(), model.getDatas());
    } else {
      values.putNull(DataCache_Table.datas.getCursorKey());
    }

    // cache_time and add_time are primitives and are always bound, never NULL.
    values.put(DataCache_Table.cache_time.getCursorKey(), model.getCache_time());
    values.put(DataCache_Table.add_time.getCursorKey(), model.getAdd_time());
  }

  @Override
  public final void bindToContentValues(ContentValues values, DataCache model) {
    // The id is bound here but left out of the insert-only values.
    values.put(DataCache_Table.id.getCursorKey(), model.id);
    bindToInsertValues(values, model);
  }

  /**
   * Positions are offset by start. With start 1, as bindToStatement passes, url lands at index 2
   * after id at index 1, matching the column order of getCompiledStatementQuery.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, DataCache model, int start) {
    if (model.getUrl() != null) {
      sqLiteStatement.bindString(start + 1, model.getUrl());
    } else {
      sqLiteStatement.bindNull(start + 1);
    }
    if (model.getParams() != null) {
      sqLiteStatement.bindString(start + 2, model.getParams());
    } else {
      sqLiteStatement.bindNull(start + 2);
    }
    if (model.getDatas() != null) {
      sqLiteStatement.bindString(start + 3, model.getDatas());
    } else {
      sqLiteStatement.bindNull(start + 3);
    }
    sqLiteStatement.bindLong(start + 4, model.getCache_time());
    sqLiteStatement.bindLong(start + 5, model.getAdd_time());
  }

  @Override
  public final void bindToStatement(DatabaseStatement sqLiteStatement, DataCache model) {
    sqLiteStatement.bindLong(1, model.id);
    bindToInsertStatement(sqLiteStatement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    // id is omitted so SQLite assigns it.
    return "INSERT INTO `DataCache`(`url`,`params`,`datas`,`cache_time`,`add_time`) VALUES (?,?,?,?,?)";
  }

  @Override
  
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DataCache`(`id`,`url`,`params`,`datas`,`cache_time`,`add_time`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The table has no unique constraint on url and params; one row per pair depends on the
    // interceptor checking before it inserts.
    return "CREATE TABLE IF NOT EXISTS `DataCache`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`url` TEXT,`params` TEXT,`datas` TEXT,`cache_time` INTEGER,`add_time` INTEGER);";
  }

  /**
   * For each column, an index of -1 (column absent from the cursor) or a NULL value falls back to
   * null for strings and 0 for numbers. For example, a NULL add_time loads as 0, which makes that
   * row look long expired to the interceptor.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, DataCache model) {
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      model.id = 0;
    }

    int index_url = cursor.getColumnIndex("url");
    if (index_url != -1 && !cursor.isNull(index_url)) {
      model.setUrl(cursor.getString(index_url));
    } else {
      model.setUrl(null);
    }

    int index_params = cursor.getColumnIndex("params");
    if (index_params != -1 && !cursor.isNull(index_params)) {
      model.setParams(cursor.getString(index_params));
    } else {
      model.setParams(null);
    }

    int index_datas = cursor.getColumnIndex("datas");
    if (index_datas != -1 && !cursor.isNull(index_datas)) {
      model.setDatas(cursor.getString(index_datas));
    } else {
      model.setDatas(null);
    }

    int index_cache_time = cursor.getColumnIndex("cache_time");
    if (index_cache_time != -1 && !cursor.isNull(index_cache_time)) {
      model.setCache_time(cursor.getInt(index_cache_time));
    } else {
      model.setCache_time(0);
    }

    int index_add_time = cursor.getColumnIndex("add_time");
    if (index_add_time != -1 && !cursor.isNull(index_add_time)) {
      model.setAdd_time(cursor.getLong(index_add_time));
    } else {
      model.setAdd_time(0);
    }
  }

  @Override
  public final boolean exists(DataCache model, DatabaseWrapper wrapper) {
    // An id of 0 or below is treated as unsaved without running the count query.
    return model.id > 0 && new Select(Method.count()).from(DataCache.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(DataCache model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Updates and deletes match on id alone, which is why the interceptor copies the found row's
    // id before updating.
    clause.and(DataCache_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final DataCache newInstance() {
    return new DataCache();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    // Unknown names throw, as DataCache_Table.getProperty does.
    return DataCache_Table.getProperty(name);
  }
}

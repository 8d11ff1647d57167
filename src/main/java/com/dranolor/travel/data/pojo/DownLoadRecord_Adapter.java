/*
 * Maps DownLoadRecord objects to and from a SQLite table through DBFlow's ModelAdapter contract.
 * It supplies the table name, the creation and insert SQL, and the column bindings. The insert
 * path leaves the id column out so the database assigns it, and updateAutoIncrement then writes
 * that id back onto the model. The full-row path binds the id first and shifts every other column
 * one slot right. loadFromCursor reads columns by name and falls back to 0, null or false for any
 * missing or NULL column, and exists treats an id of zero or less as not stored.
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

@SuppressWarnings("all")
public final class DownLoadRecord_Adapter extends ModelAdapter<DownLoadRecord> {
  public DownLoadRecord_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DownLoadRecord> getModelClass() {
    return DownLoadRecord.class;
  }

  @Override
  public final String getTableName() {
    return "`DownLoadRecord`";
  }

  @Override
  public final void updateAutoIncrement(DownLoadRecord model, Number id) {
    // Stores the row id the database assigned. The Number is narrowed with longValue, so both an
    // Integer and a Long work.
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(DownLoadRecord model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return DownLoadRecord_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, DownLoadRecord model) {
    // Each nullable string uses putNull when absent, so the key is still present and the column is
    // written as SQL NULL rather than skipped.
    if (model.task_url != null) {
      values.put(DownLoadRecord_Table.task_url.getCursorKey(), model.task_url);
    } else {
      values.putNull(DownLoadRecord_Table.task_url.getCursorKey());
    }
    values.put(DownLoadRecord_Table.type.getCursorKey(), model.type);
    if (model.model_json != null) {
      values.put(DownLoadRecord_Table.model_json.getCursorKey(), model.model_json);
    } else {
      values.putNull(DownLoadRecord_Table.model_json.getCursorKey());
    }
    if (model.token != null) {
      values.put(DownLoadRecord_Table.token.getCursorKey(), model.token);
    } else {
      values.putNull(DownLoadRecord_Table.token.getCursorKey());
    }
    // SQLite has no boolean type, so checked is stored as 1 or 0, and loadFromCursor treats only 1
    // as true.
    values.put(DownLoadRecord_Table.checked.getCursorKey(), model.checked ? 1 : 0);
  }

  @Override
  public final void bindToContentValues(ContentValues values, DownLoadRecord model) {
    // Unlike the insert values, this set also carries the model's existing id alongside the other
    // five columns.
    values.put(DownLoadRecord_Table.id.getCursorKey(), model.id);
    bindToInsertValues(values, model);
  }

  /**
   * Indices are 1-based and offset by start. With start 0, which matches the five-placeholder
   * insert query, task_url binds at 1 and checked at 5. With start 1 they move to 2 through 6,
   * behind the id.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DownLoadRecord model,
      int start) {
    if (model.task_url != null) {
      statement.bindString(start + 1, model.task_url);
    } else {
      statement.bindNull(start + 1);
    }
    statement.bindLong(start + 2, model.type);
    if (model.model_json != null) {
      statement.bindString(start + 3, model.model_json);
    } else {
      statement.bindNull(start + 3);
    }
    if (model.token != null) {
      statement.bindString(start + 4, model.token);
    } else {
      statement.bindNull(start + 4);
    }
    statement.bindLong(start + 5, model.checked ? 1 : 0);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, DownLoadRecord model) {
    // The id takes slot 1, the first column of the compiled query, so the remaining columns are
    // bound with start 1.
    statement.bindLong(1 , model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    // This column order must match the bind order in bindToInsertStatement; reordering one without
    // the other puts values in the wrong columns.
    return "INSERT INTO `DownLoadRecord`(`task_url`,`type`,`model_json`,`token`,`checked`) VALUES (?,?,?,?,?)"; }

  @Override
  public final String getCompiledStatementQuery() 
      {
      return "INSERT INTO `DownLoadRecord`(`id`,`task_url`,`type`,`model_json`,`token`,`checked`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation a no-op on an existing table, and AUTOINCREMENT keeps
    // ids of deleted rows from being reused.
    return "CREATE TABLE IF NOT EXISTS `DownLoadRecord`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`task_url` TEXT,`type` INTEGER,`model_json` TEXT,`token` TEXT,`checked` INTEGER);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, DownLoadRecord model) {
    // getColumnIndex returns -1 when the cursor lacks the column, as with a narrower projection.
    // Both that case and a NULL value reset the field to its default, so a reused model keeps no
    // stale value.
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
            model.id = 0;
    }
    int index_task_url = cursor.getColumnIndex("task_url");
    if(index_task_url != -1 && !cursor.isNull(index_task_url)) {
      model.task_url = cursor.getString(index_task_url);
    } else {
      model.task_url = null;
    }
    int index_type = cursor.getColumnIndex("type");
    if(index_type != -1 && !cursor.isNull(index_type)) {
      model.type = cursor.getInt(index_type);
    } else {
            model.type = 0;
    }
    int index_model_json = cursor.getColumnIndex("model_json");
    if(index_model_json != -1 && !cursor.isNull(index_model_json)) {
      model.model_json = cursor.getString(index_model_json);
    } else {
      model.model_json = null;
    }
    int index_token = cursor.getColumnIndex("token");
    if(index_token != -1 && !cursor.isNull(index_token)) {
      model.token = cursor.getString(index_token);
    } else {
      model.token = null;
    }
    int index_checked = cursor.getColumnIndex("checked");
    if(index_checked != -1 && !cursor.isNull(index_checked)) {
      // Only a stored 1 reads as true; 0 or any other integer, such as 2, reads as false.
      model.checked = cursor.getInt(index_checked) == 1;
    } else {
            model.checked = false;
    }
  }

  @Override
  public final boolean exists(DownLoadRecord model, DatabaseWrapper wrapper) {
    // An id of 0 or below returns false without querying. Otherwise it counts the rows whose id
    // equals the model's and reports whether any exist.
    return model.id > 0 && new Select(Method.count()).from(DownLoadRecord.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(DownLoadRecord model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(DownLoadRecord_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final DownLoadRecord newInstance() {
    return new DownLoadRecord();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return DownLoadRecord_Table.getProperty(name);
  }
}

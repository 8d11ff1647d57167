/*
 * Registers three model classes (DailyAudio, DownLoadRecord, DataCache) in a DBFlow database
 * definition named "FHLD_DataBase" at version 1. For each class, the constructor records this
 * definition in the shared holder, the table-name lookup and an adapter built from the same
 * holder. It also files a MigrationManager under version 1. The other overrides return fixed
 * settings: on disk, with no foreign keys, backup or consistency checks.
 */
package com.raizlabs.android.dbflow.config;

import com.dranolor.travel.data.cache.DataCache;
import com.dranolor.travel.data.cache.DataCache_Adapter;
import com.dranolor.travel.data.db.AppDatabase;
import com.dranolor.travel.data.db.MigrationManager;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.data.pojo.DailyAudio_Adapter;
import com.dranolor.travel.data.pojo.DownLoadRecord;
import com.dranolor.travel.data.pojo.DownLoadRecord_Adapter;
import com.raizlabs.android.dbflow.sql.migration.Migration;

import java.util.ArrayList;
import java.util.List;

/**
 * This is generated code. Please do not modify and instead use the annotations
 * described in {@link Database}.
 */
public final class AppDatabaseFHLD_DataBase_Database extends DatabaseDefinition {
  public AppDatabaseFHLD_DataBase_Database(DatabaseHolder holder) {
    List<Migration> migrations;
    // Putting each table class into the holder lets a lookup by model class reach this definition.
    holder.putDatabaseForTable(DailyAudio.class, this);
    holder.putDatabaseForTable(DownLoadRecord.class, this);
    holder.putDatabaseForTable(DataCache.class, this);

    // 1
    migrations = new ArrayList<>();
    // The migration list is keyed by 1, the same number getDatabaseVersion returns.
    migrationMap.put(1, migrations);
    migrations.add(new MigrationManager());

    models.add(DailyAudio.class);
    modelTableNames.put("DailyAudio", DailyAudio.class);
    modelAdapters.put(DailyAudio.class, new DailyAudio_Adapter(holder, this));

    models.add(DownLoadRecord.class);
    modelTableNames.put("DownLoadRecord", DownLoadRecord.class);
    modelAdapters.put(DownLoadRecord.class, new DownLoadRecord_Adapter(holder, this));

    models.add(DataCache.class);
    modelTableNames.put("DataCache", DataCache.class);
    modelAdapters.put(DataCache.class, new DataCache_Adapter(holder, this));

  }

  @Override
  public final Class getAssociatedDatabaseClassFile() {
    // Links this definition back to the AppDatabase class it describes.
    return AppDatabase.class;
  }

  @Override
  public final boolean isForeignKeysSupported() {
    return false;
  }

  @Override
  public final boolean isInMemory() {
    return false;
  }

  @Override
  public final boolean backupEnabled() {
    return false;
  }

  @Override
  public final boolean areConsistencyChecksEnabled() {
    return false;
  }

  @Override
  public final String getDatabaseName() {
    return "FHLD_DataBase";
  }

  @Override
  public final int getDatabaseVersion() {
    return 1;
  }
}

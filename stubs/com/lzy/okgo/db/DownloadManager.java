// Replacement of OkGo 3's DownloadManager (not served): the download records (one Progress per tag),
// kept in a table of the app's own SQLite database so they outlive a restart.
package com.lzy.okgo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dranolor.travel.data.db.OkgoDatabase;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DownloadManager extends SQLiteOpenHelper {

    private static final String TABLE = "download";

    private static DownloadManager instance;

    private final Context context;

    /** One per application: a new init(app) (a new process, or a new test) gets its own. */
    public static synchronized DownloadManager getInstance() {
        Context context = OkGo.getInstance().getContext();
        // A new instance is built whenever the app context changes, while OkGo keeps one instance
        // for the whole process.
        if (instance == null || instance.context != context) instance = new DownloadManager(context);
        return instance;
    }

    private DownloadManager(Context context) {
        // The table lives in the app's own database, named and versioned by OkgoDatabase, where
        // OkGo uses a database file of its own.
        super(context, OkgoDatabase.OkGoName, null, OkgoDatabase.VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (tag TEXT PRIMARY KEY, url TEXT, folder TEXT, filePath TEXT,"
                + " fileName TEXT, fraction REAL, totalSize INTEGER, currentSize INTEGER, status INTEGER,"
                + " date INTEGER, request BLOB, extra1 BLOB, extra2 BLOB, extra3 BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Inserts or overwrites the record of {@code progress.tag}. */
    public synchronized void replace(Progress progress) {
        ContentValues values = new ContentValues();
        values.put("tag", progress.tag);
        values.put("url", progress.url);
        values.put("folder", progress.folder);
        values.put("filePath", progress.filePath);
        values.put("fileName", progress.fileName);
        values.put("fraction", progress.fraction);
        values.put("totalSize", progress.totalSize);
        values.put("currentSize", progress.currentSize);
        values.put("status", progress.status);
        values.put("date", progress.date);
        values.put("request", toBytes(progress.request));
        values.put("extra1", toBytes(progress.extra1));
        values.put("extra2", toBytes(progress.extra2));
        values.put("extra3", toBytes(progress.extra3));
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public Progress get(String tag) {
        List<Progress> list = query("tag = ?", new String[]{tag});
        return list.isEmpty() ? null : list.get(0);
    }

    public List<Progress> getAll() {
        return query(null, null);
    }

    public List<Progress> getFinished() {
        return query("status = ?", new String[]{String.valueOf(Progress.FINISH)});
    }

    public List<Progress> getDownloading() {
        return query("status != ?", new String[]{String.valueOf(Progress.FINISH)});
    }

    public synchronized void delete(String tag) {
        getWritableDatabase().delete(TABLE, "tag = ?", new String[]{tag});
    }

    private synchronized List<Progress> query(String selection, String[] args) {
        List<Progress> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE, null, selection, args, null, null, "date ASC");
        try {
            while (cursor.moveToNext()) {
                Progress progress = new Progress();
                progress.tag = cursor.getString(cursor.getColumnIndex("tag"));
                progress.url = cursor.getString(cursor.getColumnIndex("url"));
                progress.folder = cursor.getString(cursor.getColumnIndex("folder"));
                progress.filePath = cursor.getString(cursor.getColumnIndex("filePath"));
                progress.fileName = cursor.getString(cursor.getColumnIndex("fileName"));
                progress.fraction = cursor.getFloat(cursor.getColumnIndex("fraction"));
                progress.totalSize = cursor.getLong(cursor.getColumnIndex("totalSize"));
                progress.currentSize = cursor.getLong(cursor.getColumnIndex("currentSize"));
                progress.status = cursor.getInt(cursor.getColumnIndex("status"));
                progress.date = cursor.getLong(cursor.getColumnIndex("date"));
                progress.request = (Request<?, ? extends Request>) fromBytes(cursor.getBlob(cursor.getColumnIndex("request")));
                progress.extra1 = fromBytes(cursor.getBlob(cursor.getColumnIndex("extra1")));
                progress.extra2 = fromBytes(cursor.getBlob(cursor.getColumnIndex("extra2")));
                progress.extra3 = fromBytes(cursor.getBlob(cursor.getColumnIndex("extra3")));
                list.add(progress);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private static byte[] toBytes(Serializable value) {
        if (value == null) return null;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            return bytes.toByteArray();
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot store " + value.getClass().getName(), e);
        }
    }

    private static Serializable fromBytes(byte[] data) {
        if (data == null) return null;
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
            try {
                return (Serializable) in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }
}

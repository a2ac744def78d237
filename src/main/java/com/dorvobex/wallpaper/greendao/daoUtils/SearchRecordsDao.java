/*
 * Stores search keys per type in the search_records table and reads them back, newest first by the
 * stored time. The constructor opens the database through WallpaperDao.open, so the table comes
 * from the same script run on first open.
 */
package com.dorvobex.wallpaper.greendao.daoUtils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorvobex.wallpaper.entitys.SearchRecordsEntity;

import java.util.ArrayList;
import java.util.List;

public class SearchRecordsDao {
    private final SQLiteDatabase db;

    public SearchRecordsDao(Context context) {
        db = WallpaperDao.open(context);
    }

    /** The table replaces a record of the same type and name: only its time moves. */
    public void insertOrUp(String type, String name) {
        // The values fill the columns in their declared order, so this order must match the table:
        // type, name, time.
        db.execSQL("INSERT INTO search_records VALUES (?, ?, ?)",
            new Object[]{type, name, System.currentTimeMillis()});
    }

    /** Newest first. */
    public List<SearchRecordsEntity> getSearchRecordsAllInType(String type) {
        List<SearchRecordsEntity> list = new ArrayList<>();
        // Only vtbName is projected, so it is column 0; try-with-resources closes the cursor even
        // if reading fails.
        try (Cursor cursor = db.query("search_records", new String[]{"vtbName"}, "vtbType = ?",
                new String[]{type}, null, null, "time DESC")) {
            while (cursor.moveToNext()) {
                list.add(new SearchRecordsEntity(cursor.getString(0)));
            }
        }
        return list;
    }
}

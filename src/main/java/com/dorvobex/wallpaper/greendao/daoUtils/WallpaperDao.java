/*
 * Opens the app's SQLite file, building it on first use from a SQL script, and answers wallpaper
 * lookups by type, by type and class, or by a part of the name. Every lookup goes through query,
 * which maps rows to WallpaperEntity in rowid order.
 */
package com.dorvobex.wallpaper.greendao.daoUtils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorvobex.wallpaper.R;
import com.dorvobex.wallpaper.entitys.WallpaperEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/** Wallpapers in stored order; every caller passes false for flag. */
public class WallpaperDao {
    private final SQLiteDatabase db;

    public WallpaperDao(Context context) {
        db = open(context);
    }

    /** The app's one database, made by res/raw/wallpaper.sql. */
    static SQLiteDatabase open(Context context) {
        SQLiteDatabase db = context.openOrCreateDatabase("wallpaper.db", Context.MODE_PRIVATE, null);
        // A new file reports version 0, so the script runs only then; setting version 1 makes
        // later opens skip it.
        if (db.getVersion() == 0) {
            db.beginTransaction();
            Scanner sql = new Scanner(context.getResources().openRawResource(R.raw.wallpaper), "UTF-8");
            // Statements are split at each semicolon and the whitespace after it, so no statement
            // in the script may hold a semicolon of its own.
            for (sql.useDelimiter(";\\s*"); sql.hasNext(); ) {
                db.execSQL(sql.next());
            }
            sql.close();
            db.setVersion(1);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        return db;
    }

    public List<WallpaperEntity> getWallpaperInType(String type, boolean flag) {
        if (type == null) {
            return new ArrayList<>();
        }
        return query("vtbType = ?", type);
    }

    public List<WallpaperEntity> getWallpaperInClass(String type, String classes, boolean flag) {
        return query("vtbType = ? AND classes = ?", type, classes);
    }

    /** The wallpapers whose name holds key; "" as type means any type. */
    public List<WallpaperEntity> getWallpaperInLike(String type, String key) {
        // Type is bound twice, once for the empty-string test and once for the match; key "ab"
        // becomes "%ab%", so any name containing ab matches.
        return query("(? = '' OR vtbType = ?) AND vtbName LIKE ?", type, type, "%" + key + "%");
    }

    private List<WallpaperEntity> query(String selection, String... args) {
        List<WallpaperEntity> list = new ArrayList<>();
        try (Cursor cursor = db.query("wallpaper", new String[]{"vtbName", "vtbType", "classes", "img"},
                selection, args, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                list.add(new WallpaperEntity(cursor.getString(0), cursor.getString(1),
                    cursor.getString(2), cursor.getString(3)));
            }
        }
        return list;
    }
}

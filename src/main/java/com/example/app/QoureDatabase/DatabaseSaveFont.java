/*
 * Stores saved font style strings in one SQLite table with an autoincrement integer id and a
 * non-null text column, created by onCreate. insertFonts adds one style per call, getSaveFont
 * reads every row back as ModelSaveFont objects, and deleteFont removes a row by its id.
 * getSavedStyle instead hands back a live cursor over the style column alone, so the caller owns
 * it and must close it. A version bump runs onUpgrade, which drops the table and recreates it
 * empty, so every saved style is lost.
 */
package com.example.app.QoureDatabase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import androidx.annotation.Nullable;

import java.util.ArrayList;

public class DatabaseSaveFont extends SQLiteOpenHelper {

    private String CREATE_TABLE_SAVED_FONT;
    /**
     * Holds the last writable database opened by getSavedStyle or insertFonts; each call replaces
     * it.
     */
    private SQLiteDatabase sql = null;

    public DatabaseSaveFont(@Nullable Context context) {
        super(context, UtilSaveFont.DATABASE_NAME, null, UtilSaveFont.DATABASE_VERSION);
    }

    /**
     * The cursor is returned open, since closing it here would leave the caller nothing to read.
     */
    public Cursor getSavedStyle(){
        sql = this.getWritableDatabase();
        return sql.rawQuery("SELECT "+UtilSaveFont.SAVED_STYLE+" FROM "+UtilSaveFont.SAVED_FONT_TABLE,null);
    }
    public void insertFonts(ModelSaveFont font) {
        sql = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        // A null style throws NullPointerException at toString, and the column is NOT NULL in any
        // case.
        contentValues.put(UtilSaveFont.SAVED_STYLE, font.getSaved_style().toString());
        // insert returns the new row id, or -1 when the insert fails, and that value is what gets
        // logged.
        long insertrow = sql.insert(UtilSaveFont.SAVED_FONT_TABLE, null, contentValues);
        Log.i("Inserted Successfully", insertrow+"");
    }

    /**
     * Returns how many rows matched; an unknown id gives 0, and the id is bound as text to the
     * placeholder.
     */
    public Integer deleteFont(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete(UtilSaveFont.SAVED_FONT_TABLE,
                UtilSaveFont.ID + " = ?",
                new String[]{id});
    }

    public ArrayList<ModelSaveFont> getSaveFont() {
        final ArrayList<ModelSaveFont> arrayList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // All columns are returned in table order, so the loop's getInt(0) and getString(1) rely
        // on onCreate declaring the id before the style.
        Cursor cursor = db.query(UtilSaveFont.SAVED_FONT_TABLE, null, null, null, null, null, null);
        while (cursor.moveToNext()) arrayList.add(new ModelSaveFont(cursor.getInt(0), cursor.getString(1)));
        cursor.close();
        return arrayList;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // The field is only assigned here, so it stays null until the table is first created.
        CREATE_TABLE_SAVED_FONT = "create table " + UtilSaveFont.SAVED_FONT_TABLE +
                "(" + UtilSaveFont.ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                UtilSaveFont.SAVED_STYLE + " TEXT NOT NULL)";
        sqLiteDatabase.execSQL(CREATE_TABLE_SAVED_FONT);
        Log.i("Created Sucessfully:", CREATE_TABLE_SAVED_FONT);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + UtilSaveFont.SAVED_FONT_TABLE);
        onCreate(sqLiteDatabase);
    }
}

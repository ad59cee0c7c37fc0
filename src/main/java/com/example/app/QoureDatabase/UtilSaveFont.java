/*
 * Database name, version, table and column names used by DatabaseSaveFont. Raising
 * DATABASE_VERSION makes SQLiteOpenHelper call onUpgrade.
 */
package com.example.app.QoureDatabase;

public class UtilSaveFont {

    public static  int DATABASE_VERSION = 1;
    public static String DATABASE_NAME = "SAVED_FONTS";
    public static String SAVED_FONT_TABLE = "saved_font_table";
    public static String ID = "id";
    public static String SAVED_STYLE = "SAVED_STYLE";
}

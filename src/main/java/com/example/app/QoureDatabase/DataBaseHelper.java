/*
 * SQLite helper that builds the FONTS database from a bundled asset on first open and then serves
 * fonts, text emoji and decorations as DataBaseModel lists. openDataBase must run before any
 * query, because every reader goes through the database field it sets. Font categories come from
 * font_style with the plain row left out, and a category's characters are paired by index with the
 * plain ones. Unlocking writes lock_type back into the same table, so the change is there on every
 * later read.
 */
package com.example.app.QoureDatabase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The fonts, text emoji and decorations. The database is made once from the script
 * assets/fonts.sql (one statement a line) and kept, so unlocked categories stay unlocked.
 * A style's characters are stored in one row, separated by spaces: A-Z, a-z, then 0-9.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "FONTS";
    /**
     * style_id of the plain style: left out of the category list and used as the left side of
     * every character pair.
     */
    private static final int NORMAL_STYLE_ID = 0;
    private final Context context;
    private SQLiteDatabase database;

    public DataBaseHelper(Context context) {
        // Version 1; SQLiteOpenHelper calls onCreate only when no database of this name exists
        // yet, so the script runs once per install.
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs inside the transaction SQLiteOpenHelper opens around onCreate, so an exception here
        // rolls back all the statements already executed.
        try (BufferedReader script = new BufferedReader(new InputStreamReader(
                context.getAssets().open("fonts.sql"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = script.readLine()) != null) {
                // Blank lines are skipped; each other line goes to execSQL whole, so a statement
                // must not span lines.
                if (!line.trim().isEmpty()) {
                    db.execSQL(line);
                }
            }
        } catch (IOException e) {
            // Rethrown unchecked because onCreate cannot declare IOException; it leaves through
            // getWritableDatabase to whoever opened the helper.
            throw new IllegalStateException("fonts.sql cannot be read", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Makes the database from the script unless it exists. */
    public void createDataBase() {
        // The returned handle is dropped; this only forces creation, and queries still need
        // openDataBase.
        getWritableDatabase();
    }

    public void openDataBase() {
        // Every query method reads this field, so calling one before this method has run throws a
        // NullPointerException.
        database = getWritableDatabase();
    }

    /** The font categories in list order; lock type "Y" is premium, "N" free. */
    public List<DataBaseModel> getAllFont() {
        // The plain id is bound as an argument; rows come in ascending style_id, so callers can
        // use the list position as the font row.
        return rows("SELECT style_id, sample, lock_type FROM font_style WHERE style_id <> ? ORDER BY style_id",
                new String[]{String.valueOf(NORMAL_STYLE_ID)}, (cursor, font) -> {
                    font.style_id = cursor.getInt(0);
                    font.sample = cursor.getString(1);
                    font.lock_type = cursor.getString(2);
                });
    }

    /** The 62 plain characters, A-Z, a-z, 0-9, each as getStyle0(). */
    public List<DataBaseModel> getNoramlStyle() {
        return getStyle(NORMAL_STYLE_ID);
    }

    /** The category's 62 characters as getStyle(), beside the plain ones as getStyle0(). */
    public List<DataBaseModel> getStyle(int catId) {
        // Pairs by index: plain[i] and styled[i] are the same letter or digit, e.g. index 0 is A,
        // 26 is a and 52 is 0 in both arrays.
        String[] plain = characters(NORMAL_STYLE_ID);
        String[] styled = characters(catId);
        List<DataBaseModel> characters = new ArrayList<>();
        // Loops over the styled array, so a catId with no row gives an empty list.
        for (int i = 0; i < styled.length; i++) {
            DataBaseModel character = new DataBaseModel();
            character.style_id = catId;
            character.style0 = plain[i];
            character.style = styled[i];
            characters.add(character);
        }
        return characters;
    }

    private String[] characters(int styleId) {
        try (Cursor cursor = database.rawQuery("SELECT characters FROM font_style WHERE style_id = ?",
                new String[]{String.valueOf(styleId)})) {
            // A missing row gives an empty array; a full row splits on single spaces into 62
            // entries.
            return cursor.moveToFirst() ? cursor.getString(0).split(" ") : new String[0];
        }
    }

    /** Records the category as unlocked: it is free from then on. */
    public void insertPremiumStatus(int catId) {
        ContentValues unlocked = new ContentValues();
        unlocked.put("lock_type", "N");
        // Only the lock flag changes; an id with no row updates nothing and raises no error.
        database.update("font_style", unlocked, "style_id = ?", new String[]{String.valueOf(catId)});
    }

    public List<DataBaseModel> getAllEmoji() {
        // Ordered by order_id, not cat_id, so list position follows the stored display order;
        // is_premium stays the stored string.
        return rows("SELECT cat_id, order_id, cat_name, is_premium FROM text_emoji ORDER BY order_id", null,
                (cursor, emoji) -> {
                    emoji.text_emoji_cat_id = cursor.getInt(0);
                    emoji.text_emoji_order_id = cursor.getInt(1);
                    emoji.text_emoji_cat_name = cursor.getString(2);
                    emoji.text_emoji_is_premium = cursor.getString(3);
                });
    }

    public List<DataBaseModel> getAllDecoration() {
        // Ordered by decoration_id; the premium flag is kept as the stored string, not turned into
        // a boolean.
        return rows("SELECT decoration_id, decoration_style, is_premium FROM decoration ORDER BY decoration_id", null,
                (cursor, decoration) -> {
                    decoration.decoration_id = cursor.getInt(0);
                    decoration.decoration_style = cursor.getString(1);
                    decoration.is_premium_dec = cursor.getString(2);
                });
    }

    /** Fills one model from each row of the cursor. */
    private interface RowReader {
        void read(Cursor cursor, DataBaseModel model);
    }

    /**
     * Makes a fresh model per row so rows never share an object; no rows gives an empty list, and
     * the try-with-resources closes the cursor even if a reader throws.
     */
    private List<DataBaseModel> rows(String sql, String[] args, RowReader reader) {
        List<DataBaseModel> models = new ArrayList<>();
        try (Cursor cursor = database.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                DataBaseModel model = new DataBaseModel();
                reader.read(cursor, model);
                models.add(model);
            }
        }
        return models;
    }
}

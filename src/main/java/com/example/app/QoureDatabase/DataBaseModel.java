/*
 * Field holder shared by all of DataBaseHelper's readers. The fields are package-private, so the
 * helper fills them directly and other packages can only read them through the getters; nothing
 * sets them after the read.
 */
package com.example.app.QoureDatabase;

/**
 * One row read by DataBaseHelper: a font category, one character of a style, a text emoji or a
 * decoration. Only the fields of the row's kind are set.
 */
public class DataBaseModel {

    /**
     * Fields a reader does not fill stay 0 or null, so asking a row of one kind for another kind's
     * field returns those defaults, not an error.
     */
    int style_id, text_emoji_cat_id, text_emoji_order_id, decoration_id;
    /**
     * style0 holds the plain character and style the styled one at the same index of a style row.
     */
    String sample, lock_type, style0, style, text_emoji_cat_name, text_emoji_is_premium,
            decoration_style, is_premium_dec;

    public int getStyle_id() {
        return style_id;
    }

    public String getSample() {
        return sample;
    }

    public String getLock_type() {
        return lock_type;
    }

    public String getStyle0() {
        return style0;
    }

    public String getStyle() {
        return style;
    }

    public int getText_emoji_cat_id() {
        return text_emoji_cat_id;
    }

    public int getText_emoji_order_id() {
        return text_emoji_order_id;
    }

    public String getText_emoji_cat_name() {
        return text_emoji_cat_name;
    }

    public String getText_emoji_is_premium() {
        return text_emoji_is_premium;
    }

    public int getDecoration_id() {
        return decoration_id;
    }

    public String getDecoration_style() {
        return decoration_style;
    }

    public String getIs_premium_dec() {
        return is_premium_dec;
    }
}

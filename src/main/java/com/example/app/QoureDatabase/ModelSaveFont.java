/*
 * Holds one saved-font row, the table id and the stored style text, as built by
 * DatabaseSaveFont.getSaveFont. The empty constructor leaves the id at 0 and the style null.
 */
package com.example.app.QoureDatabase;

public class ModelSaveFont {

    private int id;
    private String saved_style;

    public ModelSaveFont(){

    }

    public ModelSaveFont(int id, String saved_style) {
        this.id = id;
        this.saved_style = saved_style;
    }

    public int getId() {
        return id;
    }

    public String getSaved_style() {
        return saved_style;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSaved_style(String saved_style) {
        this.saved_style = saved_style;
    }
}

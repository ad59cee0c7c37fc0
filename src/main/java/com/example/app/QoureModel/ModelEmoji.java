/*
 * Holds one list row shared by emoji categories and decoration styles, namely an id, an order id,
 * a name and a premium value. Decoration rows store their style text in catName. Each constructor
 * leaves any field it omits at 0 or null.
 */
package com.example.app.QoureModel;

public class ModelEmoji {

    int catId,orderId;
    /**
     * premium is kept as a String, exactly as the database getters return it, and is never parsed
     * to a boolean.
     */
    String catName,premium;

    public ModelEmoji(int catId, int orderId,String catName, String premium) {
        this.catId = catId;
        this.orderId = orderId;
        this.catName = catName;
        this.premium = premium;
    }

    /**
     * Leaves orderId at 0; FragmentTextDecoration uses this form.
     */
    public ModelEmoji(int catId, String catName, String premium) {
        this.catId = catId;
        this.catName = catName;
        this.premium = premium;
    }

    /**
     * Name only: both ids stay 0 and premium stays null.
     */
    public ModelEmoji(String catName) {
        this.catName = catName;
    }

    public int getCat_id() {
        return catId;
    }

    public String getCat_name() {
        return catName;
    }

    public int getOrder_id() {
        return orderId;
    }

    public String getPrimium() {
        return premium;
    }

    public void setCat_id(int catId) {
        this.catId = catId;
    }

    public void setCat_name(String catName) {
        this.catName = catName;
    }

    public void setOrder_id(int orderId) {
        this.orderId = orderId;
    }

    public void setPrimium(String premium) {
        this.premium = premium;
    }

}

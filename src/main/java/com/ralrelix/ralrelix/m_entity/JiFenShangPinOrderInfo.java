/*
 * Gives an exchange order's fields through getters only; the text fields start empty and the
 * numbers at 0, so an order left unfilled reads as status 0, waiting.
 */
package com.ralrelix.ralrelix.m_entity;

/**
 * One of the user's exchange orders (status 0 = waiting).
 */
public class JiFenShangPinOrderInfo {
    private int id;
    private String shop_name = "";
    private int status;
    private int points;
    private int coins;
    private String shop_tag = "";
    private String thumb = "";

    public int getId() {
        return id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public int getStatus() {
        return status;
    }

    public int getPoints() {
        return points;
    }

    public int getCoins() {
        return coins;
    }

    public String getShop_tag() {
        return shop_tag;
    }

    public String getThumb() {
        return thumb;
    }
}

package com.ralrelix.ralrelix.m_entity;

/**
 * One choice of a batch purchase: chapter_num chapters (-1 = all that are left) at percent % of
 * unit_price each; can_buy_num is how many are left to buy.
 */
public class BuyPercent {
    private int chapter_num = -1;
    private int percent = 100;
    private int unit_price;
    private int can_buy_num;

    public BuyPercent() {
    }

    public BuyPercent(int chapter_num, int percent, int unit_price, int can_buy_num) {
        this.chapter_num = chapter_num;
        this.percent = percent;
        this.unit_price = unit_price;
        this.can_buy_num = can_buy_num;
    }

    public int getChapter_num() {
        return chapter_num;
    }

    public int getPercent() {
        return percent;
    }

    public int getUnit_price() {
        return unit_price;
    }

    public int getCan_buy_num() {
        return can_buy_num;
    }
}

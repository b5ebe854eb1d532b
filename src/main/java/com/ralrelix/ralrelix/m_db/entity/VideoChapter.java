package com.ralrelix.ralrelix.m_db.entity;

/**
 * One episode of a series (App.Stream.AdventuresV2 items, App.StreamEpisode.Info): its price and
 * VIP mark, whether this user may watch it, and then its source. Info also carries the user's
 * coins and VIP status.
 */
public class VideoChapter implements java.io.Serializable {
    private int id;
    private int video_id;
    private String title = "";
    private int coins;
    private int is_vip;
    private boolean isCanWatch;
    private String source_path = "";
    private int user_vip_status;
    private int user_coins;

    public int getId() {
        return id;
    }

    public int getVideo_id() {
        return video_id;
    }

    public String getTitle() {
        return title;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public int get_is_vip() {
        return is_vip;
    }

    public void set_is_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public boolean isCanWatch() {
        return isCanWatch;
    }

    public void setCanWatch(boolean canWatch) {
        isCanWatch = canWatch;
    }

    public String getSource_path() {
        return source_path;
    }

    public int getUser_vip_status() {
        return user_vip_status;
    }

    public int getUser_coins() {
        return user_coins;
    }
}

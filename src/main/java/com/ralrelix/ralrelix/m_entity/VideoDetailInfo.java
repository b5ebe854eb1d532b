package com.ralrelix.ralrelix.m_entity;

/**
 * A series' details (App.Stream.Inquiries): name, cover, and whether the user follows it.
 */
public class VideoDetailInfo {
    private int id;
    private String name = "";
    private String thumb = "";
    private int is_videoshelf;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }

    public int getIs_videoshelf() {
        return is_videoshelf;
    }

    /** The feed's form of is_videoshelf: the user follows the series. */
    public boolean isAddVideoShelf() {
        return is_videoshelf == 1;
    }
}

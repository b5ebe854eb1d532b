package com.ralrelix.ralrelix.m_entity;

/**
 * A book's details (App.Work.WorkDetails): its id and name, the chapter to open, and whether it is
 * on the user's shelf.
 */
public class NovelDetailInfo {
    private int id;
    private String name = "";
    private int chapter_id;
    private boolean isAddBookshelf;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public boolean isAddBookshelf() {
        return isAddBookshelf;
    }
}

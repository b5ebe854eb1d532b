package com.ralrelix.ralrelix.m_entity;

/**
 * A book's details (App.Work.WorkDetails): what it is, the chapter to read it at (the user's last
 * or the first), and whether it is on the user's shelf.
 */
public class NovelDetailInfo {
    private int id;
    private String name = "";
    private String thumb = "";
    private String author = "";
    private String description = "";
    private int lang_type;
    private int chapter_id;
    private boolean isAddBookshelf;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }

    public String getAuthor() {
        return author;
    }

    public String getDescription() {
        return description;
    }

    public int getLang_type() {
        return lang_type;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public boolean isAddBookshelf() {
        return isAddBookshelf;
    }
}

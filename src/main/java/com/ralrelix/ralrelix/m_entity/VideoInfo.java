package com.ralrelix.ralrelix.m_entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import app.config.UserInfoManager;
import com.ralrelix.ralrelix.m_ui.MVideoPlayerActivity;
import storage.AppPreferences;

/**
 * A series as the lists show it: id, name, cover and episode count (total). In the watch history
 * id is the history record's own id. A tap opens it in the player.
 */
public class VideoInfo implements Parcelable {
    private int id;
    private int video_id;
    private String name = "";
    private String thumb = "";
    private int total;
    /**
     * A feed item (App.Stream.RecommendList): its copy, its preview (jump_url) and what it opens
     * (jump_type 0 novel, 1 series, 2 course, 3 shop, 4 shop item; recommend_id is that one's id).
     * is_ads marks an ad, with the label of its button (detail_title).
     */
    private String description = "";
    private String jump_url = "";
    private int jump_type;
    private int recommend_id;
    private int is_ads;
    private String detail_title;
    /** Ticked in a list's edit mode. */
    public boolean select;

    public VideoInfo() {
    }

    protected VideoInfo(Parcel in) {
        id = in.readInt();
        video_id = in.readInt();
        name = in.readString();
        thumb = in.readString();
        total = in.readInt();
        description = in.readString();
        jump_url = in.readString();
        jump_type = in.readInt();
        recommend_id = in.readInt();
        is_ads = in.readInt();
        detail_title = in.readString();
    }

    public int getId() {
        return id;
    }

    public int getVideo_id() {
        return video_id;
    }

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }

    public int getTotal() {
        return total;
    }

    public String getDescription() {
        return description;
    }

    public String getJump_url() {
        return jump_url;
    }

    public int getJump_type() {
        return jump_type;
    }

    public int getRecommend_id() {
        return recommend_id;
    }

    public int getIs_ads() {
        return is_ads;
    }

    public String getDetail_title() {
        return detail_title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /** Opens the series at its first episode. */
    public void goVideoDetail(View view) {
        MVideoPlayerActivity.Companion.start(view.getContext(), video_id, thumb, null, name);
    }

    /** Opens the series; from the watch history, at the episode last watched. */
    public void goWatchActivity(View view, boolean fromHistory) {
        Integer position = null;
        if (fromHistory) {
            int chapterNum = AppPreferences.INSTANCE.getMmkv().decodeInt(UserInfoManager.INSTANCE.getUserId() + video_id + "chapterNum", 1);
            position = chapterNum - 1;
        }
        MVideoPlayerActivity.Companion.start(view.getContext(), video_id, thumb, position, name);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(video_id);
        dest.writeString(name);
        dest.writeString(thumb);
        dest.writeInt(total);
        dest.writeString(description);
        dest.writeString(jump_url);
        dest.writeInt(jump_type);
        dest.writeInt(recommend_id);
        dest.writeInt(is_ads);
        dest.writeString(detail_title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
        @Override
        public VideoInfo createFromParcel(Parcel in) {
            return new VideoInfo(in);
        }

        @Override
        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }
    };
}

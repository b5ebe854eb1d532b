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

package com.ralrelix.ralrelix.m_entity

import android.app.Activity
import com.ralrelix.ralrelix.m_ui.MVideoPlayerActivity

/** A banner or promotion of the video home: its image and the series it opens. */
class VideoHomeBannerInfo {
    var thumb: String = ""
    var video_id: Int = 0
    var name: String = ""

    /** Opens the series in the player. */
    fun jump(activity: Activity) {
        MVideoPlayerActivity.start(activity, video_id, thumb, null, name)
    }
}

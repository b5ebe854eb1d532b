package keys

/** The Intent extra keys of the video ranking screen. */
object VideoRankKeys {
    /** The sub-tab (0 overall, 1 male, 2 female) the screen opens on. */
    fun getTabKey(): String = "video_rank_tab"
}

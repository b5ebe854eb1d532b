package keys

/** The Intent extra keys of the book ranking screen. */
object RankKeys {
    /** The sub-tab (0 overall, 1 male, 2 female) the screen opens on. */
    fun getTabKey(): String = "rank_tab"
}

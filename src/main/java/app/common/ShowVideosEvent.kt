package app.common

/**
 * An EventBus message between the video screens: "visible" / "inVisible" for the feed's pages,
 * "showVideos" to open the episode list.
 */
class ShowVideosEvent(val message: String)

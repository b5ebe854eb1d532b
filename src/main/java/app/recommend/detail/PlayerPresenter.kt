package app.recommend.detail

import com.ralrelix.ralrelix.m_ui.MVideoPlayerActivity

/** The player's presenter as the type the caller names (`getPresenter<VideoPlayerPresenter>()`). */
@Suppress("UNCHECKED_CAST")
fun <T> MVideoPlayerActivity.getPresenter(): T = mApi as T

/*
 * Plays one video chapter of a series inside a ViewPager2 page, using a VideoPlayer that draws
 * onto a TextureView, and allows playback only when the chapter may be watched. onViewCreated
 * reads the page's position and ids from the arguments, wires the UI and asks the hosting
 * MVideoPlayerActivity's presenter for the chapter, series detail and chapter count. Each onResume
 * calls loadChapter, which refreshes the user's coins and VIP status and then builds the player
 * through loadChapterInfo, buys the chapter automatically, or goes to requestChapterPlay for the
 * pay dialog or login. The resumed and released flags are checked inside the async callbacks so
 * that late responses do nothing once the page is paused or torn down. A main-looper Handler runs
 * progressUpdater once a second, and onDestroyView saves the playback position and frees the
 * player through releasePlayer.
 */
package app.recommend.detail

import app.player.VideoPlayer
import toast.ToastUtil
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.viewpager2.widget.ViewPager2
import app.adapter.VideoChapterPagerAdapter
import app.binding.FragmentVideoPlayerBinding
import app.config.UserInfoManager
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.UserInfo
import com.ralrelix.ralrelix.m_db.entity.VideoChapter
import com.ralrelix.ralrelix.m_ui.MLoginActivity
import com.ralrelix.ralrelix.m_ui.MVideoPlayerActivity
import app.common.ShowVideosEvent
import app.common.VideoScaler
import app.dialog.DialogUtils
import org.greenrobot.eventbus.EventBus
import storage.AppPreferences

/**
 * videos is the whole chapter list of the series; this page's own chapter is videos[position], and
 * neighbouring indices are used when a chapter ends or stays locked.
 */
class VideoPlayerFragment(
    private val videos: ArrayList<VideoChapter>,
    private val videoPickedListener: VideoChapterPagerAdapter.VideoPickListener,
    private val videoPayedListener: VideoChapterPagerAdapter.VideoPayListener,
    private val playerViewClickListener: VideoChapterPagerAdapter.PlayerClickListener,
    private val viewPager2: ViewPager2,
) : Fragment() {
    /**
     * Index into videos, read from the "position" argument; it stays null if the arguments lack
     * that key.
     */
    private var position: Int? = null
    private var videoUrl: String? = null
    private var title: String? = null
    private var thumb: String? = null
    private var videoId: Int? = null
    private var player: VideoPlayer? = null
    /**
     * resumeWindow and resumePosition are written by releasePlayer and passed to seekTo when
     * loadChapterInfo builds a new player; both start at 0, so the first player starts at the
     * beginning.
     */
    private var resumeWindow = 0
    private var resumePosition = 0.toLong()
    /**
     * Set to videos[position] in onViewCreated; loadChapter and loadChapterInfo do nothing while
     * it is null.
     */
    private var currentChapter: VideoChapter? = null
    private var dialogFragment: VideoPayDialog? = null
    private lateinit var viewBinding: FragmentVideoPlayerBinding
    /**
     * Set true by releasePlayer and false by loadChapter; chapter-info callbacks return early
     * while it is true, so no player is built after teardown.
     */
    private var released = false
    private var hasLoaded: Boolean = false
    private var favorited: Boolean = false
    private lateinit var userInfo: UserInfo
    private var sourceTag: String? = null
    /**
     * True between onResume and onStop/onDestroyView; it gates the chapter-info callbacks and
     * decides whether a newly built player starts playing at once.
     */
    private var resumed: Boolean = false
    /**
     * Records that the login screen was already opened for a locked chapter, so a second pass
     * without login leaves the chapter instead of opening login again.
     */
    private var requestLogin = false
    private var loadChapter: VideoChapter? = null
    private var timeText = "00:00"
    /**
     * Bound to the main looper so progressUpdater may touch views.
     */
    private var mHandler = Handler(Looper.getMainLooper())
    /**
     * Chapter total as text, filled by loadVideoList; until that response arrives, the episode
     * label shows an empty total.
     */
    private var totalCount = ""

    /**
     * Maps the player's position onto each seek bar's scale, e.g. 30,000 ms of 120,000 ms with max
     * 1000 gives 250. Each run posts itself again, even when player is null, so only
     * stopProgressUpdates ends the loop.
     */
    private val progressUpdater = object : Runnable {
        override fun run() {
            player?.let {
                val duration = it.duration
                val currentPosition = it.currentPosition

                // 更新进度条
                viewBinding.seekBar.setProgress(((currentPosition * viewBinding.seekBar.max) / duration).toInt())
                viewBinding.seekBarSmall.setProgress(((currentPosition * viewBinding.seekBarSmall.max) / duration).toInt())

                // 更新时间
                viewBinding.tvTime.text = String.format(
                    getString(R.string.time),
                    formatDuration(currentPosition),
                    formatDuration(duration)
                )
            }

            // 每秒更新一次
            mHandler.postDelayed(this, 1000)
        }
    }

    /**
     * Implemented below as an anonymous object handed to VideoPayDialog, which decides when to
     * call it.
     */
    interface ChapterEndListener {
        fun onChapterEnd()
    }

    /**
     * Handed to VideoPayDialog; the implementation below reruns loadChapter so the access check is
     * repeated.
     */
    interface RefreshListener {
        fun onRefresh()
    }

    /**
     * Only pauses; resumed stays true until onStop, so callbacks arriving in between still act.
     */
    override fun onPause() {
        super.onPause()
        // 暂停播放
        player?.let {
            it.pause()
            stopProgressUpdates()
        }
    }

    /**
     * Integer division truncates and minutes are not wrapped into hours: 125,900 ms gives "02:05"
     * and 3,725,000 ms gives "62:05".
     */
    private fun formatDuration(millis: Long): String {
        val seconds = millis / 1000
        val minutes = (seconds / 60).toInt()
        val remainingSeconds = (seconds % 60).toInt()
        return String.format("%02d:%02d", minutes, remainingSeconds)
    }

    /**
     * Called from onResume, after an automatic purchase, and by the pay dialog's refresh listener.
     * It fetches the chapter's access info and then chooses to play, buy or ask.
     */
    fun loadChapter() {
        // 加载视频章节信息
        released = false
        // This local shadows the userInfo field; the freshly read copy is the one updated and
        // saved.
        val userInfo = UserInfoManager.getUserInfo()
        val chapter = currentChapter

        loadChapter = chapter
        chapter?.let { videoChapter ->
            if (player != null) {
                // An existing player resumes at once, before the access check below returns.
                resumePlayback()
            }
            (requireActivity() as MVideoPlayerActivity).getPresenter()
                .getChapterInfo(videoChapter.id) { sr ->
                    userInfo.vip_status = sr.user_vip_status
                    userInfo.coins = sr.user_coins.toString()
                    videoChapter.coins = sr.coins
                    videoChapter.set_is_vip(sr.get_is_vip())

                    // The user record is saved before the released/resumed checks, so the stored
                    // balance and VIP status are updated even when the page has already gone.
                    UserInfoManager.saveUserInfo(userInfo)
                    if (released) {
                        return@getChapterInfo
                    }
                    if (!resumed) {
                        return@getChapterInfo
                    }


                    // loadChapterInfo sends a second getChapterInfo request and builds a player
                    // only if none exists.
                    if (sr.isCanWatch) {
                        // 如果是免费或者有权限，直接播放
                        loadChapterInfo()

                    } else {
                        // The spinner stays up during purchase or while the pay dialog is open;
                        // requestChapterPlay hides it only on the logged-out path.
                        viewBinding.loading.visibility = View.VISIBLE
                        // 没有权限，显示付费
                        val findVideoInfo =
                            MyApplication.getInstance().getVideoDao().findId(videoChapter.video_id)
                        // Uses the locally stored video record; if findId returns null or isAuto
                        // is not 1, the pay/login flow runs.
                        if (findVideoInfo?.isAuto() == 1) {
                            // coins is a string parsed with toInt, which throws on non-numeric
                            // text. Example: a balance of 5 against a cost of 10 opens the dialog,
                            // while 20 against 10 buys, unless get_is_vip() returns 3, which
                            // always opens the dialog.
                            if (userInfo.coins.toInt() < sr.coins || sr.get_is_vip() == 3) {
                                requestChapterPlay(videoChapter)
                            } else {
                                (requireActivity() as MVideoPlayerActivity).showLoading()
                                (requireActivity() as MVideoPlayerActivity).getPresenter()
                                    .buyChapter(videoChapter.id) { activity, result ->
                                        MyApplication.getInstance().getAppViewModel()
                                            .getShowProgressDialog().setValue(false)
                                        MyApplication.getUserModel().refresh()
                                        // After the purchase, the rerun fetches fresh info; if
                                        // that reports isCanWatch, the player is built through
                                        // loadChapterInfo.
                                        loadChapter()
                                    }
                            }
                        } else {
                            requestChapterPlay(videoChapter)
                        }
                    }

                }


        }
    }

    /**
     * Acts only when a player exists and is not playing; if it is not yet playing here,
     * onIsPlayingChanged hides the spinner later.
     */
    fun resumePlayback() {
        player?.let { player ->
            if (!player.isPlaying) {
                player.setPlayWhenReady(true)
                if (player.isLoading) {
                    viewBinding.loading.visibility = View.VISIBLE
                }
                if (player.isPlaying) {
                    viewBinding.loading.visibility = View.GONE
                }
                // 重新启动进度更新
                startProgressUpdates()
            }
        }
    }

    /**
     * Loads the series name, thumbnail and shelf state. videoId!! throws unless onViewCreated
     * found the "position" argument.
     */
    private fun loadVideoDetail() {
        (requireActivity() as MVideoPlayerActivity).getPresenter()
            .getVideoDetail(videoId!!) { activity, sr ->
                thumb = sr.thumb
                title = sr.name
                viewBinding.tvTitle.text = title
                if (sr.`is_videoshelf` == 1) {
                    if (userInfo.isLogin) {
                        val mmkv = AppPreferences.getMmkv()
                        // For logged-in users the shelf state is mirrored locally under a key made
                        // from user id and video id, e.g. user 7 and video 42 give "7zhuiju42";
                        // showFollowDialog and the follow button write the same key.
                        mmkv.encode("${userInfo.id}" + "zhuiju${videoId}", true)
                    }
                    // favorited decides whether the back button asks to follow first.
                    favorited = true
                    viewBinding.ivFollow.setImageResource(R.drawable.ic_followed)
                } else {
                    if (userInfo.isLogin) {
                        val mmkv = AppPreferences.getMmkv()
                        mmkv.encode("${userInfo.id}" + "zhuiju${videoId}", false)
                    }
                    favorited = false
                    viewBinding.ivFollow.setImageResource(R.drawable.ic_follow)
                }

            }
    }

    /**
     * Only sr.total is used from this request.
     */
    private fun loadVideoList() {
        (requireActivity() as MVideoPlayerActivity).getPresenter()
            .getChapterList(videoId!!, 1, 1, 10) { activity, sr ->
                totalCount = sr.total.toString()
                // Example: position 2 with a total of 30 passes 3 and "30" into R.string.sum.
                viewBinding.tvEpisode.text = String.format(getString(R.string.sum), position?.plus(1), totalCount)

            }
    }

    /**
     * Runs from onViewCreated and from loadChapter once access is confirmed; the player == null
     * check below means repeated calls build it only once.
     */
    fun loadChapterInfo() {

        currentChapter?.let { videoChapter ->
            (requireActivity() as MVideoPlayerActivity).getPresenter()
                .getChapterInfo(videoChapter.id) { sr ->
                    // A locked episode comes without a source: its player is built once the user
                    // may watch it (loadChapter comes back here after a purchase).
                    if (player == null && sr.isCanWatch) {
                        if (released) {
                            return@getChapterInfo
                        }

                        // When resumed is false, the player is prepared paused; resumePlayback
                        // starts it on the next loadChapter.
                        player = VideoPlayer.Builder(requireContext())
                            .build().apply {
                                val mediaItem = MediaItem.fromUri(sr.source_path)
                                setMediaItem(mediaItem)
                                setVideoTextureView(viewBinding.textureView)
                                // resumeWindow and resumePosition are what releasePlayer
                                // recorded.
                                seekTo(resumeWindow, resumePosition)
                                setPlayWhenReady(resumed)
                                prepare()
                            }
                        // The listener is added only right after the build, so each player
                        // instance gets exactly one listener.
                        setupPlayerListener()
                    }

                }
        }
    }

    /**
     * Drives the spinner, progress updates, video scaling and advancing to the next chapter from
     * the player's state changes.
     */
    fun setupPlayerListener() {
        player?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                when (state) {
                    Player.STATE_READY -> {
                        startProgressUpdates()
                        viewBinding.loading.visibility = View.GONE
                        // videoFormat is null until a video track is known, and then the transform
                        // is skipped; the matrix fits the video's size to the screen's pixel size
                        // using VideoScaler's scale type.
                        player?.videoFormat?.let { size ->
                            val scaleType = VideoScaler.getScaleType()

                            val transformMatrix = VideoScaler.calculateMatrix(
                                resources.displayMetrics.widthPixels,
                                resources.displayMetrics.heightPixels,
                                size.width, size.height, scaleType
                            )
                            viewBinding.textureView.setTransform(transformMatrix)
                        }
                        viewBinding.textureView.visibility = View.VISIBLE
                    }

                    // Buffering recomputes the same transform so the picture keeps its scaling
                    // while data loads.
                    Player.STATE_BUFFERING -> {
                        player?.videoFormat?.let { size ->
                            val scaleType = VideoScaler.getScaleType()

                            val transformMatrix = VideoScaler.calculateMatrix(
                                resources.displayMetrics.widthPixels,
                                resources.displayMetrics.heightPixels,
                                size.width, size.height, scaleType
                            )
                            viewBinding.textureView.setTransform(transformMatrix)
                        }
                        viewBinding.textureView.visibility = View.VISIBLE
                    }

                    // The rewind to 0 makes a later replay of this page start over.
                    Player.STATE_ENDED -> {
                        stopProgressUpdates()
                        // 播放结束，重置
                        player?.seekTo(0)
                        position?.let {
                            // The last chapter does not advance: with 10 videos, position 9 stops
                            // here. The second argument is this fragment's view id.
                            if (it < videos.size - 1) {
                                videoPickedListener.onVideoPicked(
                                    it + 1,
                                    this@VideoPlayerFragment.id
                                )
                            }
                        }

                    }

                    // Clears keep-screen-on on the texture view once the player is idle.
                    Player.STATE_IDLE -> {
                        viewBinding.textureView.setKeepScreenOn(false)
                    }
                }
            }

            // Shows the play icon whenever playback stops for any reason, including buffering or
            // the end of the chapter.
            override fun onIsPlayingChanged(playing: Boolean) {
                if (playing) {
                    viewBinding.ivPlay.visibility = View.GONE
                    viewBinding.loading.visibility = View.GONE
                } else {
                    viewBinding.ivPlay.visibility = View.VISIBLE
                }
            }
        })
    }


    /**
     * A logged-in user gets the pay dialog; otherwise the user is sent to login once, and on a
     * later pass the page moves to an earlier chapter.
     */
    fun requestChapterPlay(chapter: VideoChapter) {
        if (UserInfoManager.isLoggedIn()) {
            // A new dialog is created only when the existing one returns non-true for both isVisible
            // and isAdded. Otherwise the current one is kept.
            if (dialogFragment?.isVisible != true && dialogFragment?.isAdded != true) {
                dialogFragment = VideoPayDialog(
                    chapter,
                    videoPickedListener,
                    videoPayedListener,
                    position?.minus(1),
                    position,
                    true,
                    object : RefreshListener {
                        override fun onRefresh() {
                            // 刷新视频数据
                            loadChapter()
                        }
                    },
                    object : ChapterEndListener {
                        // The check runs only while this page is resumed; pages that are paused
                        // ignore the result.
                        override fun onChapterEnd() { // 章节结束，判断是否需要付费
                            position?.let {
                                (requireActivity() as MVideoPlayerActivity).getPresenter()
                                    .getChapterInfo(videos[it].id) { sr ->

                                        if (resumed) {
                                            // If this chapter is still locked, go back to the
                                            // previous one. If that one is locked too, go to index
                                            // 0; index 0 is its own previous one.
                                            if (!sr.isCanWatch) {
                                                (requireActivity() as MVideoPlayerActivity).getPresenter()
                                                    .getChapterInfo(videos[(it - 1).coerceAtLeast(0)].id) { prev ->
                                                        if (!prev.isCanWatch) {
                                                            videoPickedListener.onVideoPicked(
                                                                0,
                                                                videos[0].id
                                                            )
                                                        } else {
                                                            // Example: position 4 locked and position 3
                                                            // watchable picks index 3 with videos[3].id.
                                                            videoPickedListener.onVideoPicked(
                                                                it - 1,
                                                                videos[it - 1].id
                                                            )
                                                        }
                                                    }

                                            }
                                        }
                                    }
                            }
                        }
                    },
                    false,
                    videos
                )
                // Not cancelable, so back presses and outside touches do not dismiss it.
                dialogFragment?.isCancelable = false
                dialogFragment?.show(parentFragmentManager, null)
            }
        } else {
            // Requires position to be non-null. At position 0 there is no previous chapter, which
            // counts as locked.
            val prevVideoChapter = videos.getOrNull(position?.minus(1)!!)
            // Access is read from the cached chapter in videos, not from a fresh server response.
            val videoChapter = videos[(position!!)]
            viewBinding.loading.visibility = View.GONE
            if (!videoChapter.isCanWatch) {
                // The first pass opens login and sets the flag; when the user returns still logged
                // out, onResume leads here again and the page moves to the previous chapter
                // (clearing the flag) or to index 0 (leaving it set).
                if (requestLogin) {

                    if (prevVideoChapter?.isCanWatch != true) {
                        videoPickedListener.onVideoPicked(0, this.id)
                    } else {
                        requestLogin = false
                        videoPickedListener.onVideoPicked(
                            position!!.minus(1), this.id
                        )
                    }
                } else {
                    requestLogin = true
                    requireActivity().startActivity(Intent(requireContext(), MLoginActivity::class.java))
                }

            }
        }


    }

    /**
     * Offered when leaving an unfollowed series: choice "0" closes the activity, and "1" adds to
     * the shelf and closes only when the response status is "success". Other choices do nothing,
     * and a logged-out user is sent to login while the activity stays open.
     */
    fun showFollowDialog() {
        DialogUtils.show(activity) { choice ->
            if (choice == "0") {
                requireActivity().finish() // 退出当前活动
            } else if (choice == "1") {
                if (UserInfoManager.isLoggedIn()) {
                    (requireActivity() as MVideoPlayerActivity).getPresenter()
                        .addToShelf(videoId!!, 0) { activity, sr ->
                            if (sr.status == "success") {
                                val mmkv = AppPreferences.getMmkv()
                                mmkv.encode("${userInfo.id}" + "zhuiju${videoId}", true)
                                ToastUtil.show(getString(R.string.collected_success))
                                requireActivity().finish() // 退出当前活动
                            }
                        }


                } else {
                    requireActivity().startActivity(Intent(requireActivity(), MLoginActivity::class.java))
                }
            }
        }
    }


    private fun startProgressUpdates() {
        // Both isAdded and isVisible must be true, otherwise no update is scheduled. The first tick comes
        // 1000 ms later.
        if (isAdded) {
            if (isVisible) {
                mHandler.postDelayed(progressUpdater, 1000) // 每秒更新
            }
        }

    }

    /**
     * Removes every pending post of progressUpdater, which ends its self-rescheduling loop.
     */
    private fun stopProgressUpdates() {
        mHandler.removeCallbacks(progressUpdater)
    }


    /**
     * Saves the media index and position before release so a later loadChapterInfo seeks back
     * there. Setting released blocks pending callbacks from building a new player, and clearing
     * player lets loadChapterInfo build one again.
     */
    private fun releasePlayer() {
        viewBinding.loading.visibility = View.GONE
        released = true
        player?.let { exoPlayer ->
            resumeWindow = exoPlayer.currentMediaItemIndex
            resumePosition = exoPlayer.currentPosition
            exoPlayer.setPlayWhenReady(false)
            exoPlayer.stop()
            exoPlayer.release()
            stopProgressUpdates()
        }
        player = null
    }

    override fun onStop() {
        super.onStop()
        // Pending chapter-info callbacks see this and return without acting.
        resumed = false
        player?.let {
            it.pause()
            stopProgressUpdates()
        }
    }

    override fun onResume() {
        super.onResume()

        resumed = true
        // Refreshes the label with whatever total has arrived so far.
        viewBinding.tvEpisode.text = String.format(getString(R.string.sum), position?.plus(1), totalCount)

        // The access check runs on every resume, so a purchase or login made elsewhere takes
        // effect when the page returns.
        loadChapter()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Get arguments
        arguments?.let { args ->
            if (args.containsKey("position")) {
                // getInt returns 0 for a missing key, so videoId is never null once this block
                // runs.
                position = args.getInt("position")
                videoUrl = args.getString("video_url")
                title = args.getString("title")
                thumb = args.getString("thumb")
                videoId = args.getInt("videoId")
                if (position != null) {
                    // Throws if position is outside videos.
                    currentChapter = videos[position!!]
                }


            }
        }


        userInfo = UserInfoManager.getUserInfo()
        viewBinding.tvTitle.text = title

        // A tap toggles pause: pausing shows the overlay panels, and resuming hides them.
        viewBinding.textureView.setOnClickListener {
            player?.let {
                if (it.isPlaying) {
                    viewBinding.ivPlay.visibility = View.VISIBLE
                    viewBinding.pausePanel.visibility = View.VISIBLE
                    viewBinding.llFollow.visibility = View.VISIBLE
                    viewBinding.bottomPanel.visibility = View.VISIBLE
                    it.pause()
                    stopProgressUpdates()
                } else {

                    viewBinding.ivPlay.visibility = View.GONE

                    viewBinding.pausePanel.visibility = View.INVISIBLE
                    viewBinding.llFollow.visibility = View.INVISIBLE
                    viewBinding.bottomPanel.visibility = View.INVISIBLE
                    // Playback is not restarted with play() while the pay dialog returns true for
                    // isAdded. The progress updater is still started.
                    if (dialogFragment?.isAdded != true) {
                        it.play()
                    }

                    startProgressUpdates()
                }
            }
        }
        // Sent before onResume, so if the response arrives first the player is prepared paused.
        loadChapterInfo()
        // 设置进度条监听器
        viewBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    player?.let {
                        viewBinding.tvTime.visibility = View.VISIBLE
                        val duration = it.duration
                        // Example: progress 500 of max 1000 with a duration of 120,000 ms seeks to
                        // 60,000 ms.
                        val seekPosition = (progress.toLong() * duration) / seekBar.max
                        it.seekTo(seekPosition)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // 开始拖动时显示时间
                viewBinding.seekBar.getThumb().setVisible(true, false)
                viewBinding.seekBar.setAlpha(1f)
                viewBinding.tvTime.visibility = View.VISIBLE
            }

            // The thumb is hidden and the bar made transparent between drags; tvTime stays
            // visible.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // 结束拖动时隐藏进度条
                viewBinding.seekBar.getThumb().setVisible(false, false)
                viewBinding.seekBar.setAlpha(0f)
            }
        })

        // The small bar only displays progress; changes on it, including drags, cause no seek.
        viewBinding.seekBarSmall.setOnSeekBarChangeListener(EmptySeekBarListener())
        // Load video detail
        loadVideoDetail()
        loadVideoList()
        viewBinding.ivBack.setOnClickListener {
            // Unfollowed series get the follow prompt before leaving.
            if (!favorited) {
                showFollowDialog()
            } else {
                requireActivity().finish()
            }
        }
        // Toggles shelf membership; logged-out users go to login.
        viewBinding.llFollow.setOnClickListener {
            if (UserInfoManager.isLoggedIn()) {
                // The progress dialog shown here is hidden in the remove callback and in the add
                // callback, whatever its status.
                MyApplication.getInstance().getAppViewModel().getShowProgressDialog().setValue(true)
                if (favorited) {
                    (requireActivity() as MVideoPlayerActivity).getPresenter()
                        .removeFromShelf(videoId.toString()) { _ ->
                            MyApplication.getInstance().getAppViewModel().getShowProgressDialog().setValue(false)
                            viewBinding.tvFollow.text = getString(R.string.follow)
                            viewBinding.ivFollow.setImageResource(R.drawable.ic_follow)
                            val mmkv = AppPreferences.getMmkv()
                            // videoId is interpolated directly here, so a null id would give a key
                            // ending in "null".
                            mmkv.encode("${userInfo.id}" + "zhuiju$videoId", false)
                            favorited = false
                        }


                } else {
                    (requireActivity() as MVideoPlayerActivity).getPresenter()
                        .addToShelf(videoId!!) { activity, sr ->
                            MyApplication.getInstance().getAppViewModel().getShowProgressDialog().setValue(false)
                            // On failure the follow icon and text are set back to the unfollowed
                            // state, and favorited is left as it was.
                            if (sr.status == "success") {
                                val mmkv = AppPreferences.getMmkv()
                                mmkv.encode("${userInfo.id}" + "zhuiju$videoId", true)
                                favorited = true
                                viewBinding.ivFollow.setImageResource(R.drawable.ic_followed)
                                viewBinding.tvFollow.text = getString(R.string.followed)
                            } else {
                                viewBinding.ivFollow.setImageResource(R.drawable.ic_follow)
                                viewBinding.tvFollow.text = getString(R.string.follow)

                            }
                        }
                }
            } else {
                startActivity(Intent(requireActivity(), MLoginActivity::class.java))
            }

        }
        viewBinding.btnEpisodes.setOnClickListener {
            // Posts to the default EventBus; this fragment does not subscribe to the event itself.
            EventBus.getDefault().post(ShowVideosEvent("showVideos"))
        }
    }

    /**
     * No-op listener, used for the display-only small seek bar.
     */
    class EmptySeekBarListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}

        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // viewBinding is lateinit, so any use before this point throws.
        viewBinding = FragmentVideoPlayerBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 停止更新
        resumed = false
        // The player is released while the binding is still present, because releasePlayer writes
        // to viewBinding.
        releasePlayer()
        stopProgressUpdates()


    }


}

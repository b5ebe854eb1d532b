/*
 * Shows one recommended item as a page in a feed. The page has a video preview, a title and
 * description that switch between collapsed and expanded views, a detail button that opens another
 * screen chosen by jump_type, and a collect toggle for jump_type 0 and 1. initBundle fills
 * videoInfo and both description spans from the arguments of newInstance, and the player, the
 * listeners and onResume all read those values. Playback is gated by shownInFeed, which
 * ShowVideosEvent sets only while the fragment is registered between onStart and onStop. onPause
 * and onStop pause the player, and onDestroyView releases it.
 */
package app.recommend.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import app.api2.WorkRequest
import app.binding.FragmentRecommendDetailBinding
import app.config.UserInfoManager
import base.BaseMvpFragment
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.KeChengDetailInfo
import com.ralrelix.ralrelix.m_entity.VideoInfo
import com.ralrelix.ralrelix.m_ui.KeChengActivity
import com.ralrelix.ralrelix.m_ui.MVideoPlayerActivity
import com.ralrelix.ralrelix.m_ui.ShangChengActivity
import com.ralrelix.ralrelix.m_ui.m_detail.MNovelDetailActivity
import app.common.ShowVideosEvent
import app.common.VideoScaler
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.player.VideoPlayer
import storage.AppPreferences

class RecommendDetailFragment : BaseMvpFragment<WorkRequest, FragmentRecommendDetailBinding>() {

    /**
     * Null until initPlayer runs; every play or pause path checks it first, so taps before
     * creation build the player lazily.
     */
    private var player: VideoPlayer? = null
    /**
     * Passed to seekTo in initPlayer; savePlayerState updates it from currentMediaItemIndex so a
     * rebuilt player starts from the stored window.
     */
    private var resumeWindow = 0
    /**
     * Read by initPlayer's seekTo; none of the code shown writes it after the initial 0.
     */
    private var resumePosition: Long = 0
    /**
     * Set and cleared only by onMessageEvent; onResume starts playback only while it is true.
     */
    private var shownInFeed: Boolean = false
    /**
     * Both descriptions are built once in initBundle and reused on every resume and every expand
     * or collapse tap.
     */
    private var expandedDesc: SpannableString? = null
    private var collapsedDesc: SpannableString? = null
    /**
     * The two flags are separate because jump_type 0 and 1 use different presenter calls; each is
     * filled by its load call and flipped by the collect callbacks.
     */
    private var isVideoFavorite: Boolean = false
    private var isNovelFavorite: Boolean = false
    /**
     * Filled by loadNovelDetail and sent with addToInventory; it is still 0 if the collect tap
     * comes before that load returns.
     */
    private var chapterId = 0
    /**
     * Stays null until loadCourseDetail's callback runs; the jump_type 2 detail tap checks it to
     * choose how many extras to send.
     */
    private var courseDetail: KeChengDetailInfo? = null
    /**
     * title feeds the collapsed title view and expandedTitle the expanded one; both start from
     * videoInfo.name and are reset on resume for jump_type 1.
     */
    private var title = ""
    private var expandedTitle = ""
    /**
     * Nullable because initBundle reads it through arguments?, so it becomes null when the
     * fragment has no arguments.
     */
    var position: Int? = 0
    var videoInfo: VideoInfo = VideoInfo()

    companion object {
        // The keys "video_info" and "position" must match the ones initBundle reads back.
        fun newInstance(videoInfo: VideoInfo, position: Int): RecommendDetailFragment {
            val fragment = RecommendDetailFragment()
            val args = Bundle()
            args.putParcelable("video_info", videoInfo)  // 传递整个VideoInfo对象
            args.putInt("position", position)
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * ivPlay acts as the paused indicator: play hides it, pause shows it, and neither does
     * anything while player is null.
     */
    fun play() {
        if (player != null) {
            player!!.play()
            binding.ivPlay.visibility = View.GONE
        }
    }

    fun pause() {
        if (player != null) {
            player!!.pause()
            binding.ivPlay.visibility = View.VISIBLE
        }
    }

    override fun getLayoutId() = R.layout.fragment_recommend_detail

    /**
     * Falls back to an empty VideoInfo when no parcel is present, so the later code can read its
     * fields without null checks.
     */
    override fun initBundle() {
        // 使用空安全操作符和默认值
        videoInfo = arguments?.getParcelable<VideoInfo>("video_info")
            ?: VideoInfo()
        // getInt returns 0 for a missing key, so null only appears when arguments itself is null.
        position = arguments?.getInt("position")
        // The replace turns the two characters backslash and n into a real line break, so a
        // description "a\nb" sent literally shows on two lines.
        expandedDesc =
            SpannableString(
                String.format(getString(R.string.expand_content), videoInfo.description.replace("\\n", "\n"))
            )
        collapsedDesc =
            SpannableString(
                String.format(
                    getString(R.string.collapsed_content),
                    videoInfo.description.replace("\\n", "\n")
                )
            )
        // Colours the last two characters of each formatted text. For a 20-character result the
        // span covers indices 18 to 20; the templates must yield at least two characters or the
        // start index goes negative.
        val colorSpan = ForegroundColorSpan(resources.getColor(R.color.click_blue))
        expandedDesc!!.setSpan(
            colorSpan,
            expandedDesc!!.length - 2,
            expandedDesc!!.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        collapsedDesc!!.setSpan(
            colorSpan,
            collapsedDesc!!.length - 2,
            collapsedDesc!!.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        title = videoInfo.name
        expandedTitle = videoInfo.name
    }

    override fun initView() {

    }

    override fun initListener() {
        super.initListener()
        // Creates the player on first tap if needed, then toggles it. A freshly built player is
        // prepared with playWhenReady false, so that same tap starts playback.
        binding.videoContainer.setOnClickListener { v: android.view.View? ->
            if (player == null) {
                initPlayer(videoInfo.jump_url)
            }
            player?.run {
                if (this.isPlaying) {
                    binding.ivPlay.visibility = View.VISIBLE
                    this.pause()
                } else {
                    binding.ivPlay.visibility = View.GONE
                    this.play()
                }
            }
        }
        // Swaps the collapsed title and description for the expanded views and fills their text at
        // tap time.
        binding.tvDescription.setOnClickListener { v: android.view.View? ->
            binding.tvDescription.visibility = View.GONE
            binding.tvDescriptionExpanded.visibility = View.VISIBLE
            binding.tvTitle.visibility = View.GONE
            binding.tvTitleExpanded.visibility = View.VISIBLE
            binding.tvTitleExpanded.text = expandedTitle
            binding.tvDescriptionExpanded.text = expandedDesc
        }
        // Reverses the expand tap and puts title and collapsedDesc back into the collapsed views.
        binding.tvDescriptionExpanded.setOnClickListener { v: android.view.View? ->
            binding.tvDescription.visibility = View.VISIBLE
            binding.tvDescriptionExpanded.visibility = View.GONE
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitleExpanded.visibility = View.GONE
            binding.tvTitle.text = title
            binding.tvDescription.text = collapsedDesc
        }
        // The click is recorded first and its callback ignored, then navigation depends on
        // jump_type; values other than 0 to 4 only record the click.
        binding.detailButton.setOnClickListener { v: View ->
            presenter.recordRecommendClick(videoInfo.recommend_id) { _, results ->  }

            when (videoInfo.jump_type) {
                0 -> { //图文

                    MNovelDetailActivity.start(
                        activity,
                        videoInfo.recommend_id

                    )
                }

                1 -> { //视频
                    MVideoPlayerActivity.start(
                        v.context,
                        videoInfo.recommend_id,
                        videoInfo.thumb,
                        null,
                        videoInfo.name
                    )
                }

                2 -> { //课程
                    // courseDetail is only loaded by onResume for jump_type 2; until its callback
                    // has run, KeChengActivity gets just the id.
                    if (courseDetail != null) {
                        val kechengIntent = Intent(activity, KeChengActivity::class.java)
                        kechengIntent.putExtra("kechenginfo", true)
                        kechengIntent.putExtra("id", videoInfo.recommend_id)
                        // coins, cloud_code and mock_total_buy go as strings, while the remaining
                        // fields are put as they are.
                        kechengIntent.putExtra("coins", courseDetail!!.coins.toString())
                        kechengIntent.putExtra("thumb", courseDetail!!.goods_thumb)
                        kechengIntent.putExtra("atlas", courseDetail!!.atlas)
                        kechengIntent.putExtra("title", courseDetail!!.title)
                        kechengIntent.putExtra("sub_title", courseDetail!!.sub_title)
                        kechengIntent.putExtra("cloud_url", courseDetail!!.cloud_url)
                        kechengIntent.putExtra("cloud_code", courseDetail!!.cloud_code.toString())
                        kechengIntent.putExtra(
                            "mock_total_buy",
                            courseDetail!!.mock_total_buy.toString()
                        )
                        kechengIntent.putExtra("pan_type", courseDetail!!.pan_type)
                        kechengIntent.putExtra("is_can_watch", courseDetail!!.isCanWatch)
                        kechengIntent.putExtra("is_vip", courseDetail!!.is_vip)
                        startActivity(kechengIntent)
                    } else {
                        val kechengIntent = Intent(activity, KeChengActivity::class.java)
                        kechengIntent.putExtra("id", videoInfo.recommend_id)
                        startActivity(kechengIntent)
                    }
                }

                3 -> { //购物
                    // jump_type 3 opens ShangChengActivity with no extras; jump_type 4 below adds
                    // shop_id from recommend_id.
                    val intent = Intent(activity, ShangChengActivity::class.java)
                    startActivity(intent)
                }

                4 -> { // 商品
                    val shopIntent = Intent(activity, ShangChengActivity::class.java)
                    shopIntent.putExtra("shop_id", videoInfo.recommend_id)
                    startActivity(shopIntent)
                }
            }
        }
        // Only jump_type 0 and 1 act here; onResume hides llCollect for 2, 3 and 4.
        binding.llCollect.setOnClickListener { v: View? ->
            when (videoInfo.jump_type) {
                0 -> {
                    // The progress dialog is shown through the shared app view model and hidden
                    // again inside each callback of this branch.
                    MyApplication.instance().appViewModel().showProgressDialog.setValue(true)
                    if (isNovelFavorite) {


                        // This callback resets the icon, label and flag whenever it runs, without
                        // looking at results.
                        presenter.removeFromInventory(videoInfo.recommend_id.toString()) { results ->
                            MyApplication.instance().appViewModel().showProgressDialog.setValue(false)
                            binding.ivCollect.setImageResource(R.drawable.ic_shoucang)
                            binding.tvCollect.text = getString(R.string.shoucang)
                            Toast.makeText(requireContext(), "取消收藏", Toast.LENGTH_LONG).show()
                            isNovelFavorite = false
                        }


                    } else {

                        // chapterId comes from the last loadNovelDetail result. The icon, label
                        // and flag change only when status is "success"; other statuses just show
                        // a toast and keep the old state.
                        presenter.addToInventory(videoInfo.recommend_id, chapterId) { _, results ->
                            if (results.status == "success") {

                                binding.ivCollect.setImageResource(R.drawable.ic_shoucang_done)
                                binding.tvCollect.text = getString(R.string.yishoucang)
                                Toast.makeText(requireContext(), "已收藏", Toast.LENGTH_LONG).show()
                                isNovelFavorite = true
                            } else {
                                Toast.makeText(requireContext(), "收藏失敗", Toast.LENGTH_LONG).show()
                            }
                            MyApplication.instance().appViewModel().showProgressDialog.setValue(false)

                        }

                    }
                }

                1 -> {
                    MyApplication.instance().appViewModel().showProgressDialog.setValue(true)

                    if (isVideoFavorite) {
                        presenter.removeFromLibrary(videoInfo.recommend_id.toString()) { results ->
                            MyApplication.instance().appViewModel().showProgressDialog.setValue(false)
                            binding.ivCollect.setImageResource(R.drawable.ic_shoucang)
                            binding.tvCollect.text = (getString(R.string.shoucang))
                            // The key joins the user id, "zhuiju" and recommend_id; for user id
                            // "7" and recommend_id 12 it is "7zhuiju12". Removing stores false
                            // here, while a successful add below stores true.
                            AppPreferences.mmkv().encode(
                                UserInfoManager.getUserInfo().id + "zhuiju" + videoInfo.recommend_id,
                                false
                            )
                            Toast.makeText(requireContext(), "取消收藏", Toast.LENGTH_LONG).show()
                            isVideoFavorite = false

                        }
                    } else {
                        presenter.addToLibrary(videoInfo.recommend_id) { _, results ->
                            if (results.status == "success") {
                                AppPreferences.mmkv().encode(
                                    UserInfoManager.getUserInfo().id + "zhuiju" + videoInfo.recommend_id,
                                    true
                                )
                                binding.ivCollect.setImageResource(R.drawable.ic_shoucang_done)
                                binding.tvCollect.text = (getString(R.string.yishoucang))
                                Toast.makeText(requireContext(), "已收藏", Toast.LENGTH_LONG).show()
                                isVideoFavorite = true
                            } else {
                                Toast.makeText(requireContext(), "收藏失敗", Toast.LENGTH_LONG).show()
                            }
                            MyApplication.instance().appViewModel().showProgressDialog.setValue(false)

                        }
                    }
                }
            }
        }
    }

    /**
     * Only the jump_type 2 resume path calls this; the result just fills courseDetail for the
     * detail button.
     */
    fun loadCourseDetail() {

        presenter.loadRecommendAdsInfo(videoInfo.recommend_id) { _, results ->
            courseDetail = results
        }
    }
    /**
     * Sets isVideoFavorite and the collect icon and label from isAddVideoShelf in the response.
     */
    fun loadVideoDetail() {
        presenter.loadVideoInquiries(videoInfo.recommend_id) { _, results ->
            isVideoFavorite = results.isAddVideoShelf
            if (results.isAddVideoShelf) {
                binding.ivCollect.setImageResource(R.drawable.ic_shoucang_done)
                binding.tvCollect.text = (getString(R.string.yishoucang))
            } else {
                binding.ivCollect.setImageResource(R.drawable.ic_shoucang)
                binding.tvCollect.text = (getString(R.string.shoucang))
            }
        }

    }
    /**
     * Also stores chapter_id, which the collect tap for jump_type 0 sends with addToInventory.
     */
    fun loadNovelDetail() {
        presenter.loadWorkDetails(videoInfo.recommend_id) { _, results ->
            chapterId = results.chapter_id
            isNovelFavorite = results.isAddBookshelf
            if (results.isAddBookshelf) {
                binding.ivCollect.setImageResource(R.drawable.ic_shoucang_done)
                binding.tvCollect.text = getString(R.string.yishoucang)
            } else {
                binding.ivCollect.setImageResource(R.drawable.ic_shoucang)
                binding.tvCollect.text = getString(R.string.shoucang)

            }
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Pausing here keeps the video from playing while another page or screen covers this one.
     */
    override fun onPause() {
        super.onPause()
        pause()
    }

    override fun onResume() {
        super.onResume()
        // shownInFeed comes from ShowVideosEvent, so only the page reported visible resumes
        // playback; the others keep the play icon.
        if (shownInFeed) {
            // onViewCreated normally builds the player, so this branch mainly resumes it; the
            // creation path only prepares it, because playWhenReady is false.
            if (player == null) {
                initPlayer(videoInfo.jump_url)
            } else if (player != null) {
                player!!.play()
                binding.ivPlay.visibility = View.GONE
            }
        } else {
            binding.ivPlay.visibility = View.VISIBLE
        }
        // Texts are refilled on every resume; jump_type 0 and 1 also refetch their collect state
        // each time.
        when (videoInfo.jump_type) {
            0 -> {
                loadNovelDetail()
                binding.tvTitle.text = (videoInfo.name)
                binding.tvDescription.text = (collapsedDesc)
                if (videoInfo.is_ads == 1) {
                    binding.tvDetailTitle.text = videoInfo.detail_title
                } else {
                    binding.tvDetailTitle.text = ("查看合集")
                }
                // Draws from the last known flag at once. loadNovelDetail's callback sets the same
                // flag and icon, so the two agree whichever runs last.
                if (isNovelFavorite) {
                    binding.ivCollect.setImageResource(R.drawable.ic_shoucang_done)
                    binding.tvCollect.text = (getString(R.string.yishoucang))
                } else {
                    binding.ivCollect.setImageResource(R.drawable.ic_shoucang)
                    binding.tvCollect.text = (getString(R.string.shoucang))
                }
            }

            1 -> {

                loadVideoDetail()
                title = videoInfo.name
                expandedTitle = videoInfo.name
                binding.tvTitle.text = title
                binding.tvDescription.text = collapsedDesc
                if (videoInfo.is_ads == 1) {
                    binding.tvDetailTitle.text = videoInfo.detail_title
                } else {
                    // Fills the total_episodes string with videoInfo.total for non-ad items.
                    binding.tvDetailTitle.text = getString(R.string.total_episodes, videoInfo.total)
                }
                if (isVideoFavorite) {
                    binding.ivCollect.setImageResource(R.drawable.ic_shoucang_done)
                    binding.tvCollect.text =
                        (getString(R.string.yishoucang))
                } else {
                    binding.ivCollect.setImageResource(R.drawable.ic_shoucang)
                    binding.tvCollect.text =
                        (getString(R.string.shoucang))

                }
            }

            2 -> {
                binding.tvTitle.text = videoInfo.name
                binding.tvDescription.text = collapsedDesc
                // Courses have no collect action; they load course data instead so the detail
                // button can send full extras.
                binding.llCollect.visibility = View.GONE
                binding.tvDetailTitle.text = videoInfo.detail_title
                loadCourseDetail()
            }

            3 -> {
                binding.llCollect.visibility = View.GONE
                binding.tvTitle.text = videoInfo.name
                binding.tvDescription.text =  collapsedDesc
                binding.tvDetailTitle.text = videoInfo.detail_title
            }

            4 -> {
                binding.llCollect.visibility = View.GONE
                binding.tvTitle.text = videoInfo.name
                binding.tvDescription.text =   collapsedDesc
                binding.tvDetailTitle.text = videoInfo.detail_title
            }
        }
    }

    /**
     * Registering in onStart and unregistering in onStop keeps the EventBus calls paired, so
     * visibility events only arrive while the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        //注册EventBus
        EventBus.getDefault().register(this)
    }

    /**
     * Pauses before unregistering, so playback stops even if no "inVisible" event arrives.
     */
    override fun onStop() {
        super.onStop()
        pause()
        //注销EventBus
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Builds the player as soon as the view exists, using jump_url as the media URI.
        initPlayer(videoInfo.jump_url)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ShowVideosEvent) {
        // "visible" only sets the flag, and playback starts at the next onResume. "inVisible"
        // clears it and pauses. Other messages are ignored, and the event has no position, so
        // every started instance applies it.
        if (event.message == "visible") {
            shownInFeed = true
        } else if (event.message == "inVisible") {
            shownInFeed = false
            if (player != null && player!!.isPlaying) {
                player!!.pause()
                binding.ivPlay.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows the loading view and hides the play icon until STATE_READY. The new player is prepared
     * but not started, and it is stored in player before the texture view and listener are
     * attached.
     */
    fun initPlayer(url: String) {
        binding.loadingView.setVisibility(View.VISIBLE)
        binding.ivPlay.visibility = View.GONE
        val builder = VideoPlayer.Builder(requireContext())
        val videoPlayer = builder.build()
        val mediaItem = MediaItem.fromUri(url)
        videoPlayer.setMediaItem(mediaItem)
        // Starts from the saved window and position, which are 0 and 0 for a first build.
        videoPlayer.seekTo(resumeWindow, resumePosition)
        videoPlayer.setPlayWhenReady(false)
        videoPlayer.prepare()
        player = videoPlayer
        videoPlayer.setVideoTextureView(binding.textureView)
        player?.run {
            this.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    when (playbackState) {
                        // Scales the texture view as soon as buffering reports a video format. The
                        // matrix comes from the screen size, the video size and VideoScaler's
                        // current mode, and when the format is still null the scaling is skipped.
                        Player.STATE_BUFFERING -> {
                            val videoFormat = player?.getVideoFormat()
                            videoFormat?.let {
                                val scaleMode = VideoScaler.getScaleMode()
                                val matrix = VideoScaler.computeMatrix(
                                    resources.displayMetrics.widthPixels,
                                    resources.displayMetrics.heightPixels,
                                    it.width, it.height, scaleMode
                                )
                                binding.textureView.setTransform(matrix)
                            }
                            binding.textureView.setVisibility(View.VISIBLE)
                        }

                        // Hides the loading view and cover once frames can render, then repeats
                        // the scaling in case the format was unknown while buffering.
                        Player.STATE_READY -> {
                            binding.loadingView.setVisibility(View.GONE)
                            binding.ivCover.visibility = View.GONE
                            val videoFormat = player?.getVideoFormat()
                            videoFormat?.let {
                                val scaleMode = VideoScaler.getScaleMode()
                                val matrix = VideoScaler.computeMatrix(
                                    resources.displayMetrics.widthPixels,
                                    resources.displayMetrics.heightPixels,
                                    it.width, it.height, scaleMode
                                )
                                binding.textureView.setTransform(matrix)
                            }
                            binding.textureView.setVisibility(View.VISIBLE)
                        }

                        Player.STATE_ENDED -> {
                            position
                        }
                    }
                }

            })
        }
    }

    /**
     * Stores the media item index, pauses, then releases the player; it shows the play icon so the
     * page looks paused.
     */
    fun savePlayerState() {
        player?.let {
            resumeWindow = it.currentMediaItemIndex
            it.setPlayWhenReady(it.playWhenReady)
            binding.ivPlay.visibility = View.VISIBLE
            it.pause()
            it.release()
        }
    }

    /**
     * Releasing here frees the player along with the view, since the texture view it renders to
     * goes away with it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        savePlayerState()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
    }
}

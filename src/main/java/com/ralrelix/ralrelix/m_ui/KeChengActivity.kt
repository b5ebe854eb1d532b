/*
 * Shows one course's detail page, filled either from Intent extras (when the "kechenginfo" flag is
 * set) or from a detail request to the presenter. Both paths split comma-separated image lists
 * into thumbList and atlasList. A small thumbnail pager and a full-screen enlargePager share
 * thumbList and hand the selected position, seek time and play flag to each other. The page then
 * shows either the locked layout, with buy and VIP buttons, or the unlocked one. Buying checks the
 * user's coins and, on a "success" reply, unlocks the page and fetches the cloud link and code
 * again. initView must run before initListener and initData, which use its lateinit adapters and
 * displayMetrics.
 */
package com.ralrelix.ralrelix.m_ui

import base.BaseMvpActivity2
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.adapter.ImageListAdapter
import app.adapter.PagerFragmentAdapter
import app.api2.KeChengPresenter
import app.binding.ActivityKeChengBinding
import app.config.UserInfoManager
import app.player.VideoPlayer
import com.bumptech.glide.Glide
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.KeChengDetailInfo
import com.ralrelix.ralrelix.m_entity.SimpleReturn

/**
 * Screen state comes from the Intent or the server. onResume reads canWatch and vipLevel again
 * each time the activity returns to the foreground.
 */
class KeChengActivity : BaseMvpActivity2<KeChengPresenter, ActivityKeChengBinding>(R.layout.activity_ke_cheng) {
    private var courseId = 0
    private var coins: String? = null
    private var thumb: String? = null
    private var atlas: String? = null
    private var title: String? = null
    private var subTitle: String? = null
    private var cloudUrl: String? = null
    private var cloudCode: String? = null
    private var mockTotalBuy: String? = null
    /**
     * Coin price used by buyKeCheng. While it is null, the buy button does nothing for a logged-in
     * user.
     */
    private var coinsRequired: Int? = null
    private var panType: String? = null
    /**
     * True when the user may already see the link and code. onResume reads it to keep the unlocked
     * layout shown.
     */
    private var canWatch = false
    /**
     * Set only on the Intent path: 1 means VIP unlocks the course, 2 means SVIP unlocks it. On the
     * fetch path it stays 0.
     */
    private var vipLevel = 0
    private lateinit var displayMetrics: DisplayMetrics
    /**
     * The same list object is given to both pager adapters, so both show the same pages in the
     * same order.
     */
    private var thumbList: MutableList<String> = mutableListOf()
    private var atlasList: MutableList<String> = mutableListOf()
    private lateinit var vpAdapter: PagerFragmentAdapter
    private var adapterReady = false
    private lateinit var ivAdapter: ImageListAdapter
    private lateinit var enlargeAdapter: PagerFragmentAdapter
    private var player: VideoPlayer? = null
    private var wasPlayingBeforePause = false
    private var pendingText = ""

    override fun initBundle(savedInstanceState: Bundle?) {}

    /**
     * Wires the buttons and links the two pagers. It uses vpAdapter and enlargeAdapter, so
     * initView must already have created them.
     */
    override fun initListener() {
        binding().btnVip.setOnClickListener { openVip(it) }
        binding().btnBuy.setOnClickListener { buyKeCheng(it) }
        binding().llCopyUrl.setOnClickListener { copyCloudUrl(it) }
        binding().llCopyCode.setOnClickListener { copyCloudCode(it) }
        binding().ivBack.setOnClickListener { closeActivity(it) }

        binding().thumbPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Turns off the outer scroll view's nested scrolling while the pager is dragging
                // or settling, so a horizontal swipe is not taken as a vertical scroll. It turns
                // it back on when the pager is idle.
                binding().scrollView.setNestedScrollingEnabled(state == ViewPager2.SCROLL_STATE_IDLE)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Positions start at 0 but the counter starts at 1: page index 2 shows "3".
                binding().tvCurrentPage.text = (position + 1).toString()
            }
        })

        vpAdapter.setOnSelectListener(object : PagerFragmentAdapter.OnSelectListener {
            // A selection in the small pager opens the full-screen pager at the same index without
            // animation. It then passes the seek time and play flag to that adapter's current
            // fragment. A null position only reveals the pager.
            override fun onSelected(selectPos: Int?, seekTime: Long?, playNow: Boolean) {
                binding().enlargePager.visibility = View.VISIBLE
                selectPos?.let {
                    binding().enlargePager.setCurrentItem(it, false)
                    enlargeAdapter.currentFragment?.syncPlayback(it, playNow, seekTime)
                }
            }
        })

        enlargeAdapter.setOnSelectListener(object : PagerFragmentAdapter.OnSelectListener {
            // Closing the full-screen pager hides it and returns the position and playback state
            // to the small pager's current fragment.
            override fun onSelected(selectPos: Int?, seekTime: Long?, playNow: Boolean) {
                binding().enlargePager.visibility = View.GONE
                vpAdapter.currentFragment?.syncPlayback(selectPos, playNow, seekTime)
            }
        })

        // The empty click handler makes the overlay take taps, so views beneath it do not respond.
        binding().overlayView.setOnClickListener { doNothing(it) }
        binding().ivMute.setOnClickListener { toggleMute(it) }
        binding().ivCloseVideo.setOnClickListener { hideControls(it) }
    }

    override fun initData() {
        // If the extra is missing, the id defaults to 0, and that id is sent to the detail, buy
        // and VIP requests.
        courseId = intent.getIntExtra("id", 0)

        // When the caller already passed the course fields, the page is built from them and no
        // detail request is sent.
        if (intent.getBooleanExtra("kechenginfo", false)) {
            binding().contentLayout.visibility = View.VISIBLE

            coins = intent.getStringExtra("coins")
            thumb = intent.getStringExtra("thumb")
            atlas = intent.getStringExtra("atlas")
            title = intent.getStringExtra("title")
            subTitle = intent.getStringExtra("sub_title")
            cloudUrl = intent.getStringExtra("cloud_url")
            cloudCode = intent.getStringExtra("cloud_code")
            mockTotalBuy = intent.getStringExtra("mock_total_buy")
            panType = intent.getStringExtra("pan_type")
            canWatch = intent.getBooleanExtra("is_can_watch", false)
            vipLevel = intent.getIntExtra("is_vip", 0)

            thumb?.let { t ->
                t.split(",").forEach {
                    thumbList.add(it)
                }
            }

            atlas?.let { t ->
                t.split(",").forEach {
                    atlasList.add(it)
                }
            }

            // The page count comes from thumbList, and the counter starts at 1 to match the first
            // page.
            binding().tvPageCount.text = thumbList.size.toString()
            binding().tvCurrentPage.text = "1"
            vpAdapter.urls = thumbList
            vpAdapter.notifyItemRangeChanged(0, thumbList.size)
            enlargeAdapter.urls = thumbList
            enlargeAdapter.notifyItemRangeChanged(0, thumbList.size)
            ivAdapter.notifyItemRangeChanged(0, atlasList.size)

            // The coins extra arrives as text and is parsed here for the price check in
            // buyKeCheng.
            coinsRequired = coins?.toInt()
            Glide.with(this).load(thumbList.firstOrNull()).placeholder(R.drawable.img_default).into(binding().ivThumb)

            binding().tvTitle.text = title
            // Turns the two-character sequence backslash-n into real line breaks.
            binding().tvSubTitle.text = subTitle?.replace("\\n", "\n")
            binding().tvSubTitle.setLineSpacing(0f, 1.2f)
            binding().tvPanType.text = getString(R.string.VIP_412, panType)
            binding().tvBuyCount.text = getString(R.string.total_num_of_purchases_of, mockTotalBuy)

            binding().tvCloudUrl.text = cloudUrl
            binding().tvCloudCode.text = cloudCode
            // When the link text is wider than the space left in the row, the link view is clamped
            // to that space. Example: 1080 px screen at density 3, so 56dp is 168 px; label 200 px
            // and copy text 100 px leave 612 px. A link measuring 700 px gets width 612. Equal
            // widths are clamped too.
            if (displayMetrics.widthPixels.toFloat() - 56f * displayMetrics.density - binding().tvPanType.paint.measureText(binding().tvPanType.text.toString())
                - binding().tvUrlCopy.paint.measureText(binding().tvUrlCopy.text.toString()) <= binding().tvCloudUrl.paint.measureText(binding().tvCloudUrl.text.toString())) {
                binding().tvCloudUrl.layoutParams.width = (displayMetrics.widthPixels.toFloat() - 56f * displayMetrics.density - binding().tvPanType.paint.measureText(binding().tvPanType.text.toString())
                        - binding().tvUrlCopy.paint.measureText(binding().tvUrlCopy.text.toString())).toInt()
            }
            // Same clamp for the extraction-code row, using its own label and copy text.
            if (displayMetrics.widthPixels.toFloat() - 56f * displayMetrics.density - binding().tvCodeLabel.paint.measureText(binding().tvCodeLabel.text.toString())
                - binding().tvCodeCopy.paint.measureText(binding().tvCodeCopy.text.toString()) <= binding().tvCloudCode.paint.measureText(binding().tvCloudCode.text.toString())) {
                binding().tvCloudCode.layoutParams.width = (displayMetrics.widthPixels.toFloat() - 56f * displayMetrics.density - binding().tvCodeLabel.paint.measureText(binding().tvCodeLabel.text.toString())
                        - binding().tvCodeCopy.paint.measureText(binding().tvCodeCopy.text.toString())).toInt()
            }

            // Unlocked shows the content; otherwise the locked layout and buy button appear.
            // vipLevel 1 or 2 also shows the VIP button with a matching tip. Any other value
            // leaves btnVip as the layout sets it.
            if (canWatch) {
                binding().unlockedLayout.visibility = View.VISIBLE
            } else {
                binding().lockedLayout.visibility = View.VISIBLE
                binding().btnBuy.visibility = View.VISIBLE
                binding().unlockedLayout.visibility = View.GONE
                if (vipLevel == 1) {
                    binding().btnVip.visibility = View.VISIBLE
                    binding().tvVipTip.text = "VIP會員免費獲取"
                } else if (vipLevel == 2) {
                    binding().btnVip.visibility = View.VISIBLE
                    binding().tvVipTip.text = "SVIP會員免費獲取"
                }
                binding().tvCoins.text = getString(R.string.people_vip, coins)
            }
        } else {
            fetchDetail()
        }
    }

    private fun fetchDetail() {
        // The presenter calls back with the activity and the parsed detail, which bindDetail
        // applies.
        presenter().requestDetail(courseId) { activity, result -> bindDetail(activity, result)}
    }

    /**
     * Does the same work as the Intent path in initData, but reads the server object: coins
     * arrives as an Int and the membership tier as two booleans.
     */
    private fun bindDetail(activity: KeChengActivity, result: KeChengDetailInfo) {
        binding().contentLayout.visibility = View.VISIBLE

        coinsRequired = result.coins

        // Loads only the first comma-separated thumbnail into the still image.
        Glide.with(this).load(result.goods_thumb?.split(",")?.first()).placeholder(R.drawable.img_default).into(binding().ivThumb)

        result.goods_thumb?.split(",")?.forEach { thumbList.add(it) }
        result.atlas?.split(",")?.forEach { atlasList.add(it) }

        binding().tvPageCount.text = thumbList.size.toString()
        binding().tvCurrentPage.text = "1"
        vpAdapter.urls = thumbList
        vpAdapter.notifyItemRangeChanged(0, thumbList.size)
        ivAdapter.notifyItemRangeChanged(0, atlasList.size)
        enlargeAdapter.urls = thumbList
        enlargeAdapter.notifyItemRangeChanged(0, thumbList.size)

        binding().tvTitle.text = result.title
        binding().tvSubTitle.text = result.sub_title?.replace("\\n", "\n")
        binding().tvSubTitle.setLineSpacing(0f, 1.2f)
        binding().tvPanType.text = getString(R.string.VIP_412, result.pan_type)
        binding().tvBuyCount.text = getString(R.string.total_num_of_purchases_of, result.mock_total_buy.toString())

        binding().tvCloudUrl.text = result.cloud_url
        binding().tvCloudCode.text = result.cloud_code
        if (displayMetrics.widthPixels.toFloat() - 56f * displayMetrics.density - binding().tvPanType.paint.measureText(binding().tvPanType.text.toString())
            - binding().tvUrlCopy.paint.measureText(binding().tvUrlCopy.text.toString()) <= binding().tvCloudUrl.paint.measureText(binding().tvCloudUrl.text.toString())) {
            binding().tvCloudUrl.layoutParams.width = (displayMetrics.widthPixels.toFloat() - 56f * displayMetrics.density - binding().tvPanType.paint.measureText(binding().tvPanType.text.toString())
                    - binding().tvUrlCopy.paint.measureText(binding().tvUrlCopy.text.toString())).toInt()
        }
        if (displayMetrics.widthPixels.toFloat() - 56f * displayMetrics.density - binding().tvCodeLabel.paint.measureText(binding().tvCodeLabel.text.toString())
            - binding().tvCodeCopy.paint.measureText(binding().tvCodeCopy.text.toString()) <= binding().tvCloudCode.paint.measureText(binding().tvCloudCode.text.toString())) {
            binding().tvCloudCode.layoutParams.width = (displayMetrics.widthPixels.toFloat() - 56f * displayMetrics.density - binding().tvCodeLabel.paint.measureText(binding().tvCodeLabel.text.toString())
                    - binding().tvCodeCopy.paint.measureText(binding().tvCodeCopy.text.toString())).toInt()
        }

        // Stored so that onResume keeps the unlocked layout when the user returns to this screen.
        canWatch = result.isCanWatch
        if (result.isCanWatch) {
            binding().unlockedLayout.visibility = View.VISIBLE
        } else {
            binding().lockedLayout.visibility = View.VISIBLE
            binding().btnBuy.visibility = View.VISIBLE
            binding().unlockedLayout.visibility = View.GONE
            // isVip is checked first, so when both flags are true the VIP tip is shown.
            if (result.isVip) {
                binding().btnVip.visibility = View.VISIBLE
                binding().tvVipTip.text = "VIP會員免費獲取"
            } else if (result.isSVip) {
                binding().btnVip.visibility = View.VISIBLE
                binding().tvVipTip.text = "SVIP會員免費獲取"
            }
            binding().tvCoins.text = getString(R.string.people_vip, result.coins.toString())
        }
    }

    override fun initView() {
        // The thumbnail and pager areas are made square, with height equal to the screen width in
        // pixels.
        displayMetrics = resources.displayMetrics
        binding().ivThumb.layoutParams.height = displayMetrics.widthPixels
        binding().pagerLayout.layoutParams.height = displayMetrics.widthPixels

        // Looks up the system status bar height. If the resource is not found, the id is 0 and the
        // top margins stay as the layout sets them.
        val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resId > 0) {
            val statusBarHeight = resources.getDimensionPixelSize(resId)
            (binding().ivBack.layoutParams as ViewGroup.MarginLayoutParams).topMargin = statusBarHeight
            (binding().topBar.layoutParams as ViewGroup.MarginLayoutParams).topMargin = statusBarHeight
            (binding().ivCloseVideo.layoutParams as ViewGroup.MarginLayoutParams).topMargin = statusBarHeight
            (binding().enlargeTopBar.layoutParams as ViewGroup.MarginLayoutParams).topMargin = statusBarHeight
        }

        // Both pager adapters and the atlas adapter are created here. initListener and initData
        // use them afterwards.
        vpAdapter = PagerFragmentAdapter(this)
        binding().thumbPager.adapter = vpAdapter

        ivAdapter = ImageListAdapter(atlasList)
        binding().rvAtlas.layoutManager = LinearLayoutManager(this)
        binding().rvAtlas.adapter = ivAdapter

        enlargeAdapter = PagerFragmentAdapter(this)
        binding().enlargePager.adapter = enlargeAdapter
    }

    /**
     * Copies the text now shown in the view, so after unlockContent refreshes it, the new link is
     * copied.
     */
    fun copyCloudUrl(view: View) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("label", binding().tvCloudUrl.text))
        Toast.makeText(this, "文本已经被复制到剪贴板", Toast.LENGTH_SHORT).show()
    }

    fun copyCloudCode(view: View) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("label", binding().tvCloudCode.text))
        Toast.makeText(this, "文本已经被复制到剪贴板", Toast.LENGTH_SHORT).show()
    }

    /**
     * Releases the player before finishing, so playback stops as the screen closes.
     */
    fun closeActivity(view: View) {
        player?.release()
        finish()
    }

    fun doNothing(view: View) {}

    /**
     * Toggles between full volume and silence: volume 0 becomes 1.0 with the unmuted icon, and any
     * other value becomes 0 with the muted icon. Nothing happens without a player.
     */
    fun toggleMute(view: View) {
        player?.let {
            if (it.volume == 0f) {
                binding().ivMute.setImageResource(R.drawable.button_audio_unmuted_circle)
                it.volume = 1.0f
            } else {
                binding().ivMute.setImageResource(R.drawable.button_audio_muted_circle)
                it.volume = 0.0f
            }
        }
    }

    /**
     * Hides the video views. It pauses only if wasPlayingBeforePause is set and the player is
     * still playing.
     */
    fun hideControls(view: View) {
        binding().videoLayout.visibility = View.GONE
        binding().playerView.visibility = View.GONE
        if (wasPlayingBeforePause) player?.let { if (it.isPlaying) it.pause() }
    }

    /**
     * A logged-in user opens the VIP screen for this course with type 2. Otherwise the login
     * screen opens.
     */
    fun openVip(view: View) {
        if (UserInfoManager.isLoggedIn()) {
            MVIPActivity.start(this, courseId, type = 2)
        } else {
            startActivity(Intent(this@KeChengActivity, MLoginActivity::class.java))
        }
    }

    /**
     * Compares the user's coin balance, stored as text, with the price. Example: balance "50" and
     * price 30 sends the buy request; balance "20" opens recharge for this course instead.
     * Logged-out users go to login.
     */
    fun buyKeCheng(view: View) {
        if (UserInfoManager.isLoggedIn()) {
            coinsRequired?.let {
                if (Integer.parseInt(UserInfoManager.getUserInfo().coins) >= it) {
                    showLoading()
                    presenter().requestBuy(courseId) { activity, result -> onBuySuccess(activity, result)}
                } else MRechargeActivity.start(this, courseId, 0, 2)
            }
        } else {
            startActivity(Intent(this@KeChengActivity, MLoginActivity::class.java))
        }
    }

    /**
     * The loading indicator is hidden on every reply. Only a status of exactly "success" unlocks
     * the page.
     */
    private fun onBuySuccess(activity: KeChengActivity, result: SimpleReturn) {
        hideLoading()
        if (result.status == "success") unlockContent()
    }

    /**
     * Switches the buttons and layouts to the unlocked state at once, before the detail reply
     * arrives. The callback then fills in the link and code through the activity it receives.
     */
    fun unlockContent() {
        binding().lockedLayout.visibility = View.GONE
        binding().btnBuy.visibility = View.GONE
        binding().btnVip.visibility = View.GONE
        binding().unlockedLayout.visibility = View.VISIBLE
        // The server sends the link and code only to a user who may watch: read them now.
        presenter().requestDetail(courseId) { activity, result ->
            activity.binding().tvCloudUrl.text = result.cloud_url
            activity.binding().tvCloudCode.text = result.cloud_code
        }
    }

    /**
     * Runs on every return to the foreground, for example after the VIP, recharge or login screens
     * opened here. The three checks are independent: any one can unlock the page, and none
     * re-locks it.
     */
    override fun onResume() {
        super.onResume()

        if (canWatch) {
            binding().unlockedLayout.visibility = View.VISIBLE
            binding().lockedLayout.visibility = View.GONE
            binding().btnBuy.visibility = View.GONE
            binding().btnVip.visibility = View.GONE
        }

        // An SVIP user unlocks courses of either level 1 or level 2.
        if ((vipLevel == 1 || vipLevel == 2) && UserInfoManager.getUserInfo().isSVip) {
            binding().unlockedLayout.visibility = View.VISIBLE
            binding().lockedLayout.visibility = View.GONE
            binding().btnBuy.visibility = View.GONE
            binding().btnVip.visibility = View.GONE
        }

        // A VIP user unlocks only level-1 courses.
        if (vipLevel == 1 && UserInfoManager.getUserInfo().isVip) {
            binding().unlockedLayout.visibility = View.VISIBLE
            binding().lockedLayout.visibility = View.GONE
            binding().btnBuy.visibility = View.GONE
            binding().btnVip.visibility = View.GONE
        }
    }

    /**
     * Releases the player when the activity is destroyed, which also covers exits that skip
     * closeActivity.
     */
    override fun onDestroy() {
        super.onDestroy()
        player?.release()
    }
}

/*
 * Runs the novel reading screen. It opens the chapter named by the intent extras in a PageLoader
 * taken from the PageView, and saves reading progress per user and novel in mmkv. When a locked
 * chapter arrives, it shows the pay panel or buys the chapter through WorkChapterApi, and it
 * reloads the chapter after payment. Shared fields such as chapterId, coins, isBookshelf,
 * autoPayMode and needRecharge carry state between the loader callbacks, the network callbacks and
 * the click handlers. initListener attaches callbacks to pageLoader, so it needs initView to have
 * created the loader first. The lifecycle methods pair the wake lock, the receiver registration
 * and the read-time report.
 */
package com.ralrelix.ralrelix.m_ui.m_read

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ListPopupWindow
import android.widget.SeekBar
import android.widget.TextView
import adapter.MenuAdapter
import base.BaseMvpActivity2
import brightness.BrightnessUtils
import catalog.ReaderFragment
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.UserInfo
import com.ralrelix.ralrelix.m_db.entity.BookChapter
import com.ralrelix.ralrelix.m_entity.AutoPayChapter
import com.ralrelix.ralrelix.m_entity.BuyPercent
import com.ralrelix.ralrelix.m_entity.NovelDetailInfo
import com.ralrelix.ralrelix.m_entity.NumInfo
import com.ralrelix.ralrelix.m_entity.SimpleReturn
import com.ralrelix.ralrelix.m_ui.MReadEndActivity
import com.ralrelix.ralrelix.m_ui.MRechargeActivity
import com.ralrelix.ralrelix.m_ui.MVIPActivity
import com.ralrelix.ralrelix.m_ui.m_comment.MCommentActivity
import com.ralrelix.ralrelix.m_ui.m_comment.ReportActivity
import com.ralrelix.ralrelix.m_ui.m_detail.MNovelDetailActivity
import com.ralrelix.ralrelix.m_ui.m_view.read.PageView
import storage.AppPreferences
import app.config.ServiceConfigManager
import app.config.UserInfoManager
import app.binding.ReadBinding
import dialog.AddShelfDialog
import dialog.BatchBuyDialog
import dialog.DownloadDialog
import dialog.RechargeDialog
import dialog.RechargeDialogListener
import app.api2.WorkChapterApi
import reader.NetPageLoader
import reader.PageLoader
import reader.ReadSettingManager
import reader.ScreenUtils
import reader.SettingDialog
import app.base.BaseBindingAdapter
import toast.ToastUtil
import app.util.DisplayModeUtils
import util.SystemBarUtils
import kotlin.math.max

/**
 * 阅读页面
 */
class MReadActivity : BaseMvpActivity2<WorkChapterApi<MReadActivity>, ReadBinding>(
    R.layout.activity_m_read
) {

    /**
     * Created in initView from the page view and set to null in onDestroy. Every later use goes
     * through a safe call, so callbacks that arrive after destroy do nothing.
     */
    var pageLoader: PageLoader? = null
    /**
     * A SCREEN_DIM lock created in initView. onResume acquires it and onPause releases it, so the
     * screen stays on only while this screen is in the foreground.
     */
    var wakeLock: PowerManager.WakeLock? = null  //电源锁
    /**
     * initView builds the first instance, and showSettingDialog replaces it with a new one each
     * time it opens. onBackPressed and hideMenuOrDialog check whichever instance is current.
     */
    var settingDialog: SettingDialog? = null
    /**
     * Starts from the "chapter_id" extra and is then overwritten by onChapterChange. Buying,
     * bookmarks, reports, the catalog and the saved-progress keys all read the value at the time
     * of the call.
     */
    var chapterId: Int = 0
    /**
     * Filled by onBuyInfoLoaded. onUserInfoChanged fetches the numbers again only while both this
     * field and unitPrice are still 0.
     */
    var canBuyNum = 0   //可购买章节数
    var unitPrice = 0   //单价
    /**
     * The price of the current locked chapter, set in checkChapterPayment. The buy button compares
     * it with the cached balance.
     */
    var coins = 0
    /**
     * Set from checkAccessible, where 1 means free. onChapterChange stamps it onto each chapter
     * and isBookFree reports it. Until that answer arrives the field stays 0.
     */
    var isFree = 0      //是否免费
    /**
     * Set when the user leaves for the recharge or VIP screen. onUserInfoChanged acts on it once
     * and then clears it.
     */
    var needRecharge = false
    /**
     * Starts from the intent extra, and every onResume overwrites it from the novel details. It
     * drives the shelf button and decides whether back press offers the add-to-shelf dialog.
     */
    var isBookshelf = false
    /**
     * Mirrors the current chapter's bookmark flag. While it is true, addBookmark returns at once.
     */
    var isBookmarked = false
    /**
     * Read from the "is_go_from_bookshelf" extra, which start() does not put, so it stays false
     * for launches through start().
     */
    var isFromBookshelf = false
    var popupWindow: ListPopupWindow? = null
    var menuAdapter: MenuAdapter? = null
    /**
     * The four animations are loaded together by initAnimations. A null inAnimation means none of
     * them has been loaded yet.
     */
    private var inAnimation: Animation? = null
    private var outAnimation: Animation? = null
    private var slideInAnimation: Animation? = null
    private var slideOutAnimation: Animation? = null
    /**
     * Picks which bottom panel toggleMenu shows or hides: the auto-pager panel or the normal
     * bottom menu.
     */
    var isAutoPaging = false
    /**
     * The last chapter reported by onChapterChange. addBookmark does nothing while it is null.
     */
    var bookmarkChapter: BookChapter? = null    // 当前页面所在章节

    //阅读时间
    var startTime: Long = 0
    /**
     * Set by reportReadTime at the moment it measures the session length.
     */
    var endTime: Long = 0
    /**
     * Stops showEndPage from launching the end screen twice. onResume resets it, so the end screen
     * can open again after the user comes back.
     */
    var finished = false
    var readTime = 0L

    // 自动购买 1开启，2关闭
    var autoPayMode = 2

    /**
     * Defaults to 1 when the "novel_id" extra is missing.
     */
    var novelId = 1

    companion object {
        /**
         * The extra keys written here must match the keys initView reads. vipType 1 picks the VIP
         * button text and 2 the SVIP text. A chapterId of 0 makes initData close the screen.
         */
        fun start(context: Context, bookId: Int, chapterId: Int, bookName: String = "", isBookshelf: Boolean = false, vipType: Int = 1) {
            val intent = Intent(context, MReadActivity::class.java).apply {
                putExtra("chapter_id", chapterId)
                putExtra("BOOK_NAME", bookName)
                putExtra("novel_id", bookId)
                putExtra("is_bookshelf", isBookshelf)
                putExtra("vip_type", vipType)
            }
            context.startActivity(intent)
        }
    }

    override fun beforeInit(savedInstanceState: Bundle?) {
        // The preference key is the user id followed by "open_all_auto_pay". A stored true gives
        // mode 1 (auto-buy on), and anything else gives mode 2.
        autoPayMode = if (AppPreferences.getInstance().getBoolean(UserInfoManager.getUserId() + "open_all_auto_pay", false)) {
            1
        } else {
            2
        }
    }

    override fun initView() {
        // Marks the start of the reading session that reportReadTime measures in onDestroy.
        startTime = System.currentTimeMillis()
        isBookshelf = intent.getBooleanExtra("is_bookshelf", false)
        isFromBookshelf = intent.getBooleanExtra("is_go_from_bookshelf", false)
        novelId = intent.getIntExtra("novel_id", 1)
        vipType = intent.getIntExtra("vip_type", 1)
        val bookName = intent.getStringExtra("BOOK_NAME")
        chapterId = intent.getIntExtra("chapter_id", 0)
        // Must run before any theme update, because it builds the textViews list that
        // updateThemeViews recolours.
        initMenuIds()
        // The guide shows only while the per-user flag is missing or true, and the flag is then
        // written false, so each user sees it once. For example, user id "42" gives the key
        // "42is_first_read".
        val mmkv = mmkv()
        if (mmkv != null) {
            if (mmkv.getBoolean(UserInfoManager.getUserId() + "is_first_read", true)) {
                binding.guideView.visibility = View.VISIBLE
            }
            mmkv.putBoolean(UserInfoManager.getUserId() + "is_first_read", false)
        }
        if (bookName != null) {
            binding.bookNameText.text = bookName
        }
        when (vipType) {
            1 -> binding.vipButton.text = getString(R.string.read_vip_button)
            2 -> binding.vipButton.text = getString(R.string.read_svip_button)
        }
        // The loader's language mode comes from isTraditionalLang, which reads the book's
        // lang_type.
        pageLoader = binding.pageView.getPageLoader(isTraditionalLang())
        // The dialog shares the same loader and receives autoPageListener, so choosing auto paging
        // in it starts paging here.
        settingDialog = SettingDialog(this, pageLoader, autoPageListener)
        // Battery-level changes and minute ticks are passed to the loader by batteryReceiver.
        // onDestroy unregisters the receiver.
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_BATTERY_CHANGED)
        filter.addAction(Intent.ACTION_TIME_TICK)
        registerReceiver(batteryReceiver, filter)
        // With auto brightness on, the window goes back to the system brightness. Otherwise it
        // uses the level saved in the reading settings.
        if (ReadSettingManager.getInstance().isBrightnessAuto()) {
            BrightnessUtils.setDefaultBrightness(this)
        } else {
            BrightnessUtils.setBrightness(this, ReadSettingManager.getInstance().getBrightness())
        }
        val systemService = getSystemService(Context.POWER_SERVICE)
        wakeLock = (systemService as PowerManager).newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "ireader:keep bright")
        applyBottomInsets()
        initMenu()
        // Posted so that hiding runs from the message queue after the current setup finishes, not
        // in the middle of initView.
        binding.pageView.post { hideMenuOrDialog() }
        // On API 28 and above, the window draws into the cutout area. The loader gets the cutout's
        // safe top inset and redraws, and the bottom menus take their margin from the live bottom
        // inset, which replaces the values set by applyBottomInsets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attributes = window.attributes
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attributes
            binding.pageView.setOnApplyWindowInsetsListener { _, windowInsets ->
                val displayCutout = windowInsets.displayCutout
                if (displayCutout != null) {
                    val safeInsetTop = displayCutout.safeInsetTop
                    pageLoader?.displayCutoutTop = safeInsetTop
                    binding.pageView.invalidate()
                }
                applyNavigationHeight(windowInsets.systemWindowInsetBottom)
                windowInsets.consumeSystemWindowInsets()
            }
        }
    }

    override fun initData() {
        // 0 is the default when the "chapter_id" extra is missing. The screen closes and the ids
        // are shown in a toast.
        if (chapterId == 0) {
            finish()
            ToastUtil.show(" error  bookId $novelId chapterId $chapterId")
            return
        }
        // A saved progress is used only when the saved chapter is the one being opened. Otherwise
        // the chapter starts at 0. For example, user "42" and novel 7 give the keys "427
        // chapterId" and "427 chapterReadProgress".
        val mmkv = mmkv()
        var progress = 0
        if (mmkv != null) {
            val savedChapterId = mmkv.getInt(UserInfoManager.getUserId() + novelId + " chapterId", 0)
            if (chapterId == savedChapterId) {
                progress = mmkv.getInt(UserInfoManager.getUserId() + novelId + " chapterReadProgress", 0)
            }
        }
        // Progress is the percentage written by onPageChange.
        openChapter(chapterId, progress)
        // Caches the purchasable count and unit price, and separately fetches the free flag. Both
        // answers arrive asynchronously, after openChapter has already been called.
        api.checkCanPurchaseChapter(novelId) { numInfo ->
            onBuyInfoLoaded(numInfo)
        }
        api.checkAccessible(novelId) { _, info ->
            isFree = info.is_free
        }
        // The flag is set elsewhere when a batch purchase finishes. Here the chapter reloads and
        // the flag is reset to false, so each true value is handled once.
        MyApplication.instance().appViewModel().isBatchPay().observe(this) {
            if (it) {
                Log.e("xxxx", "pay batch")
                refreshAfterPay()
                MyApplication.instance().appViewModel().isBatchPay().setValue(false)
            }
        }
    }

    override fun initListener() {
        initClickListeners()

        // 阅读页提交评论
        binding.commentButton.setOnClickListener {
            // The comment screen opens only after the details load, and the call asserts that the
            // details are non-null.
            api.getWorkDetails(novelId) { _, novelDetailInfo ->
                MCommentActivity.start(this, novelDetailInfo!!)
            }
        }

        // 用户信息变更监听
        MyApplication.instance().appViewModel().getUserInfo().observe(this) { userInfo ->
            onUserInfoChanged(userInfo)
        }

        // 关闭首次阅读提示
        binding.guideView.setOnClickListener {
            it.visibility = View.GONE
        }

        // 返回
        binding.backButton.setOnClickListener {
            // This button does not go through onBackPressed, so the add-to-shelf dialog is
            // skipped. Launches from the bookshelf reopen the novel detail first.
            if (isFromBookshelf) {
                MNovelDetailActivity.start(this, novelId)
            }
            finish()
        }

        // 更多菜单
        binding.moreButton.setOnClickListener {
            // The popup may be null when hostActivity() returned null in initMenu, and then
            // nothing happens.
            popupWindow?.show()
        }

        // 顶部栏加入书架
        binding.addShelfButton.setOnClickListener {
            // In both branches isBookshelf changes only inside the success callback, which then
            // asks the shelf list to refresh and redraws the button.
            MyApplication.analytics().logEvent("小说阅读页加入书架点击量")
            if (isBookshelf) {
                MyApplication.instance().bookshelfHelper().removeFromBookshelf(this@MReadActivity, novelId.toString()) {
                    isBookshelf = false
                    MyApplication.instance().appViewModel().isRefreashBookShelf().setValue(true)
                    updateShelfButton()

                }
            } else {
                api.addToInventory(novelId, chapterId) { _, _ ->
                    isBookshelf = true
                    MyApplication.instance().appViewModel().isRefreashBookShelf().setValue(true)
                    updateShelfButton()
                    ToastUtil.show(getString(R.string.s77))
                }
            }
        }
        // 进度条
        pageLoader?.setOnPageChangeListener(object : PageLoader.OnPageChangeListener {
            // The seek bar runs from 0 to pageCount-1, so a 10-page chapter gives max 9. It is
            // disabled in page modes 1 and 3. A new page count means a new chapter, so the saved
            // progress for chapterId is reset to 0.
            override fun onPageCountChange(pageCount: Int) {
                binding.pageSeekBar.max = max(0, pageCount - 1)
                binding.pageSeekBar.progress = 0
                if (pageLoader?.getPageMode() == 1) {
                    binding.pageSeekBar.isEnabled = false
                } else if (pageLoader?.getPageMode() == 3) {
                    binding.pageSeekBar.isEnabled = false
                } else {
                    binding.pageSeekBar.isEnabled = true
                }
                val mmkv = mmkv()
                if (mmkv != null) {
                    mmkv.putInt(UserInfoManager.getUserId() + novelId + " chapterId", chapterId)
                    mmkv.putInt(UserInfoManager.getUserId() + novelId + " chapterReadProgress", 0)
                }
            }

            override fun onPageChange(pageIndex: Int) {
                val mmkv = mmkv()
                if (mmkv != null) {
                    mmkv.putInt(UserInfoManager.getUserId() + novelId + " chapterId", chapterId)
                }
                // Stores the position as a percentage of the last page index, and initData hands
                // it back to openChapter. Example: 10 pages give max 9, and page 4 gives 4*100/9 =
                // 44. A one-page chapter has max 0 and stores 0.
                val progress = if (binding.pageSeekBar.max > 0) pageIndex * 100 / binding.pageSeekBar.max else 0
                if (mmkv != null) {
                    mmkv.putInt(UserInfoManager.getUserId() + novelId + " chapterReadProgress", progress)
                }
                // Posted so that the seek bar update runs on the UI queue after the loader's
                // callback returns.
                binding.pageSeekBar.post {
                    binding.pageSeekBar.progress = pageIndex
                }
            }

            // Stopping goes through the stop button's listener, so the menus close and
            // isAutoPaging is cleared before the end screen is launched.
            override fun onReadEnd() {
                // 结束页
                binding.stopAutoPageButton.performClick()
                showEndPage()
            }

            override fun isBookFree(): Boolean {
                return isFree == 1
            }

            override fun onThemeChange() {
                updateThemeViews()
            }

            // The chapter is stamped with the free flag before isCanRead is asked. The reading log
            // uploads only for readable chapters, with sysId defaulting to 0. bookmarkChapter and
            // chapterId are updated before updateChapterState, because buyChapter and the pay
            // panel read chapterId.
            override fun onChapterChange(bookChapter: BookChapter) {
                bookChapter.setFree(isFree == 1)
                if (bookChapter.isCanRead()) {
                    //更新最后观看章节
                    val sysId = AppPreferences.getInstance().getInt("sysId", 0)
                    api.uploadReadingLogs(sysId.toString(), bookChapter.id)
                }
                bookmarkChapter = bookChapter
                chapterId = bookChapter.id
                Log.e(logTag(), "onChapterChange: $chapterId ${bookChapter.isCanRead()}")
                updateChapterState(bookChapter)

            }
        })
        //拖动进度条
        binding.pageSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (binding.readLlBottomMenu.visibility == View.VISIBLE) {
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // Jumps only when the drag is released, and only if the chosen page differs from the
            // current one.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val progress = binding.pageSeekBar.progress
                if (progress != pageLoader?.getCurrentPage()) {
                    pageLoader?.skipToPage(progress)
                }
            }
        })

        // 翻页控制
        binding.pageView.setTouchListener(object : PageView.TouchListener {
            // Returns false when this touch closed the menu or the settings dialog, and true when
            // nothing was open.
            override fun onTouch(): Boolean {
                return !hideMenuOrDialog()
            }

            override fun prePage() {}
            // A tap in the centre of the page toggles the menus and passes true, so hiding them
            // also hides the system bars.
            override fun center() {
                toggleMenu(true)
            }

            override fun nextPage() {}
            override fun cancel() {}
        })
        //目录
        binding.catalogButton.setOnClickListener {
            // Hides the menu (or shows it if hidden) and then places the catalog fragment over the
            // page.
            toggleMenu(true)
            showCatalog()
        }
        //切换章节
        binding.prevChapterButton.setOnClickListener {
            pageLoader?.prevChapter()
        }
        binding.nextChapterButton.setOnClickListener {
            pageLoader?.nextChapter()
        }
        //夜间模式
        binding.nightModeButton.setOnClickListener {
            // Flips the loader's night mode, then restyles every themed view to match.
            pageLoader?.let {
                it.setNightMode(!it.isNightMode)
            }
            updateThemeViews()
        }
        //关闭
        binding.closeButton.setOnClickListener {
            // Goes through onBackPressed, so the shelf dialog and the settings-dialog rules apply
            // here too.
            onBackPressed()
        }
        //设置
        binding.settingButton.setOnClickListener {
            // Passes false so that hiding the menu does not hide the bars. showSettingDialog hides
            // them itself.
            toggleMenu(false)
            showSettingDialog()
        }
        // This listener applies only to the dialog built in initView. showSettingDialog attaches
        // its own listener to each new dialog.
        settingDialog?.setOnDismissListener {
            hideSystemUi()
        }
        //充值弹窗
        binding.buyButton.setOnClickListener {
            // Compares the chapter price with the cached balance. Example: a price of 30 and a
            // balance of 20 set needRecharge and open recharge. A price of 20 and a balance of 30
            // buy the chapter directly.
            val userInfo = UserInfoManager.getUserInfo()
            //余额不足
            if (coins > userInfo.coins.toInt()) {
                needRecharge = true
                MRechargeActivity.start(hostActivity(), novelId, chapterId)
                MyApplication.analytics().logPayEvent("充值弹窗充值按钮点击量")
            } else {
                //余额充足，直接购买
                buyChapter()
                MyApplication.analytics().logPayEvent("确认订阅点击量")
            }
        }

        // vip点击
        binding.vipButton.setOnClickListener {
            // Setting needRecharge makes the next user-info update re-check the chapter, for
            // example to unlock it after the user gains VIP.
            MyApplication.analytics().logPayEvent("vip弹窗-开通vip点击量")
            MVIPActivity.start(this, novelId, chapterId, vipType = vipType)
            needRecharge = true
        }

        //批量购买
        binding.batchBuyButton.setOnClickListener {
            // Fetches fresh purchase numbers before showing the dialog. Logged-out users go to
            // login.
            if (UserInfoManager.isLoggedIn()) {
                api.checkCanPurchaseChapter(novelId) { numInfo ->
                    showBatchBuyDialog(numInfo)
                }
            } else {
                startLogin()
            }
        }

        // 自动购买ui
        binding.autoBuyUncheckedImage.setOnClickListener {
            // The icons swap at once, whatever the server answers. The local autoPayDao row (1 for
            // on, 0 for off) is written only in the success callback, and checkChapterPayment and
            // onUserInfoChanged read that row.
            MyApplication.analytics().logPayEvent("自动购买勾选量")
            autoPayMode = 1
            api.setAutoPurchase(novelId, autoPayMode) {
                MyApplication.instance().autoPayDao().insert(AutoPayChapter(novelId, 1))
            }
            binding.autoBuyCheckedImage.visibility = View.VISIBLE
            binding.autoBuyUncheckedImage.visibility = View.GONE
        }
        binding.autoBuyCheckedImage.setOnClickListener {
            autoPayMode = 2
            api.setAutoPurchase(novelId, autoPayMode) {
                MyApplication.instance().autoPayDao().insert(AutoPayChapter(novelId, 0))
            }
            binding.autoBuyCheckedImage.visibility = View.GONE
            binding.autoBuyUncheckedImage.visibility = View.VISIBLE
        }
    }

    override fun onBackPressed() {
        // With the top menu open, back closes it unless the "exit with menu" setting is on. Off
        // the shelf, back offers the add-to-shelf dialog. Without the menu, an open settings
        // dialog is dismissed first. The code asserts that settingDialog was created in initView.
        if (binding.topMenu.visibility == View.VISIBLE) {
            if (!ReadSettingManager.getInstance().isBackExitWithMenu()) {
                toggleMenu(true)//关闭菜单
                return
            }
            if (!isBookshelf) {
                showAddShelfDialog()
                return
            }
        } else {
            if (settingDialog!!.isShowing) {
                settingDialog!!.dismiss()//关闭设置弹窗
                return
            }
            if (!isBookshelf) {
                showAddShelfDialog()
                return
            }
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // The loader is closed and set to null before the time report, so any loader callbacks
        // that come later are ignored. The IllegalArgumentException from unregisterReceiver,
        // raised when the receiver is not registered, is caught.
        super.onDestroy()
        pageLoader?.closeBook()
        pageLoader = null
        reportReadTime()
        try {
            unregisterReceiver(batteryReceiver)
        } catch (e: IllegalArgumentException) {
        }
    }

    override fun onPause() {
        super.onPause()
        // Balances the acquire in onResume. The reading position is also saved each time the
        // screen leaves the foreground.
        if (wakeLock != null) {
            wakeLock!!.release()
        }
        pageLoader?.saveRecord()
    }

    override fun onResume() {
        super.onResume()
        //保持屏幕常亮
        if (wakeLock != null) {
            wakeLock!!.acquire()
        }
        // Refreshes the shelf state from the server and reapplies the theme on every return, for
        // example after coming back from the detail or recharge screens.
        loadNovelDetail()
        applyTheme()
        finished = false

    }

    fun reportReadTime() {
        if (UserInfoManager.isLoggedIn()) {
            endTime = System.currentTimeMillis()
            // Counts whole minutes only. Example: 150,000 ms becomes 150 s and then 2 min.
            // Sessions under 60 s give 0 and are not reported. Both timestamps are sent in
            // seconds.
            val duration = (endTime - startTime) / 1000 / 60
            if (duration >= 1) {
                api.reportReadingDuration(
                    chapterId,
                    novelId,
                    duration,
                    startTime / 1000,
                    endTime / 1000
                ) { _, _ -> }
            }
        }
    }

    private fun loadNovelDetail() {
        api.getWorkDetails(novelId) { _, detail ->
            applyNovelDetail(detail)
        }
    }

    /**
     * The server's shelf flag replaces the local one, and the button is redrawn to match.
     */
    private fun applyNovelDetail(detail: NovelDetailInfo) {
        isBookshelf = detail.isAddBookshelf()
        updateShelfButton()
    }

    private fun applyTheme() {
        updateThemeViews()
    }

    private fun onUserInfoChanged(userInfo: UserInfo) {
        // Purchase numbers are fetched again only if they were never loaded. After a recharge or
        // VIP visit, the balance text is refreshed. A VIP user gets the chapter reloaded without
        // the pay panel, a novel with auto-buy gets the chapter bought directly, and any other
        // case shows the pay panel. Clearing needRecharge makes this branch run once per visit.
        if (canBuyNum == 0 && unitPrice == 0) {
            api.checkCanPurchaseChapter(novelId) { numInfo ->
                onBuyInfoLoaded(numInfo)
            }
        }
        if (needRecharge) {
            RechargeDialog.dismiss()
            val userInfo1 = UserInfoManager.getUserInfo()
            binding.balanceText.text = getString(R.string.s130) + userInfo1.coins + getString(R.string.s276)
            if (userInfo1.isVip()) {
                binding.payLayout.visibility = View.GONE
                pageLoader?.clearChapterCache()
                openChapter(chapterId)
            } else if (MyApplication.instance().autoPayDao().findId(novelId)?.isAuto() == 1) {
                binding.payLayout.visibility = View.GONE
                buyChapter()
            } else {
                binding.payLayout.visibility = View.VISIBLE
            }
            needRecharge = false
        }
    }

    private fun onBuyInfoLoaded(numInfo: NumInfo) {
        canBuyNum = numInfo.can_buy_num
        unitPrice = numInfo.unit_price
    }

    private fun showDownloadDialog(numInfo: NumInfo) {
        // Nothing is purchasable, so only a toast is shown. Otherwise each buy_percent entry
        // becomes a BuyPercent that carries the unit price and count, and one default BuyPercent
        // is appended after them. The batch dialog does not get this extra entry.
        if (numInfo.can_buy_num == 0) {
            AppPreferences.showToast(getString(R.string.read_nothing_to_buy))
            return
        }
        val list = ArrayList<BuyPercent>()
        for (percent in numInfo.buy_percent) {
            list.add(BuyPercent(percent.chapter_num, percent.percent, numInfo.unit_price, numInfo.can_buy_num))
        }
        list.add(BuyPercent())
        DownloadDialog.show(this, list, novelId, chapterId)
    }

    private fun showBatchBuyDialog(numInfo: NumInfo) {
        if (numInfo.can_buy_num == 0) {
            AppPreferences.showToast(getString(R.string.read_nothing_to_buy))
            return
        }
        val list = ArrayList<BuyPercent>()
        for (percent in numInfo.buy_percent) {
            list.add(BuyPercent(percent.chapter_num, percent.percent, numInfo.unit_price, numInfo.can_buy_num))
        }
        BatchBuyDialog.show(this, list, novelId, chapterId)
    }

    /**
     * 阅读完毕
     */
    fun showEndPage() {
        // Only the first end-of-book event since the last onResume opens the end screen.
        if (finished) {
            return
        }
        finished = true
        startActivity(Intent(this, MReadEndActivity::class.java).apply {
            putExtra("novel_id", novelId)
            putExtra("chapter_id", chapterId)
        })
    }

    fun updateSystemBars() {
        // Shows both the status bar and the navigation bar while the menus are visible.
        SystemBarUtils.showStatusBar(this)
        SystemBarUtils.showNavigationBar(this)
    }

    fun hideSystemUi() {
        // Hides the system bars. Called when the menus close, when dialogs close, and on each
        // touch via hideMenuOrDialog.
        SystemBarUtils.hideBars(this)
    }

    /**
     * 更新主题相关的界面
     */
    fun updateThemeViews() {
        //切换字体颜色
        pageLoader?.let {
            // The catalog fragment, the menu adapter and every collected TextView follow the
            // loader's night mode, and DisplayModeUtils gets 1 for night or 0 for day. Nothing is
            // restyled while the loader is null, but the shelf button is still redrawn at the end
            // because its icon depends on night mode.
            catalogFragment.setNightMode(it.isNightMode)
            val color =
                if (it.isNightMode) resources.getColor(R.color.color_9B) else resources.getColor(R.color.color_666666)
            for (view in textViews) {
                view.setTextColor(color)
            }
            menuAdapter?.setNightMode(it.isNightMode)

            val isNight = it.isNightMode

            if (isNight) {
                binding.pageSeekBar.progressDrawable = resources.getDrawable(R.drawable.seekbar_style_dark)
                binding.pageSeekBar.thumb = resources.getDrawable(R.drawable.thumb_drawable_dark)
                DisplayModeUtils.setMode(1)
                binding.backButton.setImageResource(R.mipmap.read_back_night)
                binding.addShelfIcon.setImageResource(R.mipmap.read_add_shelf_night)
                binding.payTitleText.setTextColor(resources.getColor(R.color.color_666666))
                binding.balanceText.setTextColor(resources.getColor(R.color.color_666666))
                binding.payTipText.setTextColor(resources.getColor(R.color.color_666666))
                binding.buyButton.setTextColor(resources.getColor(R.color.color_A48E50))
                binding.vipButton.setTextColor(resources.getColor(R.color.color_4F3BAD))
                binding.batchBuyButton.setTextColor(resources.getColor(R.color.color_4F3BAD))
                binding.buyButton.setBackgroundResource(R.drawable.bg_btn_charge_dil)

                binding.vipButton.setBackgroundResource(R.drawable.bg_btn_charge_dav)
                binding.batchBuyButton.setBackgroundResource(R.drawable.bg_btn_charge_dav)

                binding.autoBuyUncheckedImage.setImageResource(R.mipmap.read_auto_buy_off_night)
                binding.autoBuyCheckedImage.setImageResource(R.mipmap.read_auto_buy_on_night)

                binding.speedText.setTextColor(resources.getColor(R.color.color_E6E6FF))
                binding.speedMinusButton.setTextColor(resources.getColor(R.color.color_E6E6FF))
                binding.speedPlusButton.setTextColor(resources.getColor(R.color.color_E6E6FF))
                binding.speedMinusButton.setBackgroundResource(R.drawable.read_speed_minus_night)
                binding.speedPlusButton.setBackgroundResource(R.drawable.read_speed_plus_night)
                binding.speedText.setBackgroundResource(R.color.color_3A3A3A)
                binding.closeButton.setImageResource(R.mipmap.read_close_night)

                binding.autoPagerMenu.setBackgroundColor(resources.getColor(R.color.color_DIALOG_BACKGROUND))
                binding.topMenu.setBackgroundColor(resources.getColor(R.color.color_DIALOG_BACKGROUND))
                binding.readLlBottomMenu.setBackgroundColor(resources.getColor(R.color.color_DIALOG_BACKGROUND))

                binding.nightModeButton.setText(getString(R.string.s176))
                binding.nightModeButton.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    resources.getDrawable(R.mipmap.read_night_night),
                    null,
                    null
                )
                binding.catalogButton.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    resources.getDrawable(R.mipmap.read_catalog_night),
                    null,
                    null
                )
                binding.settingButton.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    resources.getDrawable(R.mipmap.read_setting_night),
                    null,
                    null
                )

            } else {
                binding.pageSeekBar.progressDrawable = resources.getDrawable(R.drawable.seekbar_style)
                binding.pageSeekBar.thumb = resources.getDrawable(R.drawable.thumb_drawable)
                DisplayModeUtils.setMode(0)
                binding.backButton.setImageResource(R.mipmap.read_back_day)
                binding.addShelfIcon.setImageResource(R.mipmap.read_add_shelf_day)
                binding.payTitleText.setTextColor(resources.getColor(R.color.color_22))
                binding.balanceText.setTextColor(resources.getColor(R.color.color_22))
                binding.payTipText.setTextColor(resources.getColor(R.color.color_3D3D3D))
                binding.buyButton.setTextColor(resources.getColor(R.color.color_A76B0C))
                binding.vipButton.setTextColor(resources.getColor(R.color.color_FFFFFF))
                binding.batchBuyButton.setTextColor(resources.getColor(R.color.color_FFFFFF))
                binding.buyButton.setBackgroundResource(R.drawable.bg_btn_charge_lil)

                binding.vipButton.setBackgroundResource(R.drawable.bg_btn_charge_lav)
                binding.batchBuyButton.setBackgroundResource(R.drawable.bg_btn_charge_lav)

                binding.autoBuyUncheckedImage.setImageResource(R.mipmap.read_auto_buy_off)
                binding.autoBuyCheckedImage.setImageResource(R.mipmap.read_auto_buy_on)

                binding.speedText.setTextColor(resources.getColor(R.color.color_4D4D60))
                binding.speedMinusButton.setTextColor(resources.getColor(R.color.color_4D4D60))
                binding.speedPlusButton.setTextColor(resources.getColor(R.color.color_4D4D60))
                binding.speedMinusButton.setBackgroundResource(R.drawable.read_speed_minus_day)
                binding.speedPlusButton.setBackgroundResource(R.drawable.read_speed_plus_day)
                binding.speedText.setBackgroundResource(R.color.color_F0F0F0)
                binding.closeButton.setImageResource(R.mipmap.read_close_day)

                binding.autoPagerMenu.setBackgroundColor(resources.getColor(R.color.color_FFFFFF))
                binding.topMenu.setBackgroundColor(resources.getColor(R.color.color_FFFFFF))
                binding.readLlBottomMenu.setBackgroundColor(resources.getColor(R.color.color_FFFFFF))

                binding.nightModeButton.setText(getString(R.string.s137))
                binding.nightModeButton.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    resources.getDrawable(R.mipmap.read_night_day),
                    null,
                    null
                )
                binding.catalogButton.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    resources.getDrawable(R.mipmap.read_catalog_day),
                    null,
                    null
                )
                binding.settingButton.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    resources.getDrawable(R.mipmap.read_setting_day),
                    null,
                    null
                )

            }

        }
        updateShelfButton()
    }

    /**
     * 切换菜单
     */
    fun toggleMenu(hideStatusBar: Boolean) {
        // Animations load on first use. The bottom panel that moves is chosen by isAutoPaging.
        // Hiding hides the system bars only when hideStatusBar is true, and showing always reveals
        // them.
        initAnimations()
        if (binding.topMenu.visibility == View.VISIBLE) {
            binding.topMenu.startAnimation(outAnimation)
            binding.topMenu.visibility = View.GONE
            if (isAutoPaging) {
                binding.autoPagerMenu.visibility = View.GONE
                binding.autoPagerMenu.startAnimation(slideOutAnimation)
            } else {
                binding.readLlBottomMenu.visibility = View.GONE
                binding.readLlBottomMenu.startAnimation(slideOutAnimation)
            }

            if (hideStatusBar) {
                hideSystemUi()
            }
        } else {
            if (isAutoPaging) {
                binding.autoPagerMenu.visibility = View.VISIBLE
                binding.autoPagerMenu.startAnimation(slideInAnimation)
            } else {
                binding.readLlBottomMenu.visibility = View.VISIBLE
                binding.readLlBottomMenu.startAnimation(slideInAnimation)
            }

            binding.topMenu.visibility = View.VISIBLE
            binding.topMenu.startAnimation(inAnimation)
            updateSystemBars()
        }
    }

    fun hideMenuOrDialog(): Boolean {
        // The bars are hidden on every call. The top menu is checked before the settings dialog,
        // and at most one of them is closed. The result is true when something was closed.
        hideSystemUi()
        if (binding.topMenu.visibility == View.VISIBLE) {
            toggleMenu(true)
            return true
        }
        if (settingDialog != null && settingDialog!!.isShowing) {
            settingDialog!!.dismiss()
            return true
        }
        return false
    }

    fun initAnimations() {
        // The guard on inAnimation covers all four, because they are always assigned together
        // below.
        if (inAnimation != null) {
            return
        }
        inAnimation = AnimationUtils.loadAnimation(this, R.anim.in_anim)
        outAnimation = AnimationUtils.loadAnimation(this, R.anim.out_anim)
        slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in)
        slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out)
        // Only the closing animations are shortened to 200 ms. The opening ones keep their
        // resource durations.
        outAnimation?.duration = 200
        slideOutAnimation?.duration = 200
    }

    /**
     * initMenu appends to this list, so initMenu must run only once, or the entries repeat.
     */
    var titles = ArrayList<String>()
    fun initMenu() {
        val isHideDownload: Boolean
        // The item positions depend on this branch. With download disabled, 0 is bookmark and 1 is
        // report. Otherwise 0 is download, 1 is bookmark and 2 is report, matching the when blocks
        // in the click listener below.
        if (ServiceConfigManager.isDownloadDisabled()) {
            titles.add(resources.getString(R.string.s94))
            titles.add(resources.getString(R.string.s196))
            isHideDownload = true
        } else {
            titles.add(resources.getString(R.string.s405))   //下载
            titles.add(resources.getString(R.string.s94))
            titles.add(resources.getString(R.string.s196))
            isHideDownload = false
        }
        // hostActivity() may return null, in which case the popup and all of its setup calls below
        // are skipped.
        popupWindow = hostActivity()?.let { ListPopupWindow(it) }
        popupWindow?.setBackgroundDrawable(null)
        popupWindow?.width = ScreenUtils.dp2px(hostActivity(), 154f)
        popupWindow?.horizontalOffset = ScreenUtils.dp2px(hostActivity(), -95f)
        menuAdapter = MenuAdapter(this, titles, isHideDownload)
        popupWindow?.setAdapter(menuAdapter)
        popupWindow?.anchorView = binding.moreAnchor
        popupWindow?.setModal(true)
        popupWindow?.setOnItemClickListener { _, _, position, _ ->
            if (isHideDownload) {
                when (position) {
                    0 -> {
                        addBookmark()
                    }

                    1 -> {
                        ReportActivity.start(this, chapterId, type = 3)
                    }
                }
            } else {
                when (position) {
                    0 -> {
                        MyApplication.analytics().logEvent("下载点击量")
                        if (UserInfoManager.isLoggedIn()) {
                            api.checkCanPurchaseChapter(novelId) { numInfo ->
                                showDownloadDialog(numInfo)
                            }
                        } else {
                            startLogin()
                        }
                    }

                    1 -> {
                        addBookmark()
                    }

                    2 -> {
                        ReportActivity.start(this, chapterId, type = 3)
                    }
                }
            }

            popupWindow?.dismiss()
        }
    }

    private fun updateShelfButton() {
        // The text follows isBookshelf. The icon uses the night variants only when a loader exists
        // and is in night mode.
        var bookcase_text = getString(R.string.read_add_shelf)
        var add_shelf: Drawable = resources.getDrawable(R.mipmap.read_shelf_add_day)
        if (isBookshelf) {
            bookcase_text = getString(R.string.read_on_shelf)
            add_shelf = resources.getDrawable(R.mipmap.read_shelf_on_day)
        }
        val loader = pageLoader
        val shelf_icon: Drawable = if (loader != null && loader.isNightMode) {
            if (isBookshelf) resources.getDrawable(R.mipmap.read_shelf_on_night) else resources.getDrawable(R.mipmap.read_shelf_add_night)
        } else {
            add_shelf
        }
        binding.addShelfButton.text = bookcase_text
        binding.addShelfButton.setCompoundDrawablesWithIntrinsicBounds(null, shelf_icon, null, null)
    }

    fun initMenuIds() {
        // These ids are excluded from collectTextViews, so theme changes leave the pay-panel and
        // guide text colours alone. The ids must be added before the traversal runs.
        menuViewIds.add(binding.guideView.id)
        menuViewIds.add(binding.buyButton.id)
        menuViewIds.add(binding.vipButton.id)
        menuViewIds.add(binding.batchBuyButton.id)
        menuViewIds.add(binding.balanceText.id)
        menuViewIds.add(binding.payTipText.id)
        menuViewIds.add(binding.payTitleText.id)
        collectTextViews(binding.layout)
    }

    /**
     * 添加书签
     */
    fun addBookmark() {
        // The loader supplies the chapter id, page position and top text of the page on screen. On
        // success the flag is set only if bookmarkChapter is still that chapter, because the
        // reader may have moved on while the request was pending.
        if (isBookmarked) {
            return //已添加
        }
        //网络请求，记录当前阅读进度
        MyApplication.analytics().logEvent("添加书签点击量")
        if (bookmarkChapter == null) {
        } else {
            val reader = pageLoader
            if (reader != null) {
                val chapterId = reader.getChapterId()
                val index = reader.getPagePos()
                val content = reader.getTopText()
                api.addBookmark(chapterId, index, content) { _, r ->
                    Log.e(
                        logTag(),
                        "setListener: $r"
                    )
                    ToastUtil.show(getString(R.string.s180))
                    bookmarkChapter?.let {
                        if (chapterId == it.id) {
                            it.is_bookmark = 1
                            updateBookmarkIcon(it)
                        }
                    }
                }
            }
        }
    }

    fun updateChapterState(chapter: BookChapter) {
        // Called for every chapter change: refresh the bookmark state first, then decide about
        // payment.
        updateBookmarkIcon(chapter)
        checkChapterPayment(chapter)
    }

    /**
     * 更新书签按钮显示
     */
    fun updateBookmarkIcon(bookChapter: BookChapter) {
        // Only a true result counts as bookmarked. The menu adapter and isBookmarked are kept in
        // step.
        if (bookChapter.isAddBookmark() == true) {
            menuAdapter?.setBookmarked(true)
            isBookmarked = true
        } else {
            menuAdapter?.setBookmarked(false)
            isBookmarked = false
        }
    }

    /**
     * 检查章节付费状态
     */
    fun checkChapterPayment(bookChapter: BookChapter) {
        // For a locked chapter, auto paging stops and the price is compared with the cached
        // balance. Price above balance: auto-buy on opens the recharge dialog, auto-buy off shows
        // the pay panel. Price within balance: auto-buy on buys at once, auto-buy off shows the
        // panel. Readable chapters hide the panel.
        if (!bookChapter.isCanRead()) {
            pageLoader?.stopAutoPage()
            val balance = UserInfoManager.getUserInfo().coins.toInt()
            val freePayment =
                MyApplication.instance().autoPayDao().findId(novelId)?.isAuto()

            coins = bookChapter.coins

            binding.balanceText.text = getString(R.string.s130) + balance + getString(R.string.s276)
            binding.buyButton.text =
                getString(R.string.s131) + coins + " " + getString(R.string.s276)
            if (coins > balance) {
                if (freePayment == 1) {
                    showRechargeDialog()

                } else {
                    MyApplication.analytics().logPayEvent("充值弹窗曝光")
                    binding.payLayout.visibility = View.VISIBLE
                }
            } else {
                if (freePayment == 1) {
                    if (coins > balance) {
                        showRechargeDialog()
                    } else {
                        buyChapter()
                    }
                } else {
                    binding.payLayout.visibility = View.VISIBLE
                }
            }
        } else {
            binding.payLayout.visibility = View.GONE
        }
    }

    fun showRechargeDialog() {
        // Confirming marks needRecharge and opens recharge, so onUserInfoChanged re-checks the
        // chapter on return. Cancelling closes the reader.
        RechargeDialog.show(this, object : RechargeDialogListener {
            override fun onConfirm() {
                needRecharge = true
                MyApplication.analytics().logPayEvent("书币不足弹窗-去充值点击量")
                MRechargeActivity.start(hostActivity(), novelId, chapterId)
            }

            override fun onCancel() {
                finish()
            }
        })
    }

    fun showAddShelfDialog() {
        AddShelfDialog.show(hostActivity()) {
            // "0" closes without adding, and "1" adds the book and closes after the server
            // confirms. Any other value leaves the screen open.
            if (it == "0") {
                finish()
            } else if (it == "1") //加入书架
                api.addToInventory(novelId, chapterId) { _, _ ->
                    isBookshelf = true
                    MyApplication.instance().appViewModel().isRefreashBookShelf().setValue(true)
                    updateShelfButton()
                    ToastUtil.show(getString(R.string.s77))
                    finish()
                }
        }
    }

    fun refreshAfterPay() {
        // Refreshes the user info, clears the loader's chapter cache, and reopens the current
        // chapter at progress 0. When auto-buy is on, the setting is sent to the server again and
        // the local row is rewritten.
        MyApplication.userRepository().refreshUserInfo()
        pageLoader?.clearChapterCache()
        openChapter(chapterId)
        if (autoPayMode == 1) {
            api.setAutoPurchase(novelId, autoPayMode) {
                MyApplication.instance().autoPayDao().insert(AutoPayChapter(novelId, 1))
            }
        }
    }

    fun buyChapter() {
        // Buys the chapter in chapterId at the moment of the call. The result goes to onBuyResult.
        api.purchaseSingleChapter(chapterId) { _, r ->
            onBuyResult(r)
        }
    }

    fun openChapter(chapterId: Int, progress: Int = 0) {
        pageLoader?.openChapter(chapterId, progress)
    }

    private fun onBuyResult(r: SimpleReturn) {
        // Only the status "success" triggers the reload. The server's desc text is shown either
        // way.
        if (r.status == "success") {
            refreshAfterPay()
        }
        AppPreferences.showToast(r.desc)
    }

    /**
     * 遍历 跳过菜单部分TextView
     **/
    val textViews = mutableListOf<TextView>()
    var menuViewIds: MutableList<Int> = ArrayList()
    /**
     * Walks the tree depth first. A child whose id is excluded is skipped together with its whole
     * subtree. Other TextViews are collected, and other ViewGroups are searched recursively.
     */
    fun collectTextViews(view: ViewGroup) {
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            if (!menuViewIds.contains(child.id)) {
                if (child is TextView) {
                    textViews.add(child)
                } else if (child is ViewGroup) {
                    collectTextViews(child)
                }
            }

        }
    }

    /**
     * 获取并设置状态栏高度、底部导航栏高度的位置
     */
    fun applyBottomInsets() {

        // The top menu is padded by the status-bar height. Both bottom panels get the
        // navigation-bar height as a bottom margin, converted from px to dp and back. On API 28
        // and above, the insets listener in initView later replaces these margins.
        val statusHeight = ScreenUtils.getStatusBarHeight()
        binding.topMenu.setPadding(0, statusHeight, 0, 0)

        val bottomMargin = ScreenUtils.pxToDp(ScreenUtils.getNavigationBarHeight())
        val navParams = binding.autoPagerMenu.layoutParams
        if (navParams is ViewGroup.MarginLayoutParams) {
            navParams.bottomMargin = ScreenUtils.dpToPx(bottomMargin)
        }

        val settingParams = binding.readLlBottomMenu.layoutParams
        if (settingParams is ViewGroup.MarginLayoutParams) {
            settingParams.bottomMargin = ScreenUtils.dpToPx(bottomMargin)
        }
    }

    /**
     * 自动翻页菜单点击事件
     */
    fun initClickListeners() {
        // Stopping closes any open menu or dialog, clears isAutoPaging so toggleMenu uses the
        // normal bottom menu again, and stops the loader.
        binding.stopAutoPageButton.setOnClickListener {
            hideMenuOrDialog()
            isAutoPaging = false
            pageLoader?.stopAutoPage()
        }
        binding.speedPlusButton.setOnClickListener {
            // The speed stays within 15 to 30, and reset returns it to 20. Example: at 30 the plus
            // button does nothing, and at 29 it shows 30 and passes 30 to the loader.
            if (autoPageSpeed < 30) {
                binding.speedText.text = (++autoPageSpeed).toString()
                pageLoader?.setAutoPageSpeed(autoPageSpeed)
            }
        }
        binding.speedMinusButton.setOnClickListener(::onSpeedDecrease)
        binding.speedResetButton.setOnClickListener(::onSpeedReset)
    }

    private fun onSpeedDecrease(v: View?) {
        if (autoPageSpeed > 15) {
            binding.speedText.text = (--autoPageSpeed).toString()
            pageLoader?.setAutoPageSpeed(autoPageSpeed)
        }
    }

    private fun onSpeedReset(v: View?) {
        autoPageSpeed = 20
        binding.speedText.text = autoPageSpeed.toString()
        pageLoader?.setAutoPageSpeed(autoPageSpeed)
    }

    /**
     * A book's nonzero lang_type decides the result: 2 means traditional, and any other nonzero
     * value means not. With lang_type 0 or no stored book, the result is whether the s347 string
     * resource equals "2".
     */
    fun isTraditionalLang(): Boolean {
        val book = MyApplication.instance().appViewModel().getBookRepository().getBook(novelId)
        if (book != null) {
            return if (book.lang_type != 0) {
                book.lang_type == 2
            } else {
                getString(R.string.s347) == "2"
            }
        }
        return getString(R.string.s347) == "2"
    }

    private fun showSettingDialog() {
        // A fresh dialog is built on every open, and its dismiss listener hides the bars again.
        settingDialog = SettingDialog(this, pageLoader, autoPageListener)
        settingDialog?.setOnDismissListener { hideSystemUi() }
        hideSystemUi()
        settingDialog?.show()
    }

    fun showCatalog() {
        // The fragment is tagged and added to the back stack under its class name, so popBackStack
        // in chapterListener, or the back key, removes it.
        val simpleName = catalogFragment.javaClass.simpleName
        catalogFragment.setBookId(novelId)
        catalogFragment.setChapterId(chapterId)
        supportFragmentManager.beginTransaction()
            .replace(R.id.catalog_container, catalogFragment, simpleName)
            .addToBackStack(simpleName)
            .commit()
    }

    val chapterListener = object : BaseBindingAdapter.OnItemClickListener<BookChapter> {
        // Position -1 does not open a chapter. It only refreshes the bookmark icon, and only when
        // the loader's copy of that chapter equals the current bookmarkChapter. Any other position
        // opens the chapter at its stored progress and closes the catalog.
        override fun onItemClick(v: View, bookChapter: BookChapter, position: Int) {
            if (position == -1) {
                val loader = pageLoader
                if (loader is NetPageLoader) {
                    val chapter = loader.getChapter(bookChapter.id)
                    if (chapter != null && bookmarkChapter == chapter) {
                        updateBookmarkIcon(chapter)
                    }
                }
                return
            }
            openChapter(bookChapter.id, bookChapter.progress)
            supportFragmentManager.popBackStack()
        }
    }

    /**
     * Created on first use with the chapterId current at that moment. showCatalog sets the book
     * and chapter again before each display.
     */
    val catalogFragment: ReaderFragment by lazy {
        ReaderFragment.newInstance(chapterId, chapterListener)
    }

    /**
     * Starts paging at the current autoPageSpeed and closes the settings dialog. Setting
     * isAutoPaging makes the menu show the auto-pager panel.
     */
    val autoPageListener = View.OnClickListener {
        //开启自动翻页
        isAutoPaging = true
        settingDialog?.dismiss()
        pageLoader?.startAutoPage(autoPageSpeed)
    }

    // 自动翻页速度
    var autoPageSpeed = 20

    /**
     * 修改底部菜单的下边距 适配不同手机
     */
    fun applyNavigationHeight(navigationHeight: Int) {
        // Converts the raw bottom inset from px to dp and back, and applies it as the bottom
        // margin of both bottom panels.
        val bottomMargin = ScreenUtils.pxToDp(navigationHeight)
        val navParams = binding.autoPagerMenu.layoutParams
        if (navParams is ViewGroup.MarginLayoutParams) {
            navParams.bottomMargin = ScreenUtils.dpToPx(bottomMargin)
        }
        val settingParams = binding.readLlBottomMenu.layoutParams
        if (settingParams is ViewGroup.MarginLayoutParams) {
            settingParams.bottomMargin = ScreenUtils.dpToPx(bottomMargin)
        }
    }

    private val batteryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (Intent.ACTION_BATTERY_CHANGED == intent.action) {
                // Passes the battery "level" extra, or 0 when it is missing. A minute tick only
                // asks the loader to update its clock.
                val level = intent.getIntExtra("level", 0)
                pageLoader?.updateBattery(level)
            } else if (Intent.ACTION_TIME_TICK == intent.action) {
                pageLoader?.updateTime()
            }
        }
    }

    // 小说 vip 类型
    var vipType = 1

}

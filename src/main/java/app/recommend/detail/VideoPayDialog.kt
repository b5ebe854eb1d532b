/*
 * Shows a bottom sheet that offers one video chapter for purchase with coins, or sends the user to
 * the login, recharge or VIP screens. The chapter and the plain flags are kept in the fragment
 * arguments and read back through getters. The constructor listeners tell the caller about a
 * purchase, a chapter pick or a chapter end. The host must be an MVideoPlayerActivity: its
 * presenter loads banners, buys the chapter and stores the auto-pay choice, which payType tracks
 * and the auto-pay DAO records locally. onViewCreated reads the stored auto-pay setting and wires
 * the clicks, and onResume refreshes the price, balance and banners each time the sheet comes
 * back.
 */
package app.recommend.detail

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.VideoChapterPagerAdapter
import app.api2.VideoPlayerPresenter
import app.binding.VideoPayBinding
import app.config.UserInfoManager
import banner.BannerDialogs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.UserInfo
import com.ralrelix.ralrelix.m_db.entity.VideoChapter
import com.ralrelix.ralrelix.m_entity.AutoPayVideoChapter
import com.ralrelix.ralrelix.m_entity.HomeBannerInfo
import com.ralrelix.ralrelix.m_ui.MLoginActivity
import com.ralrelix.ralrelix.m_ui.MRechargeActivity
import com.ralrelix.ralrelix.m_ui.MVIPActivity
import com.ralrelix.ralrelix.m_ui.MVideoPlayerActivity
import storage.AppPreferences

class VideoPayDialog(
    video: VideoChapter? = null,
    private val chapterCallback: VideoChapterPagerAdapter.VideoPickListener? = null,
    private val payCallback: VideoChapterPagerAdapter.VideoPayListener? = null,
    private val chapterIndex: Int? = null,
    chapterPosition: Int? = null,
    closeOnPay: Boolean = false,
    private val dismissListener: VideoPlayerFragment.RefreshListener? = null,
    private val cancelListener: VideoPlayerFragment.ChapterEndListener? = null,
    payFlag: Boolean = false,
    private val chapters: ArrayList<VideoChapter> = ArrayList(),
) : BottomSheetDialogFragment() {
    // The chapter and the plain values go in the arguments, so a dialog the system recreates (with
    // no constructor values; the saved arguments replace these) keeps them. The listeners cannot
    // go in a Bundle and are kept as the caller gives them.
    init {
        arguments = Bundle().apply {
            putSerializable("video", video)
            chapterPosition?.let { putInt("chapterPosition", it) }
            putBoolean("closeOnPay", closeOnPay)
            putBoolean("payFlag", payFlag)
        }
    }
    /**
     * Each read goes back to the arguments Bundle, so these getters only work once arguments
     * exist; requireArguments throws otherwise.
     */
    private val video get() = requireArguments().getSerializable("video") as VideoChapter
    /**
     * A missing key gives null rather than 0, so onPreviewClick can tell "no position given" apart
     * from position 0.
     */
    private val chapterPosition get() = requireArguments().run { if (containsKey("chapterPosition")) getInt("chapterPosition") else null }
    private val closeOnPay get() = requireArguments().getBoolean("closeOnPay")
    private val payFlag get() = requireArguments().getBoolean("payFlag")
    private lateinit var payBinding: VideoPayBinding
    private lateinit var userInfo: UserInfo
    /**
     * Filled later by loadBanners. While it is still null, onPreviewClick goes straight to the
     * chapter logic.
     */
    private var banners: List<HomeBannerInfo>? = null
    /**
     * Cleared by the first preview press that shows banners, so this instance shows banners at
     * most once and the next press goes on to close.
     */
    var bannerShown: Boolean = true
    /**
     * Starts at 2, the AUTO_PAY_OFF code, until onViewCreated reads the stored setting.
     */
    private var payType = 2
    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Reloaded on every resume, so coming back from the recharge or VIP screens fetches the
        // banners again.
        loadBanners()

        // Fetched again so the balance is current after a recharge; onCoinBuyClick compares the
        // price against this copy.
        userInfo = UserInfoManager.getUserInfo()


        payBinding.tvTitle.text = video.title
        payBinding.tvBalance.text = userInfo.coins
        // With coins 30, the price reads 30 followed by the coins_suffix string.
        payBinding.tvPrice.text = "${video.coins}${getString(R.string.coins_suffix)}"
    }

    fun loadBanners() {
        (requireActivity() as MVideoPlayerActivity).also { activity ->
            activity.getPresenter().getBannerList { _, info ->
                banners = info.items
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs once the dialog window exists, so the design_bottom_sheet container can be found;
        // the view!! below needs that container to be present.
        val view = dialog?.window?.findViewById<FrameLayout?>(R.id.design_bottom_sheet)
        val layoutParams = view?.layoutParams
        // 258 dp converted with the system density; for example, density 3.0 gives 774 px.
        layoutParams?.height = (258f * Resources.getSystem().displayMetrics.density).toInt()
        view?.layoutParams = layoutParams
        val sheetBehavior = BottomSheetBehavior.from(view!!)
        sheetBehavior.setFitToContents(true)
        // Two fifths of the screen height with integer division; for example, 2400 px gives 960
        // px.
        sheetBehavior.setPeekHeight(Resources.getSystem().displayMetrics.heightPixels * 2 / 5)
        // Forced to expanded so the sheet opens at its full set height instead of the peek height.
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun onStop() {
        super.onStop()

    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MVideoPlayerActivity).also {
            val mmkv = AppPreferences.getMmkv()
            // Stored per user by putting the user id in front of the key; a missing key counts as
            // off.
            payType = if (mmkv.decodeBool(UserInfoManager.getUserId() + "open_all_auto_pay", false)) {
                AUTO_PAY_ON
            } else {
                AUTO_PAY_OFF
            }
        }
        userInfo = UserInfoManager.getUserInfo()
        // Reads this user's "video_auto_pay_opened" flag each time the view is created; the value
        // is not used.
        AppPreferences.getMmkv().decodeBool(UserInfoManager.getUserId() + "video_auto_pay_opened", false)
        // Values 1 and 2 keep the inflated layout. Value 3 turns the VIP area into a phone-binding
        // prompt and hides the balance and the recharge button. Any other value hides the VIP
        // area.
        when (video._is_vip) {
            1, 2 -> {
            }

            3 -> {
                payBinding.layoutVip.visibility = View.VISIBLE
                payBinding.btnRecharge.visibility = View.GONE
                payBinding.tvVipTitle.text = requireContext().getString(R.string.bind_phone_get_coins)
                payBinding.tvVipDesc.text = requireContext().getString(R.string.bind_mobile_to_get_coins)
                payBinding.layoutBalance.visibility = View.INVISIBLE
                payBinding.btnVip.visibility = View.VISIBLE
            }

            else -> {
                payBinding.layoutVip.visibility = View.GONE
            }
        }
        payBinding.tvTitle.text = video.title
        payBinding.tvBalance.text = userInfo.coins
        payBinding.tvPrice.text = "${video.coins}${getString(R.string.coins_suffix)}"

        payBinding.btnBuy.setOnClickListener { onCoinBuyClick(it) }

        payBinding.layoutVip.setOnClickListener { onVipBannerClick(it) }

        payBinding.btnVip.setOnClickListener { onVipButtonClick(it) }

        payBinding.btnRecharge.setOnClickListener { onRechargeClick(it) }

        payBinding.btnCancel.setOnClickListener { onPreviewClick(it) }

        // The two auto-pay icons replace each other: each handler hides the icon that was clicked
        // and shows the other one.
        payBinding.ivAutoPayUnchecked.setOnClickListener { onPayOption1Click(it) }

        payBinding.ivAutoPayChecked.setOnClickListener { onPayOption2Click(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 勾选自动购买
     */
    fun onPayOption1Click(view: View) {
        MyApplication.Companion.getAnalytics().onEvent("自动购买勾选量")
        // Set before the server call, so a later coin purchase sends AUTO_PAY_ON again whether or
        // not this request succeeds.
        payType = AUTO_PAY_ON

        (requireActivity() as MVideoPlayerActivity).also { activity ->
            (activity.getPresenter() as VideoPlayerPresenter).setAutoPay(
                video.getVideo_id(),
                payType,
            ) { simpleReturn ->
                val autoPayRecord = AutoPayVideoChapter(video.getVideo_id(), 0)
                // The local record is written only inside the presenter callback; it carries 0
                // here and 1 after a purchase.
                MyApplication.Companion.getInstance().getAutoPayDao().insert(autoPayRecord)
            }
        }

        view.visibility = View.GONE
        payBinding.ivAutoPayChecked.visibility = View.VISIBLE
    }


    /**
     * 取消自动购买
     */
    fun onPayOption2Click(view: View) {
        payType = AUTO_PAY_OFF
        (requireActivity() as MVideoPlayerActivity).also { activity ->
            (activity.getPresenter() as VideoPlayerPresenter).setAutoPay(
                video.getVideo_id(),
                payType,
            ) { simpleReturn ->
                val autoPayRecord = AutoPayVideoChapter(video.getVideo_id(), 0)
                MyApplication.Companion.getInstance().getAutoPayDao().insert(autoPayRecord)
            }
        }

        view.visibility = View.GONE
        payBinding.ivAutoPayUnchecked.visibility = View.VISIBLE

    }

    fun onCoinBuyClick(view: View) {
        if (!UserInfoManager.isLoggedIn()) {
            val intent = Intent(requireContext(), MLoginActivity::class.java)
            requireActivity().startActivity(intent)
        } else {
            // userInfo.coins is a string parsed with toInt, so a non-numeric balance throws
            // NumberFormatException. For example, price 30 with balance 20 goes to recharge, while
            // balance 30 buys the chapter.
            if (video.coins > userInfo.coins.toInt()) {
                // The sheet is dismissed before recharge starts, so returning lands on the player
                // rather than on this sheet.
                dismiss()
                MRechargeActivity.start(
                    context,
                    video.getVideo_id(), video.getId(),
                    1
                )
            } else {
                (requireActivity() as MVideoPlayerActivity).also { activity ->
                    val chapterId: Int = video.getId()
                    activity.showLoading()
                    (activity.getPresenter() as VideoPlayerPresenter).buyChapter(
                        chapterId
                    ) { _, simpleReturn ->
                        if (simpleReturn.status == "success") {
                            // Only a status of "success" leads here; any other status leaves the
                            // sheet open and runs none of these steps.
                            MyApplication.Companion.also {
                                it.getInstance().getAppViewModel().getShowProgressDialog().setValue(false)
                                it.getUserViewModel().refreshUserInfo()
                            }
                            // The auto-pay choice is sent again after a purchase only when it is
                            // on, and the local record then carries 1.
                            if (payType == AUTO_PAY_ON) {
                                ((requireActivity() as MVideoPlayerActivity).getPresenter() as VideoPlayerPresenter).setAutoPay(
                                    video.getVideo_id(),
                                    payType,
                                ) { autoPayReturn ->
                                    val autoPayRecord = AutoPayVideoChapter(video.getVideo_id(), 1)
                                    MyApplication.Companion.getInstance().getAutoPayDao().insert(autoPayRecord)
                                }
                            }
                            // The sheet is dismissed before the listeners run. onRefresh fires
                            // only when closeOnPay was set, while onVideoPayed always fires and
                            // needs chapterPosition to have been supplied.
                            dismiss()
                            if (closeOnPay) dismissListener?.onRefresh()
                            payCallback?.onVideoPayed(chapterPosition!!, payFlag)
                        }
                    }

                }
            }
        }
    }

    /**
     * Same login check and target as onVipButtonClick; both pass the chapter's _is_vip value on to
     * MVIPActivity.
     */
    fun onVipBannerClick(view: View) {
        if (!UserInfoManager.isLoggedIn()) {
            val intent = Intent(requireContext(), MLoginActivity::class.java)
            requireActivity().startActivity(intent)
        } else {
            MVIPActivity.start(
                context,
                video.getVideo_id(),
                video.getId(),
                1, video._is_vip
            )
        }
    }

    fun onVipButtonClick(view: View) {
        if (!UserInfoManager.isLoggedIn()) {
            val intent = Intent(requireContext(), MLoginActivity::class.java)
            requireActivity().startActivity(intent)
        } else {
            MVIPActivity.start(
                context,
                video.getVideo_id(),
                video.getId(),
                1, video._is_vip
            )
        }
    }

    /**
     * Unlike the low-balance path in onCoinBuyClick, this does not dismiss the sheet, so onResume
     * refreshes the balance when the user returns.
     */
    fun onRechargeClick(view: View) {
        if (!UserInfoManager.isLoggedIn()) {
            val intent = Intent(requireContext(), MLoginActivity::class.java)
            requireActivity().startActivity(intent)
        } else {
            MRechargeActivity.start(
                context,
                video.getVideo_id(), video.getId(),
                1
            )
        }
    }

    fun onPreviewClick(view: View) {

        // With banners loaded and bannerShown still true, the first press shows them and returns,
        // so a second press is needed to leave.
        if (banners != null && banners!!.isNotEmpty() && bannerShown) {
            bannerShown = false
            showBanners(banners as List<HomeBannerInfo>)
            return
        }
        // Stored per user and per video, and read as 0 when missing.
        val chapterNum = AppPreferences.getMmkv()
            .decodeInt(UserInfoManager.getUserId() + video.getVideo_id() + "chapterNum", 0)
        // When no chapterPosition was given, the press does nothing beyond the banner step.
        if (chapterPosition != null) {
            if (chapterNum != 0) {
                // A non-zero count hands control to the chapter-end listener before closing.
                cancelListener?.onChapterEnd()
                dismiss()
            } else {
                if (closeOnPay) {
                    // With a count of 0 and closeOnPay set, the caller is sent back one chapter;
                    // for example, position 5 picks 4.
                    chapterCallback?.onVideoPicked(chapterPosition!! - 1, null)
                }
                dismiss()
            }
        }
    }

    /**
     * Codes sent to setAutoPay and compared against payType.
     */
    private val AUTO_PAY_OFF = 2
    private val AUTO_PAY_ON = 1

    fun showBanners(item: List<HomeBannerInfo>) {
        // An empty list shows nothing.
        if (item.size > 0) {
            BannerDialogs.show(
                requireContext(),
                item
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the bottom-sheet theme takes effect.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // onViewCreated, onResume and the click handlers read payBinding, and all of them run
        // after this assignment.
        payBinding = VideoPayBinding.inflate(inflater, container, false)
        return payBinding.root
    }
}

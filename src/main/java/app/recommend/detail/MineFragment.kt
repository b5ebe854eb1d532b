/*
 * Drives the account screen. It fills a header with the current user's profile, coins, points and
 * VIP state, shows or hides menu rows from the service config, and routes each row tap to another
 * screen. initViews sets up static text and reads the Android ID into deviceId, and loadData asks
 * the presenter for a banner. On each resume, refreshUserInfo reconciles two login signals, the
 * Firebase current user and UserInfoManager's flag, then binds cached data and asks the presenter
 * for fresh data, whose callbacks save it and call bindUserInfo again. Taps are wired in
 * bindClickListeners, and most gated rows send a logged-out user to MLoginActivity.
 */
package app.recommend.detail

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import app.api.ApiClient
import app.api2.MinePresenter
import base.BaseMvpFragment
import toast.ToastUtil as ToastUtils
import app.binding.MineBinding
import app.callback.ResultCallback
import app.config.ServiceConfigManager
import app.config.UserInfoManager
import utils.ImageLoader
import app.util.AppUtils
import storage.AppPreferences
import com.android.baselib.network.protocol.BaseListInfo
import com.google.firebase.auth.FirebaseAuth
import com.ralrelix.ralrelix.AuthorWebActivity
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.UserInfo
import com.ralrelix.ralrelix.m_entity.EmailInfo
import com.ralrelix.ralrelix.m_entity.HomeBannerInfo
import com.ralrelix.ralrelix.m_entity.MsgInfo
import com.ralrelix.ralrelix.m_ui.KeChengBuyRecordActivity
import com.ralrelix.ralrelix.m_ui.MGoldOpenRecordActivity
import com.ralrelix.ralrelix.m_ui.MLoginActivity
import com.ralrelix.ralrelix.m_ui.MRechargeActivity
import com.ralrelix.ralrelix.m_ui.MSettingActivity
import com.ralrelix.ralrelix.m_ui.MUserInfoActivity
import com.ralrelix.ralrelix.m_ui.MVIPActivity
import com.ralrelix.ralrelix.m_ui.MVipOpenRecordActivity
import com.ralrelix.ralrelix.m_ui.MWelfareActivity
import com.ralrelix.ralrelix.m_ui.QianyiActivity
import com.ralrelix.ralrelix.m_ui.RefundRecordActivity
import com.ralrelix.ralrelix.m_ui.ShangChengActivity
import com.ralrelix.ralrelix.m_ui.ZhuanzhangRecordActivity
import com.ralrelix.ralrelix.m_ui.m_autopay.MAutoPayManagerActivity
import com.ralrelix.ralrelix.m_ui.m_comment.MyCommentActivity
import com.ralrelix.ralrelix.m_ui.m_helpfeedback.MHelpAndFeedbackActivity

class MineFragment : BaseMvpFragment<MinePresenter<MineFragment>, MineBinding>() {
    /**
     * Android ID read in initViews and later passed to fetchUserInfo by refreshUserInfo; it stays
     * empty until initViews has run.
     */
    @JvmField
    var deviceId: String = ""

    override fun getLayoutId(): Int = R.layout.mine_fragment

    override fun onStop() {
        super.onStop()
    }

    /**
     * The banner result comes back through onBannerLoaded, which uses only the first item.
     */
    override fun loadData() {
        // 加载广告图
        presenter().loadBanner { view, info -> onBannerLoaded(view, info) }

    }

    override fun initViews() {
        // Looks up the platform status bar height resource by name; getIdentifier returns 0 when
        // it is missing, and then the spacer view keeps its layout height.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (id > 0) {
            binding().statusBarView.layoutParams.height = resources.getDimensionPixelSize(id)
        }
        binding().titleBar.titleText.text = getString(R.string.mine)
        binding().titleBar.titleText.setTextColor(resources.getColor(R.color.colorPrimaryText))
        // Stored in the field rather than a local so refreshUserInfo can send it with a profile
        // fetch.
        deviceId = Settings.Secure.getString(
            requireContext().contentResolver,
            Settings.Secure.ANDROID_ID
        )
        val component = MyApplication.component()
        val versionName = AppUtils.getVersionName(component)
        val versionCode = AppUtils.getVersion(component)
        // Shows the version name followed by the code in parentheses, e.g. name 1.2.0 and code 12
        // give "1.2.0(12)".
        binding().versionText.text = "$versionName($versionCode)"
    }

    /**
     * Uses INVISIBLE when the count is exactly 0, so the badge keeps its layout space; any other
     * count, negatives included, shows it.
     */
    private fun updateMessageBadge(view: MineFragment?, info: MsgInfo) {
        if (info.num == 0) {
            binding().messageBadge.visibility = View.INVISIBLE
        } else {
            binding().messageBadge.visibility = View.VISIBLE
        }
    }

    fun openShop(view: View) {
        activity?.let { ctx ->
            startActivity(Intent(ctx, ShangChengActivity::class.java).apply {
                // FLAG_ACTIVITY_SINGLE_TOP reuses the shop activity if it is already on top of the
                // task instead of stacking a second copy.
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            })
        }
    }

    /**
     * Checks UserInfoManager's flag, not Firebase; when logged out the tap does nothing at all.
     */
    fun openSettingsIfLoggedIn(view: View) {
        if (UserInfoManager.isLoggedIn()) {
            activity?.let { ctx ->
                startActivity(Intent(ctx, MSettingActivity::class.java))
            }
        }
    }

    /**
     * The record screens check UserInfoManager and open MLoginActivity directly, so they skip the
     * analytics event that navigateToLogin logs.
     */
    fun openGoldRecords(view: View) {
        activity?.let { ctx ->
            if (UserInfoManager.isLoggedIn()) {
                startActivity(Intent(ctx, MGoldOpenRecordActivity::class.java))
            } else {
                startActivity(Intent(ctx, MLoginActivity::class.java))
            }
        }
    }

    fun openVipRecords(view: View) {
        activity?.let { ctx ->
            if (UserInfoManager.isLoggedIn()) {
                startActivity(Intent(ctx, MVipOpenRecordActivity::class.java))
            } else {
                startActivity(Intent(ctx, MLoginActivity::class.java))
            }
        }
    }

    fun openCourseRecords(view: View) {
        activity?.let { ctx ->
            if (UserInfoManager.isLoggedIn()) {
                startActivity(Intent(ctx, KeChengBuyRecordActivity::class.java))
            } else {
                startActivity(Intent(ctx, MLoginActivity::class.java))
            }
        }
    }

    fun openWelfare(view: View) {
        activity?.let { ctx ->
            startActivity(Intent(ctx, MWelfareActivity::class.java))
        }
    }

    /**
     * Bound to the user name text; logged-out users go through navigateToLogin, logged-in ones
     * open settings.
     */
    fun onAvatarClicked(view: View) {
        if (!UserInfoManager.isLoggedIn()) {
            navigateToLogin()
        } else {
            activity?.let { ctx ->
                startActivity(Intent(ctx, MSettingActivity::class.java))
            }
        }
    }

    fun openSettingsPage(view: View) {
        activity?.let { ctx ->
            startActivity(Intent(ctx, MSettingActivity::class.java))
        }
    }

    /**
     * Reads last-read state from per-user keys built as user ID plus suffix, e.g. user 42 gives
     * "42last_read_id". With nothing stored the defaults are true, 0 and 0, so the last argument
     * is 1 only when last_read_book was stored as false, otherwise 0.
     */
    fun openRecharge(view: View) {
        MyApplication.analytics().logClick("账户点击量")
        val lastReadBook = AppPreferences.mmkv().decodeBool(
            "${UserInfoManager.getUserId()}last_read_book", true
        )
        val bookId = AppPreferences.mmkv().decodeInt(
            "${UserInfoManager.getUserId()}last_read_id", 0
        )
        val chapterId = AppPreferences.mmkv().decodeInt(
            "${UserInfoManager.getUserId()}last_read_chapter_id", 0
        )
        if (!lastReadBook) {
            MRechargeActivity.start(activity, bookId, chapterId, 1)
        } else {
            MRechargeActivity.start(activity, bookId, chapterId, 0)
        }
    }

    /**
     * Same per-user lookups and 1/0 choice as openRecharge, but opens MVIPActivity.
     */
    fun openVip(view: View) {
        MyApplication.analytics().logClick("vip点击量")
        val lastReadBook = AppPreferences.mmkv().decodeBool(
            "${UserInfoManager.getUserId()}last_read_book", true
        )
        val bookId = AppPreferences.mmkv().decodeInt(
            "${UserInfoManager.getUserId()}last_read_id", 0
        )
        val chapterId = AppPreferences.mmkv().decodeInt(
            "${UserInfoManager.getUserId()}last_read_chapter_id", 0
        )
        if (!lastReadBook) {
            MVIPActivity.start(activity, bookId, chapterId, 1)
        } else {
            MVIPActivity.start(activity, bookId, chapterId, 0)
        }
    }

    fun openUserInfo(view: View) {
        activity?.let { ctx ->
            startActivity(Intent(ctx, MUserInfoActivity::class.java))
        }
    }

    /**
     * Gated on the Firebase session through isLoggedIn, not on UserInfoManager's flag.
     */
    fun openAutoPayManager(view: View) {
        if (!isLoggedIn()) {
            navigateToLogin()
            return
        }
        activity?.let { ctx ->
            startActivity(Intent(ctx, MAutoPayManagerActivity::class.java))
        }
    }

    fun openHelpAndFeedback(view: View) {
        if (!isLoggedIn()) {
            navigateToLogin()
            return
        }
        activity?.let { ctx ->
            startActivity(Intent(ctx, MHelpAndFeedbackActivity::class.java))
        }
    }

    fun openTransfer(view: View) {
        if (!isLoggedIn()) {
            navigateToLogin()
            return
        }
        activity?.let { ctx ->
            startActivity(Intent(ctx, QianyiActivity::class.java))
        }
    }

    /**
     * Asks the presenter for the contact address; its callback builds the mail intent.
     */
    fun sendEmail(view: View) {
        presenter().loadEmailInfo(ResultCallback { fragment, data -> startEmailIntent(fragment, data) })
    }

    private fun startEmailIntent(view: MineFragment?, data: EmailInfo) {
        // ACTION_SENDTO with a mailto URI targets email apps; if none can handle it startActivity
        // throws, and the catch shows a toast instead.
        try {
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                setData(Uri.parse("mailto:${data.email}"))
            }
            startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.showToast(getString(R.string.toast_no_mail_app))
        }
    }

    /**
     * Requires a Firebase user; the query tail ends with user_id= so openAuthorWeb appends the ID
     * as its value.
     */
    fun openManuscriptSubmit(view: View) {
        if (!isLoggedIn()) {
            navigateToLogin()
            return
        }
        MyApplication.analytics().logClick("我要投稿")
        openAuthorWeb(
            getString(R.string.manuscript_submit),
            "?s=App.Manuscript.Join&user_id="
        )
    }

    fun openMyComments(view: View) {
        if (isLoggedIn()) {
           // Starts through the activity's own context rather than the fragment's startActivity.
           activity?.let { ctx->
               ctx.startActivity(Intent(ctx,MyCommentActivity::class.java))
           }
        } else {
            navigateToLogin()
        }
    }

    fun openRefundRecords(view: View) {
        activity?.let { ctx ->
            if (UserInfoManager.isLoggedIn()) {
                startActivity(Intent(ctx, RefundRecordActivity::class.java))
            } else {
                startActivity(Intent(ctx, MLoginActivity::class.java))
            }
        }
    }

    fun openFeedbackSubmit(view: View) {
        if (!isLoggedIn()) {
            navigateToLogin()
            return
        }
        MyApplication.analytics().logClick("消息")
        // Builds the URL inline from the web host, a feedback query carrying the profile ID from
        // UserInfoManager, the OS type and the app's language key; unlike openAuthorWeb it appends
        // no token.
        AuthorWebActivity.start(
            activity, getString(R.string.feedback),
            ApiClient.webHost("https://www.app-portal.example") + "?s=App.Feedback_Gather.Submissions&user_id=${UserInfoManager.getUserInfo().id}" +
                    "&os_type=android&lang_type=" + MyApplication.component().appContext().getString(R.string.lang_key)
        )
    }

    fun openTransferRecords(view: View) {
        activity?.let { ctx ->
            val intent = Intent(ctx, ZhuanzhangRecordActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            startActivity(intent)
        }
    }

    /**
     * Callback for loadUserInfo: persists the fresh profile, then redraws the header from it.
     */
    private fun onUserInfoLoaded(view: MineFragment?, info: UserInfo) {
        UserInfoManager.saveUserInfo(info)
        bindUserInfo(info)
    }

    /**
     * Callback for fetchUserInfo when only a Firebase user exists; it stores sys_id under sysId so
     * later fetches send it, then saves and binds like onUserInfoLoaded.
     */
    private fun onUserInfoFetched(view: MineFragment?, info: UserInfo) {
        AppPreferences.mmkv().encode("sysId", info.sys_id)
        UserInfoManager.saveUserInfo(info)
        bindUserInfo(info)
    }

    /**
     * Each login redirect through here logs an analytics event first; the activity is null-checked
     * because the fragment may be detached.
     */
    private fun navigateToLogin() {
        MyApplication.analytics().logEvent("登录/注册按钮点击量")
        activity?.let { ctx ->
            startActivity(Intent(ctx, MLoginActivity::class.java))
        }
    }

    /**
     * Only the first item is used, and the cast throws if it is not a HomeBannerInfo; with a null
     * or empty list the banner view is left untouched.
     */
    private fun onBannerLoaded(view: MineFragment?, info: BaseListInfo<*>) {
        val list = info.items
        if (!list.isNullOrEmpty()) {
            val bannerInfo = list[0] as HomeBannerInfo
            ImageLoader.loadImage(binding().mineBanner, bannerInfo.thumb)
            binding().mineBanner.setOnClickListener {
                onBannerClicked(bannerInfo, it)
            }
        }
    }

    /**
     * Navigation is delegated to the banner item, using the tapped view's context.
     */
    private fun onBannerClicked(info: HomeBannerInfo, view: View) {
        info.jump(view.context)
    }

    /**
     * Checks only the Firebase session; UserInfoManager keeps a separate login flag, which
     * refreshUserInfo clears when Firebase has no user.
     */
    private fun isLoggedIn(): Boolean {
        return FirebaseAuth.getInstance().currentUser != null
    }

    /**
     * Same zero test as updateMessageBadge but uses GONE, so the dot frees its layout space when
     * the count is 0.
     */
    private fun updateUnreadCount(view: MineFragment?, info: MsgInfo) {
        if (info.num == 0) {
            binding().unreadDot.visibility = View.GONE
        } else {
            binding().unreadDot.visibility = View.VISIBLE
        }
    }

    /**
     * Runs on every return to the screen, so the header, the VIP and shop rows and both counters
     * are refreshed each time.
     */
    override fun onResume() {
        super.onResume()
        refreshUserInfo()
        // A pay_ui_switch of 3 hides both VIP rows; nothing here shows them again, so they stay
        // hidden for this view once hidden.
        if (ServiceConfigManager.getServiceConfig().pay_ui_switch == 3) {
            binding().vipLayout.visibility = View.GONE
            binding().vipRecordLayout.visibility = View.GONE
        }
        if (ServiceConfigManager.getServiceConfig().shop_show) {
            binding().shopLayout.visibility = View.VISIBLE
        } else {
            binding().shopLayout.visibility = View.GONE
        }
        presenter().loadUnreadCount(ResultCallback { view, info -> updateUnreadCount(view, info) })
        presenter().loadMessageBadge(ResultCallback { view, info -> updateMessageBadge(view, info) })
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Picks the header from three states after clearing a local login that has no Firebase user. A
     * local login binds cached data at once, then refreshes from the presenter. A Firebase user
     * without local data triggers a fetch with deviceId, the stored sysId and the Firebase uid.
     * With neither, the header is reset to guest placeholders.
     */
    fun refreshUserInfo() {
        if (FirebaseAuth.getInstance().currentUser == null && UserInfoManager.isLoggedIn()) {
            UserInfoManager.clearUserInfo()
        }
        val userInfo = UserInfoManager.getUserInfo()
        if (userInfo.isLogin) {
            bindUserInfo(userInfo)
            presenter().loadUserInfo(ResultCallback { view, info -> onUserInfoLoaded(view, info) })
        } else {
            // sysId is 0 until onUserInfoFetched has stored one, and it is sent as a string, e.g.
            // "0".
            val sysId = AppPreferences.mmkv().decodeInt("sysId", 0)
            val firebaseUser = FirebaseAuth.getInstance().currentUser
            if (firebaseUser != null) {
                presenter().fetchUserInfo(deviceId, sysId.toString(), firebaseUser.uid, ResultCallback { view, info -> onUserInfoFetched(view, info) })
            } else {
                // Guest state: shows 0 coins and 0 points, hides the VIP icon and both profile
                // layouts.
                binding().userIdText.setText(R.string.token_view)
                binding().userNameText.setText(getString(R.string.user_login))
                binding().coinsText.text = getString(R.string.price_with_unit, "0")
                binding().pointsText.text = getString(R.string.price_with_unit, "0")
                ImageLoader.loadPlaceholder(binding().userImage, R.drawable.youkevector)
                binding().vipTimeText.text = getString(R.string.vip_rights)
                binding().vipTimeText.setTextColor(resources.getColor(R.color.colorYellowTett))
                binding().vipIcon.visibility = View.GONE
                binding().userInfoLayout.visibility = View.GONE
                binding().userDetailLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Saves the profile into the data component before drawing, so each refresh callback also
     * updates that store; a null or empty avatar leaves the current image as it is.
     */
    fun bindUserInfo(userInfo: UserInfo) {
        MyApplication.component().dataComponent().userInfo.save(userInfo)
        binding().userNameText.text = userInfo.user_name
        if (!userInfo.avatar.isNullOrEmpty()) {
            ImageLoader.loadAvatar(binding().userImage, userInfo.avatar)
        }
        binding().userDetailLayout.visibility = View.VISIBLE
        binding().userIdText.text = "ID:${userInfo.id}"
        // The VIP branch is tested before SVIP, so a user flagged as both gets the vip icon. When
        // both expiry times are set the later one is shown, e.g. vip 200 and svip 100 shows
        // getVipTime, and a tie goes to the SVIP time.
        if (userInfo.isVip) {
            binding().vipIcon.visibility = View.VISIBLE
            binding().vipIcon.setImageResource(R.drawable.vip)
            if (userInfo.svip_expires_time != 0L) {
                if (userInfo.vip_expires_time > userInfo.svip_expires_time) {
                    binding().vipTimeText.text = userInfo.getVipTime()
                } else {
                    binding().vipTimeText.text = userInfo.getSVipTime()
                }
            } else {
                binding().vipTimeText.text = userInfo.getVipTime()
            }
            binding().vipTimeText.setTextColor(resources.getColor(R.color.color_D7AE7E))
        } else if (userInfo.isSVip) {
            binding().vipIcon.visibility = View.VISIBLE
            binding().vipIcon.setImageResource(R.drawable.svip)
            if (userInfo.vip_expires_time != 0L) {
                if (userInfo.vip_expires_time > userInfo.svip_expires_time) {
                    binding().vipTimeText.text = userInfo.getVipTime()
                } else {
                    binding().vipTimeText.text = userInfo.getSVipTime()
                }
            } else {
                binding().vipTimeText.text = userInfo.getSVipTime()
            }
            binding().vipTimeText.setTextColor(resources.getColor(R.color.color_D7AE7E))
        } else {
            binding().vipTimeText.text = getString(R.string.vip_rights)
            binding().vipTimeText.setTextColor(resources.getColor(R.color.colorYellowTett))
            binding().vipIcon.visibility = View.GONE
        }
        binding().userInfoLayout.visibility = View.VISIBLE
        // Coins and points are passed straight into the price_with_unit format string.
        binding().coinsText.text = getString(R.string.price_with_unit, userInfo.coins)
        binding().pointsText.text = getString(R.string.price_with_unit, userInfo.points)
    }

    override fun bindClickListeners() {
        // The user image opens settings only when logged in, while the user name text sends
        // logged-out users to login.
        binding().refundRecordLayout.setOnClickListener { view -> openRefundRecords(view) }
        binding().transferRecordLayout.setOnClickListener { view -> openTransferRecords(view) }
        binding().shopLayout.setOnClickListener { view -> openShop(view) }
        binding().userImage.setOnClickListener { view -> openSettingsIfLoggedIn(view) }
        binding().goldRecordLayout.setOnClickListener { view -> openGoldRecords(view) }
        binding().vipRecordLayout.setOnClickListener { view -> openVipRecords(view) }
        binding().courseRecordLayout.setOnClickListener { view -> openCourseRecords(view) }
        binding().welfareLayout.setOnClickListener { view -> openWelfare(view) }
        binding().userNameText.setOnClickListener { view -> onAvatarClicked(view) }
        binding().settingLayout.setOnClickListener { view -> openSettingsPage(view) }
        binding().rechargeLayout.setOnClickListener { view -> openRecharge(view) }
        binding().vipLayout.setOnClickListener { view -> openVip(view) }
        binding().userInfoLayout.setOnClickListener { view -> openUserInfo(view) }
        binding().autoPayLayout.setOnClickListener { view -> openAutoPayManager(view) }
        binding().helpFeedbackLayout.setOnClickListener { view -> openHelpAndFeedback(view) }
        binding().migrationLayout.setOnClickListener { view -> openTransfer(view) }
        binding().emailLayout.setOnClickListener { view -> sendEmail(view) }
        binding().manuscriptLayout.setOnClickListener { view -> openManuscriptSubmit(view) }
        binding().commentLayout.setOnClickListener { view -> openMyComments(view) }
        binding().feedbackLayout.setOnClickListener { view -> openFeedbackSubmit(view) }
    }

    /**
     * Appends in order the web host, the caller's query tail, the user ID, the token, the OS type
     * and the language key; the tail must end with a parameter name such as user_id= for the ID to
     * land as its value.
     */
    fun openAuthorWeb(title: String, url: String) {
        AuthorWebActivity.start(
            activity, title,
            ApiClient.webHost("https://www.app-portal.example") + url + UserInfoManager.getUserId() +
                    "&token=" + UserInfoManager.getToken2() + "&os_type=android&lang_type=" + MyApplication.component().appContext().getString(R.string.lang_key)
        )
    }
}

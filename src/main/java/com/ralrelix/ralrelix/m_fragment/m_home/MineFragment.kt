/*
 * Builds the profile screen: it shows the user's name, ID, avatar, coin and point balances and
 * membership state, and sends each entry row to another screen or to login. initView sets the
 * status bar height, title, androidId and version text. I1 then calls refreshUserState, which
 * picks one of three paths: the stored logged-in user, a guest lookup keyed by androidId, the
 * saved "sysId" and the Firebase uid, or logged-out placeholders. Presenter callbacks hand back
 * the fragment and the loaded data; user data is saved through UserManager before bindUserInfo
 * draws it. Click handlers gate on one of two checks: UserManager.isLoggedIn or isLoggedIn(),
 * which tests for a Firebase current user.
 */
package com.ralrelix.ralrelix.m_fragment.m_home

import toast.ToastUtils
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.android.baselib.network.protocol.BaseListInfo
import com.android.baselib.ui.base.BindingFragment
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
import com.ralrelix.ralrelix.m_ui.ShangChengActivity
import com.ralrelix.ralrelix.m_ui.m_autopay.MAutoPayManagerActivity
import com.ralrelix.ralrelix.m_ui.m_comment.MyCommentActivity
import com.ralrelix.ralrelix.m_ui.m_helpfeedback.MHelpAndFeedbackActivity
import mvp.MinePresenter
import firebase.FirebaseHolder
import appinfo.AppInfo
import storage.MmkvHelper
import core.AppConfig
import core.UserManager
import databinding.FragmentMineBinding
import auth.AuthHelper
import image.ImageLoader

/**
 * 我的页面Fragment
 *
 * 展示用户信息、余额、VIP 状态，以及充值、消息、反馈、设置等入口
 */
class MineFragment : BindingFragment<MinePresenter<MineFragment>, FragmentMineBinding>() {

    /** Android 设备 ID，请求游客信息时使用 */
    var androidId: String = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    /**
     * 更新未读消息红点显示
     */
    private fun updateMessageDot(fragment: MineFragment, data: MsgInfo) {
        // The dot is hidden only when num is exactly 0; any other value, negative included, shows
        // it. GONE also removes the dot from layout.
        if (data.num == 0) {
            binding.messageDot.visibility = View.GONE
        } else {
            binding.messageDot.visibility = View.VISIBLE
        }
    }

    /**
     * 更新未读消息角标显示
     */
    private fun updateMessageBadge(fragment: MineFragment, data: MsgInfo) {
        // The badge uses INVISIBLE rather than GONE, so its space stays reserved when the count is
        // 0 and the surrounding views do not shift.
        if (data.num == 0) {
            binding.messageBadge.visibility = View.INVISIBLE
        } else {
            binding.messageBadge.visibility = View.VISIBLE
        }
    }

    /**
     * 点击 VIP 开通记录
     * 已登录：跳转 VIP 开通记录页面
     * 未登录：跳转登录页
     */
    private fun onVipRecordClick(view: View) {
        // If the fragment has no activity, the tap is dropped. This handler gates on
        // UserManager.isLoggedIn, not on isLoggedIn(), and opens MLoginActivity directly, so no
        // login event is logged.
        var activity = getActivity()
        if (activity != null) {
            if (UserManager.isLoggedIn) {
                startActivity(Intent(activity, MVipOpenRecordActivity::class.java))
            } else {
                startActivity(Intent(activity, MLoginActivity::class.java))
            }
        }
    }

    /**
     * 点击课程购买记录
     * 已登录：跳转课程购买记录页面
     * 未登录：跳转登录页
     */
    private fun onCourseRecordClick(view: View) {
        var activity = getActivity()
        if (activity != null) {
            if (UserManager.isLoggedIn) {
                startActivity(Intent(activity, KeChengBuyRecordActivity::class.java))
            } else {
                startActivity(Intent(activity, MLoginActivity::class.java))
            }
        }
    }

    /**
     * 点击福利中心
     */
    private fun onWelfareClick(view: View) {
        var activity = getActivity()
        if (activity != null) {
            startActivity(Intent(activity, MWelfareActivity::class.java))
        }
    }

    /**
     * 点击用户名
     * 已登录：跳转设置页面
     * 未登录：跳转登录页
     */
    private fun onNameClick(view: View) {
        // A logged-out tap goes through openLogin, which also logs the login click event, unlike
        // the record handlers that start MLoginActivity themselves.
        if (!UserManager.isLoggedIn) {
            openLogin()
        } else {
            var activity = getActivity()
            if (activity != null) {
                startActivity(Intent(activity, MSettingActivity::class.java))
            }
        }
    }

    /**
     * 点击设置按钮
     */
    private fun onSettingsClick(view: View) {
        var activity = getActivity()
        if (activity != null) {
            startActivity(Intent(activity, MSettingActivity::class.java))
        }
    }

    /**
     * 点击充值按钮
     */
    private fun onRechargeClick(view: View) {
        // The event is logged before anything is read, so every tap counts whether or not a
        // recharge screen can open.
        MyApplication.eventTracker().logEvent("账户点击量")

        /** 从 MMKV 中读取最后阅读信息 */
        var defaultMmkv = MmkvHelper.defaultMmkv()
        // All three keys share the UserManager.userKeyPrefix() prefix, so different prefixes keep
        // separate entries. The flag call is given true and the id calls are given 0 as their
        // second argument.
        var lastReadBook = defaultMmkv.g(UserManager.userKeyPrefix() + "last_read_book", true)
        var defaultMmkv2 = MmkvHelper.defaultMmkv()
        var lastReadId = defaultMmkv2.o(UserManager.userKeyPrefix() + "last_read_id", 0)
        var defaultMmkv3 = MmkvHelper.defaultMmkv()
        var lastReadChapterId = defaultMmkv3.o(UserManager.userKeyPrefix() + "last_read_chapter_id", 0)

        // The last argument is inverted from the flag. If lastReadBook is false, MRechargeActivity
        // gets 1; if true, it gets 0. Together with lastReadId and lastReadChapterId this is the
        // whole hand-off.
        if (!lastReadBook) {
            MRechargeActivity.start(getActivity(), lastReadId, lastReadChapterId, 1)
        } else {
            MRechargeActivity.start(getActivity(), lastReadId, lastReadChapterId, 0)
        }
    }

    /**
     * 点击 VIP 入口
     */
    private fun onVipClick(view: View) {
        // The same three keys and the same false→1, true→0 mapping as onRechargeClick, with a
        // different event name and target screen.
        MyApplication.eventTracker().logEvent("vip点击量")

        /** 从 MMKV 中读取最后阅读信息 */
        var defaultMmkv = MmkvHelper.defaultMmkv()
        var lastReadBook = defaultMmkv.g(UserManager.userKeyPrefix() + "last_read_book", true)
        var defaultMmkv2 = MmkvHelper.defaultMmkv()
        var lastReadId = defaultMmkv2.o(UserManager.userKeyPrefix() + "last_read_id", 0)
        var defaultMmkv3 = MmkvHelper.defaultMmkv()
        var lastReadChapterId = defaultMmkv3.o(UserManager.userKeyPrefix() + "last_read_chapter_id", 0)

        if (!lastReadBook) {
            MVIPActivity.start(getActivity(), lastReadId, lastReadChapterId, 1)
        } else {
            MVIPActivity.start(getActivity(), lastReadId, lastReadChapterId, 0)
        }
    }

    /**
     * 点击用户信息区域
     */
    private fun onUserInfoClick(view: View) {
        var activity = getActivity()
        if (activity != null) {
            startActivity(Intent(activity, MUserInfoActivity::class.java))
        }
    }

    /**
     * 点击自动支付管理
     * 未登录：跳转登录页
     * 已登录：跳转自动支付管理
     */
    private fun onAutoPayClick(view: View) {
        /** 使用 AuthHelper 检查登录状态 */
        if (!isLoggedIn()) {
            // Handlers written this way gate on the Firebase current user through isLoggedIn().
            // The early return means a logged-out tap never reaches the activity lookup.
            openLogin()
            return
        }
        var activity = getActivity()
        if (activity != null) {
            startActivity(Intent(activity, MAutoPayManagerActivity::class.java))
        }
    }

    /**
     * 点击帮助与反馈
     * 未登录：跳转登录页
     * 已登录：跳转帮助与反馈
     */
    private fun onHelpClick(view: View) {
        /** 使用 AuthHelper 检查登录状态 */
        if (!isLoggedIn()) {
            openLogin()
            return
        }
        var activity = getActivity()
        if (activity != null) {
            startActivity(Intent(activity, MHelpAndFeedbackActivity::class.java))
        }
    }

    /**
     * 点击迁移入口
     * 未登录：跳转登录页
     * 已登录：跳转迁移页
     */
    private fun onTransferClick(view: View) {
        /** 使用 AuthHelper 检查登录状态 */
        if (!isLoggedIn()) {
            openLogin()
            return
        }
        var activity = getActivity()
        if (activity != null) {
            startActivity(Intent(activity, QianyiActivity::class.java))
        }
    }

    /**
     * 点击联系邮箱
     * 先请求邮箱信息，成功后发送邮箱 Intent
     */
    private fun onEmailClick(view: View) {
        // sendEmail runs only when the presenter invokes this callback with the loaded EmailInfo,
        // so a failed request opens nothing.
        presenter.requestEmail { fragment, data -> sendEmail(fragment, data) }
    }

    /**
     * 发送邮箱 Intent
     * @param data EmailInfo（含邮箱地址）
     */
    private fun sendEmail(fragment: MineFragment, data: EmailInfo) {
        try {
            // SENDTO with a mailto: URI built by appending data.email limits the chooser to mail
            // apps.
            startActivity(Intent("android.intent.action.SENDTO").setData(Uri.parse("mailto:" + data.email)))
        } catch (e: Exception) {
            // If no installed app handles the mailto intent, startActivity throws; the catch turns
            // that into a toast.
            ToastUtils.showToast(getString(R.string.tip_no_email_app))
        }
    }

    /**
     * 点击我要投稿
     * 未登录：跳转登录页
     * 已登录：打开作者投稿页面
     */
    private fun onManuscriptClick(view: View) {
        /** 使用 AuthHelper 检查登录状态 */
        if (!isLoggedIn()) {
            openLogin()
            return
        }
        // The event is logged only after the login gate, so logged-out taps are counted by
        // openLogin's event instead.
        MyApplication.eventTracker().logEvent("我要投稿")
        var string = getString(R.string.register_author)
        // Only the query path is passed here; openAuthorWeb adds the host in front and the user
        // prefix, token, os_type and lang_type after it.
        openAuthorWeb(string, "?s=App.Manuscript.Join&user_id=")
    }

    /**
     * 点击评论
     * 已登录：跳转我的评论页面
     * 未登录：跳转登录页
     */
    private fun onCommentClick(view: View) {
        // This uses the activity's startActivity rather than the fragment's; the login gate is the
        // Firebase check.
        if (isLoggedIn()) {
            var activity = getActivity()
            if (activity != null) {
                activity.startActivity(Intent(activity, MyCommentActivity::class.java))
            }
        } else {
            openLogin()
        }
    }

    /**
     * 点击消息中心
     * 未登录：跳转登录页
     * 已登录：打开消息中心网页
     */
    private fun onMessageCenterClick(view: View) {
        /** 使用 AuthHelper 检查登录状态 */
        if (!isLoggedIn()) {
            openLogin()
            return
        }
        MyApplication.eventTracker().logEvent("消息")
        var string = getString(R.string.message_center)
        // The URL carries UserManager.userInfo.id as user_id, "android" as os_type and the
        // lang_type string resolved through the application's locale context, not this fragment's
        // resources.
        AuthorWebActivity.start(getActivity(), string, "https://www.service.example?s=App.Feedback_Gather.Submissions&user_id=" + UserManager.userInfo.id + "&os_type=android&lang_type=" + MyApplication.instance().localeContext().getString(R.string.lang_type))
    }

    /**
     * 点击商城入口
     */
    private fun onShopClick(view: View) {
        var activity = getActivity()
        if (activity != null) {
            var intent = Intent(activity, ShangChengActivity::class.java)
            // Assigning flags replaces any flags already on the intent instead of OR-ing new ones
            // in.
            intent.flags = 536870912
            startActivity(intent)
        }
    }

    /**
     * 点击用户头像
     * 已登录：跳转设置页面
     */
    private fun onAvatarClick(view: View) {
        // When UserManager reports logged out, the avatar tap does nothing; the name text is the
        // tap that leads to login.
        if (UserManager.isLoggedIn) {
            var activity = getActivity()
            if (activity != null) {
                startActivity(Intent(activity, MSettingActivity::class.java))
            }
        }
    }

    /**
     * 点击金币记录
     * 已登录：跳转金币开通记录
     * 未登录：跳转登录页
     */
    private fun onGoldRecordClick(view: View) {
        var activity = getActivity()
        if (activity != null) {
            if (UserManager.isLoggedIn) {
                startActivity(Intent(activity, MGoldOpenRecordActivity::class.java))
            } else {
                startActivity(Intent(activity, MLoginActivity::class.java))
            }
        }
    }

    /**
     * 加载用户信息回调（已登录用户）
     * @param data 服务端返回的用户信息
     */
    private fun onUserInfoLoaded(fragment: MineFragment, data: UserInfo) {
        // Saving before binding keeps UserManager.userInfo equal to what the screen shows, and
        // refreshUserState reads that stored copy next time.
        UserManager.saveUserInfo(data)
        bindUserInfo(data)
    }

    /**
     * 加载游客用户信息回调
     * @param data 服务端返回的用户信息
     */
    private fun onGuestInfoLoaded(fragment: MineFragment, data: UserInfo) {
        var defaultMmkv = MmkvHelper.defaultMmkv()
        // sys_id is written under "sysId", the same key refreshUserState reads as storedSysId for
        // the next guest request.
        defaultMmkv.D("sysId", data.sys_id)
        UserManager.saveUserInfo(data)
        bindUserInfo(data)
    }

    /**
     * 加载 Banner 图回调
     * @param data BaseListInfo（列表数据）
     */
    private fun onBannerLoaded(fragment: MineFragment, data: BaseListInfo<*>) {
        val items = data.items
        // A null or empty list returns early, leaving the banner's current image and click
        // listener in place.
        if (items.isNullOrEmpty()) return
        // Only the first item is used; any further banners in the list are ignored.
        var info = items[0] as HomeBannerInfo
        ImageLoader.loadImage(binding.mineBanner, info.thumb)
        // Each load replaces the listener, so a tap always jumps with the most recently loaded
        // item.
        binding.mineBanner.setOnClickListener { view -> onBannerClick(info, view) }
    }

    /**
     * 点击 Banner 图
     * @param info HomeBannerInfo（含跳转参数）
     */
    private fun onBannerClick(info: HomeBannerInfo, view: View) {
        info.jump(view.context)
    }

    /**
     * 检查用户是否已登录
     * @return true 表示 Firebase 当前用户存在
     */
    fun isLoggedIn(): Boolean {
        // This is a separate check from UserManager.isLoggedIn, and the two can disagree;
        // refreshUserState calls UserManager.refresh() for the case where only UserManager still
        // reports logged in.
        return AuthHelper.instance(FirebaseHolder).currentUser != null
    }

    override fun D1() {
        super.D1()
    }

    override fun I1() {
        // The base class runs first, and then the user state is rebuilt every time this method
        // runs.
        super.I1()
        refreshUserState()
        // Shop visibility comes from AppConfig.get().shop_show each time, so a config change shows
        // up on the next call.
        if (AppConfig.get().shop_show) {
            binding.shopEntry.visibility = View.VISIBLE
        } else {
            binding.shopEntry.visibility = View.GONE
        }
        // Both observers are registered with the presenter on each call; the dot and the badge are
        // driven by separate MsgInfo callbacks.
        presenter.observeMessageDot { fragment, data -> updateMessageDot(fragment, data) }
        presenter.observeMessageBadge { fragment, data -> updateMessageBadge(fragment, data) }
    }

    override fun L1() {
        super.L1()
    }

    /**
     * 加载数据
     * - 加载 Banner 图
     */
    override fun initData() {
        var presenter = presenter
        // Only banners are loaded here; user data is loaded by refreshUserState, which I1 calls.
        presenter.loadBanners { fragment, data -> onBannerLoaded(fragment, data) }
    }

    /**
     * 初始化视图
     * - 设置状态栏高度
     * - 初始化标题、设备 ID、版本号
     */
    override fun initView() {
        /** 状态栏高度适配 */
        var identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the resource is missing, so the status bar spacer then
        // keeps its layout height.
        if (identifier > 0) {
            var layoutParams = binding.statusBar.getLayoutParams()
            // The height is set on the view's own LayoutParams object in place; no new params
            // object is created.
            layoutParams.height = resources.getDimensionPixelSize(identifier)
        }
        binding.toolbar.title.setText(getString(R.string.mine))
        binding.toolbar.title.setTextColor(resources.getColor(R.color.C_353535))

        /** 获取 Android 设备 ID，请求游客信息时需要 */
        var activity = requireActivity()
        // refreshUserState sends androidId with guest requests, so this assignment must run before
        // that call.
        androidId = Settings.Secure.getString(activity.getContentResolver(), "android_id")

        /** 设置版本号 */
        var versionName = AppInfo.versionName(MyApplication.instance())
        var versionCode = AppInfo.versionCode(MyApplication.instance())
        // The text is the version name followed by the version code in parentheses.
        binding.versionText.setText(versionName + "(" + versionCode + ")")
    }

    /**
     * 刷新用户状态
     * 逻辑：
     * 1. Firebase 无当前用户但 UserManager 仍为登录状态 → 调用 UserManager.refresh()
     * 2. 本地用户信息已登录 → 直接展示并拉取最新用户信息
     * 3. 否则有 Firebase 当前用户 → 以设备 ID、sysId、uid 请求游客信息
     * 4. 都没有 → 展示未登录状态
     */
    fun refreshUserState() {
        // Handles the case where no Firebase user exists but UserManager still reports logged in.
        if (AuthHelper.instance(FirebaseHolder).currentUser == null) {
            if (UserManager.isLoggedIn) {
                UserManager.refresh()
            }
        }

        // userInfo is read only after the refresh call above.
        val storedUserInfo = UserManager.userInfo
        /** 情况1：有本地用户信息 */
        if (storedUserInfo.isLogin) {
            // The cached data is drawn at once so the screen is filled while loadUserInfo runs;
            // its callback saves and redraws with the server copy.
            bindUserInfo(storedUserInfo)
            /** 刷新最新用户信息 */
            presenter.loadUserInfo { fragment, data -> onUserInfoLoaded(fragment, data) }
        } else {
            // 0 is passed as the second argument, and the value is sent as a string, so with a 0
            // the guest request gets "0".
            var storedSysId = MmkvHelper.defaultMmkv().o("sysId", 0)
            val user = AuthHelper.instance(FirebaseHolder).currentUser
            if (user != null) {
                /** 有 Firebase 当前用户 → 请求游客信息 */
                presenter.loadGuestInfo(androidId, storedSysId.toString(), user.uid) { fragment, data -> onGuestInfoLoaded(fragment, data) }
            } else {
                /** 完全未登录，展示未登录状态 */
                binding.idText.setText(R.string.mine_login_text2)
                // Logged-out placeholders: balances are formatted through the same
                // R.string.balance template with "0", and the VIP and user-info areas are hidden.
                binding.nameText.setText(getString(R.string.login_regist))
                binding.coinsText.setText(getString(R.string.balance, "0"))
                binding.pointsText.setText(getString(R.string.balance, "0"))
                ImageLoader.loadResource(binding.userImage, R.mipmap.icon_no_login)
                binding.vipTimeText.setText(getString(R.string.xianshi_buy))
                binding.vipTimeText.setTextColor(resources.getColor(R.color.gray_9f9f9f))
                binding.vipIcon.visibility = View.GONE
                binding.userInfoLayout.visibility = View.GONE
                binding.infoLayout.visibility = View.GONE
            }
        }
    }

    /**
     * 绑定用户信息到 UI
     * @param data UserInfo（用户数据）
     */
    fun bindUserInfo(data: UserInfo) {
        MyApplication.instance().appViewModel().userInfo.q(data)
        binding.nameText.setText(data.user_name)
        // A null or empty avatar leaves whatever image the view already holds, such as an earlier
        // user's avatar.
        if (!data.avatar.isNullOrEmpty()) {
            ImageLoader.loadAvatar(binding.userImage, data.avatar)
        }
        binding.infoLayout.visibility = View.VISIBLE
        binding.idText.setText("ID:" + data.id)

        /** 根据 VIP 状态设置图标和到期时间 */
        if (data.isVip) {
            // isVip is checked before isSVip, so a user with both flags gets the VIP icon. The
            // later expiry wins, and a tie goes to SVIP. For example, vip_expires_time 200 and
            // svip_expires_time 100 give vipTime, 100 and 100 give sVipTime, and an
            // svip_expires_time of 0 gives vipTime.
            binding.vipIcon.visibility = View.VISIBLE
            binding.vipIcon.setImageResource(R.drawable.member_bs_vip)
            if (data.svip_expires_time != 0L) {
                if (data.vip_expires_time > data.svip_expires_time) {
                    binding.vipTimeText.setText(data.vipTime)
                } else {
                    binding.vipTimeText.setText(data.sVipTime)
                }
            } else {
                binding.vipTimeText.setText(data.vipTime)
            }
            binding.vipTimeText.setTextColor(resources.getColor(R.color.red_ed1818))
        } else if (data.isSVip) {
            binding.vipIcon.visibility = View.VISIBLE
            binding.vipIcon.setImageResource(R.drawable.member_bs_svip)
            // This mirrors the VIP branch but tests vip_expires_time for 0. For example,
            // vip_expires_time 0 gives sVipTime, and 300 against 100 gives vipTime.
            if (data.vip_expires_time != 0L) {
                if (data.vip_expires_time > data.svip_expires_time) {
                    binding.vipTimeText.setText(data.vipTime)
                } else {
                    binding.vipTimeText.setText(data.sVipTime)
                }
            } else {
                binding.vipTimeText.setText(data.sVipTime)
            }
            binding.vipTimeText.setTextColor(resources.getColor(R.color.red_ed1818))
        } else {
            binding.vipTimeText.setText(getString(R.string.xianshi_buy))
            binding.vipTimeText.setTextColor(resources.getColor(R.color.gray_9f9f9f))
            binding.vipIcon.visibility = View.GONE
        }

        // The user-info area is shown for every bound user; coins and points fill the same
        // R.string.balance template.
        binding.userInfoLayout.visibility = View.VISIBLE
        binding.coinsText.setText(getString(R.string.balance, data.coins))
        binding.pointsText.setText(getString(R.string.balance, data.points))
    }

    /**
     * 注册所有点击事件
     */
    override fun initListener() {
        // Each lambda forwards to a private handler. Every handler except onShopClick,
        // onWelfareClick, onSettingsClick and onUserInfoClick checks login state first.
        binding.shopEntry.setOnClickListener { view -> onShopClick(view) }
        binding.userImage.setOnClickListener { view -> onAvatarClick(view) }
        binding.goldRecord.setOnClickListener { view -> onGoldRecordClick(view) }
        binding.vipRecord.setOnClickListener { view -> onVipRecordClick(view) }
        binding.courseRecord.setOnClickListener { view -> onCourseRecordClick(view) }
        binding.welfare.setOnClickListener { view -> onWelfareClick(view) }
        binding.nameText.setOnClickListener { view -> onNameClick(view) }
        binding.settings.setOnClickListener { view -> onSettingsClick(view) }
        binding.recharge.setOnClickListener { view -> onRechargeClick(view) }
        binding.vipEntry.setOnClickListener { view -> onVipClick(view) }
        binding.userInfoLayout.setOnClickListener { view -> onUserInfoClick(view) }
        binding.autoPay.setOnClickListener { view -> onAutoPayClick(view) }
        binding.help.setOnClickListener { view -> onHelpClick(view) }
        binding.transfer.setOnClickListener { view -> onTransferClick(view) }
        binding.email.setOnClickListener { view -> onEmailClick(view) }
        binding.manuscript.setOnClickListener { view -> onManuscriptClick(view) }
        binding.comment.setOnClickListener { view -> onCommentClick(view) }
        binding.messageCenter.setOnClickListener { view -> onMessageCenterClick(view) }
    }

    /**
     * 清理视图缓存
     */
    override fun u1() {
        super.u1()
        // The base class runs first, and then cached views are dropped so later lookups search the
        // current view tree.
        clearViewCache()
    }

    /** 视图缓存，避免重复 findViewById */
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    /** 清除视图缓存 */
    fun clearViewCache() {
        viewCache.clear()
    }

    /** 通过 id 获取视图（带缓存） */
    fun findCachedView(id: Int): View? {
        var view = viewCache.get(id)
        // Only hits are stored. An id that is not found returns null and is searched again on the
        // next call.
        if (view == null) {
            // getView() is null when no view exists; the method then returns null and caches
            // nothing.
            var rootView = getView()
            view = rootView?.findViewById(id)
            if (view != null) {
                viewCache.put(id, view)
            }
        }
        return view
    }

    /**
     * 打开作者 WebView
     * @param title 标题
     * @param url URL 路径
     */
    fun openAuthorWeb(title: String, url: String) {
        // The final URL is the host, then the given path, then UserManager.userKeyPrefix(), the
        // token from UserManager.token(), "android" as os_type, and the locale's lang_type.
        AuthorWebActivity.start(getActivity(), title, "https://www.service.example" + url + UserManager.userKeyPrefix() + "&token=" + UserManager.token() + "&os_type=android&lang_type=" + MyApplication.instance().localeContext().getString(R.string.lang_type))
    }

    /** 打开登录页面 */
    fun openLogin() {
        // The event is logged before the activity check, so a tap is counted even when no login
        // screen can open.
        MyApplication.eventTracker().logClickEvent("登录/注册按钮点击量")
        var activity = getActivity()
        if (activity != null) {
            startActivity(Intent(activity, MLoginActivity::class.java))
        }
    }
}

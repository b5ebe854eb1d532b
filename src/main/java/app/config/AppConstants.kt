/*
 * Holds the app's shared constants plus one mutable value: host starts equal to DEFAULT_HOST and,
 * as the only var here, keeps whatever was last assigned for the whole process. Every other member
 * is a const val, which Kotlin inlines into each use site at compile time, so a changed value
 * needs every user rebuilt. The strings serve as Intent extra keys, saved-setting keys, date
 * patterns and API method names in App.Module.Action form. The URL prefixes join QUERY_PREFIX to
 * such a name and end in an open parameter, e.g. FEEDBACK_SUBMISSIONS_URL_PREFIX + "42" yields
 * ?s=App.Feedback_Gather.Submissions&user_id=42.
 */
package app.config

/**
 * 应用常量配置类
 */
object AppConstants {

    // 当前主机
    var host = "www.stream-site.example"

    /**
     * 默认主机
     */
    const val DEFAULT_HOST = "www.stream-site.example"
    // ==================== 基础信息 ====================
    /**
     * 应用站点URL
     */
    const val SITE_URL = "https://www.stream-site.example"

    /**
     * 空字符串
     */
    const val EMPTY_STRING = ""
    
    /**
     * 数字常量
     */
    const val ZERO_A = 0
    /**
     * Each value equals the number spelled in its name, and several share one value (ONE_B, ONE_C,
     * ONE_F and ONE_P are all 1), so a comparison against any of them matches the same input;
     * changing one name's value does not move the others.
     */
    const val ONE_B = 1
    const val ONE_C = 1
    const val TWO_C = 2
    const val TWO_D = 2
    const val THREE_D = 3
    const val FOUR_E = 4
    const val ONE_F = 1
    const val FIVE_F = 5
    const val TWO_G = 2
    const val SIX_G = 6
    const val THREE_H = 3
    const val SEVEN_H = 7
    const val EIGHT_I = 8
    /**
     * ONE_P through SEVEN_V hold the consecutive run 1 to 7, while THIRTEEN_W to SEVENTEEN_Z skip
     * 14, so a range built from THIRTEEN_W..SEVENTEEN_Z also admits 14, which has no constant of
     * its own.
     */
    const val ONE_P = 1
    const val TWO_Q = 2
    const val THREE_R = 3
    const val FOUR_S = 4
    const val FIVE_T = 5
    const val SIX_U = 6
    const val SEVEN_V = 7
    const val THIRTEEN_W = 13
    const val FIFTEEN_X = 15
    const val SIXTEEN_Y = 16
    const val SEVENTEEN_Z = 17
    /**
     * The only negative constant, so comparing with it never matches a value that any other
     * numeric constant here holds.
     */
    const val NEGATIVE_ONE = -1

    // ==================== 日期格式 ====================
    
    /**
     * 标准日期格式: yyyy-MM-dd
     */
    const val DATE_FORMAT = "yyyy-MM-dd"
    
    /**
     * 日期时间格式: yyyy-MM-dd HH:mm
     */
    const val DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm"
    
    // ==================== 用户类型 ====================
    
    /**
     * 内容类型
     */
    const val CONTENT_TYPE = "content_type"
    /**
     * Like CONTENT_TYPE, a plain lower-case key: the side that writes the entry and the side that
     * reads it must both use this constant or the identical literal, since a mismatched key finds
     * nothing.
     */
    const val VIP_TYPE = "vip_type"

    // ==================== URL相关 ====================
    const val QUERY_PREFIX = "?s="

    /**
     * 协议URL前缀
     */
    const val PROTECTION_PROTOCOL_URL_PREFIX = QUERY_PREFIX + "App.Protection.Protocol&company=示例公司&name="

    /**
     * 地形主页URL前缀
     */
    const val TERRAIN_MAIN_URL_PREFIX = QUERY_PREFIX + "App.Terrain.Main&company=示例公司&name="

    /**
     * 反馈提交URL前缀: ?s=App.Feedback_Gather.Submissions&user_id=
     */
    const val FEEDBACK_SUBMISSIONS_URL_PREFIX = QUERY_PREFIX + "App.Feedback_Gather.Submissions&user_id="

    /**
     * 投稿URL前缀: ?s=App.Manuscript.Join&user_id=
     */
    const val MANUSCRIPT_JOIN_URL_PREFIX = QUERY_PREFIX + "App.Manuscript.Join&user_id="
    
    // ==================== Extra Intent ====================
    
    /**
     * 是否为书架
     */
    const val IS_BOOKSHELF = "is_bookshelf"

    /**
     * 是否为视频书架
     */
    const val IS_VIDEO_BOOKSHELF = "is_bookshelf"
    
    /**
     * 是否从视频架进入
     */
    const val IS_GO_FROM_VIDEOSHELF = "is_go_from_videoshelf"

    /**
     * 是否从书架进入
     */
    const val IS_GO_FROM_BOOKSHELF = "is_go_from_bookshelf"

    /**
     * 是否从 DeepLink 进入
     */
    const val IS_GO_FROM_DEEPLINK = "is_go_from_deeplink"

    /**
     * 作者ID
     */
    const val AUTHOR_ID = "author_id"
    
    /**
     * 视频ID
     */
    const val VIDEO_ID = "video_id"
    /**
     * Its value differs from VIDEO_ID, so a video id and a novel id can sit in the same extras
     * without one overwriting the other.
     */
    const val NOVEL_ID = "novel_id"

    /**
     * 视频名称
     */
    const val BOOK_NAME = "BOOK_NAME"

    /**
     * 视频图片
     */
    const val BOOK_IMAGE = "BOOK_IMAGE"

    /**
     * 评论ID
     */
    const val COMMENT_ID = "COMMENT_ID"

    /**
     * 举报类型
     */
    const val REPORT_TYPE = "report_type"

    /**
     * 身份类型
     */
    const val IDENTIFY_TYPE = "identify_type"

    /**
     * 视频章节ID
     */
    const val CHAPTER_ID = "chapter_id"

    /**
     * 存储访问
     */
    const val API_ACCESS_STORAGE = "App.Access.Storage"
    
    /**
     * 网页标题
     */
    const val WEB_TITLE = "web_title"
    
    /**
     * 网页url
     */
    const val WEB_URL = "web_url"

    // ==================== Keys ====================
    
    /**
     * 是否是第一次
     */
    const val IS_FIRST = "is_first"
    
    /**
     * 所选性别
     */
    const val SELECTED_GENDER = "sel_genter"
    
    /**
     * 所选频率
     */
    const val SELECTED_FREQUENCY = "sel_frequency"

    /**
     * 是否是第一次进入阅读页面
     */
    const val IS_FIRST_READ = "is_first_read"

    /**
     * 第一本必看书的ID
     */
    const val FIRST_MUST_READ_BOOK_ID = "first_must_read_bookid"
    
    /**
     * pingfen_id
     */
    const val PINGFEN_ID = "pingfen_id"
    
    /**
     * pingfen_title
     */
    const val PINGFEN_TITLE = "pingfen_title"
    
    /**
     * pingfen_thumb
     */
    const val PINGFEN_THUMB = "pingfen_thumb"
    
    /**
     * 书架
     */
    const val BOOK_SHELF_LAYOUT = "book_shelf_layout"
    
    /**
     * 是否点击过书架
     */
    const val IS_CLICK_BOOK_SHELF_LAYOUT = "isclick_book_shelf_layout"
    
    /**
     * Renaming the constant is harmless, but editing its string stops lookups of any entry already
     * saved or sent under the old text.
     */
    const val IS_LAUNCH_GO = "is_launch_go"

    /**
     * 谷歌支付订阅状态
     */
    const val GOOGLE_PAY_SUCCESS = "google_pay_success"

    /**
     * 谷歌支付结果回调关键字
     */
    const val GOOGLE_PAY_COINS = "google_pay_coins"

    /**
     * PAYPAL订阅状态
     */
    const val PAYPAL_PAY_SUCCESS = "paypal_pay_success"

    /**
     * 已支付但未完成
     */
    const val PAYED_NOT_COMPLETED = "payed_not_completed"


    /**
     * 已支付且已完成
     */
    const val PAYED_AND_COMPLETED = "payed_and_completed"

    /**
     * 意图类型排行类型
     */
    const val INTENT_RANK_TYPE = "IntentRankType"

    /**
     * 首次礼物
     */
    const val FIRST_GIFT = "first_gift"


    /**
     * 升级礼物
     */
    const val UPGRADE_GIFT = "upgrade_gift"

    /**
     * 自动缴费管理标记
     */
    const val AUTOPAY_MANAGER = "autopay_manager"

    /**
     * 是否开启全部自动缴费
     */
    const val OPEN_ALL_AUTO_PAY = "open_all_auto_pay"

    /**
     * 是否开启视频自动缴费
     */
    const val VIDEO_AUTO_PAY_OPENED = "video_auto_pay_opened"
    
    /**
     * Holds the same 0 as ZERO_A, so the two are interchangeable at any use site even though this
     * one sits apart from the numeric block.
     */
    const val ZERO_B = 0
    // ==================== API端点 ====================
    // Home
    /**
     * 地区偏好
     */
    const val API_HOME_LOCATION_PREFERENCE = "App.HomePage.LocationPreference"
    
    /**
     * 邮件通知
     */
    const val API_HOME_MAIL_NOTIFICATION = "App.HomePage.MailNotification"
    
    /**
     * 积分列表
     */
    const val API_IDENTITY_POINTS_HISTORY = "App.Identity.PointsHistory"
    
    /**
     * 充值记录
     */
    const val API_IDENTITY_RECHARGE_HISTORY = "App.Identity.RechargeHistory"
    
    /**
     * 使用记录
     */
    const val API_IDENTITY_SPEND_HISTORY = "App.Identity.SpendHistory"
    /**
     * Each value uses the App.Identity module and an action that repeats the constant name in
     * CamelCase, e.g. API_IDENTITY_AUTO_PURCHASE maps to App.Identity.AutoPurchase.
     */
    const val API_IDENTITY_AUTO_PURCHASE = "App.Identity.AutoPurchase"
    const val API_IDENTITY_RECOMMEND_SPEND_HISTORY = "App.Identity.RecommendSpendHistory"
    const val API_IDENTITY_PURCHASE_INFO = "App.Identity.PurchaseInfo"
    /**
     * These are Clip counterparts of AutoPurchase, PurchaseInfo and SpendHistory above: the module
     * stays App.Identity and only Clip is inserted into the action, so switching a call between
     * the two forms means swapping to the matching constant of the pair.
     */
    const val API_IDENTITY_AUTO_CLIP_PURCHASE = "App.Identity.AutoClipPurchase"
    const val API_IDENTITY_CLIP_PURCHASE_INFO = "App.Identity.ClipPurchaseInfo"
    const val API_IDENTITY_CLIP_SPEND_HISTORY = "App.Identity.ClipSpendHistory"

    /**
     * 点卡兑换
     */
    const val API_GETON_SUBMIT = "App.Geton.Submit"
    
    /**
     * 赠送积分
     */
    const val API_SUPPLY_MANAGER = "App.Supply.Manager"
    
    /**
     * 初始赠品
     */
    const val API_HOME_PRIOR_EXPERIENCE = "App.HomePage.PriorExperience"
    
    /**
     * 每日活动
     */
    const val API_IDENTITY_ACTIVITY_TASKS = "App.IdentityActivity.Tasks"
    
    /**
     * 领取活动奖励
     */
    const val API_IDENTITY_ACTIVITY_REWARD_CLAIM = "App.IdentityActivity.RewardClaim"
    
    /**
     * 获取版本信息
     */
    const val API_DIVISION_CORE = "App.Division.Core"
    
    /**
     * 显示广告列表
     */
    const val API_HOME_ADVERTISEMENT_BANNER = "App.HomePage.AdvertisementBanner"
    
    /**
     * 根据参数获取自动充值方式
     */
    const val API_FINANCE_ISSUES = "App.Finance.Issues"

    // 登录注册
    /**
     * 账户资料
     */
    const val API_IDENTITY_ACCOUNT_DATA = "App.Identity.AccountData"

    /**
     * 更新资料
     */
    const val API_IDENTITY_UPDATE_INFO = "App.Identity.UpdateInfo"


    //我的书柜
    /**
     * 取得最新公告
     */
    const val API_HOME_BROADCAST_MESSAGE = "App.HomePage.BroadcastMessage"
    
    /**
     * 收藏列表
     */
    const val API_STREAM_LIBRARY_LIST = "App.Stream.LibraryList"
    /**
     * Same App.Stream module as LibraryList above but a separate action, so the two are distinct
     * method names and cannot substitute for each other.
     */
    const val API_STREAM_STANDARD_LIBRARY = "App.Stream.StandardLibrary"

    /**
     * 移除收藏
     */
    const val API_STREAM_REMOVE_FROM_LIBRARY = "App.Stream.RemoveFromLibrary"
    
    /**
     * 加入个人书架
     */
    const val API_STREAM_ADD_TO_LIBRARY = "App.Stream.AddToLibrary"
    
    /**
     * 播放历史
     */
    const val API_STREAM_VIEW_LOG = "App.Stream.ViewLog"

    /**
     * 删除历史
     */
    const val API_STREAM_DELETE_VIEW_LOG = "App.Stream.DeleteViewLog"

    // Video
    /**
     * 视频库横幅
     */
    const val API_STREAM_LIBRARY_BANNER = "App.Stream.LibraryBanner"
    
    /**
     * 热门发现
     */
    const val API_STREAM_POPULAR_DISCOVERIES = "App.Stream.PopularDiscoveries"
    
    /**
     * 推荐列表
     */
    const val API_STREAM_RECOMMEND_LIST = "App.Stream.RecommendList"
    
    /**
     * 广告插页
     */
    const val API_STREAM_RECOMMEND_ADS_INFO = "App.Stream.RecommendAdsInfo"
    
    /**
     * 搜索框热门搜索词
     */
    const val API_STREAM_HOT_SEARCH_VIDEO_NAME = "App.Stream.HotSearchVideoName"
    
    /**
     * 推荐广告点击
     */
    const val API_STREAM_RECOMMEND_CLICK = "App.Stream.RecommendClick"
    
    /**
     * 推荐购买
     */
    const val API_STREAM_RECOMMEND_BUY = "App.Stream.RecommendBuy"

    // Episode
    /**
     * 视频详情
     */
    const val API_STREAM_EPISODE_INFO = "App.StreamEpisode.Info"
    /**
     * These belong to the App.StreamEpisode module, not App.Stream, even though their names begin
     * API_STREAM_; when matching a constant to its method string, read the value after the first
     * dot.
     */
    const val API_STREAM_EPISODE_VIEW_LOG_HISTORY = "App.StreamEpisode.ViewLogHistory"
    const val API_STREAM_EPISODE_SINGLE_PURCHASE = "App.StreamEpisode.SinglePurchase"
    const val API_STREAM_EPISODE_DURATION = "App.StreamEpisode.Duration"

    // Feedback_Gather
    //意见申请
    /**
     * 意见申请分类
     */
    const val API_FEEDBACK_GATHER_CATEGORIZATION = "App.Feedback_Gather.Categorization"
    
    /**
     * 意见参与
     */
    const val API_FEEDBACK_GATHER_INVOLVEMENT = "App.Feedback_Gather.Involvement"

    //Code
    /**
     * 配置信息
     */
    const val API_CODE_CONFIG = "App.Code.Config"
    
    /**
     * 点币价格
     */
    const val API_CODE_PAYTXT = "App.Code.Paytxt"

    // Finance
    /**
     * 会员记录
     */
    const val API_FINANCE_MEMBERSHIP_HISTORY = "App.Finance.MembershipHistory"
    
    /**
     * 资金充值
     */
    const val API_FINANCE_INITIATE = "App.Finance.Initiate"
    /**
     * Confirm and ConfirmPaypal are two distinct Finance actions that differ only by the Paypal
     * suffix, so each must be chosen explicitly where it is used.
     */
    const val API_FINANCE_CONFIRM = "App.Finance.Confirm"
    const val API_FINANCE_CONFIRM_PAYPAL = "App.Finance.ConfirmPaypal"
    
    /**
     * This value is under App.Pay rather than App.Finance, despite being grouped with the Finance
     * calls.
     */
    const val API_PAY_GOOGLE_ORDER_SAVE = "App.Pay.GoogleOrderSave"

    // Stream
    /**
     * 评分
     */
    const val API_STREAM_RATINGS = "App.Stream.Ratings"
    
    /**
     * 测试
     */
    const val API_STREAM_TESTS = "App.Stream.Tests"
    
    /**
     * 留言列表
     */
    const val API_STREAM_INQUIRIES = "App.Stream.Inquiries"
    
    /**
     * 免费视频Ratings
     */
    const val API_STREAM_FREE_RATINGS = "App.Stream.freeRatings"
    
    /**
     * vip视频Ratings
     */
    const val API_STREAM_VIP_RATINGS = "App.Stream.vipRatings"
    
    /**
     * The V2 suffix is part of the action string itself, so this is a different method name from
     * any plain Adventures action; likewise freeRatings and vipRatings above keep a lower-case
     * first letter in their values.
     */
    const val API_STREAM_ADVENTURES_V2 = "App.Stream.AdventuresV2"

    //终端
    /**
     * 使用者登入
     */
    const val API_TRANSFER_APP_ADD = "App.TransferApp.Add"
    
    /**
     * 使用者详细资料
     */
    const val API_TRANSFER_APP_DETAIL = "App.TransferApp.Detail"
    
    /**
     * 修改资料
     */
    const val API_TRANSFER_APP_EDIT = "App.TransferApp.Edit"

    //TikTok 事件追踪
    /**
     * TikTok 完成支付
     */
    const val API_EVENT_TIKTOK_COMPLETE_PAYMENT = "App.Event.TiktokCompletePayment"
    
    /**
     * TikTok 加入购物车
     */
    const val API_EVENT_TIKTOK_ADD_TO_CART = "App.Event.TiktokAddToCart"

    /**
     * 退款
     */
    const val API_REFUND_CATEGORIZATION = "App.Refund.Categorization"
    /**
     * The doubled REFUND in API_REFUND_REFUND_LIST and API_REFUND_SUBMIT_REFUND comes from joining
     * the module word with an action that already contains it.
     */
    const val API_REFUND_ORDER_LIST = "App.Refund.OrderList"
    const val API_REFUND_REFUND_LIST = "App.Refund.RefundList"
    const val API_REFUND_SUBMIT_REFUND = "App.Refund.SubmitRefund"
    const val API_REFUND_DETAILS = "App.Refund.Details"

    //版本礼物活动
    /**
     * 开放送点-版本送点狀態
     */
    const val API_IDENTITY_VERSION_GIFT_STATUS = "App.Identity.versionGiftStatus"

    /**
     * 开放送点-版本送点
     */
    const val API_IDENTITY_VERSION_GIFT = "App.Identity.versionGift"

    /**
     * 领奖条件
     */
    const val API_IDENTITY_REWARD_CONDITION = "App.Identity.RewardCondition"

    /**
     * 领取奖励
     */
    const val API_IDENTITY_REWARD_CLAIM = "App.Identity.RewardClaim"

    // StreamMain
    const val API_STREAM_MAIN_AD_PROMOTION = "App.StreamMain.AdPromotion"
    /**
     * This StreamMain block and the one after API_IDENTITY_RESPONSE_DATA_COUNTER both use the
     * App.StreamMain module, so look in both when searching for a StreamMain name.
     */
    const val API_STREAM_MAIN_LANGUAGE_PREFERENCE = "App.StreamMain.LanguagePreference"
    const val API_STREAM_MAIN_FEATURED_DATA = "App.StreamMain.FeaturedData"
    const val API_STREAM_MAIN_SECTION_CONTENT = "App.StreamMain.SectionContent"
    const val API_STREAM_MAIN_EXPOSURE = "App.StreamMain.Exposure"
    const val API_STREAM_MAIN_TRENDING = "App.StreamMain.Trending"

    //报告提交
    /**
     * 报告提交
     */
    const val API_IDENTITY_REPORT_SUBMISSION = "App.Identity.ReportSubmission"

    //使用报告
    /**
     * 使用者使用报告
     */
    const val API_IDENTITY_ACTIVITY_LOG = "App.IdentityActivity.Log"

    //祝福卡相关
    const val API_COMPLIMENTARY_PAGE_DATA = "App.Complimentary.PageData"
    /**
     * Both Complimentary values share one module and differ only in the action part.
     */
    const val API_COMPLIMENTARY_MAIN = "App.Complimentary.Main"

    //使用统计
    /**
     * 切换服务器
     */
    const val API_IDENTITY_SYSTEM_MODIFICATION = "App.Identity.SystemModification"

    /**
     * 使用统计
     */
    const val API_IDENTITY_RESPONSE_DATA_COUNTER = "App.Identity.ResponseDataCounter"

    /**
     * This is the second StreamMain group, separated from the first by Identity constants; every
     * value here still starts with App.StreamMain.
     */
    const val API_STREAM_MAIN_ESSENTIAL_DATA = "App.StreamMain.EssentialData"
    const val API_STREAM_MAIN_CUSTOM_RECOMMENDATIONS = "App.StreamMain.CustomRecommendations"
    const val API_STREAM_MAIN_PROFOUND = "App.StreamMain.Profound"
    const val API_STREAM_MAIN_GUEST_ACCESS = "App.StreamMain.GuestAccess"

    //作品评论
    /**
     * 作品评论
     */
    const val API_WORK_REVIEW_ADD_FEEDBACK = "App.WorkReview.AddFeedback"
    /**
     * All seven values share the App.WorkReview module; FeedbackList and MyFeedbackList are two
     * distinct action strings, so one cannot stand in for the other.
     */
    const val API_WORK_REVIEW_FEEDBACK_LIST = "App.WorkReview.FeedbackList"
    const val API_WORK_REVIEW_MY_FEEDBACK_LIST = "App.WorkReview.MyFeedbackList"
    const val API_WORK_REVIEW_REMOVE_FEEDBACK = "App.WorkReview.RemoveFeedback"
    const val API_WORK_REVIEW_ACCEPT_FEEDBACK = "App.WorkReview.AcceptFeedback"
    const val API_WORK_REVIEW_REJECT_FEEDBACK = "App.WorkReview.RejectFeedback"
    const val API_WORK_REVIEW_WARN_FEEDBACK = "App.WorkReview.WarnFeedback"

    //作品
    /**
     * 作品
     */
    const val API_WORK_POPULAR_SEARCH_RESULTS = "App.Work.PopularSearchResults"
    const val API_WORK_POPULAR_SEARCH_WORK_NAMES = "App.Work.PopularSearchWorkNames"
    const val API_WORK_SEARCH_RESULTS = "App.Work.SearchResults"
    /**
     * The value is WorkDetails, not Details, so this action name does not follow the constant name
     * exactly.
     */
    const val API_WORK_DETAILS = "App.Work.WorkDetails"
    /**
     * Despite the API_WORK_ prefix, this value belongs to the App.WorkCategory module.
     */
    const val API_WORK_CATEGORY_COMPLETED_CHAPTERS = "App.WorkCategory.CompletedChapters"
    const val API_WORK_RATINGS = "App.Work.Ratings"
    const val API_WORK_BANNER_IMAGE = "App.Work.BannerImage"
    /**
     * The value WorkInventoryList carries an extra Work, unlike AddToInventory and
     * RemoveFromInventory below.
     */
    const val API_WORK_INVENTORY_LIST = "App.Work.WorkInventoryList"
    const val API_WORK_ADD_TO_INVENTORY = "App.Work.AddToInventory"
    const val API_WORK_REMOVE_FROM_INVENTORY = "App.Work.RemoveFromInventory"
    const val API_WORK_CHAPTERS = "App.Work.Chapters"
    const val API_WORK_IS_ACCESSIBLE = "App.Work.IsAccessible"
    const val API_WORK_PAST_WORKS = "App.Work.PastWorks"
    const val API_WORK_DELETE_PAST_WORKS = "App.Work.DeletePastWorks"
    const val API_WORK_PURCHASE_FINAL_INSTALLMENT = "App.Work.PurchaseFinalInstallment"
    const val API_WORK_AUTHOR = "App.Work.Author"
    const val API_WORK_AUTHOR_WORKS = "App.Work.AuthorWorks"

    //章节
    const val API_WORK_CHAPTER_BULK_PURCHASE = "App.WorkChapter.BulkPurchaseChapter"
    /**
     * The value adds Chapter to the action (SinglePurchaseChapter), while the constant name stops
     * at SINGLE_PURCHASE; the bulk and can-purchase entries follow the same pattern.
     */
    const val API_WORK_CHAPTER_SINGLE_PURCHASE = "App.WorkChapter.SinglePurchaseChapter"

    const val API_WORK_CHAPTER_CAN_PURCHASE = "App.WorkChapter.CanPurchaseChapter"
    const val API_WORK_CHAPTER_DETAILS = "App.WorkChapter.Details"
    const val API_WORK_CHAPTER_DURATION_TIME = "App.WorkChapter.DurationTime"
    const val API_WORK_CHAPTER_LOGS = "App.WorkChapter.Logs"
    const val API_WORK_CHAPTER_ADD_BOOKMARK = "App.WorkChapter.AddBookmark"
    const val API_WORK_CHAPTER_BOOKMARK_LIST = "App.WorkChapter.BookmarkList"
    const val API_WORK_CHAPTER_REMOVE_BOOKMARK = "App.WorkChapter.RemoveBookmark"

    //积分商店
    /**
     * 積分商店項目表單
     */
    const val API_IDENTITY_SUSPEND = "App.Identity.Suspend"

    /**
     * 積分商店
     */
    const val API_SHOP_DETAIL = "App.Shop.Detail"
    /**
     * ShopList, ShopOrderList, ShopOrderInfo and ExchangeShop repeat the Shop word inside the
     * action, which is why their constant names read API_SHOP_SHOP_.
     */
    const val API_SHOP_HOT_LIST = "App.Shop.HotList"
    const val API_SHOP_SHOP_LIST = "App.Shop.ShopList"
    const val API_SHOP_SHOP_ORDER_LIST = "App.Shop.ShopOrderList"
    const val API_SHOP_SHOP_ORDER_INFO = "App.Shop.ShopOrderInfo"
    const val API_SHOP_EXCHANGE_SHOP = "App.Shop.ExchangeShop"
    const val API_SHOP_CLICK = "App.Shop.Click"
    /**
     * Although it is kept with the shop group, this value is in the App.Identity module, not
     * App.Shop.
     */
    const val API_IDENTITY_SHOP_HISTORY = "App.Identity.ShopHistory"


    //登录
    /**
     * 登录操作
     */
    const val API_IDENTITY_LOGIN_ACTIONS = "App.IdentityLogin.Actions"

    /**
     * 登录操作日志
     */
    const val API_IDENTITY_LOGIN_ACTION_LOG = "App.IdentityLogin.ActionLog"

    //API
    /**
     * 日志上报
     */
    const val API_IDENTITY_RESPONSE_COUNTER = "App.Identity.ResponseCounter"

    /**
     * 收藏
     */
    const val API_WORK_DEFAULT_INVENTORY_LIST = "App.Work.DefaultInventoryList"

    //地址
    /**
     * 地址列表
     */
    const val API_ADDRESS_LIST = "App.Address.AddressList"

    /**
     * 增加地址
     */
    const val API_ADDRESS_ADD = "App.Address.Add"

    /**
     * 编辑地址
     */
    const val API_ADDRESS_EDIT = "App.Address.Edit"

    /**
     * 删除地址
     */
    const val API_ADDRESS_DEL = "App.Address.Del"

    /**
     * 编辑默认地址
     */
    const val API_ADDRESS_EDIT_DEFAULT = "App.Address.EditDefault"

    //首页推荐
    /**
     * 首页推荐
     */
    const val API_HOME_PERSONALIZED_RECOMMENDATION = "App.HomePage.PersonalizedRecommendation"
    /**
     * These values map one to one onto their constant names, with API_HOME_ standing for the
     * HomePage module, e.g. API_HOME_SELECT_OPTION gives App.HomePage.SelectOption.
     */
    const val API_HOME_SELECT_OPTION = "App.HomePage.SelectOption"
    const val API_HOME_STYLE_WORKS = "App.HomePage.StyleWorks"
    const val API_HOME_RECOMMENDED_WORKS = "App.HomePage.RecommendedWorks"
    const val API_HOME_PREMIUM_WORKS = "App.HomePage.PremiumWorks"
    const val API_HOME_VISITOR = "App.HomePage.Visitor"

    //汇款
    /**
     * 汇款
     */
    const val API_REMIT_EDIT_REMIT_STATUS = "App.Remit.EditRemitStatus"
    /**
     * The Remit word repeats inside each action (EditRemitImg, GetRemitById, GetRemitList), so the
     * constant names repeat it too.
     */
    const val API_REMIT_EDIT_REMIT_IMG = "App.Remit.EditRemitImg"
    const val API_REMIT_GET_REMIT_BY_ID = "App.Remit.GetRemitById"
    const val API_REMIT_GET_REMIT_LIST = "App.Remit.GetRemitList"
}

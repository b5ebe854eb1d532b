/*
 * Declares, as one Retrofit interface, the client side of the app server's API. Each method binds
 * one dotted action path, such as App.Work.Chapters, to the type its reply body is converted into.
 * Callers build the encoded data string and call a method to get an Observable; the exchange
 * happens when that Observable is subscribed. Multi-record replies are typed as BaseListInfo of an
 * entity and single records as the entity itself, so changing an entity class changes parsing for
 * every method returning it. With a null file, an upload body has no parts, and OkHttp's multipart
 * builder refuses to build an empty body.
 */
package app.api

import okhttp3.MultipartBody

import com.android.baselib.network.protocol.BaseListInfo
import com.ralrelix.ralrelix.UserInfo
import com.ralrelix.ralrelix.m_db.entity.AddressInfo
import com.ralrelix.ralrelix.m_db.entity.BookChapter
import com.ralrelix.ralrelix.m_db.entity.VideoChapter
import com.ralrelix.ralrelix.m_entity.AuthorInfo
import com.ralrelix.ralrelix.m_entity.AutoPayLastChapterInfo
import com.ralrelix.ralrelix.m_entity.BookIsFreeInfo
import com.ralrelix.ralrelix.m_entity.BookmarkInfo
import com.ralrelix.ralrelix.m_entity.CategoryInfo
import com.ralrelix.ralrelix.m_entity.CommentInfo
import com.ralrelix.ralrelix.m_entity.ConsumeRecordInfo
import com.ralrelix.ralrelix.m_entity.EmailInfo
import com.ralrelix.ralrelix.m_entity.FeedbackTypeInfo
import com.ralrelix.ralrelix.m_entity.FreeLimitInfo
import com.ralrelix.ralrelix.m_entity.GiftInfo
import com.ralrelix.ralrelix.m_entity.GoogsInfo
import com.ralrelix.ralrelix.m_entity.HomeBannerInfo
import com.ralrelix.ralrelix.m_entity.HomeChannelInfo
import com.ralrelix.ralrelix.m_entity.ImageUrlInfo
import com.ralrelix.ralrelix.m_entity.JiFenConsumeInfo
import com.ralrelix.ralrelix.m_entity.JiFenShangPinDetailInfo
import com.ralrelix.ralrelix.m_entity.JiFenShangPinInfo
import com.ralrelix.ralrelix.m_entity.JiFenShangPinOrderInfo
import com.ralrelix.ralrelix.m_entity.KeChengConsumeRecordInfo
import com.ralrelix.ralrelix.m_entity.KeChengDetailInfo
import com.ralrelix.ralrelix.m_entity.MsgInfo
import com.ralrelix.ralrelix.m_entity.NetworkAddressInfo
import com.ralrelix.ralrelix.m_entity.NovelDetailInfo
import com.ralrelix.ralrelix.m_entity.NovelInfo
import com.ralrelix.ralrelix.m_entity.NumInfo
import com.ralrelix.ralrelix.m_entity.OrderInfo
import com.ralrelix.ralrelix.m_entity.PayTxt
import com.ralrelix.ralrelix.m_entity.PaymentInfo
import com.ralrelix.ralrelix.m_entity.QianyiInfo
import com.ralrelix.ralrelix.m_entity.RechargeRecordInfo
import com.ralrelix.ralrelix.m_entity.RefundDetail
import com.ralrelix.ralrelix.m_entity.RefundOrder
import com.ralrelix.ralrelix.m_entity.RefundResult
import com.ralrelix.ralrelix.m_entity.RefundType
import com.ralrelix.ralrelix.m_entity.ServiceConfig
import com.ralrelix.ralrelix.m_entity.ShangpinConsumeRecordInfo
import com.ralrelix.ralrelix.m_entity.SignListInfo
import com.ralrelix.ralrelix.m_entity.SimilarInfo
import com.ralrelix.ralrelix.m_entity.SimpleReturn
import com.ralrelix.ralrelix.m_entity.StatusInfo
import com.ralrelix.ralrelix.m_entity.TaskListInfo
import com.ralrelix.ralrelix.m_entity.TaskRecordInfo
import com.ralrelix.ralrelix.m_entity.UidReturn
import com.ralrelix.ralrelix.m_entity.VideoCategoryInfo
import com.ralrelix.ralrelix.m_entity.VideoConsumeRecordInfo
import com.ralrelix.ralrelix.m_entity.VideoDetailInfo
import com.ralrelix.ralrelix.m_entity.VideoHomeBannerInfo
import com.ralrelix.ralrelix.m_entity.VideoInfo
import com.ralrelix.ralrelix.m_entity.VipOpenRecordInfo
import com.ralrelix.ralrelix.m_entity.WuliuInfo
import com.ralrelix.ralrelix.m_entity.ZhuanzhangRecord

import io.reactivex.Observable

import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

import base.BaseApi

/**
 * Retrofit service for the app's endpoints. Every method here is a POST whose payload travels in
 * an HTTP header named "data", not in the request body. The Kotlin parameter name
 * never reaches the wire. OkHttp rejects header values with characters
 * outside printable ASCII and tab, so callers must pass an already encoded string. Paths have no
 * leading slash, so Retrofit resolves them against the configured base URL rather than the host
 * root. Each Observable is cold: nothing is sent until subscription, and every new subscription,
 * including one made by a retry operator, sends the request again. The two multipart uploads to
 * App.Geton.Submit carry every field except the file as query parameters, appended in declaration
 * order. Retrofit drops a null file part instead of sending an empty one.
 */
interface AppApiService : BaseApi {
    /**
     * 认证活跃日志
     */
    @POST("App.IdentityActivity.Log")
    fun getIdentityActivityLog(@Header("data") data: String): Observable<BaseListInfo<TaskRecordInfo>>

    /**
     * 获取已评论列表
     */
    @POST("App.WorkReview.FeedbackList")
    fun getWorkReviewFeedbacks(@Header("data") data: String): Observable<BaseListInfo<CommentInfo>>

    /**
     * Retrofit resolves this path literally against the base URL, so the dots and the underscore
     * stay inside one path segment and are not separators.
     */
    @POST("App.Feedback_Gather.Categorization")
    fun getFeedbackCategories(@Header("data") data: String): Observable<BaseListInfo<FeedbackTypeInfo>>

    /**
     * Shares the MsgInfo reply type with getResponseDataCounter. Only the path differs, so
     * swapping the two still compiles and parses.
     */
    @POST("App.Identity.ResponseCounter")
    fun getResponseCounter(@Header("data") data: String): Observable<MsgInfo>

    /**
     * 地址编辑接口
     */
    @POST("App.Address.Edit")
    fun editAddress(@Header("data") data: String): Observable<AddressInfo>

    /**
     * This is the only method typed with KeChengDetailInfo, and its reply is one object rather
     * than a BaseListInfo wrapper.
     */
    @POST("App.Stream.RecommendAdsInfo")
    fun getRecommendAdsInfo(@Header("data") data: String): Observable<KeChengDetailInfo>

    /**
     * Shares the App.Complimentary prefix with getComplimentaryPageData, but this one parses a
     * NovelInfo list and that one a single FreeLimitInfo, so the results are not interchangeable.
     */
    @POST("App.Complimentary.Main")
    fun getComplimentaryMain(@Header("data") data: String): Observable<BaseListInfo<NovelInfo>>

    /**
     * App.Identity.RewardClaim is a different path from App.IdentityActivity.RewardClaim used by
     * claimIdentityActivityReward. This one parses StatusInfo, the other SimpleReturn.
     */
    @POST("App.Identity.RewardClaim")
    fun claimIdentityReward(@Header("data") data: String): Observable<StatusInfo>

    /**
     * 获取退款详情
     */
    @POST("App.Refund.Details")
    fun getRefundDetails(@Header("data") data: String): Observable<RefundDetail>

    /**
     * 直接登录
     */
    @POST("App.HomePage.Visitor")
    fun getHomePageVisitor(@Header("data") data: String): Observable<UidReturn>

    /**
     * One of five methods parsed into UserInfo, with suspendIdentity, modifySystemIdentity,
     * getAccessStorage and updateIdentityInfo, so a change to UserInfo affects all five replies.
     */
    @POST("App.Identity.AccountData")
    fun getAccountData(@Header("data") data: String): Observable<UserInfo>

    /**
     * 上传文件
     */
    @Multipart
    @POST("App.Geton.Submit")
    fun uploadGetonFile(
        @Query("service") service: String,
        @Query("lang_type") lang_type: String,
        @Part file: MultipartBody.Part?,
        @Query("path") path: String,
        @Query("sign") sign: String,
        @Query("os_type") os_type: String,
        @Query("version_code") version_code: String
    ): Observable<ImageUrlInfo>

    /**
     * With Retrofit's RxJava 2 adapter, the Observable emits the one SimpleReturn and completes. A
     * non-2xx status or an I/O failure arrives through onError instead.
     */
    @POST("App.Identity.ReportSubmission")
    fun submitIdentityReport(@Header("data") data: String): Observable<SimpleReturn>

    /**
     * The listing getPastWorks uses App.Work.PastWorks. This call adds the Delete prefix to that
     * action name and parses SimpleReturn rather than a list.
     */
    @POST("App.Work.DeletePastWorks")
    fun deletePastWorks(@Header("data") data: String): Observable<SimpleReturn>

    /**
     * Parsed into StatusInfo, the same type used by calls such as editRemitStatus and
     * recordShopClick, so StatusInfo's shape must fit every one of those replies.
     */
    @POST("App.HomePage.SelectOption")
    fun selectHomePageOption(@Header("data") data: String): Observable<StatusInfo>

    /**
     * 购买记录列表
     */
    @POST("App.Shop.ShopOrderList")
    fun getShopOrderList(@Header("data") data: String): Observable<BaseListInfo<JiFenShangPinOrderInfo>>

    /**
     * PremiumWorks, RecommendedWorks and PersonalizedRecommendation under App.HomePage share this
     * NovelInfo list type, so code that consumes one of these Observables accepts the others
     * unchanged.
     */
    @POST("App.HomePage.PriorExperience")
    fun getHomePagePriorExperience(@Header("data") data: String): Observable<BaseListInfo<NovelInfo>>

    /**
     * Counterpart in path to removeWorkFromInventory. The data header is the only input, so the
     * item to add must be named inside that string.
     */
    @POST("App.Work.AddToInventory")
    fun addWorkToInventory(@Header("data") data: String): Observable<SimpleReturn>

    /**
     * This is the only method typed with SimilarInfo. App.WorkCategory is a separate prefix from
     * App.Work and App.WorkChapter.
     */
    @POST("App.WorkCategory.CompletedChapters")
    fun getCompletedChapters(@Header("data") data: String): Observable<SimilarInfo>

    /**
     * Parsed as a VideoHomeBannerInfo list, like getAdPromotion, not as the VideoInfo lists that
     * FeaturedData, EssentialData, CustomRecommendations and Trending return under the same
     * App.StreamMain prefix.
     */
    @POST("App.StreamMain.LanguagePreference")
    fun getLanguagePreferences(@Header("data") data: String): Observable<BaseListInfo<VideoHomeBannerInfo>>

    /**
     * This is the only method typed with FreeLimitInfo, and it returns one object.
     */
    @POST("App.Complimentary.PageData")
    fun getComplimentaryPageData(@Header("data") data: String): Observable<FreeLimitInfo>

    /**
     * Replies with StatusInfo, not a record list. The VideoInfo view-log list comes from
     * getStreamViewLog at App.Stream.ViewLog.
     */
    @POST("App.StreamEpisode.ViewLogHistory")
    fun getEpisodeViewLogHistory(@Header("data") data: String): Observable<StatusInfo>

    /**
     * 每日签到列表
     */
    @POST("App.IdentityLogin.Actions")
    fun getIdentityLoginActions(@Header("data") data: String): Observable<BaseListInfo<SignListInfo>>

    /**
     * 领取奖励
     */
    @POST("App.IdentityActivity.RewardClaim")
    fun claimIdentityActivityReward(@Header("data") data: String): Observable<SimpleReturn>

    /**
     * 返回转账申请列表数据
     */
    @POST("App.Remit.GetRemitList")
    fun getRemitList(@Header("data") data: String): Observable<BaseListInfo<ZhuanzhangRecord>>

    /**
     * 支付
     */
    @POST("App.StreamEpisode.SinglePurchase")
    fun purchaseEpisodeSingle(@Header("data") data: String): Observable<SimpleReturn>

    /**
     * 删除书签
     */
    @POST("App.WorkChapter.RemoveBookmark")
    fun removeWorkChapterBookmark(@Header("data") data: String): Observable<SimpleReturn>

    /**
     * One of four App.WorkReview actions, with Accept, Warn and Remove. All four parse
     * SimpleReturn and name their target only through the data header.
     */
    @POST("App.WorkReview.RejectFeedback")
    fun rejectWorkFeedback(@Header("data") data: String): Observable<SimpleReturn>

    /**
     * 返回库信息
     */
    @POST("App.Stream.StandardLibrary")
    fun getStandardLibrary(@Header("data") data: String): Observable<BaseListInfo<VideoInfo>>

    /**
     * 更改转账单状态
     */
    @POST("App.Remit.EditRemitStatus")
    fun editRemitStatus(@Header("data") data: String): Observable<StatusInfo>

    /**
     * 公告列表
     */
    @POST("App.HomePage.BroadcastMessage")
    fun getBroadcastMessages(@Header("data") data: String): Observable<BaseListInfo<HomeChannelInfo>>

    /**
     * The lowercase v is sent exactly as written, because Retrofit does not change path case.
     * App.Stream.Ratings is a separate path with the same reply type.
     */
    @POST("App.Stream.vipRatings")
    fun getVipRatings(@Header("data") data: String): Observable<BaseListInfo<VideoInfo>>

    /**
     * Shares the App.StreamMain prefix and the VideoInfo list reply with getEssentialData. Only
     * the final path segment tells the two apart.
     */
    @POST("App.StreamMain.FeaturedData")
    fun getFeaturedData(@Header("data") data: String): Observable<BaseListInfo<VideoInfo>>

    /**
     * Returns NovelInfo records from App.HomePage. Video lists with similar roles come from
     * App.Stream paths typed with VideoInfo.
     */
    @POST("App.HomePage.PremiumWorks")
    fun getPremiumWorks(@Header("data") data: String): Observable<BaseListInfo<NovelInfo>>

    /**
     * Under App.Work like getWorkAuthor, but that call parses one AuthorInfo while this one parses
     * a NovelInfo list, so the two results need two requests.
     */
    @POST("App.Work.AuthorWorks")
    fun getAuthorWorks(@Header("data") data: String): Observable<BaseListInfo<NovelInfo>>

    /**
     * Parsed into the same UserInfo as getAccountData, so subscribers handle both results with one
     * type.
     */
    @POST("App.Identity.Suspend")
    fun suspendIdentity(@Header("data") data: String): Observable<UserInfo>

    /**
     * This is the only method typed with VideoDetailInfo. The detail comes back as one object, not
     * inside BaseListInfo.
     */
    @POST("App.Stream.Inquiries")
    fun getStreamInquiries(@Header("data") data: String): Observable<VideoDetailInfo>

    /**
     * The App.Identity history calls are split by record type. This one uses
     * ShangpinConsumeRecordInfo, getSpendHistory uses ConsumeRecordInfo, getClipSpendHistory uses
     * VideoConsumeRecordInfo and getRecommendSpendHistory uses KeChengConsumeRecordInfo.
     */
    @POST("App.Identity.ShopHistory")
    fun getShopHistory(@Header("data") data: String): Observable<BaseListInfo<ShangpinConsumeRecordInfo>>

    /**
     * This is the only method typed with OrderInfo. confirmFinance and confirmPaypal, under the
     * same App.Finance prefix, reply with SimpleReturn.
     */
    @POST("App.Finance.Initiate")
    fun initiateFinance(@Header("data") data: String): Observable<OrderInfo>

    /**
     * 商品详细信息接口
     */
    @POST("App.Shop.Detail")
    fun getShopDetail(@Header("data") data: String): Observable<JiFenShangPinDetailInfo>

    /**
     * Counterpart in path to addStreamToLibrary. Both parse SimpleReturn, so the target must be
     * named inside the data string.
     */
    @POST("App.Stream.RemoveFromLibrary")
    fun removeStreamFromLibrary(@Header("data") data: String): Observable<SimpleReturn>

    /**
     * 添加评语
     */
    @POST("App.WorkReview.AddFeedback")
    fun addWorkFeedback(@Header("data") data: String): Observable<SimpleReturn>

    /**
     * Uses App.Identity.SystemModification, which is distinct from App.Identity.UpdateInfo used by
     * updateIdentityInfo, though both reply with UserInfo.
     */
    @POST("App.Identity.SystemModification")
    fun modifySystemIdentity(@Header("data") data: String): Observable<UserInfo>

    /**
     * 获取默认作业库存列表
     */
    @POST("App.Work.DefaultInventoryList")
    fun getDefaultInventoryList(@Header("data") data: String): Observable<BaseListInfo<NovelInfo>>

    /**
     * App.Refund has five paths: RefundOrder list here, RefundResult list in getRefundList,
     * RefundType list in getRefundCategories, one RefundDetail in getRefundDetails, and StatusInfo
     * from submitRefund.
     */
    @POST("App.Refund.OrderList")
    fun getRefundOrders(@Header("data") data: String): Observable<BaseListInfo<RefundOrder>>

    /**
     * Returns one QianyiInfo. addTransferApp and editTransferApp, under the same prefix, reply
     * only with StatusInfo.
     */
    @POST("App.TransferApp.Detail")
    fun getTransferAppDetail(@Header("data") data: String): Observable<QianyiInfo>

    /**
     * Parses RefundResult, while the neighbouring App.Refund.OrderList parses RefundOrder, so code
     * typed for one list cannot take the other.
     */
    @POST("App.Refund.RefundList")
    fun getRefundList(@Header("data") data: String): Observable<BaseListInfo<RefundResult>>

    /**
     * 获取章节详细信息
     */
    @POST("App.WorkChapter.Details")
    fun getWorkChapterDetails(@Header("data") data: String): Observable<BookChapter>

    /**
     * Replies with StatusInfo. QianyiInfo comes only from getTransferAppDetail.
     */
    @POST("App.TransferApp.Add")
    fun addTransferApp(@Header("data") data: String): Observable<StatusInfo>

    /**
     * The reply shape matches the other App.Stream VideoInfo lists, such as getLibraryList and
     * getRecommendList.
     */
    @POST("App.Stream.Tests")
    fun getStreamTests(@Header("data") data: String): Observable<BaseListInfo<VideoInfo>>

    /**
     * 提交退款
     */
    @POST("App.Refund.SubmitRefund")
    fun submitRefund(@Header("data") data: String): Observable<StatusInfo>

    /**
     * This is the only method typed with AutoPayLastChapterInfo. purchaseSingleChapter and
     * purchaseChaptersBulk parse SimpleReturn instead.
     */
    @POST("App.Work.PurchaseFinalInstallment")
    fun purchaseFinalInstallment(@Header("data") data: String): Observable<AutoPayLastChapterInfo>

    /**
     * The data header is the only input, so any paging values the server reads must be inside that
     * string; the URL carries none.
     */
    @POST("App.StreamMain.EssentialData")
    fun getEssentialData(@Header("data") data: String): Observable<BaseListInfo<VideoInfo>>

    /**
     * The fourth UserInfo-typed method. It sits under App.Access, while the other four use
     * App.Identity.
     */
    @POST("App.Access.Storage")
    fun getAccessStorage(@Header("data") data: String): Observable<UserInfo>

    /**
     * 单独购买该章
     */
    @POST("App.WorkChapter.SinglePurchaseChapter")
    fun purchaseSingleChapter(@Header("data") data: String): Observable<SimpleReturn>

    /**
     * Paired with addWorkToInventory. getWorkInventoryList and getDefaultInventoryList return
     * NovelInfo lists.
     */
    @POST("App.Work.RemoveFromInventory")
    fun removeWorkFromInventory(@Header("data") data: String): Observable<SimpleReturn>

    /**
     * This is the only method typed with GoogsInfo, read as a BaseListInfo list.
     */
    @POST("App.Supply.Manager")
    fun getSupplyManager(@Header("data") data: String): Observable<BaseListInfo<GoogsInfo>>

    /**
     * 更改转账图片
     */
    @POST("App.Remit.EditRemitImg")
    fun editRemitImage(@Header("data") data: String): Observable<StatusInfo>

    /**
     * 返回播放记录信息
     */
    @POST("App.Stream.ViewLog")
    fun getStreamViewLog(@Header("data") data: String): Observable<BaseListInfo<VideoInfo>>

    /**
     * This is the only method typed with PayTxt. Like getCodeConfig, it sits under App.Code and
     * returns one object, not a list.
     */
    @POST("App.Code.Paytxt")
    fun getPayTxt(@Header("data") data: String): Observable<PayTxt>

    /**
     * This is the only method typed with BookIsFreeInfo, so callers read the fields of one object
     * rather than iterate.
     */
    @POST("App.Work.IsAccessible")
    fun checkWorkAccessible(@Header("data") data: String): Observable<BookIsFreeInfo>

    /**
     * 广告接口
     */
    @POST("App.StreamMain.AdPromotion")
    fun getAdPromotion(@Header("data") data: String): Observable<BaseListInfo<VideoHomeBannerInfo>>

    /**
     * 上传文件
     */
    @Multipart
    @POST("App.Geton.Submit")
    fun uploadGetonFileWithChannel(
        @Query("service") service: String,
        @Query("lang_type") lang_type: String,
        @Query("version_code") version_code: String,
        @Query("channel") channel: String,
        @Query("os_type") os_type: String,
        @Part file: MultipartBody.Part?,
        @Query("path") path: String,
        @Query("sign") sign: String
    ): Observable<ImageUrlInfo>

    /**
     * Returns one TaskListInfo, while getIdentityActivityLog, under the same App.IdentityActivity
     * prefix, returns a TaskRecordInfo list.
     */
    @POST("App.IdentityActivity.Tasks")
    fun getIdentityActivityTasks(@Header("data") data: String): Observable<TaskListInfo>

    /**
     * Returns a NovelInfo list under App.Work. getStreamRatings, getVipRatings and getFreeRatings
     * use App.Stream paths and VideoInfo instead.
     */
    @POST("App.Work.Ratings")
    fun getWorkRatings(@Header("data") data: String): Observable<BaseListInfo<NovelInfo>>

    /**
     * 获取章节收藏夹列表
     */
    @POST("App.WorkChapter.BookmarkList")
    fun getWorkChapterBookmarks(@Header("data") data: String): Observable<BaseListInfo<BookmarkInfo>>

    /**
     * 轮播图
     */
    @POST("App.Work.BannerImage")
    fun getWorkBannerImages(@Header("data") data: String): Observable<BaseListInfo<NovelInfo>>

    /**
     * Uses the NovelInfo element type, like the other App.Work listings such as getAuthorWorks and
     * getWorkRatings.
     */
    @POST("App.Work.PastWorks")
    fun getPastWorks(@Header("data") data: String): Observable<BaseListInfo<NovelInfo>>

    /**
     * App.Stream.LibraryList, read by getLibraryList, is a separate path with the same VideoInfo
     * list reply.
     */
    @POST("App.Stream.LibraryBanner")
    fun getLibraryBanner(@Header("data") data: String): Observable<BaseListInfo<VideoInfo>>

    /**
     * 批量购买该章接口
     */
    @POST("App.WorkChapter.BulkPurchaseChapter")
    fun purchaseChaptersBulk(@Header("data") data: String): Observable<SimpleReturn>

    /**
     * Has the same SimpleReturn reply as rejectWorkFeedback. The type does not tell accept from
     * reject, so callers must track which call produced a result.
     */
    @POST("App.WorkReview.AcceptFeedback")
    fun acceptWorkFeedback(@Header("data") data: String): Observable<SimpleReturn>

    /**
     * KeChengConsumeRecordInfo is used by no other method here.
     */
    @POST("App.Identity.RecommendSpendHistory")
    fun getRecommendSpendHistory(@Header("data") data: String): Observable<BaseListInfo<KeChengConsumeRecordInfo>>

    /**
     * Returns one MsgInfo rather than a list, so its result is read from that object's fields.
     */
    @POST("App.Identity.ResponseDataCounter")
    fun getResponseDataCounter(@Header("data") data: String): Observable<MsgInfo>

    /**
     * Shares the prefix and the StatusInfo reply with addTransferApp, and differs from it only in
     * the last path segment and the data sent.
     */
    @POST("App.TransferApp.Edit")
    fun editTransferApp(@Header("data") data: String): Observable<StatusInfo>

    /**
     * 邮件列表
     */
    @POST("App.HomePage.MailNotification")
    fun getMailNotification(@Header("data") data: String): Observable<EmailInfo>

    /**
     * getStreamViewLog lists App.Stream.ViewLog as VideoInfo records. This path returns only
     * SimpleReturn.
     */
    @POST("App.Stream.DeleteViewLog")
    fun deleteStreamViewLog(@Header("data") data: String): Observable<SimpleReturn>

    /**
     * 统计章节播放时长
     */
    @POST("App.StreamEpisode.Duration")
    fun submitEpisodeDuration(@Header("data") data: String): Observable<SimpleReturn>

    /**
     * 充值记录（账户历史）
     */
    @POST("App.Identity.RechargeHistory")
    fun getRechargeHistory(@Header("data") data: String): Observable<BaseListInfo<RechargeRecordInfo>>

    /**
     * Shares the underscored prefix with getFeedbackCategories. That call returns a
     * FeedbackTypeInfo list, and this one returns a StatusInfo.
     */
    @POST("App.Feedback_Gather.Involvement")
    fun getFeedbackInvolvement(@Header("data") data: String): Observable<StatusInfo>

    /**
     * Replies with StatusInfo, and its path is distinct from App.IdentityLogin.ActionLog and
     * App.IdentityActivity.Log.
     */
    @POST("App.WorkChapter.Logs")
    fun getWorkChapterLogs(@Header("data") data: String): Observable<StatusInfo>

    /**
     * Returns a VideoInfo list under App.Identity. getPurchaseInfo, at App.Identity.PurchaseInfo,
     * parses NovelInfo instead.
     */
    @POST("App.Identity.ClipPurchaseInfo")
    fun getClipPurchaseInfo(@Header("data") data: String): Observable<BaseListInfo<VideoInfo>>

    /**
     *推荐点击事件
     */
    @POST("App.Stream.RecommendClick")
    fun recordRecommendClick(@Header("data") data: String): Observable<SimpleReturn>

    /**
     * 获取作业详情
     */
    @POST("App.Work.WorkDetails")
    fun getWorkDetails(@Header("data") data: String): Observable<NovelDetailInfo>

    /**
     * 按风格分类获取作品列表
     */
    @POST("App.HomePage.StyleWorks")
    fun getStyleWorks(@Header("data") data: String): Observable<BaseListInfo<CategoryInfo>>

    /**
     * This is the only method typed with PaymentInfo, and App.Division is a prefix no other method
     * uses.
     */
    @POST("App.Division.Core")
    fun getDivisionCore(@Header("data") data: String): Observable<PaymentInfo>

    /**
     * Has the same CommentInfo list type as getWorkReviewFeedbacks. The two paths differ only by
     * the My prefix.
     */
    @POST("App.WorkReview.MyFeedbackList")
    fun getMyWorkFeedbacks(@Header("data") data: String): Observable<BaseListInfo<CommentInfo>>

    /**
     * 推荐接口
     */
    @POST("App.StreamMain.CustomRecommendations")
    fun getCustomRecommendations(@Header("data") data: String): Observable<BaseListInfo<VideoInfo>>

    /**
     * 提交展示数据相关接口
     */
    @POST("App.StreamMain.Exposure")
    fun recordStreamExposure(@Header("data") data: String): Observable<StatusInfo>

    /**
     * TikTok提交支付统计
     */
    @POST("App.Event.TiktokCompletePayment")
    fun reportTiktokPaymentComplete(@Header("data") data: String): Observable<SimpleReturn>

    /**
     * Parses a list of VideoChapter, the m_db entity that getEpisodeInfo returns singly. V2 is
     * part of the literal segment.
     */
    @POST("App.Stream.AdventuresV2")
    fun getStreamAdventures(@Header("data") data: String): Observable<BaseListInfo<VideoChapter>>

    /**
     * 设置为默认地址接口
     */
    @POST("App.Address.EditDefault")
    fun setDefaultAddress(@Header("data") data: String): Observable<SimpleReturn>

    /**
     * 作业库存列表
     */
    @POST("App.Work.WorkInventoryList")
    fun getWorkInventoryList(@Header("data") data: String): Observable<BaseListInfo<NovelInfo>>

    @POST("App.Stream.AddToLibrary")
    fun addStreamToLibrary(@Header("data") data: String): Observable<SimpleReturn>

    /**
     *TikTok添加购物车统计
     */
    @POST("App.Event.TiktokAddToCart")
    fun reportTiktokAddToCart(@Header("data") data: String): Observable<SimpleReturn>

    /**
     * 资源配置文件
     */
    @POST("App.Code.Config")
    fun getCodeConfig(@Header("data") data: String): Observable<ServiceConfig>

    /**
     * App.Identity.AutoClipPurchase and App.Identity.AutoPurchase, used by autoPurchaseIdentity,
     * are distinct paths, and both parse SimpleReturn.
     */
    @POST("App.Identity.AutoClipPurchase")
    fun autoPurchaseClip(@Header("data") data: String): Observable<SimpleReturn>

    /**
     * 会员历史记录
     */
    @POST("App.Finance.MembershipHistory")
    fun getMembershipHistory(@Header("data") data: String): Observable<BaseListInfo<VipOpenRecordInfo>>

    /**
     * Shares the App.Finance prefix with initiateFinance, confirmFinance, confirmPaypal and
     * getMembershipHistory.
     */
    @POST("App.Finance.Issues")
    fun submitFinanceIssues(@Header("data") data: String): Observable<SimpleReturn>

    /**
     * 退款类型列表
     */
    @POST("App.Refund.Categorization")
    fun getRefundCategories(@Header("data") data: String): Observable<BaseListInfo<RefundType>>

    /**
     * Returns the same HomeBannerInfo list type as getAdvertisementBanner. The App.StreamMain
     * banner calls use VideoHomeBannerInfo.
     */
    @POST("App.HomePage.LocationPreference")
    fun getLocationPreferences(@Header("data") data: String): Observable<BaseListInfo<HomeBannerInfo>>

    /**
     * Parses one JiFenShangPinInfo, the element type that getShopList and getShopHotList return,
     * so an exchanged item and a listed item share one shape.
     */
    @POST("App.Shop.ExchangeShop")
    fun exchangeShopItem(@Header("data") data: String): Observable<JiFenShangPinInfo>

    /**
     * 购买物流的详细信息
     */
    @POST("App.Shop.ShopOrderInfo")
    fun getShopOrderInfo(@Header("data") data: String): Observable<WuliuInfo>

    /**
     * 主页推荐作业接口
     */
    @POST("App.HomePage.RecommendedWorks")
    fun getRecommendedWorks(@Header("data") data: String): Observable<BaseListInfo<NovelInfo>>

    /**
     * 个人信息修改接口
     */
    @POST("App.Identity.UpdateInfo")
    fun updateIdentityInfo(@Header("data") data: String): Observable<UserInfo>

    /**
     * 获取大家都在搜索的作业列表
     */
    @POST("App.Work.PopularSearchResults")
    fun getPopularSearchResults(@Header("data") data: String): Observable<BaseListInfo<NovelInfo>>

    /**
     * App.Stream holds RecommendBuy here, RecommendClick, RecommendList and RecommendAdsInfo, each
     * with a different reply type or wrapper.
     */
    @POST("App.Stream.RecommendBuy")
    fun purchaseRecommendedStream(@Header("data") data: String): Observable<SimpleReturn>

    /**
     * getHotSearchVideoNames and getTrendingStreams give other VideoInfo lists from different
     * paths.
     */
    @POST("App.Stream.PopularDiscoveries")
    fun getPopularDiscoveries(@Header("data") data: String): Observable<BaseListInfo<VideoInfo>>

    /**
     * 视频播放页详情信息
     */
    @POST("App.StreamEpisode.Info")
    fun getEpisodeInfo(@Header("data") data: String): Observable<VideoChapter>

    /**
     * 大家都在搜索的作业名称列表
     */
    @POST("App.Work.PopularSearchWorkNames")
    fun getPopularSearchWorkNames(@Header("data") data: String): Observable<BaseListInfo<NovelInfo>>

    /**
     * 广告接口
     */
    @POST("App.HomePage.AdvertisementBanner")
    fun getAdvertisementBanner(@Header("data") data: String): Observable<BaseListInfo<HomeBannerInfo>>

    /**
     * Parses SimpleReturn, like the other WorkReview actions.
     */
    @POST("App.WorkReview.WarnFeedback")
    fun warnWorkFeedback(@Header("data") data: String): Observable<SimpleReturn>

    /**
     * 消费历史
     */
    @POST("App.Identity.SpendHistory")
    fun getSpendHistory(@Header("data") data: String): Observable<BaseListInfo<ConsumeRecordInfo>>

    @POST("App.Finance.Confirm")
    fun confirmFinance(@Header("data") data: String): Observable<SimpleReturn>

    /**
     * This is the only method typed with GiftInfo, and it returns one object.
     */
    @POST("App.Identity.RewardCondition")
    fun getRewardCondition(@Header("data") data: String): Observable<GiftInfo>

    /**
     * The last of the four WorkReview actions. Its SimpleReturn result does not record which
     * action ran.
     */
    @POST("App.WorkReview.RemoveFeedback")
    fun removeWorkFeedback(@Header("data") data: String): Observable<SimpleReturn>

    /**
     * 热搜信息列表
     */
    @POST("App.StreamMain.Trending")
    fun getTrendingStreams(@Header("data") data: String): Observable<BaseListInfo<VideoInfo>>

    /**
     * 删除地址信息接口
     */
    @POST("App.Address.Del")
    fun deleteAddress(@Header("data") data: String): Observable<SimpleReturn>

    /**
     * 获取作业的所有章节
     */
    @POST("App.Work.Chapters")
    fun getWorkChapters(@Header("data") data: String): Observable<BaseListInfo<BookChapter>>

    /**
     * 获取作业搜索列表
     */
    @POST("App.Work.SearchResults")
    fun getWorkSearchResults(@Header("data") data: String): Observable<BaseListInfo<NovelInfo>>

    @POST("App.WorkChapter.BookmarkList")
    fun addWorkChapterBookmark(@Header("data") data: String): Observable<SimpleReturn>

    /**
     * App.Identity.ClipSpendHistory differs from App.Identity.SpendHistory only by Clip, but the
     * element types differ too.
     */
    @POST("App.Identity.ClipSpendHistory")
    fun getClipSpendHistory(@Header("data") data: String): Observable<BaseListInfo<VideoConsumeRecordInfo>>

    /**
     * 购买信息列表
     */
    @POST("App.Identity.PurchaseInfo")
    fun getPurchaseInfo(@Header("data") data: String): Observable<BaseListInfo<NovelInfo>>

    /**
     * 获取作业的作者信息
     */
    @POST("App.Work.Author")
    fun getWorkAuthor(@Header("data") data: String): Observable<AuthorInfo>

    /**
     * 获取积分历史记录
     */
    @POST("App.Identity.PointsHistory")
    fun getPointsHistory(@Header("data") data: String): Observable<BaseListInfo<JiFenConsumeInfo>>

    /**
     * 个性化推荐接口
     */
    @POST("App.HomePage.PersonalizedRecommendation")
    fun getPersonalizedRecommendations(@Header("data") data: String): Observable<BaseListInfo<NovelInfo>>

    /**
     * 获取地址列表信息接口
     */
    @POST("App.Address.AddressList")
    fun getAddressList(@Header("data") data: String): Observable<BaseListInfo<NetworkAddressInfo>>

    /**
     * 添加地址接口
     */
    @POST("App.Address.Add")
    fun addAddress(@Header("data") data: String): Observable<AddressInfo>

    /**
     * The lowercase f is sent as written, with the same casing style as vipRatings.
     */
    @POST("App.Stream.freeRatings")
    fun getFreeRatings(@Header("data") data: String): Observable<BaseListInfo<VideoInfo>>

    /**
     * getPopularSearchWorkNames, the name list for works, parses NovelInfo instead.
     */
    @POST("App.Stream.HotSearchVideoName")
    fun getHotSearchVideoNames(@Header("data") data: String): Observable<BaseListInfo<VideoInfo>>

    /**
     * This is the only method typed with VideoCategoryInfo. CategoryInfo, used by getStyleWorks,
     * is a different class.
     */
    @POST("App.StreamMain.SectionContent")
    fun getSectionContent(@Header("data") data: String): Observable<BaseListInfo<VideoCategoryInfo>>

    /**
     * App.WorkChapter.DurationTime is distinct from App.StreamEpisode.Duration, used by
     * submitEpisodeDuration. Both parse SimpleReturn.
     */
    @POST("App.WorkChapter.DurationTime")
    fun submitChapterDuration(@Header("data") data: String): Observable<SimpleReturn>

    /**
     * Replies with a StatusInfo, not a list, although it sits among the App.StreamMain list calls.
     */
    @POST("App.StreamMain.Profound")
    fun getStreamProfound(@Header("data") data: String): Observable<StatusInfo>

    /**
     * purchaseFinalInstallment, under App.Work, parses AutoPayLastChapterInfo instead.
     */
    @POST("App.Identity.AutoPurchase")
    fun autoPurchaseIdentity(@Header("data") data: String): Observable<SimpleReturn>

    /**
     * AddToLibrary and RemoveFromLibrary share this App.Stream prefix but return only
     * SimpleReturn.
     */
    @POST("App.Stream.LibraryList")
    fun getLibraryList(@Header("data") data: String): Observable<BaseListInfo<VideoInfo>>

    /**
     * A separate path from App.Finance.Confirm. Both reply with SimpleReturn, so the result alone
     * does not show which of the two ran.
     */
    @POST("App.Finance.ConfirmPaypal")
    fun confirmPaypal(@Header("data") data: String): Observable<SimpleReturn>

    /**
     * 商城列表
     */
    @POST("App.Shop.ShopList")
    fun getShopList(@Header("data") data: String): Observable<BaseListInfo<JiFenShangPinInfo>>

    /**
     * This is the only method typed with NumInfo, returned as one object under App.WorkChapter.
     */
    @POST("App.WorkChapter.CanPurchaseChapter")
    fun getCanPurchaseChapter(@Header("data") data: String): Observable<NumInfo>

    /**
     * 认证登录日志
     */
    @POST("App.IdentityLogin.ActionLog")
    fun getIdentityLoginActionLog(@Header("data") data: String): Observable<BaseListInfo<SimpleReturn>>

    /**
     * HotList and ShopList are separate paths with one element type.
     */
    @POST("App.Shop.HotList")
    fun getShopHotList(@Header("data") data: String): Observable<BaseListInfo<JiFenShangPinInfo>>

    /**
     *商城物品点击量
     */
    @POST("App.Shop.Click")
    fun recordShopClick(@Header("data") data: String): Observable<StatusInfo>

    /**
     *推荐列表
     */
    @POST("App.Stream.RecommendList")
    fun getRecommendList(@Header("data") data: String): Observable<BaseListInfo<VideoInfo>>

    /**
     * Returns one ZhuanzhangRecord, the element type of getRemitList, so a record fetched alone
     * matches a list entry's shape.
     */
    @POST("App.Remit.GetRemitById")
    fun getRemitById(@Header("data") data: String): Observable<ZhuanzhangRecord>

    /**
     * Uses a capital R. vipRatings and freeRatings are other App.Stream paths with the same
     * VideoInfo list reply.
     */
    @POST("App.Stream.Ratings")
    fun getStreamRatings(@Header("data") data: String): Observable<BaseListInfo<VideoInfo>>
}

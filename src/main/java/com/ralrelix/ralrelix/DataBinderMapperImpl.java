/*
 * Answers data binding lookups for this module's layouts by translating between three keys:
 * R.layout resource ids, internal ids 1 to 170, and root-view tag strings such as
 * "layout/item_tag_0". getDataBinder takes a resource id and an inflated root view. It turns the
 * id into an internal id through a static SparseIntArray, checks the view's tag against the single
 * string that layout expects, and constructs the matching binding. getLayoutId goes the other way,
 * from tag to resource id, through a HashMap, and getVariableName maps a variable id to its name.
 * All tables are static, filled once by static initializers, and only read afterwards.
 */
package com.ralrelix.ralrelix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.ActivityRefundRecordBinding;
import app.binding.IncludePowerBinding;
import app.binding.ItemFreeLimitBinding;
import app.binding.ItemShibaJinBinding;
import app.binding.FragmentPowerfulSeriesBinding;
import app.binding.ActivityHelpAndFeedbackBinding;
import app.binding.ActivityRemenShangpinBinding;
import app.binding.ItemAuthorBookListBinding;
import app.binding.ItemFreeLimitHengBinding;
import app.binding.ItemTablayoutBinding;
import app.binding.FragmentRankListBinding;
import app.binding.ActivityJifenmingxiBinding;
import app.binding.ActivityReportBinding;
import app.binding.ItemAutopayListBinding;
import app.binding.ItemFreeLimitListBinding;
import app.binding.ItemTableBinding;
import app.binding.FragmentReadChapterBinding;
import app.binding.ActivityJifenshangpinDetailBinding;
import app.binding.ActivityScoreBinding;
import app.binding.ItemBatchDownloadBinding;
import app.binding.ItemHomeBannerBinding;
import app.binding.ItemTagBinding;
import app.binding.FragmentRechargeListBinding;
import app.binding.ActivityKeChengBinding;
import app.binding.ActivitySearchBinding;
import app.binding.ItemBatchPayBinding;
import app.binding.ItemHomeForYourBinding;
import app.binding.ItemTaskRecordBinding;
import app.binding.FragmentRecommendBinding;
import app.binding.ActivitySettingBinding;
import app.binding.ItemBookmarkBinding;
import app.binding.ItemHomeForYourListBinding;
import app.binding.ItemTextBinding;
import app.binding.SvipItemBinding;
import app.binding.ActivityKechengBuyRecordBinding;
import app.binding.FragmentRewardListBinding;
import app.binding.ActivityShangChengBinding;
import app.binding.ItemBookshelfBannerBinding;
import app.binding.ItemHomeMustReadBinding;
import app.binding.ActivityLaunchBinding;
import app.binding.FragmentSendCommentBinding;
import app.binding.ItemBookshelfEditBinding;
import app.binding.ItemHomeMustReadOtherBinding;
import app.binding.ItemVideoAutopayListBinding;
import app.binding.VideoItemBookshelfGridBinding;
import app.binding.ActivityLoginBinding;
import app.binding.ActivityUserInfoBinding;
import app.binding.ItemBookshelfGridBinding;
import app.binding.ItemHomeRankBinding;
import app.binding.ItemVideoConsumeRecordBinding;
import app.binding.VideoItemHomeForYourBinding;
import app.binding.ActivityMainBinding;
import app.binding.ActivityVideoPlayerBinding;
import app.binding.FragmentShelfBook2Binding;
import app.binding.ItemBookshelfHistory2Binding;
import app.binding.ItemHomeRankPageBinding;
import app.binding.ItemVideoHomeMustReadBinding;
import app.binding.VideoItemHomeForYourListBinding;
import app.binding.ActivityVideoRankBinding;
import app.binding.FragmentShelfVideoBinding;
import app.binding.ActivityManageAddressBinding;
import app.binding.ItemBookshelfLinear2Binding;
import app.binding.ItemHotSearchBinding;
import app.binding.ItemVideoHomeMustReadOtherBinding;
import app.binding.VideoItemHomeRankBinding;
import app.binding.ActivityVideoSearchBinding;
import app.binding.FragmentAutoPayManagerBinding;
import app.binding.FragmentShouCangBinding;
import app.binding.ActivityMyCommentBinding;
import app.binding.ItemBookshelfLinearBinding;
import app.binding.ItemVideoshelfHistoryBinding;
import app.binding.VideoItemHomeRankPageBinding;
import app.binding.ActivityVipBinding;
import app.binding.FragmentBookAutoPayBinding;
import app.binding.FragmentTuijianBinding;
import app.binding.ItemKechengConsumeRecordBinding;
import app.binding.ActivityMyOrderBinding;
import app.binding.ItemCategoryPageBinding;
import app.binding.ItemVideoshelfLinearBinding;
import app.binding.VideoItemHotSearchBinding;
import app.binding.ActivityVipOpenRecordBinding;
import app.binding.FragmentBookCityBinding;
import app.binding.FragmentTuijianVideoBinding;
import app.binding.ItemLayoutTabBinding;
import app.binding.ActivityNewAddressBinding;
import app.binding.ItemCategoryTypeBinding;
import app.binding.ItemVipDialogBinding;
import app.binding.VideoItemPowerfulListBinding;
import app.binding.ActivityNovelDetailBinding;
import app.binding.ActivityWatchHistoryBinding;
import app.binding.FragmentBookshelfVideoBinding;
import app.binding.FragmentVideoAutoPayBinding;
import app.binding.ItemLoadMoreBinding;
import app.binding.ActivityAccountBinding;
import app.binding.ItemChapterBinding;
import app.binding.ItemVipOpenRecordBinding;
import app.binding.VideoItemRankBinding;
import app.binding.ActivityWebBinding;
import app.binding.FragmentCategoryBinding;
import app.binding.ActivityAuthorBinding;
import app.binding.ActivityPhoneBinding;
import app.binding.FragmentVideoBookCityBinding;
import app.binding.ItemCommentBinding;
import app.binding.ItemPowerfulListBinding;
import app.binding.ItemVipRightBinding;
import app.binding.RecyclerPageBinding;
import app.binding.ActivityAuthorWebBinding;
import app.binding.ActivityQianyiBinding;
import app.binding.ActivityWuliuDetailBinding;
import app.binding.ItemCommentItemBinding;
import app.binding.ItemRankBinding;
import app.binding.ItemWatchHistoryBinding;
import app.binding.XihuangTitleBinding;
import app.binding.FragmentConsumeListBinding;
import app.binding.ActivityAutoPayManagerBinding;
import app.binding.ActivityRankBinding;
import app.binding.ActivityZhuanzhangBinding;
import app.binding.FragmentVideoCategoryBinding;
import app.binding.ItemCommentItemDetailBinding;
import app.binding.ItemWelfareBinding;
import app.binding.YouXuanItemBinding;
import app.binding.FragmentDetailChapterBinding;
import app.binding.ActivityChooseAddressBinding;
import app.binding.ActivityReBoBinding2;
import app.binding.ActivityZhuanzhangDetailBinding;
import app.binding.FragmentVideoConsumeListBinding;
import app.binding.ItemCommodityBinding;
import app.binding.ItemReadHistoryBinding;
import app.binding.FragmentDuanjuBinding;
import app.binding.ActivityCommentBinding;
import app.binding.ActivityReadBinding;
import app.binding.ActivityZhuanzhangRecordBinding;
import app.binding.FragmentVideoGuangChangBinding;
import app.binding.ItemConsumeRecordBinding;
import app.binding.ItemReadMenuBinding;
import app.binding.ItemXihuangBinding;
import app.binding.FragmentDuanjuRankListBinding;
import app.binding.ActivityCommentItemBinding;
import app.binding.ActivityReadEndBinding;
import app.binding.FragmentVideoHomeRankListBinding;
import app.binding.ItemDetailLikeBinding;
import app.binding.ItemReadSettingRbBinding;
import app.binding.JifenConsumeItemBinding;
import app.binding.FragmentHomeRankListBinding;
import app.binding.ActivityConfirmShangchengOrderBinding;
import app.binding.ActivityReadHistoryBinding;
import app.binding.ItemDownloadBookBinding;
import app.binding.ItemRechargeBinding;
import app.binding.ActivityDownloadBinding;
import app.binding.ActivityReadLikeBinding;
import app.binding.ItemDownloadChapterBinding;
import app.binding.ItemRechargeRecordBinding;
import app.binding.FragmentKechengConsumeBinding;
import app.binding.ActivityEditAddressBinding;
import app.binding.ActivityRechargeBinding2;
import app.binding.FragmentVideoRankListBinding;
import app.binding.ItemDuanjuRankBinding;
import app.binding.ActivityFabPingLunBinding;
import app.binding.ActivityRefundBinding;
import app.binding.FragmentVideoRecommendBinding;
import app.binding.ItemFankuitypeBinding;
import app.binding.ItemReportBinding;
import app.binding.FragmentMineBinding;
import app.binding.ActivityFreeLimitBinding;
import app.binding.ActivityRefundDetailBinding;
import app.binding.FragmentWelfareBinding;
import app.binding.ItemFirstMustReadBinding;
import app.binding.ItemShangpinConsumeRecordBinding;
import app.binding.FragmentPowerfulListBinding;
import app.binding.ActivityGoldOpenRecordBinding;

/**
 * Four tables here must stay in step: the LAYOUT_ constants, the resource-id lookup filled in the
 * static block, the cases of getDataBinder and the tag map in InnerLayoutIdLookup. Adding a layout
 * takes an unused positive constant, a put in each static block, and a case whose literal equals
 * the sKeys key. Leaving out the lookup put makes getDataBinder return null for that layout.
 * Leaving out the sKeys put makes getLayoutId return 0 for its tag. The class has no instance
 * fields, so every instance answers identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as not one of this module's layouts; a layout given id 0 could never be
   * bound. The ids run from 1 to 170 without gaps, one per layout, in ASCII order of the layout
   * names, where an underscore sorts before any lowercase letter. Nothing in the shown code
   * depends on that order. Being public static final ints, the values are copied into any class
   * that refers to them when that class compiles, so renumbering needs those classes rebuilt too.
   */
  public static final int LAYOUT_ACTIVITYACCOUNT = 1;

  public static final int LAYOUT_ACTIVITYAUTHOR = 2;

  public static final int LAYOUT_ACTIVITYAUTHORWEB = 3;

  public static final int LAYOUT_ACTIVITYAUTOPAYMANAGER = 4;

  public static final int LAYOUT_ACTIVITYCHOOSEADDRESS = 5;

  public static final int LAYOUT_ACTIVITYCOMMENT = 6;

  public static final int LAYOUT_ACTIVITYCOMMENTITEM = 7;

  public static final int LAYOUT_ACTIVITYCONFIRMSHANGCHENGORDER = 8;

  public static final int LAYOUT_ACTIVITYDOWNLOAD = 9;

  public static final int LAYOUT_ACTIVITYEDITADDRESS = 10;

  public static final int LAYOUT_ACTIVITYFABPINGLUN = 11;

  public static final int LAYOUT_ACTIVITYFREELIMIT = 12;

  public static final int LAYOUT_ACTIVITYGOLDOPENRECORD = 13;

  public static final int LAYOUT_ACTIVITYHELPANDFEEDBACK = 14;

  public static final int LAYOUT_ACTIVITYJIFENMINGXI = 15;

  public static final int LAYOUT_ACTIVITYJIFENSHANGPINDETAIL = 16;

  public static final int LAYOUT_ACTIVITYKECHENG = 17;

  public static final int LAYOUT_ACTIVITYKECHENGBUYRECORD = 18;

  public static final int LAYOUT_ACTIVITYLAUNCH = 19;

  public static final int LAYOUT_ACTIVITYLOGIN = 20;

  public static final int LAYOUT_ACTIVITYMAIN = 21;

  public static final int LAYOUT_ACTIVITYMANAGEADDRESS = 22;

  public static final int LAYOUT_ACTIVITYMYCOMMENT = 23;

  public static final int LAYOUT_ACTIVITYMYORDER = 24;

  public static final int LAYOUT_ACTIVITYNEWADDRESS = 25;

  public static final int LAYOUT_ACTIVITYNOVELDETAIL = 26;

  public static final int LAYOUT_ACTIVITYPHONE = 27;

  public static final int LAYOUT_ACTIVITYQIANYI = 28;

  public static final int LAYOUT_ACTIVITYRANK = 29;

  /**
   * Taking 30, activity_re_bo comes right before activity_read at 31, because the underscore after
   * "re" sorts ahead of the letter "a". Its case in getDataBinder constructs ActivityReBoBinding2,
   * so the class to look for is that one rather than a name spelled exactly after the layout.
   */
  public static final int LAYOUT_ACTIVITYREBO = 30;

  public static final int LAYOUT_ACTIVITYREAD = 31;

  public static final int LAYOUT_ACTIVITYREADEND = 32;

  public static final int LAYOUT_ACTIVITYREADHISTORY = 33;

  public static final int LAYOUT_ACTIVITYREADLIKE = 34;

  /**
   * Layout activity_recharge, id 35. Like activity_re_bo, its binding class carries a trailing 2,
   * ActivityRechargeBinding2, and that is the object callers receive, typed as ViewDataBinding,
   * when this layout is bound through getDataBinder.
   */
  public static final int LAYOUT_ACTIVITYRECHARGE = 35;

  public static final int LAYOUT_ACTIVITYREFUND = 36;

  public static final int LAYOUT_ACTIVITYREFUNDDETAIL = 37;

  public static final int LAYOUT_ACTIVITYREFUNDRECORD = 38;

  public static final int LAYOUT_ACTIVITYREMENSHANGPIN = 39;

  public static final int LAYOUT_ACTIVITYREPORT = 40;

  public static final int LAYOUT_ACTIVITYSCORE = 41;

  public static final int LAYOUT_ACTIVITYSEARCH = 42;

  public static final int LAYOUT_ACTIVITYSETTING = 43;

  public static final int LAYOUT_ACTIVITYSHANGCHENG = 44;

  public static final int LAYOUT_ACTIVITYUSERINFO = 45;

  public static final int LAYOUT_ACTIVITYVIDEOPLAYER = 46;

  public static final int LAYOUT_ACTIVITYVIDEORANK = 47;

  public static final int LAYOUT_ACTIVITYVIDEOSEARCH = 48;

  /**
   * activity_vip (49) and activity_vip_open_record (50) are separate layouts with separate tags.
   * LAYOUT_ITEMVIPOPENRECORD at 154 is a third layout with its own binding class, so picking
   * between these constants by a name fragment alone can select the wrong one.
   */
  public static final int LAYOUT_ACTIVITYVIP = 49;

  public static final int LAYOUT_ACTIVITYVIPOPENRECORD = 50;

  public static final int LAYOUT_ACTIVITYWATCHHISTORY = 51;

  public static final int LAYOUT_ACTIVITYWEB = 52;

  public static final int LAYOUT_ACTIVITYWULIUDETAIL = 53;

  public static final int LAYOUT_ACTIVITYZHUANZHANG = 54;

  public static final int LAYOUT_ACTIVITYZHUANZHANGDETAIL = 55;

  /**
   * Last of the 56 activity_ layouts, which hold ids 1 through 56; the fragment_ layouts continue
   * at 57 with no gap. The three zhuanzhang layouts sit together at 54, 55 and 56, because the
   * bare name sorts before the two names that extend it with a suffix.
   */
  public static final int LAYOUT_ACTIVITYZHUANZHANGRECORD = 56;

  /**
   * First fragment_ layout. Every fragment_ name sorts after every activity_ name, since "f"
   * follows "a", so the block starts directly after 56. Fragment ids span 57 to 91, 35 layouts in
   * all.
   */
  public static final int LAYOUT_FRAGMENTAUTOPAYMANAGER = 57;

  public static final int LAYOUT_FRAGMENTBOOKAUTOPAY = 58;

  public static final int LAYOUT_FRAGMENTBOOKCITY = 59;

  public static final int LAYOUT_FRAGMENTBOOKSHELFVIDEO = 60;

  public static final int LAYOUT_FRAGMENTCATEGORY = 61;

  /**
   * Layout fragment_chapter, id 62. Unlike its neighbours, its case in getDataBinder does not
   * build a class named after the layout: it constructs RecyclerPageBinding from the tagged view,
   * so code that binds fragment_chapter receives that type.
   */
  public static final int LAYOUT_FRAGMENTCHAPTER = 62;

  public static final int LAYOUT_FRAGMENTCONSUMELIST = 63;

  public static final int LAYOUT_FRAGMENTDETAILCHAPTER = 64;

  public static final int LAYOUT_FRAGMENTDUANJU = 65;

  public static final int LAYOUT_FRAGMENTDUANJURANKLIST = 66;

  public static final int LAYOUT_FRAGMENTHOMERANKLIST = 67;

  public static final int LAYOUT_FRAGMENTKECHENGCONSUME = 68;

  public static final int LAYOUT_FRAGMENTMINE = 69;

  public static final int LAYOUT_FRAGMENTPOWERFULLIST = 70;

  public static final int LAYOUT_FRAGMENTPOWERFULSERIES = 71;

  public static final int LAYOUT_FRAGMENTRANKLIST = 72;

  public static final int LAYOUT_FRAGMENTREADCHAPTER = 73;

  public static final int LAYOUT_FRAGMENTRECHARGELIST = 74;

  public static final int LAYOUT_FRAGMENTRECOMMEND = 75;

  public static final int LAYOUT_FRAGMENTREWARDLIST = 76;

  public static final int LAYOUT_FRAGMENTSENDCOMMENT = 77;

  /**
   * Each constant name is the layout name upper-cased with underscores removed, so
   * fragment_shelf_book2 becomes FRAGMENTSHELFBOOK2 and its trailing digit stays. Two layouts
   * whose names differ only in underscores would produce the same field name here, and the class
   * would not compile until one was renamed.
   */
  public static final int LAYOUT_FRAGMENTSHELFBOOK2 = 78;

  public static final int LAYOUT_FRAGMENTSHELFVIDEO = 79;

  public static final int LAYOUT_FRAGMENTSHOUCANG = 80;

  public static final int LAYOUT_FRAGMENTTUIJIAN = 81;

  public static final int LAYOUT_FRAGMENTTUIJIANVIDEO = 82;

  public static final int LAYOUT_FRAGMENTVIDEOAUTOPAY = 83;

  public static final int LAYOUT_FRAGMENTVIDEOBOOKCITY = 84;

  public static final int LAYOUT_FRAGMENTVIDEOCATEGORY = 85;

  public static final int LAYOUT_FRAGMENTVIDEOCONSUMELIST = 86;

  public static final int LAYOUT_FRAGMENTVIDEOGUANGCHANG = 87;

  public static final int LAYOUT_FRAGMENTVIDEOHOMERANKLIST = 88;

  public static final int LAYOUT_FRAGMENTVIDEORANKLIST = 89;

  public static final int LAYOUT_FRAGMENTVIDEORECOMMEND = 90;

  /**
   * Last fragment_ layout, at 91. LAYOUT_ITEMWELFARE at 157 is a different layout: the two welfare
   * layouts have separate binding classes, FragmentWelfareBinding and ItemWelfareBinding, and a
   * tag for one never matches the case of the other.
   */
  public static final int LAYOUT_FRAGMENTWELFARE = 91;

  /**
   * The only include_ layout, id 92. It sits between the fragments and the items because "in"
   * sorts after "fr" and before "it". Its root still needs the tag "layout/include_power_0" for
   * getDataBinder to build IncludePowerBinding.
   */
  public static final int LAYOUT_INCLUDEPOWER = 92;

  /**
   * First of the item_ layouts, which run from 93 to 158: 66 entries, the largest group.
   * item_author_book_list precedes item_autopay_list because "author" and "autopay" first differ
   * at h versus o.
   */
  public static final int LAYOUT_ITEMAUTHORBOOKLIST = 93;

  public static final int LAYOUT_ITEMAUTOPAYLIST = 94;

  public static final int LAYOUT_ITEMBATCHDOWNLOAD = 95;

  public static final int LAYOUT_ITEMBATCHPAY = 96;

  public static final int LAYOUT_ITEMBOOKMARK = 97;

  public static final int LAYOUT_ITEMBOOKSHELFBANNER = 98;

  public static final int LAYOUT_ITEMBOOKSHELFEDIT = 99;

  public static final int LAYOUT_ITEMBOOKSHELFGRID = 100;

  public static final int LAYOUT_ITEMBOOKSHELFHISTORY2 = 101;

  public static final int LAYOUT_ITEMBOOKSHELFLINEAR = 102;

  public static final int LAYOUT_ITEMBOOKSHELFLINEAR2 = 103;

  public static final int LAYOUT_ITEMCATEGORYPAGE = 104;

  public static final int LAYOUT_ITEMCATEGORYTYPE = 105;

  public static final int LAYOUT_ITEMCHAPTER = 106;

  /**
   * item_comment (107), item_comment_item (108) and item_comment_item_detail (109) are three
   * distinct layouts, and each longer name sorts after the shorter prefix it extends.
   * LAYOUT_ITEMCOMMENTITEM is also distinct from LAYOUT_ACTIVITYCOMMENTITEM at 7, which has a
   * different tag and binding class.
   */
  public static final int LAYOUT_ITEMCOMMENT = 107;

  public static final int LAYOUT_ITEMCOMMENTITEM = 108;

  public static final int LAYOUT_ITEMCOMMENTITEMDETAIL = 109;

  public static final int LAYOUT_ITEMCOMMODITY = 110;

  public static final int LAYOUT_ITEMCONSUMERECORD = 111;

  public static final int LAYOUT_ITEMDETAILLIKE = 112;

  public static final int LAYOUT_ITEMDOWNLOADBOOK = 113;

  public static final int LAYOUT_ITEMDOWNLOADCHAPTER = 114;

  public static final int LAYOUT_ITEMDUANJURANK = 115;

  public static final int LAYOUT_ITEMFANKUITYPE = 116;

  public static final int LAYOUT_ITEMFIRSTMUSTREAD = 117;

  public static final int LAYOUT_ITEMFREELIMIT = 118;

  public static final int LAYOUT_ITEMFREELIMITHENG = 119;

  public static final int LAYOUT_ITEMFREELIMITLIST = 120;

  public static final int LAYOUT_ITEMHOMEBANNER = 121;

  public static final int LAYOUT_ITEMHOMEFORYOUR = 122;

  public static final int LAYOUT_ITEMHOMEFORYOURLIST = 123;

  public static final int LAYOUT_ITEMHOMEMUSTREAD = 124;

  public static final int LAYOUT_ITEMHOMEMUSTREADOTHER = 125;

  public static final int LAYOUT_ITEMHOMERANK = 126;

  public static final int LAYOUT_ITEMHOMERANKPAGE = 127;

  public static final int LAYOUT_ITEMHOTSEARCH = 128;

  public static final int LAYOUT_ITEMKECHENGCONSUMERECORD = 129;

  public static final int LAYOUT_ITEMLAYOUTTAB = 130;

  public static final int LAYOUT_ITEMLOADMORE = 131;

  public static final int LAYOUT_ITEMPOWERFULLIST = 132;

  public static final int LAYOUT_ITEMRANK = 133;

  public static final int LAYOUT_ITEMREADHISTORY = 134;

  public static final int LAYOUT_ITEMREADMENU = 135;

  public static final int LAYOUT_ITEMREADSETTINGRB = 136;

  public static final int LAYOUT_ITEMRECHARGE = 137;

  public static final int LAYOUT_ITEMRECHARGERECORD = 138;

  public static final int LAYOUT_ITEMREPORT = 139;

  public static final int LAYOUT_ITEMSHANGPINCONSUMERECORD = 140;

  public static final int LAYOUT_ITEMSHIBAJIN = 141;

  public static final int LAYOUT_ITEMTABLAYOUT = 142;

  /**
   * item_table gets 143, one after item_tablayout at 142: the names match through "tabl", and then
   * "a" sorts before "e". ItemTableBinding and ItemTablayoutBinding are likewise separate classes,
   * each built only for its own tag.
   */
  public static final int LAYOUT_ITEMTABLE = 143;

  public static final int LAYOUT_ITEMTAG = 144;

  public static final int LAYOUT_ITEMTASKRECORD = 145;

  public static final int LAYOUT_ITEMTEXT = 146;

  public static final int LAYOUT_ITEMVIDEOAUTOPAYLIST = 147;

  public static final int LAYOUT_ITEMVIDEOCONSUMERECORD = 148;

  public static final int LAYOUT_ITEMVIDEOHOMEMUSTREAD = 149;

  public static final int LAYOUT_ITEMVIDEOHOMEMUSTREADOTHER = 150;

  public static final int LAYOUT_ITEMVIDEOSHELFHISTORY = 151;

  public static final int LAYOUT_ITEMVIDEOSHELFLINEAR = 152;

  public static final int LAYOUT_ITEMVIPDIALOG = 153;

  public static final int LAYOUT_ITEMVIPOPENRECORD = 154;

  public static final int LAYOUT_ITEMVIPRIGHT = 155;

  public static final int LAYOUT_ITEMWATCHHISTORY = 156;

  public static final int LAYOUT_ITEMWELFARE = 157;

  /**
   * Last item_ layout, at 158. LAYOUT_XIHUANGTITLE at 169 belongs to a different layout,
   * xihuang_title. Names without the item_ prefix sort by their own first letter, which puts that
   * layout near the end of the table.
   */
  public static final int LAYOUT_ITEMXIHUANG = 158;

  /**
   * jifen_consume_item begins with "j", so it follows every item_ name and takes 159, even though
   * its name ends in item. The same holds for svip_item at 160 and you_xuan_item at 170.
   */
  public static final int LAYOUT_JIFENCONSUMEITEM = 159;

  public static final int LAYOUT_SVIPITEM = 160;

  /**
   * The video_item_ layouts fill 161 to 168. They are separate from the item_video_ layouts at 147
   * to 150, whose names start with item_. For example, LAYOUT_VIDEOITEMHOMERANK (164) and
   * LAYOUT_ITEMHOMERANK (126) name different layouts and build different binding classes.
   */
  public static final int LAYOUT_VIDEOITEMBOOKSHELFGRID = 161;

  public static final int LAYOUT_VIDEOITEMHOMEFORYOUR = 162;

  public static final int LAYOUT_VIDEOITEMHOMEFORYOURLIST = 163;

  public static final int LAYOUT_VIDEOITEMHOMERANK = 164;

  public static final int LAYOUT_VIDEOITEMHOMERANKPAGE = 165;

  public static final int LAYOUT_VIDEOITEMHOTSEARCH = 166;

  public static final int LAYOUT_VIDEOITEMPOWERFULLIST = 167;

  public static final int LAYOUT_VIDEOITEMRANK = 168;

  public static final int LAYOUT_XIHUANGTITLE = 169;

  /**
   * Highest internal id, 170. It equals the number of layouts, the capacity given to the lookup
   * array and to the tag map, and the number of cases in getDataBinder. A new layout would take
   * 171, and those capacities would then be a size hint one short rather than a limit, since both
   * collections grow as needed.
   */
  public static final int LAYOUT_YOUXUANITEM = 170;

  // Maps R.layout ids to the internal ids used by getDataBinder.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(170);

  static {
    // Each put pairs the number the resource build assigns to an R.layout field with a fixed
    // internal id; here R.layout.activity_account maps to 1. SparseIntArray keeps its keys sorted
    // and finds them by binary search, so the order of these calls does not affect lookups. If two
    // puts shared a key, the later value would replace the earlier one, leaving one layout
    // unreachable through getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_author, LAYOUT_ACTIVITYAUTHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_author_web, LAYOUT_ACTIVITYAUTHORWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_auto_pay_manager, LAYOUT_ACTIVITYAUTOPAYMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_choose_address, LAYOUT_ACTIVITYCHOOSEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_comment, LAYOUT_ACTIVITYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_comment_item, LAYOUT_ACTIVITYCOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_confirm_shangcheng_order, LAYOUT_ACTIVITYCONFIRMSHANGCHENGORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_download, LAYOUT_ACTIVITYDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_edit_address, LAYOUT_ACTIVITYEDITADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_fab_ping_lun, LAYOUT_ACTIVITYFABPINGLUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_free_limit, LAYOUT_ACTIVITYFREELIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_gold_open_record, LAYOUT_ACTIVITYGOLDOPENRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_help_and_feedback, LAYOUT_ACTIVITYHELPANDFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_jifenmingxi, LAYOUT_ACTIVITYJIFENMINGXI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_jifenshangpin_detail, LAYOUT_ACTIVITYJIFENSHANGPINDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_ke_cheng, LAYOUT_ACTIVITYKECHENG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_kecheng_buy_record, LAYOUT_ACTIVITYKECHENGBUYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_launch, LAYOUT_ACTIVITYLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_manage_address, LAYOUT_ACTIVITYMANAGEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_my_comment, LAYOUT_ACTIVITYMYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_my_order, LAYOUT_ACTIVITYMYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_new_address, LAYOUT_ACTIVITYNEWADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_novel_detail, LAYOUT_ACTIVITYNOVELDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_phone, LAYOUT_ACTIVITYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_qianyi, LAYOUT_ACTIVITYQIANYI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_rank, LAYOUT_ACTIVITYRANK);
    // activity_re_bo maps to 30. Its sKeys entry and the literal in its case must both spell
    // "layout/activity_re_bo_0" with the same underscores. Otherwise a view with the expected tag
    // fails the comparison and throws.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_re_bo, LAYOUT_ACTIVITYREBO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_read, LAYOUT_ACTIVITYREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_read_end, LAYOUT_ACTIVITYREADEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_read_history, LAYOUT_ACTIVITYREADHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_read_like, LAYOUT_ACTIVITYREADLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_recharge, LAYOUT_ACTIVITYRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_refund, LAYOUT_ACTIVITYREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_refund_detail, LAYOUT_ACTIVITYREFUNDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_refund_record, LAYOUT_ACTIVITYREFUNDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_remen_shangpin, LAYOUT_ACTIVITYREMENSHANGPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_score, LAYOUT_ACTIVITYSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_shang_cheng, LAYOUT_ACTIVITYSHANGCHENG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_video_rank, LAYOUT_ACTIVITYVIDEORANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_video_search, LAYOUT_ACTIVITYVIDEOSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_vip_open_record, LAYOUT_ACTIVITYVIPOPENRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_watch_history, LAYOUT_ACTIVITYWATCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_wuliu_detail, LAYOUT_ACTIVITYWULIUDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_zhuanzhang, LAYOUT_ACTIVITYZHUANZHANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_zhuanzhang_detail, LAYOUT_ACTIVITYZHUANZHANGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.activity_zhuanzhang_record, LAYOUT_ACTIVITYZHUANZHANGRECORD);
    // Fragment layouts map to 57 through 91 from here. The value side of each put is one of the
    // LAYOUT_ constants, never a literal number. The lookup can therefore return only 0 for an
    // absent key, or an id that has a case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.fragment_auto_pay_manager, LAYOUT_FRAGMENTAUTOPAYMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.fragment_book_auto_pay, LAYOUT_FRAGMENTBOOKAUTOPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.fragment_book_city, LAYOUT_FRAGMENTBOOKCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.fragment_bookshelf_video, LAYOUT_FRAGMENTBOOKSHELFVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    // fragment_chapter maps to 62. Resolving that id through the switch ends in
    // RecyclerPageBinding, so the internal id, not the layout name, decides which binding class is
    // built.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.fragment_chapter, LAYOUT_FRAGMENTCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.fragment_consume_list, LAYOUT_FRAGMENTCONSUMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.fragment_detail_chapter, LAYOUT_FRAGMENTDETAILCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.fragment_duanju, LAYOUT_FRAGMENTDUANJU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.fragment_duanju_rank_list, LAYOUT_FRAGMENTDUANJURANKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.fragment_home_rank_list, LAYOUT_FRAGMENTHOMERANKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.fragment_kecheng_consume, LAYOUT_FRAGMENTKECHENGCONSUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.fragment_powerful_list, LAYOUT_FRAGMENTPOWERFULLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.fragment_powerful_series, LAYOUT_FRAGMENTPOWERFULSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.fragment_rank_list, LAYOUT_FRAGMENTRANKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.fragment_read_chapter, LAYOUT_FRAGMENTREADCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.fragment_recharge_list, LAYOUT_FRAGMENTRECHARGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.fragment_recommend, LAYOUT_FRAGMENTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.fragment_reward_list, LAYOUT_FRAGMENTREWARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.fragment_send_comment, LAYOUT_FRAGMENTSENDCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.fragment_shelf_book2, LAYOUT_FRAGMENTSHELFBOOK2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.fragment_shelf_video, LAYOUT_FRAGMENTSHELFVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.fragment_shou_cang, LAYOUT_FRAGMENTSHOUCANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.fragment_tuijian, LAYOUT_FRAGMENTTUIJIAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.fragment_tuijian_video, LAYOUT_FRAGMENTTUIJIANVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.fragment_video_auto_pay, LAYOUT_FRAGMENTVIDEOAUTOPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.fragment_video_book_city, LAYOUT_FRAGMENTVIDEOBOOKCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.fragment_video_category, LAYOUT_FRAGMENTVIDEOCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.fragment_video_consume_list, LAYOUT_FRAGMENTVIDEOCONSUMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.fragment_video_guang_chang, LAYOUT_FRAGMENTVIDEOGUANGCHANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.fragment_video_home_rank_list, LAYOUT_FRAGMENTVIDEOHOMERANKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.fragment_video_rank_list, LAYOUT_FRAGMENTVIDEORANKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.fragment_video_recommend, LAYOUT_FRAGMENTVIDEORECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.fragment_welfare, LAYOUT_FRAGMENTWELFARE);
    // include_power maps to 92, the single include_ entry between the fragment and item blocks.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.include_power, LAYOUT_INCLUDEPOWER);
    // Item layouts start here at 93. A row in this block and its line in InnerLayoutIdLookup.sKeys
    // name the same R.layout field. If they pointed at different fields, getLayoutId would hand
    // back a resource id that leads getDataBinder to another case, and that case would throw on
    // the tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_author_book_list, LAYOUT_ITEMAUTHORBOOKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_autopay_list, LAYOUT_ITEMAUTOPAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_batch_download, LAYOUT_ITEMBATCHDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_batch_pay, LAYOUT_ITEMBATCHPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_bookmark, LAYOUT_ITEMBOOKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_bookshelf_banner, LAYOUT_ITEMBOOKSHELFBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_bookshelf_edit, LAYOUT_ITEMBOOKSHELFEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_bookshelf_grid, LAYOUT_ITEMBOOKSHELFGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_bookshelf_history2, LAYOUT_ITEMBOOKSHELFHISTORY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_bookshelf_linear, LAYOUT_ITEMBOOKSHELFLINEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_bookshelf_linear2, LAYOUT_ITEMBOOKSHELFLINEAR2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_category_page, LAYOUT_ITEMCATEGORYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_category_type, LAYOUT_ITEMCATEGORYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_chapter, LAYOUT_ITEMCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_comment_item, LAYOUT_ITEMCOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_comment_item_detail, LAYOUT_ITEMCOMMENTITEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_commodity, LAYOUT_ITEMCOMMODITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_consume_record, LAYOUT_ITEMCONSUMERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_detail_like, LAYOUT_ITEMDETAILLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_download_book, LAYOUT_ITEMDOWNLOADBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_download_chapter, LAYOUT_ITEMDOWNLOADCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_duanju_rank, LAYOUT_ITEMDUANJURANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_fankuitype, LAYOUT_ITEMFANKUITYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_first_must_read, LAYOUT_ITEMFIRSTMUSTREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_free_limit, LAYOUT_ITEMFREELIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_free_limit_heng, LAYOUT_ITEMFREELIMITHENG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_free_limit_list, LAYOUT_ITEMFREELIMITLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_home_banner, LAYOUT_ITEMHOMEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_home_for_your, LAYOUT_ITEMHOMEFORYOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_home_for_your_list, LAYOUT_ITEMHOMEFORYOURLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_home_must_read, LAYOUT_ITEMHOMEMUSTREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_home_must_read_other, LAYOUT_ITEMHOMEMUSTREADOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_home_rank, LAYOUT_ITEMHOMERANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_home_rank_page, LAYOUT_ITEMHOMERANKPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_hot_search, LAYOUT_ITEMHOTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_kecheng_consume_record, LAYOUT_ITEMKECHENGCONSUMERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_layout_tab, LAYOUT_ITEMLAYOUTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_load_more, LAYOUT_ITEMLOADMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_powerful_list, LAYOUT_ITEMPOWERFULLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_rank, LAYOUT_ITEMRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_read_history, LAYOUT_ITEMREADHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_read_menu, LAYOUT_ITEMREADMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_read_setting_rb, LAYOUT_ITEMREADSETTINGRB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_recharge, LAYOUT_ITEMRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_recharge_record, LAYOUT_ITEMRECHARGERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_report, LAYOUT_ITEMREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_shangpin_consume_record, LAYOUT_ITEMSHANGPINCONSUMERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_shiba_jin, LAYOUT_ITEMSHIBAJIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_tablayout, LAYOUT_ITEMTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_table, LAYOUT_ITEMTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_tag, LAYOUT_ITEMTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_task_record, LAYOUT_ITEMTASKRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_text, LAYOUT_ITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_video_autopay_list, LAYOUT_ITEMVIDEOAUTOPAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_video_consume_record, LAYOUT_ITEMVIDEOCONSUMERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_video_home_must_read, LAYOUT_ITEMVIDEOHOMEMUSTREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_video_home_must_read_other, LAYOUT_ITEMVIDEOHOMEMUSTREADOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_videoshelf_history, LAYOUT_ITEMVIDEOSHELFHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_videoshelf_linear, LAYOUT_ITEMVIDEOSHELFLINEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_vip_dialog, LAYOUT_ITEMVIPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_vip_open_record, LAYOUT_ITEMVIPOPENRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_vip_right, LAYOUT_ITEMVIPRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_watch_history, LAYOUT_ITEMWATCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_welfare, LAYOUT_ITEMWELFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.item_xihuang, LAYOUT_ITEMXIHUANG);
    // jifen_consume_item maps to 159. The entries after item_xihuang follow the same ASCII
    // ordering, so jifen_, svip_, video_item_, xihuang_ and you_xuan_ come in that sequence.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.jifen_consume_item, LAYOUT_JIFENCONSUMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.svip_item, LAYOUT_SVIPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.video_item_bookshelf_grid, LAYOUT_VIDEOITEMBOOKSHELFGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.video_item_home_for_your, LAYOUT_VIDEOITEMHOMEFORYOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.video_item_home_for_your_list, LAYOUT_VIDEOITEMHOMEFORYOURLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.video_item_home_rank, LAYOUT_VIDEOITEMHOMERANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.video_item_home_rank_page, LAYOUT_VIDEOITEMHOMERANKPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.video_item_hot_search, LAYOUT_VIDEOITEMHOTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.video_item_powerful_list, LAYOUT_VIDEOITEMPOWERFULLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.video_item_rank, LAYOUT_VIDEOITEMRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.xihuang_title, LAYOUT_XIHUANGTITLE);
    // Last of 170 puts, matching the capacity passed to the SparseIntArray constructor, so the
    // backing arrays hold every entry without regrowing; you_xuan_item maps to 170.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrelix.ralrelix.R.layout.you_xuan_item, LAYOUT_YOUXUANITEM);
  }

  /**
   * Returns the mappers for layouts outside this module: the library's base adapters and
   * com.android.baselib. This class handles only com.ralrelix.ralrelix R.layout ids and returns null for
   * any other id, which leaves those layouts to these mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is built anew on each call, with room for exactly the two entries it receives, and
    // is not stored in any field.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper for the data binding library's base adapters; a new instance is created every time
    // this method runs.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper from com.android.baselib, added second. Nothing in this class reads the list back, so
    // the order here is simply the order callers see.
    result.add(new com.android.baselib.DataBinderMapperImpl());
    // The returned ArrayList can be modified by the caller. Because the next call builds a fresh
    // list, such changes stay with that one result.
    return result;
  }

  /**
   * Resolves a single inflated root view into its binding. Tracing R.layout.item_tag: the lookup
   * gives 144, the view's tag must equal "layout/item_tag_0", and the result is a new
   * ItemTagBinding built from component and view. A resource id the lookup lacks yields null
   * without touching the view. A known id with no tag throws RuntimeException, and a known id with
   * any other tag throws IllegalArgumentException naming the tag received. Nothing is cached, so
   * each call constructs a new binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get(int) returns 0 when the key is absent, which covers resource ids from
    // other modules and any int that is not a layout id at all.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every value stored in the lookup is a LAYOUT_ constant from 1 to 170, so this test separates
    // this module's layouts from everything else.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. It is fetched once into a final local, so the null test,
      // every case comparison and the exception message all see the same object.
      final Object tag = view.getTag();
      // A known layout with a null tag ends in RuntimeException rather than in null, so a root
      // without a tag is reported instead of passing as a layout this mapper does not own.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No default branch is needed. The lookup holds only the 170 LAYOUT_ values, each of them
      // has a case, and every case ends in a return or a throw. Once localizedLayoutId > 0,
      // control never leaves this switch normally.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNT: {
          // The literal is on the left of equals, so the test gives false rather than an exception
          // for any tag. String.equals requires another String, so a tag stored as a StringBuilder
          // or other CharSequence with the same characters still fails and reaches the throw
          // below.
          if ("layout/activity_account_0".equals(tag)) {
            return new ActivityAccountBinding(component, view);
          }
          // The message concatenates the tag, so a non-String tag appears through its toString().
          // Example: a view tagged "layout/activity_author_0" passed with
          // R.layout.activity_account reaches this line, because the resource id and the tag name
          // different layouts.
          throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHOR: {
          if ("layout/activity_author_0".equals(tag)) {
            return new ActivityAuthorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_author is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHORWEB: {
          if ("layout/activity_author_web_0".equals(tag)) {
            return new ActivityAuthorWebBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_author_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTOPAYMANAGER: {
          if ("layout/activity_auto_pay_manager_0".equals(tag)) {
            return new ActivityAutoPayManagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auto_pay_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEADDRESS: {
          if ("layout/activity_choose_address_0".equals(tag)) {
            return new ActivityChooseAddressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMENT: {
          if ("layout/activity_comment_0".equals(tag)) {
            return new ActivityCommentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment is invalid. Received: " + tag);
        }
        // activity_comment_item, internal id 7, has its own tag and builds
        // ActivityCommentItemBinding. It shares a suffix with item_comment_item at 108, but the
        // two cases accept different tags, so neither can build the other's binding.
        case  LAYOUT_ACTIVITYCOMMENTITEM: {
          if ("layout/activity_comment_item_0".equals(tag)) {
            return new ActivityCommentItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIRMSHANGCHENGORDER: {
          if ("layout/activity_confirm_shangcheng_order_0".equals(tag)) {
            return new ActivityConfirmShangchengOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm_shangcheng_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOAD: {
          if ("layout/activity_download_0".equals(tag)) {
            return new ActivityDownloadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITADDRESS: {
          if ("layout/activity_edit_address_0".equals(tag)) {
            return new ActivityEditAddressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFABPINGLUN: {
          if ("layout/activity_fab_ping_lun_0".equals(tag)) {
            return new ActivityFabPingLunBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fab_ping_lun is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFREELIMIT: {
          if ("layout/activity_free_limit_0".equals(tag)) {
            return new ActivityFreeLimitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_free_limit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOLDOPENRECORD: {
          if ("layout/activity_gold_open_record_0".equals(tag)) {
            return new ActivityGoldOpenRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gold_open_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELPANDFEEDBACK: {
          if ("layout/activity_help_and_feedback_0".equals(tag)) {
            return new ActivityHelpAndFeedbackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_and_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJIFENMINGXI: {
          if ("layout/activity_jifenmingxi_0".equals(tag)) {
            return new ActivityJifenmingxiBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_jifenmingxi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJIFENSHANGPINDETAIL: {
          if ("layout/activity_jifenshangpin_detail_0".equals(tag)) {
            return new ActivityJifenshangpinDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_jifenshangpin_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKECHENG: {
          if ("layout/activity_ke_cheng_0".equals(tag)) {
            return new ActivityKeChengBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ke_cheng is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKECHENGBUYRECORD: {
          if ("layout/activity_kecheng_buy_record_0".equals(tag)) {
            return new ActivityKechengBuyRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_kecheng_buy_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCH: {
          if ("layout/activity_launch_0".equals(tag)) {
            return new ActivityLaunchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Same shape as every case: match one literal, construct, or throw. A root tagged
        // "layout/activity_main_0" yields ActivityMainBinding; a root tagged for any other layout,
        // even another activity, is rejected here.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGEADDRESS: {
          if ("layout/activity_manage_address_0".equals(tag)) {
            return new ActivityManageAddressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOMMENT: {
          if ("layout/activity_my_comment_0".equals(tag)) {
            return new ActivityMyCommentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYORDER: {
          if ("layout/activity_my_order_0".equals(tag)) {
            return new ActivityMyOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWADDRESS: {
          if ("layout/activity_new_address_0".equals(tag)) {
            return new ActivityNewAddressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOVELDETAIL: {
          if ("layout/activity_novel_detail_0".equals(tag)) {
            return new ActivityNovelDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_novel_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONE: {
          if ("layout/activity_phone_0".equals(tag)) {
            return new ActivityPhoneBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQIANYI: {
          if ("layout/activity_qianyi_0".equals(tag)) {
            return new ActivityQianyiBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qianyi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRANK: {
          if ("layout/activity_rank_0".equals(tag)) {
            return new ActivityRankBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rank is invalid. Received: " + tag);
        }
        // The tag literal keeps the layout's underscores, "activity_re_bo", while the binding
        // class built is ActivityReBoBinding2.
        case  LAYOUT_ACTIVITYREBO: {
          if ("layout/activity_re_bo_0".equals(tag)) {
            return new ActivityReBoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_re_bo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREAD: {
          if ("layout/activity_read_0".equals(tag)) {
            return new ActivityReadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_read is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREADEND: {
          if ("layout/activity_read_end_0".equals(tag)) {
            return new ActivityReadEndBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_read_end is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREADHISTORY: {
          if ("layout/activity_read_history_0".equals(tag)) {
            return new ActivityReadHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_read_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREADLIKE: {
          if ("layout/activity_read_like_0".equals(tag)) {
            return new ActivityReadLikeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_read_like is invalid. Received: " + tag);
        }
        // Accepts "layout/activity_recharge_0" and returns ActivityRechargeBinding2. The exception
        // text names the layout, activity_recharge, not the class, so a failure message points to
        // the layout file.
        case  LAYOUT_ACTIVITYRECHARGE: {
          if ("layout/activity_recharge_0".equals(tag)) {
            return new ActivityRechargeBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFUND: {
          if ("layout/activity_refund_0".equals(tag)) {
            return new ActivityRefundBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refund is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFUNDDETAIL: {
          if ("layout/activity_refund_detail_0".equals(tag)) {
            return new ActivityRefundDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refund_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFUNDRECORD: {
          if ("layout/activity_refund_record_0".equals(tag)) {
            return new ActivityRefundRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refund_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMENSHANGPIN: {
          if ("layout/activity_remen_shangpin_0".equals(tag)) {
            return new ActivityRemenShangpinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_remen_shangpin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCORE: {
          if ("layout/activity_score_0".equals(tag)) {
            return new ActivityScoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_score is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHANGCHENG: {
          if ("layout/activity_shang_cheng_0".equals(tag)) {
            return new ActivityShangChengBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shang_cheng is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAYER: {
          if ("layout/activity_video_player_0".equals(tag)) {
            return new ActivityVideoPlayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEORANK: {
          if ("layout/activity_video_rank_0".equals(tag)) {
            return new ActivityVideoRankBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOSEARCH: {
          if ("layout/activity_video_search_0".equals(tag)) {
            return new ActivityVideoSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPOPENRECORD: {
          if ("layout/activity_vip_open_record_0".equals(tag)) {
            return new ActivityVipOpenRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_open_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWATCHHISTORY: {
          if ("layout/activity_watch_history_0".equals(tag)) {
            return new ActivityWatchHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_watch_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWULIUDETAIL: {
          if ("layout/activity_wuliu_detail_0".equals(tag)) {
            return new ActivityWuliuDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wuliu_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZHUANZHANG: {
          if ("layout/activity_zhuanzhang_0".equals(tag)) {
            return new ActivityZhuanzhangBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zhuanzhang is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZHUANZHANGDETAIL: {
          if ("layout/activity_zhuanzhang_detail_0".equals(tag)) {
            return new ActivityZhuanzhangDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zhuanzhang_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZHUANZHANGRECORD: {
          if ("layout/activity_zhuanzhang_record_0".equals(tag)) {
            return new ActivityZhuanzhangRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zhuanzhang_record is invalid. Received: " + tag);
        }
        // Fragment layouts resolve exactly like activity layouts: the mapper does not tell the
        // kinds apart. The only link from this case to fragment_auto_pay_manager is the constant
        // 57 and the tag literal.
        case  LAYOUT_FRAGMENTAUTOPAYMANAGER: {
          if ("layout/fragment_auto_pay_manager_0".equals(tag)) {
            return new FragmentAutoPayManagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auto_pay_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKAUTOPAY: {
          if ("layout/fragment_book_auto_pay_0".equals(tag)) {
            return new FragmentBookAutoPayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_book_auto_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKCITY: {
          if ("layout/fragment_book_city_0".equals(tag)) {
            return new FragmentBookCityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_book_city is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKSHELFVIDEO: {
          if ("layout/fragment_bookshelf_video_0".equals(tag)) {
            return new FragmentBookshelfVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bookshelf_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORY: {
          if ("layout/fragment_category_0".equals(tag)) {
            return new FragmentCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
        }
        // Case for internal id 62. The tag checked is the one for fragment_chapter, but the object
        // returned is a RecyclerPageBinding. Anyone changing this layout's views or variables has
        // to look at that class.
        case  LAYOUT_FRAGMENTCHAPTER: {
          if ("layout/fragment_chapter_0".equals(tag)) {
            return new RecyclerPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONSUMELIST: {
          if ("layout/fragment_consume_list_0".equals(tag)) {
            return new FragmentConsumeListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_consume_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILCHAPTER: {
          if ("layout/fragment_detail_chapter_0".equals(tag)) {
            return new FragmentDetailChapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_chapter is invalid. Received: " + tag);
        }
        // fragment_duanju (65) and fragment_duanju_rank_list (66) are adjacent cases with separate
        // tags. A rank-list root passed with the fragment_duanju resource id lands here and
        // throws, with its tag printed in the message.
        case  LAYOUT_FRAGMENTDUANJU: {
          if ("layout/fragment_duanju_0".equals(tag)) {
            return new FragmentDuanjuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_duanju is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDUANJURANKLIST: {
          if ("layout/fragment_duanju_rank_list_0".equals(tag)) {
            return new FragmentDuanjuRankListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_duanju_rank_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMERANKLIST: {
          if ("layout/fragment_home_rank_list_0".equals(tag)) {
            return new FragmentHomeRankListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_rank_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKECHENGCONSUME: {
          if ("layout/fragment_kecheng_consume_0".equals(tag)) {
            return new FragmentKechengConsumeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_kecheng_consume is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOWERFULLIST: {
          if ("layout/fragment_powerful_list_0".equals(tag)) {
            return new FragmentPowerfulListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_powerful_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOWERFULSERIES: {
          if ("layout/fragment_powerful_series_0".equals(tag)) {
            return new FragmentPowerfulSeriesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_powerful_series is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANKLIST: {
          if ("layout/fragment_rank_list_0".equals(tag)) {
            return new FragmentRankListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rank_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREADCHAPTER: {
          if ("layout/fragment_read_chapter_0".equals(tag)) {
            return new FragmentReadChapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_read_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECHARGELIST: {
          if ("layout/fragment_recharge_list_0".equals(tag)) {
            return new FragmentRechargeListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recharge_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMEND: {
          if ("layout/fragment_recommend_0".equals(tag)) {
            return new FragmentRecommendBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREWARDLIST: {
          if ("layout/fragment_reward_list_0".equals(tag)) {
            return new FragmentRewardListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reward_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSENDCOMMENT: {
          if ("layout/fragment_send_comment_0".equals(tag)) {
            return new FragmentSendCommentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_send_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHELFBOOK2: {
          if ("layout/fragment_shelf_book2_0".equals(tag)) {
            return new FragmentShelfBook2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shelf_book2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHELFVIDEO: {
          if ("layout/fragment_shelf_video_0".equals(tag)) {
            return new FragmentShelfVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shelf_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOUCANG: {
          if ("layout/fragment_shou_cang_0".equals(tag)) {
            return new FragmentShouCangBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shou_cang is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUIJIAN: {
          if ("layout/fragment_tuijian_0".equals(tag)) {
            return new FragmentTuijianBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tuijian is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUIJIANVIDEO: {
          if ("layout/fragment_tuijian_video_0".equals(tag)) {
            return new FragmentTuijianVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tuijian_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOAUTOPAY: {
          if ("layout/fragment_video_auto_pay_0".equals(tag)) {
            return new FragmentVideoAutoPayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_auto_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOBOOKCITY: {
          if ("layout/fragment_video_book_city_0".equals(tag)) {
            return new FragmentVideoBookCityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_book_city is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOCATEGORY: {
          if ("layout/fragment_video_category_0".equals(tag)) {
            return new FragmentVideoCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOCONSUMELIST: {
          if ("layout/fragment_video_consume_list_0".equals(tag)) {
            return new FragmentVideoConsumeListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_consume_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOGUANGCHANG: {
          if ("layout/fragment_video_guang_chang_0".equals(tag)) {
            return new FragmentVideoGuangChangBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_guang_chang is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOHOMERANKLIST: {
          if ("layout/fragment_video_home_rank_list_0".equals(tag)) {
            return new FragmentVideoHomeRankListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_home_rank_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEORANKLIST: {
          if ("layout/fragment_video_rank_list_0".equals(tag)) {
            return new FragmentVideoRankListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_rank_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEORECOMMEND: {
          if ("layout/fragment_video_recommend_0".equals(tag)) {
            return new FragmentVideoRecommendBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELFARE: {
          if ("layout/fragment_welfare_0".equals(tag)) {
            return new FragmentWelfareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welfare is invalid. Received: " + tag);
        }
        // include_power resolves like any top-level layout: its root needs the exact tag, and a
        // mismatch throws here rather than returning null.
        case  LAYOUT_INCLUDEPOWER: {
          if ("layout/include_power_0".equals(tag)) {
            return new IncludePowerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_power is invalid. Received: " + tag);
        }
        // First item case, internal id 93. Item layouts also resolve one root view per call under
        // the same tag rule, and each call creates a fresh ItemAuthorBookListBinding, so binding
        // several views gives one binding object per view.
        case  LAYOUT_ITEMAUTHORBOOKLIST: {
          if ("layout/item_author_book_list_0".equals(tag)) {
            return new ItemAuthorBookListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_author_book_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUTOPAYLIST: {
          if ("layout/item_autopay_list_0".equals(tag)) {
            return new ItemAutopayListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_autopay_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBATCHDOWNLOAD: {
          if ("layout/item_batch_download_0".equals(tag)) {
            return new ItemBatchDownloadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_batch_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBATCHPAY: {
          if ("layout/item_batch_pay_0".equals(tag)) {
            return new ItemBatchPayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_batch_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKMARK: {
          if ("layout/item_bookmark_0".equals(tag)) {
            return new ItemBookmarkBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bookmark is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKSHELFBANNER: {
          if ("layout/item_bookshelf_banner_0".equals(tag)) {
            return new ItemBookshelfBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bookshelf_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKSHELFEDIT: {
          if ("layout/item_bookshelf_edit_0".equals(tag)) {
            return new ItemBookshelfEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bookshelf_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKSHELFGRID: {
          if ("layout/item_bookshelf_grid_0".equals(tag)) {
            return new ItemBookshelfGridBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bookshelf_grid is invalid. Received: " + tag);
        }
        // The trailing 2 belongs to the layout name item_bookshelf_history2, so the tag reads
        // "layout/item_bookshelf_history2_0", with the digit placed before the final underscore
        // segment.
        case  LAYOUT_ITEMBOOKSHELFHISTORY2: {
          if ("layout/item_bookshelf_history2_0".equals(tag)) {
            return new ItemBookshelfHistory2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bookshelf_history2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKSHELFLINEAR: {
          if ("layout/item_bookshelf_linear_0".equals(tag)) {
            return new ItemBookshelfLinearBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bookshelf_linear is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKSHELFLINEAR2: {
          if ("layout/item_bookshelf_linear2_0".equals(tag)) {
            return new ItemBookshelfLinear2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bookshelf_linear2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYPAGE: {
          if ("layout/item_category_page_0".equals(tag)) {
            return new ItemCategoryPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYTYPE: {
          if ("layout/item_category_type_0".equals(tag)) {
            return new ItemCategoryTypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHAPTER: {
          if ("layout/item_chapter_0".equals(tag)) {
            return new ItemChapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENT: {
          if ("layout/item_comment_0".equals(tag)) {
            return new ItemCommentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTITEM: {
          if ("layout/item_comment_item_0".equals(tag)) {
            return new ItemCommentItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_item is invalid. Received: " + tag);
        }
        // item_comment_item_detail accepts only its own full tag. "layout/item_comment_item_0"
        // does not match here even though the names share a prefix, because equals compares whole
        // strings.
        case  LAYOUT_ITEMCOMMENTITEMDETAIL: {
          if ("layout/item_comment_item_detail_0".equals(tag)) {
            return new ItemCommentItemDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_item_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMODITY: {
          if ("layout/item_commodity_0".equals(tag)) {
            return new ItemCommodityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_commodity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONSUMERECORD: {
          if ("layout/item_consume_record_0".equals(tag)) {
            return new ItemConsumeRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_consume_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILLIKE: {
          if ("layout/item_detail_like_0".equals(tag)) {
            return new ItemDetailLikeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_detail_like is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNLOADBOOK: {
          if ("layout/item_download_book_0".equals(tag)) {
            return new ItemDownloadBookBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_download_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNLOADCHAPTER: {
          if ("layout/item_download_chapter_0".equals(tag)) {
            return new ItemDownloadChapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_download_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDUANJURANK: {
          if ("layout/item_duanju_rank_0".equals(tag)) {
            return new ItemDuanjuRankBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_duanju_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFANKUITYPE: {
          if ("layout/item_fankuitype_0".equals(tag)) {
            return new ItemFankuitypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fankuitype is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFIRSTMUSTREAD: {
          if ("layout/item_first_must_read_0".equals(tag)) {
            return new ItemFirstMustReadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_first_must_read is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFREELIMIT: {
          if ("layout/item_free_limit_0".equals(tag)) {
            return new ItemFreeLimitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_free_limit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFREELIMITHENG: {
          if ("layout/item_free_limit_heng_0".equals(tag)) {
            return new ItemFreeLimitHengBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_free_limit_heng is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFREELIMITLIST: {
          if ("layout/item_free_limit_list_0".equals(tag)) {
            return new ItemFreeLimitListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_free_limit_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEBANNER: {
          if ("layout/item_home_banner_0".equals(tag)) {
            return new ItemHomeBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEFORYOUR: {
          if ("layout/item_home_for_your_0".equals(tag)) {
            return new ItemHomeForYourBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_for_your is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEFORYOURLIST: {
          if ("layout/item_home_for_your_list_0".equals(tag)) {
            return new ItemHomeForYourListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_for_your_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMUSTREAD: {
          if ("layout/item_home_must_read_0".equals(tag)) {
            return new ItemHomeMustReadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_must_read is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMUSTREADOTHER: {
          if ("layout/item_home_must_read_other_0".equals(tag)) {
            return new ItemHomeMustReadOtherBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_must_read_other is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMERANK: {
          if ("layout/item_home_rank_0".equals(tag)) {
            return new ItemHomeRankBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMERANKPAGE: {
          if ("layout/item_home_rank_page_0".equals(tag)) {
            return new ItemHomeRankPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_rank_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTSEARCH: {
          if ("layout/item_hot_search_0".equals(tag)) {
            return new ItemHotSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMKECHENGCONSUMERECORD: {
          if ("layout/item_kecheng_consume_record_0".equals(tag)) {
            return new ItemKechengConsumeRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kecheng_consume_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTTAB: {
          if ("layout/item_layout_tab_0".equals(tag)) {
            return new ItemLayoutTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOADMORE: {
          if ("layout/item_load_more_0".equals(tag)) {
            return new ItemLoadMoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_load_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOWERFULLIST: {
          if ("layout/item_powerful_list_0".equals(tag)) {
            return new ItemPowerfulListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_powerful_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRANK: {
          if ("layout/item_rank_0".equals(tag)) {
            return new ItemRankBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREADHISTORY: {
          if ("layout/item_read_history_0".equals(tag)) {
            return new ItemReadHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_read_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREADMENU: {
          if ("layout/item_read_menu_0".equals(tag)) {
            return new ItemReadMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_read_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREADSETTINGRB: {
          if ("layout/item_read_setting_rb_0".equals(tag)) {
            return new ItemReadSettingRbBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_read_setting_rb is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECHARGE: {
          if ("layout/item_recharge_0".equals(tag)) {
            return new ItemRechargeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECHARGERECORD: {
          if ("layout/item_recharge_record_0".equals(tag)) {
            return new ItemRechargeRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharge_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPORT: {
          if ("layout/item_report_0".equals(tag)) {
            return new ItemReportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHANGPINCONSUMERECORD: {
          if ("layout/item_shangpin_consume_record_0".equals(tag)) {
            return new ItemShangpinConsumeRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shangpin_consume_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHIBAJIN: {
          if ("layout/item_shiba_jin_0".equals(tag)) {
            return new ItemShibaJinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shiba_jin is invalid. Received: " + tag);
        }
        // item_tablayout and item_table, the next case, differ only after "tabl". Each literal
        // must be copied exactly, since a tag for one is rejected by the other.
        case  LAYOUT_ITEMTABLAYOUT: {
          if ("layout/item_tablayout_0".equals(tag)) {
            return new ItemTablayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tablayout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTABLE: {
          if ("layout/item_table_0".equals(tag)) {
            return new ItemTableBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_table is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAG: {
          if ("layout/item_tag_0".equals(tag)) {
            return new ItemTagBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASKRECORD: {
          if ("layout/item_task_record_0".equals(tag)) {
            return new ItemTaskRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXT: {
          if ("layout/item_text_0".equals(tag)) {
            return new ItemTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
        }
        // item_video_ layouts, ids 147 to 150, build Item…Binding classes. The video_item_ cases
        // further down build VideoItem…Binding classes, so the two prefixes lead to different
        // types.
        case  LAYOUT_ITEMVIDEOAUTOPAYLIST: {
          if ("layout/item_video_autopay_list_0".equals(tag)) {
            return new ItemVideoAutopayListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_autopay_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOCONSUMERECORD: {
          if ("layout/item_video_consume_record_0".equals(tag)) {
            return new ItemVideoConsumeRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_consume_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOHOMEMUSTREAD: {
          if ("layout/item_video_home_must_read_0".equals(tag)) {
            return new ItemVideoHomeMustReadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_home_must_read is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOHOMEMUSTREADOTHER: {
          if ("layout/item_video_home_must_read_other_0".equals(tag)) {
            return new ItemVideoHomeMustReadOtherBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_home_must_read_other is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOSHELFHISTORY: {
          if ("layout/item_videoshelf_history_0".equals(tag)) {
            return new ItemVideoshelfHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_videoshelf_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOSHELFLINEAR: {
          if ("layout/item_videoshelf_linear_0".equals(tag)) {
            return new ItemVideoshelfLinearBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_videoshelf_linear is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPDIALOG: {
          if ("layout/item_vip_dialog_0".equals(tag)) {
            return new ItemVipDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPOPENRECORD: {
          if ("layout/item_vip_open_record_0".equals(tag)) {
            return new ItemVipOpenRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_open_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPRIGHT: {
          if ("layout/item_vip_right_0".equals(tag)) {
            return new ItemVipRightBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_right is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWATCHHISTORY: {
          if ("layout/item_watch_history_0".equals(tag)) {
            return new ItemWatchHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_watch_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWELFARE: {
          if ("layout/item_welfare_0".equals(tag)) {
            return new ItemWelfareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_welfare is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXIHUANG: {
          if ("layout/item_xihuang_0".equals(tag)) {
            return new ItemXihuangBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xihuang is invalid. Received: " + tag);
        }
        case  LAYOUT_JIFENCONSUMEITEM: {
          if ("layout/jifen_consume_item_0".equals(tag)) {
            return new JifenConsumeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for jifen_consume_item is invalid. Received: " + tag);
        }
        // svip_item is matched by its full tag and builds SvipItemBinding. Layout names without an
        // activity_, fragment_ or item_ prefix follow the same rule as all the others.
        case  LAYOUT_SVIPITEM: {
          if ("layout/svip_item_0".equals(tag)) {
            return new SvipItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for svip_item is invalid. Received: " + tag);
        }
        // First video_item_ case, internal id 161, building VideoItemBookshelfGridBinding.
        // ItemBookshelfGridBinding, for item_bookshelf_grid at 100, is a separate class reached
        // through a separate tag.
        case  LAYOUT_VIDEOITEMBOOKSHELFGRID: {
          if ("layout/video_item_bookshelf_grid_0".equals(tag)) {
            return new VideoItemBookshelfGridBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_item_bookshelf_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOITEMHOMEFORYOUR: {
          if ("layout/video_item_home_for_your_0".equals(tag)) {
            return new VideoItemHomeForYourBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_item_home_for_your is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOITEMHOMEFORYOURLIST: {
          if ("layout/video_item_home_for_your_list_0".equals(tag)) {
            return new VideoItemHomeForYourListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_item_home_for_your_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOITEMHOMERANK: {
          if ("layout/video_item_home_rank_0".equals(tag)) {
            return new VideoItemHomeRankBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_item_home_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOITEMHOMERANKPAGE: {
          if ("layout/video_item_home_rank_page_0".equals(tag)) {
            return new VideoItemHomeRankPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_item_home_rank_page is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOITEMHOTSEARCH: {
          if ("layout/video_item_hot_search_0".equals(tag)) {
            return new VideoItemHotSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_item_hot_search is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOITEMPOWERFULLIST: {
          if ("layout/video_item_powerful_list_0".equals(tag)) {
            return new VideoItemPowerfulListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_item_powerful_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOITEMRANK: {
          if ("layout/video_item_rank_0".equals(tag)) {
            return new VideoItemRankBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_item_rank is invalid. Received: " + tag);
        }
        // xihuang_title at 169 is separate from item_xihuang at 158; each case accepts only its
        // own tag.
        case  LAYOUT_XIHUANGTITLE: {
          if ("layout/xihuang_title_0".equals(tag)) {
            return new XihuangTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for xihuang_title is invalid. Received: " + tag);
        }
        // Last case, internal id 170. A new layout needs its own case block with the same match,
        // construct or throw shape. Without one, the new internal id would skip every case and the
        // method would fall through to return null.
        case  LAYOUT_YOUXUANITEM: {
          if ("layout/you_xuan_item_0".equals(tag)) {
            return new YouXuanItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for you_xuan_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in the lookup, since each known id returns or
    // throws above. For example, any layout id that this module's lookup does not hold gets 0 from
    // the lookup and ends here.
    return null;
  }

  /**
   * Overload for a layout whose binding is built from several root views. It returns null for a
   * null or empty array. For a layout this class knows, it reads the first view's tag and throws
   * RuntimeException if that tag is null. Every other path, including a known layout with a tagged
   * first view, returns null, since no binding is constructed from an array here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The empty check comes first, so views[0] below cannot throw ArrayIndexOutOfBoundsException
    // or NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-to-internal lookup as the single-view overload, giving 0 for ids not in the
    // table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined; the tags of the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known layouts whose first view carries a tag.
    return null;
  }

  /**
   * Maps a root-view tag back to its R.layout id. For "layout/item_tag_0" it returns
   * R.layout.item_tag, which getDataBinder turns into internal id 144 and accepts together with a
   * view carrying that same tag. Any tag not among the 170 keys gives 0. That includes a tag from
   * another module and a shortened form such as "layout/item_tag".
   */
  @Override
  public int getLayoutId(String tag) {
    // Null short-circuits to 0 before the map is consulted, which is the same result an unknown
    // tag gets.
    if (tag == null) {
      return 0;
    }
    // The value is held as a boxed Integer, so a missing key shows up as null instead of being
    // confused with a stored number.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, which keeps an unknown tag from raising
    // NullPointerException. Android resource ids are nonzero, so 0 stays free to mean absent.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for a binding variable id: 6 gives "item" and 2 gives "data".
   * SparseArray.get returns null for ids with no entry, such as 9 or any negative number, so
   * callers can receive null.
   */
  @Override
  public String getVariableName(int variableId) {
    return InnerVariables.NAMES.get(variableId);
  }

  /**
   * Names for the nine binding variable ids, 0 through 8, read by getVariableName. The table is
   * filled once when the nested class is first used and is only read afterwards.
   */
  public static class InnerVariables {
    /**
     * Capacity 9 matches the nine puts below.
     */
    public static final SparseArray<String> NAMES = new SparseArray<String>(9);
    static {
      // Id 0 maps to "_all"; getVariableName(0) returns that string just like any other entry.
      NAMES.put(0, "_all");
      NAMES.put(1, "back");
      NAMES.put(2, "data");
      // The name at id 3 is spelled "detali", and getVariableName returns exactly this spelling,
      // so any code comparing against the returned name must use it as written.
      NAMES.put(3, "detali");
      NAMES.put(4, "edit");
      NAMES.put(5, "isDetail");
      NAMES.put(6, "item");
      NAMES.put(7, "more");
      // The highest variable id is 8, "thumb"; getVariableName returns null for anything above it.
      NAMES.put(8, "thumb");
    }
  }

  /**
   * Tag-to-resource-id table read by getLayoutId. Each key has the form "layout/" + layout name +
   * "_0" and is the same literal that the matching case in getDataBinder compares against. A tag
   * accepted there therefore maps back here to the resource id that leads to that case.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap(170) rounds its table up to 256 buckets. With the default load factor of 0.75 the
     * resize threshold is 192, so the 170 entries below fit without a rehash.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(170);
    static {
      // "layout/activity_account_0" maps to R.layout.activity_account, which
      // INTERNAL_LAYOUT_ID_LOOKUP maps to 1, so the two tables together take a tag to its case in
      // getDataBinder. A duplicate key here would silently replace the earlier value in the
      // HashMap.
      sKeys.put("layout/activity_account_0", com.ralrelix.ralrelix.R.layout.activity_account);
      sKeys.put("layout/activity_author_0", com.ralrelix.ralrelix.R.layout.activity_author);
      sKeys.put("layout/activity_author_web_0", com.ralrelix.ralrelix.R.layout.activity_author_web);
      sKeys.put("layout/activity_auto_pay_manager_0", com.ralrelix.ralrelix.R.layout.activity_auto_pay_manager);
      sKeys.put("layout/activity_choose_address_0", com.ralrelix.ralrelix.R.layout.activity_choose_address);
      sKeys.put("layout/activity_comment_0", com.ralrelix.ralrelix.R.layout.activity_comment);
      sKeys.put("layout/activity_comment_item_0", com.ralrelix.ralrelix.R.layout.activity_comment_item);
      sKeys.put("layout/activity_confirm_shangcheng_order_0", com.ralrelix.ralrelix.R.layout.activity_confirm_shangcheng_order);
      sKeys.put("layout/activity_download_0", com.ralrelix.ralrelix.R.layout.activity_download);
      sKeys.put("layout/activity_edit_address_0", com.ralrelix.ralrelix.R.layout.activity_edit_address);
      sKeys.put("layout/activity_fab_ping_lun_0", com.ralrelix.ralrelix.R.layout.activity_fab_ping_lun);
      sKeys.put("layout/activity_free_limit_0", com.ralrelix.ralrelix.R.layout.activity_free_limit);
      sKeys.put("layout/activity_gold_open_record_0", com.ralrelix.ralrelix.R.layout.activity_gold_open_record);
      sKeys.put("layout/activity_help_and_feedback_0", com.ralrelix.ralrelix.R.layout.activity_help_and_feedback);
      sKeys.put("layout/activity_jifenmingxi_0", com.ralrelix.ralrelix.R.layout.activity_jifenmingxi);
      sKeys.put("layout/activity_jifenshangpin_detail_0", com.ralrelix.ralrelix.R.layout.activity_jifenshangpin_detail);
      sKeys.put("layout/activity_ke_cheng_0", com.ralrelix.ralrelix.R.layout.activity_ke_cheng);
      sKeys.put("layout/activity_kecheng_buy_record_0", com.ralrelix.ralrelix.R.layout.activity_kecheng_buy_record);
      sKeys.put("layout/activity_launch_0", com.ralrelix.ralrelix.R.layout.activity_launch);
      sKeys.put("layout/activity_login_0", com.ralrelix.ralrelix.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.ralrelix.ralrelix.R.layout.activity_main);
      sKeys.put("layout/activity_manage_address_0", com.ralrelix.ralrelix.R.layout.activity_manage_address);
      sKeys.put("layout/activity_my_comment_0", com.ralrelix.ralrelix.R.layout.activity_my_comment);
      sKeys.put("layout/activity_my_order_0", com.ralrelix.ralrelix.R.layout.activity_my_order);
      sKeys.put("layout/activity_new_address_0", com.ralrelix.ralrelix.R.layout.activity_new_address);
      sKeys.put("layout/activity_novel_detail_0", com.ralrelix.ralrelix.R.layout.activity_novel_detail);
      sKeys.put("layout/activity_phone_0", com.ralrelix.ralrelix.R.layout.activity_phone);
      sKeys.put("layout/activity_qianyi_0", com.ralrelix.ralrelix.R.layout.activity_qianyi);
      sKeys.put("layout/activity_rank_0", com.ralrelix.ralrelix.R.layout.activity_rank);
      sKeys.put("layout/activity_re_bo_0", com.ralrelix.ralrelix.R.layout.activity_re_bo);
      // activity_re_bo is listed before activity_read here as well, matching the order of the
      // constants, though the HashMap itself ignores insertion order.
      sKeys.put("layout/activity_read_0", com.ralrelix.ralrelix.R.layout.activity_read);
      sKeys.put("layout/activity_read_end_0", com.ralrelix.ralrelix.R.layout.activity_read_end);
      sKeys.put("layout/activity_read_history_0", com.ralrelix.ralrelix.R.layout.activity_read_history);
      sKeys.put("layout/activity_read_like_0", com.ralrelix.ralrelix.R.layout.activity_read_like);
      // activity_recharge's tag maps to R.layout.activity_recharge; binding that id with this tag
      // yields ActivityRechargeBinding2.
      sKeys.put("layout/activity_recharge_0", com.ralrelix.ralrelix.R.layout.activity_recharge);
      sKeys.put("layout/activity_refund_0", com.ralrelix.ralrelix.R.layout.activity_refund);
      sKeys.put("layout/activity_refund_detail_0", com.ralrelix.ralrelix.R.layout.activity_refund_detail);
      sKeys.put("layout/activity_refund_record_0", com.ralrelix.ralrelix.R.layout.activity_refund_record);
      sKeys.put("layout/activity_remen_shangpin_0", com.ralrelix.ralrelix.R.layout.activity_remen_shangpin);
      sKeys.put("layout/activity_report_0", com.ralrelix.ralrelix.R.layout.activity_report);
      sKeys.put("layout/activity_score_0", com.ralrelix.ralrelix.R.layout.activity_score);
      sKeys.put("layout/activity_search_0", com.ralrelix.ralrelix.R.layout.activity_search);
      sKeys.put("layout/activity_setting_0", com.ralrelix.ralrelix.R.layout.activity_setting);
      sKeys.put("layout/activity_shang_cheng_0", com.ralrelix.ralrelix.R.layout.activity_shang_cheng);
      sKeys.put("layout/activity_user_info_0", com.ralrelix.ralrelix.R.layout.activity_user_info);
      sKeys.put("layout/activity_video_player_0", com.ralrelix.ralrelix.R.layout.activity_video_player);
      sKeys.put("layout/activity_video_rank_0", com.ralrelix.ralrelix.R.layout.activity_video_rank);
      sKeys.put("layout/activity_video_search_0", com.ralrelix.ralrelix.R.layout.activity_video_search);
      sKeys.put("layout/activity_vip_0", com.ralrelix.ralrelix.R.layout.activity_vip);
      sKeys.put("layout/activity_vip_open_record_0", com.ralrelix.ralrelix.R.layout.activity_vip_open_record);
      sKeys.put("layout/activity_watch_history_0", com.ralrelix.ralrelix.R.layout.activity_watch_history);
      sKeys.put("layout/activity_web_0", com.ralrelix.ralrelix.R.layout.activity_web);
      sKeys.put("layout/activity_wuliu_detail_0", com.ralrelix.ralrelix.R.layout.activity_wuliu_detail);
      sKeys.put("layout/activity_zhuanzhang_0", com.ralrelix.ralrelix.R.layout.activity_zhuanzhang);
      sKeys.put("layout/activity_zhuanzhang_detail_0", com.ralrelix.ralrelix.R.layout.activity_zhuanzhang_detail);
      sKeys.put("layout/activity_zhuanzhang_record_0", com.ralrelix.ralrelix.R.layout.activity_zhuanzhang_record);
      // Fragment tags begin here. The map does not group keys by kind, so fragment, activity and
      // item tags are all looked up the same way.
      sKeys.put("layout/fragment_auto_pay_manager_0", com.ralrelix.ralrelix.R.layout.fragment_auto_pay_manager);
      sKeys.put("layout/fragment_book_auto_pay_0", com.ralrelix.ralrelix.R.layout.fragment_book_auto_pay);
      sKeys.put("layout/fragment_book_city_0", com.ralrelix.ralrelix.R.layout.fragment_book_city);
      sKeys.put("layout/fragment_bookshelf_video_0", com.ralrelix.ralrelix.R.layout.fragment_bookshelf_video);
      sKeys.put("layout/fragment_category_0", com.ralrelix.ralrelix.R.layout.fragment_category);
      // fragment_chapter's tag leads to R.layout.fragment_chapter, then to internal id 62, and so
      // to RecyclerPageBinding in getDataBinder.
      sKeys.put("layout/fragment_chapter_0", com.ralrelix.ralrelix.R.layout.fragment_chapter);
      sKeys.put("layout/fragment_consume_list_0", com.ralrelix.ralrelix.R.layout.fragment_consume_list);
      sKeys.put("layout/fragment_detail_chapter_0", com.ralrelix.ralrelix.R.layout.fragment_detail_chapter);
      sKeys.put("layout/fragment_duanju_0", com.ralrelix.ralrelix.R.layout.fragment_duanju);
      sKeys.put("layout/fragment_duanju_rank_list_0", com.ralrelix.ralrelix.R.layout.fragment_duanju_rank_list);
      sKeys.put("layout/fragment_home_rank_list_0", com.ralrelix.ralrelix.R.layout.fragment_home_rank_list);
      sKeys.put("layout/fragment_kecheng_consume_0", com.ralrelix.ralrelix.R.layout.fragment_kecheng_consume);
      sKeys.put("layout/fragment_mine_0", com.ralrelix.ralrelix.R.layout.fragment_mine);
      sKeys.put("layout/fragment_powerful_list_0", com.ralrelix.ralrelix.R.layout.fragment_powerful_list);
      sKeys.put("layout/fragment_powerful_series_0", com.ralrelix.ralrelix.R.layout.fragment_powerful_series);
      sKeys.put("layout/fragment_rank_list_0", com.ralrelix.ralrelix.R.layout.fragment_rank_list);
      sKeys.put("layout/fragment_read_chapter_0", com.ralrelix.ralrelix.R.layout.fragment_read_chapter);
      sKeys.put("layout/fragment_recharge_list_0", com.ralrelix.ralrelix.R.layout.fragment_recharge_list);
      sKeys.put("layout/fragment_recommend_0", com.ralrelix.ralrelix.R.layout.fragment_recommend);
      sKeys.put("layout/fragment_reward_list_0", com.ralrelix.ralrelix.R.layout.fragment_reward_list);
      sKeys.put("layout/fragment_send_comment_0", com.ralrelix.ralrelix.R.layout.fragment_send_comment);
      sKeys.put("layout/fragment_shelf_book2_0", com.ralrelix.ralrelix.R.layout.fragment_shelf_book2);
      sKeys.put("layout/fragment_shelf_video_0", com.ralrelix.ralrelix.R.layout.fragment_shelf_video);
      sKeys.put("layout/fragment_shou_cang_0", com.ralrelix.ralrelix.R.layout.fragment_shou_cang);
      sKeys.put("layout/fragment_tuijian_0", com.ralrelix.ralrelix.R.layout.fragment_tuijian);
      sKeys.put("layout/fragment_tuijian_video_0", com.ralrelix.ralrelix.R.layout.fragment_tuijian_video);
      sKeys.put("layout/fragment_video_auto_pay_0", com.ralrelix.ralrelix.R.layout.fragment_video_auto_pay);
      sKeys.put("layout/fragment_video_book_city_0", com.ralrelix.ralrelix.R.layout.fragment_video_book_city);
      sKeys.put("layout/fragment_video_category_0", com.ralrelix.ralrelix.R.layout.fragment_video_category);
      sKeys.put("layout/fragment_video_consume_list_0", com.ralrelix.ralrelix.R.layout.fragment_video_consume_list);
      sKeys.put("layout/fragment_video_guang_chang_0", com.ralrelix.ralrelix.R.layout.fragment_video_guang_chang);
      sKeys.put("layout/fragment_video_home_rank_list_0", com.ralrelix.ralrelix.R.layout.fragment_video_home_rank_list);
      sKeys.put("layout/fragment_video_rank_list_0", com.ralrelix.ralrelix.R.layout.fragment_video_rank_list);
      sKeys.put("layout/fragment_video_recommend_0", com.ralrelix.ralrelix.R.layout.fragment_video_recommend);
      sKeys.put("layout/fragment_welfare_0", com.ralrelix.ralrelix.R.layout.fragment_welfare);
      // include_power's tag, the single include_ key in the map.
      sKeys.put("layout/include_power_0", com.ralrelix.ralrelix.R.layout.include_power);
      // Item tags begin here: 66 of them, through item_xihuang.
      sKeys.put("layout/item_author_book_list_0", com.ralrelix.ralrelix.R.layout.item_author_book_list);
      sKeys.put("layout/item_autopay_list_0", com.ralrelix.ralrelix.R.layout.item_autopay_list);
      sKeys.put("layout/item_batch_download_0", com.ralrelix.ralrelix.R.layout.item_batch_download);
      sKeys.put("layout/item_batch_pay_0", com.ralrelix.ralrelix.R.layout.item_batch_pay);
      sKeys.put("layout/item_bookmark_0", com.ralrelix.ralrelix.R.layout.item_bookmark);
      sKeys.put("layout/item_bookshelf_banner_0", com.ralrelix.ralrelix.R.layout.item_bookshelf_banner);
      sKeys.put("layout/item_bookshelf_edit_0", com.ralrelix.ralrelix.R.layout.item_bookshelf_edit);
      sKeys.put("layout/item_bookshelf_grid_0", com.ralrelix.ralrelix.R.layout.item_bookshelf_grid);
      sKeys.put("layout/item_bookshelf_history2_0", com.ralrelix.ralrelix.R.layout.item_bookshelf_history2);
      sKeys.put("layout/item_bookshelf_linear_0", com.ralrelix.ralrelix.R.layout.item_bookshelf_linear);
      sKeys.put("layout/item_bookshelf_linear2_0", com.ralrelix.ralrelix.R.layout.item_bookshelf_linear2);
      sKeys.put("layout/item_category_page_0", com.ralrelix.ralrelix.R.layout.item_category_page);
      sKeys.put("layout/item_category_type_0", com.ralrelix.ralrelix.R.layout.item_category_type);
      sKeys.put("layout/item_chapter_0", com.ralrelix.ralrelix.R.layout.item_chapter);
      sKeys.put("layout/item_comment_0", com.ralrelix.ralrelix.R.layout.item_comment);
      sKeys.put("layout/item_comment_item_0", com.ralrelix.ralrelix.R.layout.item_comment_item);
      sKeys.put("layout/item_comment_item_detail_0", com.ralrelix.ralrelix.R.layout.item_comment_item_detail);
      sKeys.put("layout/item_commodity_0", com.ralrelix.ralrelix.R.layout.item_commodity);
      sKeys.put("layout/item_consume_record_0", com.ralrelix.ralrelix.R.layout.item_consume_record);
      sKeys.put("layout/item_detail_like_0", com.ralrelix.ralrelix.R.layout.item_detail_like);
      sKeys.put("layout/item_download_book_0", com.ralrelix.ralrelix.R.layout.item_download_book);
      sKeys.put("layout/item_download_chapter_0", com.ralrelix.ralrelix.R.layout.item_download_chapter);
      sKeys.put("layout/item_duanju_rank_0", com.ralrelix.ralrelix.R.layout.item_duanju_rank);
      sKeys.put("layout/item_fankuitype_0", com.ralrelix.ralrelix.R.layout.item_fankuitype);
      sKeys.put("layout/item_first_must_read_0", com.ralrelix.ralrelix.R.layout.item_first_must_read);
      sKeys.put("layout/item_free_limit_0", com.ralrelix.ralrelix.R.layout.item_free_limit);
      sKeys.put("layout/item_free_limit_heng_0", com.ralrelix.ralrelix.R.layout.item_free_limit_heng);
      sKeys.put("layout/item_free_limit_list_0", com.ralrelix.ralrelix.R.layout.item_free_limit_list);
      sKeys.put("layout/item_home_banner_0", com.ralrelix.ralrelix.R.layout.item_home_banner);
      sKeys.put("layout/item_home_for_your_0", com.ralrelix.ralrelix.R.layout.item_home_for_your);
      sKeys.put("layout/item_home_for_your_list_0", com.ralrelix.ralrelix.R.layout.item_home_for_your_list);
      sKeys.put("layout/item_home_must_read_0", com.ralrelix.ralrelix.R.layout.item_home_must_read);
      sKeys.put("layout/item_home_must_read_other_0", com.ralrelix.ralrelix.R.layout.item_home_must_read_other);
      sKeys.put("layout/item_home_rank_0", com.ralrelix.ralrelix.R.layout.item_home_rank);
      sKeys.put("layout/item_home_rank_page_0", com.ralrelix.ralrelix.R.layout.item_home_rank_page);
      sKeys.put("layout/item_hot_search_0", com.ralrelix.ralrelix.R.layout.item_hot_search);
      sKeys.put("layout/item_kecheng_consume_record_0", com.ralrelix.ralrelix.R.layout.item_kecheng_consume_record);
      sKeys.put("layout/item_layout_tab_0", com.ralrelix.ralrelix.R.layout.item_layout_tab);
      sKeys.put("layout/item_load_more_0", com.ralrelix.ralrelix.R.layout.item_load_more);
      sKeys.put("layout/item_powerful_list_0", com.ralrelix.ralrelix.R.layout.item_powerful_list);
      sKeys.put("layout/item_rank_0", com.ralrelix.ralrelix.R.layout.item_rank);
      sKeys.put("layout/item_read_history_0", com.ralrelix.ralrelix.R.layout.item_read_history);
      sKeys.put("layout/item_read_menu_0", com.ralrelix.ralrelix.R.layout.item_read_menu);
      sKeys.put("layout/item_read_setting_rb_0", com.ralrelix.ralrelix.R.layout.item_read_setting_rb);
      sKeys.put("layout/item_recharge_0", com.ralrelix.ralrelix.R.layout.item_recharge);
      sKeys.put("layout/item_recharge_record_0", com.ralrelix.ralrelix.R.layout.item_recharge_record);
      sKeys.put("layout/item_report_0", com.ralrelix.ralrelix.R.layout.item_report);
      sKeys.put("layout/item_shangpin_consume_record_0", com.ralrelix.ralrelix.R.layout.item_shangpin_consume_record);
      sKeys.put("layout/item_shiba_jin_0", com.ralrelix.ralrelix.R.layout.item_shiba_jin);
      sKeys.put("layout/item_tablayout_0", com.ralrelix.ralrelix.R.layout.item_tablayout);
      sKeys.put("layout/item_table_0", com.ralrelix.ralrelix.R.layout.item_table);
      sKeys.put("layout/item_tag_0", com.ralrelix.ralrelix.R.layout.item_tag);
      sKeys.put("layout/item_task_record_0", com.ralrelix.ralrelix.R.layout.item_task_record);
      sKeys.put("layout/item_text_0", com.ralrelix.ralrelix.R.layout.item_text);
      sKeys.put("layout/item_video_autopay_list_0", com.ralrelix.ralrelix.R.layout.item_video_autopay_list);
      sKeys.put("layout/item_video_consume_record_0", com.ralrelix.ralrelix.R.layout.item_video_consume_record);
      sKeys.put("layout/item_video_home_must_read_0", com.ralrelix.ralrelix.R.layout.item_video_home_must_read);
      sKeys.put("layout/item_video_home_must_read_other_0", com.ralrelix.ralrelix.R.layout.item_video_home_must_read_other);
      sKeys.put("layout/item_videoshelf_history_0", com.ralrelix.ralrelix.R.layout.item_videoshelf_history);
      sKeys.put("layout/item_videoshelf_linear_0", com.ralrelix.ralrelix.R.layout.item_videoshelf_linear);
      sKeys.put("layout/item_vip_dialog_0", com.ralrelix.ralrelix.R.layout.item_vip_dialog);
      sKeys.put("layout/item_vip_open_record_0", com.ralrelix.ralrelix.R.layout.item_vip_open_record);
      sKeys.put("layout/item_vip_right_0", com.ralrelix.ralrelix.R.layout.item_vip_right);
      sKeys.put("layout/item_watch_history_0", com.ralrelix.ralrelix.R.layout.item_watch_history);
      sKeys.put("layout/item_welfare_0", com.ralrelix.ralrelix.R.layout.item_welfare);
      sKeys.put("layout/item_xihuang_0", com.ralrelix.ralrelix.R.layout.item_xihuang);
      // Keys after the item_ block follow the same layout-name rule; jifen_consume_item's tag maps
      // to R.layout.jifen_consume_item.
      sKeys.put("layout/jifen_consume_item_0", com.ralrelix.ralrelix.R.layout.jifen_consume_item);
      sKeys.put("layout/svip_item_0", com.ralrelix.ralrelix.R.layout.svip_item);
      sKeys.put("layout/video_item_bookshelf_grid_0", com.ralrelix.ralrelix.R.layout.video_item_bookshelf_grid);
      sKeys.put("layout/video_item_home_for_your_0", com.ralrelix.ralrelix.R.layout.video_item_home_for_your);
      sKeys.put("layout/video_item_home_for_your_list_0", com.ralrelix.ralrelix.R.layout.video_item_home_for_your_list);
      sKeys.put("layout/video_item_home_rank_0", com.ralrelix.ralrelix.R.layout.video_item_home_rank);
      sKeys.put("layout/video_item_home_rank_page_0", com.ralrelix.ralrelix.R.layout.video_item_home_rank_page);
      sKeys.put("layout/video_item_hot_search_0", com.ralrelix.ralrelix.R.layout.video_item_hot_search);
      sKeys.put("layout/video_item_powerful_list_0", com.ralrelix.ralrelix.R.layout.video_item_powerful_list);
      sKeys.put("layout/video_item_rank_0", com.ralrelix.ralrelix.R.layout.video_item_rank);
      sKeys.put("layout/xihuang_title_0", com.ralrelix.ralrelix.R.layout.xihuang_title);
      // Last of 170 keys, one for each layout in the resource-id lookup and in the same order, so
      // a layout added to one table and not the other shows up as a count that no longer matches
      // 170.
      sKeys.put("layout/you_xuan_item_0", com.ralrelix.ralrelix.R.layout.you_xuan_item);
    }
  }
}

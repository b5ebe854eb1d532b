/*
 * Runs a coin recharge screen where the user picks a pack and pays through one of three channels:
 * Google, PayPal or zhuanzhang. Two replies drive the screen. getPaymentInfo decides which channel
 * options appear and which one is preselected. getRechargeList, sent from onUserInfoChanged, sorts
 * packs by pay_type into a promo list and a regular list per channel, and whichever reply arrives
 * second completes the display. A tap in any of the six grids picks the same position in every
 * channel and then re-syncs the isSelect flags. Paying creates an order, then continues with
 * Google billing, the PayPal page or ZhuanzhangActivity.
 */
package com.ralrelix.ralrelix.m_ui

import app.adapter.CommodityAdapter2
import analytics.Analytics
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.api2.RechargePresenter
import app.api2.RechargeViewModel
import java.lang.ref.WeakReference
import base.BaseMvpActivity
import app.binding.ActivityRechargeBinding
import com.android.baselib.network.protocol.BaseListInfo
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.ralrelix.ralrelix.MainActivity
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.UserInfo
import com.ralrelix.ralrelix.m_entity.CommodityInfo
import com.ralrelix.ralrelix.m_entity.GoogsInfo
import com.ralrelix.ralrelix.m_entity.OrderInfo
import com.ralrelix.ralrelix.m_entity.PaymentInfo
import com.ralrelix.ralrelix.m_ui.m_webview.MPayPalActivity
import app.config.UserInfoManager
import json.GsonHelper
import navigation.RechargeSuccessDialog
import storage.AppPreferences
import java.math.BigDecimal
import java.util.Currency

/**
 * Recharge page built on BaseMvpActivity with the activity_recharge layout. The overridden hooks
 * below (initView, initListener, initObserver, onUserInfoChanged, pay) are where the base class
 * hands control to this page.
 */
class MRechargeActivity : BaseMvpActivity<RechargePresenter<MRechargeActivity>, ActivityRechargeBinding>(R.layout.activity_recharge) {
    /** 主页面引用 */
    var mainActivityRef: WeakReference<MainActivity>? = null

    /** 书籍 ID（从 Intent 传入） */
    var novelId: Int = 0
    /** 章节 ID（从 Intent 传入） */
    var chapterId: Int = 0
    /** 内容类型（从 Intent 传入） */
    var contentType = 0

    /** PayPal 支付完成标志 */
    private var paypalPaySuccess: Boolean = false

    /** 支付上报用的 ViewModel */
    private lateinit var newApiViewModel: RechargeViewModel

    /** 对话框 */
    var progressDialog: Dialog? = null


    // ==========================================================================
    // region 2、三个商品列表和 Adapter
    /** Google 支付首充优惠商品列表 */
    val googlePromoItems: MutableList<CommodityInfo> = ArrayList()
    /** Google 支付普通商品列表 */
    val googleItems: MutableList<CommodityInfo> = ArrayList()

    /** PayPal 首充优惠商品列表 */
    val paypalPromoItems: MutableList<CommodityInfo> = ArrayList()
    /** PayPal 普通商品列表 */
    val paypalItems: MutableList<CommodityInfo> = ArrayList()

    /** 转账首充优惠商品列表 */
    val zhuanzhangPromoItems: MutableList<CommodityInfo> = ArrayList()
    /** 转账普通商品列表 */
    val zhuanzhangItems: MutableList<CommodityInfo> = ArrayList()

    /** Google 支付首充优惠商品 Adapter */
    var googlePromoAdapter = CommodityAdapter2(googlePromoItems, 1)
    /** Google 支付普通商品 Adapter */
    var googleAdapter = CommodityAdapter2(googleItems, 2)
    /** PayPal 首充优惠商品 Adapter */
    var paypalPromoAdapter = CommodityAdapter2(paypalPromoItems, 1)
    /** PayPal 普通商品 Adapter */
    var paypalAdapter = CommodityAdapter2(paypalItems, 2)
    /** 转账首充优惠商品 Adapter */
    var zhuanzhangPromoAdapter = CommodityAdapter2(zhuanzhangPromoItems, 1)
    /** 转账普通商品 Adapter */
    var zhuanzhangAdapter = CommodityAdapter2(zhuanzhangItems, 2)
    // endregion

    // ==========================================================================
    // region 4、全局变量声明
    /** 是否仍需默认选中该渠道的第一个商品 */
    var googlePromoAvailable: Boolean = true
    /**
     * PayPal counterpart of the flag above. The addPaypal*Commodity methods clear it once a
     * default pack is chosen, and onResume sets it back to true.
     */
    var paypalPromoAvailable: Boolean = true
    /**
     * zhuanzhang counterpart of the same flag, with the same clear and reset points.
     */
    var zhuanzhangPromoAvailable: Boolean = true

    /** 当前订单号 */
    private var orderNumber: String = ""
    /**
     * Filled from PaymentInfo.paypal_account when the payment configuration arrives.
     */
    private var paypalAccount: String = ""
    // endregion

    // ==========================================================================
    // region 子类回调：Adapter、支付渠道切换

    /** 商品选择回调（同步三个渠道 Adapter 的选中态，附更新底部文案） */
    var selectionListener: CommodityAdapter2.OnItemSelectedListener = object : CommodityAdapter2.OnItemSelectedListener {
        // listType 1 means the promo lists (the promo adapters are built with 1); any other value
        // means the regular lists. The tapped position is looked up in that list type for all
        // three channels, and each lookup falls back to the list's first pack when the index is
        // out of range. For example, tapping index 2 in a regular grid while googleItems holds two
        // packs picks googleItems[0] for Google.
        override fun onItemSelected(position: Int, listType: Int) {
            val googleSelected = if (listType == 1) {
                googlePromoItems.getOrNull(position) ?: googlePromoItems.firstOrNull()
            } else {
                googleItems.getOrNull(position) ?: googleItems.firstOrNull()
            }

            val paypalSelected = if (listType == 1) {
                paypalPromoItems.getOrNull(position) ?: paypalPromoItems.firstOrNull()
            } else {
                paypalItems.getOrNull(position) ?: paypalItems.firstOrNull()
            }

            val zhuanzhangSelected = if (listType == 1) {
                zhuanzhangPromoItems.getOrNull(position) ?: zhuanzhangPromoItems.firstOrNull()
            } else {
                zhuanzhangItems.getOrNull(position) ?: zhuanzhangItems.firstOrNull()
            }

            when {
                // Only the active channel's candidate is shown as the amount. If that candidate is
                // null because its list is empty, the string template prints the text "nullnull".
                isPaypalSelected() -> {
                    paymentAmountView().text =
                        "${paypalSelected?.googsInfo?.symbol}${paypalSelected?.googsInfo?.price}"
                }
                isZhuanzhangSelected() -> {
                    paymentAmountView().text =
                        "${zhuanzhangSelected?.googsInfo?.symbol}${zhuanzhangSelected?.googsInfo?.price}"
                }
                else -> {
                    paymentAmountView().text =
                        "${googleSelected?.googsInfo?.symbol}${googleSelected?.googsInfo?.price}"
                }
            }

            // Returns early when the active channel's current pick already equals its candidate,
            // so a repeated tap skips the resync below. In that case the other two channels keep
            // their old picks, even if their candidates differ.
            if (isGooglePaySelected() && selectedGoogleCommodity() != null && selectedGoogleCommodity() == googleSelected) return
            if (isPaypalSelected() && selectedPaypalCommodity() != null && selectedPaypalCommodity() == paypalSelected) return
            if (isZhuanzhangSelected() && selectedZhuanzhangCommodity() != null && selectedZhuanzhangCommodity() == zhuanzhangSelected) return

            for (it in zhuanzhangItems) {
                Log.d("test", "it=${it.isSelect}/${it.googsInfo}")
            }
            for (itt in zhuanzhangAdapter.items()) {
                Log.d("test", "itt=${itt.isSelect}/${itt.googsInfo}")
            }
            // All three channels take their candidate, not only the active one, so switching
            // channel later already has a pick at the matching position.
            selectGoogleCommodity(googleSelected)
            selectPaypalCommodity(paypalSelected)
            selectZhuanzhangCommodity(zhuanzhangSelected)

            // Both adapters of each channel are walked because the new pick may sit in one list
            // while the previously marked item sits in the other, and that old mark must be
            // cleared.
            syncGoogleSelection(googlePromoAdapter)
            syncGoogleSelection(googleAdapter)
            syncPaypalSelection(paypalPromoAdapter)
            syncPaypalSelection(paypalAdapter)
            syncZhuanzhangSelection(zhuanzhangPromoAdapter)
            syncZhuanzhangSelection(zhuanzhangAdapter)
        }
    }

    /** PayPal 支付页返回结果回调 */
    private fun onPaymentResult(result: ActivityResult) {
        // Only RESULT_OK with a data Intent is handled. A cancelled PayPal page leaves the order
        // as onPaypalOrderCreated recorded it.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                showLoading()
                // Calling toString() on a missing extra gives the text "null", and that text is
                // what gets sent as the token.
                val paypalToken = data.getStringExtra("paymentId").toString()
                // orderNumber is the field set in onPaypalOrderCreated before the PayPal page
                // opened. Everything below runs only when the confirmation status is "success".
                presenter().confirmPaypalPayment(orderNumber, paypalToken) { simpleReturn ->
                    hideLoading()
                    if (simpleReturn.status == "success") {
                        paypalPaySuccess = false
                        val ss = AppPreferences.mmkv()
                        // onUserInfoChanged checks this per-user flag, shows the success dialog,
                        // and clears the flag.
                        ss.encode(UserInfoManager.getUserId() + "paypal_pay_success", true)
                        MyApplication.instance().appViewModel().getPaypalOrderRepository().orderEnd(orderNumber)

                        MyApplication.orderManager().onPaySuccess()
                        MyApplication.orderManager().removeOrder(orderNumber)

                        // 保存赠送币量
                        AppPreferences.mmkv().encode(UserInfoManager.getUserId() + "google_pay_coins", simpleReturn.coins)

                        // Reads the price that onPaypalOrderCreated stored under
                        // userId+orderNumber, or "0" if the key is absent. The !! throws if no
                        // store is returned, and toBigDecimal throws NumberFormatException if the
                        // stored text is not numeric.
                        val orderPrice =
                            AppPreferences.mmkv()?.getString(UserInfoManager.getUserId() + orderNumber, "0")

                        // 支付上报
                        Analytics.create(application)
                            .trackPurchase(orderPrice!!.toBigDecimal(), Currency.getInstance("USD"))

                        // The same price string goes to the payment report, the statistics hook
                        // and the AppsFlyer revenue value, so all three record one figure per
                        // order.
                        newApiViewModel.reportPayment(orderPrice.toString(), orderNumber)
                        MyApplication.statistics().onPurchase(orderPrice)

                        // AppsFlyer 上报
                        val eventValues = HashMap<String, Any>()
                        // af_revenue and af_purchase are AppsFlyer's standard revenue key and
                        // purchase event name. The listener only logs the outcome.
                        eventValues["af_revenue"] = orderPrice
                        AppsFlyerLib.getInstance()
                            .logEvent(application, "af_purchase", eventValues, object : AppsFlyerRequestListener {
                                override fun onSuccess() { Log.e(logTag(), "onSuccess: ") }
                                override fun onError(i: Int, s: String) { Log.e(logTag(), "onError: $i $s") }
                            })
                    }
                }
            }
        }
    }
    // endregion

    // ==========================================================================
    // region 6、事件监听
    /** 绑定三个支付方式选项的点击事件 */
    fun initPayTypeClick() {
        // Clicks are bound once in initView, before payment info arrives. Options stay in their
        // layout visibility until onPaymentInfoLoaded makes the offered ones visible.
        viewBinding().googleOption.setOnClickListener { v -> onGoogleOptionClicked(v) }
        viewBinding().paypalOption.setOnClickListener { v -> onPaypalOptionClicked(v) }
        viewBinding().zhuanzhangOption.setOnClickListener { v -> onZhuanzhangOptionClicked(v) }
    }

    /** Google 支付选项点击 → 切换为 Google 支付 */
    private fun onGoogleOptionClicked(v: View) {
        // The icons and the three selection flags change together. showGoogleList, pay() and the
        // tap listener all test these flags, so updating only the icons would leave the old
        // channel active.
        viewBinding().googleCheck.setImageResource(R.drawable.icon_checkmark_recharge)
        viewBinding().paypalCheck.setImageResource(R.drawable.icon_checkbox_unselected_recharge)
        viewBinding().zhuanzhangCheck.setImageResource(R.drawable.icon_checkbox_unselected_recharge)

        setGooglePaySelected(true)
        setPaypalSelected(false)
        setZhuanzhangSelected(false)
        showGoogleList()
    }

    /** PayPal 支付选项点击 → 切换为 PayPal 支付 */
    private fun onPaypalOptionClicked(v: View) {
        // Same sequence as onGoogleOptionClicked, with PayPal marked as the active channel.
        viewBinding().googleCheck.setImageResource(R.drawable.icon_checkbox_unselected_recharge)
        viewBinding().paypalCheck.setImageResource(R.drawable.icon_checkmark_recharge)
        viewBinding().zhuanzhangCheck.setImageResource(R.drawable.icon_checkbox_unselected_recharge)

        setGooglePaySelected(false)
        setPaypalSelected(true)
        setZhuanzhangSelected(false)
        showPaypalList()
    }

    /** 转账支付选项点击 → 切换为转账支付 */
    private fun onZhuanzhangOptionClicked(v: View) {
        // Same sequence as onGoogleOptionClicked, with zhuanzhang marked as the active channel.
        viewBinding().googleCheck.setImageResource(R.drawable.icon_checkbox_unselected_recharge)
        viewBinding().paypalCheck.setImageResource(R.drawable.icon_checkbox_unselected_recharge)
        viewBinding().zhuanzhangCheck.setImageResource(R.drawable.icon_checkmark_recharge)

        setGooglePaySelected(false)
        setPaypalSelected(false)
        setZhuanzhangSelected(true)
        showZhuanzhangList()
    }

    /** 明细点击 → 未登录先去登录，否则打开金币记录页 */
    private fun onDetailClicked(view: View) {
        // The event is counted before the login check, so taps from logged-out users are included.
        MyApplication.statistics().onEvent("明细点击量")
        if (!isLogin()) {
            toLogin()
            return
        }
        startActivity(Intent(this, MGoldOpenRecordActivity::class.java))
    }
    // endregion

    // ==========================================================================
    // region 7、业务方法

    /** 显示 Google 支付商品列表并更新底部价格 */
    fun showGoogleList() {
        // Google's promo list is shown to logged-out users and first-recharge users, and hidden
        // for everyone else. This method always hides the promo lists of the other channels.
        if (!isLogin()) {
            viewBinding().googlePromoList.visibility = View.VISIBLE
            viewBinding().paypalPromoList.visibility = View.GONE
            viewBinding().zhuanzhangPromoList.visibility = View.GONE
        } else {
            // isFirstRecharge is read from UserInfoManager at call time, not from the user info
            // captured when the list was loaded.
            if (UserInfoManager.getUserInfo().isFirstRecharge) {
                viewBinding().googlePromoList.visibility = View.VISIBLE
                viewBinding().paypalPromoList.visibility = View.GONE
                viewBinding().zhuanzhangPromoList.visibility = View.GONE
            } else {
                viewBinding().googlePromoList.visibility = View.GONE
                viewBinding().paypalPromoList.visibility = View.GONE
                viewBinding().zhuanzhangPromoList.visibility = View.GONE
            }
        }
        // The regular list is shown whatever the login state.
        viewBinding().googleList.visibility = View.VISIBLE
        viewBinding().paypalList.visibility = View.GONE
        viewBinding().zhuanzhangList.visibility = View.GONE
        // The amount follows the Google pick made earlier. With no pick, both parts are null and
        // the text reads "nullnull".
        paymentAmountView().text = selectedGoogleCommodity()?.googsInfo?.symbol + selectedGoogleCommodity()?.googsInfo?.price
    }

    /** 显示 PayPal 商品列表并更新底部价格 */
    fun showPaypalList() {
        // Mirrors showGoogleList for PayPal: its promo list shows only for logged-out or
        // first-recharge users.
        if (!isLogin()) {
            viewBinding().paypalPromoList.visibility = View.VISIBLE
            viewBinding().googlePromoList.visibility = View.GONE
            viewBinding().zhuanzhangPromoList.visibility = View.GONE
        } else {
            if (UserInfoManager.getUserInfo().isFirstRecharge) {
                viewBinding().paypalPromoList.visibility = View.VISIBLE
                viewBinding().googlePromoList.visibility = View.GONE
                viewBinding().zhuanzhangPromoList.visibility = View.GONE
            } else {
                viewBinding().googlePromoList.visibility = View.GONE
                viewBinding().paypalPromoList.visibility = View.GONE
                viewBinding().zhuanzhangPromoList.visibility = View.GONE
            }
        }
        viewBinding().paypalList.visibility = View.VISIBLE
        viewBinding().googleList.visibility = View.GONE
        viewBinding().zhuanzhangList.visibility = View.GONE
        paymentAmountView().text = selectedPaypalCommodity()?.googsInfo?.symbol + selectedPaypalCommodity()?.googsInfo?.price
        Log.d("test", "paypal_list=${paypalItems.size}")
    }

    /** 显示转账商品列表并更新底部价格 */
    fun showZhuanzhangList() {
        // Mirrors showGoogleList for zhuanzhang, with the same login and first-recharge rule for
        // the promo list.
        if (!isLogin()) {
            viewBinding().zhuanzhangPromoList.visibility = View.VISIBLE
            viewBinding().paypalPromoList.visibility = View.GONE
            viewBinding().googlePromoList.visibility = View.GONE
        } else {
            if (UserInfoManager.getUserInfo().isFirstRecharge) {
                viewBinding().zhuanzhangPromoList.visibility = View.VISIBLE
                viewBinding().paypalPromoList.visibility = View.GONE
                viewBinding().googlePromoList.visibility = View.GONE
            } else {
                viewBinding().zhuanzhangPromoList.visibility = View.GONE
                viewBinding().googlePromoList.visibility = View.GONE
                viewBinding().paypalPromoList.visibility = View.GONE
            }
        }
        viewBinding().zhuanzhangList.visibility = View.VISIBLE
        viewBinding().paypalList.visibility = View.GONE
        viewBinding().googleList.visibility = View.GONE

        paymentAmountView().text = selectedZhuanzhangCommodity()?.googsInfo?.symbol + selectedZhuanzhangCommodity()?.googsInfo?.price
        Log.d("test", "zhuanzhang_list=${zhuanzhangItems.size}")
    }

    /** 首充模式下分配 Google 商品：首充商品进优惠列表，其余进普通列表 */
    fun addGoogleFirstRechargeCommodity(list: List<CommodityInfo>, pos: Int) {
        // Called once per index, in order, for the Google packs. A pack with is_first == 1 goes to
        // the promo list and is marked and selected only while googlePromoAvailable is still true,
        // so only the first such pack becomes the default. For example, with [A(is_first=1), B,
        // C], A is selected, its price and give_points are shown, and the flag drops to false. B
        // and C then go to googleItems unselected.
        if (list[pos].googsInfo.is_first == 1) {
            list[pos].isSelect = googlePromoAvailable
            if (googlePromoAvailable) {
                selectGoogleCommodity(list[pos])
                paymentAmountView().text = list[pos].googsInfo.symbol + list[pos].googsInfo.price
                viewBinding().givePoints.text = list[pos].googsInfo.give_points.toString()
                googlePromoAvailable = false
            }
            googlePromoItems.add(list[pos])
        } else {
            // Scans the whole input list, not only the packs seen so far, so an is_first pack
            // later in the list still keeps earlier regular packs unselected. With no is_first
            // pack at all, for example [B, C], B becomes the default and C is cleared.
            var hasFirst = false
            for (item in list) {
                if (item.googsInfo.is_first == 1) {
                    hasFirst = true
                }
            }
            if (!hasFirst) {
                if (googlePromoAvailable) {
                    selectGoogleCommodity(list[pos])
                    paymentAmountView().text = list[pos].googsInfo.symbol + list[pos].googsInfo.price
                    viewBinding().givePoints.text = list[pos].googsInfo.give_points.toString()
                    googlePromoAvailable = false
                } else {
                    list[pos].isSelect = false
                }
            } else {
                list[pos].isSelect = false
            }
            googleItems.add(list[pos])
        }
    }

    /** 首充模式下分配 PayPal 商品 */
    fun addPaypalFirstRechargeCommodity(list: List<CommodityInfo>, pos: Int) {
        // Same rules as addGoogleFirstRechargeCommodity, applied to PayPal's lists and to
        // paypalPromoAvailable.
        Log.d("test", "paypal list=$list")
        if (list[pos].googsInfo.is_first == 1) {
            list[pos].isSelect = paypalPromoAvailable
            if (paypalPromoAvailable) {
                selectPaypalCommodity(list[pos])
                paymentAmountView().text = list[pos].googsInfo.symbol + list[pos].googsInfo.price
                viewBinding().givePoints.text = list[pos].googsInfo.give_points.toString()
                paypalPromoAvailable = false
            }
            paypalPromoItems.add(list[pos])
        } else {
            var hasFirst = false
            for (item in list) {
                if (item.googsInfo.is_first == 1) {
                    hasFirst = true
                }
            }
            if (!hasFirst) {
                if (paypalPromoAvailable) {
                    selectPaypalCommodity(list[pos])
                    paymentAmountView().text = list[pos].googsInfo.symbol + list[pos].googsInfo.price
                    viewBinding().givePoints.text = list[pos].googsInfo.give_points.toString()
                    paypalPromoAvailable = false
                } else {
                    list[pos].isSelect = false
                }
            } else {
                list[pos].isSelect = false
            }
            paypalItems.add(list[pos])
        }
    }

    /** 首充模式下分配转账商品 */
    fun addZhuanzhangFirstRechargeCommodity(list: List<CommodityInfo>, pos: Int) {
        // Same rules as addGoogleFirstRechargeCommodity, applied to zhuanzhang's lists and to
        // zhuanzhangPromoAvailable.
        Log.d("test", "zhuanzhang list=$list, pos=$pos")
        if (list[pos].googsInfo.is_first == 1) {
            list[pos].isSelect = zhuanzhangPromoAvailable
            if (zhuanzhangPromoAvailable) {
                selectZhuanzhangCommodity(list[pos])
                paymentAmountView().text = list[pos].googsInfo.symbol + list[pos].googsInfo.price
                viewBinding().givePoints.text = list[pos].googsInfo.give_points.toString()
                zhuanzhangPromoAvailable = false
            }
            zhuanzhangPromoItems.add(list[pos])
        } else {
            var hasFirst = false
            for (item in list) {
                if (item.googsInfo.is_first == 1) {
                    hasFirst = true
                }
            }
            if (!hasFirst) {
                if (zhuanzhangPromoAvailable) {
                    selectZhuanzhangCommodity(list[pos])
                    paymentAmountView().text = list[pos].googsInfo.symbol + list[pos].googsInfo.price
                    viewBinding().givePoints.text = list[pos].googsInfo.give_points.toString()
                    zhuanzhangPromoAvailable = false
                } else {
                    list[pos].isSelect = false
                }
            } else {
                list[pos].isSelect = false
            }
            zhuanzhangItems.add(list[pos])
        }
    }

    /** 非首充用户：只保留非首充 Google 商品 */
    fun addGoogleCommodity(list: List<CommodityInfo>, pos: Int) {
        // For users past their first recharge, is_first packs are dropped from both lists and the
        // first remaining pack becomes the default. For example, [A(is_first=1), B, C] gives
        // googleItems [B selected, C unselected], and A is not listed at all.
        if (list[pos].googsInfo.is_first != 1) {
            list[pos].isSelect = googlePromoAvailable
            if (googlePromoAvailable) {
                selectGoogleCommodity(list[pos])
                paymentAmountView().text = list[pos].googsInfo.symbol + list[pos].googsInfo.price
                viewBinding().givePoints.text = list[pos].googsInfo.give_points.toString()
                googlePromoAvailable = false
            }
            googleItems.add(list[pos])
        }
    }

    /** 非首充用户：只保留非首充 PayPal 商品 */
    fun addPaypalCommodity(list: List<CommodityInfo>, pos: Int) {
        // PayPal version of addGoogleCommodity: is_first packs are dropped and the first other
        // pack is selected while paypalPromoAvailable is true.
        if (list[pos].googsInfo.is_first != 1) {
            list[pos].isSelect = paypalPromoAvailable
            if (paypalPromoAvailable) {
                selectPaypalCommodity(list[pos])
                paymentAmountView().text = list[pos].googsInfo.symbol + list[pos].googsInfo.price
                viewBinding().givePoints.text = list[pos].googsInfo.give_points.toString()
                paypalPromoAvailable = false
            }
            paypalItems.add(list[pos])
        }
    }

    /** 非首充用户：只保留非首充转账商品 */
    fun addZhuanzhangCommodity(list: List<CommodityInfo>, pos: Int) {
        Log.d("test", "no first")
        // zhuanzhang version of addGoogleCommodity, using zhuanzhangPromoAvailable.
        if (list[pos].googsInfo.is_first != 1) {
            list[pos].isSelect = zhuanzhangPromoAvailable
            if (zhuanzhangPromoAvailable) {
                selectZhuanzhangCommodity(list[pos])
                paymentAmountView().text = list[pos].googsInfo.symbol + list[pos].googsInfo.price
                viewBinding().givePoints.text = list[pos].googsInfo.give_points.toString()
                zhuanzhangPromoAvailable = false
            }
            zhuanzhangItems.add(list[pos])
        }
    }
    // endregion

    // ==========================================================================
    // region 选中态同步
    /** 按当前选中的 Google 商品刷新 adapter 的选中态 */
    fun syncGoogleSelection(adapter: CommodityAdapter2) {
        // Marks the item whose googsInfo.id equals the current Google pick and clears any other
        // marked item. Only changed positions are notified, except that the matching item is
        // notified even if it was already marked. With no pick, every marked item is cleared.
        val promoList = adapter.items()
        for (i in promoList.indices) {
            val item = promoList[i]
            // selectedGoogleCommodity() is called up to three times per item, and the two null
            // checks guard the !! on the last call.
            if (selectedGoogleCommodity() != null && selectedGoogleCommodity()!!.googsInfo != null && item.googsInfo.id == selectedGoogleCommodity()?.googsInfo!!.id) {
                item.isSelect = true
                adapter.notifyItemChanged(i)
            } else if (item.isSelect) {
                item.isSelect = false
                adapter.notifyItemChanged(i)
            }
        }
    }

    /** 按当前选中的 PayPal 商品刷新 adapter 的选中态 */
    fun syncPaypalSelection(adapter: CommodityAdapter2) {
        // Same id match as syncGoogleSelection, using the PayPal pick.
        val promoList = adapter.items()
        for (i in promoList.indices) {
            val item = promoList[i]
            if (selectedPaypalCommodity() != null && selectedPaypalCommodity()!!.googsInfo != null && item.googsInfo.id == selectedPaypalCommodity()?.googsInfo!!.id) {
                item.isSelect = true
                adapter.notifyItemChanged(i)
            } else if (item.isSelect) {
                item.isSelect = false
                adapter.notifyItemChanged(i)
            }
        }
    }

    /** 按当前选中的转账商品刷新 adapter 的选中态 */
    fun syncZhuanzhangSelection(adapter: CommodityAdapter2) {
        val promoList = adapter.items()
        for (i in promoList.indices) {
            val item = promoList[i]
            Log.d("test", "a=${item.isSelect}/${item.googsInfo}")
        }
        // The first loop above only logs. This loop applies the same id match as
        // syncGoogleSelection, using the zhuanzhang pick.
        for (i in promoList.indices) {
            val item = promoList[i]
            Log.d(
                "test",
                "pos=$i, info=${item.isSelect}/${item.googsInfo}/${selectedZhuanzhangCommodity()?.googsInfo?.id}"
            )
            if (selectedZhuanzhangCommodity() != null && selectedZhuanzhangCommodity()!!.googsInfo != null && item.googsInfo.id == selectedZhuanzhangCommodity()?.googsInfo!!.id) {
                item.isSelect = true
                Log.d("test", "a")
                adapter.notifyItemChanged(i)
            } else if (item.isSelect) {
                item.isSelect = false
                Log.d("test", "t")
                adapter.notifyItemChanged(i)
            }
        }
    }
    // endregion

    // ==========================================================================
    // region LiveData 观察者定义
    /** 网络错误 → 关闭 loading */
    private fun onNetworkErrorChanged(networkError: Boolean) {
        // Only true has an effect. false leaves any loading dialog as it is.
        if (networkError == true) {
            hideLoading()
        }
    }

    /** 加载对话框显隐联动 → true 显示 loading，false 关闭 */
    private fun onProgressChanged(showProgress: Boolean) {
        // Follows the app-wide progress LiveData, which onUserInfoChanged sets to false after a
        // recorded payment success.
        if (showProgress) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    /**
     * Order of setup: view model, book context from the Intent (each extra defaults to 0, the same
     * defaults start() uses), option clicks, the payment-info request, then the six three-column
     * grids.
     */
    override fun initView() {
        // ViewModelProvider(this) scopes the view model to this activity. The field is lateinit,
        // so it must be set here before onPaymentResult calls reportPayment.
        newApiViewModel = ViewModelProvider(this).get(RechargeViewModel::class.java)
        // 从 Intent 读取书籍上下文
        novelId = intent.getIntExtra("novel_id", 0)
        chapterId = intent.getIntExtra("chapter_id", 0)
        contentType = intent.getIntExtra("content_type", 0)

        initPayTypeClick()
        loadPaymentInfo()

        MyApplication.statistics().onEvent("书币充值页面曝光")

        setTitleText(getString(R.string.reward_recharge))
        setRightText(getString(R.string.recharge_record))

        // ---- 标题栏右侧明细点击 ----
        setRightClickListener { view -> onDetailClicked(view) }


        // ---- 初始化各渠道 RecyclerView（首充优惠 + 普通商品，均为三列网格） ----
        viewBinding().googlePromoList.layoutManager = GridLayoutManager(this, 3)
        viewBinding().googlePromoList.adapter = googlePromoAdapter
        viewBinding().googleList.layoutManager = GridLayoutManager(this, 3)
        viewBinding().googleList.adapter = googleAdapter
        viewBinding().paypalPromoList.layoutManager = GridLayoutManager(this, 3)
        viewBinding().paypalPromoList.adapter = paypalPromoAdapter
        viewBinding().paypalList.layoutManager = GridLayoutManager(this, 3)
        viewBinding().paypalList.adapter = paypalAdapter
        viewBinding().zhuanzhangPromoList.layoutManager = GridLayoutManager(this, 3)
        viewBinding().zhuanzhangPromoList.adapter = zhuanzhangPromoAdapter
        viewBinding().zhuanzhangList.layoutManager = GridLayoutManager(this, 3)
        viewBinding().zhuanzhangList.adapter = zhuanzhangAdapter
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // All six adapters share selectionListener, so a tap in any grid updates the picks of
        // every channel.
        googlePromoAdapter.listener = selectionListener
        googleAdapter.listener = selectionListener
        paypalPromoAdapter.listener = selectionListener
        paypalAdapter.listener = selectionListener
        zhuanzhangPromoAdapter.listener = selectionListener
        zhuanzhangAdapter.listener = selectionListener
    }

    /** 加载支付方式配置 */
    fun loadPaymentInfo() {
        // The reply goes to onPaymentInfoLoaded, which sets up channel options and the default
        // channel.
        presenter().getPaymentInfo { activity, info -> onPaymentInfoLoaded(activity, info) }
    }

    /** 按 pay_type 将后台返回的商品列表分类并填充各渠道 Adapter */
    private fun onRechargeListLoaded(userInfo: UserInfo, activity: MRechargeActivity, info: BaseListInfo<GoogsInfo>) {
        // Builds per-channel CommodityInfo wrappers in server order. Each channel keeps its own
        // running index from 0, so the third PayPal pack gets index 2 regardless of how many packs
        // of other channels come between.
        val googleList = ArrayList<CommodityInfo>()
        val paypalList = ArrayList<CommodityInfo>()
        val zhuanzhangList = ArrayList<CommodityInfo>()
        val listCommodity = mutableListOf<CommodityInfo>()

        var googleIndex = 0
        var paypalIndex = 0
        var zhuanzhangIndex = 0

        info.items.forEach {
            // pay_type 1 goes to PayPal, 0 to Google and 2 to zhuanzhang. Packs with any other
            // pay_type are dropped.
            if (it.pay_type == 1) {
                val googlePayListTemp = CommodityInfo(
                    null,
                    paypalPromoAvailable,
                    paypalIndex++,
                    it
                )
                paypalList.add(googlePayListTemp)
            } else if (it.pay_type == 0) {
                val googleListTemp = CommodityInfo(
                    null,
                    googlePromoAvailable,
                    googleIndex++,
                    it
                )
                googleList.add(googleListTemp)
            } else if (it.pay_type == 2) {
                val zhuanzhangPayList =
                    CommodityInfo(null, zhuanzhangPromoAvailable, zhuanzhangIndex++, it)
                zhuanzhangList.add(zhuanzhangPayList)
            }
        }

        // setCommodities receives every kept pack in Google, PayPal, zhuanzhang order.
        listCommodity.addAll(googleList)
        listCommodity.addAll(paypalList)
        listCommodity.addAll(zhuanzhangList)
        setCommodities(listCommodity)

        // 分发到 Google / PayPal / 转账 三个 Adapter（优惠和普通）
        for (i in googleList.indices) {
            // Logged-out users are treated like first-recharge users, so they see promo packs.
            // Index order matters because the first qualifying pack becomes the default.
            if (!isLogin()) {
                addGoogleFirstRechargeCommodity(googleList, i)
            }else{
                // userInfo is the value captured when this list was requested, while show*List
                // reads UserInfoManager at call time.
                if (userInfo.isFirstRecharge) {
                    addGoogleFirstRechargeCommodity(googleList, i)
                } else {
                    addGoogleCommodity(googleList, i)
                }
            }
        }
        for (i in paypalList.indices) {
            if (!isLogin()) {
                addPaypalFirstRechargeCommodity(paypalList, i)
            }else{
                if (userInfo.isFirstRecharge) {
                    addPaypalFirstRechargeCommodity(paypalList, i)
                } else {
                    addPaypalCommodity(paypalList, i)
                }
            }
        }
        for (i in zhuanzhangList.indices) {
            if (!isLogin()) {
                addZhuanzhangFirstRechargeCommodity(zhuanzhangList, i)
            }else{
                if (userInfo.isFirstRecharge) {
                    addZhuanzhangFirstRechargeCommodity(zhuanzhangList, i)
                } else {
                    addZhuanzhangCommodity(zhuanzhangList, i)
                }
            }
        }

        zhuanzhangItems.forEach {
            Log.d("test", "paylistzhuanzhang=${it.isSelect}/${it.googsInfo}")
        }

        // 未登录或首充用户：按当前支付方式显示首充优惠列表
        if (!isLogin()){
            // Promo visibility follows the active channel. If no channel is selected yet because
            // payment info has not arrived, none of these branches runs, and onPaymentInfoLoaded
            // fixes it later through show*List.
            if (isPaypalSelected()) {
                viewBinding().paypalPromoList.visibility = View.VISIBLE
                viewBinding().googlePromoList.visibility = View.GONE
                viewBinding().zhuanzhangPromoList.visibility = View.GONE
            } else if (isGooglePaySelected()){
                viewBinding().googlePromoList.visibility = View.VISIBLE
                viewBinding().paypalPromoList.visibility = View.GONE
                viewBinding().zhuanzhangPromoList.visibility = View.GONE
            } else if (isZhuanzhangSelected()){
                viewBinding().zhuanzhangPromoList.visibility = View.VISIBLE
                viewBinding().googlePromoList.visibility = View.GONE
                viewBinding().paypalPromoList.visibility = View.GONE
            }

            // 加载首充优惠卡片
            googlePromoAdapter.replaceItems(googlePromoItems)
            paypalPromoAdapter.replaceItems(paypalPromoItems)
            zhuanzhangPromoAdapter.replaceItems(zhuanzhangPromoItems)
        } else {
            // First-recharge users get promo cards for the active channel. Other logged-in users
            // have every promo card hidden, and their promo adapters are not refilled.
            if (userInfo.isFirstRecharge) {
                if (isPaypalSelected()) {
                    viewBinding().paypalPromoList.visibility = View.VISIBLE
                    viewBinding().googlePromoList.visibility = View.GONE
                    viewBinding().zhuanzhangPromoList.visibility = View.GONE
                } else if (isGooglePaySelected()){
                    viewBinding().googlePromoList.visibility = View.VISIBLE
                    viewBinding().paypalPromoList.visibility = View.GONE
                    viewBinding().zhuanzhangPromoList.visibility = View.GONE
                } else if (isZhuanzhangSelected()){
                    viewBinding().googlePromoList.visibility = View.GONE
                    viewBinding().paypalPromoList.visibility = View.GONE
                    viewBinding().zhuanzhangPromoList.visibility = View.VISIBLE
                }

                // 加载首充优惠卡片
                googlePromoAdapter.replaceItems(googlePromoItems)
                paypalPromoAdapter.replaceItems(paypalPromoItems)
                zhuanzhangPromoAdapter.replaceItems(zhuanzhangPromoItems)
            } else {
                // 非首充用户隐藏首充优惠卡片
                viewBinding().googlePromoList.visibility = View.GONE
                viewBinding().paypalPromoList.visibility = View.GONE
                viewBinding().zhuanzhangPromoList.visibility = View.GONE
            }
        }

        // 根据当前支付方式显示普通商品列表
        if (isPaypalSelected() == true){
            // Regular-list visibility is set the same way for logged-in and logged-out users.
            viewBinding().paypalList.visibility = View.VISIBLE
            viewBinding().googleList.visibility = View.GONE
            viewBinding().zhuanzhangList.visibility = View.GONE
        }else if (isGooglePaySelected() == true){
            viewBinding().googleList.visibility = View.VISIBLE
            viewBinding().paypalList.visibility = View.GONE
            viewBinding().zhuanzhangList.visibility = View.GONE
        } else if (isZhuanzhangSelected() == true) {
            viewBinding().googleList.visibility = View.GONE
            viewBinding().paypalList.visibility = View.GONE
            viewBinding().zhuanzhangList.visibility = View.VISIBLE
        }

        // 给 Adapter 喂数据
        googleAdapter.replaceItems(googleItems)
        paypalAdapter.replaceItems(paypalItems)
        // Each add* call above wrote its own channel's pick into the amount view, so the show*List
        // call that follows rewrites promo visibility and the amount for the active channel.
        zhuanzhangAdapter.replaceItems(zhuanzhangItems)
        // 底部价格按当前支付方式的选中商品显示（上面各渠道依次写过）
        if (isPaypalSelected()) showPaypalList() else if (isZhuanzhangSelected()) showZhuanzhangList() else if (isGooglePaySelected()) showGoogleList()
    }

    /** 支付方式配置加载完成 → 显示可用渠道并选中默认渠道 */
    private fun onPaymentInfoLoaded(activity: MRechargeActivity, info: PaymentInfo) {
        // channel lists the offered codes: 0 Google, 1 PayPal, 2 zhuanzhang. Other codes are
        // ignored, and options not listed keep their layout visibility.
        paypalAccount = info.paypal_account
        for (channel in info.channel) {
            when (channel) {
                0 -> viewBinding().googleOption.visibility = View.VISIBLE
                1 -> viewBinding().paypalOption.visibility = View.VISIBLE
                2 -> viewBinding().zhuanzhangOption.visibility = View.VISIBLE
            }
        }
        // default chooses the preselected channel using the same codes. Any other value leaves the
        // icons and selection flags unchanged.
        when (info.default) {
            0 -> {
                viewBinding().googleCheck.setImageResource(R.drawable.icon_checkmark_recharge)
                viewBinding().paypalCheck.setImageResource(R.drawable.icon_checkbox_unselected_recharge)
                viewBinding().zhuanzhangCheck.setImageResource(R.drawable.icon_checkbox_unselected_recharge)
                setGooglePaySelected(true)
                setPaypalSelected(false)
                setZhuanzhangSelected(false)
                // Only the regular lists are switched here. Promo lists and the amount wait for
                // show*List, either below or in onRechargeListLoaded.
                viewBinding().googleList.visibility = View.VISIBLE
                viewBinding().paypalList.visibility = View.GONE
                viewBinding().zhuanzhangList.visibility = View.GONE
            }
            1 -> {
                viewBinding().googleCheck.setImageResource(R.drawable.icon_checkbox_unselected_recharge)
                viewBinding().paypalCheck.setImageResource(R.drawable.icon_checkmark_recharge)
                viewBinding().zhuanzhangCheck.setImageResource(R.drawable.icon_checkbox_unselected_recharge)
                setPaypalSelected(true)
                setGooglePaySelected(false)
                setZhuanzhangSelected(false)
                viewBinding().paypalList.visibility = View.VISIBLE
                viewBinding().googleList.visibility = View.GONE
                viewBinding().zhuanzhangList.visibility = View.GONE
            }
            2 -> {
                viewBinding().googleCheck.setImageResource(R.drawable.icon_checkbox_unselected_recharge)
                viewBinding().paypalCheck.setImageResource(R.drawable.icon_checkbox_unselected_recharge)
                viewBinding().zhuanzhangCheck.setImageResource(R.drawable.icon_checkmark_recharge)
                setPaypalSelected(false)
                setGooglePaySelected(false)
                setZhuanzhangSelected(true)
                viewBinding().googleList.visibility = View.GONE
                viewBinding().paypalList.visibility = View.GONE
                viewBinding().zhuanzhangList.visibility = View.VISIBLE
            }
        }
        // 商品列表先到时，按默认渠道显示它（首充卡片、底部价格）
        if (googleItems.isNotEmpty() || paypalItems.isNotEmpty() || zhuanzhangItems.isNotEmpty()) {
            // Needed only when the pack list arrived first. At that point onRechargeListLoaded
            // could not show promo lists or the amount because no channel was selected yet.
            if (isPaypalSelected()) showPaypalList() else if (isZhuanzhangSelected()) showZhuanzhangList() else if (isGooglePaySelected()) showGoogleList()
        }
    }

    /** PayPal 订单创建成功 → 打开 PayPal 支付页 */
    private fun onPaypalOrderCreated(activity: MRechargeActivity, info: OrderInfo) {
        // Reports the order with the PayPal pick's product id and price. The !! requires a PayPal
        // pick, which pay() already dereferenced to create this order.
        presenter().reportOrder(info.order_no, selectedPaypalCommodity()!!.googsInfo.google_product_id, selectedPaypalCommodity()!!.googsInfo.price)
        val url = info.pay_url
        // orderNumber must be set before the launch below, because onPaymentResult confirms and
        // reports using this field.
        orderNumber = info.order_no
        // The price is stored per user and order so onPaymentResult can read it back for analytics
        // after the PayPal page returns.
        mmkv()?.putString(UserInfoManager.getUserId() + orderNumber,
            selectedPaypalCommodity()?.googsInfo?.price)
        val MMKV = AppPreferences.mmkv()
        MMKV?.encode(UserInfoManager.getUserId() + "paypal_order_num", orderNumber)
        // The order is registered with orderManager and marked "payed_not_completed" in the PayPal
        // order repository before the page opens. After a confirmed payment, onPaymentResult ends
        // it with orderEnd and removeOrder.
        MyApplication.orderManager().addOrder(orderNumber)
        MyApplication.instance().appViewModel().getPaypalOrderRepository().paypalPayOrder(orderNumber, "payed_not_completed", "")
        val intent = Intent(this, MPayPalActivity::class.java)
        intent.putExtra("orderNum", info.order_no)
        intent.putExtra("pay_url", url)
        // The result returns through paymentLauncher to onPaymentResult. paymentLauncher is
        // registered during construction, as registerForActivityResult requires before the
        // activity is started.
        paymentLauncher.launch(intent)

        Log.d("test", "orderNum=${info.order_no}, paypaldata=${selectedPaypalCommodity()!!.googsInfo.price}, payUrl=$url")
    }

    /** 转账订单创建成功 → 跳转 ZhuanzhangActivity（传递订单信息） */
    private fun onZhuanzhangOrderCreated(activity: MRechargeActivity, info: OrderInfo) {
        Log.d("test", "data=$info")
        // The order is passed as JSON in the order_info extra. No result is awaited from that
        // screen.
        hideLoading()
        val intent = Intent(this, ZhuanzhangActivity::class.java)
        intent.putExtra("order_info", GsonHelper.toJson(info))
        startActivity(intent)
    }

    /** Google 订单创建成功 → 拉起 Google 支付 */
    private fun onGoogleOrderCreated(commodityInfo: CommodityInfo, activity: MRechargeActivity, info: OrderInfo) {
        // The order number and product id are stored per user before the pay flow continues.
        presenter().reportOrder(info.order_no, selectedGoogleCommodity()!!.googsInfo.google_product_id, selectedGoogleCommodity()!!.googsInfo.price)
        mmkv()?.encode(UserInfoManager.getUserId() + "google_order_num", info.order_no)
        mmkv()?.encode(UserInfoManager.getUserId() + "google_product_id", selectedGoogleCommodity()!!.googsInfo.id)
        // When data is null, loading is hidden and a pay error with code 101 is reported against
        // the new order. Otherwise the same commodityInfo given to pay() is handed to
        // startGooglePay.
        if (null == commodityInfo.data) {
            hideLoading()
            Log.d("test", "未查到商品信息")
            presenter()?.reportPayError(info.order_no, 101, "未查询到谷歌商店商品信息")
        } else {
            // 拉起 Google 支付
            startGooglePay(info, commodityInfo, "googlePay")
        }
        Log.d("test", "google pay, commodityInfo=${commodityInfo}")
    }
    // endregion

    // ==========================================================================
    // region BaseMvpActivity 钩子实现

    /** 默认 Adapter */
    override fun createAdapter(): CommodityAdapter2 {
        // Empty adapter for the base class. The six grids use the adapters declared as fields.
        return CommodityAdapter2()
    }

    override fun initData() {
    }

    /** 返回底部价格文字（TextView） */
    override fun paymentAmountView(): TextView {
        // Every price update in this class writes to this view.
        return viewBinding().paymentAmount
    }

    /** 返回底部支付按钮（TextView） */
    override fun payButton(): TextView {
        return viewBinding().pay
    }

    /** 用户信息更新 → 显示金币余额并加载商品列表 */
    override fun onUserInfoChanged(userInfo1: UserInfo) {
        // Coins are shown as received. The pack list is requested on every user-info change, which
        // is why the reply clears all six lists first.
        viewBinding().coins.text = userInfo1.coins
        presenter().getRechargeList { activity, info ->
            // Each reply replaces the lists, so loads that overlap don't list a pack twice.
            googlePromoItems.clear()
            googleItems.clear()
            paypalPromoItems.clear()
            paypalItems.clear()
            zhuanzhangPromoItems.clear()
            zhuanzhangItems.clear()
            onRechargeListLoaded(userInfo1, activity, info)
        }
        val MMKV = AppPreferences.mmkv()
        // Either per-user success flag triggers the dialog once. Both flags are cleared before it
        // is shown, so the next user-info change does not repeat it.
        if (MMKV.decodeBool(UserInfoManager.getUserId() + "google_pay_success", false)
            || AppPreferences.mmkv()
                .decodeBool(UserInfoManager.getUserId() + "paypal_pay_success", false)
        ) {
            // Setting the shared progress LiveData to false hides loading through
            // onProgressChanged.
            MyApplication.instance().appViewModel().getShowProgressDialog().setValue(false)
            AppPreferences.mmkv()
                .encode(UserInfoManager.getUserId() + "google_pay_success", false)
            AppPreferences.mmkv()
                .encode(UserInfoManager.getUserId() + "paypal_pay_success", false)
            // These are the coins saved by onPaymentResult. An empty or missing value skips the
            // dialog, but the flags stay cleared.
            val coinsGet = AppPreferences.mmkv().getString(UserInfoManager.getUserId() + "google_pay_coins", "")
            if (!coinsGet.isNullOrEmpty()) {
                RechargeSuccessDialog.show(this, coinsGet)
            }
        }
    }

    /** 用支付方式创建订单，订单创建成功后按渠道继续支付 */
    override fun pay(commodityInfo: CommodityInfo?) {
        // A null argument does nothing. The order is created from the active channel's selected
        // pack, not from commodityInfo, which is used again only in the Google flow. The fifth
        // createOrder argument differs per channel: 1 for Google, 3 for PayPal, 4 for zhuanzhang.
        if (commodityInfo != null) {
            Log.d("test", "isSel=${isGooglePaySelected()}, paypal=${isPaypalSelected()}, zhuanzhang=${isZhuanzhangSelected()}")
            if (isGooglePaySelected()) {
                // sysId is read from MMKV on every call, is 0 if never stored, and is sent as
                // text.
                val sysId = AppPreferences.mmkv().decodeInt("sysId", 0)
                presenter().createOrder(
                    sysId.toString(), selectedGoogleCommodity()!!.googsInfo.id, novelId, chapterId, 1, contentType
                ) { activity, info -> onGoogleOrderCreated(commodityInfo, activity, info) }
            } else if (isPaypalSelected()) {
                val sysId = AppPreferences.mmkv().decodeInt("sysId", 0)
                presenter().createOrder(
                    sysId.toString(), selectedPaypalCommodity()!!.googsInfo.id, novelId, chapterId, 3, contentType
                ) { activity, info -> onPaypalOrderCreated(activity, info) }
            } else if (isZhuanzhangSelected()) {
                Log.d("test", "test zhuan")
                val sysId = AppPreferences.mmkv().decodeInt("sysId", 0)
                presenter().createOrder(
                    sysId.toString(), selectedZhuanzhangCommodity()!!.googsInfo.id, novelId, chapterId, 4, contentType
                ) { activity, info -> onZhuanzhangOrderCreated(activity, info) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resetting the flags lets the next pack list choose its first qualifying pack as the
        // default again. Without the reset, a reload after returning here would leave no pack
        // marked as selected.
        googlePromoAvailable = true
        paypalPromoAvailable = true
        zhuanzhangPromoAvailable = true
    }

    /** 全局数据监听 → 无用户信息时用本地信息刷新、网络异常时隐藏 loading、加载中时显示 loading */
    override fun initObserver() {
        super.initObserver()
        // When the app-wide user info has no value yet, the locally stored user info is used to
        // load the packs right away.
        if (MyApplication.instance().appViewModel().getUserInfo().getValue() == null) {
            onUserInfoChanged(UserInfoManager.getUserInfo())
        }
        // Both observers are tied to this activity's lifecycle.
        MyApplication.instance().appViewModel().getNetworkError().observe(this, ::onNetworkErrorChanged)
        MyApplication.instance().appViewModel().getShowProgressDialog().observe(this, ::onProgressChanged)
    }
    // endregion

    companion object {
        /**
         * A null context does nothing. Omitted ids default to 0, the same value initView falls
         * back to.
         */
        fun start(context: Context?, novelId: Int = 0, chapterId: Int = 0, contentType: Int = 0) {
            context?.let {
                val intent = Intent(it, MRechargeActivity::class.java)
                intent.putExtra("novel_id", novelId)
                intent.putExtra("chapter_id", chapterId)
                intent.putExtra("content_type", contentType)
                it.startActivity(intent)
            }
        }
    }

    /**
     * Callback carrying a single Int result.
     */
    interface IntCallback {
        fun onResult(value: Int)
    }

        // ---- PayPal 支付结果启动器 ----
    private val paymentLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onPaymentResult(result)
    }
}

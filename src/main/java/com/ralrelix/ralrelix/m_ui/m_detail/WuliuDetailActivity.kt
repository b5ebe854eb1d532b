/*
 * Shows logistics and order details for the order whose id arrives in the intent extra "id".
 * initData stores that id in orderId and asks the presenter to load it. The presenter's callback
 * hands the WuliuInfo to showWuliuInfo, which fills both the tracking panel and the order panel.
 * Pull-to-refresh reloads with the same orderId, and tapping either number field copies its text
 * to the clipboard.
 */
package com.ralrelix.ralrelix.m_ui.m_detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import mvp.WuliuDetailPresenter
import app.binding.LogisticsBinding
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.WuliuInfo
import base.BaseMvpActivity2
import com.scwang.smart.refresh.layout.api.RefreshLayout
import java.text.SimpleDateFormat
import java.util.Date

class WuliuDetailActivity : BaseMvpActivity2<WuliuDetailPresenter<WuliuDetailActivity>, LogisticsBinding>(R.layout.activity_wuliu) {
    /**
     * Empty until initData reads the "id" extra, and stays empty if that extra is missing; refresh
     * reuses whatever value it holds.
     */
    var orderId: String = ""

    override fun initArgs(savedInstanceState: Bundle?) {

    }

    override fun initView() {
        binding.topBar.backLayout.visibility = View.VISIBLE
        binding.topBar.backIcon.setImageResource(R.drawable.ic_chevron_left_gray)
        binding.topBar.titleText.text = getString(R.string.erweima_geiren0)
        Log.d("test11", "id=${intent.getStringExtra("id")}")

        binding.rlWuliu.setOnRefreshListener { refreshLayout -> onRefresh(refreshLayout) }
        // Errors posted to the app-wide view model only dismiss the loading indicator here; no
        // message is shown.
        MyApplication.instance().appViewModel().otherErrorMessage.observe(this) { errMessage -> onOtherError(errMessage) }
    }

    override fun initData() {
        Log.d("test11", "id=${intent.getStringExtra("id")}")

        intent.getStringExtra("id")?.let { orderId = it }

        initTopBar()
        loadWuliuDetail(orderId)
    }

    override fun initListener() {
        binding.topBar.backLayout.setOnClickListener { onBackClick(it) }
        binding.orderNum.setOnClickListener { copyTrackNo(it) }
        binding.dingdanNum.setOnClickListener { copyOrderNo(it) }
    }

    /**
     * The presenter invokes the lambda with the activity and the loaded WuliuInfo, and both are
     * passed unchanged to showWuliuInfo.
     */
    private fun loadWuliuDetail(id: String){
        presenter.loadWuliuInfo(id) { activity, data->
            showWuliuInfo(activity,data)
        }
    }

    private fun showWuliuInfo(activity: WuliuDetailActivity, data: WuliuInfo){
        hideLoading()
        // Only when both the carrier name and the tracking number are null or empty do the
        // tracking fields show the nil2 placeholder; if either one has a value, the else branch
        // runs. copyTrackNo checks for that same placeholder text.
        if (data.track_name.isNullOrEmpty()&&data.track_no.isNullOrEmpty()){
            binding.clDingdan.visibility= View.VISIBLE
            binding.clWuliu.visibility= View.VISIBLE
            binding.orderName.text =getString(R.string.nil2)
            binding.orderNum.text = getString(R.string.nil2)
            binding.dingdanNum.text=data.order_no
            // pay_time is multiplied by 1000 because Date expects milliseconds, so a pay_time of 2
            // becomes 2000 ms; the HH pattern gives a 24-hour clock.
            binding.dingdanTime.text= SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(data.pay_time*1000))
            binding.dingdanDizhi.text=data.address
            binding.dingdanShouhuo.text="${data.name} ${data.phone}"
        }else{
            binding.clDingdan.visibility= View.VISIBLE
            binding.clWuliu.visibility= View.VISIBLE
            binding.orderName.text =data.track_name
            binding.orderNum.text = data.track_no
            binding.dingdanNum.text=data.order_no
            binding.dingdanTime.text= SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(data.pay_time*1000))
            binding.dingdanDizhi.text=data.address
            binding.dingdanShouhuo.text="${data.name} ${data.phone}"
        }

    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        // finishRefresh(3000) ends the refresh animation after a 3000 ms delay, whenever the
        // reload actually finishes.
        refreshLayout.finishRefresh(3000)
        loadWuliuDetail(orderId)
    }

    private fun onOtherError(message: String) {
        hideLoading()
    }


    private fun onBackClick(view: View) {
        finish()
    }

    private fun copyTrackNo(view: View) {
        // Comparing against the placeholder means the no-tracking case copies nothing and shows no
        // toast.
        if (binding.orderNum.text!=getString(R.string.nil2)){
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("dingdanhao", binding.orderNum.text)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(this, getString(R.string.fuzhicg), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Unlike copyTrackNo, this copies the order number with no placeholder check.
     */
    private fun copyOrderNo(view: View) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("dingdanhao", binding.dingdanNum.text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, getString(R.string.fuzhichenggong), Toast.LENGTH_SHORT).show()
    }

}

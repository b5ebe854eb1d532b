/*
 * Shows a limited-time free book list in a three-column grid, with a countdown to the end of the
 * offer. initData sets up the adapter, observes CountdownManager's remaining time and asks the
 * presenter for FreeLimitInfo. updateFreeLimitInfo then starts the countdown and fills the list,
 * and each countdown value flows through updateCountdown, which formats it with
 * formatRemainingTime. When time runs out, the countdown panel is swapped for the ended panel and
 * the manager is stopped. Tapping a book unlocks it through the presenter before opening it for
 * reading.
 */
package com.ralrelix.ralrelix.m_ui.m_free

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import adapters.FreeLimitAdapter
import mvp.FreeLimitPresenter
import app.binding.FreeLimitBinding
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.FreeLimitInfo
import com.ralrelix.ralrelix.m_entity.NovelInfo
import com.ralrelix.ralrelix.m_entity.SimpleReturn
import toast.ToastUtil
import util.CountdownManager
import app.util.TimeFormatter
import base.BaseMvpActivity2

class FreeLimitActivity : BaseMvpActivity2<FreeLimitPresenter<FreeLimitActivity>, FreeLimitBinding>(R.layout.activity_free_limit) {
    val adapter = FreeLimitAdapter(this)

    override fun initArgs(savedInstanceState: Bundle?) {

    }

    override fun initView() {
        // The VIP entry is visible only when the userLevel string resource equals "3". It is read
        // from resources, not from any user data.
        if (getString(R.string.userLevel)=="3"){
            binding?.vipEntry?.visibility=View.VISIBLE
        }else{
            binding?.vipEntry?.visibility=View.GONE
        }
    }

    override fun initData() {
        // 设置RecyclerView为三列显示
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(itemClickListener)

        // 监听倒计时变化
        CountdownManager.remainingTime().observe(this) { remainingTime ->
            updateCountdown(remainingTime)
        }
        // The countdown observer is registered before the load, so a countdown started in
        // updateFreeLimitInfo is already observed.
        presenter.loadFreeLimitInfo({ activity, data ->
            updateFreeLimitInfo(activity, data)
        })
    }

    override fun initListener() {
        binding.backButton.setOnClickListener { onBackClick(it) }
        setupPlaceholder()
    }

    /**
     * On a book tap, unlockBook is called with the book id and 0. Only in its callback is the
     * bookshelf refresh flag set, a toast shown and the book opened from the tapped view.
     */
    val itemClickListener = object : FreeLimitAdapter.OnItemClickListener {
        override fun onItemClick(
            view: View, data: NovelInfo
        ) {
            presenter?.unlockBook(data.book_id, 0) { activity, res ->
                MyApplication.instance().appViewModel().isRefreashBookShelf().setValue(true)
                ToastUtil.show(getString(R.string.shujukailjiaoc))
                data.goReadActivity(view,false)
            }
        }

    }

    /**
     * 更新倒计时显示
     */
    private fun updateCountdown(remainingTime: Long) {
        // At zero or below, hours, minutes and seconds are reset to "00" but the day text keeps
        // its last value. The ended panel replaces the countdown and the manager is stopped.
        if (remainingTime > 0) {
            // 格式化剩余时间
            val timeStr = formatRemainingTime(remainingTime)

            // 更新倒计时显示
            binding.dayText.text = resources.getString(R.string.tiantiantian, timeStr[0])
            // timeStr holds days, hours, minutes and seconds in that order. Only the day value is
            // wrapped in the tiantiantian format string.
            binding.hourText.text = timeStr[1]
            binding.minuteText.text = timeStr[2]
            binding.secondText.text = timeStr[3]
        } else {
            binding.hourText.text = "00"
            binding.minuteText.text = "00"
            binding.secondText.text = "00"
            binding.countdownLayout.visibility = View.GONE
            binding.endedLayout.visibility = View.VISIBLE
            // 限免已结束，停止倒计时
            CountdownManager.stop()
        }
    }

    /**
     * 更新限免信息
     */
    private fun updateFreeLimitInfo(activity: FreeLimitActivity, data: FreeLimitInfo) {
        // 更新倒计时
        if (data.remaining_time > 0) {
            // Starting the manager feeds the observer set up in initData. A non-positive
            // remaining_time never starts it and only shows the ended panel.
            CountdownManager.start(data.remaining_time)
            binding.countdownLayout.visibility = View.VISIBLE
            binding.endedLayout.visibility = View.GONE
        } else {
            binding.countdownLayout.visibility = View.GONE
            binding.endedLayout.visibility = View.VISIBLE
        }

        // 更新时间范围
        binding.timeRangeText.text = resources.getString(
            R.string.xianmiankaishiya, TimeFormatter.formatTime(data.start_time),
            TimeFormatter.formatTime(data.end_time)
        )

        // 更新书籍列表
        data.items?.let {
            // A null or empty item list leaves the adapter untouched, so any earlier data stays
            // visible.
            if (it.size > 0) {
                if (it.isNotEmpty()){
                    binding.recyclerView.visibility = View.VISIBLE
                }else{
                    binding.recyclerView.visibility = View.GONE
                }
                adapter.setData(it)
            }
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun setupPlaceholder() {

    }

    /**
     * 格式化剩余时间
     * @param totalSeconds 剩余时间（秒）
     */
    fun formatRemainingTime(totalSeconds: Long): List<String> {
        // Splits the seconds into days, hours (0-23), minutes and seconds, and zero-pads each
        // value below 10. Days of 10 or more are not padded, so 100 days stays "100". Example:
        // 90061 is 86400+3600+60+1, which gives "01","01","01","01".
        val seconds = totalSeconds % 60
        val minutes = (totalSeconds / 60) % 60
        val hours = (totalSeconds / 3600) % 24
        val days = totalSeconds / (24 * 3600)
        val dayText = if (days<10){"0$days"}else{days.toString()}
        val hourText = if (hours<10){"0$hours"}else{hours.toString()}
        val minuteText = if (minutes<10){"0$minutes"}else{minutes.toString()}
        val secondText = if (seconds<10){"0$seconds"}else{seconds.toString()}
        return listOf(dayText,hourText,minuteText,secondText)
    }
}

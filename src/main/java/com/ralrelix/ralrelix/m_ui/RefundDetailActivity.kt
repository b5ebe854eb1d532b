/*
 * Shows the details of one refund request, chosen by the "id" intent extra. initData reads the id,
 * shows the loading indicator and calls loadDetail. initView sets up the title bar,
 * pull-to-refresh and a horizontal image list. loadDetail asks the presenter for the record, and
 * its callback fills the text fields, shows or hides the reply rows and maps the status code to a
 * label and colour. It then rebuilds imageList from the comma-separated images string and gives
 * the adapter a copy. refundId is shared by initData and the refresh listener, so a refresh
 * fetches the same record again.
 */
package com.ralrelix.ralrelix.m_ui

import app.adapter.ImageAdapter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseMvpActivity2
import app.callback.ResultCallback
import com.ralrelix.ralrelix.R
import app.binding.RefundDetailBinding
import androidx.annotation.RequiresApi
import app.api2.RefundRequest
import app.util.TimeFormatter

class RefundDetailActivity : BaseMvpActivity2<RefundRequest<RefundDetailActivity>, RefundDetailBinding>(R.layout.activity_refund_detail) {
    /**
     * Stays empty until initData copies the "id" extra; if the extra is missing, the empty id is
     * what gets requested.
     */
    private var refundId = ""
    /**
     * Reused across loads: cleared at the start of each callback and refilled from the images
     * string.
     */
    var imageList = mutableListOf<String>()
    lateinit var imageAdapter: ImageAdapter


    override fun initBundle(savedInstanceState: Bundle?) {
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun initData() {
        intent.getStringExtra("id")?.let { refundId = it }
        showLoading()
        loadDetail(refundId)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun initView() {
        binding().titleBar.backLayout.visibility = View.VISIBLE
        binding().titleBar.backIcon.setImageResource(R.drawable.back_icon)
        binding().titleBar.titleText.setText("退款詳情")
        binding().titleBar.backLayout.setOnClickListener { finish() }

        // 下拉刷新
        binding().refreshLayout.setOnRefreshListener {
            // Asks the layout to close the refresh indicator after 3000 ms, whenever the request
            // returns, then reloads the record with the stored id.
            it.finishRefresh(3000)
            loadDetail(refundId)
        }

        imageAdapter = ImageAdapter()
        binding().rvImages.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding().rvImages.adapter = imageAdapter
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun loadDetail(refundId: String) {
        // The callback ignores its first argument and uses only the refund object; hideLoading
        // clears the indicator that initData showed.
        presenter().loadRefundDetail(refundId, ResultCallback { _, refund ->
            hideLoading()
            imageList.clear()
            binding().tvOrderNo.setText(refund.order_no)
            binding().tvOpinion.setText(refund.opinion)

            binding().tvAddTime.text = TimeFormatter.formatTime(refund.add_time)
            // The reply label and text appear only for a non-empty reply_message, so a refresh
            // that returns no reply hides them again.
            if (refund.reply_message.isNotEmpty()) {
                binding().tvReplyLabel.visibility = View.VISIBLE
                binding().tvReplyMessage.visibility = View.VISIBLE
                binding().tvReplyMessage.setText(refund.reply_message)
            } else {
                binding().tvReplyLabel.visibility = View.GONE
                binding().tvReplyMessage.visibility = View.GONE
            }
            // A reply_time of "0" counts as no reply yet; any other string shows the reply-time
            // row.
            if (refund.reply_time != "0") {
                Log.d("test", "no")
                binding().tvReplyTime.visibility = View.VISIBLE
                binding().tvReplyTimeLabel.visibility = View.VISIBLE
            } else {
                Log.d("test", "yes")
                binding().tvReplyTime.visibility = View.GONE
                binding().tvReplyTimeLabel.visibility = View.GONE
            }
            // The text is set in both branches, so reply_time must parse as a Long even when it is
            // "0" and the row is hidden; otherwise toLong throws.
            binding().tvReplyTime.text = TimeFormatter.formatTime(refund.reply_time.toLong())

            // Codes 0 to 3 each set a label and a colour, and 1 and 3 share the same colour
            // resource; any other code matches no branch and leaves tvStatus as it was.
            when (refund.status) {
                0 -> {
                    binding().tvStatus.setText("審核中")
                    binding().tvStatus.setTextColor(getColor(R.color.color_feab14))
                }

                1 -> {
                    binding().tvStatus.setText("已通過")
                    binding().tvStatus.setTextColor(getColor(R.color.color_32d58e))
                }

                2 -> {
                    binding().tvStatus.setText("已駁回")
                    binding().tvStatus.setTextColor(getColor(R.color.color_ff4060))
                }

                3 -> {
                    binding().tvStatus.setText("退款中")
                    binding().tvStatus.setTextColor(getColor(R.color.color_32d58e))
                }
            }

            Log.d("test", "images=${refund.images}")
            // Gives one entry per comma-separated part: "a.jpg,b.jpg" adds two entries, and an
            // empty string adds one empty entry.
            refund.images.split(",").forEach {
                imageList.add(it)
            }
            Log.d("test", "imageList=${imageList}")
            // A copy, so a refresh's list differs from the one the adapter holds and is shown.
            imageAdapter.submitList(imageList.toMutableList())
        })
    }

    override fun bindEvents() {
    }
}

/*
 * Shows hot goods in a two-column grid, 10 per page, with pull-to-refresh and load-more. initData
 * shows the loading indicator and fetches page 1. The listeners set pageNo and call loadGoods. Its
 * callback clears goodsList on page 1, appends the page's items and submits a copy to the adapter.
 * Any emission of the application-wide otherErrorMessage also hides the loading indicator.
 */
package com.ralrelix.ralrelix.m_ui

import app.adapter.JiFenShangPinAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import base.BaseMvpActivity2
import base.JiFenClickCallback
import com.android.baselib.network.protocol.BaseListInfo
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.JiFenShangPinInfo
import app.binding.RemenShangpinBinding
import presenter.HotGoodsRequest

class RemenShangpinActivity : BaseMvpActivity2<HotGoodsRequest<RemenShangpinActivity>, RemenShangpinBinding>(R.layout.activity_remen_shangpin) {

    private var pageNo = 1
    /**
     * Holds all pages loaded since the last page-1 response.
     */
    private var goodsList = mutableListOf<JiFenShangPinInfo>()
    private lateinit var remenshangpinAdapter : JiFenShangPinAdapter
    override fun initBundle(savedInstanceState: Bundle?) {

    }

    override fun initData() {
        showLoading()
        loadGoods()
    }

    override fun initView() {
        // 设置状态栏占位高度
        val statusBarHeightId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (statusBarHeightId > 0) {
            binding().titleBar.statusBarView.layoutParams.height = resources.getDimensionPixelSize(statusBarHeightId)
        }

        // 设置标题和返回按钮
        binding().titleBar.backLayout.visibility = View.VISIBLE
        binding().titleBar.backIcon.setImageResource(R.drawable.back_icon)
        binding().titleBar.titleText.text = getString(R.string.text_hot_goods)

        remenshangpinAdapter = JiFenShangPinAdapter(object : JiFenClickCallback{
            override fun onItemClick(position: Int) {
                // 点击不做处理
            }
        })
        // Two items per row.
        binding().rvGoods.layoutManager = GridLayoutManager(this@RemenShangpinActivity, 2)
        binding().rvGoods.adapter = remenshangpinAdapter

        // 下拉刷新
        binding().refreshLayout.setOnRefreshListener {
            // Schedules the indicator to close after 3000 ms; the callback's finishRefresh also
            // runs once the response arrives.
            it.finishRefresh(3000)
            pageNo = 1
            loadGoods()
        }


        // 上拉加载更多
        binding().refreshLayout.setOnLoadMoreListener {
            it.finishLoadMore(3000)
            // Moves to the next page before the request; the callback then appends rather than
            // clears, because pageNo is no longer 1.
            pageNo += 1
            loadGoods()
        }

        // Observing is tied to this activity's lifecycle, and every emission hides the loading
        // indicator, whatever the message.
        MyApplication.instance().appViewModel().otherErrorMessage.observe(this){
            hideLoading()
        }
    }

    private fun loadGoods() {
        presenter().loadHotGoods(pageNo,10){ _, baseListInfo: BaseListInfo<JiFenShangPinInfo> ->
            hideLoading()
            //刷新完成
            binding().refreshLayout.finishRefresh()
            binding().refreshLayout.finishLoadMore()

            // Page 1 replaces the list, and later pages append to it; null items add nothing and
            // submit nothing.
            if (pageNo == 1) goodsList.clear()
            baseListInfo.items?.let {
                goodsList.addAll(it)
                remenshangpinAdapter.submitList(goodsList.toMutableList())
            }

        }
    }

    override fun bindEvents() {
        // The back handler is set here, while initView only makes the back button visible.
        binding().titleBar.backLayout.setOnClickListener { finish() }
    }
}

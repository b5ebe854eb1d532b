/*
 * Shows a points store screen on a two-column grid built from four adapters joined in one
 * ConcatAdapter: jiFenTopAdapter showing the user's points, jiFenReMenAdapter, a title adapter,
 * and the paged shangPinList. The presenter fetches the ReMen items, the shangPin pages and the
 * points, and each callback writes into its own adapter. Pull-to-refresh resets pageNum to 1 and
 * refetches both lists. Load-more advances pageNum and appends the next page. A scroll listener
 * fades the title bar in over the first 100dp of scroll, then swaps the back icon and title colour
 * once the bar is opaque.
 */
package com.ralrelix.ralrelix.m_ui

import com.scwang.smart.refresh.layout.api.RefreshLayout
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.JiFenReMenAdapter
import app.adapter.JiFenShangPinAdapter
import adapters.JiFenShangChengTitleAdapter
import adapters.JiFenTopAdapter
import presenters.ShopPresenter
import base.BaseMvpActivity2
import base.JiFenClickCallback
import app.binding.ActivityShangChengBinding
import com.android.baselib.network.protocol.BaseListInfo
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.UserInfo
import com.ralrelix.ralrelix.m_entity.JiFenShangPinInfo
import com.ralrelix.ralrelix.m_ui.m_detail.JifenshangpinDetailActivity

class ShangChengActivity: BaseMvpActivity2<ShopPresenter<ShangChengActivity>, ActivityShangChengBinding>(R.layout.activity_shang_cheng) {

    private lateinit var jiFenTopAdapter: JiFenTopAdapter
    private lateinit var jiFenReMenAdapter: JiFenReMenAdapter
    private lateinit var jiFenShangChengTitleAdapter: JiFenShangChengTitleAdapter
    private lateinit var jiFenShangChengShangPinAdapter: JiFenShangPinAdapter

    /**
     * Running sum of every dy reported by onScrolled, so it tracks how far in pixels the list has
     * moved from the top; it drives the title bar alpha.
     */
    private var scrollOffset = 0

    private var cachedList = mutableListOf<JiFenShangPinInfo>()

    private var shangPinList = mutableListOf<JiFenShangPinInfo>()

    /**
     * Page fetched by requestShangPinList; while it is 1, onShangPinLoaded replaces the list
     * instead of appending to it.
     */
    private var pageNum = 1

    override fun initBundle(savedInstanceState: Bundle?) {
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initView() {
        // A positive shop_id extra opens the detail screen for that id straight away, on top of
        // this screen, which still finishes its own setup underneath.
        val id=intent.getIntExtra("shop_id",0)
        if(id>0){
            var intent=Intent(this,JifenshangpinDetailActivity::class.java)
            intent.putExtra("id",id)
            startActivity(intent)
        }

        // Looks up the platform status_bar_height dimen so the title bar can reserve room for the
        // status bar.
        val resourceId: Int = resources.getIdentifier(
            "status_bar_height",
            "dimen", "android"
        )
        if (resourceId > 0) {
            val height: Int = resources
                .getDimensionPixelSize(resourceId)
            // 顶部bar和 状态栏填充高度
            binding.titleBar.statusBarView.layoutParams.height = height
        }
        // 工具箱高度
        val statusBarHeight: Int = resources.getDimensionPixelSize(resourceId)
        // The toolbar height is the status bar plus 48dp; for example, a 72px status bar at
        // density 3 gives 72 + 144 = 216px.
        binding.titleBar.toolbarContainer.layoutParams.height =
            statusBarHeight + (resources.displayMetrics.density * 48).toInt()

        binding.titleBar.statusBarView.visibility=View.VISIBLE
        binding.titleBar.backButton.visibility=View.VISIBLE
        binding.titleBar.backIcon.setImageResource(R.drawable.fanhui_icon)

        binding.titleBar.titleText.text= getString(R.string.jifenduihuan)
        binding.titleBar.titleText.setTextColor(getColor(R.color.white))

        jiFenTopAdapter= JiFenTopAdapter()

        jiFenReMenAdapter= JiFenReMenAdapter(object :JiFenClickCallback{
            override fun onItemClick(position: Int) {
                // A ReMen click only reports the position to the presenter; the callback body is
                // empty, so nothing changes on screen.
                presenter.recordShopClick(position){}
            }
        })
        jiFenShangChengTitleAdapter= JiFenShangChengTitleAdapter()
        jiFenShangChengShangPinAdapter= JiFenShangPinAdapter {}

        val gridLayoutManager=GridLayoutManager(this,2)
        gridLayoutManager.spanSizeLookup = HeaderSpanSizeLookup()
        binding.recyclerView.layoutManager=gridLayoutManager

        var adapters=arrayOf(
            jiFenTopAdapter,
            jiFenReMenAdapter,
            jiFenShangChengTitleAdapter,
            jiFenShangChengShangPinAdapter
        )

        // The array order fixes the order on screen and the global positions that
        // HeaderSpanSizeLookup receives.
        binding.recyclerView.adapter=ConcatAdapter(*adapters)


        binding.refreshLayout.setOnRefreshListener {
            refresh->
            onRefresh(refresh)
        }

        binding.refreshLayout.setOnLoadMoreListener {
            refresh->
            onLoadMore(refresh)
        }

        MyApplication.instance.sharedViewModel.otherErrorMessage.observe(this) {
            onErrorMessage(it)
        }
    }

    private fun onErrorMessage(it: String) {
        hideLoading()
    }

    private fun onLoadMore(refresh: RefreshLayout) {
        // finishLoadMore(3000) ends the animation after 3s at most, and onShangPinLoaded ends it
        // sooner when data arrives; pageNum is raised before the request so that the next page is
        // fetched.
        refresh.finishLoadMore(3000);
        pageNum++
        requestShangPinList()
    }

    private fun onRefresh(refresh: RefreshLayout) {
        refresh.finishRefresh(3000)
        // Resetting to 1 makes onShangPinLoaded drop the old items before adding the first page.
        pageNum=1
        requestReMenList()
        requestShangPinList()
    }

    override fun initData() {
        setupStatusBar()
        requestReMenList()
        requestShangPinList()
    }

    private fun requestShangPinList() {
        presenter.loadShangPinList(pageNum,10){
            _,data->
            onShangPinLoaded(data)
        }
    }

    private fun onShangPinLoaded(data: BaseListInfo<JiFenShangPinInfo>) {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        // Example: after a refresh, pageNum is 1, so 10 shown items are replaced by the new page;
        // a load-more with pageNum 2 then appends, giving 20. An empty page leaves the list
        // unchanged but still resubmits it.
        if(pageNum==1){
            shangPinList.clear()
        }
        if(data.items.size>0) {
            shangPinList.addAll(data.items)
        }
        // A fresh copy is passed so the adapter never holds the same mutable list that this method
        // keeps appending to.
        jiFenShangChengShangPinAdapter.submitList(shangPinList.toMutableList())
    }

    private fun requestReMenList() {
        presenter.loadReMenList(1,2){
            _,data->
            onReMenLoaded(data)
        }
    }

    private fun onReMenLoaded(data: BaseListInfo<JiFenShangPinInfo>) {
        // hideLoading runs only here and in onErrorMessage, so the loading indicator stays until
        // the ReMen list or an error arrives.
        hideLoading()
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        // Items are replaced in place and the whole adapter is redrawn; a null items field leaves
        // the previous items showing.
        if(data.items!=null){
            jiFenReMenAdapter.items.clear()
            jiFenReMenAdapter.items.addAll(data.items)
            jiFenReMenAdapter.notifyDataSetChanged()
        }
    }

    override fun initListener() {
        binding.titleBar.backButton.setOnClickListener {
            onBackClick(it)
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollOffset += dy
                // Example at density 2: the threshold is 200px, so a scrollOffset of 50 gives
                // alpha 0.25, and 200 or more gives alpha 1 with the dark back icon.
                if (scrollOffset == 0) {
                    binding.titleBar.toolbarContainer.alpha = 0f
                    binding.titleBar.backIcon.setImageResource(R.drawable.fanhui_icon)
                    binding.titleBar.titleText.setTextColor(resources.getColor(R.color.white))
                } else if (scrollOffset < 100 * resources.displayMetrics.density) {
                    // 计算当前透明度
                    val alpha = scrollOffset / (100 * resources.displayMetrics.density)
                    binding.titleBar.toolbarContainer.alpha = alpha
                } else {
                    // 透明度达到最大值
                    binding.titleBar.toolbarContainer.alpha = 1f
                    binding.titleBar.backIcon.setImageResource(R.drawable.fanhui_icon_hei)
                    binding.titleBar.titleText.setTextColor(resources.getColor(R.color.gongnengying))
                }
            }
        })
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Points reload on every resume, so returning from another screen shows the current
        // balance.
        presenter.loadPoints(){
                _,data->
            onPointsLoaded(data)
        }
    }

    private fun onPointsLoaded(data: UserInfo) {
        if(data.points!=null){
            jiFenTopAdapter.setPoints(data.points.toString())
            jiFenTopAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Positions are global across the ConcatAdapter, so positions 0 to 2 span both columns
     * whichever adapter supplies them; from position 3 on, each item takes one of the two columns.
     */
    class HeaderSpanSizeLookup: GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // items up to position 2 take both columns, the rest one column each
            return if (position > 2) 1 else 2
        }
    }


}

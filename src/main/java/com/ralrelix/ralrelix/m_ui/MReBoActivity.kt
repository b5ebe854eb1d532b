/*
 * Shows a two-column grid of ranked videos whose source is picked by the integer extra
 * "IntentRankType". initView reads that extra into rankType, sets the title and wires the grid and
 * the refresh listeners, and loadInitialData calls loadList. loadList reads rankType and pageNo at
 * call time and routes to one of three API calls. Type 0 replaces the grid with each response,
 * while types 1 and 2 append each page to their own list. Pull-to-refresh resets pageNo to 1 and
 * load-more increments it before calling loadList again.
 */
package com.ralrelix.ralrelix.m_ui

import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.adapter.ReBoAdapter2
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.GridLayoutManager
import app.api2.VideoRecommendApi
import base.BaseMvpActivity2
import app.binding.ActivityReBoBinding
import com.android.baselib.network.protocol.BaseListInfo
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.VideoInfo

class MReBoActivity : BaseMvpActivity2<VideoRecommendApi, ActivityReBoBinding>(
    R.layout.activity_re_bo
) {
    lateinit var mReBoAdapter: ReBoAdapter2

    lateinit var animation: Animation

    /**
     * 0 selects the trending videos, 1 the VIP ratings, and any other value the free ratings. It
     * also picks the title.
     */
    private var rankType = 0

    /**
     * Page requested by types 1 and 2. It starts at 1 and a refresh sets it back to 1. Type 0 does
     * not send it.
     */
    private var pageNo = 1

    /**
     * Accumulated pages for type 1. They are cleared only when a response arrives while pageNo is
     * 1.
     */
    private val typeOneVideos: MutableList<VideoInfo> = ArrayList()

    private val typeTwoVideos: MutableList<VideoInfo> = ArrayList()

    override fun loadInitialData() {
        loadList()
    }

    override fun onPreCreate(savedInstanceState: Bundle?) {}

    override fun initView() {

        mView.titleBar.titleText.setText(getString(R.string.new_videos))
        // A missing extra gives 0, the new-videos list.
        rankType = intent.getIntExtra("IntentRankType", 0)
        if (rankType == 0) {
            mView.titleBar.titleText.setText(getString(R.string.new_videos))
        } else if (rankType == 1) {
            mView.titleBar.titleText.setText(getString(R.string.idol_videos))
        } else {
            mView.titleBar.titleText.setText(getString(R.string.hot_videos))
        }

        mView.titleBar.backButton.setVisibility(View.VISIBLE)
        mReBoAdapter = ReBoAdapter2()
        // Two columns.
        mView.recyclerView.setLayoutManager(GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false))
        mView.recyclerView.setAdapter(mReBoAdapter)
        mView.refreshLayout.setOnRefreshListener { onRefresh(it) }
        mView.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }

        // loadingLayout stays visible with this spinning icon until a result handler hides it.
        animation =
            AnimationUtils.loadAnimation(MyApplication.getAppContext(), R.anim.loading_rotate_animation)
        mView.loadingIcon.startAnimation(animation)
    }

    private fun loadList() {
        if (rankType == 0) {

            // The request passes a fixed 0 and no pageNo, so load-more does not change it, and
            // showAllResult replaces the grid instead of extending it.
            mApi.getTrendingVideos(0) { _, data: BaseListInfo<VideoInfo> -> showAllResult(data) }
        } else if (rankType == 1) {

            mApi.getVipRatings(
                0, pageNo,
            ) { _, data: BaseListInfo<VideoInfo> ->
                appendTypeOneResult(
                    data
                )
            }
        } else {

            mApi.getFreeRatings(0, pageNo)
            { _, data: BaseListInfo<VideoInfo> ->
                appendTypeTwoResult(
                    data
                )
            }
        }
    }

    override fun initListener() {
        mView.titleBar.backButton.setOnClickListener { onBackClick(it) }
    }

    /**
     * Used for type 0. It shows the response items directly and shows the empty view when they are
     * null or empty.
     */
    private fun showAllResult(data: BaseListInfo<VideoInfo>) {
        mView.refreshLayout.finishRefresh()
        mView.loadingLayout.setVisibility(View.INVISIBLE)
        if (!data.items.isNullOrEmpty()) {
            mView.emptyLayout.setVisibility(View.INVISIBLE)
        } else {
            mView.emptyLayout.setVisibility(View.VISIBLE)
        }
        mReBoAdapter.submitList(data.items)
    }

    private fun appendTypeOneResult(data: BaseListInfo<VideoInfo>) {
        mView.refreshLayout.finishRefresh()
        // Example: page 1 brings 20 items, load-more sets pageNo to 2, and 20 more make 40. A
        // refresh sets pageNo back to 1, so the next response clears the list back to 20.
        if (pageNo == 1) {
            typeOneVideos.clear()
        }
        typeOneVideos.addAll(data.items)
        mView.loadingLayout.setVisibility(View.INVISIBLE)
        if (!typeOneVideos.isEmpty()) {
            mView.emptyLayout.setVisibility(View.INVISIBLE)
        } else {
            mView.emptyLayout.setVisibility(View.VISIBLE)
        }
        // A copy is submitted so the adapter gets a new list instance for every page, not the same
        // mutable list that later pages change.
        mReBoAdapter.submitList(typeOneVideos.toMutableList())
    }

    private fun appendTypeTwoResult(data: BaseListInfo<VideoInfo>) {
        mView.refreshLayout.finishRefresh()
        if (pageNo == 1) {
            typeTwoVideos.clear()
        }
        typeTwoVideos.addAll(data.items)

        mView.loadingLayout.setVisibility(View.INVISIBLE)
        if (!typeTwoVideos.isEmpty()) {
            mView.emptyLayout.setVisibility(View.INVISIBLE)
        } else {
            mView.emptyLayout.setVisibility(View.VISIBLE)
        }
        mReBoAdapter.submitList(typeTwoVideos.toMutableList())
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        // The indicator closes after 2000 ms even if no response arrives. A response closes it
        // earlier through finishRefresh.
        refreshLayout.finishRefresh(2000)
        // A refresh reloads from the first page so the lists get cleared
        pageNo = 1
        loadList()
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // The result handlers only call finishRefresh, so this delayed call is what closes the
        // load-more indicator.
        refreshLayout.finishLoadMore(2000)
        pageNo += 1
        loadList()
    }

    private fun onBackClick(v: View?) {
        finish()
    }


}

/*
 * Shows the detail page for a points-store product. initData reads an integer "id" extra and asks
 * the presenter for that product. The presenter's callback fills the text views and both image
 * adapters, and copies the product fields into the activity's string properties. Those properties
 * are what the exchange button later hands to ProductConfirmSheet. The callback uses topAdapter
 * and bottomAdapter, which exist only after initView has assigned them.
 */
package com.ralrelix.ralrelix.m_ui.m_detail

import adapter.JifenshangpinBottomAdapter
import app.adapter.JifenshangpinTopAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import base.BaseMvpActivity2
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.JiFenShangPinDetailInfo
import com.ralrelix.ralrelix.m_ui.MLoginActivity
import com.ralrelix.ralrelix.m_ui.ShangChengActivity
import app.config.UserInfoManager
import app.binding.ItemBinding
import ui.fragment.ProductConfirmSheet
import presenter.JiFenShangPinDetailPresenter
import toast.ToastUtil

//积分商城详情
class JifenshangpinDetailActivity : BaseMvpActivity2<JiFenShangPinDetailPresenter<JifenshangpinDetailActivity>, ItemBinding>(
    R.layout.jifenshangpin_detail_view
) {
    /**
     * Backs the ViewPager2 of thumbnails; the bottom adapter backs the vertical RecyclerView of
     * atlas images.
     */
    private lateinit var topAdapter: JifenshangpinTopAdapter
    private lateinit var bottomAdapter: JifenshangpinBottomAdapter
    /**
     * loadGoods appends parsed URLs here before copying them into the adapters; goodsThumbs.size
     * is also the total shown by the page indicator.
     */
    private val goodsThumbs = mutableListOf<String>()
    private val atlasImages = mutableListOf<String>()

    //确认兑换
    private var tag = ""
    /**
     * These start empty and are only filled by a completed detail load, then passed unchanged to
     * the confirm sheet.
     */
    private var goodsId = ""
    private var goodsName = ""
    private var points = ""
    private var thumb = ""
    private var coins = ""

    override fun initBundle(savedInstanceState: Bundle?) {}

    override fun initListener() {

        binding.titleBar.rightLayout.setOnClickListener {
            val intent = Intent(this, ShangChengActivity::class.java)
            finish()
            // With SINGLE_TOP, an existing ShangChengActivity already at the top is reused rather
            // than stacked again; finish removes this detail screen.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        }

        binding.btnExchange.setOnClickListener {
            // Logged-out users go to the login screen instead of the sheet.
            if (UserInfoManager.isLoggedIn()) {

                ProductConfirmSheet(
                    xilieTag = tag,
                    shopId = goodsId,
                    name = goodsName,
                    jifen = points,
                    imgUrl = thumb,
                    coins = coins
                ).show(supportFragmentManager, "duihuan")

            } else {
                startActivity(Intent(it.context, MLoginActivity::class.java))
            }
        }

        binding.btnConsult.setOnClickListener {
            ToastUtil.show(it.context, binding.root.resources.getString(R.string.canosll))
        }

    }

    override fun initData() {
        // A missing extra reads as 0, so no request is made and the callback never runs.
        val goodsId = intent.getIntExtra("id", 0)
        if (goodsId != 0) {
            loadGoods(goodsId)
        }
    }

    private fun loadGoods(goodsId: Int) {
        // The loading indicator stays up until the presenter invokes the callback, which hides it
        // first.
        showLoading()
        presenter.loadDetail(goodsId) { _, model: JiFenShangPinDetailInfo ->

            hideLoading()

            binding.btnConsult.visibility = View.VISIBLE

            binding.btnExchange.visibility = View.VISIBLE

            // Points come first, then coins; for example, 200 points and 5 coins pass "200" and
            // "5" into the format.
            binding.tvPointsPrice.text = String.format(
                binding.root.resources.getString(R.string.price_caicoin_format),
                model.points.toString(),
                model.coins.toString()
            )

            binding.tvPrice.text = getString(R.string.yuan_format, model.price)
            binding.tvName.text = model.name
            tag = model.tag
            // The qualified this is needed because the goodsId parameter shadows the property.
            this@JifenshangpinDetailActivity.goodsId = model.id.toString()
            goodsName = model.name
            points = model.points.toString()
            coins = model.coins.toString()
            thumb = model.thumb

            // Both fields are comma-joined URL strings, so "a.jpg,b.jpg" yields two entries; a
            // null field adds nothing.
            model.goods_thumb?.let { joinedThumbs ->
                val thumbUrls = joinedThumbs.split(",")
                for (thumbUrl in thumbUrls) {
                    goodsThumbs.add(thumbUrl)
                }
            }

            model.atlas?.let { atlas ->
                val images = atlas.split(",")
                for (image in images) {
                    atlasImages.add(image)
                }
            }

            // Clearing before addAll replaces the adapter's contents rather than appending to
            // them.
            topAdapter.items.clear()
            topAdapter.items.addAll(goodsThumbs)
            topAdapter.notifyDataSetChanged()
            bottomAdapter.items.clear()
            bottomAdapter.items.addAll(atlasImages)
            bottomAdapter.notifyDataSetChanged()

        }

    }


    override fun initView() {

        binding.titleBar.rightLayout.visibility = View.VISIBLE
        binding.titleBar.rightIcon.setImageResource(R.drawable.ic_shopping_cart)
        binding.titleBar.rightText.text = getString(R.string.shangchengdingdan)

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                val textTitle = getString(R.string.goods_index_format)

                // position is zero-based, so with three thumbnails the first page shows "1" and
                // "3".
                binding.tvIndicator.text = String.format(textTitle, (position + 1).toString(), goodsThumbs.size.toString())

            }
        })


        // apply attaches each adapter to its view in the same step that assigns the property.
        topAdapter = JifenshangpinTopAdapter().apply {
            binding.viewPager.adapter = this
        }
        bottomAdapter = JifenshangpinBottomAdapter().apply {
            binding.recyclerView.layoutManager = LinearLayoutManager(this@JifenshangpinDetailActivity)
            binding.recyclerView.adapter = this
        }

        // The observer is bound to this activity's lifecycle, so it stops receiving updates when
        // the activity is destroyed.
        val errorObserver = MyApplication.instance().appViewModel().otherErrorMessage
        errorObserver.observe(this) {

        }
    }

    override fun onResume() {
        super.onResume()
    }
}

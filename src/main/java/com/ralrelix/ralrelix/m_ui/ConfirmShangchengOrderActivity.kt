/*
 * Shows an exchange order built entirely from intent extras and submits it through ShopPresenter.
 * initView fills the views from "name", "tag", "jifen", "coins" and "img_url". The confirm button
 * calls exchange, which sends "shop_id" and "tag" and hides the loading in both answers.
 */
package com.ralrelix.ralrelix.m_ui

import android.view.View
import app.binding.ActivityConfirmShangchengOrderBinding
import base.BaseMvpActivity2
import com.bumptech.glide.Glide
import com.ralrelix.ralrelix.R
import presenters.ShopPresenter
import toast.ToastUtil

/**
 * Exchange order: shows the goods and series tag chosen in the exchange sheet; confirm exchanges
 * them for points (the server checks and deducts the points, or answers why it can't).
 */
class ConfirmShangchengOrderActivity : BaseMvpActivity2<ShopPresenter<ConfirmShangchengOrderActivity>, ActivityConfirmShangchengOrderBinding>(R.layout.activity_confirm_shangcheng_order) {

    override fun initView() {
        binding.titleBar.backLayout.visibility = View.VISIBLE
        binding.titleBar.titleText.text = getString(R.string.confirm_order)
        binding.tvName.text = intent.getStringExtra("name")
        // The "tag" extra is read twice: here it is formatted into the tag line, and in exchange
        // it is the value sent, so both always match.
        binding.tvTag.text = getString(R.string.xianliang, intent.getStringExtra("tag"))
        binding.tvPrice.text = getString(R.string.order_score, intent.getStringExtra("jifen"), intent.getStringExtra("coins"))
        Glide.with(binding.ivThumb).load(intent.getStringExtra("img_url")).into(binding.ivThumb)
    }

    override fun initListener() {
        initTopBar()
        binding.btnConfirm.setOnClickListener { exchange() }
    }

    private fun exchange() {
        showLoading()
        // Missing "shop_id" or "tag" extras are sent as empty strings rather than null.
        presenter.exchangeGoods(intent.getStringExtra("shop_id") ?: "", intent.getStringExtra("tag") ?: "", { _, _ ->
            hideLoading()
            ToastUtil.show(this, getString(R.string.exchange_success))
            // Success closes the screen, while a failure keeps it open with the server's message
            // so confirm can be pressed again.
            finish()
        }, { _, error ->
            hideLoading()
            ToastUtil.show(this, error?.message)
        })
    }
}

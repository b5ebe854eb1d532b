package com.ralrelix.ralrelix.m_ui

import androidx.databinding.ViewDataBinding
import base.BaseMvpActivity2
import com.ralrelix.ralrelix.R

/**
 * The welfare screen. Nothing in these sources tells what it holds, so it shows its title.
 */
class MWelfareActivity : BaseMvpActivity2<Any, ViewDataBinding>(R.layout.activity_plain_page) {
    override fun initView() {
        initTitle(getString(R.string.welfare))
    }
}

package com.ralrelix.ralrelix.m_ui.m_helpfeedback

import androidx.databinding.ViewDataBinding
import base.BaseMvpActivity2
import com.ralrelix.ralrelix.R

/**
 * Help and feedback. Nothing in these sources tells what it holds, so it shows its title.
 */
class MHelpAndFeedbackActivity : BaseMvpActivity2<Any, ViewDataBinding>(R.layout.activity_plain_page) {
    override fun initView() {
        initTitle(getString(R.string.help_feedback))
    }
}

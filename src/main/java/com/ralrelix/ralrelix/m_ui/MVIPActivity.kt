package com.ralrelix.ralrelix.m_ui

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.api2.ApiRepository
import base.BaseMvpActivity2
import com.ralrelix.ralrelix.R

/**
 * VIP membership, opened from the reader, the video pay dialog, the course screen and Mine with
 * the work and chapter the user came from, the content type and the VIP level in question. These
 * sources hold nothing of what it offers, so it shows its title and that data.
 */
class MVIPActivity : BaseMvpActivity2<ApiRepository<MVIPActivity>, ViewDataBinding>(R.layout.activity_vip) {
    override fun initView() {
        setTitleText(getString(R.string.vip_title))
        findViewById<TextView>(R.id.vip_info).text = getString(
            R.string.vip_info, intent.getIntExtra("id", 0), intent.getIntExtra("chapter_id", 0),
            intent.getIntExtra("type", 0), intent.getIntExtra("vip_type", 1)
        )
    }

    companion object {
        fun start(context: Context?, id: Int = 0, chapterId: Int = 0, type: Int = 0, vipType: Int = 1) {
            context?.startActivity(
                Intent(context, MVIPActivity::class.java).putExtra("id", id).putExtra("chapter_id", chapterId)
                    .putExtra("type", type).putExtra("vip_type", vipType)
            )
        }
    }
}

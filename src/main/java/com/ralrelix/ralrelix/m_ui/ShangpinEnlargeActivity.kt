/*
 * Shows a full-screen pager over the string list passed as testdata, opening at the position
 * extra, or at 0 if it is absent. MediaAdapter receives the list and a close callback that
 * finishes the activity.
 */
package com.ralrelix.ralrelix.m_ui

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.adapter.MediaAdapter
import app.listener.OnCloseListener
import app.binding.ActivityShangpinEnlargeBinding

class ShangpinEnlargeActivity: AppCompatActivity() {

    private lateinit var viewBinding: ActivityShangpinEnlargeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 初始化ViewBinding
        viewBinding = ActivityShangpinEnlargeBinding.inflate(layoutInflater)

        // 设置布局
        setContentView(viewBinding.root)


        var playlist= intent.getStringArrayListExtra("testdata")

        var position=intent.getIntExtra("position",0)

        Log.d("test","playlist="+playlist)

        val adapter= MediaAdapter(playlist, object : OnCloseListener {
            override fun onClose(position: Int) {
                finish()
            }
        })
        viewBinding.viewPager.adapter = adapter

        viewBinding.viewPager.setCurrentItem(position)

    }

    override fun onStart() {
        super.onStart()

        val decorView = getWindow().getDecorView()
        // These flags hide the status and navigation bars and lay content out behind them; because
        // they are set in onStart, they are applied again each time the screen becomes visible.
        var uiFlags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN
        decorView.systemUiVisibility = uiFlags
    }
}

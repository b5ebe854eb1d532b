package com.ralrelix.ralrelix

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.WebPageBinding
import base.BaseMvpActivity2

/**
 * A web page (extras title, url) under its title bar; a bar shows the page's progress until it has
 * loaded, and links open in the same page.
 */
open class WebActivity : BaseMvpActivity2<Any, WebPageBinding>() {
    override fun initView() {
        initTitle(intent.getStringExtra("title") ?: "")
        val webView = getBinding().webView
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                getBinding().progressBar.progress = newProgress
                getBinding().progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, title: String, url: String) {
            context?.startActivity(Intent(context, WebActivity::class.java).putExtra("title", title).putExtra("url", url))
        }
    }
}

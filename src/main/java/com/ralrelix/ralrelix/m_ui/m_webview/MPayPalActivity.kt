package com.ralrelix.ralrelix.m_ui.m_webview

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * The PayPal page of an order (extras orderNum, pay_url). When the page reaches the order's
 * return address, which carries the paymentId, the screen closes with RESULT_OK and that
 * paymentId; leaving it any other way cancels.
 */
class MPayPalActivity : AppCompatActivity() {
    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        setContentView(webView)
        setResult(RESULT_CANCELED)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                val paymentId = Uri.parse(url).getQueryParameter("paymentId")
                if (!paymentId.isNullOrEmpty()) {
                    setResult(RESULT_OK, Intent().putExtra("orderNum", intent.getStringExtra("orderNum"))
                        .putExtra("paymentId", paymentId))
                    finish()
                }
            }
        }
        webView.loadUrl(intent.getStringExtra("pay_url") ?: "")
    }
}

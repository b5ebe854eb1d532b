package com.android.baselib.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The web view of the app's web pages (see WebPageBinding).
 */
class VivoWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs)

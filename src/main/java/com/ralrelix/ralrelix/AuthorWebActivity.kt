package com.ralrelix.ralrelix

import android.content.Context
import android.content.Intent

/**
 * A web page of the user's own (manuscripts, messages): the same page as WebActivity.
 */
class AuthorWebActivity : WebActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context?, title: String, url: String) {
            context?.startActivity(Intent(context, AuthorWebActivity::class.java).putExtra("title", title).putExtra("url", url))
        }
    }
}

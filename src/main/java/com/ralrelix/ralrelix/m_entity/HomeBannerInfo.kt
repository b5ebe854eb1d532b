package com.ralrelix.ralrelix.m_entity

import android.content.Context
import com.ralrelix.ralrelix.WebActivity

/**
 * A banner (App.HomePage.LocationPreference, App.HomePage.AdvertisementBanner): its image, and the
 * page a tap opens.
 */
class HomeBannerInfo {
    var thumb: String = ""
    var title: String = ""
    var jump_url: String = ""

    /** Opens the banner's page; a banner without one does nothing. */
    fun jump(context: Context) {
        if (jump_url.isNotEmpty()) WebActivity.start(context, title, jump_url)
    }
}

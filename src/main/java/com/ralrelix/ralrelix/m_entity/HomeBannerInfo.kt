package com.ralrelix.ralrelix.m_entity

/** An ad banner (App.HomePage.AdvertisementBanner): its image. */
class HomeBannerInfo {
    var thumb: String = ""
}

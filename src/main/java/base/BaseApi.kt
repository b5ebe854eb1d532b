package base

/**
 * Marker for the app's Retrofit service interfaces.
 */
interface BaseApi

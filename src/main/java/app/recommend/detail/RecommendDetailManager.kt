package app.recommend.detail

import fragment.BookCityChannels

/**
 * The reader's channel (sel_frequency: 0 all books, 1 male, 2 female). The book city's pages are
 * the channels, so a new choice shows there at once.
 */
class RecommendDetailManager private constructor() {
    fun setFrequency(frequency: Int) = BookCityChannels.getInstance().selectPage(frequency)

    companion object {
        private val instance = RecommendDetailManager()

        @JvmStatic
        fun getInstance(): RecommendDetailManager = instance
    }
}

package fragment

/**
 * Selects a page of the book city: the book city registers its page selector here once it shows,
 * and selectPage(i) is passed to it (nothing happens before that).
 */
class BookCityChannels private constructor() {
    private var selector: ((Int) -> Unit)? = null

    fun register(selector: ((Int) -> Unit)?) {
        this.selector = selector
    }

    fun selectPage(index: Int) {
        selector?.invoke(index)
    }

    companion object {
        private val instance = BookCityChannels()

        @JvmStatic
        fun getInstance(): BookCityChannels = instance
    }
}

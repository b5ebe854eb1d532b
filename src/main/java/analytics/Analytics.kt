package analytics

import android.content.Context
import android.util.Log
import java.math.BigDecimal
import java.util.Currency

/**
 * The app's purchase events for its ad analytics. No analytics service is linked here, so each
 * event goes to the log.
 */
class Analytics private constructor() {
    fun trackPurchase(amount: BigDecimal, currency: Currency) {
        Log.i("Analytics", "purchase: $amount ${currency.currencyCode}")
    }

    companion object {
        fun create(context: Context): Analytics = Analytics()
    }
}

/*
 * Keeps its own repository with no view attached, so the report goes through requestSingle.
 * Clearing the view model disposes any report still pending.
 */
package app.api2

import androidx.lifecycle.ViewModel
import app.api.AppApiService
import app.api.RequestBuilder

/**
 * Reports a completed payment (App.Event.TiktokCompletePayment).
 */
class RechargeViewModel : ViewModel() {
    private val api = ApiRepository<Any>()

    fun reportPayment(price: String, orderNo: String) {
        val params = RequestBuilder.create("App.Event.TiktokCompletePayment")
            .add("price", price).add("order_no", orderNo).build()
        api.requestSingle(api.service<AppApiService>().reportTiktokPaymentComplete(params)) { }
    }

    override fun onCleared() {
        api.detachView()
    }
}

package com.ralrelix.ralrelix

import android.app.Activity
import app.api.AppApiService
import app.api.RequestBuilder
import app.api2.ApiRepository
import toast.ToastUtil

/**
 * Takes books off the user's shelf (ids: book ids, comma-separated), then runs done.
 */
object BookshelfHelper : ApiRepository<Any>() {
    fun removeFromBookshelf(activity: Activity?, ids: String, done: () -> Unit) {
        val params = RequestBuilder.create("App.Work.RemoveFromInventory").add("book_ids", ids).build()
        requestSingle(service<AppApiService>().removeWorkFromInventory(params)) { r ->
            if (activity?.isFinishing != true) ToastUtil.show(r.desc)
            if (r.status == "success") done()
        }
    }
}

// Part of the backend replacement (see BackendServer): account migration (App.TransferApp.*) and
// the support mail address (App.HomePage.MailNotification).
package server

import com.google.gson.JsonObject

/**
 * Table "transfer_apps": id, user_id, app_name, old_user_id, email, image, review_status
 * (0 waiting, 1 done, 2 rejected; a test moves it), reply_message, add_time, and the device fields
 * sent. A user has one request; after a rejection it is edited and waits again.
 * Setting "mail": the support address.
 */
object TransferAppApi {
    private val fields = listOf("app_name", "old_user_id", "email", "image")

    fun register(server: BackendServer) {
        server.on("App.HomePage.MailNotification") { call -> call.store.settings("mail") }
        server.on("App.TransferApp.Detail") { call ->
            mine(call) ?: JsonObject().with("review_status" to -1)
        }
        server.on("App.TransferApp.Add") { call ->
            if (mine(call) != null) return@on RemitApi.status("fail", "已提交過申請")
            if (fields.any { call.str(it).isBlank() }) return@on RemitApi.status("fail", "資料不完整")
            call.store.table("transfer_apps").add(JsonObject().with("id" to call.store.nextId("transfer_apps"),
                "user_id" to call.requireUser().int("id"), "reply_message" to "", "add_time" to System.currentTimeMillis() / 1000).also { save(call, it) })
            RemitApi.status("success", "提交成功")
        }
        server.on("App.TransferApp.Edit") { call ->
            val request = mine(call)?.takeIf { it.str("id") == call.str("id") } ?: throw Fail(404, "no such request")
            if (request.int("review_status") != 2) return@on RemitApi.status("fail", "申請審核中")
            if (fields.any { call.str(it).isBlank() }) return@on RemitApi.status("fail", "資料不完整")
            save(call, request.with("reply_message" to ""))
            RemitApi.status("success", "提交成功")
        }
    }

    private fun mine(call: Call): JsonObject? {
        val uid = call.requireUser().int("id")
        return call.store.table("transfer_apps").firstOrNull { it.int("user_id") == uid }
    }

    /** Writes the form's fields into the request, which then waits for review. */
    private fun save(call: Call, request: JsonObject) {
        for (key in fields + listOf("brand", "model", "sys", "version", "country", "time_zone")) request.addProperty(key, call.str(key))
        request.addProperty("review_status", 0)
    }
}

// Part of the backend replacement (see BackendServer): service config, sign-in and the user.
package server

import com.google.gson.JsonObject
import java.util.UUID

object AccountApi {
    fun register(server: BackendServer) {
        server.on("App.Code.Config") { call -> call.store.settings("config") }
        server.on("App.Access.Storage") { call -> storeAccess(call) }
        server.on("App.Identity.AccountData") { call -> call.user?.let { userInfo(it) } ?: JsonObject().with("isLogin" to false) }
    }

    /**
     * Finds the account by the sign-in uid, else by the sysId that the device kept (a returning
     * user), else by the device, or opens one; returns it signed in.
     */
    private fun storeAccess(call: Call): JsonObject {
        val uid = call.str("uid")
        val deviceId = call.str("deviceId")
        val sysId = call.int("sysId")
        if (uid.isEmpty() && deviceId.isEmpty()) throw Fail(400, "uid or deviceId required")
        val users = call.store.table("users")
        val user = users.firstOrNull { uid.isNotEmpty() && it.str("uid") == uid }
            ?: users.firstOrNull { sysId > 0 && it.int("sys_id") == sysId }
            ?: users.firstOrNull { uid.isEmpty() && it.str("device_id") == deviceId }
            ?: JsonObject().also {
                val id = call.store.nextId("users")
                it.with("id" to id, "uid" to uid, "user_name" to "用戶$id", "coins" to "0", "points" to "0", "isFirstRecharge" to true,
                    "sys_id" to (sysId.takeIf { s -> s > 0 } ?: (100000 + id)))
                users.add(it)
            }
        user.with("device_id" to deviceId, "token" to UUID.randomUUID().toString())
        return userInfo(user)
    }

    fun userInfo(user: JsonObject): JsonObject = user.deepCopy().with("isLogin" to true, "uid" to null, "device_id" to null)
}

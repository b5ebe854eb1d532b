package app.api2

import app.api.AppApiService
import app.api.RequestBuilder
import app.callback.ResultCallback2
import com.ralrelix.ralrelix.m_entity.ServiceConfig

/**
 * Loads the server's service configuration (feature switches) for the splash screen.
 */
class ServiceConfigRepository<V> : ApiRepository<V>() {
    fun loadServiceConfig(callback: ResultCallback2<ServiceConfig?>) {
        val params = RequestBuilder.create("App.Code.Config").build()
        requestSingle(service<AppApiService>().getCodeConfig(params), callback)
    }
}

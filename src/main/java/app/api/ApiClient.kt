package app.api

import app.config.AppConstants
import app.error.ApiError
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * The one Retrofit client. Its base URL is the system property "app.api.baseUrl" when set (a
 * local server), else the app's host. Every reply is an envelope {ret, data, msg}: ret 200 gives
 * data, decoded into the service method's type; any other ret fails the call with ApiError.
 */
object ApiClient {
    private val gson = Gson()
    private var retrofit: Retrofit? = null

    fun baseUrl(): String = System.getProperty("app.api.baseUrl") ?: "https://${AppConstants.host}/"

    /** The host of the app's web pages: the one given, or the system property "app.web.baseUrl" when set. */
    fun webHost(host: String): String = System.getProperty("app.web.baseUrl") ?: host

    @Synchronized
    fun <S> create(cls: Class<S>): S {
        val url = baseUrl()
        var r = retrofit
        if (r == null || r.baseUrl().toString() != url) {
            r = Retrofit.Builder()
                .baseUrl(url)
                .client(
                    OkHttpClient.Builder()
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .build()
                )
                .addConverterFactory(EnvelopeConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
            retrofit = r
        }
        return r.create(cls)
    }

    private class EnvelopeConverterFactory : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
        ): Converter<ResponseBody, *> = Converter<ResponseBody, Any?> { body ->
            body.use {
                val envelope: JsonObject = JsonParser.parseString(it.string()).asJsonObject
                val ret = envelope.get("ret")?.asInt ?: 0
                if (ret != 200) {
                    val msg = envelope.get("msg")?.takeIf { m -> !m.isJsonNull }?.asString ?: ""
                    throw ApiError(ret, msg)
                }
                gson.fromJson<Any?>(envelope.get("data"), type)
            }
        }
    }
}

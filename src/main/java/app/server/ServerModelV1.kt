/*
 * Wraps a Retrofit client for a given base URL and exposes the unbind call on top of it, with the
 * companion holding two shared instances built from different configured URLs. Each call first
 * passes through LoggingInterceptor, which sets the User-Agent and records the URL, request body
 * and response body into a RequestLogInfo handed to LogManager. It then passes through two HTTP
 * logging interceptors that log only in debug mode. unbind builds a JSON body from its three
 * arguments and reports any failure as a ServerData instead of throwing.
 */
package app.server

import app.core.ApiConfig
import app.core.MqttConfig
import app.core.TimeoutConfig
import app.requestlog.RequestLogInfo
import app.util.RequestErrorHandler
import com.lanlelix.android.dev_utils.log.LogManager
import com.tellato.dalrivo.entity.v1.ServerData
import app.util.GsonHolder
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class ServerModelV1(private val baseUrl: String) {
    companion object {
        val primary= ServerModelV1(MqttConfig.xlinkUrl)
        val secondary= ServerModelV1(ApiConfig.cloudApiUrl)
    }
    /**
     * Built once per instance at construction; Retrofit.Builder throws if baseUrl is not a valid
     * URL whose path ends in a slash.
     */
    val retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(
            OkHttpClient.Builder().apply {
                // all four timeouts share the same configured value
                callTimeout(TimeoutConfig.timeoutMillis, TimeUnit.MILLISECONDS)
                connectTimeout(TimeoutConfig.timeoutMillis, TimeUnit.MILLISECONDS)
                readTimeout(TimeoutConfig.timeoutMillis, TimeUnit.MILLISECONDS)
                writeTimeout(TimeoutConfig.timeoutMillis, TimeUnit.MILLISECONDS)
                addInterceptor(LoggingInterceptor())
                addInterceptor(
                    HttpLoggingInterceptor().setLevel(
                        if (LogManager.isDebug) HttpLoggingInterceptor.Level.HEADERS else HttpLoggingInterceptor.Level.NONE
                    )
                )
                addInterceptor(
                    HttpLoggingInterceptor().setLevel(
                        if (LogManager.isDebug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
                    )
                )
            }.build()
        )
        .addConverterFactory(GsonConverterFactory.create()).build()

    /**
     * Creates a new proxy on every call, while the shared retrofit client and its interceptors are
     * reused.
     */
    fun createApi(): ServerApiV1 = retrofit.create(ServerApiV1::class.java)

    suspend fun unbind(
        userId: String?,
        token: String?,
        deviceSN: String?
    ): ServerData<Any> {
        // Any exception, including a JSON failure, is turned into a ServerData by RequestErrorHandler.toServerData
        // instead of propagating.
        return try {
            val params = mapOf("user_id" to userId, "token" to token, "device_id" to deviceSN)
            // A null result from GsonHolder is turned into an IllegalArgumentException, which the
            // catch below converts like any other failure.
            val json = GsonHolder.toJson(params) ?: throw IllegalArgumentException("参数异常，无法生成json字符串")
            val body = json.toRequestBody(
                contentType = "application/json; charset=utf-8".toMediaType()
            )
            createApi().unbind(body)
        } catch (throwable: Exception) {
            RequestErrorHandler.toServerData(throwable)
        }
    }

    class LoggingInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request()
            val requestWithUserAgent = originalRequest.newBuilder()
                .removeHeader("User-Agent")
                .header("User-Agent", "c-link")
                .build()

            // The log entry is appended before the request runs, so it exists even if the call
            // fails; its request and response data are filled in later through postValue.
            val logInfo = RequestLogInfo(
                4,
                System.currentTimeMillis(),
                requestWithUserAgent.url.toString(),
                String()
            )
            LogManager.instance.append(logInfo)

            val buffer = Buffer()
            requestWithUserAgent.body?.writeTo(buffer)
            logInfo.requestData.postValue(buffer.readByteArray().toString(Charsets.UTF_8))

            val response = chain.proceed(requestWithUserAgent)
            val mediaType = response.body?.contentType()
            // string() reads the whole body into memory and closes it, so a null body is logged as
            // no body and returned to the caller as an empty one.
            val responseBodyString = response.body?.string()
            logInfo.responseData.postValue(responseBodyString ?: "no body")

            // the body was consumed above, so the response gets a fresh copy of it
            return response.newBuilder().body(
                (responseBodyString ?: "").toResponseBody(mediaType)
            ).build()
        }
    }
}

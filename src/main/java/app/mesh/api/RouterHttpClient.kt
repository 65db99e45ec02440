/*
 * Holds the process-wide Retrofit setup for router requests. createRetrofit builds a client per
 * base URL, each with the same timeouts and interceptor chain, and the default client built at
 * startup backs retrofit and routerApi. Interceptors run in the order they are added, so
 * LoggingInterceptor rewrites the User-Agent and records the exchange around the gateway fallback.
 * The fallback can retry a failed lookup of the default login host against the Wi-Fi gateway.
 * Object fields initialize top to bottom, so everything createRetrofit touches is declared before
 * defaultRetrofit.
 */
package app.mesh.api

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import com.lanlelix.android.dev_utils.log.LogManager
import app.util.AppLogger
import app.core.LoginServerConfig
import app.core.TimeoutConfig
import java.net.UnknownHostException
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import app.requestlog.RequestLogInfo
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.util.ActivityTracker
import app.util.InputValidator

internal object RouterHttpClient {

    /**
     * Lazy, so the system service is looked up only when the gateway fallback first needs DHCP
     * data.
     */
    val wifiManager by lazy { ActivityTracker.application?.getSystemService(Context.WIFI_SERVICE) as WifiManager }
    val mainHandler = Handler(Looper.getMainLooper())

    // Retries against the Wi-Fi gateway when the default host cannot be resolved
    val gatewayFallbackInterceptor: Interceptor = object : Interceptor {
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            val request: Request = chain.request()
            try {
                return chain.proceed(request)
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                val url = chain.request().url
                // Matches by substring on the full URL string, so any request under the default
                // login base URL qualifies.
                if (url.toString().contains(LoginServerConfig.defaultLoginUrl)) {
                    val dhcp = wifiManager.dhcpInfo
                    var gateway: String? = null
                    if (dhcp != null) {
                        gateway =
                            "http://" + InputValidator.ipToString(dhcp.gateway)
                    }
                    if (!gateway.isNullOrEmpty()) {
                        val newUrl = gateway + url.encodedPath
                        val newRequest = chain.request()
                            .newBuilder()
                            .url(newUrl)
                            .build()
                        return chain.proceed(newRequest)
                    }
                }
                // Rethrows the original exception when the URL is not under the default host or no
                // gateway is known.
                throw e
            }
        }
    }
    /**
     * Declared above defaultRetrofit because createRetrofit writes into it during object
     * initialization. It is only written, keyed by base URL, so building the same URL again
     * replaces the earlier entry.
     */
    val clientCache = HashMap<String, Retrofit>()
    val defaultRetrofit = createRetrofit(LoginServerConfig.defaultLoginUrl)
    /**
     * Both start at the default client; as vars, they can be reassigned to a client built for
     * another base URL.
     */
    var retrofit = defaultRetrofit
    var routerApi = defaultRetrofit.create(HttpRouterAPI::class.java)

    fun createRetrofit(url: String): Retrofit {
        val builder = Retrofit.Builder().baseUrl(url)
        val client = OkHttpClient.Builder()

        //忽略https证书
        val trustAllManager = TrustAllManager()
        client.hostnameVerifier { hostname, session -> allowHostname(hostname, session) }
        val sslContext: SSLContext = SSLContext.getInstance("SSL")
        sslContext.init(null, arrayOf<TrustManager>(trustAllManager), SecureRandom())
        val sslSocketFactory: SSLSocketFactory = sslContext.getSocketFactory()
        client.sslSocketFactory(sslSocketFactory, trustAllManager)

        // One TimeoutConfig value bounds connecting, each read and write, and the whole call. The
        // call timeout also covers a gateway retry made within the same call.
        client.connectTimeout(TimeoutConfig.timeoutMillis, TimeUnit.MILLISECONDS)
        client.readTimeout(TimeoutConfig.timeoutMillis, TimeUnit.MILLISECONDS)
        client.writeTimeout(TimeoutConfig.timeoutMillis, TimeUnit.MILLISECONDS)
        client.callTimeout(TimeoutConfig.timeoutMillis, TimeUnit.MILLISECONDS)

        // Added first, so it sees the original request and the final response after any gateway
        // retry.
        client.addInterceptor(LoggingInterceptor())
        client.addInterceptor(gatewayFallbackInterceptor)

        // Last in the chain, so in debug builds it logs each attempt separately, including the
        // gateway retry; otherwise it logs nothing.
        client.addInterceptor(HttpLoggingInterceptor().setLevel(if (LogManager.isDebug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE))

        val cRetrofit = builder
            .client(client.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        clientCache[url] = cRetrofit
        return cRetrofit
    }

    fun allowHostname(hostname: String?, session: SSLSession?): Boolean {
        AppLogger.d("Router Http Service", "skip hostnameVerifier: $hostname")
        return true
    }

    class TrustAllManager : X509TrustManager {
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        }

        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return arrayOf()
        }
    }

    class LoggingInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // Replacing the header means later interceptors, and the gateway retry built from this
            // request, all send the same User-Agent.
            val request = chain.request()
                .newBuilder()
                .removeHeader("User-Agent")
                .addHeader("User-Agent", "c-link")
                .build()
            val log = RequestLogInfo(
                4,
                System.currentTimeMillis(),
                request.url.toString(),
                ""
            )
            LogManager.instance.append(logInfo = log)
            // Copies the request body into a buffer so it can be logged as UTF-8 text; an absent
            // body logs as an empty string.
            val sb = Buffer()
            request.body?.writeTo(sb)
            val body = sb.readByteArray().toString(charset("UTF-8"))
            log.requestData.postValue(body)
            val response = chain.proceed(request)
            val mediaType = response.body?.contentType()
            // Reads the whole body into memory. A null body is logged as no body and rebuilt as
            // empty content with no media type.
            val res = response.body?.string()
            res?.let {
                log.responseData.postValue(it)
            } ?: log.responseData.postValue("no body")

            // The body was consumed above, so it is rebuilt for the caller
            return response.newBuilder()
                .body((res ?: "").toResponseBody(mediaType))
                .build()
        }
    }
}

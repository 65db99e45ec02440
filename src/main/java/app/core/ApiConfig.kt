/*
 * Holds the cloud API endpoints and the fixed client values, and turns a user's token and mobile
 * number into the header map sent with requests. Each URL can be overridden through a JVM system
 * property, which is read once when the object is first used.
 */
package app.core

import com.tellato.dalrivo.entity.server.xhome.XHomeUser
import java.util.TimeZone

/**
 * 接口地址与请求头配置
 */
object ApiConfig {
    val BASE_URL: String = System.getProperty("app.cloud.url", "https://api-portal.example/")

    /**
     * The two parts are joined with no separator, so an override of app.cloud.url must end with a
     * slash.
     */
    val cloudApiUrl = "${BASE_URL}cloud-api/"

    val websiteUrl: String = System.getProperty("app.website.url", "https://www.vendor-site.example")
    val privacyPolicyUrl: String = System.getProperty("app.privacy.url", "http://docs-host.example:9900/mesh-app/privacy/app_privacypolicy.html")
    val privacyPolicyFallbackUrl: String = System.getProperty("app.privacy.fallback.url", "http://docs-host.example:9900/mesh-app/privacy/app_privacypolicy.html")

    val zlinkPath = "zlink/ump/"
    const val APP_KEY = "YOUR_APP_KEY"
    const val PACKAGE_NAME = "org.example.client"
    val countryCode = "86"
    const val LANGUAGE = "en"
    /**
     * Read once when the object initializes, so a later change to the default time zone does not
     * reach the headers.
     */
    private val TIMEZONE_ID: String = TimeZone.getDefault().id
    const val SOURCE = "vendor"
    const val DEVICE_TYPE = "phone"

    /**
     * 构建通用的请求 Headers
     */
    fun getRequestHeaders(user: XHomeUser?): Map<String, String> {
        return buildRequestHeaders(user?.token, user?.mobile)
    }

    fun buildRequestHeaders(token: String?, mobile: String?): Map<String, String> {
        return mapOf(
            "language" to LANGUAGE,
            "packageName" to PACKAGE_NAME,
            "deviceType" to DEVICE_TYPE,
            "ownerCountryCode" to countryCode,
            "timeZone" to TIMEZONE_ID,
            "Source" to SOURCE,
            "Authorization" to (token ?: ""),
            "sdmcToken" to (token ?: ""),
            "user" to (mobile ?: "")
        )
    }
}

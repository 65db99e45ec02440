package app.core

import com.tellato.dalrivo.entity.server.xhome.XHomeUser
import java.util.TimeZone

/**
 * 接口地址与请求头配置
 */
object ApiConfig {
    val BASE_URL = "https://api-portal.example/"

    val CLOUD_API_URL = "${BASE_URL}cloud-api/"

    val WEBSITE_URL = "https://www.vendor-site.example"
    val PRIVACY_POLICY_URL = "http://docs-host.example:9900/mesh-app/privacy/app_privacypolicy.html"
    val PRIVACY_POLICY_FALLBACK_URL = "http://docs-host.example:9900/mesh-app/privacy/app_privacypolicy.html"

    val ZLINK_PATH = "zlink/ump/"
    const val APP_KEY = "YOUR_APP_KEY"
    const val PACKAGE_NAME = "org.example.client"
    val COUNTRY_CODE = "86"
    const val LANGUAGE = "en"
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
            "ownerCountryCode" to COUNTRY_CODE,
            "timeZone" to TIMEZONE_ID,
            "Source" to SOURCE,
            "Authorization" to (token ?: ""),
            "sdmcToken" to (token ?: ""),
            "user" to (mobile ?: "")
        )
    }
}

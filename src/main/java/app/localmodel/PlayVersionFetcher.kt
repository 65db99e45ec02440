/*
 * Fetches an app's store page on the IO dispatcher and returns the first dotted three-part version
 * found in its HTML. Returns an empty string when nothing matches or any exception is thrown.
 */
package app.localmodel

import org.jsoup.Jsoup
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *
 * 从Google Play获取App最新的版本号
 *
 */
object PlayVersionFetcher {
  /**
   * The default can be overridden with the app.store.url system property; the app id is appended
   * as the id query parameter.
   */
  val storePageUrl: String = System.getProperty("app.store.url", "https://play.google.com/store/apps/details")

  suspend fun fetchPlayAppVersion(appId: String): String = withContext(Dispatchers.IO)  {
    try {
      val response = Jsoup.connect("$storePageUrl?id=$appId")
        .header("accept-language", "zh-CN,zh;q=0.9")
        .header("user-agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/93.0.4577.63 Safari/537.36")
        .timeout(20000).get()
      val pattern = "\\[\\[\\[\"[0-9]+\\.[0-9]+\\.[0-9]+\"]],"
      val matcher = Pattern.compile(pattern).matcher(response.html())
      if (matcher.find()) {
        // Splitting on quotes puts the version at index 1, e.g. [[["1.2.3"]], gives 1.2.3.
        val playVersion = matcher.group().trim().split("\"")[1]
        playVersion
      } else {
        ""
      }
    } catch (e: Exception) {
      e.printStackTrace()
      ""
    }
  }


}

/*
 * Reads the app's versionName from PackageManager and returns an empty string when it is null or
 * the lookup throws.
 */
package app.util

import android.content.pm.PackageManager
import com.tellato.dalrivo.app.MyApplication

object VersionUtil {
    /**
     * 获取app版本号
     */
    fun getAppVersionName(): String {
        var versionName: String = ""
        try {
            // 获取packagemanager的实例
            val packageManager = MyApplication.instance.packageManager
            // packageName是当前应用的包名
            val packInfo = packageManager.getPackageInfo(MyApplication.instance.packageName, PackageManager.GET_CONFIGURATIONS)
            versionName = packInfo.versionName ?: ""
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return versionName
    }
}

/*
 * Builds display texts for the router screens: rates, uptime, connection type, traffic sizes and
 * temperatures. Numbers with decimals use the default locale, so the decimal separator may be a
 * comma.
 */
package app.util

import android.widget.TextView
import com.tellato.claro.android.R
import com.tellato.dalrivo.app.MyApplication
import java.util.Locale

/** Texts for rates, online times, connection types, sizes and temperatures. */
object NetworkFormatter {

    /** A rate in kbps into a value view and a unit view; 1024 kbps and up is shown in Mbps. */
    fun showRate(rate: Number?, valueView: TextView?, unitView: TextView?) {
        val kbps = rate?.toDouble() ?: 0.0
        // 1536 kbps shows "1.50" Mbps; a null rate counts as 0.
        if (kbps >= 1024) {
            valueView?.text = String.format(Locale.getDefault(), "%.2f", kbps / 1024)
            unitView?.text = "Mbps"
        } else {
            // Below 1024 the fraction is cut, so 512.7 shows "512".
            valueView?.text = rate?.toLong()?.toString() ?: "0"
            unitView?.text = "Kbps"
        }
    }

    /** Seconds as "[d days ]hh:mm:ss"; no value gives an empty text. */
    fun formatOnlineTime(seconds: Number?): String {
        val total = seconds?.toLong() ?: return ""
        val days = total / 86400
        // 90061 seconds gives 1 day with 3661 seconds left, shown as "1d 01:01:01".
        val hms = String.format(Locale.getDefault(), "%02d:%02d:%02d", total % 86400 / 3600, total % 3600 / 60, total % 60)
        return if (days > 0) "${days}d $hms" else hms
    }

    /** 0 wired, 1 Wi-Fi 2.4G, 2 Wi-Fi 5G, a guest station on Wi-Fi the guest network; else null. */
    fun formatConnectType(isGuest: Boolean, connectType: Int?): String? {
        val res = when {
            connectType == 0 -> R.string.app_connect_by_wired
            // Checked before types 1 and 2, so a guest station on Wi-Fi shows the guest label,
            // while a wired guest still shows wired.
            isGuest && (connectType == 1 || connectType == 2) -> R.string.manage_device_list_guest_network
            connectType == 1 -> R.string.app_connect_by_wireless_host_2g
            connectType == 2 -> R.string.app_connect_by_wireless_host_5g
            else -> return null
        }
        return MyApplication.instance.getString(res)
    }

    /** A size in MB, shown in G from 1024 up. */
    fun formatTrafficFlow(value: Int?): String {
        val mb = value ?: 0
        // Null shows "0M"; 1536 shows "1.50G".
        return if (mb >= 1024) String.format(Locale.getDefault(), "%.2fG", mb / 1024f) else "${mb}M"
    }

    fun formatTemperature(celsius: Int): String = "$celsius℃"
}

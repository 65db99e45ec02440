/*
 * Posts firmware-upgrade notifications for a master router on a single notification channel, which
 * is created once when the shared instance is built. Each notification opens CommonActivity with
 * FirmwareUpgradeFragment and a copy of the router node as extras. Each one also takes a fresh
 * number from an atomic counter, and that number serves as both the notification id and the
 * PendingIntent request code.
 */
package app.util

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.lanlelix.android.dev_utils.ui.CommonActivity
import com.tellato.claro.android.R
import com.tellato.dalrivo.app.MyApplication
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.entity.server.SlaveRouterTopologyInfo
import firmware.upgrade.FirmwareUpgradeFragment
import java.util.concurrent.atomic.AtomicInteger

class RouterNotifier(private val appContext: Context) {

    companion object {
        private const val ROUTER_NOTIFIER_ID = "RouterNotificationId"

        /**
         * Built on the first getInstance call with Kotlin's default synchronized lazy, so the
         * channel is created once per process.
         */
        private val instanceLazy = lazy { RouterNotifier(MyApplication.instance) }
        
        fun getInstance() = instanceLazy.value
    }
    
    private val notificationManager = NotificationManagerCompat.from(appContext)
    /**
     * Starts at 0 in each process, so ids 0, 1, 2 and on are reused after a restart, while calls
     * within one process do not replace an earlier notification.
     */
    private val notificationCounter = AtomicInteger(0)

    init {
        notificationManager.createNotificationChannel(
            NotificationChannelCompat.Builder(
                ROUTER_NOTIFIER_ID,
                NotificationManagerCompat.IMPORTANCE_DEFAULT,
            ).setName(
                appContext.getString(R.string.router_notification_category_name),
            ).build()
        )
    }


    fun showFirmwareUpgradeNotification(masterRouter: MasterRouterTopologyInfo, targetVersionName: String) {
        // The node is copied into a fresh MasterRouterTopologyInfo held through its
        // SlaveRouterTopologyInfo type, and only that copy goes into the intent.
        val nodeClone: SlaveRouterTopologyInfo = MasterRouterTopologyInfo()
        masterRouter.cloneCurrLevelFiled(nodeClone)

        val intent = Intent(appContext, CommonActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("f_clazz", FirmwareUpgradeFragment::class.java)
            putExtra("MasterRouterTopologyInfo", nodeClone)
        }
        val deviceName = nodeClone.name ?: nodeClone.serialNumber ?: ""
        // 同一个序号同时用作PendingIntent请求码和通知ID
        val notificationId = notificationCounter.getAndIncrement()
        // Distinct request codes keep each PendingIntent separate, so FLAG_UPDATE_CURRENT cannot
        // overwrite another notification's extras. FLAG_IMMUTABLE is only added from API 23, where
        // it exists.
        val notification = NotificationCompat.Builder(appContext, ROUTER_NOTIFIER_ID)
            .setSmallIcon(R.drawable.icon_notification)
            .setContentTitle(appContext.getString(R.string.router_notification_firmware_upgrade_title))
            .setContentText(appContext.getString(R.string.router_notification_firmware_upgrade_content, deviceName, targetVersionName))
            .setContentIntent(PendingIntent.getActivity(appContext, notificationId, intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE or
                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT else
                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT))
            .setAutoCancel(true)
            .build()

        notificationManager.notify(notificationId, notification)
    }
}

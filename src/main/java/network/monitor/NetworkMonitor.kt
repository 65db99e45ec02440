/*
 * Calls one listener on the main thread whenever the system reports that a network has become
 * available over Wi-Fi, cellular or Ethernet. register and unregister are synchronized and guarded
 * by isRegistered, so repeated calls in either direction do nothing after the first. A second
 * register while already registered keeps the first listener. After unregister, register adds the
 * same callback object again.
 */
package network.monitor

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import app.util.AppLogger

/**
 * 网络状态监听
 */
class NetworkMonitor(context: Context) {

    /**
     * The passed context is not kept; only the application context is used to look up the service.
     */
    private val connectivityManager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private var isRegistered = false

    private val mainHandler = Handler(Looper.getMainLooper())

    private var listener: (() -> Unit)? = null

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            AppLogger.d(this@NetworkMonitor, "onAvailable")
            // System network callbacks arrive off the main thread, so the listener is posted to
            // the main looper.
            mainHandler.post {
                listener?.invoke()
            }
        }
    }

    @Synchronized
    fun register(onNetworkChangeListener: () -> Unit) {
        if (isRegistered) {
            return
        }
        isRegistered = true
        listener = onNetworkChangeListener

        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
                .build(),
            networkCallback
        )
    }

    @Synchronized
    fun unregister() {
        if (!isRegistered) {
            return
        }
        isRegistered = false

        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}

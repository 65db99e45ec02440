/*
 * Applies an IPv6 WAN setting by reading the current WAN info from router.worker and then writing
 * back a copy with the IPv6 fields replaced. The read must finish before the write, because the
 * copy starts from the fetched values and keeps every field it does not override. Both steps
 * suspend until their callback fires. Error handlers resume with the ApiError as a success value,
 * so each result is type-checked and passed to callback as onError or onSuccess.
 */
package app.mesh.api2

import callback.ApiError
import callback.Callback
import callback.LambdaCallback
import com.tellato.dalrivo.entity.mesh.MeshWanIpv6
import com.tellato.dalrivo.entity.v1.MeshWanInfo
import kotlinx.coroutines.suspendCancellableCoroutine

internal class SetWanIpv6Job(private val ipv: MeshWanIpv6, private val callback: Callback<Any>, private val router: MeshRouterApi) {

    suspend fun run() {
        val raw = suspendCancellableCoroutine<Any?> { continuation ->
            router.worker.getWanInfo(LambdaCallback(UpgradeWanInfoResume(continuation), UpgradeErrorResume(continuation)))
        }

        // Any value that is neither a MeshWanInfo nor an ApiError is wrapped with
        // ApiError.fromObject, so the caller always gets an error.
        val wan = raw as? MeshWanInfo
        if (wan == null) {
            if (raw is ApiError) {
                callback.onError(raw)
            } else {
                callback.onError(ApiError.fromObject(raw))
            }
        } else {
            // Enabled: current modes "0" and "1" both map to "1", any other mode maps to "2"
            val ipmode = if (ipv.enable == 1) (if (wan.ipmode == "0") "1" else if (wan.ipmode == "1") "1" else "2") else "0"
            // Modes 1, 2 and 3 all give link "11" and any other mode gives "12"; for example, mode
            // 0 gives "12".
            val wanIpMode = if (ipv.mode == 3) "11" else if (ipv.mode == 2) "11" else if (ipv.mode == 1) "11" else "12"
            // type6 gets the raw mode number as text, so mode 3 is sent as "3".
            val dialMode = ipv.mode.toString()
            // A null mtu stays null in the copy and is not turned into text.
            val mtu = ipv.mtu?.toString()

            // prefixlen is always sent as "16", whatever prefix the input or the current WAN info
            // has.
            val setResult = suspendCancellableCoroutine<Any?> { continuation ->
                router.worker.setWanInfo(
                    wan.copy(
                        addr6 = ipv.ipAddress,
                        link = wanIpMode,
                        dns6pri = ipv.primaryDNS,
                        dns6sec = ipv.secondaryDNS,
                        gw6 = ipv.gateway,
                        ipmode = ipmode,
                        prefixlen = "16",
                        mtu = mtu,
                        name = ipv.pppUsername,
                        pwd = ipv.pppPassword,
                        type6 = dialMode
                    ), LambdaCallback(UpgradeDataResume(continuation), WanIpv6ResumeHandler(continuation))
                )
            }
            if (setResult is ApiError) {
                callback.onError(setResult)
            } else {
                // A null success result is reported as Unit, because the callback takes a non-null
                // Any.
                callback.onSuccess(setResult ?: Unit)
            }
        }
    }
}

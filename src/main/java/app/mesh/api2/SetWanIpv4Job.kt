/*
 * Changes only the IPv4 WAN settings. It reads the router's current WAN info, overlays the IPv4
 * values on a copy, writes it back and reports through the caller's callback. IPv6 fields and
 * anything else not set here carry over from the fetched info, so the read must come before the
 * write.
 */
package app.mesh.api2

import callback.ApiError
import callback.Callback
import callback.LambdaCallback
import com.tellato.dalrivo.entity.mesh.MeshWanIpv4
import com.tellato.dalrivo.entity.v1.MeshWanInfo
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class SetWanIpv4Job(
  private val ipv4: MeshWanIpv4,
  private val callback: Callback<Any>,
  private val router: MeshRouterApi,
) {
  suspend fun run() {
    val fetchResult = suspendCancellableCoroutine<Any?> { k ->
      router.worker.getWanInfo(LambdaCallback({ k.resume(it) }, { k.resume(it) }))
    }
    when(fetchResult){
      is MeshWanInfo -> {
        // With IPv4 on, a current ipmode of "1" or "2" becomes "1" and anything else becomes "0".
        // With IPv4 off the mode is "2", the same code SetWanIpv4Ipv6Job uses for IPv6 alone.
        val ipmode = when(ipv4.enable){
          1-> when (fetchResult.ipmode) {
            "1", "2" -> "1"
            else -> "0"
          }
          else -> "2"
        }
        // Uses the same mode-to-code tables as the IPv4 and IPv6 job, so mode 3 gives type4 "16",
        // link "11" and dnsType "0".
        val mode = when(ipv4.mode){
          2-> "13"
          else -> "16"
        }
        val connType = when(ipv4.mode){
          0 -> "11"
          3 -> "11"
          else -> "12"
        }
        val dnsType = when(ipv4.mode){
          0 -> "1"
          1 -> "1"
          else -> "0"
        }
        val mtu = ipv4.mtu?.toString()
        val updated = with(ipv4){
          fetchResult.copy(
            addr4 = ipAddress,
            link = connType,
            dnspri = primaryDNS,
            dnssec = secondaryDNS,
            gw4 = gateway,
            ipmode = ipmode,
            type4 = mode,
            mask4 = subnetMask,
            mtu = mtu,
            name = pppUsername,
            pwd = pppPassword,
            dnsType = dnsType
          )
        }
        val setResult = suspendCancellableCoroutine<Any?> { k ->
          router.worker.setWanInfo(
            wanInfo = updated,
            callback = LambdaCallback({ k.resume(it) }, { k.resume(it) })
          )
        }
        if (setResult is ApiError) {
          callback.onError(setResult)
        } else {
          callback.onSuccess(setResult ?: Unit)
        }
      }
      is ApiError -> {
        callback.onError(fetchResult)
        return@run
      }
      else -> {
        // Null or unexpected fetch results are wrapped into an ApiError before being reported.
        callback.onError(ApiError.fromObject(fetchResult))
        return@run
      }
    }

  }
}

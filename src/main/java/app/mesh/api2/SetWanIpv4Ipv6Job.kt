/*
 * Writes new IPv4 and IPv6 WAN settings to the router. It reads the current WAN info, copies the
 * new values over it and sends the result back. Both router calls become suspension points whose
 * success and error callbacks resume with whatever they got, and each outcome is sorted by type.
 * The fetch has to come first because every field not set here is kept from the router's current
 * state.
 */
package app.mesh.api2

import callback.ApiError
import callback.Callback
import callback.LambdaCallback
import com.tellato.dalrivo.entity.mesh.MeshWanIpv4
import com.tellato.dalrivo.entity.mesh.MeshWanIpv6
import com.tellato.dalrivo.entity.v1.MeshWanInfo
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class SetWanIpv4Ipv6Job(
  private val ipv4: MeshWanIpv4,
  private val ipv6: MeshWanIpv6,
  private val callback: Callback<Any>,
  private val router: MeshRouterApi,
) {
  suspend fun run() {
    // Success and error both resume with their value, so the when below must tell data from errors
    // by type.
    val fetchResult = suspendCancellableCoroutine<Any?> { k ->
      router.worker.getWanInfo(LambdaCallback({ k.resume(it) }, { k.resume(it) }))
    }
    when (fetchResult) {
      is MeshWanInfo -> {
        // IPv4 and IPv6 both enabled give "1", IPv4 alone gives "0" and IPv6 alone gives "2"; otherwise the inner check reads
        // ipv6.enable again, which is already known not to be 1, so this yields "0".
        val ipmode = ipv4.enable.let {
          if (it == 1) {
            if (ipv6.enable == 1) "1" else "0"
          } else {
            ipv6.enable.let {
              if (it == 1) {
                "2"
              } else {
                ipv6.enable.let {
                  if (it == 1) "2" else
                    "0"
                }

              }

            }

          }
        }
        // ipv4.mode picks three codes. For example, mode 2 gives type4 "13", link "12" and dnsType
        // "0", while mode 0 gives "16", "11" and "1".
        val mode = when (ipv4.mode) {
          2 -> "13"
          else -> "16"
        }
        val connType = when (ipv4.mode) {
          0 -> "11"
          3 -> "11"
          else -> "12"
        }
        val dnsType = when (ipv4.mode) {
          0 -> "1"
          1 -> "1"
          else -> "0"
        }
        // A null MTU stays null rather than becoming text, while 1500 becomes "1500".
        val mtu = ipv4.mtu?.toString()
        val updated = with(ipv4) {
          with(ipv6) {
            // copy keeps every field not listed here as the router reported it.
            fetchResult.copy(
                dnspri = ipv4.primaryDNS,
                dns6pri = ipv6.primaryDNS,
                dnssec = ipv4.secondaryDNS,
                dns6sec = ipv6.secondaryDNS,
addr4 = ipv4.ipAddress,
                addr6 = ipv6.ipAddress,
               gw4 = ipv4.gateway,
                gw6 = ipv6.gateway,
                link = connType,

                ipmode = ipmode,
                type4 = mode,
                name = ipv4.pppUsername,
                pwd = ipv4.pppPassword,
                dnsType = dnsType,
                mask4 = ipv4.subnetMask,
                mtu = mtu,
type6 = ipv6.mode.toString(),
            )
          }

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
          // A null set result is reported as Unit, because the callback takes a non-null Any.
          callback.onSuccess(setResult ?: Unit)
        }
      }
      is ApiError -> {
        callback.onError(fetchResult)
        return@run
      }
      else -> {
        // Any other fetch result, null included, is wrapped into an ApiError so the caller still
        // hears of the failure.
        callback.onError(ApiError.fromObject(fetchResult))
        return@run
      }
    }

  }
}

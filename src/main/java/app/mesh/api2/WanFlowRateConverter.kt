/*
 * Copies the 1.x rates and totals into a 2.x WAN status, and gives null when there is no flow
 * rate.
 */
package app.mesh.api2

import com.tellato.dalrivo.entity.mesh.MeshWanStatus
import com.tellato.dalrivo.entity.v1.MeshWanFlowRate

/**
 * The 1.x flow rate gives only rates and totals; the packet, error and discard counters stay null.
 */
object WanFlowRateConverter : Function1<MeshWanFlowRate?, MeshWanStatus?> {
    override fun invoke(p1: MeshWanFlowRate?): MeshWanStatus? {
        if (p1 == null) {
            return null
        }
        return MeshWanStatus().apply {
            // up feeds the transmit side and down the receive side.
            txRate = p1.up
            rxRate = p1.down
            bytesSent = p1.totle_up
            bytesReceived = p1.totle_down
        }
    }
}

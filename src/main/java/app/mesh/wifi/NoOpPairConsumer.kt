/*
 * Supplies a do-nothing two-argument function that MeshWifiViewModel gives to its two-slot
 * aggregator.
 */
package app.mesh.wifi

object NoOpPairConsumer {
    fun accept(first: Any?, second: Any?) {
        // 空实现，两槽聚合器的配对回调无需处理结果
    }
}

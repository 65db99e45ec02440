/*
 * Finds the chain of routers leading to the one with a given MAC. A depth-first search pushes each
 * router onto a shared stack and pops it again when its subtree holds no match.
 */
package mesh

import com.tellato.dalrivo.entity.server.SlaveRouterTopologyInfo
import java.util.Locale

object RouterStackHelper {
    /** routerStack runs from the top-level router down to the router found; empty when none has the MAC. */
    class Result(val routerStack: List<SlaveRouterTopologyInfo>)

    fun findRouterStack(routers: List<SlaveRouterTopologyInfo>?, mac: String?): Result {
        val stack = ArrayList<SlaveRouterTopologyInfo>()
        /**
         * MACs are compared in lowercase, so AA:BB matches aa:bb; a null MAC or null routers give
         * an empty result.
         */
        if (mac != null && push(routers, mac.lowercase(Locale.ROOT), stack)) {
            return Result(stack)
        }
        return Result(emptyList())
    }

    private fun push(routers: List<SlaveRouterTopologyInfo>?, mac: String, stack: ArrayList<SlaveRouterTopologyInfo>): Boolean {
        for (router in routers ?: return false) {
            stack.add(router)
            if (router.mac?.lowercase(Locale.ROOT) == mac || push(router.slaves, mac, stack)) {
                return true
            }
            // Popping on a miss keeps stack equal to the path currently being searched.
            stack.removeAt(stack.size - 1)
        }
        return false
    }
}

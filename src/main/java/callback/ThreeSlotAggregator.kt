/*
 * Joins three callbacks of types A, B and C. Hand slotA, slotB and slotC to the requests; handler
 * receives their values once all three have reported.
 */
package callback

class ThreeSlotAggregator<A, B, C>(
    private val handler: (a: A, b: B, c: C) -> Unit,
    onSuccess: () -> Unit,
    onError: ((error: ApiError) -> Unit)? = null
) : CallbackAggregator(onSuccess, onError) {

    val slotA = createSlot<A>()
    val slotB = createSlot<B>()
    val slotC = createSlot<C>()

    override fun dispatch() {
        handler(slotA.value as A, slotB.value as B, slotC.value as C)
    }

}

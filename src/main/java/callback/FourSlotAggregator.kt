/*
 * Joins four callbacks of types A to D. Pass slotA to slotD to the requests; once all have
 * reported, handler receives their four values, then onSuccess or onError runs.
 */
package callback

class FourSlotAggregator<A, B, C, D>(
    private val handler: (a: A, b: B, c: C, d: D) -> Unit,
    onSuccess: () -> Unit,
    onError: ((error: ApiError) -> Unit)? = null
) : CallbackAggregator(onSuccess, onError) {

    val slotA = createSlot<A>()
    val slotB = createSlot<B>()
    val slotC = createSlot<C>()
    val slotD = createSlot<D>()

    override fun dispatch() {
        handler(slotA.value as A, slotB.value as B, slotC.value as C, slotD.value as D)
    }

}

/*
 * Joins five callbacks of types A to E. Hand slotA to slotE to the requests; once all have
 * reported, handler gets their values in slot order. Unlike the other sizes, onError has no
 * default here.
 */
package callback

class FiveSlotAggregator<A, B, C, D, E>(
    private val handler: (a: A, b: B, c: C, d: D, e: E) -> Unit,
    onSuccess: () -> Unit,
    onError: ((error: ApiError) -> Unit)?
) : CallbackAggregator(onSuccess, onError) {

    val slotA = createSlot<A>()
    val slotB = createSlot<B>()
    val slotC = createSlot<C>()
    val slotD = createSlot<D>()
    val slotE = createSlot<E>()

    override fun dispatch() {
        handler(slotA.value as A, slotB.value as B, slotC.value as C, slotD.value as D, slotE.value as E)
    }

}

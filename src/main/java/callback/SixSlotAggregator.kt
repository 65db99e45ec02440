/*
 * Joins six callbacks of types A to F. Pass slotA through slotF to the six requests; once every
 * slot has reported, handler receives the six values in slot order, before onSuccess or onError.
 */
package callback

class SixSlotAggregator<A, B, C, D, E, F>(
    private val handler: (a: A, b: B, c: C, d: D, e: E, f: F) -> Unit,
    onSuccess: () -> Unit,
    onError: ((error: ApiError) -> Unit)? = null
) : CallbackAggregator(onSuccess, onError) {

    /**
     * Slots are created in declaration order, so they take indexes 0 to 5.
     */
    val slotA = createSlot<A>()
    val slotB = createSlot<B>()
    val slotC = createSlot<C>()
    val slotD = createSlot<D>()
    val slotE = createSlot<E>()
    val slotF = createSlot<F>()

    override fun dispatch() {
        handler(slotA.value as A, slotB.value as B, slotC.value as C, slotD.value as D, slotE.value as E, slotF.value as F)
    }

}

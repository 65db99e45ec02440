/*
 * Joins two callbacks of types A and B. handler receives both values once both slots have
 * reported, then onSuccess or onError runs.
 */
package callback

class TwoSlotAggregator<A, B>(
    private val handler: (a: A, b: B) -> Unit,
    onSuccess: () -> Unit,
    onError: ((error: ApiError) -> Unit)? = null
) : CallbackAggregator(onSuccess, onError) {

    val slotA = createSlot<A>()
    val slotB = createSlot<B>()

    override fun dispatch() {
        handler(slotA.value as A, slotB.value as B)
    }

}

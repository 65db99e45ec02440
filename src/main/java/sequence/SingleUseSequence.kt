/*
 * Lets the wrapped sequence be iterated once, because getAndSet hands it to one iterator() caller
 * only.
 */
package sequence

import java.util.concurrent.atomic.AtomicReference

class SingleUseSequence<out T>(sequence: Sequence<T>) : Sequence<T> {

    private val sequenceRef = AtomicReference(sequence)

    override fun iterator(): Iterator<T> =
        sequenceRef.getAndSet(null)?.iterator()
            ?: throw IllegalStateException("This sequence can be consumed only once.")

}

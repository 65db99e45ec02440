/*
 * Lazily skips the first count elements of a wrapped sequence. Each new iterator skips them on its
 * first hasNext or next call. drop folds a further drop into a single wrapper by summing the
 * counts, and nests a new wrapper only when the sum overflows past Int.MAX_VALUE.
 */
package sequence

internal class DroppingSequence<T>(
    private val sequence: Sequence<T>,
    private val count: Int
) : Sequence<T> {

    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    fun drop(n: Int): Sequence<T> {
        val totalDropping = count + n
        return if (totalDropping < 0) DroppingSequence(
            this,
            n
        ) else DroppingSequence(
            sequence,
            totalDropping
        )
    }

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        val iterator = sequence.iterator()
        var remaining = count

        fun skipDropped() {
            while (remaining > 0 && iterator.hasNext()) {
                iterator.next()
                remaining--
            }
        }

        override fun next(): T {
            skipDropped()
            return iterator.next()
        }

        override fun hasNext(): Boolean {
            skipDropped()
            return iterator.hasNext()
        }
    }

}

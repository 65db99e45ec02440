/*
 * Maps lazily, applying transformer to each element as next is called, while hasNext defers to the
 * source.
 */
package sequence

internal class TransformingSequence<T, R>(
    private val sequence: Sequence<T>,
    private val transformer: (T) -> R
) : Sequence<R> {

    override fun iterator(): Iterator<R> = object : Iterator<R> {
        val iterator = sequence.iterator()
        override fun next() = transformer(iterator.next())
        override fun hasNext() = iterator.hasNext()
    }

}

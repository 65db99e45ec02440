package sequence

/**
 * Wraps this sequence so that it can be iterated only once; a sequence that is
 * already constrained this way is returned unchanged.
 */
public fun <T> Sequence<T>.constrainOnce(): Sequence<T> {
    // An already wrapped sequence is returned as is, so its single-use state is kept rather than
    // wrapped twice.
    return when (this) {
        is SingleUseSequence<T> -> this
        else -> SingleUseSequence(this)
    }
}

/**
 * Creates a sequence that yields the elements of this iterator.
 * The returned sequence can be iterated only once.
 */
public fun <T> Iterator<T>.asSequence(): Sequence<T> = Sequence { this }.constrainOnce()

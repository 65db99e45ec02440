/*
 * A closed Int range with step 1, whose start and endInclusive read back the progression's first
 * and last.
 */
package kotlin.ranges.impl

class IntSpan(start: Int, endInclusive: Int) : IntStepProgression(start, endInclusive, 1) {
    val start: Int get() = first

    val endInclusive: Int get() = last

    /**
     * Every empty span equals every other, e.g. 5..2 equals EMPTY, so hashCode returns -1 for all
     * of them to stay consistent.
     */
    override fun equals(other: Any?): Boolean =
        other is IntSpan && (isEmpty() && other.isEmpty() ||
            start == other.start && endInclusive == other.endInclusive)

    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * start + endInclusive)

    override fun isEmpty(): Boolean = start > endInclusive

    operator fun contains(value: Int): Boolean = start <= value && value <= endInclusive

    override fun toString(): String = "$start..$endInclusive"

    companion object {
        val EMPTY = IntSpan(1, 0)
    }
}

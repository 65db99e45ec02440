/*
 * Walks from first toward last by step and stops once a returned value equals last, so last must
 * be reachable from first in whole steps.
 */
package kotlin.ranges.impl

import kotlin.collections.IntIterator
import java.util.NoSuchElementException

class IntStepIterator(first: Int, last: Int, val step: Int) : IntIterator() {
    private val finalElement: Int = last
    private var hasNextValue: Boolean = if (step > 0) first <= last else first >= last
    // 没有元素时直接停在最后一个元素上
    private var nextValue: Int = if (hasNextValue) first else finalElement

    override fun hasNext(): Boolean = hasNextValue

    override fun nextInt(): Int {
        val value = nextValue
        if (value == finalElement) {
            if (!hasNextValue) throw NoSuchElementException()
            hasNextValue = false
        }
        else {
            nextValue += step
        }
        return value
    }
}

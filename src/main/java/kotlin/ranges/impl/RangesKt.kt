/*
 * Top-level helpers for min and max, clamping, and building spans and progressions from the types
 * declared alongside.
 */
package kotlin.ranges.impl

fun maxOf(a: Int, b: Int): Int {
    return if (a >= b) a else b
}

fun maxOf(a: Long, b: Long): Long {
    return if (a >= b) a else b
}

fun minOf(a: Int, b: Int): Int {
    return if (a <= b) a else b
}

fun minOf(a: Long, b: Long): Long {
    return if (a <= b) a else b
}

fun coerceIn(value: Int, minimumValue: Int, maximumValue: Int): Int {
    // An inverted pair of bounds has no valid result, so this fails rather than picking either
    // end.
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (value < minimumValue) return minimumValue
    if (value > maximumValue) return maximumValue
    return value
}

infix fun Int.downTo(to: Int): IntStepProgression {
    return IntStepProgression.of(this, to, -1)
}

infix fun IntStepProgression.withStep(step: Int): IntStepProgression {
    requirePositiveStep(step > 0, step)
    // Keeps the current direction: a descending progression given step 2 gets -2.
    return IntStepProgression.of(first, last, if (this.step > 0) step else -step)
}

infix fun Int.until(to: Int): IntSpan {
    // 不含上界，to 为 Int.MIN_VALUE 时区间为空
    if (to <= Int.MIN_VALUE) return IntSpan.EMPTY
    return IntSpan(this, to - 1)
}

/*
 * Kotlin function type that also exposes its arity, the number of parameters it takes.
 */
package kotlin.jvm.internal

public interface FunctionBase<out R> : kotlin.Function<R> {
    public val arity: Int
}

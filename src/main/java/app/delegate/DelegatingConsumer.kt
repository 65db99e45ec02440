/*
 * Forwards each accepted value to whichever listener was last passed to setDelegate, throwing
 * NullPointerException while none is set.
 */
package app.delegate

import listener.ValueListener

class DelegatingConsumer<T> : ValueListener<T> {
    private var delegate: ValueListener<T>? = null

    fun setDelegate(consumer: ValueListener<T>?) {
        delegate = consumer
    }

    override fun accept(t: T) {
        delegate?.accept(t) ?: throw NullPointerException("Listener is not set.")
    }
}

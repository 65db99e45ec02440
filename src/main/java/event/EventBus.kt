/*
 * One serialized PublishSubject carries every event, so posts from several threads are delivered
 * one at a time. A subscriber sees only events posted after it subscribes.
 */
package event

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/** App-wide event bus: every posted event goes to the current subscribers of its type. */
object EventBus {

    private val subject = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) {
        subject.onNext(event)
    }

    /**
     * ofType also passes subclasses of type.
     */
    fun <T : Any> toObservable(type: Class<T>): Observable<T> = subject.ofType(type)
}

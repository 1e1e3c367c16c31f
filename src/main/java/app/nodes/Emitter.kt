/*
 * Declares the emit overloads that implementations share: only the typed form is abstract, while
 * the callback form returns null and the suspending form does nothing unless overridden.
 */
package app.nodes

import runtime.Empty
import runtime.async.Callback

interface Emitter <T> {
    fun emit(
        value: T,
        parent: Pipeline.Core.Emitter<in Pipeline.Node>?
    ): Any?

    fun emit(value: Any, target: Callback<in Empty>): Any? = null

    suspend fun emit(item: Any) {}
}

/*
 * Requires subclasses to implement the suspending emit of non-null Any items.
 */
package app.nodes

abstract class ValueEmitter : Emitter<Any> {
    abstract override suspend fun emit(item: Any)
}

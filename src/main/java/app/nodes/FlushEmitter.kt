/*
 * Leaves the suspending emit of non-null Any items for subclasses to implement.
 */
package app.nodes

abstract class FlushEmitter : Emitter<Any> {
    abstract override suspend fun emit(item: Any)
}

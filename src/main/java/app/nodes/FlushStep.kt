/*
 * Declares a Step over Any whose suspending apply each subclass provides.
 */
package app.nodes

abstract class FlushStep : Step<Any> {
    abstract override suspend fun apply(emitter: Emitter<Any>)
}

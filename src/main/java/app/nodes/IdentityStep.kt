/*
 * Subclasses supply apply, which suspends and receives an Emitter of Any values.
 */
package app.nodes

abstract class IdentityStep : Step<Any> {
    abstract override suspend fun apply(emitter: Emitter<Any>)
}

/*
 * Holds lateinit steps and a two-argument fallback, which throw if read unassigned; subclasses
 * implement apply.
 */
package app.nodes

abstract class GroupStep : Step<Any> {
    lateinit var steps: Array<Step<Any>>
    lateinit var fallback: (Any?, Any?) -> Any?
    abstract override suspend fun apply(emitter: Emitter<Any>)
}

/*
 * Holds lateinit steps and a two-argument fallback that must be set before first read; apply is
 * left abstract.
 */
package app.nodes

abstract class FallbackStep : Step<Any> {
    lateinit var steps: Array<Step<Any>>
    lateinit var fallback: (Any?, Any?) -> Any?
    abstract override suspend fun apply(emitter: Emitter<Any>)
}

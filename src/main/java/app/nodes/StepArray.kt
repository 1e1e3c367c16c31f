package app.nodes

/**
 * Holds lateinit steps and a one-argument fallback, unlike the two-argument fallbacks in sibling
 * classes; reading either unassigned throws.
 */
abstract class StepArray : Step<Any> {
    lateinit var steps: Array<Step<Any>>
    lateinit var fallback: (Any?) -> Any?
    abstract override suspend fun apply(emitter: Emitter<Any>)
}

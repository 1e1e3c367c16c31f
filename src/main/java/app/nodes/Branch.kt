/*
 * Abstract Step over Any that carries child steps and a Selector for subclasses.
 */
package app.nodes

import runtime.Empty
import runtime.async.Callback
import runtime.platform.functions.Selector

abstract class Branch : Step<Any> {
    /**
     * Assign both fields before reading them, since unset lateinit reads throw.
     */
    lateinit var steps: Array<Step<*>>
    lateinit var selector: Selector

    abstract override fun apply(emitter: Emitter<in Any>, target: Callback<in Empty>): Any?
}

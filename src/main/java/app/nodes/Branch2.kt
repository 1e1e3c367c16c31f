/*
 * Abstract Step over Any that carries child steps and a star-projected Handler.
 */
package app.nodes

import runtime.Empty
import runtime.async.Callback
import runtime.platform.functions.Handler

abstract class Branch2 : Step<Any> {
    /**
     * Assign both fields before reading them, since unset lateinit reads throw.
     */
    lateinit var steps: Array<Step<*>>
    lateinit var combine: Handler<*, *, *>

    abstract override fun apply(emitter: Emitter<in Any>, target: Callback<in Empty>): Any?
}

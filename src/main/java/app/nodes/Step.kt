package app.nodes

import runtime.Empty
import runtime.async.Callback

/** A node of a pipeline; each kind of node overrides the one form it runs through. */
interface Step<T> {
    fun apply(emitter: Emitter<in T>, target: Callback<in Empty>): Any? = null

    suspend fun apply(emitter: Emitter<T>) {}

    fun visit(emitter: Emitter<*>?, parent: Pipeline.Core.Emitter<in Pipeline.Node>?): Any? = null
}

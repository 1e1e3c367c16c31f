/*
 * Emitter implementation for nullable values of any type, given an optional parent node emitter.
 */
package app.nodes

class ValueEmitter2 : Emitter<Any?> {

    override fun emit(
        value: Any?,
        parent: Pipeline.Core.Emitter<in Pipeline.Node>?
    ): Any? {
        TODO("Not yet implemented")
    }
}

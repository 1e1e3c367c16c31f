/*
 * Emitter for nullable values of any type, with a parent node emitter that may be absent.
 */
package app.nodes

class ScopeEmitter : Emitter<Any?> {

    override fun emit(
        value: Any?,
        parent: Pipeline.Core.Emitter<in Pipeline.Node>?
    ): Any? {
        TODO("Not yet implemented")
    }
}

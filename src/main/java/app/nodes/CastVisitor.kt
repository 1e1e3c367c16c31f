/*
 * A Step whose visit takes an optional emitter of any type and an optional parent.
 */
package app.nodes

class CastVisitor : Step<Any?> {

    override fun visit(
        emitter: Emitter<*>?,
        parent: Pipeline.Core.Emitter<in Pipeline.Node>?
    ): Any? {
        TODO("Not yet implemented")
    }
}

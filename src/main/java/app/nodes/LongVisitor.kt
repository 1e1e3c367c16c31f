/*
 * A Step typed for Long whose visit still returns Any? and accepts nullable emitter and parent.
 */
package app.nodes

class LongVisitor : Step<Long> {

    override fun visit(
        emitter: Emitter<*>?,
        parent: Pipeline.Core.Emitter<in Pipeline.Node>?
    ): Any? {
        TODO("Not yet implemented")
    }
}

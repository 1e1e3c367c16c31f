/*
 * A Step that holds an element type and an array of child steps; both are lateinit, so reading
 * either before assignment throws.
 */
package app.nodes

class ArrayVisitor : Step<Any?> {

    lateinit var elementType: Pipeline.ChainAssemblyLine.Step.ElementType
    lateinit var children: Array<Step<*>>
    override fun visit(
        emitter: Emitter<*>?,
        parent: Pipeline.Core.Emitter<in Pipeline.Node>?
    ): Any? {
        TODO("Not yet implemented")
    }
}

package app.nodes

/** The types a pipeline's nodes and emitters are declared with. */
interface Pipeline {
    interface Node

    interface Core {
        interface Emitter<T>
    }

    interface ChainAssemblyLine {
        interface Step {
            interface ElementType
            interface ArrayElementEmitter
        }
    }
}

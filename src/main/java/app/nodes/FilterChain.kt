package app.nodes

/** Collects by running [delegate] with the emitter as receiver. */
class FilterChain<T>(val delegate: suspend Emitter<T>.() -> Unit) :
    FilterStep<T>() {
    /**
     * Exceptions thrown by delegate propagate out of filter unchanged.
     */
    override suspend fun filter(emitter: Emitter<T>) {
        delegate(emitter)
    }
}

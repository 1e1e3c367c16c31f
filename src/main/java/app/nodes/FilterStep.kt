package app.nodes

/** A step collected by running [filter] on the emitter. */
abstract class FilterStep<T> : Step<T> {
    override suspend fun apply(emitter: Emitter<T>) = filter(emitter)

    abstract suspend fun filter(emitter: Emitter<T>)
}

/*
 * Fixes the element type to Long, so subclasses implement apply against an Emitter of Long.
 */
package app.nodes

abstract class LongStep : Step<Long> {
    abstract override suspend fun apply(emitter: Emitter<Long>)
}

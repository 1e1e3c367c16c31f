package runtime.platform.functions

/** A step's block: runs with its first argument; B and C name the callback and result types. */
interface Handler<in A, in B, out C> : suspend (A) -> Unit

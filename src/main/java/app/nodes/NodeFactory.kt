package app.nodes

import runtime.Empty
import runtime.async.Callback
import runtime.platform.functions.Handler

// Builds a step that is backed by the given block.
fun <T> create(apply: Handler<in Emitter<in T>, in Callback<in Empty>, out Any?>): Step<T> {
    // Each call constructs a separate FilterChain around the given block.
    return FilterChain(apply)
}

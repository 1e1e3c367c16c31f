/*
 * Abstract Step over Any; subclasses supply apply, which gets an emitter and an Empty callback.
 */
package app.nodes

import runtime.Empty
import runtime.async.Callback

abstract class ApplyC : Step<Any> {

    abstract override fun apply(emitter: Emitter<in Any>, target: Callback<in Empty>): Any?
}

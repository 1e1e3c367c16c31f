/*
 * Abstract Emitter over Any; subclasses implement emit with a value and an Empty callback.
 */
package app.nodes

import runtime.Empty
import runtime.async.Callback

abstract class EmitA : Emitter<Any> {

    abstract override fun emit(value: Any, target: Callback<in Empty>): Any?
}

/*
 * Abstract Step over Int; apply gets an emitter that accepts Int or a supertype.
 */
package app.nodes

import runtime.Empty
import runtime.async.Callback

abstract class ApplyF : Step<Int> {

    abstract override fun apply(emitter: Emitter<in Int>, target: Callback<in Empty>): Any?
}

package runtime

/** The one value of a callback that carries no result. */
object Empty

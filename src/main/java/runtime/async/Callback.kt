package runtime.async

/** Receives the result of an asynchronous step. */
interface Callback<T>

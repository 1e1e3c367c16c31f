package runtime.platform.functions

/** Chooses a branch's step. */
interface Selector

package runtime.platform.functions

/** Joins the results of a tree's steps. */
interface Combiner

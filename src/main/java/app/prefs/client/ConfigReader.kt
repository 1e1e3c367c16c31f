/*
 * Walks a key path through nested maps and converts what it finds, falling back to the default
 * when the path breaks or the type differs.
 */
package app.prefs.client

/** Reads a value at a key path of a nested config map, with a default for anything missing. */
object ConfigReader {

    private fun find(config: Map<String, *>?, path: Array<out String>): Any? {
        var node: Any? = config
        for (key in path) {
            // A non-map node or a missing or null value ends the walk with null.
            node = (node as? Map<*, *>)?.get(key) ?: return null
        }
        return node
    }

    fun getString(config: Map<String, *>?, default: String, vararg path: String): String? =
        find(config, path)?.toString() ?: default

    /**
     * Any Number is accepted, so a stored 3.7 read through getInt yields 3.
     */
    fun getFloat(config: Map<String, *>?, default: Float, vararg path: String): Float =
        (find(config, path) as? Number)?.toFloat() ?: default

    fun getInt(config: Map<String, *>?, default: Int, vararg path: String): Int =
        (find(config, path) as? Number)?.toInt() ?: default

    fun getBoolean(config: Map<String, *>?, default: Boolean, vararg path: String): Boolean =
        find(config, path) as? Boolean ?: default

    fun getList(config: Map<String, *>?, default: List<*>?, vararg path: String): List<*>? =
        find(config, path) as? List<*> ?: default
}

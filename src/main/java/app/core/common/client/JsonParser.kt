/*
 * Turns a JSON object into nested maps and lists, leaving non-container values unchanged.
 */
package app.core.common.client

import org.json.JSONArray
import org.json.JSONObject
import java.io.InputStream

/** Parses a JSON document into maps and lists. */
object JsonParser {

    /**
     * Reads the whole stream into memory; a top level that is not an object throws JSONException.
     */
    fun parse(input: InputStream): Map<String, Any> =
        toMap(JSONObject(input.bufferedReader(Charsets.UTF_8).readText()))

    private fun toMap(json: JSONObject): Map<String, Any> =
        json.keys().asSequence().associateWith { toValue(json.get(it)) }

    private fun toValue(value: Any): Any = when (value) {
        is JSONObject -> toMap(value)
        is JSONArray -> (0 until value.length()).map { toValue(value.get(it)) }
        else -> value
    }
}

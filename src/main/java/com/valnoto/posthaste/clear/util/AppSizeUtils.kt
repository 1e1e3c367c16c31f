package com.valnoto.posthaste.clear.util

object AppSizeUtils {

    /**
     * True when [remote] is a newer version than [local], comparing the dotted numbers one by one
     * ("1.0.10" > "1.0.9"; a missing part counts as 0; non-digits are ignored).
     */
    fun isUpdata(local: String, remote: String): Boolean {
        val l = parts(local)
        val r = parts(remote)
        for (i in 0 until maxOf(l.size, r.size)) {
            val a = l.getOrElse(i) { 0L }
            val b = r.getOrElse(i) { 0L }
            if (a != b) return b > a
        }
        return false
    }

    private fun parts(version: String): List<Long> =
        version.split(".").map { part -> part.filter { it.isDigit() }.toLongOrNull() ?: 0L }
}

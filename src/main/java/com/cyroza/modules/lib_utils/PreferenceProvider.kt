/*
 * Serves shared-preferences files through call(): the extras name the file and key, and the method
 * string picks a long or string put or get. Puts are written asynchronously with apply() and
 * return an empty bundle; gets put the stored value, or the caller's EXTRA_DEFAULT_VALUE, under
 * EXTRA_VALUE. The query, insert, update, delete and getType entry points do nothing.
 */
package com.cyroza.modules.lib_utils

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle

/**
 * Shares preference files across processes: RemotePreferences reads and writes them through call().
 */
class PreferenceProvider : ContentProvider() {

    override fun onCreate(): Boolean = true

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        // Without extras there is no file name or key, so the call returns null.
        val bundle = extras ?: return null
        val prefs = context!!.getSharedPreferences(bundle.getString("EXTRA_FILE_NAME"), Context.MODE_PRIVATE)
        val key = bundle.getString("EXTRA_KEY")
        val result = Bundle()
        when (method) {
            "METHOD_PUT_LONG" -> prefs.edit().putLong(key, bundle.getLong("EXTRA_VALUE")).apply()
            "METHOD_PUT_STRING" -> prefs.edit().putString(key, bundle.getString("EXTRA_VALUE")).apply()
            "METHOD_GET_LONG" -> result.putLong("EXTRA_VALUE", prefs.getLong(key, bundle.getLong("EXTRA_DEFAULT_VALUE")))
            "METHOD_GET_STRING" -> result.putString("EXTRA_VALUE", prefs.getString(key, bundle.getString("EXTRA_DEFAULT_VALUE")))
            else -> return null
        }
        return result
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    companion object {
        /**
         * Callers reach the provider through this content URI, whose authority is the package name
         * followed by .preference.
         */
        fun getUri(context: Context): Uri = Uri.parse("content://" + context.packageName + ".preference")
    }
}

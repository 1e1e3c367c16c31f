package com.cyroza.modules.lib_ctxmgr

import android.content.Context

/** Holds the application context for the engine's modules; set once by the tracker's init. */
class ApplicationContextManager {
    lateinit var context: Context

    companion object {
        private val instance = ApplicationContextManager()

        fun getInstance(): ApplicationContextManager = instance
    }
}

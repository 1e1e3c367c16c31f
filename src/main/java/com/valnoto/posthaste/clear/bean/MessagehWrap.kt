package com.valnoto.posthaste.clear.bean

/**
 * EventBus message between screens: "notifi" makes the home screen refresh its markers, "show" does nothing.
 */
class MessagehWrap private constructor(val message: String) {
    companion object {
        @JvmStatic
        fun getInstance(message: String): MessagehWrap = MessagehWrap(message)
    }
}

package com.valnoto.posthaste.clear.bean

/**
 * Item type of the deep-scan screen's (unfilled) cache list; nothing reads any member of it.
 */
class CachehInfo

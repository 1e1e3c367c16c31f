/*
 * Process-wide singleton holding favourite and liked news items in two in-memory lists, each
 * without duplicates.
 */
package com.valnoto.posthaste.clear.ui.content

import com.bytedance.sdk.dp.IDPNativeData

/**
 * In-memory lists of the news items the user marked as favourite or liked in the news feed.
 */
class NewshCache private constructor() {

    private val favorNews = mutableListOf<IDPNativeData>()
    private val likeNews = mutableListOf<IDPNativeData>()

    /**
     * Returns a copy, so callers can neither change the cache nor see later changes in a list they
     * already hold.
     */
    val favorNewsList: List<IDPNativeData>
        get() = favorNews.toList()

    val likeNewsList: List<IDPNativeData>
        get() = likeNews.toList()

    /**
     * Skips an item already present by equals, so saving it twice keeps one entry.
     */
    fun saveFavorNews(data: IDPNativeData) {
        if (!favorNews.contains(data)) favorNews.add(data)
    }

    fun removeFavorNews(data: IDPNativeData) {
        favorNews.remove(data)
    }

    fun saveLikeNews(data: IDPNativeData) {
        if (!likeNews.contains(data)) likeNews.add(data)
    }

    fun removeLikeNews(data: IDPNativeData) {
        likeNews.remove(data)
    }

    companion object {
        private val instance = NewshCache()

        fun getInstance(): NewshCache = instance
    }
}

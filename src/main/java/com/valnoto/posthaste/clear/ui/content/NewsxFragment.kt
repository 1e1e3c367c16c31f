/*
 * Embeds a news feed widget obtained from DPHolder into the news_frame container and keeps
 * NewshCache in step with the user's favourite and like toggles. initView pads the container for
 * the status bar, builds the widget through initNewsWidget, then places the widget's fragment into
 * the container, so the widget must exist before that transaction runs. Of the widget callbacks,
 * only the favourite and like ones act, each saving or removing the reported item in NewshCache.
 */
package com.valnoto.posthaste.clear.ui.content

import android.widget.FrameLayout
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPNativeData
import com.bytedance.sdk.dp.IDPNewsListener
import com.bytedance.sdk.dp.IDPWidget
import com.valnoto.posthaste.clear.R
import com.valnoto.posthaste.clear.ui.base.BasehFragment
import com.valnoto.posthaste.clear.util.StatusBarUtil
import sdk.common.core.core.widget.DPHolder

/**
 * Hosts the news feed widget from DPHolder inside R.id.news_frame, and mirrors favourite
 * and like toggles into NewshCache.
 */
class NewsxFragment : BasehFragment() {
    /**
     * Set by initNewsWidget and null before it runs; the non-null assertion in initView depends on
     * initNewsWidget being called first.
     */
    var mIDPWidget: IDPWidget? = null

    override fun setLayoutResId() = R.layout.fragment_newsx

    override fun initView() {
        // activity!! throws if the fragment is not attached to an activity when this runs.
        StatusBarUtil.setPaddingSmart(activity!!, requireView().findViewById<FrameLayout>(R.id.news_frame))
        initNewsWidget()
        // replace swaps out anything already in news_frame, and commitAllowingStateLoss lets the
        // commit go through even after the host has saved its state, in which case the change may
        // be lost on restore.
        childFragmentManager.beginTransaction().replace(R.id.news_frame, mIDPWidget!!.fragment).commitAllowingStateLoss()
    }

    override fun initData() {

    }

    private fun initNewsWidget() {
        // The params carry two listeners, one for feed events and one for ad events, and DPHolder
        // builds the widget from them.
        mIDPWidget = DPHolder.getInstance().createWidget(
            DPWidgetNewsParams.obtain()
                .listener(object : IDPNewsListener() {
                    override fun onDPNewsItemClick(map: Map<String, Any>) {

                    }

                    override fun onDPNewsDetailEnter(map: Map<String, Any>) {

                    }

                    override fun onDPNewsDetailExit(map: Map<String, Any>) {

                    }

                    override fun onDPRequestStart(map: Map<String, Any>?) {

                    }

                    override fun onDPRequestSuccess(list: List<Map<String, Any>>) {
                        for (i in list.indices) {

                        }
                    }

                    override fun onDPRequestFail(code: Int, msg: String, map: Map<String, Any>?) {

                    }

                    override fun onDPVideoPlay(map: Map<String, Any>) {

                    }

                    override fun onDPVideoPause(map: Map<String, Any>) {

                    }

                    override fun onDPVideoContinue(map: Map<String, Any>) {

                    }

                    override fun onDPVideoOver(map: Map<String, Any>) {

                    }

                    override fun onDPRefreshFinish() {

                    }

                    override fun onDPNewsFavor(map: Map<String, Any>?, data: IDPNativeData?) {
                        // A null item is ignored; otherwise the item's isFavor flag at callback
                        // time decides the cache action, so an item reported with isFavor true is
                        // saved and one reported with false is removed.
                        data?.let {
                            if (data.isFavor) {
                                NewshCache.getInstance().saveFavorNews(data)
                            } else {
                                NewshCache.getInstance().removeFavorNews(data)
                            }
                        }
                    }

                    override fun onDPNewsLike(map: Map<String, Any>?, data: IDPNativeData?) {
                        // Same rule as the favourite callback, driven by isLike and the like list
                        // in NewshCache.
                        data?.let {
                            if (data.isLike) {
                                NewshCache.getInstance().saveLikeNews(data)
                            } else {
                                NewshCache.getInstance().removeLikeNews(data)
                            }
                        }

                    }

                    override fun onDPReportResult(success: Boolean, map: Map<String, Any>) {

                    }
                })
                .adListener(object : IDPAdListener() {
                    override fun onDPAdRequest(map: Map<String, Any>) {

                    }

                    override fun onDPAdRequestSuccess(map: Map<String, Any>) {

                    }

                    override fun onDPAdRequestFail(code: Int, msg: String, map: Map<String, Any>) {

                    }

                    override fun onDPAdFillFail(map: Map<String, Any>) {

                    }

                    override fun onDPAdShow(map: Map<String, Any>) {

                    }

                    override fun onDPAdClicked(map: Map<String, Any>) {

                    }

                    override fun onDPAdPlayStart(map: Map<String, Any>) {

                    }

                    override fun onDPAdPlayContinue(map: Map<String, Any>) {

                    }

                    override fun onDPAdPlayPause(map: Map<String, Any>) {

                    }

                    override fun onDPAdPlayComplete(map: Map<String, Any>) {

                    }
                })
        )
    }

}

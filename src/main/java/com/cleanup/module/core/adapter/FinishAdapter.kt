/*
 * Binds finish-screen entries to one of two layouts by item type, casting each to FinishhBean. Ad
 * entries get placeholder text and carry their position string as the row's tag; feature entries
 * get a title, description and icon colour looked up by itemId, and ids outside that table give
 * empty texts on a gray icon.
 */
package com.cleanup.module.core.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valnoto.posthaste.clear.R
import com.valnoto.posthaste.clear.bean.FinishhBean

/**
 * Cards of the finish screen: type 2 a feature card chosen by FinishhBean.itemId, type 1 an ad
 * card. Taps on iv_finish reach the item-child click listener.
 */
class FinishAdapter(data: ArrayList<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    init {
        addItemType(TYPE_AD, R.layout.item_finish_ad)
        addItemType(TYPE_FEATURE, R.layout.item_finish_feature)
        // Taps on iv_finish go to the adapter's item-child click listener rather than to the row
        // click listener.
        addChildClickViewIds(R.id.iv_finish)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        // An entry that is not a FinishhBean throws ClassCastException here.
        val bean = item as FinishhBean
        if (bean.itemType == TYPE_AD) {
            holder.setText(R.id.tv_ad, "广告位")
            holder.itemView.tag = bean.aPositionEnum
            return
        }
        val (title, desc, color) = when (bean.itemId) {
            1 -> Triple("病毒查杀", "全面扫描手机，守护隐私安全", 0xFF2F80ED.toInt())
            2 -> Triple("超强省电", "优化耗电应用，延长续航时间", 0xFF27AE60.toInt())
            4 -> Triple("深度清理", "深度扫描垃圾，释放更多空间", 0xFF9B51E0.toInt())
            5 -> Triple("微信专清", "清理微信缓存，聊天更流畅", 0xFF00C173.toInt())
            7 -> Triple("手机加速", "关闭后台应用，手机快如新", 0xFFF2994A.toInt())
            11 -> Triple("手机降温", "降低手机温度，运行更稳定", 0xFFF87D6F.toInt())
            else -> Triple("", "", Color.GRAY)
        }
        holder.setText(R.id.tv_title, title)
            .setText(R.id.tv_desc, desc)
            .setBackgroundColor(R.id.iv_icon, color)
    }

    private companion object {
        const val TYPE_AD = 1
        const val TYPE_FEATURE = 2
    }
}

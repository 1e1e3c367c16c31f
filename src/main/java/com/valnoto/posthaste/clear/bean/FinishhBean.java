package com.valnoto.posthaste.clear.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A card of the finish screen: item type 2 a feature card (itemId = the feature's from_statu),
 * 1 an ad card (aPositionEnum = the ad position). Java so that Kotlin callers may write both
 * {@code itemId} and {@code setItemId(..)}.
 */
public class FinishhBean implements MultiItemEntity {

    private final int itemType;
    private int itemId;
    private String aPositionEnum;

    public FinishhBean(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getAPositionEnum() {
        return aPositionEnum;
    }

    public void setAPositionEnum(String aPositionEnum) {
        this.aPositionEnum = aPositionEnum;
    }
}

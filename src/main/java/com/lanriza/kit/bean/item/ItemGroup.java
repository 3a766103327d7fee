/*
 * Holds one header item and the items listed under it, in the order added; getItemDataList returns
 * the list itself, so changes made through it show in the group.
 */
package com.lanriza.kit.bean.item;

import java.util.ArrayList;
import java.util.List;

/**
 * A header item and the items listed under it.
 */
public class ItemGroup {
    private ItemData header;
    private final List<ItemData> itemDataList = new ArrayList<>();

    public ItemData getHeader() {
        return header;
    }

    public void setHeader(ItemData header) {
        this.header = header;
    }

    public void addItemData(ItemData itemData) {
        itemDataList.add(itemData);
    }

    public List<ItemData> getItemDataList() {
        return itemDataList;
    }
}

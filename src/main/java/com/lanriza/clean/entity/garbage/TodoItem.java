package com.lanriza.clean.entity.garbage;

/**
 * One step of the garbage-scan to-do list: a name, an icon and the garbage type it scans.
 */
public class TodoItem {
    private final int nameId;
    private final int icon;
    private final GarbageType type;
    /**
     * Text used when nameId is 0, and an optional subtitle; the factory sets neither.
     */
    private String title;
    private int subTitleId;

    public TodoItem(int nameId, int icon, GarbageType type) {
        this.nameId = nameId;
        this.icon = icon;
        this.type = type;
    }

    public int getNameId() {
        return nameId;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public int getSubTitleId() {
        return subTitleId;
    }
}

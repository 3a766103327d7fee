/*
 * Base for garbage items, storing the payload given at construction plus an optional name, icon,
 * suggestion type and unit size, and a cleanable flag. Where a subclass derives a value from the
 * payload, as AdGarbage does for its name, the matching setter no longer affects what is returned.
 */
package com.lanriza.clean.entity.garbage;

public abstract class Garbage<T, Icon> implements IGarbage<T, Icon> {
    private String name;
    private Icon icon;
    private T data;
    private SuggestType suggestType;
    private String unitSize;
    /**
     * Items start checked, so a new item is cleaned unless it is deselected.
     */
    private boolean cleanable = true;

    public Garbage(T data) {
        this.data = data;
    }

    @Override
    public T getData() {
        return data;
    }

    @Override
    public GarbageType getType() {
        return null;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Icon getIcon() {
        return icon;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setIcon(Icon icon) {
        this.icon = icon;
    }

    @Override
    public SuggestType getSuggestType() {
        return suggestType;
    }

    @Override
    public void setSuggestType(SuggestType suggestType) {
        this.suggestType = suggestType;
    }

    @Override
    public String getUnitSize() {
        return unitSize;
    }

    @Override
    public void setUnitSize(String unitSize) {
        this.unitSize = unitSize;
    }

    @Override
    public void setCleanable(boolean cleanable) {
        this.cleanable = cleanable;
    }

    @Override
    public boolean isCleanable() {
        return cleanable;
    }
}

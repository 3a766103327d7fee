/*
 * Contract for a garbage item: a payload T, an icon of type Icon (a drawable resource id in
 * AdGarbage and a Drawable elsewhere), a size, a selection flag and a clean action.
 */
package com.lanriza.clean.entity.garbage;

public interface IGarbage<T, Icon> {
    default void setIcon(Icon icon){}
    void setSuggestType(SuggestType suggestType);
    void setUnitSize(String unitSize);
    void setCleanable(boolean cleanable);
    void setName(String name);
    String getName();
    long getSize();
    String getUnitSize();
    GarbageType getType();
    Icon getIcon();
    SuggestType getSuggestType();
    boolean isCleanable();

    T getData();

    void  clean();

}

package com.lanriza.kit.language;

import java.util.Locale;

/**
 * A language the app offers: its title as shown, the value stored in the preferences and its
 * Locale. Two LangInfo are equal when their values are.
 */
public class LangInfo {
    private final String title;
    private final String value;
    private final Locale locale;

    public LangInfo(String title, String value, Locale locale) {
        this.title = title;
        this.value = value;
        this.locale = locale;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public Locale getLocale() {
        return locale;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LangInfo && value.equals(((LangInfo) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}

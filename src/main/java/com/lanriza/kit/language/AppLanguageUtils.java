package com.lanriza.kit.language;

import android.content.Context;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The languages the app offers, registered once at start with {@link #init}.
 */
public final class AppLanguageUtils {
    private static final List<LangInfo> supportLanguageList = new ArrayList<>();

    private AppLanguageUtils() {
    }

    /** titles[i], values[i] and locales[i] describe one language; extra entries of a longer array are ignored. */
    public static void init(String[] titles, String[] values, Locale[] locales) {
        supportLanguageList.clear();
        int count = Math.min(titles.length, Math.min(values.length, locales.length));
        for (int i = 0; i < count; i++) {
            supportLanguageList.add(new LangInfo(titles[i], values[i], locales[i]));
        }
    }

    public static List<LangInfo> getSupportLanguageList() {
        return Collections.unmodifiableList(supportLanguageList);
    }

    /** The language stored under value, or null. */
    public static LangInfo getLangInfo(String value) {
        for (LangInfo langInfo : supportLanguageList) {
            if (langInfo.getValue().equals(value)) {
                return langInfo;
            }
        }
        return null;
    }

    /** A context whose resources use locale, e.g. for attachBaseContext. */
    public static Context applyLocale(Context context, Locale locale) {
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}

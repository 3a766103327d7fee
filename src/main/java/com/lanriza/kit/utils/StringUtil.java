package com.lanriza.kit.utils;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.res.ResourcesCompat;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StringUtil {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};
    private static final String DEFAULT_PATTERN = "0.##";
    private static final int DEFAULT_BASE = 1000;
    private static final Pattern PLACEHOLDER = Pattern.compile("%(?:(\\d+)\\$)?[sd]");

    private StringUtil() {
    }

    /** e.g. 1536000 gives "1.54MB". */
    public static String formatFileSize(long bytes) {
        String[] size = formatFileUnitSize(bytes);
        return size[0] + size[1];
    }

    /** The size in GB whatever its magnitude, e.g. "0.25GB". */
    public static String formatFileGBSize(long bytes) {
        double gb = bytes / Math.pow(DEFAULT_BASE, 3);
        return new DecimalFormat("0.00").format(gb) + UNITS[3];
    }

    /** {number, unit}, with 1000 bytes to a KB. */
    public static String[] formatFileUnitSize(long bytes) {
        return formatFileUnitSize(bytes, DEFAULT_BASE, DEFAULT_PATTERN);
    }

    /** {number, unit}, with base (1000 or 1024) bytes to a KB. */
    public static String[] formatFileUnitSize(long bytes, int base) {
        return formatFileUnitSize(bytes, base, DEFAULT_PATTERN);
    }

    /** {number, unit}, the number written with the given DecimalFormat pattern. */
    public static String[] formatFileUnitSize(long bytes, String pattern) {
        return formatFileUnitSize(bytes, DEFAULT_BASE, pattern);
    }

    private static String[] formatFileUnitSize(long bytes, int base, String pattern) {
        double value = Math.max(bytes, 0);
        int unit = 0;
        while (value >= base && unit < UNITS.length - 1) {
            value /= base;
            unit++;
        }
        return new String[]{new DecimalFormat(pattern).format(value), UNITS[unit]};
    }

    /**
     * text in the colour color, where each part's text (found in text) takes the part's colour.
     * parts may be null.
     */
    public static CharSequence createMultiColorCharSequence(Resources resources, String text, @ColorRes int color,
                                                            TextColor[] parts) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        colorSpan(builder, resolveColor(resources, color), 0, text.length());
        if (parts != null) {
            int from = 0;
            for (TextColor part : parts) {
                String partText = part.getText(resources);
                int start = text.indexOf(partText, from);
                if (start < 0) {
                    start = text.indexOf(partText);
                }
                if (start >= 0) {
                    colorSpan(builder, resolveColor(resources, part.getColor()), start, start + partText.length());
                    from = start + partText.length();
                }
            }
        }
        return builder;
    }

    /**
     * The string template with its placeholders (%s, %d, %1$s ...) replaced by the args' texts,
     * each in its own colour, the rest in color. color may be a colour value or a colour resource.
     */
    public static CharSequence createMultiColorCharSequencePlaceholder(Resources resources, @StringRes int template,
                                                                       int color, TextColor... args) {
        String text = resources.getString(template);
        StringBuilder plain = new StringBuilder();
        List<int[]> argSpans = new ArrayList<>();
        Matcher matcher = PLACEHOLDER.matcher(text);
        int last = 0;
        int next = 0;
        while (matcher.find()) {
            plain.append(text, last, matcher.start());
            int index = matcher.group(1) != null ? Integer.parseInt(matcher.group(1)) - 1 : next++;
            if (index >= 0 && index < args.length) {
                int start = plain.length();
                plain.append(args[index].getText(resources));
                argSpans.add(new int[]{start, plain.length(), args[index].getColor()});
            }
            last = matcher.end();
        }
        plain.append(text, last, text.length());
        // The template colour is set first, so the args' spans, set after it, win.
        SpannableStringBuilder builder = new SpannableStringBuilder(plain);
        colorSpan(builder, resolveColor(resources, color), 0, builder.length());
        for (int[] span : argSpans) {
            colorSpan(builder, resolveColor(resources, span[2]), span[0], span[1]);
        }
        return builder;
    }

    private static void colorSpan(SpannableStringBuilder builder, int color, int start, int end) {
        builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** A colour resource id gives its colour; anything else is taken as a colour value. */
    private static int resolveColor(Resources resources, int color) {
        try {
            return ResourcesCompat.getColor(resources, color, null);
        } catch (Resources.NotFoundException e) {
            return color;
        }
    }
}

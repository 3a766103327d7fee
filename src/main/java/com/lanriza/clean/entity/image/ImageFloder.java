/*
 * Maps each image category to its result class and builds that class reflectively from a file
 * list. Scanning iterates the constants in declaration order.
 */
package com.lanriza.clean.entity.image;

import java.lang.reflect.Constructor;
import java.util.List;

public enum ImageFloder {
    SCREENSHOTS(ScreenImageResults.class),
    BIG(BigImageResults.class),
    SIMILAR(SimilarImageResults.class),
    FUZZY(FuzzyImageResults.class),
    DUPLICATE(DuplicateImageResults.class);


    Class clazz;

    ImageFloder(Class clazz){
        this.clazz = clazz;
    }

    <T extends IImageResults> T getResults(List files){
        Constructor<T> constructor = null;
        try {
            // Needs a constructor that takes one List. Any failure is printed and yields null.
            constructor = clazz.getDeclaredConstructor(List.class);
            constructor.setAccessible(true);
            return constructor.newInstance(files);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}

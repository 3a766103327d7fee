package com.lanriza.clean.entity.garbage;

/**
 * Garbage that belongs to apps: cache files, leftovers of uninstalled apps, large files and
 * chat-app files. Name and icon are kept by Garbage; subclasses give type, size and clean.
 */
public abstract class AppGarbage<T, Icon> extends Garbage<T, Icon> {

    public AppGarbage(T data) {
        super(data);
    }
}

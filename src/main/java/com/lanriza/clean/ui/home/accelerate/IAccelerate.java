package com.lanriza.clean.ui.home.accelerate;

/**
 * Contract with two actions, scanPhotoRAM and accelerateImmediately.
 */
public interface IAccelerate {
    void scanPhotoRAM();
    void accelerateImmediately();
}

package com.lanriza.kit.bean;

/**
 * Gives ad providers the current account, so they can stay silent for VIP users.
 */
public interface ObtainAccount {
    boolean isVip();
}

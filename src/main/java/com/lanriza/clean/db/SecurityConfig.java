package com.lanriza.clean.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Threats the user chose to ignore in the safety inspection. A single row, like CleanConfig; setters
 * store at once.
 */
@Entity
public class SecurityConfig {
    @Id
    private Long id;

    private boolean isUsbIgnore;

    private boolean isOverchargingIgnore;

    private boolean isWifiIgnore;

    private boolean isWifiRestore;

    @Generated(hash = 1422397522)
    public SecurityConfig(Long id, boolean isUsbIgnore, boolean isOverchargingIgnore, boolean isWifiIgnore,
                          boolean isWifiRestore) {
        this.id = id;
        this.isUsbIgnore = isUsbIgnore;
        this.isOverchargingIgnore = isOverchargingIgnore;
        this.isWifiIgnore = isWifiIgnore;
        this.isWifiRestore = isWifiRestore;
    }

    @Generated(hash = 1617283563)
    public SecurityConfig() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getIsUsbIgnore() {
        return this.isUsbIgnore;
    }

    public void setIsUsbIgnore(boolean isUsbIgnore) {
        this.isUsbIgnore = isUsbIgnore;
        DbHelper.update(this);
    }

    public boolean getIsOverchargingIgnore() {
        return this.isOverchargingIgnore;
    }

    public void setIsOverchargingIgnore(boolean isOverchargingIgnore) {
        this.isOverchargingIgnore = isOverchargingIgnore;
        DbHelper.update(this);
    }

    public boolean getIsWifiIgnore() {
        return this.isWifiIgnore;
    }

    public void setIsWifiIgnore(boolean isWifiIgnore) {
        this.isWifiIgnore = isWifiIgnore;
        DbHelper.update(this);
    }

    public boolean getIsWifiRestore() {
        return this.isWifiRestore;
    }

    public void setIsWifiRestore(boolean isWifiRestore) {
        this.isWifiRestore = isWifiRestore;
        DbHelper.update(this);
    }
}
